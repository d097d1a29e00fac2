/*
 * Exposes the DigestRepository's digest StateFlow unchanged, so collectors see its current
 * DigestEvent.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import app.account.data.DigestEvent
import kotlinx.coroutines.flow.StateFlow
import repository.DigestRepository

class DigestFlowUseCase(
  private val digestRepository: DigestRepository,
) {
  fun digestFlow(): StateFlow<DigestEvent> = digestRepository.getDigestStateFlow()
}
