/*
 * Shows one portfolio segment's holdings from Firebase Realtime Database in an expandable list,
 * with spinners for financial year, holding type and a gain/loss summary, and a dialog that picks
 * and saves a sort order. onCreateView builds the controls. The "MF" segment then goes through
 * fetchMutualFundDataFromFirebase and setUpMutualFundRecyclerView, while other segments go through
 * checkAndsetUpRecyclerView, which may first delete expired entries, and then setUpRecyclerView.
 * Per-scrip values arrive through the PortfolioCallback methods, are kept in maps keyed by
 * security key, and are summed once a map holds scripCount entries. setUpVisibility clears those
 * maps whenever the year or type changes.
 */
package air.com.religare.iPhone.cloudganga.portfolio.equity;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.cloudganga.portfolio.mutualFund.CgMutualFundKeyAdapter;
import air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss.CgGainLossAdapter;
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the listener for its own spinners, sort toggles, sort button and expandable group
 * events, and is handed to CgGainLossAdapter as a constructor argument together with the queries
 * it reads.
 */
public class CgPortfolioEquityFragment extends Fragment implements
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener,
        PortfolioCallback {
    /**
     * Used as a log tag and also passed to CustomLinearLayoutManager when the equity list is
     * built.
     */
    public static String TAG = "CgPortfolioEquityFragment";
    /**
     * Bundle key onCreateView reads for the expandable manager's saved state; with no bundle,
     * eimSavedState stays null and lists start fully collapsed.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    RecyclerView.Adapter wrappedAdapter;
    /**
     * Given to every RecyclerViewExpandableItemManager created here, so a rebuilt list starts from
     * the restored expand state when one was found.
     */
    Parcelable eimSavedState;
    /**
     * At most one of these two adapters is in use, because the segment is fixed for the fragment's
     * life: cgGainLossAdapter for non-MF segments, cgMutualFundKeyAdapter for "MF".
     * clearExpandableAdapter nulls both, so the next non-empty snapshot builds a fresh adapter.
     */
    CgGainLossAdapter cgGainLossAdapter;
    CgMutualFundKeyAdapter cgMutualFundKeyAdapter;
    /**
     * Child count of the latest list snapshot. The callback methods treat a value map as complete
     * only when its size equals this count, so it has to be set before per-scrip values start
     * arriving.
     */
    private int scripCount;

    SimpleDividerItemDecoration simpleDividerItemDecoration;

    TextView textNoData, textSelectedValue;
    LinearLayout layoutSpinnerGainLoss, layoutRealiseGain;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    Spinner spinnerYear, spinnerPositive, spinnerUnrealise;

    /**
     * Set from the fragment arguments. "MF" switches to the mutual-fund path, and "EQ" together
     * with type "Z" queries TY_C instead of TY.
     */
    public String selectedSegment;
    /**
     * Read from the "uname" preference with an empty default, and used as a child key in every
     * portfolio path.
     */
    String userId;
    /**
     * Holds the part of the year spinner item before the first "-", and is used as the child key
     * under SCRIP-LIST.
     */
    String selectedYear = CgUtils.getCurrentFinancialYear();
    List<String> financeArray = new ArrayList<>();
    ArrayAdapter<String> adapterFinanceYr, adapterPositive;
    /**
     * Type code produced by CgUtils.getFirebaseType from the second spinner. "Z" selects the
     * closed sort key and the closed sort dialog, and "P" keeps the year spinner locked to its
     * first entry.
     */
    String selectedType = "P";
    LinearLayout llTopSpinners, layoutSortZero, layoutSortPositiveNegative, layoutSortTodayGL;
    /**
     * Stays disabled until a non-empty snapshot arrives, so the sort dialog cannot open before any
     * list exists.
     */
    ImageButton buttonSort;
    CgPortfolioSpinnerAdapter cgPortfolioSpinnerAdapter;

    /**
     * The editor is shared by every method; commit writes synchronously, so a value saved here is
     * visible to the next read in the same pass.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    View view;
    /**
     * Latest sort dialog; the Cancel and OK handlers in onClick dismiss whichever instance is
     * current.
     */
    AlertDialog alertDialog;
    /**
     * Bound by initializeDialogControls to the most recently inflated dialog, and null until the
     * first dialog opens. For that reason, code that reads them runs only from showSortByDialog or
     * from the dialog's own buttons.
     */
    ToggleButton tglBtnAlphabeticalUp, tglBtnAlphabeticalDown,
            tglBtnUnRealizedGLUp, tglBtnUnRealizedGLDown,
            tglBtnRealizedGLUp, tglBtnRealizedGLDown,
            tglBtnTodayGLUp, tglBtnTodayGLDown,
            tglBtnCMVUp, tglBtnCMVDown,
            tglBtnInvCostUp, tglBtnInvCostDown,
            tglBtnBuyValueUp, tglBtnBuyValueDown,
            tglBtnSellValueUp, tglBtnSellValueDown;

    /**
     * Built once in initializeControls, shown on year or type changes, and dismissed when data
     * arrives, when the list is empty, or in onPause.
     */
    private Snackbar pleaseWaitSnackbar;

    /**
     * Mutual-fund query and its continuous listener, kept so fetchMutualFundDataFromFirebase and
     * clearExpandableAdapter can detach the old listener before another is attached.
     */
    Query mutualFundKey;
    List<CgPortfolio> mutualFundList;
    ValueEventListener continuousMFlistener;
    /**
     * Query and listener for the non-MF list. setUpRecyclerView swaps them, and onDestroyView
     * removes the last one.
     */
    private Query scripListKeyRef;
    private ValueEventListener scripListListener;

    /**
     * Per-scrip values keyed by security key, filled by the callback methods. A repeated key
     * replaces its old value instead of adding to the count. setUpVisibility and the MF snapshot
     * handler reset them to null so totals never mix years or types.
     */
    public HashMap<String, Double> todaysValue, marketValue, invValue, unrealValue, realizeValue, realizeBuyValue;

    /**
     * Stores the segment under "SELECTED SEGMENT". onCreate reads that key from getArguments()
     * without a null check, so the fragment must be created through this factory.
     */
    public static CgPortfolioEquityFragment newInstance(String selectedSegmentValue) {
        CgPortfolioEquityFragment fragment = new CgPortfolioEquityFragment();
        Bundle args = new Bundle();
        args.putString("SELECTED SEGMENT", selectedSegmentValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments; a missing key leaves
        // selectedSegment null, and the later equals calls would then fail.
        selectedSegment = getArguments().getString("SELECTED SEGMENT");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        editor = sharedPreferences.edit();
        // An empty user name yields a path with an empty child key, so the stored "uname" must be
        // set before this screen opens.
        userId = sharedPreferences.getString("uname", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("inside onCreateView of " + TAG);
        view = inflater.inflate(R.layout.fragment_cg_port_folio_equity, container, false);
        // Taken before the controls and adapters exist, so the first
        // RecyclerViewExpandableItemManager built in either path can restore it.
        eimSavedState = savedInstanceState != null ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        // initializeControls must run first, because initializeValues attaches adapters to the
        // spinners it looks up.
        initializeControls();
        initializeValues();
        CgUtils.showLog(TAG, "Selected Segment :- " + selectedSegment);

        // The mutual-fund view has no year or type spinners, so it always queries the initial
        // selectedYear and type "P".
        if (selectedSegment.equals("MF")) {
            fetchMutualFundDataFromFirebase();
            llTopSpinners.setVisibility(View.GONE);
        } else {
            checkAndsetUpRecyclerView();
            llTopSpinners.setVisibility(View.VISIBLE);
        }
        // Clears the summary maps and chooses between the realised text and the gain/loss spinner
        // from the current type label.
        setUpVisibility();
        return view;
    }

    /**
     * Before listing a segment other than "EQ", runs a one-time pass per year and type that
     * deletes entries whose expiry has passed. It records the token "year-type" in preferences so
     * the pass is not repeated. Every branch ends in setUpRecyclerView, either directly or after
     * the Firebase work finishes.
     */
    private void checkAndsetUpRecyclerView() {
        String deletedYears;

        // The preference key is the segment name itself, and its value is a "&&"-joined list of
        // year-type tokens that were already cleaned.
        try {
            deletedYears = sharedPreferences.getString(selectedSegment, "");
        } catch (Exception e) {
            deletedYears = "";
            CgUtils.showLog(TAG, "Sh value " + e.getMessage());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("DE", "");
            editor.putString("CU", "");
            editor.putString("CO", "");
            editor.commit();
        }

        // Copied into a final local so the nested Firebase callbacks can rebuild the stored string
        // from it.
        final String expiredScripDeletedYears = deletedYears;

        CgUtils.showLog(TAG, "ExpiredScripDeletedYears" + expiredScripDeletedYears);

        // Example: a stored "2023-P&&2023-Z" splits into ["2023-P", "2023-Z"]. With selectedYear
        // "2024" and type "P", the token "2024-P" is absent and the cleanup pass runs.
        final List<String> yearList = new ArrayList<>();
        if (!TextUtils.isEmpty(expiredScripDeletedYears)) {
            String[] years = expiredScripDeletedYears.split("&&");
            for (int i = 0; i < years.length; i++) {
                yearList.add(years[i]);
            }
        }
        // "EQ" skips cleanup entirely, and so does any year-type pair already recorded.
        if (!selectedSegment.contentEquals("EQ")
                && !yearList.contains(selectedYear + "-" + selectedType)) {

            CgUtils.showLog(TAG, "Inside Condition of deleting");
            String subChild = "TY";
            String mTy = selectedType;
            if (selectedSegment.equals("EQ") && selectedType.equals("Z")) {
                subChild = "TY_C";
                mTy = "1";
            }
            // Points at SCRIP-LIST/<selectedYear> for this user and segment. Deletions are applied
            // to its direct children by key.
            final DatabaseReference dbRefforExpiredScrip = FirebaseUtils.i(getActivity()).getReference()
                    .child("CG-PORTFOLIO")
                    .child("USER").child(userId)
                    .child(selectedSegment)
                    .child("SCRIP-LIST")
                    .child(selectedYear);
            // A single read is enough because the pass runs once per token, and the continuous
            // list listener is attached afterwards in setUpRecyclerView.
            dbRefforExpiredScrip.orderByChild(subChild).equalTo(mTy).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    Map<String, Object> childUpdates = new HashMap<>();
                    if (snapshot.exists()) {
                        for (DataSnapshot d : snapshot.getChildren()) {
                            CgPortfolio portfolio = d.getValue(CgPortfolio.class);
                            // c is created before maxtime, so when EXD is missing maxtime is not
                            // earlier than c, c.after(maxtime) is false, and the entry is kept.
                            Calendar c = Calendar.getInstance();
                            Calendar maxtime = Calendar.getInstance();

                            try {
                                if (portfolio != null && portfolio.EXD != null) {
                                    // Parses the entry's expiry date and moves it to 11:59:00 PM
                                    // of that day, so a position is kept for the whole expiry day
                                    // and deleted only afterwards. A ParseException skips just
                                    // that entry.
                                    maxtime.setTime(CgUtils.forgetUserIdDateFormatter.parse(portfolio.EXD));
                                    // expiry day closes at 11:59 PM
                                    maxtime.set(Calendar.AM_PM, Calendar.PM);
                                    maxtime.set(Calendar.HOUR, 11);
                                    maxtime.set(Calendar.MINUTE, 59);
                                    maxtime.set(Calendar.SECOND, 0);
                                }

                                // Expired entries are collected as key-to-null pairs;
                                // updateChildren deletes each null-valued child in one multi-path
                                // write.
                                if (c.after(maxtime)) {
                                    // For type "Z", an entry is deleted only when the part of its
                                    // key before the first "-" is all digits and above zero. For
                                    // example, "12-A" qualifies, while "X-1" is kept.
                                    if (selectedType.equals("Z")) {
                                        String strYear = d.getKey().split("-")[0];
                                        if (TextUtils.isDigitsOnly(strYear) && Integer.valueOf(strYear) > 0) {
                                            childUpdates.put(d.getKey(), null);
                                        }
                                    } else {
                                        childUpdates.put(d.getKey(), null);
                                    }
                                    CgUtils.showLog(TAG, "DELETED " + d.getKey());
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // With at least one expired key, the token is recorded and the list loaded
                    // only after the write completes, so the list query does not read children
                    // that are about to be removed.
                    if (childUpdates.size() > 0) {
                        dbRefforExpiredScrip.updateChildren(childUpdates).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                String commitStr;
                                // Example: with no earlier tokens this stores "2024-P"; with
                                // "2023-P" already stored it stores "2023-P&&2024-P".
                                if (yearList.isEmpty()) {
                                    commitStr = selectedYear + "-" + selectedType;
                                } else {
                                    commitStr = expiredScripDeletedYears + "&&" + selectedYear + "-" + selectedType;
                                }
                                CgUtils.showLog(TAG, "Commit String (IF)" + commitStr);
                                editor.putString(selectedSegment, commitStr);
                                editor.commit();
                                setUpRecyclerView();
                            }
                        });
                    } else {
                        // Nothing expired: the token is still recorded so the same year and type
                        // are not scanned again.
                        String commitStr;
                        if (yearList.isEmpty()) {
                            commitStr = selectedYear + "-" + selectedType;
                        } else {
                            commitStr = expiredScripDeletedYears + "&&" + selectedYear + "-" + selectedType;
                        }

                        CgUtils.showLog(TAG, "Commit String (ELSE)" + commitStr);
                        editor.putString(selectedSegment, commitStr);
                        editor.commit();
                        setUpRecyclerView();
                    }
                }

                // On a cancelled read the token is not recorded, so the cleanup pass is tried
                // again the next time this year and type are chosen. The list is still loaded.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    setUpRecyclerView();
                }
            });
        } else {
            // Reached for "EQ" and for tokens already recorded; no cleanup read is made.
            setUpRecyclerView();
        }
    }

    /**
     * Looks up the views in the inflated layout and sets the starting enabled states. The host
     * activity must be MainActivity, because the snackbar is anchored to that activity's content
     * view.
     */
    private void initializeControls() {
        recyclerView = view.findViewById(R.id.recycler_gain_loss);
        spinnerYear = view.findViewById(R.id.spinner_year);
        spinnerPositive = view.findViewById(R.id.spinner_positive);
        spinnerUnrealise = view.findViewById(R.id.spinner_gain_loss);
        llTopSpinners = view.findViewById(R.id.llTopSpinner);
        layoutSpinnerGainLoss = view.findViewById(R.id.layout_spinner_container);
        layoutRealiseGain = view.findViewById(R.id.layout_realized);
        textSelectedValue = view.findViewById(R.id.txt_selected_value);
        textNoData = view.findViewById(R.id.text_no_data);
        simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());
        buttonSort = view.findViewById(R.id.imgbtn_portfolio_sort);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // All three refresh colours use the same resource, so the refresh indicator stays a single
        // colour.
        swipeRefreshLayout.setColorSchemeResources(R.color.app_green, R.color.app_green, R.color.app_green);

        buttonSort.setOnClickListener(this);

        // Enabled again by the list listeners once a non-empty snapshot arrives.
        buttonSort.setEnabled(false);

        pleaseWaitSnackbar = Snackbar.make(((MainActivity) getActivity()).findViewById(android.R.id.content),
                getActivity().getString(R.string.str_fetching_data),
                Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);

        View snackbarView = pleaseWaitSnackbar.getView();
        snackbarView.setBackgroundColor(getActivity().getResources().getColor(R.color.app_green));
        // The action's listener does nothing; tapping the action dismisses the Snackbar.
        pleaseWaitSnackbar.setAction("CLOSE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Locked because the type starts as "P", and onItemSelected keeps the year pinned to the
        // first entry for that type.
        spinnerYear.setClickable(false);
        spinnerYear.setEnabled(false);
    }

    /**
     * Fills the three spinners and registers this fragment as their listener, so any selection
     * change goes through onItemSelected.
     */
    private void initializeValues() {
        if (financeArray == null)
            financeArray = new ArrayList<>();
        else if (financeArray.isEmpty()) {
            financeArray.isEmpty();
        }

        // The number of financial years offered comes from the "PORTFOLIO_YEAR_CNT" preference,
        // defaulting to 2, and CgUtils.getSpinnerYear builds the list from it.
        int portfolioYearCountFromFirebase = sharedPreferences.getInt("PORTFOLIO_YEAR_CNT", 2);
        financeArray = CgUtils.getSpinnerYear(portfolioYearCountFromFirebase);
        financeArray.get(0).split("-");
        adapterFinanceYr = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, financeArray);
        adapterFinanceYr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYear.setAdapter(adapterFinanceYr);
        spinnerYear.setOnItemSelectedListener(this);
        // "EQ" and "MF" use the positive/negative labels, and other segments use open/closed.
        // onItemSelected and setUpVisibility look for "ZERO" or "CLOSED" in these labels to switch
        // to the realised view.
        if (selectedSegment.equals("EQ") || selectedSegment.equals("MF")) {
            adapterPositive = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.array_positive_negative));
        } else {
            adapterPositive = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.array_open_close));
        }

        adapterPositive.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPositive.setAdapter(adapterPositive);
        spinnerPositive.setOnItemSelectedListener(this);
        spinnerPositive.setSelection(0);

        // Index 0 of this spinner is the unrealised summary and index 1 is today's change; the
        // callback methods write totals only for the index currently selected.
        cgPortfolioSpinnerAdapter = new CgPortfolioSpinnerAdapter(getActivity(), R.layout.fb_layout_portfolio_spinner, getResources().getStringArray(R.array.array_unreal_today));
        spinnerUnrealise.setAdapter(cgPortfolioSpinnerAdapter);
        spinnerUnrealise.setOnItemSelectedListener(this);
        spinnerUnrealise.setSelection(0);

        // Starts the summary at zero with a neutral background until the first complete set of
        // values arrives.
        CgScrip.setBackgroundColor(layoutSpinnerGainLoss, 0);
        cgPortfolioSpinnerAdapter.setFloatValue(0, 0);
        spinnerUnrealise.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Restores the persisted sort choice into the dialog toggles. Closed ("Z") and other types
     * keep separate keys, and both default to 101, alphabetical ascending.
     */
    private void setInitialToggleSelection() {
        int sortId;

        if (selectedType.equals("Z"))
            sortId = sharedPreferences.getInt("portfolioSortIdClosed", 101);
        else
            sortId = sharedPreferences.getInt("portfolioSortIdOpen", 101);

        // All toggles are cleared first, so exactly one matches the stored id. An id outside
        // 101–116 leaves none checked, and OK then asks the user to pick one.
        tglBtnAlphabeticalUp.setChecked(false);
        tglBtnAlphabeticalDown.setChecked(false);
        tglBtnUnRealizedGLUp.setChecked(false);
        tglBtnUnRealizedGLDown.setChecked(false);
        tglBtnRealizedGLUp.setChecked(false);
        tglBtnRealizedGLDown.setChecked(false);
        tglBtnTodayGLUp.setChecked(false);
        tglBtnTodayGLDown.setChecked(false);
        tglBtnCMVUp.setChecked(false);
        tglBtnCMVDown.setChecked(false);
        tglBtnInvCostUp.setChecked(false);
        tglBtnInvCostDown.setChecked(false);
        tglBtnBuyValueUp.setChecked(false);
        tglBtnBuyValueDown.setChecked(false);
        tglBtnSellValueUp.setChecked(false);
        tglBtnSellValueDown.setChecked(false);

        // Odd ids are ascending and even ids descending, in pairs: 101/102 alphabetical, 103/104
        // unrealised, 105/106 realised, 107/108 today, 109/110 CMV, 111/112 investment cost,
        // 113/114 buy value, 115/116 sell value. onClick uses the same mapping in reverse.
        if (sortId == 101)
            tglBtnAlphabeticalUp.setChecked(true);
        else if (sortId == 102)
            tglBtnAlphabeticalDown.setChecked(true);
        else if (sortId == 103)
            tglBtnUnRealizedGLUp.setChecked(true);
        else if (sortId == 104)
            tglBtnUnRealizedGLDown.setChecked(true);
        else if (sortId == 105)
            tglBtnRealizedGLUp.setChecked(true);
        else if (sortId == 106)
            tglBtnRealizedGLDown.setChecked(true);
        else if (sortId == 107)
            tglBtnTodayGLUp.setChecked(true);
        else if (sortId == 108)
            tglBtnTodayGLDown.setChecked(true);
        else if (sortId == 109)
            tglBtnCMVUp.setChecked(true);
        else if (sortId == 110)
            tglBtnCMVDown.setChecked(true);
        else if (sortId == 111)
            tglBtnInvCostUp.setChecked(true);
        else if (sortId == 112)
            tglBtnInvCostDown.setChecked(true);
        else if (sortId == 113)
            tglBtnBuyValueUp.setChecked(true);
        else if (sortId == 114)
            tglBtnBuyValueDown.setChecked(true);
        else if (sortId == 115)
            tglBtnSellValueUp.setChecked(true);
        else if (sortId == 116)
            tglBtnSellValueDown.setChecked(true);
    }

    /**
     * Must run before setInitialToggleSelection, so restoring the saved choice goes through
     * onCheckedChanged like a user tap.
     */
    private void setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);
        tglBtnUnRealizedGLUp.setOnCheckedChangeListener(this);
        tglBtnUnRealizedGLDown.setOnCheckedChangeListener(this);
        tglBtnRealizedGLUp.setOnCheckedChangeListener(this);
        tglBtnRealizedGLDown.setOnCheckedChangeListener(this);
        tglBtnTodayGLUp.setOnCheckedChangeListener(this);
        tglBtnTodayGLDown.setOnCheckedChangeListener(this);
        tglBtnCMVUp.setOnCheckedChangeListener(this);
        tglBtnCMVDown.setOnCheckedChangeListener(this);
        tglBtnInvCostUp.setOnCheckedChangeListener(this);
        tglBtnInvCostDown.setOnCheckedChangeListener(this);
        tglBtnBuyValueUp.setOnCheckedChangeListener(this);
        tglBtnBuyValueDown.setOnCheckedChangeListener(this);
        tglBtnSellValueUp.setOnCheckedChangeListener(this);
        tglBtnSellValueDown.setOnCheckedChangeListener(this);
    }

    /**
     * Builds the mutual-fund list on the first call. Later snapshots are pushed into the existing
     * adapter through update, which keeps the layout and expand state.
     */
    private void setUpMutualFundRecyclerView(List<CgPortfolio> mutualFundList) {
        FirebaseCrashlytics.getInstance().log("inside setUpMutualFundRecyclerView of " + TAG);

        if (cgMutualFundKeyAdapter != null) {
            cgMutualFundKeyAdapter.update(selectedType, selectedYear, mutualFundList);
        } else {
            // This path uses a plain LinearLayoutManager and no touch guard or custom animator,
            // unlike the equity path.
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
            cgMutualFundKeyAdapter = new CgMutualFundKeyAdapter(getActivity(), selectedType, selectedYear, mRecyclerViewExpandableItemManager, mutualFundList);

            wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(cgMutualFundKeyAdapter);
            recyclerView.addItemDecoration(simpleDividerItemDecoration);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(wrappedAdapter);
            recyclerView.setHasFixedSize(false);
            mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
        }

        // Sorting is reapplied after every update, so fresh data keeps the persisted order for the
        // current type.
        if (selectedType.equals("Z")) {
            cgMutualFundKeyAdapter.sort(sharedPreferences.getInt("portfolioSortIdClosed", 101));
        } else {
            cgMutualFundKeyAdapter.sort(sharedPreferences.getInt("portfolioSortIdOpen", 101));

        }

    }

    /**
     * Attaches a continuous listener to this user's SCRIP-LIST/<year> entries filtered by type.
     * Each snapshot either shows the empty state or creates or updates the expandable list. "MF"
     * is handed to fetchMutualFundDataFromFirebase instead.
     */
    private void setUpRecyclerView() {
        if (selectedSegment.equals("MF")) {
            fetchMutualFundDataFromFirebase();
        } else {
            // For "EQ" closed holdings the filter is TY_C equal to "1". Every other case filters
            // TY equal to the selected type code.
            String subChild = "TY";
            String mTy = selectedType;
            if (selectedSegment.equals("EQ") && selectedType.equals("Z")) {
                mTy = "1";
                subChild = "TY_C";
            }
            // Kept final because the listener below passes this same query to the adapter on every
            // snapshot.
            final Query keyRef = FirebaseUtils.i(getActivity()).getReference().child("CG-PORTFOLIO")
                    .child("USER").child(userId)
                    .child(selectedSegment)
                    .child("SCRIP-LIST")
                    .child(selectedYear)
                    .orderByChild(subChild).equalTo(mTy);
            // Passed to the adapter together with keyRef; this fragment never reads from it
            // directly.
            final DatabaseReference dataRef = FirebaseUtils.n(getActivity()).getReference()
                    .child("CG-SCRIPS").child("FEED");

            // Only one list listener may stay attached. Otherwise a listener for an earlier year
            // or type would keep pushing its data into the shared adapter.
            if (scripListKeyRef != null && scripListListener != null) {
                scripListKeyRef.removeEventListener(scripListListener);
            }
            scripListKeyRef = keyRef;
            // addValueEventListener returns the listener it was given, so the stored reference is
            // the one to remove later.
            scripListListener = keyRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Treats a detached fragment (null activity) the same as an empty result. The
                    // views are hidden and the adapter is released, but this listener stays
                    // attached, so a later non-empty snapshot rebuilds the list.
                    if (snapshot == null || !snapshot.exists() || getActivity() == null) {
                        if (textNoData != null && recyclerView != null && swipeRefreshLayout != null) {
                            textNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }
                        if (spinnerUnrealise != null && layoutRealiseGain != null) {
                            spinnerUnrealise.setVisibility(View.GONE);
                            layoutRealiseGain.setVisibility(View.GONE);
                        }
                        clearExpandableAdapter();
                        if (pleaseWaitSnackbar != null)
                            pleaseWaitSnackbar.dismiss();
                        return;
                    }

                    // Runs only with data, so the sort dialog opens only when there is something
                    // to sort.
                    buttonSort.setEnabled(true);
                    // Set before the adapter is updated or created, so callbacks fired during that
                    // work compare against the new count.
                    scripCount = (int) snapshot.getChildrenCount();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // Reusing the adapter keeps the layout manager, decorations and expand state.
                    // Only the year, count, type and queries are replaced.
                    if (cgGainLossAdapter != null) {
                        cgGainLossAdapter.selectedYear = selectedYear;
                        cgGainLossAdapter.setTotalScripCount(scripCount);
                        cgGainLossAdapter.update(selectedType, keyRef, dataRef, selectedSegment);
                    } else {
                        // First non-empty snapshot, or the first one after clearExpandableAdapter:
                        // builds the layout manager, expandable manager, touch guard and wrapped
                        // adapter from scratch.
                        mLayoutManager = new CustomLinearLayoutManager(getActivity(), TAG);
                        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
                        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(CgPortfolioEquityFragment.this);
                        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(CgPortfolioEquityFragment.this);
                        // The touch guard blocks vertical scrolling while item animations run.
                        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
                        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
                        mRecyclerViewTouchActionGuardManager.setEnabled(true);
                        cgGainLossAdapter = new CgGainLossAdapter(getActivity(), mRecyclerViewExpandableItemManager
                                , selectedType, keyRef, dataRef, selectedSegment, CgPortfolioEquityFragment.this);
                        cgGainLossAdapter.setTotalScripCount(scripCount);
                        cgGainLossAdapter.selectedYear = selectedYear;
                        wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(cgGainLossAdapter);
                        // Turning off change animations makes in-place row updates rebind without
                        // a cross-fade.
                        SimpleItemAnimator animator = new SwipeDismissItemAnimator();
                        animator.setSupportsChangeAnimations(false);
                        recyclerView.addItemDecoration(simpleDividerItemDecoration);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(wrappedAdapter);
                        recyclerView.setItemAnimator(animator);
                        recyclerView.setHasFixedSize(false);
                        mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerView);
                        mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
                    }

                    // Pull-to-refresh is switched off once data is shown; onItemSelected makes the
                    // layout visible again on the next selection.
                    if (textNoData != null && recyclerView != null && swipeRefreshLayout != null) {
                        textNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setEnabled(false);
                    }
                    if (pleaseWaitSnackbar != null)
                        pleaseWaitSnackbar.dismiss();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    /**
     * Releases the expandable list: the item manager, the RecyclerView's adapter and layout
     * manager, the wrapped adapter chain and the gain/loss adapter's own cleanup. It leaves both
     * adapter fields null, so the next snapshot rebuilds. It also detaches the mutual-fund
     * listener but not the non-MF list listener.
     */
    private void clearExpandableAdapter() {
        if (mRecyclerViewExpandableItemManager != null) {
            // Released before the RecyclerView is detached and nulled, so a later build creates a
            // new manager with eimSavedState.
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }
        // releaseAll disposes the whole chain of wrapped adapters, not just the outer wrapper.
        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        mLayoutManager = null;
        if (cgGainLossAdapter != null) {
            FirebaseCrashlytics.getInstance().log("calling cleanup in clearExpandableAdapter in " + TAG);
            cgGainLossAdapter.cleanup();
        }
        cgGainLossAdapter = null;

        if (cgMutualFundKeyAdapter != null) {
            cgMutualFundKeyAdapter = null;
        }

        // After an empty mutual-fund snapshot this detaches the MF listener too, so MF data is not
        // read again until fetchMutualFundDataFromFirebase runs.
        if (mutualFundKey != null && continuousMFlistener != null) {
            mutualFundKey.removeEventListener(continuousMFlistener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pleaseWaitSnackbar != null) {
            pleaseWaitSnackbar.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The adapters are released first; the list listener is then removed so no snapshot
        // arrives after the views are gone.
        clearExpandableAdapter();
        if (scripListKeyRef != null && scripListListener != null) {
            scripListKeyRef.removeEventListener(scripListListener);
            scripListListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        if (cgGainLossAdapter != null) {
            cgGainLossAdapter.isGroupExpanded = true;
        }
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        if (cgGainLossAdapter != null) {
            cgGainLossAdapter.isGroupExpanded = false;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;
        // Collapsing first keeps an expanded group from carrying over into rows that are about to
        // be replaced.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.collapseAll();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        CgUtils.hiddenKeyboard(getActivity());

        int spinnerId = spinner.getId();
        if (spinnerId == R.id.spinner_year) {
            // Keeps the text before the first "-"; for example, an item "2023-24" yields "2023".
            String year = spinnerYear.getSelectedItem().toString().split("-")[0];
            if (!TextUtils.isEmpty(selectedYear) && !year.equals(selectedYear)) {
                // The snackbar appears only while getUserVisibleHint reports the fragment as
                // visible, for example when it is the current page.
                if (pleaseWaitSnackbar != null && getUserVisibleHint()) {
                    pleaseWaitSnackbar.show();
                }
                recyclerView.setVisibility(View.GONE);
                selectedYear = year;
                checkAndsetUpRecyclerView();
                setUpVisibility();
            } else {
                selectedYear = year;
            }
        } else if (spinnerId == R.id.spinner_positive) {
            String spinnerValue = CgUtils.getFirebaseType(spinnerPositive.getSelectedItem().toString());
            if (!TextUtils.isEmpty(selectedType) && !selectedType.equals(spinnerValue)) {
                if (pleaseWaitSnackbar != null && getUserVisibleHint()) {
                    pleaseWaitSnackbar.show();
                }
                recyclerView.setVisibility(View.GONE);
                selectedType = spinnerValue;
                checkAndsetUpRecyclerView();
                setUpVisibility();
                // For "P" the year is reset to the first entry and locked. If that changes the
                // year, the spinner's own selection event reloads the list for that year.
                if (selectedType.equals("P")) {
                    spinnerYear.setSelection(0);
                    spinnerYear.setClickable(false);
                    spinnerYear.setEnabled(false);
                } else {
                    spinnerYear.setClickable(true);
                    spinnerYear.setEnabled(true);
                }
            } else {
                // Same type selected again: only the realised view is restored for zero or closed
                // labels. No refetch is made.
                selectedType = spinnerValue;
                if (spinnerPositive.getSelectedItem().toString().contains("ZERO") || spinnerPositive.getSelectedItem().toString().contains("CLOSED")) {
                    layoutRealiseGain.setVisibility(View.VISIBLE);
                    spinnerUnrealise.setVisibility(View.GONE);
                }
            }
        } else if (spinnerId == R.id.spinner_gain_loss) {
            // Clears the summary before switching mode, so a total from the other mode is not left
            // on screen.
            if (layoutSpinnerGainLoss != null && cgPortfolioSpinnerAdapter != null) {
                CgScrip.setBackgroundColor(layoutSpinnerGainLoss, 0);
                cgPortfolioSpinnerAdapter.setFloatValue(0, 0);
            }
            if (position == 0) {
                // The "0-0" key is left out of unrealValue but added with zero to marketValue and
                // invValue, so sums are unchanged. If unrealValue is already complete, the
                // unrealised total is recomputed at once for the newly chosen position 0.
                onUnrealValueListener("0-0", 0, 0, 0);
                if (cgGainLossAdapter != null) {
                    cgGainLossAdapter.setSelectedGLType(101);
                } else if (cgMutualFundKeyAdapter != null && selectedSegment.equals("MF")) {
                    cgMutualFundKeyAdapter.setSelectedGLType(101);
                }
            } else {
                // Same idea for today's change: if todaysValue already holds scripCount entries,
                // the today total is written immediately for position 1.
                onTodayValueListener("0-0", 0, 0);
                if (cgGainLossAdapter != null) {
                    cgGainLossAdapter.setSelectedGLType(102);
                } else if (cgMutualFundKeyAdapter != null && selectedSegment.equals("MF")) {
                    cgMutualFundKeyAdapter.setSelectedGLType(102);
                }
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Stores one scrip's change for today and its market value. Once todaysValue holds scripCount
     * keys, the total change and summed market value go to CgPortfolio for the percentage, and the
     * result is shown only while the gain/loss spinner is at position 1.
     */
    @Override
    public void onTodayValueListener(String SecurityKeyFireStore, double value, double marketVal) {
        if (todaysValue == null)
            todaysValue = new HashMap<>();
        // "0-0" marks a refresh call rather than a real scrip, so it never counts toward the
        // scripCount check.
        if (!SecurityKeyFireStore.contentEquals("0-0"))
            todaysValue.put(SecurityKeyFireStore, value);

        if (marketValue == null)
            marketValue = new HashMap<>();
        marketValue.put(SecurityKeyFireStore, marketVal);

        // Example: with scripCount 2, keys A (change 10, market value 1000) and B (change -4,
        // market value 500) give absoluteChange 6 and a market sum of 1500, passed to
        // getTodayAbsolutePercentageChangeAssetWise. Once complete, every later update recomputes
        // the totals.
        if (todaysValue.size() == scripCount) {
            double absoluteChange = 0;
            double todayAbsolutePercentageChangeAssetWise = 0;
            for (double val : todaysValue.values()) {
                absoluteChange += val;
            }
            for (double val : marketValue.values()) {
                todayAbsolutePercentageChangeAssetWise += val;
            }
            if (spinnerUnrealise != null && cgPortfolioSpinnerAdapter != null && spinnerUnrealise.getSelectedItemPosition() == 1) {
                float todayAbsolutePercentageChangeAssetWisePer = (float) CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(todayAbsolutePercentageChangeAssetWise, absoluteChange);
                cgPortfolioSpinnerAdapter.setFloatValue(absoluteChange, todayAbsolutePercentageChangeAssetWisePer);
                CgScrip.setBackgroundColor(layoutSpinnerGainLoss, absoluteChange);
            }
        }
    }

    /**
     * Stores one scrip's unrealised change, market value and investment value. When unrealValue
     * reaches scripCount keys, the three maps are summed and the total with its percentage from
     * CgPortfolio is shown while the spinner is at position 0.
     */
    @Override
    public void onUnrealValueListener(String SecurityKeyFireStore, double unrealValueIn, double marketVal, double invVal) {
        if (unrealValue == null)
            unrealValue = new HashMap<>();
        // marketValue is shared with onTodayValueListener. Both write the same key, so a scrip
        // reported by both paths still adds one entry to the market sum.
        if (!SecurityKeyFireStore.contentEquals("0-0"))
            unrealValue.put(SecurityKeyFireStore, unrealValueIn);

        if (marketValue == null)
            marketValue = new HashMap<>();
        marketValue.put(SecurityKeyFireStore, marketVal);

        if (invValue == null)
            invValue = new HashMap<>();
        invValue.put(SecurityKeyFireStore, invVal);

        // Example: unrealised 200 and -50 with investment 1000 and 500 give a total of 150 against
        // an investment sum of 1500, before CgPortfolio derives the percentage.
        if (unrealValue.size() == scripCount) {
            double unrealisedTotalValue = 0;
            double unrealisedAbsolutePercentageChangeAssetWisePer = 0;
            double unrealisedAbsolutePercenteGechangeInvValue = 0;
            for (double val : unrealValue.values()) {
                unrealisedTotalValue += val;
            }
            for (double val : marketValue.values()) {
                unrealisedAbsolutePercentageChangeAssetWisePer += val;
            }
            for (double val : invValue.values()) {
                unrealisedAbsolutePercenteGechangeInvValue += val;
            }
            if (spinnerUnrealise != null && cgPortfolioSpinnerAdapter != null && spinnerUnrealise.getSelectedItemPosition() == 0) {
                float unrealisedAbsolutePercentageChangeAssetWise = (float) CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(unrealisedAbsolutePercentageChangeAssetWisePer, unrealisedAbsolutePercenteGechangeInvValue);
                cgPortfolioSpinnerAdapter.setFloatValue(unrealisedTotalValue, unrealisedAbsolutePercentageChangeAssetWise);
                CgScrip.setBackgroundColor(layoutSpinnerGainLoss, unrealisedTotalValue);
            }
        }
    }

    /**
     * Stores one scrip's realised value and buy value. Once realizeValue holds scripCount keys, it
     * shows the realised total and its share of total buy value as text on the realised layout.
     */
    @Override
    public void onRealisedValueListener(String SecurityKeyFireStore, double value, double buyValue) {
        if (realizeValue == null)
            realizeValue = new HashMap<>();
        if (realizeBuyValue == null)
            realizeBuyValue = new HashMap<>();
        // Buy values are stored even for the "0-0" key, which adds nothing to the buy sum since
        // callers pass zero with it.
        if (!SecurityKeyFireStore.contentEquals("0-0"))
            realizeValue.put(SecurityKeyFireStore, value);

        realizeBuyValue.put(SecurityKeyFireStore, buyValue);

        double realisedTotalValue = 0;
        double realisedPercentageTotalValue = 0;

        if (realizeValue.size() == scripCount) {
            for (double val : realizeValue.values()) {
                realisedTotalValue += val;
            }

            for (double val : realizeBuyValue.values()) {
                realisedPercentageTotalValue += val;
            }

            if (layoutRealiseGain != null) {
                double realResult = 0;
                // A zero buy total keeps the percentage at 0 instead of dividing by zero. Example:
                // realised 150 and -50 with buy values 1000 each give 100 and 5.00%.
                if (realisedPercentageTotalValue != 0) {
                    realResult = (realisedTotalValue / realisedPercentageTotalValue) * 100;
                }
                // Both numbers are rounded to two decimals before CgUtils currency formatting; the
                // total is then passed to CgScrip.setBackgroundColor for the layout.
                textSelectedValue.setText(CgUtils.getCurrencyFormatedValue(String.format("%.2f", realisedTotalValue), true) + " (" + CgUtils.getCurrencyFormatedValue(String.format("%.2f", realResult), true) + "%)");
                CgScrip.setBackgroundColor(layoutRealiseGain, realisedTotalValue);
            }
        }
    }

    /**
     * Handles the sort button and the Cancel and OK buttons of the current sort dialog; each
     * button is identified by its view id.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.imgbtn_portfolio_sort) {

            // Evaluated as (gain/loss adapter has rows) or (MF adapter has rows), since && binds
            // tighter than ||. With no rows, the tap does nothing.
            if (cgGainLossAdapter != null && cgGainLossAdapter.getDataRefSnapshotList().size() > 0 ||
                    cgMutualFundKeyAdapter != null && cgMutualFundKeyAdapter.getMutualFundListSize() > 0) {
                // Closed holdings ("Z") get the zero-holding section; other types get the open
                // sections.
                if (selectedType.equals("Z")) {
                    showSortByDialog(false);
                } else {
                    showSortByDialog(true);
                }
            }
        } else if (viewId == R.id.btn_portfolio_cancel) {
            alertDialog.dismiss();
        } else if (viewId == R.id.btn_portfolio_ok) {
            // A toggle can be unchecked by tapping it again, leaving none checked; that case keeps
            // the dialog open with a prompt.
            if (anythingChecked()) {
                int sortId;
                // Reverses the id mapping used in setInitialToggleSelection; the first checked
                // toggle in this order wins.
                if (tglBtnAlphabeticalUp.isChecked()) {
                    sortId = 101;
                } else if (tglBtnAlphabeticalDown.isChecked()) {
                    sortId = 102;
                } else if (tglBtnUnRealizedGLUp.isChecked()) {
                    sortId = 103;
                } else if (tglBtnUnRealizedGLDown.isChecked()) {
                    sortId = 104;
                } else if (tglBtnRealizedGLUp.isChecked()) {
                    sortId = 105;
                } else if (tglBtnRealizedGLDown.isChecked()) {
                    sortId = 106;
                } else if (tglBtnTodayGLUp.isChecked()) {
                    sortId = 107;
                } else if (tglBtnTodayGLDown.isChecked()) {
                    sortId = 108;
                } else if (tglBtnCMVUp.isChecked()) {
                    sortId = 109;
                } else if (tglBtnCMVDown.isChecked()) {
                    sortId = 110;
                } else if (tglBtnInvCostUp.isChecked()) {
                    sortId = 111;
                } else if (tglBtnInvCostDown.isChecked()) {
                    sortId = 112;
                } else if (tglBtnBuyValueUp.isChecked()) {
                    sortId = 113;
                } else if (tglBtnBuyValueDown.isChecked()) {
                    sortId = 114;
                } else if (tglBtnSellValueUp.isChecked()) {
                    sortId = 115;
                } else if (tglBtnSellValueDown.isChecked()) {
                    sortId = 116;
                } else {
                    sortId = 101;
                }
                // Saved under the key for the current type, so open and closed lists each keep
                // their own order.
                if (selectedType.equals("Z"))
                    editor.putInt("portfolioSortIdClosed", sortId).commit();
                else
                    editor.putInt("portfolioSortIdOpen", sortId).commit();

                // For the "MF" segment the sort goes to the mutual-fund adapter even if a
                // gain/loss adapter exists.
                if (cgGainLossAdapter != null && !selectedSegment.equals("MF")) {
                    cgGainLossAdapter.sort(sortId);
                } else if (cgMutualFundKeyAdapter != null) {
                    cgMutualFundKeyAdapter.sort(sortId);
                }

                alertDialog.dismiss();
                CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
            } else {
                CgUtils.showDialog(getActivity(), "Please select any one option");
            }
        }
    }

    /**
     * Rebinds every section and toggle field to a newly inflated dialog, so earlier dialogs are no
     * longer referenced through these fields.
     */
    void initializeDialogControls(View dialogView) {
        layoutSortZero = dialogView.findViewById(R.id.layout_portfolio_zero);
        layoutSortPositiveNegative = dialogView.findViewById(R.id.layout_portfolio_positive_negative);
        layoutSortTodayGL = dialogView.findViewById(R.id.layout_portfolio_today_gain_loss);

        tglBtnAlphabeticalUp = dialogView.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = dialogView.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnUnRealizedGLUp = dialogView.findViewById(R.id.toggle_btn_unrealized_up);
        tglBtnUnRealizedGLDown = dialogView.findViewById(R.id.toggle_btn_unrealized_down);
        tglBtnRealizedGLUp = dialogView.findViewById(R.id.toggle_btn_realized_up);
        tglBtnRealizedGLDown = dialogView.findViewById(R.id.toggle_btn_realized_down);
        tglBtnTodayGLUp = dialogView.findViewById(R.id.toggle_btn_today_gl_up);
        tglBtnTodayGLDown = dialogView.findViewById(R.id.toggle_btn_today_gl_down);
        tglBtnCMVUp = dialogView.findViewById(R.id.toggle_btn_cmv_up);
        tglBtnCMVDown = dialogView.findViewById(R.id.toggle_btn_cmv_down);
        tglBtnInvCostUp = dialogView.findViewById(R.id.toggle_btn_inv_cost_up);
        tglBtnInvCostDown = dialogView.findViewById(R.id.toggle_btn_inv_cost_down);
        tglBtnBuyValueUp = dialogView.findViewById(R.id.toggle_btn_buy_value_up);
        tglBtnBuyValueDown = dialogView.findViewById(R.id.toggle_btn_buy_value_down);
        tglBtnSellValueUp = dialogView.findViewById(R.id.toggle_btn_sell_value_up);
        tglBtnSellValueDown = dialogView.findViewById(R.id.toggle_btn_sell_value_down);

    }

    /**
     * Inflates a new sort dialog on every call. isOPen chooses which sections are visible, and the
     * toggles are loaded from the saved sort id.
     */
    private void showSortByDialog(boolean isOPen) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fb_sorting_portfolio, null, false);
        dialogBuilder.setView(dialogView);
        alertDialog = dialogBuilder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        Button btnPortfolioCancel = dialogView.findViewById(R.id.btn_portfolio_cancel);
        Button btnPortfolioOk = dialogView.findViewById(R.id.btn_portfolio_ok);

        // Order matters: fields are bound first, then listeners attached, then the saved choice
        // applied, so the restore step reaches onCheckedChanged with live toggles.
        initializeDialogControls(dialogView);
        setOnCheckedChangeListenerToToggleButtons();
        setInitialToggleSelection();

        btnPortfolioCancel.setOnClickListener(this);
        btnPortfolioOk.setOnClickListener(this);

        // All sections start hidden. Open types show positive/negative, plus today's gain/loss
        // outside "MF", and closed types show only the zero section.
        layoutSortZero.setVisibility(View.GONE);
        layoutSortPositiveNegative.setVisibility(View.GONE);
        layoutSortTodayGL.setVisibility(View.GONE);

        if (isOPen) {
            layoutSortPositiveNegative.setVisibility(View.VISIBLE);
            if (!selectedSegment.equals("MF")) {
                layoutSortTodayGL.setVisibility(View.VISIBLE);
            }
        } else {
            layoutSortZero.setVisibility(View.VISIBLE);
        }
        // Skips showing when the activity is finishing, so the dialog is not added to a window
        // that is going away. requireActivity throws if the fragment is detached.
        if (!requireActivity().isFinishing())
            alertDialog.show();
    }

    /**
     * Makes the sixteen toggles behave like one radio group. When any of them turns on, all are
     * cleared and the one tapped is checked again. Clearing does no work of its own, because the
     * handler acts only when isChecked is true.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            tglBtnAlphabeticalUp.setChecked(false);
            tglBtnAlphabeticalDown.setChecked(false);
            tglBtnUnRealizedGLUp.setChecked(false);
            tglBtnUnRealizedGLDown.setChecked(false);
            tglBtnRealizedGLUp.setChecked(false);
            tglBtnRealizedGLDown.setChecked(false);
            tglBtnTodayGLUp.setChecked(false);
            tglBtnTodayGLDown.setChecked(false);
            tglBtnCMVUp.setChecked(false);
            tglBtnCMVDown.setChecked(false);
            tglBtnInvCostUp.setChecked(false);
            tglBtnInvCostDown.setChecked(false);
            tglBtnBuyValueUp.setChecked(false);
            tglBtnBuyValueDown.setChecked(false);
            tglBtnSellValueUp.setChecked(false);
            tglBtnSellValueDown.setChecked(false);
            buttonView.setChecked(true);
        }


    }

    /**
     * True when at least one sort toggle is checked; OK uses it before reading a sort id.
     */
    private boolean anythingChecked() {
        return (tglBtnAlphabeticalUp.isChecked() || tglBtnAlphabeticalDown.isChecked() ||
                tglBtnUnRealizedGLUp.isChecked() || tglBtnUnRealizedGLDown.isChecked() ||
                tglBtnRealizedGLUp.isChecked() || tglBtnRealizedGLDown.isChecked() ||
                tglBtnTodayGLUp.isChecked() || tglBtnTodayGLDown.isChecked() ||
                tglBtnCMVUp.isChecked() || tglBtnCMVDown.isChecked() ||
                tglBtnInvCostUp.isChecked() || tglBtnInvCostDown.isChecked() ||
                tglBtnBuyValueUp.isChecked() || tglBtnBuyValueDown.isChecked() ||
                tglBtnSellValueUp.isChecked() || tglBtnSellValueDown.isChecked());
    }

    /**
     * Resets all six summary maps so the next complete set of values starts from empty keys. It
     * then shows the realised text for labels containing "ZERO" or "CLOSED", or a fresh gain/loss
     * spinner reset to zero for other labels.
     */
    void setUpVisibility() {
        todaysValue = null;
        marketValue = null;
        invValue = null;
        unrealValue = null;
        realizeValue = null;
        realizeBuyValue = null;
        if (spinnerPositive.getSelectedItem().toString().contains("ZERO") || spinnerPositive.getSelectedItem().toString().contains("CLOSED")) {
            layoutRealiseGain.setVisibility(View.VISIBLE);
            spinnerUnrealise.setVisibility(View.GONE);
        } else {
            layoutRealiseGain.setVisibility(View.GONE);
            spinnerUnrealise.setVisibility(View.VISIBLE);
            // A new spinner adapter replaces the old one; its setSelection(0) goes back through
            // onItemSelected, which selects the unrealised mode again.
            cgPortfolioSpinnerAdapter = new CgPortfolioSpinnerAdapter(getActivity(), R.layout.fb_layout_portfolio_spinner, getResources().getStringArray(R.array.array_unreal_today));
            spinnerUnrealise.setAdapter(cgPortfolioSpinnerAdapter);
            spinnerUnrealise.setOnItemSelectedListener(this);
            spinnerUnrealise.setSelection(0);
            CgScrip.setBackgroundColor(layoutSpinnerGainLoss, 0);
            cgPortfolioSpinnerAdapter.setFloatValue(0, 0);
        }
    }

    /**
     * Attaches a continuous listener to the user's MF/SCRIP-LIST/<year> entries whose TY matches
     * the type. Each snapshot rebuilds the fund list and feeds every fund's values into the three
     * callbacks directly, with no adapter involved.
     */
    private void fetchMutualFundDataFromFirebase() {
        // Removes the previous listener so only one mutual-fund listener stays attached.
        if (mutualFundKey != null && continuousMFlistener != null) {
            mutualFundKey.removeEventListener(continuousMFlistener);
        }
        mutualFundKey = FirebaseUtils.i(getActivity()).getReference().child("CG-PORTFOLIO")
                .child("USER").child(userId)
                .child("MF")
                .child("SCRIP-LIST")
                .child(selectedYear)
                .orderByChild("TY")
                .equalTo(selectedType);
        continuousMFlistener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Empty result: shows the empty state and releases the list. That release also
                // removes this same listener.
                if (snapshot == null || !snapshot.exists()) {

                    if (textNoData != null && recyclerView != null && swipeRefreshLayout != null) {
                        textNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }

                    clearExpandableAdapter();
                    if (pleaseWaitSnackbar != null)
                        pleaseWaitSnackbar.dismiss();
                    if (spinnerUnrealise != null && layoutRealiseGain != null) {
                        spinnerUnrealise.setVisibility(View.GONE);
                        layoutRealiseGain.setVisibility(View.GONE);
                    }
                    return;
                }
                // The wait snackbar is dismissed only when all four views exist.
                if (pleaseWaitSnackbar != null && textNoData != null && recyclerView != null && swipeRefreshLayout != null) {
                    pleaseWaitSnackbar.dismiss();
                    textNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setEnabled(false);
                }
                // The maps are cleared before the loop and scripCount is set to this snapshot's
                // size. The loop therefore completes each total when it reaches the last fund.
                todaysValue = null;
                marketValue = null;
                invValue = null;
                unrealValue = null;
                realizeValue = null;
                realizeBuyValue = null;
                // Example: three funds give scripCount 3, and after the third
                // onUnrealValueListener call the unrealised total is written if the spinner is at
                // position 0.
                scripCount = (int) snapshot.getChildrenCount();
                buttonSort.setEnabled(true);
                mutualFundList = new ArrayList<>();
                for (DataSnapshot d : snapshot.getChildren()) {
                    CgPortfolio mutualFund = d.getValue(CgPortfolio.class);
                    String secfKey = d.getKey();
                    // Realised, today's and unrealised values are computed from each fund's fields
                    // through CgPortfolio helpers and keyed by the snapshot key.
                    onRealisedValueListener(secfKey, mutualFund.RV, mutualFund.PC);
                    onTodayValueListener(secfKey, CgPortfolio.getTodaysAbsoluteChangeInDouble(mutualFund.QTY, mutualFund.CV), CgPortfolio.getCMVInDouble(mutualFund.QTY, mutualFund.LTP));
                    onUnrealValueListener(secfKey, CgPortfolio.getUnrealisedAbsoluteChangeInDouble(mutualFund.QTY, mutualFund.LTP, mutualFund.INV), CgPortfolio.getCMVInDouble(mutualFund.QTY, mutualFund.LTP), mutualFund.INV);
                    mutualFundList.add(mutualFund);
                }
                // The list is built after all totals are fed in, and the saved sort order is then
                // applied to it.
                setUpMutualFundRecyclerView(mutualFundList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        // Attaching a listener delivers the current data once and then every later change, so this
        // listener both loads the list and keeps it up to date.
        mutualFundKey.addValueEventListener(continuousMFlistener);


    }
}
