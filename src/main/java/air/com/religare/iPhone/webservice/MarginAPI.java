/*
 * Requests margin data for one segment in three chained steps. doInBackground encodes the user id,
 * segment and session id, onPostExecute posts that string to the margin URL through a
 * WebServiceTask, and the inner DecodeMarginResponse task classifies the raw reply. A decodable
 * reply goes to the Decoder together with the segment, and the listener receives only a status
 * marker.
 */
package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.codec.Encoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

public class MarginAPI extends AsyncTask<String, Void, String> {

    private static final String TAG = MarginAPI.class.getSimpleName();
    final Context mContext;
    private MarginListener<Object> mCallback;

    String segment, userId, sessionID;

    public MarginAPI(Context mContext, String userId, String sessionID, String segment, MarginListener<Object> listener) {
        this.mContext = mContext;
        this.mCallback = listener;
        this.segment = segment;
        this.userId = userId;
        this.sessionID = sessionID;
    }

    @Override
    protected String doInBackground(String... params) {
        return Encoder.encodeMarginRequest(userId, segment, sessionID);
    }

    @Override
    protected void onPostExecute(String sendData) {
        super.onPostExecute(sendData);
        // Both flags passed to WebServiceTask are fixed to false here, unlike the ledger request,
        // where the caller chooses the dialog flag.
        new WebServiceTask(mContext, CgConstants.MARGIN_URL, "", false, false, TAG, new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String data) {
                try {
                    CgUtils.showLog(TAG, "Margin Response-->" + data);

                    // The segment is carried into the decode task so it reaches the Decoder
                    // together with the reply.
                    new DecodeMarginResponse(mContext, segment, new MarginListener<Object>() {
                        @Override
                        public void marginTaskComplete(Object response) {
                            mCallback.marginTaskComplete(response);
                        }
                    }).executeOnExecutor(CgUtils.getExecutorType(), data);
                } catch (Exception e) {
                    // Only errors in creating or starting the decode task are caught here, because
                    // decoding runs on another thread.
                    e.printStackTrace();
                }
            }
        }).executeOnExecutor(CgUtils.getExecutorType(), sendData);
    }

    class DecodeMarginResponse extends AsyncTask<String, Void, Object> {

        final Context mContext;
        String segment;

        private MarginListener<Object> mCallback;

        DecodeMarginResponse(Context mContext, String segment, MarginListener<Object> callback) {
            this.mContext = mContext;
            this.segment = segment;
            this.mCallback = callback;
        }

        @Override
        protected Object doInBackground(String... params) {
            // A reply that is blank or "0^^" after trimming is BLANK_RESPONSE. A null reply throws
            // at trim.
            if (params[0].trim().contentEquals("")) {
                //RESPONSE NULL
                CgUtils.showLog(TAG, "Margin Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].trim().contentEquals("0^^")) {
                //RESPONSE NULL
                CgUtils.showLog(TAG, "Margin Response BLANK_RESPONSE");
                return CgConstants.BLANK_RESPONSE;
            } else if (params[0].contains("Session expired.")) {
                //SESSION EXPIRED
                CgUtils.showLog(TAG, "Margin Response SESSION_EXPIRED");
                CgUtils.switchToLoginIfSessionExpires(mContext);
                return CgConstants.SESSION_EXPIRED;
            } else if (params[0].contains("server connection")) {
                //SERVER CONNECTION FAILURE
                CgUtils.showLog(TAG, "Margin Response SERVER_CONNECTION_FAILURE");
                return CgConstants.SERVER_CONNECTION_FAILURE;
            } else {
                //CORRECT RESPONSE
                CgUtils.showLog(TAG, "Margin Response CORRECT_RESPONSE");
                Decoder.decodeMarginResponse(mContext, segment, params[0]);
                return CgConstants.CORRECT_RESPONSE;
            }
        }

        @Override
        protected void onPostExecute(Object response) {
            super.onPostExecute(response);
            // Delivered on the UI thread.
            mCallback.marginTaskComplete(response);
        }
    }

    public interface MarginListener<T> {
        void marginTaskComplete(T data);
    }
}
