/*
 * Opens ChartIQActivity the way the quote screen does, then checks what the activity loads and
 * starts. open stores a user name, calls ChartUtils.openChartActivity from a plain Activity,
 * checks the Intent started for result and builds ChartIQActivity from it, so every test goes
 * through that launch path. The URL expected for a scrip comes from String.format on
 * ChartIQActivity.chartUrl_PROD. Its values are the scrip's token, the segment name ChartUtils
 * gives for the segment id, the name in upper case and the user.
 */
package air.com.religare.iPhone.cloudganga.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * A scrip's chart as the quote screen opens it (ChartUtils.openChartActivity with the extras of
 * CgGetQuoteFragment): ChartIQActivity loads the chart page of the scrip's token, exchange, name
 * and user in its web view, and its Buy opens order entry for that scrip, from the chart; an
 * index chart has no Buy and Sell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartIQActivityTest {

    private ChartIQActivity open(Bundle extras) {
        // commit writes synchronously, so the chart screen finds DEMO01 as the user when it builds
        // its page.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("uname", "DEMO01").commit();
        Activity quote = Robolectric.buildActivity(Activity.class).setup().get();
        ChartUtils.openChartActivity(quote, extras, "GET QUOTE");
        ShadowActivity.IntentForResult started = shadowOf(quote).getNextStartedActivityForResult();
        assertEquals(ChartIQActivity.class.getName(), started.intent.getComponent().getClassName());
        // The chart is opened for a result with request code 732, a value the test holds fixed.
        assertEquals(732, started.requestCode);
        return Robolectric.buildActivity(ChartIQActivity.class, started.intent).setup().get();
    }

    @Test
    public void aScripChartLoadsTheScripsPageAndBuyOpensOrderEntry() {
        Bundle extras = new Bundle();
        extras.putInt("CHART_FOR", 78747);
        // keySegToken 3-5001 carries segment 3 and token 5001. The page URL gets token 5001, the
        // segment name for 3, and Alphaind upper-cased to ALPHAIND.
        extras.putString("keySegToken", "3-5001");
        extras.putInt(CgUtils.SEGMENT_ID, 3);
        extras.putString("SCRIP_NAME", "Alphaind");
        extras.putString("other_token_number", "1-1001");
        ChartIQActivity chart = open(extras);

        WebView web = chart.findViewById(R.id.webview_charts);
        assertEquals(String.format(ChartIQActivity.chartUrl_PROD, "5001", ChartUtils.getSegmentNameByIntId(3), "ALPHAIND", "DEMO01"),
                shadowOf(web).getLastLoadedUrl());
        // The name for segment 3 puts BSE into the exchange parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("exchange=BSE"));

        // Buy passes the scrip on as String extras: SEGMENT_ID 3 arrives as the text "3", though
        // it was put as an int.
        chart.findViewById(R.id.tvBuy).performClick();
        ShadowActivity.IntentForResult order = shadowOf(chart).getNextStartedActivityForResult();
        Intent intent = order.intent;
        assertEquals(OrderProcessingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra(CgUtils.SEGMENT_ID));
        assertEquals("5001", intent.getStringExtra(CgUtils.TOKEN_NO));
        assertEquals(1, intent.getIntExtra(CgUtils.IS_ORDER_BUY, 0));
        assertTrue(intent.getBooleanExtra("IS_CALLED_FROM_CHART", false));
        // other_token_number goes unchanged from the chart's extras to the order form.
        assertEquals("1-1001", intent.getStringExtra("other_token_number"));
    }

    @Test
    public void anIndexChartHasNoBuyOrSell() {
        Bundle extras = new Bundle();
        extras.putInt("CHART_FOR", 46339);
        // This key has no segment prefix and no SEGMENT_ID is given; the page still gets token
        // 19000 with exchange BSE_EQ.
        extras.putString("keySegToken", "19000");
        extras.putString("SCRIP_NAME", "Demo 30");
        ChartIQActivity chart = open(extras);

        assertTrue(shadowOf((WebView) chart.findViewById(R.id.webview_charts)).getLastLoadedUrl().contains("tkn=19000&exchange=BSE_EQ"));
        assertEquals(View.GONE, chart.findViewById(R.id.tvBuy).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.tvSell).getVisibility());
    }
}
