/*
 * Declares the typed binding for the equity investment child view holder layout: the view
 * references it exposes, the bindable equity object, and static factories that inflate the layout
 * or wrap an existing view. A subclass fills the fields through the protected constructor and
 * implements setEquityObj. The convenience overloads pass DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding's inflateInternal or bind with this layout
 * id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment;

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

// LayoutId: R.layout.fb_layout_equity_invesment_child_view_holder
public abstract class CgEquityInvestmentChildDataBinding extends ViewDataBinding {

    @NonNull public final LinearLayout layoutReturnsFromLtp;
    @NonNull public final LinearLayout layoutStopLoss;
    @NonNull public final LinearLayout llActionButtons;
    @NonNull public final TextView txtAddToFavorite;
    @NonNull public final TextView txtBuy;
    @NonNull public final TextView txtDownload;
    @NonNull public final TextView txtExchange;
    @NonNull public final TextView txtGetQuote;
    @NonNull public final TextView txtProductType;
    @NonNull public final TextView txtReturnsFromLtp;
    @NonNull public final TextView txtSell;
    @NonNull public final TextView txtSetAlert;
    @NonNull public final TextView txtStopLoss;
    @NonNull public final TextView txtWhyRecommend;
    @NonNull public final TextView txtWhyRecommendLabel;
    @NonNull public final View viewRecommend;
    /**
     * The currently bound variable, null until set; getEquityObj returns it as stored.
     */
    @Bindable
    protected CgEquityInvestment mEquityObj;

    /**
     * Stores each view handed in by the subclass; _localFieldCount goes to ViewDataBinding as the
     * number of observed fields.
     */
    protected CgEquityInvestmentChildDataBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, LinearLayout layoutReturnsFromLtp, LinearLayout layoutStopLoss,
                                                 LinearLayout llActionButtons, TextView txtAddToFavorite, TextView txtBuy, TextView txtDownload,
                                                 TextView txtExchange, TextView txtGetQuote, TextView txtProductType, TextView txtReturnsFromLtp,
                                                 TextView txtSell, TextView txtSetAlert, TextView txtStopLoss, TextView txtWhyRecommend,
                                                 TextView txtWhyRecommendLabel, View viewRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutReturnsFromLtp = layoutReturnsFromLtp;
        this.layoutStopLoss = layoutStopLoss;
        this.llActionButtons = llActionButtons;
        this.txtAddToFavorite = txtAddToFavorite;
        this.txtBuy = txtBuy;
        this.txtDownload = txtDownload;
        this.txtExchange = txtExchange;
        this.txtGetQuote = txtGetQuote;
        this.txtProductType = txtProductType;
        this.txtReturnsFromLtp = txtReturnsFromLtp;
        this.txtSell = txtSell;
        this.txtSetAlert = txtSetAlert;
        this.txtStopLoss = txtStopLoss;
        this.txtWhyRecommend = txtWhyRecommend;
        this.txtWhyRecommendLabel = txtWhyRecommendLabel;
        this.viewRecommend = viewRecommend;
    }

    public abstract void setEquityObj(@Nullable CgEquityInvestment EquityObj);

    @Nullable
    public CgEquityInvestment getEquityObj() {
        return mEquityObj;
    }

    @NonNull
    public static CgEquityInvestmentChildDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CgEquityInvestmentChildDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout using the default component.
     */
    public static CgEquityInvestmentChildDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CgEquityInvestmentChildDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CgEquityInvestmentChildDataBinding>inflateInternal(inflater, R.layout.fb_layout_equity_invesment_child_view_holder, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CgEquityInvestmentChildDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CgEquityInvestmentChildDataBinding>inflateInternal(inflater, R.layout.fb_layout_equity_invesment_child_view_holder, null, false, component);
    }

    @Deprecated
    public static CgEquityInvestmentChildDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (CgEquityInvestmentChildDataBinding)bind(component, view, R.layout.fb_layout_equity_invesment_child_view_holder);
    }
}
