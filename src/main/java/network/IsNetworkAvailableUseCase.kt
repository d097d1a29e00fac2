/*
 * Asks the connectivity service whether the active network declares internet capability.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the device has a network with internet access right now.
 */
class IsNetworkAvailableUseCase(private val appContext: Context) {

    operator fun invoke(): Boolean {
        // If the service is not available, the answer is false.
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network, or no capabilities for it, the answer is false rather than an
        // error.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
