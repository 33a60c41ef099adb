/*
 * Declares access to the bank account table: a plain bulk insert, which aborts on a duplicate key,
 * and a clear of every row.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CgTradingAccBankInfoDao {

    @Insert
    void insertTradingAccBankList(List<CgTradingAccBankInfoEntity> entities);

    @Query("DELETE FROM TRADING_ACC_BANK_INFO_TABLE")
    void clearTable();

}
