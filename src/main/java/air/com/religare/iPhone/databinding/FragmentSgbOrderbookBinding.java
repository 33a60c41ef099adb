/*
 * Binds the fragment_sgb_orderbook layout's progress bar, llNoSGB container and rv_sgb_ob list to
 * typed final fields on a LinearLayout root. inflate reads the layout and passes its root to bind,
 * which checks the three ids in order. bind throws naming the first missing id instead of
 * returning a partly filled binding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSgbOrderbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final LinearLayout llNoSGB;

  @NonNull
  public final RecyclerView rvSgbOb;

  private FragmentSgbOrderbookBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull LinearLayout llNoSGB,
      @NonNull RecyclerView rvSgbOb) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.llNoSGB = llNoSGB;
    this.rvSgbOb = rvSgbOb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSgbOrderbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSgbOrderbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built. Attaching is done by addView below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sgb_orderbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSgbOrderbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // genericProgressBar is checked first, then llNoSGB, then rv_sgb_ob. If the first two exist
    // but the list does not, id is R.id.rv_sgb_ob when the block is left.
    missingId: {
      id = R.id.genericProgressBar;
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.llNoSGB;
      LinearLayout llNoSGB = ViewBindings.findChildViewById(rootView, id);
      if (llNoSGB == null) {
        break missingId;
      }

      id = R.id.rv_sgb_ob;
      RecyclerView rvSgbOb = ViewBindings.findChildViewById(rootView, id);
      if (rvSgbOb == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, separate from the llNoSGB LinearLayout found below
      // it. A root of another type throws ClassCastException.
      return new FragmentSgbOrderbookBinding((LinearLayout) rootView, genericProgressBar, llNoSGB,
          rvSgbOb);
    }
    // The resource name, not the raw integer, is put in the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
