package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * class to map the fields of Personal table with the db 
 *
 */

@DatabaseTable(tableName ="TRADING_ACC_PERSONAL_TABLE")
public class TradingAccPersonalEntity {
	
	/**
	 * The database generates this on create. Child tables store this value in CLIENT_ID, and
	 * getAllBanksDetailByClientId and getAllDepositByClientId match on it.
	 */
	@DatabaseField(generatedId=true, columnName="ID")
	private int id;
	
	@DatabaseField(columnName="C_INTERNAL_CODE")
	private String cInternalCode;
	
	@DatabaseField(columnName="C_CLIENT_NAME")
	private String cClientName;
	
	/**
	 * This is kept as text exactly as given. Nothing here parses or checks its format.
	 */
	@DatabaseField(columnName="D_DATE_OF_BIRTH")
	private String dDateOfBirth;
	
	@DatabaseField(columnName="C_ADDRESS1")
	private String cAddress1;
	
	@DatabaseField(columnName="C_ADDRESS2")
	private String cAddress2;
	
	@DatabaseField(columnName="C_ADDRESS3")
	private String cAddress3;
	
	@DatabaseField(columnName="C_CITY")
	private String cCity;
	
	@DatabaseField(columnName="C_STATE")
	private String cState;
	
	@DatabaseField(columnName="C_COUNTRY")
	private String cCountry;
	
	/**
	 * This is stored as a String, so leading zeros in the value are kept.
	 */
	@DatabaseField(columnName="N_PIN_CODE")
	private String nPinCode;
	
	@DatabaseField(columnName="C_EMAIL")
	private String cEmail;
	
	@DatabaseField(columnName="C_CRN_NUMBER")
	private String cCRNNumber;
	
	@DatabaseField(columnName="C_RUNNING_ACCOUNT_STATUS")
	private String cRunningAccountStatus;
	
	@DatabaseField(columnName="C_MOBILE")
	private String cMobile;
	
	@DatabaseField(columnName="C_CONTRACT_STATUS")
	private String cContractStatus;
	
	@DatabaseField(columnName="C_PANGIR")
	private String cPanGir;
	
	@DatabaseField(columnName="C_TELEPHONE1")
	private String cTelephone1;
	
	@DatabaseField(columnName="C_STATUS")
	private String cStatus;
	
	/**
	 * These two lists carry no DatabaseField, so create and update never write them.
	 * getPersonalEntityWithDetail fills them. Entities loaded by other queries in
	 * TradingAccPersonalDb keep them null.
	 */
	List<TradingAccDepositoryEntity> tradingAccDepositoryEntityList;
	List<TradingAccBankInfoEntity> tradingAccBankInfoEntityList;
	
	/**
	 * ORMLite needs a no-argument constructor to build entities from rows.
	 */
	public TradingAccPersonalEntity() {
		
	}

	/**
	 * @param cInternalCode
	 * @param cClientName
	 * @param dDateOfBirth
	 * @param cAddress1
	 * @param cAddress2
	 * @param cAddress3
	 * @param cCity
	 * @param cState
	 * @param cCountry
	 * @param nPinCode
	 * @param cEmail
	 * @param cCRNNumber
	 * @param cRunningAccountStatus
	 * @param cMobile
	 * @param cContractStatus
	 * @param cPanGir
	 * @param cTelephone1
	 * @param cStatus
	 */
	public TradingAccPersonalEntity(String cInternalCode,
			String cClientName, String dDateOfBirth, String cAddress1,
			String cAddress2, String cAddress3, String cCity, String cState,
			String cCountry, String nPinCode, String cEmail,
			String cCRNNumber, String cRunningAccountStatus, String cMobile,
			String cContractStatus, String cPanGir, String cTelephone1,
			String cStatus) {
		super();
		this.cInternalCode = cInternalCode;
		this.cClientName = cClientName;
		this.dDateOfBirth = dDateOfBirth;
		this.cAddress1 = cAddress1;
		this.cAddress2 = cAddress2;
		this.cAddress3 = cAddress3;
		this.cCity = cCity;
		this.cState = cState;
		this.cCountry = cCountry;
		this.nPinCode = nPinCode;
		this.cEmail = cEmail;
		this.cCRNNumber = cCRNNumber;
		this.cRunningAccountStatus = cRunningAccountStatus;
		this.cMobile = cMobile;
		this.cContractStatus = cContractStatus;
		this.cPanGir = cPanGir;
		this.cTelephone1 = cTelephone1;
		this.cStatus = cStatus;
	}

	/**
	 * This is 0 until the entity has been inserted or loaded.
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the tradingAccBankInfoEntityList
	 */
	public List<TradingAccBankInfoEntity> getTradingAccBankInfoEntityList() {
		return tradingAccBankInfoEntityList;
	}

	/**
	 * @return the tradingAccDepositoryEntityList
	 */
	public List<TradingAccDepositoryEntity> getTradingAccDepositoryEntityList() {
		return tradingAccDepositoryEntityList;
	}

	/**
	 * @return the cAddress1
	 */
	public String getcAddress1() {
		return cAddress1;
	}

	/**
	 * @return the cAddress2
	 */
	public String getcAddress2() {
		return cAddress2;
	}

	/**
	 * @return the cAddress3
	 */
	public String getcAddress3() {
		return cAddress3;
	}

	/**
	 * @return the cCRNNumber
	 */
	public String getcCRNNumber() {
		return cCRNNumber;
	}

	/**
	 * @return the cCity
	 */
	public String getcCity() {
		return cCity;
	}

	/**
	 * @return the cClientName
	 */
	public String getcClientName() {
		return cClientName;
	}

	/**
	 * @return the cContractStatus
	 */
	public String getcContractStatus() {
		return cContractStatus;
	}

	/**
	 * @return the cCountry
	 */
	public String getcCountry() {
		return cCountry;
	}

	/**
	 * @return the cEmail
	 */
	public String getcEmail() {
		return cEmail;
	}

	/**
	 * @return the cInternalCode
	 */
	public String getcInternalCode() {
		return cInternalCode;
	}

	/**
	 * @return the cMobile
	 */
	public String getcMobile() {
		return cMobile;
	}

	/**
	 * @return the cPanGir
	 */
	public String getcPanGir() {
		return cPanGir;
	}

	/**
	 * @return the cRunningAccountStatus
	 */
	public String getcRunningAccountStatus() {
		return cRunningAccountStatus;
	}

	/**
	 * @return the cState
	 */
	public String getcState() {
		return cState;
	}

	/**
	 * @return the cStatus
	 */
	public String getcStatus() {
		return cStatus;
	}

	/**
	 * @return the cTelephone1
	 */
	public String getcTelephone1() {
		return cTelephone1;
	}

	/**
	 * @return the dDateOfBirth
	 */
	public String getdDateOfBirth() {
		return dDateOfBirth;
	}

	/**
	 * @return the nPinCode
	 */
	public String getnPinCode() {
		return nPinCode;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param tradingAccBankInfoEntityList the tradingAccBankInfoEntityList to set
	 */
	public void setTradingAccBankInfoEntityList(List<TradingAccBankInfoEntity> tradingAccBankInfoEntityList) {
		this.tradingAccBankInfoEntityList = tradingAccBankInfoEntityList;
	}

	/**
	 * @param tradingAccDepositoryEntityList the tradingAccDepositoryEntityList to set
	 */
	public void setTradingAccDepositoryEntityList(List<TradingAccDepositoryEntity> tradingAccDepositoryEntityList) {
		this.tradingAccDepositoryEntityList = tradingAccDepositoryEntityList;
	}

	/**
	 * @param cAddress1 the cAddress1 to set
	 */
	public void setcAddress1(String cAddress1) {
		this.cAddress1 = cAddress1;
	}

	/**
	 * @param cAddress2 the cAddress2 to set
	 */
	public void setcAddress2(String cAddress2) {
		this.cAddress2 = cAddress2;
	}

	/**
	 * @param cAddress3 the cAddress3 to set
	 */
	public void setcAddress3(String cAddress3) {
		this.cAddress3 = cAddress3;
	}

	/**
	 * @param cCRNNumber the cCRNNumber to set
	 */
	public void setcCRNNumber(String cCRNNumber) {
		this.cCRNNumber = cCRNNumber;
	}

	/**
	 * @param cCity the cCity to set
	 */
	public void setcCity(String cCity) {
		this.cCity = cCity;
	}

	/**
	 * @param cClientName the cClientName to set
	 */
	public void setcClientName(String cClientName) {
		this.cClientName = cClientName;
	}

	/**
	 * @param cContractStatus the cContractStatus to set
	 */
	public void setcContractStatus(String cContractStatus) {
		this.cContractStatus = cContractStatus;
	}

	/**
	 * @param cCountry the cCountry to set
	 */
	public void setcCountry(String cCountry) {
		this.cCountry = cCountry;
	}

	/**
	 * @param cEmail the cEmail to set
	 */
	public void setcEmail(String cEmail) {
		this.cEmail = cEmail;
	}

	/**
	 * @param cInternalCode the cInternalCode to set
	 */
	public void setcInternalCode(String cInternalCode) {
		this.cInternalCode = cInternalCode;
	}

	/**
	 * @param cMobile the cMobile to set
	 */
	public void setcMobile(String cMobile) {
		this.cMobile = cMobile;
	}

	/**
	 * @param cPanGir the cPanGir to set
	 */
	public void setcPanGir(String cPanGir) {
		this.cPanGir = cPanGir;
	}

	/**
	 * @param cRunningAccountStatus the cRunningAccountStatus to set
	 */
	public void setcRunningAccountStatus(String cRunningAccountStatus) {
		this.cRunningAccountStatus = cRunningAccountStatus;
	}

	/**
	 * @param cState the cState to set
	 */
	public void setcState(String cState) {
		this.cState = cState;
	}

	/**
	 * @param cStatus the cStatus to set
	 */
	public void setcStatus(String cStatus) {
		this.cStatus = cStatus;
	}

	/**
	 * @param cTelephone1 the cTelephone1 to set
	 */
	public void setcTelephone1(String cTelephone1) {
		this.cTelephone1 = cTelephone1;
	}

	/**
	 * @param dDateOfBirth the dDateOfBirth to set
	 */
	public void setdDateOfBirth(String dDateOfBirth) {
		this.dDateOfBirth = dDateOfBirth;
	}

	/**
	 * @param nPinCode the nPinCode to set
	 */
	public void setnPinCode(String nPinCode) {
		this.nPinCode = nPinCode;
	}
}
