/*
 * Holds a watch list and its scrips as a Parcelable; Parcelize requires Scrip to be parcelable
 * too.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only sSettings may be null.
 */
@Parcelize
data class WatchList(
    val _lastChangedAt: Long,
    val sSettings: String?,
    val sWatchListName: String,
    val _version: Int,
    val sUserId: String,
    val updatedAt: String,
    val scrips: List<Scrip>,
    val sTenantId: String,
    val createdAt: String,
    val id: String,
    val bIsPrivate: Boolean,
    val bIsDefault: Boolean
) : Parcelable
