/*
 * Binds the recycler_view_header_news layout, a LinearLayout root holding an up/down ImageView and
 * a header TextView, to typed fields. Both inflate overloads end in bind, which looks up each
 * child by id and either builds the binding or throws naming the first id it could not find.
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

public final class RecyclerViewHeaderNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final TextView tvRecyclerHeader;

  private RecyclerViewHeaderNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUpDown, @NonNull TextView tvRecyclerHeader) {
    this.rootView = rootView;
    this.ivUpDown = ivUpDown;
    this.tvRecyclerHeader = tvRecyclerHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewHeaderNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewHeaderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root is never added twice; when attachToParent is
    // true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.recycler_view_header_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewHeaderNewsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_up_down;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.tv_recycler_header;
      TextView tvRecyclerHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerHeader == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes rootView is the layout's own root; passing a view of
      // another type throws ClassCastException.
      return new RecyclerViewHeaderNewsBinding((LinearLayout) rootView, ivUpDown,
          tvRecyclerHeader);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
