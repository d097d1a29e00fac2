package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.account.data.DigestError
import app.account.data.IdentityDocument
import repository.DigestRepository

class DigestSyncUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(identity: IdentityDocument): Result<Unit, DigestError> {
        val result = digestRepository.sync(identity)
        // Callers see only success or the repository's own DigestError. Whatever the repository
        // returns on success is dropped.
        return if (result.isOk) Ok(Unit) else Err(result.error)
    }
}
