/*
 * Loads the stored trading account personal record and, on request, its related bank and
 * depository rows, and looks up bank rows by account type, all through one personal DAO. Every
 * read runs on a background AsyncTask and is awaited with get(), so the caller blocks and gets
 * null if the wait is interrupted or the task throws. Clearing the table is the one write and is
 * not awaited.
 */
package air.com.religare.iPhone.cloudganga.room.repositories;

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingAccPersonalDao;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Application;
import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class CgTradingAccPersonalRepository {

    private CgTradingAccPersonalDao cgTradingAccPersonalDao;

    public CgTradingAccPersonalRepository(Application application) {
        ReligareDynamiRoomDb db = ReligareDynamiRoomDb.getRoomDatabase(application);
        cgTradingAccPersonalDao = db.tradingAccPersonalDao();
    }

    public void clearTable(){
        new clearTradingAccPersonalTableAsyncTask(cgTradingAccPersonalDao).executeOnExecutor(CgUtils.getExecutorType());
    }

    public static class clearTradingAccPersonalTableAsyncTask extends AsyncTask<Void, Void, Void> {

        CgTradingAccPersonalDao asyncDao;

        public clearTradingAccPersonalTableAsyncTask(CgTradingAccPersonalDao tradingAccPersonalDao) {
            asyncDao = tradingAccPersonalDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            CgUtils.showLog("TAG", "Clearing TradingAccPersonal table");
            asyncDao.clearTable();
            return null;
        }
    }

    /**
     * Get personal entity with a flag of boolean if user wish to get entity with bank and depository
     * detail entities then use shouldAddForeignEntityLists as TRUE ELSE False
     * @return personal entity with Fk entity list if used TRUE in shouldAddForeignEntityLists else null Fk entity lists.
     */
    public CgTradingAccPersonalEntity getPersonalEntityWithDetail(){
        // Both detail getters share GetPersonalEntityWithDetail and differ only in the flag: true
        // here, so the bank and depository lists are filled in before the entity is returned.
        CgTradingAccPersonalEntity retEntity = null;
        try {
            retEntity = new GetPersonalEntityWithDetail(cgTradingAccPersonalDao, true).executeOnExecutor(CgUtils.getExecutorType()).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return retEntity;
    }

    public CgTradingAccPersonalEntity getTradingAccPersonalEntity(){
        CgTradingAccPersonalEntity retEntity = null;
        try {
            // Passes false, so only the first personal row is read and its bank and depository
            // lists are left as the DAO returned them.
            retEntity = new GetPersonalEntityWithDetail(cgTradingAccPersonalDao, false).executeOnExecutor(CgUtils.getExecutorType()).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return retEntity;
    }

    public List<CgTradingAccBankInfoEntity> getBankInfoEntitiesByAccountType(String accountType) {
        List<CgTradingAccBankInfoEntity> retList = null;
        try {
            // The account type is passed straight to the DAO query; an empty result and a null
            // after a failed wait both reach the caller, which must handle each.
            retList = new GetBankInfoEntityByAccountType(cgTradingAccPersonalDao, accountType).executeOnExecutor(CgUtils.getExecutorType()).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return retList;
    }

    public static class GetPersonalEntityWithDetail extends AsyncTask<Void, Void, CgTradingAccPersonalEntity> {

        CgTradingAccPersonalDao asyncPersonalDao;
        boolean shouldAddForeignEntityLists;
        /**
         * Set in doInBackground and returned from it; nothing else reads it.
         */
        CgTradingAccPersonalEntity retEntity;

        public GetPersonalEntityWithDetail(CgTradingAccPersonalDao personalDao, boolean shouldAddForeignEntityLists){
            this.asyncPersonalDao = personalDao;
            this.shouldAddForeignEntityLists = shouldAddForeignEntityLists;
        }

        @Override
        protected CgTradingAccPersonalEntity doInBackground(Void... voids) {

            // Only the first personal row is used, so with several stored rows the others are
            // never read here.
            retEntity = asyncPersonalDao.getFirstPersonalEntity();
            // The null check keeps an empty table from failing: with no personal row the task
            // returns null and skips both child queries.
            if(retEntity!=null && shouldAddForeignEntityLists) {
                // The personal entity's id is used as the client id for both child queries, so the
                // lists hold the rows keyed to that record.
                retEntity.setCgTradingAccBankInfoEntityList(asyncPersonalDao.getAllBanksDetailByClientId(retEntity.getId()));
                retEntity.setCgTradingAccDepositoryEntityList(asyncPersonalDao.getAllDepositByClientId(retEntity.getId()));
            }
            return retEntity;
        }
    }

    public static class GetBankInfoEntityByAccountType extends AsyncTask<Void, Void, List<CgTradingAccBankInfoEntity>> {

        CgTradingAccPersonalDao asyncPersonalDao;
        String religareAccountType;

        public GetBankInfoEntityByAccountType(CgTradingAccPersonalDao personalDao, String religareAccountType){
            this.asyncPersonalDao = personalDao;
            this.religareAccountType = religareAccountType;
        }

        @Override
        protected List<CgTradingAccBankInfoEntity> doInBackground(Void... voids) {
            return asyncPersonalDao.getBankDetailsByAccountType(religareAccountType);
        }
    }


}
