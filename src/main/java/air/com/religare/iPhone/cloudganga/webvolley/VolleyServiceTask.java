package air.com.religare.iPhone.cloudganga.webvolley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Sends a JSON body but hands the raw response text to the listener unparsed. The type parameter T
 * is never used.
 */
public class VolleyServiceTask<T> extends Request<String> {

    /**
     * Charset for request.
     */
    protected static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Content type for request.
     */
    private static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    private final Response.Listener<String> mListener;
    /**
     * JSON body of the request.
     */
    private final JSONObject mRequestBody;

    /**
     * Volley request that sends a JSON body and delivers the response as a string.
     *
     * @param url           URL of request.
     * @param jsonRequest   JSON body of the request, or null for none.
     * @param listener      Listener to receive the response.
     * @param errorListener Error listener, or null to ignore errors.
     */
    @Deprecated
    public VolleyServiceTask(String url, JSONObject jsonRequest, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // With this method Volley chooses POST when getPostBody returns non-null, and GET
        // otherwise.
        this(Method.DEPRECATED_GET_OR_POST, url, jsonRequest, listener, errorListener);
    }

    public VolleyServiceTask(int method, String url, JSONObject jsonRequest, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
        this.mRequestBody = jsonRequest;
    }

    @Override
    protected void deliverResponse(String response) {
        // mListener must be non-null, or delivery fails here.
        mListener.onResponse(response);
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body yields null, so no body is written.
            return mRequestBody == null ? null : mRequestBody.toString().getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Deprecated
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Deprecated
    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Response may be null, so check it before reading the data
            String jsonString = "";
            if(response != null){
                try {
                    // Decoded as UTF-8 whatever the headers say.
                    jsonString = new String(response.data, PROTOCOL_CHARSET);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Any exception here, including one from parseCacheHeaders, is returned as a
            // ParseError instead of propagating.
            return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
