package com.jaldavex.feature.rating.domain.usecase

import zalnevio.SuspendSession

internal class GetRatePopupDisplayNumberUseCase internal constructor(private val
    ratingRepository: SuspendSession) {
  /**
   * Returns the repository count unchanged; callers compare it with zero and four.
   */
  suspend fun getRatePopupDisplayNumber(): Long = ratingRepository.getRatePopupDisplayNumber()
}
