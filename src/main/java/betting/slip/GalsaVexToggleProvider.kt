package betting.slip

import analytics.ToggleSelectionAnalytics
import dagger.internal.Provider
import repository.BettingSlipRepository

/**
 * Factory for ClearGalsaVexUseCase with analytics injection
 */
class GalsaVexToggleProvider(
    private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
    private val toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>
) : Provider<ClearGalsaVexUseCase> {

    /**
     * Calls get() on both instance providers on every call, so each call builds a new
     * ClearGalsaVexUseCase around whatever instances they return.
     */
    override fun `get`(): ClearGalsaVexUseCase {
        return createSlipToggler(galsaVexRepository.`get`(), toggleSelectionAnalytics.`get`())
    }

    companion object Factory {
        @JvmStatic
        fun create(
            galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
            toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>
        ): GalsaVexToggleProvider {
            return GalsaVexToggleProvider(galsaVexRepository, toggleSelectionAnalytics)
        }

        /**
         * Single construction path for the use case; get() delegates here.
         */
        @JvmStatic
        fun createSlipToggler(
            galsaVexRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics
        ): ClearGalsaVexUseCase {
            return ClearGalsaVexUseCase(galsaVexRepository, toggleSelectionAnalytics)
        }
    }
}
