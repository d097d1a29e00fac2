package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.account.data.DigestError
import app.account.data.GatherConsent
import repository.DigestRepository

class DigestDeleteUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(id: GatherConsent): Result<Unit, DigestError> {
        val result = digestRepository.delete(id)
        // Only success or failure matters here. The error is forwarded as is, and any success
        // value is dropped.
        return if (result.isOk) Ok(Unit) else Err(result.error)
    }
}
