package air.com.religare.iPhone.markets.ofs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.BottomSheetOfsPlaceOrderBinding;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Offers for sale from the drawer of the logged-in app: the active offer's Apply opens the bid
 * sheet, its floor and price range in rupees; a price below the floor is stopped by the sheet, a
 * bid within the band goes to the exchange's OFS window and shows in the OFS order book.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class OFSScreenTest {

    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Test
    public void aBidWithinTheBandIsPlacedAndListedInTheOrderBook() throws Exception {
        app.main().findViewById(R.id.rl_ofs).performClick();
        AppHost.settle();
        Fragment ofs = app.shown();
        assertTrue(String.valueOf(ofs), ofs instanceof OFSFragment);
        // The seed's floor of 140000 paise, shown in rupees.
        String offer = DemoSession.awaitScreen("ALPHAIND");
        assertTrue(offer, offer.contains("Floor price: 1400.00"));

        app.main().findViewById(R.id.btApply).performClick();
        AppHost.settle();
        OFSPlaceOrderBottomFragment sheet = null;
        for (Fragment page : ofs.getChildFragmentManager().getFragments()) {
            Fragment found = page.getChildFragmentManager().findFragmentByTag("OFSPlaceOrderBottomFragment");
            if (found != null) {
                sheet = (OFSPlaceOrderBottomFragment) found;
            }
        }
        BottomSheetOfsPlaceOrderBinding form = sheet.binding;
        assertEquals("1400.00", form.tvIssueDate.getText().toString());
        assertEquals("Price range up to 1600.00", form.tvEffectiveYield.getText().toString());

        ShadowToast.reset();
        form.etQty.setText("10");
        form.etPrice.setText("1399.95");
        form.btProceed.performClick();
        AppHost.settle();
        assertEquals("Price cannot be below the floor price", ShadowToast.getTextOfLatestToast().toString());

        form.etPrice.setText("1450.00");
        form.btProceed.performClick();
        AppHost.settle();
        form.layoutOfsOrderConfirm.btConfirm.performClick();
        DemoSession.await(() -> form.layoutOfsOrderStatus.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(1, app.standIns().store().user("DEMO01").orders.size());

        form.layoutOfsOrderStatus.btOfsOrderBook.performClick();
        String screen = DemoSession.awaitScreen("1450.00");
        assertTrue(screen, screen.contains("ALPHAIND") && screen.contains("PENDING"));
    }
}
