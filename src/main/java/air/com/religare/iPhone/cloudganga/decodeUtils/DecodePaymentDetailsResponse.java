/*
 * Classifies a withdraw-funds previous-payment-details response in the background. It gives the
 * DecodePaymentDetailsTaskComplete listener, on the UI thread, either an Integer status code or
 * the decoded map. The execute call must supply two strings: the raw response first, and a second
 * value that goes straight to CgDecoder.decodeFundsWithdrawPreviousPayDetails. A session-expired
 * response also calls CgUtils.switchToLoginIfSessionExpires with the stored context before it
 * returns 2.
 */
package air.com.religare.iPhone.cloudganga.decodeUtils;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.DecodePaymentDetailsTaskComplete;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

public class DecodePaymentDetailsResponse extends AsyncTask<String, Void, Object> {
    private static final String TAG = DecodePaymentDetailsResponse.class.getSimpleName();
    DecodePaymentDetailsTaskComplete decodePaymentDetailsResponse;
    Context context;

    public DecodePaymentDetailsResponse(Context context, DecodePaymentDetailsTaskComplete decodePaymentDetailsTaskComplete) {
        this.decodePaymentDetailsResponse = decodePaymentDetailsTaskComplete;
        this.context = context;
    }

    @Override
    protected Object doInBackground(String... params) {
        //status code for error//
        //2 : session expired
        //3 : server connection failure
        //4 : blank response

        if (params[0].trim().contentEquals("")) {
            CgUtils.showLog(TAG, "ContractNoteReport Response " + "BLANK_RESPONSE");
            return 4;
        } else if (params[0].trim().contentEquals("0^^")) {
            CgUtils.showLog(TAG, "ContractNoteReport Response " + "BLANK_RESPONSE");
            return 4;
        } else if (params[0].contains("Session expired")) {
            CgUtils.showLog(TAG, "ContractNoteReport Response " + "SESSION_EXPIRED");
            CgUtils.switchToLoginIfSessionExpires(context);
            return 2;
        } else if (params[0].contains(context.getResources().getString(R.string.stringServerConnFailure))) {
            CgUtils.showLog(TAG, "ContractNoteReport Response " + "SERVER_CONNECTION_FAILURE");
            return 3;
        } else if (params[0].contains("~")) {
            params[0].split("~");
            return 3;
        } else {
            CgUtils.showLog(TAG, "PreviousPayDetails Response " + "CORRECT_RESPONSE");
            Map<String, Object> responseMap = CgDecoder.decodeFundsWithdrawPreviousPayDetails(context, params[0], params[1]);
            // A null map from the decoder is reported as a blank response (4), so the listener
            // gets either a Map or an Integer.
            if(responseMap !=null)
                return responseMap;
            else
                return 4;
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        decodePaymentDetailsResponse.onDecodePaymentDetailsTaskComplete(o);
    }
}
