/*
 * Declares the typed fields for a data-binding layout with a pie chart, a RecyclerView and a text
 * view, and leaves the binding logic to a subclass. The static inflate and bind methods that take
 * no component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads ask ViewDataBinding to inflate or bind the fixed layout resource and return the
 * resulting instance typed as this class.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentCgMarketValueBinding extends ViewDataBinding {
  @NonNull
  public final PieChart pieChatOverview;

  @NonNull
  public final RecyclerView recyclerviewMarketValue;

  @NonNull
  public final TextView txtNoDataMarket;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, where it sizes the table of observed
   * fields; the subclass below passes 0 because this layout observes nothing.
   */
  protected FragmentCgMarketValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart pieChatOverview, RecyclerView recyclerviewMarketValue,
      TextView txtNoDataMarket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChatOverview = pieChatOverview;
    this.recyclerviewMarketValue = recyclerviewMarketValue;
    this.txtNoDataMarket = txtNoDataMarket;
  }

  @NonNull
  public static FragmentCgMarketValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCgMarketValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCgMarketValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCgMarketValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument types the inflated binding as this class; parent and
    // attachToParent keep their usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentCgMarketValueBinding>inflateInternal(inflater, R.layout.fragment_cg_market_value, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCgMarketValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCgMarketValueBinding>inflateInternal(inflater, R.layout.fragment_cg_market_value, null, false, component);
  }

  @Deprecated
  public static FragmentCgMarketValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout's id; the cast holds only if the view
    // was inflated from that layout.
    return (FragmentCgMarketValueBinding)bind(component, view, R.layout.fragment_cg_market_value);
  }
}
