/*
 * Adapter that fills an expandable, swipeable RecyclerView of holdings from a CgFirebaseIndexArray
 * built on a key query and a data reference. update() creates the array, takes its two snapshot
 * lists and registers this adapter as its change listener. Each event reaches the public
 * onChildChanged, which builds the key-to-CgHoldings map from the key-side snapshots and records
 * LTP times TFQ per row for the CMV sort. It then hands the event to the index-based
 * onChildChanged, which notifies the RecyclerView. Tapping or swiping a group opens its single
 * child panel, which has a quantity field and a sell button whose handler checks the typed
 * quantity. The shared flags isGroupExpanded, isAllChecked and the swipe flags decide how rows
 * bind and which events reach the RecyclerView.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArray;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldingsGroupViewHolder;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldingsListener;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.SnapshotParser;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts both as the item library's expandable adapter and as the Firebase UI change listener of the
 * index array, so data events and view binding meet in one object that holds exactly one child per
 * group.
 */
public class NonPOAHoldingItemAdapter extends AbstractExpandableItemAdapter<CgHoldingsGroupViewHolder, NonPOAHoldingChildViewHolder>
        implements ExpandableSwipeableItemAdapter<CgHoldingsGroupViewHolder, NonPOAHoldingChildViewHolder>, BaseChangeEventListener {

    /**
     * Sort ids accepted by sort(); the chosen one is read back from shared preferences under
     * "holdingsSortId", with ALPHABETICAL_ASCENDING as the default when nothing is stored.
     */
    public static final int ALPHABETICAL_ASCENDING = 101;
    public static final int ALPHABETICAL_DESCENDING = 102;
    public static final int ABSOLUTE_CHANGE_ASCENDING = 103;
    public static final int ABSOLUTE_CHANGE_DESCENDING = 104;
    public static final int PERCENTAGE_CHANGE_ASCENDING = 105;
    public static final int PERCENTAGE_CHANGE_DESCENDING = 106;
    public static final int LTP_CHANGE_ASCENDING = 107;
    public static final int LTP_CHANGE_DESCENDING = 108;
    public static final int CMV_CHANGE_ASCENDING = 109;
    public static final int CMV_CHANGE_DESCENDING = 110;
    private static final String TAG = "NonPOAHoldingItemAdapter";
    public Snackbar pleaseWaitSnackbar;
    Activity context;
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    SharedPreferences sharedPreferences;
    /**
     * Swipe flags are set by onSwipeGroupItem and cleared by a group tap; onBindChildViewHolder
     * reads them to pick its layout branch.
     */
    boolean isSwipedRight = false, isSwipedLeft = false, quickBuyClicked = false, quickSellClicked = false;
    /**
     * Scratch values rebuilt on each CMV sort from the entries of stringFloatHash.
     */
    List<Map.Entry<String, Float>> listStringFloat;
    Set<Map.Entry<String, Float>> keyValueSet;
    /**
     * snapShotHash maps a row key to its data snapshot and stringFloatHash maps the same key to
     * LTP times TFQ; the CMV sort orders the floats and then looks the keys up here to rebuild the
     * row list.
     */
    Map<String, DataSnapshot> snapShotHash = new HashMap<>();
    Map<String, Float> stringFloatHash = new HashMap<>();
    /**
     * When true, group taps do nothing and every bound group row has its checkbox set to match.
     */
    boolean isAllChecked;
    /**
     * Both account flags are copied unchanged from the constructor arguments enable and enable1.
     */
    boolean isDormantAccount;
    boolean isDepositoryAccountActive;
    /**
     * Replaced on every update(); the previous array is cleaned up before the new one is built.
     */
    private CgFirebaseIndexArray mSnapshots;
    /**
     * Row key to holding, emptied by update() and filled in onChildChanged from the key-side
     * snapshots.
     */
    private HashMap<String, CgHoldings> keyHoldingsHashMap;
    /**
     * The index array's own data list; positions in it are group positions, and sort() reorders it
     * in place before handing it back through setSortedSnapshots.
     */
    private List<DataSnapshot> dataSnapShotList;
    /**
     * Tracks whether a panel is open; while true, CHANGED and MOVED events are not passed on to
     * the RecyclerView.
     */
    private boolean isGroupExpanded;
    private CgHoldingsListener cgHoldingsListener;
    View.OnClickListener plusMinusClickListener;
    /**
     * Zero means the count is not known yet, which turns off the automatic sort and makes
     * onChildChanged keep refilling the holdings map.
     */
    int totalScripCount;
    /**
     * dataRef is declared as a Query but holds the DatabaseReference given to update().
     */
    Query keyRef, dataRef;
    /**
     * Key-side snapshots from the index array, parsed into CgHoldings to fill keyHoldingsHashMap.
     */
    List<DataSnapshot> keyRefSnapShotHoldings;

    /**
     * The constructor runs update() before setHasStableIds(true); on this first call mSnapshots is
     * still null, so update() sends no notification before stable ids are set.
     */
    public NonPOAHoldingItemAdapter(Activity context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager,
                                    Query keyRef, DatabaseReference dataRef, boolean enable, boolean enable1,
                                    CgHoldingsListener cgHoldingsListener) {

        this.context = context;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.cgHoldingsListener = cgHoldingsListener;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.isDormantAccount = enable;
        this.isDepositoryAccountActive = enable1;
        update(recyclerViewExpandableItemManager, keyRef, dataRef);
        setHasStableIds(true);
    }

    /**
     * Empty text becomes "1". Otherwise the value goes up by one only while it stays within
     * totalFreeQuantity: with a limit of 5, "4" becomes "5", and "5" shows the block-quantity
     * snackbar. Text that Integer.parseInt rejects, such as a value beyond the int range, shows
     * the too-large snackbar instead. The cursor then moves to the end of the text.
     */
    private void performAdditionOperation(EditText editTextQuantity, int totalFreeQuantity) {
        try {
            if (TextUtils.isEmpty(editTextQuantity.getText().toString())) {
                editTextQuantity.setText("1");
            } else {
                int incValue = Integer.parseInt(editTextQuantity.getText().toString()) + 1;
                if (totalFreeQuantity >= incValue) {
                    editTextQuantity.setText(String.valueOf(incValue));
                } else {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_block_qty_error));
                }
            }
            editTextQuantity.setSelection(editTextQuantity.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Lowers the value by one and stops at zero: "3" becomes "2", "0" stays "0", and empty text
     * stays empty. totalFreeQuantity is not consulted here. A parse failure shows the too-large
     * snackbar.
     */
    private void performSubtractionOperation(EditText editTextQuantity, int totalFreeQuantity) {
        try {
            String strQty = editTextQuantity.getText().toString();
            if (!TextUtils.isEmpty(strQty)) {
                if (Integer.parseInt(strQty) != 0) {
                    editTextQuantity.setText(String.valueOf(Integer.parseInt(strQty) - 1));
                }
            }
            editTextQuantity.setSelection(editTextQuantity.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Reads the typed quantity and checks it in order: empty, then zero, then larger than the
     * holding's TFQ. With TFQ 10, typing 12 shows the block-quantity error and typing 5 collapses
     * all groups. Text that cannot be parsed shows a generic snackbar and returns before any check
     * runs.
     */
    private void placeEDISSellOrderClicked(NonPOAHoldingChildViewHolder holder, CgScrip cgScrip, CgHoldings cgHoldings,
                                           String token) {
        CgUtils.hiddenKeyboard(context);
        String mSID, mTickPrice, mLotSize;
        mSID = String.valueOf(cgScrip.SID);
        // The cast makes this a floating-point division, so a DL of zero gives Infinity or NaN
        // instead of throwing; the result is only logged.
        mTickPrice = String.valueOf((float) cgScrip.PT / cgScrip.DL);
        mLotSize = String.valueOf(cgScrip.RL);
        CgUtils.showLog(TAG, "cgScrip.SID " + cgScrip.SID + " tickPrice" + mTickPrice + " lotSize" + mLotSize + "cgScrip.PT" + cgScrip.PT + " cgScrip.DL" + cgScrip.DL);
        int finalQuantity;
        String strQuantity = holder.editTextQuantity.getText().toString().trim();
        try {
            if (strQuantity.isEmpty()) {
                finalQuantity = 0;
            } else {
                finalQuantity = Integer.parseInt(strQuantity);
            }
        } catch (Exception e) {
            CgUtils.showSnackBar(context, "Something went wrong");
            return;
        }
        // Emptiness is tested on the string rather than on finalQuantity, so an empty field gets
        // its own message instead of the zero message.
        if (strQuantity.isEmpty()) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
        } else if (finalQuantity == 0) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
        } else if (cgHoldings != null && cgHoldings.TFQ < finalQuantity) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_block_qty_error));
        } else {
            if (recyclerViewExpandableItemManager != null) {
                recyclerViewExpandableItemManager.collapseAll();
            }
        }
    }

    /**
     * Forces the soft keyboard open and sets the field's IME action to Next.
     */
    private void setupInitialQuantityEditText(Context applicationContext, EditText editText) {
        InputMethodManager imm = (InputMethodManager) applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    /**
     * Collapsing all groups and clearing isGroupExpanded lets held-back change events flow again,
     * and the full rebind applies the new checkbox state to every visible row.
     */
    public void checkAllItems(boolean isAllChecked) {
        this.isAllChecked = isAllChecked;
        recyclerViewExpandableItemManager.collapseAll();
        isGroupExpanded = false;
        notifyDataSetChanged();
    }

    /**
     * Stops the current index array and rebinds; a new array is created only by update(), so
     * mSnapshots is never null here once the constructor has run.
     */
    public void cleanup() {
        CgUtils.showLog(TAG, "Cleanup Called");
        FirebaseCrashlytics.getInstance().log("Calling cleanup from cleanup in " + TAG);
        mSnapshots.cleanup();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Follows the index array's data list, so the count changes as add and remove events
        // arrive.
        return dataSnapShotList.size();
    }

    @Override
    public int getChildCount(int i) {
        // Every holding has exactly one child, its detail panel, which is why getChildId can reuse
        // the group id.
        return 1;
    }

    /**
     * Ids come from each row's key, so an id follows its holding through a sort. The child
     * shares the id of its group. The hash is cut to 27 bits, the range the item manager accepts.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return dataSnapShotList.get(groupPosition).getKey().hashCode() & 0x7FFFFFF;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getGroupId(groupPosition);
    }

    /**
     * Resets a recycled child holder before binding, hiding the details that the bind branches
     * then show again.
     */
    protected void initialiseLayout(NonPOAHoldingChildViewHolder holder) {
        holder.layoutHoldingDetails.setVisibility(View.GONE);
        holder.llMidFunction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Object o) {
    }

    @Override
    public void onDataChanged() {
        // A data-loaded signal from the index array rebinds every row.
        notifyDataSetChanged();
    }

    protected void onCancelled(DatabaseError p0) {
        // Cancelled queries are only logged.
        CgUtils.showLog(TAG, p0.toException().toString());
    }

    /**
     * Translates index-array events into RecyclerView notifications. While a group is expanded it
     * is called only for added and removed rows.
     */
    protected void onChildChanged(ChangeEventType type, int index, int oldIndex) {
        switch (type) {
            case ADDED:
                // Once the array holds the full expected count, the whole list is sorted in the
                // saved order instead of inserting the single row, and sort() rebinds everything.
                // With totalScripCount 3, the first two adds notify insertions and the third
                // triggers the sort.
                if (totalScripCount != 0 && mSnapshots.size() == totalScripCount) {
                    CgUtils.showLog(TAG, "Sorting Called");
                    sort(sharedPreferences.getInt("holdingsSortId", NonPOAHoldingItemAdapter.ALPHABETICAL_ASCENDING));
                } else {
                    notifyItemInserted(index);
                }
                break;
            case CHANGED:
                notifyItemChanged(index);
                break;
            case REMOVED:
                notifyItemRemoved(index);
                break;
            case MOVED:
                notifyItemMoved(oldIndex, index);
                break;
            default:
                // Any event type outside these four throws, so a new type cannot pass through
                // unnoticed.
                throw new IllegalStateException("Incomplete case statement");
        }

    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "Group Collapsed: " + groupPosition);
        // Clearing the flag here lets CHANGED and MOVED events reach the RecyclerView again.
        isGroupExpanded = false;
        return super.onHookGroupCollapse(groupPosition, fromUser);
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "GroupExpanded: " + groupPosition);
        // Once a group opens, updates that would rebind the panel are held back by the public
        // onChildChanged.
        isGroupExpanded = true;
        return super.onHookGroupExpand(groupPosition, fromUser);
    }

    public void setTotalScriptCount(int totalListCount) {
        // Sets the expected row count that turns on the automatic sort in the index-based
        // onChildChanged and stops the repeated refilling of the holdings map.
        totalScripCount = totalListCount;
    }

    /**
     * Each of the eight field cases sorts the shared data list in place with a CgScrip comparator,
     * hands it back to the index array and rebinds; a null list leaves everything as it is. An id
     * matching no case does nothing.
     */
    public void sort(int sortID) {
        int index = 0;
        switch (sortID) {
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
            case CMV_CHANGE_ASCENDING:
                // The CMV cases sort the stored LTP times TFQ values and rebuild the row list from
                // the keys found in both maps. With {A: 50, B: 20, C: 80}, ascending gives B, A,
                // C. The list is replaced only when at least one key matched.
                if (stringFloatHash != null) {
                    keyValueSet = stringFloatHash.entrySet();
                    listStringFloat = new ArrayList<Map.Entry<String, Float>>(keyValueSet);
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorAscending);
                    List<DataSnapshot> arrayList = new ArrayList<>();
                    for (Map.Entry<String, Float> entry : listStringFloat) {
                        if (snapShotHash.containsKey(entry.getKey())) {
                            // index starts at 0 and rises with each add, so this inserts at the
                            // end and keeps the sorted order.
                            arrayList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }
                    }
                    if (arrayList.size() > 0) {
                        dataSnapShotList.clear();
                        dataSnapShotList.addAll(arrayList);
                        mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;
            case CMV_CHANGE_DESCENDING:
                if (stringFloatHash != null) {
                    keyValueSet = stringFloatHash.entrySet();
                    listStringFloat = new ArrayList<Map.Entry<String, Float>>(keyValueSet);
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorDescending);
                    List<DataSnapshot> arrayList = new ArrayList<>();
                    for (Map.Entry<String, Float> entry : listStringFloat) {
                        if (snapShotHash.containsKey(entry.getKey())) {
                            arrayList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }
                    }
                    if (arrayList.size() > 0) {
                        dataSnapShotList.clear();
                        dataSnapShotList.addAll(arrayList);
                        mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Points the adapter at new queries and rebuilds its state for them. The old array is cleaned
     * up first, then a new one is created that parses data snapshots as CgScrip.
     */
    public void update(RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, Query keyRef, DatabaseReference dataRef) {
        FirebaseCrashlytics.getInstance().log("Inside update of " + TAG);
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.keyRef = keyRef;
        this.dataRef = dataRef;
        isGroupExpanded = false;
        if (mSnapshots != null) {      //clearing up the data
            FirebaseCrashlytics.getInstance().log("Clearing up FIArray before creating new one in " + TAG);
            mSnapshots.cleanup();
            notifyDataSetChanged();
        }
        mSnapshots = new CgFirebaseIndexArray(keyRef, dataRef, new SnapshotParser<CgScrip>() {
            @Override
            public CgScrip parseSnapshot(DataSnapshot snapshot) {
                return snapshot.getValue(CgScrip.class);
            }
        });

        // The lists and maps are reset before the listener is attached, because the public
        // onChildChanged reads all of them as soon as events arrive.
        if (dataSnapShotList == null) {
            dataSnapShotList = new ArrayList<>();
        } else {
            dataSnapShotList.clear();
        }
        // stringFloatHash is not reset here; keys from an earlier query stay in it, but the CMV
        // sort skips them because snapShotHash starts empty.
        snapShotHash = new HashMap<>();

        keyHoldingsHashMap = new HashMap<>();
        keyRefSnapShotHoldings = mSnapshots.getKeyRefDataSnapshots();
        // The adapter now shares the array's own lists, so the array's updates change what
        // getGroupCount and the bind methods see.
        dataSnapShotList = mSnapshots.getDataRefDataSnapshot();

        // Attached last, once every field the event handlers use is in place.
        mSnapshots.addChangeEventListener(this);


    }

    @Override
    public void onBindChildViewHolder(NonPOAHoldingChildViewHolder nonPOAHoldingChildViewHolder, int groupPosition, int childPosition, int viewType) {
        if (dataSnapShotList != null) {
            if (dataSnapShotList.size() > 0) {
                // The row key is also the key into keyHoldingsHashMap.
                final String token = dataSnapShotList.get(groupPosition).getKey();
                final CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);
                final CgHoldings cgHoldings = keyHoldingsHashMap.get(token);

                initialiseLayout(nonPOAHoldingChildViewHolder);

                if (cgHoldings != null) {
                    // The quantity field starts at the holding's TFQ on each bind, which is why
                    // the public onChildChanged holds back rebinds while a panel is open.
                    nonPOAHoldingChildViewHolder.editTextQuantity.setText(String.valueOf(cgHoldings.TFQ));
                }

                // Every branch shows the holding details. A tap clears both swipe flags and takes
                // the first branch, while a swipe takes one of the other two.
                if (!isSwipedLeft && !isSwipedRight) {
                    CgUtils.showLog(TAG, "On Click");
                    nonPOAHoldingChildViewHolder.layoutHoldingDetails.setVisibility(View.VISIBLE);
                } else if (isSwipedRight) {
                    CgUtils.showLog(TAG, "Swipe Right");
                    nonPOAHoldingChildViewHolder.layoutHoldingDetails.setVisibility(View.VISIBLE);
                    nonPOAHoldingChildViewHolder.llMidFunction.setVisibility(View.VISIBLE);
                } else if (isSwipedLeft) {
                    nonPOAHoldingChildViewHolder.layoutHoldingDetails.setVisibility(View.VISIBLE);
                    CgUtils.showLog(TAG, "Swipe Left");
                    nonPOAHoldingChildViewHolder.llMidFunction.setVisibility(View.VISIBLE);
                }
                // Set again on every bind, so a recycled holder acts on the row it currently
                // shows.
                nonPOAHoldingChildViewHolder.buttonQuickSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CgUtils.showLog(TAG, "Quick Buy Clicked");
                        placeEDISSellOrderClicked(nonPOAHoldingChildViewHolder, cgScrip, cgHoldings, token);
                    }
                });

                // One listener serves both the minus and plus views and tells them apart by view
                // id; it acts only for the minus id, lowering the quantity with TFQ as the limit,
                // or 0 when there is no holding.
                plusMinusClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.layout_holding_minus_btn) {
                            performSubtractionOperation(nonPOAHoldingChildViewHolder.editTextQuantity, cgHoldings != null ? cgHoldings.TFQ : 0);
                        }
                    }
                };
                nonPOAHoldingChildViewHolder.layoutMinu.setOnClickListener(plusMinusClickListener);
                nonPOAHoldingChildViewHolder.layoutPlus.setOnClickListener(plusMinusClickListener);
            }
        }
    }

    @Override
    public void onBindGroupViewHolder(CgHoldingsGroupViewHolder holder, final int groupPosition, int viewType) {
        // A recycled holder is emptied first, so a row left unbound below shows no earlier holding
        // and its click does nothing.
        holder.bindData(null, null);
        holder.itemView.setOnClickListener(null);
        if (dataSnapShotList != null) {
            if (dataSnapShotList.size() > 0) {
                // Guards against a group position beyond the list when a bind runs before the list
                // has caught up with a removal.
                if (dataSnapShotList.size() > groupPosition) {
                    final String token = dataSnapShotList.get(groupPosition).getKey();
                    final CgHoldings cgHoldings = keyHoldingsHashMap.get(token);
                    final CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);
                    if (cgHoldings != null) {
                        // Binds only when the row key has the form "<SID>-<TN>" of its holding.
                        // Otherwise the row stays empty.
                        if (token.contentEquals(cgHoldings.SID + "-" + cgHoldings.TN)) {
                            holder.bindData(cgHoldings, cgScrip);
                            // The checkbox follows the select-all state on every bind.
                            holder.setCheckbox(isAllChecked);

                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    FirebaseCrashlytics.getInstance().log("Inside onClick of " + TAG + " in bindGroupViewHolder" + groupPosition);
                                    CgUtils.hiddenKeyboard(context);
                                    // Clearing both swipe flags makes the child panel bind in its
                                    // tap layout.
                                    isSwipedRight = false;
                                    isSwipedLeft = false;

                                    if (recyclerViewExpandableItemManager != null && groupPosition >= 0) {
                                        // With select-all on, taps never open or close panels.
                                        if (isAllChecked) {
                                            return;
                                        }
                                        // Collapsing everything before expanding keeps at most one
                                        // panel open through this path; tapping an open group just
                                        // closes it.
                                        boolean expanded = recyclerViewExpandableItemManager.isGroupExpanded(groupPosition);

                                        if (expanded) {
                                            recyclerViewExpandableItemManager.collapseAll();
                                            isGroupExpanded = false;
                                        } else {
                                            recyclerViewExpandableItemManager.collapseAll();
                                            recyclerViewExpandableItemManager.expandGroup(groupPosition);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    public NonPOAHoldingChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        return NonPOAHoldingChildViewHolder.newInstance(viewGroup);
    }

    @Override
    public CgHoldingsGroupViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        return CgHoldingsGroupViewHolder.newInstance(viewGroup);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgHoldingsGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false stops the library from toggling groups on touch, so groups open only
        // through the click listener and swipes.
        return false;
    }

    @Override
    public SwipeResultAction onSwipeGroupItem(CgHoldingsGroupViewHolder holder, int groupPosition, int result) {

        // A swipe either way sets only its own flag, clears the others, and opens the swiped group
        // alone, so its child binds in the matching swipe layout.
        switch (result) {
            case SwipeableItemConstants.RESULT_SWIPED_LEFT:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedLeft = true;
                quickBuyClicked = false;
                quickSellClicked = false;
                isSwipedRight = false;
                recyclerViewExpandableItemManager.collapseAll();
                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                break;
            case SwipeableItemConstants.RESULT_SWIPED_RIGHT:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedRight = true;
                quickSellClicked = false;
                quickBuyClicked = false;
                isSwipedLeft = false;
                recyclerViewExpandableItemManager.collapseAll();
                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                break;
        }

        // No follow-up swipe action is returned for either direction.
        return null;
    }

    @Override
    public int onGetGroupItemSwipeReactionType(CgHoldingsGroupViewHolder holder, int groupPosition, int x, int y) {
        // -1 is the recycler view's "no position"; 8194 allows swiping both left and right
        if (groupPosition != -1) {
            return 8194;
        }
        return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
    }

    @Override
    public void onSetGroupItemSwipeBackground(CgHoldingsGroupViewHolder holder, int groupPosition, int type) {

    }

    @Override
    public void onSwipeGroupItemStarted(CgHoldingsGroupViewHolder holder, int groupPosition) {

    }

    @Override
    public SwipeResultAction onSwipeChildItem(NonPOAHoldingChildViewHolder holder, int groupPosition, int childPosition, int result) {
        // Children return null and reaction type 0 from these swipe callbacks.
        return null;
    }

    @Override
    public int onGetChildItemSwipeReactionType(NonPOAHoldingChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return 0;
    }

    @Override
    public void onSetChildItemSwipeBackground(NonPOAHoldingChildViewHolder holder, int groupPosition, int childPosition, int type) {

    }

    @Override
    public void onSwipeChildItemStarted(NonPOAHoldingChildViewHolder holder, int groupPosition, int childPosition) {

    }

    /**
     * Called by the index array with the row's DataSnapshot as index. When the list or array is
     * empty or newIndex is out of range, token stays empty and the scrip and holding stay null, so
     * only the REMOVED cleanup and the forwarding below have any effect.
     */
    @Override
    public void onChildChanged(ChangeEventType type, Object index, int newIndex, int oldIndex) {
        String token = "";
        CgScrip cgScrip = null;
        CgHoldings cgHoldings = null;
        if (dataSnapShotList != null) {
            if (dataSnapShotList.size() > 0) {
                if (dataSnapShotList.size() > newIndex) {
                    if (mSnapshots != null && mSnapshots.size() > 0) {
                        DataSnapshot dataSnapshot = (DataSnapshot) index;
                        cgScrip = dataSnapshot.getValue(CgScrip.class);
                        token = dataSnapshot.getKey();

                        // Once the map holds every expected holding, this is a direct lookup.
                        // Until then, it is refilled from all key-side snapshots whenever its size
                        // differs from theirs, and the count is reported: with 3 key snapshots and
                        // 2 entries, all 3 are parsed and 3 is reported.
                        if (totalScripCount != 0 && keyHoldingsHashMap.size() == totalScripCount) {
                            cgHoldings = keyHoldingsHashMap.get(token);
                        } else {
                            if (keyRefSnapShotHoldings != null) {
                                if (keyHoldingsHashMap.size() != keyRefSnapShotHoldings.size()) {
                                    for (int i = 0; i < keyRefSnapShotHoldings.size(); i++) {
                                        keyHoldingsHashMap.put(keyRefSnapShotHoldings.get(i).getKey(), keyRefSnapShotHoldings.get(i).getValue(CgHoldings.class));
                                    }
                                    cgHoldingsListener.onGetHoldingScripCount(keyRefSnapShotHoldings.size());
                                }
                            }
                            cgHoldings = keyHoldingsHashMap.get(token);
                        }
                    }
                }
            }
        }

        switch (type) {
            case ADDED:
                if (!TextUtils.isEmpty(token)) {
                    // Only added rows are pushed to the scrip feed; changes to rows already
                    // present are not pushed again.
                    FirebaseUtils.pushScripToScripFeed(context, token);
                }

                if (cgScrip != null && cgHoldings != null) {
                    // The row's market value is LTP times TFQ, for example 250.5 times 4 gives
                    // 1002.0. It is stored for the CMV sort and reported to the listener.
                    float cmv = cgScrip.LTP * cgHoldings.TFQ;
                    snapShotHash.put(token, dataSnapShotList.get(newIndex));
                    stringFloatHash.put(token, cmv);
                    cgHoldingsListener.onMarketValueChange(token, cmv);
                }
                break;
            case CHANGED:
                if (cgScrip != null && cgHoldings != null) {
                    // Same bookkeeping as ADDED, so the CMV sort and the listener always see the
                    // latest price.
                    float cmv = cgScrip.LTP * cgHoldings.TFQ;
                    snapShotHash.put(token, dataSnapShotList.get(newIndex));
                    stringFloatHash.put(token, cmv);
                    cgHoldingsListener.onMarketValueChange(token, cmv);
                }
                break;
            case REMOVED:
                // Removed rows drop their entries from both maps, so the market-value sort no
                // longer adds them. Moved rows keep theirs.
                String removedKey = ((DataSnapshot) index).getKey();
                snapShotHash.remove(removedKey);
                stringFloatHash.remove(removedKey);
                break;
            case MOVED:
                break;
        }

        // While a panel is open, change and move notifications are held back. A rebind would
        // otherwise reset the quantity being typed to the free quantity.
        if (!isGroupExpanded || type == ChangeEventType.ADDED || type == ChangeEventType.REMOVED) {
            onChildChanged(type, newIndex, oldIndex);
        }
    }
}
