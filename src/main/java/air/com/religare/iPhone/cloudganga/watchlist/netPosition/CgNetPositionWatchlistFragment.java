/*
 * Shows a user's net-position or holdings watchlist from the Firebase watchlist database, either
 * as an expandable, swipeable list or as a two-column grid, with two live index tiles above it and
 * a dialog for choosing a sort order. The field selected names the watchlist node. A spinner
 * change, onResume and the list/grid toggle all route through checkForDataAndBind, which reads
 * that node's CNT count once and moves the persistent countListener onto it; both callbacks then
 * choose between the no-data text and one of the two setup methods. The layout choice, the
 * selected list and the sort id are kept in default SharedPreferences, so they survive recreation.
 * onPause detaches the count listener and releases the list machinery, and onResume binds again.
 */
package air.com.religare.iPhone.cloudganga.watchlist.netPosition;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.chart.ChartUtils;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgMarketExpandableSwipeableAdapter;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgSpinnerArrayAdapter;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgWatchlistGridViewAdapter;
import air.com.religare.iPhone.databinding.WatchlistTopMarketsDataBinding;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

public class CgNetPositionWatchlistFragment extends Fragment implements RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    private static final String TAG = "CgNetPositionWatchlistFragment";
    /**
     * Bundle key under which onCreateView looks for the expandable item manager's saved state.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    /**
     * Latest value of each index tile, set by the feed listeners in displayNiftySensexData and
     * handed to callDetailChartActivity on a click; null until the first value arrives.
     */
    CgIndices indicesLeft;
    CgIndices indicesRight;
    /**
     * Feed keys of the two index tiles, set in displayNiftySensexData and reused by onDestroyView
     * to rebuild the same paths when removing the listeners.
     */
    String strTokenLeft;
    String strTokenRight;
    SharedPreferences sharedPreferences;
    /**
     * One editor is shared by every preference write in this fragment; each write is followed by
     * commit(), which writes synchronously.
     */
    SharedPreferences.Editor editor;
    WatchlistTopMarketsDataBinding dataBinding;
    GridLayoutManager gridLayoutManager;
    RecyclerView recyclerViewNetPos;
    /**
     * Non-null only while the list layout exists; setupWatchlistRecyclerview updates it in place
     * instead of rebuilding, and the sort OK button sorts it in preference to the grid adapter.
     */
    CgMarketExpandableSwipeableAdapter expandableSwipeableAdapter;
    /**
     * Non-null while the grid layout is (or was last) shown; its cleanup() is called before it is
     * replaced or when the fragment pauses.
     */
    CgWatchlistGridViewAdapter cgWatchlistGridViewAdapter;
    LinearLayout layoutTopSpinner;
    LinearLayout layoutIndices;
    ImageButton imageButtonWatchlistSort;
    View view;
    Spinner marketNamesSpinner;
    /**
     * Child of CG-WATCHLIST being shown, either "WL-NET-POS" (spinner position 0) or "WL-HOLDING"
     * (position 1), mirrored in the preference NetHoldingSelected.
     */
    String selected = "WL-NET-POS";
    /**
     * The eight sort toggles are looked up again from each newly built sort dialog, so they always
     * point at the most recently shown one; the list/grid toggle comes from the fragment layout.
     */
    ToggleButton tglBtnSwitchListCardView,
            tglBtnAlphabeticalUp, tglBtnAlphabeticalDown,
            tglBtnAbsoluteChangeUp, tglBtnAbsoluteChangeDown,
            tglBtnPercChangeUp, tglBtnPercChangeDown,
            tglBtnLTPBasedUp, tglBtnLTPBasedDown;
    /**
     * The CNT node countListener is currently registered on; the listener is removed from this
     * same reference before the field is pointed at a new node.
     */
    DatabaseReference countReference;
    ValueEventListener countListener;
    ValueEventListener niftyListener, sensexListener;
    /**
     * Last positive count read by countListener, or 0 when the node is missing or not positive;
     * the setup methods pass it to their adapter as the total scrip count.
     */
    int snapshotCount;
    AlertDialog alertDialog;
    /**
     * Expandable state restored from the saved bundle; null means the expandable manager starts
     * with its defaults.
     */
    Parcelable eimSavedState;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    /**
     * Outermost adapter in the list chain (swipe wrapper around expandable wrapper around the base
     * adapter); this is what the RecyclerView receives and what releaseAll takes apart.
     */
    RecyclerView.Adapter wrappedAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    SimpleDividerItemDecoration simpleDividerItemDecoration;
    String[] spinnerList;
    CgSpinnerArrayAdapter adapter;
    LinearLayout layoutNifty, layoutSensex;
    TextView textNoData;
    /**
     * Per-user child under the selected watchlist node, read from the preference "uname", with
     * "Predefined" used when that preference is absent.
     */
    String userId;

    /**
     * Packs one index value into the extras that ChartUtils.openChartActivity reads: feed key,
     * previous close from CLP, segment id from SID and name from IN. Null indices, as before a
     * tile's first feed value, open nothing.
     */
    private void callDetailChartActivity(CgIndices indices, String strToken) {

        if (indices != null) {
            Bundle bundle = new Bundle();

            bundle.putInt("CHART_FOR", 46339);
            bundle.putString("keySegToken", strToken);
            bundle.putFloat("PREV_CLOSE", indices.CLP);
            bundle.putInt(CgUtils.SEGMENT_ID, indices.SID);
            bundle.putString("SCRIP_NAME", indices.IN);
            // When LTT is absent the bundle gets no "LTT" entry at all, rather than a default
            // value.
            if (indices.LTT != null) {
                bundle.putLong("LTT", ChartUtils.getLongForLTT(indices.LTT));
            }
            ChartUtils.openChartActivity(getActivity(), bundle, "NET POSITION");
        }
    }

    /**
     * Reads the given list's CNT value once to bind the matching layout, then moves countListener
     * to that same node so later count changes keep the view current.
     */
    private void checkForDataAndBind(final String selected) {

        FirebaseDatabase database = FirebaseUtils.getWatchlistDatabase(getActivity());
        DatabaseReference myWatchListCountReference = database.getReference()
                .child("CG-WATCHLIST")
                .child(selected)
                .child(userId)
                .child("CNT");
        myWatchListCountReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The count is parsed from the value's string form: a stored 12 gives 12 and binds
                // the layout, a stored 0 shows the no-data text, and a fractional or non-numeric
                // value makes Integer.parseInt throw.
                if (dataSnapshot == null || !dataSnapshot.exists() || Integer.parseInt(dataSnapshot.getValue().toString()) <= 0) {
                    snapshotCount = 0;
                    textNoData.setVisibility(View.VISIBLE);
                    recyclerViewNetPos.setVisibility(View.GONE);
                } else {
                    // The preference watchlistViewListCard holds 1 (the default) for the list and
                    // any other value for the grid. This branch leaves snapshotCount unchanged, so
                    // the adapter built here receives the count from the last countListener event.
                    if (sharedPreferences.getInt("watchlistViewListCard", 1) != 1) {
                        setupGridViewRecyclerView(selected);
                        // setChecked notifies onCheckedChanged only when the state actually
                        // changes, so this re-enters the toggle handler only when grid mode is
                        // restored with the toggle still off.
                        tglBtnSwitchListCardView.setChecked(true);
                    } else {
                        setupWatchlistRecyclerview(selected);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

        // Removing first keeps countListener registered on only one reference. countReference is
        // then rebuilt from the new selection before the listener is re-added. Before onCreateView
        // has made the listener (a spinner selection while the view is built) there is none to add.
        if (countListener == null) {
            return;
        } else {
            CgUtils.showLog(TAG, "Removing valueEventListener now");
            countReference.removeEventListener(countListener);

            countReference = FirebaseUtils.getWatchlistDatabase(getActivity()).getReference()
                    .child("CG-WATCHLIST")
                    .child(selected)
                    .child(userId)
                    .child("CNT");

            CgUtils.showLog(TAG, "Setting valueEventListener on: " + countReference.toString());

            // addValueEventListener delivers the node's current value as well as later changes, so
            // countListener also runs promptly for the new node.
            countReference.addValueEventListener(countListener);

        }
    }

    /**
     * Tears down the list layout before switching to the grid: the three managers are released,
     * the RecyclerView loses its animator, adapter and layout manager, the wrapper chain is
     * released and the base adapter's cleanup() is called. Nulling expandableSwipeableAdapter
     * makes the next setupWatchlistRecyclerview build a fresh chain instead of updating this one.
     */
    private void clearExpandableSwipableAdapter() {

        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }

        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }

        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        // The RecyclerView is detached before the wrappers are released, so it never holds an
        // adapter that has already been released.
        if (recyclerViewNetPos != null) {
            recyclerViewNetPos.setItemAnimator(null);
            recyclerViewNetPos.setAdapter(null);
            recyclerViewNetPos.setLayoutManager(null);
        }


        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        mLayoutManager = null;

        if (expandableSwipeableAdapter != null) {
            expandableSwipeableAdapter.cleanup();
        }
        expandableSwipeableAdapter = null;
    }

    /**
     * Tears down the grid before switching back to the list: views are removed from the grid
     * layout manager, the adapter's cleanup() is called, and the RecyclerView is left with no
     * adapter or layout manager for setupWatchlistRecyclerview to fill.
     */
    private void clearGridAdapter() {

        if (gridLayoutManager != null) {
            gridLayoutManager.removeAllViews();
            gridLayoutManager = null;
        }
        if (cgWatchlistGridViewAdapter != null) {
            FirebaseCrashlytics.getInstance().log("Calling cleanup from inside of clearGridAdapter in " + TAG);
            cgWatchlistGridViewAdapter.cleanup();
        }
        cgWatchlistGridViewAdapter = null;
        if (recyclerViewNetPos != null) {
            recyclerViewNetPos.setItemAnimator(null);
            recyclerViewNetPos.setAdapter(null);
            recyclerViewNetPos.setLayoutManager(null);
        }
    }

    /**
     * Looks up the fragment's views, registers this fragment as listener for the layout toggle,
     * sort button and spinner, and points countReference at the initial selection's CNT node. It
     * reads userId from sharedPreferences and finds views in view, so both must already be set.
     */
    private void initializeControls() {

        userId = sharedPreferences.getString("uname", "Predefined");
        layoutTopSpinner = (LinearLayout) view.findViewById(R.id.layout_watchlist_first);
        layoutIndices = (LinearLayout) view.findViewById(R.id.layout_watchlist_second);
        marketNamesSpinner = (Spinner) view.findViewById(R.id.spinner_watchlist);
        imageButtonWatchlistSort = (ImageButton) view.findViewById(R.id.imgbtn_watchlist_sort);
        tglBtnSwitchListCardView = (ToggleButton) view.findViewById(R.id.toggle_btn_watchlist_switch_list_view);
        textNoData = (TextView) view.findViewById(R.id.text_no_data);
        layoutNifty = view.findViewById(R.id.layout_nifty);
        layoutSensex = view.findViewById(R.id.layout_sensex);
        tglBtnSwitchListCardView.setOnCheckedChangeListener(this);
        imageButtonWatchlistSort.setOnClickListener(this);
        spinnerList = getResources().getStringArray(R.array.array_net_hold_watchlist);
        marketNamesSpinner.setOnItemSelectedListener(this);
        recyclerViewNetPos = (RecyclerView) view.findViewById(R.id.recyclerview_watchlist);
        // The binding exposes setIndices1 and setIndices2, which the index feed listeners use to
        // fill the two tiles.
        dataBinding = DataBindingUtil.bind(view);
        simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());

        FirebaseDatabase database = FirebaseUtils.getWatchlistDatabase(getActivity());
        countReference = database.getReference()
                .child("CG-WATCHLIST")
                .child(selected)
                .child(userId)
                .child("CNT");

        // The spinner adapter field survives view recreation, while a freshly inflated spinner has
        // no adapter, so each onCreateView attaches the same adapter and restores the stored
        // choice.
        if (adapter == null) {
            adapter = new CgSpinnerArrayAdapter(getActivity(), R.layout.fb_layout_my_watchlist_spinner);
        }
        if (marketNamesSpinner.getAdapter() == null) {
            marketNamesSpinner.setAdapter(adapter);
            String strNetholdSelected = sharedPreferences.getString("NetHoldingSelected", "WL-NET-POS");
            // A stored "WL-NET-POS" selects position 0; any other stored string, such as
            // "WL-HOLDING", selects position 1, matching the cases in onItemSelected.
            int spinnerSeletction = "WL-NET-POS".equals(strNetholdSelected) ? 0 : 1;
            marketNamesSpinner.setSelection(spinnerSeletction);
        }
    }

    /**
     * Checks the toggle matching the stored sortId (101 by default) and unchecks the others, using
     * the same id-to-toggle mapping as the OK branch of onClick. A stored id outside 101 to 108
     * leaves all eight unchecked.
     */
    private void setInitialToggleSelection() {
        int sortId = sharedPreferences.getInt("sortId", 101);
        if (!(sortId == 101)) {
            tglBtnAlphabeticalUp.setChecked(false);
        } else {
            tglBtnAlphabeticalUp.setChecked(true);
        }
        if (!(sortId == 102)) {
            tglBtnAlphabeticalDown.setChecked(false);
        } else {
            tglBtnAlphabeticalDown.setChecked(true);
        }
        if (!(sortId == 103)) {
            tglBtnAbsoluteChangeUp.setChecked(false);
        } else {
            tglBtnAbsoluteChangeUp.setChecked(true);
        }
        if (!(sortId == 104)) {
            tglBtnAbsoluteChangeDown.setChecked(false);
        } else {
            tglBtnAbsoluteChangeDown.setChecked(true);
        }
        if (!(sortId == 105)) {
            tglBtnPercChangeUp.setChecked(false);
        } else {
            tglBtnPercChangeUp.setChecked(true);
        }
        if (!(sortId == 106)) {
            tglBtnPercChangeDown.setChecked(false);
        } else {
            tglBtnPercChangeDown.setChecked(true);
        }
        if (!(sortId == 107)) {
            tglBtnLTPBasedUp.setChecked(false);
        } else {
            tglBtnLTPBasedUp.setChecked(true);
        }
        if (!(sortId == 108)) {
            tglBtnLTPBasedDown.setChecked(false);
        } else {
            tglBtnLTPBasedDown.setChecked(true);
        }
    }

    /**
     * Builds a new sort dialog on each call. The toggles are found first, then given their
     * listener, and only then set from the stored sortId, so restoring the choice already goes
     * through the one-at-a-time rule in onCheckedChanged. The alertDialog field is what the OK and
     * Cancel clicks dismiss.
     */
    private void showSortByDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.fb_sorting_watchlist, null, false);
        builder.setView(dialogView);
        alertDialog = builder.create();
        // The window animation is set on the created dialog before show() displays it.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) dialogView.findViewById(R.id.btn_ok);

        initializeDialogControls(dialogView);
        setOnCheckedChangeListenerToToggleButtons();
        setInitialToggleSelection();


        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        alertDialog.show();
    }

    /**
     * True when at least one of the eight sort toggles is on. Turning a toggle off never turns
     * another on, so all eight can be off, for example after the user taps the checked one again.
     */
    boolean anythingChecked() {
        boolean atLeastOneChecekd = tglBtnAlphabeticalUp.isChecked() ||
                tglBtnAlphabeticalDown.isChecked() ||
                tglBtnAbsoluteChangeUp.isChecked() ||
                tglBtnAbsoluteChangeDown.isChecked() ||
                tglBtnPercChangeUp.isChecked() ||
                tglBtnPercChangeDown.isChecked() ||
                tglBtnLTPBasedUp.isChecked() ||
                tglBtnLTPBasedDown.isChecked();

        return atLeastOneChecekd;

    }

    /**
     * Subscribes to two index feeds on the default database instance, until onDestroyView removes
     * them. A tile's click listener is attached only after its data first arrives, so a click
     * always finds data to chart. The hasOnClickListeners check avoids re-setting the listener on
     * every update.
     */
    void displayNiftySensexData() {
        strTokenLeft = "19000";
        niftyListener = FirebaseDatabase.getInstance().getReference()
                .child("CG-INDICES")
                .child("FEED").child(strTokenLeft)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // This handler guards only against a null snapshot; for a missing node
                        // getValue yields null, so the tile is bound with null and a click on it
                        // reaches callDetailChartActivity with null and opens nothing.
                        if (dataSnapshot == null)
                            return;

                        indicesLeft = dataSnapshot.getValue(CgIndices.class);
                        dataBinding.setIndices1(indicesLeft);
                        if (!layoutNifty.hasOnClickListeners()) {
                            layoutNifty.setOnClickListener(CgNetPositionWatchlistFragment.this);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });

        strTokenRight = "26000";
        sensexListener = FirebaseDatabase.getInstance().getReference()
                .child("CG-INDICES")
                .child("FEED")
                .child(strTokenRight)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            indicesRight = dataSnapshot.getValue(CgIndices.class);
                            dataBinding.setIndices2(indicesRight);
                            if (!layoutSensex.hasOnClickListeners())
                                layoutSensex.setOnClickListener(CgNetPositionWatchlistFragment.this);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    /**
     * Points the eight sort toggle fields at the views of the given dialog; showSortByDialog calls
     * it before attaching listeners and restoring the selection, both of which use these fields.
     */
    void initializeDialogControls(View dialogView) {
        tglBtnAlphabeticalUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_alphabetical_down);

        tglBtnAbsoluteChangeUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_absolute_change_up);
        tglBtnAbsoluteChangeDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_absolute_change_down);

        tglBtnPercChangeUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_perc_change_up);
        tglBtnPercChangeDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_perc_change_down);

        tglBtnLTPBasedUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_ltp_based_up);
        tglBtnLTPBasedDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_ltp_based_down);
    }

    /**
     * Only a result code of 0 (Activity.RESULT_CANCELED) whose extras carry
     * SESSION_EXPIRED_CALLBACK equal to 2 sends the user to the login flow; every other result is
     * ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle.containsKey("SESSION_EXPIRED_CALLBACK")) {
                int value = bundle.getInt("SESSION_EXPIRED_CALLBACK");
                if (value == 2) {
                    CgUtils.switchToLoginIfSessionExpires(getActivity());
                }
            }
        }
    }

    /**
     * Serves two kinds of toggle, told apart by view id: the list/grid switch in the fragment
     * layout and the eight sort toggles in the dialog.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == R.id.toggle_btn_watchlist_switch_list_view) {

            // On means grid: the list machinery is released and 0 is stored; off means list: the
            // grid is released and 1 is stored. The stored value is the one the count callbacks
            // consult to choose the layout that checkForDataAndBind then binds.
            if (b) {
                CgUtils.showLog(TAG, "Toggle Button :" + tglBtnSwitchListCardView.isChecked());
                clearExpandableSwipableAdapter();
                checkForDataAndBind(selected);
                editor.putInt("watchlistViewListCard", 0);
                editor.commit();
            } else {
                CgUtils.showLog(TAG, "Toggle Button :" + tglBtnSwitchListCardView.isChecked());
                clearGridAdapter();
                checkForDataAndBind(selected);
                editor.putInt("watchlistViewListCard", 1);
                editor.commit();
            }

        } else {

            // Keeps the sort toggles mutually exclusive: turning one on turns every other off, so
            // checking the percentage-change-down toggle unchecks the other seven. Each nested
            // setChecked(false) re-enters this method with b false, which does nothing, so no loop
            // arises.
            if (b) {
                if (compoundButton.getId() != R.id.toggle_btn_alphabetical_up) {
                    tglBtnAlphabeticalUp.setChecked(false);
                }
                if (compoundButton.getId() != R.id.toggle_btn_alphabetical_down) {
                    tglBtnAlphabeticalDown.setChecked(false);
                }
                if (compoundButton.getId() != R.id.toggle_btn_absolute_change_up) {
                    tglBtnAbsoluteChangeUp.setChecked(false);
                }
                if (compoundButton.getId() != R.id.toggle_btn_absolute_change_down) {
                    tglBtnAbsoluteChangeDown.setChecked(false);
                }
                if (compoundButton.getId() != R.id.toggle_btn_perc_change_up) {
                    tglBtnPercChangeUp.setChecked(false);
                }
                if (compoundButton.getId() != R.id.toggle_btn_perc_change_down) {
                    tglBtnPercChangeDown.setChecked(false);
                }
                if (compoundButton.getId() != R.id.toggle_btn_ltp_based_up) {
                    tglBtnLTPBasedUp.setChecked(false);
                }
                if (compoundButton.getId() != R.id.toggle_btn_ltp_based_down) {
                    tglBtnLTPBasedDown.setChecked(false);
                }
            }
        }
    }

    /**
     * Dispatches clicks from the sort button, the dialog's OK and Cancel buttons and the two index
     * tiles.
     */
    @Override
    public void onClick(View v) {
        int sortId = 101;

        switch (v.getId()) {
            // The dialog opens only when the active layout has rows, meaning a list adapter with a
            // non-empty snapshot list or a grid adapter with items; otherwise the click does
            // nothing.
            case R.id.imgbtn_watchlist_sort:
                if (expandableSwipeableAdapter != null && expandableSwipeableAdapter.getDataRefSnapshotList() != null && expandableSwipeableAdapter.getDataRefSnapshotList().size() > 0) {
                    showSortByDialog();
                } else if (cgWatchlistGridViewAdapter != null && cgWatchlistGridViewAdapter.getItemCount() > 0) {
                    showSortByDialog();
                }
                break;

            case R.id.btn_ok:

                if (anythingChecked()) {
                    if (expandableSwipeableAdapter != null && expandableSwipeableAdapter.getPleaseWaitSnackbar() != null) {
                        expandableSwipeableAdapter.getPleaseWaitSnackbar().show();
                    }
                    // Because the toggles are exclusive, the first match in this chain is the
                    // user's choice. For example, with the LTP-up toggle checked the id is 107,
                    // which is stored as sortId and checked again the next time the dialog opens.
                    if (tglBtnAlphabeticalUp.isChecked()) {
                        sortId = 101;
                    } else if (tglBtnAlphabeticalDown.isChecked()) {
                        sortId = 102;
                    } else if (tglBtnAbsoluteChangeUp.isChecked()) {
                        sortId = 103;
                    } else if (tglBtnAbsoluteChangeDown.isChecked()) {
                        sortId = 104;
                    } else if (tglBtnPercChangeUp.isChecked()) {
                        sortId = 105;
                    } else if (tglBtnPercChangeDown.isChecked()) {
                        sortId = 106;
                    } else if (tglBtnLTPBasedUp.isChecked()) {
                        sortId = 107;
                    } else if (tglBtnLTPBasedDown.isChecked()) {
                        sortId = 108;
                    }

                    // The grid adapter is sorted only when no list adapter exists; otherwise the
                    // list adapter is sorted.
                    if (expandableSwipeableAdapter == null && cgWatchlistGridViewAdapter != null) {
                        cgWatchlistGridViewAdapter.sort(sortId);
                    } else {
                        expandableSwipeableAdapter.sort(sortId);
                    }

                    editor.putInt("sortId", sortId);
                    editor.commit();

                    CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
                    // After sorting, the view jumps back to its first row.
                    recyclerViewNetPos.scrollToPosition(0);
                } else {
                    CgUtils.showDialog(getActivity(), "Please select any one option");
                }

                // The dialog closes whether or not a sort was applied; with nothing checked the
                // user sees a prompt instead.
                alertDialog.dismiss();
                break;
            case R.id.btn_cancel:
                alertDialog.dismiss();
                break;

            case R.id.layout_nifty:
                callDetailChartActivity(indicesLeft, strTokenLeft);
                break;

            case R.id.layout_sensex:
                callDetailChartActivity(indicesRight, strTokenRight);
                break;
        }
    }

    /**
     * Preferences and the shared editor are set here, before onCreateView and the count callbacks
     * that read them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();
    }

    /**
     * Inflates the layout, restores the expandable state, wires the controls and index feeds, and
     * creates countListener without registering it. checkForDataAndBind, reached from onResume or
     * a spinner selection, registers it on the current selection's CNT node.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FirebaseCrashlytics.getInstance().log("Inside setupWatchlistRecyclerView of " + TAG);
        view = inflater.inflate(R.layout.fb_fragment_watchlist_new, container, false);

        if (savedInstanceState != null) {
            eimSavedState = savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER);
        } else {
            eimSavedState = null;
        }

        initializeControls();
        displayNiftySensexData();

        // Persistent count listener. Each event refreshes snapshotCount, builds or updates the
        // chosen layout and passes the count to the spinner adapter.
        countListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot == null || !dataSnapshot.exists() || Integer.parseInt(dataSnapshot.getValue().toString()) <= 0) {
                    snapshotCount = 0;
                    textNoData.setVisibility(View.VISIBLE);
                    recyclerViewNetPos.setVisibility(View.GONE);
                } else {
                    // Parsed the same way as in checkForDataAndBind; a CNT of 7 sets snapshotCount
                    // to 7, which the setup methods pass on as the total scrip count.
                    snapshotCount = Integer.parseInt(dataSnapshot.getValue().toString());
                    if (sharedPreferences.getInt("watchlistViewListCard", 1) != 1) {
                        setupGridViewRecyclerView(selected);
                        tglBtnSwitchListCardView.setChecked(true);
                    } else {

                        setupWatchlistRecyclerview(selected);
                    }
                }

                // The spinner label updated is the one for whichever list selected names when the
                // event arrives. With "WL-HOLDING" selected and CNT 4 this calls
                // setHoldingsCount(4); in the no-data branch the count sent is 0.
                if (adapter != null) {
                    if (selected.equals("WL-NET-POS")) {
                        adapter.setNetPositionCount(snapshotCount);
                    } else if (selected.equals("WL-HOLDING")) {
                        adapter.setHoldingsCount(snapshotCount);
                    }
                }
            }


            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };

        return view;


    }

    /**
     * Removes the two index listeners from the default database instance, rebuilding their paths
     * from the stored tokens so each is removed from the location it was added to.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DatabaseReference indicesFeed = FirebaseDatabase.getInstance().getReference().child("CG-INDICES").child("FEED");
        indicesFeed.child(strTokenLeft).removeEventListener(niftyListener);
        indicesFeed.child(strTokenRight).removeEventListener(sensexListener);
    }

    /**
     * Releases the three managers and the wrapper chain and drops the list adapter reference;
     * onPause calls it last. Unlike clearExpandableSwipableAdapter it leaves the RecyclerView's
     * adapter, layout manager and animator in place and does not call cleanup(), which onPause has
     * already done. With expandableSwipeableAdapter null, the next list bind builds a new chain.
     */
    public void onDestroyViewActions() {

        CgUtils.showLog(TAG, "Inside onDestroyViewActions");

        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }

        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }

        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        mLayoutManager = null;

        expandableSwipeableAdapter = null;
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }


    /**
     * Position 0 selects net positions and 1 selects holdings; any other position keeps the
     * previous selection. The choice is stored before binding, so onResume reads back the same
     * list.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (position) {
            case 0:
                selected = "WL-NET-POS";
                break;
            case 1:
                selected = "WL-HOLDING";
                break;

            default:
                break;
        }

        editor.putString("NetHoldingSelected", selected);
        editor.commit();
        checkForDataAndBind(selected);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Stops live updates when the fragment pauses: list rows are removed, both adapters' cleanup()
     * is called, a visible wait snackbar is dismissed, countListener is removed and the list
     * machinery is released. The grid adapter reference is kept, so setupGridViewRecyclerView
     * calls its cleanup() again before replacing it.
     */
    @Override
    public void onPause() {

        CgUtils.showLog(TAG, "Inside onPause");
        super.onPause();
        if (mLayoutManager != null) {
            mLayoutManager.removeAllViews();

        }

        if (expandableSwipeableAdapter != null) {
            FirebaseCrashlytics.getInstance().log("Calling cleanup from inside onPause of " + TAG);
            expandableSwipeableAdapter.cleanup();
        }

        if (expandableSwipeableAdapter != null && expandableSwipeableAdapter.getPleaseWaitSnackbar() != null && expandableSwipeableAdapter.getPleaseWaitSnackbar().isShown()) {
            expandableSwipeableAdapter.getPleaseWaitSnackbar().dismiss();
        }

        if (cgWatchlistGridViewAdapter != null) {
            FirebaseCrashlytics.getInstance().log("Calling cleanup from inside onPause of " + TAG);
            cgWatchlistGridViewAdapter.cleanup();
        }

        // countListener is null only before onCreateView has run; countReference is the node it
        // was last added to.
        if (countListener != null && countReference != null) {
            CgUtils.showLog(TAG, "Removing valueEventListener now from onPause");
            countReference.removeEventListener(countListener);
        }
        onDestroyViewActions();
    }

    /**
     * Reads the stored selection and binds it; checkForDataAndBind also adds back the count
     * listener removed in onPause. The spinner itself is not changed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            editor = sharedPreferences.edit();
        }

        selected = sharedPreferences.getString("NetHoldingSelected", "WL-NET-POS");
        checkForDataAndBind(selected);
    }

    /**
     * Routes all eight sort toggles to onCheckedChanged, where the one-at-a-time rule is applied.
     */
    void setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeUp.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeDown.setOnCheckedChangeListener(this);
        tglBtnPercChangeUp.setOnCheckedChangeListener(this);
        tglBtnPercChangeDown.setOnCheckedChangeListener(this);
        tglBtnLTPBasedUp.setOnCheckedChangeListener(this);
        tglBtnLTPBasedDown.setOnCheckedChangeListener(this);
    }

    /**
     * Builds the two-column grid for the given watchlist node, with rows from this user's LIST
     * child and feed data from CG-SCRIPS/FEED in the scrips database, and snapshotCount passed as
     * the total. Returns without change when the fragment is detached.
     */
    void setupGridViewRecyclerView(String strWatchListInfo) {

        if (getActivity() == null) {
            return;
        }

        if (textNoData != null && recyclerViewNetPos != null) {
            textNoData.setVisibility(View.GONE);
            recyclerViewNetPos.setVisibility(View.VISIBLE);
        }

        DatabaseReference myWatchListReference = FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child(strWatchListInfo).child(userId).child("LIST");
        DatabaseReference scripsReference = FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED");
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerViewNetPos.setBackgroundColor(Color.TRANSPARENT);
        recyclerViewNetPos.setLayoutManager(gridLayoutManager);
        // The previous grid's database listeners stop before the new grid adds its own.
        if (cgWatchlistGridViewAdapter != null) {
            cgWatchlistGridViewAdapter.cleanup();
        }
        cgWatchlistGridViewAdapter = new CgWatchlistGridViewAdapter(getContext(), myWatchListReference, scripsReference, gridLayoutManager,TAG);

        // The divider decoration that list mode adds is removed for the grid; removing a
        // decoration that is not present has no effect.
        recyclerViewNetPos.removeItemDecoration(simpleDividerItemDecoration);
        recyclerViewNetPos.setAdapter(cgWatchlistGridViewAdapter);
        cgWatchlistGridViewAdapter.setTotalScripCount(snapshotCount);
        recyclerViewNetPos.getAdapter().notifyDataSetChanged();
    }

    /**
     * Either updates the existing list adapter with update(), pointing it at the given node's LIST
     * child and refreshing its count while keeping the managers and wrappers, or, when none
     * exists, builds the whole expandable and swipeable chain. Returns without change when the
     * fragment is detached.
     */
    void setupWatchlistRecyclerview(String strWatchListInfo) {

        FirebaseCrashlytics.getInstance().log("Inside setupWatchlistRecyclerView of "+TAG);
        if (getActivity() == null) {
            return;
        }


        if (textNoData != null && recyclerViewNetPos != null) {
            textNoData.setVisibility(View.GONE);
            recyclerViewNetPos.setVisibility(View.VISIBLE);
        }


        if (expandableSwipeableAdapter != null) {
            expandableSwipeableAdapter.update(mRecyclerViewExpandableItemManager, FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child(strWatchListInfo).child(userId).child("LIST"), FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED"), "");
            expandableSwipeableAdapter.setTotalScripCount(snapshotCount);
            expandableSwipeableAdapter.notifyDataSetChanged();
        } else {
            mLayoutManager = new LinearLayoutManager(getActivity());
            // The saved expandable state is handed to the new manager; null gives its defaults.
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

            mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
            mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
            mRecyclerViewTouchActionGuardManager.setEnabled(true);

            mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

            expandableSwipeableAdapter = new CgMarketExpandableSwipeableAdapter(getActivity(), mRecyclerViewExpandableItemManager, FirebaseUtils.getWatchlistDatabase(getActivity()).getReference().child("CG-WATCHLIST").child(strWatchListInfo).child(userId).child("LIST"), FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED"), "", false,TAG);
            expandableSwipeableAdapter.setTotalScripCount(snapshotCount);
            // Each wrapper wraps the previous layer, first the expandable wrapper around the base
            // adapter and then the swipe wrapper around that, so wrappedAdapter ends up as the
            // outermost layer.
            wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(expandableSwipeableAdapter);
            wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);

            SwipeDismissItemAnimator animator = new SwipeDismissItemAnimator();
            // With change animations off, a change notification rebinds a row in place without the
            // cross-fade animation.
            animator.setSupportsChangeAnimations(false);

            // The divider is added for the list here and removed again by
            // setupGridViewRecyclerView.
            recyclerViewNetPos.addItemDecoration(simpleDividerItemDecoration);
            recyclerViewNetPos.setLayoutManager(mLayoutManager);
            recyclerViewNetPos.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
            recyclerViewNetPos.setItemAnimator(animator);
            recyclerViewNetPos.setHasFixedSize(false);

            // The managers are attached only after the RecyclerView already has its layout manager
            // and wrapped adapter.
            mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerViewNetPos);
            mRecyclerViewSwipeManager.attachRecyclerView(recyclerViewNetPos);
            mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerViewNetPos);
        }
    }
}
