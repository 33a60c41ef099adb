/*
 * Shows block transactions for a chosen status and date range, fetched with a Volley request and
 * listed in a RecyclerView. The status spinner sets selectedType and the duration spinner sets the
 * shared startDate/endDate strings, and each change sends a fresh request through
 * callBlockTransactionsAPI. Ranges are whole local days written as UTC request strings, either
 * counted back from today by setStartEndDate or taken from a custom dialog with two date pickers.
 * A rising requestSequence lets only the newest request's reply or error change the screen,
 * switching between the list and a no-data text.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgDurationSpinnerAdapter;
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CustomDurationSpinner;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.BlockTranactionsModel;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public class BlockTransactionsFragment extends Fragment {

    private static final String TAG = BlockTransactionsFragment.class.getSimpleName();

    public static final int ALL = 101, SUCCESS = 102, PENDING = 103;

    /**
     * Positions in the duration spinner. TODAY also tells setStartEndDate to start at today's
     * midnight, while the other ranges are passed to it as Calendar field constants.
     */
    private static final int TODAY = 0;
    private static final int LAST_ONE_WEEK = 1;
    private static final int LAST_ONE_MONTH = 2;
    private static final int CUSTOM = 3;

    private View view;
    private Spinner transactionTypeSpinner;
    private CustomDurationSpinner durationSpinner;
    private RecyclerView recyclerViewTransactionHistory;
    private TextView txtNoData;
    private String[] transactionType;
    private ProgressBar progressBar;
    private SharedPreferences sharedPreferences;
    private BlockTransactionAdapter transactionAdapter;
    private int selectedDuration;
    private DatePickerDialog datePickerDialog;
    private CgDurationSpinnerAdapter cgDurationSpinnerAdapter;
    private EditText etFromDate;
    private EditText etToDate;
    private String startDate;
    private String endDate;
    private AlertDialog customDateDialog;
    /**
     * Formats the request timestamps; SS prints the milliseconds, which are 00 here because both
     * ways of building a bound give whole seconds.
     */
    private SimpleDateFormat requestDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.US);

    {
        // The request times carry the UTC label, so the local bounds are written in UTC.
        requestDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Day-only pattern in the device zone; formatting a moment and parsing it back cuts it to
     * local midnight, which setStartEndDate and the Done handler rely on.
     */
    private SimpleDateFormat formatCalenderDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    /**
     * Millis of the custom range shown in the dialog; both stay 0 until the dialog first opens,
     * and after Done they hold the local midnights of the entered days.
     */
    private long customFromDate = 0L;
    private long customToDate = 0L;
    /**
     * Status filter sent with every request; starts as all and is rewritten by the status spinner.
     */
    private String selectedType = "all";
    /**
     * Duration position before the latest selection, used to put the spinner back when the custom
     * dialog closes without Done.
     */
    private int prevSelectedDuration = 0;
    private LinearLayout layoutSpinners;
    /**
     * Count of requests sent; each callback compares its own id with it so replies from superseded
     * requests are dropped.
     */
    private int requestSequence = 0;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("inside onCreateView of " + TAG);
        view = inflater.inflate(R.layout.fragment_cg_funds_withdraw, container, false);
        initializeControls();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume puts the duration spinner back on its first entry, today, without animation.
        if (durationSpinner != null)
            durationSpinner.setSelection(0, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The status spinner is wired before the duration spinner and the list adapter comes last;
        // showRecyclerView checks the adapter for null before using it.
        super.onViewCreated(view, savedInstanceState);
        setupTransactionTypeSpinner();
        setupTransactionHistoryDurationSpinner();
        setupTransactionHistoryRecyclerView();
    }

    void initializeControls() {
        layoutSpinners = view.findViewById(R.id.layout_spinners);
        transactionTypeSpinner = view.findViewById(R.id.spinner_transaction_type);
        durationSpinner = view.findViewById(R.id.spinner_duration);
        recyclerViewTransactionHistory = view.findViewById(R.id.recyclerview_funds_withdraw_list);
        txtNoData = view.findViewById(R.id.text_no_data);
        progressBar = view.findViewById(R.id.progressBar);

        // Labels for the status spinner; its listener maps positions 0 to 2 to fixed values, so
        // the order of this array matters.
        transactionType = getActivity().getResources().getStringArray(R.array.array_block_transaction_type);
        // Source of the client code read under uname for each request.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    private void setupTransactionHistoryDurationSpinner() {
        // Starts on today and fills startDate/endDate, so every request has a range to send.
        selectedDuration = 0;
        setStartEndDate(TODAY);
        cgDurationSpinnerAdapter = new CgDurationSpinnerAdapter(getActivity(), R.layout.fb_layout_duration_spinner, getResources().getStringArray(R.array.array_block_transaction_history_duration));
        // The spinners stay invisible until the first reply or error arrives.
        layoutSpinners.setVisibility(View.INVISIBLE);
        durationSpinner.setAdapter(cgDurationSpinnerAdapter);

        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selected, long id) {
                // Selection events without an item view are ignored, leaving both duration fields
                // unchanged.
                if (view == null) return;
                // The old position is kept so the custom dialog can restore it when closed without
                // Done.
                prevSelectedDuration = selectedDuration;
                selectedDuration = selected;
                switch (selectedDuration) {
                    case TODAY:
                        setStartEndDate(TODAY);
                        break;
                    case LAST_ONE_WEEK:
                        // Calendar field constants are passed so setStartEndDate can step back one
                        // week or one month with Calendar.add.
                        setStartEndDate(Calendar.WEEK_OF_YEAR);
                        break;
                    case LAST_ONE_MONTH:
                        setStartEndDate(Calendar.MONTH);
                        break;
                    case CUSTOM:
                        // Only opens the dialog; the request below still goes out with the range
                        // already held, and Done sends another with the custom range.
                        showSetCustomDateDialog();
                        break;
                }
                callBlockTransactionsAPI(startDate, endDate, selectedType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds a range of whole local days ending at today 23:59:59 and starting at 00:00:01 of
     * today, or of the day one durationType unit back, then writes both in UTC. In a zone at
     * UTC+5:30 with TODAY, the local start 00:00:01 becomes 18:30:01.00Z of the previous day and
     * the end 23:59:59 becomes 18:29:59.00Z of today.
     */
    private void setStartEndDate(int durationType) {
        try {
            long endDate = 0L;
            long startDate = 0L;
            Calendar calendar = Calendar.getInstance();
            // Formatting and parsing back drops the time of day, giving local midnight.
            String todayDate = formatCalenderDate.format(new Date());
            endDate = formatCalenderDate.parse(todayDate.trim()).getTime();
            // 86399000 ms is 23 h 59 min 59 s, so the end is the last whole second of today.
            endDate += 86399000L;
            if (durationType == TODAY) {
                startDate = formatCalenderDate.parse(todayDate.trim()).getTime();
            } else {
                // With Calendar.MONTH from the 31st this lands on the last day of a shorter month,
                // since Calendar.add clamps the day.
                calendar.add(durationType, -1);
                String date = formatCalenderDate.format(calendar.getTime());
                startDate = formatCalenderDate.parse(date.trim()).getTime();
            }
            // The start is moved one second past midnight, matching the custom range built in the
            // Done handler.
            startDate += 1000L;

            calendar.setTimeInMillis(startDate);
            this.startDate = requestDateFormat.format(calendar.getTime());

            calendar.setTimeInMillis(endDate);
            this.endDate = requestDateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            // Neither field is assigned before a parse failure, so the previous range stays in
            // use, or null if none was set yet.
            e.printStackTrace();
        }
    }

    private void setupTransactionHistoryRecyclerView() {
        transactionAdapter = new BlockTransactionAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewTransactionHistory.setLayoutManager(layoutManager);
        recyclerViewTransactionHistory.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        recyclerViewTransactionHistory.setAdapter(transactionAdapter);
    }

    private void setupTransactionTypeSpinner() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item, transactionType);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        transactionTypeSpinner.setAdapter(dataAdapter);
        // Set to the first entry without animation before the listener is attached.
        transactionTypeSpinner.setSelection(0, false);
        transactionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The lower-cased label is kept only for positions past 2; the first three
                // positions are replaced by the fixed values below.
                selectedType = transactionType[position].toLowerCase();

                switch (position) {
                    case 0:
                        selectedType = "all";
                        break;
                    case 1:
                        selectedType = "success";
                        break;
                    case 2:
                        selectedType = "failure";
                        break;
                }
                // A status change reuses the current date range.
                callBlockTransactionsAPI(startDate, endDate, selectedType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Hides the list and shows the progress bar, then queues the request; its reply or error hides
     * the progress bar, shows the spinners and then either the rows or the no-data text.
     */
    private void callBlockTransactionsAPI(String fromDate, String toDate, String selectedType) {
        progressBar.setVisibility(View.VISIBLE);
        recyclerViewTransactionHistory.setVisibility(View.GONE);
        // An empty client code is sent when the uname preference is absent.
        String clientCode = sharedPreferences.getString("uname", "");
        // Pre-increment gives this request the newest id; any later call raises requestSequence
        // and makes this one outdated.
        final int requestId = ++requestSequence;
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getNonPOABlockTransactionsRequest(clientCode, fromDate, toDate, selectedType, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CgUtils.showLog(TAG, "NonPOADematHoldingRequest " + response);
                // The log above runs for every reply, but only the newest request may change the
                // screen; an older reply arriving late would otherwise overwrite newer rows.
                if (requestId != requestSequence) return;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                layoutSpinners.setVisibility(View.VISIBLE);
                try {
                    BlockTranactionsModel blockTranactionsModel = new Gson().fromJson(response, BlockTranactionsModel.class);

                    // Rows are shown only for a status of Success in any letter case with a
                    // non-empty data list; other statuses and null or empty data show the no-data
                    // text.
                    if ("Success".equalsIgnoreCase(blockTranactionsModel.getStatus()))
                        if (blockTranactionsModel.getData() != null && !blockTranactionsModel.getData().isEmpty()) {
                            showRecyclerView(blockTranactionsModel.getData());
                        } else
                            hideRecyclerView();
                    else
                        hideRecyclerView();

                } catch (Exception e) {
                    // Bad JSON, or a null model from an empty reply, ends here and shows no data.
                    e.printStackTrace();
                    hideRecyclerView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same check as the reply, so an older failure can't hide a newer list.
                if (requestId != requestSequence) return;
                if (progressBar != null) {

                    progressBar.setVisibility(View.GONE);
                }
                CgUtils.showLog(TAG, "NonPOADematHoldingRequest Error");
                layoutSpinners.setVisibility(View.VISIBLE);
                hideRecyclerView();
            }
        }));


    }

    /**
     * Used for every empty, failed or unreadable result.
     */
    void hideRecyclerView() {
        recyclerViewTransactionHistory.setVisibility(View.GONE);
        txtNoData.setVisibility(View.VISIBLE);
    }

    void showRecyclerView(List<BlockTranactionsModel.Datum> data) {
        // Does nothing while the adapter is unset, so the list and no-data text keep their state.
        if (transactionAdapter != null) {
            transactionAdapter.updateList(data);
            recyclerViewTransactionHistory.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a date picker at the given millis; calledFrom 0 writes the from field, 1 writes the to
     * field, and other values change nothing. Only the text field changes; the millis fields
     * change on Done, so a picker opened before Done starts from the last confirmed date.
     */
    private void showCalendarDialog(final int calledFrom, long date) {
        final Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTimeInMillis(date);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                final Calendar calendar;

                if (calledFrom == 0) {
                    calendar = Calendar.getInstance();
                    // Time is zeroed here while the to branch keeps the current time of day; only
                    // the formatted day reaches the field, so both end up alike.
                    calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

                    etFromDate.setText(dateFormat.format(calendar.getTime()));
                    datePickerDialog.dismiss();
                } else if (calledFrom == 1) {
                    calendar = Calendar.getInstance();
                    calendar.set(year, monthOfYear, dayOfMonth);
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

                    etToDate.setText(dateFormat.format(calendar.getTime()));
                    datePickerDialog.dismiss();
                }
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));


        // Days after today can't be picked.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Builds a new dialog on each call and rebinds etFromDate/etToDate to its fields, which
     * showCalendarDialog writes into.
     */
    private void showSetCustomDateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View dateDialogView = layoutInflater.inflate(R.layout.layout_select_date_dialog, null);
        builder.setView(dateDialogView);

        ImageView ivCloseDialog = (ImageView) dateDialogView.findViewById(R.id.ivCloseDialog);
        final TextView tvError = (TextView) dateDialogView.findViewById(R.id.tvError);
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDateDialog.dismiss();
                // dismiss does not fire the cancel listener, so the close icon restores the
                // previous duration itself; when both positions are equal nothing is reset.
                if (selectedDuration != prevSelectedDuration)
                    durationSpinner.setSelection(prevSelectedDuration);
            }
        });
        etFromDate = dateDialogView.findViewById(R.id.etxt_from_date);
        etToDate = dateDialogView.findViewById(R.id.etxt_to_date);

        // The first opening defaults to one month back up to now; later openings show the last
        // confirmed range.
        if (customFromDate == 0L && customToDate == 0L) {
            Calendar calendar = Calendar.getInstance();
            customToDate = calendar.getTimeInMillis();
            calendar.add(Calendar.MONTH, -1);
            customFromDate = calendar.getTimeInMillis();
        }

        etFromDate.setText(formatCalenderDate.format(new Date(customFromDate)));
        etToDate.setText(formatCalenderDate.format(new Date(customToDate)));
        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendarDialog(0, customFromDate);
            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendarDialog(1, customToDate);
            }
        });
        TextView doneButton = dateDialogView.findViewById(R.id.txt_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On a validation error the dialog stays open with the message in tvError.
                if (validateDates(etFromDate.getText().toString().trim(), etToDate.getText().toString().trim(), tvError)) {
                    try {
                        // Parsing the dd/MM/yyyy text gives local midnight of each chosen day.
                        customFromDate = formatCalenderDate.parse(etFromDate.getText().toString().trim()).getTime();
                        customToDate = formatCalenderDate.parse(etToDate.getText().toString().trim()).getTime();

                        // The spinner's custom entry shows the chosen range on two lines.
                        cgDurationSpinnerAdapter.setDateText(etFromDate.getText().toString().trim() + "\n" + etToDate.getText().toString().trim());
                        cgDurationSpinnerAdapter.notifyDataSetChanged();

                        Calendar calendar = Calendar.getInstance();

                        // Same bounds as setStartEndDate: 00:00:01 of the first day to 23:59:59 of
                        // the last, formatted in UTC.
                        calendar.setTimeInMillis(customFromDate + 1000l);
                        startDate = requestDateFormat.format(calendar.getTime());

                        calendar.setTimeInMillis(customToDate + 86399000l);
                        endDate = requestDateFormat.format(calendar.getTime());

                        callBlockTransactionsAPI(startDate, endDate, selectedType);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Set even if parsing failed; since dismiss does not fire the cancel listener,
                    // the spinner keeps its custom entry.
                    selectedDuration = CUSTOM;
                    customDateDialog.dismiss();
                }
            }
        });
        customDateDialog = builder.create();
        // A back press or outside touch cancels; like the close icon, it restores the previous
        // duration when it differs, and that selection sends its own request.
        customDateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (selectedDuration != prevSelectedDuration)
                    durationSpinner.setSelection(prevSelectedDuration);
            }
        });
        customDateDialog.show();
    }


    /**
     * Returns true when both fields are filled and the from day is not after the to day. If a
     * value fails to parse, its calendar keeps the time at which it was created.
     */
    private boolean validateDates(String fromDate, String toDate, TextView tvError) {

        if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText("Select from date and to date");
            return false;
        } else if (TextUtils.isEmpty(fromDate)) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText("Please select start date.");
            return false;
        } else if (TextUtils.isEmpty(toDate)) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText("Please select end date.");
            return false;
        } else {
            Calendar fromCal = Calendar.getInstance();
            Calendar toCal = Calendar.getInstance();
            try {
                fromCal.setTimeInMillis(formatCalenderDate.parse(fromDate).getTime());
                toCal.setTimeInMillis(formatCalenderDate.parse(toDate).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Strict comparison, so a range whose two dates are equal is accepted.
            if (fromCal.getTimeInMillis() > toCal.getTimeInMillis()) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText("From date should be date before To date");
                return false;
            }
        }
        return true;
    }
}
