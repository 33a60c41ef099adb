/*
 * Declares the binding for the list's header row, inflated from layout_head, with a single
 * bindable CgScrip. inflate and bind pass that layout id to the data binding runtime. setHeader,
 * which the implementing class fills in, stores the scrip and schedules the header text to be
 * redrawn.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

abstract public class TopGainerLoserHeaderDataBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setHeader and is null until one is set; getHeader returns it
   * without touching the view.
   */
  @Bindable
  protected CgScrip mHeader;

  protected TopGainerLoserHeaderDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeader(@Nullable CgScrip header);

  @Nullable
  public CgScrip getHeader() {
    return mHeader;
  }

  /**
   * Uses the default binding component; the header is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static TopGainerLoserHeaderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopGainerLoserHeaderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopGainerLoserHeaderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopGainerLoserHeaderDataBinding>inflateInternal(inflater, R.layout.layout_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopGainerLoserHeaderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopGainerLoserHeaderDataBinding>inflateInternal(inflater, R.layout.layout_head, null, false, component);
  }

  public static TopGainerLoserHeaderDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this header type, so the view must come from layout_head.
   */
  @Deprecated
  public static TopGainerLoserHeaderDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopGainerLoserHeaderDataBinding)bind(component, view, R.layout.layout_head);
  }
}
