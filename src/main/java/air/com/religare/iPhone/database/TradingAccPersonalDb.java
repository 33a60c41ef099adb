/*
 * Manages the client personal table and reads its bank and depository child rows by the client
 * row's generated ID; the depository table holds that ID in its CLIENT_ID foreign column.
 * getPersonalEntityWithDetail joins the first personal row with its two child lists, which it puts
 * in fields that are not persisted. Inserts go through the personal DAO, one at a time or as one
 * batch. Caught failures print a stack trace, and the call then yields null or stores nothing.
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

/**
 * class to perform all the db operations for TradingAccPersonalEntity
 *
 */

public class TradingAccPersonalDb {
	
	public static final String TAG = "TradingAccPersonalDb";
	
	public static void clearTradingPersonalTable(Context context) {
		try {
			// The parent table is cleared first, then bank and then depository. One catch covers
			// all three, so a failure on an earlier table skips the clears after it and leaves
			// their rows in place.
			TableUtils.clearTable(CgUtils.getHelper(context).getConnectionSource(), TradingAccPersonalEntity.class);
			TableUtils.clearTable(CgUtils.getHelper(context).getConnectionSource(), TradingAccBankInfoEntity.class);
			TableUtils.clearTable(CgUtils.getHelper(context).getConnectionSource(), TradingAccDepositoryEntity.class);
			
			
			CgUtils.showLog(TAG, "TradingPersonalTable Cleared");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static List<TradingAccBankInfoEntity> getAllBanksDetailByClientId(Context context, int clientId) {
		List<TradingAccBankInfoEntity> tradingAccBankInfoEntityList = null;
		
		try {
			QueryBuilder<TradingAccBankInfoEntity, Integer> queryBuilder = CgUtils.getHelper(context).getTradingBankDao().queryBuilder();
			// Only rows of this client are read. The grouping by bank account number below returns
			// one row per distinct account, so the same account inserted more than once comes back
			// once.
			queryBuilder.where().eq("Client_id", clientId);
			
			tradingAccBankInfoEntityList = queryBuilder.groupBy("C_BANK_ACCOUNT_NUMBER").query();
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return tradingAccBankInfoEntityList;
	}
	
	public static List<TradingAccDepositoryEntity> getAllDepositByClientId(Context context, int clientId) {
		List<TradingAccDepositoryEntity> tradingAccDepositoryEntityList = null;
		
		try {
			QueryBuilder<TradingAccDepositoryEntity, Integer> queryBuilder = CgUtils.getHelper(context).getTradingDepositDao().queryBuilder();
			// Uses the same client filter as the bank query but no grouping, so repeated
			// depository rows all come back.
			queryBuilder.where().eq("Client_id", clientId);
			
			tradingAccDepositoryEntityList = queryBuilder.query();
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return tradingAccDepositoryEntityList;
	}
	
	public static TradingAccPersonalEntity getPersonalEntityWithDetail(Context context) {
		TradingAccPersonalEntity tradingAccPersonalEntity = null;

		try {
			QueryBuilder<TradingAccPersonalEntity, Integer> queryBuilder = CgUtils.getHelper(context).getTradingPersonalDao().queryBuilder();
			// No ordering is set, so "first" is whichever row the database returns first. It is
			// null when the table is empty, and the child lookups are then skipped.
			tradingAccPersonalEntity = queryBuilder.queryForFirst();
			
			if(tradingAccPersonalEntity != null) {
				// Both child lists are looked up by the generated ID. A failed child query leaves
				// that list null rather than empty.
				tradingAccPersonalEntity.setTradingAccBankInfoEntityList(getAllBanksDetailByClientId(context, tradingAccPersonalEntity.getId()));
				tradingAccPersonalEntity.setTradingAccDepositoryEntityList(getAllDepositByClientId(context, tradingAccPersonalEntity.getId()));
			}
		
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tradingAccPersonalEntity;
	}

	/**
	 * select the first record from TradingAccPersonalEntity
	 */
	public static TradingAccPersonalEntity getTradingAccPersonalEntity(Context context) {
		TradingAccPersonalEntity tradingAccPersonalEntity = null;
		
		try {
			QueryBuilder<TradingAccPersonalEntity, Integer> queryBuilder = CgUtils.getHelper(context).getTradingPersonalDao().queryBuilder();
			// Unlike getPersonalEntityWithDetail, this leaves the child lists of the returned
			// entity null.
			tradingAccPersonalEntity = queryBuilder.queryForFirst();
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tradingAccPersonalEntity;
	}
	
	/**
	 * simple primitive insert
	 */
	public static void insertTradingPersonalEntity(Context context, TradingAccPersonalEntity tradingAccPersonalEntity) {
		CgUtils.showLog(TAG, "inside Trading Insert");
		try {
			// create writes the generated ID into the entity, and the child lookups later use that
			// ID as the client id.
			CgUtils.getHelper(context).getTradingPersonalDao().create(tradingAccPersonalEntity);
			
			CgUtils.showLog(TAG, "Record Added");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * batch insert of all personal entries
	 */
	public static void insertTradingPersonalList(Context context, final List<TradingAccPersonalEntity> tradingAccPersonalEntityList) {
		CgUtils.showLog(TAG, "inside Trading Insert list");
		try {
			final RuntimeExceptionDao<TradingAccPersonalEntity, Integer> dao = CgUtils.getHelper(context).getTradingPersonalDao();
			// All creates run in one batch. An empty list inserts nothing.
			dao.callBatchTasks(new Callable<Void>() { // the callable operation
				@Override
				public Void call() throws Exception {
					for (TradingAccPersonalEntity entity: tradingAccPersonalEntityList) {
						dao.create(entity);
					}
					return null;
				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// This is logged even when the batch failed.
		CgUtils.showLog(TAG, "Entity List inserted");
	}
}
