/*
 * Opens the bid sheet as the app does and drives its Proceed button with typed quantities and
 * prices, reading each outcome from the latest toast and from the confirmation panel's visibility.
 * Setup fetches the active offers through OFSViewModel, takes the first one and shows the sheet
 * for a new order in a bare activity; the third test replaces it with a sheet for a hand-built
 * modify order. proceed clears the toast record first, so a null result means that attempt raised
 * no toast.
 */
package air.com.religare.iPhone.markets.ofs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.databinding.BottomSheetOfsPlaceOrderBinding;
import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel;
import air.com.religare.iPhone.markets.mvvm.network.APIResult;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.servers.StandIns;

/**
 * The bid sheet of an offer for sale (OFSPlaceOrderBottomFragment, opened on an active offer):
 * a new bid is checked before its confirmation as the sheet checks it, in rupees against the
 * offer's band in paise: a quantity, a price, not below the floor, not above the band's high end,
 * on the price step; a valid bid, or one at the cut-off, goes on to the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OFSBidSheetTest {

    private StandIns standIns;
    private BottomSheetOfsPlaceOrderBinding sheet;

    @Before
    public void openSheetOnTheActiveOffer() throws Exception {
        standIns = StandIns.start();
        OFSViewModel viewModel = new OFSViewModel(RuntimeEnvironment.getApplication());
        viewModel.getActiveOFS("DEMO01");
        // Waits up to 60 seconds, idling the main looper so updates queued for the main thread are
        // delivered, and sleeping briefly so the request can progress between checks.
        long end = System.currentTimeMillis() + 60_000;
        while (!(viewModel.getActiveOFSLD().getValue() instanceof APIResult.Success)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // OFSViewModelTest shows this first offer has a floor of 140000 paise, a high end of
        // 160000 paise and a price step of 5.
        ActiveOFSModel.Result offer = ((APIResult.Success<ActiveOFSModel>) viewModel.getActiveOFSLD().getValue()).getData().getResult().get(0);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OFSPlaceOrderBottomFragment fragment = OFSPlaceOrderBottomFragment.Companion.newInstance(offer, OFSFragment.Companion.getORDER_TYPE_NEW());
        fragment.show(host.getSupportFragmentManager(), "OFS");
        // show only commits a fragment transaction; idling the looper runs it, so the sheet's
        // binding exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        sheet = fragment.binding;
    }

    @After
    public void stop() {
        standIns.stop();
    }

    private String proceed(String quantity, String price) {
        ShadowToast.reset();
        sheet.etQty.setText(quantity);
        sheet.etPrice.setText(price);
        sheet.btProceed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void aNewBidIsPrefilledWithTheFloorAndCheckedAgainstTheBand() {
        // The floor of 140000 paise is shown as 1400.00 rupees.
        assertEquals("1400.00", sheet.etPrice.getText().toString());

        assertEquals("Please enter the quantity to convert", proceed("", "1450.00"));
        assertEquals("The price cannot be zero", proceed("10", ""));
        assertEquals("Price cannot be below the floor price", proceed("10", "1399.95"));
        assertEquals("Price cannot be above the upper price range of 1600.0", proceed("10", "1600.05"));
        // 1450.03 divided by the 0.05 step gives 29000.6, which is not a whole number of steps.
        assertEquals("Entered price should be multiple of 0.05", proceed("10", "1450.03"));
        assertEquals(View.GONE, sheet.layoutOfsOrderConfirm.getRoot().getVisibility());

        // 1600.00 equals the 160000-paise high end, so that bound is inclusive and the bid passes
        // with no toast.
        assertNull(proceed("10", "1600.00"));
        assertEquals(View.VISIBLE, sheet.layoutOfsOrderConfirm.getRoot().getVisibility());
        assertEquals("\u20B9 1600.00", sheet.layoutOfsOrderConfirm.tvEnteredPrice.getText().toString());
        // The total is quantity times price: 10 × 1600.00 = 16000.00.
        assertEquals("\u20B9 16000.00", sheet.layoutOfsOrderConfirm.tvTotalAmt.getText().toString());
    }

    @Test
    public void aBidAtTheCutOffNeedsNoPrice() {
        sheet.checkBox.setChecked(true);
        // With the cut-off box ticked an empty price passes, though without it the same empty
        // price is refused as zero.
        assertNull(proceed("5", ""));
        assertEquals(View.VISIBLE, sheet.layoutOfsOrderConfirm.getRoot().getVisibility());
        assertEquals("Cut off", sheet.layoutOfsOrderConfirm.tvEnteredPrice.getText().toString());
    }

    @Test
    public void aModifiedBidWithOnlyAPointForPriceStaysOnTheForm() {
        // An order of the book opened for a change, as OFSOrderBookFragment.onEditOFS opens it.
        ActiveOFSModel.Result order = new ActiveOFSModel.Result("", "", "", "NSE", 1, 145000.0, "", 0, "", "RP", "DEMO", "", "NSE", "1", "ORD1", 1450.0, 0.0, 10, 5);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OFSPlaceOrderBottomFragment fragment = OFSPlaceOrderBottomFragment.Companion.newInstance(order, OFSFragment.Companion.getORDER_TYPE_MODIFY());
        fragment.show(host.getSupportFragmentManager(), "OFS");
        shadowOf(Looper.getMainLooper()).idle();
        sheet = fragment.binding;
        // The modify sheet prefills the order's price with two decimals.
        assertEquals("1450.00", sheet.etPrice.getText().toString());

        // A lone point is not a price, and the sheet must keep the form rather than reach the
        // confirmation.
        proceed("10", ".");
        assertEquals(View.GONE, sheet.layoutOfsOrderConfirm.getRoot().getVisibility());
        assertEquals(View.VISIBLE, sheet.layoutPlaceOrder.getVisibility());
    }
}
