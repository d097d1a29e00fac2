/*
 * Dagger factory for ServiceIntentProvider. get reads the Context provider on each call and passes
 * it to newInstance, which builds a new provider, while create only wraps the Context provider.
 */
package streaming.player

import android.content.Context

class ServiceIntentProviderFactory(private val appContextProvider: javax.inject.Provider<Context>) :
    dagger.internal.Factory<ServiceIntentProvider> {

    override fun get(): ServiceIntentProvider {
        return newInstance(appContextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appContextProvider: javax.inject.Provider<Context>): ServiceIntentProviderFactory =
            ServiceIntentProviderFactory(appContextProvider)

        fun newInstance(appContext: Context): ServiceIntentProvider =
            ServiceIntentProvider(appContext = appContext)
    }
}
