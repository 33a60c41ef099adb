/*
 * Declares the views and the single layout variable of fragment_derv_fii_dii, plus inflate and
 * bind factories keyed on that layout id. The variable is a FiiDiiDerivativeModel.Datum held in
 * mFiiDiiData. A subclass supplies setFiiDiiData, and getFiiDiiData reads the field back.
 * Component-less overloads pass DataBindingUtil.getDefaultComponent() on to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel.Datum;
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

/**
 * Data binding of R.layout.fragment_derv_fii_dii. FragmentDervFiiDiiBindingImpl fills the view fields and implements the variable setters.
 */
public abstract class FragmentDervFiiDiiBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, so its child views are reached through
   * layoutRetry's own fields rather than as fields of this class.
   */
  @NonNull
  public final LayoutRetryBinding layoutRetry;

  @NonNull
  public final LinearLayout linearFii;

  @NonNull
  public final TextView tvtotal;

  /**
   * Holds the value of the layout variable fiiDiiData, marked Bindable. It starts as null, the
   * Java default, until a value is stored.
   */
  @Bindable
  protected air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel.Datum mFiiDiiData;

  protected FragmentDervFiiDiiBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRetryBinding layoutRetry, LinearLayout linearFii, TextView tvtotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRetry = layoutRetry;
    this.linearFii = linearFii;
    this.tvtotal = tvtotal;
  }

  /**
   * Declared Nullable, so null is an accepted argument for clearing the variable.
   */
  public abstract void setFiiDiiData(@Nullable air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel.Datum fiiDiiData);

  @Nullable
  public air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel.Datum getFiiDiiData() {
    // Returns the stored reference itself, or null while nothing has been stored.
    return mFiiDiiData;
  }

  @NonNull
  public static FragmentDervFiiDiiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentDervFiiDiiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the tree to root only when root is non-null; otherwise root only supplies
    // LayoutParams.
    return ViewDataBinding.<FragmentDervFiiDiiBinding>inflateInternal(inflater, R.layout.fragment_derv_fii_dii, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDervFiiDiiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDervFiiDiiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDervFiiDiiBinding>inflateInternal(inflater, R.layout.fragment_derv_fii_dii, null, false, component);
  }

  public static FragmentDervFiiDiiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDervFiiDiiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_derv_fii_dii, since the layout id decides which binding
    // class is built for it.
    return (FragmentDervFiiDiiBinding)bind(component, view, R.layout.fragment_derv_fii_dii);
  }
}
