/*
 * Implements PortfolioCacheDAO over the RoomDatabase in __db, storing each PortfolioEntity as
 * three text columns: TIME_STAMP, USER_ID and PORT_DATA. Inserts go through one adapter built in
 * the constructor, which replaces any row clashing on a key. Both reads run the same SELECT * and
 * copy rows the same way. getCacheData wraps the query in LiveData that reruns when
 * PORTFOLIO_CACHE changes, while getOneTimeCacheData blocks and returns the rows once. clearTable
 * and insertData also block the caller and run inside a transaction.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.PortfolioEntity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PortfolioCacheDAO_Impl implements PortfolioCacheDAO {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PortfolioEntity> __insertAdapterOfPortfolioEntity;

  public PortfolioCacheDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds no id, so which row a new entry replaces depends only on the key columns
    // declared for the table.
    this.__insertAdapterOfPortfolioEntity = new EntityInsertAdapter<PortfolioEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final PortfolioEntity entity) {
        // Positions 1 to 3 follow the column list in createQuery; null fields are stored as SQL
        // NULL.
        if (entity.getTimestamp() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTimestamp());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getCacheData() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCacheData());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes a row that clashes on a unique or primary key and inserts this one,
        // so at most one row per key survives.
        return "INSERT OR REPLACE INTO `PORTFOLIO_CACHE` (`TIME_STAMP`,`USER_ID`,`PORT_DATA`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public void clearTable() {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // Deletes every cached row regardless of USER_ID.
      final String _sql = "DELETE FROM PORTFOLIO_CACHE";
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
  public LiveData<List<PortfolioEntity>> getCacheData() {
    final String _sql = "SELECT * FROM PORTFOLIO_CACHE";
    // The tracker watches PORTFOLIO_CACHE and reruns this block, outside a transaction, when the
    // table changes while the LiveData is observed; the table name must match the one in the SQL,
    // or updates would be missed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"PORTFOLIO_CACHE"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once per run; a missing column throws.
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "TIME_STAMP");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final int _columnIndexOfCacheData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PORT_DATA");
        final List<PortfolioEntity> _result = new ArrayList<PortfolioEntity>();
        // An empty table yields an empty list, not null.
        while (_stmt.step()) {
          final PortfolioEntity _item;
          _item = new PortfolioEntity();
          final String _tmpTimestamp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp);
          }
          _item.setTimestamp(_tmpTimestamp);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpCacheData;
          if (_stmt.isNull(_columnIndexOfCacheData)) {
            _tmpCacheData = null;
          } else {
            _tmpCacheData = _stmt.getText(_columnIndexOfCacheData);
          }
          _item.setCacheData(_tmpCacheData);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<PortfolioEntity> getOneTimeCacheData() {
    final String _sql = "SELECT * FROM PORTFOLIO_CACHE";
    // Unlike getCacheData, this reads once on the calling thread, read-only and outside a
    // transaction, and doesn't follow later changes.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "TIME_STAMP");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "USER_ID");
        final int _columnIndexOfCacheData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PORT_DATA");
        final List<PortfolioEntity> _result = new ArrayList<PortfolioEntity>();
        while (_stmt.step()) {
          final PortfolioEntity _item;
          _item = new PortfolioEntity();
          final String _tmpTimestamp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp);
          }
          _item.setTimestamp(_tmpTimestamp);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpCacheData;
          if (_stmt.isNull(_columnIndexOfCacheData)) {
            _tmpCacheData = null;
          } else {
            _tmpCacheData = _stmt.getText(_columnIndexOfCacheData);
          }
          _item.setCacheData(_tmpCacheData);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertData(final PortfolioEntity portfolioEntity) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // Runs inside a transaction; an existing row with a clashing key is replaced rather than
      // causing an error.
      __insertAdapterOfPortfolioEntity.insert(_connection, portfolioEntity);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty since all three columns are plain Strings.
    return Collections.emptyList();
  }
}
