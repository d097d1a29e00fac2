/*
 * Creates ResetRatingUseCase for injection: create stores a repository provider, and every get
 * resolves that provider and builds a new use case through newInstance, which can also be called
 * directly with a repository.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.RatingRepository

class ResetRatingUseCaseFactory(
    private val ratingRepository: Provider<RatingRepository>,
) : Factory<ResetRatingUseCase> {
    override fun get(): ResetRatingUseCase = newInstance(ratingRepository.get())

    companion object {
        @JvmStatic
        fun create(ratingRepository: Provider<RatingRepository>): ResetRatingUseCaseFactory =
            ResetRatingUseCaseFactory(ratingRepository)

        fun newInstance(ratingRepository: RatingRepository): ResetRatingUseCase =
            ResetRatingUseCase(ratingRepository)
    }
}
