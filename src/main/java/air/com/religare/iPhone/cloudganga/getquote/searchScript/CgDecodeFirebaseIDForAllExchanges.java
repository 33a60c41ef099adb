/*
 * Decodes a string into a list of per-exchange IDs on a background thread and reports the list
 * through the nested completion interface. The caller passes the raw string as the first execute
 * argument. onPostExecute runs on the main thread and forwards the decoder's list to the listener
 * unchanged.
 */
package air.com.religare.iPhone.cloudganga.getquote.searchScript;

import air.com.religare.iPhone.codec.Decoder;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class CgDecodeFirebaseIDForAllExchanges extends AsyncTask<String,Void,List<String>> {
    CgDecodeFirebaseIDForAllExchangesTaskComplete listener;
    Context mcontext;

    @Override
    protected List<String> doInBackground(String... strings) {
        return Decoder.decodeFirebaseIDForAllExchanges(mcontext, strings[0]);
    }

    @Override
    protected void onPostExecute(List<String> strings) {
        super.onPostExecute(strings);
        listener.onDecodeFirebaseIDForAllExchangesTaskComplete(strings);
    }

    public CgDecodeFirebaseIDForAllExchanges(Context context, CgDecodeFirebaseIDForAllExchangesTaskComplete listener) {
        this.listener = listener;
        this.mcontext = context;
    }

    /**
     * Implemented by callers to receive whatever list the decoder returned.
     */
    public interface CgDecodeFirebaseIDForAllExchangesTaskComplete{
        void onDecodeFirebaseIDForAllExchangesTaskComplete(List<String> listFirebaseIDForExchanges);
    }
}
