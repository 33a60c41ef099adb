/*
 * Binds the views of one layout (a RelativeLayout root holding an included layout, a text view, a
 * custom pager, a progress bar and a tab strip) to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by id, wraps the included layout in its own binding and constructs the
 * holder. If any child is absent, bind throws instead of returning a partly filled binding, and
 * the message names the first id it could not find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.dashboard.CustomViewPager;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only references, each set once in the private constructor, so instances come only from
 * bind or inflate.
 */
public final class FragmentCgManageFundsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the included layout's own binding rather than a View, so that layout's children are
   * reached through a second level of fields.
   */
  @NonNull
  public final LayoutMarginCashAvailableBinding includedLayoutCashAndMargin;

  @NonNull
  public final TextView layoutViewAllTransactions;

  @NonNull
  public final CustomViewPager pagerManageFunds;

  @NonNull
  public final ProgressBar progressBarManageFunds;

  @NonNull
  public final SlidingTabLayout slidingTabLayoutFunds;

  private FragmentCgManageFundsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMarginCashAvailableBinding includedLayoutCashAndMargin,
      @NonNull TextView layoutViewAllTransactions, @NonNull CustomViewPager pagerManageFunds,
      @NonNull ProgressBar progressBarManageFunds,
      @NonNull SlidingTabLayout slidingTabLayoutFunds) {
    this.rootView = rootView;
    this.includedLayoutCashAndMargin = includedLayoutCashAndMargin;
    this.layoutViewAllTransactions = layoutViewAllTransactions;
    this.pagerManageFunds = pagerManageFunds;
    this.progressBarManageFunds = progressBarManageFunds;
    this.slidingTabLayoutFunds = slidingTabLayoutFunds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgManageFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgManageFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // parameters and the returned view is the layout's own root rather than parent; the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.fragment_cg_manage_funds, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgManageFundsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block knows which view to name.
    missingId: {
      id = R.id.included_layout_cash_and_margin;
      View includedLayoutCashAndMargin = ViewBindings.findChildViewById(rootView, id);
      if (includedLayoutCashAndMargin == null) {
        break missingId;
      }
      // Binding the included layout checks that layout's own children too; a child missing there
      // throws from that nested bind, not from this method.
      LayoutMarginCashAvailableBinding binding_includedLayoutCashAndMargin = LayoutMarginCashAvailableBinding.bind(includedLayoutCashAndMargin);

      id = R.id.layout_view_all_transactions;
      TextView layoutViewAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAllTransactions == null) {
        break missingId;
      }

      id = R.id.pager_manage_funds;
      CustomViewPager pagerManageFunds = ViewBindings.findChildViewById(rootView, id);
      if (pagerManageFunds == null) {
        break missingId;
      }

      id = R.id.progress_bar_manage_funds;
      ProgressBar progressBarManageFunds = ViewBindings.findChildViewById(rootView, id);
      if (progressBarManageFunds == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout_funds;
      SlidingTabLayout slidingTabLayoutFunds = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayoutFunds == null) {
        break missingId;
      }

      return new FragmentCgManageFundsBinding((RelativeLayout) rootView,
          binding_includedLayoutCashAndMargin, layoutViewAllTransactions, pagerManageFunds,
          progressBarManageFunds, slidingTabLayoutFunds);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
