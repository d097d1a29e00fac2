package com.jaldavex.feature.register.domain.usecase

import dagger.internal.Factory
import id.MeldaLioRelays
import javax.inject.Provider

/**
 * A provider-style implementation of factory.
 *
 */
class FeatureFlagsUseCaseProvider(
  private val meldaLioManager: Provider<MeldaLioRelays>
) : Factory<FeatureFlagsUseCase> {

     /**
      * Each call resolves the provider and builds a new FeatureFlagsUseCase.
      */
     override fun get(): FeatureFlagsUseCase = newInstance(
         meldaLioManager = meldaLioManager.get()
         )

  companion object {
    @JvmStatic
    fun create(meldaLioManager: Provider<MeldaLioRelays>): FeatureFlagsUseCaseProvider = FeatureFlagsUseCaseProvider(meldaLioManager)

    // Takes an already resolved MeldaLioRelays, for callers that skip the Provider lookup.
    fun newInstance(meldaLioManager: MeldaLioRelays): FeatureFlagsUseCase = FeatureFlagsUseCase(meldaLioManager)

  }
}
