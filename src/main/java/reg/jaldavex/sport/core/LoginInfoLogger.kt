/*
 * Once, at construction, reads the stored login info and sends a single info log with two flags
 * about it to the remote logger.
 */
package reg.jaldavex.sport.core

import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.jaldavex.core.authentication.domain.usecase.GetValidLoginInfo
import com.github.michaelbull.result.onFailure
import error.logging.RemoteLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginInfoLogger(
    private val getAuthenticationLoginInfoUseCase: GetValidLoginInfo,
    private val remoteLogger: RemoteLogger,
    applicationScope: CoroutineScope,
) {

    init {
        applicationScope.launch {
            // Stays true for Ok and for expired or undecodable tokens, since those still imply a
            // stored token; any other failure sets it false. For example, an expired token logs
            // has_stored_token=true and is_token_valid=false.
            var hasStoredToken = true
            val loginInfoResult = getAuthenticationLoginInfoUseCase()
            loginInfoResult.onFailure {
                when (it) {
                    is AuthenticationError.LoginInfoError.ExpiredLoginInfoException -> Unit
                    is AuthenticationError.JwtDecodeException -> Unit
                    else -> hasStoredToken = false
                }
            }

            remoteLogger.i(
                tag = "Jwt",
                message = "Fetch local accessToken",
                attributes = mapOf(
                    "has_stored_token" to hasStoredToken,
                    "is_token_valid" to loginInfoResult.isOk,
                ),
            )
        }
    }

    private companion object
}
