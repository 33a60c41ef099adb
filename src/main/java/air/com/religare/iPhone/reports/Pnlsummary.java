/*
 * Maps one JSON profit-and-loss row onto Java fields through Gson: each SerializedName annotation
 * binds a field to a server key written with spaces and mixed case, such as "Buy Avg Rate", and
 * Gson fills the fields by reflection without calling the setters. Keys absent from the JSON, or
 * sent as null, leave the matching field null, so every boxed number must be null-checked before
 * unboxing. Three fields are typed Object, so their runtime type depends on what the JSON held.
 * The getters and setters only read and replace fields.
 */
package air.com.religare.iPhone.reports;

import com.google.gson.annotations.SerializedName;

public class Pnlsummary {

    /**
     * The annotation, not the field name, fixes the JSON key, so a field can be renamed freely but
     * the quoted string must match the server key exactly, spaces and case included; "Buy avg
     * rate" would no longer bind and the field would stay null.
     */
    @SerializedName("Buy Avg Rate")
    private Double mBuyAvgRate;
    @SerializedName("Buy Date")
    private String mBuyDate;
    @SerializedName("Buy Qty")
    private Double mBuyQty;
    @SerializedName("Buy Value")
    private Double mBuyValue;
    @SerializedName("CompCode")
    private String mCompCode;
    @SerializedName("Cost of Acquisition - Grandfather Clause")
    private String mCostOfAcquisitionGrandfatherClause;
    /**
     * Declared as Object, so Gson's default handling gives a String for a JSON string, a Double
     * for any JSON number, a map for a JSON object and null for null or absence; callers must test
     * with instanceof before casting.
     */
    @SerializedName("ExpiryDate")
    private Object mExpiryDate;
    @SerializedName("Grandfather Clause Exempted")
    private Double mGrandfatherClauseExempted;
    @SerializedName("HoldingYears")
    private String mHoldingYears;
    @SerializedName("LoginId")
    private String mLoginId;
    @SerializedName("Long Term")
    private Double mLongTerm;
    @SerializedName("Long Term Exempted PL")
    private Double mLongTermExemptedPL;
    @SerializedName("Long Term Taxable PL")
    private Double mLongTermTaxablePL;
    /**
     * Same Object typing as mExpiryDate, so the same type checks apply when reading it.
     */
    @SerializedName("OptionType")
    private Object mOptionType;
    @SerializedName("PL Between 1 To 3 Yr")
    private Double mPLBetween1To3Yr;
    @SerializedName("Rate as of 31 Jan 2018")
    private String mRateAsOf31Jan2018;
    @SerializedName("Scrip Name")
    private String mScripName;
    @SerializedName("Segment")
    private String mSegment;
    @SerializedName("Sell Avg Rate")
    private Double mSellAvgRate;
    @SerializedName("Sell Date")
    private String mSellDate;
    @SerializedName("Sell Qty")
    private Double mSellQty;
    @SerializedName("Sell Value")
    private Double mSellValue;
    /**
     * Long, so Gson accepts only whole-number JSON values here; a value such as 2.5 fails the
     * whole parse with a syntax exception instead of being rounded.
     */
    @SerializedName("Serial")
    private Long mSerial;
    @SerializedName("Short Term PL")
    private Double mShortTermPL;
    @SerializedName("Speculative PL")
    private Double mSpeculativePL;
    /**
     * Also Object-typed, so a strike price sent as a JSON number arrives as a Double and one sent
     * as a JSON string arrives as a String.
     */
    @SerializedName("StrikePrice")
    private Object mStrikePrice;
    @SerializedName("Type of Fund")
    private String mTypeOfFund;

    /**
     * Getters hand back the field as Gson or a setter left it, with no default for null.
     */
    public Double getBuyAvgRate() {
        return mBuyAvgRate;
    }

    public String getBuyDate() {
        return mBuyDate;
    }

    public Double getBuyQty() {
        return mBuyQty;
    }

    public Double getBuyValue() {
        return mBuyValue;
    }

    public String getCompCode() {
        return mCompCode;
    }

    public String getCostOfAcquisitionGrandfatherClause() {
        return mCostOfAcquisitionGrandfatherClause;
    }

    /**
     * Returns Object, so callers must cast after checking the runtime type; calling toString on a
     * null value throws NullPointerException.
     */
    public Object getExpiryDate() {
        return mExpiryDate;
    }

    public Double getGrandfatherClauseExempted() {
        return mGrandfatherClauseExempted;
    }

    public String getHoldingYears() {
        return mHoldingYears;
    }

    public String getLoginId() {
        return mLoginId;
    }

    public Double getLongTerm() {
        return mLongTerm;
    }

    public Double getLongTermExemptedPL() {
        return mLongTermExemptedPL;
    }

    public Double getLongTermTaxablePL() {
        return mLongTermTaxablePL;
    }

    public Object getOptionType() {
        return mOptionType;
    }

    public Double getPLBetween1To3Yr() {
        return mPLBetween1To3Yr;
    }

    public String getRateAsOf31Jan2018() {
        return mRateAsOf31Jan2018;
    }

    public String getScripName() {
        return mScripName;
    }

    public String getSegment() {
        return mSegment;
    }

    public Double getSellAvgRate() {
        return mSellAvgRate;
    }

    public String getSellDate() {
        return mSellDate;
    }

    public Double getSellQty() {
        return mSellQty;
    }

    public Double getSellValue() {
        return mSellValue;
    }

    /**
     * Returns Long; a caller storing it into an Integer must narrow it, which loses values beyond
     * the int range.
     */
    public Long getSerial() {
        return mSerial;
    }

    public Double getShortTermPL() {
        return mShortTermPL;
    }

    public Double getSpeculativePL() {
        return mSpeculativePL;
    }

    public Object getStrikePrice() {
        return mStrikePrice;
    }

    public String getTypeOfFund() {
        return mTypeOfFund;
    }

    /**
     * Setters only replace the field; they play no part in Gson deserialization, which writes the
     * fields directly.
     */
    public void setBuyAvgRate(final Double buyAvgRate) {
        mBuyAvgRate = buyAvgRate;
    }

    public void setBuyDate(final String buyDate) {
        mBuyDate = buyDate;
    }

    public void setBuyQty(final Double buyQty) {
        mBuyQty = buyQty;
    }

    public void setBuyValue(final Double buyValue) {
        mBuyValue = buyValue;
    }

    public void setCompCode(final String compCode) {
        mCompCode = compCode;
    }

    public void setCostOfAcquisitionGrandfatherClause(final String costOfAcquisitionGrandfatherClause) {
        mCostOfAcquisitionGrandfatherClause = costOfAcquisitionGrandfatherClause;
    }

    public void setExpiryDate(final Object expiryDate) {
        mExpiryDate = expiryDate;
    }

    public void setGrandfatherClauseExempted(final Double grandfatherClauseExempted) {
        mGrandfatherClauseExempted = grandfatherClauseExempted;
    }

    public void setHoldingYears(final String holdingYears) {
        mHoldingYears = holdingYears;
    }

    public void setLoginId(final String loginId) {
        mLoginId = loginId;
    }

    public void setLongTerm(final Double longTerm) {
        mLongTerm = longTerm;
    }

    public void setLongTermExemptedPL(final Double longTermExemptedPL) {
        mLongTermExemptedPL = longTermExemptedPL;
    }

    public void setLongTermTaxablePL(final Double longTermTaxablePL) {
        mLongTermTaxablePL = longTermTaxablePL;
    }

    public void setOptionType(final Object optionType) {
        mOptionType = optionType;
    }

    public void setPLBetween1To3Yr(final Double pLBetween1To3Yr) {
        mPLBetween1To3Yr = pLBetween1To3Yr;
    }

    public void setRateAsOf31Jan2018(final String rateAsOf31Jan2018) {
        mRateAsOf31Jan2018 = rateAsOf31Jan2018;
    }

    public void setScripName(final String scripName) {
        mScripName = scripName;
    }

    public void setSegment(final String segment) {
        mSegment = segment;
    }

    public void setSellAvgRate(final Double sellAvgRate) {
        mSellAvgRate = sellAvgRate;
    }

    public void setSellDate(final String sellDate) {
        mSellDate = sellDate;
    }

    public void setSellQty(final Double sellQty) {
        mSellQty = sellQty;
    }

    public void setSellValue(final Double sellValue) {
        mSellValue = sellValue;
    }

    public void setSerial(final Long serial) {
        mSerial = serial;
    }

    public void setShortTermPL(final Double shortTermPL) {
        mShortTermPL = shortTermPL;
    }

    public void setSpeculativePL(final Double speculativePL) {
        mSpeculativePL = speculativePL;
    }

    public void setStrikePrice(final Object strikePrice) {
        mStrikePrice = strikePrice;
    }

    public void setTypeOfFund(final String typeOfFund) {
        mTypeOfFund = typeOfFund;
    }

}
