package air.com.religare.iPhone.cloudganga.webvolley;

import air.com.religare.iPhone.utils.LocalServers;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue. It is built on first use from the application context, so a screen
 * that asks for it is not kept alive by it. Requests are tagged so that a screen can cancel its
 * own pending requests when it goes away.
 */
public class VolleyRequestQueue {

    private static final String TAG = VolleyRequestQueue.class.getSimpleName();

    private static volatile VolleyRequestQueue instance;

    private final Context context;
    private RequestQueue requestQueue;

    private VolleyRequestQueue(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first call's context is used; later calls return the same queue whatever context
     * they pass.
     */
    public static VolleyRequestQueue getInstance(Context context) {
        VolleyRequestQueue local = instance;
        if (local == null) {
            synchronized (VolleyRequestQueue.class) {
                local = instance;
                if (local == null) {
                    local = new VolleyRequestQueue(context);
                    instance = local;
                }
            }
        }
        return local;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, new HurlStack(LocalServers::url));
        }
        return requestQueue;
    }

    /**
     * Queued under the class-name tag.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    /**
     * An empty tag falls back to the class-name tag.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null && tag != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
