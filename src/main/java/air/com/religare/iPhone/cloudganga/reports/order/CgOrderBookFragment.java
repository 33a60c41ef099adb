/*
 * Shows the order book of the user named by the stored "uname" preference. A Firebase listener on
 * that user's order node fills a master list, which is filtered by status group and asset class,
 * sorted by the saved sort choice and shown in an expandable RecyclerView. Each order's segment
 * and token form a "SID-TN" key used to subscribe to live price feeds, and socket messages are
 * rescaled and patched into the matching rows on the UI thread. Feeds are subscribed in onResume
 * and after each snapshot and unsubscribed in onPause, while the Firebase listener is removed when
 * the view is destroyed. An edit request loads the scrip detail, makes two bracket-range requests
 * in a row and then opens the order-processing screen with the second range result.
 */
package air.com.religare.iPhone.cloudganga.reports.order;

import air.com.religare.iPhone.BasePostLoginFragment;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.DynamiApplication;
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeComputeBracketOrderRangeResponse;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.reports.IconTreeOrderBookHolder;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;
import air.com.religare.iPhone.utils.atv.model.TreeNode;
import air.com.religare.iPhone.utils.atv.view.AndroidTreeView;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click, toggle, group expand/collapse, API-result and order-edit
 * callback; the group expand and collapse hooks do nothing.
 */
public class CgOrderBookFragment extends BasePostLoginFragment implements View.OnClickListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, CompoundButton.OnCheckedChangeListener, CloudGangaUtils.APICallback, CgOrderEditCallBack {

    /**
     * Used as the log tag, the Volley request tag and the subscriber name passed with feed
     * subscriptions.
     */
    public static String TAG = CgOrderBookFragment.class.getSimpleName();
    Resources resources;
    /**
     * Default preferences; they hold uname, sessionId and orderBookSortId, all read by this
     * fragment.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    TextView textOrderFilter;
    TextView textPlaceOrder;
    LinearLayout layoutOrderFilter;
    /**
     * Shown instead of the list whenever a snapshot is missing or the filter leaves no rows.
     */
    LinearLayout layoutNoData;
    ImageButton sortButton;
    RecyclerView recyclerView;
    AlertDialog alertDialog;

    /**
     * Asset-class text chosen in the filter tree; null until a choice is made, and set to the
     * status text itself for a top-level choice.
     */
    String selectedAssetrFilter;
    /**
     * Status-group text; "ALL ORDERS" is the reset value used by initializeControls and
     * setFilterDefault.
     */
    String selectedOrderFilter = "ALL ORDERS";

    View view;
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    CgOrderBookAdapter cgOrderBookAdapter;

    /**
     * Static, so it refers to the layout of whichever instance built its view last; onResponse
     * stops its spinner.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;
    SimpleDividerItemDecoration simpleDividerItemDecoration;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    RecyclerView.Adapter wrappedAdapter;
    /**
     * Expanded-group state taken from the saved bundle and handed to the item manager when the
     * adapter is first built.
     */
    Parcelable eimSavedState;

    /**
     * Every order from the latest Firebase snapshot, in snapshot order.
     */
    List<CgOrder> cgOrderList;
    /**
     * Rows currently shown; it can be the same list object as cgOrderList when no status filter
     * applies, so sorting it reorders both.
     */
    List<CgOrder> filteredList;

    DatabaseReference orderDbReference;
    ValueEventListener valueEventListener;
    /**
     * SID-TN keys of the latest snapshot, rebuilt on each data change.
     */
    ArrayList<String> firebaseTokenList = new ArrayList<>();
    /**
     * Copy of the keys last subscribed, so onPause unsubscribes exactly what was subscribed even
     * after firebaseTokenList is rebuilt.
     */
    ArrayList<String> tempTokenList = new ArrayList<>();
    ArrayList<CgOrder> orderList = new ArrayList<>();
    /**
     * Orders keyed by SID-TN; the socket handler only checks whether it is empty before patching
     * rows.
     */
    LinkedHashMap<String, CgOrder> tempOrderMap=new LinkedHashMap<>();
    private String userId = "";
    /**
     * Id of the last tree node picked in the filter dialog; set to 1 for a top-level choice.
     */
    int selectedAsset;
    /**
     * The edit and sort dialogs share the btn_ok id, so onClick checks which one is showing.
     */
    AlertDialog editOrderDialog,sortAlertDialog;

    /**
     * Wait dialog for the edit flow; the Firebase and Volley callbacks dismiss this field.
     */
    private ProgressDialog progressDialog;
    /**
     * The six sort toggles; bound anew from each freshly built sort dialog.
     */
    ToggleButton tglBtnAlphabeticalUp, tglBtnAlphabeticalDown, tglBtnTimeUp, tglBtnTimeDown, tglBtnBuyUp, tglBtnSellDown;
    /**
     * Scrip detail for the order being edited; cleared before each lookup and set from the
     * snapshot before the range request reads it.
     */
    private CgScripDetail detail;

    /**
     * Builds the fragment with the given report name stored under the "SELECTED REPORT" argument
     * key.
     */
    public static CgOrderBookFragment newInstance(String str) {
        CgOrderBookFragment fragment = new CgOrderBookFragment();
        Bundle args = new Bundle();
        args.putString("SELECTED REPORT", str);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("inside onCreateView of " + TAG);
        view = inflater.inflate(R.layout.fragment_cg_order_book, container, false);
        // Keeps the expandable manager's saved state so expanded groups can be restored once the
        // adapter is built.
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        // Views must be bound before bindData, whose Firebase callback writes to them.
        initializeControls();
        bindData();
        return view;
    }

    private void initializeControls() {
        // Each new view starts unfiltered.
        selectedOrderFilter = "ALL ORDERS";
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
        textOrderFilter = view.findViewById(R.id.text_order_filter);
        textPlaceOrder = view.findViewById(R.id.text_go_to_place_order);
        layoutOrderFilter = view.findViewById(R.id.layout_order_filter);
        layoutNoData = view.findViewById(R.id.layout_no_data);
        recyclerView = view.findViewById(R.id.recycler_view_order);
        //Initializing swipe refresh layout
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_green, R.color.app_green, R.color.app_green);
        // Pull-to-refresh asks the parent fragment to call the order API rather than re-reading
        // Firebase here.
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshOnRefresh);
        textOrderFilter.setOnClickListener(this);
        textPlaceOrder.setOnClickListener(this);
        // Cached for the filter code, which compares the chosen texts with these string resources.
        resources = getActivity().getResources();
        sortButton = view.findViewById(R.id.img_btn_order_sort);
        sortButton.setOnClickListener(this);
    }

    /**
     * Attaches the single live Firebase listener for this user's orders. Any earlier listener is
     * removed first so repeated calls never stack callbacks, and each snapshot rebuilds the lists,
     * resubscribes the feeds and reapplies the current filters.
     */
    private void bindData() {

        // Shows the parent's shared loading snackbar while this tab is visible; onDataChange and
        // onCancelled dismiss it.
        if (TradingFragment.snackBarReports != null && getUserVisibleHint()) {
            TradingFragment.snackBarReports.show();
        }
        userId = sharedPreferences.getString("uname", "");
        if (orderDbReference != null && valueEventListener!=null) {
            orderDbReference.removeEventListener(valueEventListener);
        }
        // Reads CG-REPORTS/ORDER/<uname>; each child of that node is one order.
        orderDbReference = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS").child("ORDER").child(userId);
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // A missing node hides the list and disables sorting but leaves the lists from
                    // an earlier snapshot as they were.
                    if ((dataSnapshot == null || !dataSnapshot.exists())) {
                        // The null checks skip the UI work when the callback arrives after the
                        // views are gone.
                        if (layoutNoData != null && recyclerView != null && swipeRefreshLayout != null && sortButton!=null) {
                            recyclerView.setVisibility(View.GONE);
                            sortButton.setEnabled(false);
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Fresh lists per snapshot, so orders removed on the server drop out; the
                        // adapter receives them through createFilterList.
                        cgOrderList = new ArrayList<>();
                        filteredList = new ArrayList<>();
                        firebaseTokenList.clear();
                        // Each child is mapped onto CgOrder by Firebase's class mapping.
                        for (DataSnapshot child : dataSnapshot.getChildren()) {
                            CgOrder data = child.getValue(CgOrder.class);
                            cgOrderList.add(data);
                            filteredList.add(data);
                            // Key format matches the feed key compared in the socket handler, e.g.
                            // SID 1 and TN 22 give "1-22".
                            String fcmTocken = data.SID + "-" + data.TN;
                            firebaseTokenList.add(fcmTocken);
                            tempOrderMap.put(fcmTocken, data);
                        }
                        // Subscribes every order's key, whatever filter is active.
                        subscribeToWSFeeds();
                        if (layoutNoData != null && recyclerView != null && swipeRefreshLayout!=null && sortButton!=null) {
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            sortButton.setEnabled(true);
                            layoutNoData.setVisibility(View.GONE);

                        }

                        // Reapplies the current status and asset filter, which also sorts and
                        // pushes the rows to the adapter.
                        createFilterList(selectedOrderFilter, selectedAssetrFilter);
                    }
                } catch (Exception e) {
                    // Any parse or view error is printed and dropped, so the snackbar below is
                    // still dismissed.
                    e.printStackTrace();
                }

                if (TradingFragment.snackBarReports != null && getUserVisibleHint()) {
                    TradingFragment.snackBarReports.dismiss();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (TradingFragment.snackBarReports != null && getUserVisibleHint()) {
                    TradingFragment.snackBarReports.dismiss();
                }
                if (getActivity() != null) {
                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                }
            }
        };
        orderDbReference.addValueEventListener(valueEventListener);
    }

    /**
     * Refresh is delayed by CgUtils.WAIT_TIME; the spinner is stopped later in onResponse.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefreshOnRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // refreshing the Data
            if (TradingFragment.snackBarReports != null) {
                TradingFragment.snackBarReports.show();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped if the fragment detached during the delay; otherwise the parent must
                    // be a TradingFragment for the cast to succeed.
                    if (getActivity() != null) {
                        ((TradingFragment)getParentFragment()).callOrderBookApi();
                    }
                }
            }, CgUtils.WAIT_TIME);
        }
    };

    /**
     * Handles compact feed messages; prices arrive multiplied by the scrip's DL and are divided
     * back before use. Example: LTP 250000, PC 245000 and DL 100 give LTP 2500, PC 2450, CV 50 and
     * CP about 2.04 percent.
     */
    private SocketConnection.ServerListener socketListener = new SocketConnection.ServerListener() {
        @Override
        public void onNewMessage(String msg) {
            try {
                CgScrip scrip = WSConstants.parseCompactFeedData(msg);
                scrip.LTP = scrip.LTP / scrip.DL;
                // A zero previous close would divide by zero, so change and percent are forced to
                // 0.
                if (scrip.PC != 0.0) {
                    scrip.PC = scrip.PC / scrip.DL;
                    scrip.CV = scrip.LTP - scrip.PC;
                    scrip.CP = (scrip.CV / scrip.PC) * 100.0f;
                } else {
                    scrip.CV = 0.0f;
                    scrip.CP = 0.0f;
                }
                // Row updates are posted to the main thread because RecyclerView adapters must be
                // touched only there; the arithmetic above runs on the calling thread.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if(!tempOrderMap.isEmpty()) {
                            // Scans every shown row, since several orders in one scrip share the
                            // same SID-TN key.
                            for (int i = 0; i < filteredList.size(); i++) {
                                CgOrder order = filteredList.get(i);
                                String fcmToken = order.SID + "-" + order.TN;
                                // Keys are compared ignoring case.
                                if(scrip.KEY.equalsIgnoreCase(fcmToken)){
                                    order.KEY = scrip.KEY;
                                    order.LTP = scrip.LTP;
                                    order.CV = scrip.CV;
                                    order.CP = scrip.CP;
                                    order.SE = scrip.SE;
                                    // Stores the same object back; its fields were already changed
                                    // in place.
                                    filteredList.set(i, order);
                                    // Rows are redrawn only while no group is expanded; the new
                                    // values still sit in the list objects and appear on the next
                                    // rebind.
                                    if (cgOrderBookAdapter != null && !cgOrderBookAdapter.isGroupExpanded) {
                                        cgOrderBookAdapter.updateItem(i, order);
                                    }
                                }
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Failures are reported to Crashlytics with the thread name, and the message is
                // dropped.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + "Current Thread: " + Thread.currentThread().getName() + e.getMessage()));
            }
        }

        @Override
        public void onStatusChange(SocketConnection.ConnectionStatus ConnectionStatus) {
        }
    };

    /**
     * The first call builds the layout manager, expandable item manager, wrapped adapter and
     * divider; later calls only hand the new list to the existing adapter. clearExpandableAdapter
     * nulls the adapter, so the first call after a view rebuild starts over.
     */
    private void setUpRecyclerView(List<CgOrder> filteredList) {
        FirebaseCrashlytics.getInstance().log("inside setupRecyclerview of " + TAG);
        // Without an activity there is no context for the adapter, so nothing is built.
        if (getActivity() == null) return;

        // A null list with an existing adapter falls through to a full rebuild.
        if (cgOrderBookAdapter != null && filteredList != null) {
            cgOrderBookAdapter.update(filteredList);
        } else {
            mLayoutManager = new LinearLayoutManager(getActivity());
            // Passing eimSavedState restores which groups were expanded before the view was
            // recreated.
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
            cgOrderBookAdapter = new CgOrderBookAdapter(getActivity(), mRecyclerViewExpandableItemManager, filteredList, this);
            wrappedAdapter = mRecyclerViewExpandableItemManager
                    .createWrappedAdapter(cgOrderBookAdapter);
            simpleDividerItemDecoration = new SimpleDividerItemDecoration(
                    getActivity());
            recyclerView.addItemDecoration(simpleDividerItemDecoration);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(wrappedAdapter);
            recyclerView.setHasFixedSize(true);
            // Attached last, after the adapter and layout manager are set on the RecyclerView.
            mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
        }

        // When the parent holds a GON and the order-book tab is selected, the matching group's
        // position is looked up and logged; -1 means no group matched.
        if (getParentFragment() != null && !TextUtils.isEmpty(((TradingFragment) getParentFragment()).getGON()) && ((TradingFragment) getParentFragment()).currentSelectedTab == TradingFragment.ORDER_BOOK) {
            int pos = cgOrderBookAdapter.findGroupPositionByExchangeOrderNum(((TradingFragment) getParentFragment()).getGON());
            if (pos != -1) {
                CgUtils.showLog(TAG, "scrollToPosition " + pos);
            }
        }
        // Closes the loading snackbar once rows are in place, if this tab is visible.
        if (TradingFragment.snackBarReports != null && TradingFragment.snackBarReports.isShown()&& getUserVisibleHint()) {
            TradingFragment.snackBarReports.dismiss();
        }
    }

    //FOR ORDER FILTERS DIALOG
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            // A top-level node with id 1 is handled as a choice without an asset sub-level: it
            // closes the dialog and filters at once.
            boolean isLeaf = node.getId() == 1 & node.getLevel() == 1;
            if (isLeaf) {
                IconTreeOrderBookHolder.IconTreeItem item = (IconTreeOrderBookHolder.IconTreeItem) value;
                alertDialog.dismiss();
                textOrderFilter.setText(String.valueOf(item.text));
                selectedOrderFilter = item.text;
                selectedAsset = 1;
                // The asset filter gets the status text too; when that text is the all-orders
                // string, createFilterList never reads it.
                selectedAssetrFilter = selectedOrderFilter;
                CgUtils.showLog(TAG, "selectedOrderFilter " + selectedOrderFilter);
                createFilterList(selectedOrderFilter, selectedAssetrFilter);
                return;
            }
            // Any other node carries the status group in its parent and the asset class in itself,
            // e.g. PENDING then EQUITY.
            if (node.getParent() != null) {

                TreeNode parentNode = node.getParent();
                if (parentNode.getValue() != null) {
                    IconTreeOrderBookHolder.IconTreeItem item1 = (IconTreeOrderBookHolder.IconTreeItem) parentNode.getValue();
                    IconTreeOrderBookHolder.IconTreeItem item2 = (IconTreeOrderBookHolder.IconTreeItem) value;
                    selectedAsset = node.getId();
                    parentNode.getId();
                    selectedOrderFilter = item1.text;
                    selectedAssetrFilter = item2.text;
                    CgUtils.showLog(TAG, "selectedAssetrFilter" + selectedAssetrFilter + " //selectedOrderFilter " + selectedOrderFilter);
                    // Only a leaf closes the dialog and updates the label; a non-leaf with a
                    // valued parent still refilters but leaves the dialog open.
                    if (node.isLeaf()) {
                        alertDialog.dismiss();
                        textOrderFilter.setText(item1.text + " " + item2.text);
                    }

                    createFilterList(selectedOrderFilter, selectedAssetrFilter);
                }
            }
        }
    };

    /**
     * Returning true marks long clicks as consumed, so nothing else handles them.
     */
    private TreeNode.TreeNodeLongClickListener nodeLongClickListener = new TreeNode.TreeNodeLongClickListener() {
        @Override
        public boolean onLongClick(TreeNode node, Object value) {
            IconTreeOrderBookHolder.IconTreeItem item = (IconTreeOrderBookHolder.IconTreeItem) value;
            return true;
        }
    };

    /**
     * Rebuilds filteredList from cgOrderList. An order passes the status group when its OS, L1_ST
     * or L2_ST is one of the group's codes, and the asset class when its SID is one of the class's
     * segment ids; with the all-orders text or an empty status every order passes. Example:
     * PENDING with EQUITY keeps an order with L1_ST 14 and SID 3 but drops one with SID 2.
     */
    private void createFilterList(String orderStatusFilter, String assetFilter) {
        filteredList = new ArrayList<>();

        if (cgOrderList != null && cgOrderList.size() > 0) {

            // The master list is reused here, not copied, so the later sort reorders cgOrderList
            // as well.
            if (orderStatusFilter.contentEquals(resources.getString(R.string.str_all))||TextUtils.isEmpty(orderStatusFilter)) {
                filteredList = cgOrderList;
            } else {
                // Order status codes that belong to the selected status group
                List<Integer> orderStatusFilterList = new ArrayList<>();
                // The literals must match the dialog's status texts; text matching no case leaves
                // the code list empty, so no order passes.
                switch (orderStatusFilter) {

                    case "COMPLETED":
                        orderStatusFilterList.add(7);
                        break;
                    case "PENDING":
                        orderStatusFilterList.add(5);
                        orderStatusFilterList.add(14);
                        orderStatusFilterList.add(16);
                        orderStatusFilterList.add(8);
                        orderStatusFilterList.add(13);
                        orderStatusFilterList.add(18);
                        break;
                    case "CANCELLED":
                        orderStatusFilterList.add(6);
                        orderStatusFilterList.add(17);
                        orderStatusFilterList.add(19);
                        break;
                    case "REJECTED":
                        orderStatusFilterList.add(9);
                        orderStatusFilterList.add(10);
                        orderStatusFilterList.add(15);
                        orderStatusFilterList.add(12);
                        orderStatusFilterList.add(11);
                        break;
                    case "XMITTED":
                        orderStatusFilterList.add(1);
                        orderStatusFilterList.add(2);
                        orderStatusFilterList.add(3);
                        orderStatusFilterList.add(4);
                        break;
                }

                // The all-assets text skips the segment check.
                if (assetFilter.contentEquals(resources.getString(R.string.str_all_cap))) {

                    //Filtering orderList from firebase
                    for (CgOrder order : cgOrderList) {
                        CgUtils.showLog(TAG, "ALL cgOrder.OS " + order.OS);
                        // Any one of the three status fields matching is enough.
                        if (orderStatusFilterList.contains(order.OS) || orderStatusFilterList.contains(order.L1_ST) || orderStatusFilterList.contains(order.L2_ST))
                            filteredList.add(order);
                    }
                } else {

                    // Segment ids that belong to the selected asset class
                    List<Integer> assetFilterList = new ArrayList<>();
                    // Same rule as above: unknown asset text leaves the id list empty, so nothing
                    // is kept.
                    switch (assetFilter) {
                        case "EQUITY":
                            assetFilterList.add(1);
                            assetFilterList.add(3);
                            assetFilterList.add(15);
                            break;
                        case "DERIVATIVES":
                            assetFilterList.add(2);
                            assetFilterList.add(4);
                            assetFilterList.add(16);
                            break;
                        case "COMMODITY":
                            assetFilterList.add(5);
                            assetFilterList.add(7);
                            break;
                        case "CURRENCY":
                            assetFilterList.add(11);
                            assetFilterList.add(13);

                            break;
                    }
                    for (CgOrder order : cgOrderList) {
                        CgUtils.showLog(TAG, assetFilter + " cgOrder.OS " + order.OS);
                        // Both the status match and the segment match are required here.
                        if ((orderStatusFilterList.contains(order.OS) || orderStatusFilterList.contains(order.L1_ST) || orderStatusFilterList.contains(order.L2_ST)) && assetFilterList.contains(order.SID)) {
                            filteredList.add(order);
                        }
                    }
                }
            }
        }
        // Non-empty results are sorted by the saved choice, time descending by default, before
        // being handed to the adapter.
        if (filteredList.size() > 0) {
            if (layoutNoData != null && recyclerView != null && swipeRefreshLayout != null) {
                layoutNoData.setVisibility(View.GONE);
                sortButton.setEnabled(true);
                recyclerView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                // True whenever the fragment is attached, visible or not.
                if (getUserVisibleHint() || getActivity() != null) {
                    int savedSortId = sharedPreferences.getInt("orderBookSortId", CgOrder.TIME_DESCENDING_SORT);
                    sortData(savedSortId);
                    setUpRecyclerView(filteredList);
                }
            }
        } else if (layoutNoData != null && recyclerView != null && swipeRefreshLayout != null) {
            layoutNoData.setVisibility(View.VISIBLE);
            sortButton.setEnabled(false);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onResponse(Object obj) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (getUserVisibleHint() && obj instanceof Integer) {
            if ((Integer) obj == CloudGangaUtils.RESULT_TIMEOUT) {
                if (TradingFragment.retrySnackBar != null) {
                    TradingFragment.retrySnackBar.show();
                }
            } else if ((Integer) obj == CloudGangaUtils.RESULT_NO_CONNECTION) {
                // The cast to DynamiApplication needs an attached activity.
                if (getActivity() != null && isAdded()) {
                    ((DynamiApplication) getActivity().getApplication()).noInternetConnectionSnackBar.show();
                }
            }
        }
    }

    @Override
    public void onEditRequest(CgOrder cgOrder) {
        CgUtils.showLog(TAG, "onEditRequest ");
        // A new ProgressDialog per request; later callbacks dismiss whatever this field holds.
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setMessage(getActivity().getResources().getString(R.string.stringPleasewait));
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();

        if (cgOrder != null) {
            this.globalCgOrder = cgOrder;
            // Cleared so a detail from an earlier edit is never reused.
            detail = null;
            fetchCgScrip(globalCgOrder.SID + "-" + globalCgOrder.TN);
        } else {
            this.progressDialog.dismiss();
        }
    }

    private void fetchCgScrip(String key) {
        // Single-value read of CG-SCRIPS/DETAIL/<key>; the listener fires once and is then
        // removed.
        FirebaseUtils.getScripDetailDatabase(getContext()).getReference().child("CG-SCRIPS").child("DETAIL").child(key).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                CgUtils.showLog(TAG, "fetchCgScrip: " + error.getMessage());
                progressDialog.dismiss();
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // When the snapshot does not exist, no range request is made and the wait dialog
                // is closed.
                if (dataSnapshot.exists()) {
                    // The first range request passes null; its decoded result triggers a second
                    // request carrying that range.
                    detail = dataSnapshot.getValue(CgScripDetail.class);
                    callBracketOrderRangeRequest(null);
                } else {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Order being edited; shared by the range request, its callbacks and the tick check.
     */
    private CgOrder globalCgOrder;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    @Override
    public void onDestroyView() {
        clearExpandableAdapter();
        super.onDestroyView();
    }

    /**
     * Releases the expandable manager, detaches adapter and layout manager, releases the wrapped
     * adapter chain, stops Firebase updates and clears the parent's GON. Nulling
     * cgOrderBookAdapter makes setUpRecyclerView rebuild everything next time; the parent must be
     * a TradingFragment for the last cast.
     */
    private void clearExpandableAdapter() {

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
            // Releases every adapter in the wrapper chain built by the expandable manager.
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        if (orderDbReference != null) {
            // Stops snapshot callbacks; bindData registers a new listener when a view is built
            // again.
            orderDbReference.removeEventListener(valueEventListener);
        }
        mLayoutManager = null;
        cgOrderBookAdapter = null;
        ((TradingFragment) getParentFragment()).setGON("");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the listener makes any later setWebSocketLister call do nothing.
        this.socketListener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        // Reinstalls the feed listener and resubscribes the last snapshot's keys each time the
        // fragment resumes.
        super.onResume();
        setWebSocketLister();
        subscribeToWSFeeds();
    }

    public void setWebSocketLister() {
        if (this.socketListener != null)
            setCompactFeedLister(socketListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes the keys last subscribed, with the same 347 and 13 used when subscribing.
        if (!tempTokenList.isEmpty()) {
            unSubscribeFeed(tempTokenList.toArray(new String[tempTokenList.size()]), 347, 13);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSubscribeCall(MessageTokenEvent.SubscribeScreenEvent addressEvent) {
        // Screen code 13 is the one this fragment subscribes with; events for other codes are
        // ignored.
        if (addressEvent.screenCode == 13) {
            setWebSocketLister();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so resubscribe events are not received while
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the label and filter to "ALL ORDERS" when the view and adapter exist and another
     * status is active; nothing happens otherwise.
     */
    public void setFilterDefault() {
        if (textOrderFilter != null && recyclerView != null && cgOrderBookAdapter != null) {
            // Compares against the literal, not the string resource used inside createFilterList.
            if (!selectedOrderFilter.contentEquals("ALL ORDERS")) {
                selectedOrderFilter = "ALL ORDERS";
                textOrderFilter.setText("ALL ORDERS");
                createFilterList(selectedOrderFilter, "");
            }
        }
    }

    private void subscribeToWSFeeds() {
        // With no keys nothing is subscribed and the previous copy in tempTokenList is kept.
        if (!firebaseTokenList.isEmpty()) {
            tempTokenList.clear();
            tempTokenList.addAll(firebaseTokenList);
            // 347 and 13 are passed through unchanged; 13 also matches the screen code checked in
            // onReSubscribeCall.
            subscribeToWSFeeds(firebaseTokenList.toArray(new String[firebaseTokenList.size()]), TAG, 347, 13);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_order_filter:
                showFilterDialog();
                break;
            case R.id.text_go_to_place_order:
                ((MainActivity) getActivity()).switchContent(new CgSearchScripFragment(), TAG, true);
                break;

            case R.id.img_btn_order_sort:
                // Sorting is offered only while rows are shown.
                if (filteredList != null && filteredList.size() > 0)
                    showSortByDialog();
                break;

            case R.id.btn_ok:
                if (editOrderDialog != null && editOrderDialog.isShowing()) {
                    CgUtils.showLog(TAG, "Edit Order Dialog OK btn click");
                    editOrderDialog.dismiss();
                    CgUtils.hiddenKeyboard(getActivity());
                } else if (anythingChecked()) {
                    if (filteredList != null && filteredList.size() > 0) {
                        int sortedBy;
                        if (tglBtnAlphabeticalUp.isChecked()) {
                            sortedBy = CgOrder.ALPHABETICAL_ASCENDING_SORT;
                            sortData(CgOrder.ALPHABETICAL_ASCENDING_SORT);
                        } else if (tglBtnAlphabeticalDown.isChecked()) {
                            sortedBy = CgOrder.ALPHABETICAL_DESCENDING_SORT;
                            sortData(CgOrder.ALPHABETICAL_DESCENDING_SORT);
                        } else if (tglBtnTimeUp.isChecked()) {
                            sortedBy = CgOrder.TIME_ASCENDING_SORT;
                            sortData(CgOrder.TIME_ASCENDING_SORT);
                        } else if (tglBtnTimeDown.isChecked()) {
                            sortedBy = CgOrder.TIME_DESCENDING_SORT;
                            sortData(CgOrder.TIME_DESCENDING_SORT);
                        } else if (tglBtnBuyUp.isChecked()) {
                            sortedBy = CgOrder.BUY_ASCENDING_SORT;
                            sortData(CgOrder.BUY_ASCENDING_SORT);
                        } else {
                            sortedBy = CgOrder.SELL_DESCENDING_SORT;
                            sortData(CgOrder.SELL_DESCENDING_SORT);
                        }
                        // commit writes synchronously; createFilterList reads this key to sort
                        // every later snapshot.
                        editor.putInt("orderBookSortId", sortedBy);
                        editor.commit();
                        // Rebinds the sorted list; with an existing adapter this is an update, not
                        // a rebuild.
                        setUpRecyclerView(filteredList);

                        CgUtils.showSnackBarNormal(getActivity(), "Sorting done successfully");
                    } else
                        sortAlertDialog.dismiss();
                } else
                    CgUtils.showDialog(getActivity(), "Please select any one option");

                // Closes the sort dialog on every OK path.
                sortAlertDialog.dismiss();
                break;

            case R.id.btn_cancel:
                sortAlertDialog.dismiss();
                break;

            case R.id.btn_cancel_edit_dialog:
                // Hides the keyboard before closing the edit dialog.
                CgUtils.hiddenKeyboard(getActivity());
                editOrderDialog.dismiss();
                break;

        }
    }

    /**
     * Sorts filteredList in place with CgOrder's comparator for the given id; an unknown id leaves
     * the order unchanged, and callers must rebind the adapter afterwards.
     */
    public void sortData(int orderBookSortId) {
        switch (orderBookSortId) {
            case CgOrder.ALPHABETICAL_ASCENDING_SORT:
                Collections.sort(filteredList, CgOrder.alphabeticComparatorAscending);
                break;
            case CgOrder.ALPHABETICAL_DESCENDING_SORT:
                Collections.sort(filteredList, CgOrder.alphabeticComparatorDescending);
                break;
            case CgOrder.TIME_ASCENDING_SORT:
                Collections.sort(filteredList, CgOrder.timeComparatorAscending);
                break;
            case CgOrder.TIME_DESCENDING_SORT:
                Collections.sort(filteredList, CgOrder.timeComparatorDescending);
                break;
            case CgOrder.BUY_ASCENDING_SORT:
                Collections.sort(filteredList, CgOrder.buySellComparatorAscending);
                break;
            case CgOrder.SELL_DESCENDING_SORT:
                Collections.sort(filteredList, CgOrder.buySellComparatorDescending);
                break;
        }
    }

    /**
     * Binds the toggles from the freshly inflated sort layout; must run before listeners or the
     * initial selection are set.
     */
    void initializeDialogControls(View view) {
        tglBtnAlphabeticalUp = view.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = view.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnTimeUp = view.findViewById(R.id.toggle_btn_time_up);
        tglBtnTimeDown = view.findViewById(R.id.toggle_btn_time_down);
        tglBtnBuyUp = view.findViewById(R.id.toggle_btn_buy_up);
        tglBtnSellDown = view.findViewById(R.id.toggle_btn_sell_down);
    }

    /**
     * Listeners go on before the initial selection, so checking the saved toggle also unchecks the
     * others.
     */
    void setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);
        tglBtnTimeUp.setOnCheckedChangeListener(this);
        tglBtnTimeDown.setOnCheckedChangeListener(this);
        tglBtnBuyUp.setOnCheckedChangeListener(this);
        tglBtnSellDown.setOnCheckedChangeListener(this);
    }

    /**
     * Reflects the saved sort id, defaulting to time descending, so exactly one toggle starts on
     * when the id is one of the six known values.
     */
    private void setInitialToggleSelection() {
        int savedSortId = sharedPreferences.getInt("orderBookSortId", CgOrder.TIME_DESCENDING_SORT);
        if (savedSortId == CgOrder.ALPHABETICAL_ASCENDING_SORT)
            tglBtnAlphabeticalUp.setChecked(true);
        else
            tglBtnAlphabeticalUp.setChecked(false);

        if (savedSortId == CgOrder.ALPHABETICAL_DESCENDING_SORT)
            tglBtnAlphabeticalDown.setChecked(true);
        else
            tglBtnAlphabeticalDown.setChecked(false);

        if (savedSortId == CgOrder.TIME_ASCENDING_SORT)
            tglBtnTimeUp.setChecked(true);
        else
            tglBtnTimeUp.setChecked(false);

        if (savedSortId == CgOrder.TIME_DESCENDING_SORT)
            tglBtnTimeDown.setChecked(true);
        else
            tglBtnTimeDown.setChecked(false);

        if (savedSortId == CgOrder.BUY_ASCENDING_SORT)
            tglBtnBuyUp.setChecked(true);
        else
            tglBtnBuyUp.setChecked(false);

        if (savedSortId == CgOrder.SELL_DESCENDING_SORT)
            tglBtnSellDown.setChecked(true);
        else
            tglBtnSellDown.setChecked(false);
    }

    /**
     * False after the user has turned off the only checked toggle.
     */
    boolean anythingChecked() {
        return tglBtnAlphabeticalUp.isChecked() || tglBtnAlphabeticalDown.isChecked() || tglBtnTimeUp.isChecked() || tglBtnTimeDown.isChecked() || tglBtnBuyUp.isChecked() || tglBtnSellDown.isChecked();
    }


    //THE TOGGLE BUTTONS WOULD BE ON/OFF ONLY ONE AT ONCE
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Makes the toggles act as a radio group: turning one on turns the other five off, while
        // turning one off changes nothing, so all can end up off.
        if (isChecked) {
            if (buttonView.getId() != R.id.toggle_btn_alphabetical_up)
                tglBtnAlphabeticalUp.setChecked(false);
            if (buttonView.getId() != R.id.toggle_btn_alphabetical_down)
                tglBtnAlphabeticalDown.setChecked(false);
            if (buttonView.getId() != R.id.toggle_btn_time_up)
                tglBtnTimeUp.setChecked(false);
            if (buttonView.getId() != R.id.toggle_btn_time_down)
                tglBtnTimeDown.setChecked(false);
            if (buttonView.getId() != R.id.toggle_btn_buy_up)
                tglBtnBuyUp.setChecked(false);
            if (buttonView.getId() != R.id.toggle_btn_sell_down)
                tglBtnSellDown.setChecked(false);
        }
    }

    //FOR SORTING OPTIONS DIALOG
    private void showSortByDialog() {
        //Creating a POP-UP DIALOG
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Builds a new dialog and new toggle bindings on every open; the saved sort id sets the
        // starting state.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because the dialog supplies its own window.
        View convertView = inflater.inflate(R.layout.fb_sorting_reports, null, false);
        builder.setView(convertView);
        sortAlertDialog = builder.create();
        (sortAlertDialog.getWindow().getAttributes()).windowAnimations = R.style.dialog_animation;

        Button btnCancel = convertView.findViewById(R.id.btn_cancel);
        Button btnOk = convertView.findViewById(R.id.btn_ok);
        initializeDialogControls(convertView);
        setOnCheckedChangeListenerToToggleButtons();
        setInitialToggleSelection();
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        sortAlertDialog.show();
    }


    //FOR FILTERING DIALOG
    private void showFilterDialog() {
        // Builds a two-level tree each time: an all-orders node, then five status groups each
        // holding the same five asset choices (all, equity, derivatives, commodity, currency).
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setCancelable(false);
        LayoutInflater inflater1 = getActivity().getLayoutInflater();
        View convertView1 = inflater1.inflate(R.layout.order_book_dialog, null, false);
        ViewGroup containerView = (ViewGroup) convertView1.findViewById(R.id.container);
        TreeNode root = TreeNode.root();

        TreeNode all = new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_all)));

        TreeNode completed = new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_completed)));
        completed.addChildren(new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_all_cap))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_equity))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_derivatives))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_commodity))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_currency))));

        TreeNode pending = new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_pending)));
        pending.addChildren(new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_all_cap))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_equity))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_derivatives))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_commodity))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_currency))));

        TreeNode canceled = new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_canceled)));
        canceled.addChildren(new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_all_cap))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_equity))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_derivatives))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_commodity))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_currency))));

        TreeNode rejected = new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_rejected)));
        rejected.addChildren(new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_all_cap))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_equity))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_derivatives))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_commodity))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_currency))));

        TreeNode xmitted = new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_xmitted)));
        xmitted.addChildren(new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_all_cap))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_equity))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_derivatives))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_commodity))), new TreeNode(new IconTreeOrderBookHolder.IconTreeItem(resources.getString(R.string.str_currency))));

        // The order of children here is the order shown in the dialog.
        root.addChildren(all, completed, pending, canceled, rejected, xmitted);

        AndroidTreeView tView = new AndroidTreeView(getActivity(), root);

        tView.setDefaultAnimation(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true);
        tView.setDefaultViewHolder(IconTreeOrderBookHolder.class);
        // Node clicks go to nodeClickListener, which stores the choice, refilters and closes the
        // dialog for final choices.
        tView.setDefaultNodeClickListener(nodeClickListener);
        tView.setDefaultNodeLongClickListener(nodeLongClickListener);

        containerView.addView(tView.getView());
        builder1.setView(convertView1);
        alertDialog = builder1.create();
        alertDialog.setCanceledOnTouchOutside(true);

        //Set position of dialog below popup menu
        int[] location = new int[2];
        // Places the dialog near the filter bar: top-anchored at the bar's screen y minus 48
        // pixels, e.g. a bar at y 300 puts it at 252.
        layoutOrderFilter.getLocationOnScreen(location);

        int y = location[1];
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        wlp.y = y - 48;
        window.setAttributes(wlp);

        try {
            // Not shown once the activity is finishing; exceptions from show are printed and
            // dropped.
            if (!getActivity().isFinishing()) {
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks a price against the tick multiple CgUtils derives from the edited order's SID, PT and
     * DL, using BigDecimal so decimals compare exactly. Example: multiple 0.05 and price 101.50
     * leave remainder 0 and pass; 101.52 leaves 0.02 and fails. A zero multiple accepts any price,
     * and any parse error leaves the result true.
     */
    private boolean isPriceMultipleOfTickPrice(String toString) {

        boolean multiple = true;
        try {
            String formatedPriceMultiple = CgUtils.getFormatedPriceMultiple(String.valueOf(globalCgOrder.SID), String.valueOf(globalCgOrder.PT), String.valueOf(globalCgOrder.DL));

            BigDecimal priceMultipleBigDecimal = new BigDecimal(formatedPriceMultiple);
            BigDecimal priceBigDecimal = new BigDecimal(toString);

            // Checked before the remainder, because BigDecimal.remainder by zero throws
            // ArithmeticException.
            if (priceMultipleBigDecimal.compareTo(BigDecimal.ZERO) == 0)
                return true;

            multiple = (priceBigDecimal.remainder(priceMultipleBigDecimal).compareTo(BigDecimal.ZERO) == 0);
        } catch (Exception ignored) {

        }
        return multiple;
    }

    /**
     * Validates one price field and shows a dialog naming the field on the first failure: empty
     * text, a lone dot, a value rejected by CgUtils.validatePriceUptoDecimal, a price off the tick
     * multiple, then the range from cgOrder matching the field id. Fields with other ids skip the
     * range check.
     */
    private boolean validatePriceInput(EditText editText, String message, CgPlaceOrder cgOrder) {
        String priceInput = editText.getText().toString();

        if (TextUtils.isEmpty(priceInput)) {
            CgUtils.showDialog(getContext(), resources.getString(R.string.str_please_enter) + " " + message);
            return false;
        } else if (priceInput.trim().contentEquals(".")) {
            CgUtils.showDialog(getContext(), resources.getString(R.string.str_enter_valid) + " " + message);
            return false;
        } else if (CgUtils.validatePriceUptoDecimal(priceInput)) {
            CgUtils.showDialog(getContext(), message + " " + resources.getString(R.string.str_can_not_zero));
            return false;
        }
        if (!isPriceMultipleOfTickPrice(priceInput)) {
            CgUtils.showDialog(getContext(), message + " " + resources.getString(R.string.str_not_multiple));
            return false;
        } else {
            // Commas are removed only here; the earlier checks see the raw text.
            float price = Float.valueOf(priceInput.replace(",", ""));
            switch (editText.getId()) {
                case R.id.edit_profit_order_price:
                    // Profit price must lie within P_PL to P_PH, both inclusive.
                    if (!(price <= cgOrder.P_PH && price >= cgOrder.P_PL)) {
                        CgUtils.showDialog(getContext(), message + " " + resources.getText(R.string.str_not_in_range));
                        return false;
                    }
                    break;

                case R.id.edtxt_sl_trigger_price:

                    // Trigger price bounds are SL_TPL and SL_TPH, both inclusive.
                    if (!(price >= cgOrder.SL_TPL && price <= cgOrder.SL_TPH)) {
                        CgUtils.showDialog(getContext(), message + " " + resources.getText(R.string.str_not_in_range));
                        return false;
                    }
                    break;

                case R.id.edtxt_sl_limit_price:

                    // Limit price bounds are SL_LPL and SL_LPH, both inclusive.
                    if (!(price >= cgOrder.SL_LPL && price <= cgOrder.SL_LPH)) {
                        CgUtils.showDialog(getContext(), message + " " + resources.getText(R.string.str_not_in_range));
                        return false;
                    }
                    break;
            }


            return true;
        }
    }

    //MAKING CALL FOR MODIFYING ORDER
    private void callBracketOrderRangeRequest(CgPlaceOrder cgPlaceOrder) {

        // Requests the bracket price range for the edited order and does nothing until detail is
        // loaded. It is called first with null, then again from its own callback with the first
        // decoded range; only the second pass opens the processing screen or shows the range
        // error.
        if (detail != null) {
            float FV = detail.OP;
            String scripType = CgUtils.getAssetNameBySegmentId(globalCgOrder.SID);
            // FV is the scrip's OP except for equity, where 0 is sent.
            if (scripType.contentEquals("EQUITY")) FV = 0.0f;
            // This local userId shadows the field but reads the same uname preference; the session
            // id is sent with it.
            String userId = sharedPreferences.getString("uname", "");
            String sessionId = sharedPreferences.getString("sessionId", "");
            // An IN shorter than two characters after trimming is sent as empty.
            globalCgOrder.IN = globalCgOrder.IN.trim().length() >= 2 ? globalCgOrder.IN : "";
            // Range is requested for the opposite side of the original order
            int reqType = globalCgOrder.BS == 1 ? 2 : 1;
            float price;
            // LO_ID 11 or 14 takes its price from the order's M_OP; any other value uses the
            // scrip's last traded price.
            if (globalCgOrder.LO_ID == 11 || globalCgOrder.LO_ID == 14) {
                price = globalCgOrder.M_OP;
            } else {
                price = detail.LTP;
            }
            float reqPrice;
            if (cgPlaceOrder != null) {
                if (reqType == 1) {
                    reqPrice = cgPlaceOrder.SL_LPH;
                } else {
                    reqPrice = cgPlaceOrder.SL_LPL;
                }
            }

            // Sent through the shared Volley queue tagged with TAG; many range inputs come from
            // detail, so detail must belong to this same order.
            VolleyRequestQueue.getInstance(getContext()).addToRequestQueue(CgWebRequestGenerator.getComputeBracketOrderRangeRequest(userId, sessionId, globalCgOrder.SID, String.valueOf("B"), globalCgOrder.IN, detail.SY, globalCgOrder.SE, String.valueOf(globalCgOrder.TN), globalCgOrder.EXD, detail.PC, String.valueOf(globalCgOrder.SP), globalCgOrder.OP_T, 0f, price, 0f, globalCgOrder.TP, detail.LTP, FV, detail.UCL, detail.LCL, detail.DL, reqType, new Response.Listener() {
                @Override
                public void onResponse(Object response) {

                    // Only String responses are decoded; anything else is just logged.
                    if (response != null && response instanceof String) {
                        CgUtils.showLog(TAG, "Response " + response.toString());

                        CgPlaceOrder requestOrder = new CgPlaceOrder();
                        // Carries the requested side into the decoder.
                        requestOrder.BS = reqType;

                        // Decoding runs as an asynchronous task started below on the executor from
                        // CgUtils.getExecutorType(); its callback does the rest.
                        DecodeComputeBracketOrderRangeResponse mTask =
                                new DecodeComputeBracketOrderRangeResponse(getContext(), requestOrder,
                                        new DecodeComputeBracketOrderRangeResponse.DecodeComputeBracketOrderRangeResponseTaskComplete() {

                                            @Override
                                            public void onDecodeComputeBracketOrderRangeResponseTaskComplete(Object result) {
                                                // The wait dialog closes as soon as the first result
                                                // is decoded, before any second request.
                                                progressDialog.dismiss();

                                                // Blank and connection-failure results both show the
                                                // server connection message.
                                                if (result.equals(CgConstants.BLANK_RESPONSE)) {
                                                    CgUtils.showSnackBar(getActivity(), resources.getString(R.string.stringServerConnFailure));
                                                } else if (result.equals(CgConstants.SERVER_CONNECTION_FAILURE)) {
                                                    CgUtils.showSnackBar(getActivity(), resources.getString(R.string.stringServerConnFailure));
                                                } else if (result instanceof CgPlaceOrder) {


                                                    CgPlaceOrder rangeOrder = (CgPlaceOrder) result;
                                                    //IF THE OBJECT PASS IS NULL THEN WE WILL MAKE A REQUEST
                                                    if (cgPlaceOrder == null) {
                                                        // On the second pass the decoded range arrives as
                                                        // cgPlaceOrder, so this branch is skipped then.
                                                        callBracketOrderRangeRequest(rangeOrder);
                                                        return;
                                                    }

                                                    // A non-empty ER is shown to the user after its
                                                    // order-type wording is swapped for the app's own
                                                    // labels; for non-equity segments "scrip" also
                                                    // becomes "contract".
                                                    if (!TextUtils.isEmpty(rangeOrder.ER)) {
                                                        String errorString = rangeOrder.ER;
                                                        if (rangeOrder.ER.contains("BRACKET ORDER")) {

                                                            errorString = rangeOrder.ER.replace("BRACKET ORDER", "Trade Smart");
                                                            if (!CgUtils.getAssetNameBySegmentId(globalCgOrder.SID).equals(resources.getString(R.string.str_equity))) {
                                                                errorString = errorString.replace("scrip", "contract");
                                                            }

                                                        } else if (rangeOrder.ER.contains("COVER ORDER not allowed for this price")) {
                                                            errorString = rangeOrder.ER.replace("COVER ORDER", "Trade Safe");
                                                        }
                                                        CgUtils.showSnackBar(getActivity(), errorString);
                                                    } else {
                                                        // The range result carries the original side, not
                                                        // the requested opposite side, into the processing
                                                        // screen.
                                                        rangeOrder.BS = globalCgOrder.BS;
                                                        Intent startCgOrderProcessingIntent = new Intent(getActivity(), OrderProcessingActivity.class);
                                                        // Both parcelables go to OrderProcessingActivity:
                                                        // the book order and the range result.
                                                        startCgOrderProcessingIntent.putExtra("CG_ORD_PARCELABLE", globalCgOrder);
                                                        startCgOrderProcessingIntent.putExtra("CG_PLACE_ORDER_PARCELABLE", rangeOrder);
                                                        startCgOrderProcessingIntent.putExtra("LEG_EDIT_FROM_ORDER_BOOK", globalCgOrder.LO_ID);

                                                        // LO_ID is sent under both the leg-edit key and the
                                                        // edit key.
                                                        startCgOrderProcessingIntent.putExtra("IS_EDIT_FROM_ORDER_BOOK", globalCgOrder.LO_ID);
                                                        startCgOrderProcessingIntent.putExtra("from", "TRADING - ORDERS");
                                                        // Started from the activity with request code 101,
                                                        // so the result goes to the activity's
                                                        // onActivityResult, not to this fragment.
                                                        getActivity().startActivityForResult(startCgOrderProcessingIntent, 101);
                                                    }
                                                } else {
                                                    // Any other result is shown as text.
                                                    CgUtils.showLog(TAG, "**ERROR**");
                                                    CgUtils.showSnackBar(getActivity(), result.toString());
                                                }
                                            }
                                        });
                        mTask.executeOnExecutor(CgUtils.getExecutorType(), String.valueOf(response));
                    } else {
                        CgUtils.showLog(TAG, "Error - onResponse");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors close the wait dialog and, when attached, show the connection
                    // message.
                    CgUtils.showLog(TAG, "Error " + error.toString());
                    progressDialog.dismiss();
                    if (getActivity() != null) {
                        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                    }
                }
            }), TAG);
        }
    }

}
