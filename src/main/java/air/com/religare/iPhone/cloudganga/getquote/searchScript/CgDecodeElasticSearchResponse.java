/*
 * Runs a search-response decode on a background thread and hands the resulting scrip records to a
 * CgSearchScripInterface. doInBackground delegates to Decoder, and onPostExecute delivers the list
 * on the main thread.
 */
package air.com.religare.iPhone.cloudganga.getquote.searchScript;

import air.com.religare.iPhone.codec.Decoder;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class CgDecodeElasticSearchResponse extends AsyncTask<String, Void, List<CgSearchScripRecord>> {
    Context context;
    CgSearchScripInterface cgSearchScripInterface;

    @Override
    protected List<CgSearchScripRecord> doInBackground(String... strings) {
        // Only the first execute argument is read, and the callback is also passed to the decoder
        // here.
        return Decoder.decodeElasticSearchResponse(context, strings[0], cgSearchScripInterface);
    }

    @Override
    protected void onPostExecute(List<CgSearchScripRecord> cgSearchScripRecords) {
        super.onPostExecute(cgSearchScripRecords);
        cgSearchScripInterface.onElasticSearchDecodeResponse(cgSearchScripRecords);
    }

    public CgDecodeElasticSearchResponse(Context context, CgSearchScripInterface cgSearchScripInterface) {
        this.context = context;
        this.cgSearchScripInterface = cgSearchScripInterface;
    }

}
