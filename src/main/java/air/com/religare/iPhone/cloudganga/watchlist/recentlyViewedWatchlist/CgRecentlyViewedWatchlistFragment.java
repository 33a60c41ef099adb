/*
 * Shows a user's recently viewed or favorite scrips from a Firebase watchlist node, either as an
 * expandable, swipeable list or as a two-column grid, with live prices and two index tiles above
 * it. Tokens are read from Firebase ordered by TS and their names are fetched over Volley. The
 * resulting CgScrip objects fill cgScripsList and tempScripMap, and tempTokenList keeps their
 * display order so each socket tick can find its row. Socket listeners are built in the
 * constructor, subscribed in onResume and after names load, and unsubscribed in onPause. Gestures
 * drive an action mode for multi-delete, and a sort dialog reorders the rows and saves the choice
 * to preferences.
 */
package air.com.religare.iPhone.cloudganga.watchlist.recentlyViewedWatchlist;

import air.com.religare.iPhone.BasePostLoginFragment;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.chart.ChartUtils;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.research.CgResearchParentFragment;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.WatchlistCallbackListener;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.databinding.WatchlistTopMarketsDataBinding;
import air.com.religare.iPhone.markets.data.apiData.ScripNameData;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;
import air.com.religare.iPhone.websocket.adapter.GridWatchlistAdapter;
import air.com.religare.iPhone.websocket.adapter.WatchlistAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CgRecentlyViewedWatchlistFragment extends BasePostLoginFragment implements RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, WatchlistCallbackListener, ActionMode.Callback, RecyclerView.OnItemTouchListener {

    /**
     * Bundle key whose Parcelable is read in onCreateView and handed to the expandable item
     * manager when the list is rebuilt.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    Spinner marketNamesSpinner;
    ImageButton imageButtonWatchlistSort;
    /**
     * Last nonzero favorites count read from the CNT node; in favorites mode the grid adapter
     * receives it as the total scrip count.
     */
    int userRecentlyViewedListInfo = 0;

    String userId;

    View view;

    /**
     * Group position last reported by the list adapter through onItemClicked or onItemLongClicked.
     * In list mode a single tap toggles this position, not the row under the finger.
     */
    int longPressedGroupPosition = 0;

    RecyclerView watchlistESRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;

    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;

    WatchlistAdapter watchlistAdapter;

    GridWatchlistAdapter gridWatchlistAdapter;

    RecyclerView.Adapter wrappedAdapter;

    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;

    WatchlistTopMarketsDataBinding dataBinding;

    private Context mContext;

    SimpleDividerItemDecoration simpleDividerItemDecoration;

    GestureDetectorCompat gestureDetector;

    /**
     * Latest index ticks, null until the first one arrives. Right holds the first subscribed token
     * (labelled NIFTY) and left holds the other (SENSEX); both are passed to the chart when a tile
     * is tapped.
     */
    CgIndices indicesLeft, indicesRight;

    /**
     * Passed to the chart as keySegToken: the right value goes with the NIFTY tile, the left value
     * with the SENSEX tile.
     */
    String strTokenLeft, strTokenRight;

    private static final String TAG = "CgRecentlyViewedWatchlistFragment";

    TextView textScripCnt, textRecentlyView, textNoData;

    ValueEventListener niftyEventListener, sensexEventListener;

    Query niftyDbReference, sensexDbReference;

    /**
     * Last LTP seen for each index, both starting at 0. Each is bound next to the new tick before
     * it is overwritten, so the layout gets the old and new values together.
     */
    private double prevIndicesLeft, prevIndicesRight = 0;

    /**
     * Upper bound on the LIST children read in subscribeToMarketWatchFeed. The count text in
     * setUpCountText shows its total as a fixed "/20".
     */
    int scripLoadCnt = 20;

    LinearLayout layoutNifty, layoutSensex, layoutIndices, layoutTopSpinner;

    LinearLayout layoutRecently;

    GridLayoutManager gridLayoutManager;

    Parcelable eimSavedState;

    /**
     * The eight sort toggles are bound to views only when showSortByDialog runs and are null
     * before that. tglBtnSwitchListCardView is bound in initializeControls and records list mode
     * (unchecked) or grid mode (checked).
     */
    ToggleButton tglBtnLTPBasedUp, tglBtnLTPBasedDown, tglBtnAbsoluteChangeUp, tglBtnAbsoluteChangeDown, tglBtnPercChangeUp, tglBtnPercChangeDown, tglBtnAlphabeticalUp, tglBtnAlphabeticalDown, tglBtnSwitchListCardView;

    private LinearLayout layoutNoDataFound;

    //Variables for Firebase Implementation
    private String recentOrFavorite = "RECENT";

    /**
     * Reference to the favorites CNT node. It is kept so that onPause can detach
     * valueCntEventListener from it and onResume can attach it again.
     */
    DatabaseReference cntRef;

    SharedPreferences sharedPreferences;

    ValueEventListener valueCntEventListener;

    SharedPreferences.Editor editor;

    /**
     * Keys read from LIST. The same array is sent to the scrip feed subscription and later to its
     * unsubscription.
     */
    ArrayList<String> firebaseTokenList = new ArrayList<>();

    /**
     * Tokens in display order. Index i matches position i in cgScripsList, so the index of a
     * tick's KEY is the adapter position to refresh.
     */
    ArrayList<String> tempTokenList = new ArrayList<>();

    /**
     * Shared by reference with whichever adapter is active. It is cleared and refilled but never
     * reassigned, so a notify call on the adapter reflects its current contents.
     */
    private ArrayList<CgScrip> cgScripsList = new ArrayList<>();

    AlertDialog alertDialog;

    /**
     * Maps each token to the same CgScrip instance held in cgScripsList. The socket listener looks
     * rows up here before copying prices into them.
     */
    LinkedHashMap<String, CgScrip> tempScripMap = new LinkedHashMap<>();

    /**
     * Maps a token to its display name. Entries are added in getScripsName and never removed in
     * this class, and a tick whose KEY is missing here is dropped.
     */
    private Map<String, String> scripNameMap = new HashMap<>();

    private SocketConnection.ServerListener socketListener, socketIndexListener;

    /**
     * The two index tokens. The index listener labels a tick matching the first entry NIFTY and
     * any other accepted tick SENSEX.
     */
    private final String[] subscribedIndexTokenArray = {"1-26000", "3-19000"};

    /**
     * List view of the same array, used for contains checks on incoming index keys.
     */
    private final List<String> tempSubscribedList = Arrays.asList(subscribedIndexTokenArray);

    /**
     * Favorites count from the CNT node. setUpCountText combines it with deleteCnt and finalCnt.
     */
    int favCnt = 0;

    /**
     * Number of scrips removed by the last confirmed delete. setUpCountText clears it once the CNT
     * node catches up.
     */
    int deleteCnt = 0;

    /**
     * Baseline count that deleteCnt is subtracted from; it is refreshed whenever no delete is
     * pending.
     */
    int finalCnt = 0;

    /**
     * Static, so it is shared by every instance of this fragment. It is set when selection starts
     * and reset in onDestroyActionMode, which keeps a second action mode from being started.
     */
    private static ActionMode actionMode;

    /**
     * Creates both socket listeners here so they exist before onResume subscribes them; onDestroy
     * drops them.
     */
    public CgRecentlyViewedWatchlistFragment() {

        socketListener = new SocketConnection.ServerListener() {
            @Override
            public void onNewMessage(String message) {
                try {
                    // A tick for a token with no name in scripNameMap, or with an empty name,
                    // changes nothing.
                    CgScrip cgScrip = WSConstants.parseCompactFeedData(message);

                    if (getScripNameMap().containsKey(cgScrip.KEY)) {
                        String scripName = (String) getScripNameMap().get(cgScrip.KEY);
                        cgScrip.DE = scripName;
                        cgScrip.SY = scripName;

                        if (scripName != null && !scripName.isEmpty()) {
                            // Prices arrive multiplied by DL and dividing restores them. For
                            // example, LTP 250050, PC 240000 and DL 100 give LTP 2500.5, PC 2400,
                            // CV 100.5 and CP 4.1875.
                            cgScrip.LTP /= cgScrip.DL;

                            // A zero previous close would divide by zero in the percentage, so CV
                            // and CP are set to 0 and PC is left unscaled.
                            if (cgScrip.PC != 0) {

                                cgScrip.PC /= cgScrip.DL;

                                cgScrip.CV = cgScrip.LTP - cgScrip.PC;

                                double percentage = (cgScrip.CV / cgScrip.PC) * 100;

                                cgScrip.CP = (float) percentage;
                            } else {
                                cgScrip.CV = 0;

                                cgScrip.CP = 0;
                            }

                            if (getActivity() != null) {
                                // The shared lists and the adapters are touched only on the UI
                                // thread, which the runOnUiThread call guarantees.
                                getActivity().runOnUiThread(() -> {
                                    if (tempScripMap.get(cgScrip.KEY) != null) {
                                        if (!tempTokenList.isEmpty()) {

                                            // Position of the ticked token in the current display
                                            // order, or -1 when it is absent.
                                            final int getIndexToken = tempTokenList.indexOf(cgScrip.KEY);

                                            // cachedScrip is the same object that sits in cgScripsList,
                                            // because getScripsName puts one instance into both
                                            // collections. Its fields are therefore updated in
                                            // place.
                                            CgScrip cachedScrip = tempScripMap.get(cgScrip.KEY);

                                            if (cachedScrip != null) {
                                                cachedScrip.LTP = cgScrip.LTP;
                                                cachedScrip.PC = cgScrip.PC;
                                                cachedScrip.CV = cgScrip.CV;
                                                cachedScrip.CP = cgScrip.CP;
                                                cachedScrip.LTT = cgScrip.LTT;
                                                cachedScrip.LUT = cgScrip.LTT;
                                            }

                                            // The bounds check keeps set from throwing when
                                            // tempTokenList and cgScripsList differ in length, for
                                            // example during a reload.
                                            if (getIndexToken > -1 && getIndexToken < getCgScripsList().size()) {
                                                getCgScripsList().set(getIndexToken, cachedScrip);
                                            }

                                            // List rows are not refreshed while a group is
                                            // expanded, and grid cells are not refreshed while
                                            // either card flag (isCardViewBuy or isCardViewSell)
                                            // is set.
                                            if (watchlistAdapter != null && !watchlistAdapter.isGroupExpanded) {
                                                watchlistAdapter.notifyItemChanged(getIndexToken);
                                            }

                                            if (gridWatchlistAdapter != null && !gridWatchlistAdapter.isCardViewBuy && !gridWatchlistAdapter.isCardViewSell) {
                                                gridWatchlistAdapter.notifyItemChanged(getIndexToken);
                                            }

                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    // A bad message is caught and reported with the tag and the thread name, and
                    // the listener keeps receiving later messages.
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(new Exception(getWatchlistTag()+
                            "Current Thread: " + Thread.currentThread().getName()
                            + e.getMessage()));
                }
            }

            @Override
            public void onStatusChange(SocketConnection.ConnectionStatus status) {
                // Connection status changes are passed to callWSReSubscription in the base
                // fragment.
                callWSReSubscription(status);
            }
        };

        socketIndexListener = new SocketConnection.ServerListener() {
            @Override
            public void onNewMessage(String message) {
                try {
                    CgIndices cgIndices = WSConstants.parseIndexData(message);
                    // Only keys matching one of the two subscribed index tokens are processed.
                    if (getTempSubscribedList().contains(String.valueOf(cgIndices.KEY))) {
                        // Scaling follows the same arithmetic as the scrip listener: LTP and PC
                        // are divided by DL, and CV and CP are zeroed when PC is 0.
                        cgIndices.LTP /= cgIndices.DL;

                        if (cgIndices.PC != 0) {
                            cgIndices.PC /= cgIndices.DL;

                            cgIndices.CV = cgIndices.LTP - cgIndices.PC;

                            double percentage = (cgIndices.CV / cgIndices.PC) * 100;
                            cgIndices.CP = (float) percentage;
                        } else {
                            cgIndices.CV = 0;

                            cgIndices.CP = 0;
                        }
                        if (getActivity() != null) {
                            requireActivity().runOnUiThread(() -> {
                                // The first array token fills indices1 and the right tile; every
                                // other accepted key fills indices2 and the left tile.
                                if (cgIndices.KEY.equals(getSubscribedIndexTokenArray()[0])) {
                                    cgIndices.IN = "NIFTY";
                                    indicesRight = cgIndices;
                                    dataBinding.setIndices1(cgIndices);
                                    // The previous LTP is bound before the stored value is
                                    // updated. For example, with a stored 22000 and a tick of
                                    // 22050, prevLtpRight is bound to 22000 and 22050 is then
                                    // stored for the next tick.
                                    dataBinding.setPrevLtpRight(getPrevIndicesRight());
                                    setPrevIndicesRight(indicesRight != null ? indicesRight.LTP : getPrevIndicesRight());

                                    // A tile becomes clickable only after its first tick, so a tap
                                    // before any data has arrived does nothing.
                                    if (!layoutNifty.hasOnClickListeners()) {
                                        layoutNifty.setOnClickListener(CgRecentlyViewedWatchlistFragment.this);
                                    }
                                } else {
                                    cgIndices.IN = "SENSEX";
                                    indicesLeft = cgIndices;
                                    dataBinding.setIndices2(cgIndices);
                                    dataBinding.setPrevLtpLeft(getPrevIndicesLeft());
                                    setPrevIndicesLeft(indicesLeft != null ? indicesLeft.LTP : getPrevIndicesLeft());

                                    if (!layoutSensex.hasOnClickListeners()) {
                                        layoutSensex.setOnClickListener(CgRecentlyViewedWatchlistFragment.this);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(new Exception(getWatchlistTag()+
                            "Current Thread: " + Thread.currentThread().getName()
                            + e.getMessage()));
                }
            }

            @Override
            public void onStatusChange(SocketConnection.ConnectionStatus status) {

            }
        };
    }

    /**
     * Stores the input under RECENT_OR_FAVORITES, which onCreate reads back. The code compares it
     * with "RECENT" and "FAVORITES".
     */
    public static CgRecentlyViewedWatchlistFragment getInstance(String input) {

        CgRecentlyViewedWatchlistFragment cgRecentlyViewedWatchlistFragment = new CgRecentlyViewedWatchlistFragment();

        Bundle bundle = new Bundle();
        bundle.putString("RECENT_OR_FAVORITES", input);
        cgRecentlyViewedWatchlistFragment.setArguments(bundle);

        return cgRecentlyViewedWatchlistFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the Firebase calls made from database listeners and from removeFromFirebase.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        editor = sharedPreferences.edit();

        // A guest's id is the part of GUEST_USER before the first "##"; a signed-in user's id is
        // the "uname" preference, falling back to "Predefined".
        if (CgUtils.isGuestLogin(getActivity())) {
            String[] userIdArray = sharedPreferences.getString("GUEST_USER", "").split("##");
            userId = userIdArray[0];
        } else {
            userId = sharedPreferences.getString("uname", "Predefined");
        }

        // The mode stays "RECENT" unless non-empty arguments are present.
        if (getArguments() != null && !getArguments().isEmpty()) {
            recentOrFavorite = getArguments().getString("RECENT_OR_FAVORITES", "RECENT");
        }

        CgUtils.showLog(TAG, recentOrFavorite + " fragment loaded");
    }

    /**
     * Releases the swipe, touch guard and expandable managers, unwinds the wrapped adapter chain
     * and drops both adapters. onDestroyView calls it, and because both adapters are then null,
     * the next onResume reloads through checkForDataAndBind.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("Inside onCreateView of " + TAG);
        view = inflater.inflate(R.layout.fb_fragment_watchlist_new, container, false);

        initializeControls();

        // Reset each time a view is created, so expansion state comes only from this call's
        // savedInstanceState.
        eimSavedState = null;

        if (savedInstanceState != null) {
            eimSavedState = savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER);
        }

        // Expired-scrip cleanup runs only until its preference flag is set. The flag is written
        // only after a query finds expired entries and the delete completes.
        if (recentOrFavorite.equals("FAVORITES")) {
            if (!sharedPreferences.getBoolean("IS_EXPIRED_FAV_DEL", false)) {
                clearExpiredScripFromWatchlist(true);
            }
        }

        if (recentOrFavorite.equals("RECENT")) {
            if (!sharedPreferences.getBoolean("IS_EXPIRED_RECENT_DEL", false)) {
                clearExpiredScripFromWatchlist(false);
            }
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result carrying SESSION_EXPIRED_CALLBACK equal to 2 sends the user to the
        // login screen.
        if (resultCode == Activity.RESULT_CANCELED && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("SESSION_EXPIRED_CALLBACK") && extras.getInt("SESSION_EXPIRED_CALLBACK") == 2) {
                CgUtils.switchToLoginIfSessionExpires(getActivity());
            }
        }
    }

    /**
     * Binds the views of the inflated layout, so it needs view to be set first. It also sets the
     * title and count visibility for the mode and creates the divider and gesture detector.
     */
    private void initializeControls() {
        //LinearLayout
        strTokenLeft = "19000";
        strTokenRight = "26000";
        layoutTopSpinner = (LinearLayout) view.findViewById(R.id.layout_watchlist_first);
        layoutIndices = (LinearLayout) view.findViewById(R.id.layout_watchlist_second);

        //Spinners
        marketNamesSpinner = view.findViewById(R.id.spinner_watchlist);

        //ImageButtons
        imageButtonWatchlistSort = (ImageButton) view.findViewById(R.id.imgbtn_watchlist_sort);

        //TextViews
        textRecentlyView = (TextView) view.findViewById(R.id.text_recently);
        textScripCnt = view.findViewById(R.id.txt_no_of_watchlists);

        layoutNifty = view.findViewById(R.id.layout_nifty);
        layoutSensex = view.findViewById(R.id.layout_sensex);
        layoutRecently = view.findViewById(R.id.layout_recently);
        layoutNoDataFound = view.findViewById(R.id.layout_no_data);

        // The count text starts hidden and is shown only in favorites mode; setUpCountText writes
        // to it only while it is visible.
        layoutRecently.setVisibility(View.VISIBLE);
        textScripCnt.setVisibility(View.GONE);

        tglBtnSwitchListCardView = (ToggleButton) view.findViewById(R.id.toggle_btn_watchlist_switch_list_view);
        tglBtnSwitchListCardView.setOnCheckedChangeListener(this);

        imageButtonWatchlistSort.setOnClickListener(this);

        textNoData = view.findViewById(R.id.text_no_data);

        String strTitleLabel = getActivity().getResources().getString(R.string.string_recently_viewed_watchlists);

        if (recentOrFavorite.equals("FAVORITES")) {
            strTitleLabel = getActivity().getResources().getString(R.string.string_favorites);
            textScripCnt.setVisibility(View.VISIBLE);
            scripLoadCnt = 20;
        }

        // The market spinner is cleared, disabled and hidden on this screen, and the recently
        // viewed label takes its place.
        marketNamesSpinner.setAdapter(null);
        marketNamesSpinner.setEnabled(false);
        marketNamesSpinner.setVisibility(View.GONE);
        textRecentlyView.setText(strTitleLabel);
        textRecentlyView.setVisibility(View.VISIBLE);
        watchlistESRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_watchlist);
        // dataBinding receives the index ticks and the previous LTP values.
        dataBinding = DataBindingUtil.bind(view);
        simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());
        // Receives every touch that onInterceptTouchEvent passes to it.
        gestureDetector = new GestureDetectorCompat(getActivity(), new CgRecyclerViewDemoOnGestureListener());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The index feed is subscribed on every resume unless the activity is finishing; onPause
        // always unsubscribes it.
        if (!requireActivity().isFinishing()) {
            CgUtils.showLog(TAG, "onResume " + " isFinishing");
            if (subscribedIndexTokenArray != null && subscribedIndexTokenArray.length > 0) {
                CgUtils.showLog(TAG, "onResume " + " subscribedIndexTokenArray");
                subscribeToIndexWSFeeds();
            }
        }
        // With no cached tokens or no adapter, data is loaded from Firebase and the feed is
        // subscribed once names arrive. Otherwise the count listener and the cached tokens, which
        // onPause removed and unsubscribed, are attached and subscribed again.
        if (firebaseTokenList.isEmpty() || (watchlistAdapter == null && gridWatchlistAdapter == null)) {
            checkForDataAndBind();
        } else {
            if (cntRef != null && valueCntEventListener != null) {
                cntRef.addValueEventListener(valueCntEventListener);
            }
            subscribeToWatchlistScripFeeds();
        }
    }

    /**
     * Removes the child views from both layout managers, detaches the favorites count listener and
     * hides the keyboard before unsubscribing the feeds.
     */
    @Override
    public void onPause() {
        CgUtils.showLog(TAG, "Inside onPause");
        super.onPause();
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }

        if (gridLayoutManager != null) {
            gridLayoutManager.removeAllViews();
        }

        if (cntRef != null && valueCntEventListener != null) {
            cntRef.removeEventListener(valueCntEventListener);
        }

        CgUtils.hiddenKeyboard(getActivity());

        // The watchlist feed is unsubscribed here only when watchlist tokens exist. The index
        // feed is always unsubscribed.
        if (!firebaseTokenList.isEmpty()) {
            // The same two trailing arguments are used when subscribing in
            // subscribeToWatchlistScripFeeds and subscribeToIndexWSFeeds.
            unSubscribeFeed(firebaseTokenList.toArray(new String[firebaseTokenList.size()]), 206, 4);
        }
        unSubscribeFeed(subscribedIndexTokenArray, 206, 19);
    }

    /**
     * Only logs; visibility changes trigger no loading here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        CgUtils.showLog(TAG, "Inside setUserVisibleHint");
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            CgUtils.showLog(TAG, "Inside if visible to user");
        }
    }

    /**
     * Removes the two index database listeners when they exist, then releases the RecyclerView
     * managers and adapters through onDestroyViewActions.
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

        onDestroyViewActions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The socket listeners are created only in the constructor, so after this a subscription
        // would receive null listeners.
        socketListener = null;
        socketIndexListener = null;
    }

    /**
     * Grid and list binding each go through one setup method, and both end by reloading from
     * Firebase.
     */
    private void bindGridRecyclerData() {
        setUpGridWebSocketMarketWatchlist();
    }

    private void bindRecyclerData() {
        setUpWebSocketMarketWatchlist();
    }

    /**
     * Builds the two-column grid on cgScripsList. The item touch listener is removed before it is
     * added, so it is never registered twice. The divider is removed because cells are drawn
     * without it.
     */
    private void setUpGridWebSocketMarketWatchlist() {
        if (getActivity() != null) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            watchlistESRecyclerView.setBackgroundColor(Color.TRANSPARENT);
            watchlistESRecyclerView.setLayoutManager(gridLayoutManager);
            gridWatchlistAdapter = new GridWatchlistAdapter(getContext(), cgScripsList, gridLayoutManager, "RECENTLY VIEWED", this);
            watchlistESRecyclerView.removeItemDecoration(simpleDividerItemDecoration);
            watchlistESRecyclerView.setAdapter(gridWatchlistAdapter);
            watchlistESRecyclerView.removeOnItemTouchListener(this);
            watchlistESRecyclerView.addOnItemTouchListener(this);

            // Only favorites mode tells the grid adapter the total count taken from CNT.
            if (recentOrFavorite.contentEquals("FAVORITES")) {
                gridWatchlistAdapter.setTotalScripCount(userRecentlyViewedListInfo);
            }

            // The list is cleared between the two notifications so the grid shows empty until
            // subscribeToMarketWatchFeed refills it.
            gridWatchlistAdapter.notifyDataSetChanged();
            cgScripsList.clear();
            gridWatchlistAdapter.notifyDataSetChanged();
            subscribeToMarketWatchFeed();
        }
    }

    /**
     * Builds the list view: WatchlistAdapter is wrapped by the expandable manager and then by the
     * swipe manager, and the outer wrapper is set on the RecyclerView. Earlier managers are
     * released first so a rebuild never leaves two sets attached.
     */
    private void setUpWebSocketMarketWatchlist() {
        if (getActivity() != null) {
            clearExpandableSwipableAdapter();
            mLayoutManager = new LinearLayoutManager(getActivity());

            // Restores the expansion state from eimSavedState when onCreateView found one; with
            // null it starts fresh.
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

            // touch guard manager (this class is required to suppress scrolling while swipe-dismiss animation is running)
            mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
            mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
            mRecyclerViewTouchActionGuardManager.setEnabled(true);

            watchlistESRecyclerView.removeOnItemTouchListener(this);
            watchlistESRecyclerView.addOnItemTouchListener(this);

            mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

            watchlistAdapter = new WatchlistAdapter((Activity) getContext(), cgScripsList, "RECENTLY VIEWED", this, mRecyclerViewExpandableItemManager);

            wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(watchlistAdapter);
            // wrappedAdapter ends up as the outermost wrapper, so WrapperAdapterUtils.releaseAll
            // on it unwinds both layers.
            wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);

            SimpleItemAnimator animator = new SwipeDismissItemAnimator();
            // Change animations are turned off so that the per-tick notifyItemChanged calls redraw
            // rows without a change animation.
            animator.setSupportsChangeAnimations(false);

            // Removing the divider before adding it keeps a rebuild from drawing it twice.
            watchlistESRecyclerView.removeItemDecoration(simpleDividerItemDecoration);
            watchlistESRecyclerView.addItemDecoration(simpleDividerItemDecoration);
            watchlistESRecyclerView.setLayoutManager(mLayoutManager);
            watchlistESRecyclerView.setAdapter(wrappedAdapter);
            watchlistESRecyclerView.setItemAnimator(animator);
            watchlistESRecyclerView.setHasFixedSize(false);

            // Attach order is the touch guard, then the swipe manager, then the expandable
            // manager, all on the same RecyclerView.
            mRecyclerViewTouchActionGuardManager.attachRecyclerView(watchlistESRecyclerView);
            mRecyclerViewSwipeManager.attachRecyclerView(watchlistESRecyclerView);
            mRecyclerViewExpandableItemManager.attachRecyclerView(watchlistESRecyclerView);

            // The list is emptied and shown empty until the Firebase read and the name lookup
            // refill it.
            cgScripsList.clear();
            watchlistAdapter.notifyDataSetChanged();
            subscribeToMarketWatchFeed();
        }
    }

    /**
     * Turns taps and long presses on the RecyclerView into selection changes. A long press starts
     * selecting when nothing is selected, and a single tap toggles rows only while a selection
     * already exists.
     */
    private class CgRecyclerViewDemoOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            View child = watchlistESRecyclerView.findChildViewUnder(e.getX(), e.getY());
            // In list mode the toggled position is longPressedGroupPosition, as reported by the
            // adapter callbacks.
            if (child != null && watchlistAdapter != null && watchlistAdapter.getSelectedItemCount() != 0) {
                final int position = longPressedGroupPosition;
                if (actionMode == null && getActivity() != null) {
                    actionMode = getActivity().startActionMode(CgRecentlyViewedWatchlistFragment.this);
                }
                myToggleSelection(position);
            }

            if (child != null && gridWatchlistAdapter != null && gridWatchlistAdapter.getSelectedItemCount() != 0) {
                // Grid cells carry their position as the view tag, which is unboxed to int here.
                final int position = (int) watchlistESRecyclerView.findChildViewUnder(e.getX(), e.getY()).getTag();

                if (actionMode == null && getActivity() != null) {
                    actionMode = getActivity().startActionMode(CgRecentlyViewedWatchlistFragment.this);
                }
                myToggleSelection(position);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = watchlistESRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && watchlistAdapter != null && watchlistAdapter.getSelectedItemCount() == 0) {
                // The static flag is shared through the adapter class; it is cleared in
                // myToggleSelection when the selection empties and in onDestroyActionMode.
                WatchlistAdapter.longPressed = true;
                // In list mode a long press uses the layout position of the child under the
                // finger.
                final int position = watchlistESRecyclerView.getChildLayoutPosition(child);

                if (actionMode == null && getActivity() != null) {
                    actionMode = getActivity().startActionMode(CgRecentlyViewedWatchlistFragment.this);
                }

                myToggleSelection(position);
            }
            // In the grid, a long press is ignored while either card flag is set.
            if (child != null && gridWatchlistAdapter != null && !gridWatchlistAdapter.isCardViewBuy && !gridWatchlistAdapter.isCardViewSell && gridWatchlistAdapter.getSelectedItemCount() == 0) {
                GridWatchlistAdapter.longPressed = true;
                final int position = (int) watchlistESRecyclerView.findChildViewUnder(e.getX(), e.getY()).getTag();

                if (actionMode == null && getActivity() != null) {
                    actionMode = getActivity().startActionMode(CgRecentlyViewedWatchlistFragment.this);
                }

                myToggleSelection(position);
            }
            super.onLongPress(e);
        }
    }

    /**
     * Every event is passed to the gesture detector. Returning false leaves scrolling, swiping and
     * clicks to the RecyclerView and its children.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    /**
     * Tears down the list setup: it releases the three managers, detaches the adapter, animator
     * and layout manager, then unwinds the wrapper chain. The grid adapter is left as it is.
     */
    private void clearExpandableSwipableAdapter() {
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

        if (watchlistESRecyclerView != null) {
            watchlistESRecyclerView.setItemAnimator(null);
            watchlistESRecyclerView.setAdapter(null);
            watchlistESRecyclerView.setLayoutManager(null);
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }

        mLayoutManager = null;

        watchlistAdapter = null;
    }

    /**
     * Counterpart of clearExpandableSwipableAdapter for grid mode. It empties the grid layout
     * manager and detaches everything from the RecyclerView before the list is rebuilt.
     */
    private void clearGridAdapter() {
        if (gridLayoutManager != null) {
            gridLayoutManager.removeAllViews();
            gridLayoutManager = null;
        }

        gridWatchlistAdapter = null;

        if (watchlistESRecyclerView != null) {
            watchlistESRecyclerView.setItemAnimator(null);
            watchlistESRecyclerView.setAdapter(null);
            watchlistESRecyclerView.setLayoutManager(null);
        }
    }

    /**
     * In favorites mode a persistent listener on the CNT node rebinds the whole view on every
     * count change. In recent mode a single read of the first LIST child only decides between
     * binding and the no-data text.
     */
    private void checkForDataAndBind() {
        if (recentOrFavorite.contentEquals("FAVORITES")) {
            // The previous count listener is detached before the reference is replaced, so only
            // the newest listener stays on the node.
            if (cntRef != null) {
                cntRef.removeEventListener(valueCntEventListener);
            }

            cntRef = FirebaseUtils
                    .getWatchlistDatabase(mContext)
                    .getReference()
                    .child("CG-WATCHLIST")
                    .child(recentOrFavorite)
                    .child(userId)
                    .child("CNT");

            valueCntEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // A missing node, a destroyed view or a hidden fragment all lead to the empty
                    // state; manageFavoriteNoDataFound returns early if the recycler view is null.
                    if (dataSnapshot != null && dataSnapshot.exists() && view != null && isVisible()) {
                        if (textNoData == null) {
                            return;
                        }
                        // The count is parsed from the value's string form. For example, a CNT of
                        // 7 sets favCnt to 7, and with no pending delete the text reads "7/20".
                        favCnt = Integer.parseInt(dataSnapshot.getValue().toString());
                        setUpCountText();

                        if (Integer.parseInt(dataSnapshot.getValue().toString()) == 0) {
                            manageFavoriteNoDataFound(true);
                        } else {
                            userRecentlyViewedListInfo = Integer.parseInt(dataSnapshot.getValue().toString());
                            // The saved view mode is 1 (the default) for the list and any other
                            // value for the grid. The switch is checked to match before the grid
                            // is bound.
                            if(sharedPreferences.getInt("watchlistViewListCard",1) != 1) {
                                tglBtnSwitchListCardView.setChecked(true);
                                bindGridRecyclerData();
                            } else {
                                bindRecyclerData();
                            }
                        }
                    } else {
                        manageFavoriteNoDataFound(true);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            };

            cntRef.addValueEventListener(valueCntEventListener);
        } else {
            // limitToFirst(1) is enough to learn whether the recent list has any entry at all.
            FirebaseUtils.getWatchlistDatabase(mContext).getReference()
                    .child("CG-WATCHLIST")
                    .child(recentOrFavorite)
                    .child(userId)
                    .child("LIST")
                    .limitToFirst(1)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Binding happens only while the view exists and the fragment is
                            // visible; otherwise, as long as the no-data text exists, it is shown
                            // in place of the list.
                            if (dataSnapshot != null && dataSnapshot.exists() && view != null && isVisible() && textNoData != null) {
                                textNoData.setVisibility(View.GONE);
                                watchlistESRecyclerView.setVisibility(View.VISIBLE);
                                if(sharedPreferences.getInt("watchlistViewListCard",1) != 1) {
                                    tglBtnSwitchListCardView.setChecked(true);
                                    bindGridRecyclerData();
                                } else {
                                    bindRecyclerData();
                                }
                            } else {
                                if (textNoData != null) {
                                    textNoData.setVisibility(View.VISIBLE);
                                    watchlistESRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }

    }

    /**
     * Deletes entries whose EXD is at or before this moment minus one day, in epoch milliseconds.
     * Each matching key is mapped to null and written with one updateChildren call, which removes
     * those children in a single multi-path update.
     */
    private void clearExpiredScripFromWatchlist(boolean isFvrt) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String finalWatchlistNode = !isFvrt ? "RECENT" : "FAVORITES";
        FirebaseUtils
                .getWatchlistDatabase(getContext())
                .getReference()
                .child("CG-WATCHLIST")
                .child(finalWatchlistNode)
                .child(userId)
                .child("LIST")
                .orderByChild("EXD")
                .endAt(calendar.getTimeInMillis())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // With no expired entries nothing is written and the flag stays unset, so
                        // the query runs again on the next view creation.
                        if (dataSnapshot.exists()) {
                            Map<String, Object> map = new HashMap<>();

                            for (DataSnapshot data : dataSnapshot.getChildren()) {
                                map.put(data.getKey(), null);
                            }

                            FirebaseUtils.getWatchlistDatabase(getContext())
                                    .getReference()
                                    .child("CG-WATCHLIST")
                                    .child(finalWatchlistNode)
                                    .child(userId)
                                    .child("LIST")
                                    .updateChildren(map)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            // The flag for the list just cleaned is committed, and
                                            // onCreateView skips cleanup for that list from then
                                            // on.
                                            if (isFvrt)
                                                editor.putBoolean("IS_EXPIRED_FAV_DEL", true);
                                            else
                                                editor.putBoolean("IS_EXPIRED_RECENT_DEL", true);

                                            editor.commit();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Works only while the count text is visible, which happens in favorites mode. For example,
     * with favCnt 7 and no delete the text reads 7/20 and finalCnt becomes 7. Deleting 2 gives 7−2
     * = 5, shown as 5/20. When CNT later reports 5, the count 5 equals favCnt, deleteCnt is reset,
     * and the next update uses favCnt directly.
     */
    private void setUpCountText() {
        if (textScripCnt != null && textScripCnt.getVisibility() == View.VISIBLE) {
            int count;
            if (deleteCnt == 0 && favCnt != 0) {
                finalCnt = favCnt;
                count = favCnt;
            } else {
                count = 0;
                if (deleteCnt != 0) {
                    count = finalCnt - deleteCnt;
                    // A negative result also resets deleteCnt, so a stale subtraction is not
                    // repeated.
                    if (count == favCnt || count < 0) {
                        deleteCnt = 0;
                    }
                }
            }
            textScripCnt.setText(count + "/20");
        }
    }

    /**
     * Shows or hides the favorites empty state. If building it throws, the plain no-data text is
     * shown instead.
     */
    private void manageFavoriteNoDataFound(boolean isNoData) {
        if (watchlistESRecyclerView == null) {
            return;
        }

        // The empty state sets the favorites icon, hides the watchlist message, and turns the add
        // link into navigation to CgResearchParentFragment with ResearchType 0.
        if (isNoData) {
            watchlistESRecyclerView.setVisibility(View.GONE);
            try {
                if (getActivity() != null) {
                    ((ImageView) layoutNoDataFound.findViewById(R.id.iv_no_data)).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fav_middle_icon));
                }
                layoutNoDataFound.findViewById(R.id.txt_watchlist_msg).setVisibility(View.GONE);
                TextView textAddScrip = layoutNoDataFound.findViewById(R.id.text_add_scrip);
                textAddScrip.setText(getActivity().getResources().getString(R.string.str_add_to_fav));
                textAddScrip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("ResearchType", 0);
                        Fragment fragment = new CgResearchParentFragment();
                        fragment.setArguments(bundle);
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).switchContent(fragment, CgResearchParentFragment.class.getSimpleName(), false);
                        }
                    }
                });
                layoutNoDataFound.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                CgUtils.showLog(TAG, e.getMessage());
                textNoData.setVisibility(View.VISIBLE);
            }
        } else {
            layoutNoDataFound.setVisibility(View.GONE);
            watchlistESRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the chart for an index tile. It does nothing when no tick has arrived yet, and LTT is
     * added only when the tick carries one.
     */
    private void callDetailChartActivity(CgIndices cgIndices, String strToken) {
        if(cgIndices != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("CHART_FOR", 46339);
            bundle.putString("keySegToken", strToken);
            bundle.putFloat("PREV_CLOSE", cgIndices.CLP);
            bundle.putInt(CgUtils.SEGMENT_ID, cgIndices.SID);
            bundle.putString("SCRIP_NAME", cgIndices.IN);
            if(cgIndices.LTT != null)
                bundle.putLong("LTT", ChartUtils.getLongForLTT(cgIndices.LTT));
            ChartUtils.openChartActivity(getActivity(), bundle, "RECENTLY VIEWED");
        }
    }

    /**
     * True when at least one of the eight sort toggles is checked. It needs the toggles to be
     * bound, which showSortByDialog does.
     */
    boolean anythingChecked() {
        return tglBtnAlphabeticalUp.isChecked()||
                tglBtnAlphabeticalDown.isChecked() ||
                tglBtnAbsoluteChangeUp.isChecked() ||
                tglBtnAbsoluteChangeDown.isChecked() ||
                tglBtnPercChangeUp.isChecked() ||
                tglBtnPercChangeDown.isChecked() ||
                tglBtnLTPBasedUp.isChecked() ||
                tglBtnLTPBasedDown.isChecked();
    }

    void setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeUp.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeDown.setOnCheckedChangeListener(this);
        tglBtnPercChangeUp.setOnCheckedChangeListener(this);
        tglBtnPercChangeDown.setOnCheckedChangeListener(this);
        tglBtnLTPBasedUp.setOnCheckedChangeListener(this);
        tglBtnLTPBasedDown.setOnCheckedChangeListener(this);
    }

    /**
     * Checks the toggle matching the saved sortId, defaulting to 101. The ids run 101 to 108:
     * alphabetical, absolute change, percent change and LTP, each as an up/down pair.
     */
    private void setInitialToggleSelection() {
        int sortId = sharedPreferences.getInt(
                        "sortId",
                        101
        );

        tglBtnAlphabeticalUp.setChecked(sortId == 101);
        tglBtnAlphabeticalDown.setChecked(sortId == 102);
        tglBtnAbsoluteChangeUp.setChecked(sortId == 103);
        tglBtnAbsoluteChangeDown.setChecked(sortId == 104);
        tglBtnPercChangeUp.setChecked(sortId == 105);
        tglBtnPercChangeDown.setChecked(sortId == 106);
        tglBtnLTPBasedUp.setChecked(sortId == 107);
        tglBtnLTPBasedDown.setChecked(sortId == 108);
    }

    void initializeDialogControls(View view) {
        tglBtnAlphabeticalUp = (ToggleButton) view.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = (ToggleButton) view.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnAbsoluteChangeUp = (ToggleButton) view.findViewById(R.id.toggle_btn_absolute_change_up);
        tglBtnAbsoluteChangeDown = (ToggleButton) view.findViewById(R.id.toggle_btn_absolute_change_down);
        tglBtnPercChangeUp = (ToggleButton) view.findViewById(R.id.toggle_btn_perc_change_up);
        tglBtnPercChangeDown = (ToggleButton) view.findViewById(R.id.toggle_btn_perc_change_down);
        tglBtnLTPBasedUp = (ToggleButton) view.findViewById(R.id.toggle_btn_ltp_based_up);
        tglBtnLTPBasedDown = (ToggleButton) view.findViewById(R.id.toggle_btn_ltp_based_down);
    }

    /**
     * Inflates a fresh dialog on every call and rebinds the toggle fields to its views. The
     * alertDialog field is shared with the delete dialog and holds whichever dialog was created
     * last.
     */
    private void showSortByDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fb_sorting_watchlist, null, false);
        alertDialogBuilder.setView(dialogView);
        alertDialog = alertDialogBuilder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.windowAnimations = R.style.dialog_animation;

        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) dialogView.findViewById(R.id.btn_ok);

        initializeDialogControls(dialogView);

        // Listeners are attached before the saved selection is applied, so the exclusivity rule in
        // onCheckedChanged runs during setup as well.
        setOnCheckedChangeListenerToToggleButtons();
        setInitialToggleSelection();

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        alertDialog.show();
    }

    /**
     * The list/grid switch tears down one adapter, saves the mode (0 for grid, 1 for list) and
     * binds the other, which reloads the data. Any other button behaves like a radio button:
     * checking it unchecks the other seven, but unchecking can leave none checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(compoundButton.getId() == R.id.toggle_btn_watchlist_switch_list_view) {
            if (isChecked) {
                CgUtils.showLog(TAG, "Toggle Button :" + tglBtnSwitchListCardView.isChecked());
                clearExpandableSwipableAdapter();
                editor.putInt(
                        "watchlistViewListCard",
                        0
                );
                editor.commit();
                bindGridRecyclerData();
            } else {
                CgUtils.showLog(TAG, "Toggle Button :" + tglBtnSwitchListCardView.isChecked());
                clearGridAdapter();
                editor.putInt(
                        "watchlistViewListCard",
                        1
                );
                editor.commit();
                bindRecyclerData();
            }
        } else {
            if(isChecked) {
                if (compoundButton.getId() != R.id.toggle_btn_alphabetical_up)
                    tglBtnAlphabeticalUp.setChecked(false);
                if (compoundButton.getId() != R.id.toggle_btn_alphabetical_down)
                    tglBtnAlphabeticalDown.setChecked(false);
                if (compoundButton.getId() != R.id.toggle_btn_absolute_change_up)
                    tglBtnAbsoluteChangeUp.setChecked(false);
                if (compoundButton.getId() != R.id.toggle_btn_absolute_change_down)
                    tglBtnAbsoluteChangeDown.setChecked(false);
                if (compoundButton.getId() != R.id.toggle_btn_perc_change_up)
                    tglBtnPercChangeUp.setChecked(false);
                if (compoundButton.getId() != R.id.toggle_btn_perc_change_down)
                    tglBtnPercChangeDown.setChecked(false);
                if (compoundButton.getId() != R.id.toggle_btn_ltp_based_up)
                    tglBtnLTPBasedUp.setChecked(false);
                if (compoundButton.getId() != R.id.toggle_btn_ltp_based_down)
                    tglBtnLTPBasedDown.setChecked(false);
            }
        }
    }

    /**
     * Handles the sort button, the sort dialog's OK and Cancel buttons, and the two index tiles.
     * The delete dialog reuses the OK and Cancel ids but has its own listener.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgbtn_watchlist_sort) {
            showSortByDialog();
        } else if (id == R.id.btn_ok) {
            if(anythingChecked()) {
                int sortId = 101;

                // The first checked toggle decides the sortId; exclusivity normally leaves only
                // one checked.
                if (tglBtnAlphabeticalUp.isChecked())
                    sortId = 101;
                else if (tglBtnAlphabeticalDown.isChecked())
                    sortId = 102;
                else if (tglBtnAbsoluteChangeUp.isChecked())
                    sortId = 103;
                else if (tglBtnAbsoluteChangeDown.isChecked())
                    sortId = 104;
                else if (tglBtnPercChangeUp.isChecked())
                    sortId = 105;
                else if (tglBtnPercChangeDown.isChecked())
                    sortId = 106;
                else if (tglBtnLTPBasedUp.isChecked())
                    sortId = 107;
                else if (tglBtnLTPBasedDown.isChecked())
                    sortId = 108;

                // The grid adapter sorts only when grid mode is on; otherwise the list adapter
                // sorts if it exists. Either way, cgScripsList is the list passed in and
                // tempTokenList is then rebuilt from it.
                if (gridWatchlistAdapter != null && tglBtnSwitchListCardView.isChecked()) {
                    gridWatchlistAdapter.sort(sortId, cgScripsList);
                    updateSortedGridWatchlistAdapter();
                } else if (watchlistAdapter != null) {
                    watchlistAdapter.sort(sortId, cgScripsList);
                    updateSortedWatchlistAdapter();
                }

                CgUtils.showSnackBarNormal(getContext(),"Sorting done successfully");
                watchlistESRecyclerView.scrollToPosition(0);

                // The saved sortId preselects the matching toggle the next time the dialog opens.
                editor.putInt(
                        "sortId",
                        sortId
                );
                editor.commit();
            } else
                CgUtils.showDialog(getActivity(),"Please select any one option");
            alertDialog.dismiss();
        } else if (id == R.id.btn_cancel) {
            alertDialog.dismiss();
        } else if (id == R.id.layout_nifty) {
            callDetailChartActivity(indicesRight, strTokenRight);
        } else if (id == R.id.layout_sensex) {
            callDetailChartActivity(indicesLeft, strTokenLeft);
        }
    }

    /**
     * Rebuilds tempTokenList from cgScripsList's current order so ticks map to the new positions.
     * For example, after a sort that puts B before A, a tick for A refreshes position 1.
     */
    private void updateSortedGridWatchlistAdapter() {
        List<String> symbols = new ArrayList<>();
        for (CgScrip cgScrip : cgScripsList) {
            symbols.add(cgScrip.KEY);
        }
        tempTokenList.clear();
        tempTokenList.addAll(symbols);

        gridWatchlistAdapter.updateScrip(cgScripsList);
    }

    private void updateSortedWatchlistAdapter() {
        List<String> symbols = new ArrayList<>();
        for (CgScrip cgScrip : cgScripsList) {
            symbols.add(cgScrip.KEY);
        }
        tempTokenList.clear();
        tempTokenList.addAll(symbols);

        watchlistAdapter.updateScrip(cgScripsList);
    }

    /**
     * Only callback code 3 is handled: it asks to confirm deleting the single scrip behind
     * objectKey.
     */
    @Override
    public void onWatchlistButtonClick(int callbackCode, String objectKey, List<DataSnapshot> dataSnapshotChildren) {
        switch (callbackCode) {
            case 3:
                showDeleteConfirmationDialog(1, new String[]{objectKey}, null);
                break;
        }
    }

    /**
     * On OK, each key is removed from Firebase, the view is reloaded, the action mode ends and the
     * deleted count is applied to the counter. Cancel only ends the action mode. The plural
     * message replaces the default text only when count is above 1.
     */
    private void showDeleteConfirmationDialog(int count, String[] checkedItemIds, ActionMode mode) {
        if (getActivity() == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fb_layout_delete_confirmation, null,false);
        builder.setView(view);
        alertDialog = builder.create();
        View.OnClickListener onClickListener = view1 -> {
            if (view1.getId() == R.id.btn_ok) {
                for (String childKey : checkedItemIds) {
                    removeFromFirebase(childKey);
                }

                checkForDataAndBind();
                CgUtils.showSnackBar(getContext(), getString(R.string.scrips_deleted_successfully));
                if (mode != null)
                    mode.finish();
                // deleteCnt is set after the reload request, so setUpCountText subtracts it from
                // finalCnt until CNT catches up.
                deleteCnt = count;
                setUpCountText();
            } else {
                if (mode != null)
                    mode.finish();
            }
            alertDialog.dismiss();
        };

        TextView txtMsg = view.findViewById(R.id.txt_msg);

        if(count > 1)
            if (getActivity() != null) {
                txtMsg.setText(getActivity().getResources().getString(R.string.str_del_scrips_confirmation));
            }

        view.findViewById(R.id.btn_ok).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
        alertDialog.show();
    }

    /**
     * Setting null on CG-WATCHLIST/<mode>/<user>/LIST/<key> deletes that child; the CNT node is
     * not written here.
     */
    private void removeFromFirebase(String childKey) {
        FirebaseUtils.getWatchlistDatabase(mContext).getReference()
                .child("CG-WATCHLIST")
                .child(recentOrFavorite)
                .child(userId)
                .child("LIST")
                .child(childKey)
                .setValue(null);
    }

    /**
     * Both adapter callbacks only record the position that a later single tap toggles in list
     * mode.
     */
    @Override
    public void onItemClicked(int groupPosition) {
        longPressedGroupPosition = groupPosition;
    }

    @Override
    public void onItemLongClicked(int groupPosition) {
        longPressedGroupPosition = groupPosition;
    }

    /**
     * While the action mode is open, the toolbar spinner, the sort button and the view switch are
     * disabled, so the adapter cannot be replaced under a selection. Returning true lets the mode
     * start.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater menuInflater = mode.getMenuInflater();
        menuInflater.inflate(R.menu.watchlist_action_mode_menu, menu);
        ((MainActivity)getActivity()).getToolbarSpinner().setEnabled(false);
        imageButtonWatchlistSort.setEnabled(false);
        tglBtnSwitchListCardView.setEnabled(false);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * Takes selected IDs from the grid adapter, then replaces them with the list adapter's IDs if
     * that adapter exists. The confirmation dialog opens only when at least one ID is selected.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            CgUtils.showLog(TAG, "actionItem clicked");

            ArrayList<String> checkedItemIds = new ArrayList<>();
            if(gridWatchlistAdapter != null){
                checkedItemIds = gridWatchlistAdapter.getSelectedItemsIDs();
            }
            if (watchlistAdapter != null) {
                checkedItemIds = watchlistAdapter.getSelectedItemsIDs();
            }
            if(checkedItemIds.size()>=1)
                showDeleteConfirmationDialog(checkedItemIds.size(), checkedItemIds.toArray(new String[0]), mode);
        }

        return false;
    }

    /**
     * Resets the static action mode and both long-press flags, clears the selections and turns the
     * disabled controls back on.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        if (watchlistAdapter != null) {
            watchlistAdapter.clearSelections();
            WatchlistAdapter.longPressed = false;
        }
        if(gridWatchlistAdapter != null) {
            gridWatchlistAdapter.clearSelections();
            GridWatchlistAdapter.longPressed = false;
        }
        if(getActivity() != null)
            ((MainActivity)getActivity()).getToolbarSpinner().setEnabled(true);
        imageButtonWatchlistSort.setEnabled(true);
        tglBtnSwitchListCardView.setEnabled(true);
    }

    /**
     * Toggles the position on each adapter that exists. An empty selection ends the action mode;
     * otherwise the title shows the count, for example "3" after three rows are selected.
     */
    private void myToggleSelection(int groupPosition) {

        if (watchlistAdapter != null) {
            watchlistAdapter.toggleSelection(groupPosition);

            if (watchlistAdapter.getSelectedItemCount() == 0) {
                if (actionMode != null)
                    actionMode.finish();

                WatchlistAdapter.longPressed = false;
            } else {
                String title = "" + watchlistAdapter.getSelectedItemCount();
                if (actionMode != null) {
                    actionMode.setTitle(title);
                }
            }
        }

        if (gridWatchlistAdapter != null) {
            gridWatchlistAdapter.toggleSelection(groupPosition);

            if (gridWatchlistAdapter.getSelectedItemCount() == 0) {
                if (actionMode != null)
                    actionMode.finish();

                GridWatchlistAdapter.longPressed = false;
            } else {
                String title = "" + gridWatchlistAdapter.getSelectedItemCount();
                if (actionMode != null) {
                    actionMode.setTitle(title);
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration lasts from onStart to onStop, matching the unregister call below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the screen code from the event but takes no further action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSubscribeCall(MessageTokenEvent.SubscribeScreenEvent subscribeScreenEvent) {

        int screenCode = subscribeScreenEvent.screenCode;
    }

    /**
     * Both subscribe helpers pass the same trailing arguments that onPause uses to unsubscribe.
     */
    private void subscribeToIndexWSFeeds() {
        if (subscribedIndexTokenArray != null) {
            subscribeToWSFeeds(socketIndexListener, subscribedIndexTokenArray, TAG, 206, 19);
        }
    }

    /**
     * Nothing is subscribed while no tokens have been read from Firebase.
     */
    private void subscribeToWatchlistScripFeeds() {
        if (!firebaseTokenList.isEmpty()) {
            subscribeToWSFeeds(socketListener, firebaseTokenList.toArray(new String[firebaseTokenList.size()]), TAG, 206, 4);
        }
    }

    private Map getScripNameMap() {
        return scripNameMap;
    }

    /**
     * Sends the tokens to the name service. A successful response rebuilds cgScripsList and
     * tempScripMap, sorts the rows with 101 (the id the dialog gives to ascending alphabetical)
     * and subscribes the scrip feed. A failed request is only logged.
     */
    private void getScripsName(ArrayList<String> data) {
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getScripName(data, response -> {
            try {
                // The list is made visible before parsing, whatever the response holds.
                if (watchlistESRecyclerView != null) {
                    watchlistESRecyclerView.setVisibility(View.VISIBLE);
                }

                ScripNameData scripNameData = new Gson().fromJson(response, ScripNameData.class);

                // When status is false the lists keep their previous contents and no feed is
                // subscribed.
                if (scripNameData.getStatus()) {
                    tempScripMap.clear();
                    getCgScripsList().clear();
                    for (ScripNameData.Data name : scripNameData.getData()) {
                        String token = name.getSegtoken();
                        CgScrip cgScrip = new CgScrip();
                        cgScrip.KEY = token;
                        if (token != null) {
                            try {
                                // The segment is the number before the first "-". Segments 1 and 3
                                // take their name from SY and all others from DE; for example,
                                // "3-500" uses SY and "2-500" uses DE.
                                int seg = Integer.parseInt(token.split("-")[0]);
                                if (seg == 1 || seg == 3) {
                                    scripNameMap.put(token, name.getSY());
                                    cgScrip.SY = name.getSY();
                                    cgScrip.DE = name.getSY();
                                } else {
                                    scripNameMap.put(token, name.getDE());
                                    cgScrip.SY = cgScrip.DE = name.getDE();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Only scrips with a non-empty name are listed and mapped, so they are
                            // the only ones that can receive ticks.
                            if (cgScrip.DE != null && !cgScrip.DE.isEmpty()) {
                                getCgScripsList().add(cgScrip);
                                tempScripMap.put(token, cgScrip);
                            }
                        }
                    }

                    // If neither branch runs, tempTokenList stays as subscribeToMarketWatchFeed
                    // cleared it, and the socket listener skips every tick while it is empty.
                    if (watchlistAdapter != null && !watchlistAdapter.isGroupExpanded) {
                        watchlistAdapter.sort(101, getCgScripsList());
                        updateSortedWatchlistAdapter();
                    } else if (gridWatchlistAdapter != null && tglBtnSwitchListCardView.isChecked() && !gridWatchlistAdapter.isCardViewBuy && !gridWatchlistAdapter.isCardViewSell) {
                        gridWatchlistAdapter.sort(101, getCgScripsList());
                        updateSortedGridWatchlistAdapter();
                    }


                    subscribeToWatchlistScripFeeds();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, error -> CgUtils.showLog(TAG, "error " + error)), TAG);

    }

    private void setPrevIndicesLeft(double prevIndicesLeft) {
        this.prevIndicesLeft = prevIndicesLeft;
    }

    private double getPrevIndicesLeft() {
        return prevIndicesLeft;
    }

    private void setPrevIndicesRight(double prevIndicesRight) {
        this.prevIndicesRight = prevIndicesRight;
    }

    private double getPrevIndicesRight() {
        return prevIndicesRight;
    }

    private List getTempSubscribedList() {
        return tempSubscribedList;
    }

    private String[] getSubscribedIndexTokenArray() {
        return subscribedIndexTokenArray;
    }

    /**
     * Returns the same list the adapters hold, not a copy.
     */
    private ArrayList getCgScripsList() {
        return cgScripsList;
    }

    private String getWatchlistTag() {
        return TAG;
    }

    /**
     * Unsubscribes the previous tokens first, then reads up to scripLoadCnt LIST children with the
     * smallest TS values. Their keys become firebaseTokenList and are passed to getScripsName,
     * which fills the rows and subscribes.
     */
    private void subscribeToMarketWatchFeed() {
        if (!firebaseTokenList.isEmpty()) {
            unSubscribeFeed(firebaseTokenList.toArray(new String[firebaseTokenList.size()]), 206, 4);
        }
        firebaseTokenList.clear();
        tempTokenList.clear();
        FirebaseUtils.getWatchlistDatabase(mContext).getReference()
                .child("CG-WATCHLIST")
                .child(recentOrFavorite)
                .child(userId)
                .child("LIST")
                .orderByChild("TS")
                .limitToFirst(scripLoadCnt)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot != null && dataSnapshot.exists() && view != null) {
                            // Cleared again inside the callback, because another load may have
                            // filled the lists after this read started.
                            firebaseTokenList.clear();
                            tempTokenList.clear();
                            getCgScripsList().clear();

                            if (watchlistAdapter != null) {
                                watchlistAdapter.notifyDataSetChanged();
                            }

                            if (gridWatchlistAdapter != null) {
                                gridWatchlistAdapter.notifyDataSetChanged();
                            }

                            for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren())
                                firebaseTokenList.add(childDataSnapshot.getKey());
                            getScripsName(firebaseTokenList);
                        } else {
                            // Records which condition stopped the load. The "not visible" case is
                            // only a reporting label, since the load above does not require
                            // visibility.
                            if (view == null)
                                FirebaseCrashlytics.getInstance().recordException(new Exception(getWatchlistTag() + " view is null"));
                            else if (!isVisible())
                                FirebaseCrashlytics.getInstance().recordException(new Exception(getWatchlistTag() + " view is not visible"));
                            else
                                FirebaseCrashlytics.getInstance().recordException(new Exception(getWatchlistTag() + " dataSnapshot does not exist"));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read is reported, and the list stays empty until the next
                        // load.
                        FirebaseCrashlytics.getInstance().recordException(new Exception(getWatchlistTag() + " dataSnapshot onCancelled"));
                    }
                });
    }
}
