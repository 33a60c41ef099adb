/*
 * Walks the ETF screens from the main screen's drawer. A click on the ETF entry shows the about
 * fragment, and its index ETFs link shows the parent fragment. The test then waits for the
 * DEMONIFTYBEES scrip before checking the first tab title.
 */
package air.com.religare.iPhone.etfs;

import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** ETFs from the drawer: the about page, then the index ETFs listed from the Firebase stand-in. */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class EtfTest {

    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Test
    public void theIndexEtfsAreListedFromTheAboutPage() throws Exception {
        // settle runs the main looper for two seconds so the fragment switch completes before
        // shown() is read.
        app.main().findViewById(R.id.ll_etf).performClick();
        AppHost.settle();
        assertTrue(app.shown() instanceof ETFAboutFragment);

        app.shown().requireView().findViewById(R.id.tvIndexETFs).performClick();
        AppHost.settle();
        assertTrue(app.shown() instanceof ETFParentFragment);
        String screen = DemoSession.awaitScreen("DEMONIFTYBEES");
        // The first title in array_etf_nav must appear in the text that awaitScreen returned.
        assertTrue(screen, screen.contains(app.main().getResources().getStringArray(R.array.array_etf_nav)[0]));
    }
}
