/*
 * Binds the fb_layout_net_position_quick_sell layout, a LinearLayout root with four required
 * TextViews, to typed final fields. Both inflate overloads hand the inflated root to bind. bind
 * checks each child in a fixed order and returns a binding only when all four exist; otherwise it
 * throws a NullPointerException carrying the name of the first missing ID.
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

public final class FbLayoutNetPositionQuickSellBinding implements ViewBinding {
  /**
   * Aliases layoutQuickSell; both come from the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQuickSell;

  @NonNull
  public final TextView textviewConvertSell;

  @NonNull
  public final TextView textviewQuickSell;

  @NonNull
  public final TextView textviewSetAlertS;

  @NonNull
  public final TextView textviewSqOffSell;

  private FbLayoutNetPositionQuickSellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQuickSell, @NonNull TextView textviewConvertSell,
      @NonNull TextView textviewQuickSell, @NonNull TextView textviewSetAlertS,
      @NonNull TextView textviewSqOffSell) {
    this.rootView = rootView;
    this.layoutQuickSell = layoutQuickSell;
    this.textviewConvertSell = textviewConvertSell;
    this.textviewQuickSell = textviewQuickSell;
    this.textviewSetAlertS = textviewSetAlertS;
    this.textviewSqOffSell = textviewSqOffSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static FbLayoutNetPositionQuickSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutNetPositionQuickSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, sets up layout parameters only. addView runs afterwards when
    // attachToParent is true and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fb_layout_net_position_quick_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutNetPositionQuickSellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast precedes the lookups, so a non-LinearLayout root fails with ClassCastException
      // before any ID is checked.
      LinearLayout layoutQuickSell = (LinearLayout) rootView;

      id = R.id.textview_convert_sell;
      TextView textviewConvertSell = ViewBindings.findChildViewById(rootView, id);
      if (textviewConvertSell == null) {
        break missingId;
      }

      id = R.id.textview_quick_sell;
      TextView textviewQuickSell = ViewBindings.findChildViewById(rootView, id);
      if (textviewQuickSell == null) {
        break missingId;
      }

      id = R.id.textview_set_alert_s;
      TextView textviewSetAlertS = ViewBindings.findChildViewById(rootView, id);
      if (textviewSetAlertS == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all four children were found.
      id = R.id.textview_sq_off_sell;
      TextView textviewSqOffSell = ViewBindings.findChildViewById(rootView, id);
      if (textviewSqOffSell == null) {
        break missingId;
      }

      return new FbLayoutNetPositionQuickSellBinding((LinearLayout) rootView, layoutQuickSell,
          textviewConvertSell, textviewQuickSell, textviewSetAlertS, textviewSqOffSell);
    }
    // id is set just before each lookup, so after a break it names exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
