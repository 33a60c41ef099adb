/*
 * Gives typed access to the feedback dialog: a LinearLayout root holding an EditText, close and
 * logo images, and three text views. Callers obtain it through inflate, which inflates
 * R.layout.dialog_feedback and defers to bind, or through bind on an already inflated tree; either
 * way all six children are checked before the object exists.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGiveFeedback;

  /**
   * A TextView, not a Button; nothing in this class attaches listeners to any view, so click
   * handling for tvSubmit or ivClose is left to the caller.
   */
  @NonNull
  public final TextView tvSubmit;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedback,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull TextView tvFeedback,
      @NonNull TextView tvGiveFeedback, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvFeedback = tvFeedback;
    this.tvGiveFeedback = tvGiveFeedback;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the returned view is the layout's own top view rather than parent,
    // which is what the LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step assigns id before searching so the throw below can report it; with six lookups, a
    // missing tv_submit is found only after the first five succeed.
    missingId: {
      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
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

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_give_feedback;
      TextView tvGiveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveFeedback == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The constructor stores references only, so the fields point at the same views inside
      // rootView and changes made through them appear in that tree.
      return new DialogFeedbackBinding((LinearLayout) rootView, etFeedback, ivClose, ivLogo,
          tvFeedback, tvGiveFeedback, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
