/*
 * Declares the binding type for the adapter_invest_ideas row. It holds final references to the
 * row's fifteen views and a bindable CgEquityInvestment, and a subclass supplies setEquityObj and
 * fills the views from that object. The static factories pass DataBindingUtil's default component
 * to the overloads that take a component. Those overloads inflate or bind against
 * R.layout.adapter_invest_ideas through ViewDataBinding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class InvestmentIdeasGroupDataBinding extends ViewDataBinding {

    @NonNull
    public final TextView buyNow;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout categoryType;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout ideaBuyNow;
    @NonNull
    public final LinearLayout ltpLayout;
    @NonNull
    public final ImageView tagBuy;
    @NonNull
    public final TextView txtEntryPrice;
    @NonNull
    public final TextView txtEpLabel;
    @NonNull
    public final TextView txtLtp;
    @NonNull
    public final TextView txtPercentageChange;
    @NonNull
    public final TextView txtScripName;
    @NonNull
    public final TextView txtTargetExpReturn;
    @NonNull
    public final TextView txtTargetPrice;
    @NonNull
    public final TextView txtTypeLabel;
    /**
     * Holds the row's data and stays null until setEquityObj is called.
     * InvestmentIdeasGroupDataBindingImpl shows default text for every view when the object is
     * null.
     */
    @Bindable
    protected CgEquityInvestment mEquityObj;

    /**
     * The views arrive already cast from the slot array that the subclass builds. _localFieldCount
     * is the number of observable fields the binding tracks.
     */
    protected InvestmentIdeasGroupDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buyNow, CardView cardView, LinearLayout categoryType, FrameLayout container
        , LinearLayout ideaBuyNow, LinearLayout ltpLayout, ImageView tagBuy, TextView txtEntryPrice
        , TextView txtEpLabel, TextView txtLtp, TextView txtPercentageChange, TextView txtScripName
        , TextView txtTargetExpReturn, TextView txtTargetPrice, TextView txtTypeLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyNow = buyNow;
        this.cardView = cardView;
        this.categoryType = categoryType;
        this.container = container;
        this.ideaBuyNow = ideaBuyNow;
        this.ltpLayout = ltpLayout;
        this.tagBuy = tagBuy;
        this.txtEntryPrice = txtEntryPrice;
        this.txtEpLabel = txtEpLabel;
        this.txtLtp = txtLtp;
        this.txtPercentageChange = txtPercentageChange;
        this.txtScripName = txtScripName;
        this.txtTargetExpReturn = txtTargetExpReturn;
        this.txtTargetPrice = txtTargetPrice;
        this.txtTypeLabel = txtTypeLabel;
    }
    /**
     * InvestmentIdeasGroupDataBindingImpl stores the object, marks it dirty and requests a rebind.
     * The views therefore change on the next binding pass, not during this call.
     */
    public abstract void setEquityObj(@Nullable CgEquityInvestment equityObj);
    @Nullable
    public CgEquityInvestment getEquityObj() {
        return mEquityObj;
    }

    @NonNull
    public static InvestmentIdeasGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, so binding adapters come from whatever
        // component was set globally through DataBindingUtil, if any was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InvestmentIdeasGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an adapter_invest_ideas layout, because the result is cast to
     * this type.
     */
    public static InvestmentIdeasGroupDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InvestmentIdeasGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row layout and builds its binding. With attachToRoot false,
        // the parent only supplies layout parameters.
        return ViewDataBinding.<InvestmentIdeasGroupDataBinding>inflateInternal(inflater, R.layout.adapter_invest_ideas, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static InvestmentIdeasGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a view hierarchy itself.
        return ViewDataBinding.<InvestmentIdeasGroupDataBinding>inflateInternal(inflater, R.layout.adapter_invest_ideas, null, false, component);
    }
    @Deprecated
    public static InvestmentIdeasGroupDataBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind finds the binding class registered for the layout id and constructs
        // it over the existing view.
        return (InvestmentIdeasGroupDataBinding)bind(component, view, R.layout.adapter_invest_ideas);
    }
}
