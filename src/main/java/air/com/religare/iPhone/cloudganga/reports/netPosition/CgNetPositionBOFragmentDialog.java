/*
 * Shows a dialog for squaring off a net position. It has two forms: a confirm prompt when the
 * order count is 1, or a checkbox list of the position's orders loaded live from Firebase Realtime
 * Database. Arguments and user preferences are read in onCreate, which must run before
 * onCreateDialog builds either form. On confirm, the scrip detail is read once, the net position's
 * fields are copied into each chosen order, and a market price is computed per segment id. The
 * dialog is then dismissed, and onDismiss removes any Firebase listeners that were attached.
 */
package air.com.religare.iPhone.cloudganga.reports.netPosition;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.databinding.BracketOrderPopUpDataBinding;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CgNetPositionBOFragmentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Tag passed to every CgUtils.showLog call in this class.
     */
    public static final String TAG = CgNetPositionBOFragmentDialog.class.getSimpleName();
    /**
     * Holds whichever layout was inflated last; initializeViews looks up its widgets in it, so it
     * must be set before that call.
     */
    private View view;
    private Button btnConfirm;
    private ImageView imgClose;
    private CheckBox chkboxSelectAll;
    private RecyclerView recyclerView;
    private String segToken;
    private DatabaseReference cgScripDBRef;
    private CgNetPosition cgNetPosition;
    private ValueEventListener continuousValueEventListener;
    private Query boOrderQuery;
    private ValueEventListener boOrderListener;
    private CgOrder recCgOrder;
    private BracketOrderPopUpDataBinding dataBinding;
    private AlertDialog.Builder builder;
    private CgBOOrdersAdapter cgBOOrdersAdapter;
    private List<CgOrder> boOrderList;
    private String userID;
    private String sessionId;
    /**
     * Stays 0 unless the "CNT" argument sets it; any value other than 1 selects the
     * order-selection form.
     */
    private int orderCount = 0;

    public CgNetPositionBOFragmentDialog() {
    }

    /**
     * Reached only from the selection form, after the selection layout has been inflated into
     * view. It also starts the order query, so userID and segToken from onCreate must already be
     * set.
     */
    private void initializeViews() {

        chkboxSelectAll = view.findViewById(R.id.cb_select_all);
        btnConfirm = view.findViewById(R.id.btn_confirm_order);
        recyclerView = view.findViewById(R.id.rv_bo_order);
        imgClose = view.findViewById(R.id.img_close);

        fetchBOOrderFromFirebase();

        btnConfirm.setOnClickListener(this);
        imgClose.setOnClickListener(this);

        chkboxSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Until the first order snapshot arrives there is no adapter, so toggling
                // select-all only logs.
                if (cgBOOrdersAdapter != null) {
                    // A tag equal to the "OnlyOne" literal stops the toggle from selecting or
                    // clearing every order at once.
                    if (compoundButton.getTag() != "OnlyOne") {
                        cgBOOrdersAdapter.selectAllOrders(isChecked);
                    }
                } else {
                    CgUtils.showLog(TAG, "Select All: No Data Found");
                }
            }
        });
    }

    /**
     * Fragment responsible for squaring off net Position
     *
     * @param segToken    segment token of the scrip whose position is squared off
     * @param cgNetPos    netPosition data parcelable class
     * @param orderCount  number of orders; 1 squares off the given order at market
     * @param recCgOrder  order used when orderCount is 1
     * @return instance of this fragment
     */
    public static CgNetPositionBOFragmentDialog getInstance(String segToken, CgNetPosition cgNetPos, int orderCount, CgOrder recCgOrder) {

        // getInstance always sets arguments, which onCreate relies on because it calls
        // getArguments() without a null check.
        CgNetPositionBOFragmentDialog cgNetPositionBOFragmentDialog = new CgNetPositionBOFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("keySegToken", segToken);
        bundle.putParcelable("CG_NET_POS_PARCELABLE", cgNetPos);
        bundle.putInt("CNT", orderCount);

        // A null order is left out of the bundle, and onCreate then leaves recCgOrder unset,
        // because it checks containsKey first.
        if (recCgOrder != null)
            bundle.putParcelable("CG_ORD_PARCELABLE", recCgOrder);

        cgNetPositionBOFragmentDialog.setArguments(bundle);

        return cgNetPositionBOFragmentDialog;
    }

    /**
     * Builds the single-order form; both buttons go to onClick, where OK starts the confirm path
     * and Cancel dismisses.
     */
    private AlertDialog.Builder showSquareOffAtMarketDialog(AlertDialog.Builder builder) {
        view = getActivity().getLayoutInflater().inflate(R.layout.alert_square_of_at_market, null, false);
        builder.setView(view);

        Button btnCancel = view.findViewById(R.id.btn_cancel),
                btnOk = view.findViewById(R.id.btn_ok);

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        return builder;
    }

    /**
     * Builds the multi-order form; binding must come before attachCgScripListener, whose callback
     * writes into dataBinding.
     */
    private AlertDialog.Builder showSquareOffOrderSelectionDialog(AlertDialog.Builder builder) {

        view = getActivity().getLayoutInflater().inflate(R.layout.fb_layout_net_pos_square_off, null, false);
        dataBinding = DataBindingUtil.bind(view);

        CgOrder cgOrder = new CgOrder();
        // Preview order takes the opposite side of the position: QTY 50 gives BS 2, while QTY -50
        // or 0 gives BS 1.
        cgOrder.BS = cgNetPosition.QTY > 0 ? 2 : 1;
        cgOrder.QTY = cgNetPosition.QTY;
        dataBinding.setCgOrder(cgOrder);
        builder.setView(view);
        initializeViews();
        attachCgScripListener();

        return builder;
    }

    private void attachCgScripListener() {
        cgScripDBRef = FirebaseUtils.getScripsDatabase(getActivity())
                .getReference()
                .child("CG-SCRIPS")
                .child("FEED")
                .child(segToken);

        // Kept in a field so onDismiss can detach it; otherwise it would keep receiving feed
        // updates after the dialog closes.
        continuousValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Feed updates that arrive after the dialog stops showing are ignored, so the
                // binding is not updated for a hidden dialog.
                if (dataSnapshot.exists() && getDialog() != null && getDialog().isShowing()) {
                    CgScrip cgScrip = dataSnapshot.getValue(CgScrip.class);
                    dataBinding.setCgScrip(cgScrip);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                CgUtils.showLog(TAG, databaseError.getMessage());
            }
        };
        // A continuous listener, so the bound scrip data refreshes on every feed change for
        // segToken.
        cgScripDBRef.addValueEventListener(continuousValueEventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty bundle only logs, leaving segToken and cgNetPosition null and orderCount 0.
        if (!getArguments().isEmpty()) {
            segToken = getArguments().getString("keySegToken");
            cgNetPosition = getArguments().getParcelable("CG_NET_POS_PARCELABLE");
            orderCount = getArguments().getInt("CNT");

            if (getArguments().containsKey("CG_ORD_PARCELABLE")) {
                recCgOrder = getArguments().getParcelable("CG_ORD_PARCELABLE");
            }
        } else {
            CgUtils.showLog(TAG, "Empty Arguments");
        }

        // The user name becomes a path segment of the order query in fetchBOOrderFromFirebase.
        userID = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uname", "");
        sessionId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("sessionId", "");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        builder = new AlertDialog.Builder(getActivity());

        // Exactly 1 chooses the market prompt; 0, 2 or any other count chooses the selection list.
        if (orderCount == 1) {
            builder = showSquareOffAtMarketDialog(builder);
        } else {
            builder = showSquareOffOrderSelectionDialog(builder);
        }
        return builder.create();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Confirm in either form runs the same path: one read of the scrip's DETAIL node, then
            // confirmOrder with that data.
            case R.id.btn_confirm_order:
            case R.id.btn_ok:
                FirebaseUtils.markUserQuote(getContext(), segToken);

                FirebaseUtils.getScripDetailDatabase(getContext())
                        .getReference()
                        .child("CG-SCRIPS")
                        .child("DETAIL")
                        .child(segToken)
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                // When no detail node exists, nothing happens and the dialog stays
                                // open.
                                if (dataSnapshot.exists()) {

                                    CgScripDetail cgScripDetail = new CgScripDetail();
                                    cgScripDetail = dataSnapshot.getValue(CgScripDetail.class);
                                    confirmOrder(cgScripDetail);
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                CgUtils.showLog(TAG, databaseError.getMessage());
                                // The error dialog is skipped when the fragment is no longer
                                // attached to an activity.
                                if (getActivity() != null)
                                    CgUtils.showDialog(getActivity(), databaseError.getMessage());
                            }
                        });
                break;

            case R.id.img_close:
            case R.id.btn_cancel:
                // Dismissing triggers onDismiss, which detaches the Firebase listeners.
                getDialog().dismiss();
                break;
        }
    }

    /**
     * Listens continuously to this user's orders for segToken, ordered ascending by GON; each
     * change rebuilds the list and refreshes the RecyclerView.
     */
    private void fetchBOOrderFromFirebase() {

        boOrderQuery = FirebaseUtils.getReportDatabase(getActivity())
                .getReference()
                .child("CG-REPORTS")
                .child("POS_ORD")
                .child(userID)
                .child(segToken)
                .orderByChild("GON");
        // The returned listener is stored so onDismiss can remove it from boOrderQuery.
        boOrderListener = boOrderQuery.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // When the node is empty the previous list and adapter are kept; if none
                        // was ever built, confirmOrder returns early.
                        if (dataSnapshot.exists()) {

                            // A new list is built on each event and handed to the adapter,
                            // replacing the old rows rather than appending to them.
                            boOrderList = new ArrayList<>();

                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                boOrderList.add(snapshot.getValue(CgOrder.class));
                            }

                            // Reverses the ascending GON order so the highest GON appears first;
                            // for example GON 1, 2, 3 is shown as 3, 2, 1.
                            Collections.reverse(boOrderList);

                            CgUtils.showLog(TAG, "CgOrderList size " + boOrderList.size());

                            setUpBOOrderRecyclerView();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        CgUtils.showLog(TAG, "fetchBOOrderFromFirebase " + segToken);
                    }
                });
    }
    /**
     * The first snapshot creates the adapter and configures the RecyclerView once; later snapshots
     * only swap in the new list.
     */
    private void setUpBOOrderRecyclerView() {

        if (cgBOOrdersAdapter == null) {
            // The select-all checkbox is passed to the adapter so the adapter can update it from
            // row selection.
            cgBOOrdersAdapter = new CgBOOrdersAdapter(boOrderList, chkboxSelectAll);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
            recyclerView.setAdapter(cgBOOrdersAdapter);
        } else {
            cgBOOrdersAdapter.updateAdapter(boOrderList);
        }
    }

    /**
     * Turns the chosen orders into square-off orders at a computed market price; cgScripDetail
     * comes from the DETAIL read in onClick.
     */
    private void confirmOrder(CgScripDetail cgScripDetail) {

        // In selection mode with no orders loaded yet, there is nothing to select, so the method
        // silently returns.
        if (cgBOOrdersAdapter == null && orderCount != 1) {
            return;
        }
        List<CgOrder> orderList;
        // Single-order mode uses the order passed to getInstance instead of reading any selection.
        if (orderCount == 1) {
            orderList = new ArrayList<>();
            orderList.add(recCgOrder);
        }else{
            orderList = cgBOOrdersAdapter.getSelectedOrders();
        }
        // An empty selection shows a prompt and leaves the dialog open so the user can pick
        // orders.
        if (orderList != null && !orderList.isEmpty()) {

            CgOrder cgOrder = null;

            for (int i = 0; i < orderList.size(); i++) {
                cgOrder = orderList.get(i);

                //copy the net position's details into the order
                int sid = cgOrder.SID = cgNetPosition.SID;
                cgOrder.TN = cgNetPosition.TN;
                // Side is the opposite of the position, with zero treated as long: QTY 10 or 0
                // gives BS 2, and QTY -10 gives BS 1.
                cgOrder.BS = cgNetPosition.QTY >= 0 ? 2 : 1;
                cgOrder.PRT = cgNetPosition.PRT;
                cgOrder.RT = 3;
                cgOrder.SY = cgNetPosition.SY;
                cgOrder.SE = cgNetPosition.SE;
                cgOrder.SP = cgNetPosition.SP;
                cgOrder.ET = "";
                // The order's own GON is copied into M_GON before the order is handed on.
                cgOrder.M_GON = cgOrder.GON;
                // Default is MPP "500" with factor 5f; segment ids 13 and 11 override this with
                // "100" and 1f, and 5, 7 and 8 with "200" and 2f. The MPP string is always the
                // factor times 100.
                cgOrder.MPP = "500";
                cgOrder.OP = CgOrder.getMarketPrice(
                        sid,
                        cgOrder.BS,
                        cgScripDetail.DL,
                        cgScripDetail.LTP,
                        5f,
                        cgScripDetail.PT,
                        cgScripDetail.UCL,
                        cgScripDetail.LCL);

                // For the listed SIDs, the default price from above is discarded and recomputed
                // with the smaller factor.
                if (cgOrder.SID == 13 || cgOrder.SID == 11) {
                    cgOrder.MPP = "100";
                    cgOrder.OP = CgOrder.getMarketPrice(
                            cgOrder.SID,
                            cgOrder.BS,
                            cgScripDetail.DL,
                            cgScripDetail.LTP,
                            1f,
                            cgScripDetail.PT,
                            cgScripDetail.UCL,
                            cgScripDetail.LCL);

                } else if (cgOrder.SID == 5 || cgOrder.SID == 7 || cgOrder.SID == 8) {
                    cgOrder.MPP = "200";
                    cgOrder.OP = CgOrder.getMarketPrice(
                            cgOrder.SID,
                            cgOrder.BS,
                            cgScripDetail.DL,
                            cgScripDetail.LTP,
                            2f,
                            cgScripDetail.PT,
                            cgScripDetail.UCL,
                            cgScripDetail.LCL);
                }

                squareOffPosBOOrder(cgOrder);
            }

            // Dismissed once after every order has been processed; onDismiss then removes the
            // listeners.
            if (getDialog() != null)
                getDialog().dismiss();

            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_square_off_req_send));
        } else {
            CgUtils.showDialog(getActivity(), "Select at least one order");
        }
    }

    private void squareOffPosBOOrder(CgOrder cgOrder) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Both checks are needed because the single-order form never attaches either listener, so
        // these fields stay null.
        if (cgScripDBRef != null && continuousValueEventListener != null) {
            CgUtils.showLog(TAG, "Listener Removed");
            cgScripDBRef.removeEventListener(continuousValueEventListener);
        }
        if (boOrderQuery != null && boOrderListener != null) {
            boOrderQuery.removeEventListener(boOrderListener);
        }
    }
}
