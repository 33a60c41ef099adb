/*
 * Gives typed access to the views of an option-chain row from the adapter_option_chain layout, and
 * holds two bound variables: a put/call model and a current LTP value. The getters return whatever
 * the abstract setters last stored. The static inflate and bind factories all resolve to that
 * layout, and supply DataBindingUtil's default component when none is passed.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.OptionChainPutCallModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterOptionChainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout callLTP;

    @NonNull
    public final LinearLayout callLayout;

    @NonNull
    public final TextView callOI;

    @NonNull
    public final LinearLayout putLayout;

    @NonNull
    public final LinearLayout putLtp;

    @NonNull
    public final TextView putOI;

    @NonNull
    public final TextView textView32;

    /**
     * Both variables may be null. mCurrentLtp is a boxed Double, so a null value is kept apart
     * from 0.0.
     */
    @Bindable
    protected OptionChainPutCallModel mPutCall;

    @Bindable
    protected Double mCurrentLtp;

    /**
     * The views arrive by position from the subclass and stay fixed for the binding's life, so
     * this parameter order must match that call.
     */
    protected AdapterOptionChainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout callLTP, LinearLayout callLayout, TextView callOI, LinearLayout putLayout, LinearLayout putLtp, TextView putOI, TextView textView32) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callLTP = callLTP;
        this.callLayout = callLayout;
        this.callOI = callOI;
        this.putLayout = putLayout;
        this.putLtp = putLtp;
        this.putOI = putOI;
        this.textView32 = textView32;
    }

    public abstract void setPutCall(@Nullable OptionChainPutCallModel putCall);

    /**
     * Accepts null, because the parameter is a boxed Double rather than a primitive.
     */
    public abstract void setCurrentLtp(@Nullable Double currentLtp);

    @Nullable
    public OptionChainPutCallModel getPutCall() {
        return mPutCall;
    }

    @Nullable
    public Double getCurrentLtp() {
        return mCurrentLtp;
    }

    @NonNull
    public static AdapterOptionChainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterOptionChainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from adapter_option_chain, since bind looks
        // up the binding by that layout id.
        return (AdapterOptionChainBinding) bind(component, view, R.layout.adapter_option_chain);
    }

    public static AdapterOptionChainBinding bind(@NonNull View view) {
        // Non-deprecated way to bind an existing row view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterOptionChainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated row is added to root; otherwise root, if given,
        // only supplies layout params.
        return (AdapterOptionChainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_option_chain, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterOptionChainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the returned root view itself.
        return (AdapterOptionChainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_option_chain, null, false, component);
    }
}
