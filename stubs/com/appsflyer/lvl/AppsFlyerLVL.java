// Stand-in for the absence of AppsFlyer's licence-verification add-on (com.appsflyer:lvl), which the
// app does not ship. The AppsFlyer SDK calls it inside a catch of Throwable and goes on without it
// when the class is missing: on Android only that call fails. The JVM's verifier, unlike Android's,
// fails the SDK's calling class as a whole (it must load the listener type), so every AppsFlyer
// event would throw. This gives the verifier the two types; the one call fails as the missing
// add-on's call does on a phone.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        throw new NoClassDefFoundError("com/appsflyer/lvl/AppsFlyerLVL (the app ships without AppsFlyer's LVL add-on)");
    }
}
