/*
 * Declares trading preference data access, for which Room builds the SQL: bulk insert, whole-table
 * or per-user reads, a lookup by segment and user, a single-row update and a full delete on
 * TRADING_PREFERENCE_TABLE.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CgTradingPreferenceDao {

    @Insert
    void insertTradingPreferenceList(List<CgTradingPreferenceEntity> cgTradingPreferenceEntityList);

    @Query("SELECT * FROM TRADING_PREFERENCE_TABLE WHERE USER_ID = :userId")
    List<CgTradingPreferenceEntity> getAllTradingPreferenceEntitiesByUserId(String userId);

    @Query("SELECT * FROM TRADING_PREFERENCE_TABLE")
    List<CgTradingPreferenceEntity> getAllTradingPreferenceEntities();

    /**
     * Each array element becomes its own IN placeholder. If several rows match, only one entity
     * comes back, and null comes back when none match.
     */
    @Query("SELECT * FROM TRADING_PREFERENCE_TABLE WHERE SEG_ID IN (:exchangeString) AND USER_ID = :userId")
    CgTradingPreferenceEntity getTradingPreferenceEntityByExchange(String[] exchangeString, String userId);

    /**
     * The row to change is found by the entity's primary key; if no row has that key, nothing
     * changes.
     */
    @Update
    void updateTradingPreference(CgTradingPreferenceEntity cgTradingPreferenceEntity);

    @Query("DELETE FROM TRADING_PREFERENCE_TABLE")
    void clearTable();

}
