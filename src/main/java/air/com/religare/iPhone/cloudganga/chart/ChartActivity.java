/*
 * Shows a price chart for one scrip or one index, keeps it updated from a live feed, and lets the
 * user place scrip orders from the chart screen. onCreate reads the launch extras, attaches
 * valueEventListener to the feed and binds the views. The first load runs setSelectedGraphType,
 * then a click on the one-day label, then callChartAPI, then decodeScripResponse or
 * decodeIndexResponse. The decode fills allGraphPoints and calls setSelectedGraphType again, which
 * swaps a chart fragment into the container. Buy and sell open OrderProcessingActivity; its result
 * reaches confirmOrderTradeSmart, which sends the order, records it under CG-REPORTS/ORDER and
 * reports progress in a status dialog.
 */
package air.com.religare.iPhone.cloudganga.chart;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.chart.navigation.ChartNavigationFragment;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.database.OrderEntity;
import air.com.religare.iPhone.o.y0;
import air.com.religare.iPhone.utils.n;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.y;

import com.android.volley.VolleyError;
import com.android.volley.k;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.q;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for every chart control and for the order status dialog's
 * controls, and onClick dispatches on the view id. graphDataForSelectedValue receives OHLC values
 * from chart fragments that were handed this activity through setOhlcCallback. onErrorResponse
 * turns a VolleyError into a blank chart for chart requests that were given this activity as their
 * second callback.
 */
public class ChartActivity extends androidx.appcompat.app.d_2 implements View.OnClickListener, f_2, k.a {

    /**
     * Graph type codes are stored in selectedGraphType and passed to chart fragments as
     * SELECTED_GRAPH_TYPE. LINE_GRAPH and AREA_GRAPH use the same fragment class and differ only
     * in that argument. CANDLE_STICK_GRAPH builds a different fragment class.
     */
    public static final int LINE_GRAPH = 0;
    public static final int AREA_GRAPH = 1;
    public static final int CANDLE_STICK_GRAPH = 2;
    public static final int OHLC_GRAPH = 3;
    // 78747 for a scrip chart, 46339 for an index chart
    int chartFor;
    /**
     * Market segment id, taken from the SEGMENT_ID extra. It decides whether the bottom bar shows
     * (segments 1 and 3) and which point parser decodeScripResponse uses (segment 7). It also
     * gives the fallback decimal locator and the OHLC label formatting, and it is sent to order
     * entry as a string.
     */
    int SID;
    /**
     * Starts from the DECIMAL_LOCATOR extra. Each scrip feed snapshot then overwrites it with its
     * DL; when DL is 0, d_2.getDecimalLocator(SID) is used instead. The value is passed to the
     * scrip point parsers.
     */
    int decimalLocator;

    y0 chartDataDataBinding;
    String sid;
    TextView textOneDay, textOneWeek, textOneMonth, textThreeMonth;
    TextView textSixMonth, textOneYear, textTwoYear, textFiveYear;
    TextView textMaxYear, textToDate, textFromDate;
    TextView txtOpenPrice, txtHighPrice, txtLowPrice, txtClosePrice;

    ImageView imgSetting, imgClose;

    LinearLayout layoutBottom, layoutFromDate, layoutToDate;
    LinearLayout layoutBuy, layoutSell;

    ChartNavigationFragment fragmentDrawer;
    DrawerLayout drawerLayout;
    FloatingActionButton floatingActionButton;
    air.com.religare.iPhone.cloudganga.chart.i.a fragment;

    /**
     * initializeControls sets this to LINE_GRAPH, and onCreate then replaces it with AREA_GRAPH
     * through setSelectedGraphType. Every later decode redraws with whatever value is held here,
     * and setBlankFragment picks the fragment class from it.
     */
    int selectedGraphType;

    /**
     * rSymbol, exchange and segment are used only for index charts; onCreate reads them from the
     * IND-DTLS record, and the index chart request needs all three. keySegToken is a hyphenated
     * scrip key: the part before the first hyphen is the segment and the part after it is the
     * token. scripName is refreshed from every feed snapshot.
     */
    String rSymbol, exchange, segment, indexToken, keySegToken, token, scripName;
    DatePickerDialog datePickerDialog;
    Resources resources;

    /**
     * allGraphPoints holds the decoded history plus the live points appended in one-day mode.
     * remainingPoints holds live points that arrive while allGraphPoints is null or empty. Each
     * decode appends the buffered points to the new history and then clears the buffer, so no tick
     * is lost while a request is pending.
     */
    List<e_2> allGraphPoints, remainingPoints;

    public String TAG = ChartActivity.class.getSimpleName();

    Toolbar toolbar;

    /**
     * These are the bounds of the range on screen. setDurationTextViews sets both for the preset
     * durations, and the date picker sets one end for a custom range. callChartAPI(107) uses them
     * directly as the request start and end.
     */
    Calendar calFromDate = Calendar.getInstance(), calToDate = Calendar.getInstance();

    /**
     * Built on the first call to showRetrySnackbar and reused by every later call, so the RETRY
     * action is attached only once.
     */
    Snackbar retrySnackbar;

    /**
     * After a load, at most one preset flag is true. onClick clears the other flags and tests its
     * own flag, so tapping the range already shown does not request it again. callChartAPI sets
     * the flag for the code it loads. dailySelected also decides whether live ticks become chart
     * points in valueEventListener.
     */
    boolean dailySelected = false, weeklySelected = false, monthlySelected = false,
            quarterlySelected = false, yearlySelected = false, maxSelected = false, customSelected = false;

    ProgressBar progressBar;
    /**
     * Last trade time in millis, where 0 means unknown. An LTT extra sets it; otherwise the first
     * feed snapshot that carries a time sets it, and later snapshots leave it alone. The one-day
     * request uses it to work out its time window.
     */
    long LTT = 0;
    ImageView imageViewOrderStatus;

    TextView textViewOrderStatus, textOrderClick;
    androidx.appcompat.app.c_2 alertDialog;
    TextView textError;
    ImageView imageClose;
    TextView txtOrderType, txtOrderAcknowledge;

    Button buttonMyOrder, buttonPlaceNewOrder;
    /**
     * setValues fills these two texts. beforeText is shown when the status dialog opens, and
     * afterText replaces it one second after the server replies "0".
     */
    String beforeText;
    String afterText;
    /**
     * Feed reference built in initializeDataBinding from CG-SCRIPS or CG-INDICES, then FEED, then
     * the key. onDestroy passes the same valueEventListener back to it, so it must be non-null by
     * the time the activity is destroyed.
     */
    com.google.firebase.database.d_2 reference;

    String userId, sessionId;
    SharedPreferences sharedPreferences;


    // 101 one day, 102 one week, 103 one month, 104 three months, 105 one year, 106 max, 107 custom range
    int selectedGraphDuration = 101;
    OrderEntity orderEntity;
    d.a.a.r.h.d_2 imageViewTarget;
    /**
     * Previous close from the PREV_CLOSE extra. A value of 0 counts as absent, so chart fragments
     * receive PREV_CLOSE only when it is nonzero.
     */
    float prevClose;
    /**
     * The order returned by OrderProcessingActivity, saved by confirmOrderTradeSmart. The
     * text_order_click handler sends it back to order entry only when it is non-null, so that link
     * does nothing before the first order.
     */
    air.com.religare.iPhone.cloudganga.l.f.e_2 cgOrder;

    private void initBaseFragmenet() {
        y obj = getSupportFragmentManager().m();
        obj.r(R.id.frame_layout_main_content, fragment = new air.com.religare.iPhone.cloudganga.chart.i.a());
        obj.i();
    }

    /**
     * Looks up every chart control and registers this activity as their click listener. It reads
     * chartFor and SID to decide what is visible, so onCreate must set both from the extras before
     * calling it.
     */
    private void initializeControls() {
        selectedGraphType = LINE_GRAPH;

        toolbar = findViewById(R.id.toolbar);

        imgSetting = findViewById(R.id.img_setting);
        imgClose = findViewById(R.id.img_close_chart);

        layoutBottom = findViewById(R.id.layout_bottom);

        textOneDay = findViewById(R.id.text_one_day);
        textOneWeek = findViewById(R.id.text_one_week);
        textOneMonth = findViewById(R.id.text_one_month);
        textThreeMonth = findViewById(R.id.text_three_month);
        textSixMonth = findViewById(R.id.text_six_month);
        textOneYear = findViewById(R.id.text_one_year);
        textTwoYear = findViewById(R.id.text_two_year);
        textFiveYear = findViewById(R.id.text_five_year);

        textMaxYear = findViewById(R.id.text_max);
        textToDate = findViewById(R.id.text_to_date);
        textFromDate = findViewById(R.id.text_from_date);

        layoutToDate = findViewById(R.id.layout_to_date);
        layoutFromDate = findViewById(R.id.layout_from_date);

        layoutBuy = findViewById(R.id.layout_buy);
        layoutSell = findViewById(R.id.layout_sell);

        // Index charts hide buy and sell. This keeps callPlaceOrder, and its split of keySegToken,
        // off the index path, where keySegToken is never set. For scrips, the bottom bar appears
        // only for segments 1 and 3.
        if (chartFor == 46339) {
            layoutBuy.setVisibility(View.INVISIBLE);
            layoutSell.setVisibility(View.INVISIBLE);
        } else {
            layoutBuy.setVisibility(View.VISIBLE);
            layoutSell.setVisibility(View.VISIBLE);
            if (SID == 1 || SID == 3)
                layoutBottom.setVisibility(View.VISIBLE);
            else
                layoutBottom.setVisibility(View.GONE);
        }

        drawerLayout = findViewById(R.id.drawer_layout);

        txtOpenPrice = findViewById(R.id.text_open_price);
        txtHighPrice = findViewById(R.id.text_high_price);
        txtLowPrice = findViewById(R.id.text_low_price);
        txtClosePrice = findViewById(R.id.text_close_price);

        progressBar = findViewById(R.id.progress_bar);

        imgSetting.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        textOneDay.setOnClickListener(this);
        textOneWeek.setOnClickListener(this);
        textOneMonth.setOnClickListener(this);
        textThreeMonth.setOnClickListener(this);
        textSixMonth.setOnClickListener(this);
        textOneYear.setOnClickListener(this);
        textTwoYear.setOnClickListener(this);
        textFiveYear.setOnClickListener(this);
        textMaxYear.setOnClickListener(this);
        layoutToDate.setOnClickListener(this);
        layoutFromDate.setOnClickListener(this);
        layoutBuy.setOnClickListener(this);
        layoutSell.setOnClickListener(this);

        // setTextBackground uses this cached Resources object, so no label can be highlighted
        // until this method has run.
        resources = getResources();

    }

    /**
     * Chooses the feed by chartFor. A scrip chart uses CG-SCRIPS/FEED keyed by keySegToken through
     * the scrips database helper; any other chartFor uses CG-INDICES/FEED keyed by indexToken.
     * valueEventListener is then attached. The key fields must already hold the extras, which is
     * why onCreate reads the extras first.
     */
    private void initializeDataBinding() {

        chartDataDataBinding = androidx.databinding.e_2.j(this, R.layout.activity_chart);

        if (chartFor == 78747) {
            reference = air.com.religare.iPhone.cloudganga.utils.e_2.getScripsDatabase(this).g().E("CG-SCRIPS").E("FEED")
                    .E(keySegToken);
        } else {
            reference = com.google.firebase.database.g_2.c().g().E("CG-INDICES").E("FEED")
                    .E(indexToken);
        }

        reference.d(valueEventListener);

    }

    /**
     * Sets the drawer view to a third of the screen width, then gives the drawer fragment its id,
     * the DrawerLayout and the toolbar. For example, 1080 px gives 360 px, and 1081 px also gives
     * 360 px because integer division drops the remainder. toolbar is assigned in
     * initializeControls, which onCreate runs first.
     */
    private void setUpNavigationDrawer() {
        View nd = findViewById(R.id.fragment_navigation_drawer);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int width = screenWidth / 3;
        DrawerLayout.e_2 lp = (DrawerLayout.e_2) nd.getLayoutParams();
        lp.width = width;

        nd.setLayoutParams(lp);
        fragmentDrawer = (ChartNavigationFragment) getSupportFragmentManager().i0(R.id.fragment_navigation_drawer);
        fragmentDrawer.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
    }

    @Override
    public void onClick(View view) {
        // Every working preset label follows the same steps: highlight the label and clear the
        // other flags. Then, only if its own flag is still false, it shows the progress bar,
        // clears the chart container, stores the code and requests it. A second tap on the same
        // preset only re-highlights the label.
        switch (view.getId()) {
            case R.id.img_setting:
                drawerLayout.I(3);
                break;

            case R.id.img_close_chart:
                onBackPressed();
                break;

            case R.id.text_one_day:
                setTextBackground(textOneDay);
                weeklySelected = monthlySelected = quarterlySelected = yearlySelected = maxSelected = customSelected = false;
                if (!dailySelected) {
                    progressBar.setVisibility(View.VISIBLE);
                    removeFragment();
                    // The code is stored before the request because each response callback
                    // compares selectedGraphDuration with the code it was issued for. A late reply
                    // for a range the user has already left is then dropped.
                    selectedGraphDuration = 101;
                    callChartAPI(101);
                }
                break;

            case R.id.text_one_week:
                setTextBackground(textOneWeek);
                dailySelected = monthlySelected = quarterlySelected = yearlySelected = maxSelected = customSelected = false;
                if (!weeklySelected) {
                    progressBar.setVisibility(View.VISIBLE);
                    removeFragment();
                    selectedGraphDuration = 102;
                    callChartAPI(102);
                }
                break;

            case R.id.text_one_month:
                setTextBackground(textOneMonth);
                dailySelected = weeklySelected = quarterlySelected = yearlySelected = maxSelected = customSelected = false;
                if (!monthlySelected) {
                    progressBar.setVisibility(View.VISIBLE);
                    removeFragment();
                    selectedGraphDuration = 103;
                    callChartAPI(103);
                }
                break;

            case R.id.text_three_month:
                setTextBackground(textThreeMonth);
                dailySelected = weeklySelected = monthlySelected = yearlySelected = maxSelected = customSelected = false;
                if (!quarterlySelected) {
                    progressBar.setVisibility(View.VISIBLE);
                    removeFragment();
                    selectedGraphDuration = 104;
                    callChartAPI(104);
                }
                break;

            case R.id.text_six_month:
                setTextBackground(textSixMonth);
                weeklySelected = false;
                break;

            case R.id.text_one_year:
                setTextBackground(textOneYear);
                dailySelected = weeklySelected = monthlySelected = quarterlySelected = maxSelected = customSelected = false;
                if (!yearlySelected) {
                    progressBar.setVisibility(View.VISIBLE);
                    removeFragment();
                    selectedGraphDuration = 105;
                    callChartAPI(105);
                }
                break;

            case R.id.text_two_year:
                setTextBackground(textTwoYear);
                weeklySelected = false;
                break;

            case R.id.text_five_year:
                setTextBackground(textFiveYear);
                weeklySelected = false;
                break;

            case R.id.text_max:
                setTextBackground(textMaxYear);
                dailySelected = weeklySelected = monthlySelected = quarterlySelected = yearlySelected = customSelected = false;
                if (!maxSelected) {
                    progressBar.setVisibility(View.VISIBLE);
                    removeFragment();
                    selectedGraphDuration = 106;
                    callChartAPI(106);
                }
                break;

            // Both date labels open the same picker; the boolean tells it which end of the custom
            // range is being edited.
            case R.id.layout_from_date:
                showDatePicker(true);
                break;

            case R.id.layout_to_date:
                showDatePicker(false);
                break;

            case R.id.layout_buy:
                callPlaceOrder(true);
                break;

            case R.id.layout_sell:
                callPlaceOrder(false);
                break;

            // These two buttons belong to the order status dialog built in showOrderStatusDialog.
            // Each one dismisses the dialog and finishes with RESULT_OK. BUTTON_CLICKED is 1002
            // for my orders and 1003 for placing a new order, and the starting screen reads that
            // value.
            case R.id.btn_my_order:
                alertDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("BUTTON_CLICKED", 1002);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_place_new_order:
                alertDialog.dismiss();
                Intent intent1 = new Intent();
                intent1.putExtra("BUTTON_CLICKED", 1003);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            // Closing the status dialog refreshes reports only when the fragment in
            // framelayout_main_content is a reports.k; that is a different id from the chart's
            // frame_layout_main_content. The order book and trade book are then requested. Net
            // positions or holdings are also requested, depending on whether reports.k.t equals
            // k.w or k.x. All four callbacks ignore the response.
            case R.id.image_close:
                alertDialog.dismiss();
                if (getSupportFragmentManager().i0(R.id.framelayout_main_content) instanceof air.com.religare.iPhone.reports.k) {
                    air.com.religare.iPhone.cloudganga.utils.d_2.callOrderBookAPI(this, new air.com.religare.iPhone.cloudganga.utils.d_2.c0() {
                        @Override
                        public void onResponse(Object response) {

                        }
                    }, TAG);
                    air.com.religare.iPhone.cloudganga.utils.d_2.callTradeBookAPI(this, new air.com.religare.iPhone.cloudganga.utils.d_2.c0() {
                        @Override
                        public void onResponse(Object response) {

                        }
                    }, TAG);
                    if (air.com.religare.iPhone.reports.k.t == air.com.religare.iPhone.reports.k.w) {
                        air.com.religare.iPhone.cloudganga.utils.d_2.callNetPositionApi(this, new air.com.religare.iPhone.cloudganga.utils.d_2.c0() {
                            @Override
                            public void onResponse(Object response) {

                            }
                        }, TAG);
                    } else if (air.com.religare.iPhone.reports.k.t == air.com.religare.iPhone.reports.k.x) {
                        air.com.religare.iPhone.cloudganga.utils.d_2.callHoldingLiteApi(this, new air.com.religare.iPhone.cloudganga.utils.d_2.c0() {
                            @Override
                            public void onResponse(Object response) {

                            }
                        }, TAG);
                    }
                }
                break;
            // Reopens order entry with the last order so it can be corrected. Request code 101
            // brings the result back through onActivityResult, the same way a fresh order returns.
            case R.id.text_order_click:
                if (cgOrder != null) {
                    alertDialog.dismiss();
                    Intent intent2 = new Intent(this, OrderProcessingActivity.class);
                    intent2.putExtra("CG_ORD_PARCELABLE", cgOrder);
                    startActivityForResult(intent2, 101);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets the shared square-off fields in utils.e_2 to 0, "0.00" and an empty string, so order
     * entry starts as a plain order. isOrderBuy is set to 1 for buy or 2 for sell.
     * OrderProcessingActivity is then opened for a result with request code 101, which
     * onActivityResult checks.
     */
    private void callPlaceOrder(boolean isBuy) {
        air.com.religare.iPhone.utils.e_2.stockNetOrderType = 0;
        air.com.religare.iPhone.utils.e_2.squareOffQuantity = 0;
        air.com.religare.iPhone.utils.e_2.squareOffPrice = "0.00";
        air.com.religare.iPhone.utils.e_2.squareOffProdcutType = "";

        if (isBuy) {
            air.com.religare.iPhone.utils.e_2.isOrderBuy = 1;
        } else {
            air.com.religare.iPhone.utils.e_2.isOrderBuy = 2;
        }

        Intent intent = new Intent(this, OrderProcessingActivity.class);
        intent.putExtra(air.com.religare.iPhone.utils.e_2.SEGMENT_ID, String.valueOf(SID));
        // The token is the text after the first hyphen of keySegToken; for example, "1-2885" gives
        // "2885". A key with no hyphen throws ArrayIndexOutOfBoundsException here.
        intent.putExtra(air.com.religare.iPhone.utils.e_2.TOKEN_NO, keySegToken.split("\\-")[1]);
        intent.putExtra(air.com.religare.iPhone.utils.e_2.IS_ORDER_BUY, air.com.religare.iPhone.utils.e_2.isOrderBuy);
        intent.putExtra("IS_CALLED_FROM_CHART", true);
        intent.putExtra("SCRIP_NAME", scripName);
        intent.putExtra("from", "CHART");
        startActivityForResult(intent, 101);

    }

    /**
     * Only request code 101 with RESULT_OK, non-null data and ORDER_PROCESS_CLOSE_RESULT equal to
     * 1001 leads to confirmOrderTradeSmart. getInt returns 0 for a missing key, so a result
     * without that extra leaves the chart untouched, as a cancelled order screen does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        air.com.religare.iPhone.utils.e_2.showLog(TAG, "*OnActivity Result");
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle.getInt("ORDER_PROCESS_CLOSE_RESULT") == 1001) {
                        confirmOrderTradeSmart(bundle);
                    }
                }
            }
        }
    }

    private void confirmOrder(Bundle bundle) {
        showOrderStatusDialog();
        air.com.religare.iPhone.utils.e_2.orderEntity = new OrderEntity();
        air.com.religare.iPhone.utils.e_2.stockNetOrderType = 0;
        air.com.religare.iPhone.utils.e_2.squareOffQuantity = 0;
        air.com.religare.iPhone.utils.e_2.squareOffPrice = "0.00";
        air.com.religare.iPhone.utils.e_2.fromConfirmToOrderList = true;
        air.com.religare.iPhone.utils.e_2.fromOrderConfermation = true;
        if (bundle.containsKey(air.com.religare.iPhone.utils.e_2.CLIENT_ORDER_NUMBER)) {
            air.com.religare.iPhone.utils.e_2.clientOrderNumber = bundle.getString(air.com.religare.iPhone.utils.e_2.CLIENT_ORDER_NUMBER);
        }
        orderEntity = new OrderEntity();
        Bundle bundle1 = bundle;

        String segmentId = bundle1.getString(air.com.religare.iPhone.utils.e_2.SEGMENT_ID);
        String tokenNo = bundle1.getString(air.com.religare.iPhone.utils.e_2.TOKEN_NO);
        String instrumentName = bundle1.getString("INSTRUMENT_NAME");
        String symbol = bundle1.getString(air.com.religare.iPhone.utils.e_2.SYMBOL);
        String series = bundle1.getString("SERIES");
        String expiryDate = bundle1.getString(air.com.religare.iPhone.utils.e_2.EXPIRY_DATE);
        String strikePrice = bundle1.getString(air.com.religare.iPhone.utils.e_2.STRIKE_PRICE);
        String optionType = bundle1.getString(air.com.religare.iPhone.utils.e_2.OPTION_TYPE);
        int orderType = bundle1.getInt(air.com.religare.iPhone.utils.e_2.ORDER_TYPE);
        String clientOrderNumber = bundle1.getString(air.com.religare.iPhone.utils.e_2.CLIENT_ORDER_NUMBER);
        int buySell = bundle1.getInt(air.com.religare.iPhone.utils.e_2.BUY_OR_SELL);
        String orderQuantity = bundle1.getString("ORDER_QUANTITY");
        String discloseQuantity = bundle1.getString(air.com.religare.iPhone.utils.e_2.DISCLOSED_QUANTITY);
        String orderPrice = bundle1.getString("ORDER_PRICE");
        String triggerPrice = bundle1.getString(air.com.religare.iPhone.utils.e_2.TRIGGER_PRICE);
        String orderValidity = bundle1.getString("ORDER_VALIDITY");
        String gtdDays = bundle1.getString("GTD_DAYS");
        String participationCode = bundle1.getString(air.com.religare.iPhone.utils.e_2.PARTICIPATION_CODE);
        String productType = bundle1.getString("ProductType");
        String exchangeNumber = bundle1.getString(air.com.religare.iPhone.utils.e_2.EXCHANGE_NO);
        int responseType = bundle1.getInt("RESPONSE_TYPE");
        String gatewayNumber = bundle1.getString("GATEWAY_NUMBER");
        String exchangeOrderTime = bundle1.getString("EXCHANGE_ORDER_TIME");
        String marketProtectionValue = bundle1.getString("MARKET_PROT_VALUE");

        String userID = bundle1.getString(air.com.religare.iPhone.utils.e_2.USER_ID);
        String sessionID = bundle1.getString(air.com.religare.iPhone.utils.e_2.SESSION_ID);

        String decimalLocator = bundle1.getString(air.com.religare.iPhone.utils.e_2.DECIMAL_LOCATOR);
        String scripDescription = bundle1.getString(air.com.religare.iPhone.utils.e_2.DESCRIPTION);

        String priceNumerator = bundle1.getString(air.com.religare.iPhone.utils.e_2.PRICE_NUM);
        String priceDenominator = bundle1.getString(air.com.religare.iPhone.utils.e_2.PRICE_DEN);
        String tickPrice = bundle1.getString(air.com.religare.iPhone.utils.e_2.PRICE_TICK);
        String regularLot = bundle1.getString(air.com.religare.iPhone.utils.e_2.REGULAR_LOT);

        orderEntity.setnMarketSegmentId(Integer.parseInt(segmentId));
        orderEntity.setsToken(tokenNo);
        orderEntity.setInstrumentName(instrumentName);
        orderEntity.setsSymbol(symbol);
        orderEntity.setsSeries(series);
        orderEntity.setExpiryDate(expiryDate);
        orderEntity.setStrikePrice(strikePrice);
        orderEntity.setOptionType(optionType);
        orderEntity.setOrderType(orderType);
        orderEntity.setClientOrderNumber(String.valueOf(Integer.parseInt(clientOrderNumber)));
        orderEntity.setBuySell(buySell);
        orderEntity.setOrderQuantity(orderQuantity);
        orderEntity.setDiscloseQuantity(discloseQuantity);
        orderEntity.setOrderPrice(orderPrice);
        orderEntity.setTriggerPrice(triggerPrice);
        orderEntity.setOrderValidity(orderValidity);
        orderEntity.setGtdDays(gtdDays);
        orderEntity.setParticipationCode(participationCode);
        orderEntity.setProductType(productType);
        orderEntity.setExchangeNum(exchangeNumber);
        orderEntity.setResponseType(responseType);
        orderEntity.setGatewayNumber(gatewayNumber);
        orderEntity.setExchangeOrderTime(exchangeOrderTime);
        orderEntity.setMarketProtValue(marketProtectionValue);

        Map<String, Object> add_new_item= new HashMap<>();
        Map<String, Object> add_new_item2= new HashMap<>();
        air.com.religare.iPhone.cloudganga.l.f.e_2 order = new air.com.religare.iPhone.cloudganga.l.f.e_2();

        order.LT = 0;
        order.P_NUM = 0;
        order.P_DEN = 0;
        order.DL = 0;


        order.LT = Integer.parseInt(regularLot);
        order.P_NUM = Float.parseFloat(priceNumerator);
        order.P_DEN = Float.parseFloat(priceDenominator);
        order.DL = air.com.religare.iPhone.utils.e_2.getIntFromString(decimalLocator);
        order.PT = Float.parseFloat(tickPrice);



        add_new_item.put("DE", scripDescription);
        order.QTY = Integer.parseInt(orderQuantity);


        order.SID = air.com.religare.iPhone.utils.e_2.getIntFromString(segmentId);
        order.TN = air.com.religare.iPhone.utils.e_2.getIntFromString(tokenNo);
        add_new_item.put("TS", System.currentTimeMillis());
        add_new_item.put("SID", order.SID);
        add_new_item.put("TN", order.TN);
        add_new_item.put("IN", instrumentName);
        add_new_item.put("SY", symbol);
        add_new_item.put("SE", series);
        add_new_item.put("EXD", expiryDate);
        add_new_item.put("SP", air.com.religare.iPhone.utils.e_2.getFloatFromString(strikePrice));
        add_new_item.put("OP_T", optionType);
        add_new_item.put("LT", order.LT);
        add_new_item.put("PT", order.PT);
        add_new_item.put("OT", orderType);
        add_new_item.put("CON", String.valueOf(Integer.parseInt(clientOrderNumber)));
        add_new_item.put("BS", buySell);
        add_new_item.put("QTY", order.QTY);
        add_new_item.put("D_QTY", air.com.religare.iPhone.utils.e_2.getIntFromString(discloseQuantity));
        add_new_item.put("OP", air.com.religare.iPhone.utils.e_2.getFloatFromString(orderPrice));
        add_new_item.put("TP", air.com.religare.iPhone.utils.e_2.getFloatFromString(triggerPrice));
        add_new_item.put("VAL", orderValidity);
        add_new_item.put("GTD", air.com.religare.iPhone.utils.e_2.getIntFromString(gtdDays));
        add_new_item.put("PR_C", participationCode);
        add_new_item.put("EX", exchangeNumber);
        add_new_item.put("RT", responseType);
        add_new_item.put("GON", gatewayNumber);
        add_new_item.put("OR_T", "0");
        add_new_item.put("OS", -1);
        add_new_item.put("ET", exchangeOrderTime);
        add_new_item.put("PRT", productType);
        add_new_item.put("MPP", marketProtectionValue);
        add_new_item.put("DL", order.DL);
        add_new_item.put("ER", "Order not transmitted due to connectivity issue.");

        String formattedOrderprice = air.com.religare.iPhone.utils.e_2.getFormatedPriceMultiple(segmentId, orderPrice, decimalLocator);

        add_new_item.put("OP", air.com.religare.iPhone.utils.e_2.getFloatFromString(formattedOrderprice));
        add_new_item.put("TP", air.com.religare.iPhone.utils.e_2.getFloatFromString(air.com.religare.iPhone.utils.e_2.getFormatedPriceMultiple(segmentId, triggerPrice, decimalLocator)));

        order.OP =air.com.religare.iPhone.utils.e_2.getFloatFromString(formattedOrderprice);
        add_new_item.put("TV", n.getOrderValue(order));
        add_new_item.put("TRQ", order.QTY);

        add_new_item2.put(String.valueOf(Integer.parseInt(clientOrderNumber)), add_new_item);
        com.google.firebase.database.g_2 db = air.com.religare.iPhone.cloudganga.utils.e_2.getReportDatabase(this);
        db.g().E("CG-REPORTS").E("ORDER").E(sharedPreferences.getString("uname", ""))
                .J(add_new_item2);

        imageViewTarget = new d.a.a.r.h.d_2(imageViewOrderStatus);
        if (orderEntity != null) {
            if (orderEntity.getBuySell() == 1) {

                txtOrderType.setText(getResources().getString(R.string.buy));
                if (air.com.religare.iPhone.utils.e_2.isOrderBuy == 3) {
                    txtOrderType.setText(getResources().getString(R.string.modify));
                } else if (air.com.religare.iPhone.utils.e_2.isOrderBuy == 7) {
                    txtOrderType.setText(getResources().getString(R.string.str_cancel));
                }
                txtOrderType.setTextColor(getResources().getColor(R.color.app_green));
                txtOrderAcknowledge.setTextColor(getResources().getColor(R.color.app_green));
                d.a.a.g_2.v(this).v(R.raw.gif_buy).m(imageViewTarget);
            } else {
                txtOrderType.setText(getResources().getString(R.string.sell));
                if (air.com.religare.iPhone.utils.e_2.isOrderBuy == 3) {
                    txtOrderType.setText(getResources().getString(R.string.modify));
                } else if (air.com.religare.iPhone.utils.e_2.isOrderBuy == 7) {
                    txtOrderType.setText(getResources().getString(R.string.str_cancel));
                }
                txtOrderType.setTextColor(getResources().getColor(R.color.net_pos_real_unreal_value));
                txtOrderAcknowledge.setTextColor(getResources().getColor(R.color.net_pos_real_unreal_value));
                d.a.a.g_2.v(this).v(R.raw.gif_sell).m(imageViewTarget);
            }

        }
        air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getOrderEntryRequest(orderEntity, userID, sessionID,
                new k.b_2() {
                    @Override
                    public void onResponse(Object response) {
                        air.com.religare.iPhone.utils.e_2.showLog(TAG, "response " + response.toString());
                        if (response instanceof String) {
                            String responseText = response.toString();
                            if (responseText.contentEquals("0")) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (textViewOrderStatus != null) {
                                            textViewOrderStatus.setText(afterText);
                                        }

                                        if (imageViewOrderStatus != null) {

                                            imageViewOrderStatus.setPadding(10, 10, 10, 10);
                                            if (orderEntity.getBuySell() == 1)
                                                imageViewOrderStatus.setImageResource(R.drawable.green_chk_mark);
                                            else
                                                imageViewOrderStatus.setImageResource(R.drawable.red_chk_mark);

                                        }
                                    }
                                }, 1000);


                                add_new_item.put("OS", 0);
                                add_new_item.put("ER", "");
                                add_new_item2.put(String.valueOf(Integer.parseInt(clientOrderNumber)), add_new_item);
                                db.g().E("CG-REPORTS").E("ORDER").E(sharedPreferences.getString("uname", ""))
                                        .J(add_new_item2);

                            } else if (responseText.contains("64=-100|19=Session expired")) {
                                db.g().E("CG-REPORTS").E("ORDER").E(sharedPreferences.getString("uname", ""))
                                        .E(clientOrderNumber).H(null);
                                switchToLogin();
                            } else {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                if (ChartActivity.this != null) {
                                    air.com.religare.iPhone.utils.e_2.showSnackBar(ChartActivity.this, getResources().getString(R.string.str__order_in_process));
                                }
                            }
                        }
                    }
                }, new k.a() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                if (ChartActivity.this != null) {
                    air.com.religare.iPhone.utils.e_2.showSnackBar(ChartActivity.this, getResources().getString(R.string.str__order_in_process));
                }
                air.com.religare.iPhone.utils.e_2.showLog(TAG, "VolleyError " + error.toString());
            }
        }), TAG);
    }

    /**
     * Inflates fb_order_status_dialog and stores its views in fields that the order reply
     * callbacks update later. It registers this activity for both buttons, the close image and the
     * retry text, so their clicks reach onClick. The dialog is not cancelable, so only those
     * handlers or the reply paths dismiss it. It must run before any code that touches
     * txtOrderType, imageViewOrderStatus or textError.
     */
    public void showOrderStatusDialog() {
        androidx.appcompat.app.c_2.a builder = new androidx.appcompat.app.c_2.a(this);
        View view = getLayoutInflater().inflate(R.layout.fb_order_status_dialog, null, false);
        builder.o(view);
        alertDialog = builder.a();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        textViewOrderStatus = (TextView) view.findViewById(R.id.text_order_status);
        buttonMyOrder = (Button) view.findViewById(R.id.btn_my_order);
        buttonPlaceNewOrder = (Button) view.findViewById(R.id.btn_place_new_order);
        imageClose = (ImageView) view.findViewById(R.id.image_close);
        txtOrderType = (TextView) view.findViewById(R.id.txt_order_type);
        txtOrderAcknowledge = (TextView) view.findViewById(R.id.txt_order_acknowledgement);
        textViewOrderStatus.setText(beforeText);
        imageViewOrderStatus = (ImageView) view.findViewById(R.id.imgview_ord_status);
        textError = (TextView) view.findViewById(R.id.text_order_error);
        textOrderClick = (TextView) view.findViewById(R.id.text_order_click);
        buttonMyOrder.setOnClickListener(this);
        buttonPlaceNewOrder.setOnClickListener(this);
        imageClose.setOnClickListener(this);
        textOrderClick.setOnClickListener(this);
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Sends the order returned by OrderProcessingActivity and tracks it. It opens the status
     * dialog, normalises the strike price and builds a report record. It then queues the order
     * entry request with the saved uname and sessionId, and passes the record, keyed by
     * primaryKey, to the CG-REPORTS/ORDER reference for that uname. The reply later updates the
     * record, removes it, or shows the rejection reasons.
     */
    private void confirmOrderTradeSmart(Bundle bundle) {
        showOrderStatusDialog();
        // Clears the shared square-off state in utils.e_2, as callPlaceOrder does, and sets both
        // confirmation flags to true.
        air.com.religare.iPhone.utils.e_2.orderEntity = new OrderEntity();
        air.com.religare.iPhone.utils.e_2.stockNetOrderType = 0;
        air.com.religare.iPhone.utils.e_2.squareOffQuantity = 0;
        air.com.religare.iPhone.utils.e_2.squareOffPrice = "0.00";
        air.com.religare.iPhone.utils.e_2.fromConfirmToOrderList = true;
        air.com.religare.iPhone.utils.e_2.fromOrderConfermation = true;
        Map<String, Object> add_new_item= new HashMap<>();
        Map<String, Object> add_new_item2= new HashMap<>();
        // getParcelable returns null when the extra is missing, and the next line would then
        // throw. The order screen must therefore always send CG_ORD_PARCELABLE together with
        // result 1001.
        cgOrder = bundle.getParcelable("CG_ORD_PARCELABLE");
        cgOrder.OR_T = "0";
        cgOrder.OS = -1;
        // The strike price is formatted with the order's own segment and decimal locator and
        // parsed back to float, so the stored SP is scaled the same way as formatted prices
        // elsewhere.
        cgOrder.SP = air.com.religare.iPhone.utils.e_2.getFloatFromString(air.com.religare.iPhone.utils.e_2.getFormatedPriceMultiple(String.valueOf(cgOrder.SID), String.valueOf(cgOrder.SP), String.valueOf(cgOrder.DL)));
        // Chooses the sent and placed texts from the response type: 2 for modify, 3 for cancel,
        // anything else for a new order.
        setValues(cgOrder.RT);

        add_new_item.put("TS", System.currentTimeMillis());
        add_new_item.put("SID", cgOrder.SID);
        add_new_item.put("TN", cgOrder.TN);
        add_new_item.put("IN", cgOrder.IN);
        add_new_item.put("SY", cgOrder.SY);
        add_new_item.put("SE", cgOrder.SE);
        add_new_item.put("EXD", cgOrder.EXD);
        add_new_item.put("SP", cgOrder.SP);
        add_new_item.put("OP_T", cgOrder.OP_T);
        add_new_item.put("LT", cgOrder.LT);
        add_new_item.put("PT", cgOrder.PT);
        add_new_item.put("OT", cgOrder.OT);
        add_new_item.put("CON", cgOrder.CON);
        add_new_item.put("BS", cgOrder.BS);
        add_new_item.put("QTY", cgOrder.QTY);
        add_new_item.put("D_QTY", cgOrder.D_QTY);
        add_new_item.put("OP", cgOrder.OP);
        add_new_item.put("TP", cgOrder.TP);
        add_new_item.put("VAL", cgOrder.VAL);
        add_new_item.put("GTD", cgOrder.GTD);
        add_new_item.put("PR_C", cgOrder.PR_C);
        add_new_item.put("EX", cgOrder.EX);
        add_new_item.put("RT", cgOrder.RT);
        add_new_item.put("GON", cgOrder.GON);
        add_new_item.put("OR_T", cgOrder.OR_T);
        add_new_item.put("OS", cgOrder.OS);
        add_new_item.put("ET", cgOrder.ET);
        add_new_item.put("PRT", cgOrder.PRT);
        add_new_item.put("MPP", cgOrder.MPP);
        add_new_item.put("DL", cgOrder.DL);

        add_new_item.put("DE", cgOrder.DE);
        // The record starts pessimistic, with OS -1 and a connectivity error text. Only a "0"
        // reply rewrites OS to 0 and ER to an empty string, so an order whose reply never arrives
        // stays marked as not transmitted.
        add_new_item.put("ER", "Order not transmitted due to connectivity issue.");

        add_new_item.put("TV", n.getOrderValue(cgOrder));
        // TRQ is stored as 0 in the record, while TV and cgOrder.TV both come from
        // n.getOrderValue.
        add_new_item.put("TRQ", 0);


        cgOrder.TV = n.getOrderValue(cgOrder);



        // The record key is the client order number while the gateway number is "0", and the
        // gateway number otherwise. For example, GON "0" with CON "57" gives the key "57", and GON
        // "1100" gives "1100". primaryKey is a field, so the reply callbacks reuse the same key.
        if (cgOrder.GON.contentEquals("0")) {
            primaryKey = cgOrder.CON;
        } else {
            primaryKey = cgOrder.GON;
        }
        air.com.religare.iPhone.utils.e_2.showLog(TAG, "gatewayNumber " + cgOrder.GON + "/clientOrderNumber " + cgOrder.CON + "/primaryKey " + primaryKey);
        add_new_item2.put(primaryKey, add_new_item);
        com.google.firebase.database.g_2 db = air.com.religare.iPhone.cloudganga.utils.e_2.getReportDatabase(this);
        com.google.firebase.database.d_2 reference = db.g().E("CG-REPORTS").E("ORDER").E(sharedPreferences.getString("uname", ""));

        // imageViewTarget wraps the imageViewOrderStatus that showOrderStatusDialog assigned a
        // moment earlier, so the animated image goes into the current dialog.
        imageViewTarget = new d.a.a.r.h.d_2(imageViewOrderStatus);
        if (cgOrder != null) {
            // Buy orders (BS 1) use app_green and gif_buy; any other BS uses the sell colour and
            // gif_sell. RT 2 replaces the buy or sell label with modify, and RT 3 replaces it with
            // cancel.
            if (cgOrder.BS == 1) {
                txtOrderType.setText(getResources().getString(R.string.buy));
                if (cgOrder.RT == 2)
                    txtOrderType.setText(getResources().getString(R.string.modify));
                else if (cgOrder.RT == 3)
                    txtOrderType.setText(getResources().getString(R.string.str_cancel));
                txtOrderType.setTextColor(getResources().getColor(R.color.app_green));
                txtOrderAcknowledge.setTextColor(getResources().getColor(R.color.app_green));
                d.a.a.g_2.v(this).v(R.raw.gif_buy).m(imageViewTarget);
            } else {
                txtOrderType.setText(getResources().getString(R.string.sell));
                if (cgOrder.RT == 2)
                    txtOrderType.setText(getResources().getString(R.string.modify));
                else if (cgOrder.RT == 3)
                    txtOrderType.setText(getResources().getString(R.string.str_cancel));
                txtOrderType.setTextColor(getResources().getColor(R.color.net_pos_real_unreal_value));
                txtOrderAcknowledge.setTextColor(getResources().getColor(R.color.net_pos_real_unreal_value));
                d.a.a.g_2.v(this).v(R.raw.gif_sell).m(imageViewTarget);
            }

        }

        // The credentials are read from preferences at send time rather than from the userId and
        // sessionId fields set in onCreate, so a session stored after the chart opened is used.
        final String userID = sharedPreferences.getString("uname", "");
        final String sessionID = sharedPreferences.getString("sessionId", "");

        air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getOrderEntryRequest(cgOrder, userID, sessionID,
                new k.b_2() {
                    @Override
                    public void onResponse(Object response) {
                        air.com.religare.iPhone.utils.e_2.showLog(TAG, "firebase response " + response.toString());
                        if (response instanceof String) {
                            String responseText = response.toString();
                            // Only a reply that is exactly "0" counts as accepted. After one
                            // second the dialog shows afterText, with a green check for buys and a
                            // red check for sells.
                            if (responseText.contentEquals("0")) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (textViewOrderStatus != null) {
                                            textViewOrderStatus.setText(afterText);
                                        }

                                        if (imageViewOrderStatus != null) {

                                            imageViewOrderStatus.setPadding(10, 10, 10, 10);
                                            if (cgOrder.BS == 1)
                                                imageViewOrderStatus.setImageResource(R.drawable.green_chk_mark);
                                            else
                                                imageViewOrderStatus.setImageResource(R.drawable.red_chk_mark);
                                        }
                                    }
                                }, 1000);
                                // The same map objects are changed in place and passed again, so
                                // the record keeps every field and only OS and ER change.
                                add_new_item.put("OS", 0);
                                add_new_item.put("ER", "");
                                add_new_item2.put(primaryKey, add_new_item);
                                db.g().E("CG-REPORTS").E("ORDER").E(sharedPreferences.getString("uname", ""))
                                        .J(add_new_item2);


                                air.com.religare.iPhone.utils.e_2.showLog(TAG, "update Order , call order book after 30sec");
                                // Any pending order book refresh is removed before a new one is
                                // posted. Several accepted orders within 30 seconds therefore lead
                                // to a single call, made 30 seconds after the last one.
                                mSplashHandler.removeCallbacks(mSplashRunnable);
                                mSplashHandler.postDelayed(mSplashRunnable, 30000L);

                            } else if (responseText.contains("64=-100|19=Session expired")) {
                                // On session expiry, the record at primaryKey is passed to H(null)
                                // only when GON is "0", before the utility switches to login.
                                if (cgOrder.GON.contentEquals("0")) {
                                    db.g().E("CG-REPORTS").E("ORDER").E(sharedPreferences.getString("uname", ""))
                                            .E(primaryKey).H(null);

                                }
                                air.com.religare.iPhone.utils.e_2.switchToLoginIfSessionExpires(ChartActivity.this);
                            } else if (responseText.contains("64=-120|19=") && !responseText.contains("Session expired")
                                    && (cgOrder.PRT.contentEquals("B") || cgOrder.PRT.contentEquals("C"))) {
                                String mesage = responseText.split("\\|")[1].split("=")[1];
                                String messages[] = mesage.split("#");
                                String finalMsg = "";
                                for (int i = 0; i < messages.length; i++) {
                                    finalMsg += " " + (i + 1) + ". " + messages[i] + "\n";
                                }
                                String finalMsg1 = finalMsg;
                                // After one second the dialog shows the not-sent text, the
                                // numbered reasons, a red cross and the retry link. Tapping the
                                // link reaches the text_order_click case in onClick.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (textViewOrderStatus != null) {
                                            textViewOrderStatus.setText(getResources().getString(R.string.str_order_can_not_sent));
                                        }
                                        if (textError != null) {
                                            textError.setVisibility(View.VISIBLE);
                                            textError.setText(finalMsg1);
                                        }

                                        if (textOrderClick != null) {
                                            textOrderClick.setVisibility(View.VISIBLE);
                                        }

                                        if (imageViewOrderStatus != null) {

                                            imageViewOrderStatus.setPadding(10, 10, 10, 10);

                                            imageViewOrderStatus.setImageResource(R.drawable.red_cross_mark);

                                        }
                                    }
                                }, 1000);

                                if (cgOrder.GON.contentEquals("0")) {
                                    db.g().E("CG-REPORTS").E("ORDER").E(sharedPreferences.getString("uname", ""))
                                            .E(primaryKey).H(null);
                                }
                            } else {
                                // Any other reply dismisses the dialog and shows the in-process
                                // snackbar. The record keeps OS -1.
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                if (ChartActivity.this != null) {
                                    air.com.religare.iPhone.utils.e_2.showSnackBar(ChartActivity.this, getResources().getString(R.string.str__order_in_process));
                                }
                            }
                        }
                    }
                }, new k.a() {
            // A network failure dismisses the dialog only while the activity is not finishing,
            // then shows the in-process snackbar. The record stays as it was first built.
            @Override
            public void onErrorResponse(VolleyError error) {
                air.com.religare.iPhone.utils.e_2.showLog(TAG, "VolleyError " + error.toString());
                Activity activity = ChartActivity.this;
                if (activity != null && !activity.isFinishing()) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
                if (ChartActivity.this != null) {
                    air.com.religare.iPhone.utils.e_2.showSnackBar(ChartActivity.this, getResources().getString(R.string.str__order_in_process));
                }

            }
        }), TAG);

        // The record is passed to the reference only after the request has been queued. The reply
        // callbacks reach the same path again through db.
        reference.J(add_new_item2);

        air.com.religare.iPhone.utils.e_2.showLog(TAG, "Write to firebase");


    }

    /**
     * Default texts are order sent and order placed. RT 2 switches to the modification texts and
     * RT 3 to the cancellation texts; any other value keeps the defaults.
     */
    void setValues(int rt) {
        beforeText = getResources().getString(R.string.str_order_sent);
        afterText = getResources().getString(R.string.str_order_placed);
        if (rt == 2) {
            beforeText = getResources().getString(R.string.str_order_modification);
            afterText = getResources().getString(R.string.str_modify_placed);

        } else if (rt == 3) {
            beforeText = getResources().getString(R.string.str_order_cancellation);
            afterText = getResources().getString(R.string.str_order_cancel);
        }

    }



    /**
     * Opens a DatePickerDialog that allows dates from a fixed early start day up to now. It opens
     * on the date in the label being edited when that text parses with d_2.fromToDateFormat, and
     * on today otherwise. Picking a date updates that label and its calendar, then always requests
     * range 107.
     */
    private void showDatePicker(final boolean isFromDateCall) {
        final Calendar mCalender = Calendar.getInstance();


        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();

        minDate.set(Calendar.YEAR, 2012);
        minDate.set(Calendar.DAY_OF_YEAR, 2);
        minDate.set(Calendar.MONTH, 0);
        minDate.set(Calendar.HOUR_OF_DAY, 0);
        minDate.set(Calendar.MINUTE, 0);
        minDate.set(Calendar.SECOND, 0);
        minDate.set(Calendar.MILLISECOND, 0);

        if (isFromDateCall) {
            if (!textFromDate.getText().toString().isEmpty()) {
                try {
                    Date date = d_2.fromToDateFormat.parse(textFromDate.getText().toString());
                    cal.setTimeInMillis(date.getTime());
                    air.com.religare.iPhone.utils.e_2.showLog(TAG, "From" + cal.get(Calendar.YEAR) + "//" + cal.get(Calendar.MONTH) + "//" + cal.get(Calendar.DAY_OF_MONTH));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (!textToDate.getText().toString().isEmpty()) {
                try {
                    Date date = d_2.fromToDateFormat.parse(textToDate.getText().toString());
                    cal.setTimeInMillis(date.getTime());
                    air.com.religare.iPhone.utils.e_2.showLog(TAG, "To" + cal.get(Calendar.YEAR) + "//" + cal.get(Calendar.MONTH) + "//" + cal.get(Calendar.DAY_OF_MONTH));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // mCalender keeps the current time of day, but only its date matters because
                // getDate prints dd/MM/yy.
                mCalender.set(year, monthOfYear, dayOfMonth);
                if (isFromDateCall) {
                    air.com.religare.iPhone.utils.e_2.placeORderDateFormat.format(mCalender.getTime());
                    textFromDate.setText(getDate(mCalender.getTimeInMillis()));
                    // The start is set to 00:00:00 and the end to 23:59:59 of the chosen days, so
                    // a single-day pick covers the whole day until callChartAPI narrows it.
                    calFromDate.set(year, monthOfYear, dayOfMonth, 0, 0, 0);

                } else {
                    air.com.religare.iPhone.utils.e_2.placeORderDateFormat.format(mCalender.getTime());
                    textToDate.setText(getDate(mCalender.getTimeInMillis()));
                    calToDate.set(year, monthOfYear, dayOfMonth, 23, 59, 59);
                }

                // An end before the start is replaced by now, and its label is rewritten; the
                // start stays as picked. For example, choosing a start later than the current end
                // moves the end to the present moment.
                if (calToDate.before(calFromDate)) {
                    calToDate.setTimeInMillis(System.currentTimeMillis());
                    air.com.religare.iPhone.utils.e_2.placeORderDateFormat.format(calToDate.getTime());
                    textToDate.setText(getDate(calToDate.getTimeInMillis()));
                }
                // Both date labels are highlighted, and 107 is stored before the request, so only
                // the custom range reply is accepted.
                setTextBackground(textFromDate, textToDate);
                progressBar.setVisibility(View.VISIBLE);
                removeFragment();
                selectedGraphDuration = 107;
                callChartAPI(107);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Resets all eleven period and date labels to app_green, then highlights the given label in
     * light_green.
     */
    public void setTextBackground(TextView textView) {
        textOneDay.setBackgroundColor(resources.getColor(R.color.app_green));
        textOneWeek.setBackgroundColor(resources.getColor(R.color.app_green));
        textOneMonth.setBackgroundColor(resources.getColor(R.color.app_green));
        textThreeMonth.setBackgroundColor(resources.getColor(R.color.app_green));
        textSixMonth.setBackgroundColor(resources.getColor(R.color.app_green));
        textOneYear.setBackgroundColor(resources.getColor(R.color.app_green));
        textTwoYear.setBackgroundColor(resources.getColor(R.color.app_green));
        textFiveYear.setBackgroundColor(resources.getColor(R.color.app_green));
        textToDate.setBackgroundColor(resources.getColor(R.color.app_green));
        textFromDate.setBackgroundColor(resources.getColor(R.color.app_green));
        textMaxYear.setBackgroundColor(resources.getColor(R.color.app_green));
        textView.setBackgroundColor(resources.getColor(R.color.light_green));
    }

    /**
     * Used for the custom range: the one-label version resets everything and highlights the first
     * label, then the second label is highlighted too.
     */
    public void setTextBackground(TextView textView1, TextView textView2) {
        setTextBackground(textView1);
        textView2.setBackgroundColor(resources.getColor(R.color.light_green));
    }

    /**
     * Stores the type, then hides the progress bar and resets the OHLC labels on the UI thread.
     * When points exist, it builds the matching fragment with its arguments, sets this activity as
     * the OHLC callback and swaps the fragment in. With no points it clicks the one-day label
     * instead, which is how onCreate starts the first load.
     */
    public void setSelectedGraphType(int selectedGraphType) {
        this.selectedGraphType = selectedGraphType;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
                resetOHLCValues();
            }
        });
        switch (selectedGraphType) {
            case LINE_GRAPH:
                if (allGraphPoints != null && allGraphPoints.size() > 0) {
                    air.com.religare.iPhone.cloudganga.chart.i.a lineChartFragment = new air.com.religare.iPhone.cloudganga.chart.i.a();
                    Bundle bundle = new Bundle();
                    // No point data goes into the bundle; the activity exposes the points through
                    // getAllGraphPoints.
                    bundle.putInt("SELECTED_GRAPH_TYPE", 0);
                    bundle.putString("SCRIP_NAME", scripName);
                    bundle.putInt("GRAPH_DURATION", selectedGraphDuration);
                    bundle.putInt("CHART_FOR", chartFor);
                    if (prevClose != 0)
                        bundle.putFloat("PREV_CLOSE", prevClose);
                    bundle.putInt(air.com.religare.iPhone.utils.e_2.SEGMENT_ID, SID);

                    lineChartFragment.setArguments(bundle);
                    lineChartFragment.setOhlcCallback(this);
                    replaceGraphFragment(lineChartFragment);
                } else {
                    // With no points, clicking the one-day label starts a daily load only if
                    // dailySelected is false. Otherwise it just re-highlights the label.
                    textOneDay.performClick();
                }

                break;

            case AREA_GRAPH:
                if (allGraphPoints != null && allGraphPoints.size() > 0) {
                    air.com.religare.iPhone.cloudganga.chart.i.a areaChartFragment = new air.com.religare.iPhone.cloudganga.chart.i.a();
                    Bundle bundle = new Bundle();
                    bundle.putInt("SELECTED_GRAPH_TYPE", 1);
                    bundle.putString("SCRIP_NAME", scripName);
                    bundle.putInt("GRAPH_DURATION", selectedGraphDuration);
                    bundle.putInt("CHART_FOR", chartFor);
                    if (prevClose != 0)
                        bundle.putFloat("PREV_CLOSE", prevClose);
                    bundle.putInt(air.com.religare.iPhone.utils.e_2.SEGMENT_ID, SID);
                    areaChartFragment.setArguments(bundle);
                    areaChartFragment.setOhlcCallback(this);
                    replaceGraphFragment(areaChartFragment);
                } else {
                    textOneDay.performClick();
                }


                break;

            case CANDLE_STICK_GRAPH:
                if (allGraphPoints != null && allGraphPoints.size() > 0) {
                    // The candlestick fragment gets the same arguments with type 2. It is cast
                    // back to its own class only to register the OHLC callback.
                    Fragment fragment = new air.com.religare.iPhone.cloudganga.chart.h.a();
                    Bundle bundle = new Bundle();
                    bundle.putInt("SELECTED_GRAPH_TYPE", 2);
                    bundle.putString("SCRIP_NAME", scripName);
                    bundle.putInt("GRAPH_DURATION", selectedGraphDuration);
                    bundle.putInt("CHART_FOR", chartFor);
                    if (prevClose != 0)
                        bundle.putFloat("PREV_CLOSE", prevClose);
                    bundle.putInt(air.com.religare.iPhone.utils.e_2.SEGMENT_ID, SID);

                    fragment.setArguments(bundle);
                    ((air.com.religare.iPhone.cloudganga.chart.h.a) fragment).setOhlcCallback(this);
                    replaceGraphFragment(fragment);
                } else {
                    textOneDay.performClick();
                }

                break;
        }
    }

    /**
     * Formats millis in the device time zone as a two-digit day, month and year separated by
     * slashes.
     */
    String getDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
        return sdf.format(new Date(time));
    }

    /**
     * Checks the flags in the order daily, weekly, monthly, quarterly, yearly, max and returns the
     * first match. It returns 106 when none is set, including when only customSelected is true.
     */
    int getDurationInt() {
        if (dailySelected) {
            return 101;
        }
        if (weeklySelected) {
            return 102;
        }
        if (monthlySelected) {
            return 103;
        }
        if (quarterlySelected) {
            return 104;
        }
        if (yearlySelected) {
            return 105;
        }
        if (maxSelected) {
            return 106;
        }
        return 106;
    }

    /**
     * This is used when a chart reply has status 2. A reply mentioning Session expired finishes to
     * login; any other reply shows the retry snackbar. An error response also shows the retry
     * snackbar.
     */
    void callBestFiveAPI() {
        // The credentials are read from preferences at call time. The response listener is typed
        // for String, and Session expired is matched anywhere in the text.
        air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getBestFiveRequest(sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""), new k.b_2<String>() {
            @Override
            public void onResponse(String response) {
                air.com.religare.iPhone.utils.e_2.showLog(TAG, "Best five response: " + response);
                if (response.contains("Session expired")) {
                    switchToLogin();
                } else
                    showRetrySnackbar();
            }
        }, new k.a() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showRetrySnackbar();
            }
        }));
    }

    /**
     * For each code it sets the matching flag, clears the current fragment's list and
     * allGraphPoints, and works out start and end. It updates the labels and calendars through
     * setDurationTextViews, then queues a scrip or index request. Code 107 uses calFromDate and
     * calToDate directly and does not rewrite the labels. Codes outside 101 to 107 do nothing.
     */
    void callChartAPI(int duration) {

        Calendar calendar;
        long startTime, endTime;
        switch (duration) {
            case 101:
                dailySelected = true;
                if (fragment != null) {
                    fragment.clearList();
                }
                if (allGraphPoints != null && allGraphPoints.size() > 0) {
                    allGraphPoints.clear();
                }

                // OCTimes stays {0, 0} when chartFor is neither the scrip code nor the index code.
                long OCTimes[] = new long[2];
                if (chartFor == 78747) {
                    // The segment part of keySegToken before the first hyphen (for scrips) or SID
                    // (for indices), together with LTT, gives the start in index 0 and the end in
                    // index 1.
                    OCTimes = air.com.religare.iPhone.cloudganga.chart.d_2.getOCTimeArrayForChart(keySegToken.split("-")[0], this, LTT);
                } else if (chartFor == 46339) {
                    OCTimes = air.com.religare.iPhone.cloudganga.chart.d_2.getOCTimeArrayForChart(String.valueOf(SID), this, LTT);
                }
                air.com.religare.iPhone.utils.e_2.showLog(TAG, "StartTime: " + OCTimes[0] + " EndTime: " + OCTimes[1]);

                setDurationTextViews(OCTimes[0], OCTimes[1]);

                if (chartFor == 78747) {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getScripChartDataRequest(keySegToken, OCTimes[0], OCTimes[1], selectedGraphDuration, new k.b_2<String>() {
                        @Override
                        public void onResponse(String response) {
                            air.com.religare.iPhone.utils.e_2.showLog(TAG, "onResponse " + response);


                            // The reply is used only if selectedGraphDuration is still 101. Status
                            // 1 decodes the reply, status 2 calls callBestFiveAPI, and any other
                            // status is dropped.
                            if (selectedGraphDuration == 101) {
                                int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                if (status == 1) {
                                    decodeScripResponse(response);
                                } else if (status == 2) {
                                    callBestFiveAPI();
                                }
                            }
                        }
                    }, this, userId, sessionId));
                } else {
                    // The index request needs rSymbol, exchange and segment, which onCreate reads
                    // from IND-DTLS before the first load.
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getIndexChartDataRequest(rSymbol, exchange, segment, OCTimes[0], OCTimes[1],
                            selectedGraphDuration, new k.b_2<String>() {
                                @Override
                                public void onResponse(String response) {
                                    air.com.religare.iPhone.utils.e_2.showLog(TAG, "onResponse " + response);


                                    if (selectedGraphDuration == 101) {
                                        int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                        if (status == 1) {
                                            decodeIndexResponse(response);
                                        } else if (status == 2) {
                                            callBestFiveAPI();
                                        }
                                    }
                                }
                            }, this, userId, sessionId));
                }

                break;

            case 102:
                weeklySelected = true;
                if (fragment != null) {
                    fragment.clearList();
                }
                if (allGraphPoints != null && allGraphPoints.size() > 0) {
                    allGraphPoints.clear();
                }

                calendar = Calendar.getInstance();

                endTime = calendar.getTimeInMillis();
                // The end is now, and the start is six days back at 09:14:00.000. For example, on
                // a Wednesday at 14:30 the start is the previous Thursday at 09:14.
                calendar.add(Calendar.DAY_OF_YEAR, -6);
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 14);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                startTime = calendar.getTimeInMillis();
                air.com.religare.iPhone.utils.e_2.showLog(TAG, "StartTime: " + startTime + " EndTime: " + endTime);
                setDurationTextViews(startTime, endTime);

                if (chartFor == 78747) {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getScripChartDataRequest(keySegToken, startTime, endTime, selectedGraphDuration, new k.b_2<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (selectedGraphDuration == 102) {
                                int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                if (status == 1) {
                                    decodeScripResponse(response);
                                } else if (status == 2) {
                                    callBestFiveAPI();
                                }
                            }
                        }
                    }, this, userId, sessionId));
                } else {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getIndexChartDataRequest(rSymbol, exchange, segment, startTime, endTime,
                            selectedGraphDuration, new k.b_2<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (selectedGraphDuration == 102) {
                                        int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                        if (status == 1) {
                                            decodeIndexResponse(response);
                                        } else if (status == 2) {
                                            callBestFiveAPI();
                                        }
                                    }
                                }
                            }, this, userId, sessionId));
                }

                break;

            case 103:
                monthlySelected = true;
                if (fragment != null) {
                    fragment.clearList();
                }
                if (allGraphPoints != null && allGraphPoints.size() > 0) {
                    allGraphPoints.clear();
                }
                calendar = Calendar.getInstance();
                endTime = calendar.getTimeInMillis();
                // The start is one month back at midnight. Calendar clamps the day, so the 31st of
                // a month following a 30-day month goes back to the 30th of that month.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                startTime = calendar.getTimeInMillis();
                air.com.religare.iPhone.utils.e_2.showLog(TAG, "StartTime: " + startTime + " EndTime: " + endTime);
                setDurationTextViews(startTime, endTime);

                if (chartFor == 78747) {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getScripChartDataRequest(keySegToken, startTime, endTime, selectedGraphDuration, new k.b_2<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (selectedGraphDuration == 103) {
                                int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                if (status == 1) {
                                    decodeScripResponse(response);
                                } else if (status == 2) {
                                    callBestFiveAPI();
                                }
                            }
                        }
                    }, this, userId, sessionId));
                } else {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getIndexChartDataRequest(rSymbol, exchange, segment, startTime, endTime,
                            selectedGraphDuration, new k.b_2<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (selectedGraphDuration == 103) {
                                        int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                        if (status == 1) {
                                            decodeIndexResponse(response);
                                        } else if (status == 2) {
                                            callBestFiveAPI();
                                        }
                                    }
                                }
                            }, this, userId, sessionId));
                }

                break;

            case 104:
                quarterlySelected = true;
                if (fragment != null) {
                    fragment.clearList();
                }
                if (allGraphPoints != null && allGraphPoints.size() > 0) {
                    allGraphPoints.clear();
                }
                calendar = Calendar.getInstance();
                endTime = calendar.getTimeInMillis();
                // Same as monthly but three months back. For example, the 31st of a month three
                // months after a 30-day month maps to the 30th.
                calendar.add(Calendar.MONTH, -3);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                startTime = calendar.getTimeInMillis();

                air.com.religare.iPhone.utils.e_2.showLog(TAG, "StartTime: " + startTime + " EndTime: " + endTime);
                setDurationTextViews(startTime, endTime);

                if (chartFor == 78747) {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getScripChartDataRequest(keySegToken, startTime, endTime, selectedGraphDuration, new k.b_2<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (selectedGraphDuration == 104) {
                                int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                if (status == 1) {
                                    decodeScripResponse(response);
                                } else if (status == 2) {
                                    callBestFiveAPI();
                                }
                            }
                        }
                    }, this, userId, sessionId));
                } else {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getIndexChartDataRequest(rSymbol, exchange, segment, startTime, endTime,
                            selectedGraphDuration, new k.b_2<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (selectedGraphDuration == 104) {
                                        int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                        if (status == 1) {
                                            decodeIndexResponse(response);
                                        } else if (status == 2) {
                                            callBestFiveAPI();
                                        }
                                    }
                                }
                            }, this, userId, sessionId));
                }

                break;

            case 105:
                yearlySelected = true;
                if (fragment != null) {
                    fragment.clearList();
                }
                if (allGraphPoints != null && allGraphPoints.size() > 0) {
                    allGraphPoints.clear();
                }
                calendar = Calendar.getInstance();
                endTime = calendar.getTimeInMillis();
                // One year back at midnight; Calendar moves February 29 to February 28 when the
                // earlier year has no leap day.
                calendar.add(Calendar.YEAR, -1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                startTime = calendar.getTimeInMillis();
                air.com.religare.iPhone.utils.e_2.showLog(TAG, "StartTime: " + startTime + " EndTime: " + endTime);
                setDurationTextViews(startTime, endTime);

                if (chartFor == 78747) {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getScripChartDataRequest(keySegToken, startTime, endTime, selectedGraphDuration, new k.b_2<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (selectedGraphDuration == 105) {
                                int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                if (status == 1) {
                                    decodeScripResponse(response);
                                } else if (status == 2) {
                                    callBestFiveAPI();
                                }
                            }
                        }
                    }, this, userId, sessionId));
                } else {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getIndexChartDataRequest(rSymbol, exchange, segment, startTime, endTime,
                            selectedGraphDuration, new k.b_2<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (selectedGraphDuration == 105) {
                                        int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                        if (status == 1) {
                                            decodeIndexResponse(response);
                                        } else if (status == 2) {
                                            callBestFiveAPI();
                                        }
                                    }

                                }
                            }, this, userId, sessionId));
                }
                break;

            case 106:
                maxSelected = true;
                if (fragment != null) {
                    fragment.clearList();
                }
                if (allGraphPoints != null && allGraphPoints.size() > 0) {
                    allGraphPoints.clear();
                }
                calendar = Calendar.getInstance();
                endTime = calendar.getTimeInMillis();
                // The start is midnight on the first day of the fixed start year, the same year
                // that bounds the date picker. The end is now.
                calendar.set(Calendar.YEAR, 2012);
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DATE, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                startTime = calendar.getTimeInMillis();
                air.com.religare.iPhone.utils.e_2.showLog(TAG, "StartTime: " + startTime + " EndTime: " + endTime);
                setDurationTextViews(startTime, endTime);

                if (chartFor == 78747) {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getScripChartDataRequest(keySegToken, startTime, endTime, selectedGraphDuration, new k.b_2<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (selectedGraphDuration == 106) {
                                int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                if (status == 1) {
                                    decodeScripResponse(response);
                                } else if (status == 2) {
                                    callBestFiveAPI();
                                }
                            }
                        }
                    }, this, userId, sessionId));
                } else {
                    air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getIndexChartDataRequest(rSymbol, exchange, segment, startTime, endTime,
                            selectedGraphDuration, new k.b_2<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (selectedGraphDuration == 106) {
                                        int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                        if (status == 1) {
                                            decodeIndexResponse(response);
                                        } else if (status == 2) {
                                            callBestFiveAPI();
                                        }
                                    }
                                }
                            }, this, userId, sessionId));
                }

                break;


            case 107:
                if (calFromDate != null && calToDate != null) {

                    customSelected = true;
                    dailySelected = weeklySelected = monthlySelected = quarterlySelected = yearlySelected = maxSelected = false;


                    if (fragment != null) {
                        fragment.clearList();
                    }
                    if (allGraphPoints != null && allGraphPoints.size() > 0) {
                        allGraphPoints.clear();
                    }
                    // Equal millis for start and end move the end to 16:00:00.000 of that day.
                    if (calFromDate.getTimeInMillis() == calToDate.getTimeInMillis()) {

                        calToDate.set(Calendar.HOUR_OF_DAY, 16);
                        calToDate.set(Calendar.MINUTE, 0);
                        calToDate.set(Calendar.SECOND, 0);
                        calToDate.set(Calendar.MILLISECOND, 0);

                    }
                    // Equal DAY_OF_YEAR moves the start to 09:00. For example, a same-day pick
                    // gives 00:00:00 to 23:59:59; the millis differ, so the end stays and the
                    // start becomes 09:00. DAY_OF_YEAR ignores the year, so the same day number in
                    // different years also moves the start.
                    if (calFromDate.get(Calendar.DAY_OF_YEAR) == calToDate.get(Calendar.DAY_OF_YEAR)) {
                        calFromDate.set(Calendar.HOUR_OF_DAY, 9);
                        calFromDate.set(Calendar.MINUTE, 0);
                        calFromDate.set(Calendar.SECOND, 0);
                        calFromDate.set(Calendar.MILLISECOND, 0);
                    }
                    // The custom range does not go through setDurationTextViews, so the labels
                    // keep the picker's text.
                    air.com.religare.iPhone.utils.e_2.showLog(TAG, "StartTime: " + calFromDate.getTime() + " EndTime: " + calToDate.getTime());
                    if (chartFor == 78747) {
                        air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getScripChartDataRequest(keySegToken,
                                calFromDate.getTimeInMillis(), calToDate.getTimeInMillis(), selectedGraphDuration, new k.b_2<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        if (selectedGraphDuration == 107) {
                                            int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                            if (status == 1) {
                                                decodeScripResponse(response);
                                            } else if (status == 2) {
                                                callBestFiveAPI();
                                            }
                                        }
                                    }
                                }, this, userId, sessionId));
                    } else {
                        air.com.religare.iPhone.cloudganga.o.d_2.getInstance(this).addToRequestQueue(air.com.religare.iPhone.cloudganga.o.c_2.getIndexChartDataRequest(rSymbol, exchange, segment,
                                calFromDate.getTimeInMillis(), calToDate.getTimeInMillis(), selectedGraphDuration, new k.b_2<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        if (selectedGraphDuration == 107) {
                                            int status = air.com.religare.iPhone.cloudganga.chart.d_2.isResponseCorrect(ChartActivity.this, response);
                                            if (status == 1) {
                                                decodeIndexResponse(response);
                                            } else if (status == 2) {
                                                callBestFiveAPI();
                                            }
                                        }
                                    }
                                }, this, userId, sessionId));
                    }
                }

                break;
        }
    }

    /**
     * Hides the progress bar first. The first call builds the snackbar with
     * str_chart_not_available and a RETRY action; the action shows the progress bar, requests
     * selectedGraphDuration again and then calls s() on the snackbar. Later calls only show the
     * snackbar that already exists.
     */
    void showRetrySnackbar() {
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.VISIBLE)
                progressBar.setVisibility(View.GONE);
        }
        if (retrySnackbar == null) {

            Snackbar snackbar = Snackbar.Y(findViewById(R.id.fullscreen_content),
                    getResources().getString(R.string.str_chart_not_available), -2);
            snackbar.a0(-1);

            retrySnackbar = snackbar;

            retrySnackbar.B().setBackgroundColor(getResources().getColor(R.color.app_green));
            retrySnackbar.Z("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    air.com.religare.iPhone.utils.e_2.showLog(TAG, "Clicked retry");
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    callChartAPI(selectedGraphDuration);
                    retrySnackbar.s();
                }
            });
            retrySnackbar.O();
        } else {
            retrySnackbar.O();
        }
    }

    /**
     * Finishes with RESULT_CANCELED and SESSION_EXPIRED_CALLBACK set to 2, which marks the exit as
     * a session expiry rather than a plain back press.
     */
    void switchToLogin() {
        Intent intent1 = new Intent();
        intent1.putExtra("SESSION_EXPIRED_CALLBACK", 2);
        setResult(Activity.RESULT_CANCELED, intent1);
        finish();
    }

    /**
     * An empty response is ignored. A status other than success, or no points, leads to a blank
     * fragment. A JSONException, including one from a missing status key, is only printed, so the
     * progress bar and the cleared container stay as they are. Otherwise it replaces the list,
     * appends the buffered live points, sorts and redraws.
     */
    void decodeIndexResponse(String response) {

        air.com.religare.iPhone.utils.e_2.showLog(TAG, "Index Chart API response : " + response);
        if (!TextUtils.isEmpty(response)) {

            try {
                JSONObject mainObj = new JSONObject(response);
                if (mainObj.get("status").toString().equalsIgnoreCase("success")) {
                    air.com.religare.iPhone.utils.e_2.showLog(TAG, "Received correct data for index. iterate jsonarray now");

                    if (allGraphPoints != null && allGraphPoints.size() > 0) {
                        allGraphPoints.clear();
                    }
                    allGraphPoints = air.com.religare.iPhone.cloudganga.chart.d_2.getAllGraphPoints(mainObj, 1);
                    // Buffered ticks are appended whenever the new list is non-null, even if it is
                    // empty, so an empty history followed by live ticks still draws.
                    if (remainingPoints != null && remainingPoints.size() > 0) {
                        if (allGraphPoints != null) {
                            air.com.religare.iPhone.utils.e_2.showLog(TAG, "Adding remining points: " + remainingPoints.size());
                            allGraphPoints.addAll(remainingPoints);
                            remainingPoints.clear();
                        }
                    }
                    if (allGraphPoints != null && allGraphPoints.size() > 0) {

                        // Sorting is needed because the buffered live points are appended after
                        // the history, and their times can fall anywhere in the range.
                        Collections.sort(allGraphPoints, d_2.ascendingTimestampComparator);

                        if (retrySnackbar != null && retrySnackbar.F()) {
                            retrySnackbar.s();
                        }
                        setSelectedGraphType(selectedGraphType);

                    } else {
                        setBlankFragment(selectedGraphType, false);
                    }
                } else {
                    setBlankFragment(selectedGraphType, false);
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }

    }

    /**
     * Same flow as decodeIndexResponse, but the point parser depends on the range and the segment.
     */
    void decodeScripResponse(String response) {

        air.com.religare.iPhone.utils.e_2.showLog(TAG, "Scrip Chart API response : " + response);
        if (!TextUtils.isEmpty(response)) {

            try {
                JSONObject mainObj = new JSONObject(response);
                if (mainObj.get("status").toString().equalsIgnoreCase("success")) {
                    air.com.religare.iPhone.utils.e_2.showLog(TAG, "Received correct data. iterate jsonarray now");

                    if (allGraphPoints != null && allGraphPoints.size() > 0) {
                        allGraphPoints.clear();
                    }
                    // The custom range passes its calendar bounds, segment 7 uses the same
                    // overload as indices, and other segments pass decimalLocator and the duration
                    // code.
                    if (selectedGraphDuration == 107) {
                        allGraphPoints = air.com.religare.iPhone.cloudganga.chart.d_2.getAllGraphPoints(mainObj,
                                decimalLocator, calFromDate.getTimeInMillis(), calToDate.getTimeInMillis());
                    } else {
                        if (SID == 7) {
                            allGraphPoints = air.com.religare.iPhone.cloudganga.chart.d_2.getAllGraphPoints(mainObj,
                                    1);
                        } else {
                            allGraphPoints = air.com.religare.iPhone.cloudganga.chart.d_2.getAllGraphPoints(mainObj,
                                    decimalLocator, selectedGraphDuration);
                        }
                    }
                    if (remainingPoints != null && remainingPoints.size() > 0) {
                        // Unlike the index path, buffered ticks are added only when the new
                        // history is non-empty. Otherwise they stay in remainingPoints for the
                        // next decode.
                        if (allGraphPoints != null && allGraphPoints.size() > 0) {
                            air.com.religare.iPhone.utils.e_2.showLog(TAG, "Adding remining points: " + remainingPoints.size());
                            allGraphPoints.addAll(remainingPoints);
                            remainingPoints.clear();
                        }
                    }
                    if (allGraphPoints != null && allGraphPoints.size() > 0) {

                        Collections.sort(allGraphPoints, d_2.ascendingTimestampComparator);

                        if (retrySnackbar != null && retrySnackbar.F()) {
                            retrySnackbar.s();
                        }
                        setSelectedGraphType(selectedGraphType);

                    } else {
                        setBlankFragment(selectedGraphType, false);
                    }
                } else {
                    setBlankFragment(selectedGraphType, false);
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /**
     * The type checks on the current fragment only choose a log line. The blank fragment always
     * uses selectedGraphType with the session flag set to false.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        air.com.religare.iPhone.utils.e_2.showLog(TAG, "Some error : " + error.toString());
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof air.com.religare.iPhone.cloudganga.chart.i.a)
            air.com.religare.iPhone.utils.e_2.showLog(TAG, "linechart fragment e");
        else if (fragment instanceof air.com.religare.iPhone.cloudganga.chart.h.a)
            air.com.religare.iPhone.utils.e_2.showLog(TAG, "candleStick fragment e");

        setBlankFragment(selectedGraphType, false);
    }

    /**
     * Nothing is swapped while the activity is finishing or isAppInBackground is true, so a chart
     * decoded while the screen is paused is not shown until a later redraw.
     */
    public void replaceGraphFragment(Fragment newFragment) {
        if (isFinishing() || isAppInBackground)
            return;
        y y = getSupportFragmentManager().m();
        y.r(R.id.frame_layout_main_content, newFragment);
        y.i();
    }

    /**
     * Hides the progress bar and resets the OHLC labels. It then places an empty chart fragment
     * that gets only CHART_FOR and IS_SESSION_OUT. Line and area share one class and candlestick
     * uses the other; any other type leaves the container as it is.
     */
    void setBlankFragment(int selectedGraphType, boolean isSessionOut) {
        air.com.religare.iPhone.utils.e_2.showLog(TAG, "isSessionOut " + isSessionOut);
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        resetOHLCValues();
        if (selectedGraphType == LINE_GRAPH || selectedGraphType == AREA_GRAPH) {
            air.com.religare.iPhone.utils.e_2.showLog(TAG, "Setting no data found fragment for line or area graph");

            Fragment nodata = new air.com.religare.iPhone.cloudganga.chart.i.a();
            Bundle bundle = new Bundle();
            bundle.putInt("CHART_FOR", chartFor);
            bundle.putBoolean("IS_SESSION_OUT", isSessionOut);
            nodata.setArguments(bundle);
            replaceGraphFragment(nodata);
        } else if (selectedGraphType == CANDLE_STICK_GRAPH) {
            air.com.religare.iPhone.utils.e_2.showLog(TAG, "Setting no data found fragment for candle stick graph");
            Fragment nodata = new air.com.religare.iPhone.cloudganga.chart.h.a();
            Bundle bundle = new Bundle();
            bundle.putInt("CHART_FOR", chartFor);
            bundle.putBoolean("IS_SESSION_OUT", isSessionOut);
            nodata.setArguments(bundle);
            replaceGraphFragment(nodata);
        }
    }

    /**
     * Returns the fragment in frame_layout_main_content, or null when the container is empty.
     */
    Fragment getCurrentFragment() {
        Fragment fragment;
        if (getSupportFragmentManager().i0(R.id.frame_layout_main_content) != null) {
            fragment = getSupportFragmentManager().i0(R.id.frame_layout_main_content);
            return fragment;
        } else
            return null;
    }

    /**
     * Called by chart fragments that were given this activity through setOhlcCallback. A null
     * value leaves the labels unchanged, and each price is formatted for SID.
     */
    @Override
    public void graphDataForSelectedValue(e_2 iOHLCValue) {
        if (iOHLCValue != null) {
            txtOpenPrice.setText(air.com.religare.iPhone.cloudganga.market.prelogin.d_2.getFormattedValue(SID, iOHLCValue.openPrice));
            txtHighPrice.setText(air.com.religare.iPhone.cloudganga.market.prelogin.d_2.getFormattedValue(SID, iOHLCValue.highPrice));
            txtLowPrice.setText(air.com.religare.iPhone.cloudganga.market.prelogin.d_2.getFormattedValue(SID, iOHLCValue.lowPrice));
            txtClosePrice.setText(air.com.religare.iPhone.cloudganga.market.prelogin.d_2.getFormattedValue(SID, iOHLCValue.closePrice));
        }
    }

    /**
     * Returns the field itself, so changes made by the caller affect this list. A later decode
     * assigns a new list object.
     */
    public List<e_2> getAllGraphPoints() {
        return allGraphPoints;
    }

    public String getScripName() {
        return scripName;
    }

    /**
     * The OHLC labels show "--" until a fragment reports a selected point.
     */
    void resetOHLCValues() {
        txtOpenPrice.setText("--");
        txtHighPrice.setText("--");
        txtLowPrice.setText("--");
        txtClosePrice.setText("--");
    }

    /**
     * Acts only when the activity is not finishing and frame_layout_main_content holds a fragment.
     * Each duration change calls it after showing the progress bar.
     */
    void removeFragment() {
        if (isFinishing())
            return;
        if (getSupportFragmentManager().i0(R.id.frame_layout_main_content) != null) {
            y y = getSupportFragmentManager().m();
            y.q(getSupportFragmentManager().i0(R.id.frame_layout_main_content));
            y.j();
        }
    }

    /**
     * Copies the preset bounds into the labels and calendars, so a date picked afterwards edits
     * one end of this range.
     */
    void setDurationTextViews(long startTime, long endTime) {
        textFromDate.setText(getDate(startTime));
        textToDate.setText(getDate(endTime));
        calFromDate.setTimeInMillis(startTime);
        calToDate.setTimeInMillis(endTime);
    }

    /**
     * Turns a live index tick into a chart point. If a previous point exists, it copies that
     * point's values and widens high and low to include LTP. A tick in a different minute resets
     * open, high and low to LTP. Close and time always come from the tick. The point is then
     * either appended and pushed to the chart fragment, or buffered until history arrives.
     */
    void sendObjectToFragment(air.com.religare.iPhone.cloudganga.login.c_2 indexData1) {

        Fragment fragment = getSupportFragmentManager().i0(R.id.frame_layout_main_content);

        e_2 newObject = new e_2();
        e_2 lastObject = null;

        if (allGraphPoints != null && allGraphPoints.size() > 0) {
            lastObject = allGraphPoints.get(allGraphPoints.size() - 1);
        } else if (remainingPoints != null && remainingPoints.size() > 0) {
            lastObject = remainingPoints.get(remainingPoints.size() - 1);
        }

        if (lastObject != null) {

            newObject.closePrice = lastObject.closePrice;

            newObject.openPrice = lastObject.openPrice;

            newObject.lowPrice = lastObject.lowPrice;

            newObject.highPrice = lastObject.highPrice;


            newObject.avgPrice = lastObject.avgPrice;
            newObject.exchangeTime = lastObject.exchangeTime;

            newObject.volumeTraded = lastObject.volumeTraded;

            // LTP is read by string concatenation and parseDouble, so a null LTP becomes "null"
            // and throws NumberFormatException.
            if (lastObject.highPrice < Double.parseDouble("" +
                    indexData1.LTP)) {
                newObject.highPrice = Double.parseDouble("" +
                        indexData1.LTP);
            }
            if (lastObject.lowPrice > Double.parseDouble("" +
                    indexData1.LTP)) {
                newObject.lowPrice = Double.parseDouble("" +
                        indexData1.LTP);
            }

            // a tick in a new minute starts a new candle
            Calendar minuteControlledCal = Calendar.getInstance();
            // Only the MINUTE fields are compared. For example, a last point at 10:15 with O 100,
            // H 102, L 99 and a tick at 10:15 with LTP 103 gives O 100, H 103, L 99, C 103. A tick
            // at 10:16 with LTP 98 gives 98 for all four. Ticks exactly one hour apart count as
            // the same minute.
            minuteControlledCal.setTimeInMillis(lastObject.exchangeTime);
            Calendar newCal = Calendar.getInstance();
            newCal.setTimeInMillis(d_2.getLongForLTT(indexData1.LTT));

            if (minuteControlledCal.get(Calendar.MINUTE) != newCal.get(Calendar.MINUTE)) {
                newObject.openPrice = Double.parseDouble("" +
                        indexData1.LTP);
                newObject.highPrice = Double.parseDouble("" +
                        indexData1.LTP);
                newObject.lowPrice = Double.parseDouble("" +
                        indexData1.LTP);
            }
            // For indices the volume is kept from the last point, because the tick carries none
            // here.
            newObject.closePrice = Double.parseDouble("" +
                    indexData1.LTP);

            newObject.exchangeTime = d_2.getLongForLTT(indexData1.LTT);

        } else {
            newObject.openPrice = newObject.highPrice = newObject.lowPrice = newObject.closePrice = Double.parseDouble("" + indexData1.LTP);

            newObject.exchangeTime = d_2.getLongForLTT(indexData1.LTT);
        }

        // Each tick adds a new point, even within the same minute. The point goes to the fragment
        // only if it is one of the two chart classes; without history it is buffered in
        // remainingPoints.
        if (allGraphPoints != null && allGraphPoints.size() > 0) {
            allGraphPoints.add(newObject);

            if (fragment != null) {
                if (fragment instanceof air.com.religare.iPhone.cloudganga.chart.i.a) {
                    ((air.com.religare.iPhone.cloudganga.chart.i.a) fragment).setNewlyRecievedGraphData(newObject);
                } else if (fragment instanceof air.com.religare.iPhone.cloudganga.chart.h.a) {
                    ((air.com.religare.iPhone.cloudganga.chart.h.a) fragment).setNewlyRecievedGraphData(newObject);
                }
            }
        } else {
            if (remainingPoints == null)
                remainingPoints = new ArrayList<>();

            remainingPoints.add(newObject);
        }


    }

    /**
     * Same logic as the index version, but the scrip tick also supplies the volume.
     */
    void sendObjectToFragment(air.com.religare.iPhone.cloudganga.market.prelogin.d_2 scrip) {

        Fragment fragment = getSupportFragmentManager().i0(R.id.frame_layout_main_content);
        e_2 newObject = new e_2();
        e_2 lastObject = null;

        if (allGraphPoints != null && allGraphPoints.size() > 0) {
            lastObject = allGraphPoints.get(allGraphPoints.size() - 1);
        } else if (remainingPoints != null && remainingPoints.size() > 0) {
            lastObject = remainingPoints.get(remainingPoints.size() - 1);
        }

        if (lastObject != null) {

            newObject.closePrice = lastObject.closePrice;

            newObject.openPrice = lastObject.openPrice;

            newObject.lowPrice = lastObject.lowPrice;

            newObject.highPrice = lastObject.highPrice;


            newObject.avgPrice = lastObject.avgPrice;
            newObject.exchangeTime = lastObject.exchangeTime;

            newObject.volumeTraded = lastObject.volumeTraded;

            if (lastObject.highPrice < Double.parseDouble("" +
                    scrip.LTP)) {
                newObject.highPrice = Double.parseDouble("" +
                        scrip.LTP);
            }
            if (lastObject.lowPrice > Double.parseDouble("" +
                    scrip.LTP)) {
                newObject.lowPrice = Double.parseDouble("" +
                        scrip.LTP);
            }

            // a tick in a new minute starts a new candle
            Calendar minuteControlledCal = Calendar.getInstance();
            minuteControlledCal.setTimeInMillis(lastObject.exchangeTime);
            Calendar newCal = Calendar.getInstance();
            newCal.setTimeInMillis(d_2.getLongForLTT(scrip.LTT));

            if (minuteControlledCal.get(Calendar.MINUTE) != newCal.get(Calendar.MINUTE)) {
                newObject.openPrice = Double.parseDouble("" +
                        scrip.LTP);
                newObject.highPrice = Double.parseDouble("" +
                        scrip.LTP);
                newObject.lowPrice = Double.parseDouble("" +
                        scrip.LTP);
            }
            newObject.closePrice = Double.parseDouble("" +
                    scrip.LTP);

            newObject.exchangeTime = d_2.getLongForLTT(scrip.LTT);

            // The volume is replaced by the tick's VOL, not added to the last point's volume.
            newObject.volumeTraded = Double.parseDouble("" + scrip.VOL);
        } else {
            newObject.openPrice = newObject.highPrice = newObject.lowPrice = newObject.closePrice = Double.parseDouble("" + scrip.LTP);

            newObject.exchangeTime = d_2.getLongForLTT(scrip.LTT);
            newObject.volumeTraded = Double.parseDouble("" + scrip.VOL);
        }

        if (allGraphPoints != null && allGraphPoints.size() > 0) {
            allGraphPoints.add(newObject);

            if (fragment != null) {
                if (fragment instanceof air.com.religare.iPhone.cloudganga.chart.i.a) {
                    ((air.com.religare.iPhone.cloudganga.chart.i.a) fragment).setNewlyRecievedGraphData(newObject);
                } else if (fragment instanceof air.com.religare.iPhone.cloudganga.chart.h.a) {
                    ((air.com.religare.iPhone.cloudganga.chart.h.a) fragment).setNewlyRecievedGraphData(newObject);
                }
            }
        } else {
            if (remainingPoints == null)
                remainingPoints = new ArrayList<>();

            remainingPoints.add(newObject);
        }
    }

    /**
     * True after onPause, onStop and onDestroy, and false after onResume; replaceGraphFragment
     * checks it before swapping fragments.
     */
    boolean isAppInBackground = false;

    @Override
    protected void onPause() {
        super.onPause();
        isAppInBackground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAppInBackground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isAppInBackground = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes back the same listener that initializeDataBinding attached, pairing the two
        // calls.
        reference.t(valueEventListener);
        isAppInBackground = true;
    }

    /**
     * Handles feed snapshots for the open chart. For a scrip it reads DL, DE and LTT and binds the
     * scrip data; for an index it reads IN and LTT and binds the index data. A chart point is
     * added only in one-day mode.
     */
    q valueEventListener = new q() {
        @Override
        public void onDataChange(com.google.firebase.database.b_2 dataSnapshot) {
            if (dataSnapshot != null) {
                if (dataSnapshot.c()) {
                    air.com.religare.iPhone.cloudganga.market.prelogin.d_2 scrip = new air.com.religare.iPhone.cloudganga.market.prelogin.d_2();
                    air.com.religare.iPhone.cloudganga.login.c_2 indexData = new air.com.religare.iPhone.cloudganga.login.c_2();

                    if (chartFor == 78747) {
                        scrip = dataSnapshot.i(air.com.religare.iPhone.cloudganga.market.prelogin.d_2.class);
                        decimalLocator = scrip.DL;
                        scripName = scrip.DE;
                        // A DL of 0 falls back to the segment's decimal locator.
                        if (decimalLocator == 0) {
                            decimalLocator = d_2.getDecimalLocator(SID);
                        }

                        // LTT is set only once, so a value from the extras or an earlier snapshot
                        // is kept.
                        if (LTT == 0) {
                            LTT = d_2.getLongForLTT(scrip.LTT);
                        }
                        chartDataDataBinding.I(scrip);
                    } else {
                        indexData = dataSnapshot.i(air.com.religare.iPhone.cloudganga.login.c_2.class);
                        scripName = indexData.IN;
                        if (LTT == 0 && indexData.LTT != null) {
                            LTT = d_2.getLongForLTT(indexData.LTT);
                        }
                        chartDataDataBinding.H(indexData);
                    }

                    // Only the one-day view receives live points; the other ranges keep the
                    // history they loaded.
                    if (dailySelected) {
                        if (chartFor == 78747) {
                            sendObjectToFragment(scrip);
                        } else {
                            sendObjectToFragment(indexData);
                        }
                    }
                }
            }
        }

        @Override
        public void onCancelled(com.google.firebase.database.c_2 databaseError) {
        }
    };

    /**
     * Record key chosen in confirmOrderTradeSmart and reused by its reply callbacks.
     */
    String primaryKey = "";


    /**
     * Reads the extras first, because initializeDataBinding needs chartFor and the feed key, and
     * initializeControls needs chartFor and SID. The first load then starts at once for scrips, or
     * after the index details arrive for indices.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        air.com.religare.iPhone.utils.e_2.hideNavBar(this);
        if (getIntent() != null) {
            Bundle intentExtras;
            intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                if (intentExtras.containsKey("CHART_FOR")) {
                    chartFor = intentExtras.getInt("CHART_FOR");
                }
                // Index charts also receive their key through the keySegToken extra but store it
                // in indexToken, so keySegToken stays null for them.
                if (chartFor == 46339) {
                    if (intentExtras.containsKey("keySegToken")) {
                        indexToken = intentExtras.getString("keySegToken", "");
                    }
                } else if (chartFor == 78747) {
                    if (intentExtras.containsKey("keySegToken")) {
                        keySegToken = intentExtras.getString("keySegToken");
                        air.com.religare.iPhone.utils.e_2.showLog(TAG, "keySegToken: " + keySegToken);
                    }
                    if (intentExtras.containsKey("DECIMAL_LOCATOR")) {
                        decimalLocator = intentExtras.getInt("DECIMAL_LOCATOR");
                    }
                }
                if (intentExtras.containsKey("PREV_CLOSE")) {
                    prevClose = intentExtras.getFloat("PREV_CLOSE");
                }
                if (intentExtras.containsKey(air.com.religare.iPhone.utils.e_2.SEGMENT_ID)) {
                    SID = intentExtras.getInt(air.com.religare.iPhone.utils.e_2.SEGMENT_ID);
                }

                if (intentExtras.containsKey("LTT")) {
                    LTT = intentExtras.getLong("LTT");
                }
            }
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        userId = sharedPreferences.getString("uname", "");
        sessionId = sharedPreferences.getString("sessionId", "");

        // The order matters: initializeDataBinding references activity_chart before the
        // findViewById calls in initializeControls, and the drawer setup needs the toolbar from
        // initializeControls.
        initializeDataBinding();
        initializeControls();
        setUpNavigationDrawer();
        if (chartFor == 78747) {
            // allGraphPoints is still null here, so setSelectedGraphType clicks the one-day label,
            // which calls callChartAPI(101).
            setSelectedGraphType(AREA_GRAPH);
        } else {
            // The index chart request needs RSY, EX and SEG, so the first load waits for this
            // record. If the record is missing, no chart request is made.
            com.google.firebase.database.g_2.c().g().E("CG-INDICES").E("IND-DTLS").E(indexToken).c(new q() {
                @Override
                public void onDataChange(com.google.firebase.database.b_2 dataSnapshot) {
                    if (dataSnapshot.c()) {

                        rSymbol = dataSnapshot.b("RSY").h().toString();
                        exchange = dataSnapshot.b("EX").h().toString();
                        segment = dataSnapshot.b("SEG").h().toString();
                        setSelectedGraphType(AREA_GRAPH);
                    }
                }

                @Override
                public void onCancelled(com.google.firebase.database.c_2 databaseError) {

                }
            });
        }

        com.google.firebase.crashlytics.c_2.a().f(sharedPreferences.getString("uname", ""));
    }


    /**
     * Posted 30 seconds after an accepted order, and reposted on each later one. It requests the
     * order book and only logs the reply.
     */
    Handler mSplashHandler = new Handler();
    Runnable mSplashRunnable = new Runnable() {
        @Override
        public void run() {
            air.com.religare.iPhone.utils.e_2.showLog(TAG, "call order book");
            air.com.religare.iPhone.cloudganga.utils.d_2.callOrderBookAPI(ChartActivity.this, new air.com.religare.iPhone.cloudganga.utils.d_2.c0() {
                @Override
                public void onResponse(Object response) {
                    air.com.religare.iPhone.utils.e_2.showLog(TAG, response.toString());
                }
            }, TAG);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds a fixed key and value pair to outState before the superclass saves its own state.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

}
