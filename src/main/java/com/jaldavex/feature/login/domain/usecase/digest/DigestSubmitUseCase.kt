package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.account.data.DigestError
import app.account.data.IdentityDocument
import repository.DigestRepository

class DigestSubmitUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(identity: IdentityDocument): Result<Unit, DigestError> {
        val result = digestRepository.submit(identity)
        // Any success value from the repository is dropped, so callers learn only that it worked.
        // Errors pass through unchanged.
        return if (result.isOk) Ok(Unit) else Err(result.error)
    }
}
