/*
 * Binds report_spinner_item, whose root is itself the single TextView, so the root and txtSelected
 * are the same view object; inflate delegates to bind, which only checks for null and casts.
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

public final class ReportSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSelected;

  private ReportSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView txtSelected) {
    this.rootView = rootView;
    this.txtSelected = txtSelected;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root view is the selected-text view; a root that is
    // not a TextView fails this cast with ClassCastException.
    TextView txtSelected = (TextView) rootView;

    return new ReportSpinnerItemBinding((TextView) rootView, txtSelected);
  }
}
