/*
 * Shows a web-hosted chart for one scrip in a WebView and lets the user start a buy or sell order
 * from it. onCreate reads the user name from preferences and the scrip details from the launching
 * intent and builds finalChartURL; initializeViews and initializeChart then bind the views and
 * load that URL. Buy and Sell open OrderProcessingActivity with request code 101, and
 * onActivityResult passes certain close results back to this screen's caller and finishes. The
 * orientation button switches between portrait and landscape.
 */
package air.com.religare.iPhone.cloudganga.chart;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.utils.CgUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class ChartIQActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "ChartIQActivity";
    /**
     * String.format in onCreate fills this template with the token, the exchange, the upper-cased
     * scrip name and the user id, in that order, each one URI-encoded.
     */
    public static String chartUrl_PROD = "https://tradingcharts.brokerage.example/?tkn=%s&exchange=%s&source=MOBILEAPI&sym=%s&uid=%s";

    private String scripName;
    private ProgressBar progressBar;
    WebView chartWebView;
    int SID;
    String indexToken, keySegToken, otherSegmentToken = "", userId, sessionId;
    String finalChartURL = "";

    //Buy and Sell view //
    TextView tvBuy, tvSell;
    /**
     * Selects the launch mode: onCreate and initializeViews compare it with 46339 and 78747, and
     * it stays 0 when CHART_FOR is absent.
     */
    int chartFor;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_iq);

        // To fetch the User-Id and session-Id from local preference //
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        userId = sharedPreferences.getString("uname", "");
        sessionId = sharedPreferences.getString("sessionId", "");

        //Get Intent data and Create Chart Url //
        if (getIntent() != null) {
            Bundle mBundle = getIntent().getExtras();

            if (mBundle != null) {
                if (mBundle.containsKey("CHART_FOR"))
                    chartFor = mBundle.getInt("CHART_FOR");

                // With 46339 the keySegToken extra goes into indexToken; with 78747 it goes into
                // keySegToken, which later feeds both the URL and callPlaceOrder.
                if (chartFor == 46339) {
                    if (mBundle.containsKey("keySegToken"))
                        indexToken = mBundle.getString("keySegToken", "");
                } else if (chartFor == 78747) {
                    if (mBundle.containsKey("keySegToken")) {
                        keySegToken = mBundle.getString("keySegToken");
                        CgUtils.showLog(TAG, "keySegToken: " + keySegToken);
                    }
                }

                scripName = mBundle.getString("SCRIP_NAME");

                if (mBundle.containsKey(CgUtils.SEGMENT_ID)) {
                    SID = mBundle.getInt(CgUtils.SEGMENT_ID);
                }

                if (mBundle.containsKey("other_token_number")) {
                    otherSegmentToken = mBundle.getString("other_token_number");
                }

                String token;
                String exchange;
                // A hyphenated keySegToken is read as "<segment id>-<token>": for "1-2885" the
                // token is "2885" and the exchange comes from ChartUtils.getSegmentNameByIntId(1).
                // In every other case indexToken is used, and the exchange is "BSE_EQ" when the
                // token starts with "19", else "NSE_EQ".
                if (chartFor == 78747 && keySegToken.contains("-")) {
                    String[] toks = keySegToken.split("-");
                    token = toks[1];
                    int sid = Integer.parseInt(toks[0]);
                    exchange = ChartUtils.getSegmentNameByIntId(sid);
                } else {
                    token = indexToken;
                    exchange = token.startsWith("19") ? "BSE_EQ" : "NSE_EQ";
                }

                // The URL is built only when the intent carries extras; otherwise finalChartURL
                // stays empty, and the empty string is what the WebView loads.
                finalChartURL = String.format(chartUrl_PROD, Uri.encode(token), Uri.encode(exchange), Uri.encode(scripName.toUpperCase()), Uri.encode(userId));
            }
        }

        // initializeViews must run before initializeChart, because that method uses chartWebView
        // directly and progressBar inside its client.
        initializeViews();
        initializeChart();
    }

    /**
     * Toggles instead of rotating: portrait requests landscape, any other orientation requests
     * portrait, and the requested orientation then stays fixed.
     */
    private void handleScreenOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * JavaScript and DOM storage are turned on for the chart page; form data is not saved, zoom is
     * off and the default cache mode is used.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initializeChart() {
        WebSettings mSettings = chartWebView.getSettings();
        mSettings.setSaveFormData(false);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setDomStorageEnabled(true);
        mSettings.setSupportZoom(false);
        mSettings.setLoadsImagesAutomatically(true);
        mSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        chartWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        chartWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // clearCache(false) clears the WebView's in-memory cache but leaves cached files on disk.
        chartWebView.clearCache(false);
        CgUtils.showLog(TAG, "Final Chart URL : " + finalChartURL);
        chartWebView.loadUrl(finalChartURL);

        // The client is set after loadUrl is called. Its callbacks show progressBar when a page
        // starts, and hide it and make the WebView visible when a page finishes.
        chartWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {

                super.onLoadResource(view, url);
                CgUtils.showLog(TAG, "onLoadResource" + url);

            }

            // ProgressBar will disappear when page loaded
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                CgUtils.showLog(TAG, "onPageFinished");

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                CgUtils.showLog(TAG, "onPageStarted");
            }
        });
    }
    private void initializeViews() {
        chartWebView = findViewById(R.id.webview_charts);
        tvBuy = findViewById(R.id.tvBuy);
        tvSell = findViewById(R.id.tvSell);
        progressBar = findViewById(R.id.progress_bar);

        tvBuy.setOnClickListener(this);
        tvSell.setOnClickListener(this);

        // In the 46339 mode the Buy and Sell buttons are hidden, so callPlaceOrder can be reached
        // only in the other modes.
        if (chartFor == 46339) {
            tvBuy.setVisibility(View.GONE);
            tvSell.setVisibility(View.GONE);
        }
        findViewById(R.id.ivOrientation).setOnClickListener(this);
        findViewById(R.id.img_close_chart).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CgUtils.showLog(TAG, "*OnActivityResult ChartIQActivity" + requestCode + resultCode);

        // 101 is the request code that callPlaceOrder uses. Close results 1002 and 1003 are sent
        // on to this activity's caller under the same key and the chart closes; any other result
        // keeps the chart open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if(data != null) {
                Bundle bundle = data.getExtras();
                int closeResult = bundle.getInt("ORDER_PROCESS_CLOSE_RESULT");
                if (closeResult == 1002) {
                    Intent intent = new Intent();
                    intent.putExtra("ORDER_PROCESS_CLOSE_RESULT", 1002);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (closeResult == 1003) {
                    Intent intent = new Intent();
                    intent.putExtra("ORDER_PROCESS_CLOSE_RESULT", 1003);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        }
    }
    public static final String SESSION_EXPIRED = "session expired";

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close_chart) {
            onBackPressed();
        } else if (id == R.id.ivOrientation) {
            handleScreenOrientation();
        } else if (id == R.id.tvBuy) {
            callPlaceOrder(true);
        } else if (id == R.id.tvSell) {
            callPlaceOrder(false);
        }
    }

    private void callPlaceOrder(boolean isBuy) {
        // Shared static order fields in CgUtils are set to their defaults before each launch, so
        // an order started here has net order type 0 and zero square-off quantity and price.
        // isOrderBuy is 1 for buy and 2 for sell.
        CgUtils.stockNetOrderType = 0;
        CgUtils.squareOffQuantity = 0;
        CgUtils.squareOffPrice = "0.00";
        CgUtils.squareOffProdcutType = "";

        if (isBuy) CgUtils.isOrderBuy = 1;
        else CgUtils.isOrderBuy = 2;

        Intent mIntent = new Intent(ChartIQActivity.this, OrderProcessingActivity.class);
        mIntent.putExtra(CgUtils.SEGMENT_ID, String.valueOf(SID));
        // The token number is the second hyphen-separated part of keySegToken, so this path
        // depends on keySegToken being in "<segment id>-<token>" form. The segment id is sent as a
        // string.
        mIntent.putExtra(CgUtils.TOKEN_NO, keySegToken.split("-")[1]);
        mIntent.putExtra(CgUtils.IS_ORDER_BUY, CgUtils.isOrderBuy);
        mIntent.putExtra("IS_CALLED_FROM_CHART", true);
        mIntent.putExtra("SCRIP_NAME", scripName);
        // other_token_number is passed on only when the launching intent supplied a non-empty
        // value.
        if (!otherSegmentToken.isEmpty())
            mIntent.putExtra("other_token_number", otherSegmentToken);
        mIntent.putExtra("from", "CHART");
        startActivityForResult(mIntent, 101);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CgUtils.showLog(TAG, "Screen Orientation: " + newConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CgUtils.hiddenKeyboard(this);
        // The WebView is paused and resumed with the activity, so pausable work such as animations
        // stops while the screen is not in the foreground.
        if (chartWebView != null) chartWebView.onPause();
        CgUtils.showLog(TAG, "Screen Orientation: Landscape" + (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (chartWebView != null) chartWebView.onResume();
    }
}
