/*
 * View binding for a bank list row: a LinearLayout root holding a name text view and a number text
 * view. inflate creates the adapter_bank_list layout without attaching it, adds the row to the
 * parent itself when asked, and then passes the root to bind. bind looks up each required child by
 * id and throws as soon as one is missing.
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

public final class AdapterBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNumber;

  private AdapterBankListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBankName,
      @NonNull TextView tvBankNumber) {
    this.rootView = rootView;
    this.tvBankName = tvBankName;
    this.tvBankNumber = tvBankNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns the row itself and not the parent; attaching is
    // done on the next lines.
    View root = inflater.inflate(R.layout.adapter_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBankListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found,
    // and later views are not searched.
    missingId: {
      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankNumber;
      TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a view from another layout fails here with
      // ClassCastException.
      return new AdapterBankListBinding((LinearLayout) rootView, tvBankName, tvBankNumber);
    }
    // Reached only by a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
