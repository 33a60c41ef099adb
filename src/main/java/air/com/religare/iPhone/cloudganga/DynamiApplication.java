/*
 * Sets up the app process and keeps an internet warning across screens. onCreate wires CleverTap,
 * Firebase Analytics, the Facebook event logger, Crashlytics and a ConnectionLiveData observer,
 * and reads the stored user name into the static clientId. The activity lifecycle callbacks track
 * the foreground screen: onActivityResumed sets activeActivity and rebuilds
 * noInternetConnectionSnackBar on that screen's content view, and onActivityPaused clears it.
 * onChanged then shows or dismisses that snackbar as connectivity changes, but only while an
 * activity is resumed, and it never shows the warning on FbSplashScreen.
 */
package air.com.religare.iPhone.cloudganga;

import air.com.religare.iPhone.CleverTapManager;
import air.com.religare.iPhone.ConnectionLiveData;
import air.com.religare.iPhone.NotificationDismissUtils;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.onboarding.FbSplashScreen;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.MyApplication;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;

public class DynamiApplication extends MyApplication implements Application.ActivityLifecycleCallbacks, Observer<Boolean> {

    private static FirebaseAnalytics mFirebaseAnalytics;
    private static AppEventsLogger mFacebookEventLog;
    SharedPreferences sharedPreferences;
    public static String TAG = "DynamiApplication";
    private boolean isInternetAvailable;
    public Snackbar noInternetConnectionSnackBar;
    private Activity activeActivity;

    public DynamiApplication(){}

    @Override
    public void onCreate() {
        ActivityLifecycleCallback.register(this);

        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        // Must be assigned before getClientId() runs on the next line, because that method reads
        // this field.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Static, so other code can read the stored "uname" value; it is the empty string when
        // nothing is stored.
        clientId = getClientId();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mFacebookEventLog = AppEventsLogger.newLogger(this);

        enableDebugMode();

        ConnectionLiveData liveList = new ConnectionLiveData(this);
        // observeForever has no lifecycle owner, so onChanged receives every connectivity change
        // for the life of the process; until the first emission isInternetAvailable stays false.
        liveList.observeForever(this);

        CgUtils.generateUDID(this);
        setLogLevel();

        /******* Clevertap Push Notification SDK ********/
        CleverTapManager.Companion.getInstance(this).setTemplateNotificationHandler();
    }

    /**
     * Turns Crashlytics collection on unconditionally; nothing here checks the build type.
     */
    public void enableDebugMode() {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);
    }

    /**
     * Builds a new snackbar on the given activity's content view each time an activity resumes, so
     * the field points at the foreground screen's snackbar. If building fails, the exception is
     * recorded in Crashlytics and the field keeps its previous snackbar.
     */
    private void setUpInternetSnackBars(Activity activity) {
        try {
            noInternetConnectionSnackBar = Snackbar.make(activity.findViewById(android.R.id.content), getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG);
            noInternetConnectionSnackBar.setActionTextColor(getResources().getColor(R.color.white));
            noInternetConnectionSnackBar.getView().setBackgroundColor(getResources().getColor(R.color.app_green));
            // The listener is empty because a Material Snackbar hides itself when its action is
            // tapped, so CLOSE only dismisses it.
            noInternetConnectionSnackBar.setAction("CLOSE", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics firebaseCrashlyticsInstance = FirebaseCrashlytics.getInstance();
            firebaseCrashlyticsInstance.recordException(e);
        }
    }

    @Override
    public void onChanged(Boolean isConnected) {
        // A null value is handled the same as disconnected.
        if (isConnected != null && isConnected) {
            CgUtils.showLog(TAG, "Connected to internet");
            if (activeActivity != null) {
                if (noInternetConnectionSnackBar != null && noInternetConnectionSnackBar.isShown()) {
                    // The background is reset to the online colour before dismissing, which
                    // matches the colour that setUpInternetSnackBars gives a new snackbar.
                    noInternetConnectionSnackBar.getView().setBackgroundColor(getResources().getColor(R.color.app_green));
                    noInternetConnectionSnackBar.dismiss();
                }
            }
            isInternetAvailable = true;
        } else {
            CgUtils.showLog(TAG, "Disconnected from internet");
            isInternetAvailable = false;
            // Only a resumed activity gets the warning; when activeActivity is null, only the flag
            // is updated, and onActivityResumed shows the snackbar later.
            if (activeActivity != null && noInternetConnectionSnackBar != null)
                if (!(activeActivity instanceof FbSplashScreen)) {
                    noInternetConnectionSnackBar.getView().setBackgroundColor(getResources().getColor(R.color.color_heat_map_neg_5_3));
                    noInternetConnectionSnackBar.show();
                }
        }
    }

    /**
     * These static getters return null until onCreate has assigned the instances.
     */
    public static FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public static AppEventsLogger getFacebookEventLogger() {
        return mFacebookEventLog;
    }

    public String getClientId() {
        return sharedPreferences.getString("uname", "");
    }

    public static boolean isLogOutCalled = false;
    public static String clientId = "";

    /**
     * Holds the last value seen by onChanged; it is false before any connectivity update arrives.
     */
    public boolean isInternetConnected() {
        return isInternetAvailable;
    }


    /**
     * Turns off CleverTapAPI debug logging.
     */
    public void setLogLevel() {
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF);
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Android 12+: dismiss the notification that launched the activity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            NotificationDismissUtils.INSTANCE.dismissNotification(activity.getIntent(), getApplicationContext());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        activeActivity = activity;

        // When online, this dismisses the snackbar left from the previous activity before it is
        // replaced below.
        if (isInternetAvailable && noInternetConnectionSnackBar != null) {
            noInternetConnectionSnackBar.dismiss();
        }

        setUpInternetSnackBars(activeActivity);

        // When offline on resume, the new snackbar is shown at once unless the screen is
        // FbSplashScreen, so the warning follows the user from screen to screen.
        if (noInternetConnectionSnackBar != null && !isInternetAvailable) {
            if (!(activeActivity instanceof FbSplashScreen))
                noInternetConnectionSnackBar.show();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clearing the reference stops onChanged from touching an activity that is not in the
        // foreground.
        activeActivity = null;
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
