/*
 * Wraps a bottom-sheet layout that has a ConstraintLayout root, two buttons, an image and two text
 * views. inflate creates the views and passes the root to bind. bind fetches all five children by
 * id in a fixed order and returns the binding only when every one is found. Otherwise it throws
 * with the resource name of the first child that is missing.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetFingerprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btEnableFingerprint;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView39;

  private BottomSheetFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btEnableFingerprint, @NonNull ImageView imageView4,
      @NonNull TextView textView36, @NonNull TextView textView39) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btEnableFingerprint = btEnableFingerprint;
    this.imageView4 = imageView4;
    this.textView36 = textView36;
    this.textView39 = textView39;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout params. The later addView call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFingerprintBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // The order of the five lookups decides which id is reported. A layout missing both
      // textView36 and textView39 reports textView36, because the search stops at the first miss.
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btEnableFingerprint;
      Button btEnableFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (btEnableFingerprint == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BottomSheetFingerprintBinding((ConstraintLayout) rootView, btCancel,
          btEnableFingerprint, imageView4, textView36, textView39);
    }
    // getResourceName returns the full name in package:type/entry form, and that name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
