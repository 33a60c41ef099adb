/*
 * Provides typed references into a dialog built from
 * R.layout.dialog_feedback_redirecting_to_playstore: a LinearLayout root, an OK text view, two
 * images and three further text views. inflate creates the tree and forwards it to bind; bind
 * confirms each of the six children in turn and builds the object, and otherwise it throws, naming
 * the first id it could not resolve.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFeedbackRedirectingToPlaystoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView despite the btn prefix; the same id name btn_ok is bound as a Button in
   * DialogDdpiActivateBinding, so each class casts it to its own layout's widget type.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivEmoticon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView thankingtext2;

  @NonNull
  public final TextView tvThankingtext1;

  /**
   * Named without the tv prefix but still a TextView, found under id value_of_star.
   */
  @NonNull
  public final TextView valueOfStar;

  private DialogFeedbackRedirectingToPlaystoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk, @NonNull ImageView ivEmoticon, @NonNull ImageView ivLoading,
      @NonNull TextView thankingtext2, @NonNull TextView tvThankingtext1,
      @NonNull TextView valueOfStar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivEmoticon = ivEmoticon;
    this.ivLoading = ivLoading;
    this.thankingtext2 = thankingtext2;
    this.tvThankingtext1 = tvThankingtext1;
    this.valueOfStar = valueOfStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackRedirectingToPlaystoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attachToParent false, so no addView happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackRedirectingToPlaystoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback_redirecting_to_playstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackRedirectingToPlaystoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The label lets every failed check share one throw; code after this block runs only when id
    // holds the id that returned null, such as iv_loading if only that view is missing.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_emoticon;
      ImageView ivEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.thankingtext2;
      TextView thankingtext2 = ViewBindings.findChildViewById(rootView, id);
      if (thankingtext2 == null) {
        break missingId;
      }

      id = R.id.tv_thankingtext1;
      TextView tvThankingtext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvThankingtext1 == null) {
        break missingId;
      }

      id = R.id.value_of_star;
      TextView valueOfStar = ViewBindings.findChildViewById(rootView, id);
      if (valueOfStar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what lets every field be
      // final and non-null.
      return new DialogFeedbackRedirectingToPlaystoreBinding((LinearLayout) rootView, btnOk,
          ivEmoticon, ivLoading, thankingtext2, tvThankingtext1, valueOfStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
