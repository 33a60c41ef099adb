package standin.servers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for the socket.io order socket (the app's websocket.OrderSocketManager, a
 * socket.io-client 2.x over the websocket transport, path /socket.io/).
 * <p>
 * It speaks the small part of Engine.IO v4 and Socket.IO v5 that the client uses: the open packet
 * ("0" and the handshake), server pings ("2", answered "3"), the namespace connect ("40", answered
 * "40" with the socket id) and events ("42" and a JSON array). After the app's "loginAPI" event
 * with the user's access token, every change of that user's orders is pushed as a "MSG:DATA" event
 * in the form the app's OrderSocketResponse reads: "ORD_NRML" (or "GTD_ORD_NRML") with the order's
 * status code for each change, and "TRD_MSG" for each fill.
 */
public final class OrderSocketServer implements SocketFront.Endpoint {

    static final long PING_INTERVAL = 25_000;
    static final long PING_TIMEOUT = 20_000;

    private final Store store;
    /** logged-in connections and their user ids */
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    private final Map<WebSocket, java.util.concurrent.ScheduledFuture<?>> pinging = new ConcurrentHashMap<>();
    private final ScheduledExecutorService pings = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "standin-socketio-ping");
        thread.setDaemon(true);
        return thread;
    });

    public OrderSocketServer(Store store) {
        this.store = store;
        store.orderListeners.add(this::changed);
    }

    @Override
    public void opened(WebSocket connection, String resource) {
        try {
            JSONObject handshake = new JSONObject()
                    .put("sid", store.newToken("eio-"))
                    .put("upgrades", new JSONArray())
                    .put("pingInterval", PING_INTERVAL)
                    .put("pingTimeout", PING_TIMEOUT)
                    .put("maxPayload", 1_000_000);
            connection.send("0" + handshake);
        } catch (Exception e) {
            connection.close();
            return;
        }
        // A ping goes out every PING_INTERVAL, but a connection that never answers with "3" is
        // left open here. An Engine.IO server closes a connection whose pong does not arrive
        // within pingInterval plus pingTimeout.
        pinging.put(connection, pings.scheduleAtFixedRate(() -> {
            if (connection.isOpen()) {
                connection.send("2");
            }
        }, PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS));
    }

    @Override
    public void closed(WebSocket connection) {
        users.remove(connection);
        java.util.concurrent.ScheduledFuture<?> ping = pinging.remove(connection);
        if (ping != null) {
            ping.cancel(false);
        }
    }

    @Override
    public void text(WebSocket connection, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        switch (packet.charAt(0)) {
            case '2':
                connection.send("3" + packet.substring(1));
                return;
            case '3':
                return;
            case '1':
                connection.close();
                return;
            case '4':
                socketIo(connection, packet.substring(1));
                return;
            default:
                StandIns.log("SOCKET.IO unknown engine packet " + packet);
        }
    }

    private void socketIo(WebSocket connection, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        try {
            char type = packet.charAt(0);
            if (type == '0') {
                // Any namespace or auth data after the "0" is ignored, and the answer always
                // speaks for the default namespace "/". A Socket.IO server instead answers on the
                // namespace that was asked for, or sends a "44" error when that namespace does not
                // exist.
                connection.send("40" + new JSONObject().put("sid", store.newToken("sio-")));
            } else if (type == '1') {
                users.remove(connection);
            } else if (type == '2') {
                int start = packet.indexOf('[');
                JSONArray event = new JSONArray(packet.substring(start));
                String name = event.optString(0);
                if ("loginAPI".equals(name)) {
                    JSONObject payload = event.optJSONObject(1);
                    Store.User user = store.session(payload == null ? null : payload.optString("jToken"));
                    if (user == null) {
                        StandIns.log("SOCKET.IO loginAPI with an unknown token");
                        connection.send("42" + new JSONArray().put("MSG:ERROR").put(new JSONObject().put("message", "Invalid token")));
                    } else {
                        users.put(connection, user.id);
                    }
                } else {
                    StandIns.log("SOCKET.IO event " + name + " is not served");
                }
            }
        } catch (Exception e) {
            StandIns.log("SOCKET.IO bad packet " + packet + ": " + e);
        }
    }

    /** The OrderStatus code the app's order screen reads for each order status. */
    static int statusCode(Store.Order order) {
        switch (order.status) {
            case "EXECUTED":
                return 7;
            case "CANCELLED":
                return 6;
            case "AMOWITHDRAWN":
                return 19;
            case "AMOACCEPTED":
                return 18;
            case "OMSREJECT":
                return 10;
            default:
                return 5;
        }
    }

    private void changed(Store.User user, Store.Order order, Store.Trade trade) {
        JSONObject message;
        try {
            message = message(order, trade);
        } catch (Exception e) {
            StandIns.log("SOCKET.IO cannot write order " + order.id + ": " + e);
            return;
        }
        for (Map.Entry<WebSocket, String> entry : users.entrySet()) {
            if (entry.getValue().equals(user.id) && entry.getKey().isOpen()) {
                entry.getKey().send("42" + new JSONArray().put("MSG:DATA").put(message));
            }
        }
    }

    JSONObject message(Store.Order order, Store.Trade trade) throws Exception {
        SimpleDateFormat time = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
        JSONObject message = new JSONObject();
        synchronized (store) {
            Store.Scrip scrip = store.scrip(order.scrip);
            boolean gtd = "GTD".equalsIgnoreCase(order.validity);
            message.put("MessageType", trade != null ? "TRD_MSG" : gtd ? "GTD_ORD_NRML" : "ORD_NRML")
                    .put("UniqueCode", order.id)
                    .put("OrderNumber", order.exchangeOrderNo)
                    .put("CliOrderNumber", 0)
                    .put("UserID", order.userId)
                    .put("UCC", order.userId)
                    .put("InitiatedBy", "CLIENT")
                    .put("InitiatedByUserId", order.userId)
                    .put("ModifiedBy", "CLIENT")
                    .put("ModifiedByUserId", order.userId)
                    .put("Exchange", scrip.exchange())
                    .put("ScripCode", String.valueOf(scrip.token))
                    .put("Symbol", scrip.symbol)
                    .put("Series", scrip.series)
                    .put("InstrumentName", scrip.index ? "" : scrip.instrument)
                    .put("ExpiryDate", scrip.expiry)
                    .put("StrikePrice", (int) Math.round(scrip.strike * 100))
                    .put("Option_Type", scrip.optionType)
                    .put("Buy_Sell", order.isBuy() ? "1" : "2")
                    .put("Product", order.product)
                    .put("OrderType", OrderTypes.id(order.type))
                    .put("OrderOriginalQty", order.quantity)
                    .put("PendingQty", order.pendingQuantity())
                    .put("TradedQTY", String.valueOf(trade != null ? trade.quantity : order.tradedQuantity))
                    .put("DQ", order.disclosedQuantity)
                    .put("DQRemaining", order.disclosedQuantity)
                    .put("OrderPrice", (int) Math.round((trade != null ? trade.price : order.price) * 100))
                    .put("TriggerPrice", (int) Math.round(order.triggerPrice * 100))
                    .put("OrderValidity", order.validity)
                    .put("Days", String.valueOf(order.validityDays))
                    .put("OrderStatus", statusCode(order))
                    .put("GTDOrderStatus", gtd ? statusCode(order) : 0)
                    .put("Reason", order.reason)
                    .put("OrderEntryTime", time.format(new Date(order.created)))
                    .put("LastModifiedTime", time.format(new Date(trade != null ? trade.time : order.updated)))
                    .put("MessageSequenceNumber", String.valueOf(store.next()))
                    .put("MarketType", 1)
                    .put("ProCli", "CLI")
                    .put("AMOOrderID", order.amo ? order.id : "")
                    .put("UserRemarks", order.identifier);
        }
        return message;
    }

    /** Order type codes as the app's OrderUtils numbers them. */
    static final class OrderTypes {
        static int id(String type) {
            switch (type) {
                case "RL":
                    return 1;
                case "RL-MKT":
                    return 2;
                case "SL":
                    return 3;
                default:
                    return 4;
            }
        }
    }
}
