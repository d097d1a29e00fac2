package app.config2

import app.country.Country
import okhttp3.Interceptor

/**
 * Holds the settings applied to the shared network client and the app regulation.
 *
 * @param kongFrontBaseUrl The base URL to be used.
 */
class AppConfiguration(
    val kongFrontBaseUrl: String,
    val appRegulation: Country
) {
    /**
     * Passed as-is to the network client's setInterceptors; empty by default.
     */
    var items: List<Interceptor> = emptyList()
}
