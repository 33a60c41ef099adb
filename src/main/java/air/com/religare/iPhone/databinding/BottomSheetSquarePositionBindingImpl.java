/*
 * Concrete binding for bottom_sheet_square_position. A static table maps the layout's ids to slots
 * in a ten-element array, which mapBindings fills from the inflated tree. The slots are cast into
 * the parent class's fields, and the included acknowledgement layout becomes a nested binding. The
 * layout declares no variables of its own. Dirty-flag tracking therefore only watches the nested
 * binding and forwards invalidation, pending checks, lifecycle owner and execution to it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetSquarePositionBindingImpl extends BottomSheetSquarePositionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 the included layout, and 2 to 9 the id-bearing
        // views. The include is declared on slot 0 and placed into slot 1 as a nested binding of
        // adapter_position_square_acknowledgement.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"adapter_position_square_acknowledgement"},
            new int[] {1},
            new int[] {R.layout.adapter_position_square_acknowledgement});
        // Keys are view ids and values are slot indices; for example, btn_square_order lands in
        // slot 9 and is cast to Button below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_acknowledge_parent, 2);
        sViewsWithIds.put(R.id.tv_heading, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.tv_heading_inner, 5);
        sViewsWithIds.put(R.id.square_position_progress_bar, 6);
        sViewsWithIds.put(R.id.tv_error_msg, 7);
        sViewsWithIds.put(R.id.dialog_recycler_view_square, 8);
        sViewsWithIds.put(R.id.btn_square_order, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetSquarePositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetSquarePositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 sets one observed local field, index 0, which onFieldChange maps to
        // layoutAcknowledgeChild.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (air.com.religare.iPhone.databinding.AdapterPositionSquareAcknowledgementBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the nested binding as a child, so its rebinds run as part of this binding's.
        setContainedBinding(this.layoutAcknowledgeChild);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on the root, so bind can
        // later return it for that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole binding dirty. The nested binding is invalidated as
                // well, so both run on the next rebind.
                mDirtyFlags = 0x2L;
        }
        layoutAcknowledgeChild.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too, even when this binding's
        // own flags are 0.
        if (layoutAcknowledgeChild.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAcknowledgeChild.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAcknowledgeChild((air.com.religare.iPhone.databinding.AdapterPositionSquareAcknowledgementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAcknowledgeChild(air.com.religare.iPhone.databinding.AdapterPositionSquareAcknowledgementBinding LayoutAcknowledgeChild, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps earlier bits. After the constructor's invalidateAll the flags
                    // are 0x2, and a child change makes them 0x3 until executeBindings resets them
                    // to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs. This binding has no expressions of its own,
            // so executing only means running the nested binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAcknowledgeChild);
    }
    /**
     * The all-ones starting value lasts only until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAcknowledgeChild
        flag 1 (0x2L): null
    flag mapping end*/
}
