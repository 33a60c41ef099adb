/*
 * Binds the fragment_g_q_small_t_v_chart view tree to FragmentGQSmallTVChartBinding for a layout
 * without binding variables. A static id-to-slot table drives a single ViewDataBinding.mapBindings
 * walk that fills an Object array. The private constructor casts those slots into the superclass's
 * parameter order. The dirty-flag cycle of invalidate, requestRebind and executeBindings runs, but
 * executeBindings only resets the flags. The chart, period selectors and value labels are set by
 * outside code through the public fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGQSmallTVChartBindingImpl extends FragmentGQSmallTVChartBinding {

    /**
     * No included binding layouts exist, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. The root LinearLayout takes
     * slot 0 without an entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The eighteen registered slots plus the root give the array size of 19 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_iconSelectedChart, 1);
        sViewsWithIds.put(R.id.txt_selectedChart, 2);
        sViewsWithIds.put(R.id.charts_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.txt1D, 5);
        sViewsWithIds.put(R.id.txt1W, 6);
        sViewsWithIds.put(R.id.txt1M, 7);
        sViewsWithIds.put(R.id.txt6M, 8);
        sViewsWithIds.put(R.id.txt1Y, 9);
        sViewsWithIds.put(R.id.txt5Y, 10);
        sViewsWithIds.put(R.id.txtMax, 11);
        sViewsWithIds.put(R.id.ivChartIcon, 12);
        sViewsWithIds.put(R.id.ivChartZoom, 13);
        sViewsWithIds.put(R.id.llOpenHighLowClose, 14);
        sViewsWithIds.put(R.id.txtOpenValue, 15);
        sViewsWithIds.put(R.id.txtHighValue, 16);
        sViewsWithIds.put(R.id.txtLowValue, 17);
        sViewsWithIds.put(R.id.txtCloseValue, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set (-1) means fully dirty until invalidateAll in the constructor replaces it with
     * 0x1.
     */
    private long mDirtyFlags = -1L;;

    /**
     * mapBindings makes one pass over root and stores every view whose id is in sViewsWithIds at
     * its registered slot.
     */
    public FragmentGQSmallTVChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds));
    }

    private FragmentGQSmallTVChartBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Casts must follow sViewsWithIds. For example, charts_view was registered at slot 3, so
        // bindings[3] becomes the ChartsView parameter. A mismatch passes the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root,
                0, (com.tradingview.lightweightcharts.view.ChartsView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
        );
        // Slot 0 holds the root LinearLayout. Its tag is cleared before setRootTag attaches this
        // binding to the root for later lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are guarded by this object's lock because invalidation may come from other
        // threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any dirty bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Resetting the flags is all a rebind does, since no binding expressions exist.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
