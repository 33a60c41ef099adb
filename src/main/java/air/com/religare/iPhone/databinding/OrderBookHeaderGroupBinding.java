/*
 * Declares the typed view handles for the fb_orderbook_header_item layout and the orderData
 * variable that drives them, plus static factories that inflate or bind that layout. Callers get
 * an instance from inflate or bind and then pass an order to setOrderData. The concrete subclass
 * then writes that order's values into the public views. Each factory overload that takes no
 * component falls back to DataBindingUtil's default component before it delegates with the same
 * layout id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes each view handed to the constructor as a public final field, so code outside the binding
 * can reach those views without looking them up. The binding logic itself comes from the subclass.
 */
public abstract class OrderBookHeaderGroupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    public final ImageView textCancel;
    @NonNull
    public final ImageView textEdit;
    @NonNull
    public final TextView textView42;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView textView66;
    @NonNull
    public final TextView textView71;
    @NonNull
    public final TextView textView77;
    @NonNull
    public final TextView tvChangePercentage;
    @NonNull
    public final TextView tvDebt;
    @NonNull
    public final TextView tvFilledQty;
    @NonNull
    public final TextView tvGetQuote;
    @NonNull
    public final TextView tvLTP;
    @NonNull
    public final TextView tvOrderPrice;
    @NonNull
    public final TextView txtAlert;
    @NonNull
    public final View viewHandle;
    @Bindable
    protected CgOrder mOrderData;

    /**
     * The subclass finds each view in the inflated hierarchy and passes it in. Several parameters
     * share the type TextView, so a swapped argument is not caught at compile time.
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields tracked.
     */
    protected OrderBookHeaderGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutAction, ImageView textCancel, ImageView textEdit, TextView textView42,
        TextView textView43, TextView textView44, TextView textView66, TextView textView71,
        TextView textView77, TextView tvChangePercentage, TextView tvDebt,
        TextView tvFilledQty, TextView tvGetQuote, TextView tvLTP, TextView tvOrderPrice,
        TextView txtAlert, View viewHandle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAction = layoutAction;
        this.textCancel = textCancel;
        this.textEdit = textEdit;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView66 = textView66;
        this.textView71 = textView71;
        this.textView77 = textView77;
        this.tvChangePercentage = tvChangePercentage;
        this.tvDebt = tvDebt;
        this.tvFilledQty = tvFilledQty;
        this.tvGetQuote = tvGetQuote;
        this.tvLTP = tvLTP;
        this.tvOrderPrice = tvOrderPrice;
        this.txtAlert = txtAlert;
        this.viewHandle = viewHandle;
    }

    /**
     * An implementation has to store the value in mOrderData, because getOrderData reads only that
     * field.
     */
    public abstract void setOrderData(@Nullable CgOrder orderData);

    @Nullable
    public CgOrder getOrderData() {
        return mOrderData;
    }

    @NonNull
    public static OrderBookHeaderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When no component is supplied, the default one from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderBookHeaderGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderBookHeaderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself, and no parent layout params are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fb_orderbook_header_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static OrderBookHeaderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderBookHeaderGroupBinding>inflateInternal(inflater, R.layout.fb_orderbook_header_item, root, attachToRoot, component);
    }

    /**
     * Use this for a view already inflated from fb_orderbook_header_item.
     */
    public static OrderBookHeaderGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderBookHeaderGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderBookHeaderGroupBinding)bind(component, view, R.layout.fb_orderbook_header_item);
    }
}
