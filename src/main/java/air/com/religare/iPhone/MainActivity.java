/*
 * Hosts the signed-in part of the app: it reads the session from default shared preferences,
 * builds the toolbar and side drawer, and shows one screen at a time in the main content frame.
 * onCreate picks a start screen from a saved redirection choice. A notification tap or deep link
 * in the launch intent can override that choice, and initBaseFragments then shows the result.
 * Several background jobs start at launch and write their results to preferences, the toolbar or a
 * Flutter bridge. onBackPressed and the switch methods share mContentFragment and static flags in
 * CgUtils. onPause and onResume together restart the app at the splash screen after a long pause.
 */
package air.com.religare.iPhone;

import air.com.religare.iPhone.MyProfile.MyProfileFragment;
import air.com.religare.iPhone.cloudganga.DynamiApplication;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.guestLogin.GuestProfileFragment;
import air.com.religare.iPhone.cloudganga.login.CgLoginFragment;
import air.com.religare.iPhone.cloudganga.login.CgWebViewFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.CgViewTransactionFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.payu.UpiPayUFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAddMarketFragment;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgEditMarketsAdapter;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.cloudganga.notificationCenter.CgNotificationCenterParentFragment;
import air.com.religare.iPhone.cloudganga.notificationCenter.CgNotificationCenterRecyclerAdapter;
import air.com.religare.iPhone.cloudganga.onboarding.FbSplashScreen;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.placeOrder.CgOrderPlacementFragment;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeParentFragment;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.CgWatchlistParentFragment;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.codec.Dictionary;
import air.com.religare.iPhone.dialog.DialogUtil;
import air.com.religare.iPhone.etfs.ETFAboutFragment;
import air.com.religare.iPhone.etfs.ETFParentFragment;
import air.com.religare.iPhone.flutter.FlutterAppPlugin;
import air.com.religare.iPhone.flutter.FlutterContactUsFragment;
import air.com.religare.iPhone.flutter.FlutterMethodChannelManager;
import air.com.religare.iPhone.helpSupport.YourFeedbackFragment;
import air.com.religare.iPhone.markets.MarketConstants;
import air.com.religare.iPhone.markets.MarketDashboardFragment;
import air.com.religare.iPhone.markets.equity.EquityIndexFragment;
import air.com.religare.iPhone.markets.equity.MarketMoverFragment;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.markets.ncd.NewNCDFragment;
import air.com.religare.iPhone.markets.ofs.OFSFragment;
import air.com.religare.iPhone.markets.ofs.OFSOrderBookFragment;
import air.com.religare.iPhone.markets.sgb.SGBFragment;
import air.com.religare.iPhone.markets.sgb.SGBOrderBookFragment;
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchParentFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.reports.MarginMatrixFragment;
import air.com.religare.iPhone.reports.ReportsFragment;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.setAlert.MyAlertsFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.FragmentEnum;
import air.com.religare.iPhone.utils.LocationUtils;
import air.com.religare.iPhone.webservice.UpdateAlertStatusToDB;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.clevertap.android.sdk.CTInboxListener;
import com.clevertap.android.sdk.InboxMessageListener;
import com.clevertap.android.sdk.displayunits.DisplayUnitListener;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import dagger.hilt.android.AndroidEntryPoint;

import io.flutter.embedding.android.FlutterFragment;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.POST_NOTIFICATIONS;

/**
 * Hilt entry-point activity that handles clicks on its toolbar views itself. It also receives
 * CleverTap display-unit and inbox callbacks, which here do little more than log.
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity implements View.OnClickListener, DisplayUnitListener,
        CTInboxListener, InboxMessageListener {

    /**
     * Serves as the log tag, as the name passed to setCurrentActivityName, and as the fragment tag
     * for some switchContent calls.
     */
    private static String TAG = MainActivity.class.getSimpleName();

    /**
     * These views are static, so other classes can reach the toolbar through the class.
     * initializeViewControls reassigns them on every onCreate, so they always point at the views
     * of the most recently created instance.
     */
    public static TextView mainTitleTextView, subTitleTextView;
    public TextView tvDebt;
    public static ImageView imgToolbar, imgHamburger, imgCancel, ivCloseWarning;
    public static LinearLayout layoutPortfolioInfo;
    public static Toolbar toolbar;
    public DrawerLayout drawer;
    public Spinner toolbarSpinner;
    public ImageView imgSearch, imgInformation, imgBell;
    public TextView tvWarning;
    public  RelativeLayout rlWarning;
    /**
     * Both are set in onCreate, and the single editor is reused everywhere. Until onCreate runs
     * they are null, which is why onActivityResult, onPause and removeListenerOnDestroy check the
     * editor for null.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sharedPreferencesEditor;
    NavigationFragment fragmentDrawer;
    FlutterMethodChannelManager flutterManager;
    /**
     * Filled in onCreate. A guest gets only userId, taken from GUEST_USER, and the other three
     * stay empty strings. These values are sent to the server, to Firebase paths and to Flutter.
     */
    String userId = "", sessionId = "", accessToken = "", groupId = "";
    boolean isGuestLogin = false;
    /**
     * Holds the screen to show or the screen last shown. It is set by setDefaultFragment, restored
     * state, handleNotificationContent and every switch method, and initBaseFragments reads it to
     * display the first screen.
     */
    private Fragment mContentFragment;

    /**
     * Set only when the activity is opened from a notification tap, and never cleared for this
     * instance. While it is true, onPause stores no pause time and onResume skips the idle-timeout
     * restart.
     */
    boolean isFromNotificationClick;

    /**
     * Created in requestPermissionsNotificationAndLocation before either permission launcher runs,
     * so the launcher callbacks can rely on it.
     */
    private LocationUtils locationUtils;

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the activity is started. A denial opens a dialog that points to settings. In
     * both cases the callback then asks for location, so the two system prompts run one after the
     * other and never at the same time.
     */
    private final ActivityResultLauncher<String> requestNotificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    CgUtils.showLog(TAG, "Notification Permission Granted");
                } else {
                    showNotificationPermissionDialog();
                }

                requestLocationPermission();
            }
    );


    /**
     * When location is granted, this fetches the current location. In both cases it records the
     * outcome on the CleverTap user profile under LocationPermission, as "Allowed" or "Denied".
     */
    private final ActivityResultLauncher<String> requestLocationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                CgUtils.showLog("LOCATION Permission", "Location permission " + isGranted);

                String permissionStatus = "";
                if (isGranted) {
                    locationUtils.getCurrentLocation();
                    permissionStatus = "Allowed";
                } else {
                    permissionStatus = "Denied";
                }

                Map<String, String> propertyIdInt = new HashMap<>();
                propertyIdInt.put("LocationPermission", permissionStatus);
                CleverTapManager.Companion.getInstance(getApplicationContext()).updateUserProfile(propertyIdInt);
            }
    );

    /**
     * Registered in onCreate for the action "INTENT_FILTER" and not exported, so only broadcasts
     * from inside this app reach it. It redraws the bell icon. The isDestroyed check keeps it from
     * touching views after the activity is torn down.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isDestroyed()) {
                updateNotificationMenu();
            }
        }
    };

    /**
     * Defaults used until CheckForT5Customer gets a usable response. That method writes both
     * values to preferences as isT5Customer and customer_type.
     */
    boolean isT5Cust = false;
    String customerType = "DELIVERY";

    /**
     * Runs only for non-guest users. It sends the CRP info request with userId, groupId and
     * sessionId and reads a pipe-delimited response in which the customer type is at index 12. For
     * example, a response whose thirteenth field is "T5" sets isT5Cust to true and customerType to
     * "T5", and any other value sets isT5Cust to false. If the response has fewer than 13 fields,
     * the index throws and the outer catch sets isT5Cust to false.
     */
    private void CheckForT5Customer() {

        VolleyRequestQueue.getInstance(this).addToRequestQueue(CgWebRequestGenerator.getCRPInfoRequest(userId,
                groupId,
                sessionId, response -> {
                    CgUtils.showLog(TAG, "response : " + response);

                    try {
                        if (TextUtils.isEmpty(response)) {
                            CgUtils.showLog(TAG, " BLANK_RESPONSE");
                        } else if (response.contains("19=Session expired")) {
                            CgUtils.showLog(TAG, "Stock Response SESSION_EXPIRED");
                        } else if (!TextUtils.isEmpty(response)) {
                            // String.split takes a regular expression, so the pipe must be
                            // escaped. Otherwise it would be read as an empty alternation and
                            // split between every character.
                            String[] responsearr = response.split("\\|");
                            isT5Cust = responsearr[12].contentEquals("T5");
                            customerType = responsearr[12];
                            Map<String, Object> data = new HashMap<>();
                            data.put("isT5Customer", isT5Cust);

                            try {
                                // Sends {isT5Customer: boolean} to the Flutter side under the key
                                // "T5Data". It runs on the main looper one second later instead of
                                // inside the network callback. A failure here is reported to
                                // Crashlytics and does not affect the saved values.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    FlutterAppPlugin flutterAppPlugin = FlutterAppPlugin.Companion.getInstance(MainActivity.this);
                                    flutterAppPlugin.sendDataToFlutter("T5Data", data);
                                }, 1000);

                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(new Exception("FlutterAppPlugin T5_DATA: " + e.getMessage()));
                            }

                        } else {
                            isT5Cust = false;
                        }
                    } catch (Exception e) {
                        isT5Cust = false;
                    }

                    // Both keys are written after every response, including a blank or expired
                    // one. In those cases the defaults or earlier values are stored again.
                    sharedPreferencesEditor.putBoolean("isT5Customer", isT5Cust).apply();
                    sharedPreferencesEditor.putString("customer_type", customerType).apply();
                },
                error -> CgUtils.showLog(TAG, "Error CheckForT5Cust" + error.getMessage())), TAG);
    }

    /**
     * Asks the server for an announcement. The reply is expected to be JSON with a boolean
     * "status" and an array "data". When status is true and the array is not empty, the banner
     * shows the first element's AnnouncementText. If either key is missing, the parser throws, the
     * outer catch handles it, and the banner stays hidden. The close icon in onClick hides the
     * banner again.
     */
    private void checkForAnnouncement() {

        VolleyRequestQueue.getInstance(getApplicationContext()).addToRequestQueue(CgWebRequestGenerator.getAnnouncementRequest(response -> {
            CgUtils.showLog(TAG, "Announcement response: " + response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray dataArray = jsonObject.getJSONArray("data");
                boolean status = jsonObject.getBoolean("status");

                if (status) {
                    if (dataArray.length() > 0) {

                        String announcementText = "";

                        // If the first element has no AnnouncementText, the text stays empty and
                        // the check below keeps the banner hidden.
                        try {
                            JSONObject firstObject = dataArray.getJSONObject(0);
                            announcementText = firstObject.getString("AnnouncementText");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (!announcementText.isEmpty()) {
                            rlWarning.setVisibility(View.VISIBLE);
                            tvWarning.setText(announcementText);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }, error -> CgUtils.showLog(TAG, "Announcement VolleyError: " + error.toString())), "Announcement");
    }

    /**
     * Reads the launch or new intent and may set mContentFragment for initBaseFragments to
     * display. There are four cases: a login toast only, a notification tap, an AppsFlyer-style
     * DEEP_LINK_VALUE, and any other extras bundle. The last case selects CgLoginFragment, which
     * initBaseFragments turns into finishing and opening the pre-login activity. An intent with no
     * extras leaves mContentFragment unchanged.
     */
    private void handleNotificationContent(Intent intent) {

        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The toast is shown here only when the intent is neither a notification tap nor a
            // deep link. The notification-tap branch shows the same toast itself further down.
            if (bundle.containsKey(CgUtils.loginToast) && !bundle.containsKey("IS_NOTIFICATION_CLICKED") && !bundle.containsKey("DEEP_LINK_VALUE")) {
                String msgText = bundle.getString(CgUtils.loginToast);

                if (!msgText.trim().isEmpty()) {
                    CgUtils.showSnackBar(this, msgText);
                }
            } else if (bundle.containsKey("IS_NOTIFICATION_CLICKED") && bundle.getBoolean("IS_NOTIFICATION_CLICKED")) {

                String actionId = "";
                String actionUrl = "";
                boolean isDeepLink = false;

                // From here on, pause and resume skip the idle-timeout logic for this activity
                // instance.
                isFromNotificationClick = true;

                actionId = bundle.getString("click_action");

                CgUtils.showLog(TAG, "Notification_Click / Button" + bundle.getInt("NOTIFICATION_BUTTON_CLICK"));
                CgUtils.showLog(TAG, "Notification_Click / click_action" + actionId);
                CgUtils.showLog(TAG, "Notification_Click / SID" + bundle.getString(CgUtils.SEGMENT_ID));
                CgUtils.showLog(TAG, "Notification_Click / TokenNo" + bundle.getString(CgUtils.TOKEN_NO));
                CgUtils.showLog(TAG, "Notification_Click / CgUtils.NOTIFICATION_TYPE_STR" + bundle.getString(CgUtils.NOTIFICATION_TYPE_STR));
                CgUtils.showLog(TAG, "Notification_Click / NOTIFICATION_CLICKED_ID" + bundle.getInt("NOTIFICATION_CLICKED_ID"));
                CgUtils.showLog(TAG, "Notification_Click / NOTIFICATION_URL" + bundle.getString("NOTIFICATION_URL"));
                CgUtils.showLog(TAG, "Notification_KeyRef / NOTIFICATION_KEY" + bundle.getString("refId"));
                CgUtils.showLog(TAG, "Notification_Topic / NOTIFICATION_TOPIC" + bundle.getString("topic"));


                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Removes the tapped notification from the status bar. Bundle.getInt returns 0
                // when the key is absent, so a missing id cancels notification 0.
                notificationManager.cancel(bundle.getInt("NOTIFICATION_CLICKED_ID"));
                mContentFragment = null;
                // The isLogin flag is set true in onResume and false in removeListenerOnDestroy. A
                // signed-in user gets the target screen if the segment is allowed or the tap was
                // on the notification body instead of a button. Otherwise a snackbar explains the
                // problem and the dashboard opens. A signed-out user is sent to login.
                if (sharedPreferences.getBoolean("isLogin", false)) {
                    if (isSegmentAllowedToUser(bundle.getString(CgUtils.SEGMENT_ID)) || bundle.getInt("NOTIFICATION_BUTTON_CLICK") == Dictionary.NOTIFICATION_TAP) {
                        mContentFragment = getFragmentNeedToLoad(actionId, bundle.getInt("NOTIFICATION_BUTTON_CLICK"));
                    } else {
                        showSegmentNotAllowedSnackBar();
                        mContentFragment = new MarketDashboardFragment();

                    }
                } else {
                    mContentFragment = new CgLoginFragment();
                }

                // These three screens receive "from" = "NOTIFICATION CLICK". Other screens receive
                // the same bundle without it.
                if (mContentFragment instanceof GetQuoteParentFragment || mContentFragment instanceof SetAlertFragmentNew || mContentFragment instanceof CgOrderPlacementFragment) {
                    bundle.putString("from", "NOTIFICATION CLICK");
                }
                // The whole extras bundle becomes the fragment's arguments. The target therefore
                // reads the segment id, token and similar values under the same keys the
                // notification used.
                mContentFragment.setArguments(bundle);

                if (bundle.containsKey(CgUtils.loginToast)) {
                    String msgText = bundle.getString(CgUtils.loginToast);
                    if (!msgText.trim().isEmpty()) {
                        CgUtils.showSnackBar(this, msgText);
                    }
                }
                // For a deeplink action, a new fragment built from the URL replaces the current
                // choice, so the arguments set above are dropped. For any other action, a URL
                // containing "ePCR" opens the profile change flow and any other URL opens in a
                // browser. In both of those cases mContentFragment stays as chosen above.
                if (bundle.containsKey("NOTIFICATION_URL") && !TextUtils.isEmpty(bundle.getString("NOTIFICATION_URL"))) {
                    String url = bundle.getString("NOTIFICATION_URL");
                    actionUrl = url;
                    if (actionId.equalsIgnoreCase("deeplink")) {
                        String segmentId = bundle.getString(CgUtils.SEGMENT_ID, "");
                        isDeepLink = true;
                        mContentFragment = getDynamicLinkPathFragment(url, "Notification", segmentId, bundle.containsKey("scrip_code") ? bundle.getString("scrip_code") : "");
                    } else {
                        if (url.contains("ePCR")) {
                            CgUtils.redirectToCelusionCMC(MainActivity.this, CgConstants.CMC_CHANGE_TYPE.Profile.name(), "Notification");
                        } else {
                            CgUtils.viewInBrowser(MainActivity.this, url);
                        }
                    }
                }

                FirebaseCrashlytics.getInstance().log("MainActivity - Notification clicked!");

                // Records the tap twice: once through EventTracking, with the deep-link flag and
                // URL, and once as a CleverTap event that carries every extra as a map entry.
                EventTracking.INSTANCE.sendNotificationClick(userId, isDeepLink, actionId, actionUrl);

                CleverTapManager.Companion.getInstance(getApplicationContext()).pushEvent(
                        "Third_party_notification_clicked", CgUtils.bundleToHashMap(bundle));

            } else if (bundle.containsKey("DEEP_LINK_VALUE")) {
                // The value is "type&id". For example, "GQ&1_22" gives type "GQ" and id "1_22".
                // Without "&" the id stays empty, and any parts after a second "&" are ignored.
                String oneLink = bundle.getString("DEEP_LINK_VALUE");

                String type = "", id = "";

                type = oneLink.split("&")[0];
                if (oneLink.contains("&"))
                    id = oneLink.split("&")[1];

                mContentFragment = getOneLinkBasedFragment(type, id, "NOTIFICATION CLICK");
            } else {
                mContentFragment = new CgLoginFragment();
            }
        }

    }

    /**
     * Hides the soft keyboard for whichever view has focus, and does nothing when no view has
     * focus. Every switch method calls it before changing screens.
     */
    private void hiddenKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Must run after setContentView and after isGuestLogin is set, because it reads both the
     * layout and the guest flag. The activity becomes the click handler for the info, search,
     * close-warning and bell icons. The toolbar image works as a drawer button or as a back button
     * depending on the static CgUtils.isDrawerOpen flag.
     */
    public void initializeViewControls() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        imgToolbar = findViewById(R.id.img_toolbar);
        imgHamburger = findViewById(R.id.img_toolbar_hamburger);

        setSupportActionBar(toolbar);
        mainTitleTextView = findViewById(R.id.tv_main_title);
        tvDebt = findViewById(R.id.tvDebt);
        subTitleTextView = findViewById(R.id.tv_sub_title);
        imgInformation = findViewById(R.id.imgInformation);
        layoutPortfolioInfo = findViewById(R.id.layout_port_info);
        toolbarSpinner = findViewById(R.id.spinner_toolbar);
        drawer = findViewById(R.id.drawer_layout);
        imgSearch = findViewById(R.id.img_search);// guest users get no search icon
        if (isGuestLogin) {
            imgSearch.setImageDrawable(null);
        }
        imgBell = findViewById(R.id.img_bell);
        imgCancel = findViewById(R.id.img_cancel);
        ivCloseWarning = findViewById(R.id.ivCloseWarning);
        rlWarning = findViewById(R.id.rlWarning);
        tvWarning = findViewById(R.id.tvWarning);
        imgInformation.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        ivCloseWarning.setOnClickListener(this);
        imgBell.setOnClickListener(this);
        // When CgUtils.isDrawerOpen is true, the tap unlocks the drawer, opens it from the start
        // edge and hides the keyboard. When it is false, the tap locks the drawer closed and runs
        // the same routing as the system back key.
        imgToolbar.setOnClickListener(view -> {
            try {
                if (CgUtils.isDrawerOpen) {
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    drawer.openDrawer(Gravity.START);
                    CgUtils.hiddenKeyboard(MainActivity.this);
                } else {
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    onBackPressed();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        });

        View viewNavigation = findViewById(R.id.fragment_navigation_drawer);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Sets the drawer to two thirds of the screen width in pixels. Multiplying before dividing
        // keeps integer precision, so 1080 gives 720 and 1000 gives 666.
        int twoThird = width * 2 / 3;

        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) viewNavigation.getLayoutParams();
        params.width = twoThird;
        viewNavigation.setLayoutParams(params);


        // Setup drawer view
        fragmentDrawer = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // The layout must declare the drawer fragment as a NavigationFragment, because the cast
        // above assumes that type. setUp connects it to the drawer layout and the toolbar.
        fragmentDrawer.setUp(R.id.fragment_navigation_drawer, (drawer), toolbar);


    }


    /**
     * Shows the first screen. Any fragment already in the main frame is removed first, unless it
     * is the same instance. The dashboard is added with a back stack entry. Login finishes this
     * activity and opens the pre-login market screen. Order placement shows the dashboard and
     * opens the order screen for result 101. null restarts at the splash screen. Every other
     * fragment goes through switchContent without a back stack entry. The launch paths forward the
     * current intent's extras.
     */
    private void initBaseFragments(Fragment fragment) {

        Fragment prevFragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
        if (prevFragment != null && prevFragment != fragment)
            getSupportFragmentManager().beginTransaction().remove(prevFragment).commitAllowingStateLoss();

        if (fragment instanceof MarketDashboardFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main_content, fragment).addToBackStack(null).commit();
        } else if (fragment instanceof CgLoginFragment) {
            // The write uses commit, which is synchronous, so it is stored before finish tears the
            // activity down.
            sharedPreferencesEditor.putBoolean(CgConstants.IS_FIRST_LOGIN, false);
            sharedPreferencesEditor.commit();

            finish();
            Intent intent = new Intent(this, CgPreLoginMarketActivity.class);
            Bundle b = getIntent().getExtras();
            if (b != null) {
                intent.putExtras(b);
            }
            startActivity(intent);
        } else if (fragment instanceof CgOrderPlacementFragment) {

            switchContent(new MarketDashboardFragment(), TAG, false);
            Intent intent = new Intent(this, OrderProcessingActivity.class);

            Bundle b = getIntent().getExtras();
            if (b != null) {
                intent.putExtras(b);
            }
            // Request code 101 is handled in onActivityResult, which chooses the follow-up screen
            // from the result.
            startActivityForResult(intent, 101);
        } else if (fragment instanceof CgWebViewFragment) {
            switchContent(fragment, "CgWebViewFragment", false);
        } else if (fragment == null) {

            sharedPreferencesEditor.putBoolean(CgConstants.IS_FIRST_LOGIN, false);
            sharedPreferencesEditor.commit();

            Intent intent = new Intent(this, FbSplashScreen.class);

            Bundle b = getIntent().getExtras();
            if (b != null) {
                intent.putExtras(b);
            }
            startActivity(intent);
            finish();
        } else {
            switchContent(fragment, fragment.getClass().getSimpleName(), false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        CgUtils.showLog(TAG, "*OnActivityResult MainActivity");

        // 101 and 732: order processing screen closed
        if (requestCode == 101 || requestCode == 732) {


            if (responseCode == Activity.RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                int result = bundle.getInt("ORDER_PROCESS_CLOSE_RESULT");

                switch (result) {
                    case 1001:
                        refreshFlutterMarginDataOnOrderSuccess();
                        break;
                    case 1002:
                        String orderbook_type = "Daily";
                        // Only the presence of the key matters here. Its value is never read.
                        if (bundle.containsKey("ORDERBOOK_TYPE")) {
                            orderbook_type = "GTD";
                        }
                        switchContent(TradingFragment.newInstance(TradingFragment.ORDER_BOOK, false, orderbook_type), "TradingFragment", false);
                        refreshFlutterMarginDataOnOrderSuccess();
                        break;

                    case 1003:
                        // These static flags tell the search screen and onBackPressed that search
                        // was opened to place an order, not to set an alert.
                        CgUtils.isNavSetAlertCall = false;
                        CgUtils.isNavigationPlaceOrderCall = true;
                        switchContent(new CgSearchScripFragment(), "CgSearchScripFragment", false);
                        refreshFlutterMarginDataOnOrderSuccess();
                        break;

                    case 1004:
                        String amount = bundle.getString("amount");
                        switchContent(UpiPayUFragment.getInstance(amount), "UpiPayUFragment", false);
                        break;

                    default:
                        break;
                }
            }

            // onActivityResult runs before onResume. Clearing the stored pause time here means
            // that time spent on the order screen never triggers onResume's idle restart, even
            // when the user stays there more than 15 minutes.
            if (sharedPreferencesEditor != null) {
                sharedPreferencesEditor.putLong("saveCurrentTime", 0).apply();
            }
        } else if (requestCode == CgConstants.PROCESS_CMC) {
            CgUtils.showLog(TAG, "PROCESS_CMC");
            if (fragmentDrawer != null) {
                fragmentDrawer.getClientCMCStatus();
            }
        } else if (requestCode == CgConstants.IMAGE_UPLOAD_RAISE_QUERY) {
            // Passes the result to the Flutter engine so its plugins receive the picked image.
            // flutterManager is assigned only in setUpFlutterManager, which runs for non-guest
            // users on API 28 and above.
            flutterManager.getFlutterEngine().getActivityControlSurface().onActivityResult(requestCode, responseCode, data);
        }


    }


    /**
     * Decides what the back key does from the type of fragment in the main frame, and the first
     * matching instanceof check wins. Many branches clear the back stack and open the dashboard.
     * Others depend on static CgUtils flags that other screens set before navigating here. With no
     * fragment in the frame the key is ignored, and any exception is swallowed.
     */
    @Override
    public void onBackPressed() {

        try {

            CgUtils.showLog("Back", "Back buttton pressed = " + getSupportFragmentManager().getBackStackEntryCount());
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
            if (fragment == null) {
                return;
            }
            if (fragment instanceof MarketDashboardFragment || fragment instanceof GuestProfileFragment) {

                if (fragment instanceof MarketDashboardFragment) {
                    // While the market indices list is in edit mode, its adapter is a
                    // CgEditMarketsAdapter. Back then posts an event that leaves edit mode instead
                    // of asking to exit the app.
                    if (EquityIndexFragment.Companion.getIndicesRecyclerView() != null && EquityIndexFragment.Companion.getIndicesRecyclerView().getAdapter() != null && EquityIndexFragment.Companion.getIndicesRecyclerView().getAdapter() instanceof CgEditMarketsAdapter) {
                        EventBus.getDefault().post(new MessageTokenEvent.IndexBackPressEvent());
                        return;
                    }
                }
                showExitDialog();
            } else if (fragment instanceof TradingFragment || fragment instanceof ReportsFragment) {
                CgUtils.showLog(TAG, "CgUtils.currentFragment " + CgUtils.currentFragment);
                // This flag is one-shot: it sends the user to the dashboard once and is then
                // cleared.
                if (CgUtils.fromConfirmToOrderList) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
                    CgUtils.fromConfirmToOrderList = false;
                } else if (CgUtils.currentFragment == FragmentEnum.REPORT_FRAGMENT) {
                    // popBackStack is asynchronous, so getFragments below still lists the
                    // fragments from before the pop. If the last one carries the notification
                    // center adapter's tag, back pops once more. Otherwise the dashboard opens.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    int mLast = getSupportFragmentManager().getFragments().size() - 1;
                    if (mLast >= 0) {
                        if (!TextUtils.isEmpty(getSupportFragmentManager().getFragments().get(mLast).getTag()) && getSupportFragmentManager().getFragments().get(mLast).getTag().equalsIgnoreCase(CgNotificationCenterRecyclerAdapter.class.getSimpleName())) {
                            getSupportFragmentManager().popBackStack();
                        } else {
                            switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
                        }
                    } else {
                        switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
                    }
                } else {
                    // With an empty back stack the dashboard replaces the screen with a back stack
                    // entry. Otherwise only the top entry is popped.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", true);
                    } else {
                        getSupportFragmentManager().popBackStack();
                    }
                }

            } else if (fragment instanceof CgSearchScripFragment) {

                // Search returns to wherever it was opened from. The watchlist goes back to the
                // watchlist. Place-order or set-alert navigation goes to the dashboard only when
                // the current-fragment marker is DEFAULT, and otherwise uses the default back. Any
                // other origin goes to the dashboard.
                if (CgUtils.currentFragment == FragmentEnum.WATCHLIST_FRAGMENT) {
                    switchContent(new CgWatchlistParentFragment(), "CgWatchlistParentFragment", false);
                } else if (CgUtils.isNavigationPlaceOrderCall || CgUtils.isNavSetAlertCall) {

                    if (CgUtils.currentFragment == FragmentEnum.DEFAULT) {
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
                }
            } else if (fragment instanceof MyProfileFragment || fragment instanceof YourFeedbackFragment || fragment instanceof SGBFragment || fragment instanceof NewNCDFragment || fragment instanceof MFWebFragment || fragment instanceof OFSFragment) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", true);
            } else if (fragment instanceof CgManageFundsFragment) {
                // isManageCallFromNavigation is set by the FUND deep-link cases, among others.
                // When it is set, back goes to the dashboard. Otherwise the default back returns
                // to the previous screen.
                if (CgUtils.isManageCallFromNavigation) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", true);
                } else {
                    super.onBackPressed();
                }
            } else if (fragment instanceof OFSOrderBookFragment) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                switchContent(new OFSFragment(), "OFSFragment", true);
            } else if (fragment instanceof SetAlertFragmentNew) {
                // When an existing alert is being modified, back returns to the alert list and
                // clears the flag. Otherwise back follows the same empty-stack rule used for
                // trading screens.
                if (CgUtils.isAlertModify) {
                    CgUtils.isAlertModify = false;
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    switchContent(new MyAlertsFragment(), "MyAlertsFragment", true);
                } else {
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", true);
                    } else {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            } else if (fragment instanceof CgWatchlistParentFragment) {
                switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
            } else if (fragment instanceof GetQuoteParentFragment) {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", true);
                } else {
                    super.onBackPressed();
                }
            } else if (fragment instanceof CgPortfolioFragment) {
                // The pager is static on the portfolio fragment. If another tab is selected, back
                // goes to tab 0, so leaving the portfolio from another tab takes two presses.
                if (CgPortfolioFragment.customViewPager.getCurrentItem() != 0) {
                    CgPortfolioFragment.customViewPager.setCurrentItem(0);
                } else {
                    switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
                }
            } else if (fragment instanceof MarginPledgeParentFragment) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0)
                    super.onBackPressed();
                else
                    switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
            } else if (fragment instanceof MarginMatrixFragment || fragment instanceof ETFAboutFragment || fragment instanceof CgWebViewFragment) {
                switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
            } else {
                if (fragment instanceof CgViewTransactionFragment) {
                    if (CgUtils.isStockReportCallFromNavigation) {
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        // This dashboard is tagged "CgPostLoginMarketFragment" instead of
                        // "MarketDashboardFragment". The navigation flag is cleared after use.
                        switchContent(new MarketDashboardFragment(), "CgPostLoginMarketFragment", true);
                        CgUtils.isStockReportCallFromNavigation = false;
                    } else {
                        super.onBackPressed();
                    }
                } else if (fragment instanceof FlutterFragment || fragment instanceof ResearchParentFragment || fragment instanceof CgNotificationCenterParentFragment) {

                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
                } else if (fragment instanceof MyAlertsFragment) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
                } else if (fragment instanceof ETFParentFragment) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    switchContent(new ETFAboutFragment(), "ETFAboutFragment", false);
                } else if (fragment instanceof CgAddMarketFragment) {
                    // The add-market screen is told about the back press before it is popped.
                    EventBus.getDefault().post(new MessageTokenEvent.AddIndexBackPressEvent());
                    super.onBackPressed();
                } else if (fragment instanceof MarketMoverFragment) {
                    // The back press is handled first, and the resubscribe event is posted
                    // afterwards.
                    super.onBackPressed();
                    EventBus.getDefault().post(new MessageTokenEvent.ReSubscribeMarketMoverEvent());
                } else if (fragment instanceof UpiPayUFragment) {
                    // After clearing the stack, the dashboard is shown only when no fragment
                    // tagged NetMarginFlutterFragment is still registered with the fragment
                    // manager.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    if (getSupportFragmentManager().findFragmentByTag("NetMarginFlutterFragment") == null) {
                        switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
                    }
                } else {
                    super.onBackPressed();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds the exit confirmation dialog, which only the buttons can close. "Yes" marks the user
     * logged out, runs removeListenerOnDestroy, finishes every activity in the task, removes the
     * task and ends the process. "No" cancels the dialog unless the activity is already destroyed.
     * The dialog is shown only while the activity is not finishing.
     */
    private void showExitDialog() {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    try {
                        CgConstants.isUserLoggedIn = false;
                        removeListenerOnDestroy();
                        finishAffinity();
                        finishAndRemoveTask();
                        System.exit(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    if (isDestroyed()) {
                        break;
                    }
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(R.string.string_want_to_exit_app).setCancelable(false)
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener);
        final Dialog alert = builder.create();

        if (!isFinishing() && !alert.isShowing()) {
            alert.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Search opens the scrip search without a back stack entry. The close icon hides the
        // announcement banner, and the info icon shows a fixed note about trade timing.
        int id = view.getId();
        if (id == R.id.img_search) {
            switchContent(new CgSearchScripFragment(), TAG, false);
        } else if (id == R.id.ivCloseWarning) {
            rlWarning.setVisibility(View.GONE);
        } else if (id == R.id.imgInformation) {
            CgUtils.showPopUpWindowRight(getBaseContext(), "Today's trade will be updated next day morning.", imgInformation);
        } else if (id == R.id.img_bell) {
            Fragment notificationFragment = new CgNotificationCenterParentFragment();
            // A pending NOTIFICATION_CLICK_ACTION saved in preferences becomes the notification
            // center's NOTIFICATION_TYPE_STR argument. The key is then set to empty, so the value
            // is used only once.
            if (!TextUtils.isEmpty(sharedPreferences.getString("NOTIFICATION_CLICK_ACTION", ""))) {
                Bundle bundle = new Bundle();
                bundle.putString(CgUtils.NOTIFICATION_TYPE_STR, sharedPreferences.getString("NOTIFICATION_CLICK_ACTION", ""));
                notificationFragment.setArguments(bundle);
                sharedPreferencesEditor.putString("NOTIFICATION_CLICK_ACTION", "");
                sharedPreferencesEditor.commit();
            }
            switchContent(notificationFragment, TAG, false);
            CleverTapManager.Companion.getInstance(this).pageOpen(getString(R.string.nav_notification_center));
        }
    }

    /**
     * Handles a new intent delivered to an existing instance. setIntent comes first so that
     * initBaseFragments forwards the new extras, not the old ones. Notification handling then runs
     * as in onCreate. If the intent has no extras, mContentFragment still holds the last screen
     * passed to a switch method, and that screen is shown again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleNotificationContent(intent);
        initBaseFragments(mContentFragment);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            NotificationDismissUtils.INSTANCE.dismissNotification(intent, getApplicationContext());
        }
    }

    /**
     * Maps a deep-link type, ignoring case, to a destination. id carries that type's parameters.
     * Unknown types, a PCR link for a guest, and a GQ id without "_" all keep the default
     * dashboard. If a case throws, the catch returns the fragment chosen so far. WL, FUND and
     * PLACEORDER also change preferences, the toolbar, static flags or start an activity.
     */
    public Fragment getOneLinkBasedFragment(String type, String id, String from) {
        Fragment dFragment = new MarketDashboardFragment();
        try {
            CgUtils.showLog(TAG, "getOneLinkBasedFragment " + type);

            String deeplinPath = type.toUpperCase();

            switch (deeplinPath) {
                case "IPO":
                    dFragment = MFWebFragment.getInstance(CgConstants.MF_MENU_ID.IPO_SPECIFIC.code, id);
                    break;
                case "NFO":
                    dFragment = MFWebFragment.getInstance(CgConstants.MF_MENU_ID.NFO_SPECIFIC.code, id);
                    break;
                case "NCD":
                    dFragment = MFWebFragment.getInstance(CgConstants.MF_MENU_ID.NCD_SPECIFIC.code, id);
                    break;
                case "SGB":
                    dFragment = new SGBFragment();
                    break;
                case "ETF":
                    dFragment = new ETFAboutFragment();
                    break;
                case "OFS":
                    dFragment = new OFSFragment();
                    break;
                case "PCR":
                    if (!isGuestLogin) {
                        dFragment = MyProfileFragment.newInstance();
                        EventTracking.INSTANCE.sendProfileRedirectionClick(this, from);
                    }
                    break;
                case "WL":
                    // The WL case resets watchlistType to 0 and switches the toolbar to hamburger
                    // mode with the small logo before the watchlist opens.
                    sharedPreferencesEditor.putInt("watchlistType", 0);
                    sharedPreferencesEditor.commit();
                    imgHamburger.setVisibility(View.VISIBLE);
                    imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                    dFragment = new CgWatchlistParentFragment();
                    break;
                case "RESEARCH":
                    Bundle bundleResearch = new Bundle();
                    bundleResearch.putInt("ResearchType", 1);
                    bundleResearch.putString("from", "NOTIFICATION CLICK");
                    // A numeric id selects the research tab, so "RESEARCH&2" opens tab 2. A
                    // non-numeric id throws NumberFormatException before ResearchParentFragment is
                    // created, and the dashboard is returned instead.
                    if (!id.isEmpty())
                        bundleResearch.putInt("ResearchViewpagerSelectedPosition", Integer.parseInt(id));

                    dFragment = new ResearchParentFragment();
                    dFragment.setArguments(bundleResearch);
                    break;
                case "GQ":
                    Bundle bundleInfo = new Bundle();
                    // The id is "segment_token". For example, "1_22" opens the quote for segment
                    // "1" and token "22".
                    if (id.contains("_")) {
                        bundleInfo.putString(CgUtils.SEGMENT_ID, id.split("_")[0]);
                        bundleInfo.putString(CgUtils.TOKEN_NO, id.split("_")[1]);
                        bundleInfo.putString("from", "NOTIFICATION CLICK");
                        dFragment = GetQuoteParentFragment.Companion.newInstance(bundleInfo);
                    }
                    break;
                case "FUND":
                    CgUtils.isManageCallFromNavigation = true;
                    dFragment = new CgManageFundsFragment();
                    break;
                // The id is "segment_token_side". For example, "1_22_BUY" sends SEGMENT_ID "1",
                // TOKEN_NO "22" and IS_ORDER_BUY 1, while any side other than BUY sends 2. The
                // order screen is launched directly for result 101, and the method still returns
                // the dashboard. A segment the user may not trade shows the segment-enable dialog
                // instead, as long as the segment is not empty.
                case "PLACEORDER":
                    Bundle orderBundle = new Bundle();
                    String[] paramsArray = id.split("_");
                    String segmentId = paramsArray[0];
                    if (segmentId != null && (isSegmentAllowedToUser(segmentId))) {
                        if (paramsArray.length >= 2) {
                            orderBundle.putString(CgUtils.SEGMENT_ID, paramsArray[0]);
                            orderBundle.putString(CgUtils.TOKEN_NO, paramsArray[1]);

                        }
                        if (paramsArray.length > 2) {
                            boolean isBuy = "BUY".equalsIgnoreCase(paramsArray[2]);
                            // 1 = buy, 2 = sell
                            orderBundle.putInt(CgUtils.IS_ORDER_BUY, (isBuy) ? 1 : 2);
                        }
                        orderBundle.putString("from", "NOTIFICATION CLICK");
                        Intent intent = new Intent(MainActivity.this, OrderProcessingActivity.class);
                        intent.putExtras(orderBundle);
                        startActivityForResult(intent, 101);

                    } else {
                        mContentFragment = new MarketDashboardFragment();
                        if (segmentId != null && !segmentId.isEmpty()) {
                            DialogUtil.showSegmentEnableDialog(MainActivity.this, segmentId, "NOTIFICATION CLICK");
                        }
                    }


                    break;
                case "TRADELIMIT":
                    dFragment = TradingFragment.newInstance(TradingFragment.FUNDS_VIEW, true);
                    break;
                case "ORDERBOOK":
                    dFragment = TradingFragment.newInstance(TradingFragment.ORDER_BOOK, true);
                    break;
                case "HOLDING":
                    dFragment = TradingFragment.newInstance(TradingFragment.STOCK_VIEW, true);
                    break;
                case "POSITION":
                    dFragment = TradingFragment.newInstance(TradingFragment.NET_POSITION, true);
                    break;
                case "PORTFOLIO":
                    dFragment = new CgPortfolioFragment();
                    break;
                case "PLEDGE":
                    dFragment = new MarginPledgeParentFragment();
                    break;
                case "MF":
                    // The id becomes the menu id for MFWebFragment, with no scrip argument.
                    if (!type.isEmpty()) {
                        dFragment = MFWebFragment.getInstance(id, "");
                    }
                    break;
                case "INSTAOPT":
                    dFragment = CgWebViewFragment.newInstance(CgConstants.INSTA_OPTIONS, getString(R.string.nav_insta_opt));
                    break;
                default:
                    dFragment = new MarketDashboardFragment();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dFragment;
    }

    /**
     * Reads the destination from the URL path. Every "/" is removed and the rest is split on "-":
     * part one is the destination, part two is the id, and part three replaces scripCode. For
     * example, the path "/etf-3" gives ETFParentFragment at index 2, and "/sgb-2" gives the SGB
     * order book for non-guest users. A malformed URL or a non-numeric ETF id is caught, and the
     * fragment chosen so far is returned.
     */
    public Fragment getDynamicLinkPathFragment(String uri, String from, String segmentId, String scripCode) {
        Fragment dFragment = new MarketDashboardFragment();
        try {
            CgUtils.showLog(TAG, "getDynamicLinkPathFragment " + uri);
            URL url = new URL(uri);
            String path = url.getPath();
            String deeplinPath = path.replace("/", "");
            String[] paramsArray = deeplinPath.split("-");
            String id = "";
            if (paramsArray.length > 1)
                id = paramsArray[1];
            if (paramsArray.length > 2)
                scripCode = paramsArray[2];

            switch (paramsArray[0].toUpperCase()) {
                case "IPO":
                    dFragment = MFWebFragment.getInstance(CgConstants.MF_MENU_ID.CURRENT_IPO.code, scripCode);
                    break;
                case "SGB":
                    dFragment = new SGBFragment();

                    if (id != null && !id.isEmpty()) {
                        switch (id) {
                            case "2":
                                if (!isGuestLogin) {
                                    dFragment = new SGBOrderBookFragment();
                                }

                                break;
                        }
                    }
                    break;
                case "NCD":
                    dFragment = MFWebFragment.getInstance(CgConstants.MF_MENU_ID.NCDOngoing.code, scripCode);
                    break;
                case "OFS":
                    dFragment = new OFSFragment();
                    break;
                case "ETF":
                    dFragment = new ETFAboutFragment();
                    if (id != null && !id.isEmpty()) {
                        dFragment = ETFParentFragment.Companion.newInstance(Integer.parseInt(id) - 1);
                    }
                    break;
                case "PCR":
                    if (!isGuestLogin) {
                        dFragment = MyProfileFragment.newInstance();
                        EventTracking.INSTANCE.sendProfileRedirectionClick(this, from);
                    }
                    break;
                case "MF":
                    // A segment id from the caller takes priority. Otherwise the path id is used,
                    // and if that is also empty the value is "1". For example, "/mf" with no
                    // segment opens menu "1".
                    if (segmentId.isEmpty())
                        segmentId = id.isEmpty() ? "1" : id;
                    dFragment = MFWebFragment.getInstance(segmentId, scripCode);
                    break;
                case "WL":
                    sharedPreferencesEditor.putInt("watchlistType", 0);
                    sharedPreferencesEditor.commit();
                    imgHamburger.setVisibility(View.VISIBLE);
                    imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                    dFragment = new CgWatchlistParentFragment();
                    break;
                case "EQR":
                    Bundle bundleResearchE = new Bundle();
                    bundleResearchE.putInt("ResearchType", 0);
                    bundleResearchE.putString("from", "NOTIFICATION CLICK");
                    dFragment = new ResearchParentFragment();
                    dFragment.setArguments(bundleResearchE);
                    break;
                case "TC":
                    Bundle bundleResearchT = new Bundle();
                    bundleResearchT.putInt("ResearchType", 1);
                    dFragment = new ResearchParentFragment();
                    dFragment.setArguments(bundleResearchT);
                    break;
                case "FUND":
                    CgUtils.isManageCallFromNavigation = true;
                    dFragment = new CgManageFundsFragment();
                    break;
                case "TRADELIMIT":
                    dFragment = TradingFragment.newInstance(TradingFragment.FUNDS_VIEW, true);
                    break;
                case "ORDERBOOK":
                    dFragment = TradingFragment.newInstance(TradingFragment.ORDER_BOOK, true);
                    break;
                case "HOLDING":
                    dFragment = TradingFragment.newInstance(TradingFragment.STOCK_VIEW, true);
                    break;
                case "POSITION":
                    dFragment = TradingFragment.newInstance(TradingFragment.NET_POSITION, true);
                    break;
                case "PORTFOLIO":
                    dFragment = new CgPortfolioFragment();
                    break;
                case "PLEDGE":
                    dFragment = new MarginPledgeParentFragment();
                    break;
                case "INSTAOPT":
                    dFragment = CgWebViewFragment.newInstance(CgConstants.INSTA_OPTIONS, getString(R.string.nav_insta_opt));
                    break;
                default:
                    dFragment = new MarketDashboardFragment();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dFragment;
    }


    /**
     * Maps a notification's click_action and the tapped button to a screen. Unlisted actions and
     * "directlink" give the dashboard. For example, "alert" opens set-alert for button one, a
     * quote for button two, and the notification center for a body tap. For the research actions,
     * button two returns CgOrderPlacementFragment, which initBaseFragments turns into launching
     * the order activity.
     */
    public Fragment getFragmentNeedToLoad(String notificationFor, int button) {
        Fragment dFragment = new MarketDashboardFragment();
        switch (notificationFor) {
            case "text":
                if (!(button == Dictionary.NOTIFICATION_BUTTON_ONE)) {
                    if (!(button == Dictionary.NOTIFICATION_BUTTON_TWO)) {
                        dFragment = new CgNotificationCenterParentFragment();
                    }
                }
                break;
            case "textlink":
                if (!(button == Dictionary.NOTIFICATION_BUTTON_ONE)) {
                    if (!(button == Dictionary.NOTIFICATION_BUTTON_TWO)) {
                        dFragment = new CgNotificationCenterParentFragment();
                    }
                }
                break;
            case "textstock":
                dFragment = new GetQuoteParentFragment();
                break;
            case "linkstock":
                if (!(button == Dictionary.NOTIFICATION_BUTTON_ONE)) {
                    if (button == Dictionary.NOTIFICATION_BUTTON_TWO) {
                        dFragment = new GetQuoteParentFragment();
                    } else {
                        dFragment = new CgNotificationCenterParentFragment();
                    }
                }
                break;
            case "alert":
                if (button == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    dFragment = new SetAlertFragmentNew();
                } else if (button == Dictionary.NOTIFICATION_BUTTON_TWO) {
                    dFragment = new GetQuoteParentFragment();
                } else {
                    dFragment = new CgNotificationCenterParentFragment();
                }
                break;
            case "trade":
                if (button == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    dFragment = TradingFragment.newInstance(TradingFragment.ORDER_BOOK, false);
                } else if (button == Dictionary.NOTIFICATION_BUTTON_TWO) {
                    dFragment = TradingFragment.newInstance(TradingFragment.NET_POSITION, false);
                } else {
                    dFragment = new CgNotificationCenterParentFragment();
                }
                break;
            case "directlink":
                dFragment = new MarketDashboardFragment();
                break;

            case "research_buy":

                if (button == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    dFragment = new GetQuoteParentFragment();
                } else if (button == Dictionary.NOTIFICATION_BUTTON_TWO) {
                    dFragment = new CgOrderPlacementFragment();
                } else {
                    Bundle bundleResearch = new Bundle();
                    bundleResearch.putInt("ResearchType", 0);
                    dFragment = new ResearchParentFragment();
                    dFragment.setArguments(bundleResearch);
                }

                break;
            case "research_sell":

                if (button == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    dFragment = new GetQuoteParentFragment();
                } else if (button == Dictionary.NOTIFICATION_BUTTON_TWO) {
                    dFragment = new CgOrderPlacementFragment();
                } else {
                    Bundle bundleResearch = new Bundle();
                    bundleResearch.putInt("ResearchType", 0);
                    dFragment = new ResearchParentFragment();
                    dFragment.setArguments(bundleResearch);
                }

                break;

            case "research_exit":

                if (button == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    dFragment = new GetQuoteParentFragment();
                } else if (button == Dictionary.NOTIFICATION_BUTTON_TWO) {
                    dFragment = new CgOrderPlacementFragment();
                } else {
                    Bundle bundleResearch = new Bundle();
                    bundleResearch.putInt("ResearchType", 0);
                    dFragment = new ResearchParentFragment();
                    dFragment.setArguments(bundleResearch);
                }

                break;
        }

        return dFragment;
    }

    /**
     * Switches the toolbar to back mode: the hamburger is hidden, a back image is shown, the
     * drawer is locked, and isDrawerOpen is set to false so a toolbar tap runs onBackPressed. It
     * then tells Flutter which module to open. After 500 ms it replaces the main content with the
     * Flutter container, without a back stack entry. mContentFragment is not updated here.
     */
    public void openInAppFlutterModule(String fragmentName) {
        try {
            imgHamburger.setVisibility(View.INVISIBLE);
            imgToolbar.setImageResource(R.drawable.nav_back_button);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            CgUtils.isDrawerOpen = false;

            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("fragment", fragmentName);

            FlutterAppPlugin flutterAppPlugin = FlutterAppPlugin.Companion.getInstance(getApplicationContext());
            flutterAppPlugin.sendDataToFlutter("fragment", dataMap);

            CgUtils.showLog("FragmentNotifier ", "native");


            new android.os.Handler(Looper.getMainLooper()).postDelayed(
                    () -> {
                        FlutterContactUsFragment flutterContactUsFragment = FlutterContactUsFragment.Companion.newInstance();
                        getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_out,
                                        R.anim.fade_in, R.anim.slide_out_to_right)
                                .replace(R.id.framelayout_main_content, flutterContactUsFragment, "FlutterContactUsFragment")
                                .commitAllowingStateLoss();
                    }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the bell with a dot while IS_NOTIFICATION_RECEIVE is true in preferences. It is called
     * from the broadcast receiver, and does nothing before the bell view is bound.
     */
    public void updateNotificationMenu() {
        CgUtils.showLog(TAG, "********************************");
        if (imgBell != null) {
            if (sharedPreferences.getBoolean("IS_NOTIFICATION_RECEIVE", false)) {
                imgBell.setImageDrawable(getResources().getDrawable(R.drawable.bell_with_dot));
            } else {
                imgBell.setImageDrawable(getResources().getDrawable(R.drawable.bell_without_dot));
            }
        }
    }

    /**
     * Returns true when the segment matches an entry in the "$"-separated LoginExchangeAllow
     * preference, or in CgUtils.DEFAULT_EXCHANGES when that preference is absent. For example,
     * "1$2$5" allows "2" and rejects "3". String.valueOf turns a null segment into "null", so a
     * null segment matches only a literal "null" entry.
     */
    public boolean isSegmentAllowedToUser(String segment) {
        String segmentText = String.valueOf(segment);
        String[] unregisteredSegments;
        if (sharedPreferences.getString("LoginExchangeAllow", null) != null)
            unregisteredSegments = sharedPreferences.getString("LoginExchangeAllow", null).split("\\$");
        else
            unregisteredSegments = CgUtils.DEFAULT_EXCHANGES.split("\\$");

        for (String unregisteredSegment : unregisteredSegments) {
            if (unregisteredSegment.contentEquals(segmentText)) {
                return true;
            }
        }

        return false;
    }

    public void setBellIconVisibility(int visibility) {
        imgBell.setVisibility(visibility);
    }

    /**
     * Stores the notification preference flags on the CleverTap user profile, one property for
     * each map key.
     */
    public void sendNotifyPreferToCleverTap(Map<String, Boolean> pref_map) {
        CleverTapManager.Companion.getInstance(this).updateUserProfile(
                pref_map);
    }

    /**
     * Runs the same cleanup as the exit dialog and marks the user logged out.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        CgConstants.isUserLoggedIn = false;
        removeListenerOnDestroy();
    }

    /**
     * Stores the pause time for onResume's idle check. Nothing is stored when no MPIN is set or
     * when the activity was opened from a notification. commit is synchronous, so the time is
     * saved even if the process dies soon after.
     */
    @Override
    protected void onPause() {
        super.onPause();

        try {
            long pauseTimeCurrent = new Date().getTime();
            CgUtils.showLog(TAG, "MainActivity onPause " + pauseTimeCurrent);
            if (!CgUtils.isMPinSet(this))
                return;

            if (isFromNotificationClick) return;

            if (sharedPreferencesEditor != null) {
                sharedPreferencesEditor.putLong("saveCurrentTime", pauseTimeCurrent).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setCurrentActivityName runs before super.onResume. isLogin is set on every resume, before
     * the early returns, so a notification tap can later see the user as signed in. The idle check
     * is skipped without an MPIN and for guests.
     */
    @Override
    protected void onResume() {

        try {
            setCurrentActivityName(TAG);
            super.onResume();

            if (sharedPreferences != null)
                sharedPreferences.edit().putBoolean("isLogin", true).apply();

            CgConstants.isUserLoggedIn = true;

            if (!CgUtils.isMPinSet(this))
                return;

            if (isGuestLogin) {
                return;
            }

            long pausedTime = this.sharedPreferences.getLong("saveCurrentTime", 0);
            // Whole minutes by integer division. A pause of 15 minutes 59 seconds gives 15 and no
            // restart, while 16 minutes gives 16 and a restart. A stored time of 0, written after
            // the order screen or on destroy, also skips the check.
            long diffInMinutes = (new Date().getTime() - pausedTime) / (60 * 1000);
            CgUtils.showLog(TAG, "MainActivity onResume " + pausedTime + "Diff " + diffInMinutes);

            if (!isFromNotificationClick && pausedTime != 0 && diffInMinutes > 15) {
                CgUtils.showLog(TAG, "Opened after 15 minutesDiff");
                // Restarts at the splash screen in a new, cleared task. The stored pause time is
                // reset, and the process ends.
                Intent intent = new Intent(MainActivity.this, FbSplashScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                CgConstants.isUserLoggedIn = false;
                sharedPreferencesEditor.putLong("saveCurrentTime", 0).apply();
                System.exit(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the fragment on top of whatever is in the frame instead of replacing it, so earlier
     * screens stay in place underneath. When addtoBackStack is true, the back stack entry is named
     * with the tag. If the market indices list is still in edit mode, an event is posted to leave
     * edit mode.
     */
    public void handleMarketSwitchContent(Fragment fragment, String tag, boolean addtoBackStack) {
        this.mContentFragment = fragment;
        hiddenKeyboard();

        if (!isFinishing()) {
            if (addtoBackStack) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_none, R.anim.fade_none, R.anim.slide_out_to_right)
                        .add(R.id.framelayout_main_content, fragment, tag)
                        .addToBackStack(tag)
                        .commitAllowingStateLoss();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_none, R.anim.fade_none, R.anim.slide_out_to_right)
                        .add(R.id.framelayout_main_content, fragment, tag)
                        .commitAllowingStateLoss();
            }
        }

        if (EquityIndexFragment.Companion.getIndicesRecyclerView() != null && EquityIndexFragment.Companion.getIndicesRecyclerView().getAdapter() != null && EquityIndexFragment.Companion.getIndicesRecyclerView().getAdapter() instanceof CgEditMarketsAdapter) {
            EventBus.getDefault().post(new MessageTokenEvent.IndexBackPressEvent());
        }
    }

    /**
     * Replaces the main content with the given fragment.
     *
     * @param fragment    destination Fragment
     * @param tag         tag of the fragment transaction
     * @param popupBackUp flag to check if addToBackStack needed or not
     */

    public void switchContent(Fragment fragment, String tag, boolean popupBackUp) {
        try {
            // mContentFragment is updated even when the activity is finishing and no transaction
            // is run.
            this.mContentFragment = fragment;

            CgUtils.showLog(tag, "switchContent");

            hiddenKeyboard();

            if (!isFinishing()) {
                // commitAllowingStateLoss lets the switch work after the state has been saved.
                // When popupBackUp is true, the entry is added with a null name, so popBackStack
                // by name cannot target it by tag.
                if (popupBackUp) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right)
                            .replace(R.id.framelayout_main_content, fragment, tag)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                } else {

                    getSupportFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right)
                            .replace(R.id.framelayout_main_content, fragment, tag)
                            .commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like switchContent, with two differences: it skips the isFinishing check, and without
     * a back stack entry it uses commit. commit throws IllegalStateException after the state has
     * been saved. The catch records that error in Crashlytics.
     */
    public void switchFlutterContent(Fragment fragment, String tag, boolean popupBackUp) {
        try {

            this.mContentFragment = fragment;

            CgUtils.showLog(tag, "switchContent");

            hiddenKeyboard();

            if (popupBackUp) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right)
                        .replace(R.id.framelayout_main_content, fragment, tag)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            } else {

                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right)
                        .replace(R.id.framelayout_main_content, fragment, tag)
                        .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Exception("switchFlutterContent: " + e));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        try {
            if (base != null) {
                // Fixes the font scale at 1.0, so the system font-size setting does not resize
                // this activity's text.
                Configuration config = new Configuration(base.getResources().getConfiguration());
                config.fontScale = 1.0f;
                Context context = base.createConfigurationContext(config);
                super.attachBaseContext(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        try {
            if (overrideConfiguration != null) {
                // Overrides passed in later are also pinned to font scale 1.0, so they cannot
                // bring back the system font size.
                overrideConfiguration.fontScale = 1.0f;
            }
            super.applyOverrideConfiguration(overrideConfiguration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters. Preferences and the guest flag must be set before initializeViewControls.
     * setDefaultFragment picks a start screen that notification handling may then replace.
     * initBaseFragments runs only after both, so it shows the final choice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCurrentActivityName(TAG);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        sharedPreferencesEditor = sharedPreferences.edit();

        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""));
        if (isGuestLogin) {
            // The stored value has the form "id##rest". For example, "G1##x" gives userId "G1".
            userId = sharedPreferences.getString("GUEST_USER", "").split("##")[0];
        } else {
            sessionId = sharedPreferences.getString("sessionId", "");
            userId = sharedPreferences.getString("uname", "");
            accessToken = sharedPreferences.getString("access_token", "");
            groupId = sharedPreferences.getString("groupId", "");
        }

        initializeViewControls();

        if (savedInstanceState != null) {
            mContentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
        }

        setDefaultFragment();

        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("INTENT_FILTER"), ContextCompat.RECEIVER_NOT_EXPORTED);


        // Only signed-in users get these jobs: the BO flag read, the portfolio check, the
        // customer-type lookup, a watchlist download when the cached list is empty, and Flutter
        // setup on API 28 and above.
        if (!isGuestLogin) {
            performValidUserOperations();
            CheckForT5Customer();
            if (DialogUtil.cgMyWatchlistAll == null || DialogUtil.cgMyWatchlistAll.isEmpty())
                CgUtils.callDLLBasedWatchlistAPI(this, sharedPreferences);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setUpFlutterManager();
            }
        }

        handleNotificationContent(getIntent());
        checkNotificationPreferences();
        checkIfUserHasRated();
        initBaseFragments(mContentFragment);

        new UpdateAlertStatusToDB(this).executeOnExecutor(CgUtils.getExecutorType());
        DynamiApplication.isLogOutCalled = false;

        // Copies the timing configuration values from Firebase into preferences.
        FirebaseUtils.syncGraphTimes(sharedPreferences);
        FirebaseUtils.syncMocTimes(sharedPreferences);
        FirebaseUtils.syncAmoTimes(sharedPreferences);

        if (isGuestLogin) {
            imgSearch.setVisibility(View.GONE);
            imgBell.setVisibility(View.GONE);
        }

        requestPermissionsNotificationAndLocation();
        checkForAnnouncement();
        setCleverTapNotificationListener();
    }


    /**
     * While SHOULD_CHECK_RATING_STATUS is true, this queries Firestore for a rating record that
     * matches this user and CURRENT_BUILD_NUMBER. A match marks the rating as given for that
     * build. Any successful query clears the flag, so later launches skip the check. A failed
     * query leaves the flag set, so the next onCreate tries again.
     */
    void checkIfUserHasRated() {

        boolean shouldCheckRatingStatus = sharedPreferences.getBoolean("SHOULD_CHECK_RATING_STATUS", true);

        if (shouldCheckRatingStatus) {

            FirebaseFirestore db = FirebaseFirestore.getInstance();

            db.collection(FirebaseUtils.rateUsKey).whereEqualTo(FirebaseUtils.bnKey, sharedPreferences.getInt("CURRENT_BUILD_NUMBER", 0)).whereEqualTo(FirebaseUtils.uidKey, userId).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                    if (task.isSuccessful()) {

                        QuerySnapshot qs = task.getResult();

                        CgUtils.showLog(TAG, "Rate us data read successfully: " + qs.size());

                        if (qs.size() > 0) {
                            CgUtils.showLog(TAG, "got more than 0 documents so setting flags again");
                            sharedPreferencesEditor.putBoolean("IS_RATING_GIVEN", true);
                            sharedPreferencesEditor.putInt("RATING_GIVEN_FOR_BUILD", sharedPreferences.getInt("CURRENT_BUILD_NUMBER", 0));
                            sharedPreferencesEditor.commit();
                        }

                        sharedPreferencesEditor.putBoolean("SHOULD_CHECK_RATING_STATUS", false);
                        sharedPreferencesEditor.commit();


                    } else {
                        CgUtils.showLog(TAG, "Rate us data not read " + task.getException());
                    }

                }
            });

        }
    }

    public Spinner getToolbarSpinner() {
        return toolbarSpinner;
    }

    @Override
    public void inboxDidInitialize() {

    }

    @Override
    public void inboxMessagesDidUpdate() {
        CgUtils.showLog(TAG, "inboxMessagesDidUpdate");
    }

    /**
     * Runs the Firebase checks that apply only to signed-in users.
     */
    void performValidUserOperations() {

        readIsBOEnable();

        doesUserHavePortfolioData();
    }

    private void readIsBOEnable(){
        // Only trade-smart logins read IS_BO_MKT, once, from the config node. The stored flag
        // changes only when the node exists, and a read error is sent to Crashlytics.
        if(sharedPreferences.getBoolean("IS_TRADE_SMART_LOGIN", false)){

            FirebaseUtils.getReportDatabase(this).getReference().child(FirebaseUtils.configNode).child("IS_BO_MKT")
                    .addListenerForSingleValueEvent((new ValueEventListener() {
                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                            FirebaseCrashlytics.getInstance().recordException(new Exception("Error in Reading IS_BO_MKT " + error.getMessage()));
                        }

                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                            if(dataSnapshot.exists()){
                                sharedPreferencesEditor.putBoolean("IS_BO_MKT", (Boolean)dataSnapshot.getValue());

                                sharedPreferencesEditor.apply();

                                CgUtils.showLog(TAG, "BO_MKT : " + dataSnapshot.getValue());

                            }

                        }
                    }));
        }
    }

    /**
     * Reads CG-PORTFOLIO/USER/<userId>/TS once. If the node does not exist, this asks for the
     * user's portfolio to be created. Read errors are ignored.
     */
    void doesUserHavePortfolioData(){
        FirebaseDatabase database = FirebaseUtils.getPortfolioDatabase(MainActivity.this);
        DatabaseReference dbRef = database.getReference().child("CG-PORTFOLIO").child("USER").child(userId).child("TS");
        dbRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if(!dataSnapshot.exists()){
                    FirebaseUtils.addPortfolioRequest(MainActivity.this, userId);
                }

            }
        });

    }

    public void checkNotificationPreferences() {


        // Initialize the FirebaseDatabase instance
        FirebaseDatabase database = FirebaseDatabase.getInstance();

        // Create a DatabaseReference to the desired location
        DatabaseReference databaseReference = database.getReference().child("NOTI-PREF").child("USER").child(userId);

        // Add a listener to the databaseReference to read the data
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {

                    // Stored preferences go to CleverTap as they are.
                    Map<String, Boolean> data = (Map<String, Boolean>) dataSnapshot.getValue();

                    if (data != null)
                        sendNotifyPreferToCleverTap(data);


                } else {

                    // A first-time user gets all three notification kinds turned on. The defaults
                    // reach CleverTap only after the write to Firebase succeeds.
                    Map<String, Boolean> data = new HashMap<>();
                    data.put(FirebaseUtils.notifyEqKey, true);
                    data.put(FirebaseUtils.notifyDerKey, true);
                    data.put(FirebaseUtils.notifyComKey, true);

                    // Set the default notification preferences if they don't exist
                    databaseReference.setValue(data).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                CgUtils.showLog(TAG, "Default preferences set successfully");

                                sendNotifyPreferToCleverTap(data);

                            } else {
                                CgUtils.showLog(TAG, "Failed to set default preferences");
                            }
                        }
                    });

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                CgUtils.showLog(TAG, "Failed to set default preferences" + databaseError.getMessage());
            }
        });


        // Runs right away, without waiting for the database read, and applies to guest ids too.
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    /**
     * Reads the SAVED_TAKE_TO_ME preference. The watchlist choice also resets watchlistType to 0,
     * the positions choice opens net positions, and any other value opens the dashboard.
     */
    private void setDefaultFragment() {
        String takeToMe = sharedPreferences.getString(CgUtils.SAVED_TAKE_TO_ME, "");
        if (takeToMe.equals(MarketConstants.MPIN_REDIRECTION.WATCHLIST.pageName)) {
            sharedPreferencesEditor.putInt("watchlistType", 0).commit();
            mContentFragment = new CgWatchlistParentFragment();
        } else if (takeToMe.equals(MarketConstants.MPIN_REDIRECTION.POSITION.pageName)) {
            mContentFragment = TradingFragment.newInstance(TradingFragment.NET_POSITION, true);
        } else {
            mContentFragment = new MarketDashboardFragment();
        }

    }

    /**
     * Registers this activity for CleverTap inbox and display-unit callbacks and logs notification
     * payloads. It pushes the two dashboard banner events and the Dashboard page-open event, and
     * links the CleverTap id with AppsFlyer.
     */
    private void setCleverTapNotificationListener() {

        CleverTapManager.Companion.getInstance(this).setAppInboxListener(this);

        CleverTapManager.Companion.getInstance(this).pushEvent("DashboardLargeBanner");
        CleverTapManager.Companion.getInstance(this).pushEvent("DashboardSmallBanner");

        CgUtils.showLog(TAG, "CT-LOG DashboardLargeBanner Event Pushed ");

        CleverTapManager.Companion.getInstance(this).setNotificationClickListener(payload -> CgUtils.showLog(TAG, payload.toString()));

        CleverTapManager.Companion.getInstance(this).setDisplayUnitListener(this);

        CleverTapManager.Companion.getInstance(this).pageOpen("Dashboard");

        CleverTapManager.Companion.getInstance(this).setCleverTapIdToAppsFlyer();
    }

    @Override
    public void onInboxItemClicked(CTInboxMessage message, int contentPageIndex, int buttonIndex) {
        CgUtils.showLog(TAG, "onInboxItemClicked");
    }

    @Override
    public void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> arrayList) {
        CleverTapDisplayUnit cleverTapDisplayUnit;

        for (int i = 0; i < arrayList.size(); i++) {
            cleverTapDisplayUnit = arrayList.get(i);
        }
        CgUtils.showLog(TAG, "CT-LOG onDisplayUnitsLoaded " + arrayList.size());
    }

    /**
     * On API 33 and above without notification permission, only the notification prompt is
     * launched here, and its callback requests location afterwards. Otherwise location is
     * requested only when it is missing. When location is already granted, this path does not
     * fetch it.
     */
    private void requestPermissionsNotificationAndLocation() {

        try {
            // Initialize LocationUtils
            locationUtils = new LocationUtils(this);

            // Check if notification permission is needed
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Request notification permission using ActivityResultLauncher
                    requestNotificationPermissionLauncher.launch(POST_NOTIFICATIONS);
                    // The notification result callback requests location afterwards.
                    return;
                }
            }

            // Check location permission
            if (ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests location permission using the ActivityResultLauncher.
     */
    private void requestLocationPermission() {
        // Called from the notification callback whether or not location is already granted. In the
        // granted case it fetches the location directly instead of prompting.
        if (ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Launch the location permission request
            requestLocationPermissionLauncher.launch(ACCESS_COARSE_LOCATION);
        } else {
            // Permission is already granted, proceed to get location
            locationUtils.getCurrentLocation();
        }
    }

    private void showNotificationPermissionDialog() {
        // A positive answer opens this app's system settings page, where the user can turn
        // notifications on. The answer is recorded in both cases.
        new DialogUtil().showDialogWithTwoCallback(MainActivity.this, null, "Notification Permission!", "We need notification access to send you trade and price alerts, curated market research.\n\n" + "Please allow notification permission in settings.", (isOkay, which, views) -> {
            if (isOkay) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            EventTracking.INSTANCE.send13NotificationPermissionAction(isOkay);

        });
    }

    /**
     * Starts the Flutter engine, then after two seconds sends the client id and both session
     * tokens under "clientData". If engine setup fails, the error is only printed, and the delayed
     * send still runs.
     */
    private void setUpFlutterManager() {
        try {
            // Initialise flutter module
            flutterManager = FlutterMethodChannelManager.Companion.getInstance(MainActivity.this);
            flutterManager.initializeFlutterEngine();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Map<String, Object> data = new HashMap<>();
            data.put("clientId", userId);
            data.put("dllSession", sessionId);
            data.put("restSession", accessToken);
            data.put("groupID", groupId);

            try {
                FlutterAppPlugin flutterAppPlugin = FlutterAppPlugin.Companion.getInstance(MainActivity.this);
                flutterAppPlugin.sendDataToFlutter("clientData", data);

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(new Exception("FlutterAppPlugin CLIENT_DATA: " + e.getMessage()));
            }
        }, 2000);

    }

    private void refreshFlutterMarginDataOnOrderSuccess() {
        try {
            CgUtils.showLog(TAG, " refreshFlutterMarginDataOnOrderSuccess " + CgUtils.isSuccessfulOrderPlaced);

            // An empty "refreshData" map is sent only while CgUtils.isSuccessfulOrderPlaced is
            // true. This method never resets that flag.
            if (CgUtils.isSuccessfulOrderPlaced) {

                Map<String, Object> refreshData = new HashMap<>();

                FlutterAppPlugin flutterAppPlugin = FlutterAppPlugin.Companion.getInstance(MainActivity.this);
                flutterAppPlugin.sendDataToFlutter("refreshData", refreshData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showSegmentNotAllowedSnackBar() {
        // Shows the segment-not-allowed message on the app's green background. The CLOSE action's
        // handler is empty, so tapping it only dismisses the snackbar, which Snackbar does by
        // default.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.str_segment_not_allowed), Snackbar.LENGTH_LONG).setActionTextColor(getResources().getColor(android.R.color.white));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.app_green));

        // Set an action to dismiss the snackbar
        snackbar.setAction("CLOSE", view -> {
        });


        snackbar.show();
    }

    /**
     * Unregisters the receiver, then clears the stored pause time and isLogin. It is called by
     * both the exit dialog and onDestroy. If the receiver is already unregistered,
     * unregisterReceiver throws, and the preference writes after it in the same try are skipped.
     */
    private void removeListenerOnDestroy() {
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            CgUtils.showLog(TAG, "MainActivity onDestroy");
            if (sharedPreferencesEditor != null) {
                sharedPreferencesEditor.putLong("saveCurrentTime", 0).commit();
                sharedPreferencesEditor.putBoolean("isLogin", false).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
