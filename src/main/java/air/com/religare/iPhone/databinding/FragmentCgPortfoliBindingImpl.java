/*
 * Concrete binding for the fragment_cg_portfoli layout. The public constructor runs mapBindings
 * over the view tree, which uses sViewsWithIds to place each view with an ID into a slot array.
 * The private constructor then passes slots 1 to 7 to the base fields. With no variables or
 * observed fields, the dirty flags only record whether a rebind is pending, and a binding pass
 * just clears them.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCgPortfoliBindingImpl extends FragmentCgPortfoliBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes cast in the private constructor. For example,
        // pager_portfolio goes to slot 3, which becomes pagerPortfolio as a CustomViewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_portfolio, 1);
        sViewsWithIds.put(R.id.sliding_tab_layout, 2);
        sViewsWithIds.put(R.id.pager_portfolio, 3);
        sViewsWithIds.put(R.id.fragmentContainerView, 4);
        sViewsWithIds.put(R.id.progress_bar_portfolio, 5);
        sViewsWithIds.put(R.id.layout_no_portfolio, 6);
        sViewsWithIds.put(R.id.txt_start_now, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCgPortfoliBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root and slots 1 to 7 for the views in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCgPortfoliBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (air.com.religare.iPhone.dashboard.CustomViewPager) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (SlidingTabLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root, which must be a LinearLayout or this cast fails.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else can be dirty; requestRebind then
                // schedules executeBindings.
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
            // Accepts any variable ID and stores nothing, so callers always get true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
