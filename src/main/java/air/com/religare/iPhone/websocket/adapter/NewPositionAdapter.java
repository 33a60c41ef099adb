/*
 * Backs an expandable, swipeable net-position list in which each PositionData in positionDataList
 * is one group row with exactly one detail child. Tapping or swiping a row collapses any open row
 * and expands that one, so at most one detail panel is open at a time. The child's controls open a
 * quote screen, start an order or square-off screen for result code 101, or pass the position to
 * PositionCallback for conversion. positionDataList is shared with callers: update swaps in their
 * list, sort reorders a list in place, and group binding writes the computed GL back into each
 * element.
 */
package air.com.religare.iPhone.websocket.adapter;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPositionQuickBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPositionQuickSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.reports.netPosition.PositionCallback;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.websocket.data.PositionData;
import air.com.religare.iPhone.websocket.viewholder.NewNetPositionChildViewHolder;
import air.com.religare.iPhone.websocket.viewholder.NewNetPositionGroupViewHolder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.Collections;
import java.util.List;

public class NewPositionAdapter extends AbstractExpandableItemAdapter<NewNetPositionGroupViewHolder, CgAbstractExpandableChildViewHolder> implements
        ExpandableSwipeableItemAdapter<NewNetPositionGroupViewHolder, CgAbstractExpandableChildViewHolder> {

  public static String TAG = "NewPositionAdapter";
  /**
   * Must be a MainActivity for the quote button, since callGetQuote casts it. It is also used for
   * resources, preferences and startActivityForResult.
   */
  Activity context;
  RecyclerViewExpandableItemManager   recyclerViewExpandableItemManager;
  SharedPreferences                   sharedPreferences;
  List<PositionData> positionDataList;
  PositionCallback   positionCallback;
  /**
   * Child view-type codes that onCreateChildViewHolder maps to holder classes.
   * getChildItemViewType returns only EXPAND, so every child here is a
   * NewNetPositionChildViewHolder.
   */
  final int EXPAND               = 1;
  final int QUICKBUY             = 2;
  final int QUICKSELL            = 3;
  final int PLACEORDERBUY        = 4;
  final int PLACEORDERSELL       = 5;
  /**
   * These flags are reset whenever a row is expanded by a tap, and the matching direction is set
   * when a row is expanded by a swipe.
   */
  boolean           isSwipedRight       = false;
  boolean           isSwipedLeft        = false;
  boolean           quickBuyClicked     = false;
  boolean           quickSellClicked    = false;
  /**
   * Holds the state a group will have after the last tap: true when the tap expands it.
   */
  public boolean    isGroupExpanded     = false;
  int totalScripCount = 0;
  boolean           isDiffKeyPresent    = false;
  /**
   * Sort codes accepted by sort(). Any other value, including the child view-type codes, leaves
   * the list unchanged.
   */
  public static final int ALPHABETICAL_ASCENDING        = 101;
  public static final int ALPHABETICAL_DESCENDING       = 102;
  public static final int ABSOLUTE_CHANGE_ASCENDING     = 103;
  public static final int ABSOLUTE_CHANGE_DESCENDING    = 104;
  public static final int PERCENTAGE_CHANGE_ASCENDING   = 105;
  public static final int PERCENTAGE_CHANGE_DESCENDING  = 106;
  public static final int LTP_CHANGE_ASCENDING          = 107;
  public static final int LTP_CHANGE_DESCENDING         = 108;
  public static final int REAL_UNREAL_ASCENDING         = 111;
  public static final int REAL_UNREAL_DESCENDING        = 112;

  /**
   * The list is kept by reference, not copied, so later changes the caller makes to it show up in
   * getGroupCount and binding once notified.
   */
  public NewPositionAdapter(Activity context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, List<PositionData> positionDataList,
                            PositionCallback positionCallback) {
    this.context = context;
    this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
    this.positionDataList = positionDataList;
    this.positionCallback = positionCallback;
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    totalScripCount = 0;
    isGroupExpanded = false;
    isDiffKeyPresent = false;
    // Stable ids come from getGroupId and getChildId, which use positions. As a result, ids follow
    // the row index, not the position data.
    setHasStableIds(true);
  }

  /**
   * Scrolls so that the group and a child one list_item_height_150 tall fit on screen, with a
   * margin of 16 dp above and below. The margin is converted to pixels using screen density; for
   * example, density 3.0 gives 48 px.
   */
  private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
    int childItemHeight = context.getResources().getDimensionPixelSize(R.dimen.list_item_height_150);
    int topMargin = (int) (context.getResources().getDisplayMetrics().density * 16);
    recyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, topMargin);

  }

  /**
   * Expects tokenNoArray from splitting a KEY on "-": index 0 is the segment id and index 1 is the
   * token. Any "&" suffix on the token is dropped. For example, {"1", "2885&A"} gives segment "1"
   * and token "2885". An array shorter than two elements throws ArrayIndexOutOfBoundsException.
   */
  void callGetQuote(String[] tokenNoArray, String scripName, String symbol, String series) {

    String segmentId = tokenNoArray[0];
    String tokenNoTemp = tokenNoArray[1];
    String tokenNo = tokenNoTemp.contains("&") ?
        tokenNoArray[1].split("&")[0] :
        tokenNoTemp;

    Bundle bundle = new Bundle();
    bundle.putString(CgUtils.SEGMENT_ID, segmentId);
    bundle.putString(CgUtils.TOKEN_NO, tokenNo);
    bundle.putString("SCRIP_NAME", scripName);
    bundle.putString(CgUtils.SYMBOL, symbol);
    bundle.putString("SERIES", series);
    bundle.putString("from", "NET POSITION");
    // This static flag is set before the quote fragment is created, so whatever reads it sees the
    // navigation as coming from here.
    CgUtils.isNavigationPlaceOrderCall = true;
    GetQuoteParentFragment getQuoteParentFragment = GetQuoteParentFragment.Companion.newInstance(bundle);

    ((MainActivity)this.context).switchContent(getQuoteParentFragment, "GetQuoteParentFragment", true);
  }

  /**
   * Each position has exactly one detail child, so childPosition is always 0.
   */
  @Override
  public int getChildCount(int groupPosition) {
    return 1;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public int getChildItemViewType(int groupPosition, int childPosition) {
    return EXPAND;
  }

  @Override
  public int getGroupCount() {
    return positionDataList.size();
  }
  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  /**
   * Returning false stops the library from toggling groups on its own. Expansion happens only
   * through the item click listener set in onBindGroupViewHolder and through onSwipeGroupItem.
   */
  @Override
  public boolean onCheckCanExpandOrCollapseGroup(NewNetPositionGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {

    return false;
  }

  @Override
  public int onGetChildItemSwipeReactionType(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {

      return 0;
  }

  /**
   * Rows bound to a real position get a nonzero reaction type, which lets them be swiped. Rows at
   * NO_POSITION, and every child, get 0.
   */
  @Override
  public int onGetGroupItemSwipeReactionType(NewNetPositionGroupViewHolder holder, int groupPosition, int x, int y) {

    if (groupPosition != RecyclerView.NO_POSITION) {
      return 8194;
    } else {
      return 0;
    }
  }

  @Override
  public void onSetChildItemSwipeBackground(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int type) {
  }

  @Override
  public void onSetGroupItemSwipeBackground(NewNetPositionGroupViewHolder holder, int groupPosition, int type) {
  }

  @Override
  public SwipeResultAction onSwipeChildItem(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int result) {

    return null;
  }

  @Override
  public void onSwipeChildItemStarted(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition) {
  }

  @Override
  public void onSwipeGroupItemStarted(NewNetPositionGroupViewHolder holder, int groupPosition) {
  }

  @Override
  public void onBindChildViewHolder(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, @IntRange(from = -8388608, to = 8388607) int viewType) {

    // Each click listener below captures the positionData read at bind time. The buttons therefore
    // act on the item that was in this slot when it was last bound, even if the list was replaced
    // later without a rebind.
    if (positionDataList != null && !positionDataList.isEmpty()) {

      final PositionData positionData = positionDataList.get(groupPosition);

      // The holder is typed as the abstract base, so this cast guard makes sure only the EXPAND
      // child gets these bindings.
      if (holder instanceof NewNetPositionChildViewHolder) {
        if (positionData != null) {
          ((NewNetPositionChildViewHolder) holder).setNewNetPositionChildDataBinding(positionData);

          // The Convert button's enabled state is worked out again on every bind from the current
          // quantities and product type.
          setVisibilityForConvert(positionData.BQ, positionData.SQ, positionData.SID, positionData.IV,positionData.PRT, ((NewNetPositionChildViewHolder) holder).textConvert);
        }

        ((NewNetPositionChildViewHolder)holder).textQuote.setOnClickListener(view -> {
          // The size check guards against a list that shrank after binding. The KEY is read from
          // the current list element at that index, while the name fields come from the captured
          // positionData.
          if (positionDataList != null && positionDataList.size() > groupPosition) {
            String tokenNos = positionDataList.get(groupPosition).KEY;
            String[] tokenNoArray =  tokenNos.split("-");

            callGetQuote(tokenNoArray,positionData.DE, positionData.SY, positionData.SE);
          }
        });

        ((NewNetPositionChildViewHolder) holder).layoutSqOffBuy.setOnClickListener(view -> {

          if(positionData != null) {
            if (positionDataList != null && positionDataList.size() > groupPosition) {

              CgUtils.showLog(TAG, "Clicked on quick buy");
              placeOrderClicked(holder, positionData);
            }
          }
        });

        ((NewNetPositionChildViewHolder) holder).layoutSqOffSell.setOnClickListener(view -> {

          if(positionData != null) {
            if (positionDataList != null && positionDataList.size() > groupPosition) {

              String tokenNos = positionDataList.get(groupPosition).KEY;
              // Square-off starts only when the product type is anything other than "B". For "B"
              // the tap does nothing.
              if(!positionData.PRT.contentEquals("B")) {
                placeSquareOffOrder(positionData.KEY.split("-"),positionData.BQ,positionData.SQ,positionData.PRT, positionData.DE, positionData.SE);
              }
            }
          }
        });

        ((NewNetPositionChildViewHolder)holder).textConvert.setOnClickListener(view -> {
          // Collapses every group before handing off, so the open panel closes whether or not
          // positionData is null.
          recyclerViewExpandableItemManager.collapseAll();

          if(positionData != null) {
            positionCallback.onNewPositionCallbackListener(positionData);
          }
        });
      }
    }
  }

  @Override
  public void onBindGroupViewHolder(NewNetPositionGroupViewHolder holder, int groupPosition, @IntRange(from = -8388608, to = 8388607) int viewType) {

    if (positionDataList != null && !positionDataList.isEmpty() && positionDataList.size() > groupPosition) {

      final PositionData positionData = positionDataList.get(groupPosition);

      if (positionData != null) {
          // GL is recalculated from the current LTP on each bind and stored on the list element,
          // so the list carries the same value shown in textRealUnreal.
          float gl = PositionData.getRealUnrealValue(context,positionData, positionData.LTP);
          positionDataList.get(groupPosition).GL = gl;

          holder.setNewNetPosition(positionData);
          holder.textRealUnreal.setText(CgUtils.getCurrencyFormatedValue(String.valueOf(gl), true));

          holder.itemView.setOnClickListener(v -> {
            // The expanded state is read before the toggle, so the negation records the state the
            // group will end up in.
            isGroupExpanded = !recyclerViewExpandableItemManager.isGroupExpanded(groupPosition);

            if (groupPosition >= 0) {
              if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                recyclerViewExpandableItemManager.collapseGroup(groupPosition);
              } else {
                isSwipedRight = false;
                isSwipedLeft = false;
                quickBuyClicked = false;
                quickSellClicked = false;
                // Collapsing all groups before expanding this one keeps at most one group open.
                // The swipe and quick-action flags are also cleared so the panel opens in its
                // plain state.
                recyclerViewExpandableItemManager.collapseAll();
                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                adjustScrollPositionOnGroupExpanded(groupPosition);
              }
            }
          });
          holder.itemView.setVisibility(View.VISIBLE);
        }
    }
  }

  @Override
  public CgAbstractExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, @IntRange(from = -8388608, to = 8388607) int viewType) {
    // An unknown viewType falls through and returns null.
    switch (viewType){
      case EXPAND:
        return NewNetPositionChildViewHolder.newInstancePosition(parent);
      case QUICKBUY:
        return CgNetPositionQuickBuyChildViewHolder.newInstance(parent);
      case QUICKSELL:
        return CgNetPositionQuickSellChildViewHolder.newInstance(parent);
      case PLACEORDERBUY:
        return CgPlaceOrderBuyChildViewHolder.newInstance(parent);
      case PLACEORDERSELL:
        return CgPlaceOrderSellChildViewHolder.newInstance(parent);
    }
    return null;
  }

  @Override
  public NewNetPositionGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, @IntRange(from = -8388608, to = 8388607) int viewType) {
    return NewNetPositionGroupViewHolder.newInstancePosition(parent);
  }

  @Override
  public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
    CgUtils.showLog(TAG, "Group Collapsed: " + groupPosition);
    // Both hooks only log and then defer to the base class, so its default expand and collapse
    // decision still applies.
    return super.onHookGroupCollapse(groupPosition, fromUser);
  }

  @Override
  public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {

    CgUtils.showLog(TAG, "GroupExpanded: " + groupPosition);
    return super.onHookGroupExpand(groupPosition, fromUser);
  }

  /**
   * Opens OrderProcessingActivity using the numeric token TN and segment SID. The side comes from
   * the net quantity BQ − SQ: zero or more sends IS_ORDER_BUY 1, and negative sends 2. For
   * example, BQ 10 and SQ 4 give 6, so 1 is sent. BQ 2 and SQ 7 give −5, so 2 is sent. Any
   * exception is printed and swallowed, so the groups may already be collapsed with no screen
   * opened.
   */
  void placeOrderClicked(CgAbstractExpandableChildViewHolder holder, PositionData model) {
    try {
      CgUtils.hiddenKeyboard(context);

      String tokenNos = String.valueOf(model.TN);
      String segmentId = String.valueOf(model.SID);

      if (recyclerViewExpandableItemManager != null) {
        recyclerViewExpandableItemManager.collapseAll();
      }

      int netQuantity = model.BQ - model.SQ;

      Intent placeOrderPage = new Intent(context, OrderProcessingActivity.class);
      placeOrderPage.putExtra(CgUtils.SEGMENT_ID, segmentId);
      placeOrderPage.putExtra(CgUtils.TOKEN_NO, tokenNos);
      placeOrderPage.putExtra("SERIES", model.SE);

      if (netQuantity >= 0) {
        placeOrderPage.putExtra(CgUtils.IS_ORDER_BUY, 1);
      } else {
        placeOrderPage.putExtra(CgUtils.IS_ORDER_BUY, 2);
      }

      placeOrderPage.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
      placeOrderPage.putExtra("from", "NET POSITION");
      context.startActivityForResult(placeOrderPage, 101);

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Unlike placeOrderClicked, the side is the opposite of the open position, and the absolute net
   * quantity is sent as SQUARE_OFF_QUANTITY. For example, BQ 10 and SQ 4 give net 6, so
   * IS_ORDER_BUY 2 with quantity 6. BQ 3 and SQ 8 give −5, so IS_ORDER_BUY 1 with quantity 5. A
   * flat position, 0, gives 1 with quantity 0. The token is parsed the same way as in
   * callGetQuote.
   */
  void placeSquareOffOrder(String[] tokenNoArray, int buyQty, int sellQty, String productTypeInfo, String scripName, String series) {

    if (recyclerViewExpandableItemManager != null) {
      recyclerViewExpandableItemManager.collapseAll();
    }

    String segmentId = tokenNoArray[0];
    String tokenNoTemp = tokenNoArray[1];
    String tokenNo = tokenNoTemp.contains("&") ?
        tokenNoArray[1].split("&")[0] :
        tokenNoTemp;

    int netValue = buyQty - sellQty;
    Intent callPlaceSqOrder = new Intent(context, OrderProcessingActivity.class);
    callPlaceSqOrder.putExtra(CgUtils.SEGMENT_ID, segmentId);
    callPlaceSqOrder.putExtra(CgUtils.TOKEN_NO, tokenNo);
    callPlaceSqOrder.putExtra("SCRIP_NAME", scripName);
    callPlaceSqOrder.putExtra(CgUtils.ORDER_PLACE_ORDER, 4);
    callPlaceSqOrder.putExtra(CgUtils.SQ_OFF_NET_PRODUCT_TYPE, productTypeInfo);
    callPlaceSqOrder.putExtra("IS SQ OFF ORDER", true);
    callPlaceSqOrder.putExtra("IS SQ OFF FROM POS", true);
    callPlaceSqOrder.putExtra("SERIES", series);
    callPlaceSqOrder.putExtra("from", "NET POSITION");

    if (netValue > 0) {
      callPlaceSqOrder.putExtra(CgUtils.IS_ORDER_BUY, 2);
      callPlaceSqOrder.putExtra(CgUtils.SQUARE_OFF_QUANTITY, netValue);
    } else {
      callPlaceSqOrder.putExtra(CgUtils.IS_ORDER_BUY, 1);
      callPlaceSqOrder.putExtra(CgUtils.SQUARE_OFF_QUANTITY, netValue * -1);
    }
    context.startActivityForResult(callPlaceSqOrder, 101);
  }

  public void setTotalScripCount(int totalScripCount) {
    this.totalScripCount = totalScripCount;

  }

  /**
   * A swipe in either direction does not remove the row. It collapses all groups, expands the
   * swiped one and records the direction flag. Returning null means the swipe manager runs no
   * extra result action.
   */
  @Override
  public SwipeResultAction onSwipeGroupItem(NewNetPositionGroupViewHolder holder, int groupPosition, int result) {

    // result is a swipe result code of the swipe manager
    switch (result) {
      case RecyclerViewSwipeManager.RESULT_SWIPED_LEFT:
        CgUtils.showLog(TAG, "Swiped right");
        CgUtils.hiddenKeyboard(context);
        isSwipedLeft = true;
        isSwipedRight = false;
        quickBuyClicked = false;
        quickSellClicked = false;
        recyclerViewExpandableItemManager.collapseAll();
        recyclerViewExpandableItemManager.expandGroup(groupPosition);
        return null;

      case RecyclerViewSwipeManager.RESULT_SWIPED_RIGHT:
        CgUtils.showLog(TAG, "Swiped right");
        CgUtils.hiddenKeyboard(context);
        isSwipedRight = true;
        isSwipedLeft = false;
        quickBuyClicked = false;
        quickSellClicked = false;
        recyclerViewExpandableItemManager.collapseAll();
        recyclerViewExpandableItemManager.expandGroup(groupPosition);
        return null;
      // other --- do nothing
      default:
        return null;
    }
  }

  /**
   * Convert is enabled only when all of these hold: net quantity BQ − SQ is not zero, the
   * product-type list for this segment and IV does not have exactly one entry, and the product
   * type is neither "B" nor "C". For example, BQ 5 and SQ 5 give 0, so Convert is disabled
   * whatever the product type. A null productType throws NullPointerException.
   */
  public void setVisibilityForConvert(int buyQty, int sellQty, int segId, String iv, String productType, TextView textConvert) {

    int netPositionQty = buyQty - sellQty;
    int productTypeCount = CgUtils.getProductTypeListForConvert(context, String.valueOf(segId), iv).length;

    if(netPositionQty!=0  && productTypeCount!=1 && !productType.contentEquals("B") && !productType.contentEquals("C")){
      textConvert.setEnabled(true);
      textConvert.setAlpha(CgUtils.isEnableView);
    }else{
      textConvert.setEnabled(false);
      textConvert.setAlpha(CgUtils.isDisableView);
    }
  }

  /**
   * Sorts the given list in place using the matching PositionData comparator. It does not notify
   * the adapter, so callers must call update or notifyDataSetChanged afterwards to refresh the
   * rows. A null list or an unknown index leaves everything unchanged.
   */
  public void sort(int selectedIndex,List<PositionData> list){

    switch (selectedIndex){

      case ALPHABETICAL_ASCENDING:
        if(list!=null) {
          Collections.sort(list, PositionData.wsAlphabeticComparatorAscending);
        }
        break;

      case ALPHABETICAL_DESCENDING:
        if(list!=null) {
          Collections.sort(list, PositionData.wsAlphabeticComparatorDescending);
        }
        break;

      case ABSOLUTE_CHANGE_ASCENDING:
        if(list!=null) {
          Collections.sort(list, PositionData.wsAbsoluteChangeComparatorAscending);
        }
        break;

      case ABSOLUTE_CHANGE_DESCENDING:
        if(list!=null) {
          Collections.sort(list, PositionData.wsAbsoluteChangeComparatorDescending);
        }
        break;

      case PERCENTAGE_CHANGE_ASCENDING:

        if(list!=null) {

          Collections.sort(list, PositionData.wsAbsolutePerChangeComparatorAscending);
        }
        break;

      case PERCENTAGE_CHANGE_DESCENDING:
        if(list!=null) {
          Collections.sort(list, PositionData.wsAbsolutePerChangeComparatorDescending);
        }
        break;

      case LTP_CHANGE_ASCENDING:
        if(list!=null) {
          Collections.sort(list, PositionData.wsLtpChangeComparatorAscending);
        }
        break;

      case LTP_CHANGE_DESCENDING:
        if(list!=null) {
          Collections.sort(list, PositionData.wsLtpChangeComparatorDescending);
        }
        break;

      case REAL_UNREAL_ASCENDING:

        if(list!=null) {
          Collections.sort(list, PositionData.wsRealUnrealChangeComparatorAscending);
        }

        break;

      case REAL_UNREAL_DESCENDING:
        if(list!=null) {
          Collections.sort(list, PositionData.wsRealUnrealChangeComparatorDescending);
        }

        break;

      default:
        break;
    }
  }

  /**
   * A null list is ignored and the current data stays. Otherwise the reference is replaced and
   * every row is rebound, which also recomputes each GL.
   */
  public void update(List<PositionData> dataArrayList) {
    if(dataArrayList !=null) {
      positionDataList = dataArrayList;
      notifyDataSetChanged();
    }
  }

  /**
   * Passes positionData only as a change payload for that adapter position. positionDataList
   * itself is not modified here, so a full rebind still uses the list's own element.
   */
  public void updateItem(int position, PositionData positionData) {
    notifyItemChanged(position, positionData);
  }
}
