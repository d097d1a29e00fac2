/*
 * Tracks whether a network with internet capability is available, and lets callers suspend until
 * one is. The init block registers a callback that writes one shared StateFlow: true on
 * onAvailable and false on onLost. awaitOnline reads that flow, which starts false.
 */
package com.jaldavex.sdk.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.errorhandling.report

class ConnectivityObserver(appContext: Context) {

    private val connectivityState = MutableStateFlow(false)

    init {
        val cm = appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        try {
            cm.registerNetworkCallback(
                request,
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        connectivityState.value = true
                    }

                    // Any lost network clears the flag, even if another registered network is
                    // still up.
                    override fun onLost(network: Network) {
                        connectivityState.value = false
                    }
                }
            )
        } catch (exception: SecurityException) {
            // If registration is refused, the SecurityException is reported and the flag is forced
            // true, so awaitOnline never blocks.
            exception.report()
            // Without permission to observe the network, assume it is available
            connectivityState.value = true
        }
    }

    /**
     * Returns at once if the state is already true, otherwise suspends until it turns true, so the
     * result is always true.
     */
    suspend fun awaitOnline(): Boolean {
        return connectivityState
            .filter { it }
            .first()
    }
}
