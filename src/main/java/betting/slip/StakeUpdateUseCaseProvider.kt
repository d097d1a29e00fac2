/*
 * Dagger factory: each get() resolves the repository provider and passes the result to
 * newInstance, returning a new StakeUpdateUseCase.
 */
package betting.slip

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class StakeUpdateUseCaseProvider(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<StakeUpdateUseCase> {
    override fun get(): StakeUpdateUseCase {
        return newInstance(galsaVexRepository.get())
    }

    companion object {
        @JvmStatic

        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): StakeUpdateUseCaseProvider {
            return StakeUpdateUseCaseProvider(galsaVexRepository)
        }

        /**
         * Builds straight from a repository instance with no provider, the same path get() takes
         * after resolving one.
         */
        fun newInstance(galsaVexRepository: BettingSlipRepository): StakeUpdateUseCase {
            return StakeUpdateUseCase(galsaVexRepository)
        }
    }
}
