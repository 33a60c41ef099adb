/*
 * Concrete binding for the same layout, with no variables and no observed fields. Its constructor
 * maps the root LinearLayout and four views with ids into a five-slot array, hands them to the
 * superclass, tags the root and marks itself dirty. mDirtyFlags, guarded by synchronized(this),
 * records a pending rebind: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FbFragmentPredWatchlistNewBindingImpl extends FbFragmentPredWatchlistNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array filled by mapBindings. Slot 0 holds
        // the root, so the ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_watchlist, 1);
        sViewsWithIds.put(R.id.iv_no_data, 2);
        sViewsWithIds.put(R.id.txt_watchlist_msg, 3);
        sViewsWithIds.put(R.id.text_no_data, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FbFragmentPredWatchlistNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FbFragmentPredWatchlistNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick views by slot, not by argument order. For example, slot 2 holds the
        // ImageView even though it is the first view argument, so any change to sViewsWithIds
        // needs matching index changes here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId, although nothing is stored and no rebind is requested.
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
            // Clearing the flag is the whole binding step, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
