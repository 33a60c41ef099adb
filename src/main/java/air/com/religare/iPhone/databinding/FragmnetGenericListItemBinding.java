/*
 * Binds the fragmnet_generic_list_item layout, whose LinearLayout root holds a progress bar, a
 * RecyclerView, an error TextView and an included retry layout. inflate creates the views and
 * passes the root to bind. bind resolves the children in order and wraps the included layout in
 * its own LayoutRetryBinding instead of exposing it as a raw View. Construction happens only after
 * all four lookups succeed, so each field, the nested binding included, is set.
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

public final class FragmnetGenericListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  /**
   * A nested binding rather than a view; callers reach the retry layout's children through it, and
   * its root is the view found under layout_retry.
   */
  @NonNull
  public final LayoutRetryBinding layoutRetry;

  @NonNull
  public final RecyclerView rvGeneric;

  @NonNull
  public final TextView tvEventError;

  private FragmnetGenericListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull LayoutRetryBinding layoutRetry,
      @NonNull RecyclerView rvGeneric, @NonNull TextView tvEventError) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.layoutRetry = layoutRetry;
    this.rvGeneric = rvGeneric;
    this.tvEventError = tvEventError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetGenericListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetGenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind sees the layout root; the parent, if any, supplies only its
    // layout params.
    View root = inflater.inflate(R.layout.fragmnet_generic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetGenericListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.genericProgressBar;
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested binding made next.
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // Runs before rv_generic and tv_event_error are checked. Any exception from
      // LayoutRetryBinding.bind therefore surfaces before a missing later id could be reported.
      LayoutRetryBinding binding_layoutRetry = LayoutRetryBinding.bind(layoutRetry);

      id = R.id.rv_generic;
      RecyclerView rvGeneric = ViewBindings.findChildViewById(rootView, id);
      if (rvGeneric == null) {
        break missingId;
      }

      id = R.id.tv_event_error;
      TextView tvEventError = ViewBindings.findChildViewById(rootView, id);
      if (tvEventError == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is stored; the root must be a LinearLayout
      // for the cast.
      return new FragmnetGenericListItemBinding((LinearLayout) rootView, genericProgressBar,
          binding_layoutRetry, rvGeneric, tvEventError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
