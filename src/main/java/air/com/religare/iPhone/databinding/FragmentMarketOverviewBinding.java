/*
 * Binds the market overview layout to 34 typed view fields plus its RelativeLayout root, so
 * callers get direct references instead of repeated lookups. Both inflate methods build the tree
 * and pass it to bind. bind resolves every field by id under the root and only then calls the
 * private constructor; if any one lookup fails, no binding is returned. The fields are final and
 * set once, so a binding holds only the view references it was built with.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentMarketOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated layout's top view, not one of the 34 looked-up
   * children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatingButton;

  /**
   * The five FrameLayout fields from here through fragmentPortfolio share one type. Their
   * positional constructor arguments could therefore be swapped without a compile error, so keep
   * their order matching the bind call.
   */
  @NonNull
  public final FrameLayout fragmentIndexContainer;

  @NonNull
  public final FrameLayout fragmentInvestIdea;

  @NonNull
  public final FrameLayout fragmentMoverContainer;

  @NonNull
  public final FrameLayout fragmentNewsContainer;

  @NonNull
  public final FrameLayout fragmentPortfolio;

  @NonNull
  public final HorizontalScrollView hrv;

  @NonNull
  public final ImageView ivCloseSignUp;

  @NonNull
  public final ImageView ivMrktSnapshot;

  @NonNull
  public final ImageView ivScreener;

  @NonNull
  public final ConstraintLayout layoutOutlook;

  @NonNull
  public final RelativeLayout layoutSignUp;

  @NonNull
  public final LinearLayout llNSEBSE;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBottomCarousel;

  @NonNull
  public final ProgressBar progressLargeCarousel;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshOverview;

  @NonNull
  public final SwitchCompat switchButtonSummary;

  @NonNull
  public final TabLayout tabLayoutBottomCarousel;

  @NonNull
  public final TabLayout tabLayoutCarousel;

  @NonNull
  public final TextView textView35;

  /**
   * tvGL, tvHightLow, tvMostActive and tvNews are LinearLayout containers despite their prefix, so
   * TextView methods such as setText are not available on them.
   */
  @NonNull
  public final LinearLayout tvGL;

  @NonNull
  public final LinearLayout tvHightLow;

  @NonNull
  public final LinearLayout tvMostActive;

  @NonNull
  public final LinearLayout tvNews;

  @NonNull
  public final TextView tvScreener;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSnapshot;

  @NonNull
  public final TextView tvSnapshotTime;

  @NonNull
  public final TextView tvSnapshotType;

  /**
   * vpBottomCarousel and vpCarousel are ViewPager2 pagers, and the two TabLayout fields sit beside
   * them. Nothing here links any pager to a tab strip, so callers must connect them.
   */
  @NonNull
  public final ViewPager2 vpBottomCarousel;

  @NonNull
  public final ViewPager2 vpCarousel;

  /**
   * Parameters are positional and mirror the field order, and bind passes them in that same order.
   * Adding a view means updating the field list, this signature, the assignments and the bind call
   * together.
   */
  private FragmentMarketOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView floatingButton, @NonNull FrameLayout fragmentIndexContainer,
      @NonNull FrameLayout fragmentInvestIdea, @NonNull FrameLayout fragmentMoverContainer,
      @NonNull FrameLayout fragmentNewsContainer, @NonNull FrameLayout fragmentPortfolio,
      @NonNull HorizontalScrollView hrv, @NonNull ImageView ivCloseSignUp,
      @NonNull ImageView ivMrktSnapshot, @NonNull ImageView ivScreener,
      @NonNull ConstraintLayout layoutOutlook, @NonNull RelativeLayout layoutSignUp,
      @NonNull LinearLayout llNSEBSE, @NonNull LinearLayout llParent,
      @NonNull ProgressBar mainProgressBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBottomCarousel, @NonNull ProgressBar progressLargeCarousel,
      @NonNull SwipeRefreshLayout swipeRefreshOverview,
      @NonNull SwitchCompat switchButtonSummary, @NonNull TabLayout tabLayoutBottomCarousel,
      @NonNull TabLayout tabLayoutCarousel, @NonNull TextView textView35, @NonNull LinearLayout tvGL,
      @NonNull LinearLayout tvHightLow, @NonNull LinearLayout tvMostActive,
      @NonNull LinearLayout tvNews, @NonNull TextView tvScreener, @NonNull TextView tvSignUp,
      @NonNull TextView tvSnapshot, @NonNull TextView tvSnapshotTime,
      @NonNull TextView tvSnapshotType, @NonNull ViewPager2 vpBottomCarousel,
      @NonNull ViewPager2 vpCarousel) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.fragmentIndexContainer = fragmentIndexContainer;
    this.fragmentInvestIdea = fragmentInvestIdea;
    this.fragmentMoverContainer = fragmentMoverContainer;
    this.fragmentNewsContainer = fragmentNewsContainer;
    this.fragmentPortfolio = fragmentPortfolio;
    this.hrv = hrv;
    this.ivCloseSignUp = ivCloseSignUp;
    this.ivMrktSnapshot = ivMrktSnapshot;
    this.ivScreener = ivScreener;
    this.layoutOutlook = layoutOutlook;
    this.layoutSignUp = layoutSignUp;
    this.llNSEBSE = llNSEBSE;
    this.llParent = llParent;
    this.mainProgressBar = mainProgressBar;
    this.nestedScrollView = nestedScrollView;
    this.progressBottomCarousel = progressBottomCarousel;
    this.progressLargeCarousel = progressLargeCarousel;
    this.swipeRefreshOverview = swipeRefreshOverview;
    this.switchButtonSummary = switchButtonSummary;
    this.tabLayoutBottomCarousel = tabLayoutBottomCarousel;
    this.tabLayoutCarousel = tabLayoutCarousel;
    this.textView35 = textView35;
    this.tvGL = tvGL;
    this.tvHightLow = tvHightLow;
    this.tvMostActive = tvMostActive;
    this.tvNews = tvNews;
    this.tvScreener = tvScreener;
    this.tvSignUp = tvSignUp;
    this.tvSnapshot = tvSnapshot;
    this.tvSnapshotTime = tvSnapshotTime;
    this.tvSnapshotType = tvSnapshotType;
    this.vpBottomCarousel = vpBottomCarousel;
    this.vpCarousel = vpCarousel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root, which need a parent to
   * build LayoutParams, are not applied.
   */
  @NonNull
  public static FragmentMarketOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for the parent's type
    // while still returning the new view itself. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_market_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketOverviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label lets any failed check leave all remaining lookups at once. Code after the block
    // runs only on failure, since success returns from inside it.
    missingId: {
      id = R.id.floatingButton;
      // The result type is inferred from the local variable. If the view with this id is some
      // other class, the assignment throws ClassCastException instead of reaching the missing-id
      // error.
      ImageView floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case field names; for example, fragment_index_container
      // becomes fragmentIndexContainer and llNSE_BSE becomes llNSEBSE.
      id = R.id.fragment_index_container;
      FrameLayout fragmentIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIndexContainer == null) {
        break missingId;
      }

      id = R.id.fragment_invest_idea;
      FrameLayout fragmentInvestIdea = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvestIdea == null) {
        break missingId;
      }

      id = R.id.fragment_mover_container;
      FrameLayout fragmentMoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoverContainer == null) {
        break missingId;
      }

      id = R.id.fragment_news_container;
      FrameLayout fragmentNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_portfolio;
      FrameLayout fragmentPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPortfolio == null) {
        break missingId;
      }

      // Lookups are not limited to direct children: a view nested at any depth under the root is
      // found by its id.
      id = R.id.hrv;
      HorizontalScrollView hrv = ViewBindings.findChildViewById(rootView, id);
      if (hrv == null) {
        break missingId;
      }

      id = R.id.ivCloseSignUp;
      ImageView ivCloseSignUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSignUp == null) {
        break missingId;
      }

      id = R.id.iv_mrkt_snapshot;
      ImageView ivMrktSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ivMrktSnapshot == null) {
        break missingId;
      }

      id = R.id.iv_screener;
      ImageView ivScreener = ViewBindings.findChildViewById(rootView, id);
      if (ivScreener == null) {
        break missingId;
      }

      id = R.id.layoutOutlook;
      ConstraintLayout layoutOutlook = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutlook == null) {
        break missingId;
      }

      id = R.id.layoutSignUp;
      RelativeLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = R.id.llNSE_BSE;
      LinearLayout llNSEBSE = ViewBindings.findChildViewById(rootView, id);
      if (llNSEBSE == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBottomCarousel;
      ProgressBar progressBottomCarousel = ViewBindings.findChildViewById(rootView, id);
      if (progressBottomCarousel == null) {
        break missingId;
      }

      id = R.id.progressLargeCarousel;
      ProgressBar progressLargeCarousel = ViewBindings.findChildViewById(rootView, id);
      if (progressLargeCarousel == null) {
        break missingId;
      }

      // If an id appears more than once under the root, the first match in child order is used.
      id = R.id.swipe_refresh_overview;
      SwipeRefreshLayout swipeRefreshOverview = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshOverview == null) {
        break missingId;
      }

      id = R.id.switch_button_summary;
      SwitchCompat switchButtonSummary = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonSummary == null) {
        break missingId;
      }

      id = R.id.tabLayoutBottomCarousel;
      TabLayout tabLayoutBottomCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBottomCarousel == null) {
        break missingId;
      }

      id = R.id.tabLayoutCarousel;
      TabLayout tabLayoutCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCarousel == null) {
        break missingId;
      }

      // Check order decides which error is reported. If both textView35 and vpCarousel are
      // missing, textView35 is named because it is checked first and the block is left there.
      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.tvGL;
      LinearLayout tvGL = ViewBindings.findChildViewById(rootView, id);
      if (tvGL == null) {
        break missingId;
      }

      id = R.id.tvHightLow;
      LinearLayout tvHightLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHightLow == null) {
        break missingId;
      }

      id = R.id.tvMostActive;
      LinearLayout tvMostActive = ViewBindings.findChildViewById(rootView, id);
      if (tvMostActive == null) {
        break missingId;
      }

      id = R.id.tvNews;
      LinearLayout tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvScreener;
      TextView tvScreener = ViewBindings.findChildViewById(rootView, id);
      if (tvScreener == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_snapshot;
      TextView tvSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshot == null) {
        break missingId;
      }

      id = R.id.tv_snapshot_time;
      TextView tvSnapshotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshotTime == null) {
        break missingId;
      }

      id = R.id.tv_snapshot_type;
      TextView tvSnapshotType = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshotType == null) {
        break missingId;
      }

      id = R.id.vpBottomCarousel;
      ViewPager2 vpBottomCarousel = ViewBindings.findChildViewById(rootView, id);
      if (vpBottomCarousel == null) {
        break missingId;
      }

      // The binding is constructed only after this last of the 34 checks passes.
      id = R.id.vpCarousel;
      ViewPager2 vpCarousel = ViewBindings.findChildViewById(rootView, id);
      if (vpCarousel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; for any other root type, the ClassCastException comes
      // only after all 34 lookups have succeeded.
      return new FragmentMarketOverviewBinding((RelativeLayout) rootView, floatingButton,
          fragmentIndexContainer, fragmentInvestIdea, fragmentMoverContainer, fragmentNewsContainer,
          fragmentPortfolio, hrv, ivCloseSignUp, ivMrktSnapshot, ivScreener, layoutOutlook,
          layoutSignUp, llNSEBSE, llParent, mainProgressBar, nestedScrollView,
          progressBottomCarousel, progressLargeCarousel, swipeRefreshOverview, switchButtonSummary,
          tabLayoutBottomCarousel, tabLayoutCarousel, textView35, tvGL, tvHightLow, tvMostActive,
          tvNews, tvScreener, tvSignUp, tvSnapshot, tvSnapshotTime, tvSnapshotType,
          vpBottomCarousel, vpCarousel);
    }
    // id still holds the failing lookup's id because each check assigns it just before searching.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a null field,
    // which keeps the NonNull annotations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
