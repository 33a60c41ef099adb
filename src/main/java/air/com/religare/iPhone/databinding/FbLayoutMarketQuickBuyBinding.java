/*
 * Binds the fb_layout_market_quick_buy layout, a LinearLayout root with five required TextViews,
 * to typed final fields. Both inflate overloads end in bind, which looks up each child in a fixed
 * order and builds the object only when all of them are found. Otherwise bind throws a
 * NullPointerException naming the first missing ID. The binding holds the view references it found
 * and never changes them.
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

public final class FbLayoutMarketQuickBuyBinding implements ViewBinding {
  /**
   * Same object as layoutQuickBuy, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQuickBuy;

  @NonNull
  public final TextView textviewAdvanceOrderB;

  @NonNull
  public final TextView textviewGetQuoteB;

  @NonNull
  public final TextView textviewQuickBuy;

  @NonNull
  public final TextView textviewRemoveScripB;

  @NonNull
  public final TextView textviewSetAlertB;

  private FbLayoutMarketQuickBuyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQuickBuy, @NonNull TextView textviewAdvanceOrderB,
      @NonNull TextView textviewGetQuoteB, @NonNull TextView textviewQuickBuy,
      @NonNull TextView textviewRemoveScripB, @NonNull TextView textviewSetAlertB) {
    this.rootView = rootView;
    this.layoutQuickBuy = layoutQuickBuy;
    this.textviewAdvanceOrderB = textviewAdvanceOrderB;
    this.textviewGetQuoteB = textviewGetQuoteB;
    this.textviewQuickBuy = textviewQuickBuy;
    this.textviewRemoveScripB = textviewRemoveScripB;
    this.textviewSetAlertB = textviewSetAlertB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached.
   */
  @NonNull
  public static FbLayoutMarketQuickBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutMarketQuickBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent's type shape the layout parameters,
    // while bind still receives the layout root rather than the parent. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fb_layout_market_quick_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutMarketQuickBuyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is searched.
      LinearLayout layoutQuickBuy = (LinearLayout) rootView;

      // If textview_get_quote_b were absent, id would still hold its value at the break. The last
      // three views would go unchecked, and the message would name that ID.
      id = R.id.textview_advance_order_b;
      TextView textviewAdvanceOrderB = ViewBindings.findChildViewById(rootView, id);
      if (textviewAdvanceOrderB == null) {
        break missingId;
      }

      id = R.id.textview_get_quote_b;
      TextView textviewGetQuoteB = ViewBindings.findChildViewById(rootView, id);
      if (textviewGetQuoteB == null) {
        break missingId;
      }

      id = R.id.textview_quick_buy;
      TextView textviewQuickBuy = ViewBindings.findChildViewById(rootView, id);
      if (textviewQuickBuy == null) {
        break missingId;
      }

      id = R.id.textview_remove_scrip_b;
      TextView textviewRemoveScripB = ViewBindings.findChildViewById(rootView, id);
      if (textviewRemoveScripB == null) {
        break missingId;
      }

      id = R.id.textview_set_alert_b;
      TextView textviewSetAlertB = ViewBindings.findChildViewById(rootView, id);
      if (textviewSetAlertB == null) {
        break missingId;
      }

      return new FbLayoutMarketQuickBuyBinding((LinearLayout) rootView, layoutQuickBuy,
          textviewAdvanceOrderB, textviewGetQuoteB, textviewQuickBuy, textviewRemoveScripB,
          textviewSetAlertB);
    }
    // Reached only through a break; getResourceName renders id as a full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
