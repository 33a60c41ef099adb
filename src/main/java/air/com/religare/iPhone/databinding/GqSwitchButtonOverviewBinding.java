/*
 * Binds the switch-button overview layout to typed view references. inflate builds the view tree
 * and passes it to bind. bind looks up each required child by id in turn and, once all are found,
 * builds the holder around the root. The first id that cannot be found stops the lookup and raises
 * an exception naming that resource.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root and seven child views, all final and set once in the private constructor.
 */
public final class GqSwitchButtonOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpenChart;

  @NonNull
  public final LinearLayout llSpotPrice;

  @NonNull
  public final LinearLayout toggleContainer;

  @NonNull
  public final ImageView tvAddToWL;

  @NonNull
  public final TextView tvTglBSE;

  @NonNull
  public final TextView tvTglNSE;

  @NonNull
  public final TextView txtSpotPrice;

  private GqSwitchButtonOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOpenChart, @NonNull LinearLayout llSpotPrice,
      @NonNull LinearLayout toggleContainer, @NonNull ImageView tvAddToWL,
      @NonNull TextView tvTglBSE, @NonNull TextView tvTglNSE, @NonNull TextView txtSpotPrice) {
    this.rootView = rootView;
    this.ivOpenChart = ivOpenChart;
    this.llSpotPrice = llSpotPrice;
    this.toggleContainer = toggleContainer;
    this.tvAddToWL = tvAddToWL;
    this.tvTglBSE = tvTglBSE;
    this.tvTglNSE = tvTglNSE;
    this.txtSpotPrice = txtSpotPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GqSwitchButtonOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GqSwitchButtonOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent can still supply layout params; the view is
    // added to the parent below only when asked.
    View root = inflater.inflate(R.layout.gq_switch_button_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GqSwitchButtonOverviewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Any break leaves this labeled block and skips the return, falling through to the error path.
    missingId: {
      id = R.id.ivOpenChart;
      ImageView ivOpenChart = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenChart == null) {
        break missingId;
      }

      id = R.id.llSpotPrice;
      LinearLayout llSpotPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSpotPrice == null) {
        break missingId;
      }

      id = R.id.toggle_container;
      LinearLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      id = R.id.tvAddToWL;
      ImageView tvAddToWL = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToWL == null) {
        break missingId;
      }

      id = R.id.tvTglBSE;
      TextView tvTglBSE = ViewBindings.findChildViewById(rootView, id);
      if (tvTglBSE == null) {
        break missingId;
      }

      id = R.id.tvTglNSE;
      TextView tvTglNSE = ViewBindings.findChildViewById(rootView, id);
      if (tvTglNSE == null) {
        break missingId;
      }

      id = R.id.txtSpotPrice;
      TextView txtSpotPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a root of that type.
      return new GqSwitchButtonOverviewBinding((LinearLayout) rootView, ivOpenChart, llSpotPrice,
          toggleContainer, tvAddToWL, tvTglBSE, tvTglNSE, txtSpotPrice);
    }
    // getResourceName gives the full resource name of the missing id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
