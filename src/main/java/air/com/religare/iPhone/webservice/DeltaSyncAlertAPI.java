/*
 * Asks the server for alerts since the last stored sync time. doInBackground builds a JSON body
 * from the user id and the DELTA_SYNC_TIMESTAMP preference. onPostExecute closes the optional
 * progress dialog and posts the body through WebServiceTask to ALERT_DELTA_SYNC. The inner decode
 * task classifies the reply and passes valid replies to Decoder. The caller's
 * DeltaSyncCompleteListener then receives a CgConstants status on the UI thread. This class only
 * reads the timestamp preference and never writes it.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import org.json.JSONObject;

public class DeltaSyncAlertAPI extends AsyncTask<String, Void, String> {

    Context mContext;
    private ProgressDialog mDialog;
    private DeltaSyncCompleteListener<Object> mCallback;
    public static final String TAG = "DeltaSyncAlertAPI";
    SharedPreferences sharedPreferences;
    String userId;
    boolean mIsDialog;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A null context or a false isDialog skips the dialog. The dialog cannot be cancelled by
        // the user, so it stays up until onPostExecute dismisses it.
        if (mContext != null && mIsDialog) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage(mContext.getResources().getString(R.string.stringPleasewait));
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        String message = "";

        try {
            JSONObject mJsonObject = new JSONObject();
            // With org.json, a null userId removes the key instead of writing null, so the body
            // would carry only Timestamp.
            mJsonObject.put("UserId", userId);
            // Defaults to 0 when no sync time has been stored, so a first run sends Timestamp 0.
            mJsonObject.put("Timestamp",
                    sharedPreferences.getLong(CgUtils.DELTA_SYNC_TIMESTAMP, 0L));
            message = mJsonObject.toString();
        } catch (Exception e) {
            // If building the JSON fails, the empty message is still sent, since onPostExecute
            // does not check it.
            e.printStackTrace();
        }
        return message;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Closed before the network call starts, so this dialog only covers the JSON-building
        // step.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        WebServiceTask alertSyncTask = new WebServiceTask(mContext,
                CgConstants.ALERT_DELTA_SYNC, "", false, mIsDialog, TAG,
                new WebServiceTask.WebServiceTaskListener<String>() {
                    @Override
                    public void onTaskComplete(String response) {
                        try {
                            CgUtils.showLog(TAG, "Alert Response-->" + response);
                            DecodeDeltaSyncResponse decodeDeltaSyncResponse =
                                    new DecodeDeltaSyncResponse(
                                            mContext, new DeltaSyncCompleteListener<Object>() {
                                        @Override
                                        public void OnDeltaSyncComplete(Object o) {
                                            mCallback.OnDeltaSyncComplete(o);
                                        }
                                    }
                                    );
                            decodeDeltaSyncResponse.executeOnExecutor(CgUtils.getExecutorType(), response);
                        } catch (Exception e) {
                            // A failure creating or starting the decode task is only logged, and
                            // the listener is not called in that case.
                            e.printStackTrace();
                        }
                    }
                }
        );
        alertSyncTask.executeOnExecutor(CgUtils.getExecutorType(), result);
    }

    class DecodeDeltaSyncResponse extends AsyncTask<String, Void, Object> {
        final Context mContext;
        private DeltaSyncCompleteListener<Object> mCallback;

        DecodeDeltaSyncResponse(Context mContext
                , DeltaSyncCompleteListener<Object> callback) {
            this.mContext = mContext;
            this.mCallback = callback;
        }

        @Override
        protected Object doInBackground(String... params) {
            // Same ordered checks as the other API tasks: blank or 0^^ after trimming, then an
            // exact case-insensitive Session expired without trimming, then the localized failure
            // text.
            if (params[0].trim().contentEquals("")) {
                CgUtils.showLog(TAG, " Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].trim().contentEquals("0^^")) {
                CgUtils.showLog(TAG, " Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].equalsIgnoreCase("Session expired")) {
                CgUtils.showLog(TAG, " Response SESSION_EXPIRED");
                CgUtils.switchToLoginIfSessionExpires(mContext);
                return CgConstants.SESSION_EXPIRED;
            } else if (params[0].equalsIgnoreCase(mContext.getResources()
                    .getString(R.string.stringServerConnFailure))) {
                CgUtils.showLog(TAG, " Response SERVER_CONNECTION_FAILURE");
                return CgConstants.SERVER_CONNECTION_FAILURE;
            }
            CgUtils.showLog(TAG, " Response CORRECT_RESPONSE");
            // Decoder receives the context and the raw reply; any value it returns is not passed
            // on, so the listener only learns CORRECT_RESPONSE.
            Decoder.decodeDeltaSyncAlertResponce(mContext, params[0]);
            return CgConstants.CORRECT_RESPONSE;
        }

        @Override
        protected void onPostExecute(Object response) {
            super.onPostExecute(response);
            mCallback.OnDeltaSyncComplete(response);
        }
    }

    public interface DeltaSyncCompleteListener<T> {
        public void OnDeltaSyncComplete(T t);
    }

    public DeltaSyncAlertAPI(Context context,
                             String userId,
                             boolean isDialog,
                             DeltaSyncCompleteListener<Object> callback) {
        this.mIsDialog = isDialog;
        this.mContext = context;
        this.mCallback = callback;
        this.userId = userId;
        // Preferences are fetched once here and read later in doInBackground for the timestamp.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
