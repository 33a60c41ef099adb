/*
 * Drives the expandable list where a user picks holdings to pledge. Each group row shows one
 * MarginPledgeModel.Data with a checkbox and an editable quantity, and each group has a single
 * details child. Checking a row stores it in selectedMarginPledgeHashMap under its CISINCODE and
 * reports its pledge and collateral values to marginPledgeListener. Editing the quantity goes
 * through submitPledgeQty, which checks it against NALLOWABLE before storing it and reporting
 * again. Tapping a row expands only that group, swipes set flags that are read when the child is
 * bound, and setConfirmationScreen stops expansion.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.CgUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseError;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.HashMap;
import java.util.List;

public class MarginPledgeExpandableAdapter
        extends AbstractExpandableItemAdapter<MarginPledgeGroupViewHolder, MarginPledgeChildViewHolder>
        implements ExpandableSwipeableItemAdapter<MarginPledgeGroupViewHolder, MarginPledgeChildViewHolder> {

    private static final String TAG = MarginPledgeExpandableAdapter.class.getSimpleName();
    private List<MarginPledgeModel.Data> pledgeList;
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    private MarginPledgeListener marginPledgeListener;
    /**
     * Holds the rows the user has checked, keyed by CISINCODE; a later row with the same code
     * replaces the earlier one. Value changes are reported only for rows found here.
     * onBindGroupViewHolder compares the stored object by identity to decide whether to keep an
     * entered quantity.
     */
    HashMap<String, MarginPledgeModel.Data> selectedMarginPledgeHashMap;

    /**
     * onSwipeGroupItem sets the swipe flags, a tap on an item clears them, and
     * onBindChildViewHolder reads them. They are shared by all rows, not kept per group.
     */
    boolean isSwipedRight = false, isSwipedLeft = false, quickBuyClicked = false, quickSellClicked =  false;
    private boolean isGroupExpanded;
    /**
     * One flag for the whole adapter that marks a quantity field as being in edit mode. A click on
     * the save icon either starts editing or submits, depending on this flag.
     */
    private boolean isCardFocused;
    /**
     * While true, tapping a group row no longer expands or collapses it.
     */
    private boolean isConfirmationScreen;
    /**
     * Passed to each group holder's bindData on every group bind.
     */
    public int CHECK_BOX_VISIBILITY = View.VISIBLE;

    private void disableEditText(EditText editText) {
        editText.setEnabled(false);
        editText.setCursorVisible(false);
    }

    private void enableEditText(EditText editText) {
        editText.setEnabled(true);
        editText.setCursorVisible(true);
    }


    /**
     * Hides the details panel so each child bind starts from one known state before the branches
     * below set it again.
     */
    protected void initialiseLayout(MarginPledgeChildViewHolder childViewHolder) {
        childViewHolder.layoutHoldingDetails.setVisibility(View.GONE);
    }

    Activity context;

    /**
     * pledgeList is held by reference. Stable ids are turned on, and getGroupId and getChildId
     * both return the group position.
     */
    public MarginPledgeExpandableAdapter(Activity context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, List<MarginPledgeModel.Data> pledgeList, CreateMarginPledgeFragment marginPledgeListener) {
        this.context = context;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.marginPledgeListener = marginPledgeListener;
        this.pledgeList = pledgeList;
        setHasStableIds(true);
        selectedMarginPledgeHashMap = new HashMap<>();
    }


    @Override
    public int getGroupCount() {
        return pledgeList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Every group has exactly one child, the details row.
        return 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindGroupViewHolder(MarginPledgeGroupViewHolder holder, int groupPosition, int viewType) {

        // A null, empty or too-short list binds nothing, and the holder keeps its previous
        // contents.
        if(pledgeList != null && pledgeList.size() > 0 && (pledgeList.size() > groupPosition)){
            final MarginPledgeModel.Data marginPledge = pledgeList.get(groupPosition);

            if(marginPledge != null) {
                TextView tvPledgeValue = holder.tvPledgeValue;
                // qty is parsed from NMARKETRATE and is the multiplier for every pledge value in
                // this row, including those the checkbox listener computes later.
                float qty = Float.parseFloat(marginPledge.getNMARKETRATE());
                // Each bind resets the entered quantity to NALLOWABLE, unless this row is the
                // selected entry, which keeps its submitted quantity.
                if (selectedMarginPledgeHashMap.get(marginPledge.getCISINCODE()) != marginPledge) {
                    marginPledge.setNENTEREDQUANTITY(marginPledge.getNALLOWABLE());
                }
                holder.bindData(marginPledge, CHECK_BOX_VISIBILITY);

                // The shown value uses the quantity after the reset above; for example, NALLOWABLE
                // "40" at rate "250.5" shows 10020.
                float pledgeValue = Float.parseFloat(marginPledge.getNENTEREDQUANTITY()) * qty;
                String formattedValue = CgScrip.getFormattedValue(1,pledgeValue);
                tvPledgeValue.setText(formattedValue);

                // Checking the box reports the value of the entered quantity currently stored
                // in the model, times the rate.
                holder.cbPledge.setOnCheckedChangeListener((compoundButton, b) -> {
                    marginPledge.setSelected(b);
                    String _id = marginPledge.getCISINCODE();
                    if (b) {
                        float currentValue = Float.parseFloat(marginPledge.getNENTEREDQUANTITY()) * qty;
                        tvPledgeValue.setText(CgScrip.getFormattedValue(1,currentValue));
                        enableEditText(holder.etQtyToPledge);
                        selectedMarginPledgeHashMap.put(_id, marginPledge);
                        if (selectedMarginPledgeHashMap.containsKey(_id)) {
                            //Margin Collateral Value = NENTEREDQUANTITY * NMARKETRATE * NVALFACTOR
                            float collateralValue = currentValue * Float.parseFloat(marginPledge.getNVALFACTOR());
                            // The listener gets the CISINCODE and both values; for example, 10 ×
                            // 250.5 = 2505 and, with NVALFACTOR 0.8, 2004.
                            marginPledgeListener.onPledgeValueChange(_id, currentValue, collateralValue);
                        }

                    } else {
                        // Unchecking reports zeros for this code, drops it from the map and
                        // restores the edit icon.
                        tvPledgeValue.setText("0.0");
                        disableEditText(holder.etQtyToPledge);
                        marginPledgeListener.onPledgeValueChange(_id, 0F, 0F);
                        selectedMarginPledgeHashMap.remove(_id);
                        holder.ivSetQty.setImageResource(R.drawable.edit_button_icon);
                    }

                });

                // Gaining focus enters edit mode, and losing it submits the quantity, so leaving
                // the field checks what was typed. A failed check opens a dialog whose OK button
                // asks for focus on the field again.
                holder.etQtyToPledge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {

                        if (b) {

                            holder.ivSetQty.setVisibility(View.VISIBLE);
                            holder.ivSetQty.setImageResource(R.drawable.ic_save_green);
                            enableEditText(holder.etQtyToPledge);
                            isCardFocused = true;
                        } else {
                            holder.ivSetQty.setImageResource(R.drawable.edit_button_icon);
                            holder.etQtyToPledge.setCursorVisible(false);
                            submitPledgeQty(holder, marginPledge);
                            isCardFocused = false;
                        }

                    }
                });

                // A tap on the field also enters edit mode, even when focus did not change.
                holder.etQtyToPledge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isCardFocused = true;
                        holder.ivSetQty.setImageResource(R.drawable.ic_save_green);
                        enableEditText(holder.etQtyToPledge);
                    }
                });

                holder.etQtyToPledge.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                        // Only the Done action submits; returning false leaves other editor
                        // actions to the default handling.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            submitPledgeQty(holder, marginPledge);
                            return true;
                        }
                        return false;
                    }
                });
               holder.ivSetQty.setOnClickListener(view -> {

                   // The save/edit icon does nothing for an unchecked row.
                   if(!selectedMarginPledgeHashMap.containsKey(marginPledge.getCISINCODE())) return;

                   // The first tap focuses the field and shows the save icon; a tap while
                   // isCardFocused is set submits. The flag is shared, so focus held in another
                   // row also counts here.
                   if(!isCardFocused) {
                       holder.ivSetQty.setImageResource(R.drawable.ic_save_green);
                       enableEditText(holder.etQtyToPledge);
                       holder.etQtyToPledge.requestFocus();
                       isCardFocused = true;
                       return;
                   } else {
                       submitPledgeQty(holder, marginPledge);
                   }
               });
                holder.itemView.setOnClickListener(view -> {

                    // Records each tap and the group position captured at bind time in the
                    // Crashlytics log.
                    FirebaseCrashlytics.getInstance().log("Inside onClick of " + TAG + " in bindGroupViewHolder" + groupPosition);

                    CgUtils.hiddenKeyboard(context);
                    // The keyboard is hidden even on the confirmation screen, where the tap then
                    // does nothing more.
                    if(isConfirmationScreen) return;
                    // Clearing the swipe flags makes the next child bind take the tap branch.
                    isSwipedRight = false;
                    isSwipedLeft = false;
                    if (null != recyclerViewExpandableItemManager) {
                        if (groupPosition >= 0) {
                            // Tapping an open group closes every group, and tapping a closed one
                            // closes all the others first, so at most one group is open.
                            if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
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
    /**
     * Checks the typed quantity and applies it. Empty or zero shows one error and more than
     * NALLOWABLE shows another; in both cases the model and listener are left alone. Otherwise the
     * label shows quantity × NMARKETRATE, the model takes the typed string, and the listener is
     * told only if the row is selected. Example: with NALLOWABLE 100, typing 120 opens the
     * max-quantity dialog, while 10 at rate 250.5 shows 2505.
     */
    @SuppressLint("SetTextI18n")
    private void submitPledgeQty(MarginPledgeGroupViewHolder holder, MarginPledgeModel.Data marginPledge) {
        String qtyPledge = holder.etQtyToPledge.getText().toString();
        if (qtyPledge.isEmpty() || Float.parseFloat(qtyPledge.trim()) == 0) {
            showQtyErrorDialog(holder.etQtyToPledge, context.getString(R.string.string_pledge_qty_error));
            return;
        }

        if (Float.parseFloat(qtyPledge) > Float.parseFloat(marginPledge.getNALLOWABLE())) {
            showQtyErrorDialog(holder.etQtyToPledge, context.getString(R.string.string_pledge_max_qty_error));
            return;
        }

        float pledgeValue = Float.parseFloat(qtyPledge) * Float.parseFloat(marginPledge.getNMARKETRATE());
        String formattedValue = CgScrip.getFormattedValue(1,String.valueOf(pledgeValue));
        holder.tvPledgeValue.setText(formattedValue);
        // The model keeps the typed text as it is. A later group bind keeps it only while this
        // exact object is the selected entry for its code.
        marginPledge.setNENTEREDQUANTITY(qtyPledge);

        //Margin Collateral Value = NENTEREDQUANTITY * NMARKETRATE * NVALFACTOR
        float collateralValue = pledgeValue * Float.parseFloat(marginPledge.getNVALFACTOR());
        if(selectedMarginPledgeHashMap.containsKey(marginPledge.getCISINCODE())) {
            marginPledgeListener.onPledgeValueChange(marginPledge.getCISINCODE(), pledgeValue, collateralValue);
        }

        holder.ivSetQty.setImageResource(R.drawable.edit_button_icon);
        holder.etQtyToPledge.setCursorVisible(false);
        CgUtils.hiddenKeyboard(context);
    }


    /**
     * Builds the dialog on the field's own context. Closing it puts focus back on the field so the
     * user can correct the quantity.
     */
    private void showQtyErrorDialog(EditText etQtyToPledge, String message) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(etQtyToPledge.getContext());
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                etQtyToPledge.requestFocus();
            }
        });
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    @Override
    public void onBindChildViewHolder(MarginPledgeChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        if(pledgeList != null && pledgeList.size() > groupPosition) {
            // Each group has one child, so the child binds the same list entry as its group.
            MarginPledgeModel.Data marginPledge = pledgeList.get(groupPosition);
            marginPledge.getCISINCODE();
            holder.bindData(marginPledge);


            // The panel is hidden here, and each branch below makes it visible again.
            initialiseLayout(holder);
            // With neither swipe flag set, the child was opened by a tap on the group row.
            if (!isSwipedLeft && !isSwipedRight) {
                CgUtils.showLog(TAG, "On Click");
                holder.layoutHoldingDetails.setVisibility(View.VISIBLE);
                holder.layoutButtonSetAlert.setOnClickListener(v -> {
                });

                holder.layoutButtonGetQuote.setOnClickListener(view -> {
                });

            } else {
                if (isSwipedRight) {
                    CgUtils.showLog(TAG, "Swipe Right");

                    holder.layoutHoldingDetails.setVisibility(View.VISIBLE);
                } else if (isSwipedLeft) {

                    holder.layoutHoldingDetails.setVisibility(View.VISIBLE);
                    CgUtils.showLog(TAG, "Swipe Left");
                }
            }

        }
    }
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MarginPledgeGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false keeps the library from toggling a group on touch, so groups open and
        // close only through the item click listener in onBindGroupViewHolder.
        return false;
    }
    @Override
    public void onSetGroupItemSwipeBackground(MarginPledgeGroupViewHolder holder, int groupPos, int result) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onSetChildItemSwipeBackground(MarginPledgeChildViewHolder holder, int groupPosition, int childPosition, int result) {


    }
    @Override
    public void onSwipeGroupItemStarted(MarginPledgeGroupViewHolder holder, int groupPosition) {
    }
    @Override
    public void onSwipeChildItemStarted(MarginPledgeChildViewHolder holder, int groupPosition, int childPosition) {
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id equals its group's position, since each group holds one child.
        return groupPosition;
    }
    @Override
    public MarginPledgeChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return MarginPledgeChildViewHolder.newInstance(parent);
    }

    @Override
    public MarginPledgeGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return MarginPledgeGroupViewHolder.newInstance(parent);
    }
    @Override
    public int onGetGroupItemSwipeReactionType(MarginPledgeGroupViewHolder holder, int groupPosition, int x, int y) {

        // A holder with no position gets no swipe reaction.
        if (groupPosition == RecyclerView.NO_POSITION) {
            return 0;
        } else {

            // swipe allowed both left and right
            return 8194;

        }

    }
    @Override
    public int onGetChildItemSwipeReactionType(MarginPledgeChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {

        // Child rows cannot be swiped.
        return 0;

    }
    @Override
    public SwipeResultAction onSwipeGroupItem(MarginPledgeGroupViewHolder groupViewHolder, int groupPosition, int result) {

        // Only records which way the row was swiped and hides the keyboard; the flags take effect
        // on the child's next bind. Returning null means no follow-up result action runs.
        switch (result) {

            // swiped left
            case 2:

                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedLeft = true;
                quickSellClicked = false;
                quickBuyClicked = false;
                isSwipedRight = false;

                break;
            // swiped right
            case 4:

                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedRight = true;
                quickSellClicked = false;
                quickBuyClicked = false;
                isSwipedLeft = false;
                break;
            default:
                break;

        }
        return null;
    }
    @Override
    public SwipeResultAction onSwipeChildItem(MarginPledgeChildViewHolder holder, int groupPosition, int childPosition, int result) {
        return null;
    }


    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "GroupExpanded: " + groupPosition);
        // Tracks the open state here and in onHookGroupCollapse, then lets the base class decide
        // whether to go ahead.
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
     * Logs a Firebase database error through CgUtils.
     */
    protected void onCancelled(DatabaseError databaseError) {
        CgUtils.showLog(TAG, databaseError.toException().toString());
    }

    /**
     * Collapses every group before setting the flag, so no details stay open on the confirmation
     * screen, and none can be opened by a tap while it is true.
     */
    public void setConfirmationScreen(boolean confirmationScreen) {
        recyclerViewExpandableItemManager.collapseAll();
        isConfirmationScreen = confirmationScreen;
    }

    /**
     * Replaces the list and clears edit state, but keeps selectedMarginPledgeHashMap. On bind,
     * rows from the new list reset to NALLOWABLE unless their object is the same instance already
     * stored under that code.
     */
    public void update(List<MarginPledgeModel.Data> pledgeList) {
        this.isGroupExpanded = false;
        this.isCardFocused = false;
        this.pledgeList = pledgeList;
        notifyDataSetChanged();
    }
}
