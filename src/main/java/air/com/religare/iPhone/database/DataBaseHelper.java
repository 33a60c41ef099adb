/*
 * Opens the app's SQLite database through ORMLite and, on first start, fills it from a zipped
 * database bundled as a raw resource. The constructor decides whether to copy from a
 * shared-preference flag that defaults to true and from whether the file exists. After a
 * successful copy it clears the flag, so later starts use the file as it is. onCreate only logs
 * the statements for SetAlertEntity and onUpgrade is empty, so neither creates nor changes tables.
 * Each entity has a getter that creates its RuntimeExceptionDao on the first call and caches it in
 * a field for reuse.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.setAlert.SetAlertEntity;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.webservice.LoginResponse;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.zip.ZipInputStream;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {


	private final Context mContext;
	private static Resources res;
	/**
	 * Static and set by every constructor call; checkDataBase and copyFromZipFile read it, so they
	 * work only after a constructor has run.
	 */
	private static String DATABASE_PATH;

	public static String DATABASE_NAME_Old = "Religare.db";
	/**
	 * Both the superclass and DATABASE_PATH are built from this name, so the copy target and the
	 * opened database are the same file.
	 */
	public static String DATABASE_NAME  = "ReligareNew.db";
	/**
	 * Passed to the superclass; raising it makes SQLiteOpenHelper call onUpgrade, which here
	 * changes nothing.
	 */
	public static int DATABASE_VERSION = 1;
	public static final String TAG = DataBaseHelper.class.getSimpleName();

	public DataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		String path = context.getDatabasePath(DATABASE_NAME).getAbsolutePath();
		DATABASE_PATH = path;

		this.mContext = context;
		res = context.getResources();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor editor = prefs.edit();
		// Defaults to true when the key was never stored, so a first start copies even if a file
		// already exists. For example, on first launch forceCopy is true, the condition is false
		// whatever checkDataBase returns, and the else branch copies.
		boolean forceCopy = prefs.getBoolean("forceCopyDb", true);

		if (checkDataBase() && !forceCopy) {
			CgUtils.showLog(TAG, "database does exist");
		} else {
			CgUtils.showLog(TAG, "database does not exist");

			// Creating an empty DataBase(ORMLITE)

			this.getWritableDatabase();

			// Copying the database
			try {

				// getWritableDatabase just above has created the databases directory and the file,
				// so FileOutputStream can open the path; the unzipped bytes then replace that
				// file's contents.
				copyFromZipFile();
				// Cleared only after the copy returns without an exception, so a failed copy
				// leaves the flag true and the next construction tries again.
				editor.putBoolean("forceCopyDb", false);
				editor.commit();
			} catch (Exception ex) {
				// Any failure, including a missing or unreadable resource, becomes an Error, so
				// construction of the helper fails instead of returning.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Tests only that a file exists at DATABASE_PATH; an empty or partial file also counts as
	 * existing.
	 */
	private boolean checkDataBase() {
		File dbFile = new File(DATABASE_PATH);
		boolean exists = dbFile.exists();
		CgUtils.showLog(DataBaseHelper.class.getName(), "DB Exist : " + exists);
		return exists;
	}

	// Unzips the bundled database resource into the database file
	private void copyFromZipFile() throws IOException {

		InputStream is = mContext.getResources().openRawResource(R.raw.data_db);
		File file = new File(DATABASE_PATH);
		FileOutputStream fileOutputStream = new FileOutputStream(file.getAbsolutePath());
		int size;
		byte[] buf = new byte[1024];
		// The raw resource is read as a zip archive through a buffered stream, up to 1024 bytes
		// per read.
		ZipInputStream zin = new ZipInputStream(new BufferedInputStream(is));
		try
		{
		// Writes every entry to the same output file one after another. An archive with one entry
		// yields an exact copy, and one with several entries yields their concatenation.
		while (zin.getNextEntry() != null) {

			// read returns -1 at the end of the current entry, which ends the inner loop and lets
			// getNextEntry move on.
			while ((size = zin.read(buf)) != -1) {
			fileOutputStream.write(buf, 0, size);
			}

			}
		}finally
		{
		 // Runs whether or not the copy throws: it closes the zip stream first, then flushes and
		 // closes the output file, then closes the raw resource stream.
		 zin.close();
		 fileOutputStream.flush();
		 fileOutputStream.close();
		 is.close();
		}
	}


	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

		try {
			// getCreateTableStatements only builds the SQL text; nothing here runs it, and
			// failures are logged rather than thrown.
			CgUtils.showLog(TAG, "TABLES CREATED" + TableUtils.getCreateTableStatements(connectionSource, SetAlertEntity.class));
		} catch (Exception e) {
			e.printStackTrace();
			CgUtils.showLog(TAG, "TABLES CREATED EXCEPTION ");
		}
	}	

	@Override
	public void close() {
		super.close();
	}

	/**
	 * Opening the writable database lets SQLiteOpenHelper run any pending onCreate, onUpgrade and
	 * onOpen callbacks, and the database is then closed. The result is always true, and an
	 * exception from getWritableDatabase propagates.
	 */
	public boolean initializeDbModification() {
		CgUtils.showLog(TAG, "initializeDbModification");
		SQLiteDatabase db = getWritableDatabase();

		db.close();
		return true;
	}
	
	
	
	/**
	 * Each DAO getter follows this pattern: create the RuntimeExceptionDao on the first call,
	 * store it in its field, and return the same object afterwards. The DAO rethrows SQL failures
	 * as unchecked exceptions.
	 */
	public RuntimeExceptionDao<SetAlertEntity, Integer> getAlertDao() throws SQLException {
		if (alertDao == null) {
			alertDao = getRuntimeExceptionDao(SetAlertEntity.class);
		}
		return alertDao;
	}

	/**
	 * The key type here and for LoginResponse is String, while the other DAOs use Integer ids.
	 */
	public RuntimeExceptionDao<LedgerReportEntity, String> getLedgerReportDao() throws SQLException {
		if (ledgerReportDao == null) {
			ledgerReportDao = getRuntimeExceptionDao(LedgerReportEntity.class);
		}
		return ledgerReportDao;
	}

	public RuntimeExceptionDao<LoginResponse, String> getLoginResponseDao() throws SQLException {
		if (loginResponseDao == null) {
			loginResponseDao = getRuntimeExceptionDao(LoginResponse.class);
		}
		return loginResponseDao;
	}

	public RuntimeExceptionDao<MarketEntity, Integer> getMarketDao() throws SQLException {
		if (marketEntityDao == null) {
			marketEntityDao = getRuntimeExceptionDao(MarketEntity.class);
		}
		return marketEntityDao;
	}

	public RuntimeExceptionDao<MarketStatusEntity, Integer> getMarketStatusDao() throws SQLException {
		if (marketStatusDao == null) {
			marketStatusDao = getRuntimeExceptionDao(MarketStatusEntity.class);
		}
		return marketStatusDao;
	}

	public RuntimeExceptionDao<NetPositionEntity, Integer> getNetPositionDao() throws SQLException {
		if (netPositionEntityDao == null) {
			netPositionEntityDao = getRuntimeExceptionDao(NetPositionEntity.class);
		}
		return netPositionEntityDao;
	}

	public RuntimeExceptionDao<NewsEntity, Integer> getNewsEntityDao() {
		if (newsEntityDao == null) {
			newsEntityDao = getRuntimeExceptionDao(NewsEntity.class);
		}
		return newsEntityDao;
	}

	public RuntimeExceptionDao<OrderEntity, Integer> getOrderDao() throws SQLException {
		if (orderEntityDao == null) {
			orderEntityDao = getRuntimeExceptionDao(OrderEntity.class);
		}
		return orderEntityDao;
	}

	public RuntimeExceptionDao<ScriptMasterEntity, Integer> getScriptMasterDao() throws SQLException {
		if (scriptMasterEntityDao == null) {
			scriptMasterEntityDao = getRuntimeExceptionDao(ScriptMasterEntity.class);
		}
		return scriptMasterEntityDao;
	}

	public RuntimeExceptionDao<StockEntity, Integer> getStockDao() throws SQLException {
		if (stockEntityDao == null) {
			stockEntityDao = getRuntimeExceptionDao(StockEntity.class);
		}
		return stockEntityDao;
	}

	public RuntimeExceptionDao<TopGainLossEntity, Integer> getTopGainLossEntityDao() throws SQLException {
		if (topGainLossEntityDao == null) {
			topGainLossEntityDao = getRuntimeExceptionDao(TopGainLossEntity.class);
		}
		return topGainLossEntityDao;
	}

	public RuntimeExceptionDao<TradingAccBankInfoEntity, Integer> getTradingBankDao() throws SQLException {
		if (tradingBankDao == null) {
			tradingBankDao = getRuntimeExceptionDao(TradingAccBankInfoEntity.class);
		}
		return tradingBankDao;
	}

	public RuntimeExceptionDao<TradingAccDepositoryEntity, Integer> getTradingDepositDao() throws SQLException {
		if (tradingDepositDao == null) {
			tradingDepositDao = getRuntimeExceptionDao(TradingAccDepositoryEntity.class);
		}
		return tradingDepositDao;
	}

	public RuntimeExceptionDao<TradingAccPersonalEntity, Integer> getTradingPersonalDao() throws SQLException {
		if (tradingPersonalDao == null) {
			tradingPersonalDao = getRuntimeExceptionDao(TradingAccPersonalEntity.class);
		}
		return tradingPersonalDao;
	}

	public RuntimeExceptionDao<TradingPreferenceEntity, Integer> getTradingPrefernceDao() throws SQLException {
		if (tradingPrefernceDao == null) {
			tradingPrefernceDao = getRuntimeExceptionDao(TradingPreferenceEntity.class);
		}
		return tradingPrefernceDao;
	}

	public RuntimeExceptionDao<WatchlistEntity, Integer> getWatchlistDao() throws SQLException {
		if (watchlistEntityDao == null) {
			watchlistEntityDao = getRuntimeExceptionDao(WatchlistEntity.class);
		}
		return watchlistEntityDao;
	}

	public RuntimeExceptionDao<WatchlistScriptEntity, Integer> getWatchlistScriptDao() throws SQLException {
		if (watchlistScriptEntityDao == null) {
			watchlistScriptEntityDao = getRuntimeExceptionDao(WatchlistScriptEntity.class);
		}
		return watchlistScriptEntityDao;
	}

	/**
	 * Empty, so a version change leaves the existing tables and rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldNum, int newNum) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		// With write-ahead logging off, committed data is kept in the main database file itself,
		// the same file the zip copy writes.
		db.disableWriteAheadLogging();
	}

	/**
	 * DAO caches, each null until the first call to its getter.
	 */
	private RuntimeExceptionDao<LedgerReportEntity, String> ledgerReportDao = null;
	private RuntimeExceptionDao<LoginResponse, String> loginResponseDao = null;
	private RuntimeExceptionDao<MarketEntity, Integer> marketEntityDao = null;
	private RuntimeExceptionDao<MarketStatusEntity, Integer> marketStatusDao = null;
	private RuntimeExceptionDao<NetPositionEntity, Integer> netPositionEntityDao = null;
	private RuntimeExceptionDao<NewsEntity, Integer> newsEntityDao = null;
	private RuntimeExceptionDao<OrderEntity, Integer> orderEntityDao = null;
	private RuntimeExceptionDao<ScriptMasterEntity, Integer> scriptMasterEntityDao = null;
	private RuntimeExceptionDao<StockEntity, Integer> stockEntityDao = null;
	private RuntimeExceptionDao<TopGainLossEntity, Integer> topGainLossEntityDao = null;
	private RuntimeExceptionDao<TradingAccBankInfoEntity, Integer> tradingBankDao = null;
	private RuntimeExceptionDao<TradingAccDepositoryEntity, Integer> tradingDepositDao = null;
	private RuntimeExceptionDao<TradingAccPersonalEntity, Integer> tradingPersonalDao = null;
	private RuntimeExceptionDao<TradingPreferenceEntity, Integer> tradingPrefernceDao = null;
	private RuntimeExceptionDao<WatchlistEntity, Integer> watchlistEntityDao = null;
	private RuntimeExceptionDao<WatchlistScriptEntity, Integer> watchlistScriptEntityDao = null;
	private RuntimeExceptionDao<SetAlertEntity, Integer> alertDao = null;
	

}
