/*
 * Suspending call that passes an IBAN to BankAccountManager.addBankAccountCatching and returns its
 * result as is.
 */
package com.jaldavex.iban.usecase

import com.jaldavex.iban.managers.BankAccountManager

class FetchBankAccountUseCase(
    private val bankAccountManager: BankAccountManager,
) {

    suspend fun fetchBankAccount(iban: String) = bankAccountManager.addBankAccountCatching(iban)
}
