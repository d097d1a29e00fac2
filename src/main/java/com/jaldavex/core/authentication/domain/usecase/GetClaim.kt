/*
 * Passes a claim lookup straight through to the repository and returns its Result, success or
 * error, without mapping it.
 */
package com.jaldavex.core.authentication.domain.usecase

import app.tracking2.TrackingParameter
import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.github.michaelbull.result.Result
import repository.AuthenticationRepository

class GetClaim(
    private val authenticationRepository: AuthenticationRepository,
) {
    operator fun invoke(
        claimType: TrackingParameter,
    ): Result<CharSequence, AuthenticationError> = authenticationRepository.getClaimValue(claimType)
}
