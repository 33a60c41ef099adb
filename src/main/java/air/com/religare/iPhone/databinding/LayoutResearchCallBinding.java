/*
 * Binds the research-call layout: a LinearLayout root holding two LinearLayout containers, a
 * no-data TextView and eleven tv-prefixed TextViews. The inflate overloads create the view and
 * delegate to bind. bind resolves all fourteen children in field order and returns a binding only
 * when every one is present. A missing child aborts with a NullPointerException naming its id, so
 * a caller never receives a partly filled binding.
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

public final class LayoutResearchCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This container, found by R.id.layout_left, and layoutRight are the only LinearLayout children
   * bound; the other twelve fields are TextViews.
   */
  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * It is required and bound like every other field, and this binding never changes its
   * visibility.
   */
  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView tvCurrMarketPrice;

  @NonNull
  public final TextView tvCurrentPerchangeValue;

  @NonNull
  public final TextView tvExpectedLabel;

  @NonNull
  public final TextView tvExpectedReturns;

  @NonNull
  public final TextView tvLtp;

  @NonNull
  public final TextView tvReStopLoss;

  @NonNull
  public final TextView tvResearchDesc;

  @NonNull
  public final TextView tvResearchType;

  @NonNull
  public final TextView tvTargetLabel;

  @NonNull
  public final TextView tvTargetMarketPrice;

  @NonNull
  public final TextView tvTradeTimeValue;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The
   * argument order must match bind's call.
   */
  private LayoutResearchCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRight,
      @NonNull TextView textNoData, @NonNull TextView tvCurrMarketPrice,
      @NonNull TextView tvCurrentPerchangeValue, @NonNull TextView tvExpectedLabel,
      @NonNull TextView tvExpectedReturns, @NonNull TextView tvLtp, @NonNull TextView tvReStopLoss,
      @NonNull TextView tvResearchDesc, @NonNull TextView tvResearchType,
      @NonNull TextView tvTargetLabel, @NonNull TextView tvTargetMarketPrice,
      @NonNull TextView tvTradeTimeValue) {
    this.rootView = rootView;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.textNoData = textNoData;
    this.tvCurrMarketPrice = tvCurrMarketPrice;
    this.tvCurrentPerchangeValue = tvCurrentPerchangeValue;
    this.tvExpectedLabel = tvExpectedLabel;
    this.tvExpectedReturns = tvExpectedReturns;
    this.tvLtp = tvLtp;
    this.tvReStopLoss = tvReStopLoss;
    this.tvResearchDesc = tvResearchDesc;
    this.tvResearchType = tvResearchType;
    this.tvTargetLabel = tvTargetLabel;
    this.tvTargetMarketPrice = tvTargetMarketPrice;
    this.tvTradeTimeValue = tvTradeTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResearchCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResearchCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while still
    // returning the layout root. Attachment happens below.
    View root = inflater.inflate(R.layout.layout_research_call, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResearchCallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit. Every lookup sets id before searching, so a
    // break carries the first missing id out of the block.
    missingId: {
      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.tv_curr_market_price;
      TextView tvCurrMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_current_perchange_value;
      TextView tvCurrentPerchangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPerchangeValue == null) {
        break missingId;
      }

      id = R.id.tv_expected_label;
      TextView tvExpectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedLabel == null) {
        break missingId;
      }

      id = R.id.tv_expected_returns;
      TextView tvExpectedReturns = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedReturns == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first break. If tv_ltp and tv_trade_time_value
      // are both missing, the error names only tv_ltp.
      id = R.id.tv_ltp;
      TextView tvLtp = ViewBindings.findChildViewById(rootView, id);
      if (tvLtp == null) {
        break missingId;
      }

      id = R.id.tv_re_stop_loss;
      TextView tvReStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvReStopLoss == null) {
        break missingId;
      }

      id = R.id.tv_research_desc;
      TextView tvResearchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResearchDesc == null) {
        break missingId;
      }

      id = R.id.tv_research_type;
      TextView tvResearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvResearchType == null) {
        break missingId;
      }

      id = R.id.tv_target_label;
      TextView tvTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLabel == null) {
        break missingId;
      }

      id = R.id.tv_target_market_price;
      TextView tvTargetMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_trade_time_value;
      TextView tvTradeTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTimeValue == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new LayoutResearchCallBinding((LinearLayout) rootView, layoutLeft, layoutRight,
          textNoData, tvCurrMarketPrice, tvCurrentPerchangeValue, tvExpectedLabel,
          tvExpectedReturns, tvLtp, tvReStopLoss, tvResearchDesc, tvResearchType, tvTargetLabel,
          tvTargetMarketPrice, tvTradeTimeValue);
    }
    // Resolves the integer id to its resource entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
