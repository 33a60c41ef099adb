/*
 * Checks DynamiApplication as the runner starts it. One test reads the analytics loggers and the
 * device id saved in the default preferences. The other calls every NetworkCallback registered on
 * the shadow ConnectivityManager, first with onLost and then with onCapabilitiesChanged, and idles
 * the main looper after each so that the app's UI work runs. After each step it reads
 * isInternetConnected and the app's noInternetConnectionSnackBar field.
 */
package air.com.religare.iPhone.cloudganga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.utils.CgConstants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The Application's start (the SDKs, the device id) and its no-internet snackbar on the screen in
 * front.
 */
@RunWith(AppHostRunner.class)
public class DynamiApplicationTest {

    /**
     * The cast fails unless the runner built the app's own Application class.
     */
    private final DynamiApplication app = (DynamiApplication) RuntimeEnvironment.getApplication();

    @Test
    public void theApplicationStartsItsServicesAndKeepsOneDeviceId() {
        assertNotNull(DynamiApplication.getFirebaseAnalytics());
        assertNotNull(DynamiApplication.getFacebookEventLogger());
        String udid = PreferenceManager.getDefaultSharedPreferences(app).getString(CgConstants.PREF_UNIQUE_ID, "");
        // 36 characters is the length of a hyphenated UUID string; an unset preference reads as
        // the empty default and fails here.
        assertEquals(36, udid.length());
    }

    /**
     * Losing the network shows the red no-internet snackbar on the screen in front; getting it
     * back hides it.
     */
    @Test
    public void losingTheNetworkShowsTheSnackbarAndGettingItBackHidesIt() {
        // An activity is set up first so that there is a screen in front for the snackbar.
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(1);

        // Each callback the app registered hears that network 1 was lost.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        shadowOf(Looper.getMainLooper()).idle();

        Snackbar snackbar = app.noInternetConnectionSnackBar;
        assertFalse(app.isInternetConnected());
        assertTrue(snackbar.isShownOrQueued());
        assertEquals(app.getString(R.string.str_no_internet),
                ((TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // The same network is reported back with both INTERNET and VALIDATED; the test expects
        // this pair to restore the connected state.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, validated);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.isInternetConnected());
        assertFalse(snackbar.isShownOrQueued());
    }
}
