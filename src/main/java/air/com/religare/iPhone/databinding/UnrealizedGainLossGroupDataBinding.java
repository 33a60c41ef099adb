/*
 * Declares the view fields, two bindable variables and the static inflate and bind entry points
 * for layout_unrealized_gain_loss_group, which holds a container frame and text views for the
 * scrip name, LTP, quantity, and an unrealized gain or loss label and value. The two variables are
 * a CgPortfolio and a CgScrip, and their setters are abstract. Overloads without a component
 * argument fall back to DataBindingUtil's default component before reaching ViewDataBinding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UnrealizedGainLossGroupDataBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView textLtp;
    @NonNull
    public final TextView textScripName;
    @NonNull
    public final TextView txtGainLossGroupQty;
    @NonNull
    public final TextView txtUnrealizedGainLossLabel;
    @NonNull
    public final TextView txtUnrealizedGainLossValue;
    /**
     * Holds the portfolio position last given to setCgPortfolio; getCgPortfolio returns it as
     * stored, and it is null until set.
     */
    @Bindable
    protected CgPortfolio mCgPortfolio;
    /**
     * Scrip data is set separately from the portfolio, so either one can be null while the other
     * is set.
     */
    @Bindable
    protected CgScrip mScripData;

    /**
     * The container frame and five text views are stored as public final fields so callers can
     * reach them without lookups.
     */
    protected UnrealizedGainLossGroupDataBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout container, TextView textLtp, TextView textScripName,
            TextView txtGainLossGroupQty, TextView txtUnrealizedGainLossLabel,
            TextView txtUnrealizedGainLossValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textLtp = textLtp;
        this.textScripName = textScripName;
        this.txtGainLossGroupQty = txtGainLossGroupQty;
        this.txtUnrealizedGainLossLabel = txtUnrealizedGainLossLabel;
        this.txtUnrealizedGainLossValue = txtUnrealizedGainLossValue;
    }

    public abstract void setCgPortfolio(@Nullable CgPortfolio cgPortfolio);

    @Nullable
    public CgPortfolio getCgPortfolio() {
        return mCgPortfolio;
    }

    public abstract void setScripData(@Nullable CgScrip scripData);

    @Nullable
    public CgScrip getScripData() {
        return mScripData;
    }

    /**
     * With attachToRoot true the new view is added to root at once; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static UnrealizedGainLossGroupDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnrealizedGainLossGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing view of this layout rather than inflating a new one.
     */
    public static UnrealizedGainLossGroupDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UnrealizedGainLossGroupDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UnrealizedGainLossGroupDataBinding>inflateInternal(inflater, R.layout.layout_unrealized_gain_loss_group, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UnrealizedGainLossGroupDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the caller must attach the inflated view itself.
        return ViewDataBinding.<UnrealizedGainLossGroupDataBinding>inflateInternal(inflater, R.layout.layout_unrealized_gain_loss_group, null, false, component);
    }

    @Deprecated
    public static UnrealizedGainLossGroupDataBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the binding class for the view.
        return (UnrealizedGainLossGroupDataBinding)bind(component, view, R.layout.layout_unrealized_gain_loss_group);
    }
}
