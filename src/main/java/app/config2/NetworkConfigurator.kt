package app.config2

import app.country.AppRegulationHolder
import app.betting.di.AppKoin
import com.jaldavex.frontsharedcomponents.network.KtorNetworkClient

/**
 * Configures the network for the client based on the selected configuration.
 */
class NetworkConfigurator {
    /**
     * Applies the interceptors and base URL to the shared KtorNetworkClient from Koin, then stores
     * the regulation in AppRegulationHolder.
     */
    fun configure(
        configuration: AppConfiguration
    ) {
        val koin = AppKoin.getKoin()
        // Retrieve the network client from the Koin context
        val networkClient = koin.get<KtorNetworkClient>()
        networkClient.setInterceptors(
            configuration.items
        )
        // Set the base URL of the network client
        networkClient.setBaseUrl(configuration.kongFrontBaseUrl)

        koin.get<AppRegulationHolder>().appRegulation = configuration.appRegulation
    }
}
