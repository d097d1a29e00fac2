/*
 * Supplies ResetBettingIncidentsUseCase; the companion's create wraps a repository provider, and
 * newInstance takes an already-resolved repository.
 */
package com.jaldavex.feature.evretix.domain.usecase

import dagger.internal.Factory
import incidentrepository.BettingIncidentRepository
import javax.inject.Provider

class ResetBettingIncidentsUseCaseFactory(
  private val evreTixRepository: Provider<BettingIncidentRepository>
) : Factory<ResetBettingIncidentsUseCase> {
  /**
   * Resolves the provider on each call, so each new use case wraps whatever repository the
   * provider returns at that moment.
   */
  override fun `get`(): ResetBettingIncidentsUseCase =
      newInstance(evreTixRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(evreTixRepository: Provider<BettingIncidentRepository>):
        ResetBettingIncidentsUseCaseFactory =
        ResetBettingIncidentsUseCaseFactory(evreTixRepository)

    public fun newInstance(evreTixRepository: BettingIncidentRepository):
        ResetBettingIncidentsUseCase = ResetBettingIncidentsUseCase(evreTixRepository)
  }
}
