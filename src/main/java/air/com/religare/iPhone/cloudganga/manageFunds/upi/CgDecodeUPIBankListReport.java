/*
 * Decodes a UPI bank list string off the main thread with CgDecoder.decodeUPIBankList, then hands
 * the result to the callback given to the constructor from onPostExecute, which runs on the main
 * thread.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;

import android.os.AsyncTask;

public class CgDecodeUPIBankListReport extends AsyncTask<String, Void, Object> {

    CgDecodeTaskComplete cgDecodeTaskComplete;

    @Override
    protected Object doInBackground(String... params) {
     // Only the first argument is decoded, so execute must be given at least one string or this
     // throws.
     return CgDecoder.decodeUPIBankList(params[0]);
    }


    public CgDecodeUPIBankListReport(CgDecodeTaskComplete cgDecodeTaskComplete) {
        super();
        this.cgDecodeTaskComplete = cgDecodeTaskComplete;
    }

    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        cgDecodeTaskComplete.onDecodeTaskComplete(object);
    }

}
