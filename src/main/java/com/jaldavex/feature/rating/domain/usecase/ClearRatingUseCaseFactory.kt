package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import zalnevio.SuspendSession

/**
 * Factory for ClearRatingUseCase; every get() builds a new instance.
 */
class ClearRatingUseCaseFactory(
    private val ratingRepository: Provider<SuspendSession>,
) : Factory<ClearRatingUseCase> {
    override fun get(): ClearRatingUseCase = newInstance(ratingRepository.get())

    companion object {
        // JvmStatic lets Java callers use create statically.
        @JvmStatic
        fun create(ratingRepository: Provider<SuspendSession>): ClearRatingUseCaseFactory =
            ClearRatingUseCaseFactory(ratingRepository)

        fun newInstance(ratingRepository: SuspendSession): ClearRatingUseCase =
            ClearRatingUseCase(ratingRepository)
    }
}
