/*
 * Holds one bank account row of TRADING_ACC_BANK_INFO_TABLE, tied by CLIENT_ID to the ID of a
 * CgTradingAccPersonalEntity row. Deleting that parent row therefore deletes its bank rows too.
 * The linked parent object itself is not stored and exists only in memory once a caller sets it.
 */
package air.com.religare.iPhone.cloudganga.room.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "TRADING_ACC_BANK_INFO_TABLE",
         foreignKeys = @ForeignKey(
                entity = CgTradingAccPersonalEntity.class,
                parentColumns = "ID",
                childColumns = "CLIENT_ID",
                onDelete = ForeignKey.CASCADE
        )
)
 public class CgTradingAccBankInfoEntity  {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private int id;

    @ColumnInfo(name = "C_BANK_NAME")
    private String bankName;

    @ColumnInfo(name = "C_BANK_ACCOUNT_NUMBER")
    private String bankAccNumber;

    @ColumnInfo(name = "C_BANK_ACCOUNT_TYPE")
    private String bankAccType;

    @ColumnInfo(name = "C_MICR_BANK_CODE")
    private String micrBankCode;

    /**
     * Must equal an existing parent ID for the foreign key to hold; it starts at 0 unless set.
     */
    @ColumnInfo(name = "CLIENT_ID")
    private int personalEntityId;

    @ColumnInfo(name = "C_IFSC_BANK_CODE")
    private String ifscBankCode;

    /**
     * Kept as text rather than a boolean; nothing here limits which strings it holds.
     */
    @ColumnInfo(name = "IS_PRIMARY_BANK_ACCOUNT")
    private String isPrimary;

    @ColumnInfo(name = "REL_ACCOUNT_TYPE")
    private String religareAccountType;

    /**
     * Room skips this field, so rows read back have it null until a caller links the parent.
     */
    @Ignore
    private CgTradingAccPersonalEntity cgTradingAccPersonalEntity;

    public CgTradingAccBankInfoEntity(){

    }

    /**
     * Sets only the name: id stays 0, so an insert gets a new key, and every other field stays
     * null or 0.
     */
    public CgTradingAccBankInfoEntity(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Room does not use this constructor to build rows; it leaves id, IFSC code, primary flag and
     * account type unset.
     */
    @Ignore
    public CgTradingAccBankInfoEntity(String bankName, String bankAccNumber, String bankAccType, String micrBankCode, int personalEntityId) {
        this.bankName = bankName;
        this.bankAccNumber = bankAccNumber;
        this.bankAccType = bankAccType;
        this.micrBankCode = micrBankCode;
        this.personalEntityId = personalEntityId;
    }

    public String getBankAccNumber() {
        return bankAccNumber;
    }

    public String getBankAccType() {
        return bankAccType;
    }

    public String getBankName() {
        return bankName;
    }

    public CgTradingAccPersonalEntity getCgTradingAccPersonalEntity() {
        return cgTradingAccPersonalEntity;
    }

    public int getId() {
        return id;
    }

    public String getIfscBankCode() {
        return ifscBankCode;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public String getMicrBankCode() {
        return micrBankCode;
    }

    public int getPersonalEntityId() {
        return personalEntityId;
    }

    public String getReligareAccountType() {
        return religareAccountType;
    }

    public void setBankAccNumber(String bankAccNumber) {
        this.bankAccNumber = bankAccNumber;
    }

    public void setBankAccType(String bankAccType) {
        this.bankAccType = bankAccType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCgTradingAccPersonalEntity(CgTradingAccPersonalEntity cgTradingAccPersonalEntity) {
        this.cgTradingAccPersonalEntity = cgTradingAccPersonalEntity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfscBankCode(String ifscBankCode) {
        this.ifscBankCode = ifscBankCode;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setMicrBankCode(String micrBankCode) {
        this.micrBankCode = micrBankCode;
    }

    /**
     * Changing this points the row at another parent on the next update, and cascade deletion then
     * follows the new parent.
     */
    public void setPersonalEntityId(int personalEntityId) {
        this.personalEntityId = personalEntityId;
    }

    public void setReligareAccountType(String religareAccountType) {
        this.religareAccountType = religareAccountType;
    }
}
