/*
 * Binds the fb_trading_filter layout: a LinearLayout root, an ok and a cancel Button named for
 * holding sort, and five ToggleButtons for all, commodity, currency, derivatives and equity.
 * inflate creates the tree and calls bind. bind looks up the seven children by ID and builds the
 * object only if every one exists; otherwise it throws, naming the first missing ID.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbTradingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHoldingSortCancel;

  @NonNull
  public final Button btnHoldingSortOk;

  @NonNull
  public final ToggleButton toggleAll;

  @NonNull
  public final ToggleButton toggleCommodity;

  @NonNull
  public final ToggleButton toggleCurrency;

  @NonNull
  public final ToggleButton toggleDerivatives;

  @NonNull
  public final ToggleButton toggleEquity;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private FbTradingFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHoldingSortCancel, @NonNull Button btnHoldingSortOk,
      @NonNull ToggleButton toggleAll, @NonNull ToggleButton toggleCommodity,
      @NonNull ToggleButton toggleCurrency, @NonNull ToggleButton toggleDerivatives,
      @NonNull ToggleButton toggleEquity) {
    this.rootView = rootView;
    this.btnHoldingSortCancel = btnHoldingSortCancel;
    this.btnHoldingSortOk = btnHoldingSortOk;
    this.toggleAll = toggleAll;
    this.toggleCommodity = toggleCommodity;
    this.toggleCurrency = toggleCurrency;
    this.toggleDerivatives = toggleDerivatives;
    this.toggleEquity = toggleEquity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached for the caller to place.
   */
  @NonNull
  public static FbTradingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false so the view is added at most once, by the explicit addView. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FbTradingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_trading_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast. The method works on a freshly inflated
   * tree or on an existing one.
   */
  @NonNull
  public static FbTradingFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from this block means the lookup just assigned to id returned null. For example, if
    // toggle_currency is missing, the all and commodity lookups succeed, then the break skips
    // derivatives and equity.
    missingId: {
      id = R.id.btn_holding_sort_cancel;
      Button btnHoldingSortCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnHoldingSortCancel == null) {
        break missingId;
      }

      id = R.id.btn_holding_sort_ok;
      Button btnHoldingSortOk = ViewBindings.findChildViewById(rootView, id);
      if (btnHoldingSortOk == null) {
        break missingId;
      }

      id = R.id.toggle_all;
      ToggleButton toggleAll = ViewBindings.findChildViewById(rootView, id);
      if (toggleAll == null) {
        break missingId;
      }

      id = R.id.toggle_commodity;
      ToggleButton toggleCommodity = ViewBindings.findChildViewById(rootView, id);
      if (toggleCommodity == null) {
        break missingId;
      }

      id = R.id.toggle_currency;
      ToggleButton toggleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (toggleCurrency == null) {
        break missingId;
      }

      id = R.id.toggle_derivatives;
      ToggleButton toggleDerivatives = ViewBindings.findChildViewById(rootView, id);
      if (toggleDerivatives == null) {
        break missingId;
      }

      id = R.id.toggle_equity;
      ToggleButton toggleEquity = ViewBindings.findChildViewById(rootView, id);
      if (toggleEquity == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, passed in constructor order.
      return new FbTradingFilterBinding((LinearLayout) rootView, btnHoldingSortCancel,
          btnHoldingSortOk, toggleAll, toggleCommodity, toggleCurrency, toggleDerivatives,
          toggleEquity);
    }
    // Reached only through a break. The resource name lets the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
