/*
 * Binds the fragment_investment_bottomsheet layout: a ConstraintLayout holding cancel and apply
 * buttons, a close icon, three chip groups, three text views and three plain views. The inflate
 * overloads inflate the layout without attaching it, add it to a parent on request, and hand the
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all twelve are present. Otherwise it throws with the missing id's name.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

public final class FragmentInvestmentBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ChipGroup chipCategories;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ChipGroup subCategories;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewtitle;

  @NonNull
  public final ChipGroup trdCallsubCategories;

  /**
   * Exposed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private FragmentInvestmentBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btnApply, @NonNull ChipGroup chipCategories,
      @NonNull ImageView ivClose, @NonNull ChipGroup subCategories, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textViewtitle,
      @NonNull ChipGroup trdCallsubCategories, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btnApply = btnApply;
    this.chipCategories = chipCategories;
    this.ivClose = ivClose;
    this.subCategories = subCategories;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textViewtitle = textViewtitle;
    this.trdCallsubCategories = trdCallsubCategories;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that inflate returns the sheet's own root, which bind needs.
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_investment_bottomsheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentBottomsheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after the block can name it.
    int id;
    missingId: {
      // Lookups start with btCancel. If both btCancel and btnApply were missing, the error would
      // name btCancel, the first failure.
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.chipCategories;
      ChipGroup chipCategories = ViewBindings.findChildViewById(rootView, id);
      if (chipCategories == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.subCategories;
      ChipGroup subCategories = ViewBindings.findChildViewById(rootView, id);
      if (subCategories == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewtitle;
      TextView textViewtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewtitle == null) {
        break missingId;
      }

      id = R.id.trdCallsubCategories;
      ChipGroup trdCallsubCategories = ViewBindings.findChildViewById(rootView, id);
      if (trdCallsubCategories == null) {
        break missingId;
      }

      id = R.id.view1;
      // Found with the generic View type, so any widget carrying this id passes the lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast requires the root to be
      // a ConstraintLayout.
      return new FragmentInvestmentBottomsheetBinding((ConstraintLayout) rootView, btCancel,
          btnApply, chipCategories, ivClose, subCategories, textView1, textView2, textViewtitle,
          trdCallsubCategories, view1, view2, view3);
    }
    // Turns the failing id into its resource name, for example the name ending in id/view3 when
    // view3 is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
