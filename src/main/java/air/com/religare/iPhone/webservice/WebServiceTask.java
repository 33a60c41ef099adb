/*
 * Runs one POST request off the UI thread: onPreExecute can show a progress dialog, doInBackground
 * sends the body through WebServiceClient.sendReceive and keeps the reply in mReceivedData, and
 * onPostExecute closes the dialog and passes the reply to the listener on the UI thread. The
 * background step returns 1 for a usable reply and -1 otherwise, and -1 makes the listener get a
 * fixed failure text instead. A body passed to execute replaces the one given to the constructor.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.URISyntaxException;

public class WebServiceTask extends AsyncTask<String, Void, Integer> {


    public interface WebServiceTaskListener<T> {

        public void onTaskComplete(T response);

    }

    private static final String TAG = "WebServiceTask";
    final Context mContext;
    private String mUrl, mData, mReceivedData;
    private ProgressDialog mDialog;
    private boolean mIsCancellable;
    private WebServiceTaskListener<String> mCallback;
    private boolean mIsDialog;

    String callingTAG;

    public WebServiceTask(Context context, String url, String data, boolean isCancellable,boolean inisDialog,String inCallingTAG, WebServiceTaskListener<String> callback) {

        mContext = context;
        mUrl = url;
        mData = data;
        mIsCancellable = isCancellable;
        mCallback = callback;
        mIsDialog=inisDialog;
        callingTAG = inCallingTAG;
        CgUtils.showLog(TAG, "Web Url " + url);

    }

    @Override
    protected void onPreExecute() {

        if (mContext != null && mIsDialog) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage(mContext.getResources().getString(R.string.stringPleasewait));
            mDialog.setCancelable(mIsCancellable);
            mDialog.show();
        }

    }

    @Override
    protected Integer doInBackground(String... params) {

        int errorCode = -1;
        // With no execute arguments the constructor's data becomes the body, so params[0] below
        // always exists.
        if(params.length == 0){
          params = new String[]{mData};
        }
        try {

            CgUtils.showLog(TAG, "Call From "+ callingTAG);
            CgUtils.showLog(TAG, "sendData " + params[0]);
            WebServiceClient wsclient = new WebServiceClient();
            mReceivedData = wsclient.sendReceive(mUrl, params[0]);
            CgUtils.showLog(TAG, mReceivedData);
            // sendReceive returns "httpError" for any status other than 200; that reply and null
            // both count as failure, and any exception also leaves errorCode at -1.
            if (mReceivedData != null && mReceivedData.compareTo("httpError") != 0) {
                errorCode = 1;
            } else {
                errorCode = -1;
            }

        } catch (URISyntaxException e) {
            CgUtils.showLog(TAG, e.toString());
        } catch (IOException e) {
            CgUtils.showLog(TAG, e.toString());
        } catch (Exception e) {
            CgUtils.showLog(TAG, e.toString());
        }

        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer result) {

        try {
            // The dialog is dismissed here whether or not it is cancellable; errors from
            // dismissing, such as when the window is gone, are ignored.
            if (mDialog != null && mIsDialog) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }


        // Example: a 500 response gives "httpError", doInBackground returns -1, and the listener
        // receives "Server Connection Failure" rather than "httpError".
        if (-1 == result) {
            mReceivedData = "Server Connection Failure";
        }

        // The listener is called without a null check, so the constructor must be given one.
        mCallback.onTaskComplete(mReceivedData);


    }

}
