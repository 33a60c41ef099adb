package standin.servers;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for the scrip search API (the app's CgConstants.SEARCH_SCRIP_URL host and the
 * Retrofit ESearchAPIServices): the search of scrips by words of their symbol or name, narrowed by
 * the words the search screen adds (FUTURESX, OPTIONSX, DEBTX, COM, CUR, NSE, BSE), by a strike
 * price and by an expiry date; the expiry dates of the futures found by a query; and the same
 * company's scrip on every exchange.
 */
public final class SearchServer {

    private final Store store;

    public SearchServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("GET", "/v1/elasticSearchNew/*", this::search);
        http.on("GET", "/equity/quotes-equity/getFirebaseIdForAllExchanges/*", this::sameCompany);
        http.on("GET", "/getFutureExpiryDateDynami/*", this::futureExpiryDates);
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
        String expiryDate = "";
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
                    if (word.matches("\\d{2}[A-Z]{3}\\d{4}")) {
                        expiryDate = word;
                    } else if (word.matches("\\d+(\\.\\d+)?") && !terms.isEmpty()) {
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
            if (!expiryDate.isEmpty() && !expiryDate.equals(expiryWord(scrip))) {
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
                    .put("PDE", scrip.isDerivative() ? resultName(scrip) : scrip.name)
                    .put("EXDTS", expiry)
                    .put("isDebt", 0));
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    /**
     * A derivative's name as the search results give it, its expiry one word as the recent
     * searches' expiry check reads it: "ALPHAIND | FUT | 31DEC2026", "ALPHAIND | OPT | 1500.00 | CE | 31DEC2026".
     */
    static String resultName(Store.Scrip scrip) {
        SimpleDateFormat format = new SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String expiry = format.format(new Date(MiddlewareServer.expiryMillis(scrip.expiry))).toUpperCase(Locale.ENGLISH);
        return scrip.instrument.startsWith("OPT")
                ? scrip.symbol + " | OPT | " + Store.money(scrip.strike) + " | " + scrip.optionType + " | " + expiry
                : scrip.symbol + " | FUT | " + expiry;
    }

    /** A derivative's expiry as the search screen writes it after the query, e.g. "31DEC2026". */
    static String expiryWord(Store.Scrip scrip) {
        if (scrip.expiry.isEmpty()) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(MiddlewareServer.expiryMillis(scrip.expiry))).toUpperCase(Locale.ROOT);
    }

    /**
     * The expiry dates ("31 Dec 2026"), earliest first, of the futures whose symbol or name holds
     * every word of the query: the search screen's futures tab offers them as filters.
     */
    Object futureExpiryDates(HttpFront.Call call) throws Exception {
        String[] words = query(call.rest).trim().toUpperCase(Locale.ROOT).split("\\s+");
        TreeSet<Long> expiries = new TreeSet<>();
        for (Store.Scrip scrip : store.allScrips()) {
            if (!scrip.instrument.startsWith("FUT") || scrip.expiry.isEmpty()) {
                continue;
            }
            String haystack = (scrip.symbol + " " + scrip.name).toUpperCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String word : words) {
                all &= haystack.contains(word);
            }
            if (all) {
                expiries.add(MiddlewareServer.expiryMillis(scrip.expiry));
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONArray data = new JSONArray();
        for (long expiry : expiries) {
            data.put(format.format(new Date(expiry)));
        }
        return new JSONObject().put("status", data.length() > 0).put("data", data);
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
