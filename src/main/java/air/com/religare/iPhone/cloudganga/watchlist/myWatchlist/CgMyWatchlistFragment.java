/*
 * Shows the user's watchlists (signed-in or guest): a spinner of watchlists read from Firebase,
 * the chosen watchlist's scrips with live prices in a list or a two-column grid, and two index
 * tiles at the top. Picking a watchlist reads its segment-token keys from Firebase, asks a Volley
 * endpoint for their names, sorts them, and only then subscribes the tokens to the WebSocket feed,
 * so each tick can be matched to a row through tempTokenList and tempScripMap. Watchlist metadata
 * lives under CG-WATCHLIST/USER/<userId>/WL-CG/<name>, and the scrips of a watchlist live under
 * CG-WATCHLIST/USER/<userId>/<name>, keyed by segment token. Rename, set-default, scrip removal
 * and watchlist deletion change Firebase directly and may also send a Volley request, whose reply
 * onResponse interprets through the shared CgUtils.watchlistOprEnum flag. Feeds are subscribed in
 * onResume and after each load, and unsubscribed in onPause.
 */
package air.com.religare.iPhone.cloudganga.watchlist.myWatchlist;

import air.com.religare.iPhone.BasePostLoginFragment;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.chart.ChartUtils;
import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeWatchlistResponse;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.dashboard.watchlist.AddWatchlistsFragment;
import air.com.religare.iPhone.databinding.WatchlistTopMarketsDataBinding;
import air.com.religare.iPhone.dialog.DialogUtil;
import air.com.religare.iPhone.dialog.OnDialogCloseListener;
import air.com.religare.iPhone.markets.MarketDashboardFragment;
import air.com.religare.iPhone.markets.data.apiData.ScripNameData;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;
import air.com.religare.iPhone.utils.WatchlistOprEnum;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;
import air.com.religare.iPhone.websocket.adapter.GridWatchlistAdapter;
import air.com.religare.iPhone.websocket.adapter.WatchlistAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for the spinner, the expandable and swipe managers, adapter callbacks,
 * Volley replies, button clicks, toggles, the decode task, the delete action mode and RecyclerView
 * touches. As a result, one onClick and one onCheckedChanged dispatch by view id across the main
 * screen and every dialog it inflates.
 */
public class CgMyWatchlistFragment extends BasePostLoginFragment implements AdapterView.OnItemSelectedListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, WatchlistCallbackListener, Response.ErrorListener, Response.Listener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, DecodeWatchlistResponse.DecodeWatchlistTaskComplete, ActionMode.Callback, RecyclerView.OnItemTouchListener {

    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    private static final String TAG = "CgMyWatchlistFragment";
    /**
     * Static, so every instance shares it. It holds the running selection action mode and is set
     * back to null in onDestroyActionMode, which lets the gesture handlers start a new mode only
     * when none is active.
     */
    public static ActionMode actionMode;
    GestureDetectorCompat gestureDetector;
    View view;
    /**
     * Row last reported by the list adapter through onItemClicked or onItemLongClicked. In list
     * mode, onSingleTapConfirmed toggles this position instead of measuring the tapped child.
     */
    int longPressedGroupPosition = 0;
    ToggleButton tglBtnAlphabeticalUp, tglBtnAlphabeticalDown, tglBtnAbsoluteChangeUp, tglBtnAbsoluteChangeDown, tglBtnPercChangeUp, tglBtnPercChangeDown, tglBtnLTPBasedUp,
            tglBtnLTPBasedDown, tglBtnSwitchListCardView;
    RecyclerView myWatchlistRecyclerView;
    CgSpinnerArrayAdapter cgSpinnerArrayAdapter;
    ImageButton imageButtonOptions, imageButtonAddScrip, imageButtonSort;
    LinearLayout layoutNifty, layoutSensex, layoutNoData, controlsLayout;
    TextView textAddScrip;
    ValueEventListener sensexEventListener, niftyEventListener;
    Query sensexDbReference, niftyDbReference;
    AlertDialog alertDialog;
    /**
     * The same object as the selected entry in cgMyWatchlistAll, so changes made through it to
     * W_N, IS_D or CNT are also seen through that list and by the spinner adapter.
     */
    CgMyWatchlist mySelectedWatchlist;
    WatchlistTopMarketsDataBinding dataBinding;
    /**
     * Selected Index of watchlist
     */
    int selectedWatchlistNameInt;
    EditText editRenameWatchlist;
    TextView textError;
    GridLayoutManager gridLayoutManager;
    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Spinner watchlistNamesSpinner;
    WatchlistAdapter watchlistAdapter;
    GridWatchlistAdapter gridWatchlistAdapter;
    List<CgMyWatchlist> cgMyWatchlistAll;
    boolean isDormantClient;
    SimpleDividerItemDecoration simpleDividerItemDecoration;
    /**
     * Scrips marked for deletion, either one scrip from a row button or the action-mode selection.
     * removeScripFromFirebase deletes exactly these keys.
     */
    List<CgScripWatchlist> scripsFromSelectedWatchlist;
    /**
     * The watchlist's remaining scrips once the marked ones are taken out. The confirmation dialog
     * passes them to callRemoveScripFromWatchlist for the remote request.
     */
    List<CgScripWatchlist> unselectedScripsFromWatchlist;
    String strTokenLeft, strTokenRight;
    CgIndices indicesLeft, indicesRight;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    /**
     * Outermost wrapper around watchlistAdapter in list mode. WrapperAdapterUtils.releaseAll frees
     * the whole wrapper chain through this reference.
     */
    RecyclerView.Adapter wrappedAdapter;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Expansion state saved by an earlier instance, or null. Every list bind passes it to a new
     * RecyclerViewExpandableItemManager.
     */
    Parcelable eimSavedState;
    /**
     * Last LTP seen for each index tile, bound as the previous value on the next tick. Both start
     * at 0, so the first tick of each index binds 0 as its previous value.
     */
    private double prevIndicesLeft = 0, prevIndicesRight = 0;
    /**
     * Segment-token keys of the selected watchlist, as read by getScripsKeysOfSelectedWatchlist.
     * Its size enforces the 20-scrip limit in addScripInWatchlist, and the list itself is handed
     * to the search screen.
     */
    private ArrayList<String> scripsKeysWatchlist = new ArrayList<>();
    boolean isNewWatchList = false;
    String userId;
    boolean isGuestLogin = false;
    /**
     * Maps a token to its display name; getScripsName fills it and socketListener reads it on
     * every tick. Entries are never removed, so names from watchlists viewed earlier stay in it.
     */
    private Map<String, String> scripNameMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Filled in Firebase ORD order by subscribeToMarketWatchFeed. Its contents are what onPause
     * and the next load unsubscribe, and onPause does not clear it, so onResume can subscribe the
     * same tokens again.
     */
    ArrayList<String> stockTokenList = new ArrayList<>(); // Contains Segment Token to subscribe
    /**
     * Rebuilt from cgScripsList after every sort, so entry i is the key of row i. For example,
     * after sorting to rows [A, B, C], a tick for B refreshes position 1.
     */
    ArrayList<String> tempTokenList = new ArrayList<>(); // Need to manage sorting issue of cgScripsList
    /**
     * Cleared and refilled in place, never reassigned, and the tick handler replaces entries by
     * position.
     */
    private ArrayList<CgScrip> cgScripsList = new ArrayList<>(); // Contains Scrip Data, So need to sort this list
    /**
     * Maps a token to the same CgScrip objects that cgScripsList holds. The tick handler mutates
     * these objects, so a row shows the new prices once it is notified.
     */
    LinkedHashMap<String, CgScrip> tempScripMap = new LinkedHashMap<>();
    /**
     * Decodes a raw watchlist reply on the executor chosen by CgUtils, using the stored uname. The
     * result arrives in onDecodeWatchlistTaskComplete.
     */
    Response.Listener<String> responseListener = response -> {
        DecodeWatchlistResponse decodeWatchlistResponse = new DecodeWatchlistResponse(getActivity(), sharedPreferences.getString("uname", ""), this);
        decodeWatchlistResponse.executeOnExecutor(CgUtils.getExecutorType(), response.toString());
    };
    /**
     * Index tokens subscribed for the two tiles. The tick handler labels the first entry NIFTY and
     * any other accepted key SENSEX.
     */
    private final String[] subscribeIndexToken = {"1-26000", "3-19000"};
    /**
     * Fixed-size list view over subscribeIndexToken, used only for the contains check that drops
     * index ticks for other keys.
     */
    private final List<String> tempSubscribedList = Arrays.asList(subscribeIndexToken);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();
        // Persisted as mySelected. A value of -1 means nothing is stored yet, and
        // setUpWatchlistSpinnerAdapter then selects the first watchlist.
        selectedWatchlistNameInt = sharedPreferences.getInt("mySelected", -1);
        // When true, setUpWatchlistSpinnerAdapter selects the last watchlist and clears this
        // preference.
        isNewWatchList = sharedPreferences.getBoolean("isNewWatchlistCreated", false);
        // Any non-empty GUEST_USER value marks a guest session. initializeControls takes the part
        // of that value before "##" as userId.
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""));
        isDormantClient = CgConstants.Dormant.equalsIgnoreCase(CgConstants.CMC_ACCOUNT_CSTATUS);
        // Skipped only when the user is both a guest and dormant; in every other case the
        // watchlist API call is made through CgUtils.
        if (!(isGuestLogin && isDormantClient)) {
            CgUtils.callDLLBasedWatchlistAPI(getActivity(), sharedPreferences);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("Inside onCreateView of " + TAG);
        view = inflater.inflate(R.layout.fb_fragment_watchlist_new, container, false);
        initializeControls();
        // The saved state, if any, is handed to the RecyclerViewExpandableItemManager built in
        // setUpWebSocketMarketWatchlist.
        eimSavedState = savedInstanceState != null ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so onReSubscribeCall can receive events only between
        // these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * If tokens are already known and the spinner is still bound, only the feeds are subscribed
     * again after onPause. Otherwise the watchlists are loaded from Firebase.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The index tiles are subscribed again on every resume, unless the activity is finishing.
        if (!requireActivity().isFinishing())
            subscribeToIndexWSFeeds();
        // onPause unsubscribes without clearing stockTokenList, so a screen that comes back can
        // resubscribe without reading Firebase again.
        if (!stockTokenList.isEmpty() && watchlistNamesSpinner.getAdapter() != null) {
            subscribeToWatchlistScripFeeds();
        } else {
            getAndBindListOfUserSpecificWatchlists();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result whose SESSION_EXPIRED_CALLBACK value equals 2 sends the user to
        // login; all other results are ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle.containsKey("SESSION_EXPIRED_CALLBACK")) {
                    int status = bundle.getInt("SESSION_EXPIRED_CALLBACK");
                    if (status == 2) {
                        CgUtils.switchToLoginIfSessionExpires(getActivity());
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        CgUtils.showLog(TAG, "Inside onPause");
        super.onPause();
        // mLayoutManager is the list layout and is null in grid mode, so only list mode has its
        // child views removed here.
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }
        CgUtils.hiddenKeyboard(getContext());
        // The 206/7 pair here matches subscribeToWatchlistScripFeeds, and the 206/17 pair matches
        // subscribeToIndexWSFeeds.
        if (!stockTokenList.isEmpty()) {
            unSubscribeFeed(stockTokenList.toArray(new String[stockTokenList.size()]), 206, 7);
        }
        if (subscribeIndexToken.length != 0) {
            unSubscribeFeed(subscribeIndexToken, 206, 17);
        }
    }

    /**
     * Firebase listeners are removed only when both the query and the listener exist. The
     * RecyclerView managers are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CgUtils.hiddenKeyboard(getContext());
        if (niftyDbReference != null && niftyEventListener != null) {
            niftyDbReference.removeEventListener(niftyEventListener);
        }
        if (sensexDbReference != null && sensexEventListener != null) {
            sensexDbReference.removeEventListener(sensexEventListener);
        }
        // Runs the same release steps as clearExpandableSwipableAdapter, except that the
        // RecyclerView's adapter and layout manager are left in place.
        onDestroyViewActions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        socketListener = null;
        socketIndexListener = null;
    }

    /**
     * Releases the swipe manager, then the touch guard, then the expandable manager, then the
     * wrapper chain. The adapter fields are also nulled, so later tick callbacks skip
     * notifyItemChanged.
     */
    public void onDestroyViewActions() {
        CgUtils.showLog(TAG, "Inside onDestroyViewActions");
        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }
        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }
        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        mLayoutManager = null;
        watchlistAdapter = null;
        gridWatchlistAdapter = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        CgUtils.showLog(TAG, "Inside setUserVisibleHint");
        super.setUserVisibleHint(isVisibleToUser);
    }

    // Used to initialize controls and variables here
    void initializeControls() {
        // callDetailChartActivity receives these two tokens: strTokenLeft for the SENSEX tile and
        // strTokenRight for the NIFTY tile.
        strTokenLeft = "19000";
        strTokenRight = "26000";
        watchlistNamesSpinner = view.findViewById(R.id.spinner_watchlist);
        imageButtonOptions = view.findViewById(R.id.imgbtn_watchlist_options);
        imageButtonAddScrip = view.findViewById(R.id.imgbtn_watchlist_add_scrip);
        imageButtonSort = view.findViewById(R.id.imgbtn_watchlist_sort);
        myWatchlistRecyclerView = view.findViewById(R.id.recyclerview_watchlist);
        controlsLayout = view.findViewById(R.id.layout_watchlist_first);
        tglBtnSwitchListCardView = view.findViewById(R.id.toggle_btn_watchlist_switch_list_view);
        layoutNifty = view.findViewById(R.id.layout_nifty);
        layoutSensex = view.findViewById(R.id.layout_sensex);
        layoutNoData = view.findViewById(R.id.layout_no_data);
        textAddScrip = view.findViewById(R.id.text_add_scrip);
        // For a guest, userId is the part before "##"; for example, "abc##def" gives "abc".
        // Otherwise the stored uname is used, or "Predefined" when none is stored.
        if (isGuestLogin) {
            userId = sharedPreferences.getString("GUEST_USER", "").split("##")[0];
        } else {
            userId = sharedPreferences.getString("uname", "Predefined");
        }
        imageButtonOptions.setVisibility(View.VISIBLE);
        imageButtonAddScrip.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        watchlistNamesSpinner.setOnItemSelectedListener(this);
        // The index tick handler fills this binding through setIndices1, setIndices2 and the
        // previous-LTP setters.
        dataBinding = DataBindingUtil.bind(view);
        imageButtonSort.setOnClickListener(this);
        imageButtonOptions.setOnClickListener(this);
        imageButtonAddScrip.setOnClickListener(this);
        textAddScrip.setOnClickListener(this);
        tglBtnSwitchListCardView.setOnCheckedChangeListener(this);
        simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());
        // Touches reach this detector through onInterceptTouchEvent, once the fragment has added
        // itself as an item touch listener during binding.
        gestureDetector = new GestureDetectorCompat(getActivity(), new CgRecyclerViewDemoOnGestureListener());
    }

    // Initialized controls of Sorting Popup Dialog
    void initializeDialogControls(View view) {
        // Looks up the eight sort toggles in the view passed in. These fields therefore point at
        // the most recent sort dialog each time showSortByDialog runs.
        tglBtnAlphabeticalUp = view.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = view.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnAbsoluteChangeUp = view.findViewById(R.id.toggle_btn_absolute_change_up);
        tglBtnAbsoluteChangeDown = view.findViewById(R.id.toggle_btn_absolute_change_down);
        tglBtnPercChangeUp = view.findViewById(R.id.toggle_btn_perc_change_up);
        tglBtnPercChangeDown = view.findViewById(R.id.toggle_btn_perc_change_down);
        tglBtnLTPBasedUp = view.findViewById(R.id.toggle_btn_ltp_based_up);
        tglBtnLTPBasedDown = view.findViewById(R.id.toggle_btn_ltp_based_down);
    }

    // Sets Click Listener of ToggleButtons in Dialog
    void setOnCheckedChangeListenerToToggleButtons() {
        // All eight toggles report to onCheckedChanged, which keeps at most one of them checked.
        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeUp.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeDown.setOnCheckedChangeListener(this);
        tglBtnPercChangeUp.setOnCheckedChangeListener(this);
        tglBtnPercChangeDown.setOnCheckedChangeListener(this);
        tglBtnLTPBasedUp.setOnCheckedChangeListener(this);
        tglBtnLTPBasedDown.setOnCheckedChangeListener(this);
    }

    // Sets InitialToggleSelection
    private void setInitialToggleSelection() {
        // Defaults to 101, the id the OK handler assigns to the alphabetical-ascending toggle. The
        // listeners are attached before this runs, so each setChecked(true) also unchecks the
        // other toggles through onCheckedChanged.
        int sortId = sharedPreferences.getInt("sortId", 101);
        if (sortId != 101) tglBtnAlphabeticalUp.setChecked(false);
        else tglBtnAlphabeticalUp.setChecked(true);
        if (sortId != 102) tglBtnAlphabeticalDown.setChecked(false);
        else tglBtnAlphabeticalDown.setChecked(true);
        if (sortId != 103) tglBtnAbsoluteChangeUp.setChecked(false);
        else tglBtnAbsoluteChangeUp.setChecked(true);
        if (sortId != 104) tglBtnAbsoluteChangeDown.setChecked(false);
        else tglBtnAbsoluteChangeDown.setChecked(true);
        if (sortId != 105) tglBtnPercChangeUp.setChecked(false);
        else tglBtnPercChangeUp.setChecked(true);
        if (sortId != 106) tglBtnPercChangeDown.setChecked(false);
        else tglBtnPercChangeDown.setChecked(true);
        if (sortId != 107) tglBtnLTPBasedUp.setChecked(false);
        else tglBtnLTPBasedUp.setChecked(true);
        if (sortId != 108) tglBtnLTPBasedDown.setChecked(false);
        else tglBtnLTPBasedDown.setChecked(true);
    }

    /**
     * Fetches the user's watchlists from Firebase and binds them to the spinner
     */
    void getAndBindListOfUserSpecificWatchlists() {
        try {
            // A single read of the user's watchlist metadata, ordered by ORD. Each child becomes
            // one CgMyWatchlist in that order, which is also the order of the spinner.
            FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(userId).child("WL-CG").orderByChild("ORD").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Binding is skipped when the fragment has no activity or another fragment now
                    // fills frame_parent_watchlist, because the read can return after the screen
                    // has changed.
                    if (getActivity() != null && getFragmentManager().findFragmentById(R.id.frame_parent_watchlist) instanceof CgMyWatchlistFragment) {
                        if (dataSnapshot.exists()) {
                            if (cgMyWatchlistAll == null)
                                cgMyWatchlistAll = new ArrayList<>();
                            else
                                cgMyWatchlistAll.clear();
                            for (DataSnapshot snapshotList : dataSnapshot.getChildren()) {
                                CgMyWatchlist cgMyWatchlist = snapshotList.getValue(CgMyWatchlist.class);
                                cgMyWatchlistAll.add(cgMyWatchlist);
                            }
                            setUpWatchlistSpinnerAdapter();
                            // DialogUtil receives the same list reference, so it sees later edits
                            // made to the list here.
                            DialogUtil.cgMyWatchlistAll = cgMyWatchlistAll;
                        } else {
                            // The user has no stored watchlists, so they are asked to create one
                            // or are sent to the market dashboard.
                            showAddWatchListDialog(getActivity());
                        }
                    } else {
                        CgUtils.showLog(TAG, "Fragment not instance");
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            // A failed read is only logged, which leaves the spinner without an adapter.
            CgUtils.showLog(TAG, "Error" + e.toString());
        }
    }

    // Sets adapter on watchlistNamesSpinner
    private void setUpWatchlistSpinnerAdapter() {
        if (getActivity() == null) {
            return;
        }
        // The adapter is created once. Later loads refill the same cgMyWatchlistAll instance and
        // set this adapter on the spinner again.
        if (cgSpinnerArrayAdapter == null) {
            cgSpinnerArrayAdapter = new CgSpinnerArrayAdapter(getActivity(), R.layout.fb_layout_my_watchlist_spinner, cgMyWatchlistAll);
        }
        watchlistNamesSpinner.setAdapter(cgSpinnerArrayAdapter);
        // The stored index is used only while it is inside the list. For example, a stored 2 with
        // 4 watchlists selects 2, or selects 3 (the last) when isNewWatchList is set; a stored 5
        // or -1 selects 0. The isNewWatchlistCreated flag is cleared only inside the in-range
        // branch.
        if (selectedWatchlistNameInt != -1 && selectedWatchlistNameInt < cgMyWatchlistAll.size()) {
            if (isNewWatchList) {
                watchlistNamesSpinner.setSelection(cgMyWatchlistAll.size() - 1);
                sharedPreferences.edit().putBoolean("isNewWatchlistCreated", false).apply();
            } else {
                watchlistNamesSpinner.setSelection(selectedWatchlistNameInt);
            }
        } else {
            watchlistNamesSpinner.setSelection(0);
        }
    }

    // Used to bind recyclerView
    private void bindRecyclerData(String watchlistName, Integer cnt) {
        setUpWebSocketMarketWatchlist(watchlistName, cnt);
    }

    // Used to set Grid Layout to recyclerView
    private void bindGridRecyclerData(String watchlistName, Integer cnt) {
        setUpGridWebSocketMarketWatchlist(watchlistName, cnt);
    }

    // Sets recyclerView adapter
    private void setUpWebSocketMarketWatchlist(String watchlistName, Integer cnt) {
        FirebaseCrashlytics.getInstance().log("Inside setupWatchlistRecyclerview of " + TAG);
        if (getActivity() != null) {
            // A count of 0 shows the empty layout and returns before any adapter or feed work is
            // done. cnt is unboxed here, so CNT must not be null.
            if (cnt == 0) {
                if (myWatchlistRecyclerView != null)
                    myWatchlistRecyclerView.setVisibility(View.GONE);
                if (layoutNoData != null)
                    layoutNoData.setVisibility(View.VISIBLE);
                return;
            }
            layoutNoData.setVisibility(View.GONE);
            myWatchlistRecyclerView.setVisibility(View.VISIBLE);
            // Each bind builds new managers and a new adapter. onDestroyViewActions or
            // clearExpandableSwipableAdapter releases the current set.
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
            mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
            mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
            mRecyclerViewTouchActionGuardManager.setEnabled(true);
            myWatchlistRecyclerView.addOnItemTouchListener(this);
            // swipe manager
            mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();
            watchlistAdapter = new WatchlistAdapter(getActivity(), cgScripsList, "MY WATCHLIST", this, mRecyclerViewExpandableItemManager);
            // The list adapter is wrapped twice, first for expandable groups and then for swipe.
            // The outer wrapper is what the RecyclerView receives and what
            // WrapperAdapterUtils.releaseAll later unwinds.
            wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(watchlistAdapter);
            wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);
            final SimpleItemAnimator animator = new SwipeDismissItemAnimator();
            animator.setSupportsChangeAnimations(false);
            // Removing before adding keeps exactly one divider when the list is bound again and
            // again.
            myWatchlistRecyclerView.removeItemDecoration(simpleDividerItemDecoration);
            myWatchlistRecyclerView.addItemDecoration(simpleDividerItemDecoration);
            myWatchlistRecyclerView.setLayoutManager(mLayoutManager);
            myWatchlistRecyclerView.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
            myWatchlistRecyclerView.setItemAnimator(animator);
            myWatchlistRecyclerView.setHasFixedSize(false);
            // The managers are attached only after the wrapped adapter, the layout manager and the
            // animator are in place on the RecyclerView.
            mRecyclerViewTouchActionGuardManager.attachRecyclerView(myWatchlistRecyclerView);
            mRecyclerViewSwipeManager.attachRecyclerView(myWatchlistRecyclerView);
            mRecyclerViewExpandableItemManager.attachRecyclerView(myWatchlistRecyclerView);
            // Rows from the previous watchlist are cleared here. subscribeToMarketWatchFeed
            // refills the list asynchronously.
            cgScripsList.clear();
            watchlistAdapter.notifyDataSetChanged();
            subscribeToMarketWatchFeed(watchlistName);
        }
    }

    // Sets Grid adapter
    private void setUpGridWebSocketMarketWatchlist(String watchlistName, Integer cnt) {
        if (getActivity() != null) {
            if (cnt == 0) {
                if (myWatchlistRecyclerView != null)
                    myWatchlistRecyclerView.setVisibility(View.GONE);
                if (layoutNoData != null)
                    layoutNoData.setVisibility(View.VISIBLE);
                return;
            }
            layoutNoData.setVisibility(View.GONE);
            myWatchlistRecyclerView.setVisibility(View.VISIBLE);
            // Uses two columns, and the list divider is removed in grid mode.
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            myWatchlistRecyclerView.setBackgroundColor(Color.TRANSPARENT);
            myWatchlistRecyclerView.setLayoutManager(gridLayoutManager);
            gridWatchlistAdapter = new GridWatchlistAdapter(getContext(), cgScripsList, gridLayoutManager, "PREDEFINED", this);
            myWatchlistRecyclerView.removeItemDecoration(simpleDividerItemDecoration);
            myWatchlistRecyclerView.setAdapter(gridWatchlistAdapter);
            // The grid adapter receives the stored CNT before any rows exist, because
            // getScripsName fills cgScripsList later.
            gridWatchlistAdapter.setTotalScripCount(cnt);
            myWatchlistRecyclerView.addOnItemTouchListener(this);
            gridWatchlistAdapter.notifyDataSetChanged();
            // The list is emptied after the adapter is attached, so the grid starts empty until
            // the name lookup refills it.
            cgScripsList.clear();
            gridWatchlistAdapter.notifyDataSetChanged();
            subscribeToMarketWatchFeed(watchlistName);
        }
    }

    // Used to get Position Updates
    @Override
    public void onItemClicked(int groupPosition) {
        // Called by the list adapter. Only the last reported position is kept, and single taps use
        // it while selection mode is active.
        this.longPressedGroupPosition = groupPosition;
    }

    @Override
    public void onItemLongClicked(int groupPosition) {
        this.longPressedGroupPosition = groupPosition;
    }

    /**
     * Called once the watchlist response is decoded; pushes the result to Firebase and refreshes the spinner
     */
    @Override
    public void onDecodeWatchlistTaskComplete(Object responseObject) {
        // The decoded watchlist tree is written under the stored uname only when the result is
        // none of the three failure constants. The spinner is refreshed in every case.
        if (!responseObject.equals(CgConstants.BLANK_RESPONSE) && !responseObject.equals(CgConstants.SESSION_EXPIRED) && !responseObject.equals(CgConstants.SERVER_CONNECTION_FAILURE)) {
            FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(sharedPreferences.getString("uname", "")).setValue(responseObject);
        }
        refreshSpinnerData();
    }

    // It simply don't allow to have invalid selected position in cgMyWatchlistAll
    private void refreshSpinnerData() {
        if (view != null)
            view.postDelayed(() -> {
                // ORD is treated as 1-based: a watchlist with ORD 3 is written back to index 2 of
                // cgMyWatchlistAll and selected there. The step is skipped when ORD - 1 falls past
                // the end of the list.
                if (cgMyWatchlistAll != null && mySelectedWatchlist != null && mySelectedWatchlist.ORD - 1 < cgMyWatchlistAll.size()) {
                    cgMyWatchlistAll.set(mySelectedWatchlist.ORD - 1, mySelectedWatchlist);
                    if (cgSpinnerArrayAdapter != null) {
                        cgSpinnerArrayAdapter.setMyWatchlistList(cgMyWatchlistAll);
                        // After the list is handed to the adapter again, the adapter is reset on
                        // the spinner and the listener re-added. ORD - 1 is then selected so that
                        // the edited entry stays selected.
                        watchlistNamesSpinner.setAdapter(cgSpinnerArrayAdapter);
                        cgSpinnerArrayAdapter.notifyDataSetChanged();
                        watchlistNamesSpinner.setOnItemSelectedListener(this);
                        watchlistNamesSpinner.setSelection(mySelectedWatchlist.ORD - 1);
                    }
                }
            }, 1000);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // Ignores a stale position, a null entry or an entry without W_N.
            if (cgMyWatchlistAll != null && cgMyWatchlistAll.size() > position && cgMyWatchlistAll.get(position) != null && cgMyWatchlistAll.get(position).W_N != null) {
                String watchlistName = cgMyWatchlistAll.get(position).W_N.toUpperCase();
                selectedWatchlistNameInt = position;
                mySelectedWatchlist = cgMyWatchlistAll.get(position);
                // The watchlistViewListCard preference is 1 for list and 0 for grid, and defaults
                // to list. If setChecked changes the toggle here, onCheckedChanged also binds the
                // grid for the spinner's current item before the bind below.
                if (sharedPreferences.getInt("watchlistViewListCard", 1) != 1) {
                    tglBtnSwitchListCardView.setChecked(true);
                }
                if (!tglBtnSwitchListCardView.isChecked()) {
                    bindRecyclerData(watchlistName, mySelectedWatchlist.CNT);
                } else {
                    bindGridRecyclerData(watchlistName, mySelectedWatchlist.CNT);
                }
                // commit writes synchronously, so the stored index is saved before the keys read
                // starts.
                editor.putInt("mySelected", this.selectedWatchlistNameInt);
                editor.commit();
                // Reloads scripsKeysWatchlist on its own; those keys drive the add-scrip limit and
                // the search screen.
                getScripsKeysOfSelectedWatchlist(watchlistName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    // Marks the selected watchlist as the default one
    void callSetDefaultWatchlistApi() {
        // The request carries every current scrip key and the value 2. callUpdateWatchlistApi and
        // addScripInWatchlist use that same value to mark a default watchlist.
        List<CgScripWatchlist> listItemsWatchlist = new ArrayList<>();
        if (cgScripsList == null)
            return;
        for (int i = 0; i < cgScripsList.size(); i++) {
            CgScripWatchlist cgScripWatchlist = new CgScripWatchlist(cgScripsList.get(i).KEY);
            listItemsWatchlist.add(cgScripWatchlist);
        }
        CgUtils.watchlistOprEnum = WatchlistOprEnum.SET_DEFAUT_WATCHLIST;
        mySelectedWatchlist.IS_D = true;
        // The request is queued unless the user is both a guest and dormant. Firebase is updated
        // straight away, without waiting for the reply.
        if (!isGuestLogin || !isDormantClient) {
            VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getUpdateWatchlistRequest(sharedPreferences.getString("sessionId", ""), sharedPreferences.getString("userCode", ""), sharedPreferences.getString("uname", ""), mySelectedWatchlist.W_ID, mySelectedWatchlist.W_N, 2, listItemsWatchlist, this, this), TAG);
        }
        updateWatchlistDefaultValueToFireBase();
    }

    private void updateWatchlistDefaultValueToFireBase() {
        // Exactly one watchlist ends with IS_D true: the one whose W_ID equals the selected one.
        // Every entry is rewritten under WL-CG by name, including entries whose flag did not
        // change.
        for (CgMyWatchlist cgMyWatchlist : cgMyWatchlistAll) {
            if (cgMyWatchlist.W_ID == mySelectedWatchlist.W_ID) {
                cgMyWatchlist.IS_D = true;
            } else {
                cgMyWatchlist.IS_D = false;
            }
            FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(userId).child("WL-CG").child(cgMyWatchlist.W_N).setValue(cgMyWatchlist);
        }
        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_set_default));
        cgSpinnerArrayAdapter.notifyDataSetChanged();
        // The popup menu hides its set-default item afterwards, because the selected entry's IS_D
        // is now true.
        watchlistNamesSpinner.setSelection(watchlistNamesSpinner.getSelectedItemPosition());
        // The flag is reset before the queued Volley reply arrives, so onResponse finds DEFAULT
        // and shows no second message for this operation.
        CgUtils.watchlistOprEnum = WatchlistOprEnum.DEFAULT;
    }

    // Used to delete Scrip from Watchlist On ActionMode Delete Option
    private void callRemoveScripFromWatchlist(List<CgScripWatchlist> scripsFromSelectedWatchlist) {
        if (mySelectedWatchlist != null) {
            CgUtils.watchlistOprEnum = WatchlistOprEnum.DELETE_SCRIPT_WATCHLIST;
            if (!isGuestLogin || !isDormantClient) {
                // The request receives the list passed in, which the confirmation dialog supplies
                // as the unselected remainder. removeScripFromFirebase then deletes the scrips in
                // scripsFromSelectedWatchlist.
                VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getRemoveScripFromWatchlistRequest(sharedPreferences.getString("sessionId", ""), sharedPreferences.getString("userCode", ""), sharedPreferences.getString("uname", ""), mySelectedWatchlist.W_ID, mySelectedWatchlist.W_N, scripsFromSelectedWatchlist, this, this), TAG);
            }
            removeScripFromFirebase();
        }
    }

    private void removeScripFromFirebase() {
        // Scrip entries sit under CG-WATCHLIST/USER/<userId>/<watchlist name>, one child per
        // segment token. Setting a child to null deletes it.
        DatabaseReference mDatabaseReference = FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(userId).child(mySelectedWatchlist.W_N).getRef();
        for (CgScripWatchlist cgScripWatchlist : scripsFromSelectedWatchlist) {
            mDatabaseReference.child(cgScripWatchlist.segmentToken).setValue(null);
            // Taking the keys out here keeps the 20-scrip limit in addScripInWatchlist accurate
            // without another read.
            if (scripsKeysWatchlist.size() > 0) {
                scripsKeysWatchlist.remove(cgScripWatchlist.segmentToken);
            }
        }
        DatabaseReference mDatabaseCount = FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(userId).child("WL-CG").child(mySelectedWatchlist.W_N).getRef();
        // The count is reduced by the number deleted (for example, CNT 5 with 2 deleted becomes 3)
        // and written to WL-CG/<name>/CNT. The spinner adapter sees the new count because
        // mySelectedWatchlist is the entry held in cgMyWatchlistAll.
        mySelectedWatchlist.CNT = mySelectedWatchlist.CNT - scripsFromSelectedWatchlist.size();
        mDatabaseCount.child("CNT").setValue(mySelectedWatchlist.CNT);
        cgSpinnerArrayAdapter.notifyDataSetChanged();
        // Grid mode is rebuilt only when the list adapter is gone and a grid adapter exists;
        // otherwise list mode is rebuilt. Either rebuild re-reads the remaining keys from
        // Firebase.
        if (watchlistAdapter == null && gridWatchlistAdapter != null) {
            bindGridRecyclerData(mySelectedWatchlist.W_N, mySelectedWatchlist.CNT);
        } else {
            bindRecyclerData(mySelectedWatchlist.W_N, mySelectedWatchlist.CNT);
        }
        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.script_deleted_successfully));
        // The success message is shown whatever the remote result, and the early flag reset means
        // onResponse adds nothing for this operation.
        CgUtils.watchlistOprEnum = WatchlistOprEnum.DEFAULT;
    }

    // Deletes the selected watchlist
    private void callDeleteWatchlistApi() {
        if (mySelectedWatchlist != null) {
            // Neither the default watchlist nor the last remaining watchlist can be deleted; in
            // both cases only a message is shown.
            if (mySelectedWatchlist.IS_D) {
                CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.watchlist_can_not_deleted_default));
            } else if (cgMyWatchlistAll.size() == 1) {
                CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.watchlist_can_not_deleted));
            } else {
                CgUtils.watchlistOprEnum = WatchlistOprEnum.DELETE_WATCHLIST;
                if (!isGuestLogin || !isDormantClient) {
                    VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getRemoveWatchlistRequest(sharedPreferences.getString("uname", ""), sharedPreferences.getString("groupId", ""), sharedPreferences.getString("userCode", ""), mySelectedWatchlist.W_ID, sharedPreferences.getString("sessionId", ""), this, this), TAG);
                }
                deleteWatchlistFromFirebase();
            }
        } else if (getActivity() != null) {
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_some_error_try_again));
        }
    }

    private void deleteWatchlistFromFirebase() {
        // Removes both the scrip node and the metadata entry under WL-CG, then the local entry.
        // Selecting index 0 afterwards loads the first remaining watchlist.
        DatabaseReference mDatabaseReference = FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(userId).child(mySelectedWatchlist.W_N);
        mDatabaseReference.setValue(null);
        DatabaseReference mDatabaseList = FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(userId).child("WL-CG").child(mySelectedWatchlist.W_N);
        mDatabaseList.setValue(null);
        cgMyWatchlistAll.remove(mySelectedWatchlist);
        if (cgSpinnerArrayAdapter != null) {
            cgSpinnerArrayAdapter.setMyWatchlistList(cgMyWatchlistAll);
            cgSpinnerArrayAdapter.notifyDataSetChanged();
            watchlistNamesSpinner.setAdapter(cgSpinnerArrayAdapter);
            watchlistNamesSpinner.setOnItemSelectedListener(this);
            watchlistNamesSpinner.setSelection(0);
        }
        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.watchlist_deleted_successfully));
        CgUtils.watchlistOprEnum = WatchlistOprEnum.DEFAULT;
    }

    // Opens the screen for creating a new watchlist
    private void callAddNewWatchlist() {
        // Nothing opens until the watchlists have loaded. CNT carries the current number of
        // watchlists and WATCHLIST_LIST carries their names.
        if (cgMyWatchlistAll != null) {
            Fragment addWatchlistsFragment = new AddWatchlistsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("CNT", cgMyWatchlistAll.size());
            ArrayList<String> watchlist = new ArrayList<>();
            for (CgMyWatchlist cgMyWatchListObject : cgMyWatchlistAll) {
                watchlist.add(cgMyWatchListObject.W_N);
            }
            bundle.putStringArrayList("WATCHLIST_LIST", watchlist);
            addWatchlistsFragment.setArguments(bundle);
            ((MainActivity) getActivity()).switchContent(addWatchlistsFragment, "AddWatchlistsFragment", true);
        }
    }

    // Renames the selected watchlist
    private void callUpdateWatchlistApi() {
        // editRenameWatchlist exists only after showRenameWatchlistDialog has run. The
        // ProgressDialog is built every time but is shown only on the remote path.
        if (editRenameWatchlist != null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getActivity().getResources().getString(R.string.stringPleasewait));
            progressDialog.setCancelable(false);
            CgUtils.watchlistOprEnum = WatchlistOprEnum.UPDATE_WATCHLIST;
            if (mySelectedWatchlist == null)
                return;
            String oldName = mySelectedWatchlist.W_N;
            // The upper-cased new name is applied to the shared entry at once, before any reply.
            mySelectedWatchlist.W_N = editRenameWatchlist.getText().toString().toUpperCase();
            String selectedWatchlistName = mySelectedWatchlist.W_N;
            List<CgScripWatchlist> listItemsWatchlist = new ArrayList<>();
            if (cgScripsList == null)
                return;
            for (int i = 0; i < cgScripsList.size(); i++) {
                CgScripWatchlist cgScripWatchlist = new CgScripWatchlist(cgScripsList.get(i).KEY);
                listItemsWatchlist.add(cgScripWatchlist);
            }
            // The remote path runs only when the user is neither a guest nor dormant; its success
            // reply reaches onResponse with UPDATE_WATCHLIST, which reloads all watchlists through
            // responseListener. Otherwise CgDecoder renames the Firebase data from here, and
            // refreshSpinnerData reselects the entry by its ORD.
            if (!isGuestLogin && !isDormantClient) {
                progressDialog.show();
                VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getUpdateWatchlistRequest(sharedPreferences.getString("sessionId", ""), sharedPreferences.getString("userCode", ""), sharedPreferences.getString("uname", ""), mySelectedWatchlist.W_ID, editRenameWatchlist.getText().toString().toUpperCase(), mySelectedWatchlist.IS_D ? 2 : 0, listItemsWatchlist, this, this), TAG);
            } else {
                CgDecoder.renameWatchlistAndPushToFirebase(getActivity(), oldName, selectedWatchlistName, listItemsWatchlist, cgMyWatchlistAll, userId);
                refreshSpinnerData();
            }
        }
    }

    /**
     * Writes nothing to Firebase directly. It queues the watchlist fetch whose reply
     * responseListener decodes, and onDecodeWatchlistTaskComplete then stores the result. Skipped
     * only for a user who is both a guest and dormant.
     */
    private void updateWatchlistNameFirebase() {
        if (!isGuestLogin || !isDormantClient) {
            VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getWatchlistRequest(sharedPreferences.getString("uname", ""), sharedPreferences.getString("groupId", ""), sharedPreferences.getString("userCode", ""), sharedPreferences.getString("sessionId", ""), sharedPreferences.getString("access_token", ""), responseListener, this), TAG);
        }
        CgUtils.hiddenKeyboard(getActivity());
    }

    /**
     * The old tokens are unsubscribed with the same 206/7 pair before the lists are cleared, so
     * the previous watchlist's tokens stop streaming.
     */
    private void subscribeToMarketWatchFeed(String watchlistName) {
        if (!stockTokenList.isEmpty()) {
            unSubscribeFeed(stockTokenList.toArray(new String[stockTokenList.size()]), 206, 7);
        }
        stockTokenList.clear();
        tempScripMap.clear();
        tempTokenList.clear();
        // The keys of this node, read in ORD order, are the watchlist's segment tokens. They
        // become stockTokenList and the request list for getScripsName.
        FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(userId).child(watchlistName).orderByChild("ORD").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && dataSnapshot.exists()) {
                    if (view != null) {
                        // The lists are cleared again inside the callback, because another
                        // selection may have refilled them while this read was pending.
                        stockTokenList.clear();
                        tempTokenList.clear();
                        cgScripsList.clear();
                        if (watchlistAdapter != null)
                            watchlistAdapter.notifyDataSetChanged();
                        if (gridWatchlistAdapter != null)
                            gridWatchlistAdapter.notifyDataSetChanged();
                        for (DataSnapshot snapshotList : dataSnapshot.getChildren()) {
                            stockTokenList.add(snapshotList.getKey());
                        }
                        getScripsName(stockTokenList);
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " view is null"));
                    }
                } else {
                    // With no data, nothing is bound and only a Crashlytics record notes the
                    // reason, so the rows cleared earlier stay empty.
                    if (view == null) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " view is null"));
                    } else if (!isVisible()) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " view is not visible"));
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " dataSnapshot does not exist"));
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " dataSnapshot onCancelled"));
            }
        });
    }

    /**
     * Parses scrip ticks and converts their raw values, then on the UI thread copies them into the
     * CgScrip already shown for that key and refreshes that single row.
     */
    private SocketConnection.ServerListener socketListener = new SocketConnection.ServerListener() {
        @Override
        public void onNewMessage(final String message) {
            try {
                CgScrip cp = WSConstants.parseCompactFeedData(message);
                // Only keys that getScripsName has named are handled. Ticks that arrive before the
                // name lookup, or for unknown keys, are dropped.
                if (!getScripNameMap().containsKey(cp.KEY))
                    return;
                String de = getScripNameMap().get(cp.KEY);
                cp.DE = de;
                cp.SY = de;
                if (de == null || de.isEmpty())
                    return;
                // Raw prices are divided by the tick's DL. With DL 100, a raw LTP of 250000
                // becomes 2500 and a raw PC of 200000 becomes 2000, giving a CV of 500; CP is CV
                // divided by PC, times 100. A PC of 0 sets CV and CP to 0 instead of dividing.
                cp.LTP = cp.LTP / cp.DL;
                if (cp.PC != 0) {
                    cp.PC = cp.PC / cp.DL;
                    cp.CV = cp.LTP - cp.PC;
                    cp.CP = (cp.CV / cp.PC) * 100;
                } else {
                    cp.CV = 0;
                    cp.CP = 0;
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // The lookup needs both a stored CgScrip and a non-empty tempTokenList,
                        // which stays empty until a sort fills it. pos is the key's index in
                        // sorted order.
                        if (tempScripMap.get(cp.KEY) != null && !tempTokenList.isEmpty()) {
                            int pos = tempTokenList.indexOf(cp.KEY);
                            CgScrip temp = tempScripMap.get(cp.KEY);
                            // The stored object is updated in place. It is the same instance held
                            // in cgScripsList, so the set below writes that object back to its own
                            // position.
                            if (temp != null) {
                                temp.LTP = cp.LTP;
                                temp.PC = cp.PC;
                                temp.CV = cp.CV;
                                temp.CP = cp.CP;
                                temp.LTT = cp.LTT;
                                // LUT is filled from the tick's LTT value.
                                temp.LUT = cp.LTT;
                            }
                            if (pos > -1 && pos < cgScripsList.size()) {
                                cgScripsList.set(pos, temp);
                            }
                            // Rows are not refreshed while a list group is expanded or a grid
                            // card's buy or sell view is open. The data is still updated and
                            // appears the next time the row is bound.
                            if (watchlistAdapter != null && !watchlistAdapter.isGroupExpanded) {
                                watchlistAdapter.notifyItemChanged(pos);
                            }
                            if (gridWatchlistAdapter != null && !gridWatchlistAdapter.isCardViewBuy && !gridWatchlistAdapter.isCardViewSell) {
                                gridWatchlistAdapter.notifyItemChanged(pos);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + "Current Thread: " + Thread.currentThread().getName() + e.getMessage()));
            }
        }

        @Override
        public void onStatusChange(SocketConnection.ConnectionStatus status) {
            // Connection status changes go to callWSReSubscription from the base fragment; the
            // index listener ignores them.
            callWSReSubscription(status);
        }
    };

    // Used to get scrips info
    private void getScripsName(ArrayList<String> stockToken) {
        // One request asks for the names of all tokens. Only a reply with a true status rebuilds
        // the list; a parse error is printed, and cgScripsList is left as it was.
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getScripName(stockToken, response -> {
            try {
                ScripNameData scripNameDataModal = new Gson().fromJson(response, ScripNameData.class);
                if (scripNameDataModal.getStatus()) {
                    tempScripMap.clear();
                    cgScripsList.clear();
                    for (ScripNameData.Data data : scripNameDataModal.getData()) {
                        CgScrip cgScrip = new CgScrip();
                        String tempToken = data.getSegtoken();
                        if (tempToken != null) {
                            try {
                                cgScrip.KEY = tempToken;
                                // The display name depends on the segment id before '-'. Segments
                                // 1 and 3 use SY, and every other segment uses DE; for example, a
                                // key starting "5-" takes DE. A non-numeric segment throws here
                                // and leaves the scrip without a name.
                                String segId = tempToken.split("-")[0];
                                if (Integer.parseInt(segId) == 1 || Integer.parseInt(segId) == 3) {
                                    getScripNameMap().put(tempToken, data.getSY());
                                    cgScrip.SY = data.getSY();
                                    cgScrip.DE = data.getSY();
                                } else {
                                    getScripNameMap().put(tempToken, data.getDE());
                                    cgScrip.SY = data.getDE();
                                    cgScrip.DE = data.getDE();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Scrips without a display name are left out of both the list and
                            // tempScripMap, so their ticks find no row.
                            if (cgScrip.DE != null && !cgScrip.DE.isEmpty()) {
                                cgScripsList.add(cgScrip);
                                tempScripMap.put(tempToken, cgScrip);
                            }
                        }
                    }
                    // New data is sorted with id 101, the alphabetical-ascending id from the sort
                    // dialog, and the matching update method rebuilds tempTokenList. Grid sorting
                    // also needs the view toggle checked and no buy or sell card open. If neither
                    // branch runs, tempTokenList stays empty and ticks update no rows.
                    if (watchlistAdapter != null && !watchlistAdapter.isGroupExpanded) {
                        watchlistAdapter.sort(101, cgScripsList);
                        updateSortedWatchlistAdapter();
                    } else if (gridWatchlistAdapter != null && tglBtnSwitchListCardView.isChecked() && (!gridWatchlistAdapter.isCardViewBuy && !gridWatchlistAdapter.isCardViewSell)) {
                        gridWatchlistAdapter.sort(101, cgScripsList);
                        updateSortedGridWatchlistAdapter();
                    }
                    // Subscription happens only after the list and positions exist, so early ticks
                    // still find their token in tempTokenList. A screen already paused (replaced)
                    // does not subscribe: it would take feed page 7 from the shown one; onResume
                    // subscribes again if it comes back.
                    if (isResumed())
                        subscribeToWatchlistScripFeeds();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> CgUtils.showLog(TAG, "error " + error)), TAG);
    }

    // Perform update on onItemView In Normal List View
    private void updateSortedWatchlistAdapter() {
        // Copies the sorted order into tempTokenList so that tick lookups by indexOf match adapter
        // positions. It has to run after every sort of cgScripsList.
        List<String> names = new ArrayList<>();
        for (CgScrip sortedCgScripItem : cgScripsList) {
            names.add(sortedCgScripItem.KEY);
        }
        tempTokenList.clear();
        tempTokenList.addAll(names);
        watchlistAdapter.updateScrip(cgScripsList);
    }

    // Perform update on onItemView In Grid Card View
    private void updateSortedGridWatchlistAdapter() {
        // Does the same position bookkeeping as the list version, but for the grid adapter.
        List<String> names = new ArrayList<>();
        for (CgScrip sortedCgScripItem : cgScripsList) {
            names.add(sortedCgScripItem.KEY);
        }
        tempTokenList.clear();
        tempTokenList.addAll(names);
        gridWatchlistAdapter.updateScrip(cgScripsList);
    }

    private void subscribeToWatchlistScripFeeds() {
        // Subscribes the tokens that onPause and subscribeToMarketWatchFeed later unsubscribe.
        // Nothing happens for an empty watchlist.
        if (!stockTokenList.isEmpty()) {
            subscribeToWSFeeds(socketListener, stockTokenList.toArray(new String[stockTokenList.size()]), TAG, 206, 7);
        }
    }

    // Used to subscribe to index tokens
    private void subscribeToIndexWSFeeds() {
        if (subscribeIndexToken != null && subscribeIndexToken.length != 0) {
            subscribeToWSFeeds(socketIndexListener, subscribeIndexToken, TAG, 206, 17);
        }
    }

    /**
     * Handles ticks for the two index tiles. Ticks for keys outside subscribeIndexToken are
     * dropped, values are scaled by DL as for scrip ticks, and the matching tile is bound on the
     * UI thread.
     */
    private SocketConnection.ServerListener socketIndexListener = new SocketConnection.ServerListener() {
        @Override
        public void onNewMessage(final String message) {
            try {
                final CgIndices cgIndices = WSConstants.parseIndexData(message);
                if (!tempSubscribedList.contains(String.valueOf(cgIndices.KEY))) {
                    return;
                }
                // LTP, HP and LP are divided by DL, and PC is divided too when it is non-zero.
                // With a PC of 0, CV and CP are set to 0.
                cgIndices.LTP = cgIndices.LTP / cgIndices.DL;
                cgIndices.HP = cgIndices.HP / cgIndices.DL;
                cgIndices.LP = cgIndices.LP / cgIndices.DL;
                if (cgIndices.PC != 0) {
                    cgIndices.PC = cgIndices.PC / cgIndices.DL;
                    cgIndices.CV = cgIndices.LTP - cgIndices.PC;
                    cgIndices.CP = (cgIndices.CV / cgIndices.PC) * 100;
                } else {
                    cgIndices.CV = 0;
                    cgIndices.CP = 0;
                }
                if (getActivity() != null) {
                    requireActivity().runOnUiThread(() -> {
                        // The first subscribed token is labelled NIFTY and drives indicesRight and
                        // setIndices1. Any other accepted key is labelled SENSEX and drives
                        // indicesLeft and setIndices2.
                        if (cgIndices.KEY.equals(getSubscribeIndexToken()[0])) {
                            cgIndices.IN = "NIFTY";
                            indicesRight = cgIndices;
                            dataBinding.setIndices1(indicesRight);
                            // The binding receives the previous LTP before the field is
                            // overwritten. For example, ticks of 100 and then 102 bind previous
                            // values of 0 and then 100.
                            dataBinding.setPrevLtpRight(getPrevIndicesRight());
                            setPrevIndicesRight(indicesRight != null ? indicesRight.LTP : getPrevIndicesRight());
                            // The tile's click listener is attached on the first tick, so the
                            // chart can open only once index data exists.
                            if (!layoutNifty.hasOnClickListeners())
                                layoutNifty.setOnClickListener(CgMyWatchlistFragment.this);
                        } else {
                            cgIndices.IN = "SENSEX";
                            indicesLeft = cgIndices;
                            dataBinding.setIndices2(indicesLeft);
                            dataBinding.setPrevLtpLeft(getPrevIndicesLeft());
                            setPrevIndicesLeft(indicesLeft != null ? indicesLeft.LTP : getPrevIndicesLeft());
                            if (!layoutSensex.hasOnClickListeners())
                                layoutSensex.setOnClickListener(CgMyWatchlistFragment.this);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + "Current Thread: " + Thread.currentThread().getName() + e.getMessage()));
            }
        }

        @Override
        public void onStatusChange(SocketConnection.ConnectionStatus status) {
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The list/grid switch tears down the other mode's objects, stores the mode (0 for grid, 1
        // for list) and rebuilds for the selected watchlist using its stored CNT. A failed lookup
        // is printed and ignored.
        if (buttonView.getId() == R.id.toggle_btn_watchlist_switch_list_view) {
            try {
                String watchlistName = cgMyWatchlistAll.get(watchlistNamesSpinner.getSelectedItemPosition()).W_N;
                if (cgMyWatchlistAll != null && watchlistNamesSpinner != null && watchlistNamesSpinner.getSelectedItemPosition() >= 0 && watchlistName != null) {
                    int count = cgMyWatchlistAll.get(watchlistNamesSpinner.getSelectedItemPosition()).CNT;
                    if (isChecked) {
                        CgUtils.showLog(TAG, "Toggle Button :" + tglBtnSwitchListCardView.isChecked());
                        clearExpandableSwipableAdapter();
                        editor.putInt("watchlistViewListCard", 0);
                        editor.commit();
                        bindGridRecyclerData(watchlistName.toUpperCase(), count);
                    } else {
                        CgUtils.showLog(TAG, "Toggle Button :" + tglBtnSwitchListCardView.isChecked());
                        clearGridAdapter();
                        editor.putInt("watchlistViewListCard", 1);
                        editor.commit();
                        bindRecyclerData(watchlistName.toUpperCase(), count);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The sort toggles act as one group: checking any toggle unchecks the other seven,
            // which re-enters this method with isChecked false and does nothing more. Unchecking a
            // toggle can leave all eight off, and anythingChecked reports that when OK is pressed.
            if (isChecked) {
                if (buttonView.getId() != R.id.toggle_btn_alphabetical_up) {
                    tglBtnAlphabeticalUp.setChecked(false);
                }
                if (buttonView.getId() != R.id.toggle_btn_alphabetical_down) {
                    tglBtnAlphabeticalDown.setChecked(false);
                }
                if (buttonView.getId() != R.id.toggle_btn_absolute_change_up) {
                    tglBtnAbsoluteChangeUp.setChecked(false);
                }
                if (buttonView.getId() != R.id.toggle_btn_absolute_change_down) {
                    tglBtnAbsoluteChangeDown.setChecked(false);
                }
                if (buttonView.getId() != R.id.toggle_btn_perc_change_up) {
                    tglBtnPercChangeUp.setChecked(false);
                }
                if (buttonView.getId() != R.id.toggle_btn_perc_change_down) {
                    tglBtnPercChangeDown.setChecked(false);
                }
                if (buttonView.getId() != R.id.toggle_btn_ltp_based_up) {
                    tglBtnLTPBasedUp.setChecked(false);
                }
                if (buttonView.getId() != R.id.toggle_btn_ltp_based_down) {
                    tglBtnLTPBasedDown.setChecked(false);
                }
            }
        }
    }

    // Clear Controls of ExpandableAdapter View
    private void clearExpandableSwipableAdapter() {
        // Releases the list mode's managers and detaches the adapter, animator and layout manager
        // from the RecyclerView, then unwinds the wrapper chain, so the grid can be set on a bare
        // RecyclerView.
        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }
        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }
        if (myWatchlistRecyclerView != null) {
            myWatchlistRecyclerView.setItemAnimator(null);
            myWatchlistRecyclerView.setAdapter(null);
            myWatchlistRecyclerView.setLayoutManager(null);
        }
        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        mLayoutManager = null;
        watchlistAdapter = null;
    }

    // Clear Controls of Grid Adapter View
    private void clearGridAdapter() {
        // Drops the grid layout and adapter and leaves the RecyclerView with no adapter or layout,
        // so list mode can install its wrapped adapter.
        if (gridLayoutManager != null) {
            gridLayoutManager.removeAllViews();
            gridLayoutManager = null;
        }
        gridWatchlistAdapter = null;
        if (myWatchlistRecyclerView != null) {
            myWatchlistRecyclerView.setItemAnimator(null);
            myWatchlistRecyclerView.setAdapter(null);
            myWatchlistRecyclerView.setLayoutManager(null);
        }
    }

    @Override
    public void onClick(View v) {
        // One dispatcher handles the toolbar buttons, the index tiles, and the buttons of the sort
        // and rename dialogs, all of which share this listener.
        switch (v.getId()) {
            case R.id.imgbtn_watchlist_sort:
                showSortByDialog();
                break;
            case R.id.btn_ok:
                if (anythingChecked()) {
                    // The first checked toggle in this order wins and maps to one of 101 through
                    // 108.
                    int sortBy = 101;
                    if (tglBtnAlphabeticalUp.isChecked()) {
                        sortBy = 101;
                    } else if (tglBtnAlphabeticalDown.isChecked()) {
                        sortBy = 102;
                    } else if (tglBtnAbsoluteChangeUp.isChecked()) {
                        sortBy = 103;
                    } else if (tglBtnAbsoluteChangeDown.isChecked()) {
                        sortBy = 104;
                    } else if (tglBtnPercChangeUp.isChecked()) {
                        sortBy = 105;
                    } else if (tglBtnPercChangeDown.isChecked()) {
                        sortBy = 106;
                    } else if (tglBtnLTPBasedUp.isChecked()) {
                        sortBy = 107;
                    } else if (tglBtnLTPBasedDown.isChecked()) {
                        sortBy = 108;
                    }
                    // The grid is sorted only when a grid adapter exists and grid mode is on;
                    // otherwise the list adapter is sorted, if one exists. The choice is stored as
                    // sortId, so the dialog opens with it next time.
                    if (gridWatchlistAdapter != null && tglBtnSwitchListCardView.isChecked()) {
                        gridWatchlistAdapter.sort(sortBy, cgScripsList);
                        updateSortedGridWatchlistAdapter();
                    } else if (watchlistAdapter != null) {
                        watchlistAdapter.sort(sortBy, cgScripsList);
                        updateSortedWatchlistAdapter();
                    }
                    editor.putInt("sortId", sortBy);
                    editor.commit();
                    CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
                    myWatchlistRecyclerView.scrollToPosition(0);
                } else {
                    CgUtils.showDialog(getActivity(), "Please select any one option");
                }
                // The dialog closes in both cases, including after the no-option message.
                alertDialog.dismiss();
                break;
            case R.id.btn_cancel:
                alertDialog.dismiss();
                break;
            case R.id.btn_ok_w_name: {
                // A name that is blank after trimming, or that matches any loaded watchlist name
                // ignoring case (the current name included), keeps the dialog open with an error
                // text. Only a valid name closes the dialog and calls callUpdateWatchlistApi.
                if (TextUtils.isEmpty(editRenameWatchlist.getText().toString().trim())) {
                    if (textError != null) {
                        textError.setVisibility(View.VISIBLE);
                        textError.setText(getActivity().getResources().getString(R.string.enter_watchlist_name));
                    }
                } else if (checkForWatchlistName(editRenameWatchlist.getText().toString())) {
                    if (getActivity() != null) {
                        if (textError != null) {
                            textError.setVisibility(View.VISIBLE);
                            textError.setText(getActivity().getResources().getString(R.string.watchlist_name_present));
                        }
                    }
                } else {
                    alertDialog.dismiss();
                    callUpdateWatchlistApi();
                }
                break;
            }
            case R.id.btn_cancel_w_name:
                alertDialog.dismiss();
                break;
            case R.id.imgbtn_watchlist_options:
                if (myWatchlistRecyclerView != null) {
                    showWatchlistPopUpOption();
                }
                break;
            case R.id.imgbtn_watchlist_add_scrip:
            case R.id.text_add_scrip:
                addScripInWatchlist();
                break;
            case R.id.layout_nifty:
                // The NIFTY tile opens the chart with indicesRight and strTokenRight, and the
                // SENSEX tile with indicesLeft and strTokenLeft.
                callDetailChartActivity(indicesRight, strTokenRight);
                break;
            case R.id.layout_sensex:
                callDetailChartActivity(indicesLeft, strTokenLeft);
                break;
        }
    }

    private void callDetailChartActivity(CgIndices cgIndices, String segToken) {
        // Does nothing until the first tick for that index has set the CgIndices. LTT is added
        // only when the tick carried one.
        if (cgIndices != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("CHART_FOR", 46339);
            bundle.putString("keySegToken", segToken);
            bundle.putFloat("PREV_CLOSE", cgIndices.CLP);
            bundle.putInt(CgUtils.SEGMENT_ID, cgIndices.SID);
            bundle.putString("SCRIP_NAME", cgIndices.IN);
            if (cgIndices.LTT != null)
                bundle.putLong("LTT", ChartUtils.getLongForLTT(cgIndices.LTT));
            ChartUtils.openChartActivity(getActivity(), bundle, "MY WATCHLIST");
        }
    }

    // Used to add new Scrip in Watchlist
    private void addScripInWatchlist() {
        if (mySelectedWatchlist != null) {
            // A watchlist holds at most 20 scrips, counted from scripsKeysWatchlist; at 20 or more
            // a message is shown instead. IS_DEFAULT_WATCHLIST is 2 for the default watchlist and
            // 0 otherwise.
            if (scripsKeysWatchlist.size() < 20) {
                CgUtils.isNavigationPlaceOrderCall = false;
                Bundle bundle = new Bundle();
                bundle.putBoolean("NEW_WATCHLIST", false);
                bundle.putString("WATCHLIST_NAME", mySelectedWatchlist.W_N);
                bundle.putInt("WATCHLIST_ID", mySelectedWatchlist.W_ID);
                bundle.putInt("IS_DEFAULT_WATCHLIST", mySelectedWatchlist.IS_D ? 2 : 0);
                bundle.putStringArrayList("SCRIPS_IN_WATCHLIST", scripsKeysWatchlist);
                Fragment searchFragment = new CgSearchScripFragment();
                searchFragment.setArguments(bundle);
                ((MainActivity) getActivity()).switchContent(searchFragment, "AddScriptWatchlistsFragment", true);
            } else {
                CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_cannot_add_watchlist));
            }
        }
    }

    @Override
    public void onWatchlistButtonClick(int buttonEvent, String segToken, List<DataSnapshot> dataSnapshotList) {
        // Only button event 3 is handled, and it starts the deletion of one scrip. The remaining
        // scrips come from the snapshots when the adapter passes them, and from tempTokenList
        // otherwise.
        if (buttonEvent == 3) {
            if (unselectedScripsFromWatchlist == null) {
                unselectedScripsFromWatchlist = new ArrayList<>();
            } else {
                unselectedScripsFromWatchlist.clear();
            }
            CgScripWatchlist cgScripWatchlist = new CgScripWatchlist(segToken);
            scripsFromSelectedWatchlist = new ArrayList<>();
            scripsFromSelectedWatchlist.add(cgScripWatchlist);
            if (dataSnapshotList != null) {
                unselectedScripsFromWatchlist = getSnapsExceptSelectedKey(segToken, dataSnapshotList);
            } else {
                List<CgScripWatchlist> scripFirebaseList = new ArrayList<>();
                for (String token : tempTokenList) {
                    scripFirebaseList.add(new CgScripWatchlist(token));
                }
                unselectedScripsFromWatchlist = getSnapsExceptSelectedKey(scripsFromSelectedWatchlist, scripFirebaseList);
            }
            // A count of 1 keeps the confirmation dialog's single-scrip text.
            showDeleteConfirmationDialog(false, null, 1);
        }
    }

    List<CgScripWatchlist> getSnapsExceptSelectedKey(String selectedKey, List<DataSnapshot> dataSnapshotList) {
        // Expects every key as two integers joined by '-'; for "1-22", segmentId is 1 and token is
        // 22. A key in any other form throws NumberFormatException.
        List<CgScripWatchlist> temp = new ArrayList<>();
        for (DataSnapshot snapshot : dataSnapshotList) {
            if (!snapshot.getKey().equals(selectedKey)) {
                String[] val = snapshot.getKey().split("-");
                CgScripWatchlist cgScripWatchlist = new CgScripWatchlist();
                cgScripWatchlist.segmentId = Integer.parseInt(val[0]);
                cgScripWatchlist.token = Integer.parseInt(val[1]);
                cgScripWatchlist.segmentToken = snapshot.getKey();
                temp.add(cgScripWatchlist);
            }
        }
        return temp;
    }

    List<CgScripWatchlist> getSnapsExceptSelectedKey(List<CgScripWatchlist> scripWatchlists, List<CgScripWatchlist> dataSnapshotList) {
        // Removes from, and returns, the second list itself rather than a copy. Matching goes
        // through List.contains and remove, so it depends on CgScripWatchlist.equals.
        for (CgScripWatchlist cgScripWatchlist : scripWatchlists) {
            if (dataSnapshotList.contains(cgScripWatchlist)) {
                dataSnapshotList.remove(cgScripWatchlist);
            }
        }
        return dataSnapshotList;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // While selection mode is active, the toolbar spinner, watchlist spinner, option, add,
        // sort and view-switch controls are disabled, so the watchlist under the selection cannot
        // change.
        mode.getMenuInflater().inflate(R.menu.watchlist_action_mode_menu, menu);
        ((MainActivity) getActivity()).getToolbarSpinner().setEnabled(false);
        watchlistNamesSpinner.setEnabled(false);
        imageButtonOptions.setEnabled(false);
        imageButtonAddScrip.setEnabled(false);
        imageButtonSort.setEnabled(false);
        tglBtnSwitchListCardView.setEnabled(false);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The selected scrips come from whichever adapter exists, checking the list adapter first.
        if (item.getItemId() == R.id.menu_delete) {
            CgUtils.showLog(TAG, "actionItem clicked");
            if (unselectedScripsFromWatchlist == null) {
                unselectedScripsFromWatchlist = new ArrayList<>();
            } else {
                unselectedScripsFromWatchlist.clear();
            }
            List<CgScripWatchlist> selectedScripsFromSelectedWatchList = new ArrayList<>();
            if (watchlistAdapter != null) {
                selectedScripsFromSelectedWatchList = watchlistAdapter.getSelectedScrips();
            } else if (gridWatchlistAdapter != null) {
                selectedScripsFromSelectedWatchList = gridWatchlistAdapter.getSelectedScrips();
            }
            List<CgScripWatchlist> scripFirebaseList = new ArrayList<>();
            for (String token : tempTokenList) {
                scripFirebaseList.add(new CgScripWatchlist(token));
            }
            // Deleting every scrip is refused. For example, 5 selected out of 5 shows a message,
            // while 2 out of 5 opens the confirmation with a count of 2 and its plural text.
            if (scripFirebaseList.size() != selectedScripsFromSelectedWatchList.size()) {
                scripsFromSelectedWatchlist = new ArrayList<>();
                scripsFromSelectedWatchlist.addAll(selectedScripsFromSelectedWatchList);
                unselectedScripsFromWatchlist = getSnapsExceptSelectedKey(selectedScripsFromSelectedWatchList, scripFirebaseList);

                for (CgScripWatchlist cgScripWatchlist : unselectedScripsFromWatchlist) {
                    CgUtils.showLog(TAG, "segment " + cgScripWatchlist.segmentId + "   //" + cgScripWatchlist.token);
                }
                showDeleteConfirmationDialog(false, mode, selectedScripsFromSelectedWatchList.size());
            } else {
                CgUtils.showSnackBar(getActivity(), getString(R.string.all_script_can_not_deleted));
            }
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs both after mode.finish() and after the user dismisses the mode. Clearing the static
        // field lets the next long press start a new mode.
        actionMode = null;
        if (getActivity() != null)
            ((MainActivity) getActivity()).getToolbarSpinner().setEnabled(true);
        watchlistNamesSpinner.setEnabled(true);
        imageButtonOptions.setEnabled(true);
        imageButtonAddScrip.setEnabled(true);
        imageButtonSort.setEnabled(true);
        tglBtnSwitchListCardView.setEnabled(true);
        // Clears the selections and resets the static long-press flags that onLongPress set.
        if (watchlistAdapter != null) {
            watchlistAdapter.clearSelections();
            WatchlistAdapter.longPressed = false;
        }
        if (gridWatchlistAdapter != null) {
            gridWatchlistAdapter.clearSelections();
            GridWatchlistAdapter.longPressed = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Handles invoke of onLongPress and onSingleTapConfirmed
     * Used for handling delete mode
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // Every touch is fed to the gesture detector. Returning false means the fragment never
        // claims the gesture, so the RecyclerView keeps handling scrolls and clicks.
        this.gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

    }

    /**
     * Turns gestures on the RecyclerView into selection changes. A long press starts selection
     * mode when nothing is selected, and a confirmed single tap toggles rows only while something
     * is already selected.
     */
    private class CgRecyclerViewDemoOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            View view = myWatchlistRecyclerView.findChildViewUnder(
                    e.getX(), e.getY());
            // List positions come from the RecyclerView's layout position of the touched child.
            if (view != null && watchlistAdapter != null && watchlistAdapter.getSelectedItemCount() == 0) {
                WatchlistAdapter.longPressed = true;
                int position = myWatchlistRecyclerView.getChildLayoutPosition(view);
                if (actionMode == null && getActivity() != null) {
                    actionMode = getActivity().startActionMode(CgMyWatchlistFragment.this);
                }
                myToggleSelection(position);
            }
            if (view != null && gridWatchlistAdapter != null) {
                // A grid long press is ignored while a buy or sell card is open. The position is
                // read from the child view's tag, so grid item views must carry an Integer tag for
                // the cast to succeed.
                if (!gridWatchlistAdapter.isCardViewBuy && !gridWatchlistAdapter.isCardViewSell && gridWatchlistAdapter.getSelectedItemCount() == 0) {
                    GridWatchlistAdapter.longPressed = true;
                    int position = (int) myWatchlistRecyclerView.findChildViewUnder(
                            e.getX(), e.getY()).getTag();
                    if (actionMode == null && getActivity() != null) {
                        actionMode = getActivity().startActionMode(CgMyWatchlistFragment.this);
                    }
                    myToggleSelection(position);
                }
            }
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            View view = myWatchlistRecyclerView.findChildViewUnder(
                    e.getX(), e.getY());
            if (view != null && watchlistAdapter != null && watchlistAdapter.getSelectedItemCount() != 0) {
                // In list mode, the position is the one the adapter last reported through
                // onItemClicked, not one computed from the touch point.
                int position = longPressedGroupPosition;
                if (actionMode == null && getActivity() != null) {
                    actionMode = getActivity().startActionMode(CgMyWatchlistFragment.this);
                }
                myToggleSelection(position);
            }
            if (view != null && gridWatchlistAdapter != null) {
                if (gridWatchlistAdapter.getSelectedItemCount() != 0) {
                    int position = (int) myWatchlistRecyclerView.findChildViewUnder(
                            e.getX(), e.getY()).getTag();
                    if (actionMode == null && getActivity() != null) {
                        actionMode = getActivity().startActionMode(CgMyWatchlistFragment.this);
                    }
                    myToggleSelection(position);
                }
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    // Used to select item on Long Press
    private void myToggleSelection(int longPressPosition) {
        // Toggles the row in whichever adapter exists. When the count drops to 0 the mode is
        // finished; otherwise the mode's title shows the count, for example "3" for three rows.
        if (watchlistAdapter != null) {
            watchlistAdapter.toggleSelection(longPressPosition);
            if (watchlistAdapter.getSelectedItemCount() == 0) {
                if (actionMode != null) {
                    actionMode.finish();
                }
                WatchlistAdapter.longPressed = false;
            } else {
                String counter = "" + watchlistAdapter.getSelectedItemCount();
                if (actionMode != null) {
                    actionMode.setTitle(counter);
                }
            }
        }
        if (gridWatchlistAdapter != null) {
            gridWatchlistAdapter.toggleSelection(longPressPosition);
            if (gridWatchlistAdapter.getSelectedItemCount() == 0) {
                if (actionMode != null) {
                    actionMode.finish();
                }
                GridWatchlistAdapter.longPressed = false;
            } else {
                String counter = "" + gridWatchlistAdapter.getSelectedItemCount();
                if (actionMode != null) {
                    actionMode.setTitle(counter);
                }
            }
        }
    }

    // Used to show watchlist rename dialog pop-up
    private void showRenameWatchlistDialog() {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Each opening inflates a new dialog and replaces alertDialog, editRenameWatchlist and
            // textError, which the rename buttons in onClick then use. The text field starts with
            // the current name.
            View view = getActivity().getLayoutInflater().inflate(R.layout.fb_rename_my_watchlist, null, false);
            builder.setView(view);
            alertDialog = builder.create();
            if (alertDialog.getWindow() != null)
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            Button btnCancel = view.findViewById(R.id.btn_cancel_w_name);
            Button btnOk = view.findViewById(R.id.btn_ok_w_name);
            editRenameWatchlist = view.findViewById(R.id.edit_text_watchlist_name);
            textError = view.findViewById(R.id.text_error);
            if (mySelectedWatchlist != null) editRenameWatchlist.setText(mySelectedWatchlist.W_N);
            btnCancel.setOnClickListener(this);
            btnOk.setOnClickListener(this);
            alertDialog.show();
        }
    }

    // Shows the sort dialog
    private void showSortByDialog() {
        // The toggle fields are pointed at this dialog's views, and their listeners are attached
        // before the saved choice is applied, so applying it unchecks the rest through
        // onCheckedChanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fb_sorting_watchlist, null, false);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnOk = view.findViewById(R.id.btn_ok);
        initializeDialogControls(view);
        setOnCheckedChangeListenerToToggleButtons();
        setInitialToggleSelection();
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        alertDialog.show();
    }

    // Show popup Option on under-three-dot button at topRight corner
    private void showWatchlistPopUpOption() {
        // Menu items are matched by their title text. Set-as-default appears only when the
        // selected watchlist is not already the default, and does nothing while no adapter is
        // bound.
        PopupMenu popupMenu = new PopupMenu(getActivity(), imageButtonOptions, Gravity.RIGHT);
        Resources resources = getActivity().getResources();
        if (mySelectedWatchlist != null && !mySelectedWatchlist.IS_D)
            popupMenu.getMenu().add(resources.getString(R.string.set_as_default));
        popupMenu.getMenu().add(resources.getString(R.string.rename_watchlist));
        popupMenu.getMenu().add(resources.getString(R.string.delete_watchlist));
        popupMenu.getMenu().add(resources.getString(R.string.create_new_watchlist));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getTitle().toString().contentEquals(resources.getString(R.string.set_as_default))) {
                    if (watchlistAdapter != null || gridWatchlistAdapter != null) {
                        callSetDefaultWatchlistApi();
                    }
                } else if (item.getTitle().toString().contentEquals(resources.getString(R.string.rename_watchlist))) {
                    showRenameWatchlistDialog();
                } else if (item.getTitle().toString().contentEquals(resources.getString(R.string.delete_watchlist))) {
                    showDeleteConfirmationDialog(true, null, 0);
                } else if (item.getTitle().toString().contentEquals(resources.getString(R.string.create_new_watchlist))) {
                    callAddNewWatchlist();
                }
                return false;
            }
        });
        popupMenu.show();
    }

    // Shows the confirmation dialog for deleting scrips or the selected watchlist
    private void showDeleteConfirmationDialog(boolean isWatchlist, ActionMode mode, int deleteScripCount) {
        if (getActivity() == null) {
            return;
        }
        // One dialog serves both kinds of deletion. The text stays at the layout's default for a
        // single scrip, changes to the plural text when more than one scrip is selected, and
        // changes to the watchlist text when isWatchlist is set, which overrides the scrip count.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.fb_layout_delete_confirmation, null, false);
        builder.setView(view1);
        alertDialog = builder.create();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_ok) {
                    // The action mode ends before the deletion starts, and ending it clears the
                    // adapters' selections through onDestroyActionMode.
                    if (mode != null) {
                        mode.finish();
                    }
                    if (isWatchlist) {
                        callDeleteWatchlistApi();
                    } else {
                        callRemoveScripFromWatchlist(unselectedScripsFromWatchlist);
                    }
                }
                alertDialog.dismiss();
            }
        };
        view1.findViewById(R.id.btn_ok).setOnClickListener(onClickListener);
        view1.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
        TextView textMessage = view1.findViewById(R.id.txt_msg);
        if (deleteScripCount > 1)
            textMessage.setText(getActivity().getResources().getString(R.string.str_del_scrips_confirmation));
        if (isWatchlist)
            textMessage.setText(getActivity().getResources().getString(R.string.str_del_watchlist_confirmation));
        alertDialog.show();
    }

    // Show dialog for creating new watchlist
    private void showAddWatchListDialog(Context context) {
        // Shown when the user has no watchlists in Firebase. The positive button opens the create
        // screen with a CNT of 0, and the negative button replaces this screen with the market
        // dashboard. The context must be a MainActivity.
        if (context != null && !((MainActivity) context).isFinishing()) {
            new DialogUtil().showDialogWithTwoCallback(context, null, context.getResources().getString(R.string.create_new_watchlist), context.getResources().getString(R.string.no_watchlist), new OnDialogCloseListener() {
                @Override
                public void onDialogClose(boolean isPositiveButton, int buttonCode, TextView... args) {
                    if (isPositiveButton) {
                        Fragment addWatchlistsFragment = new AddWatchlistsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("CNT", 0);
                        addWatchlistsFragment.setArguments(bundle);
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).switchContent(addWatchlistsFragment, "AddWatchlistsFragment", true);
                        }
                    } else {
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).switchContent(new MarketDashboardFragment(), "DashboardFragment", false);
                        }
                    }
                }
            });
        }
    }

    // Check For watchlist name validation
    private boolean checkForWatchlistName(String name) {
        // Returns true when any loaded watchlist name matches, ignoring case, and false while the
        // watchlists have not loaded.
        if (cgMyWatchlistAll != null) {
            for (CgMyWatchlist cgMyWatchlist : cgMyWatchlistAll) {
                if (cgMyWatchlist.W_N != null) {
                    if (cgMyWatchlist.W_N.equalsIgnoreCase(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // It returns true when any toggle button is checked
    boolean anythingChecked() {
        boolean anyChecked = tglBtnAlphabeticalUp.isChecked() || tglBtnAlphabeticalDown.isChecked() || tglBtnAbsoluteChangeUp.isChecked() || tglBtnAbsoluteChangeDown.isChecked() || tglBtnPercChangeUp.isChecked() || tglBtnPercChangeDown.isChecked() || tglBtnLTPBasedUp.isChecked() || tglBtnLTPBasedDown.isChecked();
        return anyChecked;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSubscribeCall(MessageTokenEvent.SubscribeScreenEvent event) {
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed request only closes the rename progress dialog. Firebase changes made before
        // the request stay in place.
        CgUtils.showLog(TAG, "VolleyError " + error.toString());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Object response) {
        CgUtils.showLog(TAG, "Response" + response.toString());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only String replies are examined. Either of the two session-expiry forms checked here
        // sends the user to login; any other reply is read according to CgUtils.watchlistOprEnum,
        // which is then reset to DEFAULT.
        if (response instanceof String) {
            if (response.toString().equalsIgnoreCase("Session expired") || response.toString().trim().contains("64=-100")) {
                CgUtils.switchToLoginIfSessionExpires(getActivity());
            } else {
                if (getActivity() != null) {
                    Resources resources = getActivity().getResources();
                    if (CgUtils.watchlistOprEnum == WatchlistOprEnum.UPDATE_WATCHLIST) {
                        // A successful rename reloads all watchlists from the server, which ends
                        // in onDecodeWatchlistTaskComplete writing them to Firebase.
                        updateWatchlistNameFirebase();
                        CgUtils.showSnackBar(getActivity(), resources.getString(R.string.watchlist_renamed_successfully));
                    } else if (CgUtils.watchlistOprEnum == WatchlistOprEnum.ADD_WATCHLIST) {
                        CgUtils.showSnackBar(getActivity(), resources.getString(R.string.watchlist_added_successfully));
                    } else if (CgUtils.watchlistOprEnum == WatchlistOprEnum.ADD_SCRIPT_WATCHLIST) {
                        CgUtils.showSnackBar(getActivity(), resources.getString(R.string.script_added_successfully));
                    }
                    CgUtils.watchlistOprEnum = WatchlistOprEnum.DEFAULT;
                }
            }
        }
    }

    private Map<String, String> getScripNameMap() {
        return scripNameMap;
    }

    private double getPrevIndicesLeft() {
        return prevIndicesLeft;
    }

    private void setPrevIndicesLeft(double prevIndicesLeft) {
        this.prevIndicesLeft = prevIndicesLeft;
    }

    private double getPrevIndicesRight() {
        return prevIndicesRight;
    }

    private void setPrevIndicesRight(double prevIndicesRight) {
        this.prevIndicesRight = prevIndicesRight;
    }

    private ArrayList<String> getScripsKeysWatchlist() {
        return scripsKeysWatchlist;
    }

    private String[] getSubscribeIndexToken() {
        return subscribeIndexToken;
    }

    private void getScripsKeysOfSelectedWatchlist(String watchlistName) {
        // Reads the same scrip node as subscribeToMarketWatchFeed, but only to fill
        // scripsKeysWatchlist. The list is cleared at once and refilled when the read returns, so
        // until then the add-scrip limit counts 0.
        Query watchlistReference = FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child("USER").child(userId).child(watchlistName).orderByChild("ORD");
        getScripsKeysWatchlist().clear();
        watchlistReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snap : dataSnapshot.getChildren()) {
                        getScripsKeysWatchlist().add(snap.getKey());
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }
}
