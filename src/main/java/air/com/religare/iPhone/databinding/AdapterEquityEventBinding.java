/*
 * Holds the five views and the event record for one row of the adapter_equity_event layout, with
 * static factories that inflate that layout or bind to a view already inflated from it. Overloads
 * without a component fill in DataBindingUtil's default component and all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with adapter_equity_event, so the object
 * returned is the concrete binding that layout maps to. A subclass implements setEvents and
 * decides how the record's fields reach the text views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterEquityEventBinding extends ViewDataBinding {

  @NonNull
  public final TextView eventClassification;

  @NonNull
  public final TextView eventOption;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textHeading;

  /**
   * Event record shown in the row; getEvents returns it as last set, or null before the first set.
   */
  @Bindable
  protected air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum mEvents;

  /**
   * Views arrive already resolved from the inflated tree; layoutHolder is the row's root and the
   * four TextViews lie within it.
   */
  protected AdapterEquityEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView eventClassification, TextView eventOption,
      LinearLayout layoutHolder, TextView textDateTime, TextView textHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventClassification = eventClassification;
    this.eventOption = eventOption;
    this.layoutHolder = layoutHolder;
    this.textDateTime = textDateTime;
    this.textHeading = textHeading;
  }

  public abstract void setEvents(
      @Nullable air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum Events);

  @Nullable
  public air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum getEvents() {
    return mEvents;
  }

  @NonNull
  public static AdapterEquityEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterEquityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterEquityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the row; with true, the
    // row is also added to it.
    return ViewDataBinding.<AdapterEquityEventBinding>inflateInternal(inflater, R.layout.adapter_equity_event, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterEquityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterEquityEventBinding>inflateInternal(inflater, R.layout.adapter_equity_event, null, false, component);
  }

  public static AdapterEquityEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEquityEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_equity_event.
    return (AdapterEquityEventBinding)bind(component, view, R.layout.adapter_equity_event);
  }
}
