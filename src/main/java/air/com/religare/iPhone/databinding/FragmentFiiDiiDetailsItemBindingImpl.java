/*
 * Fills the binding for fragment_fii_dii_details_item from a four-slot array built by mapBindings.
 * Slot 0 is the RelativeLayout root, and slots 1 to 3 come from sViewsWithIds. The included
 * layout's view is wrapped in its own binding during construction. With no variables or observed
 * fields, binding only moves a single dirty flag from set in invalidateAll to clear in
 * executeBindings.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFiiDiiDetailsItemBindingImpl extends FragmentFiiDiiDetailsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root, which gives the array size of 4
        // passed to mapBindings.
        sViewsWithIds.put(R.id.layout_retry, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.rv_fii_dii_details, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentFiiDiiDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFiiDiiDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0; slot 1 becomes null instead of a binding when mapBindings found
        // no view with R.id.layout_retry.
        super(bindingComponent, root, 0
            // The included layout is mapped as a plain view and bound here
            , (bindings[1] != null) ? air.com.religare.iPhone.databinding.LayoutRetryBinding.bind((View) bindings[1]) : null
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The cast requires the layout root to be a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with nothing to bind; it replaces the all-ones initial
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs after requestRebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value, since this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every access to this field is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
