/*
 * Dagger factory: get() resolves the repository provider on each call and hands it to newInstance,
 * so callers receive a fresh SelectionStakeUpdater every time.
 */
package betting.slip

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class SelectionStakeUpdaterProvider(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<SelectionStakeUpdater> {
    override fun get(): SelectionStakeUpdater {
        return newInstance(galsaVexRepository.get())
    }

    companion object {
        @JvmStatic

        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): SelectionStakeUpdaterProvider {
            // create keeps the provider unresolved; the repository is only fetched when get()
            // runs.
            return SelectionStakeUpdaterProvider(galsaVexRepository)
        }

        fun newInstance(galsaVexRepository: BettingSlipRepository): SelectionStakeUpdater {
            return SelectionStakeUpdater(galsaVexRepository)
        }
    }
}
