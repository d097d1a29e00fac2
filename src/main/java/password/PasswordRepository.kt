package password

import com.github.michaelbull.result.Result

/**
 * Resetting a forgotten password: ask for the reset e-mail, check the link's token, set the new
 * password.
 */
interface PasswordRepository {
    suspend fun resetPassword(token: String, password: String): Result<Unit, Throwable>

    suspend fun requestPasswordResetEmail(email: String): Result<Unit, Throwable>

    suspend fun validateResetToken(token: String): Result<Unit, Throwable>
}
