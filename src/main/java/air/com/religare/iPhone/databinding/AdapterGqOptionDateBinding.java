/*
 * Declares the binding for the adapter_gq_optiondate layout: a row container, a date TextView and
 * one GQFutureData variable that a concrete subclass renders. The static inflate overloads build
 * the layout and return it cast to this type, and the bind overloads attach to a view that already
 * exists.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.GQFutureData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterGqOptionDateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final TextView tvDate;

  /**
   * Returned by getFutureData. The shown subclass assigns it in setFutureData before raising its
   * dirty bit, so it is null until then.
   */
  @Bindable
  protected GQFutureData mFutureData;

  protected AdapterGqOptionDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlData, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlData = rlData;
    this.tvDate = tvDate;
  }

  public abstract void setFutureData(@Nullable GQFutureData futureData);

  @Nullable
  public GQFutureData getFutureData() {
    return mFutureData;
  }

  @NonNull
  public static AdapterGqOptionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate to the deprecated ones with DataBindingUtil's
    // default component. Every entry point therefore ends in inflateInternal or bind with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGqOptionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterGqOptionDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_gq_optiondate, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGqOptionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGqOptionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a parent itself.
    return (AdapterGqOptionDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_gq_optiondate, null, false, component);
  }

  public static AdapterGqOptionDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGqOptionDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterGqOptionDateBinding)ViewDataBinding.bind(component, view, R.layout.adapter_gq_optiondate);
  }
}
