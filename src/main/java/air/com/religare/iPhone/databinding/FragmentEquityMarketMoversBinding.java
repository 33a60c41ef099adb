/*
 * Holds direct references to the views of the fragment_equity_market_movers layout, so callers
 * read typed fields instead of calling findViewById. Either inflate overload creates the layout
 * and hands its root to bind. bind looks up fourteen child views by id in a fixed order and builds
 * the instance through the private constructor. Every field is final and set once, so a binding
 * describes one inflated view tree. If any child is absent, bind stops at the first missing id and
 * throws instead of returning a partly filled binding.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * layout it came from.
 */
public final class FragmentEquityMarketMoversBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final ImageView ivMarketMover;

  @NonNull
  public final CardView layoutMarketMover;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout llExchangeDetail;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvMarketMovers;

  @NonNull
  public final Spinner spinnerCategoryType;

  @NonNull
  public final Spinner spinnerMoverType;

  /**
   * switchButtonDetail is a platform Switch while switchButtonSummary is an AppCompat
   * SwitchCompat; each field type must match the widget in the layout, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final Switch switchButtonDetail;

  @NonNull
  public final SwitchCompat switchButtonSummary;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; the arguments are
   * stored as given with no further checks.
   */
  private FragmentEquityMarketMoversBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull ImageView ivMarketMover,
      @NonNull CardView layoutMarketMover, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout llExchangeDetail,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvMarketMovers,
      @NonNull Spinner spinnerCategoryType, @NonNull Spinner spinnerMoverType,
      @NonNull Switch switchButtonDetail, @NonNull SwitchCompat switchButtonSummary,
      @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.ivMarketMover = ivMarketMover;
    this.layoutMarketMover = layoutMarketMover;
    this.linearLayout = linearLayout;
    this.linearLayout9 = linearLayout9;
    this.llExchangeDetail = llExchangeDetail;
    this.rlHeader = rlHeader;
    this.rvMarketMovers = rvMarketMovers;
    this.spinnerCategoryType = spinnerCategoryType;
    this.spinnerMoverType = spinnerMoverType;
    this.switchButtonDetail = switchButtonDetail;
    this.switchButtonSummary = switchButtonSummary;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquityMarketMoversBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquityMarketMoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching: the parent is still used to build the
    // root's layout params, and the inflater then returns the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_equity_market_movers, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquityMarketMoversBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, leaving id set to the
    // view that was missing, so only the first absent view is reported.
    missingId: {
      id = R.id.genericProgressBar;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has the id; the generic result is cast to the declared type at this assignment.
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_market_mover;
      ImageView ivMarketMover = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketMover == null) {
        break missingId;
      }

      id = R.id.layout_market_mover;
      CardView layoutMarketMover = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketMover == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.ll_exchange_detail;
      LinearLayout llExchangeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeDetail == null) {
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

      id = R.id.spinnerMoverType;
      Spinner spinnerMoverType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMoverType == null) {
        break missingId;
      }

      id = R.id.switch_button_detail;
      Switch switchButtonDetail = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonDetail == null) {
        break missingId;
      }

      id = R.id.switch_button_summary;
      SwitchCompat switchButtonSummary = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonSummary == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's root to
      // be a LinearLayout.
      return new FragmentEquityMarketMoversBinding((LinearLayout) rootView, genericProgressBar,
          ivMarketMover, layoutMarketMover, linearLayout, linearLayout9, llExchangeDetail, rlHeader,
          rvMarketMovers, spinnerCategoryType, spinnerMoverType, switchButtonDetail,
          switchButtonSummary, tvError, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a missing image
    // view gives a message ending in id/iv_market_mover rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when binding, with the view named, instead of as a later null
    // dereference on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
