/*
 * Builds an expandable, swipeable list of holdings that the user can select and size for a margin
 * pledge, fed by live Firebase data. update joins a key query of holdings with a data reference of
 * scrip quotes in a CgFirebaseIndexArray, and each data snapshot becomes one group row with a
 * single child row. Array events reach onChildChanged(type, data, ...), which fills the holdings
 * map, computes market and pledge values and reports them through MarginPledgeListener, then hands
 * off to the notify overload. Group rows let the user tick a holding and edit its quantity, which
 * submitPledgeQty checks and reports. The holdings and selection maps, the focus flag and the
 * swipe flags are adapter-wide state that every row reads and writes.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArray;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarginPledgeItemAdapter extends AbstractExpandableItemAdapter<MarginPledgeGroupViewHolder, MarginPledgeChildViewHolder> implements ExpandableSwipeableItemAdapter<MarginPledgeGroupViewHolder, MarginPledgeChildViewHolder>, BaseChangeEventListener {
    /**
     * Sort-order codes, paired ascending and descending as consecutive values from 101 to 110.
     */
    public static final int ABSOLUTE_CHANGE_ASCENDING = 103;
    public static final int ABSOLUTE_CHANGE_DESCENDING = 104;
    public static final int ALPHABETICAL_ASCENDING = 101;
    public static final int ALPHABETICAL_DESCENDING = 102;
    public static final int CMV_CHANGE_ASCENDING = 109;
    public static final int CMV_CHANGE_DESCENDING = 110;
    public static final int LTP_CHANGE_ASCENDING = 107;
    public static final int LTP_CHANGE_DESCENDING = 108;
    public static final int PERCENTAGE_CHANGE_ASCENDING = 105;
    public static final int PERCENTAGE_CHANGE_DESCENDING = 106;
    private static final String TAG = "MarginPledgeItemAdapter";
    public int CHECK_BOX_VISIBILITY = 0;
    /**
     * Set by onSwipeGroupItem and cleared by a group row click; onBindChildViewHolder reads them
     * to choose which child layout branch to show. They belong to the adapter, not to a row, so
     * the latest swipe on any row decides every child bound after it.
     */
    boolean isSwipedRight = false;
    boolean isSwipedLeft = false;
    boolean quickBuyClicked = false;
    boolean quickSellClicked = false;
    /**
     * Expected holding count, set through setTotalScriptCount, where zero means not known.
     * onChildChanged compares it with the array size to decide when to apply the full list, and
     * with the holdings map size to decide whether that map is already complete.
     */
    int totalScripCount;
    /**
     * Latest snapshot per key, refreshed on ADDED and CHANGED events and replaced with an empty
     * map in update; stringFloatHash below holds the matching market value per key.
     */
    Map<String, DataSnapshot> snapShotHash = new HashMap<>();
    Map<String, Float> stringFloatHash = new HashMap<>();
    /**
     * Holding details per row key. A group row is bound only when its key equals the holding's SID
     * and TN joined by "-". The map is filled from the key snapshots inside onChildChanged, not in
     * update.
     */
    private HashMap<String, MarginPledgeModel.Data> keyHoldingsHashMap;
    /**
     * Holdings ticked for pledging. Whenever onChildChanged rebuilds the holdings map it adds
     * every holding here, so those rows start checked, and unticking removes the key. Membership
     * decides whether quantity edits and price updates are reported through onPledgeValueChange.
     */
    HashMap<String, MarginPledgeModel.Data> selectedMarginPledgeHashMap;
    List<DataSnapshot> keyRefSnapShotHoldings;
    Activity context;
    SharedPreferences sharedPreferences;
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    /**
     * While isConfirmationScreen is true, row clicks do nothing, onDataChanged skips the full
     * refresh and onChildChanged skips all value work and only notifies.
     */
    private boolean isGroupExpanded, isConfirmationScreen;
    Query keyRef;
    Query dataRef;
    /**
     * Replaced by each update call, which first cleans up the previous array so no old listener
     * keeps firing.
     */
    private CgFirebaseIndexArray mSnapshots;
    private List<DataSnapshot> dataSnapShotList;
    private MarginPledgeListener marginPledgeListener;
    /**
     * True while a quantity field is being edited. One flag serves every row; it holds back
     * CHANGED notifications in onChildChanged and makes the set-quantity icon save instead of
     * start editing.
     */
    private boolean isCardFocused;
    /**
     * One shared instance for all rows; binding removes it before adding it, so a recycled field
     * never holds it twice.
     */
    private final TextWatcher qtyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            CgUtils.showLog(TAG, "beforeTextChanged");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            CgUtils.showLog(TAG, "onTextChanged");

        }

        @Override
        public void afterTextChanged(Editable s) {
            CgUtils.showLog(TAG, "afterTextChanged");

            if (!s.toString().isEmpty()) {
            }
        }
    };

    /**
     * The bottom sheet fragment passed in becomes the listener that receives value and click
     * callbacks. update builds the array and registers for events. Stable ids are turned on with
     * ids equal to the group position.
     */
    public MarginPledgeItemAdapter(Activity context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, Query keyref, DatabaseReference dataRef, CreateMarginPledgeFragment bottomSheetCreateAlert) {
        this.context = context;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.marginPledgeListener = bottomSheetCreateAlert;

        update(recyclerViewExpandableItemManager, keyref, dataRef);
        setHasStableIds(true);
    }


    /**
     * Disabling also hides the cursor, and enableEditText undoes both; the check, focus and icon
     * handlers switch a field between the two states.
     */
    private void disableEditText(EditText editText) {
        editText.setEnabled(false);
        editText.setCursorVisible(false);
    }

    private void enableEditText(EditText editText) {
        editText.setEnabled(true);
        editText.setCursorVisible(true);
    }

    /**
     * Pressing Ok dismisses the dialog and gives focus back to the field, so the user can correct
     * the value straight away.
     */
    private void showQtyErrorDialog(EditText editText, String dialogString) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(editText.getContext());
        dialogBuilder.setMessage(dialogString);
        dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                paramDialogInterface.dismiss();
                editText.requestFocus();
            }
        });
        dialogBuilder.create();
        dialogBuilder.show();
    }

    /**
     * Checks the typed quantity, then values it at the price captured when the row was bound.
     * Example: quantity "10", ltp 250.0 and NVALFACTOR "0.8" give a pledge value of 2500.0 and a
     * margin value of 2000.0. The entered text is stored on the holding so later binds and price
     * events use it, and the listener hears of it only for selected holdings. Text that is not a
     * number makes Float.parseFloat throw.
     */
    private void submitPledgeQty(@NonNull MarginPledgeGroupViewHolder holder, MarginPledgeModel.Data dataSnapShotObject, CgScrip cgScrip, float ltp, String key) {
        String etQtyPledgeText = holder.etQtyToPledge.getText().toString();
        // Blank text, or text that parses to zero such as "0" or "0.00", stops here with an error
        // dialog and leaves the stored quantity unchanged.
        if (etQtyPledgeText.isEmpty() || Float.parseFloat(etQtyPledgeText.trim()) == 0.0f) {
            showQtyErrorDialog(holder.etQtyToPledge, context.getString(R.string.string_pledge_qty_error));
            return;
        } else if (Float.parseFloat(etQtyPledgeText) > Float.parseFloat(dataSnapShotObject.getNALLOWABLE())) {
            showQtyErrorDialog(holder.etQtyToPledge, context.getString(R.string.string_pledge_max_qty_error));

            return;
        }

        float etQtyPledgefloat = Float.parseFloat(etQtyPledgeText) * ltp;
        holder.tvPledgeValue.setText(CgScrip.getFormattedValue(cgScrip.SID, String.valueOf(etQtyPledgefloat)));
        // The raw text is stored as the entered quantity, so onBindGroupViewHolder and price
        // events parse this same string later.
        dataSnapShotObject.setNENTEREDQUANTITY(etQtyPledgeText);
        keyHoldingsHashMap.put(key, dataSnapShotObject);
        float marginPledgeValueOnLtp = etQtyPledgefloat * Float.parseFloat(dataSnapShotObject.getNVALFACTOR());

        if (selectedMarginPledgeHashMap.containsKey(key)) {
            marginPledgeListener.onPledgeValueChange(key, etQtyPledgefloat, marginPledgeValueOnLtp);
        }
        // Leaving edit mode: the icon goes back to edit and the shared focus flag is cleared, so
        // CHANGED events notify the RecyclerView again.
        holder.ivSetQty.setImageResource(R.drawable.edit_button_icon);
        holder.etQtyToPledge.setCursorVisible(false);
        isCardFocused = false;
        CgUtils.hiddenKeyboard(context);
    }

    /**
     * Detaches the array's listeners and refreshes the list; update must be called again before
     * new events arrive.
     */
    public void cleanup() {

        CgUtils.showLog(TAG, "Cleanup Called");
        FirebaseCrashlytics.getInstance().log("Calling cleanup from cleanup in " + TAG);

        mSnapshots.cleanup();
        notifyDataSetChanged();
    }

    /**
     * One group per data snapshot, and getChildCount gives each group a single child.
     */
    @Override
    public int getGroupCount() {

        return dataSnapShotList.size();
    }

    /**
     * Holders are recycled, so the child's sections are reset to a known state before the swipe
     * flags pick what to show.
     */
    protected void initialiseLayout(@NonNull MarginPledgeChildViewHolder holder) {
        holder.layoutHoldingDetails.setVisibility(View.GONE);
        holder.llMidFunction.setVisibility(View.VISIBLE);
    }

    protected void onCancelled(@NonNull DatabaseError databaseError) {
        CgUtils.showLog(TAG, databaseError.toException().toString());
    }

    /**
     * Turns array events into RecyclerView notifications. When the expected count is known, each
     * ADDED event before the last is a single insert, and the one that brings the array to that
     * count hands dataSnapShotList to the array as its sorted list and refreshes everything.
     * Example: with totalScripCount 5, adds one to four insert rows and the fifth triggers the
     * full refresh.
     */
    protected void onChildChanged(@NonNull ChangeEventType type, int index, int oldIndex) {
        switch (type) {
            case ADDED:
                if (totalScripCount != 0) {
                    if (mSnapshots.size() == totalScripCount) {
                        if (dataSnapShotList != null) {
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    } else {
                        notifyItemInserted(index);
                    }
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
                throw new IllegalStateException("Incomplete case statement");
        }
    }

    /**
     * The confirmation screen skips the full refresh so its rows stay put, while single-row events
     * still arrive through onChildChanged.
     */
    @Override
    public void onDataChanged() {

        if (!isConfirmationScreen) {
            notifyDataSetChanged();
        }

    }

    /**
     * Records the state and defers to the library hook.
     */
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
     * All groups are collapsed first so no child row stays open on the confirmation screen.
     */
    public void setConfirmationScreen(boolean b) {
        recyclerViewExpandableItemManager.collapseAll();
        isConfirmationScreen = b;
    }

    /**
     * Read on each later ADDED event and each rebuild check; while it is zero every add is a
     * single insert.
     */
    public void setTotalScriptCount(int size) {
        totalScripCount = size;
    }

    /**
     * Points the adapter at new queries and resets all per-list state, so earlier selections and
     * entered quantities are dropped. The old array is cleaned up before the new one is built, and
     * the listener is added last so the first events find the lists and maps ready.
     */
    public void update(@NonNull RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, Query keyRef, DatabaseReference dataRef) {
        FirebaseCrashlytics.getInstance().log("Inside update of " + TAG);

        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.keyRef = keyRef;
        this.dataRef = dataRef;
        isGroupExpanded = false;
        isCardFocused = false;

        if (mSnapshots != null) {
            FirebaseCrashlytics.getInstance().log("Clearing up FIArray before creating new one in " + TAG);

            mSnapshots.cleanup();
            notifyDataSetChanged();
        }

        // Each data snapshot is parsed as a CgScrip quote.
        mSnapshots = new CgFirebaseIndexArray<>(keyRef, dataRef,
                new SnapshotParser<CgScrip>() {
                    @NonNull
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
        // Fresh maps: selection and holdings from the previous query are discarded.
        snapShotHash = new HashMap<>();
        keyHoldingsHashMap = new HashMap<>();
        selectedMarginPledgeHashMap = new HashMap<>();
        // Holding snapshots from the key query; onChildChanged reads them when it rebuilds the
        // holdings map.
        keyRefSnapShotHoldings = mSnapshots.getKeyRefDataSnapshots();

        dataSnapShotList = mSnapshots.getDataRefDataSnapshot();

        // Registered after every list and map is in place, because the events read all of them.
        mSnapshots.addChangeEventListener(this);

    }

    /**
     * Resets the child layout, then shows sections according to the adapter-wide swipe flags. With
     * no swipe, the details are shown and the two buttons are wired to the listener with the
     * set-alert or get-quote view id as the action. The size check guards a position that no
     * longer exists.
     */
    @Override
    public void onBindChildViewHolder(@NonNull MarginPledgeChildViewHolder holder, int groupPosition, int childPosition, int viewType) {

        if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition) {
            DataSnapshot dataSnapshot = dataSnapShotList.get(groupPosition);
            String key = dataSnapshot.getKey();
            CgScrip cgScrip = dataSnapshot.getValue(CgScrip.class);
            MarginPledgeModel.Data dataSnapShotObject = keyHoldingsHashMap.get(key);
            initialiseLayout(holder);
            if (!isSwipedLeft && !isSwipedRight) {
                CgUtils.showLog(TAG, "On Click");
                holder.layoutHoldingDetails.setVisibility(View.VISIBLE);
                holder.layoutButtonSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holding is looked up at click time, so the listener gets the latest
                        // entry rather than the one present when the row was bound.
                        marginPledgeListener.onMarginPledgeViewClick(key, R.id.tvSetAlert, cgScrip, keyHoldingsHashMap.get(key));
                    }
                });
                holder.layoutButtonGetQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        marginPledgeListener.onMarginPledgeViewClick(key, R.id.tvGetQuote, cgScrip, keyHoldingsHashMap.get(key));
                    }
                });

            } else if (isSwipedRight) {
                CgUtils.showLog(TAG, "Swipe Right");
                holder.layoutHoldingDetails.setVisibility(View.VISIBLE);
                holder.llMidFunction.setVisibility(View.VISIBLE);
            } else if (isSwipedLeft) {
                holder.layoutHoldingDetails.setVisibility(View.VISIBLE);
                CgUtils.showLog(TAG, "Swipe Left");
                holder.llMidFunction.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds a holding row only when the scrip, key and holding all exist and the key equals
     * SID-TN; otherwise the recycled views keep whatever they showed before. The shown value is
     * entered quantity times LTP; for example "40" at LTP 125.5 shows 5020.0.
     */
    @Override
    public void onBindGroupViewHolder(@NonNull MarginPledgeGroupViewHolder holder, int groupPosition, int viewType) {
        if (dataSnapShotList != null && dataSnapShotList.size() > 0 && dataSnapShotList.size() > groupPosition) {
            DataSnapshot dataSnapshot = dataSnapShotList.get(groupPosition);
            String key = dataSnapshot.getKey();
            MarginPledgeModel.Data dataSnapShotObject = keyHoldingsHashMap.get(key);
            CgScrip cgScrip = dataSnapshot.getValue(CgScrip.class);
            if (cgScrip == null || key == null || dataSnapShotObject == null) {
                return;
            }

            if (key.contentEquals(dataSnapShotObject.SID + "-" + dataSnapShotObject.TN)) {
                dataSnapShotObject.setCgScrip(cgScrip);
                holder.tvPledgeValue.setText(CgScrip.getFormattedValue(cgScrip.SID, Float.parseFloat(dataSnapShotObject.getNENTEREDQUANTITY()) * cgScrip.LTP));
                // These values are captured at bind time; the listeners below use them until the
                // row is bound again with a newer price.
                float ltp = cgScrip.LTP;
                float pledgeValue = Float.parseFloat(dataSnapShotObject.getNENTEREDQUANTITY()) * ltp;
                float pledgeFactor = Float.parseFloat(dataSnapShotObject.getNVALFACTOR());
                // The old listener is detached before setChecked so restoring a recycled row's
                // state does not fire the previous row's callback.
                holder.cbPledge.setOnCheckedChangeListener(null);
                // Checked state comes from the selection map, not from the holding's own selected
                // flag.
                holder.cbPledge.setChecked(selectedMarginPledgeHashMap.containsKey(key));
                holder.etQtyToPledge.setText(dataSnapShotObject.getNENTEREDQUANTITY());
                holder.cbPledge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Ticking a row enables the quantity, adds it to the selection and reports
                        // value and margin value, where margin value is value times NVALFACTOR.
                        // Unticking shows 0.0, disables the field, reports zeros and then removes
                        // the key.
                        dataSnapShotObject.setSelected(b);
                        if (b) {
                            holder.tvPledgeValue.setText(CgScrip.getFormattedValue(cgScrip.SID, pledgeValue));

                            enableEditText(holder.etQtyToPledge);
                            selectedMarginPledgeHashMap.put(key, dataSnapShotObject);

                            if (selectedMarginPledgeHashMap.containsKey(key)) {
                                float marginPledgeValueOnLtp = pledgeValue * Float.parseFloat(dataSnapShotObject.getNVALFACTOR());
                                marginPledgeListener.onPledgeValueChange(key, pledgeValue, marginPledgeValueOnLtp);
                            }
                        } else {
                            holder.tvPledgeValue.setText(String.valueOf("0.0"));
                            disableEditText(holder.etQtyToPledge);
                            marginPledgeListener.onPledgeValueChange(key, 0, 0);
                            selectedMarginPledgeHashMap.remove(key);

                            holder.ivSetQty.setImageResource(R.drawable.edit_button_icon);

                        }
                    }
                });

                // Gaining focus enters edit mode. Losing focus submits, which may open the error
                // dialog, and the dialog's Ok button then takes focus back.
                holder.etQtyToPledge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            holder.ivSetQty.setVisibility(View.VISIBLE);
                            holder.ivSetQty.setImageResource(R.drawable.ic_save_green);
                            enableEditText(holder.etQtyToPledge);
                            isCardFocused = true;
                        } else {
                            holder.ivSetQty.setImageResource(R.drawable.edit_button_icon);
                            holder.etQtyToPledge.setCursorVisible(false);
                            submitPledgeQty(holder, dataSnapShotObject, cgScrip, ltp, key);
                            isCardFocused = false;
                        }
                    }
                });

                // Tapping the field also enters edit mode, covering a field that already has focus
                // and so gets no focus event.
                holder.etQtyToPledge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isCardFocused = true;
                        holder.ivSetQty.setImageResource(R.drawable.ic_save_green);
                        enableEditText(holder.etQtyToPledge);
                    }
                });

                // The Done key submits the quantity; returning true consumes the action so the
                // keyboard's default handling does not also run.
                holder.etQtyToPledge.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            submitPledgeQty(holder, dataSnapShotObject, cgScrip, ltp, key);
                            return true;
                        }
                        return false;
                    }
                });

                holder.etQtyToPledge.removeTextChangedListener(qtyTextWatcher);
                holder.etQtyToPledge.addTextChangedListener(qtyTextWatcher);
                // The icon acts as an edit and save toggle, and only for selected rows. While
                // editing it submits; otherwise it enables the field and requests focus, which
                // also triggers the focus listener above.
                holder.ivSetQty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedMarginPledgeHashMap.containsKey(key)) {

                            if (isCardFocused) {
                                submitPledgeQty(holder, dataSnapShotObject, cgScrip, ltp, key);
                            } else {
                                holder.ivSetQty.setImageResource(R.drawable.ic_save_green);
                                enableEditText(holder.etQtyToPledge);
                                holder.etQtyToPledge.requestFocus();
                                isCardFocused = true;
                            }
                        }
                    }
                });

                // Hides the keyboard, ignores taps on the confirmation screen and clears the swipe
                // flags so the child shows its default layout. Expansion then toggles with at most
                // one group open, since every path calls collapseAll first.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseCrashlytics.getInstance().log("Inside onClick of " + TAG + " in bindGroupViewHolder" + groupPosition);

                        CgUtils.hiddenKeyboard(context);

                        if (isConfirmationScreen) {
                            return;
                        }
                        isSwipedRight = false;
                        isSwipedLeft = false;

                        if (recyclerViewExpandableItemManager != null) {
                            // groupPosition is the value captured when this row was bound.
                            if (groupPosition >= 0) {
                                if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                                    recyclerViewExpandableItemManager.collapseAll();
                                    isGroupExpanded = false;
                                } else {
                                    recyclerViewExpandableItemManager.collapseAll();
                                    recyclerViewExpandableItemManager.expandGroup(groupPosition);

                                }
                            }
                        }

                    }
                });
            }
        }
    }

    @Override
    public void onError(@NonNull Object e) {
        CgUtils.showLog(TAG, "onError: " + e);
    }

    @Override
    public MarginPledgeChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MarginPledgeChildViewHolder.newInstance(parent);
    }

    @Override
    public MarginPledgeGroupViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MarginPledgeGroupViewHolder.newInstance(parent);
    }

    /**
     * Child rows get reaction 0, the same value group rows get below when their position is
     * unknown.
     */
    @Override
    public int onGetChildItemSwipeReactionType(@NonNull MarginPledgeChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return 0;
    }

    @Override
    public int onGetGroupItemSwipeReactionType(@NonNull MarginPledgeGroupViewHolder holder, int groupPosition, int x, int y) {
        // A holder whose position is unknown gets no swipe reaction.
        if (groupPosition == RecyclerView.NO_POSITION) {
            return 0;
        }

        // can swipe both left and right
        return 8194;
    }

    @Override
    public void onSetChildItemSwipeBackground(@NonNull MarginPledgeChildViewHolder holder, int groupPosition, int childPosition, int i1) {
    }

    @Override
    public void onSetGroupItemSwipeBackground(@NonNull MarginPledgeGroupViewHolder holder, int groupPosition, int direction) {
    }

    @Override
    public void onSwipeChildItemStarted(@NonNull MarginPledgeChildViewHolder holder, int groupPosition, int childPosition) {
    }

    @Override
    public void onSwipeGroupItemStarted(@NonNull MarginPledgeGroupViewHolder holder, int groupPosition) {

    }

    /**
     * No result action, so the child is left as it is after a swipe.
     */
    @Override
    public SwipeResultAction onSwipeChildItem(@NonNull MarginPledgeChildViewHolder holder, int groupPosition, int childPosition, int result) {
        return null;
    }

    /**
     * Stores the swipe direction in the adapter-wide flags, hides the keyboard and clears the
     * quick buy and sell flags. Other results leave the flags unchanged, and returning null means
     * no result action runs.
     */
    @Override
    public SwipeResultAction onSwipeGroupItem(@NonNull MarginPledgeGroupViewHolder holder, int groupPosition, int result) {

        switch (result) {
            // swipe right
            case 4:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedRight = true;
                quickBuyClicked = false;
                quickSellClicked = false;
                isSwipedLeft = false;
                break;
            // swipe left
            case 2:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedLeft = true;
                quickSellClicked = false;
                quickBuyClicked = false;
                isSwipedRight = false;
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Receives every array event. On the confirmation screen it only notifies. Otherwise, when the
     * index is within the list, it makes sure the holdings map is loaded and the event's scrip is
     * attached, then works out values for ADDED and CHANGED events and reports them, and last
     * forwards to the notify overload.
     */
    @Override
    public void onChildChanged(@NonNull ChangeEventType type, Object data, int index, int oldIndex) {

        if (isConfirmationScreen) {
            onChildChanged(type, index, oldIndex);
            return;
        }

        String key = "";
        MarginPledgeModel.Data dataSnapShotObject = null;
        CgScrip cgScrip = null;
        if (dataSnapShotList != null && dataSnapShotList.size() > 0 && dataSnapShotList.size() > index) {
            if (mSnapshots != null && mSnapshots.size() > 0) {
                DataSnapshot dataSnapshot = (DataSnapshot) data;
                cgScrip = dataSnapshot.getValue(CgScrip.class);
                key = dataSnapshot.getKey();
                dataSnapShotObject = keyHoldingsHashMap.get(key);
                // A complete map only needs the new quote attached to this key's holding.
                if (keyHoldingsHashMap.size() == totalScripCount) {
                    if (dataSnapShotObject != null) {
                        dataSnapShotObject.setCgScrip(cgScrip);
                    }
                } else if (keyRefSnapShotHoldings != null && keyHoldingsHashMap.size() != keyRefSnapShotHoldings.size()) {
                    for (int i = 0; i < keyRefSnapShotHoldings.size(); i++) {
                        DataSnapshot key1 = keyRefSnapShotHoldings.get(i);
                        MarginPledgeModel.Data value = key1.getValue(MarginPledgeModel.Data.class);
                        if (value == null) {
                            continue;
                        }
                        value.setNENTEREDQUANTITY(TextUtils.isEmpty(value.getNALLOWABLE()) ? "0" : value.getNALLOWABLE());
                        value.setCgScrip(cgScrip);
                        keyHoldingsHashMap.put(keyRefSnapShotHoldings.get(i).getKey(), value);
                    }

                    // Every holding loaded by a rebuild starts selected.
                    selectedMarginPledgeHashMap.putAll(keyHoldingsHashMap);

                    dataSnapShotObject = keyHoldingsHashMap.get(key);
                }
            }
        }


        // A new row subscribes its key to the scrip feed. Market value is LTP times allowable, and
        // pledge value is LTP times entered quantity times value factor. Example: LTP 200,
        // allowable "50", entered "50" and factor "0.75" give a market value of 10000.0, a
        // selected value of 10000.0 and a pledge value of 7500.0.
        if (type == ChangeEventType.ADDED) {
            if (!TextUtils.isEmpty(key)) {
                FirebaseUtils.pushScripToScripFeed(context, key);
            }

            if (cgScrip != null && dataSnapShotObject != null) {
                float marketValue = cgScrip.LTP * Float.parseFloat(dataSnapShotObject.getNALLOWABLE());
                snapShotHash.put(key, dataSnapShotList.get(index));
                stringFloatHash.put(key, marketValue);
                float pledgeValue = cgScrip.LTP * Float.parseFloat(dataSnapShotObject.getNENTEREDQUANTITY()) * Float.parseFloat(dataSnapShotObject.getNVALFACTOR());
                marginPledgeListener.onMarketValueChange(key, marketValue);

                if (selectedMarginPledgeHashMap.containsKey(key)) {
                    MarginPledgeModel.Data dataTemp = selectedMarginPledgeHashMap.get(key);
                    if (dataTemp != null) {
                        float selectedMarketValue = cgScrip.LTP * Float.parseFloat(dataTemp.getNENTEREDQUANTITY());
                        marginPledgeListener.onPledgeValueChange(key, selectedMarketValue, pledgeValue);
                    }
                }
            }

        } else if (type == ChangeEventType.CHANGED && cgScrip != null && dataSnapShotObject != null) {
            String allowable = dataSnapShotObject.getNALLOWABLE();
            if (dataSnapShotObject.getNALLOWABLE().isEmpty()) {
                allowable = "0";
            }
            float marketValue = cgScrip.LTP * Float.parseFloat(allowable);
            snapShotHash.put(key, dataSnapShotList.get(index));
            stringFloatHash.put(key, marketValue);
            float pledgeValue = cgScrip.LTP * Float.parseFloat(dataSnapShotObject.getNENTEREDQUANTITY()) * Float.parseFloat(dataSnapShotObject.getNVALFACTOR());
            marginPledgeListener.onMarketValueChange(key, marketValue);
            if (selectedMarginPledgeHashMap.containsKey(key)) {
                MarginPledgeModel.Data dataTemp = selectedMarginPledgeHashMap.get(key);
                if (dataTemp != null) {
                    float selectedMarketValue = cgScrip.LTP * Float.parseFloat(dataTemp.getNENTEREDQUANTITY());
                    marginPledgeListener.onPledgeValueChange(key, selectedMarketValue, pledgeValue);
                }
            }
        }

        // While a quantity field is being edited, RecyclerView is not notified of value changes,
        // so the row is not rebound under the user. The values above are still recorded.
        if (!isCardFocused || type != ChangeEventType.CHANGED) {
            onChildChanged(type, index, oldIndex);
        }


    }

    /**
     * Each holding has exactly one child row, the detail view.
     */
    @Override
    public int getChildCount(int groupPosition) {
        return 1;
    }

    /**
     * Ids equal the position, so a holding that moves takes the id of whatever row sits at its new
     * index.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Returning false turns off the library's own tap-to-expand, so groups expand only through the
     * row click listener set in onBindGroupViewHolder.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MarginPledgeGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }


}
