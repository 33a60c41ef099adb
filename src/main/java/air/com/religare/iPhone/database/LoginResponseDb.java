/*
 * Gives static access to the stored LoginResponse rows through the DAO from
 * CgUtils.getHelper(context).getLoginResponseDao(). Each method makes one ORMLite call, logs
 * through CgUtils.showLog and prints any caught exception instead of passing it on. So both
 * getters return null whether no row matches or the query fails. Batch writes run their loop
 * inside callBatchTasks, and clearLoginResponseTable removes all rows without dropping the table.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.webservice.LoginResponse;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class LoginResponseDb
{

	public static final String TAG = LoginResponseDb.class.getSimpleName();

	/*
	 * Clear Table
	 */
	public static void clearLoginResponseTable(Context context)
	{
		ConnectionSource connection;
		try
		{
			connection = CgUtils.getHelper(context).getConnectionSource();	
			// This clears rows only and keeps the table. The log line sits inside the try, so it
			// appears only on success, and the Exception catch also takes unchecked failures.
			TableUtils.clearTable(connection, LoginResponse.class);
			CgUtils.showLog(TAG, "Login Response table Cleared");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/*
	 * Insert
	 */
	public static void insertLoginResponse(Context context,
			LoginResponse loginResponse)
	{
		CgUtils.showLog(TAG, "INSERT INTO LOGIN RESPONSE");
		RuntimeExceptionDao<LoginResponse, String> entityDao;
		try
		{
			entityDao = CgUtils.getHelper(context).getLoginResponseDao();
			// create inserts a new row. An id already present makes it fail, and that failure is
			// caught and printed.
			entityDao.create(loginResponse);
			CgUtils.showLog(TAG, "RECORD ADDED ");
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
	public static void insertLoginResponseList(Context context,
			final List<LoginResponse> loginResponseList)
	{
		CgUtils.showLog(TAG, "insertLoginResponseList");
		try
		{

			final RuntimeExceptionDao<LoginResponse, String> loginResponseDao = CgUtils
					.getHelper(context).getLoginResponseDao();
			// The broad Exception catch below also covers the unchecked exception
			// RuntimeExceptionDao raises when a task in the batch fails.
			loginResponseDao.callBatchTasks(new Callable<Void>()
			{
				public Void call() throws Exception
				{
					for (LoginResponse loginResponse : loginResponseList)
					{
						// createOrUpdate updates the row whose id matches and inserts otherwise,
						// so entries already stored are overwritten rather than added again.
						loginResponseDao.createOrUpdate(loginResponse);
					}
					CgUtils.showLog(TAG, "Entity List insert");
					return null;
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/*
	 * Get First
	 */
	public static LoginResponse getLoginResponse(Context context)
	{
		LoginResponse loginResponse = null;
		RuntimeExceptionDao<LoginResponse, String> entityDao;

		try
		{
			entityDao = CgUtils.getHelper(context).getLoginResponseDao();
			// queryForFirst with no where or order clause returns whichever row the database
			// yields first, or null on an empty table.
			loginResponse = entityDao.queryBuilder().queryForFirst();

		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return loginResponse;

	}

	/*
	 * Get By UserId
	 */
	public static LoginResponse getLoginResponseByUserId(Context context,
			String userId)
	{
		LoginResponse loginResponse = null;
		RuntimeExceptionDao<LoginResponse, String> entityDao;

		try
		{
			entityDao = CgUtils.getHelper(context).getLoginResponseDao();
			StatementBuilder<LoginResponse, String> sb = entityDao
					.queryBuilder();
			// USER_ID has to match the column name declared on LoginResponse; no matching row
			// gives null.
			loginResponse = sb.where().eq("USER_ID", userId).queryForFirst();
			// Logs the SQL the builder prepared, including the USER_ID condition added by where().
			CgUtils.showLog(TAG, " Query" + sb.prepareStatementString());

		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return loginResponse;
	}

	/*
	 * Update
	 */

	public static void updateLoginResponse(Context context,
			LoginResponse loginResponse)
	{

		RuntimeExceptionDao<LoginResponse, String> entityDao;
		try
		{
			entityDao = CgUtils.getHelper(context).getLoginResponseDao();
			// update matches the stored row by the id field of LoginResponse; an object with no
			// stored match changes no row.
			entityDao.update(loginResponse);
			CgUtils.showLog(TAG, "Entity updated");
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

	}

	/*
	 * Update Login Response List
	 */
	public static void updateLoginResponseList(Context context,
			final List<LoginResponse> loginResponseList)
	{
		try
		{
			final RuntimeExceptionDao<LoginResponse, String> loginResponseDao = CgUtils
					.getHelper(context).getLoginResponseDao();
			// Same batching as insertLoginResponseList, but only SQLException is caught here, so a
			// failure inside the batch reaches the caller as an unchecked exception.
			loginResponseDao.callBatchTasks(new Callable<Object>()
			{
				public Object call() throws Exception
				{
					for (LoginResponse loginResponse : loginResponseList)
					{
						loginResponseDao.update(loginResponse);
					}
					CgUtils.showLog(TAG, "Entity List updated");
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
	 * Delete
	 */

	public static void deleteLoginResponseEntity(Context context,
			LoginResponse loginResponse)
	{
		RuntimeExceptionDao<LoginResponse, String> entityDao;
		try
		{
			entityDao = CgUtils.getHelper(context).getLoginResponseDao();
			// delete matches by the id field. Both catches below only print, so the caller gets no
			// result either way.
			entityDao.delete(loginResponse);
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

}
