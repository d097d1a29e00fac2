package betting.slip

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Dagger factory. The repository provider is resolved on every get(), and each call builds a new
 * GalsaVexObservable.
 */
class GalsaVexObservableProvider(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<GalsaVexObservable> {
    override fun get(): GalsaVexObservable {
        return newInstance(galsaVexRepository.get())
    }

    companion object {
        /**
         * Only create is marked static for Java.
         */
        @JvmStatic

        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): GalsaVexObservableProvider {
            return GalsaVexObservableProvider(galsaVexRepository)
        }

        fun newInstance(galsaVexRepository: BettingSlipRepository): GalsaVexObservable {
            return GalsaVexObservable(galsaVexRepository)
        }
    }
}
