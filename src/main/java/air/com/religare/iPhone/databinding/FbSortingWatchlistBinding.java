/*
 * Binds the fb_sorting_watchlist layout to typed fields: a LinearLayout root, an ok and a cancel
 * Button, and eight ToggleButtons in Up and Down pairs for absolute change, alphabetical, Ltp
 * based and perc change. inflate builds the tree and passes its root to bind. bind finds each
 * child by ID in a fixed order and constructs the object only when all ten are present. Apart from
 * the final view references it holds no state.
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

public final class FbSortingWatchlistBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. The child views are public final fields that are set once
   * in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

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
   * Private so that only bind can create an instance. It stores the references it is given without
   * checking them and relies on bind's null checks.
   */
  private FbSortingWatchlistBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ToggleButton toggleBtnAbsoluteChangeDown,
      @NonNull ToggleButton toggleBtnAbsoluteChangeUp,
      @NonNull ToggleButton toggleBtnAlphabeticalDown,
      @NonNull ToggleButton toggleBtnAlphabeticalUp,
      @NonNull ToggleButton toggleBtnLtpBasedDown, @NonNull ToggleButton toggleBtnLtpBasedUp,
      @NonNull ToggleButton toggleBtnPercChangeDown,
      @NonNull ToggleButton toggleBtnPercChangeUp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.toggleBtnAbsoluteChangeDown = toggleBtnAbsoluteChangeDown;
    this.toggleBtnAbsoluteChangeUp = toggleBtnAbsoluteChangeUp;
    this.toggleBtnAlphabeticalDown = toggleBtnAlphabeticalDown;
    this.toggleBtnAlphabeticalUp = toggleBtnAlphabeticalUp;
    this.toggleBtnLtpBasedDown = toggleBtnLtpBasedDown;
    this.toggleBtnLtpBasedUp = toggleBtnLtpBasedUp;
    this.toggleBtnPercChangeDown = toggleBtnPercChangeDown;
    this.toggleBtnPercChangeUp = toggleBtnPercChangeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the caller is responsible for attaching the returned root.
   */
  @NonNull
  public static FbSortingWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attachToRoot false lets the inflater build layout parameters for
   * that container. The root is added only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static FbSortingWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_sorting_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. rootView must be a LinearLayout, or the cast in the
   * return throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FbSortingWatchlistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here with id still naming the missing view. For example, if
    // btn_ok is absent, the sequence stops right after btn_cancel succeeds and no toggle is looked
    // up.
    missingId: {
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

      id = R.id.toggle_btn_absolute_change_down;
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

      // Arguments follow the constructor order, with Down before Up in each pair. A transposed
      // pair of ToggleButtons would still compile.
      return new FbSortingWatchlistBinding((LinearLayout) rootView, btnCancel, btnOk,
          toggleBtnAbsoluteChangeDown, toggleBtnAbsoluteChangeUp, toggleBtnAlphabeticalDown,
          toggleBtnAlphabeticalUp, toggleBtnLtpBasedDown, toggleBtnLtpBasedUp,
          toggleBtnPercChangeDown, toggleBtnPercChangeUp);
    }
    // Converts the failing ID to its resource name, so the message says which view is missing
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
