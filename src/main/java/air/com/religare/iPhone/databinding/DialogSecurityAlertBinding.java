/*
 * Holds typed references to the views of the security alert dialog: a FrameLayout root with a
 * card, a warning icon, a title, a message and two buttons. Both inflate overloads lead to bind.
 * bind looks up each child id in a fixed order and either builds the instance or throws with the
 * name of the first id it could not find. The constructor is private, so every instance comes from
 * bind, with all six child views already checked as non-null.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the views and their id's in the XML file associated with its layout.
 */
public final class DialogSecurityAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout alertCard;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCloseApp;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogSecurityAlertBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout alertCard,
      @NonNull Button btnCancel, @NonNull Button btnCloseApp, @NonNull ImageView ivWarning,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alertCard = alertCard;
    this.btnCancel = btnCancel;
    this.btnCloseApp = btnCloseApp;
    this.ivWarning = ivWarning;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecurityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the root goes, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets the parent so it can build
    // matching layout params. Attaching happens here only on request. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_security_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view's id for the error below.
    missingId: {
      id = R.id.alertCard;
      // The result is assigned to a typed local, so a view of the wrong class at this id throws
      // ClassCastException rather than returning null.
      LinearLayout alertCard = ViewBindings.findChildViewById(rootView, id);
      if (alertCard == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCloseApp;
      Button btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogSecurityAlertBinding((FrameLayout) rootView, alertCard, btnCancel,
          btnCloseApp, ivWarning, tvMessage, tvTitle);
    }
    // Turns the numeric id into its full resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
