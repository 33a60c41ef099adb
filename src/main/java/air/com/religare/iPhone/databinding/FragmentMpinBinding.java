/*
 * Binds the MPIN layout and exposes its PIN entry field, its "take me to" row and spinner, and its
 * eight text views as final, non-null fields. Both inflate overloads inflate the layout,
 * optionally attach it and then call bind. bind looks up each child in a fixed order and builds
 * the binding only when all ten are found, so no half-built binding ever escapes. getRoot returns
 * the ConstraintLayout root, which holds every bound view.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.mpin.PinEntryEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinEntryEditText etPin;

  @NonNull
  public final LinearLayout llTakeMeTo;

  @NonNull
  public final Spinner takeToMeSpinner;

  @NonNull
  public final TextView tvDIffUser;

  @NonNull
  public final TextView tvErrorMpinMsg;

  @NonNull
  public final TextView tvFingerprint;

  @NonNull
  public final TextView tvForgotMpin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  private FragmentMpinBinding(@NonNull ConstraintLayout rootView, @NonNull PinEntryEditText etPin,
      @NonNull LinearLayout llTakeMeTo, @NonNull Spinner takeToMeSpinner,
      @NonNull TextView tvDIffUser, @NonNull TextView tvErrorMpinMsg, @NonNull TextView tvFingerprint,
      @NonNull TextView tvForgotMpin, @NonNull TextView tvTitle, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etPin = etPin;
    this.llTakeMeTo = llTakeMeTo;
    this.takeToMeSpinner = takeToMeSpinner;
    this.tvDIffUser = tvDIffUser;
    this.tvErrorMpinMsg = tvErrorMpinMsg;
    this.tvFingerprint = tvFingerprint;
    this.tvForgotMpin = tvForgotMpin;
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
  public static FragmentMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the view no parent, so the caller must add getRoot to a container before
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false. Attaching through addView afterwards lets
    // bind run on the inflated view itself rather than on the parent that inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.fragment_mpin, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpinBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The lookups run in the order of the fields. The first null result breaks out with id still
    // set to the missing view's resource, and the remaining lookups are skipped.
    missingId: {
      id = R.id.etPin;
      // findChildViewById searches only below rootView, so a view with this id on the root itself
      // would not count.
      PinEntryEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.ll_takeMeTo;
      LinearLayout llTakeMeTo = ViewBindings.findChildViewById(rootView, id);
      if (llTakeMeTo == null) {
        break missingId;
      }

      id = R.id.take_to_me_spinner;
      Spinner takeToMeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (takeToMeSpinner == null) {
        break missingId;
      }

      id = R.id.tvDIffUser;
      TextView tvDIffUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDIffUser == null) {
        break missingId;
      }

      id = R.id.tv_error_mpin_msg;
      TextView tvErrorMpinMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMpinMsg == null) {
        break missingId;
      }

      id = R.id.tvFingerprint;
      TextView tvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprint == null) {
        break missingId;
      }

      id = R.id.tvForgotMpin;
      TextView tvForgotMpin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotMpin == null) {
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

      // This point is reached only after all ten lookups return non-null views, which is what
      // backs the @NonNull annotations on the fields. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentMpinBinding((ConstraintLayout) rootView, etPin, llTakeMeTo,
          takeToMeSpinner, tvDIffUser, tvErrorMpinMsg, tvFingerprint, tvForgotMpin, tvTitle,
          tvUserId, tvUserName);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing tvForgotMpin
    // yields a message ending in id/tvForgotMpin rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
