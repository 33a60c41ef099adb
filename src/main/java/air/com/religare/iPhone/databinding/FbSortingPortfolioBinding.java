/*
 * Gives typed access to the views of the layout fb_sorting_portfolio, so calling code need not
 * look each one up by id. A caller gets an instance from one of the inflate methods, which create
 * the view tree, or from bind when the tree already exists. Both paths end in bind, which finds
 * all twenty-one required child views and passes them, with the root, to the private constructor.
 * Once built, the instance only stores references: every field points into the same view tree that
 * getRoot returns.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and is filled only through bind, so code holding an instance can use
 * any field without a null check.
 */
public final class FbSortingPortfolioBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout; bind casts the view it is given to LinearLayout
   * before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPortfolioCancel;

  @NonNull
  public final Button btnPortfolioOk;

  /**
   * Three LinearLayout containers from the layout; this class only stores the references and never
   * reads or changes them.
   */
  @NonNull
  public final LinearLayout layoutPortfolioPositiveNegative;

  @NonNull
  public final LinearLayout layoutPortfolioTodayGainLoss;

  @NonNull
  public final LinearLayout layoutPortfolioZero;

  /**
   * The sixteen toggles come in Up and Down pairs, one pair for each of eight sort keys; this
   * class sets no checked state and does not tie the two buttons of a pair together.
   */
  @NonNull
  public final ToggleButton toggleBtnAlphabeticalDown;

  @NonNull
  public final ToggleButton toggleBtnAlphabeticalUp;

  @NonNull
  public final ToggleButton toggleBtnBuyValueDown;

  @NonNull
  public final ToggleButton toggleBtnBuyValueUp;

  @NonNull
  public final ToggleButton toggleBtnCmvDown;

  @NonNull
  public final ToggleButton toggleBtnCmvUp;

  @NonNull
  public final ToggleButton toggleBtnInvCostDown;

  @NonNull
  public final ToggleButton toggleBtnInvCostUp;

  @NonNull
  public final ToggleButton toggleBtnRealizedDown;

  @NonNull
  public final ToggleButton toggleBtnRealizedUp;

  @NonNull
  public final ToggleButton toggleBtnSellValueDown;

  @NonNull
  public final ToggleButton toggleBtnSellValueUp;

  @NonNull
  public final ToggleButton toggleBtnTodayGlDown;

  @NonNull
  public final ToggleButton toggleBtnTodayGlUp;

  @NonNull
  public final ToggleButton toggleBtnUnrealizedDown;

  @NonNull
  public final ToggleButton toggleBtnUnrealizedUp;

  /**
   * Private, so the only way to build one is through bind, which has already checked that every
   * argument is non-null.
   */
  private FbSortingPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPortfolioCancel, @NonNull Button btnPortfolioOk,
      @NonNull LinearLayout layoutPortfolioPositiveNegative,
      @NonNull LinearLayout layoutPortfolioTodayGainLoss,
      @NonNull LinearLayout layoutPortfolioZero, @NonNull ToggleButton toggleBtnAlphabeticalDown,
      @NonNull ToggleButton toggleBtnAlphabeticalUp, @NonNull ToggleButton toggleBtnBuyValueDown,
      @NonNull ToggleButton toggleBtnBuyValueUp, @NonNull ToggleButton toggleBtnCmvDown,
      @NonNull ToggleButton toggleBtnCmvUp, @NonNull ToggleButton toggleBtnInvCostDown,
      @NonNull ToggleButton toggleBtnInvCostUp, @NonNull ToggleButton toggleBtnRealizedDown,
      @NonNull ToggleButton toggleBtnRealizedUp, @NonNull ToggleButton toggleBtnSellValueDown,
      @NonNull ToggleButton toggleBtnSellValueUp, @NonNull ToggleButton toggleBtnTodayGlDown,
      @NonNull ToggleButton toggleBtnTodayGlUp, @NonNull ToggleButton toggleBtnUnrealizedDown,
      @NonNull ToggleButton toggleBtnUnrealizedUp) {
    this.rootView = rootView;
    this.btnPortfolioCancel = btnPortfolioCancel;
    this.btnPortfolioOk = btnPortfolioOk;
    this.layoutPortfolioPositiveNegative = layoutPortfolioPositiveNegative;
    this.layoutPortfolioTodayGainLoss = layoutPortfolioTodayGainLoss;
    this.layoutPortfolioZero = layoutPortfolioZero;
    this.toggleBtnAlphabeticalDown = toggleBtnAlphabeticalDown;
    this.toggleBtnAlphabeticalUp = toggleBtnAlphabeticalUp;
    this.toggleBtnBuyValueDown = toggleBtnBuyValueDown;
    this.toggleBtnBuyValueUp = toggleBtnBuyValueUp;
    this.toggleBtnCmvDown = toggleBtnCmvDown;
    this.toggleBtnCmvUp = toggleBtnCmvUp;
    this.toggleBtnInvCostDown = toggleBtnInvCostDown;
    this.toggleBtnInvCostUp = toggleBtnInvCostUp;
    this.toggleBtnRealizedDown = toggleBtnRealizedDown;
    this.toggleBtnRealizedUp = toggleBtnRealizedUp;
    this.toggleBtnSellValueDown = toggleBtnSellValueDown;
    this.toggleBtnSellValueUp = toggleBtnSellValueUp;
    this.toggleBtnTodayGlDown = toggleBtnTodayGlDown;
    this.toggleBtnTodayGlUp = toggleBtnTodayGlUp;
    this.toggleBtnUnrealizedDown = toggleBtnUnrealizedDown;
    this.toggleBtnUnrealizedUp = toggleBtnUnrealizedUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbSortingPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbSortingPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps the parent for resolving the root's layout
    // params, while the inflater attaches nothing. As a result, bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fb_sorting_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FbSortingPortfolioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; the last tried id is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several ids are absent only the first is reported.
      // For example, with btn_portfolio_ok and layout_portfolio_zero both missing, the block exits
      // at btn_portfolio_ok and that name goes into the exception.
      id = R.id.btn_portfolio_cancel;
      Button btnPortfolioCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPortfolioCancel == null) {
        break missingId;
      }

      id = R.id.btn_portfolio_ok;
      Button btnPortfolioOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPortfolioOk == null) {
        break missingId;
      }

      id = R.id.layout_portfolio_positive_negative;
      LinearLayout layoutPortfolioPositiveNegative = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortfolioPositiveNegative == null) {
        break missingId;
      }

      id = R.id.layout_portfolio_today_gain_loss;
      LinearLayout layoutPortfolioTodayGainLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortfolioTodayGainLoss == null) {
        break missingId;
      }

      id = R.id.layout_portfolio_zero;
      LinearLayout layoutPortfolioZero = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortfolioZero == null) {
        break missingId;
      }

      id = R.id.toggle_btn_alphabetical_down;
      ToggleButton toggleBtnAlphabeticalDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnAlphabeticalDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_alphabetical_up;
      ToggleButton toggleBtnAlphabeticalUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnAlphabeticalUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_buy_value_down;
      ToggleButton toggleBtnBuyValueDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnBuyValueDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_buy_value_up;
      ToggleButton toggleBtnBuyValueUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnBuyValueUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_cmv_down;
      ToggleButton toggleBtnCmvDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnCmvDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_cmv_up;
      ToggleButton toggleBtnCmvUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnCmvUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_inv_cost_down;
      ToggleButton toggleBtnInvCostDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnInvCostDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_inv_cost_up;
      ToggleButton toggleBtnInvCostUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnInvCostUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_realized_down;
      ToggleButton toggleBtnRealizedDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnRealizedDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_realized_up;
      ToggleButton toggleBtnRealizedUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnRealizedUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_sell_value_down;
      ToggleButton toggleBtnSellValueDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnSellValueDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_sell_value_up;
      ToggleButton toggleBtnSellValueUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnSellValueUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_today_gl_down;
      ToggleButton toggleBtnTodayGlDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnTodayGlDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_today_gl_up;
      ToggleButton toggleBtnTodayGlUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnTodayGlUp == null) {
        break missingId;
      }

      id = R.id.toggle_btn_unrealized_down;
      ToggleButton toggleBtnUnrealizedDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnUnrealizedDown == null) {
        break missingId;
      }

      id = R.id.toggle_btn_unrealized_up;
      ToggleButton toggleBtnUnrealizedUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnUnrealizedUp == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view.
      return new FbSortingPortfolioBinding((LinearLayout) rootView, btnPortfolioCancel,
          btnPortfolioOk, layoutPortfolioPositiveNegative, layoutPortfolioTodayGainLoss,
          layoutPortfolioZero, toggleBtnAlphabeticalDown, toggleBtnAlphabeticalUp,
          toggleBtnBuyValueDown, toggleBtnBuyValueUp, toggleBtnCmvDown, toggleBtnCmvUp,
          toggleBtnInvCostDown, toggleBtnInvCostUp, toggleBtnRealizedDown, toggleBtnRealizedUp,
          toggleBtnSellValueDown, toggleBtnSellValueUp, toggleBtnTodayGlDown, toggleBtnTodayGlUp,
          toggleBtnUnrealizedDown, toggleBtnUnrealizedUp);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return promise of bind and of
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
