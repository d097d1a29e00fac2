package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import repository.OutrightRepositoryImpl

public class OutrightFlowUseCaseProvider(
  private val outrightRepositoryProvider: Provider<OutrightRepositoryImpl>,
  private val defaultDispatcherProvider: Provider<CoroutineDispatcher>
) : Factory<OutrightFlowUseCase> {
  /**
   * Builds a new use case on every call, reading both dependencies from their providers at that
   * moment.
   */
  public override fun `get`(): OutrightFlowUseCase = newInstance(outrightRepositoryProvider.get(),
      defaultDispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(outrightRepositoryProvider: Provider<OutrightRepositoryImpl>,
        defaultDispatcherProvider: Provider<CoroutineDispatcher>): OutrightFlowUseCaseProvider =
        OutrightFlowUseCaseProvider(outrightRepositoryProvider, defaultDispatcherProvider)

    // Builds from resolved dependencies, without going through any provider.
    public fun newInstance(outrightRepository: OutrightRepositoryImpl,
        defaultDispatcher: CoroutineDispatcher): OutrightFlowUseCase =
        OutrightFlowUseCase(outrightRepository, defaultDispatcher)
  }
}
