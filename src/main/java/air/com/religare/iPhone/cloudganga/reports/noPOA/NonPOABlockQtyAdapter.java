/*
 * Drives a list of demat holdings where the user ticks rows and chooses how many free shares of
 * each to block. Free quantity is quantity minus already blocked quantity, truncated to an int.
 * Rows with zero free quantity are greyed out and collected in one map. Ticked rows, with the
 * quantity the user chose, are collected in another map. Both maps are keyed by ISIN. A
 * position-indexed flag array drives the checkboxes and is rebuilt from the selected map whenever
 * sorting changes row positions. Every tick change is reported to the holdings listener as a
 * single true or false event.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldingsListener;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.databinding.NonPOABlockQtyDataBinding;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NonPOABlockQtyAdapter extends RecyclerView.Adapter<NonPOABlockQtyAdapter.BlockQtyAdapterViewHolder> {

    Context context;
    List<DematHoldingReponse.DematData> nonPOADataList;

    /**
     * Filled while rows are bound and by checkAllItems(true), keyed by ISIN, so a repeated ISIN
     * keeps only its latest row; insertion order is preserved.
     */
    public Map<String, DematHoldingReponse.DematData> zeroFreeQtyHoldings = new LinkedHashMap<>();
    /**
     * ISIN to row object for every ticked row; the row's quantity-to-block field carries the
     * amount the user chose.
     */
    public Map<String, DematHoldingReponse.DematData> selectedBlockHoldings = new LinkedHashMap<>();

    /**
     * Sort codes accepted by sort(); any other code leaves the order unchanged and only resyncs
     * the checkbox flags.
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
    public static final int DEFAULT = 111;

    /**
     * Checked state per adapter position; a position with no entry reads as false, so a new array
     * means nothing is ticked.
     */
    private SparseBooleanArray mSelectedItemsIds;
    SharedPreferences sharedPreferences;
    public CgHoldingsListener cgHoldingsListener;

    public NonPOABlockQtyAdapter(Activity activity, List<DematHoldingReponse.DematData> list, CgHoldingsListener listener) {
        this.context = activity;
        this.cgHoldingsListener = listener;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.nonPOADataList = list;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public BlockQtyAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_non_poa_block_qty_item, parent, false);
        return new BlockQtyAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlockQtyAdapterViewHolder holder, int position) {
        DematHoldingReponse.DematData data = nonPOADataList.get(position);

        if (data != null) {

            EditText editText = holder.blockQtyDataBinding.etQtyToBlock;
            holder.bindData(data);

            // Truncates after subtracting, e.g. quantity "10.0" and blocked "3.5" give 6.5, which
            // becomes 6.
            int freeQty = (int) (CgUtils.getDoubleFromString(data.getQuantity()) - CgUtils.getDoubleFromString(data.getBlockQuantity()));

            // Only exactly zero disables the row; any other value, including a negative one,
            // leaves it enabled.
            if (freeQty == 0) {
                holder.blockQtyDataBinding.cbBlockHolding.setVisibility(View.INVISIBLE);
                disableView(holder,editText);
                zeroFreeQtyHoldings.put(data.getISIN(),data);
            }
            else {
                holder.blockQtyDataBinding.cbBlockHolding.setVisibility(View.VISIBLE);
                enableView(holder,editText);
            }
            // The checkbox shows the stored flag for this position rather than the row object's
            // own selected field.
            holder.blockQtyDataBinding.cbBlockHolding.setChecked(mSelectedItemsIds.get(position));
            holder.blockQtyDataBinding.cbBlockHolding.setOnClickListener(v -> {
                // The stored flag still holds the state from before this click, so true here means
                // the user is unticking.
                if (mSelectedItemsIds.get(position)) {
                    selectedBlockHoldings.remove(data.getISIN());
                    data.setQuantityToBeBlocked("0");
                }
                else {
                    // Ticking proposes the whole free quantity, e.g. 6 in the example above, which
                    // the user can then lower.
                    data.setQuantityToBeBlocked(String.valueOf(freeQty));
                    selectedBlockHoldings.put(data.getISIN(),data);
                }
                editText.setText(data.getQuantityToBeBlocked() != null ? data.getQuantityToBeBlocked() : "0");
                editText.clearFocus();
                // Reports the new state, the negation of the old flag, before the flag is flipped
                // on the next line.
                cgHoldingsListener.onBlockCheckChangeListener(!mSelectedItemsIds.get(position));

                mSelectedItemsIds.put(position, !mSelectedItemsIds.get(position));
                // Rebinds only this row so the checkbox and text reflect the new flag and
                // quantity.
                notifyItemChanged(position);
            });

            editText.setOnFocusChangeListener((v, hasFocus) -> {
                CgUtils.showLog("setOnFocusChangeListener: ",hasFocus+"");
                // Leaving the field on a ticked row validates the typed value and stores it if it
                // passes.
                if (!hasFocus && holder.blockQtyDataBinding.cbBlockHolding.isChecked()) {
                    submitQtyToBlock(editText,data,freeQty);
                }
            });
            editText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE && holder.blockQtyDataBinding.cbBlockHolding.isChecked()) {
                    submitQtyToBlock(editText,data,freeQty);
                    return true;
                }
                return false;
            });

            // Plus and minus only change the text while the row is ticked; afterwards the
            // resulting text is copied into the row and re-put into the selected map.
            plusMinusClickListener = v -> {
                int id = v.getId();
                if (id == R.id.ivPlusQty) {
                    if (holder.blockQtyDataBinding.cbBlockHolding.isChecked()) {
                        performAdditionOperation(editText, freeQty);
                    }
                    else {
                       CgUtils.showSnackBarLong(context, "Please select the Stock to change Quantity");
                    }
                } else if (id == R.id.ivMinusQty) {
                    if (holder.blockQtyDataBinding.cbBlockHolding.isChecked()) {
                        performSubtractionOperation(editText, freeQty);
                    }
                    else {
                        CgUtils.showSnackBarLong(context, "Please select the Stock to change Quantity");
                    }
                }
                if (holder.blockQtyDataBinding.cbBlockHolding.isChecked()) {
                    data.setQuantityToBeBlocked(editText.getText().toString());
                    selectedBlockHoldings.put(data.getISIN(),data);
                }
            };
            // The quote button is shown only for rows with a non-null KEY, and its click hands the
            // whole row to the listener.
            if (data.getKEY() != null) {
                holder.blockQtyDataBinding.tvGetQuoteBtn.setVisibility(View.VISIBLE);
                holder.blockQtyDataBinding.tvGetQuoteBtn.setOnClickListener(v -> cgHoldingsListener.onNonPOAHoldingButtonClick(data));
            } else
                holder.blockQtyDataBinding.tvGetQuoteBtn.setVisibility(View.GONE);
        }
        holder.blockQtyDataBinding.ivMinusQty.setOnClickListener(plusMinusClickListener);
        holder.blockQtyDataBinding.ivPlusQty.setOnClickListener(plusMinusClickListener);
    }

    View.OnClickListener plusMinusClickListener;

    private void disableView(BlockQtyAdapterViewHolder holder, EditText editText) {
        holder.itemView.setClickable(false);
        holder.itemView.setFocusable(false);
        holder.itemView.setAlpha(0.5f);
        holder.blockQtyDataBinding.ivMinusQty.setEnabled(false);
        holder.blockQtyDataBinding.ivPlusQty.setEnabled(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
    }

    private void enableView(BlockQtyAdapterViewHolder holder, EditText editText) {
        holder.itemView.setClickable(true);
        holder.itemView.setFocusable(true);
        holder.itemView.setAlpha(1f);
        holder.blockQtyDataBinding.ivMinusQty.setEnabled(true);
        holder.blockQtyDataBinding.ivPlusQty.setEnabled(true);
        editText.setEnabled(true);
        editText.setCursorVisible(true);
    }

    /**
     * An empty field becomes "1" with no free-quantity check. Otherwise it increments only up to
     * freeQty: with freeQty 7 and text "7", the next value 8 is rejected and the text stays "7".
     * Text that fails to parse as an int, such as a value beyond the int range, lands in the catch
     * and shows the too-large message.
     */
    private void performAdditionOperation(EditText editText, int freeQty) {
        try {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                editText.setText("1");
            } else {
                int value = Integer.parseInt(editText.getText().toString()) + 1;
                if (freeQty >= value) {
                    editText.setText(String.valueOf(value));
                }
                else
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_block_qty_error));
            }
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Decrements by one but never below zero; an empty or "0" field is left as it is, and only the
     * cursor is moved to the end.
     */
    private void performSubtractionOperation(EditText editText, int freeQty) {
        try {
            String s = editText.getText().toString();
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s) != 0) {
                editText.setText(String.valueOf(Integer.parseInt(s) - 1));
            }
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Checks in order: empty text opens the error dialog; text that fails to parse shows a generic
     * snackbar and leaves qty at 0, so it then also gets the zero error; a value above freeQty is
     * rejected. Each failure puts focus back on the field. Only values from 1 to freeQty are
     * stored, e.g. freeQty 6 accepts "4" but rejects "9".
     */
    private void submitQtyToBlock(EditText editText,DematHoldingReponse.DematData data,int freeQty) {
        String etText = editText.getText().toString();
        int qty = 0;
        try {
            if (!etText.isEmpty())
                qty = Integer.parseInt(etText);
        } catch (Exception e) {
            CgUtils.showSnackBar(context, "Something went wrong");
        }

        if (etText.isEmpty()) {
            CgUtils.showQtyErrorDialog(context, editText,context.getString(
                    R.string.string_block_qty_error));
            editText.requestFocus();
        } else if (qty == 0) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.string_block_qty_error));
            editText.requestFocus();
        } else if (freeQty < qty) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_block_qty_error));
            editText.requestFocus();
        } else {
            data.setQuantityToBeBlocked(etText);
            selectedBlockHoldings.put(data.getISIN(), data);
            editText.clearFocus();
            CgUtils.hiddenKeyboard(context);
        }
    }

    /**
     * Binds the row layout through data binding; bindData pushes the row object and the quantity
     * text into it.
     */
    public static class BlockQtyAdapterViewHolder extends RecyclerView.ViewHolder {

        NonPOABlockQtyDataBinding blockQtyDataBinding;

        public BlockQtyAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            blockQtyDataBinding = DataBindingUtil.bind(itemView);
        }

        public void bindData(DematHoldingReponse.DematData data) {
            try {
                if (blockQtyDataBinding != null) {
                    blockQtyDataBinding.setDematData(data);
                    // Skips the text while the field has focus, so a rebind triggered by
                    // notifyItemChanged does not overwrite what the user is typing.
                    if (!blockQtyDataBinding.etQtyToBlock.isFocused()) {
                        blockQtyDataBinding.etQtyToBlock.setText(data.getQuantityToBeBlocked() == null ? "0" : data.getQuantityToBeBlocked());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * false resets every row: selection cleared, every quantity set to "0", and the listener
     * called with false once per previously ticked row. true ticks only rows
     * with free quantity above 0, at their whole free quantity, and calls the listener once per
     * ticked row.
     */
    public void checkAllItems(boolean check) {
        try {
            if (!check) {
                selectedBlockHoldings.clear();
                int index = 0;
                for (DematHoldingReponse.DematData data : nonPOADataList) {
                    data.setSelected(false);
                    data.setQuantityToBeBlocked("0");
                    // Uses the flags from before the reset, so the listener receives one false
                    // call for each row that was ticked.
                    if (mSelectedItemsIds.get(index)) {
                        cgHoldingsListener.onBlockCheckChangeListener(false);
                    }
                    index++;
                }
                mSelectedItemsIds = new SparseBooleanArray();
            } else {
                int index = 0;
                for (DematHoldingReponse.DematData data : nonPOADataList) {
                    // Same free-quantity rule as in onBindViewHolder; rows at zero or below stay
                    // unticked and are recorded in the zero map.
                    int quantity = (int) (CgUtils.getDoubleFromString(data.getQuantity()) - CgUtils.getDoubleFromString(data.getBlockQuantity()));
                    if (quantity > 0) {
                        data.setSelected(true);
                        data.setQuantityToBeBlocked(String.valueOf(quantity));
                        selectedBlockHoldings.put(data.getISIN(), data);
                        // The index follows list order, which matches adapter positions because
                        // the list is not reordered during this loop.
                        mSelectedItemsIds.put(index, true);
                        cgHoldingsListener.onBlockCheckChangeListener(true);
                    } else {
                        mSelectedItemsIds.put(index, false);
                        zeroFreeQtyHoldings.put(data.getISIN(), data);
                    }
                    index++;
                }
            }
            notifyItemRangeChanged(0, nonPOADataList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the list object the adapter currently holds, together with both maps and all flags.
     */
    public void clear() {
        selectedBlockHoldings.clear();
        zeroFreeQtyHoldings.clear();
        nonPOADataList.clear();
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return nonPOADataList.size();
    }

    /**
     * Sorts the held list in place with the chosen comparator, then refreshes the whole list.
     * DEFAULT instead builds a new list, and every path ends by realigning the checkbox flags with
     * the new positions.
     */
    public void sort(int sortType) {
        try {

            switch (sortType) {
                case ALPHABETICAL_ASCENDING:
                    if (nonPOADataList != null) {
                        Collections.sort(nonPOADataList, CgScrip.nonPoaAlphabeticComparatorAscending);
                        notifyDataSetChanged();
                    }
                    break;
                case ALPHABETICAL_DESCENDING:
                    if (nonPOADataList != null) {
                        Collections.sort(nonPOADataList, CgScrip.nonPoaAlphabeticComparatorDescending);
                        notifyDataSetChanged();
                    }
                    break;
                case LTP_CHANGE_ASCENDING:
                    if (nonPOADataList != null) {
                        Collections.sort(nonPOADataList, CgScrip.nonPoaLtpChangeComparatorAscending);
                        notifyDataSetChanged();
                    }
                    break;
                case LTP_CHANGE_DESCENDING:
                    if (nonPOADataList != null) {
                        Collections.sort(nonPOADataList, CgScrip.nonPoaLtpChangeComparatorDescending);
                        notifyDataSetChanged();
                    }
                    break;
                case CMV_CHANGE_ASCENDING:
                    if (nonPOADataList != null) {
                        Collections.sort(nonPOADataList, CgScrip.nonPoaMarketValueComparatorAscending);
                        notifyDataSetChanged();
                    }
                    break;
                case CMV_CHANGE_DESCENDING:
                    if (nonPOADataList != null) {
                        Collections.sort(nonPOADataList, CgScrip.nonPoaMarketValueComparatorDescending);
                        notifyDataSetChanged();
                    }
                    break;
                case DEFAULT:
                    // holdings without free quantity go to the end of the list
                    try {
                        // Stable partition: rows keep their relative order within each group. For
                        // example, A(free 0), B(5), C(0), D(2) become B, D, A, C. The field then
                        // points at the new list, so a list passed in earlier is no longer
                        // reordered by later sorts.
                        if (nonPOADataList != null) {
                            int size = nonPOADataList.size();
                            List<DematHoldingReponse.DematData> zeroList = new ArrayList<>();
                            List<DematHoldingReponse.DematData> nonZeroList = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                DematHoldingReponse.DematData data = nonPOADataList.get(i);
                                int qty = (int) (CgUtils.getDoubleFromString(data.getQuantity()) - CgUtils.getDoubleFromString(data.getBlockQuantity()));
                                if (qty == 0) {
                                    zeroList.add(data);
                                } else {
                                    nonZeroList.add(data);
                                }
                            }
                            nonZeroList.addAll(zeroList);
                            nonPOADataList = nonZeroList;
                            notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            // Needed because sorting moves rows while the flags stay indexed by the old positions.
            syncSelectionWithList();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A position is flagged only if its row is the very object stored for that ISIN in the
     * selected map. A different object with the same ISIN stays unticked.
     */
    private void syncSelectionWithList() {
        SparseBooleanArray ids = new SparseBooleanArray();
        if (nonPOADataList != null) {
            for (int i = 0; i < nonPOADataList.size(); i++) {
                DematHoldingReponse.DematData d = nonPOADataList.get(i);
                if (d != null && selectedBlockHoldings.get(d.getISIN()) == d) {
                    ids.put(i, true);
                }
            }
        }
        mSelectedItemsIds = ids;
    }

    /**
     * Drops all selection and zero-quantity state, adopts the new list and applies the DEFAULT
     * order. Because the selected map is empty by then, the resync leaves every row unticked.
     */
    public void update(List<DematHoldingReponse.DematData> list)
    {
        selectedBlockHoldings.clear();
        zeroFreeQtyHoldings.clear();
        mSelectedItemsIds = new SparseBooleanArray();
        nonPOADataList = list;
        sort(DEFAULT);
    }
}
