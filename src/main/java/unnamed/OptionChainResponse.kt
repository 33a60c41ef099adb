/*
 * Pairs an Int total with OptionChainData rows and a CommonResponse, made Parcelable through
 * @Parcelize.
 */
package unnamed

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class OptionChainResponse(
    val total: Int,
    val optionChainData: List<OptionChainData>,
    val commonResponse: CommonResponse
): Parcelable
