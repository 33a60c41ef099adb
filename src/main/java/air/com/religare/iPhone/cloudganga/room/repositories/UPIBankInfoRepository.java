/*
 * Keeps a table of UPI bank entries through a DAO taken from the app's Room database, and runs
 * each insert, clear and read as an AsyncTask on the executor from CgUtils.getExecutorType().
 * Inserts and clears are fire-and-forget, while getAllBankList waits for its task's result.
 */
package air.com.religare.iPhone.cloudganga.room.repositories;

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.daos.UPIBanksDao;
import air.com.religare.iPhone.cloudganga.room.entities.UPIBankEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class UPIBankInfoRepository {

    private final UPIBanksDao upiBanksDao;

    public UPIBankInfoRepository(Context appContext) {
        ReligareDynamiRoomDb db = ReligareDynamiRoomDb.getRoomDatabase(appContext);
        this.upiBanksDao = db.upiBanksDao();
    }


    /**
     * The list is passed as the task's single varargs parameter; if scheduling throws, the stack
     * trace is printed and nothing is inserted.
     */
    public void addAllUPIBankList(List<UPIBankEntity> bankInfoList) {
        try {
            AddUPIBankList addUPIBankList = new AddUPIBankList(upiBanksDao);
            addUPIBankList.executeOnExecutor(CgUtils.getExecutorType(), bankInfoList);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    private static class AddUPIBankList extends AsyncTask<Object, Void, Void> {
        UPIBanksDao banksDao;

        public AddUPIBankList(UPIBanksDao banksDao) {
            this.banksDao = banksDao;
        }

        @Override
        protected Void doInBackground(Object... voids) {
            // Only the first parameter is read, and anything that is not a List is skipped, which
            // leaves the table untouched.
            Object vObject = voids[0];
            if (vObject instanceof List<?>) {
                banksDao.insertUPIBankList((List<UPIBankEntity>) vObject);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Runs on the main thread after the background insert returns, including when the
            // parameter was skipped.
            CgUtils.showLog("TAG", "UPIBankList table added.");
            super.onPostExecute(unused);
        }
    }

    public static class clearTradingAccBankInfoTableAsyncTask extends AsyncTask<Void, Void, Void> {
        UPIBanksDao asyncDao;

        public clearTradingAccBankInfoTableAsyncTask(UPIBanksDao dao) {
            this.asyncDao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Exceptions from the DAO clear are printed and swallowed, so the caller gets no sign
            // that the table was left as it was.
            try {
                CgUtils.showLog("TAG", "Clearing TradingAccBankInfo table");
                asyncDao.clearTable();
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            return null;
        }
    }

    public void clearTable() {
        clearTradingAccBankInfoTableAsyncTask clearTradingAccBankInfoTableAsyncTask = new clearTradingAccBankInfoTableAsyncTask(upiBanksDao);
        clearTradingAccBankInfoTableAsyncTask.executeOnExecutor(CgUtils.getExecutorType());
    }

    public static class GetAllBankEntities extends AsyncTask<Void, Void, List<UPIBankEntity>> {
        UPIBanksDao banksDao;

        public GetAllBankEntities(UPIBanksDao banksDao) {
            this.banksDao = banksDao;
        }

        @Override
        protected List<UPIBankEntity> doInBackground(Void... voids) {
            return banksDao.getUPIBankList();
        }
    }

    public List<UPIBankEntity> getAllBankList() {

        try {

            GetAllBankEntities getAllBankEntities = new GetAllBankEntities(upiBanksDao);
            getAllBankEntities.executeOnExecutor(CgUtils.getExecutorType());

            // get() blocks the calling thread until the background query finishes, so a call from
            // the main thread holds it for as long as the query runs.
            return getAllBankEntities.get();

        } catch (Exception exp) {
            // Any failure, including interruption of the wait, falls through to a null return
            // rather than an empty list.
            exp.printStackTrace();
        }

        return null;
    }
}
