/*
 * Fills the text views of the place-order sheet from one ActiveOFSModel.Result and keeps the
 * binding of an included confirmation layout in step with it. The static tables tell mapBindings
 * which slot of a 25-entry array each view lands in, and the constructor hands those slots to the
 * parent class's fields. Setting the data or invalidating sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then reads and clears those bits under the same lock, writes seven
 * strings, and runs the included binding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetOfsPlaceOrderBindingImpl extends BottomSheetOfsPlaceOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root FrameLayout, holds one include: the confirmation layout, whose binding
        // goes to slot 23.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_ofs_order_confirmation"},
            new int[] {23},
            new int[] {R.layout.layout_ofs_order_confirmation});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id get slots 8 to 22 and slot 24. Slots 1 to 7 are the seven text views
        // set from the data, which are found by their layout tags instead, and slot 23 is taken by
        // the include.
        sViewsWithIds.put(R.id.layout_place_order, 8);
        sViewsWithIds.put(R.id.imageView6, 9);
        sViewsWithIds.put(R.id.view11, 10);
        sViewsWithIds.put(R.id.textView42, 11);
        sViewsWithIds.put(R.id.textView43, 12);
        sViewsWithIds.put(R.id.textView44, 13);
        sViewsWithIds.put(R.id.llROI, 14);
        sViewsWithIds.put(R.id.view12, 15);
        sViewsWithIds.put(R.id.et_qty, 16);
        sViewsWithIds.put(R.id.llPrice, 17);
        sViewsWithIds.put(R.id.et_price, 18);
        sViewsWithIds.put(R.id.check_box, 19);
        sViewsWithIds.put(R.id.tv_modify, 20);
        sViewsWithIds.put(R.id.btCancel, 21);
        sViewsWithIds.put(R.id.bt_proceed, 22);
        sViewsWithIds.put(R.id.layout_ofs_order_status, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BottomSheetOfsPlaceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 25 makes every index used below, up to 24, a valid slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BottomSheetOfsPlaceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; this layout observes no fields, which is why
        // onFieldChange handles nothing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (air.com.religare.iPhone.databinding.LayoutOfsOrderConfirmationBinding) bindings[23]
            , (bindings[24] != null) ? air.com.religare.iPhone.databinding.LayoutOfsOrderStatusBinding.bind((android.view.View) bindings[24]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate these views by index; the root's
        // tag is then set to this binding, so a later lookup on the same root finds it.
        this.mboundView0.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvExchange.setTag(null);
        this.tvOpening.setTag(null);
        this.tvCloses.setTag(null);
        this.tvIssueDate.setTag(null);
        this.tvAllocationDate.setTag(null);
        this.tvEffectiveYield.setTag(null);
        // Registers the include as a child of this binding, so rebinds of the two stay tied
        // together.
        setContainedBinding(this.layoutOfsOrderConfirm);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. The 0x3 mask in executeBindings still catches it, so all seven
                // texts are rewritten even while no data has been set.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views are redone in the same pass.
        layoutOfsOrderConfirm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then the include's, so pending work in
        // either counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOfsOrderConfirm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 52 is handled, the same id that setOfsData reports through
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException on the cast,
        // and any other id returns false and changes nothing.
        if (52 == variableId) {
            setOfsData((air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOfsData(@Nullable air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result OfsData) {
        // The reference is stored before flag 0 is set, so a rebind that sees the flag reads the
        // new value. Null is accepted; the next pass then clears all seven texts.
        this.mOfsData = OfsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the include observe the same lifecycle.
        layoutOfsOrderConfirm.setLifecycleOwner(lifecycleOwner);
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
        // Copying and resetting under the lock means a setOfsData call made during this pass sets
        // its bit again and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result ofsData = mOfsData;
        java.lang.String tvCompanyNameText = null;
        java.lang.String tvExchangeText = null;
        java.lang.String tvOpeningText = null;
        java.lang.String tvClosesText = null;
        java.lang.String tvIssueDateText = null;
        java.lang.String tvAllocationDateText = null;
        java.lang.String tvEffectiveYieldText = null;

        // Either bit of the 0x3 mask triggers the update. With ofsData null every string stays
        // null, so the seven views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ofsData != null) {
                tvCompanyNameText = ofsData.getSymbol();
                tvExchangeText = ofsData.getExchange();
                tvOpeningText = ofsData.getOfferStartDate();
                tvClosesText = ofsData.getOfferEndDate();
                // Locale.US keeps a dot as the decimal separator whatever the device locale. A
                // floor price of 12345.0 becomes "123.45", and this value goes into the
                // tvIssueDate view.
                tvIssueDateText = java.lang.String.format(java.util.Locale.US, "%.2f", ofsData.getFloorPrice() / 100);
                // The series text goes into tvAllocationDate, and the high price range goes into
                // tvEffectiveYield; a high value of 50000.0 reads "Price range up to 500.00".
                tvAllocationDateText = "Series " + ofsData.getSeries();
                tvEffectiveYieldText = "Price range up to " + java.lang.String.format(java.util.Locale.US, "%.2f", ofsData.getHighPriceRange() / 100);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, tvCompanyNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExchange, tvExchangeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpening, tvOpeningText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCloses, tvClosesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIssueDate, tvIssueDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllocationDate, tvAllocationDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffectiveYield, tvEffectiveYieldText);
        }
        // The include's pending bindings run after this layout's own texts are set.
        executeBindingsOn(layoutOfsOrderConfirm);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ofsData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
