/*
 * Binds the fb_withdraw_status_dialog layout: a LinearLayout root holding a Button, two ImageViews
 * and two TextViews named for withdraw status, acknowledgement, closing and viewing history.
 * inflate builds the tree and bind resolves the five children by ID, creating the object only when
 * all are present. The class sets no text, images or listeners; callers fill and wire the public
 * fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbWithdrawStatusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewHistory;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imgViewWithdrawStatus;

  @NonNull
  public final TextView textWithdrawStatus;

  @NonNull
  public final TextView txtWithdrawAck;

  /**
   * Private and reachable only through bind, which has already rejected any null view.
   */
  private FbWithdrawStatusDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnViewHistory, @NonNull ImageView imageClose,
      @NonNull ImageView imgViewWithdrawStatus, @NonNull TextView textWithdrawStatus,
      @NonNull TextView txtWithdrawAck) {
    this.rootView = rootView;
    this.btnViewHistory = btnViewHistory;
    this.imageClose = imageClose;
    this.imgViewWithdrawStatus = imgViewWithdrawStatus;
    this.textWithdrawStatus = textWithdrawStatus;
    this.txtWithdrawAck = txtWithdrawAck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbWithdrawStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout parameters and adds the root itself when attachToParent is true.
   * With a null parent that flag must be false.
   */
  @NonNull
  public static FbWithdrawStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_withdraw_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout. It works on an already inflated tree as well as on one
   * from inflate.
   */
  @NonNull
  public static FbWithdrawStatusDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, image_close before img_view_withdraw_status, and the first null
    // breaks out with id pointing at that view.
    missingId: {
      id = R.id.btn_view_history;
      Button btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.img_view_withdraw_status;
      ImageView imgViewWithdrawStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWithdrawStatus == null) {
        break missingId;
      }

      id = R.id.text_withdraw_status;
      TextView textWithdrawStatus = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawStatus == null) {
        break missingId;
      }

      id = R.id.txt_withdraw_ack;
      TextView txtWithdrawAck = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawAck == null) {
        break missingId;
      }

      // The cast happens only here, after all five views were found.
      return new FbWithdrawStatusDialogBinding((LinearLayout) rootView, btnViewHistory, imageClose,
          imgViewWithdrawStatus, textWithdrawStatus, txtWithdrawAck);
    }
    // Reached only through a break. getResourceName gives a readable name, for example one ending
    // in id/txt_withdraw_ack when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
