/*
 * Implements the trading-account DAO with fixed SQL strings run through Room's connection API. A
 * write path stores one client's personal record and another empties that table. Four reads turn
 * rows of the personal, bank-info and depository tables back into entity objects. Every method
 * hands a lambda to DBUtil.performBlocking, which blocks the caller until the work finishes on a
 * database connection: writes ask for a writable connection inside a transaction, reads for a
 * read-only one without a transaction. The constructor builds one insert adapter that is reused
 * for every insert. Reads look up column indexes by name once per query, then copy each row field
 * by field, turning SQL NULL into Java null.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @noinspection deprecation , unchecked
 *
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CgTradingAccPersonalDao_Impl implements CgTradingAccPersonalDao {
  // Database whose connections every method borrows through DBUtil.performBlocking; it is set once
  // in the constructor and never reassigned.
  private final RoomDatabase __db;

  // Reusable insert helper that prepares the SQL from createQuery and calls bind for each entity,
  // so the two must agree on column order.
  private final EntityInsertAdapter<CgTradingAccPersonalEntity> __insertAdapterOfCgTradingAccPersonalEntity;

  // Builds the insert adapter up front so every insert call reuses the same binding logic and SQL
  // text instead of rebuilding them.
  public CgTradingAccPersonalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCgTradingAccPersonalEntity = new EntityInsertAdapter<CgTradingAccPersonalEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CgTradingAccPersonalEntity entity) {
        // Placeholder indexes are 1-based and follow the column list in createQuery: 1 is ID, 2 is
        // C_INTERNAL_CODE, and so on through 19 for C_STATUS. Moving a column in one place but not
        // the other stores values under the wrong columns without any error. The id is bound as a
        // long even when it is 0, and the SQL then turns 0 into NULL.
        statement.bindLong(1, entity.getId());
        // Each nullable string gets an explicit bindNull rather than bindText, so a missing Java
        // value lands as SQL NULL; the same pattern repeats for every text column below.
        if (entity.getInternalCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getInternalCode());
        }
        if (entity.getClientName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getClientName());
        }
        if (entity.getDateOfBirth() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDateOfBirth());
        }
        if (entity.getAddress1() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAddress1());
        }
        if (entity.getAddress2() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAddress2());
        }
        if (entity.getAddress3() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAddress3());
        }
        if (entity.getCity() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCity());
        }
        if (entity.getState() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getState());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCountry());
        }
        if (entity.getPinCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPinCode());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getEmail());
        }
        if (entity.getCRNNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCRNNumber());
        }
        if (entity.getRunningAccountStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getRunningAccountStatus());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getMobile());
        }
        if (entity.getContractStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getContractStatus());
        }
        if (entity.getPanGir() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getPanGir());
        }
        if (entity.getTelephone1() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getTelephone1());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getStatus());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity left with id 0 is inserted with a
        // NULL ID and the table's own key rule decides the value; any other id is stored as given.
        // OR ABORT makes a conflict, such as an ID already present, fail the statement with an
        // exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `TRADING_ACC_PERSONAL_TABLE` (`ID`,`C_INTERNAL_CODE`,`C_CLIENT_NAME`,`D_DATE_OF_BIRTH`,`C_ADDRESS1`,`C_ADDRESS2`,`C_ADDRESS3`,`C_CITY`,`C_STATE`,`C_COUNTRY`,`N_PIN_CODE`,`C_EMAIL`,`C_CRN_NUMBER`,`C_RUNNING_ACCOUNT_STATUS`,`C_MOBILE`,`C_CONTRACT_STATUS`,`C_PANGIR`,`C_TELEPHONE1`,`C_STATUS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  // Removes every row of TRADING_ACC_PERSONAL_TABLE; on an empty table it simply deletes nothing.
  @Override
  public void clearTable() {
    // The flags false, true ask for a writable connection and wrap the work in a transaction, so
    // the delete commits as a unit or rolls back if it throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM TRADING_ACC_PERSONAL_TABLE";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE. It produces no rows, so its return value is ignored and the
        // lambda returns null only to satisfy its result type.
        _stmt.step();
        return null;
      } finally {
        // Closing in finally releases the prepared statement even when step throws; every query
        // below closes its statement the same way.
        _stmt.close();
      }
    });
  }

  // Stores one personal record. The adapter binds all 19 columns and executes the INSERT, so a
  // conflicting ID throws rather than overwriting.
  @Override
  public void insertTradingPersonalEntity(final CgTradingAccPersonalEntity entity) {
    // Runs in a writable transaction, so a failed insert leaves the table as it was.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCgTradingAccPersonalEntity.insert(_connection, entity);
      return null;
    });
  }

  // Returns every bank-info row whose client id equals clientId, or an empty list when none match.
  // The column is spelled Client_id in the SQL and CLIENT_ID in the lookup below; SQLite treats
  // these as the same name because identifiers are case-insensitive.
  @Override
  public List<CgTradingAccBankInfoEntity> getAllBanksDetailByClientId(final int clientId) {
    final String _sql = "SELECT * FROM TRADING_ACC_BANK_INFO_TABLE WHERE Client_id = ?";
    // The flags true, false request a read-only connection without a transaction, which is enough
    // for a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is prepared inside the lambda because it belongs to the borrowed connection,
      // so each call prepares it afresh instead of caching it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the int client id as a long into the only placeholder.
        _stmt.bindLong(_argIndex, clientId);
        // Indexes are resolved by name once before the loop because SELECT * gives no fixed column
        // order. getColumnIndexOrThrow throws if the result lacks a named column, so a schema
        // change fails here rather than producing wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_BANK_NAME");
        final int _columnIndexOfBankAccNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_BANK_ACCOUNT_NUMBER");
        final int _columnIndexOfBankAccType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_BANK_ACCOUNT_TYPE");
        final int _columnIndexOfMicrBankCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_MICR_BANK_CODE");
        final int _columnIndexOfPersonalEntityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CLIENT_ID");
        final int _columnIndexOfReligareAccountType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "REL_ACCOUNT_TYPE");
        final int _columnIndexOfIfscBankCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_IFSC_BANK_CODE");
        final int _columnIndexOfIsPrimary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_PRIMARY_BANK_ACCOUNT");
        final List<CgTradingAccBankInfoEntity> _result = new ArrayList<CgTradingAccBankInfoEntity>();
        // Each step moves to the next row and returns false after the last one, so a client with
        // no banks leaves the loop at once with the empty list.
        while (_stmt.step()) {
          final CgTradingAccBankInfoEntity _item;
          _item = new CgTradingAccBankInfoEntity();
          // IDs come back as long and are narrowed to int; a stored value outside the int range
          // would wrap.
          _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          final String _tmpBankName;
          // isNull is checked before getText so a SQL NULL maps to Java null; every text column
          // below follows this pattern.
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _tmpBankName = null;
          } else {
            _tmpBankName = _stmt.getText(_columnIndexOfBankName);
          }
          _item.setBankName(_tmpBankName);
          final String _tmpBankAccNumber;
          if (_stmt.isNull(_columnIndexOfBankAccNumber)) {
            _tmpBankAccNumber = null;
          } else {
            _tmpBankAccNumber = _stmt.getText(_columnIndexOfBankAccNumber);
          }
          _item.setBankAccNumber(_tmpBankAccNumber);
          final String _tmpBankAccType;
          if (_stmt.isNull(_columnIndexOfBankAccType)) {
            _tmpBankAccType = null;
          } else {
            _tmpBankAccType = _stmt.getText(_columnIndexOfBankAccType);
          }
          _item.setBankAccType(_tmpBankAccType);
          final String _tmpMicrBankCode;
          if (_stmt.isNull(_columnIndexOfMicrBankCode)) {
            _tmpMicrBankCode = null;
          } else {
            _tmpMicrBankCode = _stmt.getText(_columnIndexOfMicrBankCode);
          }
          _item.setMicrBankCode(_tmpMicrBankCode);
          // CLIENT_ID fills personalEntityId, tying each bank row to a personal record's id, and
          // is narrowed from long to int like the row id.
          _item.setPersonalEntityId((int) (_stmt.getLong(_columnIndexOfPersonalEntityId)));
          final String _tmpReligareAccountType;
          if (_stmt.isNull(_columnIndexOfReligareAccountType)) {
            _tmpReligareAccountType = null;
          } else {
            _tmpReligareAccountType = _stmt.getText(_columnIndexOfReligareAccountType);
          }
          _item.setReligareAccountType(_tmpReligareAccountType);
          final String _tmpIfscBankCode;
          if (_stmt.isNull(_columnIndexOfIfscBankCode)) {
            _tmpIfscBankCode = null;
          } else {
            _tmpIfscBankCode = _stmt.getText(_columnIndexOfIfscBankCode);
          }
          _item.setIfscBankCode(_tmpIfscBankCode);
          final String _tmpIsPrimary;
          if (_stmt.isNull(_columnIndexOfIsPrimary)) {
            _tmpIsPrimary = null;
          } else {
            _tmpIsPrimary = _stmt.getText(_columnIndexOfIsPrimary);
          }
          // IS_PRIMARY_BANK_ACCOUNT is kept as text, so callers compare strings rather than
          // booleans.
          _item.setIsPrimary(_tmpIsPrimary);
          _result.add(_item);
        }
        // A new list is built on each call and holds entities in the order the database returned
        // them. The SQL has no ORDER BY, so that order is not guaranteed.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every depository row matched on CLIENT_ID as a new list, which is empty when the
  // client has none.
  @Override
  public List<CgTradingAccDepositoryEntity> getAllDepositByClientId(final int clientId) {
    final String _sql = "SELECT * FROM TRADING_ACC_DEPOSITORY_TABLE WHERE CLIENT_ID = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // clientId fills the single placeholder as a long. The loop below uses the same name-based
        // index lookup and null handling as the bank queries.
        _stmt.bindLong(_argIndex, clientId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfDpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_DP_ID");
        final int _columnIndexOfDpCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_DP_CODE");
        final int _columnIndexOfDpName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_DP_NAME");
        final int _columnIndexOfDpPOA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_POWEROFATTORNEY");
        final int _columnIndexOfDpDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_DEFAULT");
        // IS_DP_BLOCKED, IS_BANK_INVEST and IS_DDPI are read as text, not booleans, so their
        // meaning rests on the stored strings.
        final int _columnIndexOfIsDpBlocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_DP_BLOCKED");
        final int _columnIndexOfIsBankInvest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_BANK_INVEST");
        final int _columnIndexOfIsDDPI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_DDPI");
        // The same CLIENT_ID column that filters the query is copied into
        // tradingAccPersonalEntityId, so every returned item carries the clientId that was passed
        // in.
        final int _columnIndexOfTradingAccPersonalEntityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CLIENT_ID");
        final List<CgTradingAccDepositoryEntity> _result = new ArrayList<CgTradingAccDepositoryEntity>();
        while (_stmt.step()) {
          final CgTradingAccDepositoryEntity _item;
          _item = new CgTradingAccDepositoryEntity();
          _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          final String _tmpDpId;
          if (_stmt.isNull(_columnIndexOfDpId)) {
            _tmpDpId = null;
          } else {
            _tmpDpId = _stmt.getText(_columnIndexOfDpId);
          }
          _item.setDpId(_tmpDpId);
          final String _tmpDpCode;
          if (_stmt.isNull(_columnIndexOfDpCode)) {
            _tmpDpCode = null;
          } else {
            _tmpDpCode = _stmt.getText(_columnIndexOfDpCode);
          }
          _item.setDpCode(_tmpDpCode);
          final String _tmpDpName;
          if (_stmt.isNull(_columnIndexOfDpName)) {
            _tmpDpName = null;
          } else {
            _tmpDpName = _stmt.getText(_columnIndexOfDpName);
          }
          _item.setDpName(_tmpDpName);
          final String _tmpDpPOA;
          if (_stmt.isNull(_columnIndexOfDpPOA)) {
            _tmpDpPOA = null;
          } else {
            _tmpDpPOA = _stmt.getText(_columnIndexOfDpPOA);
          }
          _item.setDpPOA(_tmpDpPOA);
          final String _tmpDpDefault;
          if (_stmt.isNull(_columnIndexOfDpDefault)) {
            _tmpDpDefault = null;
          } else {
            _tmpDpDefault = _stmt.getText(_columnIndexOfDpDefault);
          }
          _item.setDpDefault(_tmpDpDefault);
          final String _tmpIsDpBlocked;
          if (_stmt.isNull(_columnIndexOfIsDpBlocked)) {
            _tmpIsDpBlocked = null;
          } else {
            _tmpIsDpBlocked = _stmt.getText(_columnIndexOfIsDpBlocked);
          }
          _item.setIsDpBlocked(_tmpIsDpBlocked);
          final String _tmpIsBankInvest;
          if (_stmt.isNull(_columnIndexOfIsBankInvest)) {
            _tmpIsBankInvest = null;
          } else {
            _tmpIsBankInvest = _stmt.getText(_columnIndexOfIsBankInvest);
          }
          _item.setIsBankInvest(_tmpIsBankInvest);
          final String _tmpIsDDPI;
          if (_stmt.isNull(_columnIndexOfIsDDPI)) {
            _tmpIsDDPI = null;
          } else {
            _tmpIsDDPI = _stmt.getText(_columnIndexOfIsDDPI);
          }
          _item.setIsDDPI(_tmpIsDDPI);
          _item.setTradingAccPersonalEntityId((int) (_stmt.getLong(_columnIndexOfTradingAccPersonalEntityId)));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the personal record with the smallest ID, or null when the table is empty, so callers
  // must handle null.
  @Override
  public CgTradingAccPersonalEntity getFirstPersonalEntity() {
    // ORDER BY ID ASC LIMIT 1 picks one predictable row even if several were inserted. For
    // example, with IDs 3 and 7 stored, the row with ID 3 comes back.
    final String _sql = "SELECT * FROM TRADING_ACC_PERSONAL_TABLE ORDER BY ID ASC LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // All 19 column indexes are looked up before stepping, even though at most one row is
        // read, so a missing column throws even when the table is empty.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfInternalCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_INTERNAL_CODE");
        final int _columnIndexOfClientName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_CLIENT_NAME");
        final int _columnIndexOfDateOfBirth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "D_DATE_OF_BIRTH");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_ADDRESS1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_ADDRESS2");
        final int _columnIndexOfAddress3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_ADDRESS3");
        final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_CITY");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_STATE");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_COUNTRY");
        final int _columnIndexOfPinCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_PIN_CODE");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_EMAIL");
        final int _columnIndexOfCRNNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_CRN_NUMBER");
        final int _columnIndexOfRunningAccountStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_RUNNING_ACCOUNT_STATUS");
        final int _columnIndexOfMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_MOBILE");
        final int _columnIndexOfContractStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_CONTRACT_STATUS");
        final int _columnIndexOfPanGir = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_PANGIR");
        final int _columnIndexOfTelephone1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_TELEPHONE1");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_STATUS");
        final CgTradingAccPersonalEntity _result;
        // A single step replaces the loop: true means a row exists and is copied, and false means
        // the table is empty.
        if (_stmt.step()) {
          _result = new CgTradingAccPersonalEntity();
          _result.setId((int) (_stmt.getLong(_columnIndexOfId)));
          final String _tmpInternalCode;
          if (_stmt.isNull(_columnIndexOfInternalCode)) {
            _tmpInternalCode = null;
          } else {
            _tmpInternalCode = _stmt.getText(_columnIndexOfInternalCode);
          }
          _result.setInternalCode(_tmpInternalCode);
          final String _tmpClientName;
          if (_stmt.isNull(_columnIndexOfClientName)) {
            _tmpClientName = null;
          } else {
            _tmpClientName = _stmt.getText(_columnIndexOfClientName);
          }
          _result.setClientName(_tmpClientName);
          final String _tmpDateOfBirth;
          if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
            _tmpDateOfBirth = null;
          } else {
            _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth);
          }
          _result.setDateOfBirth(_tmpDateOfBirth);
          final String _tmpAddress1;
          if (_stmt.isNull(_columnIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          }
          _result.setAddress1(_tmpAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          _result.setAddress2(_tmpAddress2);
          final String _tmpAddress3;
          if (_stmt.isNull(_columnIndexOfAddress3)) {
            _tmpAddress3 = null;
          } else {
            _tmpAddress3 = _stmt.getText(_columnIndexOfAddress3);
          }
          _result.setAddress3(_tmpAddress3);
          final String _tmpCity;
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity);
          }
          _result.setCity(_tmpCity);
          final String _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState);
          }
          _result.setState(_tmpState);
          final String _tmpCountry;
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          }
          _result.setCountry(_tmpCountry);
          final String _tmpPinCode;
          if (_stmt.isNull(_columnIndexOfPinCode)) {
            // N_PIN_CODE is read with getText, so the pin code reaches the entity as a string,
            // matching how the insert binds it.
            _tmpPinCode = null;
          } else {
            _tmpPinCode = _stmt.getText(_columnIndexOfPinCode);
          }
          _result.setPinCode(_tmpPinCode);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _result.setEmail(_tmpEmail);
          final String _tmpCRNNumber;
          if (_stmt.isNull(_columnIndexOfCRNNumber)) {
            _tmpCRNNumber = null;
          } else {
            _tmpCRNNumber = _stmt.getText(_columnIndexOfCRNNumber);
          }
          _result.setCRNNumber(_tmpCRNNumber);
          final String _tmpRunningAccountStatus;
          if (_stmt.isNull(_columnIndexOfRunningAccountStatus)) {
            _tmpRunningAccountStatus = null;
          } else {
            _tmpRunningAccountStatus = _stmt.getText(_columnIndexOfRunningAccountStatus);
          }
          _result.setRunningAccountStatus(_tmpRunningAccountStatus);
          final String _tmpMobile;
          if (_stmt.isNull(_columnIndexOfMobile)) {
            _tmpMobile = null;
          } else {
            _tmpMobile = _stmt.getText(_columnIndexOfMobile);
          }
          _result.setMobile(_tmpMobile);
          final String _tmpContractStatus;
          if (_stmt.isNull(_columnIndexOfContractStatus)) {
            _tmpContractStatus = null;
          } else {
            _tmpContractStatus = _stmt.getText(_columnIndexOfContractStatus);
          }
          _result.setContractStatus(_tmpContractStatus);
          final String _tmpPanGir;
          if (_stmt.isNull(_columnIndexOfPanGir)) {
            _tmpPanGir = null;
          } else {
            _tmpPanGir = _stmt.getText(_columnIndexOfPanGir);
          }
          _result.setPanGir(_tmpPanGir);
          final String _tmpTelephone1;
          if (_stmt.isNull(_columnIndexOfTelephone1)) {
            _tmpTelephone1 = null;
          } else {
            _tmpTelephone1 = _stmt.getText(_columnIndexOfTelephone1);
          }
          _result.setTelephone1(_tmpTelephone1);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
        } else {
          // No row yields null rather than an empty entity, so callers can tell an empty table
          // from a record with blank fields.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns bank-info rows whose REL_ACCOUNT_TYPE matches accountType used as a LIKE pattern. Rows
  // are mapped exactly as in getAllBanksDetailByClientId, so both mappings must change together if
  // the table changes.
  @Override
  public List<CgTradingAccBankInfoEntity> getBankDetailsByAccountType(final String accountType) {
    // LIKE treats % and _ in accountType as wildcards and, in SQLite's default setup, ignores
    // ASCII case, so sav% matches SAVINGS. A value with no wildcards matches only that exact text,
    // apart from case.
    final String _sql = "SELECT * FROM TRADING_ACC_BANK_INFO_TABLE WHERE REL_ACCOUNT_TYPE LIKE ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null accountType is bound as NULL. LIKE NULL is never true, so the result is an empty
        // list rather than every row.
        if (accountType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, accountType);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_BANK_NAME");
        final int _columnIndexOfBankAccNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_BANK_ACCOUNT_NUMBER");
        final int _columnIndexOfBankAccType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_BANK_ACCOUNT_TYPE");
        final int _columnIndexOfMicrBankCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_MICR_BANK_CODE");
        final int _columnIndexOfPersonalEntityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CLIENT_ID");
        final int _columnIndexOfReligareAccountType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "REL_ACCOUNT_TYPE");
        final int _columnIndexOfIfscBankCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_IFSC_BANK_CODE");
        final int _columnIndexOfIsPrimary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_PRIMARY_BANK_ACCOUNT");
        // An empty list, never null, is returned when nothing matches.
        final List<CgTradingAccBankInfoEntity> _result = new ArrayList<CgTradingAccBankInfoEntity>();
        while (_stmt.step()) {
          final CgTradingAccBankInfoEntity _item;
          _item = new CgTradingAccBankInfoEntity();
          _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          final String _tmpBankName;
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _tmpBankName = null;
          } else {
            _tmpBankName = _stmt.getText(_columnIndexOfBankName);
          }
          _item.setBankName(_tmpBankName);
          final String _tmpBankAccNumber;
          if (_stmt.isNull(_columnIndexOfBankAccNumber)) {
            _tmpBankAccNumber = null;
          } else {
            _tmpBankAccNumber = _stmt.getText(_columnIndexOfBankAccNumber);
          }
          _item.setBankAccNumber(_tmpBankAccNumber);
          final String _tmpBankAccType;
          if (_stmt.isNull(_columnIndexOfBankAccType)) {
            _tmpBankAccType = null;
          } else {
            _tmpBankAccType = _stmt.getText(_columnIndexOfBankAccType);
          }
          _item.setBankAccType(_tmpBankAccType);
          final String _tmpMicrBankCode;
          if (_stmt.isNull(_columnIndexOfMicrBankCode)) {
            _tmpMicrBankCode = null;
          } else {
            _tmpMicrBankCode = _stmt.getText(_columnIndexOfMicrBankCode);
          }
          _item.setMicrBankCode(_tmpMicrBankCode);
          _item.setPersonalEntityId((int) (_stmt.getLong(_columnIndexOfPersonalEntityId)));
          final String _tmpReligareAccountType;
          if (_stmt.isNull(_columnIndexOfReligareAccountType)) {
            _tmpReligareAccountType = null;
          } else {
            _tmpReligareAccountType = _stmt.getText(_columnIndexOfReligareAccountType);
          }
          _item.setReligareAccountType(_tmpReligareAccountType);
          final String _tmpIfscBankCode;
          if (_stmt.isNull(_columnIndexOfIfscBankCode)) {
            _tmpIfscBankCode = null;
          } else {
            _tmpIfscBankCode = _stmt.getText(_columnIndexOfIfscBankCode);
          }
          _item.setIfscBankCode(_tmpIfscBankCode);
          final String _tmpIsPrimary;
          if (_stmt.isNull(_columnIndexOfIsPrimary)) {
            _tmpIsPrimary = null;
          } else {
            _tmpIsPrimary = _stmt.getText(_columnIndexOfIsPrimary);
          }
          _item.setIsPrimary(_tmpIsPrimary);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports the type converters this DAO relies on. The list is empty because every mapped field
  // is an int or a String, which SQLite stores directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
