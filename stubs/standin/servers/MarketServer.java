package standin.servers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for the market data APIs: the market movers of the marketdata host (gainers,
 * losers, most active by value or volume, 52-week highs and lows, and the index groups they are
 * read by), the derivatives lists of the market API (expiry dates, underlyings, contracts and
 * top movers among the seeded contracts) and the app configuration. Feeds the seed has no data for
 * (FII/DII flows, global indices, bulk deals, corporate events, banners, sector performance) are
 * answered as empty lists.
 */
public final class MarketServer {

    private final Store store;

    public MarketServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("GET", "/v1/Gainers/*", call -> movers(call, "gainers"));
        http.on("GET", "/v1/losers/*", call -> movers(call, "losers"));
        http.on("GET", "/v1/MostActiveToppers/*", call -> movers(call, "active"));
        http.on("GET", "/v1/FiftyTwoWeekHigh/*", call -> movers(call, "high"));
        http.on("GET", "/v1/FiftyTwoWeekLow/*", call -> movers(call, "low"));
        http.on("GET", "/v1/GroupMaster/*", this::groups);
        http.on("GET", "/derivatives/getExpiryDate/*", this::expiryDates);
        http.on("GET", "/derivatives/getExpiryDatesOC/*", this::expiryDates);
        http.on("GET", "/derivatives/getIndexListOC/*", this::underlyings);
        http.on("GET", "/derivatives/getOptionList/*", this::optionList);
        http.on("GET", "/derivatives/v1/getTopGL/*", this::derivativeMovers);
        http.on("GET", "/derivatives/v1/getMostActive/*", this::derivativeMovers);
        http.on("GET", "/v1/getappconfig", this::appConfig);
        for (String path : new String[]{"/carouselbanner/*", "/equity/*", "/derivatives/*"}) {
            http.on("*", path, this::noData);
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    /** The cash scrips of the path's exchange and index group: /EXCHANGE/GROUP/... */
    private List<Store.Scrip> universe(String[] path) {
        String exchange = path.length > 0 ? path[0].toUpperCase(Locale.ROOT) : "NSE";
        String group = path.length > 1 ? path[1] : "";
        Store.Scrip index = null;
        for (Store.Scrip scrip : store.allScrips()) {
            if (scrip.index && (scrip.symbol.equalsIgnoreCase(group) || scrip.name.equalsIgnoreCase(group) || String.valueOf(scrip.token).equals(group))) {
                index = scrip;
            }
        }
        List<Store.Scrip> list = new ArrayList<>();
        for (Store.Scrip scrip : store.allScrips()) {
            if (scrip.index || scrip.isDerivative() || !scrip.exchange().startsWith(exchange)) {
                continue;
            }
            if (index != null && !index.constituents.contains(scrip.key())) {
                continue;
            }
            list.add(scrip);
        }
        return list;
    }

    Object movers(HttpFront.Call call, String kind) throws Exception {
        String[] path = call.restSegments();
        int count = path.length == 0 ? 10 : Math.max(1, McgDataServer.parseInt(path[path.length - 1]));
        List<Store.Scrip> list;
        synchronized (store) {
            list = universe(path);
            Comparator<Store.Scrip> order;
            switch (kind) {
                case "gainers":
                    list.removeIf(s -> s.change() <= 0);
                    order = Comparator.comparingDouble(Store.Scrip::changePercent).reversed();
                    break;
                case "losers":
                    list.removeIf(s -> s.change() >= 0);
                    order = Comparator.comparingDouble(Store.Scrip::changePercent);
                    break;
                case "high":
                    order = Comparator.comparingDouble(s -> s.price / s.high52);
                    order = order.reversed();
                    break;
                case "low":
                    order = Comparator.comparingDouble(s -> s.price / s.low52);
                    break;
                default:
                    boolean byValue = path.length > 2 && path[2].equalsIgnoreCase("value");
                    order = Comparator.comparingDouble((Store.Scrip s) -> byValue ? s.tradedValue : s.volume).reversed();
            }
            list.sort(order);
            JSONArray data = new JSONArray();
            for (Store.Scrip scrip : list.subList(0, Math.min(count, list.size()))) {
                data.put(new JSONObject()
                        .put("Stk_Exchange", scrip.exchange().startsWith("BSE") ? "BSE" : "NSE")
                        .put("sc_code", String.valueOf(scrip.token))
                        .put("symbol", scrip.symbol)
                        .put("Upd_Time", time(scrip.updated))
                        .put("perchg", scrip.changePercent())
                        .put("netchg", scrip.change())
                        .put("vol_traded", (double) scrip.volume)
                        .put("val_traded", (double) scrip.tradedValue)
                        .put("52WeekHigh", scrip.high52)
                        .put("52WeekLow", scrip.low52)
                        .put("day_price", scrip.price)
                        .put("KEY", scrip.key()));
            }
            return new JSONObject().put("success", true).put("status", "success").put("message", "ok").put("responsecode", "200").put("data", data);
        }
    }

    Object groups(HttpFront.Call call) throws Exception {
        String exchange = call.rest.replace("/", "").toUpperCase(Locale.ROOT);
        JSONArray data = new JSONArray();
        for (Store.Scrip scrip : store.allScrips()) {
            if (scrip.index && scrip.exchange().startsWith(exchange)) {
                data.put(new JSONObject().put("Group_Symbol", scrip.symbol).put("Group_Name", scrip.name)
                        .put("Indexcode", (double) scrip.token).put("exchange", exchange));
            }
        }
        return new JSONObject().put("success", true).put("status", "success").put("message", "ok").put("responsecode", "200").put("data", data);
    }

    /** Expiry dates (epoch milliseconds and text) of the seeded contracts of the path's type. */
    Object expiryDates(HttpFront.Call call) throws Exception {
        String type = call.restSegments().length > 0 ? call.restSegments()[0].toUpperCase(Locale.ROOT) : "";
        JSONArray data = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (Store.Scrip scrip : store.allScrips()) {
            boolean wanted = type.isEmpty() || type.equals(scrip.instrument)
                    || type.equals("INDEX") && scrip.instrument.endsWith("IDX") || type.equals("STOCK") && scrip.instrument.endsWith("STK");
            if (scrip.isDerivative() && wanted && !seen.contains(scrip.expiry)) {
                seen.add(scrip.expiry);
                data.put(new JSONObject().put("expiryDate", MiddlewareServer.expiryMillis(scrip.expiry)).put("expiry", scrip.expiry));
            }
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    Object underlyings(HttpFront.Call call) throws Exception {
        boolean stock = call.rest.toLowerCase(Locale.ROOT).contains("stock");
        JSONArray data = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (Store.Scrip scrip : store.allScrips()) {
            if (scrip.instrument.startsWith("OPT") && scrip.instrument.endsWith(stock ? "STK" : "IDX") && !seen.contains(scrip.symbol)) {
                seen.add(scrip.symbol);
                data.put(new JSONObject().put("symbol", scrip.symbol).put("name", scrip.name).put("underlying", scrip.underlying));
            }
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    /** The option contracts of /SYMBOL/EXPIRY with their prices. */
    Object optionList(HttpFront.Call call) throws Exception {
        String[] path = call.restSegments();
        String symbol = path.length > 0 ? path[0] : "";
        String expiry = path.length > 1 ? path[1] : "";
        JSONArray data = new JSONArray();
        synchronized (store) {
            for (Store.Scrip scrip : store.allScrips()) {
                if (!scrip.instrument.startsWith("OPT") || !symbol.isEmpty() && !scrip.symbol.equalsIgnoreCase(symbol)) {
                    continue;
                }
                if (!expiry.isEmpty() && !expiry.equals(scrip.expiry) && !expiry.equals(String.valueOf(MiddlewareServer.expiryMillis(scrip.expiry)))) {
                    continue;
                }
                data.put(new JSONObject().put("key", scrip.key()).put("symbol", scrip.symbol).put("strikePrice", scrip.strike)
                        .put("optionType", scrip.optionType).put("expiry", scrip.expiry).put("ltp", scrip.price)
                        .put("change", scrip.change()).put("changePercent", scrip.changePercent()).put("oi", scrip.openInterest).put("volume", scrip.volume));
            }
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    Object derivativeMovers(HttpFront.Call call) throws Exception {
        JSONArray data = new JSONArray();
        synchronized (store) {
            List<Store.Scrip> list = new ArrayList<>();
            for (Store.Scrip scrip : store.allScrips()) {
                if (scrip.isDerivative()) {
                    list.add(scrip);
                }
            }
            list.sort(Comparator.comparingDouble((Store.Scrip s) -> Math.abs(s.changePercent())).reversed());
            for (Store.Scrip scrip : list) {
                data.put(new JSONObject().put("key", scrip.key()).put("symbol", scrip.symbol).put("instrument", scrip.instrument)
                        .put("expiry", scrip.expiry).put("strikePrice", scrip.strike).put("optionType", scrip.optionType)
                        .put("ltp", scrip.price).put("change", scrip.change()).put("changePercent", scrip.changePercent())
                        .put("volume", scrip.volume).put("oi", scrip.openInterest));
            }
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    Object appConfig(HttpFront.Call call) throws Exception {
        return new JSONObject().put("status", true).put("data", new JSONObject().put("maintenance", false).put("minAppVersion", 1));
    }

    Object noData(HttpFront.Call call) throws Exception {
        return new JSONObject().put("status", true).put("success", true).put("message", "No data").put("data", new JSONArray());
    }
}
