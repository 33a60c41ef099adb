/*
 * Decodes a raw trade-smart server response off the main thread and hands the result to a callback
 * supplied by the caller. doInBackground screens the first string argument for blank,
 * session-expired and connection-failure markers, and returns an Integer error code from
 * CgConstants for each. Any other text goes, with the context and user id, to
 * CgDecoder.getStartWithTradeSmart. onPostExecute then passes whichever object came back, error
 * code or decoded value, to the listener on the main thread.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

public class CgDecodeTradeSmartResponse extends AsyncTask<String, Void, Object> {

    private String TAG = CgDecodeTradeSmartResponse.class.getSimpleName();

    private DecodeTradeSmartTaskComplete tradeSmartTaskComplete;
    private Context context;
    private String userId;

    public interface DecodeTradeSmartTaskComplete<T> {

        void onDecodeTradeSmartTaskComplete(T value);
    }

    public CgDecodeTradeSmartResponse(Context context, String userId,
                                      DecodeTradeSmartTaskComplete tradeSmartTaskComplete) {
        this.context = context;
        this.tradeSmartTaskComplete = tradeSmartTaskComplete;
        this.userId = userId;
    }


    @Override
    protected void onPostExecute(Object aVoid) {
        super.onPostExecute(aVoid);
        // The listener gets a plain Object, so it must tell an Integer error code apart from a
        // decoded result by checking its type.
        tradeSmartTaskComplete.onDecodeTradeSmartTaskComplete(aVoid);
    }

    @Override
    protected Object doInBackground(String... detailsResponse) {
        Integer ERROR_CODE;


        // The first three checks compare the trimmed text exactly. An empty or whitespace-only
        // string, "0^^" and "0" all give BLANK_RESPONSE, and nothing is logged beyond the tag.
        if (detailsResponse[0].trim().contentEquals("")) {
            ERROR_CODE = CgConstants.BLANK_RESPONSE;
            CgUtils.showLog(TAG, "BLANK_RESPONSE");
            return ERROR_CODE;

        } else if (detailsResponse[0].trim().contentEquals("0^^")) {
            ERROR_CODE = CgConstants.BLANK_RESPONSE;
            CgUtils.showLog(TAG, "BLANK_RESPONSE");
            return ERROR_CODE;

        } else if (detailsResponse[0].trim().contentEquals("0")) {
            ERROR_CODE = CgConstants.BLANK_RESPONSE;
            CgUtils.showLog(TAG, "BLANK_RESPONSE");
            return ERROR_CODE;

        } else if (detailsResponse[0].contains("19=Session expired")) {
            ERROR_CODE = CgConstants.SESSION_EXPIRED;
            CgUtils.showLog(TAG, "SESSION_EXPIRED");
            // Besides returning SESSION_EXPIRED, this branch sends the user to login through the
            // stored context. The marker test uses contains on the untrimmed text, so the marker
            // may appear anywhere in the response.
            CgUtils.switchToLoginIfSessionExpires(context);
            return ERROR_CODE;
        } else if (detailsResponse[0].contains("Server Connection Failure")) {
            ERROR_CODE = CgConstants.SERVER_CONNECTION_FAILURE;
            CgUtils.showLog(TAG, " SERVER_CONNECTION_FAILURE");
            return ERROR_CODE;
        }
        CgUtils.showLog(TAG, " CORRECT_RESPONSE");

        // Only text that passed every check reaches the decoder, and only the first varargs
        // element is ever read.
        return CgDecoder.getStartWithTradeSmart(context, userId, detailsResponse[0]);
    }
}
