/*
 * Implements the bank account DAO with one reusable insert adapter and one delete statement. Each
 * runs through DBUtil.performBlocking as a blocking write transaction on the calling thread. The
 * adapter binds nine entity fields in the column order of its INSERT and turns null Strings into
 * SQL NULL.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CgTradingAccBankInfoDao_Impl implements CgTradingAccBankInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CgTradingAccBankInfoEntity> __insertAdapterOfCgTradingAccBankInfoEntity;

  public CgTradingAccBankInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCgTradingAccBankInfoEntity = new EntityInsertAdapter<CgTradingAccBankInfoEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CgTradingAccBankInfoEntity entity) {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id; a nonzero id is
        // stored as given, and the insert fails if that id already exists.
        statement.bindLong(1, entity.getId());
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
        // The personal entity id goes into CLIENT_ID as a plain number with no null check, so a 0
        // is stored as 0, unlike the row id.
        statement.bindLong(6, entity.getPersonalEntityId());
        if (entity.getReligareAccountType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getReligareAccountType());
        }
        if (entity.getIfscBankCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getIfscBankCode());
        }
        if (entity.getIsPrimary() == null) {
          statement.bindNull(9);
        } else {
          // IS_PRIMARY_BANK_ACCOUNT holds whatever text the entity carries, not a 0 or 1 integer
          // as a boolean column would.
          statement.bindText(9, entity.getIsPrimary());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `TRADING_ACC_BANK_INFO_TABLE` (`ID`,`C_BANK_NAME`,`C_BANK_ACCOUNT_NUMBER`,`C_BANK_ACCOUNT_TYPE`,`C_MICR_BANK_CODE`,`CLIENT_ID`,`REL_ACCOUNT_TYPE`,`C_IFSC_BANK_CODE`,`IS_PRIMARY_BANK_ACCOUNT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insertTradingAccBankList(final List<CgTradingAccBankInfoEntity> entities) {
    // Runs in a writable transaction, so either the whole list is inserted or, if any row fails,
    // none of it is.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCgTradingAccBankInfoEntity.insert(_connection, entities);
      return null;
    });
  }

  @Override
  public void clearTable() {
    // Deletes every row in one write transaction, and the statement is closed in finally even if
    // step throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM TRADING_ACC_BANK_INFO_TABLE";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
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
