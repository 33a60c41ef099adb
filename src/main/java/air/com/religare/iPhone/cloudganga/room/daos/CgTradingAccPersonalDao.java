/*
 * Room DAO for the trading-account personal table that also reads the depository and bank-info
 * tables. Rows in those two tables are found by the CLIENT_ID value they share with a personal
 * entity.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CgTradingAccPersonalDao {
    @Insert
    void insertTradingPersonalEntity(CgTradingAccPersonalEntity accPersonalEntity);

    @Query("DELETE FROM TRADING_ACC_PERSONAL_TABLE")
    void clearTable(); // <-- Use this before new insert


    /**
     * Returns the row with the lowest ID, or null when the table is empty.
     */
    @Query("SELECT * FROM TRADING_ACC_PERSONAL_TABLE ORDER BY ID ASC LIMIT 1")
    CgTradingAccPersonalEntity getFirstPersonalEntity();

    @Query("SELECT * FROM TRADING_ACC_DEPOSITORY_TABLE WHERE CLIENT_ID = :clientId")
    List<CgTradingAccDepositoryEntity> getAllDepositByClientId(int clientId
    );

    @Query("SELECT * FROM TRADING_ACC_BANK_INFO_TABLE WHERE Client_id = :clientId")
    List<CgTradingAccBankInfoEntity> getAllBanksDetailByClientId(
            int clientId
    );

    /**
     * The argument is used as a LIKE pattern, so callers must add any % wildcards themselves, and
     * SQLite matches ASCII letters without regard to case.
     */
    @Query("SELECT * FROM TRADING_ACC_BANK_INFO_TABLE WHERE REL_ACCOUNT_TYPE LIKE :accountType")
    List<CgTradingAccBankInfoEntity> getBankDetailsByAccountType(String accountType);

}
