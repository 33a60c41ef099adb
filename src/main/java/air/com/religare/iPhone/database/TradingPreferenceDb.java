/*
 * Stores per-user trading preferences, each holding a segment ID, an exchange name and a product
 * type. Reads return all rows, one user's rows, or the first row of a user whose segment falls in
 * one of four CgUtils segment arrays, chosen by the exchange label. Writes insert, upsert, update
 * or delete rows by their generated ID, one at a time or in a batch. Every method fetches the DAO
 * through CgUtils.getHelper and prints the exceptions it catches instead of rethrowing them, so
 * the caller sees null or no change.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * class to perform all the db operations for trading preference table
 *
 */
public class TradingPreferenceDb {

	public static final String TAG = "TradingPreferenceDb";

	/**
	 * clear data of TradingPreferenceEntity
	 */
	public static void clearTradingPreferenceTable(Context context) {
		try {
			// Removes every preference row for all users. The log below runs even when the clear
			// failed.
			TableUtils.clearTable(CgUtils.getHelper(context).getConnectionSource(), TradingPreferenceEntity.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		CgUtils.showLog(TAG, " TradingPreferenceTable cleared");
	}
	
	/**
	 * delete the record of provided tradingPreferenceEntity
	 */
	public static void deleteTradingPreferenceEntity(Context context, TradingPreferenceEntity tradingPreferenceEntity) {
		try {
			// ORMLite deletes the row with this entity's ID, and the other fields are not matched.
			// The extra Exception catch also swallows runtime failures raised by the DAO.
			CgUtils.getHelper(context).getTradingPrefernceDao().delete(tradingPreferenceEntity);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * select all records from TradingPreferenceTable
	 */
	public static List<TradingPreferenceEntity> getAllTradingPreferenceEntity(Context context) {
		List<TradingPreferenceEntity> tradingPreferenceEntityList = null;
		
		try {
			final QueryBuilder<TradingPreferenceEntity, Integer> queryBuilder = CgUtils.getHelper(context).getTradingPrefernceDao().queryBuilder();
			
			// Null is returned when the query fails. The size is logged only after the list
			// exists.
			tradingPreferenceEntityList = queryBuilder.query();
			CgUtils.showLog(TAG, "entityList " + tradingPreferenceEntityList.size());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tradingPreferenceEntityList;
	}
	
	/**
	 * select all records of the provided user from TradingPreferenceTable
	 */
	public static List<TradingPreferenceEntity> getAllTradingPreferenceEntityByUserId(Context context, String userID) {
		List<TradingPreferenceEntity> tradingPreferenceEntityList = null;
		try {
			final QueryBuilder<TradingPreferenceEntity, Integer> queryBuilder = CgUtils.getHelper(context).getTradingPrefernceDao().queryBuilder();
			// Matches USER_ID exactly. A user with no rows gets an empty list, not null.
			Where<TradingPreferenceEntity, Integer> where = queryBuilder.where();
			
			where.eq("USER_ID",userID);
		

			tradingPreferenceEntityList = queryBuilder.query();
			CgUtils.showLog(TAG, "entityList " + tradingPreferenceEntityList.size());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tradingPreferenceEntityList;
	}
	
	/**
	 * select the first record of the provided user from TradingPreferenceTable whose
	 * segment belongs to the segment group of the provided exchange name
	 */
	public static TradingPreferenceEntity getTradingPreferenceEntityByExchange(Context context, String exchangeName, String userId) {
		TradingPreferenceEntity tradingPreferenceEntity = null;
		try {
			final QueryBuilder<TradingPreferenceEntity, Integer> queryBuilder = CgUtils.getHelper(context).getTradingPrefernceDao().queryBuilder();
			Where<TradingPreferenceEntity, Integer> where = queryBuilder.where();

			// Labels are compared with string resources, so they must match the resource text
			// exactly. Equity maps to arrEquityCash, derivatives to arrEquityFutOpt, commodity to
			// arrCommodityFut, and any other label to arrCurrencyFutOpt. Each branch ANDs the
			// segment IN clause with the user filter. For example, the str_commodity text with
			// user "U1" gives SEG_ID IN arrCommodityFut AND USER_ID = 'U1'. A null exchangeName
			// throws NullPointerException, which is not caught here.
			if (exchangeName.equals(context.getResources().getString(R.string.str_equity)))
				where.and(where.in("SEG_ID", CgUtils.arrEquityCash), where.eq("USER_ID", userId));
			
			else if (exchangeName.equals(context.getResources().getString(R.string.str_derivatives)))
				where.and(where.in("SEG_ID", CgUtils.arrEquityFutOpt), where.eq("USER_ID", userId));
			
			else if (exchangeName.equals(context.getResources().getString(R.string.str_commodity)))
				where.and(where.in("SEG_ID", CgUtils.arrCommodityFut), where.eq("USER_ID", userId));
			
			else
				where.and(where.in("SEG_ID", CgUtils.arrCurrencyFutOpt), where.eq("USER_ID", userId));
				
			// No ordering is set, so with several matching rows any one of them may be returned.
			// The result is null when nothing matches.
			tradingPreferenceEntity = queryBuilder.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tradingPreferenceEntity;
	}
	
	/**
	 * simple primitive insert
	 */
	public static void insertIntoTradingPreference(Context context, TradingPreferenceEntity tradingPreferenceEntity) {
		CgUtils.showLog(TAG, "INSERT INTO TRADING PREFERENCE DB");

		try {
			// create writes the generated ID into the entity.
			CgUtils.getHelper(context).getTradingPrefernceDao().create(tradingPreferenceEntity);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * batch insert or update of all trading preferences
	 */
	public static void insertIntoTradingPreferenceList(Context context, final List<TradingPreferenceEntity> tradingPreferenceEntityList) {
		try {
			final RuntimeExceptionDao<TradingPreferenceEntity, Integer> tradingPreferenceDao = CgUtils.getHelper(context).getTradingPrefernceDao();
			// createOrUpdate inserts an entity whose ID is not yet in the table and otherwise
			// overwrites the stored row, so saving the same list again does not duplicate rows.
			// All the calls run as one batch.
			tradingPreferenceDao.callBatchTasks(new Callable<Void>() { // the callable operation
				@Override
				public Void call() throws Exception {
					for (TradingPreferenceEntity entity: tradingPreferenceEntityList) {
						tradingPreferenceDao.createOrUpdate(entity);
						// This is logged once per entity, not once per batch.
						CgUtils.showLog(TAG, "Entity List insert");
					}
					return null;
				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// This catch swallows any runtime failure from the batch, so the caller cannot see
			// that the save went wrong.
			e.printStackTrace();
		}
	}
	
	public static void updateTradingPreference(Context context, TradingPreferenceEntity tradingPreferenceEntity) {
		try {
			// Updates the row with this entity's ID. An entity with no stored row changes nothing,
			// and nothing is inserted.
			CgUtils.getHelper(context).getTradingPrefernceDao().update(tradingPreferenceEntity);
			CgUtils.showLog(TAG, "Entity updated");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void updateTradingPreferenceEntityList(Context context, final List<TradingPreferenceEntity> tradingPreferenceEntityList) {		
		try {
			final RuntimeExceptionDao<TradingPreferenceEntity, Integer> tradingPreferenceDao = CgUtils.getHelper(context).getTradingPrefernceDao();
			// Runs a plain update per entity in one batch, so new entities are not inserted,
			// unlike in insertIntoTradingPreferenceList. Only SQLException is caught here, so
			// other failures reach the caller.
			tradingPreferenceDao.callBatchTasks(new Callable<Void>() { // the callable operation
				@Override
				public Void call() throws Exception {
					for (TradingPreferenceEntity entity: tradingPreferenceEntityList) {
						tradingPreferenceDao.update(entity);
					}
					return null;
				}
			});
			// Runs only when the batch returned without throwing.
			CgUtils.showLog(TAG, "Entity List updated");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
