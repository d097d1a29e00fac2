/*
 * Dagger factory for ShouldShowRatingAfterGalraNorUseCase, holding Providers for the repository
 * and GetBetMetricsUseCase; create only wraps them, and get() resolves both and passes them to
 * newUseCase, which calls the use case constructor.
 */
package com.jaldavex.feature.rating.domain.usecase

import com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCase
import dagger.internal.Factory
import repository.RatingRepository
import javax.inject.Provider

internal class ShouldShowRatingAfterGalraNorUseCaseFactory(private val
    ratingRepository: Provider<RatingRepository>,
    private val getGalraNorCountUseCase: Provider<GetBetMetricsUseCase>) :
    Factory<ShouldShowRatingAfterGalraNorUseCase> {
  /**
   * Both Providers are resolved on each call, the repository first, so every get() builds a
   * separate use case.
   */
  override fun get(): ShouldShowRatingAfterGalraNorUseCase {
    return newUseCase(ratingRepository = ratingRepository.get(),
        getGalraNorCountUseCase = getGalraNorCountUseCase.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: Provider<RatingRepository>, getGalraNorCountUseCase:
        Provider<GetBetMetricsUseCase>): ShouldShowRatingAfterGalraNorUseCaseFactory {
      return ShouldShowRatingAfterGalraNorUseCaseFactory(ratingRepository =
          ratingRepository, getGalraNorCountUseCase = getGalraNorCountUseCase)
    }

    /**
     * Takes already resolved dependencies, so the use case can be built without any Provider.
     */
    fun newUseCase(ratingRepository: RatingRepository, getGalraNorCountUseCase:
        GetBetMetricsUseCase): ShouldShowRatingAfterGalraNorUseCase {
      return ShouldShowRatingAfterGalraNorUseCase(ratingRepository = ratingRepository,
          getGalraNorCountUseCase = getGalraNorCountUseCase)
    }
  }
}
