/*
 * Abstract binding base for the equity-investment group layout. It keeps non-null references to
 * every view the subclass locates and hands to its constructor. It holds two bindable variables, a
 * scrip and an equity-investment object, whose setters a subclass implements. The static inflate
 * and bind factories tie the binding to the one layout resource. The overloads without a component
 * parameter pass DataBindingUtil's default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CgEquityGroupDataBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View dragHandle;
    @NonNull
    public final LinearLayout layoutLtp;
    @NonNull
    public final LinearLayout layoutReturnsFromLtp;
    @NonNull
    public final LinearLayout layoutStopLoss;
    @NonNull
    public final LinearLayout llLtp;
    @NonNull
    public final LinearLayout llPricePercentage;
    @NonNull
    public final TextView txtEntryPrice;
    @NonNull
    public final TextView txtEpLabel;
    @NonNull
    public final TextView txtInitiatedOn;
    @NonNull
    public final TextView txtLtp;
    @NonNull
    public final TextView txtPercentageChange;
    @NonNull
    public final TextView txtReturnsFromLtp;
    @NonNull
    public final TextView txtScripName;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtStopLoss;
    @NonNull
    public final TextView txtTargetExpReturn;
    @NonNull
    public final TextView txtTargetPrice;
    /**
     * Protected so the subclass setters can store into them. The getters return the last value
     * set, or null before any set.
     */
    @Bindable
    protected CgScrip mCgScrip;
    @Bindable
    protected CgEquityInvestment mEquityObj;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged. Every view argument is stored as-is
     * in the matching public final field.
     */
    protected CgEquityGroupDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, View dragHandle, LinearLayout layoutLtp,
        LinearLayout layoutReturnsFromLtp, LinearLayout layoutStopLoss, LinearLayout llLtp,
        LinearLayout llPricePercentage, TextView txtEntryPrice, TextView txtEpLabel,
        TextView txtInitiatedOn, TextView txtLtp, TextView txtPercentageChange,
        TextView txtReturnsFromLtp, TextView txtScripName, TextView txtStatus, TextView txtStopLoss,
        TextView txtTargetExpReturn, TextView txtTargetPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dragHandle = dragHandle;
        this.layoutLtp = layoutLtp;
        this.layoutReturnsFromLtp = layoutReturnsFromLtp;
        this.layoutStopLoss = layoutStopLoss;
        this.llLtp = llLtp;
        this.llPricePercentage = llPricePercentage;
        this.txtEntryPrice = txtEntryPrice;
        this.txtEpLabel = txtEpLabel;
        this.txtInitiatedOn = txtInitiatedOn;
        this.txtLtp = txtLtp;
        this.txtPercentageChange = txtPercentageChange;
        this.txtReturnsFromLtp = txtReturnsFromLtp;
        this.txtScripName = txtScripName;
        this.txtStatus = txtStatus;
        this.txtStopLoss = txtStopLoss;
        this.txtTargetExpReturn = txtTargetExpReturn;
        this.txtTargetPrice = txtTargetPrice;
    }

    public abstract void setCgScrip(@Nullable CgScrip cgScrip);

    @Nullable
    public CgScrip getCgScrip() {
        return mCgScrip;
    }

    public abstract void setEquityObj(@Nullable CgEquityInvestment equityObj);

    @Nullable
    public CgEquityInvestment getEquityObj() {
        return mEquityObj;
    }

    @NonNull
    public static CgEquityGroupDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CgEquityGroupDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With false, root is only
        // used for layout parameters, when it is non-null.
        return ViewDataBinding.<CgEquityGroupDataBinding>inflateInternal(inflater, R.layout.fb_layout_equity_investment_group_view_new, root, attachToRoot, component);
    }

    @NonNull
    public static CgEquityGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CgEquityGroupDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<CgEquityGroupDataBinding>inflateInternal(inflater, R.layout.fb_layout_equity_investment_group_view_new, null, false, component);
    }

    public static CgEquityGroupDataBinding bind(@NonNull View view) {
        // Uses the default component for a view that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CgEquityGroupDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an existing view against this layout id. The cast assumes the
        // view was inflated from this layout.
        return (CgEquityGroupDataBinding)bind(component, view, R.layout.fb_layout_equity_investment_group_view_new);
    }
}
