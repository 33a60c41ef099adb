/*
 * Gives typed access to the views of the layout_margin_cash_available layout, so callers reach its
 * rows and text views without their own lookups. Both inflate methods build the view tree and pass
 * its root to bind. bind finds each required child by id and throws a NullPointerException naming
 * the first one that is absent. Only bind calls the private constructor, and every field is final,
 * so a binding keeps one fixed set of views for its lifetime.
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

public final class LayoutMarginCashAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View grayLine;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final LinearLayout linearLayoutMarginAndCashAvailable;

  @NonNull
  public final LinearLayout llAvailMargin;

  @NonNull
  public final LinearLayout llCashAvailable;

  @NonNull
  public final TextView txtAvailableMarginValue;

  @NonNull
  public final TextView txtCashAvailableValue;

  @NonNull
  public final TextView txtViewBalance;

  private LayoutMarginCashAvailableBinding(@NonNull LinearLayout rootView, @NonNull View grayLine,
      @NonNull LinearLayout linearLayoutInfo,
      @NonNull LinearLayout linearLayoutMarginAndCashAvailable, @NonNull LinearLayout llAvailMargin,
      @NonNull LinearLayout llCashAvailable, @NonNull TextView txtAvailableMarginValue,
      @NonNull TextView txtCashAvailableValue, @NonNull TextView txtViewBalance) {
    this.rootView = rootView;
    this.grayLine = grayLine;
    this.linearLayoutInfo = linearLayoutInfo;
    this.linearLayoutMarginAndCashAvailable = linearLayoutMarginAndCashAvailable;
    this.llAvailMargin = llAvailMargin;
    this.llCashAvailable = llCashAvailable;
    this.txtAvailableMarginValue = txtAvailableMarginValue;
    this.txtCashAvailableValue = txtCashAvailableValue;
    this.txtViewBalance = txtViewBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginCashAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached, so
    // callers must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginCashAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent, and bind needs
    // the layout's own root; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_margin_cash_available, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginCashAvailableBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the failing id; e.g.
    // with gray_line and linear_layout_info present but llAvailMargin absent, the later four
    // lookups are skipped and the message names llAvailMargin.
    missingId: {
      id = R.id.gray_line;
      View grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.linear_layout_info;
      LinearLayout linearLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfo == null) {
        break missingId;
      }

      // Not searched for: the root itself is cast here, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout linearLayoutMarginAndCashAvailable = (LinearLayout) rootView;

      id = R.id.llAvailMargin;
      LinearLayout llAvailMargin = ViewBindings.findChildViewById(rootView, id);
      if (llAvailMargin == null) {
        break missingId;
      }

      id = R.id.llCashAvailable;
      LinearLayout llCashAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llCashAvailable == null) {
        break missingId;
      }

      id = R.id.txt_available_margin_value;
      TextView txtAvailableMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableMarginValue == null) {
        break missingId;
      }

      id = R.id.txt_cash_available_value;
      TextView txtCashAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCashAvailableValue == null) {
        break missingId;
      }

      id = R.id.txt_view_balance;
      TextView txtViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtViewBalance == null) {
        break missingId;
      }

      return new LayoutMarginCashAvailableBinding((LinearLayout) rootView, grayLine,
          linearLayoutInfo, linearLayoutMarginAndCashAvailable, llAvailMargin, llCashAvailable,
          txtAvailableMarginValue, txtCashAvailableValue, txtViewBalance);
    }
    // getResourceName yields the package-qualified name, in the form package:id/entry, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
