/*
 * Reads and writes the portfolio_data cache behind PortfolioDataDao. The two writers differ:
 * insert uses one INSERT OR REPLACE statement, while the upsert tries a plain INSERT and falls
 * back to an UPDATE keyed on year, so the row is changed in place rather than deleted and added
 * again. Each write takes a writable connection inside a transaction, and the one-shot read takes
 * a read-only one. All nine Flow readers share __observeRow and differ only in their SQL, and all
 * three adapters bind through __bindAllColumns, so the column order in every SQL string must match
 * that binder.
 */
package air.com.religare.iPhone.mvvm.data.local.dao;

import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-style data access for portfolio_data. Suspend calls run on Room's connection pool; the Flow
 * readers run their query again whenever portfolio_data changes. Every reader maps rows through one
 * converter that looks each column up by name, so the single-segment queries fill only the column
 * they select and leave the other fields null.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class PortfolioDataDao_Impl implements PortfolioDataDao {
  // Every method runs its SQL on connections this database hands out.
  private final RoomDatabase __db;

  // Used only by insert.
  private final EntityInsertAdapter<PortfolioCacheData> __insertAdapterOfPortfolioCacheData;

  // Used only by insertOrUpdateOverviewCacheData; it pairs an insert adapter with an update
  // adapter.
  private final EntityUpsertAdapter<PortfolioCacheData> __upsertAdapterOfPortfolioCacheData;

  public PortfolioDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPortfolioCacheData = new EntityInsertAdapter<PortfolioCacheData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes the row with the same year before inserting, so a repeat insert
        // overwrites instead of failing.
        return "INSERT OR REPLACE INTO `portfolio_data` (`userId`,`year`,`summary`,`overview`,`EQ`,`DE`,`CU`,`CO`,`MF`,`timeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PortfolioCacheData entity) {
        __bindAllColumns(statement, entity);
      }
    };
    this.__upsertAdapterOfPortfolioCacheData = new EntityUpsertAdapter<PortfolioCacheData>(new EntityInsertAdapter<PortfolioCacheData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT: a clash on year throws, and the upsert adapter then runs the update
        // below instead.
        return "INSERT INTO `portfolio_data` (`userId`,`year`,`summary`,`overview`,`EQ`,`DE`,`CU`,`CO`,`MF`,`timeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PortfolioCacheData entity) {
        __bindAllColumns(statement, entity);
      }
    }, new EntityDeleteOrUpdateAdapter<PortfolioCacheData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // year is both set and matched, and the same value is bound at placeholders 2 and 11, so
        // an update never changes the key of the row it targets.
        return "UPDATE `portfolio_data` SET `userId` = ?,`year` = ?,`summary` = ?,`overview` = ?,`EQ` = ?,`DE` = ?,`CU` = ?,`CO` = ?,`MF` = ?,`timeStamp` = ? WHERE `year` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PortfolioCacheData entity) {
        __bindAllColumns(statement, entity);
        // The eleventh placeholder is the primary key of the row being updated.
        statement.bindText(11, entity.getYear());
      }
    });
  }

  /**
   * Binds the ten columns in table order. userId and year are never null; a null text or
   * timestamp is stored as SQL NULL.
   */
  private static void __bindAllColumns(@NonNull final SQLiteStatement statement,
      @NonNull final PortfolioCacheData entity) {
    // userId and year are bound with bindText and no null check, so both are taken as non-null;
    // the placeholder order here must match the column list in each SQL string.
    statement.bindText(1, entity.getUserId());
    statement.bindText(2, entity.getYear());
    __bindNullableText(statement, 3, entity.getSummary());
    __bindNullableText(statement, 4, entity.getOverview());
    __bindNullableText(statement, 5, entity.getEQ());
    __bindNullableText(statement, 6, entity.getDE());
    __bindNullableText(statement, 7, entity.getCU());
    __bindNullableText(statement, 8, entity.getCO());
    __bindNullableText(statement, 9, entity.getMF());
    // The timestamp is a boxed Long, so its null case is handled apart from the text columns and
    // it is unboxed only when set.
    if (entity.getTimeStamp() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getTimeStamp());
    }
  }

  private static void __bindNullableText(@NonNull final SQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindText(index, value);
    }
  }

  @Override
  public Object insert(final PortfolioCacheData portfolioCacheData,
      final Continuation<? super Unit> $completion) {
    // A null entity fails at once, before any connection is taken.
    if (portfolioCacheData == null) throw new NullPointerException();
    // false, true: a writable connection inside a transaction, so a write that throws leaves the
    // table as it was.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPortfolioCacheData.insert(_connection, portfolioCacheData);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertOrUpdateOverviewCacheData(final PortfolioCacheData portfolioCacheData,
      final Continuation<? super Unit> $completion) {
    if (portfolioCacheData == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // When the year is already stored, the clash sends this entity to the update, which
      // overwrites summary, overview, every segment and timeStamp with its values, nulls included.
      __upsertAdapterOfPortfolioCacheData.upsert(_connection, portfolioCacheData);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getLastUpdatedTimestamp(final String year,
      final Continuation<? super Long> $completion) {
    final String _sql = "SELECT timeStamp FROM portfolio_data  WHERE year = ?";
    // true, false: a read-only connection and no transaction, since a single SELECT needs none.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (year == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, year);
        }
        // No row and a row with a NULL timestamp both give null.
        final Long _result;
        // A false step() means no row matched; only the first row is read, and with year as the
        // key there is at most one.
        if (_stmt.step() && !_stmt.isNull(0)) {
          _result = _stmt.getLong(0);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<PortfolioCacheData> getDashboardPortfolioData(final String year,
      final String clientId) {
    // Only summary and overview are selected, so EQ, DE, CU, CO, MF and timeStamp come back null
    // in the emitted object.
    return __observeRow("SELECT year, userId, summary, overview FROM portfolio_data WHERE year = ? AND userId = ?", year, clientId);
  }

  @Override
  public Flow<PortfolioCacheData> getOverViewPortfolioData(final String year,
      final String clientId) {
    return __observeRow("SELECT year, userId, overview FROM portfolio_data WHERE year = ? AND userId = ?", year, clientId);
  }

  @Override
  public Flow<PortfolioCacheData> getCUSegmentPortfolio(final String year, final String clientId) {
    return __observeRow("SELECT year, userId, cu FROM portfolio_data WHERE year = ? AND userId = ?", year, clientId);
  }

  @Override
  public Flow<PortfolioCacheData> getEQSegmentPortfolio(final String year, final String clientId) {
    return __observeRow("SELECT year, userId, eq FROM portfolio_data WHERE year = ? AND userId = ?", year, clientId);
  }

  @Override
  public Flow<PortfolioCacheData> getDESegmentPortfolio(final String year, final String clientId) {
    return __observeRow("SELECT year, userId, de FROM portfolio_data WHERE year = ? AND userId = ?", year, clientId);
  }

  @Override
  public Flow<PortfolioCacheData> getCOSegmentPortfolio(final String year, final String clientId) {
    return __observeRow("SELECT year, userId, co FROM portfolio_data WHERE year = ? AND userId = ?", year, clientId);
  }

  @Override
  public Flow<PortfolioCacheData> getMFSegmentPortfolio(final String year, final String clientId) {
    return __observeRow("SELECT year, userId, mf FROM portfolio_data WHERE year = ? AND userId = ?", year, clientId);
  }

  @Override
  public Flow<PortfolioCacheData> getYearWisePortfolio(final String year, final String clientId) {
    // This is the only reader whose result has timeStamp set, because none of the others selects
    // it.
    return __observeRow("SELECT * FROM portfolio_data WHERE year = ? AND userId = ?", year, clientId);
  }

  @Override
  public Object clearPortfolio(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM portfolio_data";
    // This is a write like the inserts, so every open Flow on portfolio_data runs again, finds no
    // row and emits null.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // DELETE returns no result rows, so one step runs it to completion.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * One row for (year, userId), read again on every change to portfolio_data. The flow emits null
   * while no row matches.
   */
  private Flow<PortfolioCacheData> __observeRow(final String _sql, final String year,
      final String clientId) {
    // false means no transaction. The table list tells Room which changes trigger a rerun, so
    // writes to other tables do not wake these flows.
    return FlowUtil.createFlow(__db, false, new String[] {"portfolio_data"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (year == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, year);
        }
        _argIndex = 2;
        if (clientId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, clientId);
        }
        final PortfolioCacheData _result;
        // Only the first match is mapped; any later rows are ignored.
        if (_stmt.step()) {
          _result = __entityStatementConverter_PortfolioCacheData(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Maps the current row. A column the query did not select gives null for its field. SQLite names
   * a selected column as the table declares it, so "cu" in a query is found as CU here.
   */
  @NonNull
  private static PortfolioCacheData __entityStatementConverter_PortfolioCacheData(
      @NonNull final SQLiteStatement statement) {
    // Indexes are looked up by name on every mapping, and a column the query left out gives -1.
    final int _columnIndexOfUserId = SQLiteStatementUtil.columnIndexOf(statement, "userId");
    final int _columnIndexOfYear = SQLiteStatementUtil.columnIndexOf(statement, "year");
    final int _columnIndexOfTimeStamp = SQLiteStatementUtil.columnIndexOf(statement, "timeStamp");
    final String _tmpUserId = __readText(statement, _columnIndexOfUserId);
    final String _tmpYear = __readText(statement, _columnIndexOfYear);
    final Long _tmpTimeStamp;
    // The -1 check comes first so that isNull is asked only about an index the query returned.
    if (_columnIndexOfTimeStamp == -1 || statement.isNull(_columnIndexOfTimeStamp)) {
      _tmpTimeStamp = null;
    } else {
      _tmpTimeStamp = statement.getLong(_columnIndexOfTimeStamp);
    }
    return new PortfolioCacheData(_tmpUserId, _tmpYear,
        __readText(statement, SQLiteStatementUtil.columnIndexOf(statement, "summary")),
        __readText(statement, SQLiteStatementUtil.columnIndexOf(statement, "overview")),
        __readText(statement, SQLiteStatementUtil.columnIndexOf(statement, "EQ")),
        __readText(statement, SQLiteStatementUtil.columnIndexOf(statement, "DE")),
        __readText(statement, SQLiteStatementUtil.columnIndexOf(statement, "CU")),
        __readText(statement, SQLiteStatementUtil.columnIndexOf(statement, "CO")),
        __readText(statement, SQLiteStatementUtil.columnIndexOf(statement, "MF")),
        _tmpTimeStamp);
  }

  private static String __readText(@NonNull final SQLiteStatement statement, final int index) {
    // This handles both an unselected column (-1) and a stored NULL. For example,
    // getCUSegmentPortfolio yields a null summary because summary has index -1 there.
    if (index == -1 || statement.isNull(index)) {
      return null;
    }
    return statement.getText(index);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is plain text or a long.
    return Collections.emptyList();
  }
}
