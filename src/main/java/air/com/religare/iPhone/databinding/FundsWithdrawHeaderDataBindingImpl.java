/*
 * Fills the withdrawal-request header from one CgFundsWithdraw: bank name with account number,
 * requested amount, request time and status. The setter, reached through setVariable with id 23,
 * sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads and clears both bits under
 * the lock. When either was set, it computes the values and writes four views, delegating the date
 * and the status colour to static methods of CgFundsWithdraw. text_edit and text_cancel have slots
 * but no bound values; they are only passed on to the base fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FundsWithdrawHeaderDataBindingImpl extends FundsWithdrawHeaderDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // text_edit and text_cancel take slots 5 and 6, after the bound text views at 1 to 4,
        // which are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_edit, 5);
        sViewsWithIds.put(R.id.text_cancel, 6);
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
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FundsWithdrawHeaderDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root at 0, the bound texts at 1 to 4 and the id'd views at 5
        // and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FundsWithdrawHeaderDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes textCancel before textEdit, so slot 6 is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags of the root and of the four bound text views are cleared. The two id'd views
        // keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh bit, so the first pass writes every view, with null or
                // 0 values when no data is set.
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
        // 23 is the id this binding uses for fundsWithdrawData. Other ids return false with no
        // change.
        if (23 == variableId) {
            setFundsWithdrawData((air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFundsWithdrawData(@Nullable air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw FundsWithdrawData) {
        this.mFundsWithdrawData = FundsWithdrawData;
        synchronized(this) {
            // OR-ing preserves a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // The flags are cleared inside the lock, so a set call during this pass requests a
            // fresh pass.
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw fundsWithdrawData = mFundsWithdrawData;
        java.lang.String mboundView1Text = null;
        java.lang.String mboundView2Text = null;
        // TS is kept as a long and defaults to 0 when there is no data, so setRequestDate then
        // receives 0.
        long mboundView3Text = 0;
        java.lang.String mboundView4Text = null;
        java.lang.String mboundView4Value = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (fundsWithdrawData != null) {
                // A null BN or ACNO shows as the text null. For example, BN "Bank" with a null
                // ACNO gives "Bank | null".
                mboundView1Text = fundsWithdrawData.BN + " | " + fundsWithdrawData.ACNO;
                // The amount requested is formatted by getFormattedValue with 1 as the first
                // argument, after the label and rupee sign.
                mboundView2Text = "Requested: \u20b9 " + air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(1, fundsWithdrawData.AR);
                mboundView3Text = fundsWithdrawData.TS;
                mboundView4Text = fundsWithdrawData.ST;
                // ST feeds both the text and the colour call. It is held in two variables because
                // the colour call is guarded by its own null check.
                mboundView4Value = fundsWithdrawData.ST;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            // Unlike the null-text case of the other views, this call runs on every refresh and
            // gets 0 when there is no data.
            air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw.setRequestDate(this.mboundView3, mboundView3Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            // When ST is null, the colour call is skipped but the text is still cleared, so the
            // view keeps the colour from its previous pass.
            if (mboundView4Value != null) air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw.setStatusTextColor(this.mboundView4, mboundView4Value);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fundsWithdrawData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
