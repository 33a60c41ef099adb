/*
 * Holds typed references to the views of the net-position conversion layout: a LinearLayout root
 * and nine required children. The children include a quantity field, a product-type spinner, a
 * verify button, a close button and five text views. Both inflate methods inflate the layout and
 * pass its root to bind. bind checks each child in turn, throws at the first one absent, and
 * otherwise calls the private constructor. Callers then work through the public final fields and
 * getRoot.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutConvertNetPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so every instance comes from bind after all nine lookups have returned non-null
   * views.
   */
  private LayoutConvertNetPositionBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerify,
      @NonNull EditText edTxQty, @NonNull ImageButton imgClose, @NonNull Spinner productTypeSpinner,
      @NonNull TextView tvConvertFrom, @NonNull TextView tvConvertViewTitle,
      @NonNull TextView tvQuantityHeld, @NonNull TextView tvStockName, @NonNull TextView tvVerifyOr) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConvertNetPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConvertNetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below attaches the root exactly once.
    // That step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_convert_net_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConvertNetPositionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. If btn_verify and ed_tx_qty exist but
      // img_close does not, id holds R.id.img_close at the break. The exception then names
      // img_close, and the six later lookups are skipped.
      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.ed_tx_qty;
      EditText edTxQty = ViewBindings.findChildViewById(rootView, id);
      if (edTxQty == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.product_type_spinner;
      Spinner productTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (productTypeSpinner == null) {
        break missingId;
      }

      id = R.id.tv_convert_from;
      TextView tvConvertFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertFrom == null) {
        break missingId;
      }

      id = R.id.tv_convert_view_title;
      TextView tvConvertViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity_held;
      TextView tvQuantityHeld = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityHeld == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_verify_or;
      TextView tvVerifyOr = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyOr == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutConvertNetPositionBinding((LinearLayout) rootView, btnVerify, edTxQty,
          imgClose, productTypeSpinner, tvConvertFrom, tvConvertViewTitle, tvQuantityHeld,
          tvStockName, tvVerifyOr);
    }
    // getResourceName turns the int id into its full resource name for the message. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
