/*
 * Fetches and displays one account report at a time: ledger, cash and derivative trade history,
 * profit and loss, contract notes, demat statement, demat ledger, demat holdings, collateral
 * holdings and trading account details. It also lets the user download the shown report as a file.
 * updateSelectedFilters drives each change: it stores the chosen report, exchange, financial year,
 * segment and depository ids, sets SELECTION, resets the date range and starts the matching fetch.
 * Executor tasks answer through the on...TaskComplete callbacks, which call updateLedgerList to
 * build a tree from CgUtils static lists and Room repositories; Volley requests render inside
 * their own lambdas. Tree output goes into the shared static CgUtils.treeRootOtherReport and is
 * shown by an AndroidTreeView placed in containerView. Downloads keep the returned bytes in
 * fileBytes until the user picks a destination on the system create-document screen.
 */
package air.com.religare.iPhone.reports;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeTradingAccInfoResponse;
import air.com.religare.iPhone.cloudganga.reports.InputStreamVolleyRequest;
import air.com.religare.iPhone.cloudganga.room.entities.CgLedgerReportEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgLedgerReportRepository;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.codec.Dictionary;
import air.com.religare.iPhone.database.CollateralHoldingsEntity;
import air.com.religare.iPhone.database.SettlementEntity;
import air.com.religare.iPhone.database.TradeHistoryEntity;
import air.com.religare.iPhone.reports.dematHolding.DematHoldingsAdapter;
import air.com.religare.iPhone.reports.dematHolding.DemateHoldingResponse;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.LocalServers;
import air.com.religare.iPhone.utils.MyApplication;
import air.com.religare.iPhone.utils.atv.model.TreeNode;
import air.com.religare.iPhone.utils.atv.view.AndroidTreeView;
import air.com.religare.iPhone.webservice.CollateralHoldingsAPI;
import air.com.religare.iPhone.webservice.ContractNoteReportAPI;
import air.com.religare.iPhone.webservice.LedgerReportAPI;
import air.com.religare.iPhone.webservice.SettlementReportAPI;
import air.com.religare.iPhone.webservice.TradeHistoryAPI;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the listener for six asynchronous report sources. Each callback receives a plain Object
 * that is read as an Integer status code (CORRECT_RESPONSE, BLANK_RESPONSE, SESSION_EXPIRED or
 * another failure), a String message to show in a dialog, or, for the trading account decoder
 * only, the stored account entity.
 */
public class OtherReportsFragment extends Fragment implements LedgerReportAPI.LedgerReportListener<Object>,
        View.OnClickListener, CollateralHoldingsAPI.CollateralHolding<Object>, SettlementReportAPI.SettlementReportComplete<Object>,
        ContractNoteReportAPI.ContractNoteReportComplete<Object>, TradeHistoryAPI.TradeHistoryListener<Object>,
        DecodeTradingAccInfoResponse.TradingTaskListener<Object> {

    /**
     * Used as the log tag and also passed as the tag argument when the two bottom sheets are
     * created.
     */
    public static String TAG = "OtherReportsFragment";

    /**
     * Assigned in onAttach and also read as the context for session-expiry handling and as the
     * second fallback in getActivityContext.
     */
    public Context mContext;
    /**
     * rv_profitNloss holds the profit and loss rows and rv_dematHolding holds the demat holdings
     * rows. Every other report is drawn as a tree inside containerView instead.
     */
    public RecyclerView rv_profitNloss, rv_dematHolding;
    public TextView tv_trans_val, tv_totalGainLoss, tv_totalShort_gl_val, tv_TotalLong_gl_val, tv_speculative_val, tv_segmentName, txt_dpId,
            txt_holdingDate, txt_dematAc, txt_poa_ddpi, txt_ClosingRateDateEquity, txt_ClosingRateDateMF,
            txt_summary_dpcode;
    /**
     * Rebuilt each time a tree is rendered, with the shared click and long-click listeners
     * attached. The P_L_REPORT branch of updateLedgerList re-adds whichever instance was built
     * last.
     */
    private AndroidTreeView tView;
    private ProgressBar progressBar;
    /**
     * The single host for every tree-based report. Each render calls removeAllViews on it before
     * adding the new tree, so only one report tree is ever attached.
     */
    public ViewGroup containerView;
    public TextView textNodata;
    /**
     * Totals shown under tree reports. The first three are filled by the ledger and both trade
     * history renders, and the three premium views only by the derivative trade history render.
     */
    public TextView tvNetTotal, tvTotalDebit, tvTotalCredit, tvPremiumRec, tvPremiumPaid, tvNetPremium;
    /**
     * Three layouts toggled together with containerView: ledger detail header, ledger or trade
     * totals, and derivative premium totals. updateSelectedFilters and the fetch paths hide them,
     * and updateLedgerList shows the ones its report needs.
     */
    RelativeLayout llDetailedLedgerReport;
    LinearLayout groupLedgerTotal, groupDerivativeTotal;
    /**
     * Cleared whenever the filters change, and whenever the filter icon is pressed while the
     * profit and loss report is not selected.
     */
    ArrayList<Pnlsummary> newPnlsummaryArrayList = new ArrayList<>();
    NewPnlReportAdapter newPnlReportAdapter;
    public TextView tvReportType, tvExchangeYear;
    /**
     * One button that serves as the download action for most reports and as the fetch action for
     * collateral holdings and trading account information. It is hidden until a report has rows,
     * and disabled while ledger or demat requests are in flight.
     */
    public Button fabHitApi;
    /**
     * Chips that pick the ledger type. Only shown for the ledger report, and each change re-runs
     * the ledger fetch.
     */
    ChipGroup cgLedgerType;
    ImageView ivFilter;
    DematHoldingsAdapter dematHoldingsAdapter;
    public TextView spinnerFromDate;
    public TextView spinnerToDate;
    public TextView textLabelFromDate;

    private LinearLayout ll_date;
    private LinearLayout demat_summary;
    private ConstraintLayout rlv_summary;

    /**
     * Report codes stored in SELECTION. updateSelectedFilters maps bottom sheet positions 0 to 13
     * onto the constant with the same number, so the report position and SELECTION always hold
     * equal values after a selection.
     */
    public final int LEGDER = 0;
    public final int TRADE_HISTORY_CASH = 1;
    public final int P_L_REPORT = 2;
    public final int TRADE_HISTORY_DERIVATIVES = 3;
    public final int CONTRACT_NOTE = 4;
    public final int DEMATE_STATEMENT = 5;
    public final int DEMATE_LEDGER = 6;
    public final int DEMATE_HOLDINGS = 7;
    public final int TRANSACTION_DERIVATIVES = 8;
    public final int TRANSACTION_CASH = 9;
    public final int COLLATERAL_HOLDINGS = 10;
    public final int BILLS = 11;
    public final int MF_HOLDINGS = 12;
    public final int TRADING_ACCOUNT_INFORMATION = 13;
    /**
     * Starts at LEGDER (0). setSpinnerDefaultValue passes this value as both the report position
     * and the exchange position, so the first screen is the ledger for the first exchange label.
     */
    public int SELECTION = 0;

    /**
     * Current range in the slash-separated year/month/day form that CgUtils.onlyDateFormatter
     * parses, for example Y/4/1 for the first of April of year Y. Every fetch and download reads
     * these strings, not the calendars.
     */
    private String selectedFromDate, selectedToDate;
    public TreeNode netTotal;
    SharedPreferences sharedPreferences;
    String userId, sessionId;

    /**
     * Built once in the constructor and attached to every AndroidTreeView this fragment creates.
     * Only contract-note rows react to a click.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener;
    private TreeNode.TreeNodeLongClickListener nodeLongClickListener;

    /**
     * Registered in the constructor because androidx only allows registerForActivityResult before
     * the fragment reaches the created state. Launching it later from createExcelFile would fail
     * if registration happened any later.
     */
    ActivityResultLauncher<Intent> activityResultLauncher;
    private boolean writePermissionGranted = false;
    /**
     * reportArray labels the report header. segmentArray supplies the profit and loss segment by
     * selectedSegmentPos. exchangeArray is swapped between resource arrays depending on the
     * report, so selectedExchangePos must be read against whichever array was loaded last.
     */
    private String[] reportArray, segmentArray, exchangeArray;
    /**
     * Filled from the depository entry whose DP id matches selectedDpId when demat holdings is
     * chosen. Both values are shown in that report's summary and stay empty when no entry matches.
     */
    private String CDDPIFLAG = "", CDEFAULT = "";

    /**
     * Set from the current day by setSpinnerDefaultValue. year is the reference
     * updateFromAndToDate compares against the chosen financial year, and month and monthMaxDays
     * give the January-to-March default range.
     */
    int date, month, year, monthMaxDays;
    public int finantialYear = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * financeArray holds two labels of the form "A - B". selectedFinancialYrPos indexes it, and
     * several requests take its first four characters as the start year.
     */
    List<String> financeArray = new ArrayList<>();
    List<String> fromDateArray = new ArrayList<>();
    List<String> toDateArray = new ArrayList<>();

    /**
     * Bounds of the selected financial year. showDataPickerDialog uses them as the picker's
     * minimum and maximum, so they must stay parseable by onlyDateFormatter.
     */
    String fromDate, toDate;
    String yearFirst;
    String yearSecond;

    ArrayAdapter<String> adapterFinanceYr;


    public LinearLayout layoutFromDate, layoutToDate;
    float layoutWeight = 0.25f;

    /**
     * Zero-padded year/month/day pattern, used only to format today's date for the collateral
     * holdings request.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * calFromDate and calToDate are re-synced from the selected strings after every date pick to
     * keep the range ordered. calCurrentDate is fixed when the fragment is created and supplies
     * the collateral holdings date.
     */
    Calendar calFromDate = Calendar.getInstance();
    Calendar calToDate = Calendar.getInstance();
    Calendar calFinantialYear = Calendar.getInstance();
    Calendar calCurrentDate = Calendar.getInstance();
    /**
     * Positions last returned by the bottom sheet. They are passed back to it when it reopens so
     * it can show the current choice.
     */
    int selectedReportPos = 0;
    int selectedExchangePos = 0;
    int selectedSegmentPos = 0;
    int selectedFinancialYrPos = 0;
    /**
     * A single space for selectedLedgerType means no ledger-type chip is chosen. The chip listener
     * switches it to "NORMAL" or "SEBIMTF", and it is passed unchanged to LedgerReportAPI.
     */
    String selectedDpId = "", selectedDematAc = "", selectedLedgerType = " ";
    /**
     * Set in onCreate from CgConstants.CMC_IS_POA. It becomes the leading "Y" or "N" of the
     * POA/DDPI text in the demat holdings summary.
     */
    boolean isPOAAvailable = false;

    /**
     * Returns a fragment with an empty argument bundle. All state comes from preferences and later
     * filter choices.
     */
    public static OtherReportsFragment newInstance(String param1, String param2) {
        OtherReportsFragment fragment = new OtherReportsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity is attached at this point, so getActivity() gives the value that later
     * code relies on in mContext.
     */
    @Override
    public void onAttach(Context context) {
        CgUtils.showLog(TAG, "onAttach Context " + context);
        super.onAttach(context);
        mContext = getActivity();
    }

    /**
     * Legacy overload that only logs. The host context is taken from the Context overload.
     */
    @Override
    public void onAttach(Activity activity) {
        CgUtils.showLog(TAG, "onAttach Context " + activity);
        super.onAttach(activity);
    }

    /**
     * Reads user id and session id once. Downloads, profit and loss and demat holdings use these
     * cached values, while most other requests read "sessionId" from preferences again at call
     * time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userId = sharedPreferences.getString("uname", "");
        sessionId = sharedPreferences.getString("sessionId", "");
        // Case-insensitive "Y" turns POA on; any other value, including an empty string, leaves it
        // off.
        isPOAAvailable = CgConstants.CMC_IS_POA.equalsIgnoreCase("Y");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Builds the node listeners and the result launcher at construction time, since the launcher
     * must be registered before the fragment is created.
     */
    public OtherReportsFragment() {
        nodeClickListener = new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object value) {
                // Every node in this fragment's trees is built with an IconTreeItem value, so the
                // cast holds for any clicked node.
                final IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
                CgUtils.showLog(TAG, " item " + item.text);
                // Only contract-note rows act on a click. For every other report the click only
                // logs the row text.
                if (SELECTION == CONTRACT_NOTE) {

                    // The download button is hidden because a contract note is opened as a link,
                    // not downloaded through downloadReportAPICall.
                    fabHitApi.setVisibility(View.GONE);

                    if (CgUtils.settlementEntities != null) {
                        // Chooses the settlement for the tapped row as the node id minus one. This
                        // only points at the right entry when contract-note rows are the root's
                        // only children, in the same order as settlementEntities, with the first
                        // row carrying id 1.
                        CgUtils.settlementEntity = CgUtils.settlementEntities.get(node.getId() - 1);
                    }

                    // Requests the note for the chosen settlement with the same exchange code,
                    // trimmed financial year, user, session, the single selected date and the
                    // exchange label. The result arrives in onContractNoteReportTaskComplete.
                    new ContractNoteReportAPI(getActivity(), selectionExchange(), financeArray.get(selectedFinancialYrPos).trim(), userId,
                            sharedPreferences.getString("sessionId", ""),
                            selectedFromDate, exchangeArray[selectedExchangePos], OtherReportsFragment.this).executeOnExecutor(CgUtils.getExecutorType());
                }
            }
        };
        nodeLongClickListener = new TreeNode.TreeNodeLongClickListener() {
            @Override
            public boolean onLongClick(TreeNode node, Object value) {
                // Long presses are consumed by returning true, so they never fall through to the
                // click handler, and they do nothing else.
                final IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
                return true;
            }
        };

        // Called after the create-document screen closes. The bytes written are those stored in
        // fileBytes by the download response, so fileBytes must be set before createExcelFile
        // launches the picker.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled picker returns another result code, so nothing is written
                        // and no message is shown.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            try {
                                Uri resultUri = result.getData().getData();
                                CgUtils.showLog("URL", resultUri.getPath());
                                // try-with-resources closes the stream even when write throws. An
                                // IOException from opening, writing or closing ends in the failure
                                // snackbar.
                                try (OutputStream outputStream = getContext().getContentResolver().openOutputStream(resultUri)) {
                                    if (outputStream != null) {
                                        // Writes the whole array in one call. A null stream from
                                        // the resolver skips both the write and the success
                                        // message.
                                        outputStream.write(fileBytes);
                                        CgUtils.showSnackBarLong(requireActivity(), "Download complete. Please check download folder.");
                                    }
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                CgUtils.showSnackBarLong(requireActivity(), "Download failed. Please try again.");
                            }
                        }
                    }
                });
        // A fragment has no host while its constructor runs, so this stores null; onAttach then
        // assigns the real activity.
        mContext = getActivity();
    }

    /**
     * Holds the most recently downloaded report between the network response and the user's choice
     * of destination. Each new download replaces it.
     */
    private byte[] fileBytes;

    /**
     * Created on the first download and stopped in onDestroy.
     */
    private RequestQueue downloadRequestQueue;

    /* Lets the user pick where to save the downloaded report; the bytes are written in the
     * activityResultLauncher callback. */
    private void createExcelFile(Uri resultUri) {

        // File name is the user id, an underscore and the current epoch milliseconds; user "U1" at
        // 1000 ms gives "U1_1000.xlsx". The timestamp keeps repeated downloads from sharing a
        // name.
        String fileName = userId + "_" + System.currentTimeMillis() + ".xlsx";
        final Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/xlsx");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        // Only a hint for the folder the picker opens in; the user may save anywhere, and the
        // chosen Uri comes back in the launcher callback.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, resultUri);
        activityResultLauncher.launch(intent);
    }

    /**
     * Posts params to url and handles the reply in one of two ways. A JSON body with a "data"
     * field is shown as a toast; any other body is kept as file bytes and offered for saving. When
     * isReportRequired is true, the common report fields are added to params first.
     */
    private void downloadReportAPICall(HashMap<String, Object> params, String url, Boolean isReportRequired) {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        // Same map object as the caller's, so the fields added below mutate the caller's map.
        HashMap<String, Object> param = params;
        // Demat holdings passes false and so keeps only its own keys. Every other download passes
        // true and gets financial year, sort settings, segment, name, trading flag, session and
        // client id.
        if (param != null && isReportRequired) {
            // Takes the first four characters of the trimmed label. Selecting "Y - Y+1" sends the
            // start year Y, the same value newPnlReport uses.
            param.put("FinYear", financeArray.get(selectedFinancialYrPos).trim().substring(0, 4));
            param.put("SortColumn", "COMPNAME");
            param.put("Type", "P");
            param.put("SortDir", "Asc");
            // The lowercased segment label, matching the value newPnlReport sends for the same
            // selectedSegmentPos.
            param.put("Segment", segmentArray[selectedSegmentPos].toLowerCase(Locale.ROOT));
            // Reads the "uesrFullName" key exactly as spelled. A missing key sends an empty name.
            param.put("name", sharedPreferences.getString("uesrFullName", ""));
            param.put("IsTrading", "1");
            param.put("sessionId", sessionId);
            param.put("ClientId", userId);
        }

        Log.d("OtherFragment", param.keySet().toString());
        // The request hands back raw response bytes, so the same callback can accept either a JSON
        // message or a binary file.
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.POST, url,
                response -> {
                    try {
                        if (response != null) {
                            try {
                                progressBar.setVisibility(View.GONE);
                                // Decodes the bytes with the platform default charset. A binary
                                // body, or JSON without a "data" key, throws here and falls into
                                // the catch that treats the body as the file.
                                JSONObject jsonObject = new JSONObject(new String(response));

                                Toast.makeText(requireActivity(), jsonObject.getString("data"), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                // Not a JSON message, so the response is the report file itself
                                try {
                                    fileBytes = response;
                                    // Starts the picker in the public Downloads folder. The bytes
                                    // are written only after the user confirms a destination there
                                    // or elsewhere.
                                    createExcelFile(Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)));
                                } catch (Exception ex) {
                                    try {
                                        ex.printStackTrace();
                                    } catch (Exception exception) {
                                        progressBar.setVisibility(View.GONE);
                                        exception.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);

                        e.printStackTrace();

                    }
                },
                error -> {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    error.printStackTrace();
                },
                param);

        // Downloads use their own queue with HurlStack, created once per fragment, instead of the
        // shared VolleyRequestQueue used by the other report calls.
        if (downloadRequestQueue == null) {
            // HurlStack is given LocalServers::url as its URL rewriter, so every download URL
            // passes through that method before the connection opens.
            downloadRequestQueue = Volley.newRequestQueue(requireActivity(), new HurlStack(LocalServers::url));
        }
        downloadRequestQueue.add(request);
    }

    /**
     * Fetches the demat account ledger for the selected DP id and demat account over the chosen
     * range and draws it as a tree. The fetch button is disabled before the request and re-enabled
     * in both the success and error listeners.
     */
    void callDematLedgerAPI() {
        disableFetchButton();
        try {
            // Both selected dates are reparsed with onlyDateFormatter and reformatted with
            // reportDateFormat for the request. If either fails to parse, the catch only logs, no
            // request is queued and the button stays disabled.
            VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getDematLedgerRequest(selectedDematAc, selectedDpId, PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    "uname", ""), CgUtils.getReportRequestDateTime(), CgUtils.reportDematDateFormat.format(CgUtils.onlyDateFormatter.parse(selectedFromDate)),
                    CgUtils.reportDematDateFormat.format(CgUtils.onlyDateFormatter.parse(selectedToDate)),
                    sharedPreferences.getString("sessionId", " "), selectedDpId,
                    (Response.Listener<String>) ledgerReportResponse -> {
                        progressBar.setVisibility(View.GONE);
                        if (containerView != null) {
                            containerView.setVisibility(View.VISIBLE);
                        }
                        CgUtils.showLog(TAG, "DEMAT_ACC_LEDGER" + "- Response " + ledgerReportResponse);
                        enableFetchButton();
                        // Decoded into one map per row, keyed by column names such as "Date",
                        // "Amount", "Opening Balance" and "Description".
                        List<Map<String, String>> requiredList = CgDecoder.parseDematReportResponse(ledgerReportResponse, 9);

                        CgUtils.treeRootOtherReport = TreeNode.root();
                        final List<TreeNode> debitNodes = new ArrayList<>();
                        // Walks the rows from last to first, so the tree lists them in the reverse
                        // of the decoded order.
                        for (int index = requiredList.size() - 1; index >= 0; index--) {
                            List<TreeNode> detailsList = new ArrayList<>();
                            Map<String, String> map = requiredList.get(index);
                            String transactionDate = CgUtils.getReportUIDateTime(map.get("Date"));
                            // The trailing number passed to IconTreeItem is handed to
                            // IconTreeItemHolder. Throughout this file parent rows use 10,
                            // label/value rows 11 and description rows 12.
                            TreeNode mParent = new TreeNode(new IconTreeItemHolder.IconTreeItem(transactionDate,
                                    CgUtils.getReportCurrencyFormattedValue(map.get("Amount"), true, " | " + map.get("Amount Transaction Type")), 10));

                            // Each balance is shown with its transaction type after " | ". A
                            // missing key prints the text "null" through string concatenation.
                            TreeNode debitNode = new TreeNode(new IconTreeItemHolder.IconTreeItem("Opening Bal", map.get("Opening Balance") + " | " + map.get("Opening Balance Transaction Type"), 11));
                            detailsList.add(debitNode);
                            TreeNode creditNode = new TreeNode(new IconTreeItemHolder.IconTreeItem("Closing Bal", map.get("Closing Balance") + " | " + map.get("Closing Balance Transaction Type"), 11));
                            detailsList.add(creditNode);
                            TreeNode descNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(map.get("Description"), "", 12));
                            detailsList.add(descNode);

                            mParent.addChildren(detailsList);
                            debitNodes.add(mParent);
                        }
                        // The new root replaces CgUtils.treeRootOtherReport before the view is
                        // built, so the static root always reflects the last drawn report.
                        CgUtils.treeRootOtherReport.addChildren(debitNodes);

                        tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                        tView.setDefaultAnimation(true);
                        tView.setDefaultViewHolder(IconTreeItemHolder.class);
                        tView.setDefaultNodeClickListener(nodeClickListener);
                        tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                        containerView.removeAllViews();
                        containerView.addView(tView.getView());

                        // The download button appears only when rows exist, so an empty report
                        // cannot be downloaded.
                        if (!requiredList.isEmpty()) {
                            textNodata.setVisibility(View.GONE);
                            fabHitApi.setVisibility(View.VISIBLE);
                        } else {
                            textNodata.setVisibility(View.VISIBLE);
                        }
                    }, error -> {
                CgUtils.showLog(TAG, "onErrorResponse ");
                enableFetchButton();
                if (getActivity() != null) {
                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                }
            }));


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as callDematLedgerAPI, but for the demat statement: it shows the progress bar
     * itself, decodes with a different column count and sorts rows newest first before drawing.
     */
    void callDematStatementAPI() {
        progressBar.setVisibility(View.VISIBLE);
        textNodata.setVisibility(View.GONE);
        disableFetchButton();

        try {
            VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getDematStatementRequest(selectedDematAc, selectedDpId, PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    "uname", ""), CgUtils.getReportRequestDateTime(), CgUtils.reportDematDateFormat.format(CgUtils.onlyDateFormatter.parse(selectedFromDate)),
                    CgUtils.reportDematDateFormat.format(CgUtils.onlyDateFormatter.parse(selectedToDate)),
                    sharedPreferences.getString("sessionId", " "), selectedDpId,
                    (Response.Listener<String>) ledgerReportResponse -> {
                        progressBar.setVisibility(View.GONE);
                        if (containerView != null) {
                            containerView.setVisibility(View.VISIBLE);
                        }
                        CgUtils.showLog(TAG, "DEMAT_STATEMENT" + "- Response " + ledgerReportResponse);
                        enableFetchButton();


                        CgUtils.treeRootOtherReport = TreeNode.root();
                        final List<TreeNode> debitNodes = new ArrayList<>();

                        // Decoded into one map per row, keyed by column names such as "Date",
                        // "Reference Number", "Name" and the balance columns.
                        List<Map<String, String>> list = CgDecoder.parseDematReportResponse(ledgerReportResponse, 10);
                        //sorting, latest date first
                        if (!list.isEmpty()) {
                            // The comparator compares o2's date against o1's, which reverses the
                            // natural order. Date text is compared as strings, so the result
                            // follows time order only when the text is written with the year
                            // first.
                            Collections.sort(list, (o1, o2) -> {
                                String date1 = o2.get("Date");
                                String date2 = o1.get("Date");

                                // A row with a missing date is treated as older than any dated
                                // row, so it sorts last.
                                if (date2 == null || date1 == null) {
                                    return date1 == null ? (date2 == null ? 0 : -1) : 1;
                                }
                                return date1.compareTo(date2);
                            });
                        }


                        // Unlike the demat ledger, rows are drawn in list order because the sort
                        // above has already put the newest first.
                        for (int index = 0; index < list.size(); index++) {
                            List<TreeNode> detailsList = new ArrayList<>();
                            Map<String, String> map = list.get(index);
                            String transactionDate = CgUtils.getReportUIDateTime(map.get("Date"));
                            // The parent shows the date and reference number on the left, and the
                            // quantity with its transaction type on the right.
                            TreeNode mParent = new TreeNode(new IconTreeItemHolder.IconTreeItem(transactionDate + "  |  " + map.get("Reference Number"),
                                    " Qty- " + map.get("Amount") + " | " + map.get("Amount Transaction Type"), 10));

                            TreeNode nameNode = new TreeNode(new IconTreeItemHolder.IconTreeItem("Name", map.get("Name"), 11));
                            detailsList.add(nameNode);
                            TreeNode openNode = new TreeNode(new IconTreeItemHolder.IconTreeItem("Opening Bal", map.get("Opening Balance"), 11));
                            detailsList.add(openNode);
                            TreeNode closeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem("Closing Bal", map.get("Closing Balance"), 11));
                            detailsList.add(closeNode);
                            TreeNode descNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(map.get("Description"), "", 12));
                            detailsList.add(descNode);

                            mParent.addChildren(detailsList);
                            debitNodes.add(mParent);
                        }
                        CgUtils.treeRootOtherReport.addChildren(debitNodes);

                        tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                        tView.setDefaultAnimation(true);
                        tView.setDefaultViewHolder(IconTreeItemHolder.class);
                        tView.setDefaultNodeClickListener(nodeClickListener);
                        tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                        containerView.removeAllViews();
                        containerView.addView(tView.getView());

                        if (!list.isEmpty()) {
                            textNodata.setVisibility(View.GONE);
                            fabHitApi.setVisibility(View.VISIBLE);
                        } else {
                            textNodata.setVisibility(View.VISIBLE);
                        }
                    }, error -> {

                CgUtils.showLog(TAG, "onErrorResponse " + error);
                progressBar.setVisibility(View.GONE);
                enableFetchButton();
                if (getActivity() != null) {
                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                }
            }));

        } catch (
                ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the current exchange label to one of two codes. "MCX", "RCL", "NCDEX" and "RCL ALL"
     * return "FCL-000002"; every other label, an unknown label, or a position past the end of
     * exchangeArray returns "FOR-000001". The result is read from whichever exchangeArray is
     * loaded when it runs.
     */
    private String selectionExchange() {
        if (selectedExchangePos >= exchangeArray.length) {
            return "FOR-000001";
        }
        switch (exchangeArray[selectedExchangePos]) {
            case "RBL":
            case "RBL ALL":
                return "FOR-000001";
            case "BSE":
            case "BSEF":
            case "NSE":
            case "NSEF":
                return "FOR-000001";
            case "MCX":
            case "RCL":
            case "NCDEX":
            case "RCL ALL":
                return "FCL-000002";
            case "MCXC":
            case "NSEC":
                return "FOR-000001";
            default:
        }
        return "FOR-000001";
    }

    /**
     * Loads the cash-specific exchange labels before calling selectionExchange and indexing the
     * array, so both read the same list. The result arrives in onTradeHistoryTaskComplete.
     */
    void callTradeHistoryCashAPI() {
        progressBar.setVisibility(View.VISIBLE);
        textNodata.setVisibility(View.GONE);
        exchangeArray = getActivity().getResources().getStringArray(R.array.array_other_report_ex_trade_his_cash);
        new TradeHistoryAPI(getActivity(), false, selectionExchange(), exchangeArray[selectedExchangePos],
                financeArray.get(selectedFinancialYrPos).trim(),
                selectedFromDate, selectedToDate, true, this).executeOnExecutor(CgUtils.getExecutorType());
    }

    /**
     * Differs from the cash call only in the exchange array, the hidden download button and the
     * boolean argument before the listener. Both share onTradeHistoryTaskComplete, which draws the
     * right tree from SELECTION.
     */
    void callTradeHistoryDerivativeAPI() {
        fabHitApi.setVisibility(View.GONE);
        textNodata.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        exchangeArray = getActivity().getResources().getStringArray(R.array.other_report_rbl_rcl);
        new TradeHistoryAPI(getActivity(), false, selectionExchange(), exchangeArray[selectedExchangePos],
                financeArray.get(selectedFinancialYrPos).trim(),
                selectedFromDate, selectedToDate, false, this).executeOnExecutor(CgUtils.getExecutorType());
    }

    /**
     * Starts LedgerReportAPI with the full financial year label, the selected range, the ledger
     * type from the chips and the exchange label. The button stays disabled until
     * onLedgerReportTaskComplete re-enables it.
     */
    void callLedgerAPI() {

        progressBar.setVisibility(View.VISIBLE);
        textNodata.setVisibility(View.GONE);

        disableFetchButton();

        // The exchange code is taken from the array loaded before this call, and the array is only
        // reloaded afterwards for the label argument.
        String exchange = selectionExchange();
        exchangeArray = getResources().getStringArray(R.array.other_report_rbl_rcl);
        LedgerReportAPI asyncTask = new LedgerReportAPI(getContext(), exchange,
                financeArray.get(selectedFinancialYrPos),
                selectedFromDate, selectedToDate,
                PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                        "uname", ""), "",
                "0", "0", exchangeArray[selectedExchangePos], "",
                PreferenceManager.getDefaultSharedPreferences(getContext()).
                        getString("sessionId", ""),
                selectedLedgerType,
                this,
                false);
        asyncTask.executeOnExecutor(CgUtils.getExecutorType());
    }

    /**
     * Handles four click sources: the fetch/download button, the from-date field, the to-date
     * layout and the filter icon.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fab_add) {
            // Every press starts from an empty static tree root, including the download cases that
            // do not redraw.
            CgUtils.treeRootOtherReport = TreeNode.root();
            // The result views are hidden only for the reports that fetch again, and only when
            // all three core views exist. The other three layouts are assumed to be present
            // whenever these are. Downloads leave the shown report in place.
            if ((SELECTION == COLLATERAL_HOLDINGS || SELECTION == TRADING_ACCOUNT_INFORMATION)
                    && progressBar != null && textNodata != null && containerView != null) {
                progressBar.setVisibility(View.VISIBLE);
                textNodata.setVisibility(View.GONE);
                containerView.setVisibility(View.GONE);
                groupLedgerTotal.setVisibility(View.GONE);
                groupDerivativeTotal.setVisibility(View.GONE);
                llDetailedLedgerReport.setVisibility(View.GONE);
            }

            // Each branch below sends a download request, except collateral holdings and trading
            // account information, which fetch and redraw instead.
            if (SELECTION == LEGDER) {
                final HashMap<String, Object> param = new HashMap<>();

                // The same flag is sent as a request field and as isReportRequired, so the common
                // report fields are added as well.
                final Boolean ledger = true;
                param.put("ledger", ledger);
                param.put("financial_year", financeArray.get(selectedFinancialYrPos).trim());
                param.put("start_date", selectedFromDate);
                param.put("end_date", selectedToDate);
                param.put("margin_code", "");
                param.put("ignore_start_date", "0");
                param.put("perticular_exchange", "0");
                param.put("exchange_code", "");
                param.put("tcLedgercheck", "");
                downloadReportAPICall(param, CgConstants.LEDGER_REPORT, ledger);

            } else if (SELECTION == TRADE_HISTORY_CASH) {
                final HashMap<String, Object> param = new HashMap<>();
                param.put("financial_year", financeArray.get(selectedFinancialYrPos).trim());
                param.put("perticular_exchange", "1");
                param.put("exchange_code", "");
                param.put("entire_book_type", "0");
                param.put("book_type_code", "");
                param.put("start_settle", "0");

                param.put("end_settle", "9999999");
                param.put("start_date", selectedFromDate);
                param.put("end_date", selectedToDate);
                param.put("angle_selection", "10");
                param.put("substring", "");
                // Cash and derivative trade history send the same keys. They differ only in the
                // "angle_selection" value and the endpoint.
                param.put("Transactiontype", "ALL");
                param.put("Additionalfilter", "");
                downloadReportAPICall(param, CgConstants.TRADE_HISTORY_CASH_REPORT, true);

            } else if (SELECTION == P_L_REPORT) {
                // Sends only the common fields that downloadReportAPICall adds, because
                // isReportRequired is true.
                downloadReportAPICall(new HashMap<String, Object>(), CgConstants.PNL_SUMMARY, true);

            } else if (SELECTION == TRADE_HISTORY_DERIVATIVES) {
                final HashMap<String, Object> param = new HashMap<>();
                param.put("financial_year", financeArray.get(selectedFinancialYrPos).trim());
                param.put("perticular_exchange", "1");
                param.put("exchange_code", "");
                param.put("entire_book_type", "0");
                param.put("book_type_code", "");
                param.put("start_settle", "0");

                param.put("end_settle", "9999999");
                param.put("start_date", selectedFromDate);
                param.put("end_date", selectedToDate);
                param.put("angle_selection", "8");
                param.put("substring", "");
                param.put("Transactiontype", "ALL");
                param.put("Additionalfilter", "");
                downloadReportAPICall(param, CgConstants.TRADE_HISTORY_DERIVATIVE_REPORT, true);

            } else if (SELECTION == DEMATE_STATEMENT) {
                final HashMap<String, Object> param = new HashMap<>();

                final Boolean demat = true;
                param.put("demat", demat);
                param.put("DpId", selectedDpId);
                param.put("DateTime", CgUtils.getReportRequestDateTime());
                // Both range ends are converted with CgUtils.convertINYYYYMMdd before sending. The
                // demat ledger download converts them the same way.
                param.put("FromDate", CgUtils.convertINYYYYMMdd(selectedFromDate));
                param.put("ToDate", CgUtils.convertINYYYYMMdd(selectedToDate));
                param.put("DematAccNo", selectedDematAc);
                downloadReportAPICall(param, CgConstants.STATEMENT_REPORT, demat);
            } else if (SELECTION == DEMATE_LEDGER) {
                final HashMap<String, Object> param = new HashMap<>();
                final Boolean demat = true;
                param.put("dematledger", demat);
                param.put("exchange_code", "");
                param.put("DpId", selectedDpId);
                param.put("DateTime", CgUtils.getReportRequestDateTime());
                param.put("FromDate", CgUtils.convertINYYYYMMdd(selectedFromDate));
                param.put("ToDate", CgUtils.convertINYYYYMMdd(selectedToDate));
                param.put("DematAccNo", selectedDematAc);

                downloadReportAPICall(param, CgConstants.DEMATE_LEDGER_ACCOUNT_REPORT, demat);

            } else if (SELECTION == DEMATE_HOLDINGS) {
                final HashMap<String, Object> param = new HashMap<>();
                param.put("CDPID", selectedDpId);
                param.put("CDPCODE", selectedDematAc);
                param.put("tcClientcode", userId);
                param.put("sessionId", sessionId);
                // isReportRequired is sent only as a request field here. The argument passed to
                // downloadReportAPICall is false, so no common fields are added.
                param.put("isReportRequired", true);
                downloadReportAPICall(param, CgConstants.DEMATE_HOLDING, false);

            } else if (SELECTION == COLLATERAL_HOLDINGS) {
                String exchange = selectionExchange();
                // Uses the date captured when the fragment was created, not the picker range, so
                // collateral holdings always report as of that day.
                String selectedDate = simpleDateFormat.format(calCurrentDate.getTime());
                CollateralHoldingsAPI collateralHoldingsAPI = new CollateralHoldingsAPI(getContext(), exchange, financeArray.get(selectedFinancialYrPos),
                        userId, "0", selectedDate, "", "", OtherReportsFragment.this);
                // The result arrives in onCollateralHoldingTaskComplete, which draws the tree.
                collateralHoldingsAPI.executeOnExecutor(CgUtils.getExecutorType());

            } else if (SELECTION == TRADING_ACCOUNT_INFORMATION) {
                String exchange = selectionExchange();
                // The raw reply is decoded on the executor by DecodeTradingAccInfoResponse, which
                // reports to onTradingTaskComplete. Only the network error is handled in this
                // lambda.
                VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getTradingAccountInfoRequest(exchange,
                        financeArray.get(selectedFinancialYrPos), sharedPreferences.getString("uname", " "),
                        sharedPreferences.getString("sessionId", " "),
                        (Response.Listener<String>) tradingAccResponse -> {
                            CgUtils.showLog(TAG, "Response " + tradingAccResponse);
                            DecodeTradingAccInfoResponse decodeTradingAccInfoResponse =
                                    new DecodeTradingAccInfoResponse(getActivity(), false, OtherReportsFragment.this, exchange);
                            decodeTradingAccInfoResponse.executeOnExecutor(CgUtils.getExecutorType(), tradingAccResponse);
                        }, error -> {
                    CgUtils.showLog(TAG, "onErrorResponse ");
                    progressBar.setVisibility(View.GONE);
                    textNodata.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                    }
                }));
            }

        } else if (id == R.id.spinner_from_date) {
            // The from-date text opens the picker for the start of the range.
            showDataPickerDialog(true);

        } else if (id == R.id.layout_to_date) {
            showDataPickerDialog(false);
        } else if (id == R.id.ivFilter) {
            // The sheet's choice comes back through updateSelectedFilters. When the profit and
            // loss report is not selected, its list is cleared and hidden, and the download button
            // and date row are shown again.
            openReportSelectionBottomSheet();
            if (SELECTION != 2) {
                newPnlsummaryArrayList.clear();
                rv_profitNloss.setVisibility(View.GONE);
                fabHitApi.setVisibility(View.VISIBLE);
                ll_date.setVisibility(View.VISIBLE);
            }
        }
    }

    DatePickerDialog datePickerDialog;

    /**
     * Opens a date picker limited to the selected financial year. It starts at the date shown in
     * the field being edited, or today when that text is empty or fails to parse.
     */
    private void showDataPickerDialog(final boolean isFromDateCall) {

        final Calendar mCalender = Calendar.getInstance();

        Calendar mMinCalendar = Calendar.getInstance();
        Calendar mMaxCalender = Calendar.getInstance();

        Calendar currentCalender = Calendar.getInstance();

        try {
            // fromDate and toDate are the financial year bounds. If either fails to parse, that
            // bound stays at the current time.
            mMinCalendar.setTimeInMillis(CgUtils.onlyDateFormatter.parse(fromDate).getTime());
            mMaxCalender.setTimeInMillis(CgUtils.onlyDateFormatter.parse(toDate).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (isFromDateCall) {
            if (!spinnerFromDate.getText().toString().isEmpty()) {
                try {
                    Date date = CgUtils.reportDateFormat.parse(spinnerFromDate.getText().toString());
                    if (date != null) {
                        currentCalender.setTimeInMillis(date.getTime());
                        CgUtils.showLog(TAG, "From" + currentCalender.get(Calendar.YEAR) + "//"
                                + currentCalender.get(Calendar.MONTH) + "//" + currentCalender.get(Calendar.DAY_OF_MONTH));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        } else {
            if (!spinnerToDate.getText().toString().isEmpty()) {
                try {
                    Date date = CgUtils.reportDateFormat.parse(spinnerToDate.getText().toString());
                    if (date != null) {
                        currentCalender.setTimeInMillis(date.getTime());
                        CgUtils.showLog(TAG, "To" + currentCalender.get(Calendar.YEAR) + "//"
                                + currentCalender.get(Calendar.MONTH) + "//" + currentCalender.get(Calendar.DAY_OF_MONTH));

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // mCalender comes from Calendar.getInstance, so only the date changes and the
                // current time of day is kept.
                mCalender.set(year, monthOfYear, dayOfMonth);

                if (isFromDateCall) {
                    String formattedDate = CgUtils.reportDateFormat.format(mCalender.getTime());
                    spinnerFromDate.setText(formattedDate);
                    selectedFromDate = CgUtils.onlyDateFormatter.format(mCalender.getTime());
                    calFromDate.set(year, monthOfYear, dayOfMonth);
                } else {
                    String formattedDate = CgUtils.reportDateFormat.format(mCalender.getTime());
                    spinnerToDate.setText(formattedDate);
                    selectedToDate = CgUtils.onlyDateFormatter.format(mCalender.getTime());
                    calToDate.set(year, monthOfYear, dayOfMonth);
                }

                // Keeps the range from running backwards by moving the to date up to the from
                // date. Both calendars are first set from the currently selected dates.
                try {
                    // Both calendars are set from the stored strings so the comparison uses the
                    // full current range, whichever end was just changed.
                    calFromDate.setTime(CgUtils.onlyDateFormatter.parse(selectedFromDate));
                    calToDate.setTime(CgUtils.onlyDateFormatter.parse(selectedToDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Example: with from on the 20th and to on the 10th of the same month, to is moved
                // to the 20th and both the field and selectedToDate are updated.
                if (calToDate.before(calFromDate)) {
                    calToDate.setTimeInMillis(calFromDate.getTimeInMillis());
                    String formattedDate = CgUtils.reportDateFormat.format(calToDate.getTime());
                    spinnerToDate.setText(formattedDate);
                    selectedToDate = CgUtils.onlyDateFormatter.format(calToDate.getTime());
                }

                // Contract notes have no fetch button, so picking a date immediately loads the
                // settlement list for it.
                if (SELECTION == CONTRACT_NOTE) {
                    callContractNoteAPI();
                }

            }
        };


        datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, currentCalender.get(Calendar.YEAR),
                currentCalender.get(Calendar.MONTH), currentCalender.get(Calendar.DAY_OF_MONTH));

        // Min and max keep the picker within the financial year bounds in fromDate and toDate.
        datePickerDialog.getDatePicker().setMinDate(mMinCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(mMaxCalender.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Needs MainActivity as host, because it casts getActivity() to it and sets its static toolbar
     * views. All views are found before setSpinnerDefaultValue runs, since that call touches them
     * and starts the first report fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(false);

        ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
        CgUtils.isDrawerOpen = true;

        View rootView = inflater.inflate(R.layout.fragment_other_reports, container, false);

        containerView = rootView.findViewById(R.id.container);
        rv_profitNloss = rootView.findViewById(R.id.rv_profitNloss);

        rv_dematHolding = rootView.findViewById(R.id.rv_dematHolding);
        rlv_summary = rootView.findViewById(R.id.rlv_summary);
        demat_summary = rootView.findViewById(R.id.demat_summary);
        tv_segmentName = rootView.findViewById(R.id.tv_segmentname);
        tv_trans_val = rootView.findViewById(R.id.tv_trans_val);
        tv_totalGainLoss = rootView.findViewById(R.id.tv_totalGainLoss);
        tv_totalShort_gl_val = rootView.findViewById(R.id.tv_short_gl_val);
        tv_TotalLong_gl_val = rootView.findViewById(R.id.tv_long_gl_val);
        tv_speculative_val = rootView.findViewById(R.id.tv_speculative_val);

        ll_date = rootView.findViewById(R.id.linearLayout12);

        spinnerFromDate = rootView.findViewById(R.id.spinner_from_date);
        spinnerToDate = rootView.findViewById(R.id.spinner_to_date);

        textLabelFromDate = rootView.findViewById(R.id.tv_from_date);

        progressBar = rootView.findViewById(R.id.progress_bar_other_report);
        textNodata = rootView.findViewById(R.id.text_no_data_other_report);

        tvNetTotal = rootView.findViewById(R.id.tvNetTotal);
        tvTotalCredit = rootView.findViewById(R.id.tvTotalCredit);
        tvTotalDebit = rootView.findViewById(R.id.tvTotalDebit);
        tvPremiumRec = rootView.findViewById(R.id.tvPremiumRec);
        tvPremiumPaid = rootView.findViewById(R.id.tvPremiumPaid);
        tvNetPremium = rootView.findViewById(R.id.tvNetPremium);

        llDetailedLedgerReport = rootView.findViewById(R.id.llDetailedLedgerReport);
        groupLedgerTotal = rootView.findViewById(R.id.groupLedgerTotal);
        groupDerivativeTotal = rootView.findViewById(R.id.groupDerivativeTotal);

        fabHitApi = rootView.findViewById(R.id.fab_add);
        layoutFromDate = rootView.findViewById(R.id.rr_from_date);
        layoutToDate = rootView.findViewById(R.id.layout_to_date);

        tvReportType = rootView.findViewById(R.id.tvReportType);
        // Shows the exchange label, or the DP id and demat account for positions 5 and 6, followed
        // by the financial year.
        tvExchangeYear = rootView.findViewById(R.id.tvExchangeYear); //segment separated using middot

        cgLedgerType = rootView.findViewById(R.id.cgLedgerType);

        ivFilter = rootView.findViewById(R.id.ivFilter);

        txt_dpId = rootView.findViewById(R.id.txt_dpId);
        txt_holdingDate = rootView.findViewById(R.id.txt_holdingDate);
        txt_dematAc = rootView.findViewById(R.id.txt_dematAc);
        txt_ClosingRateDateEquity = rootView.findViewById(R.id.txt_ClosingRateDateEquity);
        txt_poa_ddpi = rootView.findViewById(R.id.txt_poa_ddpi);
        txt_ClosingRateDateMF = rootView.findViewById(R.id.txt_ClosingRateDateMF);
        txt_summary_dpcode = rootView.findViewById(R.id.txt_summary_dpcode);

        // Only these two are wired here. The date field listeners are set in
        // setSpinnerDefaultValue.
        fabHitApi.setOnClickListener(this);
        ivFilter.setOnClickListener(this);

        // Must come after every findViewById call, because it calls updateSelectedFilters, which
        // hides and shows most of these views and starts the ledger fetch.
        setSpinnerDefaultValue();

        fabHitApi.setVisibility(View.GONE);

        // Maps the checked chip's child index to a ledger type: 1 gives "NORMAL", 2 gives
        // "SEBIMTF", and anything else gives a single space. When no chip is checked, findViewById
        // returns null and indexOfChild returns -1, which also gives the space.
        cgLedgerType.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                Chip chip = group.findViewById(checkedId);
                int index = group.indexOfChild(chip);
                switch (index) {
                    case 1:
                        selectedLedgerType = "NORMAL";
                        break;
                    case 2:
                        selectedLedgerType = "SEBIMTF";
                        break;
                    default:
                        selectedLedgerType = " ";
                        break;
                }
                CgUtils.showLog("Chip", selectedLedgerType);
                // Results are hidden only when the three core views exist. The ledger fetch then
                // runs in every case.
                if (progressBar != null && textNodata != null && containerView != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    textNodata.setVisibility(View.GONE);
                    containerView.setVisibility(View.GONE);
                    groupLedgerTotal.setVisibility(View.GONE);
                    groupDerivativeTotal.setVisibility(View.GONE);
                    llDetailedLedgerReport.setVisibility(View.GONE);
                }

                callLedgerAPI();


            }
        });
        return rootView;
    }

    /**
     * Builds the two financial year labels and a default range from today, loads the label arrays
     * and then selects the first report. updateSelectedFilters then replaces the default range
     * with the selected year's range.
     */
    public void setSpinnerDefaultValue() {

        financeArray.clear();
        fromDateArray.clear();
        toDateArray.clear();

        Calendar xCalendar = Calendar.getInstance();
        xCalendar.set(xCalendar.get(Calendar.YEAR), Calendar.MARCH, 31);

        Calendar mCurrentTime = Calendar.getInstance();
        mCurrentTime.getTimeInMillis();
        date = mCurrentTime.get(Calendar.DAY_OF_MONTH);
        year = mCurrentTime.get(Calendar.YEAR);
        month = mCurrentTime.get(Calendar.MONTH);
        monthMaxDays = mCurrentTime.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based, so the comparison is against Calendar.APRIL, not 4.
        int currentMonthId = Calendar.getInstance().get(Calendar.MONTH);
        int financialMonthStart = Calendar.APRIL;
        // From April on, year Y gives "Y-1 - Y" and "Y - Y+1" with range Y-1/4/1 to Y/3/31. From
        // January to March, the labels are "Y-2 - Y-1" and "Y-1 - Y" with the current month as the
        // range.
        if (currentMonthId >= financialMonthStart) {
            yearFirst = (year - 1) + " - " + year;
            yearSecond = year + " - " + (year + 1);
            fromDate = (year - 1) + "/" + "4/1";
            toDate = year + "/" + "3/31";

            fromDateArray.add(fromDate);
            toDateArray.add(toDate);

            try {
                selectedFromDate = fromDate;
                selectedToDate = toDate;
                spinnerFromDate.setText(CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse(selectedFromDate)));
                spinnerToDate.setText(CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse(toDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else {
            yearFirst = (year - 2) + " - " + (year - 1);
            yearSecond = (year - 1) + " - " + year;
            // Current month range; in a 31-day month M of year Y this gives Y/M/1 to Y/M/31. month
            // is zero-based, so one is added.
            fromDate = year + "/" + (month + 1) + "/" + 1;
            toDate = year + "/" + (month + 1) + "/" + monthMaxDays;

            fromDateArray.add(fromDate);
            toDateArray.add(toDate);
            try {
                selectedFromDate = fromDate;
                selectedToDate = toDate;

                spinnerFromDate.setText(CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse(selectedFromDate)));
                spinnerToDate.setText(CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse(toDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // Both labels end up in financeArray in this order, so index 1 is always the later
        // financial year.
        financeArray.add(yearFirst);
        financeArray.add(yearSecond);


        spinnerFromDate.setOnClickListener(this);
        layoutToDate.setOnClickListener(this);

        // The arrays are loaded before updateSelectedFilters, which reads reportArray and
        // exchangeArray for the header text.
        reportArray = getActivity().getResources().getStringArray(R.array.array_other_reports_status);
        segmentArray = getActivity().getResources().getStringArray(R.array.other_report_segment);
        exchangeArray = getActivity().getResources().getStringArray(R.array.other_report_rbl_rcl);

        // Selects the last financial year label (index 1) and segment 0. For April onward in year
        // Y, updateFromAndToDate then sets the range to Y/4/1 to Y+1/3/31.
        updateSelectedFilters(SELECTION, SELECTION, financeArray.size() - 1, 0, selectedDpId, selectedDematAc);
    }

    /**
     * Fetches demat holdings for the selected DP id and demat account and shows a summary header
     * plus a holdings list. All result views are hidden first, so only the outcome of this request
     * decides what is visible.
     */
    private void newDematHoldings() {
        containerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        rv_profitNloss.setVisibility(View.GONE);
        rv_dematHolding.setVisibility(View.GONE);
        rlv_summary.setVisibility(View.GONE);
        demat_summary.setVisibility(View.GONE);
        textNodata.setVisibility(View.GONE);
        fabHitApi.setVisibility(View.GONE);
        ll_date.setVisibility(View.GONE);
        String dematAcc = selectedDematAc;
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getNewDematHoldingRequest(selectedDpId, dematAcc,
                userId, selectedFromDate, selectedToDate, sharedPreferences.getString("sessionId", " "),
                (Response.Listener<String>) serverResponse -> {
                    try {
                        progressBar.setVisibility(View.GONE);

                        Gson gson = new Gson();
                        // Parsed with Gson into DemateHoldingResponse. A malformed body or a
                        // missing result object throws and is caught below, which only logs it.
                        DemateHoldingResponse newPnlReportResponse = gson.fromJson(serverResponse, DemateHoldingResponse.class);

                        // Any status other than 1 is treated as no data.
                        if (newPnlReportResponse.getResult().getStatus() != 1) {
                            rv_profitNloss.setVisibility(View.GONE);
                            rv_dematHolding.setVisibility(View.GONE);
                            rlv_summary.setVisibility(View.GONE);
                            demat_summary.setVisibility(View.GONE);
                            textNodata.setVisibility(View.VISIBLE);
                            fabHitApi.setVisibility(View.GONE);
                        } else {
                            rv_profitNloss.setVisibility(View.GONE);
                            rv_dematHolding.setVisibility(View.GONE);
                            rlv_summary.setVisibility(View.GONE);
                            demat_summary.setVisibility(View.VISIBLE);


                            txt_dpId.setText(selectedDpId);
                            // Demat account and the default flag of the matching depository, for
                            // example "ACC|Y". CDEFAULT is empty when no depository matched.
                            txt_summary_dpcode.setText(selectedDematAc + "|" + CDEFAULT);
                            txt_dematAc.setText(selectedDematAc);
                            // With POA on and a DDPI flag of "N", this shows "Y | N". With POA off
                            // it starts with "N".
                            txt_poa_ddpi.setText(isPOAAvailable ? "Y | " + CDDPIFLAG : "N | " + CDDPIFLAG);
                            // The list and its dates are shown only when holdings are present and
                            // client details exist. Otherwise the summary just filled in is hidden
                            // again and no-data text is shown.
                            if (!newPnlReportResponse.getListOfDematHolding().isEmpty() && newPnlReportResponse.getClientDetails() != null) {
                                CgUtils.showLog(TAG, "New Demate Holdings Response " + serverResponse);
                                String holdingDate = CgUtils.convertDate(newPnlReportResponse.getClientDetails().getHoldingDate());
                                String equityDate = CgUtils.convertDate(newPnlReportResponse.getClientDetails().getClosingRateDateEquity());
                                String mfDate = CgUtils.convertDate(newPnlReportResponse.getClientDetails().getClosingRateDateMF());

                                rv_dematHolding.setVisibility(View.VISIBLE);
                                fabHitApi.setVisibility(View.VISIBLE);
                                txt_holdingDate.setText(holdingDate);
                                txt_ClosingRateDateEquity.setText(equityDate);
                                txt_ClosingRateDateMF.setText(mfDate);


                                rv_dematHolding.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                dematHoldingsAdapter = new DematHoldingsAdapter(getContext(), newPnlReportResponse.getListOfDematHolding());
                                rv_dematHolding.setAdapter(dematHoldingsAdapter);
                            } else {
                                fabHitApi.setVisibility(View.GONE);
                                rv_profitNloss.setVisibility(View.GONE);
                                rv_dematHolding.setVisibility(View.GONE);
                                rlv_summary.setVisibility(View.GONE);
                                demat_summary.setVisibility(View.GONE);
                                textNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
            CgUtils.showLog(TAG, "newDemateHoldings error " + error);
            progressBar.setVisibility(View.GONE);
            textNodata.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
            }
        }));
    }

    /**
     * Fetches the profit and loss summary for the selected financial year start and segment, then
     * fills the totals header and the row list. Derivative rows are merged by company code first.
     */
    private void newPnlReport() {
        containerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        rv_profitNloss.setVisibility(View.GONE);
        rlv_summary.setVisibility(View.GONE);
        textNodata.setVisibility(View.GONE);
        ll_date.setVisibility(View.GONE);

        // For "Y - Y+1" this is "Y". The same value is sent by the download and by
        // openBottomsheetRecyclerView.
        String finYear = financeArray.get(selectedFinancialYrPos).trim().substring(0, 4);
        String segment = segmentArray[selectedSegmentPos].toLowerCase(Locale.ROOT);
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getNewPnLReportRequest(userId, finYear,
                segment, sharedPreferences.getString("sessionId", " "),
                (Response.Listener<String>) serverResponse -> {
                    try {
                        progressBar.setVisibility(View.GONE);

                        Gson gson = new Gson();
                        NewPnlReportResponse newPnlReportResponse = gson.fromJson(serverResponse, NewPnlReportResponse.class);

                        if (!newPnlReportResponse.getStatus()) {
                            rv_profitNloss.setVisibility(View.GONE);
                            rlv_summary.setVisibility(View.GONE);
                            textNodata.setVisibility(View.VISIBLE);
                            fabHitApi.setVisibility(View.GONE);
                        } else if (newPnlReportResponse.getStatus() && !newPnlReportResponse.getPnlsummary().isEmpty()) {
                            // Rows with the same company code are folded into the first one seen.
                            // Their buy quantity, long-term, short-term and speculative values are
                            // added together, and every other field keeps the first row's value.
                            if (segmentArray[selectedSegmentPos].toLowerCase(Locale.ROOT).equalsIgnoreCase("derivatives")) {
                                // Merge entries of the same company into one
                                final List<Pnlsummary> updatedList = newPnlReportResponse.getPnlsummary();
                                final Map<String, Pnlsummary> map = new HashMap<>();

                                for (final Pnlsummary pnlsummary : updatedList) {
                                    if (map.containsKey(pnlsummary.getCompCode())) {
                                        final Pnlsummary pnlsummaryTemp = map.get(pnlsummary.getCompCode());
                                        // Example: two rows for one company with short-term values
                                        // 100 and -40 become one row showing 60.
                                        pnlsummaryTemp.setBuyQty(pnlsummaryTemp.getBuyQty() + pnlsummary.getBuyQty());
                                        pnlsummaryTemp.setLongTerm(pnlsummaryTemp.getLongTerm() + pnlsummary.getLongTerm());
                                        pnlsummaryTemp.setShortTermPL(pnlsummaryTemp.getShortTermPL() + pnlsummary.getShortTermPL());
                                        pnlsummaryTemp.setSpeculativePL(pnlsummaryTemp.getSpeculativePL() + pnlsummary.getSpeculativePL());
                                        map.put(pnlsummary.getCompCode(), pnlsummaryTemp);
                                    } else {
                                        map.put(pnlsummary.getCompCode(), pnlsummary);
                                    }
                                }
                                // The merged list follows HashMap iteration order, so rows no
                                // longer keep the server's order.
                                newPnlReportResponse.setPnlsummary(new ArrayList<Pnlsummary>(map.values()));
                                CgUtils.showLog(TAG, "newPnlReport updatedList " + newPnlReportResponse.getPnlsummary());
                            }
                            textNodata.setVisibility(View.GONE);
                            rv_profitNloss.setVisibility(View.VISIBLE);
                            rlv_summary.setVisibility(View.VISIBLE);

                            tv_segmentName.setText(segmentArray[selectedSegmentPos].toUpperCase(Locale.ROOT));

                            String transaction_val = "";
                            // Segment 0 shows equity charges and segment 1 derivatives charges.
                            // Any other segment leaves the transaction value empty.
                            if (selectedSegmentPos == 0) {
                                transaction_val = newPnlReportResponse.getTotalEQCharges().toString();
                            } else if (selectedSegmentPos == 1) {
                                transaction_val = newPnlReportResponse.getTotalDerivativesCharges().toString();
                            }

                            double totalGainLoss = CgUtils.getDecimalFormattedValue(newPnlReportResponse.getOverAllPL().toString());

                            tv_trans_val.setText(transaction_val);
                            // Zero or a gain is shown in green, and a loss in red.
                            if (totalGainLoss >= 0) {
                                tv_totalGainLoss.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_green));
                            } else {
                                tv_totalGainLoss.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red));
                            }

                            tv_totalGainLoss.setText("₹  " + totalGainLoss);

                            tv_totalShort_gl_val.setText("₹  " + CgUtils.getDecimalFormattedValue(newPnlReportResponse.getTotalShortTermPL().toString()));
                            tv_TotalLong_gl_val.setText("₹  " + CgUtils.getDecimalFormattedValue(newPnlReportResponse.getTotalLongTerm().toString()));
                            tv_speculative_val.setText("₹  " + CgUtils.getDecimalFormattedValue(newPnlReportResponse.getTotalSpeculativePL().toString()));

                            fabHitApi.setVisibility(View.VISIBLE);

                            rv_profitNloss.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                            // Inside a lambda this is the enclosing fragment, so the adapter
                            // receives OtherReportsFragment itself.
                            newPnlReportAdapter = new NewPnlReportAdapter(getContext(), this, newPnlReportResponse.getPnlsummary());
                            rv_profitNloss.setAdapter(newPnlReportAdapter);
                            CgUtils.showLog(TAG, "newPnlReport serverResponse " + serverResponse);
                        } else {
                            fabHitApi.setVisibility(View.GONE);
                            rv_profitNloss.setVisibility(View.GONE);
                            rlv_summary.setVisibility(View.GONE);
                            textNodata.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        rv_profitNloss.setVisibility(View.GONE);
                        textNodata.setVisibility(View.VISIBLE);
                    }
                }, error -> {

            CgUtils.showLog(TAG, "newPnlReport error " + error);
            progressBar.setVisibility(View.GONE);
            textNodata.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
            }
        }));


    }

    /**
     * Only runs while the fragment is added, so showNow is never called on a detached child
     * fragment manager. financeArray is created as an ArrayList, so the cast holds.
     */
    void openReportSelectionBottomSheet() {
        if (isAdded()) {
            OtherReportsBottomSheetFragment.Companion.newInstance(TAG, (ArrayList<String>) financeArray,
                            selectedReportPos, selectedExchangePos, selectedFinancialYrPos)
                    .showNow(getChildFragmentManager(), "OtherReportsBottomSheetFragment");
        }
    }

    /**
     * Opens the profit and loss detail sheet with the same year start, lowercased segment and
     * session that newPnlReport sent.
     */
    public void openBottomsheetRecyclerView(String time, String type, String frag, String state) {
        if (isAdded()) {
            NewPnlOtherReportsBottomSheetFragment.Companion.newInstance(TAG, time, type, frag, state, userId,
                            financeArray.get(selectedFinancialYrPos).trim().substring(0, 4),
                            segmentArray[selectedSegmentPos].toLowerCase(Locale.ROOT),
                            sharedPreferences.getString("sessionId", " "))
                    .showNow(getChildFragmentManager(), "OtherReport-PNLBottomSheetFragment");
        }
    }

    /**
     * Splits a label "A - B" on the hyphen and sets the range to A/4/1 through B/3/31, updating
     * both picker bounds and the selected dates. For the two labels setSpinnerDefaultValue builds,
     * one of the branches always matches.
     */
    public void updateFromAndToDate() {
        String financialYear = financeArray.get(selectedFinancialYrPos).trim();
        String string[] = financialYear.split("-");
        // Both halves must be integers after trimming. Otherwise parseInt throws, and the caller's
        // try block stops the rest of updateSelectedFilters.
        int firstYear = Integer.parseInt(string[0].trim());
        int secondYear = Integer.parseInt(string[1].trim());
        int year = this.year;

        // Example: today in year Y with "Y-2 - Y-1" chosen takes this branch and gives Y-2/4/1 to
        // Y-1/3/31.
        if (year > firstYear && year > secondYear) {
            fromDate = firstYear + "/" + "4/1";
            toDate = secondYear + "/" + "3/31";
            try {
                selectedFromDate = fromDate;
                selectedToDate = toDate;

                spinnerFromDate.setText(CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse(selectedFromDate)));
                spinnerToDate.setText(CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse(toDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (year > firstYear && year == secondYear) {
            fromDate = firstYear + "/" + "4/1";
            toDate = secondYear + "/" + "3/31";
            try {
                selectedFromDate = fromDate;
                selectedToDate = toDate;

                spinnerFromDate.setText(CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse(selectedFromDate)));
                spinnerToDate.setText(CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse(toDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (year == firstYear && year < secondYear) {
            fromDate = firstYear + "/" + "4/1";
            toDate = secondYear + "/" + "3/31";
            try {
                selectedFromDate = fromDate;
                selectedToDate = toDate;

                spinnerFromDate.setText(CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse(selectedFromDate)));
                spinnerToDate.setText(CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse(toDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the chosen filters, hides the profit and loss and holdings views, updates the header,
     * resets the date range and starts the report. Any exception inside the try is only logged,
     * and the steps after it are skipped.
     */
    public void updateSelectedFilters(int selectedReportPos, int selectedExchangePos, int selectedFinancialYrPos,
                                      int selectedSegmentPos, String selectedDpId, String selectedDematAc) {
        this.selectedReportPos = selectedReportPos;
        this.selectedExchangePos = selectedExchangePos;
        this.selectedFinancialYrPos = selectedFinancialYrPos;
        this.selectedSegmentPos = selectedSegmentPos;
        this.selectedDpId = selectedDpId;
        this.selectedDematAc = selectedDematAc;
        newPnlsummaryArrayList.clear();
        rv_profitNloss.setVisibility(View.GONE);
        rlv_summary.setVisibility(View.GONE);
        rv_dematHolding.setVisibility(View.GONE);
        demat_summary.setVisibility(View.GONE);
        fabHitApi.setVisibility(View.GONE);
        try {
            // Indexed by the report position, which matches the SELECTION value set below.
            tvReportType.setText(reportArray[selectedReportPos]);
            // The two demat reports show "dpId-demataccount" in the header instead of an exchange
            // label.
            if (this.selectedReportPos == 5 || this.selectedReportPos == 6) {
                tvExchangeYear.setText(String.format("%s \u2022 %s", selectedDpId + "-" + selectedDematAc,
                        financeArray.get(selectedFinancialYrPos)));
            } else {
                tvExchangeYear.setText(String.format("%s \u2022 %s", exchangeArray[selectedExchangePos],
                        financeArray.get(selectedFinancialYrPos)));
            }

            groupLedgerTotal.setVisibility(View.GONE);
            groupDerivativeTotal.setVisibility(View.GONE);
            llDetailedLedgerReport.setVisibility(View.GONE);

            cgLedgerType.setVisibility(View.GONE);

            // Runs before the switch so each fetch below uses the chosen financial year's range.
            updateFromAndToDate();

            switch (selectedReportPos) {
                case 0:
                    cgLedgerType.setVisibility(View.VISIBLE);
                    // Each case clears the previous tree first, so a slow or failing fetch never
                    // leaves another report's rows on screen.
                    containerView.removeAllViews();
                    SELECTION = LEGDER;
                    // Each report loads its own exchange labels before fetching, so
                    // selectedExchangePos is read against the list that report uses.
                    exchangeArray = getResources().getStringArray(R.array.other_report_rbl_rcl);
                    fabHitApi.setVisibility(View.GONE);
                    callLedgerAPI();
                    break;
                case 1:
                    containerView.removeAllViews();
                    SELECTION = TRADE_HISTORY_CASH;
                    exchangeArray = getActivity().getResources().getStringArray(R.array.array_other_report_ex_trade_his_cash);
                    fabHitApi.setVisibility(View.GONE);
                    callTradeHistoryCashAPI();
                    break;
                case 2:
                    containerView.removeAllViews();
                    SELECTION = P_L_REPORT;
                    fabHitApi.setVisibility(View.GONE);
                    newPnlReport();
                    break;
                case 3:
                    containerView.removeAllViews();
                    SELECTION = TRADE_HISTORY_DERIVATIVES;
                    exchangeArray = getActivity().getResources().getStringArray(R.array.other_report_rbl_rcl);
                    callTradeHistoryDerivativeAPI();
                    break;
                case 4:
                    containerView.removeAllViews();
                    SELECTION = CONTRACT_NOTE;
                    fabHitApi.setVisibility(View.GONE);
                    exchangeArray = getActivity().getResources().getStringArray(R.array.other_report_rbl_rcl);
                    callContractNoteAPI();
                    break;
                case 5:
                    containerView.removeAllViews();
                    SELECTION = DEMATE_STATEMENT;
                    fabHitApi.setVisibility(View.GONE);
                    callDematStatementAPI();
                    break;
                case 6:
                    containerView.removeAllViews();
                    SELECTION = DEMATE_LEDGER;
                    fabHitApi.setVisibility(View.GONE);
                    callDematLedgerAPI();
                    break;
                case 7:
                    containerView.removeAllViews();
                    SELECTION = DEMATE_HOLDINGS;

                    CgTradingAccPersonalRepository cgTradingAccPersonalRepository = new CgTradingAccPersonalRepository(getActivity().getApplication());
                    CgTradingAccPersonalEntity cgTradingAccPersonalEntityWithDetail = cgTradingAccPersonalRepository.getPersonalEntityWithDetail();

                    // Among depositories whose DP id matches selectedDpId without regard to case,
                    // the last one sets the DDPI and default flags. With no match, the earlier
                    // values are kept.
                    List<CgTradingAccDepositoryEntity> cgTradingAccDepositoryEntities = cgTradingAccPersonalEntityWithDetail.getCgTradingAccDepositoryEntityList();
                    if (cgTradingAccDepositoryEntities != null) {
                        for (CgTradingAccDepositoryEntity entity : cgTradingAccDepositoryEntities) {
                            if (selectedDpId.equalsIgnoreCase(entity.getDpId())) {
                                CDDPIFLAG = entity.getIsDDPI();
                                CDEFAULT = entity.getDpDefault();
                            }
                        }
                    }

                    // Called only after the flags above are set, because it writes them into the
                    // summary.
                    newDematHoldings();
                    break;
                // Positions 8 to 13 only set SELECTION and clear the tree, without starting a
                // request.
                case 8:
                    containerView.removeAllViews();
                    SELECTION = TRANSACTION_DERIVATIVES;
                    break;
                case 9:
                    containerView.removeAllViews();
                    SELECTION = TRANSACTION_CASH;
                    break;
                case 10:
                    containerView.removeAllViews();
                    SELECTION = COLLATERAL_HOLDINGS;
                    break;
                case 11:
                    containerView.removeAllViews();
                    SELECTION = BILLS;
                    break;
                case 12:
                    containerView.removeAllViews();
                    SELECTION = MF_HOLDINGS;
                    break;
                case 13:
                    containerView.removeAllViews();
                    SELECTION = TRADING_ACCOUNT_INFORMATION;
                    break;
                default:
                    break;
            }

            // Contract notes use a single date, so the to-date field is hidden and the from label
            // reads "Select Date".
            if (selectedReportPos == 4) {
                textLabelFromDate.setText("Select Date");
                layoutWeight = 0.33333333f;
                layoutToDate.setVisibility(View.GONE);
            } else {
                layoutWeight = 0.25f;
                textLabelFromDate.setText("From");

                layoutToDate.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the report chooser whenever a pager makes this fragment visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            openReportSelectionBottomSheet();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * getUserVisibleHint is true unless a pager set it false, so outside a pager the chooser opens
     * on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity.toolbar.setVisibility(View.VISIBLE);
        if (isAdded() && getUserVisibleHint()) {
            openReportSelectionBottomSheet();
        }
    }

    @Override
    public void onDestroy() {
        // Stops pending downloads with the fragment. The field is cleared so a later download
        // would build a fresh queue.
        if (downloadRequestQueue != null) {
            downloadRequestQueue.stop();
            downloadRequestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Starts the contract-note flow with the settlement list for the selected date.
     * onSettlementReportTaskComplete draws one row per settlement, and tapping a row requests that
     * note.
     */
    void callContractNoteAPI() {
        fabHitApi.setVisibility(View.GONE);
        textNodata.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        exchangeArray = getActivity().getResources().getStringArray(R.array.other_report_rbl_rcl);

        new SettlementReportAPI(getActivity(), selectionExchange(), financeArray.get(selectedFinancialYrPos).trim(),
                userId, sharedPreferences.getString("sessionId", ""), selectedFromDate, OtherReportsFragment.this).executeOnExecutor(CgUtils.getExecutorType());
    }

    /**
     * Re-enables the fetch button before anything else, so it comes back whatever the outcome. A
     * null response, a detached fragment or a type other than Integer or String does nothing more.
     */
    @Override
    public void onLedgerReportTaskComplete(Object response) {
        try {
            enableFetchButton();
            if (response != null && getActivity() != null) {
                if (response instanceof Integer) {
                    // On success the tree is drawn from the ledger repository and Dictionary
                    // totals, not from the response object.
                    if ((Integer) response == CgConstants.CORRECT_RESPONSE) {
                        if (progressBar != null && textNodata != null) {
                            progressBar.setVisibility(View.GONE);
                            textNodata.setVisibility(View.GONE);
                            fabHitApi.setVisibility(View.VISIBLE);
                            updateLedgerList(getActivity(), LEGDER);
                        }
                    } else if ((Integer) response == CgConstants.BLANK_RESPONSE) {
                        if (progressBar != null && textNodata != null) {
                            progressBar.setVisibility(View.GONE);
                            containerView.removeAllViews();
                            textNodata.setVisibility(View.VISIBLE);
                            fabHitApi.setVisibility(View.GONE);
                        }
                    } else if ((Integer) response == CgConstants.SESSION_EXPIRED) {
                        // Session expiry hands over to CgUtils.switchToLoginIfSessionExpires with
                        // mContext and leaves the views as they are.
                        CgUtils.switchToLoginIfSessionExpires(mContext);
                    } else {
                        if (progressBar != null && textNodata != null) {
                            progressBar.setVisibility(View.GONE);
                            containerView.removeAllViews();
                            textNodata.setVisibility(View.VISIBLE);
                            fabHitApi.setVisibility(View.GONE);
                        }
                        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                    }
                } else if (response instanceof String) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                        fabHitApi.setVisibility(View.GONE);
                    }
                    // A String response is a message from the task. It is shown as a dialog after
                    // the results are cleared.
                    CgUtils.showDialog(getActivity(), (String) response);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTradeHistoryTaskComplete(Object response) {
        if (response != null && getActivity() != null) {
            if (response instanceof Integer) {
                if ((Integer) response == CgConstants.CORRECT_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        textNodata.setVisibility(View.GONE);
                        fabHitApi.setVisibility(View.VISIBLE);
                    }
                    // Rendering uses SELECTION because cash and derivative trade history share
                    // this callback.
                    updateLedgerList(getActivity(), SELECTION);
                } else if ((Integer) response == CgConstants.BLANK_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                        fabHitApi.setVisibility(View.GONE);
                    }
                } else if ((Integer) response == CgConstants.SESSION_EXPIRED) {
                    CgUtils.switchToLoginIfSessionExpires(mContext);
                } else {
                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                        fabHitApi.setVisibility(View.GONE);
                    }
                }
            } else if (response instanceof String) {
                if (progressBar != null && textNodata != null) {
                    progressBar.setVisibility(View.GONE);
                    containerView.removeAllViews();
                    textNodata.setVisibility(View.VISIBLE);
                    fabHitApi.setVisibility(View.GONE);
                }
                CgUtils.showDialog(getActivity(), (String) response);
            }
        }
    }

    @Override
    public void onContractNoteReportTaskComplete(Object response) {
        if (response != null && getActivity() != null) {
            if (response instanceof Integer) {
                // The settlement list is already drawn, so success opens
                // CgUtils.contractNotePdfLink in whatever app handles ACTION_VIEW for it.
                if ((Integer) response == CgConstants.CORRECT_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        textNodata.setVisibility(View.GONE);
                        fabHitApi.setVisibility(View.GONE);
                    }
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CgUtils.contractNotePdfLink)));
                    } catch (ActivityNotFoundException e) {
                        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                    }
                } else if ((Integer) response == CgConstants.BLANK_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                        fabHitApi.setVisibility(View.GONE);
                    }
                } else if ((Integer) response == CgConstants.SESSION_EXPIRED) {
                    CgUtils.switchToLoginIfSessionExpires(mContext);
                } else {
                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                        fabHitApi.setVisibility(View.GONE);
                    }
                }
            } else if (response instanceof String) {
                if (progressBar != null && textNodata != null) {
                    progressBar.setVisibility(View.GONE);
                    containerView.removeAllViews();
                    textNodata.setVisibility(View.VISIBLE);
                    fabHitApi.setVisibility(View.GONE);
                }
                CgUtils.showDialog(getActivity(), (String) response);
            }
        }
    }

    @Override
    public void onSettlementReportTaskComplete(Object response) {
        if (response != null && getActivity() != null) {
            if (response instanceof Integer) {
                if ((Integer) response == CgConstants.CORRECT_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        textNodata.setVisibility(View.GONE);
                        // The button stays hidden because each settlement row opens its own note.
                        fabHitApi.setVisibility(View.GONE);
                    }
                    updateLedgerList(getActivity(), CONTRACT_NOTE);
                } else if ((Integer) response == CgConstants.BLANK_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                        fabHitApi.setVisibility(View.GONE);
                    }
                } else if ((Integer) response == CgConstants.SESSION_EXPIRED) {
                    CgUtils.switchToLoginIfSessionExpires(mContext);
                } else {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                        fabHitApi.setVisibility(View.GONE);
                    }
                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                }
            } else if (response instanceof String) {
                if (progressBar != null && textNodata != null) {
                    progressBar.setVisibility(View.GONE);
                    containerView.removeAllViews();
                    textNodata.setVisibility(View.VISIBLE);
                    fabHitApi.setVisibility(View.GONE);
                }
                CgUtils.showDialog(getActivity(), (String) response);
            }
        }
    }

    /**
     * Handles only Integer codes. A String response is ignored and leaves the progress bar
     * visible.
     */
    @Override
    public void onCollateralHoldingTaskComplete(Object response) {
        if (response != null && getActivity() != null) {
            if (response instanceof Integer) {
                if ((Integer) response == CgConstants.CORRECT_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        textNodata.setVisibility(View.GONE);
                        updateLedgerList(getActivity(), COLLATERAL_HOLDINGS);
                    }
                } else if ((Integer) response == CgConstants.BLANK_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                    }
                } else if ((Integer) response == CgConstants.SESSION_EXPIRED) {
                    CgUtils.switchToLoginIfSessionExpires(mContext);
                } else {
                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onTradingTaskComplete(Object response) {
        if (response != null && getActivity() != null) {
            // the decoder hands over the stored account on success
            if (response instanceof Integer || response instanceof CgTradingAccPersonalEntity) {
                // The returned entity is not read here; updateLedgerList loads the account again
                // from the repository. Because the entity case is tested first, the Integer casts
                // below only run on Integer responses.
                if (response instanceof CgTradingAccPersonalEntity) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        textNodata.setVisibility(View.GONE);
                        updateLedgerList(getActivity(), TRADING_ACCOUNT_INFORMATION);
                    }
                } else if ((Integer) response == CgConstants.BLANK_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                    }
                } else if ((Integer) response == CgConstants.SESSION_EXPIRED) {
                    CgUtils.switchToLoginIfSessionExpires(mContext);
                } else {
                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        containerView.removeAllViews();
                        textNodata.setVisibility(View.VISIBLE);
                    }
                }
            } else if (response instanceof String) {
                if (progressBar != null && textNodata != null) {
                    progressBar.setVisibility(View.GONE);
                    containerView.removeAllViews();
                    textNodata.setVisibility(View.VISIBLE);
                }
                CgUtils.showDialog(getActivity(), (String) response);
            }
        }
    }

    /**
     * Draws the report for selection from data held in CgUtils static fields, Dictionary totals
     * and repositories. The whole body is in one try, so an exception leaves whatever was drawn so
     * far.
     */
    private void updateLedgerList(Context context, int selection) {
        CgUtils.showLog("TAG", " UPDATE lIST");
        try {
            TreeNode mParent;
            if (containerView != null) {
                containerView.setVisibility(View.VISIBLE);
                // The totals group is shown for every report here; the contract-note case hides it
                // again.
                groupLedgerTotal.setVisibility(View.VISIBLE);
            }

            switch (selection) {
                case LEGDER: {
                    CgUtils.treeRootOtherReport = TreeNode.root();
                    final List<CgLedgerReportEntity> ledgerReportEntities = new CgLedgerReportRepository(getActivity()).getAllLedgerReportEntities();
                    CgUtils.showLog("TAG", "ledgerReportEntities  " + ledgerReportEntities.size());
                    if (ledgerReportEntities.size() > 0) {
                        llDetailedLedgerReport.setVisibility(View.VISIBLE);
                        final List<TreeNode> ledgerList = new ArrayList<>();
                        try {
                            // A positive net total is labelled "Dr" and a negative one "Cr", using
                            // the absolute value. "-1500.5" becomes "₹ 1500.5 Cr", and zero gets
                            // no suffix.
                            float ledgerTotalAmount = Float.parseFloat(Dictionary.NNETTOTAL);
                            String ledgerTotalType = "\u20B9 " + Math.abs(ledgerTotalAmount) + " " + (ledgerTotalAmount > 0 ? "Dr" : "Cr");
                            if (ledgerTotalAmount == 0) {
                                ledgerTotalType = "\u20B9 " + Math.abs(ledgerTotalAmount);
                            }
                            tvNetTotal.setText(ledgerTotalType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tvTotalCredit.setText("\u20B9 " + CgUtils.getCurrencyFormatedValue(Dictionary.NCREDITTOTAL, true));
                        tvTotalDebit.setText("\u20B9 " + CgUtils.getCurrencyFormatedValue(Dictionary.NDEBITTOTAL, true));
                        // Walks the stored entries from last to first, so the tree lists them in
                        // reverse repository order.
                        for (int index = ledgerReportEntities.size() - 1; index >= 0; index--) {
                            final List<TreeNode> mDetailsList = new ArrayList<>();
                            final List<TreeNode> mCDetailsList = new ArrayList<>();
                            final CgLedgerReportEntity ledgerReportEntity = ledgerReportEntities.get(index);
                            // Credits show the credit amount with " | Cr" and debits the debit
                            // amount with " | Dr". Empty bank code or cheque values show "-".
                            if (ledgerReportEntity.isCredit()) {
                                //row1
                                mParent = new TreeNode(new IconTreeItemHolder.IconTreeItem(
                                        CgUtils.getFormattedDateFormatOtherReport(ledgerReportEntity.getDate()) + " | " +
                                                ledgerReportEntity.getVoucher(),
                                        CgUtils.getReportCurrencyFormattedValue(ledgerReportEntity.getCrAmount(), true, " | Cr"), 10));

                                //row2
                                TreeNode creditLeftNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.bank),
                                        ledgerReportEntity.getBankCode().isEmpty() ? "-" : ledgerReportEntity.getBankCode(), 11));
                                mCDetailsList.add(creditLeftNode);

                                TreeNode creditRightNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.cheq),
                                        ledgerReportEntity.getCheque().isEmpty() ? "-" : ledgerReportEntity.getCheque(), 11));
                                mCDetailsList.add(creditRightNode);

                                //row3
                                TreeNode descNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(ledgerReportEntity.getDescript(), "", 12));
                                mCDetailsList.add(descNode);

                                mParent.addChildren(mCDetailsList);
                                ledgerList.add(mParent);
                            } else {
                                //row1
                                mParent = new TreeNode(new IconTreeItemHolder.IconTreeItem(CgUtils.getFormattedDateFormatOtherReport(ledgerReportEntity.getDate()) + " | " +
                                        ledgerReportEntity.getVoucher(), CgUtils.getReportCurrencyFormattedValue(ledgerReportEntity.getDrAmount(), true, " | Dr"), 10));

                                //row2
                                TreeNode debitLeftNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.bank),
                                        ledgerReportEntity.getBankCode().isEmpty() ? "-" : ledgerReportEntity.getBankCode(), 11));
                                mDetailsList.add(debitLeftNode);

                                TreeNode debitRightNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.cheq),
                                        ledgerReportEntity.getCheque().isEmpty() ? "-" : ledgerReportEntity.getCheque(), 11));
                                mDetailsList.add(debitRightNode);

                                //row3
                                TreeNode descNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(ledgerReportEntity.getDescript(), "", 12));
                                mDetailsList.add(descNode);

                                mParent.addChildren(mDetailsList);
                                ledgerList.add(mParent);
                            }
                        }
                        CgUtils.treeRootOtherReport.addChildren(ledgerList);
                        tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                        tView.setDefaultAnimation(true);
                        tView.setDefaultViewHolder(IconTreeItemHolder.class);
                        tView.setDefaultNodeClickListener(nodeClickListener);
                        tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                        containerView.removeAllViews();
                        containerView.addView(tView.getView());
                    } else if (Dictionary.NDEBITTOTAL == null || Dictionary.NDEBITTOTAL.isEmpty()) {
                        //do nothing, wait for other parsed response
                    } else {
                        //reset ledger conditions
                        tvNetTotal.setText(CgUtils.getCurrencyFormatedValue(Dictionary.NNETTOTAL, true));
                        tvTotalCredit.setText(CgUtils.getCurrencyFormatedValue(Dictionary.NCREDITTOTAL, true));
                        tvTotalDebit.setText(CgUtils.getCurrencyFormatedValue(Dictionary.NDEBITTOTAL, true));
                        if (ledgerReportEntities.size() == 0) {
                            llDetailedLedgerReport.setVisibility(View.GONE);
                            containerView.removeAllViews();
                        } else {
                            CgUtils.treeRootOtherReport.addChildren(netTotal);

                            tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                            tView.setDefaultAnimation(true);
                            tView.setDefaultViewHolder(IconTreeItemHolder.class);
                            tView.setDefaultNodeClickListener(nodeClickListener);
                            tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                            containerView.removeAllViews();
                            containerView.addView(tView.getView());
                        }
                    }
                    break;
                }
                case TRADE_HISTORY_CASH:
                    CgUtils.treeRootOtherReport = TreeNode.root();
                    final List<TreeNode> tradeList = new ArrayList<>();
                    List<TreeNode> mDetailsList = new ArrayList<>();
                    // Each trade becomes a row with eleven detail children; the derivative branch
                    // below builds twelve.
                    for (TradeHistoryEntity historyEntity : CgUtils.tradeHistoryEntities) {
                        mDetailsList.clear();
                        // The flag is false only for exchange codes "MCXC" and "NSEC". It is
                        // passed to every currency formatting call in this trade's row.
                        boolean showClosingRate = !(historyEntity.getCexchCode().contentEquals("MCXC")
                                || historyEntity.getCexchCode().contentEquals("NSEC"));
                        TreeNode tradeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem((historyEntity.getCscripName()),
                                CgUtils.getCurrencyFormatedValue(historyEntity.getNamount(), showClosingRate), 10));

                        String transactionDate = null;

                        // Uses the sauda date whenever it is non-empty and falls back to the order
                        // time otherwise; the order time check does not change the result.
                        if (historyEntity.getDsaudaDate() != null && !historyEntity.getDsaudaDate().isEmpty()) {
                            if ((historyEntity.getCorderTime() != null && !historyEntity.getCorderTime().isEmpty())) {
                                transactionDate = historyEntity.getDsaudaDate();
                            } else {
                                transactionDate = historyEntity.getDsaudaDate();
                            }
                        } else {
                            transactionDate = historyEntity.getCorderTime();
                        }

                        TreeNode detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.transDate),
                                transactionDate, 12));
                        mDetailsList.add(detailNode);

                        TreeNode nextDetailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.series),
                                historyEntity.getCseries(), 12));
                        mDetailsList.add(nextDetailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.exchange),
                                historyEntity.getCexchCode(), 12));
                        mDetailsList.add(detailNode);

                        nextDetailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.book_type),
                                historyEntity.getCbookType(), 12));
                        mDetailsList.add(nextDetailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.sett_no),
                                historyEntity.getNsettlement(), 12));
                        mDetailsList.add(detailNode);

                        nextDetailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.order_no),
                                historyEntity.getCsorder(), 12));
                        mDetailsList.add(nextDetailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.trade_no),
                                historyEntity.getCtradeNo(), 12));
                        mDetailsList.add(detailNode);

                        nextDetailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.trans_type),
                                historyEntity.getCbuySell(), 12));
                        mDetailsList.add(nextDetailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.qtyother),
                                historyEntity.getQuantity(), 12));
                        mDetailsList.add(detailNode);

                        nextDetailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.mkt_price),
                                CgUtils.getCurrencyFormatedValue(historyEntity.getMarket(), showClosingRate), 12));
                        mDetailsList.add(nextDetailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.trans_price),
                                CgUtils.getCurrencyFormatedValue(historyEntity.getNfinalRat1(), showClosingRate), 12));
                        mDetailsList.add(detailNode);

                        tradeNode.addChildren(mDetailsList);

                        tradeList.add(tradeNode);
                    }
                    // The three totals come from CgUtils fields, not from summing the rows.
                    tvNetTotal.setText(CgUtils.getCurrencyFormatedValue(CgUtils.tradeHistoryNetTot, true));
                    tvTotalCredit.setText(CgUtils.getCurrencyFormatedValue(CgUtils.tradeHistoryCreditTot, true));
                    tvTotalDebit.setText(CgUtils.getCurrencyFormatedValue(CgUtils.tradeHistoryDebitTot, true));

                    CgUtils.treeRootOtherReport.addChildren(tradeList);

                    tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                    tView.setDefaultAnimation(true);
                    tView.setDefaultViewHolder(IconTreeItemHolder.class);
                    tView.setDefaultNodeClickListener(nodeClickListener);
                    tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                    containerView.removeAllViews();
                    containerView.addView(tView.getView());
                    break;
                case TRADE_HISTORY_DERIVATIVES:
                    // Derivatives also show the premium totals group, filled below from CgUtils
                    // premium fields.
                    groupDerivativeTotal.setVisibility(View.VISIBLE);
                    CgUtils.treeRootOtherReport = TreeNode.root();
                    final List<TreeNode> tradeDerivativeList = new ArrayList<>();
                    final List<TreeNode> mDetailsDerivativeList = new ArrayList<>();
                    final List<TreeNode> mDerivativeChildList = new ArrayList<>();
                    for (TradeHistoryEntity tradeHistoryEntity : CgUtils.tradeHistoryEntities) {
                        mDetailsDerivativeList.clear();
                        mDerivativeChildList.clear();
                        TreeNode detailNode;

                        boolean showClosingRate = !(tradeHistoryEntity.getCexchCode().contentEquals("MCXC")
                                || tradeHistoryEntity.getCexchCode().contentEquals("NSEC"));
                        TreeNode tradeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(tradeHistoryEntity.getCscripName(),
                                CgUtils.getCurrencyFormatedValue(tradeHistoryEntity.getNamount(), showClosingRate), 10));

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.transDate),
                                tradeHistoryEntity.getCtradeTime(), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.exchange),
                                tradeHistoryEntity.getCexchCode(), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.book_type),
                                tradeHistoryEntity.getCbookType(), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.strike_price),
                                CgUtils.getCurrencyFormatedValue(tradeHistoryEntity.getStrikePrice(), showClosingRate), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.exp_date),
                                tradeHistoryEntity.getExpiryDate(), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.option_type),
                                tradeHistoryEntity.getOptionType(), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.order_no),
                                tradeHistoryEntity.getCsorder(), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.trade_no),
                                tradeHistoryEntity.getCtradeNo(), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.trans_type),
                                tradeHistoryEntity.getCbuySell(), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.qtyother),
                                tradeHistoryEntity.getQuantity(), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.mkt_price),
                                CgUtils.getCurrencyFormatedValue(tradeHistoryEntity.getMarket(), showClosingRate), 12));
                        mDerivativeChildList.add(detailNode);

                        detailNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.trans_price),
                                CgUtils.getCurrencyFormatedValue(tradeHistoryEntity.getNfinalRat1(), showClosingRate), 12));
                        mDerivativeChildList.add(detailNode);

                        tradeNode.addChildren(mDerivativeChildList);

                        mDetailsDerivativeList.add(tradeNode);
                        // mDetailsDerivativeList is cleared each pass and holds only this trade's
                        // node, so addAll adds exactly one row per trade.
                        tradeDerivativeList.addAll(mDetailsDerivativeList);
                    }
                    tvTotalDebit.setText(CgUtils.getCurrencyFormatedValue(CgUtils.tradeHistoryDebitTot, true));
                    tvTotalCredit.setText(CgUtils.getCurrencyFormatedValue(CgUtils.tradeHistoryCreditTot, true));
                    tvNetTotal.setText(CgUtils.getCurrencyFormatedValue(CgUtils.tradeHistoryNetTot, true));

                    tvPremiumRec.setText(CgUtils.getCurrencyFormatedValue(CgUtils.tradePrimiumRec, true));
                    tvPremiumPaid.setText(CgUtils.getCurrencyFormatedValue(CgUtils.tradePrimiumPaid, true));
                    tvNetPremium.setText(CgUtils.getCurrencyFormatedValue(CgUtils.tradeNetPrimium, true));

                    CgUtils.treeRootOtherReport.addChildren(tradeDerivativeList);

                    tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                    tView.setDefaultAnimation(true);
                    tView.setDefaultViewHolder(IconTreeItemHolder.class);
                    tView.setDefaultNodeClickListener(nodeClickListener);
                    tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                    containerView.removeAllViews();
                    containerView.addView(tView.getView());
                    break;
                case COLLATERAL_HOLDINGS:
                    CgUtils.treeRootOtherReport = TreeNode.root();
                    final List<TreeNode> collateralNodes = new ArrayList<>();
                    // The headline holding value is the sum of the doubles that
                    // getDecimalFormattedValue gives for each entity's valuation string.
                    double holdingValue = 0;
                    for (CollateralHoldingsEntity entity : CgUtils.collateralHoldingsEntityList) {
                        holdingValue += CgUtils.getDecimalFormattedValue(entity.getValuation());
                    }

                    TreeNode collateralParent = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.holding_value),
                            CgUtils.getReportCurrencyFormattedValue(String.valueOf(holdingValue), true, "")));

                    int length = CgUtils.collateralHoldingsEntityList.size();
                    if (CgUtils.collateralHoldingsEntityList != null) {
                        for (int i = 0; i < length; i++) {
                            final List<TreeNode> documentNodes = new ArrayList<>();
                            CollateralHoldingsEntity entity = CgUtils.collateralHoldingsEntityList.get(i);
                            // Each scrip name is a row with thirteen children, from scrip code to
                            // market price, all nested under the holding value parent.
                            TreeNode scrip = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.scrip_name), entity.getScName()));
                            TreeNode scCode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.sc_code), entity.getScCode()));
                            documentNodes.add(scCode);
                            TreeNode opening = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.opening), entity.getOpening()));
                            documentNodes.add(opening);
                            TreeNode purchase = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.purchase), entity.getPurchase()));
                            documentNodes.add(purchase);
                            TreeNode delivered = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.delivered), entity.getDelivered()));
                            documentNodes.add(delivered);
                            TreeNode sellQty = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.sold_qty), entity.getSoldQuantity()));
                            documentNodes.add(sellQty);
                            TreeNode received = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.received), entity.getReceived()));
                            documentNodes.add(received);
                            TreeNode toDeliver = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.to_deliver), entity.getToDeliver()));
                            documentNodes.add(toDeliver);
                            TreeNode toReceive = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.to_receive), entity.getToReceive()));
                            documentNodes.add(toReceive);
                            TreeNode benStock = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.ben_stock), entity.getBenStock()));
                            documentNodes.add(benStock);
                            TreeNode poiStock = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.poi_stock), entity.getPoaStock()));
                            documentNodes.add(poiStock);
                            TreeNode finalStock = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.final_stock), entity.getFinalStock()));
                            documentNodes.add(finalStock);
                            TreeNode valuation = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.valuation), entity.getValuation()));
                            documentNodes.add(valuation);
                            TreeNode mktPrice = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.mkt_price), entity.getMarketPrice()));
                            documentNodes.add(mktPrice);

                            scrip.addChildren(documentNodes);
                            collateralNodes.add(scrip);
                        }
                        collateralParent.addChildren(collateralNodes);
                        CgUtils.treeRootOtherReport.addChildren(collateralParent);

                        tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                        tView.setDefaultAnimation(true);
                        tView.setDefaultViewHolder(IconTreeItemHolder.class);
                        tView.setDefaultNodeClickListener(nodeClickListener);
                        tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                        containerView.removeAllViews();
                        containerView.addView(tView.getView());
                    }
                    break;
                case TRANSACTION_CASH:
                    CgUtils.treeRootOtherReport = TreeNode.root();
                    final List<TreeNode> docNodes = new ArrayList<>();
                    final List<TreeNode> securityNodeList = new ArrayList<>();
                    final List<TreeNode> buySellNodeList = new ArrayList<>();
                    final List<TreeNode> buySellDetailNodeList = new ArrayList<>();

                    TreeNode parent = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.holding_value), "5784.54"));

                    TreeNode childNode = new TreeNode(new IconTreeItemHolder.IconTreeItem("30-NOV-15", ""));

                    TreeNode securityNameNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.security_name), "900"));

                    TreeNode buyNameNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.buy), ""));

                    TreeNode sellNameNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.sell), ""));

                    //detail parent
                    TreeNode qtyNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.qtyother), "100"));
                    buySellDetailNodeList.add(qtyNode);

                    TreeNode rateNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.rate), "251.1"));
                    buySellDetailNodeList.add(rateNode);

                    TreeNode valueNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.valueOther), "251.1"));
                    buySellDetailNodeList.add(valueNode);

                    TreeNode chargeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.charges), "34.56"));
                    buySellDetailNodeList.add(chargeNode);

                    buyNameNode.addChildren(buySellDetailNodeList);
                    sellNameNode.addChildren(buySellDetailNodeList);

                    buySellNodeList.add(buyNameNode);
                    buySellNodeList.add(sellNameNode);

                    securityNameNode.addChildren(buySellNodeList);

                    securityNodeList.add(securityNameNode);

                    childNode.addChildren(securityNodeList);

                    docNodes.add(childNode);

                    parent.addChildren(docNodes);
                    CgUtils.treeRootOtherReport.addChildren(parent);

                    tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                    tView.setDefaultAnimation(true);
                    tView.setDefaultViewHolder(IconTreeItemHolder.class);
                    tView.setDefaultNodeClickListener(nodeClickListener);
                    tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                    containerView.removeAllViews();
                    containerView.addView(tView.getView());
                    break;
                case MF_HOLDINGS:
                    CgUtils.treeRootOtherReport = TreeNode.root();
                    final List<TreeNode> reportsInfo = new ArrayList<>();
                    final List<TreeNode> reportInfo = new ArrayList<>();

                    mParent = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.holding_value), "4454.54"));

                    TreeNode schemeTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.scheme_name), "4454.54"));

                    TreeNode mutualTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.folio_no), "4454.54"));
                    reportInfo.add(mutualTreeNode);

                    mutualTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.invest_amt), "4454.54"));
                    reportInfo.add(mutualTreeNode);

                    mutualTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.present_value), "4454.54"));
                    reportInfo.add(mutualTreeNode);

                    mutualTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.dividend_amt), "4454.54"));
                    reportInfo.add(mutualTreeNode);

                    mutualTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.balance_units), "4454.54"));
                    reportInfo.add(mutualTreeNode);

                    mutualTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.unrealised_g_l), "4454.54"));
                    reportInfo.add(mutualTreeNode);

                    mutualTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.realised_g_l), "4454.54"));
                    reportInfo.add(mutualTreeNode);

                    mutualTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.absolute_return), "4454.54"));
                    reportInfo.add(mutualTreeNode);

                    mutualTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.simple_return), "4454.54"));
                    reportInfo.add(mutualTreeNode);

                    schemeTreeNode.addChildren(reportInfo);
                    reportsInfo.add(schemeTreeNode);

                    mParent.addChildren(reportsInfo);
                    CgUtils.treeRootOtherReport.addChildren(mParent);

                    tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                    tView.setDefaultAnimation(true);
                    tView.setDefaultViewHolder(IconTreeItemHolder.class);
                    tView.setDefaultNodeClickListener(nodeClickListener);
                    tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                    containerView.removeAllViews();
                    containerView.addView(tView.getView());
                    break;
                case CONTRACT_NOTE:

                    // The totals group shown at the top of this method does not apply to contract
                    // notes.
                    groupLedgerTotal.setVisibility(View.GONE);

                    CgUtils.treeRootOtherReport = TreeNode.root();
                    final List<TreeNode> nodeList = new ArrayList<>();

                    for (SettlementEntity settlementEntity : CgUtils.settlementEntities) {
                        // One row per settlement, labelled with the uppercased exchange code and
                        // "View". Rows keep list order, which the click handler's id-to-index
                        // mapping depends on.
                        TreeNode contractNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(settlementEntity.getExChCode().toUpperCase(), "View", 10));
                        nodeList.add(contractNode);
                    }

                    CgUtils.treeRootOtherReport.addChildren(nodeList);

                    tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                    tView.setDefaultAnimation(true);
                    tView.setDefaultViewHolder(IconTreeItemHolder.class);
                    tView.setDefaultNodeClickListener(nodeClickListener);
                    tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                    containerView.removeAllViews();
                    containerView.addView(tView.getView());
                    break;
                case DEMATE_STATEMENT:

                    CgUtils.treeRootOtherReport = TreeNode.root();

                    break;
                // Lists the stored account as a flat set of rows: thirteen personal rows, two per
                // depository, two status rows and four per bank account. One depository and one
                // bank account give 13 + 2 + 2 + 4 = 21 rows.
                case TRADING_ACCOUNT_INFORMATION:
                    CgUtils.treeRootOtherReport = TreeNode.root();

                    List<TreeNode> tradingAccDetailList = new ArrayList<>();

                    CgTradingAccPersonalRepository cgTradingAccPersonalRepository = new CgTradingAccPersonalRepository(getActivity().getApplication());
                    CgTradingAccPersonalEntity cgTradingAccPersonalEntityWithDetail = cgTradingAccPersonalRepository.getPersonalEntityWithDetail();

                    TreeNode clientNameNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.client_name), cgTradingAccPersonalEntityWithDetail.getClientName()));
                    tradingAccDetailList.add(clientNameNode);

                    TreeNode clientIdNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.terminal_code), cgTradingAccPersonalEntityWithDetail.getInternalCode()));
                    tradingAccDetailList.add(clientIdNode);

                    TreeNode clientStatusNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.client_status), cgTradingAccPersonalEntityWithDetail.getStatus()));
                    tradingAccDetailList.add(clientStatusNode);

                    TreeNode dobDateNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.date_of_birth), CgUtils.getFormattedDateFormatOtherReport(cgTradingAccPersonalEntityWithDetail.getDateOfBirth())));
                    tradingAccDetailList.add(dobDateNode);

                    // The three address lines are joined with single spaces. An empty line leaves
                    // a doubled space.
                    TreeNode clientAddNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.address), cgTradingAccPersonalEntityWithDetail.getAddress1() + " " + cgTradingAccPersonalEntityWithDetail.getAddress2() + " " + cgTradingAccPersonalEntityWithDetail.getAddress3()));
                    tradingAccDetailList.add(clientAddNode);

                    TreeNode cityNameNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.city), cgTradingAccPersonalEntityWithDetail.getCity()));
                    tradingAccDetailList.add(cityNameNode);

                    TreeNode clientCityCodeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.pincode), cgTradingAccPersonalEntityWithDetail.getPinCode()));
                    tradingAccDetailList.add(clientCityCodeNode);

                    TreeNode clientStateNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.state), cgTradingAccPersonalEntityWithDetail.getState()));
                    tradingAccDetailList.add(clientStateNode);

                    TreeNode clientCountryNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.country), cgTradingAccPersonalEntityWithDetail.getCountry()));
                    tradingAccDetailList.add(clientCountryNode);

                    TreeNode teleNumberNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.telephone), cgTradingAccPersonalEntityWithDetail.getTelephone1()));
                    tradingAccDetailList.add(teleNumberNode);

                    TreeNode mobileNumberNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.mobile_other), cgTradingAccPersonalEntityWithDetail.getMobile()));
                    tradingAccDetailList.add(mobileNumberNode);

                    TreeNode panNumberNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.pan_number), cgTradingAccPersonalEntityWithDetail.getPanGir()));
                    tradingAccDetailList.add(panNumberNode);

                    TreeNode crnNumberNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.crn_number), cgTradingAccPersonalEntityWithDetail.getCRNNumber()));
                    tradingAccDetailList.add(crnNumberNode);

                    final List<CgTradingAccDepositoryEntity> cgTradingAccDepositoryEntityList = cgTradingAccPersonalEntityWithDetail.getCgTradingAccDepositoryEntityList();
                    final List<CgTradingAccBankInfoEntity> cgTradingAccBankInfoEntityList = cgTradingAccPersonalEntityWithDetail.getCgTradingAccBankInfoEntityList();

                    if (cgTradingAccDepositoryEntityList != null) {
                        for (CgTradingAccDepositoryEntity groupEntity : cgTradingAccDepositoryEntityList) {

                            TreeNode ownerNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.dp_code), groupEntity.getDpCode()));
                            tradingAccDetailList.add(ownerNode);
                            ownerNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.dpid), groupEntity.getDpId()));
                            tradingAccDetailList.add(ownerNode);

                        }
                    }

                    TreeNode jtholderNumberNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.running_acc_status), cgTradingAccPersonalEntityWithDetail.getRunningAccountStatus()));
                    tradingAccDetailList.add(jtholderNumberNode);

                    TreeNode fhNumberNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.mode_of_contract_note_dispatch), cgTradingAccPersonalEntityWithDetail.getContractStatus()));
                    tradingAccDetailList.add(fhNumberNode);

                    if (cgTradingAccBankInfoEntityList != null) {

                        for (CgTradingAccBankInfoEntity groupEntity : cgTradingAccBankInfoEntityList) {

                            TreeNode bankNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.bank_name), groupEntity.getBankName()));
                            tradingAccDetailList.add(bankNode);

                            bankNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.bank_acc_number), groupEntity.getBankAccNumber()));
                            tradingAccDetailList.add(bankNode);

                            bankNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.acc_type), groupEntity.getBankAccType()));
                            tradingAccDetailList.add(bankNode);

                            bankNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(getResources().getString(R.string.bank_micr_code), groupEntity.getMicrBankCode()));
                            tradingAccDetailList.add(bankNode);
                        }
                    }


                    CgUtils.treeRootOtherReport.addChildren(tradingAccDetailList);

                    tView = new AndroidTreeView(getActivity(), CgUtils.treeRootOtherReport);
                    tView.setDefaultAnimation(true);
                    tView.setDefaultViewHolder(IconTreeItemHolder.class);
                    tView.setDefaultNodeClickListener(nodeClickListener);
                    tView.setDefaultNodeLongClickListener(nodeLongClickListener);
                    containerView.removeAllViews();
                    containerView.addView(tView.getView());
                    break;
                case P_L_REPORT:
                    containerView.removeAllViews();
                    containerView.addView(tView.getView());
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the first available of the attached activity, the context stored in mContext and the
     * application context from MyApplication.
     */
    public Context getActivityContext() {
        Context context = null;
        if (getActivity() != null) {
            context = getActivity();
        } else if (mContext != null) {
            context = mContext;
        } else {
            context = MyApplication.getContext();
        }
        return context;
    }

    /**
     * Both enabled and clickable are turned off, so the button looks disabled and ignores taps
     * until enableFetchButton restores them.
     */
    void disableFetchButton() {
        fabHitApi.setEnabled(false);
        fabHitApi.setClickable(false);
    }

    void enableFetchButton() {
        fabHitApi.setEnabled(true);
        fabHitApi.setClickable(true);
    }
}
