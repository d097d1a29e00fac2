package com.jaldavex.feature.login.domain.usecase.digest

import app.account.data.DigestEvent
import app.login.failure.AuthenticationEvent
import repository.DigestRepository
import repository.LoginRepository

class DigestEventUseCase(
  private val digestRepository: DigestRepository,
  private val loginRepository: LoginRepository,
) {
  suspend fun handleEvent(event: DigestEvent) {
    // Recorded before the check, so a LiveState is stored even if the logout then fails.
    digestRepository.updateState(event)

    // The digest left unfinished ends the login attempt: the login state machine starts again
    // logged out.
    if (event == DigestEvent.LiveState) {
      loginRepository.emitLoginEvent(AuthenticationEvent.LoggedOut)
    }
  }
}
