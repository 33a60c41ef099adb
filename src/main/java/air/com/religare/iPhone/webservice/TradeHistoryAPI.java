/*
 * Requests trade history for one exchange code and date range; the constructor picks the cash or
 * derivatives endpoint and all request parameters. The request is encoded with the uname and
 * sessionId stored in default preferences, WebServiceTask posts it, and DecodeTradeHistoryResponse
 * classifies the reply. The caller's TradeHistoryListener then receives either an Integer code
 * from CgConstants or a String message. Every parameter is fixed in the constructor, and the later
 * stages only read it.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.codec.Encoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

public class TradeHistoryAPI extends AsyncTask<String, Void, String> {
    private static final String TAG = TradeHistoryAPI.class.getSimpleName();
    private TradeHistoryListener<Object> mCallback;
    private ProgressDialog mDialog;
    final Context mContext;
    String firmNumber, exCode, financialYr, startDate, endDate, angleSelection, hitUrl;
    SharedPreferences sharedPreferences;
    private boolean mIsDialog;
    public boolean isCash;
    /**
     * The defaults are perticularEx 0 and entireBookType 1; the constructor flips them to 1 and 0
     * for the RCL, RBL and RBL ALL codes.
     */
    String perticularEx = "0";
    String entireBookType = "1";
    String bookTypeCode = "";

    public TradeHistoryAPI(Context context, boolean mIsDialog, String firmNumber, String exCode,
                           String financialYr, String startDate, String endDate, boolean isCash,
                           TradeHistoryListener<Object> callback) {
        this.mContext = context;
        this.mCallback = callback;
        this.mIsDialog = mIsDialog;
        this.isCash = isCash;
        this.firmNumber = firmNumber;

        // For these three codes the exchange code is blanked before it is stored, so every check
        // below falls through; for example, RBL with isCash false ends with exCode and
        // bookTypeCode empty and angleSelection 8.
        if (exCode.contentEquals("RCL") || exCode.contentEquals("RBL") || exCode.contentEquals("RBL ALL")) {
            perticularEx = "1";
            entireBookType = "0";
            exCode = "";
        }

        this.exCode = exCode;
        this.financialYr = financialYr;
        this.startDate = startDate;
        this.endDate = endDate;

        // bookTypeCode stays empty for any code other than NSE or BSE.
        if (exCode.contentEquals("NSE")) {
            bookTypeCode = "NN";
        } else if (exCode.contentEquals("BSE")) {
            bookTypeCode = "NM";
        }

        // Cash always uses angleSelection 10; derivatives use 26 for NCDEX or NSEC, 28 for MCX and
        // 8 otherwise, and the endpoint depends on isCash alone.
        if (isCash) {
            angleSelection = "10";
            hitUrl = CgConstants.TRADE_HISTORY_CASH;
        } else {
            if (exCode.contentEquals("NCDEX") || exCode.contentEquals("NSEC")) {
                angleSelection = "26";
            } else if (exCode.contentEquals("MCX")) {
                angleSelection = "28";
            } else {
                angleSelection = "8";
            }
            hitUrl = CgConstants.TRADE_HISTORY_DERIVATIVES;
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Credentials are read when the task runs, not when it is built, and missing preferences
        // are sent as empty strings.
        return Encoder.encodeTradeHistoryRequest(sharedPreferences.getString("uname", ""),
                sharedPreferences.getString("sessionId", ""), firmNumber, exCode, financialYr,
                startDate, endDate, angleSelection, perticularEx, entireBookType, bookTypeCode);
    }

    @Override
    protected void onPostExecute(String jsonData) {
        super.onPostExecute(jsonData);
        new WebServiceTask(mContext, hitUrl, "", false,
                mIsDialog, TAG, new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String result) {
                try {
                    CgUtils.showLog(TAG, "Trade History Response-->" + result);

                    new DecodeTradeHistoryResponse(mContext, new TradeHistoryListener<Object>() {
                        @Override
                        public void onTradeHistoryTaskComplete(Object result) {
                            mCallback.onTradeHistoryTaskComplete(result);
                        }
                    }).executeOnExecutor(CgUtils.getExecutorType(), result);
                } catch (Exception e) {
                    CgUtils.showSnackBar(mContext, mContext.getResources().getString(R.string.stringServerConnFailure));
                }
            }
        }).executeOnExecutor(CgUtils.getExecutorType(), jsonData);
    }

    public interface TradeHistoryListener<T> {
        public void onTradeHistoryTaskComplete(T result);
    }

    class DecodeTradeHistoryResponse extends AsyncTask<String, Void, Object> {
        final Context mContext;
        private TradeHistoryListener<Object> mCallback;
        int newsType;

        public DecodeTradeHistoryResponse(final Context context, TradeHistoryListener<Object> callback) {
            mContext = context;
            mCallback = callback;
        }

        @Override
        protected Object doInBackground(String... responce) {
            int errorType;

            if (responce[0].trim().contentEquals("")) {
                errorType = CgConstants.BLANK_RESPONSE;
                CgUtils.showLog(TAG, " Response " + "BLANK_RESPONSE");
            } else if (responce[0].trim().contentEquals("0^^")) {
                errorType = CgConstants.BLANK_RESPONSE;
                CgUtils.showLog(TAG, " Response " + "BLANK_RESPONSE");
            } else if (responce[0].equalsIgnoreCase("Session expired.")) {
                errorType = CgConstants.SESSION_EXPIRED;
                CgUtils.showLog(TAG, " Response " + "SESSION_EXPIRED");
                CgUtils.switchToLoginIfSessionExpires(mContext);
            } else if (responce[0].equalsIgnoreCase(mContext.getResources().getString(R.string.stringServerConnFailure))) {
                errorType = CgConstants.SERVER_CONNECTION_FAILURE;
                CgUtils.showLog(TAG, " Response " + "SERVER_CONNECTION_FAILURE");
            } else if (responce[0].contains("#|-4")) {
                CgUtils.showLog(TAG, " Response " + "No Details exist for Criteria Selected");
                return "No Details exist for Criteria Selected";
            } else if (responce[0].contains("^^")) {
                CgUtils.showLog(TAG, " Response " + "CORRECT_RESPONSE");

                if (isCash) {
                    errorType = CgConstants.CORRECT_RESPONSE;
                    Decoder.decodeTradeHistoryCashReponce(mContext, responce[0], isCash);
                } else {
                    errorType = CgConstants.CORRECT_RESPONSE;
                    Decoder.decodeTradeHistoryDerivativeReponce(mContext, responce[0], isCash);
                }
            } else if (responce[0].contains("~")) {
                // Without a limit, split drops trailing empty strings, so "msg~" gives a single
                // element and indexing 1 throws; the catch then returns the whole reply, while
                // "~msg" returns "msg".
                try {
                    return responce[0].split("~")[1];
                } catch (Exception e) {
                    return responce[0];
                }
            } else {
                // A reply that matches no rule is passed to the listener unchanged as a String.
                return responce[0];
            }

            return errorType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            if (mDialog != null && mIsDialog) {
                mDialog.dismiss();
            }

            mCallback.onTradeHistoryTaskComplete(result);
        }
    }
}
