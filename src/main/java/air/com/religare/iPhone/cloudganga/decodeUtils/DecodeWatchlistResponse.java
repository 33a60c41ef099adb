/*
 * Classifies a raw watchlist response off the UI thread and decodes a valid one through
 * CgDecoder.decodeWatchlistResponse with the stored context and user id. The listener receives the
 * result on the UI thread. A blank response also replaces the shared static
 * DialogUtil.cgMyWatchlistAll with an empty list as a side effect.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.dialog.DialogUtil;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

public class DecodeWatchlistResponse extends AsyncTask<String, Void, Object> {
    String TAG = DecodeWatchlistResponse.class.getSimpleName();
    Context context;
    DecodeWatchlistTaskComplete decodeWatchlistTaskComplete;
    String userId;

    public interface DecodeWatchlistTaskComplete<T> {
        void onDecodeWatchlistTaskComplete(T result);
    }

    public DecodeWatchlistResponse(Context context, String userId, DecodeWatchlistTaskComplete decodeWatchlistTaskComplete) {
        this.context = context;
        this.userId = userId;
        this.decodeWatchlistTaskComplete = decodeWatchlistTaskComplete;
    }


    @Override
    protected Object doInBackground(String... params) {
        // A trimmed input of "", "0^^" or "0" counts as blank; for example, " 0 " trims to "0",
        // clears the shared list and returns BLANK_RESPONSE.
        if (params[0].trim().contentEquals("") || params[0].trim().contentEquals("0^^") || params[0].trim().contentEquals("0")) {
            CgUtils.showLog(TAG,  "BLANK_RESPONSE");
            DialogUtil.cgMyWatchlistAll = new ArrayList<>();

            return CgConstants.BLANK_RESPONSE;
        } else if (params[0].contains("19=Session expired")) {
            CgUtils.showLog(TAG, "SESSION_EXPIRED");
            return CgConstants.SESSION_EXPIRED;
        }  else if (params[0].contains("Server Connection Failure")) {
            CgUtils.showLog(TAG,  " SERVER_CONNECTION_FAILURE");
            return CgConstants.SERVER_CONNECTION_FAILURE;
        } else {
            CgUtils.showLog(TAG,  " CORRECT_RESPONSE");
            // With no context, nothing is decoded and the response is reported as blank, but
            // unlike the branch above, the shared list is left unchanged.
            if(context != null){
                return CgDecoder.decodeWatchlistResponse(context, params[0], userId);
            }else {
                CgUtils.showLog(TAG,  "BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            }


        }
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // The listener is called with no null check, so it must be supplied to the constructor.
        decodeWatchlistTaskComplete.onDecodeWatchlistTaskComplete(o);
    }
}
