/*
 * Holds a banner response: a status flag, a list of possibly null BannerData entries, a type name
 * and five slide names that default to empty strings, all parcelable through @Parcelize.
 */
package air.com.religare.iPhone.markets.overview

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kotlin.jvm.JvmField

@Parcelize
data class MarketOverviewBannerModel(
    var status : Boolean ?= null,
    var data : List<BannerData?> ?= null,
    var type_name : String? = null,
    @JvmField var slide_name_1 : String ?= "",
    @JvmField var slide_name_2 : String? = "",
    @JvmField var slide_name_3 : String? = "",
    @JvmField var slide_name_4 : String? = "",
    @JvmField var slide_name_5 : String? = "",
) : Parcelable
