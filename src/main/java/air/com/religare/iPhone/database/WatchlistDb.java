/*
 * Static helpers that read and write watchlist rows through the ORMLite DAO that
 * CgUtils.getHelper(context) returns on every call. No method keeps state of its own, so callers
 * can use them in any order. Failures are printed and swallowed: writes return silently, and reads
 * return null instead of throwing. Lookups filter on the column constants declared on
 * WatchlistEntity. The default lookup falls back to the whole table when no flagged row exists.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class WatchlistDb {
    public static final String TAG = "WatchlistDb";

    /**
     * Removes every row of the watchlist table but keeps the table itself, so later inserts need
     * no schema step.
     */
    public static void clearWatchlistTable(Context context) {
        try {
            TableUtils.clearTable(CgUtils.getHelper(context).getConnectionSource(), WatchlistEntity.class);
            CgUtils.showLog(TAG, "WatchlistTable Cleared");
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * create stores a new row, and ORMLite writes the database-assigned ID back into the passed
     * entity, so the caller can read getId afterwards.
     */
    public static void insertWatchlistEntity(Context context, WatchlistEntity watchlistEntity) {
        CgUtils.showLog(TAG, "insertWatchlistEntity");
        try {
            CgUtils.getHelper(context).getWatchlistDao().create(watchlistEntity);
            CgUtils.showLog(TAG, "Record Added");
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs all creates inside one callBatchTasks call. If any create throws, the loop stops, the
     * exception is printed, and the remaining entities are not inserted. An empty list performs no
     * writes. The final log line runs on both success and failure.
     */
    public static void insertWatchlistEntityList(Context context, final List<WatchlistEntity> WatchlistEntityList) {
        CgUtils.showLog(TAG, "insertWatchlistEntityList");
        try {
            // Held in a final local so the anonymous Callable can reach it.
            final RuntimeExceptionDao<WatchlistEntity, Integer> scriptDao = CgUtils.getHelper(context)
                    .getWatchlistDao();
            scriptDao.callBatchTasks(new Callable<Void>() {
                public Void call() throws Exception {
                    for (WatchlistEntity scriptRecord : WatchlistEntityList) {
                        scriptDao.create(scriptRecord);
                    }
                    return null;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        CgUtils.showLog(TAG, "Entity List insert");
    }

    /**
     * Overwrites every mapped column of the row whose ID equals the entity's ID with the entity's
     * current values.
     */
    public static void updateWatchlistEntity(Context context, WatchlistEntity watchlistEntity) {
        try {
            CgUtils.getHelper(context).getWatchlistDao().update(watchlistEntity);
            CgUtils.showLog(TAG, "Entity updated");
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all rows, an empty list for an empty table, or null if the query throws.
     */
    public static List<WatchlistEntity> getAllWatchlistEntity(Context context) {
        List<WatchlistEntity> WatchlistEntityList = null;
        try {
            WatchlistEntityList = CgUtils
                    .getHelper(context)
                    .getWatchlistDao()
                    .queryBuilder()
                    .query();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return WatchlistEntityList;
    }

    /**
     * queryForFirst gives null for an empty table, and a query failure also leaves null.
     */
    public static WatchlistEntity getFirstWatchlistEntity(Context context) {
        WatchlistEntity watchEntity = null;
        try {
            watchEntity = CgUtils.getHelper(context).getWatchlistDao().queryBuilder().queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return watchEntity;
    }

    /**
     * Ordering by ID ascending makes the oldest row win when several share the name: with IDs 3
     * and 7 both holding the same name, ID 3 is returned. Gives null when nothing matches.
     */
    public static WatchlistEntity getWatchlistEntityByName(Context context, String watchName) {
        WatchlistEntity watchEntity = null;
        try {
            QueryBuilder<WatchlistEntity, Integer> queryBuilder = CgUtils.getHelper(context).getWatchlistDao().queryBuilder();
            queryBuilder.where().eq(WatchlistEntity.WATCHLIST_NAME, watchName);
            watchEntity = queryBuilder.orderBy(WatchlistEntity.ID, true).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return watchEntity;
    }


    /**
     * Looks for rows whose DEFAULT_ID equals 2, and if there are none, takes all rows and returns
     * the first, so an empty table gives null. If the first query throws, the fallback is skipped
     * and null is returned. With rows (ID 1, DEFAULT_ID 0) and (ID 4, DEFAULT_ID 2), row 4 is
     * returned; with both at 0, the first row of the full list is returned.
     */
    public static WatchlistEntity getDefaultWatchlistEntity(Context context) {
        List<WatchlistEntity> watchEntity = null;
        try {
            watchEntity = CgUtils.getHelper(context).getWatchlistDao().queryBuilder().where().eq(WatchlistEntity.DEFAULT_ID, 2).query();
            if (watchEntity.size() == 0) {
                watchEntity = getAllWatchlistEntity(context);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return (watchEntity == null || watchEntity.isEmpty()) ? null : watchEntity.get(0);
    }

    /**
     * Deletes by the entity's ID, so the passed object must carry an ID set by create or by a
     * query.
     */
    public static void deleteWatchlistEntity(Context context, WatchlistEntity watchlistEntity) {
        try {
            CgUtils.getHelper(context).getWatchlistDao().delete(watchlistEntity);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters on the W_ID column, which holds the entity's nToken field, and returns the lowest-ID
     * match or null.
     */
    public static WatchlistEntity getWatchlistEntityByToken(Context context, int n_token) {
        WatchlistEntity watchlistEntity = null;
        try {
            QueryBuilder<WatchlistEntity, Integer> queryBuilder = CgUtils.getHelper(context).getWatchlistDao().queryBuilder();
            queryBuilder.where().eq(WatchlistEntity.W_ID, n_token);
            watchlistEntity = queryBuilder.orderBy(WatchlistEntity.ID, true).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return watchlistEntity;
    }
}
