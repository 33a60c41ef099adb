/*
 * Declares the typed binding for the fb_layout_edit_markets layout. It exposes the card, icon,
 * remove and name views as final fields and holds the CgUserIndices variable, whose subclass
 * setter triggers a rebind. The static inflate and bind methods hand off to ViewDataBinding with
 * this layout id and cast the result to this type. When no component is given, they use
 * DataBindingUtil's default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgUserIndices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EditMarketPreferencesDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView chartCardview;

  @NonNull
  public final ImageView imageviewMarketIcon;

  @NonNull
  public final TextView imageviewRemoveMarket;

  @NonNull
  public final TextView textviewMarketname;

  @Bindable
  protected CgUserIndices mIndices;

  protected EditMarketPreferencesDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView chartCardview, ImageView imageviewMarketIcon,
      TextView imageviewRemoveMarket, TextView textviewMarketname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartCardview = chartCardview;
    this.imageviewMarketIcon = imageviewMarketIcon;
    this.imageviewRemoveMarket = imageviewRemoveMarket;
    this.textviewMarketname = textviewMarketname;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setIndices(@Nullable CgUserIndices indices);

  @Nullable
  public CgUserIndices getIndices() {
    return mIndices;
  }

  @NonNull
  public static EditMarketPreferencesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditMarketPreferencesDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditMarketPreferencesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so the view is not attached and its layout params are not taken from a
    // parent.
    return (EditMarketPreferencesDataBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fb_layout_edit_markets, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EditMarketPreferencesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (EditMarketPreferencesDataBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fb_layout_edit_markets, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static EditMarketPreferencesDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditMarketPreferencesDataBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which generated binding class ViewDataBinding creates for the view.
    return (EditMarketPreferencesDataBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fb_layout_edit_markets);
  }
}
