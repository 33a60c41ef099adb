/*
 * Maps one row of NET_POSITION_TABLE through ORMLite annotations, with almost every column held as
 * a String and only the id, active flag and status as primitives. NetPositionDb creates, queries,
 * updates and deletes these objects, and it matches rows on the TOKEN_NUMBER and SEGMENT_ID column
 * names declared here. When a script's market data changes, NetPositionDb finds the positions with
 * the same token and segment. It then overwrites the last price, real/unreal value, previous close
 * and change percentage, and writes them back in one batch. No arithmetic happens in this class,
 * so any numeric meaning of the String fields is left to its callers.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * This is  NetPositionEntity class which is used to define entity for Net Position
 *               
 */
@DatabaseTable(tableName = "NET_POSITION_TABLE")
public class NetPositionEntity implements Cloneable {

	/**
	 * The database assigns this key when ORMLite creates the row, and create fills it back into
	 * the object. update and delete in NetPositionDb find the row by this value, so an entity must
	 * come from a query or a create before it is updated.
	 */
	@DatabaseField(columnName="ID", generatedId=true)
	int id;

	/**
	 * Queries in NetPositionDb filter on the column name "TOKEN_NUMBER" together with
	 * "SEGMENT_ID", not on the field names, so renaming either column here means changing those
	 * query strings as well.
	 */
	@DatabaseField(columnName="TOKEN_NUMBER")
	private String tokenNumber;

	@DatabaseField(columnName="SEGMENT_ID")
	private String segmentId;

	@DatabaseField(columnName="NET_QUANTITY")
	private String netQuantity;

	@DatabaseField(columnName="NET_VALUE")
	private String netValue;

	/**
	 * updateRelatedNetPositionEntities in NetPositionDb recomputes this value from the matching
	 * script through CgUtils.getRealUnReal each time that script's market value changes.
	 */
	@DatabaseField(columnName="REAL_UNREAL_VALUE")
	private String realUnrealValue;

	@DatabaseField(columnName="BUY_VALUE")
	private String buyValue;

	@DatabaseField(columnName="BUY_QUANTITY")
	private String buyQuantity;

	@DatabaseField(columnName="AVG_BUY_PRICE")
	private String avgBuyPrice;

	@DatabaseField(columnName="SELL_VALUE")
	private String sellValue;

	@DatabaseField(columnName="SELL_QUANTITY")
	private String sellQuantity;

	@DatabaseField(columnName="AVG_SELL_PRICE")
	private String avgSellPrice;

	@DatabaseField(columnName="AVG_NET_PRICE")
	private String avgNetPrice;

	/**
	 * The column name differs from the field name, so a query on this value must use
	 * "INSTRUMENT_TYPE", not "instrumentValue".
	 */
	@DatabaseField(columnName="INSTRUMENT_TYPE")
	private String instrumentValue;

	@DatabaseField(columnName="EXCHANGE")
	private String exchange;

	@DatabaseField(columnName="EXPIRY_DATE")
	private String expiryDate;

	@DatabaseField(columnName="SERIES")
	private String series;

	/**
	 * The field is strikePrice but the column is "STRIKE_TYPE", and query builders need the column
	 * name.
	 */
	@DatabaseField(columnName="STRIKE_TYPE")
	private String strikePrice;

	@DatabaseField(columnName="OPTION_TYPE")
	private String optionType;

	@DatabaseField(columnName="SYMBOL")
	private String symbol;

	@DatabaseField(columnName="ORDER_NAME")
	private String orderName;

	/**
	 * updateRelatedNetPositionEntities overwrites this with the script's market value before the
	 * list is written back.
	 */
	@DatabaseField(columnName="LTP")
	private String ltp;

	@DatabaseField(columnName="REGULAR_LOT")
	private String regularLot;

	@DatabaseField(columnName="PRODUCT_TYPE")
	private String productType;

	@DatabaseField(columnName="SQUARE_OFF")
	private String squareOff;

	@DatabaseField(columnName="REFRESH")
	private String refresh;

	/**
	 * The getter is isActive() and the setter setIsActive(). ORMLite by default reads and writes
	 * the field itself, so these method names do not affect the mapping.
	 */
	@DatabaseField(columnName="IS_ACTIVE")
	private boolean isActive;

	@DatabaseField(columnName="PRICE_NUMERATOR")
	private String priceNumerator;

	@DatabaseField(columnName="PRICE_DENOMINATOR")
	private String priceDenominator;

	@DatabaseField(columnName="PRICE_TICK")
	private String priceTick;

	@DatabaseField(columnName="GEN_NUMERATOR")
	private String genNumerator;

	@DatabaseField(columnName="GEN_DENOMINATOR")
	private String genDenominator;

	@DatabaseField(columnName="DECIMAL_LOCATOR")
	private String decimalLocator;


	/**
	 * Copied from the script's getnVeriableValue() during updateRelatedNetPositionEntities.
	 */
	@DatabaseField(columnName="NET_POS_PREVIOUS_CLOSE")
	private String netPosPreviousClose;

	/**
	 * Copied from the script's getnVariablePer() during updateRelatedNetPositionEntities.
	 */
	@DatabaseField(columnName="NET_POS_PERCENTAGE")
	private String netPosChangePercentage;


	/**
	 * Stays 0 unless it is set through the two-argument constructor or setStatus, because the long
	 * constructor leaves it untouched.
	 */
	@DatabaseField(columnName="STATUS")
	private int status;


/**
 * ORMLite needs a no-argument constructor to build entities from query results, so this one must
 * stay even if no caller uses it.
 */
public NetPositionEntity() {
		super();
	}

	/**
	 * Only the active flag and status are set here. Every String field stays null and id stays 0
	 * until a create or a setter fills them.
	 */
	public NetPositionEntity(boolean isActive, int status) {
		super();
		this.isActive = isActive;
		this.status = status;
	}

	/**
	 * super.clone() makes a shallow copy, which is enough here because every field is a String or
	 * a primitive. The copy keeps the same id, so passing it to update writes over the same row as
	 * the original.
	 */
	@Override
	public NetPositionEntity clone() throws CloneNotSupportedException {
		return (NetPositionEntity) super.clone();
	}

	/**
	 * The parameters do not follow the field order, and most of them are adjacent Strings, so two
	 * swapped arguments still compile and silently land in the wrong columns. isActive and status
	 * are not parameters and stay false and 0.
	 */
	public NetPositionEntity(int id, String orderName,
			String realUnrealValue, String ltp, String buyQuantity,
			String optionType, String strikePrice, String series,
			String avgBuyPrice, String avgSellPrice, String symbol,
			String netQuantity, String expiryDate, String avgNetPrice,
			String priceNumerator, String tokenNumber, String segmentId,
			String priceTick, String genNumerator, String exchange,
			String buyValue, String sellValue, String genDenominator,
			String regularLot, String priceDenominator, String sellQuantity,
			String decimalLocator, String productType,
			String instrumentValue, String netValue, String refresh, String squareOff,
			String netPosChangePercentage, String netPosPreviousClose) {
		super();
		this.id = id;
		this.orderName = orderName;
		this.realUnrealValue = realUnrealValue;
		this.ltp = ltp;
		this.buyQuantity = buyQuantity;
		this.optionType = optionType;
		this.strikePrice = strikePrice;
		this.series = series;
		this.avgBuyPrice = avgBuyPrice;
		this.avgSellPrice = avgSellPrice;
		this.symbol = symbol;
		this.netQuantity = netQuantity;
		this.expiryDate = expiryDate;
		this.avgNetPrice = avgNetPrice;
		this.priceNumerator = priceNumerator;
		this.tokenNumber = tokenNumber;
		this.segmentId = segmentId;
		this.priceTick = priceTick;
		this.genNumerator = genNumerator;
		this.exchange = exchange;
		this.buyValue = buyValue;
		this.sellValue = sellValue;
		this.genDenominator = genDenominator;
		this.regularLot = regularLot;
		this.priceDenominator = priceDenominator;
		this.sellQuantity = sellQuantity;
		this.decimalLocator = decimalLocator;
		this.productType = productType;
		this.instrumentValue = instrumentValue;
		this.netValue = netValue;
		this.refresh=refresh;
		this.squareOff = squareOff;
		this.netPosChangePercentage = netPosChangePercentage;
		this.netPosPreviousClose = netPosPreviousClose;
	}

	/* Setters */

	public void setId(int id) {
		// Changing the id changes which row a later update or delete in NetPositionDb acts on.
		this.id = id;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public void setRealUnrealValue(String realUnrealValue) {
		this.realUnrealValue = realUnrealValue;
	}

	public void setLtp(String ltp) {
		this.ltp = ltp;
	}

	public void setBuyQuantity(String buyQuantity) {
		this.buyQuantity = buyQuantity;
	}

	public void setOptionType(String optionType) {
		this.optionType = optionType;
	}

	public void setStrikePrice(String strikePrice) {
		this.strikePrice = strikePrice;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public void setAvgBuyPrice(String avgBuyPrice) {
		this.avgBuyPrice = avgBuyPrice;
	}

	public void setAvgSellPrice(String avgSellPrice) {
		this.avgSellPrice = avgSellPrice;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setNetQuantity(String netQuantity) {
		this.netQuantity = netQuantity;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setAvgNetPrice(String avgNetPrice) {
		this.avgNetPrice = avgNetPrice;
	}

	public void setPriceNumerator(String priceNumerator) {
		this.priceNumerator = priceNumerator;
	}

	public void setTokenNumber(String tokenNumber) {
		this.tokenNumber = tokenNumber;
	}

	public void setSegmentId(String segmentId) {
		this.segmentId = segmentId;
	}

	public void setPriceTick(String priceTick) {
		this.priceTick = priceTick;
	}

	public void setGenNumerator(String genNumerator) {
		this.genNumerator = genNumerator;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setBuyValue(String buyValue) {
		this.buyValue = buyValue;
	}

	public void setSellValue(String sellValue) {
		this.sellValue = sellValue;
	}

	public void setGenDenominator(String genDenominator) {
		this.genDenominator = genDenominator;
	}

	public void setRegularLot(String regularLot) {
		this.regularLot = regularLot;
	}

	public void setPriceDenominator(String priceDenominator) {
		this.priceDenominator = priceDenominator;
	}

	public void setSellQuantity(String sellQuantity) {
		this.sellQuantity = sellQuantity;
	}

	public void setDecimalLocator(String decimalLocator) {
		this.decimalLocator = decimalLocator;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setInstrumentValue(String instrumentValue) {
		this.instrumentValue = instrumentValue;
	}

	public void setNetValue(String netValue) {
		this.netValue = netValue;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSquareOff(String squareOff) {
		this.squareOff = squareOff;
	}


	/* Getters */

	public String getOrderName() {
		return orderName;
	}

	public int getId() {
		return id;
	}

	public String getRealUnrealValue() {
		return realUnrealValue;
	}

	public String getLtp() {
		return ltp;
	}

	public String getBuyQuantity() {
		return buyQuantity;
	}

	public String getOptionType() {
		return optionType;
	}

	public String getStrikePrice() {
		return strikePrice;
	}

	public String getSeries() {
		return series;
	}

	public String getAvgBuyPrice() {
		return avgBuyPrice;
	}

	public String getAvgSellPrice() {
		return avgSellPrice;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getNetQuantity() {
		return netQuantity;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getAvgNetPrice() {
		return avgNetPrice;
	}

	public String getPriceNumerator() {
		return priceNumerator;
	}

	public String getTokenNumber() {
		return tokenNumber;
	}

	public String getSegmentId() {
		return segmentId;
	}

	public String getPriceTick() {
		return priceTick;
	}

	public String getGenNumerator() {
		return genNumerator;
	}

	public String getExchange() {
		return exchange;
	}

	public String getBuyValue() {
		return buyValue;
	}

	public String getSellValue() {
		return sellValue;
	}

	public String getGenDenominator() {
		return genDenominator;
	}

	public String getRegularLot() {
		return regularLot;
	}

	public String getPriceDenominator() {
		return priceDenominator;
	}

	public String getSellQuantity() {
		return sellQuantity;
	}

	public String getDecimalLocator() {
		return decimalLocator;
	}

	public String getProductType() {
		return productType;
	}

	public String getInstrumentValue() {
		return instrumentValue;
	}

	public boolean isActive() {
		return isActive;
	}

	public int getStatus() {
		return status;
	}

	public String getNetValue() {
		return netValue;
	}



	/**
	 * @param netPosChangePercentage the netPosChangePercentage to set
	 */
	public void setNetPosChangePercentage(String netPosChangePercentage) {
		// Written by updateRelatedNetPositionEntities together with the previous close, so both
		// columns change in the same batch update.
		this.netPosChangePercentage = netPosChangePercentage;
	}

	/**
	 * @return the netPosChangePercentage
	 */
	public String getNetPosChangePercentage() {
		return netPosChangePercentage;
	}

	/**
	 * @param netPosPreviousClose the netPosPreviousClose to set
	 */
	public void setNetPosPreviousClose(String netPosPreviousClose) {
		this.netPosPreviousClose = netPosPreviousClose;
	}

	/**
	 * @return the netPosPreviousClose
	 */
	public String getNetPosPreviousClose() {
		return netPosPreviousClose;
	}

	/**
	 * @return the squareOff
	 */
	public String getSquareOff() {
		return squareOff;
	}
	
	/**
	 * @param refresh the refresh to set
	 */
	public void setRefresh(String refresh) {
		// Together with squareOff, refresh is set by the long constructor and its setter, but
		// NetPositionDb never reads or filters on it.
		this.refresh = refresh;
	}

	/**
	 * @return the refresh
	 */
	public String getRefresh() {
		return refresh;
	}
	
}
