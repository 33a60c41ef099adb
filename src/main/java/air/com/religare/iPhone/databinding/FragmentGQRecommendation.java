/*
 * Wraps the inflated layout_gq_recommendation layout as a data-binding object whose public final
 * fields give direct access to its cards, images and price, stop-loss, target and change text
 * views. The fields are filled once through the protected constructor by a concrete subclass,
 * which finds each view in the inflated tree. Callers get an instance only through the static bind
 * and inflate methods. The overloads without a component fetch DataBindingUtil's default component
 * and forward it. The component-taking overloads then hand the layout id to ViewDataBinding and
 * cast the returned binding to this type.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGQRecommendation extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoryType;

  @NonNull
  public final ImageView ivInvestment;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlbottom;

  @NonNull
  public final ImageView tagBuy;

  @NonNull
  public final TextView tvChangePer;

  @NonNull
  public final TextView tvChangeValue;

  @NonNull
  public final TextView tvEntryPrice;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvPremDis;

  @NonNull
  public final TextView tvPremVal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceVal;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvStopLossVal;

  @NonNull
  public final TextView tvTargetPrice;

  @NonNull
  public final TextView tvTargetVal;

  @NonNull
  public final View viDivider;

  /**
   * Takes views the subclass has already located and stores each one in its matching field.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track for change
   * listeners.
   */
  protected FragmentGQRecommendation(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoryType, ImageView ivInvestment, RelativeLayout rlData,
      RelativeLayout rlbottom, ImageView tagBuy, TextView tvChangePer, TextView tvChangeValue,
      TextView tvEntryPrice, TextView tvLastUpdated, TextView tvPremDis, TextView tvPremVal,
      TextView tvPrice, TextView tvPriceVal, TextView tvStopLoss, TextView tvStopLossVal,
      TextView tvTargetPrice, TextView tvTargetVal, View viDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryType = categoryType;
    this.ivInvestment = ivInvestment;
    this.rlData = rlData;
    this.rlbottom = rlbottom;
    this.tagBuy = tagBuy;
    this.tvChangePer = tvChangePer;
    this.tvChangeValue = tvChangeValue;
    this.tvEntryPrice = tvEntryPrice;
    this.tvLastUpdated = tvLastUpdated;
    this.tvPremDis = tvPremDis;
    this.tvPremVal = tvPremVal;
    this.tvPrice = tvPrice;
    this.tvPriceVal = tvPriceVal;
    this.tvStopLoss = tvStopLoss;
    this.tvStopLossVal = tvStopLossVal;
    this.tvTargetPrice = tvTargetPrice;
    this.tvTargetVal = tvTargetVal;
    this.viDivider = viDivider;
  }

  /**
   * Wraps an already inflated view tree rather than inflating a new one, using the default binding
   * component.
   */
  public static FragmentGQRecommendation bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate, with the default binding component filled in.
   */
  @NonNull
  public static FragmentGQRecommendation inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can  switch to
   * using DataBindingComponent when appropriate.
   */
  @Deprecated
  public static FragmentGQRecommendation bind(@NonNull View view, @Nullable Object component) {
    // Passing layout_gq_recommendation lets ViewDataBinding pick the binding class registered for
    // that layout. The cast assumes that class is this type or one of its subclasses.
    return (FragmentGQRecommendation)bind(component, view, R.layout.layout_gq_recommendation);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can  switch to
   * using DataBindingComponent when appropriate.
   */
  @Deprecated
  @NonNull
  public static FragmentGQRecommendation inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, so root's layout params apply. It
    // adds the result to root only when attachToRoot is true, then builds the binding over the
    // inflated tree.
    return (FragmentGQRecommendation)inflateInternal(inflater, R.layout.layout_gq_recommendation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGQRecommendation inflate(@NonNull LayoutInflater inflater) {
    // Has no parent to attach to, so it defers to the parentless component overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can  switch to
   * using DataBindingComponent when appropriate.
   */
  @Deprecated
  @NonNull
  public static FragmentGQRecommendation inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater ignores the layout_ attributes on
    // the layout's root element, so the caller must set layout params before adding the view
    // anywhere.
    return (FragmentGQRecommendation)inflateInternal(inflater, R.layout.layout_gq_recommendation, null, false, component);
  }
}
