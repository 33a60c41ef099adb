/*
 * Holds direct references to the views of the order confirmation layout, whose root is a
 * LinearLayout. inflate builds R.layout.fragment_order_confirmation and hands the root to bind.
 * bind looks up the confirm button, its container, the order details list and the two text views
 * by id, and fails at the first one that is absent. The result only holds views: it tracks no data
 * and never refreshes anything.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final LinearLayout llConfirmButton;

  @NonNull
  public final RecyclerView recyclerOrderDetails;

  @NonNull
  public final TextView textOrderName;

  @NonNull
  public final TextView textSubmit;

  private FragmentOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmOrder, @NonNull LinearLayout llConfirmButton,
      @NonNull RecyclerView recyclerOrderDetails, @NonNull TextView textOrderName,
      @NonNull TextView textSubmit) {
    this.rootView = rootView;
    this.btnConfirmOrder = btnConfirmOrder;
    this.llConfirmButton = llConfirmButton;
    this.recyclerOrderDetails = recyclerOrderDetails;
    this.textOrderName = textOrderName;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. This way bind receives the layout's
    // own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm_order;
      Button btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.ll_confirm_button;
      LinearLayout llConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmButton == null) {
        break missingId;
      }

      id = R.id.recycler_orderDetails;
      RecyclerView recyclerOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderDetails == null) {
        break missingId;
      }

      id = R.id.text_orderName;
      TextView textOrderName = ViewBindings.findChildViewById(rootView, id);
      if (textOrderName == null) {
        break missingId;
      }

      id = R.id.text_submit;
      TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's top view to be
      // a LinearLayout.
      return new FragmentOrderConfirmationBinding((LinearLayout) rootView, btnConfirmOrder,
          llConfirmButton, recyclerOrderDetails, textOrderName, textSubmit);
    }
    // id still holds the first id whose lookup returned null, so the message names exactly that
    // view; for example, text_submit when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
