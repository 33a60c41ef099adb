/*
 * Binds the fb_layout_net_position_quick_buy layout, a LinearLayout root with four required
 * TextViews, to typed final fields. Inflation goes through bind, which casts the root, looks up
 * the children one by one and constructs the binding only when none is missing. The first missing
 * ID ends the search and is reported in a NullPointerException.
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

public final class FbLayoutNetPositionQuickBuyBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as layoutQuickBuy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQuickBuy;

  @NonNull
  public final TextView textviewConvertBuy;

  @NonNull
  public final TextView textviewQuickBuy;

  @NonNull
  public final TextView textviewSetAlertB;

  @NonNull
  public final TextView textviewSqOffBuy;

  private FbLayoutNetPositionQuickBuyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQuickBuy, @NonNull TextView textviewConvertBuy,
      @NonNull TextView textviewQuickBuy, @NonNull TextView textviewSetAlertB,
      @NonNull TextView textviewSqOffBuy) {
    this.rootView = rootView;
    this.layoutQuickBuy = layoutQuickBuy;
    this.textviewConvertBuy = textviewConvertBuy;
    this.textviewQuickBuy = textviewQuickBuy;
    this.textviewSetAlertB = textviewSetAlertB;
    this.textviewSqOffBuy = textviewSqOffBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: no container layout parameters and no attaching.
   */
  @NonNull
  public static FbLayoutNetPositionQuickBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutNetPositionQuickBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating, so bind works on the inflated root even when
    // attachToParent is true. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fb_layout_net_position_quick_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutNetPositionQuickBuyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Casting the root first means a wrong root type throws ClassCastException before any child
      // is looked up.
      LinearLayout layoutQuickBuy = (LinearLayout) rootView;

      // If textview_convert_buy is absent, the block is left at once and id names it; the other
      // three views are never searched.
      id = R.id.textview_convert_buy;
      TextView textviewConvertBuy = ViewBindings.findChildViewById(rootView, id);
      if (textviewConvertBuy == null) {
        break missingId;
      }

      id = R.id.textview_quick_buy;
      TextView textviewQuickBuy = ViewBindings.findChildViewById(rootView, id);
      if (textviewQuickBuy == null) {
        break missingId;
      }

      id = R.id.textview_set_alert_b;
      TextView textviewSetAlertB = ViewBindings.findChildViewById(rootView, id);
      if (textviewSetAlertB == null) {
        break missingId;
      }

      id = R.id.textview_sq_off_buy;
      TextView textviewSqOffBuy = ViewBindings.findChildViewById(rootView, id);
      if (textviewSqOffBuy == null) {
        break missingId;
      }

      return new FbLayoutNetPositionQuickBuyBinding((LinearLayout) rootView, layoutQuickBuy,
          textviewConvertBuy, textviewQuickBuy, textviewSetAlertB, textviewSqOffBuy);
    }
    // Turns the ID left in id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
