/*
 * Runs NCDBidConfirmationBottomSheetFragment on its own in a plain AppCompatActivity, with
 * StandIns started for each test and stopped after it. @Before fetches the active NCD issues
 * through NCDViewModel and keeps the first one. application() builds the order model from that
 * issue, and submit() shows the sheet, clicks Submit and waits until the answer layout replaces
 * the confirm layout. The last test instead points LocalServers.PROPERTY at a port with no
 * listener, so the send fails, and it puts the property back in a finally block.
 */
package air.com.religare.iPhone.markets.ncd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.databinding.BottomSheetNcdBidConfirmationBinding;
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel;
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel;
import air.com.religare.iPhone.markets.mvvm.network.APIResult;
import air.com.religare.iPhone.utils.LocalServers;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.servers.StandIns;

/**
 * The NCD bid confirmation sheet that the place-order screen opens with its application: it shows
 * the total and the bids, and Submit sends the application; the answer replaces the summary, an
 * accepted one with the way to the order book, a refused one with the registrar's reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NCDBidConfirmationSheetTest {

    private StandIns standIns;
    private ActiveNCDListModel.Data issue;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        NCDViewModel viewModel = new NCDViewModel(RuntimeEnvironment.getApplication());
        viewModel.getNCDIssues();
        // Only Success ends the wait, so an error value keeps polling until the 60-second timeout.
        await(() -> viewModel.getNcdIssueLD().getValue() instanceof APIResult.Success);
        issue = ((APIResult.Success<ActiveNCDListModel>) viewModel.getNcdIssueLD().getValue()).getData().getData().get(0);
    }

    @After
    public void stop() {
        standIns.stop();
    }

    /**
     * Checks the condition first, then idles the main looper and sleeps 20 ms on each round,
     * failing after 60 seconds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The application as NCDPlaceOrderFragment builds it on Proceed, one bid of the amount per series. */
    private NCDPlaceOrderModel application(int amount, String... series) {
        NCDPlaceOrderModel model = new NCDPlaceOrderModel();
        model.setUserId("DEMO01");
        model.setAppStartRange(String.valueOf(issue.getAppStartRange()));
        model.setAppEndRange(String.valueOf(issue.getAppEndRange()));
        model.setBidEndDateTime(issue.getBidEndDateTime());
        NCDPlaceOrderModel.Request request = new NCDPlaceOrderModel.Request();
        // One bid per series name, each for the same amount; quantity is the amount over the
        // minimum price, so if that price were 1000, an amount of 10000 would give 10.
        NCDPlaceOrderModel.Request.Bid[] bids = new NCDPlaceOrderModel.Request.Bid[series.length];
        for (int i = 0; i < series.length; i++) {
            bids[i] = new NCDPlaceOrderModel.Request.Bid();
            bids[i].setActivityType("new");
            bids[i].setAmount((double) amount);
            bids[i].setCpnRt("9.00");
            bids[i].setPrice(issue.getMinPrice());
            bids[i].setQuantity(amount / issue.getMinPrice());
            bids[i].setSeries(series[i]);
        }
        request.setBids(Arrays.asList(bids));
        request.setCompanyName(issue.getCompanyName());
        request.setSymbol(issue.getSymbol());
        request.setCategory(issue.getCategoryValue());
        request.setClientName("Demo User One");
        request.setPan("ABCDE1234F");
        request.setUpi("demo01@upi");
        request.setDpId("IN300000");
        request.setClientBenId("10000001");
        request.setDepository("NSDL");
        model.setRequest(request);
        return model;
    }

    private BottomSheetNcdBidConfirmationBinding submit(NCDPlaceOrderModel application, String total) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NCDBidConfirmationBottomSheetFragment sheet = NCDBidConfirmationBottomSheetFragment.Companion.newInstance(total, application);
        // The tag is the same one NCDScreenTest uses to look up the sheet.
        sheet.showNow(host.getSupportFragmentManager(), "FingerprintBottomFragment");
        // Gives the sheet 100 ms of looper time to lay out and bind before its binding is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        BottomSheetNcdBidConfirmationBinding binding = sheet.getBidConfirmationBinding();
        assertEquals("Demo Finance Limited", binding.tvCompanyName.getText().toString());
        assertEquals(View.GONE, binding.layoutSuccess.getRoot().getVisibility());
        binding.btSubmit.performClick();
        // The answer arrives asynchronously; waiting on the success layout covers both accepted
        // and refused answers, because each one replaces the summary.
        await(() -> binding.layoutSuccess.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.layoutConfirm.getVisibility());
        return binding;
    }

    @Test
    public void anAcceptedApplicationLeadsToTheOrderBook() throws Exception {
        // Two series at 10000 each, for a total of 20000; the application is accepted, so Check
        // status shows and the series list has both rows.
        BottomSheetNcdBidConfirmationBinding binding = submit(application(10_000, "I", "II"), "20000");
        assertEquals(View.VISIBLE, binding.layoutSuccess.btCheckStatus.getVisibility());
        assertEquals(2, binding.rvSeries.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedApplicationShowsTheReason() throws Exception {
        // 10500 is not a multiple of 1000, so the answer carries the registrar's reason and shows
        // no Check status button.
        BottomSheetNcdBidConfirmationBinding binding = submit(application(10_500, "I"), "10500");
        assertEquals(View.GONE, binding.layoutSuccess.btCheckStatus.getVisibility());
        assertEquals("Bid amount must be in multiples of 1000.", binding.layoutSuccess.tvStatus.getText().toString());
    }

    @Test
    public void aSubmissionThatCannotReachTheServerCanBeSentAgain() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NCDBidConfirmationBottomSheetFragment sheet = NCDBidConfirmationBottomSheetFragment.Companion.newInstance("10000", application(10_000, "I"));
        sheet.showNow(host.getSupportFragmentManager(), "FingerprintBottomFragment");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        BottomSheetNcdBidConfirmationBinding binding = sheet.getBidConfirmationBinding();
        int closedPort;
        // Binding port 0 takes a free loopback port; closing the socket at the end of the try
        // block leaves that port with no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        String setting = System.getProperty(LocalServers.PROPERTY);
        System.setProperty(LocalServers.PROPERTY, "http://127.0.0.1:" + closedPort);
        try {
            binding.btSubmit.performClick();
            // Submit is unclickable while the request is out and becomes clickable again once the
            // request fails, which is what the await waits for.
            assertFalse(binding.btSubmit.isClickable());
            await(binding.btSubmit::isClickable);
        } finally {
            // Restored in finally, so later tests reach the usual servers even if the await times
            // out.
            System.setProperty(LocalServers.PROPERTY, setting);
        }
        // After the failure the progress bar is gone, the confirm layout is still shown so Submit
        // can be pressed again, and a toast reads Error.
        assertEquals(View.GONE, binding.genericProgressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.layoutConfirm.getVisibility());
        assertEquals("Error", ShadowToast.getTextOfLatestToast().toString());
    }
}
