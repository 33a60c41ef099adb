/*
 * Routes Middleware API paths to handlers once register is called on the HTTP front. Most handlers
 * first resolve the caller from the Authorization header's session in the store, then read the
 * JSON body. They answer either in a flat {status, code, message, data} shape or with that shape
 * wrapped under mcg_data. Watchlist, order and conversion changes go through the store, and a
 * Store.Refusal from it becomes an error answer rather than an exception. The book, position and
 * holding reads hold the store's lock while building their lists. The future-expiry, option-chain
 * and pivot handlers check no session and look up scrips across the whole store.
 */
package standin.servers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for the Middleware REST API of the MCG host (/Middleware/api/...), that the
 * app's Retrofit RestApiService and its Volley order requests call: watchlists, order entry,
 * modification and cancellation, the order, trade and GTD books, positions and their conversion
 * and square-off, holdings and the stock view, option chains, futures and pivot points.
 * <p>
 * The caller is the user whose access token the Authorization header carries (the app's
 * HeaderInterceptor and CgWebRequestGenerator put it there). The books, positions and holdings
 * are computed from the store's orders, fills and holdings; nothing is canned.
 */
public final class MiddlewareServer {

    private final Store store;

    public MiddlewareServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        String api = "/Middleware/api/";
        http.on("GET", api + "Watchlist/GetWatchlistByUser", this::watchlists);
        http.on("POST", api + "Watchlist/GetWatchlistByUser", this::watchlists);
        http.on("POST", api + "Watchlist/CreateWatchlist", this::createWatchlist);
        http.on("POST", api + "Watchlist/UpdateWatchlist", this::updateWatchlist);
        http.on("POST", api + "Watchlist/DeleteWatchlist", this::deleteWatchlist);
        http.on("POST", api + "Order/PlaceOrder", this::placeOrder);
        http.on("POST", api + "Order/ModifyOrder", this::modifyOrder);
        http.on("POST", api + "Order/CancelOrder", this::cancelOrder);
        http.on("POST", api + "Order/BulkOrder", this::bulkOrder);
        http.on("POST", api + "Order/GetOrderBook", this::orderBook);
        http.on("POST", api + "Order/GetTradeBook", this::tradeBook);
        http.on("POST", api + "Order/GTDOrderBook", this::gtdOrderBook);
        http.on("POST", api + "Order/GTDOrderHistory", this::gtdOrderHistory);
        http.on("POST", api + "ODINPortfolio/GetPositionsDetails", this::positions);
        http.on("POST", api + "ODINPortfolio/PositionConversion", this::convertPosition);
        http.on("GET", api + "ODINPortfolio/GetAllHoldingDetails", this::holdings);
        http.on("POST", api + "ODINPortfolio/GetStockView", this::stockView);
        http.on("POST", api + "OptionChain/GetOptionChain", this::optionChain);
        http.on("POST", api + "OptionChain/GetFutureExpiry", this::futureExpiry);
        http.on("POST", api + "OptionChain/GetSecurityInfo", this::pivotPoints);
    }

    static final String SESSION_EXPIRED = "Session expired";

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    /** The caller, from the Authorization header's access token. */
    Store.User caller(HttpFront.Call call) {
        return store.session(call.header("Authorization"));
    }

    /** A top-level {status, code, message, data} answer, as the book and position models read. */
    static JSONObject flat(boolean ok, String message, Object data) throws Exception {
        JSONObject answer = new JSONObject()
                .put("status", ok ? "success" : "error")
                .put("code", ok ? McgServer.SUCCESS : McgServer.FAILURE)
                .put("message", message);
        answer.put("data", data == null ? JSONObject.NULL : data);
        return answer;
    }

    /** A {status:200, error, mcg_data:{status, code, message, data}} answer. */
    static JSONObject wrapped(boolean ok, String message, Object data) throws Exception {
        JSONObject mcg = flat(ok, message, data);
        return new JSONObject().put("status", 200).put("error", ok ? JSONObject.NULL : message).put("mcg_data", mcg);
    }

    // ---------------------------------------------------------------------------------------
    // Watchlists
    // ---------------------------------------------------------------------------------------

    static JSONObject watchlistJson(Store.User user, Store.Watchlist watchlist, Store store) throws Exception {
        JSONArray scrips = new JSONArray();
        int sequence = 1;
        for (String key : watchlist.scrips) {
            Store.Scrip scrip = store.scrip(key);
            if (scrip != null) {
                scrips.put(new JSONObject().put("nMarketSegmentId", scrip.segment).put("nToken", scrip.token)
                        .put("nSequenceNo", sequence++).put("sSettings", JSONObject.NULL));
            }
        }
        return new JSONObject()
                .put("id", String.valueOf(watchlist.id))
                .put("sWatchListName", watchlist.name)
                .put("sUserId", user.id)
                .put("sTenantId", "1")
                .put("sSettings", JSONObject.NULL)
                .put("bIsPrivate", true)
                .put("bIsDefault", watchlist.isDefault)
                .put("_version", watchlist.version)
                .put("_lastChangedAt", watchlist.updated)
                .put("createdAt", time(watchlist.created))
                .put("updatedAt", time(watchlist.updated))
                .put("scrips", scrips);
    }

    Object watchlists(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return wrapped(false, SESSION_EXPIRED, new JSONArray());
        }
        JSONArray list = new JSONArray();
        synchronized (store) {
            for (Store.Watchlist watchlist : user.watchlists) {
                list.put(watchlistJson(user, watchlist, store));
            }
        }
        return wrapped(true, "Watchlists fetched.", list);
    }

    /** Applies a watchlist body: name, default flag and the full scrip list, in order. */
    private void apply(Store.User user, Store.Watchlist watchlist, JSONObject body) throws Exception {
        String name = body.optString("sWatchListName", watchlist.name).trim();
        if (name.isEmpty()) {
            throw new Store.Refusal("e-101", "Please enter a watchlist name.");
        }
        Store.Watchlist other = store.watchlist(user, name);
        if (other != null && other != watchlist) {
            throw new Store.Refusal("e-101", "Watchlist " + name + " already exists.");
        }
        JSONArray scrips = body.optJSONArray("scrips");
        List<String> keys = new ArrayList<>();
        for (int i = 0; scrips != null && i < scrips.length(); i++) {
            JSONObject scrip = scrips.getJSONObject(i);
            String key = scrip.optInt("nMarketSegmentId") + "-" + scrip.optInt("nToken");
            if (store.scrip(key) == null) {
                throw new Store.Refusal("e-101", "Invalid scrip " + key + ".");
            }
            if (!keys.contains(key)) {
                keys.add(key);
            }
        }
        synchronized (store) {
            watchlist.name = name;
            if (scrips != null) {
                watchlist.scrips.clear();
                watchlist.scrips.addAll(keys);
            }
            if (body.optBoolean("bIsDefault", watchlist.isDefault) && !watchlist.isDefault) {
                for (Store.Watchlist w : user.watchlists) {
                    w.isDefault = false;
                }
                watchlist.isDefault = true;
            }
            watchlist.version++;
            watchlist.updated = System.currentTimeMillis();
        }
    }

    Object createWatchlist(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return wrapped(false, SESSION_EXPIRED, null);
        }
        try {
            Store.Watchlist watchlist = store.createWatchlist(user, call.json().optString("sWatchListName"));
            apply(user, watchlist, call.json());
            return wrapped(true, "Watchlist created successfully.", watchlistJson(user, watchlist, store));
        } catch (Store.Refusal refusal) {
            return wrapped(false, refusal.getMessage(), null);
        }
    }

    Object updateWatchlist(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return wrapped(false, SESSION_EXPIRED, null);
        }
        JSONObject body = call.json();
        Store.Watchlist watchlist = watchlistById(user, body.optString("id"));
        if (watchlist == null) {
            return wrapped(false, "Watchlist not found.", null);
        }
        if (body.has("_version") && body.optInt("_version") != watchlist.version) {
            return wrapped(false, "Watchlist was changed elsewhere. Please refresh.", null);
        }
        try {
            apply(user, watchlist, body);
            return wrapped(true, "Watchlist updated successfully.", watchlistJson(user, watchlist, store));
        } catch (Store.Refusal refusal) {
            return wrapped(false, refusal.getMessage(), null);
        }
    }

    Object deleteWatchlist(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return wrapped(false, SESSION_EXPIRED, null);
        }
        Store.Watchlist watchlist = watchlistById(user, call.json().optString("id"));
        try {
            store.deleteWatchlist(user, watchlist);
            return wrapped(true, "Watchlist deleted successfully.", null);
        } catch (Store.Refusal refusal) {
            return wrapped(false, refusal.getMessage(), null);
        }
    }

    private Store.Watchlist watchlistById(Store.User user, String id) {
        try {
            return store.watchlist(user, Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Orders
    // ---------------------------------------------------------------------------------------

    /** The order a PlaceOrderModel body asks for. */
    static Store.OrderRequest orderRequest(JSONObject body) {
        Store.OrderRequest request = new Store.OrderRequest();
        JSONObject scrip = body.optJSONObject("scrip_info");
        if (scrip != null) {
            request.exchange = scrip.optString("exchange");
            request.token = scrip.optInt("scrip_token");
        }
        request.side = body.optString("transaction_type").toUpperCase(Locale.ROOT);
        request.product = body.optString("product_type").toUpperCase(Locale.ROOT);
        request.type = body.optString("order_type").toUpperCase(Locale.ROOT);
        request.quantity = body.optInt("quantity");
        request.price = Store.round(body.optDouble("price", 0));
        request.triggerPrice = Store.round(body.optDouble("trigger_price", 0));
        request.disclosedQuantity = body.optInt("disclosed_quantity");
        request.validity = body.optString("validity", "DAY").toUpperCase(Locale.ROOT);
        request.validityDays = body.optInt("validity_days");
        request.amo = body.optBoolean("is_amo");
        request.identifier = body.optString("order_identifier");
        return request;
    }

    static JSONObject orderAnswer(boolean ok, String message, Store.Order order) throws Exception {
        JSONObject mcg = new JSONObject()
                .put("status", ok ? "success" : "error")
                .put("code", ok ? McgServer.SUCCESS : McgServer.FAILURE)
                .put("message", message);
        if (order != null) {
            mcg.put("data", new JSONObject().put("orderId", order.id));
        }
        return new JSONObject().put("status", 200).put("error", ok ? JSONObject.NULL : message).put("mcg_data", mcg);
    }

    Object placeOrder(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return orderAnswer(false, SESSION_EXPIRED, null);
        }
        try {
            Store.Order order = store.place(user, orderRequest(call.json()));
            return orderAnswer(true, "Order placed successfully.", order);
        } catch (Store.Refusal refusal) {
            return orderAnswer(false, refusal.getMessage(), null);
        }
    }

    Object modifyOrder(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return orderAnswer(false, SESSION_EXPIRED, null);
        }
        JSONObject body = call.json();
        Store.OrderRequest change = orderRequest(body);
        try {
            Store.Order order = store.modify(user, body.optString("order_id"), change);
            return orderAnswer(true, "Order modified successfully.", order);
        } catch (Store.Refusal refusal) {
            return orderAnswer(false, refusal.getMessage(), null);
        }
    }

    Object cancelOrder(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return orderAnswer(false, SESSION_EXPIRED, null);
        }
        try {
            Store.Order order = store.cancel(user, call.json().optString("order_id"));
            return orderAnswer(true, "Order cancelled successfully.", order);
        } catch (Store.Refusal refusal) {
            return orderAnswer(false, refusal.getMessage(), null);
        }
    }

    /** Places each order of the list (the square-off of positions); one result per order. */
    Object bulkOrder(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        JSONObject mcg = new JSONObject().put("metadata", JSONObject.NULL);
        if (user == null) {
            mcg.put("status", "error").put("message", SESSION_EXPIRED);
            return new JSONObject().put("status", 200).put("error", SESSION_EXPIRED).put("mcg_data", mcg);
        }
        JSONArray orders = call.json().optJSONArray("bulkOrders");
        JSONArray results = new JSONArray();
        int placed = 0;
        for (int i = 0; orders != null && i < orders.length(); i++) {
            JSONObject result = new JSONObject();
            try {
                Store.Order order = store.place(user, orderRequest(orders.getJSONObject(i)));
                result.put("status", "success").put("code", McgServer.SUCCESS).put("message", "Order placed successfully.")
                        .put("data", new JSONObject().put("orderId", order.id));
                placed++;
            } catch (Store.Refusal refusal) {
                result.put("status", "error").put("code", refusal.code).put("message", refusal.getMessage()).put("data", JSONObject.NULL);
            }
            results.put(result);
        }
        mcg.put("status", "success").put("message", placed + " of " + results.length() + " orders placed.").put("data", results);
        return new JSONObject().put("status", 200).put("error", JSONObject.NULL).put("mcg_data", mcg);
    }

    static JSONObject orderJson(Store store, Store.Order order) throws Exception {
        Store.Scrip scrip = store.scrip(order.scrip);
        JSONObject json = new JSONObject()
                .put("order_id", order.id)
                .put("exchange", scrip.exchange())
                .put("scrip_token", scrip.token)
                .put("exchange_order_no", order.exchangeOrderNo)
                .put("status", order.status)
                .put("error_reason", order.reason)
                .put("transaction_type", order.side)
                .put("product_type", order.product)
                .put("order_type", order.type)
                .put("total_quantity", order.quantity)
                .put("pending_quantity", order.pendingQuantity())
                .put("traded_quantity", order.tradedQuantity)
                .put("disclosed_quantity", order.disclosedQuantity)
                .put("order_price", Store.money("EXECUTED".equals(order.status) ? order.averagePrice : order.price))
                .put("trigger_price", Store.money(order.triggerPrice))
                .put("validity", order.validity)
                .put("validity_days", order.validityDays)
                .put("symbol", scrip.symbol)
                .put("series", scrip.series)
                .put("instrument", scrip.isDerivative() ? scrip.instrument : "")
                .put("expiry_date", scrip.expiry)
                .put("strike_price", scrip.strike == 0 ? "" : Store.money(scrip.strike))
                .put("option_type", scrip.optionType)
                .put("market_lot", scrip.lot)
                .put("order_timestamp", time(order.created))
                .put("exchange_timestamp", time(order.updated))
                .put("initiated_by", order.userId)
                .put("modified_by", order.userId)
                .put("is_amo_order", order.amo)
                .put("gateway_order_id", order.id)
                .put("order_identifier", order.identifier);
        if (!order.parentId.isEmpty()) {
            json.put("bracket_details", bracketDetails(store, order));
        }
        return json;
    }

    /** A bracket order's exit leg: its bracket, which leg it is, and the prices of both legs. */
    static JSONObject bracketDetails(Store store, Store.Order leg) throws Exception {
        Store.Order bracket = store.order(store.user(leg.userId), leg.parentId);
        JSONObject details = new JSONObject().put("parent_order_id", leg.parentId).put("leg_indicator", String.valueOf(leg.leg))
                .put("stoploss_jump_price", Store.money(0)).put("ltp_jump_price", Store.money(0)).put("bo_order_id", leg.parentId)
                .put("bo_order_status", bracket == null ? "" : bracket.status).put("bo_modify_flag", leg.isOpen() ? "Y" : "N");
        for (Store.Order order : store.user(leg.userId).orders) {
            if (leg.parentId.equals(order.parentId) && order.leg == 10) {
                details.put("stoploss_price", Store.money(order.price)).put("stoploss_trigger_price", Store.money(order.triggerPrice));
            } else if (leg.parentId.equals(order.parentId) && order.leg == 11) {
                details.put("profit_price", Store.money(order.price));
            }
        }
        return details;
    }

    Object orderBook(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return flat(false, SESSION_EXPIRED, null);
        }
        String wanted = call.json().optString("orderStatus");
        JSONArray list = new JSONArray();
        int open = 0;
        int completed = 0;
        synchronized (store) {
            List<Store.Order> orders = new ArrayList<>(user.orders);
            for (int i = orders.size() - 1; i >= 0; i--) {
                Store.Order order = orders.get(i);
                if (order.isOpen()) {
                    open++;
                } else if ("EXECUTED".equals(order.status)) {
                    completed++;
                }
                boolean bid = order.scrip.startsWith("33-");
                if ((wanted.isEmpty() || wanted.equalsIgnoreCase(order.status)) && bid == call.json().optBoolean("is_OFS")) {
                    list.put(orderJson(store, order));
                }
            }
            JSONObject answer = flat(true, "Order book fetched.", list);
            answer.put("metadata", new JSONObject().put("total_records", list.length()).put("all_records", orders.size())
                    .put("completed_records", completed).put("open_records", open));
            return answer;
        }
    }

    Object gtdOrderBook(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return flat(false, SESSION_EXPIRED, new JSONArray());
        }
        JSONArray list = new JSONArray();
        synchronized (store) {
            for (Store.Order order : user.orders) {
                if ("GTD".equalsIgnoreCase(order.validity)) {
                    JSONObject json = orderJson(store, order);
                    // the GTD book's own words: ACTIVE while open, then COMPLETED or WITHDRAWN
                    json.put("status", order.isOpen() ? "ACTIVE" : "EXECUTED".equals(order.status) ? "COMPLETED"
                            : "CANCELLED".equals(order.status) || "AMOWITHDRAWN".equals(order.status) ? "WITHDRAWN" : order.status);
                    json.remove("exchange_timestamp");
                    json.remove("bracket_details");
                    list.put(json);
                }
            }
        }
        return flat(true, "GTD order book fetched.", list);
    }

    /** Each state the GTD order went through, oldest first. */
    Object gtdOrderHistory(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return flat(false, SESSION_EXPIRED, new JSONArray());
        }
        JSONArray list = new JSONArray();
        synchronized (store) {
            Store.Order order = store.order(user, call.json().optString("gtdOrderId"));
            if (order == null) {
                return flat(false, "Order not found.", new JSONArray());
            }
            for (String status : order.history) {
                JSONObject json = orderJson(store, order);
                json.put("status", status);
                list.put(json);
            }
        }
        return flat(true, "GTD order history fetched.", list);
    }

    Object tradeBook(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return flat(false, SESSION_EXPIRED, null);
        }
        JSONObject body = call.json();
        String orderId = body.optString("order_id");
        String orderIds = body.optString("order_ids");
        JSONArray list = new JSONArray();
        synchronized (store) {
            for (int i = user.trades.size() - 1; i >= 0; i--) {
                Store.Trade trade = user.trades.get(i);
                if (!orderId.isEmpty() && !orderId.equals(trade.orderId)
                        || !orderIds.isEmpty() && !("," + orderIds + ",").contains("," + trade.orderId + ",")) {
                    continue;
                }
                Store.Scrip scrip = store.scrip(trade.scrip);
                list.put(new JSONObject()
                        .put("order_id", trade.orderId)
                        .put("exchange", scrip.exchange())
                        .put("scrip_token", scrip.token)
                        .put("trade_no", trade.id)
                        .put("exchange_order_no", trade.exchangeOrderNo)
                        .put("transaction_type", trade.side)
                        .put("product_type", McgTradingServer.productCode(trade.product))
                        .put("order_type", trade.type)
                        .put("trade_quantity", trade.quantity)
                        .put("trade_price", Store.money(trade.price))
                        .put("symbol", scrip.symbol)
                        .put("series", scrip.series)
                        .put("instrument", scrip.isDerivative() ? scrip.instrument : "")
                        .put("expiry_date", scrip.expiry)
                        .put("strike_price", scrip.strike == 0 ? "" : Store.money(scrip.strike))
                        .put("option_type", scrip.optionType)
                        .put("trade_timestamp", time(trade.time))
                        .put("initiated_by", trade.userId)
                        .put("modified_by", trade.userId)
                        .put("order_identifier", trade.identifier));
            }
        }
        JSONObject answer = flat(true, "Trade book fetched.", list);
        answer.put("metadata", new JSONObject().put("total_records", list.length()));
        return answer;
    }

    // ---------------------------------------------------------------------------------------
    // Positions and holdings
    // ---------------------------------------------------------------------------------------

    Object positions(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return flat(false, SESSION_EXPIRED, new JSONArray());
        }
        JSONArray list = new JSONArray();
        synchronized (store) {
            for (Store.Position position : store.positions(user)) {
                Store.Scrip scrip = store.scrip(position.scrip);
                int net = position.netQuantity();
                double netValue = position.buyValue - position.sellValue;
                list.put(new JSONObject()
                        .put("exchange", scrip.exchange())
                        .put("preferred_exchange", scrip.exchange())
                        .put("scrip_token", scrip.token)
                        .put("preferred_scrip_token", scrip.token)
                        .put("product_type", position.product)
                        .put("symbol", scrip.symbol)
                        .put("series", scrip.series)
                        .put("market_lot", scrip.lot)
                        .put("gen_num", 1).put("gen_den", 1).put("price_num", 1).put("price_den", 1)
                        .put("reference_rate", 0)
                        .put("instrument", scrip.isDerivative() ? scrip.instrument : "")
                        .put("expiry_date", scrip.expiry.isEmpty() ? JSONObject.NULL : scrip.expiry)
                        .put("strike_price", scrip.strike == 0 ? "" : Store.money(scrip.strike))
                        .put("option_type", scrip.optionType)
                        .put("buy_quantity", position.buyQuantity)
                        .put("avg_buy_price", Store.money(position.averageBuy()))
                        .put("buy_value", Store.money(position.buyValue))
                        .put("sell_quantity", position.sellQuantity)
                        .put("avg_sell_price", Store.money(position.averageSell()))
                        .put("sell_value", Store.money(position.sellValue))
                        .put("net_quantity", net)
                        .put("net_price", Store.money(net == 0 ? 0 : netValue / net))
                        .put("net_value", Store.money(netValue))
                        .put("cf_buy_value", "0.00")
                        .put("cf_sell_value", "0.00")
                        .put("cf_net_price", "0.00")
                        .put("unsetteled_quantity", "0")
                        .put("multiplier", "1")
                        .put("daily_or_expiry", "DAILY"));
            }
        }
        return flat(true, "Positions fetched.", list);
    }

    Object convertPosition(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return flat(false, SESSION_EXPIRED, null);
        }
        JSONObject body = call.json();
        Store.Scrip scrip = store.scripByExchange(body.optString("exchange"), body.optInt("scrip_token"));
        if (scrip == null) {
            return flat(false, "Invalid scrip.", null);
        }
        try {
            store.convert(user, scrip.key(), body.optString("transaction_type").toUpperCase(Locale.ROOT), body.optInt("quantity"),
                    body.optString("old_product_type").toUpperCase(Locale.ROOT), body.optString("new_product_type").toUpperCase(Locale.ROOT));
            return flat(true, "Position converted successfully.", new JSONObject().put("orderId", "C" + store.next()));
        } catch (Store.Refusal refusal) {
            return flat(false, refusal.getMessage(), null);
        }
    }

    Object holdings(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            user = store.user(call.header("user_id"));
            if (user == null || store.session(call.header("Authorization")) == null) {
                return flat(false, SESSION_EXPIRED, new JSONArray());
            }
        }
        JSONArray list = new JSONArray();
        synchronized (store) {
            for (Store.Holding holding : user.holdings.values()) {
                Store.Scrip scrip = store.scrip(holding.scrip);
                if (scrip == null) {
                    continue;
                }
                JSONArray securities = new JSONArray();
                for (Store.Scrip same : store.allScrips()) {
                    if (!same.isDerivative() && !same.index && same.isin.equals(scrip.isin)) {
                        securities.put(new JSONObject().put("exchange", same.exchange()).put("scrip_token", String.valueOf(same.token)).put("symbol", same.symbol));
                    }
                }
                int quantity = holding.quantity + holding.t1Quantity;
                double invested = holding.averagePrice * quantity;
                double current = scrip.price * quantity;
                list.put(new JSONObject()
                        .put("isin", scrip.isin)
                        .put("security_info", securities)
                        .put("total_free", holding.quantity)
                        .put("dp_free", holding.quantity)
                        .put("pool_free", 0)
                        .put("t1_quantity", holding.t1Quantity)
                        .put("average_price", Store.money(holding.averagePrice))
                        .put("last_price", Store.money(scrip.price))
                        .put("pnl", Store.money(current - invested))
                        .put("current_value", Store.money(current))
                        .put("inv_value", Store.money(invested))
                        .put("product", "DELIVERY")
                        .put("collateral_quantity", 0)
                        .put("collateral_value", "0.00"));
            }
        }
        // this endpoint answers its status capitalised ("Success"), as the app's holdings call checks it
        return flat(true, "Holdings fetched.", list).put("status", "Success");
    }

    /** The holding of one ISIN, by where its shares are, as the stock view reads it. */
    Object stockView(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = caller(call);
        if (user == null) {
            return new JSONObject().put("status", 200).put("error", SESSION_EXPIRED)
                    .put("mcg_data", new JSONObject().put("status", false).put("result", new JSONArray()));
        }
        String isin = body.optString("isin");
        JSONArray result = new JSONArray();
        synchronized (store) {
            for (Store.Holding holding : user.holdings.values()) {
                Store.Scrip scrip = store.scrip(holding.scrip);
                if (scrip == null || !isin.isEmpty() && !isin.equalsIgnoreCase(scrip.isin)) {
                    continue;
                }
                StringBuilder others = new StringBuilder();
                for (Store.Scrip same : store.allScrips()) {
                    if (same != scrip && !same.isDerivative() && same.isin.equals(scrip.isin)) {
                        others.append(others.length() == 0 ? "" : ",").append(same.segment).append("-").append(same.token);
                    }
                }
                int total = holding.quantity + holding.t1Quantity;
                result.put(new JSONObject()
                        .put("sDPAvailable", String.valueOf(holding.quantity))
                        .put("sPOOLAvailable", "0")
                        .put("sRecvAvailable", String.valueOf(holding.t1Quantity))
                        .put("sCurRecvAvailable", "0")
                        .put("TOTALQUANTITY", String.valueOf(total))
                        .put("nTotalDPBlock", "0").put("nTotalPOOLBlock", "0").put("nTotalRecvBlock", "0").put("sCurRecvBlock", "0")
                        .put("TOTALBLOCKQUANTITY", "0")
                        .put("sDPFree", String.valueOf(holding.quantity))
                        .put("sPOOLFree", "0")
                        .put("sRecvFree", String.valueOf(holding.t1Quantity))
                        .put("sCurvRecvFree", "0")
                        .put("TOTALFREEQUANTITY", String.valueOf(store.sellable(user, scrip)))
                        .put("nBuyAvgPrice", holding.averagePrice)
                        .put("ISIN", scrip.isin)
                        .put("nMarketSegmentId", scrip.segment)
                        .put("nToken", scrip.token)
                        .put("sSeries", scrip.series)
                        .put("sSymbol", scrip.symbol)
                        .put("POOLPriority", 0)
                        .put("OtherSegmentTokens", others.toString())
                        .put("nPreferredMTMToken", scrip.token)
                        .put("nPreferredMTMMarketSegmentId", scrip.segment)
                        .put("nCollateralQty", 0)
                        .put("nCollateralPrice", 0.0)
                        .put("ClosePrice", scrip.close)
                        .put("nPOOLPledgeCollateralQty", 0)
                        .put("nDPPledgeCollateralQty", 0)
                        .put("TSC", 0.0));
            }
        }
        return new JSONObject().put("status", 200).put("error", JSONObject.NULL)
                .put("mcg_data", new JSONObject().put("status", true).put("result", result));
    }

    // ---------------------------------------------------------------------------------------
    // Option chain, futures and pivot points
    // ---------------------------------------------------------------------------------------

    static JSONObject common(int code, String message) throws Exception {
        return new JSONObject().put("responseCode", code).put("responseMessage", message);
    }

    static long expiryMillis(String expiry) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return format.parse(expiry).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String description(Store.Scrip scrip) {
        StringBuilder text = new StringBuilder(scrip.symbol);
        if (!scrip.expiry.isEmpty()) {
            text.append(" ").append(new SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH).format(new Date(expiryMillis(scrip.expiry))).toUpperCase(Locale.ROOT));
        }
        if (scrip.instrument.startsWith("OPT")) {
            text.append(" ").append(Store.money(scrip.strike)).append(" ").append(scrip.optionType);
        } else if (scrip.instrument.startsWith("FUT")) {
            text.append(" FUT");
        }
        return text.toString();
    }

    /** The underlying's symbol for a token: the scrip's own, or its underlying's. */
    private String symbolOf(String token) {
        for (Store.Scrip scrip : store.allScrips()) {
            if (String.valueOf(scrip.token).equals(token)) {
                return scrip.symbol;
            }
        }
        return token;
    }

    Object futureExpiry(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        String symbol = symbolOf(body.optString("token"));
        String instrument = body.optString("instrumentName");
        boolean options = "OPTION".equalsIgnoreCase(body.optString("type")) || instrument.startsWith("OPT");
        JSONArray futures = new JSONArray();
        JSONArray optionDates = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (Store.Scrip scrip : store.allScrips()) {
            if (!scrip.symbol.equals(symbol) || !scrip.isDerivative()) {
                continue;
            }
            if (scrip.instrument.startsWith("FUT") && !options) {
                futures.put(new JSONObject().put("id", scrip.key()).put("sSecurityDesc", description(scrip))
                        .put("nExpiryDate1", String.valueOf(expiryMillis(scrip.expiry))));
            } else if (scrip.instrument.startsWith("OPT") && options && !seen.contains(scrip.expiry)) {
                seen.add(scrip.expiry);
                optionDates.put(new JSONObject().put("key", String.valueOf(expiryMillis(scrip.expiry))).put("value", scrip.expiry));
            }
        }
        int total = options ? optionDates.length() : futures.length();
        return new JSONObject().put("total", total)
                .put("futureExpiryData", futures)
                .put("optionExpiryData", optionDates)
                .put("commonResponse", common(200, total == 0 ? "No contracts found." : "Success"));
    }

    Object optionChain(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        String symbol = body.optString("symbol");
        String expiry = body.optString("expiryDate");
        JSONArray chain = new JSONArray();
        for (Store.Scrip scrip : store.allScrips()) {
            if (!scrip.instrument.startsWith("OPT") || !scrip.symbol.equalsIgnoreCase(symbol)) {
                continue;
            }
            String millis = String.valueOf(expiryMillis(scrip.expiry));
            // the app asks by the API form of the date ("31DEC2026", MarketUtils.convertInDateFormat)
            SimpleDateFormat api = new SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH);
            api.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            String apiDate = api.format(new Date(expiryMillis(scrip.expiry))).toUpperCase(Locale.ROOT);
            if (!expiry.isEmpty() && !expiry.equals(millis) && !expiry.equals(scrip.expiry) && !expiry.equalsIgnoreCase(apiDate)) {
                continue;
            }
            chain.put(new JSONObject().put("id", scrip.key())
                    .put("nStrikePrice", String.valueOf(Math.round(scrip.strike * FeedServer.DECIMAL_LOCATOR)))
                    .put("sOptionType", scrip.optionType)
                    .put("sSecurityDesc", description(scrip))
                    .put("nExpiryDate1", millis));
        }
        return new JSONObject().put("total", chain.length()).put("optionChainData", chain)
                .put("commonResponse", common(200, chain.length() == 0 ? "No contracts found." : "Success"));
    }

    /** The previous session's open, high, low and close of the scrip. */
    Object pivotPoints(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.Scrip scrip = store.scrip(body.optString("mktSegmentId") + "-" + body.optString("token"));
        JSONArray pivots = new JSONArray();
        if (scrip != null) {
            synchronized (store) {
                pivots.put(new JSONObject().put("sSymbol", scrip.symbol).put("nMarketSegmentId", scrip.segment).put("nToken", scrip.token)
                        .put("PrevOpen", Store.money(scrip.close * 0.99)).put("PrevHigh", Store.money(scrip.close * 1.015))
                        .put("PrevLow", Store.money(scrip.close * 0.985)).put("PrevClose", Store.money(scrip.close)));
            }
        }
        return new JSONObject().put("status", 200).put("error", JSONObject.NULL)
                .put("mcg_data", new JSONObject().put("status", scrip != null).put("result", new JSONObject().put("pivot", pivots)));
    }
}
