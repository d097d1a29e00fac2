/*
 * Dagger provider whose get resolves a BankAccountManager from the wrapped javax.inject.Provider
 * at call time and builds a new FetchBankAccountUseCase around it, with no caching.
 */
package com.jaldavex.iban.usecase

import com.jaldavex.iban.managers.BankAccountManager
import dagger.internal.Provider

class FetchBankAccountUseCaseProvider(private val bankAccountManagerProvider: javax.inject.Provider<BankAccountManager>) : Provider<FetchBankAccountUseCase> {
  @Suppress("UNCHECKED_CAST")
  override fun `get`() = newFetchBankAccountUseCase(
      bankAccountManagerProvider.`get`()
  )!!

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(bankAccountManagerProvider: javax.inject.Provider<BankAccountManager>):
        FetchBankAccountUseCaseProvider = FetchBankAccountUseCaseProvider(bankAccountManagerProvider)

    /**
     * Takes a resolved manager directly, and get goes through it.
     */
    @Suppress("UNCHECKED_CAST")
    fun newFetchBankAccountUseCase(bankAccountManager: BankAccountManager):
        FetchBankAccountUseCase = FetchBankAccountUseCase(bankAccountManager)
  }
}
