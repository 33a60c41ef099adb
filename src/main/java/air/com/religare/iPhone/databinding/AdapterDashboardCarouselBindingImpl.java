/*
 * Connects the carousel item layout to its binding with no data flowing into it. The root CardView
 * and ivBanner are captured once, and executeBindings only clears the pending flag. The single bit
 * 0x1 marks invalidation, so hasPendingBindings reports true between an invalidateAll and the next
 * pass.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterDashboardCarouselBindingImpl extends AdapterDashboardCarouselBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivBanner is found by its R.id and placed at index 1 of the bindings array, while index 0
        // holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public AdapterDashboardCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array, holding the CardView root and ivBanner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterDashboardCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so the pass only clears the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
