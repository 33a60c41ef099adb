/*
 * Declares the binding for the fragment_market_hrv_detailed_item layout: three TextViews (date,
 * news, title) and three bindable values, a Long date, a String date and an int type. Subclasses
 * supply the setters, and the getters read the protected fields directly. The short inflate and
 * bind overloads pass the default binding component to the overloads that take a component, which
 * hand the layout id to ViewDataBinding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView news;

  @NonNull
  public final TextView title;

  /**
   * The numeric date may be null, while mType is a primitive that defaults to 0.
   */
  @Bindable
  protected Long mLongDate;

  @Bindable
  protected String mStrDate;

  @Bindable
  protected int mType;

  /**
   * The subclass has already located the views; this constructor only stores them.
   */
  protected NewsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date,
      TextView news, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.news = news;
    this.title = title;
  }

  public abstract void setLongDate(@Nullable Long longDate);

  @Nullable
  public Long getLongDate() {
    return mLongDate;
  }

  public abstract void setStrDate(@Nullable String strDate);

  @Nullable
  public String getStrDate() {
    return mStrDate;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; root may be null to inflate the
    // view detached.
    return ViewDataBinding.<NewsBinding>inflateInternal(inflater, R.layout.fragment_market_hrv_detailed_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<NewsBinding>inflateInternal(inflater, R.layout.fragment_market_hrv_detailed_item, null, false, component);
  }

  @Deprecated
  public static NewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout.
    return (NewsBinding)bind(component, view, R.layout.fragment_market_hrv_detailed_item);
  }
}
