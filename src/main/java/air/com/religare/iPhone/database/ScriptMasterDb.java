/*
 * Static helpers that read and write the script master table through ORMLite DAOs obtained from
 * CgUtils.getHelper, with no state of their own between calls. Single-row lookups match by token,
 * segment, symbol, company code, primary key or a StockEntity. List lookups match by stock code,
 * by a join with watch-list entries, or by a filtered search built from segment, exchange,
 * instrument and prefix text. Writes run in batches as a chain of three passes: insert while
 * replacing rows that clash on token and segment, insert again, then update whatever still fails.
 * Most methods catch their own exceptions, print them, and fall back to 0, "0", null or an empty
 * list instead of throwing.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

public class ScriptMasterDb {
    /**
     * Log tag that every CgUtils.showLog call in this class passes.
     */
    public static final String TAG = "ScriptMasterDb";

    /**
     * clear all ScripMaster entry
     *
     * @param context
     */
    public static void clearScripMasterTable(Context context) {
        try {
            // clearTable removes every row but keeps the table itself, so later inserts need no
            // create step. A failure is only printed, so a caller cannot tell whether the rows are
            // gone.
            TableUtils.clearTable(CgUtils.getHelper(context).getConnectionSource(), ScriptMasterEntity.class);
            CgUtils.showLog(TAG, "TABLE_SCRIPT_MASTER TABLE Cleared");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * delete non cash script entries whose expiry date is older than 1 day
     *
     * @param context
     */
    public static void deleteScripAsExpire(Context context) {
        // The cutoff is one calendar day back at the current clock time. At 10:00 today it is
        // 10:00 yesterday, so a contract that expired at 09:00 yesterday is removed and one that
        // expired at 11:00 yesterday is kept.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        long yesterdayWithHour = cal.getTimeInMillis();
        try {
            QueryBuilder<ScriptMasterEntity, Integer> queryBuilder = CgUtils.getHelper(context).getScriptMasterDao().queryBuilder();
            // The three conditions are ANDed: segment outside CgUtils.arrEquityCash, expiry before
            // the cutoff, and expiry not zero. A row with EXPIRY_DATE 0 is below any cutoff, but
            // the last condition keeps it, and equity cash rows are never touched whatever their
            // expiry.
            Where<ScriptMasterEntity, Integer> where = queryBuilder.where();
            where.and(where.notIn("N_MARKET_SEGMENT_ID",
                            CgUtils.arrEquityCash),
                    where.lt("EXPIRY_DATE", yesterdayWithHour),
                    where.ne("EXPIRY_DATE", 0));
            // Matching rows are loaded first and then deleted entity by entity, rather than
            // through one delete statement.
            List<ScriptMasterEntity> scriptMasterEntities = where.query();
            // An empty result skips the delete batch entirely.
            if (scriptMasterEntities != null && !scriptMasterEntities.isEmpty())
                ScriptMasterDb.deleteScriptMasterEntityList(context, scriptMasterEntities);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes each given entity by its id inside one callBatchTasks call, so ORMLite runs the
     * deletes together instead of committing each one alone. If a delete throws, the loop stops
     * there and later entities stay in the table. The exception is printed and not passed to the
     * caller. An empty list runs an empty batch.
     */
    public static void deleteScriptMasterEntityList(Context context, final List<ScriptMasterEntity> scriptMasterEntityList) {
        try {
            final RuntimeExceptionDao<ScriptMasterEntity, Integer> scriptMasterDao = CgUtils.getHelper(context).getScriptMasterDao();
            // The DAO is captured as a final local so the anonymous Callable can use it inside the
            // batch.
            scriptMasterDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (ScriptMasterEntity scriptMasterEntity : scriptMasterEntityList) {
                        scriptMasterDao.delete(scriptMasterEntity);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sorting CLOUD_ID descending and taking only the first row gives the highest cloud id across
     * every segment. An empty table and a failed query both return 0, so a caller cannot tell the
     * two apart.
     */
    public static int getLatestCloudId(Context context) {
        int latestCloudID = 0;
        try {
            ScriptMasterEntity scriptMasterEntity = CgUtils.getHelper(context)
                    .getScriptMasterDao().queryBuilder().orderBy("CLOUD_ID", false).queryForFirst();
            if (scriptMasterEntity != null) {
                // Example: rows with cloud ids 5, 9 and 7 give 9.
                latestCloudID = scriptMasterEntity.getCloudID();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return latestCloudID;
    }

    /**
     * method to obtain latest script master latest cloud id segment wise.
     *
     * @param context
     * @param segmentId
     * @return
     */
    public static int getLatestCloudIdBySegmentId(Context context, String segmentId) {
        // Stays 0 when no row has this segment or when the query fails.
        int latestCloudID = 0;
        try {
            QueryBuilder<ScriptMasterEntity, Integer> queryBuilder = CgUtils.getHelper(context)
                    .getScriptMasterDao().queryBuilder();
            // Only rows in the given segment take part, so each segment keeps its own highest
            // cloud id. Example: segment "2" holding cloud ids 5, 9 and 7 gives 9 even if another
            // segment holds 50.
            queryBuilder.where().eq("N_MARKET_SEGMENT_ID", segmentId);
            ScriptMasterEntity scriptMasterEntity =
                    queryBuilder.orderBy("CLOUD_ID", false).queryForFirst();
            if (scriptMasterEntity != null) {
                latestCloudID = scriptMasterEntity.getCloudID();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return latestCloudID;
    }


    /**
     * Returns every row for one stock code within the segments the user may trade, highest id
     * first. The analyser watch-list flag adds an expiry bound. Errors are printed and an empty
     * list comes back, so callers get a list rather than null.
     */
    public static List<ScriptMasterEntity> getScriptListByStockCode(Context context,
                                                                    String stockCode, boolean isCallForAnalyserWatchList) {

        List<ScriptMasterEntity> scriptMasterEntities = new ArrayList<ScriptMasterEntity>();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // split takes a regular expression, so the dollar sign is escaped. A value such as "1$3"
        // becomes ["1", "3"] and restricts the query to those two segment ids.
        String[] arrExchages = CgUtils.DEFAULT_EXCHANGES.split("\\$");
        // The stored LoginExchangeAllow value replaces the defaults only when it exists. Without
        // it, CgUtils.DEFAULT_EXCHANGES decides which segments are searched.
        if (sharedPreferences != null
                && sharedPreferences.getString("LoginExchangeAllow", null) != null) {
            String userExchanges = sharedPreferences.getString("LoginExchangeAllow", null);
            arrExchages = userExchanges.split("\\$");
        }
        // Zeroing the milliseconds gives a bound in whole seconds. A row passes only if its expiry
        // is later than this moment ten years ago, so a row with EXPIRY_DATE 0 never passes.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -10);// going back ten years to get expired scripts
        c.set(Calendar.MILLISECOND, 0);
        // EXPIRY_DATE is compared here in epoch milliseconds, as in deleteScripAsExpire and the
        // filtered search.
        Long yesterdayWithHour = c.getTimeInMillis();// taking milliseconds
        try {
            // Raw QueryBuilder and Where types are used here, so the compiler does not check the
            // entity type of the result list.
            QueryBuilder queryBuilder = CgUtils.getHelper(context).getScriptMasterDao().queryBuilder();
            Where where = queryBuilder.where();
            // With the flag set, the expiry bound is ANDed with segment and stock code. Without
            // it, expired rows and rows with no expiry come back too. Example: a contract that
            // expired last month passes both forms, while a row with expiry 0 passes only the
            // second.
            if (isCallForAnalyserWatchList)
                where.and(where.in("N_MARKET_SEGMENT_ID", arrExchages), where.eq("N_STOCK_CODE", stockCode), where.gt("EXPIRY_DATE", yesterdayWithHour));
            else
                where.and(where.in("N_MARKET_SEGMENT_ID", arrExchages), where.eq("N_STOCK_CODE", stockCode));
            // ID descending puts the row with the highest id first.
            scriptMasterEntities = queryBuilder.orderBy("ID", false).query();
            // prepareStatementString renders the built SQL only so it can be logged. It does not
            // run the query again.
            CgUtils.showLog(TAG, "scriptMasterEntities " + queryBuilder.prepareStatementString());
            CgUtils.showLog(TAG, "scriptMasterEntities size" + scriptMasterEntities.size());

        } catch (Exception e) {
            e.printStackTrace();
            // Only the exception is logged. The list stays empty because the failed query never
            // replaced it.
            CgUtils.showLog(TAG, "Error" + e.toString());
        }
        return scriptMasterEntities;
    }

    /**
     * gets script master list by watch list id present inside WatchlistScriptEntity
     *
     * @param context
     * @param watchlistId
     * @return
     */
    public static List<ScriptMasterEntity> getScriptListByWatchlistId(Context context, int watchlistId) {
        // Starts as null, so unlike getScriptListByStockCode a failure here returns null, and
        // callers must check for it.
        List<ScriptMasterEntity> scriptMasterEntityList = null;
        try {
            RuntimeExceptionDao<ScriptMasterEntity, Integer> scriptMasterDao =
                    CgUtils.getHelper(context).getScriptMasterDao();
            RuntimeExceptionDao<WatchlistScriptEntity, Integer> watchlistScriptDao =
                    CgUtils.getHelper(context).getWatchlistScriptDao();
            QueryBuilder<ScriptMasterEntity, Integer> scriptMasterQueryBuilder = scriptMasterDao.queryBuilder();
            QueryBuilder<WatchlistScriptEntity, Integer> watchlistScriptQueryBuilder = watchlistScriptDao.queryBuilder();
            // The WATCH_ID filter sits on the watchlist-script builder. join then links each
            // script master ID to SCRIPT_ID in that builder, so only scripts listed under this
            // watch list come back. An inner join gives one result row per match, so a script
            // listed twice in the same watch list appears twice.
            watchlistScriptQueryBuilder.where().eq("WATCH_ID", watchlistId);
            // Results are sorted by N_TOKEN ascending. That is the token order, not the order in
            // which scripts were added to the watch list.
            scriptMasterEntityList =
                    scriptMasterQueryBuilder.join("ID",
                            "SCRIPT_ID", watchlistScriptQueryBuilder)
                            .orderBy("N_TOKEN", true).query();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including one while getting either DAO, lands here and leaves the
            // result null.
            CgUtils.showLog(TAG, "Database Error");
        }
        return scriptMasterEntityList;
    }

    /**
     * Returns the first row whose NEWS_CO_CODE equals coCode. With no order clause, which row
     * comes back when several match is left to the database. Null when none match or the query
     * fails.
     */
    public static ScriptMasterEntity getScriptMasterEntityByCoCode(Context context, String coCode) {
        ScriptMasterEntity scriptMasterEntity = null;
        try {
            QueryBuilder<ScriptMasterEntity, Integer> queryBuilder =
                    CgUtils.getHelper(context).getScriptMasterDao().queryBuilder();
            queryBuilder.where().eq("NEWS_CO_CODE", coCode);
            scriptMasterEntity = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return scriptMasterEntity;
    }

    public static ScriptMasterEntity getScriptMasterEntityByID(Context context, int id) {
        ScriptMasterEntity scriptMasterEntity = null;
        try {
            RuntimeExceptionDao<ScriptMasterEntity, Integer> scriptMasterDao =
                    CgUtils.getHelper(context).getScriptMasterDao();
            QueryBuilder<ScriptMasterEntity, Integer> queryBuilder = scriptMasterDao.queryBuilder();
            // queryForId looks the row up by primary key and gives null when no row has that id.
            scriptMasterEntity = scriptMasterDao.queryForId(id);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return scriptMasterEntity;
    }

    /**
     * @param context
     * @param segmentId      segment the type of instrument would be. equity, derivatives, commodity, currency
     * @param stockSymbol  symbol name of the instrument to match
     * @return a {@link ScriptMasterEntity} object having details related to stockSymbol and instrument
     */
    public static ScriptMasterEntity getScriptMasterEntityBySegmentAndSecuritySymbol(Context context,
                                                                                     String segmentId, String stockSymbol) {
        ScriptMasterEntity scriptMasterEntity = null;
        try {
            QueryBuilder<ScriptMasterEntity, Integer>
                    queryBuilder = CgUtils.getHelper(context).getScriptMasterDao().queryBuilder();
            // Both conditions must hold: the segment id and an exact S_SYMBOL match. This is eq,
            // not the prefix LIKE that the filtered search uses, so "ABC" does not find "ABCD".
            queryBuilder.where().eq("N_MARKET_SEGMENT_ID", segmentId).and().eq("S_SYMBOL", stockSymbol);


            // The SQL is logged before it runs, so it appears in the log even when the query then
            // fails.
            CgUtils.showLog(TAG, "statment " + queryBuilder.prepareStatementString());
            scriptMasterEntity = queryBuilder.queryForFirst();
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }
        return scriptMasterEntity;
    }

    /**
     * Resolves a StockEntity to a script row through a chain of ever looser lookups. When every
     * lookup misses, it builds a new entity instead of returning null. The result is null only if
     * an SQLException interrupts the chain or there is no trading preference to build from.
     */
    public static ScriptMasterEntity getScriptMasterEntityByStockEntity(Context context, StockEntity stockEntity) {
        // Default preferences supply the "uname" value used for the trading-preference lookup
        // further down.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        ScriptMasterEntity scriptMasterEntity = null;
        try {
            QueryBuilder<ScriptMasterEntity, Integer> queryBuilder =
                    CgUtils.getHelper(context).getScriptMasterDao().queryBuilder();
            // NSE and BSE are tried first, pinned to segments 1 and 3 and matching the ISIN
            // against N_STOCK_CODE. contentEquals is case-sensitive, so any other exchange name,
            // including "nse", skips this step and goes straight to the fallbacks.
            if (stockEntity.getExchangeName().contentEquals("NSE")) {
                queryBuilder.where().eq("N_STOCK_CODE",
                        stockEntity.getIsinCode()).and().eq("N_MARKET_SEGMENT_ID", 1);
                scriptMasterEntity = queryBuilder.queryForFirst();
            } else if (stockEntity.getExchangeName().contentEquals("BSE")) {
                queryBuilder.where().eq("N_STOCK_CODE",
                        stockEntity.getIsinCode()).and().eq("N_MARKET_SEGMENT_ID", 3);
                scriptMasterEntity = queryBuilder.queryForFirst();
            }

            // Each fallback runs only while nothing has been found, and the order runs from most
            // specific to loosest. The equity trading preference is read once, for the saved user
            // name or "" if none is saved. It may be null, and that disables every step that needs
            // its segment.
            if (scriptMasterEntity == null) {
                TradingPreferenceEntity tradingPreferenceEntity =
                        TradingPreferenceDb.getTradingPreferenceEntityByExchange(context, "EQUITY",
                                sharedPreferences.getString("uname", ""));

                if (stockEntity.getIsinCode() != null && tradingPreferenceEntity != null) {
                    // In ORMLite each where() call gives the builder a fresh condition set, so one
                    // builder is reused without conditions from earlier steps piling up. This step
                    // matches the ISIN within the user's preferred equity segment.
                    queryBuilder.where().eq("N_STOCK_CODE",
                            stockEntity.getIsinCode()).and().eq("N_MARKET_SEGMENT_ID", tradingPreferenceEntity.getSegmentId());
                    scriptMasterEntity = queryBuilder.queryForFirst();
                }

                // Next, ISIN plus exact symbol in any segment. Both values must be non-null.
                if (scriptMasterEntity == null && stockEntity.getIsinCode() != null && stockEntity.getSymbol() != null) {
                    queryBuilder.where().eq("N_STOCK_CODE",
                            stockEntity.getIsinCode()).and().eq("S_SYMBOL", stockEntity.getSymbol());
                    scriptMasterEntity = queryBuilder.queryForFirst();
                }

                // Next, ISIN alone in any segment. The first matching row wins.
                if (scriptMasterEntity == null) {
                    queryBuilder.where().eq("N_STOCK_CODE",
                            stockEntity.getIsinCode());
                    scriptMasterEntity = queryBuilder.queryForFirst();
                }

                // Symbol within the preferred segment. This step is skipped when there is no
                // preference.
                if (scriptMasterEntity == null && tradingPreferenceEntity != null) {
                    // Matching on symbol rather than ISIN can find a row whose stored stock code
                    // differs from the entity's ISIN.
                    queryBuilder.where().eq("N_MARKET_SEGMENT_ID", tradingPreferenceEntity.getSegmentId()).and().eq("S_SYMBOL", stockEntity.getSymbol());
                    scriptMasterEntity = queryBuilder.queryForFirst();
                }

                if (scriptMasterEntity == null) {
                    // Loosest lookup: symbol alone in any segment, with the first match returned.
                    queryBuilder.where().eq("S_SYMBOL", stockEntity.getSymbol());
                    scriptMasterEntity = queryBuilder.queryForFirst();
                }

                // The entity built here is not written to the table by this method. Its segment
                // comes from the trading preference, so without one nothing is built.
                if (scriptMasterEntity == null && tradingPreferenceEntity != null) {
                    // Example: if symbol XYZ matches no row in any step and the preferred segment
                    // is 1, the result is a fresh entity that carries XYZ, the entity's ISIN,
                    // price, series and name, and segment 1.
                    scriptMasterEntity = new ScriptMasterEntity("0", stockEntity.getSymbol(), stockEntity.getIsinCode(),
                            stockEntity.getLastTradedPrice(), stockEntity.getSeries(), stockEntity.getScripName(),
                            tradingPreferenceEntity.getSegmentId());
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return scriptMasterEntity;
    }

    /**
     * N_TOKEN alone can match rows in several segments. With no order clause, the row returned
     * then is whichever the database gives first. Null when nothing matches or the query fails.
     */
    public static ScriptMasterEntity getScriptMasterEntityByToken(Context context, String token) {
        ScriptMasterEntity scriptMasterEntity = null;
        try {
            RuntimeExceptionDao<ScriptMasterEntity, Integer> scriptMasterDao =
                    CgUtils.getHelper(context).getScriptMasterDao();
            QueryBuilder<ScriptMasterEntity, Integer> queryBuilder = scriptMasterDao.queryBuilder();
            queryBuilder.where().eq("N_TOKEN", token);
            scriptMasterEntity = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return scriptMasterEntity;
    }

    /**
     * Narrows the token match to one segment, so the result does not depend on row order when a
     * token exists in several segments. Null when no row has this token in this segment, or on
     * error.
     */
    public static ScriptMasterEntity getScriptMasterEntityByTokenandSegment(Context context, String token, String segId) {
        ScriptMasterEntity scriptMasterEntity = null;
        try {
            RuntimeExceptionDao<ScriptMasterEntity, Integer> scriptMasterDao =
                    CgUtils.getHelper(context).getScriptMasterDao();
            QueryBuilder<ScriptMasterEntity, Integer> queryBuilder = scriptMasterDao.queryBuilder();
            queryBuilder.where().eq("N_TOKEN", token).and().eq("N_MARKET_SEGMENT_ID", segId);
            scriptMasterEntity = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return scriptMasterEntity;
    }

    /**
     * Same lookup as getLatestCloudIdBySegmentId, but it returns text. The highest CLOUD_ID in the
     * segment is appended to "", so 42 becomes "42". The result is "0" when the segment has no
     * rows or the query fails.
     */
    public static String getScriptMasterLatestCloudID(Context context, String segmentId) {
        String lastestCloudId = "0";
        try {
            QueryBuilder<ScriptMasterEntity, Integer> queryBuilder = CgUtils.getHelper(context)
                    .getScriptMasterDao().queryBuilder();
            queryBuilder.where().eq("N_MARKET_SEGMENT_ID", segmentId);
            ScriptMasterEntity scriptMasterEntity = queryBuilder.orderBy("CLOUD_ID", false).queryForFirst();

            if (scriptMasterEntity != null) {
                lastestCloudId = scriptMasterEntity.getCloudID() + "";
            }
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }
        return lastestCloudId;
    }

    /**
     * First of three write passes. Each entity is created inside one batch. When create throws,
     * any row sharing the entity's N_TOKEN and N_MARKET_SEGMENT_ID is deleted and the entity is
     * queued. After the batch, the queue goes to insertScriptMasterEntityListRemainig, so an
     * incoming script takes the place of an existing row with the same token and segment.
     */
    public static void insertScriptMasterEntityList(final Context context, final List<ScriptMasterEntity> scriptMasterEntityList) {
        CgUtils.showLog(TAG, "insertScriptMasterEntityList");
        // Held outside the callable because the anonymous class can only capture final locals. The
        // list is filled during the batch and read once the batch ends.
        final List<ScriptMasterEntity> scriptMasterEntities = new ArrayList<ScriptMasterEntity>();
        try {
            final RuntimeExceptionDao<ScriptMasterEntity, Integer> scriptMasterDao = CgUtils.getHelper(context).getScriptMasterDao();
            // One delete builder serves every failed entity. Each where() call replaces its
            // condition, so each delete removes only the rows for the current entity's token and
            // segment.
            final DeleteBuilder<ScriptMasterEntity, Integer> deleteBuilder = scriptMasterDao.deleteBuilder();
            scriptMasterDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (ScriptMasterEntity scriptMasterEntity : scriptMasterEntityList) {
                        try {
                            scriptMasterDao.create(scriptMasterEntity);
                        } catch (Exception ex) {
                            // If this delete itself throws, the exception leaves call() and ends
                            // the batch. Later entities are then neither created nor queued, and
                            // the outer catch only prints it.
                            deleteBuilder
                                    .where().eq("N_TOKEN", scriptMasterEntity.getnToken()).and().
                                    eq("N_MARKET_SEGMENT_ID", scriptMasterEntity.getnMarketSegmentId());
                            deleteBuilder.delete();
                            // The entity is queued only after its clashing rows were deleted, so
                            // the next pass can insert it without the same clash.
                            scriptMasterEntities.add(scriptMasterEntity);
                        }
                    }
                    return null;
                }
            });

            CgUtils.showLog(TAG, "Entity List insert");
            // The second pass runs only when at least one create failed.
            if (scriptMasterEntities.size() > 0)
                insertScriptMasterEntityListRemainig(context, scriptMasterEntities);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second pass: tries create again for entities whose first insert failed, now that rows with
     * their token and segment are gone. Nothing is deleted here. Entities that still fail are
     * passed to updateScriptMasterEntityList, which writes them as updates instead of inserts.
     */
    public static void insertScriptMasterEntityListRemainig(final Context context,
                                                            final List<ScriptMasterEntity> scriptMasterEntityList) {
        CgUtils.showLog(TAG, "insertScriptMasterEntityList");
        final List<ScriptMasterEntity> scriptMasterEntities = new ArrayList<ScriptMasterEntity>();
        try {
            final RuntimeExceptionDao<ScriptMasterEntity, Integer> scriptMasterDao = CgUtils.getHelper(context).getScriptMasterDao();
            scriptMasterDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (ScriptMasterEntity scriptMasterEntity : scriptMasterEntityList) {
                        try {
                            scriptMasterDao.create(scriptMasterEntity);
                        } catch (Exception ex) {
                            // A failure here queues the entity for the update pass instead of
                            // stopping the loop.
                            scriptMasterEntities.add(scriptMasterEntity);
                        }
                    }
                    return null;
                }
            });

            CgUtils.showLog(TAG, "Entity List insert");
            // The update pass runs only when some entity failed again.
            if (scriptMasterEntities.size() > 0)
                updateScriptMasterEntityList(context, scriptMasterEntities);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Last write pass. ORMLite's update matches the row by the entity's id field and rewrites its
     * columns, so an entity whose id has no row changes nothing.
     */
    public static void updateScriptMasterEntityList(Context context, final List<ScriptMasterEntity> scriptMasterEntityList) {
        final RuntimeExceptionDao<ScriptMasterEntity, Integer> scriptMasterDao;
        try {
            scriptMasterDao = CgUtils.getHelper(context).getScriptMasterDao();
            // One entity is updated directly with no batch. Any other size, including an empty
            // list, goes through the batch path.
            if (scriptMasterEntityList != null && scriptMasterEntityList.size() == 1)
                scriptMasterDao.update(scriptMasterEntityList.get(0));
            else {
                // Grouping the updates in one callBatchTasks call lets ORMLite run them together.
                // If one update throws, the remaining ones are skipped.
                scriptMasterDao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        for (ScriptMasterEntity scriptMasterEntity : scriptMasterEntityList) {
                            scriptMasterDao.update(scriptMasterEntity);
                        }
                        return null;
                    }
                });
            }

            // Logs the size of the list it was given, not the number of rows actually changed.
            CgUtils.showLog(TAG, "Entity List updated " + scriptMasterEntityList.size());
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * {@link QueryBuilder} to get result of filter searches by segment, exchange, instrument and search text
     *
     * @param context
     * @param segmentIds
     * @param searchFor
     * @param searchByExchange
     * @param searchByInstrument
     * @param searchText
     * @return
     */
    public static List<ScriptMasterEntity> getFilteredScriptMasterNewNew(Context context,
                                                                         String[] segmentIds, String searchFor, String searchByExchange,
                                                                         String searchByInstrument, String searchText) {

        // Same one-day cutoff as deleteScripAsExpire. Derivative, commodity and currency results
        // leave out contracts that expired before this time yesterday. Equity results have no
        // expiry filter at all.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        Long yesterdayWithHour = cal.getTimeInMillis();
        // Stays null when searchFor is none of EQUITY, DERIVATIVES, COMMODITY or CURRENCY, or when
        // the first query of a branch throws.
        List<ScriptMasterEntity> scriptMasterEntities = null;
        // Set only for option searches (OPTIDX, OPTSTK, OPTCUR and the currency fallback that
        // picks OPTCUR). It adds a descending strike sort at the end.
        boolean isSortByStrike = false;
        CgUtils.showLog(TAG, "searchFor " + searchFor + "/" +
                "exchange " + searchByExchange + "/" +
                "instrument " + searchByInstrument);
        try {
            QueryBuilder<ScriptMasterEntity, Integer> queryBuilder = CgUtils.getHelper(context).getScriptMasterDao().queryBuilder();
            Where<ScriptMasterEntity, Integer> where = queryBuilder.where();
            // Every branch ANDs three parts: segment in the caller's segmentIds, segment in the
            // branch's own set, and a prefix match of searchText on N_SECURITY_DESC or S_SYMBOL.
            // So a segment missing from segmentIds never shows. Example: searchText "REL" becomes
            // the pattern "REL%". A % or _ inside searchText also acts as a LIKE wildcard.
            if (searchFor.contentEquals("EQUITY")) {
                // Equity exchange mapping: ALL uses CgUtils.arrEquityCash, NSE uses segment 1, BSE
                // uses segment 3, and any other value uses segment 15.
                if (searchByExchange.contentEquals("ALL")) {
                    where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds), where.in("N_MARKET_SEGMENT_ID", CgUtils.arrEquityCash),
                            where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")));
                } else if (searchByExchange.contentEquals("NSE")) {
                    where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                            where.and(where.eq("N_MARKET_SEGMENT_ID", 1),
                                    where.or(where.like("N_SECURITY_DESC", searchText + "%"),
                                            where.like("S_SYMBOL", searchText + "%"))));
                } else if (searchByExchange.contentEquals("BSE")) {
                    where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds), where.eq("N_MARKET_SEGMENT_ID", 3),
                            where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")));
                } else {
                    where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds), where.eq("N_MARKET_SEGMENT_ID", 15),
                            where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")));
                }

                // Equity results are sorted by S_SERIES ascending, then by ID descending within
                // each series.
                scriptMasterEntities = queryBuilder.orderBy("S_SERIES", true).orderBy("ID", false).query();
            } else if (searchFor.contentEquals("DERIVATIVES")) {
                // Derivative exchange mapping: ALL uses CgUtils.arrEquityFutOpt, NSE DERIVATIVE
                // uses segment 2, BSE DERIVATIVE segment 4, and any other value segment 16. Under
                // each, instrument ALL accepts FUTIDX, FUTSTK, OPTIDX, OPTSTK and FUTIVX, a named
                // instrument accepts only itself, and an unlisted instrument falls back to FUTIVX.
                if (searchByExchange.contentEquals("ALL")) {
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.in("N_MARKET_SEGMENT_ID", CgUtils.arrEquityFutOpt),
                                        where.or(where.eq("s_INSTRUMENT_NAME", "FUTIDX"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTSTK"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTIDX"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTSTK"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIVX"))),

                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIDX")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.in("N_MARKET_SEGMENT_ID", CgUtils.arrEquityFutOpt), where.eq("s_INSTRUMENT_NAME", "FUTIDX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTSTK")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.in("N_MARKET_SEGMENT_ID", CgUtils.arrEquityFutOpt), where.eq("s_INSTRUMENT_NAME", "FUTSTK")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("OPTIDX")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.in("N_MARKET_SEGMENT_ID", CgUtils.arrEquityFutOpt), where.eq("s_INSTRUMENT_NAME", "OPTIDX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        // Index options also get the strike sort once the query has run.
                        isSortByStrike = true;
                    } else if (searchByInstrument.contentEquals("OPTSTK")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.in("N_MARKET_SEGMENT_ID", CgUtils.arrEquityFutOpt), where.eq("s_INSTRUMENT_NAME", "OPTSTK")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        isSortByStrike = true;
                    } else {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.in("N_MARKET_SEGMENT_ID", CgUtils.arrEquityFutOpt), where.eq("s_INSTRUMENT_NAME", "FUTIVX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    }
                } else if (searchByExchange.contentEquals("NSE DERIVATIVE")) {
                    // Same instrument choices as the ALL exchange, but pinned to segment 2.
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 2),
                                        where.or(where.eq("s_INSTRUMENT_NAME", "FUTIDX"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTSTK"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTIDX"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTSTK"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIVX"))),

                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIDX")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 2), where.eq("s_INSTRUMENT_NAME", "FUTIDX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTSTK")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 2), where.eq("s_INSTRUMENT_NAME", "FUTSTK")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("OPTIDX")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 2), where.eq("s_INSTRUMENT_NAME", "OPTIDX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        isSortByStrike = true;
                    } else if (searchByInstrument.contentEquals("OPTSTK")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 2), where.eq("s_INSTRUMENT_NAME", "OPTSTK")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        isSortByStrike = true;
                    } else {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 2), where.eq("s_INSTRUMENT_NAME", "FUTIVX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    }
                } else if (searchByExchange.contentEquals("BSE DERIVATIVE")) {
                    // Same instrument choices, pinned to segment 4.
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 4),
                                        where.or(where.eq("s_INSTRUMENT_NAME", "FUTIDX"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTSTK"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTIDX"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTSTK"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIVX"))),

                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIDX")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 4), where.eq("s_INSTRUMENT_NAME", "FUTIDX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTSTK")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 4), where.eq("s_INSTRUMENT_NAME", "FUTSTK")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("OPTIDX")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 4), where.eq("s_INSTRUMENT_NAME", "OPTIDX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        isSortByStrike = true;
                    } else if (searchByInstrument.contentEquals("OPTSTK")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 4), where.eq("s_INSTRUMENT_NAME", "OPTSTK")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        isSortByStrike = true;
                    } else {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 4), where.eq("s_INSTRUMENT_NAME", "FUTIVX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    }
                } else {
                    // Any other derivative exchange value lands here and is pinned to segment 16,
                    // with the same instrument choices.
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 16),
                                        where.or(where.eq("s_INSTRUMENT_NAME", "FUTIDX"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTSTK"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTIDX"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTSTK"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIVX"))),

                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIDX")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 16), where.eq("s_INSTRUMENT_NAME", "FUTIDX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTSTK")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 16), where.eq("s_INSTRUMENT_NAME", "FUTSTK")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("OPTIDX")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 16), where.eq("s_INSTRUMENT_NAME", "OPTIDX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        isSortByStrike = true;
                    } else if (searchByInstrument.contentEquals("OPTSTK")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 16), where.eq("s_INSTRUMENT_NAME", "OPTSTK")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        isSortByStrike = true;
                    } else {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.eq("N_MARKET_SEGMENT_ID", 16), where.eq("s_INSTRUMENT_NAME", "FUTIVX")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    }
                }
                // In ORMLite orderBy appends to the builder's ORDER BY list, and each query() runs
                // the whole query again, so only the last result is kept. That order is symbol
                // ascending, then expiry ascending, then strike descending for options. Example:
                // two OPTIDX rows with the same symbol and expiry at strikes 100 and 200 come back
                // with 200 first.
                scriptMasterEntities = queryBuilder.orderBy("S_SYMBOL", true).query();
                scriptMasterEntities = queryBuilder.orderBy("EXPIRY_DATE", true).query();
                if (isSortByStrike)
                    scriptMasterEntities = queryBuilder.orderBy("N_STRIKE_PRICE_CALCULATED", false).query();
            } else if (searchFor.contentEquals("COMMODITY")) {
                // Commodity searches always require instrument FUTCOM. Both sides of each inner if
                // build the same condition, so the instrument argument does not change the result.
                // Exchange ALL and any unlisted exchange use CgUtils.arrCommodityFut.
                if (searchByExchange.contentEquals("ALL")) {
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),

                                where.and(where.in("N_MARKET_SEGMENT_ID", CgUtils.arrCommodityFut),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCOM")),

                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.in("N_MARKET_SEGMENT_ID", CgUtils.arrCommodityFut),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCOM")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    }
                } else if (searchByExchange.contentEquals("MCX FUTURES")) {
                    // MCX FUTURES matches segment 5 or 6.
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 5), where.eq("N_MARKET_SEGMENT_ID", 6)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCOM")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 5), where.eq("N_MARKET_SEGMENT_ID", 6)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCOM")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    }
                } else if (searchByExchange.contentEquals("NCDEX FUTURES")) {
                    // NCDEX FUTURES matches segment 7 or 8.
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 7), where.eq("N_MARKET_SEGMENT_ID", 8)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCOM")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 7), where.eq("N_MARKET_SEGMENT_ID", 8)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCOM")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    }
                } else if (searchByExchange.contentEquals("NSEL")) {
                    // NSEL matches segment 9 or 10.
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 9), where.eq("N_MARKET_SEGMENT_ID", 10)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCOM")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 9), where.eq("N_MARKET_SEGMENT_ID", 10)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCOM")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    }
                } else {
                    where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),

                            where.and(where.in("N_MARKET_SEGMENT_ID", CgUtils.arrCommodityFut),
                                    where.eq("s_INSTRUMENT_NAME", "FUTCOM")),

                            where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                            where.gt("EXPIRY_DATE", yesterdayWithHour));
                }
                // Because the sorts add up, the kept result is symbol ascending, then expiry
                // descending, so within a symbol the latest expiry comes first. Commodity results
                // get no strike sort.
                scriptMasterEntities = queryBuilder.orderBy("S_SYMBOL", true).query();
                scriptMasterEntities = queryBuilder.orderBy("EXPIRY_DATE", false).query();
            } else if (searchFor.contentEquals("CURRENCY")) {
                // Currency exchange ALL spans segments 11, 12, 13 and 14. Instrument ALL accepts
                // FUTCUR, FUTIRD, FUTIRT, FUTIRC and OPTCUR, a named instrument accepts only
                // itself, and any unlisted instrument falls back to OPTCUR with the strike sort.
                if (searchByExchange.contentEquals("ALL")) {
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14),
                                        where.eq("N_MARKET_SEGMENT_ID", 11),
                                        where.eq("N_MARKET_SEGMENT_ID", 12)),
                                        where.or(where.eq("s_INSTRUMENT_NAME", "FUTCUR"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIRD"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIRT"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIRC"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTCUR"))
                                ),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTCUR")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14),
                                        where.eq("N_MARKET_SEGMENT_ID", 11),
                                        where.eq("N_MARKET_SEGMENT_ID", 12)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCUR")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIRD")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14),
                                        where.eq("N_MARKET_SEGMENT_ID", 11),
                                        where.eq("N_MARKET_SEGMENT_ID", 12)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTIRD")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIRT")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14),
                                        where.eq("N_MARKET_SEGMENT_ID", 11),
                                        where.eq("N_MARKET_SEGMENT_ID", 12)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTIRT")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIRC")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14),
                                        where.eq("N_MARKET_SEGMENT_ID", 11),
                                        where.eq("N_MARKET_SEGMENT_ID", 12)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTIRC")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14),
                                        where.eq("N_MARKET_SEGMENT_ID", 11),
                                        where.eq("N_MARKET_SEGMENT_ID", 12)),
                                        where.eq("s_INSTRUMENT_NAME", "OPTCUR")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        isSortByStrike = true;
                    }
                } else if (searchByExchange.contentEquals("MCX SX CURR FUTURES")) {
                    // MCX SX CURR FUTURES covers segments 11 and 12 with FUTCUR, FUTIRC and OPTCUR
                    // only. ALL accepts all three, and each can also be chosen alone.
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 12),
                                        where.eq("N_MARKET_SEGMENT_ID", 11)),
                                        where.or(where.eq("s_INSTRUMENT_NAME", "FUTCUR"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIRC"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTCUR"))
                                ),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTCUR")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 12),
                                        where.eq("N_MARKET_SEGMENT_ID", 11)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCUR")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIRC")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 12),
                                        where.eq("N_MARKET_SEGMENT_ID", 11)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTIRC")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("OPTCUR")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 12),
                                        where.eq("N_MARKET_SEGMENT_ID", 11)),
                                        where.eq("s_INSTRUMENT_NAME", "OPTCUR")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        isSortByStrike = true;
                    }
                } else {
                    // Any other currency exchange value uses segments 13 and 14 with the full
                    // five-instrument set. An unlisted instrument falls back to OPTCUR.
                    if (searchByInstrument.contentEquals("ALL")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14)),
                                        where.or(where.eq("s_INSTRUMENT_NAME", "FUTCUR"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIRD"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIRT"),
                                                where.eq("s_INSTRUMENT_NAME", "FUTIRC"),
                                                where.eq("s_INSTRUMENT_NAME", "OPTCUR"))
                                ),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTCUR")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTCUR")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIRD")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTIRD")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIRT")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTIRT")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else if (searchByInstrument.contentEquals("FUTIRC")) {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14)),
                                        where.eq("s_INSTRUMENT_NAME", "FUTIRC")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                    } else {
                        where.and(where.in("N_MARKET_SEGMENT_ID", segmentIds),
                                where.and(where.or(where.eq("N_MARKET_SEGMENT_ID", 13),
                                        where.eq("N_MARKET_SEGMENT_ID", 14)),
                                        where.eq("s_INSTRUMENT_NAME", "OPTCUR")),
                                where.or(where.like("N_SECURITY_DESC", searchText + "%"), where.like("S_SYMBOL", searchText + "%")),
                                where.gt("EXPIRY_DATE", yesterdayWithHour));
                        isSortByStrike = true;
                    }
                }
                // Same cumulative sort as for derivatives: symbol ascending, expiry ascending,
                // then strike descending when an option currency search set the flag.
                scriptMasterEntities = queryBuilder.orderBy("S_SYMBOL", true).query();
                scriptMasterEntities = queryBuilder.orderBy("EXPIRY_DATE", true).query();
                if (isSortByStrike)
                    scriptMasterEntities = queryBuilder.orderBy("N_STRIKE_PRICE_CALCULATED", false).query();
            }
        } catch (SQLException sqlException) {
            // If a later sort query throws, the result keeps the list from the last query that
            // succeeded. If the first one throws, the result stays null.
            sqlException.printStackTrace();
        }
        return scriptMasterEntities;
    }
}
