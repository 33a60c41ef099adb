/*
 * Binds the fb_layout_price_alert_child layout, a LinearLayout holding two TextViews found by the
 * ids txt_one and txt_two. inflate creates the tree and delegates to bind, which throws a
 * NullPointerException naming whichever id is missing first.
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

public final class FbLayoutPriceAlertChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtTwo;

  private FbLayoutPriceAlertChildBinding(@NonNull LinearLayout rootView, @NonNull TextView txtOne,
      @NonNull TextView txtTwo) {
    this.rootView = rootView;
    this.txtOne = txtOne;
    this.txtTwo = txtTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutPriceAlertChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutPriceAlertChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, comes back; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fb_layout_price_alert_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutPriceAlertChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is updated before each search, so if txt_one is found but txt_two is not, the message
      // reports txt_two.
      id = R.id.txt_one;
      TextView txtOne = ViewBindings.findChildViewById(rootView, id);
      if (txtOne == null) {
        break missingId;
      }

      id = R.id.txt_two;
      TextView txtTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTwo == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FbLayoutPriceAlertChildBinding((LinearLayout) rootView, txtOne, txtTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
