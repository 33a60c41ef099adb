/*
 * Tests NewsEntity's date handling and the NewsDb table under Robolectric. The constructor turns
 * the feed's close date and time into a display string and an epoch time. The database tests
 * insert entities through NewsDb and read them back with getAllNesList to check the order and the
 * replacement by news id.
 */
package air.com.religare.iPhone.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * News items carry the close date and time the feed sends (month first) and show them day
 * first with a 12-hour time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsEntityTest {

    @Test
    public void closeDateAndTimeAreReadMonthFirstAndShownDayFirst() {
        // Worked example: 04/09/2024 read month first is 9 April 2024, and 15:30 is shown as 03:30
        // PM.
        NewsEntity news = new NewsEntity(1, "Equity", "Results", "Head", "04/09/2024", "15:30", "Summary", "500325", 1);
        assertEquals("09 Apr 2024 03:30 PM", news.newsDate);
        // Calendar.getInstance reads newsLong in the default time zone, so the hour of day comes
        // back as 15 only when newsLong was built in that same zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(news.newsLong);
        assertEquals(Calendar.APRIL, calendar.get(Calendar.MONTH));
        assertEquals(15, calendar.get(Calendar.HOUR_OF_DAY));

        // a time with seconds is read too; an unreadable date leaves the item undated (0)
        assertEquals("09 Apr 2024 03:30 PM", new NewsEntity(1, "", "", "", "04/09/2024", "15:30:59", "", "", 1).newsDate);
        // 2024-04-09 does not fit the month/day/year form, so newsLong stays 0; the test requires
        // only that the display string is not empty.
        NewsEntity undated = new NewsEntity(1, "", "", "", "2024-04-09", "", "", "", 1);
        assertEquals(0, undated.newsLong);
        assertNotEquals("", undated.newsDate);
    }

    @Test
    public void theStoredNewsListIsReadBackLatestFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // Older is dated 8 April and Newer 9 April. They are inserted oldest first, so a list read
        // back in insertion order would fail the next check.
        NewsDb.insertNewsDetail(app, new NewsEntity(1, "Equity", "Results", "Older", "04/08/2024", "15:30", "", "500325", 1));
        NewsDb.insertNewsDetail(app, new NewsEntity(2, "Equity", "Results", "Newer", "04/09/2024", "15:30", "", "500325", 1));
        List<NewsEntity> news = NewsDb.getAllNesList(app);
        assertEquals("Newer", news.get(0).strHead);
        // The size of 2 expects no other rows in the table at the start, and this test does not
        // clear it.
        assertEquals(2, news.size());
    }

    @Test
    public void aRefreshedNewsListReplacesTheRowsOfItsNewsIds() {
        Application app = RuntimeEnvironment.getApplication();
        // The table is cleared first so that the count below sees only the rows inserted here.
        NewsDb.clearNewsTable(app);
        NewsDb.insertNewsList(app, Arrays.asList(new NewsEntity(1, "Equity", "Results", "First", "04/08/2024", "15:30", "", "500325", 1),
                new NewsEntity(2, "Equity", "Results", "Second", "04/09/2024", "15:30", "", "500325", 1)));
        // Inserting the same two news ids a second time must replace their rows, so the count
        // stays 2 rather than 4.
        NewsDb.insertNewsList(app, Arrays.asList(new NewsEntity(1, "Equity", "Results", "First", "04/08/2024", "15:30", "", "500325", 1),
                new NewsEntity(2, "Equity", "Results", "Second", "04/09/2024", "15:30", "", "500325", 1)));
        assertEquals(2, NewsDb.getAllNesList(app).size());
    }

    @Test
    public void aNewsDetailIsSavedOnTheRowOfItsNewsId() {
        Application app = RuntimeEnvironment.getApplication();
        NewsDb.clearNewsTable(app);
        NewsDb.insertNewsDetail(app, new NewsEntity(1, "Equity", "Results", "Head", "04/08/2024", "15:30", "", "500325", 1));
        // Same news id 1 with a new head and time: the second insert overwrites the row instead of
        // adding one.
        NewsDb.insertNewsDetail(app, new NewsEntity(1, "Equity", "Results", "Head, revised", "04/08/2024", "16:00", "", "500325", 1));
        List<NewsEntity> news = NewsDb.getAllNesList(app);
        assertEquals(1, news.size());
        assertEquals("Head, revised", news.get(0).strHead);
    }
}
