/*
 * Builds ShouldResetRatingUseCaseImpl for injection. create stores a repository provider; get
 * resolves it each time and calls newInstance, so every get returns a new checker bound to the
 * repository the provider currently supplies.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.RatingRepository

class ShouldResetRatingUseCaseFactory(
    private val ratingRepository: Provider<RatingRepository>,
) : Factory<ShouldResetRatingUseCaseImpl> {
    override fun get(): ShouldResetRatingUseCaseImpl = newInstance(ratingRepository.get())

    companion object {
        @JvmStatic
        fun create(ratingRepository: Provider<RatingRepository>): ShouldResetRatingUseCaseFactory =
            ShouldResetRatingUseCaseFactory(ratingRepository)

        fun newInstance(ratingRepository: RatingRepository): ShouldResetRatingUseCaseImpl =
            ShouldResetRatingUseCaseImpl(ratingRepository)
    }
}
