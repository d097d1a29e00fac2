/*
 * Builds ClearRatingUseCase instances for dependency injection: create wraps a repository provider
 * in a factory, and each get call resolves that provider and constructs a fresh use case through
 * newInstance.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.RatingRepository

class ClearRatingUseCaseFactory(
    private val ratingRepository: Provider<RatingRepository>,
) : Factory<ClearRatingUseCase> {
    override fun get(): ClearRatingUseCase = newInstance(ratingRepository.get())

    companion object {
        @JvmStatic
        fun create(ratingRepository: Provider<RatingRepository>): ClearRatingUseCaseFactory =
            ClearRatingUseCaseFactory(ratingRepository)

        fun newInstance(ratingRepository: RatingRepository): ClearRatingUseCase =
            ClearRatingUseCase(ratingRepository)
    }
}
