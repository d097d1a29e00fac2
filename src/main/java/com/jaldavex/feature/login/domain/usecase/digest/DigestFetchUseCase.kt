package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.account.data.DepositThresholdPersonalData
import app.account.data.DigestError
import repository.DigestRepository

class DigestFetchUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(personalData: DepositThresholdPersonalData): Result<Unit, DigestError> {
        val result = digestRepository.fetch(personalData)
        // The repository's success value is discarded. Callers get Unit on success and the same
        // DigestError on failure.
        return if (result.isOk) Ok(Unit) else Err(result.error)
    }
}
