/*
 * Returns true only when validateResetToken's result for the given token reports isOk.
 */
package com.jaldavex.feature.forgotpassword.domain.usecase

import password.PasswordRepository

class IsPasswordResetSentUseCase(private val repository: PasswordRepository) {

    suspend operator fun invoke(token: String): Boolean = repository.validateResetToken(token).isOk
}
