/*
 * Builds WinningsRepositoryImpl over an OkHttp client whose interceptor answers every request
 * itself and records it. The test starts a refresh, then signs a user in and starts the foreground
 * observer. After the first emission it reads the summary through GetWinningsSummaryUseCase and
 * acknowledges its one bet through ClearWinningsByBetsUseCase. The assertions tie the emitted
 * value to that summary, check the parsed total and reference, and require exactly two requests in
 * order: the GET of the last winnings, then the POST of the acknowledged references.
 */
package com.jaldavex.feature.winnings

import account.ErrorCode
import account.LoggedInSession
import androidx.lifecycle.LifecycleOwner
import app.bet.mapping.BetEventMapper
import app.bet.mapping.BetMarketMapper
import app.bet.mapping.BetReferenceMapper
import app.bet.mapping.BetResponseMapper
import app.bet.mapping.BetResultMapper
import app.bet.mapping.BetWinningDetailsMapper
import app.bet.mapping.BetSelectionMapper
import app.httpmsg.SyncStub
import app.mapping.BonusTypeMapper
import app.mapping.MissionEligibilityMapper
import app.network.di.NetworkModule
import cashout3.CashoutOfferMapper
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioRxUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.feature.winnings.data.local.WinningsLocalStore
import com.jaldavex.feature.winnings.data.repository.WinningsRepositoryImpl
import com.jaldavex.feature.winnings.domain.usecase.ClearWinningsByBetsUseCase
import com.jaldavex.feature.winnings.domain.usecase.GetWinningsSummaryUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import domain.ScoreboardSource
import error.logging.RemoteLogger
import id.MeldaLioRelays
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.MethodDescriptor
import io.reactivex.Observable
import io.reactivex.Single
import json.JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import repository.FeatureFlipRepository
import winnings.WinningsRemoteSource
import winnings2.WinningsMapper
import java.lang.reflect.Proxy

/** Once the user is signed in and the app in the foreground, the last winnings are fetched for the celebration, then acknowledged. */
@RunWith(RobolectricTestRunner::class)
class LastWinningsTest {

    /**
     * Creates a java.lang.reflect.Proxy for interface T whose handler returns Unit from every
     * method. A method declared to return another type throws ClassCastException when called, so
     * this suits only members whose result is Unit or is never read.
     */
    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    @Test
    fun theLastWinningsAreFetchedThenAcknowledged() {
        val sent = mutableListOf<Pair<Request, String>>()
        // The interceptor never calls chain.proceed, so no request leaves the process. Before
        // answering, it stores the request together with its body, read as UTF-8 through an okio
        // Buffer, or an empty string when there is no body.
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request() to (chain.request().body?.let { Buffer().also(it::writeTo).readUtf8() } ?: "")
            // A GET receives JSON with total 42.5 and one won bet, REF1; any other method gets an
            // empty body.
            val body = if (chain.request().method == "GET") {
                """{"total_winnings":42.5,"bets":[{"id":1,"bet_reference":"REF1","bet_type":"single","placed_date_utc":"2026-01-01T10:00:00Z",
                    "odds":4.25,"stake":10.0,"is_dradalor":false,"result":"Won","bet_selections":[]}]}"""
            } else ""
            // An empty body is answered with 204 and a non-empty one with 200. The message is set
            // because OkHttp's Response.Builder will not build without one.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (body.isEmpty()) 204 else 200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val moshi = AppModule.provideMoshi()
        // Dispatchers.Unconfined starts coroutines in the calling thread and runs them up to their
        // first suspension.
        val session = SessionManager(ClearAuthenticationUseCase(quiet<AuthenticationRepository>()), Dispatchers.Unconfined)
        val foreground = AppForegroundObserver()
        // The last-winnings push (Gordon) is flipped off here: the winnings come from the REST call.
        val flips = object : FeatureFlipRepository by quiet<FeatureFlipRepository>() {
            // The initial flags resolve at once, each flag query answers false and the change
            // stream emits a single false. Every other member answers Unit through quiet.
            override fun observeInitialFlags(): Single<Unit> = Single.just(Unit)
            override fun observeFeature(ff: app.meldalio.FeatureFlag) = flowOf(false)
            override suspend fun getFeature(flag: app.meldalio.FeatureFlag) = false
            override fun observeChanges(): Observable<Boolean> = Observable.just(false)
        }
        val noSync = object : Channel() {
            // Opening any gRPC call throws, so every sync request fails at once.
            override fun <Q, R> newCall(method: MethodDescriptor<Q, R>, options: CallOptions): ClientCall<Q, R> = error("no push")
            override fun authority() = "sync.test"
        }
        val noScoreboards = object : ScoreboardSource by quiet<ScoreboardSource>() {
            // Each call emits one empty list, whatever match ids are given.
            override fun observeScoreboard(matchesIds: List<String>) = flowOf(emptyList<app.scoreboard.LiveData>())
        }
        val repository = WinningsRepositoryImpl(
            WinningsRemoteSource(NetworkModule.provideRetrofitWithMoshi(server, "http://api.test/", moshi)),
            WinningsMapper(
                BetResponseMapper(
                    BetReferenceMapper(), BetResultMapper(), BetSelectionMapper(BetEventMapper(), BetMarketMapper(), BetResultMapper()),
                    BetWinningDetailsMapper(), CashoutOfferMapper(), MissionEligibilityMapper(BonusTypeMapper()),
                ),
            ),
            GordonEventRepository(SyncStub(noSync), session, foreground, Dispatchers.Unconfined, quiet<RemoteLogger>()),
            Dispatchers.Unconfined,
            MeldaLioRelays(
                GetMeldaLioBlockingUseCase(GetMeldaLioUseCase(flips), Dispatchers.Unconfined),
                ObserveMeldaLioRxUseCase(ObserveMeldaLioUseCase(flips), Dispatchers.Unconfined), flips,
            ),
            session, foreground, JsonMapper(moshi), noScoreboards, WinningsLocalStore(quiet<DataStoreSession>(), Dispatchers.Unconfined),
        )
        // The subscription is made before sign-in and foreground, so the TestObserver holds
        // whatever the refresh emits once both are set.
        val refreshed = repository.refreshWinnings().test()

        session.setSession(LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK)))
        foreground.onStart(quiet<LifecycleOwner>())
        // Blocks until the first value arrives or RxJava's default wait runs out.
        refreshed.awaitCount(1)
        val winnings = GetWinningsSummaryUseCase(repository)()
        ClearWinningsByBetsUseCase(repository)(listOf("REF1")).blockingAwait()

        // The refresh emits Ok wrapping the same summary the use case returned; single() fails if
        // it emitted more than one value.
        assertEquals(Ok(winnings), refreshed.values().single())
        assertEquals(42.5, winnings.totalWinnings, 0.0)
        assertEquals(listOf("REF1"), winnings.bets.map { it.reference?.reference })
        // Each entry joins method, encoded path and body with spaces. The GET line therefore ends
        // in a space for its empty body, and the POST line carries the JSON array of references.
        assertEquals(
            listOf("GET /v1/me/metagame/bets/last-winnings ", "POST /v1/me/metagame/bets/last-winnings/acknowledge [\"REF1\"]"),
            sent.map { (request, body) -> "${request.method} ${request.url.encodedPath} $body" },
        )
    }
}
