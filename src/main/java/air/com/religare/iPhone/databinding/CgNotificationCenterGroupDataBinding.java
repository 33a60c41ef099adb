/*
 * Declares the views and the bindable CgNotification for the fb_layout_price_alert_group layout.
 * It also offers static inflate and bind helpers that pass that layout to the data-binding library
 * and return its binding. Subclasses keep the views passed in and implement setCgNotification to
 * redraw them. The overloads without a component use the library's default component and delegate
 * to the deprecated overloads that take one.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification;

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

public abstract class CgNotificationCenterGroupDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llScripName;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtNotificationString;

  @NonNull
  public final TextView txtPriceChange;

  @NonNull
  public final TextView txtScripName;

  @NonNull
  public final TextView txtTapNow;

  @NonNull
  public final View viewBuySell;

  /**
   * Set by the subclass's setCgNotification and returned by getCgNotification; it holds null until
   * a notification is set.
   */
  @Bindable
  protected CgNotification mCgNotification;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks for it.
   */
  protected CgNotificationCenterGroupDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llScripName, TextView txtDateTime,
      TextView txtNotificationString, TextView txtPriceChange, TextView txtScripName,
      TextView txtTapNow, View viewBuySell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llScripName = llScripName;
    this.txtDateTime = txtDateTime;
    this.txtNotificationString = txtNotificationString;
    this.txtPriceChange = txtPriceChange;
    this.txtScripName = txtScripName;
    this.txtTapNow = txtTapNow;
    this.viewBuySell = viewBuySell;
  }

  public abstract void setCgNotification(@Nullable CgNotification cgNotification);

  @Nullable
  public CgNotification getCgNotification() {
    return mCgNotification;
  }

  @NonNull
  public static CgNotificationCenterGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CgNotificationCenterGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CgNotificationCenterGroupDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CgNotificationCenterGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the library so the result is the binding registered for this layout id; it
    // is attached to root only when attachToRoot is true.
    return ViewDataBinding.<CgNotificationCenterGroupDataBinding>inflateInternal(inflater, R.layout.fb_layout_price_alert_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CgNotificationCenterGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment.
    return ViewDataBinding.<CgNotificationCenterGroupDataBinding>inflateInternal(inflater, R.layout.fb_layout_price_alert_group, null, false, component);
  }

  @Deprecated
  public static CgNotificationCenterGroupDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the library returning
    // this binding type for that layout id.
    return (CgNotificationCenterGroupDataBinding)bind(component, view, R.layout.fb_layout_price_alert_group);
  }
}
