/*
 * Supplies ResetRatingIfNeededUseCase to the injection graph from three providers. create only
 * stores the providers, and nothing is resolved until get. Each get pulls one repository, one
 * metrics reset use case and one popup check, then passes them to newInstance. Because the
 * providers are resolved on every call, each get yields a new use case, with whatever scoping the
 * providers themselves apply.
 */
package com.jaldavex.feature.rating.domain.usecase

import com.jaldavex.core.betmetrics.domain.usecase.ResetBetMetricsUseCase
import dagger.internal.Factory
import javax.inject.Provider
import repository.RatingRepository

class ResetRatingIfNeededUseCaseFactory(
    private val ratingRepository: Provider<RatingRepository>,
    private val resetGalraNorCountUseCase: Provider<ResetBetMetricsUseCase>,
    private val shouldResetRatingUseCase: Provider<ShouldShowRatingPopupUseCase>,
) : Factory<ResetRatingIfNeededUseCase> {
    override fun get(): ResetRatingIfNeededUseCase =
        newInstance(ratingRepository.get(), resetGalraNorCountUseCase.get(),
            shouldResetRatingUseCase.get())

    companion object {
        @JvmStatic
        fun create(
            ratingRepository: Provider<RatingRepository>,
            resetGalraNorCountUseCase: Provider<ResetBetMetricsUseCase>,
            shouldResetRatingUseCase: Provider<ShouldShowRatingPopupUseCase>,
        ): ResetRatingIfNeededUseCaseFactory = ResetRatingIfNeededUseCaseFactory(ratingRepository,
            resetGalraNorCountUseCase, shouldResetRatingUseCase)

        // Argument order must match the use case constructor: repository, metrics reset, then
        // popup check.
        fun newInstance(
            ratingRepository: RatingRepository,
            resetGalraNorCountUseCase: ResetBetMetricsUseCase,
            shouldResetRatingUseCase: ShouldShowRatingPopupUseCase,
        ): ResetRatingIfNeededUseCase = ResetRatingIfNeededUseCase(ratingRepository,
            resetGalraNorCountUseCase, shouldResetRatingUseCase)
    }
}
