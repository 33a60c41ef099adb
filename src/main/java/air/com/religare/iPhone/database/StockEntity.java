/*
 * Maps one row of the STOCK_TABLE database table to a Java object through ORMLite annotations. The
 * row holds a stock's identity, its prices, and many holding, collateral and sell quantities.
 * Every column except the generated ID, the boolean flag and the int status is stored as a String,
 * so values pass between the database and callers as text and are never parsed here. Objects start
 * either empty through the no-argument constructor, which ORMLite needs to build instances when
 * reading rows, or filled through the long positional constructor. After that they are changed
 * through setters and read through getters that return the fields directly. clone makes a
 * field-by-field copy that keeps the same id.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite reads and writes the table named here. Each annotated field below becomes one column
 * under its columnName, not under its Java name, so renaming a field keeps the column, while
 * editing a columnName changes the column ORMLite expects to find. Implementing Cloneable is what
 * lets clone below call Object.clone without it throwing.
 */
@DatabaseTable(tableName = "STOCK_TABLE")
public class StockEntity implements Cloneable {

    /**
     * Because generatedId is set, the database assigns this key when the object is created through
     * ORMLite, and ORMLite writes the new value back into this field. Neither constructor sets it,
     * so it is 0 until then. For example, an entity built with the long constructor reads 0 here,
     * and after creation it reads the key of its new row.
     */
    @DatabaseField(columnName = "ID", generatedId = true)
    int id;

    /**
     * The long constructor has no argument for this column, so it stays null unless setSegmentId
     * is called or the value is loaded from the table.
     */
    @DatabaseField(columnName = "MARKET_SEG_ID")
    private String segmentId;

    /**
     * This is false on a new object. Both setActive and setIsActive write this same field.
     */
    @DatabaseField(columnName = "IS_ACTIVE")
    private boolean isActive;

    /**
     * Stored as a plain int and 0 on a new object. Nothing in this class limits which values are
     * allowed.
     */
    @DatabaseField(columnName = "STATUS")
    private int status;

    @DatabaseField(columnName = "SCRIP_NAME")
    private String scripName;

    /**
     * The column is named ICIN_CODE while the field, getter, setter and constructor parameter use
     * isinCode. Raw queries and ORMLite where-clauses built from column names must use ICIN_CODE.
     */
    @DatabaseField(columnName = "ICIN_CODE")
    private String isinCode;

    /**
     * Prices, like all the quantity and value fields after them, are Strings and are stored as
     * text. A caller that compares or adds them must parse them first, and null or an empty string
     * is stored exactly as given.
     */
    @DatabaseField(columnName = "CLOSE_PRICE")
    private String closePrice;

    @DatabaseField(columnName = "LAST_TRADED_PRICE")
    private String lastTradedPrice;

    /**
     * The DP fields form a group of available, blocked, free and value columns. The pool, REC and
     * current REC groups below follow the same four-part layout, and each field is filled from its
     * own constructor argument.
     */
    @DatabaseField(columnName = "AVAILABLE_DP_QUANTITY")
    private String avaDpQuantity;

    @DatabaseField(columnName = "BLOCKED_DP_QUANTITY")
    private String blkDpQuantity;

    @DatabaseField(columnName = "FREE_DP_QUANTITY")
    private String freeDpQuantity;

    @DatabaseField(columnName = "DP_VALUE")
    private String dpValue;

    @DatabaseField(columnName = "POOL_AVAILABLE")
    private String poolAvailable;

    @DatabaseField(columnName = "POOL_BLOCKED")
    private String poolBlocked;

    @DatabaseField(columnName = "POOL_FREE")
    private String poolFree;

    @DatabaseField(columnName = "POOL_VALUE")
    private String poolValue;

    @DatabaseField(columnName = "AVAILABLE_REC_QTY")
    private String avaRecQuantity;

    @DatabaseField(columnName = "BLOCKED_REC_QTY")
    private String blkRecQuantity;

    @DatabaseField(columnName = "FREE_REC_QTY")
    private String freeRecQuantity;

    @DatabaseField(columnName = "REC_VALUE")
    private String recValue;

    @DatabaseField(columnName = "CURRENT_REC_AVAILABLE")
    private String currRecAvailable;

    @DatabaseField(columnName = "CURRENT_REC_BLOCKED")
    private String currRecBlocked;

    @DatabaseField(columnName = "CURRENT_REC_FREE")
    private String currRecFree;

    @DatabaseField(columnName = "CURRENT_REC_VALUE")
    private String currRecValue;

    /**
     * The TOTAL_ columns are stored exactly as supplied. Nothing here adds up the DP, pool or REC
     * groups to produce them, so they match those groups only if the caller passed matching
     * values.
     */
    @DatabaseField(columnName = "TOTAL_AVAILABLE_QTY")
    private String totAvailableQuantity;

    @DatabaseField(columnName = "TOTAL_BLOCKED_QTY")
    private String totBlockedQuantity;

    @DatabaseField(columnName = "TOTAL_FREE_QTY")
    private String totFreeQuantity;

    @DatabaseField(columnName = "TOTAL_VALUE")
    private String totalValue;

    /**
     * COLL_QTY is a separate column from TOTAL_COLL_QTY further down. Each is filled from its own
     * constructor argument, collateralQuantity and collateralTotalQuantity.
     */
    @DatabaseField(columnName = "COLL_QTY")
    private String collateralQuantity;

    @DatabaseField(columnName = "DP_COLL_QTY")
    private String dpCollateralQuantity;

    /**
     * Hair-cut percentages are kept as text like every other amount, so any percentage arithmetic
     * needs parsing by the caller.
     */
    @DatabaseField(columnName = "DP_HAIR_CUT_PER")
    private String dpHairCutPer;

    @DatabaseField(columnName = "DP_SECURITY_COLL")
    private String dpSecurityCollateral;

    @DatabaseField(columnName = "POOL_COLL_QTY")
    private String poolCollateralQuantity;

    @DatabaseField(columnName = "POOL_HAIR_CUT_PER")
    private String poolHairCutPer;

    @DatabaseField(columnName = "POOL_SECURITY_COLL")
    private String poolSecurityCollateral;

    @DatabaseField(columnName = "SAR_COLL_QTY")
    private String sarCollateralQuantity;

    @DatabaseField(columnName = "SAR_HAIR_CUT_PER")
    private String sarHairCutPer;

    @DatabaseField(columnName = "SAR_SECURITY_COLL")
    private String sarSecurityCollateral;

    @DatabaseField(columnName = "TOTAL_SECURITY_COLL")
    private String totSecurityCollateral;

    @DatabaseField(columnName = "CFS_HAIR_CUT_PER")
    private String cfsHairCutPer;

    @DatabaseField(columnName = "CREDIT_FOR_SALE")
    private String creditForSale;

    @DatabaseField(columnName = "SHORT_SELL_QTY")
    private String shortSellQuantity;

    @DatabaseField(columnName = "BUY_AVG_PRICE")
    private String buyAvgPrice;

    @DatabaseField(columnName = "INDICATOR")
    private String indicator;

    @DatabaseField(columnName = "MARKET_VALUE_DP_SAR_POOL")
    private String marketValueDpSarPool;

    @DatabaseField(columnName = "GAIN_OR_LOSS")
    private String gainOrLoss;

    @DatabaseField(columnName = "EXCHANGE_NAME")
    private String exchangeName;

    /**
     * The token number is also a String, so any lookup that matches on it compares text, not
     * numbers.
     */
    @DatabaseField(columnName = "TOKEN_NUMBER")
    private String tokenNumber;

    @DatabaseField(columnName = "SERIES")
    private String series;

    @DatabaseField(columnName = "SYMBOL")
    private String symbol;
    
	/**
	 * Unlike most fields, this one and several below are filled from constructor parameters with
	 * different names. The assignments in the constructor show each pairing.
	 */
	@DatabaseField(columnName = "POOL_SAR_HOLDING")
	private String poolSarHolding;

	@DatabaseField(columnName = "TOTAL_COLL_QTY")
	private String totCollateralQuantity;

	@DatabaseField(columnName = "DP_PLEDGED_QTY")
	private String dpPledgedQuantity;

	@DatabaseField(columnName = "DP_PLEDGED_COLL")
	private String dpPledgedCollateral;

	@DatabaseField(columnName = "POOL_PLEDGED_QTY")
	private String poolPledgedQuantity;

	@DatabaseField(columnName = "POOL_PLEDGED_COLL")
	private String poolPledgedCollateral;
	
	/**
	 * This column has no constructor parameter. It stays null after either constructor until
	 * setPriceTick is called or a row is loaded.
	 */
	@DatabaseField(columnName = "PRICE_TICK")
	private String priceTick;
	
	/**
	 * Like priceTick, this column is set only through its setter or by loading from the table.
	 */
	@DatabaseField(columnName = "DECIMAL_LOCATOR")
	private String decimalLocator;
	
	/**
	 * Four sell columns, for today, REC, demat and pool, each filled from its own constructor
	 * argument in that order.
	 */
	@DatabaseField(columnName = "SELL_OF_TODAY")
	private String sellOfToday;
	
	@DatabaseField(columnName = "SELL_OF_REC")
	private String sellOfRec;
	
	@DatabaseField(columnName = "SELL_OF_DEMAT")
	private String sellOfDemat;
	
	@DatabaseField(columnName = "SELL_OF_POOL")
	private String sellOfPool;
	
	@DatabaseField(columnName = "SEC_DESCRIPTION")
	private String secDescription;
	
	/**
	 * The column names use STOCK_LLFC while the fields use stockViewLlfc, so queries must use the
	 * column names as written.
	 */
	@DatabaseField(columnName = "STOCK_LLFC_PERCENTAGE")
    private String stockViewLlfcPercentage;
	
	@DatabaseField(columnName = "STOCK_LLFC_VALUE")
    private String stockViewLlfcValue;
	
	/**
	 * This no-argument constructor leaves every String null, isActive false, status 0 and id 0.
	 * ORMLite needs it to create an instance before it fills the fields from a row.
	 */
	public StockEntity() {

    }

    /**
     * Sets every field except id, segmentId, priceTick and decimalLocator, which keep their
     * defaults. Fifty-nine of the arguments are Strings, so passing two of them in the wrong order
     * still compiles and quietly stores values in the wrong columns. When adding a column, the
     * parameter list, the assignments and every call site must change together.
     */
    public StockEntity(boolean isActive, int status, String scripName, String isinCode, String closePrice,
            String lastTradedPrice, String avaDpQuantity, String blkDpQuantity, String freeDpQuantity,
            String dpValue, String poolAvailable, String poolBlocked, String poolFree, String poolValue,
            String avaRecQuantity, String blkRecQuantity, String freeRecQuantity, String recValue,
            String currRecAvailable, String currRecBlocked, String currRecFree, String currRecValue,
            String totAvailableQuantity, String totBlockedQuantity, String totFreeQuantity, String totalValue,
            String collateralQuantity, String dpCollateralQuantity, String dpHairCutPer,
            String dpSecurityCollateral, String poolCollateralQuantity, String poolHairCutPer,
            String poolSecurityCollateral, String sarCollateralQuantity, String sarHairCutPer,
            String sarSecurityCollateral, String totSecurityCollateral, String cfsHairCutPer,
            String creditForSale, String shortSellQuantity, String buyAvgPrice, String indicator,
            String marketValueDpSarPool, String gainOrLoss, String exchangeName, String tokenNumber,
            String series, String symbol, String totalPoolSar, String collateralTotalQuantity,
            String dpPledgedQuantity, String dpSellCollateral, String poolPledgedQuantity,
            String poolSellCollateral, String sellOfToday, String sellOfRec, String sellOfDemat, String sellOfPool
            , String secDescription, String llfcPercentage, String llfcValue) {
        this.isActive = isActive;
        this.status = status;
        this.scripName = scripName;
        this.isinCode = isinCode;
        this.closePrice = closePrice;
        this.lastTradedPrice = lastTradedPrice;
        this.avaDpQuantity = avaDpQuantity;
        this.blkDpQuantity = blkDpQuantity;
        this.freeDpQuantity = freeDpQuantity;
        this.dpValue = dpValue;
        this.poolAvailable = poolAvailable;
        this.poolBlocked = poolBlocked;
        this.poolFree = poolFree;
        this.poolValue = poolValue;
        this.avaRecQuantity = avaRecQuantity;
        this.blkRecQuantity = blkRecQuantity;
        this.freeRecQuantity = freeRecQuantity;
        this.recValue = recValue;
        this.currRecAvailable = currRecAvailable;
        this.currRecBlocked = currRecBlocked;
        this.currRecFree = currRecFree;
        this.currRecValue = currRecValue;
        this.totAvailableQuantity = totAvailableQuantity;
        this.totBlockedQuantity = totBlockedQuantity;
        this.totFreeQuantity = totFreeQuantity;
        this.totalValue = totalValue;
        this.collateralQuantity = collateralQuantity;
        this.dpCollateralQuantity = dpCollateralQuantity;
        this.dpHairCutPer = dpHairCutPer;
        this.dpSecurityCollateral = dpSecurityCollateral;
        this.poolCollateralQuantity = poolCollateralQuantity;
        this.poolHairCutPer = poolHairCutPer;
        this.poolSecurityCollateral = poolSecurityCollateral;
        this.sarCollateralQuantity = sarCollateralQuantity;
        this.sarHairCutPer = sarHairCutPer;
        this.sarSecurityCollateral = sarSecurityCollateral;
        this.totSecurityCollateral = totSecurityCollateral;
        this.cfsHairCutPer = cfsHairCutPer;
        this.creditForSale = creditForSale;
        this.shortSellQuantity = shortSellQuantity;
        this.buyAvgPrice = buyAvgPrice;
        this.indicator = indicator;
        this.marketValueDpSarPool = marketValueDpSarPool;
        this.gainOrLoss = gainOrLoss;
        this.exchangeName = exchangeName;
        this.tokenNumber = tokenNumber;
        this.series = series;
        this.symbol = symbol;
        // From here several parameters fill fields with different names: totalPoolSar goes to
        // poolSarHolding, collateralTotalQuantity to totCollateralQuantity, dpSellCollateral to
        // dpPledgedCollateral, and poolSellCollateral to poolPledgedCollateral.
        this.poolSarHolding = totalPoolSar;
        this.totCollateralQuantity = collateralTotalQuantity;
        this.dpPledgedQuantity = dpPledgedQuantity;
        this.dpPledgedCollateral = dpSellCollateral;
        this.poolPledgedQuantity = poolPledgedQuantity;
        this.poolPledgedCollateral = poolSellCollateral;
        this.sellOfToday = sellOfToday;
        this.sellOfRec = sellOfRec;
        this.sellOfDemat = sellOfDemat;
        this.sellOfPool = sellOfPool;
        this.secDescription = secDescription;
        // The two LLFC arguments are stored in the stockViewLlfc fields.
        this.stockViewLlfcPercentage = llfcPercentage;
        this.stockViewLlfcValue = llfcValue;
    }

    /**
     * Object.clone copies each field value into a new instance. Since every field is a primitive
     * or a String, reassigning a field on the copy, for example calling setLastTradedPrice on the
     * clone, leaves the original unchanged. The copy keeps the same id, so an ORMLite update or
     * delete made through it targets the same row as the original. Because the class implements
     * Cloneable, super.clone does not throw here, but the checked exception is still declared and
     * callers must handle it.
     */
    @Override
    public StockEntity clone() throws CloneNotSupportedException {
        return (StockEntity) super.clone();
    }

    /**
     * Getters return the stored String as it is, with no trimming, parsing or default. A field
     * that was never set, or that was NULL in the row, comes back as null.
     */
    public String getAvaDpQuantity() {
        return avaDpQuantity;
    }

    public String getAvaRecQuantity() {
        return avaRecQuantity;
    }

    public String getBlkDpQuantity() {
        return blkDpQuantity;
    }

    public String getBlkRecQuantity() {
        return blkRecQuantity;
    }

    public String getBuyAvgPrice() {
        return buyAvgPrice;
    }

    public String getCfsHairCutPer() {
        return cfsHairCutPer;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public String getCollateralQuantity() {
        return collateralQuantity;
    }

    public String getCreditForSale() {
        return creditForSale;
    }

    public String getCurrRecAvailable() {
        return currRecAvailable;
    }

    public String getCurrRecBlocked() {
        return currRecBlocked;
    }

    public String getCurrRecFree() {
        return currRecFree;
    }

    public String getCurrRecValue() {
        return currRecValue;
    }

    /**
     * This returns null on objects built with either constructor unless setDecimalLocator was
     * called or the value came from the table.
     */
    public String getDecimalLocator() {
        return decimalLocator;
    }

    public String getDpCollateralQuantity() {
        return dpCollateralQuantity;
    }

    public String getDpHairCutPer() {
        return dpHairCutPer;
    }

    public String getDpPledgedCollateral() {
        return dpPledgedCollateral;
    }

    public String getDpPledgedQuantity() {
        return dpPledgedQuantity;
    }

    public String getDpSecurityCollateral() {
        return dpSecurityCollateral;
    }

    public String getDpValue() {
        return dpValue;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public String getFreeDpQuantity() {
        return freeDpQuantity;
    }

    public String getFreeRecQuantity() {
        return freeRecQuantity;
    }

    public String getGainOrLoss() {
        return gainOrLoss;
    }

    /**
     * This is 0 until the object has been created through ORMLite or loaded from a row. After that
     * it is the database key.
     */
    public int getId() {
        return id;
    }

    public String getIndicator() {
        return indicator;
    }

    public String getIsinCode() {
        return isinCode;
    }

    public String getLastTradedPrice() {
        return lastTradedPrice;
    }

    public String getMarketValueDpSarPool() {
        return marketValueDpSarPool;
    }

    public String getPoolAvailable() {
        return poolAvailable;
    }

    public String getPoolBlocked() {
        return poolBlocked;
    }

    public String getPoolCollateralQuantity() {
        return poolCollateralQuantity;
    }

    public String getPoolFree() {
        return poolFree;
    }

    public String getPoolHairCutPer() {
        return poolHairCutPer;
    }

    public String getPoolPledgedCollateral() {
        return poolPledgedCollateral;
    }

    public String getPoolPledgedQuantity() {
        return poolPledgedQuantity;
    }

    public String getPoolSarHolding() {
        return poolSarHolding;
    }

    public String getPoolSecurityCollateral() {
        return poolSecurityCollateral;
    }

    public String getPoolValue() {
        return poolValue;
    }

    /**
     * Like decimalLocator, this is null after construction unless it is set or loaded.
     */
    public String getPriceTick() {
        return priceTick;
    }

    public String getRecValue() {
        return recValue;
    }

    public String getSarCollateralQuantity() {
        return sarCollateralQuantity;
    }

    public String getSarHairCutPer() {
        return sarHairCutPer;
    }

    public String getSarSecurityCollateral() {
        return sarSecurityCollateral;
    }

    public String getScripName() {
        return scripName;
    }

    public String getSecDescription() {
        return secDescription;
    }

    /**
     * This returns null for objects from the long constructor unless setSegmentId has been called.
     */
    public String getSegmentId() {
        return segmentId;
    }

    public String getSellOfDemat() {
        return sellOfDemat;
    }

    public String getSellOfPool() {
        return sellOfPool;
    }

    public String getSellOfRec() {
        return sellOfRec;
    }

    public String getSellOfToday() {
        return sellOfToday;
    }

    public String getSeries() {
        return series;
    }

    public String getShortSellQuantity() {
        return shortSellQuantity;
    }

    /**
     * On a new object this returns 0, the int default, and not null.
     */
    public int getStatus() {
        return status;
    }

    public String getStockViewLlfcPercentage() {
        return stockViewLlfcPercentage;
    }

    public String getStockViewLlfcValue() {
        return stockViewLlfcValue;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTokenNumber() {
        return tokenNumber;
    }

    public String getTotAvailableQuantity() {
        return totAvailableQuantity;
    }

    public String getTotBlockedQuantity() {
        return totBlockedQuantity;
    }

    public String getTotCollateralQuantity() {
        return totCollateralQuantity;
    }

    public String getTotFreeQuantity() {
        return totFreeQuantity;
    }

    public String getTotSecurityCollateral() {
        return totSecurityCollateral;
    }

    public String getTotalValue() {
        return totalValue;
    }

    /**
     * Reads the one flag that setActive and setIsActive both write.
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * Has the same effect as setIsActive below, since both assign the single isActive field.
     */
    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Setters store the argument with no format or range check. A value like "12.50", "abc" or
     * null is accepted alike and is written to the column the next time the object is saved
     * through ORMLite.
     */
    public void setAvaDpQuantity(String avaDpQuantity) {
        this.avaDpQuantity = avaDpQuantity;
    }

    public void setAvaRecQuantity(String avaRecQuantity) {
        this.avaRecQuantity = avaRecQuantity;
    }

    public void setBlkDpQuantity(String blkDpQuantity) {
        this.blkDpQuantity = blkDpQuantity;
    }

    public void setBlkRecQuantity(String blkRecQuantity) {
        this.blkRecQuantity = blkRecQuantity;
    }

    public void setBuyAvgPrice(String buyAvgPrice) {
        this.buyAvgPrice = buyAvgPrice;
    }

    public void setCfsHairCutPer(String cfsHairCutPer) {
        this.cfsHairCutPer = cfsHairCutPer;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public void setCollateralQuantity(String collateralQuantity) {
        this.collateralQuantity = collateralQuantity;
    }

    public void setCreditForSale(String creditForSale) {
        this.creditForSale = creditForSale;
    }

    public void setCurrRecAvailable(String currRecAvailable) {
        this.currRecAvailable = currRecAvailable;
    }

    public void setCurrRecBlocked(String currRecBlocked) {
        this.currRecBlocked = currRecBlocked;
    }

    public void setCurrRecFree(String currRecFree) {
        this.currRecFree = currRecFree;
    }

    public void setCurrRecValue(String currRecValue) {
        this.currRecValue = currRecValue;
    }

    public void setDecimalLocator(String decimalLocator) {
        this.decimalLocator = decimalLocator;
    }

    public void setDpCollateralQuantity(String dpCollateralQuantity) {
        this.dpCollateralQuantity = dpCollateralQuantity;
    }

    public void setDpHairCutPer(String dpHairCutPer) {
        this.dpHairCutPer = dpHairCutPer;
    }

    public void setDpPledgedCollateral(String dpPledgedCollateral) {
        this.dpPledgedCollateral = dpPledgedCollateral;
    }

    public void setDpPledgedQuantity(String dpPledgedQuantity) {
        this.dpPledgedQuantity = dpPledgedQuantity;
    }

    public void setDpSecurityCollateral(String dpSecurityCollateral) {
        this.dpSecurityCollateral = dpSecurityCollateral;
    }

    public void setDpValue(String dpValue) {
        this.dpValue = dpValue;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setFreeDpQuantity(String freeDpQuantity) {
        this.freeDpQuantity = freeDpQuantity;
    }

    public void setFreeRecQuantity(String freeRecQuantity) {
        this.freeRecQuantity = freeRecQuantity;
    }

    public void setGainOrLoss(String gainOrLoss) {
        this.gainOrLoss = gainOrLoss;
    }

    /**
     * Changing the id changes which row an ORMLite update or delete of this object affects. On
     * create, ORMLite fills in the generated id itself rather than relying on this setter.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    /**
     * Duplicates setActive, writing the same field.
     */
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsinCode(String isinCode) {
        this.isinCode = isinCode;
    }

    public void setLastTradedPrice(String lastTradedPrice) {
        this.lastTradedPrice = lastTradedPrice;
    }

    public void setMarketValueDpSarPool(String marketValueDpSarPool) {
        this.marketValueDpSarPool = marketValueDpSarPool;
    }

    public void setPoolAvailable(String poolAvailable) {
        this.poolAvailable = poolAvailable;
    }

    public void setPoolBlocked(String poolBlocked) {
        this.poolBlocked = poolBlocked;
    }

    public void setPoolCollateralQuantity(String poolCollateralQuantity) {
        this.poolCollateralQuantity = poolCollateralQuantity;
    }

    public void setPoolFree(String poolFree) {
        this.poolFree = poolFree;
    }

    public void setPoolHairCutPer(String poolHairCutPer) {
        this.poolHairCutPer = poolHairCutPer;
    }

    public void setPoolPledgedCollateral(String poolPledgedCollateral) {
        this.poolPledgedCollateral = poolPledgedCollateral;
    }

    public void setPoolPledgedQuantity(String poolPledgedQuantity) {
        this.poolPledgedQuantity = poolPledgedQuantity;
    }

    public void setPoolSarHolding(String poolSarHolding) {
        this.poolSarHolding = poolSarHolding;
    }

    public void setPoolSecurityCollateral(String poolSecurityCollateral) {
        this.poolSecurityCollateral = poolSecurityCollateral;
    }

    public void setPoolValue(String poolValue) {
        this.poolValue = poolValue;
    }

    public void setPriceTick(String priceTick) {
        this.priceTick = priceTick;
    }

    public void setRecValue(String recValue) {
        this.recValue = recValue;
    }

    public void setSarCollateralQuantity(String sarCollateralQuantity) {
        this.sarCollateralQuantity = sarCollateralQuantity;
    }

    public void setSarHairCutPer(String sarHairCutPer) {
        this.sarHairCutPer = sarHairCutPer;
    }

    public void setSarSecurityCollateral(String sarSecurityCollateral) {
        this.sarSecurityCollateral = sarSecurityCollateral;
    }

    public void setScripName(String scripName) {
        this.scripName = scripName;
    }

    public void setSecDescription(String secDescription) {
        this.secDescription = secDescription;
    }

    /**
     * Apart from loading a row, this is the only way segmentId gets a value, since no constructor
     * sets it.
     */
    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setSellOfDemat(String sellOfDemat) {
        this.sellOfDemat = sellOfDemat;
    }

    public void setSellOfPool(String sellOfPool) {
        this.sellOfPool = sellOfPool;
    }

    public void setSellOfRec(String sellOfRec) {
        this.sellOfRec = sellOfRec;
    }

    public void setSellOfToday(String sellOfToday) {
        this.sellOfToday = sellOfToday;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setShortSellQuantity(String shortSellQuantity) {
        this.shortSellQuantity = shortSellQuantity;
    }

    /**
     * The status is stored without validation, so any int, including a negative one, is kept as
     * given.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStockViewLlfcPercentage(String stockViewLlfcPercentage) {
        this.stockViewLlfcPercentage = stockViewLlfcPercentage;
    }

    public void setStockViewLlfcValue(String stockViewLlfcValue) {
        this.stockViewLlfcValue = stockViewLlfcValue;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    public void setTotAvailableQuantity(String totAvailableQuantity) {
        this.totAvailableQuantity = totAvailableQuantity;
    }

    public void setTotBlockedQuantity(String totBlockedQuantity) {
        this.totBlockedQuantity = totBlockedQuantity;
    }

    public void setTotCollateralQuantity(String totCollateralQuantity) {
        this.totCollateralQuantity = totCollateralQuantity;
    }

    public void setTotFreeQuantity(String totFreeQuantity) {
        this.totFreeQuantity = totFreeQuantity;
    }

    public void setTotSecurityCollateral(String totSecurityCollateral) {
        this.totSecurityCollateral = totSecurityCollateral;
    }

    /**
     * The total is stored as given. It is not recomputed when values such as dpValue, poolValue or
     * recValue change through their setters.
     */
    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

}
