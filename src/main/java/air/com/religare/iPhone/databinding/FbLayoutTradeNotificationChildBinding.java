/*
 * Binds the fb_layout_trade_notification_child layout: inflate creates its LinearLayout tree, and
 * bind looks up the txt_one and txt_two TextViews. bind returns a binding only when both exist and
 * otherwise throws a NullPointerException with the missing id's resource name.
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

public final class FbLayoutTradeNotificationChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtTwo;

  private FbLayoutTradeNotificationChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtOne, @NonNull TextView txtTwo) {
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
  public static FbLayoutTradeNotificationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params from a parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutTradeNotificationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root; an attachToParent of true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fb_layout_trade_notification_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutTradeNotificationChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Setting id ahead of the search is what lets the code after the block report which child
      // was absent.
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

      // The cast to LinearLayout fails with ClassCastException for any other root type.
      return new FbLayoutTradeNotificationChildBinding((LinearLayout) rootView, txtOne, txtTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
