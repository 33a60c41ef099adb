/*
 * Abstract data-binding holder for one put-call ratio row built from the adapter_call_put_ratio
 * layout. It keeps three text views and two bindable variables: the ratio data and an int type.
 * setPutCall and setType are left to a subclass, and the getters return the protected fields,
 * which start as null and 0. The inflate and bind overloads without a component pass the library's
 * default binding component to the deprecated overloads, which call ViewDataBinding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.PutCallRatioModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCallPutRatioBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * Protected so the implementing subclass can store the value that its setter receives.
   */
  @Bindable
  protected PutCallRatioModel.Data mPutCall;

  /**
   * Primitive int, so getType returns 0 until a subclass assigns a value.
   */
  @Bindable
  protected int mType;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected AdapterCallPutRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  public abstract void setPutCall(@Nullable PutCallRatioModel.Data putCall);

  @Nullable
  public PutCallRatioModel.Data getPutCall() {
    return mPutCall;
  }

  /**
   * Takes a primitive, so unlike setPutCall there is no null case.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static AdapterCallPutRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCallPutRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCallPutRatioBinding bind(@NonNull View view) {
    // The view must be the root of an inflated adapter_call_put_ratio layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCallPutRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<AdapterCallPutRatioBinding>inflateInternal(inflater, R.layout.adapter_call_put_ratio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterCallPutRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCallPutRatioBinding>inflateInternal(inflater, R.layout.adapter_call_put_ratio, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterCallPutRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this layout's binding type.
    return (AdapterCallPutRatioBinding)bind(component, view, R.layout.adapter_call_put_ratio);
  }
}
