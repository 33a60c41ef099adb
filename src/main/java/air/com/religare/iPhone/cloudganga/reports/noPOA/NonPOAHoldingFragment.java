/*
 * Shows the user's demat holdings for depository accounts that have neither POA nor DDPI, keeps
 * their prices live over a socket feed, and lets the user pick holdings and quantities to block
 * before handing off to a web page for authorisation. On every resume the depository spinner is
 * rebuilt, and selecting an entry fetches that account's holdings. A second request then maps each
 * ISIN to a feed key and symbol, after which the fragment subscribes to live quotes. Socket ticks
 * update the shared dematDataList, recompute each holding's free-quantity value and re-sum the
 * total. Blocking runs in two stages: the block button validates the selection and shows a confirm
 * list, then the confirm button posts the request to one of two endpoints chosen by the selected
 * DP id.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA;

import air.com.religare.iPhone.BasePostLoginFragment;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.NavigationFragment;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.CgViewTransactionFragment;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldingsListener;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.ISINSIDListItem;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.NonPOAHoldingCDSLResponse;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.NonPOAHoldingNSDLResponse;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingPreferenceRepository;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;
import air.com.religare.iPhone.websocket.data.HoldingData;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the holdings adapter's listener for row taps, check changes and market value updates,
 * as the click handler for sort, retry and portfolio views, and as the check listener that keeps
 * the six sort toggles mutually exclusive.
 */
public class NonPOAHoldingFragment extends BasePostLoginFragment implements
        CgHoldingsListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = NonPOAHoldingFragment.class.getSimpleName();
    /**
     * Key under which onCreateView looks for a Parcelable in the saved instance state; the value
     * it finds lands in eimSavedState.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    AlertDialog alertDialog;
    ImageButton buttonSort;
    TextView textViewCMV, textViewConfirmMV, tvRetry, layout_view_all_transactions, textGoToPortfolio;
    NonPOABlockQtyAdapter holdingItemAdapter;
    private RecyclerView mRecyclerView;
    private ProgressBar progressBar;
    LinearLayout linearCurrMarket;
    private Spinner spinnerDP;
    /**
     * Settlement flag of the selected holdings, set during block validation from isT1(). Every
     * selected holding must share it, and it is sent with the block request to either endpoint.
     */
    boolean selectedSettlementType = false;
    /**
     * Holdings of the current depository, replaced with the server list on each successful fetch.
     * The token lookup, the socket listener and the adapter update all read this one list, so its
     * order must match the order of the ISIN lookup response.
     */
    List<DematHoldingReponse.DematData> dematDataList;
    public SwipeRefreshLayout swipeRefreshLayout;
    private ArrayAdapter<String> dpSpinnerAdapter;
    Parcelable eimSavedState;
    TextView tvGenTPIN, tvChangeTPIN;
    AppCompatCheckBox cbBlockAllHoldings;
    TextView tvConfirm, tvCancel, tvCountSelected, layoutBlockAllHoldings, tvLTPNote;
    /**
     * Depository entities shown in the spinner, kept in the same order as the spinner's code
     * strings so a spinner position indexes straight into this list.
     */
    List<CgTradingAccDepositoryEntity> nonPOADepositoryList = new ArrayList<>();
    /**
     * Both flags gate the block action through checkIsBlockAllowed: dormancy comes from the
     * account status constant, activity from the first date entry of the holdings response.
     */
    boolean isDormantAccount = false, isDepositoryAccountActive = true;
    LinearLayout layoutNoHoldings, layoutHoldingError;
    private RecyclerView rvConfirmBlockQty;
    /**
     * Free-quantity market value per feed key. A map is used so repeated ticks for one holding
     * overwrite its value rather than add to it. It is set to null before each fetch and recreated
     * lazily in onMarketValueChange.
     */
    HashMap<String, Float> hashMapCurrentMarketValue;
    private NonPOABlockQtyConfirmAdapter blockQtyConfirmAdapter;
    RelativeLayout rlCDSLPIN;
    double totalMarketValue = 0;
    /**
     * Status text of the depository account from the latest holdings response; only a
     * case-insensitive 'Active' leaves the block action enabled.
     */
    String dpActiveDefaultValue = "Active";
    CgTradingAccPersonalEntity tradingAccPersonalEntity;
    /**
     * Depository chosen in the spinner. The block request and the retry path both read it, so a
     * spinner selection must have set it first.
     */
    CgTradingAccDepositoryEntity currentSelectedDpEntity;
    int noOfScripsInHolding = 0;
    LinearLayout bottomLayout, confirmBottomLayout, confirmTopRl;
    private ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    FirebaseDatabase firebaseDatabase;
    CgTradingPreferenceEntity cgTradingPreferenceEntity;
    SharedPreferences.Editor sharedPreferencesEditor;
    String userId;
    /**
     * Feed keys subscribed after the last token lookup; onPause passes this same array when
     * unsubscribing.
     */
    String[] subscribedTokenArray;
    View view;
    ToggleButton tglBtnAlphabeticalUp, tglBtnAlphabeticalDown, tglBtnCMVBasedUp, tglBtnCMVBasedDown, tglBtnLTPBasedUp, tglBtnLTPBasedDown;

    /**
     * Receives live quote messages for the subscribed keys and pushes them into matching holdings;
     * connection status changes are handed to the base class for resubscription.
     */
    private SocketConnection.ServerListener socketListener = new SocketConnection.ServerListener() {
        @Override
        public void onNewMessage(String message) {
            try {
                // The parsed prices arrive scaled, so LTP and PC are divided by DL before use.
                // Example: LTP 25050 with DL 100 gives 250.5; PC 24500 gives 245, so CV is 5.5 and
                // CP is 5.5 / 245 * 100, about 2.24.
                CgScrip cgScrip = WSConstants.parseCompactFeedData(message);
                cgScrip.LTP /= cgScrip.DL;
                // A zero PC would make CP divide by zero, so both derived values are set to zero
                // instead.
                if (cgScrip.PC != 0) {
                    cgScrip.PC /= cgScrip.DL;
                    cgScrip.CV = cgScrip.LTP - cgScrip.PC;
                    cgScrip.CP = cgScrip.CV / cgScrip.PC * 100;
                } else {
                    cgScrip.CV = 0;
                    cgScrip.CP = 0;
                }

                // The adapter and views may only be touched on the main thread, and the fetch
                // callbacks also replace the list there, so matching runs inside runOnUiThread. A
                // tick that arrives after the fragment has detached is dropped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        int itemPosition = -1;
                        // Keys are compared ignoring case. The loop does not stop at the first
                        // match, so itemPosition ends at the last holding with this key.
                        for (int i = 0; i < dematDataList.size(); i++) {
                            DematHoldingReponse.DematData dematData = dematDataList.get(i);
                            if (dematData.KEY != null && dematData.KEY.equalsIgnoreCase(cgScrip.KEY)) {
                                dematData.LTP = cgScrip.LTP;
                                dematData.CV = cgScrip.CV;
                                dematData.CP = cgScrip.CP;

                                dematData.SID = cgScrip.SID;
                                dematData.LTT = cgScrip.LTT;
                                dematData.SE = cgScrip.SE;
                                dematData.SY = cgScrip.SY;

                                dematDataList.set(i, dematData);
                                itemPosition = i;
                            }
                        }
                        if (itemPosition >= 0) {
                            if (itemPosition < dematDataList.size()) {
                                DematHoldingReponse.DematData dematData1 = dematDataList.get(itemPosition);
                                // Only the unblocked part counts toward the total: quantity minus
                                // block quantity, times LTP. Example: quantity 10, block 4 and LTP
                                // 250 give 6 * 250 = 1500. Both quantities are strings and are
                                // parsed with Float.parseFloat.
                                float nopMV = (Float.parseFloat(dematData1.getQuantity()) - Float.parseFloat(dematData1.getBlockQuantity())) * dematData1.LTP;
                                onMarketValueChange(dematData1.KEY, nopMV);
                            }
                            if (holdingItemAdapter != null) {
                                holdingItemAdapter.notifyItemChanged(itemPosition);
                            }
                        }

                    });
                }

            } catch (Exception e) {
                // Failures while parsing or scaling the message are printed and sent to
                // Crashlytics with the current thread name; the message is dropped and the list
                // stays unchanged.
                e.printStackTrace();
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                Exception exception = new Exception(TAG + "Current Thread: " + Thread.currentThread().getName() + e.getMessage());
                instance.recordException(exception);
            }
        }

        // No logic of its own on status changes; the base fragment decides whether to resubscribe.
        @Override
        public void onStatusChange(SocketConnection.ConnectionStatus status) {
            callWSReSubscription(status);
        }
    };
    float sumOfMarketValue;

    /**
     * Loads per-user settings once. The username from default preferences keys the equity trading
     * preference lookup, whose exchange later sets the exchange id for ISIN lookups. The progress
     * dialog is made non-cancelable, so it stays up until a block request's response or error
     * dismisses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseDatabase = FirebaseDatabase.getInstance();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        userId = sharedPreferences.getString("uname", "");

        sharedPreferencesEditor = sharedPreferences.edit();

        CgTradingPreferenceRepository cgTradingPreferenceRepository = new CgTradingPreferenceRepository(getActivity().getApplication());
        cgTradingPreferenceEntity = cgTradingPreferenceRepository.getTradingPreferenceEntityByExchange(getActivity(), getString(R.string.str_equity), userId);
        progressDialog = new ProgressDialog(getActivity());
        if (getActivity() != null)
            progressDialog.setMessage(getActivity().getString(R.string.stringPleasewait));
        progressDialog.setCancelable(false);

    }

    /**
     * Registration is paired with onStop, so events only arrive while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inflates the layout, resets the shared toolbar and unlocks the drawer (lock mode 0), then
     * wires all views. The holdings adapter is created in onViewCreated rather than here, and data
     * loading waits for onResume.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_non_poa, container, false);

        setHasOptionsMenu(false);
        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
        ((MainActivity) getActivity()).drawer.setDrawerLockMode(0);
        CgUtils.isDrawerOpen = true;

        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        initializeViews(view);

        return view;
    }

    /**
     * Binds every view and click handler once per view creation. Sorting stays disabled until a
     * successful load enables it in setOnSuccessViews, and the confirm list gets an empty adapter
     * that the block button fills later.
     */
    private void initializeViews(View view) {
        mRecyclerView = view.findViewById(R.id.nop_recycler_view);
        rvConfirmBlockQty = view.findViewById(R.id.rvConfirmBlockQty);
        spinnerDP = view.findViewById(R.id.spinner_nop_holdings);
        progressBar = view.findViewById(R.id.progressBar);
        textGoToPortfolio = view.findViewById(R.id.text_go_to_portfolio);
        linearCurrMarket = view.findViewById(R.id.relative_curr_val);
        textViewCMV = view.findViewById(R.id.tvTotalValue);
        textViewConfirmMV = view.findViewById(R.id.tvTotalConfirmValue);
        tvRetry = view.findViewById(R.id.retry_button);
        buttonSort = view.findViewById(R.id.imgbtn_holdings_sort);
        layout_view_all_transactions = view.findViewById(R.id.layout_view_all_transactions);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_holding);
        cbBlockAllHoldings = view.findViewById(R.id.cbBlockAllHoldings);
        layoutBlockAllHoldings = view.findViewById(R.id.layoutBlockAllHoldings);
        layoutNoHoldings = view.findViewById(R.id.layout_no_holding);
        rlCDSLPIN = view.findViewById(R.id.rlCDSLPIN);
        layoutHoldingError = view.findViewById(R.id.layout_holding_error);
        confirmBottomLayout = view.findViewById(R.id.confirmBottomLayout);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);
        confirmTopRl = view.findViewById(R.id.confirmTopRl);
        tvLTPNote = view.findViewById(R.id.tvLTPNote);

        tvCountSelected = view.findViewById(R.id.tvCountSelected);
        tvChangeTPIN = view.findViewById(R.id.tvChangeTPIN);
        tvGenTPIN = view.findViewById(R.id.tvGenTPIN);

        bottomLayout = view.findViewById(R.id.bottomLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_green, R.color.app_green, R.color.app_green);
        // Pull-to-refresh goes through the same delayed retry path as the retry button.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshHoldings());
        tvRetry.setOnClickListener(this);
        buttonSort.setOnClickListener(this);
        textGoToPortfolio.setOnClickListener(this);
        buttonSort.setEnabled(false);

        tvGenTPIN.setOnClickListener(view1 ->
                CgUtils.viewInBrowser(getActivity(), "https://edis.cdslindia.com/HOME/GeneratePin"));
        tvChangeTPIN.setOnClickListener(view1 ->
                CgUtils.viewInBrowser(getActivity(), "https://edis.cdslindia.com/home/changepin"));

        blockQtyConfirmAdapter = new NonPOABlockQtyConfirmAdapter(new ArrayList<>());
        rvConfirmBlockQty.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvConfirmBlockQty.setAdapter(blockQtyConfirmAdapter);

        cbBlockAllHoldings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the check-all state to every row through the adapter.
                holdingItemAdapter.checkAllItems(cbBlockAllHoldings.isChecked());
            }
        });

        layout_view_all_transactions.setOnClickListener((v -> {
            Fragment fragment = new CgViewTransactionFragment();
            Bundle args = new Bundle();
            // Tells the transaction screen it was opened from this flow.
            args.putBoolean(CgConstants.FROM_NON_POA, true);
            fragment.setArguments(args);
            switchFragment(getActivity(), fragment, TAG, true);
        }));

        // First stage of blocking: validates the current selection and switches the screen into
        // confirm mode. Nothing is sent to the server here.
        layoutBlockAllHoldings.setOnClickListener(v -> {
            try {
                if (tradingAccPersonalEntity != null) {
                    String panSecond = tradingAccPersonalEntity.getPanGir();
                    // E-DIS is only offered to individual (P) and HUF (H) PAN holders
                    if (panSecond != null && (panSecond.charAt(3) == 'P' || panSecond.charAt(3) == 'H')) {
                        Map<String, DematHoldingReponse.DematData> mapSelectedBlockHoldings = holdingItemAdapter.selectedBlockHoldings;
                        int selectedHoldingCount = mapSelectedBlockHoldings.size();
                        int isQtyValid = 1;
                        if (selectedHoldingCount > 0) {
                            // Null until the first holding is seen, so the first item only records
                            // its type. Any later item with a different isT1() aborts with an
                            // error and clears all selections.
                            Boolean prevSettlementIsT1 = null;
                            float totalMarketValue = 0;
                            for (DematHoldingReponse.DematData dematData : mapSelectedBlockHoldings.values()) {
                                if (prevSettlementIsT1 != null && dematData.isT1() != prevSettlementIsT1) {
                                    CgUtils.showErrorSnackBar(getActivity(), "Please select same Settlement Type in a single request");
                                    holdingItemAdapter.checkAllItems(false);
                                    return;
                                }
                                prevSettlementIsT1 = dematData.isT1();
                                selectedSettlementType = dematData.isT1();

                                // Each selected holding needs a non-empty quantity other than '0'.
                                // A bad one is only flagged here, so the loop still sums the rest,
                                // and the error dialog below stops the flow.
                                String qtyToBeBlocked = dematData.getQuantityToBeBlocked();
                                if (qtyToBeBlocked == null || qtyToBeBlocked.isEmpty() || qtyToBeBlocked.equalsIgnoreCase("0")) {
                                    CgUtils.showLog("mapSelectedBlockHoldings", qtyToBeBlocked + " : " + dematData.getCompanyName());
                                    isQtyValid = 0;
                                }
                                // Running total of the value being blocked, kept in a local
                                // separate from the field of the same name. Example: quantity 5 at
                                // LTP 100 plus quantity 2 at LTP 300 gives 500 + 600 = 1100.
                                if (qtyToBeBlocked != null && !qtyToBeBlocked.isEmpty())
                                    totalMarketValue += Float.parseFloat(qtyToBeBlocked) * dematData.LTP;
                            }
                            if (isQtyValid == 0 && getActivity() != null) {
                                CgUtils.showQtyErrorDialog(getActivity(), null, getString(R.string.string_block_qty_error));
                                return;
                            }
                            ArrayList<DematHoldingReponse.DematData> selectedList = new ArrayList<>(mapSelectedBlockHoldings.values());

                            // Confirm mode: the selection list and confirm buttons replace the
                            // holdings list, sort, check-all and running total.
                            rvConfirmBlockQty.setVisibility(View.VISIBLE);
                            confirmBottomLayout.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.GONE);
                            buttonSort.setVisibility(View.GONE);

                            swipeRefreshLayout.setVisibility(View.GONE);
                            cbBlockAllHoldings.setVisibility(View.GONE);

                            // The count is the size of the adapter's selection map, so it is one
                            // per map entry.
                            tvCountSelected.setText(selectedHoldingCount + " ISIN Selected");
                            blockQtyConfirmAdapter.updateConfirmAdapter(selectedList);
                            textViewCMV.setVisibility(View.GONE);
                            textViewConfirmMV.setVisibility(View.VISIBLE);
                            textViewConfirmMV.setText("Total Value: "
                                    + CgScripDetail.getFormattedValue(1, totalMarketValue));

                            if (confirmTopRl != null)
                                confirmTopRl.setVisibility(View.VISIBLE);
                            // More than 50 selections only produces a warning; the confirm view is
                            // still shown.
                            if (selectedHoldingCount > 50)
                                CgUtils.showSnackBar(getActivity(), "Max 50 Stocks can be blocked at a time");

                            // Disables the depository spinner so the account cannot change while
                            // the confirm list is showing; cancel re-enables it.
                            changeDpSpinnerTextColor(false);

                        } else
                            CgUtils.showSnackBar(getActivity(), "Select Holding to Block");
                    } else
                        CgUtils.showDialog(getActivity(), "E-DIS facility is only available to Individual accounts");
                }
                // Runs after every branch that does not return early, including the non-individual
                // and no-selection messages.
                CgUtils.hiddenKeyboard(getActivity(), v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Second stage: logs each selected holding and posts the block request for the current
        // depository.
        tvConfirm.setOnClickListener(v -> {
            Map<String, DematHoldingReponse.DematData> mapSelectedBlockHoldings = holdingItemAdapter.selectedBlockHoldings;
            for (DematHoldingReponse.DematData dematData : mapSelectedBlockHoldings.values()) {
                CgUtils.showLog("confirm mapSelectedBlockHoldings", dematData.getISIN() + " : " + dematData.getCompanyName() + " : " + dematData.getBlockQuantity());
            }
            callBlockQuantityAPI();
        });
        // Leaves confirm mode without touching the selection, restores the list, sort, check-all
        // and total views, and re-enables the spinner.
        tvCancel.setOnClickListener(v -> {
            rvConfirmBlockQty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            confirmBottomLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            cbBlockAllHoldings.setVisibility(View.VISIBLE);
            buttonSort.setVisibility(View.VISIBLE);
            textViewCMV.setVisibility(View.VISIBLE);
            textViewConfirmMV.setVisibility(View.GONE);
            if (confirmTopRl != null)
                confirmTopRl.setVisibility(View.GONE);
            changeDpSpinnerTextColor(true);
        });

    }

    /**
     * Builds the sort dialog, pre-checks the toggle that matches the saved sort id and routes its
     * OK and cancel buttons to onClick, where the chosen id is saved and applied.
     */
    private void showSortByDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_sort_non_poa_holdings, null, false);
        builder.setView(dialogView);

        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.dialog_animation;
        Button cancelSortButton = (Button) dialogView.findViewById(R.id.btn_holding_sort_cancel);
        Button submitSortButton = (Button) dialogView.findViewById(R.id.btn_holding_sort_ok);

        initializeDialogControls(dialogView);
        setInitialToggleSelection();

        cancelSortButton.setOnClickListener(this);
        submitSortButton.setOnClickListener(this);
        alertDialog.show();
    }

    private void initializeDialogControls(View dialogView) {
        tglBtnAlphabeticalUp = dialogView.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = dialogView.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnCMVBasedUp = dialogView.findViewById(R.id.toggle_btn_cmv_based_up);
        tglBtnCMVBasedDown = dialogView.findViewById(R.id.toggle_btn_cmv_based_down);
        tglBtnLTPBasedUp = dialogView.findViewById(R.id.toggle_btn_ltp_based_up);
        tglBtnLTPBasedDown = dialogView.findViewById(R.id.toggle_btn_ltp_based_down);

        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);
        tglBtnCMVBasedUp.setOnCheckedChangeListener(this);
        tglBtnCMVBasedDown.setOnCheckedChangeListener(this);
        tglBtnLTPBasedUp.setOnCheckedChangeListener(this);
        tglBtnLTPBasedDown.setOnCheckedChangeListener(this);
    }

    /**
     * Keeps the six toggles exclusive: on a check it clears all six and re-checks the touched one.
     * The clears it causes on the other toggles arrive with isChecked false and are ignored.
     * Unchecking a toggle leaves none selected, which OK turns into the default id 111.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            tglBtnAlphabeticalUp.setChecked(false);
            tglBtnAlphabeticalDown.setChecked(false);
            tglBtnCMVBasedUp.setChecked(false);
            tglBtnCMVBasedDown.setChecked(false);
            tglBtnLTPBasedUp.setChecked(false);
            tglBtnLTPBasedDown.setChecked(false);
            buttonView.setChecked(true);
        }
    }

    /**
     * True when at least one toggle is checked; OK uses it to choose between a toggle's id and
     * 111.
     */
    private boolean anythingChecked() {
        if (tglBtnAlphabeticalUp.isChecked()
                || tglBtnAlphabeticalDown.isChecked()
                || tglBtnCMVBasedUp.isChecked()
                || tglBtnCMVBasedDown.isChecked()
                || tglBtnLTPBasedUp.isChecked()
                || tglBtnLTPBasedDown.isChecked())
            return true;
        return false;
    }

    /**
     * Sends the selected holdings to the endpoint for the current depository:
     * submitNSDLNonHoldingAPI when the DP id matches the constant checked here, otherwise
     * submitCDSLNonHoldingAPI. Needs currentSelectedDpEntity set by the spinner. An empty
     * selection only shows a message.
     */
    public void callBlockQuantityAPI() {
        String dpCode = currentSelectedDpEntity.getDpCode();
        String dpId = currentSelectedDpEntity.getDpId();

        if (holdingItemAdapter.selectedBlockHoldings != null && !holdingItemAdapter.selectedBlockHoldings.isEmpty()) {

            ArrayList<DematHoldingReponse.DematData> list = new ArrayList<>(holdingItemAdapter.selectedBlockHoldings.values());
            if (CgConstants.RELIGARE_NSDL_DP_ID.equalsIgnoreCase(dpId)) {
                submitNSDLNonHoldingAPI(dpId, dpCode, list);
            } else {
                submitCDSLNonHoldingAPI(dpId, dpCode, list);
            }
        } else {
            CgUtils.showSnackBar(getActivity(), "Select Holding to Block");
        }
    }

    /**
     * Posts the block request with session values from preferences and the settlement flag from
     * validation, showing the progress dialog until a response or error arrives. The segment value
     * is 1 when segment '1' is allowed for the user, else 3. A true status opens the web view
     * fragment with the response data; otherwise any server error text is shown in a dialog.
     */
    private void submitCDSLNonHoldingAPI(String dpId, String dpCode, ArrayList<DematHoldingReponse.DematData> list) {
        progressDialog.show();
        String mSessionId = sharedPreferences.getString("sessionId", "");
        String uname = sharedPreferences.getString("uname", "");
        String groupId = sharedPreferences.getString("groupId", "");
        String ocInterIp = sharedPreferences.getString("OCINTERIP", "");
        int segmentCashOrPoa = 1;
        if (!isSegmentAllowedToUser("1")) {
            segmentCashOrPoa = 3;
        }
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(
                CgWebRequestGenerator.getNonPOAHoldingCDSLRequest(mSessionId, "MOB", dpId, dpCode, uname, groupId, ocInterIp, segmentCashOrPoa, selectedSettlementType, list, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CgUtils.showLog(TAG, "callCDSLNonHoldingAPI " + response);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // This response's status is read as a boolean, while
                        // submitNSDLNonHoldingAPI compares its status to the string 'Success'.
                        NonPOAHoldingCDSLResponse nonPOAHoldingCDSLResponse = new Gson().fromJson(response, NonPOAHoldingCDSLResponse.class);
                        if (nonPOAHoldingCDSLResponse.getStatus()) {
                            if (getActivity() != null) {
                                // Navigation only happens while the fragment is attached; a
                                // response that arrives after leaving the screen changes nothing.
                                Fragment fragment = new NonPOAWebViewFragment();
                                Bundle args = new Bundle();
                                args.putParcelable("nonPOADetails", nonPOAHoldingCDSLResponse.getData());
                                args.putString("from", "CDSL");
                                fragment.setArguments(args);
                                ((MainActivity) getActivity()).switchContent(fragment, "WebViewFragment", true);
                            }
                        } else {
                            String error = nonPOAHoldingCDSLResponse.getError();
                            if (error != null && !error.isEmpty()) {
                                CgUtils.showDialog(getActivity(), error);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        CgUtils.showLog(TAG, "NonPoaCDSLHoldingRequest Error");
                        CgUtils.showSnackBar(getActivity(), "Something Went Wrong:( Please try after some time.");
                    }
                }));
    }

    /**
     * Same request shape as submitCDSLNonHoldingAPI, built for the other depository endpoint, with
     * 'NSDL' passed as the source to the web view fragment.
     */
    private void submitNSDLNonHoldingAPI(String dpId, String dpCode, ArrayList<DematHoldingReponse.DematData> list) {
        progressDialog.show();
        String mSessionId = sharedPreferences.getString("sessionId", "");
        String uname = sharedPreferences.getString("uname", "");
        String groupId = sharedPreferences.getString("groupId", "");
        String ocInterIp = sharedPreferences.getString("OCINTERIP", "");
        int segmentCashOrPoa = 1;
        if (!isSegmentAllowedToUser("1")) {
            segmentCashOrPoa = 3;
        }
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(
                CgWebRequestGenerator.getNonPOAHoldingNSDLRequest(mSessionId, "MOB", dpId, dpCode, uname, groupId, ocInterIp, segmentCashOrPoa, selectedSettlementType, list, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CgUtils.showLog(TAG, "callNSDLNonHoldingAPI " + response);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        NonPOAHoldingNSDLResponse nonPOAHoldingNSDLResponse = new Gson().fromJson(response, NonPOAHoldingNSDLResponse.class);
                        // equals is called on the status, so the match is exact, including case.
                        if (nonPOAHoldingNSDLResponse.getStatus().equals("Success")) {
                            if (getActivity() != null) {
                                Fragment fragment = new NonPOAWebViewFragment();
                                Bundle args = new Bundle();
                                args.putParcelable("nonPOADetails", nonPOAHoldingNSDLResponse.getData());
                                fragment.setArguments(args);
                                args.putString("from", "NSDL");
                                ((MainActivity) getActivity()).switchContent(fragment, "WebViewFragment", true);
                            }
                        } else {
                            String error = nonPOAHoldingNSDLResponse.getError();
                            if (error != null && !error.isEmpty()) {
                                CgUtils.showDialog(getActivity(), error);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        CgUtils.showLog(TAG, "NonPOADematHoldingRequest Error");
                        CgUtils.showSnackBar(getActivity(), "Something Went Wrong:( Please try after some time.");
                    }
                }));
    }

    /**
     * Creates a fresh adapter over an empty list and attaches it. It is called from onViewCreated,
     * so the adapter exists before onResume starts the first fetch. Change animations are turned
     * off so the per-tick notifyItemChanged calls redraw rows without cross-fading.
     */
    private void setUpRecyclerView() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        if (getActivity() == null) {
            return;
        }

        if (hashMapCurrentMarketValue != null) {
            hashMapCurrentMarketValue.clear();
        }
        hashMapCurrentMarketValue = new HashMap<>();

        if (mRecyclerView == null)
            mRecyclerView = view.findViewById(R.id.nop_recycler_view);

        dematDataList = new ArrayList<>();
        holdingItemAdapter = new NonPOABlockQtyAdapter(getActivity(), dematDataList, this);
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mRecyclerView.setAdapter(holdingItemAdapter);

    }

    /**
     * Looks up a feed key and symbol for each holding's ISIN, using the preferred equity exchange
     * id, or 1 when no preference exists. On success the adapter gets the updated list, the keys
     * are subscribed and list mode is shown. A false status shows the no-holdings view, and a
     * network error shows the error view.
     */
    private void callISINBasedTokenAPI() {
        List<ISINSIDListItem> isinList = new ArrayList<>();
        int exchId = 1;
        if (cgTradingPreferenceEntity != null)
            exchId = CgUtils.getMarketId(getString(R.string.str_equity), cgTradingPreferenceEntity.getExchangeName());
        for (DematHoldingReponse.DematData dematData : dematDataList) {
            isinList.add(new ISINSIDListItem(dematData.getISIN(), exchId));
        }

        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(
                CgWebRequestGenerator.getTokenFromISINRequest(isinList, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CgUtils.showLog(TAG, "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean status = jsonObject.getBoolean("status");
                            int index = 0;
                            if (status) {
                                JSONArray arrayJson = jsonObject.getJSONArray("data");
                                List<String> tokenList = new ArrayList<>();
                                try {
                                    // The response array is matched to dematDataList by position.
                                    // index advances for every holding even when its entry is
                                    // missing, which keeps later entries aligned; such a holding
                                    // keeps its previous KEY, and the socket matcher skips
                                    // holdings whose KEY is null.
                                    for (DematHoldingReponse.DematData dematData : dematDataList) {
                                        JSONObject tokenJson = arrayJson.optJSONObject(index);
                                        if (tokenJson != null) {
                                            dematData.setKEY(tokenJson.getString("key"));
                                            dematData.setCompanyName(tokenJson.getString("symbol"));
                                            tokenList.add(tokenJson.getString("key"));
                                        }
                                        index++;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The adapter receives the fragment's list here; until now it
                                // still showed the list it was created or cleared with.
                                holdingItemAdapter.update(dematDataList);
                                subscribedTokenArray = tokenList.toArray(new String[tokenList.size()]);
                                subscribetoWebSocketFeeds(subscribedTokenArray);
                                setOnSuccessViews();
                            } else {
                                //Error case when status false.
                                setOnErrorViews(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        setOnErrorViews(true);
                    }
                }));
    }

    /**
     * The two numeric arguments are the same pair that onPause passes to unSubscribeFeed.
     */
    private void subscribetoWebSocketFeeds(String[] tokenArray) {
        subscribeToWSFeeds(socketListener, tokenArray, TAG, 347, 10);
    }

    /**
     * Rebuilds the depository spinner from the stored personal entity. Only entries whose DP id is
     * one of the two constants and whose blocked, POA and DDPI flags are all 'N' are kept, and
     * entries with a null POA or DDPI flag are skipped before the string checks. It runs on every
     * resume, and the selection it triggers refetches holdings. With no personal entity it returns
     * before touching the spinner.
     */
    private void setUpSpinnerAdapter() {
        List<String> dpListId = new ArrayList<>();
        CgTradingAccPersonalRepository personalRepository = new CgTradingAccPersonalRepository(getActivity().getApplication());
        tradingAccPersonalEntity = personalRepository.getPersonalEntityWithDetail();
        if (tradingAccPersonalEntity == null) {
            return;
        }
        nonPOADepositoryList.clear();
        List<CgTradingAccDepositoryEntity> depositoryEntityList = tradingAccPersonalEntity.getCgTradingAccDepositoryEntityList();
        if (depositoryEntityList != null && depositoryEntityList.size() > 0) {
            for (int i = 0; i < depositoryEntityList.size(); i++) {
                CgTradingAccDepositoryEntity tradingAccDepositoryEntity = depositoryEntityList.get(i);
                if (tradingAccDepositoryEntity != null) {
                    if (tradingAccDepositoryEntity.getDpPOA() == null) {
                        continue;
                    }
                    if (tradingAccDepositoryEntity.getIsDDPI() == null) {
                        continue;
                    }

                    if (tradingAccDepositoryEntity.getDpId().equals(CgConstants.RELIGARE_NSDL_DP_ID) ||
                            tradingAccDepositoryEntity.getDpId().equals(CgConstants.RELIGARE_CDSL_DP_ID))
                        if (tradingAccDepositoryEntity.getIsDpBlocked().equalsIgnoreCase("N")
                                && tradingAccDepositoryEntity.getDpPOA().equalsIgnoreCase("N")
                                && tradingAccDepositoryEntity.getIsDDPI().equalsIgnoreCase("N")) {
                            // The code string and the entity are appended together, keeping both
                            // lists index-aligned.
                            dpListId.add(tradingAccDepositoryEntity.getDpCode());
                            nonPOADepositoryList.add(tradingAccDepositoryEntity);
                        }
                }

            }
        }

        // Dormancy is read from a shared status constant; only a non-dormant account gets the DDPI
        // activation check.
        isDormantAccount = "Dormant".equalsIgnoreCase(CgConstants.CMC_ACCOUNT_CSTATUS);
        if (!isDormantAccount) {
            checkForDDPIStatus();
        }

        dpSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.layout_spinner_center, dpListId);
        dpSpinnerAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
        spinnerDP.setAdapter(dpSpinnerAdapter);
        spinnerDP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes nonPOADepositoryList directly because the spinner was built
                // from the parallel code list. Any selection, including the spinner's initial one,
                // starts a fetch and switches the PIN section and confirm label between the two
                // depositories.
                currentSelectedDpEntity = nonPOADepositoryList.get(position);
                startNonPOAHoldingCall(nonPOADepositoryList.get(position));

                if (CgConstants.RELIGARE_NSDL_DP_ID.equalsIgnoreCase(currentSelectedDpEntity.getDpId())) {
                    rlCDSLPIN.setVisibility(View.GONE);
                    tvConfirm.setText("Continue to NSDL");
                } else {
                    rlCDSLPIN.setVisibility(View.VISIBLE);
                    tvConfirm.setText("Continue to CDSL");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Replaces content only when the context is the MainActivity; a null or any other context is
     * ignored.
     */
    private static void switchFragment(Context context, Fragment fragment, String TAG, boolean addToBackStack) {
        if (context == null)
            return;

        if (context instanceof MainActivity) {
            MainActivity orderFeatures = (MainActivity) context;
            orderFeatures.switchContent(fragment, TAG, addToBackStack);
        }
    }

    private void startNonPOAHoldingCall(CgTradingAccDepositoryEntity currentSelectedDpEntity) {
        callNonPOAHoldingAPI(currentSelectedDpEntity);
    }

    /**
     * Resets the screen to a loading state, clears the adapter and the value map, then requests
     * holdings for the given depository. A true status with data stores the list, updates the
     * block permission and chains the ISIN token lookup. Empty data either sends the user to login
     * on a 'Session Expired.' message or shows the no-holdings view.
     */
    private void callNonPOAHoldingAPI(CgTradingAccDepositoryEntity cgTradingAccDepositoryEntity) {
        try {
            // Returns before any view is touched if the list view was never bound.
            if (mRecyclerView == null)
                return;
            if (hashMapCurrentMarketValue != null) {
                // Dropping the map discards totals from the previous depository;
                // onMarketValueChange recreates it on the next value.
                hashMapCurrentMarketValue = null;
            }
            progressBar.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            rvConfirmBlockQty.setVisibility(View.GONE);
            layoutHoldingError.setVisibility(View.GONE);
            layoutNoHoldings.setVisibility(View.GONE);
            textViewCMV.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.GONE);
            cbBlockAllHoldings.setChecked(false);
            cbBlockAllHoldings.setText("0 Selected");

            holdingItemAdapter.clear();
            // Epoch seconds by integer division; for example 1700000123456 ms becomes 1700000123.
            long time = System.currentTimeMillis() / 1000;

            String uname = sharedPreferences.getString("uname", "");
            VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(
                    CgWebRequestGenerator.getNonPOADematHoldingRequest(cgTradingAccDepositoryEntity.getDpId(), cgTradingAccDepositoryEntity.getDpCode(), uname, sharedPreferences.getString("sessionId", ""), String.valueOf(time), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            CgUtils.showLog(TAG, "" + response);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            try {
                                DematHoldingReponse dematHoldingReponse = new Gson().fromJson(response, DematHoldingReponse.class);
                                if (dematHoldingReponse.getStatus()) {
                                    // The account status comes from the first date entry only;
                                    // without one, the previous status stays in force.
                                    if (dematHoldingReponse.getDateList() != null && !dematHoldingReponse.getDateList().isEmpty()) {
                                        if (dematHoldingReponse.getDateList().get(0).getStatus() != null) {
                                            dpActiveDefaultValue = dematHoldingReponse.getDateList().get(0).getStatus();
                                            isDepositoryAccountActive = "Active".equalsIgnoreCase(dpActiveDefaultValue);
                                        }
                                    }
                                    if (!dematHoldingReponse.getData().isEmpty()) {
                                        dematDataList = dematHoldingReponse.getData();
                                        // The block permission is set from the status just read,
                                        // before the token lookup shows the list.
                                        checkIsBlockAllowed();
                                        callISINBasedTokenAPI();
                                    } else {
                                        if (dematHoldingReponse.getMsg() != null && dematHoldingReponse.getMsg().equalsIgnoreCase("Session Expired.")) {
                                            CgUtils.switchToLoginIfSessionExpires(getActivity());
                                        } else {
                                            setOnErrorViews(false);
                                            CgUtils.showSnackBar(getActivity(), "No Holdings in selected Demat Account");
                                        }
                                    }
                                } else {
                                    setOnErrorViews(false);
                                    CgUtils.showSnackBar(getActivity(), "Something Went Wrong:( Please try after some time.");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            setOnErrorViews(true);
                        }
                    }));

        } catch (Exception e) {
            e.printStackTrace();
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            setOnErrorViews(false);
        }
    }

    /**
     * isError true shows the error layout used for request failures; false shows the no-holdings
     * layout used for empty data or a false status. Either way the list and total are hidden and
     * sorting is disabled until the next successful load.
     */
    private void setOnErrorViews(boolean isError) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (isError) {
            if (layoutHoldingError != null)
                layoutHoldingError.setVisibility(View.VISIBLE);
        } else {
            if (layoutNoHoldings != null)
                layoutNoHoldings.setVisibility(View.VISIBLE);
        }
        if (textViewCMV != null)
            textViewCMV.setVisibility(View.INVISIBLE);

        // Disabling the Sort button

        if (buttonSort != null)
            buttonSort.setEnabled(false);

    }

    /**
     * Enables or disables the spinner and colours its selected text black or with the disabled
     * colour to match. If the selected view is not a TextView, only the enabled state changes.
     */
    private void changeDpSpinnerTextColor(boolean isEnabled) {
        try {
            spinnerDP.setEnabled(isEnabled);
            if (spinnerDP.getSelectedView() instanceof TextView) {
                if (isEnabled) {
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
     * A DDPI status of 'N' or 'P' prompts the user to activate DDPI; any other value shows
     * nothing.
     */
    private void checkForDDPIStatus() {
        String ddpiStatus = CgConstants.CMC_DDPIStatus;
        if (ddpiStatus.equalsIgnoreCase("N") || ddpiStatus.equalsIgnoreCase("P")) {
            CgUtils.showActivateDDPIDialog(requireActivity(), sharedPreferences, "E-DIS");
        }
    }

    /**
     * Splits the allowed-exchange string from preferences on '$', falling back to the default list
     * when the key is missing, then looks for an exact match. Example: '1$3' gives ['1','3'], so
     * '1' is allowed and '13' is not.
     */
    public boolean isSegmentAllowedToUser(String selectedType) {
        String[] segs;
        if (sharedPreferences
                .getString("LoginExchangeAllow", null) != null)
            segs = sharedPreferences
                    .getString("LoginExchangeAllow", null)
                    .split("\\$");
        else
            segs = CgUtils.DEFAULT_EXCHANGES.split("\\$");
        for (String seg : segs) {
            if (seg.contentEquals(selectedType))
                return true;
        }
        return false;
    }

    /**
     * Only request code 732 is handled. With RESULT_OK, close result 1002 opens the order book and
     * 1003 opens the scrip search. With RESULT_CANCELED, an extra SESSION_EXPIRED_CALLBACK equal
     * to 2 sends the user to login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 732) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int closeResult = data.getExtras().getInt("ORDER_PROCESS_CLOSE_RESULT");
                    if (closeResult == 1002) {
                        switchFragment(getActivity(), TradingFragment.newInstance(TradingFragment.ORDER_BOOK, false), TAG, false);
                    } else if (closeResult == 1003) {
                        switchFragment(getActivity(), new CgSearchScripFragment(), TAG, false);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                Bundle extras = data.getExtras();
                if (extras.containsKey("SESSION_EXPIRED_CALLBACK") && extras.getInt("SESSION_EXPIRED_CALLBACK") == 2) {
                    CgUtils.switchToLoginIfSessionExpires(getActivity());
                }
            }
        }
    }

    /**
     * Non-cancelable prompt offering segment activation. 'Activate Now' redirects through CgUtils
     * with the segment-activation change type, and 'Later' only closes the dialog.
     */
    private void showEnableExchangeDialog() {
        try {
            sharedPreferences.getString("sessionId", "");
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setMessage(R.string.string_enable_exch)
                    .setCancelable(false)
                    .setPositiveButton("Activate Now", (dialog, id) -> {
                        CgUtils.redirectToCelusionCMC(getActivity(), CgConstants.CMC_CHANGE_TYPE.SegmentActivation.name(), "EDIS");
                        if (dialog != null)
                            dialog.dismiss();
                    })
                    .setNegativeButton("Later", (dialog, id) -> {
                        if (dialog != null) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows list mode after a successful token lookup: list, bottom bar, check-all, total and an
     * enabled sort button, with every confirm-mode view hidden and the spinner re-enabled.
     */
    private void setOnSuccessViews() {
        bottomLayout.setVisibility(View.VISIBLE);
        confirmBottomLayout.setVisibility(View.GONE);
        rvConfirmBlockQty.setVisibility(View.GONE);
        confirmTopRl.setVisibility(View.GONE);
        cbBlockAllHoldings.setVisibility(View.VISIBLE);
        textViewCMV.setVisibility(View.VISIBLE);
        textViewConfirmMV.setVisibility(View.GONE);

        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (mRecyclerView != null)
            mRecyclerView.setVisibility(View.VISIBLE);
        if (buttonSort != null) {
            buttonSort.setVisibility(View.VISIBLE);
            buttonSort.setEnabled(true);
        }
        changeDpSpinnerTextColor(true);
    }

    /**
     * The block button is enabled and selected only for a non-dormant account whose depository
     * status is active; dormancy wins over status.
     */
    private void checkIsBlockAllowed() {
        if (isDormantAccount) {
            layoutBlockAllHoldings.setEnabled(false);
            layoutBlockAllHoldings.setSelected(false);
        } else if (isDepositoryAccountActive) {
            layoutBlockAllHoldings.setEnabled(true);
            layoutBlockAllHoldings.setSelected(true);
        } else {
            layoutBlockAllHoldings.setEnabled(false);
            layoutBlockAllHoldings.setSelected(false);
        }
    }

    /**
     * Clears all toggles, then checks the one whose id matches the saved holdingsSortId. The
     * default 111, or any id not listed, leaves all six unchecked.
     */
    private void setInitialToggleSelection() {
        int exchgSortId = sharedPreferences.getInt("holdingsSortId", 111);
        tglBtnAlphabeticalUp.setChecked(false);
        tglBtnAlphabeticalDown.setChecked(false);
        tglBtnCMVBasedUp.setChecked(false);
        tglBtnCMVBasedDown.setChecked(false);
        tglBtnLTPBasedUp.setChecked(false);
        tglBtnLTPBasedDown.setChecked(false);
        if (exchgSortId == 101) {
            tglBtnAlphabeticalUp.setChecked(true);
        }
        if (exchgSortId == 102) {
            tglBtnAlphabeticalDown.setChecked(true);
        }
        if (exchgSortId == 109) {
            tglBtnCMVBasedUp.setChecked(true);
        }
        if (exchgSortId == 110) {
            tglBtnCMVBasedDown.setChecked(true);
        }
        if (exchgSortId == 107) {
            tglBtnLTPBasedUp.setChecked(true);
        }
        if (exchgSortId == 108) {
            tglBtnLTPBasedDown.setChecked(true);
        }
    }

    /**
     * Stops live quotes for the keys from the last lookup; onResume reloads and subscribes again
     * after its token lookup.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (subscribedTokenArray != null) {
            unSubscribeFeed(subscribedTokenArray, 347, 10);
        }
    }

    /**
     * The segment is checked before loading. A missing segment '1' hides the block button and
     * prompts activation, but holdings still load.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkIfNSESegmentEnabled();
        if (getActivity() != null && !getActivity().isFinishing()) {
            setUpSpinnerAdapter();
        }
    }

    private void checkIfNSESegmentEnabled() {
        if (!isSegmentAllowedToUser("1")) {
            layoutBlockAllHoldings.setVisibility(View.GONE);
            showEnableExchangeDialog();
        }
    }

    /**
     * Creates the adapter here so it exists before the fetch started by onResume calls
     * holdingItemAdapter.clear().
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpRecyclerView();
    }

    @Override
    public void onDestroyView() {
        CgUtils.showLog(TAG, "OnDestroyViews");
        super.onDestroyView();
    }

    /**
     * Dispatches by view id among sort, dialog OK and cancel, go-to-portfolio and retry.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgbtn_holdings_sort) {
            // The sort dialog only opens when the adapter holds data.
            if (holdingItemAdapter != null && !holdingItemAdapter.nonPOADataList.isEmpty()) {
                showSortByDialog();
            }

        } else if (id == R.id.btn_holding_sort_ok) {
            // 111 is kept when no toggle is checked, and it is still saved and passed to sort.
            // Each toggle maps to its own id, the same mapping setInitialToggleSelection reads
            // back.
            int values = 111;
            boolean anythingChecked = anythingChecked();
            if (anythingChecked) {
                if (tglBtnAlphabeticalUp.isChecked()) {
                    values = 101;
                } else if (tglBtnAlphabeticalDown.isChecked()) {
                    values = 102;
                } else if (tglBtnCMVBasedUp.isChecked()) {
                    values = 109;
                } else if (tglBtnCMVBasedDown.isChecked()) {
                    values = 110;
                } else if (tglBtnLTPBasedUp.isChecked()) {
                    values = 107;
                } else if (tglBtnLTPBasedDown.isChecked()) {
                    values = 108;
                }
                CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
            }
            // commit writes synchronously, so the next dialog reads the id just chosen.
            sharedPreferencesEditor.putInt("holdingsSortId", values).commit();
            if (holdingItemAdapter != null) {
                holdingItemAdapter.sort(values);
            }

            alertDialog.dismiss();

        } else if (id == R.id.btn_holding_sort_cancel) {
            alertDialog.dismiss();

        } else if (id == R.id.text_go_to_portfolio) {
            CgUtils.showLog(TAG, "text_go_to_portfolio");
            MainActivity.imgHamburger.setVisibility(View.VISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.my_portfolios_title));
            // The shared toolbar and title are reset before content is replaced with the portfolio
            // screen, without adding to the back stack.
            NavigationFragment.switchFragment(getActivity(), new CgPortfolioFragment(), "CgPortfolioFragment", false);

        } else if (id == R.id.retry_button) {
            onRetryClick();
        }
    }

    /**
     * Refetches the current depository after 200 ms, skipping the call if the fragment has
     * detached in the meantime. The value map is cleared so totals are rebuilt from fresh data.
     */
    private void onRetryClick() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    textViewCMV.setVisibility(View.INVISIBLE);
                    if (hashMapCurrentMarketValue != null)
                        hashMapCurrentMarketValue = null;
                    startNonPOAHoldingCall(currentSelectedDpEntity);
                }
            }
        }, 200);
    }

    private void refreshHoldings() {
        onRetryClick();
    }

    @Override
    public void onHoldingsButtonClick(String tag, int action, HoldingData holdingData) {
    }

    /**
     * Opens the quote screen for a tapped holding. KEY is split on '-' into segment id and token;
     * for example '1-500' gives segment '1' and token '500'. A null or dash-less key throws, and
     * the exception is only printed.
     */
    @Override
    public void onNonPOAHoldingButtonClick(DematHoldingReponse.DematData nonPOADemat) {
        try {
            String[] idArray = nonPOADemat.KEY.split("-");

            CgUtils.showLog(TAG, "Segment ID:- " + idArray[0] + " Token No:- " + idArray[1]);
            CgUtils.showLog(TAG, "Get Quote Callback");
            CgUtils.isNavigationPlaceOrderCall = true;
            Bundle bundle = new Bundle();
            bundle.putString(CgUtils.SEGMENT_ID, idArray[0]);
            bundle.putString(CgUtils.TOKEN_NO, idArray[1]);
            bundle.putString("SCRIP_NAME", nonPOADemat.getCompanyName());
            bundle.putString(CgUtils.SYMBOL, nonPOADemat.SY);
            bundle.putString("SERIES", nonPOADemat.SE);
            bundle.putString("from", "E-DIS");
            Fragment fragment = GetQuoteParentFragment.Companion.newInstance(bundle);
            switchFragment(getActivity(), fragment, "GetQuoteParentFragment", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the holding count the adapter reports.
     */
    @Override
    public void onGetHoldingScripCount(int length) {
        noOfScripsInHolding = length;
    }

    /**
     * Stores one value per key and re-sums the whole map, so each holding counts once however
     * often it ticks. Example: keys A at 1500 and B at 600 show 2100; a new value of 1800 for A
     * makes it 2400.
     */
    @Override
    public void onMarketValueChange(String token, float marketValue) {
        if (hashMapCurrentMarketValue == null) {
            hashMapCurrentMarketValue = new HashMap<>();
        }
        hashMapCurrentMarketValue.put(token, marketValue);

        sumOfMarketValue = 0;
        for (float mv : hashMapCurrentMarketValue.values()) {
            sumOfMarketValue += mv;
        }

        textViewCMV.setText("Total Value: " + CgScripDetail.getFormattedValue(1, sumOfMarketValue));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSubscribeCall(MessageTokenEvent.SubscribeScreenEvent subscribeScreenEvent) {
    }

    /**
     * Keeps check-all in step with row checks. Unchecking any row clears it. Checking one sets it
     * when the selected rows plus the rows in zeroFreeQtyHoldings cover the whole list, e.g. 8
     * selected plus 2 of 10. The label always shows the selected count.
     */
    @Override
    public void onBlockCheckChangeListener(boolean isChecked) {
        int selectedItems = holdingItemAdapter.selectedBlockHoldings.size();
        if (!isChecked) {
            cbBlockAllHoldings.setChecked(false);
        } else {
            if (holdingItemAdapter.zeroFreeQtyHoldings.size() + selectedItems == holdingItemAdapter.nonPOADataList.size()) {
                cbBlockAllHoldings.setChecked(true);
            }
        }
        cbBlockAllHoldings.setText(selectedItems + " Selected");
    }
}
