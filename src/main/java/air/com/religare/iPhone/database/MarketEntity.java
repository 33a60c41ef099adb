/*
 * Maps one MARKET_TABLE row, identified by a segment ID and token, with its latest value, change
 * and percentage change held as text. Three flags drive MarketDb: IS_MARKET_SELECT marks the
 * current selection, IS_MARKET_ENABLE filters the enabled list, and IS_DEFAULT supplies the
 * fallback when nothing is selected.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "MARKET_TABLE")
public class MarketEntity {

	@DatabaseField(columnName = "MARKET_DES")
	private String marketDes;

	/**
	 * Generated by the database on insert, yet the seven-argument constructor and setMarketId can
	 * set it directly; MarketDb's createOrUpdate and update match rows on this value.
	 */
	@DatabaseField(columnName = "MARKET_ID", generatedId = true)
	private int marketId;

	@DatabaseField(columnName = "MARKET_NAME")
	private String marketName;

	@DatabaseField(columnName = "MARKET_INDEX_CODE", defaultValue = "0")
	private String indexCode;

	@DatabaseField(columnName = "IS_DEFAULT")
	private boolean isDefault;

	@DatabaseField(columnName = "M_SEGMENT_ID")
	private int marketSegmentId;

	@DatabaseField(columnName = "M_SEGMENT_ID_FOR_STATUS")
	private int marketSegmentIdStatus;

	@DatabaseField(columnName = "M_TOKEN")
	private String marketToken;

	/**
	 * The value columns are text with a declared column default of 0.00, and the index code
	 * defaults to 0, as set when the table is created.
	 */
	@DatabaseField(columnName = "MARKET_VALUE", defaultValue = "0.00")
	private String marketValue;

	@DatabaseField(columnName = "MARKET_VAR_VALUE", defaultValue = "0.00")
	private String variableValue;

	@DatabaseField(columnName = "MARKET_VAR_PER", defaultValue = "0.00")
	private String variablePer;

	/**
	 * MarketDb.getSelectedMarketEntity rewrites this flag so that at most one row keeps it.
	 */
	@DatabaseField(columnName = "IS_MARKET_SELECT")
	private boolean isMarcketSelect;

	@DatabaseField(columnName = "IS_MARKET_ENABLE")
	private boolean isMarcketEnable;

	/**
	 * Holds only the two lookup keys, the same pair MarketDb.getMarketEntityByTokenandSegment
	 * filters on.
	 */
	public MarketEntity(int marketSegmentId, String marketToken) {
		this.marketSegmentId = marketSegmentId;
		this.marketToken = marketToken;
	}

	/**
	 * Leaves isDefault false and sets both flags to false, so a row built this way is neither
	 * selected nor enabled until a setter changes it.
	 */
	public MarketEntity(int marketId, String marketName, int marketSegmentId, String marketToken, String marketValue, String variableValue, String variablePer) {
		this.marketId = marketId;
		this.marketName = marketName;
		this.marketSegmentId = marketSegmentId;
		this.marketToken = marketToken;
		this.marketValue = marketValue;
		this.variableValue = variableValue;
		this.variablePer = variablePer;
		this.isMarcketSelect = false;
		this.isMarcketEnable = false;

	}

	/**
	 * Required by ORMLite to build an object for each result row before filling its fields.
	 */
	public MarketEntity() {

	}



	public String getIndexCode() {
		return indexCode;
	}

	public String getMarketDes() {
		return marketDes;
	}

	public int getMarketId() {
		return marketId;
	}

	public String getMarketName() {
		return marketName;
	}

	public int getMarketSegmentId() {
		return marketSegmentId;
	}

	public int getMarketSegmentIdStatus() {
		return marketSegmentIdStatus;
	}

	public String getMarketToken() {
		return marketToken;
	}

	public String getMarketValue() {
		return marketValue;
	}

	public String getVariablePer() {
		return variablePer;
	}

	public String getVariableValue() {
		return variableValue;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public boolean isMarcketEnable() {
		return isMarcketEnable;
	}

	public boolean isMarcketSelect() {
		return isMarcketSelect;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public void setIndexCode(String indexCode) {
		this.indexCode = indexCode;
	}

	public void setMarcketEnable(boolean isMarcketEnable) {
		this.isMarcketEnable = isMarcketEnable;
	}

	public void setMarcketSelect(boolean isMarcketSelect) {
		this.isMarcketSelect = isMarcketSelect;
	}

	public void setMarketDes(String marketDes) {
		this.marketDes = marketDes;
	}

	public void setMarketId(int marketId) {
		this.marketId = marketId;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public void setMarketSegmentId(int marketSegmentId) {
		this.marketSegmentId = marketSegmentId;
	}

	public void setMarketSegmentIdStatus(int marketSegmentIdStatus) {
		this.marketSegmentIdStatus = marketSegmentIdStatus;
	}

	public void setMarketToken(String marketToken) {
		this.marketToken = marketToken;
	}

	public void setMarketValue(String marketValue) {
		this.marketValue = marketValue;
	}

	public void setVariablePer(String variablePer) {
		this.variablePer = variablePer;
	}

	public void setVariableValue(String variableValue) {
		this.variableValue = variableValue;
	}

}
