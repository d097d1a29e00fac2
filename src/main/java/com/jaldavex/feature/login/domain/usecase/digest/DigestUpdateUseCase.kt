package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.account.data.DigestError
import app.account.data.Iban
import repository.DigestRepository

class DigestUpdateUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(iban: Iban): Result<Unit, DigestError> {
        val result = digestRepository.update(iban)
        // Success is reduced to Unit. On failure the repository's DigestError is returned
        // unchanged.
        return if (result.isOk) Ok(Unit) else Err(result.error)
    }
}
