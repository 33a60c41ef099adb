/*
 * Locates the views of layout_rv_newpnldetails once and passes them to
 * LayoutRvNewpnldetailsBinding. The static table assigns each view id a slot in the array filled
 * by mapBindings, with slot 0 holding the root CardView; the private constructor casts each slot
 * into its field. The layout has no variables, so the binding cycle only sets and clears
 * mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings resets it to zero.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutRvNewpnldetailsBindingImpl extends LayoutRvNewpnldetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 19 and must stay below the 20 passed to mapBindings; a new id needs
        // the next slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_row_data, 1);
        sViewsWithIds.put(R.id.tv_str_qty, 2);
        sViewsWithIds.put(R.id.tv_qty_val, 3);
        sViewsWithIds.put(R.id.tv_str_gnl, 4);
        sViewsWithIds.put(R.id.tv_overalgnlval, 5);
        sViewsWithIds.put(R.id.tv_str_buydate, 6);
        sViewsWithIds.put(R.id.tv_buydate, 7);
        sViewsWithIds.put(R.id.tv_str_selldate, 8);
        sViewsWithIds.put(R.id.tv_selldate, 9);
        sViewsWithIds.put(R.id.tv_str_avgbuyprice, 10);
        sViewsWithIds.put(R.id.tv_avgbuyprice, 11);
        sViewsWithIds.put(R.id.tv_str_avgselldate, 12);
        sViewsWithIds.put(R.id.tv_avgsellprice, 13);
        sViewsWithIds.put(R.id.tv_str_avgbuyprice_val, 14);
        sViewsWithIds.put(R.id.tv_avgbuyprice_val, 15);
        sViewsWithIds.put(R.id.tv_sellvalue, 16);
        sViewsWithIds.put(R.id.tv_avgsellprice_val, 17);
        sViewsWithIds.put(R.id.tv_str_strike, 18);
        sViewsWithIds.put(R.id.tv_opType, 19);
    }
    @NonNull
    private final CardView rootCardView;

    public LayoutRvNewpnldetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root in slot 0 plus the nineteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutRvNewpnldetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are listed in superclass parameter order, not id order. For example, the
        // second argument, tvAvgbuyprice, reads slot 11, which the table assigned to
        // R.id.tv_avgbuyprice, and the last, tvStrStrike, reads slot 18.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            );
        this.rootCardView = (CardView) bindings[0];
        // Clears the tag the root carried from the layout, then setRootTag attaches this binding
        // to root.
        this.rootCardView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings runs, since the field starts
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so resetting the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
