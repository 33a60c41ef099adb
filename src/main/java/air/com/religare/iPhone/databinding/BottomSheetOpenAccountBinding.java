/*
 * Holds typed references to four views of the open-account sheet, each found once by id, plus its
 * root. inflate builds the view tree and passes it to bind. bind looks up each required view in
 * turn and either returns a binding or throws, naming the first id it could not find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.bottom_sheet_open_account: the open-account sheet: a banner (the top group) to sign up, a login button and a close icon.
 */
public final class BottomSheetOpenAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSignUp;

  private BottomSheetOpenAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin, @NonNull Group groupTop, @NonNull ImageView ivCancel, @NonNull ImageView ivSignUp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.groupTop = groupTop;
    this.ivCancel = ivCancel;
    this.ivSignUp = ivSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a parent supply layout parameters without adding the
    // view; it is added afterwards only when asked. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_open_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOpenAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. On a break, id therefore names the view
    // that was not found; lookups run in this fixed order and stop at the first miss.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.group_top;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSignUp;
      ImageView ivSignUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException even when all four views exist.
      return new BottomSheetOpenAccountBinding((ConstraintLayout) rootView, btnLogin, groupTop, ivCancel, ivSignUp);
    }
    // The exception message carries the resource name of the id that failed, for instance that of
    // group_top if only the group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
