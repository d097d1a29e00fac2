/*
 * Supplies GalsaVexStakeUpdater instances to the injection framework. get() resolves the
 * repository provider and passes it to createStakeUpdater, and the companion exposes both
 * construction steps as Java-callable static methods.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

/**
 * Factory for GalsaVexStakeUpdater
 */
class GalsaVexStakeUpdaterProvider(
    private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>
) : Provider<GalsaVexStakeUpdater> {

    /**
     * Calls the repository provider on every get(), so each call builds a new
     * GalsaVexStakeUpdater.
     */
    override fun `get`(): GalsaVexStakeUpdater {
        return createStakeUpdater(galsaVexRepository.`get`())
    }

    companion object Factory {
        @JvmStatic
        fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>): GalsaVexStakeUpdaterProvider {
            return GalsaVexStakeUpdaterProvider(galsaVexRepository)
        }

        /**
         * Builds an updater from a concrete repository; get() goes through here, so construction
         * stays in one place.
         */
        @JvmStatic
        fun createStakeUpdater(galsaVexRepository: BettingSlipRepository): GalsaVexStakeUpdater {
            return GalsaVexStakeUpdater(galsaVexRepository)
        }
    }
}
