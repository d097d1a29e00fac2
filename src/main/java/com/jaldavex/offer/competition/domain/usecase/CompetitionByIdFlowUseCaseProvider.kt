/*
 * Dagger factory for CompetitionByIdFlowUseCase: create stores the three providers, and each get
 * call resolves them in constructor order and passes them to newInstance, yielding a new use case
 * every time.
 */
package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import com.jaldavex.offer.competition.data.repository.CompetitionRepositoryImpl
import com.jaldavex.offer.competition.data.repository.OutrightCompetitionRepository

public class CompetitionByIdFlowUseCaseProvider(
  private val competitionRepositoryProvider: Provider<CompetitionRepositoryImpl>,
  private val outrightRepositoryProvider: Provider<OutrightCompetitionRepository>,
  private val defaultDispatcherProvider: Provider<CoroutineDispatcher>
) : Factory<CompetitionByIdFlowUseCase> {
  /**
   * Providers are resolved on each call, not at construction, so the instances used are whatever
   * the bindings supply at that moment.
   */
  public override fun `get`(): CompetitionByIdFlowUseCase = newInstance(
      competitionRepositoryProvider.get(),
      outrightRepositoryProvider.get(),
      defaultDispatcherProvider.get()
  )

  public companion object {
    @JvmStatic
    public fun create(
      competitionRepositoryProvider: Provider<CompetitionRepositoryImpl>,
      outrightRepositoryProvider: Provider<OutrightCompetitionRepository>,
      defaultDispatcherProvider: Provider<CoroutineDispatcher>
    ): CompetitionByIdFlowUseCaseProvider = CompetitionByIdFlowUseCaseProvider(competitionRepositoryProvider,
        outrightRepositoryProvider, defaultDispatcherProvider)

    // Plain constructor call, usable without providers, to build the use case directly from given
    // repositories and dispatcher.
    public fun newInstance(
      competitionRepository: CompetitionRepositoryImpl,
      outrightRepository: OutrightCompetitionRepository,
      defaultDispatcher: CoroutineDispatcher
    ): CompetitionByIdFlowUseCase = CompetitionByIdFlowUseCase(competitionRepository,
        outrightRepository, defaultDispatcher)
  }
}
