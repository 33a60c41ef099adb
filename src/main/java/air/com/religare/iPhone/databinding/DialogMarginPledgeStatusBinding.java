/*
 * Declares the view fields of the margin-pledge status dialog: a done button, a close icon, a
 * status image and two status texts. The subclass fills them through the protected constructor.
 * The static inflate and bind methods all end in ViewDataBinding's inflateInternal or bind with
 * this layout's id, using DataBindingUtil's default component unless the caller passes one.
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
 * Data binding of R.layout.dialog_margin_pledge_status. DialogMarginPledgeStatusBindingImpl fills the view fields.
 */
public abstract class DialogMarginPledgeStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btDone;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusMsg;

  /**
   * The fields are final and set only here; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected DialogMarginPledgeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btDone, ImageView ivCancel, ImageView ivStatus, TextView tvStatus, TextView tvStatusMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.ivCancel = ivCancel;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvStatusMsg = tvStatusMsg;
  }

  @NonNull
  public static DialogMarginPledgeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers without a custom component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogMarginPledgeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root and returns the binding that the data
    // binding library creates for it, cast to this type.
    return ViewDataBinding.<DialogMarginPledgeStatusBinding>inflateInternal(inflater, R.layout.dialog_margin_pledge_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMarginPledgeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarginPledgeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Like the four-argument form, but with no parent and attach false.
    return ViewDataBinding.<DialogMarginPledgeStatusBinding>inflateInternal(inflater, R.layout.dialog_margin_pledge_status, null, false, component);
  }

  public static DialogMarginPledgeStatusBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMarginPledgeStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from this layout; the layout id lets the
    // base class pick the matching binding.
    return (DialogMarginPledgeStatusBinding)bind(component, view, R.layout.dialog_margin_pledge_status);
  }
}
