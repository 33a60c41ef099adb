/*
 * Parses a bracket order range reply on a background thread and writes the results directly into
 * the CgPlaceOrder given to the constructor. That same object is then handed to the callback on
 * the main thread. The reply is pipe-separated: a first field of "0" marks brackets as not allowed
 * and zeroes every bound. Otherwise fields 2 to 9 hold the low and high bounds, and defaults are
 * picked from them by BS. Blank, session expired and connection failure replies, and any parse
 * error, return CgConstants markers instead of the order.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

public class DecodeComputeBracketOrderRangeResponse extends AsyncTask<String, Void, Object> {
    String TAG = DecodeComputeBracketOrderRangeResponse.class.getSimpleName();
    DecodeComputeBracketOrderRangeResponseTaskComplete taskComplete;
    Context context;
    CgPlaceOrder placeOrder;

    public interface DecodeComputeBracketOrderRangeResponseTaskComplete<T> {
        void onDecodeComputeBracketOrderRangeResponseTaskComplete(T object);
    }

    @Override
    protected Object doInBackground(String... responseString) {
        if (responseString[0].trim().contentEquals("")) {
            CgUtils.showLog(TAG, "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        }
        if (responseString[0].trim().contentEquals("0^^")) {
            CgUtils.showLog(TAG, "BLANK_RESPONSE");
            return CgConstants.BLANK_RESPONSE;
        }
        if (responseString[0].contains("19=Session expired")) {
            CgUtils.showLog(TAG, "SESSION_EXPIRED");
            CgUtils.switchToLoginIfSessionExpires(context);
            return CgConstants.SESSION_EXPIRED;
        }
        if (responseString[0].contains("Server Connection Failure")) {
            CgUtils.showLog(TAG, " SERVER_CONNECTION_FAILURE");
            return CgConstants.SERVER_CONNECTION_FAILURE;
        }
        CgUtils.showLog(TAG, " CORRECT_RESPONSE");
        // The pipe is escaped because split takes a regex. split also drops trailing empty fields,
        // so "0|" yields only ["0"]; reading data[1] then throws, and the catch returns the
        // failure marker.
        String[] data = responseString[0].split("\\|");
        try {
            // Field 1 is taken as the error text even when brackets are not allowed. SL_LP, POP
            // and SL_TP are not reset here and keep whatever values they had.
            if (data[0].contentEquals("0")) {
                placeOrder.IS_BRACKET_ALLOW = false;
                placeOrder.ER = data[1];
                placeOrder.SL_LPL = 0;
                placeOrder.SL_LPH = 0;
                placeOrder.SL_TPL = 0;
                placeOrder.SL_TPH = 0;
                placeOrder.P_PL = 0;
                placeOrder.P_PH = 0;
                placeOrder.PL = 0;
                placeOrder.PH = 0;
            } else {
                // This branch needs at least ten numeric fields. Fields are assigned in order, so
                // a parse error part way leaves the earlier fields already written to placeOrder
                // when the catch returns.
                placeOrder.IS_BRACKET_ALLOW = true;
                placeOrder.ER = data[1];
                placeOrder.SL_LPL = Float.parseFloat(data[2]);
                placeOrder.SL_LPH = Float.parseFloat(data[3]);
                placeOrder.SL_TPL = Float.parseFloat(data[4]);
                placeOrder.SL_TPH = Float.parseFloat(data[5]);
                placeOrder.P_PL = Float.parseFloat(data[6]);
                placeOrder.P_PH = Float.parseFloat(data[7]);
                placeOrder.PL = Float.parseFloat(data[8]);
                placeOrder.PH = Float.parseFloat(data[9]);
                // BS 1 takes the high bounds as defaults, and any other value takes the low ones.
                // For example, with SL_LPL 95 and SL_LPH 105, BS 1 gives SL_LP 105 and BS 2 gives
                // 95.
                if (placeOrder.BS == 1) {
                    placeOrder.SL_LP = placeOrder.SL_LPH;
                    placeOrder.POP = placeOrder.P_PH;
                    placeOrder.SL_TP = placeOrder.SL_TPH;
                } else {
                    placeOrder.SL_LP = placeOrder.SL_LPL;
                    placeOrder.POP = placeOrder.P_PL;
                    placeOrder.SL_TP = placeOrder.SL_TPL;
                }
            }
        } catch (Exception e) {
            // Any parse or index error is reported as a connection failure, not as a malformed
            // reply.
            return CgConstants.SERVER_CONNECTION_FAILURE;
        }

        // Returns the instance passed in, now updated in place.
        return placeOrder;
    }

    public DecodeComputeBracketOrderRangeResponse(Context context, CgPlaceOrder placeOrder, DecodeComputeBracketOrderRangeResponseTaskComplete taskComplete) {
        this.context = context;
        this.placeOrder = placeOrder;
        this.taskComplete = taskComplete;
    }

    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        taskComplete.onDecodeComputeBracketOrderRangeResponseTaskComplete(object);
    }
}
