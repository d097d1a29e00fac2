/*
 * Dagger factory that builds a WinningsRemoteSource from an injected Retrofit provider.
 */
package winnings

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

@JvmSuppressWildcards
internal class WinningsRemoteSourceProvider(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<WinningsRemoteSource> {
    companion object {
        @JvmStatic
        fun create(retrofitProvider: Provider<Retrofit>) = WinningsRemoteSourceProvider(retrofitProvider)

        fun createRemoteSource(retrofitBetting: Retrofit) = WinningsRemoteSource(retrofitBetting)
    }

    /**
     * Each call reads Retrofit from the provider and builds a new WinningsRemoteSource; nothing is
     * cached here.
     */
    override fun get() = createRemoteSource(retrofitProvider.get())
}
