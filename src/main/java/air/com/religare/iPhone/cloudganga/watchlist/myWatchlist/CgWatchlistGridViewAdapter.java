/*
 * Binds a Firebase-backed watchlist of scrips to a RecyclerView grid, where one card at a time can
 * be swapped for an in-place quick buy or quick sell form that spans two columns. update() builds
 * a CgFirebaseIndexArray, takes its snapshot list as the data source and registers this adapter
 * for its change events, which onChildChanged and onDataChanged turn into RecyclerView
 * notifications unless a quick form is open. onBindViewHolder reads the model by position, splits
 * the snapshot key into segment id and token number, and wires taps to quote navigation, the
 * options popup, selection callbacks or order placement. The static longPressed flag switches taps
 * into multi-select mode, tracked in selectedItems, selectedScrips and selectedItemsIDs. Orders
 * leave through OrderProcessingActivity with request code 101.
 */
package air.com.religare.iPhone.cloudganga.watchlist.myWatchlist;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArray;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractCardviewViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickBuyCardviewViewHolder;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgQuickSellCardviewViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CgWatchlistGridViewAdapter extends RecyclerView.Adapter<CgAbstractCardviewViewHolder>
        implements BaseChangeEventListener {
    /**
     * Used for log lines and Crashlytics breadcrumbs, and as the fragment tag when the alert
     * screen is opened.
     */
    final String TAG = CgWatchlistGridViewAdapter.class.getSimpleName();
    Context context;
    GridLayoutManager manager;
    /**
     * Written when a card is tapped in selection mode or a quick form is closed there, reset to 0
     * by clearSelections and read back through getGroupPosition.
     */
    int selectedPosition = 0; //selected Position for getQuote from GridView
    /**
     * View types returned by getItemViewType: a plain card, or the quick buy or quick sell form at
     * viewPosition.
     */
    private static final int CARD_VIEW = 0;
    private static final int CARD_VIEW_BUY = 1;
    private static final int CARD_VIEW_SELL = 2;

    /**
     * These flags choose the kind of the single open quick form. While either is true,
     * onDataChanged and onChildChanged hold back refreshes that would rebind the form and wipe
     * what was typed.
     */
    public boolean isCardViewBuy = false;
    public boolean isCardViewSell = false;
    /**
     * Position of the card currently widened into a quick form, set by setWideSpanSize and
     * compared in getItemViewType.
     */
    int viewPosition;
    /**
     * Static, so selection mode is shared by every instance of this adapter. A long press sets it,
     * and each bind reads it to decide which listeners to attach.
     */
    public static boolean longPressed = false;
    SharedPreferences sharedPreferences;
    /**
     * Static and replaced in each constructor, so a new adapter drops earlier selections. It maps
     * an adapter position to true while that card is selected.
     */
    public static SparseBooleanArray selectedItems; // temporary array to maintain selected items
    private  List<CgScripWatchlist> selectedScrips = new ArrayList<>(); // to get the final watchlist scrip response
    /**
     * Snapshot keys of the selected cards, kept in step with selectedScrips by toggleSelection and
     * clearSelections.
     */
    ArrayList<String> selectedItemsIDs=new ArrayList<>();
    /**
     * When an ADDED event brings the array to this count, the whole list is sorted instead of
     * inserting a single row.
     */
    int totalScripCount;
    /**
     * Passed on as the "from" extra or argument to every screen this adapter opens.
     */
    String calledFrom = "";
    WatchlistCallbackListener callbackListener;
    CgFirebaseIndexArray firebaseIndexArray;
    /**
     * Same list object the index array exposes. Its size is the item count, and sorting it in
     * place reorders what the grid shows.
     */
    List<DataSnapshot> dataSnapShotList;
    /**
     * Rewritten on each quick form bind, capturing that holder and model. The plus and minus
     * buttons of the form share this one instance.
     */
    View.OnClickListener plusMinusClickListener;
    /**
     * Last bound model per snapshot key, so each bind can hand the card the previous LTP alongside
     * the new model.
     */
    private HashMap<String ,CgScrip > mapPrevScrips;
    /**
     * Holds the most recently opened options popup.
     */
    PopupMenu popupMenu;

    /**
     * Stores the grid manager and callback, resets the shared selection map and starts listening
     * through update(). The callback receives item clicks, long clicks and the remove-scrip
     * action.
     */
    public CgWatchlistGridViewAdapter(Context context, Query query, DatabaseReference keyRef,
                                      GridLayoutManager manager, String calledFrom,
                                      WatchlistCallbackListener callbackListener) {
        this.context = context;
        this.manager = manager;
        this.callbackListener = callbackListener;

        selectedItems = new SparseBooleanArray();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        update(query, keyRef);
        this.calledFrom = calledFrom;
    }

    /**
     * Every listener is rebuilt on each bind because holders are recycled. The handlers capture
     * this bind's position, key and model.
     */
    @Override
    public void onBindViewHolder(final CgAbstractCardviewViewHolder viewHolder, final int position) {
        // The model is read from the index array, and the key is read from dataSnapShotList at the
        // same position. The key is split on "-" into the segment id and token number that the
        // quote, order and alert paths read as key[0] and key[1].
        final CgScrip model = ((DataSnapshot) firebaseIndexArray.getSnapshot(position)).getValue(CgScrip.class);
        //dividing token into to have segmentID and TokenNo
        final String[] key = dataSnapShotList.get(position).getKey().split("-");
        viewHolder.itemView.setTag(position);

        // Padding and background are cleared on every bind so a recycled holder does not keep the
        // dark highlight of a selected card or the white background of a quick form.
        viewHolder.itemView.setPadding(0, 0, 0, 0);
        viewHolder.itemView.setBackgroundColor(0);

        // Only selected plain cards get the dark gray container. Other cards keep the background
        // that was cleared above.
        if (viewHolder instanceof CgWatchlistGridViewHolder && selectedItems.size() > 0 && selectedItems.get(position, false)) {
            ((CgWatchlistGridViewHolder) viewHolder).container
                    .setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
        }

        if (viewHolder instanceof CgWatchlistGridViewHolder) {
            try {
                // The card is compared against the model stored from this key's previous bind. The
                // first bind passes 0.0 as the previous LTP, and the current model then replaces
                // the stored one for the next comparison.
                String token = dataSnapShotList.get(position).getKey();
                CgScrip model2 = mapPrevScrips.get(token);
                if (model2 != null) {
                    ((CgWatchlistGridViewHolder) viewHolder).bindData(model, model2.LTP);
                } else ((CgWatchlistGridViewHolder) viewHolder).bindData(model, 0.0);
                mapPrevScrips.put(token, model);

            } catch (Exception e) {
                // A failure while binding the card is printed, and the card is left as far as
                // binding got.
                e.printStackTrace();
            }
        }
        // In selection mode only a click listener is attached, and it reports the tapped position
        // to the callback.
        if (longPressed) {
            if (viewHolder instanceof CgWatchlistGridViewHolder) {
                ((CgWatchlistGridViewHolder) viewHolder).layoutWatchlistCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedPosition = position;
                        WatchlistCallbackListener callback = callbackListener;

                        if (callback != null) {
                            callback.onItemClicked(selectedPosition);
                        }
                    }
                });
            }
        } else {
            if (viewHolder instanceof CgWatchlistGridViewHolder) {
                ((CgWatchlistGridViewHolder) viewHolder).layoutWatchlistCard.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        WatchlistCallbackListener callback = callbackListener;

                        if (callback != null) {
                            // Selection mode starts only when a callback exists to receive the
                            // long click.
                            longPressed = true;
                            callback.onItemLongClicked(position);
                        }
                        // Returning false leaves the long press unconsumed, so the click handler
                        // below also runs on release. Because longPressed is now true, that click
                        // reports the same position through onItemClicked.
                        return false;
                    }
                });
                //Click on the card to get the quotes
                ((CgWatchlistGridViewHolder) viewHolder).layoutWatchlistCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap after selection mode has begun, while this listener is still
                        // attached, reports the position as a selection click. Otherwise the tap
                        // opens the quote screen for this scrip.
                        if (longPressed) {
                            selectedPosition = position;
                            callbackListener.onItemClicked(selectedPosition);
                        } else {
                            callGetQuote(key, model.SY, model.SE);
                        }
                    }
                });
                //Options of the watchlist option
                ((CgWatchlistGridViewHolder) viewHolder).layoutOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The options menu opens only outside selection mode.
                        if (!longPressed) {
                            PopupMenu popup = new PopupMenu(context, ((CgWatchlistGridViewHolder) viewHolder).layoutOptions);
                            popupMenu = popup;
                            // The watchlist type comes from preferences and defaults to 1. Types
                            // 0, 2 and 3 get the grid popup menu, and every other type gets the
                            // predefined-watchlist menu.
                            if (sharedPreferences.getInt("watchlistType", 1) != 0 && sharedPreferences.getInt("watchlistType", 1) != 2 && sharedPreferences.getInt("watchlistType", 1) != 3)
                                popupMenu.inflate(R.menu.predefined_watchlist_option_menu);
                            else
                                popupMenu.inflate(R.menu.grid_popup_menu);
                            setForceShowIcon(popupMenu);

                            popupMenu.show();

                            //registering popup with OnMenuItemClickListener
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    int i = item.getItemId();
                                    if (i == R.id.menu_quick_buy) {
                                        // Guest logins are offered the open-account sheet instead
                                        // of a quick form. The cast requires the context to be
                                        // MainActivity.
                                        if (CgUtils.isGuestLogin(context)) {
                                            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                                        } else {
                                            // An already open form is flagged for rebinding before
                                            // setWideSpanSize moves viewPosition. The rebind runs
                                            // at the next layout, and by then getItemViewType
                                            // reports a plain card at the old position.
                                            if (isCardViewBuy || isCardViewSell) notifyItemChanged(viewPosition);
                                            // The order of steps matters here: widen the position,
                                            // set the buy flag, then notify. That makes the
                                            // position rebind as a CARD_VIEW_BUY holder spanning
                                            // two columns.
                                            setWideSpanSize(position);
                                            isCardViewBuy = true;
                                            isCardViewSell = false;
                                            notifyItemChanged(position);
                                        }
                                    } else if (i == R.id.menu_quick_sell) {
                                        if (CgUtils.isGuestLogin(context)) {
                                            CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "QuickBuySell");
                                        } else {
                                            // Same hand-over as quick buy, ending with the sell
                                            // flag set, so the position rebinds as CARD_VIEW_SELL.
                                            if (isCardViewBuy || isCardViewSell) notifyItemChanged(viewPosition);
                                            setWideSpanSize(position);
                                            isCardViewSell = true;
                                            isCardViewBuy = false;
                                            notifyItemChanged(position);
                                        }
                                    } else if (i == R.id.menu_get_quote) {
                                        callGetQuote(key, model.SY, model.SE);
                                    } else if (i == R.id.menu_remove_scrip) {
                                        // The last remaining scrip cannot be removed, except when
                                        // the watchlist type is 2.
                                        if (firebaseIndexArray.size() == 1 && sharedPreferences.getInt("watchlistType", 1) != 2) {
                                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_last_scrip_cannot_delete));
                                            CgUtils.showLog(TAG, "Option Remove Scrip:" + model.DE);
                                        } else {
                                            // Guards against a position at or beyond the current
                                            // array size. The removal itself is delegated to the
                                            // callback with action code 3, the snapshot key and
                                            // the array's key-ref snapshots.
                                            if (position < firebaseIndexArray.size() && callbackListener != null) {
                                                callbackListener.onWatchlistButtonClick(3, ((DataSnapshot) firebaseIndexArray.getSnapshot(position)).getKey(), firebaseIndexArray.getKeyRefDataSnapshots());
                                            }
                                        }
                                    }
                                    // Returning false reports the menu click as not handled by
                                    // this listener.
                                    return false;
                                }
                            });
                        }
                    }
                });
            }

            //For Call QuickBuy---------------------------
            if (viewHolder instanceof CgQuickBuyCardviewViewHolder) {
                ((CgQuickBuyCardviewViewHolder) viewHolder).bindData(model);
                // To ckech Scrip is FNO or not
                final boolean hasLotSize = doesScripHaveLotSize(model);
                ((CgQuickBuyCardviewViewHolder) viewHolder).itemView.setBackgroundColor(Color.WHITE);
                ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyprice.setText(String.valueOf(model.LTP));
                // Clears and focuses the quantity field and raises the keyboard on every bind of
                // the form. This is why a rebind while the form is open loses the typed quantity.
                setupInitialQuantityEditText(context, ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyQuantity);

                ((CgQuickBuyCardviewViewHolder) viewHolder).imageViewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CgUtils.showLog(TAG, " Name:" + model.DE);
                        // Closing goes through setDefaultSpanSize. In selection mode that reports
                        // a click instead of closing the form.
                        setDefaultSpanSize(position);
                    }
                });

                // Declaring listener for plus minus button
                plusMinusClickListener = (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Plus and minus step the quantity by the lot size for segments 2, 4 and
                        // 16, and by one otherwise.
                        switch (view.getId()) {
                            case R.id.layout_plus_btn:
                                performAdditionOperation(((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyQuantity, model.RL, hasLotSize);
                                break;
                            case R.id.layout_minus_btn:
                                performSubtractionOperation(((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyQuantity, model.RL, hasLotSize);
                                break;
                        }
                    }
                });
                // changing switch to false
                ((CgQuickBuyCardviewViewHolder) viewHolder).switchMarketOrder.setChecked(false);
                ((CgQuickBuyCardviewViewHolder) viewHolder).layoutPrice.setAlpha(1f);
                //setting listener for switch event
                ((CgQuickBuyCardviewViewHolder) viewHolder).switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // A market order disables and dims the price field, since the order is
                        // sent with price 0. The quantity keyboard's action becomes Done.
                        if (isChecked) {
                            ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyprice.setEnabled(false);
                            ((CgQuickBuyCardviewViewHolder) viewHolder).layoutPrice.setAlpha(0.5f);
                        } else {
                            ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyprice.setEnabled(true);
                            ((CgQuickBuyCardviewViewHolder) viewHolder).layoutPrice.setAlpha(1f);
                        }
                    }
                });
                //setting the click listener to btn
                ((CgQuickBuyCardviewViewHolder) viewHolder).layoutMinus.setOnClickListener(plusMinusClickListener);
                ((CgQuickBuyCardviewViewHolder) viewHolder).layoutPlus.setOnClickListener(plusMinusClickListener);
                //On OrderPlace button click
                ((CgQuickBuyCardviewViewHolder) viewHolder).textViewPlaceOrderBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Any exception from validation or order building, such as a quantity
                            // too large for an int, shows the quantity-too-large message.
                            placeOrderClicked(viewHolder, key, model, position);
                        } catch (Exception e) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
                        }
                    }
                });
            }
//FoR CALL QUICK SELL---------------------------------------------------------------
            if (viewHolder instanceof CgQuickSellCardviewViewHolder) {
                ((CgQuickSellCardviewViewHolder) viewHolder).bindData(model);
                // To ckech Scrip is FNO or not
                final boolean hasLotSize = doesScripHaveLotSize(model);

                ((CgQuickSellCardviewViewHolder) viewHolder).itemView.setBackgroundColor(Color.WHITE);
                ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellprice.setText(String.valueOf(model.LTP));
                // Same preparation as the buy form: the price is prefilled with LTP, and the sell
                // quantity field is cleared, focused and given the keyboard.
                setupInitialQuantityEditText(context, ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellQuantity);
                ((CgQuickSellCardviewViewHolder) viewHolder).imageViewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same close path as the buy form, through setDefaultSpanSize.
                        setDefaultSpanSize(position);
                    }
                });
                // Declaring listener for plus minus button
                plusMinusClickListener = (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.layout_plus_btn:
                                performAdditionOperation(((CgQuickSellCardviewViewHolder) viewHolder).editTextSellQuantity, model.RL, hasLotSize);
                                break;
                            case R.id.layout_minus_btn:
                                performSubtractionOperation(((CgQuickSellCardviewViewHolder) viewHolder).editTextSellQuantity, model.RL, hasLotSize);
                                break;
                        }
                    }
                });
                // changing switch to false
                ((CgQuickSellCardviewViewHolder) viewHolder).switchMarketOrder.setChecked(false);
                ((CgQuickSellCardviewViewHolder) viewHolder).layoutPrice.setAlpha(1f);
                //setting listener for switch event
                ((CgQuickSellCardviewViewHolder) viewHolder).switchMarketOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Same market-order handling as the buy form, applied to the sell fields.
                        if (isChecked) {
                            ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellprice.setEnabled(false);
                            ((CgQuickSellCardviewViewHolder) viewHolder).layoutPrice.setAlpha(0.5f);
                        } else {
                            ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellprice.setEnabled(true);
                            ((CgQuickSellCardviewViewHolder) viewHolder).layoutPrice.setAlpha(1f);
                        }
                    }
                });
                //setting the click listener to btn
                ((CgQuickSellCardviewViewHolder) viewHolder).layoutMinus.setOnClickListener(plusMinusClickListener);
                ((CgQuickSellCardviewViewHolder) viewHolder).layoutPlus.setOnClickListener(plusMinusClickListener);
                //On OrderPlace button click
                ((CgQuickSellCardviewViewHolder) viewHolder).textViewPlaceOrderSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Same order path as the buy form. placeOrderClicked picks the sell
                            // branch from the holder's type.
                            placeOrderClicked(viewHolder, key, model, position);
                        } catch (Exception e) {
                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
                        }
                    }
                });
            }
        }
    }

    @Override
    public CgAbstractCardviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType only returns these three values, so the null fallback is not reached
        // through this adapter's own view types.
        if (viewType == CARD_VIEW) {
            return CgWatchlistGridViewHolder.newInstance(viewGroup);
        } else if (viewType == CARD_VIEW_BUY) {
            return CgQuickBuyCardviewViewHolder.newInstance(viewGroup);
        } else if (viewType == CARD_VIEW_SELL) {
            return CgQuickSellCardviewViewHolder.newInstance(viewGroup);
        }
        return null;
    }

    /**
     * Same setup as the other constructor, but callbackListener stays null.
     */
    public CgWatchlistGridViewAdapter(Context context, Query query, DatabaseReference keyRef,
                                      GridLayoutManager manager, String calledFrom) {
        this.context = context;
        this.manager = manager;

        selectedItems = new SparseBooleanArray();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        update(query, keyRef);
        this.calledFrom = calledFrom;
    }

    /**
     * Opens the full order screen for the scrip whose key parts are given, with IS_ORDER_BUY set
     * to 1 for buy and 2 for sell. The context must be an Activity for startActivityForResult with
     * request code 101.
     */
    void advanceOrderClicked(String[] key, boolean isBuy) {
        //destructuring the key of token
        String segmentId = key[0];
        String tokenNo = key[1];
        Intent orderProcessingIntent = new Intent(context, OrderProcessingActivity.class);
        orderProcessingIntent.putExtra(CgUtils.SEGMENT_ID, segmentId);
        orderProcessingIntent.putExtra(CgUtils.TOKEN_NO, tokenNo);
        orderProcessingIntent.putExtra("from", calledFrom);
        if (isBuy) {
            orderProcessingIntent.putExtra(CgUtils.IS_ORDER_BUY, 1);
        } else {
            orderProcessingIntent.putExtra(CgUtils.IS_ORDER_BUY, 2);
        }

        ((Activity) context).startActivityForResult(orderProcessingIntent, 101);
    }

    /**
     * Builds quote arguments from the key parts, symbol and series, then sets
     * CgUtils.isNavigationPlaceOrderCall before switching content. The switch goes through
     * MainActivity, so the context must be one.
     */
    void callGetQuote(String[] key, String symbol, String segment) {
        //destructuring the key of token
        String segmentId = key[0];
        String tokenNo = key[1];
        Bundle args = new Bundle();
        args.putString(CgUtils.SEGMENT_ID, segmentId);
        args.putString(CgUtils.TOKEN_NO, tokenNo);
        args.putString("from", calledFrom);
        args.putString(CgUtils.SYMBOL, symbol);
        args.putString("SERIES", segment);
        CgUtils.isNavigationPlaceOrderCall = true;

        GetQuoteParentFragment getQuoteParentFragment = GetQuoteParentFragment.Companion.newInstance(args);
        ((MainActivity) context).switchContent(getQuoteParentFragment, "GetQuoteParentFragment", true);
    }

    /**
     * Runs the index array's cleanup and then refreshes the whole grid.
     */
    public void cleanup() {
        CgUtils.showLog(TAG, "Cleanup Called in Grid adapter");
        firebaseIndexArray.cleanup();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The item count follows the shared snapshot list rather than the index array's size().
        return dataSnapShotList.size();
    }

    @Override
    public void onDataChanged() {
         // Skips the full refresh while a quick form is open, since rebinding it would clear the
         // typed quantity and reset the market switch.
         if (!isCardViewSell && !isCardViewBuy)
        notifyDataSetChanged();
    }

    /**
     * Errors reported by the index array are ignored.
     */
    @Override
    public void onError(Object o) {
    }

    @Override
    public void onChildChanged(ChangeEventType type, Object snapshotObj, int newIndex, int oldIndex) {
        // While a quick buy or sell card is open, price updates are not notified, and a scrip
        // added, removed or moved closes the card first. A rebind would
        // run setupInitialQuantityEditText and reset the market switch, which would wipe what the
        // user has typed whenever a price updates.
        String addedToken = type == ChangeEventType.ADDED ? ((DataSnapshot) firebaseIndexArray.getSnapshot(newIndex)).getKey() : null;
        if ((isCardViewSell || isCardViewBuy) && type != ChangeEventType.CHANGED) {
            isCardViewBuy = false;
            isCardViewSell = false;
            // Closes the form the way setDefaultSpanSize does, minus hiding the keyboard. The
            // rebind of viewPosition turns it back into a plain card before the event itself is
            // notified.
            manager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
            notifyItemChanged(viewPosition);
        }
        if (!isCardViewSell && !isCardViewBuy) {
            switch (type) {
                case ADDED:
                    // For example, with totalScripCount 10, the first nine ADDED events insert
                    // rows one by one. The tenth triggers a full sort by the saved sortId, which
                    // defaults to 101.
                    if (firebaseIndexArray.size() == totalScripCount) {
                        this.sort(sharedPreferences.getInt("sortId", 101));
                    } else {
                        notifyItemInserted(newIndex);
                    }
                    break;
                case CHANGED:
                    notifyItemChanged(newIndex);
                    break;
                case REMOVED:
                    notifyItemRemoved(newIndex);
                    break;
                case MOVED:
                    notifyItemMoved(oldIndex, newIndex);
                    break;
                default:
                    // Any other event type is treated as an error and throws.
                    throw new IllegalStateException("Incomplete case statement");
            }
        }
        switch (type) {
            case ADDED:
                // The added key was read at the start of the method, before the ADDED branch could
                // sort the list and put a different snapshot at newIndex. Every added scrip goes
                // to markUserScrip, even while a form is open.
                String token = addedToken;
                FirebaseUtils.markUserScrip(context, token);
                break;
        }
    }

    //----------CARD_VIEW_BUY OR CARD_VIEW_SELL------------------------------------

    void placeOrderClicked(CgAbstractCardviewViewHolder viewHolder, String[] key, CgScrip model, int position) {

        // Validates the open quick form. On success it closes the form and sends a CgOrder to
        // OrderProcessingActivity with request code 101. Each failed check shows a snackbar and
        // returns without sending anything.
        String segmentId = key[0];
        String tokenNo = key[1];
        // The keyboard is hidden before validation, so a snackbar is not covered by it.
        CgUtils.hiddenKeyboard(context);

        // The tick size is PT divided by DL, for example PT 5 and DL 100 give 0.05. A limit price
        // is tested against it with isQuantityMultiple.
        float tickPrice = (float) model.PT / model.DL;
        // The lot size as text, for the lot-multiple check and the error message.
        String lotSize = String.valueOf(model.RL);
        CgUtils.showLog(TAG, "cgScrip.SID " + model.SID
                + " tickPrice" + tickPrice
                + " lotSize" + lotSize
                + "cgScrip.PT" + model.PT
                + " cgScrip.DL" + model.DL);
        //------------------------ FOR  BUY CALL--------------------------------
        if (viewHolder instanceof CgQuickBuyCardviewViewHolder) {
            String quantity = ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyQuantity.getText().toString().trim();
            String price = ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyprice.getText().toString().trim();

            // Buy checks run in this order: empty quantity, zero quantity, missing limit price, a
            // lone ".", lot multiple for segments 2, 4 and 16, validatePriceUptoDecimal, then tick
            // multiple. The first failure wins.
            if (quantity.isEmpty()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
                return;
            } else if (Integer.parseInt(quantity) == 0) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
                return;
            } else if (price.isEmpty() && !((CgQuickBuyCardviewViewHolder) viewHolder).switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
                return;
            } else if (price.trim().contentEquals(".")) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
                return;
            } else if ((model.SID == 2 || model.SID == 4 || model.SID == 16) && !CgUtils.isQuantityMultiple(lotSize, quantity)) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
                return;
            } else if (CgUtils.validatePriceUptoDecimal(price) && !((CgQuickBuyCardviewViewHolder) viewHolder).switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
                return;
            } else if (!((CgQuickBuyCardviewViewHolder) viewHolder).switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
                return;

            } else {
                // The quantity, price and switch are read again from the views after validation
                // passes.
                int qty = Integer.parseInt(((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyQuantity.getText().toString().trim());
                String price_B = ((CgQuickBuyCardviewViewHolder) viewHolder).editTextBuyprice.getText().toString().trim();
                boolean isMarketOrder = ((CgQuickBuyCardviewViewHolder) viewHolder).switchMarketOrder.isChecked();
                // The form closes before the order screen starts, which also hides the keyboard
                // again.
                setDefaultSpanSize(position);
                CgOrder order = new CgOrder();
                order.SID = Integer.parseInt(segmentId);
                order.TN = Integer.parseInt(tokenNo);
                order.QTY = qty;
                // Market orders go out with OP 0 and OT 2, and limit orders with the typed price
                // and OT 1. BS is 1 here and 2 on the sell side, and RT is 1 on both.
                order.OP = isMarketOrder ? 0 : Float.valueOf(price_B);
                order.OT = isMarketOrder ? 2 : 1;
                order.BS = 1;
                order.RT = 1;
                Intent intent = new Intent(context, OrderProcessingActivity.class);
                intent.putExtra("CG_ORD_PARCELABLE", order);
                intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                intent.putExtra("from", calledFrom);
                ((Activity) context).startActivityForResult(intent, 101);
            }
            //------------------------For Sell Call--------------------------
        } else if (viewHolder instanceof CgQuickSellCardviewViewHolder) {
            String quantity = ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellQuantity.getText().toString().trim();
            String price = ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellprice.getText().toString().trim();

            // Sell checks the lot multiple before the price checks, so a bad lot quantity is
            // reported first even when the price is missing.
            if (quantity.isEmpty()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_empty));
                return;
            } else if (Integer.parseInt(quantity) == 0) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stock_quantity_zero));
                return;
            } else if ((model.SID == 2 || model.SID == 4 || model.SID == 16) && !CgUtils.isQuantityMultiple(lotSize, quantity)) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_quantity_multiple_of_lot) + " which is " + lotSize);
                return;
            } else if (price.isEmpty() && !((CgQuickSellCardviewViewHolder) viewHolder).switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_price));
                return;
            } else if (price.trim().contentEquals(".")) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_enter_valid_price));
                return;
            } else if (CgUtils.validatePriceUptoDecimal(price) && !((CgQuickSellCardviewViewHolder) viewHolder).switchMarketOrder.isChecked()) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_zero));
                return;
            } else if (!((CgQuickSellCardviewViewHolder) viewHolder).switchMarketOrder.isChecked() && !CgUtils.isQuantityMultiple(String.valueOf(tickPrice), price)) {
                CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_price_not_multiple) + " which is " + tickPrice);
                return;
            } else {
                int qty = Integer.parseInt(((CgQuickSellCardviewViewHolder) viewHolder).editTextSellQuantity.getText().toString().trim());
                String price_S = ((CgQuickSellCardviewViewHolder) viewHolder).editTextSellprice.getText().toString().trim();
                boolean isMarketOrder = ((CgQuickSellCardviewViewHolder) viewHolder).switchMarketOrder.isChecked();
                setDefaultSpanSize(position);
                CgOrder order = new CgOrder();
                order.SID = Integer.parseInt(segmentId);
                order.TN = Integer.parseInt(tokenNo);
                order.QTY = qty;
                // Built like the buy order except that BS is 2.
                order.OP = isMarketOrder ? 0 : Float.valueOf(price_S);
                order.OT = isMarketOrder ? 2 : 1;
                order.BS = 2;
                order.RT = 1;
                Intent intent = new Intent(context, OrderProcessingActivity.class);
                intent.putExtra("CG_ORD_PARCELABLE", order);
                intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
                intent.putExtra("from", calledFrom);
                ((Activity) context).startActivityForResult(intent, 101);
            }
        }
    }

    public void setTotalScripCount(int watchListTotalScripCount) {
        // Read by onChildChanged. Until the array size equals this count, added scrips are
        // inserted without sorting.
        this.totalScripCount = watchListTotalScripCount;
    }

    /**
     * Returns the position last reported as clicked in selection mode, or 0 after clearSelections.
     */
    public int getGroupPosition() {
        return selectedPosition;
    }

    /**
     * Returns the same list object the grid reads, not a copy.
     */
    public List<DataSnapshot> getDataRefSnapshotList() {
        return dataSnapShotList;
    }

    // In place quick buy/sell card view changes

    public boolean doesScripHaveLotSize(CgScrip scrip) {
        // Segments 2, 4 and 16 are the lot-sized ones, matching the check in placeOrderClicked.
        switch (scrip.SID) {
            case 2:
            case 4:
            case 16:
                return true;
        }
        return false;
    }

    void setupInitialQuantityEditText(Context context, EditText editText) {
        // Called on every bind of a quick form, so the quantity always starts empty.
        editText.requestFocus();
        editText.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted to the view's queue so the keyboard request runs after the current bind has
        // finished.
        editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED));
    }

    /**
     * Steps the quantity up. Lot-sized scrips go to the next lot multiple, and others go up by
     * one.
     */
    void performAdditionOperation(EditText editText, int lotSize, boolean hasLotSize) {
        try {
            if (hasLotSize) {
                // An empty field starts at one lot.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText(String.valueOf(lotSize));
                } else {
                    int previousQty = Integer.parseInt(editText.getText().toString());
                    // Rounds up to the next lot multiple. With lot 50, 120 leaves remainder 20,
                    // diff 30, result 150. An exact 100 leaves remainder 0, diff 50, result 150.
                    int currentReminder = previousQty % lotSize;
                    int quantityDiff = lotSize - currentReminder;
                    int quantity = previousQty + quantityDiff;
                    editText.setText(String.valueOf(quantity));
                }
            } else {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText("1");
                } else {
                    int quantity = Integer.parseInt(editText.getText().toString());
                    // Without a lot size, 7 becomes 8, and an empty field becomes 1 above.
                    quantity = quantity + 1;
                    editText.setText(String.valueOf(quantity));
                }
            }
            // Keeps the cursor at the end of the new text.
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            // Parse failures, such as text longer than an int holds, land here.
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    //   For Decrementing
    void performSubtractionOperation(EditText editText, int lotSize, boolean hasLotSize) {
        try {
            // Steps the quantity down, and leaves an empty field or zero untouched.
            String quantityString = editText.getText().toString();
            if (!TextUtils.isEmpty(quantityString)) {
                int quantity = Integer.parseInt(quantityString);
                if (quantity != 0) {
                    if (hasLotSize) {
                        int currentReminder = Integer.parseInt(quantityString) % lotSize;
                        // Rounds down to the previous lot multiple. With lot 50, 120 leaves
                        // remainder 20 and becomes 100. 100 leaves remainder 0, which is treated
                        // as 50, and becomes 50. 30 becomes 0.
                        if (currentReminder == 0) currentReminder = lotSize;
                        int quantityDiff = currentReminder;
                        int finalQuantity = Integer.parseInt(quantityString) - quantityDiff;
                        editText.setText(String.valueOf(finalQuantity));
                    } else {
                        // Without a lot size it subtracts one, so 1 becomes 0, and the zero check
                        // above stops it there.
                        int finalQuantity = Integer.parseInt(quantityString) - 1;
                        editText.setText(String.valueOf(finalQuantity));
                    }
                }
            }
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_qty_too_large));
        }
    }

    /**
     * Records position as viewPosition and installs a lookup that gives that position a span of 2
     * and every other position 1. Callers set the buy or sell flag and notify afterwards.
     */
    void setWideSpanSize(final int position) {
        viewPosition = position;
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                if (position == pos)
                    return 2;
                else
                    return 1;
            }
        });
    }

    /**
     * Hides the keyboard. Outside selection mode it clears both flags, restores equal spans and
     * rebinds the position as a plain card.
     */
    void setDefaultSpanSize(int currentPosition) {
        CgUtils.hiddenKeyboard(context);
        if (!longPressed) {
            isCardViewBuy = false;
            isCardViewSell = false;
            manager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
            notifyItemChanged(currentPosition);
        } else {
            // In selection mode the form stays open, and the position is reported as a click
            // instead.
            callbackListener.onItemClicked(currentPosition);
            selectedPosition = currentPosition;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only viewPosition can become a form, and only while its flag is set.
        if (isCardViewBuy && position == viewPosition)
            return CARD_VIEW_BUY;
        else if (isCardViewSell && position == viewPosition)
            return CARD_VIEW_SELL;
        else
            return CARD_VIEW;
    }

    /**
     * Number of selected positions in the shared map.
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    public void toggleSelection(int pos) {
        // Deselecting removes the position from all three collections. selectedScrips.remove
        // matches a new CgScripWatchlist built from the key through that class's equals.
        if (selectedItems.get(pos, false)) {
            CgUtils.showLog("DELETE", "pos = " + pos);
            selectedItems.delete(pos);
            CgScripWatchlist chosenIndex = new CgScripWatchlist(dataSnapShotList.get(pos).getKey());
            selectedScrips.remove(chosenIndex);
            selectedItemsIDs.remove(dataSnapShotList.get(pos).getKey());

        } else {
            // Selecting is skipped for a position beyond the list, though notifyItemChanged still
            // runs below.
            if (dataSnapShotList != null) {
                if (dataSnapShotList.size() > pos) {
                    CgUtils.showLog("PUT", "pos = " + pos);
                    selectedItems.put(pos, true);
                    CgScripWatchlist chosenIndex = new CgScripWatchlist(dataSnapShotList.get(pos).getKey());
                    selectedScrips.add(chosenIndex);
                    selectedItemsIDs.add(dataSnapShotList.get(pos).getKey());
                }
            }
        }
        // Rebinds the position so the dark highlight is added or removed.
        notifyItemChanged(pos);
    }

    public void clearSelections() {
        // Clears all three selection collections and redraws every card without highlights.
        // selectedPosition goes back to 0.
        selectedItems.clear();
        selectedScrips.clear();
        selectedItemsIDs.clear();
        notifyDataSetChanged();
        selectedPosition = 0;
    }

    /**
     * Returns the live list that toggleSelection edits, not a copy.
     */
    public List<CgScripWatchlist> getSelectedScrips() {
        return selectedScrips;
    }

    public ArrayList<String> getSelectedItemsIDs() {
        return selectedItemsIDs;
    }

    /**
     * Codes come in ascending and descending pairs: 101/102 alphabetic, 103/104 absolute change,
     * 105/106 absolute percent change, 107/108 LTP. Any other code does nothing. The shared list
     * is sorted in place, handed back through setSortedSnapshots, and the grid is fully refreshed.
     */
    public void sort(int sortAlgorithm) {
        switch (sortAlgorithm) {
            case 101:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.alphabeticComparatorAscending);
                    firebaseIndexArray.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
            case 102:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.alphabeticComparatorDescending);
                    firebaseIndexArray.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
            case 103:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.absoluteChangeComparatorAscending);
                    firebaseIndexArray.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
            case 104:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.absoluteChangeComparatorDescending);
                    firebaseIndexArray.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
            case 105:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.absolutePerChangeComparatorAscending);
                    firebaseIndexArray.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
            case 106:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.absolutePerChangeComparatorDescending);
                    firebaseIndexArray.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
            case 107:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.ltpChangeComparatorAscending);
                    firebaseIndexArray.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
            case 108:
                if (dataSnapShotList != null) {
                    Collections.sort(dataSnapShotList, CgScrip.ltpChangeComparatorDescending);
                    firebaseIndexArray.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Replaces the data source with a new index array over query and keyRef, and can be called
     * again to switch watchlists.
     */
    public void update(Query query, DatabaseReference keyRef) {
        if (firebaseIndexArray != null) {
            FirebaseCrashlytics.getInstance().log("Clearing up FIArray before creating new one in " + TAG);
            // The previous array is cleaned up and the grid refreshed before the array is
            // replaced.
            firebaseIndexArray.cleanup();
            notifyDataSetChanged();
        }
        // The parser turns each snapshot into a CgScrip.
        firebaseIndexArray = new CgFirebaseIndexArray<>(query, keyRef, new SnapshotParser<CgScrip>() {
            @Override
            public CgScrip parseSnapshot(DataSnapshot snapshot) {
                return snapshot.getValue(CgScrip.class);
            }
        });
        // Taken from the new array, so item count and keys follow the new query.
        dataSnapShotList = firebaseIndexArray.getDataRefDataSnapshot();
        // Registers this adapter only if the array is not already calling it.
        if (!firebaseIndexArray.isListening(this))
            firebaseIndexArray.addChangeEventListener(this);

        // A fresh map, so the first bind after a switch compares against 0.0 rather than prices
        // from the old query.
        mapPrevScrips=new HashMap<>();
    }

    // Forces the popup menu to show its item icons via reflection on its internal helper
    void setForceShowIcon(PopupMenu popupMenu) {
        // Looks up the declared field named mPopup and calls setForceShowIcon(true) on its object
        // by reflection. Any failure is printed, and the popup shows as it was built.
        try {
            for (Field field : popupMenu.getClass().getDeclaredFields()) {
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
     * Opens SetAlertFragmentNew with the segment id, token number and "from" value, using TAG as
     * the fragment tag. The context must be MainActivity.
     */
    void setAlertClicked(String[] key) {
        //destructuring the key of token
        String segmentId = key[0];
        String tokenNo = key[1];
        Bundle args = new Bundle();
        args.putString(CgUtils.SEGMENT_ID, segmentId);
        args.putString(CgUtils.TOKEN_NO, tokenNo);
        args.putString("from", calledFrom);

        Fragment setAlertFragment = new SetAlertFragmentNew();
        setAlertFragment.setArguments(args);
        ((MainActivity) context).switchContent(setAlertFragment, TAG, true);
    }
}
