/*
 * Holds direct references to the 37 child views of the fb_fragment_search_scrip layout, whose root
 * is a CoordinatorLayout. inflate creates the view tree and then calls bind. bind looks up each
 * child by id in a fixed order and, only if all of them are found, passes them to the private
 * constructor. If any view is absent, the lookup stops at that view and a NullPointerException
 * names its resource id. As a result, every instance has all of its fields non-null.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FbFragmentSearchScripBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is non-null, because bind builds an instance only after every lookup
   * has succeeded.
   */
  @NonNull
  public final EditText edtxtOptionsStrikePrice;

  @NonNull
  public final FloatingActionButton fabBse;

  @NonNull
  public final FloatingActionButton fabBseDebt;

  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final FloatingActionButton fabExpiry;

  @NonNull
  public final FloatingActionButton fabNse;

  @NonNull
  public final FloatingActionButton fabNseDebt;

  @NonNull
  public final FloatingActionButton fabPut;

  @NonNull
  public final FrameLayout frameNse;

  @NonNull
  public final LinearLayout layoutDebtFilters;

  @NonNull
  public final LinearLayout layoutEquityFilters;

  @NonNull
  public final LinearLayout layoutFabButtons;

  @NonNull
  public final RelativeLayout layoutFilterComCur;

  @NonNull
  public final LinearLayout layoutFuturesFilters;

  @NonNull
  public final LinearLayout layoutNoDataFound;

  @NonNull
  public final RelativeLayout layoutOptionStrikePrice;

  @NonNull
  public final LinearLayout layoutOptionsFilters;

  @NonNull
  public final RelativeLayout layoutSearchScripEquity;

  @NonNull
  public final RelativeLayout layoutSearchScripFutures;

  @NonNull
  public final RelativeLayout layoutSearchScripOptions;

  @NonNull
  public final RecyclerView recyclerviewSearchScrip;

  @NonNull
  public final SearchView searchviewSearchScrip;

  @NonNull
  public final Spinner spinnerFuturesDate;

  @NonNull
  public final TabLayout tabLayoutSearchScrip;

  @NonNull
  public final ToggleButton tglBtnEquityBse;

  @NonNull
  public final ToggleButton tglBtnEquityNse;

  @NonNull
  public final ToggleButton tglBtnFut;

  @NonNull
  public final ToggleButton tglBtnOpt;

  @NonNull
  public final ToggleButton tglBtnOptionsCall;

  @NonNull
  public final ToggleButton tglBtnOptionsPut;

  @NonNull
  public final TextView tvSearchListType;

  @NonNull
  public final TextView txtFabBse;

  @NonNull
  public final TextView txtFabBseDebt;

  @NonNull
  public final TextView txtFabCall;

  @NonNull
  public final TextView txtFabNse;

  @NonNull
  public final TextView txtFabNseDebt;

  @NonNull
  public final TextView txtFabPut;

  /**
   * The constructor is private, so bind is the only way to build an instance, and the non-null
   * guarantee rests on that.
   */
  private FbFragmentSearchScripBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText edtxtOptionsStrikePrice, @NonNull FloatingActionButton fabBse,
      @NonNull FloatingActionButton fabBseDebt, @NonNull FloatingActionButton fabCall,
      @NonNull FloatingActionButton fabExpiry, @NonNull FloatingActionButton fabNse,
      @NonNull FloatingActionButton fabNseDebt, @NonNull FloatingActionButton fabPut,
      @NonNull FrameLayout frameNse, @NonNull LinearLayout layoutDebtFilters,
      @NonNull LinearLayout layoutEquityFilters, @NonNull LinearLayout layoutFabButtons,
      @NonNull RelativeLayout layoutFilterComCur, @NonNull LinearLayout layoutFuturesFilters,
      @NonNull LinearLayout layoutNoDataFound, @NonNull RelativeLayout layoutOptionStrikePrice,
      @NonNull LinearLayout layoutOptionsFilters, @NonNull RelativeLayout layoutSearchScripEquity,
      @NonNull RelativeLayout layoutSearchScripFutures,
      @NonNull RelativeLayout layoutSearchScripOptions,
      @NonNull RecyclerView recyclerviewSearchScrip, @NonNull SearchView searchviewSearchScrip,
      @NonNull Spinner spinnerFuturesDate, @NonNull TabLayout tabLayoutSearchScrip,
      @NonNull ToggleButton tglBtnEquityBse, @NonNull ToggleButton tglBtnEquityNse,
      @NonNull ToggleButton tglBtnFut, @NonNull ToggleButton tglBtnOpt,
      @NonNull ToggleButton tglBtnOptionsCall, @NonNull ToggleButton tglBtnOptionsPut,
      @NonNull TextView tvSearchListType, @NonNull TextView txtFabBse,
      @NonNull TextView txtFabBseDebt, @NonNull TextView txtFabCall, @NonNull TextView txtFabNse,
      @NonNull TextView txtFabNseDebt, @NonNull TextView txtFabPut) {
    this.rootView = rootView;
    this.edtxtOptionsStrikePrice = edtxtOptionsStrikePrice;
    this.fabBse = fabBse;
    this.fabBseDebt = fabBseDebt;
    this.fabCall = fabCall;
    this.fabExpiry = fabExpiry;
    this.fabNse = fabNse;
    this.fabNseDebt = fabNseDebt;
    this.fabPut = fabPut;
    this.frameNse = frameNse;
    this.layoutDebtFilters = layoutDebtFilters;
    this.layoutEquityFilters = layoutEquityFilters;
    this.layoutFabButtons = layoutFabButtons;
    this.layoutFilterComCur = layoutFilterComCur;
    this.layoutFuturesFilters = layoutFuturesFilters;
    this.layoutNoDataFound = layoutNoDataFound;
    this.layoutOptionStrikePrice = layoutOptionStrikePrice;
    this.layoutOptionsFilters = layoutOptionsFilters;
    this.layoutSearchScripEquity = layoutSearchScripEquity;
    this.layoutSearchScripFutures = layoutSearchScripFutures;
    this.layoutSearchScripOptions = layoutSearchScripOptions;
    this.recyclerviewSearchScrip = recyclerviewSearchScrip;
    this.searchviewSearchScrip = searchviewSearchScrip;
    this.spinnerFuturesDate = spinnerFuturesDate;
    this.tabLayoutSearchScrip = tabLayoutSearchScrip;
    this.tglBtnEquityBse = tglBtnEquityBse;
    this.tglBtnEquityNse = tglBtnEquityNse;
    this.tglBtnFut = tglBtnFut;
    this.tglBtnOpt = tglBtnOpt;
    this.tglBtnOptionsCall = tglBtnOptionsCall;
    this.tglBtnOptionsPut = tglBtnOptionsPut;
    this.tvSearchListType = tvSearchListType;
    this.txtFabBse = txtFabBse;
    this.txtFabBseDebt = txtFabBseDebt;
    this.txtFabCall = txtFabCall;
    this.txtFabNse = txtFabNse;
    this.txtFabNseDebt = txtFabNseDebt;
    this.txtFabPut = txtFabPut;
  }

  /**
   * The covariant return type lets callers use CoordinatorLayout methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbFragmentSearchScripBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root that the caller must place in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbFragmentSearchScripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout parameters for the root.
    // Adding the view in a separate step keeps the inflated root, not the parent, as the view
    // passed to bind.
    View root = inflater.inflate(R.layout.fb_fragment_search_scrip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks one view at a time. The labelled block lets any failed lookup jump straight to the
   * error path, and the final return is reached only when all 37 lookups have succeeded.
   */
  @NonNull
  public static FbFragmentSearchScripBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the id of the
      // view that was just missed.
      id = R.id.edtxt_options_strike_price;
      EditText edtxtOptionsStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (edtxtOptionsStrikePrice == null) {
        break missingId;
      }

      id = R.id.fab_bse;
      // findChildViewById is generic, so its result is cast at this assignment; a view with this
      // id but another class would throw ClassCastException here instead of reaching the
      // missing-view path.
      FloatingActionButton fabBse = ViewBindings.findChildViewById(rootView, id);
      if (fabBse == null) {
        break missingId;
      }

      id = R.id.fab_bse_debt;
      FloatingActionButton fabBseDebt = ViewBindings.findChildViewById(rootView, id);
      if (fabBseDebt == null) {
        break missingId;
      }

      id = R.id.fab_call;
      FloatingActionButton fabCall = ViewBindings.findChildViewById(rootView, id);
      if (fabCall == null) {
        break missingId;
      }

      // Example: if fab_expiry is missing, id keeps R.id.fab_expiry, control leaves the block, and
      // the exception message ends with that id's full resource name, of the form
      // package:id/fab_expiry.
      id = R.id.fab_expiry;
      FloatingActionButton fabExpiry = ViewBindings.findChildViewById(rootView, id);
      if (fabExpiry == null) {
        break missingId;
      }

      id = R.id.fab_nse;
      FloatingActionButton fabNse = ViewBindings.findChildViewById(rootView, id);
      if (fabNse == null) {
        break missingId;
      }

      id = R.id.fab_nse_debt;
      FloatingActionButton fabNseDebt = ViewBindings.findChildViewById(rootView, id);
      if (fabNseDebt == null) {
        break missingId;
      }

      id = R.id.fab_put;
      FloatingActionButton fabPut = ViewBindings.findChildViewById(rootView, id);
      if (fabPut == null) {
        break missingId;
      }

      // FrameLayout lookup; a layout that gives frame_nse another container class fails at this
      // cast.
      id = R.id.frame_nse;
      FrameLayout frameNse = ViewBindings.findChildViewById(rootView, id);
      if (frameNse == null) {
        break missingId;
      }

      // The containers are checked after the buttons. Order matters only for which id gets
      // reported: with both fab_call and layout_debt_filters absent, the error names fab_call,
      // because lookups stop at the first gap.
      id = R.id.layout_debt_filters;
      LinearLayout layoutDebtFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutDebtFilters == null) {
        break missingId;
      }

      id = R.id.layout_equity_filters;
      LinearLayout layoutEquityFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutEquityFilters == null) {
        break missingId;
      }

      id = R.id.layout_fab_buttons;
      LinearLayout layoutFabButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabButtons == null) {
        break missingId;
      }

      id = R.id.layout_filter_com_cur;
      RelativeLayout layoutFilterComCur = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterComCur == null) {
        break missingId;
      }

      id = R.id.layout_futures_filters;
      LinearLayout layoutFuturesFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuturesFilters == null) {
        break missingId;
      }

      // A layout variant without this container fails the whole bind; the binding does not fall
      // back to a null field.
      id = R.id.layout_no_data_found;
      LinearLayout layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFound == null) {
        break missingId;
      }

      id = R.id.layout_option_strike_price;
      RelativeLayout layoutOptionStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionStrikePrice == null) {
        break missingId;
      }

      id = R.id.layout_options_filters;
      LinearLayout layoutOptionsFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsFilters == null) {
        break missingId;
      }

      // The three search-scrip containers are looked up separately, so each one must have its own
      // id in the layout.
      id = R.id.layout_search_scrip_equity;
      RelativeLayout layoutSearchScripEquity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchScripEquity == null) {
        break missingId;
      }

      id = R.id.layout_search_scrip_futures;
      RelativeLayout layoutSearchScripFutures = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchScripFutures == null) {
        break missingId;
      }

      id = R.id.layout_search_scrip_options;
      RelativeLayout layoutSearchScripOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchScripOptions == null) {
        break missingId;
      }

      // The list view must be an androidx RecyclerView; a platform ListView with this id would
      // fail the cast.
      id = R.id.recyclerview_search_scrip;
      RecyclerView recyclerviewSearchScrip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSearchScrip == null) {
        break missingId;
      }

      // The type here is the appcompat SearchView, so an android.widget.SearchView carrying this
      // id would throw ClassCastException at this assignment.
      id = R.id.searchview_search_scrip;
      SearchView searchviewSearchScrip = ViewBindings.findChildViewById(rootView, id);
      if (searchviewSearchScrip == null) {
        break missingId;
      }

      // The Spinner lookup follows the same pattern: found views are kept in locals until the
      // constructor call, and a miss breaks out at once.
      id = R.id.spinner_futures_date;
      Spinner spinnerFuturesDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFuturesDate == null) {
        break missingId;
      }

      // TabLayout comes from the Material components library, so the layout must use that class
      // for this id.
      id = R.id.tab_layout_search_scrip;
      TabLayout tabLayoutSearchScrip = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSearchScrip == null) {
        break missingId;
      }

      // The six toggle button lookups run in sequence; the first one missing is the one reported.
      id = R.id.tgl_btn_equity_bse;
      ToggleButton tglBtnEquityBse = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnEquityBse == null) {
        break missingId;
      }

      id = R.id.tgl_btn_equity_nse;
      ToggleButton tglBtnEquityNse = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnEquityNse == null) {
        break missingId;
      }

      id = R.id.tgl_btn_fut;
      ToggleButton tglBtnFut = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnFut == null) {
        break missingId;
      }

      id = R.id.tgl_btn_opt;
      ToggleButton tglBtnOpt = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnOpt == null) {
        break missingId;
      }

      id = R.id.tgl_btn_options_call;
      ToggleButton tglBtnOptionsCall = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnOptionsCall == null) {
        break missingId;
      }

      id = R.id.tgl_btn_options_put;
      ToggleButton tglBtnOptionsPut = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnOptionsPut == null) {
        break missingId;
      }

      // A plain TextView lookup, so any TextView subclass in the layout also passes the cast.
      id = R.id.tv_search_list_type;
      TextView tvSearchListType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchListType == null) {
        break missingId;
      }

      // The six label lookups end the chain.
      id = R.id.txt_fab_bse;
      TextView txtFabBse = ViewBindings.findChildViewById(rootView, id);
      if (txtFabBse == null) {
        break missingId;
      }

      id = R.id.txt_fab_bse_debt;
      TextView txtFabBseDebt = ViewBindings.findChildViewById(rootView, id);
      if (txtFabBseDebt == null) {
        break missingId;
      }

      id = R.id.txt_fab_call;
      TextView txtFabCall = ViewBindings.findChildViewById(rootView, id);
      if (txtFabCall == null) {
        break missingId;
      }

      id = R.id.txt_fab_nse;
      TextView txtFabNse = ViewBindings.findChildViewById(rootView, id);
      if (txtFabNse == null) {
        break missingId;
      }

      id = R.id.txt_fab_nse_debt;
      TextView txtFabNseDebt = ViewBindings.findChildViewById(rootView, id);
      if (txtFabNseDebt == null) {
        break missingId;
      }

      // Last check. Only once it succeeds does control reach the constructor call below.
      id = R.id.txt_fab_put;
      TextView txtFabPut = ViewBindings.findChildViewById(rootView, id);
      if (txtFabPut == null) {
        break missingId;
      }

      // rootView is cast without an id check, so a layout whose root is not a CoordinatorLayout
      // throws ClassCastException here. The arguments must follow the constructor's parameter
      // order exactly. Runs of same-typed views such as the TextViews would still compile if
      // swapped and would then bind the wrong views.
      return new FbFragmentSearchScripBinding((CoordinatorLayout) rootView,
          edtxtOptionsStrikePrice, fabBse, fabBseDebt, fabCall, fabExpiry, fabNse, fabNseDebt,
          fabPut, frameNse, layoutDebtFilters, layoutEquityFilters, layoutFabButtons,
          layoutFilterComCur, layoutFuturesFilters, layoutNoDataFound, layoutOptionStrikePrice,
          layoutOptionsFilters, layoutSearchScripEquity, layoutSearchScripFutures,
          layoutSearchScripOptions, recyclerviewSearchScrip, searchviewSearchScrip,
          spinnerFuturesDate, tabLayoutSearchScrip, tglBtnEquityBse, tglBtnEquityNse, tglBtnFut,
          tglBtnOpt, tglBtnOptionsCall, tglBtnOptionsPut, tvSearchListType, txtFabBse,
          txtFabBseDebt, txtFabCall, txtFabNse, txtFabNseDebt, txtFabPut);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
