/*
 * Screens a raw trade book reply on a background thread. Replies that are empty, "0^^" or "0"
 * after trimming become the blank marker. Replies containing the session-expired or
 * connection-failure text become their CgConstants markers. Anything else is decoded by
 * CgDecoder.decodeTradeBookResponse. onPostExecute passes whichever object resulted to the
 * callback on the main thread.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

public class CgDecodeTradeBookResponse extends AsyncTask<String, Void, Object> {
    String TAG = CgDecodeTradeBookResponse.class.getSimpleName();
    DecodeTradeBookTaskComplete decodeTradeBookTaskComplete;
    Context context;

    public interface DecodeTradeBookTaskComplete<T> {
        public void onDecodeTradeBookTaskComplete(T tradeBook);
    }

    @Override
    protected Object doInBackground(String... response) {
        if (response[0].trim().contentEquals("")) {
            CgUtils.showLog(TAG, "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        }
        if (response[0].trim().contentEquals("0^^")) {
            CgUtils.showLog(TAG, "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        }
        if (response[0].trim().contentEquals("0")) {
            CgUtils.showLog(TAG, "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        }
        // Matched as a substring of the untrimmed reply, so surrounding fields do not matter.
        // Besides returning the marker, this case asks CgUtils to switch to the login screen.
        if (response[0].contains("19=Session expired")) {
            CgUtils.showLog(TAG, "SESSION_EXPIRED");
            CgUtils.switchToLoginIfSessionExpires(context);
            return CgConstants.SESSION_EXPIRED;
        }
        // Checked after session expiry, so a reply containing both texts is reported as expired.
        if (response[0].contains("Server Connection Failure")) {
            CgUtils.showLog(TAG, " SERVER_CONNECTION_FAILURE");
            return CgConstants.SERVER_CONNECTION_FAILURE;
        }
        CgUtils.showLog(TAG, " CORRECT_RESPONSE");
        return CgDecoder.decodeTradeBookResponse(context, response[0]);
    }

    public CgDecodeTradeBookResponse(Context context, DecodeTradeBookTaskComplete decodeTradeBookTaskComplete) {
        this.decodeTradeBookTaskComplete = decodeTradeBookTaskComplete;
        this.context = context;
    }

    @Override
    protected void onPostExecute(Object tradeBook) {
        super.onPostExecute(tradeBook);
        // Called for every outcome, markers included, so the receiver must tell a marker from a
        // decoded trade book.
        decodeTradeBookTaskComplete.onDecodeTradeBookTaskComplete(tradeBook);
    }
}
