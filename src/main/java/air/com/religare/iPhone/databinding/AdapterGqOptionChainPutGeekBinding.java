/*
 * Declares the typed view holder for a put-side option chain row with Greeks, inflated from
 * adapter_put_geeks_option_chain. It exposes eleven row views as final fields, among them delta,
 * gamma, theta and vega texts. It also holds three bindable inputs: current LTP, the merged option
 * chain row and the maximum put OI. Callers obtain it through inflate or bind and pass values
 * through the abstract setters, which a concrete subclass implements. Each getter returns the last
 * stored value, or null before any set.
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

public abstract class AdapterGqOptionChainPutGeekBinding extends ViewDataBinding {
  /**
   * Root container of the row; the other view fields are its children, all non-null once the
   * binding is built.
   */
  @NonNull
  public final ConstraintLayout layoutGeeks;

  @NonNull
  public final TextView txtDelta;

  @NonNull
  public final TextView txtGamma;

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
  public final TextView txtTheta;

  @NonNull
  public final TextView txtVega;

  @NonNull
  public final TextView txtVolume;

  /**
   * These fields are protected, so only subclasses assign them, and the public getters give read
   * access.
   */
  @Bindable
  protected Float mCurrentLTP;

  @Bindable
  protected GQOptionChainMergedData mOptionChainPutGeekData;

  @Bindable
  protected Float mMaxOIPut;

  /**
   * Stores the views the subclass resolved from the inflated layout. The argument order must match
   * the subclass's call: all but the first are TextViews, so a swapped pair would still compile.
   */
  protected AdapterGqOptionChainPutGeekBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutGeeks, TextView txtDelta, TextView txtGamma,
      TextView txtLTP, TextView txtLTPPercentage, TextView txtOI, TextView txtOIPercentage,
      TextView txtStrikePrice, TextView txtTheta, TextView txtVega, TextView txtVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGeeks = layoutGeeks;
    this.txtDelta = txtDelta;
    this.txtGamma = txtGamma;
    this.txtLTP = txtLTP;
    this.txtLTPPercentage = txtLTPPercentage;
    this.txtOI = txtOI;
    this.txtOIPercentage = txtOIPercentage;
    this.txtStrikePrice = txtStrikePrice;
    this.txtTheta = txtTheta;
    this.txtVega = txtVega;
    this.txtVolume = txtVolume;
  }

  public abstract void setCurrentLTP(@Nullable Float currentLTP);

  @Nullable
  public Float getCurrentLTP() {
    return mCurrentLTP;
  }

  /**
   * Abstract, so storing the row and refreshing the views depend on the subclass.
   */
  public abstract void setOptionChainPutGeekData(
      @Nullable GQOptionChainMergedData optionChainPutGeekData);

  @Nullable
  public GQOptionChainMergedData getOptionChainPutGeekData() {
    return mOptionChainPutGeekData;
  }

  public abstract void setMaxOIPut(@Nullable Float maxOIPut);

  @Nullable
  public Float getMaxOIPut() {
    return mMaxOIPut;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated row is added to root.
   */
  @NonNull
  public static AdapterGqOptionChainPutGeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterGqOptionChainPutGeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGqOptionChainPutGeekBinding>inflateInternal(inflater, R.layout.adapter_put_geeks_option_chain, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGqOptionChainPutGeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterGqOptionChainPutGeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<AdapterGqOptionChainPutGeekBinding>inflateInternal(inflater, R.layout.adapter_put_geeks_option_chain, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must come from adapter_put_geeks_option_chain for
   * the cast to succeed.
   */
  public static AdapterGqOptionChainPutGeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterGqOptionChainPutGeekBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterGqOptionChainPutGeekBinding)bind(component, view, R.layout.adapter_put_geeks_option_chain);
  }
}
