/*
 * Passes an IBAN to BankAccountManager.addBankAccount and returns its RxJava Completable as is,
 * with nothing added.
 */
package com.jaldavex.iban.usecase

import com.jaldavex.iban.managers.BankAccountManager
import io.reactivex.Completable

class GetBankAccountUseCase(
    private val bankAccountManager: BankAccountManager,
) {

    fun getBankAccount(iban: String): Completable = bankAccountManager.addBankAccount(iban)
}
