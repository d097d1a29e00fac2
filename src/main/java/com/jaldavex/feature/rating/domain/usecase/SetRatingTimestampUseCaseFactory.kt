package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import zalnevio.SuspendSession

/**
 * Factory for SetRatingTimestampUseCase; each get() takes a fresh session from the provider.
 */
class SetRatingTimestampUseCaseFactory(
    private val ratingRepository: Provider<SuspendSession>,
) : Factory<SetRatingTimestampUseCase> {
    override fun get(): SetRatingTimestampUseCase = newInstance(ratingRepository.get())

    companion object {
        // JvmStatic exposes create to Java callers.
        @JvmStatic
        fun create(ratingRepository: Provider<SuspendSession>): SetRatingTimestampUseCaseFactory =
            SetRatingTimestampUseCaseFactory(ratingRepository)

        fun newInstance(ratingRepository: SuspendSession): SetRatingTimestampUseCase =
            SetRatingTimestampUseCase(ratingRepository)
    }
}
