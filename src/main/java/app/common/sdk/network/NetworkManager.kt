/*
 * Turns the system's network callbacks into an Rx stream of whether the internet is reachable.
 * Each subscriber gets its own callback, registered for networks with the internet capability, and
 * starts with the current state. The callback is unregistered when that subscriber disposes, and
 * distinctUntilChanged drops repeated values.
 */
package app.common.sdk.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.jaldavex.sdk.extension.isConnected
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/** Tells whether the device can reach the internet, now and as it changes. */
@Singleton
class NetworkManager @Inject constructor(private val context: Context) {

    /** Emits the current availability, then each change, while subscribed. */
    fun observeNetworkAvailability(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // onLost emits a fresh isConnected reading rather than false, so losing one network while
        // another still serves the device reports true.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = emitter.onNext(true)
            override fun onLost(network: Network) = emitter.onNext(context.isConnected)
        }
        // Emitted before registering, so a subscriber has a value even if no callback ever fires;
        // starting offline emits false at once.
        emitter.onNext(context.isConnected)
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
        // Without this the callback would stay registered after the subscriber disposes.
        emitter.setCancellable { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
