/*
 * Supplies GalsaVexEventRemover instances to the injection framework. get() resolves both
 * dependency providers and hands them to createEventRemover, while the companion's static methods
 * let callers build the provider or the remover directly.
 */
package betting.slip

import analytics.ToggleSelectionAnalytics
import dagger.internal.Provider
import repository.BettingSlipRepository

/**
 * Factory for GalsaVexEventRemover
 */
class GalsaVexEventRemoverProvider(
    private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
    private val toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>
) : Provider<GalsaVexEventRemover> {

    /**
     * Calls both instance providers on every get(), so each call builds a new
     * GalsaVexEventRemover around the instances they return.
     */
    override fun `get`(): GalsaVexEventRemover {
        return createEventRemover(galsaVexRepository.`get`(), toggleSelectionAnalytics.`get`())
    }

    /**
     * Because of JvmStatic, Java code can call these companion methods as static members of the
     * provider class without going through the companion instance.
     */
    companion object Factory {
        @JvmStatic
        fun create(
            galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
            toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>
        ): GalsaVexEventRemoverProvider {
            return GalsaVexEventRemoverProvider(galsaVexRepository, toggleSelectionAnalytics)
        }

        /**
         * Builds a remover straight from concrete instances; get() delegates here, so construction
         * lives in one place.
         */
        @JvmStatic
        fun createEventRemover(
            galsaVexRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics
        ): GalsaVexEventRemover {
            return GalsaVexEventRemover(galsaVexRepository, toggleSelectionAnalytics)
        }
    }
}
