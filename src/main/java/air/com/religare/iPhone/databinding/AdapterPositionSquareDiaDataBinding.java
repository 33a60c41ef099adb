/*
 * Declares the views and the position variable for the adapter_position_square_list_dia_item
 * layout, and provides factory methods to inflate or bind it. setNetPos is abstract; the subclass
 * stores mNetPos and schedules a rebind, while getNetPos returns the stored value, which is null
 * until set. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout, and
 * both bind overloads end in ViewDataBinding.bind. The shorter forms supply DataBindingUtil's
 * default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterPositionSquareDiaDataBinding extends ViewDataBinding {
    @NonNull
    public final CardView layoutRowData;
    @NonNull
    public final RelativeLayout rlNameLtp;
    @NonNull
    public final TextView tvBuySell;
    @NonNull
    public final TextView tvExchangeName;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected PositionData mNetPos;

    /**
     * The subclass passes views it has already located in the inflated tree. _localFieldCount is
     * the number of observable fields the subclass tracks.
     */
    protected AdapterPositionSquareDiaDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView layoutRowData, RelativeLayout rlNameLtp, TextView tvBuySell, TextView tvExchangeName, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRowData = layoutRowData;
        this.rlNameLtp = rlNameLtp;
        this.tvBuySell = tvBuySell;
        this.tvExchangeName = tvExchangeName;
        this.tvName = tvName;
    }
    public abstract void setNetPos(@Nullable PositionData NetPos);
    @Nullable
    public PositionData getNetPos() {
        return mNetPos;
    }
    @NonNull
    public static AdapterPositionSquareDiaDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPositionSquareDiaDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterPositionSquareDiaDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AdapterPositionSquareDiaDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_position_square_list_dia_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AdapterPositionSquareDiaDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterPositionSquareDiaDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_position_square_list_dia_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from adapter_position_square_list_dia_item; the
     * result is cast to this class.
     */
    public static AdapterPositionSquareDiaDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPositionSquareDiaDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterPositionSquareDiaDataBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_position_square_list_dia_item);
    }
}
