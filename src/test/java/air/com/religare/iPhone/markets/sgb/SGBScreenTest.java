/*
 * Drives the gold bond screen of the logged-in app through its own views: the drawer entry opens
 * SGBFragment, Invest now reveals the order form, and placeAndConfirm types a quantity, presses
 * Place order and confirms in the dialog it returns. placeAndConfirm does not wait for the reply,
 * so each test then waits on the dialog's own views. The tests finish by reading DEMO01's order
 * count from the servers' store.
 */
package air.com.religare.iPhone.markets.sgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sovereign gold bonds from the drawer of the logged-in app: Invest now, a quantity above the
 * 4000 limit is stopped by the screen, one within it is confirmed in the dialog and placed, and the
 * dialog's order book lists it; one beyond the user's funds gets the shortfall and the quantity
 * the funds cover, which Modify puts in the form.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SGBScreenTest {

    /**
     * The rule gives each test the main screen, the fragment on show and the servers' store,
     * reached through app.main(), app.shown() and app.standIns().
     */
    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    /** Places the quantity from the open order form and confirms it in the dialog, which it returns. */
    private static Dialog placeAndConfirm(View screen, String quantity) {
        ((EditText) screen.findViewById(R.id.etSgbQty)).setText(quantity);
        screen.findViewById(R.id.btPlaceOrder).performClick();
        AppHost.settle();
        // The latest dialog is the confirmation that Place order just opened; confirming starts
        // the order, and its reply arrives later.
        Dialog confirmation = ShadowDialog.getLatestDialog();
        confirmation.findViewById(R.id.btConfirm).performClick();
        return confirmation;
    }

    @Test
    public void anOrderWithinTheLimitIsPlacedAndListedInTheOrderBook() throws Exception {
        app.main().findViewById(R.id.rl_sgb).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof SGBFragment);
        DemoSession.awaitScreen("Demo Gold Bond Series I");

        View screen = app.shown().requireView();
        // The form stays hidden until Invest now is pressed, so the quantity field is filled only
        // after that click.
        assertEquals("order form shown before Invest now", View.GONE, screen.findViewById(R.id.layoutPlaceOrder).getVisibility());
        screen.findViewById(R.id.btInvestNow).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutPlaceOrder).getVisibility());
        assertTrue("no depository to choose", ((android.widget.Spinner) screen.findViewById(R.id.spDpId)).getCount() > 0);
        ((EditText) screen.findViewById(R.id.etSgbQty)).setText("4001");
        screen.findViewById(R.id.btPlaceOrder).performClick();
        // 4001 is one past the 4000 limit, so the screen shows its own error text and no dialog is
        // awaited.
        DemoSession.awaitScreen(app.main().getString(R.string.str_sgb_max_error));

        Dialog confirmation = placeAndConfirm(screen, "2");
        // The dialog's response panel turns visible once the placed order's reply is back.
        DemoSession.await(() -> confirmation.findViewById(R.id.llOrderResponse).getVisibility() == View.VISIBLE);

        confirmation.findViewById(R.id.btnSgbOrderBook).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof SGBOrderBookFragment);
        String book = DemoSession.awaitScreen("SGBDEMO1");
        // The placed quantity of 2 must appear in the book's text next to the bond's symbol.
        assertTrue(book, book.contains("2"));
    }

    @Test
    public void anOrderBeyondTheFundsOffersTheQuantityTheFundsCover() throws Exception {
        app.main().findViewById(R.id.rl_sgb).performClick();
        AppHost.settle();
        DemoSession.awaitScreen("Demo Gold Bond Series I");
        View screen = app.shown().requireView();
        screen.findViewById(R.id.btInvestNow).performClick();
        AppHost.settle();
        Dialog confirmation = placeAndConfirm(screen, "4000");
        DemoSession.await(() -> confirmation.findViewById(R.id.layoutInsufficientBalance).getVisibility() == View.VISIBLE);
        // 4000 bonds at 6000 each need 4000 × 6000 = 24000000, more than DEMO01's funds.
        assertEquals("Required Margin \n \u20B9 24000000", ((android.widget.TextView) confirmation.findViewById(R.id.tvRequiredMargin)).getText().toString());
        String covered = ((android.widget.TextView) confirmation.findViewById(R.id.tvShortFallQty)).getText().toString();
        // The quantity the funds cover must lie strictly between 0 and 4000.
        assertTrue(covered, Integer.parseInt(covered) > 0 && Integer.parseInt(covered) < 4000);
        confirmation.findViewById(R.id.btnModifyQty).performClick();
        AppHost.settle();
        // Modify copies that quantity into the form's field unchanged.
        assertEquals(covered, ((EditText) screen.findViewById(R.id.etSgbQty)).getText().toString());
        // The refused order leaves DEMO01 with no stored order.
        assertEquals(0, app.standIns().store().user("DEMO01").orders.size());
    }
}
