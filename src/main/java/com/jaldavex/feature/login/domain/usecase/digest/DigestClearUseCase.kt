package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.account.data.DigestError
import app.account.data.Limits2
import repository.DigestRepository

class DigestClearUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(limits: Limits2): Result<Unit, DigestError> {
        val result = digestRepository.clear(limits)
        // Maps the repository result to Unit on success, keeping its DigestError on failure.
        return if (result.isOk) Ok(Unit) else Err(result.error)
    }
}
