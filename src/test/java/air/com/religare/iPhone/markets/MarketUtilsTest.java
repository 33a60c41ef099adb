/*
 * Checks the MarketUtils companion helpers and one MarketConstants helper with fixed inputs and
 * hand-worked expected values. The areas covered are date conversion, event filtering by day,
 * number formatting, shortfall parsing, segment-key mapping, option-chain merging,
 * research-category mapping and the holdings quantity map. Event times are built from the current
 * clock so the filters can be checked on any day. Robolectric supplies the Application that the
 * shared-preferences and holdings tests need. The tests set static state such as
 * researchCategoryList and holdingQtyDataMap directly and never reset it.
 */
package air.com.religare.iPhone.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import air.com.religare.iPhone.markets.data.apiData.EquityEventData;
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult;
import air.com.religare.iPhone.mvvm.data.remote.model.response.Holding;
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem;
import air.com.religare.iPhone.mvvm.data.remote.model.response.SecurityInfo;
import air.com.religare.iPhone.websocket.data.GQOptionChainData;
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData;

import android.app.Application;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketUtilsTest {

    /**
     * Short alias so each assertion can call the Kotlin companion's functions without repeating
     * MarketUtils.Companion.
     */
    private static final MarketUtils.Companion U = MarketUtils.Companion;
    /**
     * One day in milliseconds, used to shift event times by whole days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void expiryDatesGoBetweenTheApiAndTheDisplayForms() throws Exception {
        // option expiry keys and ODIN seconds since 1980 both show as the form CgScrip parses
        assertEquals("27 Mar'25", U.convertDate("27MAR2025"));
        // Both dates are parsed in UTC so the difference is a whole number of days, with no local
        // offset or daylight-saving change in it.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Milliseconds between the two UTC midnights divided by 1000 gives the seconds count that
        // convertDate must turn back into 27 Mar'25.
        long odinSeconds = (utc.parse("2025-03-27").getTime() - utc.parse("1980-01-01").getTime()) / 1000;
        assertEquals("27 Mar'25", U.convertDate(String.valueOf(odinSeconds)));
        // the option chain request takes the API form back
        assertEquals("27MAR2025", U.convertInDateFormat(U.convertDate("27MAR2025")));
        // Input that matches neither form is returned unchanged rather than rejected.
        assertEquals("not a date", U.convertDate("not a date"));

        // Seven days are subtracted and the time of day is kept.
        assertEquals("2025-03-20 09:15:00", U.getDateDaysEarlier("2025-03-27 09:15:00", 7));
        // Crossing a year boundary: one day before 2025-01-01 is 2024-12-31, still at 15:30:00.
        assertEquals("2024-12-31 15:30:00", U.getDateDaysEarlier("2025-01-01 15:30:00", 1));
        // The expected epoch comes from the same dd MMM yyyy pattern in the default time zone, so
        // the helper must parse the way SimpleDateFormat does.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse("27 Mar 2025").getTime(), U.getEPOCHfromDate("27 Mar 2025"));
        // Text that cannot be parsed gives 0 instead of throwing.
        assertEquals(0L, U.getEPOCHfromDate("soon"));
    }

    /**
     * Datum is an inner class, so an enclosing EquityEventData instance is needed to create one.
     */
    private static EquityEventData.Datum event(long time) {
        EquityEventData.Datum datum = new EquityEventData().new Datum();
        datum.setEventDate(time);
        return datum;
    }

    @Test
    public void eventFiltersKeepOnlyTheirOwnDays() {
        long now = System.currentTimeMillis();
        // Other times are derived from local midnight and noon so each event falls on a known
        // calendar day.
        long midnight = U.normalizeToMidnight(now);
        long todayNoon = midnight + DAY / 2;
        EquityEventData.Datum yesterday = event(todayNoon - DAY);
        // earlier today, so that it is past for "next week"
        EquityEventData.Datum today = event(Math.max(midnight, now - 60_000));
        EquityEventData.Datum inThreeDays = event(todayNoon + 3 * DAY);
        // Twenty days back is outside one week but inside one month.
        EquityEventData.Datum lastMonth = event(todayNoon - 20 * DAY);
        List<EquityEventData.Datum> all = Arrays.asList(yesterday, today, inThreeDays, lastMonth);

        // Each expected list keeps the input order, so the filters must preserve order and not
        // sort.
        assertEquals(Collections.singletonList(today), U.getFilteredEvents(MarketConstants.EVENTS_TIME_FILTER.TODAY, all));
        assertEquals(Collections.singletonList(yesterday), U.getFilteredEvents(MarketConstants.EVENTS_TIME_FILTER.YESTERDAY, all));
        // Today's event is already past, so only the event three days ahead counts as next week.
        assertEquals(Collections.singletonList(inThreeDays), U.getFilteredEvents(MarketConstants.EVENTS_TIME_FILTER.NEXT_WEEK, all));
        // The past-week and past-month filters exclude future events. Yesterday and today are in,
        // the event twenty days back is out.
        assertEquals(Arrays.asList(yesterday, today), U.getFilteredEvents(MarketConstants.EVENTS_TIME_FILTER.ONE_WEEK, all));
        assertEquals(Arrays.asList(yesterday, today, lastMonth), U.getFilteredEvents(MarketConstants.EVENTS_TIME_FILTER.ONE_MONTH, all));
    }

    @Test
    public void numbersAndAmountsAreReadAndShownAsTheScreensNeed() {
        // Values under 1000 get no suffix; 1500 becomes 1.5K and 2,300,000 becomes 2.3M, with one
        // decimal place.
        assertEquals("950", U.numberFormatterSuffix(950));
        assertEquals("1.5K", U.numberFormatterSuffix(1500));
        assertEquals("2.3M", U.numberFormatterSuffix(2_300_000));

        // The shortfall is Required minus Available: 1500.50 - 200.25 = 1300.25.
        assertEquals(1300.25, U.getShortFallValue("RMS:Margin Exceeds,Required:1500.50, Available:200.25 for entity", 1), 0.0);
        // A message of the form "shortfall: amount" is read directly, with the grouping comma
        // dropped, so 1,200 becomes 1200.0.
        assertEquals(1200.0, U.getShortFallValue("Fund shortfall: 1,200 for the order", 5), 0.0);
        // A message with no amounts gives null.
        assertNull(U.getShortFallValue("Order rejected by exchange", 1));
        // When Available is larger than Required there is no shortfall, so the result is null.
        assertNull(U.getShortFallValue("Required:100 Available:500", 1));
    }

    @Test
    public void segmentKeysMapBetweenTheAppAndTheRestServices() {
        assertEquals("5-1234", U.replacePrefixSIDTokenIfNeeded("16-1234"));
        assertEquals("5-1234", U.replacePrefixSIDTokenIfNeeded("MCX_FO-1234"));
        assertEquals("3-500", U.replacePrefixSIDTokenIfNeeded("8-500"));
        // An unknown prefix leaves the key unchanged.
        assertEquals("x-1", U.replacePrefixSIDTokenIfNeeded("x-1"));
        // The reverse mapping turns the bare prefixes 5- and 3- back into 16- and 8-.
        assertEquals("16-", U.replaceDLLSIDWithRESTSIDToken("5-"));
        assertEquals("8-", U.replaceDLLSIDWithRESTSIDToken("3-"));

        // commit writes synchronously, so the value is stored before getSegmentAllowedList reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("LoginExchangeAllow", "1$3$13").commit();
        // The "$"-separated string is read as integers in stored order.
        assertEquals(Arrays.asList(1, 3, 13), U.getSegmentAllowedList(RuntimeEnvironment.getApplication()));
    }

    /**
     * Fills only the call side of a row; put does the same for the put side.
     */
    private static GQOptionChainData call(String id, String strike) {
        GQOptionChainData data = new GQOptionChainData();
        data.setIdCall(id);
        data.setNStrikePriceCall(strike);
        return data;
    }

    private static GQOptionChainData put(String id, String strike) {
        GQOptionChainData data = new GQOptionChainData();
        data.setIdPut(id);
        data.setNStrikePricePut(strike);
        return data;
    }

    @Test
    public void optionChainRowsPairCallsAndPutsByStrike() {
        // The calls are given out of strike order, and strike 200 has both a call and a put.
        List<GQOptionChainMergedData> rows = U.mergeCallAndPutLists(
                Arrays.asList(call("2-11", "200.00"), call("2-10", "100.00")),
                Arrays.asList(put("2-21", "200.00"), put("2-22", "300.00")));

        // Three distinct strikes give three rows: 100, 200 and 300.
        assertEquals(3, rows.size());
        // Rows are sorted by ascending strike, even though the 200 call came first.
        assertEquals("100.00", rows.get(0).getStrikePrice());
        // The segment token is the call id, an underscore, then the put id. A missing side is left
        // empty, as in "2-10_" and "_2-22".
        assertEquals("2-10_", rows.get(0).getSegmentToken());
        assertEquals("2-11_2-21", rows.get(1).getSegmentToken());
        assertEquals("_2-22", rows.get(2).getSegmentToken());
    }

    @Test
    public void researchCategoriesMapBetweenJamoonAndUiNames() {
        // Replaces the static list that all the category-mapping helpers read.
        MarketUtils.researchCategoryList = new ArrayList<>(Arrays.asList(
                new ReasearchCatItem("Momentum", true, 1, "MOMENTUM_EQ", 1, "EQUITY"),
                new ReasearchCatItem("Momentum", true, 2, "MOMENTUM_FO", 1, "DERIVATIVE"),
                new ReasearchCatItem("Value", false, 3, "VALUE_PICK", 1, "EQUITY")));

        // Two items share the UI name Momentum; the segment set picks the EQUITY one. The results
        // are joined with commas in the order requested.
        assertEquals("MOMENTUM_EQ,VALUE_PICK",
                U.getJamoonCategoryNamesFromUICategory("Momentum,Value", new HashSet<>(Collections.singletonList("EQUITY"))));
        assertEquals("MOMENTUM_FO", U.getJamoonCategoryNamesFromUICategory("Momentum", new HashSet<>(Collections.singletonList("DERIVATIVE"))));
        assertEquals("Momentum", U.getItemUICategoryNameFromJamoonName("MOMENTUM_FO", "NSEFUT,NSEPUT,NSECALL"));
        // A name with no matching item is returned as it is.
        assertEquals("UNMAPPED", U.getItemUICategoryNameFromJamoonName("UNMAPPED", "NSECASH"));
        // Both EQUITY items come back in list order, including Value, whose boolean is false, so
        // that flag does not filter them out.
        assertEquals(Arrays.asList(1, 3), idsOf(U.getUICategoryNamesForSegment(new HashSet<>(Collections.singletonList("EQUITY")))));
    }

    private static List<Integer> idsOf(List<ReasearchCatItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (ReasearchCatItem item : items) ids.add(item.getId());
        return ids;
    }

    @Test
    public void holdingsFillTheQuoteScreensQuantityMap() {
        // One holding listed on two securities, so its quantity must appear under both tokens.
        Holding holding = new Holding("INE1", Arrays.asList(new SecurityInfo("NSE_EQ", "2885", "X"), new SecurityInfo("BSE_EQ", "500325", "X")),
                25, 25, 0, 0, "1", "1", "0", "1", "1", "CNC", 0, "0");
        // setHoldings fills the static map keyed by each security's token, with the quantity
        // stored as a string.
        MarketConstants.setHoldings(new RestAPIResult.Success<>(Collections.singletonList(holding)));
        assertEquals("25", MarketConstants.holdingQtyDataMap.get("2885"));
        assertEquals("25", MarketConstants.holdingQtyDataMap.get("500325"));

        // a failed load keeps the quantities already known
        MarketConstants.setHoldings(new RestAPIResult.Error(new Exception("down")));
        // After the error result, the token still maps to the earlier quantity.
        assertEquals("25", MarketConstants.holdingQtyDataMap.get("2885"));
    }
}
