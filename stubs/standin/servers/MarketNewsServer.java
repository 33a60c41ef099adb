package standin.servers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the market news of the news API (POST /equity/v1/getNews, which NodeServer hands
 * here when no company is named), read by the market overview, the all-news pages and their news
 * pages: {"source":[codes],"endid":count} asks for the latest count items of the given sources. The companies' own news comes from
 * the store (source "corpnews", and "corporate" for results); the other sources are the made-up
 * market items below. Items are dated back from now, newest first.
 */
public final class MarketNewsServer {

    /** Made-up market items: source, hours ago, heading, text. */
    private static final String[][] MARKET_ITEMS = {
            {"mktbeat", "1", "Markets close higher led by financials", "Made-up item: the benchmark indices ended the day higher as financial stocks gained."},
            {"mktbeat", "26", "Benchmarks end flat in a choppy session", "Made-up item: the indices swung in a narrow range before ending little changed."},
            {"hotpur", "2", "Alpha Industries gains after order win", "Made-up item: the stock rose after the company announced a new supply order."},
            {"hotpur", "5", "Delta Bank slips on margin worries", "Made-up item: the stock fell as analysts flagged pressure on margins."},
            {"stkalert", "3", "Gamma Finance hits a 52-week high", "Made-up item: the stock touched a new 52-week high in early trade."},
            {"ipo", "30", "Demo Logistics IPO subscribed three times", "Made-up item: the public issue was subscribed three times on the last day."},
            {"economy", "4", "Factory output grows at a steady pace", "Made-up item: industrial output grew in line with expectations last month."},
            {"economy", "28", "Services activity expands for a fifth month", "Made-up item: the services index stayed in expansion territory."},
            {"globalnews", "6", "Asian markets trade mixed", "Made-up item: markets in Asia were mixed as investors awaited central bank decisions."},
            {"globalnews", "29", "Wall Street ends higher on tech gains", "Made-up item: US indices closed higher led by technology shares."},
            {"derivatives", "2", "Index options see heavy call writing", "Made-up item: open interest built up at higher strikes of the demo index."},
            {"derivatives", "27", "Rollovers steady ahead of expiry", "Made-up item: futures rollovers were in line with the three-month average."},
            {"mf", "3", "Demo Flexi Cap Fund sees steady inflows", "Made-up item: the scheme's monthly SIP inflows rose for a third month."},
            {"mf", "31", "Demo Liquid Fund revises its exit load", "Made-up item: the fund house changed the exit load of its liquid scheme."},
    };

    private final Store store;

    public MarketNewsServer(Store store) {
        this.store = store;
    }

    Object news(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Set<String> sources = new HashSet<>();
        JSONArray asked = body.optJSONArray("source");
        for (int i = 0; asked != null && i < asked.length(); i++) {
            sources.add(asked.optString(i).toLowerCase(Locale.ROOT));
        }
        int count = body.optInt("endid", 10);
        long now = System.currentTimeMillis();
        List<JSONObject> items = new ArrayList<>();
        synchronized (store) {
            for (Store.News news : store.news) {
                boolean result = "Results".equalsIgnoreCase(news.subsection);
                String source = result ? "corporate" : "corpnews";
                if (sources.isEmpty() || sources.contains(source)) {
                    items.add(item("N" + news.id, source, news.coCode, news.section, news.subsection, news.head, news.summary, news.time));
                }
            }
        }
        for (int i = 0; i < MARKET_ITEMS.length; i++) {
            String[] row = MARKET_ITEMS[i];
            if (sources.isEmpty() || sources.contains(row[0])) {
                long time = now - Long.parseLong(row[1]) * 3_600_000L;
                items.add(item("M" + (i + 1), row[0], "", "Market News", row[0], row[2], row[3], time));
            }
        }
        items.sort(Comparator.comparingLong((JSONObject item) -> item.optLong("_time")).reversed());
        JSONArray data = new JSONArray();
        for (JSONObject item : items.subList(0, Math.min(Math.max(count, 0), items.size()))) {
            item.remove("_time");
            data.put(item);
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    private static JSONObject item(String id, String source, String coCode, String section, String subsection,
                                   String head, String text, long time) throws Exception {
        String date = new SimpleDateFormat("MMM d, yy hh:mm a", Locale.US).format(new Date(time));
        return new JSONObject()
                .put("_id", id)
                .put("NewsId", id)
                .put("CompanyCode", coCode == null ? "" : coCode)
                .put("Heading", head)
                .put("News", "<p>" + text + "</p>")
                .put("NewsClassification", section)
                .put("SubNewsClassfication", subsection)
                .put("NewsTypeDescription", subsection)
                .put("SourceName", source)
                .put("news_type", 1)
                .put("NewsDate", date)
                .put("ModifiedDate", date)
                .put("_time", time);
    }
}
