/*
 * Dagger factory for ToggleSelectionUseCase. It keeps providers for the GalsaVex repository, the
 * PellaDex repository and the permission use case. Each get() resolves all three, and no result is
 * cached.
 */
package com.jaldavex.pelladex.domain.usecase

import betbuilderdata.PellaDexRepository
import repository.BettingSlipRepository as GalsaVexRepository
import dagger.internal.Factory
import betting.slip.ToggleSelectionPermissionUseCase
import javax.inject.Provider

public class ToggleSelectionUseCaseProvider(
  private val galsaVexRepository: Provider<GalsaVexRepository>,
  private val pellaDexRepository: Provider<PellaDexRepository>,
  private val checkUserCanToggleSelectionUseCase: Provider<ToggleSelectionPermissionUseCase>,
) : Factory<ToggleSelectionUseCase> {
  /**
   * Provider order matches the use case constructor. Every call returns a new instance.
   */
  override fun `get`(): ToggleSelectionUseCase =
      ToggleSelectionUseCaseProviderFactory.createToggleSelectionUseCase(galsaVexRepository.get(), pellaDexRepository.get(),
      checkUserCanToggleSelectionUseCase.get())

  public companion object ToggleSelectionUseCaseProviderFactory {
    // Static entry for generated code. It only captures the providers, and nothing is resolved
    // until get().
    @JvmStatic
    public fun create(
      galsaVexRepository: Provider<GalsaVexRepository>,
      pellaDexRepository: Provider<PellaDexRepository>,
      checkUserCanToggleSelectionUseCase: Provider<ToggleSelectionPermissionUseCase>,
    ): ToggleSelectionUseCaseProvider = ToggleSelectionUseCaseProvider(galsaVexRepository, pellaDexRepository,
        checkUserCanToggleSelectionUseCase)

    // Builds the use case from concrete dependencies, and is used by get().
    public fun createToggleSelectionUseCase(
      galsaVexRepository: GalsaVexRepository,
      pellaDexRepository: PellaDexRepository,
      checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
    ): ToggleSelectionUseCase = ToggleSelectionUseCase(galsaVexRepository, pellaDexRepository,
        checkUserCanToggleSelectionUseCase)
  }
}
