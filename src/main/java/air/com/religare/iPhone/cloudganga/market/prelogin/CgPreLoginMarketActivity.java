/*
 * Hosts the pre-login screens in one content frame with a locked navigation drawer, and picks the
 * first screen at startup from stored preferences and launch extras. onCreate reads the guest and
 * logged-out flags and the launch extras, then initializeComponent chooses among the walkthrough,
 * the login screen, the MPIN screen or a hand-off to MainActivity. Every screen change goes
 * through switchContent, which replaces the fragment in framelayout_main_content under a tag.
 * onBackPressed later switches on that tag to pick the next screen or the exit dialog. Drawer
 * entries and the toolbar icon share one click handler keyed by view id.
 */
package air.com.religare.iPhone.cloudganga.market.prelogin;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.guestLogin.GuestLoginFragment;
import air.com.religare.iPhone.cloudganga.guestLogin.WalkThroughFragment;
import air.com.religare.iPhone.cloudganga.helpAndSupport.CgHelpAndSupportFragment;
import air.com.religare.iPhone.cloudganga.login.CgLoginFragment;
import air.com.religare.iPhone.cloudganga.login.CgWebViewFragment;
import air.com.religare.iPhone.cloudganga.login.mpin.MPinFragment;
import air.com.religare.iPhone.cloudganga.login.mpin.SetMPinFragment;
import air.com.religare.iPhone.markets.MarketUtils;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public class CgPreLoginMarketActivity extends AppCompatActivity implements View.OnClickListener {

    private static String TAG = "CgPreLoginMarketActivity";
    public DrawerLayout drawer;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    /**
     * Serves two purposes: in switchContent it selects the slide-from-bottom animation, and in
     * onBackPressed it marks the fragment for which back only pops the back stack.
     */
    final String loginAnimationTag = "CgWebViewFragment-Animation";
    NavigationView navigationView;
    TextView textViewMarkets, textViewHelpSupport, textViewLogin, textViewReviewTheApp, textViewAppVersion;
    SharedPreferences sharedPreferences;
    FragmentManager fragmentManager;
    /**
     * Refreshed from the content frame on each back press and each click, so it holds the fragment
     * that was current at the last such event.
     */
    Fragment checkingFragment;
    String name, tokenNo;
    int position;
    /**
     * Set from default preferences in onCreate before initializeComponent runs, because the
     * startup branch reads both flags.
     */
    boolean isGuestLogin = false, isLoggedOut = false;
    int toast;

    public CgPreLoginMarketActivity() {
    }

    /**
     * Binds the toolbar, drawer and navigation text views, with this activity as their click
     * listener, and then picks the first fragment. The order of checks is: walkthrough, then guest
     * user, then a set MPIN with no explicit logout, then plain login. None of these transactions
     * is added to the back stack, so back handling later depends only on the fragment's tag.
     */
    private void initializeComponent() {
        toolbar = findViewById(R.id.toolbar_prelogin_market_activity);
        appBarLayout = findViewById(R.id.app_bar_layout);
        toolbar.setTitleTextColor(Color.WHITE);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_prelogin_market);
        textViewMarkets = (TextView) findViewById(R.id.txt_nav_market);
        textViewHelpSupport = (TextView) findViewById(R.id.txt_nav_help_support);
        textViewLogin = (TextView) findViewById(R.id.txt_nav_login);
        textViewReviewTheApp = (TextView) findViewById(R.id.txt_nav_review_app);
        textViewAppVersion = (TextView) findViewById(R.id.txt_AppVersion);
        fragmentManager = getSupportFragmentManager();
        toolbar.setNavigationOnClickListener(this);
        textViewMarkets.setOnClickListener(this);
        textViewHelpSupport.setOnClickListener(this);
        textViewLogin.setOnClickListener(this);
        textViewReviewTheApp.setOnClickListener(this);
        textViewAppVersion.setText("6.0.0.0");
        CgLoginFragment cgLoginFragment = new CgLoginFragment();

        // The launch extras are passed to the chosen fragment as its arguments, which is why they
        // are read again here and not only in onCreate.
        Bundle bundle = getIntent().getExtras();

        // Passing false leaves BUILD_NO unchanged, so the walkthrough keeps appearing on later
        // launches until a call with true records the threshold.
        if (checkForWalkThrough(false)) {
            Fragment fragment = WalkThroughFragment.getInstance(false);
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            switchContent(fragment, "WalkThroughFragment", false);
        } else if (isGuestLogin) {
            // On the guest path, an explicit GUEST_USER extra or the logged-out session message
            // leads back to login. Any other launch goes straight to MainActivity with the
            // welcome-guest toast text and the extras forwarded.
            if (bundle != null && bundle.getBoolean("GUEST_USER")) {
                cgLoginFragment.setArguments(bundle);
                switchContent(cgLoginFragment, "CgLoginFragment", false);
            } else if (bundle != null && getResources().getString(R.string.string_logged_out)
                    .equalsIgnoreCase(bundle.getString(CgUtils.sessionExpire))) {
                switchContent(cgLoginFragment, "CgLoginFragment", false);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra(CgUtils.loginToast, getString(R.string.str_welcome_guest));
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                // finish closes this activity, so back from MainActivity does not return to these
                // pre-login screens.
                finish();
            }
        } else if (CgUtils.isMPinSet(this) && !isLoggedOut) {
            if (bundle != null) {
                if (getResources().getString(R.string.session_expires)
                        .equalsIgnoreCase(bundle.getString(CgUtils.sessionExpire))
                        || bundle.getBoolean("IsDiffUserLogin", false)) {
                    cgLoginFragment.setArguments(bundle);
                    switchContent(cgLoginFragment, "CgLoginFragment", false);
                } else {
                    Fragment fragment = new MPinFragment();
                    fragment.setArguments(bundle);
                    switchContent(fragment, "MPinFragment", false);
                }

            } else {
                Fragment fragment = new MPinFragment();
                switchContent(fragment, "MPinFragment", false);
            }

        } else {
            if (bundle != null) {
                cgLoginFragment.setArguments(bundle);
            }
            switchContent(cgLoginFragment, "CgLoginFragment", false);
        }

        // The drawer is locked closed so it cannot be swiped open on these screens;
        // CgPreLoginMarketFragment unlocks it in its onResume.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Asks before leaving the app. The dialog is not cancelable, so only Yes or No dismisses it.
     * Yes calls finishAndRemoveTask, which closes the activity and removes its task.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CgPreLoginMarketActivity.this);
        builder.setMessage(R.string.string_want_to_exit_app)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finishAndRemoveTask();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns true only when the stored BUILD_NO is below 6009768 and the user has neither an MPIN
     * nor a guest login. With isBackPressed true it writes 6009768 before that test, so that same
     * call can still return true but later calls return false. Example: a fresh install reads 0,
     * so the method returns true; after a call with true, the next read gives 6009768, which is
     * not below the threshold, so it returns false.
     */
    public boolean checkForWalkThrough(boolean isBackPressed) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CgPreLoginMarketActivity.this);
        // A missing key reads as 0, so a first run always falls below the threshold.
        int buildNumber = prefs.getInt("BUILD_NO", 0);
        if (buildNumber < 6009768) {
            if (isBackPressed)
                prefs.edit().putInt("BUILD_NO", 6009768).apply();
            if (!(CgUtils.isMPinSet(this) || CgUtils.isGuestLogin(this))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Back is decided by the current fragment's tag, not by the back stack. The whole back stack
     * is popped first, and then a replacement screen is chosen by tag. A fragment with an empty
     * tag is replaced by the market screen.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment;
        // findFragmentById returns whatever fragment switchContent last placed in the content
        // frame.
        checkingFragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
        if (TextUtils.isEmpty(checkingFragment.getTag())) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            switchContent(new CgPreLoginMarketFragment(), "PreLoginMarketFragment", false);
        } else {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            switch (checkingFragment.getTag()) {
                // The static IS_HELP_AND_SUPPORT_FRAGMENT flag decides the result. When it is set,
                // back leaves help for login; when it is not set, back sets it and reloads the
                // help screen.
                case "CgHelpAndSupportFragment":
                    if (CgHelpAndSupportFragment.IS_HELP_AND_SUPPORT_FRAGMENT) {
                        fragment = new CgLoginFragment();
                        switchContent(fragment, "CgLoginFragment", false);
                    } else {
                        CgHelpAndSupportFragment.IS_HELP_AND_SUPPORT_FRAGMENT = true;
                        fragment = new CgHelpAndSupportFragment();
                        switchContent(fragment, "CgHelpAndSupportFragment", false);
                    }
                    break;
                case "CgPreLoginMarketFragment":
                    fragment = new CgLoginFragment();
                    switchContent(fragment, "CgLoginFragment", false);
                    break;
                case "MPinFragment":
                    showExitDialog();
                    break;
                // From login, back shows the walkthrough through getInstance(true) while
                // checkForWalkThrough still returns true; otherwise it offers to exit.
                case "CgLoginFragment":
                    if (!checkForWalkThrough(false)) {
                        showExitDialog();
                    } else {
                        fragment = WalkThroughFragment.getInstance(true);
                        switchContent(fragment, "WalkThroughFragment", false);
                    }
                    break;
                // These help sub-screens fall through to one branch that returns to the help and
                // support screen.
                case "ContactUsFragment":
                case "ImportantLinks":
                case "ConnetLinks":
                case "HelpSlideFragment":
                    fragment = new CgHelpAndSupportFragment();
                    switchContent(fragment, "CgHelpAndSupportFragment", false);
                    break;
                case "WalkThroughFragment":
                    showExitDialog();
                    break;
                // For a non-guest user, back here does nothing beyond the pop done before the
                // switch.
                case "GuestLoginFragment":
                    if (isGuestLogin) {
                        showExitDialog();
                    }
                    break;
                // This case label compiles because loginAnimationTag is a final String initialised
                // with a literal, which makes it a constant expression.
                case loginAnimationTag:
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    break;
                // A login screen reached from guest login goes back to the guest login screen.
                case "CgLoginFragmentAfterGuest":
                    fragment = GuestLoginFragment.getInstance();
                    switchContent(fragment, "GuestLoginFragment", false);
                    break;
                // The market screen added by the empty-tag branch is tagged
                // PreLoginMarketFragment, not CgPreLoginMarketFragment. It therefore reaches this
                // default, which also leads to login.
                default:
                    fragment = new CgLoginFragment();
                    switchContent(fragment, "CgLoginFragment", false);
                    break;
            }
        }
    }

    /**
     * Handles the drawer entries and the toolbar navigation icon. The drawer is re-locked on every
     * click. The market and login entries skip the switch when that screen is already showing;
     * only the market and help switches go on the back stack.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment;
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        checkingFragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
        switch (v.getId()) {
            case R.id.txt_nav_market: {
                drawer.closeDrawer(GravityCompat.START, true);
                if (!(checkingFragment instanceof CgPreLoginMarketFragment)) {
                    fragment = new CgPreLoginMarketFragment();
                    switchContent(fragment, "CgPreLoginMarketFragment", true);
                }
                break;
            }
            case R.id.txt_nav_help_support: {
                drawer.closeDrawer(GravityCompat.START, true);
                // Both branches load a fresh help screen. Only the else branch sets the static
                // flag, but the if branch requires the flag to be set already, so the flag is true
                // after this click in every case.
                if (checkingFragment instanceof CgHelpAndSupportFragment
                        && CgHelpAndSupportFragment.IS_HELP_AND_SUPPORT_FRAGMENT) {
                    fragment = new CgHelpAndSupportFragment();
                    switchContent(fragment, "CgHelpAndSupportFragment", true);
                } else {
                    CgHelpAndSupportFragment.IS_HELP_AND_SUPPORT_FRAGMENT = true;
                    fragment = new CgHelpAndSupportFragment();
                    switchContent(fragment, "CgHelpAndSupportFragment", true);
                }
                break;
            }
            case R.id.txt_nav_login: {
                if (!(checkingFragment instanceof CgLoginFragment)) {
                    fragment = new CgLoginFragment();
                    switchContent(fragment, "CgLoginFragment", false);
                }
                drawer.closeDrawer(GravityCompat.START);

                break;
            }
            case R.id.txt_nav_review_app: {
                drawer.closeDrawer(GravityCompat.START);
                // Opens the store listing for this app's package through MarketUtils.
                MarketUtils.Companion.openPlayStoreLink(getPackageName(), this);
                break;
            }
            // On the web view and guest login screens the icon acts as back. On the MPIN and
            // set-MPIN screens it does nothing. Everywhere else it opens the drawer.
            case -1: {
                // Toolbar navigation icon
                if (checkingFragment instanceof CgWebViewFragment || checkingFragment instanceof GuestLoginFragment) {
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    onBackPressed();

                } else if (!(checkingFragment instanceof MPinFragment || checkingFragment instanceof SetMPinFragment)) {
                    drawer.openDrawer(GravityCompat.START, true);
                }
                break;
            }

        }
    }


    /**
     * Reads the guest and logged-out flags and the token, name and position extras before
     * initializeComponent, which depends on them. A non-empty sessionExpire extra is shown as a
     * snackbar, except to guest users.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prelogin_market);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Any non-empty stored GUEST_USER string counts as a guest session; an empty or missing
        // value does not.
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""));
        isLoggedOut = sharedPreferences.getBoolean(CgConstants.IS_LOGGED_OUT, false);
        if (getIntent() != null && getIntent().getExtras() != null) {
            tokenNo = getIntent().getExtras().getString(CgUtils.TOKEN_NO);
            name = getIntent().getExtras().getString(CgUtils.NAME);
            position = getIntent().getExtras().getInt(CgUtils.POSITION);

            if (getIntent().getExtras().containsKey(CgUtils.sessionExpire)) {
                if (!isGuestLogin) {
                    String toastMsg = getIntent().getExtras().getString(CgUtils.sessionExpire);
                    if (!TextUtils.isEmpty(toastMsg.trim())) {
                        CgUtils.showSnackBar(this, toastMsg);
                    }
                }
            }
        }
        initializeComponent();
    }

    /**
     * Replaces the content frame's fragment with fragment under tag, the value onBackPressed later
     * switches on. With isBackStackAdd the transaction goes on the back stack, and a
     * CgWebViewFragment tagged loginAnimationTag gets the slide-from-bottom animations.
     * commitAllowingStateLoss lets the switch run even after state has been saved, but then the
     * change can be lost if the activity is restored.
     */
    public void switchContent(Fragment fragment, String tag, boolean isBackStackAdd) {
        CgUtils.showLog(tag, "switchContent");
        if (isBackStackAdd) {
            if (fragment instanceof CgWebViewFragment && tag.equals(loginAnimationTag)) {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.fade_none, R.anim.fade_none, R.anim.slide_out_to_bottom)
                        .replace(R.id.framelayout_main_content, fragment, loginAnimationTag)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_from_left,
                                R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right)
                        .replace(R.id.framelayout_main_content, fragment, tag)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        } else {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_from_left,
                            R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right)
                    .replace(R.id.framelayout_main_content, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }
}
