/*
 * Drives the NCD screens of the logged-in app through DemoMainScreen, DemoSession and AppHost,
 * from the active issue list to the place-order form, its confirmation sheet and the NCD order
 * book. Each test opens NCDFragment with MainActivity.switchContent and waits for the issue's
 * company name on screen before it clicks Apply. The first test goes through the form's checks,
 * submits the application, follows Check status and cancels the bid. The other two check how the
 * form's first series row keeps, or resets, the bid amount after Save.
 */
package air.com.religare.iPhone.markets.ncd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.BottomSheetNcdBidConfirmationBinding;
import air.com.religare.iPhone.databinding.FragmentNcdPlaceOrderBinding;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * NCD from the logged-in app: the active issue's Apply opens the place-order screen; a series is
 * ticked and, once Submit has asked for it, a UPI id typed; Submit opens the confirmation sheet,
 * whose Submit sends the application; Check status leads to the NCD order book, where the bid is cancelled. (Nothing in
 * the app opens NCDFragment: the drawer's NCD rows open NewNCDFragment's web pages; the test opens
 * it through MainActivity.switchContent, as its getInstance offers it.)
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class NCDScreenTest {

    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Test
    public void aBidIsConfirmedThenCancelledFromTheOrderBook() throws Exception {
        app.main().switchContent(NCDFragment.Companion.getInstance(), "NCDFragment", true);
        // The text that awaitScreen returns must also carry the issue's end date, and it serves as
        // the failure message when it does not.
        String issues = DemoSession.awaitScreen("Demo Finance Limited");
        assertTrue(issues, issues.contains("31 Dec 2099"));

        app.main().findViewById(R.id.btApply).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof NCDPlaceOrderFragment);
        FragmentNcdPlaceOrderBinding form = DataBindingUtil.getBinding(app.shown().requireView());
        // Waiting for Monthly gives the series list time to fill before any row is clicked.
        DemoSession.awaitScreen("Monthly");

        // Submit with no series ticked must refuse with a message.
        form.btSubmit.performClick();
        DemoSession.awaitScreen("Select at least one series to proceed");
        // The message goes before the next Submit: a snackbar asked for while another shows waits in
        // Material's SnackbarManager, held only weakly, and a garbage collection then drops it unseen.
        DemoSession.awaitScreenWithout("Select at least one series to proceed");

        // Ticking the first row's series and pressing Submit asks for the UPI id; pressing Submit
        // again once the id is typed opens the confirmation sheet.
        form.rvSeries.findViewById(R.id.cbSeries).performClick();
        form.btSubmit.performClick();
        DemoSession.awaitScreen("Please enter VPA ID");
        form.etEnterVPA.setText("demo01@upi");
        form.btSubmit.performClick();
        AppHost.settle();
        // The sheet sits in the shown fragment's child fragment manager under the tag
        // FingerprintBottomFragment.
        NCDBidConfirmationBottomSheetFragment sheet = (NCDBidConfirmationBottomSheetFragment)
                app.shown().getChildFragmentManager().findFragmentByTag("FingerprintBottomFragment");
        BottomSheetNcdBidConfirmationBinding confirmation = sheet.getBidConfirmationBinding();
        confirmation.btSubmit.performClick();
        // Waits for an accepted answer: the success layout together with a visible Check status,
        // which a refused answer lacks.
        DemoSession.await(() -> confirmation.layoutSuccess.getRoot().getVisibility() == View.VISIBLE
                && confirmation.layoutSuccess.btCheckStatus.getVisibility() == View.VISIBLE);

        confirmation.layoutSuccess.btCheckStatus.performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof NCDOrderBookFragment);
        DemoSession.awaitScreen("Demo Finance Limited");

        // The cancel click asks for confirmation in an AlertDialog; its positive button sends the
        // cancel, and the answer shows in a later dialog that holds a tvStatus view.
        app.shown().requireView().findViewById(R.id.btCancelBid).performClick();
        AppHost.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DemoSession.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvStatus) != null);
        String status = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvStatus)).getText().toString();
        // Using equals inside assertTrue puts the actual status text into the failure message.
        assertTrue(status, status.equals(app.main().getString(R.string.str_order_cancel)));
    }

    @Test
    public void aSavedBidAmountStaysWhenItsRowIsBoundAgain() throws Exception {
        app.main().switchContent(NCDFragment.Companion.getInstance(), "NCDFragment", true);
        DemoSession.awaitScreen("Demo Finance Limited");
        app.main().findViewById(R.id.btApply).performClick();
        AppHost.settle();
        FragmentNcdPlaceOrderBinding form = DataBindingUtil.getBinding(app.shown().requireView());
        DemoSession.awaitScreen("Monthly");

        // Ticks the first series, types 20000 while the field has focus, and saves.
        form.rvSeries.findViewById(R.id.cbSeries).performClick();
        EditText amount = form.rvSeries.findViewById(R.id.etBidAmt);
        amount.requestFocus();
        amount.setText("20000");
        form.rvSeries.findViewById(R.id.btSave).performClick();
        AppHost.settle();
        // as when the row scrolls out of sight and back
        NCDPlaceOrderSeriesAdapter rows = (NCDPlaceOrderSeriesAdapter) form.rvSeries.getAdapter();
        // Rebinding row 0 must take the amount from the adapter's list, which Save updated,
        // instead of resetting the field.
        rows.notifyItemChanged(0);
        AppHost.settle();
        assertEquals("20000", rows.getNcdOrderSeriesList().get(0).getBidAmt());
        assertEquals("20000", ((EditText) form.rvSeries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etBidAmt)).getText().toString());
    }

    @Test
    public void aClearedBidAmountCountsAtTheMinimumAgain() throws Exception {
        app.main().switchContent(NCDFragment.Companion.getInstance(), "NCDFragment", true);
        DemoSession.awaitScreen("Demo Finance Limited");
        app.main().findViewById(R.id.btApply).performClick();
        AppHost.settle();
        FragmentNcdPlaceOrderBinding form = DataBindingUtil.getBinding(app.shown().requireView());
        DemoSession.awaitScreen("Monthly");

        form.rvSeries.findViewById(R.id.cbSeries).performClick();
        EditText amount = form.rvSeries.findViewById(R.id.etBidAmt);
        amount.requestFocus();
        amount.setText("20000");
        form.rvSeries.findViewById(R.id.btSave).performClick();
        AppHost.settle();
        // The total shows the currency string followed by the saved amount.
        assertEquals(app.main().getString(R.string.rs) + "20000", form.tvTotalAmt.getText().toString());

        // Clearing the field and saving again must put the amount back at 10000, and the total
        // follows it.
        amount.requestFocus();
        amount.setText("");
        form.rvSeries.findViewById(R.id.btSave).performClick();
        AppHost.settle();
        assertEquals("10000", amount.getText().toString());
        assertEquals(app.main().getString(R.string.rs) + "10000", form.tvTotalAmt.getText().toString());
    }
}
