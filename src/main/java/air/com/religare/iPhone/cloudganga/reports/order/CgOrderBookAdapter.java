/*
 * Drives the order book's expandable list: each CgOrder in cgOrderList is one group with exactly
 * one child row, and its LO_ID picks the regular or the bracket layouts for both rows. Tapping a
 * group collapses every group and then expands the tapped one unless it was already open, so at
 * most one order stays open after a tap. Group row actions either hand a bracket order to
 * CgOrderEditCallBack, start OrderProcessingActivity for result with a parcel copy of the order,
 * or open the quote screen through MainActivity. update swaps in a new list and collapses
 * everything.
 */
package air.com.religare.iPhone.cloudganga.reports.order;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CgOrderBookAdapter extends AbstractExpandableItemAdapter<CgAbstractOrderBookGroupViewHolder, CgAbstractOrderBookChildViewHolder> {


    String TAG = CgOrderBookAdapter.class.getSimpleName();

    /**
     * Set on each group tap: true when that tap expands the group, false when it collapses it.
     */
    public boolean isGroupExpanded = false;
    Activity context;
    private CgOrderEditCallBack orderEditCallBack;
    /**
     * View type ids shared by group and child rows: 0 selects the regular layouts and 1 the
     * bracket layouts.
     */
    private static int MAIN_ORDER=  0;
    private static int LEG_ORDER= 1;

    RecyclerViewExpandableItemManager recyclerViewExpandableItemManage;
    SharedPreferences sharedPreferences;

    private List<CgOrder> cgOrderList;

    public CgOrderBookAdapter(Activity activity, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, List<CgOrder> cgOrders, CgOrderEditCallBack cgOrderEditCallBack) {
        this.context = activity;
        this.recyclerViewExpandableItemManage = recyclerViewExpandableItemManager;
        this.orderEditCallBack = cgOrderEditCallBack;
        this.cgOrderList = cgOrders;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);

        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        CgUtils.showLog(TAG,"Group Count "+cgOrderList.size());
        return cgOrderList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Each order has one child row holding its details, so childPosition is always 0.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // A position of -1 returns the regular type without reading the list. Otherwise LO_ID 10,
        // 11, 12, 13 or 14 selects the bracket layouts: LO_ID 12 yields 1, while LO_ID 5 yields 0.
        if(groupPosition==-1){
            return MAIN_ORDER;
        }
        if(cgOrderList.get(groupPosition).LO_ID==10 || cgOrderList.get(groupPosition).LO_ID==11 ||
                cgOrderList.get(groupPosition).LO_ID==13 || cgOrderList.get(groupPosition).LO_ID==14  ||
                cgOrderList.get(groupPosition).LO_ID==12 ){
            return LEG_ORDER;
        }
        return MAIN_ORDER;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // Uses the same rule as the group type, so an order's child row always matches its group
        // row's layout family.
        if(groupPosition==-1){
            return MAIN_ORDER;
        }
        if(cgOrderList.get(groupPosition).LO_ID==10 || cgOrderList.get(groupPosition).LO_ID==11 ||
                cgOrderList.get(groupPosition).LO_ID==13 || cgOrderList.get(groupPosition).LO_ID==14 ||
                cgOrderList.get(groupPosition).LO_ID==12 ){
            return LEG_ORDER;
        }
        return MAIN_ORDER;
    }

    @Override
    public CgAbstractOrderBookGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, @IntRange(from = -8388608, to = 8388607) int viewType) {
        // Type 1 makes a bracket group holder; any other value makes a regular header holder, and
        // onBindGroupViewHolder tells them apart with instanceof.
        if(viewType==LEG_ORDER){
            return CgBracketOrderGroupViewHolder.newInstance(parent);
        }else{
            return CgOrderHeaderViewHolder.newInstance(parent);
        }
    }

    @Override
    public CgAbstractOrderBookChildViewHolder onCreateChildViewHolder(ViewGroup parent, @IntRange(from = -8388608, to = 8388607) int viewType) {
        if(viewType==LEG_ORDER){
            return CgBracketOrderChildViewHolder.newInstance(parent);
        }else{
            return CgOrderChildViewHolder.newInstance(parent);
        }
    }

    @Override
    public void onBindGroupViewHolder(CgAbstractOrderBookGroupViewHolder holder, int groupPosition, @IntRange(from = -8388608, to = 8388607) int viewType) {

        if(cgOrderList.size() < groupPosition)
            return;

        CgOrder cgOrder = cgOrderList.get(groupPosition);

        // Expansion is driven here because onCheckCanExpandOrCollapseGroup returns false. The
        // expanded state is read before any change, so isGroupExpanded records whether this tap
        // opens the group.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean groupExpanded = recyclerViewExpandableItemManage.isGroupExpanded(groupPosition);
                CgOrderBookAdapter.this.isGroupExpanded = !groupExpanded;

                FirebaseCrashlytics.getInstance().log("Inside onclicklistner in bindGroupViewHolder of "+TAG+" "+groupPosition);
                if (groupPosition >= 0) {
                    // Collapsing everything first leaves a single open group; a tap on the open
                    // group just collapses all.
                    if (!recyclerViewExpandableItemManage.isGroupExpanded(groupPosition)) {
                        recyclerViewExpandableItemManage.collapseAll();
                        recyclerViewExpandableItemManage.expandGroup(groupPosition);
                        adjustScrollPositionOnGroupExpanded(groupPosition);
                    } else {
                        recyclerViewExpandableItemManage.collapseAll();
                    }
                }

            }
        });

        if(holder instanceof CgOrderHeaderViewHolder) {
            CgOrderHeaderViewHolder orderHeaderViewHolder = (CgOrderHeaderViewHolder) holder;
            orderHeaderViewHolder.bindOrderGroupData(cgOrder);


            orderHeaderViewHolder.layoutAction.setEnabled(true);
            orderHeaderViewHolder.textEdit.setEnabled(true);

            orderHeaderViewHolder.textEdit.setOnClickListener(view -> {
                createPendingOrder(cgOrder);
            });

            orderHeaderViewHolder.textCancel.setEnabled(true);
            orderHeaderViewHolder.textCancel.setOnClickListener(view -> {
                createCancelOrder(cgOrder);
            });

            // SID goes first and TN second, because callGetQuote reads index 0 as the segment and
            // index 1 as the token.
            orderHeaderViewHolder.tvGetQuote.setOnClickListener(view -> {
                callGetQuote(new String[]{String.valueOf(cgOrder.SID), String.valueOf(cgOrder.TN)}, cgOrder.DE,
                        cgOrder.SY, cgOrder.SE);
            });
        }else if(holder instanceof CgBracketOrderGroupViewHolder){
            CgBracketOrderGroupViewHolder orderHeaderViewHolder = (CgBracketOrderGroupViewHolder) holder;
            orderHeaderViewHolder.bindBracketOrderGroupData(cgOrder);
            // LO_ID 12 hides edit with INVISIBLE, which keeps its space so the row does not shift.
            if (cgOrder.LO_ID != 12) {
                orderHeaderViewHolder.txtEdit.setVisibility(View.VISIBLE);
            }else{
                orderHeaderViewHolder.txtEdit.setVisibility(View.INVISIBLE);
            }

            orderHeaderViewHolder.txtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CgUtils.showLog(TAG, "Bracket Order Edit Click ");
                    // Unlike the header actions, this changes MOI on the list's own CgOrder, not a
                    // copy: LO_ID 10 or 13 sets 12, LO_ID 11 or 14 sets 16, and any other LO_ID
                    // leaves MOI as it was.
                    if (cgOrder.LO_ID == 10 || cgOrder.LO_ID == 13) {
                        cgOrder.MOI = 12;
                    }else if(cgOrder.LO_ID == 11 || cgOrder.LO_ID == 14 ){
                        cgOrder.MOI = 16;
                    }

                    orderEditCallBack.onEditRequest(cgOrder);
                }
            });
        }
    }

    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        // The child height comes from list_item_height, and 16dp becomes pixels through the
        // density, e.g. 32 px at density 2.0, then serves as both top and bottom margin.
        int childHeight = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);
        int topMargin = (int) (context.getResources().getDisplayMetrics().density * 16); // margin
        recyclerViewExpandableItemManage.scrollToGroup(groupPosition, childHeight, topMargin, topMargin);
    }

    @Override
    public void onBindChildViewHolder(CgAbstractOrderBookChildViewHolder ch, int groupPosition, int childPosition, @IntRange(from = -8388608, to = 8388607) int viewType) {

        if(cgOrderList.size() < groupPosition)
            return;

        CgOrder cgOrder = cgOrderList.get(groupPosition);

        if(ch instanceof CgOrderChildViewHolder) {
            ((CgOrderChildViewHolder) ch).bindOrderChildData(cgOrder);
        }else if(ch instanceof CgBracketOrderChildViewHolder){
            CgBracketOrderChildViewHolder orderChildViewHolder = (CgBracketOrderChildViewHolder) ch;
            orderChildViewHolder.bindChildOrderData(cgOrder);

            // Only LO_ID 10 or 13 shows the jump price section; GONE removes it from the layout
            // for every other bracket order.
            if(cgOrder.LO_ID == 10 || cgOrder.LO_ID == 13){
                orderChildViewHolder.layoutJumpPrices.setVisibility(View.VISIBLE);
            }else{
                orderChildViewHolder.layoutJumpPrices.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgAbstractOrderBookGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    /**
     * Replaces the list reference, rebinds every row, then collapses all groups so no open state
     * carries over to whatever order now sits at that position.
     */
    public void update(List<CgOrder> list) {
        this.cgOrderList = list;
        notifyDataSetChanged();
        recyclerViewExpandableItemManage.collapseAll();
    }

    public void updateItem(int position, CgOrder order){
        // The list is not touched here; position goes straight to notifyItemChanged with order as
        // the change payload.
        notifyItemChanged(position, order);
    }

    /**
     * The token is cut at its first &, e.g. "4567&2" becomes "4567", and a token without & is used
     * whole. The static navigation flag is set before the switch, and the cast requires context to
     * be a MainActivity.
     */
    void callGetQuote(String[] segmentIdNTokenNo, String scripName, String sym, String exprySeries) {

        String segment = segmentIdNTokenNo[0];
        String token = segmentIdNTokenNo[1];
        String tokenNumber = token;
        if (token.contains("&")) {
            tokenNumber = (segmentIdNTokenNo[1].split("&")[0]);
        }
        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, segment);
        bundle.putString(CgUtils.TOKEN_NO, tokenNumber);
        bundle.putString("SCRIP_NAME", scripName);
        bundle.putString(CgUtils.SYMBOL, sym);
        bundle.putString("SERIES", exprySeries);

        bundle.putString("from", "NET POSITION");
        CgUtils.isNavigationPlaceOrderCall = true;
        GetQuoteParentFragment fragment = GetQuoteParentFragment.Companion.newInstance(bundle);
        ((MainActivity) context).switchContent(fragment, "GetQuoteParentFragment", true);
    }

    /**
     * This changes a copy of the list's CgOrder before sending it. RT 3 plus ORDER_PLACE_ORDER 5
     * set it apart from the edit path, which uses RT 2.
     */
    private void createCancelOrder(CgOrder cgOrder) {
        cgOrder = copyOrder(cgOrder);
        cgOrder.RT = 3;
        // Expiry fields are reset on the copy: EXD is emptied, ET becomes "0" and GTD becomes 0.
        cgOrder.EXD = "";
        cgOrder.ET = "0";
        cgOrder.GTD = 0;
        // M_GON takes GON only when BO_ID is positive; other orders keep M_GON as parceled.
        if (cgOrder.BO_ID > 0) {
            cgOrder.M_GON = cgOrder.GON;
        }
        // AMO is tested on the original PRT text, before PRT is replaced by its code below.
        if (cgOrder.PRT.contains("AMO")) {
            cgOrder.AMO = true;
        }
        // After this, PRT on the copy holds a code. The list's CgOrder keeps the original text.
        cgOrder.PRT = OrderUtils.getCodeForProductType(cgOrder.PRT, cgOrder.SID);
        // Request code 101 returns the processing screen's result to context's onActivityResult.
        Intent intent = new Intent(context, OrderProcessingActivity.class);
        intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
        intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
        intent.putExtra("from", "TRADING - ORDERS");
        context.startActivityForResult(intent, 101);
    }

    private CgOrder copyOrder(CgOrder cgOrder) {
        // Writes the order into a pooled Parcel and reads it back from position 0, producing a
        // separate CgOrder through its Parcelable creator; finally returns the Parcel to the pool
        // even if reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(cgOrder, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(CgOrder.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The edit path makes the same changes as cancel on a copy, but RT is 2 and no ORDER_PLACE_ORDER
     * extra is added.
     */
    private void createPendingOrder(CgOrder cgOrder) {
        cgOrder = copyOrder(cgOrder);
        cgOrder.RT = 2;
        if (cgOrder.PRT.contains("AMO")) {
            cgOrder.AMO = true;
        }
        // A positive GTD sets VAL to "2", whereas the cancel path clears GTD to 0.
        if (cgOrder.GTD > 0) {
            cgOrder.VAL = "2";
        }
        cgOrder.PRT = OrderUtils.getCodeForProductType(cgOrder.PRT, cgOrder.SID);
        Intent intent = new Intent(context, OrderProcessingActivity.class);
        intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
        intent.putExtra("from", "TRADING - ORDERS");
        // IS_NEW_TRAIL is added only when LTP_JP is positive; zero or negative values send no
        // flag.
        if (cgOrder.LTP_JP > 0) {
            intent.putExtra(CgConstants.IS_NEW_TRAIL, true);
        }
        context.startActivityForResult(intent, 101);
    }

    public int findGroupPositionByExchangeOrderNum(String exchangeOrderNumber) {
        // Starts at -1 and is incremented before each test, so on a match it equals that order's
        // index, and the first matching EX wins; a match on the third order gives 2. With no
        // match, or an empty list, the method returns -1 and expands nothing.
        int groupPosition = -1;
        boolean isOrderFound = false;
        for(CgOrder cgOrder : cgOrderList) {
            groupPosition ++;
            if (cgOrder.EX.contentEquals(exchangeOrderNumber)) {
                isOrderFound = true;
                break;
            }
        }
        if (isOrderFound) {
            // Unlike a tap, this expands without collapsing other groups first.
            recyclerViewExpandableItemManage.expandGroup(groupPosition);
            adjustScrollPositionOnGroupExpanded(groupPosition);
        }else {
            groupPosition = -1;
        }

        return groupPosition;
    }


    /**
     * Flattens orders so that each parent is followed by its L_OD legs in order, e.g. [A with legs
     * a1, a2; B] becomes [A, a1, a2, B]. A null L_OD adds just the parent, and null input gives an
     * empty list.
     */
    private List<CgOrder> handleBOIfExist(List<CgOrder> cgOrders) {
        if (cgOrders!=null) {
            List<CgOrder> allOrderList = new ArrayList<>();
            for (int parentOrderPos=0; parentOrderPos<cgOrders.size(); parentOrderPos++) {
                allOrderList.add(cgOrders.get(parentOrderPos));
                if (cgOrders.get(parentOrderPos).L_OD!=null) {
                    for (int childOrderPos=1; childOrderPos<=cgOrders.get(parentOrderPos).L_OD.size(); childOrderPos++) {
                        allOrderList.add(allOrderList.size(), cgOrders.get(parentOrderPos).L_OD.get(childOrderPos - 1));
                    }
                }
            }
            return allOrderList;
        } else {
            return new ArrayList<>();
        }
    }
}
