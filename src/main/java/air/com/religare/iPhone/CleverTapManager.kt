/*
 * Wraps the CleverTap SDK as a process-wide singleton that sends events, profile updates, login
 * identity, push token and location, and sets up notification channels, the app inbox and SDK
 * listeners. Every SDK call goes through the nullable default instance held from construction, so
 * when the SDK returns no instance, those calls do nothing. Profile data flows from caller maps or
 * login and account entities into HashMaps, and then into pushProfile or onUserLogin. setLoginData
 * also creates the notification channels after login.
 */
package air.com.religare.iPhone

import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.codec.Dictionary
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import androidx.fragment.app.FragmentActivity
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CTInboxStyleConfig
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.displayunits.DisplayUnitListener
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener

class CleverTapManager private constructor(context: Context) {

    /**
     * Null when getDefaultInstance returns no instance; every member reaches it through a safe
     * call, so the wrapper then sends nothing.
     */
    private val cleverTapAPI: CleverTapAPI?

    init {
        cleverTapAPI = CleverTapAPI.getDefaultInstance(context)
    }

    fun pushEvent(eventName: String, map: Map<String, Any>?) {
        cleverTapAPI?.pushEvent(eventName, map)
    }

    fun pushEvent(eventName: String) {
        cleverTapAPI?.pushEvent(eventName)
    }

    /**
     * A page open is recorded as a plain event whose event name is the page name, with no
     * properties.
     */
    fun pageOpen(name: String) {
        pushEvent(name)
    }

    /**
     * Creates the channel through the SDK only when the system does not already have one with that
     * id. An existing channel keeps its current name and description. Any exception is printed and
     * swallowed, so one failing channel does not stop the caller's loop.
     */
    private fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        channelDescription: String
    ) {
        try {
            val notificationManager = context.getSystemService(NotificationManager::class.java)

            // Check if channel already exists
            val existingChannel = notificationManager.getNotificationChannel(channelId)
            if (existingChannel == null) {
                // Channel doesn't exist, create it
                CleverTapAPI.createNotificationChannel(
                    context,
                    channelId,
                    channelName,
                    channelDescription,
                    NotificationManager.IMPORTANCE_HIGH,
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds seven fixed channels, plus an eighth when isGuest is true, and creates each one with
     * the application context. Ids already present on the device are skipped inside
     * createNotificationChannel.
     */
    fun createAllNotificationChannels(context: FragmentActivity, isGuest: Boolean) {
        try {
            val notificationChannels = mutableListOf(
                Triple("research_call", "Research", "Research call for users"),
                Triple("portfolio_alerts", "Portfolio Alerts", "Portfolio stock based alerts"),
                Triple("trade_alerts", "Trade Alerts", "Alert for all trades placed"),
                Triple("price_alerts", "Price Alerts", "Stock price alert notification"),
                Triple("market_alerts", "Market Alerts", "Stock and Market Alerts"),
                Triple(
                    "offer_promotions",
                    "Offers and Promotions",
                    "Offer and promotions for users"
                ),
                Triple("others_channel", "Others", "Other Notification for Dynami client users")

            )

            if (isGuest) {
                notificationChannels.add(Triple("guest_channel", "Guest", "Notification for Guest users"))
            }


            for ((channelId, channelName, channelDescription) in notificationChannels) {
                createNotificationChannel(
                    context.applicationContext,
                    channelId,
                    channelName,
                    channelDescription
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Pushes the whole map as profile properties; the log records only the number of entries, not
     * their values.
     */
    fun updateUserProfile(profileData: Map<String, Any>) {
        cleverTapAPI?.pushProfile(profileData)

        CgUtils.showLog("CleverTapLogs", "pushProfile " + profileData.size)
    }

    /**
     * Returns null when there is no SDK instance; otherwise it returns the SDK's current native
     * display units.
     */
    fun getAllNativeDisplayFromCleverTap(): ArrayList<CleverTapDisplayUnit>? {
        return cleverTapAPI?.allDisplayUnits
    }

    /**
     * The eventName argument becomes a profile property key, not an event name. For example,
     * ("Theme", "Dark") pushes the profile {Theme=Dark}.
     */
    fun pushSingleValueUpdate(eventName: String, value: Any) {
        val profileUpdate = HashMap<String, Any>()
        profileUpdate[eventName] = value
        updateUserProfile(profileUpdate)
    }

    /**
     * The map stays empty when there is no SDK instance or the profile has no NotifyEQ property.
     * Callers must treat an empty map as "unknown", not as "all off".
     */
    fun getNotificationPreferences(): HashMap<String, Boolean> {
        val preferencesMap = hashMapOf<String, Boolean>()
        // Check if NotifyEQ exists in the CleverTap profile
        cleverTapAPI?.let {
            if (it.getProperty("NotifyEQ") != null) {
                // Property exists, fetch and store the values in the map
                preferencesMap[FirebaseUtils.notifyEqKey] =
                    (it.getProperty("NotifyEQ") as? Boolean) ?: true

                preferencesMap[FirebaseUtils.notifyDerKey] =
                    (it.getProperty("NotifyDER") as? Boolean) ?: true

                preferencesMap[FirebaseUtils.notifyComKey] =
                    (it.getProperty("NotifyCOM") as? Boolean) ?: true


            }
        }

        return preferencesMap
    }

    /**
     * Registers the FCM token with the SDK, passing true to enable push for it.
     */
    fun pushFCMID(id: String) {
        cleverTapAPI?.pushFcmRegistrationId(id, true)
    }

    fun updateLocation(location: Location) {
        cleverTapAPI?.setLocation(location)
    }


    //Set Setup Click Listener for Push Notification
    fun setNotificationClickListener(pushNotificationListener: CTPushNotificationListener) {
        cleverTapAPI?.setCTPushNotificationListener(pushNotificationListener)
    }


    //Set Display Unit Listener
    fun setDisplayUnitListener(listener: DisplayUnitListener) {
        cleverTapAPI?.setDisplayUnitListener(listener)
    }


    /**
     * With non-null data, this builds the login profile, identifies the user via onUserLogin and
     * creates the non-guest channels. Device network info reporting is turned on even when data is
     * null.
     */
    fun setLoginData(activity: FragmentActivity, data: LoginResponseData.MCGData.Data?) {
        if (data != null) {
            val profileUpdate = HashMap<String, Any>()
            // user_name and user_id are required; a null value throws here, before anything is
            // sent.
            profileUpdate["Name"] = data.user_name!!
            profileUpdate["Identity"] = data.user_id!!
            profileUpdate["MPIN"] = if (data.mpin_enabled) "Y" else "N"
            profileUpdate["TOPT"] = if (data.totp_enabled) "Y" else "N"
            profileUpdate["Biometric"] = if (data.fingerprint_enabled) "Y" else "N"
            data.exchanges?.let { profileUpdate["SegmentActive"] = it }

            data.product_types?.let {
                profileUpdate["TradingProducts"] = it

                // MTF is "Y" only when product_types holds the exact entry "MTF". When
                // product_types is null, neither MTF nor TradingProducts is set.
                if (it.contains("MTF")) {
                    profileUpdate["MTF"] = "Y"
                } else {
                    profileUpdate["MTF"] = "N"
                }
            }

            // All three of groupId, groupCode and managerIP must be non-null whenever others is
            // present, because this block sits outside the try.
            data.others?.let { others ->
                profileUpdate["GroupId"] = others.groupId!!
                profileUpdate["GroupCode"] = others.groupCode!!
                profileUpdate["Server"] =
                    others.managerIP!!
            }
            profileUpdate["MSG-email"] = true
            profileUpdate["MSG-push"] = true
            profileUpdate["MSG-sms"] = true
            profileUpdate["MSG-whatsapp"] = true

            // If extracting the expiry days throws, the four properties below are all skipped, but
            // the login still goes through without them.
            try {
                val passExpDays =
                    MarketUtils.extractDaysFromMessage(
                        data.others?.passExpDays.toString()
                    )
                profileUpdate["LastLoginDate"] = data.login_time.toString()
                profileUpdate["PasswordExpiry"] = passExpDays.toString()
                profileUpdate["AppPackageName"] = activity.packageName.toString()
                profileUpdate["GuestUser"] = "NO"
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // onUserLogin is used instead of pushProfile so that the Identity in this map decides
            // which SDK user profile the data belongs to.
            trackUserLogin(profileUpdate)
            createAllNotificationChannels(activity, false)

        }
        cleverTapAPI?.enableDeviceNetworkInfoReporting(true)

    }

    //Set Up App Inbox Listener
    fun setAppInboxListener(inboxListener: CTInboxListener) {
        cleverTapAPI?.setCTNotificationInboxListener(inboxListener)
        cleverTapAPI?.initializeInbox()
    }


    //Show App Inbox
    fun showAppInbox() {
        // inboxBackgroundColor is assigned twice; the second value, #E7E7E7, is the one that
        // stays.
        val style = CTInboxStyleConfig()
        with(style) {
            backButtonColor = "#FFFFFF"
            navBarTitleColor = "#FFFFFF"
            navBarTitle = "Offers & Updates"
            navBarColor = "#207c54"
            inboxBackgroundColor = "#f8f8f8"
            inboxBackgroundColor = "#E7E7E7"
            tabs = arrayListOf("Exclusive Offers", "Updates")
            firstTabTitle = "All"
            selectedTabIndicatorColor = "#207c54"
            selectedTabColor = "#000000"
            unselectedTabColor = "#757575"
        }
        cleverTapAPI?.showAppInbox(style)
    }


    //Update LD Event to CleverTap
    fun sendLDEventToCleverTap(
        userId: String,
        personalEntity: CgTradingAccPersonalEntity
    ) {
        // Builds a profile from the trading account's personal details, bank list and depository
        // list, then pushes it with pushProfile rather than as a login.
        val profileUpdate = HashMap<String, Any>()
        profileUpdate["Identity"] = userId
        profileUpdate["Email"] = personalEntity.email
        // The country code is always prefixed, so the mobile number must be stored without one.
        profileUpdate["Phone"] = "+91" + personalEntity.mobile
        profileUpdate["Country"] = personalEntity.country
        profileUpdate["City"] = personalEntity.city
        profileUpdate["State"] = personalEntity.state
        profileUpdate["PanNo"] = personalEntity.panGir
        profileUpdate["DOB"] =
            CgUtils.getDateFromString(personalEntity.dateOfBirth)
        // LedgerBalance is sent only when the shared Dictionary.NNETTOTAL value is non-empty at
        // call time.
        if (!Dictionary.NNETTOTAL.isNullOrEmpty()) {
            profileUpdate["LedgerBalance"] =
                CgUtils.getDecimalFormattedValue(Dictionary.NNETTOTAL)
        }
        // Numbering starts at 1. Two banks give Bank1 and Bank2, and the index is reset before the
        // depository keys, which also start at DpId1.
        var index = 0
        if (personalEntity.cgTradingAccBankInfoEntityList != null && personalEntity.cgTradingAccBankInfoEntityList.isNotEmpty()) {

            for (bankInfo in personalEntity.cgTradingAccBankInfoEntityList) {
                index++
                profileUpdate["Bank$index"] = bankInfo.bankName
            }

        }

        if (personalEntity.cgTradingAccDepositoryEntityList != null && personalEntity.cgTradingAccDepositoryEntityList.isNotEmpty()) {
            index = 0
            for (depositoryInfo in personalEntity.cgTradingAccDepositoryEntityList) {
                index++
                profileUpdate["DpId$index"] = depositoryInfo.dpId
                profileUpdate["DpCode$index"] = depositoryInfo.dpCode
                profileUpdate["DPName$index"] = depositoryInfo.dpName
                // DPType is "NSDL" only for the one DP id in CgConstants; every other id is
                // labelled "CDSL".
                profileUpdate["DPType$index"] =
                    if (depositoryInfo.dpId == CgConstants.RELIGARE_NSDL_DP_ID) "NSDL" else "CDSL"
            }
        }

        updateUserProfile(profileUpdate)
    }

    //Track Logged In User Information
    fun trackUserLogin(map: Map<String, Any>?) {
        cleverTapAPI?.onUserLogin(map)
        CgUtils.showLog("CleverTapLogs", "onUserLogin")
    }

    //Set CleverTap ID to AppsFlyer
    fun setCleverTapIdToAppsFlyer() {
        // The ID arrives through an asynchronous callback, so AppsFlyer receives it later, not
        // before this method returns.
        cleverTapAPI?.getCleverTapID { cleverTapId ->
            val eventValues = mapOf("CleverTapID" to cleverTapId)
            AppsFlyerLib.getInstance().setAdditionalData(eventValues)
        }
    }

    fun setTemplateNotificationHandler() {
        try {
            // Installs the push-templates handler globally on the SDK class; it does not depend on
            // the instance being non-null.
            CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Volatile, so a thread that reads the field without the lock sees a fully built instance.
         */
        @Volatile
        private var cachedInstance: CleverTapManager? = null

        // Creates and returns an instance of CleverTapManager
        fun getInstance(context: Context): CleverTapManager {
            // Double-checked locking: the field is checked again inside the lock, so racing
            // callers get one shared instance. It holds only the application context, never the
            // caller's activity.
            return cachedInstance ?: synchronized(this) {
                cachedInstance ?: CleverTapManager(context.applicationContext).also {
                    cachedInstance = it
                }
            }
        }
    }

}
