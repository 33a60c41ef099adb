/*
 * Loads the funds view. doInBackground encodes a request from values stored in the default
 * SharedPreferences, plus the periodicity and dealer id given at construction. onPostExecute posts
 * that request through WebServiceTask to FUNDS_VIEW_URL, and the inner decode task turns the reply
 * into a result for the FundsViewListener. Unlike the status-only decoders, a valid reply is
 * returned as whatever Decoder.decodeFundsViewResponce produces, so the listener receives either a
 * CgConstants status or decoded data. An optional non-cancelable progress dialog covers the
 * request-building step.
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

public class FundsViewAPI extends AsyncTask<String, Void, String> {


    final Context mContext;
    private ProgressDialog mDialog;
    private FundsViewListener<Object> mCallback;
    private boolean mIsDialog;
    private String mToken;
    boolean isT5Cust;
    SharedPreferences sharedPreferences;
    private static final String TAG = "FundsViewAPI";
    String mPeriodicity, mDealerId;


    public FundsViewAPI(Context context, boolean isDialog, boolean isT5Cust
            , String periodicity, String dealerId, FundsViewListener<Object> callback) {
        this.mContext = context;
        this.mCallback = callback;
        this.mIsDialog = isDialog;
        this.isT5Cust = isT5Cust;
        this.mPeriodicity = periodicity;
        this.mDealerId = dealerId;
        sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mContext != null && mIsDialog) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage(mContext.getResources().getString(R.string.stringPleasewait));
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // Missing uname, groupId or sessionId keys fall back to empty strings, so the request is
        // still built and sent.
        return Encoder.encodeFundsViewRequest(
                sharedPreferences.getString("uname", ""),
                sharedPreferences.getString("groupId", ""),
                mPeriodicity,
                sharedPreferences.getString("sessionId", ""),
                mDealerId);

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Dismissed as soon as encoding finishes; the decode task's onPostExecute checks this same
        // outer mDialog again.
        if (mDialog != null) {
            mDialog.dismiss();
        }


        WebServiceTask fundsViewServiceTask = new WebServiceTask(mContext,
                CgConstants.FUNDS_VIEW_URL, "", false,
                false,
                TAG,
                new WebServiceTask.WebServiceTaskListener<String>() {
                    @Override
                    public void onTaskComplete(String response) {
                        try {
                            DecodeFundsViewResponse decodeCommoditieswiseList =
                                    new DecodeFundsViewResponse(
                                            mContext, new FundsViewListener<Object>() {
                                        @Override
                                        public void onFundsViewTaskComplete(Object o) {
                                            mCallback.onFundsViewTaskComplete(o);
                                        }
                                    }
                                    );
                            decodeCommoditieswiseList.executeOnExecutor(CgUtils.getExecutorType(), response);
                        } catch (Exception e) {
                            // An exception here shows a snackbar, and the listener is never
                            // called.
                            CgUtils.showSnackBar(mContext, mContext.getResources()
                                    .getString(R.string.stringServerConnFailure));
                        }
                    }
                }
        );
        fundsViewServiceTask.executeOnExecutor(CgUtils.getExecutorType(), result);
    }

    public interface FundsViewListener<T> {
        public void onFundsViewTaskComplete(T t);
    }

    class DecodeFundsViewResponse extends AsyncTask<String, Void, Object> {
        final Context mContext;
        private FundsViewListener<Object> mCallback;
        int newsType;

        public DecodeFundsViewResponse(Context mContext
                , FundsViewListener<Object> callback) {
            this.mContext = mContext;
            this.newsType = newsType;
            this.mCallback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(String... params) {


            // The blank checks trim first; the session and failure checks are substring matches,
            // so surrounding text or whitespace does not matter.
            if (params[0].trim().contentEquals("")) {
                CgUtils.showLog(TAG, "Stock Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].trim().contentEquals("0^^")) {
                CgUtils.showLog(TAG, "Stock Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].contains("19=Session expired")) {
                CgUtils.showLog(TAG, "Stock Response SESSION_EXPIRED");
                CgUtils.switchToLoginIfSessionExpires(mContext);
                return CgConstants.SESSION_EXPIRED;
            } else if (params[0].contains("Server Connection Failure")) {
                CgUtils.showLog(TAG, "Stock Response SERVER_CONNECTION_FAILURE");
                return CgConstants.SERVER_CONNECTION_FAILURE;
            }
            CgUtils.showLog(TAG, "Stock Response CORRECT_RESPONSE");
            // isT5Cust from the constructor is passed to Decoder, and Decoder's result, not a
            // CORRECT_RESPONSE status, is what the listener receives.
            return Decoder.decodeFundsViewResponce(mContext, params[0], isT5Cust);

        }

        @Override
        protected void onPostExecute(Object lstBasketNames) {
            super.onPostExecute(lstBasketNames);
            // Refers to the outer task's dialog, which the outer onPostExecute has already
            // dismissed if it existed.
            if (mDialog != null && mIsDialog) {
                mDialog.dismiss();
            }
            // Runs on the UI thread. The listener must check the runtime type, since the result
            // can be a status constant or decoded data.
            mCallback.onFundsViewTaskComplete(lstBasketNames);
        }
    }
}
