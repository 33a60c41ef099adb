/*
 * Declares the bound-view holder for the adapter_ncd_active row. It keeps final references to two
 * Buttons and ten TextViews, along with a nullable ActiveNCDListModel.Data variable that has a
 * getter and an abstract setter. Static factories inflate the layout or bind a view that was
 * already inflated. A subclass supplies setNcdData and decides which of these views the data
 * reaches.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterNcdActiveBinding extends ViewDataBinding {
  @NonNull
  public final Button btApply;

  @NonNull
  public final Button btOpenAccount;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView tvBondRating;

  @NonNull
  public final TextView tvCloses;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEffectiveYield;

  @NonNull
  public final TextView tvOpening;

  @NonNull
  public final TextView tvSymbol;

  @Bindable
  protected ActiveNCDListModel.Data mNcdData;

  /**
   * Only assigns the twelve view references; _localFieldCount goes to ViewDataBinding, which sizes
   * its tracking of observable fields from it.
   */
  protected AdapterNcdActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btApply, Button btOpenAccount, TextView textView42, TextView textView43,
      TextView textView44, TextView textView48, TextView tvBondRating, TextView tvCloses,
      TextView tvCompanyName, TextView tvEffectiveYield, TextView tvOpening, TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btApply = btApply;
    this.btOpenAccount = btOpenAccount;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView48 = textView48;
    this.tvBondRating = tvBondRating;
    this.tvCloses = tvCloses;
    this.tvCompanyName = tvCompanyName;
    this.tvEffectiveYield = tvEffectiveYield;
    this.tvOpening = tvOpening;
    this.tvSymbol = tvSymbol;
  }

  /**
   * Abstract, so the concrete binding can store the value, mark itself dirty and request a rebind
   * when the data changes.
   */
  public abstract void setNcdData(@Nullable ActiveNCDListModel.Data ncdData);

  @Nullable
  public ActiveNCDListModel.Data getNcdData() {
    return mNcdData;
  }

  @NonNull
  public static AdapterNcdActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterNcdActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNcdActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_ncd_active and attaches it to root only when attachToRoot
    // is true; otherwise root only supplies layout parameters.
    return ViewDataBinding.<AdapterNcdActiveBinding>inflateInternal(inflater, R.layout.adapter_ncd_active, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterNcdActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<AdapterNcdActiveBinding>inflateInternal(inflater, R.layout.adapter_ncd_active, null, false, component);
  }

  public static AdapterNcdActiveBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component, the same default the inflate overloads
    // use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNcdActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from adapter_ncd_active, because the result of bind is cast
    // to this type.
    return (AdapterNcdActiveBinding)bind(component, view, R.layout.adapter_ncd_active);
  }
}
