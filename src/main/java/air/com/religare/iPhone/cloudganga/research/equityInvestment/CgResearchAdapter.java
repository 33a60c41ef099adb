/*
 * Backs an expandable list of research ideas where each group row is one snapshot from the index
 * array's data list, with exactly one child row holding details and action buttons. Change events
 * from the index array reach the public onChildChanged, which fills per-key caches (quotes, idea
 * records, return, target, date and status maps) and then hands off to the protected overload.
 * That overload notifies the list, or sorts by the saved sort id once the index array holds as
 * many entries as the key list. Sorting rewrites the snapshot list with open ideas ahead of the
 * rest and rebuilds the key-to-indices map that later CHANGED events use to refresh sibling rows.
 * update creates the index array and resets every cache, so it must run before any event arrives;
 * the constructor calls it.
 */
package air.com.religare.iPhone.cloudganga.research.equityInvestment;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArrayResearch;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.notificationCenter.NoDataCallBack;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.CgWatchlistParentFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.MyApplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.SnapshotParser;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Group rows are driven by dataSnapShotList and child rows by the same position, so every
 * position-based lookup in the bind methods assumes the two stay in step.
 */
public class CgResearchAdapter extends AbstractExpandableItemAdapter<CgEquityInvestmentGroupViewHolder, CgEquityInvestmentChildViewHolder> implements ExpandableSwipeableItemAdapter<CgEquityInvestmentGroupViewHolder, CgEquityInvestmentChildViewHolder>, BaseChangeEventListener {

    /**
     * Set by the expand and collapse hooks; the click handler also clears it when it collapses a
     * group.
     */
    public boolean isGroupExpanded;
    String asset;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedPreferencesEditor;
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    RecyclerView.LayoutManager layoutManager;
    Snackbar mSnackBar;
    String ideaType;
    List<DataSnapshot> keyRefSnapshotList;
    private Query keyRef;
    private DatabaseReference dataRef;
    CgFirebaseIndexArrayResearch mSnapshots;
    Activity context;
    String TAG = CgResearchAdapter.class.getSimpleName();
    /**
     * Position of the single expanded group, or -1 when none is open; isScripInFavorite compares
     * against it before rebinding a child row.
     */
    public int intExpandedGroup = -1;
    boolean isSwipedRight = false;
    boolean isSwipedLeft = false;
    boolean quickBuyClicked = false, quickSellClicked = false;
    /**
     * Stays -1 until the key-ref list has been parsed into keyNetPositionHash; the ADDED path
     * sorts only when the index array's size reaches this count.
     */
    int totalScripCount = -1;
    /**
     * Becomes true the first time a key containing "&" is seen and is not reset by update; it
     * gates the sibling refresh in the CHANGED branch.
     */
    boolean isDiffKeyPresent = false;
    /**
     * Quotes stored under each row's full key; readers look up the part before "&", so a compound
     * row shows the quote stored under its base key.
     */
    Map<String, CgScrip> stringCgScripHash = new HashMap<>();
    /**
     * Maps a base key (text before "&") to the row indices that share it, joined by "//"; for rows
     * "5-100", "5-100&A", "6-200" it holds "5-100" -> "0//1" and "6-200" -> "2". Rebuilt by
     * createIndexHashMap after each sort.
     */
    Map<String, String> stringStringHash = new HashMap<>();
    /**
     * Row snapshot per key, filled on ADDED and CHANGED; every sort rebuilds the visible list from
     * this map, so a key missing here cannot appear after a sort.
     */
    Map<String, DataSnapshot> snapShotHash = new HashMap<>();
    /**
     * Sort-value maps fed on ADDED only when both quote and idea record exist; a sort walks one of
     * these maps, so rows absent from it are dropped from the list after that sort.
     */
    Map<String, Float> stringExpectedReturnHash = new HashMap<>();
    Map<String, Float> stringExpectedReturnLTPHash = new HashMap<>();
    Map<String, Float> stringTargetPriceHash = new HashMap<>();
    Map<String, Long> stringInitiatedDateHash = new HashMap<>();
    Map<String, Long> stringUpdatedTimeHash = new HashMap<>();
    /**
     * Status string per key; a value equal to "OPEN", ignoring case, puts the row in the first
     * block of every sort.
     */
    Map<String, String> openCloseStatusHash = new HashMap<>();
    /**
     * Scratch collections reused by sort; each sort case replaces them with fresh copies of a
     * map's entries.
     */
    Set<Map.Entry<String, Float>> keyValueSet;
    Set<Map.Entry<String, Long>> keyValueTimeSet;
    List<Map.Entry<String, Float>> listStringFloat;
    List<Map.Entry<String, Long>> listStringTime;
    Set<Map.Entry<String, String>> statusKeyValueSet;
    List<Map.Entry<String, String>> statusListString;
    /**
     * Prevents a second auto-expand of expandingKey; set after the first attempt whether or not it
     * succeeded.
     */
    boolean isDoneExpand = false;
    /**
     * Segment ids allowed for orders, filled lazily on the first isSegmentAllowed call and kept
     * for the adapter's lifetime.
     */
    List<Integer> allowedSegmentList;
    boolean isPersonalResearch = false;
    /**
     * Key whose row should be scrolled to and expanded after the first full sort; supplied through
     * setLayoutManager.
     */
    String expandingKey = "";
    /**
     * Group rows in display order; taken from the index array in update and rewritten in place by
     * each sort.
     */
    List<DataSnapshot> dataSnapShotList;
    /**
     * Idea records parsed from the key-ref snapshots, keyed by their own key and kept in insertion
     * order.
     */
    private LinkedHashMap<String, CgEquityInvestment> keyNetPositionHash;
    private NoDataCallBack callBack;
    /**
     * Maps a base key to the first compound key ("base&suffix") found when the base key itself is
     * not among the key-ref keys, letting a row keyed by the base find its record.
     */
    Map<String, String> specialKeyList;
    /**
     * Read once in the constructor: a guest id comes from the GUEST_USER preference, otherwise
     * from uname; sessionID is only set for non-guest users.
     */
    private String userID;
    private String sessionID;
    boolean isGuestLogin = false;

    /**
     * Returning false stops touches from toggling groups directly; expansion happens only through
     * the row click listener, the swipe handler and adjustScrollPositionOnKey.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(@NonNull CgEquityInvestmentGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    /**
     * Receives each event from the index array. It first caches the quote, resolves the idea
     * record (rebuilding the record map from the key-ref list if sizes differ), then updates the
     * sort maps per event type, and finally forwards to the protected overload that notifies the
     * list or sorts.
     */
    @Override
    public void onChildChanged(@NonNull ChangeEventType type, @NonNull Object snapshotObject, int index, int oldIndex) {
        String key = "";
        CgEquityInvestment data = null;
        CgScrip cgScrip = null;
        // The whole lookup is skipped if the row list is empty, shorter than the index, or the
        // index array is empty; key stays "" and data null, so the switch below changes no cache.
        if (dataSnapShotList!=null && dataSnapShotList.size()>0 && dataSnapShotList.size()>index && mSnapshots!=null && mSnapshots.size()>0){
            DataSnapshot dataSnapshot = (DataSnapshot) snapshotObject;
            cgScrip = dataSnapshot.getValue(CgScrip.class);
            key = dataSnapShotList.get(index).getKey();
            stringCgScripHash.put(dataSnapShotList.get(index).getKey(), cgScrip);
            // When the record map already has one entry per key-ref snapshot, the record is looked
            // up by the incoming snapshot's own key.
            if(keyNetPositionHash.size() == keyRefSnapshotList.size()){
                data = keyNetPositionHash.get(dataSnapshot.getKey());
            }
            else {
                // Otherwise every key-ref snapshot is parsed into the record map and its key
                // collected in order, so this rebuild runs again on later events only while the
                // sizes still differ.
                Set<String> specialKeyHash = new LinkedHashSet<>();
                if (keyRefSnapshotList != null && keyNetPositionHash != null && keyNetPositionHash.size() != keyRefSnapshotList.size()) {
                    for (int i = 0; i < keyRefSnapshotList.size(); i++) {
                        String keyS = keyRefSnapshotList.get(i).getKey();
                        keyNetPositionHash.put(keyRefSnapshotList.get(i).getKey(), keyRefSnapshotList.get(i).getValue(CgEquityInvestment.class));
                        specialKeyHash.add(keyRefSnapshotList.get(i).getKey());
                        if (keyS.contains("&")) {
                            FirebaseUtils.t(context,keyS);
                        } else
                            FirebaseUtils.s(context, keyS);
                    }
                    // Once set, this count lets the protected overload recognise the moment all
                    // rows have arrived.
                    totalScripCount = keyRefSnapshotList.size();
                }

                data = keyNetPositionHash.get(key);

                // For keys {"5-100&X"} with no plain "5-100", this stores "5-100" -> "5-100&X"; if
                // "5-100" is also present nothing is stored, and an existing mapping is never
                // replaced, so the first compound key in order wins.
                for (String keyS : specialKeyHash) {
                    String value = keyS.split("&")[0];
                    if (!specialKeyHash.contains(value)) {
                        if(!specialKeyList.containsKey(value)){
                            specialKeyList.put(value, keyS);
                        }
                    }
                }
            }
            // A row keyed by a base key with a mapping reads the record stored under the compound
            // key instead.
            if(specialKeyList.containsKey(key))
                data =  keyNetPositionHash.get(specialKeyList.get(key));
            if (cgScrip != null)
                stringCgScripHash.put(key, cgScrip);
            // A compound row has no quote of its own in use; the quote cached under its base key
            // replaces the parsed one.
            if (key.contains("&")) {
                isDiffKeyPresent = true;
                String segToken = key.split("&")[0];
                if (stringCgScripHash.containsKey(segToken)) cgScrip = stringCgScripHash.get(segToken);
            }
        }
        switch (type) {
            case ADDED:
                if(cgScrip!=null && data!=null) {
                    snapShotHash.put(key, dataSnapShotList.get(index));
                    stringExpectedReturnHash.put(key, (float) data.EXR);
                    stringTargetPriceHash.put(key, (float) data.TRP);
                    stringInitiatedDateHash.put(key, data.TS);
                    openCloseStatusHash.put(key, data.ST);
                    long updatedTS = data.UT;
                    // A zero UT falls back to TS, so ideas never updated sort by their initiated
                    // time under the updated-time sorts.
                    if (updatedTS == 0)
                        stringUpdatedTimeHash.put(key, data.TS);
                    else stringUpdatedTimeHash.put(key, updatedTS);
                    // The return from LTP is derived from AU, TRP and the quote's LTP by
                    // CgEquityInvestment.setReturnFromLTPDouble and cached for display and for
                    // sorts 123 and 124.
                    float lTPPercent = (float) CgEquityInvestment.setReturnFromLTPDouble(data.AU, data.TRP, cgScrip.LTP);
                    stringExpectedReturnLTPHash.put(key, lTPPercent);
                }
                break;
            case CHANGED:
                if(data!=null && cgScrip!=null) {
                    snapShotHash.put(key, dataSnapShotList.get(index));
                    float lTPPercent = (float) CgEquityInvestment.setReturnFromLTPDouble(data.AU, data.TRP, cgScrip.LTP);
                    stringExpectedReturnLTPHash.put(key, lTPPercent);
                    // A price change on a plain key must also refresh every compound row sharing
                    // that base key, since those rows read this quote; their indices come from
                    // stringStringHash.
                    if(isDiffKeyPresent && !key.contains("&")) {
                        String indices = stringStringHash.get(key);
                        // Index strings of one character, such as "3", are not processed here;
                        // "12" or "0//4" are split on "//".
                        if(indices!=null && indices.length()>1) {
                            String[] indexArray = indices.split("//");
                            int size = mSnapshots.size();
                            for (int j = 0; j < indexArray.length; j++) {
                                int i = Integer.parseInt(indexArray[j]);
                                // Indices are bounded by both the key count and the current index
                                // array size, so stale entries from an earlier sort are ignored
                                // rather than read past the end.
                                if (i < totalScripCount && i < size) {
                                    String key1 = ((DataSnapshot) mSnapshots.getSnapshot(i)).getKey();
                                    // The row that raised the event is skipped because it was
                                    // already recomputed above and is notified at the end.
                                    if (!key1.contentEquals(key)) {
                                        CgEquityInvestment nestedData = keyNetPositionHash.get(key1);
                                        if (nestedData != null) {
                                            lTPPercent = (float) CgEquityInvestment.setReturnFromLTPDouble(nestedData.AU, nestedData.TRP, cgScrip.LTP);
                                            stringExpectedReturnLTPHash.put(key1, lTPPercent);
                                            // Calls the protected overload with CHANGED so that
                                            // sibling row is redrawn; oldIndex is unused for that
                                            // event type.
                                            onChildChanged(ChangeEventType.CHANGED, i, 0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Forwarding happens even when the guard above failed, so the list is still notified or
        // sorted for every event.
        onChildChanged(type, index, oldIndex);
    }

    @Override
    public int onGetChildItemSwipeReactionType(@NonNull CgEquityInvestmentChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return 0;
    }

    @Override
    public int onGetGroupItemSwipeReactionType(@NonNull CgEquityInvestmentGroupViewHolder holder, int groupPosition, int x, int y) {
        return 0;
    }

    @Override
    public void onSetChildItemSwipeBackground(@NonNull CgEquityInvestmentChildViewHolder holder, int groupPosition, int childPosition, int type) {

    }

    @Override
    public void onSetGroupItemSwipeBackground(@NonNull CgEquityInvestmentGroupViewHolder holder, int groupPosition, int type) {

    }

    @Nullable
    @Override
    public SwipeResultAction onSwipeChildItem(@NonNull CgEquityInvestmentChildViewHolder holder, int groupPosition, int childPosition, int result) {
        return null;
    }

    @Override
    public void onSwipeChildItemStarted(@NonNull CgEquityInvestmentChildViewHolder holder, int groupPosition, int childPosition) {

    }

    @Override
    public void onSwipeGroupItemStarted(@NonNull CgEquityInvestmentGroupViewHolder holder, int groupPosition) {

    }

    /**
     * Fills the details row for a group. The quote is found by the base key and the record through
     * specialKeyList; button handlers capture both, so they act on the values present at bind
     * time.
     */
    @Override
    public void onBindChildViewHolder(@NonNull CgEquityInvestmentChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        if (keyRefSnapshotList!=null && keyRefSnapshotList.size()>0) {
            CgUtils.showLog(TAG,"keyRefSnapshotList "+keyRefSnapshotList.size());
            // The part before "&" is the segment-token string used for quotes, favourites and
            // order screens; splitting it on "-" gives [segment, token].
            String segToken = dataSnapShotList.get(groupPosition).getKey().split("&")[0];
            CgScrip cgScripObj = stringCgScripHash.get(segToken);
            String key = dataSnapShotList.get(groupPosition).getKey();
            if(specialKeyList.containsKey(dataSnapShotList.get(groupPosition).getKey()))
                key = specialKeyList.get(key);
            CgEquityInvestment equityInvestment = keyNetPositionHash.get(key);

            if (cgScripObj != null && equityInvestment != null) {
                // Copies the live LTP into the cached record so the child row shows the current
                // price without waiting for another event.
                equityInvestment.LTP = cgScripObj.LTP;
            }
            if (equityInvestment != null) holder.bindData(equityInvestment);
            // Starts an asynchronous favourite lookup; the icon set just below may be redrawn when
            // it answers.
            isScripInFavorite(context, userID, segToken, groupPosition, equityInvestment, holder);
            // Stop-loss is hidden for asset TR_C, for Long_Term idea types, and for records whose
            // CT contains "Long Term"; otherwise shown.
            if (asset.contentEquals("TR_C") || ideaType.contains("Long_Term")) {
                holder.layoutStopLoss.setVisibility(View.GONE);
            } else {
                if (equityInvestment != null && equityInvestment.CT != null && equityInvestment.CT.contains("Long Term"))
                    holder.layoutStopLoss.setVisibility(View.GONE);
                else
                    holder.layoutStopLoss.setVisibility(View.VISIBLE);
            }

            String keyGroupPosition = dataSnapShotList.get(groupPosition).getKey();
            if (asset.contentEquals("EQ_I")) {
                holder.layoutReturnsFromLtp.setVisibility(View.GONE);
            } else {
                // For assets other than EQ_I, a cached return of zero or less hides the section; a
                // missing value leaves it visible.
                if (stringExpectedReturnLTPHash != null && stringExpectedReturnLTPHash.get(keyGroupPosition) != null && stringExpectedReturnLTPHash.get(keyGroupPosition) <= 0) {
                    holder.layoutReturnsFromLtp.setVisibility(View.GONE);
                } else
                    holder.layoutReturnsFromLtp.setVisibility(View.VISIBLE);
            }

            holder.textGetQuote.setOnClickListener(v -> {
                if (equityInvestment != null)
                    callGetQuote(segToken.split("-"), equityInvestment.NM);
            });

            holder.textSetAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAlertClicked(segToken.split("-"));
                }
            });

            if (equityInvestment != null && equityInvestment.IS_F) {
                CgUtils.setVectorForPreLollipop(holder.textAddToFavourite, R.drawable.ic_fav_select, context, 1);
            } else {
                CgUtils.setVectorForPreLollipop(holder.textAddToFavourite, R.drawable.ic_fav_unselect, context, 1);
            }

            holder.textAddToFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An expired or empty segment id ends the tap before any favourite change.
                    if (isScripExpired(segToken.split("-")[0]))return;
                    CgScrip scrip = cgScripObj;
                    String completeName = "";
                    // The display name is the last "|" piece of DE, later uppercased with spaces
                    // removed; "X|Foo Bar" becomes "FOOBAR". No "|" gives an empty name.
                    if(scrip!= null && scrip.DE != null && scrip.DE.contains("|"))
                        completeName = cgScripObj.DE.split("\\|")[cgScripObj.DE.split("\\|").length - 1];
                    else
                        completeName = "";
                    // Removing a favourite is always allowed; adding is refused only when the
                    // stored FAV_CNT is exactly 20, which opens the limit dialog.
                    if (equityInvestment.IS_F || sharedPreferences.getInt("FAV_CNT",0)!=20) {
                        FirebaseUtils.b(context, getUserId(CgResearchAdapter.this), segToken, completeName.toUpperCase().trim().replace(" ", ""), equityInvestment.IS_F);
                        // The old IS_F value is passed to FirebaseUtils.b before the flag flips,
                        // then the icon follows the new value.
                        equityInvestment.IS_F = !equityInvestment.IS_F;
                        if (equityInvestment.IS_F) {
                            CgUtils.setVectorForPreLollipop(holder.textAddToFavourite, R.drawable.ic_fav_select, context, 1);
                        } else {
                            CgUtils.setVectorForPreLollipop(holder.textAddToFavourite, R.drawable.ic_fav_unselect, context, 1);
                        }
                    } else {
                        showFavoritesLimitExceedDialog();
                    }
                }
            });

            holder.textBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Checks run in order: guests get the open-account sheet, a stored dormant PAN
                    // gets the dormant dialog, and only then is an order considered, which needs a
                    // quote.
                    if (isGuestLogin) {
                        CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "Research");
                    } else if(!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()){
                        CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences), getUserId(CgResearchAdapter.this),getSessionId(CgResearchAdapter.this));
                    } else if (cgScripObj != null) {
                        // Only ideas whose ST is "OPEN" (any case) can place an order, and only in
                        // an allowed segment; closed ideas get an explanatory snackbar instead.
                        if (equityInvestment.ST.equalsIgnoreCase("OPEN")) {
                            if (isSegmentAllowed(cgScripObj.SID)) {
                                advanceOrderClicked(segToken.split("-"), true, equityInvestment.NM, equityInvestment.PT);
                            } else {
                                showSnackBar();
                            }
                        } else {
                            cannotPerformThisAction(cgScripObj.SID);
                        }
                    }
                }
            });

            // Same checks as buy, but opens the order screen as a sell.
            holder.textSell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isGuestLogin) {
                        CgUtils.showOpenAccountBottomDialogFragment(((MainActivity) context).getSupportFragmentManager(), "Research");
                    } else if(!CgUtils.getDormantUserPAN(sharedPreferences).isEmpty()){
                        CgUtils.showDormantDialog(context, CgUtils.getDormantUserPAN(sharedPreferences), getUserId(CgResearchAdapter.this),getSessionId(CgResearchAdapter.this));
                    } else if (cgScripObj != null) {
                        if (equityInvestment.ST.equalsIgnoreCase("OPEN")) {
                            if (isSegmentAllowed(cgScripObj.SID)) {
                                advanceOrderClicked(segToken.split("-"), false, equityInvestment.NM, equityInvestment.PT);
                            } else {
                                showSnackBar();
                            }
                        } else {
                            cannotPerformThisAction(cgScripObj.SID);
                        }
                    }
                }
            });

            holder.textDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty LK is opened as a URL with ACTION_VIEW; without it the tap falls
                    // back to the cannot-perform message when a quote exists.
                    if (context != null && equityInvestment != null && !TextUtils.isEmpty(equityInvestment.LK)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(equityInvestment.LK));
                        context.startActivity(intent);
                    } else if (cgScripObj != null) {
                        cannotPerformThisAction(cgScripObj.SID);
                    }
                }
            });


        }
    }

    /**
     * Chooses the message for a closed or linkless idea: equity segments get the scrip message;
     * otherwise a segment id of zero or less returns after isScripExpired has had its chance to
     * warn, and any other id gets the contract message.
     */
    private void cannotPerformThisAction(int segmentId) {
        if (CgUtils.getAssetNameBySegmentId(segmentId).equals(MyApplication.getContext().getResources().getString(R.string.str_equity))){
                CgUtils.showSnackBar(context,MyApplication.getContext().getResources()
                        .getString(R.string.cannot_perform_action_expiry_scrip_call));
        } else if (isScripExpired(segmentId)){
            return;
        } else {
                CgUtils.showSnackBar(context,MyApplication.getContext().getResources()
                        .getString(R.string.cannot_perform_action_expiry_contract_call));
        }
    }

    /**
     * Binds the summary row; the record lookup follows the same base-key and specialKeyList path
     * as the child row so both show the same idea.
     */
    @Override
    public void onBindGroupViewHolder(@NonNull CgEquityInvestmentGroupViewHolder holder, int groupPosition, int viewType) {
        if (dataSnapShotList !=null && dataSnapShotList.size()>0 && dataSnapShotList.size()>groupPosition) {
            final String key = dataSnapShotList.get(groupPosition).getKey();
            if (key == null) {
                return;
            }
            // Guests never see the LTP block on a summary row.
            if (isGuestLogin) holder.layoutLtp.setVisibility(View.GONE);
            String segTokenNo = key.split("&")[0];
            CgScrip cgScrip = stringCgScripHash.get(segTokenNo);
            String newKey = key;
            if (specialKeyList.containsKey(key)) newKey = specialKeyList.get(key);
            CgEquityInvestment data = keyNetPositionHash.get(newKey);

            if (cgScrip != null && data != null) {
                holder.bindEquityInvestmentData(data, cgScrip);
                // Long-term items label the price as a recommendation price; other trading ideas
                // label it as entry price.
                if (!ideaType.contains("Long_Term")) {
                    if (data != null && data.CT != null && data.CT.contains("Long Term")) {
                        holder.textEntriPriceLabel.setText(context.getResources().getString(R.string.str_reco_price));
                    } else {
                        holder.textEntriPriceLabel.setText(context.getResources().getString(R.string.str_entry_price));
                    }
                } else {
                    holder.textEntriPriceLabel.setText(context.getResources().getString(R.string.str_reco_price));
                }

            }

            String keyGroupPosition = dataSnapShotList.get(groupPosition).getKey();
            // EQ_I rows show return from LTP unless the cached value is zero or less, using
            // INVISIBLE so the layout keeps its space, and hide stop-loss; other assets do the
            // reverse.
            if (asset.contentEquals("EQ_I")) {
                if (stringExpectedReturnLTPHash != null && stringExpectedReturnLTPHash.get(keyGroupPosition) != null && stringExpectedReturnLTPHash.get(keyGroupPosition) <= 0) {
                    holder.layoutReturnsFromLtp.setVisibility(View.INVISIBLE);
                } else
                    holder.layoutReturnsFromLtp.setVisibility(View.VISIBLE);
                holder.layoutStopLoss.setVisibility(View.GONE);
            } else {
                holder.layoutReturnsFromLtp.setVisibility(View.GONE);
                holder.layoutStopLoss.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FirebaseCrashlytics.getInstance().log("Inside onClick of " + TAG+" in bindGroupViewHolder"+groupPosition);
                    CgUtils.hiddenKeyboard(context);
                    isSwipedRight = false;
                    isSwipedLeft = false;
                    // collapseAll runs on both paths so at most one group is open; the expand hook
                    // then records the new position.
                    if (recyclerViewExpandableItemManager != null && groupPosition >= 0) {
                        // Checking expand group or not
                        if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                            recyclerViewExpandableItemManager.collapseAll();
                            isGroupExpanded = false;
                            intExpandedGroup = -1;
                        } else {
                            recyclerViewExpandableItemManager.collapseAll();
                            recyclerViewExpandableItemManager.expandGroup(groupPosition);
                            adjustScrollPositionOnGroupExpanded(groupPosition);
                        }

                    }
                }
            });
        }
    }


    // Opens the order screen for a buy or sell
    void advanceOrderClicked(String segTokenArray[], boolean isBuy, String scripName, String productType) {
        // Expiry is checked first so an expired idea shows its warning instead of opening the
        // order screen.
        if (isScripExpired(segTokenArray[0]))
            return;
        String scripSelected = segTokenArray[0];
        String tokenSelected = segTokenArray[1];
        // Both parts must be digits-only, otherwise the tap does nothing; for "1-22" the screen
        // gets segment "1" and token "22".
        if (TextUtils.isDigitsOnly(scripSelected) && TextUtils.isDigitsOnly(tokenSelected)) {
            Intent intent = new Intent(context, OrderProcessingActivity.class);
            intent.putExtra(CgUtils.SEGMENT_ID, scripSelected);
            intent.putExtra(CgUtils.TOKEN_NO, tokenSelected);
            intent.putExtra("from", "RESEARCH");
            // The order side is passed as 1 for buy and 2 for sell.
            if (isBuy) {
                intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
            } else {
                intent.putExtra(CgUtils.IS_ORDER_BUY, 2);
            }
            if (!TextUtils.isEmpty(scripName))
                intent.putExtra("SCRIP_NAME", scripName);

            // Any product type containing INTRADAY, ignoring case, opens the order screen preset
            // to intraday.
            if (productType.toUpperCase().contains("INTRADAY")) {
                intent.putExtra("RESEARCH_PRODUCT_TYPE", "INTRADAY");
            }
            // Request code 101 returns the result to the hosting activity, not to this adapter.
            context.startActivityForResult(intent, 101);
        }
    }

    //Calling the get quote by fragment
    void callGetQuote(String segTokenArray[], String scripName) {
        // Same expiry and digit checks as the order path, but navigates inside MainActivity
        // instead of starting an activity.
        if (isScripExpired(segTokenArray[0]))
            return;
        String scripSelected = segTokenArray[0];
        String tokenSelected = segTokenArray[1];

        if (TextUtils.isDigitsOnly(scripSelected) && TextUtils.isDigitsOnly(tokenSelected)) {
            Bundle args = new Bundle();
            args.putString(CgUtils.SEGMENT_ID, scripSelected);
            args.putString(CgUtils.TOKEN_NO, tokenSelected);
            args.putString("SCRIP_NAME", scripName);
            args.putString("from", "RESEARCH");

            // The global navigation flag is set before switching so the quote screen sees it when
            // created.
            CgUtils.isNavigationPlaceOrderCall = true;
            GetQuoteParentFragment fragment = GetQuoteParentFragment.Companion.newInstance(args);
            ((MainActivity) context).switchContent(fragment, "GetQuoteParentFragment", true);
        }
    }

    /**
     * Releases the index array's listeners and data, then redraws; the adapter is unusable until
     * update builds a new index array.
     */
    public void cleanUp() {
        CgUtils.showLog(TAG, "Cleanup Called");
        FirebaseCrashlytics.getInstance().log("Calling cleanup from cleanup in "+TAG);
        mSnapshots.cleanup();
        notifyDataSetChanged();
    }

    /**
     * Records, for each base key, every row position that shares it, in current list order; it
     * must run after a sort because positions change, and the CHANGED branch depends on it.
     */
    public void createIndexHashMap() {
        try {
            int indexCounter = 0;
            stringStringHash = new HashMap<>();
            for (DataSnapshot dataSnapShot : dataSnapShotList) {
                // A null snapshot ends the build early, leaving entries only for rows before it.
                if (dataSnapShot == null)
                    return;
                final String key = dataSnapShot.getKey();
                if (!key.contains("&")) {
                    if (stringStringHash.get(key) != null && !TextUtils.isEmpty(stringStringHash.get(key))) {
                        String value = stringStringHash.get(key);
                        stringStringHash.put(key, value + "//" + String.valueOf(indexCounter));
                    } else {
                        stringStringHash.put(key, String.valueOf(indexCounter));
                    }
                } else {
                    String cutKey = key.split("&")[0];
                    if (stringStringHash.get(cutKey) != null && !TextUtils.isEmpty(stringStringHash.get(cutKey))) {
                        String value = stringStringHash.get(cutKey);
                        stringStringHash.put(cutKey, value + "//" + String.valueOf(indexCounter));
                    } else {
                        stringStringHash.put(cutKey, String.valueOf(indexCounter));
                    }
                }
                indexCounter++;
            }
        } catch (Exception e) {
            // Any exception leaves the map partly built; the error is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Each group has a single details child.
     */
    @Override
    public int getChildCount(int i) {
        return 1;
    }

    /**
     * Child ids reuse the group position, since there is only one child per group.
     */
    @Override
    public long getChildId(int i, int i1) {
        return i;
    }

    @Override
    public int getGroupCount() {

        // Group count follows the shared row list, so it changes as the index array adds rows and
        // as sorts rewrite it.
        return dataSnapShotList.size();
    }

    /**
     * Ids equal positions, so after a sort a given id can refer to a different idea.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @NonNull
    @Override
    public CgEquityInvestmentChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return CgEquityInvestmentChildViewHolder.newInstance(viewGroup);
    }

    @NonNull
    @Override
    public CgEquityInvestmentGroupViewHolder onCreateGroupViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return CgEquityInvestmentGroupViewHolder.newInstance(viewGroup);
    }

    @Nullable
    @Override
    public SwipeResultAction onSwipeGroupItem(@NonNull CgEquityInvestmentGroupViewHolder holder, int groupPosition, int result) {
        // A right swipe (result 4) or left swipe (result 2) clears the quick-buy and quick-sell
        // flags, records the direction and opens just this group.
        if (result == 4) { // swiped right
            CgUtils.showLog(TAG, "Swiped right");
            CgUtils.hiddenKeyboard(context);
            isSwipedRight = true;
            quickBuyClicked = false;
            quickSellClicked = false;
            isSwipedLeft = false;
            recyclerViewExpandableItemManager.collapseAll();
            recyclerViewExpandableItemManager.expandGroup(groupPosition);
        } else if (result == 2) { // swiped left
            CgUtils.showLog(TAG, "Swiped right");
            CgUtils.hiddenKeyboard(context);
            isSwipedLeft = true;
            quickBuyClicked = false;
            quickSellClicked = false;
            isSwipedRight = false;
            recyclerViewExpandableItemManager.collapseAll();
            recyclerViewExpandableItemManager.expandGroup(groupPosition);
        }
        // Returning null means no swipe result action runs after the gesture.
        return null;
    }


    /**
     * Turns cache updates into list notifications. During loading each ADDED inserts one row; when
     * the index array size equals totalScripCount the list is sorted instead and the caller is
     * told whether any rows exist. REMOVED redraws everything because positions after the removal
     * shift.
     */
    protected void onChildChanged(ChangeEventType type, int index, int oldIndex) {
        switch (type) {
            case ADDED:
                // With totalScripCount still -1 the sizes never match, so early rows are inserted
                // one by one until the key list is known.
                if(totalScripCount!=0 && mSnapshots.size()==totalScripCount) {
                    CgUtils.showLog(TAG, "SORTING STARTED"+asset);
                    // Each research mode reads its own saved sort id, defaulting to 126 (updated
                    // time descending); personalised research does not auto-expand a key.
                    if (!isPersonalResearch) {
                        if (asset.equals("EQ_I"))
                            sort(sharedPreferences.getInt("RESEARCH_EQUITY_SORT", 126));
                        else
                            sort(sharedPreferences.getInt("RESEARCH_TRADING_CALL_SORT_ID", 126));
                        CgUtils.showLog(TAG, "SORTING DONE"+asset);
                        // The requested row is expanded only once, only with a layout manager set,
                        // and only after its quote is cached.
                        if (!TextUtils.isEmpty(expandingKey) && layoutManager != null && !isDoneExpand && stringCgScripHash.containsKey(expandingKey)) {
                            adjustScrollPositionOnKey(expandingKey);
                            CgUtils.showLog(TAG, "expandingKey" + expandingKey);
                        }
                    } else {
                        sort(sharedPreferences.getInt("RESEARCH_PERSONALIZED_SORT_ID", 126));
                    }
                    // The callback receives false when the sorted list is empty.
                    callBack.dataFound(!dataSnapShotList.isEmpty());
                }
                else {
                    this.notifyItemInserted(index);
                }
                break;
            case CHANGED:
                this.notifyItemChanged(index);
                break;
            case REMOVED:
                this.notifyDataSetChanged();
                break;
            case MOVED:
                this.notifyItemMoved(oldIndex, index);
                break;

            default:
                // Any event type outside the four handled ones is treated as a programming error.
                throw new IllegalStateException("Incomplete case statement");
        }
    }

    /**
     * Builds the index array and caches through update first, then marks ids stable and reads the
     * user identity from preferences.
     */
    public CgResearchAdapter(Activity activity, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, Query keyQuery, DatabaseReference dataRef, String asset, String ideaType, boolean isPersonalResearch, List<String> list, NoDataCallBack callBack) {
        this.context = activity;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.callBack = callBack;
        this.isPersonalResearch = isPersonalResearch;
        sharedPreferencesEditor = sharedPreferences.edit();
        update(keyQuery, dataRef, asset, ideaType, list);
        setHasStableIds(true);
        if (CgUtils.isGuestLogin(activity)){
            // The guest id is the text before "##" in the stored guest value; guests have no
            // session id.
            userID = sharedPreferences.getString("GUEST_USER", "").split("##")[0];
            isGuestLogin = true;
        }
        else {
            userID = sharedPreferences.getString("uname","" );
            sessionID = sharedPreferences.getString("sessionId", "");
            isGuestLogin = false;
        }
    }

    /**
     * Scrolls so the expanded group and its child fit: with density 2.0 the margins are 32 px
     * each, and the child height comes from list_item_height.
     */
    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        int childItemHeight = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);
        int topMargin = (int) (context.getResources().getDisplayMetrics().density * 16); // top-spacing: 16dp
        int bottomMargin = topMargin;
        recyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, bottomMargin);
    }

    /**
     * Static accessors let the anonymous click listeners read the ids through
     * CgResearchAdapter.this.
     */
    static String getSessionId(CgResearchAdapter adapter) {
        return adapter.sessionID;
    }

    static String getUserId(CgResearchAdapter adapter) {
        return adapter.userID;
    }

    /**
     * Accepts a segment id as String or Integer: empty or non-positive counts as expired, and any
     * other type is treated as expired too. The warning appears only for asset TR_C with an idea
     * type other than EQ; callers still abort on true either way.
     */
    private boolean isScripExpired(Object scripId) {

        boolean isExpired = true;
        if (scripId instanceof String){
            isExpired = TextUtils.isEmpty(scripId.toString()) || Integer.parseInt(scripId.toString())<=0;
        } else if (scripId instanceof Integer){
            isExpired = (Integer) scripId<=0;
        }
        if (isExpired && asset.equalsIgnoreCase("TR_C") && !ideaType.equalsIgnoreCase("EQ")){
            CgUtils.showSnackBar(context,MyApplication.getContext().getResources()
                    .getString(R.string.contract_already_expired));

        }
        return isExpired;
    }

    /**
     * Offers a jump to the favourites watchlist when the limit is hit; cancel just closes the
     * dialog.
     */
    private void showFavoritesLimitExceedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.str_fav_limit_exceeded))
                .setPositiveButton(context.getResources().getString(R.string.str_go_to_fav), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // commit writes the watchlist type synchronously so the new fragment reads
                        // 3 when it starts.
                        sharedPreferencesEditor.putInt("watchlistType", 3);
                        sharedPreferencesEditor.commit();
                        CgWatchlistParentFragment fragment = new CgWatchlistParentFragment();
                        ((MainActivity) context).switchContent(fragment, "CgWatchlistParentFragment", false);
                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                }).create();


        builder.show();
    }
    /**
     * Splits already-sorted float entries into open and other rows, keeping sorted order within
     * each block, and writes them back into the row list with open rows first.
     */
    private void sortListStringFloatDataSnapshot(){

        try{
            List<DataSnapshot> listOpen = new ArrayList<>();
            List<DataSnapshot> listClose = new ArrayList<>();
            for (int i = 0; i < listStringFloat.size(); i++) {
                String key = listStringFloat.get(i).getKey();
                // A null key stops the whole reorder, leaving the row list unchanged.
                if(key == null){
                    return;
                }
                String openCloseKey = openCloseStatusHash.get(key);
                // A missing status counts as not open, so the row lands in the second block.
                if (openCloseKey!=null && openCloseKey.equalsIgnoreCase("OPEN")) {
                    listOpen.add(snapShotHash.get(key));
                } else {
                    listClose.add(snapShotHash.get(key));
                }
            }

            // The rewritten list is handed to the index array as its sorted order before
            // redrawing.
            if(dataSnapShotList !=null) {
                dataSnapShotList.clear();
                dataSnapShotList.addAll(listOpen);
                dataSnapShotList.addAll(listClose);
                mSnapshots.setSortedSnapshots(dataSnapShotList);
                notifyDataSetChanged();
            }
        } catch (Exception e){
            // Exceptions abort the reorder; the row list may be left cleared or partly rebuilt.
            e.printStackTrace();
        }
    }

    /**
     * Time-based counterpart of the float reorder, splitting by status with open rows first and
     * keeping sorted order inside each block.
     */
    private void sortListStringTimeDataSnapshot() {
        List<DataSnapshot> listOpen = new ArrayList<>();
        List<DataSnapshot> listClose = new ArrayList<>();
        for (int i = 0; i < listStringTime.size(); i++) {
            String key = listStringTime.get(i).getKey();
            String openCloseKey = openCloseStatusHash.get(key);
            if (openCloseKey.equalsIgnoreCase("OPEN")) {
                listOpen.add(snapShotHash.get(key));
            } else {
                listClose.add(snapShotHash.get(key));
            }
        }
        if(dataSnapShotList !=null) {
            dataSnapShotList.clear();
            dataSnapShotList.addAll(listOpen);
            dataSnapShotList.addAll(listClose);
            mSnapshots.setSortedSnapshots(dataSnapShotList);
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the key's current position in the index array, scrolls there and expands it;
     * failures are reported to Crashlytics with the adapter name appended.
     */
    public void adjustScrollPositionOnKey(String key) {
        int groupPostition = mSnapshots.returnOrFindIndexForKey(0, key);
        try {
            layoutManager.scrollToPosition(groupPostition);
            recyclerViewExpandableItemManager.expandGroup(groupPostition);
            adjustScrollPositionOnGroupExpanded(groupPostition);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(e.getMessage()+" "+TAG));
        }
        // Marked done even after a failure, so the auto-expand is attempted once per adapter.
        isDoneExpand = true;

    }

    /**
     * Keeps the expansion fields in step whenever the manager collapses a group, whether by user
     * or by code.
     */
    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "Group Collapsed: " + groupPosition);
        isGroupExpanded = false;
        intExpandedGroup = -1;
        return super.onHookGroupCollapse(groupPosition, fromUser);
    }


    /**
     * Records the expanded position so an answer from the favourite lookup can rebind the right
     * child row.
     */
    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "GroupExpanded: " + groupPosition);
        isGroupExpanded = true;
        intExpandedGroup = groupPosition;
        return super.onHookGroupExpand(groupPosition, fromUser);
    }


    /**
     * A whole-data change from the index array redraws every row.
     */
    @Override
    public void onDataChanged() {
        CgUtils.showLog(TAG, "onDataChanged " + getGroupCount());
        notifyDataSetChanged();

    }

    @Override
    public void onError(@NonNull Object o) {
    }

    /**
     * Opens the alert screen for [segment, token] after the expiry check; unlike the order paths
     * the parts are not checked for digits.
     */
    void setAlertClicked(String segTokenArray[]) {
        if (isScripExpired(segTokenArray[0]))
            return;
        String scripSelected = segTokenArray[0];
        String tokenSelected = segTokenArray[1];
        Bundle args = new Bundle();
        args.putString(CgUtils.SEGMENT_ID, scripSelected);
        args.putString(CgUtils.TOKEN_NO, tokenSelected);
        args.putString("from", "RESEARCH");

        Fragment fragment = new SetAlertFragmentNew();
        fragment.setArguments(args);
        ((MainActivity) context).switchContent(fragment, TAG, true);
    }

    /**
     * Must be called before loading completes for expandingKey to take effect, since the
     * auto-expand runs at the first full sort.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManagerObj, String keyForExpansion) {
        this.layoutManager = layoutManagerObj;
        expandingKey = keyForExpansion;
    }

    /**
     * Reads the user's favourites list once at CG-WATCHLIST/FAVORITES/<user>/LIST/<segment-token>.
     * An existing entry sets IS_F on the record; an absent one leaves the flag as it was.
     */
    public void isScripInFavorite(Context context, String userID, final String key, final int position, final CgEquityInvestment equityInvestment, final CgEquityInvestmentChildViewHolder holder) {
        String keys[] = key.split("&");
        final String keyVal = keys[0];
        DatabaseReference dbReference = FirebaseUtils.o(context).getReference();
        dbReference.child("CG-WATCHLIST").child("FAVORITES").child(userID).child("LIST").child(keyVal).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && equityInvestment != null) {
                    equityInvestment.IS_F = true;
                    // The holder may have been recycled for another row by the time the answer
                    // arrives, so it is rebound only while this position is still the expanded
                    // group.
                    if (intExpandedGroup == position)
                        holder.bindData(equityInvestment);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                CgUtils.showLog(TAG, "Error: " + databaseError.getMessage());
            }
        });
    }

    /**
     * Parses "$"-separated segment ids from LoginExchangeAllow, or from the default list when the
     * preference is absent; "1$2$3" gives [1, 2, 3]. A non-numeric piece throws.
     */
    void getSegmentAllowedList() {
        allowedSegmentList = new ArrayList<>();
        String[] segmentList;
        if(sharedPreferences.getString("LoginExchangeAllow",null)!=null) {
            segmentList = sharedPreferences.getString("LoginExchangeAllow", null).split("\\$");
        }
        else
        {
            segmentList = CgUtils.DEFAULT_EXCHANGES.split("\\$");
        }
        for(String singleSegmentValue : segmentList){
            allowedSegmentList.add(Integer.parseInt(singleSegmentValue));
        }
    }

    /**
     * Fills the allowed list on first use, then answers by membership.
     */
    boolean isSegmentAllowed(int segmentValue){
        if(allowedSegmentList == null){
            getSegmentAllowedList();
        }
        if(allowedSegmentList.contains(segmentValue)){
            return true;
        }
        else {
            return false;
        }

    }

    /**
     * Reorders rows by a sort id: 117 to 126 sort one of the value maps by its comparator and
     * split into open and other rows, while 101 and 102 split by status first and then sort each
     * block by name. An unknown id leaves the order as is.
     */
    public void sort(int sortId) {
        // Collapsing first keeps a stale expanded position from pointing at a different idea after
        // reordering.
        if(recyclerViewExpandableItemManager!=null) {
            recyclerViewExpandableItemManager.collapseAll();
        }
        switch (sortId) {
            case 119: { // initiated date ascending
                if (stringInitiatedDateHash != null) {
                    keyValueTimeSet = stringInitiatedDateHash.entrySet();
                    listStringTime = new ArrayList<>(keyValueTimeSet);
                    Collections.sort(listStringTime, CgEquityInvestment.longComparatorAscending);
                    sortListStringTimeDataSnapshot();
                }
                break;
            }
            case 120: { // initiated date descending
                if (stringInitiatedDateHash != null) {
                    keyValueTimeSet = stringInitiatedDateHash.entrySet();
                    listStringTime = new ArrayList<>(keyValueTimeSet);
                    Collections.sort(listStringTime, CgEquityInvestment.longComparatorDescending);
                    sortListStringTimeDataSnapshot();
                }
                break;
            }
            case 117: { // expected return ascending
                if (stringExpectedReturnHash != null) {
                    keyValueSet = stringExpectedReturnHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgEquityInvestment.floatComparatorAscending);
                    sortListStringFloatDataSnapshot();
                }
                break;
            }
            case 118: { // expected return descending
                if (stringExpectedReturnHash != null) {
                    keyValueSet = stringExpectedReturnHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgEquityInvestment.floatComparatorDescending);
                    sortListStringFloatDataSnapshot();
                }
                break;
            }
            case 121: { // target price ascending
                if (stringTargetPriceHash != null) {
                    keyValueSet = stringTargetPriceHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgEquityInvestment.floatComparatorAscending);
                    sortListStringFloatDataSnapshot();
                }
                break;
            }
            case 122: { // target price descending
                if (stringTargetPriceHash != null) {
                    keyValueSet = stringTargetPriceHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgEquityInvestment.floatComparatorDescending);
                    sortListStringFloatDataSnapshot();
                }
                break;
            }
            case 123: { // returns from LTP ascending
                if (stringExpectedReturnLTPHash != null) {
                    keyValueSet = stringExpectedReturnLTPHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgEquityInvestment.floatComparatorAscending);
                    sortListStringFloatDataSnapshot();
                }
                break;
            }
            case 124: { // returns from LTP descending
                if (stringExpectedReturnLTPHash != null) {
                    keyValueSet = stringExpectedReturnLTPHash.entrySet();
                    listStringFloat = new ArrayList<>(keyValueSet);
                    Collections.sort(listStringFloat, CgEquityInvestment.floatComparatorDescending);
                    sortListStringFloatDataSnapshot();
                }
                break;
            }
            case 125: { // updated time ascending
                if (stringUpdatedTimeHash != null) {
                    keyValueTimeSet = stringUpdatedTimeHash.entrySet();
                    listStringTime = new ArrayList<>(keyValueTimeSet);
                    Collections.sort(listStringTime, CgEquityInvestment.longComparatorAscending);
                    sortListStringTimeDataSnapshot();
                }
                break;
            }
            case 126: { // updated time descending
                if (stringUpdatedTimeHash != null) {
                    keyValueTimeSet = stringUpdatedTimeHash.entrySet();
                    listStringTime = new ArrayList<>(keyValueTimeSet);
                    Collections.sort(listStringTime, CgEquityInvestment.longComparatorDescending);
                    sortListStringTimeDataSnapshot();
                }
                break;
            }
            // The loop runs over the status entries; keys without a cached snapshot are skipped.
            case 101: { // open ideas first, alphabetic ascending
                List<DataSnapshot> listOpen = new ArrayList<>();
                List<DataSnapshot> listClose = new ArrayList<>();
                if (openCloseStatusHash != null) {
                    statusKeyValueSet = openCloseStatusHash.entrySet();
                    statusListString = new ArrayList<>(statusKeyValueSet);
                    for (int i = 0; i < statusListString.size(); i++) {
                        Map.Entry<String, String> entry = statusListString.get(i);
                        if(snapShotHash.containsKey(entry.getKey())) {
                            if (entry.getValue().equalsIgnoreCase("OPEN")) {
                                listOpen.add(snapShotHash.get(entry.getKey()));
                            } else {
                                listClose.add(snapShotHash.get(entry.getKey()));
                            }
                        }
                    }
                }
                if(dataSnapShotList!=null) {
                    Collections.sort(listOpen, CgEquityInvestment.alphabeticComparatorAscending);
                    Collections.sort(listClose, CgEquityInvestment.alphabeticComparatorAscending);
                    dataSnapShotList.clear();
                    dataSnapShotList.addAll(listOpen);
                    dataSnapShotList.addAll(listClose);
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
            }

            case 102: { // open ideas first, alphabetic descending
                List<DataSnapshot> listOpen = new ArrayList<>();
                List<DataSnapshot> listClose = new ArrayList<>();
                if (openCloseStatusHash != null) {
                    statusKeyValueSet = openCloseStatusHash.entrySet();
                    statusListString = new ArrayList<>(statusKeyValueSet);
                    for (int i = 0; i < statusListString.size(); i++) {
                        Map.Entry<String, String> entry = statusListString.get(i);
                        if(snapShotHash.containsKey(entry.getKey())) {
                            if (entry.getValue().equalsIgnoreCase("OPEN")) {
                                listOpen.add(snapShotHash.get(entry.getKey()));
                            } else {
                                listClose.add(snapShotHash.get(entry.getKey()));
                            }
                        }
                    }
                }
                if(dataSnapShotList!=null) {
                    Collections.sort(listOpen, CgEquityInvestment.alphabeticComparatorDescending);
                    Collections.sort(listClose, CgEquityInvestment.alphabeticComparatorDescending);
                    dataSnapShotList.clear();
                    dataSnapShotList.addAll(listOpen);
                    dataSnapShotList.addAll(listClose);
                    mSnapshots.setSortedSnapshots(dataSnapShotList);
                    notifyDataSetChanged();
                }
                break;
            }
        }
        // Runs after every sort id, known or not, so sibling lookups use the new positions.
        createIndexHashMap();
    }

    /**
     * The flag is inverted: VISIBLE disables the text and sets the disabled alpha, any other value
     * enables it.
     */
    public void setVisibilityForText(int visibility, TextView textView) {
        if (visibility == View.VISIBLE) {
            textView.setEnabled(false);
            textView.setAlpha(CgUtils.isDisableView);
        } else {
            textView.setEnabled(true);
            textView.setAlpha(CgUtils.isEnableView);
        }
    }

    /**
     * The snackbar is built once on the activity's content view and reused for later segment
     * refusals.
     */
    void showSnackBar() {
        if (mSnackBar == null) {
            mSnackBar = Snackbar.make(context.findViewById(android.R.id.content), context.getResources().getString(R.string.str_segment_not_allowed), Snackbar.LENGTH_SHORT);
            mSnackBar.setActionTextColor(Color.WHITE);
            View snackbarView = mSnackBar.getView();
            snackbarView.setBackgroundColor(context.getResources().getColor(R.color.app_green));
        }
        mSnackBar.show();
    }

    /**
     * Registers this adapter for index array events; stopListeners removes it, and update also
     * registers it for each new index array.
     */
    public void startListeners() {
        CgUtils.showLog(TAG, "startListeners");
        mSnapshots.addChangeEventListener(this);
    }

    public void stopListeners() {
        CgUtils.showLog(TAG, "stopListeners");
        mSnapshots.removeChangeEventListener(this);
    }

    /**
     * Replaces the data source: the previous index array is cleaned up, a new one is built from
     * the key query, data reference and list, and every cache is emptied so rows from the old
     * source cannot leak into the new one.
     */
    public void update(Query keyRef, DatabaseReference dataRef, String asset, String type, List<String> list) {
        this.keyRef = keyRef;
        this.dataRef = dataRef;
        this.asset = asset;
        ideaType = type;
        isGroupExpanded = false;
        if (mSnapshots != null) {
            mSnapshots.cleanup();
        }
        // Each data snapshot is parsed into a CgScrip quote.
        mSnapshots = new CgFirebaseIndexArrayResearch<>(keyRef, dataRef, list, new SnapshotParser<CgScrip>() {
            @NonNull
            @Override
            public CgScrip parseSnapshot(@NonNull DataSnapshot snapshot) {
                return snapshot.getValue(CgScrip.class);
            }
        });

        if (dataSnapShotList == null) {
            dataSnapShotList = new ArrayList<>();
        } else {
            dataSnapShotList.clear();
        }
        if (keyRefSnapshotList == null) {
            keyRefSnapshotList = new ArrayList<>();
        } else {
            keyRefSnapshotList.clear();
        }
        if (stringCgScripHash == null) {
            stringCgScripHash = new HashMap<>();
        } else {
            stringCgScripHash.clear();
        }
        if (keyNetPositionHash == null) {
            keyNetPositionHash = new LinkedHashMap<>();
        } else {
            keyNetPositionHash.clear();
        }
        if (snapShotHash == null) {
            snapShotHash = new HashMap<>();
        } else {
            snapShotHash.clear();
        }
        if (stringExpectedReturnHash == null) {
            stringExpectedReturnHash = new HashMap<>();
        } else {
            stringExpectedReturnHash.clear();
        }
        if (stringExpectedReturnLTPHash == null) {
            stringExpectedReturnLTPHash = new HashMap<>();
        } else {
            stringExpectedReturnLTPHash.clear();
        }
        if (stringTargetPriceHash == null) {
            stringTargetPriceHash = new HashMap<>();
        } else {
            stringTargetPriceHash.clear();
        }
        if (stringInitiatedDateHash == null) {
            stringInitiatedDateHash = new HashMap<>();
        } else {
            stringInitiatedDateHash.clear();
        }
        if (stringUpdatedTimeHash == null) {
            stringUpdatedTimeHash = new HashMap<>();
        } else {
            stringUpdatedTimeHash.clear();
        }
        if (openCloseStatusHash == null) {
            openCloseStatusHash = new HashMap<>();
        } else {
            openCloseStatusHash.clear();
        }
        if(stringStringHash == null){
            stringStringHash = new HashMap<>();
        } else {
            stringStringHash.clear();
        }
        if(specialKeyList == null){
            specialKeyList = new HashMap<>();
        }else {
            specialKeyList.clear();
        }
        // The row list and key-ref list are taken from the new index array, so the adapter reads
        // what that array fills.
        dataSnapShotList = mSnapshots.getDataRefDataSnapshot();
        keyRefSnapshotList = mSnapshots.getKeyRefDataSnapshots();
        // Registering last means no event can arrive before the caches and lists are ready.
        mSnapshots.addChangeEventListener(this);
    }
}
