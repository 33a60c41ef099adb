/*
 * Builds and drives the app's side navigation drawer: it inflates the menu, binds nearly every row
 * to its own onClick, and sets up either a guest menu or a logged-in menu. The logged-in path
 * fires two Volley requests, one for the client status (CMC) record and one for trading account
 * info. The second response is decoded on an executor and comes back through
 * onTradingTaskComplete, which updates the shown name, the dormant state, the lien-mark state and
 * the POA-dependent rows. Clicks are dispatched by view id to fragment switches through
 * MainActivity, custom tabs, Flutter routes or dialogs, and most of them log an analytics event.
 * State is shared through static fields here, in CgConstants, in CgUtils and in TradingFragment's
 * tab indices. setUp must hand over the DrawerLayout before any click that closes the drawer.
 */
package air.com.religare.iPhone;

import air.com.religare.iPhone.MyProfile.MyProfileFragment;
import air.com.religare.iPhone.cloudganga.DynamiApplication;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeTradingAccInfoResponse;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.guestLogin.GuestBannerModel;
import air.com.religare.iPhone.cloudganga.login.LoginEncryptorUtils;
import air.com.religare.iPhone.cloudganga.manageFunds.CgViewTransactionFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.cloudganga.notificationCenter.CgNotificationCenterParentFragment;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeParentFragment;
import air.com.religare.iPhone.cloudganga.research.preferences.CgPreferencesFragment;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.CgWatchlistParentFragment;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgMyWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.netPosition.CgNetPositionWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.predefined.CgPreDefinedWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.recentlyViewedWatchlist.CgRecentlyViewedWatchlistFragment;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.dialog.DialogUtil;
import air.com.religare.iPhone.etfs.ETFAboutFragment;
import air.com.religare.iPhone.flutter.FlutterAppPlugin;
import air.com.religare.iPhone.helpSupport.HelpAndSupportFragment;
import air.com.religare.iPhone.helpSupport.LinkFragment;
import air.com.religare.iPhone.markets.MarketDashboardFragment;
import air.com.religare.iPhone.markets.MarketUtils;
import air.com.religare.iPhone.markets.ipo.IPOFragment;
import air.com.religare.iPhone.markets.ipo.NewIPOFragment;
import air.com.religare.iPhone.markets.ncd.NewNCDFragment;
import air.com.religare.iPhone.markets.ofs.OFSFragment;
import air.com.religare.iPhone.markets.sgb.SGBFragment;
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchParentFragment;
import air.com.religare.iPhone.reports.MarginMatrixFragment;
import air.com.religare.iPhone.reports.ReportsFragment;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.setAlert.MyAlertsFragment;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.FragmentEnum;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as click listener for every drawer row, as the Volley error listener for the trading-info
 * request, and as the TradingTaskListener that receives what DecodeTradingAccInfoResponse
 * produces.
 */
public class NavigationFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, DecodeTradingAccInfoResponse.TradingTaskListener<Object> {

    /**
     * Used both as the log tag and as the Volley request tag for the guest-banner and CMC-status
     * requests.
     */
    public static final String TAG = "NavigationFragment";
    /**
     * Root of the inflated drawer layout; initializeViewControls and performGuestUserOperations
     * look up their child views through it.
     */
    View view;
    /**
     * Assigned only in setUp; most click branches call closeDrawers on it, so clicks that reach
     * those branches before setUp has run would hit a null reference.
     */
    private DrawerLayout mDrawerLayout;
    private RelativeLayout rlOpenMf, relative_mf_dashboard, relative_mf_explore, relative_mf_cart, relative_mf_report, relative_mf_transaction;
    RelativeLayout layoutFavorites, layoutPredefinedWatchlist, layoutMyWatchlist, layoutRecentlyViewedWatchlist, layoutNetPositionWatchlist;
    /**
     * Tag handed to switchFragment for the fragment being opened; overwritten by each branch that
     * sets it.
     */
    String backPressedTag;
    /**
     * Scratch reference reused across click branches, holding either the fragment now in
     * framelayout_main_content or a newly created fragment about to be shown.
     */
    Fragment newContent = null;
    private LinearLayout llAlertHiddenLayout, llAlertLayout, llResearchHiddenLayout, llSmartinvestHiddenLayout, llIPOHiddenLayout, llToolsHiddenLayout, llsupportHiddenLayout, ll_facebook, ll_instagram, ll_twitter, ll_youtube, ll_linkdine, ll_telegram, llNotificationCenter;
    private TextView tvNavLogOut, tvNavUserName, tvNavUserValue, txtAppVersion, txtAppBuild, tvLogin, imageProfile;
    private ImageView ivAlert, ivResearch, ivSmartInvest, ivIPO, iv_nav_tools, iv_nav_support, iv_nav_mf, inInfo, tvDormant;
    /**
     * The activity's support FragmentManager, set in onCreateView and used to find what is
     * currently in the main content container.
     */
    FragmentManager fragmentManager;
    ProgressDialog progressDialog;
    private LinearLayout llMyProfileNavigation, llMarket, llSearchTrade, llHelpSupport, llReportLayout, llWatchlist, llTradingLayout, llLogOut, llReviewApp, llSettings, llGuestLogin, llManageStocks;
    LinearLayout layoutWatchlistExpandedMenu;
    private RelativeLayout llManageFunds;
    RelativeLayout rlOverseasInvestment;
    private LinearLayout llPortfolio, llappInbox, ll_hp_hidden_layout, ll_mf_hidden_layout, llResearch, llIPOs, llSmartInvest, llToolsLayout, ll_importantLink;
    /**
     * These icons are static, so each new inflation of the drawer replaces the references held
     * here for the whole process.
     */
    public static ImageView ivManageStock, iv_profile, ivWatchlist, ivReport, ivTrade, ivHoldPos;
    private RelativeLayout rlTradeBook, rlIPO,rlOldIPO, rlOFS, rlNarnolia, rlWealthDesk, rlOrderBook, rlNetPosition, rlStockView, relativeSpanMargin, relativeMarginPledge, rlSgb, rlnonPOAHolding2, relativeBankHolding, rlFundsView, rlCreateAlert, rlMyAlerts, rlOldNCD, rlOtherReport, relativeBankHoldingReport,relativeMarginMatrix,relative_support_contact,relative_link_support,rlDDPI;
    private RelativeLayout rlMargin, rlInstaOpt, rlNCD, rlEquityInvestmentIdeas, rlTradingCalls, rlPortfolioInvestment;
    TextView tvShare,llRateUs,llRefer,llFeedback;
    /**
     * Reused for both text-shrinking layout listeners in performValidUserOperations; it only ever
     * holds the most recently fetched observer.
     */
    ViewTreeObserver viewTreeObserver;

    /**
     * Read from default SharedPreferences in onCreate ("uname" and "sessionId"), empty when
     * missing, and passed into the network requests, dormant dialogs and feedback record.
     */
    private String userID = "", sessionID = "";
    private String newPassword, confirmPassword, oldPassword;
    private LinearLayout ll_holding_position_layout;
    /**
     * Last trading account entity delivered to onTradingTaskComplete; null until that callback
     * succeeds.
     */
    CgTradingAccPersonalEntity tradingAccPersonalEntity;
    /**
     * Filled from CgUtils.getFirmNumber just before the trading-info request that needs it.
     */
    String firmNumber = "";
    private RelativeLayout ll_etf;
    private LinearLayout ll_etf_hidden_layout;
    private RelativeLayout rl_index_etf, rl_gold_etf, rl_sectoral_etf, rl_world_etf, rl_debt_etf;
    /**
     * Starts true, then is recomputed from CgConstants.CMC_IS_POA in initializeViewControls and
     * again when the CMC-status response carries CPOWEROFATTORNEY.
     */
    boolean isPOAAvailable = true;
    /**
     * True when lien marking is available; seeded from the stored "isBankInvest" preference and
     * recomputed by checkForLienMarkStatus.
     */
    boolean isBankInvest = false;
    boolean isBlockPortfolioDpID = false;
    /**
     * Static so the static callPreLoginActivity can use the editor; both are assigned in onCreate,
     * so an instance must have been created before that static method runs.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor sharedPreferencesEditor;
    /**
     * Static so other code can read or toggle these collapsible sections; each new inflation
     * replaces the references.
     */
    public static LinearLayout llTradeHiddenLayout;
    public static LinearLayout llReportHiddenLayout;
    public static LinearLayout llBankInvestHiddenLayout;
    public static LinearLayout llMarginPledgeHiddenLayout;
    private TextView tvOpenAccount, tvActivateDDPI;
    /**
     * Derived once in onCreate from whether the "GUEST_USER" preference is non-empty; it picks
     * guest or logged-in setup and gates many click branches.
     */
    boolean isGuestLogin;
    private View dividerMS, dividerMF;
    /**
     * Starts from the cached CMC status in onCreate and is updated by the CMC-status and
     * trading-info responses; when true, trading rows are hidden and some links show the dormant
     * dialog instead.
     */
    boolean isDormantAccount;

    /**
     * Hands the log-off call to CgUtils with the application context, so the call does not hold on
     * to an activity.
     */
    public static void callLogOffApi(Context context) {
        CgUtils.callLogOffApi(context.getApplicationContext());
    }
    /**
     * Sends the user back to the pre-login market screen. The passed context must be a
     * MainActivity, since it is cast to one and finished after the new activity starts.
     */
    public static void callPreLoginActivity(Context context, String message) {
        // Flag set on the application class before leaving, marking that a logout is under way.
        DynamiApplication.isLogOutCalled = true;
        sharedPreferencesEditor.putBoolean(CgConstants.IS_FIRST_LOGIN, true);
        sharedPreferencesEditor.putBoolean(CgConstants.IS_LOGGED_OUT, true);
        // commit writes synchronously, so both flags are on disk before the next activity starts
        // and this one finishes.
        sharedPreferencesEditor.commit();

        Intent intent = new Intent(context, CgPreLoginMarketActivity.class);
        // The new screen opens in guest mode, with the message (for example "Login to continue.")
        // carried under CgUtils.sessionExpire.
        intent.putExtra("GUEST_USER", true);
        intent.putExtra(CgUtils.sessionExpire, message);
        context.startActivity(intent);
        ((MainActivity)context).finish();

    }

    /**
     * Builds the current financial year string and queues the trading account info request; the
     * decoded result later arrives in onTradingTaskComplete.
     */
    private void callTradingAccountInfoApi() {
        final String financialYear;
        // Calendar.MONTH is zero-based, so 3 is April. In April of year Y or later the string is
        // "Y-(Y+1)"; in January to March of year Y it is "(Y-1)-Y".
        if (Calendar.getInstance().get(Calendar.MONTH) >= 3) {
            financialYear = Calendar.getInstance().get(Calendar.YEAR)
                    + "-" + (Calendar.getInstance().get(Calendar.YEAR) + 1);
        } else {
            financialYear = ((Calendar.getInstance().get(Calendar.YEAR) - 1)
                    + "-" + Calendar.getInstance().get(Calendar.YEAR));

        }
        // Success goes to the inline listener below; failure goes to this fragment's
        // onErrorResponse, which only logs.
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getTradingAccountInfoRequest(firmNumber, financialYear, userID, sessionID, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                CgUtils.showLog(TAG, "Response " + response);
                // Decoding runs on CgUtils' executor instead of the Volley callback thread, and
                // passes this fragment as the listener that gets the result or an Integer failure
                // code.
                new DecodeTradingAccInfoResponse(getActivity(), false, NavigationFragment.this, firmNumber).executeOnExecutor(CgUtils.getExecutorType(), response);

            }

        }, this));
    }


    @Override
    public void onResponse(final String response) {

    }


    /**
     * Error path for the trading-info request; it only logs, so the drawer keeps whatever name and
     * rows it already shows.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        CgUtils.showLog(TAG, "error " + error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the static preferences and their editor in one expression; static helpers such
        // as callPreLoginActivity depend on this having run.
        sharedPreferencesEditor = (sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity())).edit();
        userID = sharedPreferences.getString("uname", "");
        sessionID = sharedPreferences.getString("sessionId", "");
        // A non-cancelable "please wait" dialog is prepared here; onDestroy dismisses it if it is
        // still showing.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.stringPleasewait));
        progressDialog.setCancelable(false);
        // Any non-empty "GUEST_USER" value marks a guest session; its text is split and shown
        // later in performGuestUserOperations.
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""));
        // Initial dormant state comes from the static CMC status cached in CgConstants, compared
        // without regard to case; the CMC-status request can change it later.
        isDormantAccount = CgConstants.Dormant.equalsIgnoreCase(CgConstants.CMC_ACCOUNT_CSTATUS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views must be bound before the guest or logged-in setup runs, because both write to
        // fields that initializeViewControls fills.
        view = inflater.inflate(R.layout.navigation_drawer_layout, container, false);
        initializeViewControls();
        // fragmentManager is set only after initializeViewControls, so code run from inside that
        // method cannot use it.
        fragmentManager = getActivity().getSupportFragmentManager();
        // Records what currently fills the main content container as the first value of
        // newContent.
        newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
        if (isGuestLogin) {
            performGuestUserOperations();
        } else {
            performValidUserOperations();
        }
        return view;
    }

    /**
     * Logged-in setup: shows the stored name, asks for client status, requests trading account
     * info, and fits the name and id text into their space.
     */
    private void performValidUserOperations() {
        try {
            String userName = sharedPreferences.getString("uesrFullName", "");
            // The first word of the stored full name is shown in capitals and its first letter
            // fills the round avatar; "first middle last" gives "FIRST" and "f". An empty name
            // leaves both views as laid out.
            if(!userName.isEmpty()) {
                tvNavUserName.setText(userName.split(" ")[0].toUpperCase());
                imageProfile.setText(userName.substring(0,1));
            }
            // Because it sits in the same try as the name formatting, an exception while setting
            // the name text also skips this status request.
            getClientCMCStatus();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The firm number must be read before callTradingAccountInfoApi, which sends it.
        firmNumber = CgUtils.getFirmNumber(getActivity());
        callTradingAccountInfoApi();
        viewTreeObserver = tvNavUserName.getViewTreeObserver();
        // Runs after every layout pass and is never removed. While the name wraps past two lines
        // it drops the size by 2px, which triggers another layout and another check; a 40px name
        // on three lines goes to 38px, then 36px, until it fits in two.
        viewTreeObserver.addOnGlobalLayoutListener(() -> {
            if(tvNavUserName != null && tvNavUserName.getVisibility() == View.VISIBLE) {
                if (tvNavUserName.getLineCount() > 2) {
                    float currentSize = tvNavUserName.getTextSize();
                    tvNavUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize - 2);
                }
            }
        });
        viewTreeObserver = tvNavUserValue.getViewTreeObserver();
        // Same shrinking loop for the user id, but the limit is a single line.
        viewTreeObserver.addOnGlobalLayoutListener(() -> {
            if(tvNavUserValue != null && tvNavUserValue.getVisibility() == View.VISIBLE) {
                if (tvNavUserValue.getLineCount() > 1) {
                    float currentSize = tvNavUserValue.getTextSize();
                    tvNavUserValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize - 2);
                }
            }
        });
        // Logged-in users see the refer row instead of the guest login block and the rate-us row.
        llGuestLogin.setVisibility(View.GONE);
        tvNavUserValue.setText(userID);
        llRefer.setVisibility(View.VISIBLE);
        llRateUs.setVisibility(View.GONE);
    }

    /**
     * Guest setup: shows the guest name, loads the banner, and hides every row that needs an
     * account.
     */
    private void performGuestUserOperations() {
        String s = sharedPreferences.getString("GUEST_USER", "");
        // The stored value is split on "##" and only the first part is shown; "A##B" shows "A",
        // and a value without "##" is shown whole.
        String[] n = s.split("##");
        tvNavUserValue.setText(n[0]);
        tvNavUserValue.setVisibility(View.VISIBLE);
        ImageView ivGuestBanner = view.findViewById(R.id.ivNavBanner);
        // The banner view stays as laid out until the request returns a usable model.
        callGuestBannerAPI(ivGuestBanner);
        tvDormant.setVisibility(View.GONE);
        llTradingLayout.setVisibility(View.GONE);
        ll_holding_position_layout.setVisibility(View.GONE);
        llReportLayout.setVisibility(View.GONE);
        llManageFunds.setVisibility(View.GONE);
        llManageStocks.setVisibility(View.GONE);
        llIPOs.setVisibility(View.GONE);
        llPortfolio.setVisibility(View.GONE);
        // iv_profile is one of the static icons, so hiding it here changes the shared reference
        // too.
        iv_profile.setVisibility(View.GONE);
        dividerMF.setVisibility(View.GONE);
        dividerMS.setVisibility(View.GONE);
        llappInbox.setVisibility(View.GONE);
        llGuestLogin.setVisibility(View.VISIBLE);
        tvNavUserName.setText("GUEST");
    }

    /**
     * Fetches the guest banner description, loads its image with Glide, and makes the banner open
     * the account-opening URL.
     */
    void callGuestBannerAPI(ImageView ivGuestBanner) {
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getGuestBannerRequest(
                response -> {    // Response.Listener<String>
                    // Gson returns null for an empty body, which the null check below turns into
                    // no banner.
                    GuestBannerModel model = new Gson().fromJson(response, GuestBannerModel.class);
                    // Skips the update when the fragment has lost its activity or nothing parsed,
                    // so a late reply after the screen is gone changes nothing.
                    if(getActivity() != null && ivGuestBanner != null && model != null) {
                        ivGuestBanner.setVisibility(View.VISIBLE);
                        try {
                            // A null data block or image URL fails inside this try and is only
                            // printed; the banner stays visible with no image.
                            Glide.with(getActivity())
                                    .load(model.getData().getBannerImageUrl())
                                    .into(ivGuestBanner);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ivGuestBanner.setOnClickListener(view -> {
                            // The source labels passed here and to EventTracking identify the
                            // banner as the entry point.
                            CgUtils.redirectToGuestOpenAccountURl(getActivity(), "GuestNavigationMenuBanner");
                            EventTracking.INSTANCE.sendOpenAccountBannerClick(getActivity(),"GUEST NAVIGATION");
                        });
                    }
                },
                error -> {  // Response.ErrorListener
                    CgUtils.showLog(TAG,"error " + error);
                }
        ),TAG);
    }

    /**
     * Binds every view the drawer uses, routes clicks to onClick, and sets the POA and lien-mark
     * state that decides which trading tabs exist.
     */
    private void initializeViewControls() {
        iv_profile = view.findViewById(R.id.iv_profile);
        ivAlert = view.findViewById(R.id.iv_nav_alert);
        ivManageStock = view.findViewById(R.id.iv_nav_stock);
        ivHoldPos = view.findViewById(R.id.iv_nav_hold_pos);
        ivWatchlist = view.findViewById(R.id.iv_nav_watchlist);
        ivTrade = view.findViewById(R.id.iv_nav_trade);
        tvNavLogOut = view.findViewById(R.id.tv_nav_logOut);
        tvOpenAccount = view.findViewById(R.id.tv_open_account);
        tvLogin = view.findViewById(R.id.tvLogin);
        inInfo = view.findViewById(R.id.inInfo);
        tvActivateDDPI = view.findViewById(R.id.tvActivateDDPI);
        llGuestLogin = view.findViewById(R.id.llGuestLogin);
        txtAppVersion = view.findViewById(R.id.txt_AppVersion);
        txtAppBuild = view.findViewById(R.id.tvBuildNum);
        tvNavUserName = view.findViewById(R.id.tv_nav_user_name);
        tvNavUserValue = view.findViewById(R.id.text_value);
        tvDormant = view.findViewById(R.id.tvDormant);
        llTradeHiddenLayout = view.findViewById(R.id.ll_trade_hidden_layout);
        llReportHiddenLayout = view.findViewById(R.id.ll_report_hidden_layout);
        llBankInvestHiddenLayout = view.findViewById(R.id.ll_bank_invest_hidden_layout);
        llMarginPledgeHiddenLayout = view.findViewById(R.id.ll_margin_pledge_hidden_layout);
        llAlertHiddenLayout = view.findViewById(R.id.ll_alert_hidden_layout);
        llAlertLayout = view.findViewById(R.id.ll_set_alerts_layout);
        llReportLayout = view.findViewById(R.id.ll_report_layout);
        llTradingLayout = view.findViewById(R.id.ll_trading_layout);
        llSearchTrade = view.findViewById(R.id.ll_get_quote);
        llPortfolio = view.findViewById(R.id.ll_portfolio);
        llappInbox = view.findViewById(R.id.ll_appInbox);
        llMarket = view.findViewById(R.id.ll_market);
        llWatchlist = view.findViewById(R.id.ll_watchlist);
        llLogOut = view.findViewById(R.id.ll_logout);
        llSettings = view.findViewById(R.id.ll_settings);
        llRateUs = view.findViewById(R.id.ll_rate_us);
        llRefer = view.findViewById(R.id.ll_refer);
        llFeedback = view.findViewById(R.id.ll_feedback);
        tvShare = view.findViewById(R.id.tvShare);

        llHelpSupport = view.findViewById(R.id.ll_help_support);
        llReviewApp = view.findViewById(R.id.ll_review_app);
        llMyProfileNavigation = view.findViewById(R.id.ll_my_profile_navigation);
        llManageFunds = view.findViewById(R.id.ll_manage_funds);
        llManageStocks = view.findViewById(R.id.ll_manage_stock);
        layoutWatchlistExpandedMenu = view.findViewById(R.id.ll_watchlist_hidden_layout);
        rlOrderBook = view.findViewById(R.id.relative_order_book);
        rlTradeBook = view.findViewById(R.id.relative_trade_book);
        rlNetPosition = view.findViewById(R.id.relative_net_position);
        rlStockView = view.findViewById(R.id.relative_stock_view);

        relativeMarginMatrix = view.findViewById(R.id.relative_margin_matrix);
        relative_support_contact = view.findViewById(R.id.relative_support_contact);
        relative_link_support = view.findViewById(R.id.relative_link_support);

        relativeSpanMargin = view.findViewById(R.id.relative_margin_span);
        relativeMarginPledge = view.findViewById(R.id.relative_margin_pledge);
        rlnonPOAHolding2 = view.findViewById(R.id.relative_non_poa_holding_2);
        relativeBankHolding = view.findViewById(R.id.relative_bank_holding);
        relativeBankHoldingReport = view.findViewById(R.id.relative_bank_holding_report);
        rlFundsView = view.findViewById(R.id.relative_report_funds);
        rlMyAlerts = view.findViewById(R.id.relative_my_alert);
        rlCreateAlert = view.findViewById(R.id.relative_create_alert);
        rlOtherReport = view.findViewById(R.id.relative_other_report);
        layoutPredefinedWatchlist = view.findViewById(R.id.relative_predefined_watchlist);
        layoutRecentlyViewedWatchlist = view.findViewById(R.id.relative_recently_viewed_watchlists);
        layoutMyWatchlist = view.findViewById(R.id.relative_my_watchlists);
        layoutNetPositionWatchlist = view.findViewById(R.id.relative_net_position_watchlist);
        layoutFavorites = view.findViewById(R.id.relative_favorites);
        rlOverseasInvestment = view.findViewById(R.id.rlOverseasInvestment);

        rlOpenMf = view.findViewById(R.id.ll_open_mf);
        rlSgb = view.findViewById(R.id.rl_sgb);
        rlNCD = view.findViewById(R.id.rl_ncd);
        rlOldNCD = view.findViewById(R.id.rl_old_ncd);

        ll_holding_position_layout = view.findViewById(R.id.ll_holding_position_layout);
        ll_hp_hidden_layout = view.findViewById(R.id.ll_hp_hidden_layout);
        ll_etf = view.findViewById(R.id.ll_etf);

        rlInstaOpt = view.findViewById(R.id.rl_insta_opt);

        llResearch = view.findViewById(R.id.ll_research_layout);
        llResearchHiddenLayout = view.findViewById(R.id.ll_research_hidden_layout);

        rlEquityInvestmentIdeas = view.findViewById(R.id.rl_equity_investment_ideas);
        rlTradingCalls = view.findViewById(R.id.rl_trading_calls);
        rlPortfolioInvestment = view.findViewById(R.id.rl_portfolio_investment);

        ivResearch = view.findViewById(R.id.iv_nav_research);

        llIPOs = view.findViewById(R.id.ll_po_layout);
        llSmartInvest = view.findViewById(R.id.ll_smartinvest_layout);
        llIPOHiddenLayout = view.findViewById(R.id.ll_ipo_hidden_layout);
        llSmartinvestHiddenLayout = view.findViewById(R.id.ll_smartinvest_hidden_layout);
        ivIPO = view.findViewById(R.id.iv_nav_ipo);
        ivSmartInvest = view.findViewById(R.id.iv_nav_smartinvest);

        iv_nav_tools = view.findViewById(R.id.iv_nav_tools);
        iv_nav_support = view.findViewById(R.id.iv_nav_support);

        iv_nav_mf = view.findViewById(R.id.iv_nav_mf);
        rlWealthDesk = view.findViewById(R.id.rl_wealthdesk);
        rlNarnolia = view.findViewById(R.id.rl_narnolia);
        rlIPO = view.findViewById(R.id.rl_ipo);
        rlOldIPO = view.findViewById(R.id.rl_old_ipo);
        rlOFS = view.findViewById(R.id.rl_ofs);
        rlDDPI = view.findViewById(R.id.rlDDPI);

        relative_mf_cart = view.findViewById(R.id.relative_mf_cart);
        relative_mf_report = view.findViewById(R.id.relative_mf_report);
        relative_mf_explore = view.findViewById(R.id.relative_mf_explore);
        relative_mf_transaction = view.findViewById(R.id.relative_mf_transaction);
        relative_mf_dashboard = view.findViewById(R.id.relative_mf_dashboard);

        llToolsHiddenLayout = view.findViewById(R.id.ll_tools_hidden_layout);
        llsupportHiddenLayout = view.findViewById(R.id.ll_support_hidden_layout);
        ll_importantLink = view.findViewById(R.id.ll_importantLink);
        ll_instagram = view.findViewById(R.id.ll_instagram);
        ll_facebook = view.findViewById(R.id.ll_facebook);
        ll_youtube = view.findViewById(R.id.ll_youtube);
        ll_linkdine = view.findViewById(R.id.ll_linkdine);
        ll_twitter = view.findViewById(R.id.ll_twitter);
        ll_telegram = view.findViewById(R.id.ll_telegram);
        ll_mf_hidden_layout = view.findViewById(R.id.ll_mf_hidden_layout);
        llToolsLayout = view.findViewById(R.id.ll_tools_layout);
        llNotificationCenter = view.findViewById(R.id.ll_notification_center);
        // This row is not kept in a field; its click is told apart in onClick only by its id.
        view.findViewById(R.id.ll_notification_pref).setOnClickListener(this);
        imageProfile = view.findViewById(R.id.img_profile);
        dividerMS = view.findViewById(R.id.dividerMS);
        dividerMF = view.findViewById(R.id.dividerMF);

        // Every listener set from here on is this fragment, so onClick must handle each of these
        // ids.
        inInfo.setOnClickListener(this);
        tvActivateDDPI.setOnClickListener(this);
        llSearchTrade.setOnClickListener(this);
        llMarket.setOnClickListener(this);
        llPortfolio.setOnClickListener(this);
        llappInbox.setOnClickListener(this);
        llWatchlist.setOnClickListener(this);
        llReportLayout.setOnClickListener(this);
        llTradingLayout.setOnClickListener(this);
        llLogOut.setOnClickListener(this);

        llRateUs.setOnClickListener(this);
        llRefer.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        tvShare.setOnClickListener(this);

        llHelpSupport.setOnClickListener(this);
        llReviewApp.setOnClickListener(this);
        llManageFunds.setOnClickListener(this);
        llManageStocks.setOnClickListener(this);
        imageProfile.setOnClickListener(this);
        llSettings.setOnClickListener(this);
        iv_profile.setOnClickListener(this);
        llAlertLayout.setOnClickListener(this);

        rlOrderBook.setOnClickListener(this);
        rlTradeBook.setOnClickListener(this);
        rlNetPosition.setOnClickListener(this);
        rlStockView.setOnClickListener(this);
        relativeMarginMatrix.setOnClickListener(this);
        relative_support_contact.setOnClickListener(this);
        relative_link_support.setOnClickListener(this);

        ll_instagram.setOnClickListener(this);
        ll_facebook.setOnClickListener(this);
        ll_youtube.setOnClickListener(this);
        ll_linkdine.setOnClickListener(this);
        ll_twitter.setOnClickListener(this);
        ll_telegram.setOnClickListener(this);

        relativeSpanMargin.setOnClickListener(this);
        relativeMarginPledge.setOnClickListener(this);
        rlnonPOAHolding2.setOnClickListener(this);
        ll_holding_position_layout.setOnClickListener(this);
        relativeBankHolding.setOnClickListener(this);
        relativeBankHoldingReport.setOnClickListener(this);
        rlFundsView.setOnClickListener(this);
        rlOtherReport.setOnClickListener(this);
        rlCreateAlert.setOnClickListener(this);
        rlMyAlerts.setOnClickListener(this);
        layoutPredefinedWatchlist.setOnClickListener(this);
        layoutMyWatchlist.setOnClickListener(this);
        layoutRecentlyViewedWatchlist.setOnClickListener(this);
        layoutNetPositionWatchlist.setOnClickListener(this);
        layoutFavorites.setOnClickListener(this);

        rlOpenMf.setOnClickListener(this);
        rlSgb.setOnClickListener(this);
        rlNCD.setOnClickListener(this);
        rlOldNCD.setOnClickListener(this);

        llResearch.setOnClickListener(this);

        llIPOs.setOnClickListener(this);
        llSmartInvest.setOnClickListener(this);
        llToolsLayout.setOnClickListener(this);

        ll_etf.setOnClickListener(this);

        rlInstaOpt.setOnClickListener(this);

        rlWealthDesk.setOnClickListener(this);
        rlNarnolia.setOnClickListener(this);
        rlIPO.setOnClickListener(this);
        rlOldIPO.setOnClickListener(this);
        rlOFS.setOnClickListener(this);

        relative_mf_dashboard.setOnClickListener(this);
        relative_mf_transaction.setOnClickListener(this);
        relative_mf_explore.setOnClickListener(this);
        relative_mf_report.setOnClickListener(this);
        relative_mf_cart.setOnClickListener(this);

        rlEquityInvestmentIdeas.setOnClickListener(this);
        rlTradingCalls.setOnClickListener(this);
        rlPortfolioInvestment.setOnClickListener(this);
        llNotificationCenter.setOnClickListener(this);

        txtAppVersion.setText("6.0.0.0");
        tvOpenAccount.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        rlOverseasInvestment.setOnClickListener(this);
        tvDormant.setOnClickListener(this);

        // Reads the static CMC value as it stands now; at first open that is whatever an earlier
        // status response stored, and the status request started later may change it.
        isPOAAvailable = CgConstants.CMC_IS_POA.equalsIgnoreCase("Y");
        // Must run before the lien-mark block below, because handlePOASideMenu resets
        // TradingFragment.FUNDS_VIEW to 4 when POA is available and the block may move it to 5.
        handlePOASideMenu();
        if (isPOAAvailable) {
            // With POA and lien marking, the bank-invest tab is index 4 and funds view moves to 5;
            // without lien marking the bank-invest index is set to -1 and funds view stays at 4.
            isBankInvest = sharedPreferences.getBoolean("isBankInvest", false);
            if (isBankInvest) {
                TradingFragment.HOLDING_BANK_INVEST = 4;
                TradingFragment.FUNDS_VIEW = 5;
            } else {
                TradingFragment.HOLDING_BANK_INVEST = -1;
                TradingFragment.FUNDS_VIEW = 4;
            }
        }
    }

    /**
     * Maps the small connect id to a URL through CgUtils.getIntentForConect and opens it with
     * ACTION_VIEW, leaving the choice of app to the system.
     */
    public void callWebIntent(int connectId) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CgUtils.getIntentForConect(connectId))));
    }

    @Override
    public void onResume() {
        super.onResume();
        CgUtils.showLog(TAG, "onResume ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the progress dialog from outliving the fragment.
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        // Only dismisses a dialog that exists, is showing, and belongs to a fragment still
        // attached.
        if (progressDialog != null && progressDialog.isShowing() && !isDetached()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Feedback Dialog
     */
    private void showfeedbackdialog() {
        // Shows a feedback form; submitting non-empty text stores it and swaps the form for a
        // thank-you dialog.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_feedback, null, false);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();

        final TextView tv_feedback = dialogView.findViewById(R.id.tv_feedback);
        final ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        final ImageView iv_logo = dialogView.findViewById(R.id.iv_logo);
        final TextView tv_feedbackText = dialogView.findViewById(R.id.tv_give_feedback);
        final EditText et_feedback = dialogView.findViewById(R.id.et_feedback);
        final TextView tv_submit = dialogView.findViewById(R.id.tv_submit);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The keyboard is hidden before dismissing so it does not stay open over the
                // screen below.
                CgUtils.hiddenKeyboard(getContext(), dialogView);
                alertDialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                CgUtils.hiddenKeyboard(getContext());
                // Whitespace-only input counts as empty and only shows a green snackbar; the form
                // stays open.
                if (et_feedback.getText().toString().trim().equals("")) {
                    Snackbar snackbar = Snackbar.make(dialogView, "Please add your feedback", Snackbar.LENGTH_LONG).setAction("Action", null);
                    View sbView = snackbar.getView();

                    sbView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_green));

                    snackbar.show();
                } else {
                    // The trimmed text is stored first, then the form closes and a new thank-you
                    // dialog is built; the variables below shadow the outer dialogView and
                    // alertDialog.
                    submitFeedback(NavigationFragment.this, getContext(), et_feedback.getText().toString().trim());
                    alertDialog.dismiss();
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    final View dialogView = inflater.inflate(R.layout.dialog_feedback_thankyou, null, false);
                    dialogBuilder.setView(dialogView);
                    final AlertDialog alertDialog = dialogBuilder.create();

                    final TextView tv_thankyou = dialogView.findViewById(R.id.tv_thankyou);
                    final TextView tv_thankyouText = dialogView.findViewById(R.id.tv_thankyou_text);
                    final TextView btn_ok = dialogView.findViewById(R.id.btn_ok);

                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CgUtils.hiddenKeyboard(getContext());
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();
                    // Outside touches are disabled only after show, so the dialog is dismissed
                    // through its own button.
                    alertDialog.setCanceledOnTouchOutside(false);

                }
            }
        });

        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Static bridge that forwards to the instance method, so the Firestore write uses that
     * instance's userID.
     */
    static void submitFeedback(final NavigationFragment navigationFragment, final Context context, final String feedback) {
        navigationFragment.saveFeedbackToFirestore(context, feedback);
    }

    /**
     * Builds one feedback document with build, device, OS and user details and adds it to a
     * Firestore collection named by FirebaseUtils.feedbackKey.
     */
    private void saveFeedbackToFirestore(final Context context, final String feedback) {
        final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int appVersion = 0;
        try {
            // The numeric versionCode is stored; if the package lookup fails the value stays 0.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, Object> data = new HashMap<>();
        data.put(FirebaseUtils.bnKey, appVersion);
        data.put(FirebaseUtils.dnKey, Build.MANUFACTURER + " " + Build.MODEL);
        // The stored long under FirebaseUtils.llKey is copied as is, or 0 when it was never
        // written.
        data.put(FirebaseUtils.llKey, sharedPreferences.getLong(FirebaseUtils.llKey, 0));
        data.put(FirebaseUtils.osvKey, Build.VERSION.RELEASE);
        data.put("OS", context.getResources().getString(R.string.android));
        data.put(FirebaseUtils.feedbackKey, feedback);
        // The timestamp is filled in by the Firestore server, not the device clock.
        data.put("TS", FieldValue.serverTimestamp());
        data.put(FirebaseUtils.uidKey, userID);
        // add creates a document with a generated id; no completion listener is attached, so write
        // failures are not surfaced here.
        firebaseFirestore.collection(FirebaseUtils.feedbackKey).add(data);
    }

    /**
     * Dispatches every drawer click by view id. Guest-only limits, opening fragments, toggling
     * collapsible sections and logging the analytics event are handled branch by branch.
     */
    @Override
    public void onClick(View view) {
        // These shared CgUtils flags are reset on every click so each branch starts from defaults;
        // the create-alert and get-quote branches set their own flag afterwards.
        CgUtils.isNavSetAlertCall = false;
        CgUtils.currentFragment = FragmentEnum.DEFAULT;
        CgUtils.isNavigationPlaceOrderCall = false;
        int id = view.getId();
        // Guests get the open-account sheet instead; logged-in users open the reports pager on its
        // OTHER_REPORTS tab.
        if (id == R.id.ll_report_layout) {
            if (isGuestLogin) {
                guestUserClickAction();
                return;
            }
            setReportsPagerFragment(ReportsFragment.OTHER_REPORTS);
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_report));

        } else if (id == R.id.ll_market) {
            // The market dashboard is created only when it is not already showing; the drawer
            // closes either way.
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (!(newContent instanceof MarketDashboardFragment)) {
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.market_title));
                switchFragment(getActivity(), new MarketDashboardFragment(), "DashboardFragment", false);
            }
            mDrawerLayout.closeDrawers();

            sendNavigationClick(getString(R.string.market_title));

        } else if (id == R.id.ll_trading_layout) {
            // The trading row only expands or collapses its sub-list, swapping the arrow icon to
            // match.
            if (isGuestLogin) {
                guestUserClickAction();
                return;
            }
            if (llTradeHiddenLayout.getVisibility() == View.VISIBLE) {
                llTradeHiddenLayout.setVisibility(View.GONE);
                ivTrade.setImageResource(R.drawable.ic_arrow_down_green);
            } else {
                llTradeHiddenLayout.setVisibility(View.VISIBLE);
                ivTrade.setImageResource(R.drawable.ic_arrow_up_green);

            }
            sendNavigationClick(getString(R.string.nav_trading));

        } else if (id == R.id.ll_portfolio) {
            // Opens the portfolio at index 0 unless a portfolio fragment is already in the main
            // container.
            if (isGuestLogin) {
                guestUserClickAction();
                return;
            }
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (!(newContent instanceof CgPortfolioFragment)) {
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                MainActivity.mainTitleTextView.setText(getString(R.string.my_portfolios_title));
                switchFragment(getActivity(), CgPortfolioFragment.getInstance(0), "CgPortfolioFragment", false);
            }
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_portfolio));

        } else if (id == R.id.ll_appInbox) {
            // Guests get no response at all here, unlike other guarded rows that show the
            // open-account sheet.
            if (isGuestLogin) {
                return;
            }
            CleverTapManager.Companion.getInstance(requireActivity()).showAppInbox();
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_appInboxName));

        } else if (id == R.id.relative_my_watchlists) {
            if (isGuestLogin) {
                guestUserClickAction();
                return;
            }
            // The watchlist parent is told which list to show through the "watchlistType"
            // preference: 0 here, written with commit before the fragment is created.
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (!(newContent instanceof CgMyWatchlistFragment)) {
                sharedPreferencesEditor.putInt("watchlistType", 0);
                sharedPreferencesEditor.commit();
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                CgWatchlistParentFragment cgWatchlistFragment = new CgWatchlistParentFragment();
                switchFragment(getActivity(), cgWatchlistFragment, "CgMyWatchlistFragment", false);
            }
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.string_my_watchlists));

        } else if (id == R.id.ll_watchlist) {
            // Expands the watchlist sub-menu when it is GONE and collapses it otherwise; no guest
            // check, since the sub-rows carry their own.
            if (layoutWatchlistExpandedMenu.getVisibility() == View.GONE) {
                layoutWatchlistExpandedMenu.setVisibility(View.VISIBLE);
                ivWatchlist.setImageResource(R.drawable.ic_arrow_up_green);
            } else {
                layoutWatchlistExpandedMenu.setVisibility(View.GONE);
                ivWatchlist.setImageResource(R.drawable.ic_arrow_down_green);
            }
            sendNavigationClick(getString(R.string.watchlist));

        } else if (id == R.id.relative_predefined_watchlist) {
            if (isGuestLogin) {
                guestUserClickAction();
                return;
            }
            // Predefined watchlists use type 1, stored before the parent fragment is created.
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (!(newContent instanceof CgPreDefinedWatchlistFragment)) {
                sharedPreferencesEditor.putInt("watchlistType", 1);
                sharedPreferencesEditor.commit();
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                CgWatchlistParentFragment cgWatchlistParentFragment = new CgWatchlistParentFragment();
                switchFragment(getActivity(), cgWatchlistParentFragment, "CgWatchlistParentFragment", false);
            }
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.string_predefined_watchlist));

        } else if (id == R.id.relative_recently_viewed_watchlists || id == R.id.relative_favorites) {
            if (isGuestLogin) {
                guestUserClickAction();
                return;
            }
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (!(newContent instanceof CgRecentlyViewedWatchlistFragment)) {
                // One branch serves two rows: favorites store type 3 and recently viewed store
                // type 2, then the same parent fragment opens.
                if (view.getId() == R.id.relative_favorites) {
                    sharedPreferencesEditor.putInt("watchlistType", 3);
                } else {
                    sharedPreferencesEditor.putInt("watchlistType", 2);
                }
                sharedPreferencesEditor.commit();
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                CgWatchlistParentFragment cgWatchlistFragment = new CgWatchlistParentFragment();
                switchFragment(getActivity(), cgWatchlistFragment, "CgMyWatchlistFragment", false);
            }
            mDrawerLayout.closeDrawers();
            if (view.getId() == R.id.relative_recently_viewed_watchlists) {
                sendNavigationClick(getString(R.string.nav_my_alerts));
            } else {
                sendNavigationClick(getString(R.string.string_favorites));
            }

        } else if (id == R.id.relative_net_position_watchlist) {
            if (isGuestLogin) {
                guestUserClickAction();
                return;
            }
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (!(newContent instanceof CgNetPositionWatchlistFragment)) {
                // Net-position watchlist uses type 4.
                sharedPreferencesEditor.putInt("watchlistType", 4);
                sharedPreferencesEditor.commit();
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                CgWatchlistParentFragment cgWatchlistFragment = new CgWatchlistParentFragment();
                switchFragment(getActivity(), cgWatchlistFragment, "CgMyWatchlistFragment", false);
            }
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_net_position));
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.ll_manage_stock) {
            // Toggles the manage-stocks sub-list; when lien marking is available, the bank-invest
            // sub-list is toggled on the same click.
            if (llMarginPledgeHiddenLayout.getVisibility() == View.VISIBLE) {
                llMarginPledgeHiddenLayout.setVisibility(View.GONE);
                ivManageStock.setImageResource(R.drawable.ic_arrow_down_green);
            } else {
                llMarginPledgeHiddenLayout.setVisibility(View.VISIBLE);
                ivManageStock.setImageResource(R.drawable.ic_arrow_up_green);
            }
            sendNavigationClick(getString(R.string.nav_manage_stocks));
            if (isBankInvest) {
                if (llBankInvestHiddenLayout.getVisibility() == View.VISIBLE) {
                    llBankInvestHiddenLayout.setVisibility(View.GONE);
                } else {
                    llBankInvestHiddenLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (id == R.id.ll_settings || id == R.id.iv_profile) {
            // Settings and the profile icon both open a fresh profile fragment each time, without
            // checking what is already showing.
            newContent = MyProfileFragment.newInstance();
            mDrawerLayout.closeDrawers();
            backPressedTag = "MyProfileFragment";
            switchFragment(getActivity(), newContent, backPressedTag, false);
            sendNavigationClick(getString(R.string.str_my_profile_title));

        } else if (id == R.id.relative_order_book) {
            // The trading rows pass their tab index to setTradingPagerFragment, which reuses an
            // open TradingFragment or creates one on that tab.
            setTradingPagerFragment(TradingFragment.ORDER_BOOK);
            sendNavigationClick(getString(R.string.str_order));
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.relative_trade_book) {
            setTradingPagerFragment(TradingFragment.TRADE_BOOK);
            sendNavigationClick(getString(R.string.str_trade));
            mDrawerLayout.closeDrawers();
        } else if (id == R.id.relative_net_position) {
            setTradingPagerFragment(TradingFragment.NET_POSITION);
            sendNavigationClick(getString(R.string.str_position));
            mDrawerLayout.closeDrawers();
        } else if (id == R.id.relative_stock_view) {
            setTradingPagerFragment(TradingFragment.STOCK_VIEW);
            sendNavigationClick(getString(R.string.str_stock));
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.relative_report_funds) {

            // First tells the Flutter side to go to "/tradingLimit", then after 500ms opens the
            // trading pager on the funds tab.
            Map<String, Object> data = new HashMap<>();
            data.put("fragment", "/tradingLimit");
            FlutterAppPlugin.Companion.getInstance(getActivity()).sendDataToFlutter("fragment",data);

            // FUNDS_VIEW is read when the delayed task runs, so it uses whatever index the POA and
            // lien-mark logic last set (4 or 5).
            new Handler(Looper.getMainLooper()).postDelayed(() -> setTradingPagerFragment(TradingFragment.FUNDS_VIEW), 500);

            sendNavigationClick(getString(R.string.str_trading_limits));
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.relative_margin_matrix) {
            // Margin matrix opens only if it is not already in the main container, with the
            // toolbar title set first.
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (!(newContent instanceof MarginMatrixFragment)) {
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.str_margin_matrix));
                switchFragment(getActivity(), new MarginMatrixFragment(), "MarginMatrixFragment", false);
            }
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.str_margin_matrix));

        } else if (id == R.id.relative_margin_span) {
            // The span calculator opens in a custom tab at a fixed URL from CgConstants.
            CgUtils.openChromeCustomTab(getActivity(), CgConstants.SPAN_CALCULATOR_URL);
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.str_span_calc));

        } else if (id == R.id.relative_margin_pledge) {
            // Margin pledge opens only when not already showing; handlePOASideMenu shows this row
            // only for POA clients.
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (!(newContent instanceof MarginPledgeParentFragment)) {
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.str_margin_pledge));
                switchFragment(getActivity(), new MarginPledgeParentFragment(), "MarginPledgeParentFragment", false);
            }
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.str_margin_pledge));
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.relative_non_poa_holding_2) {
            // HOLDING_NON_POA is 4 for non-POA clients and -1 otherwise; this row is visible only
            // in the non-POA case.
            setTradingPagerFragment(TradingFragment.HOLDING_NON_POA);
            sendNavigationClick(getString(R.string.str_edis));
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.ll_set_alerts_layout) {
            // Expands or collapses the alerts sub-list and swaps its arrow.
            if (llAlertHiddenLayout.getVisibility() == View.VISIBLE) {
                llAlertHiddenLayout.setVisibility(View.GONE);
                ivAlert.setImageResource(R.drawable.ic_arrow_down_green);
            } else {
                llAlertHiddenLayout.setVisibility(View.VISIBLE);
                ivAlert.setImageResource(R.drawable.ic_arrow_up_green);
            }
            sendNavigationClick(getString(R.string.nav_set_alerts));

        } else if (id == R.id.relative_my_alert) {
            // If alerts are already showing the drawer just closes; otherwise a new alerts
            // fragment is opened.
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (newContent instanceof MyAlertsFragment) {
                mDrawerLayout.closeDrawers();
            } else {
                CgUtils.showLog("New intent ", " New intent");
                newContent = new MyAlertsFragment();
                backPressedTag = "MyAlertsFragment";
                //get our newContent Fragment from navigation menu
                switchFragment(getActivity(), newContent, backPressedTag, false);
                newContent.onDetach();
                mDrawerLayout.closeDrawers();
            }
            sendNavigationClick(getString(R.string.nav_my_alerts));

        } else if (id == R.id.relative_create_alert) {
            // The set-alert flag tells the search screen it was opened to create an alert; it is
            // also passed in the arguments bundle.
            CgUtils.isNavSetAlertCall = true;
            CgUtils.isNavigationPlaceOrderCall = false;
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (CgUtils.isNavSetAlertCall) {
                MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.create_new_alert));
            }
            CgUtils.showLog("New intent ", " New intent");
            Bundle bundle = new Bundle();
            bundle.putBoolean(CgUtils.IS_NAV_SET_ALERT_CALL, true);
            newContent = new CgSearchScripFragment();
            newContent.setArguments(bundle);
            backPressedTag = "AddScriptWatchlistsFragment";
            //get our newContent Fragment from navigation menu
            switchFragment(getActivity(), newContent, backPressedTag, false);
            newContent.onDetach();
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_create_alert));

        } else if (id == R.id.ll_get_quote) {
            // The place-order flag is set before the check so the search screen sees it even when
            // already showing.
            CgUtils.isNavigationPlaceOrderCall = true;
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (newContent instanceof CgSearchScripFragment) {
                mDrawerLayout.closeDrawers();
            } else {
                CgUtils.showLog("New intent ", " New intent");
                newContent = new CgSearchScripFragment();
                backPressedTag = "AddScriptWatchlistsFragment";
                //get our newContent Fragment from navigation menu
                switchFragment(getActivity(), newContent, backPressedTag, false);
                newContent.onDetach();
                mDrawerLayout.closeDrawers();
            }
            sendNavigationClick(getString(R.string.nav_search_trade));

        } else if (id == R.id.relative_bank_holding) {
            // Opens the trading pager at HOLDING_BANK_INVEST, which is 4 when lien marking is
            // available and -1 otherwise.
            setTradingPagerFragment(TradingFragment.HOLDING_BANK_INVEST);
            sendNavigationClick(getString(R.string.str_stock_lien_marking));
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.relative_bank_holding_report) {
            // The static flag and FROM_BANK_HOLDING argument both mark the transaction screen as
            // opened for the stock lien report from here; TAG is the switch tag.
            CgUtils.isStockReportCallFromNavigation = true;
            Fragment newFragment = new CgViewTransactionFragment();
            Bundle args = new Bundle();
            args.putBoolean(CgConstants.FROM_BANK_HOLDING, true);
            newFragment.setArguments(args);
            switchFragment(getActivity(), newFragment, TAG, false);
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.str_stock_lien_marking_report));

        } else if (id == R.id.ll_tools_layout) {
            // Expands or collapses the tools sub-list.
            if (llToolsHiddenLayout.getVisibility() == View.VISIBLE) {
                llToolsHiddenLayout.setVisibility(View.GONE);
                iv_nav_tools.setImageResource(R.drawable.ic_arrow_down_green);
            } else {
                llToolsHiddenLayout.setVisibility(View.VISIBLE);
                iv_nav_tools.setImageResource(R.drawable.ic_arrow_up_green);
            }
            sendNavigationClick(getString(R.string.nav_tools));

        } else if (id == R.id.ll_help_support) {

            getFragmentManager().findFragmentByTag("HelpAndSupportFragment");
            // Help and support opens only when it is not already in the main container; toolbar
            // updates follow the switch.
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            CgUtils.showLog(TAG, " HelpSupport is clicked");
            if (newContent instanceof HelpAndSupportFragment) {
                mDrawerLayout.closeDrawers();
            } else {
                CgUtils.showLog(TAG, " New intent");
                newContent = new HelpAndSupportFragment();
                backPressedTag = "HelpAndSupportFragment";
                //get our newContent Fragment from navigation menu
                switchFragment(getActivity(), newContent, backPressedTag, false);
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.help_support_title));
                newContent.onDetach();
                mDrawerLayout.closeDrawers();
            }
            sendNavigationClick(getString(R.string.nav_help_support));

        } else if (id == R.id.relative_support_contact) {
            // Contact-us is a Flutter route, opened through MainActivity only when the activity is
            // a MainActivity.
            mDrawerLayout.closeDrawers();
            switchToFlutterFragment(getActivity(),"/contactus");
            sendNavigationClick(getString(R.string.contact_us_title));

        } else if (id == R.id.relative_link_support) {
            // The links fragment is switched in with the pop flag true and the drawer is left
            // open.
            switchFragment(getActivity(),new LinkFragment(), "LinkFragment",true);
            sendNavigationClick(getString(R.string.str_imp_links));

        } else if (id == R.id.ll_facebook) {
            // Each social row passes a fixed id that CgUtils turns into a URL, then closes the
            // drawer and logs its name.
            callWebIntent(1);
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.str_facebook));

        } else if (id == R.id.ll_instagram) {
            callWebIntent(7);
            mDrawerLayout.closeDrawers();
            sendNavigationClick("INSTAGRAM");

        } else if (id == R.id.ll_linkdine) {
            callWebIntent(3);
            mDrawerLayout.closeDrawers();
            sendNavigationClick("LINKEDIN");

        } else if (id == R.id.ll_youtube) {
            callWebIntent(4);
            mDrawerLayout.closeDrawers();
            sendNavigationClick("YOUTUBE");

        } else if (id == R.id.ll_telegram) {
            callWebIntent(5);
            mDrawerLayout.closeDrawers();
            sendNavigationClick("BLOG");

        } else if (id == R.id.ll_twitter) {
            callWebIntent(2);
            mDrawerLayout.closeDrawers();
            sendNavigationClick("TWITTER");

        } else if (id == R.id.ll_review_app) {
            // Opens this app's store page using its own package name.
            MarketUtils.Companion.openPlayStoreLink(getContext().getPackageName(), getActivity());

        } else if (id == R.id.ll_research_layout) {
            // Research opens through MainActivity.switchContent directly with type 1 and a source
            // label, replacing whatever is shown.
            if (isGuestLogin) {
                guestUserClickAction();
                return;
            }
            MainActivity.imgHamburger.setVisibility(View.VISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            Bundle arg = new Bundle();
            arg.putInt("ResearchType", 1);
            arg.putString("from", "SIDE NAVIGATION MENU");
            Fragment fragment = new ResearchParentFragment();
            fragment.setArguments(arg);
            ((MainActivity) getActivity()).switchContent(fragment, ResearchParentFragment.class.getSimpleName(), false);
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_research));

        } else if (id == R.id.rl_equity_investment_ideas) {
            // These two rows only log the click; they open nothing.
            sendNavigationClick(getString(R.string.str_equity_investment_ideas));

        } else if (id == R.id.rl_trading_calls) {
            sendNavigationClick(getString(R.string.str_trading_calls));

        } else if (id == R.id.rl_portfolio_investment) {
            // Guarded for guests; for logged-in users it updates the toolbar, closes the drawer
            // and logs, but switches no fragment.
            if (isGuestLogin) {
                guestUserClickAction();
                return;
            }
            MainActivity.imgHamburger.setVisibility(View.VISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.str_portfolio_investment));

        } else if (id == R.id.ll_po_layout) {
            // Expands or collapses the IPO sub-list.
            if (llIPOHiddenLayout.getVisibility() == View.VISIBLE) {
                llIPOHiddenLayout.setVisibility(View.GONE);
                ivIPO.setImageResource(R.drawable.ic_arrow_down_green);
            } else {
                llIPOHiddenLayout.setVisibility(View.VISIBLE);
                ivIPO.setImageResource(R.drawable.ic_arrow_up_green);
            }
            sendNavigationClick(getString(R.string.IPO));

        } else if (id == R.id.ll_smartinvest_layout) {
            // Expands or collapses the smart-invest sub-list.
            if (llSmartinvestHiddenLayout.getVisibility() == View.VISIBLE) {
                llSmartinvestHiddenLayout.setVisibility(View.GONE);
                ivSmartInvest.setImageResource(R.drawable.ic_arrow_down_green);
            } else {
                llSmartinvestHiddenLayout.setVisibility(View.VISIBLE);
                ivSmartInvest.setImageResource(R.drawable.ic_arrow_up_green);
            }
            sendNavigationClick(getString(R.string.nav_smart_invest));

        } else if (id == R.id.ll_etf) {
            // The click is logged before the guest check, so guests are counted too and then see
            // the open-account sheet.
            sendNavigationClick(getString(R.string.nav_invest_etf));
            if (isGuestLogin) {
                CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "Globalinvesting");
                return;
            }
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if(!(newContent instanceof ETFAboutFragment)) {
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.str_etf));
                switchFragment(getActivity(), new ETFAboutFragment(), "ETFAboutFragment", true);
            }
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.tvActivateDDPI) {
            // Both DDPI entries need preferences; requireActivity throws if the fragment is
            // detached.
            Activity activity = requireActivity();
            if(sharedPreferences != null) {
                CgUtils.callDDPIActivateAPI(activity,sharedPreferences,"Navigation");
            }

        } else if (id == R.id.inInfo) {
            Activity activity = requireActivity();
            if(sharedPreferences != null) {
                CgUtils.showActivateDDPIDialog(activity,sharedPreferences,"Navigation-Info");
            }

        } else if (id == R.id.rl_insta_opt) {
            // Guests see the open-account sheet and dormant accounts see the dormant dialog; only
            // active accounts reach the URL.
            sendNavigationClick(getString(R.string.nav_insta_opt));
            if (isGuestLogin) {
                CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "Globalinvesting");
                return;
            }
            if(isDormantAccount) {
                CgUtils.showDormantDialog(getActivity(), CgUtils.getDormantUserPAN(sharedPreferences), userID, sessionID);
                return;
            }
            // The URL template gets the stored full name, the session id encrypted by
            // LoginEncryptorUtils, the user id and the stored "groupId", in that order.
            String instaUrl = String.format(CgConstants.INSTA_OPTIONS, sharedPreferences.getString("uesrFullName", ""),
                    LoginEncryptorUtils.Companion.encryptOCToken(sessionID), userID,
                    sharedPreferences.getString("groupId", ""));
            CgUtils.openChromeCustomTab(getActivity(), instaUrl);
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.ll_manage_funds) {

            // Flags the funds screen as opened from the drawer before the fragment is created.
            CgUtils.isManageCallFromNavigation = true;
            Fragment fragment1 = getFragmentManager().findFragmentByTag("ManageFundsFragment");
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            // Opens a new funds fragment unless the main container already holds one and a
            // fragment tagged "ManageFundsFragment" exists; failing either check replaces it.
            if (!(newContent instanceof CgManageFundsFragment) || fragment1 == null) {
                CgUtils.showLog(TAG, " New intent");
                newContent = new CgManageFundsFragment();
                backPressedTag = "ManageFundsFragment";
                //get our newContent Fragment from navigation menu
                switchFragment(getActivity(), newContent, backPressedTag, false);
                newContent.onDetach();
            }
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_add_with_funds));
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.ll_holding_position_layout) {
            // Expands or collapses the holdings-and-positions sub-list.
            if (ll_hp_hidden_layout.getVisibility() == View.VISIBLE) {
                ll_hp_hidden_layout.setVisibility(View.GONE);
                ivHoldPos.setImageResource(R.drawable.ic_arrow_down_green);
            } else {
                ll_hp_hidden_layout.setVisibility(View.VISIBLE);
                ivHoldPos.setImageResource(R.drawable.ic_arrow_up_green);
            }
            sendNavigationClick(getString(R.string.nav_hold_position));

        } else if (id == R.id.rl_ofs) {
            // OFS opens from its companion's getInstance without checking what is already showing.
            switchFragment(getActivity(), OFSFragment.Companion.getInstance(), OFSFragment.class.getSimpleName(), false);
            sendNavigationClick(getString(R.string.nav_ofs));
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.rl_ipo) {
            if(!(newContent instanceof NewIPOFragment)) {
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                MainActivity.mainTitleTextView.setText(getString(R.string.nav_IPO));
                switchFragment(getActivity(), new NewIPOFragment(), "NewIPOFragment", true);
            }
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_IPO));

        } else if (id == R.id.rl_old_ipo) {
            // The old IPO screen opens at index 0 with an empty tag and the pop flag true.
            switchFragment(getActivity(), IPOFragment.Companion.newInstance(0), "", true);
            sendNavigationClick(getString(R.string.nav_old_IPO));
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.rl_wealthdesk) {
            // Guests see the open-account sheet and dormant accounts the dormant dialog; others
            // get a custom tab at a fixed URL.
            if (isGuestLogin) {
                CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "SmartInvest");
                return;
            }
            if(isDormantAccount) {
                CgUtils.showDormantDialog(getActivity(), CgUtils.getDormantUserPAN(sharedPreferences), userID, sessionID);
                return;
            }
            CgUtils.openChromeCustomTab(getActivity(), CgConstants.URL_WEALTH_DESK);
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_wealth_desk));

        } else if (id == R.id.rl_narnolia) {
            // Same guest and dormant gating as above, but the click is logged before either check.
            sendNavigationClick(getString(R.string.nav_narnolia));
            if (isGuestLogin) {
                CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "Narnolia");
                return;
            }
            if(isDormantAccount) {
                CgUtils.showDormantDialog(getActivity(), CgUtils.getDormantUserPAN(sharedPreferences), userID, sessionID);
                return;
            }
            CgUtils.openChromeCustomTab(getActivity(), CgConstants.URL_NARNOLIA);
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.ll_notification_center) {
            // Notification center opens a new instance each click, named by its class.
            MainActivity.imgHamburger.setVisibility(View.VISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            CgNotificationCenterParentFragment cgNotificationCenterParentFragment = new CgNotificationCenterParentFragment();
            switchFragment(getActivity(), cgNotificationCenterParentFragment, CgNotificationCenterParentFragment.class.getSimpleName(), false);
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_notification_center));

        } else if (id == R.id.ll_notification_pref) {
            // Notification preferences also open a fresh fragment every click.
            CgPreferencesFragment cgPreferencesFragment = new CgPreferencesFragment();
            switchFragment(getActivity(), cgPreferencesFragment, CgPreferencesFragment.class.getSimpleName(), false);
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.nav_notification_pref));

        } else if (id == R.id.ll_rate_us) {
            mDrawerLayout.closeDrawers();
            // The row's id is passed to the rate-us dialog helper.
            CgUtils.showRateUsDialog(getActivity(),R.id.ll_rate_us);
            sendNavigationClick(getString(R.string.rateus));

        } else if (id == R.id.ll_refer) {
            mDrawerLayout.closeDrawers();
            CgUtils.referAndEarnWebView(getActivity());
            sendNavigationClick(getString(R.string.nav_refer));

        } else if (id == R.id.ll_feedback) {
            mDrawerLayout.closeDrawers();
            showfeedbackdialog();
            sendNavigationClick(getString(R.string.feedback));

        } else if (id == R.id.tvShare) {
            mDrawerLayout.closeDrawers();
            CgUtils.shareApp(getActivity());
            sendNavigationClick("Share");

        } else if (id == R.id.ll_logout) {
            if (llsupportHiddenLayout.getVisibility() == View.VISIBLE) {
                llsupportHiddenLayout.setVisibility(View.GONE);
                iv_nav_support.setImageResource(R.drawable.ic_arrow_down_green);
            } else {
                llsupportHiddenLayout.setVisibility(View.VISIBLE);
                iv_nav_support.setImageResource(R.drawable.ic_arrow_up_green);
            }
            sendNavigationClick(getString(R.string.title_support));

        } else if (id == R.id.tvLogin) {
            // Closes the drawer, then leaves this activity for the pre-login screen with a login
            // prompt; the null check protects the MainActivity cast inside.
            mDrawerLayout.closeDrawers();
            if (getActivity() != null) callPreLoginActivity(getActivity(), "Login to continue.");
            sendNavigationClick(getString(R.string.str_login_to_trade));
            EventTracking.INSTANCE.sendLoginScreen(getActivity(), "GUEST NAVIGATION");

        } else if (id == R.id.tv_open_account) {
            // Opens the account-opening URL from the guest menu button and logs the source.
            if (getActivity() != null) {
                CgUtils.redirectToGuestOpenAccountURl(getActivity(), "GuestNavigationMenuButton");
                EventTracking.INSTANCE.sendOpenAccountBannerClick(requireActivity(),"GUEST NAVIGATION");
            }

        } else if (id == R.id.ll_open_mf) {
            // Expands or collapses the mutual fund sub-list.
            if (ll_mf_hidden_layout.getVisibility() == View.VISIBLE) {
                ll_mf_hidden_layout.setVisibility(View.GONE);
                iv_nav_mf.setImageResource(R.drawable.ic_arrow_down_green);
            } else {
                ll_mf_hidden_layout.setVisibility(View.VISIBLE);
                iv_nav_mf.setImageResource(R.drawable.ic_arrow_up_green);
            }
            sendNavigationClick(getString(R.string.nav_mutual_fund));

        } else if (id == R.id.relative_mf_dashboard) {
            // Each mutual fund row passes its MF_MENU_ID code to a web view; the event name is
            // prefixed with "MF".
            openMutualFund(CgConstants.MF_MENU_ID.DASHBOARD.code);
            sendNavigationClick("MF" + getString(R.string.nav_mf_dashboard));

        } else if (id == R.id.relative_mf_transaction) {
            openMutualFund(CgConstants.MF_MENU_ID.TRANS_LUMP.code);
            sendNavigationClick("MF" + getString(R.string.nav_mf_trans));

        } else if (id == R.id.relative_mf_explore) {
            openMutualFund(CgConstants.MF_MENU_ID.EXPLORE_FUND.code);
            sendNavigationClick("MF" + getString(R.string.nav_mf_explore));

        } else if (id == R.id.relative_mf_report) {
            openMutualFund(CgConstants.MF_MENU_ID.PORTFOLIO.code);
            sendNavigationClick("MF" + getString(R.string.nav_report));

        } else if (id == R.id.relative_mf_cart) {
            openMutualFund(CgConstants.MF_MENU_ID.CART.code);
            sendNavigationClick("MF" + getString(R.string.nav_mf_cart));

        } else if (id == R.id.rl_sgb) {
            // SGB opens a new fragment on every click.
            SGBFragment sgbFragment = new SGBFragment();
            switchFragment(getActivity(), sgbFragment, SGBFragment.class.getSimpleName(), false);
            mDrawerLayout.closeDrawers();
            sendNavigationClick(getString(R.string.str_sgb));

        } else if (id == R.id.rlOverseasInvestment) {
            // The click is logged before gating; guests see the open-account sheet and dormant
            // accounts the dormant dialog.
            sendNavigationClick(getString(R.string.str_overseas_investment));
            if (isGuestLogin) {
                CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "Globalinvesting");
                return;
            }
            if(isDormantAccount) {
                CgUtils.showDormantDialog(getActivity(), CgUtils.getDormantUserPAN(sharedPreferences), userID, sessionID);
                return;
            }
            // The first visit opens URL_1 and stores a flag with commit; every later visit opens
            // URL_2.
            if (!sharedPreferences.getBoolean(CgConstants.IS_OVERSEAS_INVESTMENT_FIRST_URL_CLICKED, false)) {
                sharedPreferencesEditor.putBoolean(CgConstants.IS_OVERSEAS_INVESTMENT_FIRST_URL_CLICKED, true);
                sharedPreferencesEditor.commit();
                CgUtils.openChromeCustomTab(getActivity(), CgConstants.OVERSEAS_INVESTMENT_URL_1);
            } else {
                CgUtils.openChromeCustomTab(getActivity(), CgConstants.OVERSEAS_INVESTMENT_URL_2);
            }
            mDrawerLayout.closeDrawers();

        } else if (id == R.id.rl_old_ncd || id == R.id.rl_ncd) {
            // Both NCD rows open NewNCDFragment when it is not showing, titled with the old-NCD
            // string.
            newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
            if (!(newContent instanceof NewNCDFragment)) {
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                MainActivity.mainTitleTextView.setText(getString(R.string.str_old_ncd_title));
                switchFragment(getActivity(), new NewNCDFragment(), "NewNCDFragment", true);
            }
            // For the new-NCD row the title is then overwritten with "NCD", so the order of these
            // two title writes matters.
            if (view.getId() == R.id.rl_ncd) {
                MainActivity.mainTitleTextView.setText("NCD");
                mDrawerLayout.closeDrawers();
                sendNavigationClick(getString(R.string.str_ncd_title));
            } else {
                mDrawerLayout.closeDrawers();
                sendNavigationClick(getString(R.string.str_old_ncd_title));
            }

        } else if (id == R.id.tvDormant) {
            // The dormant label only redirects to re-KYC when the account is currently dormant.
            if (isDormantAccount) {
                CgUtils.redirectToCelusionCMC(getActivity(), CgConstants.CMC_CHANGE_TYPE.ReKYC.name(), "Navigation");
                EventTracking.INSTANCE.sendDormantClick(userID, "SideNavigation", requireContext());
            }
        }
    }

    /**
     * Methode to update the fragment to {@link TradingFragment}
     *
     * @param fragmentId TradingFragment
     */
    public void setTradingPagerFragment(int fragmentId) {
        // Reuses a TradingFragment already in the main container by switching its tab; otherwise
        // creates one opened on the requested tab. Either way CgUtils.isEntryReportFrag is cleared
        // first.
        newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
        CgUtils.isEntryReportFrag = false;
        if (newContent instanceof TradingFragment) {
            ((TradingFragment) newContent).updateCurrentSelectedTab(fragmentId);
        } else {
            newContent = TradingFragment.newInstance(fragmentId, true);
            backPressedTag = "TradingFragment";
            //get our newContent Fragment from navigation menu
            switchFragment(getActivity(), newContent, backPressedTag, false);
        }
    }

    /**
     * Does nothing when the context is not a MainActivity, for example when getActivity returned
     * null.
     */
    public void switchToFlutterFragment(final Context context, final String fragment) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).openInAppFlutterModule(fragment);
        }
    }

    /**
     * Methode to update the fragment to {@link ReportsFragment}
     *
     * @param fragmentId ReportsFragment
     */
    public void setReportsPagerFragment(int fragmentId) {

        // Same reuse-or-create rule as the trading pager, for ReportsFragment.
        newContent = fragmentManager.findFragmentById(R.id.framelayout_main_content);
        CgUtils.isEntryReportFrag = false;
        if (newContent instanceof ReportsFragment) {
            ((ReportsFragment) newContent).updateCurrentSelectedTab(fragmentId);
        } else {
            newContent = ReportsFragment.newInstance(fragmentId);
            backPressedTag = "ReportsFragment";
            //get our newContent Fragment from navigation menu
            switchFragment(getActivity(), newContent, backPressedTag, false);

        }
    }

    /**
     * Static entry point that reruns the POA menu update for the given instance; the drawer
     * listener calls it on every open.
     */
    static void refreshPoaSideMenu(NavigationFragment navigationFragment) {
        navigationFragment.handlePOASideMenu();
    }

    /**
     * Null context returns at once, and any context other than MainActivity is ignored, so the
     * switch happens only through MainActivity.switchContent.
     */
    public static void switchFragment(Context context, Fragment newContent, String tag, boolean ispopboolean) {

        if (context == null) {
            return;
        }
        if (context instanceof MainActivity) {
            ((MainActivity) context).switchContent(newContent, tag, ispopboolean);
        }

    }

    /**
     * Stores the drawer, and unless it is null or the account is dormant, refreshes the POA rows
     * every time the drawer opens. fragmentId and toolbar are not used.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        mDrawerLayout = drawerLayout;
        // isDormantAccount here is still the value from onCreate, since the network responses
        // usually arrive later; a dormant account at this point gets no open listener.
        if(mDrawerLayout == null || isDormantAccount) {
            return;
        }
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Reapplying on open picks up POA or DDPI changes stored by the status response
                // after the drawer was built.
                refreshPoaSideMenu(NavigationFragment.this);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * Receives the decoded trading-info result: null or a detached fragment is ignored, an Integer
     * is a failure code, and an entity updates the drawer.
     */
    @Override
    public void onTradingTaskComplete(Object result) {
        if (result == null || getActivity() == null) {
            return;
        }

        //Failure response code
        if (result instanceof Integer) {
            // Only SERVER_CONNECTION_FAILURE shows a message; other failure codes are dropped.
            if ((Integer) result == CgConstants.SERVER_CONNECTION_FAILURE) {
                CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
            }
        }

        //Success Response i.e Trading account info entity
        else if (result instanceof CgTradingAccPersonalEntity) {
            tradingAccPersonalEntity = (CgTradingAccPersonalEntity) result;
            try {
                if (tradingAccPersonalEntity != null && getActivity() != null) {
                    String userName = tradingAccPersonalEntity.getClientName();
                    // Shows the first word of the client name as given, without the upper-casing
                    // used for the stored name, and its first letter in the avatar.
                    tvNavUserName.setText(userName.split(" ")[0]);
                    imageProfile.setText(userName.substring(0,1));
                    // The entity is also sent to CleverTapManager together with the user id.
                    CleverTapManager.Companion.getInstance(getActivity()).sendLDEventToCleverTap(userID, tradingAccPersonalEntity);
                } else {
                    // Reached only if the entity or activity became null, in which case the user
                    // id is shown instead.
                    tvNavUserName.setText(userID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Dormant status is taken from the entity only when the first bank record has account
            // type "RBL"; otherwise the earlier dormant value stays.
            if (tradingAccPersonalEntity.getCgTradingAccBankInfoEntityList() != null && tradingAccPersonalEntity.getCgTradingAccBankInfoEntityList().size() > 0 &&
                    tradingAccPersonalEntity.getCgTradingAccBankInfoEntityList().get(0).getReligareAccountType().equals("RBL")) {
                if(tradingAccPersonalEntity.getStatus().equalsIgnoreCase("Dormant")) {
                    isDormantAccount = true;
                    // The PAN is stored under "DORMANT_USER" with commit before the dormant rows
                    // are applied.
                    SharedPreferences.Editor editor = sharedPreferencesEditor.putString("DORMANT_USER", tradingAccPersonalEntity.getPanGir());
                    editor.commit();
                    setDormantUserAction();
                } else {
                    isDormantAccount = false;
                    tvDormant.setVisibility(View.GONE);
                }
            }

            List<CgTradingAccDepositoryEntity> dpList = tradingAccPersonalEntity.getCgTradingAccDepositoryEntityList();
            sendDepositoryDataToFlutter(dpList);

            // POA rows are refreshed before the lien-mark check so that check's FUNDS_VIEW value
            // (4 or 5) is the one that sticks.
            handlePOASideMenu();
            if (isPOAAvailable) {
                checkForLienMarkStatus(dpList);
            }
        }
    }

    /**
     * Sets isBankInvest from the depository list, sets the TradingFragment tab indices to match,
     * saves the flag and reports it to CleverTapManager.
     */
    private void checkForLienMarkStatus(List<CgTradingAccDepositoryEntity> dpList) {
        // Reset first, so an empty or null list leaves lien marking off.
        isBankInvest = false;
        if (dpList != null && !dpList.isEmpty()) {
            for (int i = 0; i < dpList.size(); i++) {
                CgTradingAccDepositoryEntity depVo = dpList.get(i);
                // An entry counts only if dpPOA and isDDPI are both present, isBankInvest is "Y",
                // and either dpPOA or isDDPI is "Y"; the first such entry ends the loop.
                if (depVo != null && depVo.getDpPOA() != null && depVo.getIsDDPI() != null) {
                    if(depVo.getIsBankInvest() != null && depVo.getIsBankInvest().equalsIgnoreCase("Y")) {
                        if (depVo.getDpPOA().equalsIgnoreCase("Y") ||
                                depVo.getIsDDPI().equalsIgnoreCase("Y")) {
                            isBankInvest = true;
                            break;
                        }
                    }
                }
            }
        }
        // Lien marking on: bank-invest tab 4 and funds view 5. Off: bank-invest -1 and funds view
        // 4.
        if(isBankInvest) {
            TradingFragment.HOLDING_BANK_INVEST = 4;
            TradingFragment.FUNDS_VIEW = 5;
        } else {
            TradingFragment.HOLDING_BANK_INVEST = -1;
            TradingFragment.FUNDS_VIEW = 4;
        }
        sharedPreferencesEditor.putBoolean("isBankInvest", isBankInvest).commit();
        HashMap<String, Object> fnoChat = new HashMap<String, Object>();
        // Reported to the user profile as "LienMarked" with "Y" or "N".
        fnoChat.put("LienMarked", isBankInvest ? "Y" : "N");
        CleverTapManager.Companion.getInstance(getActivity()).updateUserProfile(fnoChat);
    }

    /**
     * Sends the demat id, DP code and POA flag to the Flutter side as "dematData", 1.5 seconds
     * after the trading info arrives.
     */
    private void sendDepositoryDataToFlutter(List<CgTradingAccDepositoryEntity> dpList) {
        if (dpList != null && !dpList.isEmpty()) {
            try {
                Map<String, Object> data = new HashMap<>();
                CgTradingAccDepositoryEntity depVo;
                for (int i = 0; i < dpList.size(); i++) {
                    depVo = dpList.get(i);
                    // Every qualifying entry overwrites the same two keys, so with two qualifying
                    // entries the second one's dematId and dpCode are sent.
                    if (depVo != null && depVo.getDpPOA() != null && depVo.getIsDDPI() != null) {
                        data.put("dematId", depVo.getDpId());
                        data.put("dpCode", depVo.getDpCode());
                    }
                }
                // The POA flag is added even if no entry qualified, so the map can hold only
                // "isPOAClient".
                data.put("isPOAClient", isPOAAvailable ? "Y" : "N");
                // The activity is captured now, while the fragment is added, and the lambda uses
                // that reference when it fires 1500ms later.
                if(isAdded()) {
                    Activity activity = getActivity();
                    new Handler(Looper.getMainLooper()).postDelayed(() ->{
                        FlutterAppPlugin.Companion.getInstance(activity.getApplicationContext()).sendDataToFlutter("dematData", data);
                    }, 1500);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions from building or posting are printed and recorded to Crashlytics with
                // a fixed prefix.
                FirebaseCrashlytics.getInstance().recordException(new Exception("FlutterAppPlugin DEMAT_DATA: "+e.getMessage()));
            }
        }
    }

    /**
     * Shows margin pledge for POA clients and the non-POA holding row otherwise, sets the matching
     * TradingFragment indices, then updates the DDPI or dormant rows.
     */
    private void handlePOASideMenu() {
        if (isPOAAvailable) {
            // POA clients have no non-POA holding tab (-1) and funds at 4; others have non-POA
            // holding at 4 and funds at 5.
            TradingFragment.HOLDING_NON_POA = -1;
            TradingFragment.FUNDS_VIEW = 4;
            rlnonPOAHolding2.setVisibility(View.GONE);
            relativeMarginPledge.setVisibility(View.VISIBLE);
        } else {
            rlnonPOAHolding2.setVisibility(View.VISIBLE);
            relativeMarginPledge.setVisibility(View.GONE);
            TradingFragment.HOLDING_NON_POA = 4;
            TradingFragment.FUNDS_VIEW = 5;
        }
        // Dormant accounts skip the DDPI logic and get the dormant layout instead.
        if(!isDormantAccount) {
            checkForDDPIStatus();
        } else {
            setDormantUserAction();
        }
    }


    private void sendNavigationClick(String navigationItem) {
        // requireActivity throws when the fragment is detached, so this must only run while
        // attached.
        EventTracking.INSTANCE.sendNavigationClick(requireActivity(),navigationItem,isGuestLogin);
    }

    private void openMutualFund(String code) {
        // Skipped when the fragment has no activity.
        if (getActivity() != null) {
            CgUtils.openMFWebView(requireActivity(), code);
        }
    }

    /**
     * Requests the client status (CMC) record and caches its fields in CgConstants. It may show
     * dormant, nominee or income dialogs and pushes a summary to the user profile.
     */
    public void getClientCMCStatus() {

        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getClientCMCStatusRequest(userID, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                CgUtils.showLog(TAG, "response : " + result);

                try {

                    // An empty body is ignored; a non-JSON or malformed body throws into the catch
                    // below.
                    if (!TextUtils.isEmpty(result)) {

                        JSONObject jsonObject = new JSONObject(result);
                        String responseCode = jsonObject.getString("ResponseCode");

                        // Only ResponseCode "200", any case, is handled; other codes change
                        // nothing.
                        if (responseCode != null && responseCode.equalsIgnoreCase("200")) {
                            JSONArray responseObject = jsonObject.getJSONArray("ResponseObject");

                            // An empty ResponseObject array stops here with no fields cached.
                            if(responseObject.length() == 0) {
                                return;
                            }

                            JSONObject objectValue = responseObject.getJSONObject(0);

                            if (objectValue.has("CSTATUS")) {
                                // The status is cached globally first, then compared against
                                // CgConstants.Dormant to set the local dormant flag.
                                CgConstants.CMC_ACCOUNT_CSTATUS = objectValue.getString("CSTATUS");
                                isDormantAccount = CgConstants.Dormant.equalsIgnoreCase(CgConstants.CMC_ACCOUNT_CSTATUS);
                                if(isDormantAccount) {
                                    // The dormant dialog opens with an empty PAN here, and the
                                    // drawer hides its trading rows.
                                    CgUtils.showDormantDialog(getActivity(), "", userID, sessionID);
                                    setDormantUserAction();
                                }
                            }

                            // IsNomMandatory is read with getString, so a response without it
                            // throws into the catch and leaves every later field unread.
                            String nomineeMandatoryFlag = objectValue.getString("IsNomMandatory");
                            if (nomineeMandatoryFlag.equalsIgnoreCase("Y")) {
                                CgConstants.CMC_IS_NOMINEE_AVAIL = objectValue.getString("Nominee");

                                String showPopUp = objectValue.getString("Nominee");
                                // "Y" opens the nominee dialog; "O" or "N" only records in
                                // preferences, with apply, that the nominee choice was made.
                                if (showPopUp.equals("Y")) {
                                    DialogUtil.showNomineeOrIncomeDialog(getActivity(), true, CgConstants.CMC_POP_UP_TYPE.NOMINEE.type);

                                } else if (showPopUp.equals("O") ||
                                        showPopUp.equals("N")) {
                                    if (sharedPreferencesEditor != null)
                                        sharedPreferencesEditor.putBoolean(CgConstants.IS_NOMINEE_OPTED, true).apply();
                                }
                            }

                            if (objectValue.has("CPOWEROFATTORNEY")) {
                                CgConstants.CMC_IS_POA = objectValue.getString("CPOWEROFATTORNEY");
                                // Updates the POA flag only when the key is present; the rows are
                                // not redrawn until handlePOASideMenu runs again, for example when
                                // the drawer next opens.
                                isPOAAvailable = CgConstants.CMC_IS_POA.equalsIgnoreCase("Y");
                            }
                            if (objectValue.has("DDPIStatus")) {
                                CgConstants.CMC_DDPIStatus = objectValue.getString("DDPIStatus");
                            }
                            if (objectValue.has("Exchange")) {
                                CgConstants.CMC_Exchange = objectValue.getString("Exchange");
                            }
                            if (objectValue.has("SegmentActivation")) {
                                CgConstants.CMC_SegmentActivation = objectValue.getString("SegmentActivation");
                            }
                            if (objectValue.has("Income")) {
                                CgConstants.CMC_INCOME = objectValue.getString("Income");
                                boolean periodicInc = CgConstants.CMC_INCOME.equalsIgnoreCase("M");
                                // The income dialog shows for "Y" or "M" on non-dormant accounts,
                                // with the periodic flag true only for "M".
                                if(!isDormantAccount && (CgConstants.CMC_INCOME.equalsIgnoreCase("Y") || periodicInc)) {
                                    DialogUtil.showNomineeOrIncomeDialog(getActivity(),periodicInc,CgConstants.CMC_POP_UP_TYPE.INCOME.type);
                                }
                            }
                            if (objectValue.has("CUCCCLIENTCATEGORY")) {
                                CgConstants.CMC_CUCCCLIENTCATEGORY = objectValue.getString("CUCCCLIENTCATEGORY");
                            }

                            if (objectValue.has("SECOND_HOLD_NAME")) {
                                CgConstants.CMC_SECOND_HOLD_NAME = objectValue.getString("SECOND_HOLD_NAME");
                            }

                            // The profile update carries the cached CMC values, which may still
                            // hold earlier values when this response lacked a key.
                            HashMap<String, Object> fnoChat = new HashMap<String, Object>();
                            fnoChat.put("IsPOA",CgConstants.CMC_IS_POA);
                            fnoChat.put("DDPIStatus", CgConstants.CMC_DDPIStatus);
                            fnoChat.put("Nominee",CgConstants.CMC_IS_NOMINEE_AVAIL);
                            fnoChat.put("Income",CgConstants.CMC_INCOME);
                            if (objectValue.has("CKRASTATUS")) {
                                fnoChat.put("CKRASTATUS", objectValue.getString("CKRASTATUS"));
                            }
                            if (objectValue.has("SeedingStatus")) {
                                fnoChat.put("SeedingStatus", objectValue.getString("SeedingStatus"));
                            }
                            if (objectValue.has("CSTATUS")) {
                                fnoChat.put("CSTATUS",objectValue.getString("CSTATUS"));
                            }
                            CleverTapManager.Companion.getInstance(getActivity()).updateUserProfile(fnoChat);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, error -> CgUtils.showLog(TAG, error.getMessage())), TAG);
    }

    /**
     * Decides whether the DDPI row shows. POA clients see it only for status "P"; non-POA clients
     * see it for "N" or "P"; every other status hides it.
     */
    private void checkForDDPIStatus() {
        if(isDormantAccount) {
            // A dormant account shows the dormant label instead of DDPI.
            tvDormant.setVisibility(View.VISIBLE);
            rlDDPI.setVisibility(View.GONE);
        } else {
            // Reads the cached status from CgConstants; a null value there would throw on the
            // equalsIgnoreCase calls below.
            String ddpiStatus = CgConstants.CMC_DDPIStatus;
            if (isPOAAvailable) {
                if (ddpiStatus.equalsIgnoreCase("P")) {
                    rlDDPI.setVisibility(View.VISIBLE);
                } else {
                    rlDDPI.setVisibility(View.GONE);
                }
            } else {
                if (ddpiStatus.equalsIgnoreCase("N") ||
                        ddpiStatus.equalsIgnoreCase("P")) {
                    rlDDPI.setVisibility(View.VISIBLE);
                } else if (ddpiStatus.equalsIgnoreCase("I")) {
                    rlDDPI.setVisibility(View.GONE);
                } else {
                    rlDDPI.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the dormant label, hides DDPI, and hides the rows a dormant account cannot use.
     */
    public void setDormantUserAction() {
        tvDormant.setVisibility(View.VISIBLE);
        rlDDPI.setVisibility(View.GONE);
        hideDormantUserViews();
    }

    /**
     * Hides trading, holdings and positions, manage funds and manage stocks; nothing here shows
     * them again.
     */
    private void hideDormantUserViews() {
        llTradingLayout.setVisibility(View.GONE);
        ll_holding_position_layout.setVisibility(View.GONE);
        llManageFunds.setVisibility(View.GONE);
        llManageStocks.setVisibility(View.GONE);
    }

    /**
     * Common guest response: the open-account sheet labeled "SideNavigation", then the drawer
     * closes.
     */
    private void guestUserClickAction() {
        CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "SideNavigation");
        mDrawerLayout.closeDrawers();
    }
}
