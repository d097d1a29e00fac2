package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import zalnevio.SuspendSession

/**
 * Dagger-style factory that builds a ShouldShowRatingAfterBetsThresholdUseCase from a
 * SuspendSession provider.
 */
class RatingUseCaseFactory2(
    private val ratingRepository: Provider<SuspendSession>,
) : Factory<ShouldShowRatingAfterBetsThresholdUseCase> {
    /**
     * Each call asks the provider again and constructs a new use case, so no instance is cached
     * here.
     */
    override fun get(): ShouldShowRatingAfterBetsThresholdUseCase =
        newInstance(ratingRepository.get())

    companion object {
        @JvmStatic
        fun create(ratingRepository: Provider<SuspendSession>): RatingUseCaseFactory2 =
            RatingUseCaseFactory2(ratingRepository)

        fun newInstance(ratingRepository: SuspendSession): ShouldShowRatingAfterBetsThresholdUseCase
                = ShouldShowRatingAfterBetsThresholdUseCase(ratingRepository)
    }
}
