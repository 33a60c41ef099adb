/*
 * Screens a raw order book reply on a background thread and turns blank, session expired and
 * server failure replies into CgConstants markers. Any other reply is decoded into orders by
 * CgDecoder.getStartWithOrders, using the stored user id. onPostExecute hands the result to the
 * callback on the main thread, so the callback receives either a marker or decoded orders and must
 * check which. Only the first string passed to execute is examined.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

public class CgDecodeOrderBookResponse extends AsyncTask<String, Void, Object> {
    String TAG = CgDecodeOrderBookResponse.class.getSimpleName();
    DecodeOrderBookTaskComplete decodeOrderBookTaskComplete ;
    Context context;

    String userId;

    public interface DecodeOrderBookTaskComplete<T> {
        public void onDecodeOrderBookTaskComplete(T orders);
    }

    @Override
    protected Object doInBackground(String... response) {

        // Blank means empty after trimming, or exactly "0^^" or "0" after trimming, so " 0 " also
        // counts as blank.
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
        // Matched anywhere in the untrimmed reply. Besides returning the marker, this case asks
        // CgUtils to switch to the login screen.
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

        return CgDecoder.getStartWithOrders(context,userId, response[0]);
    }

    public CgDecodeOrderBookResponse(Context context,String userId,  DecodeOrderBookTaskComplete decodeOrderBookTaskComplete) {
        this.context=context;
        this.userId=userId;
        this.decodeOrderBookTaskComplete=decodeOrderBookTaskComplete;

    }

    @Override
    protected void onPostExecute(Object orders) {
        super.onPostExecute(orders);
        decodeOrderBookTaskComplete.onDecodeOrderBookTaskComplete(orders);
    }
}
