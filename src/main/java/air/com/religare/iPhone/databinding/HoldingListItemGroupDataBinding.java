/*
 * Declares the binding for the holdings group row layout. It exposes the row's six named views as
 * final fields and holds two bindable inputs, a CgHoldings and a CgScrip, which a subclass turns
 * into view contents. Instances come from the static inflate methods, which build a new view tree
 * from R.layout.layout_holdings_list_item_group, or from bind, which attaches to a view already
 * inflated from that layout. Callers then set the two inputs through the abstract setters and read
 * them back through the getters.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HoldingListItemGroupDataBinding extends ViewDataBinding {

    @NonNull
    public final View dragHandle;

    @NonNull
    public final FrameLayout frameLayoutContainer;

    /**
     * Holds the last value passed to setCgHoldings; it may be null, and getCgHoldings returns it
     * unchanged.
     */
    @Bindable
    protected CgHoldings mCgHoldings;

    @Bindable
    protected CgScrip mScripData;

    @NonNull
    public final TextView tvDebt;

    @NonNull
    public final TextView txtScripName;

    @NonNull
    public final AppCompatCheckBox cbBlockHolding;

    @NonNull
    public final LinearLayout layoutHoldingParent;

    /**
     * Stores the views the subclass found. tvDebt and txtScripName are both TextViews, so swapping
     * them in the call would still compile but bind each field to the wrong view.
     */
    protected HoldingListItemGroupDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox cbBlockHolding,
                                              View dragHandle, FrameLayout frameLayoutContainer, LinearLayout layoutHoldingParent, TextView tvDebt,
                                              TextView txtScripName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBlockHolding = cbBlockHolding;
        this.dragHandle = dragHandle;
        this.frameLayoutContainer = frameLayoutContainer;
        this.layoutHoldingParent = layoutHoldingParent;
        this.tvDebt = tvDebt;
        this.txtScripName = txtScripName;
    }

    public abstract void setCgHoldings(@Nullable CgHoldings cgHoldings);

    @Nullable
    public CgHoldings getCgHoldings() {
        return mCgHoldings;
    }

    public abstract void setScripData(@Nullable CgScrip scripData);

    @Nullable
    public CgScrip getScripData() {
        return mScripData;
    }

    /**
     * Uses the app-wide default binding component. With attachToRoot false, LayoutInflater uses
     * root only for layout parameters and does not add the row to it.
     */
    @NonNull
    public static HoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_holdings_list_item_group, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static HoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_holdings_list_item_group, null, false, component);
    }
    /**
     * Returns the binding for a view already inflated from the same layout, using the default
     * component.
     */
    public static HoldingListItemGroupDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HoldingListItemGroupDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (HoldingListItemGroupDataBinding)bind(component, view, R.layout.layout_holdings_list_item_group);
    }
}
