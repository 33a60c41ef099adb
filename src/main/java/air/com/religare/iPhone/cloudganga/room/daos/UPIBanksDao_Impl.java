/*
 * Stores and reads bank rows in UPI_BANK_INFO_TABLE through a RoomDatabase, offering a bulk
 * upsert, a full delete and a full read. Writes go through one insert adapter built in the
 * constructor. Its bind step fills nine placeholders in the same column order as its INSERT OR
 * REPLACE statement. The read maps each result column back onto a UPIBankEntity through its
 * setters. Each public method runs as a separate blocking database call, so clearing and then
 * inserting are two transactions, and a read made between them sees an empty table.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.UPIBankEntity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UPIBanksDao_Impl implements UPIBanksDao {
  private final RoomDatabase __db;

  // Built once and reused for every insertUPIBankList call; its placeholder numbers must stay
  // aligned with the column list in createQuery, or values land in the wrong columns.
  private final EntityInsertAdapter<UPIBankEntity> __insertAdapterOfUPIBankEntity;

  public UPIBanksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUPIBankEntity = new EntityInsertAdapter<UPIBankEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UPIBankEntity entity) {
        // ID is always bound as a number, and the nullif in the query turns 0 into NULL: an entity
        // with id 0 gets a new row id, while id 7 replaces whatever row already has ID 7.
        statement.bindLong(1, entity.getId());
        // Each text column binds SQL NULL for a null field, so a null field reads back as null.
        if (entity.getBankName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBankName());
        }
        if (entity.getBankAccNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBankAccNumber());
        }
        if (entity.getBankAccType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getBankAccType());
        }
        if (entity.getMicrBankCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMicrBankCode());
        }
        if (entity.getClientId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getClientId());
        }
        if (entity.getIfscBankCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getIfscBankCode());
        }
        if (entity.getBankCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBankCode());
        }
        if (entity.getClientStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getClientStatus());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes any existing row that clashes on a key before inserting, so a
        // repeated insert of the same nonzero ID overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `UPI_BANK_INFO_TABLE` (`ID`,`C_BANK_NAME`,`C_BANK_ACCOUNT_NUMBER`,`C_BANK_ACCOUNT_TYPE`,`C_MICR_BANK_CODE`,`CLIENT_ID`,`C_IFSC_BANK_CODE`,`C_BANK_CODE`,`C_CLIENT_STATUS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void clearTable() {
    // The flags mark this as a write run inside a transaction; the statement is closed in finally
    // even when step throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM UPI_BANK_INFO_TABLE";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no rows, so one step runs it in full; every row is removed and the table
        // itself stays.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertUPIBankList(final List<UPIBankEntity> list) {
    // The whole list is written inside one transaction, so an exception part way rolls all of it
    // back; an empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUPIBankEntity.insert(_connection, list);
      return null;
    });
  }

  @Override
  public List<UPIBankEntity> getUPIBankList() {
    final String _sql = "SELECT * FROM UPI_BANK_INFO_TABLE";
    // Runs as a read-only call outside an explicit transaction, unlike the two writes.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, and a missing column
        // throws rather than reading the wrong one.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_BANK_NAME");
        final int _columnIndexOfBankAccNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_BANK_ACCOUNT_NUMBER");
        final int _columnIndexOfBankAccType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_BANK_ACCOUNT_TYPE");
        final int _columnIndexOfMicrBankCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_MICR_BANK_CODE");
        final int _columnIndexOfClientId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CLIENT_ID");
        final int _columnIndexOfIfscBankCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_IFSC_BANK_CODE");
        final int _columnIndexOfBankCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_BANK_CODE");
        final int _columnIndexOfClientStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "C_CLIENT_STATUS");
        // Stays empty, not null, when the table has no rows.
        final List<UPIBankEntity> _result = new ArrayList<UPIBankEntity>();
        while (_stmt.step()) {
          final UPIBankEntity _item;
          _item = new UPIBankEntity();
          // ID is read as a long and narrowed to the int the entity holds.
          _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          final String _tmpBankName;
          // Checking isNull before getText keeps a stored NULL as null in the entity.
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
          final String _tmpClientId;
          if (_stmt.isNull(_columnIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _stmt.getText(_columnIndexOfClientId);
          }
          _item.setClientId(_tmpClientId);
          final String _tmpIfscBankCode;
          if (_stmt.isNull(_columnIndexOfIfscBankCode)) {
            _tmpIfscBankCode = null;
          } else {
            _tmpIfscBankCode = _stmt.getText(_columnIndexOfIfscBankCode);
          }
          _item.setIfscBankCode(_tmpIfscBankCode);
          final String _tmpBankCode;
          if (_stmt.isNull(_columnIndexOfBankCode)) {
            _tmpBankCode = null;
          } else {
            _tmpBankCode = _stmt.getText(_columnIndexOfBankCode);
          }
          _item.setBankCode(_tmpBankCode);
          final String _tmpClientStatus;
          if (_stmt.isNull(_columnIndexOfClientStatus)) {
            _tmpClientStatus = null;
          } else {
            _tmpClientStatus = _stmt.getText(_columnIndexOfClientStatus);
          }
          _item.setClientStatus(_tmpClientStatus);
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
    // No type converters are needed, because every column maps to an int or a String.
    return Collections.emptyList();
  }
}
