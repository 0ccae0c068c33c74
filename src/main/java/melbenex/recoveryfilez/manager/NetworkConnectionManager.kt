/*
 * Follows the device's default network through a ConnectivityManager callback and publishes
 * whether that network is usable as a StateFlow<Boolean>. Each callback copies one change into a
 * CurrentNetwork snapshot held in a MutableStateFlow. networkStatus maps each snapshot through
 * isNetworkUsable. Registration happens from init, so tracking starts as soon as the manager is
 * constructed.
 */
package melbenex.recoveryfilez.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class NetworkConnectionManager @Inject constructor(
    @ApplicationContext context: Context,
) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = ConnectivityCallback()
    /**
     * Declared before networkStatus and the init block, because both read it during construction;
     * moving it below them would read it before it is set.
     */
    private val networkState = MutableStateFlow(createInitialState())
    /**
     * With no dispatcher given, the scope runs on Dispatchers.Default; nothing in this class
     * cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private fun createInitialState(): CurrentNetwork = CurrentNetwork(
        isListening = false,
        networkCapabilities = null,
        isAvailable = false,
        isBlocked = false,
    )
    /**
     * This is initialized before init runs, so initialValue sees isListening as false and starts
     * as false. WhileSubscribed runs the mapping only while collectors exist.
     */
    val networkStatus: StateFlow<Boolean> = networkState
        .map { state ->
            isNetworkUsable(state)
        }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = isNetworkUsable(networkState.value),
        )

    init {
        startListening()
    }

    /**
     * Network is available for use
     */
    private fun isNetworkUsable(state: CurrentNetwork): Boolean {
        return state.isListening &&
                state.isAvailable &&
                !state.isBlocked &&
                hasValidInternetCapabilities(state.networkCapabilities)
    }

    /**
     * Needs INTERNET and VALIDATED plus one of four transports. A validated cellular network
     * passes, while a Wi-Fi network that is not yet validated, or a null capabilities object,
     * yields false.
     */
    private fun hasValidInternetCapabilities(networkCapabilities: NetworkCapabilities?): Boolean {
        return networkCapabilities?.let {
            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                    (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } ?: false
    }

    /**
     * Resets the state to listening and registers the default network callback, once.
     */
    private fun startListening() {
        if (networkState.value.isListening) {
            return
        }

        // Replaces the whole snapshot, so no capabilities or flags from before carry over. Setting
        // isListening first makes any later call return at the check above.
        networkState.update { createInitialState().copy(isListening = true) }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private data class CurrentNetwork(
        val isListening: Boolean,
        val networkCapabilities: NetworkCapabilities?,
        val isAvailable: Boolean,
        val isBlocked: Boolean,
    )

    private inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            networkState.update { it.copy(isAvailable = true) }
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            // Chặn mạng
            networkState.update { it.copy(isBlocked = blocked) }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            networkState.update { it.copy(networkCapabilities = networkCapabilities) }
        }

        override fun onLost(network: Network) {
            // Clears the capabilities and availability but keeps isBlocked, so the last reported
            // blocked status still applies to the next network.
            networkState.update { it.copy(networkCapabilities = null, isAvailable = false) }
        }

        override fun onUnavailable() {
            // Thiết bị của bạn KHÔNG CÓ mạng hoạt động
            networkState.update { it.copy(networkCapabilities = null, isAvailable = false) }
        }
    }

}
