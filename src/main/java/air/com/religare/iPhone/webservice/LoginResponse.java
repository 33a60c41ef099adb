/*
 * Holds one login reply as an ORMLite-mapped row of the LOGIN_RESPONSE table, with each public
 * field bound to a named column. Fields can be read and written directly or through the getters
 * and setters. The no-argument constructor lets ORMLite build instances when reading rows. The
 * full constructor fills every column except USER_NAME, which gets a value only through
 * setUserName or when ORMLite loads a row.
 */
package air.com.religare.iPhone.webservice;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "LOGIN_RESPONSE")
public class LoginResponse {

    /**
     * ORMLite assigns this key when the row is created. Updates and deletes by id rely on the
     * value held here.
     */
    @DatabaseField(columnName = "ID", generatedId = true)
    public int id;
    @DatabaseField(columnName = "USER_ID")
    public String userId;
    @DatabaseField(columnName = "USER_PASSWORD")
    public String password;
    /**
     * messageType, logonStatus and daysToExpire are plain ints with no range checks in this class,
     * so any value from the reply is stored as is.
     */
    @DatabaseField(columnName = "MESSAGE_TYPE")
    public int messageType;
    @DatabaseField(columnName = "LOGIN_STATUS")
    public int logonStatus;
    @DatabaseField(columnName = "DAY_TO_EXPIRE")
    public int daysToExpire;
    @DatabaseField(columnName = "SESSION_ID")
    public String sessionId;
    @DatabaseField(columnName = "LOGON_MESSAGE")
    public String logonMessage;
    /**
     * Both times are longs with no unit fixed in this class, so code writing and comparing them
     * must agree on one.
     */
    @DatabaseField(columnName = "LAST_LOGON_TIME")
    public long lastLogonTime;
    @DatabaseField(columnName = "MESSAGE_TIME")
    public long messageTime;
    @DatabaseField(columnName = "GROUP_ID")
    public String groupId;
    @DatabaseField(columnName = "USER_CODE")
    public String userCode;
    /**
     * These permission columns are kept as strings, not booleans, so callers interpret their text
     * themselves. Only NSEFAOCOL_ALLOWED below is stored as a boolean.
     */
    @DatabaseField(columnName = "LOGIN_ALLOWED")
    public String loginAllowed;
    @DatabaseField(columnName = "TRADING_ALLOWED")
    public String tradingAllowed;
    @DatabaseField(columnName = "EXCHANGE_ALLOWED")
    public String exchangeAllowed;
    @DatabaseField(columnName = "PTA_EQUITY")
    public String ptaEquity;
    @DatabaseField(columnName = "PTA_DERIVATIVES")
    public String ptaDerivative;
    /**
     * Host and port pairs are both strings. A caller opening a connection has to parse the port,
     * which fails on empty or non-numeric text.
     */
    @DatabaseField(columnName = "OCINTER_IP")
    public String ocinterIP;
    @DatabaseField(columnName = "OCINTER_PORT")
    public String ocinterPORT;
    @DatabaseField(columnName = "OCBCAST_IP")
    public String ocbcastIP;
    @DatabaseField(columnName = "OCBCAST_PORT")
    public String ocbcastPORT;
    /**
     * Product types and risk preferences are each a single string, and no parsing of their
     * contents happens in this class.
     */
    @DatabaseField(columnName = "PRODUCT_TYPE_ALLOWED")
    public String productTypesAllowed;
    @DatabaseField(columnName = "CLIENT_RISK_PREFERENCES")
    public String clientRiskPreferences;
    @DatabaseField(columnName = "GROUP_CODE")
    public String groupCode;
    @DatabaseField(columnName = "MANAGER_VERSION")
    public String managerVersion;
    /**
     * Stored as text, so using it as a number requires parsing first.
     */
    @DatabaseField(columnName = "MARKET_PROTECTION_PERCENTAGE")
    public String marketProtectionPercentage;
    /**
     * Stays false on an object from the no-argument constructor until the field is set or loaded.
     */
    @DatabaseField(columnName = "NSEFAOCOL_ALLOWED")
    public boolean nsefaocolAllowed;
    @DatabaseField(columnName = "IMAGE_URI")
    public String imageUri;
    /**
     * Not a constructor parameter, so an object built with the full constructor keeps null here
     * until setUserName is called.
     */
    @DatabaseField(columnName = "USER_NAME")
    public String userName;
    @DatabaseField(columnName = "EMAIL_ID")
    public String emailId;
    @DatabaseField(columnName = "MOBILE_NUM")
    public String mobileNum;
    @DatabaseField(columnName = "ADDRESS")
    public String address;

    /**
     * ORMLite needs this to create objects when reading rows. Every field keeps its Java default
     * until the mapped columns are filled.
     */
    public LoginResponse(){

    }
    /**
     * Arguments map onto fields by position, so swapping two same-typed strings compiles without
     * error. userName is the only field this constructor leaves out.
     */
    public LoginResponse(int id, String userId, String password, int messageType, int logonStatus, int daysToExpire, String sessionId, String logonMessage, long lastLogonTime, long messageTime, String groupId, String userCode, String loginAllowed, String tradingAllowed, String exchangeAllowed, String ptaEquity, String ptaDerivative, String ocinterIP, String ocinterPORT, String ocbcastIP, String ocbcastPORT, String productTypesAllowed, String clientRiskPreferences, String groupCode, String managerVersion, String marketProtectionPercentage, boolean nsefaocolAllowed, String imageUri, String emailId, String mobileNum, String address) {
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

    /**
     * Accessors return the stored values directly with no defaults, so a null column comes back as
     * null.
     */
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

    /**
     * Returns null for objects from the full constructor unless setUserName ran first.
     */
    public String getUserName() {
        return userName;
    }

    public boolean isNsefaocolAllowed() {
        return nsefaocolAllowed;
    }

    /**
     * Setters only assign the field. The database row changes only when the object is written back
     * through ORMLite.
     */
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

    /**
     * Changing id changes which row an ORMLite update or delete by id affects.
     */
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

    /**
     * Apart from ORMLite loading the USER_NAME column, this is the only way userName gets a value.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
