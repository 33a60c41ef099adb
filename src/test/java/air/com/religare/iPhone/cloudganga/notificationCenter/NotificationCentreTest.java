package air.com.religare.iPhone.cloudganga.notificationCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.ComposeScreen;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The notification centre from the drawer of a logged-in DEMO01: the orders tab lists the seed's
 * trade notifications, newest first, the price-alerts tab its alert, the stock-and-research tab the user's
 * research call with the shared research blog, and the portfolio-alerts tab the day's
 * alert on a held scrip from the recommendations server.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class NotificationCentreTest {

    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Test
    public void theDrawersNotificationCentreShowsEachTabsNotifications() throws Exception {
        AppHost.settle();
        app.main().findViewById(R.id.ll_notification_center).performClick();
        AppHost.settle();
        Fragment shown = app.shown();
        assertTrue(String.valueOf(shown), shown instanceof CgNotificationCenterParentFragment);

        // The orders tab, latest first (the seed keeps TT negated, as the list's order wants).
        String screen = DemoSession.awaitScreen("Order executed");
        assertTrue(screen, screen.indexOf("Order executed") > screen.indexOf("Order placed"));
        assertTrue(screen, screen.contains("15 JAN 2024"));

        ViewPager pager = shown.requireView().findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        DemoSession.awaitScreen("ALPHAIND crossed 1500.00");

        // Stock and Research: the user's research call and the shared research blog, merged newest first.
        pager.setCurrentItem(2);
        screen = DemoSession.awaitScreen("Markets open higher");
        int call = screen.indexOf("Research call: BUY ALPHAIND"), banks = screen.indexOf("Banks under pressure");
        assertTrue(screen, call >= 0 && call < banks && banks < screen.indexOf("Markets open higher"));
        // The call names its scrip (DE) and, being a stock one, offers an order; the blog rows show their sub-titles.
        int hint = screen.indexOf("Tap now to place an order", call);
        assertTrue(screen, hint > call && hint < banks && screen.contains("Bank index slips"));

        pager.setCurrentItem(3);
        long end = System.currentTimeMillis() + 60_000;
        while (ComposeScreen.texts().stream().noneMatch(t -> t.startsWith("BUY ALPHAIND: target 1620.00"))) {
            assertTrue("no portfolio alert: " + ComposeScreen.texts(), System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** The row of the list that shows the text. */
    private static View row(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View row = root;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewResearchBlogJoinsTheListOnce() throws Exception {
        AppHost.settle();
        app.main().findViewById(R.id.ll_notification_center).performClick();
        AppHost.settle();
        Fragment shown = app.shown();
        ((ViewPager) shown.requireView().findViewById(R.id.view_pager)).setCurrentItem(2);
        DemoSession.awaitScreen("Markets open higher");
        RecyclerView list = (RecyclerView) row(shown.requireView(), "Markets open higher").getParent();
        // the user's research call and the two blogs
        assertEquals(3, list.getAdapter().getItemCount());

        Map<String, Object> blog = new HashMap<>();
        blog.put("NS", "Metals close flat");
        blog.put("SUB", "Metal index unchanged");
        blog.put("SID", "1");
        blog.put("TN", "26000");
        blog.put("AB", "Demo summary of the metals session.");
        blog.put("LI", "");
        blog.put("TS", 1705306000000L);
        blog.put("TT", -1705306000000L);
        blog.put("EXD", 4102444800000L);
        FirebaseDatabase.getInstance().getReference().child("NOTI-CENTRE").child("RBLB").child("3").setValue(blog);
        DemoSession.awaitScreen("Metals close flat");
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
