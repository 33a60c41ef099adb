/*
 * Holds direct references to the views of the layout_order_adapter layout, whose root is a
 * LinearLayout. Both inflate overloads create the tree and pass it to bind, which looks up the
 * image and the two texts by id and stores the root itself as llOrderConfirmation. The instance is
 * built only when all three lookups succeed; otherwise the first missing id is named in a
 * NullPointerException.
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

/**
 * rootView and llOrderConfirmation end up as the same LinearLayout object, so either reference
 * reaches the root.
 */
public final class LayoutOrderAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editProductType;

  @NonNull
  public final LinearLayout llOrderConfirmation;

  @NonNull
  public final TextView textKey;

  @NonNull
  public final TextView textValue;

  private LayoutOrderAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editProductType, @NonNull LinearLayout llOrderConfirmation,
      @NonNull TextView textKey, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.editProductType = editProductType;
    this.llOrderConfirmation = llOrderConfirmation;
    this.textKey = textKey;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is always the layout's own root, which
    // bind needs since it treats that root as llOrderConfirmation.
    View root = inflater.inflate(R.layout.layout_order_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // A failed lookup breaks out to the error code below; reaching the return means all three
    // looked-up views exist.
    missingId: {
      id = R.id.edit_product_type;
      ImageView editProductType = ViewBindings.findChildViewById(rootView, id);
      if (editProductType == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds edit_product_type's id, and the root cannot be
      // reported as missing; a root of another type throws ClassCastException instead.
      LinearLayout llOrderConfirmation = (LinearLayout) rootView;

      id = R.id.text_key;
      TextView textKey = ViewBindings.findChildViewById(rootView, id);
      if (textKey == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The same root cast is repeated for rootView, so both fields refer to one object.
      return new LayoutOrderAdapterBinding((LinearLayout) rootView, editProductType,
          llOrderConfirmation, textKey, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
