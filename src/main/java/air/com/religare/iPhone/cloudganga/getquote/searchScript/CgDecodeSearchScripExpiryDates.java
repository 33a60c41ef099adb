/*
 * Decodes an expiry-date response on a background thread and delivers the date strings to
 * onSearchScripExpiryDatesDecodeResponse on the main thread.
 */
package air.com.religare.iPhone.cloudganga.getquote.searchScript;

import air.com.religare.iPhone.codec.Decoder;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class CgDecodeSearchScripExpiryDates extends AsyncTask<String, Void, List<String>> {
    Context mContext;
    CgSearchScripInterface cgSearchScripInterface;

    @Override
    protected List<String> doInBackground(String... strings) {
        // Only the first execute argument is decoded, and unlike the search-response task, this
        // task does not pass the callback to the decoder.
        return Decoder.decodeSearchScripExpiryDateResponse(mContext, strings[0]);
    }

    @Override
    protected void onPostExecute(List<String> list) {
        super.onPostExecute(list);
        cgSearchScripInterface.onSearchScripExpiryDatesDecodeResponse(list);
    }

    public CgDecodeSearchScripExpiryDates(Context mContext, CgSearchScripInterface cgSearchScripInterface) {
        this.mContext = mContext;
        this.cgSearchScripInterface = cgSearchScripInterface;
    }

}
