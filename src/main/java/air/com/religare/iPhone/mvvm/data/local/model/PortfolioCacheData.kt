/*
 * Room entity for the portfolio_data table. Its primary key is only year, so one user's row
 * occupies that year's key.
 */
package air.com.religare.iPhone.mvvm.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "portfolio_data")
data class PortfolioCacheData(
    val userId: String,
    @PrimaryKey val year: String,
    val summary: String?,
    val overview: String?,
    val EQ: String?,
    val DE: String?,
    val CU: String?,
    val CO: String?,
    val MF: String?,
    val timeStamp:Long?,
)
