/*
 * Drives an expandable list of portfolio holdings in which each group row shows a holding's
 * quantity and a gain or loss figure, and its single child row holds action buttons for that
 * holding. The visible group count comes from CNT, which only updateFilteredAdapter sets, while
 * both update methods replace the shared portfolioStockList and trigger a full rebind. Tapping a
 * group row collapses every group and then expands the tapped one, so at most one is open, and
 * scrolls it into view. Child buttons turn the holding's KEY, a "segment-token" string, into an
 * order screen, a quote, an alert or transaction-history navigation, all through the hosting
 * MainActivity.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableSwipeableGroupViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss.CgGainLossChildViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss.CgOverviewGainLossListener;
import air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss.CgPortfolioMFChildViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss.CgUnrealizedGainLossAdapter;
import air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss.CgUnrealizedGainLossGroupViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.transactionHistory.CgTransactionHistoryFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.List;

public class PortfolioOverViewGainLossAdapter extends AbstractExpandableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder> implements
        ExpandableSwipeableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder> {

    /**
     * Used as the text in Crashlytics messages and as the fragment tag when switching to the
     * transaction history or alert screens.
     */
    public static String TAG = CgUnrealizedGainLossAdapter.class.getSimpleName();
    /**
     * Every navigation path casts this to MainActivity, so the adapter must be created with a
     * MainActivity.
     */
    Activity context;
    /**
     * Holds the observer from the most recent setQuantityLabel call for lots-based segments; each
     * call overwrites it.
     */
    ViewTreeObserver viewTreeObserver;
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    boolean isGainers;
    boolean isOverviewUnrealizeGainLossSelected;
    CgOverviewGainLossListener cgOverviewGainLossListener;
    SharedPreferences sharedPreferences;
    /**
     * Indexed by group position; each bind method checks the index against this list's size,
     * because the group count comes from CNT rather than from the list.
     */
    List<CgPortfolio> portfolioStockList;
    /**
     * The only group view type, returned by getGroupItemViewType for every group.
     */
    int OTHER = 1;
    /**
     * Child view-type codes matched in onCreateChildViewHolder. getChildItemViewType returns 1,
     * which selects EXPAND.
     */
    final int EXPAND = 1;
    final int QUICKBUY = 2;
    final int QUICKSELL = 3;
    final int PLACEORDERBUY = 4;
    final int PLACEORDERSELL = 5;
    final int MUTUALFUND = 6;
    /**
     * These four flags are reset to false whenever a group is expanded by a tap.
     */
    boolean isSwipedRight = false;
    boolean isSwipedLeft = false;
    boolean quickBuyClicked = false;
    boolean quickSellClicked = false;
    /**
     * Kept in step with the expandable item manager by the click listener and by both onHook
     * callbacks.
     */
    boolean isGroupExpanded = false;
    public String selectedYear;

    public String selectedSegment;

    /**
     * Shared by both bind methods and recomputed at the start of each bind. A holding counts as a
     * mutual fund when its DE field is null.
     */
    boolean isMutualFundScrip = false;

    /**
     * Number of groups reported to the list. It starts at 0, so nothing shows until
     * updateFilteredAdapter sets it.
     */
    public int CNT = 0;

    public PortfolioOverViewGainLossAdapter(Activity context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager,
                                            boolean isGainers, boolean isOverviewUnrealizeGainLossSelected,
                                            List<CgPortfolio> portfolioStockList, CgOverviewGainLossListener cgOverviewGainLossListener) {

        this.context = context;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.isGainers = isGainers;
        this.isOverviewUnrealizeGainLossSelected = isOverviewUnrealizeGainLossSelected;
        this.cgOverviewGainLossListener = cgOverviewGainLossListener;
        // Reads the default preferences, which the buy and sell handlers use for the dormant-user
        // check and for the "uname" and "sessionId" values.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.portfolioStockList = portfolioStockList;
        // Stable ids come from getGroupId and getChildId, which return the group position and the
        // child position.
        setHasStableIds(true);


    }

    /**
     * Static entry point used by the group click listener to ask this adapter instance to scroll
     * after an expand.
     */
    static void scrollToExpandedGroup(PortfolioOverViewGainLossAdapter adapter, int expandablePosition) {
        adapter.adjustScrollPositionOnGroupExpanded(expandablePosition);

    }

    /**
     * Scrolls so the expanded group and its one child of list_item_height fit on screen with a
     * 16dp margin above and below. For example, at a density of 2.0 each margin is 32 pixels.
     */
    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        int childHeight = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);
        int topMargin = (int) (context.getResources().getDisplayMetrics().density * 16); // top-spacing: 16dp
        int bottomMargin = topMargin; // bottom-spacing: 16dp

        recyclerViewExpandableItemManager.scrollToGroup(groupPosition, childHeight, topMargin, bottomMargin);
    }

    /**
     * Opens OrderProcessingActivity for the holding. The key is split on "-", so "1-2885" gives
     * segment "1" and token "2885", and any further parts are ignored. A key with no "-" throws on
     * arr[1]; the catch only prints it, and no screen opens.
     */
    void advanceOrderClicked(String selectedTokenNo, boolean isBuy, String selectedScripName) {

        try {
            String[] arr = selectedTokenNo.split("-");
            String selectedSegmentId = arr[0];
            String selectedToken = arr[1];

            Intent intent = new Intent(context, OrderProcessingActivity.class);
            intent.putExtra(CgUtils.SEGMENT_ID, selectedSegmentId);
            intent.putExtra(CgUtils.TOKEN_NO, selectedToken);
            intent.putExtra("SCRIP_NAME", selectedScripName);
            intent.putExtra("from", "PORTFOLIO - OVERVIEW GAIN/LOSS");

            // IS_ORDER_BUY carries 1 for a buy and 2 for a sell.
            if (isBuy)
                intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
            else
                intent.putExtra(CgUtils.IS_ORDER_BUY, 2);

            // Started for a result with request code 101, so the reply goes to the hosting
            // activity's onActivityResult.
            context.startActivityForResult(intent, 101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every group has exactly one child, the row of action buttons.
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
        return 1;
    }

    /**
     * Binds the action row for the holding at groupPosition and attaches fresh click listeners on
     * every bind. Each listener captures this bind's cgPortfolio.
     */
    @Override
    public void onBindChildViewHolder(CgAbstractExpandableChildViewHolder holder, final int groupPosition, int childPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        // A NO_POSITION group index is reported to Crashlytics and the row is left unbound.
        if (groupPosition == RecyclerView.NO_POSITION) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("groupPosition == RecyclerView.NO_POSITION" + TAG));
            return;
        }
        // Skips binding when the list is null or empty, or shorter than the position the list asks
        // for.
        if (portfolioStockList != null && !portfolioStockList.isEmpty() && portfolioStockList.size() > groupPosition) {

            final CgPortfolio cgPortfolio = portfolioStockList.get(groupPosition);
            isMutualFundScrip = false;

            if (cgPortfolio.DE == null) {
                isMutualFundScrip = true;
            }

            // Only CgGainLossChildViewHolder is bound; the view type 1 from getChildItemViewType
            // creates that holder.
            if (holder instanceof CgGainLossChildViewHolder) {

                CgGainLossChildViewHolder cgGainLossChildViewHolder = (CgGainLossChildViewHolder) holder;
                cgGainLossChildViewHolder.bindData(cgPortfolio);
                // Mutual-fund holdings get no option buttons. Other holdings show the options and
                // also force the transaction-history button visible.
                if (isMutualFundScrip) {
                    cgGainLossChildViewHolder.layoutOptions.setVisibility(View.GONE);
                } else {
                    cgGainLossChildViewHolder.layoutOptions.setVisibility(View.VISIBLE);
                    cgGainLossChildViewHolder.buttonTransactionHistory.setVisibility(View.VISIBLE);
                }
                // Advance Order
                cgGainLossChildViewHolder.layoutPlaceOrder.setVisibility(View.GONE);

                // The buy and sell handlers first check for a dormant PAN in preferences. If there
                // is one, they show the dormant dialog with the stored user name and session id
                // and place no order. If there is none and the holding has a KEY, they open the
                // order screen.
                cgGainLossChildViewHolder.textBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty())
                            CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        else if (cgPortfolio.KEY != null)
                            advanceOrderClicked(cgPortfolio.KEY, true, cgPortfolio.SY);
                    }
                });

                cgGainLossChildViewHolder.textsell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty())
                            CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        else if (cgPortfolio.KEY != null)
                            advanceOrderClicked(cgPortfolio.KEY, false, cgPortfolio.SY);
                    }
                });

                // Get Quote
                cgGainLossChildViewHolder.textQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes DE as the scrip name. A mutual-fund holding has a null DE, so it
                        // would pass null.
                        if (cgPortfolio.KEY != null)
                            callGetQuote(cgPortfolio.KEY, cgPortfolio.DE);
                    }
                });

                // Set Alert
                cgGainLossChildViewHolder.textAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setAlertClicked indexes arr[1] without checking the length, so KEY must
                        // contain a "-".
                        if (cgPortfolio.KEY != null)
                            setAlertClicked(cgPortfolio.KEY);
                    }
                });

                // Passes the full KEY, not just the segment id, as the segmentId argument.
                cgGainLossChildViewHolder.buttonTransactionHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cgPortfolio.KEY != null)
                            callTransactionHistoryFragment(cgPortfolio.KEY, cgPortfolio);
                    }
                });
            }
        }
    }

    /**
     * Returns CNT rather than the list size; updateFilteredAdapter is the only place it changes.
     */
    @Override
    public int getGroupCount() {
        return CNT;
    }

    /**
     * Group ids are positions, so a group's id changes whenever the list is reordered or filtered.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return OTHER;
    }

    /**
     * Binds a group row only when CNT is non-zero and the position lies within both CNT and the
     * list. Rows outside those bounds keep whatever their holder last showed.
     */
    @Override
    public void onBindGroupViewHolder(final CgAbstractExpandableSwipeableGroupViewHolder holder, final int groupPosition, int viewType) {
        if (CNT != 0 && groupPosition < CNT) {
            if (portfolioStockList != null && !portfolioStockList.isEmpty() && groupPosition < portfolioStockList.size()) {
                final CgPortfolio cgPortfolio = portfolioStockList.get(groupPosition);
                isMutualFundScrip = false;
                if (cgPortfolio != null) {
                    if (cgPortfolio.DE == null) {
                        isMutualFundScrip = true;
                    }
                }

                if (holder instanceof CgUnrealizedGainLossGroupViewHolder) {
                    if (cgPortfolio != null) {
                        //Check overview or position screen unrealised Gain Loss

                        cgPortfolio.selectedGLType = isOverviewUnrealizeGainLossSelected ? 101 : 102;

                        CgUnrealizedGainLossGroupViewHolder unrealizedGainLossGroupViewHolder = ((CgUnrealizedGainLossGroupViewHolder) holder);
                        unrealizedGainLossGroupViewHolder.bindUnrealizedGainLossGroupData(cgPortfolio);
                        // The holder's own bind runs first, so these setText calls override it.
                        // Mutual-fund quantities are shown unrounded and LTP to three decimals.
                        // Other quantities are rounded, so 12.5 shows as "QTY : 13".
                        if (isMutualFundScrip) {
                            unrealizedGainLossGroupViewHolder.textViewQty.setText("QTY : " + cgPortfolio.QTY);
                            unrealizedGainLossGroupViewHolder.textViewLTP.setText(CgScrip.setCurrencyFormat(cgPortfolio.LTP, 3));
                        } else {
                            unrealizedGainLossGroupViewHolder.textViewQty.setText("QTY : " + Math.round(cgPortfolio.QTY));
                        }
                        // The unrealized mode derives the amount and percentage from QTY, LTP and
                        // INV. The today mode takes the amount from QTY and CV and uses CP as the
                        // percentage. Either way the value reads "amount (percent%)" and is
                        // coloured by the numeric amount's sign.
                        if (isOverviewUnrealizeGainLossSelected) {
                            double netGainLossAmount = CgPortfolio.getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, cgPortfolio.LTP, cgPortfolio.INV);
                            String gainLossAmount = CgScrip.getFormattedValue(cgPortfolio.SID, netGainLossAmount);
                            String netGainLossPercentage = CgPortfolio.getUnrealisedAbsolutePercentageChange(cgPortfolio.SID, cgPortfolio.QTY, cgPortfolio.LTP, cgPortfolio.INV);
                            unrealizedGainLossGroupViewHolder.textViewGainLossLabel.setText(context.getString(R.string.str_unrealized));
                            unrealizedGainLossGroupViewHolder.textViewGainLossValue.setText(gainLossAmount + " (" + netGainLossPercentage + "%)");
                            setTextViewColor(netGainLossAmount, unrealizedGainLossGroupViewHolder.textViewGainLossValue);
                        } else {
                            double todaysAmount = CgPortfolio.getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY, cgPortfolio.CV);
                            String todaysAbsoluteAmount = CgPortfolio.getTodaysAbsoluteChange(cgPortfolio.SID, cgPortfolio.QTY, cgPortfolio.CV);
                            String todaysAmountPercentage = CgScrip.getFormattedValue(cgPortfolio.SID, cgPortfolio.CP);
                            unrealizedGainLossGroupViewHolder.textViewGainLossLabel.setText(context.getString(R.string.str_todays_gl));
                            unrealizedGainLossGroupViewHolder.textViewGainLossValue.setText(todaysAbsoluteAmount + " (" + todaysAmountPercentage + "%)");
                            setTextViewColor(todaysAmount, unrealizedGainLossGroupViewHolder.textViewGainLossValue);
                        }


                    }
                    ((CgUnrealizedGainLossGroupViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            FirebaseCrashlytics.getInstance().log("Inside onclickListener of " + TAG + " in onBindGroupViewHolder");
                            final int expandablePosition = groupPosition;
                            if (expandablePosition >= 0) {
                                // Tapping an open group collapses all groups. Tapping a closed one
                                // resets the swipe and quick-order flags, collapses the others and
                                // then expands it, keeping one group open at most, and then
                                // scrolls to it.
                                if (recyclerViewExpandableItemManager.isGroupExpanded(expandablePosition)) {
                                    recyclerViewExpandableItemManager.collapseAll();
                                    isGroupExpanded = false;
                                } else {
                                    isSwipedRight = false;
                                    isSwipedLeft = false;
                                    quickBuyClicked = false;
                                    quickSellClicked = false;
                                    isGroupExpanded = true;
                                    recyclerViewExpandableItemManager.collapseAll();
                                    recyclerViewExpandableItemManager.expandGroup(groupPosition);
                                    scrollToExpandedGroup(PortfolioOverViewGainLossAdapter.this, expandablePosition);
                                }
                            }

                        }
                    });

                }
            }
        }
    }

    /**
     * Keeps isGroupExpanded in step with collapses the manager reports, including those set off by
     * collapseAll, before handing over to the base behaviour.
     */
    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        isGroupExpanded = false;
        return super.onHookGroupCollapse(groupPosition, fromUser);
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        isGroupExpanded = true;
        return super.onHookGroupExpand(groupPosition, fromUser);
    }

    /**
     * Returns 0 for every child with no per-item check; onGetGroupItemSwipeReactionType does the
     * same for groups.
     */
    @Override
    public int onGetChildItemSwipeReactionType(CgAbstractExpandableChildViewHolder child, int groupPosition, int childPosition, int x, int y) {
        return 0;
    }

    /**
     * Picks the child layout for the view-type code. Codes 2 to 6 map to the quick-order,
     * place-order and mutual-fund holders, and an unmatched code returns null.
     */
    @Override
    public CgAbstractExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        CgAbstractExpandableChildViewHolder viewHolder = null;
        switch (viewType) {
            case EXPAND:
                viewHolder = CgGainLossChildViewHolder.newInstance(parent);
                break;

            case QUICKBUY:
                viewHolder = CgQuickBuyChildViewHolder.newInstance(parent);
                break;
            case QUICKSELL:
                viewHolder = CgQuickSellChildViewHolder.newInstance(parent);
                break;
            case PLACEORDERBUY:
                viewHolder = CgPlaceOrderBuyChildViewHolder.newInstance(parent);
                break;
            case PLACEORDERSELL:
                viewHolder = CgPlaceOrderSellChildViewHolder.newInstance(parent);
                break;
            case MUTUALFUND:
                viewHolder = CgPortfolioMFChildViewHolder.newInstance(parent);
                break;

        }
        return viewHolder;
    }

    /**
     * Every group uses the unrealized gain/loss group holder, whatever the view type.
     */
    @Override
    public CgAbstractExpandableSwipeableGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        return CgUnrealizedGainLossGroupViewHolder.newInstance(parent);
    }


    @Override
    public void onSetChildItemSwipeBackground(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int result) {
    }

    @Override
    public void onSetGroupItemSwipeBackground(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int result) {
    }

    @Override
    public void onSwipeChildItemStarted(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition) {
    }

    @Override
    public void onSwipeGroupItemStarted(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition) {
    }

    /**
     * Returning false keeps the manager from toggling groups on its own touch handling, so the
     * group click listener alone expands and collapses.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {

        return false;
    }

    @Override
    public int onGetGroupItemSwipeReactionType(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int x, int y) {
        return 0;
    }

    /**
     * Maps the number before the first "-" to a segment code: for example "2-1234" gives 2, which
     * is "DE", and 0 gives "". A non-numeric prefix throws NumberFormatException; in
     * callTransactionHistoryFragment the catch turns that into the no-data snackbar.
     */
    private String getSegmentBySegmentId(String segmentId) {
        String[] parts = segmentId.split("-");
        int segId = Integer.parseInt(parts[0]);
        String segment = "";

        switch (segId) {
            case 0:
                segment = "";
                break;
            case 1:
            case 3:
            case 15:
                segment = "EQ";
                break;
            case 2:
            case 4:
            case 16:
                segment = "DE";
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                segment = "CO";
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                segment = "CU";
                break;
            default:
                segment = "MF"; // Any other segment is a Mutual Fund
                break;
        }
        return segment;

    }

    /**
     * Segment ids 1 to 4, 15 and 16 get the plain quantity label, and ids 5 to 14 get the lots
     * label. Any other id leaves the text unchanged.
     */
    private void setQuantityLabel(int segId, TextView textViewQty) {
        switch (segId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 15:
            case 16:
                textViewQty.setText(context.getResources().getString(R.string.str_quantity));
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                textViewQty.setText(context.getResources().getString(R.string.str_qty_in_lots));
                viewTreeObserver = textViewQty.getViewTreeObserver();
                // Shrink the label text until it fits on one line
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (textViewQty != null && textViewQty.getVisibility() == View.VISIBLE && textViewQty.getLineCount() > 1) {
                            float sizeFloat = textViewQty.getTextSize();
                            textViewQty.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat - 2);
                        } else {
                            textViewQty.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Swipes are handled by logging only; returning null gives the manager no result action to
     * run.
     */
    @Override
    public SwipeResultAction onSwipeGroupItem(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int result) {
        CgUtils.showLog(TAG, "outside switch");
        return null;
    }

    /**
     * Zero counts as a gain and is shown in app_green; only negative amounts get the other colour.
     */
    private void setTextViewColor(double amount, TextView textViewGainLossValue) {
        if (amount >= 0) {
            textViewGainLossValue.setTextColor(context.getResources().getColor(R.color.app_green));
        } else
            textViewGainLossValue.setTextColor(context.getResources().getColor(R.color.net_pos_real_unreal_value));
    }

    @Override
    public SwipeResultAction onSwipeChildItem(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int result) {
        return null;
    }

    /**
     * Opens the quote screen through MainActivity. Keys that split into fewer than two parts are
     * silently ignored.
     */
    void callGetQuote(String selectedTokenNo, String selectedScripName) {
        String[] arr = selectedTokenNo.split("-");
        if (arr.length < 2)
            return;
        String selectedSegmentId = arr[0];
        String selectedToken = arr[1];

        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, selectedSegmentId);
        bundle.putString(CgUtils.TOKEN_NO, selectedToken);
        bundle.putString("SCRIP_NAME", selectedScripName);
        bundle.putString("from", "PORTFOLIO - OVERVIEW GAIN/LOSS");
        // The static navigation flag is set before the quote fragment is created and switched in.
        CgUtils.isNavigationPlaceOrderCall = true;
        GetQuoteParentFragment fr = GetQuoteParentFragment.Companion.newInstance(bundle);
        ((MainActivity) context).switchContent(fr, "GetQuoteParentFragment", true);

    }

    /**
     * Builds arguments for the transaction-history fragment from the full KEY and the holding. Any
     * exception, including a non-numeric segment prefix, shows the no-data snackbar and navigation
     * is skipped.
     */
    void callTransactionHistoryFragment(String segmentId, CgPortfolio cgPortfolio) {
        try {
            Bundle bundle = new Bundle();

            bundle.putString("SCRIP ID", segmentId);
            bundle.putString("DC", cgPortfolio.DC);
            // EQ and MF segments pass ISIN and SY; every other segment passes DE as both the ISIN
            // and the scrip name.
            if (getSegmentBySegmentId(segmentId).equals("EQ")
                    || getSegmentBySegmentId(segmentId).equals("MF")) {
                bundle.putString(CgUtils.ISIN, cgPortfolio.ISIN);
                bundle.putString("SCRIP_NAME", cgPortfolio.SY);
            } else {
                bundle.putString(CgUtils.ISIN, cgPortfolio.DE);
                bundle.putString("SCRIP_NAME", cgPortfolio.DE);
            }
            bundle.putString("SELECTED SEGMENT", getSegmentBySegmentId(segmentId));
            bundle.putString("SELECTED_YEAR", String.valueOf(cgPortfolio.YR));
            // Mutual funds send a float quantity, so fractional units survive, along with LTP and
            // "change (CP%)" formatted to three decimals. Other segments send the quantity rounded
            // to an int, so 10.6 becomes 11, plus DE.
            if (getSegmentBySegmentId(segmentId).equals("MF")) {
                String ltp = CgScrip.setCurrencyFormat(cgPortfolio.LTP, 3);
                String changeValues = CgScrip.setCurrencyFormat(cgPortfolio.CV, 3);
                bundle.putFloat(CgUtils.QUANTITY, (float) cgPortfolio.QTY);
                bundle.putString("LTP", ltp);
                String change = changeValues + " (" + cgPortfolio.CP + "%)";
                bundle.putString("CHANGE VALUES", change);
            } else {
                bundle.putInt(CgUtils.QUANTITY, Math.round((float) cgPortfolio.QTY));
                bundle.putString("DE", cgPortfolio.DE);
            }

            Fragment fragment = new CgTransactionHistoryFragment();
            fragment.setArguments(bundle);
            ((MainActivity) context).switchContent(fragment, TAG, true);
        } catch (Exception e) {
            showNoDataSnackBar();
        }
    }

    /**
     * Shows a short snackbar anchored to the activity's content view, with an app_green background
     * and white action text.
     */
    private void showNoDataSnackBar() {
        final Snackbar snkbar = Snackbar.make(((MainActivity) context).findViewById(android.R.id.content), context.getResources().getString(R.string.str_no_data_found), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);
        View mView = snkbar.getView();
        mView.setBackgroundColor(context.getResources().getColor(R.color.app_green));
        snkbar.show();
    }

    /**
     * Opens the alert screen with the segment and token from KEY. KEY must split into at least two
     * parts, because arr[1] is read without a length check.
     */
    void setAlertClicked(String selectedTokenNo) {
        String[] arr = selectedTokenNo.split("-");
        String selectedSegmentId = arr[0];
        String selectedToken = arr[1];
        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, selectedSegmentId);
        bundle.putString(CgUtils.TOKEN_NO, selectedToken);
        bundle.putString("from", "PORTFOLIO - OVERVIEW GAIN/LOSS");
        Fragment fr = new SetAlertFragmentNew();
        fr.setArguments(bundle);
        ((MainActivity) context).switchContent(fr, TAG, true);

    }

    /**
     * Replaces the flags and the list but leaves CNT as it was. A longer list therefore shows no
     * extra groups until updateFilteredAdapter runs, and a shorter one leaves the positions beyond
     * its end unbound.
     */
    public void updateAdapter(boolean isGainers, boolean isOverviewUnrealizeGainLossSelected, List<CgPortfolio> portfolioStockList) {
        this.isGainers = isGainers;
        this.isOverviewUnrealizeGainLossSelected = isOverviewUnrealizeGainLossSelected;
        this.portfolioStockList = portfolioStockList;
        notifyDataSetChanged();
    }

    /**
     * The only way to change the group count. Callers pass a CNT no larger than the list if every
     * row is to be bound.
     */
    public void updateFilteredAdapter(int CNT, List<CgPortfolio> portfolioStockList) {
        this.CNT = CNT;
        this.portfolioStockList = portfolioStockList;
        notifyDataSetChanged();
    }
}
