/*
 * Gives typed access to the views of the adapter_ncd_orderbook_series layout and holds the Bid
 * item they show. The static bind and inflate methods either wrap a view that is already inflated
 * or inflate the layout. Both go through the data binding library and cast its result to this
 * type. Callers then pass a Bid to setNcdOrderBookSeries. Its body lives in a subclass, which
 * fills the text views, while the getter only returns the last value set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterNcdOrderbookSeriesBinding extends ViewDataBinding {

    // Variable declarations
    @Bindable
    protected NCDOrderBookModel.OrderBook.OrderDetail.Bid mNcdOrderBookSeries;

    /**
     * Every view field is final and non-null, and each is assigned once in the constructor from
     * the inflated layout.
     */
    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final TextView textView58;

    @NonNull
    public final TextView textView59;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView tvBidAmt;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvQty;

    @NonNull
    public final TextView tvSeries;

    public static AdapterNcdOrderbookSeriesBinding bind(@NonNull View view) {
        // Uses the default binding component. The view should be the root of an inflated
        // adapter_ncd_orderbook_series layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNcdOrderbookSeriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is false, the parent only supplies layout params, as with
        // LayoutInflater.inflate, and the caller adds the row itself.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterNcdOrderbookSeriesBinding bind(@NonNull View view, @Nullable Object object) {
        // Passes object as the binding component and casts the library's result to this type.
        return (AdapterNcdOrderbookSeriesBinding) bind(object, view, R.layout.adapter_ncd_orderbook_series);
    }

    @Deprecated
    @NonNull
    public static AdapterNcdOrderbookSeriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
        return (AdapterNcdOrderbookSeriesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_ncd_orderbook_series, viewGroup, attachToParent, object);
    }

    @NonNull
    public static AdapterNcdOrderbookSeriesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterNcdOrderbookSeriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return (AdapterNcdOrderbookSeriesBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_ncd_orderbook_series, null, false, object);
    }

    /**
     * Subclasses pass the views already found in the layout, in this parameter order. Most of them
     * are TextViews, so a swapped order would still compile but would put values in the wrong
     * views.
     */
    protected AdapterNcdOrderbookSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline4, TextView textView58, TextView textView59, TextView textView61, TextView tvBidAmt, TextView tvPrice, TextView tvQty, TextView tvSeries) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline4 = guideline4;
        this.textView58 = textView58;
        this.textView59 = textView59;
        this.textView61 = textView61;
        this.tvBidAmt = tvBidAmt;
        this.tvPrice = tvPrice;
        this.tvQty = tvQty;
        this.tvSeries = tvSeries;
    }

    // Setter Getter for all the binded variables
    //---Setters

    public abstract void setNcdOrderBookSeries(@Nullable NCDOrderBookModel.OrderBook.OrderDetail.Bid NcdOrderBookSeries);

    //---Getters

    @Nullable
    public NCDOrderBookModel.OrderBook.OrderDetail.Bid getNcdOrderBookSeries() {
        // Returns the stored field directly, without running pending bindings.
        return this.mNcdOrderBookSeries;
    }
}
