/*
 * Implements PasswordRepository by calling ResetPasswordApi for three password-reset operations,
 * running each call on defaultDispatcher and wrapping its outcome in a Result. Each method catches
 * what the API call throws, rethrows a CancellationException so the calling coroutine still
 * cancels, and returns any other failure as the Result error. Only resetPassword passes
 * ResetPasswordApiException through ResetPasswordErrorMapper.
 */
package com.jaldavex.feature.forgotpassword.data.repository

import com.jaldavex.feature.forgotpassword.data.api.ResetPasswordApi
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordApiException
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordRequestDto
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordWithEmailRequestDto
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import password.PasswordRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.ResetPasswordErrorMapper
import java.util.concurrent.CancellationException

class ResetPasswordRepositoryImpl(
    private val apiClient: ResetPasswordApi,
    private val defaultDispatcher: CoroutineDispatcher,
    private val resetPasswordErrorMapper: ResetPasswordErrorMapper,
) : PasswordRepository {

    override suspend fun resetPassword(
        token: String,
        password: String,
    ): Result<Unit, Throwable> = withContext(defaultDispatcher) {
        // The token goes to updatePassword as its own argument, while the new password travels
        // inside ResetPasswordRequestDto.
        runCatching { apiClient.updatePassword(token, ResetPasswordRequestDto(password)) }
            // Cancellation is propagated instead of being returned as an error
            .also { val error = it.getError(); if (error is CancellationException) throw error }
            .mapError { if (it is ResetPasswordApiException) resetPasswordErrorMapper.map(it) else it }
    }

    override suspend fun requestPasswordResetEmail(
        email: String,
    ): Result<Unit, Throwable> = withContext(defaultDispatcher) {
        // Failures here, including ResetPasswordApiException, are returned without mapping.
        runCatching { apiClient.requestPasswordReset(ResetPasswordWithEmailRequestDto(email)) }
            .also { val error = it.getError(); if (error is CancellationException) throw error }
    }

    /**
     * A successful checkResetToken call yields Ok(Unit); any non-cancellation throw becomes the
     * error.
     */
    override suspend fun validateResetToken(token: String): Result<Unit, Throwable> = withContext(defaultDispatcher) {
        runCatching { apiClient.checkResetToken(token) }
            .also { val error = it.getError(); if (error is CancellationException) throw error }
    }
}
