/*
 * Binds the pre-login market fragment layout: a LinearLayout root holding a progress bar, two
 * RecyclerViews for top indices and an index detail list, and a no-data text. inflate creates the
 * tree and passes its root to bind. bind resolves each required child by ID and throws, naming the
 * first one not found. A returned binding therefore always holds all four views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbPreLoginMarketFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarMarket;

  @NonNull
  public final RecyclerView rvIndicesDetailsList;

  @NonNull
  public final RecyclerView rvTopIndices;

  @NonNull
  public final TextView tvTextNoData;

  private FbPreLoginMarketFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarMarket, @NonNull RecyclerView rvIndicesDetailsList,
      @NonNull RecyclerView rvTopIndices, @NonNull TextView tvTextNoData) {
    this.rootView = rootView;
    this.progressBarMarket = progressBarMarket;
    this.rvIndicesDetailsList = rvIndicesDetailsList;
    this.rvTopIndices = rvTopIndices;
    this.tvTextNoData = tvTextNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbPreLoginMarketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbPreLoginMarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent.
    // Attaching happens afterwards through addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fb_pre_login_market_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbPreLoginMarketFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is updated before every lookup, so a break leaves it naming the missing view;
    // progressBarMarket is checked first.
    missingId: {
      id = R.id.progressBarMarket;
      ProgressBar progressBarMarket = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMarket == null) {
        break missingId;
      }

      id = R.id.rv_indices_details_list;
      RecyclerView rvIndicesDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicesDetailsList == null) {
        break missingId;
      }

      id = R.id.rv_top_indices;
      RecyclerView rvTopIndices = ViewBindings.findChildViewById(rootView, id);
      if (rvTopIndices == null) {
        break missingId;
      }

      id = R.id.tv_text_no_data;
      TextView tvTextNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNoData == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FbPreLoginMarketFragmentBinding((LinearLayout) rootView, progressBarMarket,
          rvIndicesDetailsList, rvTopIndices, tvTextNoData);
    }
    // The resource name makes the exception message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
