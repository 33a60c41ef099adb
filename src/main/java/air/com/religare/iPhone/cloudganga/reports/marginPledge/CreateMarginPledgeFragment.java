/*
 * Shows a user's holdings that can be pledged as margin for the depository account chosen in a
 * spinner, and submits a pledge request for them. Choosing an account loads holdings from the
 * server into an expandable list; setTotalCount preselects every scrip at its full allowable
 * quantity and fills per-ISIN maps and sums for free, pledge and collateral value. The adapter
 * then reports edits through onMarketValueChange and onPledgeValueChange, which recompute those
 * totals. Place Pledge checks the adapter's selected map and switches to a confirmation list, and
 * Confirm sends one of two requests chosen by the account's DP id. The expandable manager lives in
 * a static field of MyAlertsFragment, so it is shared with that class.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.MarginPledgeSubmitResponseModel;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.SecuritiesDetail;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.StockDetails;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository;
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.setAlert.MyAlertsFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives row callbacks from the expandable adapter through MarginPledgeListener, and handles the
 * retry button and the status dialog's close buttons through onClick.
 */
public class CreateMarginPledgeFragment extends Fragment implements MarginPledgeListener, View.OnClickListener {

    private static final String TAG = CreateMarginPledgeFragment.class.getSimpleName();

    /**
     * Bundle key that onCreateView reads to restore the expandable manager's state, which
     * setUpRecyclerView passes to the new RecyclerViewExpandableItemManager.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    /**
     * Static, so one instance is shared by every instance of this fragment; setUpRecyclerView and
     * clearExpandableSwipableAdapter release it and set it to null before a new one is made.
     */
    public static RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    public static RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null on first creation, so the expandable manager then starts with no restored state.
     */
    Parcelable eimSavedState;
    LinearLayout totalLayout;
    TextView tvTotalFreeValue;
    TextView tvTotalPledgeValue;
    TextView tvTotalPledgeValue2;
    TextView tvTotalCollateralValue;
    TextView tvNoHolding;
    TextView tvCollateral;
    TextView tvTotalPledge;
    TextView tvLTPNote;
    TextView tvPlacePledgeConfirm;
    TextView tvCancel;
    TextView layoutPlacePledgeRequest;
    LinearLayout layoutNoHoldings;
    LinearLayout layoutHoldingError;
    LinearLayout layoutPlacePledgeSubmission;
    RelativeLayout rlPlaceHeader;
    RelativeLayout rlConfirmHeader;
    TextView tvFree;
    TextView tvRetry;
    RecyclerView rvMarginPledgeConfirm;
    MarginPledgeConfirmAdapter pledgeConfirmAdapter;
    /**
     * The same list object is held by pledgeConfirmAdapter, so clearing and refilling it on each
     * Place Pledge click changes what the confirm list shows.
     */
    List<MarginPledgeModel.Data> pledgeConfirmedData;
    /**
     * Place Pledge button background: green while the pledge total is above zero, grey (and not
     * clickable) otherwise.
     */
    int buttonColorGreen;
    int buttonColorGrey;
    /**
     * Appended together with the spinner's entries in setUpDPAdapter, so a spinner position
     * indexes the matching depository entity here.
     */
    List<CgTradingAccDepositoryEntity> nonPOADepositoryList = new ArrayList<>();
    String blockedMsg = "";
    private RecyclerView mRecyclerView;
    private AlertDialog alertDialog;
    private ProgressDialog progressDialog;
    private ArrayAdapter<String> dpSpinnerAdapter;
    private MarginPledgeExpandableAdapter holdingItemAdapter;
    private RecyclerView.Adapter mWrappedAdapter;
    private CustomLinearLayoutManager mLayoutManager;
    private ProgressBar progressBar;
    private Spinner spinnerDP;
    private List<MarginPledgeModel.Data> pledgeItemList;
    /**
     * Keyed by ISIN code; a total is only recomputed from a map once the map holds as many keys as
     * noOfScripsInHolding.
     */
    private HashMap<String, Float> hashMapCurrentMarketValue;
    private HashMap<String, Float> hashMapCurrentPledgeValue;
    private HashMap<String, Float> hashMapCurrentCollateralValue;
    private float sumOfFreeValue;
    private float sumOfPledgeValue;
    private float sumOfCollateral;
    /**
     * Count of scrips in the last load that returned data; the value-change callbacks use it as
     * the threshold for recomputing totals.
     */
    private int noOfScripsInHolding;
    View view;
    String userId;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedPreferencesEditor;
    /**
     * Set only by the spinner's selection listener; while it is null, callMarginPledgeAPI and
     * checkSubmitPledgeAPIToCall return without sending anything.
     */
    CgTradingAccDepositoryEntity currentSelectedDpEntity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the logged-in user name stored under the "uname" key of the default preferences.
        userId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uname", "");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPreferencesEditor = sharedPreferences.edit();


        int green = getActivity().getResources().getColor(R.color.app_green);
        int grey = getActivity().getResources().getColor(R.color.text_gray);
        buttonColorGreen = green;
        buttonColorGrey = grey;

        // Created once and reused by both submit requests; being cancelable, the user can dismiss
        // it with Back while a request is still pending.
        progressDialog = new ProgressDialog(getActivity());
        if (getActivity() != null) {
            progressDialog.setMessage(getActivity().getString(R.string.stringPleasewait));
        }
        progressDialog.setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_margin_pledge, container, false);
        // Restores the expandable list state saved under SAVED_STATE_EXPANDABLE_ITEM_MANAGER, if
        // any.
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        initializeViews(view);
        return view;
    }

    /**
     * Binds the views, wires the handlers for the list, confirm and submit steps, and builds the
     * DP spinner and the confirmation list.
     */
    private void initializeViews(View view) {
        mRecyclerView = view.findViewById(R.id.rvMarginPledge);
        progressBar = view.findViewById(R.id.progressBar);
        totalLayout = view.findViewById(R.id.totalLayout);
        spinnerDP = view.findViewById(R.id.spinner_nop_holdings);
        rlPlaceHeader = view.findViewById(R.id.rlPlaceHeader);
        rlConfirmHeader = view.findViewById(R.id.rlConfirmHeader);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_holding);
        tvFree = view.findViewById(R.id.tvTotalFree);
        tvTotalFreeValue = view.findViewById(R.id.tvTotalFreeValue);
        tvTotalPledge = view.findViewById(R.id.tvTotalPledge);
        tvTotalPledgeValue = view.findViewById(R.id.tvTotalPledgeValue);
        tvTotalPledgeValue2 = view.findViewById(R.id.tvTotalPledgeValue2);
        tvCollateral = view.findViewById(R.id.tvCollateral);
        tvNoHolding = view.findViewById(R.id.tvNoHolding);
        tvLTPNote = view.findViewById(R.id.tvLTPNote);
        tvTotalCollateralValue = view.findViewById(R.id.tvTotalCollateralValue);
        layoutNoHoldings = view.findViewById(R.id.layout_no_holding);
        layoutHoldingError = view.findViewById(R.id.layout_holding_error);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_green, R.color.app_green, R.color.app_green);
        // Pull-to-refresh uses the same delayed reload as the retry button; with the layout
        // disabled on the next line the gesture is off, and the setRefreshing(false) calls
        // elsewhere only clear the indicator.
        swipeRefreshLayout.setOnRefreshListener(() -> onRetryClick());
        swipeRefreshLayout.setEnabled(false);

        tvRetry = view.findViewById(R.id.retry_button);
        layoutPlacePledgeRequest = view.findViewById(R.id.layout_place_pledge_request);
        layoutPlacePledgeSubmission = view.findViewById(R.id.layout_place_pledge_submission);
        tvPlacePledgeConfirm = view.findViewById(R.id.tvPlacePledgeConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);

        tvRetry.setOnClickListener(this);
        // Every selected entry is checked before the confirmation screen opens. An empty or zero
        // quantity sets validQty false; a quantity above NALLOWABLE sets isPledgedValueValid
        // false. The quantity error is reported first, so with entries "0" and "150" (allowable
        // 100) only the quantity-error dialog appears. Each early return also skips the keyboard
        // hiding, spinner disabling and blocked-message dialog below.
        layoutPlacePledgeRequest.setOnClickListener(view1 -> {
            if (holdingItemAdapter != null && holdingItemAdapter.selectedMarginPledgeHashMap.size() > 0) {
                pledgeConfirmedData.clear();
                boolean validQty = true;
                boolean isPledgedValueValid = true;
                for (Map.Entry<String, MarginPledgeModel.Data> entry : holdingItemAdapter.selectedMarginPledgeHashMap.entrySet()) {
                    MarginPledgeModel.Data newPledgeData = entry.getValue();
                    if (newPledgeData.getNENTEREDQUANTITY().isEmpty() || Float.parseFloat(newPledgeData.getNENTEREDQUANTITY().trim()) == 0) {
                        validQty = false;
                    }
                    // Only a quantity strictly greater than the allowable one fails: entered 100
                    // with allowable 100 passes, 101 fails.
                    if (!newPledgeData.getNENTEREDQUANTITY().isEmpty() && Float.parseFloat(newPledgeData.getNENTEREDQUANTITY()) > Float.parseFloat(newPledgeData.getNALLOWABLE())) {
                        isPledgedValueValid = false;
                    }
                    pledgeConfirmedData.add(newPledgeData);
                }
                if (!validQty && getActivity() != null) {
                    showQtyErrorDialog(getActivity(), getString(R.string.string_pledge_qty_error));
                    return;
                }
                if (!isPledgedValueValid && getActivity() != null) {
                    showQtyErrorDialog(getActivity(), getString(R.string.string_pledge_max_qty_error));
                    return;
                }
                // Switches to the confirmation layout: the holdings list and Place Pledge are
                // hidden, the confirm list, its header and the Confirm/Cancel row are shown, and
                // the adapter is told it is on the confirmation screen.
                pledgeConfirmAdapter.updateConfirmAdapter(pledgeConfirmedData);
                rvMarginPledgeConfirm.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                layoutPlacePledgeSubmission.setVisibility(View.VISIBLE);
                layoutPlacePledgeRequest.setVisibility(View.GONE);
                rlPlaceHeader.setVisibility(View.GONE);
                rlConfirmHeader.setVisibility(View.VISIBLE);
                holdingItemAdapter.setConfirmationScreen(true);
            } else {
                CgUtils.showSnackBar(getActivity(), "Select ");
            }
            // Runs after both the confirmation switch and the empty-selection snackbar, so the
            // spinner is disabled in either case.
            CgUtils.hiddenKeyboard(getActivity(), view1);
            changeDpSpinnerTextColor(false);

            // Any blocked message from the last load is shown as a dialog over whichever screen is
            // now visible.
            if (blockedMsg != null && !blockedMsg.isEmpty()) {
                CgUtils.showDialog(getContext(), blockedMsg);
            }
        });

        // Returns from confirmation to the editable list; the spinner is re-enabled even when no
        // adapter exists.
        tvCancel.setOnClickListener(view1 -> {
            if (holdingItemAdapter != null) {
                holdingItemAdapter.setConfirmationScreen(false);
                layoutPlacePledgeRequest.setVisibility(View.VISIBLE);
                layoutPlacePledgeSubmission.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                rvMarginPledgeConfirm.setVisibility(View.GONE);
                rlPlaceHeader.setVisibility(View.VISIBLE);
                rlConfirmHeader.setVisibility(View.GONE);
            }
            changeDpSpinnerTextColor(true);
        });

        // Submits the adapter's whole selected map, the same entries that Place Pledge copied into
        // the confirm list.
        tvPlacePledgeConfirm.setOnClickListener(view1 -> {
            if (holdingItemAdapter != null) {
                HashMap<String, MarginPledgeModel.Data> selectedMarginPledgeHashMap = holdingItemAdapter.selectedMarginPledgeHashMap;
                CgUtils.showLog(TAG, String.valueOf(selectedMarginPledgeHashMap.size()));

                checkSubmitPledgeAPIToCall(selectedMarginPledgeHashMap);
            }
        });

        // Building the spinner's adapter lets it select its first position, which loads that
        // account's holdings through the selection listener.
        setUpDPAdapter();

        // The confirm list uses a plain LinearLayoutManager, with none of the swipe or expand
        // wrappers the holdings list has.
        rvMarginPledgeConfirm = view.findViewById(R.id.rvMarginPledgeConfirm);
        pledgeConfirmedData = new ArrayList<>();
        pledgeConfirmAdapter = new MarginPledgeConfirmAdapter(pledgeConfirmedData);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        rvMarginPledgeConfirm.setLayoutManager(mLayoutManager1);
        rvMarginPledgeConfirm.setAdapter(pledgeConfirmAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The holdings list is built only after the view exists, since setUpRecyclerView reads the
        // fragment's view field and adds decorations to the RecyclerView.
        setUpRecyclerView();
    }

    /**
     * Puts the screen into its loading state, requests holdings for the selected account, and
     * routes the result to the list, no-holdings or error layouts. The second guard stops calls
     * once onDestroyView has nulled mRecyclerView.
     */
    public void callMarginPledgeAPI() {

        if (currentSelectedDpEntity == null) return;

        if (mRecyclerView == null) return;

        // Loading state: only the progress bar and the place-request header stay visible, the
        // totals row stays INVISIBLE so it keeps its space, and the spinner is re-enabled in case
        // the confirmation screen had disabled it.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        layoutHoldingError.setVisibility(View.GONE);
        layoutNoHoldings.setVisibility(View.GONE);
        totalLayout.setVisibility(View.INVISIBLE);
        rvMarginPledgeConfirm.setVisibility(View.GONE);
        rlPlaceHeader.setVisibility(View.VISIBLE);
        rlConfirmHeader.setVisibility(View.GONE);
        tvLTPNote.setVisibility(View.GONE);
        layoutPlacePledgeRequest.setVisibility(View.VISIBLE);
        layoutPlacePledgeSubmission.setVisibility(View.GONE);
        changeDpSpinnerTextColor(true);

        // toDate is today and fromDate is one day earlier; Calendar handles month ends, so a run
        // on 1 March gives the last day of February as fromDate.
        String financialYear = CgUtils.getFinancialYear();
        Calendar cal = Calendar.getInstance();
        String toDate = CgUtils.getNewsDateFormatter.format(cal.getTime());
        cal.add(Calendar.DATE, -1);
        String fromDate = CgUtils.getNewsDateFormatter.format(cal.getTime());
        String userName = sharedPreferences.getString("uname", "");
        String sessionId = sharedPreferences.getString("sessionId", "");
        String pledgeType = "1";

        // DP id and DP code are joined with no separator to form the account code sent in the
        // request.
        String selectedDpCode = currentSelectedDpEntity.getDpId() + currentSelectedDpEntity.getDpCode();

        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getMarginPledgeRequest(userName, sessionId, financialYear, toDate, fromDate, pledgeType, selectedDpCode, response -> {
            CgUtils.showLog(TAG, "" + response);

            // A response containing "19=Session expired", or one that trims to "-100", sends the
            // user to login; the return leaves the progress bar showing.
            if (response != null && (response.contains("19=Session expired") || response.trim().equals("-100"))) {
                CgUtils.showLog(TAG, "ContractNoteReport Response SESSION_EXPIRED");
                CgUtils.switchToLoginIfSessionExpires(getActivity());
                return;
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            try {
                // Any parse or binding exception is logged and shows the error layout; the
                // progress bar is already hidden at that point.
                MarginPledgeModel marginPledgeModel = new Gson().fromJson(response, MarginPledgeModel.class);
                // With status true and data, the adapter and totals are filled at once, while the
                // list and totals layout become visible one second later through a Handler on the
                // thread that delivered the response.
                if (marginPledgeModel.getStatus()) {
                    if (marginPledgeModel.getData().size() > 0) {
                        // Set only when data is present, so an empty load keeps the previous
                        // count.
                        noOfScripsInHolding = marginPledgeModel.getData().size();
                        holdingItemAdapter.update(marginPledgeModel.getData());
                        setTotalCount(marginPledgeModel.getData());
                        new Handler().postDelayed(() -> setViewsOnAPISuccess(), 1000L);
                    } else {
                        // Empty data with the message "Session Expired." (any case) goes to login.
                        // Any other non-empty message is shown in the no-holdings layout, and the
                        // totals row is made visible again after setViewsOnAPIError hid it. A null
                        // or empty message leaves the layouts as the loading state set them, with
                        // only the progress bar hidden.
                        if (marginPledgeModel.getMsg() != null && !marginPledgeModel.getMsg().isEmpty()) {
                            if (marginPledgeModel.getMsg().equalsIgnoreCase("Session Expired.")) {
                                CgUtils.switchToLoginIfSessionExpires(getActivity());
                            } else {
                                tvNoHolding.setText(marginPledgeModel.getMsg());
                                setViewsOnAPIError(true);
                                totalLayout.setVisibility(View.VISIBLE);
                                rlPlaceHeader.setVisibility(View.GONE);
                            }
                        }
                    }

                    if (marginPledgeModel.getBlockedMsg() != null && !marginPledgeModel.getBlockedMsg().isEmpty()) {
                        blockedMsg = marginPledgeModel.getBlockedMsg();
                    }
                } else {
                    // Status false, and below any exception from parsing or from setTotalCount,
                    // shows the error layout that carries the retry button.
                    setViewsOnAPIError(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setViewsOnAPIError(false);
            }
        }, error -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            setViewsOnAPIError(false);
        }));
    }

    /**
     * Waits 500 ms, then zeroes the sums and reloads; the activity check skips the reload if the
     * fragment has been detached during the delay.
     */
    private void onRetryClick() {
        new Handler().postDelayed(() -> {
            if (getActivity() != null) {
                sumOfFreeValue = 0;
                sumOfPledgeValue = 0;
                sumOfCollateral = 0;
                callMarginPledgeAPI();
            }
        }, 500);
    }

    /**
     * Each scrip's market value is allowable quantity times market rate, and its collateral is
     * that value times NVALFACTOR. For example, allowable 10 at rate 250 gives 2500, and a factor
     * of 0.8 gives collateral 2000. Free and pledge totals start equal because every scrip is
     * preselected at its full allowable quantity. A value that cannot be parsed as a float throws
     * out of here and into the catch in callMarginPledgeAPI.
     */
    private void setTotalCount(List<MarginPledgeModel.Data> data) {
        // Sums restart at zero and the per-ISIN maps are emptied each load, so values from an
        // earlier load never mix in.
        sumOfFreeValue = 0;
        sumOfPledgeValue = 0;
        sumOfCollateral = 0;
        if (hashMapCurrentMarketValue == null)
            hashMapCurrentMarketValue = new HashMap<>();
        if (hashMapCurrentPledgeValue == null)
            hashMapCurrentPledgeValue = new HashMap<>();
        if (hashMapCurrentCollateralValue == null)
            hashMapCurrentCollateralValue = new HashMap<>();
        hashMapCurrentMarketValue.clear();
        hashMapCurrentPledgeValue.clear();
        hashMapCurrentCollateralValue.clear();

        for (int i = 0; i < data.size(); i++) {
            MarginPledgeModel.Data item = data.get(i);
            float marketVal = Float.parseFloat(item.getNALLOWABLE()) * Float.parseFloat(item.getNMARKETRATE());
            hashMapCurrentMarketValue.put(item.getCISINCODE(), marketVal);
            hashMapCurrentPledgeValue.put(item.getCISINCODE(), marketVal);
            float collateral = marketVal * Float.parseFloat(item.getNVALFACTOR());
            hashMapCurrentCollateralValue.put(item.getCISINCODE(), collateral);

            sumOfFreeValue += marketVal;
            sumOfPledgeValue += marketVal;
            sumOfCollateral += collateral;

            // Preselection: each scrip's entered quantity is set to its allowable quantity and the
            // scrip is put in the adapter's selected map under its ISIN, so Place Pledge works
            // without edits.
            if (holdingItemAdapter != null) {
                item.setNENTEREDQUANTITY(item.getNALLOWABLE());
                holdingItemAdapter.selectedMarginPledgeHashMap.put(item.getCISINCODE(), item);
            }
        }

        tvTotalFreeValue.setText(CgScripDetail.getFormattedValue(1, sumOfFreeValue));
        tvTotalPledgeValue.setText(CgScripDetail.getFormattedValue(1, sumOfPledgeValue));
        tvTotalPledgeValue2.setText(CgScripDetail.getFormattedValue(1, sumOfPledgeValue));
        tvTotalCollateralValue.setText(CgScripDetail.getFormattedValue(1, sumOfCollateral));

        // The button can only be pressed while the pledge total is positive; a holding whose
        // market values sum to zero gets a grey, non-clickable button.
        if (sumOfPledgeValue > 0) {
            layoutPlacePledgeRequest.setClickable(true);
            layoutPlacePledgeRequest.setBackgroundColor(buttonColorGreen);
        } else {
            layoutPlacePledgeRequest.setClickable(false);
            layoutPlacePledgeRequest.setBackgroundColor(buttonColorGrey);
        }
    }

    /**
     * Fills the spinner with the DP codes of the stored trading account's depositories. With no
     * personal entity it returns before any adapter is set, so nothing is selected and no holdings
     * load. Entries with a null DP code are skipped in both lists together, which keeps positions
     * aligned.
     */
    private void setUpDPAdapter() {
        List<String> listMarginPledgeDP = new ArrayList<>();

        CgTradingAccPersonalRepository cgTradingAccPersonalRepository = new CgTradingAccPersonalRepository(getActivity().getApplication());
        CgTradingAccPersonalEntity personalEntity = cgTradingAccPersonalRepository.getPersonalEntityWithDetail();
        if (personalEntity == null) return;

        List<CgTradingAccDepositoryEntity> listOfDP = personalEntity.getCgTradingAccDepositoryEntityList();
        if (listOfDP != null && listOfDP.size() > 0) {
            for (int i = 0; i < listOfDP.size(); i++) {
                CgTradingAccDepositoryEntity cgTradingAccDepositoryEntity = listOfDP.get(i);
                if (cgTradingAccDepositoryEntity != null && cgTradingAccDepositoryEntity.getDpCode() != null) {
                    listMarginPledgeDP.add(cgTradingAccDepositoryEntity.getDpCode());
                    nonPOADepositoryList.add(cgTradingAccDepositoryEntity);
                }
            }
        }

        dpSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.layout_spinner_single_line, listMarginPledgeDP);
        dpSpinnerAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
        spinnerDP.setAdapter(dpSpinnerAdapter);

        // Spinner calls this for its initial selection once laid out, and again whenever the user
        // picks a different account, each time reloading holdings; picking the already selected
        // account does not call it.
        spinnerDP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentSelectedDpEntity = nonPOADepositoryList.get(position);
                callMarginPledgeAPI();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Builds the holdings list. If an adapter already exists, the previous managers, adapter and
     * wrappers are released first. The chain is then rebuilt: the expandable manager wraps the
     * adapter, the swipe manager wraps that, and the touch guard, swipe and expandable managers
     * are attached to the RecyclerView.
     */
    private void setUpRecyclerView() {

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (getActivity() == null) return;

        // New maps replace the old ones; nothing else keeps a reference to the old maps, so their
        // totals cannot carry over into the new list.
        if (hashMapCurrentMarketValue != null) {
            hashMapCurrentMarketValue.clear();
            hashMapCurrentMarketValue = new HashMap<>();
            hashMapCurrentPledgeValue.clear();
            hashMapCurrentPledgeValue = new HashMap<>();
            hashMapCurrentCollateralValue.clear();
            hashMapCurrentCollateralValue = new HashMap<>();
        }

        // Teardown runs only when an adapter exists; mRecyclerView is nulled here and found again
        // from the view a few lines below.
        if (holdingItemAdapter != null) {
            if (mRecyclerViewSwipeManager != null) {
                mRecyclerViewSwipeManager.release();
                mRecyclerViewSwipeManager = null;
            }
            if (holdingItemAdapter != null) {
                holdingItemAdapter = null;
            }
            if (MyAlertsFragment.mRecyclerViewExpandableItemManager != null) {
                MyAlertsFragment.mRecyclerViewExpandableItemManager.release();
                MyAlertsFragment.mRecyclerViewExpandableItemManager = null;
            }
            if (mRecyclerView != null) {
                mRecyclerView.setItemAnimator(null);
                mRecyclerView.setAdapter(null);
                mRecyclerView = null;
            }
            if (mWrappedAdapter != null) {
                WrapperAdapterUtils.releaseAll(mWrappedAdapter);
                mWrappedAdapter = null;
            }
            if (mRecyclerViewTouchActionGuardManager != null) {
                mRecyclerViewTouchActionGuardManager.release();
                mRecyclerViewTouchActionGuardManager = null;
            }
        }

        mLayoutManager = new CustomLinearLayoutManager(getActivity(), TAG);
        if (mRecyclerView == null) {
            mRecyclerView = view.findViewById(R.id.rvMarginPledge);
        }
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // Stored in MyAlertsFragment's static field, so creating it here replaces any manager that
        // class had put there; onMarginPledgeViewClick and clearExpandableSwipableAdapter use the
        // same field.
        MyAlertsFragment.mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        // Start touch guard manager  (this class is required to suppress scrolling while swipe-dismiss animation is running)
        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);
        // Start swipe manager
        mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();
        // Adapter
        pledgeItemList = new ArrayList<>();
        holdingItemAdapter = new MarginPledgeExpandableAdapter(getActivity(), MyAlertsFragment.mRecyclerViewExpandableItemManager, pledgeItemList, this);

        // Change animations are off, so a row updated in place is redrawn without a cross-fade.
        SwipeDismissItemAnimator animator = new SwipeDismissItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mWrappedAdapter = MyAlertsFragment.mRecyclerViewExpandableItemManager.createWrappedAdapter(holdingItemAdapter);      // wrap for expanding
        mWrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(mWrappedAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(mRecyclerView);
        mRecyclerViewSwipeManager.attachRecyclerView(mRecyclerView);
        MyAlertsFragment.mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
    }

    /**
     * Releases the managers and adapters before the view goes away; the nulled mRecyclerView makes
     * any later callMarginPledgeAPI return at once.
     */
    @Override
    public void onDestroyView() {
        CgUtils.showLog(TAG, "OnDestroyViews");
        clearExpandableSwipableAdapter();
        super.onDestroyView();
    }

    /**
     * The token must hold a segment and a token number joined by '-', such as "1-22", which gives
     * segment "1" and token "22"; without a '-' the read of index 1 throws. All groups are
     * collapsed before navigating, and modes other than the two handled ids do nothing beyond
     * that.
     */
    @Override
    public void onMarginPledgeViewClick(String token, int mode, CgScrip scrip, MarginPledgeModel.Data marginPledgeData) {
        String[] arrSegToken = token.split("-");
        CgUtils.showLog(TAG, "Segment ID:- " + arrSegToken[0] + " Token No:- " + arrSegToken[1]);
        if (MyAlertsFragment.mRecyclerViewExpandableItemManager != null) {
            MyAlertsFragment.mRecyclerViewExpandableItemManager.collapseAll();
        }
        String cscripName = scrip.DE;
        switch (mode) {
            case R.id.tvSetAlert:
                CgUtils.showLog(TAG, "Set Alert Callback");
                SetAlertFragmentNew alertFragment = new SetAlertFragmentNew();
                Bundle data = new Bundle();
                data.putString(CgUtils.SEGMENT_ID, arrSegToken[0]);
                data.putString(CgUtils.TOKEN_NO, arrSegToken[1]);
                alertFragment.setArguments(data);
                switchFragment(getActivity(), alertFragment, "SetAlertFragmentNew", true);
                break;

            case R.id.tvGetQuote:
                CgUtils.showLog(TAG, "Get Quote Callback");
                // Sets a static flag in CgUtils before the quote screen opens, in addition to
                // passing segment, token and scrip name in the bundle.
                CgUtils.isNavigationPlaceOrderCall = true;
                Bundle quoteData = new Bundle();
                quoteData.putString(CgUtils.SEGMENT_ID, arrSegToken[0]);
                quoteData.putString(CgUtils.TOKEN_NO, arrSegToken[1]);
                quoteData.putString("SCRIP_NAME", cscripName);
                Fragment fragment = GetQuoteParentFragment.Companion.newInstance(quoteData);
                switchFragment(getActivity(), fragment, GetQuoteParentFragment.class.getSimpleName(), true);
                break;
        }
    }

    /**
     * Navigation works only when the context is MainActivity; a null or other context does
     * nothing.
     */
    private static void switchFragment(Context context, Fragment fragment, String tag, boolean addToBackStack) {
        if (context == null) return;
        if (context instanceof MainActivity) {
            ((MainActivity) context).switchContent(fragment, tag, addToBackStack);
        }
    }

    /**
     * Records the new value for the ISIN and recomputes the free total only when the map has an
     * entry for each scrip in the last load. After a normal load the map already has every key, so
     * each change recomputes at once.
     */
    @Override
    public void onMarketValueChange(String cisinCode, float newValue) {

        if (hashMapCurrentMarketValue == null)
            hashMapCurrentMarketValue = new HashMap<>();

        hashMapCurrentMarketValue.put(cisinCode, newValue);

        if (noOfScripsInHolding == hashMapCurrentMarketValue.size()) {

            sumOfFreeValue = 0;
            for (float value : hashMapCurrentMarketValue.values()) {
                sumOfFreeValue += value;
            }
            tvTotalFreeValue.setText(CgScripDetail.getFormattedValue(1, sumOfFreeValue));
        }
    }

    /**
     * Updates pledge and collateral values for one ISIN and recomputes each total when its map
     * covers all loaded scrips. The button state then follows the pledge total: with two scrips at
     * 2500 and 1000, setting the first to 0 leaves 1000 and a green button, while setting both to
     * 0 turns it grey.
     */
    @Override
    public void onPledgeValueChange(String cisinCode, float newPledgeValue, float newLaunchCollateralValue) {

        if (hashMapCurrentPledgeValue == null)
            hashMapCurrentPledgeValue = new HashMap<>();

        hashMapCurrentPledgeValue.put(cisinCode, newPledgeValue);

        if (noOfScripsInHolding == hashMapCurrentPledgeValue.size()) {
            sumOfPledgeValue = 0;
            for (float value : hashMapCurrentPledgeValue.values()) {
                sumOfPledgeValue += value;
            }
            tvTotalPledgeValue.setText(CgScripDetail.getFormattedValue(1, sumOfPledgeValue));
            tvTotalPledgeValue2.setText(CgScripDetail.getFormattedValue(1, sumOfPledgeValue));
        }

        if (hashMapCurrentCollateralValue == null)
            hashMapCurrentCollateralValue = new HashMap<>();

        hashMapCurrentCollateralValue.put(cisinCode, newLaunchCollateralValue);

        if (noOfScripsInHolding == hashMapCurrentCollateralValue.size()) {
            sumOfCollateral = 0;
            for (float value : hashMapCurrentCollateralValue.values()) {
                sumOfCollateral += value;
            }
            tvTotalCollateralValue.setText(CgScripDetail.getFormattedValue(1, sumOfCollateral));
        }

        // Uses the current pledge sum even when the recompute above was skipped.
        if (sumOfPledgeValue > 0) {
            layoutPlacePledgeRequest.setClickable(true);
            layoutPlacePledgeRequest.setBackgroundColor(buttonColorGreen);
        } else {
            layoutPlacePledgeRequest.setClickable(false);
            layoutPlacePledgeRequest.setBackgroundColor(buttonColorGrey);
        }
    }

    /**
     * Releases the swipe manager, the shared expandable manager, the wrapped adapters and the
     * touch guard, and detaches the adapter from the RecyclerView; each field is nulled so a
     * repeat call does nothing.
     */
    private void clearExpandableSwipableAdapter() {
        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }
        if (holdingItemAdapter != null) {
            // Leaves a Crashlytics breadcrumb so crash reports show when the adapter was cleared.
            FirebaseCrashlytics.getInstance().log("Calling cleanup from clearExpandableSwipableAdapter in " + TAG);
            holdingItemAdapter = null;
        }
        if (MyAlertsFragment.mRecyclerViewExpandableItemManager != null) {
            MyAlertsFragment.mRecyclerViewExpandableItemManager.release();
            MyAlertsFragment.mRecyclerViewExpandableItemManager = null;
        }
        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }
        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }
    }

    /**
     * Every view is null-checked because this runs from a delayed Handler one second after the
     * response.
     */
    private void setViewsOnAPISuccess() {
        if (mRecyclerView != null)
            mRecyclerView.setVisibility(View.VISIBLE);
        if (rvMarginPledgeConfirm != null)
            rvMarginPledgeConfirm.setVisibility(View.GONE);
        if (totalLayout != null)
            totalLayout.setVisibility(View.VISIBLE);
        if (layoutPlacePledgeRequest != null)
            layoutPlacePledgeRequest.setVisibility(View.VISIBLE);
        if (layoutNoHoldings != null)
            layoutNoHoldings.setVisibility(View.GONE);
        if (layoutHoldingError != null)
            layoutHoldingError.setVisibility(View.GONE);
        if (tvLTPNote != null)
            tvLTPNote.setVisibility(View.VISIBLE);
        if (rlPlaceHeader != null)
            rlPlaceHeader.setVisibility(View.VISIBLE);
    }

    /**
     * noDataFound chooses the no-holdings layout over the error layout with its retry button;
     * either way the list, totals row and both action rows are hidden.
     */
    public void setViewsOnAPIError(boolean noDataFound) {

        if (noDataFound) {
            if (layoutNoHoldings != null)
                layoutNoHoldings.setVisibility(View.VISIBLE);
            if (layoutHoldingError != null)
                layoutHoldingError.setVisibility(View.GONE);
        } else {
            if (layoutNoHoldings != null)
                layoutNoHoldings.setVisibility(View.GONE);
            if (layoutHoldingError != null)
                layoutHoldingError.setVisibility(View.VISIBLE);
        }

        if (totalLayout != null)
            totalLayout.setVisibility(View.INVISIBLE);
        if (layoutPlacePledgeRequest != null)
            layoutPlacePledgeRequest.setVisibility(View.GONE);
        if (layoutPlacePledgeSubmission != null)
            layoutPlacePledgeSubmission.setVisibility(View.GONE);
        if (mRecyclerView != null)
            mRecyclerView.setVisibility(View.GONE);
        if (rvMarginPledgeConfirm != null)
            rvMarginPledgeConfirm.setVisibility(View.GONE);
    }

    /**
     * A DP id containing "IN" goes to the online pledge request, which opens a web view on
     * success; any other id goes to the update request, which shows a status dialog. A null entity
     * or DP id sends nothing.
     */
    public void checkSubmitPledgeAPIToCall(HashMap<String, MarginPledgeModel.Data> createPledgeList) {
        if (currentSelectedDpEntity != null && currentSelectedDpEntity.getDpId() != null)
            if (currentSelectedDpEntity.getDpId().contains("IN")) {
                callConfirmAndSubmitOnlinePledgeAPI(createPledgeList);
            } else {
                callConfirmAndSubmitPledgeAPI(createPledgeList);
            }
    }

    /**
     * Builds one SecuritiesDetail per selected ISIN from its code, scrip name and entered
     * quantity, sends them with the customer's ids, and on "Success" opens PledgeWebViewFragment
     * with the parsed response. Each entry is built inside its own try, so an entry whose
     * transaction date fails to parse is left out while the rest are sent.
     */
    private void callConfirmAndSubmitOnlinePledgeAPI(HashMap<String, MarginPledgeModel.Data> createPledgeList) {

        if (getActivity() != null && !getActivity().isFinishing())
            progressDialog.show();
        CgUtils.hiddenKeyboard(getActivity());

        List<SecuritiesDetail> securitiesDetailList = new ArrayList<>();
        for (Map.Entry<String, MarginPledgeModel.Data> entry : createPledgeList.entrySet()) {
            String key = entry.getKey();
            try {
                MarginPledgeModel.Data cgTradingAccPledgeEntity = entry.getValue();
                String transactionDate = "";
                if (cgTradingAccPledgeEntity.getDTRANSACTIONDATE() != null && !cgTradingAccPledgeEntity.getDTRANSACTIONDATE().isEmpty()) {

                    Date date = CgUtils.PLEDGE_RESPONSE_FORMAT.parse(cgTradingAccPledgeEntity.getDTRANSACTIONDATE());
                    transactionDate = CgUtils.pledgeDateFormat.format(date);
                }

                SecuritiesDetail securitiesDetail = new SecuritiesDetail(cgTradingAccPledgeEntity.getCISINCODE(), cgTradingAccPledgeEntity.getCSCRIPNAME(), "", "", cgTradingAccPledgeEntity.getNENTEREDQUANTITY(), "");
                securitiesDetailList.add(securitiesDetail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Customer number, group id and internal IP are read from preferences and default to empty
        // strings when absent.
        String custNo = sharedPreferences.getString("uname", "");
        String groupId = sharedPreferences.getString("groupId", "");
        String oCInterIp = sharedPreferences.getString("OCINTERIP", "");

        if (currentSelectedDpEntity == null) return;
        // The request receives the DP id as pledgeDpCode and the DP code as pledgeDppId, in that
        // order.
        String pledgeDpCode = currentSelectedDpEntity.getDpId();
        String pledgeDppId = currentSelectedDpEntity.getDpCode();

        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.submitMarginPledgeDetailsRequest(custNo, pledgeDpCode, pledgeDppId, groupId, oCInterIp, securitiesDetailList, response -> {
            CgUtils.showLog(TAG, "" + response);
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            Gson gson = new Gson();
            MarginPledgeSubmitResponseModel responseModel = gson.fromJson(response, MarginPledgeSubmitResponseModel.class);
            // The status must equal "Success" exactly (case-sensitive); any other status only
            // dismisses the progress dialog and stops the refresh indicator.
            if (responseModel.getStatus().equals("Success") && getActivity() != null) {
                Fragment pledgeWebViewFragment = new PledgeWebViewFragment();
                Bundle data1 = new Bundle();
                // The whole response model is handed to the web view fragment as a Parcelable
                // under "pledgeDetails".
                data1.putParcelable("pledgeDetails", responseModel);
                pledgeWebViewFragment.setArguments(data1);
                MainActivity activity = (MainActivity) getActivity();
                activity.switchContent(pledgeWebViewFragment, "WebViewFragment", true);
            }
        }, error -> {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            setViewsOnAPIError(false);
        }));
    }

    /**
     * Sends one StockDetails per selected ISIN with entered quantity, ISIN, POA stock, scrip code,
     * the raw transaction date and the POA DP code and id, then shows the server's reply in a
     * status dialog.
     */
    private void callConfirmAndSubmitPledgeAPI(HashMap<String, MarginPledgeModel.Data> confirmPledgeList) {

        if (getActivity() != null && !getActivity().isFinishing())
            progressDialog.show();
        CgUtils.hiddenKeyboard(getActivity());

        List<StockDetails> stockDetails = new ArrayList<>();
        for (Map.Entry<String, MarginPledgeModel.Data> entry : confirmPledgeList.entrySet()) {
            String key = entry.getKey();

            MarginPledgeModel.Data cgTradingAccPledgeEntity = entry.getValue();
            StockDetails stockTag = new StockDetails(cgTradingAccPledgeEntity.getNENTEREDQUANTITY(), cgTradingAccPledgeEntity.getCISINCODE(), cgTradingAccPledgeEntity.getNPOASTOCK(), cgTradingAccPledgeEntity.getCSCRIPCODE(), cgTradingAccPledgeEntity.getDTRANSACTIONDATE(), cgTradingAccPledgeEntity.getCPOADPCODE(), cgTradingAccPledgeEntity.getCPOADPID());
            stockDetails.add(stockTag);
        }

        // The request receives the stored user name first and the financial year second, followed
        // by the literal "Android" and the stock list.
        String custNo = CgUtils.getFinancialYear();
        String fromDate = sharedPreferences.getString("uname", "");


        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.updateMarginPledgeDetailsRequest(fromDate, custNo, "Android", stockDetails, response -> {
            CgUtils.showLog(TAG, "" + response);
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The raw response string is parsed inside the dialog method, which reloads holdings
            // on success.
            showPledgeStatusDialog(response);
        }, error -> {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }

            setViewsOnAPIError(false);
        }));
    }

    /**
     * The two dialog ids get this listener only in showPledgeStatusDialog, right after alertDialog
     * is assigned, so alertDialog is set when they fire.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retry_button:
                onRetryClick();
                break;
            case R.id.ivCancel:
            case R.id.btDone:
                alertDialog.dismiss();
                break;
        }
    }

    /**
     * Reads "status" and "msg" from the response. True shows a green tick, the server message or a
     * default text, and reloads holdings, which also returns the screen from confirmation to the
     * list. False shows a red cross and the message if present. A response that fails to parse, or
     * has no "status", is logged and no dialog appears.
     */
    private void showPledgeStatusDialog(String response) {

        if (getContext() == null) return;

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        View marginPledgeStatusView = getLayoutInflater().inflate(R.layout.dialog_margin_pledge_status, null, false);
        alertBuilder.setView(marginPledgeStatusView);
        alertDialog = alertBuilder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        ImageView ivCancel = marginPledgeStatusView.findViewById(R.id.ivCancel);
        Button btDone = marginPledgeStatusView.findViewById(R.id.btDone);
        ImageView ivStatus = marginPledgeStatusView.findViewById(R.id.ivStatus);
        TextView tvStatusMsg = marginPledgeStatusView.findViewById(R.id.tvStatusMsg);
        TextView tvStatus = marginPledgeStatusView.findViewById(R.id.tvStatus);

        ivCancel.setOnClickListener(this);
        btDone.setOnClickListener(this);
        // Not cancelable, so only the close icon or Done, both routed to onClick, can dismiss it.
        alertDialog.setCancelable(false);
        try {
            JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
            JsonElement jsonElement = jsonObject.get("msg");
            boolean status = jsonObject.get("status").getAsBoolean();
            if (status) {
                tvStatus.setText("Success");
                Glide.with(getContext()).load(R.drawable.green_chk_mark).into(ivStatus);
                if (jsonElement != null && !jsonElement.getAsString().isEmpty()) {
                    tvStatusMsg.setText(jsonElement.getAsString());
                } else {
                    tvStatusMsg.setText(getString(R.string.string_pledge_msg));
                }
                // The reload starts before the dialog is shown, so the list is refreshing behind
                // it.
                callMarginPledgeAPI();
            }else {
                tvStatus.setText("Failure");
                Glide.with(getContext()).load(R.drawable.red_cross_mark).into(ivStatus);
                if (jsonElement != null)
                    tvStatusMsg.setText(jsonElement.getAsString());
            }
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables or disables the spinner and greys or blackens the selected item's text; any
     * exception, such as reading resources while detached, is logged instead of thrown.
     */
    private void changeDpSpinnerTextColor(boolean isEnable) {
        try {
            spinnerDP.setEnabled(isEnable);
            if (spinnerDP.getSelectedView() instanceof TextView) {
                if (isEnable) {
                    ((TextView) spinnerDP.getSelectedView()).setTextColor(getResources().getColor(R.color.black));
                } else {
                    ((TextView) spinnerDP.getSelectedView()).setTextColor(getResources().getColor(R.color.disable_tab_text));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builder.show() creates and shows a dialog whose only button, "Ok", just dismisses it.
     */
    private void showQtyErrorDialog(Context context, String msg) {
        AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.create();
        alertDialog.show();
    }
}
