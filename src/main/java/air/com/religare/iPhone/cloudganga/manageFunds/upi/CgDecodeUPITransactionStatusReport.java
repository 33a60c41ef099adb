/*
 * Decodes a UPI transaction status report string on a background thread with
 * CgDecoder.decodeUPITransactionStatusReport. The result goes unchanged to the constructor's
 * callback in onPostExecute, which runs on the main thread.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;

import android.content.Context;
import android.os.AsyncTask;

public class CgDecodeUPITransactionStatusReport extends AsyncTask<String, Void, Object> {

    Context context;
    CgDecodeTaskComplete cgDecodeTaskComplete;

    @Override
    protected Object doInBackground(String... params) {
     // Only params[0] is read; calling execute with no arguments throws here.
     return CgDecoder.decodeUPITransactionStatusReport(params[0]);
    }

    public CgDecodeUPITransactionStatusReport(Context context, CgDecodeTaskComplete cgDecodeTaskComplete) {
        super();
        this.context = context;
        this.cgDecodeTaskComplete = cgDecodeTaskComplete;
    }

    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        // Runs on the main thread, so the callback may update views; the callback must be
        // non-null.
        cgDecodeTaskComplete.onDecodeTaskComplete(object);
    }
}
