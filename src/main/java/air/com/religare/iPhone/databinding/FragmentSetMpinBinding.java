/*
 * Binds the views of the fragment_set_mpin layout to typed fields so callers can use them without
 * their own lookups. Either inflate overload reads the layout and hands its root to bind, which
 * checks twelve required child ids in a fixed order. bind builds an instance only when every id is
 * found, and otherwise throws naming the first id that came back null. All fields are final and
 * set once, so an instance holds the root plus twelve non-null views from that same tree.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.mpin.PinEntryEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSetMpinBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbEnableMpin;

  /**
   * The three PinEntryEditText fields come from the ids etConfirmPin, etCurrentPin and etSetPin,
   * which bind looks up in that order.
   */
  @NonNull
  public final PinEntryEditText etConfirmPin;

  @NonNull
  public final PinEntryEditText etCurrentPin;

  @NonNull
  public final PinEntryEditText etSetPin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvErrorMpinMsg;

  @NonNull
  public final TextView tvInputTitle;

  @NonNull
  public final TextView tvNewMpin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentSetMpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbEnableMpin, @NonNull PinEntryEditText etConfirmPin,
      @NonNull PinEntryEditText etCurrentPin, @NonNull PinEntryEditText etSetPin,
      @NonNull ImageView imageView, @NonNull TextView tvConfirm, @NonNull TextView tvErrorMpinMsg,
      @NonNull TextView tvInputTitle, @NonNull TextView tvNewMpin, @NonNull TextView tvTitle,
      @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbEnableMpin = cbEnableMpin;
    this.etConfirmPin = etConfirmPin;
    this.etCurrentPin = etCurrentPin;
    this.etSetPin = etSetPin;
    this.imageView = imageView;
    this.tvConfirm = tvConfirm;
    this.tvErrorMpinMsg = tvErrorMpinMsg;
    this.tvInputTitle = tvInputTitle;
    this.tvNewMpin = tvNewMpin;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_set_mpin, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The one-argument overload passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetMpinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so whichever check breaks out leaves id naming the view
    // just found missing. For example, if cb_enable_mpin is found but etConfirmPin is not, the
    // block exits with id equal to R.id.etConfirmPin and the later checks never run.
    missingId: {
      id = R.id.cb_enable_mpin;
      AppCompatCheckBox cbEnableMpin = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableMpin == null) {
        break missingId;
      }

      id = R.id.etConfirmPin;
      PinEntryEditText etConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.etCurrentPin;
      PinEntryEditText etCurrentPin = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPin == null) {
        break missingId;
      }

      id = R.id.etSetPin;
      PinEntryEditText etSetPin = ViewBindings.findChildViewById(rootView, id);
      if (etSetPin == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error_mpin_msg;
      TextView tvErrorMpinMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMpinMsg == null) {
        break missingId;
      }

      id = R.id.tvInputTitle;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.tvNewMpin;
      TextView tvNewMpin = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMpin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding a view of any other type
      // throws ClassCastException here, after all twelve lookups have passed.
      return new FragmentSetMpinBinding((ConstraintLayout) rootView, cbEnableMpin, etConfirmPin,
          etCurrentPin, etSetPin, imageView, tvConfirm, tvErrorMpinMsg, tvInputTitle, tvNewMpin,
          tvTitle, tvUserId, tvUserName);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message names
    // the view, for instance ending in id/etConfirmPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
