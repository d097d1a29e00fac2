/*
 * Dagger provider whose get resolves a BankAccountManager from the wrapped javax.inject.Provider
 * at call time and builds a new GetBankAccountUseCase, with no caching.
 */
package com.jaldavex.iban.usecase

import com.jaldavex.iban.managers.BankAccountManager
import dagger.internal.Provider

class GetBankAccountUseCaseProvider(private val bankAccountManagerProvider: javax.inject.Provider<BankAccountManager>) : Provider<GetBankAccountUseCase> {
  @Suppress("UNCHECKED_CAST")
  override fun `get`() = newGetBankAccountUseCase(
      bankAccountManagerProvider.`get`()
  )!!

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(bankAccountManagerProvider: javax.inject.Provider<BankAccountManager>):
        GetBankAccountUseCaseProvider = GetBankAccountUseCaseProvider(bankAccountManagerProvider)

    /**
     * Takes a resolved manager directly, and get goes through it.
     */
    @Suppress("UNCHECKED_CAST")
    fun newGetBankAccountUseCase(bankAccountManager: BankAccountManager): GetBankAccountUseCase =
        GetBankAccountUseCase(bankAccountManager)
  }
}
