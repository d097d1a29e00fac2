package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import app.account.data.BirthdateConsent
import app.account.data.DigestError
import repository.DigestRepository

internal class AcknowledgeDigestUseCase(
  private val digestRepository: DigestRepository,
) {
  /**
   * map { } discards the success payload, while errors pass through unchanged as DigestError.
   */
  suspend fun acknowledgeDigest(consent: BirthdateConsent): Result<Unit, DigestError> =
      digestRepository.acknowledgeDigest(consent).map { }
}
