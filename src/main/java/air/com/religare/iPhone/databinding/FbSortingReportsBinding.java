/*
 * Gives typed access to the views of the layout fb_sorting_reports, with the same flow as the
 * portfolio sorting binding. The inflate methods build the tree and hand it to bind, which finds
 * the eight required child views and passes them, with the root, to the private constructor. The
 * instance then only holds those references into the tree that getRoot returns.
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

/**
 * All fields are final and non-null once bind returns; unlike the portfolio layout, this one has
 * no container views, only two buttons and six toggles.
 */
public final class FbSortingReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ToggleButton toggleBtnAlphabeticalDown;

  @NonNull
  public final ToggleButton toggleBtnAlphabeticalUp;

  /**
   * Time and alphabetical sorting each have an Up and a Down toggle, while buy has only an Up
   * toggle and sell only a Down toggle.
   */
  @NonNull
  public final ToggleButton toggleBtnBuyUp;

  @NonNull
  public final ToggleButton toggleBtnSellDown;

  @NonNull
  public final ToggleButton toggleBtnTimeDown;

  @NonNull
  public final ToggleButton toggleBtnTimeUp;

  private FbSortingReportsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ToggleButton toggleBtnAlphabeticalDown,
      @NonNull ToggleButton toggleBtnAlphabeticalUp, @NonNull ToggleButton toggleBtnBuyUp,
      @NonNull ToggleButton toggleBtnSellDown, @NonNull ToggleButton toggleBtnTimeDown,
      @NonNull ToggleButton toggleBtnTimeUp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.toggleBtnAlphabeticalDown = toggleBtnAlphabeticalDown;
    this.toggleBtnAlphabeticalUp = toggleBtnAlphabeticalUp;
    this.toggleBtnBuyUp = toggleBtnBuyUp;
    this.toggleBtnSellDown = toggleBtnSellDown;
    this.toggleBtnTimeDown = toggleBtnTimeDown;
    this.toggleBtnTimeUp = toggleBtnTimeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbSortingReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbSortingReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root. Any requested attach happens in the
    // next lines, before bind, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fb_sorting_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbSortingReportsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; the last tried id is reported.
    int id;
    missingId: {
      // Ids are checked in this order, and the first absent one ends the block. For example, with
      // btn_ok and toggle_btn_time_up both missing, the error names btn_ok.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.toggle_btn_buy_up;
      ToggleButton toggleBtnBuyUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnBuyUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_sell_down;
      ToggleButton toggleBtnSellDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnSellDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_time_down;
      ToggleButton toggleBtnTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnTimeDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_time_up;
      ToggleButton toggleBtnTimeUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnTimeUp == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // ClassCastException, even after all eight views were found.
      return new FbSortingReportsBinding((LinearLayout) rootView, btnCancel, btnOk,
          toggleBtnAlphabeticalDown, toggleBtnAlphabeticalUp, toggleBtnBuyUp, toggleBtnSellDown,
          toggleBtnTimeDown, toggleBtnTimeUp);
    }
    // id is the failed lookup's id, written out in full for the NullPointerException so that bind
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
