/*
 * Reads and writes trading preference rows through one DAO, running every query on an AsyncTask
 * started on the executor from CgUtils.getExecutorType(). Reads wait on get(), so the caller
 * blocks and receives null if the wait is interrupted or the task throws; clearing, inserting and
 * updating return without waiting. The exchange lookup first turns a segment label into one of
 * four exchange-name arrays from CgUtils and passes that array with the exchange type to the DAO.
 * Inserts and updates share one task that picks the DAO call from the runtime type of its
 * argument.
 */
package air.com.religare.iPhone.cloudganga.room.repositories;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingPreferenceDao;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class CgTradingPreferenceRepository {

    private CgTradingPreferenceDao tradingPreferenceDao;

    public CgTradingPreferenceRepository(Application application) {
        ReligareDynamiRoomDb db = ReligareDynamiRoomDb.getRoomDatabase(application);
        tradingPreferenceDao = db.tradingPreferenceDao();

        CgTradingPreferenceEntity entity = new CgTradingPreferenceEntity();
    }

    public void clearTradingPreferencesTable(){
        new ClearCgTradingPreferenceTable(tradingPreferenceDao).executeOnExecutor(CgUtils.getExecutorType());
    }

    public List<CgTradingPreferenceEntity> getAllTradingPreferenceEntities(){
        List<CgTradingPreferenceEntity> tradingPreferenceEntityList = null;
        try {
            // A null userId tells GetTradingPreferenceEntities to load every row instead of
            // filtering by user.
            tradingPreferenceEntityList = new GetTradingPreferenceEntities(tradingPreferenceDao, null).executeOnExecutor(CgUtils.getExecutorType()).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return tradingPreferenceEntityList;
    }

    public List<CgTradingPreferenceEntity> getAllTradingPreferenceEntitiesByUserId(String userId){
        List<CgTradingPreferenceEntity> tradingPreferenceEntityList = null;
        try {
            tradingPreferenceEntityList = new GetTradingPreferenceEntities(tradingPreferenceDao, userId).executeOnExecutor(CgUtils.getExecutorType()).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return tradingPreferenceEntityList;
    }

    public CgTradingPreferenceEntity getTradingPreferenceEntityByExchange(Context activityContext, String exchangeSegment, String exchnageType){
        CgTradingPreferenceEntity tradingPreferenceEntity = null;
        //Getting exchnage acceptable name from resources
        String arrExchange[];
        // The segment is matched against localized string resources, so the caller must pass the
        // same resource text; exchangeSegment must not be null because equals is called on it.
        if (exchangeSegment.equals(activityContext.getResources().getString(R.string.str_equity))) {
            arrExchange = CgUtils.arrEquityCash;
        } else if (exchangeSegment.equals(activityContext.getResources().getString(R.string.str_derivatives))) {
            arrExchange = CgUtils.arrEquityFutOpt;
        } else if (exchangeSegment.equals(activityContext.getResources().getString(R.string.str_commodity))) {
            arrExchange = CgUtils.arrCommodityFut;
        } else {
            // Any label matching none of the three, including an unknown one, selects the currency
            // futures and options array.
            arrExchange = CgUtils.arrCurrencyFutOpt;
        }

        try {
            // Extra executeOnExecutor arguments reach doInBackground as an Object array, so the
            // order here must stay array first, exchange type second to match the casts there.
            tradingPreferenceEntity = new GetTradingPreferenceEntitiesByExchange(tradingPreferenceDao).executeOnExecutor(CgUtils.getExecutorType(), arrExchange, exchnageType).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return tradingPreferenceEntity;
    }

    public void insertTradingPreferencesList(List<CgTradingPreferenceEntity> tradingPreferenceEntities){
        // Passing a List routes the task to the DAO list insert.
        new InsertOrUpdateTradingPreference(tradingPreferenceDao).executeOnExecutor(CgUtils.getExecutorType(), tradingPreferenceEntities);
    }

    public void updateTradingPreference(CgTradingPreferenceEntity tradingPreferenceEntity){
        // Passing a single entity routes the same task to the DAO update, so this method never
        // inserts a new row.
        new InsertOrUpdateTradingPreference(tradingPreferenceDao).executeOnExecutor(CgUtils.getExecutorType(), tradingPreferenceEntity);
    }

    private static class GetTradingPreferenceEntitiesByExchange extends AsyncTask<Object, Void, CgTradingPreferenceEntity>{

        CgTradingPreferenceDao asyncDao;

        public GetTradingPreferenceEntitiesByExchange(CgTradingPreferenceDao asyncDao) {
            this.asyncDao = asyncDao;
        }

        @Override
        protected CgTradingPreferenceEntity doInBackground(Object... params) {
            // Casts params[0] to String[] and params[1] to String; a call with a different order
            // or types fails here with ClassCastException.
            return asyncDao.getTradingPreferenceEntityByExchange((String[]) params[0], (String) params[1]);
        }
    }

    private static class GetTradingPreferenceEntities extends AsyncTask<String, Void, List<CgTradingPreferenceEntity>>{

        CgTradingPreferenceDao asyncDao;
        String userId;

        public GetTradingPreferenceEntities(CgTradingPreferenceDao asyncDao, String userId) {
            this.asyncDao = asyncDao;
            this.userId = userId;
        }

        @Override
        protected List<CgTradingPreferenceEntity> doInBackground(String... params) {
            // The String varargs are ignored; only the userId given to the constructor decides
            // whether all rows or one user's rows are returned.
            if(userId == null){
                return asyncDao.getAllTradingPreferenceEntities();
            }
            return asyncDao.getAllTradingPreferenceEntitiesByUserId(userId);
        }
    }

    private static class ClearCgTradingPreferenceTable extends AsyncTask<Void, Void, Void>{

        CgTradingPreferenceDao asyncDao;

        public ClearCgTradingPreferenceTable(CgTradingPreferenceDao asyncDao) {
            this.asyncDao = asyncDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            asyncDao.clearTable();
            return null;
        }
    }

    private static class InsertOrUpdateTradingPreference extends AsyncTask<Object, Void, Void>{

        CgTradingPreferenceDao asyncDao;

        public InsertOrUpdateTradingPreference(CgTradingPreferenceDao asyncDao) {
            this.asyncDao = asyncDao;
        }

        @Override
        protected Void doInBackground(Object... objects) {
            // Only the first argument is read; a List goes to the bulk insert, a single entity to
            // the update, and any other type leaves the table untouched.
            Object object = objects[0];
            if(object instanceof List)
                asyncDao.insertTradingPreferenceList((List<CgTradingPreferenceEntity>) object);
            else if(object instanceof CgTradingPreferenceEntity)
                asyncDao.updateTradingPreference((CgTradingPreferenceEntity) object);
            return null;
        }
    }
}
