/*
 * Wraps the preferences screen layout so callers get typed references to its switches, labels, row
 * containers and progress bar instead of looking each one up by ID. The inflate overloads build
 * the view tree from the layout resource and hand its root to bind. bind finds every required
 * child and throws if any is absent; otherwise it returns one object holding them all. Views are
 * resolved once at bind time and kept in final fields, so a binding stays tied to the tree it was
 * built from, and a new tree needs a new bind call.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * non-null once an instance exists.
 */
public final class FragmentCgPreferencesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutEqIdeas;

  @NonNull
  public final LinearLayout layoutMarketUpdates;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutPriceAlerts;

  @NonNull
  public final LinearLayout layoutTradeAlerts;

  @NonNull
  public final LinearLayout layoutTradingCall;

  @NonNull
  public final LinearLayout layoutTradingFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout strPortfolioUpdates;

  @NonNull
  public final Switch switchEqIdeas;

  @NonNull
  public final Switch switchMarketUpdates;

  @NonNull
  public final Switch switchPortfolioUpdates;

  @NonNull
  public final Switch switchPriceAlerts;

  @NonNull
  public final Switch switchTradeAlerts;

  @NonNull
  public final Switch switchTradingCall;

  @NonNull
  public final TextView textSubSelection;

  /**
   * tvAlerts, tvUpdatesAlerts and strPortfolioUpdates all hold LinearLayout containers, matching
   * what bind looks up for those IDs, so TextView methods such as setText are not available on
   * them.
   */
  @NonNull
  public final LinearLayout tvAlerts;

  @NonNull
  public final TextView tvMarketUpdates;

  @NonNull
  public final TextView tvPortfolioUpdates;

  @NonNull
  public final TextView tvPriceAlerts;

  @NonNull
  public final TextView tvTradeAlerts;

  @NonNull
  public final LinearLayout tvUpdatesAlerts;

  /**
   * Only stores references; the views passed in must already be checked non-null, which bind does
   * before calling this.
   */
  private FragmentCgPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutEqIdeas, @NonNull LinearLayout layoutMarketUpdates,
      @NonNull LinearLayout layoutParent, @NonNull LinearLayout layoutPriceAlerts,
      @NonNull LinearLayout layoutTradeAlerts, @NonNull LinearLayout layoutTradingCall,
      @NonNull LinearLayout layoutTradingFilter, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout strPortfolioUpdates, @NonNull Switch switchEqIdeas,
      @NonNull Switch switchMarketUpdates, @NonNull Switch switchPortfolioUpdates,
      @NonNull Switch switchPriceAlerts, @NonNull Switch switchTradeAlerts,
      @NonNull Switch switchTradingCall, @NonNull TextView textSubSelection,
      @NonNull LinearLayout tvAlerts, @NonNull TextView tvMarketUpdates,
      @NonNull TextView tvPortfolioUpdates, @NonNull TextView tvPriceAlerts,
      @NonNull TextView tvTradeAlerts, @NonNull LinearLayout tvUpdatesAlerts) {
    this.rootView = rootView;
    this.layoutEqIdeas = layoutEqIdeas;
    this.layoutMarketUpdates = layoutMarketUpdates;
    this.layoutParent = layoutParent;
    this.layoutPriceAlerts = layoutPriceAlerts;
    this.layoutTradeAlerts = layoutTradeAlerts;
    this.layoutTradingCall = layoutTradingCall;
    this.layoutTradingFilter = layoutTradingFilter;
    this.progressBar = progressBar;
    this.strPortfolioUpdates = strPortfolioUpdates;
    this.switchEqIdeas = switchEqIdeas;
    this.switchMarketUpdates = switchMarketUpdates;
    this.switchPortfolioUpdates = switchPortfolioUpdates;
    this.switchPriceAlerts = switchPriceAlerts;
    this.switchTradeAlerts = switchTradeAlerts;
    this.switchTradingCall = switchTradingCall;
    this.textSubSelection = textSubSelection;
    this.tvAlerts = tvAlerts;
    this.tvMarketUpdates = tvMarketUpdates;
    this.tvPortfolioUpdates = tvPortfolioUpdates;
    this.tvPriceAlerts = tvPriceAlerts;
    this.tvTradeAlerts = tvTradeAlerts;
    this.tvUpdatesAlerts = tvUpdatesAlerts;
  }

  /**
   * Returns the same top-level view that bind received, which is the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no parent
    // to build LayoutParams from, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // LayoutParams, but adding the view by hand below keeps the result the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_cg_preferences, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgPreferencesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so that after a failed lookup leaves the
    // block, the code below knows which view was missing.
    int id;
    // The labeled block is an early exit: any break skips the constructor call and lands on the
    // exception below. Lookups run in a fixed order and stop at the first absent view; for
    // example, if layout_parent is missing, the market-updates lookup has already succeeded and
    // the price-alerts lookup never runs.
    missingId: {
      id = R.id.layout_eq_ideas;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID; the assignment casts the result, so a view of another class under this ID raises
      // ClassCastException instead.
      LinearLayout layoutEqIdeas = ViewBindings.findChildViewById(rootView, id);
      if (layoutEqIdeas == null) {
        break missingId;
      }

      id = R.id.layout_market_updates;
      LinearLayout layoutMarketUpdates = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketUpdates == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_price_alerts;
      LinearLayout layoutPriceAlerts = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceAlerts == null) {
        break missingId;
      }

      id = R.id.layout_trade_alerts;
      LinearLayout layoutTradeAlerts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeAlerts == null) {
        break missingId;
      }

      id = R.id.layout_trading_call;
      LinearLayout layoutTradingCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradingCall == null) {
        break missingId;
      }

      id = R.id.layout_trading_filter;
      LinearLayout layoutTradingFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradingFilter == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.str_portfolio_updates;
      LinearLayout strPortfolioUpdates = ViewBindings.findChildViewById(rootView, id);
      if (strPortfolioUpdates == null) {
        break missingId;
      }

      id = R.id.switch_eq_ideas;
      Switch switchEqIdeas = ViewBindings.findChildViewById(rootView, id);
      if (switchEqIdeas == null) {
        break missingId;
      }

      id = R.id.switch_market_updates;
      Switch switchMarketUpdates = ViewBindings.findChildViewById(rootView, id);
      if (switchMarketUpdates == null) {
        break missingId;
      }

      id = R.id.switch_portfolio_updates;
      Switch switchPortfolioUpdates = ViewBindings.findChildViewById(rootView, id);
      if (switchPortfolioUpdates == null) {
        break missingId;
      }

      id = R.id.switch_price_alerts;
      Switch switchPriceAlerts = ViewBindings.findChildViewById(rootView, id);
      if (switchPriceAlerts == null) {
        break missingId;
      }

      id = R.id.switch_trade_alerts;
      Switch switchTradeAlerts = ViewBindings.findChildViewById(rootView, id);
      if (switchTradeAlerts == null) {
        break missingId;
      }

      id = R.id.switch_trading_call;
      Switch switchTradingCall = ViewBindings.findChildViewById(rootView, id);
      if (switchTradingCall == null) {
        break missingId;
      }

      id = R.id.text_sub_selection;
      TextView textSubSelection = ViewBindings.findChildViewById(rootView, id);
      if (textSubSelection == null) {
        break missingId;
      }

      id = R.id.tv_alerts;
      LinearLayout tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tv_market_updates;
      TextView tvMarketUpdates = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketUpdates == null) {
        break missingId;
      }

      id = R.id.tv_portfolio_updates;
      TextView tvPortfolioUpdates = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioUpdates == null) {
        break missingId;
      }

      id = R.id.tv_price_alerts;
      TextView tvPriceAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlerts == null) {
        break missingId;
      }

      id = R.id.tv_trade_alerts;
      TextView tvTradeAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAlerts == null) {
        break missingId;
      }

      id = R.id.tv_updates_alerts;
      LinearLayout tvUpdatesAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatesAlerts == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView must itself be a RelativeLayout or this
      // cast throws ClassCastException.
      return new FragmentCgPreferencesBinding((RelativeLayout) rootView, layoutEqIdeas,
          layoutMarketUpdates, layoutParent, layoutPriceAlerts, layoutTradeAlerts,
          layoutTradingCall, layoutTradingFilter, progressBar, strPortfolioUpdates, switchEqIdeas,
          switchMarketUpdates, switchPortfolioUpdates, switchPriceAlerts, switchTradeAlerts,
          switchTradingCall, textSubSelection, tvAlerts, tvMarketUpdates, tvPortfolioUpdates,
          tvPriceAlerts, tvTradeAlerts, tvUpdatesAlerts);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a missing view as an unchecked NullPointerException at bind time rather than
    // returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
