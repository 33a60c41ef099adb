/*
 * Classifies a raw news response string off the UI thread and decodes it with the stored context
 * and news id when it is not an error marker. onPostExecute then passes the result to the listener
 * on the UI thread. The caller passes the response as the first execute argument. The listener
 * receives either a CgConstants status or whatever CgDecoder.decodeNewsResponse returns.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

public class DecodeNewsResponse extends AsyncTask<String, Void, Object> {
    String TAG = DecodeNewsResponse.class.getSimpleName();
    Context context;
    DecodeNewsResponseTask<Object> decodeNewsResponseTask;
    int newsId;
     /**
      * The callback result is typed Object, so a listener must tell a status constant apart from
      * decoded data.
      */
     public interface DecodeNewsResponseTask<T> {
         void onDecodeNewsResponseTaskComplete(T result);
     }
    public DecodeNewsResponse(Context context,int newsid, DecodeNewsResponseTask<Object> decodeNewsResponseTask){
        this.context = context;
        this.decodeNewsResponseTask = decodeNewsResponseTask;
        newsId=newsid;
    }
    @Override
    protected Object doInBackground(String... params) {
        // params[0] must be non-null, since trim is called on it first; whitespace-only input
        // counts as blank.
        if (params[0].trim().contentEquals("")) {
            CgUtils.showLog(TAG, "News Response " + "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        } else if (params[0].trim().contentEquals("0^^")) {
            CgUtils.showLog(TAG, "News Response " + "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        } else if (params[0].equalsIgnoreCase("Session expired")) {
            CgUtils.showLog(TAG, "News Response " + "SESSION_EXPIRED");
            return CgConstants.SESSION_EXPIRED;
        }  else if (params[0].equalsIgnoreCase("Server Connection Failure")) {
            CgUtils.showLog(TAG, "News Response " + "SERVER_CONNECTION_FAILURE");
            return CgConstants.SERVER_CONNECTION_FAILURE;
        } else {
            CgUtils.showLog(TAG, "News Response " + "CORRECT_RESPONSE");
            return CgDecoder.decodeNewsResponse(context,newsId, params[0]);
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        decodeNewsResponseTask.onDecodeNewsResponseTaskComplete(o);
    }
}
