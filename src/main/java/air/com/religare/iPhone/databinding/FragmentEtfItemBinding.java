/*
 * Binds the single RecyclerView of fragment_etf_item to a typed field next to its ConstraintLayout
 * root, and throws with the view's name when the list is absent.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEtfItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEtf;

  private FragmentEtfItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvEtf) {
    this.rootView = rootView;
    this.rvEtf = rvEtf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEtfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEtfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and false keeps the layout root as the returned
    // view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_etf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEtfItemBinding bind(@NonNull View rootView) {
    // With one view to find there is no labelled block; the id is checked directly and named in
    // the exception if the view is absent.
    int id = R.id.rv_etf;
    RecyclerView rvEtf = ViewBindings.findChildViewById(rootView, id);
    if (rvEtf == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout root must be a ConstraintLayout for this cast to succeed.
    return new FragmentEtfItemBinding((ConstraintLayout) rootView, rvEtf);
  }
}
