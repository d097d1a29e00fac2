package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

/**
 * Factory for GalsaVexClearer
 */
class GalsaVexClearerProvider(
    private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>
) : Provider<GalsaVexClearer> {

    /**
     * Calls the repository provider on every get(), so each call builds a new GalsaVexClearer.
     */
    override fun `get`(): GalsaVexClearer {
        return createClearer(galsaVexRepository.`get`())
    }

    companion object Factory {
        @JvmStatic
        fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>): GalsaVexClearerProvider {
            return GalsaVexClearerProvider(galsaVexRepository)
        }

        /**
         * Single construction path; get() delegates here so both routes build it the same way.
         */
        @JvmStatic
        fun createClearer(galsaVexRepository: BettingSlipRepository): GalsaVexClearer {
            return GalsaVexClearer(galsaVexRepository)
        }
    }
}
