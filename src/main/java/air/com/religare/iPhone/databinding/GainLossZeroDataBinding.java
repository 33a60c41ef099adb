/*
 * Declares the binding surface for the layout_gain_loss_zero_group_holder layout. It exposes three
 * views and two bindable variables, scripData and cgPortfolio. Its static factories either inflate
 * that layout or attach to an already inflated hierarchy, and every one of them ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The concrete subclass supplies
 * the setters and the code that copies variable values into the views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;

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

public abstract class GainLossZeroDataBinding extends ViewDataBinding {

  /**
   * Receives views the subclass has already located in its bindings array. The three view fields
   * are final, so they are fixed here for the life of the binding.
   */
  protected GainLossZeroDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout layoutShortTermLongTermGain, TextView textScripName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutShortTermLongTermGain = layoutShortTermLongTermGain;
    this.textScripName = textScripName;
  }

  public abstract void setScripData(@Nullable CgScrip scripData);

  @Nullable
  public CgScrip getScripData() {
    return mScripData;
  }

  public abstract void setCgPortfolio(@Nullable CgPortfolio cgPortfolio);

  @Nullable
  public CgPortfolio getCgPortfolio() {
    return mCgPortfolio;
  }

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutShortTermLongTermGain;

  @NonNull
  public final TextView textScripName;

  /**
   * Kept here so the getters work for any subclass; the subclass setters write these fields.
   */
  @Bindable
  protected CgScrip mScripData;

  @Bindable
  protected CgPortfolio mCgPortfolio;

  @NonNull
  public static GainLossZeroDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component and gives the view no parent, so the caller must
    // add getRoot() to its own hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GainLossZeroDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GainLossZeroDataBinding>inflateInternal(inflater, R.layout.layout_gain_loss_zero_group_holder, null, false, component);
  }

  @NonNull
  public static GainLossZeroDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GainLossZeroDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GainLossZeroDataBinding>inflateInternal(inflater, R.layout.layout_gain_loss_zero_group_holder, root, attachToRoot, component);
  }

  /**
   * Wraps a hierarchy already inflated from layout_gain_loss_zero_group_holder instead of
   * inflating a new one.
   */
  public static GainLossZeroDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GainLossZeroDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (GainLossZeroDataBinding)bind(component, view, R.layout.layout_gain_loss_zero_group_holder);
  }
}
