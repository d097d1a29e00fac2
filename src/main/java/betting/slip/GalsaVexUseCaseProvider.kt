package betting.slip

import galsavex.ui.banner.Provider
import inject.InstanceProvider
import repository.BettingSlipRepository

/**
 * Factory for GalsaVexFlagUpdater
 */
class GalsaVexUseCaseProvider(
    private val galsaVexRepository: InstanceProvider<BettingSlipRepository>
) : Provider<GalsaVexFlagUpdater> {

    /**
     * Calls the repository provider on every get(), so each call returns a new
     * GalsaVexFlagUpdater.
     */
    override fun `get`(): GalsaVexFlagUpdater {
        return createSlipUseCase(galsaVexRepository.`get`())
    }

    companion object Factory {
        @JvmStatic
        fun create(galsaVexRepository: InstanceProvider<BettingSlipRepository>): GalsaVexUseCaseProvider {
            return GalsaVexUseCaseProvider(galsaVexRepository)
        }

        /**
         * Single construction path; get() delegates here so both routes build it the same way.
         */
        @JvmStatic
        fun createSlipUseCase(galsaVexRepository: BettingSlipRepository): GalsaVexFlagUpdater {
            return GalsaVexFlagUpdater(galsaVexRepository)
        }
    }
}
