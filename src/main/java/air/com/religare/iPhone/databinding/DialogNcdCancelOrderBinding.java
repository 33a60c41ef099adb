/*
 * Declares the view fields of the cancel-order dialog: a check-status button, an icon, a close
 * icon and a status text. A subclass fills them through the protected constructor. Every static
 * inflate and bind method ends in ViewDataBinding's inflateInternal or bind with this layout's id,
 * and the default component from DataBindingUtil is used when none is given.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.dialog_ncd_cancel_order. DialogNcdCancelOrderBindingImpl fills the view fields.
 */
public abstract class DialogNcdCancelOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btCheckStatus;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvStatus;

  /**
   * The four fields are final and set only here; _localFieldCount is handed to the base class,
   * which tracks that many observable fields.
   */
  protected DialogNcdCancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btCheckStatus, ImageView icIcon, ImageView ivClose, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCheckStatus = btCheckStatus;
    this.icIcon = icIcon;
    this.ivClose = ivClose;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static DialogNcdCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers without a custom component can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogNcdCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it if asked, and returns the
    // binding the library creates for it.
    return ViewDataBinding.<DialogNcdCancelOrderBinding>inflateInternal(inflater, R.layout.dialog_ncd_cancel_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNcdCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNcdCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogNcdCancelOrderBinding>inflateInternal(inflater, R.layout.dialog_ncd_cancel_order, null, false, component);
  }

  public static DialogNcdCancelOrderBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNcdCancelOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout; the layout id lets the base class
    // choose the matching binding.
    return (DialogNcdCancelOrderBinding)bind(component, view, R.layout.dialog_ncd_cancel_order);
  }
}
