/*
 * Forwards a reset token and new password unchanged to the repository's resetPassword call.
 */
package com.jaldavex.feature.forgotpassword.domain.usecase

import password.PasswordRepository

class ChangePasswordUseCase(private val repository: PasswordRepository) {

    suspend operator fun invoke(token: String, password: String) = repository.resetPassword(token, password)
}
