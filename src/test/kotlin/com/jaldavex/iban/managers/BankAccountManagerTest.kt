/*
 * Calls FetchBankAccountUseCase through a real BankAccountManager, repository and Retrofit, with
 * an OkHttp interceptor that answers each call with a given status and body. The tests check how
 * each answer becomes an Ok or a BankAccountError under the FR regulation.
 */
package com.jaldavex.iban.managers

import app.iban.BankAccountMapper
import app.network.di.NetworkModule
import bank.account.BankAccountError
import build.constants.AppRegulation
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.getError
import com.google.common.util.concurrent.MoreExecutors
import com.jaldavex.iban.data.api.BankAccountRepository
import com.jaldavex.iban.usecase.FetchBankAccountUseCase
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The IBAN check of the digest and bank account screens: the server's answer, as the screens read it. */
class BankAccountManagerTest {

    /**
     * Builds a fresh client and stack for each call, so answers never share state, and returns
     * whatever fetchBankAccount yields.
     */
    private fun validateIban(code: Int, body: String) = runBlocking {
        // The answer comes back on the calling thread, before the call could suspend: the path where Retrofit
        // hands the result back at once.
        val client = OkHttpClient.Builder().dispatcher(Dispatcher(MoreExecutors.newDirectExecutorService())).addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("answer")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = NetworkModule.provideRetrofitWithMoshi(client, "http://localhost/", Moshi.Builder().build())
        val manager = BankAccountManager(
            BankAccountRepository(retrofit, Dispatchers.Unconfined),
            AppRegulation.FR,
            BankAccountMapper(),
            Dispatchers.Unconfined,
        )
        // The IBAN only goes into the request; the outcome depends only on the code and body
        // given.
        FetchBankAccountUseCase(manager).fetchBankAccount("FR7630006000011234567890189")
    }

    @Test
    fun acceptedIbanIsOk() {
        // A 200 with an empty body means accepted.
        assertEquals(Ok(Unit), validateIban(200, ""))
    }

    @Test
    fun refusalsMapToTheirErrors() {
        // Each known 422 error type maps to its own error.
        assertEquals(Err(BankAccountError.InvalidIban), validateIban(422, """{"type":"TKN_InvalidIbanError"}"""))
        assertEquals(Err(BankAccountError.ForbiddenIban), validateIban(422, """{"type":"TKN_ForbiddenIbanError"}"""))
        // An unknown type falls back to Unsupported, checked by type rather than by equality.
        assertTrue(validateIban(422, """{"type":"TKN_SomethingElse"}""").getError() is BankAccountError.Unsupported)
    }
}
