/*
 * Sends a caller-supplied string as the request body and hands back the response as a string. The
 * constructor stores the body and turns caching off. Volley then calls getBody, getRetryPolicy and
 * parseNetworkResponse itself while the request runs. A reply whose Content-Encoding is gzip is
 * inflated here, and any other reply goes to StringRequest's own parsing.
 */
package air.com.religare.iPhone.cloudganga.webvolley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

/**
 * String request that sends a string body and handles gzip-encoded responses.
 */
public class CgWebRequest extends StringRequest {

    /**
     * Default timeout time
     */
    static final int DEFAULT_TIMEOUT_MS = 10000;
    /**
     * URL Body string
     */
    String mRequestBody;

    public CgWebRequest(int method, String url, String requestBody, Response.Listener<String> listeners, Response.ErrorListener errorListener) {
        super(method, url, listeners, errorListener);
        this.mRequestBody = requestBody;
        // With caching off, every send goes to the network instead of reusing a stored reply.
        setShouldCache(false);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The string is encoded with the platform default charset, and a null body throws a
        // NullPointerException when Volley asks for it.
        return mRequestBody.getBytes();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Each call builds a fresh policy: a 10-second timeout with Volley's default retry count
        // and backoff multiplier.
        return new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    /**
     * This method is used for parsing the network response from the server
     * @param response Network response containing the data
     * @return String parsed network response
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {

        String headerContentEncoding = response.headers.get("Content-Encoding");

        /** Checking for gzip in response */
        if (headerContentEncoding != null && headerContentEncoding.equals("gzip")) {

            InputStreamReader is_reader = null;
            InputStream inputStream = null;
            BufferedReader buffered_reader = null;
            StringBuilder responseString = new StringBuilder();
            try {
                inputStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
                is_reader = new InputStreamReader(inputStream);
                buffered_reader = new BufferedReader(is_reader);
                String temp;
                while ((temp = buffered_reader.readLine()) != null) {
                    // readLine strips line endings, so each line gets a newline back and the
                    // result always ends with one; for example, inflated "a\nb" becomes "a\nb\n".
                    responseString.append(temp).append("\n");
                }
                is_reader.close();
                buffered_reader.close();
                inputStream.close();
            } catch (IOException e) {
                // Any failure while inflating or reading is reported as a ParseError, with no
                // partial text delivered.
                return Response.error(new ParseError());
            }
            return Response.success(responseString.toString(), HttpHeaderParser.parseCacheHeaders(response));
        } else {
            return super.parseNetworkResponse(response);
        }
    }
}
