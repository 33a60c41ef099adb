/*
 * Defines the SQLite schema for eight tables of account, bank, depository, preference, ledger,
 * alert, UPI bank and portfolio-cache data, and hands out one data-access object per table area.
 * Room calls createOpenDelegate when it opens the database. The delegate creates or drops the
 * tables, turns on foreign-key enforcement on each open, and on an existing file checks each
 * table's live structure against the expected columns, keys and indices, stopping at the first
 * mismatch. The same eight table names appear in createAllTables, dropAllTables, clearAllTables,
 * createInvalidationTracker and onValidateSchema, so adding or renaming a table means editing all
 * five. The DAO getters build each implementation once, on first use, and then share it.
 */
package air.com.religare.iPhone.cloudganga.room;

import air.com.religare.iPhone.cloudganga.room.daos.CgAlertDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgAlertDao_Impl;
import air.com.religare.iPhone.cloudganga.room.daos.CgLedgerReportDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgLedgerReportDao_Impl;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccBankInfoDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccBankInfoDao_Impl;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccDepositoryDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccDepositoryDao_Impl;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccPersonalDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccPersonalDao_Impl;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingPreferenceDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingPreferenceDao_Impl;
import air.com.religare.iPhone.cloudganga.room.daos.PortfolioCacheDAO;
import air.com.religare.iPhone.cloudganga.room.daos.PortfolioCacheDAO_Impl;
import air.com.religare.iPhone.cloudganga.room.daos.UPIBanksDao;
import air.com.religare.iPhone.cloudganga.room.daos.UPIBanksDao_Impl;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked and deprecation warnings are suppressed for the whole class, so new code added
 * here gets no such warnings from the compiler.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReligareDynamiRoomDb_Impl extends ReligareDynamiRoomDb {
  // Each DAO field stays null until its getter first runs and then keeps one shared instance. The
  // field is volatile so that a thread reading it outside the lock sees a fully built object, not
  // a partly constructed one.
  private volatile CgTradingAccPersonalDao _cgTradingAccPersonalDao;

  private volatile CgTradingAccBankInfoDao _cgTradingAccBankInfoDao;

  private volatile CgTradingAccDepositoryDao _cgTradingAccDepositoryDao;

  private volatile CgTradingPreferenceDao _cgTradingPreferenceDao;

  private volatile CgLedgerReportDao _cgLedgerReportDao;

  private volatile CgAlertDao _cgAlertDao;

  private volatile UPIBanksDao _uPIBanksDao;

  private volatile PortfolioCacheDAO _portfolioCacheDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version. The first hash string must be the same one written
    // into room_master_table in createAllTables, because Room compares the stored value with the
    // expected one when it opens an existing file.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "5439c22c3b6d263bd7455d3b1ae6abb2", "bac0ab2f840e951f3dd3f9251e879ca6") {
      // Runs only when the database file has no schema yet. The IF NOT EXISTS clauses mean that
      // running it twice leaves existing tables and their rows untouched.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Parent table for both the bank-info and depository tables. Its AUTOINCREMENT ID is the
        // value their CLIENT_ID columns must hold.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TRADING_ACC_PERSONAL_TABLE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `C_INTERNAL_CODE` TEXT, `C_CLIENT_NAME` TEXT, `D_DATE_OF_BIRTH` TEXT, `C_ADDRESS1` TEXT, `C_ADDRESS2` TEXT, `C_ADDRESS3` TEXT, `C_CITY` TEXT, `C_STATE` TEXT, `C_COUNTRY` TEXT, `N_PIN_CODE` TEXT, `C_EMAIL` TEXT, `C_CRN_NUMBER` TEXT, `C_RUNNING_ACCOUNT_STATUS` TEXT, `C_MOBILE` TEXT, `C_CONTRACT_STATUS` TEXT, `C_PANGIR` TEXT, `C_TELEPHONE1` TEXT, `C_STATUS` TEXT)");
        // CLIENT_ID is NOT NULL and references the personal table with ON DELETE CASCADE. Deleting
        // a personal row therefore removes its bank rows, but only while foreign keys are enabled
        // on the connection (see onOpen).
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TRADING_ACC_BANK_INFO_TABLE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `C_BANK_NAME` TEXT, `C_BANK_ACCOUNT_NUMBER` TEXT, `C_BANK_ACCOUNT_TYPE` TEXT, `C_MICR_BANK_CODE` TEXT, `CLIENT_ID` INTEGER NOT NULL, `REL_ACCOUNT_TYPE` TEXT, `C_IFSC_BANK_CODE` TEXT, `IS_PRIMARY_BANK_ACCOUNT` TEXT, FOREIGN KEY(`CLIENT_ID`) REFERENCES `TRADING_ACC_PERSONAL_TABLE`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Uses the same cascading CLIENT_ID link as the bank-info table, so a client's depository
        // rows disappear together with its personal row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TRADING_ACC_DEPOSITORY_TABLE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `C_DP_ID` TEXT, `C_DP_CODE` TEXT, `C_DP_NAME` TEXT, `C_POWEROFATTORNEY` TEXT, `C_DEFAULT` TEXT, `IS_DP_BLOCKED` TEXT, `IS_BANK_INVEST` TEXT, `IS_DDPI` TEXT, `CLIENT_ID` INTEGER NOT NULL, FOREIGN KEY(`CLIENT_ID`) REFERENCES `TRADING_ACC_PERSONAL_TABLE`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SEG_ID is the only NOT NULL column apart from the key. USER_ID is plain nullable text,
        // with no foreign key to any other table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TRADING_PREFERENCE_TABLE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SEG_ID` INTEGER NOT NULL, `EXCHANGE_NAME` TEXT, `PRODUCT_TYPE` TEXT, `USER_ID` TEXT)");
        // The key column here is LEDGER_ID rather than ID. The amount and running-balance columns
        // are stored as TEXT, so any numeric ordering or summing done in SQL compares strings
        // unless the values are cast.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LEDGER_TABLE` (`LEDGER_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DDTOFTRAN` TEXT, `CVOUCHER` TEXT, `NDRAMOUNT` TEXT, `NCRAMOUNT` TEXT, `NRUNNING` TEXT, `CCLIENTCODE` TEXT, `CDESCRIPT` TEXT, `CEXCHCODE` TEXT, `CBOOKTYPECODE` TEXT, `NVALLAN` TEXT, `CSPECIAL` TEXT, `CCHEQUE` TEXT, `CBANKCODE` TEXT, `NBANKRECO` TEXT, `NDESCRIPTTYPE` TEXT, `NENTRYCODE` TEXT, `ISCREDIT` INTEGER NOT NULL)");
        // The date columns (VALID_UPTO, CREATED_DATE, UPDATED_DATE, TRIGGER_DATE) and the IS_
        // flags are NOT NULL INTEGERs, so an insert must supply a number for each of them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ALERT_TABLE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CLOUD_ID` INTEGER NOT NULL, `SCRIP_ID` INTEGER NOT NULL, `ALERT_ID` TEXT, `N_TOKEN` TEXT, `N_SEGMENT` TEXT, `DESCRIPTION` TEXT, `ALERT_TYPE` TEXT, `ALERT_VALUE` TEXT, `VALID_UPTO` INTEGER NOT NULL, `CREATED_DATE` INTEGER NOT NULL, `UPDATED_DATE` INTEGER NOT NULL, `TRIGGER_DATE` INTEGER NOT NULL, `IS_SYNC` INTEGER NOT NULL, `IS_ACTIVE` INTEGER NOT NULL, `IS_PAUSED` INTEGER NOT NULL, `IS_TRIGGER` INTEGER NOT NULL, `FREQUENCY` TEXT, `MARKET_VALUE` TEXT, `STATUS_NAME` TEXT, `STATUS_ID` INTEGER NOT NULL, `ALERT_MESSAGE` TEXT, `ALERT_REMARK` TEXT, `ALERT_EXCHANGE` TEXT, `USER_ID` TEXT, `SEARCH_DES` TEXT)");
        // Rejects a second row with the same CLOUD_ID and ALERT_ID pair. SQLite treats NULLs as
        // distinct in a unique index, so several rows with NULL ALERT_ID and the same CLOUD_ID are
        // all accepted.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ALERT_TABLE_CLOUD_ID_ALERT_ID` ON `ALERT_TABLE` (`CLOUD_ID`, `ALERT_ID`)");
        // Unlike the trading bank-info table, CLIENT_ID here is nullable TEXT with no foreign key,
        // so these rows are not removed when a personal row is deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UPI_BANK_INFO_TABLE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `C_BANK_NAME` TEXT, `C_BANK_ACCOUNT_NUMBER` TEXT, `C_BANK_ACCOUNT_TYPE` TEXT, `C_MICR_BANK_CODE` TEXT, `CLIENT_ID` TEXT, `C_IFSC_BANK_CODE` TEXT, `C_BANK_CODE` TEXT, `C_CLIENT_STATUS` TEXT)");
        // The primary key is USER_ID, with no autoincrement column, so the table holds at most one
        // cache row per user. All three columns are NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PORTFOLIO_CACHE` (`TIME_STAMP` TEXT NOT NULL, `USER_ID` TEXT NOT NULL, `PORT_DATA` TEXT NOT NULL, PRIMARY KEY(`USER_ID`))");
        // Room's bookkeeping table. The single row with fixed id 42 is written with INSERT OR
        // REPLACE, so creating the schema again overwrites the stored hash instead of adding a
        // row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5439c22c3b6d263bd7455d3b1ae6abb2')");
      }

      // Covers the same eight tables as createAllTables but leaves room_master_table in place.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TRADING_ACC_PERSONAL_TABLE`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TRADING_ACC_BANK_INFO_TABLE`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TRADING_ACC_DEPOSITORY_TABLE`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TRADING_PREFERENCE_TABLE`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LEDGER_TABLE`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ALERT_TABLE`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UPI_BANK_INFO_TABLE`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PORTFOLIO_CACHE`");
      }

      // No seed rows or extra setup are needed after the tables are first created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs on every open, after the schema has been created or migrated.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection, so that observers of the eight tables listed
        // in createInvalidationTracker hear about writes.
        internalInitInvalidationTracker(connection);
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any FTS sync triggers before migrating. This schema itself declares no FTS
        // tables, as the empty shadow-table map in createInvalidationTracker also shows.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing needs to run after a migration; validation happens separately in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Builds the expected TableInfo for each table in turn and reads the live one from the
      // connection. It returns a failure naming the first table that differs, with the expected
      // and found layouts in the message. Only when all eight tables match does it return success.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The initial capacity of 19 equals the number of columns put below. A column added to the
        // CREATE statement must also be added here, or validation fails.
        final Map<String, TableInfo.Column> _columnsTradingAccPersonalEntity = new HashMap<String, TableInfo.Column>(19);
        // The arguments are the name, the declared type, NOT NULL, the position in the primary
        // key, and the default value. ID is NOT NULL with key position 1. Every other column has
        // position 0, meaning it is not part of the key.
        _columnsTradingAccPersonalEntity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_INTERNAL_CODE", new TableInfo.Column("C_INTERNAL_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_CLIENT_NAME", new TableInfo.Column("C_CLIENT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("D_DATE_OF_BIRTH", new TableInfo.Column("D_DATE_OF_BIRTH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_ADDRESS1", new TableInfo.Column("C_ADDRESS1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_ADDRESS2", new TableInfo.Column("C_ADDRESS2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_ADDRESS3", new TableInfo.Column("C_ADDRESS3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_CITY", new TableInfo.Column("C_CITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_STATE", new TableInfo.Column("C_STATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_COUNTRY", new TableInfo.Column("C_COUNTRY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("N_PIN_CODE", new TableInfo.Column("N_PIN_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_EMAIL", new TableInfo.Column("C_EMAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_CRN_NUMBER", new TableInfo.Column("C_CRN_NUMBER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_RUNNING_ACCOUNT_STATUS", new TableInfo.Column("C_RUNNING_ACCOUNT_STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_MOBILE", new TableInfo.Column("C_MOBILE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_CONTRACT_STATUS", new TableInfo.Column("C_CONTRACT_STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_PANGIR", new TableInfo.Column("C_PANGIR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_TELEPHONE1", new TableInfo.Column("C_TELEPHONE1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccPersonalEntity.put("C_STATUS", new TableInfo.Column("C_STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set, because the personal table references no other table; the foreign keys
        // that point at it are declared on the child tables.
        final Set<TableInfo.ForeignKey> _foreignKeysTradingAccPersonalEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTradingAccPersonalEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradingAccPersonalEntity = new TableInfo("TRADING_ACC_PERSONAL_TABLE", _columnsTradingAccPersonalEntity, _foreignKeysTradingAccPersonalEntity, _indicesTradingAccPersonalEntity);
        // Reads the table's actual columns, foreign keys and indices from the database file. A
        // missing table yields a structure that cannot equal the expected one.
        final TableInfo _existingTradingAccPersonalEntity = TableInfo.read(connection, "TRADING_ACC_PERSONAL_TABLE");
        // Equality covers the table name, the columns (name, type, nullability and key position),
        // the foreign keys and the indices. A drift in any of these makes the open fail.
        if (!_infoTradingAccPersonalEntity.equals(_existingTradingAccPersonalEntity)) {
          // The message pairs the table name with its entity class and prints both layouts, so a
          // mismatch can be found by comparing the Expected and Found blocks.
          return new RoomOpenDelegate.ValidationResult(false, "TRADING_ACC_PERSONAL_TABLE(air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity).\n"
                  + " Expected:\n" + _infoTradingAccPersonalEntity + "\n"
                  + " Found:\n" + _existingTradingAccPersonalEntity);
        }
        // Nine columns, the same count as in the CREATE statement for this table.
        final Map<String, TableInfo.Column> _columnsTradingAccBankInfoEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsTradingAccBankInfoEntity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccBankInfoEntity.put("C_BANK_NAME", new TableInfo.Column("C_BANK_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccBankInfoEntity.put("C_BANK_ACCOUNT_NUMBER", new TableInfo.Column("C_BANK_ACCOUNT_NUMBER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccBankInfoEntity.put("C_BANK_ACCOUNT_TYPE", new TableInfo.Column("C_BANK_ACCOUNT_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccBankInfoEntity.put("C_MICR_BANK_CODE", new TableInfo.Column("C_MICR_BANK_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL here must stay in step with CLIENT_ID INTEGER NOT NULL in the CREATE statement.
        _columnsTradingAccBankInfoEntity.put("CLIENT_ID", new TableInfo.Column("CLIENT_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccBankInfoEntity.put("REL_ACCOUNT_TYPE", new TableInfo.Column("REL_ACCOUNT_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccBankInfoEntity.put("C_IFSC_BANK_CODE", new TableInfo.Column("C_IFSC_BANK_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccBankInfoEntity.put("IS_PRIMARY_BANK_ACCOUNT", new TableInfo.Column("IS_PRIMARY_BANK_ACCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTradingAccBankInfoEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns, then the referenced columns. CASCADE and NO ACTION must match the ON
        // DELETE and ON UPDATE clauses of the CREATE statement.
        _foreignKeysTradingAccBankInfoEntity.add(new TableInfo.ForeignKey("TRADING_ACC_PERSONAL_TABLE", "CASCADE", "NO ACTION", Arrays.asList("CLIENT_ID"), Arrays.asList("ID")));
        final Set<TableInfo.Index> _indicesTradingAccBankInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradingAccBankInfoEntity = new TableInfo("TRADING_ACC_BANK_INFO_TABLE", _columnsTradingAccBankInfoEntity, _foreignKeysTradingAccBankInfoEntity, _indicesTradingAccBankInfoEntity);
        final TableInfo _existingTradingAccBankInfoEntity = TableInfo.read(connection, "TRADING_ACC_BANK_INFO_TABLE");
        if (!_infoTradingAccBankInfoEntity.equals(_existingTradingAccBankInfoEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRADING_ACC_BANK_INFO_TABLE(air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity).\n"
                  + " Expected:\n" + _infoTradingAccBankInfoEntity + "\n"
                  + " Found:\n" + _existingTradingAccBankInfoEntity);
        }
        // Ten columns, ending with the NOT NULL CLIENT_ID that links back to the personal table.
        final Map<String, TableInfo.Column> _columnsTradingAccDepositoryEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsTradingAccDepositoryEntity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccDepositoryEntity.put("C_DP_ID", new TableInfo.Column("C_DP_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccDepositoryEntity.put("C_DP_CODE", new TableInfo.Column("C_DP_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccDepositoryEntity.put("C_DP_NAME", new TableInfo.Column("C_DP_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccDepositoryEntity.put("C_POWEROFATTORNEY", new TableInfo.Column("C_POWEROFATTORNEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccDepositoryEntity.put("C_DEFAULT", new TableInfo.Column("C_DEFAULT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccDepositoryEntity.put("IS_DP_BLOCKED", new TableInfo.Column("IS_DP_BLOCKED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccDepositoryEntity.put("IS_BANK_INVEST", new TableInfo.Column("IS_BANK_INVEST", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccDepositoryEntity.put("IS_DDPI", new TableInfo.Column("IS_DDPI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingAccDepositoryEntity.put("CLIENT_ID", new TableInfo.Column("CLIENT_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTradingAccDepositoryEntity = new HashSet<TableInfo.ForeignKey>(1);
        // This is the same cascading link to TRADING_ACC_PERSONAL_TABLE as the bank-info table
        // has. Both must change together if the parent's key changes.
        _foreignKeysTradingAccDepositoryEntity.add(new TableInfo.ForeignKey("TRADING_ACC_PERSONAL_TABLE", "CASCADE", "NO ACTION", Arrays.asList("CLIENT_ID"), Arrays.asList("ID")));
        final Set<TableInfo.Index> _indicesTradingAccDepositoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradingAccDepositoryEntity = new TableInfo("TRADING_ACC_DEPOSITORY_TABLE", _columnsTradingAccDepositoryEntity, _foreignKeysTradingAccDepositoryEntity, _indicesTradingAccDepositoryEntity);
        final TableInfo _existingTradingAccDepositoryEntity = TableInfo.read(connection, "TRADING_ACC_DEPOSITORY_TABLE");
        if (!_infoTradingAccDepositoryEntity.equals(_existingTradingAccDepositoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRADING_ACC_DEPOSITORY_TABLE(air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity).\n"
                  + " Expected:\n" + _infoTradingAccDepositoryEntity + "\n"
                  + " Found:\n" + _existingTradingAccDepositoryEntity);
        }
        // Five columns. SEG_ID is required and USER_ID is optional, matching the CREATE statement.
        final Map<String, TableInfo.Column> _columnsTradingPreferenceEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTradingPreferenceEntity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingPreferenceEntity.put("SEG_ID", new TableInfo.Column("SEG_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingPreferenceEntity.put("EXCHANGE_NAME", new TableInfo.Column("EXCHANGE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingPreferenceEntity.put("PRODUCT_TYPE", new TableInfo.Column("PRODUCT_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradingPreferenceEntity.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTradingPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTradingPreferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradingPreferenceEntity = new TableInfo("TRADING_PREFERENCE_TABLE", _columnsTradingPreferenceEntity, _foreignKeysTradingPreferenceEntity, _indicesTradingPreferenceEntity);
        final TableInfo _existingTradingPreferenceEntity = TableInfo.read(connection, "TRADING_PREFERENCE_TABLE");
        if (!_infoTradingPreferenceEntity.equals(_existingTradingPreferenceEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRADING_PREFERENCE_TABLE(air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity).\n"
                  + " Expected:\n" + _infoTradingPreferenceEntity + "\n"
                  + " Found:\n" + _existingTradingPreferenceEntity);
        }
        // Eighteen columns. LEDGER_ID is the key, and ISCREDIT is the only other NOT NULL column.
        final Map<String, TableInfo.Column> _columnsLedgerReportEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsLedgerReportEntity.put("LEDGER_ID", new TableInfo.Column("LEDGER_ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("DDTOFTRAN", new TableInfo.Column("DDTOFTRAN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("CVOUCHER", new TableInfo.Column("CVOUCHER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("NDRAMOUNT", new TableInfo.Column("NDRAMOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("NCRAMOUNT", new TableInfo.Column("NCRAMOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("NRUNNING", new TableInfo.Column("NRUNNING", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("CCLIENTCODE", new TableInfo.Column("CCLIENTCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("CDESCRIPT", new TableInfo.Column("CDESCRIPT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("CEXCHCODE", new TableInfo.Column("CEXCHCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("CBOOKTYPECODE", new TableInfo.Column("CBOOKTYPECODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("NVALLAN", new TableInfo.Column("NVALLAN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("CSPECIAL", new TableInfo.Column("CSPECIAL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("CCHEQUE", new TableInfo.Column("CCHEQUE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("CBANKCODE", new TableInfo.Column("CBANKCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("NBANKRECO", new TableInfo.Column("NBANKRECO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("NDESCRIPTTYPE", new TableInfo.Column("NDESCRIPTTYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("NENTRYCODE", new TableInfo.Column("NENTRYCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerReportEntity.put("ISCREDIT", new TableInfo.Column("ISCREDIT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLedgerReportEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLedgerReportEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLedgerReportEntity = new TableInfo("LEDGER_TABLE", _columnsLedgerReportEntity, _foreignKeysLedgerReportEntity, _indicesLedgerReportEntity);
        final TableInfo _existingLedgerReportEntity = TableInfo.read(connection, "LEDGER_TABLE");
        if (!_infoLedgerReportEntity.equals(_existingLedgerReportEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "LEDGER_TABLE(air.com.religare.iPhone.cloudganga.room.entities.CgLedgerReportEntity).\n"
                  + " Expected:\n" + _infoLedgerReportEntity + "\n"
                  + " Found:\n" + _existingLedgerReportEntity);
        }
        // Twenty-six columns. The NOT NULL flags below mirror the INTEGER NOT NULL columns of the
        // CREATE statement one for one.
        final Map<String, TableInfo.Column> _columnsAlertEntity = new HashMap<String, TableInfo.Column>(26);
        _columnsAlertEntity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("CLOUD_ID", new TableInfo.Column("CLOUD_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("SCRIP_ID", new TableInfo.Column("SCRIP_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("ALERT_ID", new TableInfo.Column("ALERT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("N_TOKEN", new TableInfo.Column("N_TOKEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("N_SEGMENT", new TableInfo.Column("N_SEGMENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("ALERT_TYPE", new TableInfo.Column("ALERT_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("ALERT_VALUE", new TableInfo.Column("ALERT_VALUE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("VALID_UPTO", new TableInfo.Column("VALID_UPTO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("CREATED_DATE", new TableInfo.Column("CREATED_DATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("UPDATED_DATE", new TableInfo.Column("UPDATED_DATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("TRIGGER_DATE", new TableInfo.Column("TRIGGER_DATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("IS_SYNC", new TableInfo.Column("IS_SYNC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("IS_ACTIVE", new TableInfo.Column("IS_ACTIVE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("IS_PAUSED", new TableInfo.Column("IS_PAUSED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("IS_TRIGGER", new TableInfo.Column("IS_TRIGGER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("FREQUENCY", new TableInfo.Column("FREQUENCY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("MARKET_VALUE", new TableInfo.Column("MARKET_VALUE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("STATUS_NAME", new TableInfo.Column("STATUS_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("STATUS_ID", new TableInfo.Column("STATUS_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("ALERT_MESSAGE", new TableInfo.Column("ALERT_MESSAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("ALERT_REMARK", new TableInfo.Column("ALERT_REMARK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("ALERT_EXCHANGE", new TableInfo.Column("ALERT_EXCHANGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertEntity.put("SEARCH_DES", new TableInfo.Column("SEARCH_DES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAlertEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAlertEntity = new HashSet<TableInfo.Index>(1);
        // The index name, its uniqueness, its column order (CLOUD_ID then ALERT_ID) and its
        // ascending sort must all match the CREATE UNIQUE INDEX statement. Otherwise the index
        // comparison fails even though the table's columns match.
        _indicesAlertEntity.add(new TableInfo.Index("index_ALERT_TABLE_CLOUD_ID_ALERT_ID", true, Arrays.asList("CLOUD_ID", "ALERT_ID"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoAlertEntity = new TableInfo("ALERT_TABLE", _columnsAlertEntity, _foreignKeysAlertEntity, _indicesAlertEntity);
        final TableInfo _existingAlertEntity = TableInfo.read(connection, "ALERT_TABLE");
        if (!_infoAlertEntity.equals(_existingAlertEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "ALERT_TABLE(air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity).\n"
                  + " Expected:\n" + _infoAlertEntity + "\n"
                  + " Found:\n" + _existingAlertEntity);
        }
        // Nine columns. There are no foreign keys to check, because this table's CLIENT_ID is
        // unlinked text.
        final Map<String, TableInfo.Column> _columnsUPIBankEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsUPIBankEntity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPIBankEntity.put("C_BANK_NAME", new TableInfo.Column("C_BANK_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPIBankEntity.put("C_BANK_ACCOUNT_NUMBER", new TableInfo.Column("C_BANK_ACCOUNT_NUMBER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPIBankEntity.put("C_BANK_ACCOUNT_TYPE", new TableInfo.Column("C_BANK_ACCOUNT_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPIBankEntity.put("C_MICR_BANK_CODE", new TableInfo.Column("C_MICR_BANK_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPIBankEntity.put("CLIENT_ID", new TableInfo.Column("CLIENT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPIBankEntity.put("C_IFSC_BANK_CODE", new TableInfo.Column("C_IFSC_BANK_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPIBankEntity.put("C_BANK_CODE", new TableInfo.Column("C_BANK_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPIBankEntity.put("C_CLIENT_STATUS", new TableInfo.Column("C_CLIENT_STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUPIBankEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUPIBankEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUPIBankEntity = new TableInfo("UPI_BANK_INFO_TABLE", _columnsUPIBankEntity, _foreignKeysUPIBankEntity, _indicesUPIBankEntity);
        final TableInfo _existingUPIBankEntity = TableInfo.read(connection, "UPI_BANK_INFO_TABLE");
        if (!_infoUPIBankEntity.equals(_existingUPIBankEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "UPI_BANK_INFO_TABLE(air.com.religare.iPhone.cloudganga.room.entities.UPIBankEntity).\n"
                  + " Expected:\n" + _infoUPIBankEntity + "\n"
                  + " Found:\n" + _existingUPIBankEntity);
        }
        // Three columns, all NOT NULL. The map's order does not matter, because the key is marked
        // by position rather than by order.
        final Map<String, TableInfo.Column> _columnsPortfolioEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsPortfolioEntity.put("TIME_STAMP", new TableInfo.Column("TIME_STAMP", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // USER_ID carries key position 1 although it is listed second. This matches PRIMARY
        // KEY(`USER_ID`) in the CREATE statement.
        _columnsPortfolioEntity.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioEntity.put("PORT_DATA", new TableInfo.Column("PORT_DATA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPortfolioEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPortfolioEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortfolioEntity = new TableInfo("PORTFOLIO_CACHE", _columnsPortfolioEntity, _foreignKeysPortfolioEntity, _indicesPortfolioEntity);
        final TableInfo _existingPortfolioEntity = TableInfo.read(connection, "PORTFOLIO_CACHE");
        if (!_infoPortfolioEntity.equals(_existingPortfolioEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "PORTFOLIO_CACHE(air.com.religare.iPhone.cloudganga.room.entities.PortfolioEntity).\n"
                  + " Expected:\n" + _infoPortfolioEntity + "\n"
                  + " Found:\n" + _existingPortfolioEntity);
        }
        // Reached only after all eight tables have compared equal; the null message means there is
        // nothing to report.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // On the first call this builds the alert DAO and keeps it; every later call returns the same
  // object.
  @Override
  public CgAlertDao alertDao() {
    // The fast path reads the volatile field without locking once the DAO exists.
    if (_cgAlertDao != null) {
      return _cgAlertDao;
    } else {
      // Locking on the database object means two threads that both saw null cannot build two DAO
      // instances.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and entering this block.
        if(_cgAlertDao == null) {
          _cgAlertDao = new CgAlertDao_Impl(this);
        }
        return _cgAlertDao;
      }
    }
  }

  // Deletes every row from the eight listed tables but keeps their structure.
  @Override
  public void clearAllTables() {
    // The true flag tells Room that the schema has foreign keys (bank-info and depository rows
    // reference the personal table), so the deletes do not fail on the order in which parent and
    // child rows are removed.
    super.performClear(true, "TRADING_ACC_PERSONAL_TABLE", "TRADING_ACC_BANK_INFO_TABLE", "TRADING_ACC_DEPOSITORY_TABLE", "TRADING_PREFERENCE_TABLE", "LEDGER_TABLE", "ALERT_TABLE", "UPI_BANK_INFO_TABLE", "PORTFOLIO_CACHE");
  }

  // Lists the tables whose changes are tracked for observers.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty, because no table is an FTS table with shadow tables to map back.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Empty, because the schema defines no views that depend on these tables.
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // A table missing from this list would not notify observers when written. The list must hold
    // the same names as createAllTables.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "TRADING_ACC_PERSONAL_TABLE", "TRADING_ACC_BANK_INFO_TABLE", "TRADING_ACC_DEPOSITORY_TABLE", "TRADING_PREFERENCE_TABLE", "LEDGER_TABLE", "ALERT_TABLE", "UPI_BANK_INFO_TABLE", "PORTFOLIO_CACHE");
  }

  // Returns an empty list, so the schema is upgraded by no automatic migrations.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new, mutable list is built on every call.
    return new ArrayList<Migration>();
  }

  // No AutoMigrationSpec classes are required, which matches the empty list of automatic
  // migrations above.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO interface to the converter classes its implementation reports, so that Room can
  // check that every needed converter was supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Holds one entry for each of the eight DAOs, keyed by the interface class rather than by the
    // implementation.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CgTradingAccPersonalDao.class, CgTradingAccPersonalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CgTradingAccBankInfoDao.class, CgTradingAccBankInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CgTradingAccDepositoryDao.class, CgTradingAccDepositoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CgTradingPreferenceDao.class, CgTradingPreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CgLedgerReportDao.class, CgLedgerReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CgAlertDao.class, CgAlertDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UPIBanksDao.class, UPIBanksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortfolioCacheDAO.class, PortfolioCacheDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Builds the ledger DAO lazily and shares it, using the same double-checked pattern as alertDao.
  @Override
  public CgLedgerReportDao ledgerReportDao() {
    // Returns at once, without locking, when the DAO already exists.
    if (_cgLedgerReportDao != null) {
      return _cgLedgerReportDao;
    } else {
      // The lock and the second null check allow only one instance to be created, even if several
      // threads call this at once.
      synchronized(this) {
        if(_cgLedgerReportDao == null) {
          _cgLedgerReportDao = new CgLedgerReportDao_Impl(this);
        }
        return _cgLedgerReportDao;
      }
    }
  }

  // Builds the portfolio-cache DAO on first use and then shares it across callers.
  @Override
  public PortfolioCacheDAO portFolioCacheDAO() {
    // This fast path returns the instance already cached.
    if (_portfolioCacheDAO != null) {
      return _portfolioCacheDAO;
    } else {
      // The second null check under the lock covers a race with another first caller.
      synchronized(this) {
        if(_portfolioCacheDAO == null) {
          _portfolioCacheDAO = new PortfolioCacheDAO_Impl(this);
        }
        return _portfolioCacheDAO;
      }
    }
  }

  // Builds the DAO for the trading bank-info table once and shares it afterwards.
  @Override
  public CgTradingAccBankInfoDao tradingAccBankInfoDao() {
    // Returns without synchronising once the field is set.
    if (_cgTradingAccBankInfoDao != null) {
      return _cgTradingAccBankInfoDao;
    } else {
      // A thread that loses the race finds the field already set and returns that instance.
      synchronized(this) {
        if(_cgTradingAccBankInfoDao == null) {
          _cgTradingAccBankInfoDao = new CgTradingAccBankInfoDao_Impl(this);
        }
        return _cgTradingAccBankInfoDao;
      }
    }
  }

  // Builds the depository DAO lazily with the same locking as the other getters.
  @Override
  public CgTradingAccDepositoryDao tradingAccDepositoryDao() {
    // Returns the cached instance without locking.
    if (_cgTradingAccDepositoryDao != null) {
      return _cgTradingAccDepositoryDao;
    } else {
      // Only one thread at a time can reach the construction below.
      synchronized(this) {
        if(_cgTradingAccDepositoryDao == null) {
          _cgTradingAccDepositoryDao = new CgTradingAccDepositoryDao_Impl(this);
        }
        return _cgTradingAccDepositoryDao;
      }
    }
  }

  // Builds the DAO for the personal table once. Rows it deletes cascade to the bank-info and
  // depository tables through the foreign keys enabled in onOpen.
  @Override
  public CgTradingAccPersonalDao tradingAccPersonalDao() {
    // Returns the cached instance without locking.
    if (_cgTradingAccPersonalDao != null) {
      return _cgTradingAccPersonalDao;
    } else {
      // Checked again under the lock so that concurrent first calls share one instance.
      synchronized(this) {
        if(_cgTradingAccPersonalDao == null) {
          _cgTradingAccPersonalDao = new CgTradingAccPersonalDao_Impl(this);
        }
        return _cgTradingAccPersonalDao;
      }
    }
  }

  // Builds the trading-preference DAO lazily and reuses it for every later call.
  @Override
  public CgTradingPreferenceDao tradingPreferenceDao() {
    // Returns without locking once the DAO exists.
    if (_cgTradingPreferenceDao != null) {
      return _cgTradingPreferenceDao;
    } else {
      // The second null check under the lock avoids building a duplicate.
      synchronized(this) {
        if(_cgTradingPreferenceDao == null) {
          _cgTradingPreferenceDao = new CgTradingPreferenceDao_Impl(this);
        }
        return _cgTradingPreferenceDao;
      }
    }
  }

  // Builds the UPI bank DAO once and shares it afterwards.
  @Override
  public UPIBanksDao upiBanksDao() {
    // Returns the cached instance without locking.
    if (_uPIBanksDao != null) {
      return _uPIBanksDao;
    } else {
      // Two threads that both saw null still end up with the same object.
      synchronized(this) {
        if(_uPIBanksDao == null) {
          _uPIBanksDao = new UPIBanksDao_Impl(this);
        }
        return _uPIBanksDao;
      }
    }
  }
}
