/*
 * Gets an access token by logging in, opens OrderSocketManager with it, and places a market buy
 * through a Volley request. It then waits until order and trade updates come back on the socket.
 * The MSG:DATA listener turns each JSON object that has a MessageType into an OrderSocketResponse.
 * It collects them in a CopyOnWriteArrayList, because they are added by callbacks while the test
 * thread reads. OrderSocketManager.INSTANCE is a singleton, so stop removes the listener and
 * disconnects before the servers go down.
 */
package air.com.religare.iPhone.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel;
import air.com.religare.iPhone.cloudganga.placeOrder.ScripInfo;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.host.DemoSession;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * Order and trade updates: the order socket that BasePostLoginActivity opens with the user's access
 * token, and the MSG:DATA events it reads into OrderSocketResponse, after an order placed with the
 * app's order entry request, against the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderSocketManagerTest {

    private StandIns standIns;
    private Application app;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        // The listener is removed and the socket closed before the servers stop, so a closing
        // server does not feed a test that has ended.
        OrderSocketManager.INSTANCE.off("MSG:DATA");
        OrderSocketManager.INSTANCE.disconnect();
        standIns.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // long enough for the socket's own reconnection (a stalled handshake gives up after 20 s)
        long end = System.currentTimeMillis() + 60_000;
        // Each pass fails once 60 seconds have gone, runs whatever is queued on the main looper,
        // then sleeps 20 ms.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String send(com.android.volley.Request<?> request, AtomicReference<String> answer) throws InterruptedException {
        // The request's own listeners set answer, so this returns once either the success or the
        // error listener has run.
        VolleyRequestQueue.getInstance(app).addToRequestQueue(request);
        await(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void placedOrderAndItsFillArriveAsOrderUpdates() throws Exception {
        String accessToken = DemoSession.logIn(app, standIns, "DEMO01", "Demo@1234").getMcg_data().getData().getAccess_token();

        // as BasePostLoginActivity.connectToOrderWS and listenToOrderWSUpdate do
        List<OrderSocketResponse> updates = new CopyOnWriteArrayList<>();
        OrderSocketManager.INSTANCE.connect(accessToken);
        // Removing first leaves exactly one MSG:DATA listener, so no update is collected twice.
        OrderSocketManager.INSTANCE.off("MSG:DATA");
        OrderSocketManager.INSTANCE.on("MSG:DATA", args -> {
            JSONObject json = (JSONObject) args[0];
            // Events without a MessageType are ignored and never reach the list.
            if (json.has("MessageType")) {
                updates.add(new Gson().fromJson(json.toString(), OrderSocketResponse.class));
            }
            // The listener is a Kotlin function type, so the Java lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
        await(OrderSocketManager.INSTANCE::isConnected);
        Thread.sleep(500);

        PlaceOrderModel order = new PlaceOrderModel();
        order.setScrip_info(new ScripInfo("NSE_EQ", 1001, "ALPHAIND", "EQ", "", 0f, ""));
        order.setTransaction_type("BUY");
        order.setProduct_type("DELIVERY");
        order.setOrder_type("RL-MKT");
        order.setQuantity(2);
        order.setValidity("DAY");
        AtomicReference<String> placed = new AtomicReference<>();
        // Errors also set placed, prefixed with "error ", so a failure ends the wait and shows up
        // as the assertion message.
        String answer = send(CgWebRequestGenerator.getRestOrderEntryRequest(order, accessToken, "DEMO01",
                response -> placed.set(String.valueOf(response)), error -> placed.set("error " + error)), placed);
        assertTrue(answer, answer.contains("Order placed successfully."));

        // Waiting for the trade message ensures every earlier update has arrived, so the first one
        // must be the order update, with the quantity 2 set above.
        await(() -> updates.stream().anyMatch(update -> "TRD_MSG".equals(update.getMessageType())));
        OrderSocketResponse first = updates.get(0);
        assertEquals("ORD_NRML", first.getMessageType());
        assertEquals("ALPHAIND", first.getSymbol());
        assertEquals(2, first.getOrderOriginalQty());
    }
}
