/*
 * Carries a single non-null order id, and can be passed in Android bundles through Parcelable.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderData(
    val orderId: String
) : Parcelable
