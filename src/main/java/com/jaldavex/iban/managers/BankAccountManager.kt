/*
 * Turns bank-account repository calls into domain results, with each DTO converted by the mapper
 * and some operations allowed only under certain regulations. Adding an account and fetching the
 * validation criteria work only for FR, PT and PL. For CI and COM they throw
 * NotSupportedAppRegulation as soon as they are called, before any stream is built. Reading the
 * main account turns the repository stream into a Single. A coroutine variant validates an IBAN on
 * the injected dispatcher and merges thrown exceptions and API errors into one Result.
 */
package com.jaldavex.iban.managers

import bank.account.BankAccount
import bank.account.BankAccountError
import bank.account.BankAccountError.BankAccountException
import com.jaldavex.core.appconstant.NotSupportedAppRegulation
import com.jaldavex.iban.data.api.BankAccountRepository
import com.jaldavex.iban.domain.NoValidBankAccountToken
import com.jaldavex.iban.data.api.dto.BankAccountDto
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.flatten
import com.github.michaelbull.result.mapError
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.iban.BankAccountMapper
import build.constants.AppRegulation
import java.util.NoSuchElementException

class BankAccountManager(
    private val apiClient: BankAccountRepository,
    private val appRegulation: AppRegulation,
    private val mapper: BankAccountMapper,
    private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * The IBAN is mapped to a request DTO, and the repository's Completable is returned unchanged.
     */
    fun addBankAccount(iban: String): Completable = when (appRegulation) {
        AppRegulation.FR, AppRegulation.PT, AppRegulation.PL -> {
            val addBankAccountDto = mapper.toRequestDto(iban)
            apiClient.addBankAccount(addBankAccountDto)
        }
        // This throws synchronously from the call and is not emitted through the Completable, so
        // callers must catch it themselves.
        AppRegulation.CI, AppRegulation.COM -> {
            throw NotSupportedAppRegulation(appRegulation)
        }
    }

    // A missing main bank account is reported as NoValidBankAccountToken
    fun getBankAccount(): Single<BankAccount> = apiClient.getMainBankAccount().singleOrError()
        .onErrorResumeNext { e: Throwable -> if (e is NoSuchElementException) Single.error<BankAccountDto>(NoValidBankAccountToken) else Single.error<BankAccountDto>(e) }
        .map(mapper::toAccount)

    /**
     * The return type is inferred from the repository stream after toCriteria is applied, and the
     * regulation gate is the same as in addBankAccount.
     */
    fun getBankAccountCountries() = when (appRegulation) {
        AppRegulation.FR, AppRegulation.PT, AppRegulation.PL -> {
            apiClient.getIbanValidationCriteria()
                .map(mapper::toCriteria)
        }
        AppRegulation.CI, AppRegulation.COM -> {
            throw NotSupportedAppRegulation(appRegulation)
        }
    }

    /**
     * The mapping and validateBankAccount run on defaultDispatcher, and a repository error type
     * becomes a BankAccountError through toApiError. Exceptions caught by runSuspendCatching are
     * wrapped in BankAccountException, and flatten merges the nested Result so that only one
     * failure channel remains.
     */
    @Suppress("MaxLineLength")
    suspend fun addBankAccountCatching(iban: String): Result<Unit, BankAccountError> = runSuspendCatching {
        withContext(defaultDispatcher) {
            val addBankAccountDto = mapper.toRequestDto(iban)
            apiClient.validateBankAccount(addBankAccountDto)
                .mapError { error -> mapper.toApiError(error.type) }

        }
    }.mapError(::BankAccountException).flatten()
}
