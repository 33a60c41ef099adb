/*
 * Sends a collateral-holdings request in three chained async steps. doInBackground encodes the
 * constructor's request fields, onPostExecute posts that string through WebServiceTask to
 * COLLATERAL_HOLDINGS_URL, and the raw reply goes to the inner decode task. The decode task sorts
 * the reply into one of the CgConstants status values and calls Decoder only for a reply that
 * passes every check. The caller's CollateralHolding callback then receives that status on the UI
 * thread. Arguments given to execute are ignored, so all request data must come from the
 * constructor.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.codec.Encoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

public class CollateralHoldingsAPI extends AsyncTask<String, Void, String> {

    final Context mContext;
    private static final String TAG = "CollateralHoldingsAPI";
    private String firmNumber;
    private String financialYear;
    private String clientCode;
    private String ignoreFirmNum;
    private String poaDate;
    private String filterFirm;
    private String errMsg;
    private boolean mIsDialog;
    private CollateralHolding<Object> mCallback;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        // Runs on a worker thread; its return value becomes the body that onPostExecute sends.
        return Encoder.encodeCollateralHoldingsRequest(firmNumber, financialYear, clientCode, ignoreFirmNum, poaDate, filterFirm, errMsg);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Started from onPostExecute, which runs on the UI thread, so the network task and the
        // later decode task are both launched there.
        WebServiceTask collateralHoldingsServiceTask = new WebServiceTask(mContext,
                CgConstants.COLLATERAL_HOLDINGS_URL, "",
                false, false, TAG, new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String response) {
                try {
                    CgUtils.showLog(TAG, "Stock Response-->" + response);
                    // The wrapper only forwards to the outer mCallback, so whatever the decode
                    // task returns reaches the caller unchanged.
                    DecodeCollateralHoldingResponse decodeCollateralHoldingTask =
                            new DecodeCollateralHoldingResponse(mContext, new CollateralHolding<Object>() {
                                @Override
                                public void onCollateralHoldingTaskComplete(Object o) {
                                    mCallback.onCollateralHoldingTaskComplete(o);
                                }
                            });
                    decodeCollateralHoldingTask.executeOnExecutor(CgUtils.getExecutorType(), response);
                } catch (Exception e) {
                    // If creating or starting the decode task throws, only a snackbar is shown and
                    // the caller's callback is never invoked.
                    CgUtils.showSnackBar(mContext, mContext.getResources().getString(R.string.stringServerConnFailure));
                }
            }
        }
        );
        collateralHoldingsServiceTask.executeOnExecutor(CgUtils.getExecutorType(), result);
    }

    class DecodeCollateralHoldingResponse extends AsyncTask<String, Void, Object> {
        final Context mContext;
        private CollateralHolding<Object> mCallback;

        public DecodeCollateralHoldingResponse(Context mContext
                , CollateralHolding<Object> callback) {
            this.mContext = mContext;
            this.mCallback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(String... params) {
            // Checks run top to bottom and the first match returns. Blank means empty or
            // whitespace-only, or exactly 0^^ once trimmed.
            if (params[0].trim().contentEquals("")) {
                CgUtils.showLog(TAG, "Stock Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].trim().contentEquals("0^^")) {
                CgUtils.showLog(TAG, "Stock Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].equalsIgnoreCase("Session expired")) {
                CgUtils.showLog(TAG, "Stock Response SESSION_EXPIRED");
                CgUtils.switchToLoginIfSessionExpires(mContext);
                return CgConstants.SESSION_EXPIRED;
            } else if (params[0].equalsIgnoreCase(mContext.getResources()
                    .getString(R.string.stringServerConnFailure))) {
                CgUtils.showLog(TAG, "Stock Response SERVER_CONNECTION_FAILURE");
                return CgConstants.SERVER_CONNECTION_FAILURE;
            }
            CgUtils.showLog(TAG, "Stock Response CORRECT_RESPONSE");
            // Any value Decoder returns is not kept, so on this path the callback only sees the
            // CORRECT_RESPONSE status.
            Decoder.decodeCollateralHoldingResponce(mContext, params[0]);
            return CgConstants.CORRECT_RESPONSE;
        }

        @Override
        protected void onPostExecute(Object response) {
            super.onPostExecute(response);
            // Runs on the UI thread, so callers may update views from the callback.
            mCallback.onCollateralHoldingTaskComplete(response);
        }
    }

    /**
     * The fields are stored without checks and reach the encoder exactly as given, nulls included.
     */
    public CollateralHoldingsAPI(final Context context, String firmNumber, String financialYear,
                                 String clientCode, String ignoreFirmNum, String poaDate,
                                 String filterFirm, String errMsg,
                                 CollateralHolding<Object> callback) {
        this.mContext = context;
        this.firmNumber = firmNumber;
        this.financialYear = financialYear;
        this.clientCode = clientCode;
        this.ignoreFirmNum = ignoreFirmNum;
        this.poaDate = poaDate;
        this.filterFirm = filterFirm;
        this.errMsg = errMsg;
        this.mCallback = callback;
    }


    public interface CollateralHolding<T> {
        public void onCollateralHoldingTaskComplete(T t);
    }

}
