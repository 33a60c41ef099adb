/*
 * Binds the views of the contact-us fragment layout into one object whose public fields give typed
 * access to the call, email, head and escalate rows and three text views. Callers get an instance
 * from one of the two inflate methods, which end in bind, or by passing an already inflated root
 * to bind. bind looks up each child by id in a fixed order. It then either builds the object with
 * every field set or throws naming the first id it could not find.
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

public final class FbFragmentContactUsBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts its argument to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContactUsCall;

  @NonNull
  public final LinearLayout layoutContactUsEmail;

  @NonNull
  public final LinearLayout layoutContactUsHead;

  @NonNull
  public final LinearLayout layoutEscalate;

  @NonNull
  public final TextView tvProfileUserIdTitle;

  @NonNull
  public final TextView txtContactUsUserId;

  @NonNull
  public final TextView txtContactUsUserName;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FbFragmentContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContactUsCall, @NonNull LinearLayout layoutContactUsEmail,
      @NonNull LinearLayout layoutContactUsHead, @NonNull LinearLayout layoutEscalate,
      @NonNull TextView tvProfileUserIdTitle, @NonNull TextView txtContactUsUserId,
      @NonNull TextView txtContactUsUserName) {
    this.rootView = rootView;
    this.layoutContactUsCall = layoutContactUsCall;
    this.layoutContactUsEmail = layoutContactUsEmail;
    this.layoutContactUsHead = layoutContactUsHead;
    this.layoutEscalate = layoutEscalate;
    this.tvProfileUserIdTitle = tvProfileUserIdTitle;
    this.txtContactUsUserId = txtContactUsUserId;
    this.txtContactUsUserName = txtContactUsUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbFragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbFragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view bind expects, while parent still supplies layout params; attaching is done by addView,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fb_fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbFragmentContactUsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id still set to
    // the id that failed. For example, if layout_escalate is absent, the first three lookups pass,
    // the break leaves id at R.id.layout_escalate, and the remaining views are never searched.
    missingId: {
      id = R.id.layout_contact_us_call;
      LinearLayout layoutContactUsCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUsCall == null) {
        break missingId;
      }

      id = R.id.layout_contact_us_email;
      LinearLayout layoutContactUsEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUsEmail == null) {
        break missingId;
      }

      id = R.id.layout_contact_us_head;
      LinearLayout layoutContactUsHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUsHead == null) {
        break missingId;
      }

      id = R.id.layout_escalate;
      LinearLayout layoutEscalate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscalate == null) {
        break missingId;
      }

      id = R.id.tv_profile_user_id_title;
      TextView tvProfileUserIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserIdTitle == null) {
        break missingId;
      }

      id = R.id.txt_contact_us_user_id;
      TextView txtContactUsUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtContactUsUserId == null) {
        break missingId;
      }

      id = R.id.txt_contact_us_user_name;
      TextView txtContactUsUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactUsUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FbFragmentContactUsBinding((LinearLayout) rootView, layoutContactUsCall,
          layoutContactUsEmail, layoutContactUsHead, layoutEscalate, tvProfileUserIdTitle,
          txtContactUsUserId, txtContactUsUserName);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
