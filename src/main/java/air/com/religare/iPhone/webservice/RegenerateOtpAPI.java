/*
 * Requests a fresh OTP. A progress dialog shows while doInBackground encodes the request from the
 * first execute argument. onPostExecute then closes the dialog and posts the encoded string to the
 * resend URL through a WebServiceTask. The raw reply is handed straight to the listener without
 * any classification.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.codec.Encoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class RegenerateOtpAPI extends AsyncTask<String, Void, String> {

    //REGENERATE OTP
    private static final String TAG = VerifyNumberAPI.class.getSimpleName();
    final Context mContext;
    private RegenerateOtpTaskListener<Object> mCallback;
    private ProgressDialog mDialog;

    public RegenerateOtpAPI(Context context,RegenerateOtpTaskListener<Object> callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Without a context no dialog is created, and the null check at dismissal keeps that case
        // from failing.
        if (mContext != null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage(mContext.getResources().getString(R.string.stringPleasewait));
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // execute must be given at least one argument, or params[0] throws
        // ArrayIndexOutOfBoundsException.
        return Encoder.encodeResendOtpRequest(params[0]);
    }

    @Override
    protected void onPostExecute(String sendData) {
        super.onPostExecute(sendData);
        if(mDialog!=null) mDialog.dismiss();
        new WebServiceTask(mContext, CgConstants.RESEND_OTP_URL, "", false, true, TAG, new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String data) {

                CgUtils.showLog(TAG, "Resend OTP Response-->" + data);

                try {
                    mCallback.onRegenerateOtpTaskComplete(data);
                } catch (Exception e) {
                    // Reached when the listener itself throws while handling the reply.
                    CgUtils.showSnackBar(mContext, mContext.getResources().getString(R.string.stringServerConnFailure));
                }
            }
        }).executeOnExecutor(CgUtils.getExecutorType(), sendData);
    }

    public interface RegenerateOtpTaskListener<T> {
        void onRegenerateOtpTaskComplete(T data);
    }
}
