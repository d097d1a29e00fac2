package com.jaldavex.core.authentication.domain.usecase

import com.jaldavex.core.authentication.domain.model.AuthenticationError
import app.tracking2.AuthenticationLoginInfo
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.Date
import repository.AuthenticationRepository

/**
 * Ok(Unit) when the login info is saved and the user is not restricted, else Err
 */
class SaveLoginInfoUseCase(private val authenticationRepository: AuthenticationRepository) {
    suspend fun saveLoginInfo(
        accessToken: String,
        refreshToken: String?,
        restricted: Boolean,
        lastLoginDate: Date?,
        userId: Long
    ): Result<Unit, AuthenticationError> {
        // Restriction is checked first, so a restricted user gets this error even when
        // refreshToken is null.
        if (restricted) return Err(
            AuthenticationError.LoginInfoError.SaveLoginInfoException(
                "user has restricted access"
            )
        )
        // A null refresh token is refused; a null lastLoginDate is saved as given.
        refreshToken ?: return Err(
            AuthenticationError.LoginInfoError.SaveLoginInfoException(
                "can not save not loggedIn token"
            )
        )
        authenticationRepository.saveLoginInfo(
            AuthenticationLoginInfo(
                accessToken = accessToken,
                refreshToken = refreshToken,
                lastLoginDate = lastLoginDate,
                userId = userId
            )
        )
        // Reached only after the save returns. An exception from the repository propagates instead
        // of becoming an Err.
        return Ok(Unit)
    }
}
