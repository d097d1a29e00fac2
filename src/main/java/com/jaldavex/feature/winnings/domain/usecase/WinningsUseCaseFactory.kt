/*
 * Builds ClaimWinningsRecapUseCase instances through Dagger's Factory contract. The static create
 * only wraps the four providers without resolving them; get() later resolves every provider and
 * passes the results to createUseCase, which does nothing but call the use case constructor. The
 * factory keeps no instance of its own, so each get() call constructs a new use case.
 */
package com.jaldavex.feature.winnings.domain.usecase

import com.jaldavex.feature.rating.domain.usecase.GetRatingBetsCountUseCase
import com.jaldavex.feature.rating.domain.usecase.SetRatingEnabledUseCase
import com.jaldavex.feature.rating.domain.usecase.SetRatingTimestampUseCase
import dagger.internal.Factory
import rxapi.RxSessionRepository
import javax.inject.Provider

internal class WinningsUseCaseFactory(
    private val repository: Provider<RxSessionRepository>,
    private val getWonBetsCountUseCase: Provider<GetRatingBetsCountUseCase>,
    private val setWonBetsCountUseCase: Provider<SetRatingTimestampUseCase>,
    private val setHasWiningRecapLoginUseCase: Provider<SetRatingEnabledUseCase>,
) : Factory<ClaimWinningsRecapUseCase> {
    /**
     * Provider.get() runs for all four dependencies on every call, so dependency lookup is
     * deferred until a use case is actually requested rather than happening when the factory is
     * built.
     */
    override fun get(): ClaimWinningsRecapUseCase {
        return createUseCase(
            repository = repository.get(),
            getWonBetsCountUseCase = getWonBetsCountUseCase.get(),
            setWonBetsCountUseCase = setWonBetsCountUseCase.get(),
            setHasWiningRecapLoginUseCase = setHasWiningRecapLoginUseCase.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<RxSessionRepository>,
            getWonBetsCountUseCase: Provider<GetRatingBetsCountUseCase>,
            setWonBetsCountUseCase: Provider<SetRatingTimestampUseCase>,
            setHasWiningRecapLoginUseCase: Provider<SetRatingEnabledUseCase>
        ): WinningsUseCaseFactory {
            return WinningsUseCaseFactory(
                repository = repository,
                getWonBetsCountUseCase = getWonBetsCountUseCase,
                setWonBetsCountUseCase = setWonBetsCountUseCase,
                setHasWiningRecapLoginUseCase = setHasWiningRecapLoginUseCase
            )
        }

        /**
         * Takes already resolved dependencies, so a use case can be built directly without any
         * Provider; each argument goes to the constructor parameter of the same name.
         */
        fun createUseCase(
            repository: RxSessionRepository,
            getWonBetsCountUseCase: GetRatingBetsCountUseCase,
            setWonBetsCountUseCase: SetRatingTimestampUseCase,
            setHasWiningRecapLoginUseCase: SetRatingEnabledUseCase
        ): ClaimWinningsRecapUseCase {
            return ClaimWinningsRecapUseCase(
                repository = repository,
                getWonBetsCountUseCase = getWonBetsCountUseCase,
                setWonBetsCountUseCase = setWonBetsCountUseCase,
                setHasWiningRecapLoginUseCase = setHasWiningRecapLoginUseCase
            )
        }
    }
}
