/*
 * Binds the `top_list_item_fb` layout to one `Indices` value and exposes seven of its views as
 * public fields. A subclass resolves the views and hands them to the constructor. `setIndex` is
 * left abstract so the subclass can store the index and schedule the view refresh. The static
 * `inflate` and `bind` overloads without a component fill in `DataBindingUtil`'s default
 * component. They then forward to the component-taking overloads, which do the inflating or
 * binding against the fixed layout id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.login.Indices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TopListDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMarketUp;

  @NonNull
  public final LinearLayout llSensexList;

  @NonNull
  public final TextView mainValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDeleayLive;

  @NonNull
  public final TextView updatePercentage;

  @NonNull
  public final TextView updateValue;

  /**
   * Holds the index that `setIndex` last stored and `getIndex` returns; null until set, and the
   * layout shows zero values and no name while it is null.
   */
  @Bindable
  protected Indices mIndex;

  /**
   * Receives views already located in the inflated layout; `_localFieldCount` tells the base class
   * how many observable fields this binding tracks.
   */
  protected TopListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMarketUp, LinearLayout llSensexList, TextView mainValue, TextView title,
      TextView tvDeleayLive, TextView updatePercentage, TextView updateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMarketUp = imgMarketUp;
    this.llSensexList = llSensexList;
    this.mainValue = mainValue;
    this.title = title;
    this.tvDeleayLive = tvDeleayLive;
    this.updatePercentage = updatePercentage;
    this.updateValue = updateValue;
  }

  /**
   * Implementations must store the index in `mIndex` and request a rebind; null is accepted.
   */
  public abstract void setIndex(@Nullable Indices index);

  @Nullable
  public Indices getIndex() {
    return mIndex;
  }

  @NonNull
  public static TopListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so every inflate path ends in `inflateInternal` with the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TopListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `top_list_item_fb`; `root` and `attachToRoot` behave as in
    // `LayoutInflater.inflate`.
    return ViewDataBinding.<TopListDataBinding>inflateInternal(inflater, R.layout.top_list_item_fb, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TopListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root view is not added to any view group.
    return ViewDataBinding.<TopListDataBinding>inflateInternal(inflater, R.layout.top_list_item_fb, null, false, component);
  }

  @Deprecated
  public static TopListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes `view` is the root of a `top_list_item_fb` layout.
    return (TopListDataBinding)bind(component, view, R.layout.top_list_item_fb);
  }
}
