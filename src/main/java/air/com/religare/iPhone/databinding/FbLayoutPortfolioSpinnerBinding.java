/*
 * Binds the fb_layout_portfolio_spinner layout: inflate builds the view tree, and bind finds the
 * two TextViews under its LinearLayout root, throwing a NullPointerException that names the first
 * id it cannot find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutPortfolioSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView txtSelected;

  @NonNull
  public final TextView txtSelectedValue;

  private FbLayoutPortfolioSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer, @NonNull TextView txtSelected,
      @NonNull TextView txtSelectedValue) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.txtSelected = txtSelected;
    this.txtSelectedValue = txtSelectedValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutPortfolioSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutPortfolioSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fb_layout_portfolio_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutPortfolioSpinnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout fails with ClassCastException
      // before any id lookup.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // id is set before each lookup, so a break leaves it naming the missing view for the message
      // after the block.
      id = R.id.txt_selected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      id = R.id.txt_selected_value;
      TextView txtSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedValue == null) {
        break missingId;
      }

      return new FbLayoutPortfolioSpinnerBinding((LinearLayout) rootView, layoutContainer,
          txtSelected, txtSelectedValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
