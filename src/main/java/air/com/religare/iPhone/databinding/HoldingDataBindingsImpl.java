/*
 * Concrete binding for fragment_cg_holdings that finds the layout's views once, hands them to
 * HoldingDataBindings and binds no data. The static id table tells mapBindings which array slot
 * each view goes in, and the private constructor casts those slots into the superclass fields. The
 * dirty-flag methods keep the usual rebind cycle working, but executeBindings only clears the
 * flags.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HoldingDataBindingsImpl extends HoldingDataBindings {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array built by mapBindings. Index 0 is left for
        // the root FrameLayout, so the eight ids take 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_curr_val, 1);
        sViewsWithIds.put(R.id.text_market_val, 2);
        sViewsWithIds.put(R.id.imgbtn_holdings_sort, 3);
        sViewsWithIds.put(R.id.swipe_refresh_holding, 4);
        sViewsWithIds.put(R.id.layout_no_holding, 5);
        sViewsWithIds.put(R.id.text_go_to_portfolio, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.stock_recycler_view, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public HoldingDataBindingsImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight id'd views; mapBindings walks the tree once and
        // fills the array before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HoldingDataBindingsImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view after the root's own tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since this layout declares no variables. requestRebind
                // then schedules executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 straight after.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
