/*
 * Declares the data-binding contract for a layout that exposes one CgFundsWithdraw variable. A
 * concrete subclass must implement the setter. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind in ViewDataBinding.bind, with the
 * fb_transaction_history_child layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FundsWithdrawChildDataBinding extends ViewDataBinding {
  /**
   * Backing field for the bindable variable; the getter reads it directly, so it stays null until
   * a value is stored.
   */
  @Bindable
  protected CgFundsWithdraw mCgFundsWithdraw;

  protected FundsWithdrawChildDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because storing the value and scheduling the view refresh is left to the concrete
   * subclass.
   */
  public abstract void setCgFundsWithdraw(@Nullable CgFundsWithdraw cgFundsWithdraw);

  @Nullable
  public CgFundsWithdraw getCgFundsWithdraw() {
    return mCgFundsWithdraw;
  }

  @NonNull
  public static FundsWithdrawChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the result matches the deprecated four-argument overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FundsWithdrawChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FundsWithdrawChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attaching, so the returned binding's views belong to no parent.
    return ViewDataBinding.<FundsWithdrawChildDataBinding>inflateInternal(inflater, R.layout.fb_transaction_history_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FundsWithdrawChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FundsWithdrawChildDataBinding>inflateInternal(inflater, R.layout.fb_transaction_history_child, root, attachToRoot, component);
  }

  public static FundsWithdrawChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FundsWithdrawChildDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind yielding an instance of this class for the given
    // layout id.
    return (FundsWithdrawChildDataBinding)bind(component, view, R.layout.fb_transaction_history_child);
  }
}
