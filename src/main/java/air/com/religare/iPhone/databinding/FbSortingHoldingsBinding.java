/*
 * Binds a sorting panel whose LinearLayout root holds a cancel button, an OK button and ten toggle
 * buttons. The toggles come in up and down pairs, one pair for each of five criteria. Callers get
 * a binding from inflate or bind; bind looks up all twelve children in declaration order, and the
 * first miss stops the search and throws with that ID's name. The binding only holds references:
 * it sets no listeners and keeps no toggle state, so whatever ties the toggles together is up to
 * the caller.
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

public final class FbSortingHoldingsBinding implements ViewBinding {
  /**
   * Outermost view; bind casts its argument to LinearLayout after all the lookups, so a root of
   * another type fails only once every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHoldingSortCancel;

  @NonNull
  public final Button btnHoldingSortOk;

  /**
   * Each toggle is its own view with its own checked state; the up and down pairing exists only in
   * the names.
   */
  @NonNull
  public final ToggleButton toggleBtnAbsoluteChangeDown;

  @NonNull
  public final ToggleButton toggleBtnAbsoluteChangeUp;

  @NonNull
  public final ToggleButton toggleBtnAlphabeticalDown;

  @NonNull
  public final ToggleButton toggleBtnAlphabeticalUp;

  @NonNull
  public final ToggleButton toggleBtnCmvBasedDown;

  @NonNull
  public final ToggleButton toggleBtnCmvBasedUp;

  @NonNull
  public final ToggleButton toggleBtnLtpBasedDown;

  @NonNull
  public final ToggleButton toggleBtnLtpBasedUp;

  @NonNull
  public final ToggleButton toggleBtnPercChangeDown;

  @NonNull
  public final ToggleButton toggleBtnPercChangeUp;

  /**
   * Private, so only bind calls it, and only after every child was found; that is what lets every
   * field be marked NonNull.
   */
  private FbSortingHoldingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHoldingSortCancel, @NonNull Button btnHoldingSortOk,
      @NonNull ToggleButton toggleBtnAbsoluteChangeDown,
      @NonNull ToggleButton toggleBtnAbsoluteChangeUp,
      @NonNull ToggleButton toggleBtnAlphabeticalDown,
      @NonNull ToggleButton toggleBtnAlphabeticalUp, @NonNull ToggleButton toggleBtnCmvBasedDown,
      @NonNull ToggleButton toggleBtnCmvBasedUp, @NonNull ToggleButton toggleBtnLtpBasedDown,
      @NonNull ToggleButton toggleBtnLtpBasedUp, @NonNull ToggleButton toggleBtnPercChangeDown,
      @NonNull ToggleButton toggleBtnPercChangeUp) {
    this.rootView = rootView;
    this.btnHoldingSortCancel = btnHoldingSortCancel;
    this.btnHoldingSortOk = btnHoldingSortOk;
    this.toggleBtnAbsoluteChangeDown = toggleBtnAbsoluteChangeDown;
    this.toggleBtnAbsoluteChangeUp = toggleBtnAbsoluteChangeUp;
    this.toggleBtnAlphabeticalDown = toggleBtnAlphabeticalDown;
    this.toggleBtnAlphabeticalUp = toggleBtnAlphabeticalUp;
    this.toggleBtnCmvBasedDown = toggleBtnCmvBasedDown;
    this.toggleBtnCmvBasedUp = toggleBtnCmvBasedUp;
    this.toggleBtnLtpBasedDown = toggleBtnLtpBasedDown;
    this.toggleBtnLtpBasedUp = toggleBtnLtpBasedUp;
    this.toggleBtnPercChangeDown = toggleBtnPercChangeDown;
    this.toggleBtnPercChangeUp = toggleBtnPercChangeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received.
    return rootView;
  }

  @NonNull
  public static FbSortingHoldingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbSortingHoldingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; passing false here leaves attaching to the
    // flag below.
    View root = inflater.inflate(R.layout.fb_sorting_holdings, parent, false);
    // A true flag needs a non-null parent. The view is added before bind, so it stays attached
    // even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbSortingHoldingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, keeping its ID for the error below.
    int id;
    // Each of the twelve lookups sets id before it searches, so at any break id holds the view
    // that failed.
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

      // The net-position sort binding uses these same toggle ID constants. Because each lookup
      // searches only under rootView, each binding finds only its own layout's toggles, even when
      // both layouts exist at once.
      id = R.id.toggle_btn_absolute_change_down;
      // The result type is inferred from the variable, so a view with this ID that is not a
      // ToggleButton throws ClassCastException instead of being treated as missing.
      ToggleButton toggleBtnAbsoluteChangeDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnAbsoluteChangeDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_absolute_change_up;
      ToggleButton toggleBtnAbsoluteChangeUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnAbsoluteChangeUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_alphabetical_down;
      ToggleButton toggleBtnAlphabeticalDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnAlphabeticalDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_alphabetical_up;
      ToggleButton toggleBtnAlphabeticalUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnAlphabeticalUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_cmv_based_down;
      ToggleButton toggleBtnCmvBasedDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnCmvBasedDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_cmv_based_up;
      ToggleButton toggleBtnCmvBasedUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnCmvBasedUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_ltp_based_down;
      ToggleButton toggleBtnLtpBasedDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnLtpBasedDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_ltp_based_up;
      ToggleButton toggleBtnLtpBasedUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnLtpBasedUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_perc_change_down;
      ToggleButton toggleBtnPercChangeDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnPercChangeDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_perc_change_up;
      ToggleButton toggleBtnPercChangeUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnPercChangeUp == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the arguments follow the
      // constructor's parameter order one for one.
      return new FbSortingHoldingsBinding((LinearLayout) rootView, btnHoldingSortCancel,
          btnHoldingSortOk, toggleBtnAbsoluteChangeDown, toggleBtnAbsoluteChangeUp,
          toggleBtnAlphabeticalDown, toggleBtnAlphabeticalUp, toggleBtnCmvBasedDown,
          toggleBtnCmvBasedUp, toggleBtnLtpBasedDown, toggleBtnLtpBasedUp, toggleBtnPercChangeDown,
          toggleBtnPercChangeUp);
    }
    // Gives the full package:type/entry name, so a miss on toggle_btn_perc_change_up produces a
    // message ending in id/toggle_btn_perc_change_up.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every field is filled or this exception is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
