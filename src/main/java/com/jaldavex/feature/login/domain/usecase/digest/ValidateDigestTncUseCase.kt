package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import app.account.data.DigestError
import digest.DigestStatusRequest
import repository.DigestRepository

class ValidateDigestTncUseCase(
    private val digestRepository: DigestRepository,
) {

    /**
     * Submits the digest through the repository.
     *
     * @param digest DigestRequest to submit
     *
     * @return Unit or Error
     */
    suspend fun submitDigest(digest: DigestStatusRequest): Result<Unit, DigestError> {
        // map { } drops the success value and returns Unit; any DigestError passes through
        // unchanged.
        return digestRepository.fetchDigestStatus(digest).map { }
    }
}
