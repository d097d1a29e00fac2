/*
 * Forwards DepositThresholdPersonalData to the repository's submitDepositThreshold call. The map
 * with an empty lambda replaces any success value with Unit, so callers learn only whether it
 * succeeded or which DigestError came back.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import app.account.data.DepositThresholdPersonalData
import app.account.data.DigestError
import repository.DigestRepository

class DigestFetchUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(personalData: DepositThresholdPersonalData): Result<Unit, DigestError> {
        return digestRepository.submitDepositThreshold(personalData).map { }
    }
}
