/*
 * Calls SGBViewModel's request methods directly and reads each reply, through await, from the
 * LiveData the view model fills. The first test takes one order from placement through the book to
 * cancellation. The second places an order larger than the funds and checks that the refusal
 * leaves the book empty. A fresh StandIns and view model for each test keep the two orders apart.
 */
package air.com.religare.iPhone.markets.sgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.markets.data.apiData.SGBActiveIssueModel;
import air.com.religare.iPhone.markets.data.apiData.SGBCommonResponseModel;
import air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel;
import air.com.religare.iPhone.markets.equity.viewmodel.Resource;
import air.com.religare.iPhone.markets.equity.viewmodel.Status;
import air.com.religare.iPhone.markets.sgb.viewmodel.SGBViewModel;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * Gold bond orders as the SGB screens send them through SGBViewModel: the open issue, an order at
 * the issue price, the order book that holds it, the insufficient-funds answer (code 204 with the
 * funds, from which the screen works out the quantity it can offer) and a cancellation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SGBViewModelTest {

    private StandIns standIns;
    private SGBViewModel viewModel;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        viewModel = new SGBViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        standIns.stop();
    }

    /**
     * Polls the LiveData for up to 60 seconds until a value arrives, idling the main looper so
     * queued updates are delivered.
     */
    private static <T> T await(MutableLiveData<Resource<T>> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (data.getValue() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Every reply awaited here must carry SUCCESS, including the refusal with code 204, whose
        // body reports status false.
        assertEquals(Status.SUCCESS, data.getValue().status);
        T value = data.getValue().data;
        // Clearing the value makes the next await on the same LiveData wait for a new reply;
        // without it the second read of the order book would return the first book at once.
        data.setValue(null);
        return value;
    }

    @Test
    public void anOrderAtTheIssuePriceIsPlacedShownAndCancelled() throws Exception {
        viewModel.getSGBIssues();
        SGBActiveIssueModel issues = await(viewModel.getSgbIssueLD());
        assertTrue(issues.getStatus());
        SGBActiveIssueModel.Data issue = issues.getData().get(0);
        assertEquals("SGBDEMO1", issue.getSymbol());
        assertEquals(6000, issue.getIssuePrice());

        // Ten bonds at the issue price, passed as strings, so 6000 becomes "6000".
        viewModel.placeNewSGBOrder("DEMO01", issue.getSymbol(), "IN300000", "10000001", "10",
                String.valueOf(issue.getIssuePrice()), "HO", "session", "ABCDE1234F");
        SGBCommonResponseModel placed = await(viewModel.getSgbOrderLD());
        assertTrue(placed.getStatus());
        assertEquals(200, placed.getCode());

        viewModel.getSGBOrderBook("DEMO01");
        SGBOrderBookModel book = await(viewModel.getSgbOBLD());
        assertEquals(1, book.getOrderBook().size());
        SGBOrderBookModel.OrderBook order = book.getOrderBook().get(0);
        assertEquals(10, order.getQuantity());
        assertEquals(6000, order.getPrice());
        assertEquals("SUBMITTED", order.getOrderStatus());

        // The cancellation names the order by the transaction id read from the book.
        viewModel.cancelSGBOrder("DEMO01", "session", order.getTransactionId());
        SGBCommonResponseModel cancelled = await(viewModel.getSgbCancelLD());
        assertTrue(cancelled.getStatus());
        viewModel.getSGBOrderBook("DEMO01");
        // The cancelled order stays in the book, with its status changed to CANCELLED.
        assertEquals("CANCELLED", await(viewModel.getSgbOBLD()).getOrderBook().get(0).getOrderStatus());
    }

    @Test
    public void anOrderBeyondTheFundsIsRefusedWithTheAvailableFunds() throws Exception {
        viewModel.placeNewSGBOrder("DEMO01", "SGBDEMO1", "IN300000", "10000001", "4000", "6000", "HO", "session", "ABCDE1234F");
        SGBCommonResponseModel refused = await(viewModel.getSgbOrderLD());
        assertFalse(refused.getStatus());
        assertEquals(204, refused.getCode());
        // The refusal reports funds above zero but below the 4000 × 6000 = 24000000 cost, which is
        // what lets the screen offer a smaller quantity.
        assertTrue(refused.getAvailableFund() > 0);
        assertTrue(refused.getAvailableFund() < 4000 * 6000);

        viewModel.getSGBOrderBook("DEMO01");
        // The refused order is not in the book.
        assertTrue(await(viewModel.getSgbOBLD()).getOrderBook().isEmpty());
    }
}
