/*
 * Binds the margin-pledge confirmation view: two text views show the scrip name and the ISIN from
 * a MarginPledgeModel.Data. The other id'd views are only passed to the base fields.
 * setMarginPledgeData, reached through setVariable with id 38, sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings writes both texts when either bit is set, and writes null to both when
 * there is no data.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MarginPledgeConfirmDataBindingImpl extends MarginPledgeConfirmDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six id'd views take slots 3 to 8. txtScripName and tvISIN are at slots 1 and 2 and are
        // found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_holding_parent, 3);
        sViewsWithIds.put(R.id.drag_handle, 4);
        sViewsWithIds.put(R.id.linearLayout10, 5);
        sViewsWithIds.put(R.id.ll_pledge_confirm, 6);
        sViewsWithIds.put(R.id.tvPledgeValue, 7);
        sViewsWithIds.put(R.id.tvCollateralValue, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MarginPledgeConfirmDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: the root at 0, the two bound texts at 1 and 2 and the six id'd
        // views at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MarginPledgeConfirmDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eight views are passed in the base constructor's parameter order, which is not slot
        // order; the View at slot 4 comes first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two bound text views and the root have their tags cleared. The id'd views keep
        // theirs.
        this.txtScripName.setTag(null);
        this.tvISIN.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh bit, so the first pass writes both texts, as null until
                // data is set.
                mDirtyFlags = 0x2L;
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
        // 38 is this binding's id for marginPledgeData. Other ids return false, and a wrong type
        // throws ClassCastException.
        if (38 == variableId) {
            setMarginPledgeData((air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMarginPledgeData(@Nullable air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data MarginPledgeData) {
        this.mMarginPledgeData = MarginPledgeData;
        synchronized(this) {
            // OR-ing keeps a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a setter call during this pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data marginPledgeData = mMarginPledgeData;
        java.lang.String txtScripNameText = null;
        java.lang.String tvISINText = null;

        // 0x3 covers the data bit and the refresh bit, so either one triggers the getter calls.
        if ((dirtyFlags & 0x3L) != 0) {
            if (marginPledgeData != null) {
                // The getters' results are shown unchanged, so a null from either clears its view.
                txtScripNameText = marginPledgeData.getCSCRIPNAME();
                tvISINText = marginPledgeData.getCISINCODE();
            }
        }
        // This uses the same mask as above. When the data is null, both views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScripName, txtScripNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvISIN, tvISINText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginPledgeData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
