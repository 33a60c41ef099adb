/*
 * Gives typed access to the views of the order-book report sheet: two apply buttons, three chip
 * groups, a close icon, a text view and a plain view. inflate builds the view tree from the layout
 * and hands it to bind. bind searches the root for each view in a fixed order and either returns a
 * binding holding all of them or throws, naming the first one it did not find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding of R.layout.bottom_sheet_order_book_reports: the order-book filter sheet: order status and segment chips for daily orders, status chips for GTD orders.
 */
public final class BottomSheetOrderBookReportsBinding implements ViewBinding {
  /**
   * Returned by getRoot; every bound view is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btApply;

  @NonNull
  public final Button gtbtnApply;

  @NonNull
  public final ChipGroup gtdOrderChipGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ChipGroup orderChipGroup;

  @NonNull
  public final ChipGroup segmentChipGroup;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final View view15;

  private BottomSheetOrderBookReportsBinding(@NonNull LinearLayout rootView, @NonNull Button btApply, @NonNull Button gtbtnApply, @NonNull ChipGroup gtdOrderChipGroup, @NonNull ImageView ivClose, @NonNull ChipGroup orderChipGroup, @NonNull ChipGroup segmentChipGroup, @NonNull TextView textView18, @NonNull View view15) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.gtbtnApply = gtbtnApply;
    this.gtdOrderChipGroup = gtdOrderChipGroup;
    this.ivClose = ivClose;
    this.orderChipGroup = orderChipGroup;
    this.segmentChipGroup = segmentChipGroup;
    this.textView18 = textView18;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderBookReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderBookReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout parameters; adding to the
    // parent is done separately below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_order_book_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderBookReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search so that after any break it holds the id that failed. The order
    // of lookups decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.btApply;
      Button btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.gtbtn_apply;
      Button gtbtnApply = ViewBindings.findChildViewById(rootView, id);
      if (gtbtnApply == null) {
        break missingId;
      }

      id = R.id.gtd_order_chip_group;
      ChipGroup gtdOrderChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (gtdOrderChipGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.order_chip_group;
      ChipGroup orderChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderChipGroup == null) {
        break missingId;
      }

      id = R.id.segmentChipGroup;
      ChipGroup segmentChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentChipGroup == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.view15;
      // view15 is looked up as a plain View, so any view type with that id satisfies the lookup.
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new BottomSheetOrderBookReportsBinding((LinearLayout) rootView, btApply, gtbtnApply, gtdOrderChipGroup, ivClose, orderChipGroup, segmentChipGroup, textView18, view15);
    }
    // Turns the failing id into its resource name for the message, so the error names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
