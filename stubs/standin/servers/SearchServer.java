package standin.servers;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for the scrip search API (the app's CgConstants.SEARCH_SCRIP_URL host and the
 * Retrofit ESearchAPIServices): the search of scrips by words of their symbol or name, narrowed by
 * the words the search screen adds (FUTURESX, OPTIONSX, DEBTX, COM, CUR, NSE, BSE) and by a
 * strike price, and the same company's scrip on every exchange.
 */
public final class SearchServer {

    private final Store store;

    public SearchServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("GET", "/v1/elasticSearchNew/*", this::search);
        http.on("GET", "/equity/quotes-equity/getFirebaseIdForAllExchanges/*", this::sameCompany);
    }

    /** The query, decoded as often as the app encoded it. */
    static String query(String text) {
        String query = text;
        for (int i = 0; i < 3 && query.contains("%"); i++) {
            try {
                query = URLDecoder.decode(query, "UTF-8");
            } catch (Exception e) {
                break;
            }
        }
        return query;
    }

    Object search(HttpFront.Call call) throws Exception {
        String[] words = query(call.rest).trim().toUpperCase(Locale.ROOT).split("\\s+");
        boolean futures = false;
        boolean options = false;
        boolean debt = false;
        String exchange = "";
        String strike = "";
        List<String> terms = new ArrayList<>();
        for (String word : words) {
            switch (word) {
                case "FUTURESX":
                    futures = true;
                    break;
                case "OPTIONSX":
                    options = true;
                    break;
                case "DEBTX":
                    debt = true;
                    break;
                case "COM":
                case "CUR":
                    exchange = word;
                    break;
                case "NSE":
                case "BSE":
                    exchange = word;
                    break;
                default:
                    if (word.matches("\\d+(\\.\\d+)?") && !terms.isEmpty()) {
                        strike = word;
                    } else if (!word.isEmpty()) {
                        terms.add(word);
                    }
            }
        }
        JSONArray data = new JSONArray();
        for (Store.Scrip scrip : store.allScrips()) {
            if (scrip.index || debt) {
                continue;
            }
            if (futures != scrip.instrument.startsWith("FUT") || options != scrip.instrument.startsWith("OPT")) {
                continue;
            }
            if (exchange.equals("COM") || exchange.equals("CUR") || !exchange.isEmpty() && !scrip.exchange().startsWith(exchange)) {
                continue;
            }
            if (!strike.isEmpty() && Math.abs(scrip.strike - Double.parseDouble(strike)) > 1e-6) {
                continue;
            }
            String haystack = (scrip.symbol + " " + scrip.name).toUpperCase(Locale.ROOT);
            boolean all = !terms.isEmpty();
            for (String term : terms) {
                all &= haystack.contains(term);
            }
            if (!all) {
                continue;
            }
            long expiry = scrip.expiry.isEmpty() ? 0 : MiddlewareServer.expiryMillis(scrip.expiry) / 1000;
            data.put(new JSONObject()
                    .put("id", scrip.key())
                    .put("SID", scrip.segment)
                    .put("SY", scrip.symbol)
                    .put("SE", scrip.series)
                    .put("PDE", scrip.isDerivative() ? MiddlewareServer.description(scrip) : scrip.name)
                    .put("EXDTS", expiry)
                    .put("isDebt", 0));
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    /** The "segment-token" keys of the company's scrips on every exchange. */
    Object sameCompany(HttpFront.Call call) throws Exception {
        Store.Scrip scrip = store.scrip(call.rest.replace("/", ""));
        JSONArray keys = new JSONArray();
        if (scrip != null) {
            for (Store.Scrip same : store.allScrips()) {
                if (!same.isDerivative() && !same.index && !scrip.isin.isEmpty() && same.isin.equals(scrip.isin)) {
                    keys.put(same.key());
                }
            }
        }
        return new JSONObject().put("status", keys.length() > 0).put("data", keys);
    }
}
