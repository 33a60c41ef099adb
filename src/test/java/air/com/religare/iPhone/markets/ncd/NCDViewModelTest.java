/*
 * Calls NCDViewModel directly, with no screen and with StandIns started afresh for each test, and
 * reads the APIResult that each of its LiveData fields holds. result() polls a LiveData until it
 * holds Success and unwraps the data. bid() and application() build the request model that the
 * place-order screen sends. Each test fetches the active issues first, places an application built
 * from the first issue, then reads the order book of DEMO01, which must reflect the application
 * placed just before.
 */
package air.com.religare.iPhone.markets.ncd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel;
import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel;
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel;
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderResponseModel;
import air.com.religare.iPhone.markets.mvvm.network.APIResult;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * NCD issues as the NCD screens ask for them through NCDViewModel (its repository and Volley
 * service): the active issues, an application with a bid per series, the order book that then
 * holds it, and a refused application whose reason comes back for the confirmation sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NCDViewModelTest {

    private StandIns standIns;
    private NCDViewModel viewModel;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        viewModel = new NCDViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        standIns.stop();
    }

    /**
     * Polls every 20 ms, idling the main looper each time, for up to 60 seconds; only Success ends
     * the loop, so any other value keeps it waiting until the timeout. The unchecked cast yields T
     * as the LiveData's declared type gives it.
     */
    private static <T> T result(MutableLiveData<APIResult<T>> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        BooleanSupplier done = () -> data.getValue() instanceof APIResult.Success;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ((APIResult.Success<T>) data.getValue()).getData();
    }

    private static NCDPlaceOrderModel.Request.Bid bid(String series, int amount, int price) {
        NCDPlaceOrderModel.Request.Bid bid = new NCDPlaceOrderModel.Request.Bid();
        bid.setActivityType("new");
        bid.setSeries(series);
        bid.setAmount((double) amount);
        bid.setPrice(price);
        // Quantity is the amount over the price in int division: 25000 at 1000 gives 25, and 10500
        // at 1000 would give 10.
        bid.setQuantity(amount / price);
        return bid;
    }

    /**
     * Copies the issue's application range, bid end time, symbol, company name and category; the
     * client, PAN and depository fields are fixed values for DEMO01.
     */
    private static NCDPlaceOrderModel application(ActiveNCDListModel.Data issue, String upi, NCDPlaceOrderModel.Request.Bid... bids) {
        NCDPlaceOrderModel model = new NCDPlaceOrderModel();
        model.setUserId("DEMO01");
        model.setAppStartRange(String.valueOf(issue.getAppStartRange()));
        model.setAppEndRange(String.valueOf(issue.getAppEndRange()));
        model.setBidEndDateTime(issue.getBidEndDateTime());
        NCDPlaceOrderModel.Request request = new NCDPlaceOrderModel.Request();
        request.setBids(Arrays.asList(bids));
        request.setSymbol(issue.getSymbol());
        request.setCompanyName(issue.getCompanyName());
        request.setCategory(issue.getCategoryValue());
        request.setClientName("Demo User One");
        request.setPan("ABCDE1234F");
        request.setUpi(upi);
        request.setDpId("IN300000");
        request.setClientBenId("10000001");
        request.setDepository("NSDL");
        model.setRequest(request);
        return model;
    }

    @Test
    public void anApplicationForTheActiveIssueIsAcceptedAndShowsInTheOrderBook() throws Exception {
        viewModel.getNCDIssues();
        ActiveNCDListModel issues = result(viewModel.getNcdIssueLD());
        assertTrue(issues.getStatus());
        assertEquals(1, issues.getData().size());
        ActiveNCDListModel.Data issue = issues.getData().get(0);
        assertEquals("DEMOFIN", issue.getSymbol());
        assertEquals(Arrays.asList("I", "II"), Arrays.asList(issue.getSeries().get(0).getSeriesName(), issue.getSeries().get(1).getSeriesName()));

        viewModel.placeNCDOrder(application(issue, "demo01@upi", bid("I", 10_000, 1000), bid("II", 25_000, 1000)));
        NCDPlaceOrderResponseModel placed = result(viewModel.getPlaceOrderBookLD());
        assertEquals("success", placed.getStatus());
        assertEquals(2, placed.getBids().size());
        assertFalse(placed.getApplicationNumber().isEmpty());

        // The book for DEMO01 then holds exactly this application, with its second bid read back
        // as the Integer 25000 and the UPI id as sent.
        viewModel.getNCDOrderBook("DEMO01");
        NCDOrderBookModel book = result(viewModel.getNcdOrderBookLD());
        assertEquals(1, book.getOrderBook().size());
        NCDOrderBookModel.OrderBook.OrderDetail detail = book.getOrderBook().get(0).getOrderDetail();
        assertEquals(placed.getApplicationNumber(), detail.getApplicationNumber());
        assertEquals("Demo Finance Limited", detail.getCompanyName());
        assertEquals(Integer.valueOf(25_000), detail.getBids().get(1).getAmount());
        assertEquals("demo01@upi", detail.getUpi());
    }

    @Test
    public void aRefusedApplicationBringsItsReasonAndLeavesTheOrderBookEmpty() throws Exception {
        viewModel.getNCDIssues();
        ActiveNCDListModel.Data issue = result(viewModel.getNcdIssueLD()).getData().get(0);

        // A single bid of 5000 must be refused with the reason that the minimum is 10000.
        viewModel.placeNCDOrder(application(issue, "demo01@upi", bid("I", 5_000, 1000)));
        NCDPlaceOrderResponseModel refused = result(viewModel.getPlaceOrderBookLD());
        assertFalse("success".equalsIgnoreCase(refused.getStatus()));
        assertEquals("Minimum bid amount is 10000.", refused.getReason());

        // A refused application must not appear in the order book.
        viewModel.getNCDOrderBook("DEMO01");
        assertTrue(result(viewModel.getNcdOrderBookLD()).getOrderBook().isEmpty());
    }
}
