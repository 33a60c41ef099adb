package air.com.religare.iPhone.cloudganga.room.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * LEDGER_TABLE has no unique constraint besides the generated key. Inserting the same ledger line
 * twice stores two rows.
 */
@Entity(tableName = "LEDGER_TABLE")
public class CgLedgerReportEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "LEDGER_ID")
    private int ledgerId;

    /**
     * Stored as INTEGER 0 or 1.
     */
    @ColumnInfo(name = "ISCREDIT")
    private boolean isCredit;

    @ColumnInfo(name = "CCLIENTCODE")
    private String clientCode;

    /**
     * The transaction date is kept as TEXT. SQL ordering or range filters on DDTOFTRAN compare
     * characters, not dates, unless the stored format sorts lexically.
     */
    @ColumnInfo(name = "DDTOFTRAN")
    private String date;

    @ColumnInfo(name = "CVOUCHER")
    private String voucher;

    @ColumnInfo(name = "CCHEQUE")
    private String cheque;

    /**
     * Debit, credit and running amounts are TEXT, not numbers. Sorting or comparing them in SQL is
     * textual, so "100" sorts before "20". Callers must parse them before doing arithmetic.
     */
    @ColumnInfo(name = "NDRAMOUNT")
    private String drAmount;

    @ColumnInfo(name = "NCRAMOUNT")
    private String crAmount;

    @ColumnInfo(name = "NRUNNING")
    private String running;

    @ColumnInfo(name = "CDESCRIPT")
    private String descript;

    @ColumnInfo(name = "NDESCRIPTTYPE")
    private String descripType;

    @ColumnInfo(name = "CSPECIAL")
    private String special;

    @ColumnInfo(name = "NENTRYCODE")
    private String entryCode;

    @ColumnInfo(name = "NVALLAN")
    private String vallan;

    @ColumnInfo(name = "NBANKRECO")
    private String bankReco;

    @ColumnInfo(name = "CEXCHCODE")
    private String exchCode;

    @ColumnInfo(name = "CBANKCODE")
    private String bankCode;

    @ColumnInfo(name = "CBOOKTYPECODE")
    private String bookTypeCode;

    /**
     * @return the bankCode
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * @return the bankReco
     */
    public String getBankReco() {
        return bankReco;
    }

    /**
     * @return the bookTypeCode
     */
    public String getBookTypeCode() {
        return bookTypeCode;
    }

    /**
     * @return the cheque
     */
    public String getCheque() {
        return cheque;
    }

    /**
     * @return the clientCode
     */
    public String getClientCode() {
        return clientCode;
    }

    /**
     * @return the crAmount
     */
    public String getCrAmount() {
        return crAmount;
    }

    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return the descripType
     */
    public String getDescripType() {
        return descripType;
    }

    /**
     * @return the descript
     */
    public String getDescript() {
        return descript;
    }

    /**
     * @return the drAmount
     */
    public String getDrAmount() {
        return drAmount;
    }

    /**
     * @return the entryCode
     */
    public String getEntryCode() {
        return entryCode;
    }

    /**
     * @return the exchCode
     */
    public String getExchCode() {
        return exchCode;
    }

    /**
     * @return the ledgerId
     */
    public int getLedgerId() {
        return ledgerId;
    }

    /**
     * @return the running
     */
    public String getRunning() {
        return running;
    }

    /**
     * @return the special
     */
    public String getSpecial() {
        return special;
    }

    /**
     * @return the vallan
     */
    public String getVallan() {
        return vallan;
    }

    /**
     * @return the voucher
     */
    public String getVoucher() {
        return voucher;
    }

    /**
     * @return the isCredit
     */
    public boolean isCredit() {
        return isCredit;
    }

    /**
     * @param bankCode the bankCode to set
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * @param bankReco the bankReco to set
     */
    public void setBankReco(String bankReco) {
        this.bankReco = bankReco;
    }

    /**
     * @param bookTypeCode the bookTypeCode to set
     */
    public void setBookTypeCode(String bookTypeCode) {
        this.bookTypeCode = bookTypeCode;
    }

    /**
     * @param cheque the cheque to set
     */
    public void setCheque(String cheque) {
        this.cheque = cheque;
    }

    /**
     * @param clientCode the clientCode to set
     */
    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * @param crAmount the crAmount to set
     */
    public void setCrAmount(String crAmount) {
        this.crAmount = crAmount;
    }

    /**
     * @param isCredit the isCredit to set
     */
    public void setCredit(boolean isCredit) {
        this.isCredit = isCredit;
    }

    /**
     * @param date the date to set
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @param descripType the descripType to set
     */
    public void setDescripType(String descripType) {
        this.descripType = descripType;
    }

    /**
     * @param descript the descript to set
     */
    public void setDescript(String descript) {
        this.descript = descript;
    }

    /**
     * @param drAmount the drAmount to set
     */
    public void setDrAmount(String drAmount) {
        this.drAmount = drAmount;
    }

    /**
     * @param entryCode the entryCode to set
     */
    public void setEntryCode(String entryCode) {
        this.entryCode = entryCode;
    }

    /**
     * @param exchCode the exchCode to set
     */
    public void setExchCode(String exchCode) {
        this.exchCode = exchCode;
    }

    /**
     * @param ledgerId the ledgerId to set
     */
    public void setLedgerId(int ledgerId) {
        this.ledgerId = ledgerId;
    }

    /**
     * @param running the running to set
     */
    public void setRunning(String running) {
        this.running = running;
    }

    /**
     * @param special the special to set
     */
    public void setSpecial(String special) {
        this.special = special;
    }

    /**
     * @param vallan the vallan to set
     */
    public void setVallan(String vallan) {
        this.vallan = vallan;
    }

    /**
     * @param voucher the voucher to set
     */
    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
