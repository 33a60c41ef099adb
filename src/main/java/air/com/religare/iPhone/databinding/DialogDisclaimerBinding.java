/*
 * Binds the disclaimer dialog's FrameLayout root to an OK button, an image and two text views,
 * held in final fields that are set once in the private constructor. Both inflate methods inflate
 * R.layout.dialog_disclaimer and hand the result to bind, which checks each child and fails fast
 * if one is absent, so a constructed instance never has a null view.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDisclaimerDescription;

  private DialogDisclaimerBinding(@NonNull FrameLayout rootView, @NonNull Button btnOkay,
      @NonNull ImageView ivImage, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvDisclaimerDescription) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.ivImage = ivImage;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDisclaimerDescription = tvDisclaimerDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes from XML have no container to
    // produce layout params from until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisclaimerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // When several views are missing, only the first in this order is reported: with both ivImage
    // and tvDisclaimer absent, the message names ivImage.
    missingId: {
      id = R.id.btnOkay;
      // findChildViewById returns a generic type, so if the view under btnOkay is not a Button,
      // this assignment throws ClassCastException rather than breaking out.
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerDescription;
      TextView tvDisclaimerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerDescription == null) {
        break missingId;
      }

      return new DialogDisclaimerBinding((FrameLayout) rootView, btnOkay, ivImage, tvDisclaimer,
          tvDisclaimerDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
