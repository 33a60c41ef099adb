/*
 * Holds typed references to the views of the fb_sorting_research layout: a LinearLayout root, two
 * Buttons, and twelve ToggleButtons in Up and Down pairs for company name, expected return,
 * expected return Ltp, initiated date, target price and updated time. Both inflate overloads build
 * the view tree from R.layout.fb_sorting_research and pass its root to bind. bind is also the
 * entry point when the layout is already inflated. It resolves every child by ID before calling
 * the private constructor, so an instance exists only when all fourteen views were found. Beyond
 * these final references the object keeps no state.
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

public final class FbSortingResearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, while each
   * child view is a public final field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResearchDialogCancel;

  @NonNull
  public final Button btnResearchSortOk;

  @NonNull
  public final ToggleButton tglBtnCompanyNameDown;

  @NonNull
  public final ToggleButton tglBtnCompanyNameUp;

  @NonNull
  public final ToggleButton tglBtnExpectedReturnDown;

  @NonNull
  public final ToggleButton tglBtnExpectedReturnLtpDown;

  @NonNull
  public final ToggleButton tglBtnExpectedReturnLtpUp;

  @NonNull
  public final ToggleButton tglBtnExpectedReturnUp;

  @NonNull
  public final ToggleButton tglBtnInitiatedDateDown;

  @NonNull
  public final ToggleButton tglBtnInitiatedDateUp;

  @NonNull
  public final ToggleButton tglBtnTargetPriceDown;

  @NonNull
  public final ToggleButton tglBtnTargetPriceUp;

  @NonNull
  public final ToggleButton tglBtnUpdatedTimeDown;

  @NonNull
  public final ToggleButton tglBtnUpdatedTimeUp;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. The constructor runs no checks of its own and only stores the references.
   */
  private FbSortingResearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResearchDialogCancel, @NonNull Button btnResearchSortOk,
      @NonNull ToggleButton tglBtnCompanyNameDown, @NonNull ToggleButton tglBtnCompanyNameUp,
      @NonNull ToggleButton tglBtnExpectedReturnDown,
      @NonNull ToggleButton tglBtnExpectedReturnLtpDown,
      @NonNull ToggleButton tglBtnExpectedReturnLtpUp,
      @NonNull ToggleButton tglBtnExpectedReturnUp, @NonNull ToggleButton tglBtnInitiatedDateDown,
      @NonNull ToggleButton tglBtnInitiatedDateUp, @NonNull ToggleButton tglBtnTargetPriceDown,
      @NonNull ToggleButton tglBtnTargetPriceUp, @NonNull ToggleButton tglBtnUpdatedTimeDown,
      @NonNull ToggleButton tglBtnUpdatedTimeUp) {
    this.rootView = rootView;
    this.btnResearchDialogCancel = btnResearchDialogCancel;
    this.btnResearchSortOk = btnResearchSortOk;
    this.tglBtnCompanyNameDown = tglBtnCompanyNameDown;
    this.tglBtnCompanyNameUp = tglBtnCompanyNameUp;
    this.tglBtnExpectedReturnDown = tglBtnExpectedReturnDown;
    this.tglBtnExpectedReturnLtpDown = tglBtnExpectedReturnLtpDown;
    this.tglBtnExpectedReturnLtpUp = tglBtnExpectedReturnLtpUp;
    this.tglBtnExpectedReturnUp = tglBtnExpectedReturnUp;
    this.tglBtnInitiatedDateDown = tglBtnInitiatedDateDown;
    this.tglBtnInitiatedDateUp = tglBtnInitiatedDateUp;
    this.tglBtnTargetPriceDown = tglBtnTargetPriceDown;
    this.tglBtnTargetPriceUp = tglBtnTargetPriceUp;
    this.tglBtnUpdatedTimeDown = tglBtnUpdatedTimeDown;
    this.tglBtnUpdatedTimeUp = tglBtnUpdatedTimeUp;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, which is the view a caller
   * places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and the caller
   * must add it to a container itself.
   */
  @NonNull
  public static FbSortingResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but always with attachToRoot false, so parent can supply layout
   * parameters without the view being added twice. When attachToParent is true the root is then
   * added explicitly. A null parent combined with attachToParent true fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static FbSortingResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_sorting_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that has these IDs, not only one from inflate. rootView itself must be
   * a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FbSortingResearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit: a break skips the return and leaves id set
    // to the lookup that failed. Lookups stop at the first missing view, so only that one is
    // reported even if several are absent.
    missingId: {
      id = R.id.btn_research_dialog_cancel;
      Button btnResearchDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnResearchDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_research_sort_ok;
      Button btnResearchSortOk = ViewBindings.findChildViewById(rootView, id);
      if (btnResearchSortOk == null) {
        break missingId;
      }

      id = R.id.tgl_btn_company_name_down;
      ToggleButton tglBtnCompanyNameDown = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnCompanyNameDown == null) {
        break missingId;
      }

      id = R.id.tgl_btn_company_name_up;
      ToggleButton tglBtnCompanyNameUp = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnCompanyNameUp == null) {
        break missingId;
      }

      id = R.id.tgl_btn_expected_return_down;
      ToggleButton tglBtnExpectedReturnDown = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnExpectedReturnDown == null) {
        break missingId;
      }

      id = R.id.tgl_btn_expected_return_ltp_down;
      ToggleButton tglBtnExpectedReturnLtpDown = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnExpectedReturnLtpDown == null) {
        break missingId;
      }

      id = R.id.tgl_btn_expected_return_ltp_up;
      ToggleButton tglBtnExpectedReturnLtpUp = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnExpectedReturnLtpUp == null) {
        break missingId;
      }

      id = R.id.tgl_btn_expected_return_up;
      ToggleButton tglBtnExpectedReturnUp = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnExpectedReturnUp == null) {
        break missingId;
      }

      id = R.id.tgl_btn_initiated_date_down;
      ToggleButton tglBtnInitiatedDateDown = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnInitiatedDateDown == null) {
        break missingId;
      }

      id = R.id.tgl_btn_initiated_date_up;
      ToggleButton tglBtnInitiatedDateUp = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnInitiatedDateUp == null) {
        break missingId;
      }

      id = R.id.tgl_btn_target_price_down;
      ToggleButton tglBtnTargetPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnTargetPriceDown == null) {
        break missingId;
      }

      id = R.id.tgl_btn_target_price_up;
      ToggleButton tglBtnTargetPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnTargetPriceUp == null) {
        break missingId;
      }

      id = R.id.tgl_btn_updated_time_down;
      ToggleButton tglBtnUpdatedTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnUpdatedTimeDown == null) {
        break missingId;
      }

      id = R.id.tgl_btn_updated_time_up;
      ToggleButton tglBtnUpdatedTimeUp = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnUpdatedTimeUp == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The arguments must follow the
      // constructor's parameter order: most share the ToggleButton type, so a swapped pair would
      // still compile.
      return new FbSortingResearchBinding((LinearLayout) rootView, btnResearchDialogCancel,
          btnResearchSortOk, tglBtnCompanyNameDown, tglBtnCompanyNameUp,
          tglBtnExpectedReturnDown, tglBtnExpectedReturnLtpDown, tglBtnExpectedReturnLtpUp,
          tglBtnExpectedReturnUp, tglBtnInitiatedDateDown, tglBtnInitiatedDateUp,
          tglBtnTargetPriceDown, tglBtnTargetPriceUp, tglBtnUpdatedTimeDown, tglBtnUpdatedTimeUp);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, a
    // missing cancel button reports a name ending in id/btn_research_dialog_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it. It is thrown when the
    // layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
