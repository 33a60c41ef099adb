/*
 * Builds the view tree from R.layout.fragment_ncd_active, a ScrollView holding a progress bar, a
 * banner image, a RecyclerView and a text view, and exposes those four views as final fields.
 * inflate produces the tree and hands it to bind, which looks up the four ids in a fixed order.
 * The private constructor runs only if all four are found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNcdActiveBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final ImageView ivNCDBanner;

  @NonNull
  public final RecyclerView rvNcb;

  @NonNull
  public final TextView tvNoNCD;

  private FragmentNcdActiveBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull ImageView ivNCDBanner,
      @NonNull RecyclerView rvNcb, @NonNull TextView tvNoNCD) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.ivNCDBanner = ivNCDBanner;
    this.rvNcb = rvNcb;
    this.tvNoNCD = tvNoNCD;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNcdActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNcdActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root, not the parent. If
    // attachToParent is true, the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_ncd_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNcdActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place when a break happens; for
      // example, a missing rv_ncb makes the message name R.id.rv_ncb.
      id = R.id.genericProgressBar;
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.ivNCDBanner;
      ImageView ivNCDBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivNCDBanner == null) {
        break missingId;
      }

      id = R.id.rv_ncb;
      RecyclerView rvNcb = ViewBindings.findChildViewById(rootView, id);
      if (rvNcb == null) {
        break missingId;
      }

      id = R.id.tvNoNCD;
      TextView tvNoNCD = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNCD == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentNcdActiveBinding((ScrollView) rootView, genericProgressBar, ivNCDBanner,
          rvNcb, tvNoNCD);
    }
    // Looked up only on failure, to turn the numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
