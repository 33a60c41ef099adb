/*
 * Declares typed view fields for the fragment_equity_puller layout on top of the data binding base
 * class, and leaves filling them to a subclass constructor that passes the views in. The static
 * inflate and bind methods fill in defaults and route to the library's
 * ViewDataBinding.inflateInternal and bind, which are told which layout to use by its resource id.
 * The shorter overloads supply DataBindingUtil.getDefaultComponent() as the component. Thirteen
 * views are exposed: layouts, a spinner, a list and the count, contribution and message text
 * views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract because the code that maps views into slots lives in a subclass; callers hold this
 * type.
 */
public abstract class FragmentEquityPullerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llDraggers;

  @NonNull
  public final LinearLayout llPuller;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RecyclerView rvPullerDrager;

  @NonNull
  public final Spinner spinnerExchType;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvDraggerContribution;

  @NonNull
  public final TextView tvDraggerCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPullerContribution;

  @NonNull
  public final TextView tvPullerCount;

  @NonNull
  public final TextView tvSpotPrice;

  /**
   * Protected so only subclasses construct it; _localFieldCount is the number of observable fields
   * the base class tracks, and each view argument is stored unchanged in the matching final field.
   */
  protected FragmentEquityPullerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout3, LinearLayout llDraggers, LinearLayout llPuller,
      RelativeLayout relativeLayout2, RecyclerView rvPullerDrager, Spinner spinnerExchType,
      TextView textView16, TextView tvDraggerContribution, TextView tvDraggerCount,
      TextView tvNoData, TextView tvPullerContribution, TextView tvPullerCount,
      TextView tvSpotPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout3 = linearLayout3;
    this.llDraggers = llDraggers;
    this.llPuller = llPuller;
    this.relativeLayout2 = relativeLayout2;
    this.rvPullerDrager = rvPullerDrager;
    this.spinnerExchType = spinnerExchType;
    this.textView16 = textView16;
    this.tvDraggerContribution = tvDraggerContribution;
    this.tvDraggerCount = tvDraggerCount;
    this.tvNoData = tvNoData;
    this.tvPullerContribution = tvPullerContribution;
    this.tvPullerCount = tvPullerCount;
    this.tvSpotPrice = tvSpotPrice;
  }

  @NonNull
  public static FragmentEquityPullerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquityPullerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here tells the library which layout to inflate and bind; when
    // attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<FragmentEquityPullerBinding>inflateInternal(inflater, R.layout.fragment_equity_puller, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquityPullerBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquityPullerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated with no parent and left unattached.
    return ViewDataBinding.<FragmentEquityPullerBinding>inflateInternal(inflater, R.layout.fragment_equity_puller, null, false, component);
  }

  public static FragmentEquityPullerBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from fragment_equity_puller, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquityPullerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the general binding type for the given layout id, hence the cast to this
    // class.
    return (FragmentEquityPullerBinding)bind(component, view, R.layout.fragment_equity_puller);
  }
}
