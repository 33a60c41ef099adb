/*
 * Gives typed access to the views of one order-book row inflated from the adapter_ofs_orderbook
 * layout, and holds the row's bound OrderBookDataList. All the static inflate and bind factories
 * resolve to that layout through ViewDataBinding, and supply DataBindingUtil's default component
 * when none is passed. A concrete subclass stores a new order in setOfsData and updates the views
 * later, on its own rebind pass.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterOfsOrderbookBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor from the views the subclass finds,
     * so it stays valid for the binding's whole life; the names match the layout ids as they
     * stand.
     */
    @NonNull
    public final ImageView btnCancelOrder;

    @NonNull
    public final ImageView btnEditOrder;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final TextView textView43;

    @NonNull
    public final TextView textView44;

    @NonNull
    public final TextView textView47;

    @NonNull
    public final TextView textView48;

    @NonNull
    public final TextView textView65;

    @NonNull
    public final TextView textView67;

    @NonNull
    public final TextView textView68;

    @NonNull
    public final TextView textView69;

    @NonNull
    public final TextView textView70;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvExcOrderNum;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvProduct;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTotalBidPrice;

    @NonNull
    public final View view13;

    /**
     * Backing field for the ofsData variable; the base class only reads it in getOfsData, while
     * the subclass's setter writes it and schedules a rebind. Null means no order is bound.
     */
    @Bindable
    protected OrderBookDataList mOfsData;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. Every view
     * arrives by position, so the argument order here must match the subclass call exactly.
     */
    protected AdapterOfsOrderbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView btnCancelOrder, ImageView btnEditOrder, ImageView imageView6, TextView textView42, TextView textView43, TextView textView44, TextView textView47, TextView textView48, TextView textView65, TextView textView67, TextView textView68, TextView textView69, TextView textView70, TextView tvCompanyName, TextView tvExcOrderNum, TextView tvExchange, TextView tvProduct, TextView tvReason, TextView tvStatus, TextView tvTotalBidPrice, View view13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelOrder = btnCancelOrder;
        this.btnEditOrder = btnEditOrder;
        this.imageView6 = imageView6;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView65 = textView65;
        this.textView67 = textView67;
        this.textView68 = textView68;
        this.textView69 = textView69;
        this.textView70 = textView70;
        this.tvCompanyName = tvCompanyName;
        this.tvExcOrderNum = tvExcOrderNum;
        this.tvExchange = tvExchange;
        this.tvProduct = tvProduct;
        this.tvReason = tvReason;
        this.tvStatus = tvStatus;
        this.tvTotalBidPrice = tvTotalBidPrice;
        this.view13 = view13;
    }

    /**
     * Implementations store the order and request a rebind instead of touching views directly, so
     * the visible change waits for the next executeBindings pass.
     */
    public abstract void setOfsData(@Nullable OrderBookDataList ofsData);

    @Nullable
    public OrderBookDataList getOfsData() {
        return mOfsData;
    }

    @NonNull
    public static AdapterOfsOrderbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent, so any
        // adapters registered on that component apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterOfsOrderbookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterOfsOrderbookBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast only succeeds if the view came from
        // adapter_ofs_orderbook, because bind looks the binding up by that layout id.
        return (AdapterOfsOrderbookBinding) bind(component, view, R.layout.adapter_ofs_orderbook);
    }

    @Deprecated
    @NonNull
    public static AdapterOfsOrderbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated row is added to root; otherwise root, if given,
        // only supplies layout params.
        return (AdapterOfsOrderbookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_ofs_orderbook, root, attachToRoot, component);
    }

    public static AdapterOfsOrderbookBinding bind(@NonNull View view) {
        // Non-deprecated way to bind an existing row view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterOfsOrderbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false, so the
        // caller must add the returned root to a parent itself.
        return (AdapterOfsOrderbookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_ofs_orderbook, null, false, component);
    }
}
