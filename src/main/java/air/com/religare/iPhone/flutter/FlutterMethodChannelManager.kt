/*
 * Creates and looks up the single Flutter engine shared by the Flutter fragments, keyed in
 * FlutterEngineCache by FLUTTER_ENGINE_ID. initializeFlutterEngine returns the cached engine when
 * present. Otherwise it builds one, registers the shared FlutterAppPlugin, caches it and starts
 * the default Dart entrypoint. removeFlutterEngine only drops the cache entry, and
 * destroyFlutterEngine only destroys the engine this manager last built, so a full teardown needs
 * both. The companion also holds channel method names and message keys.
 */
package air.com.religare.iPhone.flutter

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

@StabilityInferred(parameters = 0)
class FlutterMethodChannelManager private constructor(private var context: Context) {

    companion object {
        @Volatile
        private var instance: FlutterMethodChannelManager? = null

        /**
         * Double-checked locking creates one instance. Each caller's context replaces the kept
         * one, here and in the engine's plugin, so a recreated activity takes over from the
         * destroyed one.
         */
        fun getInstance(context: Context): FlutterMethodChannelManager {
            return (instance ?: synchronized(this) {
                instance ?: FlutterMethodChannelManager(context).also { instance = it }
            }).also {
                it.context = context
                FlutterAppPlugin.getInstance(context).context = context
            }
        }

        const val FLUTTER_ENGINE_ID = "dynami_flutter_engine"
        /**
         * The Dart side invokes "sendData" to reach the plugin's handler; the constant holds that
         * Dart-side name.
         */
        const val RECEIVE_DATA_METHOD_FROM_FLUTTER = "sendData"
        const val SEND_DATA_METHOD_TO_FLUTTER = "receiveData"
        const val FRAGMENT_TO_LOAD = "fragment"
        const val CONTACT_US = "/contactus"
        const val TRADING_LIMIT = "/tradingLimit"
        const val ADD_FUND_UPI_CLICK = "AddFundUPIClick"
        const val ADD_FUND_CLICK = "AddFundClick"
        const val WITHDRAW_FUND_CLICK = "WithdrawFundClick"
        const val MARGIN_PLEDGE = "MarginPledge"
        const val AVAILABLE_FUND_UPDATE = "AvailableFundUpdate"
        const val CLIENT_DATA = "clientData"
        const val REFRESH_DATA = "refreshData"
        const val DEMAT_DATA = "dematData"
        const val T5_DATA = "T5Data"
        const val REST_SESSION = "restSession"
        const val DLL_SESSION = "dllSession"
        const val CLIENT_ID = "clientId"
        const val DEMAT_ID = "dematId"
        const val DEMAT_CODE = "dpCode"
        const val IS_POA = "isPOAClient"
        const val IS_T5_CUSTOMER = "isT5Customer"
        const val GROUP_ID = "groupID"
    }

    /**
     * Set only when this manager builds an engine; a cache hit leaves it unset, so
     * getFlutterEngine throws until one has been built here.
     */
    private lateinit var flutterEngine: FlutterEngine

    fun initializeFlutterEngine(): FlutterEngine {
        val cachedEngine =
            FlutterEngineCache.getInstance().get(FLUTTER_ENGINE_ID)
        if (cachedEngine != null) {
            return cachedEngine
        } else {
            // Built with the latest context stored by getInstance.
            flutterEngine = FlutterEngine(context)
            // Added before the entrypoint runs, so the channel handler is in place when Dart code
            // starts.
            flutterEngine.plugins.add(FlutterAppPlugin.getInstance(context))
            // Cached before Dart starts so the fragments' lookups by the shared id find it.
            FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_ID, flutterEngine)
            flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())

            return flutterEngine
        }

    }

    fun removeFlutterEngine() {
        // Dropping the cache entry does not stop the engine; the next initializeFlutterEngine call
        // builds and caches a new one.
        if (FlutterEngineCache.getInstance().contains(FLUTTER_ENGINE_ID))
            FlutterEngineCache.getInstance().remove(FLUTTER_ENGINE_ID)

    }

    fun destroyFlutterEngine() {
        // Guards against the case where every engine came from the cache and none was built here.
        if (::flutterEngine.isInitialized)
            flutterEngine.destroy()

    }

    fun getFlutterEngine(): FlutterEngine {
        return flutterEngine
    }

}
