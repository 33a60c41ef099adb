/*
 * Empties the trading account depository table through its DAO, running the delete on a background
 * AsyncTask on the executor from CgUtils.getExecutorType().
 */
package air.com.religare.iPhone.cloudganga.room.repositories;

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccDepositoryDao;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Application;
import android.os.AsyncTask;

public class CgTradingAccDepositoryRepository {

    private CgTradingAccDepositoryDao cgTradingAccDepositoryDao;

    public CgTradingAccDepositoryRepository(Application application) {
        ReligareDynamiRoomDb db = ReligareDynamiRoomDb.getRoomDatabase(application);
        cgTradingAccDepositoryDao = db.tradingAccDepositoryDao();
    }

    public void clearTable(){
        // Returns without waiting for the delete and gives no completion signal, so code that
        // needs the table empty must not assume it is once this call returns.
        new clearTradingAccDepositoryTableAsyncTask(cgTradingAccDepositoryDao).executeOnExecutor(CgUtils.getExecutorType());
    }

    public static class clearTradingAccDepositoryTableAsyncTask extends AsyncTask<Void, Void, Void> {

        CgTradingAccDepositoryDao asyncDao;

        public clearTradingAccDepositoryTableAsyncTask(CgTradingAccDepositoryDao tradingAccDepositoryDao) {
            asyncDao = tradingAccDepositoryDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            CgUtils.showLog("TAG", "Clearing TradingAccDepository table");
            // The log line runs first, so it is written even if the delete itself fails.
            asyncDao.clearTable();
            return null;
        }
    }
}
