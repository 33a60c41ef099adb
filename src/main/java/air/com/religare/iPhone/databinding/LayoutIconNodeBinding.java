/*
 * Binds the icon-node layout, a RelativeLayout root holding an arrow ImageView and two TextViews,
 * into one object with typed fields. inflate creates the tree and hands it to bind. bind looks up
 * each child in a fixed order and either builds the binding or throws, naming the first child it
 * could not find.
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

public final class LayoutIconNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView nodeName;

  @NonNull
  public final TextView nodeValue;

  /**
   * Refers to the root object itself, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout rlNode;

  @NonNull
  public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. Attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.layout_icon_node, parent, false);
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

  private LayoutIconNodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView nodeName, @NonNull TextView nodeValue, @NonNull RelativeLayout rlNode) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.nodeName = nodeName;
    this.nodeValue = nodeValue;
    this.rlNode = rlNode;
  }

  @NonNull
  public static LayoutIconNodeBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run arrow_icon, then node_name, then node_value. If both node_name and node_value
      // are absent, the message names node_name, because the block exits at the first miss.
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.node_name;
      TextView nodeName = ViewBindings.findChildViewById(rootView, id);
      if (nodeName == null) {
        break missingId;
      }

      id = R.id.node_value;
      TextView nodeValue = ViewBindings.findChildViewById(rootView, id);
      if (nodeValue == null) {
        break missingId;
      }

      // rlNode comes from casting the root, not from a lookup, so rlNode and getRoot() return the
      // same instance.
      RelativeLayout rlNode = (RelativeLayout) rootView;

      return new LayoutIconNodeBinding((RelativeLayout) rootView, arrowIcon, nodeName, nodeValue,
          rlNode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
