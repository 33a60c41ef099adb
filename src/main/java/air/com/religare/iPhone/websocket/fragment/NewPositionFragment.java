/*
 * Shows the user's net trading positions in an expandable, swipeable list, keeps each row's price
 * live from a websocket feed, and shows the summed gain or loss above the list. A full or combined
 * fetch goes through callNetPositionAPI, and its Volley response reaches parseNetPositionData,
 * which fills positionDataList or combinedPositionList. updateSortedPositionAdapter then filters
 * one of those into filteredPositionList, the same list instance the adapter renders, and
 * subscribes to feeds for the keys kept in tempTokenList. socketListener ticks go to
 * updatePositionListWithWS and onGainLossValueChange on the UI thread, and a delayed runnable
 * reconnects the socket if no tick arrives after subscribing. setUpRecyclerView must have built
 * newPositionAdapter before any filtering runs, and a second flow lets the user convert a
 * position's product type through a dialog and callPositionConversionAPI.
 */
package air.com.religare.iPhone.websocket.fragment;

import air.com.religare.iPhone.BasePostLoginFragment;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition;
import air.com.religare.iPhone.cloudganga.reports.netPosition.PositionCallback;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager;
import air.com.religare.iPhone.cloudganga.webvolley.CgJSONWebRequest;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.dialog.DialogUtil;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.reports.netPosition.PositionBottomSheetFragment;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;
import air.com.religare.iPhone.websocket.adapter.NewPositionAdapter;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for sort and filter clicks, group expand and collapse, adapter
 * row callbacks (PositionCallback), the conversion request's success response, the sort dialog's
 * toggles and pull-to-refresh, so each of those paths enters through an override below.
 */
public class NewPositionFragment extends BasePostLoginFragment implements View.OnClickListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, PositionCallback, Response.Listener<String>, CompoundButton.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used as the log tag, the Volley request tag, the subscription tag passed to
     * subscribeToWSFeeds and the tag handed to the layout manager.
     */
    final String TAG = NewPositionFragment.class.getSimpleName();
    /**
     * Bundle key under which onCreateView reads back the expandable item manager's saved state.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    /**
     * Rebuilt in setUpRecyclerView and set to null in clearExpandableSwipableAdapter, so code that
     * may run after onDestroyView checks it for null first.
     */
    NewPositionAdapter newPositionAdapter;
    ImageButton filterByButton, sortButton;
    ProgressBar progressBar;
    TextView textPlaceOrder, tvSegment, tvProduct;
    /**
     * Passed to the RecyclerViewExpandableItemManager constructor so groups expanded before a
     * configuration change come back expanded.
     */
    Parcelable eimSavedState;
    RecyclerView recyclerView;
    private ChipGroup chipGroup;
    private ArrayAdapter<CharSequence> netPositionAdapter;
    private ArrayAdapter<CharSequence> productTypeAdapter;
    /**
     * Holds the expandable wrapper wrapped again by the swipe wrapper; the outer one is set on the
     * RecyclerView and released with WrapperAdapterUtils.releaseAll.
     */
    RecyclerView.Adapter wrappedAdapter;
    LinearLayout layoutCurrentValue, layoutNoData;
    TextView textGainLossValue;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    /**
     * Decides which response columns give SID and TN when parsing: true only for the two combined
     * segment fetches.
     */
    boolean isCombinedPosition;
    /**
     * Rows from a full fetch; kept untouched during a combined fetch, so local segment and product
     * filtering can run without a new request.
     */
    List<PositionData> positionDataList = new ArrayList<>();
    /**
     * The very list instance given to the adapter's constructor, so it is always cleared and
     * refilled in place, never reassigned.
     */
    List<PositionData> filteredPositionList = new ArrayList<>();
    /**
     * Rows from the last combined fetch, which are filtered only by product type.
     */
    List<PositionData> combinedPositionList = new ArrayList<>();
    /**
     * Gain or loss per row keyed by "KEY&PRT"; set to null before each refilter so the shown total
     * only sums rows that are re-added afterwards.
     */
    public HashMap<String, Float> gainLossValue;
    Snackbar problemOccuredSnackbar;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    public AlertDialog alertConvertDialog;
    public SwipeRefreshLayout swipeRefreshLayout;
    View view;
    /**
     * Current filter labels; whether each contains "All" picks the filter mode in
     * updateSortedPositionAdapter.
     */
    String selectedSegment = "All Segments", selectedProductType = "All Products";
    int scripCount = 0;
    /**
     * Sent with the request; it is false only while the chip labelled "Day" is checked.
     */
    boolean isExpiry = true;
    /**
     * Empty for a full fetch, "2" or "4" for a combined fetch; it is copied into each row's
     * CMB_SID and chooses which list parsed rows go into.
     */
    String combinedSegId = "";
    String userId;
    SimpleDividerItemDecoration simpleDividerItemDecoration;
    /**
     * Keys ("SID-TN") currently subscribed on the socket; used to unsubscribe on pause, destroy
     * and refilter, and by the no-tick check.
     */
    Set<String> tempTokenList = new HashSet<>();
    /**
     * Reset to false right after subscribing and set to true by the first socket message, so the
     * delayed check can tell whether any feed arrived.
     */
    boolean isSubscriptionReceived = false;
    /**
     * Created in onViewCreated and nulled in onDestroyView, so attacheHandlerForLTPisZero does
     * nothing while the view is gone.
     */
    Handler ltpCheckhandler;
    Runnable ltpRunnable;

    public static NewPositionFragment newInstance() {
        return new NewPositionFragment();
    }

    /**
     * Runs after onCreateView has bound the views, so the RecyclerView and the no-tick handler
     * exist before onResume first fetches and arms the check.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpRecyclerView();
        createLTPZeroCheckHandler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
        defaultSortType = sharedPreferences.getInt("netPositionSortId", NewPositionAdapter.ALPHABETICAL_ASCENDING);
        userId = sharedPreferences.getString("uname", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_cg_net_position, container, false);
        // restore expandable item manager state
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        // Must run before any fetch, because the loader, no-data and response paths all touch the
        // views bound here.
        initializeValues();

        return view;
    }

    /**
     * Binds the views and wires the sort, filter, place-order, refresh and chip listeners to this
     * fragment.
     */
    private void initializeValues() {

        textGainLossValue = (TextView)view.findViewById(R.id.text_gain_loss);
        tvProduct = (TextView)view.findViewById(R.id.tvProduct);
        tvSegment = (TextView)view.findViewById(R.id.tvSegment);
        textPlaceOrder = (TextView)view.findViewById(R.id.text_go_to_place_order);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_order);

        sortButton = (ImageButton) view.findViewById(R.id.img_btn_sort);
        sortButton.setOnClickListener(this);

        filterByButton = view.findViewById(R.id.img_btn_filter);
        filterByButton.setOnClickListener(this);

        layoutCurrentValue = view.findViewById(R.id.layout_curr_val);
        layoutNoData = view.findViewById(R.id.layout_no_data);
        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_green, R.color.app_green, R.color.app_green);
        netPositionAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_net_pos_all, android.R.layout.simple_spinner_item);
        netPositionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        swipeRefreshLayout.setOnRefreshListener(this);
        textPlaceOrder.setOnClickListener(this);

        chipGroup = view.findViewById(R.id.ChipGroup);
        // Switching chips refetches with an empty segment name, which also resets the segment and
        // product filters to their "All" labels.
        chipGroup.setOnCheckedChangeListener((chipGroup, i) -> {
            Chip chip = chipGroup.findViewById(i);
            // findViewById returns null when the group reports no checked chip, so an unchecked
            // group does not trigger a request.
            if (chip == null)
                return;
            // Any chip text other than "Day" (case-insensitive) counts as expiry mode.
            isExpiry = !"Day".equalsIgnoreCase(chip.getText().toString());

            callNetPositionAPI("");
        });
    }

    /** This method is used to call Net Position API for Individual segments */
    private void callNetPositionAPI(String segmentName) {
        // "EQUITY COMBINED" must match whole (case-insensitive) while "CURRENCY COMBINED" only
        // needs to appear, case-sensitively, in the name; any other name, including "", is a full
        // fetch that resets the filter labels and empties positionDataList and tempTokenList.
        CgUtils.showLog(TAG, "callNetPositionAPI");

        // getString and the request queue need an attached activity, so a detached fragment does
        // nothing.
        if (getActivity() == null)  return;

        combinedSegId = "";
        isCombinedPosition = false;
        if (segmentName.equalsIgnoreCase("EQUITY COMBINED")){
            combinedSegId = "2";
            isCombinedPosition = true;
        }else if (segmentName.contains("CURRENCY COMBINED")){
            combinedSegId = "4";
            isCombinedPosition = true;
        }else {
            selectedSegment = getString(R.string.str_all_seg);
            selectedProductType = getString(R.string.str_all_prod);
            tvSegment.setText(selectedSegment);
            tvProduct.setText(selectedProductType);
            tempTokenList.clear();
            positionDataList.clear();
        }
        // The request is asynchronous: the list stays hidden and sorting disabled until one of the
        // callbacks below replaces the loader.
        showLoaderView();
        // Session credentials come from default shared preferences; a missing value is sent as an
        // empty string.
        CgJSONWebRequest jsonObjRequest = CgWebRequestGenerator.getNetPositionRequest(
                sharedPreferences.getString("uname", ""),
                sharedPreferences.getString("groupId", ""),
                sharedPreferences.getString("sessionId", ""),
                combinedSegId,
                isExpiry,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Both the spinner and pull-to-refresh indicator are stopped before the
                        // body is classified, so every response outcome clears them.
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        CgUtils.showLog(TAG, "Net Pos Response" + response);

                        // No data found
                        if (response.trim().contentEquals("") || response.trim().contentEquals("0^^")) {
                            // Checks run in order: an empty or "0^^" body means no positions, then
                            // a session-expiry marker sends the user to login, then a server
                            // failure marker shows the empty state; only a body passing all three
                            // is parsed.
                            CgUtils.showLog(TAG, "BLANK_RESPONSE");
                            setUpNoDataFound();

                        } else if (response.contains("19=Session expired")) {//Session expired
                            CgUtils.showLog(TAG, "SESSION_EXPIRED");
                            CgUtils.switchToLoginIfSessionExpires(getActivity());

                        } else if (response.contains("Server Connection Failure")) {//Server conn failure
                            CgUtils.showLog(TAG, " SERVER_CONNECTION_FAILURE");
                            setUpNoDataFound();

                        } else {
                            // Parse data to list and populate adapter
                            parseNetPositionData(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every transport error shows the empty state; the error subtype only changes what
                // is logged.
                setUpNoDataFound();
                CgUtils.showLog(TAG, "VolleyError " + error);
                if (error instanceof NoConnectionError) {
                    CgUtils.showLog(TAG, " NO_INTERNET_CONNECTION ");
                } else if (error instanceof TimeoutError) {
                    CgUtils.showLog(TAG, " VOLLEY_TIME_OUT ");
                } else {
                    CgUtils.showLog(TAG, " VOLLEY_ERROR ");
                }
            }
        });
        // Tagging with TAG groups this request with the conversion request under the same queue
        // tag.
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(jsonObjRequest, TAG);
    }

    /** This method is used to call Position conversion API on click of verification button */
    private void callPositionConversionAPI(PositionData netPosition, int orderTypeVal, String quantityString, String selectedValue) {
        // Sends the row's SID, TN and symbol, the order type value (2 for a net quantity below 1,
        // else 1), the quantity typed, the target product and the current product code; success
        // comes back in this fragment's onResponse, while an error only closes the dialog.
        CgJSONWebRequest jsonObjRequest = CgWebRequestGenerator.getPositionConversionRequest(
                sharedPreferences.getString("sessionId", ""),
                String.valueOf(netPosition.SID),
                String.valueOf(netPosition.TN),
                netPosition.SY,
                "",
                String.valueOf(orderTypeVal),
                quantityString,
                sharedPreferences.getString("uname", ""),
                selectedValue,
                netPosition.PRT,
                this,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (alertConvertDialog != null) if (alertConvertDialog.isShowing())
                            alertConvertDialog.dismiss();
                    }
                });

        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(jsonObjRequest, TAG);
    }

    /** This method is used to populate data to recycler view */

    private void parseNetPositionData(String response) {

        // The body is a list of rows separated by '$', each split on '|' and read by fixed column
        // index; a full-fetch row keys on columns 20 and 19, so SID "1" and TN "22" give KEY
        // "1-22".
        CgUtils.showLog(TAG, "NewHoldingFragment parseAPIResponse - tempTokenList  " + tempTokenList.size());

        layoutNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        sortButton.setEnabled(true);

        layoutNoData.setVisibility(View.GONE);
        layoutCurrentValue.setVisibility(View.VISIBLE);

        // Old keys are unsubscribed before the listener is reattached and new keys subscribed, so
        // ticks for rows no longer listed stop arriving.
        if (!tempTokenList.isEmpty()){
            String[] tokenArr = new String[tempTokenList.size()];
            tokenArr = tempTokenList.toArray(tokenArr);
            unSubscribeFeed(tokenArr, 206, 9);
        }
        setWebSocketLister();

        // Both lists are rebuilt from this body; positionDataList is kept through a combined fetch
        // so the full list is still there when the view returns to it.
        filteredPositionList.clear();
        combinedPositionList.clear();
        if (combinedSegId.isEmpty())
            positionDataList.clear();

        try {
            // An empty body never reaches here, but a body without '$' still yields one row from
            // the whole string.
            String[] altData = response.split("\\$");
            // Parse all record
            for (String dataRow : altData) {
                String[] dataRowResponse = dataRow.split("\\|");

                PositionData positionData = new PositionData();
                positionData.IV = dataRowResponse[3];
                positionData.SY = dataRowResponse[4];
                positionData.SE = dataRowResponse[5];
                positionData.EXD = dataRowResponse[6];
                positionData.SP = CgUtils.getFloatFromString(dataRowResponse[7]);
                positionData.OT = dataRowResponse[8];
                positionData.ANP = CgUtils.getFloatFromString(dataRowResponse[10]);
                positionData.NV = CgUtils.getFloatFromString(dataRowResponse[11]);
                positionData.BQ = CgUtils.getIntFromString(dataRowResponse[12]);
                positionData.BV = CgUtils.getFloatFromString(dataRowResponse[13]);
                positionData.ABP = CgUtils.getFloatFromString(dataRowResponse[14]);
                positionData.SQ = CgUtils.getIntFromString(dataRowResponse[15]);
                positionData.SV = CgUtils.getFloatFromString(dataRowResponse[16]);
                positionData.ASP = CgUtils.getFloatFromString(dataRowResponse[17]);
                // QTY is signed; the conversion dialog treats a value below 1 as the opposite side
                // and shows its absolute value.
                positionData.QTY = CgUtils.getIntFromString(dataRowResponse[9]);
                positionData.CMB_SID = combinedSegId;

                String key;
                // Combined rows carry SID and TN in columns 29 and 30 instead of 20 and 19, and
                // the key is built from the same columns so it matches feed keys.
                if (isCombinedPosition) {
                    positionData.SID = CgUtils.getIntFromString(dataRowResponse[29]);
                    positionData.TN = CgUtils.getIntFromString(dataRowResponse[30]);
                    key = dataRowResponse[29] + "-" + dataRowResponse[30];

                } else {
                    positionData.SID = CgUtils.getIntFromString(dataRowResponse[20]);
                    positionData.TN = CgUtils.getIntFromString(dataRowResponse[19]);
                    key = dataRowResponse[20] + "-" + dataRowResponse[19];
                }

                String segmentName = CgUtils.getAssetNameBySegmentId(positionData.SID);

                // Equity keeps the raw product code; other segments map "D" to "CF" and "M" to
                // "I", so a non-equity row with "M" gets PRT "I" and AN_PRT "<segment>_I".
                if (segmentName.contentEquals("EQUITY")){
                    positionData.PRT = dataRowResponse[18];
                    positionData.AN_PRT = segmentName + "_" +  dataRowResponse[18];
                } else if (dataRowResponse[18].equals("D")) {
                    positionData.PRT = "CF";
                    positionData.AN_PRT = segmentName + "_" + "CF" ;
                } else if (dataRowResponse[18].equals("M")) {
                    positionData.PRT = "I";
                    positionData.AN_PRT = segmentName + "_" + "I";
                } else {
                    positionData.PRT = dataRowResponse[18];
                    positionData.AN_PRT = segmentName + "_" +  dataRowResponse[18];
                }

                // RL is later the lot size the conversion dialog checks quantities against for SID
                // 2, 4 and 16.
                positionData.RL = CgUtils.getIntFromString(dataRowResponse[21]);
                positionData.PN = CgUtils.getIntFromString(dataRowResponse[22]);
                positionData.PD = CgUtils.getIntFromString(dataRowResponse[23]);
                positionData.DL = CgUtils.getIntFromString(dataRowResponse[26]);
                positionData.AN = segmentName;
                // PQF is set to 1 for every row.
                positionData.PQF = 1;
                positionData.KEY = key;

                // DE holds the display name; the conversion dialog falls back to stockNameBySegId
                // when it is empty.
                String scripName = PositionData.getScripName(positionData);
                positionData.DE = scripName;
                // Every parsed key is added here, but updateSortedPositionAdapter then replaces
                // the set with only the filtered keys before subscribing.
                tempTokenList.add(key);

                if (!TextUtils.isEmpty(key)){
                    if (combinedSegId.isEmpty())
                        positionDataList.add(positionData);
                    else
                        combinedPositionList.add(positionData);
                }
            }

            // Filtering and subscription are skipped if the view was torn down while the request
            // was in flight, because newPositionAdapter is null after onDestroyView.
            if (getActivity() != null && newPositionAdapter != null){

                // Filtering also rewrites tempTokenList, so the subscription below covers exactly
                // the rows the adapter shows.
                updateSortedPositionAdapter();
                String[] tokenArr = new String[tempTokenList.size()];
                tokenArr = tempTokenList.toArray(tokenArr);
                subscribeToWSFeeds(tokenArr, TAG, 206, 9);
                // Reset after subscribing so the delayed check counts only ticks from this
                // subscription.
                isSubscriptionReceived = false;
            }

        } catch (Exception e) {
            // A row with too few columns throws ArrayIndexOutOfBoundsException and ends the loop
            // there; rows parsed before it stay in the lists but the adapter refresh and
            // subscription above are skipped.
            CgUtils.showLog(TAG, "Error " + e.toString());
        }
    }

    /**
     * Hides all data views and disables sorting while a request is in flight.
     */
    private void showLoaderView() {

        progressBar.setVisibility(View.VISIBLE);
        layoutCurrentValue.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        sortButton.setEnabled(false);
    }

    /**
     * Reverses showLoaderView once the filtered list has at least one row.
     */
    private void enableDataViews() {

        progressBar.setVisibility(View.GONE);
        layoutCurrentValue.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        sortButton.setEnabled(true);
    }

    private void setUpNoDataFound() {

        // Returns early if the views are not bound yet, since this is also reached from request
        // callbacks.
        if (layoutNoData == null || recyclerView == null || sortButton == null || swipeRefreshLayout == null)
            return;

        progressBar.setVisibility(View.GONE);
        layoutCurrentValue.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        sortButton.setEnabled(false);

        if (textGainLossValue != null){
            // The total is reset to zero and the banner colour recomputed from zero, so an empty
            // result never shows a stale gain or loss.
            textGainLossValue.setText(CgUtils.getCurrencyFormatedValue(String.valueOf(0.0), true));
            CgScrip.setBackgroundColor(layoutCurrentValue, 0);
        }
    }

    /**
     * Releases any earlier managers and wrappers, then builds the chain: the adapter is wrapped
     * for expansion, then for swiping, and the guard, swipe and expandable managers are attached
     * to the RecyclerView.
     */
    private void setUpRecyclerView() {

        // Dropping the per-row totals means the first refilter starts a fresh sum.
        gainLossValue = null;
        if (getActivity() == null) {
            return;
        }

        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }

        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }

        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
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

        mLayoutManager = new CustomLinearLayoutManager(getActivity(), TAG);
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);

        mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();
        // The adapter gets filteredPositionList itself, which is why every filter pass mutates
        // that list rather than replacing it.
        newPositionAdapter = new NewPositionAdapter(getActivity(), mRecyclerViewExpandableItemManager, filteredPositionList, this);
        newPositionAdapter.setTotalScripCount(scripCount);
        wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(newPositionAdapter);
        wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);
        SimpleItemAnimator animator = new SwipeDismissItemAnimator();
        simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());

        animator.setSupportsChangeAnimations(false);
        // Rebinding covers the case where the field was cleared but the inflated view is still
        // present.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_order);
        }
        recyclerView.addItemDecoration(simpleDividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(false);
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerView);
        mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);
        mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismiss problem occured SnackBar
        if (problemOccuredSnackbar != null)
            if (problemOccuredSnackbar.isShown())
                problemOccuredSnackbar.dismiss();

        if (!tempTokenList.isEmpty()){
            String[] tokenArr = new String[tempTokenList.size()];
            tokenArr = tempTokenList.toArray(tokenArr);
            unSubscribeFeed(tokenArr, 206, 9);
        }
    }

    public void rebindRecyclerView() {
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_btn_sort:
                // The sort dialog opens only when there are rows to sort.
                if (filteredPositionList != null){
                    if (!filteredPositionList.isEmpty())
                        showSortByDialog();
                }
                break;

            case R.id.img_btn_filter:
                // The sheet opens with the current labels; the choice comes back through
                // updateSelectedFilter.
                PositionBottomSheetFragment bottomSheetFragment = PositionBottomSheetFragment.Companion.newInstance(selectedSegment, selectedProductType, true);
                bottomSheetFragment.showNow(getChildFragmentManager(), "PositionBottomFragment");
                break;

            case R.id.btn_sort_cancel: {
                sortAlertDialog.dismiss();
                break;
            }

            case R.id.btn_sort_ok: {

                if (anythingChecked()) {
                    // Defaults to alphabetical ascending; anythingChecked has already ensured one
                    // toggle is on, so exactly one branch below replaces it.
                    int sortId = NewPositionAdapter.ALPHABETICAL_ASCENDING;
                    if (tglBtnAlphabeticalUp.isChecked()) {
                        sortId = NewPositionAdapter.ALPHABETICAL_ASCENDING;
                    } else if (tglBtnAlphabeticalDown.isChecked()) {
                        sortId = NewPositionAdapter.ALPHABETICAL_DESCENDING;
                    } else if (tglBtnAbsoluteChangeUp.isChecked()) {
                        sortId = NewPositionAdapter.ABSOLUTE_CHANGE_ASCENDING;
                    } else if (tglBtnAbsoluteChangeDown.isChecked()) {
                        sortId = NewPositionAdapter.ABSOLUTE_CHANGE_DESCENDING;
                    } else if (tglBtnPercChangeUp.isChecked()) {
                        sortId = NewPositionAdapter.PERCENTAGE_CHANGE_ASCENDING;
                    } else if (tglBtnPercChangeDown.isChecked()) {
                        sortId = NewPositionAdapter.PERCENTAGE_CHANGE_DESCENDING;
                    } else if (tglBtnRealUnrealUp.isChecked()) {
                        sortId = NewPositionAdapter.REAL_UNREAL_ASCENDING;
                    } else if (tglBtnRealUnrealDown.isChecked()) {
                        sortId = NewPositionAdapter.REAL_UNREAL_DESCENDING;
                    } else if (tglBtnLTPBasedUp.isChecked()) {
                        sortId = NewPositionAdapter.LTP_CHANGE_ASCENDING;
                    } else if (tglBtnLTPBasedDown.isChecked()) {
                        sortId = NewPositionAdapter.LTP_CHANGE_DESCENDING;
                    }

                    // Committed synchronously so setInitialToggleSelection reads the new order the
                    // next time the dialog opens.
                    editor.putInt("netPositionSortId", sortId).commit();
                    if (newPositionAdapter != null) {
                        // The sort id is applied only while an adapter exists; the preference is
                        // saved either way.
                        defaultSortType = sortId;
                        updateSortedPositionAdapter();
                        CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
                    }
                } else {
                    CgUtils.showDialog(getActivity(), "Please select any one option");
                }

                sortAlertDialog.dismiss();
                break;
            }

            case R.id.text_go_to_place_order:
                // Assumes the hosting activity is MainActivity.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.switchContent(new CgSearchScripFragment(), TAG, true);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        clearExpandableSwipableAdapter();
        if (ltpCheckhandler != null) if (ltpRunnable != null){
            ltpCheckhandler.removeCallbacks(ltpRunnable);
            ltpCheckhandler = null;
        }
        super.onDestroyView();
    }

    /**
     * Releases managers and wrappers in the same order as setUpRecyclerView and nulls
     * newPositionAdapter, which in-flight response handling checks before filtering.
     */
    private void clearExpandableSwipableAdapter(){

        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }

        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }

        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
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
        mLayoutManager = null;

        newPositionAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!tempTokenList.isEmpty()){
            String[] tokenArr = new String[tempTokenList.size()];
            tokenArr = tempTokenList.toArray(tokenArr);
            unSubscribeFeed(tokenArr, 206, 9);
        }
        if (editor!= null) editor.putInt("netPositionSortId", NewPositionAdapter.ALPHABETICAL_ASCENDING).commit();
        socketListener = null;
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {}

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {}

    @Override
    public void onPositionCallbackListener(CgNetPosition position) {
        if (mRecyclerViewExpandableItemManager != null)
            mRecyclerViewExpandableItemManager.collapseAll();
    }

    @Override
    public void onBracketOrderClicked(String response, CgNetPosition netPos) {
        CgUtils.showLog(TAG, "onBracketOrderClicked " + response);
        if (netPos.PRT.contentEquals("B")) {
            // get product list by segment id
            Set<String> prodTypeScripList = sharedPreferences.getStringSet("SEGMENT_" + netPos.SID, null);
            if (prodTypeScripList != null && !prodTypeScripList.contains("TRADESMART")) {
                CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_bracket_order_position));
                return;
            }
        }

        // The dialog is cancelable and only shown while the activity is not finishing.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getResources().getString(R.string.stringPleasewait));
        progressDialog.setCancelable(true);
        if (getActivity() != null && !getActivity().isFinishing())
            progressDialog.show();
    }
    /**
     * Recomputes each visible row's gain or loss from its stored LTP and feeds it into the running
     * total.
     */
    private void updateGainLossValue() {

        for (PositionData netPosition : filteredPositionList) {
            float realUnrealVal = PositionData.getRealUnrealValue(getActivity(), netPosition, netPosition.LTP);
            onGainLossValueChange(netPosition.KEY + "&" + netPosition.PRT, realUnrealVal);
        }
    }

    /**
     * Builds a display name from the row's fields by SID group; SID 2 with IV "FUTSTK", SY "ABC"
     * and SP 100 gives "ABC 100.0", since SP is a float, and any SID not listed returns null.
     */
    public static String stockNameBySegId(PositionData position) {

        String companyName = null;
        switch (position.SID) {
            case 1:
            case 3:
            case 15:
                companyName = position.SY.trim() + " " + position.SE.trim();
                break;

            case 2:
            case 4:
            case 16:
                if (position.IV.equals("OPTDX") || position.IV.equals("OPTSTK")) {
                    companyName = position.SY.trim() + " " + position.SP + " " + position.EXD.trim() + " " + position.OT.trim();
                } else {
                    companyName = position.SY.trim() + " " + position.SP;
                }
                break;

            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                // This group does not trim SY, unlike the others.
                companyName = position.SY + " " + position.EXD.trim();
                break;

            case 11:
            case 12:
            case 13:
            case 14:

                if (position.IV.equals("FUTCUR") || position.IV.equals("FUTIRD") || position.IV.equals("FUTIRT") || position.IV.equals("FUTIRC")) {
                    companyName = position.SY.trim() + " " + position.EXD.trim();
                } else {
                    companyName = position.SY.trim() + " " + position.SP + " " + position.EXD.trim() + " " + position.OT.trim();
                }
                break;
        }

        return companyName;
    }

    /**
     * Maps a product label (case-insensitive) to a product code; "Intraday" gives "M", and any
     * unknown label, including the "All" label, falls to "D".
     */
    String decodePtrFilters(String type) {
        String ptrFilterVal = "";

        switch (type.toUpperCase()){

            case "MARGIN":
            case "EQ-INTRADAY":
            case "INTRADAY":
                ptrFilterVal = "M";
                break;

            case "CARRYFORWARD":
                ptrFilterVal = "CF";
                break;

            case "DELIVERY":
            default:
                ptrFilterVal = "D";
                break;
        }
        return ptrFilterVal;
    }

    /**
     * Each message is decoded, LTP divided by DL, and when a previous close exists change and
     * percent are derived: LTP 10050, PC 10000, DL 100 give LTP 100.5, PC 100, CV 0.5, CP 0.5.
     */
    private SocketConnection.ServerListener socketListener = new SocketConnection.ServerListener() {

        @Override
        public void onNewMessage(final String message) {

            try {
                // Any message marks the feed as alive, even one whose parsing then fails.
                if (isSubscriptionReceived != true){
                    isSubscriptionReceived = true;
                }

                CgScrip cgScrip = WSConstants.parseCompactFeedData(message);
                cgScrip.LTP = cgScrip.LTP / cgScrip.DL;
                // A zero previous close would make the percentage a division by zero, so change
                // values are set to zero instead.
                if (cgScrip.PC != 0) {
                    cgScrip.PC = cgScrip.PC / cgScrip.DL;
                    cgScrip.CV = cgScrip.LTP - cgScrip.PC;
                    cgScrip.CP = (cgScrip.CV / cgScrip.PC) * 100;
                } else {
                    cgScrip.CV = 0;
                    cgScrip.CP = 0;
                }

                if (getActivity() != null) {

                    // Posted to the UI thread because the update mutates the adapter's list and
                    // notifies it.
                    getActivity().runOnUiThread(() -> updatePositionListWithWS(cgScrip));

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse failures are recorded with the thread name so a bad message does not stop
                // the listener.
                FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + "Current Thread: " + Thread.currentThread().getName() + e.getMessage()));
            }
        }

        @Override
        public void onStatusChange(SocketConnection.ConnectionStatus connectionStatus) {
            callWSReSubscription(connectionStatus);
        }
    };

    /**
     * Registers this fragment's listener with the base class; it is called before each
     * subscription, on resume and on refresh so ticks reach this list.
     */
    public void setWebSocketLister() {
        setCompactFeedLister(socketListener);
    }

    private void updatePositionListWithWS(CgScrip cgScrip) {

        for (int i = 0; i < filteredPositionList.size(); i++) {

            PositionData position = filteredPositionList.get(i);
            String key = position.KEY;

            if (key.equalsIgnoreCase(cgScrip.KEY)) {

                position.LTP = cgScrip.LTP;
                position.CV = cgScrip.CV;
                position.CP = cgScrip.CP;
                position.SE = cgScrip.SE;
                filteredPositionList.set(i, position);
                // Only the changed row is rebound, which keeps the list's scroll and expansion as
                // they are.
                if (newPositionAdapter != null)
                    newPositionAdapter.notifyItemChanged(i);

                float realUnrealVal = PositionData.getRealUnrealValue(getActivity(), position, position.LTP);
                onGainLossValueChange(position.KEY + "&" + position.PRT, realUnrealVal);
            }
        }
    }

    private ProgressDialog progressDialog;

    private void showBOSquareOFFDialog(String response, PositionData netPosition, int sid, CgOrder orderData) {
        try {
            // Without a fragment manager nothing is done; otherwise any fragment under this TAG is
            // queued for removal in a new transaction with a back-stack entry.
            if (getFragmentManager() == null) return;
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag(TAG);
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }
            fragmentTransaction.addToBackStack(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSubscribeCall(MessageTokenEvent.SubscribeScreenEvent event) {
        if (event.screenCode == 9) {

            setWebSocketLister();
        }
    }
    
    /////////////////////////////////////    Position Conversion    //////////////////////////////////////
    
    
    @Override
    public void onNewPositionCallbackListener(PositionData netPosition) {
        // Collapses the list before opening the conversion dialog for the chosen row; a null row
        // opens nothing.
        if (mRecyclerViewExpandableItemManager != null)
            mRecyclerViewExpandableItemManager.collapseAll();

        if (netPosition != null)
            showConvertPositionDialog(netPosition);
    }

    private void showConvertPositionDialog(final PositionData netPosition) {

        List<String> prodTypeList;

        String[] products = CgUtils.getProductTypeListForConvert(getActivity(), String.valueOf(netPosition.SID), String.valueOf(netPosition.IV));

        prodTypeList = new ArrayList<String>(Arrays.asList(products));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        if (getActivity() == null) return;

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_convert_net_position, null, false);
        dialogBuilder.setView(dialogView);
        alertConvertDialog = dialogBuilder.create();
        alertConvertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        Button btnVerify = (Button) dialogView.findViewById(R.id.btn_verify);
        TextView tvStockName = (TextView) dialogView.findViewById(R.id.tv_stock_name);
        TextView tvQuantityHeld = (TextView) dialogView.findViewById(R.id.tv_quantity_held);
        TextView tvConvertFrom = (TextView) dialogView.findViewById(R.id.tv_convert_from);
        EditText editTextQty = (EditText) dialogView.findViewById(R.id.ed_tx_qty);
        ImageButton imgBtnCLose = (ImageButton) dialogView.findViewById(R.id.img_close);

        String stockName = TextUtils.isEmpty(netPosition.DE) ? NewPositionFragment.stockNameBySegId(netPosition) : netPosition.DE;
        tvStockName.setText(stockName);
        tvConvertFrom.setText(OrderUtils.getOrderForStringFromCode(netPosition.PRT));
        int quantity = netPosition.QTY;
        final int orderTypeVal;
        // A QTY of 0 also takes the negative branch, giving a net quantity of 0, so any positive
        // amount entered exceeds it.
        final int netQuantity = quantity < 1 ? quantity * -1 : quantity;
        if (quantity < 1) {
            orderTypeVal = 2;
        } else {
            orderTypeVal = 1;
        }

        tvQuantityHeld.setText(String.valueOf(quantity));
        editTextQty.setText(String.valueOf(netQuantity));

        final Spinner productSpinner = (Spinner) dialogView.findViewById(R.id.product_type_spinner);
        // The current product's label is removed so the spinner cannot offer a conversion to the
        // same product.
        if (prodTypeList.contains(OrderUtils.getOrderForStringFromCode(netPosition.PRT))) {
            prodTypeList.remove(OrderUtils.getOrderForStringFromCode(netPosition.PRT));
        }
        ArrayAdapter aa = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, prodTypeList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        productSpinner.setAdapter(aa);
        final EditText quantity_ET = (EditText) dialogView.findViewById(R.id.ed_tx_qty);

        btnVerify.setOnClickListener(new View.OnClickListener() {
            // Checks run in order: empty text, zero (an unparseable entry stays 0 and lands here),
            // more than the net quantity, then for SID 2, 4 and 16 a quantity that is not a
            // multiple of RL; only a value passing all four is sent.
            @Override
            public void onClick(View v) {
                int selectedSegId = netPosition.SID;
                String quantityString = quantity_ET.getText().toString().trim();
                int quantityVal = 0;
                try {
                    quantityVal = Integer.parseInt(quantityString);
                } catch (Exception e) {

                }
                if (TextUtils.isEmpty(quantityString)) {
                    CgUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.convert_plz_enter_quantity));
                } else if (quantityVal == 0) {
                    CgUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.convert_zero_quantity));
                } else if (quantityVal > netQuantity) {
                    CgUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.convert_greater_qty));
                } else if ((selectedSegId == 2 || selectedSegId == 4 ||
                        selectedSegId == 16) &&
                        !CgUtils.isQuantityMultiple(String.valueOf(netPosition.RL), quantityString)) {
                    CgUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.str_enter_quantity_multiple_of_lot));
                } else
                    callPositionConversionAPI(netPosition, orderTypeVal, quantityString, productSpinner.getSelectedItem().toString());
            }
        });
        imgBtnCLose.setOnClickListener(v -> alertConvertDialog.dismiss());
        alertConvertDialog.show();
    }

    @Override
    public void onResponse(String response) {
        if (alertConvertDialog != null) if (alertConvertDialog.isShowing())
            alertConvertDialog.dismiss();
        // The shared reports snackbar is dismissed only when this fragment is the visible page.
        if (TradingFragment.snackBarReports != null && getUserVisibleHint())
            TradingFragment.snackBarReports.dismiss();

        CgUtils.showLog(TAG, "Conversion response" + response);
        if (TextUtils.isEmpty(response)) {
            CgUtils.showLog(TAG, "Postion Convertion Response BLANK_RESPONSE");
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.data_not_refreshed));
        } else if (response.contentEquals("0^^")) {
            CgUtils.showLog(TAG, "Postion Convertion " + "BLANK_RESPONSE");
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.data_not_refreshed));
        } else if (response.contains("Session expired")) {
            CgUtils.showLog(TAG, "Postion Convertion " + "SESSION_EXPIRED");
            CgUtils.switchToLoginIfSessionExpires(getActivity());
        } else if (response.contains("Server Connection Failure")) {
            CgUtils.showLog(TAG, "Postion Convertion " + "SERVER_CONNECTION_FAILURE");
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
        } else if (response.trim().equals("0")) {
            CgUtils.showLog(TAG, "Postion ConvertionResponse" + " Succes");

            showConversionStatusDialog(true);

        } else {
            CgUtils.showLog(TAG, "Postion ConvertionResponse" + " unsuccess");

            showConversionStatusDialog(false);
        }
    }

    private void showConversionStatusDialog(boolean success) {

        if (getActivity() == null) return;

        new DialogUtil().showDialogWithCallback(getActivity(),
                null,
                null,
                success ? getString(R.string.str_convert_message) : "Position Conversion failed.",
                (which, position, data) -> {
                    if (success) callNetPositionAPI("");
                });
    }

    private void attacheHandlerForLTPisZero() {
        // Schedules the no-tick check 5000 ms later; nothing is scheduled when the handler is
        // absent.
        if (ltpCheckhandler != null) ltpCheckhandler.postDelayed(ltpRunnable, 5000);
    }

    private void createLTPZeroCheckHandler() {

        ltpCheckhandler = new Handler();
        ltpRunnable = () -> {

            CgUtils.showDebugLog(TAG, "LTP handler called: " + isSubscriptionReceived);

            // no feed received since subscribing: reconnect the socket
            if (!tempTokenList.isEmpty() && isSubscriptionReceived != true){
                reconnectSocketOnRefresh();
            }
        };
    }

    ///////////////////// Sorting Logic /////////////////////////
    AlertDialog sortAlertDialog;
    /**
     * These ten toggles act as one single-choice group through onCheckedChanged, each mapping to
     * one NewPositionAdapter sort id.
     */
    ToggleButton
            tglBtnAlphabeticalUp,
            tglBtnAlphabeticalDown,
            tglBtnAbsoluteChangeUp,
            tglBtnAbsoluteChangeDown,
            tglBtnPercChangeUp,
            tglBtnPercChangeDown,
            tglBtnRealUnrealUp,
            tglBtnRealUnrealDown,
            tglBtnLTPBasedUp,
            tglBtnLTPBasedDown;


    /**
     * The sort applied by every filter pass; loaded in onCreate, changed by the dialog, reset on
     * refresh.
     */
    int defaultSortType = NewPositionAdapter.ALPHABETICAL_ASCENDING;

    private void showSortByDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fb_sorting_net_position, null, false);
        dialogBuilder.setView(dialogView);
        sortAlertDialog = dialogBuilder.create();
        sortAlertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_sort_cancel);
        Button btnOk = (Button) dialogView.findViewById(R.id.btn_sort_ok);
        initializeDialogControls(dialogView);
        setInitialToggleSelection();

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        sortAlertDialog.show();
    }

    private boolean anythingChecked() {
        // Returns false when the user has unchecked the only checked toggle, since
        // onCheckedChanged does nothing on uncheck.
        return
                tglBtnAlphabeticalUp.isChecked() ||
                        tglBtnAlphabeticalDown.isChecked() ||
                        tglBtnAbsoluteChangeUp.isChecked() ||
                        tglBtnAbsoluteChangeDown.isChecked() ||
                        tglBtnPercChangeUp.isChecked() ||
                        tglBtnPercChangeDown.isChecked() ||
                        tglBtnRealUnrealUp.isChecked() ||
                        tglBtnRealUnrealDown.isChecked() ||
                        tglBtnLTPBasedUp.isChecked() ||
                        tglBtnLTPBasedDown.isChecked();
    }

    private void initializeDialogControls(View dialogView) {

        tglBtnAlphabeticalUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnAbsoluteChangeUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_absolute_change_up);
        tglBtnAbsoluteChangeDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_absolute_change_down);
        tglBtnPercChangeUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_perc_change_up);
        tglBtnPercChangeDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_perc_change_down);
        tglBtnRealUnrealUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_real_unreal_up);
        tglBtnRealUnrealDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_real_unreal_down);
        tglBtnLTPBasedUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_ltp_based_up);
        tglBtnLTPBasedDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_ltp_based_down);

        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeUp.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeDown.setOnCheckedChangeListener(this);
        tglBtnPercChangeUp.setOnCheckedChangeListener(this);
        tglBtnPercChangeDown.setOnCheckedChangeListener(this);
        tglBtnRealUnrealUp.setOnCheckedChangeListener(this);
        tglBtnRealUnrealDown.setOnCheckedChangeListener(this);
        tglBtnLTPBasedUp.setOnCheckedChangeListener(this);
        tglBtnLTPBasedDown.setOnCheckedChangeListener(this);
    }

    private void setInitialToggleSelection() {

        int sortId = sharedPreferences.getInt("netPositionSortId", NewPositionAdapter.ALPHABETICAL_ASCENDING);
        tglBtnAlphabeticalUp.setChecked(false);
        tglBtnAlphabeticalDown.setChecked(false);
        tglBtnAbsoluteChangeUp.setChecked(false);
        tglBtnAbsoluteChangeDown.setChecked(false);
        tglBtnPercChangeUp.setChecked(false);
        tglBtnPercChangeDown.setChecked(false);
        tglBtnRealUnrealUp.setChecked(false);
        tglBtnRealUnrealDown.setChecked(false);
        tglBtnLTPBasedUp.setChecked(false);
        tglBtnLTPBasedDown.setChecked(false);

        if (sortId == NewPositionAdapter.ALPHABETICAL_ASCENDING)
            tglBtnAlphabeticalUp.setChecked(true);
        if (sortId == NewPositionAdapter.ALPHABETICAL_DESCENDING)
            tglBtnAlphabeticalDown.setChecked(true);
        if (sortId == NewPositionAdapter.ABSOLUTE_CHANGE_ASCENDING)
            tglBtnAbsoluteChangeUp.setChecked(true);
        if (sortId == NewPositionAdapter.ABSOLUTE_CHANGE_DESCENDING)
            tglBtnAbsoluteChangeDown.setChecked(true);
        if (sortId == NewPositionAdapter.PERCENTAGE_CHANGE_ASCENDING)
            tglBtnPercChangeUp.setChecked(true);
        if (sortId == NewPositionAdapter.PERCENTAGE_CHANGE_DESCENDING)
            tglBtnPercChangeDown.setChecked(true);
        if (sortId == NewPositionAdapter.REAL_UNREAL_ASCENDING)
            tglBtnRealUnrealUp.setChecked(true);
        if (sortId == NewPositionAdapter.REAL_UNREAL_DESCENDING)
            tglBtnRealUnrealDown.setChecked(true);
        if (sortId == NewPositionAdapter.LTP_CHANGE_ASCENDING)
            tglBtnLTPBasedUp.setChecked(true);
        if (sortId == NewPositionAdapter.LTP_CHANGE_DESCENDING)
            tglBtnLTPBasedDown.setChecked(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            tglBtnAlphabeticalUp.setChecked(false);
            tglBtnAlphabeticalDown.setChecked(false);
            tglBtnAbsoluteChangeUp.setChecked(false);
            tglBtnAbsoluteChangeDown.setChecked(false);
            tglBtnPercChangeUp.setChecked(false);
            tglBtnPercChangeDown.setChecked(false);
            tglBtnRealUnrealUp.setChecked(false);
            tglBtnRealUnrealDown.setChecked(false);
            tglBtnLTPBasedUp.setChecked(false);
            tglBtnLTPBasedDown.setChecked(false);
            buttonView.setChecked(true);
        }
    }

    public void updateSelectedFilter(String seg, String prod) {

        if (seg.equalsIgnoreCase(getString(R.string.str_eq_comb))) {
            callNetPositionAPI(seg);
        } else if (seg.equalsIgnoreCase(getString(R.string.str_curr_comb))) {
            callNetPositionAPI(seg);
        } else {
            if (selectedSegment.toLowerCase().contains("combined")) {
                callNetPositionAPI("");
            } else {
                if (!tempTokenList.isEmpty())
                    unSubscribeFeed(tempTokenList.toArray(new String[0]), 206, 9);
                updateSortedPositionAdapter();
                if (!tempTokenList.isEmpty())
                    subscribeToWSFeeds(tempTokenList.toArray(new String[0]), TAG, 206, 9);
            }
        }

        // The labels are stored after the fetch is queued, and the response arrives later, so its
        // filtering uses the new selection.
        selectedSegment = seg;
        selectedProductType = prod;

        tvProduct.setText(prod);
        tvSegment.setText(seg);
    }

    private void updateSortedPositionAdapter() {

        CgUtils.showLog(TAG, "updateSortedPositionAdapter ");

        int sortingType = 0;
        String currProdutType = "";
        List<String> keyList = new ArrayList<>();

        if (!selectedSegment.contains("All") && !selectedProductType.contains("All")){
            sortingType = 3;
        }else if (selectedSegment.contains("All") && !selectedProductType.contains("All")){
            sortingType = 2;
        }else if (!selectedSegment.contains("All") && selectedProductType.contains("All")){
            sortingType = 1;
        }

        // Decoded even in mode 0 or 1, where the code is not used.
        currProdutType = decodePtrFilters(selectedProductType);

        // Cleared in place because the adapter holds this very list.
        filteredPositionList.clear();
        if (gainLossValue != null)
            gainLossValue = null;

        // A combined view keeps every row in mode 1 and otherwise matches PRT exactly, with no "I"
        // to "M" folding.
        if (selectedSegment.equalsIgnoreCase("EQUITY COMBINED") || selectedSegment.contains("CURRENCY COMBINED")){

            for (PositionData nPosition : combinedPositionList) {
                switch (sortingType){
                    case 1:
                        filteredPositionList.add(nPosition);
                        keyList.add(nPosition.KEY);
                        CgUtils.showLog(TAG, "COMBINED KEYS: " + nPosition.KEY);
                        break;

                    default:
                        if (currProdutType.equals(nPosition.PRT)) {
                            filteredPositionList.add(nPosition);
                            keyList.add(nPosition.KEY);
                            CgUtils.showLog(TAG, "COMBINED KEYS: " + nPosition.KEY);
                        }
                        break;
                }
            }

        }else {
            for (PositionData nPosition : positionDataList) {
                switch (sortingType) {
                    case 1: // segment selected
                        if (selectedSegment.equalsIgnoreCase(nPosition.AN)) {
                            filteredPositionList.add(nPosition);
                            keyList.add(nPosition.KEY);
                        }
                        break;
                    case 2: // product selected
                        // Only product-only filtering treats "I" as "M"; mode 3 compares PRT
                        // directly.
                        if (currProdutType.equals("I".equals(nPosition.PRT) ? "M" : nPosition.PRT)) {
                            filteredPositionList.add(nPosition);
                            keyList.add(nPosition.KEY);
                        }
                        break;
                    case 3: // segment and product selected
                        if (selectedSegment.equalsIgnoreCase(nPosition.AN) && currProdutType.equals(nPosition.PRT)) {
                            filteredPositionList.add(nPosition);
                            keyList.add(nPosition.KEY);
                        }
                        break;
                    case 0:
                    default:
                        filteredPositionList.add(nPosition);
                        keyList.add(nPosition.KEY);
                        break;
                }
            }
        }

        // The subscribed key set becomes exactly the visible rows' keys, which callers then
        // subscribe.
        tempTokenList.clear();
        tempTokenList.addAll(keyList);
        // Sorting runs before the adapter update so rows are published already ordered.
        newPositionAdapter.sort(defaultSortType, filteredPositionList);
        newPositionAdapter.update(filteredPositionList);
        // Rebuilds the total from the rows now visible, since gainLossValue was cleared above.
        updateGainLossValue();

        if (filteredPositionList.isEmpty())
            setUpNoDataFound();
        else
            enableDataViews();
    }

    @Override
    public void onGainLossValueChange(String key, float gainLossValueNP) {

        if (gainLossValue == null)
            gainLossValue = new HashMap<>();

        gainLossValue.put(key, gainLossValueNP);

        float totalValue = 0;
        for (float obj : gainLossValue.values())
            totalValue += obj;

        if (textGainLossValue != null && layoutCurrentValue != null){
            textGainLossValue.setText(CgUtils.getCurrencyFormatedValue(String.valueOf(totalValue), true));
            CgScrip.setBackgroundColor(layoutCurrentValue, totalValue);
        }
    }

    @Override
    public void onRefresh() {

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Skips the refresh when the fragment has no activity or parent fragment.
            if (getActivity() == null || getParentFragment() == null) return;
            setWebSocketLister();
            if (selectedSegment != null)
                callNetPositionAPI("");

            if (gainLossValue != null)
                gainLossValue = null;

            editor.putInt("netPositionSortId", NewPositionAdapter.ALPHABETICAL_ASCENDING).commit();
            defaultSortType = NewPositionAdapter.ALPHABETICAL_ASCENDING;
            attacheHandlerForLTPisZero();

        }, CgUtils.WAIT_TIME);
    }

    @Override
    public void onResume() {
        super.onResume();
        setWebSocketLister();
        callNetPositionAPI(selectedSegment);
        attacheHandlerForLTPisZero();
    }
}
