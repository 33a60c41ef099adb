/*
 * Holds one shared Chrome Custom Tabs configuration for the app. The first getInstance call
 * creates the instance, keeping that caller's context and building a CustomTabsIntent with the
 * app's primary colors and slide animations. Later calls return the same instance and ignore the
 * context they pass. onDestroy drops the stored context but leaves the instance and its built
 * intent in place.
 */
package air.com.religare.iPhone;

import air.com.religare.iPhone.utils.MyApplication;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public class DormantEpcrWebViewAPICall  {

    private static final String TAG = DormantEpcrWebViewAPICall.class.getSimpleName();
    private static DormantEpcrWebViewAPICall mInstance;
    private Context mContext;
    private CustomTabsIntent customTabsIntent;

    private DormantEpcrWebViewAPICall(Context mContext) {
        this.mContext = mContext;
        callCustomChromeTab();
    }

    private void callCustomChromeTab() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Colors and animations are resolved through MyApplication.getContext(), not through the
        // context passed to the constructor.
        builder.setToolbarColor(ContextCompat.getColor(MyApplication.getContext(), R.color.colorPrimary));
        builder.setSecondaryToolbarColor(ContextCompat.getColor(MyApplication.getContext(), R.color.colorPrimaryDark));
        builder.setStartAnimations(MyApplication.getContext(), R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        builder.setExitAnimations(MyApplication.getContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        customTabsIntent = builder.build();
    }

    /**
     * Being synchronized, concurrent first calls cannot create two instances.
     */
    public static synchronized DormantEpcrWebViewAPICall getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DormantEpcrWebViewAPICall(context);
        }
        return mInstance;
    }

    public void onDestroy() {
        if (mContext != null) {
            mContext = null;
        }
    }

}
