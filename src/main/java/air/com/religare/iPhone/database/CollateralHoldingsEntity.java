/*
 * Maps one row of the COLLATERAL_HOLDING_TABLE table through ORMLite annotations, with one String
 * column per holding figure plus a database-generated integer id. ORMLite builds instances with
 * the no-argument constructor and fills the annotated fields when it reads rows. The
 * twenty-argument constructor lets callers build a complete row before inserting it. The getters
 * and setters only read and write the fields, with no parsing or checks, so quantities and prices
 * stay as text and any conversion happens in the caller.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds its SQL from this table name and the columnName values below, so each must match
 * the table as stored in the database, including spellings such as PURCHES and CCLIENTCODE.
 */
@DatabaseTable(tableName = "COLLATERAL_HOLDING_TABLE")
public class CollateralHoldingsEntity {

	/**
	 * ORMLite assigns this value when a row is created, so an entity built with either constructor
	 * holds 0 here until it has been inserted.
	 */
	@DatabaseField(columnName = "ID", generatedId = true)
	private int id;

	/** The ROW_NO. */
	@DatabaseField(columnName = "ROW_NO")
	private String rowNo;
	/** The sc_code. */
	@DatabaseField(columnName = "SC_CODE")
	private String scCode;

	/** The sc_name. */
	@DatabaseField(columnName = "SCRIP_NAME")
	private String scName;

	/** The opening. */
	@DatabaseField(columnName = "OPENING")
	private String opening;

	/** The purchese. */
	@DatabaseField(columnName = "PURCHES")
	private String purchase;

	/** The delivered. */
	@DatabaseField(columnName = "DELIVERED")
	private String delivered;

	@DatabaseField(columnName = "SOLD_QUANTITY")
	private String soldQuantity;

	/** The received. */
	@DatabaseField(columnName = "RECEIVED")
	private String received;

	/** The to_deliver. */
	@DatabaseField(columnName = "TO_DELIVER")
	private String toDeliver;

	/** The to_receive. */

	@DatabaseField(columnName = "TO_RECEIVE")
	private String toReceive;

	/** The ben_stock. */
	@DatabaseField(columnName = "BEN_STOCK")
	private String benStock;

	/** The poa_stock. */
	@DatabaseField(columnName = "POA_STOCK")
	private String poaStock;

	/** The final_stock. */
	@DatabaseField(columnName = "FINAL_STOCK")
	private String finalStock;

	/** The valuation. */
	@DatabaseField(columnName = "VALUATION")
	private String valuation;

	/** The market_price. */
	@DatabaseField(columnName = "MARKET_PRICE")
	private String marketPrice;

	/** The isin code. */
	@DatabaseField(columnName = "ISIN_CODE")
	private String isinCode;

	/** The client code. */
	@DatabaseField(columnName = "CCLIENTCODE")
	private String clientCode;

	/** The cstkcode. */
	@DatabaseField(columnName = "CSTKCODE")
	private String cstkCode;

	/** The csymbol. */
	@DatabaseField(columnName = "CSYMBOL")
	private String cSymbol;

	/** The cserise. */
	@DatabaseField(columnName = "CSERIES")
	private String cSeries;

	/**
	 * Takes every column except the id, in the order the fields are declared. All twenty
	 * parameters are Strings, so a swapped pair still compiles and its values land in the wrong
	 * columns; callers must keep this order.
	 */
	public CollateralHoldingsEntity(String rowNo, String scCode, String scName, String opening, String purchase, String delivered, String soldQuantity, String received, String toDeliver, String toReceive,
			String benStock, String poaStock, String finalStock, String valuation, String marketPrice, String isinCode, String clientCode, String cstkCode, String cSymbol, String cSeries) {
		super();
		this.rowNo = rowNo;
		this.scCode = scCode;
		this.scName = scName;
		this.opening = opening;
		this.purchase = purchase;
		this.delivered = delivered;
		this.soldQuantity = soldQuantity;
		this.received = received;
		this.toDeliver = toDeliver;
		this.toReceive = toReceive;
		this.benStock = benStock;
		this.poaStock = poaStock;
		this.finalStock = finalStock;
		this.valuation = valuation;
		this.marketPrice = marketPrice;
		this.isinCode = isinCode;
		this.clientCode = clientCode;
		this.cstkCode = cstkCode;
		this.cSymbol = cSymbol;
		this.cSeries = cSeries;
	}

	/**
	 * ORMLite needs this no-argument constructor to create an instance before setting fields from
	 * a query result; until then every String field is null and id is 0.
	 */
	public CollateralHoldingsEntity() {

	}

	public String getBenStock() {
		return benStock;
	}

	public String getClientCode() {
		return clientCode;
	}

	public String getCstkCode() {
		return cstkCode;
	}

	public String getDelivered() {
		return delivered;
	}

	public String getFinalStock() {
		return finalStock;
	}

	/**
	 * Returns 0 for an entity that has not been saved to or read from the table.
	 */
	public int getId() {
		return id;
	}

	public String getIsinCode() {
		return isinCode;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getOpening() {
		return opening;
	}

	public String getPoaStock() {
		return poaStock;
	}

	public String getPurchase() {
		return purchase;
	}

	public String getReceived() {
		return received;
	}

	public String getRowNo() {
		return rowNo;
	}

	public String getScCode() {
		return scCode;
	}

	public String getScName() {
		return scName;
	}

	public String getSoldQuantity() {
		return soldQuantity;
	}

	public String getToDeliver() {
		return toDeliver;
	}

	public String getToReceive() {
		return toReceive;
	}

	public String getValuation() {
		return valuation;
	}

	/**
	 * The getters and setters for cSeries and cSymbol keep a lower-case c after get and set,
	 * matching the field names as they stand.
	 */
	public String getcSeries() {
		return cSeries;
	}

	public String getcSymbol() {
		return cSymbol;
	}

	public void setBenStock(String benStock) {
		this.benStock = benStock;
	}

	public void setClientCode(String clientcode) {
		this.clientCode = clientcode;
	}

	public void setCstkCode(String cstkcode) {
		this.cstkCode = cstkcode;
	}

	public void setDelivered(String delivered) {
		this.delivered = delivered;
	}

	public void setFinalStock(String finalStock) {
		this.finalStock = finalStock;
	}

	/**
	 * Changing the id changes which row an ORMLite update or delete by id targets.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setIsinCode(String isinCode) {
		this.isinCode = isinCode;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setOpening(String opening) {
		this.opening = opening;
	}

	public void setPoaStock(String poaStock) {
		this.poaStock = poaStock;
	}

	public void setPurchase(String purchase) {
		this.purchase = purchase;
	}

	public void setReceived(String received) {
		this.received = received;
	}

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public void setScCode(String scCode) {
		this.scCode = scCode;
	}

	public void setScName(String scName) {
		this.scName = scName;
	}

	public void setSoldQuantity(String soldQuantity) {
		this.soldQuantity = soldQuantity;
	}

	public void setToDeliver(String toDeliver) {
		this.toDeliver = toDeliver;
	}

	public void setToReceive(String toReceive) {
		this.toReceive = toReceive;
	}

	public void setValuation(String valuation) {
		this.valuation = valuation;
	}

	public void setcSeries(String cSeries) {
		this.cSeries = cSeries;
	}

	public void setcSymbol(String cSymbol) {
		this.cSymbol = cSymbol;
	}

}
