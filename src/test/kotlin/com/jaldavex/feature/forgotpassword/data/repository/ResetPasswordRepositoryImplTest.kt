/*
 * Tests ResetPasswordRepositoryImpl over a Retrofit client whose interceptor answers every call
 * with one fixed status and body and records the request. The same Moshi and
 * ResetPasswordErrorMapper instances feed both the API and the repository, so error bodies are
 * parsed by the same mapper either way. The tests check the method and path of each request and
 * the outcome mapped from each status.
 */
package com.jaldavex.feature.forgotpassword.data.repository

import com.github.michaelbull.result.getError
import com.jaldavex.feature.forgotpassword.data.api.ResetPasswordApi
import com.jaldavex.feature.forgotpassword.domain.ResetPasswordException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mapper.ResetPasswordErrorMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ResetPasswordRepositoryImplTest {

    /**
     * Shared by every repository built within one test, so `requests.last()` refers to the last
     * call made in that test.
     */
    private val requests = mutableListOf<Request>()

    /** The password reset API answering every call with this status and body. */
    private fun repository(code: Int, body: String = ""): ResetPasswordRepositoryImpl {
        // One Moshi is used by both the converter and the error mapper.
        val moshi = Moshi.Builder().build()
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("answer")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(server)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val mapper = ResetPasswordErrorMapper(moshi)
        return ResetPasswordRepositoryImpl(ResetPasswordApi(retrofit, Dispatchers.Unconfined, mapper), Dispatchers.Unconfined, mapper)
    }

    @Test
    fun aRefusedNewPasswordGivesTheServersReason() = runBlocking {
        // The token becomes part of the path. A 400 whose body has `type`
        // PasswordIdenticalToPreviousOnes maps to PASSWORD_IDENTICAL_TO_PREVIOUS_ONES.
        val result = repository(400, """{"type":"PasswordIdenticalToPreviousOnes"}""").resetPassword("t0k", "N3wSecret")

        assertEquals("PUT", requests.single().method)
        assertEquals("/v2/password-resets/t0k", requests.single().url.encodedPath)
        assertEquals(
            ResetPasswordException.ErrorType.PASSWORD_IDENTICAL_TO_PREVIOUS_ONES,
            (result.getError() as ResetPasswordException).errorType,
        )
    }

    @Test
    fun otherFailuresAndTheResetMailKeepTheirOwnOutcome() = runBlocking {
        // A 500 with an empty body comes back as retrofit2.HttpException, not as a
        // ResetPasswordException.
        assertTrue(repository(500).resetPassword("t0k", "N3wSecret").getError() is retrofit2.HttpException)
        assertTrue(repository(404).validateResetToken("old").isErr)
        // A 204 with an empty body counts as success for the reset mail.
        assertTrue(repository(204).requestPasswordResetEmail("me@mail.test").isOk)
        // The last recorded request is the reset mail request, which is sent as a POST.
        assertEquals("POST", requests.last().method)
    }
}
