package standin.servers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for public issues: sovereign gold bonds and NCDs (the app's MarketConstants
 * ipoapi host, /sgbapi and /ncdapi) and offers for sale (/MCG/api/ScripMaster/GetOfsMaster). The
 * open issues are the seed's "public_issues" (one NCD issue with its series, one gold bond, one
 * offer for sale). Bids are checked as an issuer's registrar checks them and kept per user:
 * <ul>
 * <li>NCD: each bid names a series of the issue, is at least the issue's minimum (minimum bid
 * quantity x lot size x price), a whole number of lots, and its quantity times price is its
 * amount; the application needs a UPI id (name@handle). An application gets a number and each bid
 * a reference; a "cancel" application with that number cancels its bids.</li>
 * <li>SGB: quantity 1 to 4000 at the issue price; more than the user's available funds is refused
 * with code 204 and the funds; an unknown user with code 205 (session).</li>
 * </ul>
 */
public final class IpoServer {

    private final Store store;
    private final List<JSONObject> ncdIssues = new ArrayList<>();
    private final List<JSONObject> sgbIssues = new ArrayList<>();
    private final List<JSONObject> ofsOffers = new ArrayList<>();
    /** user id to the NCD applications (order book entries) */
    private final Map<String, List<JSONObject>> ncdBook = new LinkedHashMap<>();
    /** user id to the SGB orders */
    private final Map<String, List<JSONObject>> sgbBook = new LinkedHashMap<>();
    private long nextNumber = 1;

    public IpoServer(Store store) {
        this.store = store;
        try (InputStream in = IpoServer.class.getResourceAsStream(Store.SEED)) {
            JSONObject issues = in == null ? null
                    : new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("public_issues");
            if (issues != null) {
                add(issues.optJSONArray("ncd"), ncdIssues);
                add(issues.optJSONArray("sgb"), sgbIssues);
                add(issues.optJSONArray("ofs"), ofsOffers);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the public issues of " + Store.SEED, e);
        }
    }

    private static void add(JSONArray list, List<JSONObject> into) throws Exception {
        for (int i = 0; list != null && i < list.length(); i++) {
            into.add(list.getJSONObject(i));
        }
    }

    public void register(HttpFront http) {
        http.on("GET", "/sgbapi/v1/getsgb", call -> list("data", sgbIssues));
        http.on("POST", "/sgbapi/v1/orderbook", this::sgbOrderBook);
        http.on("POST", "/sgbapi/v2/placeorder", this::sgbBid);
        http.on("POST", "/sgbapi/v1/cancelorder", this::sgbCancel);
        http.on("GET", "/ncdapi/v1/getncd*", call -> list("data", ncdIssues));
        http.on("POST", "/ncdapi/v1/orderbook", this::ncdOrderBook);
        http.on("POST", "/ncdapi/v1/placeorder", this::ncdApplication);
        http.on("POST", "/MCG/api/ScripMaster/GetOfsMaster", call -> list("result", ofsOffers));
    }

    private synchronized JSONObject list(String key, List<JSONObject> items) throws Exception {
        return new JSONObject().put("status", true).put(key, new JSONArray(items));
    }

    private static JSONObject find(List<JSONObject> issues, String key, String value) throws Exception {
        for (JSONObject issue : issues) {
            if (issue.optString(key).equalsIgnoreCase(value)) {
                return issue;
            }
        }
        return null;
    }

    // -----------------------------------------------------------------------------------------
    // NCD
    // -----------------------------------------------------------------------------------------

    private synchronized JSONObject ncdOrderBook(HttpFront.Call call) throws Exception {
        String userId = call.json().optString("userId");
        JSONArray book = new JSONArray();
        for (JSONObject application : ncdBook.getOrDefault(userId.toUpperCase(Locale.ROOT), new ArrayList<>())) {
            book.put(new JSONObject().put("clientId", userId).put("orderDetail", application));
        }
        return new JSONObject().put("status", true).put("orderBook", book);
    }

    private static JSONObject ncdRefusal(JSONObject request, String reason) throws Exception {
        return new JSONObject().put("status", "failed").put("reason", reason).put("reasonCode", 400)
                .put("symbol", request == null ? "" : request.optString("symbol")).put("bids", new JSONArray());
    }

    synchronized JSONObject ncdApplication(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject request = body.optJSONObject("request");
        Store.User user = store.user(body.optString("userId"));
        if (user == null) {
            return ncdRefusal(request, "Invalid client.");
        }
        if (request == null || request.optJSONArray("bids") == null || request.getJSONArray("bids").length() == 0) {
            return ncdRefusal(request, "No bids in the application.");
        }
        JSONArray bids = request.getJSONArray("bids");
        if ("cancel".equalsIgnoreCase(bids.getJSONObject(0).optString("activityType"))) {
            return ncdCancel(user, request);
        }
        JSONObject issue = find(ncdIssues, "symbol", request.optString("symbol"));
        if (issue == null) {
            return ncdRefusal(request, "This issue is not open for bids.");
        }
        String upi = request.optString("upi");
        if (!upi.matches("[A-Za-z0-9.\\-_]+@[A-Za-z0-9.\\-_]+")) {
            return ncdRefusal(request, "Invalid UPI id.");
        }
        int price = issue.getInt("minPrice");
        int lot = issue.getInt("lotSize") * price;
        int minimum = issue.getInt("minBidQty") * lot;
        JSONArray accepted = new JSONArray();
        for (int i = 0; i < bids.length(); i++) {
            JSONObject bid = bids.getJSONObject(i);
            double amount = bid.optDouble("amount", 0);
            if (find(seriesOf(issue), "seriesName", bid.optString("series")) == null) {
                return ncdRefusal(request, "Unknown series " + bid.optString("series") + ".");
            }
            if (amount < minimum) {
                return ncdRefusal(request, "Minimum bid amount is " + minimum + ".");
            }
            if (amount % lot != 0 || bid.optInt("quantity") * (double) bid.optInt("price") != amount) {
                return ncdRefusal(request, "Bid amount must be in multiples of " + lot + ".");
            }
            accepted.put(new JSONObject().put("activityType", "new").put("amount", (int) amount)
                    .put("atCutOff", bid.optBoolean("atCutOff")).put("bidReferenceNumber", nextNumber++)
                    .put("price", bid.optInt("price")).put("quantity", bid.optInt("quantity"))
                    .put("remark", "").put("series", bid.optString("series")).put("status", "success"));
        }
        JSONObject application = new JSONObject(request.toString());
        application.put("applicationNumber", String.valueOf(9_000_000 + nextNumber++));
        application.put("companyName", issue.optString("companyName"));
        application.put("bids", accepted);
        application.put("status", "success");
        application.put("timestamp", MarketServer.time(System.currentTimeMillis()));
        application.put("bidEndDateTime", issue.optString("bidEndDateTime"));
        application.put("upiPaymentStatusFlag", "pending");
        ncdBook.computeIfAbsent(user.id.toUpperCase(Locale.ROOT), k -> new ArrayList<>()).add(application);
        return new JSONObject(application.toString()).put("reasonCode", 0).put("reason", "");
    }

    private JSONObject ncdCancel(Store.User user, JSONObject request) throws Exception {
        for (JSONObject application : ncdBook.getOrDefault(user.id.toUpperCase(Locale.ROOT), new ArrayList<>())) {
            if (application.optString("applicationNumber").equals(request.optString("applicationNumber"))
                    && !"cancelled".equals(application.optString("status"))) {
                JSONArray bids = application.getJSONArray("bids");
                for (int i = 0; i < bids.length(); i++) {
                    bids.getJSONObject(i).put("activityType", "cancel").put("status", "cancelled");
                }
                application.put("status", "cancelled");
                return new JSONObject(application.toString()).put("status", "success").put("reason", "").put("reasonCode", 0);
            }
        }
        return ncdRefusal(request, "No such application to cancel.");
    }

    private static List<JSONObject> seriesOf(JSONObject issue) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        add(issue.optJSONArray("series"), list);
        return list;
    }

    // -----------------------------------------------------------------------------------------
    // SGB
    // -----------------------------------------------------------------------------------------

    private static JSONObject sgbAnswer(boolean status, int code, String message, double funds) throws Exception {
        return new JSONObject().put("status", status).put("code", code).put("msg", message).put("availableFund", funds);
    }

    private synchronized JSONObject sgbOrderBook(HttpFront.Call call) throws Exception {
        String userId = call.json().optString("clientId");
        return new JSONObject().put("status", true)
                .put("orderBook", new JSONArray(sgbBook.getOrDefault(userId.toUpperCase(Locale.ROOT), new ArrayList<>())));
    }

    synchronized JSONObject sgbBid(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("clientId"));
        if (user == null) {
            return sgbAnswer(false, 205, "Invalid session.", 0);
        }
        double funds = store.funds(user).available() - sgbBlocked(user);
        JSONObject issue = find(sgbIssues, "symbol", body.optString("symbol"));
        if (issue == null) {
            return sgbAnswer(false, 400, "This issue is not open for bids.", funds);
        }
        int quantity = body.optInt("quantity");
        if (quantity < 1 || quantity > 4000) {
            return sgbAnswer(false, 400, "Quantity must be between 1 and 4000 grams.", funds);
        }
        if (body.optDouble("price") != issue.getInt("issuePrice")) {
            return sgbAnswer(false, 400, "Price must be the issue price.", funds);
        }
        if (quantity * body.optDouble("price") > funds) {
            return sgbAnswer(false, 204, "Insufficient funds.", funds);
        }
        long now = System.currentTimeMillis();
        long number = nextNumber++;
        JSONObject order = new JSONObject().put("_id", "sgb" + number).put("actionCode", "N")
                .put("beneficiaryId", body.optString("beneficiaryId")).put("bidId", (int) number)
                .put("clientId", user.id).put("depository", body.optString("dpId").startsWith("IN") ? "NSDL" : "CDSL")
                .put("dpId", body.optString("dpId")).put("entryTime", now).put("groupId", body.optString("groupId"))
                .put("investorCatagory", "CTZ").put("lastModifiedTime", now).put("orderType", 1).put("periodicity", "")
                .put("price", issue.getInt("issuePrice")).put("quantity", quantity).put("sessionId", body.optString("sessionId"))
                .put("symbol", issue.getString("symbol")).put("issuename", issue.optString("issuename"))
                .put("allotmentDate", issue.optString("allotmentDate")).put("orderStatus", "SUBMITTED").put("remarks", "")
                .put("transactionId", "T" + (7_000_000 + number));
        sgbBook.computeIfAbsent(user.id.toUpperCase(Locale.ROOT), k -> new ArrayList<>()).add(order);
        return sgbAnswer(true, 200, "Order placed successfully.", funds - quantity * body.optDouble("price"));
    }

    /** The amount of the user's SGB orders that are not cancelled. */
    private double sgbBlocked(Store.User user) throws Exception {
        double blocked = 0;
        for (JSONObject order : sgbBook.getOrDefault(user.id.toUpperCase(Locale.ROOT), new ArrayList<>())) {
            if (!"CANCELLED".equals(order.optString("orderStatus"))) {
                blocked += order.getInt("price") * (double) order.getInt("quantity");
            }
        }
        return blocked;
    }

    synchronized JSONObject sgbCancel(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("clientId"));
        if (user == null) {
            return sgbAnswer(false, 205, "Invalid session.", 0);
        }
        for (JSONObject order : sgbBook.getOrDefault(user.id.toUpperCase(Locale.ROOT), new ArrayList<>())) {
            if (order.optString("transactionId").equals(body.optString("transactionId")) && !"CANCELLED".equals(order.optString("orderStatus"))) {
                order.put("orderStatus", "CANCELLED").put("actionCode", "D").put("lastModifiedTime", System.currentTimeMillis());
                return sgbAnswer(true, 200, "Order cancelled successfully.", store.funds(user).available() - sgbBlocked(user));
            }
        }
        return sgbAnswer(false, 400, "No such bid to cancel.", store.funds(user).available() - sgbBlocked(user));
    }
}
