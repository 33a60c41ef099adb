/*
 * Binds the fb_layout_market_quick_sell layout, a LinearLayout root with five required TextViews,
 * to typed final fields. Either inflate overload inflates the layout and passes its root to bind.
 * bind searches for each child in turn and either builds the binding from all of them or throws a
 * NullPointerException naming the first ID not found. The fields are final, so a binding always
 * refers to the views found at bind time.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutMarketQuickSellBinding implements ViewBinding {
  /**
   * Shared with layoutQuickSell: both fields receive the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * No lookup backs this field; it is the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutQuickSell;

  @NonNull
  public final TextView textviewAdvanceOrderS;

  @NonNull
  public final TextView textviewGetQuoteS;

  @NonNull
  public final TextView textviewQuickSell;

  @NonNull
  public final TextView textviewRemoveScripS;

  @NonNull
  public final TextView textviewSetAlertS;

  private FbLayoutMarketQuickSellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQuickSell, @NonNull TextView textviewAdvanceOrderS,
      @NonNull TextView textviewGetQuoteS, @NonNull TextView textviewQuickSell,
      @NonNull TextView textviewRemoveScripS, @NonNull TextView textviewSetAlertS) {
    this.rootView = rootView;
    this.layoutQuickSell = layoutQuickSell;
    this.textviewAdvanceOrderS = textviewAdvanceOrderS;
    this.textviewGetQuoteS = textviewGetQuoteS;
    this.textviewQuickSell = textviewQuickSell;
    this.textviewRemoveScripS = textviewRemoveScripS;
    this.textviewSetAlertS = textviewSetAlertS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching.
   */
  @NonNull
  public static FbLayoutMarketQuickSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutMarketQuickSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; the root is added afterwards when asked, so
    // bind gets the inflated root, not the parent. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fb_layout_market_quick_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutMarketQuickSellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any child lookup.
      LinearLayout layoutQuickSell = (LinearLayout) rootView;

      id = R.id.textview_advance_order_s;
      TextView textviewAdvanceOrderS = ViewBindings.findChildViewById(rootView, id);
      if (textviewAdvanceOrderS == null) {
        break missingId;
      }

      id = R.id.textview_get_quote_s;
      TextView textviewGetQuoteS = ViewBindings.findChildViewById(rootView, id);
      if (textviewGetQuoteS == null) {
        break missingId;
      }

      id = R.id.textview_quick_sell;
      TextView textviewQuickSell = ViewBindings.findChildViewById(rootView, id);
      if (textviewQuickSell == null) {
        break missingId;
      }

      id = R.id.textview_remove_scrip_s;
      TextView textviewRemoveScripS = ViewBindings.findChildViewById(rootView, id);
      if (textviewRemoveScripS == null) {
        break missingId;
      }

      // Checked last: if only textview_set_alert_s is missing, the four earlier lookups succeed
      // and the exception names this ID.
      id = R.id.textview_set_alert_s;
      TextView textviewSetAlertS = ViewBindings.findChildViewById(rootView, id);
      if (textviewSetAlertS == null) {
        break missingId;
      }

      return new FbLayoutMarketQuickSellBinding((LinearLayout) rootView, layoutQuickSell,
          textviewAdvanceOrderS, textviewGetQuoteS, textviewQuickSell, textviewRemoveScripS,
          textviewSetAlertS);
    }
    // id holds the ID of whichever lookup broke out of the block, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
