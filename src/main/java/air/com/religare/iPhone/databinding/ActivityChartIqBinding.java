/*
 * Typed holder of the views in the activity_chart_iq layout: a toolbar, an orientation image, buy
 * and sell text views, a close image, the chart WebView, a movable floating button and a progress
 * bar. Callers obtain an instance from an inflate or bind factory, and each factory ends in a
 * ViewDataBinding call for this layout. The concrete subclass then passes the views it found into
 * the protected constructor. The fields are final and marked non-null, so they can be read right
 * after creation.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.chart.CgMovableFloatingActionButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChartIqBinding extends ViewDataBinding {
    @NonNull
    public final CgMovableFloatingActionButton fabChart;
    @NonNull
    public final ImageView imgCloseChart;
    @NonNull
    public final ImageView ivOrientation;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvSell;
    @NonNull
    public final WebView webviewCharts;

    /**
     * Inflates a new, unattached layout tree using the default DataBindingComponent set through
     * DataBindingUtil.
     */
    @NonNull
    public static ActivityChartIqBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChartIqBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ActivityChartIqBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_chart_iq, null, false, component);
    }

    /**
     * Passes viewGroup for layout parameters and, when attachToParent is true, attaches the new
     * tree to it.
     */
    @NonNull
    public static ActivityChartIqBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChartIqBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (ActivityChartIqBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_chart_iq, viewGroup, attachToParent, component);
    }

    /**
     * Wraps a view tree already inflated from activity_chart_iq instead of inflating a new one;
     * the view passed must be that layout's root.
     */
    public static ActivityChartIqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChartIqBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChartIqBinding) ViewDataBinding.bind(component, view, R.layout.activity_chart_iq);
    }

    /**
     * Called by the subclass with the views it located; localFieldCount is the number of observed
     * fields the subclass tracks, and the subclass passes 0.
     */
    protected ActivityChartIqBinding(Object component, View view, int localFieldCount, CgMovableFloatingActionButton fabChart, ImageView imgCloseChart, ImageView ivOrientation, ProgressBar progressBar, Toolbar toolbar, TextView tvBuy, TextView tvSell, WebView webviewCharts) {
        super(component, view, localFieldCount);
        this.fabChart = fabChart;
        this.imgCloseChart = imgCloseChart;
        this.ivOrientation = ivOrientation;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvBuy = tvBuy;
        this.tvSell = tvSell;
        this.webviewCharts = webviewCharts;
    }
}
