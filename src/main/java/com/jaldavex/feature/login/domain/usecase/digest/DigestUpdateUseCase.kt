/*
 * Passes an Iban to the repository's submitIban call. map with an empty block reduces the success
 * value to Unit while keeping any DigestError failure as it is.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import app.account.data.DigestError
import app.account.data.Iban
import repository.DigestRepository

class DigestUpdateUseCase(
    private val digestRepository: DigestRepository
) {
    suspend fun execute(iban: Iban): Result<Unit, DigestError> {
        return digestRepository.submitIban(iban).map { }
    }
}
