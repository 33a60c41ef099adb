/*
 * Holds direct references to the four views of the layout_ofs_order_status layout, which has a
 * ConstraintLayout root. Both inflate overloads create the tree and pass it to bind, which looks
 * up the button, icon, message text and divider by id in a fixed order. The instance is built only
 * when all four are found; otherwise the first missing id is named in a NullPointerException.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOfsOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOfsOrderBook;

  @NonNull
  public final ImageView ivConfirmIcon;

  @NonNull
  public final TextView tvOrderMsg;

  @NonNull
  public final View view11;

  /**
   * Only bind calls this, after all four lookups have succeeded, so every reference is non-null.
   */
  private LayoutOfsOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btOfsOrderBook, @NonNull ImageView ivConfirmIcon,
      @NonNull TextView tvOrderMsg, @NonNull View view11) {
    this.rootView = rootView;
    this.btOfsOrderBook = btOfsOrderBook;
    this.ivConfirmIcon = ivConfirmIcon;
    this.tvOrderMsg = tvOrderMsg;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfsOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfsOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the returned view; addView then
    // performs the attach so bind never receives the parent.
    View root = inflater.inflate(R.layout.layout_ofs_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfsOrderStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Any failed lookup breaks out of this block to the error code below; falling through to the
    // return means all four views were found.
    missingId: {
      id = R.id.btOfsOrderBook;
      Button btOfsOrderBook = ViewBindings.findChildViewById(rootView, id);
      if (btOfsOrderBook == null) {
        break missingId;
      }

      id = R.id.ivConfirmIcon;
      ImageView ivConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmIcon == null) {
        break missingId;
      }

      id = R.id.tvOrderMsg;
      TextView tvOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMsg == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutOfsOrderStatusBinding((ConstraintLayout) rootView, btOfsOrderBook,
          ivConfirmIcon, tvOrderMsg, view11);
    }
    // The numeric id is turned into its package:id/entry name so the message says which view is
    // absent, for example the one named view11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
