/*
 * Declares the view holder for one future-contract row of a quote screen. It keeps direct
 * references to the row's image, its inner layout and six text views, and stores two bound inputs:
 * a GQFutureData record and a Float reference last traded price. Callers get an instance through
 * the static inflate or bind factories and then pass data through the abstract setters. The
 * concrete subclass implements those setters to mark the bindings dirty and redraw the text views
 * on the next rebind, while the getters only read back the last values given to the setters.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.GQFutureData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterGqDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWatchList;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final TextView tvChangePer;

  @NonNull
  public final TextView tvChangeValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPremDis;

  @NonNull
  public final TextView tvPremVal;

  @NonNull
  public final TextView tvPrice;

  /**
   * Backing field for the row's data, written by the subclass setter and read when bindings run;
   * it is null until the first set.
   */
  @Bindable
  protected GQFutureData mFutureData;

  /**
   * Reference price kept boxed so it can be null; the subclass unboxes a null to 0f before
   * comparing it with the row's own price.
   */
  @Bindable
  protected Float mCurrentLTP;

  /**
   * The views arrive already resolved from the inflated layout, and the local field count tells
   * the base class how many observable fields it must track.
   */
  protected AdapterGqDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWatchList, RelativeLayout rlData, TextView tvChangePer, TextView tvChangeValue,
      TextView tvDate, TextView tvPremDis, TextView tvPremVal, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWatchList = ivWatchList;
    this.rlData = rlData;
    this.tvChangePer = tvChangePer;
    this.tvChangeValue = tvChangeValue;
    this.tvDate = tvDate;
    this.tvPremDis = tvPremDis;
    this.tvPremVal = tvPremVal;
    this.tvPrice = tvPrice;
  }

  /**
   * The subclass also flags the change and requests a rebind, so assigning mFutureData directly
   * would not refresh the views.
   */
  public abstract void setFutureData(@Nullable GQFutureData futureData);

  @Nullable
  public GQFutureData getFutureData() {
    return mFutureData;
  }

  public abstract void setCurrentLTP(@Nullable Float currentLTP);

  @Nullable
  public Float getCurrentLTP() {
    return mCurrentLTP;
  }

  /**
   * Delegates using the app-wide default binding component; attachToRoot true adds the inflated
   * row to root at once.
   */
  @NonNull
  public static AdapterGqDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGqDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from the same row layout instead of inflating a new one.
   */
  @Nullable
  public static AdapterGqDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate variant ends here, which pins the layout resource so the returned binding always
   * matches the future-data row layout.
   */
  @NonNull
  @Deprecated
  public static AdapterGqDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGqDataBinding>inflateInternal(inflater, R.layout.adapter_gq_futuredata, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterGqDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGqDataBinding>inflateInternal(inflater, R.layout.adapter_gq_futuredata, null, false, component);
  }

  @Nullable
  @Deprecated
  public static AdapterGqDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterGqDataBinding)bind(component, view, R.layout.adapter_gq_futuredata);
  }
}
