package air.com.religare.iPhone.cloudganga.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.research.preferences.CgPreferencesFragment;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.FirebaseDatabase;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The research screens of a logged-in DEMO01 (the Firebase seed's RESEARCH-CALL calls): the
 * investor ideas and the trader calls (type 0 and 1), opened as the watchlist's empty favourites open them, with
 * the toolbar's research-type spinner; the personalised calls after a login from there; and the notification preferences from the drawer.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ResearchScreensTest {

    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Before
    public void start() throws Exception {
        AppHost.settle();
    }

    private void openResearch(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("ResearchType", type);
        Fragment fragment = new CgResearchParentFragment();
        fragment.setArguments(bundle);
        app.main().switchContent(fragment, CgResearchParentFragment.class.getSimpleName(), false);
        AppHost.settle();
    }

    @Test
    public void theInvestorIdeasListTheSeededIdeas() throws Exception {
        openResearch(0);

        // The first idea: the seed's open BUY ALPHAIND call, priced from the feed (near the seed's 1,520.40).
        String screen = DemoSession.awaitScreen("BUY ALPHAIND");
        assertTrue(screen, screen.contains("1,750.00") && screen.matches("(?s).*\\n  1,5\\d\\d\\.\\d\\d\\n.*"));
        assertEquals(View.VISIBLE, app.main().getToolbarSpinner().getVisibility());
    }

    @Test
    public void theTraderCallsListTheSeededEquityCall() throws Exception {
        openResearch(1);

        // The equity tab: the seed's SELL DELTABANK call.
        String screen = DemoSession.awaitScreen("SELL DELTABANK");
        assertTrue(screen, screen.contains("Equity") && !screen.contains("ALPHAIND"));
    }

    @Test
    public void aLoginFromTheResearchScreenOpensThePersonalisedCalls() throws Exception {
        openResearch(0);
        Fragment research = app.shown();
        // The login pop-up answers the research screen (request 100) with the user logged in.
        research.onActivityResult(100, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("loginPopUpResponse", true));
        AppHost.settle();

        // DEMO01's personalised key is the SELL DELTABANK equity call.
        String screen = DemoSession.awaitScreen("SELL DELTABANK");
        assertTrue(screen, screen.contains("PERSONALISED") || screen.contains("Personalised"));
        assertTrue(screen, !screen.contains("ALPHAIND"));
        // The toolbar's spinner shows the personalised type, so choosing another type works again.
        assertEquals(2, app.main().getToolbarSpinner().getSelectedItemPosition());
    }

    @Test
    public void theTradingCallSwitchOfThePreferencesIsSavedForTheUser() throws Exception {
        app.main().findViewById(R.id.ll_notification_pref).performClick();
        AppHost.settle();
        assertTrue(app.shown() instanceof CgPreferencesFragment);

        app.shown().requireView().findViewById(R.id.layout_trading_call).performClick();
        DemoSession.awaitScreen("Notification Preferences updated successfully");

        Object saved = DemoSession.read(FirebaseDatabase.getInstance().getReference().child("NOTI-PREF").child("USER").child("DEMO01")).getValue();
        boolean on = ((android.widget.Switch) app.shown().requireView().findViewById(R.id.switch_trading_call)).isChecked();
        assertEquals(saved.toString(), on, ((java.util.Map<?, ?>) saved).get("NotifyEQ"));
        assertEquals(on, ((java.util.Map<?, ?>) saved).get("NotifyCOM"));
    }

    @Test
    public void aPreferenceSavedAsTheUserLeavesItsScreenIsStillConfirmed() throws Exception {
        app.main().findViewById(R.id.ll_notification_pref).performClick();
        AppHost.settle();
        Fragment preferences = app.shown();
        preferences.requireView().findViewById(R.id.layout_trading_call).performClick();
        // the screen is gone before the write's answer comes back
        app.main().getSupportFragmentManager().beginTransaction().remove(preferences).commitNow();

        DemoSession.awaitScreen("Notification Preferences updated successfully");
    }
}
