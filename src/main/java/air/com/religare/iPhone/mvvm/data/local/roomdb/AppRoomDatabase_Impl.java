/*
 * Implements the portfolio database for Room: it creates, drops and validates the single
 * portfolio_data table, sets up change tracking for it, and lazily builds one
 * PortfolioDataDao_Impl. Room calls createOpenDelegate when opening. The returned delegate creates
 * the tables on first open, compares the stored schema with the expected columns, and starts the
 * invalidation tracker on each open. No migrations, auto-migration specs, foreign keys or indices
 * are declared.
 */
package air.com.religare.iPhone.mvvm.data.local.roomdb;

import air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao;
import air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Cached DAO. It is volatile so that a thread seeing a non-null value also sees the fully built
  // object that portfolioDao creates under the lock.
  private volatile PortfolioDataDao _portfolioDataDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 and two identity hashes; the first matches the hash that createAllTables
    // stores in room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "226016df1b814a68b7e62c22f509cb84", "96642c553522d18efe57154ef2751844") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Only year forms the primary key, so each year value maps to at most one row whatever the
        // userId. userId and year are NOT NULL, and every other column may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `portfolio_data` (`userId` TEXT NOT NULL, `year` TEXT NOT NULL, `summary` TEXT, `overview` TEXT, `EQ` TEXT, `DE` TEXT, `CU` TEXT, `CO` TEXT, `MF` TEXT, `timeStamp` INTEGER, PRIMARY KEY(`year`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single fixed row holding the hash, so running creation again
        // overwrites that row instead of failing on the duplicate id.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '226016df1b814a68b7e62c22f509cb84')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `portfolio_data`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on each open to set up change tracking on this connection.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsPortfolioData = new HashMap<String, TableInfo.Column>(10);
        _columnsPortfolioData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fourth argument is the position in the primary key: 1 marks year as the first and
        // only key column, and 0 marks columns outside the key.
        _columnsPortfolioData.put("year", new TableInfo.Column("year", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioData.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioData.put("overview", new TableInfo.Column("overview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioData.put("EQ", new TableInfo.Column("EQ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioData.put("DE", new TableInfo.Column("DE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioData.put("CU", new TableInfo.Column("CU", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioData.put("CO", new TableInfo.Column("CO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioData.put("MF", new TableInfo.Column("MF", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioData.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPortfolioData = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPortfolioData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortfolioData = new TableInfo("portfolio_data", _columnsPortfolioData, _foreignKeysPortfolioData, _indicesPortfolioData);
        final TableInfo _existingPortfolioData = TableInfo.read(connection, "portfolio_data");
        // Compares columns, foreign keys and indices with what the connection reports. Any
        // difference, such as a missing timeStamp column or a changed nullability, fails
        // validation with both the expected and the found description.
        if (!_infoPortfolioData.equals(_existingPortfolioData)) {
          return new RoomOpenDelegate.ValidationResult(false, "portfolio_data(air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData).\n"
                  + " Expected:\n" + _infoPortfolioData + "\n"
                  + " Found:\n" + _existingPortfolioData);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of portfolio_data through the base class, the only table this database
    // lists.
    super.performClear(false, "portfolio_data");
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Watches only portfolio_data; the empty maps mean there are no shadow tables or views to map
    // to base tables.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "portfolio_data");
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters that the DAO reports it needs, keyed by the DAO interface.
    _typeConvertersMap.put(PortfolioDataDao.class, PortfolioDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PortfolioDataDao portfolioDao() {
    // Double-checked locking: the fast path skips synchronization once the DAO is built, and the
    // second null check inside the lock stops two threads from each creating one.
    if (_portfolioDataDao != null) {
      return _portfolioDataDao;
    } else {
      synchronized(this) {
        if(_portfolioDataDao == null) {
          _portfolioDataDao = new PortfolioDataDao_Impl(this);
        }
        return _portfolioDataDao;
      }
    }
  }
}
