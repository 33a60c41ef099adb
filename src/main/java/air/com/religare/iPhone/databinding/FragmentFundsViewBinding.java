/*
 * Binds the fragment_funds_view layout. inflate creates the tree, and bind resolves a container
 * LinearLayout, a ProgressBar and the text_no_data TextView under the root, returning a holder
 * whose fields are all non-null. Lookups run in a fixed order, and the first one that finds
 * nothing ends binding with an exception.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFundsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBarFunds;

  @NonNull
  public final TextView textNoData;

  /**
   * Reached only from bind, once each child lookup has returned a view.
   */
  private FragmentFundsViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ProgressBar progressBarFunds, @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.container = container;
    this.progressBarFunds = progressBarFunds;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind expects; the
    // parent, if given, only shapes layout parameters.
    View root = inflater.inflate(R.layout.fragment_funds_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBarFunds;
      ProgressBar progressBarFunds = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFunds == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentFundsViewBinding((LinearLayout) rootView, container, progressBarFunds,
          textNoData);
    }
    // Reached only through break, with id set to the lookup that failed; for example, it is
    // R.id.text_no_data when the first two views exist but the third does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
