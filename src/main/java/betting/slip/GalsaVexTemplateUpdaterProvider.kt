/*
 * Supplies GalsaVexTemplateUpdater instances to the injection framework. get() resolves the
 * repository provider and passes it to createTemplateUpdater, and the companion exposes both
 * construction steps as Java-callable static methods.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

/**
 * Factory for GalsaVexTemplateUpdater
 */
class GalsaVexTemplateUpdaterProvider(
    private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>
) : Provider<GalsaVexTemplateUpdater> {

    /**
     * Calls the repository provider on every get(), so each call builds a new
     * GalsaVexTemplateUpdater.
     */
    override fun `get`(): GalsaVexTemplateUpdater {
        return createTemplateUpdater(galsaVexRepository.`get`())
    }

    companion object Factory {
        @JvmStatic
        fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>): GalsaVexTemplateUpdaterProvider {
            return GalsaVexTemplateUpdaterProvider(galsaVexRepository)
        }

        /**
         * Builds an updater from a concrete repository; get() goes through here, so construction
         * stays in one place.
         */
        @JvmStatic
        fun createTemplateUpdater(galsaVexRepository: BettingSlipRepository): GalsaVexTemplateUpdater {
            return GalsaVexTemplateUpdater(galsaVexRepository)
        }
    }
}
