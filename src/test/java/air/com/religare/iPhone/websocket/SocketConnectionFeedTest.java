package air.com.religare.iPhone.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.login.CgIndices;

import android.app.Application;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The market feed as the app runs it: the connection that BasePostLoginActivity opens (its status
 * listener under key 0 asks for the subscriptions again on every CONNECTED), a screen's listener
 * under its own key, the compact and touchline subscriptions the watchlist and index screens send,
 * and the answers read by WSConstants' parsers, against the stand-in feed server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketConnectionFeedTest {

    private StandIns standIns;
    private SocketConnection feed;
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final List<SocketConnection.ConnectionStatus> statuses = new CopyOnWriteArrayList<>();

    @Before
    public void connect() throws Exception {
        standIns = StandIns.start();
        feed = SocketConnection.getInstance(WSConstants.WS_URL_DEFAULT, "DEMO01");
        // BasePostLoginActivity.socketListener
        feed.setFeedListener(WSConstants.WS_SCREEN_CODES.BASE_CLASS, new SocketConnection.ServerListener() {
            @Override
            public void onNewMessage(String message) {
            }

            @Override
            public void onStatusChange(SocketConnection.ConnectionStatus status) {
                statuses.add(status);
                if (status == SocketConnection.ConnectionStatus.CONNECTED) {
                    feed.checkForReSubscription();
                }
            }
        });
        feed.setFeedListener(WSConstants.WS_SCREEN_CODES.MY_WATCHLIST, new SocketConnection.ServerListener() {
            @Override
            public void onNewMessage(String message) {
                messages.add(message);
            }

            @Override
            public void onStatusChange(SocketConnection.ConnectionStatus status) {
            }
        });
        feed.connectToWebSocket("test");
        await(() -> statuses.contains(SocketConnection.ConnectionStatus.CONNECTED));
    }

    @After
    public void stop() {
        feed.removeListener(WSConstants.WS_SCREEN_CODES.MY_WATCHLIST);
        feed.removeListener(WSConstants.WS_SCREEN_CODES.BASE_CLASS);
        feed.disconnect();
        standIns.stop();
    }

    /** Runs the main looper (where the status changes arrive) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String latest(String type) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).contains("|64=" + type + "|")) {
                return messages.get(i);
            }
        }
        return null;
    }

    private boolean arrives(String type, long millis) throws InterruptedException {
        messages.clear();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (latest(type) != null) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void loggedInFeedSendsQuotesOfSubscribedScripsUntilUnsubscribed() throws Exception {
        // the login goes out as the socket opens
        await(() -> latest("102") != null);
        assertTrue(latest("102").contains("67=DEMO01"));

        String[] watchlist = {"1-1001", "1-1002"};
        feed.subscribeToCompactFeedMessage(watchlist, WSConstants.WS_REQUEST_TYPE.SubscribeCompactMarketWatch,
                WSConstants.WS_SCREEN_CODES.MY_WATCHLIST);
        await(() -> latest("348") != null);
        CgScrip quote = WSConstants.parseCompactFeedData(latest("348"));
        assertTrue(quote.KEY.equals("1-1001") || quote.KEY.equals("1-1002"));
        // prices come multiplied by the decimal locator
        assertEquals(100, quote.DL);
        assertTrue(quote.LTP / quote.DL > 1);

        feed.unSubscribeToCompactFeed(watchlist, WSConstants.WS_REQUEST_TYPE.SubscribeCompactMarketWatch,
                WSConstants.WS_SCREEN_CODES.MY_WATCHLIST);
        Thread.sleep(300);
        // quotes sent before the server took the unsubscribe wait on the main looper: hand them on first
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no quote after unsubscribing", !arrives("348", 2_500));
    }

    @Test
    public void subscriptionsAreSentAgainWhenTheFeedReconnects() throws Exception {
        String[] indices = {"1-26000"};
        feed.subscribeTouchLineFeed(indices, WSConstants.WS_REQUEST_TYPE.SubscribeTouchLine,
                WSConstants.WS_SCREEN_CODES.MY_WATCHLIST);
        await(() -> latest("209") != null);
        CgIndices index = WSConstants.parseIndexData(latest("209"));
        assertEquals("1-26000", index.KEY);

        feed.disconnect();
        // DISCONNECTED may be dropped with the queued status messages when the close is quick
        await(() -> !feed.isSocketConnected());
        messages.clear();
        statuses.clear();
        feed.connectToWebSocket("test");
        await(() -> statuses.contains(SocketConnection.ConnectionStatus.CONNECTED));
        // no new subscribe call: the remembered one is replayed
        assertTrue(arrives("209", 5_000));
        assertNull(latest("348"));
    }
}
