/*
 * Screens a raw announcement reply on a background thread and decodes any other reply with
 * CgDecoder.decodeAnnouncementResponse. The result goes to the callback on the main thread in
 * onPostExecute. It holds no Context, and on session expiry it only returns the marker without
 * starting any login redirect.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.os.AsyncTask;

public class DecodeAnnouncementResponse extends AsyncTask<String, Void, Object> {
    String TAG = DecodeAnnouncementResponse.class.getSimpleName();
    DecodeAnnouncementResponseTask<Object> decodeAnnouncementResponseTask;

    public interface DecodeAnnouncementResponseTask<T> {
        public void onDecodeAnnouncementResponseTaskComplete(T orders);
    }

    @Override
    protected Object doInBackground(String... responseString) {
        // Only "" and "0^^" after trimming count as blank here, so a plain "0" goes on to the
        // decoder.
        if (responseString[0].trim().contentEquals("")) {
            CgUtils.showLog(TAG, "Response BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        }
        if (responseString[0].trim().contentEquals("0^^")) {
            CgUtils.showLog(TAG, "Response BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        }
        // The session and failure texts must be the whole reply, compared ignoring case and
        // without trimming. A trailing space or any surrounding field sends the reply to the
        // decoder instead.
        if (responseString[0].equalsIgnoreCase("Session expired")) {
            CgUtils.showLog(TAG, "Response SESSION_EXPIRED");
            return CgConstants.SESSION_EXPIRED;
        }
        if (responseString[0].equalsIgnoreCase("Server Connection Failure")) {
            CgUtils.showLog(TAG, "Response SERVER_CONNECTION_FAILURE");
            return CgConstants.SERVER_CONNECTION_FAILURE;
        }
        CgUtils.showLog(TAG, "Response CORRECT_RESPONSE");
        return CgDecoder.decodeAnnouncementResponse(responseString[0]);
    }

    public DecodeAnnouncementResponse(DecodeAnnouncementResponseTask<Object> decodeAnnouncementResponseTask) {
        this.decodeAnnouncementResponseTask = decodeAnnouncementResponseTask;
    }

    @Override
    protected void onPostExecute(Object orders) {
        super.onPostExecute(orders);
        decodeAnnouncementResponseTask.onDecodeAnnouncementResponseTaskComplete(orders);
    }
}
