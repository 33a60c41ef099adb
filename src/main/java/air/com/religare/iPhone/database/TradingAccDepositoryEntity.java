package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * class to map the fields of depository table with the db 
 *
 */

@DatabaseTable(tableName = "TRADING_ACC_DEPOSITORY_TABLE")
public class TradingAccDepositoryEntity {
	
	/**
	 * The database assigns this on create. It stays 0 on an entity that has not been inserted.
	 */
	@DatabaseField(generatedId = true, columnName = "ID")
	private int id;
	
	@DatabaseField(columnName = "C_DP_ID")
	private String cDpId;
	
	@DatabaseField(columnName = "C_DP_CODE")
	private String cDpCode;
	
	/**
	 * This stores the ID of the linked personal row in CLIENT_ID. Read back, the linked entity
	 * carries its ID and not its other fields.
	 */
	@DatabaseField(foreign = true , columnName = "CLIENT_ID")
	private TradingAccPersonalEntity tradingAccPersonalEntity;

	/**
	 * ORMLite needs a no-argument constructor to build entities from rows.
	 */
	public TradingAccDepositoryEntity(){
		
	}
	
	/**
	 * @param cDpId
	 * @param cDpCode
	 */
	public TradingAccDepositoryEntity(String cDpId, String cDpCode) {
		super();
		this.cDpId = cDpId;
		this.cDpCode = cDpCode;
	}


	public int getId() {
		return id;
	}

	/**
	 * @return the tradingAccPersonalEntity
	 */
	public TradingAccPersonalEntity getTradingAccPersonalEntity() {
		return tradingAccPersonalEntity;
	}

	/**
	 * @return the cDpCode
	 */
	public String getcDpCode() {
		return cDpCode;
	}

	/**
	 * @return the cDpId
	 */
	public String getcDpId() {
		return cDpId;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param tradingAccPersonalEntity the tradingAccPersonalEntity to set
	 */
	public void setTradingAccPersonalEntity(TradingAccPersonalEntity tradingAccPersonalEntity) {
		this.tradingAccPersonalEntity = tradingAccPersonalEntity;
	}

	/**
	 * @param cDpCode the cDpCode to set
	 */
	public void setcDpCode(String cDpCode) {
		this.cDpCode = cDpCode;
	}

	/**
	 * @param cDpId the cDpId to set
	 */
	public void setcDpId(String cDpId) {
		this.cDpId = cDpId;
	}
	
}
