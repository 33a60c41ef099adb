/*
 * Drives DevicePolicyEnforcer's mock-location check on a bare FragmentActivity and reads the
 * bottom sheet it adds. It also checks EmulatorDetection against changed build values.
 * DevicePolicyEnforcer.INSTANCE keeps a visibility flag that outlives one test, so clear resets it
 * after each test. The main looper must be idled before the fragment manager holds the sheet.
 */
package air.com.religare.iPhone.utils.vapt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHostRunner;

import android.app.Application;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * The sheet of a check that may be skipped (a mock location, as MainActivity's location lookup
 * reports it), one sheet at a time, and the emulator rule.
 */
@RunWith(AppHostRunner.class)
@Config(application = Application.class)
public class DevicePolicyEnforcerTest {

    @After
    public void clear() {
        // The flag is what stops a second sheet from opening, so if it stayed set the next test
        // would see no sheet.
        DevicePolicyEnforcer.INSTANCE.setSecurityDialogVisible(false);
    }

    @Test
    public void aMockLocationShowsOneSkippableSheetThatCancelCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Location location = new Location("gps");
        location.setMock(true);

        DevicePolicyEnforcer.INSTANCE.checkAndShowMockLocationAlert(activity, location);
        // The repeat call finds the flag already set and adds nothing, which is why exactly one
        // fragment is expected.
        DevicePolicyEnforcer.INSTANCE.checkAndShowMockLocationAlert(activity, location);
        // Fragment transactions run through the main looper; idling commits them so the sheet
        // exists and has a view.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        // requireView throws if the sheet was added but its view was never created.
        View sheet = ((SecurityAlertBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("SecurityAlertBottomSheet")).requireView();
        assertEquals(activity.getString(R.string.str_mock_location_error), ((TextView) sheet.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btnCancel).getVisibility());
        assertTrue(DevicePolicyEnforcer.INSTANCE.isSecurityDialogVisible());

        // Cancel removes the sheet and clears the flag, and the activity keeps running.
        sheet.findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SecurityAlertBottomSheet"));
        assertFalse(DevicePolicyEnforcer.INSTANCE.isSecurityDialogVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRealLocationShowsNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        DevicePolicyEnforcer.INSTANCE.checkAndShowMockLocationAlert(activity, new Location("gps"));
        // Neither a location not marked as mock nor a null location adds a fragment.
        DevicePolicyEnforcer.INSTANCE.checkAndShowMockLocationAlert(activity, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void emulatorBuildsAreRecognisedAndThisDeviceIsNot() {
        assertFalse(EmulatorDetection.INSTANCE.isEmulator());

        ShadowBuild.setModel("Android SDK built for x86");
        assertTrue(EmulatorDetection.INSTANCE.isEmulator());

        // The model is reset first so that only the hardware value ranchu makes this case an
        // emulator.
        ShadowBuild.setModel("robolectric");
        ShadowBuild.setHardware("ranchu");
        assertTrue(EmulatorDetection.INSTANCE.isEmulator());
    }
}
