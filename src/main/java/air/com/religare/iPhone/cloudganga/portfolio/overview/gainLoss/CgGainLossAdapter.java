/*
 * Feeds an expandable, swipeable list of portfolio holdings from two Firebase queries joined by a
 * CgFirebaseIndexArray. Each group row is one scrip, paired with its portfolio entry through the
 * shared snapshot key. Each group has exactly one child row, and its layout depends on whether the
 * row was tapped or swiped. Firebase events arrive in onChildChanged, which caches portfolio
 * objects and per-key metrics, reports values to a PortfolioCallback, then notifies the list or,
 * once every expected row is present, applies the saved sort. update must run before the list is
 * shown; cleanup ends the array's work.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArray;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableSwipeableGroupViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.cloudganga.portfolio.equity.PortfolioCallback;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgPortfolioGroupViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.transactionHistory.CgTransactionHistoryFragment;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.SnapshotParser;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves both as the expandable item adapter and as the change listener registered on mSnapshots,
 * so Firebase events and view binding read and write the same fields. Group and child ids are
 * plain positions. Every group has a single child, so the child row's look is driven by the flag
 * fields below rather than by separate child data.
 */
public class CgGainLossAdapter extends AbstractExpandableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder> implements ExpandableSwipeableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder>, BaseChangeEventListener {

    public static String TAG = CgGainLossAdapter.class.getSimpleName();
    /**
     * True when update received selection type "Z". In that mode every group uses the ZERO layout
     * and metrics go to the realised-value callback. Swipes are disabled outside "EQ", and sorting
     * reads the "portfolioSortIdClosed" preference instead of "portfolioSortIdOpen".
     */
    boolean isZeroSelected = false;
    /**
     * Cast to MainActivity for snackbars, dialogs and fragment switching, and used to start
     * OrderProcessingActivity for result, so the constructor that sets it expects a MainActivity.
     */
    Activity context;
    /**
     * Drives expansion. Every handler here collapses all groups before expanding one, so at most
     * one group's child row is open at a time.
     */
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    DatabaseReference dataRef;
    Query keyRef;
    SharedPreferences sharedPreferences;
    /**
     * Group view types returned by getGroupItemViewType. ZERO selects
     * CgGainLossZeroGroupViewHolder; OTHER selects CgPortfolioGroupViewHolder.
     */
    int ZERO = 2;
    int OTHER = 1;
    public String selectedSegment;
    View.OnClickListener plusMinusClickListener;
    View.OnClickListener placeOrderOptionsClickListener;
    String selectionType;
    ViewTreeObserver viewTreeObserver;
    /**
     * Scratch holders for sort: the entries of one metric map are copied into a list so they can
     * be ordered by value.
     */
    Set<Map.Entry<String, Double>> keyValueSet;
    List<Map.Entry<String, Double>> listStringFloat;
    public Snackbar pleaseWaitSnackbar;
    Snackbar scripExpiredSnackBar;
    /**
     * Scrip snapshots from dataRef, in display order. It is the list object obtained from
     * mSnapshots in update, and sort reorders it in place before handing it back with
     * setSortedSnapshots. This class only reorders it, so its rows come from the array.
     */
    List<DataSnapshot> dataSnapShotList;
    /**
     * Portfolio snapshots from keyRef. onChildChanged copies them into keyPortfolioHash whenever
     * the map's size differs from this list's size.
     */
    List<DataSnapshot> keyRefSnapShotList;
    /**
     * Joins keyRef and dataRef and calls back into this adapter. update replaces it and calls
     * cleanup on the previous instance.
     */
    CgFirebaseIndexArray mSnapshots;
    public String selectedYear;
    /**
     * Child view types, chosen in getChildItemViewType from the four flags below. EXPAND is the
     * default detail row with buy, sell, quote, alert and history actions.
     */
    final int EXPAND = 1;
    final int QUICKBUY = 2;
    final int QUICKSELL = 3;
    final int PLACEORDERBUY = 4;
    final int PLACEORDERSELL = 5;
    /**
     * Set by onSwipeGroupItem and cleared by group taps. isSwipedLeft yields the QUICKBUY child
     * and isSwipedRight yields the QUICKSELL child.
     */
    boolean isSwipedRight = false;
    boolean isSwipedLeft = false;
    /**
     * Checked after the swipe flags in getChildItemViewType to pick PLACEORDERBUY or
     * PLACEORDERSELL. This class only ever sets them to false.
     */
    boolean quickBuyClicked = false;
    boolean quickSellClicked = false;
    /**
     * While true, onDataChanged and the forwarding step at the end of onChildChanged skip list
     * notifications, so live updates do not rebind the open row; cached metrics and callbacks
     * still update. The portfolio row tap handlers set it, and collapse taps and update clear it.
     */
    public boolean isGroupExpanded = false;
    /**
     * Maps each key to its scrip snapshot, filled on ADDED and CHANGED events. sort uses it to
     * turn ordered metric keys back into snapshots, so only keys present here can appear in a
     * metric-sorted list.
     */
    Map<String, DataSnapshot> snapShotHash = new HashMap<>();
    /**
     * Maps each key to its portfolio entry from keyRef, pairing each scrip row with its holding.
     * onChildChanged rebuilds it from keyRefSnapShotList, and update replaces it with an empty
     * map.
     */
    HashMap<String, CgPortfolio> keyPortfolioHash = new HashMap<String, CgPortfolio>();
    /**
     * Per-key metric caches, written on ADDED and CHANGED events and read only by sort. Buy, sell,
     * realised and investment values are copied from the portfolio's PC, TSV, RV and INV.
     * Unrealised, today's change and market value are computed from the portfolio and the scrip's
     * live fields. Unlike keyPortfolioHash and snapShotHash, update does not replace these maps.
     */
    Map<String, Double> stringBuyValueHash = new HashMap<String, Double>();
    Map<String, Double> stringSellValueHash = new HashMap<String, Double>();
    Map<String, Double> stringRealValueHash = new HashMap<String, Double>();
    Map<String, Double> stringUnRealValueHash = new HashMap<String, Double>();
    Map<String, Double> stringTodayValueHash = new HashMap<String, Double>();
    Map<String, Double> stringCmvValueHash = new HashMap<String, Double>();
    Map<String, Double> stringInvValueHash = new HashMap<String, Double>();
    /**
     * Expected number of rows, set through setTotalScripCount. When it is nonzero and the array
     * reaches this size, each ADDED event triggers a full sort instead of a single insert
     * notification. onChildChanged also treats a keyPortfolioHash of exactly this size as
     * complete.
     */
    int totalScripCount = 0;
    /**
     * Written into each CgPortfolio before its group row binds. setSelectedGLType changes it and
     * rebinds every row. 101 is the value used until then.
     */
    int selectedGLType = 101;
    /**
     * Receives per-key realised, unrealised and today's values from onChildChanged as Firebase
     * events arrive.
     */
    PortfolioCallback portfolioCallback;

    /**
     * Stores the dependencies and then calls update, which builds the Firebase index array and
     * registers this adapter as its listener. update casts context to MainActivity, so context
     * must be assigned first. setHasStableIds makes the positional ids from getGroupId and
     * getChildId act as stable ids.
     */
    public CgGainLossAdapter(Activity context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager,
                             String selectionType, Query keyRef, DatabaseReference dataRef, String selectedSegment,
                             PortfolioCallback portfolioCallback) {

        this.context = context;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.selectedSegment = selectedSegment;
        this.portfolioCallback = portfolioCallback;
        // Must follow the assignments above, because update reads context for the please-wait
        // snackbar. It also writes selectedSegment again with the same value.
        update(selectionType, keyRef, dataRef, selectedSegment);
        setHasStableIds(true);
    }

    /**
     * Sets only the item manager. No context, Firebase queries or snapshot lists are assigned
     * here.
     */
    public CgGainLossAdapter(RecyclerViewExpandableItemManager recyclerViewExpandableItemManager) {
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        setHasStableIds(true);
    }

    /**
     * Because the id is the position, a scrip that moves after a sort takes the id of its new
     * slot.
     */
    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return unique value within all group items.
        return groupPosition;
    }

    /**
     * Every group shares one view type, decided by isZeroSelected, which only update changes.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        if (isZeroSelected) {
            return ZERO;
        } else {
            return OTHER;
        }
    }

    @Override
    public CgAbstractExpandableSwipeableGroupViewHolder onCreateGroupViewHolder(final ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        // The zero layout applies regardless of segment. Both remaining branches build the same
        // portfolio holder, so "EQ" and other segments differ only in how binding configures it.
        if (viewType == ZERO) {
            return CgGainLossZeroGroupViewHolder.newInstance(parent);
        } else if (selectedSegment.equals("EQ")) {
            return CgPortfolioGroupViewHolder.newInstance(parent);
        } else {
            return CgPortfolioGroupViewHolder.newInstance(parent);
        }
    }

    @Override
    public CgAbstractExpandableChildViewHolder onCreateChildViewHolder(final ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        // Maps the child types from getChildItemViewType to holders. That method returns only
        // these five constants, so the adapter's own type lookup never reaches the null branch.
        if (viewType == EXPAND) {
            return CgGainLossChildViewHolder.newInstance(parent);
        } else if (viewType == QUICKBUY) {
            return CgQuickBuyChildViewHolder.newInstance(parent);
        } else if (viewType == QUICKSELL) {
            return CgQuickSellChildViewHolder.newInstance(parent);
        } else if (viewType == PLACEORDERBUY) {
            return CgPlaceOrderBuyChildViewHolder.newInstance(parent);
        } else if (viewType == PLACEORDERSELL) {
            return CgPlaceOrderSellChildViewHolder.newInstance(parent);
        } else {
            return null;
        }
    }

    @Override
    public void onBindGroupViewHolder(final CgAbstractExpandableSwipeableGroupViewHolder holder, final int groupPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {

        // Binds only when Firebase has delivered scrips and portfolio snapshots and the position
        // is inside the scrip list. Otherwise nothing is bound, and the holder keeps whatever it
        // showed before.
        if (dataSnapShotList != null && dataSnapShotList.size() > 0 && keyRefSnapShotList.size() > 0 && dataSnapShotList.size() > groupPosition && dataSnapShotList.get(groupPosition) != null) {

            // Pairs the scrip with its holding through the shared snapshot key. The lookup can be
            // null while keyPortfolioHash is still filling; the data binding is then skipped, but
            // the click listener is still attached.
            CgPortfolio cgPortfolio = keyPortfolioHash.get(dataSnapShotList.get(groupPosition).getKey());
            final CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);
            if (holder instanceof CgGainLossGroupViewHolder) {
                if (cgPortfolio != null) {
                    ((CgGainLossGroupViewHolder) holder).bindData(cgPortfolio, cgScrip);
                    ((CgGainLossGroupViewHolder) holder).textViewQty.setText("QTY : " + Math.round(cgPortfolio.QTY));
                }
                ((CgGainLossGroupViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Toggle behaviour. Tapping the open group collapses everything. Tapping
                        // another group resets the swipe and quick-order flags so its child comes
                        // back as the EXPAND detail row, collapses any open group, expands this
                        // one and scrolls it into view.
                        if (groupPosition >= 0) {
                            if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                                // this may cause group items to be removed
                                recyclerViewExpandableItemManager.collapseAll();
                                // Clearing this lets live Firebase updates notify the list again.
                                isGroupExpanded = false;
                            } else {
                                // this may cause group items to be inserted
                                isSwipedRight = false;
                                isSwipedLeft = false;
                                quickBuyClicked = false;
                                quickSellClicked = false;
                                // Set before expanding, so change events stop notifying the list
                                // while this row is open.
                                isGroupExpanded = true;
                                recyclerViewExpandableItemManager.collapseAll();
                                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                                // Runs after expandGroup so the scroll accounts for the newly
                                // shown child row.
                                adjustScrollPositionOnGroupExpanded(groupPosition);
                            }
                        }
                    }
                });
            } else if (holder instanceof CgPortfolioGroupViewHolder) {
                // The selected type is written into the portfolio object held in keyPortfolioHash.
                // The change therefore persists on that cached object, not just for this bind.
                if (cgPortfolio != null) {
                    cgPortfolio.selectedGLType = selectedGLType;
                    ((CgPortfolioGroupViewHolder) holder).bindPortfolioGroupData(cgPortfolio, cgScrip);
                    ((CgPortfolioGroupViewHolder) holder).textViewQty.setText("QTY : " + Math.round(cgPortfolio.QTY));
                }
                ((CgPortfolioGroupViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (groupPosition >= 0) {
                            if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                                // this may cause group items to be removed
                                recyclerViewExpandableItemManager.collapseAll();
                                isGroupExpanded = false;
                            } else {
                                // this may cause group items to be inserted
                                isSwipedRight = false;
                                isSwipedLeft = false;
                                quickBuyClicked = false;
                                quickSellClicked = false;
                                isGroupExpanded = true;
                                recyclerViewExpandableItemManager.collapseAll();
                                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                                adjustScrollPositionOnGroupExpanded(groupPosition);
                                // On expansion, a portfolio SID of 1 or 3 paired with a scrip
                                // whose SID is still 0 triggers a refresh request. The request
                                // uses the user name stored under "uname", or an empty string when
                                // none is stored.
                                if (cgPortfolio != null && (cgPortfolio.SID == 1 ||
                                        cgPortfolio.SID == 3) && cgScrip != null && cgScrip.SID == 0) {
                                    FirebaseUtils
                                            .requestPortfolioRefresh(context, sharedPreferences.getString("uname", ""));
                                }
                            }
                        }
                    }
                });
            } else if (holder instanceof CgGainLossZeroGroupViewHolder) {
                // The zero holder binds the same pair. Its tap handler below expands and collapses
                // without touching isGroupExpanded, so list notifications keep running while a
                // closed-position row is open.
                if (cgPortfolio != null) {
                    ((CgGainLossZeroGroupViewHolder) holder).bindData(cgPortfolio, cgScrip);
                }
                // Only the "EQ" segment makes the short and long term gain section visible. For
                // other segments this code leaves the visibility as the layout or an earlier bind
                // left it.
                if (selectedSegment.contentEquals("EQ")) {
                    ((CgGainLossZeroGroupViewHolder) holder).linearLayoutShortTermLongTermGain.setVisibility(View.VISIBLE);
                }
                ((CgGainLossZeroGroupViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (groupPosition >= 0) {
                            if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                                // this may cause group items to be removed
                                recyclerViewExpandableItemManager.collapseAll();
                            } else {
                                // this may cause group items to be inserted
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
    }

    /**
     * Scrolls so the expanded group and its child fit on screen. The item height comes from the
     * list_item_height dimension, and the 16 dp margins are converted to pixels; for example, a
     * density of 2.75 gives 44 px top and bottom.
     */
    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        int listItemHeight = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);

        final int topMargin = (int) (16 * context.getResources().getDisplayMetrics().density);
        final int bottomMargin = topMargin;
        recyclerViewExpandableItemManager.scrollToGroup(groupPosition, listItemHeight, topMargin, bottomMargin);
    }

    @Override
    public void onBindChildViewHolder(final CgAbstractExpandableChildViewHolder holder, final int groupPosition, int i1, @IntRange(from = -8388608L, to = 8388607L) int viewType) {

        final CgPortfolio cgPortfolio;
        final CgScrip cgScrip;
        // A child binds only when both the scrip list and the portfolio snapshot list are longer
        // than groupPosition. Otherwise the holder is left untouched.
        if (dataSnapShotList != null && dataSnapShotList.size() > groupPosition && keyRefSnapShotList.size() > groupPosition) {
            cgPortfolio = keyPortfolioHash.get(dataSnapShotList.get(groupPosition).getKey());
            cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);

            // A scrip SID of 0 is replaced by the integer before the first dash of its key; for
            // example, key "4-1234" gives SID 4. This changes the cgScrip object parsed for this
            // bind, which all the listeners below capture. If the prefix is also 0, SID stays 0
            // and the buy and sell handlers show the expired-contract snackbar.
            if (cgScrip.SID == 0) {
                // The key prefix must parse as an int, or Integer.parseInt throws during binding.
                String[] keyArray1 = dataSnapShotList.get(groupPosition).getKey().split("-");
                int SID = Integer.parseInt(keyArray1[0]);
                cgScrip.SID = SID;
            }

            // Layout depends on mode. Closed positions hide the value block and show actions only
            // for "EQ". Open positions show both blocks, using the equity block for "EQ" and the
            // other block elsewhere. The inline place-order section is hidden on every bind, so a
            // form opened by placeOrder does not carry over to a recycled row.
            if (holder instanceof CgGainLossChildViewHolder) {
                ((CgGainLossChildViewHolder) holder).bindData(cgPortfolio, cgScrip);
                if (isZeroSelected) {
                    if (!selectedSegment.contentEquals("EQ")) {
                        ((CgGainLossChildViewHolder) holder).layoutValue.setVisibility(View.GONE);
                        ((CgGainLossChildViewHolder) holder).layoutOptions.setVisibility(View.GONE);
                    } else {
                        ((CgGainLossChildViewHolder) holder).layoutValue.setVisibility(View.GONE);
                        ((CgGainLossChildViewHolder) holder).layoutOptions.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((CgGainLossChildViewHolder) holder).layoutOptions.setVisibility(View.VISIBLE);
                    ((CgGainLossChildViewHolder) holder).layoutValue.setVisibility(View.VISIBLE);
                    if (!selectedSegment.contentEquals("EQ")) {
                        if (cgPortfolio != null) {
                            // These checks run after bindData, so a dash replaces whatever text
                            // bindData put in the short or long gain field when ST or LT is
                            // exactly 0.
                            if (cgPortfolio.ST == 0) {
                                ((CgGainLossChildViewHolder) holder).textShortGain.setText("-");
                            }
                            if (cgPortfolio.LT == 0) {
                                ((CgGainLossChildViewHolder) holder).textLongGain.setText("-");
                            }
                        } else {
                            ((CgGainLossChildViewHolder) holder).textShortGain.setText("-");
                            ((CgGainLossChildViewHolder) holder).textLongGain.setText("-");
                        }
                        ((CgGainLossChildViewHolder) holder).layoutPortfolioEquity.setVisibility(View.GONE);
                        ((CgGainLossChildViewHolder) holder).layoutPortfolioOther.setVisibility(View.VISIBLE);
                    } else {
                        ((CgGainLossChildViewHolder) holder).layoutPortfolioEquity.setVisibility(View.VISIBLE);
                        ((CgGainLossChildViewHolder) holder).layoutPortfolioOther.setVisibility(View.GONE);
                    }
                }
                ((CgGainLossChildViewHolder) holder).layoutPlaceOrder.setVisibility(View.GONE);
                ((CgGainLossChildViewHolder) holder).textBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every order action first checks getDormantUserPAN. When it returns a
                        // non-empty value, the dormant dialog opens with the stored "uname" and
                        // "sessionId", and no order screen is started.
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                            CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        } else {
                            // Uses the SID as corrected during bind, so a scrip stored with SID 0
                            // but carrying a numeric key prefix can still trade.
                            if (cgScrip.SID == 0) {
                                expiredContractSnackBar();
                            } else {
                                // The list may have shrunk or been replaced by update since the
                                // row was bound. The position is therefore rechecked against the
                                // current field at click time before the key is read.
                                if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                                    String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                                    if (quoteKey != null) {
                                        // true marks a buy. The sell button below passes false,
                                        // and advanceOrderClicked turns the flag into the
                                        // IS_ORDER_BUY extra 1 or 2.
                                        advanceOrderClicked(quoteKey, true, cgScrip.DE);
                                    }
                                }
                            }
                        }
                    }
                });
                ((CgGainLossChildViewHolder) holder).textsell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same dormant check and SID guard as the buy button; only the order side
                        // passed on differs.
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                            CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        } else {
                            if (cgScrip.SID == 0) {
                                expiredContractSnackBar();
                            } else {
                                if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                                    String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                                    if (quoteKey != null) {
                                        advanceOrderClicked(quoteKey, false, cgScrip.DE);
                                    }
                                }
                            }
                        }
                    }
                });

                ((CgGainLossChildViewHolder) holder).textQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Quote and alert actions skip the dormant check. Their helpers still
                        // refuse keys whose first part is "0".
                        if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                            String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                            if (quoteKey != null) {
                                callGetQuote(quoteKey, cgScrip.DE);
                            }
                        }
                    }
                });

                ((CgGainLossChildViewHolder) holder).textAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                            String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                            if (quoteKey != null) {
                                setAlertClicked(quoteKey);
                            }
                        }
                    }
                });

                ((CgGainLossChildViewHolder) holder).buttonTransactionHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                            String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                            // For segments other than "EQ", the portfolio's SY is overwritten with
                            // the scrip's DE before the history screen opens. Because cgPortfolio
                            // is the object stored in keyPortfolioHash, the new value stays for
                            // later binds.
                            if (!selectedSegment.equals("EQ") && cgScrip != null && cgPortfolio != null
                                    && cgScrip.DE != null) {
                                cgPortfolio.SY = cgScrip.DE;
                            }
                            // Without a portfolio entry nothing opens, since the history bundle is
                            // built from the portfolio's fields.
                            if (cgPortfolio != null) {
                                callTransactionHistoryFragment(quoteKey, cgPortfolio);
                            }
                        }
                    }
                });


            }
            // Quick-buy row, shown after a left swipe. The button is labelled "BUY", the remove
            // action is hidden, and the layout's weight sum is set to 3 for the views that remain.
            if (holder instanceof CgQuickBuyChildViewHolder) {
                ((CgQuickBuyChildViewHolder) holder).textViewQuickBuy.setText("BUY");
                ((CgQuickBuyChildViewHolder) holder).layoutQuickBuy.setWeightSum(3f);
                ((CgQuickBuyChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.GONE);
                ((CgQuickBuyChildViewHolder) holder).textViewGetQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                            String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                            if (quoteKey != null) {
                                callGetQuote(quoteKey, cgScrip.DE);
                            }
                        }
                    }
                });


                ((CgQuickBuyChildViewHolder) holder).textViewAdvanceOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This action checks dormancy but not the scrip's SID. The expired check
                        // is left to advanceOrderClicked, which tests the key's first part
                        // instead.
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                            CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        } else {
                            if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                                String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                                if (quoteKey != null) {
                                    advanceOrderClicked(quoteKey, true, cgScrip.DE);
                                }
                            }
                        }
                    }
                });

                ((CgQuickBuyChildViewHolder) holder).textViewSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                            String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                            if (quoteKey != null) {
                                setAlertClicked(quoteKey);
                            }
                        }
                    }
                });


                ((CgQuickBuyChildViewHolder) holder).textViewQuickBuy.setOnClickListener(v -> {
                    // Behaves like the detail row's buy button: dormant check, then the SID guard,
                    // then the full order screen through advanceOrderClicked.
                    if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                        CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences),
                                sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                    } else {
                        if (cgScrip.SID == 0) {
                            expiredContractSnackBar();
                        } else {
                            if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                                String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                                if (quoteKey != null) {
                                    advanceOrderClicked(quoteKey, true, cgScrip.DE);
                                }
                            }
                        }
                    }
                });

            } else if (holder instanceof CgQuickSellChildViewHolder) {
                ((CgQuickSellChildViewHolder) holder).textViewQuickSell.setText("SELL");
                ((CgQuickSellChildViewHolder) holder).mainLayout.setWeightSum(3f);
                ((CgQuickSellChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.GONE);
                ((CgQuickSellChildViewHolder) holder).textViewGetQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                            String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                            if (quoteKey != null) {
                                callGetQuote(quoteKey, cgScrip.DE);
                            }
                        }
                    }
                });

                ((CgQuickSellChildViewHolder) holder).textAdvanceOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Mirrors the quick-buy advance order, passing false so the order screen
                        // opens on the sell side.
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                            CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        } else {
                            if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                                String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                                if (quoteKey != null) {
                                    advanceOrderClicked(quoteKey, false, cgScrip.DE);
                                }
                            }
                        }

                    }
                });
                ((CgQuickSellChildViewHolder) holder).textViewQuickSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same sequence as the quick buy button, ending in advanceOrderClicked
                        // with the sell flag.
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                            CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        } else {
                            if (cgScrip.SID == 0) {
                                expiredContractSnackBar();
                            } else {
                                if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                                    String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                                    if (quoteKey != null) {
                                        advanceOrderClicked(quoteKey, false, cgScrip.DE);
                                    }
                                }
                            }
                        }
                    }
                });

                ((CgQuickSellChildViewHolder) holder).textViewSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (dataSnapShotList != null && groupPosition < dataSnapShotList.size()) {
                            String quoteKey = dataSnapShotList.get(groupPosition).getKey();
                            if (quoteKey != null) {
                                setAlertClicked(quoteKey);
                            }
                        }
                    }
                });
            } else if (holder instanceof CgPlaceOrderBuyChildViewHolder) {

                // Sets up the inline buy form. The quantity box is cleared and focused with the
                // keyboard raised, and the price starts at the scrip's LTP. The price filter
                // allows 4 or 2 decimals depending on SID.
                setupInitialQuantityEditText(context, ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity);
                ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setText(String.valueOf(cgScrip.LTP));
                ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setFilters(getInputFilter(cgScrip.SID));
                // Computed once per bind and captured by the plus and minus listener, so stepping
                // uses RL as the lot only for SIDs 2, 4 and 16.
                final boolean doesHaveLotSize = doesScripHaveLotSize(cgScrip);
                // Picks the "quantity" or "quantity in lots" label from the SID, and for lot-based
                // labels installs the shrink-to-fit layout listener.
                setQuantityLabel(cgScrip.SID, ((CgPlaceOrderBuyChildViewHolder) holder).textViewQuantity);
                // The field is overwritten on every bind and holds only the most recent listener.
                // Each holder keeps its own instance through the setOnClickListener calls below.
                plusMinusClickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        if (id == R.id.layout_plus_btn) {
                            performAdditionOperation(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity, cgScrip.RL, doesHaveLotSize);
                        } else if (id == R.id.layout_minus_btn) {
                            performSubtractionOperation(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity, cgScrip.RL, doesHaveLotSize);
                        }
                    }
                };
                ((CgPlaceOrderBuyChildViewHolder) holder).layoutMinusButton.setOnClickListener(plusMinusClickListener);
                ((CgPlaceOrderBuyChildViewHolder) holder).layoutPlusButton.setOnClickListener(plusMinusClickListener);
                ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Turning on a market order disables and dims the price box, because the
                        // order is sent with OP 0 in that case. Turning it off re-enables the box
                        // and leaves its text as it was.
                        if (isChecked) {
                            ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setEnabled(false);
                            ((CgPlaceOrderBuyChildViewHolder) holder).layoutPrice.setAlpha(0.5f);
                        } else {
                            ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setEnabled(true);
                            ((CgPlaceOrderBuyChildViewHolder) holder).layoutPrice.setAlpha(1f);
                        }
                    }
                });

                ((CgPlaceOrderBuyChildViewHolder) holder).textViewPlaceOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The key must have at least two dash-separated parts. The first becomes
                        // the order SID and the second its TN.
                        String[] keyArray = dataSnapShotList.get(groupPosition).getKey().split("-");
                        // Any exception from validation or order building is caught here and shown
                        // as the quantity-too-large message. This includes quantity text too long
                        // for Integer.parseInt, such as "9999999999".
                        try {
                            placeOrderClicked(holder, keyArray, cgScrip);
                        } catch (Exception e) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
                        }
                    }
                });
            } else if (holder instanceof CgPlaceOrderSellChildViewHolder) {

                // The sell form is prepared the same way as the buy form, starting from LTP with
                // the same SID-based filter and label.
                setupInitialQuantityEditText(context, ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity);
                ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setText(String.valueOf(cgScrip.LTP));
                ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setFilters(getInputFilter(cgScrip.SID));
                final boolean doesHaveLotSize = doesScripHaveLotSize(cgScrip);
                setQuantityLabel(cgScrip.SID, ((CgPlaceOrderSellChildViewHolder) holder).textViewQuantity);
                plusMinusClickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        if (id == R.id.layout_plus_btn) {
                            performAdditionOperation(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity, cgScrip.RL, doesHaveLotSize);
                        } else if (id == R.id.layout_minus_btn) {
                            performSubtractionOperation(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity, cgScrip.RL, doesHaveLotSize);
                        }
                    }
                };
                ((CgPlaceOrderSellChildViewHolder) holder).layoutPlusButton.setOnClickListener(plusMinusClickListener);
                ((CgPlaceOrderSellChildViewHolder) holder).layoutMinusButton.setOnClickListener(plusMinusClickListener);
                ((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setEnabled(false);
                            ((CgPlaceOrderSellChildViewHolder) holder).layoutPrice.setAlpha(0.5f);
                        } else {
                            ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setEnabled(true);
                            ((CgPlaceOrderSellChildViewHolder) holder).layoutPrice.setAlpha(1f);
                        }
                    }
                });

                ((CgPlaceOrderSellChildViewHolder) holder).textViewPlaceOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String[] keyArray = dataSnapShotList.get(groupPosition).getKey().split("-");
                        try {
                            // Same key split and catch-all as the buy form's place button.
                            placeOrderClicked(holder, keyArray, cgScrip);
                        } catch (Exception e) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
                        }
                    }
                });
            }
        }
    }

    /**
     * Validates the inline form and, on success, starts OrderProcessingActivity with request code
     * 101 and a CgOrder. Checks run in order and stop at the first failure, each with its own
     * snackbar. The group is collapsed before validation, so a failed check also closes the form.
     */
    void placeOrderClicked(CgAbstractExpandableChildViewHolder holder, String[] keyArray, CgScrip cgScrip) {
        if (recyclerViewExpandableItemManager != null) {
            recyclerViewExpandableItemManager.collapseAll();
        }

        // Order identifiers come from the snapshot key, not from the scrip object; for example,
        // key "2-5678" gives SID 2 and TN 5678 after parsing below.
        String orderBuyTabSegmentId = keyArray[0];
        String orderBuyTabTokenNo = keyArray[1];

        //call place order activity with buy/sell order sent
        CgUtils.hiddenKeyboard(context);

        int SID = cgScrip.SID;
        // The price step is PT divided by DL, computed in float; for example, PT 5 and DL 100 give
        // 0.05. Limit prices must be a multiple of this step.
        float tickPrice = (float) cgScrip.PT / (float) cgScrip.DL;
        String lotSize = String.valueOf(cgScrip.RL);
        CgUtils.showLog(TAG, "cgScrip.SID " + cgScrip.SID + " tickPrice" + tickPrice + " lotSize" + lotSize + "cgScrip.PT" + cgScrip.PT + " cgScrip.DL" + cgScrip.DL);
        if (holder instanceof CgPlaceOrderBuyChildViewHolder) {

            String enteredQuantity = ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim();
            String enteredPrice = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();
            // An empty quantity is reported before any parsing, so the parse in the next check
            // only ever sees non-empty text.
            if (enteredQuantity.isEmpty()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
            } else if (Integer.parseInt(enteredQuantity) == 0) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
            } else if (enteredPrice.isEmpty() && !((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
            } else if (enteredPrice.trim().contentEquals(".")) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
            } else if (((SID == 2 || SID == 4 || SID == 16) && !CgUtils.isQuantityMultiple(lotSize, enteredQuantity))) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
            } else if (CgUtils.validatePriceUptoDecimal(enteredPrice) && !((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
            } else if (!((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), enteredPrice)) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
            } else {
                // The text is parsed again after validation; the same trimmed value passed the
                // earlier checks.
                int quantity = Integer.parseInt(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim());
                String price = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();
                boolean marketOrder = ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked();
                CgOrder cgOrder = new CgOrder();
                cgOrder.SID = Integer.parseInt(orderBuyTabSegmentId);
                cgOrder.TN = Integer.parseInt(orderBuyTabTokenNo);
                cgOrder.QTY = quantity;
                // Market orders send OP 0 and OT 2, while limit orders send the parsed price and
                // OT 1. BS is 1 in this buy branch and 2 in the sell branch, and RT is 1 in both.
                cgOrder.OP = marketOrder ? 0f : Float.valueOf(price);
                cgOrder.OT = marketOrder ? 2 : 1;
                cgOrder.BS = 1;
                cgOrder.RT = 1;
                Intent intent = new Intent(context, OrderProcessingActivity.class);
                intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                intent.putExtra("from", "PORTFOLIO - EQUITY GAIN/LOSS");
                // Request code 101 is used by every order screen this adapter starts.
                context.startActivityForResult(intent, 101);
            }
        } else if (holder instanceof CgPlaceOrderSellChildViewHolder) {

            // Same checks as the buy branch, but here the lot-multiple check runs before the
            // empty-price check. A sell with a bad lot and no price therefore reports the lot
            // first.
            String enteredQuantity = ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim();
            String enteredPrice = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();
            if (enteredQuantity.isEmpty()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
            } else if (Integer.parseInt(enteredQuantity) == 0) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
            } else if ((SID == 2 || SID == 4 || SID == 16) && !CgUtils.isQuantityMultiple(lotSize, enteredQuantity)) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
            } else if (enteredPrice.isEmpty() && !((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
            } else if (enteredPrice.trim().contentEquals(".")) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
            } else if (CgUtils.validatePriceUptoDecimal(enteredPrice) && !((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
            } else if (!((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), enteredPrice)) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
            } else {
                int quantity = Integer.parseInt(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim());
                String price = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();
                boolean marketOrder = ((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked();
                CgOrder cgOrder = new CgOrder();
                cgOrder.SID = Integer.parseInt(orderBuyTabSegmentId);
                cgOrder.TN = Integer.parseInt(orderBuyTabTokenNo);
                cgOrder.QTY = quantity;
                cgOrder.OP = marketOrder ? 0f : Float.valueOf(price);
                cgOrder.OT = marketOrder ? 2 : 1;
                cgOrder.BS = 2;
                cgOrder.RT = 1;
                Intent intent = new Intent(context, OrderProcessingActivity.class);
                intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                // The sell intent also carries the scrip's DE under SCRIP_NAME.
                intent.putExtra("SCRIP_NAME", cgScrip.DE);
                intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                intent.putExtra("from", "PORTFOLIO - EQUITY GAIN/LOSS");
                context.startActivityForResult(intent, 101);
            }
        }
    }

    /**
     * Lot-based SIDs. Keep this set in step with the lot checks in both placeOrderClicked methods,
     * which list the same three values.
     */
    private boolean doesScripHaveLotSize(CgScrip cgScrip) {

        switch (cgScrip.SID) {
            case 2:
            case 4:
            case 16:
                return true;

            default:
                return false;
        }
    }

    /**
     * Built on first use and reused afterwards. It attaches to the activity's content view, so
     * context must be a MainActivity.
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

    private InputFilter[] getInputFilter(int symbolId) {
        // Segments 11 to 14 allow 4 decimal digits in the price, the rest 2
        switch (symbolId) {
            case 11:
            case 12:
            case 13:
            case 14:
                // The LengthFilter caps the whole price text at 10 characters; "12345.6789" fits,
                // while "123456.7890" does not.
                return new InputFilter[]{new DecimalDigitsInputFilter(4), new InputFilter.LengthFilter(10)};
            default:
                return new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(10)};
        }
    }

    /**
     * Steps up to the next lot boundary. With a lot of 50, 120 becomes 150 (remainder 20, plus 30)
     * and 150 becomes 200; an empty box becomes one lot. Without a lot, the value rises by 1 and
     * an empty box becomes 1.
     */
    private void performAdditionOperation(EditText editText, int lotSize, boolean doesHaveLotSize) {
        // A lot below 1 is treated as 1, which also keeps the modulo below from dividing by zero.
        if (lotSize < 1) lotSize = 1;
        try {
            if (doesHaveLotSize) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText(String.valueOf(lotSize));
                } else {
                    int quantity = Integer.parseInt(editText.getText().toString());
                    int remainder = quantity % lotSize;
                    String newQuantity = String.valueOf(quantity + (lotSize - remainder));

                    editText.setText(newQuantity);
                }
            } else {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText("1");
                } else {
                    editText.setText(String.valueOf(Integer.parseInt(editText.getText().toString()) + 1));
                }
            }

            // Keeps the cursor after the new digits so further typing appends to them.
            editText.setSelection(editText.getText().length()); // Move cursor to end of text
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Steps down to the previous lot boundary. With a lot of 50, 120 becomes 100 by removing the
     * remainder, 100 becomes 50, and 50 becomes 0. Without a lot it subtracts 1. Empty text or 0
     * is left untouched, so from a non-negative start these buttons do not go below 0.
     */
    private void performSubtractionOperation(EditText editText, int lotSize, boolean doesHaveLotSize) {
        try {
            String existingQuantity = editText.getText().toString();
            if (lotSize < 1) lotSize = 1;
            // The zero check stops the button at 0 instead of producing a negative quantity.
            if (!TextUtils.isEmpty(existingQuantity) && Integer.parseInt(existingQuantity) != 0) {
                if (doesHaveLotSize) {
                    int remainder = Integer.parseInt(existingQuantity) % lotSize;
                    String newQuantity;
                    if (remainder == 0) {
                        newQuantity = String.valueOf(Integer.parseInt(existingQuantity) - lotSize);
                    } else {
                        newQuantity = String.valueOf(Integer.parseInt(existingQuantity) - remainder);
                    }
                    editText.setText(newQuantity);
                } else {
                    editText.setText(String.valueOf(Integer.parseInt(existingQuantity) - 1));
                }
            }
            editText.setSelection(editText.getText().length()); // Move cursor to end of text
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Opens the place-order section inside the detail row, instead of switching to another child
     * type. Only the button for the requested side is shown, the market switch is reset, the price
     * is set to LTP, and the quantity is cleared with the keyboard raised. Returns early when the
     * position is beyond the list.
     */
    private void placeOrder(final CgGainLossChildViewHolder holder, final boolean isBuyOrder, final int groupPosition) {
        if (dataSnapShotList != null && groupPosition >= dataSnapShotList.size()) return;
        final CgScrip cgScrip = dataSnapShotList.get(groupPosition).getValue(CgScrip.class);
        final boolean doesHaveLotSize = doesScripHaveLotSize(cgScrip);

        holder.layoutPlaceOrder.setVisibility(View.VISIBLE);
        holder.buttonBuyPlaceOrder.setVisibility(View.GONE);
        holder.buttonSellPlaceOrder.setVisibility(View.GONE);
        // Resetting the switch before the listener is attached means this call does not run the
        // new listener.
        holder.switchMarketOrder.setChecked(false);
        holder.editTextPrice.setText(String.valueOf(cgScrip.LTP));
        setupInitialQuantityEditText(context, holder.editTextQuantity);
        holder.switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The price box is enabled exactly when the switch is off. Turning market on also
                // reloads the price from the current snapshot's LTP, so it reflects data at toggle
                // time rather than when the form opened.
                holder.editTextPrice.setEnabled(!isChecked);

                if (isChecked) {
                    holder.editTextQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    holder.layoutPrice.setAlpha(0.5f);
                    holder.editTextPrice.setText(String.valueOf(dataSnapShotList.get(groupPosition).getValue(CgScrip.class).LTP));
                } else {
                    holder.layoutPrice.setAlpha(1f);
                }
            }
        });

        // One listener serves plus, minus and both place buttons, branching on the view id. The
        // field keeps only the latest instance.
        placeOrderOptionsClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.layout_portfolio_plus_btn) {
                    performAdditionOperation(holder.editTextQuantity, cgScrip.RL, doesHaveLotSize);
                } else if (id == R.id.layout_portfolio_minus_btn) {
                    performSubtractionOperation(holder.editTextQuantity, cgScrip.RL, doesHaveLotSize);
                } else if (id == R.id.btn_portfolio_place_buy_order) {
                    placeOrderClicked(holder, cgScrip, true);
                } else if (id == R.id.btn_portfolio_place_sell_order) {
                    placeOrderClicked(holder, cgScrip, false);
                }
            }
        };
        holder.layoutMinus.setOnClickListener(placeOrderOptionsClickListener);
        holder.layoutPlus.setOnClickListener(placeOrderOptionsClickListener);
        // Only the visible button gets the listener, so the hidden side cannot place an order from
        // this form.
        if (isBuyOrder) {
            holder.buttonBuyPlaceOrder.setVisibility(View.VISIBLE);
            holder.buttonBuyPlaceOrder.setOnClickListener(placeOrderOptionsClickListener);
        } else {
            holder.buttonSellPlaceOrder.setVisibility(View.VISIBLE);
            holder.buttonSellPlaceOrder.setOnClickListener(placeOrderOptionsClickListener);
        }
    }

    /**
     * Runs the same validation chain as the key-based version. Here the group collapses only after
     * every check passes, so a failed check leaves the form open. SID and TN come from the scrip
     * object rather than the key.
     */
    private void placeOrderClicked(final CgGainLossChildViewHolder holder, CgScrip cgScrip, boolean isBuyOrder) {

        CgUtils.hiddenKeyboard(context);

        int SID = cgScrip.SID;
        float tickPrice = (float) cgScrip.PT / (float) cgScrip.DL;
        String lotSize = String.valueOf(cgScrip.RL);
        CgUtils.showLog(TAG, "cgScrip.SID " + cgScrip.SID + " tickPrice" + tickPrice + " lotSize" + lotSize + "cgScrip.PT" + cgScrip.PT + " cgScrip.DL" + cgScrip.DL);

        String enteredQuantity = holder.editTextQuantity.getText().toString().trim();
        String enteredPrice = holder.editTextPrice.getText().toString().trim();
        if (enteredQuantity.isEmpty()) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
        } else if (Integer.parseInt(enteredQuantity) == 0) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
        } else if (enteredPrice.isEmpty() && !holder.switchMarketOrder.isChecked()) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
        } else if (enteredPrice.trim().contentEquals(".")) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
        } else if ((SID == 2 || SID == 4 || SID == 16) && !CgUtils.isQuantityMultiple(lotSize, enteredQuantity)) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
        } else if (CgUtils.validatePriceUptoDecimal(enteredPrice) && !holder.switchMarketOrder.isChecked()) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
        } else if (!holder.switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), enteredPrice)) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
        } else {
            // Collapsing here closes the inline form once the order is about to be sent.
            recyclerViewExpandableItemManager.collapseAll();
            int quantity = Integer.parseInt(holder.editTextQuantity.getText().toString().trim());
            String price = holder.editTextPrice.getText().toString().trim();
            boolean marketOrder = holder.switchMarketOrder.isChecked();
            // 1 for buy and 2 for sell, the same BS values the key-based order path uses.
            int buySellType = isBuyOrder ? 1 : 2;
            CgOrder cgOrder = new CgOrder();
            cgOrder.SID = cgScrip.SID;
            cgOrder.TN = cgScrip.TN;
            cgOrder.QTY = quantity;
            cgOrder.OP = marketOrder ? 0f : Float.valueOf(price);
            cgOrder.OT = marketOrder ? 2 : 1;
            cgOrder.BS = buySellType;
            cgOrder.RT = 1;

            Intent intent = new Intent(context, OrderProcessingActivity.class);
            intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
            intent.putExtra("SCRIP_NAME", cgScrip.DE);
            intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
            intent.putExtra("from", "PORTFOLIO - EQUITY GAIN/LOSS");
            context.startActivityForResult(intent, 101);
        }
    }

    /**
     * Clears and focuses the quantity box, then posts the keyboard request so it runs on a later
     * pass of the UI thread instead of during binding.
     */
    void setupInitialQuantityEditText(Context context, EditText editText) {
        editText.requestFocus();
        editText.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED));
    }

    /**
     * Sets the label by SID: plain quantity for SIDs 1 to 4, 15 and 16, and lots for 5 to 14. Any
     * other SID leaves the text unchanged.
     */
    private void setQuantityLabel(int symbolId, final TextView textViewQuantity) {

        switch (symbolId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 15:
            case 16:
                textViewQuantity.setText(context.getResources().getString(R.string.str_quantity));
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
                textViewQuantity.setText(context.getResources().getString(R.string.str_qty_in_lots));

                // Shrink the label by 2px while it wraps to more than one line
                viewTreeObserver = textViewQuantity.getViewTreeObserver();
                // setTextSize triggers another layout pass, so the label keeps shrinking by 2 px
                // per pass until it fits one line, for example 36 px, then 34, then 32. The
                // listener removes itself once the label fits on one line.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Nothing happens while the label is hidden, and the listener stays
                        // registered until a visible layout finds the label on one line. Each bind
                        // of a lot-based row adds a new listener, and the viewTreeObserver field
                        // keeps only the latest observer.
                        if (!(textViewQuantity == null) && textViewQuantity.getVisibility() == View.VISIBLE) {
                            if (textViewQuantity.getLineCount() > 1) {
                                float currentFontSize = textViewQuantity.getTextSize();
                                float fontSizetoSetForSingleLine = currentFontSize - 2;
                                textViewQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizetoSetForSingleLine);
                            } else {
                                textViewQuantity.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the expired-contract snackbar, this one is built anew on every call.
     */
    private void showNoDataSnackBar() {
        final Snackbar noDataSnackBar = Snackbar.make(((MainActivity) context).findViewById(android.R.id.content), context.getResources().getString(R.string.str_no_data_found), Snackbar.LENGTH_SHORT)
                .setActionTextColor(Color.WHITE);
        View sbView = noDataSnackBar.getView();
        sbView.setBackgroundColor(context.getResources().getColor(R.color.app_green));
        noDataSnackBar.show();
    }

    /**
     * Flags are checked in a fixed order, swipe flags before quick-order flags. The handlers here
     * set at most one of them to true, so the first true flag decides. With none set, the detail
     * row is used.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {

        if (isSwipedLeft) {
            return QUICKBUY;
        } else if (isSwipedRight) {
            return QUICKSELL;
        } else if (quickBuyClicked) {
            return PLACEORDERBUY;
        } else if (quickSellClicked) {
            return PLACEORDERSELL;
        }
        return EXPAND;

    }

    /**
     * Counts dataSnapShotList, which update must have assigned from mSnapshots.
     */
    @Override
    public int getGroupCount() {

        return dataSnapShotList.size();
    }

    /**
     * Every group, open or closed, has exactly one child. What that child shows comes from
     * getChildItemViewType.
     */
    @Override
    public int getChildCount(int groupPosition) {

        return 1;
    }

    /**
     * With one child per group, this is always 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return unique value within the group.
        return childPosition;
    }

    /**
     * Closed selections outside "EQ" cannot be swiped. Every other row accepts both directions,
     * and onSwipeGroupItem turns the swipe into a quick-buy or quick-sell row.
     */
    @Override
    public int onGetGroupItemSwipeReactionType(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int x, int y) {
        if (isZeroSelected) {
            if (!selectedSegment.contentEquals("EQ")) {
                // no swipe in either direction
                return 0;
            }
        }
        // swipe allowed to the left and to the right
        return 8194;
    }

    @Override
    public int onGetChildItemSwipeReactionType(final CgAbstractExpandableChildViewHolder holder, final int groupPosition, final int childPosition, int x, int y) {
        // Child rows do not react to swipes.
        return 0;
    }

    @Override
    public void onSetGroupItemSwipeBackground(CgAbstractExpandableSwipeableGroupViewHolder holder, int i, int i1) {
    }

    @Override
    public void onSetChildItemSwipeBackground(CgAbstractExpandableChildViewHolder holder, int i, int i1, int i2) {
    }

    /**
     * Returning false keeps the library from toggling groups itself. Expansion happens only
     * through the click listeners and the swipe handler.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgAbstractExpandableSwipeableGroupViewHolder holder, int i, int i1, int i2, boolean b) {
        return false;
    }

    /**
     * Refreshes the whole list, but is skipped while a group is open so the expanded child is not
     * rebound under the user.
     */
    @Override
    public void onDataChanged() {
        if (!isGroupExpanded) {
            notifyDataSetChanged();
        }
    }

    /**
     * Handles each Firebase event. It finds the scrip at newIndex and its key, pairs them with a
     * portfolio entry, caches metrics and reports them, then forwards to the notifying overload
     * unless a group is open. When the lists are empty or newIndex is out of range, key stays
     * empty and both objects null, so only the forwarding runs.
     */
    @Override
    public void onChildChanged(ChangeEventType type, Object snapshot, int newIndex, int oldIndex) {
        CgScrip cgScrip = null;
        CgPortfolio cgPortfolio = null;
        String key = "";
        if (dataSnapShotList != null && dataSnapShotList.size() > 0 && dataSnapShotList.size() > newIndex && mSnapshots != null && mSnapshots.size() > 0) {
            cgScrip = dataSnapShotList.get(newIndex).getValue(CgScrip.class);
            // The key for the portfolio lookup and the caches comes from mSnapshots, while the
            // scrip is parsed from dataSnapShotList; both are read at the same index.
            key = ((DataSnapshot) mSnapshots.getSnapshot(newIndex)).getKey();

            // first assume that if hashmap size is equal to the dataRef size then ALWAYS use MAP
            if (keyPortfolioHash.size() == totalScripCount) {
                cgPortfolio = keyPortfolioHash.get(dataSnapShotList.get(newIndex).getKey());
            } else {

                if (keyRefSnapShotList != null && keyPortfolioHash != null && keyPortfolioHash.size() != keyRefSnapShotList.size()) {
                    // maintain hashmap with keyref
                    for (int j = 0; j < keyRefSnapShotList.size(); j++) {
                        keyPortfolioHash.put(keyRefSnapShotList.get(j).getKey(), keyRefSnapShotList.get(j).getValue(CgPortfolio.class));
                    }
                }
                cgPortfolio = keyPortfolioHash.get(key);
            }
        }
        switch (type) {
            case ADDED:
                // On ADDED, a key that FirebaseUtils does not accept as a valid segment id, with a
                // nonzero QTY, is passed to markOtherScrip.
                if (!TextUtils.isEmpty(key) && !FirebaseUtils.isValidSegmentId(key) && cgPortfolio != null && cgPortfolio.QTY != 0.0) {
                    FirebaseUtils.markOtherScrip(context, key);
                }
                // Entries are cached only when both the portfolio and the scrip exist. A row whose
                // portfolio has not arrived is absent from snapShotHash and every metric map until
                // a later event fills it in.
                if (cgPortfolio != null && cgScrip != null) {

                    snapShotHash.put(key, dataSnapShotList.get(newIndex));

                    stringBuyValueHash.put(key, cgPortfolio.PC);
                    stringSellValueHash.put(key, cgPortfolio.TSV);
                    stringRealValueHash.put(key, cgPortfolio.RV);
                    stringInvValueHash.put(key, cgPortfolio.INV);
                    // The derived metrics come from CgPortfolio helpers: unrealised change from
                    // QTY, LTP and INV, today's change from QTY and CV, and market value from QTY
                    // and LTP.
                    double unrealdiff = CgPortfolio.getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.LTP, cgPortfolio.INV);
                    stringUnRealValueHash.put(key, unrealdiff);
                    double todaydiff = CgPortfolio.getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.CV);
                    stringTodayValueHash.put(key, todaydiff);
                    double cmv = CgPortfolio.getCMVInDouble(cgPortfolio.QTY, cgScrip.LTP);
                    stringCmvValueHash.put(key, cmv);

                    // Closed selections report RV with PC. Open selections report unrealised
                    // change with market value and INV, and today's change with market value.
                    if (isZeroSelected) {
                        portfolioCallback.onRealisedValueListener(key, cgPortfolio.RV, cgPortfolio.PC);
                    } else {
                        portfolioCallback.onUnrealValueListener(key, unrealdiff, cmv, cgPortfolio.INV);
                        portfolioCallback.onTodayValueListener(key, todaydiff, cmv);
                    }
                }
                break;
            case CHANGED:
                if (cgPortfolio != null && cgScrip != null) {

                    // CHANGED refreshes the same cache entries as ADDED, without the
                    // markOtherScrip step.
                    snapShotHash.put(key, dataSnapShotList.get(newIndex));
                    stringBuyValueHash.put(key, cgPortfolio.PC);
                    stringSellValueHash.put(key, cgPortfolio.TSV);
                    stringRealValueHash.put(key, cgPortfolio.RV);
                    stringInvValueHash.put(key, cgPortfolio.INV);
                    double unrealdiff = CgPortfolio.getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.LTP, cgPortfolio.INV);
                    stringUnRealValueHash.put(key, unrealdiff);
                    double todaydiff = CgPortfolio.getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.CV);
                    stringTodayValueHash.put(key, todaydiff);
                    double cmv = CgPortfolio.getCMVInDouble(cgPortfolio.QTY, cgScrip.LTP);
                    stringCmvValueHash.put(key, cmv);

                    // CHANGED events report values only for open selections. Realised values of
                    // closed rows are sent once, on ADDED.
                    if (!isZeroSelected) {
                        portfolioCallback.onUnrealValueListener(key, unrealdiff, cmv, cgPortfolio.INV);
                        portfolioCallback.onTodayValueListener(key, todaydiff, cmv);
                    }
                }
                break;
            default:
                break;
        }

        // Skipped while a group is open, so the list is not notified even though the caches above
        // already changed.
        if (!isGroupExpanded) {
            onChildChanged(type, newIndex, oldIndex);
        }
    }

    /**
     * Turns events into list notifications. ADDED inserts one row until the array reaches
     * totalScripCount; after that, each ADDED re-sorts the whole list with the saved sort id, 101
     * by default. For example, with 4 expected rows the first three insert and the fourth triggers
     * a sort. Removals refresh everything, and unknown types throw.
     */
    protected void onChildChanged(ChangeEventType type, int newIndex, int oldIndex) {

        switch (type) {
            case ADDED:
                if (totalScripCount != 0 && mSnapshots.size() == totalScripCount) {
                    if (isZeroSelected) {
                        // logic for sort for zero segment
                        sort(sharedPreferences.getInt("portfolioSortIdClosed", 101));
                    } else {
                        // logic for sort for any segment but Zero one
                        sort(sharedPreferences.getInt("portfolioSortIdOpen", 101));
                    }
                } else {
                    // Also used whenever totalScripCount is 0, so no automatic sort happens until
                    // it is set.
                    notifyItemInserted(newIndex);
                }
                break;

            case CHANGED:
                notifyItemChanged(newIndex);
                break;
            case REMOVED:
                notifyDataSetChanged();
                break;
            case MOVED:
                notifyItemMoved(oldIndex, newIndex);
                break;
            default:
                throw new IllegalStateException("Incomplete case statement");
        }
    }

    /**
     * Errors from the index array are ignored here.
     */
    @Override
    public void onError(Object obj) {

    }

    /**
     * Returns the adapter's own list rather than a copy. Changes the caller makes reach the
     * adapter, and later sorts are visible to the caller.
     */
    public List<DataSnapshot> getDataRefSnapshotList() {
        return dataSnapShotList;
    }

    /**
     * Swipes pick the child type. Result 2 sets the left flag for the quick-buy row, and result 4
     * sets the right flag for quick sell. In both cases the keyboard is hidden, all groups
     * collapse, and this group expands to show the new child. isGroupExpanded is not set here, and
     * null is returned as the SwipeResultAction.
     */
    @Override
    public SwipeResultAction onSwipeGroupItem(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int result) {

        switch (result) {
            // swiped left: show quick buy options
            case 2:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                // Clearing the other three flags keeps getChildItemViewType from picking a stale
                // type ahead of this one.
                isSwipedLeft = true;
                isSwipedRight = false;
                quickBuyClicked = false;
                quickSellClicked = false;
                // Collapsing first makes the expand below rebind a fresh child of the new type,
                // even when this same group was already open.
                recyclerViewExpandableItemManager.collapseAll();
                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                break;
            // swiped right: show quick sell options
            case 4:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedRight = true;
                isSwipedLeft = false;
                quickBuyClicked = false;
                quickSellClicked = false;
                recyclerViewExpandableItemManager.collapseAll();
                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                break;

            // other --- do nothing
            default:
                break;
        }

        CgUtils.showLog(TAG, "outside switch");


        return null;
    }

    /**
     * Stores the type and rebinds every row, and each row binding writes the type into its
     * portfolio in onBindGroupViewHolder.
     */
    public void setSelectedGLType(int selectedGLType) {
        this.selectedGLType = selectedGLType;
        notifyDataSetChanged();
    }

    @Override
    public void onSwipeGroupItemStarted(CgAbstractExpandableSwipeableGroupViewHolder holder, int i) {

    }

    @Override
    public void onSwipeChildItemStarted(CgAbstractExpandableChildViewHolder holder, int i, int i1) {

    }

    @Override
    public SwipeResultAction onSwipeChildItem(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int result) {
        return null;
    }

    /**
     * The key must contain a dash. A first part of "0" shows the expired-contract snackbar;
     * otherwise SetAlertFragmentNew opens through MainActivity with both key parts and the origin
     * label.
     */
    void setAlertClicked(String key) {

        String keyArray[] = key.split("-");
        String orderBuyTabSegmentId = keyArray[0];
        String orderBuyTabTokenNo = keyArray[1];
        if (orderBuyTabSegmentId.equals("0")) {
            expiredContractSnackBar();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(CgUtils.SEGMENT_ID, orderBuyTabSegmentId);
            bundle.putString(CgUtils.TOKEN_NO, orderBuyTabTokenNo);
            bundle.putString("from", "PORTFOLIO - EQUITY GAIN/LOSS");
            Fragment fragment = new SetAlertFragmentNew();
            fragment.setArguments(bundle);
            ((MainActivity) context).switchContent(fragment, TAG, true);
        }

    }

    /**
     * Opens the full order screen for result with request code 101, passing the key parts, the
     * scrip name, and IS_ORDER_BUY as 1 for buy or 2 for sell. A first key part of "0" shows the
     * expired-contract snackbar instead.
     */
    void advanceOrderClicked(String key, boolean isBuyOrder, String scripName) {
        String keyArray[] = key.split("-");
        String orderBuyTabSegmentId = keyArray[0];
        String orderBuyTabTokenNo = keyArray[1];
        if (orderBuyTabSegmentId.equals("0")) {
            expiredContractSnackBar();
        } else {
            Intent orderProcessIntent = new Intent(context, OrderProcessingActivity.class);
            orderProcessIntent.putExtra(CgUtils.SEGMENT_ID, orderBuyTabSegmentId);
            orderProcessIntent.putExtra(CgUtils.TOKEN_NO, orderBuyTabTokenNo);
            orderProcessIntent.putExtra("SCRIP_NAME", scripName);
            orderProcessIntent.putExtra("from", "PORTFOLIO - EQUITY GAIN/LOSS");
            if (isBuyOrder) {
                orderProcessIntent.putExtra(CgUtils.IS_ORDER_BUY, 1);
            } else {
                orderProcessIntent.putExtra(CgUtils.IS_ORDER_BUY, 2);
            }
            context.startActivityForResult(orderProcessIntent, 101);
        }
    }

    /**
     * Opens GetQuoteParentFragment with the key parts and scrip name. A first key part of "0"
     * shows the expired-contract snackbar instead.
     */
    void callGetQuote(String key, String scripName) {
        String keyArray[] = key.split("-");
        String orderBuyTabSegmentId = keyArray[0];
        String orderBuyTabTokenNo = keyArray[1];
        if (orderBuyTabSegmentId.equals("0")) {
            expiredContractSnackBar();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(CgUtils.SEGMENT_ID, orderBuyTabSegmentId);
            bundle.putString(CgUtils.TOKEN_NO, orderBuyTabTokenNo);
            bundle.putString("SCRIP_NAME", scripName);
            bundle.putString("from", "PORTFOLIO - EQUITY GAIN/LOSS");
            // Sets the shared CgUtils.isNavigationPlaceOrderCall flag to true before switching
            // fragments.
            CgUtils.isNavigationPlaceOrderCall = true;
            GetQuoteParentFragment fragment = GetQuoteParentFragment.Companion.newInstance(bundle);
            ((MainActivity) context).switchContent(fragment, "GetQuoteParentFragment", true);
        }
    }

    /**
     * Builds the history bundle from the key and the portfolio's fields, with the selected segment
     * and year. Any exception while building the bundle or switching fragments shows the no-data
     * snackbar instead.
     */
    void callTransactionHistoryFragment(String key, CgPortfolio cgPortfolio) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("SCRIP ID", key);
            bundle.putString("DC", cgPortfolio.DC);
            bundle.putString("SCRIP_NAME", cgPortfolio.DE);
            // QTY is rounded to an int through float; for example, 12.6 becomes 13 and 12.4
            // becomes 12.
            bundle.putInt(CgUtils.QUANTITY, Math.round((float) cgPortfolio.QTY));
            bundle.putString("SELECTED SEGMENT", selectedSegment);
            bundle.putString("SELECTED_YEAR", selectedYear);
            bundle.putString("DE", cgPortfolio.DE);
            bundle.putString(CgUtils.ISIN, cgPortfolio.ISIN);
            Fragment fragment = new CgTransactionHistoryFragment();
            fragment.setArguments(bundle);

            ((MainActivity) context).switchContent(fragment, TAG, true);
        } catch (Exception e) {
            showNoDataSnackBar();
        }
    }

    /**
     * Calls cleanup on the index array and refreshes the list. mSnapshots must exist, so update
     * must have run first.
     */
    public void cleanup() {
        CgUtils.showLog(TAG, "Cleanup Called");
        FirebaseCrashlytics.getInstance().log("calling cleanup in " + TAG);
        mSnapshots.cleanup();
        notifyDataSetChanged();
    }

    /**
     * Reorders dataSnapShotList in place, pushes it into mSnapshots with setSortedSnapshots, then
     * refreshes the list. Ids 101 and 102 sort by name; ids 103 to 116 sort one metric map by
     * value and rebuild the list from snapShotHash. A null list or an unknown id leaves the order
     * unchanged.
     */
    public void sort(int currentSort) {
        if (dataSnapShotList != null) {

            List<DataSnapshot> tmpCgScripSnapshots = new ArrayList<>();
            int i = 0;
            switch (currentSort) {

                // alphabetic ascending
                case 101:
                    // check if current selection is closed and segment is other than Equity
                    if (isZeroSelected && (!selectedSegment.contentEquals("EQ"))) {
                        // Closed selections outside "EQ" use the CgPortfolio name comparator; all
                        // other cases use CgScrip's.
                        Collections.sort(dataSnapShotList, CgPortfolio.oldAlphabeticComparatorAscending);
                    } else {
                        Collections.sort(dataSnapShotList, CgScrip.alphabeticComparatorAscending);
                    }
                    // The name sorts always push the result back, even when the list is empty.
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                    break;

                // alphabetic descending
                case 102:
                    // closed selections outside Equity keep their current order
                    if (!isZeroSelected || selectedSegment.contentEquals("EQ")) {
                        Collections.sort(dataSnapShotList, CgScrip.alphabeticComparatorDescending);
                    }
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                    break;

                // unrealised gain/loss ascending
                case 103:
                    // Orders the metric map's entries by value and maps them back to snapshots by
                    // key. For example, unrealised values A -5, B 10 and C 2 sorted ascending give
                    // A, C, B. Keys missing from snapShotHash are skipped.
                    if (stringUnRealValueHash != null) {
                        keyValueSet = stringUnRealValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorAscending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                // Since i counts the items already added, inserting at index i
                                // appends to the end.
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        // Only a non-empty result replaces the list. The list is cleared and
                        // refilled rather than reassigned, so the same object stays in this field.
                        // Rows with no entry in the metric map are not copied back.
                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // unrealised gain/loss descending
                case 104:
                    if (stringUnRealValueHash != null) {
                        keyValueSet = stringUnRealValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        // Same steps with the descending comparator; for example, A -5, B 10 and C
                        // 2 give B, C, A.
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorDescending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // realised gain/loss ascending
                case 105:
                    // Orders by the RV values cached on ADDED and CHANGED events. These are the
                    // values reported for closed selections.
                    if (stringRealValueHash != null) {
                        keyValueSet = stringRealValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorAscending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // realised gain/loss descending
                case 106:
                    // Largest realised RV first, rebuilt from snapShotHash the same way as the
                    // other metric sorts.
                    if (stringRealValueHash != null) {
                        keyValueSet = stringRealValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorDescending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // today's gain/loss ascending
                case 107:
                    // Orders by today's change, computed from QTY and CV when each event arrived.
                    if (stringTodayValueHash != null) {
                        keyValueSet = stringTodayValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorAscending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // today's gain/loss descending
                case 108:
                    // Largest today's change first. The value is only as fresh as the last event
                    // for that key.
                    if (stringTodayValueHash != null) {
                        keyValueSet = stringTodayValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorDescending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // current market value ascending
                case 109:
                    // Orders by market value, computed from QTY and LTP.
                    if (stringCmvValueHash != null) {
                        keyValueSet = stringCmvValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorAscending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // current market value descending
                case 110:
                    // Largest market value first.
                    if (stringCmvValueHash != null) {
                        keyValueSet = stringCmvValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorDescending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // investment value ascending
                case 111:
                    // Orders by INV, copied straight from the portfolio.
                    if (stringInvValueHash != null) {
                        keyValueSet = stringInvValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorAscending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // investment value descending
                case 112:
                    // Largest INV first.
                    if (stringInvValueHash != null) {
                        keyValueSet = stringInvValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorDescending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // buy value ascending
                case 113:
                    // Orders by PC, cached in stringBuyValueHash.
                    if (stringBuyValueHash != null) {
                        keyValueSet = stringBuyValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorAscending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // buy value descending
                case 114:
                    // Largest PC first.
                    if (stringBuyValueHash != null) {
                        keyValueSet = stringBuyValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorDescending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // sale value ascending
                case 115:
                    // Orders by TSV, cached in stringSellValueHash.
                    if (stringSellValueHash != null) {
                        keyValueSet = stringSellValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorAscending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;

                // sale value descending
                case 116:
                    // Largest TSV first. Like every metric sort, it keeps only keys found in
                    // snapShotHash.
                    if (stringSellValueHash != null) {
                        keyValueSet = stringSellValueHash.entrySet();
                        listStringFloat = new ArrayList<>(keyValueSet);
                        Collections.sort(listStringFloat, CgPortfolio.doubleComparatorDescending);

                        for (Map.Entry<String, Double> item : listStringFloat) {
                            if (snapShotHash.containsKey(item.getKey())) {
                                tmpCgScripSnapshots.add(i, snapShotHash.get(item.getKey()));
                                i++;
                            }
                        }

                        if (tmpCgScripSnapshots.size() > 0) {
                            dataSnapShotList.clear();
                            dataSnapShotList.addAll(tmpCgScripSnapshots);
                            mSnapshots.setSortedSnapshots(dataSnapShotList);
                            notifyDataSetChanged();
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Must be set before rows arrive to get the sort once the expected count is reached. A value
     * of 0 leaves every ADDED event as a single insert.
     */
    public void setTotalScripCount(int totalScripCount) {
        this.totalScripCount = totalScripCount;
    }

    /**
     * Switches the adapter to a new pair of queries. It records them, sets isZeroSelected from
     * selection type "Z", lets notifications run again, and builds the please-wait snackbar once.
     * It then tears down any previous array and its list, builds a new array, takes its two
     * snapshot lists, and registers this adapter last.
     */
    public void update(String selectionType, Query keyRef, DatabaseReference dataRef, String newSegmentId) {

        this.keyRef = keyRef;
        this.dataRef = dataRef;
        this.selectionType = selectionType;
        if (selectionType.equals("Z")) {
            isZeroSelected = true;
        } else {
            isZeroSelected = false;
        }
        isGroupExpanded = false;
        this.selectedSegment = newSegmentId;

        // Built once and reused across updates. Its CLOSE action has an empty handler, so tapping
        // it only dismisses the snackbar.
        if (pleaseWaitSnackbar == null) {
            pleaseWaitSnackbar = Snackbar.make(((MainActivity) context).findViewById(android.R.id.content), context.getResources().getString(R.string.string_sorting_please_wait), Snackbar.LENGTH_SHORT)
                    .setActionTextColor(Color.WHITE);
            View sbView = pleaseWaitSnackbar.getView();
            sbView.setBackgroundColor(context.getResources().getColor(R.color.app_green));
            pleaseWaitSnackbar.setAction("CLOSE", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        // Clean dataSnapShotList and cleanup mSnapshots and notify
        if (mSnapshots != null) {
            // The old array is cleaned up and its list cleared before the new one is built, so the
            // list shows empty instead of rows from the previous selection.
            FirebaseCrashlytics.getInstance().
                    log("Cleaning up FIArray in update in " + TAG);
            mSnapshots.cleanup();
            dataSnapShotList.clear();
            FirebaseCrashlytics.getInstance().
                    log("Clear dataSnapshot in update in " + TAG);
            notifyDataSetChanged();
        }

        // The parser turns each dataRef snapshot into a CgScrip, the same type the binding code
        // reads back with getValue.
        mSnapshots = new CgFirebaseIndexArray<CgScrip>(keyRef, dataRef, new SnapshotParser<CgScrip>() {
            @Override
            public CgScrip parseSnapshot(DataSnapshot snapshot) {
                return snapshot.getValue(CgScrip.class);
            }
        });
        dataSnapShotList = new ArrayList<>();
        // keyPortfolioHash and snapShotHash start empty for the new source; the metric maps keep
        // their earlier entries.
        keyPortfolioHash = new HashMap<String, CgPortfolio>();
        snapShotHash = new HashMap<String, DataSnapshot>();

        // This class never adds rows to these lists except when sort refills them, so their
        // contents come from the array.
        dataSnapShotList = mSnapshots.getDataRefDataSnapshot();
        keyRefSnapShotList = mSnapshots.getKeyRefDataSnapshots();

        // Registered last, so callbacks find the new lists already assigned.
        mSnapshots.addChangeEventListener(this);
    }

    /**
     * Only logs the error; no state changes.
     */
    protected void onCancelled(DatabaseError databaseError) {
        CgUtils.showLog(TAG, databaseError.toException().toString());
    }

    /**
     * update builds this snackbar, but this class never shows it; showing it is up to the caller.
     */
    public Snackbar getPleaseWaitSnackbar() {
        return pleaseWaitSnackbar;
    }
}
