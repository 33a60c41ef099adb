/*
 * Holds four TextViews and the event record for one row of the adapter_events_item layout, with
 * static factories that inflate that layout or bind to a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with adapter_events_item. Callers pass
 * the record to setEventsItem, which a subclass implements, and reach the views through the public
 * fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterEventsItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView34;

  /**
   * Record shown in the row; getEventsItem returns the last value set, or null before any set.
   */
  @Bindable
  protected air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum mEventsItem;

  /**
   * The root card is not among these fields; only the four text views are exposed.
   */
  protected AdapterEventsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView28, TextView textView29, TextView textView30, TextView textView34) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView34 = textView34;
  }

  public abstract void setEventsItem(
      @Nullable air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum EventsItem);

  @Nullable
  public air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum getEventsItem() {
    return mEventsItem;
  }

  @NonNull
  public static AdapterEventsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the row is also
    // added to it.
    return ViewDataBinding.<AdapterEventsItemBinding>inflateInternal(inflater, R.layout.adapter_events_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterEventsItemBinding>inflateInternal(inflater, R.layout.adapter_events_item, null, false, component);
  }

  public static AdapterEventsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEventsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_events_item.
    return (AdapterEventsItemBinding)bind(component, view, R.layout.adapter_events_item);
  }
}
