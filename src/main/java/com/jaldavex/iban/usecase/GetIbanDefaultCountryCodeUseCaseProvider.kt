/*
 * Dagger provider whose get reads the AppRegulation from the wrapped provider at call time and
 * builds a new GetIbanDefaultCountryCodeUseCase, with no caching.
 */
package com.jaldavex.iban.usecase

import dagger.internal.Provider
import build.constants.AppRegulation

class GetIbanDefaultCountryCodeUseCaseProvider(private val appRegulationProvider: javax.inject.Provider<AppRegulation>) : Provider<GetIbanDefaultCountryCodeUseCase> {
  @Suppress("UNCHECKED_CAST")
  override fun `get`() = newGetIbanDefaultCountryCodeUseCase(
      appRegulationProvider.`get`()
  )!!

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(appRegulationProvider: javax.inject.Provider<AppRegulation>):
        GetIbanDefaultCountryCodeUseCaseProvider = GetIbanDefaultCountryCodeUseCaseProvider(appRegulationProvider)

    /**
     * Takes a resolved regulation directly, and get goes through it.
     */
    @Suppress("UNCHECKED_CAST")
    fun newGetIbanDefaultCountryCodeUseCase(appRegulation: AppRegulation):
        GetIbanDefaultCountryCodeUseCase = GetIbanDefaultCountryCodeUseCase(appRegulation)
  }
}
