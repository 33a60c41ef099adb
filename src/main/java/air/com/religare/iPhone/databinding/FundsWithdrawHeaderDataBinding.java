/*
 * Exposes the two id'd text views of the withdrawal-request header as public final fields. The
 * bound CgFundsWithdraw is kept in a protected field that the subclass setter fills, and it is
 * read back through getFundsWithdrawData. Every inflate and bind factory uses the layout
 * fb_transaction_history_header and goes through ViewDataBinding's inflateInternal or bind. When
 * no component is given, the default one from DataBindingUtil is used.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.fb_transaction_history_header. FundsWithdrawHeaderDataBindingImpl fills the view fields and implements the variable setters.
 */
public abstract class FundsWithdrawHeaderDataBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id text_cancel. Since it is final and non-null, it
   * is available as soon as the binding exists.
   */
  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textEdit;

  @Bindable
  protected air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw mFundsWithdrawData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass shown
   * passes 0.
   */
  protected FundsWithdrawHeaderDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textCancel, TextView textEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCancel = textCancel;
    this.textEdit = textEdit;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setFundsWithdrawData(@Nullable air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw fundsWithdrawData);

  @Nullable
  public air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw getFundsWithdrawData() {
    return mFundsWithdrawData;
  }

  @NonNull
  public static FundsWithdrawHeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which is null
    // if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FundsWithdrawHeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding as this type. With attachToRoot
    // false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FundsWithdrawHeaderDataBinding>inflateInternal(inflater, R.layout.fb_transaction_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static FundsWithdrawHeaderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FundsWithdrawHeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the view is inflated with no parent, so no parent layout
    // parameters are applied.
    return ViewDataBinding.<FundsWithdrawHeaderDataBinding>inflateInternal(inflater, R.layout.fb_transaction_history_header, null, false, component);
  }

  public static FundsWithdrawHeaderDataBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FundsWithdrawHeaderDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fb_transaction_history_header.
    return (FundsWithdrawHeaderDataBinding)bind(component, view, R.layout.fb_transaction_history_header);
  }
}
