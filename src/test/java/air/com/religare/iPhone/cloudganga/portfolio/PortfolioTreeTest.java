package air.com.religare.iPhone.cloudganga.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel;
import air.com.religare.iPhone.cloudganga.placeOrder.ScripInfo;
import air.com.religare.iPhone.cloudganga.portfolio.transactionHistory.CgTransactionHistory;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.servers.StandIns;

/**
 * The portfolio as the portfolio screens read it from the realtime database: the main screen asks
 * the back end for the user's portfolio (MainActivity.doesUserHavePortfolioData), and the
 * portfolio screen then reads its time, its years (CgPortfolioFragment), the overview rows and the
 * scrips' feed that the market value and gain/loss tabs (CgMarketValueFragment) add up, and the
 * transaction history of a scrip (CgTransactionHistoryFragment). The screens themselves wait for
 * MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PortfolioTreeTest {

    private static final String USER = "DEMO01";

    private StandIns standIns;
    private Application app;

    @Before
    public void start() throws Exception {
        // prices stay at the seed's, which the seed's feed (CG-SCRIPS/FEED) also shows
        System.setProperty("standin.tickMillis", "0");
        standIns = StandIns.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        standIns.stop();
        System.clearProperty("standin.tickMillis");
    }

    private DataSnapshot read(String path) throws InterruptedException {
        return DemoSession.read(FirebaseUtils.getPortfolioDatabase(app).getReference().child(path));
    }

    @Test
    public void theRequestedPortfolioGivesTheOverviewMarketValueAndGains() throws Exception {
        FirebaseUtils.addPortfolioRequest(app, USER);
        // the back end answers the request as it sees it
        shadowOf(Looper.getMainLooper()).idle();
        DataSnapshot timestamp = read("CG-PORTFOLIO/USER/" + USER + "/TS");
        assertTrue(timestamp.exists());
        assertTrue(CgUtils.getPortfolioDateText((Long) timestamp.getValue()).length() > 0);

        // CgPortfolioFragment: the years offered run from the first summary year to this one
        DataSnapshot firstYear = DemoSession.read(FirebaseUtils.getPortfolioDatabase(app).getReference()
                .child("CG-PORTFOLIO/USER/" + USER + "/SUM").limitToFirst(1));
        String year = firstYear.getChildren().iterator().next().getKey();
        assertEquals(1, Integer.parseInt(CgUtils.getCurrentFinancialYear()) - Integer.parseInt(year) + 1);

        // CgMarketValueFragment: each overview row with its scrip's feed, added up
        DataSnapshot overview = read("CG-PORTFOLIO/USER/" + USER + "/OVERVIEW");
        assertEquals(2L, overview.child("CNT").getValue());
        double marketValue = 0, unrealised = 0, today = 0;
        for (DataSnapshot row : overview.child("SCRIP-LIST").getChildren()) {
            CgPortfolio portfolio = row.getValue(CgPortfolio.class);
            CgScrip feed = read("CG-SCRIPS/FEED/" + row.getKey()).getValue(CgScrip.class);
            marketValue += CgPortfolio.getCMVInDouble(Math.abs(portfolio.QTY), feed.LTP);
            unrealised += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(portfolio.QTY, feed.LTP, portfolio.INV);
            today += CgPortfolio.getTodaysAbsoluteChangeInDouble(portfolio.QTY, feed.CV);
        }
        // 40 ALPHAIND bought at 1402.50 now 1520.40 (+22.10 today); 100 GAMMAFIN at 655.00 now 689.00 (+8.45)
        assertEquals(40 * 1520.4 + 100 * 689.0, marketValue, 0.01);
        assertEquals(40 * (1520.4 - 1402.5) + 100 * (689.0 - 655.0), unrealised, 0.01);
        assertEquals(40 * 22.1 + 100 * 8.45, today, 0.01);
        DataSnapshot summary = read("CG-PORTFOLIO/USER/" + USER + "/SUM/" + year + "/EQ");
        assertEquals(40 * 1402.5 + 100 * 655.0, ((Number) summary.child("AI").getValue()).doubleValue(), 0.01);
    }

    @Test
    public void aDeliveryBuyShowsInTheScripsTransactionHistoryAfterARefresh() throws Exception {
        String token = DemoSession.logIn(app, standIns, USER, "Demo@1234").getMcg_data().getData().getAccess_token();
        PlaceOrderModel order = new PlaceOrderModel();
        order.setScrip_info(new ScripInfo("NSE_EQ", 1003, "GAMMAFIN", "EQ", "", 0f, ""));
        order.setTransaction_type("BUY");
        order.setProduct_type("DELIVERY");
        order.setOrder_type("RL-MKT");
        order.setQuantity(10);
        order.setValidity("DAY");
        AtomicReference<String> placed = new AtomicReference<>();
        VolleyRequestQueue.getInstance(app).addToRequestQueue(CgWebRequestGenerator.getRestOrderEntryRequest(order, token, USER,
                response -> placed.set(String.valueOf(response)), error -> placed.set("error " + error)));
        DemoSession.await(() -> placed.get() != null);
        assertEquals(placed.get(), "success", new JSONObject(placed.get()).getJSONObject("mcg_data").getString("status"));

        FirebaseUtils.requestPortfolioRefresh(app, USER);
        shadowOf(Looper.getMainLooper()).idle();
        String year = CgUtils.getCurrentFinancialYear();
        DataSnapshot list = read("CG-PORTFOLIO/USER/" + USER + "/EQ/TR-LIST/" + year + "/INE000C01013");
        assertEquals(1, list.getChildrenCount());
        CgTransactionHistory trade = list.getChildren().iterator().next().getValue(CgTransactionHistory.class);
        assertNotNull(trade);
        assertEquals("BUY", trade.BS);
        assertEquals(10f, trade.QTY, 0f);
        // the screen reads the date in the alert date form
        assertEquals(trade.DT, CgUtils.alertDateFormat.format(CgUtils.alertDateFormat.parse(trade.DT)));
    }

    @Test
    public void fundsSortedByTodaysGainUpPutTheLowestGainFirst() {
        // PortfolioSegmentTabAdapter sorts by this for the today's gain/loss "up" toggle (107)
        CgPortfolio gainer = new CgPortfolio(), loser = new CgPortfolio();
        gainer.QTY = 10;
        gainer.CV = 2.5;
        loser.QTY = 10;
        loser.CV = -1;
        List<CgPortfolio> funds = new ArrayList<>(Arrays.asList(gainer, loser));
        Collections.sort(funds, CgPortfolio.todayGLComparatorAscendingMF);
        assertEquals(Arrays.asList(loser, gainer), funds);
    }
}
