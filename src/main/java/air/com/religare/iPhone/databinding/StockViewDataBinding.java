/*
 * Base type for a data-bound bottom sheet built from bottom_sheet_stock_view. It holds ten view
 * references and a bindable StockHolding, and the concrete binding supplies setCgHoldings. The
 * static bind and inflate methods either take an explicit component or pass
 * DataBindingUtil.getDefaultComponent() to the overload that does. All of them end in
 * ViewDataBinding.bind or inflateInternal with the same layout id, and the result is typed as this
 * class. getCgHoldings returns the field, which is null until a subclass stores a value.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.mvvm.data.remote.model.response.StockHolding;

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

public abstract class StockViewDataBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnHoldingQuickBuy;
    @NonNull
    public final ImageView cartIcon;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout layoutHoldingDetails;
    @NonNull
    public final LinearLayout layoutHoldingSquareOff;
    @NonNull
    public final LinearLayout llMidFunction;
    @NonNull
    public final ImageView squareOffIcon;
    @NonNull
    public final TextView textBuyMore;
    @NonNull
    public final TextView textSqOff;
    @NonNull
    public final TextView tvGetQuote;
    @Bindable
    protected StockHolding mCgHoldings;

    /**
     * Called only by a subclass, which passes the views it found in the layout in this parameter
     * order. _localFieldCount tells the base class how many observable fields to track.
     */
    protected StockViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout btnHoldingQuickBuy, ImageView cartIcon, ImageView ivClose, LinearLayout layoutHoldingDetails, LinearLayout layoutHoldingSquareOff, LinearLayout llMidFunction, ImageView squareOffIcon, TextView textBuyMore, TextView textSqOff, TextView tvGetQuote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHoldingQuickBuy = btnHoldingQuickBuy;
        this.cartIcon = cartIcon;
        this.ivClose = ivClose;
        this.layoutHoldingDetails = layoutHoldingDetails;
        this.layoutHoldingSquareOff = layoutHoldingSquareOff;
        this.llMidFunction = llMidFunction;
        this.squareOffIcon = squareOffIcon;
        this.textBuyMore = textBuyMore;
        this.textSqOff = textSqOff;
        this.tvGetQuote = tvGetQuote;
    }

    public static StockViewDataBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StockViewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StockViewDataBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind attaches a binding for this layout id to a view that is already
        // inflated, and the result is cast to this type.
        return (StockViewDataBinding) ViewDataBinding.bind(component, view, R.layout.bottom_sheet_stock_view);
    }

    @Deprecated
    @NonNull
    public static StockViewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding typed by this call site.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_stock_view, root, attachToRoot, component);
    }

    @NonNull
    public static StockViewDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with the default component, so the view is created
        // with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StockViewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means no parent layout params are applied and the view is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_stock_view, null, false, component);
    }

    @Nullable
    public StockHolding getCgHoldings() {
        return this.mCgHoldings;
    }

    /**
     * Implemented by the concrete binding, which decides how the holding reaches the views.
     */
    public abstract void setCgHoldings(@Nullable StockHolding CgHoldings);
}
