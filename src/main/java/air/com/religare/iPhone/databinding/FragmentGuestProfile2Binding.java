/*
 * Holds typed references to the guest profile layout's views, built through inflate or bind since
 * the constructor is private. bind finds each of eleven children of the root by id in a fixed
 * order and casts the root to ConstraintLayout. The first child missing ends the lookup with a
 * NullPointerException naming its resource.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are non-null, since bind builds an instance only after every lookup succeeds.
 */
public final class FragmentGuestProfile2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final CardView cardEmail;

  @NonNull
  public final CardView cardName;

  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layoutOpenAccount;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtGuestEmail;

  @NonNull
  public final TextView txtGuestMobile;

  @NonNull
  public final TextView txtGuestName;

  private FragmentGuestProfile2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull CardView cardEmail, @NonNull CardView cardName, @NonNull FrameLayout frameImage,
      @NonNull ImageView imgEdit, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout layoutOpenAccount, @NonNull TextView textView20,
      @NonNull TextView txtGuestEmail, @NonNull TextView txtGuestMobile,
      @NonNull TextView txtGuestName) {
    this.rootView = rootView;
    this.button = button;
    this.cardEmail = cardEmail;
    this.cardName = cardName;
    this.frameImage = frameImage;
    this.imgEdit = imgEdit;
    this.imgProfile = imgProfile;
    this.layoutOpenAccount = layoutOpenAccount;
    this.textView20 = textView20;
    this.txtGuestEmail = txtGuestEmail;
    this.txtGuestMobile = txtGuestMobile;
    this.txtGuestName = txtGuestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so no layout params come from one and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand after inflation. A
    // null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guest_profile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestProfile2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_email;
      CardView cardEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardEmail == null) {
        break missingId;
      }

      id = R.id.card_name;
      CardView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.frame_image;
      FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_profile;
      // The found view is assigned to a CircleImageView variable, so a view of another class under
      // this id fails with ClassCastException.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_open_account;
      LinearLayout layoutOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenAccount == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.txt_guest_email;
      TextView txtGuestEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtGuestEmail == null) {
        break missingId;
      }

      id = R.id.txt_guest_mobile;
      TextView txtGuestMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtGuestMobile == null) {
        break missingId;
      }

      id = R.id.txt_guest_name;
      TextView txtGuestName = ViewBindings.findChildViewById(rootView, id);
      if (txtGuestName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentGuestProfile2Binding((ConstraintLayout) rootView, button, cardEmail,
          cardName, frameImage, imgEdit, imgProfile, layoutOpenAccount, textView20, txtGuestEmail,
          txtGuestMobile, txtGuestName);
    }
    // id still names the failing lookup. If button and card_email are found but card_name is not,
    // the message ends with the resource name of R.id.card_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
