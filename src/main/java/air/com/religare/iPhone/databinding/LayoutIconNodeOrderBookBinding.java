/*
 * Binds the order-book icon-node layout, a RelativeLayout root with an arrow ImageView and a name
 * TextView. Callers either inflate the layout or pass an existing view to bind, which resolves
 * both children once and keeps them in final fields. bind either returns a complete binding or
 * throws, so no field is left null.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIconNodeOrderBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView nodeName;

  @NonNull
  public static LayoutIconNodeOrderBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconNodeOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterward. A null parent is therefore
    // fine when attachToParent is false, but true with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.layout_icon_node_order_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private LayoutIconNodeOrderBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView nodeName) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.nodeName = nodeName;
  }

  @NonNull
  public static LayoutIconNodeOrderBookBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // id is reassigned before each lookup. For example, a missing node_name yields a
      // NullPointerException whose message ends in the resource name for node_name rather than
      // arrow_icon.
      id = R.id.node_name;
      TextView nodeName = ViewBindings.findChildViewById(rootView, id);
      if (nodeName == null) {
        break missingId;
      }

      return new LayoutIconNodeOrderBookBinding((RelativeLayout) rootView, arrowIcon, nodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
