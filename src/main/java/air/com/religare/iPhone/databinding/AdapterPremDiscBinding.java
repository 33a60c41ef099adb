/*
 * Declares the four text views and two bound variables, a PremiumDiscountModel.Data item and a
 * type string, for the adapter_prem_disc layout, along with factory methods that inflate or bind
 * it. setData and setType are abstract and must be implemented by a subclass. The getters return
 * whatever was stored and are null before any set. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind with this layout
 * id; the shorter ones fill in DataBindingUtil's default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.PremiumDiscountModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterPremDiscBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @Bindable
    protected PremiumDiscountModel.Data mData;
    @Bindable
    protected String mType;

    /**
     * The subclass passes views it located in the inflated tree; they are final, so they are
     * stored once and never reassigned.
     */
    protected AdapterPremDiscBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
    public abstract void setData(@Nullable PremiumDiscountModel.Data Data);
    @Nullable
    public PremiumDiscountModel.Data getData() {
        return mData;
    }
    public abstract void setType(@Nullable String Type);
    @Nullable
    public String getType() {
        return mType;
    }
    @NonNull
    public static AdapterPremDiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPremDiscBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterPremDiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AdapterPremDiscBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_prem_disc, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AdapterPremDiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterPremDiscBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_prem_disc, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view already inflated from adapter_prem_disc, using the default component; the
     * result is cast to this class.
     */
    public static AdapterPremDiscBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPremDiscBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterPremDiscBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_prem_disc);
    }
}
