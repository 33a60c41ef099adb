/*
 * Fills the three text views of the margin pledge child row from one Data item.
 * setMarginPledgeData and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the object lock and copies three getter
 * values into the row's unnamed TextViews. The static id table lets the constructor find the views
 * that have ids, which go to the base class. The bound views stay private here.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MarginPledgeItemChildDataBindingImpl extends MarginPledgeItemChildDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 9 hold views with ids.
        // Slots 0 to 3 hold the root and the three TextViews that receive bound text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_holding_details, 4);
        sViewsWithIds.put(R.id.tv_margin_collateral, 5);
        sViewsWithIds.put(R.id.ll_mid_function, 6);
        sViewsWithIds.put(R.id.tvSetAlert, 7);
        sViewsWithIds.put(R.id.tvGetQuote, 8);
        sViewsWithIds.put(R.id.tvAddToWatchlist, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MarginPledgeItemChildDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must be larger than the biggest index in sViewsWithIds, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MarginPledgeItemChildDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is watched. The slot numbers 4, 6, 9, 8,
        // 5, 7 follow the base constructor's parameter order, not the id table's order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once it has been found and held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links this binding to the root view, so a later lookup from that view can return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the 0x2 bit. That bit falls inside
                // the 0x3 mask in executeBindings, so every text is rewritten even if no item has
                // been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, means executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 is accepted, and it goes to setMarginPledgeData. Any other id
        // returns false. An object of another type sent under 38 fails the cast with
        // ClassCastException.
        if (38 == variableId) {
            setMarginPledgeData((air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMarginPledgeData(@Nullable air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data MarginPledgeData) {
        // The field is written before the bit is set, so the pass the bit triggers reads this
        // item.
        this.mMarginPledgeData = MarginPledgeData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 38 changed, then schedules executeBindings. Because
        // bits are ORed, several calls made before the pass runs are handled in one pass.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty and nothing is registered, so no field change can ever dirty this
        // binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter called while texts
            // are being applied leaves a new bit. That bit causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data marginPledgeData = mMarginPledgeData;
        java.lang.String mboundView1Text = null;
        java.lang.String mboundView2Text = null;
        java.lang.String mboundView3Text = null;

        // For example, after only setMarginPledgeData the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so the item is read. After only invalidateAll the flags are 0x2, which gives the same
        // result.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all three strings stay null, and the views receive null.
            if (marginPledgeData != null) {
                mboundView1Text = marginPledgeData.getNFREEQUANTITY();
                mboundView2Text = marginPledgeData.getNMARKETRATE();
                mboundView3Text = marginPledgeData.getNVALFACTOR();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The getter results are written in read order to views 1, 2 and 3, with no formatting
            // applied here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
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
