/*
 * Fills the place-order screen from one NCD data record. Each view of the layout is mapped into a
 * slot array. setNcdData stores the record, and on the library's rebind pass the record's strings
 * and derived rupee amounts are copied into seven text views. A long dirty-flag word records what
 * has changed: the setters and invalidateAll set bits under the object lock and request a rebind.
 * executeBindings then takes and clears those bits in one locked step before writing the views.
 * The views are written only when the record bit or the full-refresh bit is set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNcdPlaceOrderBindingImpl extends FragmentNcdPlaceOrderBinding {

    /**
     * The layout has no included sub-layouts, so the include table is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the binding array built by mapBindings. Slots 8
        // to 33 come from this table; slots 0 to 7, the root and the expression-bound text views,
        // are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvDesc, 8);
        sViewsWithIds.put(R.id.textView148, 9);
        sViewsWithIds.put(R.id.textView42, 10);
        sViewsWithIds.put(R.id.textView43, 11);
        sViewsWithIds.put(R.id.textView44, 12);
        sViewsWithIds.put(R.id.layoutCategory, 13);
        sViewsWithIds.put(R.id.textView41, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.textView48, 16);
        sViewsWithIds.put(R.id.cvDpId, 17);
        sViewsWithIds.put(R.id.spDpId, 18);
        sViewsWithIds.put(R.id.ivUPI, 19);
        sViewsWithIds.put(R.id.tvAddSelectUPI, 20);
        sViewsWithIds.put(R.id.cvUPILayout, 21);
        sViewsWithIds.put(R.id.spSelectVPA, 22);
        sViewsWithIds.put(R.id.enterVPALayout, 23);
        sViewsWithIds.put(R.id.etEnterVPA, 24);
        sViewsWithIds.put(R.id.spinner_vpa, 25);
        sViewsWithIds.put(R.id.tvSelectedSeriesCount, 26);
        sViewsWithIds.put(R.id.view6, 27);
        sViewsWithIds.put(R.id.rvSeries, 28);
        sViewsWithIds.put(R.id.layoutOrderSubmit, 29);
        sViewsWithIds.put(R.id.textView60, 30);
        sViewsWithIds.put(R.id.tvTotalAmt, 31);
        sViewsWithIds.put(R.id.btSubmit, 32);
        sViewsWithIds.put(R.id.layoutSelectSeries, 33);
    }
    /**
     * Slot 0 of the binding array, the root constraint layout; its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNcdPlaceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns a 34-slot array, one slot for
        // the root and one for each bound or id-bearing view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentNcdPlaceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched. Each slot is
        // cast to the type the base constructor expects, in its parameter order; for example, slot
        // 32, registered for btSubmit in the table above, becomes the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.Spinner) bindings[18]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[22]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the seven text views that receive record values, slots 0 to 7, have their
        // tags cleared once the lookup is done.
        this.mboundView0.setTag(null);
        this.textView40.setTag(null);
        this.textView45.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvFaceValue.setTag(null);
        this.tvMinBidAmt.setTag(null);
        this.tvMultiplesOf.setTag(null);
        this.tvSymbol.setTag(null);
        // setRootTag records this binding on the root so the library can later find the binding
        // from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled with
        // null-record defaults even if setNcdData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending record bit is dropped, which loses nothing
                // because the 0x3 mask in executeBindings treats the full-refresh bit alone as
                // enough to redo every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the all-ones starting value before the
            // first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the id that setNcdData also passes to notifyPropertyChanged for this variable. Any
        // other id returns false so the caller knows the variable was not taken; an object of the
        // wrong type throws ClassCastException in the cast.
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
        this.mNcdData = NcdData;
        synchronized(this) {
            // ORs so that a pending full-refresh bit set by invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells registered listeners that ncdData changed. requestRebind
        // then schedules executeBindings rather than running it at once, so several setter calls
        // before the next frame lead to one bind.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter call that lands while the views are
        // being written sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel.Data ncdData = mNcdData;
        java.lang.String ncdDataCompanyName = null;
        java.lang.String ncdDataCategoryInfo = null;
        java.lang.String ncdDataCategory = null;
        java.lang.String ncdDataSymbol = null;
        java.lang.String ncdDataFaceValueText = null;
        java.lang.String ncdDataMinPriceMLotSizeText = null;
        java.lang.String ncdDataMinBidAmtText = null;
        int ncdDataLotSize = 0;
        int ncdDataMinPrice = 0;
        int ncdDataMinBidQty = 0;
        int ncdDataFaceValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record the strings stay null, which clears those texts, and every
                // number stays 0, so each amount view shows the rupee sign followed by 0.
                if (ncdData != null) {
                    ncdDataLotSize = ncdData.getLotSize();
                    ncdDataMinPrice = ncdData.getMinPrice();
                    ncdDataCompanyName = ncdData.getCompanyName();
                    ncdDataCategory = ncdData.getCategory();
                    ncdDataCategoryInfo = ncdData.getCategoryInfo();
                    ncdDataMinBidQty = ncdData.getMinBidQty();
                    ncdDataFaceValue = ncdData.getFaceValue();
                    ncdDataSymbol = ncdData.getSymbol();
                }

                // Per-lot price shown in tvMultiplesOf; for example, lot size 1 and minimum price
                // 1000 give 1000, shown as ₹1000.
                int ncdDataMinPriceMLotSize = ncdDataLotSize * ncdDataMinPrice;
                // Minimum bid amount: minimum bid quantity times lot size times minimum price
                int ncdDataMinBidQtyMLotSizeMinPrice = (ncdDataMinBidQty * ncdDataLotSize) * ncdDataMinPrice;

                // For example, a face value of 1000 is shown as ₹1000; the prefix is added even
                // when the record is null.
                ncdDataFaceValueText = "₹" + java.lang.String.valueOf(ncdDataFaceValue);
                ncdDataMinPriceMLotSizeText = "₹" + java.lang.String.valueOf(ncdDataMinPriceMLotSize);
                // For example, minimum bid quantity 10, lot size 1 and minimum price 1000 give
                // 10000, shown as ₹10000 in tvMinBidAmt. The products use int arithmetic, so
                // results beyond Integer.MAX_VALUE wrap around.
                ncdDataMinBidAmtText = "₹" + java.lang.String.valueOf(ncdDataMinBidQtyMLotSizeMinPrice);
        }
        // Same mask as the computation block, so views are written only when the values above were
        // computed; a pass with neither bit set leaves every view untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so an unchanged field causes no text reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView40, ncdDataCategoryInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, ncdDataCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, ncdDataCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaceValue, ncdDataFaceValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinBidAmt, ncdDataMinBidAmtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMultiplesOf, ncdDataMinPriceMLotSizeText);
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
