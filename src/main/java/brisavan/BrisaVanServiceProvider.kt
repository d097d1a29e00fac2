package brisavan

import dagger.internal.Factory as DaggerFactory
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * Creates the BrisaVanRepository instance.
 */
public class BrisaVanServiceProvider(
    private val provideApiProvider: Provider<Retrofit>,
) : DaggerFactory<BrisaVanRepository> {
    /**
     * Each call resolves Retrofit through the provider and builds a new repository; nothing is
     * cached here.
     */
    override fun get(): BrisaVanRepository {
        return Factory.createService(
            retrofit = provideApiProvider.get(),
        )
    }

    /**
     * BrisaVanServiceProvider module factory
     *
     * Helper class to facilitate Service Provider creation
     */
    public companion object Factory {
        /**
         * @return BrisaVanServiceProvider factory
         */
        @JvmStatic
        public fun createProvider(
            retrofit: Provider<Retrofit>,
        ): BrisaVanServiceProvider {
            return BrisaVanServiceProvider(retrofit)
        }

        /**
         * @return BrisaVanRepository instance
         */
        public fun createService(retrofit: Retrofit): BrisaVanRepository {
            // Usable without a Provider when a Retrofit instance is already at hand.
            return BrisaVanRepository(retrofit)
        }
    }
}
