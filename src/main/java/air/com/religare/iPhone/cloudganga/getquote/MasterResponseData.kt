/*
 * Carries a response as a status flag plus an optional Data record; both classes are Parcelable so
 * instances can travel in Android Bundles or Intents.
 */
package air.com.religare.iPhone.cloudganga.getquote

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * data has no default, so every construction must pass it, even as null, while status falls back
 * to false.
 */
@Parcelize
data class MasterResponseData(
    val status: Boolean = false,
    val data: Data?,
) : Parcelable {
    /**
     * Constructor defaults are empty strings or zero; only ABM, ASM and UTOKEN accept null.
     */
    @Parcelize
    data class Data(
        val _id: String = "",
        val CA: String = "",
        val DE: String = "",
        val EXD: String = "",
        val IN: String = "",
        val ISIN: String = "",
        val MTD: String = "",
        val OT: String = "",
        val PBA: Int = 0,
        val IR: Int = 0,
        val PD: String = "",
        val PDE: String = "",
        val PN: String = "",
        val POI: Long = 0,
        val PT: Int = 0,
        val RL: Int = 0,
        val SE: String = "",
        val SID: Int = 0,
        val SP: Int = 0,
        val SY: String = "",
        val ABM: String? = "",
        val ASM: String? = "",
        val UTOKEN: String? = "",

        ) : Parcelable
}
