/*
 * Shows a user's holdings report as an expandable, swipeable list fed by a Firebase Realtime
 * Database report tree, with a running total of current market value and a dialog for choosing the
 * sort order. On view creation checkDataAndBind reads the holding count once and attaches a
 * persistent listener on the holding list. Either result can hide the empty-state layout and call
 * setUpRecyclerView, which tears down any previous adapter and advrecyclerview managers before
 * building new ones. The adapter reports back through the CgHoldingsListener callbacks, which feed
 * market values into a per-token map and open quote, square-off or alert screens. Visibility
 * changes, swipe-to-refresh and view destruction release or rebuild the adapter and listeners.
 */
package air.com.religare.iPhone.reports.holdings;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.NavigationFragment;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgGetQuoteFragment;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.HashMap;

/**
 * Acts as the expand/collapse listener for the expandable manager, the holdings adapter's
 * callback, the click handler for the sort button, dialog buttons and portfolio link, the check
 * handler for every sort toggle, and an API callback.
 */
public class CgHoldingsFragment extends Fragment implements RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, CgHoldingsListener, View.OnClickListener,CompoundButton.OnCheckedChangeListener, CloudGangaUtils.APICallback {
    private static final String TAG = CgHoldingsFragment.class.getSimpleName();

    /**
     * Bundle key for the expandable item manager's state. onCreateView reads it back and each
     * rebuild hands it to the new manager, so expanded groups can come back after recreation.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    /**
     * One-shot query on the holding count node. Its listener fires once per checkDataAndBind call,
     * so it is never removed.
     */
    Query chekAndBindQuery;
    /**
     * Holding count as last parsed from the count node or as last reported by the adapter through
     * onGetHoldingScripCount.
     */
    int noOfScripsInHolding;
    ValueEventListener singleValueEventListener;
    /**
     * Query on the holding list node that carries the persistent valueEventListener. It is kept so
     * the listener can be detached before a new one is added and again on teardown.
     */
    Query keyRef;
    ValueEventListener valueEventListener;

    View view;
    FirebaseDatabase firebaseDatabase;
    /**
     * Latest market value per scrip token, summed into the total shown in textViewCMV. It is reset
     * on refresh and on every adapter rebuild, so tokens from an earlier list drop out of the
     * total.
     */
    HashMap<String, Float> hashMapCurrentMarketValue;

    // Topmost Views
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView.Adapter mWrappedAdapter;
    /**
     * Because these are static, the managers here and the refresh layout below are shared by every
     * instance of this fragment and can be reached from other classes. Each rebuild replaces them.
     */
    static RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    public static RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    public static RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    CgHoldingsItemAdapter cgHoldingsItemAdapter;
    /**
     * Saved state of the expandable manager from the last recreation, or null. Every new manager
     * in setUpRecyclerView receives it.
     */
    Parcelable eimSavedState;

    // Top bar views
    LinearLayout linearCurrMarket;
    TextView textGoToPortfolio;
    public static SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout layoutNoHoldings;
    ImageButton buttonSort;

    /**
     * Rebuilt from zero on every market value change instead of being adjusted by the difference.
     */
    float sumOfMarketValue;
    SharedPreferences.Editor sharedPreferencesEditor;
    SharedPreferences sharedPreferences;
    String userId;

    /**
     * Sort dialog toggles. They are only assigned once showSortByDialog inflates the dialog, so
     * code that reads them must run after that.
     */
    ToggleButton tglBtnAlphabeticalUp,tglBtnAlphabeticalDown
            ,tglBtnAbsoluteChangeUp,tglBtnAbsoluteChangeDown
            ,tglBtnPercChangeUp,tglBtnPercChangeDown,tglBtnCMVBasedUp
            ,tglBtnCMVBasedDown ,tglBtnLTPBasedUp,tglBtnLTPBasedDown;

    TextView textViewCMV;
    AlertDialog alertDialog;

    /**
     * True when at least one of the ten sort toggles is checked. The OK handler needs this because
     * tapping a checked toggle unchecks it, which can leave none selected.
     */
    private boolean anythingChecked() {
        return tglBtnAlphabeticalUp.isChecked() || tglBtnAlphabeticalDown.isChecked()
                || tglBtnAbsoluteChangeUp.isChecked() || tglBtnAbsoluteChangeDown.isChecked()
                || tglBtnPercChangeUp.isChecked() || tglBtnPercChangeDown.isChecked()
                || tglBtnCMVBasedUp.isChecked() || tglBtnCMVBasedDown.isChecked()
                || tglBtnLTPBasedUp.isChecked() || tglBtnLTPBasedDown.isChecked();
    }

    /**
     * Starts two reads on the same user's holding subtree: a one-shot read of the count and a
     * persistent listener on the list. Both can end in setUpRecyclerView, and each call there
     * rebuilds the adapter, so the later arrival replaces the list built by the earlier one.
     */
    private void checkDataAndBind() {

        // The loading snackbar is shared through TradingFragment and is shown only while this
        // fragment is the visible one.
        if (TradingFragment.snackBarReports != null && getUserVisibleHint()) {
            TradingFragment.snackBarReports.show();
        }

        chekAndBindQuery = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS").child("HOLDING").child(userId).child("CNT");
        singleValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && dataSnapshot.exists()) {
                    // The count node's value is parsed as an int from its string form. A count
                    // below 1 leaves every view as it was.
                    noOfScripsInHolding = Integer.parseInt(dataSnapshot.getValue().toString());
                    CgUtils.showLog(TAG, "DataSnapshot Count :- " + noOfScripsInHolding);

                    if (noOfScripsInHolding >= 1) {
                        // Each view is null-checked because the listener can fire after
                        // onDestroyView has released the recycler view or nulled the static
                        // refresh layout.
                        if (layoutNoHoldings != null && mRecyclerView != null) {
                            if (buttonSort != null) {
                                if (swipeRefreshLayout != null) {
                                    buttonSort.setEnabled(true);
                                    layoutNoHoldings.setVisibility(View.GONE);
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    linearCurrMarket.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    setUpRecyclerView(noOfScripsInHolding);
                                }
                            }

                        }
                    }
                } else {
                    // A missing count node shows the empty-state layout and disables the sort
                    // button, so the sort dialog cannot open over an empty list.
                    if (layoutNoHoldings != null && mRecyclerView != null && buttonSort != null) {
                        if (swipeRefreshLayout != null) {
                            layoutNoHoldings.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            linearCurrMarket.setVisibility(View.GONE);
                            buttonSort.setEnabled(false);
                        }

                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                // A cancelled count read is only logged, so the views keep their current state.
                CgUtils.showLog(TAG, firebaseError.getMessage().toString());
            }
        };
        chekAndBindQuery.addListenerForSingleValueEvent(singleValueEventListener);


        //Removes if any query previously existed
        if (keyRef != null) {
            keyRef.removeEventListener(valueEventListener);
        }


        // The field is reassigned only after the old listener has been detached, so at most one
        // persistent list listener from this fragment stays attached.
        keyRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS").child("HOLDING").child(userId).child("LIST");


        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Updates that arrive while the fragment is hidden from the user are dropped.
                // setUserVisibleHint rebinds once it becomes visible again.
                if (!getUserVisibleHint())
                    return;

                if (snapshot != null && snapshot.exists()) {
                    CgUtils.showLog(TAG, " ----- onDataChange");

                    if (layoutNoHoldings != null && mRecyclerView != null) {
                        if (buttonSort != null) {
                            if (swipeRefreshLayout != null) {
                                buttonSort.setEnabled(true);
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                layoutNoHoldings.setVisibility(View.GONE);
                                linearCurrMarket.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // The list node's child count becomes the adapter's total scrip count; for
                    // example, a list with 12 children leads to setTotalScriptCount(12).
                    setUpRecyclerView((int) snapshot.getChildrenCount());
                } else {
                    // When the list node is gone, the current adapter's cleanup runs first, so its
                    // own database listeners stop before the empty state appears.
                    if (cgHoldingsItemAdapter != null) {
                        FirebaseCrashlytics.getInstance().log("Calling cleanup from inside onDataChange in " + TAG);

                        cgHoldingsItemAdapter.cleanup();
                    }

                    if (layoutNoHoldings != null && mRecyclerView != null && buttonSort != null) {
                        if (swipeRefreshLayout != null) {
                            mRecyclerView.setVisibility(View.GONE);
                            linearCurrMarket.setVisibility(View.GONE);
                            layoutNoHoldings.setVisibility(View.VISIBLE);
                            buttonSort.setEnabled(false);
                        }


                    }

                    //When data is not available , then remove the SnackBar
                    if (TradingFragment.snackBarReports != null && TradingFragment.snackBarReports.isShown() && getUserVisibleHint()) {
                        TradingFragment.snackBarReports.dismiss();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                CgUtils.showLog(TAG, databaseError.getMessage());
                // A failed list read dismisses the loading snackbar so the hint does not stay on
                // screen. As with data arrival, this happens only while the fragment is visible.
                if (TradingFragment.snackBarReports != null && TradingFragment.snackBarReports.isShown() && getUserVisibleHint()) {
                    TradingFragment.snackBarReports.dismiss();
                }
            }
        };

        keyRef.addValueEventListener(valueEventListener);
    }

    /**
     * Releases everything setUpRecyclerView built, in the same order used there before a rebuild,
     * and detaches the persistent list listener; onDestroyView calls it. Afterwards mRecyclerView
     * is null, so the next setUpRecyclerView looks it up again from view.
     */
    private void clearExpandableSwipableAdapter() {

        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }

        if (cgHoldingsItemAdapter != null) {
            FirebaseCrashlytics.getInstance().log("Calling cleanup from clearExpandableSwipableAdapter in " + TAG);

            cgHoldingsItemAdapter.cleanup();
            cgHoldingsItemAdapter = null;
        }

        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (mRecyclerView != null) {
            // Clearing the animator and adapter detaches the wrapped adapter from the view before
            // its wrappers are released below.
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }

        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }

        if (keyRef != null) {
            CgUtils.showLog(TAG, " ----- Remove");
            keyRef.removeEventListener(valueEventListener);
        }


    }

    /* Sort By dialog based on Toggle Buttons */

    private void initializeDialogControls(View view) {

        // Looks up the ten toggles in the freshly inflated dialog and makes this fragment the
        // check listener of each, so onCheckedChanged keeps the choice exclusive. This must run
        // before setInitialToggleSelection, which relies on those references.
        tglBtnAlphabeticalUp = (ToggleButton)view.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = (ToggleButton)view.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnAbsoluteChangeUp = (ToggleButton)view.findViewById(R.id.toggle_btn_absolute_change_up);
        tglBtnAbsoluteChangeDown = (ToggleButton)view.findViewById(R.id.toggle_btn_absolute_change_down);
        tglBtnPercChangeUp = (ToggleButton)view.findViewById(R.id.toggle_btn_perc_change_up);
        tglBtnPercChangeDown = (ToggleButton)view.findViewById(R.id.toggle_btn_perc_change_down);
        tglBtnCMVBasedUp = (ToggleButton)view.findViewById(R.id.toggle_btn_cmv_based_up);
        tglBtnCMVBasedDown = (ToggleButton)view.findViewById(R.id.toggle_btn_cmv_based_down);
        tglBtnLTPBasedUp = (ToggleButton)view.findViewById(R.id.toggle_btn_ltp_based_up);
        tglBtnLTPBasedDown = (ToggleButton)view.findViewById(R.id.toggle_btn_ltp_based_down);

        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeUp.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeDown.setOnCheckedChangeListener(this);
        tglBtnPercChangeUp.setOnCheckedChangeListener(this);
        tglBtnPercChangeDown.setOnCheckedChangeListener(this);
        tglBtnCMVBasedUp.setOnCheckedChangeListener(this);
        tglBtnCMVBasedDown.setOnCheckedChangeListener(this);
        tglBtnLTPBasedUp.setOnCheckedChangeListener(this);
        tglBtnLTPBasedDown.setOnCheckedChangeListener(this);

    }

    /**
     * Restores the saved sort choice from the "holdingsSortId" preference, falling back to 101
     * when nothing is stored. Every toggle is cleared first and then at most one is checked. The
     * code maps 101/102 to the alphabetical toggles, 103/104 to absolute change, 105/106 to
     * percent change, 107/108 to the LTP toggles and 109/110 to the CMV toggles. Any other ID
     * leaves all ten unchecked.
     */
    private void setInitialToggleSelection() {
        int sortID = sharedPreferences.getInt("holdingsSortId", 101);
        tglBtnAlphabeticalUp.setChecked(false);
        tglBtnAlphabeticalDown.setChecked(false);
        tglBtnAbsoluteChangeUp.setChecked(false);
        tglBtnAbsoluteChangeDown.setChecked(false);
        tglBtnPercChangeUp.setChecked(false);
        tglBtnPercChangeDown.setChecked(false);
        tglBtnCMVBasedUp.setChecked(false);
        tglBtnCMVBasedDown.setChecked(false);
        tglBtnLTPBasedUp.setChecked(false);
        tglBtnLTPBasedDown.setChecked(false);
        if(sortID==101){
            tglBtnAlphabeticalUp.setChecked(true);
        }
        if(sortID==102){
            tglBtnAlphabeticalDown.setChecked(true);
        }
        if(sortID==103){
            tglBtnAbsoluteChangeUp.setChecked(true);
        }
        if(sortID==104){
            tglBtnAbsoluteChangeDown.setChecked(true);
        }
        if(sortID==105){
            tglBtnPercChangeUp.setChecked(true);
        }
        if(sortID==106){
            tglBtnPercChangeDown.setChecked(true);
        }
        if(sortID==109){
            tglBtnCMVBasedUp.setChecked(true);
        }
        if(sortID==110){
            tglBtnCMVBasedDown.setChecked(true);
        }
        if(sortID==107){
            tglBtnLTPBasedUp.setChecked(true);
        }
        if(sortID==108){
            tglBtnLTPBasedDown.setChecked(true);
        }
    }

    /**
     * Builds a new dialog on every open, so the toggle fields always point at the newest dialog's
     * views. Its OK and Cancel buttons route to onClick, which reads those toggles and dismisses
     * alertDialog.
     */
    private void showSortByDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fb_sorting_holdings,null,false);
        alertDialogBuilder.setView(dialogView);
        alertDialog = alertDialogBuilder.create();

        //set animation to dialog
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        //buttons
        Button btnCancel = (Button)dialogView.findViewById(R.id.btn_holding_sort_cancel);
        Button btnOK = (Button)dialogView.findViewById(R.id.btn_holding_sort_ok);

        //initialize controls
        initializeDialogControls(dialogView);

        //set prev selection
        setInitialToggleSelection();

        //button click
        btnCancel.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        //show dialog
        alertDialog.show();
    }
    /* Sort By dialog based on Toggle Buttons */


    // switch to next fragment
    private static void switchFragment(Context context, Fragment fragment, String title, boolean shouldBackstack) {
        // Switching happens only when the context is a MainActivity. A null or any other context
        // is ignored, so the quote and alert screens open only inside that activity.
        if (context == null)
            return;

        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.switchContent(fragment, title, shouldBackstack);
        }
    }

    // binding views with the xml file
    void initializeViews(View view) {
        // Binds the list, the market value bar, the sort button, the refresh layout and the
        // empty-state layout. The refresh layout goes into the static field shared by all
        // instances.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.stock_recycler_view);
        textGoToPortfolio = (TextView) view.findViewById(R.id.text_go_to_portfolio);
        linearCurrMarket = (LinearLayout) view.findViewById(R.id.relative_curr_val);
        textViewCMV = (TextView)view.findViewById(R.id.text_market_val);

        buttonSort = (ImageButton) view.findViewById(R.id.imgbtn_holdings_sort);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_holding);
        layoutNoHoldings = (LinearLayout) view.findViewById(R.id.layout_no_holding);
        // Passing the same colour three times keeps the refresh spinner one colour through every
        // phase of its cycle.
        swipeRefreshLayout.setColorSchemeResources(R.color.app_green, R.color.app_green, R.color.app_green);
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshOnRefresh);

        buttonSort.setOnClickListener(this);
        textGoToPortfolio.setOnClickListener(this);

        // Sorting starts disabled and is enabled only when checkDataAndBind finds data.
        buttonSort.setEnabled(false);
    }

    /**
     * On a pull, the snackbar shows at once. After CgUtils.WAIT_TIME the handler clears the total,
     * asks the parent TradingFragment to call the holding API and rebinds. The spinner is stopped
     * later, in onResponse.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefreshOnRefresh = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {

            if (TradingFragment.snackBarReports != null) {
                TradingFragment.snackBarReports.show();
            }

            new Handler().postDelayed(() -> {

                // The delayed task can run after the fragment has been detached, and in that case
                // it does nothing.
                if (getActivity() == null) {
                    return;
                }
                // Clearing the text and dropping the map makes the total restart from the values
                // the new adapter reports.
                textViewCMV.setText("");

                if (hashMapCurrentMarketValue != null){
                    hashMapCurrentMarketValue = null;
                }

                // The parent is cast to TradingFragment, so whenever this fragment has a parent it
                // must be a TradingFragment.
                if (getParentFragment() != null) {
                    ((TradingFragment) getParentFragment()).callHoldingApi();
                }

                checkDataAndBind();

            }, CgUtils.WAIT_TIME);
        }
    };

    /**
     * Keeps the sort toggles mutually exclusive: when one is checked, all ten are cleared and that
     * one is checked again. Unchecking does nothing here, so the user can end up with none
     * checked, and the OK handler reports that case.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            tglBtnAlphabeticalUp.setChecked(false);
            tglBtnAlphabeticalDown.setChecked(false);
            tglBtnAbsoluteChangeUp.setChecked(false);
            tglBtnAbsoluteChangeDown.setChecked(false);
            tglBtnPercChangeUp.setChecked(false);
            tglBtnPercChangeDown.setChecked(false);
            tglBtnCMVBasedUp.setChecked(false);
            tglBtnCMVBasedDown.setChecked(false);
            tglBtnLTPBasedUp.setChecked(false);
            tglBtnLTPBasedDown.setChecked(false);

            buttonView.setChecked(true);

        }
    }

    /**
     * Dispatches clicks by view ID from the dialog buttons, the sort button and the portfolio
     * link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_holding_sort_cancel:
                alertDialog.dismiss();
                break;
            case R.id.btn_holding_sort_ok:
                if(anythingChecked()) {
                    // The default 101 stands only if the chain below finds nothing, which
                    // anythingChecked rules out. The if-else order picks the first checked toggle;
                    // for example, only CMV up checked gives 109.
                    int sortID = 101;

                    if (tglBtnAlphabeticalUp.isChecked()) {
                        sortID = 101;
                    } else if (tglBtnAlphabeticalDown.isChecked()) {
                        sortID = 102;
                    } else if (tglBtnAbsoluteChangeUp.isChecked()) {
                        sortID = 103;
                    } else if (tglBtnAbsoluteChangeDown.isChecked()) {
                        sortID = 104;
                    } else if (tglBtnPercChangeUp.isChecked()) {
                        sortID = 105;
                    } else if (tglBtnPercChangeDown.isChecked()) {
                        sortID = 106;
                    } else if (tglBtnCMVBasedUp.isChecked()) {
                        sortID = 109;
                    } else if (tglBtnCMVBasedDown.isChecked()) {
                        sortID = 110;
                    } else if (tglBtnLTPBasedUp.isChecked()) {
                        sortID = 107;
                    } else if (tglBtnLTPBasedDown.isChecked()) {
                        sortID = 108;
                    }

                    //Save selected sort id to shared pref
                    sharedPreferencesEditor.putInt("holdingsSortId", sortID).commit();

                    // The choice is committed to preferences just above, so the next dialog shows
                    // it. The adapter is sorted only if one exists; without one, only the
                    // preference changes.
                    if (cgHoldingsItemAdapter != null) {
                        cgHoldingsItemAdapter.sort(sortID);
                    }

                    CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
                }else {
                    CgUtils.showDialog(getActivity(), "Please select any one option");
                }
                // The dialog closes in both branches, including after the message asking the user
                // to pick an option.
                alertDialog.dismiss();
                break;

            case R.id.imgbtn_holdings_sort:
                // The dialog opens only when the adapter holds at least one holdings snapshot
                // entry, so taps before the data arrives or on an empty list do nothing.
                if(cgHoldingsItemAdapter!=null && cgHoldingsItemAdapter.keyRefSnapShotHoldings.size()>0) {
                    showSortByDialog();
                }
                break;

            case R.id.text_go_to_portfolio:
                CgUtils.showLog(TAG, "text_go_to_portfolio");
                // Resets the shared toolbar to its logo and the portfolio title, sets
                // CgPortfolioFragment.currentTab to 1 before the new fragment is created, and then
                // switches to it.
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
                MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.my_portfolios_title));
                CgPortfolioFragment.currentTab = 1;
                NavigationFragment.switchFragment(getActivity(), new CgPortfolioFragment(), "CgPortfolioFragment", false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseDatabase = FirebaseDatabase.getInstance();
        // The user ID from the "uname" preference keys every holdings path read in this fragment.
        userId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uname", "");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The editor is created once and reused for every sort save.
        sharedPreferencesEditor = sharedPreferences.edit();
    }

    // called on view creation
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("inside onCreateView of " + TAG);

        view = inflater.inflate(R.layout.fragment_cg_holdings, container, false);
        setHasOptionsMenu(false);

        // The toolbar views are static MainActivity fields, and the cast below requires the host
        // activity to be a MainActivity.
        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
        ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        CgUtils.isDrawerOpen = true;

        // Reads back the expandable manager state saved under this key, or null on a first
        // creation.
        eimSavedState = savedInstanceState != null ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;

        initializeViews(view);

        // Binding starts on every view creation, not only when the fragment becomes visible.
        checkDataAndBind();

        return view;
    }

    // destroying the view
    @Override
    public void onDestroyView() {
       CgUtils.showLog(TAG, "OnDestroyViews");
        // Releases the adapter, managers and list listener while the view still exists.
        clearExpandableSwipableAdapter();
        // The static refresh layout is nulled only if it still belongs to this fragment's view, so
        // a layout set by another instance's newer view stays in place.
        if (view != null && swipeRefreshLayout == view.findViewById(R.id.swipe_refresh_holding)) {
            swipeRefreshLayout = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public void onGetHoldingScripCount(int i) {
        noOfScripsInHolding = i;
    }

    @Override
    public void onBlockQuantityClick(CgHoldings holdings, String s) {

    }

    @Override
    public void onBlockQuantityClick(DematHoldingReponse.DematData dematData, String s) {

    }

    // click callback on expanded holdings items
    @Override
    public void onHoldingsButtonClick(String scripId, int buttonIndex, CgScrip scrip, CgHoldings holdings) {
        // scripId must hold the segment ID and token joined by '-'; for example, "1-2500" gives
        // segment "1" and token "2500". An ID without a '-' fails on idArray[1].
        String[] idArray = scripId.split("-");
        CgUtils.showLog(TAG, "Segment ID:- " + idArray[0] + " Token No:- " + idArray[1]);

        // Every group is collapsed before any of the three actions, so the list comes back
        // collapsed.
        if(mRecyclerViewExpandableItemManager != null){
            mRecyclerViewExpandableItemManager.collapseAll();
        }

        String scripName = scrip.DE;
        switch (buttonIndex) {
            case R.id.layout_holding_get_quote:

                CgUtils.showLog(TAG, "Get Quote Callback");

                CgUtils.isNavigationPlaceOrderCall = true;

                Bundle getQuoteBundle = new Bundle();
                getQuoteBundle.putString(CgUtils.SEGMENT_ID, idArray[0]);
                getQuoteBundle.putString(CgUtils.TOKEN_NO, idArray[1]);
                getQuoteBundle.putString("SCRIP_NAME", scripName);
                getQuoteBundle.putString(CgUtils.SYMBOL, scrip.SY);
                getQuoteBundle.putString("SERIES", scrip.SE);
                getQuoteBundle.putString("from", "HOLDINGS");
                CgGetQuoteFragment getQuoteFragment = new CgGetQuoteFragment();
                getQuoteFragment.setArguments(getQuoteBundle);
                switchFragment(getActivity(), getQuoteFragment, "CgGetQuoteFragment", true);

                break;

            case R.id.layout_holding_square_off:
                CgUtils.showLog(TAG, "Square OFF Callback");
                // The static CgUtils fields are set as well as the intent extras, so both carry
                // order type 8, the direction and the quantity.
                CgUtils.stockNetOrderType = 8;

                // Handled the square-off quantity in positive and negative value.
                if (holdings != null)
                    CgUtils.squareOffQuantity = holdings.TFQ;
                else
                    CgUtils.squareOffQuantity = 0;

                Intent intent = new Intent(getActivity(), OrderProcessingActivity.class);
                intent.putExtra(CgUtils.SEGMENT_ID, idArray[0]);
                intent.putExtra(CgUtils.TOKEN_NO, idArray[1]);
                intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 8);
                intent.putExtra("SCRIP_NAME", scripName);
                intent.putExtra("IS SQ OFF ORDER", true);
                intent.putExtra("IS SQ OFF FROM POS", false);
                intent.putExtra("from", "HOLDINGS");
                // The sign of TFQ picks the branch. A positive quantity such as 40 is sent as 40
                // with IS_ORDER_BUY 2. Zero or a negative such as -40 is negated (giving 40, while
                // 0 stays 0) and sent with IS_ORDER_BUY 1.
                if (CgUtils.squareOffQuantity > 0) {//Long position
                    CgUtils.isOrderBuy = 2;
                    intent.putExtra(CgUtils.IS_ORDER_BUY, 2);
                    intent.putExtra(CgUtils.SQUARE_OFF_QUANTITY, CgUtils.squareOffQuantity);
                } else {//short position

                    CgUtils.squareOffQuantity = CgUtils.squareOffQuantity * -1;

                    CgUtils.isOrderBuy = 1;
                    intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
                    intent.putExtra(CgUtils.SQUARE_OFF_QUANTITY, CgUtils.squareOffQuantity);
                }
                // The activity, not this fragment, starts the order screen with request code 101,
                // so the result is delivered to the activity's onActivityResult.
                getActivity().startActivityForResult(intent, 101);
                break;
            case R.id.layout_holding_set_alert:
                CgUtils.showLog(TAG, "Set Alert Callback");
                Fragment fragment = new SetAlertFragmentNew();
                Bundle bundle = new Bundle();
                bundle.putString(CgUtils.SEGMENT_ID, idArray[0]);
                bundle.putString(CgUtils.TOKEN_NO, idArray[1]);
                bundle.putString("from", "HOLDINGS");
                fragment.setArguments(bundle);
                switchFragment(getActivity(), fragment, "SetAlertFragmentNew", true);
                break;

        }
    }

    // holding current market value
    @Override
    public void onMarketValueChange(String scripToken, float marketValue) {
        // The map is created lazily because a refresh sets it to null. Each token keeps only its
        // latest value and the total is summed again over all tokens: with A at 100 and B at 50
        // the total is 150, and a new value of 120 for A makes it 170.
        if(hashMapCurrentMarketValue == null){
            hashMapCurrentMarketValue = new HashMap<>();
        }
        hashMapCurrentMarketValue.put(scripToken, marketValue);

        sumOfMarketValue =0;
        for (float value : hashMapCurrentMarketValue.values()) {
            sumOfMarketValue += value;
        }

        textViewCMV.setText(CgScripDetail.getFormattedValue(1,sumOfMarketValue));
    }

    // API callback response
    @Override
    public void onResponse(Object responseObject) {
        // Once the holding API answers, the pull-to-refresh spinner stops and the loading snackbar
        // hides. The refresh layout can be null after onDestroyView, hence the check.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (TradingFragment.snackBarReports != null) {
            TradingFragment.snackBarReports.dismiss();
        }
    }

    // setting up the expandable recyclerview
    void setUpRecyclerView(int totalScripCount) {
        // When the fragment is detached, nothing is built and only the snackbar step at the end
        // runs. The local keyRef is a new reference to the same list node as the field and is
        // handed to the adapter, so the field's listener is not touched here.
        if (getActivity() != null) {
            DatabaseReference keyRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS").child("HOLDING").child(userId).child("LIST");
            DatabaseReference scripRef = FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED");

            if (hashMapCurrentMarketValue != null){
                hashMapCurrentMarketValue.clear();
            }

            // The map is replaced on every rebuild, so the total restarts from the values the new
            // adapter reports.
            hashMapCurrentMarketValue = new HashMap<>();
            // Release the previous adapter and managers before creating new ones
            if (cgHoldingsItemAdapter != null || mWrappedAdapter != null) {
                // Same teardown order as clearExpandableSwipableAdapter: swipe manager, adapter
                // cleanup, expandable manager, view detach, wrapper release, touch guard. The
                // persistent list listener from checkDataAndBind stays attached.
                if (mRecyclerViewSwipeManager != null) {
                    mRecyclerViewSwipeManager.release();
                    mRecyclerViewSwipeManager = null;
                }

                if (cgHoldingsItemAdapter != null) {
                    FirebaseCrashlytics.getInstance().log("Calling cleanup from clearExpandableSwipableAdapter in " + TAG);
                    cgHoldingsItemAdapter.cleanup();
                    cgHoldingsItemAdapter = null;
                }

                if (mRecyclerViewExpandableItemManager != null) {
                    mRecyclerViewExpandableItemManager.release();
                    mRecyclerViewExpandableItemManager = null;
                }

                if (mRecyclerView != null) {
                    mRecyclerView.setItemAnimator(null);
                    mRecyclerView.setAdapter(null);
                    mRecyclerView = null;
                }

                if (mWrappedAdapter != null) {
                    WrapperAdapterUtils.releaseAll(mWrappedAdapter);
                    mWrappedAdapter = null;
                }

                if (mRecyclerViewTouchActionGuardManager != null) {
                    mRecyclerViewTouchActionGuardManager.release();
                    mRecyclerViewTouchActionGuardManager = null;
                }
            }
            mLayoutManager = new CustomLinearLayoutManager(getActivity(), TAG);

            // mRecyclerView is null after either teardown, so it is fetched again from the
            // fragment's view.
            if (mRecyclerView == null)
                mRecyclerView = (RecyclerView) view.findViewById(R.id.stock_recycler_view);

            // The same RecyclerView survives rebuilds, so the divider is added only once instead
            // of stacking another decoration on each rebuild.
            if (mRecyclerView.getItemDecorationCount() == 0)
                mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));


            // Setup expandable feature and RecyclerView
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
            // Setup touch guard manager (this class requires to use expandable feature)
            mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
            mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
            mRecyclerViewTouchActionGuardManager
                    .setEnabled(true);
            mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();
            // The adapter receives the list node, the scrip feed node and this fragment as its
            // listener. Its total scrip count comes from whichever read triggered this rebuild.
            cgHoldingsItemAdapter = new CgHoldingsItemAdapter(getActivity(), mRecyclerViewExpandableItemManager, keyRef, scripRef, this);
            cgHoldingsItemAdapter.setTotalScriptCount(totalScripCount);

            SimpleItemAnimator animator = new SwipeDismissItemAnimator();
            // With change animations off, items updated in place are not cross-faded on every
            // change.
            animator.setSupportsChangeAnimations(false);

            // The expandable manager wraps the holdings adapter first and the swipe manager wraps
            // that result. The RecyclerView gets the outermost wrapper.
            mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(cgHoldingsItemAdapter);
            mWrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(mWrappedAdapter);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mWrappedAdapter); // requires
            // *wrapped*
            // adapter
            mRecyclerView.setItemAnimator(animator);
            mRecyclerView.setHasFixedSize(false);

            // Attach all managers after "RecyclerView.setAdapter()"
            mRecyclerViewTouchActionGuardManager.attachRecyclerView(mRecyclerView);

            mRecyclerViewSwipeManager.attachRecyclerView(mRecyclerView);

            mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
        }

        // Once the list is set up, the loading snackbar goes away, but only while this fragment is
        // the visible one.
        if (TradingFragment.snackBarReports != null && getUserVisibleHint()) {
            TradingFragment.snackBarReports.dismiss();
        }
    }

    // called when user sees the fragment
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hiding the fragment stops the adapter's database listeners and drops the adapter. The
        // persistent list listener from checkDataAndBind stays attached but ignores updates while
        // the fragment is hidden.
        if (!isVisibleToUser) {
            //Added to remove eventListener from firebaseDB
            if (cgHoldingsItemAdapter != null) {
                String TAG = CgHoldingsFragment.class.getSimpleName();
               CgUtils.showLog(TAG, "Calling cleanup from inside setUserVisibleHint in " + TAG);
                cgHoldingsItemAdapter.cleanup();
            }
            cgHoldingsItemAdapter = null;
        }


        // Showing the fragment rebinds only when the adapter is gone and the view with its list
        // exists, because this hint can arrive before onCreateView has run.
        if (isVisibleToUser && getActivity() != null && cgHoldingsItemAdapter == null) {
           // Check view!=null, if view not attached to this code then it will crash app
            if (view != null && view.findViewById(R.id.stock_recycler_view) != null) {
                checkDataAndBind();
            }
        }
    }
}
