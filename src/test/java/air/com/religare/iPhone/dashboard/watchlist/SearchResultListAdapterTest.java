/*
 * Checks SearchResultListAdapter rows under Robolectric. The first test binds each result by hand
 * into a minimal row of two TextViews and reads back the exchange and name texts. The second lays
 * the adapter out in a real RecyclerView to see where the recent searches land once the result
 * list grows. scrip() fills only the fields these tests vary: segment, instrument, symbol, expiry,
 * strike, option type and description.
 */
package air.com.religare.iPhone.dashboard.watchlist;

import static org.junit.Assert.assertEquals;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.database.ScriptMasterEntity;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * A search result row shows the scrip's exchange and a name built for its kind of contract:
 * description for cash, expiry for futures, expiry, strike and side for options.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchResultListAdapterTest {

    /**
     * Builds a scrip from string fields exactly as given; an empty string marks a field that a
     * contract kind leaves unused, such as strike and option type on futures.
     */
    private static ScriptMasterEntity scrip(String segment, String instrument, String symbol, String expiry, String strike, String optionType, String description) {
        ScriptMasterEntity entity = new ScriptMasterEntity();
        entity.setnMarketSegmentId(segment);
        entity.setsInstrumentName(instrument);
        entity.setsSymbol(symbol);
        entity.setStrExpiryDate(expiry);
        entity.setnStrikePrice(strike);
        entity.setsOptionType(optionType);
        entity.setsSecurityDesc(description);
        return entity;
    }

    /** Binds one result row into a row view holding the two text views the adapter fills. */
    private static String[] bind(SearchResultListAdapter adapter, int position) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout row = new LinearLayout(context);
        TextView name = new TextView(context);
        name.setId(R.id.tv_script_main);
        TextView exchange = new TextView(context);
        exchange.setId(R.id.tv_search_exchange_name);
        row.addView(name);
        row.addView(exchange);
        // The holder is made with the adapter's inner-class constructor rather than through
        // onCreateViewHolder, so no row layout is inflated.
        SearchResultListAdapter.SearchResultListViewHolder holder = adapter.new SearchResultListViewHolder(row);
        // A holder that RecyclerView did not create keeps its default view type. The private
        // mItemViewType field is set by reflection to what getItemViewType reports for this
        // position, so binding sees the type a RecyclerView would give it.
        Field type = RecyclerView.ViewHolder.class.getDeclaredField("mItemViewType");
        type.setAccessible(true);
        type.setInt(holder, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        // Index 0 is the exchange text and index 1 the row name, the order the assertions read
        // them in.
        return new String[]{exchange.getText().toString(), name.getText().toString()};
    }

    @Test
    public void rowsNameExchangeContractExpiryAndStrike() throws Exception {
        // Five results, one per contract kind: positions 0 to 4 are cash, index future, index
        // option, currency option and commodity future.
        SearchResultListAdapter adapter = new SearchResultListAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                scrip("1", "EQ", "RELIANCE", "", "", "", "RELIANCE INDUSTRIES LTD"),
                scrip("4", "FUTIDX", "SENSEX", "28MAR2024", "", "", ""),
                scrip("2", "OPTIDX", "NIFTY", "28MAR2024", "2200000", "PE", ""),
                scrip("13", "OPTCUR", "USDINR", "26APR2024", "835000000", "CE", ""),
                scrip("5", "FUTCOM", "GOLD", "05APR2024", "", "", "")));

        // The assertions expect segment ids to map to exchange names: "1" and "13" give NSE, "4"
        // gives BSE and "5" gives MCX.
        assertEquals("NSE", bind(adapter, 0)[0]);
        assertEquals("RELIANCE INDUSTRIES LTD", bind(adapter, 0)[1]);
        assertEquals("BSE", bind(adapter, 1)[0]);
        // A future joins its symbol, FUT and the expiry, and the expiry's 28MAR2024 form is
        // rewritten as 28 Mar 2024.
        assertEquals("SENSEX | FUT | 28 Mar 2024", bind(adapter, 1)[1]);
        // strikes come in paise (equity) and in 10^-7 rupees (NSE currency)
        assertEquals("NIFTY | OPT | 28 Mar 2024 | 22000.00 | PE", bind(adapter, 2)[1]);
        assertEquals("NSE", bind(adapter, 3)[0]);
        // Worked strikes: 2200000 / 100 = 22000.00, shown with two decimals, and 835000000 / 10^7
        // = 83.5000, shown with four.
        assertEquals("USDINR | OPT | 26 Apr 2024 | 83.5000 | CE", bind(adapter, 3)[1]);
        assertEquals("MCX", bind(adapter, 4)[0]);
        // A commodity future takes the same form as an index future, and the day keeps two digits,
        // 05.
        assertEquals("GOLD | FUT | 05 Apr 2024", bind(adapter, 4)[1]);
    }

    @Test
    public void aLongerResultListMovesTheRecentSearchesDown() {
        Context context = RuntimeEnvironment.getApplication();
        // One result and two recent searches, so the rows start as result, header, RELIANCE, SBIN.
        ScriptMasterEntity gold = scrip("5", "FUTCOM", "GOLD", "05APR2024", "", "", "");
        SearchResultListAdapter adapter = new SearchResultListAdapter(context, Arrays.asList(gold), Arrays.asList("RELIANCE", "SBIN"));
        RecyclerView rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        rows.setAdapter(adapter);
        // An exact 1000 by 2000 size followed by a layout pass makes the LinearLayoutManager
        // create holders; without a pass, findViewHolderForAdapterPosition has nothing to return.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        // a second result: the header and the recent searches move down one row
        adapter.updateList(Arrays.asList(gold, gold), Arrays.asList("RELIANCE", "SBIN"));
        // The list is measured and laid out again so that the rows reflect the updated list before
        // they are looked up.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        // Worked positions: results at 0 and 1, header at 2, so RELIANCE lands at 3 and is read
        // from that row's recent-search text view.
        assertEquals("RELIANCE", ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_add_watchlist_rcom)).getText().toString());
    }
}
