/*
 * Dagger factory for PlacesAutocompleteService. get() reads the regulation and API key from their
 * Providers and builds a new service on each call. create wraps the Providers, and createService
 * builds a service directly.
 */
package app.places

import build.constants.AppRegulation
import javax.inject.Provider

class PlacesAutocompleteServiceProvider(
    private val appRegulation: Provider<AppRegulation>,
    private val googlePlacesApiKey: Provider<String>,
) : dagger.internal.Factory<PlacesAutocompleteService> {
    /**
     * Each call returns a separate service, so initialize has to be called on every instance
     * obtained here.
     */
    override fun get(): PlacesAutocompleteService {
        return createService(appRegulation.get(), googlePlacesApiKey.get())
    }

    companion object Factory {
        @JvmStatic
        fun create(
            appRegulation: Provider<AppRegulation>,
            googlePlacesApiKey: Provider<String>,
        ): PlacesAutocompleteServiceProvider {
            return PlacesAutocompleteServiceProvider(appRegulation, googlePlacesApiKey)
        }

        fun createService(appRegulation: AppRegulation, googlePlacesApiKey: String): PlacesAutocompleteService {
            return PlacesAutocompleteService(appRegulation, googlePlacesApiKey)
        }
    }
}
