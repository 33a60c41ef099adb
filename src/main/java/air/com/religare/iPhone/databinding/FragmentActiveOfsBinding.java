/*
 * Binds the fragment_active_ofs layout, a LinearLayout root with a progress bar, a RecyclerView
 * and a text view, into an object with one public final field per child. Both inflate overloads
 * end in bind, which checks the three IDs in order and throws a NullPointerException naming the
 * first one missing.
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

public final class FragmentActiveOfsBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns. bind casts the passed view to LinearLayout only after
   * all three children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final RecyclerView rvOfs;

  @NonNull
  public final TextView tvNoOFS;

  private FragmentActiveOfsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull RecyclerView rvOfs,
      @NonNull TextView tvNoOFS) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.rvOfs = rvOfs;
    this.tvNoOFS = tvNoOFS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveOfsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveOfsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_active_ofs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveOfsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.genericProgressBar;
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.rvOfs;
      RecyclerView rvOfs = ViewBindings.findChildViewById(rootView, id);
      if (rvOfs == null) {
        break missingId;
      }

      id = R.id.tvNoOFS;
      TextView tvNoOFS = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOFS == null) {
        break missingId;
      }

      return new FragmentActiveOfsBinding((LinearLayout) rootView, genericProgressBar, rvOfs,
          tvNoOFS);
    }
    // For example, with genericProgressBar present but rvOfs missing, id holds R.id.rvOfs and the
    // message ends in id/rvOfs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
