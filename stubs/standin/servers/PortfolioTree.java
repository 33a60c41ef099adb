package standin.servers;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the back end that keeps each user's portfolio in the app's realtime database
 * (CG-PORTFOLIO): when the app files a request under CG-PORTFOLIO/REQUEST/&lt;user&gt; (as its main
 * screen does for a user without a portfolio, or to refresh one), it writes the user's portfolio,
 * computed from the user's holdings in the Store, under CG-PORTFOLIO/USER/&lt;user&gt;: the time of
 * the build (TS), the summary of the financial year per asset class (SUM/&lt;year&gt;/EQ), the
 * overview list of scrips (OVERVIEW), the equity scrips of the year (EQ/SCRIP-LIST/&lt;year&gt;),
 * keyed "segment-token" as the app's feed keys are, and the delivery trades of the year per ISIN
 * (EQ/TR-LIST/&lt;year&gt;/&lt;ISIN&gt;). The equity tab lists the scrips by TY "P" (held) and, for
 * its zero choice, by TY_C "1": a scrip sold out in the year (no holding of its ISIN left) is
 * a row of TY "Z" and TY_C "1" with its delivery sales' quantity (CQ), sale value (TSV), the sold
 * shares' average cost (PC), the realised gain (RV, short term ST) and its percentage (RP). After
 * each delivery fill it writes the user's portfolio again.
 * <p>
 * It works on the app's in-process database (the stand-in of stubs/com/google/firebase/database),
 * so it runs where the app runs in the same process (tests, the start command).
 */
public final class PortfolioTree implements ChildEventListener {

    static final String ROOT = "CG-PORTFOLIO";

    private final Store store;
    private final DatabaseReference requests;
    private final Store.OrderListener filled = (user, order, trade) -> {
        if (trade != null && "DELIVERY".equals(trade.product)) {
            publish(user.id);
        }
    };

    private PortfolioTree(Store store, FirebaseDatabase database) {
        this.store = store;
        this.requests = database.getReference().child(ROOT).child("REQUEST");
    }

    /** Starts answering the portfolio requests filed in the given database. */
    public static PortfolioTree watch(Store store, FirebaseDatabase database) {
        PortfolioTree tree = new PortfolioTree(store, database);
        tree.requests.addChildEventListener(tree);
        store.orderListeners.add(tree.filled);
        return tree;
    }

    public void stop() {
        requests.removeEventListener(this);
        store.orderListeners.remove(filled);
    }

    /** The start year of the financial year (April to March) of the given time. */
    static int financialYear(Calendar calendar) {
        return calendar.get(Calendar.MONTH) >= Calendar.APRIL ? calendar.get(Calendar.YEAR) : calendar.get(Calendar.YEAR) - 1;
    }

    /** Builds and writes the portfolio of the user, if the Store knows the user. */
    public void publish(String userId) {
        Store.User user = store.user(userId);
        if (user == null) {
            return;
        }
        String year = String.valueOf(financialYear(Calendar.getInstance()));
        Map<String, Object> scrips = new HashMap<>();
        double invested = 0;
        double current = 0;
        double today = 0;
        synchronized (store) {
            for (Store.Holding holding : user.holdings.values()) {
                Store.Scrip scrip = store.scrip(holding.scrip);
                int quantity = holding.quantity + holding.t1Quantity;
                if (scrip == null || quantity == 0) {
                    continue;
                }
                double inv = holding.averagePrice * quantity;
                double value = scrip.price * quantity;
                double change = scrip.price - scrip.close;
                invested += inv;
                current += value;
                today += change * quantity;
                Map<String, Object> row = row(scrip, user);
                row.put("QTY", quantity);
                row.put("CQ", quantity);
                row.put("ABP", holding.averagePrice);
                row.put("BP", holding.averagePrice);
                row.put("NAP", holding.averagePrice);
                row.put("INV", Store.round(inv));
                row.put("LT", scrip.price);
                row.put("LTP", scrip.price);
                row.put("PC", scrip.close);
                row.put("CV", Store.round(change));
                row.put("CP", scrip.close == 0 ? 0 : Store.round(change * 100 / scrip.close));
                row.put("TSV", Store.round(value));
                row.put("UR", Store.round(value - inv));
                row.put("TY", "P");
                row.put("TY_C", "0");
                row.put("YR", Integer.parseInt(year));
                row.put("AbsReturn", inv == 0 ? 0 : Store.round((value - inv) * 100 / inv));
                scrips.put(scrip.key(), row);
            }
        }
        Map<String, Object> list = new HashMap<>(scrips);
        Map<String, Object> transactions = new HashMap<>();
        SimpleDateFormat date = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        synchronized (store) {
            for (Store.Trade trade : user.trades) {
                Store.Scrip scrip = store.scrip(trade.scrip);
                Calendar time = Calendar.getInstance();
                time.setTimeInMillis(trade.time);
                if (scrip == null || !"DELIVERY".equals(trade.product) || !year.equals(String.valueOf(financialYear(time)))) {
                    continue;
                }
                Map<String, Object> row = new HashMap<>();
                row.put("BS", trade.side);
                row.put("QTY", trade.quantity);
                row.put("PRC", trade.price);
                row.put("INV", Store.round(trade.price * trade.quantity));
                row.put("DT", date.format(new Date(trade.time)));
                row.put("EX", scrip.exchange());
                row.put("ISIN", scrip.isin);
                row.put("TS", trade.time);
                @SuppressWarnings("unchecked")
                Map<String, Object> trades = (Map<String, Object>) transactions.computeIfAbsent(scrip.isin, isin -> new HashMap<String, Object>());
                trades.put(trade.id, row);
                if ("SELL".equals(trade.side) && !held(user, scrip.isin)) {
                    close(list, scrip, user, year, trade);
                }
            }
        }
        Map<String, Object> portfolio = new HashMap<>();
        portfolio.put("TS", System.currentTimeMillis());
        if (!scrips.isEmpty()) {
            Map<String, Object> equity = new HashMap<>();
            equity.put("EX", "EQ");
            equity.put("ORD", 1);
            equity.put("AI", Store.round(invested));
            equity.put("AP", 100);
            equity.put("RG", 0);
            equity.put("RGP", 0);
            equity.put("CMV", Store.round(current));
            equity.put("UR_V", Store.round(current - invested));
            equity.put("UR_P", invested == 0 ? 0 : Store.round((current - invested) * 100 / invested));
            equity.put("TO_V", Store.round(today));
            equity.put("TO_P", current - today == 0 ? 0 : Store.round(today * 100 / (current - today)));
            portfolio.put("SUM", single(year, single("EQ", equity)));
            Map<String, Object> overview = new HashMap<>();
            overview.put("CNT", scrips.size());
            overview.put("SCRIP-LIST", scrips);
            portfolio.put("OVERVIEW", overview);
        }
        Map<String, Object> equity = new HashMap<>();
        if (!list.isEmpty()) {
            equity.put("SCRIP-LIST", single(year, list));
        }
        if (!transactions.isEmpty()) {
            equity.put("TR-LIST", single(year, transactions));
        }
        if (!equity.isEmpty()) {
            portfolio.put("EQ", equity);
        }
        requests.getParent().child("USER").child(user.id).setValue(portfolio);
        StandIns.log("portfolio of " + user.id + " written for " + year + ": " + scrips.size() + " scrips, transactions of " + transactions.size() + " (trades " + user.trades.size() + ")");
    }

    private boolean held(Store.User user, String isin) {
        for (Store.Holding holding : user.holdings.values()) {
            Store.Scrip scrip = store.scrip(holding.scrip);
            if (scrip != null && scrip.isin.equals(isin)) {
                return true;
            }
        }
        return false;
    }

    /** A scrip list row's fields that name the scrip and the user. */
    private static Map<String, Object> row(Store.Scrip scrip, Store.User user) {
        Map<String, Object> row = new HashMap<>();
        row.put("KEY", scrip.key());
        row.put("ISIN", scrip.isin);
        row.put("SY", scrip.symbol);
        row.put("DE", scrip.name);
        row.put("SID", scrip.segment);
        row.put("TN", scrip.token);
        row.put("CC", user.id);
        row.put("DC", user.dematAccount);
        return row;
    }

    /** Adds a delivery sale to its scrip's row of the closed (sold out) list. */
    @SuppressWarnings("unchecked")
    private static void close(Map<String, Object> list, Store.Scrip scrip, Store.User user, String year, Store.Trade trade) {
        Map<String, Object> row = (Map<String, Object>) list.get(scrip.key());
        if (row == null) {
            row = row(scrip, user);
            row.put("TY", "Z");
            row.put("TY_C", "1");
            row.put("YR", Integer.parseInt(year));
            row.put("CQ", 0);
            row.put("TSV", 0.0);
            row.put("PC", 0.0);
            list.put(scrip.key(), row);
        }
        int quantity = (int) row.get("CQ") + trade.quantity;
        double sold = Store.round((double) row.get("TSV") + trade.price * trade.quantity);
        double cost = Store.round((double) row.get("PC") + trade.cost);
        double gain = Store.round(sold - cost);
        row.put("CQ", quantity);
        row.put("TSV", sold);
        row.put("PC", cost);
        row.put("RV", gain);
        row.put("ST", gain);
        row.put("RP", cost == 0 ? 0 : Store.round(gain * 100 / cost));
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        publish(snapshot.getKey());
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        publish(snapshot.getKey());
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
