/*
 * Binds the rate-us dialog, whose RelativeLayout root contains twelve required children: a review
 * field, two images, an inner LinearLayout, a progress bar, a rating bar and six text views.
 * inflate builds the tree from R.layout.dialog_feedback_rate_us and passes it to bind, which
 * searches for the children one at a time in field order and stops at the first one it cannot
 * find. Only a fully matched tree reaches the private constructor, so every public field is
 * non-null for the life of the object.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFeedbackRateUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under et_review must be an AppCompatEditText instance at runtime, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etReview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A LinearLayout found somewhere below rootView, separate from the RelativeLayout root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRateUsDialog;

  @NonNull
  public final ProgressBar progressbarRateUs;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRateus;

  @NonNull
  public final TextView tvStaticQuestion;

  @NonNull
  public final TextView tvValueofstar;

  /**
   * Distinct from tvRateus: this field is bound to id tvrateus and that one to tv_rateus, so the
   * two names refer to two different views.
   */
  @NonNull
  public final TextView tvrateus;

  private DialogFeedbackRateUsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etReview, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutRateUsDialog, @NonNull ProgressBar progressbarRateUs,
      @NonNull RatingBar ratingBar, @NonNull TextView tvLater, @NonNull TextView tvQuestion,
      @NonNull TextView tvRateus, @NonNull TextView tvStaticQuestion,
      @NonNull TextView tvValueofstar, @NonNull TextView tvrateus) {
    this.rootView = rootView;
    this.etReview = etReview;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.layoutRateUsDialog = layoutRateUsDialog;
    this.progressbarRateUs = progressbarRateUs;
    this.ratingBar = ratingBar;
    this.tvLater = tvLater;
    this.tvQuestion = tvQuestion;
    this.tvRateus = tvRateus;
    this.tvStaticQuestion = tvStaticQuestion;
    this.tvValueofstar = tvValueofstar;
    this.tvrateus = tvrateus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackRateUsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_review;
      AppCompatEditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_rate_us_dialog;
      // findChildViewById is generic, so the LinearLayout type here comes from this declaration; a
      // different view type under layout_rate_us_dialog throws ClassCastException instead of
      // breaking out.
      LinearLayout layoutRateUsDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateUsDialog == null) {
        break missingId;
      }

      id = R.id.progressbar_rate_us;
      ProgressBar progressbarRateUs = ViewBindings.findChildViewById(rootView, id);
      if (progressbarRateUs == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_rateus;
      TextView tvRateus = ViewBindings.findChildViewById(rootView, id);
      if (tvRateus == null) {
        break missingId;
      }

      id = R.id.tv_static_question;
      TextView tvStaticQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticQuestion == null) {
        break missingId;
      }

      id = R.id.tv_valueofstar;
      TextView tvValueofstar = ViewBindings.findChildViewById(rootView, id);
      if (tvValueofstar == null) {
        break missingId;
      }

      // Last lookup: if every earlier view is present and only tvrateus is missing, the exception
      // still fires, since all twelve are required.
      id = R.id.tvrateus;
      TextView tvrateus = ViewBindings.findChildViewById(rootView, id);
      if (tvrateus == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new DialogFeedbackRateUsBinding((RelativeLayout) rootView, etReview, ivClose, ivLogo,
          layoutRateUsDialog, progressbarRateUs, ratingBar, tvLater, tvQuestion, tvRateus,
          tvStaticQuestion, tvValueofstar, tvrateus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
