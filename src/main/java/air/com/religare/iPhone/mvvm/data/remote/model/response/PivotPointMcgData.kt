/*
 * Wraps a status flag with its result payload.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so Result must itself be parcelable.
 */
@Parcelize
data class PivotPointMcgData(
    val status: Boolean,
    val result: Result
) : Parcelable
