/*
 * Provides SetRatingTimestampUseCase to the injection graph: create wraps a repository provider,
 * and each get call resolves that provider and constructs a new use case via newInstance, which
 * also works without any provider.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.RatingRepository

class SetRatingTimestampUseCaseFactory(
    private val ratingRepository: Provider<RatingRepository>,
) : Factory<SetRatingTimestampUseCase> {
    override fun get(): SetRatingTimestampUseCase = newInstance(ratingRepository.get())

    companion object {
        @JvmStatic
        fun create(ratingRepository: Provider<RatingRepository>): SetRatingTimestampUseCaseFactory =
            SetRatingTimestampUseCaseFactory(ratingRepository)

        fun newInstance(ratingRepository: RatingRepository): SetRatingTimestampUseCase =
            SetRatingTimestampUseCase(ratingRepository)
    }
}
