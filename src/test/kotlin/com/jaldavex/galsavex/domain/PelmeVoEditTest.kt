/*
 * Runs PelmeVoRepository.pelmeVo over a Retrofit whose OkHttp interceptor records the outgoing
 * request and body and answers with a fixed bet, without any network. The test then checks the
 * method, path and JSON fields that were sent, and that the parsed answer is what comes back.
 */
package com.jaldavex.galsavex.domain

import app.network.di.NetworkModule
import app.obnetro.Bet
import app.obnetro.Selection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.di.AppModule

/** A selection added to a placed bet is sent as its edition (PATCH v5/bets), and the edited bet comes back. */
@RunWith(RobolectricTestRunner::class)
class PelmeVoEditTest {

    @Test
    fun anAddedSelectionIsSentAsTheBetsEdition() {
        val sent = mutableListOf<Pair<Request, String>>()
        // Copies the request body into an okio Buffer to read it as text; the !! expects the call
        // to carry a body.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request() to Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            // A 200 answer for bet-8 with two selections, different from the bet-7 that was sent,
            // so the assertions prove the answer is parsed rather than echoed.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(
                    """{"id":"bet-8","betType":"Multiple","stake":10.0,"odds":4.2,"isDradalor":false,"status":1,
                        "betSelections":[{"id":"9001","isLive":false,"matchId":"42","odds":2.0},{"id":"9002","isLive":false,"matchId":"43","odds":2.1}]}"""
                        .toResponseBody("application/json".toMediaType())
                ).build()
        }.build()
        val repository = PelmeVoRepository(NetworkModule.provideRetrofitWithMoshi(client, "http://api.test/", AppModule.provideMoshi()))

        // blockingGet waits for the single answer; ids here are numbers, while the body checks
        // below expect them as JSON strings.
        val edited = repository.pelmeVo(
            "bet-7",
            Bet(selections = listOf(Selection(id = 9002, isLive = false, odds = 2.1, matchId = 43, marketId = "77")), amount = 10.0, isDradalor = false),
        ).blockingGet()

        val (request, body) = sent.single()
        assertEquals("PATCH /v5/bets", "${request.method} ${request.url.encodedPath}")
        // Checks fragments rather than the whole body, so field order and extra fields don't
        // matter; the full body is shown when a fragment is missing.
        listOf("\"betId\":\"bet-7\"", "\"selectionId\":\"9002\"", "\"matchId\":\"43\"", "\"marketId\":\"77\"").forEach { assertTrue(body, body.contains(it)) }
        assertEquals("bet-8", edited.id)
        // The string ids of the answer are read as longs, in answer order.
        assertEquals(listOf(9001L, 9002L), edited.selections.map { it.id })
        // A delta of 0.0 asks for the exact parsed value.
        assertEquals(4.2, edited.odds, 0.0)
    }
}
