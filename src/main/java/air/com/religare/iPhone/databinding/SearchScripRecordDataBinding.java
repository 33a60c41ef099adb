/*
 * Declares the data-binding contract for the layout_search_scrip_row layout: three TextViews and
 * one bindable CgSearchScripRecord. setScripData is abstract and left to a subclass, while
 * getScripData returns the stored field. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind. Each is fixed to
 * R.layout.layout_search_scrip_row and defaults the binding component to
 * DataBindingUtil.getDefaultComponent().
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripRecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchScripRecordDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvSymbolSeries;

  @NonNull
  public final TextView txtRowGs;

  /**
   * Stays null until a subclass's setScripData stores a value; getScripData returns it as is.
   */
  @Bindable
  protected CgSearchScripRecord mScripData;

  /**
   * Views are passed in already resolved, so this constructor does no lookups; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected SearchScripRecordDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDebt, TextView tvSymbolSeries, TextView txtRowGs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDebt = tvDebt;
    this.tvSymbolSeries = tvSymbolSeries;
    this.txtRowGs = txtRowGs;
  }

  public abstract void setScripData(@Nullable CgSearchScripRecord scripData);

  @Nullable
  public CgSearchScripRecord getScripData() {
    return mScripData;
  }

  @NonNull
  public static SearchScripRecordDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchScripRecordDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated row is added to root; otherwise it
    // is returned detached.
    return ViewDataBinding.<SearchScripRecordDataBinding>inflateInternal(inflater, R.layout.layout_search_scrip_row, root, attachToRoot, component);
  }

  @NonNull
  public static SearchScripRecordDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchScripRecordDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is built detached.
    return ViewDataBinding.<SearchScripRecordDataBinding>inflateInternal(inflater, R.layout.layout_search_scrip_row, null, false, component);
  }

  public static SearchScripRecordDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchScripRecordDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up or created for the view against layout_search_scrip_row, then
    // narrowed to this type.
    return (SearchScripRecordDataBinding)bind(component, view, R.layout.layout_search_scrip_row);
  }
}
