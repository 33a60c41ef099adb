/*
 * Declares the view handles and bindable inputs for a call-side option-chain row that also shows
 * greeks. It also provides the static entry points that inflate or bind the
 * adapter_call_geeks_option_chain layout. Subclasses implement the three setters. The getters here
 * only return the stored fields, which those setters fill before they request a rebind.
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

/**
 * Holds eleven non-null view references that are fixed at construction; these are the only targets
 * the binding writes to.
 */
public abstract class AdapterGqOptionChainCallGeekBinding extends ViewDataBinding {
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
   * Holds the row data whose call side supplies prices, OI, strike and expiry. It is filled only
   * through setOptionChainCallGeekData.
   */
  @Bindable
  protected GQOptionChainMergedData mOptionChainCallGeekData;

  /**
   * Holds the current LTP, which is passed to the greek calculations and compared with the strike
   * for the background. It is boxed, so it stays null until set.
   */
  @Bindable
  protected Float mCurrentLTP;

  /**
   * Holds the largest call OI, which scales the OI bar. It stays null until set.
   */
  @Bindable
  protected Float mMaxOICall;

  /**
   * Receives views the subclass has already resolved from the layout's tagged children.
   * _localFieldCount is the number of observable fields the base class should track.
   */
  protected AdapterGqOptionChainCallGeekBinding(Object _bindingComponent, View _root,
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

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setOptionChainCallGeekData(@Nullable GQOptionChainMergedData optionChainCallGeekData);

  @Nullable
  public GQOptionChainMergedData getOptionChainCallGeekData() {
    return mOptionChainCallGeekData;
  }

  public abstract void setCurrentLTP(@Nullable Float currentLTP);

  @Nullable
  public Float getCurrentLTP() {
    return mCurrentLTP;
  }

  public abstract void setMaxOICall(@Nullable Float maxOICall);

  @Nullable
  public Float getMaxOICall() {
    return mMaxOICall;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static AdapterGqOptionChainCallGeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the view is not attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static AdapterGqOptionChainCallGeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here; inflateInternal inflates the layout and returns its
   * binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static AdapterGqOptionChainCallGeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGqOptionChainCallGeekBinding>inflateInternal(inflater, R.layout.adapter_call_geeks_option_chain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterGqOptionChainCallGeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGqOptionChainCallGeekBinding>inflateInternal(inflater, R.layout.adapter_call_geeks_option_chain, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static AdapterGqOptionChainCallGeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGqOptionChainCallGeekBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_call_geeks_option_chain, which is the
    // layout id handed to the library.
    return (AdapterGqOptionChainCallGeekBinding)bind(component, view, R.layout.adapter_call_geeks_option_chain);
  }
}
