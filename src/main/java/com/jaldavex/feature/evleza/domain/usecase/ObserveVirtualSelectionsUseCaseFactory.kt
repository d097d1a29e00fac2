/*
 * Supplies ObserveVirtualSelectionsUseCase through Dagger's Factory interface. The factory holds
 * one Provider for each of the four constructor arguments. get() resolves all four and hands them
 * to newInstance in the constructor's order. create only stores the Providers, so nothing is
 * resolved until get() runs.
 */
package com.jaldavex.feature.evleza.domain.usecase

import dagger.internal.Factory
import app.jalvedor.selection.SelectionStateMapper
import app.evleza.EvleZaRepository
import com.jaldavex.offer.popular.domain.usecase.PopularSelectionsUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

public final class ObserveVirtualSelectionsUseCaseFactory(
  public val evleZaRepository: Provider<EvleZaRepository>,
  public val getToggledSelectionsWithBetOptionsUseCase: Provider<PopularSelectionsUseCase>,
  public val eventSelectionMapper: Provider<SelectionStateMapper>,
  public val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<ObserveVirtualSelectionsUseCase> {
  /**
   * The arguments are positional, so this order must match both newInstance and the constructor:
   * repository, selections use case, mapper, dispatcher. Each call fetches fresh values from the
   * Providers.
   */
  override public fun `get`(): ObserveVirtualSelectionsUseCase = newInstance(
      evleZaRepository.get(),
      getToggledSelectionsWithBetOptionsUseCase.get(),
      eventSelectionMapper.get(),
      defaultDispatcher.get()
  )

  public companion object {
    // Static entry point that builds the factory from Providers without resolving any of them.
    @JvmStatic
    public fun create(evleZaRepository: Provider<EvleZaRepository>,
        getToggledSelectionsWithBetOptionsUseCase: Provider<PopularSelectionsUseCase>,
        eventSelectionMapper: Provider<SelectionStateMapper>,
        defaultDispatcher: Provider<CoroutineDispatcher>): ObserveVirtualSelectionsUseCaseFactory =
        ObserveVirtualSelectionsUseCaseFactory(evleZaRepository,
        getToggledSelectionsWithBetOptionsUseCase, eventSelectionMapper, defaultDispatcher)

    // Builds the use case directly from dependencies that are already resolved, bypassing the
    // Providers.
    @JvmStatic
    public fun newInstance(evleZaRepository: EvleZaRepository,
        getToggledSelectionsWithBetOptionsUseCase: PopularSelectionsUseCase,
        eventSelectionMapper: SelectionStateMapper, defaultDispatcher: CoroutineDispatcher):
        ObserveVirtualSelectionsUseCase = ObserveVirtualSelectionsUseCase(evleZaRepository,
        getToggledSelectionsWithBetOptionsUseCase, eventSelectionMapper, defaultDispatcher)
  }
}
