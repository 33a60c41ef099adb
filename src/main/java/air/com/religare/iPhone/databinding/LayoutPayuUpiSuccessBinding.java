/*
 * Binds the views of the UPI payment-success layout to typed fields. The two inflate overloads
 * inflate the layout and hand the result to bind, which callers may also call on an existing view.
 * bind fetches nine child views in order and returns a binding only when all nine are present; the
 * first absent one ends the search and raises an exception naming it. The binding's fields are
 * final and getRoot gives back the root LinearLayout.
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

/**
 * The only constructor is private, so bind is the sole way an instance is created here.
 */
public final class LayoutPayuUpiSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sBtnContinue;

  @NonNull
  public final LinearLayout sOrderBox;

  @NonNull
  public final TextView sPaymentId;

  @NonNull
  public final TextView sPaymentMode;

  @NonNull
  public final TextView sRateUs;

  @NonNull
  public final TextView sReferNow;

  @NonNull
  public final TextView sTrnAmount;

  @NonNull
  public final LinearLayout sWatchlistBox;

  @NonNull
  public final LinearLayout upiAppsListBox;

  private LayoutPayuUpiSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button sBtnContinue,
      @NonNull LinearLayout sOrderBox, @NonNull TextView sPaymentId, @NonNull TextView sPaymentMode,
      @NonNull TextView sRateUs, @NonNull TextView sReferNow, @NonNull TextView sTrnAmount,
      @NonNull LinearLayout sWatchlistBox, @NonNull LinearLayout upiAppsListBox) {
    this.rootView = rootView;
    this.sBtnContinue = sBtnContinue;
    this.sOrderBox = sOrderBox;
    this.sPaymentId = sPaymentId;
    this.sPaymentMode = sPaymentMode;
    this.sRateUs = sRateUs;
    this.sReferNow = sReferNow;
    this.sTrnAmount = sTrnAmount;
    this.sWatchlistBox = sWatchlistBox;
    this.upiAppsListBox = upiAppsListBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayuUpiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayuUpiSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when a parent is given, lets the parent shape the
    // layout params while the addView below controls whether the view is actually attached.
    View root = inflater.inflate(R.layout.layout_payu_upi_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayuUpiSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null result jumps past the return with id set to the view that failed: if sTrnAmount is
    // missing, the first six lookups pass, the seventh breaks, and the message names
    // R.id.sTrnAmount.
    missingId: {
      id = R.id.sBtnContinue;
      Button sBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (sBtnContinue == null) {
        break missingId;
      }

      id = R.id.sOrderBox;
      LinearLayout sOrderBox = ViewBindings.findChildViewById(rootView, id);
      if (sOrderBox == null) {
        break missingId;
      }

      id = R.id.sPaymentId;
      TextView sPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (sPaymentId == null) {
        break missingId;
      }

      id = R.id.sPaymentMode;
      TextView sPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (sPaymentMode == null) {
        break missingId;
      }

      id = R.id.sRateUs;
      TextView sRateUs = ViewBindings.findChildViewById(rootView, id);
      if (sRateUs == null) {
        break missingId;
      }

      id = R.id.sReferNow;
      TextView sReferNow = ViewBindings.findChildViewById(rootView, id);
      if (sReferNow == null) {
        break missingId;
      }

      id = R.id.sTrnAmount;
      TextView sTrnAmount = ViewBindings.findChildViewById(rootView, id);
      if (sTrnAmount == null) {
        break missingId;
      }

      id = R.id.sWatchlistBox;
      LinearLayout sWatchlistBox = ViewBindings.findChildViewById(rootView, id);
      if (sWatchlistBox == null) {
        break missingId;
      }

      id = R.id.upiAppsListBox;
      LinearLayout upiAppsListBox = ViewBindings.findChildViewById(rootView, id);
      if (upiAppsListBox == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutPayuUpiSuccessBinding((LinearLayout) rootView, sBtnContinue, sOrderBox,
          sPaymentId, sPaymentMode, sRateUs, sReferNow, sTrnAmount, sWatchlistBox, upiAppsListBox);
    }
    // Only reached after a break; the numeric id is turned into its resource name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
