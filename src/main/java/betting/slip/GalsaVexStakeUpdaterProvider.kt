package betting.slip

import galsavex.ui.banner.Provider
import inject.InstanceProvider
import repository.BettingSlipRepository

/**
 * Factory for GalsaVexStakeUpdater
 */
class GalsaVexStakeUpdaterProvider(
    private val galsaVexRepository: InstanceProvider<BettingSlipRepository>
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
        fun create(galsaVexRepository: InstanceProvider<BettingSlipRepository>): GalsaVexStakeUpdaterProvider {
            return GalsaVexStakeUpdaterProvider(galsaVexRepository)
        }

        /**
         * Single construction path for the updater; get() delegates here, keeping both routes
         * identical.
         */
        @JvmStatic
        fun createStakeUpdater(galsaVexRepository: BettingSlipRepository): GalsaVexStakeUpdater {
            return GalsaVexStakeUpdater(galsaVexRepository)
        }
    }
}
