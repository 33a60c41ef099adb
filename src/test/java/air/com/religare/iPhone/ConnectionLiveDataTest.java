/*
 * Drives ConnectionLiveData through the network callback registered with the ConnectivityManager,
 * feeding it capabilities built with Robolectric's shadows and recording every value an observer
 * receives. LiveData delivers to observers on the main thread, so the main looper is idled after
 * each call; otherwise the list could be read before the values arrive. The same network object is
 * used in every call.
 */
package air.com.religare.iPhone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * What counts as connected: internet that the system has validated; a network behind a captive
 * portal (internet, not validated) is not, and a state already told is not told again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionLiveDataTest {

    @Test
    public void onlyValidatedInternetCountsAndRepeatsAreDropped() {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> told = new ArrayList<>();
        ConnectionLiveData liveData = new ConnectionLiveData(app);
        // observeForever keeps the observer active for the whole test without needing a lifecycle
        // owner.
        liveData.observeForever(told::add);
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ShadowNetwork.newInstance takes a net id; this one network object is passed to every
        // callback below.
        Network network = ShadowNetwork.newInstance(7);

        NetworkCapabilities captivePortal = ShadowNetworkCapabilities.newInstance();
        shadowOf(captivePortal).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        // The first registered callback is used; the live data is the only object in this test
        // that registers one.
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        // Trace: the list already holds true. Internet without validation then gives false, which
        // is a change and is recorded.
        callback.onCapabilitiesChanged(network, captivePortal);
        shadowOf(Looper.getMainLooper()).idle();
        // Losing the network gives false again, which is dropped as a repeat.
        callback.onLost(network);
        shadowOf(Looper.getMainLooper()).idle();
        // Validated internet gives true; the identical second call gives true again and is
        // dropped, which leaves true, false, true.
        callback.onCapabilitiesChanged(network, validated);
        shadowOf(Looper.getMainLooper()).idle();
        callback.onCapabilitiesChanged(network, validated);
        shadowOf(Looper.getMainLooper()).idle();

        // The first value is the active network's state when the first observer came.
        assertEquals(List.of(true, false, true), told);
    }
}
