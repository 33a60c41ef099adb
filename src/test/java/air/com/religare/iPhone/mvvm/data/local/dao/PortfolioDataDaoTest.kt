/*
 * Runs PortfolioDataDao against an in-memory build of AppRoomDatabase that is fresh for each test
 * and closed after it. row builds a cache row for user C1 whose text columns carry the year or the
 * column's own name, so a query's result shows which columns it filled.
 */
package air.com.religare.iPhone.mvvm.data.local.dao

import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.data.local.roomdb.AppRoomDatabase

import android.app.Application

import androidx.room.Room

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PortfolioDataDaoTest {

    private lateinit var db: AppRoomDatabase
    private lateinit var dao: PortfolioDataDao

    private fun row(year: String, eq: String?, cu: String?, timeStamp: Long?) =
        PortfolioCacheData("C1", year, "sum-$year", "ov-$year", eq, "de", cu, "co", "mf", timeStamp)

    @Before
    fun open() {
        // The app's own database class, as AppModule builds it, kept in memory.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppRoomDatabase::class.java).build()
        dao = db.portfolioDao()
    }

    @After
    fun close() = db.close()

    @Test
    fun refreshedRowReplacesTheYearsRowAndItsTimestamp() = runBlocking {
        assertNull(dao.getLastUpdatedTimestamp("2025"))

        dao.insertOrUpdateOverviewCacheData(row("2025", "eq-1", "cu-1", 100L))
        // A second insert for the same user and year replaces the whole row rather than merging
        // it: EQ becomes eq-2, CU drops to null and the timestamp becomes 200.
        dao.insertOrUpdateOverviewCacheData(row("2025", "eq-2", null, 200L))

        assertEquals(200L, dao.getLastUpdatedTimestamp("2025"))
        val stored = dao.getYearWisePortfolio("2025", "C1").first()
        assertEquals("eq-2", stored.EQ)
        assertNull(stored.CU)
        // The timestamp lookup is per year, so 2024 has none.
        assertNull(dao.getLastUpdatedTimestamp("2024"))
    }

    @Test
    fun segmentQueryFillsOnlyItsColumn() = runBlocking {
        dao.insert(row("2025", "eq-1", "cu-1", 100L))

        // the query names the column in lower case; SQLite reports it as the table declares it
        val cu = dao.getCUSegmentPortfolio("2025", "C1").first()
        // The CU query fills CU and userId and leaves the other columns null, the timestamp
        // included.
        assertEquals("cu-1", cu.CU)
        assertNull(cu.EQ)
        assertNull(cu.timeStamp)
        assertEquals("C1", cu.userId)

        // The overview query likewise fills overview but not summary.
        val overview = dao.getOverViewPortfolioData("2025", "C1").first()
        assertEquals("ov-2025", overview.overview)
        assertNull(overview.summary)
    }

    @Test
    fun clearedCacheEmitsNoRow() = runBlocking {
        dao.insert(row("2025", "eq-1", "cu-1", 100L))
        dao.clearPortfolio()
        // After clearPortfolio the year's flow still emits, but with a null row.
        assertNull(dao.getYearWisePortfolio("2025", "C1").first() as PortfolioCacheData?)
        assertNull(dao.getLastUpdatedTimestamp("2025"))
    }
}
