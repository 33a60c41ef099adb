/*
 * Turns each server call into a ready Volley request and hands it back to the caller, who must add
 * it to a queue, since nothing here sends it. Every public factory ends in one of two private
 * shapes: post, which wraps a JSON body and may add fixed headers, or get, whose URL carries all
 * parameters. The factories that act for a session pass the user's access token and id through
 * authHeaders, and every password or PIN goes through encrypt before it reaches CgEncoder. The
 * class holds no state between calls apart from its URL constants, so the factories can be called
 * in any order and from any thread.
 */
package air.com.religare.iPhone.cloudganga.webvolley;

import air.com.religare.iPhone.cloudganga.codec.CgEncoder;
import air.com.religare.iPhone.cloudganga.guestLogin.GuestCelusionLeadData;
import air.com.religare.iPhone.cloudganga.login.LoginEncryptorUtils;
import air.com.religare.iPhone.cloudganga.login.model.LoginRequestData;
import air.com.religare.iPhone.cloudganga.placeOrder.GetOrderMarginData;
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.SecuritiesDetail;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.StockDetails;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.ISINSIDListItem;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgScripWatchlist;
import air.com.religare.iPhone.codec.Dictionary;
import air.com.religare.iPhone.markets.MarketConstants;
import air.com.religare.iPhone.mvvm.data.remote.model.request.ChartDataRequest;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.payu.upisdk.generatepostdata.PaymentParamsUpiSdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the Volley request of each server call: its URL, method, body and headers, from the
 * caller's arguments. Bodies come from CgEncoder, whose builders take their arguments in the order
 * the callers pass them here. Every request hands the response text to the caller's listener
 * unparsed; the callers and the decodeUtils classes read it.
 * <p>
 * The MCG REST calls that act for a logged-in user carry its access token as
 * "Authorization: Bearer &lt;token&gt;" and, where given, its id as the "user_id" header, the same
 * headers that HeaderInterceptor puts on the Retrofit calls. Passwords and PINs leave the device
 * encrypted by LoginEncryptorUtils, as the login request's password does.
 */
public final class CgWebRequestGenerator {

    /**
     * Host of the market data endpoints of MarketConstants, taken from one of them.
     */
    static final String MARKET_BASE_URL = MarketConstants.GET_APP_CONFIG.substring(0, MarketConstants.GET_APP_CONFIG.indexOf("/v1/getappconfig"));

    /**
     * The MCG chart service, the same endpoint RestApiService.getSmallChartData posts to.
     */
    static final String CHART_DATA_URL = CgConstants.MCG_URL + "/MCG/api/UserRest/GetChartData";
    /**
     * Endpoints composed here from the service roots of CgConstants and MarketConstants. They are
     * package-private, like the two above, so other classes of this package can read them. Only
     * SCRIP_NAME_URL is on the node API root; the other MCG paths hang off MCG_URL.
     */
    static final String SCRIP_NAME_URL = CgConstants.NODE_API + "/v1/scripmaster/fetchName";
    static final String SYNC_MASTER_BY_CLOUD_ID_URL = CgConstants.MCG_URL + "/MCG/api/ScripMaster/SyncMasterByCloudId";
    static final String COMPUTE_BRACKET_ORDER_RANGE_URL = CgConstants.MCG_URL + "/MCG/Trading/ComputeBracketOrderRange";
    static final String MARGIN_PLEDGE_ONLINE_STATUS_URL = CgConstants.MCG_URL + "/MCG/api/HistoryReport/MarginPledgeOnlineStatus";
    static final String MARGIN_PLEDGE_SUBMIT_URL = CgConstants.MCG_URL + "/MCG/api/HistoryReport/SubmitMarginPledgeDetails";
    static final String NON_POA_BLOCK_CDSL_URL = CgConstants.MCG_URL + "/MCG/api/HistoryReport/NonPOABlockCDSL";
    static final String NON_POA_BLOCK_NSDL_URL = CgConstants.MCG_URL + "/MCG/api/HistoryReport/NonPOABlockNSDL";
    static final String NON_POA_BLOCK_TRANSACTIONS_URL = CgConstants.MCG_URL + "/MCG/api/HistoryReport/NonPOABlockTransactions";
    /**
     * Built on MARKET_BASE_URL, which is GET_APP_CONFIG cut just before "/v1/getappconfig", so a
     * config URL of "<root>/v1/getappconfig" yields "<root>". If that path were missing from
     * GET_APP_CONFIG, indexOf would return -1 and substring would throw while the class loads. The
     * trailing "/" lets getPutCallRatio append its path segments directly.
     */
    static final String PUT_CALL_RATIO_URL = MARKET_BASE_URL + "/derivatives/v1/getputcallratio/";

    /**
     * The class has only static factories and is never instantiated.
     */
    private CgWebRequestGenerator() {
    }

    // ---------------------------------------------------------------------------------------
    // Request shapes
    // ---------------------------------------------------------------------------------------

    private static Response.Listener<String> adapt(Response.Listener<? super String> listener) {
        // Volley's request constructors need a Listener<String>, but callers may pass a listener
        // typed for any supertype of String. The method reference wraps the caller's listener in a
        // new Listener<String> that forwards every response to it unchanged.
        return listener::onResponse;
    }

    /**
     * A POST of a JSON body with the given extra headers (none when null).
     */
    private static CgJSONWebRequest post(String url, String body, Map<String, String> headers,
                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // A null or empty map means no override, so the request keeps the getHeaders of
        // CgJSONWebRequest itself. This includes the empty map that authHeaders returns when both
        // the token and the user id are missing.
        if (headers == null || headers.isEmpty()) {
            return new CgJSONWebRequest(Request.Method.POST, url, body, adapt(listener), errorListener);
        }
        // Copying the map means that later changes to the caller's map cannot alter the headers of
        // a request that is already built or queued.
        final Map<String, String> extra = new HashMap<>(headers);
        // An anonymous subclass is the only place the headers are attached, because the
        // constructor call itself takes no headers.
        return new CgJSONWebRequest(Request.Method.POST, url, body, adapt(listener), errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                // The same copied map is returned on every call. What goes out is exactly this
                // map, in place of whatever the base class's getHeaders would have returned.
                return extra;
            }
        };
    }

    /**
     * The form used by calls that need no per-user headers. It delegates with a null map, which
     * takes the plain branch above.
     */
    private static CgJSONWebRequest post(String url, String body,
                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        return post(url, body, null, listener, errorListener);
    }

    /**
     * A GET without a body; the URL carries every parameter.
     */
    private static CgWebRequest get(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // GET requests are given an empty string as the body, so any query parameters must already
        // be part of the URL that the caller or the factory builds.
        return new CgWebRequest(Request.Method.GET, url, "", adapt(listener), errorListener);
    }

    /**
     * The headers of a call made for a logged-in user. An empty token or user id is left out.
     */
    static Map<String, String> authHeaders(String accessToken, String userId) {
        // A new map is built on every call, so post's defensive copy is the only sharing point.
        // For example, token "abc" with a null user id gives {Authorization: "Bearer abc"}, and
        // both values empty give {}.
        Map<String, String> headers = new HashMap<>();
        // Null and "" are treated the same, so the server never sees a bare "Bearer " value.
        if (accessToken != null && !accessToken.isEmpty()) {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        // When the user id is given, it travels next to the token; getRegisterMPINRequest,
        // getOrderMarginRequest and getServelianceMsgRequest pass null and send the token alone.
        if (userId != null && !userId.isEmpty()) {
            headers.put("user_id", userId);
        }
        return headers;
    }

    /**
     * A null secret is encrypted as the empty string, so CgEncoder always receives a string from
     * LoginEncryptorUtils and never a null.
     */
    private static String encrypt(String secret) {
        return LoginEncryptorUtils.Companion.encrypt(secret == null ? "" : secret);
    }

    // ---------------------------------------------------------------------------------------
    // Login, password, MPIN and user
    // ---------------------------------------------------------------------------------------

    /**
     * Password, OTP, fingerprint and MPIN logins all post the LoginRequestData as it is, under
     * its own field names.
     */
    public static CgJSONWebRequest getRestLoginRequest(LoginRequestData loginRequestData,
                                                       Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Gson writes the object's fields under their declared names. By Gson's default, fields
        // that are null are left out of the JSON rather than sent as null.
        return post(CgConstants.VALIDATE_CREDENTIALS, new Gson().toJson(loginRequestData), listener, errorListener);
    }

    /**
     * isResend makes no difference to the request: the server sends a fresh OTP either way.
     */
    public static CgJSONWebRequest getGenerateOTPRequest(String userId, boolean isResend,
                                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // isResend is passed into CgEncoder's body builder together with the user id, while the
        // URL stays GENERATE_LOGIN_OTP in both cases.
        return post(CgConstants.GENERATE_LOGIN_OTP, CgEncoder.getGenerateOTPRequestBody(userId, isResend), listener, errorListener);
    }

    /**
     * This call sends no headers: the user id and the typed OTP are the only identity the request
     * carries.
     */
    public static CgJSONWebRequest getVerifyOTPRequest(String userId, String otp,
                                                       Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        return post(CgConstants.VERIFY_OTP, CgEncoder.getAuthenticateOTPRequestBody(userId, otp), listener, errorListener);
    }

    /**
     * The new password reaches the encoder before the old one, each encrypted separately. Swapping
     * the two arguments at the call site would swap them in the body the server receives.
     */
    public static CgJSONWebRequest getRestChangePwdRequest(String userId, String newPassword, String oldPassword,
                                                           Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        return post(CgConstants.CHANGE_PASSWORD_URL,
                CgEncoder.getChangePassRequestBody(userId, encrypt(newPassword), encrypt(oldPassword)), listener, errorListener);
    }

    /**
     * otpToken is the token that a verified OTP returned.
     */
    public static CgJSONWebRequest callForgetpassword(String userId, String newPassword, String otpToken,
                                                      Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Only the new password is encrypted. The otpToken is sent as it was received, since it is
        // a server-issued token and not a secret the user typed.
        return post(CgConstants.FORGET_PASS_URL,
                CgEncoder.getForgetPassRequestBody(userId, encrypt(newPassword), otpToken), listener, errorListener);
    }

    /**
     * The PAN comes already encrypted from the caller.
     */
    public static CgJSONWebRequest callForgotUserId(String encryptedPan,
                                                    Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // No encrypt call is made here, because the value is already ciphertext; encrypting it a
        // second time would send a value the server cannot read.
        return post(CgConstants.FORGET_USER_ID, CgEncoder.getForgetUserIdRequestBody(encryptedPan), listener, errorListener);
    }

    /**
     * The body carries only the user id, and no session or token header is attached.
     */
    public static CgJSONWebRequest getRestUserDetails(String userId,
                                                      Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        return post(CgConstants.USER_DETAILS_URL, CgEncoder.getUserDetailsRequestBody(userId), listener, errorListener);
    }

    /**
     * Ends the client's session on the server: the log-off command for the client's own account,
     * posted to LOGOFF_URL with the client id as its last path segment and the session's token.
     */
    public static CgJSONWebRequest getLogOffRequest(String userId, String accessToken,
                                                    Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The user id is appended to LOGOFF_URL as it is, so LOGOFF_URL must already end with the
        // path separator. A null id would append the text "null". The same id fills both the
        // target and the requester slots of the body, and it also goes into the user_id header.
        return post(CgConstants.LOGOFF_URL + userId, CgEncoder.getLogOffRequestBody(userId, userId),
                authHeaders(accessToken, userId), listener, errorListener);
    }

    /**
     * An empty deviceId switches fingerprint login off; a device UDID switches it on for that
     * device. otpToken is the token of the verified OTP.
     */
    public static CgJSONWebRequest callFingerPrintEnable(String userId, String otpToken, String deviceId,
                                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // deviceId goes through without changes, so the caller decides between switching the
        // feature off (empty) and switching it on (a UDID). No headers are sent; the OTP token is
        // the proof of identity.
        return post(CgConstants.FINGER_PRINT_URL, CgEncoder.getFingerPrintRequestBody(userId, otpToken, deviceId), listener, errorListener);
    }

    /**
     * The user is the one the access token belongs to.
     */
    public static CgJSONWebRequest getRegisterMPINRequest(String accessToken, String mPin, String mobileUDID,
                                                          Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The PIN is encrypted and the device UDID is sent in plain text. Because null is passed
        // for the user id, only the Authorization header goes out.
        return post(CgConstants.REGISTER_MPIN, CgEncoder.getRegisterMPINRequestBody(encrypt(mPin), mobileUDID),
                authHeaders(accessToken, null), listener, errorListener);
    }

    /**
     * The server identifies the user only by the user id in the body, since no auth headers are
     * attached.
     */
    public static CgJSONWebRequest getChangeMPINRequest(String userId, String currentPin, String newPin,
                                                        Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Both PINs are encrypted separately, with the current PIN before the new one, in the
        // order CgEncoder's parameters expect.
        return post(CgConstants.CHANGE_MPIN, CgEncoder.getChangeMPINRequestBody(userId, encrypt(currentPin), encrypt(newPin)),
                listener, errorListener);
    }

    public static CgJSONWebRequest getResetMPINRequest(String userId, String otpToken, String mPin, String mobileUDID,
                                                       Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Only the new PIN is encrypted; the OTP token and the UDID are sent as given.
        return post(CgConstants.RESET_MPIN, CgEncoder.getResetMPINRequestBody(userId, otpToken, encrypt(mPin), mobileUDID),
                listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Guest login
    // ---------------------------------------------------------------------------------------

    /**
     * A first request saves the guest and sends the OTP, with the install attribution; a resend
     * only sends the OTP again.
     */
    public static CgJSONWebRequest getValidateUserRequest(String email, String mobileNo, String deviceId, boolean isResend,
                                                          String referBy, String campaignId, String campaign, String campaignMedium,
                                                          String appsFlyerId, String uniqueId,
                                                          Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The flag decides the endpoint, and it is also passed into the body below, so a resend
        // differs in both the URL and the body.
        String url = isResend ? CgConstants.GUEST_VALIDATE_RESEND_OTP : CgConstants.GUEST_VALIDATE_USER_URL;
        // The encoder's order is different from this method's: isResend comes after appsFlyerId,
        // and uniqueId is last. Any reordering here has to follow CgEncoder, not this signature.
        return post(url, CgEncoder.getValidateUserRequestBody(email, mobileNo, deviceId, referBy, campaignId, campaign,
                campaignMedium, appsFlyerId, isResend, uniqueId), listener, errorListener);
    }

    /**
     * The guest flow is keyed by mobile number, because a guest has no user id yet.
     */
    public static CgJSONWebRequest getValidateOTPRequest(String mobileNo, String otp,
                                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        return post(CgConstants.GUEST_VALIDATE_OTP_URL, CgEncoder.getValidateOTPRequestBody(mobileNo, otp), listener, errorListener);
    }

    /**
     * The lead object is serialised by CgEncoder rather than by Gson, so its JSON keys are the
     * ones the encoder sets, not the class's field names.
     */
    public static CgJSONWebRequest sendGuestLeadRequest(GuestCelusionLeadData leadData,
                                                        Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        return post(CgConstants.GUEST_CELUSION_LEAD_SUBMIT, CgEncoder.getCelusionLeadRequestBody(leadData), listener, errorListener);
    }

    /**
     * A plain GET with no parameters, user or session.
     */
    public static CgWebRequest getGuestBannerRequest(Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        return get(CgConstants.GUEST_BANNER, listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Profile, announcements, CMC
    // ---------------------------------------------------------------------------------------

    /**
     * The first argument is the firm (exchange) number the report is read for; the body carries
     * the year, client and session as CgEncoder builds them.
     */
    public static CgJSONWebRequest getTradingAccountInfoRequest(String firmNumber, String financialYear, String clientCode, String sessionId,
                                                                Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // In this class, no call that takes a session id also sends the auth headers. The session
        // travels inside the body, as it does here.
        return post(CgConstants.TRADING_INFO_URL,
                CgEncoder.getTradingAccountInfoRequestBody(firmNumber, financialYear, clientCode, sessionId), listener, errorListener);
    }

    /**
     * Identifies the account by user and group, with the session in the body.
     */
    public static CgJSONWebRequest getCRPInfoRequest(String userId, String groupId, String sessionId,
                                                     Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        return post(CgConstants.CRP_INFO_URL, CgEncoder.getCRPInfoRequestBody(userId, groupId, sessionId), listener, errorListener);
    }

    /**
     * The app-wide announcement banner.
     */
    public static CgWebRequest getAnnouncementRequest(Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The endpoint is taken directly from MarketConstants and no query is added.
        return get(MarketConstants.Announcement_URL, listener, errorListener);
    }

    /**
     * Takes only the client code, and no session or header.
     */
    public static CgJSONWebRequest getClientCMCStatusRequest(String clientCode,
                                                             Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        return post(CgConstants.CMC_CLIENT_STATUS, CgEncoder.getClientCMCStatusRequestBody(clientCode), listener, errorListener);
    }

    /**
     * Starts a change request of a CMC_CHANGE_TYPE for the client; the answer carries the page
     * that takes the user through it.
     */
    public static CgJSONWebRequest getCelusionProfileRequest(String clientCode, String changeType,
                                                             Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // changeType is passed through without checks, so an unknown type is rejected by the
        // server, if at all, not here.
        return post(CgConstants.GET_CELUSION_PROFILE_URL, CgEncoder.getCelusionProfileRequestBody(clientCode, changeType), listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Scrip master, names, chart
    // ---------------------------------------------------------------------------------------

    public static CgJSONWebRequest getMasterTokenRequest(String segmentToken,
                                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Looks up the master record of a single "segment-token" key.
        return post(CgConstants.TOKEN_MASTER, CgEncoder.getMasterTokenRequestBody(segmentToken), listener, errorListener);
    }

    /**
     * The body is the bare JSON array of "segment-token" keys.
     */
    public static CgJSONWebRequest getScripName(List<String> segmentTokens,
                                                Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The list goes to CgEncoder as it is, so its order and any duplicates reach the server
        // unchanged.
        return post(SCRIP_NAME_URL, CgEncoder.getScripNameRequestBody(segmentTokens), listener, errorListener);
    }

    /**
     * Syncs a single segment. getSyncMasterByCloudIdRequest sends the cloud id alone to a
     * different endpoint, with no segment.
     */
    public static CgJSONWebRequest getSyncMasterRequest(String segmentId, int latestCloudId,
                                                        Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // segmentId stays a String here, while latestCloudId stays an int, as CgEncoder's builder
        // takes them.
        return post(CgConstants.SYNC_MASTER_URL, CgEncoder.getSyncScripMasterRequestBody(segmentId, latestCloudId), listener, errorListener);
    }

    /**
     * Has no segment argument: only the cloud id selects what comes back.
     */
    public static CgJSONWebRequest getSyncMasterByCloudIdRequest(int latestCloudId,
                                                                 Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        return post(SYNC_MASTER_BY_CLOUD_ID_URL, CgEncoder.getSyncScripMasterByCloudIdRequestBody(latestCloudId), listener, errorListener);
    }

    /**
     * One-minute bars of the scrip between two times, as the chart service takes them: the
     * segment's name (e.g. NSE_EQ), the token and the times as "yyyy-MM-dd HH:mm:ss".
     */
    public static CgJSONWebRequest getScripChartDataRequest(String segmentId, String token, long startTime, long endTime,
                                                            Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // A new formatter is made on each call because SimpleDateFormat is not safe to share
        // between threads. Locale.US keeps the digits ASCII, and times are rendered in the
        // device's default time zone, so epoch 0 becomes "1970-01-01 00:00:00" on a UTC device.
        SimpleDateFormat chartDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The segment id is turned into the name the chart service expects by
        // CgUtils.getSegmentNameByIdForAlert. The interval is fixed at 1 of unit "MIN" and the
        // source at "MOBILEAPI", while the last value "0" is sent as it stands.
        ChartDataRequest chartDataRequest = new ChartDataRequest(CgUtils.getSegmentNameByIdForAlert(segmentId), token, 1, "MIN", "MOBILEAPI",
                chartDate.format(new Date(startTime)), chartDate.format(new Date(endTime)), "0");
        // Gson serialises the ChartDataRequest with its own field names, to the same endpoint the
        // Retrofit chart call uses.
        return post(CHART_DATA_URL, new Gson().toJson(chartDataRequest), listener, errorListener);
    }

    public static CgJSONWebRequest getTokenFromISINRequest(List<ISINSIDListItem> isinList,
                                                           Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Gson turns the list into a bare JSON array with one object per ISINSIDListItem.
        return post(CgConstants.ISIN_TO_TOKEN, new Gson().toJson(isinList), listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // News
    // ---------------------------------------------------------------------------------------

    public static CgJSONWebRequest getCoCodeRequest(String segmentToken,
                                                    Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Resolves a scrip's company code, which getNewsRequest and getAnnoucementRequest then
        // take as coCode.
        return post(CgConstants.GET_CO_CODE, CgEncoder.getCoCodeRequestBody(segmentToken), listener, errorListener);
    }

    /**
     * newsId 0 asks for the list of the company's news, any other id for that one item. Equity
     * segments ask for all items, the others for the usual limit.
     */
    public static CgJSONWebRequest getNewsRequest(int segmentId, int newsId, String coCode,
                                                  Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The count depends only on the segment: the three cash segments of isEquitySegment get
        // NEWS_CNT_EQ, and every other segment gets NEWS_CNT_OTHER. Both are converted to text for
        // the body.
        String count = String.valueOf(isEquitySegment(segmentId) ? Dictionary.NEWS_CNT_EQ : Dictionary.NEWS_CNT_OTHER);
        // Positional body: segment, "C", count, four empty slots, the news id as text, the company
        // code and a final empty slot. An extra or missing "" shifts every value after it.
        return post(CgConstants.GET_NEWS_UAT_URL, CgEncoder.getNewsRequestBody(String.valueOf(segmentId), "C", count, "", "",
                "", "", String.valueOf(newsId), coCode, ""), listener, errorListener);
    }

    /**
     * The company's exchange announcements; filter is passed through as given.
     */
    public static CgJSONWebRequest getAnnoucementRequest(int segmentId, String coCode, String filter,
                                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The filter comes first in the body. The count is always NEWS_CNT_OTHER, whatever the
        // segment, unlike getNewsRequest.
        return post(CgConstants.GET_ANNOUNCEMENT_URL, CgEncoder.getAnnouncementRequestBody(filter, String.valueOf(segmentId),
                String.valueOf(Dictionary.NEWS_CNT_OTHER), coCode, "", "", "", ""), listener, errorListener);
    }

    /**
     * True for the three cash segment ids of Dictionary and false for every other id, including
     * unknown ones.
     */
    private static boolean isEquitySegment(int segmentId) {
        return segmentId == Dictionary.NSE_CASH || segmentId == Dictionary.BSE_CASH || segmentId == Dictionary.MSX_CASH;
    }

    // ---------------------------------------------------------------------------------------
    // Watchlists (ODIN profile commands)
    // ---------------------------------------------------------------------------------------

    public static CgJSONWebRequest getWatchlistRequest(String userId, String groupId, String userCode, String sessionId, String accessToken,
                                                       Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The access token is placed inside the body by CgEncoder and not sent as a Bearer header.
        return post(CgConstants.GET_WATCHLIST_URL,
                CgEncoder.getWatchlistRequestBody(userId, groupId, userCode, sessionId, accessToken), listener, errorListener);
    }

    public static CgJSONWebRequest getAddWatchlistRequest(String sessionId, String userCode, String userId, String watchlistName,
                                                          String segmentId, String token,
                                                          Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Adding, changing and removing watchlist entries all post to ADD_UPDATE_WATCHLIST_URL;
        // only the body built by CgEncoder tells the operations apart. This form carries a single
        // scrip as a segment id and token.
        return post(CgConstants.ADD_UPDATE_WATCHLIST_URL,
                CgEncoder.getAddWatchlistRequestBody(sessionId, userCode, userId, watchlistName, segmentId, token), listener, errorListener);
    }

    public static CgJSONWebRequest getAddScripToWatchlistRequest(String sessionId, String userCode, String userId, String watchlistId,
                                                                 String watchlistName, int flag, List<CgScripWatchlist> scrips,
                                                                 Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Here the watchlist id is a String and many scrips go out with a flag, whereas update and
        // remove take an int id.
        return post(CgConstants.ADD_UPDATE_WATCHLIST_URL,
                CgEncoder.getAddScripToWatchlistRequestBody(sessionId, userCode, userId, watchlistId, watchlistName, flag, scrips),
                listener, errorListener);
    }

    public static CgJSONWebRequest getUpdateWatchlistRequest(String sessionId, String userCode, String userId, int watchlistId,
                                                             String watchlistName, int flag, List<CgScripWatchlist> scrips,
                                                             Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Same endpoint and argument shape as the add-scrips call, except that the watchlist id is
        // an int.
        return post(CgConstants.ADD_UPDATE_WATCHLIST_URL,
                CgEncoder.getUpdateWatchlistRequestBody(sessionId, userCode, userId, watchlistId, watchlistName, flag, scrips),
                listener, errorListener);
    }

    public static CgJSONWebRequest getRemoveScripFromWatchlistRequest(String sessionId, String userCode, String userId, int watchlistId,
                                                                      String watchlistName, List<CgScripWatchlist> scrips,
                                                                      Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Takes no flag, unlike the add and update forms; the encoder alone marks the body as a
        // removal.
        return post(CgConstants.ADD_UPDATE_WATCHLIST_URL,
                CgEncoder.getRemoveScripFromWatchlistRequestBody(sessionId, userCode, userId, watchlistId, watchlistName, scrips),
                listener, errorListener);
    }

    public static CgJSONWebRequest getRemoveWatchlistRequest(String userId, String groupId, String userCode, int watchlistId, String sessionId,
                                                             Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Deleting a whole watchlist uses its own endpoint, REMOVE_WATCHLIST_URL, not the shared
        // add and update one.
        return post(CgConstants.REMOVE_WATCHLIST_URL,
                CgEncoder.getRemoveWatchlistRequestBody(userId, groupId, userCode, watchlistId, sessionId), listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Orders
    // ---------------------------------------------------------------------------------------

    public static CgJSONWebRequest getRestOrderEntryRequest(PlaceOrderModel placeOrderModel, String accessToken, String userId,
                                                            Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Sends both auth headers; the order details come only from the PlaceOrderModel through
        // CgEncoder.
        return post(CgConstants.PLACE_ORDER_REST, CgEncoder.getRestOrderEntryRequestBody(placeOrderModel),
                authHeaders(accessToken, userId), listener, errorListener);
    }

    /**
     * pendingQuantity is sent as traded_quantity, as CgEncoder names it.
     */
    public static CgJSONWebRequest getRestOrderModifyRequest(PlaceOrderModel placeOrderModel, String orderId, int pendingQuantity,
                                                             String accessToken, String userId,
                                                             Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The body is built from the model plus the order id and pending quantity, and the user is
        // identified by the headers.
        return post(CgConstants.MODIFY_ORDER_REST, CgEncoder.getRestOrderModifyRequestBody(placeOrderModel, orderId, pendingQuantity),
                authHeaders(accessToken, userId), listener, errorListener);
    }

    public static CgJSONWebRequest getRestOrderCancelRequest(String exchange, String orderId, String accessToken, String userId,
                                                             String validity, int validityDays,
                                                             Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // exchange and orderId identify the order, while validity and validityDays are passed on
        // for orders with a day count.
        return post(CgConstants.CANCEL_ORDER_REST, CgEncoder.getRestOrderCancelRequestBody(exchange, orderId, validity, validityDays),
                authHeaders(accessToken, userId), listener, errorListener);
    }

    public static CgJSONWebRequest getRestOrderBookRequest(String accessToken, String userId,
                                                           Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The user id goes both into the body and into the user_id header.
        return post(CgConstants.OFS_GET_ORDER_BOOK, CgEncoder.getRestOrderBookRequestBody(userId),
                authHeaders(accessToken, userId), listener, errorListener);
    }

    public static CgJSONWebRequest getOrderMarginRequest(GetOrderMarginData orderMarginData, String accessToken,
                                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The margin data is serialised by Gson with its own field names, and only the
        // Authorization header is sent.
        return post(CgConstants.ORDER_MARGIN_INFO, new Gson().toJson(orderMarginData), authHeaders(accessToken, null),
                listener, errorListener);
    }

    /**
     * The exchange's surveillance message for the scrip, if any.
     */
    public static CgJSONWebRequest getServelianceMsgRequest(String accessToken, String symbol,
                                                            Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The symbol goes into the body, with only the Authorization header.
        return post(CgConstants.GET_SURV_MESSAGE, CgEncoder.getServelianceRequestBody(symbol), authHeaders(accessToken, null),
                listener, errorListener);
    }

    /**
     * Logs the user's answer (status) to a surveillance warning with the device's details.
     */
    public static CgJSONWebRequest getSurveillanceLogRequest(String accessToken, String userId, String clientCode, String productName,
                                                             int status, String segment, int token, String message,
                                                             String udid, String deviceModel, String deviceSerialNo, String deviceManufacturer,
                                                             String devicePlatform, String devicePlatformVersion, String longitude, String latitude,
                                                             String appName, String appVersion, String appVersionCode, String appPackageName,
                                                             String fcmRegKey, String ip,
                                                             Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Twenty-one values reach the encoder in this exact order. Location and device data arrive
        // as strings, and the status and token are ints. The user id goes both into the body and
        // into the user_id header.
        return post(CgConstants.SET_CAUTIONARY_MSG_DETAILS, CgEncoder.getSurveillanceRequestBody(userId, clientCode, productName, status,
                        segment, token, message, udid, deviceModel, deviceSerialNo, deviceManufacturer, devicePlatform, devicePlatformVersion,
                        longitude, latitude, appName, appVersion, appVersionCode, appPackageName, fcmRegKey, ip),
                authHeaders(accessToken, userId), listener, errorListener);
    }

    public static CgWebRequest getBannedSecurityData(Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // A plain GET of the banned contracts list, with no user or session.
        return get(CgConstants.GET_BANNED_CONTRACTS, listener, errorListener);
    }

    /**
     * Range of the stop-loss and target legs of a bracket order, for the given side (requestType:
     * 1 buy, 2 sell). The previous close is not part of the command.
     */
    public static CgJSONWebRequest getComputeBracketOrderRangeRequest(String userId, String sessionId, int segmentId, String orderFor,
                                                                      String instrumentName, String symbol, String series, String token,
                                                                      String expiryDate, float previousClose, String strikePrice, String optionType,
                                                                      float marketProjection, float price, float stopLossPrice, float triggerPrice,
                                                                      float lastTradedPrice, float fixedValue, float upperCircuit, float lowerCircuit,
                                                                      int dprLimit, int requestType,
                                                                      Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Each float price is converted with String.valueOf, so 101.5f becomes "101.5" and 100f
        // becomes "100.0". dprLimit is converted the same way, while requestType stays an int.
        // previousClose is accepted but never passed on.
        String body = CgEncoder.getComputeBracketOrderRangeRequestBody(userId, sessionId, segmentId, orderFor, instrumentName, symbol,
                series, token, expiryDate, strikePrice, optionType, String.valueOf(marketProjection), String.valueOf(price),
                String.valueOf(stopLossPrice), String.valueOf(triggerPrice), String.valueOf(lastTradedPrice), String.valueOf(fixedValue),
                String.valueOf(upperCircuit), String.valueOf(lowerCircuit), String.valueOf(dprLimit), requestType);
        // No auth headers are attached; the user and session travel in the body.
        return post(COMPUTE_BRACKET_ORDER_RANGE_URL, body, listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Positions and holdings
    // ---------------------------------------------------------------------------------------

    /**
     * A non-empty combinedSegmentId asks for the combined position of that segment family;
     * isExpiry asks for expiry contracts instead of the day's.
     */
    public static CgJSONWebRequest getNetPositionRequest(String userId, String groupId, String sessionId, String combinedSegmentId,
                                                         boolean isExpiry,
                                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // combinedSegmentId and isExpiry go into CgEncoder, which builds the body that selects the
        // combined or expiry view.
        return post(CgConstants.NET_POSITION_URL,
                CgEncoder.getNetPositionCombinedRequest(userId, groupId, sessionId, combinedSegmentId, isExpiry), listener, errorListener);
    }

    /**
     * The ODIN position conversion command (message 250): session (4), segment (1), token (7),
     * symbol (31), series (32), buy or sell (11), quantity (12), user (59), the new product (368)
     * and the product converted from (455). Tags without a value go out empty.
     */
    public static CgJSONWebRequest getPositionConversionRequest(String sessionId, String segmentId, String token, String symbol,
                                                                String series, String transactionType, String quantity, String userId,
                                                                String newProductType, String oldProductType,
                                                                Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The encoder takes twenty strings by position. The "" values keep each real value in its
        // slot: sessionId is third, newProductType fifteenth and oldProductType sixteenth.
        // Inserting or dropping an empty value would move every later tag.
        String body = CgEncoder.getPositionConversionRequest("", "", sessionId, segmentId, token, symbol, series, "", "",
                transactionType, quantity, userId, "", "", newProductType, oldProductType, "", "", "", "");
        // Conversion is posted without auth headers; the session id in the body identifies the
        // user.
        return post(CgConstants.POSITION_CONVERT, body, listener, errorListener);
    }

    /**
     * exchanges is the '$'-separated list of segments whose holdings are asked for, e.g. "1$3".
     */
    public static CgJSONWebRequest getLiteHoldingsRequest(String userId, String groupId, String sessionId, String userCode, String exchanges,
                                                          Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // exchanges is passed unchanged, so the caller must already join segments with '$'.
        return post(CgConstants.STOCK_URL_LITE, CgEncoder.getLiteHoldingRequest(userId, groupId, sessionId, userCode, exchanges),
                listener, errorListener);
    }

    public static CgJSONWebRequest getCrossCurrencyRate(String account,
                                                        Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Takes only the account, with no session or header.
        return post(CgConstants.GET_CROSS_CURRENCY_RATE_URL, CgEncoder.getCrossCurrencyRequest(account), listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Reports
    // ---------------------------------------------------------------------------------------

    public static CgJSONWebRequest getDematLedgerRequest(String dematAccountNo, String dpId, String clientCode, String requestDateTime,
                                                         String fromDate, String toDate, String sessionId, String dpCode,
                                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The ledger and the statement build identical bodies with getDematRequestBody; only the
        // endpoint tells them apart.
        return post(CgConstants.DEMAT_ACC_LEDGER, CgEncoder.getDematRequestBody(dematAccountNo, dpId, clientCode, requestDateTime,
                fromDate, toDate, sessionId, dpCode), listener, errorListener);
    }

    /**
     * Same arguments and body as getDematLedgerRequest; the only difference is that it posts to
     * DEMAT_STATEMENT.
     */
    public static CgJSONWebRequest getDematStatementRequest(String dematAccountNo, String dpId, String clientCode, String requestDateTime,
                                                            String fromDate, String toDate, String sessionId, String dpCode,
                                                            Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Same body builder as the ledger call, sent to the statement endpoint.
        return post(CgConstants.DEMAT_STATEMENT, CgEncoder.getDematRequestBody(dematAccountNo, dpId, clientCode, requestDateTime,
                fromDate, toDate, sessionId, dpCode), listener, errorListener);
    }

    /**
     * Unlike the ledger calls, it takes no demat account number or request time.
     */
    public static CgJSONWebRequest getNewDematHoldingRequest(String dpId, String dpCode, String clientCode, String fromDate, String toDate,
                                                             String sessionId,
                                                             Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The DP id and code, the client and the date range choose the holdings, with the session
        // in the body.
        return post(CgConstants.DematHolding, CgEncoder.getDematHoldingRequestBody(dpId, dpCode, clientCode, fromDate, toDate, sessionId),
                listener, errorListener);
    }

    /**
     * Capital gains summary for one client, year and segment.
     */
    public static CgJSONWebRequest getNewPnLReportRequest(String clientId, String financialYear, String segment, String sessionId,
                                                          Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The body builder takes the client first, then the year, segment and session.
        return post(CgConstants.CapitalGLReportDataV1, CgEncoder.getNewPnlReportRequestBody(clientId, financialYear, segment, sessionId),
                listener, errorListener);
    }

    /**
     * Per-company detail of the same report; the company code comes before the client.
     */
    public static CgJSONWebRequest getNewPnLReportDetailsRequest(String companyCode, String clientId, String financialYear, String segment,
                                                                 String sessionId,
                                                                 Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The body builder takes the same arguments as the summary call, plus the company code in
        // front.
        return post(CgConstants.FindScriptsByCompCode,
                CgEncoder.getNewPnlReportDetailsRequestBody(companyCode, clientId, financialYear, segment, sessionId), listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Margin pledge and non-POA holdings
    // ---------------------------------------------------------------------------------------

    public static CgJSONWebRequest getMarginPledgeRequest(String clientCode, String sessionId, String financialYear, String poaDate,
                                                          String marketDate, String angleSelection, String dematId,
                                                          Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Seven values, all strings, including the dates, go to the encoder in this order, without
        // headers.
        return post(CgConstants.MARGIN_PLEDGE_HOLDINGS, CgEncoder.getMarginPledgeRequestBody(clientCode, sessionId, financialYear, poaDate,
                marketDate, angleSelection, dematId), listener, errorListener);
    }

    /**
     * Pledge requests made online between the two times, of the given type.
     */
    public static CgJSONWebRequest getMarginPledgeOnlineRequest(String clientCode, String startTime, String endTime, String type,
                                                                Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The start and end times and the type are passed as the caller formatted them; nothing is
        // parsed here.
        return post(MARGIN_PLEDGE_ONLINE_STATUS_URL, CgEncoder.getMarginPledgeOnlineRequestBody(clientCode, startTime, endTime, type),
                listener, errorListener);
    }

    /**
     * A pledge submit posts to an MCG endpoint built in this class, not a CgConstants URL.
     */
    public static CgJSONWebRequest submitMarginPledgeDetailsRequest(String userId, String dpId, String dematAccountNo, String groupId,
                                                                    String ociInterIp, List<SecuritiesDetail> securities,
                                                                    Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The securities list is handed to CgEncoder, which builds the body from the list.
        return post(MARGIN_PLEDGE_SUBMIT_URL,
                CgEncoder.updateonlineMarginPledgeRequestBody(userId, dpId, dematAccountNo, groupId, ociInterIp, securities),
                listener, errorListener);
    }

    /**
     * CgEncoder sends the second argument under the financial year key.
     */
    public static CgJSONWebRequest updateMarginPledgeDetailsRequest(String clientCode, String financialYear, String source,
                                                                    List<StockDetails> stockDetails,
                                                                    Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The stock list goes to CgEncoder with the client, the year and the source, and no
        // session.
        return post(CgConstants.MARGIN_PLEDGE_UPDATE, CgEncoder.updateMarginPledgeRequestBody(clientCode, financialYear, source, stockDetails),
                listener, errorListener);
    }

    /**
     * dateTime is the only time value, passed through as text.
     */
    public static CgJSONWebRequest getNonPOADematHoldingRequest(String dpId, String dematAccountNo, String clientCode, String sessionId,
                                                                String dateTime,
                                                                Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The DP, account, client, session and time are sent to NON_POA_DEMAT_HOLDINGS without
        // headers.
        return post(CgConstants.NON_POA_DEMAT_HOLDINGS, CgEncoder.getNonPOADematRequestBody(dpId, dematAccountNo, clientCode, sessionId, dateTime),
                listener, errorListener);
    }

    /**
     * The CDSL and NSDL forms take identical arguments; the depository decides which form the
     * caller uses.
     */
    public static CgJSONWebRequest getNonPOAHoldingCDSLRequest(String sessionId, String channel, String dpId, String clientId, String userId,
                                                               String groupId, String ociInterIp, int segmentId, boolean isT1,
                                                               List<DematHoldingReponse.DematData> securities,
                                                               Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The CDSL body builder receives the isT1 flag and the holdings list unchanged.
        return post(NON_POA_BLOCK_CDSL_URL, CgEncoder.getNonPOACDSLRequestBody(sessionId, channel, dpId, clientId, userId, groupId,
                ociInterIp, segmentId, isT1, securities), listener, errorListener);
    }

    /**
     * Same signature as the CDSL form, but it uses the NSDL body builder and URL.
     */
    public static CgJSONWebRequest getNonPOAHoldingNSDLRequest(String sessionId, String channel, String dpId, String clientId, String userId,
                                                               String groupId, String ociInterIp, int segmentId, boolean isT1,
                                                               List<DematHoldingReponse.DematData> securities,
                                                               Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Only the builder and the endpoint differ from the CDSL call; the arguments are passed in
        // the same order.
        return post(NON_POA_BLOCK_NSDL_URL, CgEncoder.getNonPOANSDLRequestBody(sessionId, channel, dpId, clientId, userId, groupId,
                ociInterIp, segmentId, isT1, securities), listener, errorListener);
    }

    /**
     * Lists block transactions by client, date range and type.
     */
    public static CgJSONWebRequest getNonPOABlockTransactionsRequest(String clientCode, String fromDate, String toDate, String type,
                                                                     Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The type and dates are sent to an endpoint composed in this class, without headers.
        return post(NON_POA_BLOCK_TRANSACTIONS_URL, CgEncoder.getBlockTransactionsRequestBody(clientCode, fromDate, toDate, type),
                listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Funds
    // ---------------------------------------------------------------------------------------

    /**
     * Saves, edits or (action "D") cancels a pay-out request; the ten request fields go out in
     * CgEncoder's pipe-joined record.
     */
    public static CgJSONWebRequest getPayDetailsSaveRequest(String tokenNumber, String firmNumber, String requestedBy, String sessionId,
                                                            String bankCode, String accountNumber, String ifscCode, String paymentMode,
                                                            String amount, String status, String userName, String action,
                                                            Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Twelve string values go to CgEncoder in this order; action selects save, edit or cancel,
        // and none is checked here.
        return post(CgConstants.FUNDS_PAY_SAVE_URL, CgEncoder.getPayDetailSaveRequestBody(tokenNumber, firmNumber, requestedBy, sessionId,
                bankCode, accountNumber, ifscCode, paymentMode, amount, status, userName, action), listener, errorListener);
    }

    /**
     * The client's bank accounts that UPI payments may come from, for the logged-in user.
     */
    public static CgJSONWebRequest getUPIBankListRequest(String clientCode, String firmNumber, String accountType, String accessToken,
                                                         Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The client code goes both into the body and into the user_id header next to the Bearer
        // token, so the server sees the client code as the user id.
        return post(CgConstants.PAYU_BANKS_URL, CgEncoder.getUPIBankList(clientCode, firmNumber, accountType),
                authHeaders(accessToken, clientCode), listener, errorListener);
    }

    /**
     * Asks the server to compute the PayU hash for the given payment parameters.
     */
    public static CgJSONWebRequest callPayUHash(String clientId, String sessionId, PaymentParamsUpiSdk paymentParams,
                                                Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The PaymentParamsUpiSdk object is read by CgEncoder, and the client and session go into
        // the same body.
        return post(CgConstants.PAYU_GET_HASH, CgEncoder.getPayUHashRequestbody(clientId, sessionId, paymentParams), listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Notifications
    // ---------------------------------------------------------------------------------------

    public static CgJSONWebRequest getNewPortfolioRecRequest(String userId,
                                                             Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Only the user id is sent, without session or header.
        return post(CgConstants.PortFolioRecommendation, CgEncoder.getNewPortfolioRecRequestBody(userId), listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Sovereign gold bonds
    // ---------------------------------------------------------------------------------------

    public static CgWebRequest getSGBActiveIssues(Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // A plain GET of the currently open issues.
        return get(MarketConstants.SGB_GET_ACTIVE_ISSUE, listener, errorListener);
    }

    public static CgJSONWebRequest getSGBOrderBook(String clientId,
                                                   Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The client id is the only argument.
        return post(MarketConstants.SGB_GET_ORDER_BOOK, CgEncoder.getSGBOrderBookRequestBody(clientId), listener, errorListener);
    }

    /**
     * quantity must be a whole number and price a number; CgEncoder throws on anything else.
     */
    public static CgJSONWebRequest getSGBPlaceOrder(String clientId, String symbol, String dpId, String beneficiaryId, String quantity,
                                                    String price, String groupId, String sessionId, String pan,
                                                    Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // A bad quantity or price makes CgEncoder throw here, while the request is being built,
        // before any request object exists. Callers that accept free text should catch that
        // exception or check the values first.
        return post(MarketConstants.SGB_GET_PLACE_ORDER, CgEncoder.getSGBPlaceOrderRequestBody(clientId, symbol, dpId, beneficiaryId,
                quantity, price, groupId, sessionId, pan), listener, errorListener);
    }

    /**
     * The transaction id names the SGB order to cancel.
     */
    public static CgJSONWebRequest getCancelPlaceOrder(String clientId, String sessionId, String transactionId,
                                                       Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The client, session and transaction id are sent without headers.
        return post(MarketConstants.SGB_CANCEL_ORDER, CgEncoder.getSGBCancelOrderRequestBody(clientId, sessionId, transactionId),
                listener, errorListener);
    }

    // ---------------------------------------------------------------------------------------
    // Market data. Where the caller passes the endpoint, the request goes to it as it is.
    // ---------------------------------------------------------------------------------------

    public static CgWebRequest getCorporateActions(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The caller's URL is used as it is, so any filter must already be in it.
        return get(url, listener, errorListener);
    }

    /**
     * type is "bulk" or "block"; count caps the number of deals.
     */
    public static CgWebRequest getBulkDeal(String url, String type, int count,
                                           Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The path is joined without adding a separator before type, so url must end with "/". For
        // example, type "bulk" and count 10 give url + "bulk/10".
        return get(url + type + "/" + count, listener, errorListener);
    }

    /**
     * Events between two epoch-millisecond times.
     */
    public static CgWebRequest getEquityEvents(String startTime, String endTime,
                                               Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Both times are inserted as path segments in the order given: start, then end.
        return get(MarketConstants.GET_EQUITY_EVENTS + startTime + "/" + endTime, listener, errorListener);
    }

    /**
     * Details of the last days days.
     */
    public static CgWebRequest getFiiDiiDetails(String url, int days,
                                                Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // days is appended to the URL directly, so days 5 gives url + "5".
        return get(url + days, listener, errorListener);
    }

    /**
     * An empty market asks for every global index.
     */
    public static CgWebRequest getGlobalIndices(String market, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // An empty market leaves GET_GLOBAL_INDICES unchanged, while a null market would append
        // the text "null".
        return get(MarketConstants.GET_GLOBAL_INDICES + market, listener, errorListener);
    }

    /**
     * A pass-through GET to the caller's URL.
     */
    public static CgWebRequest getMarketOverviewCarousel(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The URL is not changed here.
        return get(url, listener, errorListener);
    }

    /**
     * A pass-through GET; the exchange and kind of movers are already in the caller's URL.
     */
    public static CgWebRequest getMarketMovers(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The URL is not changed here.
        return get(url, listener, errorListener);
    }

    /**
     * A pass-through GET to the caller's URL.
     */
    public static CgWebRequest callMarketMoverSubExchanges(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The URL is not changed here.
        return get(url, listener, errorListener);
    }

    /**
     * The latest count items of the given news sources.
     */
    public static CgJSONWebRequest getMarketNews(List<String> sources, int count,
                                                 Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // A single-argument-list overload of CgEncoder.getNewsRequestBody. It is a different
        // builder from the company news one, taking the source names and the count.
        return post(MarketConstants.GET_MARKET_NEWS, CgEncoder.getNewsRequestBody(sources, count), listener, errorListener);
    }

    /**
     * The exchange and the duration become two path segments.
     */
    public static CgWebRequest getSectorPerformance(String exchange, String duration,
                                                    Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // GET_SECTOR_PERFORMANCE must end with "/" because the exchange is appended directly.
        return get(MarketConstants.GET_SECTOR_PERFORMANCE + exchange + "/" + duration, listener, errorListener);
    }

    /**
     * A pass-through GET to the caller's URL.
     */
    public static CgWebRequest getPremDiscountDates(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The URL is not changed here.
        return get(url, listener, errorListener);
    }

    /**
     * A pass-through GET to the caller's URL.
     */
    public static CgWebRequest getDervFutureValue(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The URL is not changed here.
        return get(url, listener, errorListener);
    }

    /**
     * Indices with contracts expiring on the date (epoch milliseconds).
     */
    public static CgWebRequest getDerivativeIndex(String expiryTimeStamp,
                                                  Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The expiry time is appended as it is, so the caller formats it.
        return get(MarketConstants.GET_DERIVATIVE_INDEX + expiryTimeStamp, listener, errorListener);
    }

    /**
     * A pass-through GET to the caller's URL.
     */
    public static CgWebRequest getDerivativeTrendingIndex(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The URL is not changed here.
        return get(url, listener, errorListener);
    }

    /**
     * A pass-through GET for the option chain's expiry dates.
     */
    public static CgWebRequest getExpiryDateOC(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The URL is not changed here.
        return get(url, listener, errorListener);
    }

    /**
     * A pass-through GET for the option chain's index list.
     */
    public static CgWebRequest getIndexListOC(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The URL is not changed here.
        return get(url, listener, errorListener);
    }

    /**
     * A pass-through GET for the option list.
     */
    public static CgWebRequest getOptionList(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The URL is not changed here.
        return get(url, listener, errorListener);
    }

    /**
     * type is premium or discount, segment FUTIDX or FUTSTK, expiryDate epoch milliseconds.
     */
    public static CgWebRequest getPremiumDiscount(String url, String type, String segment, String expiryDate, int count,
                                                  Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Four values become path segments in a fixed order, and url must end with "/". For
        // example, type "premium", segment "FUTIDX", expiry E and count 10 give url +
        // "premium/FUTIDX/E/10".
        return get(url + type + "/" + segment + "/" + expiryDate + "/" + count, listener, errorListener);
    }

    /**
     * A pass-through GET to the caller's URL.
     */
    public static CgWebRequest getPutCallDates(String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // The URL is not changed here.
        return get(url, listener, errorListener);
    }

    /**
     * optionType is OPTIDX or OPTSTK, expiryDate epoch milliseconds.
     */
    public static CgWebRequest getPutCallRatio(String optionType, String expiryDate, int count,
                                               Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        // Unlike the other derivative calls, the root is fixed here. Option type OPTIDX, expiry E
        // and count 5 give PUT_CALL_RATIO_URL + "OPTIDX/E/5".
        return get(PUT_CALL_RATIO_URL + optionType + "/" + expiryDate + "/" + count, listener, errorListener);
    }
}
