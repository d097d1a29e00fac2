/*
 * Hands an IdentityDocument to the repository's submitDigestSession call, not
 * submitIdentityDocument. Success collapses to Unit through map, and a DigestError failure comes
 * back unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import app.account.data.DigestError
import app.account.data.IdentityDocument
import repository.DigestRepository

class DigestSyncUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(identity: IdentityDocument): Result<Unit, DigestError> {
        return digestRepository.submitDigestSession(identity).map { }
    }
}
