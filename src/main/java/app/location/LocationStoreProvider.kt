/*
 * Dagger factory that builds a SearchValidator from the application Context. Each get() call
 * resolves the Context provider and passes it to createStore, so every call yields a new instance.
 */
package app.location

import android.content.Context
import javax.inject.Provider

class LocationStoreProvider constructor(
    private val appContextProvider: Provider<Context>
) : dagger.internal.Factory<SearchValidator>{

    companion object Factory{
        @JvmStatic
        fun create(appContextProvider: Provider<Context>): LocationStoreProvider {
            return LocationStoreProvider(appContextProvider)
        }

        @JvmStatic
        fun createStore(appContext: Context): SearchValidator {
            return SearchValidator(appContext)
        }
    }

    override fun get(): SearchValidator {
        return createStore(appContextProvider.get())
    }
}
