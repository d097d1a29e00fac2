/*
 * Dagger factory that resolves the repository provider in get() and builds a new
 * SelectionToggleUseCase from it on every call.
 */
package betting.slip

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class SelectionToggleUseCaseProvider(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<SelectionToggleUseCase> {
    override fun get(): SelectionToggleUseCase {
        return newInstance(galsaVexRepository.get())
    }

    companion object {
        @JvmStatic

        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): SelectionToggleUseCaseProvider {
            return SelectionToggleUseCaseProvider(galsaVexRepository)
        }

        fun newInstance(galsaVexRepository: BettingSlipRepository): SelectionToggleUseCase {
            return SelectionToggleUseCase(galsaVexRepository)
        }
    }
}
