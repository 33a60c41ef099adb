/*
 * Binds the views of fragment_pre_disc_item using view binding, without data binding. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and then calls
 * bind. bind looks up each required child by id in a fixed order and leaves the labeled block at
 * the first one it cannot find. The included layout_retry view is wrapped in its own
 * LayoutRetryBinding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPreDiscItemBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts it to one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  /**
   * Holds a nested binding for the included layout rather than a bare view.
   */
  @NonNull
  public final LayoutRetryBinding layoutRetry;

  @NonNull
  public final RecyclerView rvPremDisc;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvEventError;

  private FragmentPreDiscItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull LayoutRetryBinding layoutRetry,
      @NonNull RecyclerView rvPremDisc, @NonNull SearchView searchView,
      @NonNull TextView tvEventError) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.layoutRetry = layoutRetry;
    this.rvPremDisc = rvPremDisc;
    this.searchView = searchView;
    this.tvEventError = tvEventError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreDiscItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreDiscItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root and not the parent. When
    // asked, the root is attached on the next lines.
    View root = inflater.inflate(R.layout.fragment_pre_disc_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreDiscItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single error path. At that point id
    // still holds the resource id that was not found.
    missingId: {
      id = R.id.genericProgressBar;
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // The included layout's root is bound on its own, so its children are looked up inside it
      // and not in rootView.
      LayoutRetryBinding binding_layoutRetry = LayoutRetryBinding.bind(layoutRetry);

      id = R.id.rv_prem_disc;
      RecyclerView rvPremDisc = ViewBindings.findChildViewById(rootView, id);
      if (rvPremDisc == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_event_error;
      TextView tvEventError = ViewBindings.findChildViewById(rootView, id);
      if (tvEventError == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws if the root is not a
      // LinearLayout.
      return new FragmentPreDiscItemBinding((LinearLayout) rootView, genericProgressBar,
          binding_layoutRetry, rvPremDisc, searchView, tvEventError);
    }
    // Turns the missing id into its resource name, so the error names the view, for example the
    // searchView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
