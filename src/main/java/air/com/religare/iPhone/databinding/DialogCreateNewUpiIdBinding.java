/*
 * Holds the root LinearLayout and two ImageViews of the dialog_create_new_upi_id layout, each
 * found by id when the binding is built. inflate creates the view tree, and bind then looks up
 * each required child. If a child is absent, bind fails with the resource name of the first one
 * not found.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCreateNewUpiIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final ImageView ivupi;

  private DialogCreateNewUpiIdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseDialog, @NonNull ImageView ivupi) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
    this.ivupi = ivupi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNewUpiIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNewUpiIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and the root is added afterwards. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_create_new_upi_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNewUpiIdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves its id in id before breaking out, so the code after the block names
    // exactly the view that was not found.
    missingId: {
      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivupi;
      ImageView ivupi = ViewBindings.findChildViewById(rootView, id);
      if (ivupi == null) {
        break missingId;
      }

      // The cast expects the given root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogCreateNewUpiIdBinding((LinearLayout) rootView, imgCloseDialog, ivupi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
