/*
 * Dagger factory whose get() resolves the repository provider and passes it to newInstance, so
 * every get() builds a new SelectionIdsUseCase over that repository.
 */
package betting.slip

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class SelectionIdsUseCaseProvider(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<SelectionIdsUseCase> {
    override fun get(): SelectionIdsUseCase {
        return newInstance(galsaVexRepository.get())
    }

    companion object {
        /**
         * Only create is static for Java; newInstance stays on Companion, and create stores the
         * provider without resolving it.
         */
        @JvmStatic

        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): SelectionIdsUseCaseProvider {
            return SelectionIdsUseCaseProvider(galsaVexRepository)
        }

        fun newInstance(galsaVexRepository: BettingSlipRepository): SelectionIdsUseCase {
            return SelectionIdsUseCase(galsaVexRepository)
        }
    }
}
