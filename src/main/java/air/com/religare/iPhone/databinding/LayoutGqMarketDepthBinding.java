/*
 * Declares typed references to the views of R.layout.layout_gq_market_depth and a depthData
 * variable, plus static factories that inflate that layout or bind an existing view to it. The
 * inflate and bind methods delegate to ViewDataBinding.inflateInternal or bind, which create the
 * concrete binding and hand each located view to the protected constructor. Callers then pass a
 * CgScripDetail to setDepthData, which has no body here, while getDepthData simply returns the
 * mDepthData field.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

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

/**
 * The class is abstract because setDepthData has no body here; each public final field is assigned
 * once in the constructor and never changes afterwards.
 */
public abstract class LayoutGqMarketDepthBinding extends ViewDataBinding {
    @NonNull
    public final TextView askHeader;
    /**
     * askRow1 to askRow5, like the bid, orders and qty groups, form five numbered rows per column,
     * and the Right variants form a second set of orders and qty columns.
     */
    @NonNull
    public final TextView askRow1;
    @NonNull
    public final TextView askRow2;
    @NonNull
    public final TextView askRow3;
    @NonNull
    public final TextView askRow4;
    @NonNull
    public final TextView askRow5;
    @NonNull
    public final TextView bidHeader;
    @NonNull
    public final TextView bidRow1;
    @NonNull
    public final TextView bidRow2;
    @NonNull
    public final TextView bidRow3;
    @NonNull
    public final TextView bidRow4;
    @NonNull
    public final TextView bidRow5;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout headerLlRow1;
    @NonNull
    public final ConstraintLayout headerLlRow2;
    @NonNull
    public final ConstraintLayout headerLlRow3;
    @NonNull
    public final ConstraintLayout headerLlRow4;
    @NonNull
    public final ConstraintLayout headerLlRow5;
    @NonNull
    public final TextView ordersHeader;
    @NonNull
    public final TextView ordersHeaderRight;
    @NonNull
    public final TextView ordersRightRow1;
    @NonNull
    public final TextView ordersRightRow2;
    @NonNull
    public final TextView ordersRightRow3;
    @NonNull
    public final TextView ordersRightRow4;
    @NonNull
    public final TextView ordersRightRow5;
    @NonNull
    public final TextView ordersRow1;
    @NonNull
    public final TextView ordersRow2;
    @NonNull
    public final TextView ordersRow3;
    @NonNull
    public final TextView ordersRow4;
    @NonNull
    public final TextView ordersRow5;
    @NonNull
    public final ConstraintLayout parentConstraintLayout;
    @NonNull
    public final TextView qtyHeader;
    @NonNull
    public final TextView qtyHeaderRight;
    @NonNull
    public final TextView qtyRightRow1;
    @NonNull
    public final TextView qtyRightRow2;
    @NonNull
    public final TextView qtyRightRow3;
    @NonNull
    public final TextView qtyRightRow4;
    @NonNull
    public final TextView qtyRightRow5;
    @NonNull
    public final TextView qtyRow1;
    @NonNull
    public final TextView qtyRow2;
    @NonNull
    public final TextView qtyRow3;
    @NonNull
    public final TextView qtyRow4;
    @NonNull
    public final TextView qtyRow5;
    @NonNull
    public final TextView tvTotalAsks;
    @NonNull
    public final TextView tvTotalAsksLabel;
    @NonNull
    public final TextView tvTotalBids;
    @NonNull
    public final TextView tvTotalBidsLabel;
    @NonNull
    public final View view1;
    @Bindable
    protected CgScripDetail mDepthData;

    /**
     * The arguments follow the alphabetical order of the field names and must arrive in exactly
     * this order, since each one is assigned by position; _localFieldCount is the number of
     * observable fields that the concrete class tracks.
     */
    protected LayoutGqMarketDepthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView askHeader, TextView askRow1, TextView askRow2, TextView askRow3, TextView askRow4
        , TextView askRow5, TextView bidHeader, TextView bidRow1, TextView bidRow2, TextView bidRow3
        , TextView bidRow4, TextView bidRow5, View dividerLine, ConstraintLayout headerLayout
        , ConstraintLayout headerLlRow1, ConstraintLayout headerLlRow2, ConstraintLayout headerLlRow3
        , ConstraintLayout headerLlRow4, ConstraintLayout headerLlRow5, TextView ordersHeader
        , TextView ordersHeaderRight, TextView ordersRightRow1, TextView ordersRightRow2
        , TextView ordersRightRow3, TextView ordersRightRow4, TextView ordersRightRow5
        , TextView ordersRow1, TextView ordersRow2, TextView ordersRow3, TextView ordersRow4
        , TextView ordersRow5, ConstraintLayout parentConstraintLayout, TextView qtyHeader
        , TextView qtyHeaderRight, TextView qtyRightRow1, TextView qtyRightRow2, TextView qtyRightRow3
        , TextView qtyRightRow4, TextView qtyRightRow5, TextView qtyRow1, TextView qtyRow2
        , TextView qtyRow3, TextView qtyRow4, TextView qtyRow5, TextView tvTotalAsks
        , TextView tvTotalAsksLabel, TextView tvTotalBids, TextView tvTotalBidsLabel, View view1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.askHeader = askHeader;
        this.askRow1 = askRow1;
        this.askRow2 = askRow2;
        this.askRow3 = askRow3;
        this.askRow4 = askRow4;
        this.askRow5 = askRow5;
        this.bidHeader = bidHeader;
        this.bidRow1 = bidRow1;
        this.bidRow2 = bidRow2;
        this.bidRow3 = bidRow3;
        this.bidRow4 = bidRow4;
        this.bidRow5 = bidRow5;
        this.dividerLine = dividerLine;
        this.headerLayout = headerLayout;
        this.headerLlRow1 = headerLlRow1;
        this.headerLlRow2 = headerLlRow2;
        this.headerLlRow3 = headerLlRow3;
        this.headerLlRow4 = headerLlRow4;
        this.headerLlRow5 = headerLlRow5;
        this.ordersHeader = ordersHeader;
        this.ordersHeaderRight = ordersHeaderRight;
        this.ordersRightRow1 = ordersRightRow1;
        this.ordersRightRow2 = ordersRightRow2;
        this.ordersRightRow3 = ordersRightRow3;
        this.ordersRightRow4 = ordersRightRow4;
        this.ordersRightRow5 = ordersRightRow5;
        this.ordersRow1 = ordersRow1;
        this.ordersRow2 = ordersRow2;
        this.ordersRow3 = ordersRow3;
        this.ordersRow4 = ordersRow4;
        this.ordersRow5 = ordersRow5;
        this.parentConstraintLayout = parentConstraintLayout;
        this.qtyHeader = qtyHeader;
        this.qtyHeaderRight = qtyHeaderRight;
        this.qtyRightRow1 = qtyRightRow1;
        this.qtyRightRow2 = qtyRightRow2;
        this.qtyRightRow3 = qtyRightRow3;
        this.qtyRightRow4 = qtyRightRow4;
        this.qtyRightRow5 = qtyRightRow5;
        this.qtyRow1 = qtyRow1;
        this.qtyRow2 = qtyRow2;
        this.qtyRow3 = qtyRow3;
        this.qtyRow4 = qtyRow4;
        this.qtyRow5 = qtyRow5;
        this.tvTotalAsks = tvTotalAsks;
        this.tvTotalAsksLabel = tvTotalAsksLabel;
        this.tvTotalBids = tvTotalBids;
        this.tvTotalBidsLabel = tvTotalBidsLabel;
        this.view1 = view1;
    }

    /**
     * It has no body here, so its effect on mDepthData and on the views depends on the concrete
     * subclass.
     */
    public abstract void setDepthData(@Nullable CgScripDetail DepthData);

    /**
     * Returns the field as it is, which stays null until something assigns it.
     */
    @Nullable
    public CgScripDetail getDepthData() {
        return mDepthData;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil; when attachToRoot is true, the
     * inflated layout is added to root.
     */
    @NonNull
    public static LayoutGqMarketDepthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload takes an explicit component; inflateInternal inflates
     * layout_gq_market_depth and creates the binding for it.
     */
    @Deprecated
    @NonNull
    public static LayoutGqMarketDepthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutGqMarketDepthBinding>inflateInternal(inflater, R.layout.layout_gq_market_depth, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot set to false, so the returned root view is not
     * attached and its layout params come from no parent.
     */
    @NonNull
    public static LayoutGqMarketDepthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutGqMarketDepthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutGqMarketDepthBinding>inflateInternal(inflater, R.layout.layout_gq_market_depth, null, false, component);
    }
    /**
     * Binds a view that was already inflated from layout_gq_market_depth, using the default
     * component.
     */
    public static LayoutGqMarketDepthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the binding created for layout_gq_market_depth being of this type.
     */
    @Deprecated
    public static LayoutGqMarketDepthBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutGqMarketDepthBinding)bind(component, view, R.layout.layout_gq_market_depth);
    }
}
