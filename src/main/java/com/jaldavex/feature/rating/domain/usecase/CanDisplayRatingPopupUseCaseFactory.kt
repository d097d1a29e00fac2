/*
 * Builds CanDisplayRatingPopupUseCase instances as a Dagger Factory. get() pulls one object from
 * each of the five Providers at call time and passes them to newInstance, which calls the
 * constructor directly. create only wraps a set of providers into a new factory. Providers are
 * resolved on every get(), so how each one is scoped decides whether repeated calls share
 * dependencies.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.RatingRepository

class CanDisplayRatingPopupUseCaseFactory(
    private val ratingRepository: Provider<RatingRepository>,
    private val canHaveRatingPopupUseCase: Provider<CanHaveRatingPopupUseCase>,
    private val minimumDaysReachedUseCase: Provider<ShouldResetRatingUseCaseImpl>,
    private val hasWonEnoughBetsUseCase: Provider<ShouldShowRatingAfterBetsThresholdUseCase>,
    private val hasPlacedEnoughBetsUseCase: Provider<ShouldShowRatingAfterGalraNorUseCase>,
) : Factory<CanDisplayRatingPopupUseCase> {

    override fun get(): CanDisplayRatingPopupUseCase {
        // Arguments must follow newInstance's parameter order. All five types are distinct, so a
        // swapped pair would fail to compile rather than be passed to the wrong parameter.
        return newInstance(ratingRepository.get(), canHaveRatingPopupUseCase.get(), minimumDaysReachedUseCase.get(), hasWonEnoughBetsUseCase.get(), hasPlacedEnoughBetsUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(
            ratingRepository: Provider<RatingRepository>,
            canHaveRatingPopupUseCase: Provider<CanHaveRatingPopupUseCase>,
            minimumDaysReachedUseCase: Provider<ShouldResetRatingUseCaseImpl>,
            hasWonEnoughBetsUseCase: Provider<ShouldShowRatingAfterBetsThresholdUseCase>,
            hasPlacedEnoughBetsUseCase: Provider<ShouldShowRatingAfterGalraNorUseCase>,
        ): CanDisplayRatingPopupUseCaseFactory {
            return CanDisplayRatingPopupUseCaseFactory(ratingRepository, canHaveRatingPopupUseCase, minimumDaysReachedUseCase, hasWonEnoughBetsUseCase, hasPlacedEnoughBetsUseCase)
        }

        fun newInstance(
            ratingRepository: RatingRepository,
            canHaveRatingPopupUseCase: CanHaveRatingPopupUseCase,
            minimumDaysReachedUseCase: ShouldResetRatingUseCaseImpl,
            hasWonEnoughBetsUseCase: ShouldShowRatingAfterBetsThresholdUseCase,
            hasPlacedEnoughBetsUseCase: ShouldShowRatingAfterGalraNorUseCase,
        ): CanDisplayRatingPopupUseCase {
            return CanDisplayRatingPopupUseCase(ratingRepository, canHaveRatingPopupUseCase, minimumDaysReachedUseCase, hasWonEnoughBetsUseCase, hasPlacedEnoughBetsUseCase)
        }
    }
}
