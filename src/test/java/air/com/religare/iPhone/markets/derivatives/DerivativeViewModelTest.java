/*
 * Drives DerivativeViewModel's request methods against the servers that StandIns starts before
 * each test and stops after it. Each test triggers a request and then reads the matching LiveData
 * through await. await idles the main looper until a value arrives, asserts that it succeeded, and
 * clears the value so the next request on the same LiveData waits for its own answer. Values from
 * one answer, such as the expiry epoch from getEPOCHfromDate, feed the URLs of later requests. One
 * test instead writes to the Firebase index feed and counts what getIndicesLD posts.
 */
package air.com.religare.iPhone.markets.derivatives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.markets.MarketUtils;
import air.com.religare.iPhone.markets.data.apiData.DerivativeFutureValue;
import air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel;
import air.com.religare.iPhone.markets.data.apiData.OptionChainModel;
import air.com.religare.iPhone.markets.data.apiData.PremiumDiscountModel;
import air.com.religare.iPhone.markets.data.apiData.PutCallRatioModel;
import air.com.religare.iPhone.markets.data.apiData.StringData;
import air.com.religare.iPhone.markets.equity.viewmodel.Resource;
import air.com.religare.iPhone.markets.equity.viewmodel.Status;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The derivative market data as the option chain, put-call ratio and premium/discount screens ask
 * for it through DerivativeViewModel, with the URLs those screens build: the underlyings, an
 * underlying's expiries, the chain of an expiry (sent back as the epoch of the date shown), the
 * future whose live price places the chain, and the ratios and spreads of an expiry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DerivativeViewModelTest {

    /**
     * Base for the option-chain URLs; each test appends a path such as getExpiryDatesOC/ALPHAIND.
     */
    private static final String OC = "https://www.tradingapp.example:4000/derivatives/";

    /**
     * Started in start and stopped in stop, so every test gets fresh servers.
     */
    private StandIns standIns;
    /**
     * Created fresh for each test, so LiveData values do not carry over between tests.
     */
    private DerivativeViewModel viewModel;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        viewModel = new DerivativeViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        standIns.stop();
    }

    /**
     * Polls for up to 60 seconds, idling the main looper each time so posted values are delivered.
     * It fails on a timeout or on a status other than SUCCESS, and uses the Resource message in
     * the failure text.
     */
    private static <T> T await(MutableLiveData<Resource<T>> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (data.getValue() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(data.getValue().message, Status.SUCCESS, data.getValue().status);
        T value = data.getValue().data;
        // Clearing the value matters when the same LiveData is reused. Without it, the second
        // getIndexListOC call would return the stock answer again at once.
        data.setValue(null);
        return value;
    }

    @Test
    public void theOptionChainOfAStockFollowsItsExpiryAndPairsCallsAndPutsByStrike() throws Exception {
        viewModel.getIndexListOC(OC + "getIndexListOC/stock");
        StringData underlyings = await(viewModel.getSubOptionTypeLD());
        assertEquals(Collections.singletonList("ALPHAIND"), underlyings.getData());
        // The index request reuses getSubOptionTypeLD; it only gets a fresh value because await
        // cleared the old one.
        viewModel.getIndexListOC(OC + "getIndexListOC/index");
        assertEquals(Collections.singletonList("DEMO50"), await(viewModel.getSubOptionTypeLD()).getData());

        viewModel.getExpiryDateOC(OC + "getExpiryDatesOC/ALPHAIND");
        StringData expiries = await(viewModel.getOcExpiryDatesLD());
        assertEquals(Arrays.asList("31 Dec 2026", "28 Jan 2027"), expiries.getData());
        // The first shown expiry, 31 Dec 2026, is turned back into epoch milliseconds for the
        // chain URL.
        long expiry = MarketUtils.Companion.getEPOCHfromDate(expiries.getData().get(0));

        viewModel.getOptionList(OC + "getOptionList/ALPHAIND/" + expiry);
        OptionChainModel chain = await(viewModel.getOptionChainDataLD());
        // The chain of that expiry has one call and one put, with keys 2-35002 and 2-35003.
        assertEquals(1, chain.getData().getCALL().size());
        assertEquals(1, chain.getData().getPUT().size());
        OptionChainModel.Data.Item call = chain.getData().getCALL().get(0);
        assertEquals("2-35002", call.getKey());
        assertEquals(1500.0, call.getStrikePrice(), 0.0);
        assertEquals("2-35003", chain.getData().getPUT().get(0).getKey());

        // An epoch one day before the listed expiry matches no chain, so the call list comes back
        // empty instead of failing.
        viewModel.getOptionList(OC + "getOptionList/ALPHAIND/" + (expiry - 24L * 60 * 60 * 1000));
        assertTrue(await(viewModel.getOptionChainDataLD()).getData().getCALL().isEmpty());

        // The future of the same underlying and expiry is the one whose key, 2-35001, places the
        // chain.
        viewModel.getDerivativeFutureValue("ALPHAIND", expiry, "FUTSTK");
        DerivativeFutureValue future = await(viewModel.getFutureValueLD());
        assertEquals("2-35001", future.getKey());
    }

    @Test
    public void putCallRatiosAndPremiumsAreOfTheChosenExpiry() throws Exception {
        viewModel.getPutCallDate("https://api.brokerage.example:4000/derivatives/getExpiryDate/OPTSTK");
        // The first expiry date returned for OPTSTK is used for both the ratio and the premium
        // requests.
        String date = await(viewModel.getPcrDateLD()).getData().get(0);
        assertEquals("31 Dec 2026", date);
        String expiry = String.valueOf(MarketUtils.Companion.getEPOCHfromDate(date));

        viewModel.getPutCallRatio("OPTSTK", expiry, true);
        PutCallRatioModel ratios = await(viewModel.getPutCallRatioLD());
        assertEquals(1, ratios.getData().size());
        assertEquals("ALPHAIND", ratios.getData().get(0).getSymbol());
        // Switching to OPTIDX with the same expiry gives the index's ratio, DEMO50, instead of the
        // stock's.
        viewModel.getPutCallRatio("OPTIDX", expiry, true);
        assertEquals("DEMO50", await(viewModel.getPutCallRatioLD()).getData().get(0).getSymbol());

        viewModel.getPremiumDiscountOptions("premium", "FUTSTK", expiry, true);
        PremiumDiscountModel premium = await(viewModel.getPremDiscLD());
        assertEquals(1, premium.getData().size());
        PremiumDiscountModel.Data row = premium.getData().get(0);
        assertEquals("2-35001", row.getKey());
        // This future trades above its cash price, so it is listed under premium.
        assertTrue(row.getLastTradedPrice() > row.getCashLTP());
        viewModel.getPremiumDiscountOptions("discount", "FUTSTK", expiry, true);
        // For the same reason, the discount list of that expiry is empty.
        assertTrue(await(viewModel.getPremDiscLD()).getData().isEmpty());
    }

    @Test
    public void anIndexFollowedTwiceIsPostedOncePerMove() throws Exception {
        DatabaseReference index = FirebaseDatabase.getInstance().getReference().child("CG-INDICES").child("FEED").child("9009");
        // Subscribing twice to the same index must not produce two posts per move.
        viewModel.getIndexUpdates("9009");
        viewModel.getIndexUpdates("9009");
        shadowOf(Looper.getMainLooper()).idle();
        int[] posted = {0};
        // observeForever is attached only after both subscriptions, so the count covers one move.
        viewModel.getIndicesLD().observeForever(indices -> posted[0]++);
        try {
            index.setValue(Map.of("IN", "DEMO SPARE", "LTP", 100.5));
            shadowOf(Looper.getMainLooper()).idle();
            // once on observing (the last value), once for the move
            assertEquals(2, posted[0]);
        } finally {
            // Removes the node in finally so the written index does not stay in the shared
            // database after a failure.
            index.removeValue();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theFiiDiiDerivativeFlowsOfTheLatestDayComeAsOneRowPerInstitution() throws Exception {
        viewModel.getFiiDiiDerv();
        FiiDiiDerivativeModel flows = await(viewModel.getFiiDiiDervLD());
        // Two rows for the latest day, FII first and DII second.
        assertEquals(2, flows.getData().size());
        FiiDiiDerivativeModel.Datum fii = flows.getData().get(0);
        assertEquals("FII", fii.getType());
        assertEquals("DII", flows.getData().get(1).getType());
        // The net figure arrives as a string and is parsed to compare it with -1250.4.
        assertEquals(-1250.4, Double.parseDouble(fii.getIndexFutNetCash()), 0.0);
        // The row's start date lies before the current time.
        assertTrue(fii.getFromDate() < System.currentTimeMillis());
    }
}
