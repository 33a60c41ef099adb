/*
 * Holds one order or trade record as an ORMLite row of ORDER_TABLE, with quantities, prices and
 * identifiers kept as text and codes such as order type, side and status as ints. It is built with
 * one of two value constructors, or with the no-arg constructor plus setters, and read back
 * through plain getters; no accessor validates or converts anything. The full constructor fills
 * every persisted column except LTP_VALUE, while the shorter one also leaves the id and the
 * remark, open/close, cover, give-up, pre-open, form and trade columns at their defaults. clone
 * gives an independent copy because every field is a primitive or an immutable String.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ORDER_TABLE")
public class OrderEntity implements Cloneable {

    /**
     * ORMLite generates this on insert when it is 0; id-based DAO calls such as update or delete
     * use it to find the row.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    private int     id;

    @DatabaseField(columnName = "ORDER_NAME")
    private String  orderName;

    @DatabaseField(columnName = "MARKET_SEGMENT_ID")
    private int     nMarketSegmentId;

    /**
     * Instrument descriptors are kept as text exactly as supplied, including numeric ones such as
     * strike price, market lot and price tick; arithmetic needs parsing first, and null or empty
     * text is stored as is.
     */
    @DatabaseField(columnName = "S_TOKEN")
    private String  sToken;

    @DatabaseField(columnName = "INSTRUMENT_NAME")
    private String  instrumentName;

    @DatabaseField(columnName = "S_SYMBOL")
    private String  sSymbol;

    @DatabaseField(columnName = "S_SERIES")
    private String  sSeries;

    @DatabaseField(columnName = "EXPIRY_DATE")
    private String  expiryDate;

    @DatabaseField(columnName = "STRIKE_PRICE")
    private String  strikePrice;

    @DatabaseField(columnName = "S_MARKET_LOT")
    private String  sMarketLot;

    @DatabaseField(columnName = "S_PRICE_TICK")
    private String  sPriceTick;

    @DatabaseField(columnName = "OPTION_TYPE")
    private String  optionType;

    /**
     * Stored as int codes; this class gives no meaning to particular values.
     */
    @DatabaseField(columnName = "ORDER_TYPE")
    private int     orderType;

    @DatabaseField(columnName = "CLIENT_ORDER_NUMBER")
    private String  clientOrderNumber;

    @DatabaseField(columnName = "BUY_SELL")
    private int     buySell;

    /**
     * Quantities and prices are strings, so a textual comparison misorders them ("9" sorts after
     * "10"); convert them before comparing numerically.
     */
    @DatabaseField(columnName = "ORDER_QUANTITY")
    private String  orderQuantity;

    @DatabaseField(columnName = "ORDER_DISCLOSE_QUANTITY")
    private String  discloseQuantity;

    @DatabaseField(columnName = "ORDER_PRICE")
    private String  orderPrice;

    /**
     * The field named triggerPrice is stored in the column ORDER_TRIGGER_QUANTITY, so raw queries
     * on this value must use that column name.
     */
    @DatabaseField(columnName = "ORDER_TRIGGER_QUANTITY")
    private String  triggerPrice;

    @DatabaseField(columnName = "ORDER_VALIDITY")
    private String  orderValidity;

    @DatabaseField(columnName = "GTD_DAYS")
    private String  gtdDays;

    @DatabaseField(columnName = "USER_ID")
    private String  userId;

    @DatabaseField(columnName = "PARTICIPATION_CODE")
    private String  participationCode;

    @DatabaseField(columnName = "EXCHANGE_ORDER_NUMBER")
    private String  exchangeNum;

    @DatabaseField(columnName = "USER_REMARKS")
    private String  userRemarks;

    @DatabaseField(columnName = "OPEN_CLOSE")
    private String  openClose;

    @DatabaseField(columnName = "COVER_UNCOVER")
    private String  coverUncover;

    @DatabaseField(columnName = "EX_GIVE_UP")
    private String  exGiveUP;

    @DatabaseField(columnName = "RESPONSE_TYPE")
    private int     responseType;

    @DatabaseField(columnName = "ORDER_GATEWAY_NUM")
    private String  gatewayNumber;

    @DatabaseField(columnName = "ORDER_TIME")
    private String  orderTime;

    @DatabaseField(columnName = "ERROR_STRING")
    private String  errorString;

    @DatabaseField(columnName = "ORDER_STATUS")
    private int     orderStatus;

    @DatabaseField(columnName = "SEQUENCE_NUMBER")
    private String  sequenceNmber;

    @DatabaseField(columnName = "EXCHANGE_ORDER_TIME")
    private String  exchangeOrderTime;

    @DatabaseField(columnName = "TRADED_QUANTITY")
    private String  tradedQuantity;

    @DatabaseField(columnName = "QUANTITY_REMAINING")
    private String  quantityRemaining;

    /**
     * Only the full constructor or setPreOpenFlg sets this; otherwise it stays 0.
     */
    @DatabaseField(columnName = "PREOPEN_FLG")
    private int     preOpenFlg;

    @DatabaseField(columnName = "PRODUCT_TYPE")
    private String  productType;

    @DatabaseField(columnName = "ORDER_INIT_FORM")
    private String  orderInitForm;

    @DatabaseField(columnName = "ORDER_FORM_VALUE")
    private String  orderFormValue;

    @DatabaseField(columnName = "MARKET_PROT_VALUE")
    private String  marketProtValue;

    /**
     * Stored and returned unchanged; nothing here applies it to the price strings.
     */
    @DatabaseField(columnName = "DECIMAL_LOCATOR")
    private int     decimalLocator;

    /**
     * The only persisted column that neither value constructor fills; it stays null until
     * setLtpValue is called.
     */
    @DatabaseField(columnName = "LTP_VALUE")
    private String  ltpValue;

    /**
     * isTrade and tradeValue stay false and 0 unless the full constructor or their setters supply
     * them.
     */
    @DatabaseField(columnName = "IS_TRADE")
    private boolean isTrade;

    @DatabaseField(columnName = "TRADE_VAL")
    private int     tradeValue;

    @DatabaseField(columnName = "TRADE_NUMBER")
    private String  tradeNumber;

    /**
     * ORMLite instantiates rows through this and then fills the annotated fields by reflection;
     * until then every field is null, 0 or false.
     */
    public OrderEntity() {

    }

    /**
     * super.clone copies each field, and since each one is a primitive or an immutable String,
     * changing the copy through setters never touches the original. The id is copied too, so an
     * id-based DAO call on the copy targets the same row unless setId changes it. The checked
     * exception stays declared, so callers must still handle it.
     */
    @Override
    public OrderEntity clone() throws CloneNotSupportedException {
        return (OrderEntity) super.clone();
    }

    /**
     * Sets every persisted column except LTP_VALUE, including id. Arguments follow field order,
     * and many neighbouring parameters are Strings, so a swapped pair still compiles and is stored
     * silently in the wrong columns.
     */
    public OrderEntity(int id, String orderName, int nMarketSegmentId, String sToken,
            String instrumentName, String sSymbol, String sSeries, String expiryDate,
            String strikePrice, String sMarketLot, String sPriceTick, String optionType,
            int orderType, String clientOrderNumber, int buySell, String orderQuantity,
            String discloseQuantity, String orderPrice, String triggerPrice, String orderValidity,
            String gtdDays, String userId, String participationCode, String exchangeNum,
            String userRemarks, String openClose, String coverUncover, String exGiveUP,
            int responseType, String gatewayNumber, String orderTime, String errorString,
            int orderStatus, String sequenceNmber, String exchangeOrderTime, String tradedQuantity,
            String quantityRemaining, int preOpenFlg, String productType,
            String orderInitForm, String orderFormValue, String marketProtValue, int decimalLocator, 
            boolean isTrade, int tradeValue, String tradeNumber) {
        this.id = id;
        this.orderName = orderName;
        this.nMarketSegmentId = nMarketSegmentId;
        this.sToken = sToken;
        this.instrumentName = instrumentName;
        this.sSymbol = sSymbol;
        this.sSeries = sSeries;
        this.expiryDate = expiryDate;
        this.strikePrice = strikePrice;
        this.sMarketLot = sMarketLot;
        this.sPriceTick = sPriceTick;
        this.optionType = optionType;
        this.orderType = orderType;
        this.clientOrderNumber = clientOrderNumber;
        this.buySell = buySell;
        this.orderQuantity = orderQuantity;
        this.discloseQuantity = discloseQuantity;
        this.orderPrice = orderPrice;
        this.triggerPrice = triggerPrice;
        this.orderValidity = orderValidity;
        this.gtdDays = gtdDays;
        this.userId = userId;
        this.participationCode = participationCode;
        this.exchangeNum = exchangeNum;
        this.userRemarks = userRemarks;
        this.openClose = openClose;
        this.coverUncover = coverUncover;
        this.exGiveUP = exGiveUP;
        this.responseType = responseType;
        this.gatewayNumber = gatewayNumber;
        this.orderTime = orderTime;
        this.errorString = errorString;
        this.orderStatus = orderStatus;
        this.sequenceNmber = sequenceNmber;
        this.exchangeOrderTime = exchangeOrderTime;
        this.tradedQuantity = tradedQuantity;
        this.quantityRemaining = quantityRemaining;
        this.preOpenFlg = preOpenFlg;
        this.productType = productType;
        this.orderInitForm = orderInitForm;
        this.orderFormValue = orderFormValue;
        this.marketProtValue = marketProtValue;
        this.decimalLocator = decimalLocator;
        this.isTrade = isTrade;
        this.tradeValue = tradeValue;
        this.tradeNumber = tradeNumber;
    }

    /**
     * Leaves id at 0 so ORMLite generates it on create. It also leaves userRemarks, openClose,
     * coverUncover, exGiveUP, preOpenFlg, orderInitForm, orderFormValue, ltpValue, isTrade and
     * tradeValue at null, 0 or false, so set those afterwards when needed. Parameter order follows
     * the full constructor with those entries removed.
     */
    public OrderEntity(String orderName, int nMarketSegmentId, String sToken,
            String instrumentName, String sSymbol, String sSeries, String expiryDate,
            String strikePrice, String sMarketLot, String sPriceTick, String optionType,
            int orderType, String clientOrderNumber, int buySell, String orderQuantity,
            String discloseQuantity, String orderPrice, String triggerPrice, String orderValidity,
            String gtdDays, String userId, String participationCode, String exchangeNum,
            int responseType, String gatewayNumber, String orderTime, String errorString,
            int orderStatus, String sequenceNmber, String exchangeOrderTime, String tradedQuantity,
            String quantityRemaining, String productType,
             String marketProtValue, int decimalLocator, String tradeNumber) {
        this.orderName = orderName;
        this.nMarketSegmentId = nMarketSegmentId;
        this.sToken = sToken;
        this.instrumentName = instrumentName;
        this.sSymbol = sSymbol;
        this.sSeries = sSeries;
        this.expiryDate = expiryDate;
        this.strikePrice = strikePrice;
        this.sMarketLot = sMarketLot;
        this.sPriceTick = sPriceTick;
        this.optionType = optionType;
        this.orderType = orderType;
        this.clientOrderNumber = clientOrderNumber;
        this.buySell = buySell;
        this.orderQuantity = orderQuantity;
        this.discloseQuantity = discloseQuantity;
        this.orderPrice = orderPrice;
        this.triggerPrice = triggerPrice;
        this.orderValidity = orderValidity;
        this.gtdDays = gtdDays;
        this.userId = userId;
        this.participationCode = participationCode;
        this.exchangeNum = exchangeNum;
        this.responseType = responseType;
        this.gatewayNumber = gatewayNumber;
        this.orderTime = orderTime;
        this.errorString = errorString;
        this.orderStatus = orderStatus;
        this.sequenceNmber = sequenceNmber;
        this.exchangeOrderTime = exchangeOrderTime;
        this.tradedQuantity = tradedQuantity;
        this.quantityRemaining = quantityRemaining;
        this.productType = productType;
        this.marketProtValue = marketProtValue;
        this.decimalLocator = decimalLocator;
        this.tradeNumber = tradeNumber;
    }

    /**
     * Getters return the stored field without parsing or defaults, so a String getter can return
     * null for any column a constructor skipped.
     */
    public int getBuySell() {
        return buySell;
    }

    public String getClientOrderNumber() {
        return clientOrderNumber;
    }

    public String getCoverUncover() {
        return coverUncover;
    }

    public int getDecimalLocator() {
        return decimalLocator;
    }

    public String getDiscloseQuantity() {
        return discloseQuantity;
    }

    public String getErrorString() {
        return errorString;
    }

    public String getExGiveUP() {
        return exGiveUP;
    }

    public String getExchangeNum() {
        return exchangeNum;
    }

    public String getExchangeOrderTime() {
        return exchangeOrderTime;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getGatewayNumber() {
        return gatewayNumber;
    }

    public String getGtdDays() {
        return gtdDays;
    }

    public int getId() {
        return id;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    /**
     * Null unless setLtpValue was called, since neither value constructor takes it.
     */
    public String getLtpValue() {
        return ltpValue;
    }

    public String getMarketProtValue() {
        return marketProtValue;
    }

    public String getOpenClose() {
        return openClose;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getOrderFormValue() {
        return orderFormValue;
    }

    public String getOrderInitForm() {
        return orderInitForm;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    /**
     * Returns the raw int code with no mapping to a name.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderValidity() {
        return orderValidity;
    }

    public String getParticipationCode() {
        return participationCode;
    }

    /**
     * 0 for entities built with the short constructor unless setPreOpenFlg was called.
     */
    public int getPreOpenFlg() {
        return preOpenFlg;
    }

    public String getProductType() {
        return productType;
    }

    public String getQuantityRemaining() {
        return quantityRemaining;
    }

    public int getResponseType() {
        return responseType;
    }

    /**
     * The accessor keeps the field's spelling, so callers must use getSequenceNmber exactly.
     */
    public String getSequenceNmber() {
        return sequenceNmber;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    /**
     * 0 unless the full constructor or setTradeValue supplied it.
     */
    public int getTradeValue() {
        return tradeValue;
    }

    public String getTradedQuantity() {
        return tradedQuantity;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserRemarks() {
        return userRemarks;
    }

    /**
     * Accessors for prefixed fields keep the prefix letter lowercase after get or set, as in
     * getsToken and setnMarketSegmentId.
     */
    public int getnMarketSegmentId() {
        return nMarketSegmentId;
    }

    public String getsMarketLot() {
        return sMarketLot;
    }

    public String getsPriceTick() {
        return sPriceTick;
    }

    public String getsSeries() {
        return sSeries;
    }

    public String getsSymbol() {
        return sSymbol;
    }

    public String getsToken() {
        return sToken;
    }

    /**
     * The boolean getter is named isTrade like the field, and its setter is setIsTrade.
     */
    public boolean isTrade() {
        return isTrade;
    }

    /**
     * Setters only assign the field and do not validate, trim or save it; a change reaches
     * ORDER_TABLE only when the entity is passed to a DAO create or update.
     */
    public void setBuySell(int buySell) {
        this.buySell = buySell;
    }

    public void setClientOrderNumber(String clientOrderNumber) {
        this.clientOrderNumber = clientOrderNumber;
    }

    public void setCoverUncover(String coverUncover) {
        this.coverUncover = coverUncover;
    }

    public void setDecimalLocator(int decimalLocator) {
        this.decimalLocator = decimalLocator;
    }

    public void setDiscloseQuantity(String discloseQuantity) {
        this.discloseQuantity = discloseQuantity;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public void setExGiveUP(String exGiveUP) {
        this.exGiveUP = exGiveUP;
    }

    public void setExchangeNum(String exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public void setExchangeOrderTime(String exchangeOrderTime) {
        this.exchangeOrderTime = exchangeOrderTime;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGatewayNumber(String gatewayNumber) {
        this.gatewayNumber = gatewayNumber;
    }

    public void setGtdDays(String gtdDays) {
        this.gtdDays = gtdDays;
    }

    /**
     * Changing id on a loaded entity points later id-based DAO calls at a different row; leave it
     * 0 before create so ORMLite generates it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public void setIsTrade(boolean isTrade) {
        this.isTrade = isTrade;
    }

    public void setLtpValue(String ltpValue) {
        this.ltpValue = ltpValue;
    }

    public void setMarketProtValue(String marketProtValue) {
        this.marketProtValue = marketProtValue;
    }

    public void setOpenClose(String openClose) {
        this.openClose = openClose;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setOrderFormValue(String orderFormValue) {
        this.orderFormValue = orderFormValue;
    }

    public void setOrderInitForm(String orderInitForm) {
        this.orderInitForm = orderInitForm;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    /**
     * Accepts any text, including null or non-numeric values, and does not check it against
     * sPriceTick or decimalLocator.
     */
    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * Does not check that the quantity is numeric, positive or a multiple of sMarketLot; such
     * rules must be enforced before calling.
     */
    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderValidity(String orderValidity) {
        this.orderValidity = orderValidity;
    }

    public void setParticipationCode(String participationCode) {
        this.participationCode = participationCode;
    }

    public void setPreOpenFlg(int preOpenFlg) {
        this.preOpenFlg = preOpenFlg;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Not recomputed from orderQuantity or tradedQuantity; the three stay consistent only if they
     * are updated together.
     */
    public void setQuantityRemaining(String quantityRemaining) {
        this.quantityRemaining = quantityRemaining;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public void setSequenceNmber(String sequenceNmber) {
        this.sequenceNmber = sequenceNmber;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public void setTradeValue(int tradeValue) {
        this.tradeValue = tradeValue;
    }

    public void setTradedQuantity(String tradedQuantity) {
        this.tradedQuantity = tradedQuantity;
    }

    /**
     * Writes the column named ORDER_TRIGGER_QUANTITY.
     */
    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    public void setnMarketSegmentId(int nMarketSegmentId) {
        this.nMarketSegmentId = nMarketSegmentId;
    }

    public void setsMarketLot(String sMarketLot) {
        this.sMarketLot = sMarketLot;
    }

    public void setsPriceTick(String sPriceTick) {
        this.sPriceTick = sPriceTick;
    }

    public void setsSeries(String sSeries) {
        this.sSeries = sSeries;
    }

    public void setsSymbol(String sSymbol) {
        this.sSymbol = sSymbol;
    }

    /**
     * Stored verbatim in S_TOKEN with no format check.
     */
    public void setsToken(String sToken) {
        this.sToken = sToken;
    }

}
