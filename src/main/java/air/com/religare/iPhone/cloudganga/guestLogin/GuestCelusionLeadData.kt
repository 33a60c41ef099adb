/*
 * Holds one guest lead record as a Gson-mapped object, where each property's SerializedName gives
 * the exact JSON key, mixing PascalCase keys, utm_ keys and two spellings of a Google account id
 * key. Every property has a default, so callers can set only the fields they know.
 */
package air.com.religare.iPhone.cloudganga.guestLogin

import com.google.gson.annotations.SerializedName

/**
 * Unset text fields default to an empty string, except UTMParameters, which defaults to null and
 * so is left out of the JSON under Gson's default settings. Mobile is the only non-nullable field,
 * MobileVerifiedFlag starts at 1 and EmailVerifiedFlag at 0. Since all parameters have defaults,
 * Kotlin also emits a no-argument constructor, so keys missing from parsed JSON keep these
 * defaults.
 */
data class GuestCelusionLeadData(
    @SerializedName("ReferralCode") val referralCode: String? = "",
    @SerializedName("Email") val email: String? = "",
    @SerializedName("GCLID") val gclid: String? = "",
    @SerializedName("MobileVerifiedFlag") val mobileVerifiedFlag: Int? = 1,
    @SerializedName("utm_medium") val utmMedium: String? = "",
    @SerializedName("utm_device") val utmDevice: String? = "",
    @SerializedName("AppsFlyerId") val appsFlyerId: String? = "",
    @SerializedName("Name") val name: String? = "",
    @SerializedName("CampaignId") val campaignId: String? = "",
    @SerializedName("Client") val client: String? = "",
    @SerializedName("utm_creative") val utmCreative: String? = "",
    @SerializedName("BannerURL") val bannerURL: String? = "",
    @SerializedName("utm_content") val utmContent: String? = "",
    @SerializedName("GoogleAccountid") val googleAccountid: String? = "",
    @SerializedName("utm_campaign") val utmCampaign: String? = "",
    @SerializedName("EmailVerifiedFlag") val emailVerifiedFlag: Int? = 0,
    @SerializedName("UTMParameters") val uTMParameters: String? = null,
    @SerializedName("SourceID") val sourceID: String? = "",
    @SerializedName("utm_ad") val utmAd: String? = "",
    @SerializedName("utm_adgroup") val utmAdgroup: String? = "",
    @SerializedName("City") val city: String? = "",
    @SerializedName("utm_keyword") val utmKeyword: String? = "",
    @SerializedName("Mobile") val mobile: String = "",
    @SerializedName("EmpCode") val empCode: String? = "",
    @SerializedName("utm_adtype") val utmAdtype: String? = "",
    @SerializedName("AppsFlyerAppId") val appsFlyerAppId: String? = "",
    @SerializedName("utm_term") val utmTerm: String? = "",
    @SerializedName("CampaignCode") val campaignCode: String? = "",
    @SerializedName("utm_placement") val utmPlacement: String? = "",
    @SerializedName("LeadSource") val leadSource: String? = "",
    @SerializedName("Google_Account_Id") val googleAccountId: String? = "",
    @SerializedName("LeadDesc") val leadDesc: String? = "",
    @SerializedName("utm_source") val utmSource: String? = ""
)
