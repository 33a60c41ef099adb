/*
 * Wraps a portfolio cache DAO so that inserts, clears and one-shot reads run on the shared
 * database write executor instead of the caller's thread, while the observable read is returned
 * straight from the DAO.
 */
package air.com.religare.iPhone.cloudganga.room.repositories;

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.daos.PortfolioCacheDAO;
import air.com.religare.iPhone.cloudganga.room.entities.PortfolioEntity;

import androidx.lifecycle.LiveData;

import java.util.List;

public class PortfolioCacheRepository {
    private PortfolioCacheDAO cacheDAO;

    public interface DataCallback<T>{
        void onDataFetched(T data);
    }

    public PortfolioCacheRepository(PortfolioCacheDAO cacheDAO){
        this.cacheDAO = cacheDAO;
    }

    public void insert(PortfolioEntity data){
        ReligareDynamiRoomDb.databaseWriteExecutor.execute(() -> cacheDAO.insertData(data));
    }

    public void clearData(){
        ReligareDynamiRoomDb.databaseWriteExecutor.execute(() -> cacheDAO.clearTable());
    }

    public LiveData<List<PortfolioEntity>> getCacheData(){
        return cacheDAO.getCacheData();
    }

    /**
     * The query and the callback both run on the executor's thread, so the callback must switch to
     * the main thread before it touches views.
     */
    public void getOneTimeCacheData(final DataCallback<List<PortfolioEntity>> callback){
        ReligareDynamiRoomDb.databaseWriteExecutor.execute(() -> {
            List<PortfolioEntity> result = cacheDAO.getOneTimeCacheData();
            callback.onDataFetched(result);
        });
    }

}
