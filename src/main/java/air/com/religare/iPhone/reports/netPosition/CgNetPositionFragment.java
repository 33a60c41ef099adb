/*
 * Shows the user's net positions from a Firebase report node as an expandable, swipeable list,
 * with segment and product filters, a sort dialog, position conversion and a bracket-order
 * square-off flow. onCreateView binds the views and calls setupRecyclerviewData, which builds a
 * query from selectedAsset and selectedProductType and attaches one ValueEventListener to it. Each
 * snapshot either rebuilds or updates the adapter in setUpRecyclerView, or shows the empty state
 * in setUpNoDataFound. The adapter reports one gain/loss value per key back through
 * onGainLossValueChange, and the total is shown once every scrip has reported. Conversion runs
 * from onPositionCallbackListener through the convert dialog, the Volley request and onResponse,
 * then asks the parent TradingFragment to reload. Square-off runs from onBracketOrderClicked
 * through the order book call and a Firebase read to the bracket-order dialog.
 */
package air.com.religare.iPhone.reports.netPosition;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.DynamiApplication;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPositionBOFragmentDialog;
import air.com.religare.iPhone.cloudganga.reports.netPosition.PositionCallback;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.dialog.DialogUtil;
import air.com.religare.iPhone.dialog.OnDialogCloseListener;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * This fragment is itself the listener for several sources. It handles clicks on the sort, filter
 * and place-order views and on both sort-dialog buttons, checked changes on the sort toggles, and
 * swipe-to-refresh. It is also the Volley success listener for conversion requests and the
 * PositionCallback the adapter uses for conversion, square-off and gain/loss updates.
 */
public class CgNetPositionFragment extends Fragment implements View.OnClickListener, RecyclerViewExpandableItemManager.OnGroupExpandListener,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener, PositionCallback, Response.Listener<String>, CompoundButton.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * This field is static and is reassigned on every initializeValues, so it always refers to the
     * layout of the most recently created view, whichever instance created it.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;
    ImageButton sortButton, filterByButton;
    View view;
    LinearLayout layoutCurrentValue, layoutNoData;
    TextView textGainLossValue, textPlaceOrder, tvProduct, tvSegment;
    CgNetPositionAdapter cgNetPositionAdapter;
    RecyclerView recyclerView;
    Resources resources;
    /**
     * These are the current filter labels. setupRecyclerviewData treats any value that contains
     * "All" as unfiltered. callPositionAPI resets both to the resource strings, and
     * updateSelectedFilter replaces them with the bottom sheet's choice.
     */
    String userId, selectedAsset = "All Segments", selectedProductType = "All Products";
    /**
     * Gain/loss per adapter key. It is set to null whenever the list is rebuilt or refreshed, so
     * the total is summed only from values reported after that point.
     */
    public HashMap<String, Float> gainLossValue;
    Snackbar problemOccuredSnackbar;
    /**
     * The child count of the latest snapshot. onGainLossValueChange shows the total only once the
     * map holds this many keys.
     */
    int scripCount = 0;
    /**
     * This is false only while the checked chip reads "Day", ignoring case. It is passed to every
     * callNetPosApi call on the parent.
     */
    boolean isExpiry = true;
    DatabaseReference keyAllRef;
    /**
     * The query currently being listened to. setupRecyclerviewData detaches valueEventListener
     * from it before it replaces both, so at most one listener from this fragment stays on the
     * report data.
     */
    Query keyRef;
    ValueEventListener valueEventListener;
    SimpleDividerItemDecoration simpleDividerItemDecoration;
    ToggleButton tglBtnAlphabeticalUp, tglBtnAlphabeticalDown, tglBtnAbsoluteChangeUp, tglBtnAbsoluteChangeDown,
            tglBtnPercChangeUp, tglBtnPercChangeDown, tglBtnRealUnrealUp, tglBtnRealUnrealDown, tglBtnLTPBasedUp,
            tglBtnLTPBasedDown;
    AlertDialog sortAlertDialog;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private ProgressDialog progressDialog;
    private ChipGroup chipGroup;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    RecyclerView.Adapter wrappedAdapter;
    final String TAG = CgNetPositionFragment.class.getSimpleName();
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    /**
     * The bundle key that onCreateView reads to restore the expandable manager's expanded or
     * collapsed state.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    /**
     * The open conversion dialog. The success path (onResponse) and the error listener in
     * callPositionConversionAPI both dismiss it when it is still showing.
     */
    public AlertDialog alertConvertDialog;
    final Handler handler = new Handler();
    /**
     * The saved expandable state read in onCreateView. setUpRecyclerView passes it to each new
     * RecyclerViewExpandableItemManager so group expansion survives recreation.
     */
    Parcelable eimSavedState;

    /**
     * Builds a display name by grouping SID values. For example, SID 3 gives trimmed SY and SE
     * joined by a space, and SID 7 gives SY plus trimmed EXD. An SID outside the listed cases
     * matches no branch and returns null. The convert dialog uses this only when DE is empty.
     */
    public static String stockNameBySegId(CgNetPosition cgNetPosition) {
        String stockName = null;
        switch (cgNetPosition.SID) {
            case 1:
            case 3:
            case 15:
                stockName = cgNetPosition.SY.trim() + " " + cgNetPosition.SE.trim();
                break;
            case 2:
            case 4:
            case 16:
                // For SID 2, 4 or 16, an IV of "OPTDX" or "OPTSTK" gives SY, SP, EXD and OT. Any
                // other IV gives only SY and SP. SP is appended as is and is not trimmed.
                stockName = ((cgNetPosition.IV.equals("OPTDX") || cgNetPosition.IV.equals("OPTSTK"))) ? cgNetPosition.SY.trim() + " " + cgNetPosition.SP + " " + cgNetPosition.EXD.trim() + " " + cgNetPosition.OT.trim() : cgNetPosition.SY.trim() + " " + cgNetPosition.SP;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                stockName = cgNetPosition.SY + " " + cgNetPosition.EXD.trim();
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                // For SID 11 to 14 the logic is reversed: the four listed IV values give only SY
                // and EXD, and every other IV gets the longer SY, SP, EXD, OT form.
                stockName = ((cgNetPosition.IV.equals("FUTCUR") || cgNetPosition.IV.equals("FUTIRD") || cgNetPosition.IV.equals("FUTIRT") || cgNetPosition.IV.equals("FUTIRC"))) ? cgNetPosition.SY.trim() + " " + cgNetPosition.EXD.trim() : cgNetPosition.SY.trim() + " " + cgNetPosition.SP + " " + cgNetPosition.EXD.trim() + " " + cgNetPosition.OT.trim();
                break;
        }
        return stockName;
    }

    /**
     * Returns true when at least one of the ten sort toggles is checked. The sort dialog's OK
     * handler uses it to reject a confirm with nothing selected, which happens when the user taps
     * the checked toggle again to clear it.
     */
    private boolean anythingChecked() {
        return tglBtnAlphabeticalUp.isChecked() || tglBtnAlphabeticalDown.isChecked() ||
                tglBtnAbsoluteChangeUp.isChecked() || tglBtnAbsoluteChangeDown.isChecked() ||
                tglBtnPercChangeUp.isChecked() || tglBtnPercChangeDown.isChecked() ||
                tglBtnRealUnrealUp.isChecked() || tglBtnRealUnrealDown.isChecked() ||
                tglBtnLTPBasedUp.isChecked() || tglBtnLTPBasedDown.isChecked();
    }

    /**
     * Sends the conversion request with the session id and client id from default preferences,
     * with empty strings if they are missing. SID and TN are sent as strings, the quantity is the
     * user's validated text, transactionProduct is the spinner's product name, and PRT is the
     * current product.
     */
    private void callPositionConversionAPI(CgNetPosition cgNetPosition, int transactionType, String transactionsQty, String transactionProduct) {
        String sessionId = sharedPreferences.getString("sessionId", "");
        String CLIENT_ID = sharedPreferences.getString("uname", "");

        // The success response goes to this fragment's onResponse. The error listener closes
        // the convert dialog and shows an error message. The request is tagged with TAG.
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getPositionConversionRequest(sessionId,
                String.valueOf(cgNetPosition.SID),
                String.valueOf(cgNetPosition.TN),
                cgNetPosition.SY,
                cgNetPosition.SE,
                String.valueOf(transactionType),
                transactionsQty, CLIENT_ID, transactionProduct, cgNetPosition.PRT, this, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError throwable) {
                        if (alertConvertDialog != null && alertConvertDialog.isShowing()) {
                            alertConvertDialog.dismiss();
                        }
                        if (getActivity() != null) {
                            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_some_error_try_again));
                        }
                    }
                }), TAG);
    }

    /**
     * Reads CG-REPORTS/POS_ORD/<userId>/<eventType> once after the order book call succeeds. It
     * dismisses the progress dialog, then opens the bracket-order dialog with the child count. An
     * order object is passed only when there is exactly one child. If the node does not exist, the
     * dialog is dismissed and nothing else is shown.
     */
    private void checkOrderAndCallSquareOffDialog(String eventType, CgNetPosition cgNetPosition) {
        FirebaseUtils.getReportDatabase(getActivity()).getReference()
                .child("CG-REPORTS").child("POS_ORD").child(userId).child(eventType)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (dataSnapshot.exists()) {
                            // With exactly one child, that child's CgOrder is passed to the
                            // dialog. With two or more children, only the count is passed and the
                            // order argument is null.
                            boolean isOrderExits = dataSnapshot.getChildrenCount() == 1;
                            if (isOrderExits) {
                                CgOrder orderDetails = new CgOrder();
                                // There is only one child here, so the loop leaves orderDetails
                                // holding that single order.
                                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                    orderDetails = postSnapshot.getValue(CgOrder.class);
                                }
                                showBOSquareOFFDialog(eventType, cgNetPosition, (int) dataSnapshot.getChildrenCount(), orderDetails);
                            } else {
                                showBOSquareOFFDialog(eventType, cgNetPosition, (int) dataSnapshot.getChildrenCount(), null);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // A cancelled read is recorded as a non-fatal exception that carries
                        // userId and the position's DE, and the progress dialog is closed so the
                        // screen does not stay blocked.
                        FirebaseCrashlytics mFirebaseCrashlytics = FirebaseCrashlytics.getInstance();
                        mFirebaseCrashlytics.recordException(new Exception("BO Order Not found " + userId + " Order No. " + cgNetPosition.DE));
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });


    }

    /**
     * Tears down everything setUpRecyclerView built, and runs from onDestroyView. It releases the
     * swipe, touch-guard and expandable managers, detaches the animator, adapter and layout
     * manager from the RecyclerView, releases the wrapper chain, and removes the Firebase listener
     * so snapshots stop arriving for the destroyed view. It then cleans up and drops the adapter,
     * so the next setUpRecyclerView builds a fresh one.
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

        if (recyclerView != null) {
            // The RecyclerView lets go of the wrapped adapter before
            // WrapperAdapterUtils.releaseAll takes the wrapper chain apart below.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }



        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        if (keyAllRef != null) {
            CgUtils.showLog(TAG, " ----- Remove");
            keyAllRef.removeEventListener(valueEventListener);
        }
        // Removing the listener from keyRef stops setUpRecyclerView or setUpNoDataFound from
        // running after the view is gone.
        if (keyRef != null) {
            keyRef.removeEventListener(valueEventListener);
        }

        mLayoutManager = null;
        // cleanup is logged to Crashlytics before each call, which makes it possible to tell which
        // of the three teardown paths ran it.
        if (cgNetPositionAdapter != null) {
            FirebaseCrashlytics mFirebaseCrashlytics = FirebaseCrashlytics.getInstance();
            mFirebaseCrashlytics.log("Calling cleanup from clearExpandableSwipableAdapter in " + TAG);
            cgNetPositionAdapter.cleanup();
        }
        cgNetPositionAdapter = null;

    }

    /**
     * Binds the ten toggles from a newly inflated sort dialog, so the fields always point at the
     * dialog that is currently open. Registering this fragment as the checked-change listener lets
     * onCheckedChanged keep at most one toggle checked.
     */
    private void initializeDialogControls(View dialogView) {
        tglBtnAlphabeticalUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnAbsoluteChangeUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_absolute_change_up);
        tglBtnAbsoluteChangeDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_absolute_change_down);
        tglBtnPercChangeUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_perc_change_up);
        tglBtnPercChangeDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_perc_change_down);
        tglBtnRealUnrealUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_real_unreal_up);
        tglBtnRealUnrealDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_real_unreal_down);
        tglBtnLTPBasedUp = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_ltp_based_up);
        tglBtnLTPBasedDown = (ToggleButton) dialogView.findViewById(R.id.toggle_btn_ltp_based_down);

        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeUp.setOnCheckedChangeListener(this);
        tglBtnAbsoluteChangeDown.setOnCheckedChangeListener(this);
        tglBtnPercChangeUp.setOnCheckedChangeListener(this);
        tglBtnPercChangeDown.setOnCheckedChangeListener(this);
        tglBtnRealUnrealUp.setOnCheckedChangeListener(this);
        tglBtnRealUnrealDown.setOnCheckedChangeListener(this);
        tglBtnLTPBasedUp.setOnCheckedChangeListener(this);
        tglBtnLTPBasedDown.setOnCheckedChangeListener(this);
    }

    /**
     * Must run after view is inflated, because every lookup here uses it. userId comes from the
     * saved "uname" and becomes part of every Firebase path used by this fragment.
     */
    private void initializeValues() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
        userId = sharedPreferences.getString("uname", "");
        textGainLossValue = (TextView) view.findViewById(R.id.text_gain_loss);
        tvProduct = view.findViewById(R.id.tvProduct);
        tvSegment = view.findViewById(R.id.tvSegment);

        textPlaceOrder = (TextView) view.findViewById(R.id.text_go_to_place_order);
        chipGroup = view.findViewById(R.id.ChipGroup);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_order);
        resources = getActivity().getResources();
        sortButton = (ImageButton) view.findViewById(R.id.img_btn_sort);
        filterByButton = (ImageButton) view.findViewById(R.id.img_btn_filter);
        layoutCurrentValue = (LinearLayout) view.findViewById(R.id.layout_curr_val);
        layoutNoData = (LinearLayout) view.findViewById(R.id.layout_no_data);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_green, R.color.app_green, R.color.app_green);

        sortButton.setOnClickListener(this);
        filterByButton.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        textPlaceOrder.setOnClickListener(this);
        // When the chip check is cleared, the id matches no child, the lookup returns null, and
        // the listener returns without touching isExpiry or refreshing.
        chipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.findViewById(checkedId) == null)
                return;
            isExpiry = !"Day".equalsIgnoreCase(((Chip) group.findViewById(checkedId)).getText().toString());
            // A refresh happens only under a TradingFragment, because onRefresh goes through
            // callPositionAPI, which casts the parent to TradingFragment.
            if (getParentFragment() != null) {
                if (getParentFragment() instanceof TradingFragment) {
                    onRefresh();
                }
            }
        });

    }

    /**
     * Creates the fragment with the selected report name stored in its arguments under "SELECTED
     * REPORT".
     */
    public static CgNetPositionFragment newInstance(String selectedReport) {
        CgNetPositionFragment fragment = new CgNetPositionFragment();
        Bundle args = new Bundle();
        args.putString("SELECTED REPORT", selectedReport);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the saved sort choice into the freshly bound toggles, using 101 (alphabetical up)
     * when nothing is saved. The ids are paired per toggle: 101/102 alphabetical, 103/104 absolute
     * change, 105/106 percentage change, 107/108 LTP-based and 111/112 real/unreal. A saved id
     * outside this set leaves every toggle unchecked.
     */
    private void setInitialToggleSelection() {
        int sortId = sharedPreferences.getInt("netPositionSortId", 101);

        // Clearing all ten first makes sure only the restored choice ends up checked. Each
        // setChecked(false) reaches onCheckedChanged with false, which changes nothing.
        tglBtnAlphabeticalUp.setChecked(false);
        tglBtnAlphabeticalDown.setChecked(false);
        tglBtnAbsoluteChangeUp.setChecked(false);
        tglBtnAbsoluteChangeDown.setChecked(false);
        tglBtnPercChangeUp.setChecked(false);
        tglBtnPercChangeDown.setChecked(false);
        tglBtnRealUnrealUp.setChecked(false);
        tglBtnRealUnrealDown.setChecked(false);
        tglBtnLTPBasedUp.setChecked(false);
        tglBtnLTPBasedDown.setChecked(false);

        if (sortId == 101) tglBtnAlphabeticalUp.setChecked(true);
        if (sortId == 102) tglBtnAlphabeticalDown.setChecked(true);
        if (sortId == 103) tglBtnAbsoluteChangeUp.setChecked(true);
        if (sortId == 104) tglBtnAbsoluteChangeDown.setChecked(true);
        if (sortId == 105) tglBtnPercChangeUp.setChecked(true);
        if (sortId == 106) tglBtnPercChangeDown.setChecked(true);
        if (sortId == 111) tglBtnRealUnrealUp.setChecked(true);
        if (sortId == 112) tglBtnRealUnrealDown.setChecked(true);
        if (sortId == 107) tglBtnLTPBasedUp.setChecked(true);
        if (sortId == 108) tglBtnLTPBasedDown.setChecked(true);

    }

    /**
     * Shows the empty state. It cleans up and drops the adapter, so a later snapshot with data
     * rebuilds the list. It shows the empty layout, hides the list, disables sorting, and resets
     * the total to a formatted 0.0 with the colour for zero. The null checks let it run even when
     * the views are not bound.
     */
    private void setUpNoDataFound() {

        if (cgNetPositionAdapter != null) {
            FirebaseCrashlytics mFirebaseCrashlytics = FirebaseCrashlytics.getInstance();
            mFirebaseCrashlytics.log("Calling cleanup from setUpNoDataFound in " + TAG);
            cgNetPositionAdapter.cleanup();
        }
        cgNetPositionAdapter = null;

        if (layoutNoData != null && recyclerView != null && sortButton != null && swipeRefreshLayout != null) {
            layoutNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            sortButton.setEnabled(false);
            if (textGainLossValue != null && layoutCurrentValue != null) {
                textGainLossValue.setText(CgUtils.getCurrencyFormatedValue(String.valueOf(0.0), true));
                CgScrip.setBackgroundColor(layoutCurrentValue, 0);
            }
        }

        // The report snackbar is shared through TradingFragment and is dismissed only while this
        // tab is the visible one.
        if (TradingFragment.snackBarReports != null && this.getUserVisibleHint()) {
            TradingFragment.snackBarReports.dismiss();
        }
    }

    /**
     * Called with every non-empty snapshot. gainLossValue is cleared and scripCount is taken from
     * the snapshot, so the displayed total waits for a full fresh set of reports. When an adapter
     * and list already exist, the adapter is updated in place. Otherwise the whole
     * expandable/swipe stack is rebuilt around a new CgNetPositionAdapter.
     */
    private void setUpRecyclerView(DataSnapshot dataSnapShot, Query existingKeyAllRef, DatabaseReference positionDatabaseRef) {
        gainLossValue = null;
        scripCount = (int) dataSnapShot.getChildrenCount();
        if (getActivity() != null) {
            // This is the fast path: existing managers and wrappers are kept, and only the
            // adapter's query references and scrip count change before the list redraws.
            if (cgNetPositionAdapter != null && recyclerView != null) {
                cgNetPositionAdapter.update(mRecyclerViewExpandableItemManager, existingKeyAllRef, positionDatabaseRef);
                cgNetPositionAdapter.setTotalScripCount(scripCount);
                cgNetPositionAdapter.notifyDataSetChanged();

            } else {
                // Any managers left from an earlier build are released before new ones are
                // created, so two managers never attach to the same RecyclerView.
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

                if (recyclerView != null) {
                    recyclerView.setItemAnimator(null);
                    recyclerView.setAdapter(null);
                    recyclerView.setLayoutManager(null);
                }


                if (wrappedAdapter != null) {
                    WrapperAdapterUtils.releaseAll(wrappedAdapter);
                    wrappedAdapter = null;
                }

                mLayoutManager = new CustomLinearLayoutManager(getActivity(), this.TAG);

                // Passing the saved state restores which groups were expanded. It is null on a
                // first creation.
                mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);

                mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
                mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

                // touch guard manager  (this class is required to suppress scrolling while swipe-dismiss animation is running)
                mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
                mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
                mRecyclerViewTouchActionGuardManager.setEnabled(true);

                mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

                cgNetPositionAdapter = new CgNetPositionAdapter(getActivity(), mRecyclerViewExpandableItemManager, existingKeyAllRef, positionDatabaseRef, this);
                cgNetPositionAdapter.setTotalScripCount(scripCount);
                // The expandable wrapper goes on first and the swipe wrapper wraps it, so the
                // RecyclerView receives the outermost wrapper rather than cgNetPositionAdapter
                // itself.
                wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(cgNetPositionAdapter);
                wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);
                SwipeDismissItemAnimator animator = new SwipeDismissItemAnimator();

                // The previous divider is removed before a new one is added, so a rebuild never
                // stacks a second divider.
                if (simpleDividerItemDecoration != null && recyclerView != null) {
                    recyclerView.removeItemDecoration(simpleDividerItemDecoration);
                }
                simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());

                // Disable the change animation in order to make turning back animation of swiped item works properly.
                animator.setSupportsChangeAnimations(false);
                // The list is looked up again if the field was null, which lets a rebuild still
                // attach to the inflated view.
                if (recyclerView == null) {
                    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_order);
                }
                recyclerView.addItemDecoration(simpleDividerItemDecoration);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
                recyclerView.setItemAnimator(animator);
                recyclerView.setHasFixedSize(false);

                mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerView);
                mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);
                mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);

                // If the parent holds a non-empty KEY while the net position tab is current, the
                // adapter receives the layout manager and that key. The key is then cleared on the
                // parent, so it applies to only one rebuild. This branch casts the parent to
                // TradingFragment without a type check.
                if (!TextUtils.isEmpty(((TradingFragment) getParentFragment()).getKEY()) && ((TradingFragment) getParentFragment()).currentSelectedTab == TradingFragment.NET_POSITION) {
                    cgNetPositionAdapter.setLayoutmanager(recyclerView.getLayoutManager(), ((TradingFragment) getParentFragment()).getKEY());
                    ((TradingFragment) getParentFragment()).setKEY("");
                }
            }


        }

        // After data arrives, the shared report snackbar is hidden, but only when it is showing
        // and this tab is visible.
        if (TradingFragment.snackBarReports != null && TradingFragment.snackBarReports.isShown() && this.getUserVisibleHint()) {
            TradingFragment.snackBarReports.dismiss();
        }
    }

    /**
     * Shows the bracket-order dialog under TAG. Any fragment already under that tag is removed in
     * the same transaction, so only one instance exists. Adding to the back stack makes Back close
     * it. Any exception while building or showing it is printed and the call returns quietly.
     */
    private void showBOSquareOFFDialog(String eventType, CgNetPosition cgNetPosition, int orderCount, CgOrder order) {
        try {
            if (getFragmentManager() == null) return;
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag(TAG);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            CgNetPositionBOFragmentDialog cgNetPositionBOFragmentDialog = CgNetPositionBOFragmentDialog.getInstance(eventType, cgNetPosition, orderCount, order);
            cgNetPositionBOFragmentDialog.show(ft, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the conversion result message. Closing it by any button asks the parent to reload
     * positions with an empty segment argument and the current isExpiry.
     */
    private void showConversionStatusDialog() {
        if (getActivity() != null) {
            new DialogUtil().showDialogWithCallback(getActivity(), null, null,
                    getActivity().getResources().getString(R.string.str_convert_message),
                    new OnDialogCloseListener() {
                        @Override
                        public void onDialogClose(boolean isPositive, int code, TextView... button) {
                            ((TradingFragment) getParentFragment()).callNetPosApi("", isExpiry);
                        }
                    });
        }
    }

    /**
     * Builds and shows the convert dialog. The product choices come from CgUtils for this SID and
     * IV, with the current product removed, so the spinner offers only other products. The sign of
     * QTY picks the transaction type. For example, QTY -50 gives held 50 and type 2, while QTY 25
     * gives held 25 and type 1.
     */
    private void showConvertPositionDialog(CgNetPosition cgNetPosition) {
        String[] spinProductType = CgUtils.getProductTypeListForConvert(getActivity(), String.valueOf(cgNetPosition.SID), String.valueOf(cgNetPosition.IV));
        List<String> productTypeList = new ArrayList<>(Arrays.asList(spinProductType));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (getActivity() != null) {
            View convertPositionDialogLayout = getActivity().getLayoutInflater().inflate(R.layout.layout_convert_net_position, null, false);
            builder.setView(convertPositionDialogLayout);
            alertConvertDialog = builder.create();
            alertConvertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            Button btnVerify = (Button) convertPositionDialogLayout.findViewById(R.id.btn_verify);
            TextView tvStockName = (TextView) convertPositionDialogLayout.findViewById(R.id.tv_stock_name);
            TextView tvQtyHeld = (TextView) convertPositionDialogLayout.findViewById(R.id.tv_quantity_held);
            TextView tvConvertFrom = (TextView) convertPositionDialogLayout.findViewById(R.id.tv_convert_from);
            EditText edQty = (EditText) convertPositionDialogLayout.findViewById(R.id.ed_tx_qty);
            ImageButton imageButton = convertPositionDialogLayout.findViewById(R.id.img_close);
            tvStockName.setText(TextUtils.isEmpty(cgNetPosition.DE) ? stockNameBySegId(cgNetPosition) : cgNetPosition.DE);
            tvConvertFrom.setText(OrderUtils.getOrderForStringFromCode(cgNetPosition.PRT));
            int qty = cgNetPosition.QTY;
            int qtyHeld, transType;
            // short positions convert with transaction type 2, long positions with 1
            if (qty < 1) {
                qtyHeld = -1 * qty;
                transType = 2;
            } else {
                qtyHeld = qty;
                transType = 1;
            }

            // The held-quantity label shows the signed QTY, while the editable field starts at its
            // absolute value, which is the largest amount allowed.
            tvQtyHeld.setText(String.valueOf(qty));
            edQty.setText(String.valueOf(qtyHeld));
            Spinner spinProduct = convertPositionDialogLayout.findViewById(R.id.product_type_spinner);

            // The current product's label is removed from the spinner's list, so the position is
            // never converted into the product it already has.
            if (productTypeList.contains(OrderUtils.getOrderForStringFromCode(cgNetPosition.PRT))) {
                productTypeList.remove(OrderUtils.getOrderForStringFromCode(cgNetPosition.PRT));
            }
            ArrayAdapter<String> objArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, productTypeList);
            objArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinProduct.setAdapter(objArrayAdapter);
            // This looks up the same ed_tx_qty view as edQty, so it reads what the user typed over
            // the prefilled quantity.
            EditText convertQuantity = (EditText) convertPositionDialogLayout.findViewById(R.id.ed_tx_qty);

            btnVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in this order: empty text, zero, more than held, then lot
                    // multiple. Only input that passes all four sends the request. For example,
                    // with 50 held and an RL of 25 on SID 2, entering 30 fails the lot check and
                    // 25 is sent.
                    int segmentId = cgNetPosition.SID;
                    String strConvertQty = convertQuantity.getText().toString().trim();
                    int count = 0;
                    try {
                        // Text that does not parse leaves count at 0, so non-numeric input shows
                        // the zero-quantity message, not a parse error.
                        count = Integer.parseInt(strConvertQty);
                    } catch (Exception ignore) {

                    }
                    if (TextUtils.isEmpty(strConvertQty)) {
                        CgUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.convert_plz_enter_quantity));
                    } else if (count == 0) {
                        CgUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.convert_zero_quantity));
                    } else if (count > qtyHeld) {
                        CgUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.convert_greater_qty));
                    } else if ((segmentId == 2 || segmentId == 4 || segmentId == 16) && !CgUtils.isQuantityMultiple(String.valueOf(cgNetPosition.RL), strConvertQty)) {
                        CgUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.str_enter_quantity_multiple_of_lot));
                    } else {
                        callPositionConversionAPI(cgNetPosition, transType, strConvertQty, spinProduct.getSelectedItem().toString());
                    }
                }
            });

            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertConvertDialog.dismiss();
                }
            });
            alertConvertDialog.show();
        }

    }

    /**
     * Builds a new sort dialog each time it opens. The toggles are rebound to its views and the
     * saved choice is preselected before it is shown. Its OK and Cancel buttons both go to
     * onClick.
     */
    private void showSortByDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View sortDialogLayout = getActivity().getLayoutInflater().inflate(R.layout.fb_sorting_net_position, null, false);
        builder.setView(sortDialogLayout);
        sortAlertDialog = builder.create();
        sortAlertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        Button btnCancel = (Button) sortDialogLayout.findViewById(R.id.btn_sort_cancel);
        Button btnOk = (Button) sortDialogLayout.findViewById(R.id.btn_sort_ok);

        initializeDialogControls(sortDialogLayout);
        setInitialToggleSelection();

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        sortAlertDialog.show();

    }

    /**
     * Fetches the order book, tagged "TAG_ORDER", before a square-off. Only Integer results are
     * handled, and only while the fragment still has an activity. On success the Firebase order
     * node is read next. The three failure codes show a retry snackbar, no-data just closes the
     * progress dialog, and no-connection shows the app-wide no-internet snackbar.
     */
    void callOrderBookApi(String eventType, CgNetPosition cgNetPosition) {
        CgUtils.showLog(TAG, "Calling Order Book API :- " + eventType);
        CloudGangaUtils.callOrderBookAPI(getActivity(), new CloudGangaUtils.APICallback() {
            @Override
            public void onResponse(Object genericEvent) {
                if (genericEvent instanceof Integer) {
                    if (getActivity() != null) {
                        int callbackResult = (int) genericEvent;
                        switch (callbackResult) {
                            case CloudGangaUtils.RESULT_SUCCESS:
                                checkOrderAndCallSquareOffDialog(eventType, cgNetPosition);
                                break;
                            case CloudGangaUtils.RESULT_SERVER_FAILURE:
                            case CloudGangaUtils.RESULT_TIMEOUT:
                            case CloudGangaUtils.RESULT_NETWORK_ERROR:
                                CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_some_error_try_again));
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                break;
                            case CloudGangaUtils.RESULT_NO_DATA:
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                break;
                            // The no-connection case dismisses the progress dialog and then
                            // reaches default, which only breaks.
                            case CloudGangaUtils.RESULT_NO_CONNECTION:
                                if (getActivity() != null && isAdded()) {
                                    ((DynamiApplication) getActivity().getApplication()).noInternetConnectionSnackBar.show();
                                }
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            default:
                                break;
                        }
                    }
                }
            }
        }, "TAG_ORDER");
    }

    /**
     * Resets both filters to their "all" labels, updates the two header texts, and asks the parent
     * to reload with an empty segment argument. It only triggers the parent's fetch. Re-listening
     * to Firebase is left to the caller, and onRefresh does that after a delay.
     */
    public void callPositionAPI() {
        selectedAsset = getString(R.string.str_all_seg);
        selectedProductType = getString(R.string.str_all_prod);
        tvSegment.setText(selectedAsset);
        tvProduct.setText(selectedProductType);
        if (getParentFragment() != null) {
            ((TradingFragment) getParentFragment()).callNetPosApi("", isExpiry);
        }
    }

    /**
     * Entry point from the adapter for a square-off. When PRT is "B" and this SID has a saved
     * segment set that lacks one specific entry, the action is refused with a snackbar. When no
     * set is saved, the action proceeds. Otherwise a non-cancellable progress dialog blocks the
     * screen until callOrderBookApi or the Firebase read dismisses it.
     */
    @Override
    public void onBracketOrderClicked(String eventType, CgNetPosition cgSquareOffPositionChild) {
        CgUtils.showLog(TAG, "onBracketOrderClicked " + eventType);
        if (cgSquareOffPositionChild.PRT.contentEquals("B")) {
            if (sharedPreferences.getStringSet("SEGMENT_" + cgSquareOffPositionChild.SID, null) != null && !sharedPreferences.getStringSet("SEGMENT_" + cgSquareOffPositionChild.SID, null).contains("TRADESMART")) {
                CgUtils.showSnackBar(getActivity(),
                        getActivity().getResources().getString(R.string.str_bracket_order_position));
                return;
            }
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getResources().getString(R.string.stringPleasewait));
        progressDialog.setCancelable(false);
        // The dialog is shown and the API called only while the activity is alive and not
        // finishing. Otherwise the new dialog is simply dropped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.show();
            callOrderBookApi(eventType, cgSquareOffPositionChild);
        }
    }

    /**
     * Makes the ten toggles act like radio buttons. When one becomes checked, all ten are cleared
     * and that one is checked again, so exactly one stays checked. Unchecking a toggle directly
     * leaves none checked, and the OK handler rejects that case.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChanged) {
        if (isChanged) {
            tglBtnAlphabeticalUp.setChecked(false);
            tglBtnAlphabeticalDown.setChecked(false);
            tglBtnAbsoluteChangeUp.setChecked(false);
            tglBtnAbsoluteChangeDown.setChecked(false);
            tglBtnPercChangeUp.setChecked(false);
            tglBtnPercChangeDown.setChecked(false);
            tglBtnRealUnrealUp.setChecked(false);
            tglBtnRealUnrealDown.setChecked(false);
            tglBtnLTPBasedUp.setChecked(false);
            tglBtnLTPBasedDown.setChecked(false);
            compoundButton.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_sort:
                // Sorting opens only when an adapter exists and already holds at least one
                // snapshot, so the dialog never sorts an empty list.
                if (cgNetPositionAdapter != null && cgNetPositionAdapter.dataSnapShotList.size() > 0)
                    showSortByDialog();
                break;
            case R.id.img_btn_filter:
                // The bottom sheet opens with the current segment and product, so it starts from
                // the active filter.
                PositionBottomSheetFragment mbs = PositionBottomSheetFragment.Companion.newInstance(selectedAsset, selectedProductType, true);
                mbs.showNow(getChildFragmentManager(), "PositionBottomFragment");
                break;
            case R.id.btn_sort_cancel:
                sortAlertDialog.dismiss();
                break;
            // When several toggles are checked, the first one in this fixed order wins. By default
            // only one is checked, because of onCheckedChanged.
            case R.id.btn_sort_ok:
                if (anythingChecked()) {
                    int selectedSort = 101;
                    if (tglBtnAlphabeticalUp.isChecked()) {
                        selectedSort = 101;
                    } else if (tglBtnAlphabeticalDown.isChecked()) {
                        selectedSort = 102;
                    } else if (tglBtnAbsoluteChangeUp.isChecked()) {
                        selectedSort = 103;
                    } else if (tglBtnAbsoluteChangeDown.isChecked()) {
                        selectedSort = 104;
                    } else if (tglBtnPercChangeUp.isChecked()) {
                        selectedSort = 105;
                    } else if (tglBtnPercChangeDown.isChecked()) {
                        selectedSort = 106;
                    } else if (tglBtnRealUnrealUp.isChecked()) {
                        selectedSort = 111;
                    } else if (tglBtnRealUnrealDown.isChecked()) {
                        selectedSort = 112;
                    } else if (tglBtnLTPBasedUp.isChecked()) {
                        selectedSort = 107;
                    } else if (tglBtnLTPBasedDown.isChecked()) {
                        selectedSort = 108;
                    }
                    // commit writes the choice synchronously, so the next
                    // setInitialToggleSelection reads this value. The adapter is sorted only when
                    // it exists, and the dialog closes on both the success and the no-selection
                    // path.
                    editor.putInt("netPositionSortId", selectedSort).commit();
                    if (cgNetPositionAdapter != null)
                        cgNetPositionAdapter.sort(selectedSort);
                    CgUtils.showSnackBarNormal(getContext(), "Sorting done successfully");
                } else {
                    CgUtils.showDialog(getActivity(), "Please select any one option");
                }
                sortAlertDialog.dismiss();

                break;
            case R.id.text_go_to_place_order:
                ((MainActivity) getActivity()).switchContent(new CgSearchScripFragment(), TAG, true);
                break;
            default:
                break;
        }
    }

    /**
     * The order matters. The view is inflated first, then the saved expandable state is read
     * before setUpRecyclerView can use it, the views are bound before initializeValues fills
     * userId, and finally the Firebase listener is attached for the current filter.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_net_position, container, false);
        // get expandable item manager's state
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        initializeValues();

        setupRecyclerviewData(selectedAsset);
        return view;
    }

    @Override
    public void onDestroyView() {
        clearExpandableSwipableAdapter();

        super.onDestroyView();
    }

    /**
     * Keeps the latest value per adapter key, so repeated reports for one key overwrite instead of
     * adding up. The total is shown only when the number of keys equals scripCount. For example,
     * with scripCount 3 and values 100, -40 and 15, the header shows 75. A later update of the
     * first key to 120 shows 95.
     */
    @Override
    public void onGainLossValueChange(String key, float gainLossValue) {
        if (this.gainLossValue == null) {
            this.gainLossValue = new HashMap<>();
        }
        this.gainLossValue.put(key, gainLossValue);
        float sum = 0;
        if (this.gainLossValue.size() == scripCount) {
            for (float perValue : this.gainLossValue.values()) {
                sum += perValue;
            }

            //Calculate Gain Loss Value.
            if (textGainLossValue != null && layoutCurrentValue != null) {
                // The summed value formats the header text, and CgScrip.setBackgroundColor tints
                // the current-value layout according to the same sum.
                textGainLossValue.setText(CgUtils.getCurrencyFormatedValue(String.valueOf(sum), true));
                CgScrip.setBackgroundColor(layoutCurrentValue, sum);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (problemOccuredSnackbar != null && problemOccuredSnackbar.isShown()) {
            problemOccuredSnackbar.dismiss();
        }
    }

    /**
     * Called by the adapter when a conversion is requested. All groups are collapsed before the
     * dialog opens, and a null position opens nothing.
     */
    @Override
    public void onPositionCallbackListener(CgNetPosition cgNetPositions) {

        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.collapseAll();
        }
        if (cgNetPositions != null)
            showConvertPositionDialog(cgNetPositions);
    }

    @Override
    public void onNewPositionCallbackListener(PositionData cgNewNetPosition) {
    }

    /**
     * Asks the parent to refetch with the filters reset, then waits CgUtils.WAIT_TIME before
     * re-listening. When that delay ends, the gain/loss map is cleared and the query is rebuilt,
     * but only while the fragment is still attached under a parent.
     */
    @Override
    public void onRefresh() {
        callPositionAPI();
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (getActivity() != null && getParentFragment() != null) {
                if (this.gainLossValue != null) {
                    this.gainLossValue = null;
                }
                setupRecyclerviewData(selectedAsset);
            }
        }, CgUtils.WAIT_TIME);
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
    }

    public void rebindRecyclerView() {
    }


    /**
     * When the tab is hidden, the adapter is cleaned up and dropped. The Firebase listener stays
     * attached, but its onDataChange ignores snapshots while the tab is hidden. When the tab
     * becomes visible with an inflated list and no adapter, the query is attached again so the
     * list is rebuilt from fresh data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (cgNetPositionAdapter != null) {
                FirebaseCrashlytics mFirebaseCrashlytics = FirebaseCrashlytics.getInstance();
                mFirebaseCrashlytics.log("Calling cleanup from setUserVisibleHint in " + TAG);
                cgNetPositionAdapter.cleanup();
            }
            cgNetPositionAdapter = null;

        }

        if (isVisibleToUser && getActivity() != null) {
            if (cgNetPositionAdapter == null && view != null && view.findViewById(R.id.recycler_view_order) != null) {
                setupRecyclerviewData(selectedAsset);
            }
        }
    }

    /**
     * Builds the query for the filter under CG-REPORTS/NET-POS/<userId>. An "All" segment or
     * another plain segment reads LIST, and the equity or currency combined segments read
     * EQT_CMB/LIST or CUR_CMB/LIST. A chosen product adds a PRT equality on its code. A plain
     * segment matches AN against the segment in upper case. With a product as well, it matches
     * AN_PRT against the upper-case segment, an underscore and the product code.
     */
    public void setupRecyclerviewData(String selectedAsset) {
        final DatabaseReference feedRef;
        // The old listener is detached first. Without this, each filter change would leave another
        // live listener pushing snapshots into the list.
        if (keyRef != null)
            keyRef.removeEventListener(valueEventListener);
        if (selectedAsset.contains("All")) {
            if (selectedProductType.contains("All")) {
                keyRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS")
                        .child("NET-POS").child(userId).child("LIST");
            } else {
                keyRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS")
                        .child("NET-POS").child(userId).child("LIST").orderByChild("PRT").equalTo(OrderUtils.getOrderForCode(selectedProductType.toUpperCase()));
            }
        } else if (selectedAsset.equalsIgnoreCase(getString(R.string.str_eq_comb))) {
            if (selectedProductType.contains("All")) {
                keyRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS")
                        .child("NET-POS").child(userId).child("EQT_CMB").child("LIST");
            } else {
                keyRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS")
                        .child("NET-POS").child(userId).child("EQT_CMB").child("LIST").orderByChild("PRT").equalTo(OrderUtils.getOrderForCode(selectedProductType.toUpperCase()));
            }
        } else if (selectedAsset.equalsIgnoreCase(getString(R.string.str_curr_comb))) {
            if (selectedProductType.contains("All")) {
                keyRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS")
                        .child("NET-POS").child(userId).child("CUR_CMB").child("LIST");
            } else {
                keyRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS")
                        .child("NET-POS").child(userId).child("CUR_CMB").child("LIST").orderByChild("PRT").equalTo(OrderUtils.getOrderForCode(selectedProductType.toUpperCase()));
            }
        } else {
            if (selectedProductType.contains("All")) {
                keyRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS")
                        .child("NET-POS").child(userId).child("LIST").orderByChild("AN").equalTo(selectedAsset.toUpperCase().trim());
            } else {
                String val = selectedAsset.toUpperCase() + "_" + OrderUtils.getOrderForCode(selectedProductType.toUpperCase());
                keyRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS")
                        .child("NET-POS").child(userId).child("LIST").orderByChild("AN_PRT").equalTo(val.toUpperCase());
            }
        }
        // The scrip feed reference comes from the separate scrips database and is handed to the
        // adapter together with the report query.
        feedRef = FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED");
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapShot) {
                // Snapshots that arrive while the tab is hidden are dropped. setUserVisibleHint
                // re-queries when the tab is shown again.
                if (getUserVisibleHint()) {
                    if (dataSnapShot != null && dataSnapShot.exists()) {
                        CgUtils.showLog(TAG, " ----- onDataChange");
                        if (layoutNoData != null && recyclerView != null && sortButton != null && swipeRefreshLayout != null) {
                            layoutNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            sortButton.setEnabled(true);
                            filterByButton.setEnabled(true);
                            layoutNoData.setVisibility(View.GONE);
                            layoutCurrentValue.setVisibility(View.VISIBLE);
                        }
                        // This passes the keyRef field as it stands when the callback runs, which
                        // is the query this listener was attached to unless the filter has changed
                        // since.
                        setUpRecyclerView(dataSnapShot, keyRef, feedRef);
                    } else { // No data found
                        // A missing or empty node shows the empty layout and hides the total,
                        // whatever filter produced it.
                        setUpNoDataFound();
                        layoutNoData.setVisibility(View.VISIBLE);
                        layoutCurrentValue.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // Firebase delivers the current value right after this call and again on each change, so
        // the list fills without a separate fetch.
        keyRef.addValueEventListener(valueEventListener);
    }

    /**
     * Called with the bottom sheet's choice. The labels are updated first. The parent is asked to
     * fetch segment "2" for the equity combined choice, which is an exact match ignoring case, or
     * "4" for any choice that contains the currency combined label. The Firebase query is then
     * rebuilt for the new filter.
     */
    public void updateSelectedFilter(String mSelectedItem, String mSelectedProductType) {
        selectedAsset = mSelectedItem;
        selectedProductType = mSelectedProductType;
        tvProduct.setText(mSelectedProductType);
        tvSegment.setText(selectedAsset);
        if (getParentFragment() != null) {
            if (selectedAsset.equalsIgnoreCase(getString(R.string.str_eq_comb))) {
                (((TradingFragment) getParentFragment())).callNetPosApi("2", isExpiry);
            } else if (selectedAsset.contains(getString(R.string.str_curr_comb))) {
                (((TradingFragment) getParentFragment())).callNetPosApi("4", isExpiry);
            }
        }
        setupRecyclerviewData(selectedAsset);
    }

    /**
     * Handles the conversion reply. The dialog and the shared snackbar are closed first, then the
     * text is classified. An empty reply or "0^^" shows not refreshed, "Session expired" goes to
     * login, and "Server Connection Failure" shows a connection message. A trimmed "0" and any
     * other reply both show the status dialog, whose close reloads positions.
     */
    @Override
    public void onResponse(String response) {
        if (alertConvertDialog != null && alertConvertDialog.isShowing()) {
            alertConvertDialog.dismiss();
        }
        if (TradingFragment.snackBarReports != null && this.getUserVisibleHint()) {
            TradingFragment.snackBarReports.dismiss();
        }
        CgUtils.showLog(TAG, "Conversion response" + response);
        if (TextUtils.isEmpty(response)) {
            CgUtils.showLog(TAG, "Postion Convertion Response BLANK_RESPONSE");
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.data_not_refreshed));
        } else if (response.contentEquals("0^^")) {
            CgUtils.showLog(TAG, "Postion Convertion BLANK_RESPONSE");
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.data_not_refreshed));
        } else if (response.contains("Session expired")) {
            CgUtils.showLog(TAG, "Postion Convertion SESSION_EXPIRED");
            CgUtils.switchToLoginIfSessionExpires(getActivity());
        } else if (response.contains("Server Connection Failure")) {
            CgUtils.showLog(TAG, "Postion Convertion SERVER_CONNECTION_FAILURE");
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
        } else if (response.trim().equals("0")) {
            CgUtils.showLog(TAG, "Postion ConvertionResponse Succes");
            showConversionStatusDialog();
        } else {
            CgUtils.showLog(TAG, "Postion ConvertionResponse unsuccess");
            showConversionStatusDialog();
        }
    }
}
