/*
 * Runs a forgot-user-id request in two stages. First, the request body is encoded on a background
 * thread while a non-cancelable wait dialog is shown. Then, on the UI thread, the dialog is
 * dismissed and the encoded body is passed to a nested WebServiceTask for the FORGET_USER_ID
 * endpoint. That task's response string goes to the listener.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.codec.Encoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class ForgotUserIdAPI extends AsyncTask<String, Void, String> {

    private static final String TAG = ForgotUserIdAPI.class.getSimpleName();
    final Context mContext;
    private ProgressDialog mDialog;
    private ForgotUserIdTaskListener<Object> mCallback;


    public ForgotUserIdAPI(Context context, ForgotUserIdTaskListener<Object> callback) {
        mContext = context;
        mCallback = callback;
    }

    public interface ForgotUserIdTaskListener<T> {
        void onForgotUserIdTaskComplete(T object);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created only when a context exists, which is why onPostExecute checks
        // mDialog for null before dismissing it.
        if (mContext != null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage(mContext.getResources().getString(R.string.stringPleasewait));
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // At least two parameters are required; with fewer, the array access throws on the
        // background thread.
        return Encoder.encodeForgotUserIdRequest(params[0], params[1]);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (mDialog != null) {
            mDialog.dismiss();
        }

        // Here the result is the encoded request body, not a server reply; it becomes the
        // parameter of the nested task.
        WebServiceTask forgotUserIdTask = new WebServiceTask(mContext, CgConstants.FORGET_USER_ID, "", false, true,
                TAG, new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String result) {
                CgUtils.showLog(TAG, "Authenticate Response-->" + result);
                // The callback is called without a null check, so the constructor must be given a
                // non-null listener.
                mCallback.onForgotUserIdTaskComplete(result);
            }
        });
        // This uses the executor from CgUtils.getExecutorType rather than the default that execute
        // would use.
        forgotUserIdTask.executeOnExecutor(CgUtils.getExecutorType(), result);
    }
}
