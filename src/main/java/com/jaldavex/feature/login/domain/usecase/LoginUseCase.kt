/*
 * Asks the session manager to refresh, then calls loginRepository.logout() and resets the stored
 * authentication token. If that call succeeds, the token it returned is set again. In every case
 * the run ends by emitting LoggedOut through the repository and setting the session manager to
 * LoggedOut.
 */
package com.jaldavex.feature.login.domain.usecase

import account.LoginEvent
import app.login.failure.AuthenticationEvent
import repository.LoginRepository
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase as ResetAuthenticatedTokenUseCase
import com.jaldavex.core.authentication.domain.usecase.LoginUseCase as SetLoginAuthenticationTokenUseCase
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk

class LoginUseCase(
    private val loginRepository: LoginRepository,
    private val userManager: SessionManager,
    private val setLoginAuthenticationTokenUseCase: SetLoginAuthenticationTokenUseCase,
    private val resetAuthenticatedTokenUseCase: ResetAuthenticatedTokenUseCase
) {
    private suspend fun clearSession() {
        loginRepository.emitLoginEvent(AuthenticationEvent.LoggedOut)
        userManager.setSession(LoginEvent.LoggedOut)
    }

    suspend fun login() {
        userManager.requestRefresh()

        val result = loginRepository.logout()
        // The reset runs before the set, so only the token just returned stays stored.
        result.onOk { accessToken ->
            resetAuthenticatedTokenUseCase.logout()
            setLoginAuthenticationTokenUseCase.login(accessToken, null)
        }
        // A failed call still reaches the reset, so both branches reset the token.
        result.onErr {
            resetAuthenticatedTokenUseCase.logout()
        }

        // Runs whatever the fetch returned.
        clearSession()
    }
}
