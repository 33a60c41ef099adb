/*
 * Binds a type string and a premium/discount data record onto a ConstraintLayout row with four
 * TextViews. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits, reads the record's fields and writes
 * formatted text into the views. Bit 0x1 tracks the type, 0x2 tracks the data, and 0x4 forces a
 * full refresh; the constructor's call to invalidateAll sets 0x4 so the first pass writes every
 * view. All reads and writes of the flags happen under the instance lock.
 */
package air.com.religare.iPhone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterPremDiscBindingImpl extends AdapterPremDiscBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings has no included layouts or id-only views to add; the
        // bindings array holds only the views the layout marks for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterPremDiscBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root ConstraintLayout and slots 1 to 4 are the four TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterPremDiscBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The slots are passed in
        // the order 1, 3, 2, 4, so the base constructor's parameter order, not the slot number,
        // decides which field receives which view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so they carry no leftover
        // tag.
        this.mboundView0.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4. Both masks tested
                // in executeBindings (0x7 and 0x6) include 0x4, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value the field holds before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A known id with an object of the wrong
        // type throws ClassCastException at the cast.
        if (77 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setData((air.com.religare.iPhone.markets.data.apiData.PremiumDiscountModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.String Type) {
        // The value is written first and the bit is set afterwards, so the later rebind reads the
        // new value.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable air.com.religare.iPhone.markets.data.apiData.PremiumDiscountModel.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textType = mType;
        air.com.religare.iPhone.markets.data.apiData.PremiumDiscountModel.Data data = mData;
        double dataPerChange = 0.0;
        java.lang.String dataDesc = null;
        double dataLastTradedPrice = 0.0;
        java.lang.String javaLangStringFUT = null;
        double dataCashLTP = 0.0;
        java.lang.String javaLangStringSPOT = null;
        java.lang.String stringValueOfDataCashLTP = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // perChange is read when either the type or the data changed, because
                // setPremDiscText needs both values.
                if (data != null) {
                    // read data.perChange
                    dataPerChange = data.getPerChange();
                }

                // A type-only change leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0. The description
                // and price texts are then skipped, and only textView3 is redrawn.
                if((dirtyFlags & 0x6L) != 0) {

                        // With null data the values stay 0.0 and null, so the texts become "FUT
                        // :0.0" and "SPOT :0.0". A lastTradedPrice of 1234.5 gives "FUT :1234.5".
                        if (data != null) {
                            // read data.desc
                            dataDesc = data.getDesc();
                            // read data.lastTradedPrice
                            dataLastTradedPrice = data.getLastTradedPrice();
                            // read data.cashLTP
                            dataCashLTP = data.getCashLTP();
                        }

                        // read "FUT :" + data.lastTradedPrice
                        javaLangStringFUT = "FUT :" + dataLastTradedPrice;
                        // read String.valueOf(data.cashLTP)
                        stringValueOfDataCashLTP = java.lang.String.valueOf(dataCashLTP);
                        // read "SPOT :" + String.valueOf(data.cashLTP)
                        javaLangStringSPOT = "SPOT :" + stringValueOfDataCashLTP;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, dataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, javaLangStringFUT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, javaLangStringSPOT);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            air.com.religare.iPhone.markets.ViewBindingAdapter.setPremDiscText(this.textView3, dataPerChange, textType);
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll narrows
     * the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
