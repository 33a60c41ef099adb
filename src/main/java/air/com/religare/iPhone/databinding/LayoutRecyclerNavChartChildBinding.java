/*
 * Gives typed access to a LinearLayout root and its required text_sub_type TextView. inflate
 * creates the layout, optionally adds it to a parent and delegates to bind, which looks up the
 * child and throws at once if it is absent.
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

public final class LayoutRecyclerNavChartChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSubType;

  private LayoutRecyclerNavChartChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSubType) {
    this.rootView = rootView;
    this.textSubType = textSubType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerNavChartChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false keep the view detached, leaving the caller to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerNavChartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout root itself. Passing true with a
    // null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.layout_recycler_nav_chart_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerNavChartChildBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.text_sub_type;
      TextView textSubType = ViewBindings.findChildViewById(rootView, id);
      if (textSubType == null) {
        break missingId;
      }

      return new LayoutRecyclerNavChartChildBinding((LinearLayout) rootView, textSubType);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
