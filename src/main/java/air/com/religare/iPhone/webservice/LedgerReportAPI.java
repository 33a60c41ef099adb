/*
 * Fetches a ledger report in three chained asynchronous steps: this task clears the stored ledger
 * table and encodes the request on a worker thread, then onPostExecute posts the encoded string to
 * the ledger URL through a WebServiceTask, and the raw reply goes to the inner
 * DecodeLedgerResponse task. That decode step sorts the reply into blank, session-expired,
 * connection-failure, status-message or decodable cases. The caller's listener receives a status
 * marker or message, not the ledger rows. The request fields are fixed in the constructor, and an
 * AsyncTask runs only once, so each request needs a new instance.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.codec.Encoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class LedgerReportAPI extends AsyncTask<String, Void, String> {

    public static final String TAG = LedgerReportAPI.class.getSimpleName();
    private String firmNumber, financialYear, startDate, endDate, clientCode, marginCode, ignoreStartDate, perticularExchange, exchangeCode, errMsg, sessionId, tcLedgerCheck;
    final Context mContext;
    private LedgerReportListener<Object> mCallback;
    boolean isDialog = true;
    private ProgressDialog mDialog;

    public LedgerReportAPI(Context context, String firmNo, String fiananceID, String stDate, String enDate, String clientCode, String marginCode, String ignoreStartDate, String perticularExchange, String exCode, String errMsg, String sessionId, String tcLedgerCheck, LedgerReportListener<Object> callback, boolean isDialog) {

        this.mContext = context;
        this.firmNumber = firmNo;
        this.financialYear = fiananceID;
        this.startDate = stDate;
        this.endDate = enDate;
        this.clientCode = clientCode;
        this.marginCode = marginCode;
        this.ignoreStartDate = ignoreStartDate;
        this.perticularExchange = perticularExchange;
        // Exchange codes RCL and RBL are sent as an empty string and any other code passes
        // unchanged, so "NSE" stays "NSE" while "RCL" becomes "". A null exCode throws
        // NullPointerException here.
        this.exchangeCode = exCode.contentEquals("RCL") || exCode.contentEquals("RBL") ? "" : exCode;
        this.errMsg = errMsg;
        this.mCallback = callback;
        this.isDialog = isDialog;
        this.sessionId = sessionId;
        this.tcLedgerCheck = tcLedgerCheck;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Old ledger rows are removed before each request. This runs in doInBackground because
        // Room by default rejects queries on the main thread.
        ReligareDynamiRoomDb.getRoomDatabase(mContext).ledgerReportDao().clearLedgerReportTable();
        String sendData = Encoder.encodeLedgerReportRequest(firmNumber, financialYear, startDate, endDate, clientCode, marginCode, ignoreStartDate, perticularExchange, exchangeCode, errMsg, sessionId, tcLedgerCheck);
        CgUtils.showLog(TAG, " SEND DATA LEDGER DATA" + sendData);
        return sendData;
    }


    @Override
    protected void onPostExecute(String sendData) {
        super.onPostExecute(sendData);
        new WebServiceTask(mContext, CgConstants.LEDGER_REPORT_URL, "", false, isDialog, TAG, new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String data) {

                CgUtils.showLog(TAG, "Authenticate Response-->" + data);
                try {
                    new DecodeLedgerResponse(mContext, new LedgerReportListener<Object>() {
                        @Override
                        public void onLedgerReportTaskComplete(Object response) {
                            mCallback.onLedgerReportTaskComplete(response);
                        }
                    }).executeOnExecutor(CgUtils.getExecutorType(), data);
                } catch (Exception e) {
                    // Only failures while creating or starting the decode task land here. Errors
                    // inside its doInBackground happen on another thread and are not caught.
                    CgUtils.showSnackBar(mContext, mContext.getResources().getString(R.string.stringServerConnFailure));
                }
            }
        }).executeOnExecutor(CgUtils.getExecutorType(), sendData);
    }

    class DecodeLedgerResponse extends AsyncTask<String, Void, Object> {

        final Context mContext;
        private LedgerReportListener<Object> mCallback;

        DecodeLedgerResponse(Context mContext, LedgerReportListener<Object> callback) {
            this.mContext = mContext;
            this.mCallback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(String... params) {
            // Checks run in order and the first match wins: a reply that is blank or "0^^" after
            // trimming is BLANK_RESPONSE. A null reply would throw at trim.
            if (params[0].trim().contentEquals("")) {
                //RESPONSE NULL
                CgUtils.showLog(TAG, "Stock Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].trim().contentEquals("0^^")) {
                //RESPONSE NULL
                CgUtils.showLog(TAG, "Stock Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].contains("Session Expired.")) {
                //SESSION EXPIRED
                CgUtils.showLog(TAG, "Stock Response SESSION_EXPIRED");
                // The session text is matched case-sensitively as "Session Expired.", and the user
                // is sent to login before the marker is returned.
                CgUtils.switchToLoginIfSessionExpires(mContext);
                return CgConstants.SESSION_EXPIRED;
            } else if (params[0].equalsIgnoreCase(mContext.getResources().getString(R.string.stringServerConnFailure))) {
                //SERVER CONNECTION FAILURE
                CgUtils.showLog(TAG, "Stock Response SERVER_CONNECTION_FAILURE");
                // Reached only when the whole reply equals the connection-failure string resource,
                // ignoring case.
                return CgConstants.SERVER_CONNECTION_FAILURE;
            } else if (params[0].contains("~")) {
                //STATUS MESSAGE
                try {
                    // A reply containing "~" yields the text after the first "~", so "1~No data"
                    // gives "No data". For "abc~", split drops the trailing empty part and index 1
                    // is out of range, so the catch returns the whole reply.
                    String[] responseFinal = params[0].split("~");
                    return responseFinal[1];
                } catch (Exception e) {
                    return params[0];
                }
            } else {
                //CORRECT RESPONSE
                CgUtils.showLog(TAG, "Stock Response CORRECT_RESPONSE");
                // Any other reply is handed to the Decoder with the context, and only the
                // CORRECT_RESPONSE marker goes back to the listener.
                Decoder.decodeLedgerReportRespose(mContext, params[0]);
                return CgConstants.CORRECT_RESPONSE;
            }

        }

        @Override
        protected void onPostExecute(Object response) {
            super.onPostExecute(response);
            if (mDialog != null) mDialog.dismiss();
            // Runs on the UI thread, so the listener may touch views.
            mCallback.onLedgerReportTaskComplete(response);
        }

    }

    public interface LedgerReportListener<T> {
        void onLedgerReportTaskComplete(T data);
    }

}
