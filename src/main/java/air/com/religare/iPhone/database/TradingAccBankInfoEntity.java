/*
 * ORMLite mapping of one TRADING_ACC_BANK_INFO_TABLE row holding bank name, account number,
 * account type and MICR code as strings. The row is linked to its owning TradingAccPersonalEntity
 * through the CLIENT_ID foreign column.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TRADING_ACC_BANK_INFO_TABLE")
public class TradingAccBankInfoEntity {

	@DatabaseField(columnName = "ID", generatedId = true)
	private int id;

	/**
	 * ORMLite stores only the foreign object's id in CLIENT_ID, so the parent must already be
	 * created. Without foreignAutoRefresh, a queried row gets a TradingAccPersonalEntity with only
	 * its id filled.
	 */
	@DatabaseField(columnName = "CLIENT_ID", foreign = true)
	private TradingAccPersonalEntity tradingAccPersonalEntity;

	@DatabaseField(columnName = "C_BANK_NAME")
	private String CBankName;

	@DatabaseField(columnName = "C_BANK_ACCOUNT_NUMBER")
	private String cBankAccNumber;

	@DatabaseField(columnName = "C_BANK_ACCOUNT_TYPE")
	private String cBankAccType;

	@DatabaseField(columnName = "C_MICR_BANK_CODE")
	private String cMicrBankCode;

	public TradingAccBankInfoEntity() {
	}

	/**
	 * Neither constructor sets the foreign link, so setTradingAccPersonalEntity must be called
	 * before insert or CLIENT_ID is stored as null.
	 */
	public TradingAccBankInfoEntity(String CBankName, String cBankAccNumber, String cBankAccType, String cMicrBankCode) {
		super();
		this.CBankName = CBankName;
		this.cBankAccNumber = cBankAccNumber;
		this.cBankAccType = cBankAccType;
		this.cMicrBankCode = cMicrBankCode;
		
	}

	public TradingAccBankInfoEntity(String CBankName) {
		super();
		this.CBankName = CBankName;

	}

	public String getCBankName() {
		return CBankName;
	}

	public int getId() {
		return id;
	}

	public TradingAccPersonalEntity getTradingAccPersonalEntity() {
		return tradingAccPersonalEntity;
	}

	public String getcBankAccNumber() {
		return cBankAccNumber;
	}

	public String getcBankAccType() {
		return cBankAccType;
	}

	public String getcMicrBankCode() {
		return cMicrBankCode;
	}

	/**
	 * The parameter differs from the field only in case, so the assignment reaches the field
	 * without this.
	 */
	public void setCBankName(String cBankName) {
		CBankName = cBankName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTradingAccPersonalEntity(TradingAccPersonalEntity tradingAccPersonalEntity) {
		this.tradingAccPersonalEntity = tradingAccPersonalEntity;
	}

	public void setcBankAccNumber(String cBankAccNumber) {
		this.cBankAccNumber = cBankAccNumber;
	}

	public void setcBankAccType(String cBankAccType) {
		this.cBankAccType = cBankAccType;
	}

	public void setcMicrBankCode(String cMicrBankCode) {
		this.cMicrBankCode = cMicrBankCode;
	}

}
