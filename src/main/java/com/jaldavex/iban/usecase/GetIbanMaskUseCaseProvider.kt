/*
 * Dagger provider for GetIbanMaskUseCase: each get resolves a GetIbanLengthUseCase and a
 * GetIbanDefaultCountryCodeUseCase from their javax.inject.Provider fields, then builds a new mask
 * use case, with no caching.
 */
package com.jaldavex.iban.usecase

import dagger.internal.Provider

class GetIbanMaskUseCaseProvider(
  private val getIbanLengthUseCaseProvider: javax.inject.Provider<GetIbanLengthUseCase>,
  private val getIbanDefaultCountryCodeUseCaseProvider: javax.inject.Provider<GetIbanDefaultCountryCodeUseCase>,
) : Provider<GetIbanMaskUseCase> {
  /**
   * Resolves the length use case first, then the default-country one, so the two are built in that
   * order.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `get`() = newGetIbanMaskUseCase(
      getIbanLengthUseCaseProvider.`get`(), getIbanDefaultCountryCodeUseCaseProvider.`get`()
  )!!

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(getIbanLengthUseCaseProvider: javax.inject.Provider<GetIbanLengthUseCase>,
        getIbanDefaultCountryCodeUseCaseProvider: javax.inject.Provider<GetIbanDefaultCountryCodeUseCase>):
        GetIbanMaskUseCaseProvider =
        GetIbanMaskUseCaseProvider(getIbanLengthUseCaseProvider,
        getIbanDefaultCountryCodeUseCaseProvider)

    @Suppress("UNCHECKED_CAST")
    fun
        /**
         * Parameter order matches the GetIbanMaskUseCase constructor: length first, then default
         * country.
         */
        newGetIbanMaskUseCase(getIbanLengthUseCase: GetIbanLengthUseCase,
        getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase): GetIbanMaskUseCase =
        GetIbanMaskUseCase(getIbanLengthUseCase, getIbanDefaultCountryCodeUseCase)
  }
}
