/*
 * Collects and checks the fields of a buy or sell order for one scrip, then hands a filled CgOrder
 * to CgOrderConfirmationFragmentNew. onCreate reads segment, token, side and an optional existing
 * order (cgPOrder) from the arguments. onCreateView finds the views and builds the product, order
 * type and validity chip groups; their options depend on segmentId, the chosen order type and the
 * chosen product. onResume subscribes websocket feeds for this token and, when one is found, for
 * the same scrip on the other exchange, and fetches the scrip master over Volley; each tick
 * replaces detail, and the master supplies tick size and lot, starts a debounced margin request
 * and runs the surveillance or ban check. A place-order tap runs validateInput, then an optional
 * AMO or surveillance dialog, then placeOrder.
 */
package air.com.religare.iPhone.cloudganga.placeOrder;

import air.com.religare.iPhone.BasePostLoginFragment;
import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.chart.ChartUtils;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgDecodeFirebaseIDForAllExchanges;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.orderProcessing.CgOrderConfirmationFragmentNew;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingPreferenceRepository;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.databinding.PlaceOrderFormDataBinding;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own click, switch, text and exchange-id listener. onClick and onCheckedChanged
 * branch on the view id, one onTextChanged serves several edit fields, and
 * onDecodeFirebaseIDForAllExchangesTaskComplete receives the decoded ids of the scrip on each
 * exchange.
 */
public class CgOrderPlacementFragment extends BasePostLoginFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, TextWatcher, CgDecodeFirebaseIDForAllExchanges.CgDecodeFirebaseIDForAllExchangesTaskComplete {

    /**
     * Doubles as the Volley request tag, so cancelPendingRequests(TAG) in onDestroyView and
     * callComputeBracketOrderRange drops the margin, surveillance and caution-log requests added
     * with it. The master request in getScriptMasterEntity is added without a tag.
     */
    public static String TAG = "CgOrderPlacementFragment";
    /**
     * Option lists for the three chip groups. Each chip's id is its index in its list, so the
     * matching preference index doubles as the chip id passed to check().
     */
    String[] orderList, productList, validityList;

    /**
     * orderPreference, productPreference and validityPreference index the lists above and are also
     * chip ids. CURR_ORDER is compared with NORMAL (0) to tell the normal form apart from other
     * layouts. bs is the side: 1 gives buyOrSell "BUY" in onCreate and selects the buy branches of
     * validation and pricing, and any other value is handled as sell.
     */
    int orderPreference = 0, productPreference = 0, validityPreference = 0, CURR_ORDER, ot,
            segmentId = 0, bs, NORMAL = 0,
            sqOffQty;
    /**
     * strSid and tokenNo are joined as "sid-token" into segTokenKey, the key that feed ticks are
     * matched against. otherSegmentToken is the key of the same scrip on the other exchange and
     * stays empty until getCorrespondingExchangeToken finds it.
     */
    String strSid = "", tokenNo = "", otherSegmentToken = "", series = "";
    /**
     * addFundAmount holds the last shortfall computed from a margin response; it is the amount the
     * Add Funds button passes to openAddFund.
     */
    String buyOrSell = "", addFundAmount = "0";
    /**
     * Edit fields read by placeOrder and validateInput; most are read only while their enclosing
     * layout is visible, and a hidden field counts as zero.
     */
    EditText editQty, editPrice, editTriggerPrice, editProfitOrderPrice, editSLTPrice, editSLLimitPrice,
            editMktPMoved, editTrailSL, editDiscloseQty;
    TextView textLot, textNetQty, textQtyLabel, textProfitPrice, textSLTPrice, textTrailMySL,
            textSL, textSLQtyLabel, textValidUpto, textAmo, txtSLLimitPrice, textSLPriceRangeLabel, tvBrokerageCharges;
    LinearLayout layoutProduct, layoutOrderType, layoutDiscloseQty, layoutTriggerPrice, layoutPrice, layoutPriceLabel, layoutProfitOrderPrice,
            layoutSLTriggerPrice, layoutSLLimitPrice, layoutTrailMySL, layoutValidity, layoutValidUpto, layoutSlSwitch,
            layoutAmo, layoutTradeSmartOrder, layoutSL, layoutTrailMySLInput;
    TextView layoutSLLimitMsg, textTSLLimitMsg, tvRequiredmargin, tvAvailableMargin, tvServ;
    /**
     * Tapping nseFeedLayout or bseFeedLayout switches the whole form to that exchange's quote and
     * master (see setUpClickListeners).
     */
    RelativeLayout layoutPlaceOrder, nseFeedLayout, bseFeedLayout, rvMarginLayout, rvServeilance;
    /**
     * switchSL renames the order type chips between plain and SL names, switchAmo marks the order
     * as AMO, and switchTrailMySL shows the trail inputs.
     */
    Switch switchTrailMySL, switchSL, switchAmo;
    /**
     * Stored trading preference for this asset and user; its product type seeds the default
     * product chip in setUpProductList.
     */
    CgTradingPreferenceEntity cgTradingPreferenceEntity;
    RadioButton nseRadio, bseRadio;
    TextView tvPlaceOrder;
    Button tvAddFund;
    ScrollView scrollView;
    /**
     * A new Timer is created on each debounce call instead of reusing this one, because a
     * cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer marginTimer = new Timer();
    ImageView imgClose, ivRefreshMargin;
    ProgressDialog progressDialog;
    View view;
    /**
     * Date chosen for GTD validity. setViewForValidityUpto resets it to tomorrow, the date picker
     * overwrites it, and placeOrder turns it into a day count.
     */
    Calendar calValidUpto = Calendar.getInstance();
    /**
     * Day, full month name and year, used for the valid-upto label.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * detail is the quote the form works with and is replaced on each accepted tick. nseFeedDetail
     * keeps the latest tick whose SID is 1 and bseFeedDetail the latest tick with any other SID,
     * so each exchange row can be bound and switched to.
     */
    CgScripDetail detail, nseFeedDetail, bseFeedDetail;
    Snackbar snackbar;
    /**
     * Default shared preferences, set in onCreate. They supply the user id, session, group, access
     * token, product sets and the GTD day limit.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String userId, sessionId, groupId;
    Resources resources;
    /**
     * Parsed surveillance response for the scrip's SY. Once it is present, updateMasterBasedValue
     * parses it again instead of making a new request.
     */
    SurveillanceMsgModel surveillanceMsgModel;
    /**
     * mScripMaster is the master record in use. mNSEScripMaster and mBSEScripMaster cache one
     * record per exchange, so switching radios reuses a record instead of fetching it again.
     */
    MasterResponseData.Data mScripMaster;
    MasterResponseData.Data mNSEScripMaster;
    MasterResponseData.Data mBSEScripMaster;

    /**
     * Data binding for the form layout. setPlaceOrder, setDetail, setNseFeed and setBseFeed push
     * cgPlaceOrder and the feed quotes into it.
     */
    PlaceOrderFormDataBinding placeOrderFormDataBinding;

    /**
     * servText is the warning shown by showSurveillanceDialog and also the message sent by
     * sendSetCautionaryMsgDetailsLog.
     */
    String segTokenKey = "", servText = "";
    /**
     * When true, callPlaceOrder shows the surveillance dialog first instead of placing the order
     * directly.
     */
    boolean isUnderServeliance;
    String scripName = "";

    /**
     * cgPOrder is the order passed in under CG_ORD_PARCELABLE. When it is non-null the form is
     * filled from it, and RT 2 on it switches margin, placement and field locking to the modify
     * path.
     */
    CgOrder cgPOrder;
    /**
     * Holds SID, TOKEN, BS, RT, PT and RL for the layout binding and for the tick and lot checks.
     */
    CgPlaceOrder cgPlaceOrder; // place order local obj
    /**
     * Wait in milliseconds between the last form change and the margin request.
     */
    private final long DEBOUNCED_DELAY = 1000; // 1 Sec

    /**
     * Square-off settings from the arguments. sqOffQty caps the quantity in validateInput, and
     * sqOffProduct, read only when isSqOffFromPos is true, selects the product chip.
     */
    String sqOffProduct;
    boolean isSqOffOrder, isSqOffFromPos;
    /**
     * callComputeBracketOrderRange computes nothing until both are true. The tick handler sets
     * isLtpRecevied and updateMasterBasedValue sets isMasterReceived.
     */
    boolean isLtpRecevied = false, isMasterReceived;
    /**
     * Set when the bracket range call is made, so the two triggers that check it make that call at
     * most once.
     */
    boolean isBracketRangeCall;
    /**
     * True when the form opens with an existing order. It enables the GTD change check in
     * validateInput and is cleared by any edit of the SL trigger field.
     */
    boolean isModifyOrder = false;
    boolean isModifyCallBOFirst = false;
    /**
     * Set as soon as a surveillance request starts, so only one request is made even when the
     * master arrives again.
     */
    boolean isSurvDataAvailable = false;
    /**
     * Marks that the first tick after start or resume has filled the price or the master values;
     * onPause clears it.
     */
    boolean isFirstLTPSet;
    /**
     * Screen name from the "from" argument. It is used in tracking events and to decide whether
     * the user must pick an exchange first.
     */
    private String orderPlacementCalledFrom = "";

    /**
     * Current chip names. Product names are UI names such as INTRADAY and are turned into codes in
     * placeOrder.
     */
    private String selectedProductType = "", selectedValidityType;
    private String selectedOrderType = "";

    /**
     * False when the form opens from holdings, the portfolio gain/loss screens, or a square-off
     * that did not come from positions. Quantity and price then stay unfocusable, and a tap shows
     * a prompt until an exchange row is chosen.
     */
    private boolean isDefaultExchangeSelected = true;

    // for Trail is on
    boolean isTrailOn = false;
    /**
     * True while the product chip listener runs. A rebuild started from that listener then keeps
     * the product chips and does not apply the stored default product again.
     */
    boolean isProductTypeChipChanged;

    String bracketError = "";


    /**
     * Set by callComputeBracketOrderRange from the tick and the entered price.
     */
    float orderPrice = 0F;
    float currentLTP = 0F;
    float basePrice = 0F;
    int count = 0;

    /**
     * Set by setUpProductList when an equity buy offers the MTF label although the user's product
     * set has no MTF. The chip is then greyed and uncheckable, and the activation view is shown.
     */
    private boolean isMTFDisabled;
    LinearLayout llActivateMTF;
    ConstraintLayout mtfDisableView;

    /**
     * Chip groups whose checked-change listeners, set in setUpClickListeners, drive
     * selectedProductType, selectedOrderType and selectedValidityType.
     */
    private ChipGroup chipGroupProductType, chipGroupOrderType, chipGroupValidityType;

    /**
     * Product suggested by the RESEARCH_PRODUCT_TYPE argument; setUpPlaceOrderFromResearch applies
     * it after the form is built.
     */
    String researchProduct;

    /**
     * Brokerage from the last successful margin response; openBrokerageDialog does nothing while
     * it is empty.
     */
    String brokerage="";
    /**
     * Leg sent in the last margin request, reused when the brokerage view is opened.
     */
    GetOrderMarginData.LegDetail legDetail;


    /**
     * Adds the help icon to the four labels whose taps show an explanatory snackbar in onClick.
     */
    private void addVectorDrawableToTextView() {
        CgUtils.setVectorForPreLollipop(textProfitPrice, R.drawable.ic_help_icon, getActivity(), 2);
        CgUtils.setVectorForPreLollipop(textSLTPrice, R.drawable.ic_help_icon, getActivity(), 2);
        CgUtils.setVectorForPreLollipop(textTrailMySL, R.drawable.ic_help_icon, getActivity(), 2);
        CgUtils.setVectorForPreLollipop(txtSLLimitPrice, R.drawable.ic_help_icon, getActivity(), 2);
    }

    /**
     * Chooses which exchange rows to show, then subscribes the feeds. With no other-exchange key
     * only one row is shown: segment 1 shows and checks the NSE row, any other segment the BSE
     * row, and input is enabled because no choice is left. With a key, both rows stay as laid out
     * and the user's tap decides.
     */
    private void bindDataReference() {
        if (otherSegmentToken == null || otherSegmentToken.isEmpty()) {
            if (segmentId == 1) {
                nseFeedLayout.setVisibility(View.VISIBLE);
                bseFeedLayout.setVisibility(View.GONE);
                nseRadio.setChecked(true);
            } else {
                nseFeedLayout.setVisibility(View.GONE);
                bseFeedLayout.setVisibility(View.VISIBLE);
                bseRadio.setChecked(true);
            }
            isDefaultExchangeSelected = true;
            enableQtyAndPrice();
        }

        // Subscribed again on each resume; onPause unsubscribes the same keys with the same
        // arguments.
        subscribeToWSFeeds(socketListener, new String[]{segTokenKey}, TAG, 127, 2);

        if (otherSegmentToken != null && !otherSegmentToken.isEmpty()) {
            subscribeToWSFeeds(socketListener, new String[]{otherSegmentToken}, TAG, 127, 2);
        }

    }

    /**
     * Asks the server for the approximate and available margin of the order as currently entered,
     * and shows both. It returns quietly while master, detail or the price text is missing, and
     * shows a snackbar for an empty, zero or unparsable quantity. It is reached through the
     * one-second debounce after chip and master changes, and directly from the refresh icon.
     */
    private void callGetOrderMarginAPI() {
        if (mScripMaster == null) {
            return;
        }
        if (detail == null) {
            return;
        }
        String strQuantity = editQty.getText().toString();
        if (TextUtils.isEmpty(strQuantity)) {
            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_enter_tot_quantity));
            return;
        }
        int qty;
        try {
            // Integer.parseInt throws for non-digits or for text beyond int range, for example
            // "99999999999"; both are reported as too large.
            qty = Integer.parseInt(strQuantity);
        } catch (NumberFormatException e) {
            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_qty_too_large));
            return;
        }

        if (qty == 0) {
            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_quantity_not_zero));
            return;
        }

        // Only some price text is needed. Under MARKET the hidden price field still holds its last
        // value, often the LTP set from a tick.
        if (editPrice.getText().toString().trim().isEmpty()) {
            return;
        }

        // Unique for each call: the user id, an underscore and the current milliseconds.
        String requestId = (userId + "_" + System.currentTimeMillis());
        // previous order price and quantity, used only when modifying an order
        float stopLossPrice = 0;
        // For a modify (RT 2) the request is type "M" and carries the existing order's OP and QTY;
        // a new order sends type "N" with both values zero.
        int stopLossLimitPrice = 0;
        String orderType = "N";

        if (cgPOrder != null && cgPOrder.RT == 2) {
            stopLossPrice = cgPOrder.OP;
            stopLossLimitPrice = cgPOrder.QTY;
            orderType = "M";
        }

        // price
        float price = CgUtils.getFloatFromString(editPrice.getText().toString());

        // The margin request sends "DELIVERY" for carry forward and "MTF" for the MTF label; other
        // product names go to OrderUtils.getOrderForCode unchanged.
        String productType = selectedProductType;

        if (productType.equalsIgnoreCase("CARRY FORWARD")) {
            productType = "DELIVERY";
        }

        if (selectedProductType.equalsIgnoreCase("BUY NOW PAY LATER (MTF)")) {
            productType = "MTF";
        }

        Integer buySell = bs;
        // strSid and tokenNo must be numeric; otherwise parseInt throws and the exception leaves
        // this method.
        Integer exchange = Integer.parseInt(strSid);

        // Prices go out as integers scaled by detail.DL and truncated: a price of 250.5 with DL
        // 100 becomes 25050.
        Integer buyWalletPrice = (int) (stopLossPrice * detail.DL);
        Integer quantity = stopLossLimitPrice;
        Integer sellWalletprice = (int) (price * detail.DL);
        Integer lotSize = qty;
        String orderFor = OrderUtils.getOrderForCode(productType);
        Integer tradingSymbol = Integer.parseInt(tokenNo);
        // orderPreference is the order type chip index: 0 for LIMIT or SL LIMIT, 1 for MARKET or
        // SL MARKET.
        Integer orderExchange = orderPreference;
        Integer preferenceExchange = 0;
        Integer instrument = 1;

        legDetail = new GetOrderMarginData.LegDetail(
                buySell,
                exchange,
                buyWalletPrice,
                quantity,
                sellWalletprice,
                lotSize,
                orderFor,
                tradingSymbol,
                orderExchange,
                preferenceExchange,
                instrument
        );

        List<GetOrderMarginData.LegDetail> legDetailList = Arrays.asList(legDetail);


        GetOrderMarginData csmData = new GetOrderMarginData(requestId, orderType, 1, legDetailList);

        // Tagged with TAG, so cancelPendingRequests(TAG) drops it.
        VolleyRequestQueue.getInstance(getActivity())
                .addToRequestQueue(CgWebRequestGenerator.getOrderMarginRequest(csmData, sharedPreferences.getString("access_token", ""), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String orderMarginResponseString) {

                        try {
                            CgUtils.showLog(TAG, "Response: " + orderMarginResponseString);

                            if (!TextUtils.isEmpty(orderMarginResponseString)) {
                                Gson gson = new Gson();
                                OrderMarginResponse orderMarginResponse = gson.fromJson(orderMarginResponseString, OrderMarginResponse.class);
                                // Margins are shown only for a success status that has mcg_data
                                // and the code "s-101". Any other code resets both labels to "₹
                                // --" and only logs the message.
                                if (orderMarginResponse.getStatus() == CgConstants.MCG_RESPONSE.SUCCESS.label && orderMarginResponse.getMcg_data() != null) {
                                    OrderMarginResponse.McgData mcgData = orderMarginResponse.getMcg_data();
                                    if ("s-101".equalsIgnoreCase(mcgData.getCode())) {
                                        if (mcgData.getData() != null) {
                                            if (mcgData.getData().getResult() != null) {
                                                OrderMarginResponse.McgData.Data.Result result = mcgData.getData().getResult();
                                                // Kept for openBrokerageDialog.
                                                brokerage=result.getBrokerage();
                                                tvAvailableMargin.setText("₹ " + CgScrip.setCurrencyFormat(Double.valueOf(result.getAvailableMargin()), 2));
                                                tvRequiredmargin.setText("₹ " + CgScrip.setCurrencyFormat(Double.valueOf(result.getApproxMargin()), 2));
                                                // Shortfall is approximate margin minus available
                                                // margin. For example, 1500 required and 1000
                                                // available gives 500, so the button is shown and
                                                // addFundAmount becomes "500.0". A zero or negative
                                                // result hides the button.
                                                double addFundValue = Double.parseDouble(result.getApproxMargin()) - Double.parseDouble(result.getAvailableMargin());
                                                if (addFundValue > 0) {
                                                    addFundAmount = String.valueOf(addFundValue);
                                                    tvAddFund.setVisibility(View.VISIBLE);
                                                    tvAddFund.setText("Add Funds (₹" + CgScrip.setCurrencyFormat(addFundValue, 2) + ")");
                                                } else
                                                    tvAddFund.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        tvAvailableMargin.setText("₹ --");
                                        tvRequiredmargin.setText("₹ --");
                                        String msgData = mcgData.getMessage();
                                        if (getActivity() != null) {
                                            if (msgData != null) {
                                                CgUtils.showLog(TAG, msgData);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // An empty body is treated as a connection failure: the progress
                                // dialog is hidden, a failure snackbar is shown, and a
                                // login-dialog tracking event is sent.
                                hideProgressDialogAndSnackBar();
                                if (getActivity() != null) {
                                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                                }
                                EventTracking.INSTANCE.sendLoginButtonClick(getActivity(), "LOGIN DIALOG", false);
                            }

                        } catch (Exception e) {
                            // Any parse or view error is swallowed, and the margin labels keep
                            // their previous values.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged; the labels keep their previous values.
                        CgUtils.showLog(TAG, "VolleyError " + error);
                    }
                }), TAG);
    }

    /**
     * For a flagged scrip, the Yes button of the surveillance dialog calls placeOrder; otherwise
     * the order is placed at once.
     */
    private void callPlaceOrder() {
        if (isUnderServeliance)
            showSurveillanceDialog();
        else
            placeOrder();
    }

    /**
     * Returns true only when the first price is strictly greater than the second, after trimming
     * and dropping commas. "1,200.50" against "1200" gives true, equal values give false, and
     * unparsable text gives false, which makes the callers' checks fail.
     */
    private boolean checkPriceIsGrater(String buyPrice, String sellPrice) {
        try {
            double dBuyVal = Double.parseDouble(buyPrice.trim().replace(",", ""));
            double dSellVal = Double.parseDouble(sellPrice.trim().replace(",", ""));
            if (dBuyVal > dSellVal) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, e.toString());
            return false;
        }
    }

    /**
     * Makes the main inputs unfocusable and dimmed until enableQtyAndPrice runs after an exchange
     * is picked.
     */
    private void disableQtyAndPrice() {
        editQty.setFocusable(false);
        editQty.setAlpha(CgUtils.isDisableView);
        editPrice.setFocusable(false);
        editPrice.setAlpha(CgUtils.isDisableView);
        editDiscloseQty.setFocusable(false);
        editDiscloseQty.setAlpha(CgUtils.isDisableView);
        editTriggerPrice.setFocusable(false);
        editTriggerPrice.setAlpha(CgUtils.isDisableView);
    }

    /**
     * Restores focus and full opacity to the main inputs and marks an exchange as chosen. When an
     * existing order has PRT "B" it returns at once, leaving both the inputs and the flag
     * unchanged.
     */
    private void enableQtyAndPrice() {
        if (cgPOrder != null) {
            if (cgPOrder.PRT.contentEquals("B")) {
                return;
            }
        }
        editQty.setFocusableInTouchMode(true);
        editQty.setFocusable(true);
        editQty.setAlpha(CgUtils.isEnableView);
        editQty.requestFocus();

        editPrice.setFocusableInTouchMode(true);
        editPrice.setFocusable(true);
        editPrice.setAlpha(CgUtils.isEnableView);

        editDiscloseQty.setFocusableInTouchMode(true);
        editDiscloseQty.setFocusable(true);
        editDiscloseQty.setAlpha(CgUtils.isEnableView);

        editTriggerPrice.setFocusableInTouchMode(true);
        editTriggerPrice.setFocusable(true);
        editTriggerPrice.setAlpha(CgUtils.isEnableView);

        // Stops the click listeners from prompting for an exchange.
        isDefaultExchangeSelected = true;
    }

    /**
     * For segments 1, 3 and 15 the other-exchange key is looked up when it is not yet known, and
     * that lookup's callback does the binding. Other segments bind with their own key only.
     */
    private void getCorrespondingExchangeToken() {
        switch (segmentId) {
            case 1:
            case 3:
            case 15: {
                if (!otherSegmentToken.isEmpty()) {
                    bindDataReference();
                } else {
                    getFirebaseIdForAllExchangesList();
                }
            }
            break;

            default:
                bindDataReference();
                break;
        }
    }

    /**
     * Returns the trimmed description of the first entry for the given exchange, or "" when no
     * entry matches or that entry has no description. Later entries for the same exchange are not
     * looked at.
     */
    public static String getExchangeText(SurveillanceMsgModel surveillanceMsgModel, String exchange) {
        String exchangeName = "";
        for (MessageDesc obj : surveillanceMsgModel.getMessageDescs()) {
            if (obj.getsExchange().equals(exchange)) {
                if (obj.getsSurvMeasureDescription() != null) {
                    exchangeName = obj.getsSurvMeasureDescription().trim();
                }
                break;
            }
        }
        return exchangeName;
    }

    /**
     * Arguments are set here because onCreate reads them.
     */
    public static CgOrderPlacementFragment getInstance(Bundle bundle) {
        CgOrderPlacementFragment fragment = new CgOrderPlacementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches the master record for a "sid-token" key and stores it; a null key is ignored. On
     * success the record is cached by its own SID (1 goes to the NSE cache, others to the BSE
     * cache) and is applied through updateMasterBasedValue only once an exchange radio is checked.
     * A false status, a detached view, a parse error or a network error leaves isMasterReceived
     * false, so the place button can request again.
     */
    private void getScriptMasterEntity(String token) {
        if (token == null) {
            return;
        }
        CgUtils.showLog(TAG, "getScriptMasterEntity " + token);
        showProgressDialog();
        VolleyRequestQueue.getInstance(getActivity())
                .addToRequestQueue(CgWebRequestGenerator.getMasterTokenRequest(token, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String urlResponse) {
                        try {
                            // The response may arrive after the view is gone; then nothing is
                            // applied and the case is recorded in Crashlytics.
                            if (getActivity() != null && view != null) {
                                CgUtils.showLog(TAG, "Response: " + urlResponse);
                                Gson gson = new Gson();
                                MasterResponseData masterResponseData = gson.fromJson(urlResponse, MasterResponseData.class);
                                if (masterResponseData != null && masterResponseData.getStatus()) {
                                    mScripMaster = masterResponseData.getData();
                                    if (mScripMaster.getSID() == 1)
                                        mNSEScripMaster = mScripMaster;
                                    else
                                        mBSEScripMaster = mScripMaster;

                                    if (nseRadio.isChecked() || bseRadio.isChecked())
                                        updateMasterBasedValue();
                                } else {
                                    isMasterReceived = false;
                                    FirebaseCrashlytics.getInstance().recordException(new Exception("ScripMaster from API not found for " + token));
                                    CgUtils.showLog(TAG, "ScripMaster from API not found for ");
                                }
                            } else {
                                isMasterReceived = false;
                                FirebaseCrashlytics.getInstance().recordException(new Exception("OrderPlacement view is null "));
                                CgUtils.showLog(TAG, "inside else of single event listener");
                            }

                            // The progress dialog is hidden on the failure branches above as well
                            // as on success.
                            hideProgressDialogAndSnackBar();
                            if (editQty != null)
                                editQty.requestFocus();

                        } catch (Exception e) {
                            isMasterReceived = false;
                            CgUtils.showLog(TAG, "getScriptMasterEntity:- " + e);
                            hideProgressDialogAndSnackBar();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        isMasterReceived = false;
                        CgUtils.showLog(TAG, error.getMessage());
                        hideProgressDialogAndSnackBar();
                    }
                }));
    }

    /**
     * Hides the progress dialog and the current snackbar when they are showing, and does nothing
     * for either one otherwise.
     */
    private void hideProgressDialogAndSnackBar() {
        if (progressDialog != null)
            if (progressDialog.isShowing() && getActivity() != null)
                progressDialog.dismiss();

        if (snackbar != null)
            if (snackbar.isShown())
                snackbar.dismiss();
    }

    /**
     * Needs a live activity and the sharedPreferences set in onCreate. Loads the order type names,
     * builds the progress dialog and, once, the "fetching" snackbar that
     * callComputeBracketOrderRange shows, and reads the stored trading preference for this asset
     * and user.
     */
    private void initializeDefaultValues() {
        resources = getActivity().getResources();
        CURR_ORDER = NORMAL;
        orderList = resources.getStringArray(R.array.array_orderType);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.stringPleasewait));

        // Created only once; setUpPlaceOrderView replaces it when it needs to show its own
        // message.
        if (snackbar == null) {
            snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                    getActivity().getResources().getString(R.string.str_fetching_wait), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
        }

        CgTradingPreferenceRepository cgTradingPreferenceRepository = new CgTradingPreferenceRepository(getActivity().getApplication());
        cgTradingPreferenceEntity = cgTradingPreferenceRepository.getTradingPreferenceEntityByExchange(getActivity(), CgUtils.getAssetNameBySegmentId(segmentId), sharedPreferences.getString("uname", ""));
    }

    /**
     * Finds every view and registers the fragment as click, switch and text listener. Every other
     * method expects these fields to be set, so onCreateView runs this first.
     */
    private void initializeViewControls() {
        layoutProduct = (LinearLayout) view.findViewById(R.id.layout_product_type);
        layoutOrderType = (LinearLayout) view.findViewById(R.id.layout_order_type);
        textLot = (TextView) view.findViewById(R.id.text_lot_size);
        textNetQty = (TextView) view.findViewById(R.id.text_net_qty);
        layoutDiscloseQty = (LinearLayout) view.findViewById(R.id.layout_disclose_quantity);
        layoutTriggerPrice = (LinearLayout) view.findViewById(R.id.layout_trigger_price);
        layoutPrice = (LinearLayout) view.findViewById(R.id.layout_price);
        layoutPriceLabel = (LinearLayout) view.findViewById(R.id.layout_price_label);
        layoutProfitOrderPrice = (LinearLayout) view.findViewById(R.id.layout_profit_order_price);
        layoutSLTriggerPrice = (LinearLayout) view.findViewById(R.id.layout_sl_trigger_price);
        layoutSLLimitMsg = (TextView) view.findViewById(R.id.layout_sl_trigger_limit_msg);
        layoutSLLimitPrice = (LinearLayout) view.findViewById(R.id.layout_sl_limit_price);
        textSLPriceRangeLabel = (TextView) view.findViewById(R.id.txt_sl_price_range_label);
        layoutTrailMySL = (LinearLayout) view.findViewById(R.id.layout_trail_my_sl);
        layoutTrailMySLInput = (LinearLayout) view.findViewById(R.id.layout_trail_my_sl_in);
        layoutValidity = (LinearLayout) view.findViewById(R.id.layout_validity);
        layoutValidUpto = (LinearLayout) view.findViewById(R.id.layout_valid_upto);
        layoutSlSwitch = (LinearLayout) view.findViewById(R.id.layout_sl_switch);
        layoutAmo = (LinearLayout) view.findViewById(R.id.layout_amo);
        layoutTradeSmartOrder = (LinearLayout) view.findViewById(R.id.layout_trade_smart_order);
        layoutSL = (LinearLayout) view.findViewById(R.id.layout_sl);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        chipGroupProductType = (ChipGroup) view.findViewById(R.id.chipGroupProductType);
        chipGroupOrderType = (ChipGroup) view.findViewById(R.id.chipGroupOrderType);
        chipGroupValidityType = (ChipGroup) view.findViewById(R.id.chipGroupValidityType);

        textQtyLabel = (TextView) view.findViewById(R.id.text_qty_label);
        textProfitPrice = (TextView) view.findViewById(R.id.text_profit_price_label);
        textSLTPrice = (TextView) view.findViewById(R.id.text_sl_trigger_price_label);
        tvBrokerageCharges = (TextView) view.findViewById(R.id.tvCharges);
        textTrailMySL = (TextView) view.findViewById(R.id.text_trail_my_sl_label);
        textSL = (TextView) view.findViewById(R.id.text_sl);
        textSLQtyLabel = (TextView) view.findViewById(R.id.text_sl_qty);
        textValidUpto = (TextView) view.findViewById(R.id.text_valid_upto);
        textAmo = (TextView) view.findViewById(R.id.text_amo);
        txtSLLimitPrice = (TextView) view.findViewById(R.id.txt_sl_limit_price);
        addVectorDrawableToTextView();

        editQty = (EditText) view.findViewById(R.id.edit_qty);
        editPrice = (EditText) view.findViewById(R.id.edit_price);
        editTriggerPrice = (EditText) view.findViewById(R.id.edit_trigger_price);
        editProfitOrderPrice = (EditText) view.findViewById(R.id.edit_profit_order_price);
        editSLTPrice = (EditText) view.findViewById(R.id.edit_sl_trigger_price_value);
        editSLLimitPrice = (EditText) view.findViewById(R.id.edit_sl_limit_price);
        editMktPMoved = (EditText) view.findViewById(R.id.edit_mkt_price_moved);
        editTrailSL = (EditText) view.findViewById(R.id.edit_trail_sl_price_value);
        editDiscloseQty = (EditText) view.findViewById(R.id.edit_disclose_quantity);
        switchTrailMySL = (Switch) view.findViewById(R.id.switch_sl_trail);
        switchSL = (Switch) view.findViewById(R.id.switch_sl);
        switchAmo = (Switch) view.findViewById(R.id.switch_amo);
        layoutPlaceOrder = (RelativeLayout) view.findViewById(R.id.layout_place_order);
        tvPlaceOrder = (TextView) view.findViewById(R.id.tvPlaceOrder);
        tvAddFund = (Button) view.findViewById(R.id.tvAddFund);
        // feed layouts for NSE and BSE
        nseFeedLayout = (RelativeLayout) view.findViewById(R.id.nseFeedLayout);
        bseFeedLayout = (RelativeLayout) view.findViewById(R.id.bseFeedLayout);
        nseRadio = (RadioButton) view.findViewById(R.id.radioNSE);
        bseRadio = (RadioButton) view.findViewById(R.id.radioBSE);
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        mtfDisableView = (ConstraintLayout) view.findViewById(R.id.mtfDisableView);
        llActivateMTF = (LinearLayout) view.findViewById(R.id.llActivateMTF);

        // The info icon opens a popup with the MTF explanation.
        ImageView mtfInfo = view.findViewById(R.id.mtfInfo);
        mtfInfo.setOnClickListener(view -> {
            CgUtils.showPopUpWindow(getContext(), getString(R.string.mtf_info), mtfInfo, false);
        });
        layoutProduct.setOnClickListener(this);
        layoutOrderType.setOnClickListener(this);
        layoutSLLimitMsg.setOnClickListener(this);
        layoutValidity.setOnClickListener(this);
        layoutValidUpto.setOnClickListener(this);
        tvPlaceOrder.setOnClickListener(this);
        tvAddFund.setOnClickListener(this);
        textProfitPrice.setOnClickListener(this);
        textSLTPrice.setOnClickListener(this);
        tvBrokerageCharges.setOnClickListener(this);
        textTrailMySL.setOnClickListener(this);
        textSL.setOnClickListener(this);
        textAmo.setOnClickListener(this);
        txtSLLimitPrice.setOnClickListener(this);
        switchTrailMySL.setOnCheckedChangeListener(this);
        switchSL.setOnCheckedChangeListener(this);
        switchAmo.setOnCheckedChangeListener(this);
        imgClose.setOnClickListener(this);
        rvMarginLayout = view.findViewById(R.id.rvMarginLayout);
        rvServeilance = view.findViewById(R.id.rvServeilance);
        tvRequiredmargin = view.findViewById(R.id.tvRequiredmargin);
        tvAvailableMargin = view.findViewById(R.id.tvAvailableMargin);
        tvServ = view.findViewById(R.id.tvServ);
        ivRefreshMargin = view.findViewById(R.id.iv_refresh_margin);

        ivRefreshMargin.setOnClickListener(this);

        // These fields share the fragment's onTextChanged, which finds the changed field by the
        // hash code of its text and restyles it.
        editQty.addTextChangedListener(this);

        editDiscloseQty.addTextChangedListener(this);

        editTriggerPrice.addTextChangedListener(this);

        editProfitOrderPrice.addTextChangedListener(this);

        editProfitOrderPrice.addTextChangedListener(this);

        editSLLimitPrice.addTextChangedListener(this);

        editTrailSL.addTextChangedListener(this);

        editMktPMoved.addTextChangedListener(this);
    }

    /**
     * Checks the entered price against the tick size in cgPlaceOrder.PT using exact decimal
     * arithmetic. With a tick of "0.05", "101.15" leaves a remainder of 0 and passes, while
     * "101.13" leaves 0.03 and fails. An empty or zero tick, or any parse error, passes the check.
     */
    private boolean isPriceMultipleOfTickPrice(String strPriceEntered) {
        try {
            String strTiCURRPrice = cgPlaceOrder.PT;
            String strBSEPrice = (TextUtils.isEmpty(strTiCURRPrice) ? "0" : strTiCURRPrice);
            BigDecimal tickValue = new BigDecimal(strBSEPrice);
            BigDecimal priceEntered = new BigDecimal(strPriceEntered);

            if (tickValue.compareTo(BigDecimal.ZERO) == 0)
                return true;

            if (priceEntered.remainder(tickValue).compareTo(BigDecimal.ZERO) == 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Checks that the quantity is a whole multiple of cgPlaceOrder.RL: with RL 50, 150 passes and
     * 120 (remainder 20) fails. A zero RL or a parse error passes.
     */
    private boolean isQuantityMultiple() {
        try {
            BigDecimal lotSiCURR = new BigDecimal(cgPlaceOrder.RL);
            BigDecimal quantityEntered = new BigDecimal(editQty.getText().toString().trim());

            if (lotSiCURR.compareTo(BigDecimal.ZERO) == 0)
                return true;
            if (quantityEntered.remainder(lotSiCURR).compareTo(BigDecimal.ZERO) == 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Opens the brokerage view only after a margin response has set brokerage, a request has set
     * legDetail, and detail is present; otherwise the tap does nothing.
     */
    private void openBrokerageDialog() {
        try {
            if (getActivity() == null)
                return;

            if (TextUtils.isEmpty(brokerage)||brokerage.isEmpty())
                return;


            if(legDetail!=null&&detail!=null) {
                CgUtils.showWebViewInAlert(getActivity(), userId, groupId, sessionId, legDetail, mScripMaster,brokerage,selectedProductType,detail.DL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isUnderServeliance from the surveillance response. Segment 1 looks up "NSE" and any
     * other segment "BSE". A non-empty description is wrapped in the two surveillance strings to
     * form servText; no entries or no description clears the flag.
     */
    private void parseSurvMessage() {
        if (surveillanceMsgModel == null
                || surveillanceMsgModel.getMessageDescs() == null
                || surveillanceMsgModel.getMessageDescs().isEmpty()) {
            isUnderServeliance = false;
            return;
        }
        String exchange = "";
        String exchangeMessage = "";

        if (segmentId == 1)
            exchange = "NSE";
        else
            exchange = "BSE";

        exchangeMessage = getExchangeText(surveillanceMsgModel, exchange);

        if (exchangeMessage == null || exchangeMessage.isEmpty()) {
            isUnderServeliance = false;
        } else {
            servText = getString(R.string.str_serveilance) + exchangeMessage + getString(R.string.str_serveilance_end);
            isUnderServeliance = true;
        }
    }

    /**
     * Builds the CgOrder from the master, the quote and the visible fields, then opens the
     * confirmation screen. It needs mScripMaster, detail and cgPlaceOrder to be set; onClick
     * checks the first two before calling. Expiry, strike and option fields are filled according
     * to the filter name, and a modify (RT 2) copies its identity fields from cgPOrder.
     */
    private void placeOrder() {
        CgOrder cgOrder = new CgOrder();
        // The master _id has the form "sid-token", and its second part becomes TN, so "1-2885"
        // gives 2885.
        String strSCRIPINFO[] = mScripMaster.get_id().split("-");

        int token = Integer.parseInt(strSCRIPINFO[1]);

        CgUtils.showLog(TAG, "SID : " + mScripMaster.getSID() + " Detail SID: " + detail.SID);

        // A master SID of 0 falls back to the quote's SID.
        cgOrder.SID = (mScripMaster.getSID() == 0 ? detail.SID : mScripMaster.getSID());

        cgOrder.TN = token;
        cgOrder.BS = cgPlaceOrder.BS;
        cgOrder.RT = cgPlaceOrder.RT;
        cgOrder.OT = OrderUtils.getOrderTypeCode(selectedOrderType);
        // Equity product names are mapped to the codes used for placement: INTRADAY becomes MARGIN
        // and the MTF label becomes MTF. This writes selectedProductType itself, so the field
        // keeps the mapped name afterwards.
        if (CgUtils.getAssetNameBySegmentId(cgOrder.SID).contentEquals("EQUITY")) {
            if (selectedProductType.equalsIgnoreCase("INTRADAY"))
                selectedProductType = "MARGIN";

            if (selectedProductType.equalsIgnoreCase("BUY NOW PAY LATER (MTF)")) {
                selectedProductType = "MTF";
            }
        }
        cgOrder.PRT = OrderUtils.getOrderForCode(selectedProductType);
        cgOrder.VAL = String.valueOf(OrderUtils.getValidityIdByName(selectedValidityType));
        cgOrder.SY = mScripMaster.getSY();
        cgOrder.SP = mScripMaster.getSP();
        cgOrder.EXD = "";
        cgOrder.OP_T = mScripMaster.getCA();
        cgOrder.SE = mScripMaster.getSE();
        cgOrder.DL = mScripMaster.getPBA();
        cgOrder.DE = scripName;
        cgOrder.P_NUM = CgUtils.getFloatFromString(mScripMaster.getPN());
        cgOrder.P_DEN = CgUtils.getFloatFromString(mScripMaster.getPD());
        String strCON = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // CON is "99" followed by six digits of the current milliseconds, namely the last seven
        // digits without the final one; a value ending in 1234567 gives "99123456".
        cgOrder.CON = String.valueOf(99) + strCON.substring(strCON.length() - 7, strCON.length() - 1);
        cgOrder.PR_C = "";
        cgOrder.EX = "0";
        cgOrder.ET = "0";
        cgOrder.GON = "0";
        cgOrder.MPP = "0";
        // A literal "null" IN is treated like an empty one.
        if (!TextUtils.isEmpty(mScripMaster.getIN()) && !mScripMaster.getIN().contentEquals("null")) {
            cgOrder.IN = mScripMaster.getIN();
        } else {
            cgOrder.IN = "";
        }

        cgOrder.QTY = CgUtils.getIntFromString(editQty.getText().toString());

        cgOrder.OP = 0;
        // A hidden price (MARKET types) sends OP 0 here; the bracket branch below may then set it
        // from the feed.
        if (layoutPrice.getVisibility() == View.VISIBLE) {
            cgOrder.OP = CgUtils.getFloatFromString(editPrice.getText().toString());
        }
        cgOrder.D_QTY = 0;
        if (layoutDiscloseQty.getVisibility() == View.VISIBLE) {
            cgOrder.D_QTY = CgUtils.getIntFromString(editDiscloseQty.getText().toString());
        }
        cgOrder.TP = 0;
        if (layoutTriggerPrice.getVisibility() == View.VISIBLE) {
            cgOrder.TP = CgUtils.getFloatFromString(editTriggerPrice.getText().toString());
        }
        cgOrder.GTD = 0;
        // GTD carries the number of days from today to calValidUpto, and is set only while the
        // date row is shown.
        if (layoutValidUpto.getVisibility() == View.VISIBLE) {
            cgOrder.GTD = CgUtils.getNumberOfDaysNew(calValidUpto);
        }

        // When amo is selected
        if (layoutAmo.getVisibility() == View.VISIBLE) {
            // AMO appends " AMO" to the product name before the code lookup, for example "DELIVERY
            // AMO", and sets the AMO flag.
            if (switchAmo.isChecked()) {
                cgOrder.PRT = OrderUtils.getOrderForCode(selectedProductType + " AMO");
                cgOrder.AMO = true;
            }
        } else {
            // With the AMO row hidden, a modify keeps the existing order's PRT instead of the
            // newly computed one.
            if (cgPlaceOrder.RT == 2)
                cgOrder.PRT = cgPOrder.PRT;
        }

        // The filter name, built from SID and IN, decides which of EXD, SP and OP_T are filled;
        // any other name keeps the values set above.
        String filterType = CgUtils.getFilterNameForPlaceOrder(String.valueOf(mScripMaster.getSID()), mScripMaster.getIN());

        switch (filterType) {
            case "EQUITY CASH": {
                cgOrder.EXD = "";
                cgOrder.SP = 0;
                break;
            }
            case "EQUITY FUTURES":
            case "CURRENCY FUTURES":
            case "COMMODITY FUTURES": {
                // A parse failure is logged and leaves EXD as the empty string set above, with
                // OP_T and SP already cleared.
                try {
                    cgOrder.OP_T = "";
                    cgOrder.SP = 0;
                    cgOrder.EXD = CgUtils.ConvertLongToDateUnix(CgUtils.expiryDateFormat.parse(mScripMaster.getEXD()).getTime() + "", true);
                } catch (ParseException e) {
                    e.printStackTrace();
                    CgUtils.showLog(TAG, "Error " + e.toString());
                } catch (Exception e) {
                    CgUtils.showLog(TAG, "Error " + e.toString());
                }
                break;
            }
            case "EQUITY OPTIONS":
            case "CURRENCY OPTIONS": {
                try {
                    // Options carry the trimmed option type and the strike price formatted by
                    // getFormatedPriceMultiple from SP and PBA.
                    cgOrder.OP_T = mScripMaster.getOT().trim();
                    String strFormatedPrice = CgUtils.getFormatedPriceMultiple(String.valueOf(mScripMaster.getSID()), String.valueOf(mScripMaster.getSP()), String.valueOf(mScripMaster.getPBA()));
                    cgOrder.SP = CgUtils.getFloatFromString(strFormatedPrice);
                    cgOrder.EXD = CgUtils.ConvertLongToDateUnix(CgUtils.expiryDateFormat.parse(mScripMaster.getEXD()).getTime() + "", true);
                } catch (ParseException e) {
                    e.printStackTrace();
                    CgUtils.showLog(TAG, "Error " + e.toString());
                } catch (Exception e) {
                    CgUtils.showLog(TAG, "Error " + e.toString());
                }
                break;
            }
        }
        // PRT "B" orders read the profit, stop-loss and, when visible, the trail and limit fields
        // with Float.parseFloat, which throws on empty text; that exception leaves placeOrder.
        if (cgOrder.PRT.contentEquals("B")) {
            cgOrder.SL_LP = cgPlaceOrder.SL_LP;

            if (layoutSLLimitPrice.getVisibility() == View.VISIBLE) {
                cgOrder.SL_LP = Float.parseFloat(editSLLimitPrice.getText().toString());
            }

            cgOrder.SL_TP = Float.parseFloat(editSLTPrice.getText().toString());
            cgOrder.POP = Float.parseFloat(editProfitOrderPrice.getText().toString());

            // The trail values stay 0 unless the trail input row is visible.
            cgOrder.LTP_JP = 0;
            cgOrder.SL_JP = 0;

            if (layoutTrailMySLInput.getVisibility() == View.VISIBLE) {
                cgOrder.LTP_JP = Float.parseFloat(editMktPMoved.getText().toString());
                cgOrder.SL_JP = Float.parseFloat(editTrailSL.getText().toString());
            }
            cgOrder.BO_ID = 0;

            cgOrder.MOI = 0;
            // VAL is fixed in this branch, replacing the chosen validity: "1" by default, "2" for
            // SID 3, and "0" for SID 11 or 5.
            cgOrder.VAL = "1";
            cgOrder.MPP = "0";

            if (cgOrder.SID == 3) {
                cgOrder.VAL = "2";
            }
            if (cgOrder.SID == 11 || cgOrder.SID == 5) {
                cgOrder.VAL = "0";
            }

            // For a market order in this branch, OP comes from getMarketPrice and MPP from the SID
            // group: 100, 200 or 500, with factors 1, 2 and 5. In the last group the price is read
            // from nseFeedDetail when the master SID is 1, and from bseFeedDetail otherwise,
            // not from detail. That feed must already have ticked.
            if (selectedOrderType.contentEquals("MARKET")) {

                if (mScripMaster.getSID() == 13 || mScripMaster.getSID() == 11) {
                    cgOrder.MPP = "100";
                    cgOrder.OP = CgOrder.getMarketPrice(cgOrder.SID, cgOrder.BS, detail.DL, detail.LTP, 1F, mScripMaster.getPT(), detail.UCL, detail.LCL);
                } else if (cgOrder.SID == 5 || cgOrder.SID == 7 || cgOrder.SID == 8) {
                    cgOrder.MPP = "200";
                    cgOrder.OP = CgOrder.getMarketPrice(cgOrder.SID, cgOrder.BS, detail.DL, detail.LTP, 2F, mScripMaster.getPT(), detail.UCL, detail.LCL);
                } else {
                    cgOrder.MPP = "500";
                    if (mScripMaster.getSID() != 1) {
                        cgOrder.OP = CgOrder.getMarketPrice(cgOrder.SID, cgOrder.BS, bseFeedDetail.DL, bseFeedDetail.LTP, 5F, mScripMaster.getPT(), bseFeedDetail.UCL, bseFeedDetail.LCL);
                    } else {
                        cgOrder.OP = CgOrder.getMarketPrice(cgOrder.SID, cgOrder.BS, nseFeedDetail.DL, nseFeedDetail.LTP, 5F, mScripMaster.getPT(), nseFeedDetail.UCL, nseFeedDetail.LCL);
                    }
                    CgUtils.showLog(TAG, "Order price : " + cgOrder.OP);
                }
            }
        }
        // A modify keeps the existing order's identity and pricing fields and copies its GON into
        // M_GON. For PRT "B" it also keeps BO_ID and sets MOI to 31.
        if (cgPlaceOrder.RT == 2) {

            cgOrder.CON = cgPOrder.CON;
            cgOrder.PR_C = cgPOrder.PR_C;
            cgOrder.EX = cgPOrder.EX;
            cgOrder.EXD = cgPOrder.EXD;
            cgOrder.SP = cgPOrder.SP;
            cgOrder.OP_T = cgPOrder.OP_T;
            cgOrder.ET = cgPOrder.ET;
            cgOrder.RT = cgPOrder.RT;
            cgOrder.BS = cgPOrder.BS;
            cgOrder.GON = cgPOrder.GON;
            cgOrder.MPP = cgPOrder.MPP;
            cgOrder.DE = cgPOrder.DE;
            cgOrder.M_GON = cgPOrder.GON;
            cgOrder.TRQ = cgPOrder.TRQ;

            if (cgOrder.PRT.contentEquals("B")) {
                cgOrder.BO_ID = cgPOrder.BO_ID;
                cgOrder.MOI = 31;
            } else if (cgOrder.PRT.contentEquals("C")) {
            }
        } else {
            if (cgPlaceOrder.RT == 7) {
                if (cgOrder.PRT.contentEquals("B")) {
                }
            }
        }

        // Keys read by the confirmation screen; the square-off keys are the same ones onCreate
        // reads.
        Bundle bundle = new Bundle();
        Fragment fragment = CgOrderConfirmationFragmentNew.getInstance();
        bundle.putParcelable("CG_ORD_PARCELABLE", cgOrder);
        bundle.putParcelable("master", mScripMaster);

        // IS_NEW_TRAIL is passed on only when it came in with the arguments.
        if (isTrailOn)
            bundle.putBoolean(CgConstants.IS_NEW_TRAIL, true);

        if (series != null && !series.isEmpty()) {
            bundle.putString("SERIES", series);
        }
        if (isSqOffOrder) {
            bundle.putBoolean("IS SQ OFF ORDER", true);
            bundle.putBoolean("IS SQ OFF FROM POS", isSqOffFromPos);
            bundle.putInt(CgUtils.SQUARE_OFF_QUANTITY, sqOffQty);
            if (isSqOffFromPos) {
                bundle.putString(CgUtils.SQ_OFF_NET_PRODUCT_TYPE, sqOffProduct);
            }
        }
        fragment.setArguments(bundle);

        try {
            // The screen switch happens only inside OrderProcessingActivity. The submit event is
            // sent in either case, and errors are only printed.
            if (getActivity() != null && getActivity() instanceof OrderProcessingActivity) {
                ((OrderProcessingActivity) getActivity()).switchFragment(fragment, TAG, false);
            }
            EventTracking.INSTANCE.sendPlaceOrderSubmitClick(buyOrSell, orderPlacementCalledFrom, scripName, String.valueOf(segmentId), tokenNo, requireContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounces margin requests. Each call cancels the pending timer and, for non-empty text,
     * schedules callGetOrderMarginAPI DEBOUNCED_DELAY later on the UI thread, so three chip
     * changes within one second give a single request, one second after the last change. The text
     * is only tested for emptiness; callers pass labels such as "product".
     */
    private void recalculateMarginRequiredWithTimer(CharSequence mText) {
        marginTimer.cancel();
        marginTimer = new Timer();
        if (!TextUtils.isEmpty(mText)) {
            int textLength = mText.length();
            if (textLength >= 1) {
                marginTimer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    final Activity activity = getActivity();
                                    // The timer thread runs after a delay, so by then the activity
                                    // may be gone or finishing.
                                    if (activity != null && !activity.isFinishing()) {
                                        try {
                                            activity.runOnUiThread(() -> callGetOrderMarginAPI());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        DEBOUNCED_DELAY //delay in milliseconds
                );
            }
        }
    }

    /**
     * Fills the form from cgPOrder. The order type is set first, then the product, then the
     * validity, because the validity list depends on both. OT 1 selects index 0 and OT 2 index 1,
     * both with SL off; OT 3 selects SL LIMIT and any other value SL MARKET, both with SL on.
     */
    private void setPreviousOrderValues() {
        setUpPlaceOrderView(NORMAL);

        switch (cgPOrder.OT) {
            case 1: {
                orderPreference = 0;
                switchSL.setChecked(false);
                if (orderList.length > orderPreference)
                    updateOrderTypeChipSelection(orderList[orderPreference]);
            }
            break;

            case 2: {
                orderPreference = 1;
                switchSL.setChecked(false);
                if (orderList.length > orderPreference)
                    updateOrderTypeChipSelection(orderList[orderPreference]);
            }
            break;

            case 3: {
                orderPreference = 0;
                // When the switch was off, turning it on fires onCheckedChanged, which renames the
                // chips to SL LIMIT and SL MARKET; the next call then labels the chip at
                // orderPreference.
                switchSL.setChecked(true);
                updateOrderTypeChipSelection(resources.getString(R.string.sl_limit));
            }
            break;

            default: {
                orderPreference = 1;
                switchSL.setChecked(true);
                updateOrderTypeChipSelection(resources.getString(R.string.sl_market));
            }
            break;
        }

        setupViewForOrderType(segmentId);
        // The UI name is the reverse of placeOrder's mapping. " AMO" is stripped and the AMO
        // switch turned on, and for equity MARGIN shows as INTRADAY and MTF as the MTF label.
        selectedProductType = OrderUtils.getUIProductTypeFromCode(cgPOrder.PRT);
        if (cgPOrder.AMO) {
            selectedProductType = selectedProductType.replace(" AMO", "");
            switchAmo.setChecked(true);
        }

        if (CgUtils.getAssetNameBySegmentId(cgPOrder.SID).contentEquals("EQUITY")) {
            if (selectedProductType.equalsIgnoreCase("MARGIN"))
                selectedProductType = "INTRADAY";

            if (selectedProductType.equalsIgnoreCase("MTF"))
                selectedProductType = "BUY NOW PAY LATER (MTF)";
        }

        updateProductForIndex();
        updateProductTypeChipSelection(selectedProductType);
        setValidityAmoLot(segmentId);

        // The VAL id is looked up in the validity list just built for this segment, order type and
        // product.
        selectedValidityType = OrderUtils.getValidityNameById(CgUtils.getIntFromString(cgPOrder.VAL), Arrays.asList(validityList));
        updateValidityIndex();
        updateValidityTypeChipSelection();
        setViewForValidityUpto(segmentId);

        // The GTD date becomes today plus cgPOrder.GTD days, only for the segments where the date
        // row is shown; setViewForValidityUpto above had reset it to tomorrow.
        if (selectedValidityType.contentEquals("GTD")) {
            if (segmentId == 1 || segmentId == 3 || segmentId == 5 || segmentId == 6 || segmentId == 7 || segmentId == 8) {
                calValidUpto = Calendar.getInstance();
                calValidUpto.add(Calendar.DAY_OF_YEAR, cgPOrder.GTD);
                String strdateTo = simpleDateFormat.format(calValidUpto.getTime());
                textValidUpto.setText(strdateTo);
            }
        }

        // Quantity and trigger are restored only when they are non-zero. Disclose quantity and
        // trigger are cleared first, so no earlier value remains.
        if (editQty.getVisibility() == View.VISIBLE && cgPOrder.QTY != 0) {
            editQty.setText(String.valueOf(cgPOrder.QTY));
        }
        editDiscloseQty.setText("");
        if (layoutDiscloseQty.getVisibility() == View.VISIBLE && cgPOrder.D_QTY != 0) {
            editDiscloseQty.setText(String.valueOf(cgPOrder.D_QTY));
        }
        if (layoutPrice.getVisibility() == View.VISIBLE) {
            editPrice.setText(String.valueOf(cgPOrder.OP));
        }
        editTriggerPrice.setText("");
        if (layoutTriggerPrice.getVisibility() == View.VISIBLE && cgPOrder.TP != 0) {
            editTriggerPrice.setText(String.valueOf(cgPOrder.TP));
        }

        // A modify shows the remaining quantity, QTY minus TRQ (for example, 100 and 40 give 60).
        // It also locks the product chips, AMO and the other exchange's row.
        if (cgPOrder.RT == 2) {

            int totalQty = (cgPOrder.QTY - cgPOrder.TRQ);
            editQty.setText(String.valueOf(totalQty));
            chipGroupProductType.setEnabled(false);
            chipGroupProductType.setClickable(false);
            chipGroupProductType.setAlpha(CgUtils.isDisableView);
            chipGroupProductType.clearCheck();
            chipGroupProductType.check(productPreference);
            switchAmo.setEnabled(false);
            layoutAmo.setAlpha(CgUtils.isDisableView);

            if (cgPOrder.SID == 1) {
                bseFeedLayout.setEnabled(false);
                bseFeedLayout.setAlpha(CgUtils.isDisableView);
                bseRadio.setEnabled(false);
            } else {
                nseFeedLayout.setEnabled(false);
                nseFeedLayout.setAlpha(CgUtils.isDisableView);
                nseRadio.setEnabled(false);
            }

            // For segments 5 and 6 the SL switch stays usable only when the order already had it
            // on.
            if (segmentId == 5 || segmentId == 6) {
                if (switchSL.isChecked()) {
                    switchSL.setEnabled(true);

                    layoutSlSwitch.setEnabled(true);
                    layoutSlSwitch.setAlpha(CgUtils.isEnableView);
                } else {
                    switchSL.setEnabled(false);

                    layoutSlSwitch.setEnabled(false);
                    layoutSlSwitch.setAlpha(CgUtils.isDisableView);
                }
            }
        }
    }

    /**
     * Wires the chip groups, exchange rows and price watchers. It is called from onViewCreated,
     * after onCreateView has built the chips, so the selections made there do not reach these
     * listeners.
     */
    private void setUpClickListeners() {
        editQty.setOnClickListener(v -> {
            // While no exchange is chosen the inputs cannot take focus, so a tap only shows this
            // prompt.
            if (!isDefaultExchangeSelected) {
                CgUtils.showSnackBar(getContext(), "Please select one Exchange");
            }
        });

        editPrice.setOnClickListener(v -> {
            if (!isDefaultExchangeSelected) {
                CgUtils.showSnackBar(getContext(), "Please select one Exchange");
            }
        });

        editDiscloseQty.setOnClickListener(v -> {
            if (!isDefaultExchangeSelected) {
                CgUtils.showSnackBar(getContext(), "Please select one Exchange");
            }
        });

        editTriggerPrice.setOnClickListener(v -> {
            if (!isDefaultExchangeSelected) {
                CgUtils.showSnackBar(getContext(), "Please select one Exchange");
            }
        });

        // On a product change the validity list and lot labels are rebuilt and the margin is
        // recomputed after the debounce. The flag keeps any rebuild started here from recreating
        // the product chips or applying the stored default again.
        chipGroupProductType.setOnCheckedChangeListener((group, checkedId) -> {
            isProductTypeChipChanged = true;
            Chip chip = chipGroupProductType.findViewById(checkedId);
            // A cleared selection reports View.NO_ID, for which findViewById returns null, so it
            // is ignored.
            if (chip == null)
                return;
            selectedProductType = chip.getText().toString().trim();
            CgUtils.showLog("selectedProductType : ", selectedProductType);
            setValidityAmoLot(segmentId);
            updateProductForIndex();

            if (CURR_ORDER != NORMAL)
                setUpPlaceOrderView(NORMAL);
            editQty.requestFocus();
            isProductTypeChipChanged = false;
            recalculateMarginRequiredWithTimer("product");
        });

        // On an order type change the index, field visibility and validity list follow. The
        // disclose field is cleared when it is visible, or else the trigger field when that is
        // visible.
        chipGroupOrderType.setOnCheckedChangeListener((group, checkedId) -> {
            Chip chip = chipGroupOrderType.findViewById(checkedId);
            if (chip == null)
                return;
            selectedOrderType = chip.getText().toString().trim();
            CgUtils.showLog("selectedOrderType : ", selectedOrderType);
            updateOrderTypeIndex();

            setupViewForOrderType(segmentId);
            if (layoutDiscloseQty.getVisibility() == View.VISIBLE) {
                editDiscloseQty.setText("");
            } else {
                if (layoutTriggerPrice.getVisibility() == View.VISIBLE) {
                    editTriggerPrice.setText("");
                }
            }
            setValidityAmoLot(segmentId);
            recalculateMarginRequiredWithTimer("order");
        });

        // A validity change only toggles the valid-upto row and the disclose field and updates the
        // index; the margin is not recomputed.
        chipGroupValidityType.setOnCheckedChangeListener((group, checkedId) -> {
            Chip chip = chipGroupValidityType.findViewById(checkedId);
            if (chip == null)
                return;
            selectedValidityType = chip.getText().toString().trim();
            CgUtils.showLog("selectedValidityType : ", selectedValidityType);
            setViewForValidityUpto(segmentId);
            updateValidityIndex();
        });

        // Runs on every layout pass and copies the price row's visibility to its label, because
        // setupViewForOrderType toggles only layoutPrice.
        layoutPrice.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layoutPriceLabel.getVisibility() != layoutPrice.getVisibility()) {
                    CgUtils.showLog(TAG, "Layout Price Visibility: " + layoutPrice.getVisibility());
                    layoutPriceLabel.setVisibility(layoutPrice.getVisibility());
                }
            }
        });

        // Switches the form to the NSE quote. SL is turned off and the MTF lock cleared before the
        // form is rebuilt. The master comes from the NSE cache or is fetched; if no NSE tick has
        // arrived, detail and the master stay unchanged. Either way the price is set to the
        // current detail's LTP.
        nseFeedLayout.setOnClickListener(v -> {
            nseRadio.setChecked(true);
            bseRadio.setChecked(false);
            isMTFDisabled = false;

            switchSL.setChecked(false);

            if (nseFeedDetail != null && placeOrderFormDataBinding != null) {
                detail = nseFeedDetail;
                placeOrderFormDataBinding.setDetail(nseFeedDetail);
                updateDefaultValues(detail);
                setUpOrderPlacementForm();
                if (mNSEScripMaster == null) {
                    getScriptMasterEntity(detail.SID + "-" + detail.TN);
                } else {
                    mScripMaster = mNSEScripMaster;
                    updateMasterBasedValue();
                }
            }
            enableQtyAndPrice();
            if (detail != null) {
                editPrice.setText(String.valueOf(detail.LTP));
            }
        });

        // Mirror of the NSE row, using the BSE quote and cache.
        bseFeedLayout.setOnClickListener(v -> {
            nseRadio.setChecked(false);
            bseRadio.setChecked(true);
            isMTFDisabled = false;

            switchSL.setChecked(false);


            if (bseFeedDetail != null && placeOrderFormDataBinding != null) {
                detail = bseFeedDetail;
                placeOrderFormDataBinding.setDetail(bseFeedDetail);
                updateDefaultValues(detail);
                setUpOrderPlacementForm();
                if (mBSEScripMaster == null) {
                    getScriptMasterEntity(detail.SID + "-" + detail.TN);
                } else {
                    mScripMaster = mBSEScripMaster;
                    updateMasterBasedValue();
                }
            }
            enableQtyAndPrice();

            if (detail != null) {
                editPrice.setText(String.valueOf(detail.LTP));
            }
        });

        // Opens the MTF activation flow and records the tap.
        llActivateMTF.setOnClickListener(v -> {
            CgUtils.redirectToCelusionCMC(getActivity(), CgConstants.CMC_CHANGE_TYPE.MTFChange.name(), "OrderPlacement");
            EventTracking.INSTANCE.activateMTFEvent(userId, requireContext());
        });

        // Bolds the SL trigger text once typing starts at the first position. Any edit also clears
        // isModifyOrder, which turns off the GTD modify check in validateInput.
        editSLTPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isModifyOrder = false;
                if (start == 0) {
                    if (s.length() < 1) {
                        editSLTPrice.setTypeface(null, Typeface.NORMAL);
                    } else {
                        editSLTPrice.setTypeface(null, Typeface.BOLD);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The price field has its own style watcher and is not one of the fields that share the
        // fragment's onTextChanged.
        editPrice.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start == 0) {
                    if (s.length() < 1) {
                        editPrice.setTypeface(null, Typeface.NORMAL);
                    } else {
                        editPrice.setTypeface(null, Typeface.BOLD);
                    }
                }
            }
        });

    }

    /**
     * Resets the order type to the first entry and rebuilds its chips; the old chips are cleared
     * first only when the product chip listener caused the rebuild.
     */
    private void setUpOrderList() {
        orderList = resources.getStringArray(R.array.array_orderType);
        selectedOrderType = orderList[0];
        updateOrderTypeIndex();
        setUpOrderTypeChipGroup(isProductTypeChipChanged);
        setupViewForOrderType(segmentId);
    }

    /**
     * Rebuilds the whole form. All chip groups are emptied, then filled from cgPOrder or from
     * defaults. Square-off and research settings are applied afterwards, so they override the
     * default product.
     */
    private void setUpOrderPlacementForm() {
        chipGroupProductType.removeAllViews();
        chipGroupOrderType.removeAllViews();
        chipGroupValidityType.removeAllViews();
        if (cgPOrder != null) {
            // Marks a modify, so validateInput checks validity changes.
            isModifyOrder = true;
            if (cgPOrder.PRT.contentEquals("B")) {
                isModifyCallBOFirst = true;
            }
            setPreviousOrderValues();
        } else {
            setUpPlaceOrderView(NORMAL);
        }

        if (isSqOffOrder) {
            setUpSquareOffViewOrder();
        }
        if(!TextUtils.isEmpty(researchProduct)){
            setUpPlaceOrderFromResearch();
        }
    }

    /**
     * Adds one chip per order type, with id equal to its index, and checks the first. Once the
     * listener is registered, check(0) fires it, and the listener sets selectedOrderType from that
     * chip.
     */
    private void setUpOrderTypeChipGroup(boolean mResetOrderTypePref) {
        if (mResetOrderTypePref) {
            chipGroupOrderType.clearCheck();
            chipGroupOrderType.removeAllViews();
        }

        for (int index = 0; index < orderList.length; index++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.layout_chip_item, chipGroupOrderType, false);
            chip.setId(index);
            chip.setText(orderList[index]);
            chip.setCheckable(true);
            if (index == 0) {
                chip.setChecked(true);
            }
            chipGroupOrderType.addView(chip);
        }

        chipGroupOrderType.check(0);
        CgUtils.showLog(TAG, "setUpOrderTypeChipGroup " + chipGroupOrderType.getCheckedChipId());

    }
    /**
     * Equity selects INTRADAY when it is offered, whatever researchProduct says. Other assets
     * select researchProduct when it is in the list.
     */
    private void setUpPlaceOrderFromResearch() {

        if(CgUtils.getAssetNameBySegmentId(segmentId).contentEquals("EQUITY")){
            if(ArrayUtils.contains(productList,"INTRADAY")){
                selectedProductType="INTRADAY";
                updateProductForIndex();
                setValidityAmoLot(segmentId);
            }
        } else {
            if(ArrayUtils.contains(productList,researchProduct)){
                selectedProductType=researchProduct;
                updateProductForIndex();
                setValidityAmoLot(segmentId);
            }
        }
        chipGroupProductType.check(productPreference);
    }

    private void setUpProductTypeChipGroup(String[] productList) {
        //When Product Type Chip is not selected by user (in check)
        //and there is no clearcheck called on it
        if (!isProductTypeChipChanged) {
            // Builds the product chips with ids equal to their index, unless the user's own chip
            // change started this rebuild. Chips cannot be tapped for a square-off or a modify.
            // The MTF chip is greyed and uncheckable while isMTFDisabled is true. Because
            // mtfDisableView is set for every chip, its final state is the one set for the last
            // chip, where setUpProductList puts the MTF label.
            for (int index = 0; index < productList.length; index++) {
                Chip chip = (Chip) getLayoutInflater().inflate(R.layout.layout_chip_item, chipGroupProductType, false);
                chip.setId(index);
                chip.setText(productList[index]);
                chip.setCheckable(true);

                if (!isSqOffOrder) {
                    if (cgPOrder != null && cgPOrder.RT == 2) {
                        chip.setClickable(false);
                    }
                } else {
                    chip.setClickable(false);
                }

                if (isMTFDisabled && productList[index].equals("BUY NOW PAY LATER (MTF)")) {
                    chip.setTextColor(getResources().getColor(R.color.disable_tab_text));
                    chip.setCheckable(false);
                    mtfDisableView.setVisibility(View.VISIBLE);
                } else {
                    mtfDisableView.setVisibility(View.GONE);
                }

                chipGroupProductType.addView(chip);
            }

            // For a modify the chip chosen in setPreviousOrderValues is kept; otherwise the chip
            // at productPreference is checked.
            if (cgPOrder == null || cgPOrder.RT != 2 ) {
                chipGroupProductType.clearCheck();
                chipGroupProductType.check(productPreference);
            }
            CgUtils.showLog(TAG, "setUpProductTypeChipGroup " + chipGroupProductType.getCheckedChipId());
        }
    }

    /**
     * Rebuilds the validity chips from validityList and checks validityPreference; the caller
     * resets that index when the old one no longer fits.
     */
    private void setUpValidityTypeChipGroup() {
        chipGroupValidityType.clearCheck();
        chipGroupValidityType.removeAllViews();
        for (int i = 0; i < validityList.length; i++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.layout_chip_item, chipGroupValidityType, false);
            chip.setId(i);
            chip.setCheckable(true);
            chip.setText(validityList[i]);
            chipGroupValidityType.addView(chip);
        }

        chipGroupValidityType.check(validityPreference);

        CgUtils.showLog(TAG, "selectedValidityType " + chipGroupValidityType.getCheckedChipId());

    }

    /**
     * Shows the valid-upto row for GTD on segments 1, 3, 5, 6, 7 and 8, with calValidUpto reset to
     * tomorrow. For LIMIT or MARKET outside segments 2, 4 and 16 it also hides disclose quantity
     * under IOC and shows it otherwise.
     */
    private void setViewForValidityUpto(int segId) {
        String strValiditySpinner = selectedValidityType;
        String strOrderSpinner = selectedOrderType;

        calValidUpto = Calendar.getInstance();
        calValidUpto.add(Calendar.DAY_OF_YEAR, 1);

        String strdateTo = simpleDateFormat.format(calValidUpto.getTime());

        if (strValiditySpinner.equals(getString(R.string.gtd))) {
            if (segId == 1 || segId == 3 || segId == 5 || segId == 6 || segId == 7 || segId == 8) {
                layoutValidUpto.setVisibility(View.VISIBLE);
                textValidUpto.setText(strdateTo);
                // Delayed 300 ms so the newly shown row is laid out before scrolling.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, layoutPlaceOrder.getTop());
                    }
                }, 300);
            } else {
                layoutValidUpto.setVisibility(View.GONE);
            }
        } else {
            layoutValidUpto.setVisibility(View.GONE);
        }

        if (segId != 2 && segId != 4 && segId != 16) {
            if (strOrderSpinner.equals("LIMIT") || strOrderSpinner.equals("MARKET")) {
                if (strValiditySpinner.equals(getString(R.string.str_ioc))) {
                    layoutDiscloseQty.setVisibility(View.GONE);
                } else {
                    layoutDiscloseQty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Enables or disables every child, recursing only into visible groups. Switches are made
     * clickable or unclickable instead, so their enabled state is kept.
     */
    private void shouldDisableAllViews(boolean isEnable, ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!(child instanceof Switch)) {
                child.setEnabled(isEnable);
                if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE) {
                    shouldDisableAllViews(isEnable, (ViewGroup) child);
                }
            } else {
                child.setClickable(isEnable);
            }
        }
    }

    /**
     * Confirms an AMO order. Proceed goes on to callPlaceOrder, which may still show the
     * surveillance dialog.
     */
    private void showAMOOrderDialog() {
        if (getActivity() == null)
            return;

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View alertview = LayoutInflater.from(getActivity()).inflate(R.layout.fb_layout_delete_confirmation, null, false);
        builder.setView(alertview);
        final AlertDialog dialog = builder.create();
        dialog.setTitle("AMO Order");

        final Button mButtonOk = (Button) alertview.findViewById(R.id.btn_ok);
        Button mButtonCancel = (Button) alertview.findViewById(R.id.btn_cancel);

        mButtonOk.setOnClickListener(view -> {
            dialog.dismiss();
            callPlaceOrder();
        });
        mButtonCancel.setOnClickListener(v -> dialog.dismiss());

        mButtonOk.setText("Proceed");
        mButtonCancel.setText("Cancel");

        TextView msgTv = alertview.findViewById(R.id.txt_msg);
        msgTv.setText(getActivity().getResources().getString(R.string.str_amo_order));
        dialog.show();
    }

    /**
     * Sets the range of the GTD date picker, starting tomorrow. Segments 1 and 3 allow up to
     * nGTDMaxDays days ahead (from preferences, default 2). Other segments allow up to the
     * master's expiry; when that expiry is not after tomorrow, the earliest date moves to the
     * expiry, so only that date can be picked.
     */
    private void showDataPickerDialog() {
        Calendar maxDate = Calendar.getInstance();
        final Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.DATE, 1);
        try {
            if (segmentId == 1 || segmentId == 3) {
                int gtdMaxDays = sharedPreferences.getInt("nGTDMaxDays", 2);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, gtdMaxDays);
                maxDate.setTime(calendar.getTime());
            } else {
                // Needs mScripMaster. A parse failure leaves the latest allowed date at the
                // current time.
                maxDate.setTime(CgUtils.expiryDateFormat.parse(mScripMaster.getEXD()));
                // expiry on or before tomorrow limits the picker to the expiry date
                if (!maxDate.getTime().after(minDate.getTime()))
                    minDate.setTime(maxDate.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            // called when a date is set in the dialog
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only the date fields change; the picker opens at the current calValidUpto.
                calValidUpto.set(year, monthOfYear, dayOfMonth);
                String strdateTo = simpleDateFormat.format(calValidUpto.getTime());
                textValidUpto.setText(strdateTo);
            }
        }, calValidUpto.get(Calendar.YEAR), calValidUpto.get(Calendar.MONTH), calValidUpto.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.show();
    }

    private void showProgressDialog() {
        if (progressDialog != null)
            if (!progressDialog.isShowing() && getActivity() != null)
                progressDialog.show();
    }

    /**
     * Asks the user to confirm an order on a flagged scrip. Yes places the order and logs status
     * 1, No logs status 0, and both send a tracking event.
     */
    private void showSurveillanceDialog() {
        if (getActivity() == null)
            return;
        try {

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View alertview = LayoutInflater.from(getActivity()).inflate(R.layout.fb_layout_delete_confirmation, null, false);
            builder.setView(alertview);
            final AlertDialog dialog = builder.create();
            dialog.setTitle("Alert");
            final Button mButtonOk = (Button) alertview.findViewById(R.id.btn_ok);
            Button mButtonCancel = (Button) alertview.findViewById(R.id.btn_cancel);

            mButtonOk.setOnClickListener(view -> {
                dialog.dismiss();
                placeOrder();

                EventTracking.INSTANCE.sendGSMAction("Yes");
                sendSetCautionaryMsgDetailsLog(1);
            });
            mButtonCancel.setOnClickListener(view -> {
                dialog.dismiss();
                EventTracking.INSTANCE.sendGSMAction("No");
                sendSetCautionaryMsgDetailsLog(0);
            });
            mButtonOk.setText("Yes");
            mButtonCancel.setText("No");
            TextView msgTv = (TextView) alertview.findViewById(R.id.txt_msg);
            msgTv.setText(servText.trim());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the form's identity (SID, segment, token and key) to the given quote, creating
     * cgPlaceOrder if needed. Every segment-based list built afterwards follows the new segmentId.
     */
    private void updateDefaultValues(CgScripDetail model) {
        if (model != null) {
            strSid = String.valueOf(model.SID);
            segmentId = model.SID;
            tokenNo = String.valueOf(model.TN);
            segTokenKey = strSid + "-" + tokenNo;

            if (cgPlaceOrder == null) {
                cgPlaceOrder = new CgPlaceOrder();
            }

            cgPlaceOrder.SID = segmentId;
            cgPlaceOrder.TOKEN = tokenNo;
        }
    }

    /**
     * Applies the master record to detail, to cgPlaceOrder and to the defaults that depend on it.
     * It copies IN, EXD, PN, PD, RL and POI into detail (EXD is cleared for equity), sets
     * cgPlaceOrder.PT from the formatted tick and sets RL, then marks the master as received. For
     * a new order that is not a square-off it sets the default quantity. It then starts the
     * debounced margin request and the surveillance or ban check.
     */
    private void updateMasterBasedValue() {
        try {
            if (mScripMaster != null && detail != null) {
                CgUtils.showLog(TAG, "updateMasterBasedValue");
                detail.IN = mScripMaster.getIN();
                detail.EXD = mScripMaster.getEXD();
                detail.DE = scripName;
                // parseFloat throws on a null or non-numeric PN or PD; the catch below then skips
                // the rest and isMasterReceived keeps its value.
                detail.PN = Float.parseFloat(mScripMaster.getPN());
                detail.PD = Float.parseFloat(mScripMaster.getPD());
                detail.RL = mScripMaster.getRL();
                detail.POI = mScripMaster.getPOI();
                if (CgUtils.getAssetNameBySegmentId(mScripMaster.getSID()).contentEquals("EQUITY"))
                    detail.EXD = "";

                String strFormatedLL = CgUtils.getFormatedPriceMultiple(String.valueOf(mScripMaster.getSID()), String.valueOf(mScripMaster.getPT()), String.valueOf(mScripMaster.getPBA()));
                cgPlaceOrder.PT = strFormatedLL;
                cgPlaceOrder.RL = mScripMaster.getRL();
                placeOrderFormDataBinding.setPlaceOrder(cgPlaceOrder);

                isMasterReceived = true;
                // Whichever of the master and the first tick arrives second makes the single
                // bracket range call; the tick handler holds the same check.
                if (isLtpRecevied && !isBracketRangeCall && cgPOrder != null && CURR_ORDER != NORMAL) {
                    isBracketRangeCall = true;
                    callComputeBracketOrderRange(cgPOrder.PRT, false);
                }

                if (cgPOrder == null && !isSqOffOrder) {

                    // Default quantity: segments 1 and 3 keep what is typed, segments 5, 6, 13 and
                    // 14 get 1, and all others get RL.
                    if (isDefaultExchangeSelected || orderPlacementCalledFrom.equalsIgnoreCase("PORTFOLIO - OVERVIEW GAIN/LOSS")
                            || orderPlacementCalledFrom.equalsIgnoreCase("PORTFOLIO - EQUITY GAIN/LOSS")) {
                        switch (segmentId) {
                            case 1:
                            case 3: {
                            }
                            break;

                            case 5:
                            case 6:
                            case 13:
                            case 14: {
                                editQty.setText("1");
                            }
                            break;

                            default: {
                                editQty.setText(String.valueOf(cgPlaceOrder.RL));
                            }
                            break;

                        }
                    }
                }

                recalculateMarginRequiredWithTimer("master");
                //Banned Conract Changes
                if (segmentId == 1 || segmentId == 3) {
                    if (surveillanceMsgModel != null) {
                        parseSurvMessage();
                    } else {
                        // isSurvDataAvailable is set when the request starts, so each fragment
                        // asks at most once.
                        if (!isSurvDataAvailable) {
                            getSurveillanceMsgFromMCG(mScripMaster.getSY());
                        }
                    }
                } else {
                    // Other segments check the shared banned list for the master's SY and use a
                    // fixed ban message.
                    if (CgUtils.bannedContractSegTokenList != null) {
                        if (CgUtils.bannedContractSegTokenList.contains(mScripMaster.getSY())) {
                            servText = "Security is in BAN for Trade, would you like to continue?";
                            isUnderServeliance = true;
                        } else
                            isUnderServeliance = false;
                    } else {
                        isUnderServeliance = false;
                    }
                }
                //Banned Conract Changes End
            } else {
                isMasterReceived = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the chip at orderPreference and relabels it with the given name. That chip must
     * exist, so the order type chips are built before this is called.
     */
    private void updateOrderTypeChipSelection(String orderType) {
        selectedOrderType = orderType;
        chipGroupOrderType.check(orderPreference);
        ((Chip) chipGroupOrderType.getChildAt(orderPreference)).setText(orderType);

    }

    /**
     * Maps the name to its chip position: LIMIT and SL LIMIT to 0, and MARKET, SL MARKET and any
     * unknown name to 1. The positions stay fixed because the SL switch renames chips in place.
     */
    private void updateOrderTypeIndex() {
        if (selectedOrderType.equals("LIMIT")) {
            orderPreference = 0;
        } else if (selectedOrderType.equals("MARKET")) {
            orderPreference = 1;
        } else {
            if (selectedOrderType.equals("SL LIMIT")) {
                orderPreference = 0;
            } else {
                orderPreference = 1;
            }
        }
    }

    /**
     * Sets productPreference to the position of selectedProductType, the last one if the name
     * repeats; with no match the previous index remains.
     */
    private void updateProductForIndex() {
        for (int index = 0; index < productList.length; index++) {
            if (productList[index].equals(selectedProductType)) {
                productPreference = index;
            }
        }
    }

    /**
     * Selects the chip at productPreference and relabels it, so productPreference must already
     * point at this product.
     */
    private void updateProductTypeChipSelection(String productType) {
        selectedProductType = productType;
        chipGroupProductType.check(productPreference);
        ((Chip) chipGroupProductType.getChildAt(productPreference)).setText(productType);
    }

    /**
     * Same lookup for validity; the index stays unchanged when the name is absent.
     */
    private void updateValidityIndex() {
        for (int index = 0; index < validityList.length; index++) {
            if (validityList[index].equals(selectedValidityType)) {
                validityPreference = index;
            }
        }
    }

    /**
     * Selects the validity chip at validityPreference and writes selectedValidityType on it.
     */
    private void updateValidityTypeChipSelection() {
        chipGroupValidityType .check(validityPreference);
        ((Chip) chipGroupValidityType .getChildAt(validityPreference)).setText(selectedValidityType);
    }

    //Check minimum 10% of qty (25% for currency and commodity)
    private boolean validateDiscloseQuantity(boolean isCurrencyOrComm) {
        // Returns true when the value is invalid, so callers stop on true. A disclose value above
        // the quantity fails first. Then the minimum share applies: 200 needs 20, or 50 when
        // isCurrencyOrComm; a quantity of 33 with disclose 3 fails, and the message shows 4, which
        // is 3.3 rounded up.
        double qty = Double.parseDouble(editQty.getText().toString().trim());
        double discQty = Double.parseDouble(editDiscloseQty.getText().toString().trim());

        double actualPer = (qty * 10) / 100;
        if (isCurrencyOrComm) {
            actualPer = (qty * 25) / 100;
        }
        CgUtils.showLog(TAG, "actulaPer" + actualPer);

        if (qty < discQty) {
            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_disclose_must_be_small));
            return true;
        } else if (discQty < actualPer) {
            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_disclose_must_be_grater) + " " + (int) Math.ceil(actualPer));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the field's value lies between the two limits, inclusive. Otherwise it
     * shows the label with "not in range" and returns false. An empty field throws from
     * parseFloat.
     */
    private boolean validatePriceRangeInput(EditText editPrice, float proConLimit, float lowerCIcuitLimit, String label) {
        double value = Float.parseFloat(editPrice.getText().toString());
        if ((value < proConLimit) || (value > lowerCIcuitLimit)) {
            CgUtils.showSnackBar(getContext(), label + " " + resources.getString(R.string.str_not_in_range));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Nothing is needed after a change; the styling happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

    }

    /**
     * Computes the order price for the bracket range once the master and a tick have both arrived,
     * after cancelling every request tagged TAG. With a visible price, a buy takes the lower of
     * the entry and LTP and a sell the higher: buy 105 against LTP 100 gives 100, and sell 95
     * against 100 also gives 100. With a hidden price it uses CgOrder.getMarketPrice with factor 1
     * for SIDs 13 and 11, 2 for 5, 7 and 8, and 5 otherwise, all from detail's own fields.
     * basePrice is the quote's OP, or 0 for equity.
     */
    public void callComputeBracketOrderRange(String production, boolean isUIRefresh) {
        count = 0;
        // This also drops a pending margin or surveillance request, since they share the tag.
        VolleyRequestQueue.getInstance(getActivity()).cancelPendingRequests(TAG);
        CgUtils.showLog(TAG, "in callComputeBracketOrderRange " + production);
        if (isMasterReceived && isLtpRecevied) {
            if (snackbar != null) {
                if (!snackbar.isShown())
                    snackbar.show();
            }
            bracketError = "";
            orderPrice = currentLTP = detail.LTP;
            basePrice = detail.OP;
            if (layoutPrice.getVisibility() == View.VISIBLE) {
                // An empty entry, a lone "." or a value that validatePriceUptoDecimal flags
                // (reported as a zero price by validatePriceInput) leaves orderPrice at LTP.
                if (!TextUtils.isEmpty(editPrice.getText().toString()) && !editPrice.getText().toString().contentEquals(".") && !CgUtils.validatePriceUptoDecimal(editPrice.getText().toString())) {
                    if (bs == 1) {
                        orderPrice = Math.min(CgUtils.getFloatFromString(editPrice.getText().toString()), detail.LTP);
                    } else {
                        orderPrice = Math.max(CgUtils.getFloatFromString(editPrice.getText().toString()), detail.LTP);
                    }
                }
            } else {
                switch (detail.SID) {
                    case 13:
                    case 11: {
                        orderPrice = CgOrder.getMarketPrice(detail.SID, cgPlaceOrder.BS, detail.DL, detail.LTP, 1F, mScripMaster.getPT(), detail.UCL, detail.LCL);
                    }
                    break;

                    case 5:
                    case 7:
                    case 8: {
                        orderPrice = CgOrder.getMarketPrice(detail.SID, cgPlaceOrder.BS, detail.DL, detail.LTP, 2F, mScripMaster.getPT(), detail.UCL, detail.LCL);
                    }
                    break;

                    default: {
                        orderPrice = CgOrder.getMarketPrice(detail.SID, cgPlaceOrder.BS, detail.DL, detail.LTP, 5F, mScripMaster.getPT(), detail.UCL, detail.LCL);
                    }
                    break;
                }
            }
            if (CgUtils.getAssetNameBySegmentId(segmentId).contentEquals("EQUITY")) {
                basePrice = 0F;
            }
        } else {
            CgUtils.showLog(TAG, "no call for callComputeBracketOrderRange");
        }
    }
    /**
     * Asks for the ids of this scrip on all exchanges. A successful response is decoded by a
     * CgDecodeFirebaseIDForAllExchanges task on CgUtils' executor, which reports to
     * onDecodeFirebaseIDForAllExchangesTaskComplete; an error binds with the current key only.
     */
    void getFirebaseIdForAllExchangesList() {
        showProgressDialog();

        CloudGangaUtils.callGetFirebaseIdForAllExchanges(getActivity(), "TAG_FIREBASE_ID_FOR_ALL_EXCHANGES", segTokenKey,
                response -> {
                    CgUtils.showLog(TAG, "Response:- " + response.toString());
                    new CgDecodeFirebaseIDForAllExchanges(getActivity(), this).executeOnExecutor(CgUtils.getExecutorType(), response.toString());
                },
                error -> {
                    CgUtils.showLog(TAG, "FirebaseIDList:- " + error.toString());
                    hideProgressDialogAndSnackBar();
                    bindDataReference();
                });
    }

    /**
     * Side 1 returns the lower circuit value; any other side returns the upper.
     */
    float getStopLossPriceForComputeRangeAPI(int buySell, float lowerCIrcuit, float upperCIrcuit) {
        float stopLossPrice = 0;
        if (buySell == 1) {
            stopLossPrice = lowerCIrcuit;
        } else {
            stopLossPrice = upperCIrcuit;
        }
        return stopLossPrice;
    }


    /**
     * Requests surveillance messages for the symbol. A non-empty reply is parsed and applied, an
     * empty or unparsable one clears the flag, and a network error is only logged, leaving the
     * flag as it was.
     */
    void getSurveillanceMsgFromMCG(String sYName) {
        isSurvDataAvailable = true;
        String access_token = sharedPreferences.getString("access_token", "");
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getServelianceMsgRequest(access_token, sYName,
                (Response.Listener<String>) response -> {
                    try {
                        if (!TextUtils.isEmpty(response)) {
                            surveillanceMsgModel = new Gson().fromJson(response, SurveillanceMsgModel.class);
                            parseSurvMessage();
                        } else {
                            isUnderServeliance = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isUnderServeliance = false;
                    }
                },
                error -> {
                    CgUtils.showLog(TAG, "Error getBannerContractListFromMCG");
                })

                , TAG);
    }

    /**
     * The trail switch shows its inputs, prefilled with 0.05 for equity or with the tick size
     * otherwise. The SL switch renames the order chips in place, keeping their positions, so LIMIT
     * at index 0 becomes SL LIMIT; it then reads the order type again from the chip at
     * orderPreference and rebuilds visibility and validity. Turning SL on clears the trigger, and
     * turning it off clears the disclose quantity.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int id = buttonView.getId();
        if (id == R.id.switch_sl_trail) {
            if (isChecked) {
                layoutTrailMySLInput.setVisibility(View.VISIBLE);
                if (CgUtils.getAssetNameBySegmentId(cgPlaceOrder.SID).equals("EQUITY")) {
                    editMktPMoved.setText("0.05");
                    editTrailSL.setText("0.05");
                } else {
                    editMktPMoved.setText(cgPlaceOrder.PT);
                    editTrailSL.setText(cgPlaceOrder.PT);
                }
                // Scrolls to the trail input only for new orders or when a new trail was
                // requested.
                if (cgPOrder == null || isTrailOn) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, layoutPlaceOrder.getTop());
                            textTrailMySL.setFocusable(true);
                            textTrailMySL.requestFocus();
                        }
                    }, 300);
                }
            } else {
                layoutTrailMySLInput.setVisibility(View.GONE);
            }
        } else if (id == R.id.switch_sl) {

            if (isChecked) {
                editTriggerPrice.setText("");
                for (int index = 0; index < orderList.length; index++) {
                    Chip chip = (Chip) chipGroupOrderType.getChildAt(index);
                    if (orderList[index].equals("LIMIT")) {
                        chip.setText("SL LIMIT");
                    } else if (orderList[index].equals("MARKET")) {
                        chip.setText("SL MARKET");
                    }
                }
            } else {
                editDiscloseQty.setText("");
                for (int index = 0; index < orderList.length; index++) {
                    Chip chip = (Chip) chipGroupOrderType.getChildAt(index);
                    if (chip.getText().toString().trim().equals("SL LIMIT")) {
                        chip.setText("LIMIT");
                    } else if (chip.getText().toString().trim().equals("SL MARKET")) {
                        chip.setText("MARKET");
                    }
                }
            }
            if (chipGroupProductType == null)
                return;
            selectedOrderType = ((Chip) chipGroupOrderType.getChildAt(orderPreference)).getText().toString().trim();
            setupViewForOrderType(segmentId);
            setValidityAmoLot(segmentId);
        }
    }

    /**
     * Dispatches taps by view id; several label ids have empty branches and do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_sl_trigger_limit_msg) {
        } else if (id == R.id.layout_valid_upto) {
            showDataPickerDialog();
        } else if (id == R.id.text_profit_price_label) {
            CgUtils.showSnackBar(getContext(), getActivity().getResources().getString(R.string.str_pop_msg));
        } else if (id == R.id.text_sl_trigger_price_label) {
            CgUtils.showSnackBar(getContext(), getActivity().getResources().getString(R.string.str_sl_tp_msg));
        } else if (id == R.id.txt_sl_limit_price) {
            CgUtils.showSnackBar(getContext(), getActivity().getResources().getString(R.string.str_sl_price_msg));
        } else if (id == R.id.text_trail_my_sl_label) {
            CgUtils.showSnackBar(getContext(), getActivity().getResources().getString(R.string.str_trail_sl_msg));
        } else if (id == R.id.text_sl) {
        } else if (id == R.id.text_amo) {
        } else if (id == R.id.img_close) {
            try {
                CgUtils.hiddenKeyboard(getActivity());
                getActivity().onBackPressed();
                EventTracking.INSTANCE.sendPlaceOrderCancelClick(buyOrSell, orderPlacementCalledFrom, scripName, String.valueOf(segmentId), tokenNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tvPlaceOrder) {
            try {
                CgUtils.hiddenKeyboard(getActivity());
                // Checks run in this order: an exchange is chosen, the master is loaded (otherwise
                // it is requested again if none was received), a quote has arrived, and
                // validateInput passes. Only then does the AMO confirmation or the placement flow
                // start.
                if (nseRadio.isChecked() || bseRadio.isChecked()) {
                    if (mScripMaster != null) {
                        if (detail != null) {
                            if (validateInput()) {
                                if (switchAmo.isChecked()) {
                                    showAMOOrderDialog();
                                } else {
                                    callPlaceOrder();
                                }
                            }
                        } else {
                            CgUtils.showSnackBar(getContext(), "Please wait, we are fetching details.");
                            FirebaseCrashlytics.getInstance()
                                    .recordException(new Exception("Feed not available yet for token " + segTokenKey));
                        }
                    } else {
                        CgUtils.showSnackBar(getContext(), "Please wait, we are getting details.");
                        // Requests again only when no fetch has succeeded so far.
                        if (!isMasterReceived)
                            getScriptMasterEntity(strSid + "-" + tokenNo);
                        FirebaseCrashlytics.getInstance()
                                .recordException(new Exception("ScripMaster not available yet for token " + segTokenKey + " isMasterReceived" + isMasterReceived));
                    }
                } else {
                    CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_select_exch));
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance()
                        .recordException(new Exception("Order place button " + e.getMessage()));
            }
        } else if (id == R.id.tvAddFund) {
            if (getActivity() != null) {
                ((OrderProcessingActivity) getActivity()).openAddFund(addFundAmount);
            }
        } else if (id == R.id.iv_refresh_margin) {
            // The refresh icon skips the debounce and calls the margin request at once.
            CgUtils.showToast(getContext(), "Please wait. Getting updated margin required.");
            try {
                callGetOrderMarginAPI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tvCharges) {
            try {
                openBrokerageDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends the user's answer to the caution message, 1 for Yes and 0 for No, with the segment
     * name, numeric token, the message and device details. A non-numeric tokenNo or another
     * failure before sending is caught, and then nothing is sent. The reply's mcg_data is only
     * logged.
     */
    void sendSetCautionaryMsgDetailsLog(int status) {
        try {
            String access_token = sharedPreferences.getString("access_token", "");
            String userId = this.userId;
            String clientCode = groupId;
            String segment = ChartUtils.getSegmentNameByIntId(segmentId);
            int securityId = Integer.parseInt(tokenNo);
            String warningFlagMessage = servText.trim();
            String udId = CgUtils.generateUDID(requireContext());
            String brand = Build.BRAND;
            String model = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;
            String packageName = requireActivity().getPackageName();

            VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(
                    CgWebRequestGenerator.getSurveillanceLogRequest(access_token, userId, clientCode,
                            "MOBILEAPI", status, segment, securityId, warningFlagMessage,
                            udId, brand, "", model, "Android",
                            osVersion, "", "", "Dynami",
                            "6.0.0.0", "6009768", packageName, "",
                            "",
                            (Response.Listener<String>) response -> {
                                try {
                                    final JSONObject mcgDataJSON = new JSONObject(response).optJSONObject("mcg_data");
                                    if (mcgDataJSON != null) {
                                        CgUtils.showLog(TAG, "SetCautionaryMsgDetails result-" + mcgDataJSON);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            },
                            error -> {
                                CgUtils.showLog(TAG, "Error SetCautionaryMsgDetails");
                            }), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the AMO row only inside the AMO window for this segment; without an activity the row
     * is shown.
     */
    public void setLayoutAfterMarketVisibility(int segId) {
        if (getActivity() != null) {
            if (!CgUtils.isInAMOTime(getActivity(), segId))
                layoutAmo.setVisibility(View.GONE);
            else
                layoutAmo.setVisibility(View.VISIBLE);
        } else {
            layoutAmo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the quantity labels by segment group: segments 1, 3 and 15 hide the lot text, 2, 4 and
     * 16 show it, and 5 to 14 count quantities in lots. Hints change only outside portrait. The
     * net quantity line shows only for square-off orders.
     */
    public void setLotView(int segId) {
        switch (segId) {
            case 1:
            case 3:
            case 15:
                textQtyLabel.setText(resources.getString(R.string.str_order_qty));
                textSLQtyLabel.setText(resources.getString(R.string.str_disclose));
                textLot.setVisibility(View.GONE);
                if (getActivity() != null && getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    editQty.setHint(getActivity().getResources().getString(R.string.str_hint_tot_quantity));
                    editDiscloseQty.setHint(getActivity().getResources().getString(R.string.str_hint_disclose_quantity));
                }
                break;

            case 2:
            case 4:
            case 16:
                textQtyLabel.setText(resources.getString(R.string.str_order_qty));
                textSLQtyLabel.setText(resources.getString(R.string.str_disclose));
                textLot.setVisibility(View.VISIBLE);
                if (getActivity() != null && getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    editQty.setHint(getActivity().getResources().getString(R.string.str_hint_tot_quantity));
                    editDiscloseQty.setHint(getActivity().getResources().getString(R.string.str_hint_disclose_quantity));
                }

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
                textQtyLabel.setText(resources.getString(R.string.str_total_lot_curr_comm));
                textSLQtyLabel.setText(resources.getString(R.string.str_disclose_lot));
                textLot.setVisibility(View.VISIBLE);
                if (getActivity() != null && getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    editQty.setHint(getActivity().getResources().getString(R.string.str_hint_tot_lot_curr_comm));
                    editDiscloseQty.setHint(getActivity().getResources().getString(R.string.str_hint_disclose_lot));
                }
                break;
        }

        if (getActivity() != null) {
            if (textNetQty != null) {
                if (isSqOffOrder) {
                    textNetQty.setVisibility(View.VISIBLE);
                    textNetQty.setText("Net Qty : " + sqOffQty);
                } else {
                    textNetQty.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A negative position disables the whole form and shows a snackbar whose CLOSE action rebuilds
     * the normal form and enables it again. Any other position is stored in CURR_ORDER; for NORMAL
     * the order list is rebuilt, then the product list, and the SL row is shown.
     */
    void setUpPlaceOrderView(int pos) {
        if (pos < 0) {
            if (scrollView != null)
                shouldDisableAllViews(false, scrollView);

            String snackBarMsg = resources.getString(R.string.str_trade_smart_not_allowed);
            if (cgPlaceOrder != null && !CgUtils.getAssetNameBySegmentId(cgPlaceOrder.SID).equals("EQUITY"))
                snackBarMsg = resources.getString(R.string.str_trade_smart_not_allowed_contract);

            // Replaces the shared snackbar, so later calls to hideProgressDialogAndSnackBar
            // dismiss this one.
            snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                    snackBarMsg, Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            snackbar.setAction("CLOSE", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    chipGroupProductType.removeAllViews();
                    chipGroupOrderType.clearCheck();
                    chipGroupOrderType.removeAllViews();
                    setUpPlaceOrderView(NORMAL);
                    shouldDisableAllViews(true, scrollView);
                }
            });
            snackbar.show();
        } else {
            CURR_ORDER = pos;
            textQtyLabel.requestFocus();
            if (pos == NORMAL) {
                // The order type comes first because the product list's validity step reads
                // selectedOrderType.
                setUpOrderList();
                setUpProductList(segmentId, NORMAL);
                layoutSL.setVisibility(View.VISIBLE);
                layoutTradeSmartOrder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the product chips for a segment from the stored set "SEGMENT_<id>", falling back to
     * the equity or derivative set. Names go in a fixed order: DELIVERY, MARGIN (shown as INTRADAY
     * for equity), CARRY FORWARD, INTRADAY, then the MTF label. An equity buy gets one spare slot,
     * so the set {DELIVERY, MARGIN} gives DELIVERY, INTRADAY and the MTF label, and isMTFDisabled
     * is set because MTF was not in the set.
     */
    public void setUpProductList(int segmentId, int pos) {
        Set<String> productTypes = sharedPreferences.getStringSet("SEGMENT_" + segmentId, null);
        // If neither set exists, productTypes.size() throws below, and the catch falls back to the
        // first entry of any previous productList.
        if (productTypes == null) {
            CgUtils.showLog(TAG, "stringSet is null");
            if (CgUtils.getAssetNameBySegmentId(segmentId).contentEquals("EQUITY")) {
                productTypes = sharedPreferences.getStringSet("productTypeEq", null);
            } else {
                productTypes = sharedPreferences.getStringSet("productTypeDeri", null);
            }
        }

        try {
            String[] tempList;
            if (CgUtils.getAssetNameBySegmentId(segmentId).contentEquals("EQUITY") && bs == 1)
                tempList = new String[productTypes.size() + 1];
            else
                tempList = new String[productTypes.size()];

            int index = 0;
            if (productTypes.contains("DELIVERY")) {
                tempList[index] = "DELIVERY";
                index++;
            }
            if (productTypes.contains("MARGIN")) {
                if (CgUtils.getAssetNameBySegmentId(segmentId).contentEquals("EQUITY")) {
                    tempList[index] = "INTRADAY";
                } else {
                    tempList[index] = "MARGIN";
                }
                index++;
            }
            if (productTypes.contains("CARRY FORWARD")) {
                tempList[index] = "CARRY FORWARD";
                index++;
            }
            if (productTypes.contains("INTRADAY")) {
                tempList[index] = "INTRADAY";
                index++;
            }

            if (productTypes.contains("MTF")) {
                tempList[index] = "BUY NOW PAY LATER (MTF)";
            } else if (CgUtils.getAssetNameBySegmentId(segmentId).contentEquals("EQUITY")) {
                if (bs == 1) {
                    tempList[index] = "BUY NOW PAY LATER (MTF)";
                    isMTFDisabled = true;
                }
            }

            // Slots that were not filled are still null at this point, before
            // CgUtils.cleanStringArray runs.
            tempList = CgUtils.cleanStringArray(tempList);
            this.productList = new String[tempList.length];
            this.productList = tempList.clone();
            setUpProductTypeChipGroup(this.productList);
            selectedProductType = this.productList[productPreference];
            // select default Product
            if (pos == NORMAL && cgPOrder == null && !isProductTypeChipChanged) {
                // The stored preference applies only to a fresh normal order whose product the
                // user has not changed. Its raw name must be in the set and differ from the
                // current chip; it is then mapped to the UI name, as in setPreviousOrderValues.
                if (cgTradingPreferenceEntity != null) {
                    String productType = cgTradingPreferenceEntity.getProductType();
                    if (cgTradingPreferenceEntity != null && productTypes.contains(productType)
                            && !productType.contentEquals(this.productList[productPreference])) {
                        selectedProductType = productType.trim().toUpperCase();
                        if (CgUtils.getAssetNameBySegmentId(segmentId).contentEquals("EQUITY")) {
                            if (selectedProductType.equalsIgnoreCase("MARGIN"))
                                selectedProductType = "INTRADAY";
                            if (selectedProductType.equalsIgnoreCase("MTF"))
                                selectedProductType = "BUY NOW PAY LATER (MTF)";
                        }
                        updateProductForIndex();
                        chipGroupProductType.check(productPreference);
                    }
                }
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error " + e.toString());
            if (this.productList != null) {
                selectedProductType = this.productList[0];
                updateProductForIndex();
                productPreference = 0;
            }
        }

        // The validity and lot views are rebuilt even when building the product list failed.
        setValidityAmoLot(segmentId);
    }

    /**
     * Prefills a square-off when the quantity field is visible. The quantity becomes sqOffQty, the
     * product comes from the position (MTF mapped to its label) or is DELIVERY when not from
     * positions, and the product chips are locked.
     */
    void setUpSquareOffViewOrder() {
        if (editQty != null)
            if (editQty.getVisibility() == View.VISIBLE) {
                editQty.setText(String.valueOf(sqOffQty));
                if (isSqOffFromPos) {
                    if (sqOffProduct.equalsIgnoreCase("MTF")) {
                        selectedProductType = "BUY NOW PAY LATER (MTF)";
                    } else
                        selectedProductType = sqOffProduct;
                } else {
                    selectedProductType = "DELIVERY";
                }
                updateProductForIndex();
                setValidityAmoLot(segmentId);

                chipGroupProductType.check(productPreference);
                chipGroupProductType.setEnabled(false);
                chipGroupProductType.setAlpha(CgUtils.isDisableView);
                if (segmentId == 7 || segmentId == 8) {
                    // Segments 7 and 8 use the square-off validity list.
                    validityList = resources.getStringArray(R.array.array_validity_ncdex_1_sq_off);
                }
            }
    }

    /**
     * Chooses the validity list and AMO row for the segment, order type and product; equity
     * INTRADAY is compared as MARGIN. The chips are then rebuilt, the old validity is kept if it
     * is still offered or replaced by the first entry, and the valid-upto row is refreshed.
     */
    void setUpVisibilityForValidity(int segId) {
        String strOrderType = selectedOrderType;
        String strProductType = selectedProductType;
        if (CgUtils.getAssetNameBySegmentId(segId).contentEquals("EQUITY")) {
            if (selectedProductType.equalsIgnoreCase("INTRADAY"))
                strProductType = "MARGIN";
        }
        switch (segId) {
            // Segment 1 varies by order type and product. For example, LIMIT with DELIVERY uses
            // array_validity_nse_eq_del and checks the AMO window, while MTF uses
            // array_validity_nse_2 with no AMO row.
            case 1: {
                switch (strOrderType) {
                    case "MARKET": {
                        if (strProductType.equals(resources.getString(R.string.delivery)) || strProductType.equals(resources.getString(R.string.margin))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_1);
                            setLayoutAfterMarketVisibility(segId);
                        } else if (strProductType.equals(resources.getString(R.string.mtf))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_2);
                            layoutAmo.setVisibility(View.GONE);
                        } else {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_1);
                            layoutAmo.setVisibility(View.GONE);
                        }
                    }
                    break;

                    case "SL LIMIT": {
                        if (strProductType.equals(resources.getString(R.string.margin))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_2);
                            setLayoutAfterMarketVisibility(segId);
                        } else if (strProductType.equals(resources.getString(R.string.delivery))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_eq_del);
                            setLayoutAfterMarketVisibility(segId);
                        } else {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_2);
                            layoutAmo.setVisibility(View.GONE);
                        }
                    }
                    break;

                    case "LIMIT": {
                        if (strProductType.equals(resources.getString(R.string.margin))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_1);
                            setLayoutAfterMarketVisibility(segId);
                        } else if (strProductType.equals(resources.getString(R.string.delivery))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_eq_del);
                            setLayoutAfterMarketVisibility(segId);
                        } else if (strProductType.equals(resources.getString(R.string.mtf))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_2);
                            layoutAmo.setVisibility(View.GONE);
                        } else {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_1);
                            layoutAmo.setVisibility(View.GONE);
                        }
                    }
                    break;

                    case "SL MARKET": {
                        if (strProductType.equals(resources.getString(R.string.delivery)) || strProductType.equals(resources.getString(R.string.margin)) || strProductType.equals(resources.getString(R.string.ptst))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_2);
                            layoutAmo.setVisibility(View.GONE);
                        } else if (strProductType.equals(resources.getString(R.string.mtf))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_2);
                            layoutAmo.setVisibility(View.GONE);
                        } else {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_nse_2);
                            layoutAmo.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            }
            break;

            // Segment 2 uses nse_1, or nse_2 for the SL types, and shows the AMO row by time.
            case 2: {
                layoutValidity.setVisibility(View.VISIBLE);
                setLayoutAfterMarketVisibility(segId);
                validityList = resources.getStringArray(R.array.array_validity_nse_1);
                if (strOrderType.equals(resources.getString(R.string.sl_limit)) || strOrderType.equals(resources.getString(R.string.sl_market))) {
                    validityList = resources.getStringArray(R.array.array_validity_nse_2);
                }
            }
            break;

            // Segment 3 follows segment 1 with the BSE arrays; only DELIVERY with LIMIT or SL
            // LIMIT gets bse_1.
            case 3: {
                switch (strOrderType) {
                    case "MARKET": {
                        if (strProductType.equals(resources.getString(R.string.delivery)) || strProductType.equals(resources.getString(R.string.margin))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_2);
                            setLayoutAfterMarketVisibility(segId);
                        } else if (strProductType.equals(resources.getString(R.string.mtf))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_2);
                            layoutAmo.setVisibility(View.GONE);
                        } else {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_2);
                            layoutAmo.setVisibility(View.GONE);
                        }
                    }
                    break;

                    case "SL LIMIT": {
                        if (strProductType.equals(resources.getString(R.string.delivery))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_1);
                            setLayoutAfterMarketVisibility(segId);
                        } else if (strProductType.equals(resources.getString(R.string.margin))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_2);
                            setLayoutAfterMarketVisibility(segId);
                        } else {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_2);
                            layoutAmo.setVisibility(View.GONE);
                        }
                    }
                    break;

                    case "LIMIT": {
                        if (strProductType.equals(resources.getString(R.string.delivery))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_1);
                            setLayoutAfterMarketVisibility(segId);
                        } else if (strProductType.equals(resources.getString(R.string.margin))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_2);
                            setLayoutAfterMarketVisibility(segId);
                        } else if (strProductType.equals(resources.getString(R.string.mtf))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_2);
                            layoutAmo.setVisibility(View.GONE);
                        } else {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_2);
                            layoutAmo.setVisibility(View.GONE);
                        }
                    }
                    break;

                    case "SL MARKET": {
                        if (strProductType.equals(resources.getString(R.string.delivery)) || strProductType.equals(resources.getString(R.string.margin)) || strProductType.equals(resources.getString(R.string.ptst)) || strProductType.equals(resources.getString(R.string.mtf))) {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_2);
                            layoutAmo.setVisibility(View.GONE);
                        } else {
                            layoutValidity.setVisibility(View.VISIBLE);
                            validityList = resources.getStringArray(R.array.array_validity_bse_2);
                            layoutAmo.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            }
            break;

            // Segments 4 and 16 use nse_2 for carry forward or any SL type, and nse_1 otherwise.
            case 4:
            case 16: {
                layoutValidity.setVisibility(View.VISIBLE);
                setLayoutAfterMarketVisibility(segId);
                if (strProductType.equals(resources.getString(R.string.carry_forward))) {
                    validityList = resources.getStringArray(R.array.array_validity_nse_2);
                } else {
                    validityList = resources.getStringArray(R.array.array_validity_nse_1);
                }
                if (strOrderType.equals(resources.getString(R.string.sl_limit)) || strOrderType.equals(resources.getString(R.string.sl_market))) {
                    validityList = resources.getStringArray(R.array.array_validity_nse_2);
                }
            }
            break;

            // Segments 5, 6, 9 and 10 use the ncdex_1 list, or ncdex_2 for the SL types.
            case 5:
            case 6:
            case 9:
            case 10: {
                validityList = resources.getStringArray(R.array.array_validity_ncdex_1);
                layoutValidity.setVisibility(View.VISIBLE);
                setLayoutAfterMarketVisibility(segId);
                if (strOrderType.equals(resources.getString(R.string.sl_limit)) || strOrderType.equals(resources.getString(R.string.sl_market))) {
                    validityList = resources.getStringArray(R.array.array_validity_ncdex_2);
                }
            }
            break;

            // Segments 7 and 8 use the square-off variants of the same pair.
            case 7:
            case 8: {
                validityList = resources.getStringArray(R.array.array_validity_ncdex_1_sq_off);
                layoutValidity.setVisibility(View.VISIBLE);
                setLayoutAfterMarketVisibility(segId);
                if (strOrderType.equals(resources.getString(R.string.sl_limit)) || strOrderType.equals(resources.getString(R.string.sl_market))) {
                    validityList = resources.getStringArray(R.array.array_validity_ncdex_2_sq_off);
                }
            }
            break;

            // Segments 11 and 12 use the mcxeq pair.
            case 11:
            case 12: {
                validityList = resources.getStringArray(R.array.array_validity_mcxeq_1);
                layoutValidity.setVisibility(View.VISIBLE);
                setLayoutAfterMarketVisibility(segId);
                if (strOrderType.equals(resources.getString(R.string.sl_limit)) || strOrderType.equals(resources.getString(R.string.sl_market))) {
                    validityList = resources.getStringArray(R.array.array_validity_mcxeq_2);
                }
            }
            break;

            // Segments 13 and 14 use the nse pair.
            case 13:
            case 14: {
                layoutValidity.setVisibility(View.VISIBLE);
                setLayoutAfterMarketVisibility(segId);
                validityList = resources.getStringArray(R.array.array_validity_nse_1);
                if (strOrderType.equals(resources.getString(R.string.sl_limit)) || strOrderType.equals(resources.getString(R.string.sl_market))) {
                    validityList = resources.getStringArray(R.array.array_validity_nse_2);
                }
            }
            break;

            // Segment 15 uses mcxeq_1 only for LIMIT or MARKET with DELIVERY, MARGIN, ptst or MTF,
            // and mcxeq_2 in every other case. The AMO window is checked only for DELIVERY or
            // MARGIN with LIMIT, MARKET or SL LIMIT.
            case 15: {
                if (strOrderType.equals("LIMIT") || strOrderType.equals("MARKET")) {
                    if (strProductType.equals(resources.getString(R.string.delivery)) || strProductType.equals(resources.getString(R.string.margin))) {
                        layoutValidity.setVisibility(View.VISIBLE);
                        setLayoutAfterMarketVisibility(segId);
                        validityList = resources.getStringArray(R.array.array_validity_mcxeq_1);
                    } else if (strProductType.equals(resources.getString(R.string.ptst)) || strProductType.equals(resources.getString(R.string.mtf))) {
                        layoutValidity.setVisibility(View.VISIBLE);
                        layoutAmo.setVisibility(View.GONE);
                        validityList = resources.getStringArray(R.array.array_validity_mcxeq_1);
                    } else {
                        layoutValidity.setVisibility(View.VISIBLE);
                        layoutAmo.setVisibility(View.GONE);
                        validityList = resources.getStringArray(R.array.array_validity_mcxeq_2);
                    }
                } else if (strOrderType.equals(resources.getString(R.string.sl_limit))) {
                    if (strProductType.equals(resources.getString(R.string.delivery)) || strProductType.equals(resources.getString(R.string.margin))) {
                        layoutValidity.setVisibility(View.VISIBLE);
                        setLayoutAfterMarketVisibility(segId);
                        validityList = resources.getStringArray(R.array.array_validity_mcxeq_2);
                    } else if (strProductType.equals(resources.getString(R.string.ptst)) || strProductType.equals(resources.getString(R.string.mtf))) {
                        layoutValidity.setVisibility(View.VISIBLE);
                        layoutAmo.setVisibility(View.GONE);
                        validityList = resources.getStringArray(R.array.array_validity_mcxeq_2);
                    } else {
                        layoutValidity.setVisibility(View.VISIBLE);
                        layoutAmo.setVisibility(View.GONE);
                        validityList = resources.getStringArray(R.array.array_validity_mcxeq_2);
                    }
                } else {
                    layoutValidity.setVisibility(View.VISIBLE);
                    layoutAmo.setVisibility(View.GONE);
                    validityList = resources.getStringArray(R.array.array_validity_mcxeq_2);
                }
            }
            break;

            // Unlisted segments get nse_1 and keep their row visibilities.
            default:
                validityList = resources.getStringArray(R.array.array_validity_nse_1);
                break;

        }

        setUpValidityTypeChipGroup();
        // For example, switching segment 1 from LIMIT to SL MARKET swaps in nse_2, and a validity
        // that nse_2 does not offer falls back to its first entry.
        if (Arrays.asList(validityList).contains(selectedValidityType)) {
            updateValidityIndex();
        } else {
            validityPreference = 0;
            selectedValidityType = validityList[0];
            updateValidityTypeChipSelection();

        }

        setViewForValidityUpto(segId);
    }

    /**
     * Validity first, then the lot labels; called after every product or order type change.
     */
    void setValidityAmoLot(int segId) {
        setUpVisibilityForValidity(segId);
        setLotView(segId);
    }

    /**
     * Sets which of price, disclose quantity and trigger are visible. LIMIT shows the price,
     * MARKET hides it, SL LIMIT shows price and trigger, and any other name is treated as SL
     * MARKET with the trigger only. Disclose shows for LIMIT and MARKET except on segments 2, 4
     * and 16; unlisted segments are left unchanged.
     */
    public void setupViewForOrderType(int segId) {
        String strOrderSpinner = selectedOrderType;
        switch (segId) {
            case 1:
            case 3:
            case 15: {
                if (strOrderSpinner.contentEquals("LIMIT")) {
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutDiscloseQty.setVisibility(View.VISIBLE);
                    layoutTriggerPrice.setVisibility(View.GONE);
                } else if (strOrderSpinner.contentEquals("MARKET")) {
                    layoutPrice.setVisibility(View.GONE);
                    layoutDiscloseQty.setVisibility(View.VISIBLE);
                    layoutTriggerPrice.setVisibility(View.GONE);
                } else if (strOrderSpinner.contentEquals("SL LIMIT")) {
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutDiscloseQty.setVisibility(View.GONE);
                    layoutTriggerPrice.setVisibility(View.VISIBLE);
                } else {
                    layoutPrice.setVisibility(View.GONE);
                    layoutDiscloseQty.setVisibility(View.GONE);
                    layoutTriggerPrice.setVisibility(View.VISIBLE);
                }
            }
            break;

            case 2:
            case 4:
            case 16: {
                if (strOrderSpinner.contentEquals("LIMIT")) {
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutDiscloseQty.setVisibility(View.GONE);
                    layoutTriggerPrice.setVisibility(View.GONE);
                } else if (strOrderSpinner.contentEquals("MARKET")) {
                    layoutPrice.setVisibility(View.GONE);
                    layoutDiscloseQty.setVisibility(View.GONE);
                    layoutTriggerPrice.setVisibility(View.GONE);
                } else if (strOrderSpinner.contentEquals("SL LIMIT")) {
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutDiscloseQty.setVisibility(View.GONE);
                    layoutTriggerPrice.setVisibility(View.VISIBLE);
                } else {
                    layoutPrice.setVisibility(View.GONE);
                    layoutDiscloseQty.setVisibility(View.GONE);
                    layoutTriggerPrice.setVisibility(View.VISIBLE);
                }
            }
            break;

            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                if (strOrderSpinner.contentEquals("LIMIT")) {
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutDiscloseQty.setVisibility(View.VISIBLE);
                    layoutTriggerPrice.setVisibility(View.GONE);
                } else if (strOrderSpinner.contentEquals("MARKET")) {
                    layoutPrice.setVisibility(View.GONE);
                    layoutDiscloseQty.setVisibility(View.VISIBLE);
                    layoutTriggerPrice.setVisibility(View.GONE);
                } else if (strOrderSpinner.contentEquals("SL LIMIT")) {
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutDiscloseQty.setVisibility(View.GONE);
                    layoutTriggerPrice.setVisibility(View.VISIBLE);
                } else {
                    layoutPrice.setVisibility(View.GONE);
                    layoutDiscloseQty.setVisibility(View.GONE);
                    layoutTriggerPrice.setVisibility(View.VISIBLE);
                }
            }
            break;

            case 11:
            case 12:
            case 13:
            case 14: {
                if (strOrderSpinner.contentEquals("LIMIT")) {
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutDiscloseQty.setVisibility(View.VISIBLE);
                    layoutTriggerPrice.setVisibility(View.GONE);
                } else if (strOrderSpinner.contentEquals("MARKET")) {
                    layoutPrice.setVisibility(View.GONE);
                    layoutDiscloseQty.setVisibility(View.VISIBLE);
                    layoutTriggerPrice.setVisibility(View.GONE);
                } else if (strOrderSpinner.contentEquals("SL LIMIT")) {
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutDiscloseQty.setVisibility(View.GONE);
                    layoutTriggerPrice.setVisibility(View.VISIBLE);
                } else {
                    layoutPrice.setVisibility(View.GONE);
                    layoutDiscloseQty.setVisibility(View.GONE);
                    layoutTriggerPrice.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }

    /**
     * Checks the form in a fixed order and shows the first problem as a snackbar. The order is:
     * quantity present, non-zero and in int range; lot multiple on segments 2, 4 and 16; no switch
     * to GTD when modifying; the square-off cap; the price; the disclose quantity; then the
     * trigger price and, with SL on, its position against the price and the quote. Returns true
     * once all checks pass.
     */
    boolean validateInput() {
        CgScripDetail cgScripDetail;
        // The SL comparisons read the feed for the master's exchange, nseFeedDetail for SID 1 and
        // bseFeedDetail otherwise, not detail.
        if (mScripMaster.getSID() == 1) {
            cgScripDetail = nseFeedDetail;
        } else {
            cgScripDetail = bseFeedDetail;
        }
        String strQuantity = editQty.getText().toString();
        if (TextUtils.isEmpty(strQuantity)) {
            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_enter_tot_quantity));
            return false;
        }
        try {
            int qty = Integer.parseInt(strQuantity);
            if (qty == 0) {
                CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_quantity_not_zero));
                return false;
            } else if ((segmentId == 2 || segmentId == 4 || segmentId == 16) && !isQuantityMultiple()) {
                CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_enter_tot_quantity_multiple_of_lot));
                return false;

            } else {
                // A modify may keep GTD but may not change another validity into GTD.
                if (isModifyOrder && cgPOrder != null) {
                    String filtType = OrderUtils.getValidityNameByValue(cgPOrder.SID, cgPOrder.VAL);
                    if (selectedValidityType.equalsIgnoreCase("GTD") && !filtType.equalsIgnoreCase(selectedValidityType)) {
                        CgUtils.showErrorSnackBar(getActivity(), resources.getString(R.string.str_order_modify_error));
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception also fails validation, without a message.
            if (e instanceof NumberFormatException) {
                CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_qty_too_large));
            }
            return false;
        }

        // for a square-off order the quantity must not exceed the square-off quantity
        if (isSqOffOrder) {
            // The square-off quantity is a cap: entering 60 against a sqOffQty of 50 is rejected,
            // while 50 or less passes.
            if (editQty.getText().toString().trim().isEmpty() || editQty.getText().toString().trim().contentEquals("0")) {
                CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_enter_tot_quantity));
                return false;
            }
            int enteredQty = Integer.parseInt(editQty.getText().toString());
            if (sqOffQty < enteredQty) {
                CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_enter_proper_quantity));
                return false;
            }
        }

        // Price rules apply only while the price row is visible.
        if (layoutPrice.getVisibility() == View.VISIBLE) {
            CgUtils.showLog(TAG, "editPriceShow visible");
            String strPrice = editPrice.getText().toString();
            if (!validatePriceInput(editPrice, "Price"))
                return false;
        }

        // Disclose and trigger rules apply only on the normal form.
        if (CURR_ORDER == NORMAL) {
            if (layoutDiscloseQty.getVisibility() == View.VISIBLE) {

                if (!TextUtils.isEmpty(editDiscloseQty.getText().toString())) {
                    final String strDistQty = editDiscloseQty.getText().toString().trim();

                    // A disclose value equal to zero, such as "0" or "0.0", is rejected;
                    // parseDouble throws on other non-numbers, and that exception leaves this
                    // method.
                    if (Double.parseDouble(strDistQty) == 0) {
                        CgUtils.showSnackBar(getContext(), resources.getString(R.string.str_enter_dis_quantity));
                        return false;
                    }
                    if (!strDistQty.isEmpty()) {
                        // A true result means invalid; segments 5 and 6 use the 25% minimum.
                        if (validateDiscloseQuantity((segmentId == 5 || segmentId == 6)))
                            return false;
                    }
                }
            }
            if (layoutTriggerPrice.getVisibility() == View.VISIBLE) {
                CgUtils.showLog(TAG, "editTriggerPrice visible");
                final String mTriggerPrice = editTriggerPrice.getText().toString().trim();
                if (!validatePriceInput(editTriggerPrice, "Trigger Price"))
                    return false;

                // Not in SL then
                if (!switchSL.isChecked()) {
                    // With SL off, the trigger has only been checked as a price; the SL position
                    // checks below are skipped and the form passes, since they are the last
                    // checks.
                    return true;
                }

                // For a buy, SL LIMIT (index 0) needs the price above the value
                // CgScripDetail.devidePrizeByDL gives for SP1 and above the trigger, while SL
                // MARKET needs the trigger above that value. If the SP1 value is 100, a price of
                // 101 with trigger 100.5 passes. For a sell the checks use BP1 instead: its value
                // must be above the trigger, and for SL LIMIT the trigger must be above the price.
                if (bs == 1) {
                    if (orderPreference == 0) {
                        if (!checkPriceIsGrater(editPrice.getText().toString(), CgScripDetail.devidePrizeByDL(cgScripDetail.SID, cgScripDetail.SP1, cgScripDetail.DL))) {
                            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_price_greater_best_ask_price));
                            return false;
                        }
                        if (!checkPriceIsGrater(editPrice.getText().toString(), editTriggerPrice.getText().toString())) {
                            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_price_greater_tp));
                            return false;
                        }
                    } else {
                        if (!checkPriceIsGrater(editTriggerPrice.getText().toString(), CgScripDetail.devidePrizeByDL(cgScripDetail.SID, cgScripDetail.SP1, cgScripDetail.DL))) {
                            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_tp_greater_bap) + " i.e " + CgScripDetail.devidePrizeByDL(cgScripDetail.SID, cgScripDetail.SP1, cgScripDetail.DL));
                            return false;
                        }
                    }
                } else {
                    if (orderPreference == 0) {
                        if (!checkPriceIsGrater(CgScripDetail.devidePrizeByDL(cgScripDetail.SID, cgScripDetail.BP1, cgScripDetail.DL), editTriggerPrice.getText().toString())) {
                            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_bbp_greater_tp));
                            return false;
                        }
                        if (!checkPriceIsGrater(editTriggerPrice.getText().toString(), editPrice.getText().toString())) {
                            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_tp_greater_price));
                            return false;
                        }
                    } else {
                        if (!checkPriceIsGrater(CgScripDetail.devidePrizeByDL(cgScripDetail.SID, cgScripDetail.BP1, cgScripDetail.DL), editTriggerPrice.getText().toString())) {
                            CgUtils.showSnackBar(getActivity(), resources.getString(R.string.str_bbp_greater_tp) + " i.e. " + CgScripDetail.devidePrizeByDL(cgScripDetail.SID, cgScripDetail.BP1, cgScripDetail.DL));
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks one price field in order: not empty, not a lone ".", not flagged by
     * validatePriceUptoDecimal, and a multiple of the tick size. Each failure message names the
     * label, for example "Trigger Price".
     */
    boolean validatePriceInput(EditText editPrice, String label) {
        String editText = editPrice.getText().toString();
        if (TextUtils.isEmpty(editText)) {
            CgUtils.showSnackBar(getContext(), resources.getString(R.string.str_please_enter) + " " + label);
            return false;
        } else if (editText.trim().contentEquals(".")) {
            CgUtils.showSnackBar(getContext(), resources.getString(R.string.str_enter_valid) + " " + label);
            return false;
        } else if (CgUtils.validatePriceUptoDecimal(editText)) {
            CgUtils.showSnackBar(getContext(), label + " " + resources.getString(R.string.str_can_not_zero));
            return false;
        } else if (!isPriceMultipleOfTickPrice(editText)) {
            CgUtils.showSnackBar(getContext(), label + " " + resources.getString(R.string.str_not_multiple));
            return false;
        }
        return true;
    }

    /**
     * Reads the user ids from preferences and the order setup from the arguments. Segment and
     * token create cgPlaceOrder, the side sets BS and RT 1, and an existing order then overrides
     * segment, token, side and RT. Opening from holdings, the portfolio gain/loss screens or a
     * square-off not from positions leaves no exchange chosen. A master argument is cached for the
     * exchange that segmentId belongs to.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are loaded once per instance.
        if (sharedPreferences == null || editor == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
            editor = sharedPreferences.edit();
        }
        userId = sharedPreferences.getString("uname", "");
        sessionId = sharedPreferences.getString("sessionId", "");
        groupId = sharedPreferences.getString("groupId", "");

        if (getArguments() != null) {
            if (getArguments().containsKey(CgUtils.SEGMENT_ID)) {
                strSid = getArguments().getString(CgUtils.SEGMENT_ID);
                segmentId = Integer.parseInt(strSid.trim());
                tokenNo = getArguments().getString(CgUtils.TOKEN_NO);
                cgPlaceOrder = new CgPlaceOrder();
                cgPlaceOrder.SID = segmentId;
                cgPlaceOrder.TOKEN = tokenNo;
                segTokenKey = strSid + "-" + tokenNo;
                CgUtils.showLog(TAG, "Seg-Token " + segTokenKey);
            }
            if (getArguments().containsKey("SERIES")) {
                series = getArguments().getString("SERIES", "");
            }
            if (getArguments().containsKey(CgUtils.IS_ORDER_BUY)) {
                bs = getArguments().getInt(CgUtils.IS_ORDER_BUY);
                cgPlaceOrder.BS = bs;
                cgPlaceOrder.RT = 1;
            }

            if (getArguments().containsKey("IS SQ OFF ORDER")) {
                if (getArguments().getBoolean("IS SQ OFF ORDER")) {
                    isSqOffOrder = getArguments().getBoolean("IS SQ OFF ORDER");
                    isSqOffFromPos = getArguments().getBoolean("IS SQ OFF FROM POS");
                    sqOffQty = getArguments().getInt(CgUtils.SQUARE_OFF_QUANTITY);
                    if (isSqOffFromPos)
                        sqOffProduct = getArguments().getString(CgUtils.SQ_OFF_NET_PRODUCT_TYPE);

                    // A square-off that did not come from positions must pick an exchange first.
                    if (isSqOffOrder && !isSqOffFromPos) {
                        isDefaultExchangeSelected = false;
                    }
                }
            }

            if (getArguments().containsKey("RESEARCH_PRODUCT_TYPE")) {
                researchProduct = getArguments().getString("RESEARCH_PRODUCT_TYPE");
            }

            if (getArguments().containsKey("CG_ORD_PARCELABLE")) {
                cgPOrder = getArguments().getParcelable("CG_ORD_PARCELABLE");
                if (cgPOrder != null) {
                    strSid = String.valueOf(cgPOrder.SID);
                    segmentId = cgPOrder.SID;
                    tokenNo = String.valueOf(cgPOrder.TN);
                    segTokenKey = strSid + "-" + tokenNo;

                    bs = cgPOrder.BS;
                    if (cgPlaceOrder == null) {
                        cgPlaceOrder = new CgPlaceOrder();
                    }

                    cgPlaceOrder.SID = cgPOrder.SID;
                    cgPlaceOrder.TOKEN = String.valueOf(cgPOrder.TN);
                    cgPlaceOrder.BS = cgPOrder.BS;
                    cgPlaceOrder.RT = cgPOrder.RT;
                    scripName = cgPOrder.DE;
                    CgUtils.showLog(TAG, "Seg-Token " + segTokenKey);
                }
            }

            if (getArguments().containsKey(CgConstants.IS_NEW_TRAIL)) {
                isTrailOn = true;
            }

            // Side text for tracking: 1 is BUY, anything else is SELL.
            if (cgPlaceOrder != null)
                buyOrSell = bs == 1 ? "BUY" : "SELL";

            orderPlacementCalledFrom = getArguments().getString("from", "");
            // The SCRIP_NAME argument is used only when the existing order gave no name.
            if (scripName != null) {
                if (scripName.isEmpty())
                    scripName = getArguments().getString("SCRIP_NAME", "");
            }

            EventTracking.INSTANCE.sendPlaceOrderFormClick(buyOrSell, orderPlacementCalledFrom, scripName, String.valueOf(segmentId), tokenNo, requireContext());
            if (orderPlacementCalledFrom != null) {
                if (orderPlacementCalledFrom.equalsIgnoreCase("PORTFOLIO - EQUITY GAIN/LOSS") ||
                        orderPlacementCalledFrom.equalsIgnoreCase("PORTFOLIO - OVERVIEW GAIN/LOSS") ||
                        orderPlacementCalledFrom.equalsIgnoreCase("HOLDINGS")) {

                    isDefaultExchangeSelected = false;
                }
            }


            if (getArguments().containsKey("other_token_number")) {
                otherSegmentToken = getArguments().getString("other_token_number");
            }

            if (getArguments().containsKey("master")) {
                mScripMaster = getArguments().getParcelable("master");
                // The master argument is cached by segment: 3 or 4 go to the BSE cache, any other
                // segment to the NSE cache.
                if (segmentId == 3 || segmentId == 4)
                    mBSEScripMaster = mScripMaster;
                else
                    mNSEScripMaster = mScripMaster;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the layout, then finds the views and loads the defaults, because
        // setUpOrderPlacementForm reads those views and resources. With an exchange chosen or an
        // existing order, the radio for segment 1 or for the other exchange is checked; otherwise
        // input stays disabled.
        view = inflater.inflate(R.layout.fragment_cg_order_placement, container, false);
        placeOrderFormDataBinding = DataBindingUtil.bind(view);
        placeOrderFormDataBinding.setPlaceOrder(cgPlaceOrder);
        initializeViewControls();
        initializeDefaultValues();
        if (isDefaultExchangeSelected || cgPOrder != null) {
            if (segmentId == 1) {
                nseRadio.setChecked(true);
                bseRadio.setChecked(false);
            } else {
                bseRadio.setChecked(true);
                nseRadio.setChecked(false);
            }
        } else {
            disableQtyAndPrice();
        }
        setUpOrderPlacementForm();
        return view;
    }

    @Override
    public void onDecodeFirebaseIDForAllExchangesTaskComplete(List<String> otherFirebaseIds) {
        // Picks the other-exchange key from the decoded ids, only while the fragment is visible.
        // With two or more ids it takes id 1 when segTokenKey is id 0, and id 0 otherwise: for
        // ["1-100", "3-200"] and key "3-200" it takes "1-100". If the key is absent the previous
        // value stays, and binding follows in every visible case.
        if (getActivity() != null && isVisible()) {
            hideProgressDialogAndSnackBar();

            if (otherFirebaseIds != null && !otherFirebaseIds.isEmpty() && otherFirebaseIds.size() != 1) {
                int index = -1;
                for (int i = 0; i < otherFirebaseIds.size(); i++) {
                    if (otherFirebaseIds.get(i).equalsIgnoreCase(segTokenKey))
                        index = i;
                }

                if (index != -1 && otherFirebaseIds.size() > 1) {
                    if (index == 0) {
                        otherSegmentToken = otherFirebaseIds.get(1);
                    } else {
                        otherSegmentToken = otherFirebaseIds.get(0);
                    }
                }
                bindDataReference();
            } else {
                bindDataReference();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the socket listener and stops the margin timer, so no margin request starts after
        // destruction.
        super.onDestroy();
        socketListener = null;
        marginTimer.cancel();
        hideProgressDialogAndSnackBar();
    }

    @Override
    public void onDestroyView() {
        // Cancels the Volley requests tagged TAG when the view goes away.
        super.onDestroyView();
        VolleyRequestQueue.getInstance((getActivity())).cancelPendingRequests(TAG);
    }

    @Override
    public void onPause() {
        // Unsubscribes the keys subscribed in bindDataReference, including the other exchange's.
        // It also clears isFirstLTPSet, so the first tick after resume fills the form again.
        super.onPause();
        isFirstLTPSet = false;
        if (otherSegmentToken != null && !otherSegmentToken.isEmpty()) {
            unSubscribeFeed(new String[]{segTokenKey, otherSegmentToken}, 127, 2);
        } else {
            unSubscribeFeed(new String[]{segTokenKey}, 127, 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSubscribeCall(MessageTokenEvent.SubscribeScreenEvent event) {
    }

    @Override
    public void onResume() {
        // Shows the main toolbar, then resolves the other-exchange key and subscribes the feeds.
        // It reloads the trading preference when none is held, and fetches the master when none is
        // held and both segment and token are known.
        super.onResume();
        View mainToolbar = MainActivity.toolbar;
        if (mainToolbar != null)
            mainToolbar.setVisibility(View.VISIBLE);
        getCorrespondingExchangeToken();

        if (cgTradingPreferenceEntity == null) {
            CgTradingPreferenceRepository cgTradingPreferenceRepository = new CgTradingPreferenceRepository(getActivity().getApplication());
            cgTradingPreferenceEntity = cgTradingPreferenceRepository.getTradingPreferenceEntityByExchange(getActivity(), CgUtils.getAssetNameBySegmentId(segmentId), sharedPreferences.getString("uname", ""));
        }

        if (mScripMaster == null) {
            if (strSid != null && !TextUtils.isEmpty(strSid)) {
                if (tokenNo != null && !TextUtils.isEmpty(tokenNo))
                    getScriptMasterEntity(strSid + "-" + tokenNo);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Styles whichever shared field changed, found by comparing the hash code of s with that
        // of each field's text. Empty text gets normal weight and the watermark colour, and typing
        // from position 0 gets bold black. When no field matches, a new unattached EditText is
        // styled instead.
        if (getContext() == null)
            return;

        if (start == 0) {
            TextView editText = new EditText(getContext());
            if (s.hashCode() == editQty.getText().hashCode()) {
                editText = editQty;
            } else if (s.hashCode() == editDiscloseQty.getText().hashCode()) {
                editText = editDiscloseQty;
            } else if (s.hashCode() == editTriggerPrice.getText().hashCode()) {
                editText = editTriggerPrice;
            } else if (s.hashCode() == editProfitOrderPrice.getText().hashCode()) {
                editText = editProfitOrderPrice;
            } else if (s.hashCode() == editSLTPrice.getText().hashCode()) {
                editText = editSLTPrice;
            } else if (s.hashCode() == editProfitOrderPrice.getText().hashCode()) {
                editText = editProfitOrderPrice;
            } else if (s.hashCode() == editSLLimitPrice.getText().hashCode()) {
                editText = editSLLimitPrice;
            } else if (s.hashCode() == editTrailSL.getText().hashCode()) {
                editText = editTrailSL;
            } else if (s.hashCode() == editMktPMoved.getText().hashCode()) {
                editText = editMktPMoved;
            }

            if (s.length() < 1) {
                editText.setTypeface(null, Typeface.NORMAL);
                editText.setTextColor(getActivity().getResources().getColor(R.color.watermark_test));
            } else if (start == 0 && count >= 1) {
                editText.setTypeface(null, Typeface.BOLD);
                editText.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpClickListeners();
    }

    /**
     * Handles websocket messages for this form. It drops them while the fragment is not resumed or
     * when they are too short, keeps only ticks for segTokenKey or otherSegmentToken, derives the
     * change values, stores each tick per exchange and applies it on the UI thread.
     */
    private SocketConnection.ServerListener socketListener = new SocketConnection.ServerListener() {

        @Override
        public void onNewMessage(String message) {
            try {
                if (!isResumed()) {
                    return;
                }
                if (message.length() < 100) {
                    return;
                }

                // Each accepted tick is this call's own detail, which the task below makes the
                // field detail and works on, whatever ticks come before it runs. It is also stored
                // as nseFeedDetail when its SID is 1, else as bseFeedDetail.
                CgScripDetail detail = WSConstants.parseGetQuoteData(message);
                if (detail.KEY == null) {
                    return;
                }
                // Ticks for other scrips on the shared socket are ignored.
                if (!detail.KEY.equals(segTokenKey) && !detail.KEY.equals(otherSegmentToken)) {
                    return;
                }
                detail.getDetailObject(detail);
                // A SERIES argument overrides the tick's SE.
                if (series != null && !series.isEmpty()) {
                    detail.SE = series;
                }

                detail.SY = detail.DE;
                // Change values from LTP and PC: LTP 110 and PC 100 give CV 10 and CP 10, and a
                // zero PC gives CP 0 instead of dividing by zero.
                detail.CV = detail.LTP - detail.PC;
                if (detail.PC != 0) {
                    detail.CP = (detail.CV / detail.PC) * 100;
                } else {
                    detail.CP = 0F;
                }
                if (detail.SID == 1) {
                    nseFeedDetail = detail;
                } else {
                    bseFeedDetail = detail;
                }

                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        try {
                            CgOrderPlacementFragment.this.detail = detail;
                            // Both exchange rows are bound again on every tick.
                            placeOrderFormDataBinding.setNseFeed(nseFeedDetail);
                            placeOrderFormDataBinding.setBseFeed(bseFeedDetail);
                            isLtpRecevied = true;
                            // Same one-time bracket range trigger as in updateMasterBasedValue.
                            if (isMasterReceived && !isBracketRangeCall && cgPOrder != null && CURR_ORDER != NORMAL) {
                                isBracketRangeCall = true;
                                callComputeBracketOrderRange(cgPOrder.PRT, false);
                            }

                            //Update values based on newLtp
                            if (mScripMaster != null) {
                                // The name comes from the master, DE for SIDs 1 and 3 and PDE
                                // otherwise; without a master the stored scripName is used.
                                if (detail.SID == 1 || detail.SID == 3)
                                    detail.DE = mScripMaster.getDE();
                                else
                                    detail.DE = mScripMaster.getPDE();

                                detail.SY=mScripMaster.getSY();
                                scripName = detail.DE;
                            } else if (detail != null)
                                detail.DE = scripName;

                            placeOrderFormDataBinding.setDetail(detail);

                            // For an existing order, the first tick after start runs
                            // updateMasterBasedValue once.
                            if (cgPOrder != null && isDefaultExchangeSelected) {
                                if (!isFirstLTPSet) {
                                    updateMasterBasedValue();
                                    isFirstLTPSet = true;
                                }
                            }

                            // For a new order, each tick applies the master again and hides
                            // progress until the first price is set. The price is set to LTP only
                            // when an exchange is chosen, and with the NSE radio checked only a
                            // SID 1 tick counts.
                            if (cgPOrder == null && !isFirstLTPSet) {
                                if (isDefaultExchangeSelected && detail != null) {
                                    if (nseRadio.isChecked()) {
                                        if (detail.SID == 1) {
                                            editPrice.setText(String.valueOf(detail.LTP));
                                            isFirstLTPSet = true;
                                        }
                                    } else {
                                        editPrice.setText(String.valueOf(detail.LTP));
                                        isFirstLTPSet = true;
                                    }
                                }
                                updateMasterBasedValue();
                                hideProgressDialogAndSnackBar();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse and handling failures on the message thread are recorded in Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Connection changes are only logged.
        @Override
        public void onStatusChange(SocketConnection.ConnectionStatus status) {

            String connectionStatus = (status == SocketConnection.ConnectionStatus.CONNECTED) ? "connected" : "disconnected";
            CgUtils.showLog(TAG, connectionStatus);
        }
    };
}
