/*
 * Declares the views and the two bound variables of a net-position group row built from layout
 * fb_net_position_group_view_holder, plus the factory methods that create or attach a binding for
 * it. A subclass receives the view references through the constructor and implements setNetPos and
 * setScripData to turn those objects into text, colours and visibility. Callers read the stored
 * objects back through getNetPos and getScripData. Every inflate and bind method goes through
 * ViewDataBinding, using either the default binding component or one the caller gives.
 */
package air.com.religare.iPhone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NetPositionGroupDataBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * dragHandle is a plain View rather than a TextView, and the implementation colours its
     * background by gain or loss.
     */
    @NonNull
    public final android.view.View dragHandle;
    @NonNull
    public final android.widget.LinearLayout layoutRowData;
    @NonNull
    public final android.widget.RelativeLayout rlNameLtp;
    @NonNull
    public final android.widget.TextView textProduct;
    @NonNull
    public final android.widget.TextView textQty;
    @NonNull
    public final android.widget.TextView textRealVal;
    @NonNull
    public final android.widget.TextView tvDebt;
    @NonNull
    public final android.widget.TextView tvLtp;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPercentageChange;
    @NonNull
    public final android.widget.TextView tvPreviousClose;
    @NonNull
    public final android.widget.TextView tvSegmentName;
    @NonNull
    public final android.widget.TextView txtAlert;
    // variables
    @Bindable
    protected air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition mNetPos;
    /**
     * The scrip's quote data is set separately from the position. Either variable may be null
     * while the other is set, which is why both are nullable.
     */
    @Bindable
    protected air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip mScripData;

    /**
     * Stores the views taken from the mapped view array. _localFieldCount tells the base class how
     * many observable fields the subclass watches.
     */
    protected NetPositionGroupDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.view.View dragHandle
        , android.widget.LinearLayout layoutRowData
        , android.widget.RelativeLayout rlNameLtp
        , android.widget.TextView textProduct
        , android.widget.TextView textQty
        , android.widget.TextView textRealVal
        , android.widget.TextView tvDebt
        , android.widget.TextView tvLtp
        , android.widget.TextView tvName
        , android.widget.TextView tvPercentageChange
        , android.widget.TextView tvPreviousClose
        , android.widget.TextView tvSegmentName
        , android.widget.TextView txtAlert
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dragHandle = dragHandle;
        this.layoutRowData = layoutRowData;
        this.rlNameLtp = rlNameLtp;
        this.textProduct = textProduct;
        this.textQty = textQty;
        this.textRealVal = textRealVal;
        this.tvDebt = tvDebt;
        this.tvLtp = tvLtp;
        this.tvName = tvName;
        this.tvPercentageChange = tvPercentageChange;
        this.tvPreviousClose = tvPreviousClose;
        this.tvSegmentName = tvSegmentName;
        this.txtAlert = txtAlert;
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind, while the getter
     * below only returns the stored field.
     */
    public abstract void setNetPos(@Nullable air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition NetPos);
    @Nullable
    public air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition getNetPos() {
        return mNetPos;
    }
    public abstract void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip ScripData);
    @Nullable
    public air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip getScripData() {
        return mScripData;
    }
    /**
     * Uses the default binding component from DataBindingUtil and delegates to the overload that
     * takes an explicit component.
     */
    @NonNull
    public static NetPositionGroupDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NetPositionGroupDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // relies on that layout producing this binding type.
        return (NetPositionGroupDataBinding)ViewDataBinding.inflateInternal(inflater, air.com.religare.iPhone.R.layout.fb_net_position_group_view_holder, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static NetPositionGroupDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NetPositionGroupDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (NetPositionGroupDataBinding)ViewDataBinding.inflateInternal(inflater, air.com.religare.iPhone.R.layout.fb_net_position_group_view_holder, null, false, bindingComponent);
    }
    /**
     * Binds to a view that is already inflated instead of inflating a new one, so the view must
     * come from fb_net_position_group_view_holder.
     */
    public static NetPositionGroupDataBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NetPositionGroupDataBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (NetPositionGroupDataBinding)bind(bindingComponent, view, air.com.religare.iPhone.R.layout.fb_net_position_group_view_holder);
    }

}
