package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * class to map the fields of tradingPreferenceEntity table with the db 
 *
 */

@DatabaseTable(tableName = "TRADING_PREFERENCE_TABLE")
public class TradingPreferenceEntity {

	/**
	 * The database generates this on create. createOrUpdate in TradingPreferenceDb uses it to
	 * choose between insert and update.
	 */
	@DatabaseField(generatedId = true, columnName = "ID")
	private int id;

	/**
	 * getTradingPreferenceEntityByExchange filters on this column using the segment arrays in
	 * CgUtils.
	 */
	@DatabaseField(columnName = "SEG_ID")
	private int segmentId;

	@DatabaseField(columnName = "EXCHANGE_NAME")
	private String exchangeName;

	@DatabaseField(columnName = "PRODUCT_TYPE")
	private String productType;
	
	/**
	 * Preference queries filter on this column. A null value matches no user lookup.
	 */
	@DatabaseField(columnName = "USER_ID")
	private String userID;
	

	public TradingPreferenceEntity() {
	}

	/**
	 * This sets the ID directly, for updating an existing row. It leaves userID null, so the row
	 * never matches a query by user.
	 */
	public TradingPreferenceEntity(int id, int segmentId, String exchangeName, String productType) {
		this.id = id;
		this.segmentId = segmentId;
		this.exchangeName = exchangeName;
		this.productType = productType;
	}
	

	/**
	 * This leaves the ID at 0, so create or createOrUpdate inserts a new row.
	 */
	public TradingPreferenceEntity(int segmentId, String exchangeName,
			String productType, String userID) {
		super();
		this.segmentId = segmentId;
		this.exchangeName = exchangeName;
		this.productType = productType;
		this.userID = userID;
	}

	/**
	 * @return the exchangeName
	 */
	public String getExchangeName() {
		return exchangeName;
	}

	public int getId() {
		return id;
	}

	/**
	 * @return the productType
	 */
	public String getProductType() {
		return productType;
	}

	/**
	 * @return the segmentId
	 */
	public int getSegmentId() {
		return segmentId;
	}
	
	
	public String getUserID() {
		return userID;
	}

	/**
	 * @param exchangeName the exchangeName to set
	 */
	public void setExchangeName(String exchangeName) {
		this.exchangeName = exchangeName;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param productType the productType to set
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}

	/**
	 * @param segmentId the segmentId to set
	 */
	public void setSegmentId(int segmentId) {
		this.segmentId = segmentId;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	
}
