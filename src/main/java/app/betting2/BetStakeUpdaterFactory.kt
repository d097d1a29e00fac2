/*
 * Dagger factory for BetStakeUpdater. create only stores the two providers; each get call then
 * asks both providers for an instance and hands them to newInstance, which calls the constructor
 * directly.
 */
package app.betting2

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository
import betting.slip.SelectionStakeUpdater

class BetStakeUpdaterFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>,
    private val updateSelectionStakeUseCase: Provider<SelectionStakeUpdater>,
) : Factory<BetStakeUpdater> {
    /**
     * Whether each call yields new dependencies depends on how the providers are bound.
     */
    override fun get(): BetStakeUpdater {
        return newInstance(
            galsaVexRepository = galsaVexRepository.get(),
            updateSelectionStakeUseCase = updateSelectionStakeUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>,
            updateSelectionStakeUseCase: Provider<SelectionStakeUpdater>,
        ): BetStakeUpdaterFactory {
            return BetStakeUpdaterFactory(
                galsaVexRepository = galsaVexRepository,
                updateSelectionStakeUseCase = updateSelectionStakeUseCase,
            )
        }

        /**
         * Also usable without providers when the repository and stake updater are already at hand.
         */
        fun newInstance(
            galsaVexRepository: BettingSlipRepository,
            updateSelectionStakeUseCase: SelectionStakeUpdater,
        ): BetStakeUpdater {
            return BetStakeUpdater(
                galsaVexRepository = galsaVexRepository,
                updateSelectionStakeUseCase = updateSelectionStakeUseCase,
            )
        }
    }
}
