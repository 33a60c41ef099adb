/*
 * Adapts a list of CgScrip rows to an expandable, swipeable RecyclerView. Each group row is either
 * a header, when TTL is set, or a live price row, and each group reports one child action panel.
 * Swiping a price row sets adapter-wide mode flags and expands only that group.
 * getChildItemViewType reads those flags to choose a quick-buy, quick-sell, place-order-buy or
 * place-order-sell panel, and the quick buttons change the flags and rebind the child to move into
 * order entry. Order entry checks quantity, lot and tick multiples, then builds a CgOrder and
 * starts OrderProcessingActivity, while other buttons open quote, alert and advanced-order screens
 * through MainActivity. A long press enters a selection mode held in static fields, in which taps
 * report positions to the WatchlistCallbackListener.
 */
package air.com.religare.iPhone.websocket.adapter;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableSwipeableGroupViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgPlaceOrderSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickBuyChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickSellChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgTopGainerLoserExpandableSwipeableGroupDataViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgTopGainerLoserExpandableSwipeableHeaderViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgScripWatchlist;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.WatchlistCallbackListener;
import air.com.religare.iPhone.markets.MarketUtils;
import air.com.religare.iPhone.markets.index.IndexDetailFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.DecimalDigitsInputFilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WatchlistAdapter extends
        AbstractExpandableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder> implements ExpandableSwipeableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder> {

    /**
     * Used as the log tag, and as the back-stack tag when callGetQuote (PREDEFINED case) and
     * setAlertClicked switch fragments in MainActivity.
     */
    private static final String TAG = WatchlistAdapter.class.getSimpleName();

    /**
     * View type ids. Values 0 and 1 come from getGroupItemViewType and 2 to 5 from
     * getChildItemViewType, and the two create methods switch on these same constants, so a new
     * type must be added on both sides.
     */
    final int GROUP_HEADER = 0;
    final int GROUP_DATA = 1;
    final int QUICKBUY = 2;
    final int QUICKSELL = 3;
    final int PLACEORDERBUY = 4;
    final int PLACEORDERSELL = 5;

    /**
     * Last LTP seen for each scrip KEY. onBindGroupViewHolder reads the old value before writing
     * the new one, so each bind can compare the current price with the previous one. It is keyed
     * by KEY rather than position, so entries stay correct after sorting or updateScrip.
     */
    private final HashMap<String, Double> mapPrevScrips;
    /**
     * Static, so every adapter instance shares it. A long press sets it true. While it is true,
     * price rows refuse swipes and a tap reports a selection instead of opening a quote.
     */
    public static boolean longPressed;
    /**
     * Maps position to true for each selected row. It is static and replaced in the constructor.
     * It stores positions, not keys, so after a re-sort or updateScrip it marks whatever rows now
     * sit at those positions.
     */
    public static SparseBooleanArray selectedItems;
    /**
     * KEY strings of the selected rows. toggleSelection and clearSelections keep this list in step
     * with selectedItems and selectedScrips.
     */
    ArrayList<String> selectedItemsIDs = new ArrayList<>();
    /**
     * Written only by the expand and collapse hooks. It records which of the two hooks fired last,
     * not the state of any particular group.
     */
    public boolean isGroupExpanded;
    public Snackbar pleaseWaitSnackbar;
    ViewTreeObserver viewTreeObserver;
    /**
     * Replaced on every place-order child bind. Each instance captures the holder it was built
     * for, so the field only ever points at the most recently bound panel's listener.
     */
    View.OnClickListener plusMinusClickListener;

    /**
     * Several handlers cast this to MainActivity for fragment switches and bottom sheets, so it
     * must be that activity at runtime. Results from startActivityForResult come back to this same
     * activity.
     */
    Activity context;
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    SharedPreferences sharedPreferences;
    WatchlistCallbackListener callbackListener;

    /**
     * Backing rows. Group positions index straight into this list, and updateScrip swaps the
     * reference rather than copying elements.
     */
    List<CgScrip> mCgScripArrayList;
    /**
     * Written when a row is tapped in selection mode.
     */
    int selectedGroup = 0;
    /**
     * Mode flags for the single child panel. Each swipe or quick-button handler sets one flag and
     * clears the rest, so at most one is true at a time. They are adapter-wide, not per group,
     * which is why a swipe collapses every other group before expanding its own.
     */
    boolean isSwipedRight = false, isSwipedLeft = false, quickBuyClicked = false, quickSellClicked = false;
    String calledFrom;
    /**
     * Set once in the constructor. It decides whether the quick panels show the remove-scrip
     * button.
     */
    boolean isCalledFromMyWatchList = false;
    /**
     * Watchlist entries for the selected rows, built from each row's KEY by toggleSelection.
     */
    private List<CgScripWatchlist> selectedScrips = new ArrayList<>();
    /**
     * Segment ids the user may trade. isSegmentAllowed reloads it if it is null.
     */
    List<Integer> allowedSegmentList;

    /**
     * calledFrom must be non-null, because equalsIgnoreCase is called on it. Creating an adapter
     * replaces the static selectedItems, so any older instance loses its selection state. The
     * allowed segment list is read once here.
     */
    public WatchlistAdapter(Activity context, List<CgScrip> cgScripArrayList, String calledFrom, WatchlistCallbackListener callbackListener, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager) {
        this.context = context;
        this.calledFrom = calledFrom;
        this.callbackListener = callbackListener;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.mapPrevScrips = new HashMap<>();
        this.selectedItems = new SparseBooleanArray();
        mCgScripArrayList = cgScripArrayList;
        allowedSegmentList = MarketUtils.Companion.getSegmentAllowedList(context);
        // Group ids are positions (getGroupId) and child ids are child positions (getChildId), so
        // a row's id follows its slot, not the scrip in it.
        setHasStableIds(true);

        if (this.calledFrom.equalsIgnoreCase("MY WATCHLIST"))
            isCalledFromMyWatchList = true;
    }

    @Override
    public CgAbstractExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final CgAbstractExpandableChildViewHolder vholder;
        switch (viewType) {
            case QUICKBUY:
                vholder = CgQuickBuyChildViewHolder.newInstance(parent);
                break;
            case QUICKSELL:
                vholder = CgQuickSellChildViewHolder.newInstance(parent);
                break;
            case PLACEORDERBUY:
                vholder = CgPlaceOrderBuyChildViewHolder.newInstance(parent);
                break;
            case PLACEORDERSELL:
                vholder = CgPlaceOrderSellChildViewHolder.newInstance(parent);
                break;
            default:
                vholder = null;
                break;
        }
        return vholder;
    }

    @Override
    public CgAbstractExpandableSwipeableGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final CgAbstractExpandableSwipeableGroupViewHolder vholder;
        switch (viewType) {
            case GROUP_HEADER:
                vholder = CgTopGainerLoserExpandableSwipeableHeaderViewHolder.newInstance(parent);
                break;
            case GROUP_DATA:
                vholder = CgTopGainerLoserExpandableSwipeableGroupDataViewHolder.newInstance(parent);
                break;
            default:
                vholder = null;
                break;
        }
        return vholder;
    }

    @Override
    public int getGroupCount() {
        return mCgScripArrayList.size();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        if (mCgScripArrayList != null && mCgScripArrayList.size() > groupPosition) {
            if (mCgScripArrayList.get(groupPosition).TTL != null) {
                return GROUP_HEADER;
            } else {
                return GROUP_DATA;
            }
        }
        return GROUP_DATA;
    }

    @Override
    public int onGetGroupItemSwipeReactionType(CgAbstractExpandableSwipeableGroupViewHolder groupViewHolder, int groupPosition, int x, int y) {
        if (groupPosition != -1) {
            if (mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition).TTL == null) {
                if (longPressed) {
                    return RecyclerViewSwipeManager.REACTION_CAN_NOT_SWIPE_ANY;
                } else {
                    return RecyclerViewSwipeManager.REACTION_CAN_SWIPE_LEFT | RecyclerViewSwipeManager.REACTION_CAN_SWIPE_RIGHT;
                }
            }
        }
        return RecyclerViewSwipeManager.REACTION_CAN_NOT_SWIPE_ANY;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildCount(int groupPosition) {
        return 1;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        if (isSwipedLeft)
            return QUICKBUY;
        else if (isSwipedRight)
            return QUICKSELL;
        else if (quickBuyClicked)
            return PLACEORDERBUY;
        else
            return PLACEORDERSELL;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public void onBindGroupViewHolder(CgAbstractExpandableSwipeableGroupViewHolder holder, final int groupPosition, int viewType) {
        if (mCgScripArrayList == null || groupPosition >= mCgScripArrayList.size()) return;

        final CgScrip cgScrip = mCgScripArrayList.get(groupPosition);
        if (holder instanceof CgTopGainerLoserExpandableSwipeableHeaderViewHolder) {
            final CgTopGainerLoserExpandableSwipeableHeaderViewHolder viewHolder1 = (CgTopGainerLoserExpandableSwipeableHeaderViewHolder) holder;
            viewHolder1.bindData(cgScrip, cgScrip.DE);

        } else if (holder instanceof CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) {
            // A missing SID is filled in from the first "-"-separated part of KEY. The same
            // segment part later drives the filters, labels and segment checks for this row.
            if (cgScrip.SID == 0)
                cgScrip.SID = Integer.parseInt(mCgScripArrayList.get(groupPosition).KEY.split("-")[0]);

            final CgTopGainerLoserExpandableSwipeableGroupDataViewHolder viewHolder = (CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder;

            // bindScrip receives the LTP stored at the previous bind, or 0 on the first bind of a
            // KEY. An exception thrown inside is printed and does not stop the listeners below
            // from being attached.
            try {
                if (mCgScripArrayList.size() > groupPosition) {
                    String prevScripName = mCgScripArrayList.get(groupPosition).KEY;
                    Double value = mapPrevScrips.get(prevScripName);
                    if (value != null) {
                        viewHolder.bindScrip(cgScrip, value);
                    } else {
                        viewHolder.bindScrip(cgScrip, 0);
                    }
                    // The store must follow the bind. Writing first would make the previous value
                    // equal the current LTP on every bind.
                    mapPrevScrips.put(prevScripName, (double) cgScrip.LTP);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Selection mode: a tap records the position and reports it to the callback, which
            // presumably toggles the selection. The listener is chosen at bind time, so a change
            // of mode takes effect only after the rows are rebound.
            if (longPressed) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedGroup = groupPosition;

                        if (callbackListener != null) {
                            callbackListener.onItemClicked(groupPosition);
                        }
                    }
                });
            } else {
                // Outside selection mode, a tap collapses an open group. A tap on a closed group
                // opens the quote screen rather than expanding it, because only swipes and the
                // quick-sell button expand groups in this adapter.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (groupPosition >= 0) {
                            if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                                recyclerViewExpandableItemManager.collapseGroup(groupPosition);
                            } else {
                                if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition) {
                                    String scripNameKey = mCgScripArrayList.get(groupPosition).KEY;
                                    if (scripNameKey != null) {
                                        String[] values = scripNameKey.split("-");
                                        callGetQuote(values, cgScrip.DE, cgScrip.SY, cgScrip.SE);
                                    }
                                }
                            }
                        }
                    }
                });
            }

            // A long press enters selection mode only when a callback is set, and always consumes
            // the event by returning true. It also collapses every group so no action panel stays
            // open during selection.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (callbackListener != null) {
                        longPressed = true;
                        callbackListener.onItemLongClicked(groupPosition);
                        recyclerViewExpandableItemManager.collapseAll();
                    }
                    return true;
                }
            });

            /*  highlight the selected item*/
            viewHolder.itemView.setPadding(0, 0, 0, 0);
            // Recycled holders keep their last look, so the padding is reset to 0 just above and
            // the background set to white before any highlight is applied. Without this reset, a
            // reused view would stay gray after its row was deselected.
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));

            // The position, not the scrip, decides the highlight. A selected row gets 10 px
            // padding on every side and a dark gray background.
            if (selectedItems.size() > 0) {
                if (selectedItems.get(groupPosition, false)) {
                    viewHolder.itemView.setPadding(10, 10, 10, 10);
                    viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
                }
            }
        }
    }

    @Override
    public void onBindChildViewHolder(CgAbstractExpandableChildViewHolder holder, final int groupPosition, int childPosition, int viewType) {
        if (mCgScripArrayList == null || mCgScripArrayList.isEmpty() || mCgScripArrayList.size() < groupPosition || mCgScripArrayList.get(groupPosition) == null)
            return;

        final CgScrip cgScrip = mCgScripArrayList.get(groupPosition);
        if (cgScrip.SID == 0) {
            String[] strings = mCgScripArrayList.get(groupPosition).KEY.split("-");
            try {
                cgScrip.SID = Integer.parseInt(strings[0]);
            } catch (Exception e) {
                return;
            }
        }

        // The weight sum of 4 or 3 gives the row's buttons room with or without the remove button,
        // which appears only on the user's own watchlist.
        if (holder instanceof CgQuickBuyChildViewHolder) {
            if (isCalledFromMyWatchList) {
                ((CgQuickBuyChildViewHolder) holder).layoutQuickBuy.setWeightSum(4f);
                ((CgQuickBuyChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.VISIBLE);
                ((CgQuickBuyChildViewHolder) holder).textViewRemoveScrip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The last remaining scrip cannot be removed unless the watchlistType
                        // preference equals 2. Otherwise all groups collapse first, then the
                        // callback receives action code 3 and the row's KEY.
                        if (mCgScripArrayList.size() == 1 && sharedPreferences.getInt("watchlistType", 0) != 2) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_last_scrip_cannot_delete));
                        } else {
                            recyclerViewExpandableItemManager.collapseAll();
                            if (callbackListener != null) {
                                callbackListener.onWatchlistButtonClick(3, mCgScripArrayList.get(groupPosition).KEY, null);
                            }
                        }
                    }
                });
            } else {
                ((CgQuickBuyChildViewHolder) holder).layoutQuickBuy.setWeightSum(3f);
                ((CgQuickBuyChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.GONE);
            }

            ((CgQuickBuyChildViewHolder) holder).textViewGetQuote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is checked again at click time because groupPosition was captured
                    // at bind time and the list may have been replaced or shrunk since.
                    if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                        String scripNameKey = mCgScripArrayList.get(groupPosition).KEY;
                        if (scripNameKey != null) {
                            String[] values = scripNameKey.split("-");
                            callGetQuote(values, cgScrip.DE, cgScrip.SY, cgScrip.SE);
                        }
                    }
                }
            });

            ((CgQuickBuyChildViewHolder) holder).textViewAdvanceOrder.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each order action passes three gates in order. A guest login gets the
                    // open-account sheet. A non-empty dormant PAN gets the dormant dialog, which
                    // is given the stored uname and sessionId preferences. A segment not in
                    // allowedSegmentList gets the segment snackbar. Only after all three pass does
                    // the action run.
                    if (CgUtils.isGuestLogin(context)) {
                        CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "BuySell");
                    } else {
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                            CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        } else if (!isSegmentAllowed(cgScrip.SID)) {
                            MarketUtils.Companion.showSegmentSnackBar(context);
                        } else {
                            if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                                String scripNameKey = mCgScripArrayList.get(groupPosition).KEY;
                                if (scripNameKey != null) {
                                    String[] values = scripNameKey.split("-");
                                    // true marks this as a buy in advanceOrderClicked. The name
                                    // and series come from the scrip captured at bind time.
                                    advanceOrderClicked(values, true, cgScrip.DE, cgScrip.SE);
                                }
                            }
                        }
                    }
                }
            }));

            ((CgQuickBuyChildViewHolder) holder).textViewSetAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                        String scripNameKey = mCgScripArrayList.get(groupPosition).KEY;
                        if (scripNameKey != null) {
                            String[] values = scripNameKey.split("-");
                            // Opens the alert screen for the segment and token parts of KEY.
                            setAlertClicked(values);
                        }
                    }
                }
            });

            ((CgQuickBuyChildViewHolder) holder).textViewQuickBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CgUtils.isGuestLogin(context)) {
                        CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                    } else {
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                            CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        } else if (!isSegmentAllowed(cgScrip.SID)) {
                            MarketUtils.Companion.showSegmentSnackBar(context);
                        } else {
                            CgUtils.showLog(TAG, "Clicked on quick buy");
                            // Switches the panel to buy order entry: quickBuyClicked is set and
                            // the other three flags are cleared, so getChildItemViewType now
                            // returns PLACEORDERBUY.
                            quickBuyClicked = true;
                            isSwipedLeft = isSwipedRight = quickSellClicked = false;
                            // Rebinding the child makes the manager ask for its view type again,
                            // so the quick-buy panel is replaced by the place-order-buy panel in
                            // the same group.
                            recyclerViewExpandableItemManager.notifyChildItemChanged(groupPosition, childPosition);
                        }
                    }
                }
            });

        } else if (holder instanceof CgQuickSellChildViewHolder) {
            // Mirrors the quick-buy branch, with its own layout fields and the same last-scrip
            // rule for removal.
            if (isCalledFromMyWatchList) {
                ((CgQuickSellChildViewHolder) holder).mainLayout.setWeightSum(4f);
                ((CgQuickSellChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.VISIBLE);
                ((CgQuickSellChildViewHolder) holder).textViewRemoveScrip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCgScripArrayList.size() == 1 && sharedPreferences.getInt("watchlistType", 0) != 2) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_last_scrip_cannot_delete));
                        } else {
                            recyclerViewExpandableItemManager.collapseAll();
                            // Like the quick-buy remove button, this collapses all groups before
                            // reporting action 3 with the row's KEY.
                            callbackListener.onWatchlistButtonClick(3, mCgScripArrayList.get(groupPosition).KEY, null);
                        }
                    }
                });
            } else {
                ((CgQuickSellChildViewHolder) holder).mainLayout.setWeightSum(3f);
                ((CgQuickSellChildViewHolder) holder).textViewRemoveScrip.setVisibility(View.GONE);
            }

            ((CgQuickSellChildViewHolder) holder).textViewGetQuote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                        String scripNameKey = mCgScripArrayList.get(groupPosition).KEY;
                        if (scripNameKey != null) {
                            String[] values = scripNameKey.split("-");
                            callGetQuote(values, cgScrip.DE, cgScrip.SY, cgScrip.SE);
                        }
                    }
                }
            });

            ((CgQuickSellChildViewHolder) holder).textAdvanceOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CgUtils.isGuestLogin(context)) {
                        CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "BuySell");
                    } else {
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                            CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        } else if (!isSegmentAllowed(cgScrip.SID)) {
                            MarketUtils.Companion.showSegmentSnackBar(context);
                        } else {
                            if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                                String scripNameKey = mCgScripArrayList.get(groupPosition).KEY;
                                if (scripNameKey != null) {
                                    String[] values = scripNameKey.split("-");
                                    // false marks this as a sell in advanceOrderClicked.
                                    advanceOrderClicked(values, false, cgScrip.DE, cgScrip.SE);
                                }
                            }
                        }
                    }
                }
            });

            ((CgQuickSellChildViewHolder) holder).textViewQuickSell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CgUtils.isGuestLogin(context)) {
                        CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                    } else {
                        if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                            CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences),
                                    sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                        } else if (!isSegmentAllowed(cgScrip.SID)) {
                            MarketUtils.Companion.showSegmentSnackBar(context);
                        } else {
                            // quickSellClicked is not among the flags getChildItemViewType tests.
                            // The sell order panel is chosen because the other three flags are now
                            // false.
                            quickSellClicked = true;
                            isSwipedLeft = isSwipedRight = quickBuyClicked = false;
                            if (groupPosition >= 0) {
                                // The group is expanded before the child is told to rebind, so the
                                // panel exists to be rebound with the new PLACEORDERSELL type.
                                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                                recyclerViewExpandableItemManager.notifyChildItemChanged(groupPosition, childPosition);
                            }
                        }
                    }
                }
            });

            ((CgQuickSellChildViewHolder) holder).textViewSetAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                        String scripNameKey = mCgScripArrayList.get(groupPosition).KEY;
                        if (scripNameKey != null) {
                            String[] values = scripNameKey.split("-");
                            setAlertClicked(values);
                        }
                    }
                }
            });

        } else if (holder instanceof CgPlaceOrderBuyChildViewHolder) {
            // The quantity field is emptied, focused and given the soft keyboard on every bind, so
            // a rebind discards any quantity already typed.
            setupInitialQuantityEditText(context, ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity);

            /*set price to edit text*/
            ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setText(String.valueOf(cgScrip.LTP));

            ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setFilters(getInputFilter(cgScrip.SID));
            // Computed once per bind and captured by the plus/minus listener, so a lot-sized scrip
            // steps by RL and any other scrip steps by 1.
            final boolean doesHaveLotSize = doesScripHaveLotSize(cgScrip);
            setQuantityLabel(cgScrip.SID, ((CgPlaceOrderBuyChildViewHolder) holder).textViewQuantity);
            // One listener serves both buttons and tells them apart by view id. Any other id does
            // nothing.
            plusMinusClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.layout_plus_btn:
                            performAdditionOperation(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity,
                                    cgScrip.RL, doesHaveLotSize);
                            break;
                        case R.id.layout_minus_btn:
                            performSubtractionOperation(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity,
                                    cgScrip.RL, doesHaveLotSize);
                            break;
                    }
                }
            };
            ((CgPlaceOrderBuyChildViewHolder) holder).layoutMinusButton.setOnClickListener(plusMinusClickListener);
            ((CgPlaceOrderBuyChildViewHolder) holder).layoutPlusButton.setOnClickListener(plusMinusClickListener);

            ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // With the market switch on, the price field is disabled and dimmed to half
                    // opacity. placeOrderClicked then skips the price checks and sends a price of
                    // 0.
                    if (b) {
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
                    if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                        String scripNameKey = mCgScripArrayList.get(groupPosition).KEY;
                        if (scripNameKey != null) {
                            String[] values = scripNameKey.split("-");
                            try {
                                // Errors thrown while reading or validating the form come back
                                // here. For instance, Integer.parseInt fails on a quantity above
                                // 2147483647, and the user sees the quantity-too-large message.
                                placeOrderClicked(holder, values, cgScrip);
                            } catch (Exception ex) {
                                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
                            }
                        }
                    }
                }
            });
        } else if (holder instanceof CgPlaceOrderSellChildViewHolder) {
            // Same setup as the buy panel. The quantity field is cleared, focused and given the
            // keyboard on each bind.
            setupInitialQuantityEditText(context, ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity);

            /*set price to edit text*/
            ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setText(String.valueOf(cgScrip.LTP));

            ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setFilters(getInputFilter(cgScrip.SID));

            // Same lot-size rule as the buy panel, captured for the plus/minus listener below.
            final boolean hasLotSize = doesScripHaveLotSize(cgScrip);
            setQuantityLabel(cgScrip.SID, ((CgPlaceOrderSellChildViewHolder) holder).textViewQuantity);

            // Shared by the plus and minus buttons of this sell panel, dispatching on the clicked
            // view's id.
            plusMinusClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.layout_plus_btn:
                            performAdditionOperation(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity,
                                    cgScrip.RL, hasLotSize);
                            break;
                        case R.id.layout_minus_btn:
                            performSubtractionOperation(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity,
                                    cgScrip.RL, hasLotSize);
                            break;
                    }
                }
            };

            ((CgPlaceOrderSellChildViewHolder) holder).layoutPlusButton.setOnClickListener(plusMinusClickListener);
            ((CgPlaceOrderSellChildViewHolder) holder).layoutMinusButton.setOnClickListener(plusMinusClickListener);

            ((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Same behaviour as the buy switch: market mode disables and dims the price
                    // field.
                    if (b) {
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
                    if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                        String scripNameKey = mCgScripArrayList.get(groupPosition).KEY;
                        if (scripNameKey != null) {
                            String[] values = scripNameKey.split("-");
                            try {
                                // Any exception from the sell-side validation, such as an
                                // oversized quantity failing to parse, shows the
                                // quantity-too-large snackbar.
                                placeOrderClicked(holder, values, cgScrip);
                            } catch (Exception ex) {
                                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds fresh price filters for each bind. Segments 11 to 14 allow 4 digits after the point
     * and every other id allows 2; both cap the text at 10 characters, point included.
     */
    private InputFilter[] getInputFilter(int segmentId) {
        switch (segmentId) {
            case 11:
            case 12:
            case 13:
            case 14:
                return new InputFilter[]{new DecimalDigitsInputFilter(4), new InputFilter.LengthFilter(10)};

            default:
                return new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(10)};
        }
    }

    /**
     * True only for segment ids 2, 4 and 16. placeOrderClicked tests the same three ids for its
     * lot-multiple check, so the two lists must change together.
     */
    public boolean doesScripHaveLotSize(CgScrip cgScrip) {
        boolean HasLotSize = false;
        switch (cgScrip.SID) {
            case 2:
            case 4:
            case 16:
                HasLotSize = true;
                break;
        }
        return HasLotSize;
    }

    /**
     * Steps the quantity up. For a lot-sized scrip the value is rounded up to the next multiple of
     * the lot, or, when it is already a multiple, moved one lot higher. Other scrips step by 1.
     */
    void performAdditionOperation(EditText editTextQuantity, int lotSize, boolean hasLotSize) {
        try {
            if (hasLotSize) {
                if (TextUtils.isEmpty(editTextQuantity.getText().toString())) {
                    // An empty field becomes one lot. With a lot size of 50, empty becomes 50.
                    editTextQuantity.setText(String.valueOf(lotSize));
                } else {
                    // Example with a lot size of 50: 70 % 50 = 20, so 70 becomes 70 + (50 - 20) =
                    // 100, while 100 % 50 = 0, so 100 becomes 150. A lot size of 0 throws
                    // ArithmeticException here, which the catch reports.
                    int moduloResult = Integer.parseInt(editTextQuantity.getText().toString()) % lotSize;
                    if (moduloResult != 0) {
                        editTextQuantity.setText(String.valueOf(Integer.parseInt(editTextQuantity.getText().toString()) + (lotSize - moduloResult)));
                    } else {
                        editTextQuantity.setText(String.valueOf(Integer.parseInt(editTextQuantity.getText().toString()) + lotSize));
                    }
                }
            } else {
                if (TextUtils.isEmpty(editTextQuantity.getText().toString())) {
                    // Without a lot size, an empty field starts at 1 and otherwise grows by 1.
                    editTextQuantity.setText("1");
                } else {
                    editTextQuantity.setText(String.valueOf(Integer.parseInt(editTextQuantity.getText().toString()) + 1));
                }
            }
            // Keeps the cursor after the last digit once the text has been replaced.
            editTextQuantity.setSelection(editTextQuantity.getText().length());
        } catch (Exception e) {
            // Text that does not parse as an int, such as a value above the int range, ends here
            // with the quantity-too-large message.
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Steps the quantity down, mirroring performAdditionOperation: a lot-sized value is rounded
     * down to the lot multiple below, and other values drop by 1.
     */
    void performSubtractionOperation(EditText editTextQuantity, int lotSize, boolean hasLotSize) {
        try {
            String value = editTextQuantity.getText().toString();
            // Empty or zero input is left unchanged, so the minus button never moves the value
            // from 0 down to a negative number.
            if (!TextUtils.isEmpty(value) && (Integer.parseInt(value) != 0)) {
                if (hasLotSize) {
                    int moduloResult = Integer.parseInt(value) % lotSize;
                    if (moduloResult != 0) {
                        // Example with a lot size of 50: 70 % 50 = 20, so 70 becomes 50, while 100
                        // is already a multiple and becomes 50.
                        editTextQuantity.setText(String.valueOf(Integer.parseInt(value) - moduloResult));
                    } else {
                        editTextQuantity.setText(String.valueOf(Integer.parseInt(value) - lotSize));
                    }
                } else {
                    editTextQuantity.setText(String.valueOf(Integer.parseInt(value) - 1));
                }
            }
            editTextQuantity.setSelection(editTextQuantity.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Opens a quote screen from the split KEY: part 0 is the segment and part 1 the token. A KEY
     * without "-" makes values[1] throw, and the catch only prints the error.
     */
    void callGetQuote(String[] values, String scripName, String symbol, String series) {
        try {
            String mSegment = values[0];
            String mToken = values[1];

            // A PREDEFINED list opens the index detail screen, with the segment parsed to an int
            // and the token and segment rejoined with "-".
            if (calledFrom.equalsIgnoreCase("PREDEFINED")) {
                IndexDetailFragment indexDetailFragment = IndexDetailFragment.Companion.newInstance(scripName, mToken, Integer.parseInt(mSegment), mSegment + "-" + mToken, "WATCHLIST");
                ((MainActivity) context).switchContent(indexDetailFragment, TAG, true);
            } else if (TextUtils.isDigitsOnly(mSegment) && TextUtils.isDigitsOnly(mToken)) {
                final Bundle fragmentBundle = new Bundle();
                fragmentBundle.putString(CgUtils.SEGMENT_ID, mSegment);
                fragmentBundle.putString(CgUtils.TOKEN_NO, mToken);
                fragmentBundle.putString("SCRIP_NAME", scripName);
                fragmentBundle.putString("from", this.calledFrom);
                fragmentBundle.putString(CgUtils.SYMBOL, symbol);
                fragmentBundle.putString("SERIES", series);

                // A static flag in CgUtils is set just before the switch.
                CgUtils.isNavigationPlaceOrderCall = true;
                GetQuoteParentFragment getQuoteParentFragment = GetQuoteParentFragment.Companion.newInstance(fragmentBundle);
                ((MainActivity) context).switchContent(getQuoteParentFragment, "GetQuoteParentFragment", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the quantity field for typing: focus first, then clear, then show the keyboard.
     */
    void setupInitialQuantityEditText(Context context, EditText editText) {
        editText.requestFocus();
        editText.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posting delays showSoftInput until the view has been handled by its message queue, so
        // the focus request has time to take effect before the keyboard is asked for.
        editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED));
    }

    /**
     * Chooses the quantity label by segment id. Ids 5 to 14 get the "in lots" label with automatic
     * shrinking, and ids 1 to 4, 15 and 16 get the plain quantity label.
     */
    private void setQuantityLabel(int segmentId, TextView textViewQuantity) {
        switch (segmentId) {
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
                // The field is overwritten on each call and only used to register the listener.
                viewTreeObserver = textViewQuantity.getViewTreeObserver();
                // The listener runs on every layout pass until the label fits. Each pass where
                // the label wraps shrinks it by 2 px. For example, 14 px becomes 12 px, and
                // shrinking continues until it fits on one line, then the listener removes itself.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // While the label is not visible the listener does nothing and stays
                        // registered, so shrinking resumes once it becomes visible.
                        if (textViewQuantity != null && textViewQuantity.getVisibility() == View.VISIBLE) {
                            if (textViewQuantity.getLineCount() > 1) {
                                float textSize = textViewQuantity.getTextSize();
                                textViewQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2);
                            } else {
                                // The observer is fetched from the view again here because a
                                // ViewTreeObserver stored earlier may no longer be alive. Removing
                                // a listener from a dead observer throws IllegalStateException.
                                textViewQuantity.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                });
                break;
            // Any segment id outside these cases leaves the label text as the recycled holder last
            // had it.
            case 1:
            case 2:
            case 3:
            case 4:
            case 15:
            case 16:
                textViewQuantity.setText(context.getResources().getString(R.string.str_quantity));
                break;
        }
    }

    /**
     * Reloads the allowed list if it is null, then checks membership. A SID of 0 that could not be
     * parsed from KEY would simply be absent from the list.
     */
    private boolean isSegmentAllowed(int segmentId) {
        if (allowedSegmentList == null)
            allowedSegmentList = MarketUtils.Companion.getSegmentAllowedList(context);
        return allowedSegmentList.contains(segmentId);
    }

    /**
     * Starts the full order screen from the split KEY, only when segment and token are digits
     * only. The scrip name is passed only if it is non-empty, and the series is always passed.
     */
    void advanceOrderClicked(String[] values, boolean isBuy, String name, String series) {
        String segmentId = values[0];
        String tokenNo = values[1];
        if (TextUtils.isDigitsOnly(segmentId) && TextUtils.isDigitsOnly(tokenNo)) {
            Intent intent = new Intent(context, OrderProcessingActivity.class);
            intent.putExtra(CgUtils.SEGMENT_ID, segmentId);
            intent.putExtra(CgUtils.TOKEN_NO, tokenNo);
            intent.putExtra("SERIES", series);
            // The buy flag is passed as 1 for buy and 2 for sell.
            if (isBuy)
                intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
            else
                intent.putExtra(CgUtils.IS_ORDER_BUY, 2);
            if (!TextUtils.isEmpty(name))
                intent.putExtra("SCRIP_NAME", name);
            // Request code 101 routes the result back to the hosting activity's onActivityResult.
            context.startActivityForResult(intent, 101);
        }

    }

    /**
     * Opens the alert screen with the segment and token strings as they are. Unlike the other
     * actions, it does not check that they are digits only.
     */
    void setAlertClicked(String[] values) {
        String segmentId = values[0];
        String tokenNo = values[1];
        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, segmentId);
        bundle.putString(CgUtils.TOKEN_NO, tokenNo);
        Fragment setAlertFragmentNew = new SetAlertFragmentNew();
        setAlertFragmentNew.setArguments(bundle);

        ((MainActivity) context).switchContent(setAlertFragmentNew, TAG, true);
    }

    /**
     * Validates the open order panel and builds a CgOrder for OrderProcessingActivity. The first
     * failed check shows a snackbar and stops, and a parse error propagates to the caller's catch.
     * The buy and sell ladders test mostly the same things, but in a different order.
     */
    void placeOrderClicked(CgAbstractExpandableChildViewHolder holder, String[] values, CgScrip cgScrip) {

        boolean buySellSelectedFromScrip;
        String segmentId = values[0];
        String tokenNo = values[1];
        String scripName = cgScrip.DE;
        // Nothing happens at all unless both KEY parts are digits only.
        if (TextUtils.isDigitsOnly(segmentId) && TextUtils.isDigitsOnly(tokenNo)) {

            // The keyboard is hidden before validation, so the snackbars are not hidden behind it.
            CgUtils.hiddenKeyboard(context);

            int mSegment = cgScrip.SID;
            // Tick size is PT divided by DL as floats. Example: PT 5 and DL 100 give 0.05, and a
            // price must then be a multiple of 0.05. A DL of 0 gives infinity or NaN rather than
            // an exception.
            float tickPrice = ((float) cgScrip.PT / (float) cgScrip.DL);
            String lotSize = String.valueOf(cgScrip.RL);

            CgUtils.showLog(TAG, "cgScrip.SID " + cgScrip.SID + " tickPrice" + tickPrice
                    + " lotSize" + lotSize + "cgScrip.PT" + cgScrip.PT
                    + " cgScrip.DL" + cgScrip.DL);
            // Buy order: empty quantity, zero quantity, missing limit price, a lone ".", then the
            // lot multiple for segments 2, 4 and 16, then the price rules.
            if (holder instanceof CgPlaceOrderBuyChildViewHolder) {
                String quantity = ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim();
                String price = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();
                if (quantity.isEmpty()) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
                } else if (Integer.parseInt(quantity) == 0) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
                } else if (price.isEmpty() && !((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked()) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
                } else if (price.trim().contentEquals(".")) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
                } else if ((mSegment == 2 ||
                        mSegment == 4 || mSegment == 16) && !CgUtils.isQuantityMultiple(lotSize, quantity)) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
                } else if (!CgUtils.validatePriceUptoDecimal(price) || ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked()) {
                    // The tick-multiple test applies only to limit orders. Market orders skip it
                    // because their price is ignored.
                    if (!((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
                    } else {
                        int buySellQuantity = Integer.parseInt(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim());
                        String buySellPriceInput = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();
                        // Market orders send a price of 0. Limit orders send the typed price
                        // parsed as a float.
                        float buySellPrice = !((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked() ? Float.valueOf(buySellPriceInput) : 0;
                        buySellSelectedFromScrip = ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked();
                        final CgOrder newOrder = new CgOrder();
                        newOrder.SID = Integer.parseInt(segmentId);
                        newOrder.TN = Integer.parseInt(tokenNo);
                        newOrder.QTY = buySellQuantity;
                        newOrder.OP = buySellPrice;
                        // order type: 2 = market, 1 = limit
                        if (buySellSelectedFromScrip) {
                            newOrder.OT = 2;
                        } else {
                            newOrder.OT = 1;
                        }
                        // The buy panel always sets BS to 1 and RT to 1.
                        newOrder.BS = 1;
                        newOrder.RT = 1;
                        Intent orderPlacementIntent = new Intent(context, OrderProcessingActivity.class);
                        // The order travels as a parcelable extra together with ORDER_PLACE_ORDER
                        // set to 5, the series and the display name.
                        orderPlacementIntent.putExtra("CG_ORD_PARCELABLE", newOrder);
                        orderPlacementIntent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                        orderPlacementIntent.putExtra("SERIES", cgScrip.SE);
                        orderPlacementIntent.putExtra("SCRIP_NAME", cgScrip.DE);
                        context.startActivityForResult(orderPlacementIntent, 101);
                    }
                } else {
                    // Reached when the market switch is off and validatePriceUptoDecimal returned
                    // true for the price.
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
                }
            } else if (holder instanceof CgPlaceOrderSellChildViewHolder) {
                String quantity = ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim();
                String price = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();

                if (quantity.isEmpty()) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
                } else if (Integer.parseInt(quantity) == 0) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
                } else if ((mSegment == 2 ||
                        mSegment == 4 || mSegment == 16) && !CgUtils.isQuantityMultiple(lotSize, quantity)) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
                } else if (price.isEmpty() && !((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked()) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
                } else if (price.trim().contentEquals(".")) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
                } else if (CgUtils.validatePriceUptoDecimal(price) && !(((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked())) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
                } else if (!((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
                } else {
                    int buySellQuantity = Integer.parseInt(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim());
                    String buySellPriceInput = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();
                    // As on the buy side, a market order carries a price of 0 and OT 2.
                    float buySellPrice = !((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked() ? Float.valueOf(buySellPriceInput) : 0;

                    buySellSelectedFromScrip = ((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked();
                    final CgOrder newOrder = new CgOrder();
                    newOrder.SID = Integer.parseInt(segmentId);
                    newOrder.TN = Integer.parseInt(tokenNo);
                    newOrder.QTY = buySellQuantity;
                    newOrder.OP = buySellPrice;
                    // order type: 2 = market, 1 = limit
                    if (buySellSelectedFromScrip) {
                        newOrder.OT = 2;
                    } else {
                        newOrder.OT = 1;
                    }
                    // The sell panel always sets BS to 2 and RT to 1. The rest of the intent
                    // matches the buy path.
                    newOrder.BS = 2;
                    newOrder.RT = 1;
                    Intent orderPlacementIntent = new Intent(context, OrderProcessingActivity.class);
                    orderPlacementIntent.putExtra("CG_ORD_PARCELABLE", newOrder);
                    orderPlacementIntent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                    orderPlacementIntent.putExtra("SERIES", cgScrip.SE);
                    orderPlacementIntent.putExtra("SCRIP_NAME", cgScrip.DE);
                    context.startActivityForResult(orderPlacementIntent, 101);
                }
            }
        }
    }

    @Override
    public void onSetGroupItemSwipeBackground(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int type) {
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "Group Collapsed: " + groupPosition);
        isGroupExpanded = false;
        return super.onHookGroupCollapse(groupPosition, fromUser);
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "GroupExpanded: " + groupPosition);
        isGroupExpanded = true;
        return super.onHookGroupExpand(groupPosition, fromUser);
    }

    @Override
    public SwipeResultAction onSwipeGroupItem(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int result) {
        switch (result) {
            // swipe right
            case RecyclerViewSwipeManager.RESULT_SWIPED_RIGHT:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                // The flags are set before expandGroup so the child, when it binds, already gets
                // the QUICKSELL type.
                isSwipedRight = true;
                isSwipedLeft = quickBuyClicked = quickSellClicked = false;
                // Collapsing every group first keeps a single panel open, because the mode flags
                // are shared and would otherwise redraw every open panel the same way.
                recyclerViewExpandableItemManager.collapseAll();
                if (groupPosition >= 0)
                    recyclerViewExpandableItemManager.expandGroup(groupPosition);
                break;

            // swipe left
            case RecyclerViewSwipeManager.RESULT_SWIPED_LEFT:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                // isSwipedLeft comes first in getChildItemViewType, so the new child binds as
                // QUICKBUY.
                isSwipedLeft = true;
                isSwipedRight = quickBuyClicked = quickSellClicked = false;
                recyclerViewExpandableItemManager.collapseAll();
                if (groupPosition >= 0)
                    recyclerViewExpandableItemManager.expandGroup(groupPosition);
                break;
            default:
                break;
        }
        CgUtils.showLog(TAG, "outside switch");
        // No SwipeResultAction is returned for any result.
        return null;
    }


    @Override
    public void onSwipeGroupItemStarted(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition) {
    }

    @Override
    public int onGetChildItemSwipeReactionType(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return 0;
    }

    @Override
    public void onSetChildItemSwipeBackground(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int type) {
    }

    @Override
    public SwipeResultAction onSwipeChildItem(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int result) {
        return null;
    }

    @Override
    public void onSwipeChildItemStarted(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition) {
    }

    /**
     * Flips the selection of one row and keeps the three selection collections in step. Example:
     * toggling position 2 twice first adds its KEY to all three, then removes it from all three.
     * Positions outside the list are ignored.
     */
    public void toggleSelection(int pos) {
        if (mCgScripArrayList != null && pos < mCgScripArrayList.size()) {
            if (selectedItems.get(pos, false)) {
                CgUtils.showLog("DELETE","pos = "+pos);
                selectedItems.delete(pos);
                CgScripWatchlist cgScripWatchlist = new CgScripWatchlist(mCgScripArrayList.get(pos).KEY);
                // List.remove(Object) uses equals, so this finds the stored entry only if
                // CgScripWatchlist instances built from the same KEY compare equal.
                selectedScrips.remove(cgScripWatchlist);
                selectedItemsIDs.remove(mCgScripArrayList.get(pos).KEY);

            } else {
                CgUtils.showLog("PUT","pos = "+pos);
                selectedItems.put(pos, true);
                CgScripWatchlist cgScripWatchlist = new CgScripWatchlist(mCgScripArrayList.get(pos).KEY);
                selectedScrips.add(cgScripWatchlist);
                selectedItemsIDs.add(mCgScripArrayList.get(pos).KEY);

            }
            // A full rebind lets onBindGroupViewHolder reapply or clear the gray highlight on
            // every row.
            notifyDataSetChanged();
        }
    }

    /**
     * Empties all three selection collections and rebinds so every highlight is removed. It does
     * not change longPressed.
     */
    public void clearSelections() {
        selectedItems.clear();
        selectedScrips.clear();
        selectedItemsIDs.clear();
        notifyDataSetChanged();
    }

    /**
     * Counts selected positions in selectedItems.
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * Returns the adapter's own list, so changes made through it also change the selection this
     * adapter holds.
     */
    public ArrayList<String> getSelectedItemsIDs() {
        return selectedItemsIDs;
    }

    public List<CgScripWatchlist> getSelectedScrips() {
        return selectedScrips;
    }

    public Snackbar getPleaseWaitSnackbar() {return pleaseWaitSnackbar;
    }


    /**
     * Swaps in a new list and rebinds everything. It does nothing when the new list is null or
     * when the current list is null. Selections stay keyed by position and previous prices by KEY.
     */
    public void updateScrip(List<CgScrip> cgScrip) {
        if (mCgScripArrayList != null && cgScrip != null) {
            mCgScripArrayList = cgScrip;
            notifyDataSetChanged();
        }
    }

    /**
     * Sorts the given list in place by code: 101 and 102 alphabetical, 103 and 104 absolute
     * change, 105 and 106 percent change, 107 and 108 LTP, ascending then descending. Other codes
     * and a null list do nothing. No notify is sent, so the caller must refresh the view, for
     * example through updateScrip.
     */
    public void sort(int sortBy,ArrayList<CgScrip> cgScripList) {
        switch (sortBy){
            case 101:
                if(cgScripList != null) {
                    Collections.sort(cgScripList, CgScrip.wsAlphabeticComparatorAscending);
                }
                break;
            case 102:
                if(cgScripList != null) {
                    Collections.sort(cgScripList, CgScrip.wsAlphabeticComparatorDescending);
                }
                break;
            case 103:
                if(cgScripList != null) {
                    Collections.sort(cgScripList, CgScrip.wsAbsoluteChangeComparatorAscending);
                }
                break;
            case 104:
                if(cgScripList != null) {
                    Collections.sort(cgScripList, CgScrip.wsAbsoluteChangeComparatorDescending);
                }
                break;
            case 105:
                if(cgScripList != null) {
                    Collections.sort(cgScripList, CgScrip.wsAbsolutePerChangeComparatorAscending);
                }
                break;
            case 106:
                if(cgScripList != null) {
                    Collections.sort(cgScripList, CgScrip.wsAbsolutePerChangeComparatorDescending);
                }
                break;
            case 107:
                if(cgScripList != null) {
                    Collections.sort(cgScripList, CgScrip.wsLtpChangeComparatorAscending);
                }
                break;
            case 108:
                if(cgScripList != null) {
                    Collections.sort(cgScripList, CgScrip.wsLtpChangeComparatorDescending);
                }
                break;
            default:
                break;
        }
    }
}
