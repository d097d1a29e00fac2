package com.jaldavex.pelladex.domain.usecase

import betbuilderdata.PellaDexRepository
import galsavex.GalsaVexRepository
import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2
import vq0.a_2

public class ObservePellaDexUseCaseProvider(
  private val galsaVexRepository: a_2<GalsaVexRepository>,
  private val pellaDexRepository: a_2<PellaDexRepository>,
  private val defaultDispatcher: a_2<CoroutineDispatcher>,
) : c_2<ObservePellaDexUseCase> {
  /**
   * Each call builds a new use case from the three dependencies obtained at that moment.
   */
  override fun `get`(): ObservePellaDexUseCase =
      ObservePellaDexUseCaseProviderFactory.createObservePellaDexUseCase(galsaVexRepository.get(), pellaDexRepository.get(),
      defaultDispatcher.get())

  public companion object ObservePellaDexUseCaseProviderFactory {
    // @JvmStatic lets Java callers build the provider without going through the companion.
    @JvmStatic
    public fun create(
      galsaVexRepository: a_2<GalsaVexRepository>,
      pellaDexRepository: a_2<PellaDexRepository>,
      defaultDispatcher: a_2<CoroutineDispatcher>,
    ): ObservePellaDexUseCaseProvider = ObservePellaDexUseCaseProvider(galsaVexRepository, pellaDexRepository,
        defaultDispatcher)

    // Direct construction path, usable without a provider instance. Dependency order must match
    // the use case constructor.
    public fun createObservePellaDexUseCase(
      galsaVexRepository: GalsaVexRepository,
      pellaDexRepository: PellaDexRepository,
      defaultDispatcher: CoroutineDispatcher,
    ): ObservePellaDexUseCase = ObservePellaDexUseCase(galsaVexRepository, pellaDexRepository, defaultDispatcher)
  }
}
