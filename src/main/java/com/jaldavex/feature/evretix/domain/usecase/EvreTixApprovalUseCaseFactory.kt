/*
 * The companion's create wraps a repository provider in a factory, and its newInstance builds the
 * approval use case directly from a resolved repository.
 */
package com.jaldavex.feature.evretix.domain.usecase

import dagger.internal.Factory
import incidentrepository.BettingIncidentRepository
import javax.inject.Provider

/**
 * Supplies EvreTixApprovalUseCase. The repository provider is resolved only when get()
 * runs, on every call.
 */
class EvreTixApprovalUseCaseFactory(
  private val evreTixRepository: Provider<BettingIncidentRepository>
) : Factory<EvreTixApprovalUseCase> {
  /**
   * Because get() always constructs through newInstance, each call yields a separate
   * EvreTixApprovalUseCase even if the provider returns the same repository.
   */
  override fun `get`(): EvreTixApprovalUseCase =
      newInstance(evreTixRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(evreTixRepository: Provider<BettingIncidentRepository>):
        EvreTixApprovalUseCaseFactory =
        EvreTixApprovalUseCaseFactory(evreTixRepository)

    public fun newInstance(evreTixRepository: BettingIncidentRepository):
        EvreTixApprovalUseCase = EvreTixApprovalUseCase(evreTixRepository)
  }
}
