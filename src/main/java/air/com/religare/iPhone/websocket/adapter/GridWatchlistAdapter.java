/*
 * Shows a list of scrips as cards in a RecyclerView grid and turns one card at a time into a quick
 * buy or quick sell form that spans two columns. The form is chosen by getItemViewType from
 * viewPosition and the isCardViewBuy/isCardViewSell flags. The options popup sets them through
 * setWideSpanSize, and setDefaultSpanSize clears them. A long press sets the static longPressed
 * flag, which switches bindings to selection mode, where toggleSelection and clearSelections keep
 * selectedItems, selectedScrips and selectedItemsIDs in step. A form's order button runs
 * placeOrderClicked, which checks quantity and price, builds a CgOrder and starts
 * OrderProcessingActivity; a plain tap opens a quote fragment through MainActivity. The last bound
 * LTP of each scrip key is kept so a card can be bound with both the old and the new price.
 */
package air.com.religare.iPhone.websocket.adapter;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractCardviewViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickBuyCardviewViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickSellCardviewViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgScripWatchlist;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgWatchlistGridViewHolder;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.WatchlistCallbackListener;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Several handlers cast context to MainActivity and to Activity, so the adapter must be built with
 * a MainActivity context.
 */
public class GridWatchlistAdapter extends RecyclerView.Adapter<CgAbstractCardviewViewHolder> {

    final String TAG = GridWatchlistAdapter.class.getSimpleName();

    /**
     * View type codes returned by getItemViewType and mapped to holders in onCreateViewHolder;
     * CARD_VIEW is the plain grid card.
     */
    private static final int CARD_VIEW = 0;
    private static final int CARD_VIEW_BUY = 1;
    private static final int CARD_VIEW_SELL = 2;

    /**
     * Static, so it is shared by every instance of this adapter; each constructor call replaces it
     * with an empty array. Keys are adapter positions, and a true value means selected.
     */
    public static SparseBooleanArray selectedItems;
    /**
     * Static switch for selection mode, read at bind time and again inside click handlers; within
     * this class it is only ever set to true.
     */
    public static boolean longPressed = false;

    /**
     * While one of these flags is true, the item at viewPosition is drawn as a quick buy or quick
     * sell card; the popup handlers set at most one of them.
     */
    public boolean isCardViewBuy = false;
    public boolean isCardViewSell = false;
    /**
     * Position of the last tap in selection mode; returned by getGroupPosition and reset to 0 by
     * clearSelections.
     */
    int selectedPosition = 0;
    /**
     * Position of the expanded card, written by setWideSpanSize; it only matters while one of the
     * two card flags is set.
     */
    int viewPosition;
    ArrayList<CgScrip> mCgScripArrayList;
    Context context;
    GridLayoutManager manager;
    int totalScripCount;
    /**
     * A new popup is built on every options tap, so this field holds only the latest one.
     */
    PopupMenu popupMenu;
    SharedPreferences sharedPreferences;
    WatchlistCallbackListener callbackListener;
    /**
     * Kept in step with selectedItems by toggleSelection: a wrapper of each selected scrip's KEY
     * here and the raw KEY in selectedItemsIDs.
     */
    private List<CgScripWatchlist> selectedScrips = new ArrayList<>();
    ArrayList<String> selectedItemsIDs = new ArrayList<>();
    String calledFrom = "";
    /**
     * Rebuilt on every bind of a quick card, so it always belongs to the most recently bound form.
     */
    View.OnClickListener plusMinusClickListener;
    /**
     * Last LTP bound for each scrip KEY; onBindViewHolder passes it to the grid card as the
     * previous price and then overwrites it.
     */
    private HashMap<String, Double> mapPrevScrips;
    /**
     * The list is stored by reference, so changes the caller makes to it, such as an in-place
     * sort, show up on the next refresh.
     */
    public GridWatchlistAdapter(Context context, ArrayList<CgScrip> mCgScripArrayList, GridLayoutManager manager, String calledFrom, WatchlistCallbackListener callbackListener) {
        this.context = context;
        this.manager = manager;
        this.callbackListener = callbackListener;
        // Replaces the static selection array, dropping any selection made through an earlier
        // adapter instance.
        selectedItems = new SparseBooleanArray();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.calledFrom = calledFrom;
        this.mCgScripArrayList = mCgScripArrayList;
        mapPrevScrips= new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return mCgScripArrayList.size();
    }

    /**
     * Swaps in the new list only when both the current and the new list are non-null; the cast
     * needs the argument to be an ArrayList at runtime, or it throws ClassCastException.
     */
    public void updateScrip(List<CgScrip> list) {
        if (mCgScripArrayList != null) {
            if (list != null) {
                mCgScripArrayList = (ArrayList<CgScrip>) list;
                // mapPrevScrips is kept across the swap, so rebinding compares each scrip against
                // the price it showed before the update.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Example: with isCardViewBuy true and viewPosition 3, position 3 returns CARD_VIEW_BUY and
     * every other position returns CARD_VIEW. Buy is tested first, so it wins if both flags are
     * set.
     */
    @Override
    public int getItemViewType(int position) {
        if (isCardViewBuy && position == viewPosition) {
            return CARD_VIEW_BUY;
        }
        if (isCardViewSell && position == viewPosition) {
            return CARD_VIEW_SELL;
        }
        return CARD_VIEW;
    }

    /**
     * Any code other than the three known ones falls through to return null.
     */
    @Override
    public CgAbstractCardviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CARD_VIEW) {
            return CgWatchlistGridViewHolder.newInstance(parent);
        } else if (viewType == CARD_VIEW_BUY) {
            return CgQuickBuyCardviewViewHolder.newInstance(parent);
        } else if (viewType == CARD_VIEW_SELL) {
            return CgQuickSellCardviewViewHolder.newInstance(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(CgAbstractCardviewViewHolder viewHolder, int position) {

        // Skips positions the current list no longer covers, for example after updateScrip swaps
        // in a shorter list.
        if (mCgScripArrayList == null || mCgScripArrayList.size() <= position) {
            return;
        }
        CgScrip model = mCgScripArrayList.get(position);
        // The first dash-separated part of KEY is read as the segment id and the second as the
        // token number by callGetQuote and placeOrderClicked, so KEY needs at least two parts or
        // those calls throw ArrayIndexOutOfBoundsException.
        String[] key = model.KEY.split("-");

        // Holders are recycled, so padding and background are reset on every bind before selection
        // or form styling is applied.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setPadding(0,0,0,0);
        viewHolder.itemView.setBackgroundColor(0);

        // Selected cards get a dark gray container; the cast assumes a selected position is bound
        // as a plain grid card.
        if (selectedItems.size() > 0) {
            if (selectedItems.get(position, false)) {
                ((CgWatchlistGridViewHolder) viewHolder).container.setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
            }
        }


        // Example: on the first bind of a key with LTP 100, bindData gets a previous price of 0.0
        // and 100 is stored; after an update to 102, bindData gets 100.0 and 102 is stored.
        if(viewHolder instanceof CgWatchlistGridViewHolder){
            try{
                String scripKey = model.KEY;
                Double prv = mapPrevScrips.get(scripKey);
                if (prv != null) {
                    ((CgWatchlistGridViewHolder) viewHolder).bindData(model, prv);
                } else {
                    ((CgWatchlistGridViewHolder) viewHolder).bindData(model, 0.0);
                }
                mapPrevScrips.put(scripKey, (double)model.LTP);
            }catch (Exception e){
                // Any error in binding is printed and ignored, so one bad scrip leaves its card
                // partly bound instead of failing the whole list.
                e.printStackTrace();
            }

        }

        // In selection mode a plain card only reports taps to the callback, which handles
        // toggling.
        if (longPressed) {
            if(viewHolder instanceof CgWatchlistGridViewHolder){
                ((CgWatchlistGridViewHolder) viewHolder).layoutWatchlistCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this card was bound, not looked up
                        // again at tap time.
                        selectedPosition = position;
                        if (callbackListener != null) {
                            callbackListener.onItemClicked(selectedPosition);
                        }
                    }
                });
            }
        } else {
            if(viewHolder instanceof CgWatchlistGridViewHolder){
                CgWatchlistGridViewHolder gridViewHolder = (CgWatchlistGridViewHolder) viewHolder;
                // A long press enters selection mode only when a callback exists, and it reports
                // the pressed position as the first pick.
                gridViewHolder.layoutWatchlistCard.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (callbackListener != null) {
                            longPressed = true;
                            callbackListener.onItemLongClicked(position);
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                gridViewHolder.layoutWatchlistCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // longPressed is read again at tap time because it can turn true after
                        // this card was bound.
                        if (longPressed) {
                            selectedPosition = position;
                            callbackListener.onItemClicked(selectedPosition);
                        } else {
                            callGetQuote(key, model.SY, model.SE);
                        }
                    }
                });
                gridViewHolder.layoutOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The options menu is ignored while selection mode is on.
                        if (!longPressed) {

                            popupMenu = new PopupMenu(context, ((CgWatchlistGridViewHolder) viewHolder).layoutOptions);

                            // watchlistType is read from preferences with a default of 1. Values
                            // 0, 2 and 3 get the grid menu; any other value, including the
                            // default, gets the predefined menu.
                            if (sharedPreferences.getInt("watchlistType", 1) != 0 && sharedPreferences.getInt("watchlistType", 1) != 2
                                    && sharedPreferences.getInt("watchlistType", 1) != 3) {
                                popupMenu.inflate(R.menu.predefined_watchlist_option_menu);
                            } else {
                                popupMenu.inflate(R.menu.grid_popup_menu);
                            }

                            // Must run before show so the popup is built with icons visible.
                            setForceShowIcon(popupMenu);
                            popupMenu.show();
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.menu_get_quote:
                                            callGetQuote(key, model.SY, model.SE);
                                            break;
                                        case R.id.menu_quick_buy:

                                            // Guests get the open-account sheet; a non-empty
                                            // dormant PAN gets the dormant dialog; only then does
                                            // the card expand.
                                            if (CgUtils.isGuestLogin(context)) {
                                                CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                                            } else {
                                                if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                                                    CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));

                                                } else {
                                                    // Example: buy is open at 2 and the user picks quick
                                                    // buy at 5. oldPosition is 2 and wasOpen is true,
                                                    // viewPosition becomes 5, and both 2 and 5 are
                                                    // refreshed, so 2 goes back to a plain one-span
                                                    // card.
                                                    int oldPosition = viewPosition;
                                                    boolean wasOpen = isCardViewBuy || isCardViewSell;
                                                    // Runs before the notify calls because
                                                    // getItemViewType and the span lookup read
                                                    // viewPosition during the rebind.
                                                    setWideSpanSize(position);
                                                    isCardViewBuy = true;
                                                    isCardViewSell = false;
                                                    if (wasOpen && oldPosition != position) {
                                                        notifyItemChanged(oldPosition);
                                                    }
                                                    notifyItemChanged(position);
                                                }
                                            }
                                            break;
                                        case R.id.menu_quick_sell:
                                            if (CgUtils.isGuestLogin(context)) {
                                                CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                                            } else {
                                                if (!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()) {
                                                    CgUtils.showDormantDialog((MainActivity) context, CgUtils.getDormantUserPAN(sharedPreferences), sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""));

                                                } else {
                                                    // Same steps as quick buy, but sets the sell flag so
                                                    // the position rebinds as a sell card.
                                                    int oldPosition = viewPosition;
                                                    boolean wasOpen = isCardViewBuy || isCardViewSell;
                                                    setWideSpanSize(position);
                                                    isCardViewBuy = false;
                                                    isCardViewSell = true;
                                                    if (wasOpen && oldPosition != position) {
                                                        notifyItemChanged(oldPosition);
                                                    }
                                                    notifyItemChanged(position);
                                                }
                                            }
                                            break;
                                        case R.id.menu_remove_scrip:
                                            // The last scrip in a list cannot be removed unless
                                            // watchlistType is 2; a snackbar explains this and
                                            // nothing is sent.
                                            if (mCgScripArrayList.size() == 1
                                                    && sharedPreferences.
                                                    getInt("watchlistType", 1)
                                                    != 2) {
                                                CgUtils.showSnackBar(context, context.getResources()
                                                        .getString(R.string.str_last_scrip_cannot_delete));
                                                CgUtils.showLog(TAG, "Option Remove Scrip:" + model.DE);
                                                break;
                                            }
                                            // Checks position again because the list may have
                                            // shrunk since this card was bound; removal goes to
                                            // the callback as action code 3 with the scrip KEY.
                                            if (position < mCgScripArrayList.size()) {
                                                if (callbackListener != null) {
                                                    callbackListener.onWatchlistButtonClick(3,
                                                            mCgScripArrayList.get(position).KEY, null);
                                                }
                                            }

                                            break;
                                        default:
                                    }
                                    return false;
                                }
                            });
                        }


                    }
                });
            }
            // Binding for the expanded quick buy form; the sell block below mirrors it with
            // sell-side fields.
            if (viewHolder instanceof CgQuickBuyCardviewViewHolder) {
                CgQuickBuyCardviewViewHolder holder = (CgQuickBuyCardviewViewHolder) viewHolder;

                holder.bindData(model);

                // Decides whether the plus and minus buttons step in whole lots or by one.
                boolean hasLotSize = doesScripHaveLotSize(model);

                ((CgQuickBuyCardviewViewHolder) viewHolder).itemView.setBackgroundColor(Color.WHITE);

                // The price field starts at the scrip's LTP.
                holder.editTextBuyprice.setText(String.valueOf(model.LTP));

                // Quantity starts empty and focused, with the keyboard raised.
                setupInitialQuantityEditText(context, holder.editTextBuyQuantity);

                holder.imageViewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CgUtils.showLog(TAG, " Name:" + model.DE);
                        // The close icon collapses the form, or in selection mode reports the tap
                        // instead.
                        setDefaultSpanSize(position);
                    }
                });

                // One listener serves both buttons and tells them apart by view id; it captures
                // this holder's quantity field, the scrip's lot size RL and the lot-size rule.
                plusMinusClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int i = v.getId();
                        if (i == R.id.layout_plus_btn) {
                            performAdditionOperation(((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyQuantity, model.RL, hasLotSize);
                        } else if (i == R.id.layout_minus_btn) {
                            performSubtractionOperation(((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyQuantity, model.RL, hasLotSize);
                        }
                    }
                };

                // A recycled holder may keep the switch on, so each bind resets it to limit mode
                // with the price at full opacity.
                holder.switchMarketOrder.setChecked(false);
                holder.layoutPrice.setAlpha(1);
                // Market mode disables the price field and dims it to half opacity; limit mode
                // enables it again.
                holder.switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyprice.setEnabled(false);
                            ((CgQuickBuyCardviewViewHolder) viewHolder).layoutPrice.setAlpha((float) 0.5);
                        } else {
                            ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyprice.setEnabled(true);
                            ((CgQuickBuyCardviewViewHolder) viewHolder).layoutPrice.setAlpha(1);
                        }

                    }
                });

                holder.layoutMinus.setOnClickListener(plusMinusClickListener);
                holder.layoutPlus.setOnClickListener(plusMinusClickListener);
                // Any exception from validation or order building, such as a quantity too long to
                // parse as an int, shows the quantity-too-large message.
                holder.textViewPlaceOrderBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            placeOrderClicked(viewHolder, key, model, position);
                        } catch (Exception e) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));

                        }

                    }
                });


            }
            if (viewHolder instanceof CgQuickSellCardviewViewHolder) {
                CgQuickSellCardviewViewHolder holder = (CgQuickSellCardviewViewHolder) viewHolder;

                // Same flow as the buy form; placeOrderClicked tells the two apart by holder type.
                holder.bindData(model);

                boolean hasLotSize = doesScripHaveLotSize(model);

                ((CgQuickSellCardviewViewHolder) viewHolder).itemView.setBackgroundColor(Color.WHITE);

                holder.editTextSellprice.setText(String.valueOf(model.LTP));

                setupInitialQuantityEditText(context, holder.editTextSellQuantity);

                holder.imageViewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same collapse behaviour as the buy form's close icon.
                        setDefaultSpanSize(position);
                    }
                });

                plusMinusClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int i = v.getId();
                        if (i == R.id.layout_plus_btn) {
                            performAdditionOperation(((CgQuickSellCardviewViewHolder) viewHolder).editTextSellQuantity, model.RL, hasLotSize);
                        } else if (i == R.id.layout_minus_btn) {
                            performSubtractionOperation(((CgQuickSellCardviewViewHolder) viewHolder).editTextSellQuantity, model.RL, hasLotSize);
                        }

                    }
                };

                holder.switchMarketOrder.setChecked(false);
                holder.layoutPrice.setAlpha(1);
                holder.switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellprice.setEnabled(false);
                            ((CgQuickSellCardviewViewHolder) viewHolder).layoutPrice.setAlpha((float) 0.5);
                        } else {
                            ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellprice.setEnabled(true);
                            ((CgQuickSellCardviewViewHolder) viewHolder).layoutPrice.setAlpha(1);
                        }

                    }
                });

                holder.layoutMinus.setOnClickListener(plusMinusClickListener);
                holder.layoutPlus.setOnClickListener(plusMinusClickListener);
                holder.textViewPlaceOrderSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            placeOrderClicked(viewHolder, key, model, position);
                        } catch (Exception e) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));

                        }

                    }
                });
            }
        }
    }


    /**
     * Only SID values 2, 4 and 16 use lot sizes; placeOrderClicked tests the same three values for
     * its lot-multiple check.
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
                hasLotSize = false;
                break;
        }
        return hasLotSize;
    }

    /**
     * The keyboard request is posted so it runs after the current bind returns and the field is
     * ready to take input.
     */
    void setupInitialQuantityEditText(Context context, EditText editTextQuantity) {
        editTextQuantity.requestFocus();
        editTextQuantity.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editTextQuantity.post(() -> imm.showSoftInput(editTextQuantity, InputMethodManager.SHOW_FORCED));
    }

    /**
     * key gives the segment id and token number; calledFrom, symbol and series go with them in the
     * bundle for the quote fragment.
     */
    void callGetQuote(String[] key, String symbol, String series) {
        String segmentId = key[0];
        String tokenNo = key[1];

        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, segmentId);
        bundle.putString(CgUtils.TOKEN_NO, tokenNo);
        bundle.putString("from", calledFrom);
        bundle.putString(CgUtils.SYMBOL, symbol);
        bundle.putString("SERIES", series);
        // Sets a global flag in CgUtils before switching screens.
        CgUtils.isNavigationPlaceOrderCall = true;
        GetQuoteParentFragment fragment = GetQuoteParentFragment.Companion.newInstance(bundle);
        ((MainActivity) context).switchContent(fragment, "GetQuoteParentFragment", true);

    }

    /**
     * Finds the declared field mPopup on the popup's class, reads the helper object from it and
     * calls its public setForceShowIcon(true). Any failure, such as the field or method not
     * existing, is printed and the popup shows without forced icons.
     */
    void setForceShowIcon(PopupMenu popupMenu) {
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Outside selection mode this clears both flags, restores the default one-span lookup and
     * rebinds the position as a plain card. In selection mode the form stays open and the tap is
     * reported as a selection click.
     */
    void setDefaultSpanSize(int position) {
        CgUtils.hiddenKeyboard(context);
        if (!longPressed) {
            isCardViewBuy = false;
            isCardViewSell = false;
            manager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
            notifyItemChanged(position);
        } else {
            callbackListener.onItemClicked(position);
            selectedPosition = position;
        }
    }

    /**
     * Installs a lookup that gives the captured position two spans and every other item one. Only
     * one lookup is active at a time, so at most one card is wide.
     */
    void setWideSpanSize(int position) {
        viewPosition = position;
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int itemPosition) {
                if (position == itemPosition) {
                    return 2;
                } else
                    return 1;
            }
        };

        manager.setSpanSizeLookup(spanSizeLookup);
    }

    /**
     * With lots, an empty field becomes one lot and any other value rises to the next multiple.
     * Example with lot 50: 120 has remainder 20 and gains 30 to reach 150, and 150 has remainder 0
     * and gains 50 to reach 200. Without lots it adds 1, and an empty field becomes 1.
     */
    void performAdditionOperation(EditText view, int lotSize, boolean hasLotSize) {
        try {
            if (hasLotSize) {
                if (TextUtils.isEmpty(view.getText().toString())) {
                    view.setText(String.valueOf(lotSize));
                } else {
                    int currentQuantity = Integer.parseInt(view.getText().toString());
                    int remainder = currentQuantity % lotSize;
                    int additionIndex = lotSize - remainder;
                    view.setText(String.valueOf(currentQuantity + additionIndex));
                }
            } else {
                if (TextUtils.isEmpty(view.getText().toString())) {
                    view.setText("1");
                } else {
                    view.setText(String.valueOf(Integer.parseInt(view.getText().toString()) + 1));
                }
            }
            // Keeps the cursor at the end of the new text.
            view.setSelection(view.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));

        }
    }

    /**
     * An empty or zero field is left unchanged. With lot 50: 120 has remainder 20 and drops to
     * 100, and 100 has remainder 0, which is treated as a full lot, so it drops to 50. Without
     * lots it subtracts 1.
     */
    void performSubtractionOperation(EditText view, int lotSize, boolean hasLotSize) {

        try {
            String qtyString = view.getText().toString();
            if (!TextUtils.isEmpty(qtyString) && Integer.parseInt(qtyString) != 0) {
                if (hasLotSize) {
                    int remainder = Integer.parseInt(qtyString) % lotSize;
                    if (remainder == 0) {
                        remainder = lotSize;
                    }
                    view.setText(String.valueOf(Integer.parseInt(qtyString) - remainder));
                } else {
                    view.setText(String.valueOf(Integer.parseInt(qtyString) - 1));
                }
            }
            view.setSelection(view.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));

        }

    }

    /**
     * Checks run in order and the first failure shows a snackbar and stops. Only a fully valid
     * form collapses and starts the order screen.
     */
    void placeOrderClicked(CgAbstractCardviewViewHolder viewHolder, String[] key, CgScrip scrip, int position) {
        String segmentId = key[0];
        String tokenNo = key[1];
        CgUtils.hiddenKeyboard(context);

        int segId = scrip.SID;
        // Tick size is PT divided by DL in float; for example, PT 5 and DL 100 give 0.05, and a
        // limit price must be a multiple of it.
        float tickPrice = (float) scrip.PT / scrip.DL;
        String lotSizeString = String.valueOf(scrip.RL);
        CgUtils.showLog(TAG, "cgScrip.SID " + scrip.SID + " tickPrice" + tickPrice + " lotSize" + lotSizeString + "cgScrip.PT" + scrip.PT + " cgScrip.DL" + scrip.DL);

        if (viewHolder instanceof CgQuickBuyCardviewViewHolder) {

            CgQuickBuyCardviewViewHolder viewHolderBuy = (CgQuickBuyCardviewViewHolder) viewHolder;

            String quantity = viewHolderBuy.editTextBuyQuantity.getText().toString().trim();

            String price = viewHolderBuy.editTextBuyprice.getText().toString().trim();
            // Buy order of checks: empty quantity, zero quantity, missing limit price, a lone ".",
            // lot multiple for SID 2/4/16, CgUtils.validatePriceUptoDecimal, then tick multiple.
            // Only the lone "." check runs when the market switch is on.
            if (quantity.isEmpty()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
            } else if (Integer.parseInt(quantity) == 0) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
            } else if (price.isEmpty() && !viewHolderBuy.switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
            } else if (price.trim().contentEquals(".")) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
            } else if ((segId == 2 || segId == 4 || segId == 16) && !CgUtils.isQuantityMultiple(lotSizeString, quantity)) {
                CgUtils.showSnackBar(this.context, this.context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSizeString);
            } else if (CgUtils.validatePriceUptoDecimal(price) && !viewHolderBuy.switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
            } else if (!viewHolderBuy.switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
                CgUtils.showSnackBar(this.context, this.context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
            } else {
                // The fields are read again after validation, and the form is collapsed before the
                // order screen starts.
                int quantityBuy = Integer.parseInt(viewHolderBuy.editTextBuyQuantity.getText().toString().trim());
                String priceBuy = viewHolderBuy.editTextBuyprice.getText().toString().trim();
                boolean isCheckedpriceBuy = viewHolderBuy.switchMarketOrder.isChecked();

                setDefaultSpanSize(position);

                CgOrder order = new CgOrder();
                order.SID = Integer.parseInt(segmentId);
                order.TN = Integer.parseInt(tokenNo);
                order.QTY = quantityBuy;
                // A market order sends price 0 with OT 2; a limit order sends the typed price with
                // OT 1. BS is 1 on this buy path and 2 on the sell path.
                order.OP = isCheckedpriceBuy ? 0 : Float.valueOf(priceBuy);
                order.OT = (isCheckedpriceBuy ? 2 : 1);
                order.BS = 1;
                order.RT = 1;


                // The result comes back to the hosting Activity with request code 101.
                Intent intent = new Intent(context, OrderProcessingActivity.class);
                intent.putExtra("CG_ORD_PARCELABLE", order);
                intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                intent.putExtra("from", calledFrom);
                intent.putExtra("SERIES", scrip.SE);
                intent.putExtra("SCRIP_NAME", scrip.DE);
                ((Activity) context).startActivityForResult(intent, 101);
            }

        } else if (viewHolder instanceof CgQuickSellCardviewViewHolder) {

            CgQuickSellCardviewViewHolder viewHolderSell = (CgQuickSellCardviewViewHolder) viewHolder;

            String quantity = viewHolderSell.editTextSellQuantity.getText().toString().trim();

            String price = viewHolderSell.editTextSellprice.getText().toString().trim();

            // Sell uses the same checks as buy, except that the lot-multiple check runs before any
            // price check.
            if (quantity.isEmpty()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
            } else if (Integer.parseInt(quantity) == 0) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
            } else if ((segId == 2 || segId == 4 || segId == 16) && !CgUtils.isQuantityMultiple(lotSizeString, quantity)) {
                CgUtils.showSnackBar(this.context, this.context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSizeString);
            } else if (price.isEmpty() && !viewHolderSell.switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
            } else if (price.trim().contentEquals(".")) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
            } else if (CgUtils.validatePriceUptoDecimal(price) && !viewHolderSell.switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
            } else if (!viewHolderSell.switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
                CgUtils.showSnackBar(this.context, this.context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
            } else {
                int quantityBuy = Integer.parseInt(viewHolderSell.editTextSellQuantity.getText().toString().trim());
                String priceBuy = viewHolderSell.editTextSellprice.getText().toString().trim();
                boolean isCheckedpriceSell = viewHolderSell.switchMarketOrder.isChecked();

                // As on the buy path, the form collapses before the order screen starts.
                setDefaultSpanSize(position);

                CgOrder order = new CgOrder();
                order.SID = Integer.parseInt(segmentId);
                order.TN = Integer.parseInt(tokenNo);
                order.QTY = quantityBuy;
                order.OP = isCheckedpriceSell ? 0 : Float.valueOf(priceBuy);
                order.OT = (isCheckedpriceSell ? 2 : 1);
                // BS 2 marks this order as the sell side; every other field is filled as on the
                // buy path.
                order.BS = 2;
                order.RT = 1;

                Intent intent = new Intent(context, OrderProcessingActivity.class);
                intent.putExtra("CG_ORD_PARCELABLE", order);
                intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                intent.putExtra("from", calledFrom);
                intent.putExtra("SERIES", scrip.SE);
                intent.putExtra("SCRIP_NAME", scrip.DE);
                ((Activity) context).startActivityForResult(intent, 101);
            }

        }
    }

    /**
     * Returns the last position tapped in selection mode, or 0 after clearSelections.
     */
    public int getGroupPosition() {
        return selectedPosition;
    }

    public void setTotalScripCount(int totalScripCount) {
        this.totalScripCount = totalScripCount;
    }


    /**
     * Sorts the given list in place with the CgScrip comparator matched to codes 101 to 108; a
     * null list or any other code leaves it unchanged. No notify call is made here, so the grid
     * shows the new order only after a refresh.
     */
    public void sort(int sortType, ArrayList<CgScrip> scripArrayList) {
        switch (sortType) {
            case 101:
                if (scripArrayList != null) {
                    Collections.sort(scripArrayList, CgScrip.wsAlphabeticComparatorAscending);
                }
                break;
            case 102:
                if (scripArrayList != null) {
                    Collections.sort(scripArrayList, CgScrip.wsAlphabeticComparatorDescending);
                }
                break;
            case 103:
                if (scripArrayList != null) {
                    Collections.sort(scripArrayList, CgScrip.wsAbsoluteChangeComparatorAscending);
                }
                break;
            case 104:
                if (scripArrayList != null) {
                    Collections.sort(scripArrayList, CgScrip.wsAbsoluteChangeComparatorDescending);
                }
                break;
            case 105:
                if (scripArrayList != null) {
                    Collections.sort(scripArrayList, CgScrip.wsAbsolutePerChangeComparatorAscending);
                }
                break;
            case 106:
                if (scripArrayList != null) {
                    Collections.sort(scripArrayList, CgScrip.wsAbsolutePerChangeComparatorDescending);
                }
                break;
            case 107:
                if (scripArrayList != null) {
                    Collections.sort(scripArrayList, CgScrip.wsLtpChangeComparatorAscending);
                }
                break;
            case 108:
                if (scripArrayList != null) {
                    Collections.sort(scripArrayList, CgScrip.wsLtpChangeComparatorDescending);
                }
                break;
        }
    }

    /**
     * A selected position is removed from all three selection collections; an unselected position
     * is added only if it is inside the list.
     */
    public void toggleSelection(int pos) {
        if (selectedItems.get(pos, false)) {
            CgUtils.showLog("DELETE", "pos = " + pos);
            selectedItems.delete(pos);
            CgScripWatchlist watchlist = new CgScripWatchlist(mCgScripArrayList.get(pos).KEY);
            // Removes the first element equal to a freshly built wrapper, so the match depends on
            // CgScripWatchlist.equals.
            selectedScrips.remove(watchlist);
            selectedItemsIDs.remove(mCgScripArrayList.get(pos).KEY);
        } else {
            if (mCgScripArrayList != null && mCgScripArrayList.size() > pos) {
                CgUtils.showLog("PUT", "pos = " + pos);
                selectedItems.put(pos, true);
                CgScripWatchlist watchlist = new CgScripWatchlist(mCgScripArrayList.get(pos).KEY);
                selectedScrips.add(watchlist);
                selectedItemsIDs.add(mCgScripArrayList.get(pos).KEY);
            }

        }
        // Rebinds the position so the dark gray highlight is added or cleared.
        notifyItemChanged(pos);
    }

    /**
     * Clear the selection status for all items
     */
    public void clearSelections() {
        // Empties all three selection collections and redraws every card; longPressed is left
        // unchanged.
        selectedItems.clear();
        selectedScrips.clear();
        selectedItemsIDs.clear();
        notifyDataSetChanged();
        selectedPosition = 0;
    }

    /**
     * Returns the live list, so the caller sees later toggles and clears.
     */
    public List<CgScripWatchlist> getSelectedScrips() {
        return selectedScrips;
    }

    public ArrayList<String> getSelectedItemsIDs() {
        return selectedItemsIDs;
    }

    /**
     * Counts positions currently marked selected in the static array.
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * Opens the order screen with only segment id and token from key, plus 1 for buy or 2 for sell
     * under IS_ORDER_BUY, with request code 101.
     */
    void advanceOrderClicked(String[] key, boolean isBuy) {

        String segmentId = key[0];
        String tokenNo = key[1];

        Intent intent = new Intent(context, OrderProcessingActivity.class);
        intent.putExtra(CgUtils.SEGMENT_ID, segmentId);
        intent.putExtra(CgUtils.TOKEN_NO, tokenNo);
        intent.putExtra("from", calledFrom);
        if (isBuy) {
            intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
        } else {
            intent.putExtra(CgUtils.IS_ORDER_BUY, 2);
        }
        ((Activity) context).startActivityForResult(intent, 101);
    }

    /**
     * Opens the alert fragment for the scrip's segment and token through MainActivity, using this
     * adapter's TAG as the content tag.
     */
    void setAlertClicked(String[] key) {

        String segmentId = key[0];
        String tokenNo = key[1];
        Bundle bundle = new Bundle();
        bundle.putString(CgUtils.SEGMENT_ID, segmentId);
        bundle.putString(CgUtils.TOKEN_NO, tokenNo);
        bundle.putString("from", calledFrom);
        SetAlertFragmentNew setAlertFragmentNew = new SetAlertFragmentNew();
        setAlertFragmentNew.setArguments(bundle);
        ((MainActivity) context).switchContent(setAlertFragmentNew, TAG, true);

    }
}
