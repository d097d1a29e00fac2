/*
 * Supplies SelectionCoinSubmitter instances to Dagger. Each get() resolves the repository source
 * anew and passes it to createCoinSubmitter, so nothing is cached here. create wraps a source in a
 * provider, and createCoinSubmitter builds from a repository already in hand.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

/**
 * Factory for SelectionCoinSubmitter
 */
class SelectionCoinSubmitterProvider(
    private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>
) : Provider<SelectionCoinSubmitter> {

    override fun `get`(): SelectionCoinSubmitter {
        return createCoinSubmitter(galsaVexRepository.`get`())
    }

    companion object Factory {
        @JvmStatic
        fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>): SelectionCoinSubmitterProvider {
            return SelectionCoinSubmitterProvider(galsaVexRepository)
        }

        @JvmStatic
        fun createCoinSubmitter(galsaVexRepository: BettingSlipRepository): SelectionCoinSubmitter {
            return SelectionCoinSubmitter(galsaVexRepository)
        }
    }
}
