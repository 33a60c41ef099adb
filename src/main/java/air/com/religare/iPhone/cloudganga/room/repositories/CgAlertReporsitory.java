/*
 * Gives callers blocking and fire-and-forget access to stored alerts through the alert DAO,
 * running every query on a background AsyncTask started on the executor from
 * CgUtils.getExecutorType(). Reads call get() on the task, so the calling thread waits for the
 * result and receives null if the wait is interrupted or the task fails. Writes return at once
 * without waiting. Alert lists are selected by one of three status codes, and bulk saves try an
 * insert first and fall back to an update when the row conflicts.
 */
package air.com.religare.iPhone.cloudganga.room.repositories;

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.daos.CgAlertDao;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class CgAlertReporsitory {

    /**
     * Status codes passed as alertType to getAllEntities; any other value is served as ACTIVE.
     */
    public static final int ACTIVE = 101;
    public static final int TRIGGERED = 102;
    public static final int EXPIRED = 103;

    CgAlertDao alertDao;

    public CgAlertReporsitory(Context context) {
        // One DAO is taken from the shared room database when the repository is built and handed
        // to every task it starts.
        alertDao = ReligareDynamiRoomDb.getRoomDatabase(context).alertDao();
    }

    public LiveData<List<CgAlertEntity>> getAllEntities(String userId, int alertType) {

        LiveData<List<CgAlertEntity>> retList = null;
        try {
            // The task itself only builds the LiveData query, so the blocking wait is short; rows
            // are delivered later to whoever observes the returned LiveData.
            retList = new GetAllAlertEntities(alertDao, userId, alertType).executeOnExecutor(CgUtils.getExecutorType()).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return retList;
    }

    public void insertOrUpdateAlertEntities(List<CgAlertEntity> alertEntities) {

        // Not awaited: the method returns before any entity is written.
        new InsertOrUpdateAlertEntities(alertDao, alertEntities).executeOnExecutor(CgUtils.getExecutorType());

    }

    public void updateAlertEntity(CgAlertEntity entity) {
        new UpdateAlertEntity(alertDao, entity).executeOnExecutor(CgUtils.getExecutorType());
    }

    public CgAlertEntity getAlertEntityByAlertId(int alertId) {
        try {
            CgAlertEntity retEntity = new GetAlertEntityByAlertId(alertDao, alertId).executeOnExecutor(CgUtils.getExecutorType()).get();
            return retEntity;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static class InsertOrUpdateAlertEntities extends AsyncTask<Void, Void, Void> {

        CgAlertDao asyncDao;
        List<CgAlertEntity> alertEntities;

        public InsertOrUpdateAlertEntities(CgAlertDao dao, List<CgAlertEntity> alertEntities) {
            this.asyncDao = dao;
            this.alertEntities = alertEntities;
        }

        private static final String TAG = InsertOrUpdateAlertEntities.class.getSimpleName();

        @Override
        protected Void doInBackground(Void... voids) {

            for (CgAlertEntity entity : alertEntities) {
                try {
                    // Each entity is tried on its own, so a conflict on one does not stop the rest
                    // of the list; if the insert raises SQLiteConstraintException, the same entity
                    // is written again with an update, giving insert-or-update per row.
                    asyncDao.insertAlertEntity(entity);
                    CgUtils.showLog(TAG, "alertEntity inserted successfully: " + entity.getId());
                } catch (SQLiteConstraintException exc) {
                    CgUtils.showLog(TAG, "exception caught while inserting alertEntity, It will be updated now. " + entity.getId());
                    asyncDao.updateAlertEntity(entity);
                }

            }

            return null;
        }
    }


    public static class UpdateAlertEntity extends AsyncTask<Void, Void, Void> {

        CgAlertDao asyncDao;
        CgAlertEntity alertEntity;

        public UpdateAlertEntity(CgAlertDao dao, CgAlertEntity alertEntity) {
            this.asyncDao = dao;
            this.alertEntity = alertEntity;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            asyncDao.updateAlertEntity(alertEntity);
            return null;
        }
    }

    public static class GetAllAlertEntities extends AsyncTask<Void, Void, LiveData<List<CgAlertEntity>>> {

        CgAlertDao asyncDao;
        String userId;
        int alertType;

        public GetAllAlertEntities(CgAlertDao dao, String userId, int alertType) {
            this.asyncDao = dao;
            this.userId = userId;
            this.alertType = alertType;
        }

        @Override
        protected LiveData<List<CgAlertEntity>> doInBackground(Void... voids) {
            LiveData<List<CgAlertEntity>> retList;
            // Example: alertType 102 (TRIGGERED) runs the triggered query for userId, while an
            // unknown value such as 0 falls to the default and returns active alerts.
            switch (alertType) {
                case ACTIVE:
                    retList = asyncDao.getAllActiveAlertEntity(userId);
                    break;
                case TRIGGERED:
                    retList = asyncDao.getAllTriggeredAlertEntities(userId);
                    break;
                case EXPIRED:
                    retList = asyncDao.getAllExpiredEntities(userId);
                    break;
                default:
                    retList = asyncDao.getAllActiveAlertEntity(userId);
                    break;
            }

            return retList;
        }
    }

    public static class GetAlertEntityByAlertId extends AsyncTask<Void, Void, CgAlertEntity> {

        CgAlertDao asyncDao;
        int alertId;

        public GetAlertEntityByAlertId(CgAlertDao dao, int alertId) {
            this.asyncDao = dao;
            this.alertId = alertId;
        }

        @Override
        protected CgAlertEntity doInBackground(Void... voids) {
            // Returns whatever the DAO yields for this id, which getAlertEntityByAlertId passes
            // straight back; that method also returns null when the wait fails.
            return asyncDao.getAlertEntityById(alertId);
        }
    }
}
