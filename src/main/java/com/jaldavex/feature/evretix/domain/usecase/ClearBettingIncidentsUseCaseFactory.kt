/*
 * Pairs with ClearBettingIncidentsUseCase: get() resolves the repository provider and passes it to
 * newInstance, which produces a new use case on each call.
 */
package com.jaldavex.feature.evretix.domain.usecase

import dagger.internal.Factory
import incidentrepository.BettingIncidentRepository
import javax.inject.Provider

class ClearBettingIncidentsUseCaseFactory(
  private val evreTixRepository: Provider<BettingIncidentRepository>
) : Factory<ClearBettingIncidentsUseCase> {
  override fun `get`(): ClearBettingIncidentsUseCase = newInstance(evreTixRepository.`get`())

  public companion object {
    // Only create is static for Java; there, newInstance is reached through Companion.
    @JvmStatic
    public fun create(evreTixRepository: Provider<BettingIncidentRepository>):
        ClearBettingIncidentsUseCaseFactory = ClearBettingIncidentsUseCaseFactory(evreTixRepository)

    public fun newInstance(evreTixRepository: BettingIncidentRepository):
        ClearBettingIncidentsUseCase = ClearBettingIncidentsUseCase(evreTixRepository)
  }
}
