package com.jaldavex.feature.login.domain.usecase

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import domain.ForceLogoutSource

/**
 * Runs the logout use case when a force logout is requested
 */
public class ForceLogoutHandler(
  private val logoutUseCase: LoginUseCase,
  private val forceLogoutRepository: ForceLogoutSource,
) {
  /**
   * onForceLogout :
   *   - sets the forceLogout state to true when the observation starts
   *   - while the latest forceLogout state is true, calls the logout use case for each logout event
   */
  public suspend fun onForceLogout() {
    forceLogoutRepository.observeForceLogoutEnabled()
      .onStart {
        // Runs before the first value is collected, so observation begins with force logout set to
        // true.
        forceLogoutRepository.setForceLogoutEnabled(true)
      }
      .collectLatest { forceLogout ->
        if (forceLogout) {
          // collectLatest cancels this inner collection when a newer value arrives, so a false
          // value stops handling logout events.
          forceLogoutRepository.observeForceLogout()
            .onEach { logoutUseCase.login() }
            .collect()
        }
      }
  }
}
