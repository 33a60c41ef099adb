/*
 * A LiveData of internet connectivity that watches the system's default network while it has
 * active observers. onActive first posts a reading from activeNetworkInfo, then registers a
 * default-network callback; onInactive unregisters that callback. currentNetworkState is shared
 * between the initial read and the callback, so repeated identical states from the callback are
 * not posted again.
 */
package air.com.religare.iPhone

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

class ConnectionLiveData(
    val context: Context
) : LiveData<Boolean>() {

    /**
     * Last state posted, used to drop repeats. Null means nothing has been posted yet, so the
     * first update always posts.
     */
    private var currentNetworkState: Boolean? = null
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Always posts, even when the value is unchanged, and records it so that later callback
     * updates are compared against this reading. A null active network counts as disconnected.
     */
    private fun updateConnection() {
        try {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            val isConnected = activeNetworkInfo?.isConnected == true
            currentNetworkState = isConnected
            postValue(isConnected)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Connected means the network both offers internet and has been validated by the
            // system. For example, a captive-portal network with INTERNET but not VALIDATED posts
            // false.
            val isConnected = networkCapabilities.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            // postValue is used because these callbacks run off the main thread.
            if (currentNetworkState != isConnected) {
                currentNetworkState = isConnected
                postValue(isConnected)
            }
        }

        // Posts false only once; repeated losses while already false are dropped.
        override fun onLost(network: Network) {
            if (currentNetworkState != false) {
                currentNetworkState = false
                postValue(false)
            }
        }
    }

    override fun onActive() {
        super.onActive()

        // The initial read comes before registration, so observers get a value even if no callback
        // fires soon.
        try {
            // Set the initial value
            updateConnection()

            connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInactive() {
        super.onInactive()

        try {
            // Unregistering in onInactive matches the registration in onActive, so the callback
            // runs only while the LiveData has active observers.
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
