/*
 * Shows a client's margin pledge status for one chosen day, in one of two modes picked by a
 * spinner. Position 0 queries the online pledge service over a start/end timestamp window, and any
 * other position queries the offline service with a pledge date and the day before it.
 * onViewCreated wires up the views, the spinners and two RecyclerViews. After that, the mode
 * spinner, the date dialog and the type filter drive the two Volley requests, and each callback
 * fills one list and hides the other, or shows the no-data text. pledgeDate, marketDate,
 * startDateTime and endDateTime are shared state, and each date pick rewrites the ones its mode
 * needs before the request is queued.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MarginPledgeStatusFragment extends Fragment {

    private static final String TAG = MarginPledgeStatusFragment.class.getSimpleName();
    String userId;
    SharedPreferences sharedPreferences;
    View view;
    /**
     * These are the bounds of the online query window, rebuilt by setDateTime from pledgeDate;
     * they stay null until a date string first parses.
     */
    private String endDateTime;
    private String startDateTime;
    private Spinner spinnerTransactionMode;
    private Spinner transactionTypeSpinner;
    private TextView tvDateTime;
    private TextView txtNoData;
    private ProgressBar progressBar;
    private LinearLayout layoutSpinners;
    private String[] transactionType;
    /**
     * pledgeDate is the chosen day and marketDate the day before it, both in
     * CgUtils.getNewsDateFormatter's pattern; the offline request sends both.
     */
    private String pledgeDate,marketDate;
    /**
     * Status key passed to the offline adapter's filter; it starts at "all", the key the type
     * spinner's position 0 maps to.
     */
    private String selectedType = "all";
    private RecyclerView rvPledgeStatus;
    private RecyclerView rvOnlinePledgeStatus;
    private MarginPledgeStatusAdapter pledgeStatusAdapter;
    private MarginPledgeStatusOnlineAdapter pledgeStatusOnlineAdapter;
    /**
     * Built once on first use and then reused, so it keeps the last picked date between openings.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Display format for tvDateTime only; request dates use CgUtils.getNewsDateFormatter instead.
     */
    private SimpleDateFormat simpleDateFormat;
    private Date selectedDate;

    /**
     * Must run before the spinner setup, because it assigns the view fields and transactionType
     * that the spinner adapters and listeners read.
     */
    private void initializeViews() {
        rvPledgeStatus = view.findViewById(R.id.rvPledgeStatus);
        rvOnlinePledgeStatus = view.findViewById(R.id.rvOnlinePledgeStatus);
        layoutSpinners = view.findViewById(R.id.layout_spinners);
        transactionTypeSpinner = view.findViewById(R.id.spinner_transaction_type);
        spinnerTransactionMode = view.findViewById(R.id.spinnerTransactionMode);
        tvDateTime = view.findViewById(R.id.tvDateTime);
        txtNoData = view.findViewById(R.id.text_no_data);
        progressBar = view.findViewById(R.id.progressBar);

        transactionType = getActivity().getResources().getStringArray(R.array.array_transaction_record_type);
        simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        selectedDate = Calendar.getInstance().getTime();
        // The two trailing spaces are part of the label; date picks append the same two spaces.
        tvDateTime.setText(String.format("%s  ", simpleDateFormat.format(selectedDate)));
        pledgeDate = CgUtils.getNewsDateFormatter.format(Calendar.getInstance().getTime());
        Calendar calendar = Calendar.getInstance();
        // marketDate is one calendar day earlier, e.g. 15-03 gives 14-03; Calendar rolls the month
        // and year, so 01-03 gives the last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        marketDate = CgUtils.getNewsDateFormatter.format(calendar.getTime());
        // Precomputes the online window for today so that an online request has bounds before any
        // date is picked.
        setDateTime(pledgeDate);

        tvDateTime.setOnClickListener(v -> showCalendarDialog());
    }

    /**
     * Turns a day string into the online window: start is the parsed instant plus 1 s, and end is
     * the parsed instant plus 86,399,000 ms (23 h 59 m 59 s). A day that parses to D 00:00:00
     * gives D 00:00:01.00 to D 23:59:59.00, formatted in the device's default time zone with a
     * literal Z. On ParseException, any field not yet assigned keeps its old value.
     */
    private void setDateTime(String date){
        DateFormat inputFormat = CgUtils.getNewsDateFormatter;
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.US);
        try {
            startDateTime = outputFormat.format((inputFormat.parse(date.trim()).getTime()+1000));
            endDateTime = outputFormat.format((inputFormat.parse(date).getTime()+86399000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The online list has its own adapter and divider, and only showOnlineRecyclerView fills it.
     */
    private void setupOnlinePledgeStatusRecyclerView() {
        pledgeStatusOnlineAdapter = new MarginPledgeStatusOnlineAdapter(getActivity());
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        rvOnlinePledgeStatus.setLayoutManager(recyclerViewLayoutManager);
        rvOnlinePledgeStatus.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        rvOnlinePledgeStatus.setAdapter(pledgeStatusOnlineAdapter);
    }

    /**
     * This adapter also backs the transaction type filter, which filters rows already loaded into
     * it.
     */
    private void setupPledgeStatusRecyclerView() {
        pledgeStatusAdapter = new MarginPledgeStatusAdapter(getActivity());
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        rvPledgeStatus.setLayoutManager(recyclerViewLayoutManager);
        rvPledgeStatus.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        rvPledgeStatus.setAdapter(pledgeStatusAdapter);
    }

    private void setupTransactionModeSpinner() {
        String[] modes = getActivity().getResources().getStringArray(R.array.array_transaction_modes);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.layout_spinner_single_line, modes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTransactionMode.setAdapter(adapter);
        // Selects the first entry without animation before the listener is attached.
        spinnerTransactionMode.setSelection(0, false);
        spinnerTransactionMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Position 0 is online mode, and the status filter applies only to the offline
                // list, so the filter is hidden. The window is rebuilt from pledgeDate because
                // date picks made in offline mode do not refresh it.
                if (position == 0) {
                    transactionTypeSpinner.setVisibility(View.INVISIBLE);
                    setDateTime(pledgeDate);
                    callMarginPledgeStatusOnlineAPI();
                } else {
                    transactionTypeSpinner.setVisibility(View.VISIBLE);
                    // Offline mode needs no window, because it sends pledgeDate and marketDate
                    // directly.
                    callMarginPledgeStatusOfflineAPI();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    private void setupTransactionTypeSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.layout_spinner_single_line, transactionType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        transactionTypeSpinner.setAdapter(adapter);
        transactionTypeSpinner.setSelection(0, false);
        transactionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The lowercased label is only a fallback key: positions 0 to 4 overwrite it with
                // fixed keys, so a label's text matters only from position 5 up.
                selectedType = transactionType[position].toLowerCase();
                switch (position) {
                    case 0:
                        selectedType = "all";
                        break;
                    case 1:
                        selectedType = "accepted";
                        break;
                    case 2:
                        selectedType = "pending";
                        break;
                    case 3:
                        selectedType = "rejected";
                        break;
                    case 4:
                        selectedType = "in-process";
                        break;
                }
                // Filters the offline rows already loaded without making a request; if the result
                // is empty, the no-data text is shown.
                pledgeStatusAdapter.filterList(selectedType);
                if (pledgeStatusAdapter.getItemCount() == 0) {
                    hideRecyclerView();
                } else {
                    rvPledgeStatus.setVisibility(View.VISIBLE);
                    txtNoData.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    private void showCalendarDialog() {
        // The dialog is built once, and every pick reuses the captured calendar. set() rewrites
        // the year, month and day and zeroes the hour, minute and second, so the one-day step back
        // for marketDate does not pile up across picks.
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    calendar.set(year, month, day, 0, 0, 0);
                    selectedDate = calendar.getTime();
                    tvDateTime.setText(simpleDateFormat.format(calendar.getTime()) + "  ");
                    pledgeDate = CgUtils.getNewsDateFormatter.format(calendar.getTime());
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    marketDate = CgUtils.getNewsDateFormatter.format(calendar.getTime());
                    // Only online mode needs the window rebuilt, because the offline request reads
                    // pledgeDate and marketDate.
                    if(spinnerTransactionMode.getSelectedItemPosition() == 0){
                        setDateTime(pledgeDate);
                        callMarginPledgeStatusOnlineAPI();
                    }else{
                        callMarginPledgeStatusOfflineAPI();
                    }
                    datePickerDialog.dismiss();
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The latest pickable day is now plus 7 days: 7 × 24 × 60 × 60 × 1000 = 604,800,000
            // ms, which fits in an int.
            datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis() + 7 * 24 * 60 * 60 * 1000);
        }

        datePickerDialog.show();
    }

    /**
     * Queues the offline request with the stored client code and session id ("" when either is
     * absent), the financial year from CgUtils, pledgeDate and marketDate. Only the offline list
     * is hidden while the request loads.
     */
    public void callMarginPledgeStatusOfflineAPI() {
        progressBar.setVisibility(View.VISIBLE);
        rvPledgeStatus.setVisibility(View.GONE);
        String financialYear = CgUtils.getFinancialYear();
        String clientCode = sharedPreferences.getString("uname", "");
        String sessionID = sharedPreferences.getString("sessionId", "");
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getMarginPledgeRequest(clientCode,
                sessionID, financialYear, pledgeDate, marketDate,"2","",
                (Response.Listener<String>) response -> {
                    CgUtils.showLog(TAG, "" + response);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    try{
                        // Any exception here, including from a null body, is printed and
                        // swallowed, which leaves the offline list hidden and no no-data text
                        // shown.
                        PledgeStatusResponse responseUnite = new Gson().fromJson(response, PledgeStatusResponse.class);
                        // A false status shows the no-data text; a true status with rows fills the
                        // offline list.
                        if(responseUnite.getStatus()){
                            if(responseUnite.getData()!=null && responseUnite.getData().size()>0){
                                showRecyclerView(responseUnite.getData());
                            }else if(responseUnite.getMsg()!=null && !responseUnite.getMsg().isEmpty()){
                                // Matched case-insensitively. Any other non-empty message shows
                                // the no-data text.
                                if(responseUnite.getMsg().equalsIgnoreCase("Session Expired.")){
                                    CgUtils.switchToLoginIfSessionExpires(getActivity());
                                }else{
                                    hideRecyclerView();
                                }
                            }else {
                                hideRecyclerView();
                            }
                        }else{
                            hideRecyclerView();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }, (Response.ErrorListener) error -> {
                    // Network or server errors end in the same no-data state as an empty result.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    hideRecyclerView();
                }));
    }

    /**
     * Sends the client code with the startDateTime/endDateTime window, so setDateTime must already
     * have run for the current pledgeDate.
     */
    void callMarginPledgeStatusOnlineAPI() {
        progressBar.setVisibility(View.VISIBLE);
        rvPledgeStatus.setVisibility(View.GONE);
        String clientCode = sharedPreferences.getString("uname", "");
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getMarginPledgeOnlineRequest(clientCode,
                startDateTime, endDateTime,"0",
                (Response.Listener<String>) response -> {
                    CgUtils.showLog(TAG, "" + response);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    try{
                        PledgeStatusOnlineResponse responseUnite = new Gson().fromJson(response, PledgeStatusOnlineResponse.class);
                        // The status is compared exactly and case-sensitively with "Success"; a
                        // null status throws and lands in the catch below.
                        if(responseUnite.getStatus().equals("Success")){
                            if(responseUnite.getData()!=null && responseUnite.getData().size()>0){
                                showOnlineRecyclerView(responseUnite.getData());
                            }else{
                                hideRecyclerView();
                            }
                        }else{
                            hideRecyclerView();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }, (Response.ErrorListener) error -> {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    hideRecyclerView();
                }));
    }

    /**
     * The empty state shared by both modes hides both lists, so a list left over from the other
     * mode never shows beside the message.
     */
    void hideRecyclerView() {
        rvPledgeStatus.setVisibility(View.GONE);
        rvOnlinePledgeStatus.setVisibility(View.GONE);
        txtNoData.setVisibility(View.VISIBLE);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId =  PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uname", "");
        // Both request methods read the client code "uname" and the session id from these
        // preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pledge_status, container, false);
        ((MainActivity)getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        CgUtils.isDrawerOpen = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initializeViews comes first because the later steps read its fields. The adapters are
        // created after the spinner listeners are attached, which relies on no selection callback
        // running before this method returns.
        initializeViews();
        setupTransactionModeSpinner();
        setupTransactionTypeSpinner();
        setupPledgeStatusRecyclerView();
        setupOnlinePledgeStatusRecyclerView();
    }

    /**
     * Acts only once the adapter exists. It points the mode spinner at online, hides the type
     * filter and swaps the offline list out for the online one.
     */
    void showOnlineRecyclerView(List<PledgeStatusOnlineResponse.Datum> modelArrayList) {
        if (pledgeStatusOnlineAdapter != null) {
            pledgeStatusOnlineAdapter.updateList(modelArrayList);
            spinnerTransactionMode.setSelection(0, false);
            transactionTypeSpinner.setVisibility(View.INVISIBLE);
            rvOnlinePledgeStatus.setVisibility(View.VISIBLE);
            rvPledgeStatus.setVisibility(View.GONE);
            txtNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the offline rows and resets the type spinner to its first entry, and hides the online
     * list so that only offline rows show.
     */
    void showRecyclerView(List<PledgeStatusResponse.Datum> modelArrayList) {
        if (pledgeStatusAdapter != null) {
            pledgeStatusAdapter.updateList(modelArrayList);
            transactionTypeSpinner.setSelection(0, false);
            spinnerTransactionMode.setSelection(spinnerTransactionMode.getSelectedItemPosition(), false);
            rvOnlinePledgeStatus.setVisibility(View.GONE);
            rvPledgeStatus.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
        }
    }
}
