/*
 * Fetches a contract-note report. doInBackground encodes client, session, firm, date, year and
 * exchange into a request, and onPostExecute posts it through WebServiceTask to
 * CONTRACT_NOTE_REPORT. The reply goes to the inner decode task, which returns either a
 * CgConstants status or, for a reply containing a tilde, a piece of that reply's text. Only
 * replies that pass every check are handed to Decoder. The caller's callback receives the result
 * on the UI thread.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.codec.Encoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

public class ContractNoteReportAPI extends AsyncTask<String, Void, String> {

    final Context mContext;
    private static final String TAG = "ContractNoteReportAPI";
    private String firmNumber;
    private String financialYear;
    private String clientCode;
    private String startDate;
    private String exchangeCode;
    private String sessionId;
    private boolean mIsDialog;
    private ContractNoteReportComplete<Object> mCallback;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        // The encoder's argument order differs from the constructor's: client code and session id
        // come before firm number.
        return Encoder.encodeContractNoteReportRequest(clientCode, sessionId, firmNumber,
                startDate, financialYear, exchangeCode);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        WebServiceTask reportServiceTask = new WebServiceTask(mContext,
                CgConstants.CONTRACT_NOTE_REPORT, "", false, true, TAG,
                new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String response) {
                try {
                    CgUtils.showLog(TAG, " Response-->" + response);
                    DecodeContractNoteReportResponse decodeContractNoteTask =
                            new DecodeContractNoteReportResponse(
                                    mContext, new ContractNoteReportComplete<Object>() {
                                @Override
                                public void onContractNoteReportTaskComplete(Object o) {
                                    mCallback.onContractNoteReportTaskComplete(o);
                                }
                            }
                            );
                    decodeContractNoteTask.executeOnExecutor(CgUtils.getExecutorType(), response);
                } catch (Exception e) {
                    // Any exception here shows a connection-failure snackbar and skips the
                    // callback entirely.
                    CgUtils.showSnackBar(mContext, mContext.getResources()
                            .getString(R.string.stringServerConnFailure));
                }
            }
        }
        );
        reportServiceTask.executeOnExecutor(CgUtils.getExecutorType(), result);
    }

    class DecodeContractNoteReportResponse extends AsyncTask<String, Void, Object> {
        final Context mContext;
        private ContractNoteReportComplete<Object> mCallback;

        public DecodeContractNoteReportResponse(Context mContext
                , ContractNoteReportComplete<Object> callback) {
            this.mContext = mContext;
            this.mCallback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(String... params) {
            if (params[0].trim().contentEquals("")) {
                CgUtils.showLog(TAG, "ContractNoteReport Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].trim().contentEquals("0^^")) {
                CgUtils.showLog(TAG, "ContractNoteReport Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].contains("19=Session expired")
                    || params[0].trim().equals("-100")) {
                CgUtils.showLog(TAG, "ContractNoteReport Response SESSION_EXPIRED");
                CgUtils.switchToLoginIfSessionExpires(mContext);
                return CgConstants.SESSION_EXPIRED;
            } else if (params[0].equalsIgnoreCase(mContext.getResources()
                    .getString(R.string.stringServerConnFailure))) {
                CgUtils.showLog(TAG, "ContractNoteReport Response SERVER_CONNECTION_FAILURE");
                return CgConstants.SERVER_CONNECTION_FAILURE;
            } else if (params[0].contains("~"))
                return params[0].split("~", -1)[1];

            CgUtils.showLog(TAG, "ContractNoteReport Response CORRECT_RESPONSE");
            // Any value Decoder returns is dropped, so the callback gets only the CORRECT_RESPONSE
            // status here.
            Decoder.decodeCotractNoteReport(params[0]);
            return CgConstants.CORRECT_RESPONSE;
        }

        @Override
        protected void onPostExecute(Object response) {
            super.onPostExecute(response);
            mCallback.onContractNoteReportTaskComplete(response);
        }
    }

    public ContractNoteReportAPI(final Context context, String firmNumber, String financialYear,
                                 String clientCode, String sessionId, String startDate,
                                 String exchange, ContractNoteReportComplete<Object> callback) {
        this.mContext = context;
        this.firmNumber = firmNumber;
        this.financialYear = financialYear;
        this.clientCode = clientCode;
        this.startDate = startDate;
        // RCL and RBL become an empty exchange code, and any other value is sent as given.
        // exchange must not be null, because contentEquals is called on it.
        this.exchangeCode = exchange.contentEquals("RCL")
                || exchange.contentEquals("RBL")
                ? "" : exchange;
        this.mCallback = callback;
        this.sessionId = sessionId;
    }


    /**
     * Callers bind T to Object and must check whether they got a status constant or the text taken
     * from a tilde-separated reply.
     */
    public interface ContractNoteReportComplete<T> {
        public void onContractNoteReportTaskComplete(T t);
    }

}
