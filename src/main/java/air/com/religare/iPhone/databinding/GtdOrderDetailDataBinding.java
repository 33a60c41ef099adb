/*
 * Declares the data-binding holder for the GTD order detail layout: final references to its
 * buttons, close icon, jump-price rows and text views, plus the bound order value. The static
 * inflate and bind methods all go through ViewDataBinding with the gtd_order_book_detail layout
 * id, and the shorter overloads supply the default binding component. A concrete subclass
 * implements setOrderHistoryData and the view updates.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because storing the order and writing it into the views is left to a subclass.
 */
public abstract class GtdOrderDetailDataBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancelOrder;
    @NonNull
    public final Button btnModifyOrder;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout layoutJumpPrice;
    @NonNull
    public final LinearLayout layoutJumpPricep;
    @NonNull
    public final TextView tvBuyOrder;
    @NonNull
    public final TextView tvChangePercentage;
    @NonNull
    public final TextView tvFilledQty;
    @NonNull
    public final TextView tvFilledQtyLbl;
    @NonNull
    public final TextView tvLTP;
    @NonNull
    public final TextView tvLtpLbl;
    @NonNull
    public final TextView tvOrderPrice;
    @NonNull
    public final TextView tvOrderPriceLbl;
    @NonNull
    public final TextView tvPending;
    @NonNull
    public final TextView tvProductType;
    @NonNull
    public final TextView tvSegment;
    @NonNull
    public final TextView tvStockName;
    @NonNull
    public final TextView txtAlert;
    @Bindable
    protected CgOrder mOrderHistoryData;

    /**
     * Views arrive already located, in the parameter order callers must follow; _localFieldCount
     * tells the base class how many observable fields to track.
     */
    protected GtdOrderDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancelOrder,
            Button btnModifyOrder, ImageView ivClose, LinearLayout layoutJumpPrice, LinearLayout layoutJumpPricep,
            TextView tvBuyOrder, TextView tvChangePercentage, TextView tvFilledQty, TextView tvFilledQtyLbl,
            TextView tvLTP, TextView tvLtpLbl, TextView tvOrderPrice, TextView tvOrderPriceLbl, TextView tvPending,
            TextView tvProductType, TextView tvSegment, TextView tvStockName, TextView txtAlert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelOrder = btnCancelOrder;
        this.btnModifyOrder = btnModifyOrder;
        this.ivClose = ivClose;
        this.layoutJumpPrice = layoutJumpPrice;
        this.layoutJumpPricep = layoutJumpPricep;
        this.tvBuyOrder = tvBuyOrder;
        this.tvChangePercentage = tvChangePercentage;
        this.tvFilledQty = tvFilledQty;
        this.tvFilledQtyLbl = tvFilledQtyLbl;
        this.tvLTP = tvLTP;
        this.tvLtpLbl = tvLtpLbl;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderPriceLbl = tvOrderPriceLbl;
        this.tvPending = tvPending;
        this.tvProductType = tvProductType;
        this.tvSegment = tvSegment;
        this.tvStockName = tvStockName;
        this.txtAlert = txtAlert;
    }

    /**
     * Implementations receive the order to show; the parameter is marked nullable, so null is
     * accepted.
     */
    public abstract void setOrderHistoryData(@Nullable CgOrder OrderHistoryData);

    @Nullable
    public CgOrder getOrderHistoryData() {
        // Returns the last order set, or null before any is set.
        return mOrderHistoryData;
    }

    @NonNull
    public static GtdOrderDetailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GtdOrderDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GtdOrderDetailDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GtdOrderDetailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here or in the next method, so the layout id appears only in
        // these deprecated overloads.
        return ViewDataBinding.<GtdOrderDetailDataBinding>inflateInternal(inflater, R.layout.gtd_order_book_detail, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static GtdOrderDetailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated view has no parent and no parent layout
        // params.
        return ViewDataBinding.<GtdOrderDetailDataBinding>inflateInternal(inflater, R.layout.gtd_order_book_detail, null, false, component);
    }
    @Deprecated
    public static GtdOrderDetailDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout, casting the result to this type.
        return (GtdOrderDetailDataBinding)bind(component, view, R.layout.gtd_order_book_detail);
    }
}
