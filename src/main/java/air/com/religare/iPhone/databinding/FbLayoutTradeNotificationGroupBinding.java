/*
 * Binds the fb_layout_trade_notification_group layout, whose root is a CardView, and getRoot
 * returns that CardView. inflate builds the tree and calls bind, which looks up four children in
 * order. bind throws a NullPointerException naming the first absent id, and creates the binding
 * only when all four are found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutTradeNotificationGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llScripName;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtScripName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBuySell;

  private FbLayoutTradeNotificationGroupBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llScripName, @NonNull TextView txtDateTime,
      @NonNull TextView txtScripName, @NonNull View viewBuySell) {
    this.rootView = rootView;
    this.llScripName = llScripName;
    this.txtDateTime = txtDateTime;
    this.txtScripName = txtScripName;
    this.viewBuySell = viewBuySell;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutTradeNotificationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutTradeNotificationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fb_layout_trade_notification_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutTradeNotificationGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, and id holds the id of the view just searched for, which is
      // what the error path reports.
      id = R.id.ll_scrip_name;
      LinearLayout llScripName = ViewBindings.findChildViewById(rootView, id);
      if (llScripName == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_scrip_name;
      TextView txtScripName = ViewBindings.findChildViewById(rootView, id);
      if (txtScripName == null) {
        break missingId;
      }

      id = R.id.view_buy_sell;
      View viewBuySell = ViewBindings.findChildViewById(rootView, id);
      if (viewBuySell == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException even though every
      // child was found.
      return new FbLayoutTradeNotificationGroupBinding((CardView) rootView, llScripName,
          txtDateTime, txtScripName, viewBuySell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
