/*
 * Submits a Birthdate through the DigestRepository and reports only whether it succeeded or which
 * DigestError occurred.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import app.account.data.Birthdate
import app.account.data.DigestError
import repository.DigestRepository

class AcknowledgeDigestUseCase(
  private val digestRepository: DigestRepository,
) {
  /**
   * map { } turns any success value into Unit, while an Err passes through unchanged.
   */
  suspend fun acknowledgeDigest(consent: Birthdate): Result<Unit, DigestError> =
      digestRepository.submitBirthdate(consent).map { }
}
