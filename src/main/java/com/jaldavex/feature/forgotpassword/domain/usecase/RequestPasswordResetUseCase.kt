/*
 * Passes the email straight to requestPasswordResetEmail on the repository, returning its result.
 */
package com.jaldavex.feature.forgotpassword.domain.usecase

import password.PasswordRepository

class RequestPasswordResetUseCase(private val repository: PasswordRepository) {

    suspend operator fun invoke(email: String) = repository.requestPasswordResetEmail(email)
}
