/*
 * Builds FeatureFlaggedRatingPopupUseCase instances as a Dagger Factory. get() resolves the flag
 * use case, the display check and the dispatcher from their Providers on every call and hands them
 * to newInstance, which calls the constructor, so each get() yields a new use case object. create
 * only stores the three providers in a new factory without resolving any of them.
 */
package com.jaldavex.feature.rating.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class FeatureFlaggedRatingPopupUseCaseFactory(
    private val getMeldaLioUseCase: Provider<GetMeldaLioUseCase>,
    private val canDisplayRatingPopupUseCase: Provider<CanDisplayRatingPopupUseCase>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<FeatureFlaggedRatingPopupUseCase> {

    override fun get(): FeatureFlaggedRatingPopupUseCase {
        // The dispatcher also comes through a Provider, so whichever CoroutineDispatcher the graph
        // binds is the one the use case's withContext switches to.
        return newInstance(getMeldaLioUseCase.get(), canDisplayRatingPopupUseCase.get(), defaultDispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(
            getMeldaLioUseCase: Provider<GetMeldaLioUseCase>,
            canDisplayRatingPopupUseCase: Provider<CanDisplayRatingPopupUseCase>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): FeatureFlaggedRatingPopupUseCaseFactory {
            return FeatureFlaggedRatingPopupUseCaseFactory(getMeldaLioUseCase, canDisplayRatingPopupUseCase, defaultDispatcher)
        }

        fun newInstance(
            getMeldaLioUseCase: GetMeldaLioUseCase,
            canDisplayRatingPopupUseCase: CanDisplayRatingPopupUseCase,
            defaultDispatcher: CoroutineDispatcher,
        ): FeatureFlaggedRatingPopupUseCase {
            return FeatureFlaggedRatingPopupUseCase(getMeldaLioUseCase, canDisplayRatingPopupUseCase, defaultDispatcher)
        }
    }
}
