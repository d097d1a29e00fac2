package promocode

import mo0.c_2
import promocodeapi.PromoCodeApiClient
import vq0.a_2

class PromoCodeRepositoryFactory(
    private val promoCodeApiClient: a_2<PromoCodeApiClient>
) : c_2<PromoCodeRepositoryImpl> {
    /**
     * Each get() calls get() on the provider again and builds a new PromoCodeRepositoryImpl.
     */
    override fun get(): PromoCodeRepositoryImpl = newInstance(
        promoCodeApiClient.get()
    )

    companion object {
        @JvmStatic
        fun create(promoCodeApiClient: a_2<PromoCodeApiClient>) =
            PromoCodeRepositoryFactory(promoCodeApiClient)

        fun newInstance(promoCodeApiClient: PromoCodeApiClient) =
            PromoCodeRepositoryImpl(promoCodeApiClient)
    }
}
