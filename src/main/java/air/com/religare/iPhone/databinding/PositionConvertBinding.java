/*
 * Holds typed references to the nine views of the layout_convert_net_position layout and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same
 * layout id. That means the data binding library, not the caller, picks the concrete subclass that
 * fills the constructor's arguments. No bindable variables are declared.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PositionConvertBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText edTxQty;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final Spinner productTypeSpinner;

  @NonNull
  public final TextView tvConvertFrom;

  @NonNull
  public final TextView tvConvertViewTitle;

  @NonNull
  public final TextView tvQuantityHeld;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvVerifyOr;

  /**
   * The subclass passes the view arguments in already cast. _localFieldCount is the number of
   * observable fields the base class tracks, and it is passed straight through.
   */
  protected PositionConvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVerify, EditText edTxQty, ImageButton imgClose, Spinner productTypeSpinner,
      TextView tvConvertFrom, TextView tvConvertViewTitle, TextView tvQuantityHeld,
      TextView tvStockName, TextView tvVerifyOr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.edTxQty = edTxQty;
    this.imgClose = imgClose;
    this.productTypeSpinner = productTypeSpinner;
    this.tvConvertFrom = tvConvertFrom;
    this.tvConvertViewTitle = tvConvertViewTitle;
    this.tvQuantityHeld = tvQuantityHeld;
    this.tvStockName = tvStockName;
    this.tvVerifyOr = tvVerifyOr;
  }

  @NonNull
  public static PositionConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. Through the two-argument overload, it inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PositionConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PositionConvertBinding>inflateInternal(inflater, R.layout.layout_convert_net_position, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PositionConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root view has no parent and no parent layout
    // parameters, so the caller must add it to a hierarchy.
    return ViewDataBinding.<PositionConvertBinding>inflateInternal(inflater, R.layout.layout_convert_net_position, null, false, component);
  }

  public static PositionConvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionConvertBinding bind(@NonNull View view, @Nullable Object component) {
    // bind maps the view tree against layout_convert_net_position, and the result is cast to this
    // type.
    return (PositionConvertBinding)bind(component, view, R.layout.layout_convert_net_position);
  }
}
