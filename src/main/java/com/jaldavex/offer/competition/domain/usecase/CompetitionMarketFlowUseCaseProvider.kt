/*
 * Dagger factory for CompetitionMarketFlowUseCase; create keeps the repository and dispatcher
 * providers, and get resolves both and delegates to newInstance.
 */
package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import com.jaldavex.offer.competition.data.repository.CompetitionRepositoryImpl

public class CompetitionMarketFlowUseCaseProvider(
  private val competitionRepositoryProvider: Provider<CompetitionRepositoryImpl>,
  private val defaultDispatcherProvider: Provider<CoroutineDispatcher>
) : Factory<CompetitionMarketFlowUseCase> {
  /**
   * Both providers are queried on every call, repository first and dispatcher second to match the
   * use case constructor, and a new use case is returned each time.
   */
  public override fun `get`(): CompetitionMarketFlowUseCase = newInstance(
      competitionRepositoryProvider.get(),
      defaultDispatcherProvider.get()
  )

  public companion object {
    @JvmStatic
    public fun create(
      competitionRepositoryProvider: Provider<CompetitionRepositoryImpl>,
      defaultDispatcherProvider: Provider<CoroutineDispatcher>
    ): CompetitionMarketFlowUseCaseProvider =
        CompetitionMarketFlowUseCaseProvider(competitionRepositoryProvider,
        defaultDispatcherProvider)

    // Builds the use case straight from resolved dependencies, with no provider lookup.
    public fun newInstance(competitionRepository: CompetitionRepositoryImpl,
        defaultDispatcher: CoroutineDispatcher): CompetitionMarketFlowUseCase =
        CompetitionMarketFlowUseCase(competitionRepository, defaultDispatcher)
  }
}
