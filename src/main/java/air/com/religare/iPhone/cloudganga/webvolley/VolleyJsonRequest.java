/*
 * Sends a JSONObject body through Volley's JsonObjectRequest, which parses the reply into a
 * JSONObject for the listener. The constructor logs the URL and body under the same tag that
 * CgJSONWebRequest uses, and a null body is logged as "null". The content type is declared as
 * UTF-8 JSON.
 */
package air.com.religare.iPhone.cloudganga.webvolley;

import air.com.religare.iPhone.utils.CgUtils;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class VolleyJsonRequest extends JsonObjectRequest {

    public VolleyJsonRequest(int method, String url, @Nullable JSONObject requestBody, Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        CgUtils.showLog("CgJSONWebRequest", "URL " + url);
        CgUtils.showLog("CgJSONWebRequest", "mRequestBody " + requestBody);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
