/*
 * Holds one banner entry (image URL, sequence number, link action type, link URL, scrip code and
 * unit ID), all nullable and null by default, and parcelable through @Parcelize.
 */
package air.com.religare.iPhone.markets.overview

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kotlin.jvm.JvmField

@Parcelize
data class BannerData(
        @JvmField var bannerImageUrl: String? = null,
        @JvmField var bannerSeqNo : Int ?= null,
        @JvmField var linkActionType : Int ?= null,
        @JvmField var actionLinkUrl: String ?= null,
        @JvmField var scripCode: String ?= null,
        @JvmField var unitID : String ?= null,
) : Parcelable
