package standin.servers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in servers: the state that every stand-in back end shares, in memory. It is seeded from
 * the made-up data file stubs/standin-servers-seed.json (users with their passwords, MPINs, funds,
 * holdings, watchlists and alerts; scrips and indices with their prices) and then changes only
 * through the requests the app sends and the price ticks: prices move a few ticks at a time, an
 * accepted order is filled at its scrip's price as a plain exchange would fill it, and trades,
 * positions, holdings and funds follow from the fills.
 * <p>
 * Every method that reads or changes the state holds the store's lock.
 */
public final class Store {

    public static final String SEED = "/standin-servers-seed.json";

    /** Exchange segment names by segment id, as the app's Decoder.getExchangeMapping maps them. */
    static final Map<Integer, String> EXCHANGES = new LinkedHashMap<>();

    static {
        EXCHANGES.put(1, "NSE_EQ");
        EXCHANGES.put(2, "NSE_FO");
        EXCHANGES.put(3, "BSE_EQ");
        EXCHANGES.put(4, "BSE_FO");
        EXCHANGES.put(5, "MCX_FO");
        EXCHANGES.put(7, "NCDEX_FO");
        EXCHANGES.put(13, "NSE_CUR");
        EXCHANGES.put(38, "BSE_CUR");
        EXCHANGES.put(33, "NSE_OTS");
    }

    /** Refusal of a request, with the message that the app shows. */
    public static final class Refusal extends Exception {
        public final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final class Scrip {
        public int segment;
        public int token;
        public String symbol;
        public String series;
        public String name;
        public String instrument;
        public String isin = "";
        public String coCode = "0";
        public String expiry = "";
        public double strike;
        public String optionType = "";
        public String underlying = "";
        public boolean index;
        public List<String> constituents = new ArrayList<>();
        public int lot = 1;
        public double tick = 0.05;
        public double price;
        public double close;
        public double open;
        public double high;
        public double low;
        public double high52;
        public double low52;
        public long volume;
        public long tradedValue;
        public long openInterest;
        public long totalBuyQuantity;
        public long totalSellQuantity;
        public long updated;
        public int cloudId;
        public boolean banned;
        /** price history: {time in millis, price, traded quantity}, oldest first */
        public final List<double[]> history = new ArrayList<>();

        public String key() {
            return segment + "-" + token;
        }

        public String exchange() {
            String name = EXCHANGES.get(segment);
            return name == null ? String.valueOf(segment) : name;
        }

        public double change() {
            return round(price - close);
        }

        public double changePercent() {
            return close == 0 ? 0 : round((price - close) * 100 / close);
        }

        /** The lower and upper circuit limits: 20% either side of the previous close, on the tick. */
        public double lowerCircuit() {
            return onTick(close * 0.8);
        }

        public double upperCircuit() {
            return onTick(close * 1.2);
        }

        double onTick(double value) {
            return round(Math.round(value / tick) * tick);
        }

        public boolean isOnTick(double value) {
            double steps = value / tick;
            return Math.abs(steps - Math.round(steps)) < 1e-6;
        }

        public boolean isDerivative() {
            return instrument.startsWith("FUT") || instrument.startsWith("OPT");
        }
    }

    public static final class Watchlist {
        public int id;
        public String name;
        public boolean isDefault;
        public final List<String> scrips = new ArrayList<>();
        public int version = 1;
        public long created;
        public long updated;
    }

    public static final class Holding {
        public String scrip;
        public int quantity;
        public int t1Quantity;
        public double averagePrice;
    }

    /** A price alert, with the fields the app's alert requests send and its delta sync reads. */
    public static final class Alert {
        public long cloudId;
        public String scrip;
        public String operator;
        public String value;
        public long validTill;
        public String frequency = "ONCE";
        public int statusId = 1;
        public String messageType = "REGISTER";
        public String message = "";
        public String remarks = "";
        public String description = "";
        public String searchDescription = "";
        public long created;
        public long updated;
        public double triggeredLtp;
        public long triggeredTime;

        boolean reached(Scrip scrip) {
            double limit;
            try {
                limit = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return false;
            }
            return operator.startsWith(">") ? scrip.price >= limit : operator.startsWith("<") && scrip.price <= limit;
        }

        boolean active(long now) {
            return "REGISTER".equalsIgnoreCase(messageType) && validTill > now && triggeredTime == 0;
        }
    }

    public static final class Order {
        public String id;
        public String userId;
        public String scrip;
        public String side;
        public String product;
        public String type;
        public int quantity;
        public double price;
        public double triggerPrice;
        public int disclosedQuantity;
        public String validity = "DAY";
        public int validityDays;
        public boolean amo;
        public String status;
        public String reason = "";
        public int tradedQuantity;
        public double averagePrice;
        public String exchangeOrderNo = "";
        public long created;
        public long updated;
        public boolean triggered;
        public String identifier = "";
        /** A bracket order's exit leg: the bracket order's id, and 10 (stop-loss) or 11 (profit). */
        public String parentId = "";
        public int leg;
        public final List<String> history = new ArrayList<>();

        public int pendingQuantity() {
            return isOpen() ? quantity - tradedQuantity : 0;
        }

        public boolean isOpen() {
            return "PENDING".equals(status) || "AMOACCEPTED".equals(status);
        }

        public boolean isBuy() {
            return "BUY".equals(side);
        }

        public boolean isMarket() {
            return type.endsWith("MKT");
        }

        public boolean isStopLoss() {
            return type.startsWith("SL");
        }
    }

    public static final class Trade {
        public String id;
        public String orderId;
        public String userId;
        public String scrip;
        public String side;
        public String product;
        public String type;
        public int quantity;
        public double price;
        public long time;
        public String exchangeOrderNo;
        public String identifier;
        /** a delivery sale's shares at their average buying price (its realised gain is its value less this) */
        public double cost;
    }

    public static final class User {
        public String id;
        public String password;
        public String mpin;
        public String name;
        public String mobile;
        public String email;
        public String pan;
        public String groupId;
        public String groupCode;
        public String userCode;
        public String participantCode;
        public String dpId;
        public String dematAccount;
        /** the demat account's power of attorney and DDPI ("Y" or "N"), as the profile and the client status give them */
        public String poa = "Y";
        public String ddpi = "Y";
        public String birthDate = "";
        public String address = "";
        public String city = "";
        public String pinCode = "";
        public String state = "";
        public String bank;
        public String bankAccount;
        public String ifsc;
        public double cash;
        public double payIn;
        public double payOut;
        public double realized;
        public List<String> exchanges = new ArrayList<>();
        public List<String> products = new ArrayList<>();
        public final Map<String, Holding> holdings = new LinkedHashMap<>();
        public final List<Watchlist> watchlists = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Trade> trades = new ArrayList<>();
        public final List<Alert> alerts = new ArrayList<>();
        public final List<String> fingerprintDevices = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public int wrongPasswords;
        public int wrongMpins;
        public boolean guest;

    }

    /** A request to pay out funds to the user's bank. */
    public static final class Withdrawal {
        public int id;
        public String firm;
        public double amount;
        public String status = "PENDING";
        public String mode = "NEFT";
        public long time;
    }

    /** A position: the day's trades of one scrip and product, netted. */
    public static final class Position {
        public String scrip;
        public String product;
        public int buyQuantity;
        public double buyValue;
        public int sellQuantity;
        public double sellValue;

        public int netQuantity() {
            return buyQuantity - sellQuantity;
        }

        public double averageBuy() {
            return buyQuantity == 0 ? 0 : round(buyValue / buyQuantity);
        }

        public double averageSell() {
            return sellQuantity == 0 ? 0 : round(sellValue / sellQuantity);
        }
    }

    /** A news item or an exchange announcement of a company. */
    public static final class News {
        public int id;
        public String coCode;
        public String section = "";
        public String subsection = "";
        public String head;
        public String summary;
        public long time;
    }

    /** A research call: a buy or sell idea on a scrip with its entry, targets and stop loss. */
    public static final class ResearchCall {
        public int id;
        public String scrip;
        public String segment;
        public String category;
        public String uiCategory;
        public String type;
        public double entryLow;
        public double entryHigh;
        public final List<Double> targets = new ArrayList<>();
        public double stopLoss;
        public long sent;
        public int validity;
        public final List<String> tips = new ArrayList<>();
        /** set when the price reached a target or the stop loss */
        public String result = "";
        public double closePrice;
        public long closed;

        public boolean isOpen() {
            return result.isEmpty();
        }
    }

    public interface PriceListener {
        void moved(Scrip scrip);
    }

    public interface OrderListener {
        /** An order changed state; trade is the fill that changed it, or null. */
        void changed(User user, Order order, Trade trade);
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Scrip> scrips = new LinkedHashMap<>();
    /**
     * The exchange's OFS window: the offers for sale open for bids (the seed's public_issues.ofs,
     * prices in paise) and a scrip for each on NSE_OTS, by scrip key. Kept apart from the traded
     * scrips: their prices don't move and bids are not filled.
     */
    final Map<String, JSONObject> offers = new LinkedHashMap<>();
    final Map<String, Scrip> offerScrips = new LinkedHashMap<>();
    public final List<News> news = new ArrayList<>();
    public final List<News> announcements = new ArrayList<>();
    public final List<ResearchCall> researchCalls = new ArrayList<>();
    /** access token to user id */
    final Map<String, String> sessions = new LinkedHashMap<>();
    /** register token of a checked password to user id */
    final Map<String, String> registerTokens = new LinkedHashMap<>();
    /** user id or mobile number to the OTP last sent to it */
    final Map<String, String> otps = new LinkedHashMap<>();
    /** token of a verified OTP to user id */
    final Map<String, String> otpTokens = new LinkedHashMap<>();

    final List<PriceListener> priceListeners = new CopyOnWriteArrayList<>();
    final List<OrderListener> orderListeners = new CopyOnWriteArrayList<>();

    private final Random random;
    private final SecureRandom tokens = new SecureRandom();
    private long sequence = 1;
    private int nextCloudId = 1;

    Store(long seed) {
        this.random = new Random(seed);
    }

    /** A store seeded from the data file on the class path. */
    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException(SEED + " is not on the class path");
            }
            Store store = new Store(7);
            store.load(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            return store;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the stand-in seed " + SEED, e);
        }
    }

    synchronized void load(JSONObject seed) throws JSONException {
        long now = System.currentTimeMillis();
        JSONArray list = seed.getJSONArray("scrips");
        for (int i = 0; i < list.length(); i++) {
            Scrip scrip = scripFrom(list.getJSONObject(i), now);
            scrips.put(scrip.key(), scrip);
        }
        list = seed.getJSONArray("indices");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            o.put("instrument", "INDEX");
            o.put("series", "");
            Scrip scrip = scripFrom(o, now);
            scrip.index = true;
            JSONArray members = o.optJSONArray("constituents");
            for (int j = 0; members != null && j < members.length(); j++) {
                scrip.constituents.add(members.getString(j));
            }
            scrips.put(scrip.key(), scrip);
        }
        JSONObject issues = seed.optJSONObject("public_issues");
        JSONArray ofs = issues == null ? null : issues.optJSONArray("ofs");
        for (int i = 0; ofs != null && i < ofs.length(); i++) {
            JSONObject offer = ofs.getJSONObject(i);
            Scrip scrip = new Scrip();
            scrip.segment = 33;
            scrip.token = offer.getInt("Token");
            scrip.symbol = offer.getString("Symbol");
            scrip.name = scrip.symbol;
            scrip.series = offer.optString("Series");
            scrip.instrument = "";
            scrip.tick = offer.getInt("PriceTick") / 100.0;
            scrip.price = scrip.close = offer.getDouble("FloorPrice") / 100;
            offerScrips.put(scrip.key(), scrip);
            offers.put(scrip.key(), offer);
        }
        loadNews(seed.optJSONArray("news"), news, now);
        loadNews(seed.optJSONArray("announcements"), announcements, now);
        JSONArray calls = seed.optJSONArray("research_calls");
        for (int i = 0; calls != null && i < calls.length(); i++) {
            JSONObject o = calls.getJSONObject(i);
            ResearchCall call = new ResearchCall();
            call.id = o.getInt("call_id");
            call.scrip = o.getString("scrip");
            call.segment = o.getString("segment");
            call.category = o.getString("category");
            call.uiCategory = o.getString("ui_category");
            call.type = o.getString("type");
            JSONArray entry = o.getJSONArray("entry");
            call.entryLow = entry.getDouble(0);
            call.entryHigh = entry.getDouble(entry.length() - 1);
            JSONArray targets = o.getJSONArray("targets");
            for (int j = 0; j < targets.length(); j++) {
                call.targets.add(targets.getDouble(j));
            }
            call.stopLoss = o.getDouble("stop_loss");
            call.sent = now - o.optInt("days_ago", 0) * 86_400_000L - 3_600_000L;
            call.validity = o.optInt("validity", 30);
            call.tips.addAll(strings(o.optJSONArray("tips") == null ? new JSONArray() : o.getJSONArray("tips")));
            // a call that the seed gives as already closed: its result, price and day
            call.result = o.optString("result", "");
            call.closePrice = o.optDouble("close_price", 0);
            call.closed = call.isOpen() ? 0 : now - o.optInt("closed_days_ago", 0) * 86_400_000L - 3_600_000L;
            researchCalls.add(call);
        }
        list = seed.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            User user = new User();
            user.id = o.getString("user_id").toUpperCase(Locale.ROOT);
            user.password = o.getString("password");
            user.mpin = o.optString("mpin", "");
            user.name = o.getString("name");
            user.mobile = o.getString("mobile");
            user.email = o.getString("email");
            user.pan = o.getString("pan");
            user.groupId = o.getString("group_id");
            user.groupCode = o.getString("group_code");
            user.userCode = o.getString("user_code");
            user.participantCode = o.getString("participant_code");
            user.dpId = o.getString("dp_id");
            user.birthDate = o.optString("dob", "");
            user.address = o.optString("address", "");
            user.city = o.optString("city", "");
            user.pinCode = o.optString("pin", "");
            user.state = o.optString("state", "");
            user.dematAccount = o.getString("demat_account");
            user.poa = o.optString("poa", "Y");
            user.ddpi = o.optString("ddpi", "Y");
            user.bank = o.getString("bank");
            user.bankAccount = o.getString("bank_account");
            user.ifsc = o.getString("ifsc");
            user.cash = o.getDouble("cash");
            user.exchanges = strings(o.getJSONArray("exchanges"));
            user.products = strings(o.getJSONArray("products"));
            JSONArray holdings = o.getJSONArray("holdings");
            for (int j = 0; j < holdings.length(); j++) {
                JSONObject h = holdings.getJSONObject(j);
                Holding holding = new Holding();
                holding.scrip = h.getString("scrip");
                holding.quantity = h.getInt("quantity");
                holding.averagePrice = h.getDouble("average_price");
                user.holdings.put(holding.scrip, holding);
            }
            JSONArray watchlists = o.getJSONArray("watchlists");
            for (int j = 0; j < watchlists.length(); j++) {
                JSONObject w = watchlists.getJSONObject(j);
                Watchlist watchlist = new Watchlist();
                watchlist.id = j + 1;
                watchlist.name = w.getString("name");
                watchlist.isDefault = w.optBoolean("default");
                watchlist.scrips.addAll(strings(w.getJSONArray("scrips")));
                watchlist.created = now;
                watchlist.updated = now;
                user.watchlists.add(watchlist);
            }
            JSONArray alerts = o.getJSONArray("alerts");
            for (int j = 0; j < alerts.length(); j++) {
                JSONObject a = alerts.getJSONObject(j);
                Alert alert = new Alert();
                alert.cloudId = next();
                alert.scrip = a.getString("scrip");
                alert.operator = a.getString("operator");
                alert.value = a.getString("value");
                alert.frequency = a.optString("frequency", "ONCE");
                alert.validTill = now + a.optInt("valid_days", 30) * 86_400_000L;
                alert.created = now;
                alert.updated = now;
                user.alerts.add(alert);
            }
            users.put(user.id, user);
        }
    }

    private void loadNews(JSONArray list, List<News> into, long now) throws JSONException {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            News item = new News();
            item.id = into.size() + 1;
            item.coCode = o.getString("co_code");
            item.section = o.optString("section", "");
            item.subsection = o.optString("subsection", "");
            item.head = o.getString("head");
            item.summary = o.getString("summary");
            String[] time = o.optString("time", "09:30").split(":");
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.setTimeInMillis(now - o.optInt("days_ago", 1) * 86_400_000L);
            day.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
            day.set(java.util.Calendar.MINUTE, Integer.parseInt(time[1]));
            item.time = day.getTimeInMillis();
            into.add(item);
        }
    }

    private Scrip scripFrom(JSONObject o, long now) throws JSONException {
        Scrip scrip = new Scrip();
        scrip.segment = o.getInt("segment");
        scrip.token = o.getInt("token");
        scrip.symbol = o.getString("symbol");
        scrip.series = o.optString("series", "");
        scrip.name = o.getString("name");
        scrip.instrument = o.getString("instrument");
        scrip.isin = o.optString("isin", "");
        scrip.coCode = o.optString("co_code", "0");
        scrip.expiry = o.optString("expiry", "");
        scrip.strike = o.optDouble("strike", 0);
        scrip.optionType = o.optString("option_type", "");
        scrip.underlying = o.optString("underlying", "");
        scrip.lot = o.optInt("lot", 1);
        scrip.tick = o.optDouble("tick", 0.05);
        scrip.price = o.getDouble("price");
        scrip.close = o.getDouble("close");
        scrip.open = o.optDouble("open", scrip.close);
        scrip.high = Math.max(scrip.price, scrip.open);
        scrip.low = Math.min(scrip.price, scrip.open);
        scrip.high52 = round(Math.max(scrip.high, scrip.close) * 1.25);
        scrip.low52 = round(Math.min(scrip.low, scrip.close) * 0.75);
        scrip.volume = 1000L * (10 + random.nextInt(900));
        scrip.tradedValue = Math.round(scrip.volume * scrip.price);
        scrip.openInterest = scrip.isDerivative() ? 100L * scrip.lot * (10 + random.nextInt(90)) : 0;
        scrip.totalBuyQuantity = 100L * (50 + random.nextInt(500));
        scrip.totalSellQuantity = 100L * (50 + random.nextInt(500));
        scrip.updated = now;
        scrip.cloudId = nextCloudId++;
        scrip.banned = o.optBoolean("banned", false);
        // six hours of minute prices that walk from the open to the seeded price
        int minutes = 360;
        double walk = 0;
        double[] steps = new double[minutes];
        for (int i = 0; i < minutes; i++) {
            walk += (random.nextDouble() - 0.5) * scrip.close * 0.004;
            steps[i] = walk;
        }
        for (int i = 0; i < minutes; i++) {
            double t = (double) (i + 1) / minutes;
            double bridge = steps[i] - t * steps[minutes - 1];
            double price = Math.max(scrip.tick, scrip.onTick(scrip.open + (scrip.price - scrip.open) * t + bridge));
            scrip.history.add(new double[]{now - (minutes - i) * 60_000L, price, scrip.lot * (1 + random.nextInt(200))});
            scrip.high = Math.max(scrip.high, price);
            scrip.low = Math.min(scrip.low, price);
        }
        return scrip;
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    public static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    synchronized long next() {
        return sequence++;
    }

    // ---------------------------------------------------------------------------------------
    // Users, sessions and one-time passwords
    // ---------------------------------------------------------------------------------------

    public synchronized User user(String userId) {
        return userId == null ? null : users.get(userId.trim().toUpperCase(Locale.ROOT));
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByPan(String pan) {
        for (User user : users.values()) {
            if (user.pan.equalsIgnoreCase(pan)) {
                return user;
            }
        }
        return null;
    }

    synchronized String newToken(String prefix) {
        byte[] bytes = new byte[16];
        tokens.nextBytes(bytes);
        StringBuilder text = new StringBuilder(prefix);
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    synchronized String openSession(User user) {
        String token = newToken("at-");
        sessions.put(token, user.id);
        return token;
    }

    /** The user whose session the access token is, or null for an unknown or closed session. */
    public synchronized User session(String accessToken) {
        if (accessToken == null) {
            return null;
        }
        String token = accessToken.startsWith("Bearer ") ? accessToken.substring(7).trim() : accessToken.trim();
        String userId = sessions.get(token);
        return userId == null ? null : users.get(userId);
    }

    /** Ends the user's sessions (a logout, a password reset, or a session timed out on the server). */
    public synchronized void closeSessions(User user) {
        sessions.values().removeIf(id -> id.equals(user.id));
    }

    synchronized String registerToken(User user) {
        String token = newToken("rt-");
        registerTokens.put(token, user.id);
        return token;
    }

    synchronized User registered(String registerToken) {
        String userId = registerToken == null ? null : registerTokens.get(registerToken);
        return userId == null ? null : users.get(userId);
    }

    /** Sends (here: keeps and logs) a fresh six-digit OTP for the user id or mobile number. */
    public synchronized String sendOtp(String to) {
        String otp = String.format(Locale.ROOT, "%06d", tokens.nextInt(1_000_000));
        otps.put(to.toUpperCase(Locale.ROOT), otp);
        StandIns.log("OTP for " + to + ": " + otp);
        return otp;
    }

    /** The OTP last sent to the user id or mobile number, as the SMS would show it. */
    public synchronized String lastOtp(String to) {
        return otps.get(to.toUpperCase(Locale.ROOT));
    }

    /** Checks an OTP; a right one is used up and gives a token that later requests show. */
    synchronized String verifyOtp(String to, String otp) {
        String key = to.toUpperCase(Locale.ROOT);
        String sent = otps.get(key);
        if (sent == null || otp == null || !sent.equals(otp.trim())) {
            return null;
        }
        otps.remove(key);
        String token = newToken("ot-");
        otpTokens.put(token, key);
        return token;
    }

    /** True when the OTP token, or the OTP itself, proves the user. An OTP token is used once. */
    synchronized boolean provedByOtp(User user, String otpOrToken) {
        if (otpOrToken == null || otpOrToken.isEmpty()) {
            return false;
        }
        if (user.id.equals(otpTokens.get(otpOrToken))) {
            otpTokens.remove(otpOrToken);
            return true;
        }
        return verifyOtp(user.id, otpOrToken) != null;
    }

    // ---------------------------------------------------------------------------------------
    // Scrips and prices
    // ---------------------------------------------------------------------------------------

    public synchronized Scrip scrip(String key) {
        return key == null ? null : scrips.containsKey(key.trim()) ? scrips.get(key.trim()) : offerScrips.get(key.trim());
    }

    public synchronized Scrip scrip(int segment, int token) {
        return scrips.get(segment + "-" + token);
    }

    public synchronized Scrip scripByExchange(String exchange, int token) {
        for (Scrip scrip : scrips.values()) {
            if (scrip.token == token && scrip.exchange().equalsIgnoreCase(exchange)) {
                return scrip;
            }
        }
        return null;
    }

    public synchronized List<Scrip> allScrips() {
        return new ArrayList<>(scrips.values());
    }

    /**
     * Moves every price by a few ticks, keeps indices in step with their constituents, fills the
     * orders that the new prices reach and checks the alerts; then tells the listeners.
     */
    public void tick() {
        List<Scrip> moved = new ArrayList<>();
        List<Object[]> fills = new ArrayList<>();
        synchronized (this) {
            long now = System.currentTimeMillis();
            for (Scrip scrip : scrips.values()) {
                if (scrip.index) {
                    continue;
                }
                int steps = random.nextInt(7) - 3;
                double next = scrip.onTick(scrip.price + steps * scrip.tick * Math.max(1, Math.round(scrip.price / 500)));
                next = Math.max(scrip.lowerCircuit(), Math.min(scrip.upperCircuit(), next));
                if (next <= 0) {
                    continue;
                }
                scrip.price = next;
                scrip.high = Math.max(scrip.high, next);
                scrip.low = Math.min(scrip.low, next);
                long traded = (long) scrip.lot * (1 + random.nextInt(50));
                scrip.volume += traded;
                scrip.tradedValue += Math.round(traded * next);
                scrip.totalBuyQuantity = Math.max(0, scrip.totalBuyQuantity + (random.nextInt(21) - 10) * 10L);
                scrip.totalSellQuantity = Math.max(0, scrip.totalSellQuantity + (random.nextInt(21) - 10) * 10L);
                scrip.updated = now;
                remember(scrip, now, traded);
                moved.add(scrip);
            }
            for (Scrip index : scrips.values()) {
                if (!index.index || index.constituents.isEmpty()) {
                    continue;
                }
                double ratio = 0;
                int n = 0;
                for (String member : index.constituents) {
                    Scrip scrip = scrips.get(member);
                    if (scrip != null && scrip.close > 0) {
                        ratio += scrip.price / scrip.close;
                        n++;
                    }
                }
                if (n > 0) {
                    index.price = round(index.close * ratio / n);
                    index.high = Math.max(index.high, index.price);
                    index.low = Math.min(index.low, index.price);
                    index.updated = now;
                    remember(index, now, 0);
                    moved.add(index);
                }
            }
            for (ResearchCall call : researchCalls) {
                Scrip scrip = scrips.get(call.scrip);
                if (scrip == null || !call.isOpen() || call.targets.isEmpty()) {
                    continue;
                }
                boolean buy = "BUY".equals(call.type);
                double last = call.targets.get(call.targets.size() - 1);
                if (buy ? scrip.price >= last : scrip.price <= last) {
                    call.result = "TARGET ACHIEVED";
                } else if (buy ? scrip.price <= call.stopLoss : scrip.price >= call.stopLoss) {
                    call.result = "STOP LOSS TRIGGERED";
                }
                if (!call.isOpen()) {
                    call.closePrice = scrip.price;
                    call.closed = now;
                }
            }
            for (User user : users.values()) {
                // a copy: a bracket order's fill adds its legs
                for (Order order : new ArrayList<>(user.orders)) {
                    if (order.isOpen() && !order.amo) {
                        Trade trade = match(user, order);
                        if (trade != null) {
                            fills.add(new Object[]{user, order, trade});
                        }
                    }
                }
                for (Alert alert : user.alerts) {
                    Scrip scrip = scrips.get(alert.scrip);
                    if (scrip != null && alert.active(now) && alert.reached(scrip)) {
                        alert.triggeredLtp = scrip.price;
                        alert.triggeredTime = now;
                        alert.updated = now;
                    }
                }
            }
        }
        for (Scrip scrip : moved) {
            for (PriceListener listener : priceListeners) {
                listener.moved(scrip);
            }
        }
        for (Object[] fill : fills) {
            fireFill((User) fill[0], (Order) fill[1], (Trade) fill[2]);
        }
    }

    private static void remember(Scrip scrip, long now, long traded) {
        scrip.history.add(new double[]{now, scrip.price, traded});
        if (scrip.history.size() > 50_000) {
            scrip.history.subList(0, 10_000).clear();
        }
    }

    /** Bars of the scrip's price history between two times: {start, open, high, low, close, volume}. */
    public synchronized List<double[]> bars(Scrip scrip, long from, long to, long width) {
        List<double[]> bars = new ArrayList<>();
        double[] bar = null;
        for (double[] point : scrip.history) {
            long time = (long) point[0];
            if (time < from || time > to) {
                continue;
            }
            long start = time - time % width;
            if (bar == null || (long) bar[0] != start) {
                bar = new double[]{start, point[1], point[1], point[1], point[1], point[2]};
                bars.add(bar);
            } else {
                bar[2] = Math.max(bar[2], point[1]);
                bar[3] = Math.min(bar[3], point[1]);
                bar[4] = point[1];
                bar[5] += point[2];
            }
        }
        return bars;
    }

    /** A fill is told as the trade, then as the order's new state. */
    void fireFill(User user, Order order, Trade trade) {
        if (trade != null) {
            fireOrder(user, order, trade);
            fireOrder(user, order, null);
        }
    }

    void fireOrder(User user, Order order, Trade trade) {
        for (OrderListener listener : orderListeners) {
            listener.changed(user, order, trade);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Orders: checked, accepted, filled at the scrip's price, modified and cancelled
    // ---------------------------------------------------------------------------------------

    /** What an order asks for, as the app's order requests carry it. */
    public static final class OrderRequest {
        public String exchange;
        public int token;
        public String side;
        public String product;
        public String type;
        public int quantity;
        public double price;
        public double triggerPrice;
        public int disclosedQuantity;
        public String validity = "DAY";
        public int validityDays;
        public boolean amo;
        public String identifier = "";
    }

    /**
     * Checks and accepts an order. A malformed order is refused with the reason; an order the
     * funds or holdings don't cover is accepted and then rejected, as the exchange's risk check
     * rejects it; any other order is open and filled at the scrip's price as soon as the price
     * reaches it (at once for a market order).
     */
    public Order place(User user, OrderRequest request) throws Refusal {
        Order order;
        Trade trade = null;
        synchronized (this) {
            Scrip scrip = "NSE_OTS".equalsIgnoreCase(request.exchange) ? offerScrips.get("33-" + request.token) : scripByExchange(request.exchange, request.token);
            if (scrip != null && scrip.segment == 33) {
                checkBid(scrip, request);
            } else {
                check(user, scrip, request);
            }
            order = new Order();
            long now = System.currentTimeMillis();
            order.id = newOrderId(now);
            order.userId = user.id;
            order.scrip = scrip.key();
            order.side = request.side;
            order.product = request.product;
            order.type = request.type;
            order.quantity = request.quantity;
            order.price = request.type.endsWith("MKT") ? 0 : request.price;
            order.triggerPrice = request.type.startsWith("SL") ? request.triggerPrice : 0;
            order.disclosedQuantity = request.disclosedQuantity;
            order.validity = request.validity == null || request.validity.isEmpty() ? "DAY" : request.validity;
            order.validityDays = request.validityDays;
            order.amo = request.amo;
            order.identifier = request.identifier == null ? "" : request.identifier;
            order.created = now;
            order.updated = now;
            order.exchangeOrderNo = newExchangeOrderNo();
            user.orders.add(order);
            String shortfall = riskCheck(user, scrip, order);
            if (shortfall != null) {
                order.status = "OMSREJECT";
                order.reason = shortfall;
                order.history.add("OMSREJECT");
            } else {
                order.status = order.amo ? "AMOACCEPTED" : "PENDING";
                order.history.add(order.status);
            }
        }
        fireOrder(user, order, null);
        synchronized (this) {
            if (order.isOpen() && !order.amo) {
                trade = match(user, order);
            }
        }
        fireFill(user, order, trade);
        return order;
    }

    private void check(User user, Scrip scrip, OrderRequest request) throws Refusal {
        if (scrip == null || scrip.index) {
            throw new Refusal("e-101", "Invalid scrip: no contract " + request.token + " on " + request.exchange + ".");
        }
        if (!user.exchanges.contains(scrip.exchange())) {
            throw new Refusal("e-3", "Trading on " + scrip.exchange() + " is not enabled for your account.");
        }
        if (!"BUY".equals(request.side) && !"SELL".equals(request.side)) {
            throw new Refusal("e-101", "Invalid transaction type " + request.side + ".");
        }
        String type = request.type == null ? "" : request.type;
        if (!type.equals("RL") && !type.equals("RL-MKT") && !type.equals("SL") && !type.equals("SL-MKT")) {
            throw new Refusal("e-101", "Invalid order type " + type + ".");
        }
        if (request.quantity <= 0) {
            throw new Refusal("e-101", "Quantity should be greater than zero.");
        }
        if (request.quantity % scrip.lot != 0) {
            throw new Refusal("e-101", "Quantity should be in multiples of the lot size " + scrip.lot + ".");
        }
        if (request.disclosedQuantity < 0 || request.disclosedQuantity > request.quantity) {
            throw new Refusal("e-101", "Disclosed quantity cannot be more than the quantity.");
        }
        if (!type.endsWith("MKT")) {
            if (request.price <= 0) {
                throw new Refusal("e-101", "Price should be greater than zero.");
            }
            if (!scrip.isOnTick(request.price)) {
                throw new Refusal("e-101", "Price should be in multiples of the tick size " + money(scrip.tick) + ".");
            }
            if (request.price < scrip.lowerCircuit() || request.price > scrip.upperCircuit()) {
                throw new Refusal("e-101", "Price is outside the circuit limits " + money(scrip.lowerCircuit()) + " - " + money(scrip.upperCircuit()) + ".");
            }
        }
        if (type.startsWith("SL")) {
            if (request.triggerPrice <= 0 || !scrip.isOnTick(request.triggerPrice)) {
                throw new Refusal("e-101", "Trigger price should be greater than zero and in multiples of the tick size " + money(scrip.tick) + ".");
            }
            if (type.equals("SL") && "BUY".equals(request.side) && request.triggerPrice > request.price) {
                throw new Refusal("e-101", "Trigger price cannot be more than the price for a buy order.");
            }
            if (type.equals("SL") && "SELL".equals(request.side) && request.triggerPrice < request.price) {
                throw new Refusal("e-101", "Trigger price cannot be less than the price for a sell order.");
            }
        }
        if ("GTD".equalsIgnoreCase(request.validity) && request.validityDays <= 0) {
            throw new Refusal("e-101", "Validity days should be given for a GTD order.");
        }
    }

    /**
     * An OFS bid, checked as the exchange's OFS window checks it: the offer open now, a buy of
     * some quantity, at a price from the floor to the band's high end on the price step, or at
     * the cut-off (price 0) for a retail series.
     */
    private void checkBid(Scrip scrip, OrderRequest request) throws Refusal {
        JSONObject offer = offers.get(scrip.key());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        long now = System.currentTimeMillis();
        try {
            if (now < format.parse(offer.optString("OfferStartDate")).getTime() || now > format.parse(offer.optString("OfferEndDate")).getTime()) {
                throw new Refusal("e-101", "The offer for sale of " + scrip.symbol + " is not open for bids.");
            }
        } catch (java.text.ParseException e) {
            throw new Refusal("e-101", "The offer for sale of " + scrip.symbol + " is not open for bids.");
        }
        if (!"BUY".equals(request.side)) {
            throw new Refusal("e-101", "Only buy bids are taken in an offer for sale.");
        }
        if (request.quantity <= 0) {
            throw new Refusal("e-101", "Quantity should be greater than zero.");
        }
        double floor = offer.optDouble("FloorPrice") / 100;
        double high = offer.optDouble("HighPriceRange") / 100;
        if (request.price == 0) {
            if ("IS".equalsIgnoreCase(scrip.series)) {
                throw new Refusal("e-101", "Non-retail bids cannot be at the cut-off price.");
            }
        } else if (request.price < floor || request.price > high) {
            throw new Refusal("e-101", "Bid price should be from the floor price " + money(floor) + " to " + money(high) + ".");
        } else if (!scrip.isOnTick(request.price)) {
            throw new Refusal("e-101", "Price should be in multiples of the tick size " + money(scrip.tick) + ".");
        }
    }

    /** The margin an order blocks: all of its value for delivery, a fifth of it otherwise. */
    static double margin(Scrip scrip, Order order, int quantity) {
        double price = order.isMarket() || order.price == 0 ? scrip.price : order.price;
        double value = price * quantity;
        return round("DELIVERY".equals(order.product) || "CNC".equals(order.product) ? value : value * 0.2);
    }

    /** The day's funds of a user, from its opening cash, transfers, fills and open orders. */
    public static final class Funds {
        public double opening;
        public double payIn;
        public double payOut;
        /** value of the day's delivery buys and sells */
        public double deliveryBuys;
        public double deliverySells;
        /** margin that open buy orders and open non-delivery positions hold */
        public double orderMargin;
        public double positionMargin;
        /** profit or loss of the day's closed and open non-delivery positions */
        public double booked;
        public double mtm;

        public double cashBalance() {
            return round(opening + payIn - payOut);
        }

        public double utilized() {
            return round(deliveryBuys + orderMargin + positionMargin);
        }

        /** What new orders can use: cash and sale credit, less what is used, with any loss. */
        public double available() {
            return round(cashBalance() + deliverySells - utilized() + booked + Math.min(0, mtm));
        }

        /** What can be withdrawn: cash less what is used, without sale credit. */
        public double withdrawable() {
            return round(Math.max(0, Math.min(available(), cashBalance() - utilized() + Math.min(0, booked))));
        }
    }

    public synchronized Funds funds(User user) {
        Funds funds = new Funds();
        funds.opening = user.cash;
        funds.payIn = user.payIn;
        funds.payOut = user.payOut;
        for (Order order : user.orders) {
            Scrip scrip = scrips.get(order.scrip);
            if (order.isOpen() && order.isBuy() && scrip != null) {
                funds.orderMargin += margin(scrip, order, order.pendingQuantity());
            }
        }
        for (Position position : positions(user)) {
            Scrip scrip = scrips.get(position.scrip);
            if (scrip == null) {
                continue;
            }
            if ("DELIVERY".equals(position.product) && !scrip.isDerivative()) {
                funds.deliveryBuys += position.buyValue;
                funds.deliverySells += position.sellValue;
                continue;
            }
            int closed = Math.min(position.buyQuantity, position.sellQuantity);
            funds.booked += closed * (position.averageSell() - position.averageBuy());
            int net = position.netQuantity();
            if (net > 0) {
                funds.mtm += net * (scrip.price - position.averageBuy());
            } else if (net < 0) {
                funds.mtm += -net * (position.averageSell() - scrip.price);
            }
            funds.positionMargin += Math.abs(net) * scrip.price * 0.2;
        }
        funds.deliveryBuys = round(funds.deliveryBuys);
        funds.deliverySells = round(funds.deliverySells);
        funds.orderMargin = round(funds.orderMargin);
        funds.positionMargin = round(funds.positionMargin);
        funds.booked = round(funds.booked);
        funds.mtm = round(funds.mtm);
        return funds;
    }

    synchronized double available(User user) {
        return funds(user).available();
    }

    /** Null when the funds and holdings cover the order, else the risk check's reason. */
    private String riskCheck(User user, Scrip scrip, Order order) {
        if (order.isBuy()) {
            double required = margin(scrip, order, order.quantity);
            double available = available(user);
            if (required > available) {
                return String.format(Locale.US, "RMS:Margin Exceeds for order %s, Required: %.2f, Available: %.2f, Shortfall: %.2f",
                        order.id, required, Math.max(0, available), required - Math.max(0, available));
            }
        } else if ("DELIVERY".equals(order.product) && !scrip.isDerivative()) {
            int owned = sellable(user, scrip);
            if (order.quantity > owned) {
                return "RMS:Insufficient holdings for order " + order.id + ": " + scrip.symbol + " sellable quantity " + owned + ".";
            }
        }
        return null;
    }

    /** Shares of the scrip (on any exchange) the user holds and has not yet sold or put on sale. */
    synchronized int sellable(User user, Scrip scrip) {
        int owned = 0;
        for (Holding holding : user.holdings.values()) {
            Scrip held = scrips.get(holding.scrip);
            if (held != null && held.isin.equals(scrip.isin) && !scrip.isin.isEmpty() || holding.scrip.equals(scrip.key())) {
                owned += holding.quantity + holding.t1Quantity;
            }
        }
        for (Order open : user.orders) {
            Scrip other = scrips.get(open.scrip);
            if (open.isOpen() && !open.isBuy() && "DELIVERY".equals(open.product) && other != null
                    && (other.key().equals(scrip.key()) || !scrip.isin.isEmpty() && other.isin.equals(scrip.isin))) {
                owned -= open.pendingQuantity();
            }
        }
        return Math.max(0, owned);
    }

    /** Fills the open order at the scrip's price when the price reaches it; the fill, or null. */
    private Trade match(User user, Order order) {
        Scrip scrip = scrips.get(order.scrip);
        if (scrip == null) {
            return null;
        }
        double ltp = scrip.price;
        if (order.isStopLoss() && !order.triggered) {
            boolean reached = order.isBuy() ? ltp >= order.triggerPrice : ltp <= order.triggerPrice;
            if (!reached) {
                return null;
            }
            order.triggered = true;
        }
        if (!order.isMarket()) {
            boolean reached = order.isBuy() ? ltp <= order.price : ltp >= order.price;
            if (!reached) {
                return null;
            }
        }
        int quantity = order.quantity - order.tradedQuantity;
        Trade trade = new Trade();
        long now = System.currentTimeMillis();
        trade.id = String.format(Locale.ROOT, "T%09d", next());
        trade.orderId = order.id;
        trade.userId = user.id;
        trade.scrip = order.scrip;
        trade.side = order.side;
        trade.product = order.product;
        trade.type = order.type;
        trade.quantity = quantity;
        trade.price = ltp;
        trade.time = now;
        trade.exchangeOrderNo = order.exchangeOrderNo;
        trade.identifier = order.identifier;
        user.trades.add(trade);
        order.averagePrice = round((order.averagePrice * order.tradedQuantity + ltp * quantity) / (order.tradedQuantity + quantity));
        order.tradedQuantity += quantity;
        order.status = "EXECUTED";
        order.updated = now;
        order.history.add("EXECUTED");
        settle(user, scrip, trade);
        if ("BRACKET".equals(order.product) && order.parentId.isEmpty()) {
            addLegs(user, scrip, order);
        }
        if (!order.parentId.isEmpty()) {
            // one leg filled: the bracket's other leg is cancelled
            for (Order other : user.orders) {
                if (other != order && order.parentId.equals(other.parentId) && other.isOpen()) {
                    other.status = "CANCELLED";
                    other.updated = now;
                    other.history.add("CANCELLED");
                }
            }
        }
        return trade;
    }

    /** An order's id: the day it is placed on (yyMMdd) and a running number. */
    private String newOrderId(long at) {
        return String.format(Locale.ROOT, "%s%07d", new SimpleDateFormat("yyMMdd", Locale.ROOT).format(new Date(at)), next());
    }

    private String newExchangeOrderNo() {
        return String.format(Locale.ROOT, "1100000%09d", next());
    }

    /**
     * A filled bracket order's two exit legs on the other side, for its quantity: the stop-loss leg
     * (10) 5% against the fill price and the profit leg (11) 5% for it, within the circuit limits.
     */
    private void addLegs(User user, Scrip scrip, Order bracket) {
        double far = scrip.onTick(bracket.averagePrice * 0.05);
        for (int leg = 10; leg <= 11; leg++) {
            boolean stopLoss = leg == 10;
            Order order = new Order();
            order.id = newOrderId(bracket.updated);
            order.userId = user.id;
            order.scrip = bracket.scrip;
            order.side = bracket.isBuy() ? "SELL" : "BUY";
            order.product = bracket.product;
            order.type = stopLoss ? "SL" : "RL";
            order.quantity = bracket.quantity;
            double price = bracket.averagePrice + (bracket.isBuy() == stopLoss ? -far : far);
            order.price = Math.max(scrip.lowerCircuit(), Math.min(scrip.upperCircuit(), price));
            order.triggerPrice = stopLoss ? order.price : 0;
            order.created = bracket.updated;
            order.updated = bracket.updated;
            order.exchangeOrderNo = newExchangeOrderNo();
            order.parentId = bracket.id;
            order.leg = leg;
            order.status = "PENDING";
            order.history.add("PENDING");
            user.orders.add(order);
        }
    }

    /** A fill moves cash and, for delivery, the shares (bought shares arrive as T1 quantity). */
    private void settle(User user, Scrip scrip, Trade trade) {
        double value = trade.price * trade.quantity;
        boolean delivery = "DELIVERY".equals(trade.product) && !scrip.isDerivative();
        if (!delivery) {
            return;
        }
        Holding holding = user.holdings.get(scrip.key());
        if (trade.side.equals("BUY")) {
            if (holding == null) {
                holding = new Holding();
                holding.scrip = scrip.key();
                user.holdings.put(scrip.key(), holding);
            }
            int owned = holding.quantity + holding.t1Quantity;
            holding.averagePrice = round((holding.averagePrice * owned + value) / (owned + trade.quantity));
            holding.t1Quantity += trade.quantity;
        } else {
            int left = trade.quantity;
            for (Holding held : user.holdings.values()) {
                Scrip heldScrip = scrips.get(held.scrip);
                if (left > 0 && (held.scrip.equals(scrip.key()) || heldScrip != null && !scrip.isin.isEmpty() && heldScrip.isin.equals(scrip.isin))) {
                    user.realized = round(user.realized + (trade.price - held.averagePrice) * Math.min(left, held.quantity + held.t1Quantity));
                    trade.cost = round(trade.cost + held.averagePrice * Math.min(left, held.quantity + held.t1Quantity));
                    int fromT1 = Math.min(left, held.t1Quantity);
                    held.t1Quantity -= fromT1;
                    left -= fromT1;
                    int fromFree = Math.min(left, held.quantity);
                    held.quantity -= fromFree;
                    left -= fromFree;
                }
            }
            user.holdings.values().removeIf(h -> h.quantity + h.t1Quantity == 0);
        }
    }

    /** The start of the financial year (1 April) that today is in: the seed's cash and holdings are the accounts' openings on that day. */
    public static long yearStart() {
        Calendar day = Calendar.getInstance();
        int year = day.get(Calendar.YEAR) - (day.get(Calendar.MONTH) < Calendar.APRIL ? 1 : 0);
        day.clear();
        day.set(year, Calendar.APRIL, 1);
        return day.getTimeInMillis();
    }

    /** The user's fills from one time (included) to another (excluded), in their order. */
    public synchronized List<Trade> fills(User user, long from, long to) {
        List<Trade> fills = new ArrayList<>();
        for (Trade trade : user.trades) {
            if (trade.time >= from && trade.time < to) {
                fills.add(trade);
            }
        }
        return fills;
    }

    public synchronized Order order(User user, String orderId) {
        for (Order order : user.orders) {
            if (order.id.equals(orderId) || order.exchangeOrderNo.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** Changes an open order's quantity, price, trigger, type or validity, and matches it again. */
    public Order modify(User user, String orderId, OrderRequest change) throws Refusal {
        Order order;
        Trade trade = null;
        synchronized (this) {
            order = order(user, orderId);
            if (order == null) {
                throw new Refusal("e-101", "Order " + orderId + " not found.");
            }
            if (!order.isOpen()) {
                throw new Refusal("e-101", "Order " + orderId + " is " + order.status + " and cannot be modified.");
            }
            Scrip scrip = scrip(order.scrip);
            change.exchange = scrip.exchange();
            change.token = scrip.token;
            change.side = order.side;
            change.product = order.product;
            change.amo = order.amo;
            if (change.type == null || change.type.isEmpty()) {
                change.type = order.type;
            }
            if (change.quantity == 0 && "BRACKET".equals(order.product)) {
                // a bracket order's profit or stop-loss leg is edited with no quantity (the app
                // sends 0): the order keeps its own
                change.quantity = order.quantity;
            }
            if (!order.parentId.isEmpty()) {
                // a leg is edited with its bracket's price (the app sends the main order's price):
                // the stop-loss leg takes the trigger sent, its limit at it as the leg opened; the
                // profit leg keeps its own price
                change.price = order.isStopLoss() ? change.triggerPrice : order.price;
            }
            if (scrip.segment == 33) {
                checkBid(scrip, change);
            } else {
                check(user, scrip, change);
            }
            if (change.quantity < order.tradedQuantity) {
                throw new Refusal("e-101", "Quantity cannot be less than the traded quantity " + order.tradedQuantity + ".");
            }
            order.type = change.type;
            order.quantity = change.quantity;
            order.price = order.isMarket() ? 0 : change.price;
            order.triggerPrice = order.isStopLoss() ? change.triggerPrice : 0;
            order.disclosedQuantity = change.disclosedQuantity;
            if (change.validity != null && !change.validity.isEmpty()) {
                order.validity = change.validity;
                order.validityDays = change.validityDays;
            }
            order.updated = System.currentTimeMillis();
            order.history.add("MODIFIED");
        }
        fireOrder(user, order, null);
        synchronized (this) {
            if (order.isOpen() && !order.amo) {
                trade = match(user, order);
            }
        }
        fireFill(user, order, trade);
        return order;
    }

    public Order cancel(User user, String orderId) throws Refusal {
        Order order;
        synchronized (this) {
            order = order(user, orderId);
            if (order == null) {
                throw new Refusal("e-101", "Order " + orderId + " not found.");
            }
            if (!order.isOpen()) {
                throw new Refusal("e-101", "Order " + orderId + " is " + order.status + " and cannot be cancelled.");
            }
            order.status = order.amo ? "AMOWITHDRAWN" : "CANCELLED";
            order.updated = System.currentTimeMillis();
            order.history.add(order.status);
        }
        fireOrder(user, order, null);
        return order;
    }

    /** The day's positions of the user: its trades netted by scrip and product. */
    public synchronized List<Position> positions(User user) {
        Map<String, Position> positions = new LinkedHashMap<>();
        for (Trade trade : user.trades) {
            String key = trade.scrip + "|" + trade.product;
            Position position = positions.get(key);
            if (position == null) {
                position = new Position();
                position.scrip = trade.scrip;
                position.product = trade.product;
                positions.put(key, position);
            }
            if (trade.side.equals("BUY")) {
                position.buyQuantity += trade.quantity;
                position.buyValue += trade.quantity * trade.price;
            } else {
                position.sellQuantity += trade.quantity;
                position.sellValue += trade.quantity * trade.price;
            }
        }
        return new ArrayList<>(positions.values());
    }

    /** Profit and loss of the day's positions at the current prices. */
    public synchronized double positionsPnl(User user) {
        double pnl = 0;
        for (Position position : positions(user)) {
            Scrip scrip = scrips.get(position.scrip);
            if (scrip != null) {
                pnl += position.sellValue - position.buyValue + position.netQuantity() * scrip.price;
            }
        }
        return round(pnl);
    }

    /**
     * Converts part of an open position from one product to another: the position's trades of that
     * quantity are booked under the new product.
     */
    public synchronized void convert(User user, String scripKey, String side, int quantity, String from, String to) throws Refusal {
        if (quantity <= 0) {
            throw new Refusal("e-101", "Quantity should be greater than zero.");
        }
        Position position = null;
        for (Position p : positions(user)) {
            if (p.scrip.equals(scripKey) && p.product.equals(from)) {
                position = p;
            }
        }
        int open = position == null ? 0 : ("BUY".equals(side) ? position.netQuantity() : -position.netQuantity());
        if (open < quantity) {
            throw new Refusal("e-101", "Quantity to convert is more than the open position " + Math.max(open, 0) + ".");
        }
        int left = quantity;
        for (Trade trade : new ArrayList<>(user.trades)) {
            if (left == 0) {
                break;
            }
            if (trade.scrip.equals(scripKey) && trade.product.equals(from) && trade.side.equals(side)) {
                int moved = Math.min(left, trade.quantity);
                if (moved == trade.quantity) {
                    trade.product = to;
                } else {
                    trade.quantity -= moved;
                    Trade part = new Trade();
                    part.id = trade.id + "C";
                    part.orderId = trade.orderId;
                    part.userId = trade.userId;
                    part.scrip = trade.scrip;
                    part.side = trade.side;
                    part.product = to;
                    part.type = trade.type;
                    part.quantity = moved;
                    part.price = trade.price;
                    part.time = trade.time;
                    part.exchangeOrderNo = trade.exchangeOrderNo;
                    part.identifier = trade.identifier;
                    user.trades.add(part);
                }
                left -= moved;
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Watchlists and alerts
    // ---------------------------------------------------------------------------------------

    public synchronized Watchlist watchlist(User user, int id) {
        for (Watchlist watchlist : user.watchlists) {
            if (watchlist.id == id) {
                return watchlist;
            }
        }
        return null;
    }

    public synchronized Watchlist watchlist(User user, String name) {
        for (Watchlist watchlist : user.watchlists) {
            if (watchlist.name.equalsIgnoreCase(name == null ? "" : name.trim())) {
                return watchlist;
            }
        }
        return null;
    }

    public synchronized Watchlist createWatchlist(User user, String name) throws Refusal {
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.isEmpty()) {
            throw new Refusal("e-101", "Please enter a watchlist name.");
        }
        if (watchlist(user, trimmed) != null) {
            throw new Refusal("e-101", "Watchlist " + trimmed + " already exists.");
        }
        Watchlist watchlist = new Watchlist();
        int id = 0;
        for (Watchlist w : user.watchlists) {
            id = Math.max(id, w.id);
        }
        watchlist.id = id + 1;
        watchlist.name = trimmed;
        watchlist.isDefault = user.watchlists.isEmpty();
        watchlist.created = System.currentTimeMillis();
        watchlist.updated = watchlist.created;
        user.watchlists.add(watchlist);
        return watchlist;
    }

    public synchronized void deleteWatchlist(User user, Watchlist watchlist) throws Refusal {
        if (watchlist == null) {
            throw new Refusal("e-101", "Watchlist not found.");
        }
        user.watchlists.remove(watchlist);
        if (watchlist.isDefault && !user.watchlists.isEmpty()) {
            user.watchlists.get(0).isDefault = true;
        }
    }

    public synchronized void addScrip(Watchlist watchlist, String key) throws Refusal {
        if (scrip(key) == null) {
            throw new Refusal("e-101", "Invalid scrip " + key + ".");
        }
        if (!watchlist.scrips.contains(key)) {
            watchlist.scrips.add(key);
        }
        watchlist.updated = System.currentTimeMillis();
    }

    public synchronized Alert alert(User user, long cloudId) {
        for (Alert alert : user.alerts) {
            if (alert.cloudId == cloudId) {
                return alert;
            }
        }
        return null;
    }

    public synchronized Collection<User> allUsers() {
        return new ArrayList<>(users.values());
    }
}
