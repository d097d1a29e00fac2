package com.jaldavex.feature.winnings.domain.usecase

import com.jaldavex.feature.rating.domain.usecase.GetRatingBetsCountUseCase
import com.jaldavex.feature.rating.domain.usecase.SetRatingEnabledUseCase
import com.jaldavex.feature.rating.domain.usecase.SetRatingTimestampUseCase
import mo0.c_2
import rxapi.RxSessionRepository
import vq0.a_2

/**
 * Builds a ClaimWinningsRecapUseCase from four lazily resolved dependencies, wiring each provider
 * to the use-case parameter of the same name.
 */
class WinningsUseCaseFactory(
    private val repository: a_2<RxSessionRepository>,
    private val getWonBetsCountUseCase: a_2<GetRatingBetsCountUseCase>,
    private val setWonBetsCountUseCase: a_2<SetRatingTimestampUseCase>,
    private val setHasWiningRecapLoginUseCase: a_2<SetRatingEnabledUseCase>,
) : c_2<ClaimWinningsRecapUseCase> {
    /**
     * Each call creates a new use case, and each dependency is fetched through its get() at call
     * time, not when this factory is built.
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
        /**
         * Lets Java callers write WinningsUseCaseFactory.create(...) without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            repository: a_2<RxSessionRepository>,
            getWonBetsCountUseCase: a_2<GetRatingBetsCountUseCase>,
            setWonBetsCountUseCase: a_2<SetRatingTimestampUseCase>,
            setHasWiningRecapLoginUseCase: a_2<SetRatingEnabledUseCase>
        ): WinningsUseCaseFactory {
            return WinningsUseCaseFactory(
                repository = repository,
                getWonBetsCountUseCase = getWonBetsCountUseCase,
                setWonBetsCountUseCase = setWonBetsCountUseCase,
                setHasWiningRecapLoginUseCase = setHasWiningRecapLoginUseCase
            )
        }

        /**
         * Builds the use case from already resolved instances, skipping the providers. Arguments
         * are passed by name, so their order does not matter.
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
