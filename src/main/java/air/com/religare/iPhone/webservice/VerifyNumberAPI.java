/*
 * Encodes a verify-number request from the first two execute arguments while a blocking progress
 * dialog is shown. It then posts the request to VERIFY_NUMBER_URL and passes the raw reply string
 * to the caller's listener without decoding it.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.codec.Encoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class VerifyNumberAPI extends AsyncTask<String, Void, String> {
    private static final String TAG = VerifyNumberAPI.class.getSimpleName();
    private VerifyNumberTaskListener<Object> mCallback;
    private ProgressDialog mDialog;
    final Context mContext;

    public VerifyNumberAPI(final Context context, VerifyNumberTaskListener<Object> callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The dialog cannot be cancelled and is skipped when there is no context; onPostExecute
        // dismisses it only if it was created.
        if (mContext != null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage(mContext.getResources().getString(R.string.stringPleasewait));
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        // Callers must pass at least two strings to execute, or this throws on the worker thread.
        return Encoder.encodeVerifyNumberRequest(strings[0], strings[1]);
    }

    @Override
    protected void onPostExecute(String jsonData) {
        super.onPostExecute(jsonData);
        if (mDialog != null) {
            // The dialog is dismissed before the network call starts, so it covers only the
            // encoding step.
            mDialog.dismiss();
        }

        new WebServiceTask(mContext, CgConstants.VERIFY_NUMBER_URL, "", false,
                true, TAG, new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String result) {
                CgUtils.showLog(TAG, "Verify Number Response-->" + result);
                try {
                    // Exceptions thrown by the listener itself are caught here and shown as a
                    // server-connection snackbar.
                    mCallback.onVerifyNumberTaskComplete(result);
                } catch (Exception e) {
                    CgUtils.showSnackBar(mContext, mContext.getResources().getString(R.string.stringServerConnFailure));
                }
            }
        }).executeOnExecutor(CgUtils.getExecutorType(), jsonData);
    }

    public interface VerifyNumberTaskListener<T> {
        public void onVerifyNumberTaskComplete(T result);
    }
}
