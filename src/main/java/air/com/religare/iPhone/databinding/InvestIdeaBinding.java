/*
 * Holds typed references to the views of the fragment_invest_idea layout. These include a list, a
 * shimmer placeholder, a progress bar, a no-data text and an included retry layout exposed as its
 * own binding. It declares no bindable variables, so it only offers direct access to views. Static
 * helpers inflate the layout or wrap an already inflated view; the overloads without a component
 * pass the default binding component to the deprecated ones.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class InvestIdeaBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView buyNow;

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cvInvest;

    @NonNull
    public final android.widget.TextView investIdeasNoData;

    @NonNull
    public final android.widget.ImageView ivDetail;

    @NonNull
    public final android.widget.ImageView ivFilterIdeas;

    /**
     * The included retry layout is exposed as its own binding, so its views are reached through
     * this field.
     */
    @NonNull
    public final air.com.religare.iPhone.databinding.LayoutRetryBinding layoutRetry;

    @NonNull
    public final android.widget.ProgressBar progressNews;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInvestIdeas;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final android.widget.TextView tagBuy;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView txtEpLabel;

    @NonNull
    public final android.widget.TextView txtTargetExpReturn;

    /**
     * Receives views already found by a subclass and stores them in final fields, so the subclass
     * must pass them in this parameter order.
     */
    protected InvestIdeaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buyNow, androidx.cardview.widget.CardView cardView, androidx.constraintlayout.widget.ConstraintLayout cvInvest
        , android.widget.TextView investIdeasNoData, android.widget.ImageView ivDetail, android.widget.ImageView ivFilterIdeas
        , air.com.religare.iPhone.databinding.LayoutRetryBinding layoutRetry, android.widget.ProgressBar progressNews, androidx.recyclerview.widget.RecyclerView rvInvestIdeas
        , com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, android.widget.TextView tagBuy, android.widget.TextView title
        , android.widget.TextView txtEpLabel, android.widget.TextView txtTargetExpReturn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyNow = buyNow;
        this.cardView = cardView;
        this.cvInvest = cvInvest;
        this.investIdeasNoData = investIdeasNoData;
        this.ivDetail = ivDetail;
        this.ivFilterIdeas = ivFilterIdeas;
        this.layoutRetry = layoutRetry;
        this.progressNews = progressNews;
        this.rvInvestIdeas = rvInvestIdeas;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tagBuy = tagBuy;
        this.title = title;
        this.txtEpLabel = txtEpLabel;
        this.txtTargetExpReturn = txtTargetExpReturn;
    }

    @NonNull
    public static InvestIdeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InvestIdeaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated fragment_invest_idea layout, or the cast to this
     * type fails.
     */
    public static InvestIdeaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static InvestIdeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through data binding, so the result comes back already wrapped
        // in a binding of this type, with component passed on to it.
        return ViewDataBinding.<InvestIdeaBinding>inflateInternal(inflater, R.layout.fragment_invest_idea, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static InvestIdeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<InvestIdeaBinding>inflateInternal(inflater, R.layout.fragment_invest_idea, null, false, component);
    }
    @Deprecated
    public static InvestIdeaBinding bind(@NonNull View view, @Nullable Object component) {
        return (InvestIdeaBinding)bind(component, view, R.layout.fragment_invest_idea);
    }
}
