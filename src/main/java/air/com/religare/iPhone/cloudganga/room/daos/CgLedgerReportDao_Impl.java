/*
 * Implements the ledger DAO on Room's connection API: each method runs a lambda through
 * DBUtil.performBlocking, on the calling thread, against the database given to the constructor.
 * Inserts reuse one adapter that binds the eighteen entity fields to positional parameters in the
 * same order as the column list of its INSERT statement. Reads map columns back by name into new
 * entities. The insert and the clear run as write transactions and the read runs as a read-only
 * call with no transaction; all three block until the database work finishes.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgLedgerReportEntity;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CgLedgerReportDao_Impl implements CgLedgerReportDao {
  // The database whose connections every method borrows; apart from this and the insert adapter
  // the DAO keeps no state.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; for each call it prepares the
  // statement from createQuery and calls bind once per entity.
  private final EntityInsertAdapter<CgLedgerReportEntity> __insertAdapterOfCgLedgerReportEntity;

  // Takes the database that owns this DAO and creates the insert adapter here, so its SQL text and
  // binding are defined only once.
  public CgLedgerReportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCgLedgerReportEntity = new EntityInsertAdapter<CgLedgerReportEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CgLedgerReportEntity entity) {
        // Parameter 1 feeds nullif(?, 0), so an id of 0 becomes NULL and SQLite picks a new row
        // id. For example, a new entity with id 0 gets the next free id, while an id of 12 is
        // stored as 12.
        statement.bindLong(1, entity.getLedgerId());
        // Each nullable String field binds NULL instead of passing null to bindText; parameters 2
        // to 17 follow the column order of the INSERT.
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDate());
        }
        if (entity.getVoucher() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getVoucher());
        }
        if (entity.getDrAmount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDrAmount());
        }
        if (entity.getCrAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCrAmount());
        }
        if (entity.getRunning() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRunning());
        }
        if (entity.getClientCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getClientCode());
        }
        if (entity.getDescript() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDescript());
        }
        if (entity.getExchCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getExchCode());
        }
        if (entity.getBookTypeCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getBookTypeCode());
        }
        if (entity.getVallan() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getVallan());
        }
        if (entity.getSpecial() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getSpecial());
        }
        if (entity.getCheque() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCheque());
        }
        if (entity.getBankCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getBankCode());
        }
        if (entity.getBankReco() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getBankReco());
        }
        if (entity.getDescripType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getDescripType());
        }
        if (entity.getEntryCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getEntryCode());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the read method treats
        // any nonzero value as true.
        final int _tmp = entity.isCredit() ? 1 : 0;
        statement.bindLong(18, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, inserting a row whose LEDGER_ID already exists fails that statement and
        // throws. The error leaves the surrounding transaction uncommitted, so the earlier rows of
        // the same list are not kept either.
        return "INSERT OR ABORT INTO `LEDGER_TABLE` (`LEDGER_ID`,`DDTOFTRAN`,`CVOUCHER`,`NDRAMOUNT`,`NCRAMOUNT`,`NRUNNING`,`CCLIENTCODE`,`CDESCRIPT`,`CEXCHCODE`,`CBOOKTYPECODE`,`NVALLAN`,`CSPECIAL`,`CCHEQUE`,`CBANKCODE`,`NBANKRECO`,`NDESCRIPTTYPE`,`NENTRYCODE`,`ISCREDIT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insertLedgerReportEntityList(final List<CgLedgerReportEntity> ledgerReportEntityList) {
    // The arguments false, true ask for a writable connection inside a transaction, so a list is
    // stored all together or, if any row fails, not at all; an empty list inserts nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCgLedgerReportEntity.insert(_connection, ledgerReportEntityList);
      return null;
    });
  }

  @Override
  public void clearLedgerReportTable() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes every row but keeps the table; step runs the statement once, since a DELETE
      // returns no result rows.
      final String _sql = "DELETE FROM LEDGER_TABLE";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        // Closing in finally frees the prepared statement even when step throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<CgLedgerReportEntity> getAllLedgerReportEntity() {
    // SELECT * returns all eighteen columns, which the code below finds by name rather than by
    // position.
    final String _sql = "SELECT * FROM LEDGER_TABLE";
    // The arguments true, false ask for a read-only connection with no transaction; the call still
    // blocks the calling thread until every row is mapped.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, and a missing column
        // throws here instead of mapping the wrong data.
        final int _columnIndexOfLedgerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "LEDGER_ID");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DDTOFTRAN");
        final int _columnIndexOfVoucher = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CVOUCHER");
        final int _columnIndexOfDrAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NDRAMOUNT");
        final int _columnIndexOfCrAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NCRAMOUNT");
        final int _columnIndexOfRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NRUNNING");
        final int _columnIndexOfClientCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CCLIENTCODE");
        final int _columnIndexOfDescript = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CDESCRIPT");
        final int _columnIndexOfExchCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CEXCHCODE");
        final int _columnIndexOfBookTypeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CBOOKTYPECODE");
        final int _columnIndexOfVallan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NVALLAN");
        final int _columnIndexOfSpecial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CSPECIAL");
        final int _columnIndexOfCheque = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CCHEQUE");
        final int _columnIndexOfBankCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CBANKCODE");
        final int _columnIndexOfBankReco = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NBANKRECO");
        final int _columnIndexOfDescripType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NDESCRIPTTYPE");
        final int _columnIndexOfEntryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NENTRYCODE");
        final int _columnIndexOfIsCredit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ISCREDIT");
        // An empty table gives an empty list, never null.
        final List<CgLedgerReportEntity> _result = new ArrayList<CgLedgerReportEntity>();
        // step returns true while a row is available, so the loop builds one entity per row, in
        // the table's scan order, because the query has no ORDER BY.
        while (_stmt.step()) {
          final CgLedgerReportEntity _item;
          _item = new CgLedgerReportEntity();
          // The 64-bit column value is cast to int, which keeps only its low 32 bits if it is
          // outside the int range.
          final int _tmpLedgerId = (int) (_stmt.getLong(_columnIndexOfLedgerId));
          _item.setLedgerId(_tmpLedgerId);
          final String _tmpDate;
          // SQL NULL is turned back into a Java null here and for every text column below,
          // matching the null binding in the insert adapter.
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final String _tmpVoucher;
          if (_stmt.isNull(_columnIndexOfVoucher)) {
            _tmpVoucher = null;
          } else {
            _tmpVoucher = _stmt.getText(_columnIndexOfVoucher);
          }
          _item.setVoucher(_tmpVoucher);
          final String _tmpDrAmount;
          if (_stmt.isNull(_columnIndexOfDrAmount)) {
            _tmpDrAmount = null;
          } else {
            _tmpDrAmount = _stmt.getText(_columnIndexOfDrAmount);
          }
          _item.setDrAmount(_tmpDrAmount);
          final String _tmpCrAmount;
          if (_stmt.isNull(_columnIndexOfCrAmount)) {
            _tmpCrAmount = null;
          } else {
            _tmpCrAmount = _stmt.getText(_columnIndexOfCrAmount);
          }
          _item.setCrAmount(_tmpCrAmount);
          final String _tmpRunning;
          if (_stmt.isNull(_columnIndexOfRunning)) {
            _tmpRunning = null;
          } else {
            _tmpRunning = _stmt.getText(_columnIndexOfRunning);
          }
          _item.setRunning(_tmpRunning);
          final String _tmpClientCode;
          if (_stmt.isNull(_columnIndexOfClientCode)) {
            _tmpClientCode = null;
          } else {
            _tmpClientCode = _stmt.getText(_columnIndexOfClientCode);
          }
          _item.setClientCode(_tmpClientCode);
          final String _tmpDescript;
          if (_stmt.isNull(_columnIndexOfDescript)) {
            _tmpDescript = null;
          } else {
            _tmpDescript = _stmt.getText(_columnIndexOfDescript);
          }
          _item.setDescript(_tmpDescript);
          final String _tmpExchCode;
          if (_stmt.isNull(_columnIndexOfExchCode)) {
            _tmpExchCode = null;
          } else {
            _tmpExchCode = _stmt.getText(_columnIndexOfExchCode);
          }
          _item.setExchCode(_tmpExchCode);
          final String _tmpBookTypeCode;
          if (_stmt.isNull(_columnIndexOfBookTypeCode)) {
            _tmpBookTypeCode = null;
          } else {
            _tmpBookTypeCode = _stmt.getText(_columnIndexOfBookTypeCode);
          }
          _item.setBookTypeCode(_tmpBookTypeCode);
          final String _tmpVallan;
          if (_stmt.isNull(_columnIndexOfVallan)) {
            _tmpVallan = null;
          } else {
            _tmpVallan = _stmt.getText(_columnIndexOfVallan);
          }
          _item.setVallan(_tmpVallan);
          final String _tmpSpecial;
          if (_stmt.isNull(_columnIndexOfSpecial)) {
            _tmpSpecial = null;
          } else {
            _tmpSpecial = _stmt.getText(_columnIndexOfSpecial);
          }
          _item.setSpecial(_tmpSpecial);
          final String _tmpCheque;
          if (_stmt.isNull(_columnIndexOfCheque)) {
            _tmpCheque = null;
          } else {
            _tmpCheque = _stmt.getText(_columnIndexOfCheque);
          }
          _item.setCheque(_tmpCheque);
          final String _tmpBankCode;
          if (_stmt.isNull(_columnIndexOfBankCode)) {
            _tmpBankCode = null;
          } else {
            _tmpBankCode = _stmt.getText(_columnIndexOfBankCode);
          }
          _item.setBankCode(_tmpBankCode);
          final String _tmpBankReco;
          if (_stmt.isNull(_columnIndexOfBankReco)) {
            _tmpBankReco = null;
          } else {
            _tmpBankReco = _stmt.getText(_columnIndexOfBankReco);
          }
          _item.setBankReco(_tmpBankReco);
          final String _tmpDescripType;
          if (_stmt.isNull(_columnIndexOfDescripType)) {
            _tmpDescripType = null;
          } else {
            _tmpDescripType = _stmt.getText(_columnIndexOfDescripType);
          }
          _item.setDescripType(_tmpDescripType);
          final String _tmpEntryCode;
          if (_stmt.isNull(_columnIndexOfEntryCode)) {
            _tmpEntryCode = null;
          } else {
            _tmpEntryCode = _stmt.getText(_columnIndexOfEntryCode);
          }
          _item.setEntryCode(_tmpEntryCode);
          final int _tmpIsCredit;
          // Any nonzero value reads as true, so 1 is true and 0 is false; a NULL in this column
          // reads as 0 through getLong.
          _tmpIsCredit = (int) (_stmt.getLong(_columnIndexOfIsCredit));
          _item.setCredit(_tmpIsCredit != 0);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
