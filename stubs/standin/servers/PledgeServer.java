package standin.servers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the margin pledge service of the MCG host (/MCG/api/HistoryReport/MarginPledgeData,
 * SubmitMarginPledgeDetails, MarginPledgeOnlineStatus) and for the depository's pledge
 * authorisation page that the app's pledge web view opens.
 * <p>
 * The holdings offered for pledge are the user's holdings in the Store, each with the quantity
 * still free to pledge (the sellable quantity less what is pledged or waiting for authorisation),
 * its price and a value factor (the margin given per rupee of value, 0.75). A submitted pledge is
 * checked (the caller's session, held ISINs, whole quantities within the free quantity), recorded
 * as pending and answered with the depository request that the app posts from its web view; the
 * authorisation page accepts it. The status list shows the user's pledges, newest first. The
 * collateral holdings report (/MCG/RMS/ColleteralHolding) lists the pledged holdings.
 */
public final class PledgeServer {

    static final String AUTHORISE_PATH = "/pledge/authorise";
    static final double VALUE_FACTOR = 0.75;

    /** One pledge request of one ISIN. */
    static final class Pledge {
        long reference;
        String userId;
        String isin;
        String name;
        int quantity;
        int seqNo;
        String status = "PENDING";
        long requested;
        long processed;
        String dpId;
        String clientId;
    }

    private final Store store;
    private final List<Pledge> pledges = new ArrayList<>();
    private long nextReference = 900000001L;

    public PledgeServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("POST", "/MCG/api/HistoryReport/MarginPledgeData", this::holdings);
        http.on("POST", "/MCG/api/HistoryReport/SubmitMarginPledgeDetails", this::submit);
        http.on("POST", "/MCG/api/HistoryReport/MarginPledgeOnlineStatus", this::status);
        http.on("*", AUTHORISE_PATH, this::authorise);
        http.on("POST", "/MCG/RMS/ColleteralHolding", this::collateral);
    }

    /** The quantity of the ISIN pledged or waiting for authorisation. */
    private synchronized int pledged(String userId, String isin) {
        int quantity = 0;
        for (Pledge pledge : pledges) {
            if (pledge.userId.equals(userId) && pledge.isin.equals(isin) && !"REJECTED".equals(pledge.status)) {
                quantity += pledge.quantity;
            }
        }
        return quantity;
    }

    private Store.Scrip held(Store.User user, String isin) {
        for (Store.Holding holding : user.holdings.values()) {
            Store.Scrip scrip = store.scrip(holding.scrip);
            if (scrip != null && scrip.isin.equalsIgnoreCase(isin)) {
                return scrip;
            }
        }
        return null;
    }

    Object holdings(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.session(body.optString("session_id"));
        if (user == null) {
            return new JSONObject().put("status", false).put("msg", "Session Expired.").put("data", new JSONArray());
        }
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
        JSONArray rows = new JSONArray();
        // this server's lock before the Store's, as submit takes them
        synchronized (this) {
        synchronized (store) {
            int row = 1;
            for (Store.Holding holding : user.holdings.values()) {
                Store.Scrip scrip = store.scrip(holding.scrip);
                if (scrip == null) {
                    continue;
                }
                int free = Math.max(0, store.sellable(user, scrip) - pledged(user.id, scrip.isin));
                rows.put(new JSONObject()
                        .put("RowNo", row++)
                        .put("CCLIENTCODE", user.id).put("CCLIENTNAME", user.name).put("CBRANCHCODE", user.groupCode)
                        .put("CTERMINALCODE", user.userCode)
                        .put("CISINCODE", scrip.isin).put("CSCRIPCODE", String.valueOf(scrip.token)).put("CSCRIPNAME", scrip.name)
                        .put("CPOADPID", user.dpId).put("CPOADPCODE", user.dematAccount)
                        .put("DTRANSACTIONDATE", date)
                        .put("NFREEQUANTITY", String.valueOf(holding.quantity + holding.t1Quantity))
                        .put("NALLOWABLE", String.valueOf(free))
                        .put("NMARKETRATE", Store.money(scrip.price))
                        .put("NVALFACTOR", String.valueOf(VALUE_FACTOR))
                        .put("NENTEREDQUANTITY", "0").put("NNEWENTEREDVALUE", "0")
                        .put("NEARMARKQUANTITY", String.valueOf(pledged(user.id, scrip.isin))).put("NEARMARKVALUE", "0")
                        .put("NPOASTOCK", "0").put("NPRODCTCODE", "1"));
            }
        }
        }
        return new JSONObject().put("status", true).put("msg", rows.length() == 0 ? "No holdings to pledge." : "")
                .put("blockedMsg", "").put("data", rows);
    }

    private static JSONObject failure(String message) throws Exception {
        return new JSONObject().put("status", "Failure").put("message", message).put("dSignString", "").put("data", JSONObject.NULL);
    }

    Object submit(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("userId"));
        // the demat account and its DP, in either of the two fields
        boolean ownAccount = user != null && (user.dematAccount.equals(body.optString("clientId")) && user.dpId.equals(body.optString("dpId"))
                || user.dematAccount.equals(body.optString("dpId")) && user.dpId.equals(body.optString("clientId")));
        if (!ownAccount) {
            return failure("Unknown client or demat account.");
        }
        JSONArray securities = body.optJSONArray("secDtls");
        if (securities == null || securities.length() == 0) {
            return failure("No securities to pledge.");
        }
        List<Pledge> made = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (this) {
            for (int i = 0; i < securities.length(); i++) {
                JSONObject security = securities.getJSONObject(i);
                String isin = security.optString("isin");
                Store.Scrip scrip;
                int free;
                synchronized (store) {
                    scrip = held(user, isin);
                    free = scrip == null ? 0 : store.sellable(user, scrip) - pledged(user.id, isin);
                }
                int quantity;
                try {
                    quantity = Integer.parseInt(security.optString("quantity").trim());
                } catch (NumberFormatException e) {
                    return failure("Invalid quantity for " + isin + ".");
                }
                if (scrip == null) {
                    return failure(isin + " is not in your holdings.");
                }
                if (quantity <= 0 || quantity > free) {
                    return failure("Quantity for " + isin + " must be between 1 and " + free + ".");
                }
                Pledge pledge = new Pledge();
                pledge.reference = nextReference;
                pledge.userId = user.id;
                pledge.isin = isin;
                pledge.name = scrip.name;
                pledge.quantity = quantity;
                pledge.seqNo = security.optInt("seqNo", i + 1);
                pledge.requested = now;
                pledge.dpId = body.optString("dpId");
                pledge.clientId = body.optString("clientId");
                made.add(pledge);
            }
            pledges.addAll(made);
            nextReference++;
        }
        long reference = made.get(0).reference;
        String time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date(now));
        JSONArray details = new JSONArray();
        for (Pledge pledge : made) {
            details.put(new JSONObject().put("isin", pledge.isin).put("isinNm", pledge.name).put("lockInReasonCode", "")
                    .put("lockInReleaseDate", "").put("quantity", String.valueOf(pledge.quantity)).put("seqNo", String.valueOf(pledge.seqNo)));
        }
        JSONObject request = new JSONObject()
                .put("orderDtls", new JSONObject().put("brokerOrderNo", reference).put("exchangeCd", "NSE").put("numOfSecurities", made.size())
                        .put("secDtls", details).put("segment", "CM"))
                .put("pledgeDtls", new JSONObject().put("cmId", "CM0001").put("execDt", time.substring(0, 10))
                        .put("pledgeeClientId", "10000000").put("pledgeeDpId", user.dpId).put("pledgorClientId", user.dematAccount)
                        .put("pledgorDpId", user.dpId).put("pledgorUCC", user.id).put("tmId", "TM0001"));
        String base = "https://pledge.depository.example";
        JSONObject data = new JSONObject()
                .put("OCINTERIP", body.optString("OCINTERIP")).put("_id", String.valueOf(reference)).put("channel", body.optString("channel", "MOB"))
                .put("dematId", user.dematAccount).put("digitalSignature", "").put("groupId", body.optString("groupId"))
                .put("orderReqDtls", request)
                .put("postUrl", base + AUTHORISE_PATH)
                .put("successUrl", base + AUTHORISE_PATH + "/success").put("failUrl", base + AUTHORISE_PATH + "/fail")
                .put("processedTime", "").put("requestReference", reference).put("requestTime", time)
                .put("requestor", user.name).put("requestorId", user.id).put("sessionId", "").put("transactionType", "PLEDGE")
                .put("userId", user.id);
        return new JSONObject().put("status", "Success").put("dSignString", "").put("data", data);
    }

    /**
     * The depository's page: the client authorises the pledge request (its reference in the form's
     * or the query's "requestReference"), which is then accepted.
     */
    Object authorise(HttpFront.Call call) throws Exception {
        String reference = call.query.containsKey("requestReference") ? call.query.get("requestReference")
                : call.form().getOrDefault("requestReference", "");
        int accepted = 0;
        synchronized (this) {
            for (Pledge pledge : pledges) {
                if (String.valueOf(pledge.reference).equals(reference) && "PENDING".equals(pledge.status)) {
                    pledge.status = "ACCEPTED";
                    pledge.processed = System.currentTimeMillis();
                    accepted++;
                }
            }
        }
        return "<html><body><p>" + (accepted > 0 ? "Pledge request " + reference + " authorised." : "No pending pledge request " + reference + ".")
                + "</p></body></html>";
    }

    /** The user's pledges requested between startTime and endTime (the app's day window), newest first. */
    Object status(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        String userId = body.optString("userId");
        SimpleDateFormat window = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.US);
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        try {
            from = window.parse(body.optString("startTime")).getTime() - 1000;
            to = window.parse(body.optString("endTime")).getTime() + 1000;
        } catch (java.text.ParseException e) {
            // no window: every pledge
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        JSONArray list = new JSONArray();
        synchronized (this) {
            for (int i = pledges.size() - 1; i >= 0; i--) {
                Pledge pledge = pledges.get(i);
                if (!pledge.userId.equalsIgnoreCase(userId) || pledge.requested < from || pledge.requested > to) {
                    continue;
                }
                boolean done = "ACCEPTED".equals(pledge.status);
                list.put(new JSONObject().put("requestReference", pledge.reference).put("pledgeStatus", pledge.status)
                        .put("pledgeStatusMessage", done ? "Pledge accepted by the depository" : "Waiting for your authorisation")
                        .put("pledgorClientId", pledge.clientId).put("pledgorDpId", pledge.dpId).put("isin", pledge.isin).put("isinNm", pledge.name)
                        .put("requestedQuantity", String.valueOf(pledge.quantity)).put("acceptedQuantity", done ? String.valueOf(pledge.quantity) : "0")
                        .put("transactionRefNo", done ? "TRN" + pledge.reference : "")
                        .put("pledgeTime", done ? time.format(new Date(pledge.processed)) : JSONObject.NULL)
                        .put("requestTime", time.format(new Date(pledge.requested)))
                        .put("processedTime", done ? time.format(new Date(pledge.processed)) : JSONObject.NULL)
                        .put("lockInReleaseDate", "").put("lockInReasonCode", "").put("dematId", pledge.clientId).put("seqNo", pledge.seqNo));
            }
        }
        return new JSONObject().put("status", list.length() == 0 ? "Failure" : "Success").put("data", list);
    }

    /**
     * The client's collateral holdings (asked by client code): "1^^", one row per pledged ISIN ending in "$" (row, client,
     * scrip code, name, opening, purchase, delivered, sold, received, to deliver, to receive, beneficiary stock, POA stock,
     * final stock, valuation, market price, ISIN, stock code, symbol, series), then the count, a last piece that the app's
     * decoder leaves unread. The accepted pledges are the stock held, valued at the market price and the value factor; the
     * pledges waiting for the client's authorisation are still to be received. No pledges: "0^^".
     */
    Object collateral(HttpFront.Call call) {
        Store.User user = store.user(call.json().optString("client_code"));
        Map<String, int[]> pledged = new LinkedHashMap<>();
        synchronized (this) {
            for (Pledge pledge : pledges) {
                if (user != null && pledge.userId.equals(user.id) && !"REJECTED".equals(pledge.status)) {
                    pledged.computeIfAbsent(pledge.isin, isin -> new int[2])["ACCEPTED".equals(pledge.status) ? 0 : 1] += pledge.quantity;
                }
            }
        }
        StringBuilder rows = new StringBuilder();
        int row = 0;
        synchronized (store) {
            for (Map.Entry<String, int[]> isin : pledged.entrySet()) {
                Store.Scrip scrip = held(user, isin.getKey());
                if (scrip == null) {
                    continue;
                }
                String held = String.valueOf(isin.getValue()[0]);
                String code = String.valueOf(scrip.token);
                rows.append(String.join("|", String.valueOf(++row), user.id, code, scrip.name, held, "0", "0", "0", "0", "0",
                        String.valueOf(isin.getValue()[1]), "0", held, held, Store.money(isin.getValue()[0] * scrip.price * VALUE_FACTOR),
                        Store.money(scrip.price), scrip.isin, code, scrip.symbol, scrip.series)).append("$");
            }
        }
        return row == 0 ? "0^^" : "1^^" + rows + row;
    }
}
