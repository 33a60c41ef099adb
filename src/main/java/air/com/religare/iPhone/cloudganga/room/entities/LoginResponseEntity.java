/*
 * Persists a login result as a Room row in LOGIN_RESPONSE. The row holds user identity, the logon
 * outcome and timing, permission strings, two IP and port pairs, and profile details such as
 * email, mobile and image URI. Every field is public and also has a getter and setter, so code can
 * change values either way. The long constructor fills most columns in one call but takes no
 * vendorId or userName, leaving them at 0 and null. The no-argument constructor plus setters is
 * the other route. Only the generated ID is a key, so nothing in this class limits the table to
 * one row per user.
 */
package air.com.religare.iPhone.cloudganga.room.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "LOGIN_RESPONSE")
public class LoginResponseEntity {

    /**
     * A value of 0 means unset and lets SQLite assign the row ID. A nonzero id passed to the long
     * constructor is used as the exact key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    public int id;

    @ColumnInfo(name = "USER_ID")
    public String userId;

    @ColumnInfo(name = "USER_PASSWORD")
    public String password;

    @ColumnInfo(name = "VENDOR_ID")
    public int vendorId;

    @ColumnInfo(name = "MESSAGE_TYPE")
    public int messageType;

    @ColumnInfo(name = "LOGIN_STATUS")
    public int logonStatus;

    /**
     * A plain int count with no range check, so zero or negative values are stored unchanged.
     */
    @ColumnInfo(name = "DAY_TO_EXPIRE")
    public int daysToExpire;

    /**
     * Holds the value exactly as given. Nothing here clears it, so an old session ID stays until
     * it is overwritten or the row is deleted.
     */
    @ColumnInfo(name = "SESSION_ID")
    public String sessionId;


    @ColumnInfo(name = "LOGON_MESSAGE")
    public String logonMessage;

    /**
     * Kept as a long with no unit fixed here, so code comparing it with messageTime or the clock
     * must agree on the unit.
     */
    @ColumnInfo(name = "LAST_LOGON_TIME")
    public long lastLogonTime;

    @ColumnInfo(name = "MESSAGE_TIME")
    public long messageTime;

    @ColumnInfo(name = "GROUP_ID")
    public String groupId;

    @ColumnInfo(name = "USER_NAME")
    public String userName;

    @ColumnInfo(name = "USER_CODE")
    public String userCode;

    /**
     * The permission and preference fields from here through clientRiskPreferences are raw
     * strings, so splitting or parsing them into flags or lists is up to the code that reads them.
     */
    @ColumnInfo(name = "LOGIN_ALLOWED")
    public String loginAllowed;

    @ColumnInfo(name = "TRADING_ALLOWED")
    public String tradingAllowed;

    @ColumnInfo(name = "EXCHANGE_ALLOWED")
    public String exchangeAllowed;

    @ColumnInfo(name = "PTA_EQUITY")
    public String ptaEquity;

    @ColumnInfo(name = "PTA_DERIVATIVES")
    public String ptaDerivative;

    /**
     * Both IP and port are strings, so a port must be parsed to a number before use, and a bad
     * value only fails at that point.
     */
    @ColumnInfo(name = "OCINTER_IP")
    public String ocinterIP;

    @ColumnInfo(name = "OCINTER_PORT")
    public String ocinterPORT;

    @ColumnInfo(name = "OCBCAST_IP")
    public String ocbcastIP;

    @ColumnInfo(name = "OCBCAST_PORT")
    public String ocbcastPORT;

    @ColumnInfo(name = "PRODUCT_TYPE_ALLOWED")
    public String productTypesAllowed;

    @ColumnInfo(name = "CLIENT_RISK_PREFERENCES")
    public String clientRiskPreferences;

    @ColumnInfo(name = "GROUP_CODE")
    public String groupCode;

    /**
     * Stored as a plain string, so any version comparison has to be done by the caller.
     */
    @ColumnInfo(name = "MANAGER_VERSION")
    public String managerVersion;

    /**
     * Kept as text, so it must be parsed before use in any percentage calculation. A null or
     * non-numeric value fails at that point, not on save.
     */
    @ColumnInfo(name = "MARKET_PROTECTION_PERCENTAGE")
    public String marketProtectionPercentage;

    /**
     * Room stores this boolean as an INTEGER column, 1 for true and 0 for false, and a fresh
     * object starts as false.
     */
    @ColumnInfo(name = "NSEFAOCOL_ALLOWED")
    public boolean nsefaocolAllowed;

    /**
     * Holds the URI only as a string, so turning it into a Uri is left to the reader.
     */
    @ColumnInfo(name = "IMAGE_URI")
    public String imageUri;

    @ColumnInfo(name = "EMAIL_ID")
    public String emailId;

    @ColumnInfo(name = "MOBILE_NUM")
    public String mobileNum;

    @ColumnInfo(name = "ADDRESS")
    public String address;

    /**
     * Used by Room to build loaded rows and by callers who fill values through setters. All ints
     * and longs start at 0, strings at null and the boolean at false.
     */
    public LoginResponseEntity() {

    }

    /**
     * Takes the id explicitly, so pass 0 for a new row. vendorId and userName are not parameters
     * and keep their defaults unless set afterwards. Apart from those two skipped fields, the
     * argument order follows the field order above.
     */
    public LoginResponseEntity(int id, String userId, String password, int messageType, int logonStatus, int daysToExpire, String sessionId, String logonMessage, long lastLogonTime, long messageTime, String groupId, String userCode, String loginAllowed, String tradingAllowed, String exchangeAllowed, String ptaEquity, String ptaDerivative, String ocinterIP, String ocinterPORT, String ocbcastIP, String ocbcastPORT, String productTypesAllowed, String clientRiskPreferences, String groupCode, String managerVersion, String marketProtectionPercentage, boolean nsefaocolAllowed, String imageUri, String emailId, String mobileNum, String address) {
        this.id = id;
        this.userId = userId;
        this.password = password;
        this.messageType = messageType;
        this.logonStatus = logonStatus;
        this.daysToExpire = daysToExpire;
        this.sessionId = sessionId;
        this.logonMessage = logonMessage;
        this.lastLogonTime = lastLogonTime;
        this.messageTime = messageTime;
        this.groupId = groupId;
        this.userCode = userCode;
        this.loginAllowed = loginAllowed;
        this.tradingAllowed = tradingAllowed;
        this.exchangeAllowed = exchangeAllowed;
        this.ptaEquity = ptaEquity;
        this.ptaDerivative = ptaDerivative;
        this.ocinterIP = ocinterIP;
        this.ocinterPORT = ocinterPORT;
        this.ocbcastIP = ocbcastIP;
        this.ocbcastPORT = ocbcastPORT;
        this.productTypesAllowed = productTypesAllowed;
        this.clientRiskPreferences = clientRiskPreferences;
        this.groupCode = groupCode;
        this.managerVersion = managerVersion;
        this.marketProtectionPercentage = marketProtectionPercentage;
        this.nsefaocolAllowed = nsefaocolAllowed;
        this.imageUri = imageUri;
        this.emailId = emailId;
        this.mobileNum = mobileNum;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getClientRiskPreferences() {
        return clientRiskPreferences;
    }

    public int getDaysToExpire() {
        return daysToExpire;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getExchangeAllowed() {
        return exchangeAllowed;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public long getLastLogonTime() {
        return lastLogonTime;
    }

    public String getLoginAllowed() {
        return loginAllowed;
    }

    public String getLogonMessage() {
        return logonMessage;
    }

    public int getLogonStatus() {
        return logonStatus;
    }

    public String getManagerVersion() {
        return managerVersion;
    }

    public String getMarketProtectionPercentage() {
        return marketProtectionPercentage;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getOcbcastIP() {
        return ocbcastIP;
    }

    public String getOcbcastPORT() {
        return ocbcastPORT;
    }

    public String getOcinterIP() {
        return ocinterIP;
    }

    public String getOcinterPORT() {
        return ocinterPORT;
    }

    public String getPassword() {
        return password;
    }

    public String getProductTypesAllowed() {
        return productTypesAllowed;
    }

    public String getPtaDerivative() {
        return ptaDerivative;
    }

    public String getPtaEquity() {
        return ptaEquity;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTradingAllowed() {
        return tradingAllowed;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVendorId() {
        return vendorId;
    }

    /**
     * This boolean getter uses the is prefix, which Room also accepts when matching it to the
     * nsefaocolAllowed field.
     */
    public boolean isNsefaocolAllowed() {
        return nsefaocolAllowed;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClientRiskPreferences(String clientRiskPreferences) {
        this.clientRiskPreferences = clientRiskPreferences;
    }

    public void setDaysToExpire(int daysToExpire) {
        this.daysToExpire = daysToExpire;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setExchangeAllowed(String exchangeAllowed) {
        this.exchangeAllowed = exchangeAllowed;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setLastLogonTime(long lastLogonTime) {
        this.lastLogonTime = lastLogonTime;
    }

    public void setLoginAllowed(String loginAllowed) {
        this.loginAllowed = loginAllowed;
    }

    public void setLogonMessage(String logonMessage) {
        this.logonMessage = logonMessage;
    }

    public void setLogonStatus(int logonStatus) {
        this.logonStatus = logonStatus;
    }

    public void setManagerVersion(String managerVersion) {
        this.managerVersion = managerVersion;
    }

    public void setMarketProtectionPercentage(String marketProtectionPercentage) {
        this.marketProtectionPercentage = marketProtectionPercentage;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setNsefaocolAllowed(boolean nsefaocolAllowed) {
        this.nsefaocolAllowed = nsefaocolAllowed;
    }

    public void setOcbcastIP(String ocbcastIP) {
        this.ocbcastIP = ocbcastIP;
    }

    public void setOcbcastPORT(String ocbcastPORT) {
        this.ocbcastPORT = ocbcastPORT;
    }

    public void setOcinterIP(String ocinterIP) {
        this.ocinterIP = ocinterIP;
    }

    public void setOcinterPORT(String ocinterPORT) {
        this.ocinterPORT = ocinterPORT;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProductTypesAllowed(String productTypesAllowed) {
        this.productTypesAllowed = productTypesAllowed;
    }

    public void setPtaDerivative(String ptaDerivative) {
        this.ptaDerivative = ptaDerivative;
    }

    public void setPtaEquity(String ptaEquity) {
        this.ptaEquity = ptaEquity;
    }

    /**
     * Changes only this object; the stored row changes only once the object is written back
     * through Room.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTradingAllowed(String tradingAllowed) {
        this.tradingAllowed = tradingAllowed;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    // The given value is not stored.
    public void setVendorId(int vendorId) {
    }
}
