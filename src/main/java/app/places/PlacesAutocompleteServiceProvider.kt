package app.places

import build.constants.AppRegulation
import mo0.c_2
import vq0.a_2

class PlacesAutocompleteServiceProvider(
    private val appRegulation: a_2<AppRegulation>,
    private val googlePlacesApiKey: a_2<String>,
) : c_2<PlacesAutocompleteService> {
    /**
     * Every get() call builds a new service. Each one needs its own initialize call before use,
     * since its client is set only there.
     */
    override fun get(): PlacesAutocompleteService {
        return createService(appRegulation.get(), googlePlacesApiKey.get())
    }

    companion object Factory {
        @JvmStatic
        fun create(
            appRegulation: a_2<AppRegulation>,
            googlePlacesApiKey: a_2<String>,
        ): PlacesAutocompleteServiceProvider {
            return PlacesAutocompleteServiceProvider(appRegulation, googlePlacesApiKey)
        }

        fun createService(appRegulation: AppRegulation, googlePlacesApiKey: String): PlacesAutocompleteService {
            return PlacesAutocompleteService(appRegulation, googlePlacesApiKey)
        }
    }
}
