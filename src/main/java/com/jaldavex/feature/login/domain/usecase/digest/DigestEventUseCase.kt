package com.jaldavex.feature.login.domain.usecase.digest

import app.account.data.DigestEvent
import failure.DigestFailure
import repository.DigestRepository
import repository.LoginRepository

internal class DigestEventUseCase(
  private val digestRepository: DigestRepository,
  private val loginRepository: LoginRepository,
) {
  suspend fun handleEvent(event: DigestEvent) {
    // Recorded before the logout check, so a Completed event is stored even if logout then fails.
    digestRepository.recordEvent(event)

    if (event == DigestEvent.Completed) {
      loginRepository.logout(failure = DigestFailure)
    }
  }
}
