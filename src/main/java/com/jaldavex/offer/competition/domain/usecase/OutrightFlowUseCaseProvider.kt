/*
 * Dagger factory for OutrightFlowUseCase; create stores the outright repository and dispatcher
 * providers, and get resolves both before delegating to newInstance.
 */
package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import com.jaldavex.offer.competition.data.repository.OutrightCompetitionRepository

public class OutrightFlowUseCaseProvider(
  private val outrightRepositoryProvider: Provider<OutrightCompetitionRepository>,
  private val defaultDispatcherProvider: Provider<CoroutineDispatcher>
) : Factory<OutrightFlowUseCase> {
  /**
   * Both providers are queried on every call, in constructor order, and a new use case is returned
   * each time.
   */
  public override fun `get`(): OutrightFlowUseCase = newInstance(outrightRepositoryProvider.get(),
      defaultDispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(outrightRepositoryProvider: Provider<OutrightCompetitionRepository>,
        defaultDispatcherProvider: Provider<CoroutineDispatcher>): OutrightFlowUseCaseProvider =
        OutrightFlowUseCaseProvider(outrightRepositoryProvider, defaultDispatcherProvider)

    // Builds the use case directly from resolved dependencies, skipping provider lookup.
    public fun newInstance(outrightRepository: OutrightCompetitionRepository,
        defaultDispatcher: CoroutineDispatcher): OutrightFlowUseCase =
        OutrightFlowUseCase(outrightRepository, defaultDispatcher)
  }
}
