/*
 * Describes one alert row of ALERT_TABLE for Room, and each field maps to the column named in its
 * annotation. Room fills and reads the object through the plain getters and setters. The row key
 * ID is assigned by SQLite, while a separate unique index on CLOUD_ID plus ALERT_ID keeps any pair
 * from appearing twice. clone makes a field-by-field copy, and because every field is a primitive
 * or a String, changing the copy leaves the original as it was.
 */
package air.com.religare.iPhone.cloudganga.room.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(
    tableName = "ALERT_TABLE",
    indices = @Index(value = {"CLOUD_ID", "ALERT_ID"}, unique = true)
)
public class CgAlertEntity implements Cloneable{
    // With autoGenerate, an Id of 0 counts as unset on insert, so SQLite assigns the next row id;
    // any other value is written as given.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private int Id ;

    // This field is primitive, so it is 0 rather than null when never set, and that 0 still takes
    // part in the unique index.
    @ColumnInfo(name = "CLOUD_ID")
    private int cloudId;

    @ColumnInfo(name = "USER_ID")
    private String userId;

    @ColumnInfo(name = "ALERT_ID")
    private String alertID;

    @ColumnInfo(name = "SCRIP_ID")
    private int scripId;

    @ColumnInfo(name = "ALERT_TYPE")
    private String alertType;

    @ColumnInfo(name = "ALERT_VALUE")
    private String alertValue;

    @ColumnInfo(name = "N_SEGMENT")
    private String segmentId;

    @ColumnInfo(name = "N_TOKEN")
    private String token;

    @ColumnInfo(name = "SEARCH_DES")
    private String searchDescription;

    @ColumnInfo(name = "DESCRIPTION")
    private String description;

    @ColumnInfo(name = "FREQUENCY")
    private String frequency;

    // Stored as an INTEGER exactly as set; nothing in this class converts or checks it, and it
    // defaults to 0.
    @ColumnInfo(name = "CREATED_DATE")
    private long createdDate;

    @ColumnInfo(name = "VALID_UPTO")
    private long validUpto;

    // Room stores each boolean column as INTEGER 0 or 1.
    @ColumnInfo(name = "IS_ACTIVE")
    private boolean isActive;

    @ColumnInfo(name = "IS_SYNC")
    private boolean isSync;

    @ColumnInfo(name = "MARKET_VALUE")
    private String marketValue;

    @ColumnInfo(name = "ALERT_EXCHANGE")
    private String alertExchange;

    @ColumnInfo(name = "ALERT_REMARK")
    private String alertRemark;

    @ColumnInfo(name = "STATUS_NAME")
    private String statusName;

    // Kept beside statusName, but the class does not tie the two together, so callers must set
    // both.
    @ColumnInfo(name = "STATUS_ID")
    private int statusId;

    @ColumnInfo(name = "ALERT_MESSAGE")
    private String alertMessage;

    @ColumnInfo(name = "IS_PAUSED")
    private boolean isPaused;

    @ColumnInfo(name = "UPDATED_DATE")
    private long updatedDate;

    @ColumnInfo(name = "TRIGGER_DATE")
    private long triggerDate;

    @ColumnInfo(name = "IS_TRIGGER")
    private boolean isTrigger;

    // Object.clone cannot throw here because the class implements Cloneable, yet the declared
    // exception still makes callers catch it. The cast holds because super.clone keeps the runtime
    // class.
    @Override
    public CgAlertEntity clone()  throws CloneNotSupportedException{
        return (CgAlertEntity) super.clone();
    }

    public String getAlertExchange() {
        return alertExchange;
    }

    public String getAlertID() {
        return alertID;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getAlertRemark() {
        return alertRemark;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getAlertValue() {
        return alertValue;
    }

    public int getCloudId() {
        return cloudId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getFrequency() {
        return frequency;
    }

    public int getId() {
        return Id;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public int getScripId() {
        return scripId;
    }

    public String getSearchDescription() {
        return searchDescription;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getToken() {
        return token;
    }

    public long getTriggerDate() {
        return triggerDate;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public String getUserId() {
        return userId;
    }

    public long getValidUpto() {
        return validUpto;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isSync() {
        return isSync;
    }

    public boolean isTrigger() {
        return isTrigger;
    }

    // This writes the isActive field; the setter name drops the is prefix, so look for setActive
    // rather than setIsActive.
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAlertExchange(String alertExchange) {
        this.alertExchange = alertExchange;
    }

    public void setAlertID(String alertID) {
        this.alertID = alertID;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setAlertRemark(String alertRemark) {
        this.alertRemark = alertRemark;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setAlertValue(String alertValue) {
        this.alertValue = alertValue;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    // Setting a nonzero id before an insert makes the row take that key instead of one assigned by
    // SQLite.
    public void setId(int id) {
        Id = id;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public void setScripId(int scripId) {
        this.scripId = scripId;
    }

    public void setSearchDescription(String searchDescription) {
        this.searchDescription = searchDescription;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public void setToken(String token) {
        this.token = token;
    }

    // Only stores the flag; triggerDate is a separate field and is not changed with it.
    public void setTrigger(boolean trigger) {
        isTrigger = trigger;
    }

    public void setTriggerDate(long triggerDate) {
        this.triggerDate = triggerDate;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValidUpto(long validUpto) {
        this.validUpto = validUpto;
    }
}
