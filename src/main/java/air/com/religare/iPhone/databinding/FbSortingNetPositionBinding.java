/*
 * Binds a sorting panel laid out like the holdings sort panel: a LinearLayout root, cancel and OK
 * buttons, and ten toggle buttons in up and down pairs. Here the pairs cover absolute change,
 * alphabetical, ltp based, perc change and real unreal, and the buttons use the btn_sort_ok and
 * btn_sort_cancel IDs. Callers reach it through inflate or bind; bind resolves all twelve children
 * in a fixed order and throws on the first one it cannot find. The binding only holds view
 * references, so selection rules among the toggles belong to its caller.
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

public final class FbSortingNetPositionBinding implements ViewBinding {
  /**
   * Outermost view; it is the argument to bind, cast to LinearLayout once every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSortCancel;

  @NonNull
  public final Button btnSortOk;

  @NonNull
  public final ToggleButton toggleBtnAbsoluteChangeDown;

  @NonNull
  public final ToggleButton toggleBtnAbsoluteChangeUp;

  @NonNull
  public final ToggleButton toggleBtnAlphabeticalDown;

  @NonNull
  public final ToggleButton toggleBtnAlphabeticalUp;

  @NonNull
  public final ToggleButton toggleBtnLtpBasedDown;

  @NonNull
  public final ToggleButton toggleBtnLtpBasedUp;

  @NonNull
  public final ToggleButton toggleBtnPercChangeDown;

  @NonNull
  public final ToggleButton toggleBtnPercChangeUp;

  /**
   * The real unreal pair is the one criterion not shared with the holdings sort panel.
   */
  @NonNull
  public final ToggleButton toggleBtnRealUnrealDown;

  @NonNull
  public final ToggleButton toggleBtnRealUnrealUp;

  /**
   * Private, so instances exist only after bind has found all twelve children, which is what keeps
   * the NonNull marks true.
   */
  private FbSortingNetPositionBinding(@NonNull LinearLayout rootView, @NonNull Button btnSortCancel,
      @NonNull Button btnSortOk, @NonNull ToggleButton toggleBtnAbsoluteChangeDown,
      @NonNull ToggleButton toggleBtnAbsoluteChangeUp,
      @NonNull ToggleButton toggleBtnAlphabeticalDown,
      @NonNull ToggleButton toggleBtnAlphabeticalUp, @NonNull ToggleButton toggleBtnLtpBasedDown,
      @NonNull ToggleButton toggleBtnLtpBasedUp, @NonNull ToggleButton toggleBtnPercChangeDown,
      @NonNull ToggleButton toggleBtnPercChangeUp, @NonNull ToggleButton toggleBtnRealUnrealDown,
      @NonNull ToggleButton toggleBtnRealUnrealUp) {
    this.rootView = rootView;
    this.btnSortCancel = btnSortCancel;
    this.btnSortOk = btnSortOk;
    this.toggleBtnAbsoluteChangeDown = toggleBtnAbsoluteChangeDown;
    this.toggleBtnAbsoluteChangeUp = toggleBtnAbsoluteChangeUp;
    this.toggleBtnAlphabeticalDown = toggleBtnAlphabeticalDown;
    this.toggleBtnAlphabeticalUp = toggleBtnAlphabeticalUp;
    this.toggleBtnLtpBasedDown = toggleBtnLtpBasedDown;
    this.toggleBtnLtpBasedUp = toggleBtnLtpBasedUp;
    this.toggleBtnPercChangeDown = toggleBtnPercChangeDown;
    this.toggleBtnPercChangeUp = toggleBtnPercChangeUp;
    this.toggleBtnRealUnrealDown = toggleBtnRealUnrealDown;
    this.toggleBtnRealUnrealUp = toggleBtnRealUnrealUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static FbSortingNetPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbSortingNetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; false leaves attaching to the check below.
    View root = inflater.inflate(R.layout.fb_sorting_net_position, parent, false);
    // A true flag needs a non-null parent. The view is attached before bind runs, so it stays in
    // the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbSortingNetPositionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, keeping its ID for the error below.
    int id;
    // The order of lookups decides which ID is reported when several views are absent: only the
    // first miss is named.
    missingId: {
      id = R.id.btn_sort_cancel;
      Button btnSortCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSortCancel == null) {
        break missingId;
      }

      id = R.id.btn_sort_ok;
      Button btnSortOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSortOk == null) {
        break missingId;
      }

      // These toggle IDs are the same constants the holdings sort binding uses; the search is
      // limited to this rootView, so only this layout's views are returned.
      id = R.id.toggle_btn_absolute_change_down;
      // The cast to ToggleButton is inferred from the variable, so a same-ID view of another class
      // throws ClassCastException rather than counting as missing.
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

      id = R.id.toggle_btn_real_unreal_down;
      ToggleButton toggleBtnRealUnrealDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnRealUnrealDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_real_unreal_up;
      ToggleButton toggleBtnRealUnrealUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnRealUnrealUp == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the arguments must stay in the
      // constructor's parameter order, because several adjacent parameters share the ToggleButton
      // type and a swap would still compile.
      return new FbSortingNetPositionBinding((LinearLayout) rootView, btnSortCancel, btnSortOk,
          toggleBtnAbsoluteChangeDown, toggleBtnAbsoluteChangeUp, toggleBtnAlphabeticalDown,
          toggleBtnAlphabeticalUp, toggleBtnLtpBasedDown, toggleBtnLtpBasedUp,
          toggleBtnPercChangeDown, toggleBtnPercChangeUp, toggleBtnRealUnrealDown,
          toggleBtnRealUnrealUp);
    }
    // Turns the numeric ID into its package:type/entry name; a miss on btn_sort_ok, for example,
    // gives a message ending in id/btn_sort_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that callers never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
