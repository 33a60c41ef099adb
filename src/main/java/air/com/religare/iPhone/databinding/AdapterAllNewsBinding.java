/*
 * Abstract data-binding holder for one news row built from the adapter_all_news layout. It keeps
 * the row's RelativeLayout root, two text views and a bindable news item, and leaves setNewsItem
 * to a subclass that stores the item and schedules a rebind. The inflate and bind overloads
 * without a component pass the library's default binding component to the deprecated overloads,
 * which call ViewDataBinding to inflate or bind the layout. getNewsItem returns whatever the
 * subclass last stored, or null before any item is set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterAllNewsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutHolder;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textHeading;

  /**
   * Holds the row's current item; it is protected so the implementing subclass can assign it in
   * setNewsItem before asking for a rebind.
   */
  @Bindable
  protected NewsItemModel.NewsData mNewsItem;

  /**
   * The views arrive already resolved by the subclass and stay fixed for the binding's lifetime;
   * _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected AdapterAllNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutHolder, TextView textDateTime, TextView textHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHolder = layoutHolder;
    this.textDateTime = textDateTime;
    this.textHeading = textHeading;
  }

  /**
   * Null is accepted; in the concrete subclass a null item binds null text into every view.
   */
  public abstract void setNewsItem(@Nullable NewsItemModel.NewsData newsItem);

  @Nullable
  public NewsItemModel.NewsData getNewsItem() {
    return mNewsItem;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated row is added to root.
   */
  @NonNull
  public static AdapterAllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterAllNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated adapter_all_news layout.
   */
  @NonNull
  public static AdapterAllNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload ends here or in the overload below, so the layout resource is
    // named in only these three places.
    return ViewDataBinding.<AdapterAllNewsBinding>inflateInternal(inflater, R.layout.adapter_all_news, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterAllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterAllNewsBinding>inflateInternal(inflater, R.layout.adapter_all_news, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterAllNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterAllNewsBinding)bind(component, view, R.layout.adapter_all_news);
  }
}
