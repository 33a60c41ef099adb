/*
 * Feeds an expandable RecyclerView of notifications from Firebase, with one action row under every
 * notification row. A primary Query, and optionally a secondary one, push snapshots into
 * onDataChange and valueEventListenerForDBRef1, which rebuild the backing lists. For tab 9003 the
 * two lists are merged by sortData, sorted by TT and capped. The tab id doubles as the view type
 * and chooses the child holder, the "tap now" hint and which rows may expand. Search filters a
 * copy taken by initializeSearch(true), initializeSearch(false) puts that copy back, and cleanUp
 * detaches the listeners this adapter added.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.notificationCenter.viewHolders.CgNotificationCenterChildViewHolder;
import air.com.religare.iPhone.cloudganga.notificationCenter.viewHolders.CgNotificationCenterChildViewHolderPriceAndTrade;
import air.com.religare.iPhone.cloudganga.notificationCenter.viewHolders.CgNotificationCenterChildViewHolderStockAndMarket;
import air.com.religare.iPhone.cloudganga.notificationCenter.viewHolders.CgNotificationCenterGroupViewHolder;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.MyApplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The adapter is itself the listener for the primary query and for any filter query, so all of
 * their snapshots land in the same onDataChange.
 */
public class CgNotificationCenterRecyclerAdapter extends
        AbstractExpandableItemAdapter<CgNotificationCenterGroupViewHolder,
                CgNotificationCenterChildViewHolder> implements ValueEventListener {

    private final String TAG = CgNotificationCenterRecyclerAdapter.class.getSimpleName();
    /**
     * Today's 00:00 cut-off, built only for tab 9002. Every read of it sits behind the same tab
     * check, so for other tabs it stays null without being touched.
     */
    Calendar calendar;
    private Activity activity;
    private int notificationTab;
    private Query dbRef, dbRef1;
    /**
     * Rows currently shown. Each snapshot, merge and search replaces this list with a new one
     * rather than editing it in place.
     */
    private List<CgNotification> cgNotificationList = new ArrayList<>();
    /**
     * Copy taken by initializeSearch(true). search filters from it and initializeSearch(false)
     * restores it.
     */
    public List<CgNotification> cgNotificationListTemp = new ArrayList<>();
    private List<CgNotification> cgNotificationListPrimary = new ArrayList<>();
    /**
     * Last snapshot from the secondary query; it is merged into the shown list only by sortData.
     */
    private List<CgNotification> cgNotificationListSecondary = new ArrayList<>();
    /**
     * Optional extra query set by filterList. It reports into this adapter's onDataChange just as
     * dbRef does.
     */
    private Query filterQuery;
    /**
     * Key of a notification to reveal once it appears in the list. It is cleared only after a
     * successful scroll.
     */
    private String scrollToKey = "";
    private String searchString = "";
    LinearLayoutManager layoutManager;
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    private NoDataCallBack callBack;
    /**
     * Shared by both listeners. For tab 9003 it records that an earlier snapshot, from either
     * query, has already been handled, so later deliveries can merge.
     */
    private boolean isFirstDataSnapshotReceived = false;

    public CgNotificationCenterRecyclerAdapter(Activity activity, int tabId,
                                               Query dbRef, Query dbRef1,
                                               RecyclerViewExpandableItemManager
                                                       recyclerViewExpandableItemManager,
                                               LinearLayoutManager layoutManager,
                                               NoDataCallBack callBack) {
        // The delegated constructor stores the fields, builds the calendar and attaches the
        // primary listener. Instance field initialisers run inside that constructor, so
        // valueEventListenerForDBRef1 already exists when it is attached below.
        this(activity, tabId, dbRef, recyclerViewExpandableItemManager, layoutManager, callBack);
        this.callBack = callBack;
        this.dbRef1 = dbRef1;
        dbRef1.addValueEventListener(valueEventListenerForDBRef1);
    }

    public CgNotificationCenterRecyclerAdapter(Activity activity, int tabId,
                                               Query dbRef,
                                               RecyclerViewExpandableItemManager
                                                       recyclerViewExpandableItemManager,
                                               LinearLayoutManager layoutManager,
                                               NoDataCallBack callBack) {
        this.notificationTab = tabId;
        this.dbRef = dbRef;
        this.activity = activity;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.callBack = callBack;
        this.layoutManager = layoutManager;
        // The cut-off is today at hour 0 and minute 0, local time; seconds and milliseconds keep
        // their current values. Tab 9002 rows whose TS falls before it are treated as old.
        if (notificationTab == 9002) {
            calendar = Calendar.getInstance();
            calendar.set(Calendar.AM_PM, Calendar.AM);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        }

        // Enable stable ids
        setHasStableIds(true);
        // The listener stays attached from here until cleanUp removes it.
        this.dbRef.addValueEventListener(this);
    }

    @Override
    public int getGroupCount() {
        return cgNotificationList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Each notification has exactly one child row, which holds its action buttons, so the
        // group count equals the notification count.
        return 1;
    }

    /**
     * Ids are row positions. With stable ids on, a row's id follows its index, not the
     * notification that sits there.
     */
    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return unique value within all group items.
        return groupPosition;
    }

    /**
     * The child id equals its group's position. It is still unique among children because every
     * group has only one child.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return unique value within all child items in the group.
        return groupPosition;
    }

    /**
     * Every row uses the tab id as its view type, so onCreateChildViewHolder receives the tab id.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        return notificationTab;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return notificationTab;
    }

    @Override
    public CgNotificationCenterGroupViewHolder onCreateGroupViewHolder(ViewGroup parent,
                                                                       int viewType) {
        return CgNotificationCenterGroupViewHolder.getInstance(parent);
    }

    @Override
    public CgNotificationCenterChildViewHolder onCreateChildViewHolder(ViewGroup parent,
                                                                       int viewType) {
        // Tab 9003 gets the stock-and-market holder with five buttons. Any other tab gets the
        // price-and-trade holder, which is also told the tab id.
        if (viewType == 9003) {
            return CgNotificationCenterChildViewHolderStockAndMarket.getInstance(parent);
        } else
            return CgNotificationCenterChildViewHolderPriceAndTrade.getInstance(parent, viewType);
    }

    @Override
    public void onBindChildViewHolder(CgNotificationCenterChildViewHolder holder,
                                      int groupPosition, int childPosition, int viewType) {
        // Group and child share the same index, since each group has a single child.
        final CgNotification cgNotification = cgNotificationList.get(groupPosition);
        if (cgNotification == null) {
            return;
        }
        // Price-and-trade rows use one listener for both buttons. It branches on the button id and
        // then on the text the holder put on it, so one button can open either of two screens.
        if (holder instanceof CgNotificationCenterChildViewHolderPriceAndTrade) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof TextView) {
                        Resources resources = MyApplication.getContext().getResources();
                        TextView tv = (TextView) v;
                        switch (v.getId()) {

                            // txt_one opens Set Alert when it reads the "go to alert" string, and
                            // the order book otherwise.
                            case R.id.txt_one:
                                if (tv.getText().equals(resources.getString(R.string.str_go_to_alert))) {
                                    CgUtils.showLog(TAG, "Set Alert Click");
                                    callSetAlert(cgNotification, holder.itemView.getContext());
                                } else {
                                    CgUtils.showLog(TAG, "Order Book Click");
                                    callOrderBook(cgNotification, holder.itemView.getContext());
                                }
                                break;
                            // txt_two opens Get Quote when it reads the "trade now" string, and
                            // net positions otherwise.
                            case R.id.txt_two:
                                if (tv.getText().equals(resources.getString(R.string.str_trade_now))) {
                                    CgUtils.showLog(TAG, "Trade Now Click");
                                    callGetQuote(cgNotification, holder.itemView.getContext(), "NOTIFICATION CENTER - PRICE AND TRADE");
                                } else {
                                    CgUtils.showLog(TAG, "Position Click");
                                    callPosition(cgNotification, holder.itemView.getContext());
                                }
                                break;
                        }
                    }
                }
            };
            ((CgNotificationCenterChildViewHolderPriceAndTrade) holder).btn1.setOnClickListener(onClickListener);
            ((CgNotificationCenterChildViewHolderPriceAndTrade) holder).btn2.setOnClickListener(onClickListener);
        } else {
            ((CgNotificationCenterChildViewHolderStockAndMarket) holder).bindData(cgNotification);
            // Stock-and-market rows are bound first. Then a single listener serves all five
            // buttons and dispatches on the view id.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof TextView) {
                        switch (v.getId()) {
                            case R.id.txt_trade_now:
                                CgUtils.showLog(TAG, "Trade Now");
                                callGetQuote(cgNotification, holder.itemView.getContext(), "NOTIFICATION CENTER - STOCK AND MARKET");
                                break;
                            case R.id.txt_buy:
                                CgUtils.showLog(TAG, "Buy");
                                callPlaceOrder(true, cgNotification);
                                break;
                            case R.id.txt_sell:
                                CgUtils.showLog(TAG, "Sell");
                                callPlaceOrder(false, cgNotification);
                                break;
                            // Both read-more ids open the LI link with ACTION_VIEW. An empty link
                            // shows a snackbar instead.
                            case R.id.txt_read_more:
                            case R.id.txt_read_more1:
                                CgUtils.showLog(TAG, "Read more");
                                if (!TextUtils.isEmpty(cgNotification.LI)) {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(cgNotification.LI)));
                                } else {
                                    CgUtils.showSnackBar(activity, activity.getResources().getString(R.string.cannot_perform_this_action));
                                }
                                break;

                        }
                    }
                }
            };
            ((CgNotificationCenterChildViewHolderStockAndMarket) holder).btn1.setOnClickListener(onClickListener);
            ((CgNotificationCenterChildViewHolderStockAndMarket) holder).btn2.setOnClickListener(onClickListener);
            ((CgNotificationCenterChildViewHolderStockAndMarket) holder).btn3.setOnClickListener(onClickListener);
            ((CgNotificationCenterChildViewHolderStockAndMarket) holder).btn4.setOnClickListener(onClickListener);
            ((CgNotificationCenterChildViewHolderStockAndMarket) holder).btn5.setOnClickListener(onClickListener);

        }
    }

    @Override
    public void onBindGroupViewHolder(CgNotificationCenterGroupViewHolder holder,
                                      final int groupPosition,
                                      int viewType) {
        // A position at or beyond the current list size is skipped, which leaves the holder
        // unbound.
        if (cgNotificationList.size() > groupPosition) {
            final CgNotification notification = cgNotificationList.get(groupPosition);
            // The tab id is written into the notification itself before bindData reads it.
            notification.NC_T = viewType;
            holder.bindData(notification);

            // The hint is hidden first because holders are recycled. Without this, a reused row
            // could keep the hint from its previous notification.
            holder.tvTapNow.setVisibility(View.GONE);
            // Tab 9002 never shows the hint, and tab 9001 always shows "place order". Other tabs
            // decide from AB: a value containing "stock" gives "place order", one containing
            // "link" gives "tap for more", and an empty AB or exactly "text" gives none. For
            // example, AB "link" shows "tap for more".
            if (notificationTab != 9002) {
                if (notificationTab == 9001) {
                    holder.tvTapNow.setText(activity.getResources().getString(R.string.str_tap_now_place_order));
                    holder.tvTapNow.setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(cgNotificationList.get(groupPosition).AB) && !cgNotificationList.get(groupPosition).AB.contentEquals("text")) {

                        if (cgNotificationList.get(groupPosition).AB.contains("stock")) {
                            holder.tvTapNow.setText(activity.getResources().getString(R.string.str_tap_now_place_order));
                            holder.tvTapNow.setVisibility(View.VISIBLE);
                        } else if (cgNotificationList.get(groupPosition).AB.contains("link")) {
                            holder.tvTapNow.setText(activity.getResources().getString(R.string.str_tap_for_more));
                            holder.tvTapNow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CgUtils.showLog(TAG, "itemView " + groupPosition);
                    // A row will not open when the expandable manager is missing. It also will not
                    // open on tab 9003 without an actionable AB, or on tab 9002 when its TS is at
                    // or before the cut-off.
                    if (groupPosition < 0 || recyclerViewExpandableItemManager == null)
                        return;
                    if (notificationTab == 9003 && (TextUtils.isEmpty(cgNotificationList.get(groupPosition).AB) || cgNotificationList.get(groupPosition).AB.equalsIgnoreCase("text")))
                        return;
                    if (notificationTab == 9002 && cgNotificationList.get(groupPosition).TS <= calendar.getTimeInMillis()) {
                        return;
                    }

                    // Opening a row first collapses all groups, so at most one is open at a time.
                    // The list then scrolls so the new child is visible.
                    boolean isExpanded = recyclerViewExpandableItemManager.isGroupExpanded(groupPosition);
                    if (!isExpanded) {
                        recyclerViewExpandableItemManager.collapseAll();
                        recyclerViewExpandableItemManager.expandGroup(groupPosition);
                        adjustScrollPositionOnGroupExpanded(groupPosition);
                    } else {
                        recyclerViewExpandableItemManager.collapseAll();
                        CgUtils.showLog(TAG, "onGroupCollapse groupPosition " + groupPosition);
                        // On tab 9002, a full refresh runs 500 ms after a collapse.
                        if (notificationTab == 9002) {
                            // Item Fading
                            holder.itemView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            }, 500L);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgNotificationCenterGroupViewHolder holder, int groupPosition,
                                                   int x, int y, boolean expand) {
        // Returning false stops the library from toggling groups on touch. Groups open only
        // through the row click listener and scrollToNotificationReceivedPosition.
        return false;
    }

    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        // The child height comes from a dimension resource, and the 16 dp margins are converted to
        // pixels. For example, a density of 2.75 gives (int) 44.0 = 44 px, used above and below
        // the group.
        int childItemHeight = activity.getResources().getDimensionPixelSize(R.dimen.list_item_height_150);
        int topMargin = (int) (activity.getResources().getDisplayMetrics().density * 16.0f);
        recyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, topMargin);
    }

    private void callGetQuote(CgNotification cgNotification, Context context, String from) {
        // An expired scrip shows a snackbar and nothing opens.
        if (isScripExpired(cgNotification)) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.cannot_perform_this_action));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, cgNotification.SID);
        bundle.putString(CgUtils.TOKEN_NO, cgNotification.TN);
        bundle.putString("SCRIP_NAME", cgNotification.DE);
        bundle.putString("from", from);
        // Sets MainActivity's static title to "DE | segment name" before the switch. context must
        // be a MainActivity because of the cast below.
        MainActivity.mainTitleTextView.setText(cgNotification.DE + " | " + CgUtils.getSegmentNameById(String.valueOf(cgNotification.SID)));
        GetQuoteParentFragment getQuoteFragment = GetQuoteParentFragment.Companion.newInstance(bundle);
        ((MainActivity) context).switchContent(getQuoteFragment, "GetQuoteParentFragment", true);
    }

    private void callOrderBook(CgNotification cgNotification, Context context) {
        // HOUR is set to 0 in AM and the minutes, seconds and millis are reset, so the cut-off is
        // midnight today.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR, 0);
        today.set(Calendar.AM_PM, Calendar.AM);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar notificationTime = Calendar.getInstance();
        notificationTime.setTimeInMillis(cgNotification.TT);
        // The order book always opens. The order number is added only for tab 9002 when TT is at
        // or after today's midnight, so older notifications open the plain book.
        Fragment fragment = TradingFragment.newInstance(TradingFragment.ORDER_BOOK, false);
        Bundle bundle = fragment.getArguments();
        if (!notificationTime.before(today) && notificationTab == 9002) {
            bundle.putString("NOTIFICATION_ORDER_NO", cgNotification.ON);
            fragment.setArguments(bundle);

        }
        ((MainActivity) context).switchContent(fragment, TAG, true);
    }

    private void callPlaceOrder(boolean isBuy, CgNotification cgNotification) {
        if (isScripExpired(cgNotification)) {
            CgUtils.showSnackBar(null, MyApplication.getContext().getResources().getString(R.string.cannot_perform_this_action));
            return;
        }

        //1=buy
        //2=sell
        if (isBuy) {
            // The choice goes into the static CgUtils.isOrderBuy and is also sent as an extra.
            CgUtils.isOrderBuy = 1;
        } else
            CgUtils.isOrderBuy = 2;
        Intent intent = new Intent(activity, OrderProcessingActivity.class);
        intent.putExtra(CgUtils.SEGMENT_ID, cgNotification.SID);
        intent.putExtra(CgUtils.TOKEN_NO, cgNotification.TN);
        intent.putExtra(CgUtils.IS_ORDER_BUY, CgUtils.isOrderBuy);
        intent.putExtra("SCRIP_NAME", cgNotification.DE);
        intent.putExtra("from", "NOTIFICATION CLICK");
        // Started for a result with request code 101, so the outcome returns to the host
        // activity's onActivityResult.
        activity.startActivityForResult(intent, 101);
    }

    private void callPosition(CgNotification cgNotification,
                              Context context) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR, 0);
        today.set(Calendar.AM_PM, Calendar.AM);
        today.add(Calendar.MINUTE, 0);
        today.add(Calendar.SECOND, 0);
        Calendar notificationTime = Calendar.getInstance();
        notificationTime.setTimeInMillis(cgNotification.TT);
        // Net positions always open. Segment, token and product type are added only for tab 9002
        // when TT is not before the calendar computed above.
        Fragment fragment = TradingFragment.newInstance(TradingFragment.NET_POSITION, false);
        Bundle bundle = fragment.getArguments();
        if (!notificationTime.before(today) && notificationTab == 9002) {
            bundle.putString(CgUtils.SEGMENT_ID, cgNotification.SID);
            bundle.putString(CgUtils.TOKEN_NO, cgNotification.TN);
            bundle.putString("ProductType", cgNotification.PRT);
            fragment.setArguments(bundle);

        }
        ((MainActivity) context).switchContent(fragment, TAG, true);
    }

    private void callSetAlert(CgNotification cgNotification, Context context) {
        if (isScripExpired(cgNotification)) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.cannot_perform_this_action));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, cgNotification.SID);
        bundle.putString(CgUtils.TOKEN_NO, cgNotification.TN);
        bundle.putString("from", "NOTIFICATION CENTER - PRICE");
        // Set Alert receives only the segment and token, plus a source tag for the price tab.
        Fragment fragment = new SetAlertFragmentNew();
        fragment.setArguments(bundle);
        ((MainActivity) context).switchContent(fragment, TAG, true);
    }

    private boolean isScripExpired(CgNotification cgNotification) {
        // Expired is the default. It becomes false only for equity segments, or for other segments
        // within a day after EXD.
        boolean isExpired = true;
        // Only a non-empty SID that parses to a positive number is looked up. For example, with
        // EXD = 5,000,000 a non-equity scrip stays valid while the clock reads at most 91,400,000.
        if (!TextUtils.isEmpty(cgNotification.SID) &&
                Integer.parseInt(cgNotification.SID) > 0) {
            String assetName = CgUtils.getAssetNameBySegmentId(Integer.parseInt(cgNotification.SID));
            // An equity segment never counts as expired, whatever EXD holds.
            if (assetName.equals(MyApplication.getContext().getResources().getString(R.string.str_equity))) {
                isExpired = false;
            } else if (cgNotification.EXD != 0
                    && System.currentTimeMillis() <= cgNotification.EXD + 86400000L) {

                // Other scrips stay valid until EXD plus 86,400,000 ms, which is one day. An EXD
                // of 0 always counts as expired.
                isExpired = false;
            } else {
                isExpired = true;
            }
        } else {
            // A notification without a usable SID is reported to Crashlytics under its key and
            // stays expired.
            FirebaseCrashlytics.getInstance().recordException(new Exception("SID not found " + cgNotification.KEY));
        }
        return isExpired;
    }

    private void scrollToNotificationReceivedPosition() {
        // With no pending key, there is nothing to reveal.
        if (TextUtils.isEmpty(scrollToKey)) return;

        int scrollPosition = -1;

        // The first key match wins, and keys are compared case-insensitively.
        for (int index = 0; index < cgNotificationList.size(); index++) {
            if (cgNotificationList.get(index).KEY.equalsIgnoreCase(scrollToKey)) {
                scrollPosition = index;
                break;
            }
        }

        // The key is cleared only on success. If it is not found, it stays pending and is tried
        // again after the next snapshot or merge.
        if (scrollPosition != -1) {
            layoutManager.scrollToPosition(scrollPosition);
            recyclerViewExpandableItemManager.expandGroup(scrollPosition);
            adjustScrollPositionOnGroupExpanded(scrollPosition);
            scrollToKey = "";
        } else
            CgUtils.showLog(TAG, "Key Not Found");
    }

    /**
     * Sets the pending key. The scroll itself happens later, from onDataChange or sortData.
     */
    public void setScrollToKey(String scrollToKey) {
        this.scrollToKey = scrollToKey;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        CgUtils.showLog(TAG, "onCancelled");
    }

    /**
     * Rebuilds the primary list from scratch on every snapshot from dbRef or filterQuery, so
     * whichever query reported last decides what is shown.
     */
    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        cgNotificationList = new ArrayList<>();
        // The primary items are kept so that a merge can rebuild the list from them.
        cgNotificationListPrimary = cgNotificationList;

        if (dataSnapshot.exists()) {

            // Data is reported as found before any rows are parsed.
            callBack.dataFound(true);

            for (DataSnapshot child : dataSnapshot.getChildren()) {
                CgNotification cgNotification = child.getValue(CgNotification.class);
                cgNotification.KEY = child.getKey();
                // TT changes sign, so a stored -1500 becomes 1500. ttDescendingOrder and the
                // order-book and position checks then work with positive times.
                cgNotification.TT *= -1;

                // Tab 9002 rows with TS strictly before today's cut-off are flagged as faded.
                if (9002 == notificationTab) {
                    if (cgNotification.TS < calendar.getTimeInMillis())
                        cgNotification.isFadded = true;
                }

                cgNotificationList.add(cgNotification);
            }
            // With an active search, the fresh list is copied as the search source and filtered
            // again, so new data still honours the query.
            if (!TextUtils.isEmpty(searchString)) {
                initializeSearch(true);
                search(searchString);
            }

            // For tab 9003, a snapshot that arrives before the shared flag is set is shown alone.
            // Later ones go through sortData to merge with the secondary list.
            if (notificationTab == 9003 && isFirstDataSnapshotReceived) {
                sortData();
            } else {
                notifyDataSetChanged();
                scrollToNotificationReceivedPosition();
            }

        } else {
            // The list was just replaced by an empty one, so this always reports false.
            callBack.dataFound(!cgNotificationList.isEmpty());
        }

        // Only tab 9003 sets the flag, after the first primary snapshot has been handled.
        if (notificationTab == 9003)
            isFirstDataSnapshotReceived = true;
        CgUtils.showLog(TAG, "Notification List Size: " + cgNotificationList.size());
    }

    /**
     * Listens to the secondary query. Only tab 9003 merges its items; other tabs just refill
     * cgNotificationListSecondary and report data found.
     */
    ValueEventListener valueEventListenerForDBRef1 = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            cgNotificationListSecondary = new ArrayList<>();

            if (dataSnapshot.exists()) {
                callBack.dataFound(true);
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    CgNotification cgNotification = child.getValue(CgNotification.class);
                    cgNotification.KEY = child.getKey();
                    // Same sign change as for primary items, so merged items sort on one scale.
                    cgNotification.TT *= -1;
                    cgNotificationListSecondary.add(cgNotification);
                }
            }

            // The first delivery from this listener only fills cgNotificationListSecondary. It is
            // merged once the primary listener has set the shared flag.
            if (notificationTab == 9003 && isFirstDataSnapshotReceived) {
                sortData();
            }
            isFirstDataSnapshotReceived = true;
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            CgUtils.showLog(TAG, databaseError.getMessage());
        }
    };

    /**
     * Rebuilds the shown list from a fresh copy of the primary list plus the secondary list, so
     * repeated merges do not pile up. It sorts by TT descending and keeps 49 items when there are
     * 50 or more: 30 + 25 = 55 keeps 49, while 20 + 10 = 30 keeps all 30.
     */
    private void sortData() {
        cgNotificationList = new ArrayList<>(cgNotificationListPrimary);
        cgNotificationList.addAll(cgNotificationListSecondary);
        Collections.sort(cgNotificationList, CgNotification.ttDescendingOrder);
        int listSize = cgNotificationList.size() >= 50 ? 49 : cgNotificationList.size();
        cgNotificationList = cgNotificationList.subList(0, listSize);
        // When a search is active, the merged list becomes the search source and is filtered
        // again.
        if (!TextUtils.isEmpty(searchString)) {
            initializeSearch(true);
            search(searchString);
        }
        // The scroll runs after the notify, so the index it finds matches the rows just published.
        notifyDataSetChanged();
        scrollToNotificationReceivedPosition();
        // Reports whether the final, possibly filtered, list is empty.
        callBack.dataFound(!cgNotificationList.isEmpty());
    }

    /**
     * Detaches the primary, filter and secondary listeners so no later snapshot rewrites the
     * lists. The list is emptied without calling notifyDataSetChanged.
     */
    public void cleanUp() {
        cgNotificationList.clear();
        cgNotificationList = new ArrayList<>();
        dbRef.removeEventListener(this);
        if (filterQuery != null)
            filterQuery.removeEventListener(this);
        if (dbRef1 != null && valueEventListenerForDBRef1 != null)
            dbRef1.removeEventListener(valueEventListenerForDBRef1);

    }

    /**
     * A negative filterType changes nothing. 0 listens to the first 50 children under dbRef's
     * location, and a positive value listens to the first 50 whose TY equals it. Only the old
     * filter listener is removed; dbRef's own listener stays, so both feed onDataChange.
     */
    public void filterList(int filterType) {
        if (filterQuery != null && filterType >= 0)
            filterQuery.removeEventListener(this);
        if (filterType == 0) {
            filterQuery = dbRef.getRef().limitToFirst(50);
            filterQuery.addValueEventListener(this);
        } else if (filterType > 0) {
            filterQuery = dbRef.getRef().orderByChild("TY").equalTo(filterType).limitToFirst(50);
            filterQuery.addValueEventListener(this);
        }
    }

    /**
     * Filters cgNotificationListTemp, not the live list, so initializeSearch(true) has to run
     * first. A row matches when its lowercased NS or NCS contains the query. An empty query
     * matches every row with a non-empty NS or NCS.
     */
    public void search(String searchString) {
        setSearchString(searchString);
        cgNotificationList = new ArrayList<>();
        for (CgNotification cgNotification : cgNotificationListTemp) {
            if (!TextUtils.isEmpty(cgNotification.NS) && cgNotification.NS.toLowerCase().contains(this.searchString)
                    || !TextUtils.isEmpty(cgNotification.NCS) && cgNotification.NCS.toLowerCase().contains(this.searchString)) {
                cgNotificationList.add(cgNotification);
            }
        }
        callBack.dataFound(!cgNotificationList.isEmpty());
        notifyDataSetChanged();
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    /**
     * true copies the current list into cgNotificationListTemp, but only when the list is
     * non-empty; otherwise the earlier copy stays. false restores that copy, notifies the view and
     * reports whether it is empty. It does nothing if the copy is empty.
     */
    public void initializeSearch(boolean isSearching) {
        if (isSearching) {
            if (cgNotificationList.size() > 0) {
                cgNotificationListTemp = new ArrayList<>();
                cgNotificationListTemp.addAll(cgNotificationList);
            }
        } else {
            if (!cgNotificationListTemp.isEmpty()) {
                cgNotificationList = new ArrayList<>();
                cgNotificationList.addAll(cgNotificationListTemp);
                notifyDataSetChanged();
                callBack.dataFound(!cgNotificationList.isEmpty());
            }
        }
    }
}
