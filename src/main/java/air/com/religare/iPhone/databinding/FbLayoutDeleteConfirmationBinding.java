/*
 * View-binding holder for the fb_layout_delete_confirmation layout: a LinearLayout root with
 * cancel and ok buttons and a message TextView. Both inflate overloads end in bind. bind checks
 * the ids in the order btn_cancel, btn_ok, txt_msg and stops at the first missing one. Callers
 * therefore get either a binding with all three views present or a NullPointerException naming the
 * absent id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutDeleteConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtMsg;

  private FbLayoutDeleteConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view has no parent and no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root LayoutParams from parent,
    // while the return value stays the inflated root.
    View root = inflater.inflate(R.layout.fb_layout_delete_confirmation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutDeleteConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A break skips construction and goes straight to the error; id keeps the last id tried, so if
    // btn_ok is absent the message names btn_ok even though btn_cancel was found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FbLayoutDeleteConfirmationBinding((LinearLayout) rootView, btnCancel, btnOk,
          txtMsg);
    }
    // getResourceName can itself throw if id is not a known resource in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
