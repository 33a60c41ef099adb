/*
 * Which constructor is used fixes what gets sent: one entity, a main entity followed by an
 * above-price entity, or an empty list that yields an empty Alerts array. The stages chain through
 * callbacks that run on the UI thread, so the caller's listener fires only from the decode task's
 * onPostExecute. The listener receives either an Integer error code from CgConstants or whatever
 * the decoder returns for a normal reply.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends up to two alerts to the ALERT_SAVE service in three steps. The JSON body is built off the
 * UI thread, WebServiceTask posts it, and DecodeSaveAlertResponse classifies the reply before the
 * caller's listener runs.
 */
public class SaveAlertAPI extends AsyncTask<String, Void, String> {
    public static final String TAG = "SaveAlertAPI";
    private SaveAlertTaskListener<Object> mCallback;
    private ProgressDialog mDialog;
    Context mContext;
    String userId, clientCode, firmNumber, financialYear, password, dataString;
    boolean mIsDialog;
    String errorMsg;
    CgAlertEntity alertEntity;
    CgAlertEntity abovePriceAlertEntity = null;
    /**
     * Each entity here becomes one element of the Alerts array, in list order; only the
     * constructors add to it.
     */
    List<CgAlertEntity> alertEntityList = null;

    public SaveAlertAPI(Context context, CgAlertEntity alertEntity, String userId, boolean isDialog, SaveAlertTaskListener<Object> callback) {
        mIsDialog = isDialog;
        this.mContext = context;
        this.mCallback = callback;
        this.userId = userId;
        this.alertEntity = alertEntity;

        alertEntityList = new ArrayList<>();
        alertEntityList.add(this.alertEntity);
    }

    public SaveAlertAPI(Context context, CgAlertEntity alertEntity, CgAlertEntity abovePriceAlertEntity, String userId, boolean isDialog, SaveAlertTaskListener<Object> callback) {
        mIsDialog = isDialog;
        this.mContext = context;
        this.mCallback = callback;
        this.userId = userId;
        this.alertEntity = alertEntity;
        this.abovePriceAlertEntity = abovePriceAlertEntity;

        alertEntityList = new ArrayList<>();
        alertEntityList.add(this.alertEntity);
        // The above-price entity goes second, so it follows the main alert in the request array; a
        // null here makes the loop in doInBackground throw, and the catch there turns that into an
        // empty body.
        alertEntityList.add(this.abovePriceAlertEntity);
    }

    public SaveAlertAPI(Context context, String userId, boolean isDialog, SaveAlertTaskListener<Object> callback) {
        mIsDialog = isDialog;
        this.mContext = context;
        this.mCallback = callback;
        this.userId = userId;

        // Nothing is added, so the posted body has an empty Alerts array and only UserId filled
        // in.
        alertEntityList = new ArrayList<>();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        String response = "";
        try {
            JSONArray jsonArray = new JSONArray();
            // Only the entity getters and userId vary per element; AlertField LTP, AlertMode 3 and
            // the blank Message, Remarks, TargetGroup and Category are the same for every alert.
            for (CgAlertEntity entity : alertEntityList) {
                JSONObject object = new JSONObject();
                object.put("CloudId", entity.getCloudId());
                object.put("LocalId", entity.getId());
                object.put("MessageType", entity.getStatusName());
                object.put("ClientCode", userId);
                object.put("Token", entity.getToken());
                object.put("Segment", entity.getSegmentId());
                object.put("Exchange", CgUtils.getSegmentNameByIdForAlert(entity.getSegmentId()));
                object.put("AlertField", "LTP");
                object.put("Description", entity.getDescription());
                // The alert type is mapped to an operator by CgUtils.getAlertOperator with the
                // flag fixed to false.
                object.put("AlertOperator", CgUtils.getAlertOperator(entity.getAlertType(), false));
                object.put("Value", entity.getAlertValue());
                object.put("ValidTill", entity.getValidUpto());
                object.put("Message", "");
                object.put("Remarks", "");
                // Frequency is uppercased with a locale-neutral mapping.
                object.put("Frequency", entity.getFrequency().toUpperCase(Locale.ROOT));
                object.put("TargetGroup", "");
                object.put("Category", "");
                object.put("StatusId", entity.getStatusId());
                object.put("AlertMode", "3");
                object.put("CreateDate", entity.getCreatedDate());
                object.put("UpdateDate", entity.getUpdatedDate());
                object.put("SearchDesc", entity.getSearchDescription());
                jsonArray.put(object);
            }

            JSONObject mainObject = new JSONObject();
            mainObject.put("Alerts", jsonArray);
            mainObject.put("UserId", userId);
            response = mainObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The JSON body built in the background is passed as the execute argument, so the network
        // call starts only after building has finished.
        new WebServiceTask(mContext, CgConstants.ALERT_SAVE, "", false, mIsDialog, TAG, new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String result) {
                try {
                    CgUtils.showLog(TAG, "Alert Response-->" + result);
                    // Decoding runs as a separate task; the wrapper listener only forwards its
                    // result to the caller's listener.
                    new DecodeSaveAlertResponse(mContext, new SaveAlertTaskListener<Object>() {
                        @Override
                        public void onSaveAlertTaskComplete(Object result) {
                            mCallback.onSaveAlertTaskComplete(result);
                        }
                    }).executeOnExecutor(CgUtils.getExecutorType(), result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).executeOnExecutor(CgUtils.getExecutorType(), result);
    }

    class DecodeSaveAlertResponse extends AsyncTask<String, Void, Object> {
        final Context mContext;
        private SaveAlertTaskListener<Object> mCallback;

        DecodeSaveAlertResponse(final Context context, SaveAlertTaskListener<Object> callback) {
            mContext = context;
            mCallback = callback;
        }

        @Override
        protected Object doInBackground(String... responce) {
            int errorType;

            // Checks run in order and the first match wins; after trimming, both an empty reply
            // and one like " 0^^ " map to BLANK_RESPONSE.
            if (responce[0].trim().contentEquals("")) {
                errorType = CgConstants.BLANK_RESPONSE;
                CgUtils.showLog(TAG, " Response " + "BLANK_RESPONSE");
            } else if (responce[0].trim().contentEquals("0^^")) {
                errorType = CgConstants.BLANK_RESPONSE;
                CgUtils.showLog(TAG, " Response " + "BLANK_RESPONSE");
            } else if (responce[0].contains("Session expired")) {
                errorType = CgConstants.SESSION_EXPIRED;
                CgUtils.showLog(TAG, " Response " + "SESSION_EXPIRED");
                CgUtils.switchToLoginIfSessionExpires(mContext);
            } else if (responce[0].equalsIgnoreCase(mContext.getResources().getString(R.string.stringServerConnFailure))) {
                errorType = CgConstants.SERVER_CONNECTION_FAILURE;
                CgUtils.showLog(TAG, " Response " + "SERVER_CONNECTION_FAILURE");
            } else {
                CgUtils.showLog(TAG, " Response " + "CORRECT_RESPONSE");
                // Only this branch returns something other than an int code, so listeners must
                // check the result's type before using it.
                return Decoder.decodeSaveAlertResponce(mContext, responce[0]);
            }

            return errorType;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // Runs on the UI thread and hands the Integer code or decoded object to the listener
            // unchanged.
            mCallback.onSaveAlertTaskComplete(result);
        }
    }

    public interface SaveAlertTaskListener<T> {
        public void onSaveAlertTaskComplete(T result);
    }
}
