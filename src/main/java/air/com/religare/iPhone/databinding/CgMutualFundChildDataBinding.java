/*
 * Declares the view handles and the bindable scrip and portfolio for the mutual fund holding child
 * layout, layout_mutual_fund_child_holder, along with the static factories that create it. Each
 * inflate or bind overload without a component passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one. That overload calls inflateInternal or bind with this layout
 * id. The setters are abstract (CgMutualFundChildDataBindingImpl stores the values and schedules
 * the rebind), while the getters return the protected fields, which are null until set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CgMutualFundChildDataBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonTransactionHistory;

  @NonNull
  public final LinearLayout layoutMfShortTermLongTermGain;

  @NonNull
  public final LinearLayout layoutMutualFundChild1;

  @NonNull
  public final LinearLayout layoutMutualFundChild2;

  @NonNull
  public final LinearLayout layoutValue;

  @Bindable
  protected CgScrip mScripData;

  @Bindable
  protected CgPortfolio mCgPortfolio;

  /**
   * The subclass looks up the view references once and they stay fixed; _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected CgMutualFundChildDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonTransactionHistory, LinearLayout layoutMfShortTermLongTermGain,
      LinearLayout layoutMutualFundChild1, LinearLayout layoutMutualFundChild2,
      LinearLayout layoutValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTransactionHistory = buttonTransactionHistory;
    this.layoutMfShortTermLongTermGain = layoutMfShortTermLongTermGain;
    this.layoutMutualFundChild1 = layoutMutualFundChild1;
    this.layoutMutualFundChild2 = layoutMutualFundChild2;
    this.layoutValue = layoutValue;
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
  public static CgMutualFundChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CgMutualFundChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CgMutualFundChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CgMutualFundChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with it true, the inflated layout
    // is added to root.
    return ViewDataBinding.<CgMutualFundChildDataBinding>inflateInternal(inflater, R.layout.layout_mutual_fund_child_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CgMutualFundChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<CgMutualFundChildDataBinding>inflateInternal(inflater, R.layout.layout_mutual_fund_child_holder, null, false, component);
  }

  @Deprecated
  public static CgMutualFundChildDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated, instead of inflating a new one.
    return (CgMutualFundChildDataBinding)bind(component, view, R.layout.layout_mutual_fund_child_holder);
  }
}
