/*
 * Wraps a layout made of a LinearLayout root with a single TextView, so one inflate or bind call
 * returns the row and its txtRow text view together.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbSimpleRecyclerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtRow;

  /**
   * Private, so only bind creates instances, and it does so after txt_row has been found.
   */
  private FbSimpleRecyclerRowBinding(@NonNull LinearLayout rootView, @NonNull TextView txtRow) {
    this.rootView = rootView;
    this.txtRow = txtRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbSimpleRecyclerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbSimpleRecyclerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a true attachToParent needs a non-null parent,
    // because it is used directly below.
    View root = inflater.inflate(R.layout.fb_simple_recycler_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbSimpleRecyclerRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, keeping its ID for the error below.
    int id;
    missingId: {
      id = R.id.txt_row;
      TextView txtRow = ViewBindings.findChildViewById(rootView, id);
      if (txtRow == null) {
        break missingId;
      }

      // Only three things can fail in bind: txt_row is missing (NullPointerException), txt_row has
      // another class, or the root is not a LinearLayout (both ClassCastException).
      return new FbSimpleRecyclerRowBinding((LinearLayout) rootView, txtRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
