/*
 * Declares the app's Room database of eight entity tables at schema version 3 and hands out one
 * shared instance per process through a lazily built, double-checked singleton. Callers get the
 * database from getRoomDatabase and reach each table through its abstract DAO accessor, whose body
 * Room supplies. Writes are meant to go through the shared four-thread executor, because Room
 * rejects queries on the main thread unless told otherwise, and this builder does not tell it
 * otherwise.
 */
package air.com.religare.iPhone.cloudganga.room;

import air.com.religare.iPhone.cloudganga.room.daos.CgAlertDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgLedgerReportDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccBankInfoDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccDepositoryDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccPersonalDao;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingPreferenceDao;
import air.com.religare.iPhone.cloudganga.room.daos.PortfolioCacheDAO;
import air.com.religare.iPhone.cloudganga.room.daos.UPIBanksDao;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgLedgerReportEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.cloudganga.room.entities.PortfolioEntity;
import air.com.religare.iPhone.cloudganga.room.entities.UPIBankEntity;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(
    entities = {
        CgTradingAccPersonalEntity.class,
        CgTradingAccBankInfoEntity.class,
        CgTradingAccDepositoryEntity.class,
        CgTradingPreferenceEntity.class,
        CgLedgerReportEntity.class,
        CgAlertEntity.class,
        UPIBankEntity.class,
        PortfolioEntity.class
    },
    version = 3
)
public abstract class ReligareDynamiRoomDb extends RoomDatabase {

    // Fixed pool size: at most four tasks submitted to the executor run at once, and any extra
    // tasks wait in its queue.
    private static final int NUMBER_OF_THREADS = 4;
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    // Volatile so that a thread that sees a non-null reference also sees the fully built database,
    // which the double-checked locking below relies on.
    private static volatile ReligareDynamiRoomDb INSTANCE;

    public abstract CgTradingAccPersonalDao tradingAccPersonalDao();

    public abstract CgTradingAccBankInfoDao tradingAccBankInfoDao();

    public abstract CgTradingAccDepositoryDao tradingAccDepositoryDao();

    public abstract CgTradingPreferenceDao tradingPreferenceDao();

    public abstract CgLedgerReportDao ledgerReportDao();

    public abstract CgAlertDao alertDao();

    public abstract UPIBanksDao upiBanksDao();

    public abstract PortfolioCacheDAO portFolioCacheDAO();

    public static ReligareDynamiRoomDb getRoomDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (ReligareDynamiRoomDb.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding a short-lived
                    // Activity, and fallbackToDestructiveMigration drops and recreates all tables,
                    // losing their rows, when the version is raised and no migration path is
                    // supplied.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            ReligareDynamiRoomDb.class, "Religare_Dynami_Room_DB")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
