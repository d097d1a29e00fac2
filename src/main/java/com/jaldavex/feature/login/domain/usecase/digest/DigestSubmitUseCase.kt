/*
 * Sends an IdentityDocument to the repository's submitIdentityDocument call. Callers receive only
 * success as Unit or the DigestError, because map discards the value the repository returns.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import app.account.data.DigestError
import app.account.data.IdentityDocument
import repository.DigestRepository

class DigestSubmitUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(identity: IdentityDocument): Result<Unit, DigestError> {
        return digestRepository.submitIdentityDocument(identity).map { }
    }
}
