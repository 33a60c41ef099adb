package air.com.religare.iPhone.cloudganga.onboarding;

import air.com.religare.iPhone.databinding.ActivityFbSplashScreenBinding;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.vapt.DevicePolicyEnforcer;
import air.com.religare.iPhone.utils.vapt.HandleDevicePolicyCallback;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.preference.PreferenceManager;

/**
 * The launcher, and the screen that a notification tap and a restart after a long absence open.
 * It first runs the device policy checks; once they pass, or the user skips a sheet that can be
 * skipped, it hands the launch extras (a notification's bundle) on to where the stored state
 * leads: MainActivity while a signed-in session is alive in this process, otherwise the pre-login
 * activity, which picks the walk-through, guest, MPIN or login screen itself.
 */
public class FbSplashScreen extends AppCompatActivity implements HandleDevicePolicyCallback {

    private static final String TAG = FbSplashScreen.class.getSimpleName();
    /**
     * Named as CgUtils names the pre-login activity, so the splash builds on its own.
     */
    private static final String MAIN_ACTIVITY = "air.com.religare.iPhone.MainActivity";
    private static final String PRE_LOGIN_ACTIVITY = "air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity";

    ActivityFbSplashScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFbSplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        saveCurrentBuildNumber();

        // A violation shows its sheet and returns false; the app then goes on only from the sheet's
        // answer in onPolicyEnforced.
        if (DevicePolicyEnforcer.INSTANCE.enforcePolicies(this, this)) {
            openNextScreen();
        }
    }

    /**
     * The security sheet's answer: true is "Close App", which closes every screen of the app; false
     * is "Cancel" on a sheet that may be skipped, which lets the start go on.
     */
    @Override
    public void onPolicyEnforced(boolean isCompliant) {
        if (isCompliant) {
            finishAffinity();
        } else {
            openNextScreen();
        }
    }

    /**
     * The rating check of MainActivity and the rate-us prompt compare against this build.
     */
    private void saveCurrentBuildNumber() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt("CURRENT_BUILD_NUMBER", (int) PackageInfoCompat.getLongVersionCode(packageInfo)).apply();
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Build number not read " + e.getMessage());
        }
    }

    private void openNextScreen() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        if (CgConstants.isUserLoggedIn) {
            // The session's MainActivity is brought forward and gets the extras in onNewIntent.
            intent.setClassName(this, MAIN_ACTIVITY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent.setClassName(this, PRE_LOGIN_ACTIVITY);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        CgUtils.showLog(TAG, "Opening " + intent.getComponent().getShortClassName());
        startActivity(intent);
        finish();
    }
}
