/*
 * Concrete binding for the acknowledgement layout: it finds the root ConstraintLayout and four
 * views by id, but declares no variables, so a binding pass only clears its dirty flag.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterPositionSquareAcknowledgementBindingImpl extends AdapterPositionSquareAcknowledgementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 4 of the bindings array; slot 0 is the root, which the constructor
        // passes on as clAcknowledgeChild.
        sViewsWithIds.put(R.id.iv_ack_close, 1);
        sViewsWithIds.put(R.id.iv_circle_submit, 2);
        sViewsWithIds.put(R.id.tv_heading_inner, 3);
        sViewsWithIds.put(R.id.btn_square_order_ask, 4);
    }

    public AdapterPositionSquareAcknowledgementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterPositionSquareAcknowledgementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.clAcknowledgeChild.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to bind; it keeps hasPendingBindings
                // true until the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
