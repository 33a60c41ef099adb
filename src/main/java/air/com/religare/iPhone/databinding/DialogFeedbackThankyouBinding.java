/*
 * Wraps the thank-you dialog's LinearLayout root and its three text views in final fields. bind
 * locates them, inflate supplies bind with a freshly inflated R.layout.dialog_feedback_thankyou,
 * and the private constructor is reached only after all three are found.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFeedbackThankyouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvThankyou;

  @NonNull
  public final TextView tvThankyouText;

  private DialogFeedbackThankyouBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView tvThankyou, @NonNull TextView tvThankyouText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvThankyou = tvThankyou;
    this.tvThankyouText = tvThankyouText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own top view because false is passed; the optional addView then places
    // it in parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_feedback_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackThankyouBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Only three lookups guard construction here; if tv_thankyou is absent, the exception names it
    // and tv_thankyou_text is not searched.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_thankyou;
      TextView tvThankyou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankyou == null) {
        break missingId;
      }

      id = R.id.tv_thankyou_text;
      TextView tvThankyouText = ViewBindings.findChildViewById(rootView, id);
      if (tvThankyouText == null) {
        break missingId;
      }

      // The cast succeeds only when the inflated root is a LinearLayout; otherwise
      // ClassCastException follows even though all the children were found.
      return new DialogFeedbackThankyouBinding((LinearLayout) rootView, btnOk, tvThankyou,
          tvThankyouText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
