/*
 * Wraps the option_chain_spinner_item layout, whose root view is itself the only TextView, so
 * rootView and txtSelected refer to the same object. inflate builds the view and passes it to
 * bind, which casts the root and builds the wrapper.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class OptionChainSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSelected;

  private OptionChainSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView txtSelected) {
    this.rootView = rootView;
    this.txtSelected = txtSelected;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionChainSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionChainSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. addView does that afterwards, and only when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.option_chain_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionChainSpinnerItemBinding bind(@NonNull View rootView) {
    // This check is explicit because the @NonNull annotation does not stop a null from arriving at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here; the root is cast directly, so a root that is not a TextView
    // fails with ClassCastException.
    TextView txtSelected = (TextView) rootView;

    return new OptionChainSpinnerItemBinding((TextView) rootView, txtSelected);
  }
}
