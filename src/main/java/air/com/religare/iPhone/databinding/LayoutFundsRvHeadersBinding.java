/*
 * Wraps the header row of a funds list: a ConstraintLayout root holding three TextViews, namely a
 * left header, a view-all text and ivPayWithInfo. inflate always inflates layout_funds_rv_headers
 * and hands the root to bind. bind checks each child in turn and throws as soon as one is absent,
 * so a returned binding never holds a null field.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFundsRvHeadersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivPayWithInfo;

  @NonNull
  public final TextView txtHeaderLeft;

  @NonNull
  public final TextView txtViewAll;

  private LayoutFundsRvHeadersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivPayWithInfo, @NonNull TextView txtHeaderLeft, @NonNull TextView txtViewAll) {
    this.rootView = rootView;
    this.ivPayWithInfo = ivPayWithInfo;
    this.txtHeaderLeft = txtHeaderLeft;
    this.txtViewAll = txtViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundsRvHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundsRvHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is this layout's root. The
    // parent is still passed so the root receives the parent's layout params before any manual
    // addView.
    View root = inflater.inflate(R.layout.layout_funds_rv_headers, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundsRvHeadersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id left at the failing view, so the code after the block
    // runs only on failure. Order is info, left header, view-all, so only the first missing one is
    // named.
    missingId: {
      id = R.id.iv_pay_with_info;
      TextView ivPayWithInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWithInfo == null) {
        break missingId;
      }

      // The id uses a capital L (txt_header_Left), so renaming it in the layout must keep this
      // reference in step.
      id = R.id.txt_header_Left;
      TextView txtHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderLeft == null) {
        break missingId;
      }

      id = R.id.txt_view_all;
      TextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutFundsRvHeadersBinding((ConstraintLayout) rootView, ivPayWithInfo,
          txtHeaderLeft, txtViewAll);
    }
    // The numeric id is turned back into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
