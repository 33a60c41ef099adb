/*
 * Classifies a raw funds response off the main thread and hands the outcome to a callback on the
 * main thread. Blank or "0^^" replies, session expiry and connection failure map to CgConstants
 * markers. Text containing "~" passes through unchanged, and anything else is decoded as client
 * pay detail.
 */
package air.com.religare.iPhone.cloudganga.manageFunds;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

public class CgDecodeFundsWithdrawResponse extends AsyncTask<String, Void, Object>{
    CgClientPayDetailInterface<Object> callback;
    Context context;

    public CgDecodeFundsWithdrawResponse(Context context, CgClientPayDetailInterface<Object> callback){
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(String... strings) {
        // Only strings[0] is read, and the branches are tried in order, so the blank, session and
        // connection cases are caught before the "~" pass-through and the decoder.
        if(strings[0].trim().contentEquals("")) {
            return CgConstants.BLANK_RESPONSE;
        }
        else if (strings[0].trim().contentEquals("0^^")) {
            return CgConstants.BLANK_RESPONSE;
        }
        else if (strings[0].contains("Session expired")) {
            // Besides returning SESSION_EXPIRED, this calls switchToLoginIfSessionExpires with the
            // stored context.
            CgUtils.switchToLoginIfSessionExpires(context);
            return CgConstants.SESSION_EXPIRED;
        }
        else if (strings[0].contains("Server Connection Failure")) {
            return CgConstants.SERVER_CONNECTION_FAILURE;
        }
        else if (strings[0].contains("~")) {
            // Returned unchanged rather than decoded, so the callback may receive the raw response
            // text.
            return strings[0];
        }
        else {
            return CgDecoder.decodeFundsPayClientDetail(strings[0]);
        }
    }

    @Override
    protected void onPostExecute(Object response) {
        super.onPostExecute(response);

        // Called for every branch's result, so the callback must tell markers from decoded data.
        callback.onClientPayDetailDecodeTaskComplete(response);
    }
}
