/*
 * Fills one confirmation row from an NCDPlaceOrderModel.Request.Bid. setNcdOrderBookSeries stores
 * the bid, sets dirty bit 0x1, notifies id 44 and requests a rebind; executeBindings then turns
 * quantity, price and amount into text, rewrites the series code and writes four text views.
 * invalidateAll sets bit 0x2 for the same full pass, and the dirty bits are shared with that pass
 * only under the binding's lock.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterNcdOrderConfirmSeriesBindingImpl extends AdapterNcdOrderConfirmSeriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Label views and the guideline take fixed slots 5 to 8; slots 1 to 4 hold the series,
        // quantity, price and bid amount views, which receive data.
        sViewsWithIds.put(R.id.textView58, 5);
        sViewsWithIds.put(R.id.textView59, 6);
        sViewsWithIds.put(R.id.textView61, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterNcdOrderConfirmSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, 0 to 8, with slot 0 holding the ConstraintLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterNcdOrderConfirmSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBidAmt.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQty.setTag(null);
        this.tvSeries.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test in executeBindings.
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
        // 44 is the id setNcdOrderBookSeries notifies; any other id returns false and changes
        // nothing.
        if (44 == variableId) {
            setNcdOrderBookSeries((air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel.Request.Bid) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNcdOrderBookSeries(@Nullable air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel.Request.Bid NcdOrderBookSeries) {
        // The bid is stored outside the lock; the row changes only when the requested pass runs.
        this.mNcdOrderBookSeries = NcdOrderBookSeries;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits to the bid after it is set do not refresh
        // the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a set arriving mid-pass sets a new bit and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel.Request.Bid ncdOrderBookSeries = mNcdOrderBookSeries;
        java.lang.Double ncdOrderBookSeriesAmount = null;
        int ncdOrderBookSeriesQuantity = 0;
        java.lang.String ncdOrderBookSeriesQuantityJavaLangString = null;
        java.lang.String ncdOrderBookSeriesSeries = null;
        double androidxDatabindingViewDataBindingSafeUnboxNcdOrderBookSeriesAmount = 0;
        java.lang.String ncdOrderBookSeriesAmountJavaLangStringInteger = null;
        java.lang.String ncdOrderBookSeriesSeriesReplaceSSeries = null;
        java.lang.String ncdOrderBookSeriesPriceJavaLangString = null;
        int ncdOrderBookSeriesPrice = 0;

        // Either bit recomputes all four strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bid leaves quantity and price at 0 and amount and series at null, so
                // quantity, price and amount all show "0" and the series string stays null.
                if (ncdOrderBookSeries != null) {
                    // read ncdOrderBookSeries.quantity
                    ncdOrderBookSeriesQuantity = ncdOrderBookSeries.getQuantity();
                    // read ncdOrderBookSeries.amount
                    ncdOrderBookSeriesAmount = ncdOrderBookSeries.getAmount();
                    // read ncdOrderBookSeries.price
                    ncdOrderBookSeriesPrice = ncdOrderBookSeries.getPrice();
                    // read ncdOrderBookSeries.series
                    ncdOrderBookSeriesSeries = ncdOrderBookSeries.getSeries();
                }


                // read String.valueOf(ncdOrderBookSeries.quantity)
                ncdOrderBookSeriesQuantityJavaLangString = java.lang.String.valueOf(ncdOrderBookSeriesQuantity);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ncdOrderBookSeries.amount)
                androidxDatabindingViewDataBindingSafeUnboxNcdOrderBookSeriesAmount = androidx.databinding.ViewDataBinding.safeUnbox(ncdOrderBookSeriesAmount);
                // read String.valueOf(ncdOrderBookSeries.price)
                ncdOrderBookSeriesPriceJavaLangString = java.lang.String.valueOf(ncdOrderBookSeriesPrice);
                // read ncdOrderBookSeries.series.replace("S", "Series ")
                ncdOrderBookSeriesSeriesReplaceSSeries = (ncdOrderBookSeriesSeries != null) ? ncdOrderBookSeriesSeries.replace("S", "Series ") : null;
                // read String.valueOf((int) safeUnbox(ncdOrderBookSeries.amount))
                ncdOrderBookSeriesAmountJavaLangStringInteger = java.lang.String.valueOf((int) androidxDatabindingViewDataBindingSafeUnboxNcdOrderBookSeriesAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns a null amount into 0, and the int cast then truncates: 1500.75 shows
            // as "1500", and values beyond the int range clamp to its limits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBidAmt, ncdOrderBookSeriesAmountJavaLangStringInteger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, ncdOrderBookSeriesPriceJavaLangString);
            // Quantity and price are plain ints, so String.valueOf gives bare digits, for example
            // 10 becomes "10".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, ncdOrderBookSeriesQuantityJavaLangString);
            // replace changes every capital S, so "S1" becomes "Series 1"; a null series is
            // guarded and stays null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeries, ncdOrderBookSeriesSeriesReplaceSSeries);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ncdOrderBookSeries
        flag 1 (0x2L): null
    flag mapping end*/
}
