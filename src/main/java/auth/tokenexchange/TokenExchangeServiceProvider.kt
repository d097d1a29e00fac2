/*
 * Dagger factory for TokenExchangeService. Each get() resolves the Retrofit provider and builds a
 * new service through createService, so calls do not share a service. The static create only wraps
 * a provider, and no Retrofit is resolved until get() runs.
 */
package auth.tokenexchange

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class TokenExchangeServiceProvider(
    private val retrofit: Provider<Retrofit>,
) : Factory<TokenExchangeService> {
    override fun get(): TokenExchangeService =
        createService(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): TokenExchangeServiceProvider =
            TokenExchangeServiceProvider(retrofit)

        fun createService(retrofit: Retrofit): TokenExchangeService =
            TokenExchangeService(retrofit)
    }
}
