/*
 * Binds the manage-VPA layout, a LinearLayout root with a RecyclerView and two TextViews, so
 * callers reach those views through fields. inflate builds the tree and hands it to bind. bind
 * checks recycler_vpa, text_place_order and text_status in that order and either returns the
 * binding or throws for the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutManageVpaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerVpa;

  @NonNull
  public final TextView textPlaceOrder;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public static LayoutManageVpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManageVpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The parent still supplies layout
    // params, and the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.layout_manage_vpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutManageVpaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVpa, @NonNull TextView textPlaceOrder,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.recyclerVpa = recyclerVpa;
    this.textPlaceOrder = textPlaceOrder;
    this.textStatus = textStatus;
  }

  @NonNull
  public static LayoutManageVpaBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Worked case: recycler_vpa is present and text_place_order is absent. The second break leaves
    // id at R.id.text_place_order, so text_status is never checked and the exception names
    // text_place_order.
    missingId: {
      id = R.id.recycler_vpa;
      RecyclerView recyclerVpa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVpa == null) {
        break missingId;
      }

      id = R.id.text_place_order;
      TextView textPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceOrder == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new LayoutManageVpaBinding((LinearLayout) rootView, recyclerVpa, textPlaceOrder,
          textStatus);
    }
    // The message is the fixed prefix plus the resource name, so the missing view can be
    // identified from a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
