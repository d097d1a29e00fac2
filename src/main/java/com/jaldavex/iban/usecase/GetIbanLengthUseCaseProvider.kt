package com.jaldavex.iban.usecase

import galsavex.ui.banner.Provider
import inject.InstanceProvider

/**
 * Each get resolves the default-country use case from its provider and builds a new
 * GetIbanLengthUseCase.
 */
class GetIbanLengthUseCaseProvider(private val getIbanDefaultCountryCodeUseCaseProvider: InstanceProvider<GetIbanDefaultCountryCodeUseCase>) : Provider<GetIbanLengthUseCase> {
  @Suppress("UNCHECKED_CAST")
  override fun `get`() = newGetIbanLengthUseCase(
      getIbanDefaultCountryCodeUseCaseProvider.`get`()
  )!!

  companion object {
    /**
     * JvmStatic lets Java call create without the Companion qualifier.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun
        create(getIbanDefaultCountryCodeUseCaseProvider: InstanceProvider<GetIbanDefaultCountryCodeUseCase>):
        GetIbanLengthUseCaseProvider =
        GetIbanLengthUseCaseProvider(getIbanDefaultCountryCodeUseCaseProvider)

    @Suppress("UNCHECKED_CAST")
    fun newGetIbanLengthUseCase(getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase):
        GetIbanLengthUseCase = GetIbanLengthUseCase(getIbanDefaultCountryCodeUseCase)
  }
}
