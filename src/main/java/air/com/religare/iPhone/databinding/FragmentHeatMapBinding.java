/*
 * Wraps the inflated fragment_heat_map layout, whose root is a LinearLayout, and keeps sixteen of
 * its child views in final fields so callers can reach them without repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up each required child by
 * ID and stops with an exception at the first one that is absent; otherwise it passes every view
 * to the private constructor.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHeatMapBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bulkHeatmap;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final ImageView ivHeatMap;

  @NonNull
  public final CardView layoutHeatMap;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvMarketMovers;

  @NonNull
  public final Spinner spinnerCategoryType;

  @NonNull
  public final Spinner spinnerExchType;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHm03;

  @NonNull
  public final TextView tvHm30;

  @NonNull
  public final TextView tvHm35;

  @NonNull
  public final TextView tvHm53;

  @NonNull
  public final TextView tvHmNeg5;

  @NonNull
  public final TextView tvHmPos5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive by position, and several parameters share a type (two Spinners, eight TextViews),
   * so a swapped argument in bind's call still compiles but binds a field to the wrong view; the
   * order here and there must match.
   */
  private FragmentHeatMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bulkHeatmap, @NonNull ProgressBar genericProgressBar,
      @NonNull ImageView ivHeatMap, @NonNull CardView layoutHeatMap,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvMarketMovers,
      @NonNull Spinner spinnerCategoryType, @NonNull Spinner spinnerExchType,
      @NonNull TextView tvError, @NonNull TextView tvHm03, @NonNull TextView tvHm30,
      @NonNull TextView tvHm35, @NonNull TextView tvHm53, @NonNull TextView tvHmNeg5,
      @NonNull TextView tvHmPos5, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bulkHeatmap = bulkHeatmap;
    this.genericProgressBar = genericProgressBar;
    this.ivHeatMap = ivHeatMap;
    this.layoutHeatMap = layoutHeatMap;
    this.rlHeader = rlHeader;
    this.rvMarketMovers = rvMarketMovers;
    this.spinnerCategoryType = spinnerCategoryType;
    this.spinnerExchType = spinnerExchType;
    this.tvError = tvError;
    this.tvHm03 = tvHm03;
    this.tvHm30 = tvHm30;
    this.tvHm35 = tvHm35;
    this.tvHm53 = tvHm53;
    this.tvHmNeg5 = tvHmNeg5;
    this.tvHmPos5 = tvHmPos5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeatMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against any container and
    // nothing is attached; the caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching is requested, so LayoutInflater
    // returns the layout's own root, which bind needs, rather than the parent; a given parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_heat_map, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeatMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; the label and the
    // later String local are both named missingId, which Java allows because labels and variables
    // live in separate namespaces.
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the ID that was not found;
      // lookups run in this fixed order and only the first gap is reported, e.g. with both
      // rv_market_movers and tvTitle absent the message names rv_market_movers.
      id = R.id.bulk_heatmap;
      LinearLayout bulkHeatmap = ViewBindings.findChildViewById(rootView, id);
      if (bulkHeatmap == null) {
        break missingId;
      }

      id = R.id.genericProgressBar;
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_heat_map;
      ImageView ivHeatMap = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatMap == null) {
        break missingId;
      }

      id = R.id.layout_heat_map;
      CardView layoutHeatMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeatMap == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_market_movers;
      RecyclerView rvMarketMovers = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketMovers == null) {
        break missingId;
      }

      id = R.id.spinnerCategoryType;
      Spinner spinnerCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategoryType == null) {
        break missingId;
      }

      id = R.id.spinnerExchType;
      Spinner spinnerExchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExchType == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_hm_0_3;
      TextView tvHm03 = ViewBindings.findChildViewById(rootView, id);
      if (tvHm03 == null) {
        break missingId;
      }

      id = R.id.tv_hm_3_0;
      TextView tvHm30 = ViewBindings.findChildViewById(rootView, id);
      if (tvHm30 == null) {
        break missingId;
      }

      id = R.id.tv_hm_3_5;
      TextView tvHm35 = ViewBindings.findChildViewById(rootView, id);
      if (tvHm35 == null) {
        break missingId;
      }

      id = R.id.tv_hm_5_3;
      TextView tvHm53 = ViewBindings.findChildViewById(rootView, id);
      if (tvHm53 == null) {
        break missingId;
      }

      id = R.id.tv_hm_neg_5;
      TextView tvHmNeg5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHmNeg5 == null) {
        break missingId;
      }

      id = R.id.tv_hm_pos_5;
      TextView tvHmPos5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHmPos5 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast assumes the view given to bind is
      // a LinearLayout and throws ClassCastException otherwise.
      return new FragmentHeatMapBinding((LinearLayout) rootView, bulkHeatmap, genericProgressBar,
          ivHeatMap, layoutHeatMap, rlHeader, rvMarketMovers, spinnerCategoryType, spinnerExchType,
          tvError, tvHm03, tvHm30, tvHm35, tvHm53, tvHmNeg5, tvHmPos5, tvTitle);
    }
    // Runs only after a break, so id is always the lookup that failed; getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
