/*
 * Background task that removes one user's order-book node from the report Firebase database and
 * then records in the default shared preferences that this was done. doInBackground builds the
 * path CG-REPORTS/ORDER/<username> and writes null there. It then sets IS_ORDERBOOK_CLEARED to
 * true.
 */
package air.com.religare.iPhone.login;

import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.firebase.database.DatabaseReference;

public class ClearOrderBook extends AsyncTask<Void,Void,Void> {
    private static final String TAG = "ClearOrderBook";
    private Context context;
    private String username;

    public ClearOrderBook(Context context,String username){
        this.context = context;
        this.username = username;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // clear orderbook data from firebase
        CgUtils.showLog(TAG, "Clearing order book now for " + username);
        DatabaseReference orderbookRef = FirebaseUtils.getReportDatabase(context).getReference().child("CG-REPORTS").child("ORDER");
        // Writing null deletes the node and every child beneath it. setValue only queues the write
        // and its Task is not awaited, so the preference below is set without waiting for the
        // server to confirm.
        orderbookRef.child(username).setValue(null);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously, which blocks only this background thread. Readers of
        // IS_ORDERBOOK_CLEARED see true once this returns.
        pref.edit().putBoolean("IS_ORDERBOOK_CLEARED", true).commit();
        return null;
    }
}
