/*
 * Clears the trading account bank info table through its DAO, doing the delete on a background
 * AsyncTask started on the executor from CgUtils.getExecutorType().
 */
package air.com.religare.iPhone.cloudganga.room.repositories;

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccBankInfoDao;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Application;
import android.os.AsyncTask;

public class CgTradingAccBankInfoRepository {

    private CgTradingAccBankInfoDao cgTradingAccBankInfoDao;

    public CgTradingAccBankInfoRepository(Application application) {
        ReligareDynamiRoomDb db = ReligareDynamiRoomDb.getRoomDatabase(application);
        cgTradingAccBankInfoDao = db.tradingAccBankInfoDao();
    }

    public void clearTable(){
        // Fire-and-forget: the method returns before the table is emptied and gives the caller no
        // way to learn when or whether the delete finished.
        new clearTradingAccBankInfoTableAsyncTask(cgTradingAccBankInfoDao).executeOnExecutor(CgUtils.getExecutorType());
    }

    public static class clearTradingAccBankInfoTableAsyncTask extends AsyncTask<Void, Void, Void> {

        CgTradingAccBankInfoDao asyncDao;

        public clearTradingAccBankInfoTableAsyncTask(CgTradingAccBankInfoDao tradingAccBankInfoDao) {
            asyncDao = tradingAccBankInfoDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Logs before deleting, so the message appears even if clearTable then fails.
            CgUtils.showLog("TAG", "Clearing TradingAccBankInfo table");
            asyncDao.clearTable();
            return null;
        }
    }

}
