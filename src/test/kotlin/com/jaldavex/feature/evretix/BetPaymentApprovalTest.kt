/*
 * Runs the bet payment approval flow end to end on the real repository and mappers. An OkHttp
 * interceptor plays the backend and records every request, a gRPC channel fails if the scoreboard
 * service is ever called, and a reflective proxy answers the language lookup. Several use cases
 * are built over the same repository instance and called in a fixed order: check for incidents,
 * reset, read the single incident, then submit an acceptance. The test then checks the mapped
 * amounts and the exact sequence of HTTP calls.
 */
package com.jaldavex.feature.evretix

import app.bet.mapping.BetEventMapper
import app.bet.mapping.BetMarketMapper
import app.bet.mapping.BetReferenceMapper
import app.bet.mapping.BetResponseMapper
import app.bet.mapping.BetResultMapper
import app.bet.mapping.BetWinningDetailsMapper
import app.bet.mapping.BetSelectionMapper
import app.evretix.EvreTixMapper
import app.mapping.BonusTypeMapper
import com.jaldavex.core.scoreboard.data.api.ScoreboardGrpcClient
import com.jaldavex.offering.access.api.GetScoreboardsCoroutineStub
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.MethodDescriptor
import localization.LanguageCodeRepository
import app.mapping.MissionEligibilityMapper
import app.network.di.NetworkModule
import cashout3.CashoutOfferMapper
import com.jaldavex.core.scoreboard.data.repository.ScoreboardRepository
import com.jaldavex.feature.evretix.data.repository.EvreTixRepositoryImpl
import com.jaldavex.feature.evretix.domain.usecase.EvreTixApprovalUseCase
import com.jaldavex.feature.evretix.domain.usecase.HasBettingIncidentsUseCase
import com.jaldavex.feature.evretix.domain.usecase.ObserveBettingIncidentsUseCase
import com.jaldavex.feature.evretix.domain.usecase.ResetBettingIncidentsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentapproval.PaymentApprovalApi
import payment.approval.AmountUnit
import reg.jaldavex.sport.di.AppModule
import java.lang.reflect.Proxy
import java.math.BigDecimal

/** After login the bet payment approvals are fetched and shown, and an accepted one is acknowledged. */
@RunWith(RobolectricTestRunner::class)
class BetPaymentApprovalTest {

    @Test
    fun aFetchedApprovalIsShownThenAcknowledged() = runBlocking<Unit> {
        // Each entry is "METHOD path body". A request without a body adds an empty string, which
        // is why the expected GET entry ends with a space.
        val calls = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // The request body is read by writing it into an okio Buffer and decoding it as UTF-8.
            // A GET has no body, so `request.body` is null and nothing is appended after the path.
            calls += "${request.method} ${request.url.encodedPath} " + (request.body?.let { Buffer().also(it::writeTo).readUtf8() } ?: "")
            // Only a GET receives the one-approval JSON array; any other method gets an empty
            // body. BigDecimal.equals compares scale, so the mapper must turn 4.5 into exactly
            // "4.50" for the assertion below to hold.
            val body = if (request.method == "GET") {
                """[{"id":"ap1","adjustment":{"amount":{"value":4.5,"unit":"CASH"},"new_winnings":{"value":18.0,"unit":"CASH"}},
                    "bet":{"id":1,"bet_reference":"REF1","bet_type":"single","placed_date_utc":"2026-01-01T10:00:00Z",
                    "odds":2.0,"stake":10.0,"is_dradalor":false,"bet_selections":[]}}]"""
            } else ""
            // An empty body is answered with 204 and a filled one with 200, so the acknowledge
            // POST gets 204 No Content.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body.isEmpty()) 204 else 200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The bet has no live selection: the scoreboard service is not reached.
        val noScoreboards = object : Channel() {
            // Any gRPC call on this channel throws, so the test fails if anything asks for
            // scoreboards.
            override fun <Q, R> newCall(method: MethodDescriptor<Q, R>, options: CallOptions): ClientCall<Q, R> = error("no live selection")
            override fun authority() = "scoreboards"
        }
        // Every method called on this proxy returns "fr", whatever its arguments.
        val language = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LanguageCodeRepository::class.java)) { _, _, _ -> "fr" } as LanguageCodeRepository
        val scoreboards = com.jaldavex.core.scoreboard.data.api.ScoreboardRepository(
            ScoreboardGrpcClient(Dispatchers.Unconfined, GetScoreboardsCoroutineStub(noScoreboards)), language,
        )
        // Dispatchers.Unconfined runs the repository's coroutine work on the calling thread, so
        // nothing outlives runBlocking.
        val repository = EvreTixRepositoryImpl(
            PaymentApprovalApi(NetworkModule.provideRetrofitWithMoshi(client, "http://api.test/", AppModule.provideMoshi())),
            EvreTixMapper(
                BetResponseMapper(
                    BetReferenceMapper(), BetResultMapper(), BetSelectionMapper(BetEventMapper(), BetMarketMapper(), BetResultMapper()),
                    BetWinningDetailsMapper(), CashoutOfferMapper(), MissionEligibilityMapper(BonusTypeMapper()),
                ),
            ),
            app.evretix.PaymentApprovalRequestMapper(),
            ScoreboardRepository(scoreboards, app.match.dto.MatchMapper(app.format.DateFormatter())),
            Dispatchers.Unconfined,
        )
        val approval = EvreTixApprovalUseCase(repository)
        val completions = approval.observeBettingIncidents().test()

        assertTrue(HasBettingIncidentsUseCase(repository).hasBettingIncidents())
        ResetBettingIncidentsUseCase(repository).execute()
        // `blockingFirst` takes the first emitted list, and `single()` throws unless it holds
        // exactly one incident, matching the one-element JSON array.
        val incident = ObserveBettingIncidentsUseCase(repository).observe().blockingFirst().single()
        approval.submitApproval(incident.approvalId, true).blockingAwait()

        assertEquals("ap1", incident.approvalId)
        // The JSON has `"value":4.5`, which the mapping must carry into a BigDecimal with scale 2.
        assertEquals(BigDecimal("4.50"), incident.adjustment.amount.value)
        assertEquals(AmountUnit.CASH, incident.adjustment.winnings.unit)
        // Exactly two calls, in this order. The POST body `{"accept":true}` comes from the `true`
        // passed to `submitApproval` for id ap1.
        assertEquals(
            listOf("GET /v1/me/bet-payment-approvals ", "POST /v1/me/bet-payment-approvals/ap1/acknowledge {\"accept\":true}"),
            calls,
        )
        completions.assertValueCount(1)
    }
}
