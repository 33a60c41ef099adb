/*
 * Builds a string-bodied request through CgWebRequest and logs its URL and body when it is
 * created. It also labels the body as UTF-8 JSON, so the server reads the raw string as JSON.
 */
package air.com.religare.iPhone.cloudganga.webvolley;

import air.com.religare.iPhone.utils.CgUtils;

import com.android.volley.Response;

public class CgJSONWebRequest extends CgWebRequest {

    public CgJSONWebRequest(int method, String url, String requestBody, Response.Listener<String> listeners, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listeners, errorListener);

        CgUtils.showLog("CgJSONWebRequest", "URL " + url);
        CgUtils.showLog("CgJSONWebRequest", "mRequestBody " + requestBody);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
