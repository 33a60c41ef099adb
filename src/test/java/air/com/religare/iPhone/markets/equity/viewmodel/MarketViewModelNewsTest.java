/*
 * Drives MarketViewModel.getMarketNews with StandIns started and checks the news list it posts on
 * getTrendingNewsListLD. Each test starts a fresh StandIns in @Before and stops it in @After.
 * news() clears the LiveData, asks for one list type, then polls with await() until a value
 * arrives, and requires SUCCESS. sources() reduces the items to their distinct source names in
 * first-seen order, and the tests compare these names with the sources that each list type should
 * read.
 */
package air.com.religare.iPhone.markets.equity.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.markets.MarketConstants;
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel;

import android.app.Application;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The news lists of the market screens as MarketViewModel asks for them: each list type reads its
 * own news sources, the trending lists a few items and the full lists many, newest first; a page
 * opened from the equity market narrows the corporate-results type to results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketViewModelNewsTest {

    private StandIns standIns;
    private MarketViewModel viewModel;

    @Before
    public void startStandIns() throws Exception {
        standIns = StandIns.start();
        viewModel = new MarketViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopStandIns() {
        standIns.stop();
    }

    /**
     * Polls the condition every 20 ms and idles the main looper on each round so posted results
     * reach the LiveData; it fails with "timed out" after 60 seconds. The condition is checked
     * before the first idle, so a condition that is already true returns at once.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private List<NewsItemModel.NewsData> news(int type, boolean trending, int fromPage) throws Exception {
        // Clearing the value first lets await tell this call's answer from the previous one;
        // without it, a second call would return at once with the old list.
        viewModel.getTrendingNewsListLD().setValue(null);
        viewModel.getMarketNews(type, trending, fromPage);
        await(() -> viewModel.getTrendingNewsListLD().getValue() != null);
        Resource<NewsItemModel> resource = viewModel.getTrendingNewsListLD().getValue();
        assertEquals(Status.SUCCESS, resource.status);
        return resource.data.getData();
    }

    /**
     * Keeps one entry per source name, in order of first appearance; for example, corpnews, ipo,
     * corpnews gives [corpnews, ipo].
     */
    private static List<String> sources(List<NewsItemModel.NewsData> items) {
        List<String> sources = new ArrayList<>();
        for (NewsItemModel.NewsData item : items) {
            if (!sources.contains(item.getSourceName())) {
                sources.add(item.getSourceName());
            }
        }
        return sources;
    }

    @Test
    public void eachListReadsItsOwnSourcesNewestFirst() throws Exception {
        // Every source of the full equity list must be one of the four equity sources; a source
        // outside them is the failure message.
        List<NewsItemModel.NewsData> equity = news(MarketConstants.HRV_TYPE.EQUITY_NEWS, false, -1);
        assertFalse(equity.isEmpty());
        for (String source : sources(equity)) {
            assertTrue(source, Arrays.asList("corpnews", "stkalert", "mktbeat", "ipo").contains(source));
        }
        // Each item's date must be no later than the one before it, so the list runs newest first;
        // equal times pass, because only after() fails.
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yy hh:mm a", Locale.US);
        for (int i = 1; i < equity.size(); i++) {
            assertFalse(format.parse(equity.get(i).getNewsDate()).after(format.parse(equity.get(i - 1).getNewsDate())));
        }

        // sorted() puts the two source names in a fixed order only when the list holds exactly
        // those names, so the check does not depend on which source shows up first in the news.
        assertEquals(Arrays.asList("globalnews", "economy"),
                sorted(sources(news(MarketConstants.HRV_TYPE.GLOBAL_NEWS, false, -1)), "globalnews", "economy"));
        assertEquals(Arrays.asList("hotpur"), sources(news(MarketConstants.HRV_TYPE.HOTPUR, false, -1)));
    }

    @Test
    public void trendingListsAreCutToNineAndTheEquityPageNarrowsResults() throws Exception {
        List<NewsItemModel.NewsData> all = news(MarketConstants.HRV_TYPE.ALL_NEWS, false, -1);
        assertTrue(all.size() > 9);
        // A trending request for the same type is cut to 9 items, while the full list holds more
        // than 9.
        assertEquals(9, news(MarketConstants.HRV_TYPE.ALL_NEWS, true, -1).size());

        // Opened from the equity market page, the corporate-result type reads only the corporate
        // source; from the derivatives page, the equity-news type reads only derivatives.
        assertEquals(Arrays.asList("corporate"), sources(news(MarketConstants.HRV_TYPE.CORPORATE_RESULT, true,
                MarketConstants.MARKET.FROM.MARKET_EQUITY.ordinal())));
        assertEquals(Arrays.asList("derivatives"), sources(news(MarketConstants.HRV_TYPE.EQUITY_NEWS, true,
                MarketConstants.MARKET.FROM.MARKET_DERIVATIVES.ordinal())));
    }

    /** The given names in the given order, when the list holds exactly those. */
    private static List<String> sorted(List<String> names, String... order) {
        // Example: names [economy, globalnews] with order globalnews, economy gives [globalnews,
        // economy]; names [economy, other] gives [economy], whose size 1 differs from 2, so names
        // comes back unchanged and the assert shows the real list.
        List<String> result = new ArrayList<>();
        for (String name : order) {
            if (names.contains(name)) {
                result.add(name);
            }
        }
        return result.size() == names.size() ? result : names;
    }
}
