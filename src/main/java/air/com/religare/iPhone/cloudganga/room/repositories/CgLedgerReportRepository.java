/*
 * Reads every ledger report row from the room database by running the DAO query on a background
 * AsyncTask and blocking the caller until it completes.
 */
package air.com.religare.iPhone.cloudganga.room.repositories;

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.daos.CgLedgerReportDao;
import air.com.religare.iPhone.cloudganga.room.entities.CgLedgerReportEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class CgLedgerReportRepository {

    private CgLedgerReportDao cgLedgerReportDao;


    public CgLedgerReportRepository(Context context) {
        cgLedgerReportDao = ReligareDynamiRoomDb.getRoomDatabase(context).ledgerReportDao();
    }

    public List<CgLedgerReportEntity> getAllLedgerReportEntities(){

        List<CgLedgerReportEntity> allLedgerReportEntities = null;
        try {
            // get() makes the calling thread wait for the background query; if the wait is
            // interrupted or the query throws, the catch blocks print the trace and the method
            // falls through to return null.
            return allLedgerReportEntities = new GetAllLedgerReportEntities(cgLedgerReportDao).executeOnExecutor(CgUtils.getExecutorType()).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return allLedgerReportEntities;
    };


    /**
     * Declared as an inner, non-static class, so each instance holds a reference to the repository
     * that created it.
     */
    public class GetAllLedgerReportEntities extends AsyncTask<Void, Void, List<CgLedgerReportEntity>> {

        CgLedgerReportDao asyncDao;

        public GetAllLedgerReportEntities(CgLedgerReportDao asyncDao) {
            this.asyncDao = asyncDao;
        }

        @Override
        protected List<CgLedgerReportEntity> doInBackground(Void... voids) {
            return asyncDao.getAllLedgerReportEntity();
        }
    }
}
