/*
 * Holds a RelativeLayout root and its single message TextView for the
 * portfolio_recommendation_adapter layout. Both inflate paths inflate the layout, optionally
 * attach it, then go through bind. bind finds the child by id and fails with the resource name
 * when the child is absent.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PortfolioRecommendationAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtMessege;

  @NonNull
  public static PortfolioRecommendationAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioRecommendationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.portfolio_recommendation_adapter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private PortfolioRecommendationAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtMessege) {
    this.rootView = rootView;
    this.txtMessege = txtMessege;
  }

  @NonNull
  public static PortfolioRecommendationAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path below; success returns
    // from inside it.
    missingId: {
      id = R.id.txt_messege;
      TextView txtMessege = ViewBindings.findChildViewById(rootView, id);
      if (txtMessege == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's RelativeLayout root.
      return new PortfolioRecommendationAdapterBinding((RelativeLayout) rootView, txtMessege);
    }
    // The id is turned into its resource name so the exception message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
