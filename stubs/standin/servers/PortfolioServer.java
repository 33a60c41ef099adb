/*
 * Sign-on encrypts each user's login in turn and, on the first match with the request's data,
 * records a fresh token for that user in an in-memory map; tokens are only ever added, never
 * removed. The holdings and trade calls read that map through caller, so they answer refused()
 * until a sign-on has succeeded and the loginid header names the same user, ignoring case. Both
 * calls read the user's holdings or trades under the Store's lock, skipping entries whose scrip
 * the Store does not know.
 */
package standin.servers;

import air.com.religare.iPhone.mvvm.presentation.viewmodel.PortfolioSSOUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for the portfolio API (the app's portfolioapis host, port 4004, Retrofit
 * PortfolioAPIServices) and its single sign-on (the sso host, port 4002, SSOAPIServices).
 * <p>
 * The sign-on request carries the user's login encrypted by the app's PortfolioSSOUtils; the
 * stand-in encrypts each user's login the same way and compares, and answers the auth token
 * encrypted the same way. The portfolio calls need that auth token (header sessiontoken) with the
 * user's id (header loginid), and answer the user's holdings and delivery trades of the year.
 */
public final class PortfolioServer {

    private final Store store;
    /** SSO auth token to user id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public PortfolioServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("POST", "/api/v1/user/login", this::signOn);
        http.on("POST", "/api/v1/ScriptMaster/getAllScriptData", this::portfolio);
        http.on("POST", "/api/v1/TransactionMaster/getTrData", this::transactions);
    }

    Object signOn(HttpFront.Call call) throws Exception {
        PortfolioSSOUtils sso = new PortfolioSSOUtils();
        String data = call.json().optString("data");
        for (Store.User user : store.allUsers()) {
            String login = "{ \"loginId\": \"" + user.id + "\", \"appId\":\"" + sso.getAppID() + "\" }";
            String expected = sso.encrypt(login);
            if (!data.isEmpty() && !expected.isEmpty() && expected.equals(data)) {
                String token = store.newToken("sso-");
                tokens.put(token, user.id);
                String answer = sso.encrypt(new JSONObject().put("authToken", token).put("loginId", user.id).toString());
                return new JSONObject().put("code", "S200").put("httpcode", 200).put("messages", "Login successful").put("data", answer);
            }
        }
        return new JSONObject().put("code", "E401").put("httpcode", 401).put("messages", "Invalid sign-on request").put("data", "");
    }

    private Store.User caller(HttpFront.Call call) {
        String userId = tokens.get(call.header("sessiontoken"));
        return userId != null && userId.equalsIgnoreCase(call.header("loginid")) ? store.user(userId) : null;
    }

    static JSONObject refused() throws Exception {
        return new JSONObject().put("code", 400).put("status", false).put("data", JSONObject.NULL).put("ecode", "E400");
    }

    Object portfolio(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return refused();
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        JSONArray equity = new JSONArray();
        double invested = 0;
        double current = 0;
        synchronized (store) {
            for (Store.Holding holding : user.holdings.values()) {
                Store.Scrip scrip = store.scrip(holding.scrip);
                if (scrip == null) {
                    continue;
                }
                int quantity = holding.quantity + holding.t1Quantity;
                double inv = holding.averagePrice * quantity;
                double value = scrip.price * quantity;
                invested += inv;
                current += value;
                equity.put(new JSONObject()
                        .put("KEY", scrip.key()).put("parentKey", "EQ").put("ISIN", scrip.isin).put("SY", scrip.symbol).put("DE", scrip.name)
                        .put("SID", scrip.segment).put("TN", scrip.token).put("CC", user.id).put("DC", user.dematAccount)
                        .put("QTY", quantity).put("CQ", quantity).put("ABP", holding.averagePrice).put("BP", holding.averagePrice)
                        .put("INV", Store.round(inv)).put("LT", scrip.price).put("LTP", scrip.price).put("PC", scrip.close)
                        .put("TSV", Store.round(value)).put("ST", Store.round(value - inv)).put("RP", 0).put("RV", 0)
                        .put("SPL", 0).put("NAP", holding.averagePrice).put("ICP", "").put("EXD", "")
                        .put("TY", "EQ").put("TY_C", "EQUITY").put("YR", year)
                        .put("AbsReturn", inv == 0 ? 0 : Store.round((value - inv) * 100 / inv)).put("XIRR", JSONObject.NULL));
            }
        }
        JSONArray sum = new JSONArray().put(new JSONObject().put("EX", "EQ").put("AI", Store.round(invested)).put("AP", 100).put("CMV", Store.round(current))
                .put("RG", Store.round(current - invested)).put("RGP", invested == 0 ? 0 : Store.round((current - invested) * 100 / invested))
                .put("TC", 0).put("ORD", 1).put("KEY", "EQ"));
        JSONObject item = new JSONObject().put("EQ", equity).put("DE", new JSONArray()).put("CU", new JSONArray()).put("CO", new JSONArray())
                .put("MF", new JSONArray()).put("OVERVIEW", equity).put("SUM", sum);
        return new JSONObject().put("code", 200).put("status", true).put("data", new JSONArray().put(item)).put("lastUpdatedAt", System.currentTimeMillis());
    }

    Object transactions(HttpFront.Call call) throws Exception {
        Store.User user = caller(call);
        if (user == null) {
            return refused();
        }
        String isin = call.json().optString("ISIN");
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        JSONArray list = new JSONArray();
        synchronized (store) {
            for (Store.Trade trade : user.trades) {
                Store.Scrip scrip = store.scrip(trade.scrip);
                if (scrip == null || !"DELIVERY".equals(trade.product) || !isin.isEmpty() && !isin.equalsIgnoreCase(scrip.isin)) {
                    continue;
                }
                list.put(new JSONObject().put("DT", format.format(new Date(trade.time))).put("INV", Store.round(trade.price * trade.quantity))
                        .put("PRC", trade.price).put("BS", trade.side).put("EX", scrip.exchange())
                        .put("trKEY", trade.id).put("QTY", trade.quantity).put("trParentKEY", scrip.key()).put("ISIN", scrip.isin).put("TS", trade.time));
            }
        }
        return new JSONObject().put("code", 200).put("status", true).put("data", list).put("ecode", "");
    }
}
