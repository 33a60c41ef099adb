/*
 * Maps one row of TABLE_SCRIPT_MASTER to a Java object through ORMLite annotations, holding an
 * instrument's identifiers, contract terms and market figures. Most values are kept as strings
 * exactly as handed in. Only the id, status, cloud id, active flag and two timestamps are typed as
 * numbers or a boolean. Objects come either from ORMLite through the no-argument constructor or
 * from one of the two partial constructors, and setters fill in the rest. Identity rests on the
 * pair of market segment id and token: the table declares them a unique combination, and equals
 * and hashCode look at only those two fields.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite reads and writes instances of this class against the table named here; each annotated
 * field below becomes one column under its columnName, not under the Java field name.
 */
@DatabaseTable(tableName = "TABLE_SCRIPT_MASTER")
public class ScriptMasterEntity {

    /**
     * Passed to CgUtils.showLog as the tag on every equals call and exposed through getTAG; it is
     * not a column because it is static and unannotated.
     */
    private static final String TAG = "ScriptMasterEntity";

    /**
     * Assigned by the database when ORMLite creates the row, so it stays 0 on a freshly
     * constructed object until it is saved or set by hand through setId.
     */
    @DatabaseField(columnName = "ID", generatedId = true)
    private int id;

    /**
     * Written by both setActive and setIsActive, which are interchangeable.
     */
    @DatabaseField(columnName = "IS_ACTIVE")
    private boolean isActive;

    @DatabaseField(columnName = "STATUS")
    private int status;

    @DatabaseField(columnName = "CLOUD_ID")
    private int cloudID;

    /**
     * One half of the unique combination with N_MARKET_SEGMENT_ID: the same token may appear in
     * several rows as long as each has a different segment id, and inserting a second row with
     * both values equal is rejected by the database.
     */
    @DatabaseField(columnName = "N_TOKEN", uniqueCombo = true)
    private String nToken;

    @DatabaseField(columnName = "S_SYMBOL")
    private String sSymbol;

    @DatabaseField(columnName = "S_SERIES")
    private String sSeries;

    @DatabaseField(columnName = "N_STOCK_CODE")
    private String nStockCode;

    @DatabaseField(columnName = "N_MARKET_VALUE")
    private String nMarketValue;

    /**
     * Stored as a string even when it arrives as an int through the short constructor, so
     * comparisons in equals are string comparisons.
     */
    @DatabaseField(columnName = "N_MARKET_SEGMENT_ID", uniqueCombo = true)
    private String nMarketSegmentId;

    @DatabaseField(columnName = "N_INSTRUMENT_TYPE")
    private String nInstrumentType;

    @DatabaseField(columnName = "N_SECURITY_DESC")
    private String sSecurityDesc;

    @DatabaseField(columnName = "N_REGULAR_LOT")
    private String nRegularLot;

    @DatabaseField(columnName = "N_PRICE_TICK")
    private String nPriceTick;

    /**
     * Numeric counterpart of lastUpdateTimeStr; the two are set independently and nothing here
     * keeps them in step.
     */
    @DatabaseField(columnName = "N_LAST_UPDATE_TIME")
    private long nLastUpdateTime;

    @DatabaseField(columnName = "s_INSTRUMENT_NAME")
    private String sInstrumentName;

    /**
     * Numeric expiry kept alongside strExpiryDate; the long constructor sets both from separate
     * arguments, and nothing here derives one from the other.
     */
    @DatabaseField(columnName = "EXPIRY_DATE")
    private long expiryDate;

    @DatabaseField(columnName = "N_STRIKE_PRICE")
    private String nStrikePrice;

    @DatabaseField(columnName = "N_OPTION_TYPE")
    private String sOptionType;

    @DatabaseField(columnName = "N_CA_LEVEL")
    private String nCALevel;

    @DatabaseField(columnName = "N_QTY_UNIT")
    private String sQtyUnit;

    @DatabaseField(columnName = "N_PRICE_NUM")
    private String nPriceNum;

    @DatabaseField(columnName = "N_PRICE_DEN")
    private String nPriceDen;

    @DatabaseField(columnName = "N_MARKET_TYPE")
    private String nMarketType;

    @DatabaseField(columnName = "N_VOLUME_NUMBER")
    private String nVolumeNum;

    @DatabaseField(columnName = "N_VARIABLE_VALUE")
    private String nVeriableValue;

    @DatabaseField(columnName = "N_VARIABLE_PER")
    private String nVariablePer;

    @DatabaseField(columnName = "N_ORDER_NUMBER")
    private String nOrderNumber;

    @DatabaseField(columnName = "N_CLOSE_PRICE")
    private String nClosePrice;

    @DatabaseField(columnName = "N_OPEN_PRICE")
    private String nOpenPrice;

    @DatabaseField(columnName = "N_HIGH_PRICE")
    private String nHighPrice;

    @DatabaseField(columnName = "N_LOW_PRICE")
    private String nLowPrice;

    @DatabaseField(columnName = "N_DECIMAL_LOCATOR")
    private String nDecimalLocator;

    @DatabaseField(columnName = "TRADED_VALUE")
    private String tradedValue;

    @DatabaseField(columnName = "AVERAGE_TRADED_PRICE")
    private String avgTeadPrice;

    @DatabaseField(columnName = "TOTAL_BUY_QTY")
    private String totBuyQyt;

    @DatabaseField(columnName = "TOTAL_SELL_QTY")
    private String totSellQyt;

    @DatabaseField(columnName = "UPPER_CIRCUIT_LIMIT")
    private String upperCitcuitLimit;

    @DatabaseField(columnName = "LOWER_CIRCUIT_LIMIT")
    private String lowerCitcuitLimit;

    /**
     * Stored in the LIFE_TIME_HIGH column despite the field name; weekLow likewise maps to
     * LIFE_TIME_LOW.
     */
    @DatabaseField(columnName = "LIFE_TIME_HIGH")
    private String weekHigh;

    @DatabaseField(columnName = "LIFE_TIME_LOW")
    private String weekLow;

    @DatabaseField(columnName = "NEWS_CO_CODE")
    private String newsCoCode;

    @DatabaseField(columnName = "STR_PRICE_QUOT_UNIT")
    private String strPriceQuotUnit;

    @DatabaseField(columnName = "STR_PRICE_QUOT_FACTOR")
    private String strPriceQuotFactor;

    @DatabaseField(columnName = "LLFC_BUY_QTY")
    private String llfcBuyQty;

    @DatabaseField(columnName = "LLFC_SELL_QTY")
    private String llfcSellQty;

    @DatabaseField(columnName = "LLFC_BUY_PRICE")
    private String llfcBuyPrice;

    @DatabaseField(columnName = "LLFC_SELL_PRICE")
    private String llfcSellPrice;

    @DatabaseField(columnName = "DAILY_PRICE_RANGE")
    private String dailyPriceRange;

    /**
     * Only reachable through its setter; neither constructor fills it.
     */
    @DatabaseField(columnName = "LAST_UPDATE_TIME_STR")
    private String lastUpdateTimeStr;

    @DatabaseField(columnName = "LAST_TRADE_TIME")
    private String lastTradeTime;

    @DatabaseField(columnName = "LAST_TRADE_QUANTITY")
    private String lastTradedQty;

    /**
     * Text form of the expiry, filled by the long constructor's last argument or by
     * setStrExpiryDate.
     */
    @DatabaseField(columnName = "STR_EXPIRY_DATE")
    private String strExpiryDate;

    /**
     * Separate from nStrikePrice and never derived from it here; it stays null unless
     * setnStrikePriceCal is called.
     */
    @DatabaseField(columnName = "N_STRIKE_PRICE_CALCULATED")
    private String nStrikePriceCal;

    /**
     * Needed by ORMLite, which creates an empty instance and then fills each annotated field from
     * the query result.
     */
    public ScriptMasterEntity() {

    }

    /**
     * Builds a minimal record carrying only identifiers and naming; every price, lot and status
     * field stays null, 0 or false until set.
     */
    public ScriptMasterEntity(String nToken, String sSymbol, String nStockCode, String nMarketValue, String sSeries, String sSecurityDesc,
                              int segmentId) {

        this.nToken = nToken;
        this.sSymbol = sSymbol;
        this.nStockCode = nStockCode;
        this.nMarketValue = nMarketValue;
        this.sSeries = sSeries;
        this.sSecurityDesc = sSecurityDesc;
        // Concatenating with an empty string turns the int into its decimal text, so segment 1 is
        // stored as "1" and compares equal to a record whose segment id was set as "1".
        this.nMarketSegmentId = segmentId + "";
    }

    /**
     * Copies thirty-three arguments into fields, including the ORMLite-managed columns isActive,
     * status and cloudID; id and the quote fields from tradedValue through lastTradedQty, plus
     * nStrikePriceCal, are left at their defaults.
     */
    public ScriptMasterEntity(String nToken, String sSymbol, String sSeries, String nInstType, String nRegularLot, String nPriceTick, String sSecurityDesc,
                              long lastUpdTime, String sInstName, long expiryDate, String sStrkPrice, String sOptiontype, String nCALevel, String segmentId,
                              String nQtyunit, String nPriceNum, String nPriceDen, String nMarketType, String nVolume, String nMarketVal,
                              String nVariableVal, String nVariablePer, String nOrderNo, String nClosePrice, String nOpenPrice,
                              String nHighPrice, String nLowPrice, String nStockCode, String nDrcmPoslocator, boolean isActive, int status,
                              int cloudID, String strExpDate) {

        this.nToken = nToken;
        this.sSymbol = sSymbol;
        this.sSeries = sSeries;
        this.nInstrumentType = nInstType;
        this.nRegularLot = nRegularLot;
        this.nPriceTick = nPriceTick;
        this.sSecurityDesc = sSecurityDesc;
        this.nLastUpdateTime = lastUpdTime;
        this.sInstrumentName = sInstName;
        this.expiryDate = expiryDate;
        this.nStrikePrice = sStrkPrice;
        this.sOptionType = sOptiontype;
        this.nCALevel = nCALevel;
        // Here the segment id arrives already as a string and is stored unchanged, unlike the int
        // form taken by the short constructor.
        this.nMarketSegmentId = segmentId;
        this.sQtyUnit = nQtyunit;
        this.nPriceNum = nPriceNum;
        this.nPriceDen = nPriceDen;
        this.nMarketType = nMarketType;
        this.nVolumeNum = nVolume;
        this.nMarketValue = nMarketVal;
        this.nVeriableValue = nVariableVal;
        this.nVariablePer = nVariablePer;
        this.nOrderNumber = nOrderNo;
        this.nClosePrice = nClosePrice;
        this.nOpenPrice = nOpenPrice;
        this.nHighPrice = nHighPrice;
        this.nLowPrice = nLowPrice;
        this.nStockCode = nStockCode;
        // The argument nDrcmPoslocator lands in nDecimalLocator, which maps to the
        // N_DECIMAL_LOCATOR column.
        this.nDecimalLocator = nDrcmPoslocator;
        this.isActive = isActive;
        this.status = status;
        this.cloudID = cloudID;
        this.strExpiryDate = strExpDate;

    }

    /**
     * Returns the same constant used as the log tag in equals.
     */
    public static String getTAG() {
        return TAG;
    }

    /**
     * Two records are equal when both their market segment id and token strings match; every other
     * field, including the database id, is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        CgUtils.showLog(TAG, "equals");
        ScriptMasterEntity obj1 = (ScriptMasterEntity) obj;
        // A null argument stays null after the cast and returns false here.
        if (obj1 == null) {
            return false;
        } else {
            // Both conditions must hold; for example segment "1" with token "22" equals another
            // record with segment "1" and token "22" even if their prices differ, but not one with
            // segment "2" and token "22".
            if (this.getnMarketSegmentId().equals(obj1.getnMarketSegmentId()) && this.getnToken().equals(obj1.getnToken())) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Built from the same two fields as equals, so equal records always give equal hashes and can
     * be used safely as keys in hash-based collections.
     */
    @Override
    public int hashCode() {
        // A null segment id contributes 0 instead of failing.
        int result = nMarketSegmentId == null ? 0 : nMarketSegmentId.hashCode();
        // Combines the two parts with the usual 31 multiplier; for segment "1" (hash 49) and token
        // "22" (hash 1600) the result is 31 * 49 + 1600 = 3119, and a null token adds 0.
        return 31 * result + (nToken == null ? 0 : nToken.hashCode());
    }

    /**
     * Reads avgTeadPrice, whose setter is setAvgTeadPrice, so the getter and setter names differ.
     */
    public String getAvgTradePrice() {
        return avgTeadPrice;
    }

    public int getCloudID() {
        return cloudID;
    }

    public String getDailyPriceRange() {
        return dailyPriceRange;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public int getId() {
        return id;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public String getLastTradedQty() {
        return lastTradedQty;
    }

    public String getLastUpdateTimeStr() {
        return lastUpdateTimeStr;
    }

    public String getLlfcBuyPrice() {
        return llfcBuyPrice;
    }

    public String getLlfcBuyQty() {
        return llfcBuyQty;
    }

    public String getLlfcSellPrice() {
        return llfcSellPrice;
    }

    public String getLlfcSellQty() {
        return llfcSellQty;
    }

    public String getLowerCitcuitLimit() {
        return lowerCitcuitLimit;
    }

    public String getNewsCoCode() {
        return newsCoCode;
    }

    public int getStatus() {
        return status;
    }

    public String getStrExpiryDate() {
        return strExpiryDate;
    }

    public String getStrPriceQuotFactor() {
        return strPriceQuotFactor;
    }

    public String getStrPriceQuotUnit() {
        return strPriceQuotUnit;
    }

    public String getTotBuyQyt() {
        return totBuyQyt;
    }

    public String getTotSellQyt() {
        return totSellQyt;
    }

    public String getTradedValue() {
        return tradedValue;
    }

    public String getUpperCitcuitLimit() {
        return upperCitcuitLimit;
    }

    public String getWeekHigh() {
        return weekHigh;
    }

    public String getWeekLow() {
        return weekLow;
    }

    public String getnCALevel() {
        return nCALevel;
    }

    public String getnClosePrice() {
        return nClosePrice;
    }

    public String getnDecimalLocator() {
        return nDecimalLocator;
    }

    public String getnHighPrice() {
        return nHighPrice;
    }

    public String getnInstrumentType() {
        return nInstrumentType;
    }

    public long getnLastUpdateTime() {
        return nLastUpdateTime;
    }

    public String getnLowPrice() {
        return nLowPrice;
    }

    public String getnMarketSegmentId() {
        return nMarketSegmentId;
    }

    public String getnMarketType() {
        return nMarketType;
    }

    public String getnMarketValue() {
        return nMarketValue;
    }

    public String getnOpenPrice() {
        return nOpenPrice;
    }

    public String getnOrderNumber() {
        return nOrderNumber;
    }

    public String getnPriceDen() {
        return nPriceDen;
    }

    public String getnPriceNum() {
        return nPriceNum;
    }

    public String getnPriceTick() {
        return nPriceTick;
    }

    public String getnRegularLot() {
        return nRegularLot;
    }

    public String getnStockCode() {
        return nStockCode;
    }

    public String getnStrikePrice() {
        return nStrikePrice;
    }

    /**
     * Returns null for any record built by either constructor until setnStrikePriceCal has run.
     */
    public String getnStrikePriceCal() {
        return nStrikePriceCal;
    }

    public String getnToken() {
        return nToken;
    }

    public String getnVariablePer() {
        return nVariablePer;
    }

    public String getnVeriableValue() {
        return nVeriableValue;
    }

    public String getnVolumeNum() {
        return nVolumeNum;
    }

    public String getsInstrumentName() {
        return sInstrumentName;
    }

    public String getsOptionType() {
        return sOptionType;
    }

    public String getsQtyUnit() {
        return sQtyUnit;
    }

    public String getsSecurityDesc() {
        return sSecurityDesc;
    }

    public String getsSeries() {
        return sSeries;
    }

    public String getsSymbol() {
        return sSymbol;
    }

    /**
     * Reports the flag written by either setActive or setIsActive.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setAvgTeadPrice(String avgTeadPrice) {
        this.avgTeadPrice = avgTeadPrice;
    }

    public void setCloudID(int cloudID) {
        this.cloudID = cloudID;
    }

    public void setDailyPriceRange(String dailyPriceRange) {
        this.dailyPriceRange = dailyPriceRange;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Overwriting the generated id changes which row ORMLite will address on a later update or
     * delete.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same effect as setActive.
     */
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public void setLastTradedQty(String lastTradedQty) {
        this.lastTradedQty = lastTradedQty;
    }

    public void setLastUpdateTimeStr(String lastUpdateTimeStr) {
        this.lastUpdateTimeStr = lastUpdateTimeStr;
    }

    public void setLlfcBuyPrice(String llfcBuyPrice) {
        this.llfcBuyPrice = llfcBuyPrice;
    }

    public void setLlfcBuyQty(String llfcBuyQty) {
        this.llfcBuyQty = llfcBuyQty;
    }

    public void setLlfcSellPrice(String llfcSellPrice) {
        this.llfcSellPrice = llfcSellPrice;
    }

    public void setLlfcSellQty(String llfcSellQty) {
        this.llfcSellQty = llfcSellQty;
    }

    public void setLowerCitcuitLimit(String lowerCitcuitLimit) {
        this.lowerCitcuitLimit = lowerCitcuitLimit;
    }

    public void setNewsCoCode(String newsCoCode) {
        this.newsCoCode = newsCoCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStrExpiryDate(String strExpiryDate) {
        this.strExpiryDate = strExpiryDate;
    }

    public void setStrPriceQuotFactor(String strPriceQuotFactor) {
        this.strPriceQuotFactor = strPriceQuotFactor;
    }

    public void setStrPriceQuotUnit(String strPriceQuotUnit) {
        this.strPriceQuotUnit = strPriceQuotUnit;
    }

    public void setTotBuyQyt(String totBuyQyt) {
        this.totBuyQyt = totBuyQyt;
    }

    public void setTotSellQyt(String totSellQyt) {
        this.totSellQyt = totSellQyt;
    }

    public void setTradedValue(String tradedValue) {
        this.tradedValue = tradedValue;
    }

    public void setUpperCitcuitLimit(String upperCitcuitLimit) {
        this.upperCitcuitLimit = upperCitcuitLimit;
    }

    public void setWeekHigh(String weekHigh) {
        this.weekHigh = weekHigh;
    }

    public void setWeekLow(String weekLow) {
        this.weekLow = weekLow;
    }

    public void setnCALevel(String nCALevel) {
        this.nCALevel = nCALevel;
    }

    public void setnClosePrice(String nClosePrice) {
        this.nClosePrice = nClosePrice;
    }

    public void setnDecimalLocator(String nDecimalLocator) {
        this.nDecimalLocator = nDecimalLocator;
    }

    public void setnHighPrice(String nHighPrice) {
        this.nHighPrice = nHighPrice;
    }

    public void setnInstrumentType(String nInstrumentType) {
        this.nInstrumentType = nInstrumentType;
    }

    public void setnLastUpdateTime(long nLastUpdateTime) {
        this.nLastUpdateTime = nLastUpdateTime;
    }

    public void setnLowPrice(String nLowPrice) {
        this.nLowPrice = nLowPrice;
    }

    /**
     * Changing this or the token after the object sits in a hash-based collection changes its hash
     * and equality, so it may no longer be found there.
     */
    public void setnMarketSegmentId(String nMarketSegmentId) {
        this.nMarketSegmentId = nMarketSegmentId;
    }

    public void setnMarketType(String nMarketType) {
        this.nMarketType = nMarketType;
    }

    public void setnMarketValue(String nMarketValue) {
        this.nMarketValue = nMarketValue;
    }

    public void setnOpenPrice(String nOpenPrice) {
        this.nOpenPrice = nOpenPrice;
    }

    public void setnOrderNumber(String nOrderNumber) {
        this.nOrderNumber = nOrderNumber;
    }

    public void setnPriceDen(String nPriceDen) {
        this.nPriceDen = nPriceDen;
    }

    public void setnPriceNum(String nPriceNum) {
        this.nPriceNum = nPriceNum;
    }

    public void setnPriceTick(String nPriceTick) {
        this.nPriceTick = nPriceTick;
    }

    public void setnRegularLot(String nRegularLot) {
        this.nRegularLot = nRegularLot;
    }

    public void setnStockCode(String nStockCode) {
        this.nStockCode = nStockCode;
    }

    public void setnStrikePrice(String nStrikePrice) {
        this.nStrikePrice = nStrikePrice;
    }

    public void setnStrikePriceCal(String nStrikePriceCal) {
        this.nStrikePriceCal = nStrikePriceCal;
    }

    /**
     * Same caution as setnMarketSegmentId: this field takes part in both equals and hashCode.
     */
    public void setnToken(String nToken) {
        this.nToken = nToken;
    }

    public void setnVariablePer(String nVariablePer) {
        this.nVariablePer = nVariablePer;
    }

    public void setnVeriableValue(String nVeriableValue) {
        this.nVeriableValue = nVeriableValue;
    }

    public void setnVolumeNum(String nVolumeNum) {
        this.nVolumeNum = nVolumeNum;
    }

    public void setsInstrumentName(String sInstrumentName) {
        this.sInstrumentName = sInstrumentName;
    }

    public void setsOptionType(String sOptionType) {
        this.sOptionType = sOptionType;
    }

    public void setsQtyUnit(String sQtyUnit) {
        this.sQtyUnit = sQtyUnit;
    }

    public void setsSecurityDesc(String sSecurityDesc) {
        this.sSecurityDesc = sSecurityDesc;
    }

    public void setsSeries(String sSeries) {
        this.sSeries = sSeries;
    }

    public void setsSymbol(String sSymbol) {
        this.sSymbol = sSymbol;
    }

}
