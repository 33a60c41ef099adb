/*
 * Gathers the app's shared preference and extra key names, integer status and id codes, service
 * addresses and a few small enums into static fields of one class, with one method that puts the
 * CMC flag fields back to their starting values. Most fields are final, but a number of plain
 * static fields are assigned by other code at run time and so act as process-wide shared state.
 * Service addresses are built by string concatenation from a base field while the class
 * initializes, so changing a non-final base such as MCG_URL, PAYU_URL or GUEST_LOGIN_BASE
 * afterwards does not alter any address already built from it. Each enum pairs its constants with
 * a server code or number that callers compare against.
 */
package air.com.religare.iPhone.utils;

import org.jetbrains.annotations.Nullable;

/**
 * Static fields are initialized top to bottom in textual order, so a field built from another
 * non-constant static field only sees that field's value when it is declared above it; MCG_URL,
 * PAYU_URL, GUEST_CELUSION_BASE and GUEST_LOGIN_BASE all sit above the fields that read them, and
 * moving one below its readers would leave those readers built from null.
 */
public class CgConstants {

    /**
     * Unlike most keys here this one is not final, so any assignment elsewhere changes the name
     * under which the value is stored and read for the rest of the process.
     */
    public static String PREFERENCE_OVERLAY = "PREFERENCE_OVERLAY";
    /**
     * For every key constant the stored entry is named by the string value, not the field name;
     * here the value drops the _ID suffix that the next two keep, so searching for the field name
     * alone will miss code that uses the literal text.
     */
    public static final String RESEARCH_EQUITY_SORT_ID = "RESEARCH_EQUITY_SORT";
    public static final String RESEARCH_PERSONALIZED_SORT_ID = "RESEARCH_PERSONALIZED_SORT_ID";
    public static final String RESEARCH_TRADING_CALL_SORT_ID = "RESEARCH_TRADING_CALL_SORT_ID";
    public static final String DEFAULT_SELECTED_TAB = "DefaultTab";
    public static final String RESEARCH_VIEWPAGER_SELECTED_POS = "ResearchViewpagerSelectedPosition";
    /**
     * These three strings and the three floats below come in pairs matched by suffix, and in each
     * pair the string is one hundred times the float: 500 and 5, 200 and 2, 100 and 1.
     */
    public static final String MARKET_PROT = "500";
    public static final String MARKET_PROT_MCX = "200";
    public static final String MARKET_PROT_CURR_FUT = "100";
    public static final float MARKET_PROT_PERCENTAGE = 5;
    public static final float MARKET_PROT_PERCENTAGE_MCX = 2;
    public static final float MARKET_PROT_PERCENTAGE_CURR_FUT = 1;
    public static final String PERIODICITY = "3222339999";
    public static final String IS_TERMS_CHECKED = "TermsAndConditions";
    public static final String RISK_DISCLOSURE_SHOWN_TIME = "IsRiskDisclosed";
    public static final String M_PIN = "M-PIN";
    public static final String CUSTOMER_TYPE = "customer_type";
    public static final String IS_TRADE_SMART_LOGIN = "IS_TRADE_SMART_LOGIN";
    public static final String IS_TRADE_SAFE_LOGIN = "IS_TRADE_SAFE_LOGIN";
    public static final String IS_FROM_CHANGE_PASSWORD = "IsFromChangePassword";
    public static final String IS_FROM_FORGOT_MPIN = "IsFromForgotMPIN";
    public static final String IS_FROM_FORGOT_PASSWORD = "IsFromForgotPassword";
    public static final String IS_FROM_FINGER_PRINT = "IsFromFingerPrint";
    public static final String IS_FINGER_PRINT_DISABLE = "IsFromFingerPrintDisable";
    public static final String IS_LOGIN_DIFF_USER = "IsDiffUserLogin";
    public static final String USER_PROF_PIC = "userProfilePic";
    public static final String REGISTER_TOKEN = "register_token";
    /**
     * Holds the same text as REGISTER_TOKEN, so a value written under either field is read back
     * under the other; they address one entry, not two.
     */
    public static final String REG_TOKEN = "register_token";
    /* ORDER */
    public static final String OTHER_EXCHANGE_SEG_TOKEN = "other_token_number";
    /**
     * Tag strings distinguish request or screen types by their exact text, so two tags must never
     * share a value.
     */
    public static final String TAG_TRADE = "TAG_TRADE";
    public static final String TAG_ORDER = "TAG_ORDER";
    public static final String TAG_NET_POS = "TAG_NET_POS";
    public static final String TAG_HOLDING = "TAG_HOLDING";
    public static final String TAG_NON_POA_HOLDING = "TAG_NON_POA_HOLDING";
    public static final String TAG_SEARCH_SCRIP_EXPIRY_DATE = "TAG_SEARCH_SCRIP_EXPIRY_DATE";
    public static final int RECENT_LIST_SIZE = 10;
    public static final int WATCHLIST_ENTITY_SIZE = 1;
    public static final int WATCHLIST_DEAFAULT_ID = 2;
    public static final String LAST_DELETE = "lastDelete";
    public static final String GROUP_CODE = "groupCode";
    public static final String SESSION_ID = "sessionId";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String API_SOURCE = "MOBILEAPI";
    public static final String EXCHANGE_ALLOW = "exchangeAllow";
    public static final String LOGIN_EXCHANGE_ALLOW = "LoginExchangeAllow";
    public static final String PRODUCT_TYPE_ALLOW = "productTypeAllow";
    public static final String PRODUCT_TYPE_DERIVATIVE = "productTypeDeri";
    public static final String PRODUCT_TYPE_EQ = "productTypeEq";
    public static final String IS_APP_ACTIVE = "isAppActive";
    public static final String APP_UPDATE_API_CALL_TIME = "appUpdateAPITime";
    public static final String CLEAR_ALL_DATA = "clearAllData";
    public static final String FORCE_COPY_DB = "forceCopyDb";
    public static final String SAVED_CURRENT_TIME = "saveCurrentTime";
    /**
     * Sits in the same integer space as the response status codes further down (1, 3, 4, 6, 7 and
     * 8) without colliding with any of them, so a single switch can tell all of them apart.
     */
    public static final int SESSION_EXPIRED = 2;
    public static final String FINGERPRINT_ENABLED = "fingerprint_enabled";
    public static final String MPIN_ENABLED = "mpin_enabled";
    /**
     * The field name and the stored key text differ, so existing saved data lives under the key
     * text shown here and must keep this exact value.
     */
    public static final String KEY_IS_AUTO_LOGIN = "remPwd";
    public static final String ALERT_UAT = "203.0.113.198";
    public static final String UNIFIED_USER = "UnifiedUser";
    public static final String KEY_SEG_TOKEN = "keySegToken";
    public static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    public static final String KEY_IS_LOGIN = "isLogin";
    public static final String KEY_RECENT_LIST_NEW = "recentListNew";
    public static final String ROOM_DB_NAME = "Religare_Dynami_Room_DB";
    public static final String PROFILE = "Profile";
    public static final String PERSONAL_TYPE = "PERSONAL_TYPE";
    /**
     * Link and screen identifiers; the seven values are distinct across 1 to 7 but not in
     * declaration order, since INSTAGRAM takes 7 while BLOG and SIGN_UP take 5 and 6.
     */
    public static final int FACEBOOK = 1;
    public static final int TWITTER = 2;
    public static final int LINKEDIN = 3;
    public static final int YOUTUBE = 4;
    public static final int INSTAGRAM = 7;
    public static final int BLOG = 5;
    public static final int SIGN_UP = 6;
    public static final int VOLLEY_TIME_OUT = 5;
    /**
     * Outcome codes for a network call; each value in this group is distinct, and 2 and 5 are left
     * out of the group.
     */
    public static final int CORRECT_RESPONSE = 1;
    public static final int SERVER_CONNECTION_FAILURE = 3;
    public static final int BLANK_RESPONSE = 4;
    public static final int INCORRECT_RESPONSE = 8;
    public static final int NO_INTERNET_CONNECTION = 6;
    public static final int VOLLEY_ERROR = 7;
    public static final int internetSpeed = 20;
    /**
     * Two-way result flag where 0 is the success value and 1 the failure value, so a
     * zero-initialized int reads as success until it is set.
     */
    public static final int netConvertSuccess = 0;
    public static final int netPosConvertFailed = 1;
    public static final String LAST_UPDATE = "lastUpdate";
    public static final String CHART_BUTTON_COORDINATES = "CHART_BUTTON_COORDINATES";
    public static final String CHART_ORIENTATION_LANDSCAPE = "CHART_ORIENTATION_LAND";
    public static final String IS_CANDLESTICK = "IS_CANDLESTICK";

    /*Terms&Condition*/
    public static final String TERMS_CONDITION = "https://www.broker.example/dynami/t&c.html";
    public static final String CHART_FOR = "CHART_FOR";
    public static final String RECENT_OR_FAVORITES = "RECENT_OR_FAVORITES";
    public static final String NOTIFICATION_LINK_STOCK = "linkstock";
    public static final String NOTIFICATION_TEXT = "text";
    public static final String NOTIFICATION_TEXT_LINK = "textlink";
    public static final String NOTIFICATION_TEXT_STOCK = "textstock";
    public static final String NOTIFICATION_TYPE = "NOTIFICATION_TYPE";
    public static final String FAV_CNT = "FAV_CNT";

    public static final String PORTFOLIO_YEAR_CNT = "PORTFOLIO_YEAR_CNT";
    /**
     * Order leg identifiers run consecutively from 9 to 14; the _EX variants get their own
     * numbers, so they never compare equal to the plain SL_LEG or PROFIT_LEG.
     */
    public static final int MAIN_LEG = 9;
    public static final int SL_LEG = 10;
    public static final int PROFIT_LEG = 11;
    public static final int SQR_OFF_LEG = 12;
    public static final int SL_LEG_EX = 13;
    public static final int PROFIT_LEG_EX = 14;

    /**
     * Notification ids are spread across the class as 9001 for price alerts, 9002 here for trades,
     * 9003 for stock and market, and 9004 for portfolio recommendations, so a new id needs
     * checking against all four to stay unique.
     */
    public static final int STOCK_AND_MARKET_NOTIFICATION = 9003;
    public static final int TRADE_NOTIFICATION = 9002;
    public static final String NOTIFICATION_CLICK_ACTION = "NOTIFICATION_CLICK_ACTION";
    /**
     * Research categories are numbered 0 to 3 in a row, which lets them double as zero-based list
     * or page positions; the two string forms below cover only the first two categories.
     */
    public static final int EQUITY_INVESTMENT_IDEAS = 0;
    public static final int TRADING_CALLS = 1;
    public static final int PERSONALIZED_RESEARCH = 2;
    public static final int PORTFOLIO_INVESTMENT = 3;
    public static final String STR_INVESTMENT_IDEAS = "investment_ideas";
    public static final String STR_TRADING_CALLS = "trading_calls";
    public static final String CROSS_CURRENCY = "CROSS_CURRENCY";

    public static final String DORMANT_USER_PAN = "DORMANT_USER";
    /**
     * NODE_API is declared further down, and Java rejects a bare forward reference to it in an
     * initializer, so these fields qualify it with the class name; because NODE_API is a final
     * String set from a literal, it is a compile-time constant whose text is inlined here rather
     * than read while still null.
     */
    public static final String NON_POA_HOLDING_BASE = CgConstants.NODE_API + "/v1/nsdlstocklienresponse";
    public static final String NON_POA_HOLDING_CDSL_DATA = CgConstants.NODE_API + "/v3/cdsl/stocklienresponse/submit";
    public static final String NON_POA_HOLDING_NSDL_DATA = CgConstants.NODE_API + "/v4/nsdl/stocklienresponse/submit";
    public static final String NON_POA_BLOCK_TRANSACTIONS = CgConstants.NODE_API + "/v2/csdl/stocklienresponse/edislog";

    /**
     * Mutable shared value that starts empty and is meant to be overwritten at run time; being a
     * plain static, it holds one copy per process and resets when the class is loaded again.
     */
    public static String AVAILABLE_FUND_from_FLUTTER = "";
    public static final String INSTA_URL = "https://insta.broker.example/";
    /**
     * Built from INSTA_URL when the class loads; the string ends in an equals sign so the caller
     * appends the parameter value, which should be URL-encoded if it is itself an address.
     */
    public static String URL_OPEN_ACCOUNT_GUEST_PROD = INSTA_URL + "instaNewDIY/?dynamiUrl=";
    public static String URL_SIGN_UP_WEB = "https://secure.broker.example/DematAccount/open-demat-account-online.aspx?utm_source=Dynami_App&utm_campaign=demat_A/C&utm_adgroup=Dynami_App&utm_keyword";
    public static String URL_PLAY_STORE = "https://play.google.com/store/apps/details?id=air.com.religare.iPhone&hl=en";
    public static String URL_OPEN_ACCOUNT_PRE_LOGIN = "https://www.broker.example/dynami-app-opendemataccount/?LeadDesc=EDAAO&utm_source=DynamiAppGuestLoginUser&utm_adgroup=DynamiApp-UAC&UTM_Medium=CPC&utm_Creative=DeliveryTrades_KS&";

    /**
     * Base host for every MCG, Middleware, RMS and LDAPIWrapper address below; because it is not
     * final, those fields copy its value once at class initialization and do not follow later
     * assignments.
     */
    public static String MCG_URL = "https://dynami.broker.example";
    public static String APPS_FLYER_DEEP_LINK = "dynamiapp.broker.example";
    /**
     * Copies MCG_URL at initialization, so the ALERT_ addresses further down share the MCG host
     * even though they are built from this field.
     */
    public static final String ALERT_CURRENT = MCG_URL;
    public static final String VALIDATE_CREDENTIALS = MCG_URL + "/MCG/api/UserRest/ValidateCredentialsV2";
    public static final String GENERATE_LOGIN_OTP = MCG_URL + "/MCG/api/UserRest/SendOTP";
    public static final String VERIFY_OTP = MCG_URL + "/MCG/api/UserRest/VerifyOTP";
    /**
     * Addresses that end in a slash, such as this one and USER_DETAILS_URL, GET_WATCHLIST_URL and
     * BUY_SELL_URL, expect the caller to append a path segment directly without adding another
     * slash.
     */
    public static final String LOGOFF_URL = MCG_URL + "/MCG/api/UserRest/LogOut/";
    public static final String CHANGE_PASSWORD_URL = MCG_URL + "/MCG/api/UserRest/ChangePassword";
    public static final String USER_DETAILS_URL = MCG_URL + "/MCG/api/UserRest/GetUserDetailsV1/";
    public static final String FORGET_PASS_URL = MCG_URL + "/MCG/api/UserRest/ForgotPassword";
    public static final String FORGET_USER_ID = MCG_URL + "/MCG/api/UserRest/ForgortUserID";
    public static final String FINGER_PRINT_URL = MCG_URL + "/MCG/api/UserRest/SetFingerPrint";
    public static final String VERIFY_NUMBER_URL = MCG_URL + "/MCG/User/ValidateSignUpOTP";
    public static final String RESEND_OTP_URL = MCG_URL + "/MCG/User/RegenerateSignUpOTP";
    /**
     * The older forgot-user-id service of the /MCG/User calls above, which takes the plain PAN and
     * date of birth (Encoder.encodeForgotUserIdRequest).
     */
    public static final String FORGOT_USER_ID_URL = MCG_URL + "/MCG/User/ForgotUserID";
    public static final String REGISTER_MPIN = MCG_URL + "/MCG/api/UserRest/RegisterMPIN";
    public static final String CHANGE_MPIN = MCG_URL + "/MCG/api/UserRest/ChangeMPIN";
    public static final String RESET_MPIN = MCG_URL + "/MCG/api/UserRest/SetMPIN";

    /**
     * Built on ALERT_CURRENT, which holds the same text as MCG_URL did at class initialization, so
     * these three resolve to the same host as the MCG calls.
     */
    public static final String ALERT_DELTA_SYNC = ALERT_CURRENT + "/MCG/api/MCGMain/DeltaSync";
    public static final String ALERT_SAVE = ALERT_CURRENT + "/MCG/api/MCGMain/SaveData";
    public static final String REGISTER_DEVICES = ALERT_CURRENT + "/MCG/api/MCGMain/RegisterDevice";
    public static final String ORDER_MARGIN_INFO = MCG_URL + "/MCG/api/UserRest/GetOrderMarginInfo";
    public static final String SCRIPT_MASTER_URL = MCG_URL + "/MCG/User/GetScripMaster";
    public static final String BEST_FIVE_URL = MCG_URL + "/MCG/Broadcast/BestFive";
    public static final String SYNC_MASTER_URL = MCG_URL + "/MCG/api/ScripMaster/SyncMaster";
    public static final String ADD_UPDATE_WATCHLIST_URL = MCG_URL + "/MCG/Broadcast/UpdateProfile";
    public static final String REMOVE_WATCHLIST_URL = MCG_URL + "/MCG/Broadcast/RemoveProfile";
    public static final String GET_WATCHLIST_URL = MCG_URL + "/MCG/Broadcast/GetProfile/";
    public static final String BUY_SELL_URL = MCG_URL + "/MCG/Trading/OrderEntry/";
    public static final String VALIDATE_SESSION = MCG_URL + "/MCG/api/MCGMain/ValidateSession";

    /**
     * The Middleware addresses share the MCG host with the MCG paths, but their REST paths carry
     * no trailing slash, so parameters go in the request body or query rather than as an appended
     * segment.
     */
    public static final String CREATE_WATCHLIST_URL_REST = MCG_URL + "/Middleware/api/Watchlist/CreateWatchlist";
    public static final String UPDATE_WATCHLIST_URL_REST = MCG_URL + "/Middleware/api/Watchlist/UpdateWatchlist";
    public static final String GET_WATCHLIST_URL_REST = MCG_URL + "/Middleware/api/Watchlist/GetWatchlistByUser";
    public static final String PLACE_ORDER_REST = MCG_URL + "/Middleware/api/Order/PlaceOrder";
    public static final String CANCEL_ORDER_REST = MCG_URL + "/Middleware/api/Order/CancelOrder";
    public static final String MODIFY_ORDER_REST = MCG_URL + "/Middleware/api/Order/ModifyOrder";


    public static final String NET_POSITION_URL = MCG_URL + "/MCG/Trading/NetPositionInterop/";
    public static final String STOCK_URL_LITE = MCG_URL + "/MCG/Trading/StockViewLite/";
    public static final String MARGIN_URL = MCG_URL + "/MCG/RMS/MarginReportDetails/";
    public static final String POSITION_CONVERT = MCG_URL + "/MCG/Trading/PositionConversion";
    public static final String CRP_INFO_URL = MCG_URL + "/MCG/RMS/CRPInfo";
    public static final String PSBT_INFO_URL = MCG_URL + "/MCG/RMS/GetPSBTDetails";
    public static final String SPAN_MARGIN_URL = MCG_URL + "/MCG/RMS/SpanMarginReportDetails";

    public static final String GET_CROSS_CURRENCY_RATE_URL = MCG_URL + "/MCG/Trading/GetCrossCurrencyRate";

    // MF WebView Url
    public static final String MF_ACCESS_TOKEN = "https://www.broker.example:4400/auth/v1/getaccesstoken";
    public static final String SET_CAUTIONARY_MSG_DETAILS = MCG_URL + "/Middleware/api/ScriptMaster/SetCautionaryMsgDetails";
    public static final String FUNDS_VIEW_URL = MCG_URL + "/MCG/RMS/FundView/";

    /*
    Status API
     */
    public static final String TRADING_INFO_URL = MCG_URL + "/MCG/RMS/ProfileDetails";

    // API Link for Holdings Tab
    public static final String DematHolding = MCG_URL + "/LDAPIWrapper/API/AllLDAPI/GetDematHoldingLeap";
    public static final String NON_POA_DEMAT_HOLDINGS = MCG_URL + "/MCG/api/HistoryReport/DematHoldingsDetailsV1";
    public static final String MARGIN_PLEDGE_HOLDINGS = MCG_URL + "/MCG/api/HistoryReport/MarginPledgeData";
    public static final String MARGIN_PLEDGE_UPDATE = MCG_URL + "/MCG/api/HistoryReport/UpdateMarginPledgeDetails";
    /**
     * Qualified forward reference to NODE_API, which works for the same reason as the non-POA
     * addresses above: the constant's text is inlined at compile time.
     */
    public static final String MARGIN_PLEDGE_STATUS_ONLINE = CgConstants.NODE_API + "/v1/nsdlmarginpledgeresponse/marginpledgelog";
    public static final String MARGIN_PLEDGE_UPDATE_ONLINE = CgConstants.NODE_API + "/v1/nsdlmarginpledgeresponse/submit";
    public static final String GET_BANNED_CONTRACTS = MCG_URL + "/MCG_NT/api/NonTrading/GetBannedSecurityData";
    public static final String CapitalGLReportDataV1 = MCG_URL + "/MCG/api/Portfolio/CapitalGLReportDataV1";


    // SURVILLANCE MESSAGE API
    public static final String GET_SURV_MESSAGE = MCG_URL + "/Middleware/api/ScriptMaster/GetScript";

    public static final String FindScriptsByCompCode = MCG_URL + "/MCG/api/Portfolio/FindScriptsByCompCode";

    //Ledger Report
    public static final String LEDGER_REPORT_URL = MCG_URL + "/MCG/RMS/LedgerReportDetailsV1";

    //Collateral Holdings
    public static final String COLLATERAL_HOLDINGS_URL = MCG_URL + "/MCG/RMS/ColleteralHolding/";

    //Settlement Report
    public static final String SETTLEMENT_REPORT = MCG_URL + "/MCG/RMS/SettleReportDetails/";

    //Contract Note Report
    public static final String CONTRACT_NOTE_REPORT = MCG_URL + "/MCG/RMS/ContractReportDetails/";

    //Trade History Cash&Derivative
    public static final String TRADE_HISTORY_CASH = MCG_URL + "/MCG/RMS/TradeHistoryCashDetails/";
    public static final String TRADE_HISTORY_DERIVATIVES = MCG_URL + "/MCG/RMS/TradeHistoryDerivativesDetails/";

    public static final String GET_ANNOUNCEMENT_URL = MCG_URL + "/MCG/Broadcast/GetAnnouncement/";
    public static final String GET_RESEARCH_CALL_UAT_URL = MCG_URL + "/MCG/Broadcast/Research_Call/";
    public static final String GET_NEWS_UAT_URL = MCG_URL + "/MCG/Broadcast/GetNews/";
    /**
     * Same qualified forward reference to NODE_API as the other Node addresses declared above it.
     */
    public static final String GET_SCRIP_NAME = CgConstants.NODE_API + "/v1/scripmaster/fetchName";

    /**
     * Ends in clientid=, so the client code is concatenated straight onto the end.
     */
    public static String FUND_E_PAY = "https://www.broker.example/onlinetrading/epay?clientid=";
    /**
     * Holds four addresses indexed 0 to 3, whose paths run in the order equity, equity future,
     * commodity and currency, so an index chosen elsewhere has to follow that order.
     */
    public static String[] MARGIN_MATRIX_URL = {
            "https://www.broker.example/onlinetrading/MarginMatrix/equity",
            "https://www.broker.example/onlinetrading/MarginMatrix/equity-future",
            "https://www.broker.example/onlinetrading/MarginMatrix/commodity",
            "https://www.broker.example/onlinetrading/MarginMatrix/currency"};
    public static String SPAN_CALCULATOR_URL = "https://www.broker.example/onlinetrading/MarginMatrix/span-calculator";
    public static String OVERSEAS_INVESTMENT_URL_1 = "https://www.broker.example/products/international-investing-customer";
    public static String OVERSEAS_INVESTMENT_URL_2 = "https://www.broker.example/onlinetrading/thirdparty/login?source=vested";
    /**
     * Format string with four %s placeholders filled in order as name, sSOToken, UserRefId and
     * groupId, so String.format needs exactly four arguments in that order, and any literal
     * percent sign added later would have to be written as %%.
     */
    public static String INSTA_OPTIONS = "https://app-saas.odinconnector.co.in/market-place/breeze?name=%s&sSOToken=%s&sTenantId=44&UserRefId=%s&groupId=%s&Product=21&sAppToken=YOUR_APP_TOKEN&publisherAppToken=YOUR_PUBLISHER_APP_TOKEN&source=dynami";
    public static String URL_WEALTH_DESK = "https://wealth.broker.example/";
    public static String URL_NARNOLIA = "https://research.broker.example/";
    public static String REFER_N_EARN = "https://www.broker.example/refer-your-friends/";
    public static String DEMAT_ACC_LEDGER = MCG_URL + "/MCG/api/HistoryReport/DematAccLedgerDetails";
    public static String DEMAT_STATEMENT = MCG_URL + "/MCG/api/HistoryReport/DematStatementDetails";
    public static String MUTUAL_FUND_WEB = "https://mfapi.broker.example/dashboard.aspx";
    /**
     * Reading DASHBOARD.code forces the nested enum to initialize first and gives "1"; the field
     * is not final, so other code can switch the selected menu code, and it holds whatever was
     * last assigned.
     */
    public static String MENU_ID = MF_MENU_ID.DASHBOARD.code;
    /**
     * Starts empty and is filled at run time; as a plain static it is one value shared by every
     * caller in the process.
     */
    public static String SCRIP_CODE = "";
    public static final String OFS_GET_ACTIVE = MCG_URL + "/MCG/api/ScripMaster/GetOfsMaster";
    public static final String OFS_GET_ORDER_BOOK = MCG_URL + "/Middleware/api/Order/GetOrderBook";

    /**
     * Process-wide login flag, false on every fresh class load; code that reads it sees only what
     * was assigned in this process, not any persisted login state.
     */
    public static boolean isUserLoggedIn = false;
    /**
     * Starts empty and must be assigned before any code builds a socket from it.
     */
    public static String ORDER_SOCKET_ENDPOINT = "";

    /**
     * These preference key names are plain statics rather than final, so the key text used for a
     * read could differ from the one used for a write if either is reassigned in between.
     */
    public static String IS_FIRST_LOGIN = "isFirstLogin";
    public static String IS_LOGGED_OUT = "isLoggedOut";
    public static String IS_TRADINGPREFERENCE_SET = "isTradingPreferenceSet";
    public static String IS_OVERSEAS_INVESTMENT_FIRST_URL_CLICKED = "isOverseasInvestmentFirstUrlClicked";

    public static String URL_FACEBOOK = "https://www.facebook.com/examplebroker";
    public static String URL_TWITTER = "https://twitter.com/examplebroker";
    public static String URL_INSTAGRAM = "https://www.instagram.com/examplebroker/?hl=en";
    public static String URL_LINKEDIN = "https://www.linkedin.com/company/example-broker";
    public static String URL_YOUTUBE = "https://www.youtube.com/channel/UCexamplebrokerchannel";
    public static String URL_BLOG = "https://t.me/examplebroker/";

    public static String LINK_NSE = "https://www.nseindia.com/";
    public static String LINK_BSE = "https://www.bseindia.com/";
    public static String LINK_SEBI = "https://www.sebi.gov.in/";
    public static String LINK_MCX = "https://www.mcxindia.com/";
    public static String LINK_NCDEX = "https://www.ncdex.com/";
    public static String LINK_FMC = "https://www.fmc.gov.in/";
    public static String LINK_NMCE = "https://www.nmce.com/";
    public static String LINK_MSEI = "https://www.msei.in/";
    public static String LINK_SEBI_INVESTOR = "https://investor.sebi.gov.in/";
    public static String LINK_NSEL = "https://www.nationalspotexchange.com/";
    public static String LINK_RELIGARE_WEB = "https://www.broker.example/";

    public static String LINK_OPTION_CAL = "https://www.broker.example/onlinetrading/option-price-calculator";
    public static String LINK_SMARTODR = "https://smartodr.in/login";
    public static String LINK_DOWNLOADS = "https://www.broker.example/onlinetrading/important-information";
    public static String LINK_EXCHANGE_MESSAGE = "https://secure.broker.example/MSGEXG/MarketStatus.aspx?";
    public static String LINK_CONTRACT_INFO = "https://secure.broker.example/EXGMSG/ContractInformation.aspx?";

    public static String RELIGARE_NSDL_DP_ID = "IN301774";
    public static String RELIGARE_CDSL_DP_ID = "12030200";

    /**
     * Names of remote or saved configuration entries, not the values themselves; the comparison
     * and popup logic that reads them lives elsewhere.
     */
    public static String VERSION_NUMBER = "version_number";
    public static String LATEST_APP_VERSION = "latest_app_version";
    public static String MIN_APP_VERSION = "min_app_version";
    public static String MIN_ANDROID_VERSION = "min_android_version";
    public static String WS_ODIN_URL = "ws_url";
    public static String POPUP_TITLE = "popup_title";
    public static String POPUP_MSG = "popup_msg";
    public static String IS_CRITICAL_UPDATE = "is_critical_update";
    public static String IS_OS_UPDATE_MANDATORY = "is_min_os_version_mandatory";
    public static String FORCE_POPUP_ON_WEEKEND = "force_popup_on_weekend";
    public static String LATEST_APP_VERSION_CODE_ANDROID = "latest_app_version_code_android";
    public static String FREQUENCY = "frequency";
    public static String POPUP_DISPLAYED_AT = "popup_displayed_at";

    public static String IS_NEW_TRAIL = "IS_NEW_TRAIL";
    public static String FROM_ADD_FUNDS = "FROM_ADD_FUNDS";
    public static String SUCCESS = "SUCCESS";
    public static String FROM_NON_POA = "FROM_NON_POA";
    public static String FROM_BANK_HOLDING = "FROM_BANK_HOLDING";


    /**********
     * CMC related
     *************/
    public static String IS_NOMINEE_OPTED = "is_nominee_opted";
    /**
     * CMC flags hold single-letter or text strings rather than booleans, so checks must compare
     * text, such as "Y".equals(CMC_IS_POA), and resetCMCConstants puts most of them back to these
     * starting values.
     */
    public static String CMC_IS_NOMINEE_MAND = "Y";
    public static String CMC_IS_NOMINEE_AVAIL = "N";
    public static String CMC_DDPIStatus = "Y";
    public static String CMC_Exchange = "BSE,NSE";
    /**
     * Holds the four-letter text "null", not a null reference, so a check against null will never
     * match it; compare with "null".equals(...) instead.
     */
    public static String CMC_SegmentActivation = "null";
    public static String CMC_ACCOUNT_CSTATUS = "Active";
    /**
     * This field, CMC_CUCCCLIENTCATEGORY and CMC_SECOND_HOLD_NAME are not reassigned by
     * resetCMCConstants, so they keep whatever value was last set.
     */
    public static String CMC_INCOME = "Income";
    public static String CMC_CUCCCLIENTCATEGORY = "Individual";
    public static String CMC_SECOND_HOLD_NAME = "N";
    public static String CMC_IS_POA = "Y";

    public static String Dormant = "Dormant";
    public static int PROCESS_CMC = 10001;
    public static int IMAGE_UPLOAD_RAISE_QUERY = 2342;
    /***************END of CMC Releated****************/

    /**********
     * Below pieces of code from NodeJS related
     *************/

    public static final String NODE_API = "https://www.broker.example:4000";
    /**
     * Node report addresses are non-final but built from the constant NODE_API, so each starts
     * with the same host and copies it once.
     */
    public static String PNL_SUMMARY = NODE_API + "/exceldownloader/pnlsummary";
    public static String DEMATE_LEDGER_ACCOUNT_REPORT = NODE_API + "/exceldownloader/dematAccountReport";
    public static String LEDGER_REPORT = NODE_API + "/exceldownloader/ledgerReport";
    public static String STATEMENT_REPORT = NODE_API + "/exceldownloader/dematStatementReport";
    public static String TRADE_HISTORY_CASH_REPORT = NODE_API + "/exceldownloader/tradeHistoryCash";
    public static String TRADE_HISTORY_DERIVATIVE_REPORT = NODE_API + "/exceldownloader/tradeHistoryDerivative";
    public static String DEMATE_HOLDING = NODE_API + "/exceldownloader/dematHolding";

    public static final String HOLDING_BANK_INVEST = "https://odinweb.broker.example/inetnetlite/UserAuthentication/AuthenticateUser.aspx?";
    /**
     * Both parts are compile-time constants, so this concatenation is folded at compile time and
     * inlined into any class that uses it.
     */
    public static final String ISIN_TO_TOKEN = NODE_API + "/v1/scripmaster/details";
    public static final String GET_CO_CODE = NODE_API + "/v1/news/cocode";
    public static final String TOKEN_MASTER = NODE_API + "/v1/scripmaster/fetchMasterData";
    public static final String PAYU_RESULT = "PayU_Result";
    public static final String PAYU_STATUS = "PayU_Status";
    public static final String SEARCH_SCRIP_URL = "https://esearch.broker.example/";
    public static final String PortFolioRecommendation = "https://researchcalls.broker.example/v1/jamoon/todayalerts";
    public static final String LAST_EXPIRED_SCRIP_DELETED_DAY = "lastExpiredScripDelDay";

    public static final String RESEARCH_CATEGORY_MAPPING = "https://intralink.broker.example/jamoon-cat-map/api/v1/jamoon/jamoon-ui-mapping";
    public static final String MARGIN_PLEDGE_CALLBACK = "https://www.broker.example/onlinetrading/marginpledge?";
    public static final String NON_POA_CALLBACK = "https://www.broker.example/onlinetrading/edis?";

    public static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";



    /**********
     * Ace Search
     ***********/

    public static final String SEARCH_SCRIP_URL_PROD_V1 = "https://esearch.broker.example/v1/";
    public static final String ELASTIC_SEARCH = "https://esearch.broker.example/v1/elasticSearchNew/";
    public static final String TAG_ELASTIC_SEARCH = "TAG_ELASTIC_SEARCH";


    /**********
     * Firebase token
     ***********/
    public static final String GET_FIREBASE_ID_FOR_ALL_EXCHANGES = "https://esearch.broker.example/equity/quotes-equity/getFirebaseIdForAllExchanges/";
    public static final String TAG_FIREBASE_ID_FOR_ALL_EXCHANGES = "TAG_FIREBASE_ID_FOR_ALL_EXCHANGES";
    public static @Nullable
    final String OTP_TOKEN = "OTP TOKEN";


    public static final String IDEA_TYPE = "IdeaType";
    /**
     * These four read as fixed parameter values rather than key names: the string is the value
     * itself, so changing one changes what is sent or compared.
     */
    public static final String P_L_TYPE = "P";
    public static final String P_L_SORTDIR = "Asc";
    public static final String P_L_SORTCOLUMN = "COMPNAME";
    public static final String P_L_IS_TRADING = "1";

    //Clear Expired FAV and Recent List(Scrip Deleted),
    public static final String IS_EXPIRED_FAV_DEL = "IS_EXPIRED_FAV_DEL";
    public static final String IS_EXPIRED_RECENT_DEL = "IS_EXPIRED_RECENT_DEL";

    //PAYU URL

    public static String PAYU_URL = "https://payments.broker.example/";
    /**
     * Each PayU address is copied from PAYU_URL at class initialization; reassigning PAYU_URL
     * later leaves these four unchanged.
     */
    public static String PAYU_GET_HASH = PAYU_URL + "paySubmitNoPageV1";
    public static String PAYU_BANKS_URL = PAYU_URL + "GetClientDetailsV1";
    public static String PAYU_S_URL = PAYU_URL + "upi_success_url_payu";
    public static String PAYU_F_URL = PAYU_URL + "upi_fail_url_payu";



    /**********
     * CELUSION URL
     *************/

    public static final String GET_CELUSION_TOKEN = "https://cmc.broker.example/id/connect/token";
    public static final String GET_CELUSION_PROFILE_URL = "https://cmc.broker.example/api/cmc/d/InitChangeRequest";

    public static final String CDSL_CHANGE_TPIN = "https://edis.cdslindia.com/home/changepin";
    public static final String CDSL_GEN_TPIN = "https://edis.cdslindia.com/HOME/GeneratePin";

    public static final String CLIENT_EMAIL = "CLIENT_EMAIL";

    public static final String CLIENT_MOBILE = "CLIENT_MOBILE";

    public static final String CMC_CLIENT_STATUS = "https://insta.broker.example/BankDeDupAPI/api/ClientInfo/GetClientRequestStatus";


    public static final String POST_LOGIN_RULES_READER = "https://commonapi.broker.example/CommonAPI/api/Rule/RuleReader";



    /**********
     * Guest LOGIN
     *************/

    public static final String GUEST_USER = "GUEST_USER";

    public static final String GUEST_USER_PIC = "GUEST_USER_PIC";

    public static final String GUEST_LOGIN_TIME = "guestLoginTime";

    public static String GUEST_CELUSION_BASE = "https://leadintegration.broker.example:3030/";
    /**
     * Built from GUEST_CELUSION_BASE, which ends in a slash, so the path is appended without
     * adding one.
     */
    public static String GUEST_CELUSION_LEAD_SUBMIT = GUEST_CELUSION_BASE + "pushLeadSqs";

    /**
     * Copies NODE_API at initialization; the guest addresses below are built from this copy, so
     * reassigning it afterwards does not redirect them.
     */
    public static String GUEST_LOGIN_BASE = NODE_API;

    public static String GUEST_VALIDATE_USER_URL = GUEST_LOGIN_BASE + "/v1/guestlogin/saveGuestLogin";
    public static String GUEST_VALIDATE_OTP_URL  = GUEST_LOGIN_BASE + "/v1/guestlogin/verifyOtp";
    public static String GUEST_VALIDATE_RESEND_OTP  = GUEST_LOGIN_BASE + "/v1/guestlogin/resendOtp";
    /**
     * Final but built from a non-final field, so this is not a compile-time constant; it is
     * computed when the class initializes instead of being inlined.
     */
    public static final String GUEST_BANNER = GUEST_LOGIN_BASE + "/v1/guestbanner/get";
    public static final String GUEST_USER_LEAD_URL = "GUEST_LEAD_URL";
    public static final String IS_NOTIFICATION_RECEIVE = "IS_NOTIFICATION_RECEIVE";

    public static String IPO_URL = "https://ipo.broker.example/";
    /**
     * Relative IPO page paths; each ends in a question mark so a query string can be appended
     * directly after it.
     */
    public static String CURRENT_IPO = "current-ipo?";
    public static String UPCOMING_IPO = "upcoming-ipo?";
    public static String IPO_TO_BE_LISTED = "listed-ipo?";
    public static String ORDER_BOOK_IPO = "order-book?";
    public static String RECENTLY_LISTED_IPO = "recently-listed-ipo?";
    public static final String LOCAL_DDPI_STATUS = "ddpi_status";
    public static final String IS_READ_SUMMARY = "IS_READ_SUMMARY";
    public static final String IS_BRACKET_ORDER = "IS_BRACKET_ORDER";

    // Restores the CMC flags to their default values.
    public static void resetCMCConstants() {
        // Each value repeats its field's initializer above, so changing a default means editing
        // both places to keep a reset consistent with a fresh start.
        CMC_IS_NOMINEE_MAND = "Y";
        CMC_IS_NOMINEE_AVAIL = "N";
        CMC_IS_POA = "Y";
        CMC_DDPIStatus = "Y";
        CMC_Exchange = "BSE,NSE";
        CMC_SegmentActivation = "null";
        CMC_ACCOUNT_CSTATUS = "Active";
    }

    /**
     * Carries no data beyond its eight names, so any code that stores or compares ordinal()
     * depends on this declaration order, and inserting or reordering constants would shift those
     * numbers.
     */
    public enum CMC_CHANGE_TYPE {
        Profile,
        ReKYC,
        NomineeChange,
        DDPIChange,
        SegmentActivation,
        AccountClosure,
        MTFChange,
        AnnualIncomeChange
    }

    /**
     * Callers match a server reply against the code field; compare the whole string, because a
     * prefix test would confuse codes such as e-1 with e-15 or e-19.
     */
    public enum ODIN_RESPONSE {
        SUCCESS("s-101"),
        FAILURE("e-101"),
        INCORRECT_API_KEY("e-102"),
        PWD_EXPIRED("e-1"),
        ACCOUNT_LOCK("e-2"),
        NOT_ALLOWED("e-3"),
        SUSPENDED("e-19"),
        MPIN_EXPIRED("e-5"),
        MPIN_LOCKED("e-6"),
        MPIN_INCORRECT("e-8"),
        SOMETHING_WENT_WRONG("e-15");

        public final String code;

        ODIN_RESPONSE(String code) {
            this.code = code;
        }
    }

    /**
     * Pairs two outcomes with the integers 200 and 400 in label; a reply carrying any other number
     * matches neither constant.
     */
    public enum MCG_RESPONSE {
        SUCCESS(200), ERROR(400);

        public final int label;

        MCG_RESPONSE(int label) {
            this.label = label;
        }
    }

    /**
     * Popup kinds numbered 1 to 3 through type, independent of ordinal, which starts at 0.
     */
    public enum CMC_POP_UP_TYPE {
        NOMINEE(1), INCOME(2), FATCA(3);

        public final int type;

        CMC_POP_UP_TYPE(int type) {
            this.type = type;
        }
    }

    /**
     * Menu codes are strings, so they must be compared as text rather than parsed and ordered,
     * where "10" would sort before "2"; the sequence skips 26 and 27, so no constant maps to those
     * codes.
     */
    public enum MF_MENU_ID {
        DASHBOARD("1"),
        TRANS_LUMP("2"),
        TRANS_SIP("3"),
        TRANS_SWITCH("4"),
        TRANS_REDEEM("5"),
        EXPLORE_FUND("6"),
        FACT_SHEET("7"),
        PORTFOLIO("8"),
        HOLDING_REPORT_SUM("9"),
        HOLDING_REPORT_DETAILS("10"),
        CAPITAL_GAIN("11"),
        REPORT_DIVIDEND("12"),
        REPORT_TRANSACTION("13"),
        REPORT_ORDER_BOOK("14"),
        REPORT_FOLIO("15"),
        REPORT_ACTIVE_SIP("16"),
        REPORT_BOUNCE_SIP("17"),
        REPORT_MATURED_SIP("18"),
        REPORT_TERMINATE_SIP("19"),
        REPORT_REG_SIP("20"),
        REPORT_STP("21"),
        REPORT_ONLINE_SIP("22"),
        CALCULATOR("23"),
        CART("24"),
        PROFILE("25"),

        /**
         * The IPO pages continue the numbering at 28 to 32, followed by the NCD codes 33 and 34.
         */
        CURRENT_IPO("28"),
        UPCOMING("29"),
        LISTED_IPO("30"),
        LISTING_SOON_IPO("31"),
        ORDERBOOK_IPO("32"),

        NCDOngoing("33"),
        NCD_Order_book("34"),

        /**
         * The final four codes run from 35 to 38, and NCD_SPECIFIC ends the constant list with a
         * semicolon.
         */
        NFO("35"),
        IPO_SPECIFIC("36"),
        NFO_SPECIFIC("37"),
        NCD_SPECIFIC("38");

        public final String code;

        MF_MENU_ID(String code) {
            this.code = code;
        }
    }

    /**
     * Each of these four RMS addresses ends in a slash for an appended path segment, like the
     * other slash-terminated MCG addresses above.
     */
    public static final String FUNDS_PAY_REQ_URL = MCG_URL + "/MCG/RMS/BrokerPay_ClData/";
    public static final String FUNDS_PAY_PRE_DETAIL_URL = MCG_URL + "/MCG/RMS/Broker_PreviousPayData/";
    public static final String FUNDS_PAY_SAVE_URL = MCG_URL + "/MCG/RMS/Broker_PaymentReqSaveData/";
    public static final String CLIENT_PENDING_DETAIL_URL = MCG_URL + "/MCG/RMS/Broker_ClientPendingData/";

    public static final String GET_FUTURE_EXPIRY_DATE = "https://esearch.broker.example/getFutureExpiryDateDynami/";

    public static final String SCRIP_NAME = "SCRIP_NAME";


    public static final String PREV_CLOSE = "PREV_CLOSE";
    public static final String DECIMAL_LOCATOR = "DECIMAL_LOCATOR";

    public static final String LOGIN_2FA = "2FA";

    public static final String USER_CODE = "userCode";

    public static final String IS_HOLDING_CALL_ONCE = "IS_HOLDING_CALL_ONCE";

    public static final String CO_CODE = "coCode";

    /**
     * Key names whose values hold day counts elsewhere; the key text uses a leading n that the
     * field names do not.
     */
    public static final String GTD_DEFAULT_DAYS = "nGTDDefault";
    public static final String GTD_MAX_DAYS = "nGTDMaxDays";


    public static final String IS_ORDERBOOK_CLEARED = "IS_ORDERBOOK_CLEARED";

    public static final String EQ_I_LIST = "EQ_I_LIST";

    /**
     * Entries are separated by '&', and within an entry a '|' splits the key from a display label,
     * so this parses into four entries: All with no label, then Long_Term, Medium_Term and
     * Short_Term, each with its bracketed range.
     */
    public static final String EQ_I_DEFAULT_LIST = "All&Long_Term|(9-12 months)&Medium_Term|(3-5 months)&Short_Term|(1-4 weeks)";

    /**
     * Several of these extra keys differ from their field names, for example CG_ORD_PARCELABLE for
     * CGORDER_PARCELABLE, so trace writers and readers by the string value.
     */
    public static final String CGNETPOS_PARCELABLE = "CG_NET_POS_PARCELABLE";

    public static final String RESEARCH_TS = "RESEARCH_TS";

    public static final String RESEARCH_TYPE = "RESEARCH_TYPE";

    public static final String LOGON_MESSAGE = "LogonMessage";

    public static final String CGORDER_PARCELABLE = "CG_ORD_PARCELABLE";

    public static final String CG_PLACE_ORDER_PARCELABLE = "CG_PLACE_ORDER_PARCELABLE";

    /**
     * The stored key is a shortened form of the field name, and saved values are found only under
     * this exact text.
     */
    public static final String IS_LTP_JUMP_PRICE_MODIFICATION_ENABLE = "IS_LTP_MODI_ENABLE";

    public static final String USE_CHART_IQ = "use_chart_iq";

    public static final String IS_EDIT_FROM_ORDER_BOOK = "IS_EDIT_FROM_ORDER_BOOK";
    public static final String LEG_EDIT_FROM_ORDER_BOOK = "LEG_EDIT_FROM_ORDER_BOOK";

    public static final String INVEST_CAT = "INVEST_CAT";
    public static final String INVEST_SUBCAT = "INVEST_SUB_CAT";
    /**
     * Saved entries use exactly this spelling, so changing the text would leave values written
     * under the existing key unread.
     */
    public static final String USER_FULL_NAME = "uesrFullName";

    public static final String LOGIN_POP_UP_RESPONSE = "loginPopUpResponse";

    public static final String GROUP_ID = "groupId";
    /**
     * Holds a whole sentence rather than a key, so any code that compares against it depends on
     * its exact casing, hyphen and spacing.
     */
    public static final String USER_LOGG_OFF = "User logged-off successfully";

    public static final String RESEARCH_TYPE_SELECTED = "ResearchType";

    public static final String NEWS_ID = "newsId";
    public static final String NEWS_DATE = "newsDate";
    public static final String NEWS_HEADE = "newsHead";
    public static final String NEWS_DETAIL = "newsDetail";
    public static final String NEWS_TYPE = "newsType";
    public static final String IS_T5_CUSTOMER = "isT5Customer";

    public static final String LOGIN_USERNAME = "uname";
    /**
     * Holds the same text as UNIFIED_USER, so using either field as a key reads and writes the
     * same entry.
     */
    public static final String Password = "UnifiedUser";

    /**
     * Completes the notification id set 9001 to 9004 started with TRADE_NOTIFICATION and
     * STOCK_AND_MARKET_NOTIFICATION above.
     */
    public static final int PRICE_ALERT_NOTIFICATION = 9001;
    public static final int PORTFOLIO_RECOMMENDATION_NOTIFICATION = 9004;

}
