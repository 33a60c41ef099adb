/*
 * View holder for the expanded child row of a holding in an expandable list. The constructor first
 * looks up individual views by id, then attaches data binding to the same view, so the binding and
 * the id-based fields refer to one hierarchy. bindData hands the row to the binding and sets the
 * quick sell button's state from two flags.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.databinding.NonPOAHoldingListItemChildDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class NonPOAHoldingChildViewHolder extends AbstractExpandableItemViewHolder {

    public LinearLayout layoutHoldingDetails;
    public LinearLayout llMidFunction;
    NonPOAHoldingListItemChildDataBinding holdingListItemChildDataBinding;
    public LinearLayout layoutMinu;
    public LinearLayout layoutPlus;
    public Button buttonQuickSell;
    public EditText editTextQuantity;
    public ImageView ivSetQty;

    public NonPOAHoldingChildViewHolder(@NonNull View view) {
        super(view);
        initializeAllViews(view);
        holdingListItemChildDataBinding = DataBindingUtil.bind(view);
    }

    /**
     * Each lookup returns null when the inflated layout lacks that id.
     */
    private void initializeAllViews(@NonNull View view) {
        layoutHoldingDetails = view.findViewById(R.id.layout_holding_details);
        llMidFunction = view.findViewById(R.id.ll_mid_function);
        buttonQuickSell = view.findViewById(R.id.btn_holding_quick_buy);
        layoutMinu = view.findViewById(R.id.layout_holding_minus_btn);
        editTextQuantity = view.findViewById(R.id.edtxt_holding_quantity);
        ivSetQty = view.findViewById(R.id.ivSetQty);
    }

    /**
     * Inflates the child layout without attaching it, leaving attachment to the RecyclerView.
     */
    public static NonPOAHoldingChildViewHolder newInstance(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_holding_non_poa_item_child, parent, false);
        return new NonPOAHoldingChildViewHolder(view);
    }

    /**
     * The quick sell button is enabled and selected only when free quantity is nonzero and
     * isSellTab is true. Every other combination disables it and clears its selected state, which
     * resets a recycled holder as well.
     */
    public void bindData(DematHoldingReponse.DematData scrip, boolean isFreeQtyZero, boolean isSellTab) {
        holdingListItemChildDataBinding.setDematData(scrip);
        if (isFreeQtyZero) {
            buttonQuickSell.setEnabled(false);
            buttonQuickSell.setSelected(false);
        } else {
            if (isSellTab) {
                buttonQuickSell.setEnabled(true);
                buttonQuickSell.setSelected(true);
            }
            else {
                buttonQuickSell.setEnabled(false);
                buttonQuickSell.setSelected(false);
            }
        }
    }

}
