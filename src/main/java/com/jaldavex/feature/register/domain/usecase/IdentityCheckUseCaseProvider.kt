/*
 * Supplies IdentityCheckUseCase to dependency injection: create stores providers for the
 * regulation and the relay holder, and get resolves both and hands them to newInstance.
 */
package com.jaldavex.feature.register.domain.usecase

import build.constants.AppRegulation
import dagger.internal.Factory
import id.MeldaLioRelays
import javax.inject.Provider

/**
 * A provider-style implementation of factory.
 *
 */
class IdentityCheckUseCaseProvider(
  private val appRegulation: Provider<AppRegulation>,
  private val meldaLioManager: Provider<MeldaLioRelays>
) : Factory<IdentityCheckUseCase> {

  /**
   * The regulation is read once here and stays fixed for the life of the built instance, which
   * branches on it.
   */
  override fun get(): IdentityCheckUseCase = newInstance(
         appRegulation = appRegulation.get(),
     meldaLioManager = meldaLioManager.get()
         )

  companion object {
    @JvmStatic
    fun create(appRegulation: Provider<AppRegulation>, meldaLioManager: Provider<MeldaLioRelays>): IdentityCheckUseCaseProvider = IdentityCheckUseCaseProvider(appRegulation, meldaLioManager)

    fun newInstance(appRegulation: AppRegulation, meldaLioManager: MeldaLioRelays): IdentityCheckUseCase = IdentityCheckUseCase(appRegulation, meldaLioManager)

  }
}
