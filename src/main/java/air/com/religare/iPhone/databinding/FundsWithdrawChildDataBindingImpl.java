/*
 * Fills the five text views of a funds-withdrawal row from one CgFundsWithdraw object.
 * setCgFundsWithdraw, called directly or through setVariable with id 4, stores the object, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings tests the mask
 * 0x3, so either bit makes it rebuild all five strings and write them to the views. If the object
 * is null, every view gets null text.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FundsWithdrawChildDataBindingImpl extends FundsWithdrawChildDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id of its own, so mapBindings finds the root and the five text views only
        // by their binding tags.
        sViewsWithIds = null;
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
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FundsWithdrawChildDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root LinearLayout at 0 and the five TextViews at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FundsWithdrawChildDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent type takes no view arguments, so only the component, the root and a local
        // field count of 0 are passed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh bit. Because the constructor calls this, the first
                // executeBindings writes all five views even before any data is set, and with no
                // data each gets null text.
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
        // 4 is the id this binding uses for cgFundsWithdraw. Any other id leaves the state
        // unchanged and returns false.
        if (4 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under id 4.
            setCgFundsWithdraw((air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCgFundsWithdraw(@Nullable air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw CgFundsWithdraw) {
        this.mCgFundsWithdraw = CgFundsWithdraw;
        synchronized(this) {
            // OR-ing keeps any bit already pending, such as 0x2 from invalidateAll, so a full
            // refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that property 4 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(4);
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
            // The flags are copied and cleared under the lock. Work below uses the copy, so a set
            // call made during this pass schedules a new one.
            mDirtyFlags = 0;
        }
        // Reading the field once means all five texts come from the same object, even if the
        // setter runs meanwhile.
        air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw cgFundsWithdraw = mCgFundsWithdraw;
        java.lang.String mboundView1Text = null;
        java.lang.String mboundView2Text = null;
        java.lang.String mboundView3Text = null;
        java.lang.String mboundView4Text = null;
        java.lang.String mboundView5Text = null;

        // 0x3 covers the data bit and the full-refresh bit. For example, after only
        // setCgFundsWithdraw the flags are 0x1, and 0x1 & 0x3 is non-zero, so the texts are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (cgFundsWithdraw != null) {
                // The text is the prefix "Approved: ₹ " followed by AC formatted by
                // CgScrip.getFormattedValue, with 1 as the first argument.
                mboundView1Text = "Approved: \u20b9 " + air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(1, cgFundsWithdraw.AC);
                // String concatenation shows a null BMT or IC as the text null after its label.
                mboundView2Text = "Payment mode: " + cgFundsWithdraw.BMT;
                mboundView3Text = "IFSC: " + cgFundsWithdraw.IC;
                // PT and RS are shown unchanged, without a label.
                mboundView4Text = cgFundsWithdraw.PT;
                mboundView5Text = cgFundsWithdraw.RS;
            }
        }
        // This uses the same mask as the computation, so views are written only in passes where
        // values were built. A null object writes null to each of them.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cgFundsWithdraw
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
