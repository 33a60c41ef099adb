/*
 * Shows the user's holdings as an expandable, swipeable list, fills it from a holdings web
 * request, and keeps prices and the total current market value live from a websocket compact feed.
 * On resume it registers the socket listener, requests holdings and schedules a five second check.
 * The response is split into HoldingData rows, sorted by the saved sort id and handed to the
 * adapter, and the rows' SID-TN keys are then subscribed. Each feed message updates the matching
 * row's LTP, change and percent change and its entry in a per-key market value map, and the total
 * is recomputed from that map. The sort dialog saves the chosen id in shared preferences, and
 * pause unsubscribes the keys held in tempTokenList.
 */
package air.com.religare.iPhone.websocket.fragment;

import air.com.religare.iPhone.BasePostLoginFragment;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.NavigationFragment;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgGetQuoteFragment;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldingsListener;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingPreferenceRepository;
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager;
import air.com.religare.iPhone.cloudganga.webvolley.CgJSONWebRequest;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;
import air.com.religare.iPhone.websocket.adapter.NewHoldingItemAdapter;
import air.com.religare.iPhone.websocket.data.HoldingData;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the adapter's CgHoldingsListener for row buttons and market value changes. It is also
 * the click listener for the sort button, the dialog buttons and the portfolio link, and the
 * checked-change listener for the ten sort toggles.
 */
public class NewHoldingFragment extends BasePostLoginFragment implements CgHoldingsListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private static final String TAG = NewHoldingFragment.class.getSimpleName();
    RecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows shown by the adapter. This same list instance is passed to the adapter, cleared and
     * refilled on each response, and feed updates change its items in place.
     */
    List<HoldingData> holdingDataList = new ArrayList<>();
    /**
     * Market value per row key (SID-TN), computed as LTP times TFQ. It is summed into textViewCMV
     * once it holds one entry per response row. A pull to refresh sets it to null, and the next
     * response or feed tick creates it again.
     */
    HashMap<String, Float> hashMapCurrentMarketValue;
    NewHoldingItemAdapter cgHoldingsItemAdapter;
    private ProgressBar progressBar;
    LinearLayout linearCurrMarket;
    TextView textGoToPortfolio, textViewCMV;
    LinearLayout layoutNoHoldings;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedPreferencesEditor;
    String userId;
    /**
     * Number of '$'-separated rows in the last response. calculateTotalCMV writes the total only
     * once the value map reaches this size.
     */
    int noOfScripsInHolding;
    private LinearLayoutManager mLayoutManager;
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    private RecyclerView.Adapter mWrappedAdapter;
    public RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    public RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    /**
     * Expand state read from the saved instance bundle and handed to the expandable manager when
     * the list is built.
     */
    Parcelable eimSavedState;
    View view;
    AlertDialog alertDialog;
    /**
     * The ten toggles of the sort dialog. They are rebound each time the dialog is shown and stay
     * null until then, so the OK handling in onClick and anythingChecked depend on the dialog
     * having been opened.
     */
    ToggleButton tglBtnAlphabeticalUp, tglBtnAlphabeticalDown, tglBtnAbsoluteChangeUp, tglBtnAbsoluteChangeDown,
            tglBtnPercChangeUp, tglBtnPercChangeDown, tglBtnCMVBasedUp, tglBtnCMVBasedDown, tglBtnLTPBasedUp,
            tglBtnLTPBasedDown;
    private Handler refreshHandler;
    private Runnable refreshRunnable;
    ImageButton buttonSort;
    /**
     * Running total written to textViewCMV; calculateTotalCMV rebuilds it from zero each time it
     * writes.
     */
    float sumOfMarketValue;
    /**
     * Row keys currently subscribed on the feed, in display order. updateSortedHoldingAdapter
     * rebuilds it, and it is used to unsubscribe on pause and on a new response, and by the five
     * second check.
     */
    ArrayList<String> tempTokenList = new ArrayList<>();
    /**
     * Set by any feed message and cleared right after subscribing. The five second check
     * reconnects while it is still false.
     */
    boolean isSubscriptionReceived = false;

    Handler ltpCheckhandler;
    Runnable ltpRunnable;

    public static NewHoldingFragment newInstance() {
        return new NewHoldingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // userId is read from the activity's default preferences and is used later to look up the
        // equity trading preference. The field handle and editor serve the session values and the
        // saved sort id.
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        userId = sharedPreferences.getString("uname", "");

        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPreferencesEditor = this.sharedPreferences.edit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Besides inflating, this unlocks the drawer, marks the drawer as open in CgUtils,
        // recovers the expand state and creates the refresh handler. Views are bound later, in
        // onViewCreated.
        view = inflater.inflate(R.layout.fragment_cg_holdings, container, false);
        // Set up the toolbar.
        setHasOptionsMenu(false);

        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);

        ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        CgUtils.isDrawerOpen = true;
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;

        setUpRefreshHandler();

        return view;
    }

    @Override
    public void onDestroy() {
        // Clears the feed listener field at the end of the fragment's life; any setWebSocketLister
        // call after this would hand null to setCompactFeedLister.
        super.onDestroy();
        CgUtils.showLog(TAG, "OnDestroy");
        socketListener = null;
    }

    @Override
    public void onDestroyView() {
        // Removes the pending pull-to-refresh and the five second check before the views go away,
        // because both runnables touch views. Releasing the recycler stack also nulls
        // mRecyclerView, so callHoldingAPI must not run again until onViewCreated rebuilds it.
        CgUtils.showLog(TAG, "OnDestroyViews");
        if (refreshHandler != null)
            refreshHandler.removeCallbacks(refreshRunnable);
        clearExpandableSwipableAdapter();

        if (ltpCheckhandler != null && ltpRunnable != null) {
            ltpCheckhandler.removeCallbacks(ltpRunnable);
            // With the handler nulled, attacheHandlerForLTPisZero does nothing until onViewCreated
            // creates a new handler.
            ltpCheckhandler = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setUpRecyclerView, which uses mRecyclerView, and before
        // onResume runs callHoldingAPI.
        initializeViews(view);
        setUpRecyclerView();

        // Creates the check runnable now; onResume posts it.
        createLTPZeroCheckHandler();
    }

    void initializeViews(View view) {
        // Ui referenecs
        mRecyclerView = (RecyclerView) view.findViewById(R.id.stock_recycler_view);
        textGoToPortfolio = view.findViewById(R.id.text_go_to_portfolio);
        linearCurrMarket = view.findViewById(R.id.relative_curr_val);
        textViewCMV = view.findViewById(R.id.text_market_val);
        buttonSort = view.findViewById(R.id.imgbtn_holdings_sort);
        progressBar = view.findViewById(R.id.progressBar);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_holding);
        layoutNoHoldings = view.findViewById(R.id.layout_no_holding);

        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_green, R.color.app_green, R.color.app_green);
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshOnRefresh);

        buttonSort.setOnClickListener(this);
        textGoToPortfolio.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus handling
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // EventBus handling
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSubscribeCall(MessageTokenEvent.SubscribeScreenEvent event) {
        // Only events with screen code 8 re-attach the feed listener; 8 is the same value this
        // class passes to subscribeToWSFeeds and unSubscribeFeed.
        if (event.screenCode == 8) {
            setWebSocketLister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached before the request so that feed messages after subscription
        // reach it. The check is posted in the same pass and runs about five seconds after resume,
        // whether or not the response has arrived. If tempTokenList is still empty at that point,
        // the check does nothing.
        setWebSocketLister();

        callHoldingAPI();
        attacheHandlerForLTPisZero();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Expanded rows are collapsed so the list comes back collapsed.
        if (mRecyclerViewExpandableItemManager != null) {
            // Collapse all items
            mRecyclerViewExpandableItemManager.collapseAll();
        }

        // Unsubscribes with the same 206 and 8 arguments used for subscribing. tempTokenList is
        // not cleared here; parseAPIResponse unsubscribes it again and clears it on the next
        // response.
        if (!tempTokenList.isEmpty()) {
            unSubscribeFeed(tempTokenList.toArray(new String[tempTokenList.size()]), 206, 8);
        }
    }

    void setUpRecyclerView() {

        // Builds the list stack. The item adapter over holdingDataList is wrapped first by the
        // expandable manager and then by the swipe manager, the RecyclerView gets the outer
        // wrapper, and all three managers attach to that view. Without an activity it returns
        // early and no adapter is set.
        if (getActivity() == null)
            return;

        // Any earlier map is emptied and replaced, so market values start empty for the new list.
        if (hashMapCurrentMarketValue != null) {
            hashMapCurrentMarketValue.clear();
        }
        hashMapCurrentMarketValue = new HashMap<>();
        mLayoutManager = new CustomLinearLayoutManager(getActivity(), TAG);

        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);

        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);


        mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

        cgHoldingsItemAdapter = new NewHoldingItemAdapter(getActivity(), mRecyclerViewExpandableItemManager, holdingDataList, this);

        SwipeDismissItemAnimator mAnimator = new SwipeDismissItemAnimator();
        // With change animations off, the notifyItemChanged call on each feed tick rebinds the row
        // without a cross-fade.
        mAnimator.setSupportsChangeAnimations(false);

        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(cgHoldingsItemAdapter);
        mWrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(mWrappedAdapter);

        // Recycler view layout listeners
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mWrappedAdapter);
        mRecyclerView.setItemAnimator(mAnimator);
        mRecyclerView.setHasFixedSize(false);

        mRecyclerViewTouchActionGuardManager.attachRecyclerView(mRecyclerView);
        mRecyclerViewSwipeManager.attachRecyclerView(mRecyclerView);
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
    }

    /**
     * Releases in the order swipe manager, expandable manager, view, wrapper chain, touch guard,
     * nulling each field, so a second call finds nothing left to release.
     */
    private void clearExpandableSwipableAdapter() {
        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }

        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (mRecyclerView != null) {
            // The view drops its animator and adapter before WrapperAdapterUtils.releaseAll runs
            // on the wrapper chain.
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }

        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }
    }

    void setUpRefreshHandler() {

        // The swipe listener posts this runnable after CgUtils.WAIT_TIME. It reloads only while
        // the fragment is attached to an activity, and clears the shown total first.
        refreshHandler = new Handler();
        refreshRunnable = () -> {

            // refresh whatever data you've got
            if (getActivity() != null) {
                textViewCMV.setText("");
                if (hashMapCurrentMarketValue != null) {
                    // The map is nulled rather than cleared; parseAPIResponse and
                    // onMarketValueChange create it again on first use.
                    hashMapCurrentMarketValue = null;
                }
                setWebSocketLister();
                callHoldingAPI();
            }
        };
    }

    private void attacheHandlerForLTPisZero() {
        // Posts the check once, 5000 ms out. It does so only if createLTPZeroCheckHandler has run
        // and onDestroyView has not nulled the handler.
        if (ltpCheckhandler != null)
            ltpCheckhandler.postDelayed(ltpRunnable, 5000);
    }

    private void createLTPZeroCheckHandler() {
        ltpCheckhandler = new Handler();
        ltpRunnable = () -> {

            CgUtils.showDebugLog(TAG, "LTP handler called: " + isSubscriptionReceived);
            // Reconnects only when keys are subscribed but no feed message has arrived since
            // subscribing. With nothing subscribed, or once a message has set the flag, it does
            // nothing. The runnable does not repost itself, so each resume gets one check.
            if (!tempTokenList.isEmpty() && !isSubscriptionReceived) {
                reconnectSocketOnRefresh();
            }
        };
    }

    private SwipeRefreshLayout.OnRefreshListener swipeRefreshOnRefresh = () -> {
        // The refresh spinner stays visible during the delay; the response handlers stop it.
        if (refreshHandler != null) {
            refreshHandler.postDelayed(refreshRunnable, CgUtils.WAIT_TIME);
        }
    };

    /**
     * These three CgHoldingsListener callbacks have no effect on this screen.
     */
    @Override
    public void onBlockCheckChangeListener(boolean isChecked) {

    }

    @Override
    public void onNonPOAHoldingButtonClick(DematHoldingReponse.DematData dematData) {

    }

    @Override
    public void onGetHoldingScripCount(int holdingScripCount) {

    }

    private void callHoldingAPI() {

        // Hides the list and shows the progress bar, then sends the holdings request with the
        // user, group, session and user codes from preferences; any missing value is sent as an
        // empty string.
        progressBar.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        CgUtils.showLog(TAG, "NewHoldingFragment callHoldingAPI ");

        CgJSONWebRequest request = CgWebRequestGenerator.getLiteHoldingsRequest(sharedPreferences.getString("uname", ""),
                sharedPreferences.getString("groupId", ""),
                sharedPreferences.getString("sessionId", ""),
                sharedPreferences.getString("userCode", ""),
                "1$3", response -> {

                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    CgUtils.showLog(TAG, "Holding Response  " + response);

                    // A null response hides the spinner and stops the refresh animation, but
                    // leaves the list hidden and shows no empty view.
                    if (response != null) {

                        // The blank checks run first, so an empty body, '0^^', or any body
                        // containing 'Data not found' shows the empty view before the session
                        // check is reached. trim is used only for these comparisons; the untrimmed
                        // body goes on to the parser.
                        if (response.trim().contentEquals("") || response.trim().contentEquals("0^^") || response.contains("Data not found")) {
                            /* Empty Response*/
                            CgUtils.showLog(TAG, "BLANK_RESPONSE");
                            showNoDataView();
                        } else {
                            // Session expiry is detected by substring and sends the user to login
                            // without changing the list.
                            if (response.contains("19=Session expired")) {
                                CgUtils.showLog(TAG, "SESSION_EXPIRED");
                                CgUtils.switchToLoginIfSessionExpires(getActivity());
                            } else if (response.contains("Server Connection Failure")) {

                                CgUtils.showLog(TAG, " SERVER_CONNECTION_FAILURE");
                                showNoDataView();

                            } else {
                                CgUtils.showLog(TAG, " CORRECT_RESPONSE");

                                parseAPIResponse(response);

                            }
                        }
                    } else {
                        CgUtils.showLog(TAG, " NULL RESPONSE");
                    }

                }, error -> {
            // Any Volley error shows the same empty view as a blank response.
            CgUtils.showLog(TAG, "VolleyError " + error);
            showNoDataView();
        });


        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(request, "TAG_ORDER");

    }

    /**
     * Turns the body into HoldingData rows. Rows are separated by '$', and each row is a
     * '|'-separated field list read by fixed index. For each row it resolves the segment and
     * token, records the market value, then sorts, pushes the list to the adapter and subscribes
     * the new keys. Any exception, such as a row with fewer than 27 fields or a non-numeric
     * segment, is logged once. That stops the loop and skips the sort, the adapter update and the
     * subscription, while rows added before it stay in holdingDataList.
     */
    private void parseAPIResponse(String response) {
        try {
            CgUtils.showLog(TAG, "NewHoldingFragment parseAPIResponse " + tempTokenList.size());
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            mRecyclerView.setVisibility(View.VISIBLE);

            // The previous keys are unsubscribed before the list is rebuilt. tempTokenList then
            // stays empty until updateSortedHoldingAdapter refills it from the new rows.
            if (!tempTokenList.isEmpty()) {
                unSubscribeFeed(tempTokenList.toArray(new String[tempTokenList.size()]), 206, 8);
            }
            tempTokenList.clear();

            holdingDataList.clear();

            String segmentEquity = this.getString(R.string.str_equity);

            // The user's equity trading preference supplies the segment id used to choose among
            // several segment:token pairs; without a preference it defaults to 1.
            CgTradingPreferenceRepository cgTradingPreferenceRepository = new CgTradingPreferenceRepository(getActivity().getApplication());
            CgTradingPreferenceEntity tradingPreferenceEntity = cgTradingPreferenceRepository.
                    getTradingPreferenceEntityByExchange(getActivity(), segmentEquity, userId);

            int segmentId = 1;
            if (tradingPreferenceEntity != null) {
                segmentId = tradingPreferenceEntity.getSegmentId();
            }


            // Example: 'A$B$C' gives three rows and noOfScripsInHolding 3. split drops trailing
            // empty pieces, but an empty piece in the middle still counts as a row and fails on
            // its first field read.
            String[] array = response.split("\\$");
            noOfScripsInHolding = array.length;
            for (String item : array) {
                HoldingData data = new HoldingData();
                String[] items = item.split("\\|");

                /*ISIN : PositionNo[16] -> 11299-1
                * openSellingQty : PositionNo[4] -> 50
                * intBuyQty : PositionNo[9]  -> 0
                * DPQty : PositionNo[0] -> 100
                * intQty : PositionNo[14] -> 50
                * currentDayPosition : PositionNo[26] -> -10.00
                * bookedPLPercCash : PositionNo[25] -> 3.125
                * intSellQty : PositionNo[23] -> 10
                * ATP : PositionNo[15] ->2.6800000
                * buyQuantity : openBuyingQty  :PositionNo[4] -> 50
                * Scripname : PositionNo[20] -> HTMEDIA
                * symbol : PositionNo[20] -> HTMEDIA
                * ltp : Ltp : PositionNo[15] ->2.6800000
                * scripCode : Segment ID + "-" + Token No :
                *    Segment ID : In string PositionNo[22] = 13:101968 -> 13
                *    Token No : In string PositionNo[22] = 13:101968 -> 101968
                * */

                data.ISIN = items[16];
                data.TAQ = CgUtils.getIntFromString(items[4]);
                data.TBQ = CgUtils.getIntFromString(items[9]);
                data.DPA = CgUtils.getIntFromString(items[0]);
                data.TFQ = CgUtils.getIntFromString(items[14]);
                data.TSC = CgUtils.getFloatFromString(items[26]);
                // Field 25 is divided by 100, so '3.125' becomes 0.03125.
                data.TCS = CgUtils.getDoubleFromString(items[25]) / 100;
                data.SSQ = CgUtils.getIntFromString(items[23]);
                // ABP and LTP both start from field 15. Feed messages later replace LTP, while ABP
                // keeps the response value.
                data.ABP = CgUtils.getFloatFromString(items[15]);
                data.TCQ = CgUtils.getIntFromString(items[4]);
                data.DE = items[20];
                // DE and SY both take field 20; DE is what the row buttons pass on as the scrip
                // name.
                data.SY = items[20];
                data.LTP = CgUtils.getFloatFromString(items[15]);

                // 13:101968
                String cgScripCodeString = items[22]; //Have to parse this string for segmentId and scripCode
                String segmentIdStr = null;
                String scripCodeStr = null;
                // Pairs are comma separated and written segment:token, so '13:101968' gives SID 13
                // and TN 101968. Any pair containing '-1' is dropped first, so '13:-1,1:500'
                // leaves only '1:500' and gives SID 1, TN 500.
                if (cgScripCodeString != null) {
                    ArrayList<String> strArray = new ArrayList<>();
                    String[] segTokenPairArray = cgScripCodeString.split(",");
                    Collections.addAll(strArray, segTokenPairArray);
                    if (cgScripCodeString.contains("-1")) {
                        Iterator<String> iterator = strArray.iterator();
                        while (iterator.hasNext()) {
                            String str1 = iterator.next();
                            if (str1.contains("-1")) {
                                iterator.remove();
                            }
                        }
                    }

                    if (strArray.size() == 1) {
                        segmentIdStr = strArray.get(0).split(":")[0];
                        scripCodeStr = strArray.get(0).split(":")[1];
                    } else {
                        // Several pairs: take the one matching the preferred equity segment
                        String[] segTokenPair;
                        // With several pairs left, the first pair whose segment equals the
                        // preferred equity segmentId wins. If none matches, the first pair is
                        // used. If no pairs are left, SID and TN keep whatever HoldingData starts
                        // with.
                        if (!strArray.isEmpty()) {
                            segmentIdStr = strArray.get(0).split(":")[0];
                            scripCodeStr = strArray.get(0).split(":")[1];
                        }
                        // Example: with preferred segment 1, '13:101968,1:2885' first takes
                        // 13/101968, then switches to 1/2885 on the match.
                        for (String segTokenStr : strArray) {
                            segTokenPair = segTokenStr.split(":");
                            // Integer.parseInt throws on a non-numeric segment, which ends the
                            // whole parse through the outer catch.
                            if (segmentId == Integer.parseInt(segTokenPair[0])) {
                                segmentIdStr = segTokenPair[0];
                                scripCodeStr = segTokenPair[1];
                                break;
                            }
                        }

                    }

                }

                if (segmentIdStr != null)
                    data.SID = Integer.parseInt(segmentIdStr);
                if (scripCodeStr != null)
                    data.TN = Integer.parseInt(scripCodeStr);

                // KEY has the same form the feed uses, for example '13-101968'. It always contains
                // '-', so every row is added.
                data.KEY = data.SID + "-" + data.TN;
                if (!TextUtils.isEmpty(data.KEY)) {
                    holdingDataList.add(data);
                }
                if (hashMapCurrentMarketValue == null) {
                    hashMapCurrentMarketValue = new HashMap<>();
                }
                // Example: LTP 2.68 and TFQ 50 store 134.0 under the row key. A later row with the
                // same KEY overwrites it, leaving the map smaller than noOfScripsInHolding, so
                // calculateTotalCMV writes no total.
                hashMapCurrentMarketValue.put(data.KEY, data.LTP * data.TFQ);
                // Called for every row, but it writes only once the map is full, which is after
                // the last row when all keys are distinct.
                calculateTotalCMV();
            }

            if (getActivity() != null) {
                if (cgHoldingsItemAdapter != null) {
                    // Sorts by the saved id, or 101 when none is stored, before
                    // updateSortedHoldingAdapter copies the keys. Subscription order therefore
                    // follows display order.
                    cgHoldingsItemAdapter.sort(sharedPreferences.getInt("holdingsSortId", 101), holdingDataList);
                    updateSortedHoldingAdapter();

                    subscribeToWSFeeds(tempTokenList.toArray(new String[tempTokenList.size()]), TAG,
                            206, 8);
                    // Cleared after subscribing, so only messages that arrive after this point
                    // count for the five second check.
                    isSubscriptionReceived = false;
                }
            }


        } catch (Exception ex) {
            CgUtils.showLog(TAG, "Error " + ex.toString());
        }
    }

    private void calculateTotalCMV() {
        // Sums all stored values only when the map has exactly one entry per response row. With 3
        // rows, the calls after the first and second entries leave the text unchanged. Feed
        // updates replace existing keys, so the size stays equal and each tick rewrites the total.
        if (noOfScripsInHolding == hashMapCurrentMarketValue.size()) {
            sumOfMarketValue = 0;
            for (Float marketValue : hashMapCurrentMarketValue.values()) {
                sumOfMarketValue += (float) marketValue;
            }
            textViewCMV.setText(CgScripDetail.getFormattedValue(1, sumOfMarketValue));

        }
    }

    private void showNoDataView() {
        try {
            // The attachment check skips the view changes when the callback arrives after the
            // fragment has left its activity. Besides showing the empty layout, it hides the total
            // and disables the sort button.
            if (getActivity() != null && isAdded()) {
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                layoutNoHoldings.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                linearCurrMarket.setVisibility(View.GONE);
                buttonSort.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setWebSocketLister() {
        // Hands the anonymous socketListener to the base class. It is called on resume, on refresh
        // and on the re-subscribe event.
        setCompactFeedLister(socketListener);
    }

    @Override
    public void onMarketValueChange(String scripCode, float marketValue) {

        // Called from the feed handler with a row key and its LTP times TFQ. It creates the map
        // first if a refresh has nulled it, replaces that key's entry and recomputes the total.
        if (hashMapCurrentMarketValue == null) {
            hashMapCurrentMarketValue = new HashMap<>();
        }
        hashMapCurrentMarketValue.put(scripCode, marketValue);
        calculateTotalCMV();
    }

    @Override
    public void onHoldingsButtonClick(String scripCode, int buttonId, HoldingData holdingData) {
        // scripCode is the row key, so '13-101968' gives segment '13' and token '101968'; every
        // branch passes both on as strings. Button ids other than the three handled cause only the
        // collapse.
        String[] scripCodeArray = scripCode.split("-");
        CgUtils.showLog(TAG, "Segment ID:- " + scripCodeArray[0] + " Token No:- " + scripCodeArray[1]);

        // Expanded rows are collapsed before leaving the screen, whichever button was tapped.
        if (mRecyclerViewExpandableItemManager != null) {
            // Collapse all items
            mRecyclerViewExpandableItemManager.collapseAll();
        }

        String scripName = holdingData.DE;

        switch (buttonId) {

            case R.id.layout_holding_get_quote:

                CgUtils.showLog(TAG, "Get Quote Callback");
                CgUtils.isNavigationPlaceOrderCall = true;

                CgGetQuoteFragment cgGetQuoteFragment = new CgGetQuoteFragment();
                Bundle args = new Bundle();
                args.putString(CgUtils.SEGMENT_ID, scripCodeArray[0]);
                args.putString(CgUtils.TOKEN_NO, scripCodeArray[1]);
                args.putString("SCRIP_NAME", scripName);
                args.putString(CgUtils.SYMBOL, holdingData.SY);

                args.putString("SERIES", holdingData.SE);
                args.putString("from", "HOLDINGS");
                cgGetQuoteFragment.setArguments(args);
                switchFragment(getActivity(), cgGetQuoteFragment, "CgGetQuoteFragment", true);
                break;


            case R.id.layout_holding_set_alert:

                CgUtils.showLog(TAG, "Set Alert Callback");
                SetAlertFragmentNew setAlertFragment = new SetAlertFragmentNew();
                Bundle bundle = new Bundle();
                bundle.putString(CgUtils.SEGMENT_ID, scripCodeArray[0]);
                bundle.putString(CgUtils.TOKEN_NO, scripCodeArray[1]);
                bundle.putString("from", "HOLDINGS");
                setAlertFragment.setArguments(bundle);
                switchFragment(getActivity(), setAlertFragment, "SetAlertFragmentNew", true);

                break;
            case R.id.layout_holding_square_off:
                CgUtils.showLog(TAG, "Square OFF Callback");

                // The order type and the quantity go into static CgUtils fields as well as into
                // the intent extras.
                CgUtils.stockNetOrderType = 8;
                CgUtils.squareOffQuantity = holdingData.TFQ;

                Intent orderProcessing = new Intent(getActivity(), OrderProcessingActivity.class);
                orderProcessing.putExtra(CgUtils.SEGMENT_ID, scripCodeArray[0]);
                orderProcessing.putExtra(CgUtils.TOKEN_NO, scripCodeArray[1]);
                orderProcessing.putExtra(CgUtils.ORDER_PLACE_ORDER, 8);
                orderProcessing.putExtra("SCRIP_NAME", scripName);
                orderProcessing.putExtra("IS SQ OFF ORDER", true);
                orderProcessing.putExtra("IS SQ OFF FROM POS", false);
                orderProcessing.putExtra("from", "HOLDINGS");

                // Positive quantity is squared off with a sell, negative with a buy
                if (CgUtils.squareOffQuantity > 0) {
                    CgUtils.isOrderBuy = 2;
                    orderProcessing.putExtra(CgUtils.IS_ORDER_BUY, 2);
                    orderProcessing.putExtra(CgUtils.SQUARE_OFF_QUANTITY, CgUtils.squareOffQuantity);
                } else {
                    CgUtils.squareOffQuantity *= -1;
                    CgUtils.isOrderBuy = 1;
                    orderProcessing.putExtra(CgUtils.IS_ORDER_BUY, 1);
                    orderProcessing.putExtra(CgUtils.SQUARE_OFF_QUANTITY, CgUtils.squareOffQuantity);
                }
                // Started from the activity, so the result for request code 101 goes to the
                // activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(orderProcessing, 101);

                break;
        }
    }

    private static void switchFragment(Context context, Fragment targetFragment, String tag, boolean addToBackStack) {
        // Does nothing when the context is null or is not a MainActivity, so navigation from a
        // detached fragment ends without effect.
        if (context == null || !(context instanceof MainActivity)) {
            return;
        }
        ((MainActivity) context).switchContent(targetFragment, tag, addToBackStack);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the ten toggles mutually exclusive: checking one clears all of them and re-checks
        // the source. Clearing the others calls back here with isChecked false, which returns at
        // once. Tapping the checked toggle off leaves none checked, and the OK handler rejects
        // that.
        if (isChecked) {
            tglBtnAlphabeticalUp.setChecked(false);
            tglBtnAlphabeticalDown.setChecked(false);
            tglBtnAbsoluteChangeUp.setChecked(false);
            tglBtnAbsoluteChangeDown.setChecked(false);
            tglBtnPercChangeUp.setChecked(false);
            tglBtnPercChangeDown.setChecked(false);
            tglBtnCMVBasedUp.setChecked(false);
            tglBtnCMVBasedDown.setChecked(false);
            tglBtnLTPBasedUp.setChecked(false);
            tglBtnLTPBasedDown.setChecked(false);
            buttonView.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves the sort button, the dialog's Cancel and OK buttons, and the
        // portfolio link.
        switch (view.getId()) {
            case R.id.imgbtn_holdings_sort:
                showSortByDialog();

                break;

            case R.id.btn_holding_sort_cancel:
                alertDialog.dismiss();

                break;

            case R.id.btn_holding_sort_ok:
                int sortTypeId;
                // Maps the checked toggle to the id stored under holdingsSortId. The LTP pair uses
                // 107 and 108 and the CMV pair 109 and 110, the same mapping
                // setInitialToggleSelection reads back.
                if (anythingChecked()) {

                    if (tglBtnAlphabeticalUp.isChecked()) {
                        sortTypeId = 101;
                    } else if (tglBtnAlphabeticalDown.isChecked()) {
                        sortTypeId = 102;
                    } else if (tglBtnAbsoluteChangeUp.isChecked()) {
                        sortTypeId = 103;
                    } else if (tglBtnAbsoluteChangeDown.isChecked()) {
                        sortTypeId = 104;
                    } else if (tglBtnPercChangeUp.isChecked()) {
                        sortTypeId = 105;
                    } else if (tglBtnPercChangeDown.isChecked()) {
                        sortTypeId = 106;
                    } else if (tglBtnCMVBasedUp.isChecked()) {
                        sortTypeId = 109;
                    } else if (tglBtnCMVBasedDown.isChecked()) {
                        sortTypeId = 110;
                    } else if (tglBtnLTPBasedUp.isChecked()) {
                        sortTypeId = 107;
                    } else if (tglBtnLTPBasedDown.isChecked()) {
                        sortTypeId = 108;
                    } else sortTypeId = 101;

                    // commit writes synchronously, so the next dialog and the next response read
                    // the new id.
                    sharedPreferencesEditor.putInt("holdingsSortId", sortTypeId).commit();

                    if (cgHoldingsItemAdapter != null) {
                        cgHoldingsItemAdapter.sort(sortTypeId, holdingDataList);
                        updateSortedHoldingAdapter();
                        CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
                    }

                } else {
                    CgUtils.showDialog(getActivity(), "Please select any one option");
                }
                // The dialog is dismissed in both cases, so an empty selection closes it after
                // showing the message.
                alertDialog.dismiss();
                break;

            case R.id.text_go_to_portfolio:
                CgUtils.showLog(TAG, "text_go_to_portfolio");
                // Resets the shared toolbar and title, sets CgPortfolioFragment.currentTab to 1
                // and replaces this screen without adding it to the back stack.
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.my_portfolios_title));
                CgPortfolioFragment.currentTab = 1;
                NavigationFragment.switchFragment(getActivity(), new CgPortfolioFragment(), "CgPortfolioFragment", false);
                break;
        }
    }

    private boolean anythingChecked() {
        // True when at least one of the ten dialog toggles is checked.
        return tglBtnAlphabeticalUp.isChecked() || tglBtnAlphabeticalDown.isChecked() ||
                tglBtnAbsoluteChangeUp.isChecked() || tglBtnAbsoluteChangeDown.isChecked() ||
                tglBtnPercChangeUp.isChecked() || tglBtnPercChangeDown.isChecked()
                || tglBtnCMVBasedUp.isChecked() || tglBtnCMVBasedDown.isChecked()
                || tglBtnLTPBasedUp.isChecked() || tglBtnLTPBasedDown.isChecked();
    }


    /**
     * Parses each compact feed message on the thread it arrives on and moves the list update onto
     * the UI thread with runOnUiThread. Any message, even one for a key that is not in the list,
     * sets isSubscriptionReceived.
     */
    private SocketConnection.ServerListener socketListener = new SocketConnection.ServerListener() {
        @Override
        public void onNewMessage(final String message) {
            try {
                if (!isSubscriptionReceived) {
                    isSubscriptionReceived = true;
                }
                final CgScrip cgScrip = WSConstants.parseCompactFeedData(message);

                // Feed prices arrive scaled by the decimal locator
                cgScrip.LTP = cgScrip.LTP / cgScrip.DL;
                // Example: LTP 26800, PC 26000 and DL 100 give LTP 268.0, PC 260.0, CV 8.0 and CP
                // about 3.08. With PC 0, the change fields are set to 0 instead of dividing by
                // zero.
                if (cgScrip.PC != 0) {
                    cgScrip.PC = cgScrip.PC / cgScrip.DL;
                    cgScrip.CV = cgScrip.LTP - cgScrip.PC;
                    cgScrip.CP = ((cgScrip.CV / cgScrip.PC) * 100);
                } else {
                    cgScrip.CV = 0;
                    cgScrip.CP = 0;
                }

                // Messages that arrive after the fragment has left its activity are dropped after
                // parsing.
                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(() -> {

                    int adapterNotifyPosition = -1;
                    // Every row whose KEY matches, ignoring case, is updated, but only the last
                    // matching index is notified and passed to onMarketValueChange.
                    for (int index = 0; index < holdingDataList.size(); index++) {
                        HoldingData holdingData = holdingDataList.get(index);
                        if (holdingData.KEY.equalsIgnoreCase(cgScrip.KEY)) {

                            holdingData.LTP = cgScrip.LTP;
                            holdingData.CV = cgScrip.CV;
                            holdingData.CP = cgScrip.CP;

                            holdingDataList.set(index, holdingData);
                            adapterNotifyPosition = index;
                        }
                    }
                    if (adapterNotifyPosition >= 0) {
                        if (cgHoldingsItemAdapter != null) {
                            cgHoldingsItemAdapter.notifyItemChanged(adapterNotifyPosition);
                        }

                        HoldingData holdingData = holdingDataList.get(adapterNotifyPosition);
                        // The market value is recomputed from the new LTP and the row's TFQ, for
                        // example 268.0 × 50 = 13400.0.
                        onMarketValueChange(holdingData.KEY, holdingData.LTP * holdingData.TFQ);
                    }
                });
            } catch (Exception ex) {
                // Only failures that happen before runOnUiThread returns reach this catch; an
                // exception inside the posted lambda is thrown on the UI thread.
                ex.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(new Exception(TAG +
                        "Current Thread: " + Thread.currentThread().getName() + ex.getMessage()));
            }
        }

        @Override
        public void onStatusChange(SocketConnection.ConnectionStatus status) {
            // Every status change, connected or not, is passed to callWSReSubscription.
            if (status == SocketConnection.ConnectionStatus.CONNECTED) {
                callWSReSubscription(status);
            } else {
                callWSReSubscription(status);
            }
        }


    };

    private void showSortByDialog() {
        // Builds a new dialog on every tap and rebinds the ten toggle fields to its views.
        // alertDialog always points at the latest dialog, which the OK and Cancel cases dismiss.
        final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        View convertView = (View) getActivity().getLayoutInflater().inflate(R.layout.fb_sorting_holdings, null, false);
        alert.setView(convertView);
        alertDialog = alert.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        Button btnCancel = convertView.findViewById(R.id.btn_holding_sort_cancel);
        Button btnOK = convertView.findViewById(R.id.btn_holding_sort_ok);

        initializeDialogControls(convertView);
        // Listeners are attached in initializeDialogControls before the preselection, so the
        // setChecked calls here also go through onCheckedChanged.
        setInitialToggleSelection();


        btnCancel.setOnClickListener(this);
        btnOK.setOnClickListener(this);


        alertDialog.show();
    }


    private void initializeDialogControls(View view) {
        tglBtnAlphabeticalUp = view.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = view.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnAbsoluteChangeUp = view.findViewById(R.id.toggle_btn_absolute_change_up);
        tglBtnAbsoluteChangeDown = view.findViewById(R.id.toggle_btn_absolute_change_down);
        tglBtnPercChangeUp = view.findViewById(R.id.toggle_btn_perc_change_up);
        tglBtnPercChangeDown = view.findViewById(R.id.toggle_btn_perc_change_down);
        tglBtnCMVBasedUp = view.findViewById(R.id.toggle_btn_cmv_based_up);
        tglBtnCMVBasedDown = view.findViewById(R.id.toggle_btn_cmv_based_down);
        tglBtnLTPBasedUp = view.findViewById(R.id.toggle_btn_ltp_based_up);
        tglBtnLTPBasedDown = view.findViewById(R.id.toggle_btn_ltp_based_down);

        // Every toggle reports to this fragment, which enforces the single selection.
        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeUp.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeDown.setOnCheckedChangeListener(this);
        tglBtnPercChangeUp.setOnCheckedChangeListener(this);
        tglBtnPercChangeDown.setOnCheckedChangeListener(this);
        tglBtnCMVBasedUp.setOnCheckedChangeListener(this);
        tglBtnCMVBasedDown.setOnCheckedChangeListener(this);
        tglBtnLTPBasedUp.setOnCheckedChangeListener(this);
        tglBtnLTPBasedDown.setOnCheckedChangeListener(this);
    }

    private void setInitialToggleSelection() {
        // Clears all toggles, then checks the one for the saved id; an id outside 101 to 110
        // leaves none checked.
        int sortTypeId = sharedPreferences.getInt("holdingsSortId", 101);

        tglBtnAlphabeticalUp.setChecked(false);
        tglBtnAlphabeticalDown.setChecked(false);
        tglBtnAbsoluteChangeUp.setChecked(false);
        tglBtnAbsoluteChangeDown.setChecked(false);
        tglBtnPercChangeUp.setChecked(false);
        tglBtnPercChangeDown.setChecked(false);
        tglBtnCMVBasedUp.setChecked(false);
        tglBtnCMVBasedDown.setChecked(false);
        tglBtnLTPBasedUp.setChecked(false);
        tglBtnLTPBasedDown.setChecked(false);

        if (sortTypeId == 101) {
            tglBtnAlphabeticalUp.setChecked(true);
        }
        if (sortTypeId == 102) {
            tglBtnAlphabeticalDown.setChecked(true);
        }
        if (sortTypeId == 103) {
            tglBtnAbsoluteChangeUp.setChecked(true);
        }
        if (sortTypeId == 104) {
            tglBtnAbsoluteChangeDown.setChecked(true);
        }
        if (sortTypeId == 105) {
            tglBtnPercChangeUp.setChecked(true);
        }
        if (sortTypeId == 106) {
            tglBtnPercChangeDown.setChecked(true);
        }
        if (sortTypeId == 109) {
            tglBtnCMVBasedUp.setChecked(true);
        }
        if (sortTypeId == 110) {
            tglBtnCMVBasedDown.setChecked(true);
        }
        if (sortTypeId == 107) {
            tglBtnLTPBasedUp.setChecked(true);
        }
        if (sortTypeId == 108) {
            tglBtnLTPBasedDown.setChecked(true);
        }

    }

    private void updateSortedHoldingAdapter() {
        CgUtils.showLog(TAG, "NewHoldingFragment updateSortedHoldingAdapter ");
        // Copies the row keys, in current order, into tempTokenList in place of its previous
        // contents, then gives the adapter the list. parseAPIResponse subscribes from
        // tempTokenList right after this, and the sort OK path calls it too, so pause unsubscribes
        // the same keys in the new order.
        List<String> holdingIdList = new ArrayList<>();
        for (HoldingData holdingData : holdingDataList) {
            holdingIdList.add(holdingData.KEY);
        }

        tempTokenList.clear();
        tempTokenList.addAll(holdingIdList);
        cgHoldingsItemAdapter.updateData(holdingDataList);

    }
}
