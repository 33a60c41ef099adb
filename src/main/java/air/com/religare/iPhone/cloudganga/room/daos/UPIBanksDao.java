/*
 * Declares Room access to UPI_BANK_INFO_TABLE: saving a list of bank entries, reading all of them
 * and deleting every row.
 */
package air.com.religare.iPhone.cloudganga.room.daos;

import air.com.religare.iPhone.cloudganga.room.entities.UPIBankEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface UPIBanksDao {
    /**
     * Entries that clash on a key replace the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUPIBankList(List<UPIBankEntity> upiBankEntityList);

    @Query("SELECT * FROM UPI_BANK_INFO_TABLE")
    List<UPIBankEntity> getUPIBankList();

    @Query("DELETE FROM UPI_BANK_INFO_TABLE")
    void clearTable();
}
