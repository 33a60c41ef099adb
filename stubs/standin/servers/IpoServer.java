package standin.servers;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for public issues: sovereign gold bonds and NCDs (the app's MarketConstants
 * ipoapi host, /sgbapi and /ncdapi) and offers for sale (/MCG/api/ScripMaster/GetOfsMaster). The
 * seed opens no issue, so the lists of active issues and the order books are empty and a bid is
 * refused for its unknown issue; the available funds of a refused bid are the user's.
 */
public final class IpoServer {

    private final Store store;

    public IpoServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("GET", "/sgbapi/v1/getsgb", call -> issues());
        http.on("POST", "/sgbapi/v1/orderbook", call -> new JSONObject().put("status", true).put("orderBook", new JSONArray()));
        http.on("POST", "/sgbapi/v2/placeorder", this::bid);
        http.on("POST", "/sgbapi/v1/cancelorder", call -> common(call, "No such bid to cancel."));
        http.on("GET", "/ncdapi/v1/getncd*", call -> issues());
        http.on("POST", "/ncdapi/v1/orderbook", call -> new JSONObject().put("status", true).put("orderBook", new JSONArray()));
        http.on("POST", "/ncdapi/v1/placeorder", this::bid);
        http.on("POST", "/MCG/api/ScripMaster/GetOfsMaster", call -> new JSONObject().put("status", true).put("result", new JSONArray()));
    }

    static JSONObject issues() throws Exception {
        return new JSONObject().put("status", true).put("data", new JSONArray());
    }

    private JSONObject common(HttpFront.Call call, String message) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("clientId", body.optString("ClientId", body.optString("userId"))));
        double funds = user == null ? 0 : store.funds(user).available();
        return new JSONObject().put("status", false).put("code", 400).put("msg", message).put("availableFund", funds);
    }

    Object bid(HttpFront.Call call) throws Exception {
        return common(call, "This issue is not open for bids.");
    }
}
