/*
 * Shows one segment's trading calls from the Firebase Realtime Database in an expandable,
 * swipeable RecyclerView, with a filter dialog and a sort dialog. On each resume it listens to two
 * lists under RESEARCH-CALL/TR_C/<ideaType>: O_S for order statuses and PR_T for product types.
 * Once both lists have arrived, setupRecyclerData builds a query for the chosen product type and
 * status, probes it for at least one row, and then hands it to a CgResearchAdapter through
 * setupRecyclerView, together with the CG-SCRIPS/FEED reference. The filter dialog changes the
 * chosen pair and reruns that path. The sort dialog saves a sort id in default SharedPreferences
 * and asks the adapter to re-sort. The adapter chain is torn down on pause, stop and view
 * destruction, both list listeners are removed on pause, and everything is rebuilt on the next
 * resume.
 */
package air.com.religare.iPhone.cloudganga.research.tradingCall;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseAdapter;
import air.com.religare.iPhone.cloudganga.notificationCenter.NoDataCallBack;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestmentParentFragment;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgResearchAdapter;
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
import android.view.WindowManager;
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

public class CgTradingCallChildFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener, NoDataCallBack {

    /**
     * Bundle key that onCreateView reads the expandable item manager's saved state from.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    public static final String TAG = "CgTradingCallChildFragment";
    /**
     * Sort id in effect when the adapter was last set up or sorted; populateView compares it with
     * the stored preference to decide whether a re-sort is needed.
     */
    int currentSortId;
    /**
     * Saved state for the expandable item manager, read in onCreateView and handed to its
     * constructor whenever the adapter chain is rebuilt.
     */
    Parcelable eimSavedState;
    /**
     * Kept alongside their listeners so onPause can remove exactly the listeners that onResume
     * attached.
     */
    DatabaseReference orderStatusReference;
    DatabaseReference productTypeReference;
    TextView textNoData;
    ValueEventListener orderStatusValueEventListener, productTypeValueEventListener;
    private RecyclerView recyclerView;
    /**
     * Short segment name taken from the fragment arguments; it is a path segment in every database
     * reference built here.
     */
    private String ideaType;
    private FloatingActionButton fabFilter;
    private FloatingActionButton fabSort;
    private ProgressBar progressBar;
    /**
     * Base adapter of the chain. Null means setupRecyclerView must build the whole chain; non-null
     * means it only swaps the query.
     */
    private CgResearchAdapter equityInvestmentAdapter;
    /**
     * Outermost adapter: the swipe wrapper around the expandable wrapper around
     * equityInvestmentAdapter. This is the adapter the RecyclerView holds.
     */
    RecyclerView.Adapter wrappedAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    private RecyclerView.LayoutManager mLayoutManager;
    private DefaultItemAnimator itemAnimator;
    SimpleDividerItemDecoration simpleDividerItemDecoration;
    /**
     * Raw PR_T values in snapshot order. productTypeShowList holds their display form at the same
     * indices, so one spinner position indexes both lists.
     */
    private List<String> productTypeList;
    private List<String> productTypeShowList;
    /**
     * Raw O_S values, index-aligned with orderStatusShowList in the same way as the product type
     * pair.
     */
    private List<String> orderStatusList;
    private List<String> orderStatusShowList;
    /**
     * Raw value of the selected order status; "All" selects the unfiltered node in
     * setupRecyclerData.
     */
    private String orderStatus;
    private String productType;
    private View view;
    /**
     * Spinner positions of the current selections, kept across dialogs and list reloads.
     */
    int posProduct = 0;
    int posStatus = 0;
    /**
     * Each flag is set once its list has loaded. setupRecyclerData runs only after both are true,
     * and nothing in this class sets them back to false.
     */
    boolean isProductTypeSpinnerInitialize;
    boolean isStatusSpinnerInitialize;
    /**
     * Whichever dialog was shown last. The sort and filter dialogs share it, so the OK and Cancel
     * handlers dismiss the one currently open.
     */
    AlertDialog alertDialog;
    Spinner spinnerProductType, spinnerStatus;
    private ArrayAdapter spinnerProductTypeAdapter, spinnerStatusAdapter;
    ToggleButton tglBtnCompanyNameUp, tglBtnCompanyNameDown, tglBtnExpectedRtnUp, tglBtnExpectedRtnDown, tglBtnExpectedRtnLtpUp, tglBtnExpectedRtnLtpDown,
            tglBtnInitiatedDtUp, tglBtnInitiatedDtDown, tglBtnTargetPriceUp, tglBtnTargetPriceDown, tglBtnUpdatedTimeUp, tglBtnUpdatedTimeDown;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private CgFirebaseAdapter<CgEquityInvestment> firebaseAdapter;
    /**
     * Feed reference and call query for the current filter; the single-value callback in
     * setupRecyclerData reads them after it fires.
     */
    private DatabaseReference dataRef;
    private Query keyRef;

    /**
     * True when at least one of the twelve sort toggles is checked; the sort OK handler refuses to
     * apply a sort otherwise.
     */
    private boolean anythingChecked() {
        return tglBtnCompanyNameUp.isChecked() || tglBtnCompanyNameDown.isChecked() || tglBtnExpectedRtnUp.isChecked() || tglBtnExpectedRtnDown.isChecked() ||
                tglBtnExpectedRtnLtpUp.isChecked() || tglBtnExpectedRtnLtpDown.isChecked() || tglBtnInitiatedDtUp.isChecked() || tglBtnInitiatedDtDown.isChecked()
                || tglBtnTargetPriceUp.isChecked() || tglBtnTargetPriceDown.isChecked() || tglBtnUpdatedTimeUp.isChecked() || tglBtnUpdatedTimeDown.isChecked();

    }

    /**
     * Tears down in reverse of setup: release the item managers, detach everything from the
     * RecyclerView, release the wrapper chain, then clean up the base adapter. Nulling the adapter
     * makes the next setupRecyclerView take the full build path.
     */
    private void clearExpandableAdapter() {
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }
        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }
        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.removeItemDecoration(simpleDividerItemDecoration);
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        // Detaches any child views the layout manager still holds before the reference is dropped.
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }
        mLayoutManager = null;

        if (equityInvestmentAdapter != null) {
            FirebaseCrashlytics.getInstance().log("calling cleanup in " + "clearExpandableAdapter" + " in " + TAG);
            equityInvestmentAdapter.cleanUp();
        }

        equityInvestmentAdapter = null;
    }

    /**
     * The argument goes straight to setEnabled, so true enables both buttons and false disables
     * them.
     */
    private void enableDisableFabButtons(boolean disable) {
        CgUtils.showLog(TAG, "enableDisableFabButtons: " + disable);
        fabFilter.setEnabled(disable);
        fabSort.setEnabled(disable);
    }

    private void fetchOrderStatusFromFirebase() {
        CgUtils.showLog(TAG, ideaType + " fetchOrderStatusFromFirebase");
        // Listens continuously on RESEARCH-CALL/TR_C/<ideaType>/O_S, so every later change to the
        // status list runs onDataChange again.
        orderStatusReference = FirebaseUtils.l(getActivity()).getReference().child("RESEARCH-CALL").child("TR_C").
                child(ideaType).child("O_S");
        orderStatusValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot != null && snapshot.exists()) {
                    CgUtils.showLog(TAG, ideaType + "fetchOrderStatusFromFirebase" + " " + snapshot.getChildrenCount());
                    // Each snapshot replaces both lists rather than appending to them, so the
                    // lists always mirror the latest server contents.
                    if (orderStatusList != null && orderStatusList.size() > 0) {
                        CgUtils.showLog(TAG, "Clearing orderStatusList");
                        orderStatusList.clear();
                        orderStatusList = null;
                    }

                    orderStatusList = new ArrayList<>();

                    if (orderStatusShowList != null && orderStatusShowList.size() > 0) {
                        CgUtils.showLog(TAG, "Clearing orderStatusShowList");
                        orderStatusShowList.clear();
                        orderStatusShowList = null;
                    }

                    orderStatusShowList = new ArrayList<>();
                    for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                        orderStatusList.add(String.valueOf(postSnapshot.getValue()));
                        // The display form swaps underscores for spaces and uppercases the text,
                        // e.g. "a_b" is shown as "A B".
                        orderStatusShowList.add(String.valueOf(postSnapshot.getValue()).replace("_", " ").toUpperCase());
                    }
                    try {
                        // The previous status is kept only when posStatus is nonzero and the value
                        // is still in the new list. For example, "x" at position 2 survives a
                        // reload that still contains "x"; otherwise the selection falls back to
                        // the first entry.
                        if (posStatus == 0 || TextUtils.isEmpty(orderStatus) || !orderStatusList.contains(orderStatus)) {
                            orderStatus = orderStatusList.get(0);
                            posStatus = 0;
                        }
                    } catch (Exception e) {
                        orderStatus = orderStatusList.get(0);
                        posStatus = 0;
                    }
                    // Whichever list arrives second triggers the data load. Because the flags stay
                    // true, any later change to either list reloads the data as well.
                    isStatusSpinnerInitialize = true;
                    if (isProductTypeSpinnerInitialize) {
                        setupRecyclerData("fetchOrderStatusFromFirebase");
                    }
                    CgUtils.showLog(TAG, ideaType + "orderStatusList: " + orderStatusList.toString());
                } else {
                    // A missing O_S node hides the list, the progress bar and both buttons.
                    setUpNoDataView();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        orderStatusReference.addValueEventListener(orderStatusValueEventListener);
    }

    private void fetchProductTypeFromFirebase() {
        CgUtils.showLog(TAG, ideaType + " fetchProductTypeFromFirebase");
        // Same listener pattern as the status list, on the PR_T node.
        productTypeReference = FirebaseUtils.l(getActivity()).getReference().child("RESEARCH-CALL").child("TR_C").
                child(ideaType).child("PR_T");
        productTypeValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot != null && snapshot.exists()) {
                    CgUtils.showLog(TAG, ideaType + "fetchProductTypeFromFirebase" + " " + snapshot.getChildrenCount());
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

                    for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                        productTypeList.add(String.valueOf(postSnapshot.getValue()));
                        productTypeShowList.add(String.valueOf(postSnapshot.getValue()).replace("_", " ").toUpperCase());
                    }

                    try {
                        // Keeps the previous product type under the same rule as the status:
                        // nonzero position and value still present, otherwise the first entry.
                        if (posProduct == 0 || TextUtils.isEmpty(productType) || !productTypeList.contains(productType)) {
                            productType = productTypeList.get(0);
                            posProduct = 0;
                        }
                    } catch (Exception e) {
                        productType = productTypeList.get(0);
                        posProduct = 0;
                    }
                    isProductTypeSpinnerInitialize = true;
                    // Mirror of the status gate: the load runs only once the status list has also
                    // arrived.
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
     * Rebuilds both spinners from the current display lists each time the filter dialog opens.
     */
    private void initializeFilterSpinners(View view) {
        spinnerStatus = (Spinner) view.findViewById(R.id.sp_status);
        spinnerProductType = (Spinner) view.findViewById(R.id.sp_product_type);

        // Clamps saved positions after a list shrinks. For example, posProduct 3 with a new list
        // of 2 entries becomes 0.
        if (posProduct >= productTypeShowList.size()) {
            posProduct = 0;
        }

        if (posStatus >= orderStatusShowList.size()) {
            posStatus = 0;
        }

        // The spinners show the display lists. Because the raw lists share their indices, the
        // filter OK handler maps a selected position back to a raw value.
        spinnerProductTypeAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_item, productTypeShowList);
        spinnerProductTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProductType.setAdapter(spinnerProductTypeAdapter);
        try {
            spinnerProductType.setSelection(posProduct);
        } catch (Exception e) {
            spinnerProductType.setSelection(0);
            posProduct = 0;
        }
        spinnerStatusAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_item, orderStatusShowList);
        spinnerStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStatus.setAdapter(spinnerStatusAdapter);

        try {
            spinnerStatus.setSelection(posStatus);
        } catch (Exception e) {
            spinnerStatus.setSelection(0);
            posStatus = 0;
        }
    }

    private void initializeSortingDialogControls(View view) {
        tglBtnCompanyNameUp = (ToggleButton) view.findViewById(R.id.tgl_btn_company_name_up);
        tglBtnCompanyNameDown = (ToggleButton) view.findViewById(R.id.tgl_btn_company_name_down);
        tglBtnExpectedRtnUp = (ToggleButton) view.findViewById(R.id.tgl_btn_expected_return_up);
        tglBtnExpectedRtnDown = (ToggleButton) view.findViewById(R.id.tgl_btn_expected_return_down);
        tglBtnExpectedRtnLtpUp = (ToggleButton) view.findViewById(R.id.tgl_btn_expected_return_ltp_up);
        tglBtnExpectedRtnLtpDown = (ToggleButton) view.findViewById(R.id.tgl_btn_expected_return_ltp_down);
        tglBtnInitiatedDtUp = (ToggleButton) view.findViewById(R.id.tgl_btn_initiated_date_up);
        tglBtnInitiatedDtDown = (ToggleButton) view.findViewById(R.id.tgl_btn_initiated_date_down);
        tglBtnTargetPriceUp = (ToggleButton) view.findViewById(R.id.tgl_btn_target_price_up);
        tglBtnTargetPriceDown = (ToggleButton) view.findViewById(R.id.tgl_btn_target_price_down);
        tglBtnUpdatedTimeUp = (ToggleButton) view.findViewById(R.id.tgl_btn_updated_time_up);
        tglBtnUpdatedTimeDown = (ToggleButton) view.findViewById(R.id.tgl_btn_updated_time_down);
    }

    private void initializeViews() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        fabFilter = (FloatingActionButton) view.findViewById(R.id.fab_filter);
        fabSort = (FloatingActionButton) view.findViewById(R.id.fab_sort);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        textNoData = (TextView) view.findViewById(R.id.text_no_data);
        // Both floating buttons are routed to onClick.
        fabSort.setOnClickListener(this);
        fabFilter.setOnClickListener(this);
        simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the soft keyboard.
                CgUtils.hiddenKeyboard(getContext());
                // The buttons slide away while the list is dragged or settling and return once it
                // is idle.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showFabButtons();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        hideFabButtons();
                        break;
                }
            }
        });
    }

    /**
     * Stores the short segment name under "IdeaType" for onCreate to read; the log line prints the
     * raw type passed in.
     */
    public static CgTradingCallChildFragment newInstance(String type) {
        CgTradingCallChildFragment fragment = new CgTradingCallChildFragment();
        Bundle args = new Bundle();
        args.putString("IdeaType", CgUtils.getSegmentShortName(type));
        fragment.setArguments(args);
        CgUtils.showLog(TAG, "newInstance ideaType " + type);
        return fragment;
    }

    private void setInitialToggleSelection() {
        // The stored sort id defaults to 126 when none has been saved.
        int sortId = sharedPreferences.getInt("RESEARCH_TRADING_CALL_SORT_ID", 126);
        ToggleButton b = tglBtnCompanyNameUp;
        // Listeners are already attached by showSortingDialog, so this click passes through
        // onCheckedChanged like a user tap.
        b.performClick();
        // Maps each stored id to its toggle; an id outside these cases leaves b at
        // tglBtnCompanyNameUp.
        switch (sortId) {
            case 101:
                b = tglBtnCompanyNameUp;
                break;
            case 102:
                b = tglBtnCompanyNameDown;
                break;
            case 117:
                b = tglBtnExpectedRtnUp;
                break;
            case 118:
                b = tglBtnExpectedRtnDown;
                break;
            case 119:
                b = tglBtnInitiatedDtUp;
                break;
            case 120:
                b = tglBtnInitiatedDtDown;
                break;
            case 121:
                b = tglBtnTargetPriceUp;
                break;
            case 122:
                b = tglBtnTargetPriceDown;
                break;
            case 123:
                b = tglBtnExpectedRtnLtpUp;
                break;
            case 124:
                b = tglBtnExpectedRtnLtpDown;
                break;
            case 125:
                b = tglBtnUpdatedTimeUp;
                break;
            case 126:
                b = tglBtnUpdatedTimeDown;
                break;
        }
        // Goes through onCheckedChanged, which unchecks the other toggles. With the default id
        // 126, tglBtnUpdatedTimeDown ends up as the only checked toggle.
        b.setChecked(true);

    }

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
        tglBtnUpdatedTimeUp.setOnCheckedChangeListener(this);
        tglBtnUpdatedTimeDown.setOnCheckedChangeListener(this);
    }

    /**
     * Shows the calls for ref, with dataRef passed along for live feed values. An existing adapter
     * just switches to the new query; otherwise the layout manager, the item managers, the wrapped
     * adapter and the animator are created and attached.
     */
    private void setupRecyclerView(Query ref, DatabaseReference dataRef) {
        // The spinner stays until the adapter reports rows through dataFound.
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        CgUtils.showLog(TAG, ideaType + "/setupRecyclerView/" + productType + "/" + orderStatus);
        // Records which sort the adapter starts from, so populateView can tell whether the stored
        // preference changed afterwards.
        currentSortId = sharedPreferences.getInt("RESEARCH_TRADING_CALL_SORT_ID", 126);
        if (equityInvestmentAdapter != null) {
            // Reuse path: the adapter and its wrappers stay attached, and only the query and the
            // feed reference change.
            equityInvestmentAdapter.update(ref, dataRef, "TR_C", ideaType, null);
            equityInvestmentAdapter.notifyDataSetChanged();
        } else {
            //set up layout manager
            mLayoutManager = new CustomLinearLayoutManager(requireActivity(), TAG);

            // setup expandable item manager
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
            // The fragment receives expand and collapse events so it can mirror them on the
            // adapter's isGroupExpanded flag.
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

            mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
            // Blocks vertical scroll gestures while an item animation is running.
            mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
            mRecyclerViewTouchActionGuardManager.setEnabled(true);

            mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

            // The fragment passes itself as the NoDataCallBack, so the adapter reports through
            // dataFound.
            equityInvestmentAdapter = new CgResearchAdapter(getActivity(), mRecyclerViewExpandableItemManager, ref, dataRef, "TR_C", ideaType, false, null,this);

            wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(equityInvestmentAdapter);        // wrap for expanding
            // The swipe wrapper goes outside the expandable wrapper, and only this outer adapter
            // is set on the RecyclerView.
            wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);      // wrap for swiping

            // Disable the change animation so that swiped items animate back properly.
            final SwipeDismissItemAnimator animator = new SwipeDismissItemAnimator();
            animator.setSupportsChangeAnimations(false);

            //Adding divider to recycler
            recyclerView.addItemDecoration(simpleDividerItemDecoration);
            // Setup RecyclerView
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
            recyclerView.setItemAnimator(animator);
            recyclerView.setHasFixedSize(false);

            // The managers are attached only after the wrapped adapter and the item animator are
            // in place on the RecyclerView.
            mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerView);
            mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);
            mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);

            recyclerView.getAdapter().notifyDataSetChanged();

            // When the parent holds a call key from a notification and this tab is the selected
            // one, the adapter gets the layout manager and the key. The key is then cleared so it
            // is used only once.
            if (!TextUtils.isEmpty(((CgEquityInvestmentParentFragment) getParentFragment()).getKEY_TR_FROM_NOTI()) &&
                    CgEquityInvestmentParentFragment.currentSelected == ((CgEquityInvestmentParentFragment) getParentFragment()).currentPagerTr) {
                ((CgResearchAdapter) equityInvestmentAdapter).setLayoutManager(mLayoutManager, ((CgEquityInvestmentParentFragment) getParentFragment()).getKEY_TR_FROM_NOTI());
                ((CgEquityInvestmentParentFragment) getParentFragment()).setKEY_TR_FROM_NOTI("");
            }

        }


        // Reveals the list and both buttons, and hides the no-data text, only when every view
        // reference is still set.
        if (textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
            textNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            fabFilter.setVisibility(View.VISIBLE);
            fabSort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh dialog from fb_filter_research, with spinners preset to the saved positions.
     */
    private void showFilterDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.fb_filter_research, null, false);
        dialogBuilder.setView(dialogView);
        alertDialog = dialogBuilder.create();
// get Window Attributes from alertDialog
        WindowManager.LayoutParams lpWindow = alertDialog.getWindow().getAttributes();
// add Attribute
        lpWindow.windowAnimations = R.style.dialog_animation;

        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_research_dialog_cancel);
        Button btnOk = (Button) dialogView.findViewById(R.id.btn_research_filter_ok);

        initializeFilterSpinners(dialogView);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        alertDialog.show();
    }

    /**
     * Builds a fresh dialog from fb_sorting_research with its twelve toggles.
     */
    private void showSortingDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.fb_sorting_research, null, false);
        dialogBuilder.setView(dialogView);
        alertDialog = dialogBuilder.create();
// get Window Attributes from alertDialog
        WindowManager.LayoutParams lpWindow = alertDialog.getWindow().getAttributes();
// add Attribute
        lpWindow.windowAnimations = R.style.dialog_animation;

        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_research_dialog_cancel);
        Button btnOk = (Button) dialogView.findViewById(R.id.btn_research_sort_ok);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        // The toggles must be bound and given listeners before setInitialToggleSelection runs, so
        // that restoring the stored choice unchecks all the others.
        initializeSortingDialogControls(dialogView);
        setOnCheckedChangeListenerOnToggleButtons();
        setInitialToggleSelection();
        alertDialog.show();
    }

    @Override
    public void dataFound(boolean dataFound) {
        if (dataFound && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    void hideFabButtons() {
        // Slides each button down by the filter button's height and marks it GONE when the
        // animation ends.
        fabFilter.animate().translationY(fabFilter.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fabFilter.setVisibility(View.GONE);
            }
        });
        fabSort.animate().translationY(fabFilter.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fabSort.setVisibility(View.GONE);
            }
        });
    }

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
            tglBtnUpdatedTimeUp.setChecked(false);
            tglBtnUpdatedTimeDown.setChecked(false);
            buttonView.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_sort:
                // Any dialog still open is dismissed before a new one is built.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // Sorting is refused while the progress bar shows that data is still loading.
                if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                    CgUtils.showSnackBar(getContext(), getActivity().getResources().getString(R.string.stringPleasewait));
                } else {
                    showSortingDialog();
                }
                break;
            case R.id.fab_filter:
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // Filtering is refused until both lists have loaded and neither is empty, because
                // the spinners are built from them.
                if (!isProductTypeSpinnerInitialize || !isStatusSpinnerInitialize || productTypeShowList == null || orderStatusShowList == null
                        || productTypeShowList.size() <= 0 || orderStatusShowList.size() <= 0) {
                    CgUtils.showSnackBar(getContext(), getActivity().getResources().getString(R.string.stringPleasewait));
                } else {
                    showFilterDialog();
                }
                break;

            case R.id.btn_research_sort_ok:
                if (anythingChecked()) {
                    // The initial 120 is always overwritten, since anythingChecked guarantees a
                    // checked toggle. If several were checked, the first in this order would win.
                    int sort = 120;
                    if (tglBtnCompanyNameUp.isChecked()) {
                        sort = 101;
                    } else if (tglBtnCompanyNameDown.isChecked()) {
                        sort = 102;
                    } else if (tglBtnExpectedRtnUp.isChecked()) {
                        sort = 117;
                    } else if (tglBtnExpectedRtnDown.isChecked()) {
                        sort = 118;
                    } else if (tglBtnExpectedRtnLtpUp.isChecked()) {
                        sort = 123;
                    } else if (tglBtnExpectedRtnLtpDown.isChecked()) {
                        sort = 124;
                    } else if (tglBtnInitiatedDtUp.isChecked()) {
                        sort = 119;
                    } else if (tglBtnInitiatedDtDown.isChecked()) {
                        sort = 120;
                    } else if (tglBtnTargetPriceUp.isChecked()) {
                        sort = 121;
                    } else if (tglBtnTargetPriceDown.isChecked()) {
                        sort = 122;
                    } else if (tglBtnUpdatedTimeUp.isChecked()) {
                        sort = 125;
                    } else if (tglBtnUpdatedTimeDown.isChecked()) {
                        sort = 126;
                    }
                    currentSortId = sort;
                    // commit writes synchronously. The id is saved even without an adapter, so the
                    // next setup and populateView pick it up.
                    editor.putInt("RESEARCH_TRADING_CALL_SORT_ID", sort);
                    editor.commit();
                    if (equityInvestmentAdapter != null) {
                        equityInvestmentAdapter.sort(sort);
                        CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
                    }
                    alertDialog.dismiss();
                } else {
                    CgUtils.showDialog(getActivity(), "Please select any one option");
                }
                break;

            case R.id.btn_research_filter_ok:
                CgUtils.showLog(TAG, "Adapter.update Called");
                // Selected positions are turned back into raw values through the index-aligned raw
                // lists.
                String cType = productTypeList.get(spinnerProductType.getSelectedItemPosition());
                String cStatus = orderStatusList.get(spinnerStatus.getSelectedItemPosition());
                // Data is reloaded only when the product type or the status actually changed;
                // choosing the same pair just closes the dialog.
                if (!cType.contentEquals(productType) || !cStatus.contentEquals(orderStatus)) {
                    posStatus = spinnerStatus.getSelectedItemPosition();
                    posProduct = spinnerProductType.getSelectedItemPosition();
                    productType = cType;
                    orderStatus = cStatus;
                    setupRecyclerData("btn_research_filter_ok");
                }
                alertDialog.dismiss();
                break;

            case R.id.btn_research_dialog_cancel:
                alertDialog.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The editor is kept for the sort OK handler, which writes the chosen id.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();
        if (getArguments() != null && getArguments().containsKey("IdeaType")) {
            ideaType = getArguments().getString("IdeaType");
            CgUtils.showLog(TAG, "Bundle Rec: " + ideaType);
        }
        CgUtils.showLog(TAG, "onCreate ideaType " + ideaType);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fb_fragment_equity_investment_child, container, false);
        // Null on a first creation, so the expandable manager then starts without saved state.
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        CgUtils.showLog(TAG, "onCreateView ideaType " + ideaType);
        initializeViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The chain is torn down before super so the views are still attached when the adapters
        // are released.
        clearExpandableAdapter();
        CgUtils.showLog(TAG, "onDestroyView ideaType " + ideaType);
        super.onDestroyView();
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        // Mirrors the collapse on the adapter's flag; the null check covers events arriving after
        // teardown.
        if (equityInvestmentAdapter != null) {
            ((CgResearchAdapter) equityInvestmentAdapter).isGroupExpanded = false;
        }
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        if (equityInvestmentAdapter != null) {
            ((CgResearchAdapter) equityInvestmentAdapter).isGroupExpanded = true;
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        CgUtils.showLog(TAG, "onPause ideaType " + ideaType);
        // Tears down the view chain and removes both list listeners, so no callbacks update this
        // fragment while it is paused.
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }

        clearExpandableAdapter();
        if (equityInvestmentAdapter != null) {
            equityInvestmentAdapter.cleanUp();
            equityInvestmentAdapter = null;
        }
        // Removal pairs with the listeners that onResume adds on every resume, so listeners do not
        // pile up across pause and resume cycles.
        if (productTypeReference != null && productTypeValueEventListener != null) {
            productTypeReference.removeEventListener(productTypeValueEventListener);
        }
        if (orderStatusReference != null && orderStatusValueEventListener != null) {
            orderStatusReference.removeEventListener(orderStatusValueEventListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops any adapter left from before, so the next setupRecyclerView takes the full build
        // path.
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }

        if (equityInvestmentAdapter != null) {
            equityInvestmentAdapter.cleanUp();
            equityInvestmentAdapter = null;
        }
        CgUtils.showLog(TAG, "onResume ideaType " + ideaType);
        // Listening starts only once onCreateView has bound the views; both listeners then feed
        // the two-flag gate.
        if (recyclerView != null) {
            CgUtils.showLog(TAG, "onResume load " + ideaType);
            fetchProductTypeFromFirebase();
            fetchOrderStatusFromFirebase();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CgUtils.showLog(TAG, "onStop ideaType " + ideaType);
        // Stopping releases the adapter chain again; the list listeners were already removed in
        // onPause.
        clearExpandableAdapter();
    }

    /**
     * Re-sorts the visible adapter when the stored sort id differs from currentSortId, for example
     * after another tab saved a new choice. It does nothing until the list is visible, the adapter
     * exists and both lists have loaded.
     */
    public void populateView() {
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            if (equityInvestmentAdapter != null && isProductTypeSpinnerInitialize && isStatusSpinnerInitialize) {
                CgUtils.showLog(TAG, "TR TR ideaType " + ideaType);
                if (currentSortId == sharedPreferences.getInt("RESEARCH_TRADING_CALL_SORT_ID", 126)) {
                    CgUtils.showLog(TAG, "TR TR  YES ideaType " + ideaType);
                } else {
                    CgUtils.showLog(TAG, "TR TR NOT ideaType " + ideaType);
                    equityInvestmentAdapter.sort(sharedPreferences.getInt("RESEARCH_TRADING_CALL_SORT_ID", 126));
                }
            }
        }
    }

    /**
     * Used when either filter list is missing on the server; hides the buttons too, because there
     * is nothing to filter or sort.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CgUtils.showLog(TAG, "setUserVisibleHint ideaType " + ideaType + " // " + isVisibleToUser);
    }

    /**
     * Puts the view into its loading state, builds the call query for the current product type and
     * status, and loads data only if at least one call matches. The argument only labels the
     * caller in the log.
     */
    void setupRecyclerData(String call) {
        if (progressBar != null && textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
            progressBar.setVisibility(View.VISIBLE);
            textNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            fabFilter.setVisibility(View.GONE);
            fabSort.setVisibility(View.GONE);
        }

        CgUtils.showLog(TAG, ideaType + "/setupRecyclerData/" + productType + "/" + orderStatus + " / callFrom" + call);
        // "All" reads the whole RESEARCH-CALL/TR_C/<ideaType>/<productType>/All node. Any other
        // status filters that node on child ST, with underscores turned into spaces, so "a_b"
        // matches ST "a b".
        if (orderStatus.contentEquals("All")) {
            keyRef = FirebaseUtils.l(getActivity()).getReference().child("RESEARCH-CALL").child("TR_C").
                    child(ideaType).child(productType).child("All");
        } else {
            keyRef = FirebaseUtils.l(getActivity()).getReference().child("RESEARCH-CALL").child("TR_C").
                    child(ideaType).child(productType).child("All").orderByChild("ST").equalTo(orderStatus.replaceAll("_", " "));
        }

        // Feed reference handed to the adapter along with the call query.
        dataRef = FirebaseUtils.n(getActivity()).getReference().child("CG-SCRIPS").child("FEED");

        // No query is issued while the activity is gone or finishing; the view then stays in its
        // loading state.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // limitToFirst returns a new query, so this probe reads at most one row while keyRef
            // itself stays unlimited for the adapter.
            keyRef.limitToFirst(1).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // A result arriving after onPause is dropped, so no adapter is built against a
                    // torn-down fragment.
                    if (!isResumed()) {
                        return;
                    }
                    if (snapshot.exists()) {
                        setupRecyclerView(keyRef, dataRef);
                    } else {

                        // With no match, the message is shown only if every view reference is
                        // still bound.
                        if (progressBar == null || textNoData == null || recyclerView == null || fabSort == null || fabFilter == null) {
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        textNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        // The filter button stays visible so another filter can be chosen; sorting
                        // an empty list is not offered.
                        fabFilter.setVisibility(View.VISIBLE);
                        fabSort.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    CgUtils.showLog(TAG, error.getMessage());
                }

            });
        }
    }

    /**
     * Makes each button visible before sliding it back to its resting position, so the slide can
     * be seen.
     */
    void showFabButtons() {
        //Show button
        fabFilter.setVisibility(View.VISIBLE);
        fabFilter.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fabFilter.setVisibility(View.VISIBLE);
            }
        });

        fabSort.setVisibility(View.VISIBLE);
        fabSort.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fabSort.setVisibility(View.VISIBLE);
            }
        });
    }
}
