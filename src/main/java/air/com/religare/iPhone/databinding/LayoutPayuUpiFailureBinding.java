/*
 * Binds the views of the UPI payment-failure layout to typed fields so callers reach them without
 * doing their own lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up ten child views in a fixed order and
 * builds the binding only when every one is found; otherwise it throws, naming the first id it
 * could not find. Once built, every field is final and getRoot returns the LinearLayout passed to
 * bind.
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
 * Instances come only from bind, because the constructor is private and is called nowhere else
 * here.
 */
public final class LayoutPayuUpiFailureBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fBtnContinue;

  @NonNull
  public final LinearLayout fOrderBox;

  @NonNull
  public final TextView fPaymentId;

  @NonNull
  public final TextView fPaymentMode;

  @NonNull
  public final TextView fTrnAmount;

  @NonNull
  public final LinearLayout fWatchlistBox;

  @NonNull
  public final TextView sContactUs;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final TextView tvFReason;

  @NonNull
  public final LinearLayout upiAppsListBox;

  private LayoutPayuUpiFailureBinding(@NonNull LinearLayout rootView, @NonNull Button fBtnContinue,
      @NonNull LinearLayout fOrderBox, @NonNull TextView fPaymentId,
      @NonNull TextView fPaymentMode, @NonNull TextView fTrnAmount,
      @NonNull LinearLayout fWatchlistBox, @NonNull TextView sContactUs,
      @NonNull TextView tryAgain, @NonNull TextView tvFReason,
      @NonNull LinearLayout upiAppsListBox) {
    this.rootView = rootView;
    this.fBtnContinue = fBtnContinue;
    this.fOrderBox = fOrderBox;
    this.fPaymentId = fPaymentId;
    this.fPaymentMode = fPaymentMode;
    this.fTrnAmount = fTrnAmount;
    this.fWatchlistBox = fWatchlistBox;
    this.sContactUs = sContactUs;
    this.tryAgain = tryAgain;
    this.tvFReason = tvFReason;
    this.upiAppsListBox = upiAppsListBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayuUpiFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent supplies layout params and the new view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayuUpiFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use it to build the root's
    // layout params, while attaching is done below, only when asked.
    View root = inflater.inflate(R.layout.layout_payu_upi_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayuUpiFailureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id: if tryAgain is absent,
    // the seven earlier lookups succeed, the eighth breaks, and the code after the block reports
    // R.id.tryAgain.
    missingId: {
      id = R.id.fBtnContinue;
      Button fBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (fBtnContinue == null) {
        break missingId;
      }

      id = R.id.fOrderBox;
      LinearLayout fOrderBox = ViewBindings.findChildViewById(rootView, id);
      if (fOrderBox == null) {
        break missingId;
      }

      id = R.id.fPaymentId;
      TextView fPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (fPaymentId == null) {
        break missingId;
      }

      id = R.id.fPaymentMode;
      TextView fPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (fPaymentMode == null) {
        break missingId;
      }

      id = R.id.fTrnAmount;
      TextView fTrnAmount = ViewBindings.findChildViewById(rootView, id);
      if (fTrnAmount == null) {
        break missingId;
      }

      id = R.id.fWatchlistBox;
      LinearLayout fWatchlistBox = ViewBindings.findChildViewById(rootView, id);
      if (fWatchlistBox == null) {
        break missingId;
      }

      id = R.id.sContactUs;
      TextView sContactUs = ViewBindings.findChildViewById(rootView, id);
      if (sContactUs == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tvFReason;
      TextView tvFReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFReason == null) {
        break missingId;
      }

      id = R.id.upiAppsListBox;
      LinearLayout upiAppsListBox = ViewBindings.findChildViewById(rootView, id);
      if (upiAppsListBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPayuUpiFailureBinding((LinearLayout) rootView, fBtnContinue, fOrderBox,
          fPaymentId, fPaymentMode, fTrnAmount, fWatchlistBox, sContactUs, tryAgain, tvFReason,
          upiAppsListBox);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
