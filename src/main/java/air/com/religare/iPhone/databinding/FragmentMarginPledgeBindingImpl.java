/*
 * Binds the margin pledge fragment's layout through the data-binding base class. The public
 * constructor has mapBindings walk the root and fill a 27-slot array, and the private constructor
 * hands those views to the superclass. A single dirty-flag word tracks whether a rebind is
 * pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock. The layout has no variables or observed fields, so executeBindings
 * pushes no values into views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMarginPledgeBindingImpl extends FragmentMarginPledgeBinding {

    /**
     * Null because no included layouts need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Maps each view id in the layout to its slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.totalLayout, 1);
        sViewsWithIds.put(R.id.spinner_nop_holdings, 2);
        sViewsWithIds.put(R.id.rlPlaceHeader, 3);
        sViewsWithIds.put(R.id.tvTotalFree, 4);
        sViewsWithIds.put(R.id.tvTotalFreeValue, 5);
        sViewsWithIds.put(R.id.tvTotalPledge, 6);
        sViewsWithIds.put(R.id.tvTotalPledgeValue, 7);
        sViewsWithIds.put(R.id.rlConfirmHeader, 8);
        sViewsWithIds.put(R.id.tvTotalPledge2, 9);
        sViewsWithIds.put(R.id.tvTotalPledgeValue2, 10);
        sViewsWithIds.put(R.id.tvCollateral, 11);
        sViewsWithIds.put(R.id.tvTotalCollateralValue, 12);
        sViewsWithIds.put(R.id.tvLTPNote, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.swipe_refresh_holding, 15);
        sViewsWithIds.put(R.id.layout_no_holding, 16);
        sViewsWithIds.put(R.id.tvNoHolding, 17);
        sViewsWithIds.put(R.id.layout_holding_error, 18);
        sViewsWithIds.put(R.id.retry_button, 19);
        sViewsWithIds.put(R.id.rvMarginPledge, 20);
        sViewsWithIds.put(R.id.rvMarginPledgeConfirm, 21);
        sViewsWithIds.put(R.id.bottom_button, 22);
        sViewsWithIds.put(R.id.layout_place_pledge_request, 23);
        sViewsWithIds.put(R.id.layout_place_pledge_submission, 24);
        sViewsWithIds.put(R.id.tvCancel, 25);
        sViewsWithIds.put(R.id.tvPlacePledgeConfirm, 26);
    }
    /**
     * Taken from slot 0, which no id in sViewsWithIds uses.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1, with all 64 bits set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentMarginPledgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: slot 0 plus the 26 ids in sViewsWithIds, whose slots run from 1 to
        // 26. An id given a slot of 27 or higher would index past the array unless this count is
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentMarginPledgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false. Arguments follow the superclass's parameter order, not slot order:
        // bindings[22] (bottom_button) comes first and bindings[18] (layout_holding_error) second.
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.Spinner) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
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
            // Because this clear happens under the lock, a concurrent invalidateAll either lands
            // first and is absorbed, or lands after and leaves the flag set along with a new
            // rebind request.
            mDirtyFlags = 0;
        }
    }
}
