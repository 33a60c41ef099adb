/*
 * Binds the layout_no_upi_transaction_banner layout, giving typed access to six text views under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which resolves the
 * children by id in field order. bind throws a NullPointerException naming the first one absent.
 * Only when all six are found does the private constructor store them in final fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNoUpiTransactionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The textView through textView5 fields are named exactly after their ids, and each one is
   * required by bind.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtKnowHowTo;

  private LayoutNoUpiTransactionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView txtKnowHowTo) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtKnowHowTo = txtKnowHowTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoUpiTransactionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoUpiTransactionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_no_upi_transaction_banner, parent, false);
    // Requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoUpiTransactionBannerBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    // If textView3 is missing, the block exits with id equal to R.id.textView3, and textView4,
    // textView5 and txt_know_how_to are never searched.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txt_know_how_to;
      TextView txtKnowHowTo = ViewBindings.findChildViewById(rootView, id);
      if (txtKnowHowTo == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, after all six lookups
      // succeeded.
      return new LayoutNoUpiTransactionBannerBinding((ConstraintLayout) rootView, textView, textView2,
          textView3, textView4, textView5, txtKnowHowTo);
    }
    // Only a break reaches this line; the failing id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
