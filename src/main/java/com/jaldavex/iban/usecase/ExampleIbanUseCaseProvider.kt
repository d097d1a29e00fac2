/*
 * Implements dagger.internal.Provider: every get reads the current AppRegulation from the injected
 * javax.inject.Provider and builds a new ExampleIbanUseCase, with no caching.
 */
package com.jaldavex.iban.usecase

import dagger.internal.Provider
import build.constants.AppRegulation

class ExampleIbanUseCaseProvider(private val appRegulationProvider: javax.inject.Provider<AppRegulation>) : Provider<ExampleIbanUseCase> {
  @Suppress("UNCHECKED_CAST")
  override fun `get`() = newExampleIbanUseCase(
      appRegulationProvider.`get`()
  )!!

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(appRegulationProvider: javax.inject.Provider<AppRegulation>): ExampleIbanUseCaseProvider =
        ExampleIbanUseCaseProvider(appRegulationProvider)

    /**
     * Builds the use case from an already resolved regulation, and get goes through it.
     */
    @Suppress("UNCHECKED_CAST")
    fun newExampleIbanUseCase(appRegulation: AppRegulation): ExampleIbanUseCase =
        ExampleIbanUseCase(appRegulation)
  }
}
