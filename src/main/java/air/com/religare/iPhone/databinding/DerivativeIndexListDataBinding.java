/*
 * Binds one adapter_derivative_holder row, exposing its card, container and four TextViews as
 * fields and holding three bindable inputs: an index, a spot index and a previous LTP. Each
 * inflate and bind overload resolves the layout through ViewDataBinding with that layout id and
 * returns a concrete subclass that implements the three abstract setters.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DerivativeIndexListDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView chartCardview;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final TextView mainValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatePercentage;

  @NonNull
  public final TextView updateValue;

  /**
   * mIndex and mIndexSpot share the CgIndices type, so the row can hold two separate index records
   * at once; each getter returns the stored field, which is null until its setter runs.
   */
  @Bindable
  protected CgIndices mIndex;

  @Bindable
  protected CgIndices mIndexSpot;

  /**
   * A boxed Double, so null can mean no previous LTP has been set, and unboxing it needs a null
   * check first.
   */
  @Bindable
  protected Double mPrevLtp;

  protected DerivativeIndexListDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView chartCardview, LinearLayout llIndex, TextView mainValue,
      TextView title, TextView updatePercentage, TextView updateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartCardview = chartCardview;
    this.llIndex = llIndex;
    this.mainValue = mainValue;
    this.title = title;
    this.updatePercentage = updatePercentage;
    this.updateValue = updateValue;
  }

  /**
   * Implementations must write mIndex so that getIndex returns the new value.
   */
  public abstract void setIndex(@Nullable CgIndices index);

  @Nullable
  public CgIndices getIndex() {
    return mIndex;
  }

  public abstract void setIndexSpot(@Nullable CgIndices indexSpot);

  @Nullable
  public CgIndices getIndexSpot() {
    return mIndexSpot;
  }

  public abstract void setPrevLtp(@Nullable Double prevLtp);

  @Nullable
  public Double getPrevLtp() {
    return mPrevLtp;
  }

  @NonNull
  public static DerivativeIndexListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; attachToRoot only attaches when root is
    // non-null, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DerivativeIndexListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DerivativeIndexListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DerivativeIndexListDataBinding>inflateInternal(inflater, R.layout.adapter_derivative_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DerivativeIndexListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // its hierarchy.
    return ViewDataBinding.<DerivativeIndexListDataBinding>inflateInternal(inflater, R.layout.adapter_derivative_holder, null, false, component);
  }

  public static DerivativeIndexListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DerivativeIndexListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from adapter_derivative_holder, because
    // ViewDataBinding.bind chooses the binding class by that layout id.
    return (DerivativeIndexListDataBinding)bind(component, view, R.layout.adapter_derivative_holder);
  }
}
