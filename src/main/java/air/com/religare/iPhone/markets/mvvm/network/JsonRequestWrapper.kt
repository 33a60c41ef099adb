/*
 * Extends CgWebRequest so that bodies are sent with a JSON UTF-8 content type, and logs each
 * request's URL and body as it is constructed.
 */
package air.com.religare.iPhone.markets.mvvm.network

import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequest
import air.com.religare.iPhone.utils.CgUtils

import com.android.volley.Response

open class JsonRequestWrapper(
    method: Int,
    URL: String,
    mRequestBody: String,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) :
    CgWebRequest(method, URL, mRequestBody, listener, errorListener) {
    override fun getBodyContentType(): String {
        return "application/json; charset=utf-8"
    }

    /**
     * Runs at construction, so these log lines appear even for a request that is never queued.
     */
    init {
        CgUtils.showLog("JsonRequestWrapper", "URL:  $URL")
        CgUtils.showLog("JsonRequestWrapper", "mRequestBody:  $mRequestBody")
    }
}
