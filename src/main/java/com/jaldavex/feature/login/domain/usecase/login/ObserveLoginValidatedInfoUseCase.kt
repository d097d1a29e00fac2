package com.jaldavex.feature.login.domain.usecase.login

import app.login.failure.AuthenticationEvent
import app.login.failure.LoginValidatedInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ObserveLoginValidatedInfoUseCase @Inject constructor(
    private val observeAuthenticationEventsUseCase: ObserveLoginUseCase
) {
    fun authenticationEvents(): Flow<LoginValidatedInfo> {
        // Only LoggedIn events pass the filter, so the cast in map below never fails.
        return observeAuthenticationEventsUseCase.observe()
            .filter { it is AuthenticationEvent.LoggedIn }
            .map { (it as AuthenticationEvent.LoggedIn).info }
    }
}
