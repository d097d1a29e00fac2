package com.jaldavex.pelladex.domain.usecase

import betbuilderdata.PellaDexRepository
import galsavex.GalsaVexRepository
import mo0.c_2
import betting.slip.ToggleSelectionPermissionUseCase
import vq0.a_2

public class ToggleSelectionUseCaseProvider(
  private val galsaVexRepository: a_2<GalsaVexRepository>,
  private val pellaDexRepository: a_2<PellaDexRepository>,
  private val checkUserCanToggleSelectionUseCase: a_2<ToggleSelectionPermissionUseCase>,
) : c_2<ToggleSelectionUseCase> {
  /**
   * Each call builds a new ToggleSelectionUseCase from the dependencies obtained at that moment.
   * No instance is kept.
   */
  override fun `get`(): ToggleSelectionUseCase =
      ToggleSelectionUseCaseProviderFactory.createToggleSelectionUseCase(galsaVexRepository.get(), pellaDexRepository.get(),
      checkUserCanToggleSelectionUseCase.get())

  public companion object ToggleSelectionUseCaseProviderFactory {
    // @JvmStatic lets Java callers reach create without the companion instance.
    @JvmStatic
    public fun create(
      galsaVexRepository: a_2<GalsaVexRepository>,
      pellaDexRepository: a_2<PellaDexRepository>,
      checkUserCanToggleSelectionUseCase: a_2<ToggleSelectionPermissionUseCase>,
    ): ToggleSelectionUseCaseProvider = ToggleSelectionUseCaseProvider(galsaVexRepository, pellaDexRepository,
        checkUserCanToggleSelectionUseCase)

    // Direct construction path, usable without a provider. Arguments are passed in the use case
    // constructor's order.
    public fun createToggleSelectionUseCase(
      galsaVexRepository: GalsaVexRepository,
      pellaDexRepository: PellaDexRepository,
      checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
    ): ToggleSelectionUseCase = ToggleSelectionUseCase(galsaVexRepository, pellaDexRepository,
        checkUserCanToggleSelectionUseCase)
  }
}
