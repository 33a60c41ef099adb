/*
 * Holds one row of a profit-and-loss report as a plain mutable object: the constructor fills all
 * 27 fields at once, and each field then has a matching getter and setter that read or replace it
 * with no checks or conversions. Quantities, rates, values and profit-or-loss figures are boxed
 * Doubles and the serial is a boxed Integer, so any of them may be null, while dates, strike
 * price, expiry, holding years and the grandfather-clause cost stay Strings exactly as given.
 * Nothing here computes or cross-checks figures, so buy value, quantity and average rate are not
 * kept consistent with one another.
 */
package air.com.religare.iPhone.reports;

public class NewPnlsummary {

    private String compCode;

    private String scripName;

    private String buyDate;

    /**
     * Boxed rather than primitive so a missing figure can stay null; unboxing it, as in arithmetic
     * or a comparison with a primitive, throws NullPointerException.
     */
    private Double buyQty;

    private Double buyAvgRate;

    private Double buyValue;

    private String sellDate;

    private Double sellQty;

    private Double sellAvgRate;

    private Double sellValue;

    /**
     * The profit-and-loss breakdown fields from here down are stored independently; for example,
     * changing longTermExemptedPL does not alter longTerm or longTermTaxablePL.
     */
    private Double grandfatherClauseExempted;

    private Double longTermExemptedPL;

    private Double longTermTaxablePL;

    private Double longTerm;

    private Double shortTermPL;

    private Double speculativePL;

    private String costOfAcquisitionGrandfatherClause;

    /**
     * Kept as a String, so callers must parse it themselves before doing arithmetic with the rate.
     */
    private String rateAsOf31Jan2018;

    /**
     * Integer here, whereas Pnlsummary holds its serial as Long, so copying one into the other
     * needs an explicit narrowing such as intValue().
     */
    private Integer serial;

    private Double pLBetween1To3Yr;

    private String holdingYears;

    private String typeOfFund;

    /**
     * Expiry, strike price and option type are Strings here although Pnlsummary keeps them as
     * Object, so a value taken from there has to be converted, for example with String.valueOf,
     * which turns null into the four-letter text "null".
     */
    private String expiryDate;

    private String strikePrice;

    private String optionType;

    private String loginId;

    private String segment;

    /**
     * Arguments are positional and many share a type, so swapping two Doubles such as buyQty and
     * buyAvgRate, or two Strings such as buyDate and sellDate, still compiles and stores each in
     * the other's field; check against the field order when adding or reordering parameters.
     */
    public NewPnlsummary(String compCode, String scripName, String buyDate, Double buyQty, Double buyAvgRate, Double buyValue,
                         String sellDate, Double sellQty, Double sellAvgRate, Double sellValue, Double grandfatherClauseExempted,
                         Double longTermExemptedPL, Double longTermTaxablePL, Double longTerm, Double shortTermPL, Double speculativePL,
                         String costOfAcquisitionGrandfatherClause, String rateAsOf31Jan2018, Integer serial, Double pLBetween1To3Yr,
                         String holdingYears, String typeOfFund, String expiryDate, String strikePrice, String OptionType, String loginId,
                         String segment) {

        this.compCode = compCode;
        this.scripName = scripName;
        this.buyDate = buyDate;
        this.buyQty = buyQty;
        this.buyAvgRate = buyAvgRate;
        this.buyValue = buyValue;
        this.sellDate = sellDate;
        this.sellQty = sellQty;
        this.sellAvgRate = sellAvgRate;
        this.sellValue = sellValue;
        this.grandfatherClauseExempted = grandfatherClauseExempted;
        this.longTermExemptedPL = longTermExemptedPL;
        this.longTermTaxablePL = longTermTaxablePL;
        this.longTerm = longTerm;
        this.shortTermPL = shortTermPL;
        this.speculativePL = speculativePL;
        this.costOfAcquisitionGrandfatherClause = costOfAcquisitionGrandfatherClause;
        this.rateAsOf31Jan2018 = rateAsOf31Jan2018;
        this.serial = serial;
        this.pLBetween1To3Yr = pLBetween1To3Yr;
        this.holdingYears = holdingYears;
        this.typeOfFund = typeOfFund;
        this.expiryDate = expiryDate;
        this.strikePrice = strikePrice;
        // The parameter is capitalised OptionType but is assigned to the field optionType; it is
        // the only parameter whose name differs from its field.
        this.optionType = OptionType;
        this.loginId = loginId;
        this.segment = segment;
    }

    /**
     * Getters return the stored reference directly, with no defaulting, so a null passed to the
     * constructor or a setter comes back as null.
     */
    public Double getBuyAvgRate() {
        return buyAvgRate;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public Double getBuyQty() {
        return buyQty;
    }

    public Double getBuyValue() {
        return buyValue;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getCostOfAcquisitionGrandfatherClause() {
        return costOfAcquisitionGrandfatherClause;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Double getGrandfatherClauseExempted() {
        return grandfatherClauseExempted;
    }

    public String getHoldingYears() {
        return holdingYears;
    }

    public String getLoginId() {
        return loginId;
    }

    public Double getLongTerm() {
        return longTerm;
    }

    public Double getLongTermExemptedPL() {
        return longTermExemptedPL;
    }

    public Double getLongTermTaxablePL() {
        return longTermTaxablePL;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getRateAsOf31Jan2018() {
        return rateAsOf31Jan2018;
    }

    public String getScripName() {
        return scripName;
    }

    public String getSegment() {
        return segment;
    }

    public Double getSellAvgRate() {
        return sellAvgRate;
    }

    public String getSellDate() {
        return sellDate;
    }

    public Double getSellQty() {
        return sellQty;
    }

    public Double getSellValue() {
        return sellValue;
    }

    public Integer getSerial() {
        return serial;
    }

    public Double getShortTermPL() {
        return shortTermPL;
    }

    public Double getSpeculativePL() {
        return speculativePL;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public String getTypeOfFund() {
        return typeOfFund;
    }

    /**
     * Spelled getpLBetween1To3Yr with a lower-case p, unlike getPLBetween1To3Yr in Pnlsummary, so
     * code moving data between the two classes must use each class's own spelling.
     */
    public Double getpLBetween1To3Yr() {
        return pLBetween1To3Yr;
    }

    /**
     * Setters overwrite a single field without validation; other fields that relate to it are left
     * as they were.
     */
    public void setBuyAvgRate(Double buyAvgRate) {
        this.buyAvgRate = buyAvgRate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public void setBuyQty(Double buyQty) {
        this.buyQty = buyQty;
    }

    public void setBuyValue(Double buyValue) {
        this.buyValue = buyValue;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setCostOfAcquisitionGrandfatherClause(String costOfAcquisitionGrandfatherClause) {
        this.costOfAcquisitionGrandfatherClause = costOfAcquisitionGrandfatherClause;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGrandfatherClauseExempted(Double grandfatherClauseExempted) {
        this.grandfatherClauseExempted = grandfatherClauseExempted;
    }

    public void setHoldingYears(String holdingYears) {
        this.holdingYears = holdingYears;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setLongTerm(Double longTerm) {
        this.longTerm = longTerm;
    }

    public void setLongTermExemptedPL(Double longTermExemptedPL) {
        this.longTermExemptedPL = longTermExemptedPL;
    }

    public void setLongTermTaxablePL(Double longTermTaxablePL) {
        this.longTermTaxablePL = longTermTaxablePL;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setRateAsOf31Jan2018(String rateAsOf31Jan2018) {
        this.rateAsOf31Jan2018 = rateAsOf31Jan2018;
    }

    public void setScripName(String scripName) {
        this.scripName = scripName;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setSellAvgRate(Double sellAvgRate) {
        this.sellAvgRate = sellAvgRate;
    }

    public void setSellDate(String sellDate) {
        this.sellDate = sellDate;
    }

    public void setSellQty(Double sellQty) {
        this.sellQty = sellQty;
    }

    public void setSellValue(Double sellValue) {
        this.sellValue = sellValue;
    }

    public void setSerial(Integer serial) {
        this.serial = serial;
    }

    public void setShortTermPL(Double shortTermPL) {
        this.shortTermPL = shortTermPL;
    }

    public void setSpeculativePL(Double speculativePL) {
        this.speculativePL = speculativePL;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public void setTypeOfFund(String typeOfFund) {
        this.typeOfFund = typeOfFund;
    }

    /**
     * The lower-case p matches the getter getpLBetween1To3Yr, keeping this pair named alike.
     */
    public void setpLBetween1To3Yr(Double pLBetween1To3Yr) {
        this.pLBetween1To3Yr = pLBetween1To3Yr;
    }


}
