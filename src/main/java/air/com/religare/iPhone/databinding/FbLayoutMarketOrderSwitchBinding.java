/*
 * View-binding holder for the fb_layout_market_order_switch layout: a LinearLayout root with a
 * Switch and a title TextView. Both inflate overloads inflate without attaching, optionally add
 * the root to parent, and call bind. bind requires switch_market_order and then
 * tv_profile__two_factor_auth_title, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutMarketOrderSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchMarketOrder;

  @NonNull
  public final TextView tvProfileTwoFactorAuthTitle;

  private FbLayoutMarketOrderSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchMarketOrder, @NonNull TextView tvProfileTwoFactorAuthTitle) {
    this.rootView = rootView;
    this.switchMarketOrder = switchMarketOrder;
    this.tvProfileTwoFactorAuthTitle = tvProfileTwoFactorAuthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutMarketOrderSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutMarketOrderSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_layout_market_order_switch, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutMarketOrderSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.switch_market_order;
      Switch switchMarketOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchMarketOrder == null) {
        break missingId;
      }

      // The id has a double underscore, but the field name drops it and camel-cases the rest.
      id = R.id.tv_profile__two_factor_auth_title;
      TextView tvProfileTwoFactorAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTwoFactorAuthTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FbLayoutMarketOrderSwitchBinding((LinearLayout) rootView, switchMarketOrder,
          tvProfileTwoFactorAuthTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
