/*
 * Marks the alerts that the alert DAO reports as invalid at the current time as unregistered and
 * writes them back to Room in one batch. The work runs in doInBackground because Room by default
 * rejects queries on the main thread; onPostExecute receives only an empty string.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.Calendar;
import java.util.List;

public class UpdateAlertStatusToDB extends AsyncTask<String, Void, String> {
    private static final String TAG = UpdateAlertStatusToDB.class.getSimpleName();
    private ProgressDialog mDialog;
    final Context mContext;

    public UpdateAlertStatusToDB(final Context context) {
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        Calendar c = Calendar.getInstance();
        long currentTimeMillis = c.getTimeInMillis();
        // The cut-off is the current time in milliseconds; the DAO query decides which alerts
        // count as invalid at that time.
        List<CgAlertEntity> entityList = ReligareDynamiRoomDb.getRoomDatabase(mContext).alertDao().getInvalidAlertEntityList(currentTimeMillis);
        // A null or empty result skips the write entirely.
        if (entityList != null && entityList.size() > 0) {
            for (CgAlertEntity entity : entityList) {
                // All three fields change together: status name UNREGISTER, status id 2 and
                // inactive.
                entity.setStatusName("UNREGISTER");
                entity.setStatusId(2);
                entity.setActive(false);
            }

            ReligareDynamiRoomDb.getRoomDatabase(mContext).alertDao().updateAlertEntityList(entityList);
            CgUtils.showLog(TAG, "Invalid alerts updated in Room DB");
        }

        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
    }
}
