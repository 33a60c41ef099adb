/*
 * Wraps the ledger table in static helpers. Each one gets the ledger DAO from
 * CgUtils.getHelper(context), runs one ORMLite operation and logs through CgUtils.showLog. Caught
 * failures are printed, not returned, so a caller learns of a failed write only from the log, and
 * getAllLedgerReportEntity returns null in that case. List writes run their loop inside
 * callBatchTasks.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class LedgerReportDb
{

	public static final String						TAG	= LedgerReportDb.class.getSimpleName();

	/*
	 * Insert
	 */
	public static void insertLedgerReportEntity(Context context,
			LedgerReportEntity ledgerReportEntity)
	{
		CgUtils.showLog(TAG, " Insert into Ledger table");
		RuntimeExceptionDao<LedgerReportEntity, String> entityDao;
		try
		{
			entityDao = CgUtils.getHelper(context).getLedgerReportDao();

			// create inserts a new row and, since ledgerId is generated, writes the new id back
			// into the passed entity. The broad Exception catch also covers the unchecked
			// exceptions that RuntimeExceptionDao throws in place of SQLException.
			entityDao.create(ledgerReportEntity);
			CgUtils.showLog(TAG, "Record Added");
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/*
	 * Insert List
	 */
	public static void inserLedgerReportEntityList(Context context,
			final List<LedgerReportEntity> ledgerReportEntityList)
	{
		CgUtils.showLog(TAG, " Insert into Ledger table");
		final RuntimeExceptionDao<LedgerReportEntity, String> legderReportDao;
		try
		{
			legderReportDao = CgUtils.getHelper(context).getLedgerReportDao();

			// All createOrUpdate calls run inside one callBatchTasks call, so the list is written
			// as one batch instead of committing row by row.
			legderReportDao.callBatchTasks(new Callable<Void>()
			{
				@Override
				public Void call() throws Exception
				{
					for (LedgerReportEntity ledgerReportEntity : ledgerReportEntityList)
					{
						// An entity whose ledgerId is still 0 is inserted and given a new id. One
						// whose id is already in the table is updated in place, so passing the
						// same objects a second time updates rows instead of duplicating them.
						legderReportDao.createOrUpdate(ledgerReportEntity);
						CgUtils.showLog(TAG, "Entity List insert");
					}
					return null;
				}
			});
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	/*
	 * GetAll
	 */
	public static List<LedgerReportEntity> getAllLedgerReportEntity(Context context)
	{
		List<LedgerReportEntity> entityList = null;
		RuntimeExceptionDao<LedgerReportEntity, String> entityDao;

		try
		{
			entityDao = CgUtils.getHelper(context).getLedgerReportDao();

			// A query with no where clause returns every row; an empty table gives an empty list,
			// logged as size 0.
			entityList = entityDao.queryBuilder().query();
			CgUtils.showLog(TAG, "entityList " + entityList.size());

		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		// Null only when the lookup or query threw SQLException.
		return entityList;

	}

	/*
	 * Update
	 */

	public static void updateLedgerReportEntity(Context context,
			LedgerReportEntity newLedgerReportEntity)
	{

		RuntimeExceptionDao<LedgerReportEntity, String> entityDao;
		try
		{
			entityDao = CgUtils.getHelper(context).getLedgerReportDao();

			// update finds the row by ledgerId, so an entity that was never inserted (id 0)
			// matches no row.
			entityDao.update(newLedgerReportEntity);

			CgUtils.showLog(TAG, "Entity updated");
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

	}

	/*
	 * update List
	 */

	public static void updateLedgerReportEntityList(Context context,
			final List<LedgerReportEntity> ledgerReportEntityList)
	{

		final RuntimeExceptionDao<LedgerReportEntity, String> ledgerDao;
		try
		{
			ledgerDao = CgUtils.getHelper(context).getLedgerReportDao();

			// Only SQLException is caught here, so a failure inside the batch reaches the caller
			// as an unchecked exception.
			ledgerDao.callBatchTasks(new Callable<Void>()
			{
				public Void call() throws Exception
				{
					for (LedgerReportEntity newLedgerReportEntity : ledgerReportEntityList)
					{
						ledgerDao.update(newLedgerReportEntity);
					}
					return null;
				}
			});
			CgUtils.showLog(TAG, "Entity List updated");
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	/*
	 * Delete
	 */

	public static void deleteLedgerReportEntity(Context context,
			LedgerReportEntity ledgerReportEntity)
	{
		RuntimeExceptionDao<LedgerReportEntity, String> entityDao;
		try
		{
			entityDao = CgUtils.getHelper(context).getLedgerReportDao();

			// delete also matches the row by ledgerId.
			entityDao.delete(ledgerReportEntity);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	
	/*
	 * Clear Table
	 */
	public static void clearLegerReportTable(Context context)
	{
		ConnectionSource connection;
	
			try
			{
				connection = CgUtils.getHelper(context).getConnectionSource();
				// clearTable deletes all rows but leaves the table and its schema in place.
				TableUtils.clearTable(connection, LedgerReportEntity.class);
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}	
	
		// Logged even when clearing failed, because this call sits outside the try.
		CgUtils.showLog(TAG, " Ledger table cleared");
	}

}
