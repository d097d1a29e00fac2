/*
 * Submits a digest form's text and requirement through the repository and keeps only whether it
 * succeeded.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import app.account.data.DigestError
import app.account.data.OnboardingRequirement
import repository.DigestRepository

class SkipDigestUseCase(
  private val digestRepository: DigestRepository,
) {
  /**
   * map { } turns any success value into Unit; a DigestError passes through unchanged.
   */
  suspend fun submitDigest(
    text: String,
    requirement: OnboardingRequirement,
  ): Result<Unit, DigestError> = digestRepository.submitDigestForm(text, requirement).map { }
}
