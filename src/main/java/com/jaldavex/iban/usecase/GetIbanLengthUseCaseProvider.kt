/*
 * Dagger provider whose get resolves a GetIbanDefaultCountryCodeUseCase from the wrapped provider
 * at call time and builds a new GetIbanLengthUseCase from it, with no caching.
 */
package com.jaldavex.iban.usecase

import dagger.internal.Provider

class GetIbanLengthUseCaseProvider(private val getIbanDefaultCountryCodeUseCaseProvider: javax.inject.Provider<GetIbanDefaultCountryCodeUseCase>) : Provider<GetIbanLengthUseCase> {
  @Suppress("UNCHECKED_CAST")
  override fun `get`() = newGetIbanLengthUseCase(
      getIbanDefaultCountryCodeUseCaseProvider.`get`()
  )!!

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun
        create(getIbanDefaultCountryCodeUseCaseProvider: javax.inject.Provider<GetIbanDefaultCountryCodeUseCase>):
        GetIbanLengthUseCaseProvider =
        GetIbanLengthUseCaseProvider(getIbanDefaultCountryCodeUseCaseProvider)

    /**
     * Takes a resolved default-country use case directly, and get goes through it.
     */
    @Suppress("UNCHECKED_CAST")
    fun newGetIbanLengthUseCase(getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase):
        GetIbanLengthUseCase = GetIbanLengthUseCase(getIbanDefaultCountryCodeUseCase)
  }
}
