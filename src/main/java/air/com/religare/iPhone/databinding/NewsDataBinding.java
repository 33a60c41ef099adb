/*
 * Declares the binding for the layout_news_view_holder layout: a LinearLayout holder with a
 * date-time TextView and a heading TextView, plus one bindable NewsEntity. The subclass implements
 * setNews, and getNews reads the protected field. The short inflate and bind overloads pass the
 * default component to the overloads that take a component, which give the layout id to
 * ViewDataBinding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.database.NewsEntity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NewsDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textHeading;

  /**
   * Entity shown in this row; null is allowed and clears both texts in the implementation.
   */
  @Bindable
  protected NewsEntity mNews;

  /**
   * The subclass locates the views; they are only stored here.
   */
  protected NewsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutHolder, TextView textDateTime, TextView textHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHolder = layoutHolder;
    this.textDateTime = textDateTime;
    this.textHeading = textHeading;
  }

  public abstract void setNews(@Nullable NewsEntity news);

  @Nullable
  public NewsEntity getNews() {
    return mNews;
  }

  @NonNull
  public static NewsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NewsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<NewsDataBinding>inflateInternal(inflater, R.layout.layout_news_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<NewsDataBinding>inflateInternal(inflater, R.layout.layout_news_view_holder, null, false, component);
  }

  @Deprecated
  public static NewsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout.
    return (NewsDataBinding)bind(component, view, R.layout.layout_news_view_holder);
  }
}
