/*
 * Static helpers that store and fetch watchlist-to-script links in WATCHLIST_SCRIPT_TABLE, using
 * the DAO from CgUtils.getHelper(context) on each call. They offer single and batch inserts,
 * updates, batch deletes, a full read and a read filtered by WATCH_ID. None keeps state, so calls
 * can come in any order. Errors are printed or logged and swallowed, so reads return null and
 * writes return with no sign of failure.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class WatchlistScriptDb {
    public static final String TAG = "WatchlistScriptDb";

    /**
     * Empties the link table while keeping its schema.
     */
    public static void clearWatchlistScriptTable(Context context) {
        try {
            TableUtils.clearTable(CgUtils.getHelper(context).getConnectionSource(), WatchlistScriptEntity.class);
            CgUtils.showLog(TAG, "WatchlistTable Cleared");
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After create, the passed entity holds its new generated ID.
     */
    public static void insertWatchlistScriptEntity(Context context, WatchlistScriptEntity watchlistEntity) {
        CgUtils.showLog(TAG, "insertWatchlistScriptEntity");
        try {
            CgUtils.getHelper(context).getWatchlistScriptDao().create(watchlistEntity);
            CgUtils.showLog(TAG, "Record Added");
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure here is written through CgUtils.showLog with the exception text rather than
     * printed as a stack trace. An exception from any create stops the loop, so later entries are
     * not written.
     */
    public static void insertWatchlistScriptEntityList(Context context, final List<WatchlistScriptEntity> watchlistScriptEntityList) {
        CgUtils.showLog(TAG, "insertWatchlistScriptEntityList");
        try {
            final RuntimeExceptionDao<WatchlistScriptEntity, Integer> scriptDao = CgUtils.getHelper(context)
                    .getWatchlistScriptDao();
            // callBatchTasks hands the whole loop to ORMLite as one batch of work instead of
            // separate calls.
            scriptDao.callBatchTasks(new Callable<Void>() {
                public Void call() throws Exception {
                    for (WatchlistScriptEntity scriptRecord : watchlistScriptEntityList) {
                        scriptDao.create(scriptRecord);
                    }
                    return null;
                }
            });
        }catch (Exception e){
            CgUtils.showLog(TAG, "insertWatchlistScriptEntityList"+e.toString());
        }
    }

    public static void updateWatchlistScriptEntity(Context context, WatchlistScriptEntity watchlistEntity) {
        try {
            // update matches on the generated ID.
            CgUtils.getHelper(context).getWatchlistScriptDao().update(watchlistEntity);
            CgUtils.showLog(TAG, "Entity updated");
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all link rows, an empty list for an empty table, or null if the query throws.
     */
    public static List<WatchlistScriptEntity> getAllWatchlistScriptEntity(Context context) {
        List<WatchlistScriptEntity> watchlistEntityList = null;
        try {
            watchlistEntityList = CgUtils
                    .getHelper(context)
                    .getWatchlistScriptDao()
                    .queryBuilder()
                    .query();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return watchlistEntityList;
    }

    /**
     * Each delete matches on the entity's ID, so entities must come from a query or a create. An
     * empty list deletes nothing, and an exception stops the loop with later entries left in
     * place.
     */
    public static void deleteWatchlistScriptEntityList(Context context, final List<WatchlistScriptEntity> entityList) {

        try {
            final RuntimeExceptionDao<WatchlistScriptEntity, Integer> watchlistScriptDao =
                    CgUtils.getHelper(context).getWatchlistScriptDao();

            watchlistScriptDao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {

                    for (WatchlistScriptEntity scriptEntity : entityList) {
                        watchlistScriptDao.delete(scriptEntity);
                    }

                    return null;
                }
            });
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every link whose WATCH_ID equals watchId as full entities, so script IDs are read
     * with getScriptId on each entry. An empty list means no links, and null means the query
     * failed.
     */
    public static List<WatchlistScriptEntity> getAllScriptIdByWatchlistId(Context context, int watchId){
        List<WatchlistScriptEntity> watchlistScriptEntityList=null;
        try {
             watchlistScriptEntityList= CgUtils.getHelper(context).getWatchlistScriptDao().queryBuilder().where()
                    .eq(WatchlistScriptEntity.WATCH_ID, watchId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return watchlistScriptEntityList;

    }


}
