/*
 * Shows a list of scrips as expandable groups: rows whose TTL is set render as section headers,
 * and the rest render as price rows that compare each scrip's LTP with the one bound before under
 * the same KEY. Every group has one child, and its layout comes from adapter-wide flags. Swiping a
 * row collapses all groups, expands that row and shows quick-buy or quick-sell actions, and the
 * quick action turns the child into an inline buy or sell form. The actions open the quote screen,
 * the alert screen or the order processing activity, and guest, dormant-account and segment checks
 * run before advance order and the quick forms. The inline form checks quantity, lot multiple,
 * price and tick multiple, then packs a CgOrder into an intent, with KEY strings of the form
 * segment-token split on "-" wherever a screen needs the segment and token.
 */
package air.com.religare.iPhone.markets.index;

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
import air.com.religare.iPhone.markets.MarketUtils;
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

public class MarketWatchAdapter extends AbstractExpandableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder> implements ExpandableSwipeableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgAbstractExpandableChildViewHolder> {
    /**
     * Used both as the log tag and as the fragment tag when the alert screen is switched in.
     */
    private static final String TAG = "MarketWatchAdapter";
    /**
     * The first two values are group view types and the last four are child view types. The create
     * methods switch on them and return null for any other value, so the type getters must return
     * only these.
     */
    final int GROUP_HEADER = 0;
    final int GROUP_DATA = 1;
    final int QUICKBUY = 2;
    final int QUICKSELL = 3;
    final int PLACEORDERBUY = 4;
    final int PLACEORDERSELL = 5;
    /**
     * Static, and replaced with an empty array by each constructor, so every adapter instance
     * shares the one created last. onBindGroupViewHolder reads it by group position: a position
     * mapped to true is drawn with padding on a dark gray background.
     */
    public static SparseBooleanArray selectedItems;
    int selectedGroup = 0;
    /**
     * Reassigned on each bind of a buy or sell form, so the field holds only the newest listener.
     * Each form keeps the listener it was given, which captures that bind's holder, lot size and
     * lot flag.
     */
    View.OnClickListener plusMinusClickListener;
    /**
     * KEY of the scrip whose order form was last set up. A rebind of that scrip's form, as
     * updateScrip causes for every row, keeps what the user typed; quick buy and quick sell clear
     * it, so the form they open starts afresh.
     */
    String orderFormKey;
    /**
     * Holds the observer from the latest setQuantityLabel call for a lots segment; the shrink
     * listener removes itself through the label's current observer, not through this field.
     */
    ViewTreeObserver viewTreeObserver;
    /**
     * getChildItemViewType reads these in the order swiped left, swiped right, quick buy. When all
     * three are false the sell form is the fallback, which is also the state a new adapter starts
     * in. Each swipe or quick action sets one flag and clears the other three.
     */
    boolean isSwipedRight = false, isSwipedLeft = false, quickBuyClicked = false, quickSellClicked = false;
    ArrayList<String> selectedItemsIDs = new ArrayList<>();
    /**
     * Updated by the expand and collapse hooks, so it reflects the last hook called; a swipe runs
     * collapseAll and then expandGroup, which leaves it true.
     */
    public boolean isGroupExpanded;
    /**
     * Segment ids the user may trade. Loaded in the constructor and reloaded by isSegmentAllowed
     * if it is null.
     */
    List<Integer> allowedSegmentList;
    /**
     * Kept as an Activity because order screens are started with startActivityForResult, and cast
     * to MainActivity to switch fragments and reach the fragment manager.
     */
    Activity context;
    /**
     * Group positions index this list directly. getGroupCount reads its size without a null check,
     * so it must be non-null while the adapter is attached.
     */
    List<CgScrip> mCgScripArrayList;
    /**
     * Sent as "from" to the quote screen; it starts empty and nothing in this class changes it.
     */
    String calledFrom = "";
    /**
     * Used by click and swipe handlers to expand, collapse and rebind children; the positions
     * passed to it are the same ones that index the scrip list.
     */
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    /**
     * Default preferences, read at click time for the dormant PAN and for the "uname" and
     * "sessionId" values handed to the dormant dialog.
     */
    SharedPreferences sharedPreferences;
    /**
     * Last scrip object bound for each KEY. The next bind of that KEY passes its LTP as the
     * previous price, and a KEY bound for the first time gets 0.00.
     */
    private HashMap<String, CgScrip> mapPrevScrips;
    /**
     * Not assigned in this class; getPleaseWaitSnackbar only hands it out.
     */
    public Snackbar pleaseWaitSnackbar;

    /**
     * The list is stored as given, so changes a caller makes to it later appear on the next bind.
     */
    public MarketWatchAdapter(Activity context, List<CgScrip> mCgScripArrayList, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager) {
        this.context = context;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mapPrevScrips = new HashMap<>();
        // Resets the shared highlight set and drops any selection an earlier adapter held.
        selectedItems = new SparseBooleanArray();
        this.mCgScripArrayList = mCgScripArrayList;
        allowedSegmentList = MarketUtils.Companion.getSegmentAllowedList(this.context);

        // Ids come from getGroupId and getChildId, which return positions, so an id follows a
        // position rather than a scrip.
        setHasStableIds(true);
    }

    /**
     * A null list or an out-of-range position falls back to GROUP_DATA instead of failing.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Rows carrying a title (TTL) are section headers
        if (mCgScripArrayList != null && mCgScripArrayList.size() > groupPosition) {
            if (mCgScripArrayList.get(groupPosition).TTL != null) {
                return GROUP_HEADER;
            } else {
                return GROUP_DATA;
            }
        } else {
            return GROUP_DATA;
        }

    }

    /**
     * Every group gets the same child type because the flags belong to the adapter, not to a
     * group. For example, after a left swipe isSwipedLeft is true, and an expanded child binds as
     * QUICKBUY until a quick buy click sets quickBuyClicked and clears it.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        if (isSwipedLeft) {
            return QUICKBUY;
        } else if (isSwipedRight) {
            return QUICKSELL;
        } else if (quickBuyClicked) {
            return PLACEORDERBUY;
        } else {
            return PLACEORDERSELL;
        }
    }

    /**
     * The class of the returned holder decides which branch of onBindChildViewHolder runs.
     */
    @Override
    public CgAbstractExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case QUICKBUY:
                return CgQuickBuyChildViewHolder.newInstance(parent);
            case QUICKSELL:
                return CgQuickSellChildViewHolder.newInstance(parent);
            case PLACEORDERBUY:
                return CgPlaceOrderBuyChildViewHolder.newInstance(parent);
            case PLACEORDERSELL:
                return CgPlaceOrderSellChildViewHolder.newInstance(parent);
            default:
                return null;
        }
    }

    /**
     * Header holders are created for rows with a TTL and data holders for the rest, as
     * getGroupItemViewType decides.
     */
    @Override
    public CgAbstractExpandableSwipeableGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case GROUP_HEADER:
                return CgTopGainerLoserExpandableSwipeableHeaderViewHolder.newInstance(parent);
            case GROUP_DATA:
                return CgTopGainerLoserExpandableSwipeableGroupDataViewHolder.newInstance(parent);
            default:
                return null;
        }
    }

    /**
     * Binds the child of the group at groupPosition. Listeners capture groupPosition,
     * childPosition and the scrip at bind time. Most of them read the list again at click time to
     * get a current KEY, because updateScrip may have replaced the list since.
     */
    @Override
    public void onBindChildViewHolder(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int viewType) {

        // Binding is skipped when the list is empty or holds null at this position.
        if (mCgScripArrayList != null && !mCgScripArrayList.isEmpty() && mCgScripArrayList.size() >= groupPosition && mCgScripArrayList.get(groupPosition) != null) {
            final CgScrip cgScrip = mCgScripArrayList.get(groupPosition);
            // SID is filled once from the segment part of KEY, so KEY "4-1234" gives SID 4. If
            // that part is not a number, the bind stops here and leaves the holder as it was.
            if (cgScrip.SID == 0) {
                String[] keys = mCgScripArrayList.get(groupPosition).KEY.split("-");
                try {
                    cgScrip.SID = Integer.parseInt(keys[0]);
                } catch (Exception ex) {
                    return;
                }
            }
            // Quick-buy actions, shown after a left swipe.
            if (holder instanceof CgQuickBuyChildViewHolder) {
                CgQuickBuyChildViewHolder quickBuyChildViewHolder = (CgQuickBuyChildViewHolder) holder;
                // The remove-scrip action is hidden in this list, and the remaining actions share
                // a weight sum of 3.
                quickBuyChildViewHolder.layoutQuickBuy.setWeightSum(3f);
                quickBuyChildViewHolder.textViewRemoveScrip.setVisibility(View.GONE);

                // Opens the quote screen with the segment and token of the current KEY plus the
                // bound scrip's name, symbol and series. This action and the alert action skip the
                // guest, dormant and segment checks.
                quickBuyChildViewHolder.textViewGetQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                            final String key = mCgScripArrayList.get(groupPosition).KEY;
                            if (key != null) {
                                String[] keys = key.split("-");
                                callGetQuote(keys, cgScrip.DE, cgScrip.SY, cgScrip.SE);
                            }
                        }
                    }
                });
                // Opens the full order screen on the buy side once the checks below pass. Unlike
                // quick buy, it leaves this child's layout unchanged.
                quickBuyChildViewHolder.textViewAdvanceOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checks run in a fixed order. A guest gets the open-account sheet, a
                        // user with a stored dormant PAN gets the dormant dialog, and a scrip
                        // whose SID is not an allowed segment gets the segment snackbar. Only
                        // after all three does the action go ahead. The same chain guards every
                        // advance order and quick action in this method.
                        if (CgUtils.isGuestLogin(context)) {
                            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "BuySell");
                        } else {
                            if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                                CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                            } else if (!isSegmentAllowed(cgScrip.SID)) {
                                MarketUtils.Companion.showSegmentSnackBar(context);
                            } else if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                                String key = mCgScripArrayList.get(groupPosition).KEY;
                                if (key != null) {
                                    String[] keys = key.split("-");
                                    // true selects the buy side, which advanceOrderClicked turns
                                    // into the order-side extra.
                                    advanceOrderClicked(keys, true, cgScrip.DE, cgScrip.SE);
                                }
                            }
                        }
                    }
                });

                quickBuyChildViewHolder.textViewSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                            String key = mCgScripArrayList.get(groupPosition).KEY;
                            if (key != null) {
                                String[] keys = key.split("-");
                                setAlertClicked(keys);
                            }
                        }
                    }
                });

                quickBuyChildViewHolder.textViewQuickBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same check chain as advance order; passing it turns this child into
                        // the buy form.
                        if (CgUtils.isGuestLogin(context)) {
                            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                        } else {
                            if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                                CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                            } else if (!isSegmentAllowed(cgScrip.SID)) {
                                MarketUtils.Companion.showSegmentSnackBar(context);
                            } else {
                                CgUtils.showLog(TAG, "Clicked on quick buy");
                                // Setting quickBuyClicked and clearing the other three flags makes
                                // getChildItemViewType return PLACEORDERBUY. Clearing orderFormKey
                                // makes the next form bind count as a first bind, even for the
                                // same scrip, so quantity and price start afresh.
                                quickBuyClicked = true;
                                isSwipedRight = false;
                                isSwipedLeft = false;
                                quickSellClicked = false;
                                orderFormKey = null;
                                // Rebinding the child with its new view type makes the item
                                // manager use a buy-form holder in place of the quick-buy row.
                                recyclerViewExpandableItemManager.notifyChildItemChanged(groupPosition, childPosition);
                            }
                        }
                    }
                });
            } else if (holder instanceof CgQuickSellChildViewHolder) {
                // Quick-sell actions, shown after a right swipe. They mirror the quick-buy ones on
                // the sell side.
                CgQuickSellChildViewHolder quickSellChildViewHolder1 = (CgQuickSellChildViewHolder) holder;
                quickSellChildViewHolder1.mainLayout.setWeightSum(3f);
                quickSellChildViewHolder1.textViewRemoveScrip.setVisibility(View.GONE);

                quickSellChildViewHolder1.textViewGetQuote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                            final String key = mCgScripArrayList.get(groupPosition).KEY;
                            if (key != null) {
                                String[] keys = key.split("-");
                                callGetQuote(keys, cgScrip.DE, cgScrip.SY, cgScrip.SE);
                            }
                        }
                    }
                });
                // Same flow as the quick-buy advance order, on the sell side.
                quickSellChildViewHolder1.textAdvanceOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CgUtils.isGuestLogin(context)) {
                            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "BuySell");
                        } else {
                            if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                                CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                            } else if (!isSegmentAllowed(cgScrip.SID)) {
                                MarketUtils.Companion.showSegmentSnackBar(context);
                            } else if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                                String key = mCgScripArrayList.get(groupPosition).KEY;
                                if (key != null) {
                                    String[] keys = key.split("-");
                                    // false selects the sell side in advanceOrderClicked.
                                    advanceOrderClicked(keys, false, cgScrip.DE, cgScrip.SE);
                                }
                            }
                        }
                    }
                });

                quickSellChildViewHolder1.textViewQuickSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CgUtils.isGuestLogin(context)) {
                            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                        } else {
                            if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                                CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));
                            } else if (!isSegmentAllowed(cgScrip.SID)) {
                                MarketUtils.Companion.showSegmentSnackBar(context);
                            } else {
                                // Clearing every flag except quickSellClicked makes
                                // getChildItemViewType fall through to PLACEORDERSELL.
                                quickSellClicked = true;
                                isSwipedRight = false;
                                isSwipedLeft = false;
                                quickBuyClicked = false;
                                orderFormKey = null;
                                // Unlike quick buy, this re-expands the group before rebinding its
                                // child. The check keeps a negative position away from the item
                                // manager.
                                if (groupPosition >= 0) {
                                    recyclerViewExpandableItemManager.expandGroup(groupPosition);
                                    recyclerViewExpandableItemManager.notifyChildItemChanged(groupPosition, childPosition);
                                }

                            }
                        }
                    }
                });

                quickSellChildViewHolder1.textViewSetAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                            String key = mCgScripArrayList.get(groupPosition).KEY;
                            if (key != null) {
                                String[] keys = key.split("-");
                                setAlertClicked(keys);
                            }
                        }
                    }
                });
            } else if (holder instanceof CgPlaceOrderBuyChildViewHolder) {
                // The first bind of a scrip's form clears the quantity, focuses it and forces the
                // soft keyboard up. The price starts at the last traded price, and its input is
                // restricted per segment.
                if (!cgScrip.KEY.equals(orderFormKey)) {
                    orderFormKey = cgScrip.KEY;
                    setupInitialQuantityEditText(context, ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity);

                    ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setText(String.valueOf(cgScrip.LTP));
                }

                ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.setFilters(getInputFilter(cgScrip.SID));

                // True for segments 2, 4 and 16, which makes plus and minus step by the scrip's RL
                // instead of by 1.
                boolean hasLotSize = doesScripHaveLotSize(cgScrip);
                // Chooses between the plain quantity label and the lots label for this segment.
                setQuantityLabel(cgScrip.SID, ((CgPlaceOrderBuyChildViewHolder) holder).textViewQuantity);


                // One listener serves both buttons and tells them apart by view id.
                plusMinusClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.layout_plus_btn:
                                performAdditionOperation(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity, cgScrip.RL, hasLotSize);
                                break;

                            case R.id.layout_minus_btn:
                                performSubtractionOperation(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity, cgScrip.RL, hasLotSize);
                                break;
                        }
                    }
                };
                ((CgPlaceOrderBuyChildViewHolder) holder).layoutMinusButton.setOnClickListener(plusMinusClickListener);
                ((CgPlaceOrderBuyChildViewHolder) holder).layoutPlusButton.setOnClickListener(plusMinusClickListener);

                ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // A market order needs no price, so while the switch is checked the price
                        // field is disabled and dimmed to half opacity; placeOrderClicked then
                        // sends a price of 0.
                        if (isChecked) {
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
                    public void onClick(View v) {
                        // Bounds are checked again at click time because the list may have been
                        // replaced or shrunk since this form was bound.
                        if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                            String key = mCgScripArrayList.get(groupPosition).KEY;
                            if (key != null) {
                                String[] keys = key.split("-");
                                // Any exception from validation or order building ends in the
                                // quantity-too-large snackbar instead of a crash. For example,
                                // Integer.parseInt fails on a quantity of "9999999999", which is
                                // above 2147483647.
                                try {
                                    placeOrderClicked(holder, keys, cgScrip);
                                } catch (Exception ex) {
                                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
                                }
                            }
                        }
                    }
                });
            } else if (holder instanceof CgPlaceOrderSellChildViewHolder) {
                // The sell form follows the buy form step by step with its own field names;
                // placeOrderClicked fills in the sell side.
                if (!cgScrip.KEY.equals(orderFormKey)) {
                    orderFormKey = cgScrip.KEY;
                    setupInitialQuantityEditText(context, ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity);

                    ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setText(String.valueOf(cgScrip.LTP));
                }
                ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.setFilters(getInputFilter(cgScrip.SID));

                final boolean hasLotSize = doesScripHaveLotSize(cgScrip);
                setQuantityLabel(cgScrip.SID, ((CgPlaceOrderSellChildViewHolder) holder).textViewQuantity);

                plusMinusClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.layout_plus_btn:
                                performAdditionOperation(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity, cgScrip.RL, hasLotSize);
                                break;

                            case R.id.layout_minus_btn:
                                performSubtractionOperation(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity, cgScrip.RL, hasLotSize);
                                break;
                        }
                    }
                };
                ((CgPlaceOrderSellChildViewHolder) holder).layoutPlusButton.setOnClickListener(plusMinusClickListener);
                ((CgPlaceOrderSellChildViewHolder) holder).layoutMinusButton.setOnClickListener(plusMinusClickListener);


                ((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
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
                    public void onClick(View v) {
                        if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition) != null) {
                            final String key = mCgScripArrayList.get(groupPosition).KEY;
                            if (key != null) {
                                String[] keys = key.split("-");
                                try {
                                    placeOrderClicked(holder, keys, cgScrip);
                                } catch (Exception ex) {
                                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds a header or a price row for the scrip at groupPosition. Positions at or past the end
     * of the list are left unbound.
     */
    @Override
    public void onBindGroupViewHolder(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int viewType) {
        if (mCgScripArrayList != null && groupPosition < mCgScripArrayList.size()) {
            final CgScrip cgScrip = mCgScripArrayList.get(groupPosition);
            // Headers receive the scrip and its DE. They get no click or highlight handling here.
            if (holder instanceof CgTopGainerLoserExpandableSwipeableHeaderViewHolder) {
                ((CgTopGainerLoserExpandableSwipeableHeaderViewHolder) holder).bindData(cgScrip, cgScrip.DE);
            } else if (holder instanceof CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) {

                // Fills SID from the segment part of KEY, as the child bind does.
                if (cgScrip.SID == 0) {
                    String[] keys = mCgScripArrayList.get(groupPosition).KEY.split("-");
                    cgScrip.SID = Integer.parseInt(keys[0]);
                }

                // The row receives the current scrip and the LTP of the scrip stored for this KEY
                // on the previous bind. For example, the first bind of KEY "1-22" passes 0.00.
                // After updateScrip supplies a new object for that KEY, the next bind passes the
                // LTP of the earlier object. Failures are printed, and the row keeps the rest of
                // its setup.
                try {
                    if (mCgScripArrayList.size() > groupPosition) {
                        String key = mCgScripArrayList.get(groupPosition).KEY;
                        final CgScrip prevCgScrip = mapPrevScrips.get(key);
                        if (prevCgScrip != null) {
                            ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindScrip(cgScrip, prevCgScrip.LTP);
                        } else {
                            ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).bindScrip(cgScrip, 0.00);
                        }
                        // Stored after the bind, so the comparison uses the bind before this one.
                        mapPrevScrips.put(key, cgScrip);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an open row collapses it. Tapping a closed row opens the quote
                        // screen instead of expanding it. Within this class, groups are expanded
                        // by swipes and by quick sell.
                        if (groupPosition >= 0) {
                            if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                                recyclerViewExpandableItemManager.collapseGroup(groupPosition);
                            } else {
                                if (mCgScripArrayList != null && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition) {
                                    String key = mCgScripArrayList.get(groupPosition).KEY;
                                    if (key != null) {
                                        String[] keys = key.split("-");
                                        callGetQuote(keys, cgScrip.DE, cgScrip.SY, cgScrip.SE);
                                    }
                                }
                            }
                        }
                    }
                });

                ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setPadding(0, 0, 0, 0);
                ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                // Padding and background are reset just above, before the highlight is applied,
                // because holders are recycled. A row reused from a highlighted position would
                // otherwise keep the dark background.
                if (selectedItems.size() > 0 && selectedItems.get(groupPosition, false)) {
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setPadding(10, 10, 10, 10);
                    ((CgTopGainerLoserExpandableSwipeableGroupDataViewHolder) holder).itemView.setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
                }
            }
        }
    }

    /**
     * One child per group; its layout comes from getChildItemViewType, not from the group.
     */
    @Override
    public int getChildCount(int groupPosition) {
        return 1;
    }

    @Override
    public int getGroupCount() {
        return mCgScripArrayList.size();
    }

    /**
     * Positions double as ids. With stable ids on, reordering the list gives a scrip the id of its
     * new position.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The single child of every group gets id 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Returning false stops the item manager from toggling a group when its row is tapped. The
     * row's own click listener and the swipe handler open and close groups instead.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    /**
     * Records the state and keeps the base class's decision.
     */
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

    /**
     * Only data rows inside the list get a non-zero reaction, so headers, position -1 and
     * out-of-range positions cannot be swiped.
     */
    @Override
    public int onGetGroupItemSwipeReactionType(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int x, int y) {
        // Only data rows (no title) can be swiped
        if (groupPosition != -1 && mCgScripArrayList.size() > 0 && mCgScripArrayList.size() > groupPosition && mCgScripArrayList.get(groupPosition).TTL == null) {
            return 8194;
        }
        return 0;
    }

    /**
     * Children never react to swipes.
     */
    @Override
    public int onGetChildItemSwipeReactionType(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return 0;
    }

    /**
     * Swipe backgrounds are left as the layouts draw them.
     */
    @Override
    public void onSetGroupItemSwipeBackground(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int type) {
    }

    @Override
    public void onSetChildItemSwipeBackground(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int type) {
    }

    /**
     * The result picks which quick-action child the swiped row will show. Any other result, such
     * as a cancelled swipe, changes nothing.
     */
    @Override
    public SwipeResultAction onSwipeGroupItem(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int result) {

        switch (result) {
            // swiped left
            case RecyclerViewSwipeManager.RESULT_SWIPED_LEFT:
                CgUtils.showLog(TAG, "Swiped right");
                // The keyboard is hidden so that input from an open order form does not stay on
                // screen over the quick actions.
                CgUtils.hiddenKeyboard(context);
                isSwipedLeft = true;
                isSwipedRight = false;
                quickBuyClicked = false;
                quickSellClicked = false;
                // collapseAll followed by expandGroup leaves only the swiped row open. This
                // matters because all groups share the child-type flags.
                recyclerViewExpandableItemManager.collapseAll();
                if (groupPosition >= 0) {
                    recyclerViewExpandableItemManager.expandGroup(groupPosition);
                }
                break;

            // swiped right
            case RecyclerViewSwipeManager.RESULT_SWIPED_RIGHT:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedRight = true;
                isSwipedLeft = false;
                quickBuyClicked = false;
                quickSellClicked = false;
                recyclerViewExpandableItemManager.collapseAll();

                if (groupPosition >= 0) {
                    recyclerViewExpandableItemManager.expandGroup(groupPosition);
                }
                break;

            default:
                break;
        }
        CgUtils.showLog(TAG, "outside switch");
        return null;
    }

    /**
     * The reaction type above keeps children from swiping, so this returns no action.
     */
    @Override
    public SwipeResultAction onSwipeChildItem(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition, int result) {
        return null;
    }

    @Override
    public void onSwipeGroupItemStarted(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition) {

    }

    @Override
    public void onSwipeChildItemStarted(CgAbstractExpandableChildViewHolder holder, int groupPosition, int childPosition) {

    }

    /**
     * keys must hold at least two parts, the segment first and the token second. The quote screen
     * opens only when both consist of digits; otherwise the click does nothing.
     */
    void callGetQuote(String[] keys, String scripName, String symbol, String series) {
        String lsSegLTRT[] = keys;
        String lsSegment = lsSegLTRT[0];
        String lsToken = lsSegLTRT[1];
        if (TextUtils.isDigitsOnly(lsSegment) && TextUtils.isDigitsOnly(lsToken)) {
            Bundle bundle = new Bundle();
            bundle.putString(CgUtils.SEGMENT_ID, lsSegment);
            bundle.putString(CgUtils.TOKEN_NO, lsToken);
            bundle.putString("SCRIP_NAME", scripName);
            bundle.putString("from", calledFrom);
            bundle.putString(CgUtils.SYMBOL, symbol);
            bundle.putString("SERIES", series);
            // Raises the shared navigation flag before the quote fragment is switched in.
            CgUtils.isNavigationPlaceOrderCall = true;
            GetQuoteParentFragment getQuoteParentFragment = GetQuoteParentFragment.Companion.newInstance(bundle);
            ((MainActivity) context).switchContent(getQuoteParentFragment, "GetQuoteParentFragment", true);

        }
    }

    /**
     * Opens the order processing activity for the segment and token in keys, with the buy flag
     * mapped to the IS_ORDER_BUY extra. Nothing happens when either part contains a non-digit.
     */
    void advanceOrderClicked(String[] keys, boolean isBuy, String scripName, String series) {
        String lsSegLTRT[] = keys;
        String lsSegment = lsSegLTRT[0];
        String lsToken = lsSegLTRT[1];
        if (TextUtils.isDigitsOnly(lsSegment) && TextUtils.isDigitsOnly(lsToken)) {
            Intent intent = new Intent(context, OrderProcessingActivity.class);
            intent.putExtra(CgUtils.SEGMENT_ID, lsSegment);
            intent.putExtra(CgUtils.TOKEN_NO, lsToken);
            intent.putExtra("SERIES", series);

            // 1 is sent for a buy and 2 for a sell.
            if (isBuy) {
                intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
            } else {
                intent.putExtra(CgUtils.IS_ORDER_BUY, 2);
            }
            // The name extra is left out when DE is null or empty.
            if (!TextUtils.isEmpty(scripName)) {
                intent.putExtra("SCRIP_NAME", scripName);
            }
            // Request code 101 is the same one placeOrderClicked uses, so results from both paths
            // come back under one code.
            context.startActivityForResult(intent, 101);
        }
    }

    /**
     * Switches in the alert fragment with the segment and token. Unlike the other routes, it does
     * not check that they are digits.
     */
    void setAlertClicked(String[] keys) {
        String lsSegLTRT[] = keys;
        String lsSegment = lsSegLTRT[0];
        String lsToken = lsSegLTRT[1];
        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, lsSegment);
        bundle.putString(CgUtils.TOKEN_NO, lsToken);

        SetAlertFragmentNew setAlertFragmentNew = new SetAlertFragmentNew();
        setAlertFragmentNew.setArguments(bundle);
        ((MainActivity) context).switchContent(setAlertFragmentNew, TAG, true);

    }

    /**
     * Validates the form in the holder. When every check passes, it builds a CgOrder and starts
     * the order processing activity with it. Each failed check shows one snackbar and stops. The
     * buy form checks for a blank price before the lot multiple, while the sell form checks the
     * lot multiple first.
     */
    void placeOrderClicked(CgAbstractExpandableChildViewHolder holder, String[] keys, CgScrip cgScrip) {

        String lsSegLTRT[] = keys;
        String lsSegment = lsSegLTRT[0];
        String lsToken = lsSegLTRT[1];
        String lsScripName = cgScrip.DE;
        // Segment and token must be digit-only before any of the later parsing runs.
        if (TextUtils.isDigitsOnly(lsSegment) && TextUtils.isDigitsOnly(lsToken)) {
            CgUtils.hiddenKeyboard(context);
            int segment = cgScrip.SID;

            // The tick size is PT divided by DL in floating point. For PT 5 and DL 100 it is 0.05,
            // and the tick check receives "0.05". A DL of zero gives infinity or NaN instead of an
            // exception, because the division is not in integers.
            float tickPrice = (float) cgScrip.PT / cgScrip.DL;

            // String form of RL, because the multiple check takes strings.
            String lotSize = String.valueOf(cgScrip.RL);
            CgUtils.showLog(TAG, "cgScrip.SID " + cgScrip.SID + " tickPrice" + tickPrice + " lotSize" + lotSize + "cgScrip.PT" + cgScrip.PT + " cgScrip.DL" + cgScrip.DL);

            if (holder instanceof CgPlaceOrderBuyChildViewHolder) {
                String quantity = ((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim();
                String price = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();
                // A blank quantity is rejected before any parsing.
                if (quantity.isEmpty()) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
                } else {
                    // Text that is not a number or is too large for an int throws here. The catch
                    // around the caller turns that into the quantity-too-large snackbar.
                    if (Integer.parseInt(quantity) == 0) {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
                    } else {
                        // A blank price is allowed only for market orders.
                        if (price.isEmpty() && !((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked()) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
                        } else if (price.trim().contentEquals(".")) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
                        } else {
                            // quantity must be a multiple of the lot size for these segments
                            if (segment == 2 || segment == 4 || segment == 16) {
                                // For these segments the quantity must pass the multiple check
                                // against RL, and the message ends with the lot size, for example
                                // "... which is 50".
                                if (!CgUtils.isQuantityMultiple(lotSize, quantity)) {
                                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
                                } else {
                                    // The zero-price and tick checks are skipped for market
                                    // orders, whose price is replaced by 0.
                                    if (CgUtils.validatePriceUptoDecimal(price) && !((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked()) {
                                        //snackbar price cannot be zero
                                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
                                    } else if (!((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
                                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
                                    } else {
                                        // Quantity and price are read again from the fields; they
                                        // hold the same text as the trimmed values checked above.
                                        int quantity1 = Integer.parseInt(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim());
                                        String price1 = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();
                                        boolean isMarket = ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked();
                                        CgOrder cgOrder = new CgOrder();
                                        cgOrder.SID = Integer.parseInt(lsSegment);
                                        cgOrder.TN = Integer.parseInt(lsToken);
                                        cgOrder.QTY = quantity1;
                                        // Market orders carry price 0 and OT 2; other orders carry
                                        // the typed price and OT 1.
                                        if (!isMarket) {
                                            cgOrder.OP = Float.valueOf(price1);
                                        } else {
                                            cgOrder.OP = 0.0F;
                                        }
                                        if (isMarket) {
                                            cgOrder.OT = 2;
                                        } else {
                                            cgOrder.OT = 1;
                                        }
                                        // BS is 1 on the buy side here and 2 on the sell side
                                        // below; RT is 1 on both.
                                        cgOrder.BS = 1;
                                        cgOrder.RT = 1;

                                        // The order goes as a parcelable extra, together with the
                                        // ORDER_PLACE_ORDER value 5, the series and the scrip
                                        // name.
                                        Intent intent = new Intent(context, OrderProcessingActivity.class);
                                        intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                                        intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                                        intent.putExtra("SERIES", cgScrip.SE);
                                        intent.putExtra("SCRIP_NAME", cgScrip.DE);
                                        context.startActivityForResult(intent, 101);
                                    }
                                }
                            } else {
                                // Segments without a lot size skip the multiple check and go
                                // straight to the price checks.
                                if (CgUtils.validatePriceUptoDecimal(price) && !((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked()) {
                                    //snackbar price cannot be zero
                                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
                                } else if (!((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
                                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
                                } else {
                                    int quantity1 = Integer.parseInt(((CgPlaceOrderBuyChildViewHolder) holder).editTextQuantity.getText().toString().trim());
                                    String price1 = ((CgPlaceOrderBuyChildViewHolder) holder).editTextPrice.getText().toString().trim();
                                    boolean isMarket = ((CgPlaceOrderBuyChildViewHolder) holder).marketOrderSwitch.isChecked();
                                    CgOrder cgOrder = new CgOrder();
                                    cgOrder.SID = Integer.parseInt(lsSegment);
                                    cgOrder.TN = Integer.parseInt(lsToken);
                                    cgOrder.QTY = quantity1;
                                    if (!isMarket) {
                                        cgOrder.OP = Float.valueOf(price1);
                                    } else {
                                        cgOrder.OP = 0.0F;
                                    }
                                    if (isMarket) {
                                        cgOrder.OT = 2;
                                    } else {
                                        cgOrder.OT = 1;
                                    }
                                    // For Buy
                                    cgOrder.BS = 1;
                                    cgOrder.RT = 1;

                                    Intent intent = new Intent(context, OrderProcessingActivity.class);
                                    intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                                    intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                                    intent.putExtra("SERIES", cgScrip.SE);
                                    intent.putExtra("SCRIP_NAME", cgScrip.DE);
                                    context.startActivityForResult(intent, 101);
                                }
                            }
                        }
                    }
                }
            } else if (holder instanceof CgPlaceOrderSellChildViewHolder) {
                // Sell form. Both quantity checks come first, then the lot multiple for segments
                // 2, 4 and 16, then the price checks in the order the buy form uses.
                String quantity = ((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim();
                String price = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();

                if (quantity.isEmpty()) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
                } else {

                    if (Integer.parseInt(quantity) == 0) {
                        CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
                    } else {

                        // quantity must be a multiple of the lot size for these segments
                        if (segment == 2 || segment == 4 || segment == 16) {
                            if (!CgUtils.isQuantityMultiple(lotSize, quantity)) {
                                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
                            } else {

                                // Price checks run only after the lot check passes.
                                if (price.isEmpty() && !((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked()) {
                                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
                                } else if (price.trim().contentEquals(".")) {
                                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
                                } else if (CgUtils.validatePriceUptoDecimal(price) && !((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked()) {
                                    //snackbar price cannot be zero
                                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
                                } else if (!((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
                                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
                                } else {
                                    int quantity1 = Integer.parseInt(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim());
                                    String price1 = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();
                                    boolean isMarket = ((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked();
                                    CgOrder cgOrder = new CgOrder();
                                    cgOrder.SID = Integer.parseInt(lsSegment);
                                    cgOrder.TN = Integer.parseInt(lsToken);
                                    cgOrder.QTY = quantity1;
                                    if (!isMarket) {
                                        cgOrder.OP = Float.valueOf(price1);
                                    } else {
                                        cgOrder.OP = 0.0F;
                                    }
                                    if (isMarket) {
                                        cgOrder.OT = 2;
                                    } else {
                                        cgOrder.OT = 1;
                                    }
                                    // For Sell
                                    cgOrder.BS = 2;
                                    cgOrder.RT = 1;

                                    Intent intent = new Intent(context, OrderProcessingActivity.class);
                                    intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                                    intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                                    intent.putExtra("SERIES", cgScrip.SE);
                                    intent.putExtra("SCRIP_NAME", cgScrip.DE);
                                    context.startActivityForResult(intent, 101);
                                }
                            }
                        } else {

                            // Segments without a lot size go through the price checks and order
                            // building only.
                            if (price.isEmpty() && !((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked()) {
                                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
                            } else if (price.trim().contentEquals(".")) {
                                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
                            } else if (CgUtils.validatePriceUptoDecimal(price) && !((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked()) {
                                //snackbar price cannot be zero
                                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
                            } else if (!((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
                                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
                            } else {
                                int quantity1 = Integer.parseInt(((CgPlaceOrderSellChildViewHolder) holder).editTextQuantity.getText().toString().trim());
                                String price1 = ((CgPlaceOrderSellChildViewHolder) holder).editTextPrice.getText().toString().trim();
                                boolean isMarket = ((CgPlaceOrderSellChildViewHolder) holder).switchMarketOrder.isChecked();
                                CgOrder cgOrder = new CgOrder();
                                cgOrder.SID = Integer.parseInt(lsSegment);
                                cgOrder.TN = Integer.parseInt(lsToken);
                                cgOrder.QTY = quantity1;
                                if (!isMarket) {
                                    cgOrder.OP = Float.valueOf(price1);
                                } else {
                                    cgOrder.OP = 0.0F;
                                }
                                if (isMarket) {
                                    cgOrder.OT = 2;
                                } else {
                                    cgOrder.OT = 1;
                                }
                                // For Sell
                                cgOrder.BS = 2;
                                cgOrder.RT = 1;

                                Intent intent = new Intent(context, OrderProcessingActivity.class);
                                intent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                                intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                                intent.putExtra("SERIES", cgScrip.SE);
                                intent.putExtra("SCRIP_NAME", cgScrip.DE);
                                context.startActivityForResult(intent, 101);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Sets the price field's filters on every bind. Segments 11 to 14 allow four decimal places
     * and the others two, and both cap the text at 10 characters. setFilters replaces the existing
     * filters rather than adding to them, so filters do not pile up across binds.
     */
    private InputFilter[] getInputFilter(int segmentId) {
        InputFilter filter[];
        // these segments allow four decimal digits in the price
        if (segmentId == 12 || segmentId == 11 || segmentId == 14 || segmentId == 13) {
            filter = new InputFilter[]{new DecimalDigitsInputFilter(4), new InputFilter.LengthFilter(10)};
        } else {
            filter = new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(10)};
        }
        return filter;
    }


    /**
     * The same segment set that placeOrderClicked holds to lot multiples. Keeping the two equal
     * keeps the plus and minus steps in line with the lot check.
     */
    public boolean doesScripHaveLotSize(CgScrip cgScrip) {
        boolean hasLotSize = false;
        switch (cgScrip.SID) {
            case 2:
            case 4:
            case 16:
                hasLotSize = true;
                break;

            default:
                break;
        }
        return hasLotSize;
    }


    /**
     * With a lot size, plus moves to the next multiple strictly above the current quantity: with
     * RL 50, 120 becomes 150, 150 becomes 200 and an empty field becomes 50. Without a lot size it
     * adds 1, and an empty field becomes "1". Any exception, such as text too long for an int or
     * an RL of 0 in the remainder, ends in the quantity-too-large snackbar.
     */
    void performAdditionOperation(EditText editText, int lotSize, boolean hasLotSize) {
        try {
            if (hasLotSize) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText(String.valueOf(lotSize));
                } else {
                    int scripQuantity = Integer.parseInt(editText.getText().toString());
                    int remainder = scripQuantity % lotSize;
                    int plusQnt = lotSize - remainder;
                    int finalQty = scripQuantity + plusQnt;
                    editText.setText(String.valueOf(finalQty));
                }
            } else {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText("1");
                } else {
                    int scripQuantity = Integer.parseInt(editText.getText().toString());
                    int qty = (scripQuantity + 1);

                    editText.setText(String.valueOf(qty));
                }
            }
            // The cursor moves to the end so further typing appends to the new value.
            editText.setSelection(editText.getText().length());
        } catch (Exception ex) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Nothing changes for an empty field or for 0. With a lot size, minus drops to the multiple
     * below: with RL 50, 120 becomes 100 as the remainder 20 is removed, 100 becomes 50 and 50
     * becomes 0. Without a lot size it subtracts 1. Parse failures show the quantity-too-large
     * snackbar.
     */
    void performSubtractionOperation(EditText editText, int lotSize, boolean hasLotSize) {
        try {
            String value = editText.getText().toString();
            if (!TextUtils.isEmpty(value) && Integer.parseInt(value) != 0) {
                if (hasLotSize) {
                    int scripQuantity = Integer.parseInt(value);
                    int remainder = scripQuantity % lotSize;

                    if (remainder != 0) {
                        lotSize = remainder;
                    }
                    int qty = (scripQuantity - lotSize);
                    editText.setText(String.valueOf(qty));
                } else {
                    int scripQuantity = Integer.parseInt(value);
                    int qty = (scripQuantity - 1);
                    editText.setText(String.valueOf(qty));
                }
            }
            editText.setSelection(editText.getText().length());
        } catch (Exception ex) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Clears and focuses the quantity field, then asks for the soft keyboard. The request is
     * posted to the field's message queue, so it runs after the current bind rather than during
     * it.
     */
    void setupInitialQuantityEditText(Context context, EditText editText) {
        editText.requestFocus();
        editText.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED));
    }


    /**
     * Reloads the list if it is null, then checks whether the segment id is in it.
     */
    private boolean isSegmentAllowed(int segmentId) {
        if (allowedSegmentList == null) {
            allowedSegmentList = MarketUtils.Companion.getSegmentAllowedList(context);
        }
        return allowedSegmentList.contains(segmentId);
    }

    /**
     * Segments 1 to 4, 15 and 16 get the plain quantity label. Segments 5 to 14 get the lots label
     * plus a shrink-to-fit listener. Any other id leaves the label as the layout or an earlier
     * bind left it.
     */
    private void setQuantityLabel(int segmentId, final TextView textViewQuantity) {
        switch (segmentId) {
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
                // Each bind of such a form adds a new listener, and each listener removes itself
                // once the label fits.
                textViewQuantity.setText(context.getResources().getString(R.string.str_qty_in_lots));
                viewTreeObserver = textViewQuantity.getViewTreeObserver();
                // Each layout pass that finds the label on more than one line shrinks it by 2px.
                // The resize triggers another layout, so the label keeps shrinking until it fits
                // on one line, then the listener removes itself.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // shrink the label until it fits on one line
                        if (textViewQuantity != null && textViewQuantity.getVisibility() == View.VISIBLE) {
                            if (textViewQuantity.getLineCount() > 1) {
                                final float textSize = textViewQuantity.getTextSize();
                                // getTextSize returns pixels, so the new size is set in pixels
                                // too. For example, a 30px label that spans two lines is set to
                                // 28px and measured again on the next layout.
                                textViewQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2);
                            } else {
                                // Removal happens only when the label is visible; a hidden label
                                // keeps its listener.
                                textViewQuantity.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                });
                break;

        }
    }

    /**
     * Replaces the list and redraws every row. It does nothing when either the current list or the
     * new one is null, and the new list must be an ArrayList, as the cast requires. The redraw
     * rebinds each price row against mapPrevScrips, so each row's previous LTP is the one from
     * before this update.
     */
    public void updateScrip(List<CgScrip> mCgScripArrayList) {
        if (this.mCgScripArrayList != null && mCgScripArrayList != null) {
            this.mCgScripArrayList = (ArrayList<CgScrip>) mCgScripArrayList;
            notifyDataSetChanged();
        }
    }

    /**
     * Sorts the given list in place and does not notify the adapter. To see the new order, a
     * caller passes the adapter's own list and refreshes, or hands the result to updateScrip.
     * Codes 101 to 108 pair ascending and descending orders from the alphabetic, absolute change,
     * absolute per-change and LTP change comparators. Any other code, or a null list, leaves the
     * order unchanged.
     */
    public void sort(int sortBy, ArrayList<CgScrip> mCgScripArrayList) {
        switch (sortBy) {
            // alphabetical, ascending
            case 101:
                if (mCgScripArrayList != null) {
                    Collections.sort(mCgScripArrayList, CgScrip.wsAlphabeticComparatorAscending);
                }
                break;

            case 102:
                if (mCgScripArrayList != null) {
                    Collections.sort(mCgScripArrayList, CgScrip.wsAlphabeticComparatorDescending);
                }
                break;

            case 103:
                if (mCgScripArrayList != null) {
                    Collections.sort(mCgScripArrayList, CgScrip.wsAbsoluteChangeComparatorAscending);
                }
                break;

            case 104:
                if (mCgScripArrayList != null) {
                    Collections.sort(mCgScripArrayList, CgScrip.wsAbsoluteChangeComparatorDescending);
                }
                break;

            case 105:
                if (mCgScripArrayList != null) {
                    Collections.sort(mCgScripArrayList, CgScrip.wsAbsolutePerChangeComparatorAscending);
                }
                break;

            case 106:
                if (mCgScripArrayList != null) {
                    Collections.sort(mCgScripArrayList, CgScrip.wsAbsolutePerChangeComparatorDescending);
                }
                break;

            case 107:
                if (mCgScripArrayList != null) {
                    Collections.sort(mCgScripArrayList, CgScrip.wsLtpChangeComparatorAscending);
                }
                break;

            case 108:
                if (mCgScripArrayList != null) {
                    Collections.sort(mCgScripArrayList, CgScrip.wsLtpChangeComparatorDescending);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Returns the public field as it stands.
     */
    public Snackbar getPleaseWaitSnackbar() {
        return pleaseWaitSnackbar;
    }
}
