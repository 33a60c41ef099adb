/*
 * Static helpers that read and write MARKET_TABLE rows through the market DAO supplied by
 * CgUtils.getHelper(context). Each call fetches the DAO afresh, so callers pass only a Context and
 * hold no database state. Caught failures are printed: query methods then return null, while write
 * methods just return. getSelectedMarketEntity also rewrites the selection flags, so reading the
 * selection is not a pure read.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class MarketDb {

	public static final String TAG = "MarketDb";

	public static void clearMarketTable(Context mContext) {
		try {
			ConnectionSource connectionSource = CgUtils.getHelper(mContext).getConnectionSource();
			// Deletes every row but keeps the table and its schema.
			TableUtils.clearTable(connectionSource, MarketEntity.class);
			CgUtils.showLog(TAG, "MarketTable Cleared");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteMarketEntity(Context mContext, MarketEntity marketEntity) {
		try {
			RuntimeExceptionDao<MarketEntity, Integer> dao = CgUtils.getHelper(mContext).getMarketDao();
			dao.delete(marketEntity);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns every row flagged IS_DEFAULT, or null if the query throws.
	 */
	public static List<MarketEntity> getAllDefaultMarketEntity(Context mContext) {
		List<MarketEntity> entityList = null;
		try {
			RuntimeExceptionDao<MarketEntity, Integer> dao = CgUtils.getHelper(mContext).getMarketDao();
			QueryBuilder<MarketEntity, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("IS_DEFAULT", true);

			entityList = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return entityList;
	}

	public static List<MarketEntity> getAllEnableMarketEntity(Context context) {

		List<MarketEntity> entityList = null;

		try {

			RuntimeExceptionDao<MarketEntity, Integer> marketDao = CgUtils.getHelper(context).getMarketDao();

			QueryBuilder<MarketEntity, Integer> queryBuilder = marketDao.queryBuilder();

			queryBuilder.where().eq("IS_MARKET_ENABLE", true);

			entityList = queryBuilder.query();

			CgUtils.showLog(TAG, "entityList " + entityList.size());

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return entityList;
	}

	public static List<MarketEntity> getAllMarketEntity(Context context) {

		List<MarketEntity> entityList = null;

		try {

			RuntimeExceptionDao<MarketEntity, Integer> marketDao = CgUtils.getHelper(context).getMarketDao();
			entityList = marketDao.queryBuilder().query();

			CgUtils.showLog(TAG, "entityList " + entityList.size());

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return entityList;
	}

	public static MarketEntity getMarketEntityByTokenandSegment(Context mContext, String token, String segment) {
		MarketEntity marketEntity = null;
		try {
			RuntimeExceptionDao<MarketEntity, Integer> marketDao = CgUtils.getHelper(mContext).getMarketDao();
			QueryBuilder<MarketEntity, Integer> queryBuilder = marketDao.queryBuilder();
			queryBuilder.where().eq("M_TOKEN", token).and().eq("M_SEGMENT_ID", segment);

			marketEntity = queryBuilder.queryForFirst();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return marketEntity;
	}

	public static MarketEntity getSelectedMarketEntity(Context context) {
		MarketEntity marketEntity = null;
		try {
			RuntimeExceptionDao<MarketEntity, Integer> dao = CgUtils.getHelper(context).getMarketDao();
			QueryBuilder<MarketEntity, Integer> queryBuilder = dao.queryBuilder();

			// Collects all rows currently marked selected, then clears the flag on each with its
			// own update, so for a moment the table has no selected row.
			queryBuilder.where().eq("IS_MARKET_SELECT", true);

			List<MarketEntity> unselectMarketList = queryBuilder.query();

			for (MarketEntity temp : unselectMarketList) {
				temp.setMarcketSelect(false);
				updateMarketEntity(context, temp);
			}

			// Re-marks only the first row the query returned, leaving exactly one selected; e.g.
			// if rows 3 and 7 were both selected and 3 comes back first, both are cleared and 3 is
			// set again, so 7 loses its selection. With no orderBy, which row comes first is up to
			// the database.
			if (unselectMarketList.size() > 0) {
				marketEntity = unselectMarketList.get(0);
				marketEntity.setMarcketSelect(true);
				updateMarketEntity(context, marketEntity);
			} else {
				List<MarketEntity> entityList = getAllDefaultMarketEntity(context);
				marketEntity = (entityList == null || entityList.isEmpty()) ? null : entityList.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return marketEntity;
	}

	public static List<MarketEntity> getTop5MarketEntity(Context context) {

		List<MarketEntity> entityList = null;

		try {

			RuntimeExceptionDao<MarketEntity, Integer> marketDao = CgUtils.getHelper(context).getMarketDao();
			// Sorts by ascending MARKET_ID and caps the result at five, giving the rows with the
			// five lowest IDs, or all rows if fewer exist.
			entityList = marketDao.queryBuilder().orderBy("MARKET_ID", true).limit(5l).query();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return entityList;
	}

	public static void insertMarketEntity(Context mContext, MarketEntity marketEntity) {

		CgUtils.showLog(TAG, "insertScriptMasterEntity");

		try {

			RuntimeExceptionDao<MarketEntity, Integer> dao = CgUtils.getHelper(mContext).getMarketDao();
			// ORMLite writes the generated MARKET_ID back into marketEntity after the insert.
			dao.create(marketEntity);

			CgUtils.showLog(TAG, "Record Added");

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void insertMarketEntityList(Context mContext, final List<MarketEntity> marketEntityList) {

		CgUtils.showLog(TAG, "insertMarketEntityList");
		try {

			final RuntimeExceptionDao<MarketEntity, Integer> marketDao = CgUtils.getHelper(mContext).getMarketDao();

			// Runs the whole loop as one ORMLite batch so the writes do not each auto-commit;
			// createOrUpdate updates a row whose MARKET_ID matches the entity and inserts a new
			// row otherwise.
			marketDao.callBatchTasks(new Callable<Void>() {
				public Void call() throws Exception {
					for (MarketEntity basket : marketEntityList) {
						marketDao.createOrUpdate(basket);
					}
					return null;
				}
			});

			CgUtils.showLog(TAG, "Entity List insert");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateMarketEntity(Context context, MarketEntity marketEntity) {
		try {

			RuntimeExceptionDao<MarketEntity, Integer> dao = CgUtils.getHelper(context).getMarketDao();
			dao.update(marketEntity);
			CgUtils.showLog(TAG, "Entity updated");

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void updateMarketEntityList(Context context, final List<MarketEntity> marketEntityList) {
		try {

			final RuntimeExceptionDao<MarketEntity, Integer> marketDao = CgUtils.getHelper(context).getMarketDao();

			// Batches the updates the same way; update matches rows by MARKET_ID, so an entity
			// whose ID is not in the table changes nothing.
			marketDao.callBatchTasks(new Callable<Object>() {
				public Object call() throws Exception {
					for (MarketEntity entity : marketEntityList) {
						marketDao.update(entity);
					}
					return null;
				}
			});

			CgUtils.showLog(TAG, "Entity List updated");

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
