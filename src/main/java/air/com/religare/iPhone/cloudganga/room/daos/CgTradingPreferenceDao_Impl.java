/*
 * Implements CgTradingPreferenceDao on a Room database by running fixed SQL against
 * TRADING_PREFERENCE_TABLE through the RoomDatabase held in __db. Writes go through two entity
 * adapters built once in the constructor: one inserts lists and one updates a row by ID. Both bind
 * the same five columns in the order ID, SEG_ID, EXCHANGE_NAME, PRODUCT_TYPE, USER_ID. Reads
 * prepare a statement, resolve column positions by name and copy each row into a new
 * CgTradingPreferenceEntity, mapping SQL NULL to a null string. Every call blocks the calling
 * thread until the database work is done.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CgTradingPreferenceDao_Impl implements CgTradingPreferenceDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertTradingPreferenceList; its bind order must
   * match the column list in its INSERT text.
   */
  private final EntityInsertAdapter<CgTradingPreferenceEntity> __insertAdapterOfCgTradingPreferenceEntity;

  /**
   * Used by updateTradingPreference; it binds six values because the row's ID appears both in the
   * SET list and in the WHERE clause.
   */
  private final EntityDeleteOrUpdateAdapter<CgTradingPreferenceEntity> __updateAdapterOfCgTradingPreferenceEntity;

  public CgTradingPreferenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCgTradingPreferenceEntity = new EntityInsertAdapter<CgTradingPreferenceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CgTradingPreferenceEntity entity) {
        // Positions 1 to 5 follow the column order in createQuery; a null string field is bound as
        // SQL NULL rather than skipped, so every placeholder gets a value.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSegmentId());
        if (entity.getExchangeName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getExchangeName());
        }
        if (entity.getProductType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getProductType());
        }
        if (entity.getUserID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUserID());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is stored
        // without an explicit ID and the database can assign one when ID is an auto-assigned key.
        // OR ABORT makes a constraint clash, such as an id already present, fail the statement
        // with an exception.
        return "INSERT OR ABORT INTO `TRADING_PREFERENCE_TABLE` (`ID`,`SEG_ID`,`EXCHANGE_NAME`,`PRODUCT_TYPE`,`USER_ID`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__updateAdapterOfCgTradingPreferenceEntity = new EntityDeleteOrUpdateAdapter<CgTradingPreferenceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CgTradingPreferenceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSegmentId());
        if (entity.getExchangeName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getExchangeName());
        }
        if (entity.getProductType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getProductType());
        }
        if (entity.getUserID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUserID());
        }
        // Position 6 is the WHERE ID = ? key and uses the same getId() as position 1, so an update
        // can change the other columns but leaves the row's ID as it was.
        statement.bindLong(6, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `TRADING_PREFERENCE_TABLE` SET `ID` = ?,`SEG_ID` = ?,`EXCHANGE_NAME` = ?,`PRODUCT_TYPE` = ?,`USER_ID` = ? WHERE `ID` = ?";
      }
    };
  }

  @Override
  public void clearTable() {
    // Writes run with read-only false and inside a transaction; the DELETE has no WHERE, so it
    // removes the rows of every USER_ID, not only those of one user.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM TRADING_PREFERENCE_TABLE";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<CgTradingPreferenceEntity> getAllTradingPreferenceEntities() {
    final String _sql = "SELECT * FROM TRADING_PREFERENCE_TABLE";
    // Reads run read-only and outside a transaction, and block the caller until all rows are
    // copied.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, so the column order of
        // SELECT * doesn't matter; a missing column throws instead of returning wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfSegId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SEG_ID");
        final int _columnIndexOfExchangeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "EXCHANGE_NAME");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TYPE");
        final int _columnIndexOfUserID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final List<CgTradingPreferenceEntity> _result = new ArrayList<CgTradingPreferenceEntity>();
        // Each step() moves to the next row; an empty table gives an empty list, never null.
        while (_stmt.step()) {
          final CgTradingPreferenceEntity _item;
          _item = new CgTradingPreferenceEntity();
          // SQLite integers are 64-bit; the cast keeps only the low 32 bits, so values outside the
          // int range would not come back unchanged.
          _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          _item.setSegmentId((int) (_stmt.getLong(_columnIndexOfSegId)));
          final String _tmpExchangeName;
          if (_stmt.isNull(_columnIndexOfExchangeName)) {
            _tmpExchangeName = null;
          } else {
            _tmpExchangeName = _stmt.getText(_columnIndexOfExchangeName);
          }
          _item.setExchangeName(_tmpExchangeName);
          final String _tmpProductType;
          if (_stmt.isNull(_columnIndexOfProductType)) {
            _tmpProductType = null;
          } else {
            _tmpProductType = _stmt.getText(_columnIndexOfProductType);
          }
          _item.setProductType(_tmpProductType);
          final String _tmpUserID;
          if (_stmt.isNull(_columnIndexOfUserID)) {
            _tmpUserID = null;
          } else {
            _tmpUserID = _stmt.getText(_columnIndexOfUserID);
          }
          _item.setUserID(_tmpUserID);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CgTradingPreferenceEntity> getAllTradingPreferenceEntitiesByUserId(
      final String userId) {
    final String _sql = "SELECT * FROM TRADING_PREFERENCE_TABLE WHERE USER_ID = ?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null userId binds NULL, and USER_ID = NULL is never true in SQL, so that call returns
        // an empty list even for rows whose USER_ID is NULL.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfSegId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SEG_ID");
        final int _columnIndexOfExchangeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "EXCHANGE_NAME");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TYPE");
        final int _columnIndexOfUserID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final List<CgTradingPreferenceEntity> _result = new ArrayList<CgTradingPreferenceEntity>();
        while (_stmt.step()) {
          final CgTradingPreferenceEntity _item;
          _item = new CgTradingPreferenceEntity();
          _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          _item.setSegmentId((int) (_stmt.getLong(_columnIndexOfSegId)));
          final String _tmpExchangeName;
          if (_stmt.isNull(_columnIndexOfExchangeName)) {
            _tmpExchangeName = null;
          } else {
            _tmpExchangeName = _stmt.getText(_columnIndexOfExchangeName);
          }
          _item.setExchangeName(_tmpExchangeName);
          final String _tmpProductType;
          if (_stmt.isNull(_columnIndexOfProductType)) {
            _tmpProductType = null;
          } else {
            _tmpProductType = _stmt.getText(_columnIndexOfProductType);
          }
          _item.setProductType(_tmpProductType);
          final String _tmpUserID;
          if (_stmt.isNull(_columnIndexOfUserID)) {
            _tmpUserID = null;
          } else {
            _tmpUserID = _stmt.getText(_columnIndexOfUserID);
          }
          _item.setUserID(_tmpUserID);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public CgTradingPreferenceEntity getTradingPreferenceEntityByExchange(final String[] segmentIds,
      final String userId) {
    // The IN list length depends on the array, so the SQL text is built on each call instead of
    // being a constant.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM TRADING_PREFERENCE_TABLE WHERE SEG_ID IN (");
    // A null array still gets one placeholder, which is later bound to NULL; SEG_ID IN (NULL)
    // matches no row, so the method then returns null.
    final int _inputSize = segmentIds == null ? 1 : segmentIds.length;
    // Example: segmentIds {"1", "3"} gives "SEG_ID IN (?,?) AND USER_ID = ?", with the two ids at
    // positions 1 and 2 and userId at 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND USER_ID = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (segmentIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Each segment id is bound as text in array order; a null element binds NULL, and that
          // element matches nothing.
          for (String _item : segmentIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // The user id position is recomputed from _inputSize rather than taken from the loop
        // counter, so it is right on the null-array path too, where the counter never advanced.
        _argIndex = 1 + _inputSize;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfSegId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SEG_ID");
        final int _columnIndexOfExchangeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "EXCHANGE_NAME");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TYPE");
        final int _columnIndexOfUserID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final CgTradingPreferenceEntity _result;
        // Only the first row is read; with no ORDER BY, SQLite decides which row that is when
        // several match.
        if (_stmt.step()) {
          _result = new CgTradingPreferenceEntity();
          _result.setId((int) (_stmt.getLong(_columnIndexOfId)));
          _result.setSegmentId((int) (_stmt.getLong(_columnIndexOfSegId)));
          final String _tmpExchangeName;
          if (_stmt.isNull(_columnIndexOfExchangeName)) {
            _tmpExchangeName = null;
          } else {
            _tmpExchangeName = _stmt.getText(_columnIndexOfExchangeName);
          }
          _result.setExchangeName(_tmpExchangeName);
          final String _tmpProductType;
          if (_stmt.isNull(_columnIndexOfProductType)) {
            _tmpProductType = null;
          } else {
            _tmpProductType = _stmt.getText(_columnIndexOfProductType);
          }
          _result.setProductType(_tmpProductType);
          final String _tmpUserID;
          if (_stmt.isNull(_columnIndexOfUserID)) {
            _tmpUserID = null;
          } else {
            _tmpUserID = _stmt.getText(_columnIndexOfUserID);
          }
          _result.setUserID(_tmpUserID);
        } else {
          // No matching row yields null, so callers must check the result before use.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertTradingPreferenceList(final List<CgTradingPreferenceEntity> entity) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // The adapter inserts the list's entities one by one on this connection. Because the work
      // runs in one transaction, an exception from any entity, such as OR ABORT on a duplicate id,
      // ends the call and the earlier inserts are not kept.
      __insertAdapterOfCgTradingPreferenceEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void updateTradingPreference(final CgTradingPreferenceEntity entity) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // handle runs the UPDATE keyed on entity.getId(); if no row has that ID, nothing changes and
      // no error is raised.
      __updateAdapterOfCgTradingPreferenceEntity.handle(_connection, entity);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps straight to an int or a String, so no type converter is
    // needed.
    return Collections.emptyList();
  }
}
