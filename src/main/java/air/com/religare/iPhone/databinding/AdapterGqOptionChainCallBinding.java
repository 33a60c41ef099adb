/*
 * Base binding for the layout adapter_call_iv_option_chain: it holds the layout's eight named
 * views and three bindable variables, which are the maximum call OI, the merged option-chain row
 * and the current LTP. Setters are left abstract for a subclass, and the getters return the stored
 * fields. Every inflate and bind helper passes the same layout id, and the shorter ones fill in
 * DataBindingUtil's default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterGqOptionChainCallBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutIV;
    @NonNull
    public final android.widget.TextView txtIV;
    @NonNull
    public final android.widget.TextView txtLTP;
    @NonNull
    public final android.widget.TextView txtLTPPercentage;
    @NonNull
    public final android.widget.TextView txtOI;
    @NonNull
    public final android.widget.TextView txtOIPercentage;
    @NonNull
    public final android.widget.TextView txtStrikePrice;
    @NonNull
    public final android.widget.TextView txtVolume;
    /**
     * Each bindable field is written by the subclass setters and may be null.
     */
    @Bindable
    protected Float mMaxOICall;
    @Bindable
    protected GQOptionChainMergedData mOptionChainCallData;
    @Bindable
    protected Float mCurrentLTP;

    /**
     * The subclass passes in views it has already looked up, and they are kept as public final
     * fields for direct access.
     */
    protected AdapterGqOptionChainCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutIV
        , android.widget.TextView txtIV
        , android.widget.TextView txtLTP
        , android.widget.TextView txtLTPPercentage
        , android.widget.TextView txtOI
        , android.widget.TextView txtOIPercentage
        , android.widget.TextView txtStrikePrice
        , android.widget.TextView txtVolume
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutIV = layoutIV;
        this.txtIV = txtIV;
        this.txtLTP = txtLTP;
        this.txtLTPPercentage = txtLTPPercentage;
        this.txtOI = txtOI;
        this.txtOIPercentage = txtOIPercentage;
        this.txtStrikePrice = txtStrikePrice;
        this.txtVolume = txtVolume;
    }
    /**
     * Abstract; getMaxOICall returns only the field, not anything read back from the views.
     */
    public abstract void setMaxOICall(@Nullable Float maxOICall);
    @Nullable
    public Float getMaxOICall() {
        return mMaxOICall;
    }
    public abstract void setOptionChainCallData(@Nullable GQOptionChainMergedData optionChainCallData);
    @Nullable
    public GQOptionChainMergedData getOptionChainCallData() {
        return mOptionChainCallData;
    }
    public abstract void setCurrentLTP(@Nullable Float currentLTP);
    @Nullable
    public Float getCurrentLTP() {
        return mCurrentLTP;
    }
    @NonNull
    public static AdapterGqOptionChainCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterGqOptionChainCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated, passing this layout's id along with the default
     * component.
     */
    public static AdapterGqOptionChainCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterGqOptionChainCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object, and every inflate path
        // ends in inflateInternal with this layout id.
        return ViewDataBinding.<AdapterGqOptionChainCallBinding>inflateInternal(inflater, R.layout.adapter_call_iv_option_chain, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AdapterGqOptionChainCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterGqOptionChainCallBinding>inflateInternal(inflater, R.layout.adapter_call_iv_option_chain, null, false, component);
    }
    @Deprecated
    public static AdapterGqOptionChainCallBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type.
        return (AdapterGqOptionChainCallBinding)bind(component, view, R.layout.adapter_call_iv_option_chain);
    }
}
