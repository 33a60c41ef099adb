package air.com.religare.iPhone.reports.netPosition;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArrayResearch;
import air.com.religare.iPhone.cloudganga.getquote.CgGetQuoteFragment;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPositionChildViewHolder;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPositionGroupViewHolder;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPositionQuickBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPositionQuickSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.reports.netPosition.PositionCallback;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements BaseChangeEventListener so that the index array created in update delivers
 * onChildChanged, onDataChanged and onError here. It also implements the expandable-swipeable
 * adapter interface so the item manager can drive groups and children. The swipe hooks near the
 * end of the class return 0 or null or do nothing.
 */
public class CgNetPositionAdapter extends AbstractExpandableItemAdapter<CgNetPositionGroupViewHolder,
                CgAbstractExpandableChildViewHolder> implements BaseChangeEventListener,
        ExpandableSwipeableItemAdapter<CgNetPositionGroupViewHolder, CgAbstractExpandableChildViewHolder> {

    /**
     * Kept as an Activity rather than a plain Context because order screens are started with
     * startActivityForResult. Alert and quote screens are shown by casting it to MainActivity, so
     * those two actions need that activity.
     */
    Activity context;
    /**
     * Replaced on every update call; the click listeners below use it to collapse, expand and
     * scroll groups.
     */
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    /**
     * Stays null until setLayoutmanager is called; the automatic scroll to expandingKey in the
     * three-argument onChildChanged is skipped while it is null.
     */
    RecyclerView.LayoutManager layoutManager;
    /**
     * keyRef is the query whose children are the position keys and whose values are parsed as
     * CgNetPosition; dataRef is where the index array reads the scrip data for those keys. Both
     * are reassigned in update.
     */
    Query keyRef, dataRef;
    PositionCallback positionCallback;
    /**
     * Index array joining the key query with scrip data. It is a raw type, so snapshots read from
     * it are cast to DataSnapshot. Recreated by update after the previous one is cleaned up.
     */
    CgFirebaseIndexArrayResearch mSnapshots;
    /**
     * Position records keyed by the full position key, including any "&" suffix. They are filled
     * in bulk from keyRefSnapShotList when the four-argument onChildChanged finds the size of this
     * map different from totalScripCount.
     */
    HashMap<String, CgNetPosition> keyNetPositionHash;
    /**
     * Group list: its size is the group count and its order is the display order. It is the list
     * obtained from the index array in update. sort rewrites its contents in place before passing
     * it back with setSortedSnapshots.
     */
    List<DataSnapshot> dataSnapShotList;
    /**
     * Key-side snapshots from the index array; their values are the CgNetPosition records loaded
     * into keyNetPositionHash.
     */
    List<DataSnapshot> keyRefSnapShotList;
    SharedPreferences sharedPreferences;

    /**
     * Sort option ids accepted by sort. One of them is read from shared preferences under
     * "netPositionSortId" when loading completes, with ALPHABETICAL_ASCENDING as the default. Any
     * other value leaves the order as it is.
     */
    public static final int ALPHABETICAL_ASCENDING = 101;
    public static final int ALPHABETICAL_DESCENDING = 102;
    public static final int ABSOLUTE_CHANGE_ASCENDING = 103;
    public static final int ABSOLUTE_CHANGE_DESCENDING = 104;
    public static final int PERCENTAGE_CHANGE_ASCENDING = 105;
    public static final int PERCENTAGE_CHANGE_DESCENDING = 106;
    public static final int LTP_CHANGE_ASCENDING = 107;
    public static final int LTP_CHANGE_DESCENDING = 108;
    public static final int REAL_UNREAL_ASCENDING = 111;
    public static final int REAL_UNREAL_DESCENDING = 112;

    /**
     * Used both as the log tag and as the back-stack tag when switching fragments in MainActivity.
     */
    public static String TAG = CgNetPositionAdapter.class.getSimpleName();
    /**
     * Scratch state for the value-based sorts: the entries of one float map copied into a list so
     * a comparator can order them.
     */
    Set<Map.Entry<String, Float>> keyValueSet;
    List<Map.Entry<String, Float>> listStringFloat;

    /**
     * Maps a position key to its data snapshot. A key is stored only when its ADDED or CHANGED
     * event found both a position and a scrip, and the value-based sorts can place only snapshots
     * found here.
     */
    Map<String, DataSnapshot> snapShotHash;
    /**
     * Per-key numbers used as sort criteria: gain/loss, LTP, CV and CP. Keys with an "&" suffix
     * receive the LTP, CV and CP of their base scrip.
     */
    Map<String, Float> stringFloatUnRealHash;
    Map<String, Float> stringFloatLTPHash;
    Map<String, Float> stringFloatCVHash;
    Map<String, Float> stringFloatCPHash;
    /**
     * Scrip data cached by key. The bind methods look scrips up under the part of the group key
     * before "&", so a suffixed position shares the base scrip's entry.
     */
    Map<String, CgScrip> stringCgScripHash,
            stringCgScripHash2;
    /**
     * Filled by createIndexHashMap: each base key maps to the group indices that share it, joined
     * with "//", e.g. "0//1". A CHANGED event on a base scrip uses it to refresh suffixed
     * siblings.
     */
    Map<String, String> stringStringHash;
    /**
     * Child view type ids returned by getChildItemViewType and mapped to holders in
     * onCreateChildViewHolder.
     */
    final int EXPAND = 1, QUICKBUY = 2, QUICKSELL = 3, PLACEORDERBUY = 4, PLACEORDERSELL = 5;
    /**
     * Adapter-wide flags that pick the child view type. They are not per group, so they apply to
     * whichever group's child is bound next. The group click clears the first four;
     * isGroupExpanded is toggled by the expand and collapse hooks.
     */
    boolean isSwipedRight = false,
            isSwipedLeft = false,
            quickBuyClicked = false,
            quickSellClicked = false,
            isGroupExpanded = false;
    /**
     * Expected number of positions; zero means not known yet. It is set from outside or from the
     * key snapshot count, and when the index array reaches it the list is sorted and
     * auto-scrolled.
     */
    int totalScripCount = 0;
    /**
     * Set once any event key has an "&" suffix; only after that does a CHANGED event on a plain
     * key look for suffixed siblings to refresh.
     */
    boolean isDiffKeyPresent = false;

    /**
     * Reassigned on every order-form bind. Each instance captures the holder it was created for,
     * so the plus and minus buttons of that holder act on its own quantity field.
     */
    View.OnClickListener plusMinusClickListener;
    /**
     * Maps a plain scrip key to the suffixed key that holds its CgNetPosition when no position
     * exists under the plain key, e.g. "1-22" to "1-22&B".
     */
    Map<String, String> specialKeyList;
    /**
     * Becomes true after the first attempt to scroll to expandingKey, whether it worked or not.
     * update does not reset it, so the automatic expand runs at most once per adapter.
     */
    boolean isDoneExpand = false;

    /**
     * Takes the Activity, the item manager, the key query, the data reference and the callback
     * that receives gain/loss values, bracket-order clicks and convert requests.
     */
    public CgNetPositionAdapter(Activity context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager,
                                Query query, DatabaseReference databaseReference, PositionCallback positionCallback) {

        // The maps exist before update runs; update then clears most of them again while building
        // the index array.
        this.snapShotHash = new HashMap<>();
        this.stringFloatUnRealHash = new HashMap<>();
        this.stringFloatLTPHash = new HashMap<>();
        this.stringFloatCVHash = new HashMap<>();
        this.stringFloatCPHash = new HashMap<>();
        this.stringCgScripHash = new HashMap<>();
        this.stringCgScripHash2 = new HashMap<>();
        this.stringStringHash = new HashMap<>();

        // Make a copy of the reference passed to the constructor
        this.context = context;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.positionCallback = positionCallback;
        // Source of the saved sort option read in the three-argument onChildChanged.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // update builds the index array and registers this adapter as its listener, so the
        // constructor leaves the adapter already listening.
        update(this.recyclerViewExpandableItemManager, query, databaseReference);
        // Group ids are positions (getGroupId), so after a re-sort an id stays with a row position
        // rather than with a key.
        setHasStableIds(true);
    }

    /**
     * Points the adapter at a new key query and data reference. It resets the count and flags,
     * cleans up any previous index array, creates a new one, clears the caches and takes the new
     * snapshot lists. isDoneExpand and expandingKey are left as they are.
     */
    public void update(RecyclerViewExpandableItemManager recyclerViewExpandableItemManager,
                                Query query, DatabaseReference databaseReference) {
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.keyRef = query;
        this.dataRef = databaseReference;
        totalScripCount = 0;
        isGroupExpanded = false;
        isDiffKeyPresent = false;
        // The old index array is cleaned up and the view notified first, so that array stops
        // feeding events into caches that are about to be cleared.
        if (mSnapshots != null) {
            FirebaseCrashlytics.getInstance().log("Clearing FIArray before creating new on in update in " + TAG);
            mSnapshots.cleanup();
            notifyDataSetChanged();
        }
        // Create the index array where the children will be keys and data will be the latest data from firebase
        mSnapshots = new CgFirebaseIndexArrayResearch<>(query, databaseReference,
                null, new SnapshotParser<CgScrip>() {
            @Override
            public CgScrip parseSnapshot(DataSnapshot snapshot) {
                // Data-side children are parsed as CgScrip; the key-side values are parsed as
                // CgNetPosition later, in onChildChanged.
                return snapshot.getValue(CgScrip.class);
            }
        });

        // Some house cleaning
        if (this.dataSnapShotList == null)
            this.dataSnapShotList = new ArrayList<>();
        else
            this.dataSnapShotList.clear();


        // Each cache is reused if present and cleared, so values from the previous query cannot be
        // matched against the new keys.
        if (this.keyNetPositionHash == null)
            this.keyNetPositionHash = new HashMap<>();
        else
            this.keyNetPositionHash.clear();


        if (this.snapShotHash == null)
            this.snapShotHash = new HashMap<>();
        else
            this.snapShotHash.clear();

        if (this.stringCgScripHash == null)
            this.stringCgScripHash = new HashMap<>();
        else
            this.stringCgScripHash.clear();

        if (this.stringStringHash == null)
            this.stringStringHash = new HashMap<>();
        else
            this.stringStringHash.clear();

        if (this.stringFloatLTPHash == null)
            this.stringFloatLTPHash = new HashMap<>();
        else
            this.stringFloatLTPHash.clear();

        if (this.stringFloatCVHash == null)
            this.stringFloatCVHash = new HashMap<>();
        else
            this.stringFloatCVHash.clear();

        if (this.stringFloatCPHash == null)
            this.stringFloatCPHash = new HashMap<>();
        else
            this.stringFloatCPHash.clear();


        if (this.specialKeyList == null)
            this.specialKeyList = new HashMap<>();
        else
            this.specialKeyList.clear();

        // Now take the snapshots we create through our FIArray and keep them for future reference
        this.dataSnapShotList = this.mSnapshots.getDataRefDataSnapshot();
        // Both lists come from the new index array; dataSnapShotList replaces the list cleared
        // just above.
        this.keyRefSnapShotList = this.mSnapshots.getKeyRefDataSnapshots();

        // Registered last so the lists and cleared caches are in place before this adapter
        // receives any change event.
        this.mSnapshots.addChangeEventListener(this);
    }

    /**
     * Tells the adapter how many positions to expect; the three-argument onChildChanged sorts and
     * auto-scrolls only when the index array size equals this non-zero count.
     */
    public void setTotalScripCount(int totalScripCount) {
        this.totalScripCount = totalScripCount;
    }

    /**
     * Returns the group list field itself, so callers see sort results.
     */
    public List<DataSnapshot> getDataRefSnapshotList() {
        return this.dataSnapShotList;
    }

    /**
     * Returns false so the item manager does not toggle groups on its own; expansion is driven by
     * the row click listener set in onBindGroupViewHolder.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgNetPositionGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    /**
     * Reorders the groups by a sort id, hands the order to the index array with
     * setSortedSnapshots, refreshes the list and rebuilds the base-key index map. Alphabetical
     * options sort the snapshots directly. The others sort one per-key float map and turn each key
     * back into its snapshot through snapShotHash.
     */
    public void sort(int optionSelected) {
        switch (optionSelected) {

            // Sorted in place; this list holds the group order, so no copy is needed.
            case ALPHABETICAL_ASCENDING:

                if (this.dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.alphabeticComparatorAscending);
                    // The index array receives the new order so positions it reports match the
                    // list that getGroupCount and the bind methods read.
                    this.mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;

            case ALPHABETICAL_DESCENDING:

                if (this.dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.alphabeticComparatorDescending);
                    this.mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;

                // Value-based sort, repeated for each criterion: the chosen map's entries are
                // sorted by value, e.g. {A:5, B:-2, C:1} ascending gives B, C, A, then each key is
                // resolved to its snapshot. Keys absent from snapShotHash are skipped.
                case REAL_UNREAL_ASCENDING:
                if (this.stringFloatUnRealHash != null) {
                    int index = 0;
                    keyValueSet = this.stringFloatUnRealHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorAscending);
                    List<DataSnapshot> sortedList = new ArrayList<>();

                    for (Map.Entry<String, Float> entry : listStringFloat) {

                        // The insert position always equals the current size, so this appends in
                        // sorted order.
                        if (snapShotHash.containsKey(entry.getKey())) {
                            sortedList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }

                    }
                    // With no resolved keys the current order is kept and nothing is refreshed;
                    // otherwise the group list is cleared and refilled, so it then holds only the
                    // resolved snapshots.
                    if (sortedList.size() > 0) {
                        this.dataSnapShotList.clear();
                        this.dataSnapShotList.addAll(sortedList);
                        this.mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;

            case REAL_UNREAL_DESCENDING:
                if (this.stringFloatUnRealHash != null) {
                    int index = 0;
                    keyValueSet = this.stringFloatUnRealHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorDescending);
                    List<DataSnapshot> sortedList = new ArrayList<>();

                    for (Map.Entry<String, Float> entry : listStringFloat) {

                        if (snapShotHash.containsKey(entry.getKey())) {
                            sortedList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }

                    }
                    if (sortedList.size() > 0) {
                        this.dataSnapShotList.clear();
                        this.dataSnapShotList.addAll(sortedList);
                        this.mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;

            case ABSOLUTE_CHANGE_ASCENDING:

                if (this.stringFloatCVHash != null) {
                    int index = 0;
                    keyValueSet = this.stringFloatCVHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorAscending);
                    List<DataSnapshot> sortedList = new ArrayList<>();

                    for (Map.Entry<String, Float> entry : listStringFloat) {

                        if (snapShotHash.containsKey(entry.getKey())) {
                            sortedList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }

                    }
                    if (sortedList.size() > 0) {
                        this.dataSnapShotList.clear();
                        this.dataSnapShotList.addAll(sortedList);
                        this.mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;

            case ABSOLUTE_CHANGE_DESCENDING:

                if (this.stringFloatCVHash != null) {
                    int index = 0;
                    keyValueSet = this.stringFloatCVHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorDescending);
                    List<DataSnapshot> sortedList = new ArrayList<>();

                    for (Map.Entry<String, Float> entry : listStringFloat) {

                        if (snapShotHash.containsKey(entry.getKey())) {
                            sortedList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }

                    }
                    if (sortedList.size() > 0) {
                        this.dataSnapShotList.clear();
                        this.dataSnapShotList.addAll(sortedList);
                        this.mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;

            case PERCENTAGE_CHANGE_ASCENDING:

                if (this.stringFloatCPHash != null) {
                    int index = 0;
                    keyValueSet = this.stringFloatCPHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorAscending);
                    List<DataSnapshot> sortedList = new ArrayList<>();

                    for (Map.Entry<String, Float> entry : listStringFloat) {

                        if (snapShotHash.containsKey(entry.getKey())) {
                            sortedList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }

                    }
                    if (sortedList.size() > 0) {
                        this.dataSnapShotList.clear();
                        this.dataSnapShotList.addAll(sortedList);
                        this.mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;

            case PERCENTAGE_CHANGE_DESCENDING:

                if (this.stringFloatCPHash != null) {
                    int index = 0;
                    keyValueSet = this.stringFloatCPHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorDescending);
                    List<DataSnapshot> sortedList = new ArrayList<>();

                    for (Map.Entry<String, Float> entry : listStringFloat) {

                        if (snapShotHash.containsKey(entry.getKey())) {
                            sortedList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }

                    }
                    if (sortedList.size() > 0) {
                        this.dataSnapShotList.clear();
                        this.dataSnapShotList.addAll(sortedList);
                        this.mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;

            case LTP_CHANGE_ASCENDING:

                if (this.stringFloatLTPHash != null) {
                    int index = 0;
                    keyValueSet = this.stringFloatLTPHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorAscending);
                    List<DataSnapshot> sortedList = new ArrayList<>();

                    for (Map.Entry<String, Float> entry : listStringFloat) {

                        if (snapShotHash.containsKey(entry.getKey())) {
                            sortedList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }

                    }
                    if (sortedList.size() > 0) {
                        this.dataSnapShotList.clear();
                        this.dataSnapShotList.addAll(sortedList);
                        this.mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;

            case LTP_CHANGE_DESCENDING:

                if (this.stringFloatLTPHash != null) {
                    int index = 0;
                    keyValueSet = this.stringFloatLTPHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorDescending);
                    List<DataSnapshot> sortedList = new ArrayList<>();

                    for (Map.Entry<String, Float> entry : listStringFloat) {

                        if (snapShotHash.containsKey(entry.getKey())) {
                            sortedList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }

                    }
                    if (sortedList.size() > 0) {
                        this.dataSnapShotList.clear();
                        this.dataSnapShotList.addAll(sortedList);
                        this.mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;
        }
        // Runs for every option, unknown ones included, so the base-key index map follows the
        // current order.
        createIndexHashMap();
    }

    /**
     * Maps each base key, the part before "&", to the positions of all groups sharing it, joined
     * with "//". Keys ["1-22", "1-22&B", "2-5"] give {"1-22": "0//1", "2-5": "2"}. A new map is
     * created on every call.
     */
    public void createIndexHashMap() {

        this.stringStringHash = new HashMap<>();

        int index = 0;
        for (DataSnapshot dataSnapshot : this.dataSnapShotList) {

            String scripKey = dataSnapshot.getKey();

            // Both branches build the same kind of entry; this one first cuts the key at "&".
            if (scripKey.contains("&")) {

                scripKey = scripKey.split("&")[0];

                if (this.stringStringHash.get(scripKey) != null && !TextUtils.isEmpty(this.stringStringHash.get(scripKey))) {
                    this.stringStringHash.put(scripKey, this.stringStringHash.get(scripKey) + "//" + String.valueOf(index));
                } else {
                    this.stringStringHash.put(scripKey, String.valueOf(index));
                }

            } else {

                if (this.stringStringHash.get(scripKey) != null && !TextUtils.isEmpty(this.stringStringHash.get(scripKey))) {
                    this.stringStringHash.put(scripKey, this.stringStringHash.get(scripKey) + "//" + String.valueOf(index));
                } else {
                    this.stringStringHash.put(scripKey, String.valueOf(index));
                }

            }

            index++;
        }

    }

    /**
     * Scrolls to the group for key, expands it and adjusts the scroll around it, using the index
     * that the index array returns for that key. Any exception is logged to Crashlytics instead of
     * being thrown.
     */
    public void adjustScrollPositionOnKey(String key) {

        int index = this.mSnapshots.returnOrFindIndexForKey(0, key);

        try {

            // Uses the layout manager given to setLayoutmanager; the caller checks that it is
            // non-null.
            this.layoutManager.scrollToPosition(index);
            this.recyclerViewExpandableItemManager.expandGroup(index);
            adjustScrollPositionOnGroupExpanded(index);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(e.getMessage() + " " + TAG));
        }

        // Set even when scrolling failed, so the automatic expansion is attempted only once.
        this.isDoneExpand = true;
    }

    /**
     * Expects a DatabaseError from the index array and only logs it; the list keeps its current
     * contents.
     */
    @Override
    public void onError(Object error) {
        DatabaseError firebaseError = (DatabaseError) error;
        CgUtils.showLog(TAG, firebaseError.toException().toString());
    }

    /**
     * A full refresh is skipped while a group is open because rebinding the open order form clears
     * its typed quantity and resets its price to the LTP.
     */
    @Override
    public void onDataChanged() {
        if (!isGroupExpanded) {
            notifyDataSetChanged();
        }
    }

    /**
     * Turns index-array events into RecyclerView notifications with flat indices. CHANGED and
     * MOVED map directly and REMOVED sends nothing. An ADDED event becomes an insertion until the
     * index array reaches totalScripCount. At that point the whole list is sorted by the saved
     * option and, once, scrolled to expandingKey.
     */
    protected void onChildChanged(ChangeEventType type, int newIndex, int oldIndex) {

        switch (type) {

            case CHANGED:
                notifyItemChanged(newIndex);
                break;
            case ADDED:

                // Loading counts as complete when a non-zero expected count equals the array size,
                // e.g. the fifth ADDED of five positions; while the count is still 0 every
                // addition is a plain insert.
                if (this.totalScripCount != 0 && mSnapshots.size() == this.totalScripCount) {

                    int sortID = sharedPreferences.getInt("netPositionSortId", ALPHABETICAL_ASCENDING);
                    sort(sortID);

                    // Auto-scroll needs both a key and a layout manager from setLayoutmanager.
                    if (!TextUtils.isEmpty(this.expandingKey) && this.layoutManager != null) {

                        if (!isDoneExpand) {
                            // The key is tried as given first and then without its "&" suffix,
                            // e.g. "1-22&B" then "1-22"; the scroll runs only if the scrip cache
                            // already holds one of them.
                            String expandingKey = this.expandingKey.split("&")[0];
                            if (this.stringCgScripHash.containsKey(this.expandingKey)) {
                                adjustScrollPositionOnKey(this.expandingKey);
                            } else if (this.stringCgScripHash.containsKey(expandingKey)) {
                                adjustScrollPositionOnKey(expandingKey);
                            }

                        }
                    }

                } else {
                    // Before loading completes, each addition is announced at its own index with
                    // no sort.
                    notifyItemInserted(newIndex);
                }
                break;
            // Removals send no notification.
            case REMOVED:

                break;
            case MOVED:
                notifyItemMoved(oldIndex, newIndex);
                break;
            // Any event type outside these four throws.
            default:
                throw new IllegalStateException("Incomplete case statement");
        }

    }

    /**
     * Expanding sets the flag that holds back full refreshes and event forwarding, and collapse
     * clears it. The click handler calls collapseAll before expandGroup, so the collapse hook runs
     * first and the flag ends true.
     */
    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "GroupExpanded: " + groupPosition);
        isGroupExpanded = true;
        return super.onHookGroupExpand(groupPosition, fromUser);
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "Group Collapsed: " + groupPosition);
        isGroupExpanded = false;
        return super.onHookGroupCollapse(groupPosition, fromUser);
    }

    /**
     * Stops the index array and refreshes the list; only the index array is reset here, and the
     * caches and snapshot lists are left untouched.
     */
    public void cleanup() {
        CgUtils.showLog(TAG, "Cleanup Called");
        FirebaseCrashlytics.getInstance().log("Calling cleanup from " + TAG);
        // Reset the array
        this.mSnapshots.cleanup();
        // Reset the adapter
        notifyDataSetChanged();
    }

    /**
     * Group count is the size of the snapshot list, so it follows sort and index-array changes.
     */
    @Override
    public int getGroupCount() {
        return this.dataSnapShotList.size();
    }

    /**
     * Every group has exactly one child, whose layout depends on getChildItemViewType.
     */
    @Override
    public int getChildCount(int groupPosition) {
        return 1;
    }

    /**
     * Position-based ids; see setHasStableIds in the constructor.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The only child is at position 0, so every child id is 0.
        return childPosition;
    }

    /**
     * The flags are checked in a fixed order, so a swipe flag wins over a button flag: with
     * isSwipedLeft and quickBuyClicked both true the result is QUICKBUY. With all four false the
     * child shows the position details.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        if (this.isSwipedLeft) {
            return QUICKBUY;
        }
        if (this.isSwipedRight) {
            return QUICKSELL;
        }

        if (this.quickBuyClicked) {
            return PLACEORDERBUY;
        }

        if (this.quickSellClicked) {
            return PLACEORDERSELL;
        }

        return EXPAND;
    }

    /**
     * Binds the single child of a group according to its holder type and wires its buttons. The
     * scrip is found under the group key without its "&" suffix. The position is found under the
     * specialKeyList target of the full key, or under the full key itself. For group "1-22" mapped
     * to "1-22&B", the position comes from "1-22&B".
     */
    @Override
    public void onBindChildViewHolder(CgAbstractExpandableChildViewHolder cgAbstractExpandableChildViewHolder, int groupPosition, int childPosition, int viewType) {


        if (this.dataSnapShotList != null && this.dataSnapShotList.size() > 0) {

            String key = this.dataSnapShotList.get(groupPosition).getKey();

            CgScrip cgScrip = null;
            if (key.contains("&"))
                key = key.split("&")[0];

            // May be null if no data event for this base key has been cached yet; finalCgScrip is
            // captured by the listeners below.
            cgScrip = this.stringCgScripHash.get(key);
            CgScrip finalCgScrip = cgScrip;

            key = this.dataSnapShotList.get(groupPosition).getKey();

            // The full key is read again because the scrip lookup above shortened it.
            String finalKey = this.specialKeyList.containsKey(key) ? this.specialKeyList.get(key) :
                    this.dataSnapShotList.get(groupPosition).getKey();

            CgNetPosition cgNetPosition = this.keyNetPositionHash.get(finalKey);

            // Detail view: position fields are bound only when a position was found, while the
            // alert, quote, square-off and convert listeners are attached in either case.
            if (cgAbstractExpandableChildViewHolder instanceof CgNetPositionChildViewHolder) {

                if (cgNetPosition != null) {
                    CgNetPositionChildViewHolder cgNetPositionChildViewHolder = (CgNetPositionChildViewHolder) cgAbstractExpandableChildViewHolder;
                    cgNetPositionChildViewHolder.setNewNetPositionChildDataBinding(cgNetPosition);
                    setVisibilityForConvert(cgNetPosition.BQ, cgNetPosition.SQ, cgNetPosition.SID, cgNetPosition.IV,
                            cgNetPosition.PRT, cgNetPositionChildViewHolder.textConvert);
                }

                // The holder is cast again outside the null check so the listeners are wired even
                // with no position.
                CgNetPositionChildViewHolder cgNetPositionChildViewHolder = (CgNetPositionChildViewHolder) cgAbstractExpandableChildViewHolder;

                cgNetPositionChildViewHolder.textAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Listeners read the key again at click time, after a size check, because
                        // the list may have been re-sorted since this bind.
                        if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
                            String keyData = dataSnapShotList.get(groupPosition).getKey();

                            String[] splitKeyData = keyData.split("-");
                            // first element is segmentId second element is token no
                            setAlertClicked(splitKeyData);
                        }
                    }
                });

                cgNetPositionChildViewHolder.textQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
                            String keyData = dataSnapShotList.get(groupPosition).getKey();

                            String[] splitKeyData = keyData.split("-");

                            // Description, symbol and series come from the scrip captured at bind
                            // time.
                            callGetQuote(splitKeyData, finalCgScrip.DE, finalCgScrip.SY, finalCgScrip.SE);
                        }
                    }
                });

                cgNetPositionChildViewHolder.layoutSqOffBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (cgNetPosition != null) {
                            if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {

                                String finalKey = dataSnapShotList.get(groupPosition).getKey();

                                // Product type "B" goes to the bracket callback with the key
                                // before "&B", e.g. "1-22&B" gives "1-22". Other types are squared
                                // off using the segment id and token split from the key.
                                if (cgNetPosition.PRT.contentEquals("B")) {
                                    positionCallback.onBracketOrderClicked(finalKey.split("&B")[0], cgNetPosition);
                                } else {


                                    String[] splitKeyData = finalKey.split("-");

                                    placeSquareOffOrder(splitKeyData, cgNetPosition.BQ, cgNetPosition.SQ,
                                            cgNetPosition.PRT, finalCgScrip.DE);

                                }
                            }
                        }
                    }
                });

                cgNetPositionChildViewHolder.layoutSqOffSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (cgNetPosition != null) {
                            if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {

                                String finalKey = dataSnapShotList.get(groupPosition).getKey();

                                if (cgNetPosition.PRT.contentEquals("B")) {
                                    positionCallback.onBracketOrderClicked(finalKey.split("&B")[0], cgNetPosition);
                                } else {

                                    String[] splitKeyData = dataSnapShotList.get(groupPosition).getKey().split("-");

                                    placeSquareOffOrder(splitKeyData, cgNetPosition.BQ, cgNetPosition.SQ,
                                            cgNetPosition.PRT, finalCgScrip.DE);

                                }
                            }
                        }

                    }
                });

                // Collapses every group first, then copies the scrip description onto the cached
                // position before handing it to the callback, so the cached object itself changes.
                cgNetPositionChildViewHolder.textConvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        recyclerViewExpandableItemManager.collapseAll();

                        if (cgNetPosition != null && finalCgScrip != null) {
                            cgNetPosition.DE = finalCgScrip.DE;
                            positionCallback.onPositionCallbackListener(cgNetPosition);
                        }
                    }
                });

            } else if (cgAbstractExpandableChildViewHolder instanceof CgNetPositionQuickBuyChildViewHolder) {

                // Quick-buy view: enables or dims convert and square-off from the net quantity and
                // product type.
                if (cgNetPosition != null) {
                    setVisibilityForConvert(cgNetPosition.BQ, cgNetPosition.SQ, cgNetPosition.SID, cgNetPosition.IV,
                            cgNetPosition.PRT, ((CgNetPositionQuickBuyChildViewHolder)
                                    cgAbstractExpandableChildViewHolder).textConvert);
                    setVisibilityForText(cgNetPosition.BQ, cgNetPosition.SQ, cgNetPosition.PRT,
                            ((CgNetPositionQuickBuyChildViewHolder) cgAbstractExpandableChildViewHolder).textSquareOff);
                }
                CgNetPositionQuickBuyChildViewHolder cgNetPositionQuickBuyChildViewHolder =
                        (CgNetPositionQuickBuyChildViewHolder) cgAbstractExpandableChildViewHolder;

                cgNetPositionQuickBuyChildViewHolder.textViewSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
                            String keyData = dataSnapShotList.get(groupPosition).getKey();

                            String[] splitKeyData = keyData.split("-");
                            setAlertClicked(splitKeyData);
                        }
                    }
                });


                // Switches this child to the buy order form: the flags make getChildItemViewType
                // return PLACEORDERBUY, and the notification below makes the item manager rebind
                // the child with that view type.
                cgNetPositionQuickBuyChildViewHolder.textViewQuickBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CgUtils.showLog(TAG, "Clicked on quick buy");

                        quickBuyClicked = true;
                        isSwipedRight = false;
                        isSwipedLeft = false;
                        quickSellClicked = false;

                        // Only the child of this group is rebound; other rows keep their views
                        // until their next bind.
                        recyclerViewExpandableItemManager.notifyChildItemChanged(groupPosition, childPosition);

                    }
                });

                cgNetPositionQuickBuyChildViewHolder.textSquareOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (cgNetPosition != null) {
                            if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {

                                String finalKey = dataSnapShotList.get(groupPosition).getKey();

                                if (cgNetPosition.PRT.contentEquals("B")) {
                                    positionCallback.onBracketOrderClicked(finalKey.split("&B")[0], cgNetPosition);
                                } else {

                                    String[] splitKeyData = dataSnapShotList.get(groupPosition).getKey().split("-");

                                    placeSquareOffOrder(splitKeyData, cgNetPosition.BQ, cgNetPosition.SQ, cgNetPosition.PRT,
                                            finalCgScrip.DE);

                                }
                            }
                        }
                    }
                });

                cgNetPositionQuickBuyChildViewHolder.textConvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        recyclerViewExpandableItemManager.collapseAll();

                        if (finalCgScrip != null && cgNetPosition != null) {
                            cgNetPosition.DE = finalCgScrip.DE;
                            positionCallback.onPositionCallbackListener(cgNetPosition);
                        }
                    }
                });


            } else if (cgAbstractExpandableChildViewHolder instanceof CgNetPositionQuickSellChildViewHolder) {

                if (cgNetPosition != null) {
                    setVisibilityForConvert(cgNetPosition.BQ, cgNetPosition.SQ, cgNetPosition.SID, cgNetPosition.IV,
                            cgNetPosition.PRT, ((CgNetPositionQuickSellChildViewHolder)
                                    cgAbstractExpandableChildViewHolder).textConvert);
                    setVisibilityForText(cgNetPosition.BQ, cgNetPosition.SQ, cgNetPosition.PRT,
                            ((CgNetPositionQuickSellChildViewHolder) cgAbstractExpandableChildViewHolder).textSquareOff);
                }
                CgNetPositionQuickSellChildViewHolder cgNetPositionQuickSellChildViewHolder =
                        (CgNetPositionQuickSellChildViewHolder) cgAbstractExpandableChildViewHolder;

                cgNetPositionQuickSellChildViewHolder.textViewSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
                            String keyData = dataSnapShotList.get(groupPosition).getKey();

                            String[] splitKeyData = keyData.split("-");
                            setAlertClicked(splitKeyData);
                        }
                    }
                });


                // Switches this child to the sell order form through the same flag mechanism as
                // quick buy.
                cgNetPositionQuickSellChildViewHolder.textViewQuickSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        quickSellClicked = true;
                        isSwipedRight = false;
                        isSwipedLeft = false;
                        quickBuyClicked = false;

                        // Unlike quick buy, the group is also expanded before the child is
                        // refreshed into the sell order form.
                        recyclerViewExpandableItemManager.expandGroup(groupPosition);
                        recyclerViewExpandableItemManager.notifyChildItemChanged(groupPosition, childPosition);

                    }
                });

                cgNetPositionQuickSellChildViewHolder.textSquareOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (cgNetPosition != null) {
                            if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {

                                String finalKey = dataSnapShotList.get(groupPosition).getKey();

                                if (cgNetPosition.PRT.contentEquals("B")) {
                                    positionCallback.onBracketOrderClicked(finalKey.split("&B")[0], cgNetPosition);
                                } else {

                                    String[] splitKeyData = dataSnapShotList.get(groupPosition).getKey().split("-");

                                    placeSquareOffOrder(splitKeyData, cgNetPosition.BQ, cgNetPosition.SQ, cgNetPosition.PRT,
                                            finalCgScrip.DE);

                                }
                            }
                        }
                    }
                });

                cgNetPositionQuickSellChildViewHolder.textConvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        recyclerViewExpandableItemManager.collapseAll();

                        if (cgNetPosition != null) {
                            cgNetPosition.DE = finalCgScrip.DE;
                            positionCallback.onPositionCallbackListener(cgNetPosition);
                        }
                    }
                });

            } else if (cgAbstractExpandableChildViewHolder instanceof CgPlaceOrderBuyChildViewHolder) {

                // Each bind clears the quantity, raises the keyboard and starts the price at the
                // scrip's LTP, so this form is reset whenever it is rebound.
                setupInitialQuantityEditText(context, ((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).editTextQuantity);

                ((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).editTextPrice.setText(
                        String.valueOf(cgScrip.LTP));

                // Holder kept in a local so the listeners below can reach its fields.
                CgPlaceOrderBuyChildViewHolder cgPlaceOrderBuyChildViewHolder =
                        (CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder;

                // Segment ids 2, 4 and 16 step the quantity by lot size; others step by one.
                boolean doesHaveLotSize = doesScripHaveLotSize(cgScrip);

                // The label text depends on the scrip's segment id; see setQuantityLabel.
                setQuantityLabel(cgScrip.SID, cgPlaceOrderBuyChildViewHolder.textViewQuantity);

                // One listener serves both buttons and tells them apart by view id.
                plusMinusClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        switch (id) {
                            case R.id.layout_minus_btn:
                                performSubtractionOperation(
                                        (EditText) ((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).editTextQuantity,
                                        finalCgScrip.RL, doesHaveLotSize);
                                break;
                            case R.id.layout_plus_btn:
                                performAdditionOperation(
                                        (EditText) ((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).editTextQuantity,
                                        finalCgScrip.RL, doesHaveLotSize);
                                break;
                        }
                    }
                };

                cgPlaceOrderBuyChildViewHolder.layoutMinusButton.setOnClickListener(plusMinusClickListener);
                cgPlaceOrderBuyChildViewHolder.layoutPlusButton.setOnClickListener(plusMinusClickListener);

                // Turning on a market order disables the price field and shows it at half alpha;
                // the text is kept, and placeOrderClicked sends price 0 for market orders.
                cgPlaceOrderBuyChildViewHolder.marketOrderSwitch.setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    ((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).editTextPrice.setEnabled(false);
                                    ((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).layoutPrice.setAlpha(0.5f);
                                } else {
                                    ((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).editTextPrice.setEnabled(true);
                                    ((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).layoutPrice.setAlpha(1.0f);
                                }
                            }
                        });

                // The key is split into segment id and token at click time; checks and order
                // creation happen in placeOrderClicked.
                cgPlaceOrderBuyChildViewHolder.textViewPlaceOrder.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
                                    String keyData = dataSnapShotList.get(groupPosition).getKey();

                                    String[] splitKeyData = keyData.split("-");

                                    placeOrderClicked(cgAbstractExpandableChildViewHolder, splitKeyData, finalCgScrip);

                                }
                            }
                        });

            } else if (cgAbstractExpandableChildViewHolder instanceof CgPlaceOrderSellChildViewHolder) {

                // Sell form: the same setup as the buy form, using its own market switch field.
                setupInitialQuantityEditText(context, ((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).editTextQuantity);

                ((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).editTextPrice.setText(
                        String.valueOf(cgScrip.LTP));

                CgPlaceOrderSellChildViewHolder cgPlaceOrderSellChildViewHolder = (CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder;

                boolean doesHaveLotSize = doesScripHaveLotSize(cgScrip);

                setQuantityLabel(cgScrip.SID, cgPlaceOrderSellChildViewHolder.textViewQuantity);

                plusMinusClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        switch (id) {
                            case R.id.layout_plus_btn:
                                performAdditionOperation(
                                        (EditText) ((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).editTextQuantity,
                                        finalCgScrip.RL, doesHaveLotSize);
                                break;
                            case R.id.layout_minus_btn:
                                performSubtractionOperation(
                                        (EditText) ((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).editTextQuantity,
                                        finalCgScrip.RL, doesHaveLotSize);
                                break;
                        }
                    }
                };

                cgPlaceOrderSellChildViewHolder.layoutPlusButton.setOnClickListener(plusMinusClickListener);
                cgPlaceOrderSellChildViewHolder.layoutMinusButton.setOnClickListener(plusMinusClickListener);

                cgPlaceOrderSellChildViewHolder.switchMarketOrder.setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                if (isChecked) {
                                    ((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).editTextPrice.setEnabled(false);
                                    ((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).layoutPrice.setAlpha(0.5f);
                                } else {
                                    ((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).editTextPrice.setEnabled(true);
                                    ((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).layoutPrice.setAlpha(1.0f);
                                }
                            }
                        });

                cgPlaceOrderSellChildViewHolder.textViewPlaceOrder.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
                                    String keyData = dataSnapShotList.get(groupPosition).getKey();

                                    String[] splitKeyData = keyData.split("-");

                                    placeOrderClicked(cgAbstractExpandableChildViewHolder, splitKeyData, finalCgScrip);

                                }
                            }
                        });
            }
        }
    }

    /**
     * True only for segment ids 2, 4 and 16; the same ids trigger the lot-multiple check in
     * placeOrderClicked.
     */
    public boolean doesScripHaveLotSize(CgScrip cgScrip) {
        boolean doesHaveLotSize = false;
        switch (cgScrip.SID) {
            case 2:
            case 4:
            case 16:
                doesHaveLotSize = true;
                break;
        }
        return doesHaveLotSize;
    }

    /**
     * Ids 1-4, 15 and 16 get the plain quantity label and ids 5-14 the lots label; any other id
     * leaves the label text unchanged.
     */
    private void setQuantityLabel(int id, final TextView textQuantity) {

        switch (id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 15:
            case 16:
                textQuantity.setText(context.getResources().getString(R.string.str_quantity));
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
                textQuantity.setText(context.getResources().getString(R.string.str_qty_in_lots));
                // Kept in a field, but the listener below removes itself through a fresh observer
                // from the view, checking isAlive first, since an older observer may no longer be
                // usable.
                viewTreeObserver = textQuantity.getViewTreeObserver();
                // On every layout pass in which the label wraps past one line, this listener
                // shrinks the text by 2 px; once the label fits, it detaches itself.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (textQuantity != null && textQuantity.getVisibility() == View.VISIBLE) {
                            if (textQuantity.getLineCount() > 1) {
                                float textSize = textQuantity.getTextSize();
                                textQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2);
                            } else {
                                ViewTreeObserver observer = textQuantity.getViewTreeObserver();
                                if (observer.isAlive()) {
                                    observer.removeOnGlobalLayoutListener(this);
                                }
                            }
                        }

                    }
                });
                break;

        }


    }

    /**
     * Steps the quantity down to the previous lot multiple, or by one. With lot 50: 120 gives 100,
     * 100 gives 50, 50 gives 0. Empty text and 0 are left as they are. The text must parse as an
     * int, and lotSize must be non-zero when the lot flag is set because it is a divisor.
     */
    void performSubtractionOperation(EditText editText, int lotSize, boolean isFutureOrOptionScrip) {
        String quantity = editText.getText().toString();
        if (!TextUtils.isEmpty(quantity)) {
            if (Integer.parseInt(quantity) != 0) {
                if (isFutureOrOptionScrip) {
                    // A remainder of 0 means the value is already a multiple, so a whole lot is
                    // removed instead of nothing.
                    int moduloValue = (Integer.parseInt(quantity) % lotSize);
                    if (moduloValue == 0)
                        moduloValue = lotSize;
                    int quantityAfterSubtraction = Integer.parseInt(quantity) - moduloValue;
                    editText.setText(String.valueOf(quantityAfterSubtraction));
                } else {
                    editText.setText(String.valueOf(Integer.parseInt(quantity) - 1));
                }
            }
        }
        // Cursor moved to the end so further typing appends.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Steps the quantity up to the next lot multiple, or by one. With lot 50: empty gives 50, 120
     * gives 150 (remainder 20, add 30), 100 gives 150 (remainder 0, add a full lot). Without lots:
     * empty gives 1 and 7 gives 8.
     */
    void performAdditionOperation(EditText editText, int lotSize, boolean isFutureOrOptionScrip) {

        if (isFutureOrOptionScrip) {

            if (TextUtils.isEmpty(editText.getText().toString())) {
                editText.setText(String.valueOf(lotSize));
            } else {
                int quantity = Integer.parseInt(editText.getText().toString());
                // A remainder of 0 adds a whole lot, so the value always moves up.
                int modulo = (quantity % lotSize);
                int quantityToAdd = lotSize - modulo;
                editText.setText(String.valueOf(quantity + quantityToAdd));
            }

        } else {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                editText.setText(String.valueOf(1));
            } else {
                editText.setText(String.valueOf(Integer.parseInt(editText.getText().toString()) + 1));
            }
        }

        editText.setSelection(editText.getText().length());
    }

    /**
     * Checks the form of the given holder and, if every check passes, collapses all groups and
     * starts OrderProcessingActivity with a CgOrder. Each failed check shows one snackbar and
     * stops. The buy branch checks for an empty price before the lot multiple; the sell branch
     * checks it after.
     */
    void placeOrderClicked(CgAbstractExpandableChildViewHolder cgAbstractExpandableChildViewHolder, String[] splitKeyData, CgScrip cgScrip) {
        String segmentId = splitKeyData[0];
        String tokenNo = splitKeyData[1];
        String scripName = cgScrip.DE;

        // The token part of a suffixed key such as "22&B" becomes "22".
        if (tokenNo.contains("&"))
            tokenNo = splitKeyData[1].split("&")[0];

        // The keyboard is hidden before the checks, so it closes even when a snackbar is shown.
        CgUtils.hiddenKeyboard(context);
        int segmentIdFromInt = cgScrip.SID;
        // Price step: PT divided by DL as a float, e.g. 5 / 100 gives 0.05; limit prices are
        // checked as multiples of it and the value appears in the error text.
        float tickPrice = (float) cgScrip.PT / cgScrip.DL;

        // Lot size as text, for the multiple check and the error message.
        String lotSize = String.valueOf(cgScrip.RL);

        CgUtils.showLog(TAG, "cgScrip.SID " + cgScrip.SID + " tickPrice" + tickPrice + " lotSize" + lotSize + "cgScrip.PT" + cgScrip.PT + " cgScrip.DL" + cgScrip.DL);

        if (cgAbstractExpandableChildViewHolder instanceof CgPlaceOrderBuyChildViewHolder) {

            String quantity = ((CgPlaceOrderBuyChildViewHolder)
                    cgAbstractExpandableChildViewHolder).editTextQuantity.getText().toString().trim();
            String price = ((CgPlaceOrderBuyChildViewHolder)
                    cgAbstractExpandableChildViewHolder).editTextPrice.getText().toString().trim();

            // Quantity must be present and non-zero. A limit order also needs a price other than
            // ".". Lot segments need a lot multiple. The validatePriceUptoDecimal check and the
            // tick multiple apply to limit orders only.
            if (quantity.isEmpty()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
            } else if (Integer.parseInt(quantity) == 0) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
            } else if ((price.isEmpty())
                    && !(((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).marketOrderSwitch.isChecked())) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
            } else if (price.trim().contentEquals(".")) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
            } else if ((segmentIdFromInt == 2 || segmentIdFromInt == 4 ||
                    segmentIdFromInt == 16) && !CgUtils.isQuantityMultiple(lotSize, quantity)) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot)
                        + " which is " + lotSize);
            } else if (CgUtils.validatePriceUptoDecimal(price)
                    && !(((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).marketOrderSwitch.isChecked())) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
            } else if ((!(((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).marketOrderSwitch.isChecked()))
                    && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price))
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple)
                        + " which is " + tickPrice);
            else {
                if (recyclerViewExpandableItemManager != null) {
                    recyclerViewExpandableItemManager.collapseAll();
                }
                // Values are read again from the fields instead of reusing the trimmed strings
                // checked above; the content is the same.
                int orderQty = Integer.parseInt(((CgPlaceOrderBuyChildViewHolder)
                        cgAbstractExpandableChildViewHolder).editTextQuantity.getText().toString().trim());
                String orderPrice = ((CgPlaceOrderBuyChildViewHolder)
                        cgAbstractExpandableChildViewHolder).editTextPrice.getText().toString().trim();
                boolean isMarketOrder = ((CgPlaceOrderBuyChildViewHolder) cgAbstractExpandableChildViewHolder).marketOrderSwitch.isChecked();

                // Segment id and token must be numeric parts of the key. A market order gets type
                // 2 and price 0, a limit order type 1 and the parsed price. BS is 1 here and 2 in
                // the sell branch.
                CgOrder cgOrder = new CgOrder();
                cgOrder.SID = Integer.parseInt(segmentId);
                cgOrder.TN = Integer.parseInt(tokenNo);
                cgOrder.QTY = orderQty;
                cgOrder.OP = isMarketOrder ? 0.0f : Float.valueOf(orderPrice);
                cgOrder.OT = isMarketOrder ? 2 : 1;
                cgOrder.BS = 1;
                cgOrder.RT = 1;

                Intent intent = new Intent(this.context, OrderProcessingActivity.class);
                intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                intent.putExtra("from", "NET POSITION");
                // Started with request code 101 and ORDER_PLACE_ORDER set to 5, while
                // placeSquareOffOrder passes 4 with the same request code.
                context.startActivityForResult(intent, 101);

            }
        } else if (cgAbstractExpandableChildViewHolder instanceof CgPlaceOrderSellChildViewHolder) {


            String quantity = ((CgPlaceOrderSellChildViewHolder)
                    cgAbstractExpandableChildViewHolder).editTextQuantity.getText().toString().trim();
            String price = ((CgPlaceOrderSellChildViewHolder)
                    cgAbstractExpandableChildViewHolder).editTextPrice.getText().toString().trim();

            // The sell checks mirror the buy branch except that the lot multiple is tested before
            // the price.
            if (quantity.isEmpty()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
            } else if (Integer.parseInt(quantity) == 0) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
            } else if ((segmentIdFromInt == 2 || segmentIdFromInt == 4 || segmentIdFromInt == 16)
                    && !CgUtils.isQuantityMultiple(lotSize, quantity)) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot)
                        + " which is " + lotSize);
            } else if ((price.isEmpty()) && !((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
            } else if (price.trim().contentEquals(".")) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
            } else if (CgUtils.validatePriceUptoDecimal(price) && !((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
            } else if ((!(((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).switchMarketOrder.isChecked()))
                    && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price))
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple)
                        + " which is " + tickPrice);
            else {
                if (recyclerViewExpandableItemManager != null) {
                    recyclerViewExpandableItemManager.collapseAll();
                }
                int orderQty = Integer.parseInt(((CgPlaceOrderSellChildViewHolder)
                        cgAbstractExpandableChildViewHolder).editTextQuantity.getText().toString().trim());
                String orderPrice = ((CgPlaceOrderSellChildViewHolder)
                        cgAbstractExpandableChildViewHolder).editTextPrice.getText().toString().trim();
                boolean isMarketOrder = ((CgPlaceOrderSellChildViewHolder) cgAbstractExpandableChildViewHolder).switchMarketOrder.isChecked();

                CgOrder cgOrder = new CgOrder();
                cgOrder.SID = Integer.parseInt(segmentId);
                cgOrder.TN = Integer.parseInt(tokenNo);
                cgOrder.QTY = orderQty;
                cgOrder.OP = isMarketOrder ? 0.0f : Float.valueOf(orderPrice);
                cgOrder.OT = isMarketOrder ? 2 : 1;
                // BS is 2 for the sell form; the other fields are built as in the buy branch.
                cgOrder.BS = 2;
                cgOrder.RT = 1;

                Intent intent = new Intent(this.context, OrderProcessingActivity.class);
                intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                intent.putExtra("from", "NET POSITION");
                context.startActivityForResult(intent, 101);


            }
        }
    }

    /**
     * Binds a group row only when both the position and the scrip are cached and their
     * segment-token pairs agree, e.g. position 1-22 with scrip 1-22. Otherwise nothing is set, so
     * a recycled row keeps its previous content, listener and visibility.
     */
    @Override
    public void onBindGroupViewHolder(CgNetPositionGroupViewHolder cgNetPositionGroupViewHolder, int groupPosition, int viewType) {


        if (this.dataSnapShotList != null && this.dataSnapShotList.size() > 0 && this.dataSnapShotList.size() > groupPosition) {

            String key = this.dataSnapShotList.get(groupPosition).getKey();

            CgScrip cgScrip = null;
            if (key.contains("&")) {
                key = key.split("&")[0];
            }
            cgScrip = this.stringCgScripHash.get(key);

            key = this.dataSnapShotList.get(groupPosition).getKey();

            // Same lookup as the child bind: a mapped plain key takes the position stored under
            // its suffixed key.
            String finalKey = this.specialKeyList.containsKey(key) ? this.specialKeyList.get(key) :
                    this.dataSnapShotList.get(groupPosition).getKey();

            CgNetPosition cgNetPosition = this.keyNetPositionHash.get(finalKey);

            if (cgNetPosition != null && cgScrip != null && (cgNetPosition.SID + "-" + cgNetPosition.TN)
                    .contentEquals(cgScrip.SID + "-" + cgScrip.TN)) {

                // Gain/loss is recomputed from the current LTP on every bind and written back into
                // the cached position's GL.
                float gainLoss = cgNetPosition.GL = CgNetPosition.getRealUnrealValue(context, cgNetPosition, cgScrip.LTP);

                cgNetPositionGroupViewHolder.setNetPosition(cgNetPosition, cgScrip);
                cgNetPositionGroupViewHolder.textRealUnreal.setText(CgUtils.getCurrencyFormatedValue(String.valueOf(gainLoss), true));

                // Tapping an open group closes it. Tapping a closed one resets the child flags to
                // the detail view, closes all groups, opens this one and scrolls it into view.
                cgNetPositionGroupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (groupPosition >= 0) {
                            if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                                recyclerViewExpandableItemManager.collapseGroup(groupPosition);
                            } else {

                                // Clearing the flags first makes the newly opened child show the
                                // detail view, not a form left from another group.
                                isSwipedRight = false;
                                isSwipedLeft = false;
                                quickBuyClicked = false;
                                quickSellClicked = false;
                                recyclerViewExpandableItemManager.collapseAll();
                                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                                adjustScrollPositionOnGroupExpanded(groupPosition);
                            }
                        }
                    }
                });

                cgNetPositionGroupViewHolder.itemView.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Scrolls so the group and a child of list_item_height_150 fit, with a 16 dp margin above and
     * below.
     */
    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {

        int extraSpacing = context.getResources().getDimensionPixelSize(R.dimen.list_item_height_150);
        float density = context.getResources().getDisplayMetrics().density;
        // The dp value is turned into pixels by display density; at density 2.0 the margin is 32
        // px.
        int margin = (int) (16 * density);
        recyclerViewExpandableItemManager.scrollToGroup(groupPosition, extraSpacing, margin, margin);

    }

    @Override
    public void onSwipeChildItemStarted(CgAbstractExpandableChildViewHolder cgAbstractExpandableChildViewHolder, int i, int i1) {
    }

    /**
     * Swipe hooks: reaction type 0 and null results for children and groups, with empty start and
     * background hooks.
     */
    @Override
    public int onGetChildItemSwipeReactionType(CgAbstractExpandableChildViewHolder cgAbstractExpandableChildViewHolder,
                                               int i, int i1, int i2, int i3) {
        return 0;
    }

    @Override
    public SwipeResultAction onSwipeChildItem(CgAbstractExpandableChildViewHolder
                                                      cgAbstractExpandableChildViewHolder, int i, int i1, int i2) {
        return null;
    }

    /**
     * Creates the holder for a child view type; an id outside the five types returns null.
     */
    @Override
    public CgAbstractExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, @IntRange(from = -8388608) int viewType) {

        switch (viewType) {
            case EXPAND:
                return CgNetPositionChildViewHolder.newInstancePosition(parent);
            case QUICKBUY:
                return CgNetPositionQuickBuyChildViewHolder.newInstance(parent);
            case QUICKSELL:
                return CgNetPositionQuickSellChildViewHolder.newInstance(parent);
            case PLACEORDERBUY:
                return CgPlaceOrderBuyChildViewHolder.newInstance(parent);
            case PLACEORDERSELL:
                return CgPlaceOrderSellChildViewHolder.newInstance(parent);
        }
        return null;
    }

    @Override
    public CgNetPositionGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, @IntRange(from = -8388608) int viewType) {
        return CgNetPositionGroupViewHolder.newInstancePosition(parent);
    }

    /**
     * Receives every index-array event before any view update. It parses the scrip and loads all
     * positions the first time they are needed. It keeps the per-key caches current, computes and
     * reports gain/loss on ADDED and CHANGED, and spreads a base scrip's prices to its suffixed
     * siblings. Last, it forwards to the three-argument overload unless a group is open.
     */
    @Override
    public void onChildChanged(ChangeEventType type, final Object object, final int newIndex, final int oldIndex) {

        CgScrip cgScrip = null;
        String key = "";
        CgNetPosition cgNetPosition = null;
        // The parsing block needs newIndex inside the group list and a non-empty index array;
        // otherwise key stays empty, no scrip is parsed and the gain/loss step is skipped.
        if (this.dataSnapShotList != null && this.dataSnapShotList.size() > 0 && this.dataSnapShotList.size() > newIndex) {

            if (mSnapshots != null && mSnapshots.size() > 0) {

                // The event object is the data snapshot; its key is the one used for the caches
                // below.
                cgScrip = ((DataSnapshot) object).getValue(CgScrip.class);

                key = ((DataSnapshot) object).getKey();

                // The scrip is also cached under the key now at newIndex in the group list, which
                // can differ from the event key.
                this.stringCgScripHash.put(this.dataSnapShotList.get(newIndex).getKey(), cgScrip);
                String nodeKey = null;

                // Positions are reloaded from the key snapshots only while the cache size differs
                // both from the expected count and from the key snapshot count.
                if (this.keyNetPositionHash.size() != this.totalScripCount) {

                    LinkedHashSet<String> stringLinkedHashSet = new LinkedHashSet<>();

                    if (this.keyRefSnapShotList != null && this.keyNetPositionHash != null
                            && this.keyNetPositionHash.size() != this.keyRefSnapShotList.size()) {

                        // Every key is cached with its CgNetPosition and pushed to the scrip feed.
                        for (int i = 0; i < keyRefSnapShotList.size(); i++) {

                            nodeKey = this.keyRefSnapShotList.get(i).getKey();

                            this.keyNetPositionHash.put(this.keyRefSnapShotList.get(i).getKey(),
                                    this.keyRefSnapShotList.get(i).getValue(CgNetPosition.class));
                            stringLinkedHashSet.add(this.keyRefSnapShotList.get(i).getKey());

                            // Suffixed keys go through the net-position variant of the feed call,
                            // plain keys through the plain one.
                            if (nodeKey.contains("&")) {
                                FirebaseUtils.pushScripToScripFeedNetPos(this.context, nodeKey);
                            } else {
                                FirebaseUtils.pushScripToScripFeed(this.context, nodeKey);
                            }

                        }

                        // After the load the expected count equals the number of key snapshots,
                        // which lets the three-argument overload detect completion and sort.
                        this.totalScripCount = this.keyRefSnapShotList.size();

                    }

                    cgNetPosition = this.keyNetPositionHash.get(key);

                    // Map a plain scrip key to its "&" position key when only the latter exists
                    for (String s : stringLinkedHashSet) {

                        // For "1-22&B" the base is "1-22". A plain key such as "2-5" is its own
                        // base, is in the set and adds nothing. A mapping is added only when the
                        // base key has no position of its own and none is mapped yet. The set is
                        // empty when the load above did not run.
                        String keyToMatch = s.split("&")[0];

                        if (!stringLinkedHashSet.contains(keyToMatch) && !this.specialKeyList.containsKey(keyToMatch)) {
                            this.specialKeyList.put(keyToMatch, s);
                        }

                    }

                } else {
                    // Once the position count matches, the position is read directly under the
                    // event key.
                    cgNetPosition = this.keyNetPositionHash.get(((DataSnapshot) object).getKey());
                }

            }
        }

        // A mapped plain key takes its position from the suffixed key instead.
        if (this.specialKeyList.containsKey(key))
            cgNetPosition = this.keyNetPositionHash.get(this.specialKeyList.get(key));


        // The event scrip and its sort values are cached under the event key.
        if (cgScrip != null) {
            this.stringCgScripHash.put(key, cgScrip);
            this.stringFloatLTPHash.put(key, cgScrip.LTP);
            this.stringFloatCVHash.put(key, cgScrip.CV);
            this.stringFloatCPHash.put(key, cgScrip.CP);
        }

        // For a suffixed event key the sort values are overwritten with those of the base scrip
        // when it is cached, and cgScrip becomes that cached base scrip for the gain/loss below.
        if (key.contains("&")) {

            this.isDiffKeyPresent = true;

            String diffKey = key.split("&")[0];

            if (this.stringCgScripHash.containsKey(diffKey)) {
                cgScrip = this.stringCgScripHash.get(diffKey);
                if (cgScrip != null) {
                    this.stringFloatLTPHash.put(key, cgScrip.LTP);
                    this.stringFloatCVHash.put(key, cgScrip.CV);
                    this.stringFloatCPHash.put(key, cgScrip.CP);
                }
            }

        }

        switch (type) {

            case ADDED:

                // ADDED and CHANGED record the snapshot for sorting, compute gain/loss from the
                // position and the scrip's LTP and report it through the callback; without both
                // objects nothing is recorded.
                if (cgNetPosition != null && cgScrip != null) {
                    this.snapShotHash.put(key, this.dataSnapShotList.get(newIndex));

                    float gainLoss = CgNetPosition.getRealUnrealValue(context, cgNetPosition, cgScrip.LTP);
                    this.stringFloatUnRealHash.put(key, gainLoss);
                    positionCallback.onGainLossValueChange(key, gainLoss);

                }

                break;

            case CHANGED:

                if (cgNetPosition != null && cgScrip != null) {

                    this.snapShotHash.put(key, this.dataSnapShotList.get(newIndex));

                    float gainLoss = CgNetPosition.getRealUnrealValue(context, cgNetPosition, cgScrip.LTP);
                    this.stringFloatUnRealHash.put(key, gainLoss);
                    positionCallback.onGainLossValueChange(key, gainLoss);

                    // A plain key whose scrip changed refreshes the suffixed groups that share it,
                    // found through the base-key index map: "0//1" for key "1-22" visits groups 0
                    // and 1 and skips the one keyed "1-22" itself.
                    if (this.isDiffKeyPresent && !key.contains("&")) {
                        String pos = this.stringStringHash.get(key);

                        // A one-character value, a single index below 10, is not split or visited.
                        if (pos != null && pos.length() > 1) {

                            String[] posi = pos.split("//");
                            // The array size is read once, before any sibling is processed.
                            int lengthOfCurrentList = this.mSnapshots.size();

                            for (int i = 0; i < posi.length; i++) {

                                int posInt = Integer.parseInt(posi[i]);

                                // Each index is bounded by both the expected count and the current
                                // array size before it is read from the array.
                                if ((posInt < this.totalScripCount) && posInt < lengthOfCurrentList) {

                                    String nodeKey = ((DataSnapshot) this.mSnapshots.getSnapshot(posInt)).getKey();

                                    // Each sibling gets gain/loss from its own position with the
                                    // base LTP, the base LTP, CV and CP as sort values, a callback
                                    // and a CHANGED notification at its index.
                                    if (!nodeKey.contentEquals(key)) {
                                        CgNetPosition cgNetPosition2 = this.keyNetPositionHash.get(nodeKey);
                                        float gainLossTemp = CgNetPosition.getRealUnrealValue(context, cgNetPosition2, cgScrip.LTP);
                                        this.stringFloatUnRealHash.put(nodeKey, gainLossTemp);

                                        this.stringFloatLTPHash.put(nodeKey, cgScrip.LTP);
                                        this.stringFloatCVHash.put(nodeKey, cgScrip.CV);
                                        this.stringFloatCPHash.put(nodeKey, cgScrip.CP);

                                        positionCallback.onGainLossValueChange(nodeKey, gainLossTemp);

                                        // The int arguments select the three-argument overload, so
                                        // this only notifies the sibling row.
                                        onChildChanged(ChangeEventType.CHANGED, posInt, 0);
                                    }
                                }
                            }

                        }

                    }
                }

                break;
        }

        // While a group is open no notification is sent, so the open child is not rebound; the
        // caches above are still updated.
        if (!isGroupExpanded) {
            onChildChanged(type, newIndex, oldIndex);
        }
    }

    @Override
    public void onSetGroupItemSwipeBackground(CgNetPositionGroupViewHolder cgNetPositionGroupViewHolder, int i, int i1) {
    }

    @Override
    public SwipeResultAction onSwipeGroupItem(CgNetPositionGroupViewHolder cgNetPositionGroupViewHolder, int i, int i1) {
        return null;
    }

    @Override
    public int onGetGroupItemSwipeReactionType(CgNetPositionGroupViewHolder cgNetPositionGroupViewHolder, int i, int i1, int i2) {
        return 0;
    }

    @Override
    public void onSwipeGroupItemStarted(CgNetPositionGroupViewHolder cgNetPositionGroupViewHolder, int i) {
    }

    @Override
    public void onSetChildItemSwipeBackground(CgAbstractExpandableChildViewHolder cgAbstractExpandableChildViewHolder,
                                              int i, int i1, int i2) {
    }

    /**
     * Opens the alert screen for the segment id and token taken from a split key, with the "&"
     * suffix removed from the token; needs context to be MainActivity.
     */
    void setAlertClicked(String[] splitKeyData) {

        String segmentId = splitKeyData[0];
        String tokenNo = splitKeyData[1];
        if (tokenNo.contains("&"))
            tokenNo = splitKeyData[1].split("&")[0];

        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, segmentId);
        bundle.putString(CgUtils.TOKEN_NO, tokenNo);
        bundle.putString("from", "NET POSITION");

        Fragment setAlertFragment = new SetAlertFragmentNew();
        // Shown through MainActivity's switchContent with this adapter's tag.
        setAlertFragment.setArguments(bundle);
        ((MainActivity) context).switchContent(setAlertFragment, TAG, true);

    }

    void setupInitialQuantityEditText(final Context context, final EditText editTextQuantity) {
        // Focus the quantity field, clear it and force the soft keyboard open
        editTextQuantity.requestFocus();
        editTextQuantity.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted to the view so the forced keyboard request runs after the current bind and focus
        // change rather than during them.
        editTextQuantity.post(() -> imm.showSoftInput(editTextQuantity, InputMethodManager.SHOW_FORCED));

    }

    /**
     * Opens the quote screen for the key's segment id and token, passing description, symbol and
     * series under SCRIP_NAME, SYMBOL and SERIES.
     */
    void callGetQuote(String[] splitKeyData, String scripName, String scripName2, String scripName3) {

        String segmentId = splitKeyData[0];
        String tokenNo = splitKeyData[1];
        if (tokenNo.contains("&"))
            tokenNo = splitKeyData[1].split("&")[0];

        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, segmentId);
        bundle.putString(CgUtils.TOKEN_NO, tokenNo);
        bundle.putString("SCRIP_NAME", scripName);
        bundle.putString(CgUtils.SYMBOL, scripName2);
        bundle.putString("SERIES", scripName3);
        bundle.putString("from", "NET POSITION");

        // Static flag set before navigation and left for other code to read.
        CgUtils.isNavigationPlaceOrderCall = true;
        Fragment buyFragment = new CgGetQuoteFragment();
        buyFragment.setArguments(bundle);

        ((MainActivity) context).switchContent(buyFragment, TAG, true);
    }

    /**
     * Collapses all groups and starts OrderProcessingActivity for a square-off of the net
     * quantity, with the product type converted from its code by OrderUtils.
     */
    void placeSquareOffOrder(String[] splitKeyData, int cgNetPositionBuyQuantity, int cgNetPositionSellQuantity,
                             String productType, String scripName) {

        if (recyclerViewExpandableItemManager != null) {
            recyclerViewExpandableItemManager.collapseAll();
        }

        String segmentId = splitKeyData[0];
        String tokenNo = splitKeyData[1];
        if (tokenNo.contains("&"))
            tokenNo = splitKeyData[1].split("&")[0];

        // Net quantity decides the side: BQ 100, SQ 40 gives 60, sent with IS_ORDER_BUY 2 and
        // quantity 60; BQ 10, SQ 30 gives -20, sent with 1 and quantity 20. A net of 0 takes the
        // second branch with quantity 0.
        int finalQuantity = cgNetPositionBuyQuantity - cgNetPositionSellQuantity;

        Intent intent = new Intent(context, OrderProcessingActivity.class);
        intent.putExtra(CgUtils.SEGMENT_ID, segmentId);
        intent.putExtra(CgUtils.TOKEN_NO, tokenNo);
        intent.putExtra("SCRIP_NAME", scripName);


        intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 4);
        intent.putExtra(CgUtils.SQ_OFF_NET_PRODUCT_TYPE, OrderUtils.getOrderForStringFromCode(productType));
        intent.putExtra("IS SQ OFF ORDER", true);
        intent.putExtra("IS SQ OFF FROM POS", true);
        intent.putExtra("from", "NET POSITION");

        if (finalQuantity > 0) {
            intent.putExtra(CgUtils.IS_ORDER_BUY, 2);
            intent.putExtra(CgUtils.SQUARE_OFF_QUANTITY, finalQuantity);
        } else {
            intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
            intent.putExtra(CgUtils.SQUARE_OFF_QUANTITY, (finalQuantity * -1));
        }
        context.startActivityForResult(intent, 101);

    }

    /**
     * Convert is disabled when the net quantity is zero, when the convertible product list for the
     * segment and symbol has exactly one entry, or for product types "B" and "C"; e.g. BQ 50, SQ
     * 50 disables it.
     */
    public void setVisibilityForConvert(int buy, int sell, int segmentId, String symbol, String productType, TextView textView) {

        if ((buy - sell) == 0 || CgUtils.getProductTypeListForConvert
                (context, String.valueOf(segmentId), symbol).length - 1 == 0
                || productType.contentEquals("B") || productType.contentEquals("C")) {
            textView.setEnabled(false);
            textView.setAlpha(CgUtils.isDisableView);
        } else {
            textView.setEnabled(true);
            textView.setAlpha(CgUtils.isEnableView);
        }

    }

    /**
     * Square-off is disabled only for a zero net quantity or product type "C"; unlike convert, "B"
     * stays enabled and its click goes to the bracket callback.
     */
    public void setVisibilityForText(int buy, int sell, String productType, TextView textView) {

        if ((buy - sell) == 0 || productType.contentEquals("C")) {
            textView.setEnabled(false);
            textView.setAlpha(CgUtils.isDisableView);
        } else {
            textView.setEnabled(true);
            textView.setAlpha(CgUtils.isEnableView);
        }

    }

    /**
     * A full refresh rebinds every row, recomputing its state from the cached data.
     */
    public void updateProductType() {
        notifyDataSetChanged();
    }

    /**
     * Stores both values read by the three-argument onChildChanged when the last expected scrip
     * arrives; called after that point, the automatic scroll does not run.
     */
    public void setLayoutmanager(RecyclerView.LayoutManager layoutmanager, String key) {
        this.layoutManager = layoutmanager;
        this.expandingKey = key;
    }

    /**
     * Key of the group to open once loading completes; empty means none.
     */
    String expandingKey = "";

    /**
     * Last observer used by setQuantityLabel.
     */
    ViewTreeObserver viewTreeObserver;
}
