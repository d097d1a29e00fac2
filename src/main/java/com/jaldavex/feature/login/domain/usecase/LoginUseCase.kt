package com.jaldavex.feature.login.domain.usecase

import account.LoginEvent
import app.login.LoginRepository
import app.login.failure.LoginFailure
import com.jaldavex.core.authentication.domain.usecase.ResetAuthenticatedTokenUseCase
import com.jaldavex.core.authentication.domain.usecase.SetLoginAuthenticationTokenUseCase
import com.jaldavex.user.SessionManager

class LoginUseCase(
    private val loginRepository: LoginRepository,
    private val userManager: SessionManager,
    private val setLoginAuthenticationTokenUseCase: SetLoginAuthenticationTokenUseCase,
    private val resetAuthenticatedTokenUseCase: ResetAuthenticatedTokenUseCase
) {
    private suspend fun clearSession() {
        loginRepository.reportFailure(LoginFailure.Unknown)
        userManager.setSession(LoginEvent.LoggedOut)
    }

    suspend fun login() {
        // The refresh is requested before the fetch, so it runs even when fetchLogin fails.
        userManager.requestRefresh()

        val result = loginRepository.fetchLogin()
        if (result.isOk) {
            // On success the current token is reset first and the new one is set after it. The
            // second argument is always null here.
            resetAuthenticatedTokenUseCase()
            setLoginAuthenticationTokenUseCase(result.value, null)
        }
        // On error only the reset runs, and nothing is set.
        if (result.isErr) {
            resetAuthenticatedTokenUseCase()
        }

        // Runs whatever the fetch returned.
        clearSession()
    }
}
