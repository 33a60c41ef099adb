package air.com.religare.iPhone;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The delete intent of the app's push notifications: told when the user swipes one away. The
 * notification carries nothing to act on (the pending bell dot and click action stay for the
 * notification center), so the dismissal is only logged.
 */
public class NotificationKillReceiver extends BroadcastReceiver {

    private static final String TAG = NotificationKillReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        CgUtils.showLog(TAG, "Notification dismissed");
    }
}
