/*
 * Declares the binding for the order placement layout: a final field for each view in
 * fragment_cg_order_placement, plus four bindable variables, three CgScripDetail values and one
 * CgPlaceOrder. A concrete subclass supplies the setters and the binding logic and passes every
 * view through the long protected constructor. Callers get an instance through the inflate
 * overloads, which inflate the layout, or through bind, which wraps an already inflated view. Both
 * routes go through ViewDataBinding with the same layout id. The getters return whatever the
 * setters last stored, so they return null until the matching setter has run.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * The class is abstract because the four setters, and the work of pushing variable values into the
 * views, live in the concrete subclass that the data binding library pairs with this layout.
 */
public abstract class PlaceOrderFormDataBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bseFeedLayout;

    /**
     * The three ChipGroup fields hold chips from the Material components library; which chip is
     * checked is read from the group itself, not from any variable here.
     */
    @NonNull
    public final ChipGroup chipGroupOrderType;

    @NonNull
    public final ChipGroup chipGroupProductType;

    @NonNull
    public final ChipGroup chipGroupValidityType;

    /**
     * The nine EditText fields are plain input views. Nothing in this class reads their text, so
     * any parsing or checking of what the user types happens in the caller or subclass.
     */
    @NonNull
    public final EditText editDiscloseQuantity;

    @NonNull
    public final EditText editMktPriceMoved;

    @NonNull
    public final EditText editPrice;

    @NonNull
    public final EditText editProfitOrderPrice;

    @NonNull
    public final EditText editQty;

    @NonNull
    public final EditText editSlLimitPrice;

    @NonNull
    public final EditText editSlTriggerPriceValue;

    @NonNull
    public final EditText editTrailSlPriceValue;

    @NonNull
    public final EditText editTriggerPrice;

    /**
     * The ImageView fields are only references; any click handling for them is set up outside this
     * class.
     */
    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivRefreshMargin;

    @NonNull
    public final LinearLayout layoutAmo;

    @NonNull
    public final LinearLayout layoutDiscloseQuantity;

    /**
     * Two container fields, this one and mtfDisableView, are ConstraintLayouts. The rest of the
     * layout* fields are LinearLayout or RelativeLayout, so code that casts them must use the
     * declared type.
     */
    @NonNull
    public final ConstraintLayout layoutHeading;

    @NonNull
    public final LinearLayout layoutOrderType;

    @NonNull
    public final RelativeLayout layoutPlaceOrder;

    @NonNull
    public final LinearLayout layoutPrice;

    @NonNull
    public final LinearLayout layoutPriceLabel;

    @NonNull
    public final LinearLayout layoutProductType;

    @NonNull
    public final LinearLayout layoutProfitOrderPrice;

    @NonNull
    public final LinearLayout layoutSl;

    @NonNull
    public final LinearLayout layoutSlLimitPrice;

    @NonNull
    public final LinearLayout layoutSlSwitch;

    /**
     * Despite its layout prefix this field is declared as a TextView, not a container, so text can
     * be set on it directly.
     */
    @NonNull
    public final TextView layoutSlTriggerLimitMsg;

    @NonNull
    public final LinearLayout layoutSlTriggerPrice;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final LinearLayout layoutTradeSmartOrder;

    @NonNull
    public final LinearLayout layoutTrailMySl;

    @NonNull
    public final LinearLayout layoutTrailMySlIn;

    @NonNull
    public final LinearLayout layoutTriggerPrice;

    @NonNull
    public final LinearLayout layoutValidUpto;

    @NonNull
    public final LinearLayout layoutValidity;

    @NonNull
    public final LinearLayout llActivateMTF;

    @NonNull
    public final ConstraintLayout mtfDisableView;

    @NonNull
    public final ImageView mtfInfo;

    @NonNull
    public final RelativeLayout nseFeedLayout;

    /**
     * radioBSE and radioNSE are separate fields. Whether they share a RadioGroup depends on the
     * layout, not on this class.
     */
    @NonNull
    public final RadioButton radioBSE;

    @NonNull
    public final RadioButton radioNSE;

    @NonNull
    public final RelativeLayout rvMarginLayout;

    @NonNull
    public final RelativeLayout rvRequiredmargin;

    @NonNull
    public final RelativeLayout rvServeilance;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The Switch fields use the platform android.widget.Switch, not a compat or Material switch.
     */
    @NonNull
    public final Switch switchAmo;

    @NonNull
    public final Switch switchSl;

    @NonNull
    public final Switch switchSlTrail;

    @NonNull
    public final TextView textAmo;

    @NonNull
    public final TextView textBestPriceLabel;

    @NonNull
    public final TextView textBestQtyLabel;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textLotSize;

    @Nullable
    public final TextView textNetQty;

    @NonNull
    public final TextView textOrderName;

    @NonNull
    public final TextView textPriceLabel;

    @NonNull
    public final TextView textPriceMoved;

    @NonNull
    public final TextView textProfitPriceLabel;

    @NonNull
    public final TextView textQtyLabel;

    @NonNull
    public final TextView textSl;

    @NonNull
    public final TextView textSlQty;

    @NonNull
    public final TextView textSlTriggerPriceLabel;

    @NonNull
    public final TextView textTickPriceLabel;

    @NonNull
    public final TextView textTrailMySlLabel;

    @NonNull
    public final TextView textTriggerPrice;

    @NonNull
    public final TextView textValidUpto;

    /**
     * tvAddFund is declared as a Button even though it carries the tv prefix used by the TextView
     * fields.
     */
    @NonNull
    public final Button tvAddFund;

    @NonNull
    public final TextView tvAvailableMargin;

    @NonNull
    public final TextView tvCharges;

    @NonNull
    public final TextView tvMargin;

    @NonNull
    public final TextView tvPlaceOrder;

    @NonNull
    public final TextView tvRequired;

    @NonNull
    public final TextView tvRequiredmargin;

    @NonNull
    public final TextView tvServ;

    @NonNull
    public final TextView txtExchange1;

    @NonNull
    public final TextView txtExchange2;

    @NonNull
    public final TextView txtFullScripName1;

    @NonNull
    public final TextView txtLtp1;

    @NonNull
    public final TextView txtLtp2;

    @NonNull
    public final TextView txtPercentageChange1;

    @NonNull
    public final TextView txtPercentageChange2;

    @NonNull
    public final TextView txtPercentageValue1;

    @NonNull
    public final TextView txtPercentageValue2;

    @NonNull
    public final TextView txtSlLimitPrice;

    @NonNull
    public final TextView txtSlPriceRangeLabel;

    @Bindable
    protected CgScripDetail mBseFeed;

    @Bindable
    protected CgScripDetail mDetail;

    @Bindable
    protected CgScripDetail mNseFeed;

    /**
     * Unlike the three scrip detail variables, this one holds the order being built and has its
     * own type, CgPlaceOrder.
     */
    @Bindable
    protected CgPlaceOrder mPlaceOrder;

    /**
     * The order of these parameters is a contract with the concrete subclass, which passes its
     * mapped views in exactly this sequence. Inserting, removing or reordering a parameter shifts
     * every later view into the wrong field and can fail with a ClassCastException at the cast in
     * the subclass.
     */
    protected PlaceOrderFormDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout bseFeedLayout, ChipGroup chipGroupOrderType, ChipGroup chipGroupProductType,
        ChipGroup chipGroupValidityType, EditText editDiscloseQuantity, EditText editMktPriceMoved,
        EditText editPrice, EditText editProfitOrderPrice, EditText editQty, EditText editSlLimitPrice,
        EditText editSlTriggerPriceValue, EditText editTrailSlPriceValue, EditText editTriggerPrice,
        ImageView imgClose, ImageView ivInfo, ImageView ivRefreshMargin, LinearLayout layoutAmo,
        LinearLayout layoutDiscloseQuantity, ConstraintLayout layoutHeading,
        LinearLayout layoutOrderType, RelativeLayout layoutPlaceOrder, LinearLayout layoutPrice,
        LinearLayout layoutPriceLabel, LinearLayout layoutProductType,
        LinearLayout layoutProfitOrderPrice, LinearLayout layoutSl, LinearLayout layoutSlLimitPrice,
        LinearLayout layoutSlSwitch, TextView layoutSlTriggerLimitMsg,
        LinearLayout layoutSlTriggerPrice, RelativeLayout layoutTop,
        LinearLayout layoutTradeSmartOrder, LinearLayout layoutTrailMySl,
        LinearLayout layoutTrailMySlIn, LinearLayout layoutTriggerPrice,
        LinearLayout layoutValidUpto, LinearLayout layoutValidity, LinearLayout llActivateMTF,
        ConstraintLayout mtfDisableView, ImageView mtfInfo, RelativeLayout nseFeedLayout,
        RadioButton radioBSE, RadioButton radioNSE, RelativeLayout rvMarginLayout,
        RelativeLayout rvRequiredmargin, RelativeLayout rvServeilance, ScrollView scrollView,
        Switch switchAmo, Switch switchSl, Switch switchSlTrail, TextView textAmo,
        TextView textBestPriceLabel, TextView textBestQtyLabel, TextView textLabel,
        TextView textLotSize, TextView textNetQty, TextView textOrderName, TextView textPriceLabel,
        TextView textPriceMoved, TextView textProfitPriceLabel, TextView textQtyLabel,
        TextView textSl, TextView textSlQty, TextView textSlTriggerPriceLabel,
        TextView textTickPriceLabel, TextView textTrailMySlLabel, TextView textTriggerPrice,
        TextView textValidUpto, Button tvAddFund, TextView tvAvailableMargin, TextView tvCharges,
        TextView tvMargin, TextView tvPlaceOrder, TextView tvRequired, TextView tvRequiredmargin,
        TextView tvServ, TextView txtExchange1, TextView txtExchange2, TextView txtFullScripName1,
        TextView txtLtp1, TextView txtLtp2, TextView txtPercentageChange1,
        TextView txtPercentageChange2, TextView txtPercentageValue1, TextView txtPercentageValue2,
        TextView txtSlLimitPrice, TextView txtSlPriceRangeLabel) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.bseFeedLayout = bseFeedLayout;
        this.chipGroupOrderType = chipGroupOrderType;
        this.chipGroupProductType = chipGroupProductType;
        this.chipGroupValidityType = chipGroupValidityType;
        this.editDiscloseQuantity = editDiscloseQuantity;
        this.editMktPriceMoved = editMktPriceMoved;
        this.editPrice = editPrice;
        this.editProfitOrderPrice = editProfitOrderPrice;
        this.editQty = editQty;
        this.editSlLimitPrice = editSlLimitPrice;
        this.editSlTriggerPriceValue = editSlTriggerPriceValue;
        this.editTrailSlPriceValue = editTrailSlPriceValue;
        this.editTriggerPrice = editTriggerPrice;
        this.imgClose = imgClose;
        this.ivInfo = ivInfo;
        this.ivRefreshMargin = ivRefreshMargin;
        this.layoutAmo = layoutAmo;
        this.layoutDiscloseQuantity = layoutDiscloseQuantity;
        this.layoutHeading = layoutHeading;
        this.layoutOrderType = layoutOrderType;
        this.layoutPlaceOrder = layoutPlaceOrder;
        this.layoutPrice = layoutPrice;
        this.layoutPriceLabel = layoutPriceLabel;
        this.layoutProductType = layoutProductType;
        this.layoutProfitOrderPrice = layoutProfitOrderPrice;
        this.layoutSl = layoutSl;
        this.layoutSlLimitPrice = layoutSlLimitPrice;
        this.layoutSlSwitch = layoutSlSwitch;
        this.layoutSlTriggerLimitMsg = layoutSlTriggerLimitMsg;
        this.layoutSlTriggerPrice = layoutSlTriggerPrice;
        this.layoutTop = layoutTop;
        this.layoutTradeSmartOrder = layoutTradeSmartOrder;
        this.layoutTrailMySl = layoutTrailMySl;
        this.layoutTrailMySlIn = layoutTrailMySlIn;
        this.layoutTriggerPrice = layoutTriggerPrice;
        this.layoutValidUpto = layoutValidUpto;
        this.layoutValidity = layoutValidity;
        this.llActivateMTF = llActivateMTF;
        this.mtfDisableView = mtfDisableView;
        this.mtfInfo = mtfInfo;
        this.nseFeedLayout = nseFeedLayout;
        this.radioBSE = radioBSE;
        this.radioNSE = radioNSE;
        this.rvMarginLayout = rvMarginLayout;
        this.rvRequiredmargin = rvRequiredmargin;
        this.rvServeilance = rvServeilance;
        this.scrollView = scrollView;
        this.switchAmo = switchAmo;
        this.switchSl = switchSl;
        this.switchSlTrail = switchSlTrail;
        this.textAmo = textAmo;
        this.textBestPriceLabel = textBestPriceLabel;
        this.textBestQtyLabel = textBestQtyLabel;
        this.textLabel = textLabel;
        this.textLotSize = textLotSize;
        this.textNetQty = textNetQty;
        this.textOrderName = textOrderName;
        this.textPriceLabel = textPriceLabel;
        this.textPriceMoved = textPriceMoved;
        this.textProfitPriceLabel = textProfitPriceLabel;
        this.textQtyLabel = textQtyLabel;
        this.textSl = textSl;
        this.textSlQty = textSlQty;
        this.textSlTriggerPriceLabel = textSlTriggerPriceLabel;
        this.textTickPriceLabel = textTickPriceLabel;
        this.textTrailMySlLabel = textTrailMySlLabel;
        this.textTriggerPrice = textTriggerPrice;
        this.textValidUpto = textValidUpto;
        this.tvAddFund = tvAddFund;
        this.tvAvailableMargin = tvAvailableMargin;
        this.tvCharges = tvCharges;
        this.tvMargin = tvMargin;
        this.tvPlaceOrder = tvPlaceOrder;
        this.tvRequired = tvRequired;
        this.tvRequiredmargin = tvRequiredmargin;
        this.tvServ = tvServ;
        this.txtExchange1 = txtExchange1;
        this.txtExchange2 = txtExchange2;
        this.txtFullScripName1 = txtFullScripName1;
        this.txtLtp1 = txtLtp1;
        this.txtLtp2 = txtLtp2;
        this.txtPercentageChange1 = txtPercentageChange1;
        this.txtPercentageChange2 = txtPercentageChange2;
        this.txtPercentageValue1 = txtPercentageValue1;
        this.txtPercentageValue2 = txtPercentageValue2;
        this.txtSlLimitPrice = txtSlLimitPrice;
        this.txtSlPriceRangeLabel = txtSlPriceRangeLabel;
    }

    /**
     * The subclass is expected to store the value in mBseFeed, mark it dirty and request a rebind,
     * the same pattern the other three setters follow.
     */
    public abstract void setBseFeed(@Nullable CgScripDetail baseFeed);

    @Nullable
    public CgScripDetail getBseFeed() {
        return mBseFeed;
    }

    /**
     * Sets the scrip whose details drive the form; the value is kept in mDetail.
     */
    public abstract void setDetail(@Nullable CgScripDetail detail);

    @Nullable
    public CgScripDetail getDetail() {
        return mDetail;
    }

    /**
     * Sets the scrip detail kept in mNseFeed, the field that getNseFeed returns.
     */
    public abstract void setNseFeed(@Nullable CgScripDetail nseFeed);

    @Nullable
    public CgScripDetail getNseFeed() {
        return mNseFeed;
    }

    /**
     * Sets the order object kept in mPlaceOrder, the value that getPlaceOrder returns.
     */
    public abstract void setPlaceOrder(@Nullable CgPlaceOrder placeOrder);

    @Nullable
    public CgPlaceOrder getPlaceOrder() {
        return mPlaceOrder;
    }

    @NonNull
    public static PlaceOrderFormDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null unless the app has
        // registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaceOrderFormDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout and returns the binding created for it; with
        // attachToRoot false, root only supplies the layout params and the view is not added to
        // it.
        return ViewDataBinding.<PlaceOrderFormDataBinding>inflateInternal(inflater, R.layout.fragment_cg_order_placement, root, attachToRoot, component);
    }

    @NonNull
    public static PlaceOrderFormDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout params from a container and stays
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaceOrderFormDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PlaceOrderFormDataBinding>inflateInternal(inflater, R.layout.fragment_cg_order_placement, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_cg_order_placement layout, since bind
     * looks the binding up by that layout id.
     */
    public static PlaceOrderFormDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaceOrderFormDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a general ViewDataBinding.
        return (PlaceOrderFormDataBinding)bind(component, view, R.layout.fragment_cg_order_placement);
    }
}
