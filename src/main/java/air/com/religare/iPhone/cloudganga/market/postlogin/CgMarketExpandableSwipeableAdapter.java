/*
 * Shows a Firebase-backed list of scrips in an expandable, swipeable RecyclerView, where each
 * group row is either a header or a scrip and each group has one child panel below it. A
 * CgFirebaseIndexArray joins a key query with a data reference. The adapter reads its rows from
 * the data-side snapshot list that the array exposes. The adapter registers itself with that
 * array, so change events come back here. They trigger view notifications, fill per-key
 * contribution or ETF maps, and start a sort once a watchlist is fully loaded. Swipes and quick
 * buy/sell taps set flags that getChildItemViewType reads to pick the child panel: quick actions
 * after a swipe, or a buy or sell order form after a quick tap. The order forms check quantity,
 * lot multiples and tick multiples before they start the order activity with a filled CgOrder.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArray;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.CgWatchlistParentFragment;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgScripWatchlist;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.WatchlistCallbackListener;
import air.com.religare.iPhone.etfs.ETFKeyData;
import air.com.religare.iPhone.markets.MarketUtils;
import air.com.religare.iPhone.markets.equity.puller.ContributionData;
import air.com.religare.iPhone.markets.equity.puller.EquityContributionListener;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.DecimalDigitsInputFilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.ChangeEventListener;
import com.firebase.ui.database.SnapshotParser;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Besides binding rows, the adapter is a ChangeEventListener: update() registers it with each new
 * index array, so both onChildChanged overloads, onDataChanged and onError run on that array's
 * events.
 */
public class CgMarketExpandableSwipeableAdapter
        extends AbstractExpandableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder,
        CgAbstractExpandableChildViewHolder>
        implements ExpandableSwipeableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder,
        CgAbstractExpandableChildViewHolder>, ChangeEventListener {
    /**
     * Sort type codes that sort() accepts. onChildChanged reads the saved one from the "sortId"
     * preference and falls back to ALPHABETICAL_ASCENDING when none is stored.
     */
    public static final int ALPHABETICAL_ASCENDING = 101;
    public static final int ALPHABETICAL_DESCENDING = 102;
    public static final int ABSOLUTE_CHANGE_ASCENDING = 103;
    public static final int ABSOLUTE_CHANGE_DESCENDING = 104;
    public static final int PERCENTAGE_CHANGE_ASCENDING = 105;
    public static final int PERCENTAGE_CHANGE_DESCENDING = 106;
    public static final int LTP_CHANGE_ASCENDING = 107;
    public static final int LTP_CHANGE_DESCENDING = 108;
    /**
     * Segment IDs the user may trade in. update() reloads this list, and isSegmentAllowed loads it
     * lazily if it is still null.
     */
    List<Integer> allowedSegmentList;
    /**
     * Data-side snapshots, one per group. Group positions in binding, clicks, selection and
     * sorting all index this list, so every position-based lookup first checks it against this
     * list's size.
     */
    List<DataSnapshot> dataSnapShotList;
    /**
     * Key-side snapshots, assigned only in the PULLER_DRAGGER, HIGH, LOW and ETF modes. They are
     * the source that fills keyContributionHashMap and keyETFHashMap.
     */
    List<DataSnapshot> keyRefSnapShotHoldings;
    /**
     * Group view types returned by getGroupItemViewType and consumed by onCreateGroupViewHolder.
     */
    final int GROUP_HEADER = 0;
    final int GROUP_DATA = 1;
    /**
     * Child view types returned by getChildItemViewType and consumed by onCreateChildViewHolder.
     */
    final int QUICKBUY = 2;
    final int QUICKSELL = 3;
    final int PLACEORDERBUY = 4;
    final int PLACEORDERSELL = 5;
    /**
     * Static, so one value is shared by every adapter instance. While it is true, group swipes are
     * refused and a row tap reports a selection instead of expanding or opening a quote. A long
     * press here sets it to true, and nothing in this class sets it back to false.
     */
    public static boolean longPressed;
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    CgFirebaseIndexArray mSnapshots;
    Query keyRef;
    Query dataRef;
    /**
     * Four mutually exclusive panel flags. Each swipe and each quick buy or sell tap sets one of
     * them and clears the other three before the child is rebound.
     */
    boolean isSwipedRight = false;
    boolean isSwipedLeft = false;
    boolean quickBuyClicked = false;
    boolean quickSellClicked = false;
    boolean isCalledFromMyWatchList = false;
    /**
     * Tracks whether a group panel is open. It is kept by onHookGroupExpand and
     * onHookGroupCollapse. While it is true, onDataChanged and the index-based notifications are
     * skipped, so data events do not rebind the rows under an open panel.
     */
    boolean isGroupExpanded;
    /*
    * This is when we use Recyclerview as watchlist
    * */
    WatchlistCallbackListener callbackListener;
    /**
     * Number of scrips the watchlist is expected to hold. An ADDED event sorts only when the array
     * size equals this value.
     */
    int totalScripCount;
    private List<CgScripWatchlist> selectedScrips = new ArrayList<>();
    /**
     * Static selection keyed by group position. Every constructor replaces it with a new empty
     * array, so creating an adapter drops any selection made through an earlier instance.
     */
    public static SparseBooleanArray selectedItems;
    /**
     * Group position of the last row tapped while in long-press mode, returned by
     * getGroupPosition.
     */
    int selectedGroup = 0;
    Activity context;
    EquityContributionListener contributionListener;
    boolean isInitialSortDone = false;
    ViewTreeObserver viewTreeObserver;
    /**
     * Keys of the selected scrips. toggleSelection keeps this list in step with selectedScrips.
     */
    ArrayList<String> selectedItemsIDs = new ArrayList<>();
    /**
     * Built in update() only when the watchlist parent fragment is showing. sort() dismisses it if
     * it is visible.
     */
    public Snackbar pleaseWaitSnackbar;
    String indicesName;
    /**
     * Index value used in the PULLER_DRAGGER contribution formula. While it is zero or below, that
     * formula is skipped.
     */
    float currentNiftyLTP;
    boolean isFromMarket = false;
    private static final String TAG = CgMarketExpandableSwipeableAdapter.class.getSimpleName();
    SharedPreferences sharedPreferences;
    /**
     * Last bound scrip per key, used to pass the previous LTP to the next bind of the same key in
     * the watchlist, predefined and ETF branch.
     */
    private HashMap<String, CgScrip> mapPrevScrips;
    /**
     * Filled from the key-side snapshots in onChildChanged. It exists only after update() ran with
     * PULLER_DRAGGER, HIGH, LOW or ETF.
     */
    private HashMap<String, ContributionData> keyContributionHashMap;
    private HashMap<String, ETFKeyData> keyETFHashMap;
    /**
     * Source label sent as "from" with quotes, alerts and orders, and tested on ADDED events to
     * decide whether FirebaseUtils.markUserScrip runs.
     */
    String calledFrom = "";
    boolean isPredefinedWatchlist;

    /**
     * Constructor for market lists. indicesName only reaches the adapter through update(), which
     * stores it and decides from it whether the contribution and ETF maps get built.
     */
    public CgMarketExpandableSwipeableAdapter(Activity context,
                                              RecyclerViewExpandableItemManager
                                                      recyclerViewExpandableItemManager, Query ref, DatabaseReference dataRef,
                                              String indicesName, boolean isFromMarket, String calledFrom) {
        this.context = context;
        selectedItems = new SparseBooleanArray();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        update(recyclerViewExpandableItemManager, ref, dataRef, indicesName);
        this.setHasStableIds(true);
        mapPrevScrips = new HashMap<>();
        this.isFromMarket = isFromMarket;
        this.calledFrom = calledFrom;
    }

    /**
     * Constructor for contribution lists. It keeps contributionListener, which later receives key
     * counts and per-scrip contribution values in PULLER_DRAGGER mode.
     */
    public CgMarketExpandableSwipeableAdapter(Activity context,
                                              RecyclerViewExpandableItemManager
                                                      recyclerViewExpandableItemManager, Query ref, DatabaseReference dataRef,
                                              String indicesName, EquityContributionListener contributionListener, boolean isFromMarket,
                                              String calledFrom) {
        this.context = context;
        this.contributionListener = contributionListener;
        this.indicesName = indicesName;
        selectedItems = new SparseBooleanArray();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        update(recyclerViewExpandableItemManager, ref, dataRef, indicesName);
        this.setHasStableIds(true);
        this.isFromMarket = isFromMarket;
        this.calledFrom = calledFrom;
    }

    /**
     * Constructor for the user's own or recently viewed list. It calls the update overload without
     * a name, so indicesName becomes "" and no key-side maps are built.
     */
    public CgMarketExpandableSwipeableAdapter(Activity context,
                                              RecyclerViewExpandableItemManager
                                                      recyclerViewExpandableItemManager, Query ref, DatabaseReference dataRef,
                                              boolean isCalledFromMyWatchList, WatchlistCallbackListener callbackListener,
                                              boolean isFromMarket) {
        this.context = context;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.isCalledFromMyWatchList = isCalledFromMyWatchList;
        this.callbackListener = callbackListener;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        update(recyclerViewExpandableItemManager, ref, dataRef);

        selectedItems = new SparseBooleanArray();
        setHasStableIds(true); // this is required for expandable feature.
        mapPrevScrips = new HashMap<>();
        this.isFromMarket = isFromMarket;
        // The label depends only on the flag: "MY WATCHLIST" when called from the watchlist,
        // "RECENTLY VIEWED" otherwise.
        if (isCalledFromMyWatchList) {
            this.calledFrom = "MY WATCHLIST";
        } else {
            this.calledFrom = "RECENTLY VIEWED";
        }
    }

    /*
    * Use this constructor to provide data for Predefined watchlist
    * */
    public CgMarketExpandableSwipeableAdapter(Activity context,
                                              RecyclerViewExpandableItemManager
                                                      recyclerViewExpandableItemManager, Query ref, DatabaseReference dataRef,
                                              String indicesName, boolean isPredefinedWatchlist, boolean isFromMarket) {
        // Constructor for predefined lists. isPredefinedWatchlist routes binding into the branch
        // that passes the previous LTP.
        this.context = context;
        selectedItems = new SparseBooleanArray();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        update(recyclerViewExpandableItemManager, ref, dataRef, indicesName);
        this.setHasStableIds(true);
        mapPrevScrips = new HashMap<>();
        this.isPredefinedWatchlist = isPredefinedWatchlist;
        this.isFromMarket = isFromMarket;
        // An indicesName of "ETF", in any case, labels the source "ETF" and also switches update()
        // and binding into ETF mode. Any other name is labelled "PREDEFINED".
        if ("ETF".equalsIgnoreCase(indicesName)) {
            this.calledFrom = "ETF";
        } else {
            this.calledFrom = "PREDEFINED";
        }
    }

    /**
     * Must be set before the last ADDED event arrives for the initial sort to fire. Left at 0, it
     * never matches, because the array size is at least 1 once an ADDED event has come in.
     */
    public void setTotalScripCount(int totalScripCount) {
        this.totalScripCount = totalScripCount;
    }

    /**
     * Static bridge that the anonymous click listeners call with the outer instance to test
     * segment permission.
     */
    static boolean checkSegmentAllowed(CgMarketExpandableSwipeableAdapter context, int segmentID) {
        return context.isSegmentAllowed(segmentID);
    }

    /**
     * Segments 11 to 14 get a DecimalDigitsInputFilter(4) and every other segment gets
     * DecimalDigitsInputFilter(2). Both paths also cap the price text at 10 characters.
     */
    private InputFilter[] getInputFilter(int segmentID) {
        InputFilter[] filter;
        if (segmentID == 12 || segmentID == 11 || segmentID == 14 || segmentID == 13) {
            filter = new InputFilter[]{new DecimalDigitsInputFilter(4), new InputFilter.LengthFilter(10)};

        } else {
            filter = new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(10)};
        }
        return filter;
    }

    /**
     * Loads the allowed list on first use if update() has not set it, then reports whether it
     * contains the ID.
     */
    private boolean isSegmentAllowed(int segmentId) {
        if (null == allowedSegmentList) {
            allowedSegmentList = MarketUtils.Companion.getSegmentAllowedList(context);
        }
        return allowedSegmentList.contains(segmentId);
    }

    /**
     * Segments 1 to 4, 15 and 16 get the plain quantity label. Segments 5 to 14 get the lots label
     * plus a shrink-to-fit listener. Any other ID leaves the label text as it was.
     */
    private void setQuantityLabel(int segmentID, final TextView textViewQuantity) {
        switch (segmentID) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 15:
            case 16:
                textViewQuantity.setText(context.getResources().getString(R.string.str_quantity));
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                textViewQuantity.setText(context.getResources().getString(R.string.str_qty_in_lots));
                viewTreeObserver = textViewQuantity.getViewTreeObserver();
                // On every layout pass where the label wraps, this listener shrinks the text by
                // 2px, so it keeps shrinking until the label fits on one line, then removes itself.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (textViewQuantity != null) {
                            if (textViewQuantity.getVisibility() == View.VISIBLE && textViewQuantity.getLineCount() > 1) {
                                final float textSize = textViewQuantity.getTextSize();
                                textViewQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2f);
                            } else if (textViewQuantity.getVisibility() == View.VISIBLE) {
                                textViewQuantity.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Same as the four-argument update with an empty indicesName, which leaves the contribution
     * and ETF maps unbuilt.
     */
    public void update(RecyclerViewExpandableItemManager
                               recyclerViewExpandableItemManager, Query ref, DatabaseReference dataRef) {
        update(recyclerViewExpandableItemManager, ref, dataRef, "");
    }

    /**
     * Rebuilds the data source. It stores the references, cleans up any previous index array,
     * creates a new one, takes that array's data-side list as the group list and registers for its
     * events. It also resets isGroupExpanded, so notifications flow again for the new data.
     */
    public void update(RecyclerViewExpandableItemManager
                               recyclerViewExpandableItemManager, Query ref, DatabaseReference dataRef, String indicesName) {
        this.allowedSegmentList = MarketUtils.Companion.getSegmentAllowedList(context);
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.indicesName = indicesName;
        this.keyRef = ref;
        this.dataRef = dataRef;
        isGroupExpanded = false;
        // The old array is cleaned up and the view is redrawn before the new array exists, so
        // events from the old queries stop and no row keeps binding from them.
        if (mSnapshots != null) {
            FirebaseCrashlytics.getInstance().log("Clearing up FIArray before creating new one in " + TAG);
            mSnapshots.cleanup();
            notifyDataSetChanged();
        }

        // Create data object parser from the DataSnapshot
        SnapshotParser<CgScrip> parser = new SnapshotParser<CgScrip>() {
            @Override
            public CgScrip parseSnapshot(DataSnapshot snapshot) {

                return snapshot.getValue(CgScrip.class);
            }
        };

        // Setup our index array that keeps everything in sync

        mSnapshots = new CgFirebaseIndexArray<CgScrip>(ref, dataRef, parser);
        // The old list is emptied here; the field is then replaced below by the new array's list.
        if (dataSnapShotList == null) {
            dataSnapShotList = new ArrayList<>();
        } else {
            dataSnapShotList.clear();
        }
        // Casts context to MainActivity, so every constructor needs a MainActivity. The snackbar
        // is built only once per adapter and only while the watchlist parent fragment fills the
        // main content.
        if (((MainActivity) context).getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content) instanceof CgWatchlistParentFragment) {
            if (pleaseWaitSnackbar == null) {
                pleaseWaitSnackbar = Snackbar.make(((MainActivity) context).findViewById(android.R.id.content),
                        context.getResources().getString(R.string.string_sorting_please_wait), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);
                View sbView = pleaseWaitSnackbar.getView();
                sbView.setBackgroundColor(context.getResources().getColor(R.color.app_green));
            }
        }
        // this is the DataSnapshot for DataRef always!
        dataSnapShotList = mSnapshots.getDataRefDataSnapshot();
        // Only these four modes get fresh key maps and the key-side list. In other modes the maps
        // stay as they were, and the code that reads them is gated on the same names.
        if ("PULLER_DRAGGER".equalsIgnoreCase(indicesName) || "HIGH".equalsIgnoreCase(indicesName) || "LOW".equalsIgnoreCase(indicesName) || "ETF".equalsIgnoreCase(indicesName)) {
            keyContributionHashMap = new HashMap<>();
            keyETFHashMap = new HashMap<>();
            keyRefSnapShotHoldings = mSnapshots.getKeyRefDataSnapshots();
        }
        // Registers for events unless the array already reports this adapter as a listener.
        if (!mSnapshots.isListening(this)) {
            // Setup snapshot event listener
            mSnapshots.addChangeEventListener(this);
        }
    }

    /**
     * Cleans up the current array and redraws. The field still points at that array, so a later
     * update() cleans it once more before replacing it.
     */
    public void cleanup() {
        CgUtils.showLog(TAG, "Cleanup Called");
        FirebaseCrashlytics.getInstance().log("Calling cleanup inside cleanup in " + TAG);
        mSnapshots.cleanup();
        notifyDataSetChanged();
    }

    /**
     * Drops every selected position and scrip, then redraws, which clears the highlight on every
     * row.
     */
    public void clearSelections() {
        selectedItems.clear();
        selectedScrips.clear();
        notifyDataSetChanged();
    }

    /**
     * Returning false stops the library from expanding or collapsing a group on tap. Groups open
     * only through the explicit expandGroup calls in the swipe and quick-sell handlers.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition,
                                                   int x, int y,
                                                   boolean expand) {
        return false;
    }

    /**
     * Builds the single child panel of a group according to the holder type that
     * getChildItemViewType chose. The scrip is read again from the data list at bind time, and
     * nothing is bound when the position is out of range or the snapshot is null.
     */
    @Override
    public void onBindChildViewHolder(CgAbstractExpandableChildViewHolder holder, final int groupPosition,
                                      final int childPosition, int viewType) {
        if (null != dataSnapShotList && dataSnapShotList.size() != 0 && dataSnapShotList.size() > groupPosition && null != dataSnapShotList.get(groupPosition)) {
            final CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);
            // A scrip stored without SID gets it from the key's first dash-separated part; for
            // example, a key "1-2885" gives SID 1. If that part does not parse, the error is
            // logged and the panel is left unbound.
            if (cgScrip.SID == 0) {
                String segmentTokenID = dataSnapShotList.get(groupPosition).getKey();
                String[] arrSegTokenNo = segmentTokenID.split("-");
                try {
                    cgScrip.SID = Integer.parseInt(arrSegTokenNo[0]);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + e.getMessage()));
                    return;
                }
            }
            // In the user's own watchlist the quick panel has four slots, with the remove button
            // visible. Elsewhere the panel has three slots and the remove button is hidden.
            if (holder instanceof CgQuickBuyChildViewHolder) {
                if (isCalledFromMyWatchList) {
                    ((CgQuickBuyChildViewHolder) holder).layoutQuickBuy.setWeightSum(4f);
                    ((CgQuickBuyChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.VISIBLE);
                    ((CgQuickBuyChildViewHolder) holder).textViewRemoveScrip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refuses to remove the only remaining scrip unless the
                            // "watchlistType" preference equals 2. Otherwise it collapses all
                            // groups and then calls the callback with action 3, the scrip key and
                            // the key-side snapshots.
                            if (mSnapshots.size() == 1 && sharedPreferences.getInt("watchlistType", 0) != 2) {
                                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_last_scrip_cannot_delete));
                            } else {
                                recyclerViewExpandableItemManager.collapseAll();
                                callbackListener.onWatchlistButtonClick(3,
                                        ((DataSnapshot) mSnapshots.getSnapshot(groupPosition)).getKey(),
                                        mSnapshots.getKeyRefDataSnapshots());
                            }
                        }
                    });
                } else {
                    ((CgQuickBuyChildViewHolder) holder).layoutQuickBuy.setWeightSum(3f);
                    ((CgQuickBuyChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.GONE);
                }
                ((CgQuickBuyChildViewHolder) holder).textViewGetQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list can change between bind and click, so the bounds and null
                        // checks are repeated at click time before the key is split.
                        if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
                            if (dataSnapShotList.size() > groupPosition) {
                                DataSnapshot dataSnapshot = dataSnapShotList.get(groupPosition);
                                if (null != dataSnapshot) {
                                    String segmentTokenID = dataSnapshot.getKey();
                                    if (null != segmentTokenID) {
                                        String[] arrSegTokenNo = segmentTokenID.split("-");
                                        callGetQuote(arrSegTokenNo, cgScrip.DE, cgScrip.SY, cgScrip.SE);
                                    }
                                }
                            }
                        }
                    }
                });
                ((CgQuickBuyChildViewHolder) holder).textViewAdvanceOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order actions pass three gates in turn: a guest gets the open-account
                        // sheet, a dormant user gets the dormant dialog, and a disallowed segment
                        // gets a snackbar. Only after all three does the action proceed.
                        if (CgUtils.isGuestLogin(context)) {
                            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                        } else {
                            if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                                CgUtils.showDormantDialog(((MainActivity) context), CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                            } else {
                                if (!checkSegmentAllowed(CgMarketExpandableSwipeableAdapter.this, cgScrip.SID)) {
                                    MarketUtils.Companion.showSegmentSnackBar(context);
                                    return;
                                }
                                if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
                                    if (dataSnapShotList.size() > groupPosition) {

                                        DataSnapshot dataSnapshot = dataSnapShotList.get(groupPosition);
                                        if (null != dataSnapshot) {
                                            String segmentTokenID = dataSnapshot.getKey();
                                            if (null != segmentTokenID) {
                                                String[] arrSegTokenNo = segmentTokenID.split("-");
                                                advanceOrderClicked(arrSegTokenNo, true, cgScrip.DE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                ((CgQuickBuyChildViewHolder) holder).textViewSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
                            if (dataSnapShotList.size() > groupPosition) {

                                DataSnapshot dataSnapshot = dataSnapShotList.get(groupPosition);
                                if (null != dataSnapshot) {
                                    String mScriptKey = dataSnapshot.getKey();
                                    if (null != mScriptKey) {
                                        String[] arr = mScriptKey.split("-");
                                        setAlertClicked(arr);
                                    }
                                }
                            }
                        }
                    }
                });
                ((CgQuickBuyChildViewHolder) holder).textViewQuickBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CgUtils.isGuestLogin(context)) {
                            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                        } else {
                            if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                                CgUtils.showDormantDialog(((MainActivity) context), CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                            } else {
                                if (!checkSegmentAllowed(CgMarketExpandableSwipeableAdapter.this, cgScrip.SID)) {
                                    MarketUtils.Companion.showSegmentSnackBar(context);
                                    return;
                                }
                                CgUtils.showLog(TAG, "Clicked on quick buy");
                                // Switches the panel flags to quick buy and rebinds this child.
                                // getChildItemViewType then returns PLACEORDERBUY, so the quick
                                // panel is replaced by the buy order form in the group that is
                                // already open.
                                quickBuyClicked = true;
                                isSwipedRight = isSwipedLeft = quickSellClicked = false;
                                recyclerViewExpandableItemManager.notifyChildItemChanged(groupPosition, childPosition);

                            }
                        }
                    }
                });
            } else if (holder instanceof CgQuickSellChildViewHolder) {
                if (isCalledFromMyWatchList) {
                    ((CgQuickSellChildViewHolder) holder).mainLayout.setWeightSum(4f);
                    ((CgQuickSellChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.VISIBLE);
                    ((CgQuickSellChildViewHolder) holder).textViewRemoveScrip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mSnapshots.size() == 1 && sharedPreferences.getInt("watchlistType", 0) != 2) {
                                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_last_scrip_cannot_delete));
                            } else {
                                recyclerViewExpandableItemManager.collapseAll();
                                callbackListener.onWatchlistButtonClick(3,
                                        ((DataSnapshot) mSnapshots.getSnapshot(groupPosition)).getKey(),
                                        mSnapshots.getKeyRefDataSnapshots());
                            }
                        }
                    });
                } else {
                    ((CgQuickSellChildViewHolder) holder).mainLayout.setWeightSum(3f);
                    ((CgQuickSellChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.GONE);
                }
                ((CgQuickSellChildViewHolder) holder).textViewGetQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
                            if (dataSnapShotList.size() > groupPosition) {
                                DataSnapshot dataSnapshot = dataSnapShotList.get(groupPosition);
                                if (null != dataSnapshot) {
                                    String segmentTokenID = dataSnapshot.getKey();
                                    if (null != segmentTokenID) {
                                        String[] arrSegTokenNo = segmentTokenID.split("-");
                                        callGetQuote(arrSegTokenNo, cgScrip.DE, cgScrip.SY, cgScrip.SE);
                                    }
                                }
                            }
                        }
                    }
                });
                ((CgQuickSellChildViewHolder) holder).textAdvanceOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CgUtils.isGuestLogin(context)) {
                            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                        } else {
                            if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                                CgUtils.showDormantDialog(((MainActivity) context), CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                            } else {
                                if (!checkSegmentAllowed(CgMarketExpandableSwipeableAdapter.this, cgScrip.SID)) {
                                    MarketUtils.Companion.showSegmentSnackBar(context);
                                    return;
                                }
                                if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
                                    if (dataSnapShotList.size() > groupPosition) {

                                        DataSnapshot dataSnapshot = dataSnapShotList.get(groupPosition);
                                        if (null != dataSnapshot) {
                                            String segmentTokenID = dataSnapshot.getKey();
                                            if (null != segmentTokenID) {
                                                String[] arrSegTokenNo = segmentTokenID.split("-");
                                                advanceOrderClicked(arrSegTokenNo, false, cgScrip.DE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                ((CgQuickSellChildViewHolder) holder).textViewQuickSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CgUtils.isGuestLogin(context)) {
                            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                        } else {
                            if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                                CgUtils.showDormantDialog(((MainActivity) context), CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                            } else {
                                if (!checkSegmentAllowed(CgMarketExpandableSwipeableAdapter.this, cgScrip.SID)) {
                                    MarketUtils.Companion.showSegmentSnackBar(context);
                                    return;
                                }
                                // Same flag switch for selling, but it also calls expandGroup
                                // before rebinding the child, so the sell form shows even if the
                                // group was not marked open.
                                quickSellClicked = true;
                                isSwipedRight = isSwipedLeft = quickBuyClicked = false;

                                if (groupPosition >= 0) {
                                    recyclerViewExpandableItemManager.expandGroup(groupPosition);
                                    recyclerViewExpandableItemManager.notifyChildItemChanged(groupPosition, childPosition);
                                }
                            }
                        }
                    }
                });
                ((CgQuickSellChildViewHolder) holder).textViewSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
                            if (dataSnapShotList.size() > groupPosition) {
                                DataSnapshot dataSnapshot = dataSnapShotList.get(groupPosition);
                                if (null != dataSnapshot) {
                                    String mScriptKey = dataSnapshot.getKey();
                                    if (null != mScriptKey) {
                                        String[] arr = mScriptKey.split("-");
                                        setAlertClicked(arr);
                                    }
                                }
                            }
                        }
                    }
                });
            } else if (holder instanceof CgPlaceOrderBuyChildViewHolder) {
                // Each time the buy form binds, quantity is cleared and focused with the keyboard,
                // and price is prefilled with the last traded price under the segment's decimal
                // filter.
                setupInitialQuantityEditText(context, ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity);
                ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setText(String.valueOf(cgScrip.LTP));
                ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setFilters(getInputFilter(cgScrip.SID));
                // Lot mode applies to SIDs 2, 4 and 16, and it makes the plus and minus buttons
                // step by the scrip's RL.
                final boolean isQuantityInLots = doesScripHaveLotSize(cgScrip);
                setQuantityLabel(cgScrip.SID, ((CgPlaceOrderBuyChildViewHolder) holder).textViewQuantity);
                // The shared field is reassigned on every bind. Each listener captures its own
                // holder and scrip, and one listener serves both buttons by checking the clicked
                // view's ID.
                plusMinusClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int viewId = v.getId();
                        if (viewId == R.id.layout_plus_btn) {
                            performAdditionOperation(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity, cgScrip.RL, isQuantityInLots);
                        } else if (viewId == R.id.layout_minus_btn) {
                            performSubtractionOperation(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity, cgScrip.RL, isQuantityInLots);
                        }
                    }
                };
                ((CgPlaceOrderBuyChildViewHolder) holder).layoutMinusButton.setOnClickListener(plusMinusClickListener);
                ((CgPlaceOrderBuyChildViewHolder) holder).layoutPlusButton.setOnClickListener(plusMinusClickListener);
                ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // A market order disables and dims the price field and sets the keyboard
                        // action on quantity to Done. Turning the switch off re-enables the price
                        // field.
                        if (isChecked) {
                            ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setEnabled(false);
                            ((CgPlaceOrderBuyChildViewHolder) holder).layoutPrice.setAlpha(0.5f);
                        } else {
                            ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setEnabled(true);
                            ((CgPlaceOrderBuyChildViewHolder) holder).layoutPrice.setAlpha(1.0f);
                        }
                    }
                });

                ((CgPlaceOrderBuyChildViewHolder) holder).textViewPlaceOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
                            if (dataSnapShotList.size() > groupPosition) {
                                DataSnapshot dataSnapshot = dataSnapShotList.get(groupPosition);
                                if (null != dataSnapshot) {
                                    String segmentTokenID = dataSnapshot.getKey();
                                    if (null != segmentTokenID) {
                                        String[] arrSegTokenNo = segmentTokenID.split("-");
                                        // Any exception from placeOrderClicked, such as a
                                        // NumberFormatException when the typed quantity exceeds
                                        // the int range, ends in the quantity-too-large snackbar.
                                        try {
                                            placeOrderClicked(holder, arrSegTokenNo, cgScrip);
                                        } catch (Exception e) {
                                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            } else if (holder instanceof CgPlaceOrderSellChildViewHolder) {
                // The sell form binds the same way as the buy form. Its listeners read the sell
                // holder's own switch and fields.
                setupInitialQuantityEditText(context, ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity);
                ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setText(String.valueOf(cgScrip.LTP));
                ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setFilters(getInputFilter(cgScrip.SID));
                final boolean isQuantityInLots = doesScripHaveLotSize(cgScrip);
                setQuantityLabel(cgScrip.SID, ((CgPlaceOrderSellChildViewHolder) holder).textViewQuantity);
                plusMinusClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int viewId = v.getId();
                        if (viewId == R.id.layout_plus_btn) {
                            performAdditionOperation(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity, cgScrip.RL, isQuantityInLots);
                        } else if (viewId == R.id.layout_minus_btn) {
                            performSubtractionOperation(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity, cgScrip.RL, isQuantityInLots);
                        }
                    }
                };
                ((CgPlaceOrderSellChildViewHolder) holder).layoutPlusButton.setOnClickListener(plusMinusClickListener);
                ((CgPlaceOrderSellChildViewHolder) holder).layoutMinusButton.setOnClickListener(plusMinusClickListener);
                ((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setEnabled(false);
                            ((CgPlaceOrderSellChildViewHolder) holder).layoutPrice.setAlpha(0.5f);
                        } else {
                            ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setEnabled(true);
                            ((CgPlaceOrderSellChildViewHolder) holder).layoutPrice.setAlpha(1.0f);
                        }
                    }
                });

                ((CgPlaceOrderSellChildViewHolder) holder).textViewPlaceOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
                            if (dataSnapShotList.size() > groupPosition) {
                                DataSnapshot dataSnapshot = dataSnapShotList.get(groupPosition);
                                if (null != dataSnapshot) {
                                    String segmentTokenID = dataSnapshot.getKey();
                                    if (null != segmentTokenID) {
                                        String[] arrSegTokenNo = segmentTokenID.split("-");
                                        try {
                                            placeOrderClicked(holder, arrSegTokenNo, cgScrip);
                                        } catch (Exception e) {
                                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Expects the key split into at least the segment and token parts. The order activity starts
     * only when both parts are digits. IS_ORDER_BUY is 1 for buy and 2 for sell, and the request
     * code is 101.
     */
    void advanceOrderClicked(String[] arrSegTokenNo, boolean isBuy, String scripName) {
        String SegmentId = arrSegTokenNo[0];
        String TokenNo = arrSegTokenNo[1];

        if (TextUtils.isDigitsOnly(SegmentId) &&
                TextUtils.isDigitsOnly(TokenNo)) {
            Intent intent = new Intent(context, OrderProcessingActivity.class);
            intent.putExtra(CgUtils.SEGMENT_ID, SegmentId);
            intent.putExtra(CgUtils.TOKEN_NO, TokenNo);
            intent.putExtra("from", "ADVANCE ORDER");
            if (isBuy) {
                intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
            } else {
                intent.putExtra(CgUtils.IS_ORDER_BUY, 2);
            }
            if (!TextUtils.isEmpty(scripName)) {
                intent.putExtra("SCRIP_NAME", scripName);
            }
            context.startActivityForResult(intent, 101);
        }
    }

    /**
     * Navigates only when segment and token are both digits. It sets the static
     * CgUtils.isNavigationPlaceOrderCall flag before switching. When isFromMarket is set, the
     * quote fragment goes through the market container switch, and otherwise through the general
     * one.
     */
    void callGetQuote(String[] arrSegTokenNo, String scripName, String symbol, String series) {
        String SegmentId = arrSegTokenNo[0];
        String TokenNo = arrSegTokenNo[1];

        if (TextUtils.isDigitsOnly(SegmentId) &&
                TextUtils.isDigitsOnly(TokenNo)) {
            // Id and Token is correct
            Bundle mbundle = new Bundle();
            // Packaging to send data in a bundle
            mbundle.putString(CgUtils.SEGMENT_ID, SegmentId);
            mbundle.putString(CgUtils.TOKEN_NO, TokenNo);
            mbundle.putString("SCRIP_NAME", scripName);
            mbundle.putString("from", calledFrom);
            mbundle.putString(CgUtils.SYMBOL, symbol);
            mbundle.putString("SERIES", series);
            CgUtils.isNavigationPlaceOrderCall = true;
            Fragment getQuoteFragment = GetQuoteParentFragment.Companion.newInstance(mbundle);
            if (isFromMarket) {
                ((MainActivity) context).handleMarketSwitchContent(getQuoteFragment, "GetQuoteParentFragment", true);
            } else {
                ((MainActivity) context).switchContent(getQuoteFragment, "GetQuoteParentFragment", true);
            }
        }
    }

    /**
     * Unlike the quote and order paths, it opens the alert screen for any key parts without a
     * digits check. It uses this adapter's TAG as the fragment tag.
     */
    void setAlertClicked(String[] arrSegTokenNo) {
        String SegmentId = arrSegTokenNo[0];
        String TokenNo = arrSegTokenNo[1];

        Bundle mbundle = new Bundle();
        // Packaging to send data in a bundle
        mbundle.putString(CgUtils.SEGMENT_ID, SegmentId);
        mbundle.putString(CgUtils.TOKEN_NO, TokenNo);
        mbundle.putString("from", calledFrom);
        Fragment setAlertFragment = new SetAlertFragmentNew();
        setAlertFragment.setArguments(mbundle);
        ((MainActivity) context).switchContent(setAlertFragment, TAG, true);
    }

    /**
     * Empties and focuses the field. The keyboard request is posted, so it runs after the view's
     * queued layout work rather than during the bind.
     */
    void setupInitialQuantityEditText(Context context, EditText editTextQuantity) {
        editTextQuantity.requestFocus();
        editTextQuantity.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editTextQuantity.post(() -> imm.showSoftInput(editTextQuantity, InputMethodManager.SHOW_FORCED));
    }

    View.OnClickListener plusMinusClickListener;

    /**
     * In lot mode the value rounds up to the next multiple of lotSize. For example, with a lot of
     * 50, 120 gives 120 + (50 − 20) = 150, a value of 150 gives 200, and an empty field gives 50.
     * Otherwise the value steps by 1, and an empty field gives 1. Parse or arithmetic failures
     * show the quantity-too-large snackbar.
     */
    void performAdditionOperation(EditText editTextQuantity, int lotSize, boolean qtyInLots) {
        try {
            if (qtyInLots) {
                if (TextUtils.isEmpty(editTextQuantity.getText().toString())) {
                    editTextQuantity.setText(String.valueOf(lotSize));
                } else {
                    int intQuantity = Integer.parseInt(editTextQuantity.getText().toString());
                    int modulus = intQuantity % lotSize;
                    intQuantity = intQuantity + (lotSize - modulus);
                    editTextQuantity.setText(String.valueOf(intQuantity));
                }
            } else if (!qtyInLots) {
                if (TextUtils.isEmpty(editTextQuantity.getText().toString())) {
                    editTextQuantity.setText(String.valueOf(1));
                } else {
                    int intQuantity = Integer.parseInt(editTextQuantity.getText().toString());
                    editTextQuantity.setText(String.valueOf(intQuantity + 1));
                }
            }
            // Puts the cursor after the new text so that typing continues at the end.
            editTextQuantity.setSelection(editTextQuantity.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * In lot mode the value rounds down to the previous multiple. With a lot of 50, 120 gives 120
     * − 20 = 100, 150 gives 150 − 50 = 100, and 50 gives 0. Otherwise it subtracts 1. An empty
     * field or 0 is left unchanged.
     */
    void performSubtractionOperation(EditText editTextQuantity, int lotSize, boolean qtyInLots) {
        try {
            String strQuantity = editTextQuantity.getText().toString();
            if (!TextUtils.isEmpty(strQuantity) && Integer.parseInt(strQuantity) != 0) {
                if (qtyInLots) {
                    int modulus = Integer.parseInt(strQuantity) % lotSize;
                    if (modulus == 0) {
                        modulus = lotSize;
                    }
                    editTextQuantity.setText(String.valueOf(Integer.parseInt(strQuantity) - modulus));
                } else {
                    editTextQuantity.setText(String.valueOf((Integer.parseInt(strQuantity) - 1)));
                }
            }
            editTextQuantity.setSelection(editTextQuantity.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * additional function called on click on Place order in case of both BUY and SELL
     *
     * @param holder           holder
     * @param arrSegTokenNo    Segment and token Id array for the clicked scrip
     * @param cgScrip          instance of clicked scrip
     */
    void placeOrderClicked(CgAbstractExpandableChildViewHolder holder, String[] arrSegTokenNo, CgScrip cgScrip) {
        // The guest and dormant checks are repeated here, because the place-order buttons reach
        // this method without the gate the quick buttons pass.
        if (CgUtils.isGuestLogin(context)) {
            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
        } else if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
            CgUtils.showDormantDialog(((MainActivity) context), CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
        } else {
            String SegmentId = arrSegTokenNo[0];
            String TokenNo = arrSegTokenNo[1];
            String scripNameShort = cgScrip.DE;
            // Nothing happens unless segment and token are digits. The keyboard is hidden only
            // once the order is about to be checked.
            if (TextUtils.isDigitsOnly(SegmentId) &&
                    TextUtils.isDigitsOnly(TokenNo)) {
                CgUtils.hiddenKeyboard(context);

                int SID = cgScrip.SID;
                // The cast makes the division floating-point. For example, a PT of 5 and a DL of
                // 100 give a tick of 0.05, and a limit price must be a multiple of that tick.
                float tickPrice = (float) cgScrip.PT / cgScrip.DL;
                String lotSize = String.valueOf(cgScrip.RL);
                CgUtils.showLog(TAG, "cgScrip.SID " + cgScrip.SID + " tickPrice" + tickPrice + " lotSize" + lotSize + "cgScrip.PT"
                        + cgScrip.PT + " cgScrip.DL" + cgScrip.DL);
                // Buy checks run in this order: empty quantity, zero quantity, missing price on a
                // limit order, a bare ".", the lot multiple for SIDs 2, 4 and 16,
                // validatePriceUptoDecimal on a limit order, and finally the tick multiple. The
                // first failing check shows its snackbar and stops.
                if (holder instanceof CgPlaceOrderBuyChildViewHolder) {
                    String quantity = ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim();
                    String strPrice = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();

                    if (quantity.isEmpty()) {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
                    } else if (Integer.parseInt(quantity) == 0) {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
                    } else if (strPrice.isEmpty() && !((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked()) {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
                    } else if (strPrice.trim().contentEquals(".")) {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
                    } else if ((SID != 2 && SID != 4 && SID != 16) ||
                            CgUtils.isQuantityMultiple(lotSize, quantity)) {
                        if (CgUtils.validatePriceUptoDecimal(strPrice) &&
                                !((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked()) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
                        } else if (!((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), strPrice)) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
                        } else {
                            // Quantity and price are read again from the fields, which have
                            // already passed the checks above.
                            int iQuantity = Integer.parseInt(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim());
                            String strEnteredPrice = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();
                            boolean isMarketOrder = ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked();
                            CgOrder cgOrder = new CgOrder();
                            cgOrder.SID = Integer.parseInt(SegmentId);
                            cgOrder.TN = Integer.parseInt(TokenNo);
                            cgOrder.QTY = iQuantity;
                            // A market order sends price 0 with OT 2, and a limit order sends the
                            // parsed price with OT 1. BS 1 marks this order as a buy.
                            cgOrder.OP = isMarketOrder ? 0 : Float.valueOf(strEnteredPrice);
                            cgOrder.OT = isMarketOrder ? 2 : 1;
                            cgOrder.BS = 1;
                            cgOrder.RT = 1;
                            Intent placeOrderIntent = new Intent(context, OrderProcessingActivity.class);
                            placeOrderIntent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                            placeOrderIntent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                            placeOrderIntent.putExtra("from", calledFrom);
                            context.startActivityForResult(placeOrderIntent, 101);
                            // The tracking event is sent after the order activity is started,
                            // labelled QUICKBUY with the source and scrip details.
                            EventTracking.INSTANCE.sendPlaceOrderSubmitClick(
                                    "QUICKBUY",
                                    calledFrom, scripNameShort, SegmentId, TokenNo, context);
                        }

                    } else {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
                    }
                } else if (holder instanceof CgPlaceOrderSellChildViewHolder) {

                    // The sell path checks the lot multiple before any price check, whereas the
                    // buy path checks the price first. With an empty price and a bad lot, the sell
                    // path reports the lot.
                    String quantity = ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim();
                    String strPrice = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();

                    if (quantity.isEmpty()) {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
                    } else if (Integer.parseInt(quantity) == 0) {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
                    } else if ((SID != 2 && SID != 4 && SID != 16) ||
                            CgUtils.isQuantityMultiple(lotSize, quantity)) {

                        if (strPrice.isEmpty() && !((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked()) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
                        } else if (strPrice.trim().contentEquals(".")) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
                        } else if (CgUtils.validatePriceUptoDecimal(strPrice) &&
                                !((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked()) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
                        } else if (!((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), strPrice)) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
                        } else {
                            int iQuantity = Integer.parseInt(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim());
                            String strEnteredPrice = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();
                            boolean isMarketOrder = ((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked();
                            CgOrder cgOrder = new CgOrder();
                            cgOrder.SID = Integer.parseInt(SegmentId);

                            cgOrder.TN = Integer.parseInt(TokenNo);
                            cgOrder.QTY = iQuantity;
                            cgOrder.OP = isMarketOrder ? 0 : Float.valueOf(strEnteredPrice);
                            cgOrder.OT = isMarketOrder ? 2 : 1;
                            // BS 2 marks the order as a sell. The other fields are filled as for a
                            // buy.
                            cgOrder.BS = 2;
                            cgOrder.RT = 1;
                            Intent mIntent = new Intent(context, OrderProcessingActivity.class);
                            mIntent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                            mIntent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                            mIntent.putExtra("from", calledFrom);
                            context.startActivityForResult(mIntent, 101);
                            EventTracking.INSTANCE.sendPlaceOrderSubmitClick(
                                    "QUICKSELL",
                                    calledFrom, scripNameShort, SegmentId, TokenNo, context);
                        }
                    } else {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
                    }
                }
            }
        }
    }

    /**
     * True only for SIDs 2, 4 and 16, the same set that placeOrderClicked requires to be a lot
     * multiple.
     */
    public boolean doesScripHaveLotSize(CgScrip cgScrip) {
        boolean isQuantityInLots = false;
        switch (cgScrip.SID) {
            case 2:
            case 4:
            case 16:
                isQuantityInLots = true;
                break;
        }
        return isQuantityInLots;
    }

    /**
     * A left swipe sets isSwipedLeft, which selects the quick-buy panel, and a right swipe sets
     * isSwipedRight, which selects quick-sell. Each swipe hides the keyboard and collapses every
     * group before expanding the swiped one, so only that group stays open. Returning null
     * supplies no after-swipe action object.
     */
    @Override
    public SwipeResultAction onSwipeGroupItem(final CgAbstractExpandableSwipeableGroupViewHolder holder,
                                              final int groupPosition, int swipeResult) {
        switch (swipeResult) {
            case RecyclerViewSwipeManager.RESULT_SWIPED_LEFT:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedLeft = true;
                isSwipedRight = false;
                quickBuyClicked = false;
                quickSellClicked = false;
                recyclerViewExpandableItemManager.collapseAll();
                if (groupPosition >= 0) {
                    recyclerViewExpandableItemManager.expandGroup(groupPosition);
                }
                break;
            case RecyclerViewSwipeManager.RESULT_SWIPED_RIGHT:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedRight = true;
                isSwipedLeft = false;
                quickBuyClicked = false;
                quickSellClicked = false;
                recyclerViewExpandableItemManager.collapseAll();
                if (groupPosition >= 0) {
                    recyclerViewExpandableItemManager.expandGroup(groupPosition);
                }
                break;
        }
        CgUtils.showLog(TAG, "outside switch");
        return null;
    }

    /**
     * Turns index-based events into RecyclerView notifications. The index and oldIndex go to
     * notifyItemChanged and notifyItemMoved as they arrive. REMOVED redraws everything, and any
     * other type throws.
     */
    protected void onChildChanged(ChangeEventType type, int index, int oldIndex) {
        switch (type) {
            case ADDED: {
                // Sort only once all scrips of the watchlist are loaded.
                if (!(((MainActivity) context).getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content) instanceof CgWatchlistParentFragment) ||
                        (mSnapshots.size() != totalScripCount)) {
                    notifyDataSetChanged();
                    break;
                }
                sort(sharedPreferences.getInt("sortId", ALPHABETICAL_ASCENDING));
                break;
            }
            case CHANGED:
                notifyItemChanged(index);
                break;
            case REMOVED:
                notifyDataSetChanged();
                break;
            case MOVED:
                notifyItemMoved(oldIndex, index);
                break;
            default:
                throw new IllegalStateException("Incomplete case statement");
        }
    }

    /**
     * A full redraw on each data batch, skipped while a panel is open.
     */
    @Override
    public void onDataChanged() {
        if (!isGroupExpanded) {
            notifyDataSetChanged();
        }

    }

    /**
     * First refreshes the key maps for contribution or ETF modes. Next it forwards to the
     * index-based handler unless a panel is open. Last it runs per-type side effects, which happen
     * even while a panel is open.
     */
    @Override
    public void onChildChanged(ChangeEventType type, DataSnapshot snapshot, final int index, int oldIndex) {

        String key = "";

        ContributionData contributionData = null;
        // Applies only while the event index lies inside the data list and the array holds data.
        // Otherwise contributionData stays null and no contribution callback fires.
        if ("PULLER_DRAGGER".equalsIgnoreCase(indicesName) || "HIGH".equalsIgnoreCase(indicesName) || "LOW".equalsIgnoreCase(indicesName)) {
            if (dataSnapShotList != null && dataSnapShotList.size() > 0 && dataSnapShotList.size() > index && mSnapshots != null && mSnapshots.size() > 0) {
                contributionData = snapshot.getValue(ContributionData.class);
                key = snapshot.getKey();
                // Reloads the whole map whenever its size differs from the key list. For example,
                // with 10 keys loaded and 9 in the map, all 10 are put again and the listener is
                // told 10.
                if (null != keyRefSnapShotHoldings && keyContributionHashMap.size() != keyRefSnapShotHoldings.size()) {
                    for (int i = 0; i < keyRefSnapShotHoldings.size(); i++) {
                        keyContributionHashMap.put(keyRefSnapShotHoldings.get(i).getKey(), keyRefSnapShotHoldings.get(i).getValue(ContributionData.class));

                    }
                    contributionListener.onGetContributionCount(keyRefSnapShotHoldings.size());
                }
                // The map value replaces the value parsed from the event snapshot. A key not in
                // the map yields null, and no contribution value is sent below.
                contributionData = keyContributionHashMap.get(key);
            }
        } else if ("ETF".equalsIgnoreCase(indicesName)) {
            if (dataSnapShotList != null && dataSnapShotList.size() > 0 && dataSnapShotList.size() > index && mSnapshots != null && mSnapshots.size() > 0) {
                key = snapshot.getKey();
                // Same size-triggered reload for ETF key data, without a count callback.
                if (null != keyRefSnapShotHoldings && keyETFHashMap.size() != keyRefSnapShotHoldings.size()) {
                    for (int i = 0; i < keyRefSnapShotHoldings.size(); i++) {
                        keyETFHashMap.put(keyRefSnapShotHoldings.get(i).getKey(), keyRefSnapShotHoldings.get(i).getValue(ETFKeyData.class));

                    }
                }
            }
        }
        // Skipping the notifications while a group is open keeps the open panel from being rebound
        // mid-entry.
        if (!isGroupExpanded) {
            onChildChanged(type, index, oldIndex);
        }
        switch (type) {
            case ADDED:
                // Every ADDED key is passed to FirebaseUtils.markUserScrip, except when the list
                // comes from MARKET MOVER, HEAT MAP or INDEX OVERVIEW.
                if (!"MARKET MOVER".equalsIgnoreCase(calledFrom) &&
                        !"HEAT MAP".equalsIgnoreCase(calledFrom) &&
                        !"INDEX OVERVIEW".equalsIgnoreCase(calledFrom)) {
                    CgUtils.showLog(TAG, "pushScripToScripFeed: " + calledFrom);
                    FirebaseUtils.markUserScrip(context, snapshot.getKey());
                }
                if ("PULLER_DRAGGER".equalsIgnoreCase(indicesName)) {
                    if (null != contributionData) {
                        contributionListener.onContributionValueChange(key, contributionData.getScripContribution().floatValue());
                    }
                }
                break;
            case CHANGED:
                if ("PULLER_DRAGGER".equalsIgnoreCase(indicesName)) {
                    if (null != contributionData) {
                        contributionListener.onContributionValueChange(key, contributionData.getScripContribution().floatValue());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Errors are only logged, so the list keeps whatever rows it already had.
     */
    @Override
    public void onError(DatabaseError error) {
        CgUtils.showLog(TAG, error.toException().toString());
    }

    /**
     * A view type other than GROUP_HEADER or GROUP_DATA yields null.
     */
    @Override
    public CgAbstractExpandableSwipeableGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        CgAbstractExpandableSwipeableGroupViewHolder vh = null;
        switch (viewType) {
            case GROUP_HEADER:

                vh = CgTopGainerLoserExpandableSwipeableHeaderViewHolder.newInstance(parent);
                break;
            case GROUP_DATA:
                vh = CgTopGainerLoserExpandableSwipeableGroupDataViewHolder.newInstance(parent);
                break;
        }
        return vh;
    }

    /**
     * Returns 0 to refuse the swipe for an unknown position, a position outside the array, a
     * header row (TTL set) and any row while in long-press mode. A scrip row otherwise returns
     * 8194. The scrip is read from the index array rather than from dataSnapShotList.
     */
    @Override
    public int onGetGroupItemSwipeReactionType(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition,
                                               int x, int y) {
        if (groupPosition != RecyclerView.NO_POSITION) {
            if (mSnapshots.size() > 0 && mSnapshots.size() > groupPosition) {//prevent crash on ArrayIndexOutOfBoundsException
                CgScrip cgScrip = ((DataSnapshot) mSnapshots.getSnapshot(groupPosition)).getValue(CgScrip.class);
                if (cgScrip.TTL == null) {
                    if (longPressed) {
                        return 0;
                    } else {
                        return 8194;
                    }
                } else {
                    return 0;
                }
            } else {
                return 0;
            }

        } else {
            return 0;
        }
    }

    @Override
    public void onSwipeGroupItemStarted(CgAbstractExpandableSwipeableGroupViewHolder groupHolder, int groupPosition) {
    }

    @Override
    public void onSwipeChildItemStarted(CgAbstractExpandableChildViewHolder childHolder, int groupPosition, int childPosition) {
    }

    @Override
    public void onSetGroupItemSwipeBackground(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int type) {
    }

    /**
     * Binds a header through bindData. For a scrip row it picks the extra column by mode, sets the
     * click and long-click behaviour, and applies the selection highlight.
     */
    @Override
    public void onBindGroupViewHolder(CgAbstractExpandableSwipeableGroupViewHolder holder, final int groupPosition, int viewType) {
        if (null != dataSnapShotList && groupPosition < dataSnapShotList.size()) {
            final CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);

            if (holder instanceof CgTopGainerLoserExpandableSwipeableHeaderViewHolder) {
                ((CgTopGainerLoserExpandableSwipeableHeaderViewHolder) holder).bindData(cgScrip, indicesName);
            } else if (holder instanceof CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) {

                // Fills a missing SID from the key's first part, as the child bind does, but with
                // no catch here.
                if (cgScrip.SID == 0) {
                    String segmentTokenID = dataSnapShotList.get(groupPosition).getKey();
                    String[] arrSegTokenNo = segmentTokenID.split("-");
                    cgScrip.SID = Integer.parseInt(arrSegTokenNo[0]);
                }

                // Contribution modes show the extra column only when the key map holds the scrip.
                // HIGH and LOW show that value to two decimals, and PULLER_DRAGGER computes the
                // contribution.
                if ("PULLER_DRAGGER".equalsIgnoreCase(indicesName) || "HIGH".equalsIgnoreCase(indicesName) || "LOW".equalsIgnoreCase(indicesName)) {
                    String key = dataSnapShotList.get(groupPosition).getKey();
                    ContributionData contributionData = keyContributionHashMap.get(key);
                    if (null != contributionData) {
                        ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).rlAdOnData.setVisibility(View.VISIBLE);
                        if ("HIGH".equalsIgnoreCase(indicesName)) {
                            ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindScrip(cgScrip, "HIGH", String.format(Locale.US, "%.2f", contributionData.getHigh()));
                        } else if ("LOW".equalsIgnoreCase(indicesName)) {
                            ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindScrip(cgScrip, "LOW", String.format(Locale.US, "%.2f", contributionData.getLow()));
                        } else {
                            try {
                                if (null != contributionListener) {
                                    String scripSegTokenID = dataSnapShotList.get(groupPosition).getKey();
                                    ContributionData tempData = keyContributionHashMap.get(scripSegTokenID);

                                    if ((currentNiftyLTP > 0) && (null != tempData) && null != tempData.getScripWeightage() && !tempData.getScripWeightage().isEmpty()) {
                                        // Contribution is the index value times CP times
                                        // weightage, divided by 10000. For example, 20000 × 1.5 ×
                                        // 2.0 / 10000 gives 6.00. It is also pushed to the
                                        // listener on every bind, and a weightage that does not
                                        // parse is caught below.
                                        float scripContrib = (currentNiftyLTP * cgScrip.CP * Float.valueOf(tempData.getScripWeightage()) / 10000f);
                                        contributionListener.onContributionValueChange(scripSegTokenID, scripContrib);
                                        ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindScrip(cgScrip, "CONTRIBUTION ", String.format(Locale.US, "%.2f", scripContrib));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if ("MAVOL".equalsIgnoreCase(indicesName)) {
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindScrip(cgScrip, "VOLUME ", String.format(Locale.US, "%.2f Cr", (cgScrip.VOL / 1e7)));
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).rlAdOnData.setVisibility(View.VISIBLE);

                } else if ("MAVAL".equalsIgnoreCase(indicesName)) {
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindScrip(cgScrip, "VALUE ", String.format(Locale.US, "%.2f Cr", ((cgScrip.ATP * cgScrip.VOL) / 1e7)));
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).rlAdOnData.setVisibility(View.VISIBLE);
                } else if (!isPredefinedWatchlist && !isCalledFromMyWatchList && !"ETF".equalsIgnoreCase(indicesName)) {

                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindScrip(cgScrip);
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).rlAdOnData.setVisibility(View.GONE);

                } else {
                    try {
                        if (dataSnapShotList.size() > groupPosition) {
                            String scripKey = dataSnapShotList.get(groupPosition).getKey();
                            // The previous scrip for this key comes from the map. A key bound for
                            // the first time passes 0 as the previous LTP.
                            CgScrip cgScripPrev = mapPrevScrips.get(scripKey);
                            if ("ETF".equalsIgnoreCase(indicesName) && null != keyETFHashMap.get(scripKey)) {
                                // The ETF map is filled in onChildChanged. A key not yet loaded
                                // is bound as a plain scrip in the branch below.
                                ETFKeyData etfKeyData = keyETFHashMap.get(scripKey);

                                if (null != cgScripPrev) {
                                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindETFScrip(cgScrip, etfKeyData.getUL(), cgScripPrev.LTP);
                                } else {
                                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindETFScrip(cgScrip, etfKeyData.getUL(), 0);
                                }
                            } else {
                                if (null != cgScripPrev) {
                                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindScrip(cgScrip, cgScripPrev.LTP);
                                } else {
                                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindScrip(cgScrip, 0);
                                }
                            }
                            // Stored after binding, so the next bind of this key receives this
                            // bind's LTP as the previous value.
                            mapPrevScrips.put(scripKey, cgScrip);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).rlAdOnData.setVisibility(View.GONE);
                }

                // In long-press mode a tap records the group and reports it. Otherwise a tap
                // collapses an open group or opens the quote screen, and a tap never expands a
                // group.
                if (longPressed) {
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedGroup = groupPosition;
                            if (callbackListener != null) {
                                callbackListener.onItemClicked(groupPosition);
                            }
                        }
                    });
                } else {
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            FirebaseCrashlytics.getInstance().log("inside onClick of onBindGroupViewHolder in " + TAG + groupPosition);
                            if (groupPosition >= 0) {
                                if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                                    recyclerViewExpandableItemManager.collapseGroup(groupPosition);
                                } else {
                                    if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
                                        if (dataSnapShotList.size() > groupPosition) {
                                            String segmentTokenID = dataSnapShotList.get(groupPosition).getKey();
                                            if (null != segmentTokenID) {
                                                String[] arrSegTokenNo = segmentTokenID.split("-");
                                                callGetQuote(arrSegTokenNo, cgScrip.DE, cgScrip.SY, cgScrip.SE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    // A long press enters long-press mode and collapses all groups, but only when
                    // a callback listener exists. It always returns true, which consumes the press
                    // so no tap follows.
                    @Override
                    public boolean onLongClick(View v) {
                        if (callbackListener != null) {
                            longPressed = true;
                            callbackListener.onItemLongClicked(groupPosition);
                            recyclerViewExpandableItemManager.collapseAll();
                        }
                        return true;
                    }
                });

                //change background color of selected items
                ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setPadding(0, 0, 0, 0);
                ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                // Padding and colour are reset above on every bind, because recycled holders keep
                // a previous row's highlight. Only positions marked in selectedItems get the grey
                // background and 10px padding back.
                if ((selectedItems.size() > 0) && (selectedItems.get(groupPosition, false))) {
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setPadding(10, 10, 10, 10);
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
                }


            }
        }
    }

    /**
     * This method is invoked when user swipes the child item.
     */
    @Override
    public SwipeResultAction onSwipeChildItem(CgAbstractExpandableChildViewHolder holder, final int groupPosition, final int childPosition, int result) {
        // Child rows produce no after-swipe action.
        return null;
    }

    @Override
    public int onGetChildItemSwipeReactionType(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        // Every child returns 0, the value the group method also uses to refuse a swipe.
        return 0;
    }

    @Override
    public void onSetChildItemSwipeBackground(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int swipeState) {
    }

    /**
     * The count follows the data list that update() took from the index array.
     */
    @Override
    public int getGroupCount() {
        return dataSnapShotList.size();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // A position outside the list falls through and is treated as GROUP_DATA.
        if ((null != dataSnapShotList) &&
                (dataSnapShotList.size() > groupPosition) &&
                (null != dataSnapShotList.get(groupPosition).getValue(CgScrip.class).TTL)) {
            // if ttl is present then it is a header else it is a scrip
            return GROUP_HEADER;
        } else {
            return GROUP_DATA;
        }


    }

    /**
     * IDs equal positions, so after a sort a given ID refers to whichever scrip now sits at that
     * position.
     */
    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    /**
     * Every group has exactly one child, the panel that getChildItemViewType selects.
     */
    @Override
    public int getChildCount(int groupPosition) {

        return 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    /**
     * The flags are tested in a fixed order: swipe left, swipe right, quick buy, quick sell. When
     * all four are false, the result falls back to the sell order form.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        if (isSwipedLeft) {
            return QUICKBUY;
        } else if (isSwipedRight) {
            return QUICKSELL;
        } else if (quickBuyClicked) {
            return PLACEORDERBUY;
        } else if (quickSellClicked) {
            return PLACEORDERSELL;
        } else {
            return PLACEORDERSELL;
        }
    }

    /**
     * An unknown child view type yields null.
     */
    @Override
    public CgAbstractExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        CgAbstractExpandableChildViewHolder vh = null;
        switch (viewType) {
            case QUICKBUY:
                vh = CgQuickBuyChildViewHolder.newInstance(parent);
                break;
            case QUICKSELL:
                vh = CgQuickSellChildViewHolder.newInstance(parent);
                break;
            case PLACEORDERBUY:
                vh = CgPlaceOrderBuyChildViewHolder.newInstance(parent);
                break;
            case PLACEORDERSELL:
                vh = CgPlaceOrderSellChildViewHolder.newInstance(parent);
                break;
        }
        return vh;
    }

    /**
     * Any collapse clears the flag. The swipe handler's collapseAll runs before its expandGroup,
     * so the flag ends true there.
     */
    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "Group Collapsed: " + groupPosition);
        isGroupExpanded = false;
        return super.onHookGroupCollapse(groupPosition, fromUser);
    }

    /**
     * Marks a panel as open, which suppresses the data-driven redraws until a collapse.
     */
    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "GroupExpanded: " + groupPosition);
        isGroupExpanded = true;
        return super.onHookGroupExpand(groupPosition, fromUser);
    }

    /**
     * Flips selection at a position that exists in the data list. The position, a CgScripWatchlist
     * built from its key and the key itself are added or removed together, then every row is
     * redrawn. A position outside the list is ignored.
     */
    public void toggleSelection(int pos) {
        if (dataSnapShotList != null && pos < dataSnapShotList.size()) {

            if (selectedItems.get(pos, false)) {
                CgUtils.showLog("DELETE", "pos = " + pos);
                selectedItems.delete(pos);
                CgScripWatchlist cgScripWatchlist = new CgScripWatchlist(dataSnapShotList.get(pos).getKey());
                selectedScrips.remove(cgScripWatchlist);
                selectedItemsIDs.remove(dataSnapShotList.get(pos).getKey());
            } else {
                CgUtils.showLog("PUT", "pos = " + pos);
                selectedItems.put(pos, true);
                CgScripWatchlist cgScripWatchlist = new CgScripWatchlist(dataSnapShotList.get(pos).getKey());
                selectedScrips.add(cgScripWatchlist);
                selectedItemsIDs.add(dataSnapShotList.get(pos).getKey());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Counts the positions marked in the shared static selection.
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    public List<CgScripWatchlist> getSelectedScrips() {
        return selectedScrips;
    }

    /**
     * Returns the last group tapped in long-press mode, 0 if none.
     */
    public int getGroupPosition() {
        return selectedGroup;
    }

    /**
     * Sorts the data list in place with the matching CgScrip comparator, hands the reordered list
     * to the index array and redraws. An unknown sort type leaves the order as it was. In every
     * case, a visible please-wait snackbar is dismissed at the end.
     */
    public void sort(int sortType) {
        switch (sortType) {
            case ALPHABETICAL_ASCENDING:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.alphabeticComparatorAscending);
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;

            case ALPHABETICAL_DESCENDING:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.alphabeticComparatorDescending);
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;

            case ABSOLUTE_CHANGE_ASCENDING:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.absoluteChangeComparatorAscending);
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;

            case ABSOLUTE_CHANGE_DESCENDING:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.absoluteChangeComparatorDescending);
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;

            case PERCENTAGE_CHANGE_ASCENDING:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.absolutePerChangeComparatorAscending);
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;

            case PERCENTAGE_CHANGE_DESCENDING:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.absolutePerChangeComparatorDescending);
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
            case LTP_CHANGE_ASCENDING:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.ltpChangeComparatorAscending);
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();

                }
                break;
            case LTP_CHANGE_DESCENDING:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.ltpChangeComparatorDescending);
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();

                }
                break;
        }
        if (pleaseWaitSnackbar != null && pleaseWaitSnackbar.isShown()) {
            pleaseWaitSnackbar.dismiss();
        }
    }

    /**
     * Stored only; the new value takes effect on the next bind of a PULLER_DRAGGER row.
     */
    public void setCurrentNiftyLTP(float currentNiftyLTP) {
        this.currentNiftyLTP = currentNiftyLTP;
    }

    public Snackbar getPleaseWaitSnackbar() {
        return pleaseWaitSnackbar;
    }

    public ArrayList<String> getSelectedItemsIDs() {
        return selectedItemsIDs;
    }

    /**
     * Returns the adapter's own list reference, the same one that sort() reorders.
     */
    public List<DataSnapshot> getDataRefSnapshotList() {
        return dataSnapShotList;
    }
}
