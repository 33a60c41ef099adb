/*
 * Binds the fragment_report_margin layout: a coordinator-layout root holding a progress bar, a
 * recycler view and a no-data text view. Callers inflate through one of the inflate methods or
 * bind an existing tree. bind checks the three children in order and either returns a fully
 * populated instance or throws an exception naming the first absent ID.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReportMarginBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout; bind casts the root to this type, so another root
   * class is rejected with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBarMargin;

  @NonNull
  public final RecyclerView recyclerOrderDetails;

  @NonNull
  public final TextView textNoData;

  private FragmentReportMarginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBarMargin, @NonNull RecyclerView recyclerOrderDetails,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.progressBarMargin = progressBarMargin;
    this.recyclerOrderDetails = recyclerOrderDetails;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root; attaching then happens by hand, and a null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportMarginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so if progressBar_margin is found but
    // recycler_orderDetails is not, the break leaves id equal to R.id.recycler_orderDetails and
    // text_no_data is never looked up.
    missingId: {
      id = R.id.progressBar_margin;
      ProgressBar progressBarMargin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMargin == null) {
        break missingId;
      }

      id = R.id.recycler_orderDetails;
      RecyclerView recyclerOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderDetails == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      return new FragmentReportMarginBinding((CoordinatorLayout) rootView, progressBarMargin,
          recyclerOrderDetails, textNoData);
    }
    // Reached only through a break; the resource name gives a readable ID in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
