/*
 * Wraps the inflated fragment_g_q_small_t_v_chart layout as a data-binding object for a small
 * price chart screen. It exposes a lightweight-charts ChartsView, a progress bar, a row of period
 * selector text views (1D, 1W, 1M, 6M, 1Y, 5Y, Max), icon images and the open, high, low and close
 * value labels. A concrete subclass finds each view and passes it to the protected constructor,
 * which stores it in a public final field. Callers obtain instances through the static bind and
 * inflate overloads. The component-less overloads supply DataBindingUtil's default component and
 * forward to overloads that give ViewDataBinding the layout id and cast the result to this type.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tradingview.lightweightcharts.view.ChartsView;

public abstract class FragmentGQSmallTVChartBinding extends ViewDataBinding {
  @NonNull
  public final ChartsView chartsView;

  @NonNull
  public final ImageView imgIconSelectedChart;

  @NonNull
  public final ImageView ivChartIcon;

  @NonNull
  public final ImageView ivChartZoom;

  @NonNull
  public final LinearLayout llOpenHighLowClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txt1D;

  @NonNull
  public final TextView txt1M;

  @NonNull
  public final TextView txt1W;

  @NonNull
  public final TextView txt1Y;

  @NonNull
  public final TextView txt5Y;

  @NonNull
  public final TextView txt6M;

  @NonNull
  public final TextView txtCloseValue;

  @NonNull
  public final TextView txtHighValue;

  @NonNull
  public final TextView txtLowValue;

  @NonNull
  public final TextView txtMax;

  @NonNull
  public final TextView txtOpenValue;

  @NonNull
  public final TextView txtSelectedChart;

  /**
   * Receives views already located by the subclass and assigns each one to its field.
   * _localFieldCount sets how many observable fields ViewDataBinding tracks.
   */
  protected FragmentGQSmallTVChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChartsView chartsView, ImageView imgIconSelectedChart,
      ImageView ivChartIcon, ImageView ivChartZoom, LinearLayout llOpenHighLowClose,
      ProgressBar progressBar, TextView txt1D, TextView txt1M, TextView txt1W, TextView txt1Y,
      TextView txt5Y, TextView txt6M, TextView txtCloseValue, TextView txtHighValue,
      TextView txtLowValue, TextView txtMax, TextView txtOpenValue, TextView txtSelectedChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartsView = chartsView;
    this.imgIconSelectedChart = imgIconSelectedChart;
    this.ivChartIcon = ivChartIcon;
    this.ivChartZoom = ivChartZoom;
    this.llOpenHighLowClose = llOpenHighLowClose;
    this.progressBar = progressBar;
    this.txt1D = txt1D;
    this.txt1M = txt1M;
    this.txt1W = txt1W;
    this.txt1Y = txt1Y;
    this.txt5Y = txt5Y;
    this.txt6M = txt6M;
    this.txtCloseValue = txtCloseValue;
    this.txtHighValue = txtHighValue;
    this.txtLowValue = txtLowValue;
    this.txtMax = txtMax;
    this.txtOpenValue = txtOpenValue;
    this.txtSelectedChart = txtSelectedChart;
  }

  /**
   * Binds an existing view tree instead of inflating, using the default binding component.
   */
  public static FragmentGQSmallTVChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the component overload with the default binding component.
   */
  @NonNull
  public static FragmentGQSmallTVChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can  switch to
   * using DataBindingComponent when appropriate.
   */
  @Deprecated
  public static FragmentGQSmallTVChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class registered for fragment_g_q_small_t_v_chart. The
    // cast relies on that class extending this one.
    return (FragmentGQSmallTVChartBinding)bind(component, view, R.layout.fragment_g_q_small_t_v_chart);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can  switch to
   * using DataBindingComponent when appropriate.
   */
  @Deprecated
  @NonNull
  public static FragmentGQSmallTVChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates against root so its layout params apply, adds the view to root only
    // if attachToRoot is true, and returns the binding built over the new tree.
    return (FragmentGQSmallTVChartBinding)inflateInternal(inflater, R.layout.fragment_g_q_small_t_v_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGQSmallTVChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so this routes to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can  switch to
   * using DataBindingComponent when appropriate.
   */
  @Deprecated
  @NonNull
  public static FragmentGQSmallTVChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflater drops the layout's root layout_ attributes, so the caller must
    // set layout params before attaching the returned root.
    return (FragmentGQSmallTVChartBinding)inflateInternal(inflater, R.layout.fragment_g_q_small_t_v_chart, null, false, component);
  }
}
