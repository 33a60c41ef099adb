/*
 * Shows a live quote screen for one scrip, identified by a segment id and a token joined as
 * "SID-TOKEN", combining a socket price feed, a master-data lookup, an intraday mini line chart
 * and buy, sell, alert and watchlist actions. onCreate reads the arguments into SID, TOKEN_NO and
 * segTokenKey. onCreateView builds the tab pager and queues the master request. onResume
 * subscribes the key to the socket and onPause unsubscribes it. Each matching tick is enriched
 * with master fields, bound to the header and to the overview and depth tabs, may trigger the
 * chart request, and extends the chart once drawGraph has run. Adding to a watchlist either writes
 * straight to Firebase for guest or dormant users, or goes through a server request, a full
 * watchlist refetch and a decode task before the watchlist screen opens.
 */
package air.com.religare.iPhone.cloudganga.getquote;

import air.com.religare.iPhone.BasePostLoginFragment;
import air.com.religare.iPhone.CleverTapManager;
import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.chart.ChartUtils;
import air.com.religare.iPhone.cloudganga.chart.GraphData;
import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeWatchlistResponse;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgDecodeFirebaseIDForAllExchanges;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.getquote.watchlist.SelectWatchListDialog;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.CgWatchlistParentFragment;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgMyWatchlist;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgScripWatchlist;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.databinding.GetQuoteDataBinding;
import air.com.religare.iPhone.markets.MarketUtils;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.WatchlistOprEnum;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for clicks, spinner selection, Volley responses and errors,
 * chart taps and both decode tasks, so every request in this class reports back through the
 * methods below.
 */
public class CgGetQuoteFragment extends BasePostLoginFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        DecodeWatchlistResponse.DecodeWatchlistTaskComplete, Response.ErrorListener, Response.Listener<String>, OnChartValueSelectedListener, CgDecodeFirebaseIDForAllExchanges.CgDecodeFirebaseIDForAllExchangesTaskComplete {

    /**
     * Also tags the Volley requests that onPause cancels and the socket subscription made in
     * bindDataReference.
     */
    public static String TAG = CgGetQuoteFragment.class.getSimpleName();

    /**
     * Chosen in initializeValues from the segment and the debt flag, which decides whether the
     * four-tab or the standard pager is used.
     */
    FragmentStateAdapter quotePagerAdapter;
    /**
     * Stays null until the master request succeeds; the socket handler and the order intent both
     * read it, so ticks that arrive before that response skip the master fields.
     */
    MasterResponseData.Data masterResponseData;
    TabLayout slidingTabLayout;
    ViewPager2 customViewPager;
    View view;
    /**
     * Tab labels loaded from a string array; the tab mediator and the page-change tracker both
     * index into it by page position.
     */
    CharSequence titles[];
    /**
     * The fragment arguments, passed on to the pager adapters; callMasterAPI later writes the
     * symbol into this same bundle.
     */
    Bundle reBundle;
    GetQuoteDataBinding quoteDataBinding;
    /**
     * Rebuilt on every Firebase change of the user's watchlists and handed to the choose-watchlist
     * dialog or to the create-watchlist call.
     */
    List<CgMyWatchlist> cgMyWatchlistAll;
    /**
     * Contains scrip id of all stocks in selected watchlist
     */
    ArrayList<String> scripsInSelectedWatchlist = new ArrayList<>();
    /**
     * Shown before a watchlist network call and closed by openWatchlistAfterSave, onErrorResponse
     * or onDestroy.
     */
    ProgressDialog progressDialog;
    private TextView tvBottomPannelWatchlist, tvBottomPannelSetAlert, tvBottomPannelBuy, tvBottomPannelSell;
    private LinearLayout llExchangeSelection, layoutBottomPannel, layoutChart;
    private Spinner marketSpinner;
    ImageView imgDropDown;
    private ArrayAdapter<String> spinnerArrayAdapter;
    private ArrayList<String> marketSpinnerSegmentNames;
    /**
     * True when the caller asked to create a new watchlist with this scrip, which selects the
     * create path in callAddToWatchlist and the operation recorded in onResponse.
     */
    private boolean newWatchList = false;
    private String watchListName;

    /**
     * Id of the selected watchlist
     */
    int watchListId = 0;
    /**
     * Default watchlist flag of the selected watchlist
     */
    int defaultId = 0;

    /**
     * Set only when the watchlist arguments are present; it makes the watchlist button add
     * directly instead of opening the chooser dialog.
     */
    boolean isCallFromWatchlist = false;

    /**
     * Segment id kept as a string; many methods parse it with Integer.parseInt, so it has to hold
     * a number once arguments are read.
     */
    private String SID = "";
    /**
     * Token number of the scrip; its text is also used as a quick substring filter on raw socket
     * messages.
     */
    private String TOKEN_NO = "";
    private String scripName = "";
    private String symbol = "";
    private String series = "";
    private String maturityDate = "";
    /**
     * "SID-TOKEN" key of the scrip on screen; the socket handler drops any parsed tick whose KEY
     * differs from it, and the spinner replaces it when the exchange changes.
     */
    String segTokenKey;
    /**
     * Read from the "CNT" argument; no method shown here reads it afterwards.
     */
    int watchCount = 0;

    /**
     * Set in onPause and onStop and cleared in onResume; openWatchlistAfterSave checks it and
     * skips navigation while the screen is in the background.
     */
    boolean isAppBackground = false;

    /**
     * Defaults to 100 until a tick supplies DL, or ChartUtils supplies a fallback when DL is 0; it
     * is passed to the full chart screen.
     */
    int decimalLocator = 100;
    /**
     * PC from the latest tick; drawGraph uses it to pick the line colour, place the limit line and
     * pad the axis.
     */
    float prevClose = 0.00f;
    /**
     * Epoch milliseconds of the latest tick's LUT; 0 means no tick yet, so onResume only reloads
     * the chart once a tick has come in.
     */
    long LTT = 0;
    private ValueEventListener mListenerUserSpecificWatchlist;
    /**
     * Screen name from the "from" argument, sent with the quote and add-to-watchlist tracking
     * events.
     */
    private String getQuoteCalledFrom;

    String userId;

    /**
     * Query on the user's watchlists, kept so onDestroy can detach the listener registered on it.
     */
    Query mDatabaseRef;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String sessionId;
    private List<String> marketSpinnerIDList;
    boolean isFirstTimeSpinnerInflated = true;
    /**
     * Spinner position of segTokenKey; onItemSelected compares against it to ignore re-selection
     * of the current exchange.
     */
    int selectedPos = 0;

    /**
     * A variable to check if current user is Guest User or Registered User
     */
    boolean isGuestLogin = false;
    /**
     * A boolean flag to determine if {@link #series} received is an equity or debt
     */
    boolean isDebtStock = false;

    //Chart
    boolean isNoDataTextVisible;
    LineChart lineChart;
    LineData lineData;
    /**
     * Chart points sorted by exchange time; the entry x values and the x-axis formatter both index
     * into this list.
     */
    List<GraphData> allGraphPoints;
    ProgressBar chartProgressBar;
    /**
     * The single data set of the mini chart; null until drawGraph succeeds, which keeps
     * addNewPointInGraph from running.
     */
    LineDataSet set1;
    /**
     * Minute-of-hour of the last chart point; -1 means not read yet, so the first live tick takes
     * it from the last loaded point.
     */
    int lastMinuteValue = -1;
    /**
     * False while a chart request is pending or before any draw; it is set true after a draw or
     * after a no-data result.
     */
    boolean graphDrawn = false;
    /**
     * Set as soon as callChartApi runs so later ticks do not request the chart again; cleared on
     * an exchange switch once a graph has been drawn.
     */
    boolean isApiCalled = false;
    /**
     * True when the account status constant equals the dormant value; watchlist changes then go
     * straight to Firebase as they do for guests.
     */
    boolean isDormantClient = false;
    /**
     * Set from a session-expired order result; it stops the chart from showing the retry label
     * when the chart request reports status 2.
     */
    boolean sessionExpiredReceived = false;
    /**
     * List of segments allowed for logged in user
     */
    List<Integer> allowedSegmentList;

    /**
     * Socket callback for this scrip. It is given to subscribeToWSFeeds on every bind and set to
     * null in onDestroy.
     */
    private SocketConnection.ServerListener socketListener = new SocketConnection.ServerListener() {
        @Override
        public void onNewMessage(String msg) {
            try {

                // Ticks are ignored while the fragment is paused, which matches onPause
                // unsubscribing the key.
                if (!isResumed()) {
                    return;
                }

                // A cheap substring test on the raw message before parsing; the exact segment and
                // token match is checked after parsing on the UI thread.
                if (msg.contains(TOKEN_NO)) {

                    // Marks that a tick arrived, so the pending LTP check in ltpRunnable does not
                    // reconnect the socket.
                    if (!isSubscriptionReceived) {
                        isSubscriptionReceived = true;
                    }

                    // Parsing and binding are posted to the UI thread because the message arrives
                    // on the socket's thread and the binding touches views.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> {

                            // The same token can occur in messages for other segments or fields,
                            // so only a parsed KEY equal to segTokenKey is bound.
                            CgScripDetail cgScripDetail = WSConstants.parseGetQuoteData(msg);
                            // Use only the data that belongs to the current stock
                            if (!segTokenKey.equals(cgScripDetail.KEY))
                                return;

                            float LTP = cgScripDetail.LTP;
                            float PC = cgScripDetail.PC;
                            // Change values are computed here rather than taken from the feed; for
                            // example LTP 105 and PC 100 give CV 5 and CP (5 / 100) * 100 = 5.
                            float cv = LTP - PC;
                            cgScripDetail.CV = cv;
                            // A PC of zero would divide by zero, so CP is set to 0 in that case.
                            if (PC != 0.00)
                                cgScripDetail.CP = (cv / PC) * 100;
                            else
                                cgScripDetail.CP = 0.00f;

                            // The parsed tick's SID is replaced with the segment currently
                            // selected on this screen.
                            cgScripDetail.SID = Integer.parseInt(SID);
                            // Fields the feed does not carry are copied from the master response;
                            // they are skipped until the master request has succeeded.
                            if (masterResponseData != null) {
                                cgScripDetail.DE = masterResponseData.getPDE();
                                cgScripDetail.PN = Float.parseFloat(masterResponseData.getPN());
                                cgScripDetail.PD = Float.parseFloat(masterResponseData.getPD());
                                cgScripDetail.RL = masterResponseData.getRL();
                                cgScripDetail.POI = masterResponseData.getPOI();
                            }

                            // A DL of 0 means the tick had no decimal locator, so ChartUtils
                            // supplies one for the segment and the tick is updated to match.
                            decimalLocator = cgScripDetail.DL;
                            if (decimalLocator == 0) {
                                CgUtils.showLog(TAG, "Setting default decimal locator price");
                                decimalLocator = ChartUtils.getDecimalLocator(cgScripDetail.SID);
                                cgScripDetail.DL = decimalLocator;
                            }

                            // The bound object comes from getDetailObject, and the header,
                            // overview tab and market depth tab all receive that same object.
                            CgScripDetail cgScripDetailObject = cgScripDetail.getDetailObject(cgScripDetail);

                            quoteDataBinding.setQuoteData(cgScripDetailObject);
                            CgOverViewFragment.bindOverViewData(cgScripDetailObject);
                            CgMarketDepthFragment.bindMarketDepthData(cgScripDetailObject);

                            // prevClose is updated before any chart work so drawGraph and the
                            // limit line use the latest PC.
                            prevClose = cgScripDetailObject.PC;

                            // nowCalendar holds the previous LTT and prevCalendar the new LUT
                            // time; LTT is updated before callChartApi so the chart request uses
                            // the new time.
                            Calendar nowCalendar = Calendar.getInstance();
                            nowCalendar.setTimeInMillis(LTT);
                            Calendar prevCalendar = Calendar.getInstance();
                            prevCalendar.setTimeInMillis(ChartUtils.getLongForLTT(cgScripDetailObject.LUT));
                            LTT = ChartUtils.getLongForLTT(cgScripDetailObject.LUT);

                            // Reloads the chart on the first tick, and whenever the day of month
                            // changes between the previous tick and this one; on the first tick
                            // LTT is 0, so the old date is the epoch date.
                            if (!isApiCalled || nowCalendar.get(Calendar.DAY_OF_MONTH) != prevCalendar.get(Calendar.DAY_OF_MONTH))
                                callChartApi();

                            // Appends or replaces the last chart point; it returns at once while a
                            // chart request is still loading.
                            addNewPointInGraph(cgScripDetailObject);

                        });
                    }
                }
            } catch (Exception e) {
                // Exceptions from the filtering stage are logged and sent to Crashlytics; the
                // posted UI block runs later, outside this try.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        public void onStatusChange(SocketConnection.ConnectionStatus status) {
            // Every status change goes to the base class's callWSReSubscription, and the string is
            // used only for logging.
            String statusString = (status == SocketConnection.ConnectionStatus.CONNECTED) ? "connected" : "disconnected";
            CgUtils.showLog(TAG, statusString);
            callWSReSubscription(status);
        }
    };

    /**
     * Real data response may come at any time. However, to prevent unnecessary ReSubscriptions,
     * this flag will be used as a way to determine if we have been receiving price updates for LTP or Not.
     * In case, tick update for LTP is not received for {@link #ltpCheckDelay} check, socket reconnection will be
     * done.
     */
    boolean isSubscriptionReceived = false;
    /**
     * Handler object for repeated check for LTP (even if this value is 0.00 or > 0.00) for current scrip
     */
    Handler ltpCheckhandler;
    /**
     * Runnable that performs the LTP check for current scrip
     */
    Runnable ltpRunnable;
    /**
     * Time gap after which LTP Check is performed.
     */
    int ltpCheckDelay = 5000;

    public CgGetQuoteFragment() {
        // Required empty public constructor
    }

    /**
     * Dispatches the bottom-panel buttons, the exchange drop-down arrow and the chart area by view
     * id.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_bottom_panel_watchlist) {
            checkAddToWatchlist();
        } else if (id == R.id.tv_bottom_panel_set_alert) {
            callSetAlert();
        } else if (id == R.id.tv_bottom_panel_buy) {
            callPlaceOrder(true);
        } else if (id == R.id.tv_bottom_panel_sell) {
            callPlaceOrder(false);
        } else if (id == R.id.img_drop_down) {
            // The arrow opens the spinner only after the exchange list has loaded and its listener
            // was attached in onDecodeFirebaseIDForAllExchangesTaskComplete.
            if (marketSpinner.getOnItemSelectedListener() != null)
                marketSpinner.performClick();
        } else if (id == R.id.layout_chart) {
            // Arguments for the full chart screen, built from the current scrip, its decimal
            // locator, PC, LTT and name.
            Bundle bundle = new Bundle();
            bundle.putInt("CHART_FOR", 78747);
            bundle.putString("keySegToken", SID + "-" + TOKEN_NO);
            bundle.putInt("DECIMAL_LOCATOR", decimalLocator);
            bundle.putFloat("PREV_CLOSE", prevClose);
            bundle.putInt(CgUtils.SEGMENT_ID, Integer.parseInt(SID));
            bundle.putLong("LTT", LTT);
            bundle.putString("SCRIP_NAME", scripName);
            // Passes the scrip on another exchange: with ids [A, B], selectedPos 0 gives B and
            // selectedPos 1 gives A; any position other than 0 falls back to index 0.
            if (marketSpinnerIDList != null && !marketSpinnerIDList.isEmpty()) {
                String segmentTokenOtherSegment = "";
                if (selectedPos == 0) {
                    if (marketSpinnerIDList.size() > 1) {
                        segmentTokenOtherSegment = marketSpinnerIDList.get(1);
                    }
                } else {
                    segmentTokenOtherSegment = marketSpinnerIDList.get(0);
                }
                if (!segmentTokenOtherSegment.isEmpty()) {
                    bundle.putString("other_token_number", segmentTokenOtherSegment);
                    CgUtils.showLog(TAG, "otherSegmentToken added " + segmentTokenOtherSegment);
                }
            }
            ChartUtils.openChartActivity(getActivity(), bundle, "GET QUOTE");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view so watchlist calls can show it; being cancelable
        // lets the user dismiss it while a request is pending.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getResources().getString(R.string.stringPleasewait));
        progressDialog.setCancelable(true);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();

        // A non-empty GUEST_USER preference marks a guest session; guests are routed to
        // open-account prompts and Firebase-only watchlist writes.
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""));
        isDormantClient = CgConstants.Dormant.equalsIgnoreCase(CgConstants.CMC_ACCOUNT_CSTATUS);

        reBundle = getArguments();
        if (reBundle != null) {

            // Watchlist arguments are honoured only when both keys are present, which is what
            // turns on direct adding from the watchlist screen.
            if ((getArguments().containsKey("NEW_WATCHLIST"))
                    && (reBundle.containsKey("WATCHLIST_NAME"))) {

                newWatchList = reBundle.getBoolean("NEW_WATCHLIST");
                watchListName = reBundle.getString("WATCHLIST_NAME");
                watchCount = reBundle.getInt("CNT");
                isCallFromWatchlist = true;
            }

            // Without a segment id in the arguments SID and TOKEN_NO stay empty, and later
            // parseInt calls on SID would throw.
            if (getArguments().containsKey(CgUtils.SEGMENT_ID)) {
                SID = getArguments().getString(CgUtils.SEGMENT_ID);
                TOKEN_NO = getArguments().getString(CgUtils.TOKEN_NO);
                // May be empty if previous screen doesn't pass scrip name
                scripName = getArguments().getString("SCRIP_NAME", "");
                segTokenKey = SID + "-" + TOKEN_NO;

                symbol = getArguments().getString(CgUtils.SYMBOL, "");
                series = getArguments().getString("SERIES", "");
                try {
                    // Debt status needs a non-empty series; a number format error in SID or
                    // TOKEN_NO is caught and leaves isDebtStock false.
                    isDebtStock = !series.isEmpty() && CgUtils.isDebtStock(Integer.parseInt(SID), series, Integer.parseInt(TOKEN_NO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // These three values describe the watchlist the user came from and are used only on
            // the direct-add path.
            if (reBundle.containsKey("SCRIPS_IN_WATCHLIST")) {
                scripsInSelectedWatchlist = reBundle.getStringArrayList("SCRIPS_IN_WATCHLIST");
            }
            if (reBundle.containsKey("WATCHLIST_ID")) {
                watchListId = reBundle.getInt("WATCHLIST_ID");
            }
            if (reBundle.containsKey("IS_DEFAULT_WATCHLIST")) {
                defaultId = reBundle.getInt("IS_DEFAULT_WATCHLIST", 0);
            }

            CgUtils.showLog(TAG, "segTokenKey " + segTokenKey);

            // userId has to be set before getListOfUserSpecificWatchlists, which builds a database
            // path from it.
            if (!isGuestLogin) {
                userId = sharedPreferences.getString("uname", "");
                sessionId = sharedPreferences.getString("sessionId", "");
            } else if (!TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))) {
                // Guest ids are stored as "##"-separated text; the first part is the user id, and
                // guests have no session id.
                String[] guestUserArray = sharedPreferences.getString("GUEST_USER", "").split("##");
                userId = guestUserArray[0];
                sessionId = "";
            }

            // Starts the Firebase listener that keeps cgMyWatchlistAll current for the watchlist
            // dialog and the create path.
            getListOfUserSpecificWatchlists();

            getQuoteCalledFrom = getArguments().getString("from", "");

            EventTracking.INSTANCE.sendGetQuoteClick(getQuoteCalledFrom, scripName, SID, TOKEN_NO, requireContext());

            // Records a page-open event for the quote screen through the app's analytics manager.
            CleverTapManager.Companion.getInstance(requireActivity()).pageOpen("GetQuote");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and locks the drawer closed while showing a back arrow in the
        // toolbar.
        view = inflater.inflate(R.layout.fragment_get_quote_temp, container, false);
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        CgUtils.isDrawerOpen = false;

        // The binding object receives each tick's detail object in the socket handler.
        quoteDataBinding = DataBindingUtil.bind(view);

        // initializeControls must run before initializeValues and setVisibility, because both use
        // views it looks up.
        addToRecentlyViewWatchlist();
        initializeControls();
        initializeValues();
        setVisibility();
        callMasterAPI();

        // The LTP check handler lives with the view; onDestroyView removes its pending callback
        // and drops it.
        createLTPZeroCheckHandler();

        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CgUtils.showLog(TAG, "*OnActivityResult GetQuote "+ requestCode + resultCode);
        // Handles only request code 732; an OK result routes by ORDER_PROCESS_CLOSE_RESULT and a
        // cancel can carry a session-expired marker.
        if (requestCode == 732){
            if (resultCode == Activity.RESULT_OK){
                if (data != null){
                    int closeResult = data.getExtras().getInt("ORDER_PROCESS_CLOSE_RESULT");
                    // 1002 opens the order book and 1003 opens scrip search; any other value
                    // leaves the screen as it is.
                    switch (closeResult){
                        case 1002:
                            switchFragment(TradingFragment.newInstance(TradingFragment.ORDER_BOOK, false), TAG, false);
                            break;
                        case 1003:
                            switchFragment(new CgSearchScripFragment(), TAG, false);
                            break;
                    }
                }
            }else if (resultCode == Activity.RESULT_CANCELED){
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // A SESSION_EXPIRED_CALLBACK of 2 sends the user to login, and the flag keeps
                    // later chart failures from showing a retry label.
                    if (bundle.containsKey("SESSION_EXPIRED_CALLBACK") && (bundle.getInt("SESSION_EXPIRED_CALLBACK") == 2)){
                        sessionExpiredReceived = true;
                        CgUtils.switchToLoginIfSessionExpires(getActivity());
                    }
                }
            }
        }
    }

    @Override
    public void onDecodeFirebaseIDForAllExchangesTaskComplete(List<String> taskResult) {
        // The decode task may finish after the screen is gone, so results are dropped unless the
        // fragment is attached and visible.
        if (getActivity() != null && isVisible()) {
            if (taskResult != null && !taskResult.isEmpty()) {
                // Stores the "SID-TOKEN" ids of the scrip on each exchange; onItemSelected and the
                // other-segment lookups index into this list.
                marketSpinnerIDList = taskResult;
                isFirstTimeSpinnerInflated = true;

                if (taskResult.size() > 0) {
                    // Spinner labels come from the segment part before the dash; entries without a
                    // dash get no label.
                    marketSpinnerSegmentNames = new ArrayList<>();
                    for (int i = 0; i < taskResult.size(); i++) {
                        String segmentTokenString = taskResult.get(i);
                        if (segmentTokenString.contains("-")) {
                            marketSpinnerSegmentNames.add(CgUtils.getSegmentNameById(segmentTokenString.split("-")[0]));
                        }
                    }

                    spinnerArrayAdapter.clear();
                    spinnerArrayAdapter.addAll(marketSpinnerSegmentNames);
                    spinnerArrayAdapter.notifyDataSetChanged();
                    // selectedPos is set before setSelection so the selection callback sees the
                    // same position and does not resubscribe.
                    selectedPos = marketSpinnerIDList.indexOf(segTokenKey);
                    marketSpinner.setSelection(selectedPos);

                    // The listener is attached only once, after the first real list arrives, so
                    // the initial selection cannot trigger a switch.
                    if (marketSpinner.getOnItemSelectedListener() == null) {
                        marketSpinner.setOnItemSelectedListener(this);
                        // The spinner and arrow are re-enabled only for equity segments; otherwise
                        // they stay disabled as set in setVisibility.
                        if (CgUtils.getAssetNameBySegmentId(Integer.parseInt(SID)).contentEquals("EQUITY")) {
                            marketSpinner.setEnabled(true);
                            marketSpinner.setAlpha(CgUtils.isEnableView);
                            imgDropDown.setEnabled(true);
                            imgDropDown.setAlpha(CgUtils.isEnableView);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onDecodeWatchlistTaskComplete(Object obj) {
        // Blank or connection-failure results from the decode task are ignored, and the progress
        // dialog stays up in that case.
        if ((!obj.equals(CgConstants.BLANK_RESPONSE)) && !obj.equals(CgConstants.SERVER_CONNECTION_FAILURE)) {
            String uname = sharedPreferences.getString("uname", "");
            // The decoded watchlist is written under CG-WATCHLIST/USER/<uname> only for a
            // non-empty, non-restricted user name.
            if (uname != null && !FirebaseUtils.isRestrictedUser(uname) && !TextUtils.isEmpty(uname)) {
                FirebaseUtils.getFirebaseDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(sharedPreferences.getString("uname", "")).setValue(obj);
            }
            // Leaves this screen for the watchlist screen once the server change has been mirrored
            // to Firebase.
            openWatchlistAfterSave();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any watchlist progress dialog still showing when the fragment is destroyed.
        dismissProgressDialog();
        // Detaches the watchlist listener registered in onCreate so later database changes no
        // longer reach this fragment.
        if (mDatabaseRef != null && mListenerUserSpecificWatchlist != null) {
            mDatabaseRef.removeEventListener(mListenerUserSpecificWatchlist);
        }

        // Dropping the listener reference means any later bindDataReference call would subscribe
        // with null.
        socketListener  = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;

        // Cancels a pending LTP check before the view goes; nulling the handler turns later
        // attacheHandlerForLTPisZero calls into no-ops.
        if (ltpCheckhandler != null && ltpRunnable != null) {
            ltpCheckhandler.removeCallbacks(ltpRunnable);
            ltpCheckhandler = null;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Failed watchlist requests only close the progress dialog; no message is shown to the
        // user.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Re-selecting the current exchange does nothing beyond updating selectedPos.
        if (position != selectedPos) {
            // Must run before segTokenKey changes, since unSubscribeCurrentScrip unsubscribes
            // whatever key is stored at that moment.
            unSubscribeCurrentScrip();
            // callMasterAPI reads the new key now, while its response is delivered after this
            // method returns, by which point SID holds the new segment.
            segTokenKey = marketSpinnerIDList.get(position);
            callMasterAPI();
            CgUtils.showLog(CgGetQuoteFragment.TAG, marketSpinnerIDList.get(position));
            String[] segTokenPair = segTokenKey.split("-");
            SID = segTokenPair[0];
            TOKEN_NO = segTokenPair[1];
            // Subscribes the new key and may refresh the exchange list; ticks for the new key then
            // drive the chart.
            bindDataReference(segTokenKey);
            // Clearing isApiCalled makes the next tick for the new key request that scrip's chart;
            // while a chart request is still loading the flag stays set.
            if (graphDrawn) {
                isApiCalled = false; //change for new scrip
            }
        }
        // Updated on every call so the next selection is compared against the current exchange.
        selectedPos = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops queued requests tagged TAG so their responses do not reach a paused screen.
        VolleyRequestQueue.getInstance(getContext()).cancelPendingRequests(TAG);
        isAppBackground = true;
        // Stops ticks while paused; onResume subscribes the key again through bindDataReference.
        unSubscribeCurrentScrip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSubscribeCall(MessageTokenEvent.SubscribeScreenEvent messageEvent) {
    }

    @Override
    public void onResponse(String response) {
        CgUtils.showLog(TAG, "Response" + response);
        // The add-watchlist response counts as expired when it equals "Session expired" ignoring
        // case, or contains "-100" anywhere after trimming.
        if (response.equalsIgnoreCase("Session expired") || response.trim().contains("64=-100") || response.trim().contains("-100")) {
            CgUtils.switchToLoginIfSessionExpires(getActivity());
        }
        else {

            // The operation is recorded in a static field of CgUtils before the refetch, so other
            // screens can tell a new watchlist from an added scrip.
            if (newWatchList) {
                CgUtils.watchlistOprEnum = WatchlistOprEnum.ADD_WATCHLIST;
            } else {
                CgUtils.watchlistOprEnum = WatchlistOprEnum.ADD_SCRIPT_WATCHLIST;
            }

            // Fetches the whole watchlist from the server after the change; its errors also go to
            // onErrorResponse.
            VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(
                    CgWebRequestGenerator.getWatchlistRequest(sharedPreferences.getString("uname", ""), sharedPreferences.getString("groupId", ""),
                            sharedPreferences.getString("userCode", ""), sharedPreferences.getString("sessionId", ""), sharedPreferences.getString("access_token", ""), new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    CgUtils.showLog(TAG, "calling decodeWatchlistResponse now" + response.toString());
                                    // Decoding runs on the CgUtils executor, and the result
                                    // returns through onDecodeWatchlistTaskComplete.
                                    new DecodeWatchlistResponse(getActivity(), sharedPreferences.getString("uname", ""), CgGetQuoteFragment.this)
                                            .executeOnExecutor(CgUtils.getExecutorType(), response.toString());
                                }
                            }, this), TAG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).imgSearch.setVisibility(View.GONE);
        ((MainActivity) getActivity()).setBellIconVisibility(View.GONE);

        // The title starts as the argument name and is replaced by PDE once the master response
        // arrives.
        if (scripName != null) {
            MainActivity.mainTitleTextView.setText(scripName);
        }
        ((MainActivity) getActivity()).tvDebt.setVisibility(View.GONE);
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        CgUtils.isDrawerOpen = false;

        // A non-zero LTT means ticks arrived before the pause, so the chart is reloaded for the
        // stored time.
        if (LTT!=0) {
            CgUtils.showLog(TAG, "Calling API now from onResume");
            callChartApi();
        }

        isAppBackground = false;

        // Resubscribes on every resume, because onPause unsubscribes, and schedules one LTP check.
        if (!TextUtils.isEmpty(segTokenKey)) {
            bindDataReference(segTokenKey);
            attacheHandlerForLTPisZero();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is balanced by the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        isAppBackground = true;
        ((MainActivity) getActivity()).tvDebt.setVisibility(View.GONE);
        // Both events are posted before unregistering, so screens underneath can restore their own
        // state and subscriptions.
        EventBus.getDefault().post(new MessageTokenEvent.MarketBackPressEvent());
        EventBus.getDefault().post(new MessageTokenEvent.ReSubscribeMarketMoverEvent());
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A tap on a chart value is treated as a tap on the chart area, which opens the full
        // chart.
        layoutChart.performClick();
    }

    private void attacheHandlerForLTPisZero() {
        if (ltpCheckhandler != null) {
            // Posts the check once, ltpCheckDelay ms (5000 by default) after the call; the
            // runnable does not post itself again, so each resume gets one check.
            ltpCheckhandler.postDelayed(ltpRunnable, ltpCheckDelay);
        }
    }

    /**
     * Shows the exchange selection for segments 1, 3 and 15 and subscribes to the socket feed of the given scrip
     */
    private void bindDataReference(String segmentToken) {
        int segmentID = Integer.parseInt(SID);
        if (segmentID == 1 || segmentID == 3 || segmentID == 15) {
            getFirebaseIdForAllExchangesList();
            llExchangeSelection.setVisibility(View.VISIBLE);
        } else {
            llExchangeSelection.setVisibility(View.GONE);
        }

        // Uses the same values 127 and 1 that unSubscribeCurrentScrip passes when unsubscribing;
        // the two calls must stay matched.
        subscribeToWSFeeds(socketListener, new String[]{segmentToken}, TAG, 127, 1);
        // Cleared after each subscribe, so the pending LTP check only passes if a tick arrives
        // after this point.
        isSubscriptionReceived = false;
    }

    private void addToRecentlyViewWatchlist() {
        // "Predefined" is the fallback when no user name is stored; in that case, or with an empty
        // name, nothing is recorded as recently viewed.
        String userId = sharedPreferences.getString("uname", "Predefined");
        if (!TextUtils.isEmpty(userId) && !userId.equals("Predefined")) {
            String key = SID + "-" + TOKEN_NO;
            CgUtils.showLog(TAG, "UserID:- " + userId + " Key:- " + key);
            FirebaseUtils.addToRecentlyViewed(getActivity(), userId, key, scripName, SID);
        }
    }

    private void callAddToWatchlist() {

        // Creates a new watchlist holding this scrip, or adds the scrip to the watchlist the user
        // came from.
        if (newWatchList) {
            progressDialog.show();
            // Guest and dormant users write only to Firebase and navigate at once; nothing else
            // closes the dialog shown just above, so it stays up in this branch.
            if (isGuestLogin || isDormantClient) {
                CgDecoder.createNewWatchlistAndPushToFirebase(getActivity(), watchListName.toUpperCase(), SID + "-" + TOKEN_NO, userId, cgMyWatchlistAll);
                openWatchlistAfterSave();
                CgUtils.showSnackBar(getActivity(), getString(R.string.watchlist_added_successfully));
            } else {
                // Registered users go to the server, and the response continues in onResponse and
                // then the decode task.
                VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getAddWatchlistRequest(sharedPreferences.getString("sessionId", ""),
                        sharedPreferences.getString("userCode", ""), sharedPreferences.getString("uname", ""), watchListName, SID, TOKEN_NO, ((Response.Listener) this), this));
            }
        } else {
            // Duplicates are detected by the exact "SID-TOKEN" string among the watchlist's
            // scrips.
            if (scripsInSelectedWatchlist.contains(SID + "-" + TOKEN_NO)) {
                CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_already_exist, watchListName));
            } else {
                if (isGuestLogin || isDormantClient) {
                    // The current scrip count is passed to the Firebase save alongside the key,
                    // name and user.
                    CgDecoder.saveStockToExistingWatchlistInFirebase(getActivity(), watchListName.toUpperCase(), scripsInSelectedWatchlist.size(), SID + "-" + TOKEN_NO, userId);
                    openWatchlistAfterSave();
                    CgUtils.showSnackBar(getActivity(), getString(R.string.script_added_successfully));
                } else {
                    // The request carries the full scrip list, so the existing entries are rebuilt
                    // and the new scrip is appended last.
                    List<CgScripWatchlist> scripList = new ArrayList<CgScripWatchlist>();
                    for (String s : scripsInSelectedWatchlist) {
                        scripList.add(new CgScripWatchlist(s));
                    }
                    CgScripWatchlist scripWatchlist = new CgScripWatchlist();
                    scripWatchlist.segmentId = Integer.parseInt(SID);
                    scripWatchlist.token = Integer.parseInt(TOKEN_NO);
                    scripList.add(scripWatchlist);
                    // The dialog is shown only on the server path here; it closes in
                    // openWatchlistAfterSave or onErrorResponse.
                    progressDialog.show();
                    VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(
                            CgWebRequestGenerator.getAddScripToWatchlistRequest(sharedPreferences.getString("sessionId", ""),
                                    sharedPreferences.getString("userCode", ""), sharedPreferences.getString("uname", ""),
                                    String.valueOf(watchListId), watchListName, defaultId, scripList, ((Response.Listener) this), this));
                }
            }
        }
        // Tracked on every path, including the duplicate case where nothing is saved.
        EventTracking.INSTANCE.sendAddToWatchlistClick(getQuoteCalledFrom, scripName, SID, TOKEN_NO);
    }

    private void callMasterAPI() {
        // Nothing is requested until segTokenKey is known.
        if (segTokenKey != null && !segTokenKey.isEmpty()) {
            VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(
                    CgWebRequestGenerator.getMasterTokenRequest(segTokenKey, response -> {
                        try {
                            CgUtils.showLog(TAG, "Response: " + response);
                            Gson gson = new Gson();
                            // The local variable shadows the field of the same name, so the field
                            // is written through this. below.
                            MasterResponseData masterResponseData = gson.fromJson(response, MasterResponseData.class);
                            if (masterResponseData != null && masterResponseData.getStatus()) {

                                // Stores the data part for ticks and orders and takes the maturity
                                // date and the screen name from it.
                                this.masterResponseData = masterResponseData.getData();
                                maturityDate = this.masterResponseData.getMTD();
                                scripName = this.masterResponseData.getPDE();
                                // Writes the symbol into the shared argument bundle so readers of
                                // reBundle can see it.
                                reBundle.putString(CgUtils.SYMBOL, this.masterResponseData.getSY());

                                MainActivity.mainTitleTextView.setText(scripName);
                                // The debt label under the title applies only to segments 1, 3 and
                                // 15 and shows symbol and series only for debt scrips.
                                if (Integer.parseInt(SID) == 1 || Integer.parseInt(SID) == 3 || Integer.parseInt(SID) == 15) {
                                    try {
                                        if (getActivity() != null) {
                                            if (isDebtStock) {
                                                ((MainActivity) getActivity()).tvDebt.setText(String.format("%s | %s", symbol, series));
                                                ((MainActivity) getActivity()).tvDebt.setVisibility(View.VISIBLE);
                                            } else {
                                                ((MainActivity) getActivity()).tvDebt.setVisibility(View.GONE);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Passes the maturity date to the overview tab through a static
                                // method.
                                CgOverViewFragment.bindMaturityDate(maturityDate);
                            } else {
                                // With a failed status the maturity date is derived from the scrip
                                // name and segment by CgUtils.
                                maturityDate = CgUtils.getExpiryDateAsMaturity(scripName, Integer.parseInt(SID));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }, error -> {
                        CgUtils.showLog(TAG, error.getMessage());
                    }));
        }
    }

    private void callPlaceOrder(boolean isBuy) {

        // Checks run in order: guests get the open-account sheet, a stored dormant PAN gets the
        // dormant dialog, and a disallowed segment gets a snackbar.
        if (isGuestLogin){
            CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "BuySell");
            return;
        }else if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()){
            CgUtils.showDormantDialog(getActivity(), CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname",""), sharedPreferences.getString("sessionId",""));
            return;
        } else if (!isSegmentAllowed(SID)) {
            MarketUtils.Companion.showSegmentSnackBar(getActivity());
            return;
        }

        // Clears the static square-off state in CgUtils so a fresh order does not carry over
        // values from an earlier square-off.
        CgUtils.stockNetOrderType = 0;
        CgUtils.squareOffQuantity = 0;
        CgUtils.squareOffPrice = "0.00";
        CgUtils.squareOffProdcutType = "";

        // The order side is stored as 1 for buy and 2 for sell, both statically and in the intent.
        if (isBuy) {
            CgUtils.isOrderBuy = 1;
        } else {
            CgUtils.isOrderBuy = 2;
        }

        Intent intent = new Intent(getActivity(), OrderProcessingActivity.class);
        // masterResponseData is null if the master request has not succeeded yet, and is sent as
        // it stands.
        intent.putExtra("master", masterResponseData);
        intent.putExtra(CgUtils.SEGMENT_ID, SID);
        intent.putExtra(CgUtils.TOKEN_NO, TOKEN_NO);
        intent.putExtra(CgUtils.IS_ORDER_BUY, CgUtils.isOrderBuy);
        intent.putExtra("SCRIP_NAME", scripName);
        intent.putExtra(CgConstants.IS_NEW_TRAIL, true);
        if (isDebtStock) {
            intent.putExtra("SERIES", series);
        }
        intent.putExtra("from", "GET QUOTE");
        // Adds the same other-exchange id as the chart path: index 1 when position 0 is selected,
        // otherwise index 0.
        if (marketSpinnerIDList != null && !marketSpinnerIDList.isEmpty()) {
            String segmentTokenOtherSegment = "";
            if (selectedPos == 0) {
                if (marketSpinnerIDList.size() > 1) {
                    segmentTokenOtherSegment = marketSpinnerIDList.get(1);
                }
            } else {
                segmentTokenOtherSegment = marketSpinnerIDList.get(0);
            }
            if (!segmentTokenOtherSegment.isEmpty()) {
                intent.putExtra("other_token_number", segmentTokenOtherSegment);
            }
        }
        // Started from the activity with request code 101, so the result is delivered to the
        // activity's onActivityResult.
        if (getActivity() != null)
            getActivity().startActivityForResult(intent, 101);
    }

    private void callSetAlert() {
        // The alert screen receives only segment, token and source, and is added to the back stack
        // so Back returns here.
        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, SID);
        bundle.putString(CgUtils.TOKEN_NO, TOKEN_NO);
        bundle.putString("from", "GET QUOTE");
        Fragment fragment = new SetAlertFragmentNew();
        fragment.setArguments(bundle);
        switchFragment(fragment, "SetAlertFragmentNew", true);
    }

    private void checkAddToWatchlist() {
        // Coming from a watchlist means the target is already known; otherwise the user picks one
        // in the dialog.
        if (isCallFromWatchlist) {
            callAddToWatchlist();
        } else {
            showChooseWatchListDialog();
        }
    }

    private void createLTPZeroCheckHandler() {
        // The handler is created on the main thread, so the check runs on the main thread too.
        ltpCheckhandler = new Handler();
        ltpRunnable = () -> {
            CgUtils.showDebugLog(TAG, "LTP handler called: " + isSubscriptionReceived);
            // Reconnects only when a scrip is set and no tick has arrived since the last
            // subscribe.
            if (!TextUtils.isEmpty(segTokenKey) && !isSubscriptionReceived) {
                reconnectSocketOnRefresh();
            }
        };
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Skipped once the fragment is detached from its activity.
            if (!isDetached()){
                progressDialog.dismiss();
            }
        }
    }

    private void getListOfUserSpecificWatchlists() {
        try {
            // Listens to CG-WATCHLIST/USER/<userId>/WL-CG ordered by the ORD child, so the list
            // arrives in ORD order.
            mDatabaseRef = FirebaseUtils.getFirebaseDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(userId).child("WL-CG").orderByChild("ORD");
            mListenerUserSpecificWatchlist = mDatabaseRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NotNull DataSnapshot snapshot) {
                    // Updates are applied only while the view is attached to a window; otherwise
                    // the list keeps its last contents.
                    if (getActivity() != null && view != null && view.getWindowToken() != null) {

                        // The list is cleared and refilled on each change, so it mirrors the
                        // database rather than adding to it.
                        if (cgMyWatchlistAll == null) {
                            cgMyWatchlistAll = new ArrayList<>();
                        } else if (cgMyWatchlistAll != null) {
                            cgMyWatchlistAll.clear();
                        }
                        if (snapshot.exists()) {
                            for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                                CgMyWatchlist cgMyWatchlist = new CgMyWatchlist();
                                cgMyWatchlist = postSnapshot.getValue(CgMyWatchlist.class);
                                cgMyWatchlistAll.add(cgMyWatchlist);
                            }
                        }
                    } else {
                        CgUtils.showLog(TAG, "Fragment not instance");
                    }

                }

                @Override
                public void onCancelled(@NotNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error" + e.toString());
        }
    }

    private void initializeControls() {

        // Looks up every view used later; initializeValues, setVisibility and the chart code
        // depend on these fields.
        slidingTabLayout = view.findViewById(R.id.sliding_tab_scrip);
        customViewPager = view.findViewById(R.id.pager_scrip);
        llExchangeSelection = view.findViewById(R.id.llExchangeSelection);
        marketSpinner = view.findViewById(R.id.spinner_market);
        imgDropDown = view.findViewById(R.id.img_drop_down);
        layoutBottomPannel = view.findViewById(R.id.ll_bottom_panel);
        tvBottomPannelWatchlist = view.findViewById(R.id.tv_bottom_panel_watchlist);
        tvBottomPannelSetAlert = view.findViewById(R.id.tv_bottom_panel_set_alert);
        tvBottomPannelBuy = view.findViewById(R.id.tv_bottom_panel_buy);
        tvBottomPannelSell = view.findViewById(R.id.tv_bottom_panel_sell);

        //Chart
        layoutChart = view.findViewById(R.id.layout_chart);
        lineChart = view.findViewById(R.id.mini_linechart);
        chartProgressBar = view.findViewById(R.id.progress_bar_chart);

        // All buttons share this fragment's onClick, which dispatches on the view id.
        layoutBottomPannel.setOnClickListener(this);
        tvBottomPannelWatchlist.setOnClickListener(this);
        tvBottomPannelSetAlert.setOnClickListener(this);
        tvBottomPannelBuy.setOnClickListener(this);
        tvBottomPannelSell.setOnClickListener(this);
        imgDropDown.setOnClickListener(this);

        // The chart area is clickable from the start; drawGraph sets this listener again if it has
        // been removed.
        layoutChart.setOnClickListener(this);
        lineChart.setNoDataText(getString(R.string.str_fetching_data));
        lineChart.setNoDataTextColor(ContextCompat.getColor(requireActivity(), R.color.app_green));
        lineChart.setOnChartValueSelectedListener(this);
        // Extra left offset on the chart; the left axis is disabled in drawGraph and prices are
        // drawn on the right axis.
        lineChart.setExtraLeftOffset(24f);

    }

    private void initializeValues() {
        if (getActivity() != null) {
            // Segments 1 and 3 use the four-tab pager unless the scrip is debt; every other
            // segment, and debt scrips, use the standard pager.
            if (Integer.parseInt(SID) == 1 || Integer.parseInt(SID) == 3) {
                if (isDebtStock) {
                    titles = getActivity().getResources().getStringArray(R.array.array_get_quote_equity);
                    quotePagerAdapter = new GetQuotePagerAdapter(this, titles.length, reBundle, isGuestLogin);
                } else {
                    titles = getActivity().getResources().getStringArray(R.array.array_quote_tabs);
                    quotePagerAdapter = new GetQuoteFourPagerAdapter(this, titles.length, reBundle, isGuestLogin);
                }
            } else {
                titles = getActivity().getResources().getStringArray(R.array.array_scrip_title);
                quotePagerAdapter = new GetQuotePagerAdapter(this, titles.length, reBundle, isGuestLogin);
            }
        }

        // Paging by swipe is turned off, so the tabs are the only way to change page.
        customViewPager.setAdapter(quotePagerAdapter);
        customViewPager.setOffscreenPageLimit(1);
        customViewPager.setCurrentItem(0);
        customViewPager.setUserInputEnabled(false);

        // Saving is disabled so the pager does not restore old page state when this view is
        // rebuilt.
        customViewPager.setSaveEnabled(false);
        // Tab labels come from titles by position, so the adapter's page count must equal
        // titles.length.
        new TabLayoutMediator(slidingTabLayout, customViewPager, (tab, position) -> {
            tab.setText(titles[position]);
        }).attach();

        // Sends a tracking event with the tab label on each page change; a label lookup failure is
        // only logged.
        customViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                try {
                    EventTracking.INSTANCE.sendGetQuoteTabEvent(titles[position].toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPageSelected(position);
            }
        });

        // Until the exchange list loads, the spinner shows only the current segment's name.
        marketSpinnerSegmentNames = new ArrayList<>();
        marketSpinnerSegmentNames.add(CgUtils.getSegmentNameById(SID));
        spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, marketSpinnerSegmentNames);
        spinnerArrayAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        marketSpinner.setAdapter(spinnerArrayAdapter);
    }

    private boolean isSegmentAllowed(String segID){
        // The allowed segment list is loaded on first use and kept for the life of this fragment.
        if (allowedSegmentList == null){
            allowedSegmentList = MarketUtils.Companion.getSegmentAllowedList(getActivity());
        }
        // Returns whether the numeric segment id is in the user's allowed segments; a non-numeric
        // id throws.
        return allowedSegmentList.contains(Integer.parseInt(segID));
    }

    /**
     * Requests the segment-token ids of the current scrip on all exchanges for the market spinner.
     */
    void getFirebaseIdForAllExchangesList() {

        // The local key shadows the field and is rebuilt from the current SID and TOKEN_NO.
        String segTokenKey = SID + "-" + TOKEN_NO;

        CloudGangaUtils.callGetFirebaseIdForAllExchanges(getActivity(),
                "TAG_FIREBASE_ID_FOR_ALL_EXCHANGES",
                segTokenKey,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        CgUtils.showLog(TAG, "Response:- " + response.toString());
                        // The response is decoded on the CgUtils executor, and the ids come back
                        // through onDecodeFirebaseIDForAllExchangesTaskComplete.
                        new CgDecodeFirebaseIDForAllExchanges(getActivity(), CgGetQuoteFragment.this)
                                .executeOnExecutor(CgUtils.getExecutorType(), response.toString());
                    }
                },
                error -> {
                    CgUtils.showLog(TAG, "FirebaseIDList:- " + error.toString());
                });
    }

    private void openWatchlistAfterSave() {
        // The dialog is closed before the background check, so it goes away even when navigation
        // is skipped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        // No fragment switch happens while the app is in the background; the saved change is not
        // lost, only the screen change.
        if (isAppBackground) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && isAdded()) {
            if (newWatchList) {
                // commit writes the flag synchronously so the watchlist screen can read it when it
                // opens.
                editor.putBoolean("isNewWatchlistCreated", true);
                editor.commit();
            }
            // Pops every entry from the activity's fragment back stack before showing the
            // watchlist screen, so Back does not return here.
            activity.getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            switchFragment(new CgWatchlistParentFragment(), "CgMyWatchlistFragment", false);
        }
    }

    private void setVisibility() {
        // Spinner and arrow start disabled and dimmed; only an equity exchange list re-enables
        // them.
        marketSpinner.setEnabled(false);
        marketSpinner.setAlpha(CgUtils.isDisableView);

        imgDropDown.setEnabled(false);
        imgDropDown.setAlpha(CgUtils.isDisableView);
    }

    private void showChooseWatchListDialog() {
        try {
            SelectWatchListDialog selectWatchListDialog;
            // With no watchlists loaded yet, the dialog gets an empty list rather than null.
            if (cgMyWatchlistAll != null && !cgMyWatchlistAll.isEmpty()){
                selectWatchListDialog = SelectWatchListDialog.newInstance(cgMyWatchlistAll, segTokenKey, scripName);
            } else {
                selectWatchListDialog = SelectWatchListDialog.newInstance(new ArrayList<>(), segTokenKey, scripName);
            }
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment existingDialog = fragmentManager.findFragmentByTag(SelectWatchListDialog.TAG);
            // A dialog already shown under the same tag blocks a second one from repeated taps.
            if (existingDialog != null && existingDialog.isAdded()) {
                return;
            }

            if (null == existingDialog && !selectWatchListDialog.isAdded() && !selectWatchListDialog.isVisible()) {
                // Runs pending child transactions so the dialog is shown after any queued fragment
                // changes.
                fragmentManager.executePendingTransactions();
                selectWatchListDialog.show(fragmentManager, SelectWatchListDialog.TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchFragment(Fragment fragment, String TAG, boolean addToBackStack) {
        // Navigation happens only through MainActivity.switchContent; in any other host it does
        // nothing.
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof MainActivity) {
            MainActivity ma = (MainActivity) getActivity();
            ma.switchContent(fragment, TAG, addToBackStack);
        }
    }

    private void unSubscribeCurrentScrip() {
        // Unsubscribes whatever segTokenKey holds at the time of the call, with the values used in
        // bindDataReference.
        unSubscribeFeed(new String[]{segTokenKey}, 127, 1);
    }

    /**
     * A function call to update Graph adding last point in it
     * @param cgScripDetail Data received from the socket
     */
    void addNewPointInGraph(CgScripDetail cgScripDetail) {
        // Ticks are not drawn until drawGraph has run and the data set has at least one entry.
        if (!graphDrawn || set1 == null || (set1.getEntryCount() <= 0)) {
            return;
        }

        // Builds a point from the tick; LTP becomes the close price that is plotted.
        GraphData graphData = new GraphData();
        // The float is turned into a string first, so 105.3f becomes 105.3 rather than its wider
        // binary double value.
        graphData.openPrice = Double.parseDouble("" + cgScripDetail.OP);
        graphData.closePrice = Double.parseDouble("" + cgScripDetail.LTP);
        graphData.highPrice = Double.parseDouble("" + cgScripDetail.DHP);
        graphData.lowPrice = Double.parseDouble("" + cgScripDetail.DLP);
        graphData.avgPrice = Double.parseDouble("" + cgScripDetail.ATP);
        // The point time comes from the tick's LTT, not from LUT, which the handler uses for the
        // day check.
        graphData.exchangeTime = ChartUtils.getLongForLTT(cgScripDetail.LTT);
        graphData.volumeTraded = Double.parseDouble("" + cgScripDetail.VOL);

        if (allGraphPoints != null && (allGraphPoints.size() > 0)) {

            Calendar calendar = Calendar.getInstance();

            // On the first live tick the minute is taken from the last loaded point.
            if (lastMinuteValue == -1) {
                calendar.setTimeInMillis(allGraphPoints.get(allGraphPoints.size() - 1).exchangeTime);
                lastMinuteValue = calendar.get(Calendar.MINUTE);
            }
            calendar.setTimeInMillis(graphData.exchangeTime);
            // Compares only the minute-of-hour field; with the last point at 10:15:20 and a tick
            // at 10:15:45, the last point is replaced instead of a new one being added.
            if (lastMinuteValue == calendar.get(Calendar.MINUTE)) {
                allGraphPoints.remove(allGraphPoints.size() - 1);
                if (set1 != null && set1.getEntryCount() > 0) {
                    set1.removeLast();
                }
            }

            // lastMinuteValue moves to this tick's minute, so the next tick in the same minute
            // replaces this point.
            allGraphPoints.add(graphData);
            lastMinuteValue = calendar.get(Calendar.MINUTE);

            if (lineChart != null) {
                // The right axis is widened to the new price exactly, without the 10% padding
                // drawGraph adds.
                if (lineChart.getAxisRight().getAxisMinimum() > graphData.closePrice) {
                    lineChart.getAxisRight().setAxisMinimum((float) graphData.closePrice);
                }
                if (lineChart.getAxisRight().getAxisMaximum() < graphData.closePrice) {
                    lineChart.getAxisRight().setAxisMaximum((float) graphData.closePrice);
                }

                if ((lineData !=null) && (set1 !=null)){
                    // The new entry's x is the current entry count; with 50 entries, after
                    // removing the last, 49 remain and the new point goes in at x 49.
                    lineData.addEntry(new Entry(set1.getEntryCount(), (float) graphData.closePrice), 0);
                    lineData.notifyDataChanged();
                    lineChart.notifyDataSetChanged();
                    // Scrolls so the newest point is in view.
                    lineChart.moveViewToX(lineData.getEntryCount());
                }
            }
        }
        isNoDataTextVisible = false;
    }

    void callChartApi() {
        // Set before the request so ticks arriving while it loads do not start another one.
        isApiCalled = true;
        CgUtils.showLog(TAG, "Inside callChartApi");
        // Blocks addNewPointInGraph until the new data has been drawn.
        graphDrawn = false;
        if (allGraphPoints != null && (allGraphPoints.size() > 0))
            allGraphPoints.clear();

        // The first two elements of the array from ChartUtils, derived from SID and LTT, are sent
        // as the request's time bounds.
        long ocTimeArray[] = ChartUtils.getOCTimeArrayForChart(SID, getActivity(), LTT);
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(
                CgWebRequestGenerator.getScripChartDataRequest(SID, TOKEN_NO, ocTimeArray[0],
                        ocTimeArray[1], new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                CgUtils.showLog(TAG, "Chart API response : " + response);
                                // ChartUtils classifies the response: 1 means data to parse and 2
                                // shows a retry label; other values change nothing.
                                int chartDataStatus = ChartUtils.isResponseCorrect(getActivity(), response);
                                if (chartDataStatus == 1){
                                    chartProgressBar.setVisibility(View.GONE);
                                    layoutChart.setVisibility(View.VISIBLE);
                                    try {
                                        // The payload sits under mcg_data, and only a status of
                                        // "success" inside it leads to points being read.
                                        JSONObject innerData = new JSONObject(new JSONObject(response).getJSONObject("mcg_data").toString());

                                        if (innerData.get("status").toString().equalsIgnoreCase("success")) {
                                            CgUtils.showLog(TAG, "Received correct data. iterate jsonarray now");

                                            if (allGraphPoints != null && (allGraphPoints.size() > 0))
                                                allGraphPoints.clear();

                                            // Replaces the list with parsed points that are then
                                            // sorted by ascending timestamp, since entry x values
                                            // and the formatter assume time order.
                                            allGraphPoints = ChartUtils.getAllGraphPoints(innerData, 1);

                                            if ((allGraphPoints != null) && (allGraphPoints.size() > 0)) {
                                                // sort ascending order
                                                Collections.sort(allGraphPoints, ChartUtils.ascendingTimestampComparator);

                                                // At least 3 points are needed to draw; fewer show
                                                // the not-enough-data label, and graphDrawn is still
                                                // set true.
                                                if (allGraphPoints.size() >= 3) {
                                                    if (isAdded()) {
                                                        try {
                                                            drawGraph();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else {
                                                    // graphDrawn is set so ticks can be appended, but
                                                    // addNewPointInGraph still returns while set1 is
                                                    // null or empty.
                                                    graphDrawn = true;
                                                    if (getActivity() != null) {
                                                        setNoDataFoundLabel(getActivity().getResources().getString(R.string.str_not_enough_data));
                                                    }
                                                }
                                            } else {
                                                graphDrawn = true;
                                                if (getActivity() != null) {
                                                    setNoDataFoundLabel(getActivity().getResources().getString(R.string.str_not_enough_data));
                                                }
                                            }
                                        } else {
                                            // A non-success status shows the not-enough-data label
                                            // without setting graphDrawn.
                                            if (getActivity() != null) {
                                                setNoDataFoundLabel(getActivity().getResources().getString(R.string.str_not_enough_data));
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }else if (chartDataStatus == 2){
                                    // After a session-expired result the retry label is not shown.
                                    if (!sessionExpiredReceived){
                                        chartProgressBar.setVisibility(View.GONE);
                                        layoutChart.setVisibility(View.VISIBLE);
                                        if (getActivity() != null) {
                                            setNoDataFoundLabel(getActivity().getResources().getString(R.string.str_chart_not_available_retry));
                                        }
                                    }
                                }
                            }
                        }, error -> {
                    CgUtils.showLog(TAG, "Got error: " + error.toString());
                    // A NoConnectionError makes another full chart request while an activity is
                    // attached; other errors are only logged.
                    if (error instanceof NoConnectionError) {
                        if (getActivity() != null) {
                            callChartApi();
                        }
                    }
                }), TAG);
    }

    void drawGraph() {

        // The no-data text is replaced on each draw; setNoDataFoundLabel sets the text that is
        // actually shown.
        lineChart.setNoDataText("TO CHANGE");
        lineChart.setBackgroundColor(Color.WHITE);
        isNoDataTextVisible = false;

        // no description text
        lineChart.getDescription().setEnabled(false);

        // disable touch gestures
        lineChart.setTouchEnabled(false);

        // disable scaling and dragging
        lineChart.setDragEnabled(false);
        // Zoom and scaling are off; the chart is only a preview, and taps open the full chart.
        lineChart.setPinchZoom(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);

        // Shows about five time labels along the bottom, one unit apart, matching the
        // one-per-point entry x values.
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisLineWidth(0);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(5);

        // Maps an entry x back to allGraphPoints to show its time; negative or out-of-range values
        // give an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String returnable = "";
                if (value >= 0) {
                    try {
                        if ((int) value < allGraphPoints.size()) {
                            returnable = ChartUtils.getTime(allGraphPoints.get((int) value).exchangeTime);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    returnable = "";
                }
                return returnable;
            }
        });

        // Prices use the right axis with five labels forced evenly, and its limit lines are
        // rebuilt on each draw.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisLineWidth(0);
        rightAxis.setAxisLineColor(Color.TRANSPARENT);
        rightAxis.setSpaceTop(0);
        rightAxis.setSpaceBottom(0);
        rightAxis.setGranularityEnabled(true);
        rightAxis.setGranularity(1.0f);
        rightAxis.setLabelCount(5, true);

        if (rightAxis.getLimitLines() != null) {
            rightAxis.removeAllLimitLines();
        }

        lineChart.getLegend().setEnabled(false);
        lineChart.setDrawBorders(false);
        rightAxis.setDrawLimitLinesBehindData(false);

        // The left axis is hidden; set1 is bound to the right axis below.
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(false);

        ArrayList<Entry> values = new ArrayList<>();
        // Points with a zero close price are skipped but keep their list index as x, so labels
        // still match allGraphPoints.
        for (int placeValue = 0; placeValue < allGraphPoints.size(); placeValue++) {
            GraphData data = allGraphPoints.get(placeValue);
            if (data.closePrice != 0.0) {
                float price = (float) (data.closePrice);
                values.add(new Entry(placeValue, price));
            }
        }

        // If every close price was zero, the not-enough-data label is shown and nothing is drawn.
        if (values.size() == 0) {
            graphDrawn = true;
            if (getActivity() != null)
                setNoDataFoundLabel(getActivity().getResources().getString(R.string.str_not_enough_data));
            return;
        }

        // Puts the chart click back in place if it was removed, so the drawn chart still opens the
        // full chart.
        if (!layoutChart.hasOnClickListeners()) {
            CgUtils.showLog(TAG, "setting onclickListener");
            layoutChart.setOnClickListener(this);
        }

        // Line-only style: filled area, linear segments, no circles and no value labels.
        set1 = new LineDataSet(values, "linedata");
        set1.setLineWidth(2f);
        set1.setDrawFilled(true);
        set1.setValueTextSize(10f);
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);

        try {
            // The colour compares the last entry with PC; with prevClose 100, a last price of 102
            // draws green and 98 draws red.
            if (set1.getEntryForIndex(set1.getEntryCount() - 1).getY() >= prevClose) {
                set1.setColor(getActivity().getResources().getColor(R.color.app_green));
                set1.setFillColor(getActivity().getResources().getColor(R.color.color_graph_fill));
            } else {
                set1.setColor(getActivity().getResources().getColor(R.color.net_pos_real_unreal_value));
                set1.setFillColor(getActivity().getResources().getColor(R.color.color_graph_fill_red));
            }
        } catch(Exception e){
            FirebaseCrashlytics.getInstance().log("Get Quote - Line Chart");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // A PC of 0 means no previous close, so no dashed limit line is drawn.
        if (prevClose != 0) {
            LimitLine ll1 = new LimitLine(prevClose);
            ll1.setLabel(getActivity().getResources().getString(R.string.str_prev).toUpperCase() + " " + CgScrip.getFormattedValue(Integer.parseInt(SID), prevClose));
            // When every point is at or above PC the label sits above the line; otherwise it goes
            // below.
            if (set1.getYMin() >= prevClose) {
                ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            } else {
                ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            }
            ll1.enableDashedLine(10f, 5f, 0f);
            ll1.setLineColor(getActivity().getResources().getColor(R.color.prev_close_limit_line_color));
            rightAxis.addLimitLine(ll1);
        }

        if (prevClose != 0) {
            // Pads the axis by 10% of the data range and stretches it to include PC; with YMax
            // 105, YMin 95 and prevClose 110 the axis runs from 94 to 111.
            if (prevClose > set1.getYMax()) {

                rightAxis.setAxisMaximum(prevClose + ((set1.getYMax() - set1.getYMin()) * 0.1f));
                rightAxis.setAxisMinimum(set1.getYMin() - ((set1.getYMax() - set1.getYMin()) * 0.1f));
            } else if (prevClose < set1.getYMin()) {
                // With PC below the data, the lower pad is 20%; YMax 105, YMin 95 and prevClose 90
                // give 88 to 106.
                rightAxis.setAxisMaximum(set1.getYMax() + ((set1.getYMax() - set1.getYMin()) * 0.1f));
                rightAxis.setAxisMinimum(prevClose - ((set1.getYMax() - set1.getYMin()) * 0.2f));
            } else {
                rightAxis.setAxisMaximum(set1.getYMax() + ((set1.getYMax() - set1.getYMin()) * 0.1f));
                rightAxis.setAxisMinimum(set1.getYMin() - ((set1.getYMax() - set1.getYMin()) * 0.1f));
            }
        } else {
            // Without a PC the axis is only the data range with 10% on each side.
            rightAxis.setAxisMaximum(set1.getYMax() + ((set1.getYMax() - set1.getYMin()) * 0.1f));
            rightAxis.setAxisMinimum(set1.getYMin() - ((set1.getYMax() - set1.getYMin()) * 0.1f));
        }

        rightAxis.setDrawGridLines(false);
        lineChart.getXAxis().setDrawGridLines(false);

        // The chart holds a single data set; addNewPointInGraph adds to data set index 0.
        ILineDataSet lst_DataSets = set1;

        // create a data object with the datasets
        lineData = new LineData(lst_DataSets);

        lineChart.setData(lineData);

        lineChart.setExtraTopOffset(5);
        lineChart.setExtraBottomOffset(5);

        // The visible range is capped at the last x, so the whole loaded day fits on screen.
        lineChart.setVisibleXRangeMaximum(set1.getXMax());

        lineChart.invalidate();

        // graphDrawn becomes true only after data is set, and live ticks are appended from then
        // on.
        lineChart.animateX(1000);
        graphDrawn = true;
    }

    void removeChartClickListener() {

        // Removes the chart click handler; drawGraph installs it again when the chart is redrawn.
        if (layoutChart.hasOnClickListeners()) {
            layoutChart.setOnClickListener(null);
        }
    }

    void setNoDataFoundLabel(String noData) {
        layoutChart.setVisibility(View.VISIBLE);
        // Clearing the chart removes its data, which is what makes the no-data text appear.
        lineChart.clear();
        lineChart.setNoDataText(noData);
        isNoDataTextVisible = true;
        lineChart.invalidate();
    }
}
