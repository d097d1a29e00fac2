/*
 * Dagger factory for ObservePellaDexUseCase. It holds providers for the GalsaVex repository, the
 * PellaDex repository and a dispatcher. Each get() resolves all three and builds a new use case
 * from them.
 */
package com.jaldavex.pelladex.domain.usecase

import betbuilderdata.PellaDexRepository
import repository.BettingSlipRepository as GalsaVexRepository
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import javax.inject.Provider

public class ObservePellaDexUseCaseProvider(
  private val galsaVexRepository: Provider<GalsaVexRepository>,
  private val pellaDexRepository: Provider<PellaDexRepository>,
  private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<ObservePellaDexUseCase> {
  /**
   * The providers are resolved in constructor order. No instance is kept, so every call returns a
   * new use case.
   */
  override fun `get`(): ObservePellaDexUseCase =
      ObservePellaDexUseCaseProviderFactory.createObservePellaDexUseCase(galsaVexRepository.get(), pellaDexRepository.get(),
      defaultDispatcher.get())

  public companion object ObservePellaDexUseCaseProviderFactory {
    // Static so Java and generated code can call it. It only stores the providers and resolves
    // none of them.
    @JvmStatic
    public fun create(
      galsaVexRepository: Provider<GalsaVexRepository>,
      pellaDexRepository: Provider<PellaDexRepository>,
      defaultDispatcher: Provider<CoroutineDispatcher>,
    ): ObservePellaDexUseCaseProvider = ObservePellaDexUseCaseProvider(galsaVexRepository, pellaDexRepository,
        defaultDispatcher)

    // Shared construction path used by get(). It can also be called with concrete dependencies.
    public fun createObservePellaDexUseCase(
      galsaVexRepository: GalsaVexRepository,
      pellaDexRepository: PellaDexRepository,
      defaultDispatcher: CoroutineDispatcher,
    ): ObservePellaDexUseCase = ObservePellaDexUseCase(galsaVexRepository, pellaDexRepository, defaultDispatcher)
  }
}
