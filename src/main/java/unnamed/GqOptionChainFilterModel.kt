/*
 * Parcelable, mutable filter record whose string fields all default to null, so callers may set
 * any subset.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GqOptionChainFilterModel(
    var id: String? = null,
    var nStrikePrice: String? = null,
    var sOptionType: String? = null,
    var sSecurityDesc: String? = null,
    var nExpiryDate1: String? = null
) : Parcelable
