/*
 * Shows one segment's portfolio holdings as an expandable, swipeable RecyclerView list built on
 * the advrecyclerview item manager. Each holding is one group with exactly one child. The group
 * layout depends on whether the "Z" selection is active. The child layout depends on adapter-wide
 * flags that group taps and swipes set just before they collapse every group and expand one. Those
 * flags, the holdings list and the segment string are shared mutable state read at bind time, so
 * they must be set before expandGroup or notifyDataSetChanged triggers rebinding. Child buttons
 * split a holding's KEY into segment and token and open order, quote, alert or transaction-history
 * screens through MainActivity.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableSwipeableGroupViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.cloudganga.portfolio.equity.PortfolioCallback;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgPortfolioGroupViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss.CgGainLossAdapter;
import air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss.CgGainLossChildViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss.CgGainLossGroupViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss.CgGainLossZeroGroupViewHolder;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.DecimalDigitsInputFilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Group callbacks decide expansion and the child layout. Child callbacks only bind detail rows and
 * wire their action buttons.
 */
public class PortfolioSegmentTabAdapter extends AbstractExpandableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder>
        implements ExpandableSwipeableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder>{


    /**
     * Used both as the log tag and as the fragment tag passed to switchContent for the
     * transaction-history and alert screens.
     */
    public static String TAG = CgGainLossAdapter.class.getSimpleName();
     /**
      * Listeners cast this to MainActivity for navigation and snackbars, and advanceOrderClicked
      * needs an Activity for startActivityForResult, so it must be a MainActivity instance.
      */
     Activity context;
     RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
     SharedPreferences sharedPreferences;
     /**
      * selectedSegment is compared with "EQ" and "MF" throughout binding, sorting and navigation.
      * This class only reads selectedYear, forwarding it to the transaction-history screen.
      */
     public String selectedSegment, selectedYear;
     /**
      * Built lazily on the first expired-contract action and reused after that.
      */
     Snackbar scripExpiredSnackBar;
     public Snackbar pleaseWaitSnackbar;


     /**
      * Child view-type codes returned by getChildItemViewType and switched on in
      * onCreateChildViewHolder. They must stay distinct, or the wrong holder would be created.
      */
     final int EXPAND = 1;
     final int QUICKBUY = 2;
     final int QUICKSELL = 3;
     final int PLACEORDERBUY = 4;
     final int PLACEORDERSELL = 5;
     /**
      * Holds only the observer from the most recent setQuantityLabel call that took the lots
      * branch.
      */
     ViewTreeObserver viewTreeObserver;
    PortfolioCallback portfolioCallback;

    /**
     * Adapter-wide child-layout flags. Every handler that sets one clears the others, and
     * getChildItemViewType checks them in the order swipe-left, swipe-right, quick-buy,
     * quick-sell.
     */
    boolean isSwipedRight = false, isSwipedLeft = false;
    boolean quickBuyClicked = false, quickSellClicked = false;
    /**
     * Set by tap handlers on regular group rows and cleared by update. Zero-holding rows leave it
     * untouched.
     */
    public boolean isGroupExpanded = false;
    List<CgPortfolio> portfolioStockList;
    String selectionType;
    /**
     * isZeroSelected is recomputed only in update. ZERO and OTHER are the two group view types it
     * selects between.
     */
    boolean isZeroSelected = false;
    int ZERO = 2, OTHER = 1;
    int totalScripCount = 0;
    /**
     * Default sort/display code. Binding copies it onto each holding shown in a
     * CgPortfolioGroupViewHolder.
     */
    int selectedGLType = 101;

    /**
     * isZeroSelected is not derived here, so the adapter shows OTHER groups whatever selectionType
     * is passed until update runs. Stable ids are enabled, and ids come straight from positions.
     */
    public PortfolioSegmentTabAdapter(Activity context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, String selectionType, String selectedSegment, PortfolioCallback portfolioCallback, List<CgPortfolio> portfolioStockList) {
        this.context = context;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.selectedSegment = selectedSegment;
        this.portfolioCallback = portfolioCallback;
        setHasStableIds(true);
        this.selectionType = selectionType;
        this.portfolioStockList = portfolioStockList;

    }

    /**
     * Returns the same type for every group, so switching between zero and regular layouts needs a
     * full refresh, which update provides.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        if (isZeroSelected) {
            return ZERO;
        } else return OTHER;
    }

    /**
     * One group per holding, read from the current list reference.
     */
    @Override
    public int getGroupCount() {
        return portfolioStockList.size();
    }

    /**
     * Each group has exactly one child. Its layout, not its count, changes with the swipe and tap
     * flags.
     */
    @Override
    public int getChildCount(int i) {
        return 1;
    }

    /**
     * The type depends on adapter state, not on position, so every expanded child gets the same
     * layout. For example, after a swipe with result code 2, isSwipedLeft is true and the child is
     * QUICKBUY (2).
     */
    @Override
    public int getChildItemViewType(int i, int j) {
        if (isSwipedLeft)
            return QUICKBUY;
        else if (isSwipedRight)
            return QUICKSELL;
        else if (quickBuyClicked) {
            return PLACEORDERBUY;
        } else if (quickSellClicked) {
            return PLACEORDERSELL;
        } else
            return EXPAND;
    }

    /**
     * ZERO maps to the zero-holding row. Any other value maps to the regular portfolio row.
     */
    @Override
    public CgAbstractExpandableSwipeableGroupViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        if (viewType == ZERO)
            return CgGainLossZeroGroupViewHolder.newInstance(viewGroup);
        else {
            return CgPortfolioGroupViewHolder.newInstance(viewGroup);
        }
    }

    /**
     * An unrecognised type yields null, so only the five codes defined above are valid.
     */
    @Override
    public CgAbstractExpandableChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        switch (viewType) {
            case EXPAND:
                return CgGainLossChildViewHolder.newInstance(viewGroup);
            case QUICKBUY:
                return CgQuickBuyChildViewHolder.newInstance(viewGroup);
            case QUICKSELL:
                return CgQuickSellChildViewHolder.newInstance(viewGroup);
            case PLACEORDERBUY:
                return CgPlaceOrderBuyChildViewHolder.newInstance(viewGroup);
            case PLACEORDERSELL:
                return CgPlaceOrderSellChildViewHolder.newInstance(viewGroup);
            default:
                return null;
        }

    }

    /**
     * Returns early when the list is missing or the position is past its end, such as during a
     * list swap before a refresh. The last int argument is not used.
     */
    @Override
    public void onBindGroupViewHolder(CgAbstractExpandableSwipeableGroupViewHolder groupViewHolder, int groupPosition, int i) {
        if (portfolioStockList == null || portfolioStockList.isEmpty() || groupPosition >= portfolioStockList.size()) {
            return;
        }
        // The holding may be null. Binding is then skipped, but a click listener is still
        // attached.
        final CgPortfolio stock = portfolioStockList.get(groupPosition);
        // instanceof checks run in order, so a holder matching CgGainLossGroupViewHolder is
        // handled by that branch before the later ones are tried.
        if (groupViewHolder instanceof CgGainLossGroupViewHolder) {
            if (stock != null) {
                ((CgGainLossGroupViewHolder) groupViewHolder).bindData(stock);
                ((CgGainLossGroupViewHolder) groupViewHolder).textViewQty.setText("QTY : " + Math.round(stock.QTY));
            }

            ((CgGainLossGroupViewHolder) groupViewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // groupPosition is captured at bind time. A tap on an open group collapses
                    // everything; otherwise all flags are reset so the child binds as EXPAND,
                    // other groups close, this one opens and the list scrolls to it.
                    if (groupPosition >= 0) {
                        if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                            recyclerViewExpandableItemManager.collapseAll();
                            isGroupExpanded = false;
                        } else {
                            // Flags must be cleared before expandGroup, because expansion
                            // immediately queries getChildItemViewType.
                            isSwipedRight = false;
                            isSwipedLeft = false;
                            quickBuyClicked = false;
                            quickSellClicked = false;
                            isGroupExpanded = true;
                            // Collapsing first keeps at most one group open, which the
                            // adapter-wide flags rely on.
                            recyclerViewExpandableItemManager.collapseAll();
                            recyclerViewExpandableItemManager.expandGroup(groupPosition);
                            adjustScrollPositionOnGroupExpanded(groupPosition);
                        }
                    }
                }
            });
        } else if (groupViewHolder instanceof CgPortfolioGroupViewHolder) {
            if (stock != null) {
                // Writes the current sort/display code onto the model object itself, so the
                // holder's bind method can read it.
                stock.selectedGLType = selectedGLType;
                ((CgPortfolioGroupViewHolder) groupViewHolder).bindPortfolioGroupData(stock);
                ((CgPortfolioGroupViewHolder) groupViewHolder).textViewQty.setText("QTY : " + Math.round(stock.QTY));
            }

            ((CgPortfolioGroupViewHolder) groupViewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (groupPosition >= 0) {
                        if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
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
                            adjustScrollPositionOnGroupExpanded(groupPosition);
                        }
                    }
                }
            });
        } else if (groupViewHolder instanceof CgGainLossZeroGroupViewHolder) {
            if (stock != null) {
                ((CgGainLossZeroGroupViewHolder) groupViewHolder).bindData(stock);
            }
            // The short-term/long-term gain row is shown only for the equity segment.
            if (selectedSegment.contentEquals("EQ")) {
                ((CgGainLossZeroGroupViewHolder) groupViewHolder).linearLayoutShortTermLongTermGain.setVisibility(View.VISIBLE);
            } else {
                ((CgGainLossZeroGroupViewHolder) groupViewHolder).linearLayoutShortTermLongTermGain.setVisibility(View.GONE);
            }
            ((CgGainLossZeroGroupViewHolder) groupViewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Zero-holding rows do not track isGroupExpanded
                    if (groupPosition >= 0) {
                        // Same open/close behaviour as the other rows, but isGroupExpanded is not
                        // changed.
                        if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                            recyclerViewExpandableItemManager.collapseAll();
                        } else {
                            isSwipedRight = false;
                            isSwipedLeft = false;
                            quickBuyClicked = false;
                            quickSellClicked = false;
                            recyclerViewExpandableItemManager.collapseAll();
                            recyclerViewExpandableItemManager.expandGroup(groupPosition);
                            adjustScrollPositionOnGroupExpanded(groupPosition);
                        }
                    }
                }
            });
        }

    }

    /**
     * Bails out if the list is missing or too short for groupPosition. A null model still reaches
     * bindData.
     */
    @Override
    public void onBindChildViewHolder(CgAbstractExpandableChildViewHolder childViewHolder, int groupPosition, int childPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        if (portfolioStockList == null || portfolioStockList.size() <= groupPosition) {
            return;
        }
        final CgPortfolio model = portfolioStockList.get(groupPosition);
        if (childViewHolder instanceof CgGainLossChildViewHolder) {
            ((CgGainLossChildViewHolder) childViewHolder).bindData(model);
            // Zero selection always hides the value block. Options stay visible only for EQ.
            if (isZeroSelected) {
                if (!selectedSegment.contentEquals("EQ")) {
                    ((CgGainLossChildViewHolder) childViewHolder).layoutValue.setVisibility(View.GONE);
                    ((CgGainLossChildViewHolder) childViewHolder).layoutOptions.setVisibility(View.GONE);
                } else {
                    ((CgGainLossChildViewHolder) childViewHolder).layoutValue.setVisibility(View.GONE);
                    ((CgGainLossChildViewHolder) childViewHolder).layoutOptions.setVisibility(View.VISIBLE);
                }
            } else {
                ((CgGainLossChildViewHolder) childViewHolder).layoutOptions.setVisibility(View.VISIBLE);
                ((CgGainLossChildViewHolder) childViewHolder).layoutValue.setVisibility(View.VISIBLE);
                // For regular selection, EQ shows the equity layout. Other segments show either
                // the mutual-fund layout (MF, with bottom actions hidden) or the generic
                // other-segment layout.
                if (!selectedSegment.contentEquals("EQ")) {
                    if (model != null) {
                        // A zero short-term or long-term gain is replaced with "-" after bindData.
                        // Non-zero values keep what bindData wrote.
                        if (model.ST == 0)
                            ((CgGainLossChildViewHolder) childViewHolder).textShortGain.setText("-");
                        if (model.LT == 0)
                            ((CgGainLossChildViewHolder) childViewHolder).textLongGain.setText("-");
                    } else {
                        ((CgGainLossChildViewHolder) childViewHolder).textShortGain.setText("-");
                        ((CgGainLossChildViewHolder) childViewHolder).textLongGain.setText("-");
                    }
                    // Mutual-fund holdings hide the bottom action bar, so their buy and sell
                    // buttons are not shown.
                    if (selectedSegment.contentEquals("MF")) {
                        ((CgGainLossChildViewHolder) childViewHolder).llBottomAction.setVisibility(View.GONE);
                        ((CgGainLossChildViewHolder) childViewHolder).layoutPortfolioOther.setVisibility(View.GONE);
                        ((CgGainLossChildViewHolder) childViewHolder).layoutMFOther.setVisibility(View.VISIBLE);
                    } else {
                        ((CgGainLossChildViewHolder) childViewHolder).llBottomAction.setVisibility(View.VISIBLE);
                        ((CgGainLossChildViewHolder) childViewHolder).layoutPortfolioOther.setVisibility(View.VISIBLE);
                        ((CgGainLossChildViewHolder) childViewHolder).layoutMFOther.setVisibility(View.GONE);
                    }
                    ((CgGainLossChildViewHolder) childViewHolder).layoutPortfolioEquity.setVisibility(View.GONE);
                } else {
                    ((CgGainLossChildViewHolder) childViewHolder).layoutPortfolioEquity.setVisibility(View.VISIBLE);
                    ((CgGainLossChildViewHolder) childViewHolder).llBottomAction.setVisibility(View.VISIBLE);
                    ((CgGainLossChildViewHolder) childViewHolder).layoutMFOther.setVisibility(View.GONE);
                    ((CgGainLossChildViewHolder) childViewHolder).layoutPortfolioOther.setVisibility(View.GONE);
                }
            }
            ((CgGainLossChildViewHolder) childViewHolder).layoutPlaceOrder.setVisibility(View.GONE);
            ((CgGainLossChildViewHolder) childViewHolder).textBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-empty dormant PAN stored in preferences blocks trading and shows the
                    // dormant dialog, using the stored "uname" and "sessionId".
                    String DORMANT = CgUtils.getDormantUserPAN(sharedPreferences);

                    if (!DORMANT.isEmpty()) {
                        CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                    } else {
                        // Expired contracts get the expired snackbar. A null KEY makes the tap do
                        // nothing.
                        if (model.isExpired) {
                            expiredContractSnackBar();
                        } else {
                            if (model.KEY != null) {
                                advanceOrderClicked(model.KEY, true, model.SY);
                            }
                        }
                    }
                }
            });
            ((CgGainLossChildViewHolder) childViewHolder).textsell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String DORMANT = CgUtils.getDormantUserPAN(sharedPreferences);

                    if (!DORMANT.isEmpty()) {
                        CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                    } else {
                        if (model.isExpired) {
                            expiredContractSnackBar();
                        } else {
                            if (model.KEY != null) {
                                advanceOrderClicked(model.KEY, false, model.SY);
                            }
                        }
                    }
                }
            });
            ((CgGainLossChildViewHolder) childViewHolder).textQuote.setOnClickListener(new View.OnClickListener() {
                // The quote screen is titled with SY, falling back to DE when SY is null or empty.
                @Override
                public void onClick(View view) {
                    if (model != null) {
                        if (model.SY != null && !model.SY.isEmpty())
                            callGetQuote(model.KEY, model.SY);
                        else {
                            callGetQuote(model.KEY, model.DE);
                        }
                    }
                }
            });

            ((CgGainLossChildViewHolder) childViewHolder).textAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The alert screen gets only the segment and token parsed from KEY.
                    if (model != null) {
                        setAlertClicked(model.KEY);
                    }
                }
            });

            ((CgGainLossChildViewHolder) childViewHolder).buttonTransactionHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model != null) {
                        callTransactionHistoryFragment(model.KEY, model);
                    }
                }
            });
        }
    }

    /**
     * Result code 2 sets isSwipedLeft, which gives a QUICKBUY child. Code 4 sets isSwipedRight,
     * which gives QUICKSELL. Both clear the other flags, hide the keyboard and reopen only swiped
     * group i. Other codes change nothing, and no result action is returned.
     */
    @Override
    public SwipeResultAction onSwipeGroupItem(CgAbstractExpandableSwipeableGroupViewHolder holder, int i, int result) {
        switch (result) {
            // swiped left
            case 2:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedLeft = true;
                isSwipedRight = false;
                quickBuyClicked = false;
                quickSellClicked = false;
                recyclerViewExpandableItemManager.collapseAll();
                recyclerViewExpandableItemManager.expandGroup(i);
                break;
            // swiped right
            case 4:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedRight = true;
                isSwipedLeft = false;
                quickBuyClicked = false;
                quickSellClicked = false;
                recyclerViewExpandableItemManager.collapseAll();
                recyclerViewExpandableItemManager.expandGroup(i);
                break;
        }
        CgUtils.showLog(TAG, "outside switch");
        return null;
    }

    /**
     * Returning false leaves expansion to the click listeners set in onBindGroupViewHolder instead
     * of the item manager's own tap handling.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgAbstractExpandableSwipeableGroupViewHolder groupViewHolder, int i, int i1, int i2, boolean b) {
        return false;
    }

    @Override
    public void onSetGroupItemSwipeBackground(CgAbstractExpandableSwipeableGroupViewHolder groupViewHolder, int i, int i1) {

    }

    /**
     * Reports reaction type 0 for every group and position.
     */
    @Override
    public int onGetGroupItemSwipeReactionType(CgAbstractExpandableSwipeableGroupViewHolder groupViewHolder, int i, int i1, int i2) {
        return 0;
    }

    @Override
    public void onSwipeGroupItemStarted(CgAbstractExpandableSwipeableGroupViewHolder groupViewHolder, int i) {

    }

    /**
     * Child swipe callbacks do nothing. Children report reaction type 0 and produce no result
     * action.
     */
    @Override
    public SwipeResultAction onSwipeChildItem(CgAbstractExpandableChildViewHolder childViewHolder, int i, int i1, int i2) {
        return null;
    }

    @Override
    public void onSetChildItemSwipeBackground(CgAbstractExpandableChildViewHolder childViewHolder, int i, int i1, int i2) {

    }

    @Override
    public int onGetChildItemSwipeReactionType(CgAbstractExpandableChildViewHolder childViewHolder, int i, int i1, int i2, int i3) {
        return 0;
    }

    @Override
    public void onSwipeChildItemStarted(CgAbstractExpandableChildViewHolder childViewHolder, int i, int i1) {

    }

    /**
     * Group ids are positions, so an id follows the row slot rather than the holding. After sort
     * or a data swap, the adapter must be refreshed, and sort itself does not do this.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * With one child per group, this is always 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Scrolls so the opened group plus one child of list_item_height is visible, with 16dp
     * margins. For example, at density 2.0 the margins are 32px above and below.
     */
    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        int childItemHeight = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);
        float density = context.getResources().getDisplayMetrics().density;
        int topMargin = (int) (16 * density);
        recyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, topMargin);
    }

    /**
     * Created once, attached to the activity's content view with the app's green background, and
     * shown again on each later call.
     */
    private void expiredContractSnackBar() {
        if (scripExpiredSnackBar == null) {
            scripExpiredSnackBar = Snackbar.make(((MainActivity) context).findViewById(android.R.id.content), "Can not perform action for expired contract", Snackbar.LENGTH_SHORT)
                    .setActionTextColor(Color.WHITE);
            View sbView = scripExpiredSnackBar.getView();
            sbView.setBackgroundColor(context.getResources().getColor(R.color.app_green));
        }
        scripExpiredSnackBar.show();
    }

    /**
     * Sorts the given list in place and does not notify the adapter. Codes 101 and 102 sort
     * alphabetically ascending and descending, using the FnO comparators only for zero selection
     * outside EQ. Codes 103 to 112 are ascending/descending pairs of the MF comparators; for
     * example, 104 uses GLComparatorDescendingMF. Any other code or a null list leaves the order
     * unchanged.
     */
    public void sort(int type, List<CgPortfolio> portfolios) {
        if (portfolios != null) {
            switch (type) {
                case 101:
                    if (isZeroSelected && !selectedSegment.contentEquals("EQ")) {
                        Collections.sort(portfolios, CgPortfolio.alphabeticComparatorAscendingFnO);
                    } else {
                        Collections.sort(portfolios, CgPortfolio.alphabeticComparatorAscending);
                    }
                    break;
                case 102:
                    if (isZeroSelected && !selectedSegment.contentEquals("EQ")) {
                        Collections.sort(portfolios, CgPortfolio.alphabeticComparatorDescendingFnO);
                    } else {
                        Collections.sort(portfolios, CgPortfolio.alphabeticComparatorDescending);
                    }
                    break;
                case 103:
                    Collections.sort(portfolios, CgPortfolio.GLComparatorAscendingMF);
                    break;
                case 104:
                    Collections.sort(portfolios, CgPortfolio.GLComparatorDescendingMF);
                    break;
                case 105:
                    Collections.sort(portfolios, CgPortfolio.realizedGLComparatorAscendingMF);
                    break;
                case 106:
                    Collections.sort(portfolios, CgPortfolio.realizedGLComparatorDescendingMF);
                    break;
                case 107:
                    Collections.sort(portfolios, CgPortfolio.todayGLComparatorAscendingMF);
                    break;
                case 108:
                    Collections.sort(portfolios, CgPortfolio.todayGLComparatorDescendingMF);
                    break;
                case 109:
                    Collections.sort(portfolios, CgPortfolio.CMVComparatorAscendingMF);
                    break;
                case 110:
                    Collections.sort(portfolios, CgPortfolio.CMVComparatorDescendingMF);
                    break;
                case 111:
                    Collections.sort(portfolios, CgPortfolio.invCostComparatorAscendingMF);
                    break;
                case 112:
                    Collections.sort(portfolios, CgPortfolio.invCostComparatorDescendingMF);
                    break;
            }
        }
    }

    /**
     * Swaps in a new list and segment, derives isZeroSelected from selectionType "Z", and clears
     * isGroupExpanded. The swipe and quick-order flags are left as they were. The full refresh
     * also recomputes every group view type.
     */
    public void update(String selectionType, String selectedSegment, List<CgPortfolio> strings) {
        this.selectionType = selectionType;
        this.selectedSegment = selectedSegment;
        this.portfolioStockList = strings;
        isGroupExpanded = false;
        isZeroSelected = selectionType.equals("Z") ? true : false;
        notifyDataSetChanged();
    }

    /**
     * KEY must hold at least one "-": the part before it is the segment id and the part after it
     * is the token. For example, "1-22" gives segment "1" and token "22", while a key without "-"
     * throws on the token lookup. Segment "0" is treated as an expired contract.
     */
    void advanceOrderClicked(String KEY, boolean isBuy, String Y) {
        String key = KEY;

        String spliter = "-";

        String[] splitKey = key.split(spliter);

        String seg_id = splitKey[0];  // seg_id part
        String tk_no = splitKey[1]; // tk_no part;
        if (seg_id.equals("0")) {
            expiredContractSnackBar();
            return;
        }

        Intent intent = new Intent(context, OrderProcessingActivity.class);
        intent.putExtra(CgUtils.SEGMENT_ID, seg_id);
        intent.putExtra(CgUtils.TOKEN_NO, tk_no);
        intent.putExtra("SCRIP_NAME", Y);
        intent.putExtra("from", "PORTFOLIO - EQUITY GAIN/LOSS");

        // The order screen reads 1 as buy and 2 as sell. Its result comes back to the activity
        // with request code 101.
        if (isBuy) {
            intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
        } else {
            intent.putExtra(CgUtils.IS_ORDER_BUY, 2);
        }

        context.startActivityForResult(intent, 101);
    }

    /**
     * Uses the same KEY parsing and expired-segment rule as advanceOrderClicked, but opens the
     * quote screen in place through MainActivity.
     */
    void callGetQuote(String KEY, String Y) {
        String key = KEY;

        String spliter = "-";

        String[] splitKey = key.split(spliter);

        String seg_id = splitKey[0];  // seg_id part
        String tk_no = splitKey[1]; // tk_no part;

        if (seg_id.equals("0")) {
            expiredContractSnackBar();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, seg_id);
        bundle.putString(CgUtils.TOKEN_NO, tk_no);
        bundle.putString("SCRIP_NAME", Y);
        bundle.putString("from", "PORTFOLIO - EQUITY GAIN/LOSS");
        // Sets a static flag in CgUtils before navigating, so it holds app-wide state beyond this
        // adapter.
        CgUtils.isNavigationPlaceOrderCall = true;
        GetQuoteParentFragment fragmentDemo = GetQuoteParentFragment.Companion.newInstance(bundle);
        ((MainActivity) context).switchContent(fragmentDemo, "GetQuoteParentFragment", true);
    }

    /**
     * Any exception while building the arguments or navigating, for example a null item, ends in
     * the no-data snackbar instead of a crash.
     */
    void callTransactionHistoryFragment(String KEY, CgPortfolio item) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("SCRIP ID", KEY);
            // Quantity is rounded to the nearest whole number. For example, a QTY of 9.6 passes
            // 10.
            bundle.putInt(CgUtils.QUANTITY, Math.round((float) item.QTY));

            bundle.putString("SELECTED SEGMENT", selectedSegment);
            bundle.putString("SELECTED_YEAR", selectedYear);
            String ISIN = item.ISIN;
            String SCRIP_NAME = item.SY;
            // Segments other than EQ (case-insensitive here) have no ISIN in use, so DE is passed
            // as both the ISIN and the scrip name.
            if (!selectedSegment.equalsIgnoreCase("EQ")) {
                ISIN = item.DE;
                SCRIP_NAME = ISIN;
            }

            bundle.putString(CgUtils.ISIN, ISIN);
            bundle.putString("SCRIP_NAME", SCRIP_NAME);
            PortfolioTransactionFragment portfolioTransactionFragment = PortfolioTransactionFragment.Companion.newInstance(bundle);
            ((MainActivity) context).switchContent(portfolioTransactionFragment, TAG, true);
        } catch (Exception e) {
            showNoDataSnackBar();
        }
    }

    /**
     * Unlike the expired-contract snackbar, a new instance is built on every call.
     */
    private void showNoDataSnackBar() {
        Snackbar snackbar = Snackbar.make(((MainActivity) context).findViewById(android.R.id.content), context.getResources().getString(R.string.str_no_data_found), Snackbar.LENGTH_SHORT)
                .setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(context.getResources().getColor(R.color.app_green));
        snackbar.show();
    }

    /**
     * Uses the same segment-token split and expired rule as the order and quote paths.
     */
    void setAlertClicked(String KEY) {
        String key = KEY;

        String spliter = "-";

        String[] splitKey = key.split(spliter);

        String seg_id = splitKey[0];  // seg_id part
        String tk_no = splitKey[1]; // tk_no part;

        if (seg_id.equals("0")) {
            expiredContractSnackBar();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, seg_id);
        bundle.putString(CgUtils.TOKEN_NO, tk_no);
        bundle.putString("from", "PORTFOLIO - EQUITY GAIN/LOSS");
        Fragment fragmentAlert = new SetAlertFragmentNew();
        fragmentAlert.setArguments(bundle);
        ((MainActivity) context).switchContent(fragmentAlert, TAG, true);

    }

    /**
     * Binding reads the new code onto each holding, so every row is rebound right away.
     */
    public void setSelectedGLType(int type) {
        this.selectedGLType = type;
        notifyDataSetChanged();
    }


    /**
     * Clears and focuses the field. The soft keyboard request is posted so it runs after the focus
     * change is processed by the view.
     */
    void setupInitialQuantityEditText(Context context, EditText editText) {
        editText.requestFocus();
        editText.setText("");

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED));
    }

    /**
     * For derivatives, steps down to the previous lot multiple. With a lot of 50, 120 becomes 100
     * (remainder 20) and 100 becomes 50 (a whole lot). Other segments subtract 1. An empty field
     * or 0 is left alone, and unparsable text shows the "quantity too large" snackbar.
     */
    private void performSubtractionOperation(EditText editText, int loteSize, boolean isDerivativeSegment) {
        try {
            String qty = editText.getText().toString();
            // A lot size below 1 is treated as 1, so the modulo never divides by zero.
            if (loteSize < 1) {
                loteSize = 1;
            }

            if (TextUtils.isEmpty(qty) || Integer.parseInt(qty) == 0) {
                //Do nothing
            } else {

                if (isDerivativeSegment) {
                    int extras = Integer.parseInt(qty);
                    int remainder = extras % loteSize;
                    if (remainder != 0) {
                        extras = remainder;
                    } else {
                        extras = loteSize;
                    }
                    editText.setText(String.valueOf(Integer.parseInt(qty) - extras));
                } else {
                    editText.setText(String.valueOf(Integer.parseInt(qty) - 1));
                }
            }
            // Moves the cursor to the end after the text is replaced.
            editText.setSelection(editText.getText().length());
        } catch (Exception ex) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * For derivatives, rounds up to the next lot multiple. With a lot of 50, 120 becomes 120 + 30
     * = 150, and an exact 100 becomes 150. An empty field starts at one lot. Other segments add 1
     * or start at 1. Text that does not parse as an int shows the snackbar.
     */
    private void performAdditionOperation(EditText editText, int loteSize, boolean isDerivativeSegment) {
        if (loteSize < 1) {
            loteSize = 1;
        }

        try {

            if (isDerivativeSegment) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText(String.valueOf(loteSize));
                } else {
                    int extras = Integer.parseInt(editText.getText().toString());
                    int remainder = extras % loteSize;
                    extras = extras + (loteSize - remainder);
                    editText.setText(String.valueOf(extras));
                }

            } else {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText("1");
                } else {
                    editText.setText(String.valueOf(Integer.parseInt(editText.getText().toString()) + 1));
                }
            }
            editText.setSelection(editText.getText().length());

        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Segments 11 to 14 allow four decimal places and all others two. Both cases cap input at 10
     * characters.
     */
    private InputFilter[] getInputFilter(int segmentId) {
        InputFilter[] FilterArray;
        // these segments allow four decimal places
        switch (segmentId) {
            case 11:
            case 12:
            case 13:
            case 14:
                FilterArray = new InputFilter[2];
                FilterArray[0] = new DecimalDigitsInputFilter(4);
                FilterArray[1] = new InputFilter.LengthFilter(10);
                return FilterArray;
        }

        FilterArray = new InputFilter[2];
        FilterArray[0] = new DecimalDigitsInputFilter(2);
        FilterArray[1] = new InputFilter.LengthFilter(10);
        return FilterArray;
    }

    /**
     * Segments 1 to 4, 15 and 16 show the plain quantity label. Segments 5 to 14 show the lots
     * label and attach a layout listener. Any other id leaves the label unchanged.
     */
    private void setQuantityLabel(int segmentId, TextView textQuantity) {

        switch (segmentId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 15:
            case 16:
                textQuantity.setText(context.getResources().getString(R.string.str_quantity));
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
                textQuantity.setText(context.getResources().getString(R.string.str_qty_in_lots));
                viewTreeObserver = textQuantity.getViewTreeObserver();
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // shrink the label until it fits on one line
                        if (textQuantity != null && textQuantity.getVisibility() == View.VISIBLE && textQuantity.getLineCount() > 1) {
                            // Each pass reduces the text by 2px, for example 30px to 28px, which
                            // triggers another layout pass that re-checks the line count.
                            float size = textQuantity.getTextSize();
                            textQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, size - 2);
                        } else {
                            // The observer is fetched again here because the one stored earlier
                            // may no longer be alive. The listener removes itself once the label
                            // fits or is hidden.
                            textQuantity.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                    }
                });
                break;

        }

    }

    /**
     * This class reads and exposes this snackbar but never assigns it.
     */
    public Snackbar getPleaseWaitSnackbar() {
        return pleaseWaitSnackbar;
    }

}
