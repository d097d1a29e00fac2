package com.jaldavex.feature.login.domain.usecase.digest

import app.account.data.DigestEvent
import app.login.failure.AuthenticationEvent
import failure.DigestFailure
import repository.DigestRepository
import repository.LoginRepository

class DigestEventUseCase(
  private val digestRepository: DigestRepository,
  private val loginRepository: LoginRepository,
) {
  suspend fun handleEvent(event: DigestEvent) {
    // Recorded before the check, so an EndedState is stored even if reporting the failure then fails.
    digestRepository.updateState(event)

    if (event == DigestEvent.EndedState) {
      loginRepository.emitLoginEvent(AuthenticationEvent.DigestEvent.Error(DigestFailure))
    }
  }
}
