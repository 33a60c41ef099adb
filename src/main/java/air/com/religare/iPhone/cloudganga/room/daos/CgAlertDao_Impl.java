/*
 * Persists and reads alert rows in ALERT_TABLE through Room's SQLite driver API. Writes go through
 * two adapters built once in the constructor: an insert adapter and an update adapter, whose bind
 * methods map the 26 entity fields to numbered statement parameters in the same column order as
 * their SQL text. Every write runs as a blocking call inside a write transaction. Single reads and
 * the expiry scan run as blocking calls on a read-only connection, while three list queries return
 * LiveData that Room re-runs whenever ALERT_TABLE changes. All row-to-entity code follows one
 * mapping: nullable text stays null, integer columns become int or long, and 0/1 flag columns
 * become booleans.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CgAlertDao over one RoomDatabase. Each non-LiveData method blocks the calling thread
 * until its SQL finishes, so callers should run them off the main thread, where Room refuses
 * database work unless the database was built to allow it. The LiveData methods return at once and
 * do their SQL later, when observed.
 */
@SuppressWarnings("unchecked")
public final class CgAlertDao_Impl implements CgAlertDao {
  /**
   * Database every statement here runs against. Its invalidation tracker also drives the LiveData
   * queries, and it is notified when the write methods change ALERT_TABLE.
   */
  private final RoomDatabase __db;

  /**
   * Reused for both single and list inserts, so the column order in its query and its bind method
   * is shared by every insert path in this class.
   */
  private final EntityInsertAdapter<CgAlertEntity> __insertAdapterOfCgAlertEntity;

  /**
   * Used for both single and list updates. It matches rows by the entity's ID, so an entity whose
   * ID is not already in the table changes nothing.
   */
  private final EntityDeleteOrUpdateAdapter<CgAlertEntity> __updateAdapterOfCgAlertEntity;

  /**
   * Only stores the database and builds the two adapters; no SQL is prepared or run until a DAO
   * method is called.
   */
  public CgAlertDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insert adapter. The bind and createQuery methods below must stay in step, because
    // the parameter numbers in bind are positions in the column list of the INSERT text.
    this.__insertAdapterOfCgAlertEntity = new EntityInsertAdapter<CgAlertEntity>() {
      // Copies one entity into the 26 insert parameters. Parameter n receives the field for the
      // n-th column named in createQuery, so moving a column in one place without the other would
      // store values under the wrong columns without any error. Primitive fields are always bound;
      // each String field is tested first, because bindText needs a non-null value and a null has
      // to go through bindNull to be stored as SQL NULL.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final CgAlertEntity entity) {
        // The id is bound as given, including 0; the nullif wrapper in the INSERT text is what
        // turns 0 into NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCloudId());
        statement.bindLong(3, entity.getScripId());
        // Nullable text fields follow the same pattern from here on: null becomes SQL NULL,
        // anything else is stored as text.
        if (entity.getAlertID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAlertID());
        }
        if (entity.getToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getToken());
        }
        if (entity.getSegmentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSegmentId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDescription());
        }
        if (entity.getAlertType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAlertType());
        }
        if (entity.getAlertValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAlertValue());
        }
        // The four date fields are stored as raw longs with no conversion, so any unit the caller
        // uses is kept as-is and later compared as a plain number.
        statement.bindLong(10, entity.getValidUpto());
        statement.bindLong(11, entity.getCreatedDate());
        statement.bindLong(12, entity.getUpdatedDate());
        statement.bindLong(13, entity.getTriggerDate());
        // Booleans are stored as 1 or 0; the readers below treat any non-zero value as true.
        final int _tmp = entity.isSync() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = entity.isActive() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isPaused() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        final int _tmp_3 = entity.isTrigger() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        if (entity.getFrequency() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getFrequency());
        }
        if (entity.getMarketValue() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getMarketValue());
        }
        if (entity.getStatusName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getStatusName());
        }
        // The int status id is widened to long for binding; readers cast it back to int.
        statement.bindLong(21, entity.getStatusId());
        if (entity.getAlertMessage() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAlertMessage());
        }
        if (entity.getAlertRemark() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getAlertRemark());
        }
        if (entity.getAlertExchange() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getAlertExchange());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getUserId());
        }
        // Parameter 26 is the last one and must match SEARCH_DES, the final column in the INSERT
        // list.
        if (entity.getSearchDescription() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getSearchDescription());
        }
      }

      // INSERT OR ABORT makes a constraint conflict, such as an ID already in the table, fail the
      // statement with an exception; because every insert runs in a transaction, that transaction
      // is then rolled back. The first value goes through nullif(?, 0). An entity id of 0 is
      // stored as NULL, which SQLite replaces with a new key when ID is an integer primary key. An
      // id of 7 is written as 7 and conflicts if row 7 already exists.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ALERT_TABLE` (`ID`,`CLOUD_ID`,`SCRIP_ID`,`ALERT_ID`,`N_TOKEN`,`N_SEGMENT`,`DESCRIPTION`,`ALERT_TYPE`,`ALERT_VALUE`,`VALID_UPTO`,`CREATED_DATE`,`UPDATED_DATE`,`TRIGGER_DATE`,`IS_SYNC`,`IS_ACTIVE`,`IS_PAUSED`,`IS_TRIGGER`,`FREQUENCY`,`MARKET_VALUE`,`STATUS_NAME`,`STATUS_ID`,`ALERT_MESSAGE`,`ALERT_REMARK`,`ALERT_EXCHANGE`,`USER_ID`,`SEARCH_DES`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Anonymous update adapter. Its bind fills the same 26 SET parameters as the insert adapter
    // and then one more for the WHERE key.
    this.__updateAdapterOfCgAlertEntity = new EntityDeleteOrUpdateAdapter<CgAlertEntity>() {
      // Binds parameters 1 to 26 in the same order and with the same null and boolean handling as
      // the insert bind; parameter 27 carries the row key. Keeping the two bind methods identical
      // for 1 to 26 is what lets an entity read from the table be updated field for field.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final CgAlertEntity entity) {
        // ID is also a SET target. Since it and the WHERE key both come from getId, the key is
        // rewritten with its own value rather than changed.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCloudId());
        statement.bindLong(3, entity.getScripId());
        if (entity.getAlertID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAlertID());
        }
        if (entity.getToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getToken());
        }
        if (entity.getSegmentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSegmentId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDescription());
        }
        if (entity.getAlertType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAlertType());
        }
        if (entity.getAlertValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAlertValue());
        }
        // Dates are written back as raw longs, just as in the insert path.
        statement.bindLong(10, entity.getValidUpto());
        statement.bindLong(11, entity.getCreatedDate());
        statement.bindLong(12, entity.getUpdatedDate());
        statement.bindLong(13, entity.getTriggerDate());
        // Flags become 1 or 0 again, so a round trip through read and update keeps each boolean.
        final int _tmp = entity.isSync() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = entity.isActive() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isPaused() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        final int _tmp_3 = entity.isTrigger() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        if (entity.getFrequency() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getFrequency());
        }
        if (entity.getMarketValue() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getMarketValue());
        }
        if (entity.getStatusName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getStatusName());
        }
        // Status id is bound as a number, not text, unlike status name at parameter 20.
        statement.bindLong(21, entity.getStatusId());
        if (entity.getAlertMessage() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAlertMessage());
        }
        if (entity.getAlertRemark() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getAlertRemark());
        }
        if (entity.getAlertExchange() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getAlertExchange());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getUserId());
        }
        // SEARCH_DES is the last SET column; only the WHERE parameter follows it.
        if (entity.getSearchDescription() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getSearchDescription());
        }
        // Parameter 27 fills WHERE ID = ?. For example, an entity with id 12 updates only row 12.
        // If no row 12 exists, the statement matches nothing and finishes without an exception.
        statement.bindLong(27, entity.getId());
      }

      // UPDATE OR ABORT makes a constraint failure during the update raise an exception, which
      // rolls back the surrounding transaction. For a list update, that includes the rows already
      // updated earlier in the same call.
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ALERT_TABLE` SET `ID` = ?,`CLOUD_ID` = ?,`SCRIP_ID` = ?,`ALERT_ID` = ?,`N_TOKEN` = ?,`N_SEGMENT` = ?,`DESCRIPTION` = ?,`ALERT_TYPE` = ?,`ALERT_VALUE` = ?,`VALID_UPTO` = ?,`CREATED_DATE` = ?,`UPDATED_DATE` = ?,`TRIGGER_DATE` = ?,`IS_SYNC` = ?,`IS_ACTIVE` = ?,`IS_PAUSED` = ?,`IS_TRIGGER` = ?,`FREQUENCY` = ?,`MARKET_VALUE` = ?,`STATUS_NAME` = ?,`STATUS_ID` = ?,`ALERT_MESSAGE` = ?,`ALERT_REMARK` = ?,`ALERT_EXCHANGE` = ?,`USER_ID` = ?,`SEARCH_DES` = ? WHERE `ID` = ?";
      }
    };
  }

  /**
   * Every entity field maps straight to an SQLite integer or text value, so this DAO needs no type
   * converters and reports an empty list.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the insert through performBlocking with read-only false and in-transaction true, so the
   * call returns only after the row is committed. Any SQL failure propagates to the caller after
   * rollback. A successful write lets the invalidation tracker re-run the LiveData queries below.
   */
  @Override
  public void insertAlertEntity(final CgAlertEntity entity) {
    // The block must return a value, so null is returned once the insert has run.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCgAlertEntity.insert(_connection, entity);
      return null;
    });
  }

  /**
   * Updates the row whose ID equals entity.getId(), inside its own write transaction. A missing
   * row is not reported, because handle's row count is not passed back.
   */
  @Override
  public void updateAlertEntity(final CgAlertEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfCgAlertEntity.handle(_connection, entity);
      return null;
    });
  }

  /**
   * Inserts the whole list inside one transaction. If the third of five entities hits an ABORT
   * conflict, the exception rolls back the first two as well, so the list is stored completely or
   * not at all. An empty list writes nothing.
   */
  @Override
  public void insertAlertEntityList(final List<CgAlertEntity> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCgAlertEntity.insert(_connection, list);
      return null;
    });
  }

  /**
   * Runs the update statement once per list element within a single transaction. Elements whose
   * IDs match no row are skipped silently, while a constraint failure on any element undoes the
   * whole batch.
   */
  @Override
  public void updateAlertEntityList(final List<CgAlertEntity> alertEntities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfCgAlertEntity.handleMultiple(_connection, alertEntities);
      return null;
    });
  }

  /**
   * Deletes by primary id inside a write transaction. The SQL uses SQLite's == equality, and an id
   * with no row deletes nothing and raises no error.
   */
  @Override
  public void deleteAlertEntityById(final int alertEntityId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ALERT_TABLE WHERE ID == ?";
      // The statement is prepared on the connection Room passes to the block, so it takes part in
      // that transaction. The finally block closes it even when step throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, alertEntityId);
        // A single step runs the DELETE. Its boolean result, false for a statement that returns no
        // rows, is ignored.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Looks up one alert by primary id on a read-only connection without a transaction. It returns
   * the mapped entity, or null when no row has that id.
   */
  @Override
  public CgAlertEntity getAlertEntityById(final int alertId) {
    // The SQL text is built once, outside the block, and only the bound id changes between calls.
    final String _sql = "SELECT * FROM ALERT_TABLE WHERE ID == ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Bind positions count from 1, so the single id goes to position 1.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, alertId);
        // Column positions are looked up by name before any row is read, because SELECT * returns
        // columns in table order, not in this file's order. Each OrThrow lookup throws if the
        // column is missing, so a schema rename fails here rather than silently reading the wrong
        // column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfCloudId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CLOUD_ID");
        final int _columnIndexOfScripId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SCRIP_ID");
        final int _columnIndexOfAlertID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_ID");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_TOKEN");
        final int _columnIndexOfSegmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_SEGMENT");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DESCRIPTION");
        final int _columnIndexOfAlertType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_TYPE");
        final int _columnIndexOfAlertValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_VALUE");
        final int _columnIndexOfValidUpto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "VALID_UPTO");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREATED_DATE");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "UPDATED_DATE");
        final int _columnIndexOfTriggerDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "TRIGGER_DATE");
        final int _columnIndexOfIsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_SYNC");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_ACTIVE");
        final int _columnIndexOfIsPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_PAUSED");
        final int _columnIndexOfIsTrigger = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_TRIGGER");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FREQUENCY");
        final int _columnIndexOfMarketValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "MARKET_VALUE");
        final int _columnIndexOfStatusName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_NAME");
        final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_ID");
        final int _columnIndexOfAlertMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_MESSAGE");
        final int _columnIndexOfAlertRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_REMARK");
        final int _columnIndexOfAlertExchange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_EXCHANGE");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final int _columnIndexOfSearchDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SEARCH_DES");
        final CgAlertEntity _result;
        // Only one step is taken, so at most the first matching row is mapped. When step returns
        // false, the query had no rows and the result is null.
        if (_stmt.step()) {
          final int _tmpId;
          // Integer columns are read as long and narrowed to int for the entity. The cast keeps
          // only the low 32 bits, so these values are expected to fit an int.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpCloudId;
          _tmpCloudId = (int) (_stmt.getLong(_columnIndexOfCloudId));
          final int _tmpScripId;
          _tmpScripId = (int) (_stmt.getLong(_columnIndexOfScripId));
          final String _tmpAlertID;
          // A text column is checked with isNull before getText, so SQL NULL reaches the entity as
          // null rather than as a string.
          if (_stmt.isNull(_columnIndexOfAlertID)) {
            _tmpAlertID = null;
          } else {
            _tmpAlertID = _stmt.getText(_columnIndexOfAlertID);
          }
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final String _tmpSegmentId;
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null;
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpAlertType;
          if (_stmt.isNull(_columnIndexOfAlertType)) {
            _tmpAlertType = null;
          } else {
            _tmpAlertType = _stmt.getText(_columnIndexOfAlertType);
          }
          final String _tmpAlertValue;
          if (_stmt.isNull(_columnIndexOfAlertValue)) {
            _tmpAlertValue = null;
          } else {
            _tmpAlertValue = _stmt.getText(_columnIndexOfAlertValue);
          }
          // Date columns are read as long with no null check; under SQLite's conversion rules, a
          // NULL in these columns reads as 0.
          final long _tmpValidUpto;
          _tmpValidUpto = _stmt.getLong(_columnIndexOfValidUpto);
          final long _tmpCreatedDate;
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate);
          final long _tmpUpdatedDate;
          _tmpUpdatedDate = _stmt.getLong(_columnIndexOfUpdatedDate);
          final long _tmpTriggerDate;
          _tmpTriggerDate = _stmt.getLong(_columnIndexOfTriggerDate);
          // Flag columns come back as numbers and become true for any non-zero value; for example,
          // a stored 2 reads as true and 0 as false.
          final boolean _tmpIsSync;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSync));
          _tmpIsSync = _tmp != 0;
          final boolean _tmpIsActive;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp_1 != 0;
          final boolean _tmpIsPaused;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPaused));
          _tmpIsPaused = _tmp_2 != 0;
          final boolean _tmpIsTrigger;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsTrigger));
          _tmpIsTrigger = _tmp_3 != 0;
          final String _tmpFrequency;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = _stmt.getText(_columnIndexOfFrequency);
          }
          final String _tmpMarketValue;
          if (_stmt.isNull(_columnIndexOfMarketValue)) {
            _tmpMarketValue = null;
          } else {
            _tmpMarketValue = _stmt.getText(_columnIndexOfMarketValue);
          }
          final String _tmpStatusName;
          if (_stmt.isNull(_columnIndexOfStatusName)) {
            _tmpStatusName = null;
          } else {
            _tmpStatusName = _stmt.getText(_columnIndexOfStatusName);
          }
          // The status id is read without a null check, so a NULL there maps to 0, while the
          // neighbouring text columns keep null.
          final int _tmpStatusId;
          _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
          final String _tmpAlertMessage;
          if (_stmt.isNull(_columnIndexOfAlertMessage)) {
            _tmpAlertMessage = null;
          } else {
            _tmpAlertMessage = _stmt.getText(_columnIndexOfAlertMessage);
          }
          final String _tmpAlertRemark;
          if (_stmt.isNull(_columnIndexOfAlertRemark)) {
            _tmpAlertRemark = null;
          } else {
            _tmpAlertRemark = _stmt.getText(_columnIndexOfAlertRemark);
          }
          final String _tmpAlertExchange;
          if (_stmt.isNull(_columnIndexOfAlertExchange)) {
            _tmpAlertExchange = null;
          } else {
            _tmpAlertExchange = _stmt.getText(_columnIndexOfAlertExchange);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpSearchDescription;
          if (_stmt.isNull(_columnIndexOfSearchDescription)) {
            _tmpSearchDescription = null;
          } else {
            _tmpSearchDescription = _stmt.getText(_columnIndexOfSearchDescription);
          }
          // The entity is built with its no-argument constructor and then filled through one
          // setter per column. CgAlertEntity has to keep that constructor and those setters for
          // this mapping to compile.
          _result = new CgAlertEntity();
          _result.setId(_tmpId);
          _result.setCloudId(_tmpCloudId);
          _result.setScripId(_tmpScripId);
          _result.setAlertID(_tmpAlertID);
          _result.setToken(_tmpToken);
          _result.setSegmentId(_tmpSegmentId);
          _result.setDescription(_tmpDescription);
          _result.setAlertType(_tmpAlertType);
          _result.setAlertValue(_tmpAlertValue);
          _result.setValidUpto(_tmpValidUpto);
          _result.setCreatedDate(_tmpCreatedDate);
          _result.setUpdatedDate(_tmpUpdatedDate);
          _result.setTriggerDate(_tmpTriggerDate);
          _result.setSync(_tmpIsSync);
          _result.setActive(_tmpIsActive);
          _result.setPaused(_tmpIsPaused);
          _result.setTrigger(_tmpIsTrigger);
          _result.setFrequency(_tmpFrequency);
          _result.setMarketValue(_tmpMarketValue);
          _result.setStatusName(_tmpStatusName);
          _result.setStatusId(_tmpStatusId);
          _result.setAlertMessage(_tmpAlertMessage);
          _result.setAlertRemark(_tmpAlertRemark);
          _result.setAlertExchange(_tmpAlertExchange);
          _result.setUserId(_tmpUserId);
          _result.setSearchDescription(_tmpSearchDescription);
        } else {
          // No matching row leaves the result null, which callers must handle.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed on every path, including after a column lookup or read throws.
        _stmt.close();
      }
    });
  }

  /**
   * Returns one alert for a user and cloud id, or null when none match. USER_ID is compared with
   * LIKE, which in SQLite ignores ASCII case by default and treats % and _ in the argument as
   * wildcards, so "ab" also matches "AB". GROUP BY ALERT_ID folds the rows that share an alert id
   * into one, ORDER BY ID DESC puts the highest id first, and LIMIT 1 keeps only that row. For
   * example, cloud 3 rows with id 4 (alert A) and id 6 (alert B) yield id 6.
   */
  @Override
  public CgAlertEntity getAlertEntityByCloudId(final String userId, final int cloudId) {
    final String _sql = "SELECT * FROM ALERT_TABLE WHERE USER_ID LIKE ? AND CLOUD_ID == ? GROUP BY ALERT_ID ORDER BY ID DESC LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null userId is bound as SQL NULL. A LIKE against NULL is never true, so the query then
        // returns no rows and the method returns null.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // The second placeholder is CLOUD_ID, bound as an integer; the index is set explicitly so
        // each value lands on its own placeholder.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, cloudId);
        // Even though the query is narrowed by GROUP BY, it still selects every column, so the
        // same name lookups as the single-id read apply.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfCloudId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CLOUD_ID");
        final int _columnIndexOfScripId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SCRIP_ID");
        final int _columnIndexOfAlertID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_ID");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_TOKEN");
        final int _columnIndexOfSegmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_SEGMENT");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DESCRIPTION");
        final int _columnIndexOfAlertType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_TYPE");
        final int _columnIndexOfAlertValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_VALUE");
        final int _columnIndexOfValidUpto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "VALID_UPTO");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREATED_DATE");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "UPDATED_DATE");
        final int _columnIndexOfTriggerDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "TRIGGER_DATE");
        final int _columnIndexOfIsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_SYNC");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_ACTIVE");
        final int _columnIndexOfIsPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_PAUSED");
        final int _columnIndexOfIsTrigger = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_TRIGGER");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FREQUENCY");
        final int _columnIndexOfMarketValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "MARKET_VALUE");
        final int _columnIndexOfStatusName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_NAME");
        final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_ID");
        final int _columnIndexOfAlertMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_MESSAGE");
        final int _columnIndexOfAlertRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_REMARK");
        final int _columnIndexOfAlertExchange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_EXCHANGE");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final int _columnIndexOfSearchDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SEARCH_DES");
        final CgAlertEntity _result;
        // Because of LIMIT 1, one step is enough to read the whole result.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpCloudId;
          // The cloud id read back here matches the bound argument, since the WHERE clause filters
          // on it.
          _tmpCloudId = (int) (_stmt.getLong(_columnIndexOfCloudId));
          final int _tmpScripId;
          _tmpScripId = (int) (_stmt.getLong(_columnIndexOfScripId));
          final String _tmpAlertID;
          if (_stmt.isNull(_columnIndexOfAlertID)) {
            _tmpAlertID = null;
          } else {
            _tmpAlertID = _stmt.getText(_columnIndexOfAlertID);
          }
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final String _tmpSegmentId;
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null;
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpAlertType;
          if (_stmt.isNull(_columnIndexOfAlertType)) {
            _tmpAlertType = null;
          } else {
            _tmpAlertType = _stmt.getText(_columnIndexOfAlertType);
          }
          final String _tmpAlertValue;
          if (_stmt.isNull(_columnIndexOfAlertValue)) {
            _tmpAlertValue = null;
          } else {
            _tmpAlertValue = _stmt.getText(_columnIndexOfAlertValue);
          }
          final long _tmpValidUpto;
          _tmpValidUpto = _stmt.getLong(_columnIndexOfValidUpto);
          final long _tmpCreatedDate;
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate);
          final long _tmpUpdatedDate;
          _tmpUpdatedDate = _stmt.getLong(_columnIndexOfUpdatedDate);
          final long _tmpTriggerDate;
          _tmpTriggerDate = _stmt.getLong(_columnIndexOfTriggerDate);
          final boolean _tmpIsSync;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSync));
          _tmpIsSync = _tmp != 0;
          final boolean _tmpIsActive;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp_1 != 0;
          final boolean _tmpIsPaused;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPaused));
          _tmpIsPaused = _tmp_2 != 0;
          final boolean _tmpIsTrigger;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsTrigger));
          _tmpIsTrigger = _tmp_3 != 0;
          final String _tmpFrequency;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = _stmt.getText(_columnIndexOfFrequency);
          }
          final String _tmpMarketValue;
          if (_stmt.isNull(_columnIndexOfMarketValue)) {
            _tmpMarketValue = null;
          } else {
            _tmpMarketValue = _stmt.getText(_columnIndexOfMarketValue);
          }
          final String _tmpStatusName;
          if (_stmt.isNull(_columnIndexOfStatusName)) {
            _tmpStatusName = null;
          } else {
            _tmpStatusName = _stmt.getText(_columnIndexOfStatusName);
          }
          final int _tmpStatusId;
          _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
          final String _tmpAlertMessage;
          if (_stmt.isNull(_columnIndexOfAlertMessage)) {
            _tmpAlertMessage = null;
          } else {
            _tmpAlertMessage = _stmt.getText(_columnIndexOfAlertMessage);
          }
          final String _tmpAlertRemark;
          if (_stmt.isNull(_columnIndexOfAlertRemark)) {
            _tmpAlertRemark = null;
          } else {
            _tmpAlertRemark = _stmt.getText(_columnIndexOfAlertRemark);
          }
          final String _tmpAlertExchange;
          if (_stmt.isNull(_columnIndexOfAlertExchange)) {
            _tmpAlertExchange = null;
          } else {
            _tmpAlertExchange = _stmt.getText(_columnIndexOfAlertExchange);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            // USER_ID is read back as stored, which may differ in case from the argument because
            // of LIKE matching.
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpSearchDescription;
          if (_stmt.isNull(_columnIndexOfSearchDescription)) {
            _tmpSearchDescription = null;
          } else {
            _tmpSearchDescription = _stmt.getText(_columnIndexOfSearchDescription);
          }
          _result = new CgAlertEntity();
          _result.setId(_tmpId);
          _result.setCloudId(_tmpCloudId);
          _result.setScripId(_tmpScripId);
          _result.setAlertID(_tmpAlertID);
          _result.setToken(_tmpToken);
          _result.setSegmentId(_tmpSegmentId);
          _result.setDescription(_tmpDescription);
          _result.setAlertType(_tmpAlertType);
          _result.setAlertValue(_tmpAlertValue);
          _result.setValidUpto(_tmpValidUpto);
          _result.setCreatedDate(_tmpCreatedDate);
          _result.setUpdatedDate(_tmpUpdatedDate);
          _result.setTriggerDate(_tmpTriggerDate);
          _result.setSync(_tmpIsSync);
          _result.setActive(_tmpIsActive);
          _result.setPaused(_tmpIsPaused);
          _result.setTrigger(_tmpIsTrigger);
          _result.setFrequency(_tmpFrequency);
          _result.setMarketValue(_tmpMarketValue);
          _result.setStatusName(_tmpStatusName);
          _result.setStatusId(_tmpStatusId);
          _result.setAlertMessage(_tmpAlertMessage);
          _result.setAlertRemark(_tmpAlertRemark);
          _result.setAlertExchange(_tmpAlertExchange);
          _result.setUserId(_tmpUserId);
          _result.setSearchDescription(_tmpSearchDescription);
        } else {
          // No row for this user and cloud id gives null instead of an empty entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns a live list of the user's active alerts. A row qualifies when IS_ACTIVE is 1 and it is
   * either not yet triggered or its FREQUENCY matches CONTINUOUS, so a triggered one-shot alert
   * drops out while a triggered continuous one stays. Rows sharing an ALERT_ID collapse to one,
   * and the list is ordered by UPDATED_DATE, newest value first.
   */
  @Override
  public LiveData<List<CgAlertEntity>> getAllActiveAlertEntity(final String userId) {
    final String _sql = "SELECT * FROM ALERT_TABLE WHERE USER_ID LIKE ? AND IS_ACTIVE = 1 AND (IS_TRIGGER = 0 OR FREQUENCY LIKE 'CONTINUOUS') GROUP BY ALERT_ID ORDER BY UPDATED_DATE DESC";
    // createLiveData registers ALERT_TABLE with the invalidation tracker, with in-transaction
    // false. Room runs the block when the LiveData gains an active observer and again after each
    // change to that table, each time on a connection it provides. Nothing runs during this call
    // itself.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ALERT_TABLE"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The userId is captured by the block, so every re-run binds the same user.
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // Each re-run prepares a new statement, so the column lookups are repeated on every
        // refresh.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfCloudId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CLOUD_ID");
        final int _columnIndexOfScripId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SCRIP_ID");
        final int _columnIndexOfAlertID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_ID");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_TOKEN");
        final int _columnIndexOfSegmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_SEGMENT");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DESCRIPTION");
        final int _columnIndexOfAlertType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_TYPE");
        final int _columnIndexOfAlertValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_VALUE");
        final int _columnIndexOfValidUpto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "VALID_UPTO");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREATED_DATE");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "UPDATED_DATE");
        final int _columnIndexOfTriggerDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "TRIGGER_DATE");
        final int _columnIndexOfIsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_SYNC");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_ACTIVE");
        final int _columnIndexOfIsPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_PAUSED");
        final int _columnIndexOfIsTrigger = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_TRIGGER");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FREQUENCY");
        final int _columnIndexOfMarketValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "MARKET_VALUE");
        final int _columnIndexOfStatusName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_NAME");
        final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_ID");
        final int _columnIndexOfAlertMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_MESSAGE");
        final int _columnIndexOfAlertRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_REMARK");
        final int _columnIndexOfAlertExchange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_EXCHANGE");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final int _columnIndexOfSearchDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SEARCH_DES");
        // Each run builds a new list. A user with no qualifying rows receives an empty list, not
        // null.
        final List<CgAlertEntity> _result = new ArrayList<CgAlertEntity>();
        // Unlike the single-row reads, this loop steps until the cursor is exhausted and maps one
        // entity per row.
        while (_stmt.step()) {
          final CgAlertEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpCloudId;
          _tmpCloudId = (int) (_stmt.getLong(_columnIndexOfCloudId));
          final int _tmpScripId;
          _tmpScripId = (int) (_stmt.getLong(_columnIndexOfScripId));
          final String _tmpAlertID;
          if (_stmt.isNull(_columnIndexOfAlertID)) {
            _tmpAlertID = null;
          } else {
            _tmpAlertID = _stmt.getText(_columnIndexOfAlertID);
          }
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final String _tmpSegmentId;
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null;
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpAlertType;
          if (_stmt.isNull(_columnIndexOfAlertType)) {
            _tmpAlertType = null;
          } else {
            _tmpAlertType = _stmt.getText(_columnIndexOfAlertType);
          }
          final String _tmpAlertValue;
          if (_stmt.isNull(_columnIndexOfAlertValue)) {
            _tmpAlertValue = null;
          } else {
            _tmpAlertValue = _stmt.getText(_columnIndexOfAlertValue);
          }
          final long _tmpValidUpto;
          _tmpValidUpto = _stmt.getLong(_columnIndexOfValidUpto);
          final long _tmpCreatedDate;
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate);
          final long _tmpUpdatedDate;
          _tmpUpdatedDate = _stmt.getLong(_columnIndexOfUpdatedDate);
          final long _tmpTriggerDate;
          _tmpTriggerDate = _stmt.getLong(_columnIndexOfTriggerDate);
          final boolean _tmpIsSync;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSync));
          _tmpIsSync = _tmp != 0;
          final boolean _tmpIsActive;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp_1 != 0;
          final boolean _tmpIsPaused;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPaused));
          _tmpIsPaused = _tmp_2 != 0;
          final boolean _tmpIsTrigger;
          final int _tmp_3;
          // IS_TRIGGER is mapped even though the WHERE clause already filtered on it, since
          // continuous alerts can be returned with either value.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsTrigger));
          _tmpIsTrigger = _tmp_3 != 0;
          final String _tmpFrequency;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = _stmt.getText(_columnIndexOfFrequency);
          }
          final String _tmpMarketValue;
          if (_stmt.isNull(_columnIndexOfMarketValue)) {
            _tmpMarketValue = null;
          } else {
            _tmpMarketValue = _stmt.getText(_columnIndexOfMarketValue);
          }
          final String _tmpStatusName;
          if (_stmt.isNull(_columnIndexOfStatusName)) {
            _tmpStatusName = null;
          } else {
            _tmpStatusName = _stmt.getText(_columnIndexOfStatusName);
          }
          final int _tmpStatusId;
          _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
          final String _tmpAlertMessage;
          if (_stmt.isNull(_columnIndexOfAlertMessage)) {
            _tmpAlertMessage = null;
          } else {
            _tmpAlertMessage = _stmt.getText(_columnIndexOfAlertMessage);
          }
          final String _tmpAlertRemark;
          if (_stmt.isNull(_columnIndexOfAlertRemark)) {
            _tmpAlertRemark = null;
          } else {
            _tmpAlertRemark = _stmt.getText(_columnIndexOfAlertRemark);
          }
          final String _tmpAlertExchange;
          if (_stmt.isNull(_columnIndexOfAlertExchange)) {
            _tmpAlertExchange = null;
          } else {
            _tmpAlertExchange = _stmt.getText(_columnIndexOfAlertExchange);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpSearchDescription;
          if (_stmt.isNull(_columnIndexOfSearchDescription)) {
            _tmpSearchDescription = null;
          } else {
            _tmpSearchDescription = _stmt.getText(_columnIndexOfSearchDescription);
          }
          _item = new CgAlertEntity();
          _item.setId(_tmpId);
          _item.setCloudId(_tmpCloudId);
          _item.setScripId(_tmpScripId);
          _item.setAlertID(_tmpAlertID);
          _item.setToken(_tmpToken);
          _item.setSegmentId(_tmpSegmentId);
          _item.setDescription(_tmpDescription);
          _item.setAlertType(_tmpAlertType);
          _item.setAlertValue(_tmpAlertValue);
          _item.setValidUpto(_tmpValidUpto);
          _item.setCreatedDate(_tmpCreatedDate);
          _item.setUpdatedDate(_tmpUpdatedDate);
          _item.setTriggerDate(_tmpTriggerDate);
          _item.setSync(_tmpIsSync);
          _item.setActive(_tmpIsActive);
          _item.setPaused(_tmpIsPaused);
          _item.setTrigger(_tmpIsTrigger);
          _item.setFrequency(_tmpFrequency);
          _item.setMarketValue(_tmpMarketValue);
          _item.setStatusName(_tmpStatusName);
          _item.setStatusId(_tmpStatusId);
          _item.setAlertMessage(_tmpAlertMessage);
          _item.setAlertRemark(_tmpAlertRemark);
          _item.setAlertExchange(_tmpAlertExchange);
          _item.setUserId(_tmpUserId);
          _item.setSearchDescription(_tmpSearchDescription);
          // Entities are appended in cursor order, so the UPDATED_DATE DESC ordering from SQL is
          // kept in the list.
          _result.add(_item);
        }
        // This list becomes the LiveData's next value after the block finishes.
        return _result;
      } finally {
        // Closing here frees the statement before the next refresh prepares a new one.
        _stmt.close();
      }
    });
  }

  /**
   * Returns a live list of every triggered alert for the user, matched with the same LIKE rule on
   * USER_ID. IS_ACTIVE is not tested, so inactive rows that were triggered also appear.
   */
  @Override
  public LiveData<List<CgAlertEntity>> getAllTriggeredAlertEntities(final String userId) {
    // There is no GROUP BY here, so several rows sharing one ALERT_ID all appear. Ordering is by
    // UPDATED_DATE, newest value first.
    final String _sql = "SELECT * FROM ALERT_TABLE WHERE USER_ID LIKE ? AND IS_TRIGGER = 1 ORDER BY UPDATED_DATE DESC";
    // Like the active list, this re-runs on any ALERT_TABLE change. A single insert or update can
    // therefore refresh all three live lists at once.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ALERT_TABLE"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfCloudId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CLOUD_ID");
        final int _columnIndexOfScripId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SCRIP_ID");
        final int _columnIndexOfAlertID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_ID");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_TOKEN");
        final int _columnIndexOfSegmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_SEGMENT");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DESCRIPTION");
        final int _columnIndexOfAlertType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_TYPE");
        final int _columnIndexOfAlertValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_VALUE");
        final int _columnIndexOfValidUpto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "VALID_UPTO");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREATED_DATE");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "UPDATED_DATE");
        final int _columnIndexOfTriggerDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "TRIGGER_DATE");
        final int _columnIndexOfIsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_SYNC");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_ACTIVE");
        final int _columnIndexOfIsPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_PAUSED");
        final int _columnIndexOfIsTrigger = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_TRIGGER");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FREQUENCY");
        final int _columnIndexOfMarketValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "MARKET_VALUE");
        final int _columnIndexOfStatusName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_NAME");
        final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_ID");
        final int _columnIndexOfAlertMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_MESSAGE");
        final int _columnIndexOfAlertRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_REMARK");
        final int _columnIndexOfAlertExchange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_EXCHANGE");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final int _columnIndexOfSearchDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SEARCH_DES");
        // A fresh empty list is returned when the user has no triggered rows.
        final List<CgAlertEntity> _result = new ArrayList<CgAlertEntity>();
        while (_stmt.step()) {
          final CgAlertEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpCloudId;
          _tmpCloudId = (int) (_stmt.getLong(_columnIndexOfCloudId));
          final int _tmpScripId;
          _tmpScripId = (int) (_stmt.getLong(_columnIndexOfScripId));
          final String _tmpAlertID;
          if (_stmt.isNull(_columnIndexOfAlertID)) {
            _tmpAlertID = null;
          } else {
            _tmpAlertID = _stmt.getText(_columnIndexOfAlertID);
          }
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final String _tmpSegmentId;
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null;
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpAlertType;
          if (_stmt.isNull(_columnIndexOfAlertType)) {
            _tmpAlertType = null;
          } else {
            _tmpAlertType = _stmt.getText(_columnIndexOfAlertType);
          }
          final String _tmpAlertValue;
          if (_stmt.isNull(_columnIndexOfAlertValue)) {
            _tmpAlertValue = null;
          } else {
            _tmpAlertValue = _stmt.getText(_columnIndexOfAlertValue);
          }
          final long _tmpValidUpto;
          _tmpValidUpto = _stmt.getLong(_columnIndexOfValidUpto);
          final long _tmpCreatedDate;
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate);
          final long _tmpUpdatedDate;
          _tmpUpdatedDate = _stmt.getLong(_columnIndexOfUpdatedDate);
          final long _tmpTriggerDate;
          _tmpTriggerDate = _stmt.getLong(_columnIndexOfTriggerDate);
          final boolean _tmpIsSync;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSync));
          _tmpIsSync = _tmp != 0;
          final boolean _tmpIsActive;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp_1 != 0;
          final boolean _tmpIsPaused;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPaused));
          _tmpIsPaused = _tmp_2 != 0;
          final boolean _tmpIsTrigger;
          final int _tmp_3;
          // Every row here has IS_TRIGGER set to 1 because of the WHERE clause, so this flag
          // always maps to true in this query.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsTrigger));
          _tmpIsTrigger = _tmp_3 != 0;
          final String _tmpFrequency;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = _stmt.getText(_columnIndexOfFrequency);
          }
          final String _tmpMarketValue;
          if (_stmt.isNull(_columnIndexOfMarketValue)) {
            _tmpMarketValue = null;
          } else {
            _tmpMarketValue = _stmt.getText(_columnIndexOfMarketValue);
          }
          final String _tmpStatusName;
          if (_stmt.isNull(_columnIndexOfStatusName)) {
            _tmpStatusName = null;
          } else {
            _tmpStatusName = _stmt.getText(_columnIndexOfStatusName);
          }
          final int _tmpStatusId;
          _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
          final String _tmpAlertMessage;
          if (_stmt.isNull(_columnIndexOfAlertMessage)) {
            _tmpAlertMessage = null;
          } else {
            _tmpAlertMessage = _stmt.getText(_columnIndexOfAlertMessage);
          }
          final String _tmpAlertRemark;
          if (_stmt.isNull(_columnIndexOfAlertRemark)) {
            _tmpAlertRemark = null;
          } else {
            _tmpAlertRemark = _stmt.getText(_columnIndexOfAlertRemark);
          }
          final String _tmpAlertExchange;
          if (_stmt.isNull(_columnIndexOfAlertExchange)) {
            _tmpAlertExchange = null;
          } else {
            _tmpAlertExchange = _stmt.getText(_columnIndexOfAlertExchange);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpSearchDescription;
          if (_stmt.isNull(_columnIndexOfSearchDescription)) {
            _tmpSearchDescription = null;
          } else {
            _tmpSearchDescription = _stmt.getText(_columnIndexOfSearchDescription);
          }
          _item = new CgAlertEntity();
          _item.setId(_tmpId);
          _item.setCloudId(_tmpCloudId);
          _item.setScripId(_tmpScripId);
          _item.setAlertID(_tmpAlertID);
          _item.setToken(_tmpToken);
          _item.setSegmentId(_tmpSegmentId);
          _item.setDescription(_tmpDescription);
          _item.setAlertType(_tmpAlertType);
          _item.setAlertValue(_tmpAlertValue);
          _item.setValidUpto(_tmpValidUpto);
          _item.setCreatedDate(_tmpCreatedDate);
          _item.setUpdatedDate(_tmpUpdatedDate);
          _item.setTriggerDate(_tmpTriggerDate);
          _item.setSync(_tmpIsSync);
          _item.setActive(_tmpIsActive);
          _item.setPaused(_tmpIsPaused);
          _item.setTrigger(_tmpIsTrigger);
          _item.setFrequency(_tmpFrequency);
          _item.setMarketValue(_tmpMarketValue);
          _item.setStatusName(_tmpStatusName);
          _item.setStatusId(_tmpStatusId);
          _item.setAlertMessage(_tmpAlertMessage);
          _item.setAlertRemark(_tmpAlertRemark);
          _item.setAlertExchange(_tmpAlertExchange);
          _item.setUserId(_tmpUserId);
          _item.setSearchDescription(_tmpSearchDescription);
          // Rows are appended in SQL order, with the most recently updated first.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns a live list of the user's inactive alerts (IS_ACTIVE = 0), with no grouping, newest
   * UPDATED_DATE first. A row that is both triggered and inactive appears in this list and in the
   * triggered list.
   */
  @Override
  public LiveData<List<CgAlertEntity>> getAllExpiredEntities(final String userId) {
    final String _sql = "SELECT * FROM ALERT_TABLE WHERE USER_ID LIKE ? AND IS_ACTIVE = 0 ORDER BY UPDATED_DATE DESC";
    // Observed the same way as the other live lists: the block runs on activation and after each
    // ALERT_TABLE invalidation.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ALERT_TABLE"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in the other user-filtered queries, a null userId matches no rows and gives an empty
        // list.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfCloudId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CLOUD_ID");
        final int _columnIndexOfScripId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SCRIP_ID");
        final int _columnIndexOfAlertID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_ID");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_TOKEN");
        final int _columnIndexOfSegmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_SEGMENT");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DESCRIPTION");
        final int _columnIndexOfAlertType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_TYPE");
        final int _columnIndexOfAlertValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_VALUE");
        final int _columnIndexOfValidUpto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "VALID_UPTO");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREATED_DATE");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "UPDATED_DATE");
        final int _columnIndexOfTriggerDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "TRIGGER_DATE");
        final int _columnIndexOfIsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_SYNC");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_ACTIVE");
        final int _columnIndexOfIsPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_PAUSED");
        final int _columnIndexOfIsTrigger = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_TRIGGER");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FREQUENCY");
        final int _columnIndexOfMarketValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "MARKET_VALUE");
        final int _columnIndexOfStatusName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_NAME");
        final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_ID");
        final int _columnIndexOfAlertMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_MESSAGE");
        final int _columnIndexOfAlertRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_REMARK");
        final int _columnIndexOfAlertExchange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_EXCHANGE");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final int _columnIndexOfSearchDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SEARCH_DES");
        final List<CgAlertEntity> _result = new ArrayList<CgAlertEntity>();
        while (_stmt.step()) {
          final CgAlertEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpCloudId;
          _tmpCloudId = (int) (_stmt.getLong(_columnIndexOfCloudId));
          final int _tmpScripId;
          _tmpScripId = (int) (_stmt.getLong(_columnIndexOfScripId));
          final String _tmpAlertID;
          if (_stmt.isNull(_columnIndexOfAlertID)) {
            _tmpAlertID = null;
          } else {
            _tmpAlertID = _stmt.getText(_columnIndexOfAlertID);
          }
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final String _tmpSegmentId;
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null;
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpAlertType;
          if (_stmt.isNull(_columnIndexOfAlertType)) {
            _tmpAlertType = null;
          } else {
            _tmpAlertType = _stmt.getText(_columnIndexOfAlertType);
          }
          final String _tmpAlertValue;
          if (_stmt.isNull(_columnIndexOfAlertValue)) {
            _tmpAlertValue = null;
          } else {
            _tmpAlertValue = _stmt.getText(_columnIndexOfAlertValue);
          }
          final long _tmpValidUpto;
          _tmpValidUpto = _stmt.getLong(_columnIndexOfValidUpto);
          final long _tmpCreatedDate;
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate);
          final long _tmpUpdatedDate;
          _tmpUpdatedDate = _stmt.getLong(_columnIndexOfUpdatedDate);
          final long _tmpTriggerDate;
          _tmpTriggerDate = _stmt.getLong(_columnIndexOfTriggerDate);
          final boolean _tmpIsSync;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSync));
          _tmpIsSync = _tmp != 0;
          final boolean _tmpIsActive;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsActive));
          // Every returned row has IS_ACTIVE equal to 0, so this flag always maps to false here.
          _tmpIsActive = _tmp_1 != 0;
          final boolean _tmpIsPaused;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPaused));
          _tmpIsPaused = _tmp_2 != 0;
          final boolean _tmpIsTrigger;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsTrigger));
          _tmpIsTrigger = _tmp_3 != 0;
          final String _tmpFrequency;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = _stmt.getText(_columnIndexOfFrequency);
          }
          final String _tmpMarketValue;
          if (_stmt.isNull(_columnIndexOfMarketValue)) {
            _tmpMarketValue = null;
          } else {
            _tmpMarketValue = _stmt.getText(_columnIndexOfMarketValue);
          }
          final String _tmpStatusName;
          if (_stmt.isNull(_columnIndexOfStatusName)) {
            _tmpStatusName = null;
          } else {
            _tmpStatusName = _stmt.getText(_columnIndexOfStatusName);
          }
          final int _tmpStatusId;
          _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
          final String _tmpAlertMessage;
          if (_stmt.isNull(_columnIndexOfAlertMessage)) {
            _tmpAlertMessage = null;
          } else {
            _tmpAlertMessage = _stmt.getText(_columnIndexOfAlertMessage);
          }
          final String _tmpAlertRemark;
          if (_stmt.isNull(_columnIndexOfAlertRemark)) {
            _tmpAlertRemark = null;
          } else {
            _tmpAlertRemark = _stmt.getText(_columnIndexOfAlertRemark);
          }
          final String _tmpAlertExchange;
          if (_stmt.isNull(_columnIndexOfAlertExchange)) {
            _tmpAlertExchange = null;
          } else {
            _tmpAlertExchange = _stmt.getText(_columnIndexOfAlertExchange);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpSearchDescription;
          if (_stmt.isNull(_columnIndexOfSearchDescription)) {
            _tmpSearchDescription = null;
          } else {
            _tmpSearchDescription = _stmt.getText(_columnIndexOfSearchDescription);
          }
          _item = new CgAlertEntity();
          _item.setId(_tmpId);
          _item.setCloudId(_tmpCloudId);
          _item.setScripId(_tmpScripId);
          _item.setAlertID(_tmpAlertID);
          _item.setToken(_tmpToken);
          _item.setSegmentId(_tmpSegmentId);
          _item.setDescription(_tmpDescription);
          _item.setAlertType(_tmpAlertType);
          _item.setAlertValue(_tmpAlertValue);
          _item.setValidUpto(_tmpValidUpto);
          _item.setCreatedDate(_tmpCreatedDate);
          _item.setUpdatedDate(_tmpUpdatedDate);
          _item.setTriggerDate(_tmpTriggerDate);
          _item.setSync(_tmpIsSync);
          _item.setActive(_tmpIsActive);
          _item.setPaused(_tmpIsPaused);
          _item.setTrigger(_tmpIsTrigger);
          _item.setFrequency(_tmpFrequency);
          _item.setMarketValue(_tmpMarketValue);
          _item.setStatusName(_tmpStatusName);
          _item.setStatusId(_tmpStatusId);
          _item.setAlertMessage(_tmpAlertMessage);
          _item.setAlertRemark(_tmpAlertRemark);
          _item.setAlertExchange(_tmpAlertExchange);
          _item.setUserId(_tmpUserId);
          _item.setSearchDescription(_tmpSearchDescription);
          // Order is preserved from SQL, so the first element is the most recently updated
          // inactive alert.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns the active alerts whose VALID_UPTO is strictly below the given stamp, across all
   * users, since there is no USER_ID filter. For example, with a stamp of 1500, a row with
   * VALID_UPTO 1000 is included and a row with exactly 1500 is not. It is a one-time blocking
   * read, so later changes are not reflected.
   */
  @Override
  public List<CgAlertEntity> getInvalidAlertEntityList(final long currDateTimeStamp) {
    final String _sql = "SELECT * FROM ALERT_TABLE WHERE VALID_UPTO < ? AND IS_ACTIVE = 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The stamp is compared as a raw long, so it has to use the same unit that the insert and
        // update paths stored in VALID_UPTO.
        _stmt.bindLong(_argIndex, currDateTimeStamp);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfCloudId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CLOUD_ID");
        final int _columnIndexOfScripId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SCRIP_ID");
        final int _columnIndexOfAlertID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_ID");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_TOKEN");
        final int _columnIndexOfSegmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "N_SEGMENT");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DESCRIPTION");
        final int _columnIndexOfAlertType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_TYPE");
        final int _columnIndexOfAlertValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_VALUE");
        final int _columnIndexOfValidUpto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "VALID_UPTO");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREATED_DATE");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "UPDATED_DATE");
        final int _columnIndexOfTriggerDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "TRIGGER_DATE");
        final int _columnIndexOfIsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_SYNC");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_ACTIVE");
        final int _columnIndexOfIsPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_PAUSED");
        final int _columnIndexOfIsTrigger = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "IS_TRIGGER");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FREQUENCY");
        final int _columnIndexOfMarketValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "MARKET_VALUE");
        final int _columnIndexOfStatusName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_NAME");
        final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "STATUS_ID");
        final int _columnIndexOfAlertMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_MESSAGE");
        final int _columnIndexOfAlertRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_REMARK");
        final int _columnIndexOfAlertExchange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ALERT_EXCHANGE");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final int _columnIndexOfSearchDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SEARCH_DES");
        // An empty list means no active alert has passed its VALID_UPTO.
        final List<CgAlertEntity> _result = new ArrayList<CgAlertEntity>();
        while (_stmt.step()) {
          final CgAlertEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpCloudId;
          _tmpCloudId = (int) (_stmt.getLong(_columnIndexOfCloudId));
          final int _tmpScripId;
          _tmpScripId = (int) (_stmt.getLong(_columnIndexOfScripId));
          final String _tmpAlertID;
          if (_stmt.isNull(_columnIndexOfAlertID)) {
            _tmpAlertID = null;
          } else {
            _tmpAlertID = _stmt.getText(_columnIndexOfAlertID);
          }
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final String _tmpSegmentId;
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null;
          } else {
            _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpAlertType;
          if (_stmt.isNull(_columnIndexOfAlertType)) {
            _tmpAlertType = null;
          } else {
            _tmpAlertType = _stmt.getText(_columnIndexOfAlertType);
          }
          final String _tmpAlertValue;
          if (_stmt.isNull(_columnIndexOfAlertValue)) {
            _tmpAlertValue = null;
          } else {
            _tmpAlertValue = _stmt.getText(_columnIndexOfAlertValue);
          }
          final long _tmpValidUpto;
          _tmpValidUpto = _stmt.getLong(_columnIndexOfValidUpto);
          final long _tmpCreatedDate;
          _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate);
          final long _tmpUpdatedDate;
          _tmpUpdatedDate = _stmt.getLong(_columnIndexOfUpdatedDate);
          final long _tmpTriggerDate;
          _tmpTriggerDate = _stmt.getLong(_columnIndexOfTriggerDate);
          final boolean _tmpIsSync;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSync));
          _tmpIsSync = _tmp != 0;
          final boolean _tmpIsActive;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsActive));
          // Every returned row has IS_ACTIVE equal to 1, so this maps to true for each entity in
          // the list.
          _tmpIsActive = _tmp_1 != 0;
          final boolean _tmpIsPaused;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPaused));
          _tmpIsPaused = _tmp_2 != 0;
          final boolean _tmpIsTrigger;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsTrigger));
          _tmpIsTrigger = _tmp_3 != 0;
          final String _tmpFrequency;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = _stmt.getText(_columnIndexOfFrequency);
          }
          final String _tmpMarketValue;
          if (_stmt.isNull(_columnIndexOfMarketValue)) {
            _tmpMarketValue = null;
          } else {
            _tmpMarketValue = _stmt.getText(_columnIndexOfMarketValue);
          }
          final String _tmpStatusName;
          if (_stmt.isNull(_columnIndexOfStatusName)) {
            _tmpStatusName = null;
          } else {
            _tmpStatusName = _stmt.getText(_columnIndexOfStatusName);
          }
          final int _tmpStatusId;
          _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
          final String _tmpAlertMessage;
          if (_stmt.isNull(_columnIndexOfAlertMessage)) {
            _tmpAlertMessage = null;
          } else {
            _tmpAlertMessage = _stmt.getText(_columnIndexOfAlertMessage);
          }
          final String _tmpAlertRemark;
          if (_stmt.isNull(_columnIndexOfAlertRemark)) {
            _tmpAlertRemark = null;
          } else {
            _tmpAlertRemark = _stmt.getText(_columnIndexOfAlertRemark);
          }
          final String _tmpAlertExchange;
          if (_stmt.isNull(_columnIndexOfAlertExchange)) {
            _tmpAlertExchange = null;
          } else {
            _tmpAlertExchange = _stmt.getText(_columnIndexOfAlertExchange);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpSearchDescription;
          if (_stmt.isNull(_columnIndexOfSearchDescription)) {
            _tmpSearchDescription = null;
          } else {
            _tmpSearchDescription = _stmt.getText(_columnIndexOfSearchDescription);
          }
          _item = new CgAlertEntity();
          _item.setId(_tmpId);
          _item.setCloudId(_tmpCloudId);
          _item.setScripId(_tmpScripId);
          _item.setAlertID(_tmpAlertID);
          _item.setToken(_tmpToken);
          _item.setSegmentId(_tmpSegmentId);
          _item.setDescription(_tmpDescription);
          _item.setAlertType(_tmpAlertType);
          _item.setAlertValue(_tmpAlertValue);
          _item.setValidUpto(_tmpValidUpto);
          _item.setCreatedDate(_tmpCreatedDate);
          _item.setUpdatedDate(_tmpUpdatedDate);
          _item.setTriggerDate(_tmpTriggerDate);
          _item.setSync(_tmpIsSync);
          _item.setActive(_tmpIsActive);
          _item.setPaused(_tmpIsPaused);
          _item.setTrigger(_tmpIsTrigger);
          _item.setFrequency(_tmpFrequency);
          _item.setMarketValue(_tmpMarketValue);
          _item.setStatusName(_tmpStatusName);
          _item.setStatusId(_tmpStatusId);
          _item.setAlertMessage(_tmpAlertMessage);
          _item.setAlertRemark(_tmpAlertRemark);
          _item.setAlertExchange(_tmpAlertExchange);
          _item.setUserId(_tmpUserId);
          _item.setSearchDescription(_tmpSearchDescription);
          // Each entity keeps its stored ID, so a caller can change flags on these entities and
          // pass the list to updateAlertEntityList to update the same rows.
          _result.add(_item);
        }
        // No ORDER BY is given, so callers should not rely on the order of this list.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
