/*
 * Shows the signed-in user's trades in an expandable list that is fed live from a Firebase
 * Realtime Database node and can be narrowed by asset class and re-sorted. onCreateView wires the
 * views and then calls bindData, whose listener rebuilds the full order list on every change and
 * passes it through createFilterList, then setUpRecyclerView, then sortData. The sort choice lives
 * in SharedPreferences under "tradeBookSortId" (default 36, newest time first) and is reapplied on
 * each data change. Pull-to-refresh asks the parent TradingFragment to call the trade book API;
 * the shared report snackbar is shown while loading and dismissed once a list or the empty view is
 * on screen.
 */
package air.com.religare.iPhone.cloudganga.reports.trade;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CgTradeBookFragment extends Fragment implements View.OnClickListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, CloudGangaUtils.APICallback {
    /**
     * Bundle key for the expandable item manager's state, written in onSaveInstanceState and read
     * back in onCreateView.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    public static String TAG = CgTradeBookFragment.class.getSimpleName();
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    /**
     * Expansion state restored from the saved Bundle; it is consumed only when setUpRecyclerView
     * first creates the item manager, so later rebuilds start from it too.
     */
    Parcelable eimSavedState;

    /**
     * Every order from the latest Firebase snapshot, unfiltered; createFilterList always reads
     * from this list.
     */
    List<CgOrder> cgOrderList;
    CgTradeBookAdapter cgTradeBookAdapter;
    /**
     * The orders currently displayed: the subset of cgOrderList for the selected asset class,
     * sorted in place by sortData and handed to the adapter.
     */
    List<CgOrder> filteredList;
    LinearLayout layoutOrderFilter,layoutNoData;
    RecyclerView recyclerView;
    TextView textPlaceOrder;
    View view;
    /**
     * Static, so it is shared by every instance; onDestroyView sets it to null, and the data
     * callbacks check it to tell whether the view still exists.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;
    ImageButton sortButton;
    RecyclerView.Adapter wrappedAdapter;
    /**
     * Last spinner choice, kept so that each Firebase update re-applies the same filter instead of
     * showing every trade.
     */
    String selectedAssetFilter= "ALL TRADE";
    ToggleButton tglBtnAlphabeticalUp, tglBtnAlphabeticalDown, tglBtnBuyUp, tglBtnSellDown, tglBtnTimeUp, tglBtnTimeDown;
    AlertDialog alertDialog, sortAlertDialog;
    /**
     * Reference and listener are kept so clearExpandableAdapter can detach exactly this listener
     * when the view is destroyed.
     */
    DatabaseReference tradeDbReferences;
    ValueEventListener valueEventListener;
    Spinner spinnerTrade;
    private ArrayAdapter<CharSequence> tradeBookAdapter;
    Resources resources;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    SimpleDividerItemDecoration simpleDividerItemDecoration;

    /**
     * Pull-to-refresh does not reload the list here; it shows the snackbar and asks the parent to
     * call the API, and onResponse later stops the spinner.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefreshOnRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (TradingFragment.snackBarReports!=null) {
                TradingFragment.snackBarReports.show();
            }
            // The call is posted after CgUtils.WAIT_TIME instead of being run at once.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been detached during the delay; getParentFragment must
                    // then be a TradingFragment for the cast to succeed.
                    if(getActivity()!=null) {
                        ((TradingFragment) getParentFragment()).callTradeBookApi();
                    }
                }
            }, CgUtils.WAIT_TIME);
        }
    };

    /**
     * Registers a persistent listener on CG-REPORTS/TRADE/<stored "uname"> and keeps the on-screen
     * list in step with that node until clearExpandableAdapter removes it.
     */
    private void bindData() {
        if (TradingFragment.snackBarReports!=null) {
            TradingFragment.snackBarReports.show();
        }
        // The no-data layout stays visible until the first snapshot arrives.
        layoutNoData.setVisibility(View.VISIBLE);
        // sharedPreferences must already be set, so initializeControls has to run before this
        // method.
        tradeDbReferences= FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS").child("TRADE").child(sharedPreferences.getString("uname", ""));
        valueEventListener= new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && dataSnapshot.exists()) {
                    // Each change delivers the whole node, so both lists are rebuilt from scratch.
                    // The current spinner filter is then applied again, which also re-sorts
                    // through setUpRecyclerView.
                    cgOrderList = new ArrayList<>();
                    filteredList = new ArrayList<>();
                    for (DataSnapshot tradeSnapshot : dataSnapshot.getChildren()) {
                        CgOrder order = tradeSnapshot.getValue(CgOrder.class);
                        cgOrderList.add(order);
                        filteredList.add(order);
                    }
                    // swipeRefreshLayout is null once the view is destroyed, so this check skips
                    // view updates for a callback that arrives late.
                    if (layoutNoData!=null && recyclerView!=null && swipeRefreshLayout!=null) {
                        recyclerView.setVisibility(View.VISIBLE);
                        sortButton.setEnabled(true);
                        layoutNoData.setVisibility(View.GONE);
                    }
                    createFilterList(selectedAssetFilter);

                } else {
                    // When the node is missing, the unfiltered list is emptied so a later spinner
                    // change also finds nothing to show.
                    cgOrderList = new ArrayList<>();
                    if (layoutNoData!=null && recyclerView!=null && swipeRefreshLayout!=null) {
                        recyclerView.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        sortButton.setEnabled(false);
                    }
                    // The snackbar is shared with the parent, so it is dismissed only while this
                    // tab is visible to the user.
                    if (TradingFragment.snackBarReports!=null && TradingFragment.snackBarReports.isShown() && getUserVisibleHint()) {
                        TradingFragment.snackBarReports.dismiss();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                if (TradingFragment.snackBarReports!=null && TradingFragment.snackBarReports.isShown() && getUserVisibleHint()) {
                    TradingFragment.snackBarReports.dismiss();
                }
            }
        };
        // Firebase calls onDataChange once with the current data and again after each change to
        // the node.
        tradeDbReferences.addValueEventListener(valueEventListener);
    }

    /**
     * Releases the item manager, detaches the RecyclerView, releases the wrapped adapter and
     * removes the Firebase listener; nulling cgTradeBookAdapter makes the next setUpRecyclerView
     * build everything anew.
     */
    private void clearExpandableAdapter() {
        // NOTE:
        // The RecyclerView internally modifies the adapter that you set (by adding internal and decorator objects).
        // So in order to destroy the adapter without memory leaks, you need to release references of these objects.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }



        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }

        // Without this, later database changes would keep calling onDataChange against a destroyed
        // view.
        if(tradeDbReferences!=null){
            tradeDbReferences.removeEventListener(valueEventListener);
        }

        // Nulled so that setUpRecyclerView builds a fresh adapter instead of updating a released
        // one.
        mLayoutManager = null;
        cgTradeBookAdapter = null;
    }

    // filters the orders by the selected asset class and updates the list
    private void createFilterList(String spinnerValues) {
        // A new list each time, so the previous filter result is never mixed in; an empty or null
        // cgOrderList leaves it empty and leads to the no-data view.
        filteredList = new ArrayList<>();
        if (cgOrderList!= null) {
            if (cgOrderList.size() > 0) {
                // The "all" case is matched against the localized string resource, while the asset
                // classes below are matched against fixed English names.
                if (spinnerValues.contentEquals(resources.getString(R.string.str_all_trade))) {
                    for (CgOrder cgOrder : cgOrderList) {
                        CgUtils.showLog(TAG, "ALL cgOrder.OS " + cgOrder.OS);
                        filteredList.add(cgOrder);
                    }
                } else {
                    // segment ids that belong to the selected asset class
                    List<Integer> segmentList= new ArrayList<>();
                    // The spinner entries must equal these names exactly; any other value leaves
                    // segmentList empty, so no order matches and the no-data view appears.
                    switch(spinnerValues){
                        case "EQUITY":
                            segmentList.add(1);
                            segmentList.add(3);
                            segmentList.add(15);
                            break;
                        case "DERIVATIVES":
                            segmentList.add(2);
                            segmentList.add(4);
                            segmentList.add(16);
                            break;
                        case "CURRENCY":
                            segmentList.add(11);
                            segmentList.add(13);
                            break;

                        case "COMMODITY":
                            segmentList.add(5);
                            segmentList.add(7);
                            break;
                    }

                    for (CgOrder cgOrder : cgOrderList) {
                        CgUtils.showLog(TAG, spinnerValues+" cgOrder.OS " + cgOrder.OS);
                        // An order is kept only when its SID is one of the listed ids, e.g. EQUITY
                        // keeps SID 1, 3 or 15 and drops SID 2.
                        if ( segmentList.contains(cgOrder.SID)) {
                            filteredList.add(cgOrder);
                        }
                    }
                }
            }
        }

        // Only a non-empty result reaches setUpRecyclerView, which also applies the saved sort to
        // it.
        if (filteredList.size() > 0) {
            if (layoutNoData!=null && recyclerView!=null && swipeRefreshLayout!=null) {
                layoutNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                sortButton.setEnabled(true);
                setUpRecyclerView(filteredList);
            }
        } else {
            if (layoutNoData!=null && recyclerView!=null && swipeRefreshLayout!=null) {
                layoutNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                sortButton.setEnabled(false);
                if (TradingFragment.snackBarReports!=null && TradingFragment.snackBarReports.isShown() && getUserVisibleHint()) {
                    TradingFragment.snackBarReports.dismiss();
                }
            }
        }
    }

    /**
     * Looks up the views and registers the listeners; registering the spinner listener means a
     * selection change calls createFilterList through onItemSelected.
     */
    private void initializeControls() {
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor= sharedPreferences.edit();
        textPlaceOrder = (TextView) view.findViewById(R.id.text_go_to_place_order);
        layoutOrderFilter = (LinearLayout) view.findViewById(R.id.layout_order_filter);
        layoutNoData = (LinearLayout) view.findViewById(R.id.layout_no_data);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_order);
        swipeRefreshLayout= (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        swipeRefreshLayout.setColorSchemeResources(R.color.app_green, R.color.app_green, R.color.app_green);
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshOnRefresh);
        textPlaceOrder.setOnClickListener(this);
        spinnerTrade = (Spinner) view.findViewById(R.id.spinner_trade_book);
        resources= getActivity().getResources();
        sortButton= (ImageButton) view.findViewById(R.id.img_btn_order_sort);
        sortButton.setOnClickListener(this);

        // Spinner entries come from R.array.array_trade_book; their text is what onItemSelected
        // passes to createFilterList.
        tradeBookAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_trade_book, android.R.layout.simple_spinner_item);
        tradeBookAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTrade.setAdapter(tradeBookAdapter);
        spinnerTrade.setOnItemSelectedListener(this);
    }

    /**
     * Factory that stores the report name in the arguments under "SELECTED REPORT".
     */
    public static CgTradeBookFragment newInstance(String selectedReport) {
        CgTradeBookFragment fragment = new CgTradeBookFragment();
        Bundle args = new Bundle();
        args.putString("SELECTED REPORT", selectedReport);
        fragment.setArguments(args);
        return fragment;
    }

    // sort ids: 31/32 alphabetical, 33/34 buy/sell, 35/36 time
    private void setInitialToggleSelection() {
        // With no saved choice, 36 (time descending) is the default, the same default used in
        // setUpRecyclerView.
        int lastSortingId = sharedPreferences.getInt("tradeBookSortId", 36);

        // One switch per toggle, so exactly the toggle matching the saved id is checked; an id
        // outside 31–36 leaves all six unchecked.
        switch (lastSortingId) {
            case 31:
                tglBtnAlphabeticalUp.setChecked(true);
                break;
            default:
                tglBtnAlphabeticalUp.setChecked(false);
                break;
        }

        switch (lastSortingId) {
            case 32:
                tglBtnAlphabeticalDown.setChecked(true);
                break;
            default:
                tglBtnAlphabeticalDown.setChecked(false);
                break;
        }

        switch (lastSortingId) {
            case 33:
                tglBtnBuyUp.setChecked(true);
                break;
            default:
                tglBtnBuyUp.setChecked(false);
                break;
        }

        switch (lastSortingId) {
            case 34:
                tglBtnSellDown.setChecked(true);
                break;
            default:
                tglBtnSellDown.setChecked(false);
                break;
        }

        switch (lastSortingId) {
            case 35:
                tglBtnTimeUp.setChecked(true);
                break;
            default:
                tglBtnTimeUp.setChecked(false);
                break;
        }

        switch (lastSortingId) {
            case 36:
                tglBtnTimeDown.setChecked(true);
                break;
            default:
                tglBtnTimeDown.setChecked(false);
                break;
        }
    }

    /**
     * Updates the existing adapter if there is one, otherwise builds the layout manager,
     * expandable item manager, wrapped adapter and divider; either way the snackbar is dismissed
     * at the end.
     */
    private void setUpRecyclerView(List<CgOrder> orderList) {
        // Sorting after update reorders filteredList in place, which is the list passed in when
        // the call comes from createFilterList.
        if (cgTradeBookAdapter != null) {
            cgTradeBookAdapter.update(orderList);
            int lastSortingId = sharedPreferences.getInt("tradeBookSortId", 36);
            sortData(lastSortingId);
        } else {
            // First display after the view was created or rebuilt after clearExpandableAdapter.
            mLayoutManager = new LinearLayoutManager(getActivity());
            // Passing the saved state restores which groups were expanded before a configuration
            // change.
            mRecyclerViewExpandableItemManager= new RecyclerViewExpandableItemManager(eimSavedState);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);

            // Sorted before the adapter is built so the first rows already appear in the saved
            // order.
            sortData(sharedPreferences.getInt("tradeBookSortId", 36));
            cgTradeBookAdapter= new CgTradeBookAdapter(getActivity(), mRecyclerViewExpandableItemManager, orderList);
            wrappedAdapter= mRecyclerViewExpandableItemManager.createWrappedAdapter(cgTradeBookAdapter);

            simpleDividerItemDecoration= new SimpleDividerItemDecoration(getActivity());
            recyclerView.addItemDecoration(simpleDividerItemDecoration);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(wrappedAdapter);
            recyclerView.setHasFixedSize(true);

            // Attached after the adapter and layout manager are set on the RecyclerView.
            mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
        }
        if (TradingFragment.snackBarReports!=null && TradingFragment.snackBarReports.isShown() && getUserVisibleHint()) {
            TradingFragment.snackBarReports.dismiss();
        }
    }

    /**
     * Builds the sort dialog each time it opens; the toggle fields are replaced with the new
     * dialog's buttons.
     */
    private void showSortByDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fb_sorting_reports, null, false);
        builder.setView(dialogView);
        sortAlertDialog = builder.create();

        // to add slide up, slide down animation in dialog
        sortAlertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        Button btnLeft = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btnRight = (Button) dialogView.findViewById(R.id.btn_ok);


        // Listeners are attached before the saved choice is applied, so checking the stored toggle
        // also passes through onCheckedChanged.
        initializeDialogControls(dialogView);
        setOnCheckedChangeListenerToToggleButtons();
        setInitialToggleSelection();

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);

        sortAlertDialog.show();
    }

    /**
     * True when at least one of the six sort toggles is on; the OK handler refuses to sort
     * otherwise.
     */
    boolean anythingChecked() {
        return (tglBtnAlphabeticalUp.isChecked() || tglBtnAlphabeticalDown.isChecked() || tglBtnBuyUp.isChecked() || tglBtnSellDown.isChecked() || tglBtnTimeUp.isChecked() || tglBtnTimeDown.isChecked());
    }

    void initializeDialogControls(View dialogView) {
        tglBtnAlphabeticalUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_alphabetical_down);

        tglBtnTimeUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_time_up);
        tglBtnTimeDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_time_down);

        tglBtnBuyUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_buy_up);
        tglBtnSellDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_sell_down);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        if (value) {
            tglBtnAlphabeticalUp.setChecked(false);
            tglBtnAlphabeticalDown.setChecked(false);

            tglBtnBuyUp.setChecked(false);
            tglBtnSellDown.setChecked(false);

            tglBtnTimeUp.setChecked(false);
            tglBtnTimeDown.setChecked(false);

            compoundButton.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_order_sort:
                // The dialog opens only when there is at least one displayed order to sort.
                if (filteredList.size() > 0) {
                    showSortByDialog();
                }
                break;

            case R.id.text_go_to_place_order:
                ((MainActivity) getActivity()).switchContent(new CgSearchScripFragment(), TAG, true);
                break;

            case R.id.btn_cancel:
                sortAlertDialog.dismiss();
                break;

            case R.id.btn_ok:
                // With nothing selected the user gets a message; the dialog is closed in every
                // case by the dismiss after this block.
                if (anythingChecked()) {
                    if (filteredList != null && filteredList.size() > 0) {
                        // Toggles are checked in this order, so if several were on the first match
                        // wins; the starting value 31 is replaced because anythingChecked
                        // guarantees a match.
                        int activitySortingId = 31;
                        if (tglBtnAlphabeticalUp.isChecked()) {
                            activitySortingId = 31;
                            sortData(activitySortingId);
                        } else if (tglBtnAlphabeticalDown.isChecked()) {
                            activitySortingId = 32;
                            sortData(activitySortingId);
                        } else if (tglBtnTimeUp.isChecked()) {
                            activitySortingId = 35;
                            sortData(activitySortingId);
                        } else if (tglBtnTimeDown.isChecked()) {
                            activitySortingId = 36;
                            sortData(activitySortingId);
                        } else if (tglBtnBuyUp.isChecked()) {
                            activitySortingId = 33;
                            sortData(activitySortingId);
                        } else if (tglBtnSellDown.isChecked()) {
                            activitySortingId = 34;
                            sortData(activitySortingId);
                        }

                        // Persisting the id makes later Firebase updates and new dialogs reuse
                        // this sort; commit writes it synchronously.
                        editor.putInt("tradeBookSortId", activitySortingId);
                        editor.commit();
                        // The adapter is refreshed with the re-sorted list and redrawn completely.
                        cgTradeBookAdapter.update(filteredList);
                        cgTradeBookAdapter.notifyDataSetChanged();
                        CgUtils.showSnackBarNormal(getContext(),"Sorting done successfully");
                    }else{
                        sortAlertDialog.dismiss();
                    }
                } else {
                    CgUtils.showDialog(getActivity(), "Please select any one option");
                }
                // Also reached after an empty list or a refused selection, so the dialog never
                // stays open after OK.
                sortAlertDialog.dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_trade_book, container, false);
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        initializeControls();
        bindData();
        return view;
    }

    @Override
    public void onDestroyView() {
        clearExpandableAdapter();
        swipeRefreshLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    // called when a Spinner Item is selected
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Only the trade-book spinner is handled; the chosen text is stored for future data
        // updates and applied right away.
        switch(((Spinner) adapterView).getId()){
            case R.id.spinner_trade_book:
                selectedAssetFilter= spinnerTrade.getSelectedItem().toString();
                createFilterList(spinnerTrade.getSelectedItem().toString());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public void onResponse(Object response) {
        if (TradingFragment.snackBarReports!=null && getUserVisibleHint()) {
            TradingFragment.snackBarReports.dismiss();
        }
        if (swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Routes every sort toggle to onCheckedChanged so only one can be on at a time.
     */
    void setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);

        tglBtnBuyUp.setOnCheckedChangeListener(this);
        tglBtnSellDown.setOnCheckedChangeListener(this);

        tglBtnTimeUp.setOnCheckedChangeListener(this);
        tglBtnTimeDown.setOnCheckedChangeListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CgUtils.showLog(TAG, "Trade setUserVisibleHint "+isVisibleToUser);
    }

    // sorts filteredList in place by the given sort id
    public void sortData(int sortingId) {
        // Ids: 31/32 name, 33/34 buy/sell, 35/36 time, ascending then descending; Collections.sort
        // keeps equal items in their existing relative order.
        switch (sortingId) {
            case 35:
                Collections.sort(filteredList, CgOrder.timeComparatorAscending);
                break;

            case 36:
                Collections.sort(filteredList, CgOrder.timeComparatorDescending);
                break;

            case 33:
                Collections.sort(filteredList, CgOrder.buySellComparatorAscending);
                break;

            case 34:
                Collections.sort(filteredList, CgOrder.buySellComparatorDescending);
                break;

            case 31:
                Collections.sort(filteredList, CgOrder.alphabeticComparatorAscending);
                break;

            case 32:
                Collections.sort(filteredList, CgOrder.alphabeticComparatorDescending);
                break;

            // Any other id leaves filteredList in its current order.
            default:
                break;
        }
    }
}
