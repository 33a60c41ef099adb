/*
 * Maps one depository row of TRADING_ACC_DEPOSITORY_TABLE for Room and links it to a row of
 * TRADING_ACC_PERSONAL_TABLE through CLIENT_ID. Room builds loaded objects through the no-argument
 * constructor and the setters, while the three-argument constructor is for code that creates rows
 * to insert. The foreign key cascades on delete, so removing a personal row also removes every
 * depository row whose CLIENT_ID equals its ID. With foreign key checks on, an insert fails unless
 * that parent ID already exists. The linked personal object is held in memory only and has to be
 * attached by the caller.
 */
package air.com.religare.iPhone.cloudganga.room.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "TRADING_ACC_DEPOSITORY_TABLE",
        foreignKeys = @ForeignKey(entity = CgTradingAccPersonalEntity.class,
                parentColumns = "ID",
                childColumns = "CLIENT_ID",
                onDelete = ForeignKey.CASCADE)
)
public class CgTradingAccDepositoryEntity {
    /**
     * A value of 0 counts as unset for autoGenerate, so SQLite assigns a new row ID on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private int id;

    /**
     * Must hold the ID of an existing personal row, because it is the only link to the parent that
     * this table stores.
     */
    @ColumnInfo(name = "CLIENT_ID")
    private int tradingAccPersonalEntityId;

    @ColumnInfo(name = "C_DEFAULT")
    private String dpDefault;

    @ColumnInfo(name = "C_DP_NAME")
    private String dpName;

    @ColumnInfo(name = "IS_BANK_INVEST")
    private String isBankInvest;

    @ColumnInfo(name = "C_POWEROFATTORNEY")
    private String dpPOA;

    @ColumnInfo(name = "IS_DDPI")
    private String isDDPI;

    @ColumnInfo(name = "C_DP_ID")
    private String dpId;

    @ColumnInfo(name = "IS_DP_BLOCKED")
    private String isDpBlocked;

    @ColumnInfo(name = "C_DP_CODE")
    private String dpCode;

    public CgTradingAccDepositoryEntity() {
    }

    @Ignore
    public CgTradingAccDepositoryEntity(String dpId, String dpCode, int tradingAccPersonalEntityId) {
        this.dpId = dpId;
        this.dpCode = dpCode;
        this.tradingAccPersonalEntityId = tradingAccPersonalEntityId;
    }

    /**
     * Not a column, so Room neither saves nor loads it. It is null on every object read from the
     * database until setCgTradingAccPersonalEntity is called.
     */
    @Ignore
    private CgTradingAccPersonalEntity cgTradingAccPersonalEntity;

    public CgTradingAccPersonalEntity getCgTradingAccPersonalEntity() {
        return cgTradingAccPersonalEntity;
    }

    public String getDpCode() {
        return dpCode;
    }

    public String getDpDefault() {
        return dpDefault;
    }

    public String getDpId() {
        return dpId;
    }

    public String getDpName() {
        return dpName;
    }

    public String getDpPOA() {
        return dpPOA;
    }

    public int getId() {
        return id;
    }

    public String getIsBankInvest() {
        return isBankInvest;
    }

    public String getIsDDPI() {
        return isDDPI;
    }

    public String getIsDpBlocked() {
        return isDpBlocked;
    }

    public int getTradingAccPersonalEntityId() {
        return tradingAccPersonalEntityId;
    }

    public void setCgTradingAccPersonalEntity(CgTradingAccPersonalEntity cgTradingAccPersonalEntity) {
        this.cgTradingAccPersonalEntity = cgTradingAccPersonalEntity;
    }

    public void setDpCode(String dpCode) {
        this.dpCode = dpCode;
    }

    public void setDpDefault(String dpDefault) {
        this.dpDefault = dpDefault;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    public void setDpPOA(String dpPOA) {
        this.dpPOA = dpPOA;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBankInvest(String isBankInvest) {
        this.isBankInvest = isBankInvest;
    }

    public void setIsDDPI(String isDDPI) {
        this.isDDPI = isDDPI;
    }

    public void setIsDpBlocked(String isDpBlocked) {
        this.isDpBlocked = isDpBlocked;
    }

    public void setTradingAccPersonalEntityId(int tradingAccPersonalEntityId) {
        this.tradingAccPersonalEntityId = tradingAccPersonalEntityId;
    }
}
