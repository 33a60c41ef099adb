/*
 * Caches one portfolio payload per user in PORTFOLIO_CACHE through Room, keyed by user ID, with
 * the payload and its timestamp both kept as text.
 */
package air.com.religare.iPhone.cloudganga.room.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "PORTFOLIO_CACHE")
public class PortfolioEntity {
    public @NonNull
    String getCacheData() {
        return cacheData;
    }

    public void setCacheData(@NonNull String cacheData) {
        this.cacheData = cacheData;
    }

    public @NonNull
    String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(@NonNull String timestamp) {
        this.timestamp = timestamp;
    }

    public @NonNull
    String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    /**
     * Room requires a String primary key to be non-null. The key is not generated, so the caller
     * sets it, and a second row with the same user ID collides with the first.
     */
    @PrimaryKey
    @ColumnInfo(name = "USER_ID")
    private @NonNull
    String userId;

    @ColumnInfo(name = "TIME_STAMP")
    private @NonNull
    String timestamp;

    @ColumnInfo(name = "PORT_DATA")
    private @NonNull
    String cacheData;
}
