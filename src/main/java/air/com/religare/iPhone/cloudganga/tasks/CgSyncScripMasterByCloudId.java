/*
 * Brings the local script master table up to date with a single cloud-wide id kept under child "0"
 * of a Firebase snapshot. The background step reads the highest local cloud id and, if it is below
 * the snapshot value, queues a Volley request with this object as both listeners. Each non-empty
 * response is decoded and stored by a nested task, which re-reads the local id and calls callAPI
 * again. Batches are therefore fetched one after another until the local id reaches the cloud
 * value or a response or batch comes back empty.
 */
package air.com.religare.iPhone.cloudganga.tasks;

import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.database.ScriptMasterDb;
import air.com.religare.iPhone.database.ScriptMasterEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.database.DataSnapshot;

import java.util.List;

public class CgSyncScripMasterByCloudId extends AsyncTask<Void, Void, Void> implements Response.Listener<String>, Response.ErrorListener {
    private static final String TAG = "CgSyncScripMasterByCloudId";
    private DataSnapshot mDataSnapshot;
    private Context mContext;

    public CgSyncScripMasterByCloudId(Context context, DataSnapshot dataSnapshot) {
        mDataSnapshot = dataSnapshot;
        mContext = context;
    }

    @Override
    protected Void doInBackground(Void... param) {

        int latestCloudId = ScriptMasterDb.getLatestCloudId(mContext);
        callAPI(latestCloudId);

        return null;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(String response) {
        // An empty or null body starts no save task, which ends the chain of requests.
        if (!TextUtils.isEmpty(response)) {
            SaveScripMasterEntities task = new SaveScripMasterEntities(mContext, response);
            task.executeOnExecutor(CgUtils.getExecutorType());
        }
    }

    private void callAPI(int latestCloudId) {
        // The cast expects the snapshot value to be a Long. For example, local 100 against cloud
        // 250 sends a request starting from 100, while local 250 only logs that the table is
        // current.
        if (mDataSnapshot != null && mDataSnapshot.hasChild("0") && latestCloudId < (long) mDataSnapshot.child("0").getValue()) {
            CgUtils.showLog(TAG, "Needs update with local|cloud =  " + latestCloudId + " | " + mDataSnapshot.child("0").getValue());
            VolleyRequestQueue.getInstance(mContext).addToRequestQueue(CgWebRequestGenerator.getSyncMasterByCloudIdRequest(latestCloudId, CgSyncScripMasterByCloudId.this, CgSyncScripMasterByCloudId.this), TAG);
        } else {
            CgUtils.showLog(TAG, "Current with " + latestCloudId);
        }
    }

    private class SaveScripMasterEntities extends AsyncTask<Void, Void, Void> {
        Context mContext;
        String mResponse;

        public SaveScripMasterEntities(Context context, String response) {
            mContext = context;
            mResponse = response;
        }

        @Override
        protected Void doInBackground(Void... param) {
            List<ScriptMasterEntity> scriptMasterEntityList = CgDecoder.decodeSyncScripMasterResponse(mResponse);
            CgUtils.showLog(TAG, "List Len: " + scriptMasterEntityList.size());
            ScriptMasterDb.insertScriptMasterEntityList(mContext, scriptMasterEntityList);
            // Once entries are saved, the new local maximum becomes the next starting id. For
            // example, a batch ending at 180 with cloud 250 triggers a request from 180, and an
            // empty batch stops here.
            if (!scriptMasterEntityList.isEmpty()) {
                int latestCloudId = ScriptMasterDb.getLatestCloudId(mContext);
                requestSyncFor(CgSyncScripMasterByCloudId.this, latestCloudId);
            }

            return null;
        }
    }

    static void requestSyncFor(CgSyncScripMasterByCloudId syncScripMasterByCloudId, int latestCloudId) {
        syncScripMasterByCloudId.callAPI(latestCloudId);
    }

    static String getTag() {
        return TAG;
    }
}
