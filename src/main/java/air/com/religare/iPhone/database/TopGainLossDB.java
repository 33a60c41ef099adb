/*
 * Static helpers that read and write TOP_GAIN_LOSS_TABLE rows. Each one fetches the
 * TopGainLossEntity DAO from CgUtils.getHelper(context) on every call, so nothing is held between
 * calls. Reads either return bare rows or, in the two list queries, attach a ScriptMasterEntity
 * looked up per row by its script id. Writes insert, update or delete by the generated ID, and the
 * list versions run as ORMLite batch tasks. SQLExceptions are caught and printed inside every
 * method, so a failed read shows up as null or a short list and a failed write only as a stack
 * trace.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TopGainLossDB {

	/**
	 * Log tag passed to CgUtils.showLog by the logging calls in this class.
	 */
	public static final String TAG = "TopGainLossDB";

	public static void clearTopGainLossTable(Context context) {

		DataBaseHelper helper = null;
		ConnectionSource connectionSource = null;

		try {
			helper = CgUtils.getHelper(context);
			connectionSource = helper.getConnectionSource();

			// Deletes every row but keeps the table and its schema, so later inserts need no table
			// creation; if this throws, the success log below is skipped.
			TableUtils.clearTable(connectionSource, TopGainLossEntity.class);
			
			CgUtils.showLog(TAG, "TopGainLossTable Cleared");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to delete an entity of TopGainLoss from database
	 * 
	 */
	public static void deleteTopGainLossEntity(Context context, TopGainLossEntity objEntity) {
		try {
			RuntimeExceptionDao<TopGainLossEntity, Integer> dao = CgUtils.getHelper(context).getTopGainLossEntityDao();
			// ORMLite deletes by the entity's ID column, so objEntity must carry the generated id
			// of a stored row, such as one read back by a query; its other columns are not used to
			// find the row.
			dao.delete(objEntity);
			CgUtils.showLog(TAG, "TopGainLossEntity Deleted");
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This will find entity for given id, or null on a database error
	 */
	public static TopGainLossEntity entityById(Context context, int id) {

		TopGainLossEntity entity = null;

		try {

			DataBaseHelper helper = CgUtils.getHelper(context);

			RuntimeExceptionDao<TopGainLossEntity, Integer> entityDao = helper.getTopGainLossEntityDao();

			entityDao.queryBuilder();
			entity = entityDao.queryForId(id);

		} catch (SQLException e) {

			e.printStackTrace();
		}
		return entity;

	}

	/**
	 * This method is used to get all rows of Top_Gain_Loss_Table,
	 * each with its script master entity attached
	 */

	public static List<TopGainLossEntity> getAllTopGainLossEntity(Context context) {
		List<TopGainLossEntity> orderBookList = new ArrayList<TopGainLossEntity>();

		try {
			DataBaseHelper helper = CgUtils.getHelper(context);

			RuntimeExceptionDao<TopGainLossEntity, Integer> returnDao = helper.getTopGainLossEntityDao();

			QueryBuilder<TopGainLossEntity, Integer> queryBuilder = returnDao.queryBuilder();
			// Unfiltered query, so gain and loss rows come back together in the order the database
			// gives them.
			List<TopGainLossEntity> orderList = queryBuilder.query();

			for (TopGainLossEntity iterator : orderList) {

				// One extra lookup per row fills the unstored scriptMasterEntity field from the
				// row's SCRIP_ID; 20 rows mean 20 separate script master queries.
				ScriptMasterEntity scriptMasterEntity = ScriptMasterDb.getScriptMasterEntityByID(context, iterator.getScriptId());
				iterator.setScriptMasterEntity(scriptMasterEntity);
				orderBookList.add(iterator);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		// Never null: if an SQLException is thrown, the list holds whatever rows were added before
		// the failure, which is empty if the query itself failed.
		return orderBookList;
	}
	
	/**
	 * Returns the first row whose GL_TOKEN equals token and whose SEGMENT_ID equals segId, or null
	 * when none matches or the query fails; unlike the list queries, it leaves scriptMasterEntity
	 * unset.
	 */
	public static TopGainLossEntity getTopGainByTokenandSegment(Context context, String token, String segId) {

		TopGainLossEntity gainLossEntity = null;

		try {

			DataBaseHelper helper = CgUtils.getHelper(context);

			RuntimeExceptionDao<TopGainLossEntity, Integer> dao = helper.getTopGainLossEntityDao();

			QueryBuilder<TopGainLossEntity, Integer> queryBuilder = dao.queryBuilder();
			// Both conditions must hold, so a token stored under two segments gives two distinct
			// rows and segId picks between them.
			queryBuilder.where().eq("GL_TOKEN", token).and().eq("SEGMENT_ID", segId);

			gainLossEntity = queryBuilder.queryForFirst();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return gainLossEntity;
	}

	/**
	 * Returns only gainer rows when isGain is true and only loser rows when it is false, each with
	 * its script master attached.
	 */
	public static List<TopGainLossEntity> getTopGainLossEntity(Context context, boolean isGain) {

		List<TopGainLossEntity> orderBookList = new ArrayList<TopGainLossEntity>();

		List<TopGainLossEntity> orderList = null;

		try {

			DataBaseHelper helper = CgUtils.getHelper(context);

			RuntimeExceptionDao<TopGainLossEntity, Integer> returnDao = helper.getTopGainLossEntityDao();

			QueryBuilder<TopGainLossEntity, Integer> queryBuilder = returnDao.queryBuilder();

			Where<TopGainLossEntity, Integer> where = queryBuilder.where().eq("GL_IS_GAIN", isGain);

			orderList = where.query();

			for (TopGainLossEntity iterator : orderList) {

				ScriptMasterEntity scriptMasterEntity = ScriptMasterDb.getScriptMasterEntityByID(context, iterator.getScriptId());
				iterator.setScriptMasterEntity(scriptMasterEntity);

				orderBookList.add(iterator);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		// The list returned is the query result itself; its entities carry the script master
		// because the loop set it on these same objects. It is still null if the query throws, so
		// callers must check for null.
		return orderList;
	}

	/**
	 * This will insert TopGainLossEntity in table
	 */

	public static void insertTopGainEntity(Context context, TopGainLossEntity topGainLoss) {
		CgUtils.showLog(TAG, "insertTopGainEntity");
		try {
			RuntimeExceptionDao<TopGainLossEntity, Integer> dao = CgUtils.getHelper(context).getTopGainLossEntityDao();
			// create inserts one row and writes the generated ID back into topGainLoss, so the
			// same object can later be passed to the update or delete methods.
			dao.create(topGainLoss);
			CgUtils.showLog(TAG, "Record Added");
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void insertTopGainEntityList(Context context, final List<TopGainLossEntity> topGainLossEntityList) {
		CgUtils.showLog(TAG, "insertTopGainEntityList");
		try {
			final RuntimeExceptionDao topGainLossEntitiesDao = CgUtils.getHelper(context).getTopGainLossEntityDao();
			// callBatchTasks turns off auto-commit, or uses a transaction, around the whole loop
			// to speed up bulk inserts; an exception from any create leaves the loop and is caught
			// below.
			topGainLossEntitiesDao.callBatchTasks(new Callable<Void>() {
				public Void call() throws Exception {
					for (TopGainLossEntity topGainLossEntity : topGainLossEntityList) {
						topGainLossEntitiesDao.create(topGainLossEntity);
					}
					return null;
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			CgUtils.showLog(TAG, "Error " + e.toString());
		}

		CgUtils.showLog(TAG, "Entity List inserted");
	}

	/**
	 * Copies one quote update to every stored row with the same GL_TOKEN, whatever its segment or
	 * gain/loss flag. Only volume, LTP, change percentage and previous close are taken from
	 * topGainLossEntity, which need not be a stored row itself.
	 */
	public static void updateRespectiveTopGainersEntity(Context context, TopGainLossEntity topGainLossEntity) {
		
		List<TopGainLossEntity> allList = new ArrayList<TopGainLossEntity>();
		try {
			RuntimeExceptionDao<TopGainLossEntity, Integer> dao = CgUtils.getHelper(context).getTopGainLossEntityDao();
			// Example: if token T is stored once as a gainer and once as a loser, both rows get
			// the four new values and rows of other tokens are untouched.
			allList = dao.queryBuilder().where().eq("GL_TOKEN", topGainLossEntity.getGlToken()).query();
			for (TopGainLossEntity topGainLossEntity2 : allList) {
				topGainLossEntity2.setGlTotalVolume(topGainLossEntity.getGlTotalVolume());
				topGainLossEntity2.setGlLTP(topGainLossEntity.getGlLTP());
				topGainLossEntity2.setGlChangePercentage(topGainLossEntity.getGlChangePercentage());
				topGainLossEntity2.setGlPreviousClose(topGainLossEntity.getGlPreviousClose());
				// Each row is updated on its own, by ID and outside any batch.
				dao.update(topGainLossEntity2);
			}

			CgUtils.showLog(TAG, "Entity updated");

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("rawtypes")
	public static void updateTopGainersEntity(Context context, TopGainLossEntity topGainLossEntity) {
		try {
			RuntimeExceptionDao dao = CgUtils.getHelper(context).getTopGainLossEntityDao();

			// update matches by ID and overwrites every stored column of that row with the
			// object's values, so the entity must come from the table or carry a stored ID.
			dao.update(topGainLossEntity);

			CgUtils.showLog(TAG, "Entity updated");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void updateTopGainersList(Context context, final List<TopGainLossEntity> topGainersEntityList) {

		try {

			final RuntimeExceptionDao dao = CgUtils.getHelper(context).getTopGainLossEntityDao();
			// Runs the same per-ID update for the whole list as one ORMLite batch; an entity whose
			// ID matches no row changes nothing.
			dao.callBatchTasks(new Callable<Object>() {
				public Object call() throws Exception {
					for (final TopGainLossEntity logEntity : topGainersEntityList) {
						dao.update(logEntity);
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
