/*
 * Binds the portfolio group row layout. It holds the row's container and three text views, and
 * keeps a portfolio and a scrip as bindable variables. Static methods create a binding either by
 * inflating the layout or by wrapping a view that already exists. Each inflate or bind overload
 * without a component passes DataBindingUtil's default component to the overload that takes one.
 * Those hand layout_portfolio_group_holder to ViewDataBinding, so every path ends in the same
 * layout.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.layout_portfolio_group_holder. PortfolioGroupDataBindingImpl fills the view fields and implements the variable setters.
 */
public abstract class PortfolioGroupDataBinding extends ViewDataBinding {
  /**
   * Outer container of the row; like the other view fields it is final and assigned once, in the
   * constructor.
   */
  @NonNull
  public final FrameLayout framelayoutPortfolioGroupContainer;

  @NonNull
  public final TextView textLtp;

  @NonNull
  public final TextView textScripName;

  @NonNull
  public final TextView txtPortfolioGroupQty;

  /**
   * Portfolio shown by the row; getCgPortfolio returns this field as it is, so it may be null.
   */
  @Bindable
  protected air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio mCgPortfolio;

  /**
   * Scrip shown together with the portfolio; getScripData reads this field, which may be null.
   */
  @Bindable
  protected air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip mScripData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The four views arrive
   * already found in the inflated layout and are stored unchanged.
   */
  protected PortfolioGroupDataBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout framelayoutPortfolioGroupContainer, TextView textLtp, TextView textScripName, TextView txtPortfolioGroupQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayoutPortfolioGroupContainer = framelayoutPortfolioGroupContainer;
    this.textLtp = textLtp;
    this.textScripName = textScripName;
    this.txtPortfolioGroupQty = txtPortfolioGroupQty;
  }

  /**
   * getCgPortfolio only reads mCgPortfolio, so an override that does not store its argument there
   * leaves the getter returning the old value.
   */
  public abstract void setCgPortfolio(@Nullable air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio cgPortfolio);

  @Nullable
  public air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio getCgPortfolio() {
    return mCgPortfolio;
  }

  /**
   * As with the portfolio, getScripData returns whatever this setter leaves in mScripData.
   */
  public abstract void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip scripData);

  @Nullable
  public air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip getScripData() {
    return mScripData;
  }

  /**
   * attachToRoot true adds the new row to root at once; false only uses root to build layout
   * parameters, the usual choice for a list row.
   */
  @NonNull
  public static PortfolioGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static PortfolioGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PortfolioGroupDataBinding>inflateInternal(inflater, R.layout.layout_portfolio_group_holder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static PortfolioGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PortfolioGroupDataBinding>inflateInternal(inflater, R.layout.layout_portfolio_group_holder, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_portfolio_group_holder instead of inflating a new
   * one.
   */
  public static PortfolioGroupDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortfolioGroupDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (PortfolioGroupDataBinding)bind(component, view, R.layout.layout_portfolio_group_holder);
  }
}
