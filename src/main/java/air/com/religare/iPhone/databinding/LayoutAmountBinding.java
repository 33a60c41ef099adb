/*
 * Wraps the amount-entry layout, a LinearLayout root holding one EditText, so callers reach both
 * through typed fields instead of repeated id lookups. Callers can inflate the layout through
 * inflate, which ends in bind, or hand an already inflated view straight to bind. Either way, bind
 * checks that the child exists before the object is created.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etxtAmount;

  @NonNull
  public static LayoutAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root gets layout params
   * suited to that parent. Attaching is then done by addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_amount, parent, false);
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

  private LayoutAmountBinding(@NonNull LinearLayout rootView, @NonNull EditText etxtAmount) {
    this.rootView = rootView;
    this.etxtAmount = etxtAmount;
  }

  @NonNull
  public static LayoutAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etxt_amount;
      EditText etxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (etxtAmount == null) {
        break missingId;
      }

      return new LayoutAmountBinding((LinearLayout) rootView, etxtAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
