/*
 * Binds one Bid to the order book series row. It finds the row's views, stores the Bid, and turns
 * the Bid's series, quantity, price and amount into text. Setting the Bid, or calling
 * invalidateAll, sets bits in mDirtyFlags and requests a rebind. Later, executeBindings takes and
 * clears those bits and writes all four TextViews when bit 0x1 or 0x2 was set. The flags are the
 * state shared by the setter, invalidateAll, hasPendingBindings and executeBindings, so each of
 * them touches the flags inside a synchronized block.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterNcdOrderbookSeriesBindingImpl extends AdapterNcdOrderbookSeriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no expression. Each gets a fixed slot, 5 to 8, in
        // the bindings array, after the root at 0 and the four text views with expressions at 1 to
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView58, 5);
        sViewsWithIds.put(R.id.textView59, 6);
        sViewsWithIds.put(R.id.textView61, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // default ctor
    public AdapterNcdOrderbookSeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 9 views. Slot 0 holds the root, slots 1
        // to 4 the bound text views, and slots 5 to 8 the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterNcdOrderbookSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because this binding observes no fields, which matches
        // onFieldChange returning false. The bound slots map as tvSeries 1, tvQty 2, tvPrice 3 and
        // tvBidAmt 4.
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
        // Clears the tags on the root and on the bound text views, which mapBindings used to place
        // them in the array.
        this.mboundView0.setTag(null);
        this.tvBidAmt.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQty.setTag(null);
        this.tvSeries.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the views even before any Bid
        // is set. At that point quantity, price and amount all show "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors the value, because the 0x2 bit alone is enough to make
                // executeBindings redo every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter call or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the same id the setter reports to notifyPropertyChanged. Any other id returns
        // false, telling the caller that this layout has no such variable.
        if (44 == variableId) {
            setNcdOrderBookSeries((NCDOrderBookModel.OrderBook.OrderDetail.Bid) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNcdOrderBookSeries(@Nullable NCDOrderBookModel.OrderBook.OrderDetail.Bid NcdOrderBookSeries) {
        this.mNcdOrderBookSeries = NcdOrderBookSeries;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 44 and then schedules a rebind. The views change only when
        // executeBindings runs, not here.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one synchronized block. A set that arrives during the
            // view updates then raises new bits and gets its own later rebind, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewandroidTextPrice = null;
        java.lang.String textViewandroidTextQuantity = null;
        java.lang.String textViewandroidTextAmount = null;
        int javaLangStringOfSeriesGetQuantity = 0;
        java.lang.Integer seriesAmount = null;
        java.lang.String seriesSeriesString = null;
        int javaLangStringOfSeriesGetPrice = 0;
        int javaLangStringOfSeriesGetQuantitySeriesGetAmount = 0;
        // Reads the field once, so every value below comes from the same Bid even if the setter
        // runs in the meantime.
        NCDOrderBookModel.OrderBook.OrderDetail.Bid ncdOrderBookSeries = mNcdOrderBookSeries;

        // The mask 0x3 covers both the variable bit and the invalidateAll bit, and either one
        // makes all values recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Bid the numbers stay 0 and the series stays null. The row then shows
                // "0" for quantity, price and amount and an empty series text.
                if (ncdOrderBookSeries != null) {
                    // read ncdOrderBookSeries.quantity
                    javaLangStringOfSeriesGetQuantity = ncdOrderBookSeries.getQuantity();
                    // read ncdOrderBookSeries.amount
                    seriesAmount = ncdOrderBookSeries.getAmount();
                    // read ncdOrderBookSeries.price
                    javaLangStringOfSeriesGetPrice = ncdOrderBookSeries.getPrice();
                    // read ncdOrderBookSeries.series
                    seriesSeriesString = ncdOrderBookSeries.getSeries();
                }


                // read String.valueOf(ncdOrderBookSeries.quantity)
                textViewandroidTextQuantity = java.lang.String.valueOf(javaLangStringOfSeriesGetQuantity);
                // read ViewDataBinding.safeUnbox(ncdOrderBookSeries.amount)
                javaLangStringOfSeriesGetQuantitySeriesGetAmount = androidx.databinding.ViewDataBinding.safeUnbox(seriesAmount);
                // read String.valueOf(ncdOrderBookSeries.price)
                textViewandroidTextPrice = java.lang.String.valueOf(javaLangStringOfSeriesGetPrice);
                // Replaces every "S", not only a leading one, so "S1" becomes "Series 1". A
                // lowercase "s" is left alone.
                if (seriesSeriesString != null) {
                    // read ncdOrderBookSeries.series.replace("S", "Series ")
                    seriesSeriesString = seriesSeriesString.replace("S", "Series ");
                }
                // read String.valueOf(ncdOrderBookSeries.amount)
                textViewandroidTextAmount = java.lang.String.valueOf(javaLangStringOfSeriesGetQuantitySeriesGetAmount);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the text
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBidAmt, textViewandroidTextAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, textViewandroidTextPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, textViewandroidTextQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeries, seriesSeriesString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ncdOrderBookSeries
        flag 1 (0x2L): null
    flag mapping end*/
}
