/*
 * Sets up the app's networking: buildClient puts the base URL, a country chosen from the current
 * regulation and an ordered interceptor list into an AppConfiguration, then passes it to a new
 * NetworkConfigurator. getCountryConfig maps each AppRegulation value to one Country singleton.
 */
package app.network.client

import app.config2.AppConfiguration
import app.config2.NetworkConfigurator
import app.country.Country.CountryCi
import app.country.Country.CountryCom
import app.country.Country.CountryFr
import app.country.Country.CountryPl
import app.country.Country.CountryPt
import build.constants.AppRegulation
import com.jaldavex.network.interceptor.AppHeadersInterceptor
import com.jaldavex.network.interceptor.AuthTokenInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Interceptor
import reg.jaldavex.sport.application.getRegulation
import javax.inject.Inject
import javax.inject.Named

class NetworkClientSetup @Inject constructor(
    private val headerInterceptor: AppHeadersInterceptor,
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
    private val jwtInterceptor: AuthTokenInterceptor,
    private val interceptors: Set<@JvmSuppressWildcards Interceptor>,
    @Named("kongFrontBaseUrl")
    private val kongFrontBaseUrl: String,
) {

    fun buildClient() {
        val networkConfigurator = NetworkConfigurator()
        val appConfiguration = AppConfiguration(
            kongFrontBaseUrl = kongFrontBaseUrl,
            appRegulation = getCountryConfig(),
        ).apply {
            // The three fixed interceptors come first in this order, followed by the injected set;
            // list plus keeps every element, so an interceptor also present in the set appears
            // twice.
            items = listOf(
                headerInterceptor,
                httpLoggingInterceptor,
                jwtInterceptor,
            ) + interceptors
        }

        networkConfigurator.configure(appConfiguration)
    }

    /**
     * Used as an expression without else, this when must cover every AppRegulation value, so a new
     * regulation fails compilation until it is mapped here.
     */
    private fun getCountryConfig() = when (getRegulation()) {
        AppRegulation.FR -> CountryFr.INSTANCE
        AppRegulation.PT -> CountryPt.INSTANCE
        AppRegulation.PL -> CountryPl.INSTANCE
        AppRegulation.COM -> CountryCom.INSTANCE
        AppRegulation.CI -> CountryCi.INSTANCE
    }
}
