package standin.servers;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.java_websocket.WebSocket;

/**
 * Stand-in server for the binary market feed websocket (the app's websocket.SocketConnection).
 * <p>
 * Each frame the app sends is one request: a header byte, five length digits and a zlib-deflated
 * text of pipe-separated tag=value fields ("63=FIX3.0|4=1000|64=127|1=1|7=1001|230=1"). Tag 64 is
 * the request: 101 log in (user in 67), 127 the full quote and market depth of one scrip, 347 the
 * compact quote of a list of scrips, 206 the touchline of indices; the scrips come as 1=segment
 * and 7=token, and 230 says subscribe (1) or unsubscribe (2). The answers go back in the same
 * frame layout (header byte 5, the five-digit length of the deflated text, the deflated text):
 * 102 for the login, 128, 348 and 209 for the quotes, sent at once on subscribing and again at
 * every price tick of a subscribed scrip. Prices go out multiplied by the decimal locator (tag
 * 399), the depth prices too (the app's depth and order form divide them by it), the circuit
 * limits (380) as they are, as the app's WSConstants parsers read them.
 */
public final class FeedServer implements SocketFront.Endpoint {

    static final int LOGIN = 101;
    static final int LOGIN_REPLY = 102;
    static final int QUOTE = 127;
    static final int QUOTE_REPLY = 128;
    static final int COMPACT = 347;
    static final int COMPACT_REPLY = 348;
    static final int TOUCHLINE = 206;
    static final int TOUCHLINE_REPLY = 209;
    static final int DECIMAL_LOCATOR = 100;

    private final Store store;
    /**
     * per connection: scrip key to the request types subscribed for it, a type once for each
     * subscribe not yet unsubscribed: the app's pages share one connection and their requests name
     * no page, so one page's unsubscribe takes back its own subscribe and leaves another page's
     */
    private final Map<WebSocket, Map<String, List<Integer>>> subscriptions = new ConcurrentHashMap<>();

    public FeedServer(Store store) {
        this.store = store;
        store.priceListeners.add(this::moved);
    }

    @Override
    public void opened(WebSocket connection, String resource) {
        subscriptions.put(connection, new LinkedHashMap<>());
    }

    @Override
    public void closed(WebSocket connection) {
        subscriptions.remove(connection);
    }

    @Override
    public void binary(WebSocket connection, ByteBuffer message) {
        byte[] frame = new byte[message.remaining()];
        message.get(frame);
        String request = decode(frame);
        if (request == null) {
            StandIns.log("FEED unreadable frame of " + frame.length + " bytes");
            return;
        }
        handle(connection, request);
    }

    @Override
    public void text(WebSocket connection, String message) {
        handle(connection, message);
    }

    /** The text of one request frame: the bytes after the 6-byte header, inflated. */
    static String decode(byte[] frame) {
        if (frame.length <= 6) {
            return null;
        }
        try {
            Inflater inflater = new Inflater();
            inflater.setInput(frame, 6, frame.length - 6);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            inflater.end();
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** One answer frame: header byte 5, the deflated length in five digits, the deflated text. */
    static byte[] encode(String text) {
        Deflater deflater = new Deflater();
        deflater.setInput(text.getBytes(StandardCharsets.ISO_8859_1));
        deflater.finish();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            body.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        byte[] compressed = body.toByteArray();
        byte[] length = String.format(Locale.ROOT, "%05d", compressed.length).getBytes(StandardCharsets.US_ASCII);
        byte[] frame = new byte[6 + compressed.length];
        frame[0] = 5;
        System.arraycopy(length, 0, frame, 1, 5);
        System.arraycopy(compressed, 0, frame, 6, compressed.length);
        return frame;
    }

    void handle(WebSocket connection, String request) {
        Map<String, String> fields = new LinkedHashMap<>();
        Set<String> keys = new LinkedHashSet<>();
        String segment = null;
        for (String part : request.split("\\|")) {
            for (String field : part.split("\\$")) {
                int eq = field.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String tag = field.substring(0, eq).trim();
                String value = field.substring(eq + 1).trim();
                if (tag.equals("1")) {
                    segment = value;
                } else if (tag.equals("7") && segment != null) {
                    keys.add(segment + "-" + value);
                    segment = null;
                } else {
                    fields.put(tag, value);
                }
            }
        }
        int type;
        try {
            type = Integer.parseInt(fields.getOrDefault("64", ""));
        } catch (NumberFormatException e) {
            StandIns.log("FEED request without a type: " + request);
            return;
        }
        boolean subscribe = !"2".equals(fields.get("230"));
        Map<String, List<Integer>> subscribed = subscriptions.get(connection);
        if (subscribed == null) {
            return;
        }
        switch (type) {
            case LOGIN:
                String user = fields.getOrDefault("67", "");
                send(connection, "63=FIX3.0|4=1000|64=" + LOGIN_REPLY + "|67=" + user + "|19="
                        + (user.isEmpty() ? "Login failed" : "Login successful") + "|230=1");
                break;
            case QUOTE:
            case COMPACT:
            case TOUCHLINE:
                for (String key : keys) {
                    Store.Scrip scrip = store.scrip(key);
                    if (scrip == null) {
                        continue;
                    }
                    synchronized (subscribed) {
                        List<Integer> types = subscribed.computeIfAbsent(key, k -> new ArrayList<>());
                        if (subscribe) {
                            types.add(type);
                        } else {
                            types.remove((Integer) type);
                            if (types.isEmpty()) {
                                subscribed.remove(key);
                            }
                        }
                    }
                    if (subscribe) {
                        send(connection, answer(scrip, type));
                    }
                }
                break;
            default:
                StandIns.log("FEED request of unknown type " + type + ": " + request);
        }
    }

    private void moved(Store.Scrip scrip) {
        for (Map.Entry<WebSocket, Map<String, List<Integer>>> entry : subscriptions.entrySet()) {
            Set<Integer> types;
            synchronized (entry.getValue()) {
                List<Integer> subscribed = entry.getValue().get(scrip.key());
                types = subscribed == null ? null : new LinkedHashSet<>(subscribed);
            }
            if (types != null) {
                for (int type : types) {
                    send(entry.getKey(), answer(scrip, type));
                }
            }
        }
    }

    private void send(WebSocket connection, String text) {
        if (connection.isOpen()) {
            connection.send(encode(text));
        }
    }

    static long scaled(double price) {
        return Math.round(price * DECIMAL_LOCATOR);
    }

    /** The market depth's price and quantity at a level (1 to 5) of the buy and sell sides, a tick apart. */
    static double bidPrice(Store.Scrip scrip, int level) {
        return scrip.onTick(scrip.price - level * scrip.tick);
    }

    static double askPrice(Store.Scrip scrip, int level) {
        return scrip.onTick(scrip.price + level * scrip.tick);
    }

    static long bidQuantity(Store.Scrip scrip, int level) {
        return scrip.lot * (level * 37L % 11 + 1) * 10;
    }

    static long askQuantity(Store.Scrip scrip, int level) {
        return scrip.lot * (level * 53L % 13 + 1) * 10;
    }

    /** The answer to a quote request of the given type, from the scrip's current state. */
    String answer(Store.Scrip scrip, int type) {
        String time;
        synchronized (store) {
            time = new SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.US).format(new Date(scrip.updated));
        }
        StringBuilder text = new StringBuilder("63=FIX3.0|4=1000|64=");
        synchronized (store) {
            if (type == QUOTE) {
                text.append(QUOTE_REPLY)
                        .append("|1=").append(scrip.segment).append("|7=").append(scrip.token)
                        .append("|8=").append(scaled(scrip.price))
                        .append("|54=").append(Store.money(scrip.changePercent()))
                        .append("|73=").append(time).append("|74=").append(time)
                        .append("|75=").append(scaled(scrip.open))
                        .append("|76=").append(scaled(scrip.close))
                        .append("|77=").append(scaled(scrip.high))
                        .append("|78=").append(scaled(scrip.low))
                        .append("|79=").append(scrip.volume)
                        .append("|80=").append(scaled(scrip.volume == 0 ? scrip.price : (double) scrip.tradedValue / scrip.volume))
                        .append("|81=").append(scrip.totalBuyQuantity)
                        .append("|82=").append(scrip.totalSellQuantity)
                        .append("|88=").append(scrip.openInterest)
                        .append("|93=").append(scaled(scrip.high52))
                        .append("|94=").append(scaled(scrip.low52))
                        .append("|250=").append(scaled(scrip.close))
                        .append("|393=").append(Store.money(scrip.change()))
                        .append("|399=").append(DECIMAL_LOCATOR)
                        .append("|11=1");
                // five levels a side around the last price, one tick apart
                for (int level = 1; level <= 5; level++) {
                    text.append("|14=").append(scaled(bidPrice(scrip, level)))
                            .append("$12=").append(bidQuantity(scrip, level))
                            .append("$37=").append(level * 3 % 7 + 1);
                }
                text.append("|11=2");
                for (int level = 1; level <= 5; level++) {
                    text.append("|14=").append(scaled(askPrice(scrip, level)))
                            .append("$12=").append(askQuantity(scrip, level))
                            .append("$37=").append(level * 5 % 7 + 1);
                }
                text.append("|380=").append(Store.money(scrip.lowerCircuit())).append("-").append(Store.money(scrip.upperCircuit()));
            } else if (type == COMPACT) {
                text.append(COMPACT_REPLY)
                        .append("|1=").append(scrip.segment).append("|7=").append(scrip.token)
                        .append("|8=").append(scaled(scrip.price))
                        .append("|74=").append(time)
                        .append("|76=").append(scaled(scrip.close))
                        .append("|79=").append(scrip.volume)
                        .append("|88=").append(scrip.openInterest)
                        .append("|250=").append(scaled(scrip.close))
                        .append("|399=").append(DECIMAL_LOCATOR)
                        .append("|465=").append(scrip.openInterest);
            } else {
                text.append(TOUCHLINE_REPLY)
                        .append("|1=").append(scrip.segment).append("|7=").append(scrip.token)
                        .append("|8=").append(scaled(scrip.price))
                        .append("|54=").append(Store.money(scrip.changePercent()))
                        .append("|73=").append(time)
                        .append("|75=").append(scaled(scrip.open))
                        .append("|76=").append(scaled(scrip.close))
                        .append("|77=").append(scaled(scrip.high))
                        .append("|78=").append(scaled(scrip.low))
                        .append("|250=").append(scaled(scrip.close))
                        .append("|399=").append(DECIMAL_LOCATOR);
            }
        }
        return text.append("|230=1").toString();
    }
}
