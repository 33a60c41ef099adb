package air.com.religare.iPhone.cloudganga.research.personalResearch;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseAdapter;
import air.com.religare.iPhone.cloudganga.notificationCenter.NoDataCallBack;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgResearchAdapter;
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
import android.view.Window;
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
 * {@link CgPersonalizedChildFragment} fragment to populate investment ideas.
 *
 */
public class CgPersonalizedChildFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        NoDataCallBack {
    public static final String TAG = "CgPersonalizedChildFragment";

    /**
     * constant string specifying adapter saved state.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    /**
     * Firebase database reference to the scrip feed.
     */
    private DatabaseReference dataRef;
    /**
     * floating action button to trigger the filter dialog.
     */
    private FloatingActionButton fabFilter;
    /**
     * floating action button to trigger the sorting dialog.
     */
    private FloatingActionButton fabSort;
    /**
     * implemented {@link RecyclerView.Adapter} to populate data.
     */
    private CgFirebaseAdapter<CgEquityInvestment> firebaseAdapter;
    /**
     * selected idea type.
     */
    private String ideaType;
    /**
     * list contains idea type ids.
     */
    private List<String> ideaTypeList;
    /**
     * list contains name of idea types shown to user.
     */
    private List<String> ideaTypeShowList;
    /**
     * item animator for the recycler view.
     */
    private DefaultItemAnimator itemAnimator;
    /**
     * Firebase databse query variable.
     */
    private Query keyRef;
    /**
     * linear layout manager for the recycler view.
     */
    private LinearLayoutManager layoutManager;
    /**
     * {@link LinearLayoutManager} for standard recycler view.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * {@link RecyclerViewExpandableItemManager} for expandable adapter.
     */
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    /**
     * {@link RecyclerViewSwipeManager} for adding swiping functionality to adapter.
     */
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    /**
     * {@link RecyclerViewTouchActionGuardManager} to adding touch event handling support.
     */
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    /**
     * String type variable which contains the selected order status.
     */
    private String orderStatus;
    /**
     * List contains order status values.
     */
    private List<String> orderStatusList;
    /**
     * Firebase database instance variable.
     */
    DatabaseReference orderStatusReference;
    /**
     * List to contains order status which shown to user.
     */
    private List<String> orderStatusShowList;
    /**
     * value event listener variable for firebase database.
     */
    ValueEventListener orderStatusValueEventListener;
    /**
     * Keys under the user's personalized node, rebuilt in place on each update.
     */
    private List<String> personalizedFilterList;
    /**
     * Feed keys from the current query that match personalizedList, as handed to the adapter.
     */
    private List<String> personalizedList;
    /**
     * CgResearchAdapter variable.
     */
    private CgResearchAdapter personalizedResearchAdapter;
    /**
     * selected product type.
     */
    private String productType;
    /**
     * List variable contains product types.
     */
    private List<String> productTypeList;
    /**
     * Firebase database instance variable.
     */
    DatabaseReference productTypeReference;
    /**
     * List to store product types to show to user.
     */
    private List<String> productTypeShowList;
    /**
     * value event listener variable for firebase database.
     */
    ValueEventListener productTypeValueEventListener;
    /**
     * visual control for showing progress.
     */
    private ProgressBar progressBar;
    /**
     * visual control to show all filtered items in a {@link RecyclerView}.
     */
    private RecyclerView recyclerView;
    /**
     * research type .e.g.: "EQ_I" or "TR_C".
     */
    private String researchType;
    /**
     * {@link SimpleDividerItemDecoration} to decorate each items in the list.
     */
    SimpleDividerItemDecoration simpleDividerItemDecoration;
    /**
     * spinner variable to select desired category.
     */
    Spinner spinnerIdeaType;
    /**
     * adapter for the idea type spinner.
     */
    private ArrayAdapter spinnerIdeaTypeAdapter;
    /**
     * spinner variable to select desired product type.
     */
    Spinner spinnerProductType;
    /**
     * adapter for the product type spinner.
     */
    private ArrayAdapter spinnerProductTypeAdapter;
    /**
     * spinner variable to select desired status.
     */
    Spinner spinnerStatus;
    /**
     * adapter for the status spinner.
     */
    private ArrayAdapter spinnerStatusAdapter;
    /**
     * text shown when no data is found.
     */
    TextView textNoData;
    /**
     * toggle button in sorting dialog.
     * For Company Name in Descending order.
     */
    ToggleButton tglBtnCompanyNameDown;
    /**
     * toggle button in sorting dialog.
     * For Company Name in Ascending order.
     */
    ToggleButton tglBtnCompanyNameUp;
    /**
     * toggle button in sorting dialog.
     * For Expected Return (%) in Descending order.
     */
    ToggleButton tglBtnExpectedRtnDown;
    /**
     * toggle button in sorting dialog.
     * For Return in Descending order.
     */
    ToggleButton tglBtnExpectedRtnLtpDown;
    /**
     * toggle button in sorting dialog.
     * For Return in Ascending order.
     */
    ToggleButton tglBtnExpectedRtnLtpUp;
    /**
     * toggle button in sorting dialog.
     * For Expected Return (%) in Ascending order.
     */
    ToggleButton tglBtnExpectedRtnUp;
    /**
     * toggle button in sorting dialog.
     * For Date in Descending order.
     */
    ToggleButton tglBtnInitiatedDtDown;
    /**
     * toggle button in sorting dialog.
     * For Date in Ascending order.
     */
    ToggleButton tglBtnInitiatedDtUp;
    /**
     * toggle button in sorting dialog.
     * For Target Price in Descending order.
     */
    ToggleButton tglBtnTargetPriceDown;
    /**
     * toggle button in sorting dialog.
     * For Target Price in Ascending order.
     */
    ToggleButton tglBtnTargetPriceUp;
    /**
     * toggle button in sorting dialog.
     * For Updated time in Descending order.
     */
    ToggleButton tglBtnUpdatedTimeDown;
    /**
     * toggle button in sorting dialog.
     * For Updated time in Ascending order.
     */
    ToggleButton tglBtnUpdatedTimeUp;
    /**
     * Firebase value event listener for the research query.
     */
    ValueEventListener valueEventListener;
    /**
     * RecyclerView.Adapter variable.
     */
    RecyclerView.Adapter wrappedAdapter;
    /**
     * {@link android.app.AlertDialog} variable to show custom dialogs.
     */
    AlertDialog alertDialog;
    /**
     * to keep track of current sorting mode.
     */
    int currentSortId;
    /**
     * to keep track of updated Scrips count.
     */
    int scripCount;
    // set once the respective filter lists are loaded
    boolean isIdeaTypeSpinnerInitialize;
    boolean isProductTypeSpinnerInitialize;
    boolean isStatusSpinnerInitialize;

    // required for maintaining states in case of Adapter saved states
    Parcelable eimSavedState;
    /**
     * pos for maintain state of idea type spinner.
     */
    int posIdea = 0;
    /**
     * pos for maintain state of product type spinner.
     */
    int posProduct = 0;
    /**
     * pos for maintain state of order status spinner.
     */
    int posStatus = 0;
    /**
     * shared preferences variable.
     */
    private SharedPreferences sharedPreferences;
    /**
     * shared preference editor.
     */
    private SharedPreferences.Editor editor;
    /**
     * idea type node used to fetch product types and order statuses, initially "All".
     */
    String productOrderString = "All";
    /**
     * root view of the fragment.
     */
    private View view;
    /**
     * string type variable to maintain user name.
     */
    private String userId;
    /**
     * Firebase database instance variable.
     */
    Query reference;
    /**
     * maximum personalized research data count.
     */
    final int MAX_RESEARCH_CNT = 50;
    /**
     * Firebase Value event listener instance variable.
     */
    ValueEventListener valueEventListenerKey = new ValueEventListener() {
        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            setUpNoDataView();
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {
                if (personalizedList != null) {
                    personalizedList.clear();
                } else {
                    personalizedList = new ArrayList<>();
                }
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    personalizedList.add(snapshot.getKey());
                }
                // This total is replaced by the filtered count once the research query returns.
                scripCount = (int) dataSnapshot.getChildrenCount();
                isIdeaTypeSpinnerInitialize = true;
                // The idea-type flag is set here. If the other two lists have already loaded, the
                // data is rebuilt directly. Otherwise both lists are fetched, even if one has
                // already arrived. The flags are never reset, so after the first full load, later
                // key updates (including the reload in onResume) skip fetching the product and
                // status lists again.
                if (isProductTypeSpinnerInitialize && isStatusSpinnerInitialize) {
                    setupRecyclerData("fetchResearchCategory");
                } else {
                    fetchProductTypeFromFirebase();
                    fetchOrderStatusFromFirebase();
                }
            } else {
                // When the user has no personalized node, the no-data view is shown and the loaded
                // flags stay unchanged.
                setUpNoDataView();
            }
        }
    };

    /**
     * Reads the preferences and the research type from the arguments.
     *
     * @param savedInstanceState Saved instance state
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();
        userId = sharedPreferences.getString("uname", "");
        // newInstance always sets this key. Without it, researchType stays null.
        if (getArguments() != null && getArguments().containsKey("RESEARCH_TYPE")) {
            researchType = getArguments().getString("RESEARCH_TYPE");
            CgUtils.showLog(TAG, "Bundle Rec: " + researchType);
        }
        CgUtils.showLog(TAG, "onCreate researchType " + researchType);
    }

    /**
     * Called when {@link Fragment} is called for the first time.
     *
     * @param inflater Inflater - to inflate any layout for {@link Fragment}
     * @param container container for holding layout views
     * @param savedInstanceState Saved instance state
     * @return Return a view for the given layout file.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fb_fragment_equity_investment_child, container, false);
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        CgUtils.showLog(TAG, "onCreateView researchType " + researchType);
        initializeViews();
        return view;
    }

    /**
     * Called when {@link Fragment} is getting visible to user.
     *
     * @param isVisibleToUser indicates if user can see the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CgUtils.showLog(TAG, "setUserVisibleHint ideaType " + ideaType + " // " + isVisibleToUser);
    }

    /**
     * returns a new instance of the fragment
     *
     * @param ideaType The type of idea.
     * @return Returns a new instance of {@link CgPersonalizedChildFragment}
     */
    public static CgPersonalizedChildFragment newInstance(String ideaType) {
        CgPersonalizedChildFragment fragment = new CgPersonalizedChildFragment();
        Bundle bundle = new Bundle();
        // Only "investment_ideas" maps to "EQ_I". Any other value maps to "TR_C". ideaType must
        // not be null.
        if (ideaType.contentEquals("investment_ideas")) {
            bundle.putString("RESEARCH_TYPE", "EQ_I");
        } else {
            bundle.putString("RESEARCH_TYPE", "TR_C");
        }
        fragment.setArguments(bundle);
        CgUtils.showLog(TAG, "newInstance ideaType "+ideaType);
        return fragment;
    }

    /**
     * updates adapter to show data according to {@link CgPersonalizedChildFragment#currentSortId}
     */
    public void populateView() {
        // Re-sorts only when the list is on screen, all three filter lists have loaded, and the
        // stored sort id differs from the one recorded when the adapter was last set up. 126 is
        // the default.
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE && personalizedResearchAdapter != null) {
            if (isIdeaTypeSpinnerInitialize && isProductTypeSpinnerInitialize && isStatusSpinnerInitialize) {
                if (currentSortId != sharedPreferences.getInt("RESEARCH_PERSONALIZED_SORT_ID", 126)) {
                    personalizedResearchAdapter.sort(sharedPreferences.getInt("RESEARCH_PERSONALIZED_SORT_ID", 126));
                }
            }
        }
    }

    /**
     * sets up or updates the adapter for the given query and data reference.
     *
     * @param query query for the research data
     * @param dataRef reference to the scrip feed
     */
    private void setupRecyclerView(Query query, DatabaseReference dataRef) {
        // The progress bar stays up until the adapter reports data through dataFound(true).
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        CgUtils.showLog(TAG, ideaType + "/setupRecyclerView/" + productType + "/" + orderStatus);
        currentSortId = sharedPreferences.getInt("RESEARCH_PERSONALIZED_SORT_ID", 126);
        // An existing adapter is updated in place. Otherwise the whole expandable and swipe stack
        // is built once, with the expandable wrapper innermost and the swipe wrapper outermost,
        // and the outermost wrapper set on the RecyclerView.
        if (personalizedResearchAdapter != null) {
            personalizedResearchAdapter.update(query, dataRef, "TR_C", ideaType, personalizedFilterList);
            personalizedResearchAdapter.notifyDataSetChanged();
        } else {
            clearExpandableAdapter();
            mLayoutManager = new LinearLayoutManager(getContext());
            // eimSavedState restores which groups were expanded. It is null on a fresh create.
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
            mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
            mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
            mRecyclerViewTouchActionGuardManager.setEnabled(true);
            mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();
            personalizedResearchAdapter = new CgResearchAdapter(getActivity(), mRecyclerViewExpandableItemManager, query, dataRef, "TR_C", ideaType, true, personalizedFilterList, this);
            wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(personalizedResearchAdapter);
            wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);
            final SimpleItemAnimator animator = new SwipeDismissItemAnimator();
            // Change animations are off so rows updated by the live feed rebind in place rather
            // than cross-fading.
            animator.setSupportsChangeAnimations(false);
            recyclerView.removeItemDecoration(simpleDividerItemDecoration);
            recyclerView.addItemDecoration(simpleDividerItemDecoration);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(wrappedAdapter);
            recyclerView.setItemAnimator(animator);
            recyclerView.setHasFixedSize(false);
            mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerView);
            mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);
            mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
            // setting up rest of the visual
            // controls to their initial state
            textNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            fabFilter.setVisibility(View.VISIBLE);
            fabSort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * initialize the variables, called from onCreateView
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
        // The keyboard is hidden on any scroll state change. The buttons slide out while dragging
        // or settling, and come back when idle.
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
                        break;
                }
            }
        });
    }

    /**
     * utilises from the Firebase database to fetch all the major categories.
     */
    private void fetchResearchCategory() {
        // Everything but the progress bar is hidden while the category lists and user keys load.
        if (progressBar != null && textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
            progressBar.setVisibility(View.VISIBLE);
            textNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            fabFilter.setVisibility(View.GONE);
            fabSort.setVisibility(View.GONE);
        }
        ideaTypeList = new ArrayList<>();
        ideaTypeShowList = new ArrayList<>();
        if (researchType.contentEquals("EQ_I")) {
            // The preference holds "&"-separated entries, each with its id before the first "|".
            // For example, "a_b|c" gives id "a_b" and display text "A BC", since "_" becomes a
            // space and "|" is removed. An empty preference splits to a single empty entry, so the
            // resource array replaces it.
            String typeList = sharedPreferences.getString("EQ_I_LIST", "");
            String[] splitList = typeList.split("&");
            if (TextUtils.isEmpty(typeList)) {
                splitList = getActivity().getResources().getStringArray(R.array.array_eq_invest_all);
                splitList = CgUtils.cleanStringArray(splitList);
            }
            for (String type : splitList) {
                String[] innerData = type.split("\\|");
                ideaTypeList.add(innerData[0]); //id
                ideaTypeShowList.add(type.replace("_", " ").replace("|", "").toUpperCase()); //text
            }
        } else if (researchType.contentEquals("TR_C")) {
            // The TR_C id comes from CgUtils.getSegmentShortName. The display text is the full
            // name upper-cased.
            String[] splitList = getActivity().getResources().getStringArray(R.array.array_tr_call_all);
            splitList = CgUtils.cleanStringArray(splitList);
            for (String type : splitList) {
                ideaTypeList.add(CgUtils.getSegmentShortName(type)); //id
                ideaTypeShowList.add(type.toUpperCase()); //text
            }
        }
        // Product type and order status lists are always fetched under the first idea type's node,
        // not the selected one. researchType must be "EQ_I" or "TR_C", and the resolved list must
        // be non-empty, or get(0) throws.
        productOrderString = ideaTypeList.get(0);
        try {
            // The previous idea type is kept only when a non-zero position was chosen and that id
            // still exists in the rebuilt list. Position 0, empty or missing ids all reset to the
            // first entry.
            if (posIdea == 0 || TextUtils.isEmpty(ideaType) || !ideaTypeList.contains(ideaType)) {
                ideaType = ideaTypeList.get(0);
                posIdea = 0;
            }
        } catch (Exception ex) {
            ideaType = ideaTypeList.get(0);
            posIdea = 0;
        }

        // fetchResearchCategory runs on every onResume, so the old listener is removed before a
        // new one is added. Otherwise each resume would add another callback.
        if (reference != null) {
            reference.removeEventListener(valueEventListenerKey);
        }
        reference = FirebaseUtils.getResearchNotificationDatabase(getContext()).getReference().child(FirebaseUtils.PERSONALIZED_RESEARCH_NODE).child(userId);
        reference.addValueEventListener(valueEventListenerKey);

        CgUtils.showLog(TAG, ideaType + "ProductTypeList: " + ideaTypeList.toString());
    }

    /**
     * Exit transition method for {@link Fragment}
     */
    @Override
    public void onDestroyView() {
        clearExpandableAdapter();
        CgUtils.showLog(TAG, "onDestroyView ideaType " + ideaType);
        super.onDestroyView();
    }

    /**
     * Remove the adapter.
     */
    private void clearExpandableAdapter() {
        // Each step is guarded and nulls its field, so the call from onDestroyView after onStop
        // does nothing more. The item managers are released first, then the RecyclerView drops its
        // adapter, then the wrapper chain is released, and finally the adapter cleans up.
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
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }
        mLayoutManager = null;
        if (personalizedResearchAdapter != null) {
            FirebaseCrashlytics.getInstance().log("calling cleanup in clearExpandableAdapter in " + TAG);
            personalizedResearchAdapter.cleanUp();
        }
        personalizedResearchAdapter = null;
    }

    /**
     * Method for implementing {@link air.com.religare.iPhone.cloudganga.notificationCenter.NoDataCallBack}
     * hides the progress bar once data is found.
     *
     * @param found boolean value tells if data was found.
     */
    @Override
    public void dataFound(boolean found) {
        // Only a positive result hides the progress bar. A false result leaves it as it is.
        if (found) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * marks the adapter's group as expanded.
     */
    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        if (personalizedResearchAdapter != null) {
            personalizedResearchAdapter.isGroupExpanded = true;
        }
    }

    /**
     * called when a group is collapsed.
     */
    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        if (personalizedResearchAdapter != null) {
            personalizedResearchAdapter.isGroupExpanded = false;
        }
    }

    /**
     * Exit transition method for {@link Fragment}
     */
    @Override
    public void onStop() {
        super.onStop();
        CgUtils.showLog(TAG, "onStop ideaType " + ideaType);
        clearExpandableAdapter();
    }

    /**
     * Exit transition method for {@link Fragment}
     */
    @Override
    public void onPause() {
        // Tears down the adapter and removes the user key, product, status and research query
        // listeners.
        super.onPause();
        CgUtils.showLog(TAG, "onPause ideaType " + ideaType);
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }
        if (personalizedResearchAdapter != null) {
            personalizedResearchAdapter.cleanUp();
            personalizedResearchAdapter = null;
        }
        if (reference != null && valueEventListenerKey != null) {
            reference.removeEventListener(valueEventListenerKey);
        }
        if (productTypeReference != null && productTypeValueEventListener != null) {
            productTypeReference.removeEventListener(productTypeValueEventListener);
        }
        if (orderStatusReference != null && orderStatusValueEventListener != null) {
            orderStatusReference.removeEventListener(orderStatusValueEventListener);
        }
        if (keyRef != null && valueEventListener != null) {
            keyRef.removeEventListener(valueEventListener);
        }
    }

    /**
     * Re-entry transition method for {@link Fragment}
     */
    @Override
    public void onResume() {
        // Any adapter left over is discarded so setupRecyclerView builds a fresh one. The reload
        // runs only once the view exists.
        super.onResume();
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();
        }
        if (personalizedResearchAdapter != null) {
            personalizedResearchAdapter.cleanUp();
            personalizedResearchAdapter = null;
        }
        CgUtils.showLog(TAG, "onResume ideaType " + ideaType);
        if (recyclerView != null) {
            CgUtils.showLog(TAG, "onResume load " + ideaType);
            fetchResearchCategory();
        }
    }

    /**
     * hides the {@link FloatingActionButton} on scroll changes.
     */
    void hideFabButtons() {
        // Each button slides down by its height and is set GONE only when the animation ends.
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

    /**
     * show the {@link FloatingActionButton} on scroll changes.
     */
    void showFabButtons() {
        // The button is made visible before sliding back, so the movement can be seen.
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

    /**
     * indicates if any sort is called or not.
     *
     * @return Returns true if any sort is called
     */
    private boolean anythingChecked() {
        return tglBtnCompanyNameUp.isChecked()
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
                || tglBtnUpdatedTimeDown.isChecked();
    }

    /**
     * Method for {@link android.view.View.OnClickListener}
     * Handels all click event.s
     *
     * @param view instance of view which is responsible for event.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_sort:
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // Sorting is refused while the progress bar is showing, because the list is still
                // being built.
                if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                    CgUtils.showSnackBar(getContext(), getActivity().getResources().getString(R.string.stringPleasewait));
                    break;
                }
                showSortingDialog();
                break;
            case R.id.fab_filter:
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // The filter dialog indexes its spinners into the product and status lists, so it
                // opens only once both have loaded and are non-empty.
                if (isProductTypeSpinnerInitialize && isStatusSpinnerInitialize && productTypeShowList != null && orderStatusShowList != null && productTypeShowList.size() > 0 && orderStatusShowList.size() > 0) {
                    showFilterDialog();
                } else {
                    CgUtils.showSnackBar(getContext(), getActivity().getResources().getString(R.string.stringPleasewait));
                }
                break;
            case R.id.btn_research_sort_ok:
                // The first checked toggle in this fixed order decides the id. Odd ids are
                // ascending and even ids are descending: 101/102 company name, 117/118 expected
                // return, 123/124 return, 119/120 initiated date, 121/122 target price, 125/126
                // updated time.
                if (anythingChecked()) {

                    // TAGS: id:Order:Company Name,Expected Return (%),Return,Initiated Date,Target Price,Updated Time
                    int currentSortId;

                    if (tglBtnCompanyNameUp.isChecked()) {
                        currentSortId = 101;
                    } else if (tglBtnCompanyNameDown.isChecked()) {
                        currentSortId = 102;
                    } else if (tglBtnExpectedRtnUp.isChecked()) {
                        currentSortId = 117;
                    } else if (tglBtnExpectedRtnDown.isChecked()) {
                        currentSortId = 118;
                    } else if (tglBtnExpectedRtnLtpUp.isChecked()) {
                        currentSortId = 123;
                    } else if (tglBtnExpectedRtnLtpDown.isChecked()) {
                        currentSortId = 124;
                    } else if (tglBtnInitiatedDtUp.isChecked()) {
                        currentSortId = 119;
                    } else if (tglBtnInitiatedDtDown.isChecked()) {
                        currentSortId = 120;
                    } else if (tglBtnTargetPriceUp.isChecked()) {
                        currentSortId = 121;
                    } else if (tglBtnTargetPriceDown.isChecked()) {
                        currentSortId = 122;
                    } else if (tglBtnUpdatedTimeUp.isChecked()) {
                        currentSortId = 125;
                    } else if (tglBtnUpdatedTimeDown.isChecked()) {
                        currentSortId = 126;
                    } else {
                        currentSortId = 120;
                    }

                    this.currentSortId = currentSortId;
                    // commit writes synchronously, so populateView, setupRecyclerView and
                    // setInitialToggleSelection read the new id right away. When no adapter
                    // exists, the id is only stored.
                    editor.putInt("RESEARCH_PERSONALIZED_SORT_ID", currentSortId);
                    editor.commit();
                    if (personalizedResearchAdapter != null) {
                        personalizedResearchAdapter.sort(currentSortId);
                        CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
                    }
                    alertDialog.dismiss();
                    break;
                } else {
                    CgUtils.showDialog(getActivity(), "Please select any one option");
                }
                break;
            case R.id.btn_research_filter_ok:
                CgUtils.showLog(TAG, "Adapter.update Called");
                // The spinner positions index the id lists, which run parallel to the display
                // lists. Choosing the same idea type, product type and status only closes the
                // dialog, without reloading.
                int positionId = spinnerIdeaType.getSelectedItemPosition();
                String ideaTypeStr = ideaTypeList.get(positionId);
                String productTypeStr = productTypeList.get(spinnerProductType.getSelectedItemPosition());
                String statusString = orderStatusList.get(spinnerStatus.getSelectedItemPosition());
                if (ideaTypeStr.contentEquals(ideaType) && statusString.contentEquals(orderStatus) && productTypeStr.contentEquals(productType)) {
                    alertDialog.dismiss();
                    break;
                }
                // The positions are stored so the next dialog reopens on them, and so the fetch
                // listeners keep the chosen values (they keep a value only when its position is
                // non-zero).
                posStatus = spinnerStatus.getSelectedItemPosition();
                posProduct = spinnerProductType.getSelectedItemPosition();
                posIdea = spinnerIdeaType.getSelectedItemPosition();
                ideaType = ideaTypeStr;
                orderStatus = statusString;
                productType = productTypeStr;
                // create query to fetch data from server
                // creating data reference to fetch time and other details
                // setup recycler with query and data reference
                setupRecyclerData("btn_research_filter_ok");
                alertDialog.dismiss();
                break;
            case R.id.btn_research_dialog_cancel:
                alertDialog.dismiss();
                break;
        }
    }


    /**
     * Shows the sorting dialog {@link CgPersonalizedChildFragment#showSortingDialog()}
     */
    private void showSortingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fb_sorting_research, null, false);
        builder.setView(dialogView);
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.dialog_animation;
        Button cancel_btn = dialogView.findViewById(R.id.btn_research_dialog_cancel);
        Button ok_btn = dialogView.findViewById(R.id.btn_research_sort_ok);
        cancel_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        initializeSortingDialogControls(dialogView);
        setOnCheckedChangeListenerOnToggleButtons();
        setInitialToggleSelection();
        alertDialog.show();
    }

    /**
     * Initialize the toggle selections.
     */
    private void setInitialToggleSelection() {
        // The listeners must already be set (showSortingDialog does that first) for this to work.
        // performClick checks company-name ascending, and the listener clears the rest. setChecked
        // on the stored sort then moves the single check to it. An unknown stored id leaves
        // company-name ascending checked. The default 126 selects updated time descending.
        int sortType = sharedPreferences.getInt("RESEARCH_PERSONALIZED_SORT_ID", 126);
        // always call the company name ascending
        tglBtnCompanyNameUp.performClick();

        ToggleButton activeToggle = tglBtnCompanyNameUp;

        switch (sortType) {
            case 102:
                activeToggle = tglBtnCompanyNameDown;
                break;
            case 117:
                activeToggle = tglBtnExpectedRtnUp;
                break;
            case 118:
                activeToggle = tglBtnExpectedRtnDown;
                break;
            case 119:
                activeToggle = tglBtnInitiatedDtUp;
                break;
            case 120:
                activeToggle = tglBtnInitiatedDtDown;
                break;
            case 121:
                activeToggle = tglBtnTargetPriceUp;
                break;
            case 122:
                activeToggle = tglBtnTargetPriceDown;
                break;
            case 123:
                activeToggle = tglBtnExpectedRtnLtpUp;
                break;
            case 124:
                activeToggle = tglBtnExpectedRtnLtpDown;
                break;
            case 125:
                activeToggle = tglBtnUpdatedTimeUp;
                break;
            case 126:
                activeToggle = tglBtnUpdatedTimeDown;
                break;
        }
        activeToggle.setChecked(true);
    }

    /**
     * set onCheckedListener for all sort toggle buttons.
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
        tglBtnUpdatedTimeUp.setOnCheckedChangeListener(this);
        tglBtnUpdatedTimeDown.setOnCheckedChangeListener(this);
    }

    /**
     * initializes the {@link ToggleButton} for quicker access.
     *
     * @param dialogView
     */
    private void initializeSortingDialogControls(View dialogView) {
        tglBtnCompanyNameUp = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_company_name_up);
        tglBtnCompanyNameDown = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_company_name_down);
        tglBtnExpectedRtnUp = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_expected_return_up);
        tglBtnExpectedRtnDown = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_expected_return_down);
        tglBtnExpectedRtnLtpUp = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_expected_return_ltp_up);
        tglBtnExpectedRtnLtpDown = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_expected_return_ltp_down);
        tglBtnInitiatedDtUp = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_initiated_date_up);
        tglBtnInitiatedDtDown = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_initiated_date_down);
        tglBtnTargetPriceUp = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_target_price_up);
        tglBtnTargetPriceDown = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_target_price_down);
        tglBtnUpdatedTimeUp = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_updated_time_up);
        tglBtnUpdatedTimeDown = (ToggleButton) dialogView.findViewById(R.id.tgl_btn_updated_time_down);
    }

    /**
     * Shows the filter dialog {@link CgPersonalizedChildFragment#showFilterDialog()}
     */
    private void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fb_filter_personal_research, null, false);
        builder.setView(dialogView);
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.dialog_animation;
        Button cancel_btn = dialogView.findViewById(R.id.btn_research_dialog_cancel);
        Button ok_btn = dialogView.findViewById(R.id.btn_research_filter_ok);
        initializeFilterSpinners(dialogView);
        cancel_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        alertDialog.show();
    }

    /**
     * Initialize filter dialog controls
     *
     * @param dialogView
     */
    private void initializeFilterSpinners(View dialogView) {
        spinnerIdeaType = (Spinner) dialogView.findViewById(R.id.sp_category_type);
        spinnerStatus = (Spinner) dialogView.findViewById(R.id.sp_status);
        spinnerProductType = (Spinner) dialogView.findViewById(R.id.sp_product_type);
        // The lists may have shrunk since the last selection, so stored positions outside them
        // fall back to 0.
        if (posIdea >= ideaTypeShowList.size()) {
            posIdea = 0;
        }
        if (posProduct >= productTypeShowList.size()) {
            posProduct = 0;
        }
        if (posStatus >= orderStatusShowList.size()) {
            posStatus = 0;
        }
        spinnerIdeaTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ideaTypeShowList);
        spinnerIdeaTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIdeaType.setAdapter(spinnerIdeaTypeAdapter);
        try {
            spinnerIdeaType.setSelection(posIdea);
        } catch (Exception ex) {
            spinnerIdeaType.setSelection(0);
            posIdea = 0;
        }

        spinnerProductTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, productTypeShowList);
        spinnerProductTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProductType.setAdapter(spinnerProductTypeAdapter);
        try {
            spinnerProductType.setSelection(posProduct);
        } catch (Exception ex) {
            spinnerProductType.setSelection(0);
            posProduct = 0;
        }

        spinnerStatusAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, orderStatusShowList);
        spinnerStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStatus.setAdapter(spinnerStatusAdapter);
        try {
            spinnerStatus.setSelection(posStatus);
        } catch (Exception ex) {
            spinnerStatus.setSelection(0);
            posStatus = 0;
        }

    }

    /**
     * Method for the {@link android.widget.CompoundButton.OnCheckedChangeListener} implementation.
     *
     * @param buttonView {@link ToggleButton} instance under use
     * @param isChecked boolean value indicating if toggle button is checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Makes the twelve sort toggles act as a single-choice group: checking one clears all the
        // others, and unchecking never triggers anything. Clearing and re-checking the tapped
        // button happen inside its own change broadcast, which CompoundButton does not deliver
        // again, so this does not recurse. The other buttons going to false arrive here with
        // isChecked false and are ignored.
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

    /**
     * utilises from the Firebase database to fetch all the side
     * filter categories and product types.
     */
    private void fetchProductTypeFromFirebase() {
        CgUtils.showLog(TAG, ideaType+" fetchProductTypeFromFirebase");
        // Product types are read from RESEARCH-CALL/researchType/productOrderString/PR_T. Each
        // value is the id, and its display text replaces "_" with a space and is upper-cased, so
        // "a_b" shows as "A B".
        productTypeReference = FirebaseUtils.getResearchNotificationDatabase(getActivity()).getReference().child("RESEARCH-CALL").child(researchType).child(productOrderString).child("PR_T");
        productTypeValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot != null && snapshot.exists()) {
                    CgUtils.showLog(TAG, ideaType+"fetchProductTypeFromFirebase "+snapshot.getChildrenCount());
                    productTypeList = new ArrayList<>();
                    productTypeShowList = new ArrayList<>();
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        productTypeList.add(String.valueOf(snapshot1.getValue()));
                        productTypeShowList.add(String.valueOf(snapshot1.getValue()).replace("_", " ").toUpperCase());
                    }
                    try {
                        // Same rule as for idea type: the previous product type survives only when
                        // a non-zero position was chosen and it is still in the fresh list.
                        // Otherwise the first entry is used.
                        if (posProduct == 0 || TextUtils.isEmpty(productType) || !productTypeList.contains(productType)) {
                            productType = productTypeList.get(0);
                            posProduct = 0;
                        }
                    } catch (Exception ex) {
                        productType = productTypeList.get(0);
                        posProduct = 0;
                    }
                    isProductTypeSpinnerInitialize = true;
                    // Whichever of the key, product-type and order-status listeners finishes last
                    // triggers setupRecyclerData. Each is a persistent listener, so a later change
                    // under its node triggers the rebuild again.
                    if (isIdeaTypeSpinnerInitialize && isStatusSpinnerInitialize) {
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
     * utilises from the Firebase database to fetch all the side
     * filter categories and order status.
     */
    private void fetchOrderStatusFromFirebase() {
        CgUtils.showLog(TAG, ideaType+" fetchOrderStatusFromFirebase");
        // Order statuses are read from the sibling "O_S" node and use the same id and display
        // rules as product types.
        orderStatusReference = FirebaseUtils.getResearchNotificationDatabase(getActivity()).getReference().child("RESEARCH-CALL").child(researchType).child(productOrderString).child("O_S");
        orderStatusValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot != null && snapshot.exists()) {
                    CgUtils.showLog(TAG, ideaType+"fetchOrderStatusFromFirebase "+snapshot.getChildrenCount());
                    orderStatusList = new ArrayList<>();
                    orderStatusShowList = new ArrayList<>();
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        orderStatusList.add(String.valueOf(snapshot1.getValue()));
                        orderStatusShowList.add(String.valueOf(snapshot1.getValue()).replace("_", " ").toUpperCase());
                    }
                    try {
                        // The previous order status survives only when a non-zero position was
                        // chosen and it is still present. Otherwise the first entry is used.
                        if (posStatus == 0 || TextUtils.isEmpty(orderStatus) || !orderStatusList.contains(orderStatus)) {
                            orderStatus = orderStatusList.get(0);
                            posStatus = 0;
                        }
                    } catch (Exception ex) {
                        orderStatus = orderStatusList.get(0);
                        posStatus = 0;
                    }
                    isStatusSpinnerInitialize = true;
                    if (isIdeaTypeSpinnerInitialize && isProductTypeSpinnerInitialize) {
                        setupRecyclerData("fetchOrderStatusFromFirebase");
                    }
                    CgUtils.showLog(TAG, ideaType + "orderStatusList: " + orderStatusList.toString());
                } else {
                    setUpNoDataView();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        orderStatusReference.addValueEventListener(orderStatusValueEventListener);
    }

    void setupRecyclerData(String callFrom) {
        if (progressBar != null && textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
            progressBar.setVisibility(View.VISIBLE);
            textNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            fabFilter.setVisibility(View.GONE);
            fabSort.setVisibility(View.GONE);
        }
        CgUtils.showLog(TAG, ideaType + "/setupRecyclerData/" + productType + "/" + orderStatus + " / callFrom" + callFrom);
        // produce query according to the selected order status
        // pass this query to the main adapter
        if (keyRef != null) {
            keyRef.removeEventListener(valueEventListener);
        }
        // if equity is selected
        if (researchType.contentEquals("EQ_I")) {
            // "All" means no status filter. Any other status filters on child "ST", with "_"
            // turned back into spaces, so "a_b" matches "a b". TR_C data sits one level deeper,
            // under an "All" child. ideaType, productType and orderStatus must all be set before
            // this runs.
            if (orderStatus.contentEquals("All")) {
                keyRef = FirebaseUtils.getResearchNotificationDatabase(getActivity()).getReference().child("RESEARCH-CALL").child(researchType).child(ideaType).child(productType);
            } else {
                keyRef = FirebaseUtils.getResearchNotificationDatabase(getActivity()).getReference().child("RESEARCH-CALL").child(researchType).child(ideaType).child(productType).orderByChild("ST").equalTo(orderStatus.replaceAll("_", " "));
            }
        } else if (researchType.contentEquals("TR_C")) {
            if (orderStatus.contentEquals("All")) {
                keyRef = FirebaseUtils.getResearchNotificationDatabase(getActivity()).getReference().child("RESEARCH-CALL").child(researchType).child(ideaType).child(productType).child("All");
            } else {
                keyRef = FirebaseUtils.getResearchNotificationDatabase(getActivity()).getReference().child("RESEARCH-CALL").child(researchType).child(ideaType).child(productType).child("All").orderByChild("ST").equalTo(orderStatus.replaceAll("_", " "));
            }
        }

        dataRef = FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED");
        valueEventListener = new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                setUpNoDataView();
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // This early return stops updates from rebuilding the list while the fragment is
                // not resumed.
                if (!isResumed()) {
                    return;
                }
                if (snapshot != null && snapshot.exists()) {
                    CgUtils.showLog(TAG, "onDataChange");
                    // if have data, fetch all the needed child
                    personalizedFilterList = new ArrayList<>();
                    for (DataSnapshot snapshotKey : snapshot.getChildren()) {
                        CgUtils.showLog(TAG, "snapshot " + snapshotKey.getKey());
                        String temp = snapshotKey.getKey();
                        // Keeps a feed key only when its part before the first "-" is not "0" and
                        // its part before the first "&" is one of the user's personalized keys.
                        // For example, "p-q&r" is kept when "p" is not "0" and "p-q" is in
                        // personalizedList. personalizedList is always filled before this runs,
                        // because this listener is only registered once the key listener has
                        // loaded data.
                        String[] temp_array = temp.split("-");
                        if (!temp_array[0].contentEquals("0") && personalizedList.contains(temp.split("&")[0])) {
                            personalizedFilterList.add(temp);
                        }
                    }
                    // scripCount now counts only the kept feed keys. Zero, or a finishing or
                    // detached activity, falls through to the no-data view.
                    scripCount = personalizedFilterList.size();
                    if (scripCount != 0 && getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                        setupRecyclerView(keyRef, dataRef);
                        return;
                    }
                }
                // showing no data found message if either no data exist or child don't have any order to process
                if (progressBar != null && textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
                    progressBar.setVisibility(View.GONE);
                    textNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    fabFilter.setVisibility(View.VISIBLE);
                    fabSort.setVisibility(View.GONE);
                }
            }
        };
        keyRef.addValueEventListener(valueEventListener);
    }

    /**
     * managing no record found scenario
     */
    void setUpNoDataView() {
        // Used when the user key, product-type or order-status node is empty. Both buttons are
        // hidden because the filter lists may not be available.
        if (progressBar != null && textNoData != null && recyclerView != null && fabSort != null && fabFilter != null) {
            progressBar.setVisibility(View.GONE);
            textNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            fabFilter.setVisibility(View.GONE);
            fabSort.setVisibility(View.GONE);
        }
    }
}
