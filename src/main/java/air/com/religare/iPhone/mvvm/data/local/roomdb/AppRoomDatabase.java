/*
 * Declares the Room database for version 1 of the cached portfolio table and exposes its
 * data-access object through an abstract accessor, which the concrete subclass supplies.
 */
package air.com.religare.iPhone.mvvm.data.local.roomdb;

import air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao;
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
@Database(entities = PortfolioCacheData.class, version = 1)
abstract public class AppRoomDatabase extends RoomDatabase {

    public static final int $stable = 0;

    public abstract @NotNull PortfolioDataDao portfolioDao();
}
