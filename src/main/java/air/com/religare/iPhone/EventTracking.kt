/*
 * Sends user-interaction events from the app to several analytics back ends through one singleton
 * object of helpers whose callers never get a result back. Each helper packs its arguments into an
 * Android Bundle for the Firebase Analytics instance that DynamiApplication hands out. Many
 * helpers also build a Kotlin map for CleverTapManager or an AppsFlyer map, or pass the same
 * Bundle to the logger returned by getFacebookEventLogger. Every helper except sendSetMPINEvent
 * wraps its sends in one try/catch that only prints the stack trace, so a failing send skips the
 * rest of that helper without reaching the caller. The constants at the top are values for the
 * shared "from" parameter, and the nested objects hold per-sink event names and alert-type labels.
 */
package air.com.religare.iPhone

import air.com.religare.iPhone.cloudganga.DynamiApplication
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import air.com.religare.iPhone.utils.CgUtils
import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.HashMap

object EventTracking {
    /*----------------------------------- EVENT TRACKING FIREBASE , FACEBOOK APPS FLYER CONSTANTS START------------------*/
    const val FROM = "from"
    /**
     * Values meant for the "from" argument, naming the screen or entry point an action came from;
     * helpers store them verbatim, so reports group on the exact text, including case and spacing.
     */
    const val FROM_INDEX_CONSTITUENTS = "INDEX CONSTITUENTS"
    const val FROM_INDEX_OVERVIEW = "INDEX OVERVIEW"
    const val FROM_PULLERS_DRAGGERS = "PULLERS DRAGGERS"
    const val FROM_GET_QUOTE = "GET QUOTE"
    const val FROM_ADVANCE_ORDER = "ADVANCE ORDER"
    const val FROM_HEAT_MAP = "HEAT MAP"
    const val FROM_MARKET_DERV = "MARKET DERIVATIVE"
    const val FROM_MY_ALERT = "MY ALERT"
    const val FROM_MPIN = "MPIN SCREEN"
    const val FROM_PROFILE = "USER PROFILE SCREEN"
    const val FROM_ON_BOARDING = "ON BOARDING"
    const val FROM_LOGIN = "LOGIN SCREEN"
    const val FROM_LOGIN_DIALOG = "LOGIN DIALOG"
    const val FROM_RECENTLY_VIEWED = "RECENTLY VIEWED"
    const val FROM_SEARCH_SCRIP = "SEARCH SCRIP"
    const val FROM_NOTIFICATION_CLICK = "NOTIFICATION CLICK"
    const val FROM_BOTTOM_OPEN_ACCOUNT_DIALOG = "BOTTOM OPEN ACCOUNT DIALOG"
    const val FROM_RESEARCH = "RESEARCH"
    const val FROM_MARKET_MOVER = "MARKET MOVER"
    const val FROM_SIDE_NAVIGATION = "SIDE NAVIGATION MENU"
    const val FROM_TRADER_RESEARCH = "TRADER RESEARCH "
    const val FROM_DASHBOARD_RESEARCH = "DASHBOARD RESEARCH "
    const val FROM_SMART_INVEST = "SmartInvest"
    const val FROM_GLOBAL_INVESTING = "Globalinvesting"
    const val FROM_NARNOLIA = "Narnolia"
    const val FROM_RESEARCH_DETAIL = "RESEARCH DETAIL"
    const val FROM_NET_POSITION = "NET POSITION"
    const val FROM_ETF = "ETF"
    const val ACK_PLACE_NEW_ORDER = "ACK - PLACE NEW ORDER"
    const val ACK_MY_ORDERS = "ACK - MY ORDERS"
    const val ACK_CLOSE_ICON = "ACK - CLOSE ICON"
    const val ACK_CLOSE_OUTSIDE = "ACK - CLOSE OUTSIDE"
    const val FROM_CHART_ACTIVITY = "CHART"

    const val FROM_HOLDINGS = "HOLDINGS"
    const val FROM_NON_POA_HOLDINGS = "E-DIS"
    const val FROM_PORTFOLIO_EQUITY_GAIN_LOSS = "PORTFOLIO - EQUITY GAIN/LOSS"
    const val FROM_PORTFOLIO_OVERVIEW_GAIN_LOSS = "PORTFOLIO - OVERVIEW GAIN/LOSS"
    const val FROM_MY_WATCHLIST = "MY WATCHLIST"
    const val FROM_PREDEFINED = "PREDEFINED"
    const val FROM_TRADING_ORDER_BOOK = "TRADING - ORDERS"

    /**
     * BUY and SELL are also what getOrderType returns for a new order, so an order side logged
     * through it matches these constants.
     */
    const val QUICKBUY = "QUICKBUY"
    const val QUICKSELL = "QUICKSELL"
    const val BUY = "BUY"
    const val SELL = "SELL"

    //Notification Center
    const val FROM_NOTIFICATION_PRICE = "NOTIFICATION CENTER - PRICE"
    const val FROM_NOTIFICATION_STOCK_AND_MARKET = "NOTIFICATION CENTER - STOCK AND MARKET"
    const val FROM_NOTIFICATION_PRICE_AND_TRADE = "NOTIFICATION CENTER - PRICE AND TRADE"

    //Add Fund
    const val ORDER_ADD_FUND = "ORDER - ADD FUND"
    const val PAY_WITH_UPI = "UPI"
    const val PAY_WITH_NET_BANKING = "NET BANKING"
    const val PAY_WITH_E_PAY= "E-PAY"

    const val FROM_GUEST_LOGIN = "GUEST LOGIN"

    //GUEST USER
    const val FROM_GUEST_NAVIGATION_MENU = "GuestNavigationMenuBanner"
    const val FROM_ON_BOARDING_SCREEN = "OnboardingPageButton"
    const val FROM_LOGIN_SCREEN_BANNER = "LoginPageButton"
    const val FROM_MARKET_OVERVIEW_NUDGE = "MarketOverviewButton"
    const val FROM_GUEST_LOGIN_SCREEN_BANNER = "GuestLoginScreenButton"
    const val FROM_GUEST_NAVIGATION_MENU_BTN = "GuestNavigationMenuButton"
    const val FROM_GUEST_MARKET_OVERVIEW = "GUEST MARKET OVERVIEW"
    const val FROM_GUEST_NAVIGATION = "GUEST NAVIGATION"
    const val FROM_GUEST_MARKET_DEPTH = "MarketDepth"
    const val FROM_GUEST_SGB = "SGB"
    const val FROM_GUEST_NCD = "NCD"
    const val FROM_GUEST_RESEARCH = "Research"
    const val FROM_GUEST_QUICK_BUY_SELL = "QuickBuySell"
    const val FROM_GUEST_SEARCH = "Search"
    const val FROM_GUEST_BUY_SELL = "BuySell"

    /*----------------------------------------------- EVENT TRACKINGS END--------------------------------------------------------------------*/

    var MPIN_SET = "MPIN_SET"
    var MPIN_CHANGE = "MPIN_CHANGE"
    var MPIN_FORGOT = "MPIN_FORGOT"
    var MPIN_DIFF_USER = "MPIN_DIFF_USER"

    /**
     * Records LOGIN_OTP_AUTHENTICATED to Firebase only, with the source under FROM; the send step
     * of the same flow is sendOTPLoginClick, which logs LOGIN_OTP_SENT and also reaches CleverTap.
     */
    fun authOTPLoginClick(context: Context?, from: String) {
        // The catch only prints the trace, so an exception from the analytics call never
        // interrupts the login flow that called this.
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics()
                .logEvent("LOGIN_OTP_AUTHENTICATED", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only SGB_ORDER_ACTION carrying client_id and action as given; placeNCDEvent builds
     * the same two keys under NCD_ORDER_ACTION, so the two products can be compared field for
     * field.
     */
    fun placeSGBEvent(clientId: String, clickAction: String) {
        try {
            val bundle = Bundle()
            bundle.putString("client_id", clientId)
            bundle.putString("action", clickAction)
            DynamiApplication.getFirebaseAnalytics().logEvent("SGB_ORDER_ACTION", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs two Firebase events from one Bundle: FINGERPRINT_ACTION with action fixed to "DISMISS",
     * which setFingerprintEvent also logs, so every fingerprint choice lands in one event, plus
     * FINGERPRINT_DISMISS as a dismiss-only count.
     */
    fun dismissFingerprintEvent(from: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("action", "DISMISS")
            DynamiApplication.getFirebaseAnalytics()
                .logEvent("FINGERPRINT_ACTION", bundle)
            // Reuses the same Bundle with nothing changed between the calls, so both events carry
            // identical from and action values.
            DynamiApplication.getFirebaseAnalytics()
                .logEvent("FINGERPRINT_DISMISS", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 2 = modify, 3 = cancel, otherwise side 1 is a buy and anything else a sell
    fun getOrderType(changed: Int, m_int: Int): String {
        // Checks changed first, so a modify or cancel wins over the side: (2, 1) gives "MODIFY"
        // and (3, 0) gives "CANCEL". Only when changed is neither 2 nor 3 does m_int matter: (0,
        // 1) gives BUY, while (0, 0), (0, 2) and (1, -1) all give SELL.
        return if (changed == 2) "MODIFY" else if (changed == 3) "CANCEL" else if (m_int == 1) BUY else SELL
    }

    fun placeNCDEvent(clientId: String, clickAction: String) {
        try {
            val bundle = Bundle()
            bundle.putString("client_id", clientId)
            bundle.putString("action", clickAction)
            DynamiApplication.getFirebaseAnalytics().logEvent("NCD_ORDER_ACTION", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only GSM event with the action string as given; sendRiskDiscAction below has the
     * same shape under RISK_DISCLOSE.
     */
    fun sendGSMAction(action: String) {
        try {
            val bundle = Bundle()
            bundle.putString("action", action)
            DynamiApplication.getFirebaseAnalytics().logEvent("GSM", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendRiskDiscAction(action: String) {
        try {
            val bundle = Bundle()
            bundle.putString("action", action)
            DynamiApplication.getFirebaseAnalytics().logEvent("RISK_DISCLOSE", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends GUEST_LOGIN_BUTTON_CLICK to three sinks in order: Firebase, then the Facebook logger
     * with the same Bundle, then CleverTap with a one-entry map. All three share one try, so an
     * exception in an earlier send skips the later ones.
     */
    fun sendGuestLoginButtonClick(from: String, context: Context) {
        try{
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("GUEST_LOGIN_BUTTON_CLICK", bundle)
            DynamiApplication.getFacebookEventLogger().logEvent("GUEST_LOGIN_BUTTON_CLICK", bundle)
            // With only String values, mapOf infers Map<String, String>. Kotlin's Map is covariant
            // in its value type, so this passes wherever a Map<String, Any> is expected.
            val eventValue = mapOf("from" to from)
            CleverTapManager.getInstance(context).pushEvent("GUEST_LOGIN_BUTTON_CLICK", eventValue)

        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Firebase gets link_action_type and position, with position stored as an int. CleverTap gets
     * the same two keys in a Map<String, Any>, which is why the type is spelled out there.
     */
    fun sendCarouselBannerClick(
        linkActionType: String,
        bannerTitle: String?,
        position: Int,
        context: Context
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("link_action_type", linkActionType)
            bundle.putInt("position", position)
            DynamiApplication.getFirebaseAnalytics().logEvent("CAROUSEL_BANNER_CLICK", bundle)
            val eventValue =
                mapOf<String, Any>("link_action_type" to linkActionType, "position" to position)
            CleverTapManager.getInstance(context).pushEvent("CAROUSEL_BANNER_CLICK", eventValue)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs ACK_ORDER_SCREEN to Firebase and CleverTap with the same four fields. status goes in as
     * a boolean, not the "Success"/"Failure" text the login helpers use. client_id is not a
     * parameter: it is read from DynamiApplication.clientId at call time.
     */
    fun sendAcknowledgeOrder(
        status: Boolean,
        type: String,
        bs: String,
        msg: String,
        context: Context
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("ack_order_type", type)
            bundle.putBoolean("status", status)
            bundle.putString("client_id", DynamiApplication.clientId)
            bundle.putString("msg", msg)
            DynamiApplication.getFirebaseAnalytics().logEvent("ACK_ORDER_SCREEN", bundle)
            val eventValue = mapOf<String, Any>(
                "ack_order_type" to type,
                "status" to status,
                "client_id" to DynamiApplication.clientId,
                "msg" to msg,
            )
            CleverTapManager.getInstance(context).pushEvent("ACK_ORDER_SCREEN", eventValue)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs ACK_ORDER_ACTION_CLICK to Firebase, then CleverTap, with the pressed button under
     * action_button and client_id read from DynamiApplication.clientId at call time.
     */
    fun sendAcknowledgeOrderActionClick(actionName: String, context: Context) {
        try {
            val bundle = Bundle()
            bundle.putString("action_button", actionName)
            bundle.putString("client_id", DynamiApplication.clientId)
            DynamiApplication.getFirebaseAnalytics().logEvent("ACK_ORDER_ACTION_CLICK", bundle)
            val eventValue = mapOf<String, Any>(
                "action_button" to actionName,
                "client_id" to DynamiApplication.clientId,
            )
            CleverTapManager.getInstance(context).pushEvent("ACK_ORDER_ACTION_CLICK", eventValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * First of four open-account helpers (onboarding, guest, login screen, in-app) that differ
     * only in the AFInAppEventType name sent to AppsFlyer and Facebook. All four use
     * OPEN_ACCOUNT_BANNER_CLICK for Firebase and CleverTap, so in those two sinks the entry point
     * shows only through the from value.
     */
    fun sendOpenAccountOnboardingClick(context: Context?, from: String) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["from"] = from
            // Send order is AppsFlyer, Firebase, Facebook, then CleverTap; an exception at any
            // step skips every later send.
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.OPEN_ACCOUNT_ON_BOARDING, map)
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("OPEN_ACCOUNT_BANNER_CLICK", bundle)
            DynamiApplication.getFacebookEventLogger().logEvent(AFInAppEventType.OPEN_ACCOUNT_ON_BOARDING, bundle)
            val eventValue = mapOf("from" to from)
            // CleverTapManager.getInstance takes a non-null Context, so a null context skips only
            // this last send while the other three sinks are still called.
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent("OPEN_ACCOUNT_BANNER_CLICK", eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same four-sink pattern as the open-account helpers, but with its own names:
     * SIGN_UP_AS_GUEST_CLICK for AppsFlyer and Facebook, SIGN_UP_AS_GUEST_BUTTON_CLICK for
     * Firebase and CleverTap.
     */
    fun sendSignUpAsGuestClick(context: Context?, from: String) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["from"] = from
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.SIGN_UP_AS_GUEST_CLICK, map)
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("SIGN_UP_AS_GUEST_BUTTON_CLICK", bundle)
            DynamiApplication.getFacebookEventLogger().logEvent(AFInAppEventType.SIGN_UP_AS_GUEST_CLICK, bundle)
            val eventValue = mapOf("from" to from)
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent("SIGN_UP_AS_GUEST_BUTTON_CLICK", eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Guest-screen variant: it differs from sendOpenAccountOnboardingClick only in using
     * AFInAppEventType.OPEN_ACCOUNT_GUEST; its literal "from" key is the same text as FROM.
     */
    fun sendOpenAccountGuestClick(context: Context?, from: String) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["from"] = from
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.OPEN_ACCOUNT_GUEST, map)
            val bundle = Bundle()
            bundle.putString("from", from)
            DynamiApplication.getFirebaseAnalytics().logEvent("OPEN_ACCOUNT_BANNER_CLICK", bundle)
            DynamiApplication.getFacebookEventLogger().logEvent(AFInAppEventType.OPEN_ACCOUNT_GUEST, bundle)
            val eventValue = mapOf<String, String>("from" to from)
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent("OPEN_ACCOUNT_BANNER_CLICK", eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Login-screen variant, using AFInAppEventType.OPEN_ACCOUNT_LOGIN_SCREEN for AppsFlyer and
     * Facebook.
     */
    fun sendOpenAccountLoginClick(context: Context?, from: String) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["from"] = from
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.OPEN_ACCOUNT_LOGIN_SCREEN, map)
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("OPEN_ACCOUNT_BANNER_CLICK", bundle)
            DynamiApplication.getFacebookEventLogger().logEvent(AFInAppEventType.OPEN_ACCOUNT_LOGIN_SCREEN, bundle)
            val eventValue = mapOf("from" to from)
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent("OPEN_ACCOUNT_BANNER_CLICK", eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In-app variant, using AFInAppEventType.OPEN_ACCOUNT_IN_APP for AppsFlyer and Facebook.
     */
    fun sendOpenAccountBannerClick(context: Context?, from: String) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["from"] = from
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.OPEN_ACCOUNT_IN_APP, map)
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("OPEN_ACCOUNT_BANNER_CLICK", bundle)
            DynamiApplication.getFacebookEventLogger().logEvent(AFInAppEventType.OPEN_ACCOUNT_IN_APP, bundle)
            val eventValue = mapOf<String, String>("from" to from)
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent("OPEN_ACCOUNT_BANNER_CLICK", eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the login screen opening to AppsFlyer, Firebase (as LOGIN_SCREEN_EVENT) and
     * Facebook, with no CleverTap send, so context is only passed on to AppsFlyer.
     */
    fun sendLoginScreen(context: Context?, from: String) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["from"] = from
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.LOGIN_SCREEN_OPEN_EVENT, map)
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("LOGIN_SCREEN_EVENT", bundle)
            DynamiApplication.getFacebookEventLogger().logEvent(AFInAppEventType.LOGIN_SCREEN_OPEN_EVENT, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports one guest-login OTP check. The mobile number goes under the client_id key, and the
     * two flags become "Yes"/"No" and "Success"/"Failure" text in all three payloads. AppsFlyer's
     * GUEST_LOGIN_EVENT and Firebase's GUEST_LOGIN_OTP_VERIFICATION are sent on every call,
     * failures included. For example, autoRead=true and success=false send auto_read "Yes" and
     * status "Failure", and skip every success-only event.
     */
    fun sendGuestLoginOtpVerificationClick(
        context: Context?,
        mobile: String,
        autoRead: Boolean,
        success: Boolean
    ) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["client_id"] = mobile
            map["auto_read"] = if (autoRead) "Yes" else "No"
            map["status"] = if (success) "Success" else "Failure"
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.GUEST_LOGIN_EVENT, map)
            val bundle = Bundle()
            bundle.putString("client_id", mobile)
            bundle.putString("auto_read", if (autoRead) "Yes" else "No")
            bundle.putString("status", if (success) "Success" else "Failure")
            DynamiApplication.getFirebaseAnalytics().logEvent("GUEST_LOGIN_OTP_VERIFICATION", bundle)
            val eventValue = mapOf(
                "client_id" to mobile,
                "auto_read" to if (autoRead) "Yes" else "No",
                "status" to if (success) "Success" else "Failure"
            )
            // Success-only block: a second Firebase event from the same Bundle, the Facebook
            // GUEST_LOGIN_EVENT, and on CleverTap both GUEST_LOGIN_SUCCESS and the GuestUser
            // profile value "Yes". It runs before the CleverTap verification push, so on success
            // the success event is pushed first.
            if (success) {
                DynamiApplication.getFirebaseAnalytics().logEvent("GUEST_LOGIN_SUCCESS", bundle)
                DynamiApplication.getFacebookEventLogger().logEvent(AFInAppEventType.GUEST_LOGIN_EVENT, bundle)
                if (context != null) {
                    CleverTapManager.getInstance(context).pushEvent("GUEST_LOGIN_SUCCESS", eventValue)
                    CleverTapManager.getInstance(context).pushSingleValueUpdate("GuestUser", "Yes")
                }
            }
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent("GUEST_LOGIN_OTP_VERIFICATION", eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * retry_count is stored as an int. Firebase and Facebook both get GUEST_LOGIN_RESEND_OTP from
     * the same Bundle; there is no AppsFlyer or CleverTap send.
     */
    fun sendGuestLoginResendClick(mobile: String, retryCount: Int) {
        try {
            val bundle = Bundle()
            bundle.putString("client_id", mobile)
            bundle.putInt("retry_count", retryCount)
            DynamiApplication.getFirebaseAnalytics().logEvent("GUEST_LOGIN_RESEND_OTP", bundle)
            DynamiApplication.getFacebookEventLogger()
                .logEvent("GUEST_LOGIN_RESEND_OTP", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only NOTIFICATION_CLICK. isDeepLink is stored as a boolean, and the action and url
     * strings are stored as given under link_action and notification_url.
     */
    fun sendNotificationClick(
        clientId: String,
        isDeepLink: Boolean,
        action: String,
        url: String
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("client_id", clientId)
            bundle.putBoolean("isDeepLink", isDeepLink)
            bundle.putString("link_action", action)
            bundle.putString("notification_url", url)
            DynamiApplication.getFirebaseAnalytics().logEvent("NOTIFICATION_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The permission result is stored as the boolean action, so true and false are its only
     * values, and NOTIFY_PERMISSION is logged on every call.
     */
    fun send13NotificationPermissionAction(action: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putBoolean("action", action)
            DynamiApplication.getFirebaseAnalytics().logEvent("NOTIFY_PERMISSION", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs with an empty Bundle, so only the event count carries information.
     */
    fun sendFloatingScrollButtonEvent() {
        try {
            val bundle = Bundle()
            DynamiApplication.getFirebaseAnalytics().logEvent("FLOATING_SCROLL_BUTTON_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only ANDROID_VERSION_NOT_SUPPORTED with the caller's version text under "version".
     */
    fun sendAndroidNotSupportedEvent(version: String) {
        try {
            val bundle = Bundle()
            bundle.putString("version", version)
            DynamiApplication.getFirebaseAnalytics()
                .logEvent("ANDROID_VERSION_NOT_SUPPORTED", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase always gets PLACE_ORDER_SCREEN, and null name or tokenNum values go into the Bundle
     * as null Strings. CleverTap gets the event only when both are non-null, because its map is
     * typed Map<String, String>. The CleverTap copy also stores segment_id as the text from
     * CgUtils.getSegmentNameById and has no client_id, while Firebase keeps the raw id and the
     * client id.
     */
    fun sendPlaceOrderFormClick(
        buyORSell: String,
        from: String,
        name: String?,
        segmentId: String,
        tokenNum: String?,
        context: Context
    ) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("scrip_name", name)
            bundle.putString("segment_id", segmentId)
            bundle.putString("token_no", tokenNum)
            bundle.putString("buy_or_sell", buyORSell)
            bundle.putString("client_id", DynamiApplication.clientId)
            DynamiApplication.getFirebaseAnalytics().logEvent("PLACE_ORDER_SCREEN", bundle)
            // For example, tokenNum null with any name leaves only the Firebase event; both
            // non-null adds the CleverTap push.
            if (name != null && tokenNum != null) {
                val eventValue = mapOf<String, String>(
                    FROM to from,
                    "scrip_name" to name,
                    "segment_id" to CgUtils.getSegmentNameById(segmentId),
                    "token_no" to tokenNum,
                    "buy_or_sell" to buyORSell
                )
                CleverTapManager.getInstance(context).pushEvent("PLACE_ORDER_SCREEN", eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same fields as sendPlaceOrderFormClick, but all non-null, so the CleverTap push always
     * follows Firebase. As there, Firebase keeps the raw segmentId plus client_id, and CleverTap
     * gets the segment name without client_id.
     */
    fun sendPlaceOrderSubmitClick(
        buyORSell: String,
        from: String,
        name: String,
        segmentId: String,
        tokenNum: String,
        context: Context
    ) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("scrip_name", name)
            bundle.putString("segment_id", segmentId)
            bundle.putString("token_no", tokenNum)
            bundle.putString("buy_or_sell", buyORSell)
            bundle.putString("client_id", DynamiApplication.clientId)
            DynamiApplication.getFirebaseAnalytics().logEvent("PLACE_ORDER_BUTTON_CLICK", bundle)
            val eventValue = mapOf<String, String>(
                FROM to from,
                "scrip_name" to name,
                "segment_id" to CgUtils.getSegmentNameById(segmentId),
                "token_no" to tokenNum,
                "buy_or_sell" to buyORSell
            )
            CleverTapManager.getInstance(context).pushEvent("PLACE_ORDER_BUTTON_CLICK", eventValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds selectedProductType to both payloads. Here CleverTap receives segmentId as passed, not
     * mapped through CgUtils.getSegmentNameById as in the place-order helpers, so the two events
     * hold segment_id in different forms.
     */
    fun sendConfirmOrderSubmitClick(
        buyORSell: String,
        from: String,
        name: String,
        segmentId: String,
        tokenNum: String,
        selectedProductType: String,
        context: Context
    ) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("scrip_name", name)
            bundle.putString("segment_id", segmentId)
            bundle.putString("token_no", tokenNum)
            bundle.putString("buy_or_sell", buyORSell)
            bundle.putString("client_id", DynamiApplication.clientId)
            bundle.putString("selectedProductType", selectedProductType)
            DynamiApplication.getFirebaseAnalytics().logEvent("CONFIRM_ORDER_BUTTON_CLICK", bundle)
            val eventValue = mapOf<String, Any>(
                FROM to from,
                "scrip_name" to name,
                "segment_id" to segmentId,
                "token_no" to tokenNum,
                "buy_or_sell" to buyORSell,
                "selectedProductType" to selectedProductType
            )

            CleverTapManager.getInstance(context).pushEvent("CONFIRM_ORDER_BUTTON_CLICK", eventValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only record of leaving the order form, with the five order fields plus client_id;
     * sendConfirmOrderCancelClick below does the same for the confirm step.
     */
    fun sendPlaceOrderCancelClick(
        buyORSell: String,
        from: String,
        name: String,
        segmentId: String,
        tokenNum: String
    ) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("scrip_name", name)
            bundle.putString("segment_id", segmentId)
            bundle.putString("token_no", tokenNum)
            bundle.putString("buy_or_sell", buyORSell)
            bundle.putString("client_id", DynamiApplication.clientId)
            DynamiApplication.getFirebaseAnalytics().logEvent("PLACE_ORDER_CANCEL_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same Bundle shape as sendPlaceOrderCancelClick, under CONFIRM_ORDER_CANCEL_CLICK.
     */
    fun sendConfirmOrderCancelClick(
        buyORSell: String,
        from: String,
        name: String,
        segmentId: String,
        tokenNum: String
    ) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("scrip_name", name)
            bundle.putString("segment_id", segmentId)
            bundle.putString("token_no", tokenNum)
            bundle.putString("buy_or_sell", buyORSell)
            bundle.putString("client_id", DynamiApplication.clientId)
            DynamiApplication.getFirebaseAnalytics().logEvent("CONFIRM_ORDER_CANCEL_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only, with the scrip fields and no client_id; sendAddToWatchlistClick has the same
     * shape under ADD_TO_WATCHLIST_CLICK.
     */
    fun sendSetAlertClick(from: String, name: String, segmentId: String, tokenNum: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("scrip_name", name)
            bundle.putString("segment_id", segmentId)
            bundle.putString("token_no", tokenNum)
            DynamiApplication.getFirebaseAnalytics().logEvent("SET_ALERT_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CleverTap-only GET_QUOTE_SCREEN push, with the segment name from CgUtils.getSegmentNameById;
     * it sends no Firebase event, and context must be non-null.
     */
    fun sendGetQuoteClick(
        from: String,
        name: String,
        segmentId: String,
        tokenNum: String,
        context: Context
    ) {
        try {
            val eventValue = mapOf(
                "from" to from,
                "scrip_name" to name,
                "segment_id" to CgUtils.getSegmentNameById(segmentId),
                "token_no" to tokenNum
            )
            CleverTapManager.getInstance(context).pushEvent("GET_QUOTE_SCREEN", eventValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * from may be null, and is then stored as a null String under FROM.
     */
    fun sendGetQuoteTabEvent(from: String?) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("GET_QUOTE_TAB_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only DETAIL_CHART_OPEN with the source under FROM.
     */
    fun sendOpenDetailChartEvent(from: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("DETAIL_CHART_OPEN", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only PROFILE_DEEP_LINK with the source under FROM; no other sink is called.
     */
    fun sendProfileRedirectionClick(context: Context?, from: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("PROFILE_DEEP_LINK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only ADD_TO_WATCHLIST_CLICK, with scrip fields matching sendSetAlertClick.
     */
    fun sendAddToWatchlistClick(from: String, name: String, segmentId: String, tokenNum: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("scrip_name", name)
            bundle.putString("segment_id", segmentId)
            bundle.putString("token_no", tokenNum)
            DynamiApplication.getFirebaseAnalytics().logEvent("ADD_TO_WATCHLIST_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records a non-fatal in Crashlytics by wrapping the message in a new Exception. Its stack
     * trace is captured when it is constructed, so it points into this method, and the message
     * text is the only clue to where the error came from.
     */
    fun sendFirebaseExceptionTracking(error: String) {
        try {
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            firebaseCrashlytics.recordException(Exception(error))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends ACTIVATE_MTF_CLICK to Firebase, then to CleverTap, each with a single client_id entry.
     */
    fun activateMTFEvent(clientId: String, context: Context) {
        try {
            val params = Bundle()
            params.putString("client_id", clientId)
            DynamiApplication.getFirebaseAnalytics().logEvent("ACTIVATE_MTF_CLICK", params)
            val eventValue = mapOf(
                "client_id" to DynamiApplication.clientId
            )
            CleverTapManager.getInstance(context).pushEvent("ACTIVATE_MTF_CLICK", eventValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * FINGERPRINT_ACTION is logged on every call. FINGERPRINT_SET is added only when action equals
     * "ENABLE" exactly, so "enable" or "Enable" logs only the first event.
     */
    fun setFingerprintEvent(from: String, action: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("action", action)
            DynamiApplication.getFirebaseAnalytics().logEvent("FINGERPRINT_ACTION", bundle)
            if (action == "ENABLE") {
                DynamiApplication.getFirebaseAnalytics().logEvent("FINGERPRINT_SET", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs DORMANT_ACTIVATE_CLICK to Firebase and CleverTap with client_id and source;
     * sendDormanDismissClick records the dismiss side to Firebase only.
     */
    fun sendDormantClick(clientId: String, from: String, context: Context) {
        try {
            val bundle = Bundle()
            bundle.putString("client_id", clientId)
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("DORMANT_ACTIVATE_CLICK", bundle)
            val eventValue = mapOf<String, String>(
                "client_id" to clientId,
                FROM to from
            )
            CleverTapManager.getInstance(context).pushEvent("DORMANT_ACTIVATE_CLICK", eventValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CleverTap-only, named by CleverTapEvents.SEGMENT_ACTIVATE_POP_UP, so a null context sends
     * nothing at all. The raw id goes under the camel-case key "segmentId", not the segment_id
     * used elsewhere.
     */
    fun sendSegmentActivateShown(context: Context?, from: String, segmentId: String) {
        try {
            val eventValue: MutableMap<String, Any> = HashMap()
            eventValue[FROM] = from
            eventValue["segmentId"] = segmentId
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent(CleverTapEvents.SEGMENT_ACTIVATE_POP_UP, eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the argument under "source", not FROM, so this event does not share the from
     * dimension with the others.
     */
    fun sendUPIClick(from: String) {
        try {
            val bundle = Bundle()
            bundle.putString("source", from)
            DynamiApplication.getFirebaseAnalytics().logEvent("PAYU_UPI_SOURCE", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only PAYU_UPI_STATUS; a null errorReason is stored as a null String.
     */
    fun sendUPIStatusEvent(status: String, errorReason: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("status", status)
            bundle.putString("errorReason", errorReason)
            DynamiApplication.getFirebaseAnalytics().logEvent("PAYU_UPI_STATUS", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs ENTER_MPIN_ACTION to Firebase, then CleverTap, with only the action text.
     */
    fun sendEnterMPINEvent(action: String, context: Context) {
        try {
            val bundle = Bundle()
            bundle.putString("action", action)
            DynamiApplication.getFirebaseAnalytics().logEvent("ENTER_MPIN_ACTION", bundle)
            val eventValue = mapOf<String, String>("action" to action)
            CleverTapManager.getInstance(context).pushEvent("ENTER_MPIN_ACTION", eventValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This helper has no try/catch: an exception from Firebase or CleverTap reaches the caller,
     * and a Firebase failure also skips the CleverTap push.
     */
    fun sendSetMPINEvent(action: String, context: Context) {
        val bundle = Bundle()
        bundle.putString("action", action)
        DynamiApplication.getFirebaseAnalytics().logEvent("SET_MPIN_ACTION", bundle)
        val eventValue = mapOf<String, String>("action" to action)
        CleverTapManager.getInstance(context).pushEvent("SET_MPIN_ACTION", eventValue)
    }

    /**
     * context?.let runs the CleverTap push only for a non-null context; the Firebase
     * LOGIN_OTP_SENT event is sent regardless.
     */
    fun sendOTPLoginClick(context: Context?, from: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("LOGIN_OTP_SENT", bundle)

            val eventValue = mapOf<String, String>(FROM to from)
            context?.let { CleverTapManager.getInstance(it).pushEvent("LOGIN_OTP_SENT", eventValue) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same shape as the guest OTP helper for client logins. AppsFlyer's CLIENT_LOGIN_EVENT and
     * Firebase's LOGIN_BUTTON_CLICK go out on every call with status text. For example,
     * success=false sends status "Failure" and skips CLIENT_LOGIN_SUCCESS everywhere.
     */
    fun sendLoginButtonClick(context: Context?, from: String, success: Boolean) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["from"] = from
            map["status"] = if (success) "Success" else "Failure"
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.CLIENT_LOGIN_EVENT, map)
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("status", if (success) "Success" else "Failure")
            DynamiApplication.getFirebaseAnalytics().logEvent("LOGIN_BUTTON_CLICK", bundle)
            val eventValue = mapOf(
                FROM to from,
                "status" to if (success) "Success" else "Failure"
            )
            // On success, CleverTap gets CLIENT_LOGIN_SUCCESS before LOGIN_BUTTON_CLICK. Unlike
            // the guest path, no profile value is set here.
            if (success) {
                DynamiApplication.getFirebaseAnalytics().logEvent("CLIENT_LOGIN_SUCCESS", bundle)
                DynamiApplication.getFacebookEventLogger().logEvent(AFInAppEventType.CLIENT_LOGIN_EVENT, bundle)
                if (context != null) {
                    CleverTapManager.getInstance(context).pushEvent("CLIENT_LOGIN_SUCCESS", eventValue)
                }
            }
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent("LOGIN_BUTTON_CLICK", eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The tapped item goes under bottom_menu_item in all four payloads, not under FROM.
     */
    fun sendBottomNavigationClick(context: Context?, from: String) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["bottom_menu_item"] = from
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.BOTTOM_NAVIGATION_ITEM_CLICK, map)
            val bundle = Bundle()
            bundle.putString("bottom_menu_item", from)
            DynamiApplication.getFirebaseAnalytics().logEvent("BOTTOM_NAV_CLICK", bundle)
            DynamiApplication.getFacebookEventLogger().logEvent(AFInAppEventType.BOTTOM_NAVIGATION_ITEM_CLICK, bundle)
            val eventValue = mapOf<String, String>("bottom_menu_item" to from)
            context?.let { CleverTapManager.getInstance(it).pushEvent("BOTTOM_NAV_CLICK", eventValue) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * context is non-null here. The CleverTap profile value LastPaymentMode is set before the
     * event is pushed, so a failure in updateUserProfile also skips the event. Firebase stores the
     * value under FROM, CleverTap under paymentMode.
     */
    fun sendAddFundsClick(context: Context, from: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("ADD_FUNDS_CLICK", bundle)

            val userProfileMap = HashMap<String, Any>()
            userProfileMap["LastPaymentMode"] = from
            CleverTapManager.getInstance(context).updateUserProfile(userProfileMap)

            val eventValue = mapOf("paymentMode" to from)
            CleverTapManager.getInstance(context).pushEvent("ADD_FUNDS_CLICK", eventValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * AppsFlyer and CleverTap receive the same map, so both get menu_item and user_type ("GUEST"
     * or "CLIENT"). Firebase and Facebook get only menu_item and cannot tell guests from clients.
     */
    fun sendNavigationClick(context: Context?, from: String, isGuest: Boolean) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["menu_item"] = from
            map["user_type"] = if (isGuest) "GUEST" else "CLIENT"
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.NAVIGATION_ITEM_CLICK, map)
            val bundle = Bundle()
            bundle.putString("menu_item", from)
            DynamiApplication.getFirebaseAnalytics().logEvent("NAVIGATION_ITEM_CLICK", bundle)
            DynamiApplication.getFacebookEventLogger().logEvent(AFInAppEventType.NAVIGATION_ITEM_CLICK, bundle)
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent("NAVIGATION_ITEM_CLICK", map)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * requestType goes under action, and the event name is CELUSION_REDIRECTION.
     */
    fun sendEPCRCClick(requestType: String, from: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("action", requestType)
            DynamiApplication.getFirebaseAnalytics().logEvent("CELUSION_REDIRECTION", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only FNO_SEGMENT_REQUEST carrying only the client id.
     */
    fun sendFnOSegmentEvent(client_id: String) {
        try {
            val bundle = Bundle()
            bundle.putString("client_id", client_id)
            DynamiApplication.getFirebaseAnalytics()
                .logEvent("FNO_SEGMENT_REQUEST", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only dismiss counterpart to sendDormantClick, with client_id only.
     */
    fun sendDormanDismissClick(clientId: String) {
        try {
            val bundle = Bundle()
            bundle.putString("client_id", clientId)
            DynamiApplication.getFirebaseAnalytics()
                .logEvent("DORMANT_DISMISS_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only DDPI_ACTIVATE_CLICK with the source under FROM; no other sink is called.
     */
    fun sendDDPIClick(context: Context?, from: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("DDPI_ACTIVATE_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only VESTED_BANNER_CLICK carrying only the client id.
     */
    fun sendVestedBannerClick(clientId: String) {
        try {
            val bundle = Bundle()
            bundle.putString("client_id", clientId)
            DynamiApplication.getFirebaseAnalytics().logEvent("VESTED_BANNER_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The tab name is stored under the FROM key, so it shares that dimension with the source
     * values of other events.
     */
    fun sendPortfolioOverviewTabEvent(tab: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, tab)
            DynamiApplication.getFirebaseAnalytics()
                .logEvent("PORT_OVERVIEW_TAB_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendPortfolioDashboardEvent(from: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics()
                .logEvent("PORTFOLIO_DASHBOARD_CLICK", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * segment may be null, and is then stored as a null String.
     */
    fun sendPortfolioHistoryEvent(segment: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("segment", segment)
            DynamiApplication.getFirebaseAnalytics().logEvent("PORTFOLIO_TRANS_OPEN", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CleverTap-only. It flattens the filter choices into comma-joined text: each item's uicat in
     * list order, and segments in the set's iteration order. For example, two items with uicat "A"
     * and "B" give product_type_selected "A,B"; an empty list gives an empty string.
     */
    fun sendResearchFilterClick(
        context: Context?,
        productTypeList: List<ReasearchCatItem>,
        segments: Set<String>,
        status: String,
        duration: String,
        from: String
    ) {
        try {
            val eventValue = mapOf<String, String>(
                "product_type_selected" to productTypeList.map { it.uicat }
                    .joinToString(","),
                "segments_selected" to segments.joinToString(","),
                "call_status" to status,
                "call_duration" to duration,
                FROM to from
            )
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent(CleverTapEvents.RESEARCH_FILTER, eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * position is an Int, so the map is inferred as Map<String, Any>; with a null context nothing
     * is sent.
     */
    fun sendResearchCardClick(
        context: Context?,
        name: String,
        position: Int,
        action: String,
        from: String
    ) {
        try {
            val eventValue = mapOf(
                "scrip_name" to name,
                "position" to position,
                "action" to action,
                FROM to from,
            )
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent(CleverTapEvents.RESEARCH_CARD_CLICK, eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Segments are joined with commas in the set's iteration order, and pushed only for a non-null
     * context.
     */
    fun sendResearchSegmentSelection(context: Context?, segments: Set<String>) {
        try {
            val eventValue = mapOf(
                "segments_selected" to segments.joinToString(",")
            )
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent(CleverTapEvents.RESEARCH_DASHBOARD_SEGMENTS, eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CleverTap-only RESEARCH_SCREEN push with the source under FROM.
     */
    fun sendResearchScreenEvent(context: Context?, from: String) {
        try {
            val eventValue = mapOf(FROM to from)
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent(CleverTapEvents.RESEARCH_SCREEN, eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the camel-case key "clientId", not the client_id used by the other helpers.
     */
    fun sendIndexLongPress(index: String, clientId: String) {
        try {
            val bundle = Bundle()
            bundle.putString("index", index)
            bundle.putString("clientId", clientId)
            DynamiApplication.getFirebaseAnalytics().logEvent("INDEX_LONG_PRESS", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The report position is stored as an int under report_index.
     */
    fun sendReportTypeSelection(reportIndex: Int) {
        try {
            val bundle = Bundle()
            bundle.putInt("report_index", reportIndex)
            DynamiApplication.getFirebaseAnalytics().logEvent("BACKOFFICE_REPORT_TYPE", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CleverTap-only VAPT_ALERT push, with the alert label under "type" and the user's response
     * under "action".
     */
    fun sendVAPTVulnerabilityLog(context: Context?, alertType: String, action: String) {
        try {
            val eventValue = mapOf(
                "action" to action,
                "type" to alertType
            )
            if (context != null) {
                CleverTapManager.getInstance(context).pushEvent(CleverTapEvents.VAPT_ALERT, eventValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase-only, with the same two keys as the Firebase payload of
     * sendAcknowledgeOrderActionClick, under PLACE_ORDER_ADD_FUND.
     */
    fun sendOrderAddFundClick(actionName: String) {
        try {
            val bundle = Bundle()
            bundle.putString("action_button", actionName)
            bundle.putString("client_id", DynamiApplication.clientId)
            DynamiApplication.getFirebaseAnalytics().logEvent("PLACE_ORDER_ADD_FUND", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * from may be null, and is then stored as a null String.
     */
    fun sendOptimumPageOpenedEvent(from: String?) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            DynamiApplication.getFirebaseAnalytics().logEvent("OPTIMUM_PAGE_OPEN", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * "share" is one of Firebase Analytics' recommended event names; it is logged here with no
     * parameters.
     */
    fun sendShareAppEvent() {
        try {
            val params = Bundle()
            DynamiApplication.getFirebaseAnalytics().logEvent("share", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * action may be null, and is then stored as a null String.
     */
    fun sendTakeMeEvent(from: String, action: String?) {
        try {
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString("action", action)
            DynamiApplication.getFirebaseAnalytics().logEvent("TAKE_ME_TO_ACTION", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each name here is passed both to AppsFlyer and to the Facebook logger. Firebase and
     * CleverTap use their own upper-case names, so one user action appears under different names
     * in different sinks.
     */
    object AFInAppEventType {
        const val BOTTOM_NAVIGATION_ITEM_CLICK = "af_bottom_navigation_item_click"
        const val CLIENT_LOGIN_EVENT = "af_client_login_event"
        const val GUEST_LOGIN_EVENT = "af_guest_login_event"
        const val LOGIN_SCREEN_OPEN_EVENT = "af_login_screen_open_event"
        const val NAVIGATION_ITEM_CLICK = "af_navigation_item_click"
        const val OPEN_ACCOUNT_GUEST = "af_open_account_guest_screen"
        const val OPEN_ACCOUNT_IN_APP = "af_open_account_in_app"
        const val OPEN_ACCOUNT_LOGIN_SCREEN = "af_open_account_login_screen"
        const val OPEN_ACCOUNT_ON_BOARDING = "af_open_account_on_boarding"
        const val SIGN_UP_AS_GUEST_CLICK = "af_sign_up_as_guest_click"
    }

    /**
     * Only the research, segment-popup and VAPT helpers name their CleverTap events through these
     * constants; the other pushes pass string literals.
     */
    object CleverTapEvents {
        const val RESEARCH_CARD_CLICK = "RESEARCH_CARD_CLICK"
        const val RESEARCH_DASHBOARD_SEGMENTS = "RESEARCH_DASHBOARD_SEGMENTS"
        const val RESEARCH_FILTER = "RESEARCH_FILTER"
        const val RESEARCH_SCREEN = "RESEARCH_SCREEN"
        const val SEGMENT_ACTIVATE_POP_UP = "SEGMENT_ACTIVATE_POP_UP"
        const val VAPT_ALERT = "VAPT_ALERT"
    }

    /**
     * sendVAPTVulnerabilityLog pushes its alertType argument under the "type" key as given, so a
     * label passed from here appears there verbatim.
     */
    object VAPTAlertType {
        const val AUTO_TIME_DISABLED = "AUTO_TIME_DISABLED"
        const val AUTO_TIME_ZONE_DISABLED = "AUTO_TIME_ZONE_DISABLED"
        const val DEVELOPER_OPTION = "DEVELOPER_OPTION"
        const val EMULATOR_DETECTION = "EMULATOR_DETECTION"
        const val MOCK_LOCATION = "MOCK_LOCATION"
        const val PROXY_ENABLED = "PROXY_ENABLED"
        const val ROOT_DETECTION = "ROOT_DETECTION"
        const val SCREEN_MIRRORED = "SCREEN_MIRRORED"
        const val UNSECURED_WIFI = "UNSECURED_WIFI"
        const val USB_DEBUG_DETECTION = "USB_DEBUG_DETECTION"
        const val VPN_ACTIVE = "VPN_ACTIVE"
    }
}
