package air.com.religare.iPhone.etfs;

import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoSession;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/** ETFs from the drawer: the about page, then the index ETFs listed from the Firebase stand-in. */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class EtfTest {

    private StandIns standIns;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        main = DemoSession.logInAndOpenMain(standIns);
    }

    @After
    public void stop() {
        standIns.stop();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
    }

    @Test
    public void theIndexEtfsAreListedFromTheAboutPage() throws Exception {
        main.findViewById(R.id.ll_etf).performClick();
        AppHost.settle();
        assertTrue(shown() instanceof ETFAboutFragment);

        shown().requireView().findViewById(R.id.tvIndexETFs).performClick();
        AppHost.settle();
        assertTrue(shown() instanceof ETFParentFragment);
        String screen = DemoSession.awaitScreen("DEMONIFTYBEES");
        assertTrue(screen, screen.contains(main.getResources().getStringArray(R.array.array_etf_nav)[0]));
    }
}
