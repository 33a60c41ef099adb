/*
 * Declares typed references to the thirteen views of the pre_login_indices_list_item layout, plus
 * two bindable values: a CgIndices and a Double. It also provides factories that inflate that
 * layout or bind an existing view. The getters return the protected fields directly. The setters
 * are abstract, so how a new value is stored and applied to the views depends on the concrete
 * subclass. Every factory overload ends in inflateInternal or bind with
 * R.layout.pre_login_indices_list_item.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PreLoginIndexListDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView chartCardview;

  @NonNull
  public final FrameLayout flIndexView;

  @NonNull
  public final RelativeLayout higLowLayout;

  @NonNull
  public final ImageView imgMarketUp;

  @NonNull
  public final LinearLayout llSensexList;

  @NonNull
  public final TextView mainValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHighText;

  @NonNull
  public final TextView tvHighValue;

  @NonNull
  public final TextView tvLowVText;

  @NonNull
  public final TextView tvLowValue;

  @NonNull
  public final TextView updatePercentage;

  @NonNull
  public final TextView updateValue;

  /**
   * Starts null. getIndex returns this reference directly, without copying it.
   */
  @Bindable
  protected CgIndices mIndex;

  /**
   * A boxed Double, so it can be null when no value has been stored.
   */
  @Bindable
  protected Double mPrevLtp;

  /**
   * The subclass passes the views in already cast. The constructor only stores them and leaves
   * both bindable fields untouched, so both start null.
   */
  protected PreLoginIndexListDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView chartCardview, FrameLayout flIndexView,
      RelativeLayout higLowLayout, ImageView imgMarketUp, LinearLayout llSensexList,
      TextView mainValue, TextView title, TextView tvHighText, TextView tvHighValue,
      TextView tvLowVText, TextView tvLowValue, TextView updatePercentage, TextView updateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartCardview = chartCardview;
    this.flIndexView = flIndexView;
    this.higLowLayout = higLowLayout;
    this.imgMarketUp = imgMarketUp;
    this.llSensexList = llSensexList;
    this.mainValue = mainValue;
    this.title = title;
    this.tvHighText = tvHighText;
    this.tvHighValue = tvHighValue;
    this.tvLowVText = tvLowVText;
    this.tvLowValue = tvLowValue;
    this.updatePercentage = updatePercentage;
    this.updateValue = updateValue;
  }

  /**
   * Abstract: the concrete binding decides how the value is kept and shown in the views.
   */
  public abstract void setIndex(@Nullable CgIndices index);

  @Nullable
  public CgIndices getIndex() {
    // Returns the field as it stands, or null if nothing has been stored.
    return mIndex;
  }

  public abstract void setPrevLtp(@Nullable Double prevLtp);

  @Nullable
  public Double getPrevLtp() {
    // Unboxing this result to a double throws NullPointerException when it is null.
    return mPrevLtp;
  }

  @NonNull
  public static PreLoginIndexListDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreLoginIndexListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreLoginIndexListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, both using the same layout id.
    return ViewDataBinding.<PreLoginIndexListDataBinding>inflateInternal(inflater, R.layout.pre_login_indices_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreLoginIndexListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreLoginIndexListDataBinding>inflateInternal(inflater, R.layout.pre_login_indices_list_item, null, false, component);
  }

  public static PreLoginIndexListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreLoginIndexListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // bind maps the view against pre_login_indices_list_item, and the result is cast to this type.
    return (PreLoginIndexListDataBinding)bind(component, view, R.layout.pre_login_indices_list_item);
  }
}
