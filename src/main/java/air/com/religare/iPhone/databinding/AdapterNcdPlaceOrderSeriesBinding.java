/*
 * Gives typed access to the views of the adapter_ncd_place_order_series layout and holds the Sery
 * item they show. The row has a checkbox, a bid amount input, a save button, a group and several
 * text fields. The static bind and inflate methods wrap an existing view or inflate the layout
 * through the data binding library, then cast the result to this type. Callers pass a Sery to
 * setNcdDataSeries, and a subclass fills the text fields from it. The checkbox, input, group and
 * button get no values from the item.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterNcdPlaceOrderSeriesBinding extends ViewDataBinding {

    // Variable declarations
    @Bindable
    protected ActiveNCDListModel.Data.Sery mNcdDataSeries;

    /**
     * Every view field is final and non-null, and each is assigned once in the constructor from
     * the inflated layout.
     */
    @NonNull
    public final Button btSave;

    @NonNull
    public final AppCompatCheckBox cbSeries;

    @NonNull
    public final AppCompatEditText etBidAmt;

    /**
     * A ConstraintLayout Group, exposed like the other views. Setting its visibility changes every
     * view it references.
     */
    @NonNull
    public final Group groupBidAmt;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final TextView textView43;

    @NonNull
    public final TextView textView44;

    @NonNull
    public final TextView textView46;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCouponRate;

    @NonNull
    public final TextView tvEffectiveYield;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvTenor;

    @NonNull
    public final View view8;

    public static AdapterNcdPlaceOrderSeriesBinding bind(@NonNull View view) {
        // Uses the default binding component. The view should be the root of an inflated
        // adapter_ncd_place_order_series layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNcdPlaceOrderSeriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is false, the parent only supplies layout params and the caller adds
        // the row itself.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterNcdPlaceOrderSeriesBinding bind(@NonNull View view, @Nullable Object object) {
        // Passes object as the binding component and casts the library's result to this type.
        return (AdapterNcdPlaceOrderSeriesBinding) bind(object, view, R.layout.adapter_ncd_place_order_series);
    }

    @Deprecated
    @NonNull
    public static AdapterNcdPlaceOrderSeriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
        return (AdapterNcdPlaceOrderSeriesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_ncd_place_order_series, viewGroup, attachToParent, object);
    }

    @NonNull
    public static AdapterNcdPlaceOrderSeriesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterNcdPlaceOrderSeriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Passes no parent and does not attach, so the root is inflated without parent layout
        // params.
        return (AdapterNcdPlaceOrderSeriesBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_ncd_place_order_series, null, false, object);
    }

    /**
     * The views arrive in a fixed parameter order, and a subclass must pass them matching the
     * names. Many of them are TextViews, so a swap would still compile but would show text in the
     * wrong field.
     */
    protected AdapterNcdPlaceOrderSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btSave, AppCompatCheckBox cbSeries, AppCompatEditText etBidAmt, Group groupBidAmt, ImageView ivInfo, TextView textView42, TextView textView43, TextView textView44, TextView textView46, TextView textView55, TextView tvCompanyName, TextView tvCouponRate, TextView tvEffectiveYield, TextView tvFrequency, TextView tvTenor, View view8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSave = btSave;
        this.cbSeries = cbSeries;
        this.etBidAmt = etBidAmt;
        this.groupBidAmt = groupBidAmt;
        this.ivInfo = ivInfo;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView46 = textView46;
        this.textView55 = textView55;
        this.tvCompanyName = tvCompanyName;
        this.tvCouponRate = tvCouponRate;
        this.tvEffectiveYield = tvEffectiveYield;
        this.tvFrequency = tvFrequency;
        this.tvTenor = tvTenor;
        this.view8 = view8;
    }

    // Setter Getter for all the binded variables
    //---Setters

    public abstract void setNcdDataSeries(@Nullable ActiveNCDListModel.Data.Sery NcdDataSeries);

    //---Getters

    @Nullable
    public ActiveNCDListModel.Data.Sery getNcdDataSeries() {
        // Returns the stored field without running pending bindings.
        return this.mNcdDataSeries;
    }
}
