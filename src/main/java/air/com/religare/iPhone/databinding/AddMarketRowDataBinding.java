/*
 * Base binding for a market row that holds one TextView and a bindable CgIndices value. The static
 * inflate and bind methods create or attach the binding for R.layout.fb_add_market_row_layout
 * through ViewDataBinding. Subclasses implement setIndices to store the value and refresh the
 * text.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AddMarketRowDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView textviewMarketName;

  /**
   * Written by the subclass's setIndices and returned by getIndices; it is null until set.
   */
  @Bindable
  protected CgIndices mIndices;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields to track.
   */
  protected AddMarketRowDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textviewMarketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewMarketName = textviewMarketName;
  }

  public abstract void setIndices(@Nullable CgIndices indices);

  @Nullable
  public CgIndices getIndices() {
    return mIndices;
  }

  @NonNull
  public static AddMarketRowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddMarketRowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static AddMarketRowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddMarketRowDataBinding>inflateInternal(inflater, R.layout.fb_add_market_row_layout, root, attachToRoot, component);
  }

  @NonNull

  @Deprecated
  public static AddMarketRowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created without a parent and is not attached, so the caller must add it.
    return ViewDataBinding.<AddMarketRowDataBinding>inflateInternal(inflater, R.layout.fb_add_market_row_layout, null, false, component);
  }

  public static AddMarketRowDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddMarketRowDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout.
    return (AddMarketRowDataBinding)bind(component, view, R.layout.fb_add_market_row_layout);
  }
}
