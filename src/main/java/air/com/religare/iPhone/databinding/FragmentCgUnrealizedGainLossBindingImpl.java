/*
 * Concrete binding for the unrealized gain/loss layout. It collects the layout's views into an
 * array by index, hands them to the base class constructor, and tracks a single dirty flag. No
 * variables or observed fields are handled here, so a rebind only clears the flag and never writes
 * to any view.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentCgUnrealizedGainLossBindingImpl extends FragmentCgUnrealizedGainLossBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is reserved for the root,
        // which is why mapBindings is asked for 14 slots for these 13 IDs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_unrealized_gainers, 1);
        sViewsWithIds.put(R.id.txt_gainer, 2);
        sViewsWithIds.put(R.id.txt_gainer_count, 3);
        sViewsWithIds.put(R.id.txt_gainer_value, 4);
        sViewsWithIds.put(R.id.txt_gainer_percentage, 5);
        sViewsWithIds.put(R.id.layout_unrealized_losers, 6);
        sViewsWithIds.put(R.id.txt_losers, 7);
        sViewsWithIds.put(R.id.txt_losers_count, 8);
        sViewsWithIds.put(R.id.txt_losers_value, 9);
        sViewsWithIds.put(R.id.txt_losers_percentage, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.txt_no_data_found_overview, 12);
        sViewsWithIds.put(R.id.recycler_unrealized_gain_loss, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCgUnrealizedGainLossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills each slot with the view whose ID the table
        // maps there; for example, txt_gainer_value lands in bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCgUnrealizedGainLossBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers: bindings[5] feeds
        // txtGainerPercentage and bindings[4] feeds txtGainerValue, matching table entries 5 and
        // 4. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been read, then setRootTag stores this binding
        // on the root so it can be retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit, 0x1, marks everything stale until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll until executeBindings zeroes the flags, reading
            // under the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
