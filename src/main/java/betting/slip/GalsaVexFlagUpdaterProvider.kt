/*
 * Supplies GalsaVexFlagUpdater instances to Dagger. get() resolves the repository source and hands
 * it to createSlipUseCase, the one place the updater is constructed. create only wraps a source in
 * a new provider.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

/**
 * Factory for GalsaVexFlagUpdater
 */
class GalsaVexFlagUpdaterProvider(
    private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>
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
        fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>): GalsaVexFlagUpdaterProvider {
            return GalsaVexFlagUpdaterProvider(galsaVexRepository)
        }

        @JvmStatic
        fun createSlipUseCase(galsaVexRepository: BettingSlipRepository): GalsaVexFlagUpdater {
            return GalsaVexFlagUpdater(galsaVexRepository)
        }
    }
}
