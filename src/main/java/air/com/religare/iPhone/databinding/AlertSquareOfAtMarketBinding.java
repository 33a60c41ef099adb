/*
 * Wraps a dialog layout that has OK and Cancel buttons under a LinearLayout root. inflate builds
 * the view and bind fetches both buttons, or throws with the name of the one that is missing.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertSquareOfAtMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  private AlertSquareOfAtMarketBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSquareOfAtMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout params from the XML are not applied to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSquareOfAtMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.alert_square_of_at_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSquareOfAtMarketBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // Cancel is checked first, so when both buttons are absent the message names btn_cancel.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AlertSquareOfAtMarketBinding((LinearLayout) rootView, btnCancel, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
