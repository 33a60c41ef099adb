/*
 * Shows a user's funds withdrawal records from a Firebase Realtime Database query, filtered by
 * status and by time window. A value listener on the user's node under "CG-FW" refills
 * fundsWithdrawList on every change. getFilteredList then narrows that list by the two shared
 * fields selectedType and selectedDuration, and the result goes either to an expandable
 * RecyclerView adapter or to the no-data text. Two spinners change those fields, and the third
 * duration entry opens a dialog whose Done button sets an inclusive custom date window. The
 * listener and the expandable adapter are set up in onCreateView and released in onDestroyView.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CgFundsWithdrawFragment extends Fragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener {

    /**
     * Status filter codes held in selectedType. getFilteredList maps each code other than ALL to a
     * status string resource, which it compares against a record's ST field. Type spinner
     * positions 0 to 4 map to these codes in declaration order.
     */
    public static final int ALL = 101;
    public static final int ACCEPTED = 102;
    public static final int PENDING = 103;
    public static final int REJECTED = 104;
    public static final int IN_PROCESS = 105;
    /**
     * Time window codes held in selectedDuration. The hundreds offset lets (code % 100) - 1 give
     * the duration spinner position: 201 gives 0, 202 gives 1 and 203 gives 2.
     */
    public static final int LAST_ONE_WEEK = 201;
    public static final int LAST_ONE_MONTH = 202;
    public static final int CUSTOM = 203;
    private static final String TAG = "CgFundsWithdrawFragment";
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    /**
     * Expandable item manager state, read from the saved bundle in onCreateView and passed to the
     * manager's constructor in setupTransactionHistoryRecyclerView, so it must be assigned before
     * that call. Being static, it is a single slot shared by every instance of this fragment.
     */
    static Parcelable eimSavedState;
    /**
     * Taken from the IS_PENDING_REQUEST argument. When true, the screen opens with the PENDING
     * filter and the type spinner at position 2.
     */
    boolean isPendingRequest;
    SharedPreferences sharedPreferences;
    /**
     * Parses and formats the custom range fields as day/month/year in the default time zone, so a
     * parsed date is that day's local midnight.
     */
    SimpleDateFormat fromToDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Adapter for the duration spinner. The custom dialog's Done handler stores the chosen range
     * text in it so that the spinner can display the range.
     */
    CgDurationSpinnerAdapter cgDurationSpinnerAdapter;
    DatePickerDialog datePickerDialog;
    String[] transactionType;
    String[] transactionHistoryDuration;
    /**
     * Receives the first value of the query built in getTransactionDataFromFirebase and every
     * later change. Each time, the list is rebuilt from the server data and refiltered with
     * whatever filters are in force at that moment.
     */
    ValueEventListener transferHistoryListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {

                if (dataSnapshot.exists() && dataSnapshot.getChildrenCount() > 0) {
                    // The spinners stay hidden, as set in initializeControls, until some record
                    // exists; the else branch leaves their visibility unchanged.
                    layoutSpinners.setVisibility(View.VISIBLE);
                    // The list is reused and cleared rather than replaced, so it holds exactly
                    // this snapshot's children in the order the query delivers them, which is
                    // ordered by the ORD child.
                    if (fundsWithdrawList == null) {
                        fundsWithdrawList = new ArrayList<>();
                    } else {
                        fundsWithdrawList.clear();
                    }
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // Each child is mapped onto CgFundsWithdraw by Firebase's bean mapping;
                        // its TS and ST fields drive all filtering.
                        fundsWithdrawList.add(snapshot.getValue(CgFundsWithdraw.class));
                    }

                    List<CgFundsWithdraw> mList = new ArrayList<>();
                    // Filters with the current selections, so a server update keeps the status and
                    // window the user chose.
                    mList = getFilteredList(selectedType, selectedDuration);

                    if (mList != null && mList.size() > 0) {
                        showRecyclerView(mList);
                    } else if (mList != null && mList.size() == 0) {
                        showNoDataAvailableText();
                    }

                } else {
                    // With no children, the old records are dropped so that a later filter change
                    // cannot show them again.
                    if (fundsWithdrawList != null) {
                        fundsWithdrawList.clear();
                    }
                    showNoDataAvailableText();
                }

            } catch (Exception e) {
                // A parse or view failure inside the callback is caught here and reported to
                // Crashlytics together with its message.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(new Exception("CgFundsWithdrawFragment Parsing  - " + e.getMessage()));
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    };
    View view;
    EditText etxtFromDate;
    EditText etxtToDate;
    CustomDurationSpinner durationSpinner;
    ArrayAdapter<String> transactionTypeAdapter;
    Spinner transactionTypeSpinner;
    ArrayAdapter<String> transactionHistoryDurationAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * All records of the latest snapshot. It is null until the first snapshot with children
     * arrives, and every filter call reads it.
     */
    List<CgFundsWithdraw> fundsWithdrawList;
    RecyclerView recyclerViewTransactionHistory;
    TextView txtNoData;
    CgTransactionAdapter transactionAdapter;
    LinearLayout layoutSpinners;
    AlertDialog.Builder setCustomDateDialogBuilder;
    AlertDialog customDateDialog;
    Query dataRef;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    RecyclerView.Adapter wrappedAdapter;
    /**
     * Current status code; initializeControls, the type spinner and setSpinnerPending are the only
     * places that change it.
     */
    int selectedType;
    /**
     * Current window code. It becomes CUSTOM only when the custom dialog's Done succeeds, not when
     * its spinner entry is picked.
     */
    int selectedDuration;
    /**
     * Inclusive bounds of the custom window in epoch milliseconds. They are set by the Done
     * handler and read only by the CUSTOM cases of getFilteredList.
     */
    long fromDate;
    long toDate;
    /**
     * Midnights of the custom from and to dates shown when the dialog opens. Both being zero means
     * no range has been chosen yet, and the dialog then fills in one month back to now.
     */
    long customFromDate = 0;
    long customToDate = 0;

    /**
     * Gives every instance an empty arguments bundle, so getArguments is non-null and a caller can
     * put IS_PENDING_REQUEST into it before the fragment is shown.
     */
    public CgFundsWithdrawFragment() {
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After onDestroyView releases the manager it is null, and then no expand state is saved.
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("inside onCreateView of " + TAG);
        view = inflater.inflate(R.layout.fragment_cg_funds_withdraw, container, false);

        // Must be read before setupTransactionHistoryRecyclerView builds the manager from it. Null
        // yields a manager with no restored expand state.
        eimSavedState = savedInstanceState != null ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;

        // Arguments are read before initializeControls, which picks the starting status filter
        // from isPendingRequest.
        if (getArguments() != null) {
            Bundle mBundle = getArguments();
            if (mBundle.containsKey("IS_PENDING_REQUEST")) {
                isPendingRequest = mBundle.getBoolean("IS_PENDING_REQUEST");
            }
        }

        CgUtils.isDrawerOpen = false;

        // The host activity's shared toolbar views switch to a back icon and this screen's title.
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.str_view_transactions));

        // Order matters here. initializeControls binds the views, loads the label arrays and
        // creates the duration adapter that the spinner setups use. The RecyclerView adapter then
        // exists before the database listener is attached last.
        initializeControls();

        CloudGangaUtils.callPreviousPayDetailApi(getActivity());

        setupTransactionTypeSpinner();
        setupTransactionHistoryDurationSpinner();
        setupTransactionHistoryRecyclerView();

        getTransactionDataFromFirebase();

        return view;
    }

    /**
     * Binds the layout views, loads the spinner labels and sets the starting filters: PENDING or
     * ALL depending on isPendingRequest, and the one-week window. These match the spinners'
     * starting positions, so a selection callback for those positions changes nothing.
     */
    void initializeControls() {
        layoutSpinners = (LinearLayout) view.findViewById(R.id.layout_spinners);
        transactionTypeSpinner = (Spinner) view.findViewById(R.id.spinner_transaction_type);
        durationSpinner = (CustomDurationSpinner) view.findViewById(R.id.spinner_duration);
        recyclerViewTransactionHistory = (RecyclerView) view.findViewById(R.id.recyclerview_funds_withdraw_list);
        txtNoData = (TextView) view.findViewById(R.id.text_no_data);
        transactionType = getActivity().getResources().getStringArray(R.array.array_transaction_record_type);
        transactionHistoryDuration = getActivity().getResources().getStringArray(R.array.array_transaction_history_duration);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (isPendingRequest) {
            selectedType = PENDING;
        } else {
            selectedType = ALL;
        }

        selectedDuration = LAST_ONE_WEEK;
        cgDurationSpinnerAdapter = new CgDurationSpinnerAdapter(getActivity(), R.layout.fb_layout_duration_spinner);

        // Hidden until the first snapshot with children arrives.
        layoutSpinners.setVisibility(View.INVISIBLE);
    }

    /**
     * Queries the node "CG-FW", then the user name from default preferences, with children ordered
     * by their ORD value. The listener stays attached until onDestroyView removes it.
     */
    void getTransactionDataFromFirebase() {
        dataRef = FirebaseUtils.getWatchlistDatabase(getActivity()).getReference()
                .child("CG-FW")
                .child(sharedPreferences.getString("uname", ""))
                .orderByChild("ORD");

        // A value listener rather than a single read, so each server change refreshes the screen.
        dataRef.addValueEventListener(transferHistoryListener);
    }

    /**
     * Returns a new list of the records in fundsWithdrawList whose TS lies inside the window for
     * duration. Unless type is ALL, a record's ST must also equal that type's status string,
     * ignoring case. Window ends are inclusive, and input order is kept. Week and month windows
     * end at the current moment, so records stamped later are left out. An unknown type or
     * duration code, or a null fundsWithdrawList, gives an empty list.
     */
    List<CgFundsWithdraw> getFilteredList(int type, int duration) {
        List<CgFundsWithdraw> mList = new ArrayList<>();

        switch (type) {
            case ALL:
                switch (duration) {
                    case LAST_ONE_WEEK:
                        // Window from exactly one week ago up to now, to the millisecond: a call
                        // at 10:00 on day D keeps TS from 10:00 on day D minus 7 through 10:00 on
                        // day D.
                        Calendar mCalendar = Calendar.getInstance();
                        long mLastDate = mCalendar.getTimeInMillis();
                        mCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        long mStartDate = mCalendar.getTimeInMillis();

                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= mStartDate && details.TS <= mLastDate)
                                    mList.add(details);
                            }
                        }
                        break;

                    case LAST_ONE_MONTH:
                        // Goes back one calendar month, not 30 days. Calendar clamps the day, so
                        // on the 31st of a month that follows a 30-day month the start falls on
                        // the 30th, at the same time of day.
                        Calendar mCalendar1 = Calendar.getInstance();
                        long mLastDate1 = mCalendar1.getTimeInMillis();
                        mCalendar1.add(Calendar.MONTH, -1);

                        long mStartDate1 = mCalendar1.getTimeInMillis();

                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= mStartDate1 && details.TS <= mLastDate1)
                                    mList.add(details);
                            }
                        }
                        break;

                    // Uses the fromDate and toDate set by the custom dialog's Done handler.
                    case CUSTOM:
                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                // fromDate is the local midnight of the from-date and toDate the
                                // last millisecond of the to-date, so the whole to-date is
                                // included.
                                if (details.TS >= fromDate && details.TS <= toDate)
                                    mList.add(details);
                            }
                        }
                        break;
                }
                break;

            // The same three windows as ALL, plus a case-insensitive match of ST against the
            // accepted status string.
            case ACCEPTED:
                switch (duration) {
                    case LAST_ONE_WEEK:
                        Calendar mCalendar = Calendar.getInstance();
                        long mLastDate = mCalendar.getTimeInMillis();
                        mCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        long mStartDate = mCalendar.getTimeInMillis();

                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= mStartDate && details.TS <= mLastDate
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_accepted)))
                                    mList.add(details);
                            }
                        }
                        break;

                    case LAST_ONE_MONTH:
                        Calendar mCalendar1 = Calendar.getInstance();
                        long mLastDate1 = mCalendar1.getTimeInMillis();
                        mCalendar1.add(Calendar.MONTH, -1);
                        long mStartDate1 = mCalendar1.getTimeInMillis();

                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= mStartDate1 && details.TS <= mLastDate1
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_accepted)))
                                    mList.add(details);
                            }
                        }
                        break;

                    case CUSTOM:
                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= fromDate && details.TS <= toDate
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_accepted)))
                                    mList.add(details);
                            }
                        }
                        break;
                }
                break;

            // The same three windows, matching ST against the pending status string.
            case PENDING:
                switch (duration) {
                    case LAST_ONE_WEEK:
                        Calendar mCalendar = Calendar.getInstance();
                        long mLastDate = mCalendar.getTimeInMillis();
                        mCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        long mStartDate = mCalendar.getTimeInMillis();

                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= mStartDate && details.TS <= mLastDate
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_pending)))
                                    mList.add(details);
                            }
                        }
                        break;

                    case LAST_ONE_MONTH:
                        Calendar mCalendar1 = Calendar.getInstance();
                        long mLastDate1 = mCalendar1.getTimeInMillis();
                        mCalendar1.add(Calendar.MONTH, -1);

                        long mStartDate1 = mCalendar1.getTimeInMillis();

                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= mStartDate1 && details.TS <= mLastDate1
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_pending)))
                                    mList.add(details);
                            }
                        }
                        break;

                    case CUSTOM:
                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= fromDate && details.TS <= toDate
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_pending)))
                                    mList.add(details);
                            }
                        }
                        break;
                }
                break;

            // The same three windows, matching ST against the rejected status string.
            case REJECTED:
                switch (duration) {
                    case LAST_ONE_WEEK:
                        Calendar mCalendar = Calendar.getInstance();
                        long mLastDate = mCalendar.getTimeInMillis();
                        mCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        long mStartDate = mCalendar.getTimeInMillis();

                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= mStartDate && details.TS <= mLastDate
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_rejected)))
                                    mList.add(details);
                            }
                        }
                        break;

                    case LAST_ONE_MONTH:
                        Calendar mCalendar1 = Calendar.getInstance();
                        long mLastDate1 = mCalendar1.getTimeInMillis();
                        mCalendar1.add(Calendar.MONTH, -1);

                        long mStartDate1 = mCalendar1.getTimeInMillis();

                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= mStartDate1 && details.TS <= mLastDate1
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_rejected)))
                                    mList.add(details);
                            }
                        }
                        break;

                    case CUSTOM:
                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= fromDate && details.TS <= toDate
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_rejected)))
                                    mList.add(details);
                            }
                        }
                        break;
                }
                break;

            // The same three windows, matching ST against the in-process status string.
            case IN_PROCESS:
                switch (duration) {
                    case LAST_ONE_WEEK:
                        Calendar mCalendar = Calendar.getInstance();
                        long mLastDate = mCalendar.getTimeInMillis();
                        mCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        long mStartDate = mCalendar.getTimeInMillis();

                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= mStartDate && details.TS <= mLastDate
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_in_process)))
                                    mList.add(details);
                            }
                        }
                        break;

                    case LAST_ONE_MONTH:
                        Calendar mCalendar1 = Calendar.getInstance();
                        long mLastDate1 = mCalendar1.getTimeInMillis();
                        mCalendar1.add(Calendar.MONTH, -1);

                        long mStartDate1 = mCalendar1.getTimeInMillis();

                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= mStartDate1 && details.TS <= mLastDate1
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_in_process)))
                                    mList.add(details);
                            }
                        }
                        break;

                    case CUSTOM:
                        if (fundsWithdrawList != null) {
                            for (CgFundsWithdraw details : fundsWithdrawList) {
                                if (details.TS >= fromDate && details.TS <= toDate
                                        && details.ST.equalsIgnoreCase(getActivity().getResources().getString(R.string.str_in_process)))
                                    mList.add(details);
                            }
                        }
                        break;
                }
                break;
        }

        return mList;
    }

    /**
     * Spinner labels come from array_transaction_record_type, and their order must match positions
     * 0 to 4 as handled in the listener below.
     */
    void setupTransactionTypeSpinner() {
        transactionTypeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, transactionType);
        transactionTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        transactionTypeSpinner.setAdapter(transactionTypeAdapter);
        if (isPendingRequest) {
            // Position 2 is the pending entry, matching the PENDING value already set in
            // initializeControls.
            transactionTypeSpinner.setSelection(2);
        }

        transactionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                List<CgFundsWithdraw> mList = new ArrayList<>();

                // Each position refilters only when it differs from selectedType, so reselecting
                // the current filter leaves the list untouched. An empty result shows the no-data
                // text instead of the list.
                switch (position) {
                    case 0:
                        if (selectedType != ALL) {
                            selectedType = ALL;
                            mList = getFilteredList(selectedType, selectedDuration);
                            if (mList != null && mList.size() > 0) {
                                showRecyclerView(mList);
                            } else {
                                showNoDataAvailableText();
                            }
                        }
                        break;

                    case 1:
                        if (selectedType != ACCEPTED) {
                            selectedType = ACCEPTED;
                            mList = getFilteredList(selectedType, selectedDuration);
                            if (mList != null && mList.size() > 0) {
                                showRecyclerView(mList);
                            } else {
                                showNoDataAvailableText();
                            }
                        }

                        break;

                    case 2:
                        if (selectedType != PENDING) {
                            selectedType = PENDING;
                            mList = getFilteredList(selectedType, selectedDuration);
                            if (mList != null && mList.size() > 0) {
                                showRecyclerView(mList);
                            } else {
                                showNoDataAvailableText();
                            }
                        }
                        break;

                    case 3:
                        if (selectedType != REJECTED) {
                            selectedType = REJECTED;
                            mList = getFilteredList(selectedType, selectedDuration);
                            if (mList != null && mList.size() > 0) {
                                showRecyclerView(mList);
                            } else {
                                showNoDataAvailableText();
                            }
                        }
                        break;

                    case 4:
                        if (selectedType != IN_PROCESS) {
                            selectedType = IN_PROCESS;
                            mList = getFilteredList(selectedType, selectedDuration);
                            if (mList != null && mList.size() > 0) {
                                showRecyclerView(mList);
                            } else {
                                showNoDataAvailableText();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Connects the duration spinner to its adapter and reacts to a window choice.
     */
    void setupTransactionHistoryDurationSpinner() {
        durationSpinner.setAdapter(cgDurationSpinnerAdapter);
        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                List<CgFundsWithdraw> mList = new ArrayList<>();

                // Positions 0 and 1 refilter only when the window actually changes. Position 2
                // opens the custom dialog without touching selectedDuration, which becomes CUSTOM
                // only after Done validates the dates.
                switch (position) {
                    case 0:
                        if (selectedDuration != LAST_ONE_WEEK) {
                            selectedDuration = LAST_ONE_WEEK;
                            mList = getFilteredList(selectedType, selectedDuration);
                            if (mList != null && mList.size() > 0) {
                                showRecyclerView(mList);
                            } else {
                                showNoDataAvailableText();
                            }
                        }
                        break;

                    case 1:
                        if (selectedDuration != LAST_ONE_MONTH) {
                            selectedDuration = LAST_ONE_MONTH;
                            mList = getFilteredList(selectedType, selectedDuration);
                            if (mList != null && mList.size() > 0) {
                                showRecyclerView(mList);
                            } else {
                                showNoDataAvailableText();
                            }
                        }
                        break;

                    case 2:
                        showSetCustomDateDialog();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Wraps CgTransactionAdapter in the expandable item manager's adapter and sets that wrapper on
     * the RecyclerView. Because the manager is built from eimSavedState, expand state saved
     * earlier comes back, and this fragment receives the group expand and collapse callbacks.
     */
    void setupTransactionHistoryRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);

        transactionAdapter = new CgTransactionAdapter(getActivity(), mRecyclerViewExpandableItemManager);
        wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(transactionAdapter);

        recyclerViewTransactionHistory.setLayoutManager(linearLayoutManager);
        recyclerViewTransactionHistory.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        recyclerViewTransactionHistory.setAdapter(wrappedAdapter);
        recyclerViewTransactionHistory.setHasFixedSize(true);

        mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerViewTransactionHistory);
    }

    /**
     * Hides the list but leaves the adapter holding its last data.
     */
    void showNoDataAvailableText() {
        CgUtils.showLog(TAG, "Show no data available text");

        recyclerViewTransactionHistory.setVisibility(View.GONE);
        txtNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the filtered list to the adapter when it still exists (clearExpandableAdapter sets it
     * to null), then swaps visibility from the no-data text to the list.
     */
    void showRecyclerView(List<CgFundsWithdraw> withdrawList) {
        CgUtils.showLog(TAG, "Show recyclerview");

        if (transactionAdapter != null) {
            transactionAdapter.setFundsWithdrawList(withdrawList);
        }

        recyclerViewTransactionHistory.setVisibility(View.VISIBLE);
        txtNoData.setVisibility(View.GONE);
    }

    /**
     * Opens a date picker that starts on the day of timestamp. calledFrom 0 writes the picked date
     * into the from field and 1 into the to field. Only the text changes; customFromDate and
     * customToDate are updated later by Done.
     */
    void showCalendarDialog(final int calledFrom, long timestamp) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(timestamp);
        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH);
        int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (calledFrom == 0) {
                    Calendar mCalendar = Calendar.getInstance();
                    // set keeps the current time of day, which the day/month/year format then
                    // drops.
                    mCalendar.set(year, month, day);
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                    etxtFromDate.setText(format.format(mCalendar.getTime()));
                    datePickerDialog.dismiss();
                } else if (calledFrom == 1) {
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(year, month, day);
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                    etxtToDate.setText(format.format(mCalendar.getTime()));
                    datePickerDialog.dismiss();
                }
            }
        }, mYear, mMonth, mDay);

        Calendar mCalendar1 = Calendar.getInstance();
        // Days after today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(mCalendar1.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Removes the database listener first, so a late snapshot cannot reach views and an adapter
     * that are being torn down; the RecyclerView and expandable wrapper are released afterwards.
     */
    @Override
    public void onDestroyView() {
        if (dataRef != null && transferHistoryListener != null)
            dataRef.removeEventListener(transferHistoryListener);
        clearExpandableAdapter();
        super.onDestroyView();
    }

    /**
     * Builds and shows the custom range dialog. Its from and to fields start at customFromDate and
     * customToDate and open the date picker when clicked, and the Done text applies the range.
     */
    void showSetCustomDateDialog() {
        setCustomDateDialogBuilder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_date_dialog, null);
        setCustomDateDialogBuilder.setView(view);

        TextView txtSetCustomDate = (TextView) view.findViewById(R.id.txt_set_custom_date);

        txtSetCustomDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Touch on the right-hand drawable closes the dialog
                    if (motionEvent.getX() >= (txtSetCustomDate.getWidth() - txtSetCustomDate.getTotalPaddingRight())) {
                        customDateDialog.cancel();
                    }
                    // This runs on every finger lift on this text, whether or not the dialog
                    // closed. While no custom range is active, it puts the duration spinner back
                    // on the current window: LAST_ONE_MONTH (202) gives position 202 % 100 - 1 =
                    // 1.
                    if (selectedDuration != CUSTOM) {
                        durationSpinner.setSelection((selectedDuration % 100) - 1);
                    }
                }
                // Returning true consumes every touch on this text.
                return true;
            }
        });

        etxtFromDate = (EditText) view.findViewById(R.id.etxt_from_date);
        etxtToDate = (EditText) view.findViewById(R.id.etxt_to_date);

        // First opening: the range defaults to one month back from now, and later openings reuse
        // the stored range.
        if (customFromDate == 0 && customToDate == 0) {
            Calendar cal = Calendar.getInstance();
            customToDate = cal.getTimeInMillis();
            cal.add(Calendar.MONTH, -1);
            customFromDate = cal.getTimeInMillis();
        }

        etxtFromDate.setText(fromToDateFormat.format(new Date(customFromDate)));
        etxtToDate.setText(fromToDateFormat.format(new Date(customToDate)));

        etxtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendarDialog(0, customFromDate);
            }
        });

        etxtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendarDialog(1, customToDate);
            }
        });

        TextView txtDone = (TextView) view.findViewById(R.id.txt_done);
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing changes, and the dialog stays open, until both fields hold a valid
                // ordered range.
                if (validateDates(etxtFromDate.getText().toString().trim(), etxtToDate.getText().toString().trim())) {

                    try {
                        // fromDate is the local midnight of the typed from date.
                        fromDate = fromToDateFormat.parse(etxtFromDate.getText().toString().trim()).getTime();
                        Calendar toDayEnd = Calendar.getInstance();
                        toDayEnd.setTime(fromToDateFormat.parse(etxtToDate.getText().toString().trim()));
                        toDayEnd.add(Calendar.DAY_OF_MONTH, 1);
                        // Midnight of the day after the to date, minus one: a to date of day D
                        // gives the last millisecond of D.
                        toDate = toDayEnd.getTimeInMillis() - 1;
                        // The stored dialog values keep the midnights of both days, so the next
                        // opening shows these same days; customToDate is not moved to the end of
                        // its day.
                        customFromDate = fromToDateFormat.parse(etxtFromDate.getText().toString().trim()).getTime();
                        customToDate = fromToDateFormat.parse(etxtToDate.getText().toString().trim()).getTime();
                        // The duration spinner's custom entry shows the range as the from text, a
                        // line break and the to text.
                        cgDurationSpinnerAdapter.setDateText(etxtFromDate.getText().toString().trim() +
                                "\n" + etxtToDate.getText().toString().trim());
                        cgDurationSpinnerAdapter.notifyDataSetChanged();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The window switches to CUSTOM, the list is refiltered, and only then is the
                    // dialog closed.
                    selectedDuration = CUSTOM;
                    List<CgFundsWithdraw> mList = getFilteredList(selectedType, CUSTOM);
                    if (mList != null && mList.size() > 0) {
                        showRecyclerView(mList);
                    } else {
                        showNoDataAvailableText();
                    }

                    customDateDialog.cancel();
                }
            }
        });

        customDateDialog = setCustomDateDialogBuilder.create();
        customDateDialog.show();
    }

    /**
     * Rejects an empty field with a snackbar saying which date is missing. It also requires the
     * from date strictly before the to date, so equal dates fail: from and to both on day D give
     * the same midnight and are rejected.
     */
    boolean validateDates(String etxtFromDate, String etxtToDate) {
        if (TextUtils.isEmpty(etxtFromDate) && TextUtils.isEmpty(etxtToDate)) {
            CgUtils.showSnackBar(getActivity(), "Select from date and to date");
            return false;
        } else if (TextUtils.isEmpty(etxtFromDate)) {
            CgUtils.showSnackBar(getActivity(), "Please select start date.");
            return false;
        } else if (TextUtils.isEmpty(etxtToDate)) {
            CgUtils.showSnackBar(getActivity(), "Please select end date.");
            return false;
        } else {
            Calendar fromCal = Calendar.getInstance();
            Calendar toCal = Calendar.getInstance();
            try {
                fromCal.setTimeInMillis(fromToDateFormat.parse(etxtFromDate).getTime());
                toCal.setTimeInMillis(fromToDateFormat.parse(etxtToDate).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (fromCal.getTimeInMillis() >= toCal.getTimeInMillis()) {
                CgUtils.showSnackBar(getActivity(), "From date should be date before to date");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Releases the manager first, then detaches the item animator, adapter and layout manager from
     * the RecyclerView, and only then releases the wrapped adapter chain. The references are set
     * to null so showRecyclerView and onSaveInstanceState skip them afterwards.
     */
    private void clearExpandableAdapter() {
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (recyclerViewTransactionHistory != null) {
            recyclerViewTransactionHistory.setItemAnimator(null);
            recyclerViewTransactionHistory.setAdapter(null);
            recyclerViewTransactionHistory.setLayoutManager(null);
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }

        linearLayoutManager = null;
        transactionAdapter = null;
    }

    /**
     * Required by the listener interfaces given to the manager; expanding or collapsing a group
     * triggers nothing here.
     */
    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    /**
     * Switches the screen to pending requests from the last week. If called before onCreateView,
     * initializeControls later overwrites both fields with values based on isPendingRequest and
     * the one-week window.
     */
    public void setSpinnerPending() {
        // selectedType is set before the spinner moves, so the case 2 guard in the type listener
        // sees PENDING already and does not refilter. The duration spinner is moved back to the
        // first entry, and the list is refreshed here once the view and data exist.
        selectedType = PENDING;
        selectedDuration = LAST_ONE_WEEK;

        // Both spinners are bound together in initializeControls, so a non-null type spinner
        // implies a non-null duration spinner.
        if (transactionTypeSpinner != null) {
            transactionTypeSpinner.setSelection(2);
            durationSpinner.setSelection(0);
        }
        // Refiltering needs the views and at least one snapshot. When the view exists but no data
        // has arrived yet, the next snapshot applies the filters set here.
        if (getView() != null && fundsWithdrawList != null) {
            List<CgFundsWithdraw> mList = getFilteredList(selectedType, selectedDuration);
            if (mList.size() > 0) {
                showRecyclerView(mList);
            } else {
                showNoDataAvailableText();
            }
        }
    }
}
