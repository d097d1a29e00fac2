/*
 * Runs CashoutUseCase through CashoutRepositoryImpl and CashoutApi over Retrofit, with an
 * interceptor that answers by URL path. Each test declares which paths exist and with what status
 * and body. The recorded requests then show which calls were made, in what order, and what was
 * sent. Dispatchers.Unconfined inside runBlocking keeps the repository's work on the test thread.
 */
package com.jaldavex.feature.cashout

import cashout.CashoutPlacementMapper
import cashout.api.CashoutApi
import cashout2.CashoutPlacement
import cashouterror.GenericError
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutResultType
import com.jaldavex.feature.cashout.data.repository.CashoutRepositoryImpl
import com.jaldavex.feature.cashout.domain.usecase.CashoutUseCase
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.math.BigDecimal

/** Cashing out a bet goes through the use case, the repository and the cashout API. */
class CashoutUseCaseTest {

    /**
     * Requests are kept whole so tests can read the method, query parameters and body afterwards.
     */
    private val requests = mutableListOf<Request>()

    /** The betting API answering each path with its (status, body). */
    private fun useCase(answers: Map<String, Pair<Int, String>>): CashoutUseCase {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // getValue throws for a path that is not in the map, so an unexpected call cannot get
            // an answer.
            val (code, body) = answers.getValue(chain.request().url.encodedPath)
            // The status comes from the map, so a 500 reaches Retrofit as an HTTP error with body
            // "{}".
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://betting.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        // Dispatchers.Unconfined runs the repository's dispatched work in the caller's coroutine.
        return CashoutUseCase(CashoutRepositoryImpl(CashoutApi(retrofit), CashoutPlacementMapper(), Dispatchers.Unconfined))
    }

    /**
     * Both tests start from this bet id "42". The prematch test copies it with isLive set to
     * false.
     */
    private val livePlacement = CashoutPlacement(
        cashoutAmount = BigDecimal("12.50"),
        stakeAmount = BigDecimal("10.00"),
        isTotalCashout = true,
        betId = "42",
        isLive = true,
    )

    @Test
    fun aLiveBetAsksForItsDelayThenPlacesTheCashout() = runBlocking {
        val result = useCase(
            mapOf(
                "/v1/me/cashout/check" to (200 to """{"delay":0}"""),
                "/v1/me/cashout" to (200 to """{"result":3,"maximalAmount":11.2}"""),
            )
        ).requestCashout(livePlacement)

        // A live bet makes the delay check (GET) before the placement (POST), never the other way
        // round.
        assertEquals(listOf("GET", "POST"), requests.map { it.method })
        // The check names the bet through the betId query parameter.
        assertEquals("42", requests[0].url.queryParameter("betId"))
        // The POST must carry a body; it is written into a Buffer to read it as text.
        val sent = Buffer().also { requests[1].body!!.writeTo(it) }.readUtf8()
        // Only checks that the quoted id appears somewhere in the JSON, not under which field
        // name.
        assertEquals(true, sent.contains("\"42\""))
        // The answer "result":3 maps to OFFERCHANGED.
        assertEquals(CashoutResultType.OFFERCHANGED, result.get()!!.status)
        // BigDecimal.equals compares scale, so 11.2 from the answer must come out with scale 2, as
        // "11.20", to pass.
        assertEquals(BigDecimal("11.20"), result.get()!!.reofferNewAmount)
    }

    @Test
    fun aPrematchBetIsPlacedAtOnceAndAServerFailureIsTheGenericError() = runBlocking {
        // Only /v1/me/cashout is answered here, with a 500.
        val result = useCase(mapOf("/v1/me/cashout" to (500 to "{}"))).requestCashout(livePlacement.copy(isLive = false))

        // No check request is made for a bet that is not live.
        assertEquals(listOf("/v1/me/cashout"), requests.map { it.url.encodedPath })
        // assertSame: a server failure yields the single GenericError object itself.
        assertSame(GenericError, result.getError())
    }
}
