package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import zalnevio.SuspendSession

/**
 * Factory for ResetRatingUseCase; every get() builds a new instance.
 */
class ResetRatingUseCaseFactory(
    private val ratingRepository: Provider<SuspendSession>,
) : Factory<ResetRatingUseCase> {
    override fun get(): ResetRatingUseCase = newInstance(ratingRepository.get())

    companion object {
        // JvmStatic lets Java callers use create without the Companion reference.
        @JvmStatic
        fun create(ratingRepository: Provider<SuspendSession>): ResetRatingUseCaseFactory =
            ResetRatingUseCaseFactory(ratingRepository)

        fun newInstance(ratingRepository: SuspendSession): ResetRatingUseCase =
            ResetRatingUseCase(ratingRepository)
    }
}
