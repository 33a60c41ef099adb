/*
 * Drives an expandable holdings list in which each group row is a scrip snapshot supplied by a
 * CgFirebaseIndexArray built from a key query and a data reference, and each group has one child
 * row. The child row shows either holding actions or a quick buy/sell order form. Change events
 * arrive in onChildChanged(type, snapshot, …), which fills keyHoldingsHashMap from the key-side
 * snapshots. It also records each scrip's market value (LTP × TFQ), reports it to the
 * CgHoldingsListener, and then passes to the index-based onChildChanged for RecyclerView
 * notifications. Once the array holds the count given to setTotalScriptCount, the saved sort
 * preference is applied. The order form is checked in placeOrderClicked before
 * OrderProcessingActivity is started for a result.
 */
package air.com.religare.iPhone.reports.holdings;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArray;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldingsGroupViewHolder;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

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
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CgHoldingsItemAdapter extends AbstractExpandableItemAdapter<CgHoldingsGroupViewHolder, CgHoldingsChildViewHolder>
        implements ExpandableSwipeableItemAdapter<CgHoldingsGroupViewHolder, CgHoldingsChildViewHolder>, BaseChangeEventListener {

    /**
     * Used as the log tag and inside the Crashlytics breadcrumb messages written by update,
     * cleanup and the group click handler.
     */
    private static final String TAG = CgHoldingsItemAdapter.class.getSimpleName();

    // For Sort
    public static final int ALPHABETICAL_ASCENDING = 101;
    /**
     * Ids accepted by sort(); 101 is also the fallback read from the holdingsSortId preference
     * when a completed load triggers sorting.
     */
    public static final int ALPHABETICAL_DESCENDING = 102;
    public static final int ABSOLUTE_CHANGE_ASCENDING = 103;
    public static final int ABSOLUTE_CHANGE_DESCENDING = 104;
    public static final int PERCENTAGE_CHANGE_ASCENDING = 105;
    public static final int PERCENTAGE_CHANGE_DESCENDING = 106;
    public static final int LTP_CHANGE_ASCENDING = 107;
    public static final int LTP_CHANGE_DESCENDING = 108;
    /**
     * The two CMV ids sort by the market values stored in stringFloatHash rather than by a CgScrip
     * comparator on the snapshots.
     */
    public static final int CMV_CHANGE_ASCENDING = 109;
    public static final int CMV_CHANGE_DESCENDING = 110;

    public Snackbar pleaseWaitSnackbar;

    /**
     * Read by onBindChildViewHolder. When both flags are false the child shows the holding details
     * panel. Otherwise it shows the swipe panel, with quick sell for right and quick buy for left.
     * A group click resets both to false.
     */
    boolean isSwipedRight = false;
    boolean isSwipedLeft = false;
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    boolean quickBuyClicked = false;
    boolean quickSellClicked = false;
    Activity context;
    Query keyRef;
    Query dataRef;
    /**
     * Scratch holders rebuilt from stringFloatHash on every CMV sort.
     */
    Set<Map.Entry<String, Float>> keyValueSet;
    List<Map.Entry<String, Float>> listStringFloat;
    /**
     * Maps segToken to the latest data snapshot. It is written on ADDED and CHANGED and dropped on
     * REMOVED. CMV sorts use it to turn sorted keys back into snapshots. A key with no entry here
     * is left out of a CMV-sorted list.
     */
    Map<String, DataSnapshot> snapShotHash = new HashMap<>();
    /**
     * Maps segToken to market value, which is LTP times TFQ. For example, LTP 250.5 and TFQ 10
     * give 2505.0. update does not reset it, so entries stay until a REMOVED event for that key.
     */
    Map<String, Float> stringFloatHash = new HashMap<>();
    /**
     * Key-side snapshots taken from the index array in update. Each one is read as a CgHoldings
     * and copied into keyHoldingsHashMap by onChildChanged.
     */
    List<DataSnapshot> keyRefSnapShotHoldings;
    /**
     * Both listener fields are replaced on every child bind, so they only ever hold the listeners
     * of the most recently bound child.
     */
    View.OnClickListener plusMinusClickListener;
    View.OnClickListener placeBuySellOrderListener;
    private CgHoldingsListener cgHoldingsListener;
    /**
     * Replaced by update each time the queries change, after the previous array has been cleaned
     * up.
     */
    private CgFirebaseIndexArray mSnapshots;
    /**
     * Maps segToken (a "SID-TN" key) to the holding for that scrip. Reset by update and filled
     * lazily in onChildChanged.
     */
    private HashMap<String, CgHoldings> keyHoldingsHashMap;
    /**
     * The group list: getGroupCount returns its size and both bind methods index it by group
     * position. sort reorders it and passes the new order back through setSortedSnapshots.
     */
    private List<DataSnapshot> dataSnapShotList;
    SharedPreferences sharedPreferences;
    /**
     * True between the expand and collapse hooks. onChildChanged reads it to hold back CHANGED and
     * MOVED notifications while a child form may be in use.
     */
    private boolean isGroupExpanded;
    /**
     * Stays 0 until setTotalScriptCount is called. While it is 0, ADDED events only insert items
     * and never trigger a sort.
     */
    int totalScripCount;

    /**
     * Keeps the activity, item manager and listener, then builds the index array through update.
     * Stable ids are switched on last, as the expandable item manager needs them.
     */
    public CgHoldingsItemAdapter(Activity activity, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, Query keyRef, DatabaseReference dataRef,
                                 CgHoldingsListener cgHoldingsListener) {
        this.context = activity;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.cgHoldingsListener = cgHoldingsListener;

        // Default preferences hold holdingsSortId, which is read when all expected scrips have
        // arrived.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);

        update(recyclerViewExpandableItemManager, keyRef, dataRef);

        // ExpandableItemAdapter extends RecyclerView.Adapter
        setHasStableIds(true); // this is required for expandable feature.
    }

    /**
     * Segment ids 2, 4 and 16 are treated as traded in lots. placeOrderClicked tests the same
     * three ids before requiring the quantity to be a multiple of RL.
     */
    private boolean doesScripHaveLotSize(CgScrip cgScrip) {
        switch (cgScrip.SID) {
            case 2:
            case 4:
            case 16:
                return true;
            default:
                return false;
        }
    }

    /**
     * With lots, an empty box becomes one lot, and a filled box moves to the next multiple
     * strictly above. For lotSize 50, 120 gives 120 % 50 = 20, and 20 + 30 makes 150. A value of
     * 150 becomes 200. Without lots the value just goes up by 1. Any parse failure, or a lotSize
     * of 0 failing on the modulo, ends in the quantity-too-large snackbar.
     */
    private void performAdditionOperation(EditText editText, int lotSize, boolean hasScripLotSize) {
        try {
            if (hasScripLotSize) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText(String.valueOf(lotSize));
                } else {
                    int containerValue = Integer.parseInt(editText.getText().toString());
                    int division = containerValue % lotSize;
                    int whatNeedsToBeAdded = lotSize - division;
                    int result = containerValue + whatNeedsToBeAdded;
                    editText.setText(String.valueOf(result));
                }
            } else {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText("1");
                } else {
                    int text = Integer.parseInt(editText.getText().toString());
                    editText.setText(String.valueOf(text + 1));
                }
            }
            // setText moves the cursor, so it is put back at the end of the new number.
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Empty text is left alone and a value of 0 is not decremented. With lots the value steps to
     * the multiple below. For lotSize 50, 120 has remainder 20 and becomes 100. A value of 100 has
     * remainder 0, which is treated as 50, so it becomes 50. Without lots it drops by 1. Parse
     * failures show the same snackbar as the addition path.
     */
    private void performSubtractionOperation(EditText editText, int lotSize, boolean hasScripLotSize) {
        try {
            String enteredValue = editText.getText().toString();
            if (!TextUtils.isEmpty(enteredValue)) {
                int finalValue = 0;
                if (Integer.parseInt(enteredValue) != 0) {
                    if (hasScripLotSize) {
                        // Step down to the previous multiple of the lot size
                        int remainder = (Integer.parseInt(enteredValue) % lotSize) == 0 ? lotSize : (Integer.parseInt(enteredValue) % lotSize);
                        int result = Integer.parseInt(enteredValue) - remainder;

                        finalValue = result;
                    } else {
                        finalValue = Integer.parseInt(enteredValue) - 1;
                    }

                    editText.setText(String.valueOf(finalValue));
                }
            }
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Checks the form in a fixed order and shows only the first failing message. Only when every
     * check passes does it collapse all groups and start OrderProcessingActivity for a result with
     * request code 101.
     */
    private void placeOrderClicked(CgHoldingsChildViewHolder holder, CgScrip cgScrip, boolean isBuyOrderPlaced) {
        CgUtils.hiddenKeyboard(context);

        float tickPRice;
        String tickPRiceString;

        int sID = cgScrip.SID;

        // The price step is PT divided by DL as floats, so PT 5 and DL 100 give 0.05. A DL of 0
        // gives Infinity or NaN rather than an exception.
        tickPRice = (float) cgScrip.PT / (float) cgScrip.DL;
        // Despite its name, this string holds RL, the value the plus and minus buttons use as the
        // lot size. The lot-multiple check compares against it.
        tickPRiceString = String.valueOf(cgScrip.RL);

        CgUtils.showLog(TAG, "cgScrip.SID " + cgScrip.SID + " tickPrice" + tickPRice + " lotSize" + tickPRiceString + "cgScrip.PT" + cgScrip.PT + " cgScrip.DL" + cgScrip.DL);

        String quantity = holder.editTextQuantity.getText().toString().trim();
        String price = holder.editTextPrice.getText().toString().trim();

        int quantityEntered;

        // Parsed on its own so that a non-numeric quantity leaves early with a generic message. An
        // empty string maps to 0, but the empty check below reports it first.
        try {
            if (quantity.isEmpty())
                quantityEntered = 0;
            else
                quantityEntered = Integer.parseInt(quantity);
        } catch (Exception e) {
            CgUtils.showSnackBar(context, "Something went wrong");
            return;
        }

        // Order of checks: empty quantity, zero quantity, missing limit price, a lone ".", lot
        // multiple, then two limit-price checks. A market order skips every price check except the
        // "." test.
        if (quantity.isEmpty()) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
        } else if (quantityEntered == 0) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
        } else if (price.isEmpty() && !holder.switchMarketOrder.isChecked()) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
        } else if (price.trim().contentEquals(".")) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
        } else if ((sID == 2 || sID == 4 || sID == 16) && !CgUtils.isQuantityMultiple(tickPRiceString, quantity)) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + tickPRiceString);
        } else if (CgUtils.validatePriceUptoDecimal(price) && !holder.switchMarketOrder.isChecked()) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
        } else if (!holder.switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPRice), price)) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPRice);
        } else {

            if (recyclerViewExpandableItemManager != null) {
                recyclerViewExpandableItemManager.collapseAll();
            }

            // Parsed again from the field, which the checks above have already shown is a non-zero
            // integer.
            int qty = Integer.parseInt(holder.editTextQuantity.getText().toString().trim());
            String op = holder.editTextPrice.getText().toString().trim();
            boolean isMarketOrderPlaced = holder.switchMarketOrder.isChecked();

            // Buy maps to BS 1 and sell to 2. A market order is sent as OT 2 with price 0.0. A
            // limit order is sent as OT 1 with the typed price.
            int buySellType = isBuyOrderPlaced ? 1 : 2;

            CgOrder cgOrder = new CgOrder();
            cgOrder.SID = cgScrip.SID;
            cgOrder.TN = cgScrip.TN;
            cgOrder.QTY = qty;
            // Float.valueOf only runs for limit orders, whose price has passed the empty and "."
            // checks.
            cgOrder.OP = isMarketOrderPlaced ? 0.0f : Float.valueOf(op);
            cgOrder.OT = isMarketOrderPlaced ? 2 : 1;
            cgOrder.BS = buySellType;
            cgOrder.RT = 1;

            Intent intent = new Intent(context, OrderProcessingActivity.class);
            intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
            intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
            intent.putExtra("from", "HOLDINGS");
            context.startActivityForResult(intent, 101);
        }
    }

    /**
     * Clears and focuses the quantity box and then asks for the soft keyboard. The request is
     * posted so it runs on a later pass of the message loop, after the caller's visibility
     * changes.
     */
    private void setupInitialQuantityEditText(Context mContext, EditText editTextQuantity) {
        editTextQuantity.requestFocus();
        editTextQuantity.setText("");
        InputMethodManager keyboardManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        editTextQuantity.post(() -> keyboardManager.showSoftInput(editTextQuantity, InputMethodManager.SHOW_FORCED));
    }

    /**
     * Calls cleanup on the current index array and redraws. It relies on mSnapshots being set,
     * which the constructor's call to update ensures.
     */
    public void cleanup() {
        CgUtils.showLog(TAG, "Cleanup Called");
        FirebaseCrashlytics.getInstance().log("Calling cleanup from cleanup in " + TAG);
        mSnapshots.cleanup();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // One group per data snapshot; getChildCount fixes each group at one child.
        return dataSnapShotList.size();
    }

    /**
     * Hides every optional panel so a recycled holder carries no visibility from its last use. The
     * bind code then shows the panels for the current mode.
     */
    protected void initialiseLayout(CgHoldingsChildViewHolder holder) {
        holder.layoutHoldingDetails.setVisibility(View.GONE);
        holder.layoutQuickBuySell.setVisibility(View.GONE);
        holder.buttonSwipeQuickSell.setVisibility(View.GONE);
        holder.buttonSwipeQuickBuy.setVisibility(View.GONE);
        holder.buttonPlaceSellOrder.setVisibility(View.GONE);
        holder.buttonPlaceBuyOrder.setVisibility(View.GONE);
        holder.layoutPlaceOrder.setVisibility(View.GONE);
        holder.layoutMarketOrder.setVisibility(View.GONE);
    }

    /**
     * Database errors are only logged; the list keeps whatever it already shows.
     */
    protected void onCancelled(DatabaseError error) {
        CgUtils.showLog(TAG, error.toException().toString());
    }

    /**
     * Turns a change type into a RecyclerView notification. For ADDED with a known total, reaching
     * the total runs sort, which redraws everything, instead of an insert. With totalScripCount 3,
     * the first two adds insert and the third sorts.
     */
    protected void onChildChanged(ChangeEventType type, int index, int oldIndex) {
        switch (type) {
            case ADDED:
                if (totalScripCount != 0) {
                    if (mSnapshots.size() == totalScripCount) {
                        CgUtils.showLog(TAG, "Sorting Called");
                        sort(sharedPreferences.getInt("holdingsSortId", ALPHABETICAL_ASCENDING));
                    } else {
                        notifyItemInserted(index);
                    }
                } else
                    notifyItemInserted(index);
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
                // Any type outside the four handled cases is reported as an error rather than
                // ignored.
                throw new IllegalStateException("Incomplete case statement");
        }
    }

    @Override
    public void onDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "Group Collapsed: " + groupPosition);
        isGroupExpanded = false;
        return super.onHookGroupCollapse(groupPosition, fromUser);
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "GroupExpanded: " + groupPosition);
        isGroupExpanded = true;
        return super.onHookGroupExpand(groupPosition, fromUser);
    }

    /**
     * The count that both onChildChanged methods compare sizes against. It decides when the first
     * sort runs and when holdings stop being refilled.
     */
    public void setTotalScriptCount(int totalScripCount) {
        this.totalScripCount = totalScripCount;
    }

    /**
     * A holding with TFQ 0 gets its square-off control disabled and dimmed; any other quantity
     * enables it at full opacity.
     */
    public void setVisibilityForText(int TFQ, LinearLayout linearLayout) {
        if (TFQ == 0) {
            linearLayout.setEnabled(false);
            linearLayout.setAlpha(CgUtils.isDisableView);
        } else {
            linearLayout.setEnabled(true);
            linearLayout.setAlpha(CgUtils.isEnableView);
        }
    }

    /**
     * Most ids sort dataSnapShotList in place with a CgScrip comparator, pass the order to
     * mSnapshots and redraw. An unknown id, or a null list, changes nothing.
     */
    public void sort(int sortId) {
        int index = 0;
        switch (sortId) {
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
                // Sorts the key→value entries by market value and rebuilds the list from
                // snapShotHash in that order. Keys with no stored snapshot are skipped. For
                // {A:500, B:200, C:900}, ascending order gives B, A, C. Since index only grows,
                // each add appends.
                if (stringFloatHash != null) {
                    keyValueSet = stringFloatHash.entrySet();
                    listStringFloat = new ArrayList<Map.Entry<String, Float>>(keyValueSet);
                    // Sorting the list based on values.
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorAscending);

                    List<DataSnapshot> modifiedDataSnapshotList = new ArrayList<>();

                    for (Map.Entry<String, Float> entry : listStringFloat) {
                        if (snapShotHash.containsKey(entry.getKey())) {
                            modifiedDataSnapshotList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }
                    }

                    // When no key maps to a snapshot, the current list and order are kept.
                    // Otherwise the list is cleared and refilled in place, so dataSnapShotList
                    // still refers to the same object.
                    if (modifiedDataSnapshotList.size() > 0) {
                        dataSnapShotList.clear();
                        dataSnapShotList.addAll(modifiedDataSnapshotList);
                        mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;
            // Mirrors the ascending case with the descending value comparator; C, A, B for the
            // example above.
            case CMV_CHANGE_DESCENDING:
                if (stringFloatHash != null) {
                    keyValueSet = stringFloatHash.entrySet();
                    listStringFloat = new ArrayList<Map.Entry<String, Float>>(keyValueSet);
                    // Sorting the list based on values.
                    Collections.sort(listStringFloat, CgNetPosition.floatComparatorDescending);

                    List<DataSnapshot> modifiedDataSnapshotList = new ArrayList<>();

                    for (Map.Entry<String, Float> entry : listStringFloat) {
                        if (snapShotHash.containsKey(entry.getKey())) {
                            modifiedDataSnapshotList.add(index, snapShotHash.get(entry.getKey()));
                            index++;
                        }
                    }

                    if (modifiedDataSnapshotList.size() > 0) {
                        dataSnapShotList.clear();
                        dataSnapShotList.addAll(modifiedDataSnapshotList);
                        mSnapshots.setSortedSnapshots(dataSnapShotList);
                        notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Rebinds to a new key query and data reference. The old array is cleaned up first, and the
     * new one parses each data snapshot into CgScrip. The maps are then reset and the key and
     * group lists are taken from the new array. This adapter registers as listener only after
     * that, so incoming events find the lists and maps already in place.
     */
    public void update(RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, Query keyRef, DatabaseReference dataRef) {
        FirebaseCrashlytics.getInstance().log("Inside update of " + TAG);

        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.keyRef = keyRef;
        this.dataRef = dataRef;
        // A new binding starts with no group open, so change notifications are not held back.
        isGroupExpanded = false;

        if (mSnapshots != null) {
            FirebaseCrashlytics.getInstance().log("Clearing up FIArray before creating new one in " + TAG);
            mSnapshots.cleanup();
            notifyDataSetChanged();
        }

        // Bind the Snapshot Array with the Adapter
        mSnapshots = new CgFirebaseIndexArray<CgScrip>(keyRef, dataRef, new SnapshotParser<CgScrip>() {
            @Override
            public CgScrip parseSnapshot(@NonNull DataSnapshot snapshot) {
                return snapshot.getValue(CgScrip.class);
            }
        });

        if (dataSnapShotList == null) {
            dataSnapShotList = new ArrayList<>();
        } else {
            dataSnapShotList.clear();
        }

        snapShotHash = new HashMap<>();

        keyHoldingsHashMap = new HashMap<>();
        // onChildChanged later reads this list to fill keyHoldingsHashMap.
        keyRefSnapShotHoldings = mSnapshots.getKeyRefDataSnapshots();

        dataSnapShotList = mSnapshots.getDataRefDataSnapshot();

        // Must stay last; events delivered during registration depend on the fields set above.
        mSnapshots.addChangeEventListener(this);
    }

    @Override
    public void onBindChildViewHolder(@NonNull CgHoldingsChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
            String segToken = dataSnapShotList.get(groupPosition).getKey();
            CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);

            // Filled by onChildChanged; the TFQ reads below use whatever holding is stored for
            // this key.
            CgHoldings cgHoldings = keyHoldingsHashMap.get(segToken);

            holder.bindData(cgHoldings, cgScrip);

            initialiseLayout(holder);

            holder.switchMarketOrder.setChecked(false);
            holder.editTextQuantity.setText("");

            // Details mode: used after a plain group click, which clears both swipe flags.
            if (!isSwipedLeft && !isSwipedRight) {
                CgUtils.showLog(TAG, "On Click");
                holder.layoutHoldingDetails.setVisibility(View.VISIBLE);

                // Square-off is unavailable when the holding's quantity is 0.
                setVisibilityForText(cgHoldings.TFQ, holder.layoutButtonSquareOff);

                holder.layoutButtonSquareOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Action clicks fetch the holding from the map again at click time, so
                        // they pass the latest stored value rather than the one seen at bind.
                        cgHoldingsListener.onHoldingsButtonClick(segToken, R.id.layout_holding_square_off, cgScrip, keyHoldingsHashMap.get(segToken));
                    }
                });

                holder.layoutButtonSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cgHoldingsListener.onHoldingsButtonClick(segToken, R.id.layout_holding_set_alert, cgScrip, keyHoldingsHashMap.get(segToken));
                    }
                });

                holder.layoutButtonGetQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cgHoldingsListener.onHoldingsButtonClick(segToken, R.id.layout_holding_get_quote, cgScrip, keyHoldingsHashMap.get(segToken));
                    }
                });

                // Replaces the details panel with the order form showing only the buy button, then
                // clears the quantity and brings up the keyboard.
                holder.buttonQuickBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CgUtils.showLog(TAG, "Quick Buy Clicked");

                        holder.layoutHoldingDetails.setVisibility(View.GONE);
                        holder.layoutPlaceOrder.setVisibility(View.VISIBLE);
                        holder.buttonPlaceBuyOrder.setVisibility(View.VISIBLE);
                        holder.layoutMarketOrder.setVisibility(View.VISIBLE);
                        setupInitialQuantityEditText(context, holder.editTextQuantity);
                    }
                });

                // The keyboard action moves on to the price field; turning on market orders
                // switches it to DONE because price is then disabled.
                holder.editTextQuantity.setImeOptions(EditorInfo.IME_ACTION_NEXT);

                holder.switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        holder.editTextPrice.setEnabled(!isChecked);
                        if (isChecked) {
                            holder.editTextQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            holder.layoutPrice.setAlpha(CgUtils.isDisableView);
                            // In market mode the price box is disabled and filled with the scrip's
                            // LTP, read from the list at toggle time. This is skipped if the list
                            // is empty or the value does not parse.
                            if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
                                if (dataSnapShotList.get(groupPosition).getValue(CgScrip.class) != null) {
                                    holder.editTextPrice.setText(String.valueOf(dataSnapShotList.get(groupPosition).getValue(CgScrip.class).LTP));
                                }
                            }
                        } else {
                            holder.layoutPrice.setAlpha(CgUtils.isEnableView);
                        }
                    }
                });

            } else {
                // Swipe mode: right shows quick sell, left shows quick buy, and both share the
                // get-quote, alert and square-off buttons wired below.
                if (isSwipedRight) {
                    CgUtils.showLog(TAG, "Swipe Right");
                    holder.layoutQuickBuySell.setVisibility(View.VISIBLE);
                    holder.buttonSwipeQuickSell.setVisibility(View.VISIBLE);
                } else if (isSwipedLeft) {
                    CgUtils.showLog(TAG, "Swipe Left");
                    holder.layoutQuickBuySell.setVisibility(View.VISIBLE);
                    holder.buttonSwipeQuickBuy.setVisibility(View.VISIBLE);
                }

                setVisibilityForText(cgHoldings.TFQ, holder.buttonSwipeSquareOff);

                // Quick sell opens the order form with only the sell button, so the shared
                // place-order listener sends a sell.
                holder.buttonSwipeQuickSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CgUtils.showLog(TAG, "Quick Sell Clicked");

                        holder.layoutQuickBuySell.setVisibility(View.GONE);
                        holder.layoutPlaceOrder.setVisibility(View.VISIBLE);
                        holder.buttonPlaceSellOrder.setVisibility(View.VISIBLE);
                        holder.layoutMarketOrder.setVisibility(View.VISIBLE);
                        setupInitialQuantityEditText(context, holder.editTextQuantity);
                    }
                });

                holder.buttonSwipeQuickBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CgUtils.showLog(TAG, "Quick Buy Clicked");

                        holder.layoutQuickBuySell.setVisibility(View.GONE);
                        holder.layoutPlaceOrder.setVisibility(View.VISIBLE);
                        holder.buttonPlaceBuyOrder.setVisibility(View.VISIBLE);
                        holder.layoutMarketOrder.setVisibility(View.VISIBLE);
                        setupInitialQuantityEditText(context, holder.editTextQuantity);
                    }
                });

                holder.buttonSwipeGetQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cgHoldingsListener.onHoldingsButtonClick(segToken, R.id.layout_holding_swipe_get_quote, cgScrip, keyHoldingsHashMap.get(segToken));
                    }
                });

                holder.buttonSwipeSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cgHoldingsListener.onHoldingsButtonClick(segToken, R.id.layout_holding_swipe_set_alert, cgScrip, keyHoldingsHashMap.get(segToken));
                    }
                });

                holder.buttonSwipeSquareOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cgHoldingsListener.onHoldingsButtonClick(segToken, R.id.layout_holding_swipe_square_off, cgScrip, keyHoldingsHashMap.get(segToken));
                    }
                });

                // Same price handling as the details-mode switch, but the keyboard action is left
                // unchanged and the LTP is read without the empty or null guards.
                holder.switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        holder.editTextPrice.setEnabled(!isChecked);
                        if (isChecked) {
                            holder.layoutPrice.setAlpha(CgUtils.isDisableView);
                            holder.editTextPrice.setText(String.valueOf(dataSnapShotList.get(groupPosition).getValue(CgScrip.class).LTP));
                        } else {
                            holder.layoutPrice.setAlpha(CgUtils.isEnableView);
                        }
                    }
                });
            }

            // Worked out from the SID on each bind and captured by the plus/minus listener below.
            boolean hasScripLotSize = doesScripHaveLotSize(cgScrip);

            // Price starts at the last traded price every time the child is bound.
            holder.editTextPrice.setText(String.valueOf(cgScrip.LTP));

            // One listener serves both buttons and dispatches on view id, stepping the quantity by
            // RL for lot-traded segments or by 1 otherwise.
            plusMinusClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    switch (view.getId()) {

                        case R.id.layout_holding_minus_btn:
                            performSubtractionOperation(holder.editTextQuantity, cgScrip.RL, hasScripLotSize);
                            break;

                        case R.id.layout_holding_plus_btn:
                            performAdditionOperation(holder.editTextQuantity, cgScrip.RL, hasScripLotSize);
                            break;
                    }

                }
            };

            holder.layoutMinu.setOnClickListener(plusMinusClickListener);

            holder.layoutPlus.setOnClickListener(plusMinusClickListener);

            // Shared by both order buttons; only one is visible at a time, and its id decides buy
            // or sell.
            placeBuySellOrderListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    switch (view.getId()) {
                        case R.id.btn_holding_place_buy_order:
                            placeOrderClicked(holder, cgScrip, true);
                            break;

                        case R.id.btn_holding_place_sell_order:
                            placeOrderClicked(holder, cgScrip, false);
                            break;
                    }

                }
            };

            holder.buttonPlaceBuyOrder.setOnClickListener(placeBuySellOrderListener);

            holder.buttonPlaceSellOrder.setOnClickListener(placeBuySellOrderListener);
        }
    }

    @Override
    public void onBindGroupViewHolder(@NonNull CgHoldingsGroupViewHolder holder, int groupPosition, int viewType) {
        if (dataSnapShotList != null && dataSnapShotList.size() > 0) {

            if (dataSnapShotList.size() <= groupPosition) return;

            String segToken = dataSnapShotList.get(groupPosition).getKey();
            CgHoldings cgHoldings = keyHoldingsHashMap.get(segToken);
            CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);

            if (cgHoldings != null) {
                String key = cgHoldings.SID + "-" + cgHoldings.TN;

                if (segToken.contentEquals(key)) {
                    holder.bindData(cgHoldings, cgScrip);

                    // Tapping a row works like an accordion. Tapping an open group collapses
                    // everything. Tapping a closed group collapses all others and opens it, with
                    // the child in details mode.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            FirebaseCrashlytics.getInstance().log("Inside onClick of " + TAG + " in bindGroupViewHolder" + groupPosition);

                            CgUtils.hiddenKeyboard(context);
                            isSwipedRight = false;
                            isSwipedLeft = false;

                            // Uses the holder's current adapter position rather than the captured
                            // groupPosition, so the tap acts on the row's present place in the
                            // list. NO_POSITION (-1) leads to no action.
                            int flatPosition = holder.getAdapterPosition();
                            int currentGroupPosition = (recyclerViewExpandableItemManager != null && flatPosition >= 0)
                                    ? RecyclerViewExpandableItemManager.getPackedPositionGroup(recyclerViewExpandableItemManager.getExpandablePosition(flatPosition))
                                    : -1;
                            if (recyclerViewExpandableItemManager != null && currentGroupPosition >= 0) {
                                if (recyclerViewExpandableItemManager.isGroupExpanded(currentGroupPosition)) {
                                    recyclerViewExpandableItemManager.collapseAll();
                                    // Cleared here directly, alongside the collapse hook, so
                                    // held-back notifications resume at once.
                                    isGroupExpanded = false;
                                } else {
                                    recyclerViewExpandableItemManager.collapseAll();
                                    recyclerViewExpandableItemManager.expandGroup(currentGroupPosition);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @NonNull
    @Override
    public CgHoldingsChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view holders come from their own factory methods; this adapter adds no view types.
        return CgHoldingsChildViewHolder.newInstance(parent);
    }

    @NonNull
    @Override
    public CgHoldingsGroupViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CgHoldingsGroupViewHolder.newInstance(parent);
    }

    @Override
    public void onChildChanged(ChangeEventType type, Object snapshot, int index, int oldIndex) {
        CgScrip cgScrip = null;
        String segToken = "";
        CgHoldings cgHoldings = null;

        if (dataSnapShotList != null && dataSnapShotList.size() > 0) {
            if (dataSnapShotList.size() > index) {
                if (mSnapshots != null && mSnapshots.size() > 0) {
                    cgScrip = ((DataSnapshot) snapshot).getValue(CgScrip.class);
                    segToken = ((DataSnapshot) snapshot).getKey();

                    // Once the map holds totalScripCount entries it is only read. While
                    // totalScripCount is 0 and the map is empty the sizes also match, so the map
                    // is not filled and the lookup returns null.
                    if (keyHoldingsHashMap.size() == totalScripCount) {
                        cgHoldings = keyHoldingsHashMap.get(segToken);
                    } else {
                        if (keyRefSnapShotHoldings != null) {
                            if (keyHoldingsHashMap.size() != keyRefSnapShotHoldings.size()) {
                                for (int i = 0; i < keyRefSnapShotHoldings.size(); i++) {
                                    keyHoldingsHashMap.put(keyRefSnapShotHoldings.get(i).getKey(), keyRefSnapShotHoldings.get(i).getValue(CgHoldings.class));
                                }

                                cgHoldingsListener.onGetHoldingScripCount(keyRefSnapShotHoldings.size());
                            }
                        }

                        cgHoldings = keyHoldingsHashMap.get(segToken);
                    }
                }
            }
        }

        switch (type) {
            case ADDED:
                // Every added key is pushed to the scrip feed, even when its holding is not yet
                // known.
                if (!TextUtils.isEmpty(segToken)) {
                    FirebaseUtils.pushScripToScripFeed(context, segToken);
                }

                if (cgScrip != null && cgHoldings != null) {
                    // cgScrip is only non-null when the range check above passed, so index is
                    // valid for dataSnapShotList here. LTP 120.5 and TFQ 10 give a market value of
                    // 1205.0.
                    float currentMarketValue = cgScrip.LTP * cgHoldings.TFQ;

                    snapShotHash.put(segToken, dataSnapShotList.get(index));
                    stringFloatHash.put(segToken, currentMarketValue);
                    cgHoldingsListener.onMarketValueChange(segToken, currentMarketValue);
                }
                break;
            case CHANGED:
                // A price change recomputes the same value and reports it again, keeping CMV
                // sorting and the listener's totals current.
                if (cgScrip != null && cgHoldings != null) {
                    float currentMarketValue = cgScrip.LTP * cgHoldings.TFQ;

                    snapShotHash.put(segToken, dataSnapShotList.get(index));
                    stringFloatHash.put(segToken, currentMarketValue);
                    cgHoldingsListener.onMarketValueChange(segToken, currentMarketValue);
                }
                break;
            case REMOVED:
                // Removal drops the key from both value maps; keyHoldingsHashMap keeps its entry.
                snapShotHash.remove(((DataSnapshot) snapshot).getKey());
                stringFloatHash.remove(((DataSnapshot) snapshot).getKey());
                break;
        }

        // While a group is open, change and move notifications are skipped. A rebind would run
        // onBindChildViewHolder, which clears the typed quantity and unchecks the market switch.
        if (!isGroupExpanded || type == ChangeEventType.ADDED || type == ChangeEventType.REMOVED) {
            onChildChanged(type, index, oldIndex);
        }
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Each holding group has one child, the details/order panel.
        return 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids equal the group position; with one child per group, the child id matches its group's
        // id.
        return groupPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int onGetGroupItemSwipeReactionType(CgHoldingsGroupViewHolder holder, int groupPosition, int x, int y) {
        // Swipe callbacks for groups return a fixed reaction of 0, draw no background and produce
        // no result action.
        return 0;
    }

    @Override
    public void onSetGroupItemSwipeBackground(CgHoldingsGroupViewHolder holder, int groupPosition, int type) {

    }

    @Override
    public SwipeResultAction onSwipeGroupItem(CgHoldingsGroupViewHolder holder, int groupPosition, int result) {
        return null;
    }

    /**
     * The child swipe callbacks follow the same pattern as the group ones.
     */
    @Override
    public int onGetChildItemSwipeReactionType(CgHoldingsChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return 0;
    }

    @Override
    public void onSetChildItemSwipeBackground(CgHoldingsChildViewHolder holder, int groupPosition, int childPosition, int type) {

    }

    @Override
    public SwipeResultAction onSwipeChildItem(CgHoldingsChildViewHolder holder, int groupPosition, int childPosition, int result) {
        return null;
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgHoldingsGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false leaves expand and collapse on tap to the click listener set in
        // onBindGroupViewHolder.
        return false;
    }

    @Override
    public void onSwipeChildItemStarted(CgHoldingsChildViewHolder holder, int groupPosition, int childPosition) {

    }

    @Override
    public void onSwipeGroupItemStarted(CgHoldingsGroupViewHolder holder, int groupPosition) {

    }

    @Override
    public void onError(Object error) {
        if (error instanceof DatabaseError) {
            onCancelled((DatabaseError) error);
        } else {
            CgUtils.showLog(TAG, String.valueOf(error));
        }
    }

}
