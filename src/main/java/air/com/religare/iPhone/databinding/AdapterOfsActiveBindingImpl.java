/*
 * Fills an OFS card from an ActiveOFSModel.Result. Four TextViews get formatted strings for symbol
 * and exchange, series and category, floor price, and offer dates, while btApply is only handed to
 * the base class. setOfsData stores the item, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and
 * rewrites every text when either bit is present.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterOfsActiveBindingImpl extends AdapterOfsActiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btApply is looked up by id and put in slot 5. The card and the four TextViews are found
        // by their tags in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btApply, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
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

    public AdapterOfsActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterOfsActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: no observable field is watched, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each tag is cleared once its view has been mapped.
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
                // Bit 0x2 is not tied to ofsData but lies in the 0x3 mask. The first pass after
                // construction therefore writes all four texts, as null if no item has been set.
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
        // Variable id 52 matches the id setOfsData announces. Other ids return false, and an
        // object of the wrong type fails the cast.
        if (52 == variableId) {
            setOfsData((air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOfsData(@Nullable air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result OfsData) {
        this.mOfsData = OfsData;
        synchronized(this) {
            // The OR lets a pending invalidateAll bit survive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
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
            // Copying and clearing the flags under the lock means a setOfsData call that lands
            // mid-pass sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result ofsData = mOfsData;
        java.lang.String mboundView1Text = null;
        java.lang.String mboundView2Text = null;
        java.lang.String mboundView3Text = null;
        java.lang.String mboundView4Text = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (ofsData != null) {
                // Java string concatenation turns a null getter result into the word null, so a
                // missing exchange shows as "X (null)".
                mboundView1Text = ofsData.getSymbol() + " (" + ofsData.getExchange() + ")";
                mboundView2Text = "Series: " + ofsData.getSeries() + "   Category: " + ofsData.getCategory();
                // FloorPrice comes in paise (as OFSPlaceOrderBottomFragment reads it); shown in rupees.
                mboundView3Text = "Floor price: " + java.lang.String.format(java.util.Locale.US, "%.2f", ofsData.getFloorPrice() / 100);
                // The dates are shown exactly as the getters return them, with no reformatting.
                mboundView4Text = "Offer: " + ofsData.getOfferStartDate() + " to " + ofsData.getOfferEndDate();
            }
        }
        // The texts are written only when a bit is set. A null item clears all four texts.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
        }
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
