/*
 * Declares the typed view holder for a put-side option chain row inflated from
 * adapter_put_iv_option_chain. It exposes the eight row views as final fields and three bindable
 * inputs: current LTP, the merged option chain row and the maximum put OI. Callers create it
 * through inflate or bind and pass values to the abstract setters. The concrete subclass in this
 * document stores those values in the protected fields and rebinds the views. Each getter returns
 * only the last value a setter stored, so it is null until a value has been set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterGqOptionChainPutBinding extends ViewDataBinding {
  /**
   * Root container of the row; the subclass paints its background white or yellow from the strike
   * price and the current LTP.
   */
  @NonNull
  public final ConstraintLayout layoutIV;

  @NonNull
  public final TextView txtIV;

  @NonNull
  public final TextView txtLTP;

  @NonNull
  public final TextView txtLTPPercentage;

  @NonNull
  public final TextView txtOI;

  @NonNull
  public final TextView txtOIPercentage;

  @NonNull
  public final TextView txtStrikePrice;

  @NonNull
  public final TextView txtVolume;

  /**
   * Inputs read during binding; any may be null, which the binding treats as 0 for the floats and
   * as an empty row for the data.
   */
  @Bindable
  protected Float mCurrentLTP;

  @Bindable
  protected GQOptionChainMergedData mOptionChainPutData;

  @Bindable
  protected Float mMaxOIPut;

  /**
   * Keeps the views the subclass resolved from the inflated layout, while the base class takes the
   * component, the root and the count of observed fields.
   */
  protected AdapterGqOptionChainPutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutIV, TextView txtIV, TextView txtLTP, TextView txtLTPPercentage,
      TextView txtOI, TextView txtOIPercentage, TextView txtStrikePrice, TextView txtVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIV = layoutIV;
    this.txtIV = txtIV;
    this.txtLTP = txtLTP;
    this.txtLTPPercentage = txtLTPPercentage;
    this.txtOI = txtOI;
    this.txtOIPercentage = txtOIPercentage;
    this.txtStrikePrice = txtStrikePrice;
    this.txtVolume = txtVolume;
  }

  /**
   * Abstract, so recording the value and refreshing the views depend on the subclass.
   */
  public abstract void setCurrentLTP(@Nullable Float currentLTP);

  @Nullable
  public Float getCurrentLTP() {
    return mCurrentLTP;
  }

  public abstract void setOptionChainPutData(@Nullable GQOptionChainMergedData optionChainPutData);

  @Nullable
  public GQOptionChainMergedData getOptionChainPutData() {
    return mOptionChainPutData;
  }

  public abstract void setMaxOIPut(@Nullable Float maxOIPut);

  @Nullable
  public Float getMaxOIPut() {
    return mMaxOIPut;
  }

  /**
   * Uses the default binding component; with attachToRoot true the row is added to root, following
   * the usual LayoutInflater rule.
   */
  @NonNull
  public static AdapterGqOptionChainPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterGqOptionChainPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGqOptionChainPutBinding>inflateInternal(inflater, R.layout.adapter_put_iv_option_chain, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGqOptionChainPutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterGqOptionChainPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned row itself.
    return ViewDataBinding.<AdapterGqOptionChainPutBinding>inflateInternal(inflater, R.layout.adapter_put_iv_option_chain, null, false, component);
  }

  /**
   * Wraps a row view that is already inflated; it must come from adapter_put_iv_option_chain for
   * the cast to succeed.
   */
  public static AdapterGqOptionChainPutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterGqOptionChainPutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterGqOptionChainPutBinding)bind(component, view, R.layout.adapter_put_iv_option_chain);
  }
}
