/*
 * Holds typed references to the fourteen child views of the fragment_cg_portfolio_overview layout,
 * plus the FrameLayout root that getRoot returns. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout, optionally adds it to the parent and always ends
 * in bind. bind resolves the children in a fixed order. It either builds the object with all of
 * them or throws NullPointerException naming the first ID it could not find, so every public field
 * of a returned binding is non-null.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCgPortfolioOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; its type
   * comes from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameOverviewContainerPortfolio;

  @NonNull
  public final ImageView imgUpMkt;

  @NonNull
  public final ImageView imgUpTodays;

  @NonNull
  public final ImageView imgUpUnrealized;

  @NonNull
  public final LinearLayout layoutMarketValue;

  @NonNull
  public final LinearLayout layoutTodayGainLoss;

  @NonNull
  public final LinearLayout layoutUnrealized;

  @NonNull
  public final LinearLayout layoutWatchlistSecond;

  @NonNull
  public final TextView txtMarketValue;

  @NonNull
  public final TextView txtMarketValueLabel;

  @NonNull
  public final TextView txtTodaysUnrealizedPercValue;

  @NonNull
  public final TextView txtTodaysUnrealizedValue;

  @NonNull
  public final TextView txtUnrealizedPercValue;

  @NonNull
  public final TextView txtUnrealizedValue;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private FragmentCgPortfolioOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameOverviewContainerPortfolio, @NonNull ImageView imgUpMkt,
      @NonNull ImageView imgUpTodays, @NonNull ImageView imgUpUnrealized,
      @NonNull LinearLayout layoutMarketValue, @NonNull LinearLayout layoutTodayGainLoss,
      @NonNull LinearLayout layoutUnrealized, @NonNull LinearLayout layoutWatchlistSecond,
      @NonNull TextView txtMarketValue, @NonNull TextView txtMarketValueLabel,
      @NonNull TextView txtTodaysUnrealizedPercValue, @NonNull TextView txtTodaysUnrealizedValue,
      @NonNull TextView txtUnrealizedPercValue, @NonNull TextView txtUnrealizedValue) {
    this.rootView = rootView;
    this.frameOverviewContainerPortfolio = frameOverviewContainerPortfolio;
    this.imgUpMkt = imgUpMkt;
    this.imgUpTodays = imgUpTodays;
    this.imgUpUnrealized = imgUpUnrealized;
    this.layoutMarketValue = layoutMarketValue;
    this.layoutTodayGainLoss = layoutTodayGainLoss;
    this.layoutUnrealized = layoutUnrealized;
    this.layoutWatchlistSecond = layoutWatchlistSecond;
    this.txtMarketValue = txtMarketValue;
    this.txtMarketValueLabel = txtMarketValueLabel;
    this.txtTodaysUnrealizedPercValue = txtTodaysUnrealizedPercValue;
    this.txtTodaysUnrealizedValue = txtTodaysUnrealizedValue;
    this.txtUnrealizedPercValue = txtUnrealizedPercValue;
    this.txtUnrealizedValue = txtUnrealizedValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgPortfolioOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is not attached, and its layout_ attributes are not
    // applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgPortfolioOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the parent's LayoutParams on the root
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.fragment_cg_portfolio_overview, parent, false);
    if (attachToParent) {
      // parent is used without a check, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgPortfolioOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Marks the exit for any failed lookup, and id keeps the value set just before the break. With
    // img_up_todays missing, only frame_overview_container_portfolio and img_up_mkt have been
    // found, and the remaining eleven IDs are never checked.
    missingId: {
      id = R.id.frame_overview_container_portfolio;
      // A view with this ID but of another class throws ClassCastException at this assignment
      // instead of taking the null path.
      FrameLayout frameOverviewContainerPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (frameOverviewContainerPortfolio == null) {
        break missingId;
      }

      id = R.id.img_up_mkt;
      ImageView imgUpMkt = ViewBindings.findChildViewById(rootView, id);
      if (imgUpMkt == null) {
        break missingId;
      }

      id = R.id.img_up_todays;
      ImageView imgUpTodays = ViewBindings.findChildViewById(rootView, id);
      if (imgUpTodays == null) {
        break missingId;
      }

      id = R.id.img_up_unrealized;
      ImageView imgUpUnrealized = ViewBindings.findChildViewById(rootView, id);
      if (imgUpUnrealized == null) {
        break missingId;
      }

      id = R.id.layout_market_value;
      LinearLayout layoutMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketValue == null) {
        break missingId;
      }

      id = R.id.layout_today_gain_loss;
      LinearLayout layoutTodayGainLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayGainLoss == null) {
        break missingId;
      }

      id = R.id.layout_unrealized;
      LinearLayout layoutUnrealized = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnrealized == null) {
        break missingId;
      }

      id = R.id.layout_watchlist_second;
      LinearLayout layoutWatchlistSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatchlistSecond == null) {
        break missingId;
      }

      id = R.id.txt_market_value;
      TextView txtMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketValue == null) {
        break missingId;
      }

      id = R.id.txt_market_value_label;
      TextView txtMarketValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketValueLabel == null) {
        break missingId;
      }

      id = R.id.txt_todays_unrealized_perc_value;
      TextView txtTodaysUnrealizedPercValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTodaysUnrealizedPercValue == null) {
        break missingId;
      }

      id = R.id.txt_todays_unrealized_value;
      TextView txtTodaysUnrealizedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTodaysUnrealizedValue == null) {
        break missingId;
      }

      id = R.id.txt_unrealized_perc_value;
      TextView txtUnrealizedPercValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUnrealizedPercValue == null) {
        break missingId;
      }

      id = R.id.txt_unrealized_value;
      TextView txtUnrealizedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUnrealizedValue == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all fourteen children were found, so a root of
      // the wrong type is reported here, not earlier.
      return new FragmentCgPortfolioOverviewBinding((FrameLayout) rootView,
          frameOverviewContainerPortfolio, imgUpMkt, imgUpTodays, imgUpUnrealized,
          layoutMarketValue, layoutTodayGainLoss, layoutUnrealized, layoutWatchlistSecond,
          txtMarketValue, txtMarketValueLabel, txtTodaysUnrealizedPercValue,
          txtTodaysUnrealizedValue, txtUnrealizedPercValue, txtUnrealizedValue);
    }
    // Runs only after a break. getResourceName expands the numeric id to its package:id/name form
    // for the message, which then ends in something like id/img_up_todays.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
