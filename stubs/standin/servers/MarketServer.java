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
 * read by), the derivatives lists of the market API in the forms the derivative screens read
 * (expiry dates, underlyings, the option chain of an underlying and expiry, the future's value,
 * put-call ratios, futures at a premium or discount to cash, and the top movers among the seeded
 * contracts, and the seed's FII/DII derivative flows) and the app configuration. The equity
 * feeds that the seed's "equity_feeds" lists (path, rows) answer with those rows, and the FII and
 * DII cash flows of today, the week and the month are summed from its daily rows; the other feeds
 * (global indices, events, banners, sector performance ...) are answered as empty lists.
 */
public final class MarketServer {

    private final Store store;

    public MarketServer(Store store) {
        this.store = store;
        try (java.io.InputStream in = MarketServer.class.getResourceAsStream(Store.SEED)) {
            JSONObject seed = in == null ? new JSONObject()
                    : new JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            JSONObject flows = seed.optJSONObject("fii_dii_derivatives");
            fiiDiiDays = flows == null ? new JSONArray() : flows.getJSONArray("days");
            JSONObject feeds = seed.optJSONObject("equity_feeds");
            equityFeeds = feeds == null ? new JSONObject() : feeds;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the FII/DII flows of " + Store.SEED, e);
        }
    }

    /** The seed's days of FII/DII derivative flows, newest first. */
    private final JSONArray fiiDiiDays;

    /** The seed's equity feeds: a path prefix, the rows it answers with. */
    private final JSONObject equityFeeds;

    public void register(HttpFront http) {
        http.on("GET", "/v1/Gainers/*", call -> movers(call, "gainers"));
        http.on("GET", "/v1/losers/*", call -> movers(call, "losers"));
        http.on("GET", "/v1/MostActiveToppers/*", call -> movers(call, "active"));
        http.on("GET", "/v1/FiftyTwoWeekHigh/*", call -> movers(call, "high"));
        http.on("GET", "/v1/FiftyTwoWeekLow/*", call -> movers(call, "low"));
        http.on("GET", "/v1/GroupMaster/*", this::groups);
        http.on("GET", "/derivatives/getExpiryDate/*", this::expiryDates);
        http.on("GET", "/derivatives/getExpiryDatesOC/*", this::optionExpiryDates);
        http.on("GET", "/derivatives/getIndexListOC/*", this::underlyings);
        http.on("GET", "/derivatives/getOptionList/*", this::optionList);
        http.on("GET", "/derivatives/getFutValue/*", this::futureValue);
        http.on("GET", "/derivatives/getIndexForExpiryDate/*", this::underlyingsOfExpiry);
        http.on("GET", "/derivatives/v1/getTopGL/*", this::derivativeMovers);
        http.on("GET", "/derivatives/v1/getMostActive/*", this::derivativeMovers);
        http.on("GET", "/derivatives/v1/getputcallratio/*", this::putCallRatio);
        http.on("GET", "/derivatives/v1/getpremiumdiscount/*", this::premiumDiscount);
        http.on("GET", "/derivatives/v1/getfiidetails*", call -> fiiDii(false, 0));
        http.on("GET", "/derivatives/v1/getfiidiidetails/*", call -> fiiDii(true, McgDataServer.parseInt(call.restSegments().length > 0 ? call.restSegments()[0] : "0")));
        http.on("GET", "/equity/v1/getfiidetails/*", call -> cashFlows("FIICM"));
        http.on("GET", "/equity/v1/getdiidetails/*", call -> cashFlows("DIICM"));
        http.on("GET", "/v1/getappconfig", this::appConfig);
        for (String path : new String[]{"/carouselbanner/*", "/equity/*", "/derivatives/*"}) {
            http.on("*", path, this::noData);
        }
        for (java.util.Iterator<String> paths = equityFeeds.keys(); paths.hasNext(); ) {
            String path = paths.next();
            if (path.startsWith("/")) {
                http.on("GET", path + "*", call -> new JSONObject().put("status", true).put("success", true).put("data", equityFeeds.getJSONArray(path)));
            }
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
                        .put("val_traded", Store.round(scrip.tradedValue / 1e7))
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

    /** An expiry as the derivative screens show and send it back: "31 Dec 2026". */
    static String expiryText(String expiry) {
        SimpleDateFormat text = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        text.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return text.format(new Date(MiddlewareServer.expiryMillis(expiry)));
    }

    /** Whether a contract expires on the day the app sends: the epoch of that day's midnight on the device. */
    static boolean expiresOn(Store.Scrip scrip, String epoch) {
        try {
            return expiryText(scrip.expiry).equals(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(epoch))));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether a contract is of a type as the app names them: FUTIDX, FUTSTK, OPTIDX, OPTSTK, INDEX or STOCK. */
    static boolean ofType(Store.Scrip scrip, String type) {
        return type.isEmpty() || type.equals(scrip.instrument)
                || type.equals("INDEX") && scrip.instrument.endsWith("IDX") || type.equals("STOCK") && scrip.instrument.endsWith("STK");
    }

    /** The expiry dates of the seeded contracts of the path's type, nearest first, as text. */
    Object expiryDates(HttpFront.Call call) throws Exception {
        String type = call.restSegments().length > 0 ? call.restSegments()[0].toUpperCase(Locale.ROOT) : "";
        List<String> dates = new ArrayList<>();
        for (Store.Scrip scrip : sortedByExpiry()) {
            if (scrip.isDerivative() && ofType(scrip, type) && !dates.contains(expiryText(scrip.expiry))) {
                dates.add(expiryText(scrip.expiry));
            }
        }
        return new JSONObject().put("status", true).put("data", new JSONArray(dates));
    }

    /** The expiry dates of the option contracts of the path's underlying symbol. */
    Object optionExpiryDates(HttpFront.Call call) throws Exception {
        String symbol = call.restSegments().length > 0 ? call.restSegments()[0] : "";
        List<String> dates = new ArrayList<>();
        for (Store.Scrip scrip : sortedByExpiry()) {
            if (scrip.instrument.startsWith("OPT") && scrip.symbol.equalsIgnoreCase(symbol) && !dates.contains(expiryText(scrip.expiry))) {
                dates.add(expiryText(scrip.expiry));
            }
        }
        return new JSONObject().put("status", true).put("data", new JSONArray(dates));
    }

    private List<Store.Scrip> sortedByExpiry() {
        List<Store.Scrip> list = new ArrayList<>(store.allScrips());
        list.removeIf(scrip -> !scrip.isDerivative());
        list.sort(Comparator.comparing((Store.Scrip scrip) -> scrip.expiry));
        return list;
    }

    /** The underlying symbols with option contracts, of indices (/index) or stocks (/stock). */
    Object underlyings(HttpFront.Call call) throws Exception {
        boolean stock = call.rest.toLowerCase(Locale.ROOT).contains("stock");
        List<String> symbols = new ArrayList<>();
        for (Store.Scrip scrip : store.allScrips()) {
            if (scrip.instrument.startsWith("OPT") && scrip.instrument.endsWith(stock ? "STK" : "IDX") && !symbols.contains(scrip.symbol)) {
                symbols.add(scrip.symbol);
            }
        }
        return new JSONObject().put("status", true).put("data", new JSONArray(symbols));
    }

    /** The feed keys of the index futures expiring on the path's day (epoch milliseconds). */
    Object underlyingsOfExpiry(HttpFront.Call call) throws Exception {
        String epoch = call.restSegments().length > 0 ? call.restSegments()[0] : "";
        List<String> keys = new ArrayList<>();
        for (Store.Scrip scrip : store.allScrips()) {
            if (scrip.instrument.equals("FUTIDX") && expiresOn(scrip, epoch)) {
                keys.add(scrip.key());
            }
        }
        return new JSONObject().put("status", true).put("data", new JSONArray(keys));
    }

    private JSONObject contract(Store.Scrip scrip) throws Exception {
        return new JSONObject().put("key", scrip.key()).put("Symbol", scrip.symbol).put("Token", scrip.token)
                .put("desc", MiddlewareServer.description(scrip)).put("TickerName", scrip.name).put("InstrumentName", scrip.instrument)
                .put("ExpiryDate", MiddlewareServer.expiryMillis(scrip.expiry)).put("StrikePrice", scrip.strike)
                .put("OptionType", scrip.optionType).put("LastTradedPrice", scrip.price).put("PreviousClose", scrip.close)
                .put("OpenPrice", scrip.open).put("HighPrice", scrip.high).put("LowPrice", scrip.low)
                .put("OpenInterest", scrip.openInterest).put("ChangeInOpenInterest", scrip.openInterest / 20)
                .put("TotalTradedQty", scrip.volume).put("TotalTradedValue", (double) scrip.tradedValue)
                .put("LastTradedTime", (double) scrip.updated);
    }

    /** The option contracts of /SYMBOL/EXPIRY (the day's epoch), calls and puts apart. */
    Object optionList(HttpFront.Call call) throws Exception {
        String[] path = call.restSegments();
        String symbol = path.length > 0 ? path[0] : "";
        String expiry = path.length > 1 ? path[1] : "";
        JSONArray calls = new JSONArray();
        JSONArray puts = new JSONArray();
        synchronized (store) {
            for (Store.Scrip scrip : store.allScrips()) {
                if (scrip.instrument.startsWith("OPT") && scrip.symbol.equalsIgnoreCase(symbol) && expiresOn(scrip, expiry)) {
                    (scrip.optionType.equals("PE") ? puts : calls).put(contract(scrip));
                }
            }
        }
        return new JSONObject().put("status", true).put("data", new JSONObject().put("CALL", calls).put("PUT", puts));
    }

    /** The future of /SYMBOL/EXPIRY/TYPE: its key for the live price, and its price. */
    Object futureValue(HttpFront.Call call) throws Exception {
        String[] path = call.restSegments();
        String symbol = path.length > 0 ? path[0] : "";
        String expiry = path.length > 1 ? path[1] : "";
        String type = path.length > 2 ? path[2].toUpperCase(Locale.ROOT) : "";
        for (Store.Scrip scrip : store.allScrips()) {
            if (scrip.instrument.startsWith("FUT") && ofType(scrip, type) && scrip.symbol.equalsIgnoreCase(symbol) && expiresOn(scrip, expiry)) {
                return new JSONObject().put("status", true).put("key", scrip.key()).put("FP", scrip.price);
            }
        }
        return new JSONObject().put("status", false);
    }

    /** The contracts of /OPTIDX|OPTSTK/EXPIRY/COUNT with their underlying's put-call ratios. */
    Object putCallRatio(HttpFront.Call call) throws Exception {
        String[] path = call.restSegments();
        String type = path.length > 0 ? path[0].toUpperCase(Locale.ROOT) : "";
        String expiry = path.length > 1 ? path[1] : "";
        int count = path.length > 2 ? Math.max(1, McgDataServer.parseInt(path[2])) : 200;
        JSONArray data = new JSONArray();
        synchronized (store) {
            List<String> seen = new ArrayList<>();
            for (Store.Scrip scrip : store.allScrips()) {
                if (!scrip.instrument.equals(type) || !expiresOn(scrip, expiry) || seen.contains(scrip.symbol) || data.length() >= count) {
                    continue;
                }
                seen.add(scrip.symbol);
                long callOi = 0, putOi = 0, callQty = 0, putQty = 0;
                for (Store.Scrip option : store.allScrips()) {
                    if (option.instrument.equals(type) && option.symbol.equals(scrip.symbol) && option.expiry.equals(scrip.expiry)) {
                        if (option.optionType.equals("PE")) {
                            putOi += option.openInterest;
                            putQty += option.volume;
                        } else {
                            callOi += option.openInterest;
                            callQty += option.volume;
                        }
                    }
                }
                data.put(contract(scrip).put("CallTotalOI", callOi).put("PutTotalOI", putOi).put("CallTotalTradedQty", callQty)
                        .put("PutTotalTradedQty", putQty).put("OIPutCallRatio", callOi == 0 ? 0 : Store.round((double) putOi / callOi))
                        .put("PutCallRatio", callQty == 0 ? 0 : Store.round((double) putQty / callQty)));
            }
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    /** The futures of /premium|discount/FUTIDX|FUTSTK/EXPIRY/COUNT against their cash prices, widest first. */
    Object premiumDiscount(HttpFront.Call call) throws Exception {
        String[] path = call.restSegments();
        boolean premium = path.length == 0 || !path[0].equalsIgnoreCase("discount");
        String type = path.length > 1 ? path[1].toUpperCase(Locale.ROOT) : "";
        String expiry = path.length > 2 ? path[2] : "";
        int count = path.length > 3 ? Math.max(1, McgDataServer.parseInt(path[3])) : 200;
        List<JSONObject> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Scrip future : store.allScrips()) {
                Store.Scrip cash = future.underlying.isEmpty() ? null : store.scrip(future.underlying);
                if (!future.instrument.equals(type) || !expiresOn(future, expiry) || cash == null) {
                    continue;
                }
                double spread = future.price - cash.price;
                if (premium ? spread <= 0 : spread >= 0) {
                    continue;
                }
                rows.add(new JSONObject().put("key", future.key()).put("TickerName", future.name).put("desc", MiddlewareServer.description(future))
                        .put("PerChange", Store.round(spread * 100 / cash.price)).put("PreviousClose", future.close)
                        .put("LastTradedPrice", future.price).put("LastTradedTime", future.updated).put("FUTCP", future.changePercent())
                        .put("FUTCV", future.change()).put("OpenInterest", (double) future.openInterest)
                        .put("CashCP", cash.changePercent()).put("CashCV", cash.change()).put("CashLTP", cash.price));
            }
        }
        rows.sort(Comparator.comparingDouble((JSONObject row) -> Math.abs(row.optDouble("PerChange"))).reversed());
        return new JSONObject().put("status", true).put("totalcount", rows.size())
                .put("data", new JSONArray(rows.subList(0, Math.min(count, rows.size()))));
    }

    /** The derivative contracts moving most: keys of top gainers, top losers and most active by value and volume. */
    Object derivativeMovers(HttpFront.Call call) throws Exception {
        String type = call.restSegments().length > 0 ? call.restSegments()[0].toUpperCase(Locale.ROOT) : "";
        List<Store.Scrip> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Scrip scrip : store.allScrips()) {
                if (scrip.isDerivative() && ofType(scrip, type)) {
                    list.add(scrip);
                }
            }
        }
        JSONArray gainers = new JSONArray();
        JSONArray losers = new JSONArray();
        list.sort(Comparator.comparingDouble(Store.Scrip::changePercent).reversed());
        for (Store.Scrip scrip : list) {
            if (scrip.change() > 0) {
                gainers.put(scrip.key());
            }
        }
        list.sort(Comparator.comparingDouble(Store.Scrip::changePercent));
        for (Store.Scrip scrip : list) {
            if (scrip.change() < 0) {
                losers.put(scrip.key());
            }
        }
        JSONArray byValue = new JSONArray();
        list.sort(Comparator.comparingDouble((Store.Scrip s) -> s.tradedValue).reversed());
        list.forEach(scrip -> byValue.put(scrip.key()));
        JSONArray byVolume = new JSONArray();
        list.sort(Comparator.comparingDouble((Store.Scrip s) -> s.volume).reversed());
        list.forEach(scrip -> byVolume.put(scrip.key()));
        return new JSONObject().put("status", true).put("data", new JSONObject().put("TOPGainers", gainers)
                .put("TOPLosers", losers).put("MAVAL", byValue).put("MAVOL", byVolume));
    }

    /**
     * The FII/DII derivative flows: the latest day as one row per institution type (FII, then DII)
     * for the derivative dashboard, or (details) a row per day, of at most the given number of days
     * (0: all).
     */
    Object fiiDii(boolean details, int days) throws Exception {
        JSONArray data = new JSONArray();
        long dayMillis = 24L * 60 * 60 * 1000;
        long today = System.currentTimeMillis() / dayMillis * dayMillis;
        for (int i = 0; i < fiiDiiDays.length() && (details ? days <= 0 || i < days : i < 1); i++) {
            JSONObject day = fiiDiiDays.getJSONObject(i);
            long date = today - day.getInt("days_ago") * dayMillis;
            JSONObject fii = day.getJSONObject("FII");
            JSONObject dii = day.getJSONObject("DII");
            if (details) {
                data.put(new JSONObject().put("Date", date).put("FIIIndexFut", fii.getDouble("IndexFut"))
                        .put("FIIIndexOpt", fii.getDouble("IndexOpt")).put("FIIStockFut", fii.getDouble("StockFut"))
                        .put("FIIStockOpt", fii.getDouble("StockOpt"))
                        .put("FIICM", fii.getDouble("IndexFut") + fii.getDouble("IndexOpt") + fii.getDouble("StockFut") + fii.getDouble("StockOpt"))
                        .put("DIICM", dii.getDouble("IndexFut") + dii.getDouble("IndexOpt") + dii.getDouble("StockFut") + dii.getDouble("StockOpt")));
                continue;
            }
            for (String type : new String[]{"FII", "DII"}) {
                JSONObject flow = day.getJSONObject(type);
                data.put(new JSONObject().put("Type", type).put("FromDate", date).put("ToDate", date)
                        .put("IndexFutNetCash", String.valueOf(flow.getDouble("IndexFut")))
                        .put("IndexOptNetCash", String.valueOf(flow.getDouble("IndexOpt")))
                        .put("StockFutNetCash", String.valueOf(flow.getDouble("StockFut")))
                        .put("StockOptNetCash", String.valueOf(flow.getDouble("StockOpt"))));
            }
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    /**
     * The net cash flows of one institution type (the field of the seed's daily FII/DII rows) as
     * the equity tab lists them: the latest day (Today), and the sums of the days of the week and
     * the month up to it, each from its first seeded day to the latest.
     */
    Object cashFlows(String field) throws Exception {
        JSONArray days = equityFeeds.optJSONArray("/equity/v1/getfiidiidetails/");
        JSONArray data = new JSONArray();
        long day = 24L * 60 * 60 * 1000;
        long latest = 0;
        for (int i = 0; days != null && i < days.length(); i++) {
            latest = Math.max(latest, days.getJSONObject(i).getLong("Date"));
        }
        String[] periods = {"Today", "Week", "Month"};
        int[] lengths = {1, 7, 30};
        for (int p = 0; days != null && days.length() > 0 && p < periods.length; p++) {
            double net = 0;
            long first = latest;
            for (int i = 0; i < days.length(); i++) {
                JSONObject row = days.getJSONObject(i);
                if (row.getLong("Date") > latest - lengths[p] * day) {
                    net += row.getDouble(field);
                    first = Math.min(first, row.getLong("Date"));
                }
            }
            data.put(new JSONObject().put("Type", periods[p]).put("FromDate", first).put("ToDate", latest).put("NetCash", Store.round(net)));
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
