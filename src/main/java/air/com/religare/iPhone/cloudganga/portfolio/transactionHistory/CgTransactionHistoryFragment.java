/*
 * Shows one holding's transactions for a chosen financial year and buy/sell filter, together with
 * the scrip's name, quantity, LTP and change. onCreate reads the segment, scrip, year and list key
 * from the arguments and decides whether a live LTP feed is needed. onCreateView wires the views,
 * builds the spinners and LTP query in setValues, and loads the list once through
 * setUpRecyclerView. Spinner changes call setUpRecyclerView again, which reads the matching
 * TR-LIST node, turns each row's date into a timestamp, sorts newest first and hands the rows to a
 * new adapter. The LTP listener is attached on view creation and onStart and removed in onStop.
 */
package air.com.religare.iPhone.cloudganga.portfolio.transactionHistory;

import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CgTransactionHistoryFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    final String TAG = CgTransactionHistoryFragment.class.getSimpleName();
    String selectedSegment;
    String selectedYear;
    String selectedType;
    SharedPreferences sharedPreferences;
    String userId;
    String scripName;
    String scripId;
    String scripLTP;
    /**
     * Key of the node under TR-LIST: the ISIN for EQ, DC for MF, and DE for the other segments.
     */
    String trList;
    String scripChangeValue;
    Spinner spinnerBuySell;
    Spinner spinnerFinancialYear;
    String scripQty;
    TextView textViewScripName;
    TextView textViewltp;
    TextView textViewQty;
    TextView textViewNoDataFound;
    TextView textViewPercentageValues;
    RecyclerView mRecyclerViewTransactionHistory;
    ViewTreeObserver vtoScripName;
    /**
     * True for EQ and for non-MF scrips that are not expired; when false, the LTP and change come
     * from the arguments instead of the feed.
     */
    boolean isFirebaseListenerNeeded = false;
    /**
     * Built in setValues for every segment, because onStop removes the listener from it whenever
     * the listener exists.
     */
    Query queryForLtp;
    private Query querykey;
    private ValueEventListener valueEventListener;
    private List<CgTransactionHistory> transactionHistoryList;
    CgTransactionHistoryListFirebaseAdapter cgTransactionHistoryListFirebaseAdapter;
    private Snackbar fetchingDataSnackBar;

    public CgTransactionHistoryFragment() {
    }


    /**
     * Expired when the text before the first '-' is exactly "0": "0-123" gives true, "7-123" gives
     * false. scripId must not be null.
     */
    private boolean checkExpiredScrips(String scripId) {
        boolean expired = false;
        String[] expiryStrings = scripId.split("-");
        if (expiryStrings[0].equals("0"))
            expired = true;
        return expired;
    }

    /**
     * Returns the index of the first entry whose text before '-' equals selectedYear, so entry
     * "A-B" matches year "A". Falls back to 0 when nothing matches, including when selectedYear is
     * null.
     */
    private int spinnerNameFromYear(ArrayAdapter<String> arrayAdapter) {
        for (int i = 0; i < arrayAdapter.getCount(); i++) {
            CgUtils.showLog(TAG,"Spinner List" + arrayAdapter.getItem(i).toString());
            if (arrayAdapter.getItem(i).split("-")[0].equals(selectedYear))
                return i;
        }
        return 0;
    }

    /**
     * Must run before setValues and setUpRecyclerView, which use these views. It needs an attached
     * activity for the layout manager and the snackbar.
     */
    void initializeComponents(View view) {
        textViewScripName = (TextView) view.findViewById(R.id.txt_scrip_name);
        textViewltp = (TextView) view.findViewById(R.id.txt_ltp);
        textViewQty = (TextView) view.findViewById(R.id.txt_qty);
        textViewPercentageValues = (TextView) view.findViewById(R.id.txt_percentage_values);
        mRecyclerViewTransactionHistory = (RecyclerView) view.findViewById(R.id.recycler_view_transaction_history);
        spinnerBuySell = (Spinner) view.findViewById(R.id.spinner_buy_sell_all);
        spinnerFinancialYear = (Spinner) view.findViewById(R.id.spinner_financial_yr);
        textViewNoDataFound = (TextView) view.findViewById(R.id.txt_no_data_found);

        // Vertical, non-reversed list, so the sorted rows show newest at the top.
        LinearLayoutManager mLayoutManagerTransactionHistory = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false);
        mRecyclerViewTransactionHistory.setLayoutManager(mLayoutManagerTransactionHistory);
        mRecyclerViewTransactionHistory.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        //initialize fetching data snackbar
        fetchingDataSnackBar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                getActivity().getResources().getString(R.string.str_fetching_data),
                Snackbar.LENGTH_SHORT)
                .setActionTextColor(Color.WHITE);
        // This first snackbar uses LENGTH_SHORT; onPause drops it and onResume builds a
        // LENGTH_LONG one in its place.
        View sbView = fetchingDataSnackBar.getView();
        sbView.setBackgroundColor(getActivity().getResources().getColor(R.color.app_green));
        // The listener is empty, but Snackbar only shows an action when it has a listener; tapping
        // CLOSE dismisses the snackbar.
        fetchingDataSnackBar.setAction("CLOSE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The "SELECTED SEGMENT" argument must be present whenever arguments exist, since it is
     * compared with equals right away. When there are no arguments, userId is the only field set
     * here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //get value of user name from Shared Preferences
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Falls back to an empty string, which would then become a path segment in
        // setUpRecyclerView.
        userId = sharedPreferences.getString("uname", "");
        if (getArguments() != null) {
            selectedSegment = getArguments().getString("SELECTED SEGMENT");
            scripName = getArguments().getString("SCRIP_NAME");
            selectedYear = getArguments().getString("SELECTED_YEAR");
            //if selected segment is not EQ
            if (!selectedSegment.equals("EQ")) {
                // Set provisionally for all non-EQ segments; the non-MF branch replaces it with
                // DE.
                trList = getArguments().getString("DC");
                // Defaults shown for non-EQ segments when no feed is attached, such as an expired
                // non-MF scrip.
                scripLTP = "0.0";
                scripChangeValue = "0.0";
                //if selected segment is MF
                if (selectedSegment.equals("MF")) {
                    //no Firebase listener for MF
                    isFirebaseListenerNeeded = false;
                    //get quantity from arguments
                    scripQty = CgScrip.setCurrencyFormat(getArguments().getFloat(CgUtils.QUANTITY), 3);
                    scripChangeValue = getArguments().getString("CHANGE VALUES");
                    scripLTP = getArguments().getString("LTP");
                    // MF uses DC both as the feed key and as the list key.
                    scripId = getArguments().getString("DC");
                }
                //if selected segment is not MF
                else {
                    //get ScripId from arguments and also check for expiry status
                    scripId = getArguments().getString("SCRIP ID");
                    //load firebaseListener if scrip expiry is not 0
                    isFirebaseListenerNeeded = !checkExpiredScrips(scripId);
                    //get quantity from arguments
                    scripQty = String.valueOf(Math.round(getArguments().getInt(CgUtils.QUANTITY)));
                    trList = getArguments().getString("DE");
                }
            } else {
                //segment is EQ
                isFirebaseListenerNeeded = true;
                //get ScripId from arguments
                scripId = getArguments().getString("SCRIP ID");
                trList = getArguments().getString(CgUtils.ISIN);
                scripQty = String.valueOf(Math.round(getArguments().getInt(CgUtils.QUANTITY)));
            }

            // Sent on every creation that has arguments, including re-creation of the fragment.
            EventTracking.INSTANCE.sendPortfolioHistoryEvent(selectedSegment);

            CgUtils.showLog(TAG, "Script Id:- " + scripId + " | Scrip Name:- " + scripName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The call order below matters: views first, then spinners and queryForLtp in setValues,
        // then the first load. setUpRecyclerView relies on selectedType being "ALL" from
        // setValues.
        View view = inflater.inflate(R.layout.fb_fragment_transaction_history, container, false);

        initializeComponents(view);

        setValues();

        setUpRecyclerView();

        // Live LTP listener. Updates that arrive while the fragment is not resumed are ignored, so
        // text views are touched only while the fragment is in the foreground.
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && isResumed()) {
                    CgScrip cgScrip = dataSnapshot.getValue(CgScrip.class);
                    // Only EQ replaces the name, and only with the text before the first '|', so
                    // "ABC|XYZ" shows "ABC". Other segments keep the name from the arguments.
                    if (selectedSegment.equals("EQ") && cgScrip != null) {
                        String scripName = cgScrip.DE;
                        if (scripName != null) {
                            String[] arrayScripName = scripName.split("\\|");
                            CgUtils.showLog(TAG, arrayScripName[0] + " | " + cgScrip.CV);
                            textViewScripName.setText(arrayScripName[0]);
                        }
                    }
                    textViewltp.setText(CgScrip.getFormattedValue(cgScrip.SID, cgScrip.LTP));
                    textViewPercentageValues.setText(CgScrip.getFormattedValue(cgScrip.SID, cgScrip.CV) + " (" + cgScrip.CP + " %)");
                    // Only a positive change is green; zero and negative changes both use the
                    // other color.
                    if (cgScrip.CV > 0) {
                        textViewPercentageValues.setTextColor(getContext().getResources().getColor(R.color.app_green));
                    } else {
                        textViewPercentageValues.setTextColor(getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                CgUtils.showLog(TAG, "Fetching LTP failed " + databaseError.toString());
            }
        };

        //setting Scrip name
        textViewScripName.setText(scripName);

        // Attached on view creation, removed in onStop and attached again in onStart.
        if (isFirebaseListenerNeeded) {
            //initialize function value event listeners to update LTP in Real Time
            queryForLtp.addValueEventListener(valueEventListener);
        }
        //for MF / other segments
        else {
            //setting ltp
            textViewltp.setText(scripLTP);
            //setting percentage values
            textViewPercentageValues.setText(scripChangeValue);
        }


        //Shrink the scrip name text while it spans more than 2 lines
        vtoScripName = textViewScripName.getViewTreeObserver();
        // Each setTextSize triggers another layout pass, so a name on three lines at 40px shrinks
        // to 38px, then 36px, and so on until it fits in two lines. The listener stays registered
        // and checks again on every later layout.
        vtoScripName.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (vtoScripName != null && textViewScripName.getLineCount() > 2) {
                    float currentSize = textViewScripName.getTextSize();
                    textViewScripName.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize - 2);
                }
            }
        });

        return view;
    }

    /**
     * A Spinner reports its initial selection as well. The first report, or one that matches the
     * stored value, only records it, so the first load in onCreateView is not repeated. A
     * different value triggers a reload.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        switch (parent.getId()) {
            case R.id.spinner_buy_sell_all:
                String selectedTypeNew = spinnerBuySell.getSelectedItem().toString();
                if (TextUtils.isEmpty(selectedType) || selectedType.equals(selectedTypeNew)) {
                    selectedType = selectedTypeNew;
                } else {
                    selectedType = selectedTypeNew;
                    setUpRecyclerView();
                }
                break;
            case R.id.spinner_financial_yr:
                // Keeps only the text before '-', matching the year key used in the TR-LIST path.
                String selectedYearNew = spinnerFinancialYear.getSelectedItem().toString().split("-")[0];
                if (TextUtils.isEmpty(selectedYear) || selectedYear.equals(selectedYearNew)) {
                    selectedYear = selectedYearNew;
                } else {
                    selectedYear = selectedYearNew;
                    setUpRecyclerView();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Nulled so onResume builds a fresh snackbar. Between pause and resume, setUpRecyclerView
        // and its callback skip the snackbar because of their null checks.
        if (fetchingDataSnackBar != null) fetchingDataSnackBar.dismiss();
        fetchingDataSnackBar = null;
    }

    @Override
    public void onResume() {
        // Takes over the shared MainActivity toolbar: it hides the hamburger, shows the back icon
        // and sets the title, and marks the drawer as closed.
        super.onResume();
        //setting hamburger icon invisible
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);

        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        CgUtils.isDrawerOpen = false;
        MainActivity.mainTitleTextView.setText(R.string.str_transaction_history);
        if (fetchingDataSnackBar == null) {
            //initialize fetching data snackbar
            fetchingDataSnackBar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                    getActivity().getResources().getString(R.string.str_fetching_data),
                    Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.WHITE);
            View sbView = fetchingDataSnackBar.getView();
            sbView.setBackgroundColor(getActivity().getResources().getColor(R.color.app_green));
            fetchingDataSnackBar.setAction("CLOSE", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //Attach the LTP listener again after onStop removed it
        if (isFirebaseListenerNeeded && valueEventListener != null) {
            queryForLtp.removeEventListener(valueEventListener);
            queryForLtp.addValueEventListener(valueEventListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //Remove the LTP listener
        if (valueEventListener != null)
            queryForLtp.removeEventListener(valueEventListener);
    }

    /**
     * Reloads the whole list for the current year and type. When trList is null it returns early
     * and leaves the shown list as it was, with the snackbar still up until it times out.
     */
    void setUpRecyclerView() {
        if (fetchingDataSnackBar != null) fetchingDataSnackBar.show();
        if (trList == null) {
            return;
        } else {
            // The path is CG-PORTFOLIO/USER/{userId}/{segment}/TR-LIST/{year}/{trList}, so a
            // change of year or type reads a different node or filter.
            querykey = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference()
                    .child("CG-PORTFOLIO")
                    .child("USER").child(userId)
                    .child(selectedSegment)
                    .child("TR-LIST")
                    .child(selectedYear)
                    .child(trList);
        }
        // "ALL" reads every child. Any other type filters on the BS child equal to the spinner
        // text, and selectedType must not be null here.
        if (!selectedType.equals("ALL")) {
            querykey = querykey.orderByChild("BS").equalTo(String.valueOf(selectedType));
        }

        //method to initialize firebaseListeners
        querykey.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //if datasnapshot is not empty
                if (dataSnapshot.exists()) {
                    //update the adapter
                    textViewNoDataFound.setVisibility(View.GONE);
                    mRecyclerViewTransactionHistory.setVisibility(View.VISIBLE);

                    CgUtils.showLog(TAG, "Inside Transaction History listener");
                    transactionHistoryList = new ArrayList<>();
                    for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                        try {
                            CgTransactionHistory cgTransactionHistory = childDataSnapshot.getValue(CgTransactionHistory.class);
                            // Dates containing '/' are parsed with the older format and rewritten
                            // in alertDateFormat, so every row displays one format. Both branches
                            // set TS from the parsed date.
                            String date = cgTransactionHistory.DT.trim();
                            if (date.contains("/")) {
                                SimpleDateFormat simpleDateFormat = CgUtils.transactionHistoryOldDateFormat;
                                Date myDate = simpleDateFormat.parse(date);
                                cgTransactionHistory.TS = myDate.getTime();
                                cgTransactionHistory.DT = CgUtils.alertDateFormat.format(new Date(cgTransactionHistory.TS).getTime()).toString();

                            } else {
                                SimpleDateFormat simpleDateFormat = CgUtils.alertDateFormat;
                                Date myDate = simpleDateFormat.parse(date);
                                cgTransactionHistory.TS = myDate.getTime();
                            }
                            // Only rows whose date parsed are added, so every row reaching the
                            // sort has the TS that the comparator dereferences.
                            transactionHistoryList.add(cgTransactionHistory);
                        } catch (ParseException e) {
                            CgUtils.showLog(TAG, "Date Parsing " + e.getMessage());
                        }
                    }

                    //update this list in descending order by time stamp
                    Collections.sort(transactionHistoryList, CgTransactionHistory.timestampdescending);

                    // A new adapter and list replace the old ones on every load, so the previous
                    // filter's rows never remain.
                    cgTransactionHistoryListFirebaseAdapter =
                            new CgTransactionHistoryListFirebaseAdapter(selectedSegment, transactionHistoryList);
                    mRecyclerViewTransactionHistory.setAdapter(cgTransactionHistoryListFirebaseAdapter);
                    cgTransactionHistoryListFirebaseAdapter.notifyDataSetChanged();
                } else {
                    // This branch also runs when the BS filter matches no rows.
                    textViewNoDataFound.setVisibility(View.VISIBLE);
                    mRecyclerViewTransactionHistory.setVisibility(View.GONE);
                }
                if (fetchingDataSnackBar != null) {
                    fetchingDataSnackBar.dismiss();
                }
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                // Only logs; the list, the no-data text and the snackbar are left unchanged.
                CgUtils.showLog(TAG, "Single Value Event Listener :" + firebaseError.toString());
            }
        });
    }


    /**
     * Resets the type filter to "ALL" and builds both spinners. The year spinner lists
     * CgUtils.getSpinnerYear entries for the PORTFOLIO_YEAR_CNT preference, defaulting to 2. It
     * also builds queryForLtp.
     */
    void setValues() {
        selectedType = "ALL";
        ArrayAdapter<String> arrayAdapterBuySellAll = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.array_buy_sell_all));
        arrayAdapterBuySellAll.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> arrayAdapterFinancialYr = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,
                CgUtils.getSpinnerYear(sharedPreferences.getInt("PORTFOLIO_YEAR_CNT", 2)));
        arrayAdapterFinancialYr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBuySell.setAdapter(arrayAdapterBuySellAll);
        spinnerBuySell.setOnItemSelectedListener(this);
        textViewQty.setText(scripQty);
        spinnerFinancialYear.setAdapter(arrayAdapterFinancialYr);
        spinnerFinancialYear.setOnItemSelectedListener(this);
        // Preselects the argument year, or index 0 when no entry matches. The resulting selection
        // event is filtered in onItemSelected.
        spinnerFinancialYear.setSelection(spinnerNameFromYear(arrayAdapterFinancialYr));


        FirebaseDatabase mRootRef3 = FirebaseUtils.getScripsDatabase(getActivity());
        // The feed path is CG-SCRIPS/FEED/{scripId}, so scripId must be set for every segment,
        // including MF, where it holds DC.
        queryForLtp = mRootRef3.getReference().child("CG-SCRIPS")
                .child("FEED")
                .child(scripId);
    }
}
