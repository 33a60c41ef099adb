/*
 * Declares access to the depository table: its insert replaces a row whose key already exists
 * instead of rejecting it, and clearTable deletes every row.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CgTradingAccDepositoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTradingAccDepositoryList(List<CgTradingAccDepositoryEntity> entities);

    @Query("DELETE FROM TRADING_ACC_DEPOSITORY_TABLE")
    void clearTable();

}
