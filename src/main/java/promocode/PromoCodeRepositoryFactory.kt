/*
 * Builds PromoCodeRepositoryImpl instances for a Dagger Factory, taking the API client from its
 * Provider on each get() call.
 */
package promocode

import dagger.internal.Factory
import promocodeapi.PromoCodeApiClient
import javax.inject.Provider

class PromoCodeRepositoryFactory(
    private val promoCodeApiClient: Provider<PromoCodeApiClient>
) : Factory<PromoCodeRepositoryImpl> {
    override fun get(): PromoCodeRepositoryImpl = newInstance(
        promoCodeApiClient.get()
    )

    companion object {
        @JvmStatic
        fun create(promoCodeApiClient: Provider<PromoCodeApiClient>) =
            PromoCodeRepositoryFactory(promoCodeApiClient)

        // Takes an already-resolved client with no Provider involved, and get() routes through
        // here.
        fun newInstance(promoCodeApiClient: PromoCodeApiClient) =
            PromoCodeRepositoryImpl(promoCodeApiClient)
    }
}
