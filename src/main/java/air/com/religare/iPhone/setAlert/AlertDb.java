/*
 * Static data-access helpers for stored alert records (SetAlertEntity rows), all going through the
 * ORMLite alert DAO obtained from CgUtils.getHelper(context). Writers insert, update, delete or
 * clear rows; insertAlertEntityList falls back to updateAlertEntityList for rows whose insert
 * fails, and updateAlertEntityListStatus feeds expired active rows into the same batch update.
 * Readers build Where clauses over columns such as USER_ID, IS_ACTIVE and ALERT_ID, taking the
 * current user from the default SharedPreferences key "uname" unless a user id is passed in. On
 * SQLException, readers return an empty list or null instead of throwing.
 */
package air.com.religare.iPhone.setAlert;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

public class AlertDb {

    public static String TAG = "AlertDb";

    /**
     * Inserts one row. RuntimeExceptionDao reports database failures as unchecked exceptions that
     * pass to the caller; the SQLException catch here covers only the helper and DAO lookup.
     */
    public static void insertAlertEntity(Context context,SetAlertEntity setAlertEntity){
        try {

            RuntimeExceptionDao<SetAlertEntity,Integer> dao=CgUtils.getHelper(context).getAlertDao();

            dao.create(setAlertEntity);

            CgUtils.showLog(TAG,"Record Added");

        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Inserts a list in one batch as an insert-or-update: each create runs in its own try, so one
     * failing row does not abort the others. The failed rows are gathered and then written by
     * updateAlertEntityList in a second batch. Example: with rows A, B and C where creating B
     * throws, A and C are created and B is then updated.
     */
    public static void insertAlertEntityList(Context context,final List<SetAlertEntity> setAlertEntityList){
        try {

            // Final so the anonymous Callable can add to it; it is read only after callBatchTasks
            // has returned.
            final List<SetAlertEntity> errorInsertList = new ArrayList<>();
            final RuntimeExceptionDao alertDao=CgUtils.getHelper(context).getAlertDao();
              alertDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {

                    for(SetAlertEntity setAlertEntity : setAlertEntityList){

                        try{
                            alertDao.create(setAlertEntity);
                        }catch (Exception e){
                            // entities that fail to insert are updated afterwards
                            errorInsertList.add(setAlertEntity);
                        }
                    }

                    return null;
                }
            });

              // The fallback update runs only when at least one create failed, and only after the
              // insert batch has finished.
              if(errorInsertList.size() > 0){
                  updateAlertEntityList(context,errorInsertList);
              }

        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row of the SetAlertEntity table for all users while keeping the table itself;
     * a failure is logged and swallowed.
     */
    public static void clearAlertTable(Context context){
        try{
            TableUtils.clearTable(CgUtils.getHelper(context).getConnectionSource(), SetAlertEntity.class);
            CgUtils.showLog(TAG,"clearAlertTable");
        }catch (SQLException e){
            e.printStackTrace();
            CgUtils.showLog(TAG,"Error"+e.toString());
        }
    }

    /**
     * Writes the entity over the row with the same id; DAO errors surface to the caller as
     * unchecked exceptions.
     */
    public static void updateAlertEntity(Context context,SetAlertEntity setAlertEntity){
        try{

            RuntimeExceptionDao<SetAlertEntity,Integer> dao =CgUtils.getHelper(context).getAlertDao();
            dao.update(setAlertEntity);

            CgUtils.showLog(TAG,"updateAlertEntity");

        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Updates each entity inside one batch task. An exception from any update escapes the
     * Callable, stops the remaining updates and reaches the caller wrapped as a RuntimeException
     * by RuntimeExceptionDao.
     */
    public static void updateAlertEntityList(Context context,final List<SetAlertEntity> setAlertEntityList){
        try{
            final RuntimeExceptionDao alertDao=CgUtils.getHelper(context).getAlertDao();
            alertDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {

                    for(SetAlertEntity setAlertEntity : setAlertEntityList){
                        alertDao.update(setAlertEntity);
                    }

                    return null;
                }
            });

            CgUtils.showLog(TAG,"updateAlertEntity");

        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Marks alerts that expired before today as unregistered. It finds active rows whose
     * VALID_UPTO is earlier than today's midnight, sets the status name to UNREGISTER, the status
     * id to 2 and the active flag to false, then saves them in one batch through
     * updateAlertEntityList. Every exception, including unchecked DAO ones, is caught and only
     * logged.
     */
    public static void updateAlertEntityListStatus(Context context){
        try{
            List<SetAlertEntity>  entityList = new ArrayList<>();
            final  List<SetAlertEntity> setAlertEntityList = new ArrayList<>();

            Calendar calendar = Calendar.getInstance();

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // start of today; alerts valid only before it have expired
            calendar.set( year, month, day,0,0,0);

            // Example: when run at 14:30, the cutoff is 00:00:00 of that same day, so an alert
            // valid up to the previous evening counts as expired while one valid up to 09:00 today
            // does not.
            Long expiredDate = calendar.getTimeInMillis();

            final RuntimeExceptionDao alertDao=CgUtils.getHelper(context).getAlertDao();
            QueryBuilder<SetAlertEntity,Integer> builder = alertDao.queryBuilder();
            // VALID_UPTO is compared with the millisecond cutoff, and the IS_ACTIVE condition
            // leaves rows that are already inactive untouched.
            Where<SetAlertEntity,Integer> where = builder.where();

            where.and(where.lt("VALID_UPTO",expiredDate),
                    where.eq("IS_ACTIVE",true));

            entityList = builder.query();

            // The rows are the query's own objects, changed in place, so the batch update writes
            // them back by their ids.
            if(entityList != null && entityList.size() > 0){

                for(SetAlertEntity entity : entityList){
                    entity.setStatusName("UNREGISTER");
                    entity.setStatusId(2);
                    entity.setActive(false);

                    setAlertEntityList.add(entity);
                }

            }

            if(setAlertEntityList.size() > 0){
                updateAlertEntityList(context,setAlertEntityList);
            }

        }catch (Exception e){
            CgUtils.showLog(TAG,"Error "+ e.toString());
        }
    }

    public static void deleteAlertEntity(Context context,SetAlertEntity setAlertEntity){
        try{
            RuntimeExceptionDao<SetAlertEntity,Integer> dao=CgUtils.getHelper(context).getAlertDao();
            dao.delete(setAlertEntity);
            CgUtils.showLog(TAG,"deleteAlertEntity");

        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the active alerts of every user, sorted by DESCRIPTION ascending and not grouped; on
     * SQLException the initial empty list is returned.
     */
    public static List<SetAlertEntity> getAllAlertEntity(Context context){
        List<SetAlertEntity> setAlertEntityList = new ArrayList<>();
        try {

            RuntimeExceptionDao<SetAlertEntity,Integer> dao=CgUtils.getHelper(context).getAlertDao();
            QueryBuilder<SetAlertEntity,Integer> builder = dao.queryBuilder();
            Where<SetAlertEntity,Integer> where = builder.where();

            where.eq("IS_ACTIVE",true);

            setAlertEntityList = builder.orderBy("DESCRIPTION",true)
                    .query();

        }catch (SQLException e){
            e.printStackTrace();
        }

        return setAlertEntityList;
    }

    /**
     * Lists the current user's alerts that can still fire: active, and either not yet triggered or
     * with FREQUENCY set to CONTINUOUS. A triggered one-off alert therefore drops out, while a
     * triggered continuous one stays.
     */
    public static List<SetAlertEntity> getAllActiveAlertEntity(Context context){
        List<SetAlertEntity> setAlertEntityList = new ArrayList<>();

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {

            RuntimeExceptionDao<SetAlertEntity,Integer> dao=CgUtils.getHelper(context).getAlertDao();
            QueryBuilder<SetAlertEntity,Integer> builder = dao.queryBuilder();
            Where<SetAlertEntity,Integer> where = builder.where();

            where.and(where.eq("USER_ID",sharedPreferences.getString("uname","")),
                    where.eq("IS_ACTIVE",true),
                    where.or(where.eq("IS_TRIGGER",false),
                            where.eq("FREQUENCY","CONTINUOUS")));

            // Grouping by ALERT_ID keeps one row per alert id, with the database choosing which
            // row of each group is returned. The groups are then ordered with the newest
            // UPDATED_DATE first.
            setAlertEntityList = builder.groupBy("ALERT_ID")
                    .orderBy("UPDATED_DATE",false)
                    .query();

        }catch (SQLException e){
            e.printStackTrace();
        }

        return setAlertEntityList;
    }

    /**
     * Returns the current user's inactive alerts, one row per ALERT_ID, most recently updated
     * first; rows switched off by updateAlertEntityListStatus appear here.
     */
    public static List<SetAlertEntity> getAllExpiredEntity(Context context){
        List<SetAlertEntity> setAlertEntityList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH,-1);
        Long toDate = calendar.getTimeInMillis();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {

            RuntimeExceptionDao<SetAlertEntity,Integer> dao=CgUtils.getHelper(context).getAlertDao();
            QueryBuilder<SetAlertEntity,Integer> builder = dao.queryBuilder();
            Where<SetAlertEntity,Integer> where = builder.where();

            where.and(where.eq("USER_ID",sharedPreferences.getString("uname","")),
                    where.eq("IS_ACTIVE",false));

            setAlertEntityList = builder.groupBy("ALERT_ID")
                    .orderBy("UPDATED_DATE",false)
                    .query();

        }catch (SQLException e){
            e.printStackTrace();
        }

        return setAlertEntityList;
    }

    /**
     * Returns every triggered row of the current user, active or not. It applies no grouping, so
     * one ALERT_ID can appear more than once, and orders by newest UPDATED_DATE first.
     */
    public static List<SetAlertEntity> getAllTriggerdAlertEntity(Context context){
        List<SetAlertEntity> setAlertEntityList = new ArrayList<>();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {

            RuntimeExceptionDao<SetAlertEntity,Integer> dao=CgUtils.getHelper(context).getAlertDao();
            QueryBuilder<SetAlertEntity,Integer> builder = dao.queryBuilder();
            Where<SetAlertEntity,Integer> where = builder.where();

            where.and(where.eq("USER_ID",sharedPreferences.getString("uname","")),
                       where.eq("IS_TRIGGER",true));

            setAlertEntityList = builder.orderBy("UPDATED_DATE",false)
                    .query();

        }catch (SQLException e){
            e.printStackTrace();
        }

        return setAlertEntityList;
    }

    /**
     * Looks up by primary key; it returns null both when no row has that id and when the lookup
     * throws SQLException.
     */
    public static SetAlertEntity getAlertEntityById(Context context,int primaryKey){
        SetAlertEntity setAlertEntity = null;
        try{

            RuntimeExceptionDao<SetAlertEntity,Integer> dao = CgUtils.getHelper(context).getAlertDao();
            setAlertEntity = dao.queryForId(primaryKey);

        }catch (SQLException e){
            e.printStackTrace();
        }

        return  setAlertEntity;
    }

    /**
     * Uses the given user id rather than the stored login name. Among active rows with this
     * CLOUD_ID, it groups by ALERT_ID, orders by ID descending and returns the first row, or null
     * when nothing matches.
     */
    public static SetAlertEntity getAllActiveAlertEntityByCloudId(Context context,String userId,int cloudId){
        SetAlertEntity setAlertEntity = null;

        try {

            RuntimeExceptionDao<SetAlertEntity,Integer> dao=CgUtils.getHelper(context).getAlertDao();

            QueryBuilder<SetAlertEntity,Integer> builder =  dao.queryBuilder();

            Where<SetAlertEntity,Integer> where = builder.where();

            where.and(where.eq("USER_ID",userId),
                    where.eq("IS_ACTIVE",true),
                    where.eq("CLOUD_ID",cloudId));

            setAlertEntity = builder.groupBy("ALERT_ID")
                    .orderBy("ID",false)
                    .queryForFirst();

        }catch (SQLException e){
            e.printStackTrace();
        }

        return  setAlertEntity;
    }


    /**
     * Same lookup as getAllActiveAlertEntityByCloudId without the IS_ACTIVE filter, so an inactive
     * row can be returned.
     */
    public static SetAlertEntity getAllAlertEntityByCloudId(Context context,String userId,int cloudId){
        SetAlertEntity setAlertEntity = null;

        try {

            RuntimeExceptionDao<SetAlertEntity,Integer> dao=CgUtils.getHelper(context).getAlertDao();

            QueryBuilder<SetAlertEntity,Integer> builder =  dao.queryBuilder();

            Where<SetAlertEntity,Integer> where = builder.where();

            where.and(where.eq("USER_ID",userId),
                    where.eq("CLOUD_ID",cloudId));

            setAlertEntity = builder.groupBy("ALERT_ID")
                    .orderBy("ID",false)
                    .queryForFirst();

        }catch (SQLException e){
            e.printStackTrace();
        }

        return  setAlertEntity;
    }

    /**
     * Returns the current user's rows with IS_SYNCK false in ascending ID order, or an empty list
     * on SQLException.
     */
    public static List<SetAlertEntity> getAllUnSynckedAlertEntity(Context context){

        List<SetAlertEntity> setAlertEntityList = new ArrayList<>();

        try {

            RuntimeExceptionDao<SetAlertEntity,Integer> dao=CgUtils.getHelper(context).getAlertDao();
            QueryBuilder<SetAlertEntity,Integer> builder =  dao.queryBuilder();

            Where<SetAlertEntity,Integer> where = builder.where();

            where.and(where.eq("USER_ID",PreferenceManager.getDefaultSharedPreferences(context).getString("uname","")),
                    where.eq("IS_SYNCK",false));

            setAlertEntityList = builder.orderBy("ID",true).query();

        }catch (SQLException e){
            e.printStackTrace();
        }

        return  setAlertEntityList;
    }


}
