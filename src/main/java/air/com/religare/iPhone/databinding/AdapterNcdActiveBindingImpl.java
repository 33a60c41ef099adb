/*
 * Fills one card of active bond offers from an ActiveNCDListModel.Data item. setNcdData stores the
 * item, sets dirty bit 0x1, notifies id 42 and requests a rebind; executeBindings later reads the
 * item's getters and writes company name, symbol, yield, rating and the start and end dates into
 * six text views. mDirtyFlags is read and written only while holding the binding's own lock, so
 * setters and the rebind pass can run apart, and invalidateAll sets bit 0x2 to force the same full
 * pass. The constructor resolves every view once through mapBindings and then schedules the first
 * pass.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class AdapterNcdActiveBindingImpl extends AdapterNcdActiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 7 to 12 of the bindings
        // array; slots 0 to 6 are the root card and the six bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView42, 7);
        sViewsWithIds.put(R.id.textView43, 8);
        sViewsWithIds.put(R.id.textView44, 9);
        sViewsWithIds.put(R.id.textView48, 10);
        sViewsWithIds.put(R.id.btApply, 11);
        sViewsWithIds.put(R.id.btOpenAccount, 12);
    }
    @NonNull
    private final CardView mboundView0;

    public AdapterNcdActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for the root plus twelve child views,
        // which the private constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterNcdActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, which is why onFieldChange has nothing to
        // handle; the casts must follow the parent constructor's parameter order, or data would
        // land in the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags that mapBindings used to locate the bound views frees them, and
        // setRootTag links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.tvBondRating.setTag(null);
        this.tvCloses.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvEffectiveYield.setTag(null);
        this.tvOpening.setTag(null);
        this.tvSymbol.setTag(null);
        setRootTag(root);
        // The first pass runs even if no item is ever set, so the yield view starts with the text
        // "null%".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since bit 0x2 alone already passes the 0x3 test in
                // executeBindings.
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
        // 42 is the same id setNcdData reports through notifyPropertyChanged; any other id leaves
        // the binding unchanged and returns false.
        if (42 == variableId) {
            setNcdData((air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNcdData(@Nullable air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel.Data NcdData) {
        // The field is written outside the lock and only the dirty bit inside it; the views change
        // when the requested pass runs, not here.
        this.mNcdData = NcdData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so later edits inside the item do not refresh the
        // card; setNcdData must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a set that arrives during this pass raises a fresh
        // bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ncdDataBidStartDateTime = null;
        java.lang.String ncdDataEffectiveYield = null;
        java.util.List<java.lang.String> ncdDataRating = null;
        java.lang.String ncdDataSymbol = null;
        air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel.Data ncdData = mNcdData;
        java.lang.String ncdDataBidEndDateTime = null;
        java.lang.String ncdDataEffectiveYieldJavaLangString = null;
        java.lang.String ncdDataCompanyName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips every getter and leaves the locals null; the concatenation
                // below then turns a yield of "9.5" into "9.5%" and a missing yield into "null%".
                if (ncdData != null) {
                    // read ncdData.bidStartDateTime
                    ncdDataBidStartDateTime = ncdData.getBidStartDateTime();
                    // read ncdData.effectiveYield
                    ncdDataEffectiveYield = ncdData.getEffectiveYield();
                    // read ncdData.rating
                    ncdDataRating = ncdData.getRating();
                    // read ncdData.symbol
                    ncdDataSymbol = ncdData.getSymbol();
                    // read ncdData.bidEndDateTime
                    ncdDataBidEndDateTime = ncdData.getBidEndDateTime();
                    // read ncdData.companyName
                    ncdDataCompanyName = ncdData.getCompanyName();
                }


                // read (ncdData.effectiveYield) + ("%")
                ncdDataEffectiveYieldJavaLangString = (ncdDataEffectiveYield) + ("%");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The rating list and both date strings go through NCDViewBinding adapters, while
            // company name, yield and symbol are set as plain text.
            air.com.religare.iPhone.markets.ncd.NCDViewBinding.setNCDRating(this.tvBondRating, ncdDataRating);
            air.com.religare.iPhone.markets.ncd.NCDViewBinding.setNCDDate(this.tvCloses, ncdDataBidEndDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, ncdDataCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffectiveYield, ncdDataEffectiveYieldJavaLangString);
            air.com.religare.iPhone.markets.ncd.NCDViewBinding.setNCDDate(this.tvOpening, ncdDataBidStartDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSymbol, ncdDataSymbol);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ncdData
        flag 1 (0x2L): null
    flag mapping end*/
}
