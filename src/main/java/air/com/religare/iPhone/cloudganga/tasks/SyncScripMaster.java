/*
 * Syncs the script master table segment by segment against per-segment cloud ids held as children
 * "1" to "16" of a Firebase snapshot. For each segment present in the snapshot, the background
 * step compares the highest local cloud id with the snapshot value and queues a Volley request
 * when the local one is lower. Each response is decoded in the callback and handed to a nested
 * task. That task stores the entries and asks for the next batch of the segment from the last
 * entry's cloud id, repeating until the segment catches up or a response decodes to an empty list.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.database.DataSnapshot;

import java.util.List;

public class SyncScripMaster extends AsyncTask<Void, Void, Void> implements Response.Listener<String>, Response.ErrorListener {
    private static final String TAG = "SyncScripMaster";
    private DataSnapshot mDataSnapshot;
    private Context mContext;

    public SyncScripMaster(Context context, DataSnapshot dataSnapshot) {
        mContext = context;
        mDataSnapshot = dataSnapshot;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Segment ids are tried as the strings "1" through "16", and the local id is read for
        // every segment even when the snapshot lacks it.
        for (int i = 1; i <= 16; i++) {
            String segmentId = String.valueOf(i);
            int latestCloudId = ScriptMasterDb.getLatestCloudIdBySegmentId(mContext, segmentId);
            if (mDataSnapshot != null && mDataSnapshot.hasChild(segmentId)) {
                callAPI(segmentId, latestCloudId);
            }
        }
        return null;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(String response) {
        CgUtils.showLog(TAG, response);
        List<ScriptMasterEntity> scriptMasterEntityList = CgDecoder.decodeSyncScripMasterResponse(response);
        SaveScripMasterEntities task = new SaveScripMasterEntities(mContext, scriptMasterEntityList);
        task.executeOnExecutor(CgUtils.getExecutorType());
    }

    private void callAPI(String segmentId, int latestCloudId) {
        // The snapshot value is unboxed as a Long. For example, local 40 against cloud 90 for
        // segment "3" sends a request for segment 3 starting from 40, while local 90 only logs.
        if (latestCloudId < (long) mDataSnapshot.child(segmentId).getValue()) {
            CgUtils.showLog(TAG, segmentId + " needs update with local|cloud =  " + latestCloudId + " | " + mDataSnapshot.child(segmentId).getValue());
            VolleyRequestQueue.getInstance(mContext).addToRequestQueue(CgWebRequestGenerator.getSyncMasterRequest(segmentId, latestCloudId, SyncScripMaster.this, SyncScripMaster.this), TAG);
        } else {
            CgUtils.showLog(TAG, segmentId + " is current with " + latestCloudId);
        }
    }

    private class SaveScripMasterEntities extends AsyncTask<Void, Void, Void> {
        Context mContext;
        List<ScriptMasterEntity> mScriptMasterEntityList;

        public SaveScripMasterEntities(Context context, List<ScriptMasterEntity> scriptMasterEntityList) {
            mContext = context;
            mScriptMasterEntityList = scriptMasterEntityList;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ScriptMasterDb.insertScriptMasterEntityList(mContext, mScriptMasterEntityList);
            if (mScriptMasterEntityList != null && !mScriptMasterEntityList.isEmpty()) {
                // The last entry's segment and cloud id, not a database read, set the next
                // request, so the chain follows whatever id ends the decoded list.
                ScriptMasterEntity scriptMasterEntity = mScriptMasterEntityList.get(mScriptMasterEntityList.size() - 1);
                CgUtils.showLog(TAG, "Segment Id " + scriptMasterEntity.getnMarketSegmentId() + " Latest CloudId: " + scriptMasterEntity.getCloudID());
                requestSync(SyncScripMaster.this, scriptMasterEntity.getnMarketSegmentId(), scriptMasterEntity.getCloudID());
            }
            return null;
        }
    }

    static void requestSync(SyncScripMaster syncScripMaster, String segmentId, int cloudId) {
        syncScripMaster.callAPI(segmentId, cloudId);
    }

    static String getTag() {
        return TAG;
    }
}
