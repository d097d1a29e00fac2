/*
 * Sends a Limits value to the repository's submitLimits call; map with an empty block turns any
 * success into Unit, and a DigestError failure passes through unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import app.account.data.DigestError
import app.account.data.Limits
import repository.DigestRepository

class DigestClearUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(limits: Limits): Result<Unit, DigestError> {
        return digestRepository.submitLimits(limits).map { }
    }
}
