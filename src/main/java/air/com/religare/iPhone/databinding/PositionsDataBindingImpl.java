/*
 * Concrete binding for fragment_positions. At construction it walks the view tree once, collects
 * views by id into an 18-slot array and passes them to the parent's final fields. One dirty-flag
 * word, read and written under the instance lock, tracks pending work: invalidateAll sets it and
 * requests a rebind, executeBindings resets it to zero, and hasPendingBindings tests it. With no
 * expressions or variables bound, executing bindings changes no view.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PositionsDataBindingImpl extends PositionsDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot. Slot 0 is kept for the root, so the seventeen ids fill slots 1
        // through 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_filter, 1);
        sViewsWithIds.put(R.id.tvSegment, 2);
        sViewsWithIds.put(R.id.tvProduct, 3);
        sViewsWithIds.put(R.id.ChipGroup, 4);
        sViewsWithIds.put(R.id.chipAll, 5);
        sViewsWithIds.put(R.id.img_btn_sort, 6);
        sViewsWithIds.put(R.id.fl_filter_indicator, 7);
        sViewsWithIds.put(R.id.img_btn_filter, 8);
        sViewsWithIds.put(R.id.filter_dot, 9);
        sViewsWithIds.put(R.id.layout_curr_val, 10);
        sViewsWithIds.put(R.id.text_gain_loss, 11);
        sViewsWithIds.put(R.id.tv_square_off, 12);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 13);
        sViewsWithIds.put(R.id.layout_no_data, 14);
        sViewsWithIds.put(R.id.text_go_to_place_order, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.recycler_view_position, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PositionsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: seventeen id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PositionsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are pulled by slot, not in slot order. ChipGroup comes from slot 4 because
        // R.id.ChipGroup was put at 4, and recyclerViewPosition comes from slot 17. If an index
        // here disagreed with sViewsWithIds, a field would get the wrong view, or a
        // ClassCastException would be thrown when the types differ.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 holds the root, cast to LinearLayout, so the layout's outermost element must be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. Any non-zero value makes hasPendingBindings return
                // true.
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
        // No observable fields are registered (local field count 0), so no field change requests a
        // rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set. The constructor's invalidateAll narrows this to 0x1 before the first
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
