/*
 * Binds the bulk block layout: a RelativeLayout root holding a retry sub-layout, a progress bar
 * and a RecyclerView. Every path to an instance goes through bind, which looks up the three views
 * in order and constructs the binding only when all are present; otherwise it throws an exception
 * naming the first missing ID.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBulkBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a plain View: bind passes the view found under
   * R.id.layout_retry to LayoutRetryBinding.bind.
   */
  @NonNull
  public final LayoutRetryBinding layoutRetry;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvBulkBlock;

  private FragmentBulkBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutRetryBinding layoutRetry, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvBulkBlock) {
    this.rootView = rootView;
    this.layoutRetry = layoutRetry;
    this.progress = progress;
    this.rvBulkBlock = rvBulkBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachment is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bulk_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_retry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // The nested bind runs right after the retry view is found and before progress is checked,
      // so anything it throws surfaces before a missing progress bar or rv_bulk_block would be
      // reported.
      LayoutRetryBinding binding_layoutRetry = LayoutRetryBinding.bind(layoutRetry);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_bulk_block;
      RecyclerView rvBulkBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvBulkBlock == null) {
        break missingId;
      }

      return new FragmentBulkBlockBinding((RelativeLayout) rootView, binding_layoutRetry, progress,
          rvBulkBlock);
    }
    // This is reached only through a break, with id naming the failed lookup; for example, it is
    // R.id.progress when the retry view exists but the progress bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
