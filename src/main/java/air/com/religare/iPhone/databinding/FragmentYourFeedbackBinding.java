/*
 * Binds the fragment_your_feedback layout into typed references to two buttons, a text field, a
 * rating bar and a Material TextInputLayout under a LinearLayout root. The inflate overloads
 * delegate to bind, and bind resolves the five children in declaration order. Each lookup assigns
 * into a variable of the field's type, so a view of a different class under any id fails
 * immediately. If all five resolve the object is built; otherwise the first absent id is reported
 * in a NullPointerException.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentYourFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edTxUserReview;

  @NonNull
  public final RatingBar rateReview;

  /**
   * A Material component; its class comes from the com.google.android.material library, so the
   * layout must use that widget or a subclass under txt_ip_name.
   */
  @NonNull
  public final TextInputLayout txtIpName;

  private FragmentYourFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnLater,
      @NonNull Button btnSubmit, @NonNull EditText edTxUserReview, @NonNull RatingBar rateReview,
      @NonNull TextInputLayout txtIpName) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnSubmit = btnSubmit;
    this.edTxUserReview = edTxUserReview;
    this.rateReview = rateReview;
    this.txtIpName = txtIpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching is left to the branch below so
    // bind still gets the root.
    View root = inflater.inflate(R.layout.fragment_your_feedback, parent, false);
    // A true flag with a null parent throws at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with btn_later present but btn_submit and rate_review
      // missing, the break happens at btn_submit and that is the id named.
      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ed_tx_user_review;
      EditText edTxUserReview = ViewBindings.findChildViewById(rootView, id);
      if (edTxUserReview == null) {
        break missingId;
      }

      id = R.id.rate_review;
      RatingBar rateReview = ViewBindings.findChildViewById(rootView, id);
      if (rateReview == null) {
        break missingId;
      }

      // Found as the TextInputLayout itself. Any EditText nested inside it is separate from
      // edTxUserReview, which has its own id.
      id = R.id.txt_ip_name;
      TextInputLayout txtIpName = ViewBindings.findChildViewById(rootView, id);
      if (txtIpName == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point; the cast assumes a LinearLayout
      // root.
      return new FragmentYourFeedbackBinding((LinearLayout) rootView, btnLater, btnSubmit,
          edTxUserReview, rateReview, txtIpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
