/*
 * Each get asks the provider for a repository and builds a new use case from it through
 * newInstance. create only wraps the provider and reads nothing from it until get is called.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.RatingRepository

/**
 * Dagger-style factory that builds a ShouldShowRatingAfterBetsThresholdUseCase from a
 * RatingRepository provider.
 */
class ShouldShowRatingAfterBetsThresholdUseCaseFactory(
    private val ratingRepository: Provider<RatingRepository>,
) : Factory<ShouldShowRatingAfterBetsThresholdUseCase> {
    override fun get(): ShouldShowRatingAfterBetsThresholdUseCase =
        newInstance(ratingRepository.get())

    companion object {
        @JvmStatic
        fun create(ratingRepository: Provider<RatingRepository>): ShouldShowRatingAfterBetsThresholdUseCaseFactory =
            ShouldShowRatingAfterBetsThresholdUseCaseFactory(ratingRepository)

        // Takes the repository directly, for callers that already hold one and need no provider.
        fun newInstance(ratingRepository: RatingRepository): ShouldShowRatingAfterBetsThresholdUseCase
                = ShouldShowRatingAfterBetsThresholdUseCase(ratingRepository)
    }
}
