/*
 * Maps one client's personal record to TRADING_ACC_PERSONAL_TABLE through Room, and acts as the
 * parent row that depository rows point to by their CLIENT_ID. Room reads and writes the columns
 * through the no-argument constructor and the getter and setter pairs. The eighteen-argument
 * constructor lets callers build a complete row for insert. The depository and bank-info lists are
 * held in memory only: code that loads a personal row has to fill them itself, and saving the row
 * stores none of their contents. Deleting a row here cascades to the depository rows that
 * reference its ID.
 */
package air.com.religare.iPhone.cloudganga.room.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * Every column other than ID is stored as text, including the date of birth and pin code, so any
 * parsing or format checks fall to the callers.
 */
@Entity(tableName = "TRADING_ACC_PERSONAL_TABLE")
public class CgTradingAccPersonalEntity {
    /**
     * Used as the parent key by the depository table's CLIENT_ID. A value of 0 means unset, so
     * SQLite assigns a new value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private int id;

    @ColumnInfo(name = "C_INTERNAL_CODE")
    private String internalCode;

    @ColumnInfo(name = "C_CLIENT_NAME")
    private String clientName;

    @ColumnInfo(name = "D_DATE_OF_BIRTH")
    private String dateOfBirth;

    @ColumnInfo(name = "C_ADDRESS1")
    private String address1;

    @ColumnInfo(name = "C_ADDRESS2")
    private String address2;

    @ColumnInfo(name = "C_ADDRESS3")
    private String address3;

    @ColumnInfo(name = "C_CITY")
    private String city;

    @ColumnInfo(name = "C_STATE")
    private String state;

    @ColumnInfo(name = "C_COUNTRY")
    private String country; 

    @ColumnInfo(name = "N_PIN_CODE")
    private String pinCode;

    @ColumnInfo(name = "C_EMAIL")
    private String email;

    /**
     * The field name starts with capitals, so Room relies on getCRNNumber and setCRNNumber
     * matching it exactly. If one is renamed without the others, Room can no longer map the
     * private field and the build fails.
     */
    @ColumnInfo(name = "C_CRN_NUMBER")
    private String CRNNumber;

    @ColumnInfo(name = "C_RUNNING_ACCOUNT_STATUS")
    private String runningAccountStatus;

    @ColumnInfo(name = "C_MOBILE")
    private String mobile;

    @ColumnInfo(name = "C_CONTRACT_STATUS")
    private String contractStatus;

    @ColumnInfo(name = "C_PANGIR")
    private String panGir;

    @ColumnInfo(name = "C_TELEPHONE1")
    private String telephone1;

    @ColumnInfo(name = "C_STATUS")
    private String status;


    public CgTradingAccPersonalEntity() {
    }

    /**
     * Ignored by Room and used only to build new rows. It sets all eighteen text columns, leaves
     * id at 0 so insert generates it, and leaves both lists null.
     */
    @Ignore
    public CgTradingAccPersonalEntity(String internalCode, String clientName, String dateOfBirth, String address1, String address2, String address3, String city, String state, String country, String pinCode, String email, String CRNNumber, String runningAccountStatus, String mobile, String contractStatus, String panGir, String telephone1, String status) {
        this.internalCode = internalCode;
        this.clientName = clientName;
        this.dateOfBirth = dateOfBirth;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.city = city;
        this.state = state;
        this.country = country;
        this.pinCode = pinCode;
        this.email = email;
        this.CRNNumber = CRNNumber;
        this.runningAccountStatus = runningAccountStatus;
        this.mobile = mobile;
        this.contractStatus = contractStatus;
        this.panGir = panGir;
        this.telephone1 = telephone1;
        this.status = status;
    }

    /**
     * Not persisted, and null until setCgTradingAccDepositoryEntityList is called, so callers must
     * check for null before iterating. It is package-private, so code in the same package can also
     * assign it directly.
     */
    @Ignore
    List<CgTradingAccDepositoryEntity> cgTradingAccDepositoryEntityList;

    /**
     * Follows the same in-memory-only rule as the depository list: it is null until set and is
     * never written to the table.
     */
    @Ignore
    List<CgTradingAccBankInfoEntity> cgTradingAccBankInfoEntityList;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getCRNNumber() {
        return CRNNumber;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made through the returned list
     * are seen by this object.
     */
    public List<CgTradingAccBankInfoEntity> getCgTradingAccBankInfoEntityList() {
        return cgTradingAccBankInfoEntityList;
    }

    public List<CgTradingAccDepositoryEntity> getCgTradingAccDepositoryEntityList() {
        return cgTradingAccDepositoryEntityList;
    }

    public String getCity() {
        return city;
    }

    public String getClientName() {
        return clientName;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getCountry() {
        return country;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getInternalCode() {
        return internalCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPanGir() {
        return panGir;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getRunningAccountStatus() {
        return runningAccountStatus;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getTelephone1() {
        return telephone1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public void setCRNNumber(String CRNNumber) {
        this.CRNNumber = CRNNumber;
    }

    public void setCgTradingAccBankInfoEntityList(List<CgTradingAccBankInfoEntity> cgTradingAccBankInfoEntityList) {
        this.cgTradingAccBankInfoEntityList = cgTradingAccBankInfoEntityList;
    }

    /**
     * Keeps the given list by reference and does not set CLIENT_ID on the children. Each child's
     * tradingAccPersonalEntityId must be set to this id separately before the children are
     * inserted.
     */
    public void setCgTradingAccDepositoryEntityList(List<CgTradingAccDepositoryEntity> cgTradingAccDepositoryEntityList) {
        this.cgTradingAccDepositoryEntityList = cgTradingAccDepositoryEntityList;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInternalCode(String internalCode) {
        this.internalCode = internalCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPanGir(String panGir) {
        this.panGir = panGir;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setRunningAccountStatus(String runningAccountStatus) {
        this.runningAccountStatus = runningAccountStatus;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelephone1(String telephone1) {
        this.telephone1 = telephone1;
    }
}
