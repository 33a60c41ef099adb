/*
 * Binds the risk disclosure dialog layout, a ScrollView root holding two buttons, a bottom
 * LinearLayout and four text views. inflate builds the hierarchy and passes the root to bind. bind
 * looks up the seven children by id in field order and throws a NullPointerException naming the
 * first missing one. The scrollView field is never looked up: it is the root itself, so scrollView
 * and getRoot return the same object.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDialogRiskDisclosureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child with its own
   * id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public static LayoutDialogRiskDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params to the root. With attachToParent true it must
   * be non-null, because the root is added by addView.
   */
  @NonNull
  public static LayoutDialogRiskDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_risk_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  private LayoutDialogRiskDisclosureBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull Button btnOk, @NonNull LinearLayout llBottom, @NonNull ScrollView scrollView,
      @NonNull TextView tvHeader, @NonNull TextView tvHeaderDesc, @NonNull TextView tvLabel,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.llBottom = llBottom;
    this.scrollView = scrollView;
    this.tvHeader = tvHeader;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvLabel = tvLabel;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static LayoutDialogRiskDisclosureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so no id is assigned and this step can never
      // trigger the missing-view exception. If the root is not a ScrollView, this cast throws
      // ClassCastException before any text view is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      TextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // For example, if only tvUrl is missing, the six earlier lookups pass, id holds R.id.tvUrl
      // at the break, and the message ends with that id's resource name.
      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new LayoutDialogRiskDisclosureBinding((ScrollView) rootView, btnNext, btnOk, llBottom,
          scrollView, tvHeader, tvHeaderDesc, tvLabel, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
