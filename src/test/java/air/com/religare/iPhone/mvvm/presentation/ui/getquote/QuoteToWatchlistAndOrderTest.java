package air.com.religare.iPhone.mvvm.presentation.ui.getquote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.watchlist.LoggedInApp;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;
import standin.servers.Store;

/**
 * From a scrip's quote (GetQuoteParentFragment, opened by a OneLink after the login): "Add to
 * watchlist" with the watchlist chooser (SelectWatchListDialog) against the watchlist server
 * stand-in, then Buy and Sell opening the order form for the scrip.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class QuoteToWatchlistAndOrderTest {

    private StandIns standIns;

    @After
    public void stop() {
        if (standIns != null) {
            standIns.stop();
        }
    }

    @Test
    public void theQuotedScripGoesToAWatchlistAndToTheOrderForm() throws Exception {
        standIns = StandIns.start();
        MainActivity main = LoggedInApp.open(standIns, "GQ&1_1003");
        Store.User user = standIns.store().user("DEMO01");
        LoggedInApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("GetQuoteParentFragment") != null);
        Fragment quote = main.getSupportFragmentManager().findFragmentByTag("GetQuoteParentFragment");

        quote.requireView().findViewById(R.id.tvAddToWL).performClick();
        LoggedInApp.tap("MYLIST");
        LoggedInApp.awaitMessage("Scrip added");
        LoggedInApp.await(() -> standIns.store().watchlist(user, 1).scrips.contains("1-1003"));
        // the same scrip a second time is refused by the chooser
        quote.requireView().findViewById(R.id.tvAddToWL).performClick();
        LoggedInApp.tap("MYLIST");
        DemoSession.awaitScreen("The scrip already exists in MYLIST");

        quote.requireView().findViewById(R.id.llBuyBtn).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderProcessingActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra(CgUtils.IS_ORDER_BUY, 0));
        assertEquals("1003", buy.getStringExtra(CgUtils.TOKEN_NO));
        OrderProcessingActivity form = Robolectric.buildActivity(OrderProcessingActivity.class, buy).setup().get();
        // the form's title shows at once, the scrip's name once the form has its details
        LoggedInApp.await(() -> LoggedInApp.text(form.getWindow().getDecorView()).contains("Buy order")
                && LoggedInApp.text(form.getWindow().getDecorView()).contains("Gamma Finance Ltd"));
        quote.requireView().findViewById(R.id.llSellBtn).performClick();
        Intent sell = shadowOf(main).getNextStartedActivity();
        assertEquals(2, sell.getIntExtra(CgUtils.IS_ORDER_BUY, 0));
    }
}
