/*
 * Wraps BankAccountApi, created from the injected Retrofit instance, and exposes its calls: the
 * three RxJava methods hand back the API streams unchanged, without scheduling or mapping, while
 * validateBankAccount runs its call on ioDispatcher and suspends until it completes.
 */
package com.jaldavex.iban.data.api

import com.jaldavex.iban.data.api.dto.BankAccountDto
import com.jaldavex.iban.data.api.dto.BankAccountRequestDto
import com.jaldavex.iban.data.api.dto.IbanValidationCriterionDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.github.michaelbull.result.Result
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.await

public class BankAccountRepository(
    kongRetrofit: Retrofit,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Created once per repository, so every method shares one API instance.
     */
    private val bankAccountApi = kongRetrofit.create(BankAccountApi::class.java)

    public fun addBankAccount(bankAccountRequestDto: BankAccountRequestDto): Completable {
        return bankAccountApi.addBankAccount(bankAccountRequestDto)
    }

    public fun getMainBankAccount(): Observable<BankAccountDto> {
        return bankAccountApi.getMainBankAccount()
    }

    public fun getIbanValidationCriteria(): Observable<List<IbanValidationCriterionDto>> {
        return bankAccountApi.getIbanValidationCriteria()
    }

    public suspend fun validateBankAccount(bankAccountRequestDto: BankAccountRequestDto): Result<Unit, ApiErrorDto> {
        return withContext(ioDispatcher) {
            // await() suspends until the response arrives and cancels the HTTP call if the
            // coroutine is cancelled.
            bankAccountApi.validateBankAccount(bankAccountRequestDto).await()
        }
    }
}
