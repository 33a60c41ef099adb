package air.com.religare.iPhone.host;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;

import androidx.fragment.app.Fragment;

import org.junit.rules.ExternalResource;

import standin.servers.StandIns;

/**
 * A demo user's main screen for each test: the stand-in servers started, the user logged in and
 * MainActivity opened as DemoSession does it; the stand-ins stopped after the test. A JUnit rule,
 * which Robolectric's runner applies inside the sandbox once the app is set up; a test class
 * with a step of its own before the login overrides before() and calls it on.
 */
public class DemoMainScreen extends ExternalResource {

    private final String user;
    private final String password;
    private StandIns standIns;
    private MainActivity main;

    /** DEMO01, whose MPIN 2580 is set and who has a power of attorney. */
    public DemoMainScreen() {
        this("DEMO01", "Demo@1234");
    }

    public DemoMainScreen(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected void before() throws Throwable {
        standIns = StandIns.start();
        try {
            main = DemoSession.logInAndOpenMain(standIns, user, password);
        } catch (Throwable e) {
            standIns.stop();
            throw e;
        }
    }

    @Override
    protected void after() {
        standIns.stop();
    }

    public StandIns standIns() {
        return standIns;
    }

    public MainActivity main() {
        return main;
    }

    /** The screen in front: the fragment in the main content. */
    public Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
    }
}
