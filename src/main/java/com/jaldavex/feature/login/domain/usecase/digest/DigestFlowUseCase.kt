package com.jaldavex.feature.login.domain.usecase.digest

import app.account.data.DigestEvent
import kotlinx.coroutines.flow.p0_2
import repository.DigestRepository

internal class DigestFlowUseCase(
  private val digestRepository: DigestRepository,
) {
  /**
   * Returns the repository's digest flow unchanged, with no filtering or mapping.
   */
  fun digestFlow(): p0_2<DigestEvent> = digestRepository.observeDigest()
}
