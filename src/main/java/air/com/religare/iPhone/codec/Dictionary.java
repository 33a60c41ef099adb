/*
 * Holds the shared constants that request and response code reads as keys and codes, with no logic
 * of its own. The int fields are numeric keys and codes for orders, scripts, market feed, logon,
 * segments and validities, and the String fields are parameter names, statuses, product codes,
 * notification values and display labels. Every final field has a literal initializer, so the
 * compiler copies its value into each class that uses it, and changing one means rebuilding those
 * classes. The String and int fields without final are shared state: any caller can reassign them,
 * and every later reader sees the new value. Numbers repeat across groups (14 is ORDER_PRICE,
 * BEST_FIVE_PRICE, MAIN_LEG_PRICE and NSECDS_SPOT), so a value only has meaning in the context
 * where it is read.
 */
package air.com.religare.iPhone.codec;

/**
 * This class contains dictionary(Key and values) for trading codec requests and response
 */
public class Dictionary
{

    /**
     * REGISTER to UPDATE run 1 to 5, with DEFAULT at 0. The same action names exist as text in
     * STR_REGISTER, STR_UNREGISTER, STR_PAUSE, STR_RESUME and STR_UPDATE, but those are separate
     * literals, so changing one form does not change the other.
     */
    public static final int REGISTER = 1;
    public static final int UNREGISTER = 2;
    public static final int PAUSE = 3;
    public static final int RESUME = 4;
    public static final int UPDATE = 5;
    public static final int DEFAULT = 0;
    public static final int DEFAULT_PROFILE_ID = 61;
    /**
     * With ORDER_CANCEL (3) and ORDER_PLACE_DIRECT through ORDER_STOP (4 to 7), these order codes
     * fill 1 through 7 with no value used twice among them.
     */
    public static final int ORDER_ENTRY = 1;
    public static final int ORDER_MODIFY = 2;
    /**
     * Segment codes run 1 to 12, then 15 to 17. Values 13 and 14 are NSECDS_FUTURES and
     * NSECDS_SPOT, and NSE_OFS (33) and NSE_CUR (2048) appear lower down, so a lookup keyed by
     * segment has to include those fields as well. This numbering is separate from REST_SID:
     * BSE_CASH is 3 here, while REST_SID.BSE_EQ is 8, so converting between the two needs an
     * explicit mapping.
     */
    public static final int NSE_CASH = 1;
    public static final int NSE_DERIVATIVES = 2;
    public static final int BSE_CASH = 3;
    public static final int BSE_DERIVATIVES = 4;
    public static final int MCX_FUTURES = 5;
    public static final int MCX_SPOT = 6;
    public static final int NCDEX_FUTURES = 7;
    public static final int NCDEX_SPOT = 8;
    public static final int NSEL_SPOTCOM = 9;
    public static final int NSEL_COM = 10;
    public static final int MCX_SX_CURR_FUTURES = 11;
    public static final int MCX_SX_CURR_SPOT = 12;
    public static final int MSX_CASH = 15;
    public static final int MSX_DERIVATIVES = 16;
    public static final int MUTUAL_FUND = 17;
    public static final int ORDER_STOP = 7;
    public static final int ORDER_TEMP = 6;
    public static final int ORDER_PLACE_ORDER = 5;
    public static final int ORDER_PLACE_DIRECT = 4;
    /**
     * From here most ORDER_* ints are keys, not action codes: quantity 12, disclosed quantity 13,
     * price 14, exchange number 18 and so on. They share one number space with SCRIPT_*,
     * BEST_FIVE_* and the leg-edit fields, so a switch that puts two equal constants in its case
     * labels will not compile.
     */
    public static final int ORDER_DISCLOSE_QUANTITY = 13;
    public static final int ORDER_TIME = 71;
    public static final int ORDER_OPEN_OR_CLOSE = 56;
    public static final int ORDER_COVER_OR_UNCOVER = 57;
    public static final int ORDER_USER_REMARKS = 55;
    public static final int ORDER_PRICE = 14;
    /**
     * REJECTED is the only String among these ints. Status text is compared with equals, which is
     * case-sensitive, so "Rejected" would not match.
     */
    public static final String REJECTED = "REJECTED";
    public static final int ORDER_EXCHANGE_NO = 18;
    public static final int ORDER_QUANTITY = 12;
    /**
     * ORDER_BUY and ORDER_SELL reuse 1 and 2, which are also ORDER_ENTRY/ORDER_MODIFY,
     * NSE_CASH/NSE_DERIVATIVES and VALIDITY_DAY/VALIDITY_GTD. A bare 1 therefore cannot be told
     * apart without knowing which field it came from.
     */
    public static final int ORDER_BUY = 1;
    public static final int ORDER_SELL = 2;
    public static final int ORDER_FORM_VALUE = 904;
    public static final int ORDER_INIT_FORM = 903;
    public static final int ORDER_FOR = 368;
    /**
     * SCRIPT_SYMBOL (31) has the same value as MAIN_LEG_EDIT, and SCRIPT_MARKET_LOT,
     * SCRIPT_SECURITY_DESC and SCRIPT_ORDER_TYPE are declared further down with 47, 96 and 72.
     */
    public static final int SCRIPT_COUNT = 36;
    public static final int SCRIPT_INSTRUMENT_ID = 29;
    public static final int SCRIPT_SYMBOL = 31;
    public static final int SCRIPT_SERIES = 32;
    public static final int SCRIPT_EXPIRY_DATE = 33;
    public static final int SCRIPT_STRIKE_PRICE = 34;
    public static final int SCRIPT_OPTION_TYPE = 35;
    public static final int SCRIPT_INSTRUMENT_NAME = 43;
    public static final int SCRIPT_PRICE_TICK = 48;
    public static final int ORDER_VALID_UPTO = 21;

    /**
     * ORDER_ERROR_STRING and LOGON_MESSAGE are both 19, so a map keyed by these ints stores them
     * in one entry.
     */
    public static final int ORDER_ERROR_STRING = 19;

    public static final int LEG_INDICATOR_BO = 471;
    public static final int ORDER_CANCEL = 3;

    /**
     * BEST_FIVE_PRICE and BEST_FIVE_QUANTITY equal ORDER_PRICE (14) and ORDER_QUANTITY (12).
     * Reading a best-five record and an order record by the same key therefore gives the same
     * slot, and only the surrounding message tells them apart.
     */
    public static final int BEST_FIVE_PRICE = 14;
    public static final int BEST_FIVE_QUANTITY = 12;
    public static final int BEST_FIVE_NO_OF_ORDERS = 37;

    /**
     * LLFC keys 1 to 3 and 5 to 8 continue with LLFC_LAST_TRADE_QUANTITY at 9 and run again from
     * 73 to 82. Value 4 is not used by any LLFC field.
     */
    public static final int LLFC_SEGMENT_ID = 1;
    public static final int LLFC_BUY_QTY = 2;
    public static final int LLFC_BUY_PRICE = 3;
    public static final int LLFC_SELL_QTY = 5;
    public static final int LLFC_SELL_PRICE = 6;
    public static final int LLFC_SECURITY_CODE = 7;
    public static final int LLFC_LAST_TRADE_PRICE = 8;

    public static final int ORDER_BUY_SELL = 11;
    /**
     * The String fields without final, starting with CLIENT_CODE, are read at run time rather than
     * copied into callers. An assignment anywhere in the process changes the key for every later
     * reader.
     */
    public static String CLIENT_CODE = "client_code";
    /**
     * CLIENT_CODE ("client_code"), CLIENT_CODE_DEMAT ("ClientCode") and CLIENTCODE ("clientCode")
     * differ only in case and underscores. String keys match case-sensitively, so they cannot
     * stand in for each other.
     */
    public static String CLIENT_CODE_DEMAT = "ClientCode";
    public static final String CLIENT_ID = "ClientId";
    public static String EXCHANGE_ALLOWED = "exchange_allowed";
    public static final String SESSION_ID = "session_id";
    public static String BOOK_TYPE_CODE = "book_type_code";
    public static String PERTICULAR_EXCHANGE = "perticular_exchange";
    public static final String ORDERNO = "orderNo";
    public static String CALLED_FROM = "called_from";
    public static String CHANNEL = "channel";
    public static String CONTRACT_NO = "contract_no";
    public static String USER_CODE = "user_code";
    public static String SETTLE_NO = "settle_no";
    public static String COMBINED_SEG_ID = "combined_segment_id";
    /**
     * NON_POA_CLIENT_ID ("clientId"), CLIENT_ID ("ClientId") and CLIENTID ("clientID") are three
     * different spellings of one idea. Each must be used where its exact text is expected.
     */
    public static String NON_POA_CLIENT_ID = "clientId";
    public static String NON_POA_DP_ID = "dpId";
    public static String REQUESTED_BY = "RequestedBy";
    public static String SECURITY_CODE = "security_code";
    public static String TOKEN_NUMBER = "token_number";
    public static String QUANTITY = "quantity";
    public static String VALUE = "value";
    public static String SUBSTRING = "substring";
    public static String DP_ID = "DpId";
    public static String DEMAT_ACC_NO = "DematAccNo";
    public static String ENTRY_METHOD = "EntryMethod";
    public static String TRANSACTIONTYPE = "Transactiontype";
    public static String FINANCIAL_YEAR = "financial_year";
    public static String FINDS_W_USER_ACTION_ALL = "ALL";
    public static String FINDS_W_USER_ACTION_I = "I";
    public static String USER_ACTION = "user_action";
    public static String FUNDS_W_REQUEST_XML = "PaymentRequestXmlFile";
    public static String ERROR_MSG = "error_msg";
    /**
     * MESSAGE has the same text as STR_MESSAGE_CAP, and ERROR_CODE and MESSAGE are final, unlike
     * ERROR_MSG just above.
     */
    public static final String ERROR_CODE = "errorCode";
    public static final String MESSAGE = "Message";
    /**
     * GL_FLAG and GN_FLG are both "flag", GL_COUNT and GN_CNT are both "count", and GL_EQ_EXCHANGE
     * and GN_ANNOUNCEMENT are both "exchange". Each pair is two separate fields with equal
     * literals.
     */
    public static final String GL_FLAG = "flag";
    public static final String GL_COUNT = "count";
    public static final String GL_EQ_EXCHANGE = "exchange";
    public static final String GL_X_EXCHANGE = "XChange";
    public static String DATASTRING = "datastring";
    public static String FIRM_FILTER = "firm_filter";
    public static String FIRMNUMBER = "firm_number";
    public static String START_DATE = "start_date";
    public static String IGNORE_START_DATE = "ignore_start_date";
    public static String IGNORE_FIRM_NUM = "ignore_firm_number";
    public static String END_DATE = "end_date";
    public static String START_SETTLE = "start_settle";
    public static String END_SETTLE = "end_settle";
    /**
     * DAILY_CONTRACTS and EXPIRY_CONTRACTS are the Strings "0" and "1", not ints. Comparing them
     * with an int 0 or 1 never matches; use equals on text or parse the value first.
     */
    public static String DAILY_CONTRACTS = "0";
    public static String EXPIRY_CONTRACTS = "1";
    public static String ENTIRE_BOOK_TYPE = "entire_book_type";
    public static String NET_POSITION_DETAILS = "net_position_details";
    public static String STR_POSITION = "position";
    public static String ANGLE_SELECTION = "angle_selection";
    public static String MARGIN_CODE = "margin_code";
    public static String MARKET_SEGMENT_ID = "market_segment_id";

    /**
     * USERNAME and PASSWORD can be reassigned, while TRADING_ACCOUNT_USER_NAME and
     * TRADING_ACCOUNT_PASSWORD hold the same text as final fields. After a reassignment the two
     * pairs no longer agree.
     */
    public static String USERNAME = "user_name";
    public static String PASSWORD = "password";

    /**
     * STATUS_OPEN holds "LIVE", not "OPEN", so market status has to be matched against this
     * field's value rather than the word in its name.
     */
    public static String STATUS_OPEN = "LIVE";
    public static String STATUS_CLOSED = "CLOSED";
    public static String STATUS_PREOPEN = "PREOPEN";
    public static String DATE_TIME = "DateTime";
    public static final String SOUND_ENABLE = "enable";
    public static final String IS_SOUND_ENABLE = "sound";
    public static final String AUTH_TOKEN = "authToken";
    public static final String CLIENTID = "clientID";
    public static final String CLIENTCODE = "clientCode";
    /**
     * FINANCIAL_YEAR_UPI and FIN_YEAR are both "nfinancialYear", which is a different key from
     * FINANCIAL_YEAR ("financial_year").
     */
    public static final String FINANCIAL_YEAR_UPI = "nfinancialYear";
    public static final String CODE = "code";
    public static final String DEALER_ID = "dealer_id";
    /**
     * The TRADING_ACCOUNT_* fields repeat the literals of CLIENT_CODE, DATASTRING, ERROR_MSG,
     * FINANCIAL_YEAR, USERNAME, PASSWORD and FIRMNUMBER. Because these are final, they keep their
     * text even if the non-final twins are reassigned.
     */
    public static final String TRADING_ACCOUNT_CLIENT_CODE = "client_code";
    public static final String TRADING_ACCOUNT_DATA_STRING = "datastring";
    public static final String TRADING_ACCOUNT_ERROR_MSG = "error_msg";
    public static final String TRADING_ACCOUNT_FINANCIAL_YEAR = "financial_year";
    public static final String TRADING_ACCOUNT_USER_NAME = "user_name";
    public static final String TRADING_ACCOUNT_PASSWORD = "password";
    public static final String TRADING_ACCOUNT_FIRM_NUMBER = "firm_number";
    /**
     * BO_MODIFY_BIT (110018) and BO_STATUS (110017) lie far above the other keys but still fit
     * easily in an int. BO_ID, BO_GATEWAY_ORDER_NO, MODIFY_ITEMS and SL_ORDER_TYPE sit in the 489
     * to 498 range with the leg prices.
     */
    public static final int BO_GATEWAY_ORDER_NO = 496;
    public static final int BO_MODIFY_BIT = 110018;
    public static final int BO_STATUS = 110017;
    public static final int BO_ID = 494;
    public static final int ORDER_TRADED_QUANTITY = 253;
    public static final int SCRIPT_MARKET_LOT = 47;
    public static final int USER_ID = 59;
    public static final int LTP_JUMP_PRICE = 490;
    public static final int SL_JUMP_PRICE = 489;
    public static final int MODIFY_ITEMS = 497;
    public static final String SID = "SID";
    public static final int ORDER_VALIDITY = 16;
    public static final int ORDER_TRIGGER_PRICE = 15;
    public static final int ORDER_GATEWAY_ORDER = 28;
    /**
     * SL_LIMIT (3) and SL_MARKET (4), together with RL_LIMIT (1) and RL_MARKET (2), give four
     * distinct order-type codes. Their text forms are separate fields: STR_SL_LIMIT,
     * STR_SL_MARKET, STR_LIMIT and STR_MARKET.
     */
    public static final int SL_LIMIT = 3;
    public static final int SL_MARKET = 4;
    public static final int SL_ORDER_TYPE = 498;
    public static final int ORDER_PREOPEN_FLAG = 416;

    public static final int ORDER_REQUEST_TYPE = 22;
    public static final int ORDER_RESPONSE_TYPE = 23;
    public static final int ORDER_TOTAL_QUANTITY_REMAINING = 250;
    public static final int ORDER_PARTICIPAENT_CODE = 60;
    public static final int ORDER_EX_GIVE_UP = 58;
    public static final int CLIENT_ORDER_NO = 10;
    public static final int ORDER_SEQUENCE_NUMBER = 52;
    /**
     * MAIN_LEG_PRICE is 14, the same key as ORDER_PRICE and BEST_FIVE_PRICE.
     */
    public static final int MAIN_LEG_PRICE = 14;

    public static final int ORDER_STATUS = 20;
    public static final int ORDER_SQUARE_OFF_NET_POS = 4;
    public static final int ORDER_SQUARE_OFF_STOCK = 8;
    public static final int ORDER_PENDING = 3;
    /**
     * LLFC_VERSION to LLFC_MESSAGE_TIME are the consecutive values 63 to 66. Of these, 64 and 66
     * are reused by LOGON_MESSAGE_ID and LOGON_MESSAGE_TIME.
     */
    public static final int LLFC_VERSION = 63;
    public static final int LLFC_MESSAGE_CODE = 64;
    public static final int LLFC_MESSAGE_LENGTH = 65;
    public static final int LLFC_MESSAGE_TIME = 66;

    //For Build of Token Codec
    public static final int LLFC_LAST_TRADE_QUANTITY = 9;
    /**
     * LLFC_LAST_TRADE_TIME to LLFC_TOTAL_SELL_QTY run consecutively from 73 to 82. The fields
     * after them jump to unrelated values (54, 380, 393, 399, 230, 88, 93, 94).
     */
    public static final int LLFC_LAST_TRADE_TIME = 73;
    public static final int LLFC_LAST_UPDATE_TIME = 74;
    public static final int LLFC_OPEN_PRICE = 75;
    public static final int LLFC_CLOSE_PRICE = 76;
    public static final int LLFC_HIGH_PRICE = 77;
    public static final int LLFC_LOW_PRICE = 78;
    public static final int LLFC_VOLUME = 79;
    public static final int LLFC_AVERAGE_TRADED_PRICE = 80;
    public static final int LLFC_TOTAL_BUY_QTY = 81;
    public static final int LLFC_TOTAL_SELL_QTY = 82;
    public static final int LLFC_PERCENTAGE_CHANGE = 54;
    public static final int LLFC_DAILY_PRICE_RANGE = 380;
    public static final int LLFC_NET_CHANGE_FROM_PREV_CLOSE = 393;
    public static final int LLFC_DECIMAL_LOCATOR = 399;
    public static final int LLFC_OPERATION_TYPE = 230;
    public static final int LLFC_OPEN_INTEREST = 88;
    public static final int LLFC_LIFE_TIME_HIGH = 93;
    public static final int LLFC_LIFE_TIME_LOW = 94;
    public static final int RL_LIMIT = 1;
    public static final int RL_MARKET = 2;
    public static final int SCRIPT_SECURITY_DESC = 96;
    public static final int SCRIPT_ORDER_TYPE = 72;

    //For Login Codec
    public static final int LOGON_TRANSCATION_ID = 391;
    /**
     * The logon keys reuse numbers from other groups. LOGON_SESSION_ID is 4, like SL_MARKET, and
     * LOGON_MESSAGE is 19, like ORDER_ERROR_STRING, so logon values must be read in logon context.
     */
    public static final int LOGON_CONNECTION_TYPE = 51;
    public static final int LOGON_MESSAGE = 19;
    public static final int LOGON_SESSION_ID = 4;
    public static final int LOGON_GROUP_ID = 300;
    public static final int LOGON_CLIENT_IP = 395;
    public static final int LOGON_USER_CODE = 397;
    public static final int LOGON_USER_ID = 67;
    public static final int LOGON_MANAGER_VERSION = 5016;
    public static final int LOGON_LAST_LOGON_TIME = 326;
    public static final int LOGON_MESSAGE_ID = 64;
    public static final int LOGON_MESSAGE_TIME = 66;


    public static final int LOGON_PASSWORD = 68;
    public static final int LOGON_DAYS_TO_EXPIRE = 97;
    public static final int LOGON_GROUP_CODE = 5004;
    /**
     * GROUP_ID (396) is a different key from LOGON_GROUP_ID (300) and LOGON_GROUP_CODE (5004).
     */
    public static final int GROUP_ID = 396;
    /**
     * The leg-edit values 31, 12 and 16 equal SCRIPT_SYMBOL, ORDER_QUANTITY and ORDER_VALIDITY.
     * For example, a switch with both case MAIN_LEG_EDIT and case SCRIPT_SYMBOL fails to compile,
     * because both are 31.
     */
    public static final int MAIN_LEG_EDIT = 31;
    public static final int SL_LEG_EDIT = 12;
    public static final int PROFIT_LEG_EDIT = 16;
    public static final int TRAILING_STOP_LOSS_INT = 32;
    public static final int EXCHANGE_ORDER_TIME = 254;
    public static final int PROFIT_ORDER_PRICE = 493;
    public static final int TRADE_NUMBER = 25;
    public static final int SL_TRIGGER_PRICE = 492;
    public static final int SL_ORDER_PRICE = 491;

    public static final int LOGON_NEW_PASSWORD = 69;
    public static final int LOGON_STATUS = 70;
    public static final int LOGON_LOGIN_MODE = 400;

    /**
     * RSL holds "RBL", the same text as STR_RBL, while RCL matches its own name. Comparisons must
     * use the field's value, not the name.
     */
    public static final String RSL = "RBL";

    public static final String RCL = "RCL";

    public static final String MEBR = "MEBR";

    public static final String URL = "url";

    /**
     * PRODUCT_TYPE ("PType") and TRADE_TYPE ("TType") are different keys from STR_PRODUCT_TYPE
     * ("product_type"), which can also be reassigned.
     */
    public static final String PRODUCT_TYPE = "PType";
    public static final String TITLE = "title";

    public static final String TRADE_TYPE = "TType";

    /**
     * BASE_PRICE, EXPIRY_VALUE and STRIKE_VALUE are int keys. EXPIRYVALUE, below, is an unrelated
     * String key, "expiryValue", despite the similar name.
     */
    public static final int BASE_PRICE = 460;

    public static final int EXPIRY_VALUE = 458;

    public static final int STRIKE_VALUE = 459;

    public static final int UNDERLYING_PRICE = 603;

    public static final String EXPIRYVALUE = "expiryValue";

    /**
     * EXPIRYVALUE_IN_MIN is the text "3", so arithmetic on it needs Integer.parseInt first.
     */
    public static final String EXPIRYVALUE_IN_MIN = "3";

    public static final String CUSTOMER_REFERENCE_NO = "customerReferenceNo";

    public static final String NOTIFICATION_URL = "NOTIFICATION_URL";

    /**
     * The order status texts are uppercase, and IN_PROGRESS and ALL_ORDERS contain a space.
     * STR_ACTIVE and STR_CANCELED (value "CANCELLED") repeat ACTIVE and CANCELLED as separate
     * fields.
     */
    public static final String ACTIVE = "ACTIVE";

    public static final String CANCELLED = "CANCELLED";

    public static final String WITHDRAWN = "WITHDRAWN";


    public static final String PENDING = "PENDING";

    public static final String XMITTED = "XMITTED";

    public static final String IN_PROGRESS = "IN PROGRESS";

    public static final String COMPLETED = "COMPLETED";

    public static final String ALL_ORDERS = "ALL ORDERS";

    public static final String AVAILABLE = "Available";
    public static final String STR_SL_LIMIT = "SL LIMIT";
    public static final String STR_SL_MARKET = "SL MARKET";
    public static final String ORDER_NO = "OrderNo";
    public static final String STR_FOR_RCL = "FCL-000002";
    public static final String STR_FOR_RSL = "FOR-000001";
    public static final String STR_MSX = "MSX";
    public static final String STR_NSE = "NSE";
    public static final String SPTCOM = "SPTCOM";

    /**
     * Instrument-type codes are matched by exact text. FUTIDX and FUTDX, or OPTIDX and OPTDX,
     * differ by one letter and are distinct fields.
     */
    public static final String FUTCOM = "FUTCOM";
    public static final String FUTINT = "FUTINT";

    public static final String FUTIRC = "FUTIRC";

    public static final String FUTIRD = "FUTIRD";

    public static final String FUTIRT = "FUTIRT";

    public static final String UNDCUR = "UNDCUR";

    public static final String UNDINT = "UNDINT";

    public static final String UNDIRD = "UNDIRD";

    public static final String UNDIRT = "UNDIRT";

    public static final String SUB_SEC_CUR = "Forex";

    public static final String SUB_SEC_COM = "CommodityNews";

    /**
     * SUB_SEC_DER is a single space, not empty, so isEmpty() returns false for it, while trim()
     * reduces it to an empty string.
     */
    public static final String SUB_SEC_DER = " ";

    public static final String SUB_SEC_EQ = "CompanyNews";

    public static final String GN_NEWS_DETAIL = "DN";

    public static final String GN_NEWS_LIST = "N";

    public static final String GN_TYPE = "type";

    public static final String GN_COCODE = "cocode";

    public static final String GN_SUBSECTION = "subsection";

    public static final String GN_CNT = "count";

    public static final String GN_FROM_DATE = "fromdate";

    public static final String GN_TO_DATE = "todate";

    public static final String IMG_URL = "imgurl";

    public static final String GN_NEWS_ID = "newsId";
    public static final String GN_ANNOUNCEMENT = "exchange";

    public static final String GL_GAIN = "G";

    public static final String GL_LOSS = "L";

    public static final String GL_DE_GFLAG = "glFlag";

    public static final String GL_EQ_INDEX = "index_code";


    public static final String GN_FILTER = "filter";




    public static final String OPTCUR = "OPTCUR";

    public static final String FUTCUR = "FUTCUR";
    public static final String COMDTY = "COMDTY";
    public static final String INDEX = "INDEX";
    public static final String CURRENCY = "CURRENCY";
    public static final String EQUITY = "EQUITY";
    public static final String OPTIDX = "OPTIDX";

    public static final String OPTSTK = "OPTSTK";

    public static final String FUTIDX = "FUTIDX";
    public static final String OPTFUT = "OPTFUT";
    public static final String FUTSTK = "FUTSTK";

    public static final String FUTIVX = "FUTIVX";
    public static final String FUTDX = "FUTDX";
    public static final String OPTDX = "OPTDX";

    public static final String COMMODITY = "COMMODITY";
    public static final String GN_REPORT_TYPE = "reporttype";
    /**
     * "C" is shared by NEWS_TYPE_C, ORDER_FOR_COVER and TRADE_SAFE_C, so a bare "C" only has
     * meaning in the context where it is read.
     */
    public static final String NEWS_TYPE_C = "C";
    public static final String NEWS_TYPE_S = "S";
    public static final String GN_SECTION = "section";
    public static final String GN_MARKET = "market";
    public static final String GN_FLG = "flag";

    public static final String GN_REF_CODE = "refcode";
    public static final String GN_ANNDATE = "anndate";

    /**
     * Logon data uses String keys such as "EA", alongside the int LOGON_* keys above. The string
     * group continues with LOGON_NSEFAOCOL_ALLOWED to LOGON_PTA.
     */
    public static final String LOGON_EXCHANGE_ALLOWED = "EA";

    public static final String ACCOUNT_TYPE = "accountType";
    public static final String MOBILE_NO = "MobileNumber";
    public static final String OTP = "Otp";
    public static final String AMOUNT = "amount";
    public static final String FROM_DATE = "fromDate";
    public static final String TO_DATE = "toDate";
    public static final String DERIVATIVES = "DERIVATIVES";
    public static final String EMAIL_ID = "Email";
    /**
     * The ORDER_FOR_* codes (I, D, C, M, CF, AD, AM, B, PT, MF, MP) are all distinct from each
     * other. "B" and "C" reappear in TRADE_SMART_B and TRADE_SAFE_C, and "I" in
     * FINDS_W_USER_ACTION_I.
     */
    public static final String ORDER_FOR_DERIVATIVES = "I";
    public static final String ORDER_FOR_DELIVERY = "D";
    public static final String ORDER_FOR_COVER = "C";
    public static final String ORDER_FOR_MARGIN = "M";
    public static final String ORDER_FOR_CURR_COMM = "CF";
    public static final String ORDER_FOR_AMO_DELIVERY = "AD";
    public static final String ORDER_FOR_AMO_MARGIN = "AM";
    public static final String ORDER_FOR_BRACKET = "B";
    public static final String ORDER_FOR_PTST = "PT";
    public static final String ORDER_FOR_MTF = "MF";
    public static final String TRADE_SMART_B = "B";
    public static final String TRADE_SAFE_C = "C";
    public static final String ORDER_FOR_MARGIN_PLUS = "MP";

    /**
     * BANK_ACCOUNT_NUMBER and ACC_NO are both "bankAccountNumber".
     */
    public static final String BANK_ACCOUNT_NUMBER = "bankAccountNumber";


    public static final String BANK_NAME = "bankName";
    public static final String RESPONSE_CODE = "responseCode";
    public static final String APPROVAL_NUMBER = "approvalNumber";
    public static final String RESPONSE = "response";
    public static final String STATUS = "status";
    public static final String REMARKS = "remarks";
    public static final String TRN_ID = "transactionID";
    public static final String TRANSACTION_AUTH_DATE = "transactionAuthDate";
    /**
     * SESSIONID ("sessionId", reassignable) and SESSION_ID ("session_id", final) are different
     * keys.
     */
    public static String SESSIONID = "sessionId";
    public static final String STR_SUCCESS = "success";
    public static final String SCRIP_CODE = "scrip_code";

    /**
     * MTF holds "MTF", but ORDER_FOR_MTF is "MF", so the two are not interchangeable.
     */
    public static final String MTF = "MTF";
    public static final String MTF_NAME = "BUY NOW PAY LATER (MTF)";

    public static final String STR_REMARKS = "Remarks";
    public static final String STR_EXCHANGE = "Exchange";
    public static final String STR_STATUS_NAME = "StatusName";
    public static final String STR_MESSAGE_CAP = "Message";
    /**
     * STR_TRIGGERED_TIME can be reassigned, while STR_TRIGGER_TIME holds the same "TriggerTime" as
     * a final field.
     */
    public static String STR_FILLER = "filler";
    public static String STR_TRIGGERED_LTP = "TriggeredLTP";
    public static String STR_TRIGGERED_TIME = "TriggerTime";

    public static final String STR_LOCAL_ID = "LocalId";
    public static final String STR_CLOUD_ID = "CloudId";
    public static final String STR_PLATFORM = "Platform";
    public static final String STR_ANDROID = "Android";
    public static final String STR_DEVICE_ID = "DeviceId";
    public static final String STR_MODE = "AlertMode";
    public static final String STR_STATUS_ID = "StatusId";
    public static final String STR_DESCRIPTION = "Description";
    public static final String STR_VALID_TILL = "ValidTill";
    public static final String STR_CREATE_DATE = "CreateDate";
    public static final String STR_UPDATE_DATE = "UpdateDate";
    public static final String STR_VALUE = "Value";
    public static final String STR_TIMESTAMP = "Timestamp";
    public static final String VENDOR_ID = "VendorId";
    public static final String STR_TRIGGER_TIME = "TriggerTime";
    public static final String STR_CLIENT_CODE = "ClientCode";
    /**
     * STR_MESSAGE differs from MESSAGE and STR_MESSAGE_CAP ("Message") in both case and spelling,
     * so the three cannot stand in for each other.
     */
    public static final String STR_MESSAGE = "messsage";
    public static final String STR_RAISE_ALERTS = "RaiseAlerts";
    public static final String STR_RBL_ALL = "RBL ALL";
    public static final String STR_RCL_ALL = "RCL ALL";
    public static final String STR_BSEF = "BSEF";
    public static final String STR_NSEF = "NSEF";
    public static final String STR_NSEC = "NSEC";
    public static final String STR_MCXC = "MCXC";


    //Segment IDs
    public static final int NSE_CUR = 2048;
    /**
     * NSE_CUR (2048) equals REST_SID.NSE_CUR.value. NSE_OFS (33) is not a power of two, and
     * NSECDS_FUTURES and NSECDS_SPOT (13, 14) follow the small segment codes rather than REST_SID
     * bits.
     */
    public static final int NSE_OFS = 33;
    public static final int NSECDS_FUTURES = 13;
    public static final int NSECDS_SPOT = 14;
    public static final int OFS_ORDER_MARGIN_TYPE = 503;
    public static final int OFS_CUT_OFF_ENABLED = 508;

    public static final String REFERENCE_ID = "referenceID";
    /**
     * TOKEN_NO and STR_TOKEN are both "Token", which differs from GN_TOKEN ("token") in case.
     */
    public static final String TOKEN_NO = "Token";

    public static final String DEEP_LINK_VALUE = "DEEP_LINK_VALUE";
    public static final String PAGE_URI = "PAGE_URI";
    public static final String PAGE_TITLE = "PAGE_TITLE";
    public static final String MCC_CODE = "mccCode";
    public static final String MCC_CODE_VALUE = "6012";
    public static final String PG_MERCHANT_ID = "pgMerchantID";

    /**
     * SOURCE_PRODUCT_TYPE is an int key, while UTM_SOURCE is a String key.
     */
    public static final int SOURCE_PRODUCT_TYPE = 455;
    public static final String UTM_SOURCE = "UtmSource";

    /**
     * The label texts include exact case, spaces and punctuation, such as "Misc. Deposit" and "MTM
     * Profit/Loss", and Net_Cash_Balance is all uppercase. Matching them with equals requires
     * identical text.
     */
    public static final String Equity_Position = "Equity Position";
    public static final String Derivative_Position = "Derivative Position";
    public static final String Currency_Position = "Currency Position";
    public static final String Commodity_Position = "Commodity Position";
    public static final String MTM_Profit_Loss = "MTM Profit/Loss";
    public static final String Booked_Profit_Loss = "Booked Profit/Loss";
    public static final String Funds_Transferred_Today = "Funds Transferred Today";
    public static final String Funds_Withdrawal_Allocation = "Funds withdrawal/Allocation";
    public static final String Limit_Utilization = "Limit Utilization";
    public static final String Cash_Balance = "Cash Balance";
    public static final String Margin_Segment = "Segment";
    public static final String DP_Stock = "DP Stock";
    public static final String DP_Pledged_Collateral = "DP Pledged Collateral";
    public static final String Pool_Stock = "Pool Stock";
    public static final String Pool_Pledged_Collateral = "Pool Pledged Collateral";
    public static final String SAR_Stock = "SAR Stock";
    public static final String DP_Collateral = "DP Collateral";
    public static final String Pool_Collateral = "Pool Collateral";
    public static final String SAR_Collateral = "SAR Collateral";
    public static final String Maximum_Collateral_Limit = "Maximum Collateral Limit";
    public static final String Notional_Deposit = "Notional Deposit";
    public static final String Manual_Collateral = "Manual Collateral";
    public static final String Cash_Deposit = "Cash Deposit";
    public static final String Misc_Deposit = "Misc. Deposit";
    public static final String deposit = "Deposit";
    public static final String Non_Cash_Margin = "Non Cash Margin";
    public static final String Net_Cash_Balance = "NET CASH BALANCE FOR WITHDRAWAL";
    public static final String Net_Avilable_Margin = "Net Margin Available For Trading";
    public static final String Adhoc_Deposit = "Adhoc Deposit";
    public static final String Net_Avilable_Trading = "For Trading";
    public static final String Overdraft_Limit = "Overdraft Limit";

    public static final String Maximum_Option_CFS = "Maximum Option CFS";
    public static final String Option_CFS = "Option CFS";
    public static final String Maximum_CFS_Limit = "Maximum CFS Limit";
    public static final String Margin_Utilization = "Margin Utilization";


    public static final String STR_BSE = "BSE";
    public static final String STR_NCDEX = "NCDEX";

    public static String ISIN = "isin";
    public static String ISINNAME = "isinName";
    /**
     * MARGIN, DELIVERY, INTRADAY and CARRY_FORWARD are uppercase, and CARRY_FORWARD holds a space.
     * The MARKET_* values below are short lowercase codes.
     */
    public static final String MARGIN = "MARGIN";
    public static final String DELIVERY = "DELIVERY";
    public static final String INTRADAY = "INTRADAY";
    public static final String CARRY_FORWARD = "CARRY FORWARD";

    public static final String MARKET_DERIVATIVES = "der";
    public static final String MARKET_EQUITY = "eq";
    public static final String MARKET_COM_CUR = "comm";

    public static final String STR_RBL = "RBL";
    public static final String STR_RCL = "RCL";

    public static final String STR_TOKEN = "Token";
    /**
     * STR_RESEARCH_CALL, STR_RBL_NOTIFICATION, STR_TRADE_NOTIFICATION and STR_ALERT_ALL_CAP are
     * not final, so reassigning them changes them for every reader.
     */
    public static String STR_RESEARCH_CALL = "researchcalls";

    public static String STR_RBL_NOTIFICATION = "rblnotification";
    public static final String STR_LTP = "LTP";

    public static String STR_TRADE_NOTIFICATION = "Trade Notification";
    public static String STR_ALERT_ALL_CAP = "ALERT";


    public static final String STR_ALERTS_CAP = "Alerts";

    public static final String CLIENT_CODE_UPI = "clientCode";

    public static final String STR_MARKET = "MARKET";

    public static final String STR_LIMIT = "LIMIT";


    public static  String ADDITIONALFILTER = "Additionalfilter";

    public static  String STR_IS_IN_CODE = "ISINcode";

    public static final String STR_SEGMENT = "Segment";
    public static final String STR_CATEGORY = "Category";


    public static String CALLED_FROM_API = "API";
    public static String POA_DATE = "poa_date";
    public static final String PERIODICITY = "periodicity";
    public static final String APPS_FLYER_CONVERSION = "af_conversion";
    public static final String TC_LEDGER_CHECK = "tcLedgercheck";
    /**
     * STR_PAUSE ("PAUSE") and STR_PAUSED ("PAUSED") are distinct texts, and STR_CANCELED holds
     * "CANCELLED".
     */
    public static final String STR_RESUME = "RESUME";
    public static final String STR_PAUSED = "PAUSED";
    public static final String STR_PAUSE = "PAUSE";
    public static final String STR_CANCELED = "CANCELLED";

    public static final String STR_MCX = "MCX";
    public static final String STR_REGISTER = "REGISTER";
    public static final String STR_UNREGISTER = "UNREGISTER";
    public static final String STR_UPDATE = "UPDATE";
    public static final String STR_ALERTS = "alerts";
    /**
     * STR_ALET_ID and ALERT_ID are both "AlertId".
     */
    public static final String STR_ALET_ID = "AlertId";
    public static final String STR_FOR_RSL_RCL = "RSL_RCL_BOTH";
    public static final String STR_FREQUENCY = "Frequency";
    public static final String STR_ALERT_FIELD = "AlertField";
    public static final String STR_ALERT_OPERATOR = "AlertOperator";
    public static final String STR_MESSAGE_TYPE = "MessageType";
    public static final String STR_ALERT_MESSAGE = "AlertMessage";
    public static final String STR_TARGETGROUP = "TargetGroup";
    public static final String STR_SEARCH_DES = "SearchDesc";
    public static final String STR_USER_ID = "user_id";
    public static final String STR_USER_ID_CAP = "UserId";

    public static final String STR_GROUP_ID = "group_id";

    public static final String LOGON_NSEFAOCOL_ALLOWED = "NSEFAOCOLAllowed";
    public static final String LOGON_MKT_PROT_PERCENTAGE = "MktProtectionPert";
    public static final String LOGON_OCINTER_IP = "OCINTERIP";
    public static final String LOGON_OCINTER_PORT = "OCINTERPORT";
    public static final String LOGON_OCBCAST_IP = "OCBCASTIP";
    public static final String LOGON_OCBCAST_PORT = "OCBCASTPORT";
    public static final String LOGON_USER_NAME = "UserName";
    public static final String LOGON_TRADING_ALLOWED = "TA";
    public static final String LOGON_LOGIN_ALLOWED = "LA";
    public static final String LOGON_CRP = "CRP";
    public static final String LOGON_APA = "APA";
    public static final String LOGON_PTA = "PTA";

    public static final String STR_ACTIVE = "ACTIVE";

    public static final String STR_PRODUCT_ID = "product_id";

    public static  String STR_PRODUCT_TYPE = "product_type";

    public static  String STR_SYMBOL = "symbol";
    /**
     * HIGH_PRICE_RANGE and FLOOR_PRICE differ by one (999999999 and 999999998), and both are below
     * Integer.MAX_VALUE (2147483647).
     */
    public static final int HIGH_PRICE_RANGE = 999999999;

    public static final int FLOOR_PRICE = 999999998;

    /**
     * VALIDITY_DAY to VALIDITY_FILL_OR_KILL use 1 to 6 once each. VALIDITY_EOSESS (1),
     * VALIDITY_EOSTLM (3), VALIDITY_MCX (2) and VALIDITY_NCDEX (2) reuse those values, so the
     * number 2 could be read as GTD, MCX or NCDEX.
     */
    public static final int VALIDITY_DAY = 1;
    public static final int VALIDITY_GTD = 2;
    public static final int VALIDITY_GTC = 3;
    public static final int VALIDITY_IOC = 4;
    public static final int VALIDITY_EOS = 5;
    public static final int VALIDITY_FILL_OR_KILL = 6;
    public static final int VALIDITY_EOSESS = 1;
    public static final int VALIDITY_EOSTLM = 3;
    public static final int VALIDITY_EOTODAY = 22;
    public static final int VALIDITY_MCX = 2;
    public static final int VALIDITY_NCDEX = 2;

    /**
     * Text forms exist here for DAY, IOC, GTD, GTC, EOTODAY and EOSESS. Going from an int to text
     * needs an explicit mapping, for example VALIDITY_GTD 2 to "GTD".
     */
    public static final String VALIDITY_DAY_NEW = "DAY";
    public static final String VALIDITY_IOC_NEW = "IOC";
    public static final String VALIDITY_GTD_NEW = "GTD";
    public static final String VALIDITY_GTC_NEW = "GTC";
    public static final String VALIDITY_EOTODAY_NEW = "EOTODAY";
    public static final String VALIDITY_EOSESS_NEW = "EOSESS";


    public static final int MARKET_PROJECTION_PER = 486;
    public static final int MARGIN_PLUS_SUPPORT_PERCENTAGE = 463;
    public static final int MPMF_FLAG = 461;

    public static final String FIRM_NUMBER = "firmNumber";
    public static final String ALERT_ID = "AlertId";

    /**
     * GN_ANNOUNCEMENT_DB and GN_ANNOUNCEMENT_MEMO are the Strings "1" and "2", while
     * GN_ANNOUNCMENT below is the int 2. Equality between the two forms requires conversion.
     */
    public static final String GN_ANNOUNCEMENT_DB ="1";
    public static final String GN_ANNOUNCEMENT_MEMO ="2";
    public static final String GN_TOKEN ="token";
    public static final String GN_SECTOR ="sector";
    public static final String SECTION_EQ = "Corporate";

    public static final String SECTION_OTHER = "Industry";
    /**
     * GN_SECTOR_CAP ("SECTOR") and GN_SECTOR ("sector") differ only in case.
     */
    public static final String GN_SECTOR_CAP  = "SECTOR";

    public static final String IS_NOTIFICATION_CLICKED = "IS_NOTIFICATION_CLICKED";
    public static final String NOTIFICATION_BUTTON_CLICK = "NOTIFICATION_BUTTON_CLICK";
    public static final String NOTIFICATION_CLICKED_ID = "NOTIFICATION_CLICKED_ID";
    public static final String NOTIFICATION_KEY = "refId";
    public static final String NOTIFICATION_ORDER_NO = "NOTIFICATION_ORDER_NO";
    public static final String NOTIFICATION_TOPIC = "topic";
    /**
     * NOTIFICATION_BUTTON_ONE and NOTIFICATION_BUTTON_TWO can be reassigned. NOTIFICATION_TAP has
     * no initializer, so Java gives it 0 until code assigns it, which keeps it apart from 1 and 2.
     */
    public static int NOTIFICATION_BUTTON_ONE = 1;
    public static int NOTIFICATION_BUTTON_TWO = 2;
    public static int NOTIFICATION_TAP;

    /**
     * CLICK_ACTION is the key, and the CLICK_ACTION_* values are lowercase words matched exactly.
     */
    public static final String CLICK_ACTION = "click_action";
    public static final String CLICK_ACTION_ALERT = "alert";
    public static final String CLICK_ACTION_DEEP_LINK = "deeplink";
    public static final String CLICK_ACTION_DIRECT_LINK = "directlink";
    public static final String CLICK_ACTION_LINK_STOCK = "linkstock";
    public static final String CLICK_ACTION_RESEARCH_BUY = "research_buy";
    public static final String CLICK_ACTION_RESEARCH_EXIT = "research_exit";
    public static final String CLICK_ACTION_RESEARCH_SELL = "research_sell";
    public static final String CLICK_ACTION_TEXT = "text";
    public static final String CLICK_ACTION_TEXT_LINK = "textlink";
    public static final String CLICK_ACTION_TEXT_STOCK = "textstock";
    public static final String CLICK_ACTION_TRADE = "trade";

    /**
     * FUNDS_W_FROM_DATE ("from_date"), FROM_DATE ("fromDate") and GN_FROM_DATE ("fromdate") are
     * three different keys.
     */
    public static String FUNDS_W_FROM_DATE = "from_date";
    public static String FUNDS_W_TO_DATE = "to_date";

    /**
     * These totals start as null and are static, so one value is shared by every reader. Reading
     * one before it is assigned gives null: concatenation prints "null", and calling a method on
     * it throws NullPointerException.
     */
    public static String NCREDITTOTAL;
    public static String NDEBITTOTAL;
    public static String NNETTOTAL;

    public static final String FIN_YEAR = "nfinancialYear";
    public static final String UPI_TXN_ID = "upiTxnID";
    public static final String UPI_TRANSACTION_REFERENCE_ID = "upiTransactionReferenceID";
    public static final String UPI_INTEGRATION_REFERENCE_ID = "upiIntegrationReferenceID";
    public static final String PAYER_VPA = "payerVPA";
    public static final String PAYEE_VPA = "payeeVPA";
    /**
     * PAYER_VIRTUAL_ADDRESS and VPA are both "payerVirtualAddress", which differs from PAYER_VPA
     * ("payerVPA").
     */
    public static final String PAYER_VIRTUAL_ADDRESS = "payerVirtualAddress";
    public static final String VPA = "payerVirtualAddress";
    /**
     * UPI_ERROR_CODE is the String "400", so a numeric code must be converted to text before
     * calling equals.
     */
    public static final String UPI_ERROR_CODE = "400";
    
    public static String EXCHANGE_CODE = "exchange_code";
    
    /**
     * ACC_TYPE, RELIGARE_ACCOUNT_TYPE and ACCOUNT_TYPE all hold "accountType".
     */
    public static final String ACC_TYPE = "accountType";
    public static final String RELIGARE_ACCOUNT_TYPE = "accountType";

    /**
     * GN_NEWS_TYPE to GN_RESEARCH take the values 0 to 3.
     */
    public static final int GN_NEWS_TYPE = 0;
    public static final int GN_NEWS = 1;
    public static final int GN_ANNOUNCMENT = 2;
    public static final int GN_RESEARCH = 3;
    public static final int NEWS_CNT_EQ = 0;
    public static final int NEWS_CNT_OTHER = 20;//limit of News
    public static final int PROFILE_ID = 83;
    public static final int PROFILE_NAME = 84;

    public static final String ERROR_MESSAGE = "errorMessage";

    public static final String additionalField1 = "additionalField1";
    public static final String additionalField2 = "additionalField2";
    public static final String additionalField3 = "additionalField3";
    public static final String additionalField4 = "additionalField4";
    public static final String additionalField5 = "additionalField5";
    public static final String additionalField6 = "additionalField6";
    public static final String additionalField7 = "additionalField7";
    public static final String additionalField8 = "additionalField8";
    public static final String additionalField9 = "additionalField9";
    public static final String additionalField10 = "additionalField10";

    public static final String STATUS_DESCRIPTION = "statusDescription";
	public static final String ACC_NO = "bankAccountNumber";

    // Segment bit values used by the REST services
    public enum REST_SID {
        /**
         * Each value is a distinct single power of two, from 2^0 up to 2^29, so the values can be
         * combined with OR into one int mask and tested with AND. For example, NSE_EQ | NSE_FO |
         * BSE_EQ is 1|2|8 = 11, and 11 & BSE_FO.value (4) is 0, so BSE_FO is absent. The order of
         * declaration is not the order of the bits (BSE_EQ 8 comes before BSE_FO 4), so ordinal()
         * does not give the bit.
         */
        NSE_EQ(1),
        NSE_FO(2),
        BSE_EQ(8),
        BSE_FO(4),
        MCX_FO(16),
        NCDEX_FO(64),
        /**
         * REST_SID.NSE_CUR is an enum constant, while Dictionary.NSE_CUR is an int. Both carry
         * 2048, but only the int can be compared directly with numbers.
         */
        NSE_CUR(2048),
        NSE_COMM(32768),
        BSE_CUR(268435456),
        BSE_COMM(16384),
        MSE_CUR(1024),
        NSE_OTS(536870912);

        /**
         * The constructor sets value once for each constant. An enum constructor cannot be called
         * from outside, so only these twelve constants exist. Turning a mask bit back into a
         * constant means looping over values(), because no lookup method is defined here.
         */
        public final int value;

        REST_SID(int value) {
            this.value = value;
        }
    }
}
