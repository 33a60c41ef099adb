/*
 * Declares the binding for the adapter_overview_holder layout; it exposes a card, a list container
 * and four text views, and carries an index and a previous last-traded price as bindable
 * variables. A generated subclass implements the two setters, while the static inflate and bind
 * helpers create an instance or attach one to an existing view, using the default binding
 * component when none is given.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OverviewIndexListDataBinding extends ViewDataBinding {

  @NonNull
  public final CardView chartCardview;

  @NonNull
  public final LinearLayout llSensexList;

  @NonNull
  public final TextView mainValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatePercentage;

  @NonNull
  public final TextView updateValue;

  /**
   * Holds the index currently shown in this row, read back through getIndex.
   */
  @Bindable
  protected CgIndices mIndex;

  /**
   * A boxed Double, so a missing previous price stays null and is kept apart from 0.
   */
  @Bindable
  protected Double mPrevLtp;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected OverviewIndexListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView chartCardview, LinearLayout llSensexList, TextView mainValue, TextView title,
      TextView updatePercentage, TextView updateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartCardview = chartCardview;
    this.llSensexList = llSensexList;
    this.mainValue = mainValue;
    this.title = title;
    this.updatePercentage = updatePercentage;
    this.updateValue = updateValue;
  }

  public abstract void setIndex(@Nullable CgIndices index);

  @Nullable
  public CgIndices getIndex() {
    return mIndex;
  }

  public abstract void setPrevLtp(@Nullable Double prevLtp);

  @Nullable
  public Double getPrevLtp() {
    return mPrevLtp;
  }

  @NonNull
  public static OverviewIndexListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered as default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewIndexListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_overview_holder, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<OverviewIndexListDataBinding>inflateInternal(inflater, R.layout.adapter_overview_holder, root, attachToRoot, component);
  }

  @NonNull
  public static OverviewIndexListDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewIndexListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverviewIndexListDataBinding>inflateInternal(inflater, R.layout.adapter_overview_holder, null, false, component);
  }

  public static OverviewIndexListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewIndexListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of the base lookup, keyed on this layout id.
    return (OverviewIndexListDataBinding)bind(component, view, R.layout.adapter_overview_holder);
  }
}
