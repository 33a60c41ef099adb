package air.com.religare.iPhone.cloudganga.reports.noPOA.model

/**
 * to store ISIN & corresponding SID
 */
data class ISINSIDListItem(
    val ISIN: String,
    val SID:Int,

    )
