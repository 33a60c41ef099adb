/*
 * Decodes a raw funds-view response off the main thread and delivers the result to a
 * FundsViewListener on the main thread. Blank or "0^^" replies, a "19=Session expired" marker and
 * server connection failure become CgConstants values; session expiry also sends the user to
 * login. Any other text goes to Decoder.decodeFundsViewResponce.
 */
package air.com.religare.iPhone.cloudganga.manageFunds;

import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

class DecodeFundsViewResponse extends AsyncTask<String, Void, Object> {
    FundsViewListener<Object> mCallback;
    int newsType;
    String TAG = DecodeFundsViewResponse.class.getSimpleName();
    final Context mContext;

    //TaskListener interface
    public interface FundsViewListener<T> {
        /**
         * Receives whatever doInBackground returned: a CgConstants marker or the decoded object.
         */
        public void onFundsViewTaskComplete(T result);
    }

    public DecodeFundsViewResponse(final Context context, FundsViewListener<Object> callback) {
        mContext = context;
        this.newsType = newsType;
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(final String... responseData) {
        // Only the first argument is read; the first matching branch wins, so blank replies never
        // reach the decoder.
        if (responseData[0].trim().contentEquals("")) {
            CgUtils.showLog(TAG, "Stock Response BLANK_RESPONSE");

            return CgConstants.BLANK_RESPONSE;
        }
        else if (responseData[0].trim().contentEquals("0^^")) {
            CgUtils.showLog(TAG, "Stock Response BLANK_RESPONSE");

            return CgConstants.BLANK_RESPONSE;
        }
        else if (responseData[0].contains("19=Session expired")) {
            CgUtils.showLog(TAG, "Stock Response SESSION_EXPIRED");

            CgUtils.switchToLoginIfSessionExpires(mContext);

            return CgConstants.SESSION_EXPIRED;
        }
        else if (responseData[0].contains("Server Connection Failure")) {
            CgUtils.showLog(TAG, "Stock Response SERVER_CONNECTION_FAILURE");

            return CgConstants.SERVER_CONNECTION_FAILURE;
        }
        else {
            CgUtils.showLog(TAG, "Stock Response CORRECT_RESPONSE");

            return Decoder.decodeFundsViewResponce(mContext, responseData[0], false);
        }
    }

    @Override
    protected void onPostExecute(Object response) {
        super.onPostExecute(response);

        // Runs on the main thread, so the listener may update views directly.
        mCallback.onFundsViewTaskComplete(response);
    }
}
