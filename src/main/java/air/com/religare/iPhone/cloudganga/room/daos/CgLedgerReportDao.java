/*
 * Declares ledger table access as a bulk insert, clear-all and read-all; there is no update or
 * keyed delete, so replacing the ledger means clearing the table and then inserting.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.CgLedgerReportEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CgLedgerReportDao {

    @Insert
    void insertLedgerReportEntityList(List<CgLedgerReportEntity> ledgerReportEntityList);

    @Query("DELETE FROM LEDGER_TABLE")
    void clearLedgerReportTable();

    @Query("SELECT * FROM LEDGER_TABLE")
    List<CgLedgerReportEntity> getAllLedgerReportEntity();

}
