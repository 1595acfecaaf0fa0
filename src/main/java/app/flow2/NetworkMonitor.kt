/*
 * Tracks the device's default network by feeding ConnectivityManager callbacks into one
 * MutableStateFlow of CurrentNetwork snapshots. NetworkOnlineFlow exposes an online/offline view
 * of that state. The callback is registered in init after isListening is set. Each callback copies
 * only the fields it knows about, so availability, blocking and capabilities build up across
 * calls, and isOnline reduces a snapshot to one Boolean.
 */
package app.flow2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class NetworkMonitor(context: Context) {

    private val connectivityManager: ConnectivityManager =
        checkNotNull(ContextCompat.getSystemService(context, ConnectivityManager::class.java))


    private val networkCallback = ConnectivityCallback()

    /**
     * This is created before state is assigned, which works because NetworkOnlineFlow only stores
     * the reference and reads state lazily.
     */
    val flow = NetworkOnlineFlow(this)

    val state = MutableStateFlow(
        CurrentNetwork(
            isListening = false,
            networkCapabilities = null,
            isAvailable = false,
            isBlocked = false
        )
    )


    data class CurrentNetwork(
        val isListening: Boolean,
        val networkCapabilities: NetworkCapabilities?,
        val isAvailable: Boolean,
        val isBlocked: Boolean
    )

    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

        // Capabilities are not set here; they arrive separately through onCapabilitiesChanged.
        override fun onAvailable(network: Network) {
            state.update { currentState ->
                currentState.copy(isAvailable = true)
            }
        }

        // Capabilities are cleared on loss so that a stale validated network cannot keep isOnline
        // true.
        override fun onLost(network: Network) {
            state.update { currentState ->
                currentState.copy(isAvailable = false, networkCapabilities = null)
            }
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            state.update { currentState ->
                currentState.copy(isBlocked = blocked)
            }
        }

        override fun onUnavailable() {
            state.update { currentState ->
                currentState.copy(isAvailable = false, networkCapabilities = null)
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            state.update { currentState ->
                currentState.copy(networkCapabilities = networkCapabilities)
            }
        }
    }

    init {
        state.update { currentState ->
            currentState.copy(isListening = true)
        }

        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    companion object {

        /**
         * Returns true only for a validated internet network on Wi-Fi, VPN, cellular or Ethernet.
         * For example, a connected Wi-Fi that fails validation, or a Bluetooth-only link, yields
         * false.
         */
        fun isOnline(monitor: NetworkMonitor, state: CurrentNetwork): Boolean = state.run {
            isListening && isAvailable && !isBlocked && networkCapabilities != null
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
    }
}
