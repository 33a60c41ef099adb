/*
 * Hosts the order-entry flow: it opens an order form, a stop-loss or profit-leg edit form, or a
 * confirmation fragment, chosen from the launch extras. After the user confirms, it sends a REST
 * place, modify or cancel request and shows a bottom-sheet acknowledgement. That sheet is then
 * updated from the REST response and from order socket messages. showOrderStatusDialog binds every
 * view the status methods write to, so confirmOrder opens it before touching those views. Status
 * handling shares validity, isAMOOrder, isOrderModification, placedOrderID and the static
 * lastOrderStatus. The sheet's buttons end the activity with an ORDER_PROCESS_CLOSE_RESULT code
 * that tells the caller what to do next.
 */
package air.com.religare.iPhone.cloudganga.orderProcessing;

import air.com.religare.iPhone.BasePostLoginActivity;
import air.com.religare.iPhone.CleverTapManager;
import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.chart.ChartUtils;
import air.com.religare.iPhone.cloudganga.placeOrder.CgOrderPlacementFragment;
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel;
import air.com.religare.iPhone.cloudganga.placeOrder.ScripInfo;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.markets.MarketUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;
import air.com.religare.iPhone.utils.SurvBannedContractsData;
import air.com.religare.iPhone.websocket.OrderSocketResponse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderProcessingActivity extends BasePostLoginActivity implements View.OnClickListener, BasePostLoginActivity.OrderSocketUpdateListener {

    /**
     * Serves as the log tag, the fragment tag in switchFragment and the tag on every Volley
     * request queued here.
     */
    private static final String TAG = OrderProcessingActivity.class.getSimpleName();

    /**
     * Static, so it is shared by all instances; -1 means no socket status has been applied yet.
     * confirmOrder and onDestroy reset it, handleOrderStatusText uses it to drop repeated
     * statuses, and handleRestAPIResponse writes the "submitted" text only while it is still -1,
     * so a socket status that arrived first is not overwritten.
     */
    private static int lastOrderStatus = -1;
    /**
     * These view fields stay null until showOrderStatusDialog binds them from the sheet layout.
     */
    ImageView imageClose;
    Button buttonMyOrder, buttonPlaceNewOrder, tvAddFund;
    ConstraintLayout layoutRejection;
    TextView txtOrderType, txtOrderProduct, tvRejectionReason, txtOrderStatus, tvOrderDetails, tvOrderStatusMsg, txtOrderSummary,
            tvStopLoss, tvGTD, tvQtyVal, tvPriceVal;
    ImageView imageViewOrderStatus;
    Bundle receivedBundle;
    ProgressDialog progressDialog;
    private SharedPreferences sharedPreferences;
    /**
     * validity is filled by confirmOrder and later read by showOrderCancelled, showOrderPending
     * and the My Orders button to pick GTD-specific texts and results.
     */
    String from = "", sessionId = "", userId = "", validity = "";
    /**
     * Set only on the non-guest branch of handleBundleData; onBackPressed reads it to decide
     * between finishing and returning to the form.
     */
    Boolean isDirectOrder;
    /**
     * Defaults to 1 when the launch extras carry no segment id; it is also passed to the shortfall
     * parser in handleOrderStatusText.
     */
    int orderSegment = 1;
    BottomSheetDialog orderBottomSheetDialog;
    /**
     * Loaded lazily by isSegmentAllowed on first use, then reused for the life of this instance.
     */
    List<Integer> allowedSegmentList;
    /**
     * isOrderModification becomes true only for request type 2 and makes pending statuses read as
     * "Modified"; isAMOOrder is copied from the confirmed order.
     */
    boolean isOrderModification = false, isAMOOrder = false;
    /**
     * Starts as the REST response's orderId, is replaced by the socket unique code on each order
     * message, and is compared with trade messages to detect an execution.
     */
    String placedOrderID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_processing);
        setCurrentActivityName(TAG);
        // Registers this activity for socket order updates, which arrive through onOrderUpdate.
        setOrderSocketUpdateListener(this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The access token and user name go with every order request; each falls back to an empty
        // string when it was never stored.
        sessionId = sharedPreferences.getString("access_token", "");
        userId = sharedPreferences.getString("uname", "");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.stringPleasewait));
        progressDialog.setCancelable(false);
        if (getIntent().getExtras() != null) {
            receivedBundle = getIntent().getExtras();
            from = receivedBundle.getString("from", "");
        }
        // Runs after receivedBundle is assigned and does nothing when the activity was started
        // without extras.
        handleBundleData();
        try {
            if (receivedBundle != null && receivedBundle.containsKey(CgUtils.SEGMENT_ID)) {
                // The segment id is stored as a string, so "2" parses to 2; a non-numeric value
                // throws and is caught below, leaving the default of 1.
                orderSegment = Integer.parseInt(receivedBundle.getString(CgUtils.SEGMENT_ID, "1"));
                // Segments 1 and 3 never trigger the banned-contract fetch. For other segments it
                // runs only if the user may trade that segment and the shared list is still null,
                // so a successful earlier load is reused.
                if (orderSegment != 1 && orderSegment != 3) {
                    if (isSegmentAllowed(orderSegment)) {
                        if (CgUtils.bannedContractSegTokenList == null) {
                            getBannedContractListFromMCG();
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        CgUtils.showLog("Back", "Back buttton pressed = " + getSupportFragmentManager().getBackStackEntryCount());

        // When the confirmation fragment is showing, a direct order simply closes. Otherwise the
        // matching edit fragment is rebuilt, because switchFragment adds nothing to the back stack
        // and there is no earlier entry to pop.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew && isDirectOrder) {
            finish();
        } else if (getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew && !isDirectOrder) {
            Fragment fragment;

            Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.frame_order_processing);
            if (fragment1.getArguments().containsKey("LEG_EDIT_FROM_ORDER_BOOK")) {
                // LEG_EDIT_FROM_ORDER_BOOK values 10 and 13 open the stop-loss editor and any
                // other value opens the profit editor, the same rule handleBundleData uses.
                if (fragment1.getArguments().getInt("LEG_EDIT_FROM_ORDER_BOOK") == 10 || fragment1.getArguments().getInt("LEG_EDIT_FROM_ORDER_BOOK") == 13)
                    fragment = new CgStopLossEditFragment();
                else
                    fragment = new CgProfitOrderEditFragment();
            } else {
                fragment = new CgOrderPlacementFragment();
            }

            // The edit fragment receives the confirmation fragment's own arguments, so it opens
            // with the same order bundle.
            fragment.setArguments(fragment1.getArguments());
            switchFragment(fragment, TAG, false);

        } else {
            // When the screen was opened from a notification, back closes the activity instead of
            // taking the default path.
            if (receivedBundle != null && receivedBundle.containsKey("IS_NOTIFICATION_CLICKED") && receivedBundle.getBoolean("IS_NOTIFICATION_CLICKED")) {
                finish();
            } else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Chooses the first fragment from the launch extras; onActivityResult calls it again after a
     * successful login popup. Guest users get the open-account sheet instead of any order screen.
     */
    public void handleBundleData() {
        if (receivedBundle != null) {
            if (!CgUtils.isGuestLogin(this)) {
                // Both keys must be present, so isDirectOrder is always true on this branch.
                if (receivedBundle.containsKey("CG_ORD_PARCELABLE") && receivedBundle.containsKey(CgUtils.ORDER_PLACE_ORDER)) {
                    isDirectOrder = receivedBundle.containsKey(CgUtils.ORDER_PLACE_ORDER);
                    Fragment fragment2 = CgOrderConfirmationFragmentNew.getInstance();
                    fragment2.setArguments(receivedBundle);
                    switchFragment(fragment2, TAG, false);
                    CleverTapManager.Companion.getInstance(this).pageOpen("Order Confirmation");
                } else if (receivedBundle.containsKey("LEG_EDIT_FROM_ORDER_BOOK")) {
                    isDirectOrder = false;
                    Fragment fragment;
                    // Stop-loss legs (10 or 13) and other legs go to different editors; keep this
                    // rule in step with onBackPressed.
                    if (receivedBundle.getInt("LEG_EDIT_FROM_ORDER_BOOK") == 10 || receivedBundle.getInt("LEG_EDIT_FROM_ORDER_BOOK") == 13)
                        fragment = new CgStopLossEditFragment();
                    else
                        fragment = new CgProfitOrderEditFragment();

                    fragment.setArguments(receivedBundle);
                    switchFragment(fragment, TAG, false);
                } else {
                    isDirectOrder = false;
                    // Any other bundle opens the normal order placement form built from the same
                    // extras.
                    switchFragment(CgOrderPlacementFragment.getInstance(receivedBundle), TAG, false);
                    CleverTapManager.Companion.getInstance(this).pageOpen("Order Placement");
                }

            } else {
                CgUtils.showOpenAccountBottomDialogFragment(getSupportFragmentManager(), "OrderForm");
            }
        }
    }

    /**
     * Checks the segment against the allowed list, fetching that list from MarketUtils only on the
     * first call.
     */
    private boolean isSegmentAllowed(int segment) {
        if (allowedSegmentList == null) {
            allowedSegmentList = MarketUtils.Companion.getSegmentAllowedList(this);
        }
        return allowedSegmentList.contains(segment);
    }

    /**
     * Turns the confirmed order in the bundle's CG_ORD_PARCELABLE into a PlaceOrderModel and sends
     * it as a new, modified or cancelled order according to RT. It opens the acknowledgement sheet
     * first, then fills the sheet's summary rows. The bundle must contain that parcelable, because
     * its fields are used without a null check.
     */
    public void confirmOrder(Bundle bundle) {

        // Clears the shared square-off state in CgUtils and raises its confirmation flags before
        // the request is built.
        CgUtils.stockNetOrderType = 0;
        CgUtils.squareOffQuantity = 0;
        CgUtils.squareOffPrice = "0.00";
        CgUtils.fromConfirmToOrderList = true;
        CgUtils.fromOrderConfermation = true;
        CgOrder CG_ORD_item = bundle.getParcelable("CG_ORD_PARCELABLE");
        CG_ORD_item.OR_T = 0 + "";
        // The stop price is formatted for the order's segment and decimal setting, then parsed
        // back to a float.
        CG_ORD_item.SP = CgUtils.getFloatFromString(CgUtils.getFormatedPriceMultiple(String.valueOf(CG_ORD_item.SID), String.valueOf(CG_ORD_item.SP), String.valueOf(CG_ORD_item.DL)));

        // Must come before the setText calls below, because it creates the sheet and assigns
        // txtOrderType, tvQtyVal and the other views; called later, those views would still be
        // null.
        showOrderStatusDialog();
        CG_ORD_item.TV = OrderUtils.getOrderValue(CG_ORD_item);

        ////// For Rest API order entry

        ScripInfo scripInfo = new ScripInfo();
        scripInfo.setExchange(ChartUtils.getSegmentNameByIntId(CG_ORD_item.SID));
        scripInfo.setScrip_token(CG_ORD_item.TN);
        scripInfo.setSeries(CG_ORD_item.SE);
        scripInfo.setSymbol(CG_ORD_item.SY);
        // An empty expiry is sent as an empty string rather than being passed to the formatter.
        scripInfo.setExpiry_date(CG_ORD_item.EXD.isEmpty() ? "" : OrderUtils.formatOrderExpiryDate(CG_ORD_item.EXD));
        scripInfo.setOption_type(CG_ORD_item.OP_T);
        // The strike price is the order's SP multiplied by 100, so an SP of 250.5 is sent as
        // 25050.0.
        scripInfo.setStrike_price(100 * CG_ORD_item.SP);

        PlaceOrderModel placeOrderModel = new PlaceOrderModel();
        placeOrderModel.setScrip_info(scripInfo);
        placeOrderModel.setTransaction_type(CG_ORD_item.BS == 1 ? "BUY" : "SELL");
        String productType = OrderUtils.getRestProductTypeFromCode(CG_ORD_item.PRT);
        placeOrderModel.setProduct_type(productType);
        placeOrderModel.setOrder_type(OrderUtils.getRestOrderTypeCode(CG_ORD_item.OT));
        placeOrderModel.setQuantity(CG_ORD_item.QTY);
        placeOrderModel.setPrice(CG_ORD_item.OP);
        placeOrderModel.setTrigger_price(CG_ORD_item.TP);
        placeOrderModel.setDisclosed_quantity(CG_ORD_item.D_QTY);
        // The validity name depends on both segment and value, and is kept in the field for the
        // status texts and the My Orders result.
        validity = OrderUtils.getValidityNameByValue(CG_ORD_item.SID, CG_ORD_item.VAL);
        placeOrderModel.setValidity(validity);
        placeOrderModel.setValidity_days(CG_ORD_item.GTD);
        isAMOOrder = CG_ORD_item.AMO;
        placeOrderModel.set_amo(isAMOOrder);
        placeOrderModel.setPart_code(CG_ORD_item.PR_C);
        placeOrderModel.setAlgo_id("");
        placeOrderModel.setStrategy_id("");
        placeOrderModel.setVender_code("");

        // call api

        lastOrderStatus = -1;
        int reqType = CG_ORD_item.RT;
        // RT 2 modifies order CON with live id TRQ, RT 3 cancels order CON on the exchange named
        // by SID, and any other value places a new order.
        if (reqType == 2) {
            callModifyOrderAPI(placeOrderModel, CG_ORD_item.CON, CG_ORD_item.TRQ);
            isOrderModification = true;
        } else if (reqType == 3) {
            callCancelOrderAPI(placeOrderModel, CG_ORD_item.CON, ChartUtils.getSegmentNameByIntId(CG_ORD_item.SID));
        } else {
            callPlaceOrderAPI(placeOrderModel);
        }

        if (CG_ORD_item.BS == 1) {
            txtOrderType.setText(getString(R.string.buy));
            txtOrderType.setBackgroundResource(R.drawable.rounded_button_background_green);
            Glide.with(this).asGif().load(R.raw.gif_buy).into(imageViewOrderStatus);
        } else {
            txtOrderType.setText(getString(R.string.sell));
            txtOrderType.setBackgroundResource(R.drawable.rounded_red_button);
            Glide.with(this).asGif().load(R.raw.gif_sell).into(imageViewOrderStatus);
        }
        txtOrderProduct.setText(productType);

        tvQtyVal.setText(String.valueOf(CG_ORD_item.QTY));
        tvOrderDetails.setText(CG_ORD_item.DE);
        String orderType = OrderUtils.getOrderType(CG_ORD_item.OT);
        // Market orders show the order type name in the price cell instead of a number.
        if (orderType.contains("MARKET")) {
            tvPriceVal.setText(orderType);
        } else {
            tvPriceVal.setText(String.valueOf(CG_ORD_item.OP));
        }

        // Any order type whose name contains "SL" shows the stop-loss marker, and GTD validity
        // shows the GTD tag.
        if (orderType.contains("SL")) {
            tvStopLoss.setVisibility(View.VISIBLE);
        } else {
            tvStopLoss.setVisibility(View.GONE);
        }
        if (validity.equals("GTD")) {
            tvGTD.setVisibility(View.VISIBLE);
        } else {
            tvGTD.setVisibility(View.GONE);
        }
    }

    ////////////////// Rest API Implementation /////////////////

    private void callPlaceOrderAPI(PlaceOrderModel placeOrderModel) {
        // The request carries the session and user ids, and both callbacks receive the same model
        // so the response can be logged with its order and transaction type.
        VolleyRequestQueue.getInstance(OrderProcessingActivity.this)
                .addToRequestQueue(CgWebRequestGenerator.getRestOrderEntryRequest(placeOrderModel, sessionId, userId,
                        response -> handleRestAPIResponse(response, placeOrderModel), error -> handleRestAPIFailure(placeOrderModel)), TAG);
    }

    private void callModifyOrderAPI(PlaceOrderModel placeOrderModel, String orderNumber, int liveID) {
        VolleyRequestQueue.getInstance(OrderProcessingActivity.this)
                .addToRequestQueue(CgWebRequestGenerator.getRestOrderModifyRequest(placeOrderModel, orderNumber, liveID, sessionId, userId,
                        response -> handleRestAPIResponse(response, placeOrderModel), error -> handleRestAPIFailure(placeOrderModel)), TAG);
    }

    /**
     * A cancel request sends only the exchange, order number, validity and validity days; the rest
     * of the model is used only for event logging.
     */
    private void callCancelOrderAPI(PlaceOrderModel placeOrderModel, String orderNumber, String exchange) {
        VolleyRequestQueue.getInstance(OrderProcessingActivity.this)
                .addToRequestQueue(CgWebRequestGenerator.getRestOrderCancelRequest(exchange, orderNumber, sessionId, userId,
                        placeOrderModel.getValidity(), placeOrderModel.getValidity_days(),
                        response -> handleRestAPIResponse(response, placeOrderModel), error -> handleRestAPIFailure(placeOrderModel)), TAG);
    }

    /**
     * Expects a body shaped like {"mcg_data":{"status":..., "data":{"orderId":...},
     * "message":...}}. Any parse error is only printed, which leaves the sheet showing whatever it
     * already had.
     */
    private void handleRestAPIResponse(Object response, PlaceOrderModel placeOrderModel) {
        try {
            JSONObject mcgJsonObj = new JSONObject(response.toString());
            JSONObject jsonObject = mcgJsonObj.getJSONObject("mcg_data");
            if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                if (jsonObject1.has("orderId")) {
                    placedOrderID = jsonObject1.getString("orderId");
                }

                // Shows "submitted" only while no socket status has been applied, so a faster
                // socket update such as Pending is kept.
                if (lastOrderStatus == -1) {
                    txtOrderStatus.setText(getString(R.string.str_submitted));
                    txtOrderSummary.setText("Order has been submitted.");
                    txtOrderStatus.setText(getString(R.string.str_submitted));
                    txtOrderStatus.setTextColor(getResources().getColor(R.color.app_green));
                    Glide.with(this).asGif().load(R.raw.order_submitted).into(imageViewOrderStatus);
                }

                EventTracking.INSTANCE.sendAcknowledgeOrder(true, placeOrderModel.getOrder_type(), placeOrderModel.getTransaction_type(), "Order sent successfully", this);

                CgUtils.isSuccessfulOrderPlaced = true;

            } else {
                try {
                    // The rejection details need a "message" field and bound views; without a
                    // message, only the success flag below is cleared.
                    if (layoutRejection != null && jsonObject.has("message")) {

                        String failedMsg = jsonObject.getString("message");

                        EventTracking.INSTANCE.sendAcknowledgeOrder(false, placeOrderModel.getOrder_type(), placeOrderModel.getTransaction_type(), failedMsg, this);

                        // This exact message sends the user to login and returns early, so
                        // isSuccessfulOrderPlaced is not cleared on this path.
                        if (failedMsg.equalsIgnoreCase("Session data not received")) {
                            CgUtils.switchToLoginIfSessionExpires(this);
                            return;
                        } else {
                            txtOrderStatus.setText(getString(R.string.str_rejected));
                            txtOrderSummary.setText("Order has been rejected.");
                            txtOrderStatus.setTextColor(getResources().getColor(R.color.color_text_red));
                            Glide.with(this).asGif().load(R.raw.order_rejected).into(imageViewOrderStatus);

                            // A blank message hides the rejection block and shows the generic
                            // status line in its place.
                            if (!failedMsg.isEmpty()) {
                                layoutRejection.setVisibility(View.VISIBLE);
                                tvRejectionReason.setText(failedMsg);
                                tvOrderStatusMsg.setVisibility(View.INVISIBLE);
                            } else {
                                layoutRejection.setVisibility(View.GONE);
                                tvOrderStatusMsg.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CgUtils.isSuccessfulOrderPlaced = false;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    /**
     * On a network or HTTP failure it logs the failed acknowledgement, shows a retry snackbar and
     * closes the activity. The sheet is dismissed only while the activity is not already
     * finishing.
     */
    private void handleRestAPIFailure(PlaceOrderModel placeOrderModel) {
        try {
            if (!isFinishing()) {
                if (orderBottomSheetDialog != null) {
                    orderBottomSheetDialog.dismiss();
                }
            }
            EventTracking.INSTANCE.sendAcknowledgeOrder(false, placeOrderModel.getOrder_type(), placeOrderModel.getTransaction_type(), "Order API failed", this);
            CgUtils.showSnackBar(getApplicationContext(), getString(R.string.str_some_error_try_again));
            finish();
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    //******************* Socket API For order update ******************//

    @Override
    public void onOrderUpdate(@NonNull OrderSocketResponse response) {
        // Socket callbacks are moved onto the UI thread, and the update is skipped once the
        // activity is finishing or destroyed.
        runOnUiThread(() -> {
            try {
                if (isDestroyed() || isFinishing()) {
                    CgUtils.showLog("OrderSocketManager", "2 Activity is destroyed, skipping UI update.");
                    return;
                }

                // Order messages are applied only after confirmOrder has created the sheet. The
                // order id is then taken from the message itself; a trade message counts only when
                // its unique code matches placedOrderID.
                if (orderBottomSheetDialog != null && (response.getMessageType().equalsIgnoreCase("ORD_NRML") ||
                        response.getMessageType().equalsIgnoreCase("GTD_ORD_NRML"))) {
                    placedOrderID = response.getUniqueCode();
                    handleOrderStatusText(response);
                } else if (response.getMessageType().equalsIgnoreCase("TRD_MSG") && placedOrderID.equalsIgnoreCase(response.getUniqueCode())) {
                    showOrderExecuted();
                }

            } catch (Exception exc) {
                exc.printStackTrace();
            }
        });
    }

    /**
     * Maps a socket order status to the sheet's status text, colour, animation and buttons. A
     * status equal to the last one applied is ignored, so 5 followed by 5 updates once, while 5
     * followed by 13 updates twice.
     */
    public void handleOrderStatusText(OrderSocketResponse orderSocketResponse) {

        int status = orderSocketResponse.getOrderStatus();

        if (lastOrderStatus == status) {
            return;
        } else {
            lastOrderStatus = status;
        }
        String statusMessage = orderSocketResponse.getReason();
        // The reason is shown as a rejection only when it is non-empty and mentions this order's
        // unique code. Otherwise the rejection block is hidden before the status switch runs.
        if (!statusMessage.isEmpty() && statusMessage.contains(orderSocketResponse.getUniqueCode())) {
            layoutRejection.setVisibility(View.VISIBLE);
            tvRejectionReason.setText(statusMessage);
            tvOrderStatusMsg.setVisibility(View.INVISIBLE);
            // The shortfall is parsed from the reason text for this segment. A positive value such
            // as 1500.0 shows "Add Funds ₹1500.0", and tapping it returns result 1004 with that
            // amount.
            Double fundReq = MarketUtils.Companion.getShortFallValue(statusMessage, orderSegment);
            if (fundReq != null && fundReq > 0) {
                tvAddFund.setVisibility(View.VISIBLE);
                tvAddFund.setText("Add Funds  \u20b9" + fundReq);
                tvAddFund.setOnClickListener(v -> openAddFund(fundReq.toString()));
            } else {
                tvAddFund.setVisibility(View.GONE);
            }

        } else {
            layoutRejection.setVisibility(View.GONE);
        }


        // Codes not listed below leave the status text unchanged, and only the rejection block
        // above is updated. Case 11 hides that block again, while codes 10, 15, 12 and 9 reopen it
        // through showOrderRejected.
        switch (status) {
            case 11:
                txtOrderStatus.setText("Order Error");
                txtOrderSummary.setText("");
                txtOrderStatus.setTextColor(getResources().getColor(R.color.color_text_red));
                buttonPlaceNewOrder.setVisibility(View.VISIBLE);
                layoutRejection.setVisibility(View.GONE);
                if (!(isDestroyed() || isFinishing())) {
                    Glide.with(this).asGif().load(R.raw.order_rejected).into(imageViewOrderStatus);
                }
                break;
            case 14:
                txtOrderStatus.setText("Accepted");
                txtOrderSummary.setText("Order placed, not submitted to exchange.");
                showXmittedOrderStatusMessage();
                break;
            case 2:
                txtOrderStatus.setText("Gateway Xmitted");
                txtOrderSummary.setText("Order placed, not submitted to exchange.");
                showXmittedOrderStatusMessage();
                break;
            case 3:
                txtOrderStatus.setText("OMS Xmitted");
                txtOrderSummary.setText("Order placed, execution awaits market open.");
                showXmittedOrderStatusMessage();
                break;
            case 8:
                txtOrderStatus.setText("Admin Pending");
                txtOrderSummary.setText("Order placed, not submitted to exchange");
                showOrderPending();
                break;
            case 5:
            case 13:
            case 16:
                txtOrderStatus.setText(getString(R.string.str_pending));
                txtOrderSummary.setText("Order submitted to exchange");
                showOrderPending();
                break;
            case 18:
                txtOrderStatus.setText("AMO Submitted");
                txtOrderSummary.setText("AMO order placed successfully.");
                showOrderPending();
                break;
            case 10:
            case 15:
                txtOrderStatus.setText("Rejected");
                txtOrderSummary.setText("Order has been rejected.");
                showOrderRejected(statusMessage);
                break;
            case 12:
                txtOrderStatus.setText("Frozen");
                txtOrderSummary.setText("Order out of DPR");
                showOrderRejected(statusMessage);
                break;
            case 9:
                txtOrderStatus.setText("Gateway Rejected");
                txtOrderSummary.setText("Order rejected due to gateway error.");
                showOrderRejected(statusMessage);
                break;
            case 7:
                showOrderExecuted();
                break;
            case 6:
            case 17:
            case 19:
                showOrderCancelled();
                break;
            case 1:
            case 4:
                txtOrderStatus.setText(getString(R.string.str_xmitted));
                txtOrderStatus.setTextColor(getResources().getColor(R.color.color_text_orange));
                txtOrderSummary.setText("");
                showXmittedOrderStatusMessage();
                break;
        }
    }

    /**
     * Hides Place New Order and gives My Orders a layout weight of 2 so it fills the row on its
     * own. The Glide guard avoids starting an image load for an activity that is finishing or
     * destroyed.
     */
    private void showXmittedOrderStatusMessage() {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2f);
        buttonMyOrder.setLayoutParams(param);
        layoutRejection.setVisibility(View.GONE);
        buttonPlaceNewOrder.setVisibility(View.GONE);
        tvOrderStatusMsg.setText(getString(R.string.str_order_in_progress));
        if (!(isDestroyed() || isFinishing()))
            Glide.with(this).asGif().load(R.raw.order_xmitted).into(imageViewOrderStatus);
    }

    /**
     * Only sets colour, buttons and animation; the caller has already set the status text. Reasons
     * containing "UnDocumented Exchange Error" keep the rejection block hidden.
     */
    private void showOrderRejected(String statusMessage) {
        txtOrderStatus.setTextColor(getResources().getColor(R.color.color_text_red));
        buttonPlaceNewOrder.setVisibility(View.VISIBLE);
        if (statusMessage.contains("UnDocumented Exchange Error")) {
            layoutRejection.setVisibility(View.GONE);
        } else {
            layoutRejection.setVisibility(View.VISIBLE);
        }
        if (!(isDestroyed() || isFinishing()))
            Glide.with(this).asGif().load(R.raw.order_rejected).into(imageViewOrderStatus);
    }

    /**
     * Reached from status 7 and from a matching trade message; it leaves the summary line as it
     * was.
     */
    void showOrderExecuted() {
        txtOrderStatus.setText(getString(R.string.str_executed));
        txtOrderStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        layoutRejection.setVisibility(View.GONE);
        buttonPlaceNewOrder.setVisibility(View.VISIBLE);
        if (!(isDestroyed() || isFinishing()))
            Glide.with(this).asGif().load(R.raw.order_execute).into(imageViewOrderStatus);
    }

    /**
     * GTD validity takes priority over AMO when choosing the cancellation wording, and plain
     * orders fall through to the generic text.
     */
    private void showOrderCancelled() {
        String statusText, statusMessage;
        if (validity.equals("GTD")) {
            statusText = "GTD Cancelled";
            statusMessage = "GTD order cancelled successfully.";
        } else if (isAMOOrder) {
            statusText = "AMO Cancelled";
            statusMessage = "AMO order cancelled successfully.";

        } else {
            statusText = "Cancelled";
            statusMessage = "Order cancelled successfully";
        }
        txtOrderStatus.setText(statusText);
        txtOrderSummary.setText(statusMessage);
        txtOrderStatus.setTextColor(getResources().getColor(R.color.color_text_grey));
        layoutRejection.setVisibility(View.GONE);
        buttonPlaceNewOrder.setVisibility(View.VISIBLE);
        if (!(isDestroyed() || isFinishing()))
            Glide.with(this).asGif().load(R.raw.order_cancelled).into(imageViewOrderStatus);
    }

    /**
     * For a modify request this replaces the text the caller just set, so status 5 on a
     * modification reads "Order Modified" instead of Pending. GTD wording again wins over AMO.
     */
    private void showOrderPending() {
        txtOrderStatus.setTextColor(getResources().getColor(R.color.blue));
        layoutRejection.setVisibility(View.GONE);
        buttonPlaceNewOrder.setVisibility(View.VISIBLE);
        if (isOrderModification) {
            String statusText, statusMessage;
            if (validity.equals("GTD")) {
                statusText = "GTD Modified";
                statusMessage = "GTD order modified successfully.";
            } else if (isAMOOrder) {
                statusText = "AMO Modified";
                statusMessage = "AMO order modified successfully.";

            } else {
                statusText = "Order Modified";
                statusMessage = "Order modified successfully.";
            }
            txtOrderStatus.setText(statusText);
            txtOrderSummary.setText(statusMessage);
            if (!(isDestroyed() || isFinishing()))
                Glide.with(this).asGif().load(R.raw.order_modified).into(imageViewOrderStatus);
        } else {
            if (!(isDestroyed() || isFinishing()))
                Glide.with(this).asGif().load(R.raw.order_pending).into(imageViewOrderStatus);
        }
    }

    /**
     * Creates the acknowledgement sheet and binds every view field the status methods use. Every
     * way of closing the sheet ends the activity: tapping outside fires the cancel listener, any
     * dismiss fires the dismiss listener, and a released back key calls finish directly.
     */
    public void showOrderStatusDialog() {

        orderBottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        @SuppressLint("InflateParams") View v = getLayoutInflater().inflate(R.layout.fb_order_status_dialog, null, false);
        // The sheet opens fully expanded instead of stopping at its peek height.
        orderBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        orderBottomSheetDialog.setContentView(v);


        imageClose = v.findViewById(R.id.image_close);
        layoutRejection = v.findViewById(R.id.layoutRejection);
        buttonMyOrder = v.findViewById(R.id.btn_my_order);
        tvAddFund = v.findViewById(R.id.tvAddFund);
        buttonPlaceNewOrder = v.findViewById(R.id.btn_place_new_order);
        txtOrderType = v.findViewById(R.id.txt_order_type);
        txtOrderProduct = v.findViewById(R.id.txt_order_product);
        imageViewOrderStatus = v.findViewById(R.id.imgview_ord_status);
        tvOrderStatusMsg = v.findViewById(R.id.text_order_status_msg);
        txtOrderSummary = v.findViewById(R.id.tvOrderSummary);
        txtOrderStatus = v.findViewById(R.id.txt_order_status);
        tvRejectionReason = v.findViewById(R.id.tvRejectionReason);
        tvOrderDetails = v.findViewById(R.id.tvOrderDetails);
        tvStopLoss = v.findViewById(R.id.txt_stop_loss);
        tvGTD = v.findViewById(R.id.tvGTD);

        tvQtyVal = v.findViewById(R.id.tvQtyVal);
        tvPriceVal = v.findViewById(R.id.tvPriceVal);


        imageClose.setOnClickListener(this);
        buttonMyOrder.setOnClickListener(this);
        buttonPlaceNewOrder.setOnClickListener(this);

        orderBottomSheetDialog.setCancelable(false);
        orderBottomSheetDialog.setCanceledOnTouchOutside(true);
        orderBottomSheetDialog.show();

        orderBottomSheetDialog.setOnCancelListener(dialogInterface -> {
            finish();
            EventTracking.INSTANCE.sendAcknowledgeOrderActionClick("ACK - CLOSE OUTSIDE", this);
        });

        orderBottomSheetDialog.setOnDismissListener(dialog -> {
            finish(); // close order Processing activity
        });
        orderBottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == android.view.KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
                    // Close the activity when the back button is released.
                    finish();
                    return true;
                }
                // Otherwise, do nothing else
                else return false;
            }
        });


        CleverTapManager.Companion.getInstance(this).pageOpen("Order Acknowledgement");

    }

    /*
     *Set fragment as per requirement

     */
    public void switchFragment(Fragment mFragment, String TAG, boolean addtoBack) {
        // Replaces whatever sits in the order frame. Every call in this activity passes false, so
        // nothing is added to the back stack. commitAllowingStateLoss lets the swap run even after
        // the state has been saved, for example when returning from the login popup, at the cost
        // of losing it.
        CgUtils.showLog(TAG, "switchFragment");
        CgUtils.hiddenKeyboard(this);
        if (addtoBack) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.frame_order_processing, mFragment, TAG)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right)
                    .replace(R.id.frame_order_processing, mFragment, TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {

        // Each button stores its result code before finishing: 1001 for close, 1002 for My Orders
        // and 1003 for a new order. My Orders adds ORDERBOOK_TYPE 1006 for GTD orders. Any other
        // clicked view only dismisses the sheet, which still finishes through its dismiss
        // listener.
        int id = v.getId();
        if (id == R.id.image_close) {
            orderBottomSheetDialog.dismiss();

            Intent returnIntent = new Intent();
            returnIntent.putExtra("ORDER_PROCESS_CLOSE_RESULT", 1001);
            setResult(Activity.RESULT_OK, returnIntent);
            EventTracking.INSTANCE.sendAcknowledgeOrderActionClick("ACK - CLOSE ICON", this);
            finish();
        } else if (id == R.id.btn_my_order) {
            orderBottomSheetDialog.dismiss();
            Intent returnIntent2 = new Intent();
            returnIntent2.putExtra("ORDER_PROCESS_CLOSE_RESULT", 1002);
            if (validity.contains("GTD")) {
                returnIntent2.putExtra("ORDERBOOK_TYPE", 1006);
            }
            setResult(Activity.RESULT_OK, returnIntent2);
            EventTracking.INSTANCE.sendAcknowledgeOrderActionClick("ACK - MY ORDERS", this);
            finish();
        } else if (id == R.id.btn_place_new_order) {
            orderBottomSheetDialog.dismiss();
            Intent returnIntent3 = new Intent();
            returnIntent3.putExtra("ORDER_PROCESS_CLOSE_RESULT", 1003);
            setResult(Activity.RESULT_OK, returnIntent3);
            EventTracking.INSTANCE.sendAcknowledgeOrderActionClick("ACK - PLACE NEW ORDER", this);
            finish();
        } else {
            orderBottomSheetDialog.dismiss();
        }

    }

    /**
     * Fetches the banned-contract list and stores the trimmed symbols in the shared CgUtils list.
     * An empty body or a failure leaves that list untouched, so a later launch for an eligible
     * segment tries again.
     */
    void getBannedContractListFromMCG() {
        VolleyRequestQueue.getInstance(this).addToRequestQueue(CgWebRequestGenerator.getBannedSecurityData(response -> {
            try {
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    SurvBannedContractsData survBannedContractsData = gson.fromJson(response, SurvBannedContractsData.class);
                    List<String> bannedcontractList = new ArrayList<>();
                    // A response without data still stores an empty list, which stops further
                    // fetches.
                    if (survBannedContractsData.getData() != null) {
                        for (SurvBannedContractsData.Data item : survBannedContractsData.getData()) {
                            bannedcontractList.add(item.getSSymbol().trim());
                        }
                    }
                    CgUtils.bannedContractSegTokenList = bannedcontractList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }, (VolleyError error) -> CgUtils.showLog(TAG, "Error getBannerContractListFromMCG" + error.getMessage())), TAG);
    }

    /**
     * Returns result 1004 with the shortfall amount as a string so the caller can open the
     * add-funds flow.
     */
    public void openAddFund(String amount) {
        try {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ORDER_PROCESS_CLOSE_RESULT", 1004);
            returnIntent.putExtra("amount", amount);
            setResult(Activity.RESULT_OK, returnIntent);
            EventTracking.INSTANCE.sendOrderAddFundClick("ORDER - ADD FUND");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared status so the next instance starts with no status applied.
        lastOrderStatus = -1;
        try {
            if (imageViewOrderStatus != null) {
                // The Glide clear uses the application context because the activity is being
                // destroyed.
                Glide.with(getApplicationContext()).clear(imageViewOrderStatus);
            }
            dismissProgressDialog();
            if (orderBottomSheetDialog != null && orderBottomSheetDialog.isShowing())
                orderBottomSheetDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgressDialog() {
        // Dismisses the progress dialog only if it is showing and the activity is not finishing.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK is handled. A successful login popup rebuilds the first
        // fragment from the same extras, and any other answer closes the activity.
        if ((requestCode == 100 && resultCode == RESULT_OK)) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.getBoolean("loginPopUpResponse", false)) {
                handleBundleData();
            } else {
                finish();
            }
        }
    }
}
