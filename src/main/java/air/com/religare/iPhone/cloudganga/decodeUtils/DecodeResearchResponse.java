/*
 * Classifies a raw research response in the background and gives the listener, on the UI thread,
 * either a CgConstants status or the result of CgDecoder.decodeResearchResponse. Its checks mirror
 * the news decoder, but decoding takes only the response string, with no context or id.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.os.AsyncTask;

public class DecodeResearchResponse extends AsyncTask<String, Void, Object> {
    String TAG = DecodeResearchResponse.class.getSimpleName();
    /**
     * Despite its name, this field holds the research listener that onPostExecute calls.
     */
    DecodeResearchResponseTask<Object> decodeNewsResponseTask;
     public interface DecodeResearchResponseTask<T> {
         void onDecodeResearchResponseTaskComplete(T result);
     }
    public DecodeResearchResponse(DecodeResearchResponseTask<Object> decodeNewsResponseTask){
        this.decodeNewsResponseTask = decodeNewsResponseTask;
    }
    @Override
    protected Object doInBackground(String... params) {
        if (params[0].trim().contentEquals("")) {
            CgUtils.showLog(TAG, "Research Response " + "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        } else if (params[0].trim().contentEquals("0^^")) {
            CgUtils.showLog(TAG, "Research Response " + "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        } else if (params[0].equalsIgnoreCase("Session expired")) {
            CgUtils.showLog(TAG, "Research Response " + "SESSION_EXPIRED");
            return CgConstants.SESSION_EXPIRED;
        }  else if (params[0].equalsIgnoreCase("Server Connection Failure")) {
            CgUtils.showLog(TAG, "Research Response " + "SERVER_CONNECTION_FAILURE");
            return CgConstants.SERVER_CONNECTION_FAILURE;
        } else {
            CgUtils.showLog(TAG, "Research Response " + "CORRECT_RESPONSE");
            return CgDecoder.decodeResearchResponse(params[0]);
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        decodeNewsResponseTask.onDecodeResearchResponseTaskComplete(o);
    }
}
