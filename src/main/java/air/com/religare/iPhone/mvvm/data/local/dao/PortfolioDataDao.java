package air.com.religare.iPhone.mvvm.data.local.dao;

import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for cached portfolio data. The Continuation parameters and Object return types are how
 * suspend functions look from Java.
 */
@Dao
public interface PortfolioDataDao {
   /**
    * onConflict 1 is Room's REPLACE strategy, so inserting a row with an existing primary key
    * overwrites it.
    */
   @Insert(
      onConflict = 1
   )
   @Nullable
   Object insert(@NotNull PortfolioCacheData portfolioCacheData, @NotNull Continuation<? super Unit> continuation);

   /**
    * Filters by year only, not by user.
    */
   @Query(
      value = "SELECT timeStamp FROM portfolio_data  WHERE year = :year"
   )
   @Nullable
   Object getLastUpdatedTimestamp(@NotNull String year, @NotNull Continuation<? super Long> continuation);

   /**
    * Room re-emits this Flow whenever portfolio_data changes. Columns not selected stay at their
    * defaults in the result object.
    */
   @Query(
      value = "SELECT year, userId, summary, overview FROM portfolio_data WHERE year = :year AND userId = :clientId"
   )
   @NotNull
   Flow<PortfolioCacheData> getDashboardPortfolioData(@NotNull String year, @NotNull String clientId);

   @Query(
      value = "SELECT year, userId, overview FROM portfolio_data WHERE year = :year AND userId = :clientId"
   )
   @NotNull
   Flow<PortfolioCacheData> getOverViewPortfolioData(@NotNull String year, @NotNull String clientId);

   /**
    * Each segment query reads a single data column, and only that field is filled in the result.
    */
   @Query(
      value = "SELECT year, userId, cu FROM portfolio_data WHERE year = :year AND userId = :clientId"
   )
   @NotNull
   Flow<PortfolioCacheData> getCUSegmentPortfolio(@NotNull String year, @NotNull String clientId);

   @Query(
      value = "SELECT year, userId, eq FROM portfolio_data WHERE year = :year AND userId = :clientId"
   )
   @NotNull
   Flow<PortfolioCacheData> getEQSegmentPortfolio(@NotNull String year, @NotNull String clientId);

   @Query(
      value = "SELECT year, userId, de FROM portfolio_data WHERE year = :year AND userId = :clientId"
   )
   @NotNull
   Flow<PortfolioCacheData> getDESegmentPortfolio(@NotNull String year, @NotNull String clientId);

   @Query(
      value = "SELECT year, userId, co FROM portfolio_data WHERE year = :year AND userId = :clientId"
   )
   @NotNull
   Flow<PortfolioCacheData> getCOSegmentPortfolio(@NotNull String year, @NotNull String clientId);

   @Query(
      value = "SELECT year, userId, mf FROM portfolio_data WHERE year = :year AND userId = :clientId"
   )
   @NotNull
   Flow<PortfolioCacheData> getMFSegmentPortfolio(@NotNull String year, @NotNull String clientId);

   /**
    * Reads every column, so this is the only query that returns a complete row.
    */
   @Query(
      value = "SELECT * FROM portfolio_data WHERE year = :year AND userId = :clientId"
   )
   @NotNull
   Flow<PortfolioCacheData> getYearWisePortfolio(@NotNull String year, @NotNull String clientId);

   /**
    * Deletes every row for all users and years, not just the current client's.
    */
   @Query(
      value = "DELETE FROM portfolio_data"
   )
   @Nullable
   Object clearPortfolio(@NotNull Continuation<? super Unit> continuation);
}
