package air.com.religare.iPhone.mvvm.data.local.dao

import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for cached portfolio data.
 */
@Dao
interface PortfolioDataDao {
    /**
     * REPLACE: inserting a row with an existing primary key overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(portfolioCacheData: PortfolioCacheData)

    /**
     * Writes the row built after a full portfolio refresh: a new year is inserted, an existing
     * year's row is updated in place.
     */
    @Upsert
    suspend fun insertOrUpdateOverviewCacheData(portfolioCacheData: PortfolioCacheData)

    /**
     * Filters by year only, not by user. Null when no row is cached for that year.
     */
    @Query("SELECT timeStamp FROM portfolio_data  WHERE year = :year")
    suspend fun getLastUpdatedTimestamp(year: String): Long?

    /**
     * Room re-emits this Flow whenever portfolio_data changes. Columns not selected stay at their
     * defaults in the result object.
     */
    @Query("SELECT year, userId, summary, overview FROM portfolio_data WHERE year = :year AND userId = :clientId")
    fun getDashboardPortfolioData(year: String, clientId: String): Flow<PortfolioCacheData>

    @Query("SELECT year, userId, overview FROM portfolio_data WHERE year = :year AND userId = :clientId")
    fun getOverViewPortfolioData(year: String, clientId: String): Flow<PortfolioCacheData>

    /**
     * Each segment query reads a single data column, and only that field is filled in the result.
     */
    @Query("SELECT year, userId, cu FROM portfolio_data WHERE year = :year AND userId = :clientId")
    fun getCUSegmentPortfolio(year: String, clientId: String): Flow<PortfolioCacheData>

    @Query("SELECT year, userId, eq FROM portfolio_data WHERE year = :year AND userId = :clientId")
    fun getEQSegmentPortfolio(year: String, clientId: String): Flow<PortfolioCacheData>

    @Query("SELECT year, userId, de FROM portfolio_data WHERE year = :year AND userId = :clientId")
    fun getDESegmentPortfolio(year: String, clientId: String): Flow<PortfolioCacheData>

    @Query("SELECT year, userId, co FROM portfolio_data WHERE year = :year AND userId = :clientId")
    fun getCOSegmentPortfolio(year: String, clientId: String): Flow<PortfolioCacheData>

    @Query("SELECT year, userId, mf FROM portfolio_data WHERE year = :year AND userId = :clientId")
    fun getMFSegmentPortfolio(year: String, clientId: String): Flow<PortfolioCacheData>

    /**
     * Reads every column, so this is the only query that returns a complete row.
     */
    @Query("SELECT * FROM portfolio_data WHERE year = :year AND userId = :clientId")
    fun getYearWisePortfolio(year: String, clientId: String): Flow<PortfolioCacheData>

    /**
     * Deletes every row for all users and years, not just the current client's.
     */
    @Query("DELETE FROM portfolio_data")
    suspend fun clearPortfolio()
}
