/*
 * Abstract data-binding type for the adapter_portfolio_summary layout. It holds final references
 * to its six views and the CgSummary variable. The static inflate and bind methods hand the layout
 * id to ViewDataBinding, which returns the concrete implementation. That implementation supplies
 * setSummaryData, which stores the summary and schedules the view updates. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PortfolioSummaryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutSegment;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView tvEqCurrentValue;

    @NonNull
    public final TextView tvEqInvested;

    @NonNull
    public final TextView tvEqInvestedValue;

    @NonNull
    public final TextView tvEquityValue;

    @Bindable
    protected CgSummary mSummaryData;

    /**
     * _localFieldCount is the number of observable fields the subclass will watch, passed straight
     * to ViewDataBinding.
     */
    protected PortfolioSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layoutSegment, TextView textView18, TextView tvEqCurrentValue,
        TextView tvEqInvested, TextView tvEqInvestedValue, TextView tvEquityValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSegment = layoutSegment;
        this.textView18 = textView18;
        this.tvEqCurrentValue = tvEqCurrentValue;
        this.tvEqInvested = tvEqInvested;
        this.tvEqInvestedValue = tvEqInvestedValue;
        this.tvEquityValue = tvEquityValue;
    }

    /**
     * Implementations store the summary, mark it dirty and request a rebind rather than updating
     * views immediately.
     */
    public abstract void setSummaryData(@Nullable CgSummary summaryData);

    @Nullable
    public CgSummary getSummaryData() {
        return mSummaryData;
    }

    @NonNull
    public static PortfolioSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PortfolioSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PortfolioSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates adapter_portfolio_summary under root, attaching it only when attachToRoot is
        // true, and returns the binding created for that layout.
        return ViewDataBinding.<PortfolioSummaryBinding>inflateInternal(inflater, R.layout.adapter_portfolio_summary, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PortfolioSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root's layout parameters are not resolved against a container and
        // the view is not attached.
        return ViewDataBinding.<PortfolioSummaryBinding>inflateInternal(inflater, R.layout.adapter_portfolio_summary, null, false, component);
    }

    public static PortfolioSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PortfolioSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of adapter_portfolio_summary, or the binding produced will not
        // match this type.
        return (PortfolioSummaryBinding)bind(component, view, R.layout.adapter_portfolio_summary);
    }
}
