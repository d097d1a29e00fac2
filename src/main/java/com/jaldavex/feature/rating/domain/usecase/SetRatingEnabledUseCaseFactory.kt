/*
 * Produces SetRatingEnabledUseCase for injection. create keeps the repository provider unresolved;
 * get resolves it on each call and hands the repository to newInstance, so separate get calls
 * return separate use case objects.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.RatingRepository

class SetRatingEnabledUseCaseFactory(
    private val ratingRepository: Provider<RatingRepository>,
) : Factory<SetRatingEnabledUseCase> {
    override fun get(): SetRatingEnabledUseCase = newInstance(ratingRepository.get())

    companion object {
        @JvmStatic
        fun create(ratingRepository: Provider<RatingRepository>): SetRatingEnabledUseCaseFactory =
            SetRatingEnabledUseCaseFactory(ratingRepository)

        fun newInstance(ratingRepository: RatingRepository): SetRatingEnabledUseCase =
            SetRatingEnabledUseCase(ratingRepository)
    }
}
