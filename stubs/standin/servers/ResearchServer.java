/*
 * Answers the app's research requests from the shared Store's research calls instead of a live
 * backend, once register has bound its three routes on an HttpFront. The reports route filters
 * calls by open or closed state, by MCX versus other markets as subsegment names them, by segment
 * list and by category, and then turns each remaining call into a JSON row with entry. The
 * categories route builds one mapping per distinct category, and the today-alerts route lists open
 * calls on scrips the user holds. The static tips method feeds the research alert socket. Each
 * route reads the call list while locked on the store.
 */
package standin.servers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for research: the research calls report (the flash API's JaamoonAPI reports,
 * open or closed calls by segment and category), the category mapping of the research screens
 * (intralink jamoon-ui-mapping) and the day's portfolio recommendations (researchcalls
 * todayalerts). Calls come from the seed; a call closes when its scrip's price reaches the last
 * target or the stop loss.
 */
public final class ResearchServer {

    private final Store store;

    public ResearchServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("POST", "/jaamoon/rest/JaamoonAPI/client/reports", this::reports);
        http.on("*", "/jamoon-cat-map/api/v1/jamoon/jamoon-ui-mapping", this::categories);
        http.on("*", "/v1/jamoon/todayalerts", this::todayAlerts);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    JSONObject entry(Store.ResearchCall call) throws Exception {
        Store.Scrip scrip = store.scrip(call.scrip);
        double target1 = call.targets.isEmpty() ? 0 : call.targets.get(0);
        double target2 = call.targets.size() > 1 ? call.targets.get(1) : target1;
        double entry = (call.entryLow + call.entryHigh) / 2;
        double reference = call.isOpen() ? scrip.price : call.closePrice;
        double pl = "BUY".equals(call.type) ? reference - entry : entry - reference;
        return new JSONObject()
                .put("callid", call.id)
                .put("segmentTokenAndCallid", call.scrip + "-" + call.id)
                .put("segmentToken", call.scrip)
                .put("secToken", scrip.token)
                .put("symbol", scrip.symbol)
                .put("isin", scrip.isin)
                .put("exchange", scrip.exchange().startsWith("BSE") ? "BSE" : "NSE")
                .put("segment", call.segment)
                .put("subsegment", subsegment(scrip))
                .put("instrument", scrip.isDerivative() ? scrip.instrument : "EQ")
                .put("expirydate", scrip.expiry)
                // as ComposeUtil's formatDateContractExpiry reads it (yyyy-MM-dd HH:mm:ss), at the close
                .put("contractexpiry", scrip.expiry.isEmpty() ? "" : scrip.expiry + " 15:30:00")
                .put("strikeprice", scrip.strike)
                .put("optiontype", scrip.optionType)
                .put("lotSize", String.valueOf(scrip.lot))
                .put("calltype", call.type)
                .put("category", call.category)
                .put("subcategory", call.category)
                .put("uiCategoryName", call.uiCategory)
                .put("entryprice1", call.entryLow)
                .put("entryprice2", call.entryHigh)
                .put("targetprice1", target1)
                .put("targetprice2", target2)
                .put("targetprice3", call.targets.get(call.targets.size() - 1))
                .put("stoplossprice1", call.stopLoss)
                .put("stoplossprice2", call.stopLoss)
                .put("stoplossprice3", call.stopLoss)
                .put("trgpc", Store.money(entry == 0 ? 0 : (target1 - entry) * 100 / entry))
                .put("slpc", Store.money(entry == 0 ? 0 : (call.stopLoss - entry) * 100 / entry))
                .put("callstatus", call.isOpen() ? "OPEN" : "CLOSED")
                .put("callresult", call.result)
                .put("closeprice", call.closePrice)
                .put("closeOccurTime", call.isOpen() ? JSONObject.NULL : time(call.closed))
                .put("callpl", Store.round(pl))
                .put("callsenttime", time(call.sent))
                .put("callexpiry", time(call.sent + call.validity * 86_400_000L))
                .put("validity", call.validity)
                .put("callmessage", call.type + " " + scrip.symbol + " in the range " + Store.money(call.entryLow) + "-" + Store.money(call.entryHigh))
                .put("messagetype", "CALL")
                .put("advisor", "Research Desk")
                .put("advisorid", 1)
                .put("highprc", scrip.high)
                .put("lowprc", scrip.low)
                .put("updated", call.isOpen() ? call.sent : call.closed);
    }

    /**
     * The app's name of a scrip's market: NSECASH, NSEFUT, NSECALL, NSEPUT, or MCX for commodity
     * exchanges; the app's segment lists and segment ids are built from it.
     */
    static String subsegment(Store.Scrip scrip) {
        if (scrip.segment == 5 || scrip.segment == 7) {
            return "MCX";
        }
        if (!scrip.isDerivative()) {
            return "NSECASH";
        }
        return "CE".equalsIgnoreCase(scrip.optionType) ? "NSECALL" : "PE".equalsIgnoreCase(scrip.optionType) ? "NSEPUT" : "NSEFUT";
    }

    /**
     * Open calls, or with "closed" in the report name the calls closed between the dates; a
     * commodity report holds the MCX calls, and a segment list (e.g. "NSEFUT,NSEPUT,NSECALL")
     * keeps the calls of those markets.
     */
    Object reports(HttpFront.Call call) throws Exception {
        Map<String, String> form = call.form();
        String report = form.getOrDefault("reportname", "").toLowerCase(Locale.ROOT);
        boolean closed = report.contains("closed");
        boolean commodity = report.startsWith("commodity");
        String segment = form.getOrDefault("segment", "").toUpperCase(Locale.ROOT);
        String categories = form.getOrDefault("category", "").toLowerCase(Locale.ROOT);
        JSONArray list = new JSONArray();
        synchronized (store) {
            for (Store.ResearchCall research : store.researchCalls) {
                if (research.isOpen() == closed) {
                    continue;
                }
                String market = subsegment(store.scrip(research.scrip));
                if (commodity != market.equals("MCX")) {
                    continue;
                }
                if (!segment.isEmpty() && !Arrays.asList(segment.split(",")).contains(market)) {
                    continue;
                }
                if (!categories.isEmpty() && !categories.contains(research.category.toLowerCase(Locale.ROOT))
                        && !categories.contains(research.uiCategory.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                list.put(entry(research));
            }
        }
        return new JSONObject().put("entries", new JSONObject().put("entry", list));
    }

    Object categories(HttpFront.Call call) throws Exception {
        JSONArray mapping = new JSONArray();
        JSONArray ui = new JSONArray();
        Map<String, Store.ResearchCall> seen = new LinkedHashMap<>();
        synchronized (store) {
            for (Store.ResearchCall research : store.researchCalls) {
                seen.putIfAbsent(research.category, research);
            }
        }
        int id = 1;
        for (Store.ResearchCall research : seen.values()) {
            mapping.put(new JSONObject().put("id", id).put("uicat", research.uiCategory).put("jamcat", research.category)
                    .put("segments", research.segment).put("default_map", true).put("status", 1));
            ui.put(new JSONObject().put("id", id).put("name", research.uiCategory).put("description", research.uiCategory + " from the research desk"));
            id++;
        }
        JSONObject data = new JSONObject().put("ReasearchCat", mapping).put("UIData", ui);
        return new JSONObject().put("ReasearchCat", mapping).put("UIData", ui).put("data", data).put("success", true).put("message", "ok");
    }

    /**
     * Today's open calls on scrips the user holds, as recommendations: each with its request id,
     * the time as the notification list reads it (createAt) and as the portfolio alerts read it
     * (createdOn, ISO), and the message.
     */
    Object todayAlerts(HttpFront.Call call) throws Exception {
        Store.User user = store.user(call.json().optString("userId", call.json().optString("user_id", call.json().optString("clientId"))));
        JSONArray messages = new JSONArray();
        if (user != null) {
            synchronized (store) {
                for (Store.ResearchCall research : store.researchCalls) {
                    Store.Scrip scrip = store.scrip(research.scrip);
                    if (research.isOpen() && scrip != null && user.holdings.containsKey(research.scrip)) {
                        messages.put(new JSONObject().put("requestid", String.valueOf(research.id))
                                .put("createAt", time(research.sent))
                                .put("createdOn", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date(research.sent)))
                                .put("message", research.type + " " + scrip.symbol + ": target " + Store.money(research.targets.get(0)) + ", stop loss " + Store.money(research.stopLoss)));
                    }
                }
            }
        }
        return new JSONObject().put("code", user == null ? 400 : 200).put("data", messages);
    }

    /** The tips of the open calls, oldest first, as the research alert socket sends them. */
    static JSONArray tips(Store store) throws Exception {
        JSONArray list = new JSONArray();
        long now = System.currentTimeMillis();
        synchronized (store) {
            for (Store.ResearchCall research : store.researchCalls) {
                if (!research.isOpen()) {
                    continue;
                }
                List<String> tips = new ArrayList<>(research.tips);
                for (int i = 0; i < tips.size(); i++) {
                    long at = research.sent + (i + 1) * 600_000L;
                    list.put(new JSONObject().put("servertime", now)
                            .put("activetips", new JSONObject().put("tipid", String.valueOf(research.id))
                                    .put("tips", new JSONObject().put("tipmsg", tips.get(i)).put("createdon", String.valueOf(at)).put("occuredTime", time(at)))));
                }
            }
        }
        return list;
    }
}
