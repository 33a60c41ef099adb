/*
 * Declares the typed view handles for the fragment_cg_order_confirmation_new layout and two
 * bindable variables, a CgScrip and a CgOrder, which a subclass pushes into those views. Callers
 * get an instance from an inflate or bind factory and set each variable through its abstract
 * setter. The getters return whatever was last stored, possibly null. Factories without a
 * component argument fall back to DataBindingUtil's default component, and every factory uses the
 * same layout id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Each view given to the constructor is a public final field, including the group layouts for
 * normal, stop loss, profit order and trail-by sections. Hosting code can therefore show, hide or
 * wire them directly.
 */
public abstract class OrderConfirmationDataBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirmOrder;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgProductEdit;
    @NonNull
    public final LinearLayout layoutBoValidity;
    @NonNull
    public final LinearLayout layoutGroupMktTrailBy;
    @NonNull
    public final LinearLayout layoutGroupNormalOrder;
    @NonNull
    public final LinearLayout layoutGroupProfitOrderPrice;
    @NonNull
    public final LinearLayout layoutGroupStopLoss;
    @NonNull
    public final ConstraintLayout layoutHeading;
    @NonNull
    public final LinearLayout layoutPopEdit;
    @NonNull
    public final LinearLayout layoutPrice;
    @NonNull
    public final LinearLayout layoutProductType;
    @NonNull
    public final LinearLayout layoutStopLossEdit;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView txtAmo;
    @NonNull
    public final TextView txtConfirmationHead;
    @NonNull
    public final TextView txtDiscQty;
    @NonNull
    public final TextView txtFullScripName1;
    @NonNull
    public final TextView txtLtp1;
    @NonNull
    public final TextView txtMktPriceMovedBy;
    @NonNull
    public final TextView txtOrder;
    @NonNull
    public final TextView txtPercentageChange1;
    @NonNull
    public final TextView txtPercentageValue1;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtProduct;
    @NonNull
    public final TextView txtProfitAction;
    @NonNull
    public final TextView txtProfitOrderPrice;
    @NonNull
    public final TextView txtProfitOrderType;
    @NonNull
    public final TextView txtQty;
    @NonNull
    public final TextView txtSlAction;
    @NonNull
    public final TextView txtSlLimitPrice;
    @NonNull
    public final TextView txtSlOrderType;
    @NonNull
    public final TextView txtSlTriggerPrice;
    @NonNull
    public final TextView txtTrailSlBy;
    @NonNull
    public final TextView txtTriggerPrice;
    @NonNull
    public final TextView txtValidity;
    @NonNull
    public final View view0;
    @Bindable
    protected CgScrip mCgScrip;
    @Bindable
    protected CgOrder mCgOrder;

    /**
     * Stores the views that the subclass resolved from the inflated hierarchy. Many parameters
     * share the type TextView or LinearLayout, so their order must match what the subclass passes.
     * A swap would compile and then bind the wrong view.
     */
    protected OrderConfirmationDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConfirmOrder, ImageView imgClose, ImageView imgProductEdit,
        LinearLayout layoutBoValidity, LinearLayout layoutGroupMktTrailBy,
        LinearLayout layoutGroupNormalOrder, LinearLayout layoutGroupProfitOrderPrice,
        LinearLayout layoutGroupStopLoss, ConstraintLayout layoutHeading,
        LinearLayout layoutPopEdit, LinearLayout layoutPrice, LinearLayout layoutProductType,
        LinearLayout layoutStopLossEdit, ProgressBar progressBar, ScrollView scrollView,
        TextView txtAmo, TextView txtConfirmationHead, TextView txtDiscQty,
        TextView txtFullScripName1, TextView txtLtp1, TextView txtMktPriceMovedBy,
        TextView txtOrder, TextView txtPercentageChange1, TextView txtPercentageValue1,
        TextView txtPrice, TextView txtProduct, TextView txtProfitAction,
        TextView txtProfitOrderPrice, TextView txtProfitOrderType, TextView txtQty,
        TextView txtSlAction, TextView txtSlLimitPrice, TextView txtSlOrderType,
        TextView txtSlTriggerPrice, TextView txtTrailSlBy, TextView txtTriggerPrice,
        TextView txtValidity, View view0) {
        // _localFieldCount is passed to ViewDataBinding as the number of observable fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmOrder = btnConfirmOrder;
        this.imgClose = imgClose;
        this.imgProductEdit = imgProductEdit;
        this.layoutBoValidity = layoutBoValidity;
        this.layoutGroupMktTrailBy = layoutGroupMktTrailBy;
        this.layoutGroupNormalOrder = layoutGroupNormalOrder;
        this.layoutGroupProfitOrderPrice = layoutGroupProfitOrderPrice;
        this.layoutGroupStopLoss = layoutGroupStopLoss;
        this.layoutHeading = layoutHeading;
        this.layoutPopEdit = layoutPopEdit;
        this.layoutPrice = layoutPrice;
        this.layoutProductType = layoutProductType;
        this.layoutStopLossEdit = layoutStopLossEdit;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.txtAmo = txtAmo;
        this.txtConfirmationHead = txtConfirmationHead;
        this.txtDiscQty = txtDiscQty;
        this.txtFullScripName1 = txtFullScripName1;
        this.txtLtp1 = txtLtp1;
        this.txtMktPriceMovedBy = txtMktPriceMovedBy;
        this.txtOrder = txtOrder;
        this.txtPercentageChange1 = txtPercentageChange1;
        this.txtPercentageValue1 = txtPercentageValue1;
        this.txtPrice = txtPrice;
        this.txtProduct = txtProduct;
        this.txtProfitAction = txtProfitAction;
        this.txtProfitOrderPrice = txtProfitOrderPrice;
        this.txtProfitOrderType = txtProfitOrderType;
        this.txtQty = txtQty;
        this.txtSlAction = txtSlAction;
        this.txtSlLimitPrice = txtSlLimitPrice;
        this.txtSlOrderType = txtSlOrderType;
        this.txtSlTriggerPrice = txtSlTriggerPrice;
        this.txtTrailSlBy = txtTrailSlBy;
        this.txtTriggerPrice = txtTriggerPrice;
        this.txtValidity = txtValidity;
        this.view0 = view0;
    }

    /**
     * getCgScrip reads only mCgScrip, so an implementation must store the value there for the
     * getter to return it.
     */
    public abstract void setCgScrip(@Nullable CgScrip cgScrip);

    @Nullable
    public CgScrip getCgScrip() {
        return mCgScrip;
    }

    /**
     * As with setCgScrip, an implementation must store the value in mCgOrder so that getCgOrder
     * can return it.
     */
    public abstract void setCgOrder(@Nullable CgOrder cgOrder);

    @Nullable
    public CgOrder getCgOrder() {
        return mCgOrder;
    }

    @NonNull
    public static OrderConfirmationDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderConfirmationDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component, and thus inflates without any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderConfirmationDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with no parent. The caller adds the root to a container itself, and no
        // parent layout params are applied.
        return ViewDataBinding.<OrderConfirmationDataBinding>inflateInternal(inflater, R.layout.fragment_cg_order_confirmation_new, null, false, component);
    }

    @NonNull
    @Deprecated
    public static OrderConfirmationDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater needs a non-null root, and the inflated view
        // is added to it.
        return ViewDataBinding.<OrderConfirmationDataBinding>inflateInternal(inflater, R.layout.fragment_cg_order_confirmation_new, root, attachToRoot, component);
    }

    public static OrderConfirmationDataBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_cg_order_confirmation_new, for example one
        // created by other inflation code.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderConfirmationDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id ties the returned binding to this class.
        return (OrderConfirmationDataBinding)bind(component, view, R.layout.fragment_cg_order_confirmation_new);
    }
}
