/*
 * Declares the binding for one option-chain row, which splits into a call-side and a put-side
 * LinearLayout. It carries four bound inputs: the merged option-chain data for the row, a
 * reference last traded price, and the maxOICall and maxOIPut Floats. Callers create it through
 * static inflate or bind factories tied to the option-chain row layout, then pass values through
 * the abstract setters. A concrete subclass implements those setters, and the getters just return
 * the last values set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterGqOptionChainBinding extends ViewDataBinding {
  /**
   * Containers for the call and put halves of the row, kept as direct references so callers can
   * reach them without a view lookup.
   */
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llPut;

  /**
   * Null until setOptionChainData is first called.
   */
  @Bindable
  protected GQOptionChainMergedData mOptionChainData;

  @Bindable
  protected Float mCurrentLTP;

  /**
   * Kept boxed so it can stay null until set, and held separately from maxOIPut so each side can
   * be updated on its own.
   */
  @Bindable
  protected Float mMaxOICall;

  @Bindable
  protected Float mMaxOIPut;

  /**
   * Only the two layouts are passed up to the base class; the bound variables are filled in later
   * through the setters.
   */
  protected AdapterGqOptionChainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCall, LinearLayout llPut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCall = llCall;
    this.llPut = llPut;
  }

  public abstract void setOptionChainData(@Nullable GQOptionChainMergedData optionChainData);

  @Nullable
  public GQOptionChainMergedData getOptionChainData() {
    return mOptionChainData;
  }

  public abstract void setCurrentLTP(@Nullable Float currentLTP);

  @Nullable
  public Float getCurrentLTP() {
    return mCurrentLTP;
  }

  /**
   * Only declared here; storing the value and refreshing the views happen in the subclass.
   */
  public abstract void setMaxOICall(@Nullable Float maxOICall);

  @Nullable
  public Float getMaxOICall() {
    return mMaxOICall;
  }

  public abstract void setMaxOIPut(@Nullable Float maxOIPut);

  @Nullable
  public Float getMaxOIPut() {
    return mMaxOIPut;
  }

  /**
   * Delegates using the app's default binding component.
   */
  @NonNull
  public static AdapterGqOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGqOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static AdapterGqOptionChainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGqOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pins the layout resource, so every inflate variant returns a binding for the option-chain
    // row layout.
    return ViewDataBinding.<AdapterGqOptionChainBinding>inflateInternal(inflater, R.layout.adapter_optionchain_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterGqOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGqOptionChainBinding>inflateInternal(inflater, R.layout.adapter_optionchain_data, null, false, component);
  }

  @Nullable
  @Deprecated
  public static AdapterGqOptionChainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the option-chain row layout.
    return (AdapterGqOptionChainBinding)bind(component, view, R.layout.adapter_optionchain_data);
  }
}
