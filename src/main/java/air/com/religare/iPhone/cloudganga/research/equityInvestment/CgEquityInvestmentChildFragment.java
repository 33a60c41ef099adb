/*
 * Shows the equity investment research list for one idea type, which comes from the fragment
 * arguments. onResume attaches two persistent Firebase listeners, one on the product-type option
 * node (PR_T) and one on the order-status option node (O_S). Whichever listener delivers second
 * calls setupRecyclerData. That method builds the list query, probes it for one row, and then
 * either shows the no-data view or calls setupRecyclerView, which builds or retargets the
 * expandable, swipeable RecyclerView around CgResearchAdapter. Filter and sort dialogs, opened
 * from two floating buttons, change the selected option values and a sort id stored in default
 * SharedPreferences. onPause detaches the listeners and drops the adapter, and onStop and
 * onDestroyView tear down the RecyclerView managers while keeping their expansion state.
 */
package air.com.religare.iPhone.cloudganga.research.equityInvestment;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseAdapter;
import air.com.religare.iPhone.cloudganga.notificationCenter.NoDataCallBack;
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the click listener for both floating buttons and all dialog buttons, the
 * checked-change listener for the twelve sort toggles, and the group expand and collapse listener.
 * It is also the NoDataCallBack handed to the adapter, which calls dataFound when rows arrive.
 */
public class CgEquityInvestmentChildFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, NoDataCallBack {
    /**
     * Used as the log tag and also passed to CustomLinearLayoutManager when the list is built.
     */
    public static final String TAG = "CgEquityInvestmentChildFragment";
    /**
     * Bundle key under which the expandable item manager's state is saved in onSaveInstanceState
     * and read back in onCreateView.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    RecyclerView.AdapterDataObserver adapterDataObserver;
    SimpleDividerItemDecoration simpleDividerItemDecoration;
    /**
     * Holds whichever dialog, filter or sort, was created last. The OK and Cancel handlers dismiss
     * through this field, and tapping either floating button dismisses the previous dialog first.
     */
    AlertDialog alertDialog;
    //Filter Controls
    Spinner spinnerProductType, spinnerStatus;
    //RecyclerView Controls
    RecyclerView.Adapter wrappedAdapter;
    private RecyclerView recyclerView;
    /**
     * Each flag is set true once its option list has arrived, and nothing shown here resets it.
     * Together they gate the data load, the filter button and populateView.
     */
    boolean isProductTypeSpinnerInitialize, isStatusSpinnerInitialize;
    /**
     * Sort id read from preferences when the list was last built, or the id chosen in the sort
     * dialog. populateView compares it with the stored id to decide whether to re-sort.
     */
    int CurrentSortId;
    //Sorting Controls
    ToggleButton tglBtnCompanyNameUp, tglBtnCompanyNameDown,
            tglBtnExpectedRtnUp, tglBtnExpectedRtnDown,
            tglBtnExpectedRtnLtpUp, tglBtnExpectedRtnLtpDown,
            tglBtnInitiatedDtUp, tglBtnInitiatedDtDown,
            tglBtnTargetPriceUp, tglBtnTargetPriceDown,
            tglBtnUpdatedTimeUp, tglBtnUpdatedTimeDown;
    /**
     * Query for the idea entries under RESEARCH-CALL/EQ_I/ideaType/productType. It is rebuilt by
     * setupRecyclerData on every load.
     */
    private Query keyRef;
    /**
     * FEED node on the separate new-feed Firebase instance. It is passed to the adapter alongside
     * keyRef.
     */
    private DatabaseReference dataRef;
    /**
     * Expansion state carried across teardown. It is captured in clearExpandableAdapter and
     * onCreateView and handed to the next RecyclerViewExpandableItemManager so expanded groups
     * come back.
     */
    Parcelable eimSavedState;
    DatabaseReference productTypeReference;
    DatabaseReference orderStatusReference;
    /**
     * Spinner index of the current product type. The value 0 also makes the fetch callback reset
     * the selection to the first entry.
     */
    int posProduct = 0;
    /**
     * Spinner index of the current order status, with the same reset rule as posProduct.
     */
    int posStatus = 0;
    private View view;
    private ProgressBar progressBar;
    TextView textNoData;
    private LinearLayoutManager layoutManager;
    private DefaultItemAnimator itemAnimator;
    private FloatingActionButton fabFilter, fabSort;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    /**
     * Null means the next setupRecyclerView must take the full-build path rather than retarget an
     * existing adapter.
     */
    private CgResearchAdapter equityInvestmentAdapter;
    private CgFirebaseAdapter<CgEquityInvestment> firebaseAdapter;
    private ArrayAdapter spinnerProductTypeAdapter, spinnerStatusAdapter;
    /**
     * Raw option values, parallel to the display lists below. The same index identifies one option
     * in both, so a spinner position maps straight back to a raw value.
     */
    private List<String> productTypeList, orderStatusList;
    /**
     * Display forms of the raw values, with underscores turned into spaces and upper-cased; for
     * example, "ab_cd" is shown as "AB CD".
     */
    private List<String> productTypeShowList, orderStatusShowList;
    /**
     * Raw values currently applied to the list query. Both must be non-null before
     * setupRecyclerData runs, since it calls contentEquals on orderStatus and uses productType as
     * a child path.
     */
    private String productType;
    private String orderStatus;
    private String ideaType;
    /**
     * Kept in fields so onPause can detach exactly these listeners from their references.
     */
    ValueEventListener productTypeValueEventListener;
    ValueEventListener orderStatusValueEventListener;


    /**
     * Used by the sort OK button to reject a confirmation with no toggle checked. That case is
     * possible because unchecking a toggle by tapping it clears it without checking another.
     */
    private boolean anythingChecked() {
        return (tglBtnCompanyNameUp.isChecked()
                || tglBtnCompanyNameDown.isChecked()
                || tglBtnExpectedRtnUp.isChecked()
                || tglBtnExpectedRtnDown.isChecked()
                || tglBtnExpectedRtnLtpUp.isChecked()
                || tglBtnExpectedRtnLtpDown.isChecked()
                || tglBtnInitiatedDtUp.isChecked()
                || tglBtnInitiatedDtDown.isChecked()
                || tglBtnTargetPriceUp.isChecked()
                || tglBtnTargetPriceDown.isChecked()
                || tglBtnUpdatedTimeUp.isChecked()
                || tglBtnUpdatedTimeDown.isChecked());
    }

    /**
     * Tears the list down in a fixed order: release the managers, detach the RecyclerView, release
     * the adapter wrappers, then call the adapter's cleanUp. Every step is null-guarded and the
     * fields are nulled afterwards, so onStop followed by onDestroyView, or setupRecyclerView's
     * own call, does no repeated work.
     */
    private void clearExpandableAdapter() {
        CgUtils.showLog(TAG, "clearExpandableAdapter " + ideaType);
        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }
        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }
        if (mRecyclerViewExpandableItemManager != null) {
            // The state is read before release so the manager built later in setupRecyclerView can
            // restore which groups were expanded.
            eimSavedState = mRecyclerViewExpandableItemManager.getSavedState();
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            // Removed here because setupRecyclerView adds the same decoration again on each full
            // build, and it would otherwise be attached more than once.
            recyclerView.removeItemDecoration(simpleDividerItemDecoration);
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }
        if (wrappedAdapter != null) {
            // Releases every layer of the swipe and expandable wrapper chain, not just the
            // outermost adapter.
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }
        mLayoutManager = null;
        if (equityInvestmentAdapter != null) {
            // Leaves a Crashlytics breadcrumb before the adapter's cleanUp runs.
            FirebaseCrashlytics.getInstance().log("calling cleanup in clearExpandableAdapter in " + TAG);
            equityInvestmentAdapter.cleanUp();
        }
        equityInvestmentAdapter = null;
    }

    private void enableDisableFabButtons(boolean enable) {
        CgUtils.showLog(TAG, "enableDisableFabButtons: " + enable);
        fabFilter.setEnabled(enable);
        fabSort.setEnabled(enable);
    }

    /**
     * Attaches a persistent listener on RESEARCH-CALL/EQ_I/ideaType/O_S. Each snapshot rebuilds
     * both status lists, keeps the current status if it is still offered, and then marks status
     * ready. The listener stays attached until onPause, so each later change to the node rebuilds
     * the lists and, once product types are also ready, reloads the list data.
     */
    private void fetchOrderStatusFromFirebase() {
        CgUtils.showLog(TAG, ideaType + " fetchOrderStatusFromFirebase");
        orderStatusReference = FirebaseUtils.getMyFirebaseInstanceLatest(getActivity()).getReference().child("RESEARCH-CALL").child("EQ_I").child(ideaType).child("O_S");
        orderStatusValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && dataSnapshot.exists()) {
                    CgUtils.showLog(TAG, ideaType + "fetchOrderStatusFromFirebase " + dataSnapshot.getChildrenCount());
                    if (orderStatusList != null && orderStatusList.size() > 0) {
                        CgUtils.showLog(TAG, "Clearing orderStatusList");
                        orderStatusList.clear();
                        orderStatusList = null;
                    }
                    // A fresh list is built for every snapshot, so entries from an earlier
                    // snapshot never accumulate with new ones.
                    orderStatusList = new ArrayList<>();
                    if (orderStatusShowList != null && orderStatusShowList.size() > 0) {
                        CgUtils.showLog(TAG, "Clearing orderStatusShowList");
                        orderStatusShowList.clear();
                        orderStatusShowList = null;
                    }
                    orderStatusShowList = new ArrayList<>();
                    // Raw and display values are appended together in snapshot order, which keeps
                    // the two lists aligned index for index.
                    for (DataSnapshot key : dataSnapshot.getChildren()) {
                        orderStatusList.add(String.valueOf(key.getValue()));
                        orderStatusShowList.add(String.valueOf(key.getValue()).replace("_", " ").toUpperCase());
                    }
                    try {
                        // The selection resets to the first entry when its position is 0, no value
                        // is set, or the value is no longer offered. For example, orderStatus "B"
                        // at posStatus 2 survives a snapshot that still contains "B", but falls
                        // back to entry 0 if "B" was removed.
                        if (posStatus == 0 || TextUtils.isEmpty(orderStatus) || !orderStatusList.contains(orderStatus)) {
                            orderStatus = orderStatusList.get(0);
                            posStatus = 0;
                        }
                    } catch (Exception e) {
                        orderStatus = orderStatusList.get(0);
                        posStatus = 0;
                    }
                    // The flag is set before checking the other one, so whichever of the two
                    // listeners finishes second is the one that starts the load.
                    isStatusSpinnerInitialize = true;
                    if (isProductTypeSpinnerInitialize) {
                        setupRecyclerData("fetchOrderStatusFromFirebase");
                    }
                    CgUtils.showLog(TAG, ideaType + "orderStatusList: " + orderStatusList.toString());
                } else {
                    // A missing node shows the no-data view with both floating buttons hidden.
                    setUpNoDataView();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        orderStatusReference.addValueEventListener(orderStatusValueEventListener);
    }


    /**
     * Mirrors fetchOrderStatusFromFirebase for the PR_T node, filling the product-type lists and
     * flag. When order statuses are already ready, it triggers the load.
     */
    private void fetchProductTypeFromFirebase() {
        CgUtils.showLog(TAG, ideaType + " fetchProductTypeFromFirebase");
        productTypeReference = FirebaseUtils.getMyFirebaseInstanceLatest(getActivity()).getReference().child("RESEARCH-CALL").child("EQ_I").child(ideaType).child("PR_T");
        productTypeValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && dataSnapshot.exists()) {
                    CgUtils.showLog(TAG, ideaType + "fetchProductTypeFromFirebase " + dataSnapshot.getChildrenCount());
                    if (productTypeList != null && productTypeList.size() > 0) {
                        CgUtils.showLog(TAG, "Clearing productTypeList");
                        productTypeList.clear();
                        productTypeList = null;
                    }
                    productTypeList = new ArrayList<>();
                    if (productTypeShowList != null && productTypeShowList.size() > 0) {
                        CgUtils.showLog(TAG, "Clearing productTypeShowList");
                        productTypeShowList.clear();
                        productTypeShowList = null;
                    }
                    productTypeShowList = new ArrayList<>();

                    // Raw and display values are added at the same index so spinner positions map
                    // back to raw product types.
                    for (DataSnapshot keys : dataSnapshot.getChildren()) {
                        productTypeList.add(String.valueOf(keys.getValue()));
                        productTypeShowList.add(String.valueOf(keys.getValue()).replace("_", " ").toUpperCase());
                    }
                    try {
                        // Same keep-or-reset rule as for the order status: position 0, an empty
                        // value or a value no longer offered falls back to the first product type.
                        if (posProduct == 0 || TextUtils.isEmpty(productType) || !productTypeList.contains(productType)) {
                            productType = productTypeList.get(0);
                            posProduct = 0;
                        }
                    } catch (Exception e) {
                        productType = productTypeList.get(0);
                        posProduct = 0;
                    }
                    // Whichever of the two listeners sets its flag second calls setupRecyclerData.
                    isProductTypeSpinnerInitialize = true;
                    if (isStatusSpinnerInitialize) {
                        setupRecyclerData("fetchProductTypeFromFirebase");
                    }
                    CgUtils.showLog(TAG, ideaType + "ProductTypeList: " + productTypeList.toString());
                } else {
                    setUpNoDataView();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        productTypeReference.addValueEventListener(productTypeValueEventListener);
    }

    /**
     * Binds the display lists to the two spinners in the filter dialog and restores the stored
     * positions. The caller in onClick only opens this dialog when both display lists are non-null
     * and non-empty. Positions past the end of a shrunken list are clamped to 0 first; for
     * example, posProduct 3 with a two-entry list becomes 0.
     */
    private void initializeFilterSpinners(View view) {
        spinnerStatus = (Spinner) view.findViewById(R.id.sp_status);
        spinnerProductType = (Spinner) view.findViewById(R.id.sp_product_type);
        CgUtils.showLog(TAG, "posProduct: " + posProduct + " posStatus: " + posStatus + " productTypeShowList size: " + productTypeShowList.size() + " orderStatusShowListSize: " + orderStatusShowList.size());
        if (posProduct >= productTypeShowList.size()) {
            posProduct = 0;
        }
        if (posStatus >= orderStatusShowList.size()) {
            posStatus = 0;
        }
        spinnerProductTypeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, productTypeShowList);
        spinnerProductTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProductType.setAdapter(spinnerProductTypeAdapter);
        // The stored position is reset to 0 together with the selection whenever setSelection
        // throws.
        try {
            spinnerProductType.setSelection(posProduct);

        } catch (IndexOutOfBoundsException e) {
            spinnerProductType.setSelection(0);
            posProduct = 0;
        } catch (Exception e) {
            spinnerProductType.setSelection(0);
            posProduct = 0;
        }

        spinnerStatusAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, orderStatusShowList);
        spinnerStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStatus.setAdapter(spinnerStatusAdapter);
        try {
            spinnerStatus.setSelection(posStatus);
        } catch (IndexOutOfBoundsException e) {
            spinnerStatus.setSelection(0);
            posStatus = 0;
        } catch (Exception e) {
            spinnerStatus.setSelection(0);
            posStatus = 0;
        }
    }

    /**
     * Looks up the twelve toggles in the sort dialog's view. It must run before the listener setup
     * and the initial selection, which both use these fields.
     */
    private void initializeSortingDialogControls(View view) {
        tglBtnCompanyNameUp = (ToggleButton) view.findViewById(R.id.tgl_btn_company_name_up);
        tglBtnCompanyNameDown = (ToggleButton) view.findViewById(R.id.tgl_btn_company_name_down);
        tglBtnExpectedRtnUp = (ToggleButton) view.findViewById(R.id.tgl_btn_expected_return_up);
        tglBtnExpectedRtnDown = (ToggleButton) view.findViewById(R.id.tgl_btn_expected_return_down);
        tglBtnExpectedRtnLtpUp = (ToggleButton) view.findViewById(R.id.tgl_btn_expected_return_ltp_up);
        tglBtnExpectedRtnLtpDown = (ToggleButton) view.findViewById(R.id.tgl_btn_expected_return_ltp_down);
        tglBtnInitiatedDtUp = (ToggleButton) view.findViewById(R.id.tgl_btn_initiated_date_up);
        tglBtnInitiatedDtDown = (ToggleButton) view.findViewById(R.id.tgl_btn_initiated_date_down);
        tglBtnUpdatedTimeUp = (ToggleButton) view.findViewById(R.id.tgl_btn_updated_time_up);
        tglBtnUpdatedTimeDown = (ToggleButton) view.findViewById(R.id.tgl_btn_updated_time_down);
        tglBtnTargetPriceUp = (ToggleButton) view.findViewById(R.id.tgl_btn_target_price_up);
        tglBtnTargetPriceDown = (ToggleButton) view.findViewById(R.id.tgl_btn_target_price_down);
    }

    /**
     * Binds the fixed views from the inflated layout and wires both floating buttons to onClick.
     * The scroll listener hides the keyboard on every scroll-state change, slides the buttons away
     * while dragging or settling, and brings them back when scrolling stops.
     */
    private void initializeViews() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        fabFilter = (FloatingActionButton) view.findViewById(R.id.fab_filter);
        fabSort = (FloatingActionButton) view.findViewById(R.id.fab_sort);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        textNoData = (TextView) view.findViewById(R.id.text_no_data);
        fabSort.setOnClickListener(this);
        fabFilter.setOnClickListener(this);
        simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                CgUtils.hiddenKeyboard(getContext());
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showFabButtons();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        hideFabButtons();
                }
            }
        });
    }

    /**
     * The idea type travels in the arguments bundle under "IdeaType", which onCreate reads back.
     * Arguments are restored with the fragment when it is recreated.
     */
    public static CgEquityInvestmentChildFragment newInstance(String ideaType) {
        CgEquityInvestmentChildFragment fragment = new CgEquityInvestmentChildFragment();
        Bundle argu = new Bundle();
        argu.putString("IdeaType", ideaType);
        fragment.setArguments(argu);
        CgUtils.showLog(TAG, "newInstance ideaType " + ideaType);
        return fragment;
    }

    /**
     * Checks the toggle that matches the stored sort id, with 126 when nothing is stored. For
     * example, 118 selects the expected-return-down toggle, and an id with no case keeps the
     * company-name-up toggle.
     */
    private void setInitialToggleSelection() {
        int sorting_id = sharedPreferences.getInt("RESEARCH_EQUITY_SORT", 126);
        ToggleButton initialBtnToSelect = tglBtnCompanyNameUp;
        // The click checks the company-name-up toggle first. When another toggle is chosen, its
        // setChecked(true) below passes through onCheckedChanged, which clears company-name-up and
        // every other toggle.
        initialBtnToSelect.performClick();
        switch (sorting_id) {
            case 101:
                initialBtnToSelect = tglBtnCompanyNameUp;
                break;
            case 102:
                initialBtnToSelect = tglBtnCompanyNameDown;
                break;
            case 117:
                initialBtnToSelect = tglBtnExpectedRtnUp;
                break;
            case 118:
                initialBtnToSelect = tglBtnExpectedRtnDown;
                break;
            case 123:
                initialBtnToSelect = tglBtnExpectedRtnLtpUp;
                break;
            case 124:
                initialBtnToSelect = tglBtnExpectedRtnLtpDown;
                break;
            case 119:
                initialBtnToSelect = tglBtnInitiatedDtUp;
                break;
            case 120:
                initialBtnToSelect = tglBtnInitiatedDtDown;
                break;
            case 121:
                initialBtnToSelect = tglBtnTargetPriceUp;
                break;
            case 122:
                initialBtnToSelect = tglBtnTargetPriceDown;
                break;
            case 125:
                initialBtnToSelect = tglBtnUpdatedTimeUp;
                break;
            case 126:
                initialBtnToSelect = tglBtnUpdatedTimeDown;
        }
        initialBtnToSelect.setChecked(true);
    }

    /**
     * Registers this fragment on all twelve toggles. This must happen before
     * setInitialToggleSelection so the initial check goes through the exclusivity logic in
     * onCheckedChanged.
     */
    private void setOnCheckedChangeListenerOnToggleButtons() {
        tglBtnCompanyNameUp.setOnCheckedChangeListener(this);
        tglBtnCompanyNameDown.setOnCheckedChangeListener(this);
        tglBtnExpectedRtnUp.setOnCheckedChangeListener(this);
        tglBtnExpectedRtnDown.setOnCheckedChangeListener(this);
        tglBtnExpectedRtnLtpUp.setOnCheckedChangeListener(this);
        tglBtnExpectedRtnLtpDown.setOnCheckedChangeListener(this);
        tglBtnInitiatedDtUp.setOnCheckedChangeListener(this);
        tglBtnInitiatedDtDown.setOnCheckedChangeListener(this);
        tglBtnTargetPriceUp.setOnCheckedChangeListener(this);
        tglBtnTargetPriceDown.setOnCheckedChangeListener(this);
        tglBtnUpdatedTimeDown.setOnCheckedChangeListener(this);
        tglBtnUpdatedTimeUp.setOnCheckedChangeListener(this);
    }

    /**
     * Loads the list for the given queries. When an adapter exists, it is retargeted with update
     * and the list scrolls to the top. Otherwise everything is built from scratch: layout manager,
     * expandable, touch-guard and swipe managers, the adapter and its wrappers. Both paths end by
     * showing the list and the floating buttons. The progress bar stays visible until the adapter
     * reports data through dataFound.
     */
    private void setupRecyclerView(Query keyRef, DatabaseReference dataRef) {
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        CgUtils.showLog(TAG, ideaType + "/" + "setupRecyclerView" + "/" + productType + "/" + orderStatus);
        // Records the sort id in effect for this load so populateView can later detect that
        // another instance changed the shared preference.
        CurrentSortId = sharedPreferences.getInt("RESEARCH_EQUITY_SORT", 126);
        if (equityInvestmentAdapter != null) {
            equityInvestmentAdapter.update(keyRef, dataRef, "EQ_I", ideaType, null);
            equityInvestmentAdapter.notifyDataSetChanged();
            mLayoutManager.smoothScrollToPosition(recyclerView, null, 0);
        } else {
            // Releases anything left from an earlier build before new managers and adapters are
            // created and attached.
            clearExpandableAdapter();
            mLayoutManager = new CustomLinearLayoutManager(getActivity(), TAG);
            // Passing the carried state restores which groups were expanded before the last
            // teardown.
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
            mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
            mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
            mRecyclerViewTouchActionGuardManager.setEnabled(true);
            mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();
            equityInvestmentAdapter = new CgResearchAdapter(getActivity(), mRecyclerViewExpandableItemManager, keyRef, dataRef, "EQ_I",  ideaType, false, null, this);
            // Wrapping order is expandable first, then swipe, and the RecyclerView receives the
            // outermost adapter.
            wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(equityInvestmentAdapter);
            wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);
            SimpleItemAnimator animator = new SwipeDismissItemAnimator();
            // Change animations are turned off, so item updates are not animated as changes.
            animator.setSupportsChangeAnimations(false);
            recyclerView.addItemDecoration(simpleDividerItemDecoration);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
            recyclerView.setItemAnimator(animator);
            recyclerView.setHasFixedSize(false);

            // The managers are attached only after the adapter, layout manager and animator are
            // set on the RecyclerView.
            mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerView);
            mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);
            mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
            recyclerView.getAdapter().notifyDataSetChanged();
            mLayoutManager.smoothScrollToPosition(recyclerView, null, 0);

            // Opened from a notification: let the adapter scroll to the notified item once
            if (!TextUtils.isEmpty(((CgEquityInvestmentParentFragment) getParentFragment()).getKEY_EQ_FROM_NOTI())) {
                // The scroll to the notified item happens only while the parent's currentPagerEq
                // is 0. The key is then cleared so a later full rebuild does not scroll again.
                // getParentFragment must be a CgEquityInvestmentParentFragment, or these casts
                // throw.
                if (((CgEquityInvestmentParentFragment) getParentFragment()).currentPagerEq == 0) {
                    equityInvestmentAdapter.setLayoutManager(mLayoutManager, ((CgEquityInvestmentParentFragment) getParentFragment()).getKEY_EQ_FROM_NOTI());
                    ((CgEquityInvestmentParentFragment) getParentFragment()).setKEY_EQ_FROM_NOTI("");
                }
            }
        }
        // Hides the no-data text and reveals the list and both floating buttons. This reverses
        // setupRecyclerData, which hid them while the probe ran.
        if (textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
            textNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mLayoutManager.smoothScrollToPosition(recyclerView, null, 0);
            fabFilter.setVisibility(View.VISIBLE);
            fabSort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the filter dialog from the current option lists and routes its OK and Cancel buttons
     * to onClick. The dialog is stored in alertDialog so those handlers can dismiss it.
     */
    private void showFilterDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fb_filter_research, null, false);
        alertDialogBuilder.setView(view);
        alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        Button btnCancel = (Button) view.findViewById(R.id.btn_research_dialog_cancel);
        Button btnOk = (Button) view.findViewById(R.id.btn_research_filter_ok);
        initializeFilterSpinners(view);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        alertDialog.show();
    }

    /**
     * Builds the sort dialog. The order matters: look up the toggles, register the listener, then
     * apply the stored selection so exactly one toggle ends checked.
     */
    private void showSortingDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fb_sorting_research, null, false);
        alertDialogBuilder.setView(view);
        alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        Button btnCancel = (Button) view.findViewById(R.id.btn_research_dialog_cancel);
        Button btnOk = (Button) view.findViewById(R.id.btn_research_sort_ok);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        initializeSortingDialogControls(view);
        setOnCheckedChangeListenerOnToggleButtons();
        setInitialToggleSelection();
        alertDialog.show();
    }

    /**
     * Adapter callback. Only a true value hides the progress bar; false leaves the views as they
     * are.
     */
    @Override
    public void dataFound(boolean isData) {
        CgUtils.showLog(TAG, "Data Found " + isData);
        if (isData) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Slides both floating buttons down by their height and sets them GONE when the slide ends.
     * showFabButtons brings them back.
     */
    void hideFabButtons() {
        fabFilter.animate().translationY(fabFilter.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator toBeAnimated) {
                super.onAnimationEnd(toBeAnimated);
                fabFilter.setVisibility(View.GONE);
            }
        });
        fabSort.animate().translationY(fabFilter.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator toBeAnimated) {
                super.onAnimationEnd(toBeAnimated);
                fabSort.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Makes the toggles behave like one radio group. Checking any toggle clears all twelve and
     * then rechecks the sender, so the sender is the only one checked. Unchecking passes isChecked
     * false and changes nothing, which can leave no toggle checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            tglBtnCompanyNameUp.setChecked(false);
            tglBtnCompanyNameDown.setChecked(false);
            tglBtnExpectedRtnUp.setChecked(false);
            tglBtnExpectedRtnDown.setChecked(false);
            tglBtnExpectedRtnLtpUp.setChecked(false);
            tglBtnExpectedRtnLtpDown.setChecked(false);
            tglBtnInitiatedDtUp.setChecked(false);
            tglBtnInitiatedDtDown.setChecked(false);
            tglBtnTargetPriceUp.setChecked(false);
            tglBtnTargetPriceDown.setChecked(false);
            tglBtnUpdatedTimeDown.setChecked(false);
            tglBtnUpdatedTimeUp.setChecked(false);
            buttonView.setChecked(true);
        }
    }

    /**
     * Dispatches on the clicked view's id: the two floating buttons open dialogs, and the dialog
     * buttons apply or cancel a sort or filter.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fab_sort) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            // While the progress bar is visible the list is still loading, so the sort dialog is
            // refused with a wait message.
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                CgUtils.showSnackBar(getContext(), getActivity().getResources().getString(R.string.stringPleasewait));
            } else {
                showSortingDialog();
            }
        } else if (id == R.id.fab_filter) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            // The filter dialog needs both option lists loaded and non-empty, because
            // initializeFilterSpinners sizes and indexes them.
            if ((!isProductTypeSpinnerInitialize || !isStatusSpinnerInitialize) || productTypeShowList == null || orderStatusShowList == null || productTypeShowList.size() <= 0 || orderStatusShowList.size() <= 0) {
                CgUtils.showSnackBar(getContext(), getActivity().getResources().getString(R.string.stringPleasewait));
            } else {
                showFilterDialog();
            }
        } else if (id == R.id.btn_research_sort_ok) {
            // The first checked toggle in this order decides the sort id; for example, the
            // target-price-up toggle gives 121.
            if (anythingChecked()) {
                int currentId;
                if (tglBtnCompanyNameUp.isChecked()) {
                    currentId = 101;
                } else if (tglBtnCompanyNameDown.isChecked()) {
                    currentId = 102;
                } else if (tglBtnExpectedRtnUp.isChecked()) {
                    currentId = 117;
                } else if (tglBtnExpectedRtnDown.isChecked()) {
                    currentId = 118;
                } else if (tglBtnExpectedRtnLtpUp.isChecked()) {
                    currentId = 123;
                } else if (tglBtnExpectedRtnLtpDown.isChecked()) {
                    currentId = 124;
                } else if (tglBtnInitiatedDtUp.isChecked()) {
                    currentId = 119;
                } else if (tglBtnInitiatedDtDown.isChecked()) {
                    currentId = 120;
                } else if (tglBtnTargetPriceUp.isChecked()) {
                    currentId = 121;
                } else if (tglBtnTargetPriceDown.isChecked()) {
                    currentId = 122;
                } else if (tglBtnUpdatedTimeUp.isChecked()) {
                    currentId = 125;
                } else if (tglBtnUpdatedTimeDown.isChecked()) {
                    currentId = 126;
                } else {
                    currentId = 120;
                }
                CurrentSortId = currentId;
                // The preference key is shared by every instance of this fragment. commit writes
                // synchronously, so populateView and the next dialog read the new id at once. The
                // id is stored even when no adapter exists to sort now.
                editor.putInt("RESEARCH_EQUITY_SORT", currentId);
                editor.commit();
                if (equityInvestmentAdapter != null) {
                    equityInvestmentAdapter.sort(currentId);
                    CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
                }
                alertDialog.dismiss();
            } else {
                CgUtils.showDialog(getActivity(), "Please select any one option");
            }
        } else if (id == R.id.btn_research_filter_ok) {
            CgUtils.showLog(TAG, "Adapter.update Called");
            // Spinner positions are mapped back to raw values through the parallel raw lists.
            String currentProductTypeSelected = productTypeList.get(spinnerProductType.getSelectedItemPosition());
            String currentOrderStatusSelected = orderStatusList.get(spinnerStatus.getSelectedItemPosition());
            // The list is reloaded only when the product type or status actually changed.
            // Positions and values are stored first because setupRecyclerData reads productType
            // and orderStatus.
            if (!currentProductTypeSelected.contentEquals(productType)
                    || !currentOrderStatusSelected.contentEquals(orderStatus)) {
                posStatus = spinnerStatus.getSelectedItemPosition();
                posProduct = spinnerProductType.getSelectedItemPosition();
                productType = currentProductTypeSelected;
                orderStatus = currentOrderStatusSelected;
                setupRecyclerData("btn_research_filter_ok");
            }
            this.alertDialog.dismiss();
        } else if (id == R.id.btn_research_dialog_cancel) {
            alertDialog.dismiss();
        }
    }

    /**
     * Creates the preference editor used by the sort dialog and reads the idea type. ideaType
     * stays null when the arguments lack "IdeaType".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();
        if (getArguments() != null && getArguments().containsKey("IdeaType")) {
            ideaType = getArguments().getString("IdeaType");
            CgUtils.showLog(TAG, "Bundle Rec: " + ideaType);
        }

        CgUtils.showLog(TAG, "onCreate ideaType " + ideaType);
    }

    /**
     * Inflates the layout, picks up expansion state saved by an earlier instance and binds the
     * views. Loading starts later, in onResume.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fb_fragment_equity_investment_child, container, false);
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        CgUtils.showLog(TAG, "onCreateView ideaType " + ideaType);
        initializeViews();
        return view;
    }

    /**
     * Tears down the list managers and adapter before the view hierarchy goes away.
     */
    @Override
    public void onDestroyView() {
        clearExpandableAdapter();
        CgUtils.showLog(TAG, "onDestroyView ideaType " + ideaType);
        super.onDestroyView();
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        if (equityInvestmentAdapter != null) {
            equityInvestmentAdapter.isGroupExpanded = true;
        }
    }

    /**
     * Sets the adapter's isGroupExpanded flag when a group opens. The event is ignored while no
     * adapter exists.
     */
    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        if (equityInvestmentAdapter != null) {
            equityInvestmentAdapter.isGroupExpanded = true;
        }
    }

    /**
     * The adapter is cleaned and nulled so the next setupRecyclerView takes the full-build path.
     * Detaching both option listeners stops snapshots, and the loads they trigger, while the
     * fragment is not resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        CgUtils.showLog(TAG, "onPause ideaType " + ideaType);
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }
        if (equityInvestmentAdapter != null) {
            equityInvestmentAdapter.cleanUp();
            equityInvestmentAdapter = null;
        }
        if (productTypeReference != null && productTypeValueEventListener != null) {
            productTypeReference.removeEventListener(productTypeValueEventListener);
        }
        if (orderStatusReference != null && orderStatusValueEventListener != null) {
            orderStatusReference.removeEventListener(orderStatusValueEventListener);
        }
    }

    /**
     * Drops any adapter left over, then attaches both option listeners again, so every resume
     * reloads the option lists and then the data. This only happens once the view exists, which is
     * when recyclerView is non-null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }
        if (equityInvestmentAdapter != null) {
            equityInvestmentAdapter.cleanUp();
            equityInvestmentAdapter = null;
        }
        CgUtils.showLog(TAG, "onResume ideaType " + ideaType);
        if (recyclerView != null) {
            CgUtils.showLog(TAG, "onResume load " + ideaType);
            fetchProductTypeFromFirebase();
            fetchOrderStatusFromFirebase();
        }
    }

    /**
     * Prefers the live manager's state. After teardown, the state captured at that time is saved
     * instead.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable state = (mRecyclerViewExpandableItemManager != null) ? mRecyclerViewExpandableItemManager.getSavedState() : eimSavedState;
        if (state != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, state);
        }
    }

    /**
     * Releases the list managers and adapter when the fragment stops; clearExpandableAdapter keeps
     * the expansion state in eimSavedState.
     */
    @Override
    public void onStop() {
        clearExpandableAdapter();
        CgUtils.showLog(TAG, "onStop ideaType " + ideaType);
        super.onStop();
    }

    /**
     * Beyond the super call this only logs the visibility change.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CgUtils.showLog(TAG, "EQ setUserVisibleHint ideaType " + ideaType + " // " + isVisibleToUser);
    }

    /**
     * Re-sorts the existing list when the stored sort id differs from the one recorded at load,
     * for example after another instance's sort dialog saved a new id. For example, CurrentSortId
     * 126 with a stored 101 calls sort(101). It does nothing unless the list is visible, an
     * adapter exists and both option lists are loaded.
     */
    public void populateView() {
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE && equityInvestmentAdapter != null && isProductTypeSpinnerInitialize && isStatusSpinnerInitialize) {
            CgUtils.showLog(TAG, "EQ EQ ideaType " + ideaType);
            if (CurrentSortId == sharedPreferences.getInt("RESEARCH_EQUITY_SORT", 126)) {
                CgUtils.showLog(TAG, "EQ EQ " + " YES " + "ideaType " + ideaType);
            } else {
                CgUtils.showLog(TAG, "EQ EQ " + " NOT " + "ideaType " + ideaType);
                equityInvestmentAdapter.sort(sharedPreferences.getInt("RESEARCH_EQUITY_SORT", 126));
            }
        } else {
            CgUtils.showLog(TAG, "Else Condition Populate View()");
        }
    }

    /**
     * Used when an option node is missing. It hides both floating buttons, unlike the empty-probe
     * path in setupRecyclerData, which keeps the filter button available.
     */
    void setUpNoDataView() {
        if (progressBar != null && textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
            progressBar.setVisibility(View.GONE);
            textNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            fabFilter.setVisibility(View.GONE);
            fabSort.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress bar and builds the query for the current product type and status. "All"
     * takes the whole product-type node. Any other status filters on child ST with underscores
     * turned into spaces; for example, "ab_cd" queries ST equal to "ab cd". A one-row probe then
     * decides whether to build the list.
     */
    void setupRecyclerData(final String callFrom) {
        if (progressBar != null && textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
            progressBar.setVisibility(View.VISIBLE);
            textNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            fabFilter.setVisibility(View.GONE);
            fabSort.setVisibility(View.GONE);
        }
        CgUtils.showLog(TAG, ideaType + "/" + "setupRecyclerData" + "/" + productType + "/" + orderStatus + " / callFrom" + callFrom);
        if (orderStatus.contentEquals("All")) {
            keyRef = FirebaseUtils.getMyFirebaseInstanceLatest(getActivity()).getReference().child("RESEARCH-CALL").child("EQ_I").child(ideaType).child(productType);

        } else {
            keyRef = FirebaseUtils.getMyFirebaseInstanceLatest(getActivity()).getReference().child("RESEARCH-CALL").child("EQ_I").child(ideaType).child(productType).orderByChild("ST").equalTo(orderStatus.replaceAll("_", " "));
        }

        dataRef = FirebaseUtils.getMyFirebaseInstanceNewFeed(getActivity()).getReference().child("CG-SCRIPS").child("FEED");
        // The probe is skipped when the activity is gone or finishing, which leaves the progress
        // bar shown.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Probe for a single entry to decide between the list and the no-data view
            keyRef.limitToFirst(1).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // A result that arrives after the fragment paused is dropped; onResume starts
                    // a fresh load.
                    if (!CgEquityInvestmentChildFragment.this.isResumed()) {
                        return;
                    }
                    if (dataSnapshot.exists()) {
                        setupRecyclerView(keyRef, dataRef);
                    } else {
                        // With no rows, the filter button stays visible once both option lists are
                        // loaded so another filter can be picked, while sorting stays hidden.
                        if (progressBar != null && textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
                            progressBar.setVisibility(View.GONE);
                            textNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            if (isProductTypeSpinnerInitialize && isStatusSpinnerInitialize) {
                                fabFilter.setVisibility(View.VISIBLE);
                            }
                            fabSort.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // Errors are only logged, and the progress bar set visible above stays on.
                    CgUtils.showLog(TAG, databaseError.getMessage());
                }
            });
        }
    }

    /**
     * Makes each button visible before sliding it back to its resting position, so the slide is
     * drawn. Visibility is set again when the slide ends.
     */
    void showFabButtons() {
        fabFilter.setVisibility(View.VISIBLE);
        fabFilter.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator toBeAnimated) {
                super.onAnimationEnd(toBeAnimated);
                fabFilter.setVisibility(View.VISIBLE);
            }
        });
        fabSort.setVisibility(View.VISIBLE);
        fabSort.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator toBeAnimated) {
                super.onAnimationEnd(toBeAnimated);
                fabSort.setVisibility(View.VISIBLE);
            }
        });
    }
}
