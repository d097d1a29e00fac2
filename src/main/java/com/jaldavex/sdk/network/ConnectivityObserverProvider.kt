/*
 * A Dagger Factory that builds a new ConnectivityObserver from the injected Context on each get
 * call. create wraps the Context Provider, and createObserver does the construction.
 */
package com.jaldavex.sdk.network

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class ConnectivityObserverProvider(
    private val appContext: Provider<Context>,
) : Factory<ConnectivityObserver> {

    override fun get(): ConnectivityObserver {
        return createObserver(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): ConnectivityObserverProvider {
            return ConnectivityObserverProvider(appContext)
        }

        fun createObserver(appContext: Context): ConnectivityObserver {
            return ConnectivityObserver(appContext)
        }
    }
}
