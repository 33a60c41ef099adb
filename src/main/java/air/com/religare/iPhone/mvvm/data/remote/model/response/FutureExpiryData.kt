package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FutureExpiryData(
    val id: String,
    val sSecurityDesc: String,
    val nExpiryDate1: String
) : Parcelable
