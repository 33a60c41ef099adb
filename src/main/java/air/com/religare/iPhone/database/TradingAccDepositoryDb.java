/*
 * Static helpers that read and write depository rows, each fetching the depository DAO through
 * CgUtils.getHelper on every call. Failures caught as SQLException print a stack trace; a read
 * then returns null, and an insert returns normally with nothing stored.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * class to perform all the db operations for TradingAccDepositoryEntity
 *
 */

public class TradingAccDepositoryDb {

	public static final String TAG = "TradingAccDepositoryDb";

	/**
	 * Returns every depository row, with no filter or ordering. It returns null, not an empty
	 * list, when the query fails.
	 */
	public static List<TradingAccDepositoryEntity> getAllTradingAccDepositoryEntity(Context context) {
		List<TradingAccDepositoryEntity> tradingAccDepositoryEntityList = null;

		try {
			tradingAccDepositoryEntityList = CgUtils.getHelper(context).getTradingDepositDao().queryBuilder().query();

			CgUtils.showLog(TAG, "TradingAccDepositoryEntityList");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tradingAccDepositoryEntityList;
	}

	/**
	 * simple primitive insert
	 */
	public static void insertTradingAccDepositoryEntity(Context context, TradingAccDepositoryEntity tradingAccDepositoryEntity) {
		CgUtils.showLog(TAG, "inside Trading Depository Insert");
		try {
			// create writes the generated ID back into the passed entity once the row is stored.
			CgUtils.getHelper(context).getTradingDepositDao().create(tradingAccDepositoryEntity);

			CgUtils.showLog(TAG, "Record Added");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * batch insert of all depository entries
	 */
	public static void insertTradingAccDepositoryList(Context context, final List<TradingAccDepositoryEntity> accDepositoryEntityList) {
		CgUtils.showLog(TAG, "inside Trading depository Insert list");
		try {
			final RuntimeExceptionDao<TradingAccDepositoryEntity, Integer> dao = CgUtils.getHelper(context).getTradingDepositDao();
			// callBatchTasks runs all the creates as one ORMLite batch instead of committing each
			// row separately. An empty list inserts nothing.
			dao.callBatchTasks(new Callable<Void>() { // the callable operation
				@Override
				public Void call() throws Exception {
					for (TradingAccDepositoryEntity entity: accDepositoryEntityList) {
						dao.create(entity);
					}
					return null;
				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// This is logged even when the batch failed, because it sits outside the try.
		CgUtils.showLog(TAG, "Entity List inserted");
	}
}
