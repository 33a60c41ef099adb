/*
 * Room entity for the UPI_BANK_INFO_TABLE table, holding one bank record per row: the client it
 * belongs to, bank name and code, account type and number, client status, and MICR and IFSC codes.
 * Every field is stored as text except the generated integer key, and plain getters and setters
 * let Room read and fill each column.
 */
package air.com.religare.iPhone.cloudganga.room.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "UPI_BANK_INFO_TABLE")
public class UPIBankEntity {

    /**
     * Room fills this key on insert; a row whose id is still 0 is treated as having no key and is
     * given the next generated value, so callers need not set it before inserting.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private int id;

    /**
     * Stored as text with no foreign key declared here, so nothing in this entity ties the value
     * to a client row.
     */
    @ColumnInfo(name = "CLIENT_ID")
    private String clientId;

    @ColumnInfo(name = "C_BANK_NAME")
    private String bankName;

    @ColumnInfo(name = "C_BANK_CODE")
    private String bankCode;

    @ColumnInfo(name = "C_BANK_ACCOUNT_TYPE")
    private String bankAccType;

    @ColumnInfo(name = "C_CLIENT_STATUS")
    private String clientStatus;

    @ColumnInfo(name = "C_MICR_BANK_CODE")
    private String micrBankCode;

    @ColumnInfo(name = "C_IFSC_BANK_CODE")
    private String ifscBankCode;

    @ColumnInfo(name = "C_BANK_ACCOUNT_NUMBER")
    private String bankAccNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankAccType() {
        return bankAccType;
    }

    public void setBankAccType(String bankAccType) {
        this.bankAccType = bankAccType;
    }

    public String getClientStatus() {
        return clientStatus;
    }

    public void setClientStatus(String clientStatus) {
        this.clientStatus = clientStatus;
    }

    public String getMicrBankCode() {
        return micrBankCode;
    }

    public void setMicrBankCode(String micrBankCode) {
        this.micrBankCode = micrBankCode;
    }

    public String getIfscBankCode() {
        return ifscBankCode;
    }

    public void setIfscBankCode(String ifscBankCode) {
        this.ifscBankCode = ifscBankCode;
    }

    public String getBankAccNumber() {
        return bankAccNumber;
    }

    public void setBankAccNumber(String bankAccNumber) {
        this.bankAccNumber = bankAccNumber;
    }
}
