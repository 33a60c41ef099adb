/*
 * Holds typed references to the views of the sort dialog layout: a LinearLayout root, two plain
 * buttons and six toggle buttons. Callers either inflate the layout, which then hands the new root
 * to bind, or call bind on a view they already have. bind looks up each child by id in a fixed
 * order and builds the holder only when all eight are found; otherwise it throws a
 * NullPointerException naming the first missing id. Every field is final and set once in the
 * private constructor, so a binding never changes after creation.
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

public final class DialogSortNonPoaHoldingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHoldingSortCancel;

  @NonNull
  public final Button btnHoldingSortOk;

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

  private DialogSortNonPoaHoldingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHoldingSortCancel, @NonNull Button btnHoldingSortOk,
      @NonNull ToggleButton toggleBtnAlphabeticalDown,
      @NonNull ToggleButton toggleBtnAlphabeticalUp,
      @NonNull ToggleButton toggleBtnCmvBasedDown, @NonNull ToggleButton toggleBtnCmvBasedUp,
      @NonNull ToggleButton toggleBtnLtpBasedDown, @NonNull ToggleButton toggleBtnLtpBasedUp) {
    this.rootView = rootView;
    this.btnHoldingSortCancel = btnHoldingSortCancel;
    this.btnHoldingSortOk = btnHoldingSortOk;
    this.toggleBtnAlphabeticalDown = toggleBtnAlphabeticalDown;
    this.toggleBtnAlphabeticalUp = toggleBtnAlphabeticalUp;
    this.toggleBtnCmvBasedDown = toggleBtnCmvBasedDown;
    this.toggleBtnCmvBasedUp = toggleBtnCmvBasedUp;
    this.toggleBtnLtpBasedDown = toggleBtnLtpBasedDown;
    this.toggleBtnLtpBasedUp = toggleBtnLtpBasedUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortNonPoaHoldingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortNonPoaHoldingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; attaching is done by hand below. Calling with attachToParent true and a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_sort_non_poa_holdings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortNonPoaHoldingsBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // A break skips the return and falls through to the error path with id still holding the
    // failed lookup; for example, if only toggle_btn_cmv_based_down is absent, the five earlier
    // lookups succeed, id holds that id and the message names it.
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

      // All eight children were found, so the cast is the last step that can fail.
      return new DialogSortNonPoaHoldingsBinding((LinearLayout) rootView, btnHoldingSortCancel,
          btnHoldingSortOk, toggleBtnAlphabeticalDown, toggleBtnAlphabeticalUp,
          toggleBtnCmvBasedDown, toggleBtnCmvBasedUp, toggleBtnLtpBasedDown, toggleBtnLtpBasedUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in the package:type/entry form produced by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
