/*
 * Finds the views of layout_rv_newpnl once and hands them to LayoutRvNewpnlBinding. The static
 * table maps each view id to a slot in the array that mapBindings fills, with slot 0 holding the
 * root CardView; the private constructor casts each slot into its field. The layout has no
 * variables, so the rebind cycle only sets and clears mDirtyFlags: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings zeroes it.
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

public class LayoutRvNewpnlBindingImpl extends LayoutRvNewpnlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay below the 13 passed to mapBindings; adding an id needs a new slot
        // and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_row_data, 1);
        sViewsWithIds.put(R.id.tv_scripname, 2);
        sViewsWithIds.put(R.id.tv_ogl, 3);
        sViewsWithIds.put(R.id.tvqty, 4);
        sViewsWithIds.put(R.id.tv_qty_val, 5);
        sViewsWithIds.put(R.id.tvGainLoss, 6);
        sViewsWithIds.put(R.id.tv_short_gl, 7);
        sViewsWithIds.put(R.id.tv_long_gl, 8);
        sViewsWithIds.put(R.id.tv_speculative, 9);
        sViewsWithIds.put(R.id.tv_short_gl_val, 10);
        sViewsWithIds.put(R.id.tv_long_gl_val, 11);
        sViewsWithIds.put(R.id.tv_speculative_val, 12);
    }
    @NonNull
    private final CardView rootCardView;

    public LayoutRvNewpnlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in slot 0 plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutRvNewpnlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order, not in id order; for example,
        // tvGainLoss is the second view argument but reads slot 6, the slot given to
        // R.id.tvGainLoss. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            );
        this.rootCardView = (CardView) bindings[0];
        // Clears the tag the root view carried from the layout, then setRootTag attaches this
        // binding to root.
        this.rootCardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used here; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings first runs, because the field
            // starts with every bit set and invalidateAll then sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flags is what makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
