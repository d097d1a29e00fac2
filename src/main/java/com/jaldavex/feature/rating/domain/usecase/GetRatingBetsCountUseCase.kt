package com.jaldavex.feature.rating.domain.usecase

import zalnevio.SuspendSession

internal class GetRatingBetsCountUseCase internal constructor(private val
    ratingRepository: SuspendSession) {
  /**
   * Returns the repository value unchanged, with no bounds or default applied.
   */
  suspend fun getRatingBetsCount(): Long = ratingRepository.getRatingBetsCount()
}
