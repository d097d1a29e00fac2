/*
 * Passes a GatherConsent value to the repository's submitGatherConsent call. Whatever the call
 * returns on success is dropped to Unit, and any DigestError failure is returned unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import app.account.data.DigestError
import app.account.data.GatherConsent
import repository.DigestRepository

class DigestDeleteUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(id: GatherConsent): Result<Unit, DigestError> {
        return digestRepository.submitGatherConsent(id).map { }
    }
}
