package air.com.religare.iPhone.mvvm.presentation.ui.getquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.placeOrder.CgOrderPlacementFragment;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.LoggedInApp;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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

    /** A watchlist that holds no scrips yet has no node of scrips in the database. */
    @Test
    public void theQuotedScripGoesToAWatchlistThatHoldsNoScripsYet() throws Exception {
        standIns = StandIns.start();
        MainActivity main = LoggedInApp.open(standIns, "GQ&1_1003");
        Store.User user = standIns.store().user("DEMO01");
        LoggedInApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("GetQuoteParentFragment") != null);
        Fragment quote = main.getSupportFragmentManager().findFragmentByTag("GetQuoteParentFragment");
        // BANKS emptied, on the server and in the database
        synchronized (standIns.store()) {
            standIns.store().watchlist(user, 2).scrips.clear();
        }
        FirebaseUtils.getWatchlistDatabase(main).getReference().child("CG-WATCHLIST").child("USER").child("DEMO01").child("BANKS").setValue(null);

        quote.requireView().findViewById(R.id.tvAddToWL).performClick();
        LoggedInApp.tap("BANKS");
        LoggedInApp.awaitMessage("Scrip added");
        LoggedInApp.await(() -> standIns.store().watchlist(user, 2).scrips.contains("1-1003"));
    }

    /**
     * The quote's Buy opens the form for ALPHAIND on NSE with its BSE counterpart. The form
     * subscribes both as it resumes and its main thread (this one) runs nothing more until the
     * feed's first NSE and BSE answers have both reached it; the price is then the NSE answer's.
     */
    @Test
    public void theFormTakesItsPriceFromTheFirstNseAnswerWhenTheBseAnswerCameBeforeTheFormRan() throws Exception {
        standIns = StandIns.start();
        MainActivity main = LoggedInApp.open(standIns, "GQ&1_1001");
        LoggedInApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("GetQuoteParentFragment") instanceof GetQuoteParentFragment
                && !((GetQuoteParentFragment) main.getSupportFragmentManager().findFragmentByTag("GetQuoteParentFragment")).getOtherSegmentToken().isEmpty());
        main.getSupportFragmentManager().findFragmentByTag("GetQuoteParentFragment").requireView().findViewById(R.id.llBuyBtn).performClick();
        // up to resume() the main looper runs nothing posted; visible() runs it
        ActivityController<OrderProcessingActivity> form = Robolectric.buildActivity(OrderProcessingActivity.class, shadowOf(main).getNextStartedActivity())
                .create().start().postCreate(null).resume();
        Fragment order = form.get().getSupportFragmentManager().findFragmentById(R.id.frame_order_processing);
        // the first NSE tick, read as soon as it is in (a later tick may replace it)
        CgScripDetail nse = null;
        long end = System.currentTimeMillis() + 60_000;
        while (nse == null || feed(order, "bseFeedDetail") == null) {
            assertTrue("the feed's first answers did not come", System.currentTimeMillis() < end);
            nse = nse != null ? nse : feed(order, "nseFeedDetail");
            Thread.onSpinWait();
        }
        form.visible().topActivityResumed(true);
        assertEquals(String.valueOf(nse.LTP), ((EditText) form.get().findViewById(R.id.edit_price)).getText().toString());
    }

    /** The form's latest tick of an exchange (nseFeedDetail or bseFeedDetail), as its feed listener keeps it. */
    private static CgScripDetail feed(Fragment form, String name) throws ReflectiveOperationException {
        Field field = CgOrderPlacementFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return (CgScripDetail) field.get(form);
    }
}
