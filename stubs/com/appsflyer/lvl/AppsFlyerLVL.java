// Stand-in for AppsFlyer's optional license-verification module (com.appsflyer.lvl), which no
// registry serves. The AppsFlyer SDK's event logging links against it; on Android a missing module
// only fails when it is called, on the host's JVM the SDK's classes that name it fail to load. Here
// there is no Play licensing service: every check reports failure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        if (listener != null) {
            listener.onLvlFailure(new Exception("Play licensing is not available"));
        }
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }
}
