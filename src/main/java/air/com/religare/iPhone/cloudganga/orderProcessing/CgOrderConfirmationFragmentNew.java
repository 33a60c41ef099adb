/*
 * Shows the confirmation screen for an order that another screen has already filled in, and hands
 * the confirmed order back to OrderProcessingActivity. onCreate reads the CgOrder and optional
 * scrip master from the arguments, fetching the master over Volley when it is missing. It also
 * works out which product codes the user may pick. onCreateView binds the order to the layout and
 * shows the order-type sections, while a websocket subscription held between onResume and onStop
 * pushes live quotes into the same binding. The progress bar is hidden once both a quote and
 * master data have arrived, and the confirm button passes the order on as a Bundle and hides the
 * fragment.
 */
package air.com.religare.iPhone.cloudganga.orderProcessing;

import air.com.religare.iPhone.BasePostLoginFragment;
import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingPreferenceRepository;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.databinding.OrderConfirmationDataBinding;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A confirmation fragment for a CgOrder. It takes its data from the arguments bundle, a live quote
 * feed for one segment-token and an optional master-data request. It finishes by calling
 * confirmOrder on its host activity or by going back.
 */
public class CgOrderConfirmationFragmentNew extends BasePostLoginFragment implements View.OnClickListener {

    /**
     * Used as the log tag and also as the tag passed when subscribing to websocket feeds.
     */
    private static final String TAG = "CgOrderConfirmationFragmentNew";
    /**
     * Built in onCreate as SID, a dash and TN, so SID 1 and TN 2885 give "1-2885". Incoming quotes
     * are matched against this key, and the same value is used to subscribe, unsubscribe and
     * request master data.
     */
    private String segToken;
    private CgOrder cgOrder;
    private int segmentId;
    private View view;
    private LinearLayout groupNormalSection;
    private LinearLayout groupStopLossSection;
    private LinearLayout groupProfitSection;
    private LinearLayout groupPriceMoveBy;
    private LinearLayout layoutPrice, groupLayoutStopLossEditOrderBook, layoutPOPEditOrderBook;
    private ProgressBar progressBar;
    /**
     * The progress bar is hidden only after both of these flags are true. The quote flag is set on
     * the first matching socket message, and the master flag is set in onCreate or by
     * bindMasterData.
     */
    private boolean isCgScripReceived = false;
    private boolean isScripMasterReceived = false;
    private MasterResponseData.Data scripMaster;
    private boolean isDirectOrder = false;
    /**
     * Stays -1 unless the order comes from an order-book edit. Values of 10 and above switch
     * setViewVisibility to the edit layouts, and 10, 11, 13 and 14 also zero QTY on confirm for
     * PRT "B".
     */
    private int orderBookEditFlag = -1;
    private ImageView imgClose;
    private LinearLayout layoutProductType, layoutBOValidity;
    /**
     * Product names in the fixed order DELIVERY, CARRY FORWARD, INTRADAY, MTF, filtered to those
     * the segment allows. It feeds the edit popup and the check against the trading preference in
     * onResume.
     */
    String[] productList;
    private TextView txtProduct;
    private TextView txtOrders;
    private TextView txtQty;
    private TextView txtPrice;
    private TextView txtProfitOrderPrice;
    private TextView txtProfitOrderAction;
    private TextView txtProfitOrderType;
    private TextView txtSLTriggerPrice;
    private TextView txtSLLimitPrice;
    private TextView txtSLAction;
    private TextView txtSLOrderType;
    private TextView txtMktPriceMoved;
    private TextView txtTrailStopLoss;
    private TextView txtValidity;
    private TextView txtDisQty;
    private TextView txtTriggerPrice;
    private TextView txtAMO;

    /**
     * Non-empty only for a direct order with RT 1, where setViewVisibility fills it from the
     * stored preference or from "DELIVERY". onResume applies it when it matches an entry in
     * productList.
     */
    private String tradingPreference = "";
    private OrderConfirmationDataBinding orderConfirmationDataBinding;
    private ImageView imgEditProduct;
    SharedPreferences sharedPreferences;
    String sessionId;
    String userId;
    private Button btnConfirmOrder;
    private ScrollView scrollView;
    private String buyOrSell = "", orderConfirmationCalledFrom = "", scripName = "", series = "";

    /**
     * Called from onResume and paired with unSubscribeFeed in onStop, using the same token and
     * numeric arguments, so each visible period holds exactly one feed subscription.
     */
    private void bindDataReference() {
        subscribeToWSFeeds(socketListener, new String[]{segToken}, TAG, 127, 3);
    }

    /**
     * Copies the scrip master into cgOrder and resets the extra fields to zero or empty. It then
     * rebinds the order so the layout shows the new values. It does nothing while scripMaster is
     * null, and in that case isScripMasterReceived stays false.
     */
    private void bindMasterData() {
        if (scripMaster != null) {
            scripName = scripMaster.getDE();
            cgOrder.SE = scripMaster.getSE();
            cgOrder.DE = scripMaster.getDE();
            cgOrder.SY = scripMaster.getSY();
            cgOrder.SP = scripMaster.getSP();
            cgOrder.OP_T = scripMaster.getOT();
            cgOrder.DL = scripMaster.getPBA();
            cgOrder.PT = scripMaster.getPT();
            cgOrder.P_NUM = CgUtils.getFloatFromString(scripMaster.getPN());
            cgOrder.P_DEN = CgUtils.getFloatFromString(scripMaster.getPD());
            cgOrder.PR_C = "";
            cgOrder.EX = "0";
            cgOrder.ET = "0";
            cgOrder.GON = "0";
            cgOrder.MPP = "0";
            // A literal "null" string from the master is treated the same as an empty value, so IN
            // never carries the text "null".
            if (!TextUtils.isEmpty(scripMaster.getIN()) && !scripMaster.getIN().contentEquals("null")) {
                cgOrder.IN =(scripMaster.getIN());
            } else {
                cgOrder.IN = "";
            }
            cgOrder.D_QTY = 0;
            cgOrder.TP = 0;
            cgOrder.GTD = 0;
            // The asset name comes from the segment id together with IN and selects the case
            // below. Any name that no case matches leaves EXD and SP exactly as the parcel
            // delivered them.
            String assetName = CgUtils.getFilterNameForPlaceOrder(String.valueOf(scripMaster.getSID()), scripMaster.getIN());
            switch (assetName) {
                case "EQUITY CASH":
                    cgOrder.EXD = "";
                    break;
                case "EQUITY FUTURES":
                case "CURRENCY FUTURES":
                case "COMMODITY FUTURES":
                    try {
                        // Futures drop the option type. Options further down keep OT, and both
                        // reformat SP from the raw strike and PBA.
                        cgOrder.OP_T = "";
                        cgOrder.SP = CgUtils.getFloatFromString(CgUtils.getFormatedPriceMultiple(String.valueOf(scripMaster.getSID()), String.valueOf(scripMaster.getSP()), String.valueOf(scripMaster.getPBA())));
                        // The expiry string is parsed to epoch milliseconds and then converted. If
                        // parsing fails, the exception is only logged, so OP_T and SP may already
                        // be updated while EXD keeps its old value.
                        String someDateString = "" + CgUtils.expiryDateFormat.parse(scripMaster.getEXD()).getTime();
                        cgOrder.EXD = (CgUtils.ConvertLongToDateUnix(someDateString, true));
                    } catch (ParseException pe) {
                        pe.printStackTrace();
                        CgUtils.showLog(TAG, "Error " + pe.toString());
                    } catch (Exception e) {
                        CgUtils.showLog(TAG, "Error " + e.toString());
                    }
                    break;
                case "EQUITY OPTIONS":
                case "CURRENCY OPTIONS":
                    try {
                        cgOrder.OP_T = scripMaster.getOT();
                        cgOrder.SP = CgUtils.getFloatFromString(CgUtils.getFormatedPriceMultiple(String.valueOf(scripMaster.getSID()), String.valueOf(scripMaster.getSP()), String.valueOf(scripMaster.getPBA())));
                        String someDateString = "" + CgUtils.expiryDateFormat.parse(scripMaster.getEXD()).getTime();
                        cgOrder.EXD = (CgUtils.ConvertLongToDateUnix(someDateString, true));
                    } catch (ParseException pe) {
                        pe.printStackTrace();
                        CgUtils.showLog(TAG, "Error " + pe.toString());
                    } catch (Exception e) {
                        CgUtils.showLog(TAG, "Error " + e.toString());
                    }
                    break;
            }
            // Rebinding is needed because the binding was set before these fields changed.
            orderConfirmationDataBinding.setCgOrder(cgOrder);
            isScripMasterReceived = true;
        }
    }

    private void initializeViews() {
        btnConfirmOrder = view.findViewById(R.id.btn_confirm_order);
        scrollView = view.findViewById(R.id.scrollView);
        groupNormalSection = view.findViewById(R.id.layout_group_normal_order);
        groupStopLossSection = view.findViewById(R.id.layout_group_stop_loss);
        groupProfitSection = view.findViewById(R.id.layout_group_profit_order_price);
        groupPriceMoveBy = view.findViewById(R.id.layout_group_mkt_trail_by);
        layoutPrice = view.findViewById(R.id.layout_price);
        groupLayoutStopLossEditOrderBook = view.findViewById(R.id.layout_stop_loss_edit);
        layoutPOPEditOrderBook = view.findViewById(R.id.layout_pop_edit);
        progressBar = view.findViewById(R.id.progress_bar);
        imgClose = view.findViewById(R.id.img_close);
        layoutProductType = view.findViewById(R.id.layout_product_type);
        layoutBOValidity = view.findViewById(R.id.layout_bo_validity);
        txtProduct = view.findViewById(R.id.txt_product);
        txtOrders = view.findViewById(R.id.txt_order);
        txtQty = view.findViewById(R.id.txt_qty);
        txtPrice = view.findViewById(R.id.txt_price);
        txtProfitOrderPrice = view.findViewById(R.id.txt_profit_order_price);
        txtProfitOrderAction = view.findViewById(R.id.txt_profit_action);
        txtProfitOrderType = view.findViewById(R.id.txt_profit_order_type);
        txtSLTriggerPrice = view.findViewById(R.id.txt_sl_trigger_price);
        txtSLLimitPrice = view.findViewById(R.id.txt_sl_limit_price);
        txtSLAction = view.findViewById(R.id.txt_sl_action);
        txtSLOrderType = view.findViewById(R.id.txt_sl_order_type);
        txtMktPriceMoved = view.findViewById(R.id.txt_mkt_price_moved_by);
        txtTrailStopLoss = view.findViewById(R.id.txt_trail_sl_by);
        txtValidity = view.findViewById(R.id.txt_validity);
        txtDisQty = view.findViewById(R.id.txt_disc_qty);
        txtTriggerPrice = view.findViewById(R.id.txt_trigger_price);
        txtAMO = view.findViewById(R.id.txt_amo);
        imgEditProduct = view.findViewById(R.id.img_product_edit);
        btnConfirmOrder.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    /**
     * With AMO set, the code is looked up for the product plus " AMO", so "INTRADAY" is looked up
     * as "INTRADAY AMO". The label still shows plain "INTRADAY".
     */
    private void setProductType(String product){
        if (cgOrder.AMO) {
            txtProduct.setText(product);
            cgOrder.PRT = OrderUtils.getOrderForCode(product + " AMO");
        } else {
            txtProduct.setText(product);
            cgOrder.PRT = OrderUtils.getOrderForCode(product);
        }
    }

    /**
     * Chooses which section groups are shown. An order-book edit takes precedence, then PRT "B" or
     * "C", then the normal layout. Views not named in a branch keep the visibility they have in
     * the layout.
     */
    private void setViewVisibility() {
        if (orderBookEditFlag >= 10) {
            layoutPrice.setVisibility(View.GONE);
            groupNormalSection.setVisibility(View.GONE);
            // Flags 11 and 14 show only the POP edit block. Any other flag of 10 or more shows the
            // trail and stop-loss edit blocks instead.
            if (orderBookEditFlag == 11 || orderBookEditFlag == 14) {
                layoutPOPEditOrderBook.setVisibility(View.VISIBLE);
            } else {
                groupPriceMoveBy.setVisibility(View.VISIBLE);
                groupLayoutStopLossEditOrderBook.setVisibility(View.VISIBLE);
            }
        } else if (cgOrder.PRT.contentEquals("B") || cgOrder.PRT.contentEquals("C")) {
            if (cgOrder.PRT.contentEquals("B")) {
                groupNormalSection.setVisibility(View.GONE);
                groupProfitSection.setVisibility(View.VISIBLE);
                groupStopLossSection.setVisibility(View.VISIBLE);
                groupPriceMoveBy.setVisibility(View.VISIBLE);
                layoutBOValidity.setVisibility(View.VISIBLE);
            } else {
                groupNormalSection.setVisibility(View.GONE);
                groupProfitSection.setVisibility(View.GONE);
                groupStopLossSection.setVisibility(View.VISIBLE);
                groupPriceMoveBy.setVisibility(View.GONE);
            }
        } else {
            groupNormalSection.setVisibility(View.VISIBLE);
            groupProfitSection.setVisibility(View.GONE);
            groupStopLossSection.setVisibility(View.GONE);
            groupPriceMoveBy.setVisibility(View.GONE);
        }
        // Only a direct order with RT 1 lets the user change the product. This is also the one
        // path where setUpProductList ran in onCreate, so productList is non-null whenever
        // tradingPreference gets set.
        if ((isDirectOrder && cgOrder.RT == 1)) {
            // The stored preference is looked up by the segment's asset name and the logged-in
            // user name. When no row exists, it falls back to "DELIVERY".
            CgTradingPreferenceEntity cgTradingPreferenceEntity = new CgTradingPreferenceRepository(getActivity().getApplication()).getTradingPreferenceEntityByExchange(getActivity(), CgUtils.getAssetNameBySegmentId(cgOrder.SID), sharedPreferences.getString("uname", ""));
            if (cgTradingPreferenceEntity != null) {
                tradingPreference = cgTradingPreferenceEntity.getProductType().trim();
            } else {
                tradingPreference = "DELIVERY";
            }
            CgUtils.showLog(TAG, "tradingPreference " + tradingPreference);
            imgEditProduct.setVisibility(View.VISIBLE);
            imgEditProduct.setOnClickListener(this);
        } else {
            imgEditProduct.setVisibility(View.GONE);
            // The right padding is converted from 16dp to pixels with rounding. At density 2.75
            // that is 16 × 2.75 + 0.5 = 44.5, which truncates to 44 px.
            float scaleFactor = getResources().getDisplayMetrics().density;
            int dps = (int) (16 * scaleFactor + 0.5f);
            layoutProductType.setPadding(layoutProductType.getPaddingLeft(), layoutProductType.getPaddingTop(), dps, layoutProductType.getPaddingBottom());
        }
        if (cgOrder.PRT.contentEquals("B")) {
            cgOrder.POP_OT = (1);
            cgOrder.SL_OT = (3);
        }
    }

    /**
     * Returns a bare instance. onCreate reads getArguments unconditionally further down, so the
     * caller has to attach arguments carrying CG_ORD_PARCELABLE before the fragment is created.
     */
    public static CgOrderConfirmationFragmentNew getInstance() {
        return new CgOrderConfirmationFragmentNew();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        userId = sharedPreferences.getString("uname", "");
        sessionId = sharedPreferences.getString("sessionId", "");
        if (getArguments() != null) {
            if (getArguments().containsKey("CG_ORD_PARCELABLE")) {
                cgOrder = getArguments().getParcelable("CG_ORD_PARCELABLE");
                scripMaster = getArguments().getParcelable("master");
                if (getArguments().containsKey("SERIES")) {
                    series = getArguments().getString("SERIES", "");
                }
                segToken = cgOrder.SID + "-" + cgOrder.TN;
            }
            // A direct order is flagged only by the presence of the ORDER_PLACE_ORDER key,
            // whatever its value.
            isDirectOrder = getArguments().containsKey(CgUtils.ORDER_PLACE_ORDER);
        }
        // Every branch of this non-direct path marks the master as received, so the progress bar
        // then waits only for a quote. The direct RT 1 path leaves the flag false until
        // bindMasterData runs.
        if (!isDirectOrder || cgOrder.RT != 1) {
            if (isDirectOrder && cgOrder.RT == 2 && getArguments().containsKey("IS_EDIT_FROM_ORDER_BOOK")) {
                orderBookEditFlag = getArguments().getInt("IS_EDIT_FROM_ORDER_BOOK");
                isScripMasterReceived = true;
            } else if (getArguments().containsKey("LEG_EDIT_FROM_ORDER_BOOK")) {
                orderBookEditFlag = getArguments().getInt("IS_EDIT_FROM_ORDER_BOOK");
                isScripMasterReceived = true;
            } else {
                isScripMasterReceived = true;
            }
        } else {
            // CON is "99" followed by six digits of the current millisecond time, skipping its
            // final digit. For a time of 1234567890123, substring(6, 12) is "789012", which gives
            // "99789012".
            cgOrder.VAL = (String.valueOf(1));
            String currentTime = String.valueOf(Calendar.getInstance().getTimeInMillis());
            cgOrder.CON = (String.valueOf(99) + currentTime.substring(currentTime.length() - 7, currentTime.length() - 1));
            // Picks the allowed products and sets PRT to the first one, before onCreateView reads
            // PRT in setViewVisibility.
            setUpProductList(cgOrder.SID);
        }
        // The request is only issued when the arguments carried no master. Its response either
        // runs bindMasterData or updates only scripName and SE.
        if (scripMaster == null) {
            callMasterDataAPI(segToken);
        }
        if (cgOrder != null) {
            if (cgOrder.BS == 1) {
                buyOrSell = ("BUY");
            } else {
                buyOrSell = ("SELL");
            }
            scripName = cgOrder.DE;
            segmentId = cgOrder.SID;
        }
        orderConfirmationCalledFrom=getArguments().getString("from", "");
        // The SCRIP_NAME argument is used only when DE was empty. It acts as the fallback name for
        // tracking events and for the live quote label.
        if(scripName!=null&&scripName.isEmpty())
        scripName = getArguments().getString("SCRIP_NAME", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_order_confirmation_new, container, false);
        orderConfirmationDataBinding = DataBindingUtil.bind(view);
        initializeViews();
        // The order is bound before bindMasterData, which may bind it again after filling the
        // master fields. setViewVisibility runs last so it sees the final PRT.
        orderConfirmationDataBinding.setCgOrder(cgOrder);
        // This covers the case where a master parcel came in the arguments. When the master is
        // fetched instead, the request's response calls bindMasterData.
        if (scripMaster != null && !isScripMasterReceived && isDirectOrder && cgOrder.RT == 1) {
            bindMasterData();
        }
        setViewVisibility();
        return view;
    }

    /**
     * Turns each websocket message for segToken into a CgScrip and pushes it into the data binding
     * on the UI thread.
     */
    private final SocketConnection.ServerListener socketListener = new SocketConnection.ServerListener() {
        @Override
        public void onNewMessage(String msg) {
            try {
                // Messages are dropped while the fragment is not resumed, when they are shorter
                // than 100 characters, or when their KEY is for another token.
                if (!isResumed()) return;
                if (msg.length() < 100) return;
                CgScripDetail object = WSConstants.parseGetQuoteData(msg);
                if (!object.KEY.equals(segToken)) {
                    return;
                }
                CgScripDetail cgScrip = object.getDetailObject(object);
                CgScrip liveScrip = new CgScrip();
                liveScrip.SID = segmentId;
                // The change is LTP minus the previous close, and the percentage is that change
                // over the close. For example, LTP 105 and PC 100 give CV 5 and CP 5. A close of 0
                // forces CP to 0 instead of dividing by zero.
                liveScrip.CV = cgScrip.LTP - cgScrip.PC;
                if (cgScrip.PC != 0) {
                    liveScrip.CP = (liveScrip.CV / cgScrip.PC) * 100;
                } else {
                    liveScrip.CP = 0;
                }
                liveScrip.ATP = cgScrip.ATP;
                liveScrip.CLP = cgScrip.PC;
                liveScrip.DE = cgScrip.DE;
                liveScrip.DL = cgScrip.DL;
                liveScrip.LTP = cgScrip.LTP;
                liveScrip.PT = (int) cgScrip.PT;
                liveScrip.RL = cgScrip.RL;
                liveScrip.SE = cgScrip.SE;
                // SY is taken from the quote's DE. SE is replaced by the SERIES argument when one
                // was given, and DE is replaced by the screen's scrip name.
                liveScrip.SY = cgScrip.DE;
                liveScrip.TN = cgScrip.TN;
                liveScrip.VOL = cgScrip.VOL;
                if (series != null && !series.isEmpty()) {
                    liveScrip.SE = series;
                }
                liveScrip.DE = scripName;
                Activity activity = getActivity();
                if (activity != null) {
                    // runOnUiThread executes at once when already on the UI thread, so the inner
                    // call below runs straight away. The progress bar hides here only when the
                    // master flag is also true.
                    activity.runOnUiThread(() -> {
                        orderConfirmationDataBinding.setCgScrip(liveScrip);
                        isCgScripReceived = true;
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (isScripMasterReceived) progressBar.setVisibility(View.GONE);
                            });
                        }
                    });
                }

            } catch (Exception e) {
                // Any failure in parsing or binding is recorded to Crashlytics, and the message is
                // then ignored.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        public void onStatusChange(SocketConnection.ConnectionStatus status) {
            String StatusUpdate = (status == SocketConnection.ConnectionStatus.CONNECTED) ? "connected" : "disconnected";
            CgUtils.showLog(TAG, StatusUpdate);
        }
    };

    /**
     * Builds productList from the products stored for "SEGMENT_<id>". When that set is absent, it
     * uses productTypeEq for equity segments and productTypeDeri for the others. PRT becomes the
     * code of the first product in the list.
     */
    public void setUpProductList(int segmentId1) {
        String segKey = "SEGMENT_" + segmentId1;
        Set<String> stringSet = sharedPreferences.getStringSet(segKey, null);
        if (stringSet == null) {
            CgUtils.showLog(TAG, "stringSet is null");
            String assetName = CgUtils.getAssetNameBySegmentId(segmentId1);
            if (assetName.contentEquals("EQUITY")) {
                stringSet = sharedPreferences.getStringSet("productTypeEq", null);
            } else {
                stringSet = sharedPreferences.getStringSet("productTypeDeri", null);
            }
        }
        try {
            // The array is sized to the whole set and filled in a fixed order. Slots for names the
            // set lacks stay null. For example, {"INTRADAY", "DELIVERY", "X"} gives [DELIVERY,
            // INTRADAY, null] before cleaning.
            final String[] productArray = new String[stringSet.size()];
            int count = 0;
            if (stringSet.contains("DELIVERY")) {
                productArray[count] = "DELIVERY";
                count++;
            }
            if (stringSet.contains("CARRY FORWARD")) {
                productArray[count] = "CARRY FORWARD";
                count++;
            }
            if (stringSet.contains("INTRADAY")) {
                productArray[count] = "INTRADAY";
                count++;
            }
            // The count is not advanced after MTF because it is the last slot that can be filled.
            if (stringSet.contains("MTF")) {
                productArray[count] = "MTF";
            }
            String[] cleanProductArray = CgUtils.cleanStringArray(productArray);
            productList = new String[cleanProductArray.length];
            productList = cleanProductArray.clone();
            // If the set is null, size() throws. If the cleaned list is empty, index 0 throws.
            // Both cases end in the catch block below.
            cgOrder.PRT = OrderUtils.getOrderForCode(productList[0]);
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error " + e.toString());
            // When building the list fails, PRT falls back to the set's first entry in its own
            // iteration order. If the set is missing or empty, PRT is left as it was.
            if (stringSet != null && stringSet.size() > 0)
                cgOrder.PRT = OrderUtils.getOrderForCode(stringSet.toArray()[0].toString());
            // This guarantees productList is non-null for onResume and the popup, even when
            // building it failed.
            if (productList == null)
                productList = new String[0];
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSubscribeCall(MessageTokenEvent.SubscribeScreenEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription is made on every resume and released in onStop.
        bindDataReference();
        // Applies the stored preference only when it matches an allowed product, ignoring case.
        // The matching text is passed on as stored, and the loop returns after the first match.
        if (!TextUtils.isEmpty(tradingPreference)) {
            for (int i = 0; i < productList.length; i++) {
                if (productList[i].equalsIgnoreCase(tradingPreference)) {
                    setProductType(tradingPreference);
                    return;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // This mirrors the subscription made in onResume, with the same token and numeric
        // arguments.
        unSubscribeFeed(new String[]{segToken}, 127, 3);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            CgUtils.showLog(TAG, "Cancel Button Click");
            try {
                // Going back happens before the tracking event is sent. The event still runs
                // afterwards, because it reads only fields already held by the fragment.
                getActivity().onBackPressed();
                EventTracking.INSTANCE.sendConfirmOrderCancelClick(buyOrSell,orderConfirmationCalledFrom,scripName,String.valueOf(segmentId),segToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btn_confirm_order) {
            CgUtils.showLog(TAG, "Confirm Button Click");
            if (CgUtils.isConnectedToInternet(getActivity())) {
                // The button is disabled before the order is handed off so a second tap cannot
                // confirm twice. It is not re-enabled on this path, but the offline branch leaves
                // it clickable.
                btnConfirmOrder.setClickable(false);
                // For a "B" order edited from the order book with flag 10, 11, 13 or 14, QTY is
                // sent as 0.
                if (cgOrder.PRT.contentEquals("B")) {
                    if (orderBookEditFlag == 11 || orderBookEditFlag == 14 || orderBookEditFlag == 10 || orderBookEditFlag == 13) {
                        cgOrder.QTY = (0);
                    }
                }
                // The Intent serves only to build a Bundle. Its extras are passed directly to
                // OrderProcessingActivity.confirmOrder and the Intent itself is never started.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("CG_ORD_PARCELABLE", cgOrder);
                returnIntent.putExtra(CgUtils.FROM_ORDER_CONFEIRMATION, true);
                returnIntent.putExtra("ORDER_PROCESS_CLOSE_RESULT", 1001);
                try {
                    // The fragment is hidden rather than removed, and then the host activity is
                    // told to confirm the order. Any other host activity only sees the fragment
                    // hidden.
                    getParentFragmentManager().beginTransaction().hide(CgOrderConfirmationFragmentNew.this).commit();
                    if (getActivity() instanceof OrderProcessingActivity) {
                        ((OrderProcessingActivity) getActivity()).confirmOrder(returnIntent.getExtras());
                    }
                    // An order with RT 3 is tracked as a cancel event instead of a submit event.
                    if(cgOrder.RT==3)
                        EventTracking.INSTANCE.sendConfirmOrderCancelClick(buyOrSell,orderConfirmationCalledFrom,scripName,String.valueOf(segmentId),segToken);
                    else
                    EventTracking.INSTANCE.sendConfirmOrderSubmitClick(buyOrSell,orderConfirmationCalledFrom,scripName,String.valueOf(segmentId),segToken,cgOrder.PRT,requireContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CgUtils.showErrorSnackBar(getActivity(), getString(R.string.str_network_error));
            }
        } else if (id == R.id.img_product_edit) {
            CgUtils.showLog(TAG, "Edit Product Click");
            showEditPopUp();
        }
    }

    /**
     * Lists productList in a popup anchored to the edit icon. The trimmed title of the chosen item
     * goes to setProductType, which updates both the label and PRT.
     */
    private void showEditPopUp() {
        PopupMenu popup = new PopupMenu(getActivity(), imgEditProduct, Gravity.RIGHT);
        for (int i = 0; i < productList.length; i++) {
            popup.getMenu().add(productList[i]);
        }

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(menuItem -> {
            setProductType(menuItem.getTitle().toString().trim());
            return true;
        });
        popup.show();
    }

    private void callMasterDataAPI(String segmentToken) {
        try {
            // The response and error callbacks of the Volley request run after the request
            // finishes, by which time the fragment may have lost its activity or view.
            VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getMasterTokenRequest(segmentToken, response -> {
                try {
                    // The progress bar is hidden on any response, whether or not a quote has
                    // arrived yet.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // The response is handled only while the fragment has both an activity and an
                    // inflated view. Otherwise the case is recorded to Crashlytics and dropped.
                    if (getActivity() != null && view != null) {
                        CgUtils.showLog(TAG, ("Response: " + response));
                        MasterResponseData responseData = new Gson().fromJson(response, MasterResponseData.class);
                        if (responseData != null && responseData.getStatus()) {
                            scripMaster = responseData.getData();
                            // Only a direct RT 1 order takes the full master binding. Other orders
                            // take just the name and SE, because their fields already came from
                            // the parcel.
                            if (isDirectOrder && cgOrder.RT == 1) {
                                bindMasterData();
                            } else {
                                scripName = scripMaster.getDE();
                                cgOrder.SE = scripMaster.getSE();
                            }
                        } else {
                            // A response that fails to parse to a true status is recorded to
                            // Crashlytics with the token, and the order is left unchanged.
                            FirebaseCrashlytics.getInstance().recordException(new Exception("ScripMaster from API not found for " + segmentToken));
                            CgUtils.showLog(TAG, "ScripMaster from API not found for ");
                        }
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(new Exception("OrderPlacement view is null "));
                        CgUtils.showLog(TAG, "inside else of single event listener");
                    }
                } catch (Exception e) {
                    CgUtils.showLog(TAG, "getScriptMasterEntity:- " + e);
                }
            }, error -> CgUtils.showLog(TAG, error.getMessage())));
        } catch (Exception e) {
            CgUtils.showLog(TAG, "fetchScripMaster " + e.getMessage());
        }
    }
}
