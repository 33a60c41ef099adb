/*
 * Plain value holder of ids, flags, timestamps and optional settings; only the nullable ScripsItem
 * list lacks a default, so every construction must pass scrips.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class Data(

    val createdAt: String = "",
    val bIsDefault: Boolean = false,
    val LastChangedAt: Long = 0,
    val sUserId: String = "",
    val bIsPrivate: Boolean = false,
    val id: String = "",
    val sWatchListName: String = "",
    val sSettings: String? = null,
    val Version: Int = 0,
    val sTenantId: String = "",
    val updatedAt: String = "",
    val scrips: List<ScripsItem>?
)
