package air.com.religare.iPhone.cloudganga.utils;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.cloudganga.codec.CgEncoder;
import air.com.religare.iPhone.cloudganga.decodeUtils.CgDecodeOrderBookResponse;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodePaymentDetailsResponse;
import air.com.religare.iPhone.cloudganga.webvolley.CgJSONWebRequest;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequest;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.codec.Dictionary;
import air.com.religare.iPhone.utils.CgConstants;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Server calls that several screens share. Each reads the logged-in user from the default shared
 * preferences ("uname", "groupId", "userCode", "sessionId"), makes its call through the app's
 * Volley queue and hands the outcome to the caller.
 */
public final class CloudGangaUtils {

    /**
     * Receives the outcome of a shared call: an Integer status code, the decoded data, or the
     * server's message, as each call describes.
     */
    public interface APICallback {
        void onResponse(Object genericEvent);
    }

    /**
     * Status codes given to APICallback. 2, 3 and 4 are the decoders' codes.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_SESSION_EXPIRED = 2;
    public static final int RESULT_SERVER_FAILURE = 3;
    public static final int RESULT_NO_DATA = 4;
    public static final int RESULT_TIMEOUT = 5;
    public static final int RESULT_NO_CONNECTION = 6;
    public static final int RESULT_NETWORK_ERROR = 7;

    static final String ORDER_BOOK_URL = CgConstants.MCG_URL + "/MCG/Trading/OrderBook/";

    private CloudGangaUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    static int statusOf(VolleyError error) {
        if (error instanceof NoConnectionError) {
            return RESULT_NO_CONNECTION;
        } else if (error instanceof TimeoutError) {
            return RESULT_TIMEOUT;
        }
        return RESULT_NETWORK_ERROR;
    }

    /**
     * Loads the user's order book and decodes it into the report database. The callback gets
     * RESULT_SUCCESS once decoding has started, the decoder's status for a blank (4), expired
     * (2) or failed (3) answer, and 5, 6 or 7 for a timeout, no connection or another network
     * error.
     */
    public static void callOrderBookAPI(Context context, APICallback callback, String tag) {
        if (context == null) return;
        SharedPreferences sharedPreferences = preferences(context);
        String userId = sharedPreferences.getString("uname", "");
        String body = CgEncoder.getOrderBookRequestBody(userId, sharedPreferences.getString("groupId", ""),
                sharedPreferences.getString("userCode", ""), sharedPreferences.getString("sessionId", ""));
        CgJSONWebRequest request = new CgJSONWebRequest(Request.Method.POST, ORDER_BOOK_URL, body,
                response -> new CgDecodeOrderBookResponse(context, userId, orders -> callback.onResponse(
                        orders instanceof Integer ? orders : RESULT_SUCCESS))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response),
                error -> callback.onResponse(statusOf(error)));
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, tag);
    }

    /**
     * Reloads the user's recent pay-out requests of both firms into CG-FW/&lt;uname&gt; of the
     * watchlist database, keyed by request number, where the funds screens read them.
     */
    public static void callPreviousPayDetailApi(Context context) {
        if (context == null) return;
        callPreviousPayDetailApi(context, Dictionary.STR_FOR_RSL);
        callPreviousPayDetailApi(context, Dictionary.STR_FOR_RCL);
    }

    private static void callPreviousPayDetailApi(Context context, String firmNumber) {
        SharedPreferences sharedPreferences = preferences(context);
        String clientCode = sharedPreferences.getString("uname", "");
        String body = CgEncoder.getPreviousPayDetailRequestBody(firmNumber, clientCode, sharedPreferences.getString("sessionId", ""));
        CgJSONWebRequest request = new CgJSONWebRequest(Request.Method.POST, CgConstants.FUNDS_PAY_PRE_DETAIL_URL, body,
                response -> new DecodePaymentDetailsResponse(context, result -> {
                    if (result instanceof Map && !((Map<?, ?>) result).isEmpty()) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> payDetails = (Map<String, Object>) result;
                        FirebaseUtils.getWatchlistDatabase(context).getReference()
                                .child("CG-FW").child(clientCode).updateChildren(payDetails);
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response, firmNumber),
                error -> {
                });
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, "TAG_PREVIOUS_PAY_DETAIL_" + firmNumber);
    }

    /**
     * The pending pay-out request of the firm. The callback gets the response text, or the
     * Integer network status on failure.
     */
    public static void callPendingRequestDetailRequestAPI(Context context, String firmNumber, APICallback callback) {
        if (context == null) return;
        SharedPreferences sharedPreferences = preferences(context);
        String body = CgEncoder.getClientPendingDetailRequestBody(firmNumber, sharedPreferences.getString("uname", ""),
                sharedPreferences.getString("sessionId", ""));
        CgJSONWebRequest request = new CgJSONWebRequest(Request.Method.POST, CgConstants.CLIENT_PENDING_DETAIL_URL, body,
                callback::onResponse, error -> callback.onResponse(statusOf(error)));
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, "TAG_PENDING_REQUEST_DETAIL");
    }

    /**
     * The user's withdrawable amounts and bank accounts with the firm. The callback gets a
     * FundsWithdrawClientDetail; or 4 for no data, 2 for an expired session, 3 for a server
     * failure, 5 to 7 for network errors; or the server's message (for example that a request is
     * already pending) as a String.
     */
    public static void callFundsDetailAPI(Context context, String firmNumber, APICallback callback) {
        if (context == null) return;
        SharedPreferences sharedPreferences = preferences(context);
        String body = CgEncoder.getPayClientDetailRequestBody(sharedPreferences.getString("uname", ""), firmNumber,
                sharedPreferences.getString("sessionId", ""));
        String serverFailure = context.getResources().getString(R.string.stringServerConnFailure);
        CgJSONWebRequest request = new CgJSONWebRequest(Request.Method.POST, CgConstants.FUNDS_PAY_REQ_URL, body,
                response -> callback.onResponse(decodeFundsDetail(response, serverFailure)),
                error -> callback.onResponse(statusOf(error)));
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, "TAG_FUNDS_DETAIL");
    }

    static Object decodeFundsDetail(String response, String serverFailure) {
        String text = response == null ? "" : response.trim();
        if (text.isEmpty() || text.equals("0^^")) {
            return RESULT_NO_DATA;
        } else if (text.contains("Session expired")) {
            return RESULT_SESSION_EXPIRED;
        } else if (text.contains("Server Connection Failure") || text.contains(serverFailure)) {
            return RESULT_SERVER_FAILURE;
        } else if (text.contains("^^")) {
            try {
                return CgDecoder.decodeFundsPayClientDetail(text);
            } catch (RuntimeException e) {
                return RESULT_SERVER_FAILURE;
            }
        }
        return text;
    }

    /**
     * Firebase ids of the scrip's contract on every exchange it trades on.
     */
    public static void callGetFirebaseIdForAllExchanges(Context context, String tag, String segmentToken,
                                                        Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        if (context == null) return;
        CgWebRequest request = new CgWebRequest(Request.Method.GET, CgConstants.GET_FIREBASE_ID_FOR_ALL_EXCHANGES + segmentToken, "",
                listener::onResponse, errorListener);
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, tag);
    }

    /**
     * Searches scrips by free text; the text goes into the path, encoded.
     */
    public static void callElasticSearchAPI(Context context, String tag, String query,
                                            Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        if (context == null || TextUtils.isEmpty(query)) return;
        CgWebRequest request = new CgWebRequest(Request.Method.GET, CgConstants.ELASTIC_SEARCH + Uri.encode(query.trim()), "",
                listener::onResponse, errorListener);
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, tag);
    }

    /**
     * Expiry dates of the futures matching the query, which the caller has already made safe for
     * the path.
     */
    public static void callFutureExpiryDate(Context context, String tag, String query,
                                            Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        if (context == null) return;
        CgWebRequest request = new CgWebRequest(Request.Method.GET, CgConstants.GET_FUTURE_EXPIRY_DATE + query, "",
                listener::onResponse, errorListener);
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, tag);
    }
}
