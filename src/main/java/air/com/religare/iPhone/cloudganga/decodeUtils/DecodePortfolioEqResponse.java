/*
 * Classifies a raw portfolio equity response off the UI thread. It passes either a CgConstants
 * status or the output of CgDecoder.decodePortfolioEquityResponse to the listener on the UI
 * thread. Unlike the news and research decoders, it needs no context and matches the error markers
 * as substrings.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.os.AsyncTask;

public class DecodePortfolioEqResponse extends AsyncTask<String, Void, Object> {

    String TAG = DecodePortfolioEqResponse.class.getSimpleName();

    public interface DecodePortfolioEqTaskComplete<T> {
        void onDecodePortfolioEqTaskComplete(T result);
    }

    /**
     * The constructor stores this raw-typed listener, and onPostExecute calls it with no null
     * check, so it must be non-null.
     */
    DecodePortfolioEqTaskComplete decodePortfolioEqTaskComplete;

    public DecodePortfolioEqResponse(DecodePortfolioEqTaskComplete decodePortfolioEqTaskComplete) {
        this.decodePortfolioEqTaskComplete = decodePortfolioEqTaskComplete;
    }


    @Override
    protected Object doInBackground(String... params) {
        if (params[0].trim().contentEquals("")) {
            CgUtils.showLog(TAG, "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        } else if (params[0].trim().contentEquals("0^^")) {
            CgUtils.showLog(TAG, "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        } else if (params[0].contains("19=Session expired")) {
            CgUtils.showLog(TAG, "SESSION_EXPIRED");
            return CgConstants.SESSION_EXPIRED;
        }else if (params[0].contains("Server Connection Failure")) {
            CgUtils.showLog(TAG, " SERVER_CONNECTION_FAILURE");
            return CgConstants.SERVER_CONNECTION_FAILURE;
        } else {
            CgUtils.showLog(TAG, " CORRECT_RESPONSE");
            return CgDecoder.decodePortfolioEquityResponse(params[0]);
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        decodePortfolioEqTaskComplete.onDecodePortfolioEqTaskComplete(o);
    }
}
