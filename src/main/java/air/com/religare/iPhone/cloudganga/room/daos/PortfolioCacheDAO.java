/*
 * Declares the Room queries for PORTFOLIO_CACHE: a replacing insert, a live read and a one-shot
 * read of all rows, and a full delete.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.PortfolioEntity;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PortfolioCacheDAO {
    /**
     * REPLACE deletes any row that clashes on a unique key before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertData(PortfolioEntity portfolioEntity);

    @Query("SELECT * FROM PORTFOLIO_CACHE")
    LiveData<List<PortfolioEntity>> getCacheData();

    @Query("SELECT * FROM PORTFOLIO_CACHE")
    List<PortfolioEntity> getOneTimeCacheData();

    @Query("DELETE FROM PORTFOLIO_CACHE")
    void clearTable();
}
