/*
 * Routes seven POST paths on the given HttpFront to handlers that all read and render the shared
 * Store. Most handlers first resolve the caller with caller(), which tries the body's session_id,
 * then the Authorization header, then each tag value of the parsed command, and returns the
 * session-expired text when none matches. orderMargin instead looks only at the Authorization
 * header and answers in the McgServer JSON envelope, while bracketRange needs no session. Each
 * handler reads positions, holdings, orders and prices inside synchronized (store) and builds
 * "|"-joined records, joined with "$" or "^^". An empty result gives "0^^" or "Data not found".
 * bracketRange sets the stop-loss range between 0.5% and 5% of the price from it, and the target
 * range between 0.5% and 20% of it, each rounded with onTick.
 */
package standin.servers;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for the MCG host's trading and risk (RMS) API: net positions and the light
 * holdings view (/MCG/Trading), the funds view (/MCG/RMS/FundView), the margin an order needs
 * (/MCG/api/UserRest/GetOrderMarginInfo), the price ranges of a bracket order's legs, and the
 * ODIN position conversion.
 * <p>
 * The net position and holding answers are "$"-separated records of "|" fields in the positions
 * the app's NewPositionFragment and NewHoldingFragment read; the funds view is "$"-separated rows
 * "id|description|trading|ipo|mutual funds|total" in the order Decoder.decodeFundsViewResponce
 * builds its tree from. Everything is computed from the store: fills, holdings, open orders and
 * prices. A request whose session is unknown gets "64=-100|19=Session expired".
 */
public final class McgTradingServer {

    static final String SESSION_EXPIRED = McgDataServer.SESSION_EXPIRED;

    private final Store store;

    public McgTradingServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("POST", "/MCG/Trading/NetPositionInterop*", this::netPositions);
        http.on("POST", "/MCG/Trading/StockViewLite*", this::holdings);
        http.on("POST", "/MCG/Trading/PositionConversion*", this::convert);
        http.on("POST", "/MCG/Trading/ComputeBracketOrderRange*", this::bracketRange);
        http.on("POST", "/MCG/RMS/FundView*", this::fundView);
        http.on("POST", "/MCG/Trading/OrderBook*", this::odinOrderBook);
        http.on("POST", "/MCG/api/UserRest/GetOrderMarginInfo", this::orderMargin);
    }

    /** The caller: by the session id of the body (or an access token in the header). */
    Store.User caller(HttpFront.Call call) {
        Store.User user = store.session(call.json().optString("session_id"));
        if (user == null) {
            user = store.session(call.header("Authorization"));
        }
        for (String value : McgDataServer.command(call).tags.values()) {
            if (user == null) {
                user = store.session(value);
            }
        }
        return user;
    }

    /** A product by its code, as the trading API and the trade book give it. */
    static String productCode(String product) {
        switch (product) {
            case "INTRADAY":
                return "I";
            case "MARGIN":
                return "M";
            case "CARRYFORWARD":
            case "CARRY FORWARD":
                return "CF";
            case "MTF":
                return "MF";
            case "BRACKET":
                return "B";
            case "COVER":
                return "C";
            default:
                return "D";
        }
    }

    static String productName(String code) {
        switch (code == null ? "" : code.trim().toUpperCase(Locale.ROOT)) {
            case "I":
            case "M":
            case "INTRADAY":
                return "INTRADAY";
            case "CF":
            case "CARRYFORWARD":
            case "CARRY FORWARD":
                return "CARRYFORWARD";
            case "MF":
            case "MTF":
                return "MTF";
            default:
                return "DELIVERY";
        }
    }

    static String m(double value) {
        return Store.money(value);
    }

    /**
     * One record per position, 31 fields: instrument (3), symbol, series, expiry, strike, option
     * type, net quantity (9), average net price, net value, buy quantity, buy value, average buy,
     * sell quantity, sell value, average sell, product code (18), token (19), segment (20), and
     * again segment and token at 29 and 30 for the combined view.
     */
    Object netPositions(HttpFront.Call call) {
        Store.User user = caller(call);
        if (user == null) {
            return SESSION_EXPIRED;
        }
        String combined = call.json().optString("combined_segment_id", call.json().optString("CombinedSegId"));
        StringBuilder text = new StringBuilder();
        synchronized (store) {
            for (Store.Position position : store.positions(user)) {
                Store.Scrip scrip = store.scrip(position.scrip);
                int net = position.netQuantity();
                double netValue = position.buyValue - position.sellValue;
                double mtm = position.sellValue - position.buyValue + net * scrip.price;
                String[] f = new String[31];
                java.util.Arrays.fill(f, "0");
                f[0] = user.id;
                f[1] = String.valueOf(scrip.segment);
                f[2] = scrip.exchange();
                f[3] = scrip.isDerivative() ? scrip.instrument : "EQUITIES";
                f[4] = scrip.symbol;
                f[5] = scrip.series;
                f[6] = scrip.expiry;
                f[7] = scrip.strike == 0 ? "0" : m(scrip.strike);
                f[8] = scrip.optionType.isEmpty() ? "XX" : scrip.optionType;
                f[9] = String.valueOf(net);
                f[10] = m(net == 0 ? 0 : netValue / net);
                f[11] = m(netValue);
                f[12] = String.valueOf(position.buyQuantity);
                f[13] = m(position.buyValue);
                f[14] = m(position.averageBuy());
                f[15] = String.valueOf(position.sellQuantity);
                f[16] = m(position.sellValue);
                f[17] = m(position.averageSell());
                f[18] = productCode(position.product);
                f[19] = String.valueOf(scrip.token);
                f[20] = String.valueOf(scrip.segment);
                f[21] = String.valueOf(scrip.lot);
                f[22] = m(scrip.price);
                f[23] = m(mtm);
                f[24] = m(net == 0 ? mtm : 0);
                f[25] = combined.isEmpty() ? "DAILY" : combined;
                f[26] = "1";
                f[29] = String.valueOf(scrip.segment);
                f[30] = String.valueOf(scrip.token);
                text.append(text.length() == 0 ? "" : "$").append(String.join("|", f));
            }
        }
        return text.length() == 0 ? "0^^" : text.toString();
    }

    /**
     * One record per holding, 27 fields: demat quantity (0), total quantity (4), bought today (9),
     * free quantity (14), average price (15), ISIN (16), symbol (20), the "segment:token" of each
     * exchange (22), sold today (23), the day's change in percent (25) and the day's value change
     * (26).
     */
    Object holdings(HttpFront.Call call) {
        Store.User user = caller(call);
        if (user == null) {
            return SESSION_EXPIRED;
        }
        StringBuilder text = new StringBuilder();
        synchronized (store) {
            for (Store.Holding holding : user.holdings.values()) {
                Store.Scrip scrip = store.scrip(holding.scrip);
                if (scrip == null) {
                    continue;
                }
                StringBuilder pairs = new StringBuilder();
                for (Store.Scrip same : store.allScrips()) {
                    if (!same.isDerivative() && !same.index && same.isin.equals(scrip.isin)) {
                        pairs.append(pairs.length() == 0 ? "" : ",").append(same.segment).append(":").append(same.token);
                    }
                }
                int sold = 0;
                for (Store.Trade trade : user.trades) {
                    Store.Scrip traded = store.scrip(trade.scrip);
                    if (!trade.side.equals("BUY") && "DELIVERY".equals(trade.product) && traded != null && traded.isin.equals(scrip.isin)) {
                        sold += trade.quantity;
                    }
                }
                int total = holding.quantity + holding.t1Quantity;
                String[] f = new String[27];
                java.util.Arrays.fill(f, "0");
                f[0] = String.valueOf(holding.quantity);
                f[4] = String.valueOf(total);
                f[9] = String.valueOf(holding.t1Quantity);
                f[14] = String.valueOf(store.sellable(user, scrip));
                f[15] = m(holding.averagePrice);
                f[16] = scrip.isin;
                f[20] = scrip.symbol;
                f[21] = scrip.name;
                f[22] = pairs.toString();
                f[23] = String.valueOf(sold);
                f[25] = m(scrip.changePercent());
                f[26] = m(scrip.change() * total);
                text.append(text.length() == 0 ? "" : "$").append(String.join("|", f));
            }
        }
        return text.length() == 0 ? "Data not found" : text.toString();
    }

    /**
     * The ODIN position conversion: tags 1 (segment), 7 (token), 11 (side), 12 (quantity), 455 (the
     * product converted from) and 368 (the new product).
     */
    Object convert(HttpFront.Call call) {
        Store.User user = caller(call);
        if (user == null) {
            return SESSION_EXPIRED;
        }
        java.util.Map<String, String> tags = McgDataServer.command(call).tags;
        String key = tags.getOrDefault("1", "") + "-" + tags.getOrDefault("7", "");
        String side = "2".equals(tags.get("11")) || "SELL".equalsIgnoreCase(tags.get("11")) ? "SELL" : "BUY";
        try {
            store.convert(user, key, side, McgDataServer.parseInt(tags.getOrDefault("12", "0")),
                    productName(tags.get("455")), productName(tags.get("368")));
            return "64=250|19=Position converted successfully";
        } catch (Store.Refusal refusal) {
            return "64=-250|19=" + refusal.getMessage();
        }
    }

    /**
     * "allowed|message|SL limit low|high|SL trigger low|high|profit low|high|price low|high" for a
     * bracket order at the price of tag 14 (the scrip's price when 0), on the side of tag 11; the
     * message is the refusal, empty when allowed (the app shows any message as the error).
     */
    Object bracketRange(HttpFront.Call call) {
        java.util.Map<String, String> tags = McgDataServer.command(call).tags;
        Store.Scrip scrip = store.scrip(tags.getOrDefault("1", "") + "-" + tags.getOrDefault("7", ""));
        if (scrip == null) {
            return "0|Bracket orders are not allowed for this scrip";
        }
        double price;
        try {
            price = Double.parseDouble(tags.getOrDefault("14", "0"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        synchronized (store) {
            if (price <= 0) {
                price = scrip.price;
            }
            boolean buy = !"2".equals(tags.get("11"));
            double near = scrip.onTick(price * 0.005);
            double far = scrip.onTick(price * 0.05);
            double slLow = buy ? scrip.onTick(price - far) : scrip.onTick(price + near);
            double slHigh = buy ? scrip.onTick(price - near) : scrip.onTick(price + far);
            double profitLow = buy ? scrip.onTick(price + near) : scrip.onTick(price - far * 4);
            double profitHigh = buy ? scrip.onTick(price + far * 4) : scrip.onTick(price - near);
            return "1||" + m(slLow) + "|" + m(slHigh) + "|" + m(slLow) + "|" + m(slHigh) + "|"
                    + m(profitLow) + "|" + m(profitHigh) + "|" + m(scrip.lowerCircuit()) + "|" + m(scrip.upperCircuit());
        }
    }

    /**
     * The ODIN order book (command 64=-23): a header, then one "^^" row per order of tag=value
     * fields, the product (368) before the segment (1), and the prices in paise before the
     * decimal locator (399), as CgDecoder.getStartWithOrders reads them.
     */
    Object odinOrderBook(HttpFront.Call call) {
        Store.User user = caller(call);
        if (user == null) {
            return SESSION_EXPIRED;
        }
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        StringBuilder text = new StringBuilder("64=-23|67=" + user.id + "|36=" + user.orders.size());
        synchronized (store) {
            for (Store.Order order : user.orders) {
                Store.Scrip scrip = store.scrip(order.scrip);
                double price = "EXECUTED".equals(order.status) ? order.averagePrice : order.price;
                text.append("^^368=").append(productCode(order.product))
                        .append("|1=").append(scrip.segment)
                        .append("|7=").append(scrip.token)
                        .append("|10=").append(order.id)
                        .append("|11=").append(order.isBuy() ? 1 : 2)
                        .append("|12=").append(order.quantity)
                        .append("|13=").append(order.disclosedQuantity)
                        .append("|14=").append(Math.round(price * FeedServer.DECIMAL_LOCATOR))
                        .append("|15=").append(Math.round(order.triggerPrice * FeedServer.DECIMAL_LOCATOR))
                        .append("|16=").append(order.validity)
                        .append("|18=").append(order.exchangeOrderNo)
                        .append("|19=").append(order.reason.isEmpty() ? "NA" : order.reason.replace("|", " ").replace("=", ":").replace("^", " "))
                        .append("|20=").append(OrderSocketServer.statusCode(order))
                        .append("|21=").append(order.validityDays)
                        .append("|28=").append(order.id)
                        .append("|31=").append(scrip.symbol)
                        .append("|32=").append(scrip.series.isEmpty() ? "XX" : scrip.series)
                        .append("|33=").append(scrip.expiry.isEmpty() ? "0" : scrip.expiry)
                        .append("|34=").append(Math.round(scrip.strike * FeedServer.DECIMAL_LOCATOR))
                        .append("|35=").append(scrip.optionType.isEmpty() ? "XX" : scrip.optionType)
                        .append("|43=").append(scrip.isDerivative() ? scrip.instrument : "EQUITIES")
                        .append("|47=").append(scrip.lot)
                        .append("|48=").append(Math.round(scrip.tick * FeedServer.DECIMAL_LOCATOR))
                        .append("|71=").append(time.format(new java.util.Date(order.created)))
                        .append("|72=").append(OrderSocketServer.OrderTypes.id(order.type))
                        .append("|250=").append(order.pendingQuantity())
                        .append("|253=").append(order.tradedQuantity)
                        .append("|254=").append(time.format(new java.util.Date(order.updated)))
                        .append("|399=").append(FeedServer.DECIMAL_LOCATOR);
            }
        }
        return user.orders.isEmpty() ? "0^^" : text.toString();
    }

    /** One funds view row: id, description, trading, IPO, mutual funds and total columns. */
    private static void row(StringBuilder text, String description, double value) {
        int id = text.length() == 0 ? 1 : text.toString().split("\\$").length + 1;
        text.append(text.length() == 0 ? "" : "$").append(id).append("|").append(description).append("|")
                .append(m(value)).append("|0.00|0.00|").append(m(value));
    }

    Object fundView(HttpFront.Call call) {
        Store.User user = caller(call);
        if (user == null) {
            user = store.session(call.json().optString("session_id"));
        }
        if (user == null) {
            return SESSION_EXPIRED;
        }
        Store.Funds funds = store.funds(user);
        double equity = 0;
        double derivative = 0;
        synchronized (store) {
            for (Store.Order order : user.orders) {
                Store.Scrip scrip = store.scrip(order.scrip);
                if (order.isOpen() && order.isBuy() && scrip != null) {
                    double margin = Store.margin(scrip, order, order.pendingQuantity());
                    if (scrip.isDerivative()) {
                        derivative += margin;
                    } else {
                        equity += margin;
                    }
                }
            }
        }
        StringBuilder text = new StringBuilder();
        row(text, "Deposit", funds.cashBalance());
        row(text, "Cash Deposit", funds.opening);
        row(text, "Funds Transferred Today", funds.payIn);
        row(text, "Funds withdrawal/Allocation", -funds.payOut);
        row(text, "Adhoc Deposit", 0);
        row(text, "Overdraft Limit", 0);
        row(text, "Notional Deposit", 0);
        row(text, "Misc. Deposit", 0);
        row(text, "Manual Collateral", 0);
        row(text, "Collateral", 0);
        row(text, "DP Collateral", 0);
        row(text, "Pool Collateral", 0);
        row(text, "Credit For Sale", funds.deliverySells);
        row(text, "DP CFS", funds.deliverySells);
        row(text, "Limit Utilization", -funds.utilized());
        row(text, "Equity Position", -(equity + funds.deliveryBuys));
        row(text, "Derivative Position", -(derivative + funds.positionMargin));
        row(text, "Booked Profit/Loss", funds.booked);
        row(text, "MTM Profit/Loss", funds.mtm);
        row(text, "Total Utilization", -funds.utilized() + funds.booked + funds.mtm);
        row(text, "Net Available Funds", funds.available());
        row(text, "For Allocation/Withdrawal", funds.withdrawable());
        return text.toString();
    }

    /**
     * The margin of the order's first leg (price in paise, 0 for market, and quantity), the
     * margin available and the shortfall, as OrderMarginResponse reads them.
     */
    Object orderMargin(HttpFront.Call call) throws Exception {
        Store.User user = store.session(call.header("Authorization"));
        if (user == null) {
            return McgServer.envelope(McgServer.FAILURE, "Session expired", null);
        }
        JSONObject body = call.json();
        JSONArray legs = body.optJSONArray("LegDetails");
        JSONObject leg = legs == null ? null : legs.optJSONObject(0);
        if (leg == null) {
            return McgServer.refused("No order leg given.");
        }
        Store.Scrip scrip = store.scrip(leg.optInt("MarketSegmentId") + "-" + leg.optInt("Token"));
        if (scrip == null) {
            return McgServer.refused("Invalid scrip.");
        }
        Store.Order probe = new Store.Order();
        probe.product = productName(leg.optString("ProductType"));
        probe.type = leg.optInt("Price") == 0 ? "RL-MKT" : "RL";
        probe.price = leg.optInt("Price") / (double) FeedServer.DECIMAL_LOCATOR;
        int quantity = Math.max(0, leg.optInt("Quantity"));
        double required;
        synchronized (store) {
            required = leg.optInt("BuyOrSell", 1) == 2 && "DELIVERY".equals(probe.product) ? 0 : Store.margin(scrip, probe, quantity);
        }
        double available = store.funds(user).available();
        double value = (probe.price == 0 ? scrip.price : probe.price) * quantity;
        double brokerage = Math.min(20, Store.round(value * 0.0003));
        JSONObject result = new JSONObject()
                .put("ApproxMargin", m(required))
                .put("AvailableMargin", m(available))
                .put("Brokerage", m(brokerage))
                .put("ShortFall", m(Math.max(0, required - available)))
                .put("ClientCode", user.id)
                .put("ClientId", user.id)
                .put("MarketSegmentId", String.valueOf(scrip.segment))
                .put("Token", String.valueOf(scrip.token))
                .put("ProductType", leg.optString("ProductType"))
                .put("RequestTraceId", body.optString("FETraceId"))
                .put("Status", 0);
        return McgServer.ok("Margin computed.", new JSONObject().put("result", result).put("status", 0));
    }
}
