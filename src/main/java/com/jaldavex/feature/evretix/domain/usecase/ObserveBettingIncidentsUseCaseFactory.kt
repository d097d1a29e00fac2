/*
 * Factory for ObserveBettingIncidentsUseCase. Creating it resolves nothing, since the repository
 * provider is read only inside get().
 */
package com.jaldavex.feature.evretix.domain.usecase

import dagger.internal.Factory
import incidentrepository.BettingIncidentRepository
import javax.inject.Provider

class ObserveBettingIncidentsUseCaseFactory(
  private val evreTixRepository: Provider<BettingIncidentRepository>
) : Factory<ObserveBettingIncidentsUseCase> {
  /**
   * Every call resolves the provider anew and constructs a separate use case through newInstance,
   * so sharing one instance is left to the caller.
   */
  override fun `get`(): ObserveBettingIncidentsUseCase =
      newInstance(evreTixRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(evreTixRepository: Provider<BettingIncidentRepository>):
        ObserveBettingIncidentsUseCaseFactory =
        ObserveBettingIncidentsUseCaseFactory(evreTixRepository)

    public fun newInstance(evreTixRepository: BettingIncidentRepository):
        ObserveBettingIncidentsUseCase = ObserveBettingIncidentsUseCase(evreTixRepository)
  }
}
