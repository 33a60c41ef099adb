/*
 * Drives DialogUtil.showPortfolioSortByDialog in a bare FragmentActivity. The stored preference
 * decides which toggle starts checked, a click on another toggle moves the check, and the OK
 * button passes the new id to the callback and writes it back under the same key. The callback
 * collects ids in a list so the test can check it ran exactly once.
 */
package air.com.religare.iPhone.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs.PortfolioSegmentFragment;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The portfolio's sort dialog (as PortfolioSegmentFragment's sort button opens it): it shows the
 * stored choice, one choice at a time, and OK hands the new choice back and keeps it.
 */
@RunWith(AppHostRunner.class)
@Config(application = Application.class)
public class DialogUtilTest {

    @Test
    public void thePortfolioSortDialogHandsBackTheChosenSortAndKeepsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // commit writes synchronously, so the dialog reads 103 when it opens.
        preferences.edit().putInt("portfolioSortIdOpen", 103).commit();
        List<Integer> chosen = new ArrayList<>();

        // chosen::add records each id the dialog passes back.
        new DialogUtil().showPortfolioSortByDialog(activity, true, preferences, chosen::add);
        // Idling the main looper lets the dialog show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CompoundButton unrealizedUp = dialog.findViewById(R.id.toggle_btn_unrealized_up);
        CompoundButton cmvDown = dialog.findViewById(R.id.toggle_btn_cmv_down);
        // The stored id 103 appears as the unrealized-up toggle being checked.
        assertTrue(unrealizedUp.isChecked());

        cmvDown.performClick();
        // Checking another toggle clears the first one, so only one choice is on.
        assertFalse(unrealizedUp.isChecked());
        dialog.findViewById(R.id.btn_portfolio_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback with 110, the id this test expects for cmv down, and the same value
        // stored under the key.
        assertEquals(List.of(110), chosen);
        assertEquals(110, preferences.getInt("portfolioSortIdOpen", 0));
        assertFalse(dialog.isShowing());
    }
}
