/*
 * Fetches a settlement report in three chained stages: the request is encoded off the UI thread,
 * WebServiceTask posts it to SETTLEMENT_REPORT, and DecodeSettlementReportResponse classifies the
 * reply. The caller's SettlementReportComplete listener then gets an Integer code from
 * CgConstants, or the text after the first tilde when the reply contains one.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.codec.Encoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

public class SettlementReportAPI extends AsyncTask<String, Void, String> {
    private static final String TAG = SettlementReportAPI.class.getSimpleName();
    private SettlementReportComplete<Object> mCallback;
    private String firmNumber, financialYear, startDate, clientCode, sessionId;
    private boolean mIsDialog;

    final Context mContext;

    public SettlementReportAPI(final Context context, String fNumber, String fYear, String clientCode, String sessionId,
                               String startDate, SettlementReportComplete<Object> callback) {
        this.mContext = context;

        this.firmNumber = fNumber;
        this.financialYear = fYear;
        this.clientCode = clientCode;
        this.startDate = startDate;
        this.mCallback = callback;
        this.sessionId = sessionId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // startDate is trimmed and its slashes become dashes, so a dd/mm/yyyy value is sent as
        // dd-mm-yyyy; neither startDate nor financialYear is null-checked before trim.
        return Encoder.encodeSettlementReportRequest(clientCode, sessionId, firmNumber, startDate.trim().replace("/", "-"), financialYear.trim());
    }

    @Override
    protected void onPostExecute(String jsonData) {
        super.onPostExecute(jsonData);
        new WebServiceTask(mContext, CgConstants.SETTLEMENT_REPORT, "", false,
                mIsDialog, TAG, new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String result) {
                try {
                    CgUtils.showLog(TAG, "Response-->" + result);

                    new DecodeSettlementReportResponse(mContext, new SettlementReportComplete<Object>() {
                        @Override
                        public void onSettlementReportTaskComplete(Object result) {
                            mCallback.onSettlementReportTaskComplete(result);
                        }
                    }).executeOnExecutor(CgUtils.getExecutorType(), result);
                } catch (Exception e) {
                    // If starting the decode step throws, the user sees a server-failure snackbar
                    // and the listener is not called.
                    CgUtils.showSnackBar(mContext, mContext.getResources().getString(R.string.stringServerConnFailure));
                }
            }
        }).executeOnExecutor(CgUtils.getExecutorType(), jsonData);
    }

    public interface SettlementReportComplete<T> {
        void onSettlementReportTaskComplete(T result);
    }

    class DecodeSettlementReportResponse extends AsyncTask<String, Void, Object> {
        final Context mContext;
        private SettlementReportComplete<Object> mCallback;

        public DecodeSettlementReportResponse(final Context context, SettlementReportComplete<Object> callback) {
            mContext = context;
            mCallback = callback;
        }

        @Override
        protected Object doInBackground(String... responce) {
            int errorType;

            if (responce[0].trim().contentEquals("")) {
                errorType = CgConstants.BLANK_RESPONSE;
                CgUtils.showLog(TAG, "SettlementReport Response " + "BLANK_RESPONSE");
            } else if (responce[0].trim().contentEquals("0^^")) {
                errorType = CgConstants.BLANK_RESPONSE;
                CgUtils.showLog(TAG, "SettlementReport Response " + "BLANK_RESPONSE");
            } else if (responce[0].equalsIgnoreCase("Session expired.")) {
                errorType = CgConstants.SESSION_EXPIRED;
                CgUtils.showLog(TAG, "SettlementReport Response " + "SESSION_EXPIRED");
                CgUtils.switchToLoginIfSessionExpires(mContext);
            } else if (responce[0].equalsIgnoreCase(mContext.getResources().getString(R.string.stringServerConnFailure))) {
                errorType = CgConstants.SERVER_CONNECTION_FAILURE;
                CgUtils.showLog(TAG, "SettlementReport Response " + "SERVER_CONNECTION_FAILURE");
            } else if (responce[0].contains("~")) {
                return responce[0].split("~", -1)[1];
            } else {
                errorType = CgConstants.CORRECT_RESPONSE;
                CgUtils.showLog(TAG, "SettlementReport Response " + "CORRECT_RESPONSE");
                // The decoder's return value is discarded here, and the listener receives only the
                // CORRECT_RESPONSE code.
                Decoder.decodeSettlementReport(responce[0]);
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

            mCallback.onSettlementReportTaskComplete(result);
        }
    }
}
