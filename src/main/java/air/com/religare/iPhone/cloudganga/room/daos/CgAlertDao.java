/*
 * Declares the alert table queries: plain inserts and updates, a delete and a lookup by row id,
 * and per-user lists of active, triggered and expired alerts. Room returns those lists as
 * LiveData, so observers are notified again whenever the table changes.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CgAlertDao {

    @Insert
    void insertAlertEntity(CgAlertEntity alertEntity);

    @Insert
    void insertAlertEntityList(List<CgAlertEntity> alertEntityList);

    @Update
    void updateAlertEntity(CgAlertEntity alertEntity);

    @Update
    void updateAlertEntityList(List<CgAlertEntity> alertEntities);

    @Query("DELETE FROM ALERT_TABLE WHERE ID == :id")
    void deleteAlertEntityById(int id);

    @Query("SELECT * FROM ALERT_TABLE WHERE ID == :id")
    CgAlertEntity getAlertEntityById(int id);

    /**
     * Active alerts are those still flagged active that have not fired, or that fire continuously;
     * GROUP BY keeps one row per ALERT_ID, newest update first.
     */
    @Query("SELECT * FROM ALERT_TABLE WHERE USER_ID LIKE :userId AND IS_ACTIVE = 1 AND (IS_TRIGGER = 0 OR FREQUENCY LIKE 'CONTINUOUS') GROUP BY ALERT_ID ORDER BY UPDATED_DATE DESC")
    LiveData<List<CgAlertEntity>> getAllActiveAlertEntity(String userId);

    /**
     * Takes the current time in the same units as VALID_UPTO and returns still-active rows whose
     * validity ended before it, or an empty list when there are none.
     */
    @Query("SELECT * FROM ALERT_TABLE WHERE VALID_UPTO < :currentTime AND IS_ACTIVE = 1")
    List<CgAlertEntity> getInvalidAlertEntityList(long currentTime);

    @Query("SELECT * FROM ALERT_TABLE WHERE USER_ID LIKE :userId AND IS_TRIGGER = 1 ORDER BY UPDATED_DATE DESC")
    LiveData<List<CgAlertEntity>> getAllTriggeredAlertEntities(String userId);

    @Query("SELECT * FROM ALERT_TABLE WHERE USER_ID LIKE :userId AND IS_ACTIVE = 0 ORDER BY UPDATED_DATE DESC")
    LiveData<List<CgAlertEntity>> getAllExpiredEntities(String userId);

    @Query("SELECT * FROM ALERT_TABLE WHERE USER_ID LIKE :userId AND CLOUD_ID == :cloudId GROUP BY ALERT_ID ORDER BY ID DESC LIMIT 1")
    CgAlertEntity getAlertEntityByCloudId(String userId, int cloudId);

}
