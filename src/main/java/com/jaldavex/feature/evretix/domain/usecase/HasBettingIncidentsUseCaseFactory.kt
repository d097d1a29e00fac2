/*
 * Builds HasBettingIncidentsUseCase: get() resolves the repository provider on every call and
 * hands it to newInstance, which constructs a fresh use case.
 */
package com.jaldavex.feature.evretix.domain.usecase

import dagger.internal.Factory
import incidentrepository.BettingIncidentRepository
import javax.inject.Provider

class HasBettingIncidentsUseCaseFactory(
  private val evreTixRepository: Provider<BettingIncidentRepository>
) : Factory<HasBettingIncidentsUseCase> {
  override fun `get`(): HasBettingIncidentsUseCase =
      newInstance(evreTixRepository.`get`())

  public companion object {
    // JvmStatic makes create a static Java method; newInstance stays on the Companion object for
    // Java callers.
    @JvmStatic
    public fun create(evreTixRepository: Provider<BettingIncidentRepository>):
        HasBettingIncidentsUseCaseFactory = HasBettingIncidentsUseCaseFactory(evreTixRepository)

    public fun newInstance(evreTixRepository: BettingIncidentRepository):
        HasBettingIncidentsUseCase = HasBettingIncidentsUseCase(evreTixRepository)
  }
}
