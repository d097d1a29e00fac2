/*
 * Dagger factory that builds a GmsAvailability from the provided application context. Each get()
 * fetches the context and constructs a new instance, so each call reruns the Play services check.
 * create() wraps a context provider, and createChecker builds an instance directly.
 */
package app.extensions

import android.content.Context

class GmsAvailabilityProvider(
    private val appContextProvider: javax.inject.Provider<Context>,
): dagger.internal.Factory<GmsAvailability> {
    override fun get(): GmsAvailability {
        val appContext = this.appContextProvider.get()
        return createChecker(appContext)
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>
        ): GmsAvailabilityProvider = GmsAvailabilityProvider(
            appContextProvider = appContext
        )

        fun createChecker(
            appContext: Context
        ): GmsAvailability = GmsAvailability(
            appContext = appContext
        )
    }
}
