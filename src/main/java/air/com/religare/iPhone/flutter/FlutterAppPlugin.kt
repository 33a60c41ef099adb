/*
 * Bridges a Flutter engine and the host activity over one method channel. Once attached to an
 * engine, the plugin handles only the sendData method. It splits the "data" argument into a
 * command and an optional value. It then either opens a native fund or pledge screen by casting
 * the kept context to MainActivity, or stores a formatted available-fund figure. One shared
 * instance is kept, and FlutterMethodChannelManager.getInstance overwrites its context, so screens
 * open in the activity that last asked for the manager. sendDataToFlutter pushes data back, and
 * does nothing until an engine has attached the plugin.
 */
package air.com.religare.iPhone.flutter

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.cloudganga.manageFunds.payu.UpiPayUFragment
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeParentFragment
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

/**
 * context is a var so the manager can swap it. Every screen-opening method casts it to
 * MainActivity, and a failed cast is caught and printed inside that method.
 */
@StabilityInferred(parameters = 0)
class FlutterAppPlugin(internal var context: Context) : FlutterPlugin {

    /**
     * Set only in onAttachedToEngine. sendDataToFlutter checks isInitialized, so calls made before
     * attachment are dropped rather than throwing.
     */
    private lateinit var channel: MethodChannel

    companion object {
        private const val CHANNEL_NAME = "dynami.flutter/channel"
        /**
         * Holds the one plugin for the process and is never reset, so it outlives engine removal
         * and activity recreation.
         */
        private var instance: FlutterAppPlugin? = null
        /**
         * Later calls return the first instance and ignore their context; the activity it opens
         * screens in is the one last handed to FlutterMethodChannelManager.getInstance.
         */
        fun getInstance(context: Context): FlutterAppPlugin {
            if (instance == null)
                instance = FlutterAppPlugin(context)
            return instance!!
        }
    }

    /**
     * The amount goes both to the factory and into the arguments as "amount", with paymentMode
     * "UPI". Assigning the new bundle replaces any arguments the factory set. The add-fund click
     * is tracked only after the screen switch succeeds.
     */
    private fun openAddFundViaUPI(amount: String) {
        try {
            val upiFragment = UpiPayUFragment.getInstance(amount)
            val bundle = Bundle()
            bundle.putString("paymentMode", "UPI")
            bundle.putString("amount", amount)
            upiFragment.arguments = bundle
            (context as MainActivity).switchFlutterContent(upiFragment, "UpiPayUFragment", true)
            EventTracking.sendAddFundsClick(context, "UPI")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * selectedTab becomes the "DefaultTab" argument; the channel handler passes 0 for add fund and
     * 1 for withdraw.
     */
    private fun openManageFund(selectedTab: Int) {
        try {
            val fragment = CgManageFundsFragment()
            val bundle = Bundle()
            bundle.putInt("DefaultTab", selectedTab)
            fragment.arguments = bundle
            (context as MainActivity).switchFlutterContent(
                fragment,
                "ManageFundsFragment",
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openMarginPledge() {
        try {
            val itemFragment = MarginPledgeParentFragment()
            (context as MainActivity).switchFlutterContent(
                itemFragment,
                "MarginPledgeParentFragment",
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, CHANNEL_NAME)
        // Runs for every call on this channel. Any method name other than sendData is answered
        // with notImplemented.
        channel.setMethodCallHandler { call, result ->
            try {
                if (call.method == FlutterMethodChannelManager.RECEIVE_DATA_METHOD_FROM_FLUTTER) {
                    var receivedValue = ""
                    // A missing data argument throws here, and the outer catch prints it and
                    // records it with Crashlytics.
                    var dataToProcess = call.argument<String>("data")!!

                    // Messages may carry a value as "key=value"
                    if (dataToProcess.contains('=')) {
                        // Example: "AddFundUPIClick=500" gives the command "AddFundUPIClick" and
                        // the value "500". Text without '=' leaves the value empty.
                        receivedValue = dataToProcess.split('=')[1]
                        dataToProcess = dataToProcess.split('=')[0]
                    }
                    // A command that matches no branch does nothing but is still acknowledged
                    // below.
                    when (dataToProcess) {
                        FlutterMethodChannelManager.ADD_FUND_CLICK -> {
                            openManageFund(0)
                        }
                        FlutterMethodChannelManager.WITHDRAW_FUND_CLICK -> {
                            openManageFund(1)
                        }
                        FlutterMethodChannelManager.ADD_FUND_UPI_CLICK -> {
                            openAddFundViaUPI(receivedValue)
                        }
                        FlutterMethodChannelManager.MARGIN_PLEDGE -> {
                            openMarginPledge()
                        }
                        FlutterMethodChannelManager.AVAILABLE_FUND_UPDATE -> {
                            // An empty value leaves the previously stored fund figure unchanged.
                            if (receivedValue.isNotEmpty())
                                CgConstants.AVAILABLE_FUND_from_FLUTTER =
                                    CgUtils.getCurrencyFormatedValue(receivedValue, false)
                        }
                    }

                    // The reply echoes only the command part, not the value.
                    result.success("Data received: $dataToProcess")
                } else {
                    result.notImplemented()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("FlutterAppPlugin: $e"))
            }

        }

    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is cleared; channel stays initialized, so sendDataToFlutter still
        // passes its check.
        channel.setMethodCallHandler(null)
    }

    /**
     * sending data to Flutter
     *
     * @param method Name of the method invoked on the channel
     * @param map Arguments passed with the call
     */
    fun sendDataToFlutter(method: String, map: Map<String, Any>?) {
        if (::channel.isInitialized)
            channel.invokeMethod(method, map)
    }
}
