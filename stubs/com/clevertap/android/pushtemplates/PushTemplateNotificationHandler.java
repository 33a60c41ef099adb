// Stand-in for CleverTap push templates (com.clevertap.android:push-templates), which no registry
// serves: the handler that the app gives the CleverTap SDK for its pushes. Without the templates'
// renderers it hands every push to the SDK's own handler, which shows it as a basic notification.
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.interfaces.NotificationHandler;
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler;

public class PushTemplateNotificationHandler implements NotificationHandler {

    @Override
    public boolean onMessageReceived(Context applicationContext, Bundle message, String pushType) {
        return PushNotificationHandler.getPushNotificationHandler().onMessageReceived(applicationContext, message, pushType);
    }

    @Override
    public boolean onNewToken(Context applicationContext, String token, String pushType) {
        return PushNotificationHandler.getPushNotificationHandler().onNewToken(applicationContext, token, pushType);
    }
}
