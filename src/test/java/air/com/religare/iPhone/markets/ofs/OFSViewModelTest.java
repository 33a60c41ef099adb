package air.com.religare.iPhone.markets.ofs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel;
import air.com.religare.iPhone.markets.mvvm.network.APIResult;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The offers for sale as the OFS screen lists them through OFSViewModel: each offer with the
 * floor price and the high end of its price band in paise, which the bid sheet checks a price
 * against, and its price step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OFSViewModelTest {

    private StandIns standIns;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
    }

    @After
    public void stop() {
        standIns.stop();
    }

    @Test
    public void activeOffersComeWithTheirPriceBandInPaise() throws Exception {
        OFSViewModel viewModel = new OFSViewModel(RuntimeEnvironment.getApplication());
        viewModel.getActiveOFS("DEMO01");
        long end = System.currentTimeMillis() + 60_000;
        while (!(viewModel.getActiveOFSLD().getValue() instanceof APIResult.Success)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ActiveOFSModel offers = ((APIResult.Success<ActiveOFSModel>) viewModel.getActiveOFSLD().getValue()).getData();
        assertTrue(offers.getStatus());
        assertEquals(1, offers.getResult().size());
        ActiveOFSModel.Result offer = offers.getResult().get(0);
        assertEquals("ALPHAIND", offer.getSymbol());
        assertEquals("RT", offer.getSeries());
        assertEquals(1001, offer.getToken());
        assertEquals(140000.0, offer.getFloorPrice(), 0.0);
        assertEquals(160000.0, offer.getHighPriceRange(), 0.0);
        assertEquals(5, offer.getPriceTick());
    }

    @Test
    public void anOrderBookReplyWithoutDataEndsInAnError() throws Exception {
        // a session the middleware does not know: its reply carries no order list
        OFSViewModel viewModel = new OFSViewModel(RuntimeEnvironment.getApplication());
        viewModel.getOFSOrderBook("DEMO01", "EXPIRED");
        long end = System.currentTimeMillis() + 60_000;
        while (viewModel.getOrderBookOfsLD().getValue() != APIResult.Error.INSTANCE) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
