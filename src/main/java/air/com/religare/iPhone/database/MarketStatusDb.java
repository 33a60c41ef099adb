/*
 * Stores and reads MARKET_STATUS rows, each pairing a market segment ID with a status string,
 * through the DAO from CgUtils.getHelper. Writes are single or batched, and reads collapse the
 * table into a segment-to-status map for lookup.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class MarketStatusDb {
	public static final String TAG = "MarketStatusDb";

	public static void clearMarketStatusTable(Context context)
	{

		try
		{
			ConnectionSource connectionSource = CgUtils.getHelper(context).getConnectionSource();
			TableUtils.clearTable(connectionSource, MarketStatusEntity.class);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static HashMap<String, String> getMarketStatusHashList(Context context)
	{
		// Always returned, so callers get an empty map rather than null when the table is empty or
		// the query throws SQLException.
		HashMap<String, String> statusHashMap = new HashMap<String, String>();

		List<MarketStatusEntity> statusList = new ArrayList<MarketStatusEntity>();

		RuntimeExceptionDao<MarketStatusEntity, Integer> marketStatusDao;
		try
		{

			marketStatusDao = CgUtils.getHelper(context).getMarketStatusDao();
			statusList = marketStatusDao.queryBuilder().query();

			for (MarketStatusEntity entity : statusList)
			{

				// Rows are keyed by the generated ID, not by segment, so two rows may share a
				// segment; put keeps the status of whichever comes later in the query result.
				statusHashMap.put(entity.getSegmentId(), entity.getStatus());
			}

		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

		return statusHashMap;
	}

	public static void insertMarketStatus(Context context, MarketStatusEntity marketStatusEntity)
	{
		try
		{
			RuntimeExceptionDao<MarketStatusEntity, Integer> marketStatusDao = CgUtils.getHelper(context).getMarketStatusDao();
			marketStatusDao.create(marketStatusEntity);

			CgUtils.showLog(TAG, "RECORD ADDED ");

		}
		catch (android.database.SQLException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public static void insetMarketStatusList(Context context, final List<MarketStatusEntity> marketStatusEntities)
	{
		try
		{
			final RuntimeExceptionDao<MarketStatusEntity, Integer> responseDao = CgUtils.getHelper(context).getMarketStatusDao();
			// createOrUpdate matches on the generated ID, so entities that were never stored are
			// inserted as new rows; errors in the batch are only logged.
			responseDao.callBatchTasks(new Callable<Void>() {
				public Void call() throws Exception {
					for (MarketStatusEntity entity : marketStatusEntities) {
						responseDao.createOrUpdate(entity);
					}
					return null;
				}
			});
		}
		catch (Exception e)
		{
			CgUtils.showLog(TAG, "Error " + e.toString());
		}

	}
}
