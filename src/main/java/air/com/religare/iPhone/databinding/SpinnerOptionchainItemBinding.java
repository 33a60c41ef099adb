/*
 * Wraps the spinner_optionchain_item layout, whose root is one TextView. inflate creates it and
 * bind returns a holder in which text1 and the root are the same view.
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

public final class SpinnerOptionchainItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public static SpinnerOptionchainItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return SpinnerOptionchainItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerOptionchainItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params at inflation. The view is added afterwards when
    // attachToParent is true, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.spinner_optionchain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SpinnerOptionchainItemBinding.bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private SpinnerOptionchainItemBinding(@NonNull final TextView rootView,
      @NonNull final TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public static SpinnerOptionchainItemBinding bind(@NonNull final View rootView) {
    // Null is rejected with NullPointerException("rootView"). A root of any other view type fails
    // on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root view, not a child, so writing its text changes the whole item.
    final TextView text1 = (TextView) rootView;

    return new SpinnerOptionchainItemBinding((TextView) rootView, text1);
  }
}
