/*
 * Room data-access code that writes trading-account depository rows to
 * TRADING_ACC_DEPOSITORY_TABLE. The constructor builds one insert adapter that maps each entity's
 * fields onto an INSERT OR REPLACE statement. clearTable deletes every row, and
 * insertTradingAccDepositoryList passes the whole list to that adapter. Both methods run through
 * DBUtil.performBlocking on the shared RoomDatabase as write work inside a transaction.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CgTradingAccDepositoryDao_Impl implements CgTradingAccDepositoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CgTradingAccDepositoryEntity> __insertAdapterOfCgTradingAccDepositoryEntity;

  public CgTradingAccDepositoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCgTradingAccDepositoryEntity = new EntityInsertAdapter<CgTradingAccDepositoryEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CgTradingAccDepositoryEntity entity) {
        // The id is bound at position 1 into nullif(?, 0), so an id of 0 is stored as NULL rather
        // than 0.
        statement.bindLong(1, entity.getId());
        // Each nullable text field is bound as SQL NULL when absent and as text otherwise;
        // positions 2 to 9 must stay in the same order as the column list in createQuery.
        if (entity.getDpId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDpId());
        }
        if (entity.getDpCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDpCode());
        }
        if (entity.getDpName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDpName());
        }
        if (entity.getDpPOA() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDpPOA());
        }
        if (entity.getDpDefault() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDpDefault());
        }
        if (entity.getIsDpBlocked() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getIsDpBlocked());
        }
        if (entity.getIsBankInvest() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getIsBankInvest());
        }
        if (entity.getIsDDPI() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getIsDDPI());
        }
        // Position 10 fills CLIENT_ID with the id of the owning personal entity, which is the key
        // that CgTradingAccPersonalDao.getAllDepositByClientId filters on.
        statement.bindLong(10, entity.getTradingAccPersonalEntityId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key replaces the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `TRADING_ACC_DEPOSITORY_TABLE` (`ID`,`C_DP_ID`,`C_DP_CODE`,`C_DP_NAME`,`C_POWEROFATTORNEY`,`C_DEFAULT`,`IS_DP_BLOCKED`,`IS_BANK_INVEST`,`IS_DDPI`,`CLIENT_ID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void clearTable() {
    // The arguments mark this as a write (not read-only) run inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM TRADING_ACC_DEPOSITORY_TABLE";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; the finally block closes the statement even if the step
        // throws.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertTradingAccDepositoryList(
      final List<CgTradingAccDepositoryEntity> cgTradingAccDepositoryEntityList) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // All entities go in within one transaction, and an empty list inserts nothing.
      __insertAdapterOfCgTradingAccDepositoryEntity.insert(_connection, cgTradingAccDepositoryEntityList);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column binds as a long or as text.
    return Collections.emptyList();
  }
}
