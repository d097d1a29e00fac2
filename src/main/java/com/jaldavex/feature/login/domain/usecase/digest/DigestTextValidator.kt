/*
 * Checks digest text in order, length first and then characters, and returns the first failure
 * found.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class DigestTextValidator {
  fun validate(text: String): Result<Unit, DigestValidationError> = when {
    // Empty text fails here before the pattern runs, so "" gives INVALID_LENGTH.
    text.isEmpty() || text.length > 50 -> Err(DigestValidationError.INVALID_LENGTH)
    // The anchored pattern makes this a whole-string check, so "ab#" gives INVALID_CHARACTERS.
    !DIGEST_TEXT_PATTERN.containsMatchIn(text) -> Err(DigestValidationError.INVALID_CHARACTERS)
    else -> Ok(Unit)
  }

  companion object {
    private val DIGEST_TEXT_PATTERN: Regex = Regex("^[a-zA-Z0-9@,!&\\-? ]*$")
  }
}
