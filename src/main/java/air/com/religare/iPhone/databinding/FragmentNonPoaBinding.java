/*
 * Gives typed access to the views of the fragment_non_poa layout: two lists, a spinner, a check
 * box, a swipe-refresh container, several layouts and many text views. inflate builds the tree
 * from that layout and passes its root to bind, which looks up all 27 children by id in a fixed
 * order. The first absent id stops the lookups and is named in a thrown NullPointerException. The
 * private constructor assigns the fields only when every child is found, so a returned binding
 * never holds a null view.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNonPoaBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the incoming root to that type only after
   * all lookups succeed, so a root of another type throws ClassCastException at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as the AppCompat check box; the view with id cbBlockAllHoldings must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbBlockAllHoldings;

  @NonNull
  public final LinearLayout confirmBottomLayout;

  @NonNull
  public final LinearLayout confirmTopRl;

  @NonNull
  public final ImageButton imgbtnHoldingsSort;

  /**
   * Despite the layout prefix in its name this field is a TextView; changing the view's type in
   * the layout without changing this field makes bind fail with ClassCastException.
   */
  @NonNull
  public final TextView layoutBlockAllHoldings;

  @NonNull
  public final LinearLayout layoutHoldingError;

  @NonNull
  public final LinearLayout layoutNoHolding;

  /**
   * Also a TextView despite its name, under the same typing rule as layoutBlockAllHoldings.
   */
  @NonNull
  public final TextView layoutViewAllTransactions;

  @NonNull
  public final RecyclerView nopRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed LinearLayout; the field type, not the name, is what bind checks the found view against.
   */
  @NonNull
  public final LinearLayout relativeCurrVal;

  /**
   * Bound as a TextView, so only TextView methods are reachable through this field without a cast.
   */
  @NonNull
  public final TextView retryButton;

  @NonNull
  public final RelativeLayout rlCDSLPIN;

  @NonNull
  public final RecyclerView rvConfirmBlockQty;

  @NonNull
  public final LinearLayout selectionLL;

  @NonNull
  public final Spinner spinnerNopHoldings;

  /**
   * This SwipeRefreshLayout is a child found by id, not the root, so refresh calls go through this
   * field rather than getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshHolding;

  @NonNull
  public final TextView textGoToPortfolio;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeTPIN;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountSelected;

  @NonNull
  public final TextView tvGenTPIN;

  @NonNull
  public final TextView tvLTPNote;

  @NonNull
  public final TextView tvTotalConfirmValue;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Private, so the only way to get an instance is bind; the 28 arguments are the root plus 27
   * children, in the same order bind finds them.
   */
  private FragmentNonPoaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatCheckBox cbBlockAllHoldings,
      @NonNull LinearLayout confirmBottomLayout, @NonNull LinearLayout confirmTopRl,
      @NonNull ImageButton imgbtnHoldingsSort, @NonNull TextView layoutBlockAllHoldings,
      @NonNull LinearLayout layoutHoldingError, @NonNull LinearLayout layoutNoHolding,
      @NonNull TextView layoutViewAllTransactions, @NonNull RecyclerView nopRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout relativeCurrVal,
      @NonNull TextView retryButton, @NonNull RelativeLayout rlCDSLPIN,
      @NonNull RecyclerView rvConfirmBlockQty, @NonNull LinearLayout selectionLL,
      @NonNull Spinner spinnerNopHoldings, @NonNull SwipeRefreshLayout swipeRefreshHolding,
      @NonNull TextView textGoToPortfolio, @NonNull TextView tvCancel,
      @NonNull TextView tvChangeTPIN, @NonNull TextView tvConfirm,
      @NonNull TextView tvCountSelected, @NonNull TextView tvGenTPIN, @NonNull TextView tvLTPNote,
      @NonNull TextView tvTotalConfirmValue, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cbBlockAllHoldings = cbBlockAllHoldings;
    this.confirmBottomLayout = confirmBottomLayout;
    this.confirmTopRl = confirmTopRl;
    this.imgbtnHoldingsSort = imgbtnHoldingsSort;
    this.layoutBlockAllHoldings = layoutBlockAllHoldings;
    this.layoutHoldingError = layoutHoldingError;
    this.layoutNoHolding = layoutNoHolding;
    this.layoutViewAllTransactions = layoutViewAllTransactions;
    this.nopRecyclerView = nopRecyclerView;
    this.progressBar = progressBar;
    this.relativeCurrVal = relativeCurrVal;
    this.retryButton = retryButton;
    this.rlCDSLPIN = rlCDSLPIN;
    this.rvConfirmBlockQty = rvConfirmBlockQty;
    this.selectionLL = selectionLL;
    this.spinnerNopHoldings = spinnerNopHoldings;
    this.swipeRefreshHolding = swipeRefreshHolding;
    this.textGoToPortfolio = textGoToPortfolio;
    this.tvCancel = tvCancel;
    this.tvChangeTPIN = tvChangeTPIN;
    this.tvConfirm = tvConfirm;
    this.tvCountSelected = tvCountSelected;
    this.tvGenTPIN = tvGenTPIN;
    this.tvLTPNote = tvLTPNote;
    this.tvTotalConfirmValue = tvTotalConfirmValue;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonPoaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not derived from any container; prefer the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonPoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the layout's own root for bind; the
    // attachToParent branch then adds it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_non_poa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonPoaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id then names it in the exception.
    int id;
    missingId: {
      // Lookups follow field order; if bottomLayout is found but cbBlockAllHoldings is absent, id
      // is R.id.cbBlockAllHoldings at the break, and later views, such as tvTotalValue, are never
      // searched.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cbBlockAllHoldings;
      AppCompatCheckBox cbBlockAllHoldings = ViewBindings.findChildViewById(rootView, id);
      if (cbBlockAllHoldings == null) {
        break missingId;
      }

      id = R.id.confirmBottomLayout;
      LinearLayout confirmBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottomLayout == null) {
        break missingId;
      }

      id = R.id.confirmTopRl;
      LinearLayout confirmTopRl = ViewBindings.findChildViewById(rootView, id);
      if (confirmTopRl == null) {
        break missingId;
      }

      // imgbtn_holdings_sort must be an ImageButton; bind checks the found view against that
      // class, not against ImageView.
      id = R.id.imgbtn_holdings_sort;
      ImageButton imgbtnHoldingsSort = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnHoldingsSort == null) {
        break missingId;
      }

      id = R.id.layoutBlockAllHoldings;
      TextView layoutBlockAllHoldings = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockAllHoldings == null) {
        break missingId;
      }

      id = R.id.layout_holding_error;
      LinearLayout layoutHoldingError = ViewBindings.findChildViewById(rootView, id);
      if (layoutHoldingError == null) {
        break missingId;
      }

      id = R.id.layout_no_holding;
      LinearLayout layoutNoHolding = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHolding == null) {
        break missingId;
      }

      id = R.id.layout_view_all_transactions;
      TextView layoutViewAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAllTransactions == null) {
        break missingId;
      }

      // The two RecyclerViews, nop_recycler_view here and rvConfirmBlockQty below, have distinct
      // ids, so each field gets its own list view.
      id = R.id.nop_recycler_view;
      RecyclerView nopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nopRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relative_curr_val;
      LinearLayout relativeCurrVal = ViewBindings.findChildViewById(rootView, id);
      if (relativeCurrVal == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.rlCDSLPIN;
      RelativeLayout rlCDSLPIN = ViewBindings.findChildViewById(rootView, id);
      if (rlCDSLPIN == null) {
        break missingId;
      }

      id = R.id.rvConfirmBlockQty;
      RecyclerView rvConfirmBlockQty = ViewBindings.findChildViewById(rootView, id);
      if (rvConfirmBlockQty == null) {
        break missingId;
      }

      id = R.id.selectionLL;
      LinearLayout selectionLL = ViewBindings.findChildViewById(rootView, id);
      if (selectionLL == null) {
        break missingId;
      }

      id = R.id.spinner_nop_holdings;
      Spinner spinnerNopHoldings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNopHoldings == null) {
        break missingId;
      }

      // The swipe container is looked up among the root's descendants like any other child;
      // ViewBindings.findChildViewById does not match the root itself.
      id = R.id.swipe_refresh_holding;
      SwipeRefreshLayout swipeRefreshHolding = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHolding == null) {
        break missingId;
      }

      id = R.id.text_go_to_portfolio;
      TextView textGoToPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (textGoToPortfolio == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChangeTPIN;
      TextView tvChangeTPIN = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTPIN == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCountSelected;
      TextView tvCountSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSelected == null) {
        break missingId;
      }

      id = R.id.tvGenTPIN;
      TextView tvGenTPIN = ViewBindings.findChildViewById(rootView, id);
      if (tvGenTPIN == null) {
        break missingId;
      }

      id = R.id.tvLTPNote;
      TextView tvLTPNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLTPNote == null) {
        break missingId;
      }

      id = R.id.tvTotalConfirmValue;
      TextView tvTotalConfirmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConfirmValue == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast to RelativeLayout is the last check
      // that can fail.
      return new FragmentNonPoaBinding((RelativeLayout) rootView, bottomLayout, cbBlockAllHoldings,
          confirmBottomLayout, confirmTopRl, imgbtnHoldingsSort, layoutBlockAllHoldings,
          layoutHoldingError, layoutNoHolding, layoutViewAllTransactions, nopRecyclerView,
          progressBar, relativeCurrVal, retryButton, rlCDSLPIN, rvConfirmBlockQty, selectionLL,
          spinnerNopHoldings, swipeRefreshHolding, textGoToPortfolio, tvCancel, tvChangeTPIN,
          tvConfirm, tvCountSelected, tvGenTPIN, tvLTPNote, tvTotalConfirmValue, tvTotalValue);
    }
    // getResourceName gives the package:type/entry form of the id held at the break, which is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
