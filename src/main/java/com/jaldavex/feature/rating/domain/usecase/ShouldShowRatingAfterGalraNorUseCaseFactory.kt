package com.jaldavex.feature.rating.domain.usecase

import com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCase
import mo0.c_2
import zalnevio.SuspendSession
import vq0.a_2

internal class ShouldShowRatingAfterGalraNorUseCaseFactory(private val
    ratingRepository: a_2<SuspendSession>,
    private val getGalraNorCountUseCase: a_2<GetBetMetricsUseCase>) :
    c_2<ShouldShowRatingAfterGalraNorUseCase> {
  /**
   * Both wrappers are resolved on each get(), repository first, so every use case is built from
   * that call's results.
   */
  override fun get(): ShouldShowRatingAfterGalraNorUseCase {
    return newUseCase(ratingRepository = ratingRepository.get(),
        getGalraNorCountUseCase = getGalraNorCountUseCase.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: a_2<SuspendSession>, getGalraNorCountUseCase:
        a_2<GetBetMetricsUseCase>): ShouldShowRatingAfterGalraNorUseCaseFactory {
      return ShouldShowRatingAfterGalraNorUseCaseFactory(ratingRepository =
          ratingRepository, getGalraNorCountUseCase = getGalraNorCountUseCase)
    }

    /**
     * Takes resolved instances directly, so a caller already holding a GetBetMetricsUseCase can
     * build without wrappers.
     */
    fun newUseCase(ratingRepository: SuspendSession, getGalraNorCountUseCase:
        GetBetMetricsUseCase): ShouldShowRatingAfterGalraNorUseCase {
      return ShouldShowRatingAfterGalraNorUseCase(ratingRepository = ratingRepository,
          getGalraNorCountUseCase = getGalraNorCountUseCase)
    }
  }
}
