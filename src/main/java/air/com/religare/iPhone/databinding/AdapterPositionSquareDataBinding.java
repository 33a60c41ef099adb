/*
 * Holds the views of a position-square list row and its single bindable variable, a PositionData
 * kept in mNetPositionSquare. A concrete subclass must implement setNetPositionSquare, which
 * stores the variable, while getNetPositionSquare only reads back what is stored. Instances come
 * from the inflate overloads for adapter_position_square_list_item or from bind on an existing
 * view. When no component is given, DataBindingUtil's default component is filled in.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.websocket.data.PositionData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterPositionSquareDataBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox chkPosition;
    @NonNull
    public final View dragHandle;
    @NonNull
    public final CardView layoutRowData;
    @NonNull
    public final RelativeLayout rlNameLtp;
    @NonNull
    public final TextView textGainLoss;
    @NonNull
    public final TextView tvBuySell;
    @NonNull
    public final TextView tvCarryForward;
    @NonNull
    public final TextView tvCv;
    @NonNull
    public final TextView tvExchangeInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvQty;
    @Bindable
    protected PositionData mNetPositionSquare;

    protected AdapterPositionSquareDataBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox chkPosition, View dragHandle, CardView layoutRowData,
        RelativeLayout rlNameLtp, TextView textGainLoss, TextView tvBuySell,
        TextView tvCarryForward, TextView tvCv, TextView tvExchangeInfo, TextView tvName,
        TextView tvQty) {
        // _localFieldCount tells the base class how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.chkPosition = chkPosition;
        this.dragHandle = dragHandle;
        this.layoutRowData = layoutRowData;
        this.rlNameLtp = rlNameLtp;
        this.textGainLoss = textGainLoss;
        this.tvBuySell = tvBuySell;
        this.tvCarryForward = tvCarryForward;
        this.tvCv = tvCv;
        this.tvExchangeInfo = tvExchangeInfo;
        this.tvName = tvName;
        this.tvQty = tvQty;
    }

    /**
     * Abstract, so the layout-specific subclass decides how a new position is stored and applied;
     * null is allowed.
     */
    public abstract void setNetPositionSquare(@Nullable PositionData netPositionSquare);

    @Nullable
    public PositionData getNetPositionSquare() {
        // Returns the field as it is, which is null until a position has been stored.
        return mNetPositionSquare;
    }

    @NonNull
    public static AdapterPositionSquareDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterPositionSquareDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterPositionSquareDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<AdapterPositionSquareDataBinding>inflateInternal(inflater, air.com.religare.iPhone.R.layout.adapter_position_square_list_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterPositionSquareDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Here the caller chooses the parent and whether the row is attached to it.
        return ViewDataBinding.<AdapterPositionSquareDataBinding>inflateInternal(inflater, air.com.religare.iPhone.R.layout.adapter_position_square_list_item, root, attachToRoot, component);
    }

    public static AdapterPositionSquareDataBinding bind(@NonNull View view) {
        // Binding an existing view uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPositionSquareDataBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast expects the view to come from adapter_position_square_list_item.
        return (AdapterPositionSquareDataBinding)bind(component, view, air.com.religare.iPhone.R.layout.adapter_position_square_list_item);
    }
}
