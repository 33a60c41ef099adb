/*
 * Declares the binding for the layout_market_value_data layout. It exposes the asset-name text
 * view and holds the bindable CgSummary that a subclass renders. Static inflate and bind factories
 * create or attach the binding. The overloads without a component delegate to
 * DataBindingUtil.getDefaultComponent(), and every inflate path ends in inflateInternal with the
 * same layout resource.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAssetName;

  /**
   * Holds the value last passed to setSummaryData, and getSummaryData returns it as is, null
   * included.
   */
  @Bindable
  protected CgSummary mSummaryData;

  protected SummaryDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textAssetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAssetName = textAssetName;
  }

  public abstract void setSummaryData(@Nullable CgSummary summaryData);

  @Nullable
  public CgSummary getSummaryData() {
    return mSummaryData;
  }

  @NonNull
  public static SummaryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SummaryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view is never attached, so the caller adds it to a container.
    return ViewDataBinding.<SummaryDataBinding>inflateInternal(inflater, R.layout.layout_market_value_data, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SummaryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so with attachToRoot true the view is added to
    // root during inflation.
    return ViewDataBinding.<SummaryDataBinding>inflateInternal(inflater, R.layout.layout_market_value_data, root, attachToRoot, component);
  }

  public static SummaryDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummaryDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create, and the cast assumes the view came from
    // layout_market_value_data.
    return (SummaryDataBinding)bind(component, view, R.layout.layout_market_value_data);
  }
}
