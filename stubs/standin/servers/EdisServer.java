package standin.servers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the non-POA (eDIS) service of the MCG host: the demat holdings of a client without
 * a power of attorney (/MCG/api/HistoryReport/DematHoldingsDetailsV1), the request to block shares
 * for selling through the CDSL depository (NonPOABlockCDSL), the depository's authorisation page
 * that the app's eDIS web view opens, and the block transactions (NonPOABlockTransactions).
 * <p>
 * The demat holdings are the user's holdings in the Store, each with the quantity already blocked
 * today. A block request is checked (the caller's session, held ISINs, whole quantities within the
 * unblocked quantity) and waits for the client's authorisation on the depository's page; once
 * authorised its status is "success" and its quantity counts as blocked. The transactions list
 * the user's requests made in the asked window, of the asked status ("all", "success", "failure").
 */
public final class EdisServer {

    static final String AUTHORISE_PATH = "/edis/authorise";

    /** One block request of one ISIN. */
    static final class Block {
        String reference;
        String transaction;
        String userId;
        String dpId;
        String clientId;
        String isin;
        String name;
        int quantity;
        /** null while waiting for authorisation, then "success" */
        String status;
        long requested;
        long updated;
    }

    private final Store store;
    private final List<Block> blocks = new ArrayList<>();
    private long nextReference = 700000001L;

    public EdisServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("POST", "/MCG/api/HistoryReport/DematHoldingsDetailsV1", this::holdings);
        http.on("POST", "/MCG/api/HistoryReport/NonPOABlockCDSL", this::block);
        http.on("POST", "/MCG/api/HistoryReport/NonPOABlockTransactions", this::transactions);
        http.on("*", AUTHORISE_PATH, this::authorise);
    }

    private synchronized int blocked(String userId, String isin) {
        int quantity = 0;
        for (Block block : blocks) {
            if (block.userId.equals(userId) && block.isin.equals(isin) && "success".equals(block.status)) {
                quantity += block.quantity;
            }
        }
        return quantity;
    }

    Object holdings(HttpFront.Call call) throws Exception {
        Store.User user = store.session(call.json().optString("session_id"));
        if (user == null) {
            return new JSONObject().put("status", true).put("msg", "Session Expired.").put("dateList", new JSONArray()).put("data", new JSONArray());
        }
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        JSONArray rows = new JSONArray();
        synchronized (this) {
            synchronized (store) {
                for (Store.Holding holding : user.holdings.values()) {
                    Store.Scrip scrip = store.scrip(holding.scrip);
                    if (scrip == null) {
                        continue;
                    }
                    int quantity = holding.quantity + holding.t1Quantity;
                    rows.put(new JSONObject().put("AccountDescription", "Beneficiary").put("ISIN", scrip.isin).put("CompanyName", scrip.name)
                            .put("Quantity", String.valueOf(quantity)).put("BlockQuantity", String.valueOf(blocked(user.id, scrip.isin)))
                            .put("ClosingRate", Store.money(scrip.close)).put("Valuation", Store.money(scrip.close * quantity))
                            .put("isT1", holding.t1Quantity > 0));
                }
            }
        }
        JSONArray dates = new JSONArray().put(new JSONObject().put("Status", "Active").put("HoldingsDate", today)
                .put("EquityRateDate", today).put("MfRateDate", today));
        return new JSONObject().put("status", true).put("msg", rows.length() == 0 ? "No Holdings in selected Demat Account" : "")
                .put("dateList", dates).put("data", rows);
    }

    private static JSONObject refused(String error) throws Exception {
        return new JSONObject().put("status", false).put("error", error).put("data", JSONObject.NULL);
    }

    Object block(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.session(body.optString("SessionId"));
        if (user == null || !user.id.equalsIgnoreCase(body.optString("UserId"))) {
            return refused("Session Expired.");
        }
        JSONArray records = body.optJSONArray("RecordDtls");
        if (records == null || records.length() == 0) {
            return refused("Select the shares to block.");
        }
        List<Block> made = new ArrayList<>();
        long now = System.currentTimeMillis();
        String reference;
        synchronized (this) {
            reference = String.valueOf(nextReference++);
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                String isin = record.optString("ISIN");
                int held = -1;
                synchronized (store) {
                    for (Store.Holding holding : user.holdings.values()) {
                        Store.Scrip scrip = store.scrip(holding.scrip);
                        if (scrip != null && scrip.isin.equalsIgnoreCase(isin)) {
                            held = holding.quantity + holding.t1Quantity;
                        }
                    }
                }
                if (held < 0) {
                    return refused(isin + " is not in your demat account.");
                }
                int quantity;
                try {
                    quantity = Integer.parseInt(record.optString("Quantity").trim());
                } catch (NumberFormatException e) {
                    return refused("Invalid quantity for " + isin + ".");
                }
                int free = held - blocked(user.id, isin);
                if (quantity <= 0 || quantity > free) {
                    return refused("Quantity for " + isin + " must be between 1 and " + free + ".");
                }
                Block block = new Block();
                block.reference = reference;
                block.transaction = record.optString("TxnReqId", reference + "-" + (i + 1));
                block.userId = user.id;
                block.dpId = body.optString(body.has("DpId") ? "DpId" : "DPId");
                block.clientId = body.optString("clientId");
                block.isin = isin;
                block.name = record.optString("ISINName");
                block.quantity = quantity;
                block.requested = now;
                block.updated = now;
                made.add(block);
            }
            blocks.addAll(made);
        }
        JSONObject data = new JSONObject().put("PostUrl", "https://edis.depository.example" + AUTHORISE_PATH)
                .put("DPId", user.dpId).put("ReqId", reference).put("Version", "1.1")
                .put("TransDtls", "REQ-" + reference + "-" + made.size());
        return new JSONObject().put("status", true).put("error", "").put("data", data);
    }

    /** The depository's page where the client authorises the block request ("ReqId"). */
    Object authorise(HttpFront.Call call) throws Exception {
        String reference = call.query.containsKey("ReqId") ? call.query.get("ReqId") : call.form().getOrDefault("ReqId", "");
        int done = 0;
        synchronized (this) {
            for (Block block : blocks) {
                if (block.reference.equals(reference) && block.status == null) {
                    block.status = "success";
                    block.updated = System.currentTimeMillis();
                    done++;
                }
            }
        }
        return "<html><body><p>" + (done > 0 ? "Block request " + reference + " authorised." : "No pending block request " + reference + ".")
                + "</p></body></html>";
    }

    Object transactions(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        String userId = body.optString("userId");
        String type = body.optString("type", "all");
        SimpleDateFormat window = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.US);
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        try {
            from = window.parse(body.optString("startTime")).getTime() - 1000;
            to = window.parse(body.optString("endTime")).getTime() + 1000;
        } catch (java.text.ParseException e) {
            // no window: every request
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        JSONArray list = new JSONArray();
        synchronized (this) {
            for (int i = blocks.size() - 1; i >= 0; i--) {
                Block block = blocks.get(i);
                boolean wanted = "all".equalsIgnoreCase(type) || type.equalsIgnoreCase(block.status == null ? "pending" : block.status);
                if (!block.userId.equalsIgnoreCase(userId) || block.requested < from || block.requested > to || !wanted) {
                    continue;
                }
                list.put(new JSONObject().put("ClientID", block.clientId).put("DPId", block.dpId)
                        .put("Description", block.status == null ? "Waiting for authorisation at the depository" : "Shares blocked for sale")
                        .put("ISINName", block.name).put("ISIN", block.isin).put("LastUpdatedTime", time.format(new Date(block.updated)))
                        .put("Quantity", String.valueOf(block.quantity)).put("ReqRefId", block.reference)
                        .put("Status", block.status == null ? JSONObject.NULL : block.status).put("TxnReqId", block.transaction)
                        .put("UserId", block.userId));
            }
        }
        return new JSONObject().put("status", list.length() == 0 ? "Failure" : "Success").put("data", list);
    }
}
