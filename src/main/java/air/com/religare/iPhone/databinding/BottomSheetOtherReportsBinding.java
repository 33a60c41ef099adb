/*
 * Gives typed access to the views of the report sheet: two buttons, a chip group, a close icon,
 * four spinners and a text view. inflate builds the view tree and passes it to bind. bind searches
 * the root for each of the nine views in a fixed order and returns a binding only if every one is
 * present. Otherwise it throws an exception that names the first view it could not find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding of R.layout.bottom_sheet_other_reports: the report picker sheet: one chip per report, in the order of the report positions, and the spinners of its filters.
 */
public final class BottomSheetOtherReportsBinding implements ViewBinding {
  /**
   * Returned by getRoot; every bound view is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btApply;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final ChipGroup cgCategories;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Spinner spinnerDemat;

  @NonNull
  public final Spinner spinnerExchange;

  @NonNull
  public final Spinner spinnerFinancialYr;

  @NonNull
  public final Spinner spinnerSegment;

  @NonNull
  public final TextView textView20;

  private BottomSheetOtherReportsBinding(@NonNull LinearLayout rootView, @NonNull Button btApply, @NonNull Button btCancel, @NonNull ChipGroup cgCategories, @NonNull ImageView ivClose, @NonNull Spinner spinnerDemat, @NonNull Spinner spinnerExchange, @NonNull Spinner spinnerFinancialYr, @NonNull Spinner spinnerSegment, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.btCancel = btCancel;
    this.cgCategories = cgCategories;
    this.ivClose = ivClose;
    this.spinnerDemat = spinnerDemat;
    this.spinnerExchange = spinnerExchange;
    this.spinnerFinancialYr = spinnerFinancialYr;
    this.spinnerSegment = spinnerSegment;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOtherReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached sheet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOtherReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only lends layout parameters; the view is added below when
    // asked. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_other_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is made from the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static BottomSheetOtherReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it holds the id that failed. The four
    // spinners are checked after the buttons, chip group and close icon, so a missing button is
    // reported before a missing spinner.
    missingId: {
      id = R.id.btApply;
      Button btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.cg_categories;
      ChipGroup cgCategories = ViewBindings.findChildViewById(rootView, id);
      if (cgCategories == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.spinner_demat;
      // A view with this id that is not a Spinner fails at the assignment with ClassCastException
      // instead of reaching the missing-view path.
      Spinner spinnerDemat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDemat == null) {
        break missingId;
      }

      id = R.id.spinner_exchange;
      Spinner spinnerExchange = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExchange == null) {
        break missingId;
      }

      id = R.id.spinner_financial_yr;
      Spinner spinnerFinancialYr = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFinancialYr == null) {
        break missingId;
      }

      id = R.id.spinner_segment;
      Spinner spinnerSegment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSegment == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes the cast throw ClassCastException.
      return new BottomSheetOtherReportsBinding((LinearLayout) rootView, btApply, btCancel, cgCategories, ivClose, spinnerDemat, spinnerExchange, spinnerFinancialYr, spinnerSegment, textView20);
    }
    // The failing id becomes its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
