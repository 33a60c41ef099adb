/*
 * Classifies a trading-account personal-info response off the UI thread. A valid response is
 * decoded through CgDecoder with the stored context, RslRcl flag and firm number, and then the
 * stored personal entity is read back through CgTradingAccPersonalRepository. Error markers map to
 * CgConstants statuses, and a tilde-delimited response yields its second field as a message
 * string. onPostExecute calls the TradingTaskListener only when both the result and the listener
 * are non-null, so a null outcome produces no callback.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Decodes the response of TRADING_ACC_INFO
 * <p>
 * For Personal Info of user
 **/

public class DecodeTradingAccInfoResponse extends AsyncTask<String, Void, Object> {

    public final String TAG = DecodeTradingAccInfoResponse.class.getSimpleName();

    Context mContext;
    boolean isRslRclBoth;
    private TradingTaskListener<Object> mCallback;
    String firmNumber;

    public interface TradingTaskListener<T> {
        void onTradingTaskComplete(T result);
    }

    public DecodeTradingAccInfoResponse(Context context, boolean isRslRclBoth, TradingTaskListener<Object> callback, String firmNumber) {
        this.mContext = context;
        this.isRslRclBoth = isRslRclBoth;
        this.mCallback = callback;
        this.firmNumber = firmNumber;
    }

    @Override
    protected Object doInBackground(String... params) {
        if (params[0].trim().contentEquals("")) {
            CgUtils.showLog(TAG, "Trading Response " + "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        } else if (params[0].trim().contentEquals("0^^")) {
            CgUtils.showLog(TAG, "Trading Response " + "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        } else if (params[0].contains("Session expired")) {
            CgUtils.showLog(TAG, "Trading Response " + "SESSION_EXPIRED");
            return CgConstants.SESSION_EXPIRED;
        } else if (params[0].contains("Server Connection Failure")) {
            CgUtils.showLog(TAG, "Trading Response " + "SERVER_CONNECTION_FAILURE");
            return CgConstants.SERVER_CONNECTION_FAILURE;
        }  else if (params[0].contains("~")) {
            try {
                return params[0].split("~")[1];
            } catch (Exception e) {
                return params[0];
            }
        }  else {
            CgUtils.showLog(TAG, "Trading Response " + "CORRECT_RESPONSE");
            CgDecoder.decodeTradingAccInfoResponse(mContext, isRslRclBoth, params[0], firmNumber);
            // the decoded data is stored; read it back through the repository
            if (mContext != null && ((Activity) mContext).getApplication() != null) {
                return new CgTradingAccPersonalRepository(((Activity) mContext).getApplication())
                        .getPersonalEntityWithDetail();
            }
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        if (o != null && mCallback != null) {
            mCallback.onTradingTaskComplete(o);
        }

    }
}
